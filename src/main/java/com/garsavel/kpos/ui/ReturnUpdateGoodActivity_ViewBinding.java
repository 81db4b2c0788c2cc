/*
 * Binds views from the return-goods layout into fields of ReturnUpdateGoodActivity and routes taps
 * on four of them to its single onViewClicked handler. The constructor looks up each required view
 * by id inside source, casts it to the field's type and assigns it to the target. The four
 * clickable views are also kept in this object so that unbind can detach their listeners later.
 * unbind may run only once: it nulls every bound field, and a second call throws
 * IllegalStateException.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ReturnUpdateGoodActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value is how unbind detects that the bindings were
   * already cleared.
   */
  public ReturnUpdateGoodActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view. The same applies to the
   * three fields below.
   */
  public View ivGoodSubView;

  public View ivGoodAddView;

  public View tkTvConfirmView;

  public View tkTvRefundOnlyView;

  public ReturnUpdateGoodActivity_ViewBinding(final ReturnUpdateGoodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // is not a TextView. A layout that lacks any of these ids therefore breaks binding in the
    // constructor rather than leaving a field null.
    target.tvGoodCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_code, "field 'tvGoodCode'"), R.id.tv_good_code, "field 'tvGoodCode'", TextView.class);
    target.tvGoodSpec = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_spec, "field 'tvGoodSpec'"), R.id.tv_good_spec, "field 'tvGoodSpec'", TextView.class);
    target.tvGoodUnit = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_unit, "field 'tvGoodUnit'"), R.id.tv_good_unit, "field 'tvGoodUnit'", TextView.class);
    target.ibvGoodPrice = Utils.castView(Utils.findRequiredView(source, R.id.ibv_good_price, "field 'ibvGoodPrice'"), R.id.ibv_good_price, "field 'ibvGoodPrice'", InputBoxView.class);
    // The description names both the field and the method, so a lookup failure reports both of the
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.iv_good_sub, "field 'ivGoodSub' and method 'onViewClicked'");
    target.ivGoodSub = Utils.castView(view, R.id.iv_good_sub, "field 'ivGoodSub'", ImageView.class);
    ivGoodSubView = view;
    // A DebouncingOnClickListener is used instead of a plain listener, so repeated taps go through
    // its doClick rather than straight to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same handler with the clicked view, so onViewClicked has to
        // tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.etGoodQty = Utils.castView(Utils.findRequiredView(source, R.id.et_good_qty, "field 'etGoodQty'"), R.id.et_good_qty, "field 'etGoodQty'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_good_add, "field 'ivGoodAdd' and method 'onViewClicked'");
    target.ivGoodAdd = Utils.castView(view, R.id.iv_good_add, "field 'ivGoodAdd'", ImageView.class);
    ivGoodAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ibvGoodAmt = Utils.castView(Utils.findRequiredView(source, R.id.ibv_good_amt, "field 'ibvGoodAmt'"), R.id.ibv_good_amt, "field 'ibvGoodAmt'", InputBoxView.class);
    target.tvReturnReasonKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_return_reason_key, "field 'tvReturnReasonKey'"), R.id.tv_return_reason_key, "field 'tvReturnReasonKey'", TextView.class);
    target.rvReason = Utils.castView(Utils.findRequiredView(source, R.id.rv_reason, "field 'rvReason'"), R.id.rv_reason, "field 'rvReason'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    tkTvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tk_tv_refund_only, "field 'tkTvRefundOnly' and method 'onViewClicked'");
    target.tkTvRefundOnly = Utils.castView(view, R.id.tk_tv_refund_only, "field 'tkTvRefundOnly'", TkTextView.class);
    tkTvRefundOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    ReturnUpdateGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.tvGoodCode = null;
    target.tvGoodSpec = null;
    target.tvGoodUnit = null;
    target.ibvGoodPrice = null;
    target.ivGoodSub = null;
    target.etGoodQty = null;
    target.ivGoodAdd = null;
    target.ibvGoodAmt = null;
    target.tvReturnReasonKey = null;
    target.rvReason = null;
    target.tkTvConfirm = null;
    target.tkTvRefundOnly = null;

    // Each anonymous listener captures target. Removing it stops the view from keeping the
    // activity reachable after unbind.
    ivGoodSubView.setOnClickListener(null);
    ivGoodSubView = null;
    ivGoodAddView.setOnClickListener(null);
    ivGoodAddView = null;
    tkTvConfirmView.setOnClickListener(null);
    tkTvConfirmView = null;
    tkTvRefundOnlyView.setOnClickListener(null);
    tkTvRefundOnlyView = null;
  }
}
