package e.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Stand-in under Glide's shrunk names: v(context).d().x0(uri).a(options).r0(target) is
 * with(context).asBitmap().load(uri).apply(options).into(target), handed on to Glide.
 */
public class c_2 {
    private final RequestManager manager;
    private RequestBuilder<Bitmap> builder;

    private c_2(RequestManager manager) {
        this.manager = manager;
    }

    public static c_2 v(Context context) {
        return new c_2(Glide.with(context));
    }

    public c_2 d() {
        builder = manager.asBitmap();
        return this;
    }

    public c_2 x0(Uri uri) {
        builder = builder.load(uri);
        return this;
    }

    public c_2 a(BaseRequestOptions<?> options) {
        builder = builder.apply(options);
        return this;
    }

    public <Y extends Target<Bitmap>> Y r0(Y target) {
        return builder.into(target);
    }
}
