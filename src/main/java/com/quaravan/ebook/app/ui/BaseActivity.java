/*
 * Base for screens: onCreate sets the layout from getLayoutId, binds annotated views with
 * ButterKnife, then runs initImmersionBar, initView and initData in that order, so initView can
 * already use bound views. onDestroy releases the bindings before the activity goes. A subclass
 * gets the shared toolbar menu by returning a nonzero getToolBarMenuView.
 */
package com.quaravan.ebook.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import bqg.haita.nuia.guge.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends FragmentActivity {
    public Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since views are looked up in the layout just set.
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initImmersionBar() {
        initImmersionBar(false);
    }

    /** Dark status bar icons when darkFont is set, light ones otherwise. */
    public void initImmersionBar(boolean darkFont) {
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Only the light status bar bit changes; the other system UI flags are kept.
        decorView.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Any value but 0 gives this screen the shared toolbar menu. */
    public int getToolBarMenuView() {
        return 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getToolBarMenuView() != 0) {
            getMenuInflater().inflate(R.menu.public_toolbar, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    public void post(Runnable runnable) {
        // Runs the task on the main thread even when called from a worker; each call makes a new
        // Handler.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
