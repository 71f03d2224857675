/*
 * Shows one writing note full screen. start packs a XieZuoNote into the launch intent under
 * KEY_EXTRA_KEY, initView reads it back into note, and initData fills in the title and the
 * formatted content. The back button finishes the activity, and the toolbar's search item is
 * hidden.
 */
package com.quaravan.ebook.app.ui.gudian.xiezuo;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import bqg.haita.nuia.guge.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaravan.ebook.app.ui.BaseActivity;
import com.quaravan.ebook.app.ui.gudian.xiezuo.bean.XieZuoNote;

import shared.common.app.core.feature.writing.data.NoteDataHelper;

/**
 * 描述： 创作详情内容
 */
public class XieZuoDetailActivity extends BaseActivity {
    @BindView(R.id.note_detail_title_tv) public TextView mTitleTv;
    @BindView(R.id.xiezuo_note_detail_tv) public TextView mContentTv;

    public static void start(Context context, XieZuoNote noteNode) {
        // Any failure while building or launching the intent is printed, not thrown, so the caller
        // gets no signal of it.
        try {
            Intent intent = new Intent(context, XieZuoDetailActivity.class);
            intent.putExtra("KEY_EXTRA_KEY",noteNode);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiezuo_note_detail;
    }

    @Override
    public int getToolBarMenuView() {
        return 10;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar(true);
    }

    public XieZuoNote note;
    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Must use the same key as start; a missing extra leaves note null.
            note = (XieZuoNote) intent.getSerializableExtra("KEY_EXTRA_KEY");
        }
    }

    @Override
    public void initData() {
        // With no note, both text views keep their layout defaults.
        if (note != null) {
            mTitleTv.setText(note.getTitle());
            mContentTv.setText(NoteDataHelper.formatContent(note.getContent()));
        }
    }

    @OnClick(R.id.login_back_btn)
    public void menuClick() {
        finish();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This runs each time the menu is prepared, so the search item stays hidden after every
        // refresh of the menu.
        MenuItem menuSearch = menu.findItem(R.id.activity_public_toolbar_search);
        menuSearch.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }
}
