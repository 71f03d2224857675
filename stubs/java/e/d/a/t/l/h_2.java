package e.d.a.t.l;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import e.d.a.t.m.f_2;

/** Stand-in under Glide's shrunk name for a custom target: a loaded resource goes to c. */
public abstract class h_2<Z> extends CustomTarget<Z> {
    public abstract void c(Z resource, f_2<? super Z> transition);

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        c(resource, null);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
