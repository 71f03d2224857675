/*
 * A View.OnClickListener under its own name; it adds no methods.
 */
package reader.core.base.common.util;

import android.view.View;

public interface ViewClickListener extends View.OnClickListener {
}
