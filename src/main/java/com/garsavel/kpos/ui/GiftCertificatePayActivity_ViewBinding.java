/*
 * Connects the layout's views to the fields and click handler of GiftCertificatePayActivity, and
 * later detaches them. The constructor looks up each view by id and casts it to the field's type.
 * The three buttons also get listeners that call onViewClicked, and they are kept here so unbind
 * can remove those listeners. unbind clears every field it set and may run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import butterknife.internal.Utils;

public class GiftCertificatePayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second call is detected.
   */
  public GiftCertificatePayActivity target;

  /**
   * The buttons are kept only so unbind can clear their listeners after the activity's fields are
   * nulled.
   */
  public View viewTkTvCancel;

  public View viewTkTvConfirm;

  public View viewTkTvVip;

  public GiftCertificatePayActivity_ViewBinding(final GiftCertificatePayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field in that error.
    view = Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'");
    target.dtvTitle = Utils.castView(view, R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_receivable, "field 'tvAutoReceivable'");
    target.tvAutoReceivable = Utils.castView(view, R.id.tv_auto_receivable, "field 'tvAutoReceivable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_auto_amount, "field 'etAutoAmount'");
    target.etAutoAmount = Utils.castView(view, R.id.et_auto_amount, "field 'etAutoAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_gift_num, "field 'textGiftNum'");
    target.textGiftNum = Utils.castView(view, R.id.text_gift_num, "field 'textGiftNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_paid_in_amount, "field 'textPaidInAmount'");
    target.textPaidInAmount = Utils.castView(view, R.id.text_paid_in_amount, "field 'textPaidInAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_paid_in_amount, "field 'tvPaidInAmount'");
    target.tvPaidInAmount = Utils.castView(view, R.id.tv_paid_in_amount, "field 'tvPaidInAmount'", TextView.class);
    // Each button gets its own listener class, and each one ends in onViewClicked, which then
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.tk_tv_vip, "field 'tkTvVip' and method 'onViewClicked'");
    target.tkTvVip = Utils.castView(view, R.id.tk_tv_vip, "field 'tkTvVip'", TkTextView.class);
    viewTkTvVip = view;
    view.setOnClickListener(new VipClickListener(target));
    view = Utils.findRequiredView(source, R.id.gift_loading_view, "field 'giftLoadingView'");
    target.giftLoadingView = Utils.castView(view, R.id.gift_loading_view, "field 'giftLoadingView'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'");
    target.hkvKeyboard = Utils.castView(view, R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'");
    target.llFunctionK = Utils.castView(view, R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    viewTkTvCancel = view;
    view.setOnClickListener(new GiftCertificatePayActivity_ViewBinding$CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    viewTkTvConfirm = view;
    view.setOnClickListener(new GiftCertificatePayActivity_ViewBinding$ConfirmClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_error_tip, "field 'tvErrorTip'");
    target.tvErrorTip = Utils.castView(view, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibv_gift_num, "field 'ibvGiftNum'");
    target.ibvGiftNum = Utils.castView(view, R.id.ibv_gift_num, "field 'ibvGiftNum'", InputBoxView.class);
    view = Utils.findRequiredView(source, R.id.iv_success, "field 'ivSuccess'");
    target.ivSuccess = Utils.castView(view, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    // Stored as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.view_key_board, "field 'viewKeyBoard'");
    target.viewKeyBoard = view;
  }

  @Override
  public final void unbind() {
    GiftCertificatePayActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtvTitle = null;
    target.tvAutoReceivable = null;
    target.etAutoAmount = null;
    target.textGiftNum = null;
    target.textPaidInAmount = null;
    target.tvPaidInAmount = null;
    target.tkTvVip = null;
    target.giftLoadingView = null;
    target.hkvKeyboard = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;
    target.tvErrorTip = null;
    target.ibvGiftNum = null;
    target.ivSuccess = null;
    target.viewKeyBoard = null;

    // The saved button references let the listeners be removed even though the activity's fields
    // are already null.
    viewTkTvVip.setOnClickListener(null);
    viewTkTvVip = null;
    viewTkTvCancel.setOnClickListener(null);
    viewTkTvCancel = null;
    viewTkTvConfirm.setOnClickListener(null);
    viewTkTvConfirm = null;
  }
}
