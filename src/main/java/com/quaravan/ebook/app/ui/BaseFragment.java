/*
 * Base for fragments: onCreateView inflates getLayoutId, binds views and keeps rootView, so
 * findViewById searches the fragment's own tree. Bindings are released in onDestroyView, clearing
 * the bound fields. The EventBus helpers let a subclass register without checking first.
 */
package com.quaravan.ebook.app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    public View rootView;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    /** Binds the views, then runs initView before initData. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false because the fragment manager attaches the view to container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    public void initView() {
    }

    public void initData() {
    }

    public BaseActivity getSupportActivity() {
        // Throws ClassCastException when the host is not a BaseActivity, and gives null while
        // detached.
        return (BaseActivity) getActivity();
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void registerEventBus(Object subscriber) {
        // EventBus throws when a subscriber registers twice, so it is checked first.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unRegisterEventBus(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
