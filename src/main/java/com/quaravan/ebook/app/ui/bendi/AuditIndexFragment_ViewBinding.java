/*
 * Looks up the fragment's views in source, stores them in its fields, and routes clicks of the
 * more and edit done buttons to menuClick. Each required lookup throws with the quoted description
 * when the id is missing or the view has another type. unbind nulls the fields and listeners so
 * the fragment drops its views, and may run once only.
 */
package com.quaravan.ebook.app.ui.bendi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import bqg.haita.nuia.guge.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** Binds the views of AuditIndexFragment; both header buttons go to menuClick(View). */
public class AuditIndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AuditIndexFragment target;

  public View viewMore;

  public View viewEditOk;

  @UiThread
  public AuditIndexFragment_ViewBinding(final AuditIndexFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.book_audit_action_more, "field 'mShowMoreIView' and method 'menuClick'");
    target.mShowMoreIView = Utils.castView(view, R.id.book_audit_action_more, "field 'mShowMoreIView'", ImageView.class);
    viewMore = view;
    // DebouncingOnClickListener ignores clicks until the main thread handles its pending
    // re-enable, shared by every instance, so a fast double tap runs menuClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_audit_action_edit_ok, "field 'mEditFinishTView' and method 'menuClick'");
    target.mEditFinishTView = Utils.castView(view, R.id.book_audit_action_edit_ok, "field 'mEditFinishTView'", TextView.class);
    viewEditOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuClick(v);
      }
    });
    // The list gets no listener, so unbind only clears its field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_audit_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowMoreIView = null;
    target.mEditFinishTView = null;
    target.mRecyclerView = null;

    // Removing the listeners stops these views from holding on to the fragment.
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewEditOk.setOnClickListener(null);
    viewEditOk = null;
  }
}
