/*
 * Turns a stored image value into a Uri and loads it into an ImageView with Glide, falling back to
 * the bundled drawable when the value has no scheme.
 */
package shared.common.app.core.image;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import bqg.haita.nuia.guge.R;

import com.bumptech.glide.Glide;

public class ImageHelper {

    /** A value with a scheme is used as it is; one without is a local icon code, drawn as drawable man. */
    public static Uri getImageUri(Context context, String url) {
        // Null, an icon code like "1" or a bare path has no scheme and gets the drawable; a value
        // like "file:/x.png" keeps its own scheme.
        if (url != null && Uri.parse(url).getScheme() != null) {
            return Uri.parse(url);
        }
        // An android.resource Uri built from the package name and resource id, which Glide loads
        // like any other Uri.
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.drawable.man);
    }

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView).load(getImageUri(imageView.getContext(), url)).into(imageView);
    }
}
