package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import viewbind.ButterKnifeUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.PageView;

/**
 * Fills the activity's view fields from the layout under source. unbind() clears them again, so
 * none of these fields can be used before this constructor runs or after unbind().
 */
public class GrouponPayActivity_ViewBinding implements Unbinder {
  public GrouponPayActivity target;

  public GrouponPayActivity_ViewBinding(GrouponPayActivity target, View source) {
    this.target = target;

    // Every field name is passed along with its view id. A view that is missing or of the wrong
    // type can then be reported by field name.
    target.rvItems = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.rv_items, source, "field 'rvItems'"), R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    target.pvPay = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.pv_pay, source, "field 'pvPay'"), R.id.pv_pay, "field 'pvPay'", PageView.class);
    target.hkvKeyboard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.hkv_keyboard, source, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    // This field is kept as a plain View with no cast, so the layout may use any view type for
    // hkv_keyboard_space.
    target.hkvKeyboardSpace = ButterKnifeUtils.findRequiredView(R.id.hkv_keyboard_space, source, "field 'hkvKeyboardSpace'");
    target.tvTicketName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_ticket_name, source, "field 'tvTicketName'"), R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
    target.ibvGiftNum = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ibv_gift_num, source, "field 'ibvGiftNum'"), R.id.ibv_gift_num, "field 'ibvGiftNum'", InputBoxView.class);
    target.giftLoadingview = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.gift_loading_view, source, "field 'giftLoadingview'"), R.id.gift_loading_view, "field 'giftLoadingview'", ProgressBar.class);
    target.tvErrorTip = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_error_tip, source, "field 'tvErrorTip'"), R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
    target.llGiftNum = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_gift_num, source, "field 'llGiftNum'"), R.id.ll_gift_num, "field 'llGiftNum'", ViewGroup.class);
    target.tvCouponName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_coupon_name, source, "field 'tvCouponName'"), R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvEndTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_end_time, source, "field 'tvEndTime'"), R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvProductName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_product_name, source, "field 'tvProductName'"), R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvMaxCount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_max_count, source, "field 'tvMaxCount'"), R.id.tv_max_count, "field 'tvMaxCount'", TextView.class);
    target.ibvCouponNum = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ibv_coupon_num, source, "field 'ibvCouponNum'"), R.id.ibv_coupon_num, "field 'ibvCouponNum'", InputBoxView.class);
    target.tvError = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_error, source, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
    target.llDetail = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_detail, source, "field 'llDetail'"), R.id.ll_detail, "field 'llDetail'", ViewGroup.class);
    target.dtvTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.dtv_title, source, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
  }

  @Override
  public final void unbind() {
    // The target is read into a local before this.target is cleared, so the fields below can still
    // be nulled. A second unbind() finds null and throws instead of passing silently.
    GrouponPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views. Any later use of these
    // fields sees null.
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
