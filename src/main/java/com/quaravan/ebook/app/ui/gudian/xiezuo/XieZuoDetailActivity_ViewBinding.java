/*
 * Binds XieZuoDetailActivity's title and content text views and sends debounced back-button taps
 * to menuClick. unbind nulls those fields and detaches the listener, and it can run only once.
 */
package com.quaravan.ebook.app.ui.gudian.xiezuo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bqg.haita.nuia.guge.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class XieZuoDetailActivity_ViewBinding implements Unbinder {
  public XieZuoDetailActivity target;

  public View viewBack;

  @UiThread
  public XieZuoDetailActivity_ViewBinding(final XieZuoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view found there is
    // not a TextView.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.note_detail_title_tv, "field 'mTitleTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.xiezuo_note_detail_tv, "field 'mContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_back_btn, "method 'menuClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XieZuoDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so cleanup cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mContentTv = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
