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

import viewbind.ViewBindUtils;

/**
 * Connects the layout views to CouponPayActivity's fields and routes both buttons to
 * onViewClicked.
 */
public class CouponPayActivity_ViewBinding implements Unbinder {
  public CouponPayActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  public View cancelView;

  public View confirmView;

  public CouponPayActivity_ViewBinding(final CouponPayActivity target, View source) {
    this.target = target;

    View view;
    target.dtvTitle = ViewBindUtils.castView(ViewBindUtils.findRequiredView(R.id.dtv_title, source, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    target.ibvGiftNum = ViewBindUtils.castView(ViewBindUtils.findRequiredView(R.id.ibv_gift_num, source, "field 'ibvGiftNum'"), R.id.ibv_gift_num, "field 'ibvGiftNum'", InputBoxView.class);
    target.giftLoadingView = ViewBindUtils.castView(ViewBindUtils.findRequiredView(R.id.gift_loading_view, source, "field 'giftLoadingView'"), R.id.gift_loading_view, "field 'giftLoadingView'", ProgressBar.class);
    target.hkvKeyboard = ViewBindUtils.castView(ViewBindUtils.findRequiredView(R.id.hkv_keyboard, source, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llFunctionK = ViewBindUtils.castView(ViewBindUtils.findRequiredView(R.id.ll_function_k, source, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    // Cancel and confirm are looked up once and reused for the field, the stored view and the
    // listener.
    view = ViewBindUtils.findRequiredView(R.id.tk_tv_cancel, source, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = ViewBindUtils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(target));
    view = ViewBindUtils.findRequiredView(R.id.tk_tv_confirm, source, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = ViewBindUtils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new ConfirmClickListener(target));
    target.ivSuccess = ViewBindUtils.castView(ViewBindUtils.findRequiredView(R.id.iv_success, source, "field 'ivSuccess'"), R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    target.tvErrorTip = ViewBindUtils.castView(ViewBindUtils.findRequiredView(R.id.tv_error_tip, source, "field 'tvErrorTip'"), R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
  }

  /**
   * Single use: a second call throws, because target is cleared before the fields are reset.
   */
  @Override
  public void unbind() {
    CouponPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtvTitle = null;
    target.ibvGiftNum = null;
    target.giftLoadingView = null;
    target.hkvKeyboard = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;
    target.ivSuccess = null;
    target.tvErrorTip = null;

    // Removing the listeners drops the views' references to the activity held by the listeners.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
