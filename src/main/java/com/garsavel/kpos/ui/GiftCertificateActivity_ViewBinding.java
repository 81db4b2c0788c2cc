/*
 * Finds each view of the gift-certificate layout in a source view, casts it to the type its field
 * expects, and stores it in the activity. It also attaches listeners to the cancel and confirm
 * buttons that both lead to onViewClicked. The two button views are kept here so unbind can detach
 * their listeners and clear every field it set. Bind once, then call unbind at most once.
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

public class GiftCertificateActivity_ViewBinding implements Unbinder {
  public GiftCertificateActivity target;

  /**
   * Kept only so that unbind can remove the cancel button's click listener.
   */
  public View cancelView;

  public View confirmView;

  /**
   * Each required lookup throws when the id is absent or the view has another type, so a layout
   * without any of these views fails here, before the activity reads its fields.
   */
  public GiftCertificateActivity_ViewBinding(final GiftCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    target.etAutoAmount = Utils.castView(Utils.findRequiredView(source, R.id.et_auto_amount, "field 'etAutoAmount'"), R.id.et_auto_amount, "field 'etAutoAmount'", TextView.class);
    target.ibvPaidInAmount = Utils.castView(Utils.findRequiredView(source, R.id.ibv_paid_in_amount, "field 'ibvPaidInAmount'"), R.id.ibv_paid_in_amount, "field 'ibvPaidInAmount'", InputBoxView.class);
    target.tvAutoReceivable = Utils.castView(Utils.findRequiredView(source, R.id.tv_auto_receivable, "field 'tvAutoReceivable'"), R.id.tv_auto_receivable, "field 'tvAutoReceivable'", TextView.class);
    target.tvPaidInAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_paid_in_amount, "field 'tvPaidInAmount'"), R.id.tv_paid_in_amount, "field 'tvPaidInAmount'", TextView.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    // The same found view becomes both the tkTvCancel field and the click target. The activity's
    // performClick on that field therefore goes through this listener.
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    cancelView = view;
    view.setOnClickListener(new GiftCertificateActivity_ViewBinding$CancelClickListener(target));
    // Confirm gets its own listener instance but lands in the same onViewClicked, which tells the
    // two buttons apart by id.
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new GiftCertificateActivity_ViewBinding$ConfirmClickListener(target));
  }

  @Override
  public final void unbind() {
    GiftCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtvTitle = null;
    target.etAutoAmount = null;
    target.ibvPaidInAmount = null;
    target.tvAutoReceivable = null;
    target.tvPaidInAmount = null;
    target.hkvKeyboard = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;

    // Removing the listeners drops their references to the activity; the stored views are then set
    // to null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
