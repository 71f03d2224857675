package e.n.b.a;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.shizhefei.view.indicator.ScrollIndicatorView;

/** Stand-in under the indicator's shrunk name: links it to a pager, so it follows the page. */
public class b {
    private final ScrollIndicatorView indicator;
    private final ViewPager pager;

    public b(final ScrollIndicatorView indicator, ViewPager pager) {
        this.indicator = indicator;
        this.pager = pager;
        // Only the pager drives the indicator here; in the library, tapping a tab also turns the
        // page.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentItem(position);
            }
        });
    }

    public void e(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        indicator.setCurrentItem(pager.getCurrentItem());
    }
}
