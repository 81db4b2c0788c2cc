/*
 * Connects CouponPayActivity to its layout by looking up each view by id and assigning it to the
 * matching field. It also attaches click listeners to the cancel and confirm views and keeps
 * references to both. unbind later clears every field and detaches those two listeners. unbind
 * works only once, because the cleared target makes a second call throw.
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

public class CouponPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that as its sign that the bindings are already cleared.
   */
  public CouponPayActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  public View cancelView;

  public View confirmView;

  public CouponPayActivity_ViewBinding(final CouponPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field name when the id is not in source, and castView
    // checks the view's type.
    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    target.ibvGiftNum = Utils.castView(Utils.findRequiredView(source, R.id.ibv_gift_num, "field 'ibvGiftNum'"), R.id.ibv_gift_num, "field 'ibvGiftNum'", InputBoxView.class);
    target.giftLoadingView = Utils.castView(Utils.findRequiredView(source, R.id.gift_loading_view, "field 'giftLoadingView'"), R.id.gift_loading_view, "field 'giftLoadingView'", ProgressBar.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    // The description names both the field and the click method, so a missing view is reported for
    // both.
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    cancelView = view;
    view.setOnClickListener(new CouponPayActivity_ViewBinding$CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new CouponPayActivity_ViewBinding$ConfirmClickListener(target));
    target.ivSuccess = Utils.castView(Utils.findRequiredView(source, R.id.iv_success, "field 'ivSuccess'"), R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    target.tvErrorTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_tip, "field 'tvErrorTip'"), R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponPayActivity target = this.target;
    // Clearing target first makes any later call fail here.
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

    // Removing the listeners stops both views from holding a reference to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
