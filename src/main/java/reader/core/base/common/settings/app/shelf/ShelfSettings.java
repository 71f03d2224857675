/*
 * Keeps the chosen shelf style in the private "shelf_settings" preferences under "selected_bt";
 * each call goes through AppContext, so the application must be created first.
 */
package reader.core.base.common.settings.app.shelf;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaravan.ebook.app.app.AppContext;

public class ShelfSettings {

    private static SharedPreferences preferences() {
        return AppContext.getContext().getSharedPreferences("shelf_settings", Context.MODE_PRIVATE);
    }

    /** The shelf style code (see DialogItems.ITEMS), 0 when none was picked. */
    public static int getSelectedBt() {
        return preferences().getInt("selected_bt", 0);
    }

    public static void setSelectedBt(int style) {
        // apply saves in the background, yet a following getSelectedBt already sees the new value.
        preferences().edit().putInt("selected_bt", style).apply();
    }
}
