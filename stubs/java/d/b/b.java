package d.b;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Stand-in under ButterKnife's shrunk name: its debounced click listener, calling a(View). */
public abstract class b extends DebouncingOnClickListener {
    public abstract void a(View v);

    @Override
    public void doClick(View v) {
        a(v);
    }
}
