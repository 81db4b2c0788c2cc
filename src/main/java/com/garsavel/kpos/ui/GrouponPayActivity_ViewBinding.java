/*
 * Binds the Groupon pay screen's views onto the activity's fields, and later clears them. The
 * constructor looks up each id in the given source view through Butter Knife's Utils, casts the
 * view to the field's type and stores it on the target. unbind nulls the same seventeen fields and
 * drops the target reference, so it can succeed only once per binding.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.PageView;

public class GrouponPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public GrouponPayActivity target;

  /**
   * Every lookup is required: Butter Knife's findRequiredView fails with an IllegalStateException
   * naming the field when the id is absent from source, and castView fails when the view has
   * another type, so the layout must contain all these ids.
   */
  public GrouponPayActivity_ViewBinding(GrouponPayActivity target, View source) {
    this.target = target;

    target.rvItems = Utils.castView(Utils.findRequiredView(source, R.id.rv_items, "field 'rvItems'"), R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    target.pvPay = Utils.castView(Utils.findRequiredView(source, R.id.pv_pay, "field 'pvPay'"), R.id.pv_pay, "field 'pvPay'", PageView.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    // Kept as a plain View and not cast, so only its presence is checked.
    target.hkvKeyboardSpace = Utils.findRequiredView(source, R.id.hkv_keyboard_space, "field 'hkvKeyboardSpace'");
    target.tvTicketName = Utils.castView(Utils.findRequiredView(source, R.id.tv_ticket_name, "field 'tvTicketName'"), R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
    target.ibvGiftNum = Utils.castView(Utils.findRequiredView(source, R.id.ibv_gift_num, "field 'ibvGiftNum'"), R.id.ibv_gift_num, "field 'ibvGiftNum'", InputBoxView.class);
    target.giftLoadingview = Utils.castView(Utils.findRequiredView(source, R.id.gift_loading_view, "field 'giftLoadingview'"), R.id.gift_loading_view, "field 'giftLoadingview'", ProgressBar.class);
    target.tvErrorTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_tip, "field 'tvErrorTip'"), R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
    // llGiftNum and llDetail are typed only as ViewGroup, so the layout may use any container
    // class for them.
    target.llGiftNum = Utils.castView(Utils.findRequiredView(source, R.id.ll_gift_num, "field 'llGiftNum'"), R.id.ll_gift_num, "field 'llGiftNum'", ViewGroup.class);
    target.tvCouponName = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'"), R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvEndTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'"), R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvProductName = Utils.castView(Utils.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'"), R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvMaxCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_max_count, "field 'tvMaxCount'"), R.id.tv_max_count, "field 'tvMaxCount'", TextView.class);
    target.ibvCouponNum = Utils.castView(Utils.findRequiredView(source, R.id.ibv_coupon_num, "field 'ibvCouponNum'"), R.id.ibv_coupon_num, "field 'ibvCouponNum'", InputBoxView.class);
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
    target.llDetail = Utils.castView(Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail'"), R.id.ll_detail, "field 'llDetail'", ViewGroup.class);
    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
  }

  @Override
  public final void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still reaches
    // the activity.
    GrouponPayActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to these views. The activity must
    // not touch them after this point.
    target.rvItems = null;
    target.pvPay = null;
    target.hkvKeyboard = null;
    target.hkvKeyboardSpace = null;
    target.tvTicketName = null;
    target.ibvGiftNum = null;
    target.giftLoadingview = null;
    target.tvErrorTip = null;
    target.llGiftNum = null;
    target.tvCouponName = null;
    target.tvEndTime = null;
    target.tvProductName = null;
    target.tvMaxCount = null;
    target.ibvCouponNum = null;
    target.tvError = null;
    target.llDetail = null;
    target.dtvTitle = null;
  }
}
