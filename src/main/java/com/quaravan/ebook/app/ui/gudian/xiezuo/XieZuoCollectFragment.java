/*
 * Hosts two child shelves, a GuDianShelfFragment and a XieZuoShelfFragment, in a pager that cannot
 * be swiped, and switches between them from two text tabs. initView builds both pages and connects
 * the indicator to the pager. selectTab keeps the tabs' selected state and the pager's current
 * page in step. menuClick handles taps from the bound views: the back button finishes the host
 * activity and the two tabs call selectTab.
 */
package com.quaravan.ebook.app.ui.gudian.xiezuo;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bqg.haita.nuia.guge.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaravan.ebook.app.ui.BaseFragment;
import com.quaravan.ebook.app.ui.gudian.GuDianShelfFragment;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

import e.m.a.b;
import e.n.a.a;

import java.util.ArrayList;
import java.util.List;

public class XieZuoCollectFragment extends BaseFragment {
    @BindView(R.id.fragment_store_switch_book) public TextView mTabNovelBtn;
    @BindView(R.id.fragment_store_switch_comic) public TextView mTabNotesBtn;
    @BindView(R.id.xiezuo_mycollect_indicator) public ScrollIndicatorView mIndicatorView;
    @BindView(R.id.book_shelf_action_edit_ok) public TextView mEditFinishTView;
    @BindView(R.id.xiezuo_mycollect_viewPager) public SViewPager mViewPager;

    /**
     * Both shelves are created once in initView, and their order in the fragments list fixes the
     * pages: GuDian at 0 and XieZuo at 1.
     */
    public GuDianShelfFragment gudianShelfFragment;
    public XieZuoShelfFragment xieZuoShelfFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiezuo_gudian_mycollect;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();

        // This runs before the pager has an adapter, while its current item is still 0, so only
        // the tab highlight changes here.
        selectTab(0);

        mViewPager.setCanScroll(false);//设置viewPager禁止滑动
        List<String> titleList = new ArrayList<>();
        // There is one empty title per page, so this list and the fragments list must stay the
        // same length.
        titleList.add("");
        titleList.add("");

        List<Fragment> fragments = new ArrayList<>();
        gudianShelfFragment = new GuDianShelfFragment();
        xieZuoShelfFragment = new XieZuoShelfFragment();
        fragments.add(gudianShelfFragment);
        fragments.add(xieZuoShelfFragment);

        mIndicatorView.setAdapter(new b(getSupportActivity(), titleList));
        //指示器与ViewPager联动
        e.n.b.a.b indicatorViewPager = new e.n.b.a.b(mIndicatorView, mViewPager);

        indicatorViewPager.e(new a(getChildFragmentManager(),titleList,fragments));
        // A limit equal to the page count, 2, keeps both shelves alive when switching tabs instead
        // of rebuilding them.
        mViewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * Any index other than 0 selects page 1, so 5 acts like 1. The page is changed without
     * animation and only when it differs. The null check covers calls made after unbind has
     * cleared the pager.
     */
    public final void selectTab(int index) {
        if (index == 0) {
            mTabNovelBtn.setSelected(true);
            mTabNotesBtn.setSelected(false);
            if (mViewPager != null && mViewPager.getCurrentItem() != 0) {
                mViewPager.setCurrentItem(0, false);
            }
        } else {
            mTabNovelBtn.setSelected(false);
            mTabNotesBtn.setSelected(true);
            if (mViewPager != null && mViewPager.getCurrentItem() != 1) {
                mViewPager.setCurrentItem(1, false);
            }
        }
    }

    @OnClick({R.id.fragment_store_switch_book,R.id.fragment_store_switch_comic, R.id.book_shelf_action_edit_ok, R.id.login_back_btn})
    public void menuClick(View view) {
        switch (view.getId()) {
            case R.id.login_back_btn:
                getSupportActivity().finish();
                break;
            case R.id.fragment_store_switch_book: //数据切换
                selectTab(0);
                break;
            case R.id.fragment_store_switch_comic:
                selectTab(1);
                break;
        }
    }
}
