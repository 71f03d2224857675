/*
 * Wires three tab buttons to showTab, which swaps a new fragment into main_container and marks
 * only the chosen tab selected; initView opens tab 0 first. The order of tabIds must match the
 * fragments chosen in showTab: 0 AuditIndexFragment, 1 XieZuoHomeFragment, 2
 * XieZuoCollectFragment.
 */
package com.quaravan.ebook.app.ui;

import androidx.fragment.app.Fragment;

import bqg.haita.nuia.guge.R;

import com.quaravan.ebook.app.ui.bendi.AuditIndexFragment;
import com.quaravan.ebook.app.ui.gudian.xiezuo.XieZuoCollectFragment;
import com.quaravan.ebook.app.ui.gudian.xiezuo.XieZuoHomeFragment;

/** The start: the shelf, writing and collection tabs over one fragment container. */
public class MainActivity extends BaseActivity {
    public final int[] tabIds = {R.id.main_tab_shelf, R.id.main_tab_create, R.id.main_tab_collect};

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        for (int i = 0; i < tabIds.length; i++) {
            // Copied to a final local so each lambda keeps its own index.
            final int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    public void showTab(int index) {
        // Any index but 0 or 1 gives XieZuoCollectFragment; a new instance each time, so a tab's
        // earlier fragment state is not kept.
        Fragment fragment = index == 0 ? new AuditIndexFragment()
                : index == 1 ? new XieZuoHomeFragment() : new XieZuoCollectFragment();
        // commitNow applies the swap before returning, so the fragment is in place when showTab
        // ends.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitNow();
        for (int i = 0; i < tabIds.length; i++) {
            findViewById(tabIds[i]).setSelected(i == index);
        }
    }
}
