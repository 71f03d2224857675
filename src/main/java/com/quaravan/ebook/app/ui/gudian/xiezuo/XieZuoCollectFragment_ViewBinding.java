/*
 * Connects XieZuoCollectFragment to its inflated layout. The constructor finds each required view
 * by id, stores it in the fragment's fields, and attaches click listeners that forward to
 * menuClick; unbind reverses this. The four clickable views are also kept in this object's own
 * fields so their listeners can be detached later. Bindings are one-shot: after unbind the target
 * reference is null, and a second unbind throws.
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

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

public class XieZuoCollectFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null state is what marks the binding as cleared.
   */
  private XieZuoCollectFragment target;

  public View viewSwitchBook;

  public View viewSwitchComic;

  public View viewEditOk;

  public View viewBack;

  @UiThread
  public XieZuoCollectFragment_ViewBinding(final XieZuoCollectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.fragment_store_switch_book, "field 'mTabNovelBtn' and method 'menuClick'");
    target.mTabNovelBtn = Utils.castView(view, R.id.fragment_store_switch_book, "field 'mTabNovelBtn'", TextView.class);
    viewSwitchBook = view;
    // DebouncingOnClickListener lets one click through and drops rapid repeats. It then hands the
    // tapped view to menuClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_store_switch_comic, "field 'mTabNotesBtn' and method 'menuClick'");
    target.mTabNotesBtn = Utils.castView(view, R.id.fragment_store_switch_comic, "field 'mTabNotesBtn'", TextView.class);
    viewSwitchComic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuClick(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.xiezuo_mycollect_viewPager, "field 'mViewPager'", SViewPager.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.xiezuo_mycollect_indicator, "field 'mIndicatorView'", ScrollIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.book_shelf_action_edit_ok, "field 'mEditFinishTView' and method 'menuClick'");
    target.mEditFinishTView = Utils.castView(view, R.id.book_shelf_action_edit_ok, "field 'mEditFinishTView'", TextView.class);
    viewEditOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuClick(v);
      }
    });
    // The back button has no fragment field, only a handler, so it is held solely in viewBack.
    view = Utils.findRequiredView(source, R.id.login_back_btn, "method 'menuClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XieZuoCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the exception above instead of nulling the fields
    // twice.
    this.target = null;

    target.mTabNovelBtn = null;
    target.mTabNotesBtn = null;
    target.mViewPager = null;
    target.mIndicatorView = null;
    target.mEditFinishTView = null;

    // Removing each listener stops these views from holding a reference to the fragment through
    // target.
    viewSwitchBook.setOnClickListener(null);
    viewSwitchBook = null;
    viewSwitchComic.setOnClickListener(null);
    viewSwitchComic = null;
    viewEditOk.setOnClickListener(null);
    viewEditOk = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
