package e.t.a.e;

import android.view.View;

/** Stand-in under DiscreteScrollView's shrunk name for its scale transformer. */
public class c_2 {
    private float minScale = 0.8f;

    /** position is the item's distance from the centre, in item widths. */
    public void transformItem(View item, float position) {
        float scale = 1 - (1 - minScale) * Math.min(1, Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class a {
        private final c_2 transformer = new c_2();

        public a b(float minScale) {
            transformer.minScale = minScale;
            return this;
        }

        public c_2 a() {
            return transformer;
        }
    }
}
