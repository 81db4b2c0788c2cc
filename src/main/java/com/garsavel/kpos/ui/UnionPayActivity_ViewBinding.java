/*
 * Binds UnionPayActivity's annotated view fields to the views under a given root and routes the
 * cancel and confirm clicks to onViewClicked, then undoes all of this in unbind. Each id is looked
 * up with findRequiredView, which fails with the quoted field description if the view is absent,
 * and castView then checks its type. The two clickable views are kept here so unbind can detach
 * their listeners after the target's fields are cleared. unbind works once; a second call throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class UnionPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public UnionPayActivity target;

  /**
   * Kept only so unbind can remove the cancel click listener.
   */
  public View cancelView;

  /**
   * Kept only so unbind can remove the confirm click listener.
   */
  public View confirmView;

  public UnionPayActivity_ViewBinding(final UnionPayActivity target, View source) {
    this.target = target;

    View view;
    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    target.etAutoAmount = Utils.castView(Utils.findRequiredView(source, R.id.et_auto_amount, "field 'etAutoAmount'"), R.id.et_auto_amount, "field 'etAutoAmount'", TextView.class);
    target.ibvPaidCode = Utils.castView(Utils.findRequiredView(source, R.id.ibv_paid_code, "field 'ibvPaidCode'"), R.id.ibv_paid_code, "field 'ibvPaidCode'", InputBoxView.class);
    target.tvAutoReceivable = Utils.castView(Utils.findRequiredView(source, R.id.tv_auto_receivable, "field 'tvAutoReceivable'"), R.id.tv_auto_receivable, "field 'tvAutoReceivable'", TextView.class);
    target.tvPaidInAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_paid_in_amount, "field 'tvPaidInAmount'"), R.id.tv_paid_in_amount, "field 'tvPaidInAmount'", TextView.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    // The cancel and confirm views are each bound to a field and given a debouncing listener,
    // which drops rapid repeat clicks before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llActualReceivedAmt = Utils.castView(Utils.findRequiredView(source, R.id.ll_actual_received_amt, "field 'llActualReceivedAmt'"), R.id.ll_actual_received_amt, "field 'llActualReceivedAmt'", LinearLayout.class);
    target.ibvActualReceived = Utils.castView(Utils.findRequiredView(source, R.id.ibv_actual_received, "field 'ibvActualReceived'"), R.id.ibv_actual_received, "field 'ibvActualReceived'", InputBoxView.class);
  }

  @Override
  public final void unbind() {
    UnionPayActivity target = this.target;
    // Fails fast on a second call instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding its views; code that reads them
    // afterwards gets null.
    target.dtvTitle = null;
    target.etAutoAmount = null;
    target.ibvPaidCode = null;
    target.tvAutoReceivable = null;
    target.tvPaidInAmount = null;
    target.hkvKeyboard = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;
    target.llActualReceivedAmt = null;
    target.ibvActualReceived = null;

    // Listeners are removed through the stored views because the target's fields are already null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
