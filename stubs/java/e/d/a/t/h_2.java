package e.d.a.t;

import com.bumptech.glide.request.RequestOptions;

/** Stand-in under Glide's shrunk name for its request options; f() is centre crop. */
public class h_2 extends RequestOptions {
    public RequestOptions f() {
        return centerCrop();
    }
}
