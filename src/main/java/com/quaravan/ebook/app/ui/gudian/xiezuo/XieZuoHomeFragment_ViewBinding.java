/*
 * Binds XieZuoHomeFragment's edit button, item picker and background image, and sends debounced
 * taps on the edit button to menuClick. unbind nulls the three fields, detaches the listener, and
 * throws if called again after target was cleared.
 */
package com.quaravan.ebook.app.ui.gudian.xiezuo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bqg.haita.nuia.guge.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class XieZuoHomeFragment_ViewBinding implements Unbinder {
  private XieZuoHomeFragment target;

  public View viewEditOk;

  @UiThread
  public XieZuoHomeFragment_ViewBinding(final XieZuoHomeFragment target, View source) {
    this.target = target;

    View view;
    // The edit button is both a field and a click source, so the same view is cast into
    // mEditFinishTView and also kept in viewEditOk for unbind.
    view = Utils.findRequiredView(source, R.id.book_shelf_action_edit_ok, "field 'mEditFinishTView' and method 'menuClick'");
    target.mEditFinishTView = Utils.castView(view, R.id.book_shelf_action_edit_ok, "field 'mEditFinishTView'", TextView.class);
    viewEditOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuClick();
      }
    });
    // The picker and the background image only need fields; they get no listeners here.
    target.itemPicker = Utils.findRequiredViewAsType(source, R.id.xiezuo_item_picker, "field 'itemPicker'", DiscreteScrollView.class);
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.xiezuo_item_bg_iv, "field 'mBlurView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XieZuoHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditFinishTView = null;
    target.itemPicker = null;
    target.mBlurView = null;

    viewEditOk.setOnClickListener(null);
    viewEditOk = null;
  }
}
