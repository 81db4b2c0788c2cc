/*
 * Wires the views of an inflated layout into fields of a VipOpenActivity and later releases them.
 * The constructor finds each view by resource id under the given source view, checks its class and
 * stores it in the matching field of the target. unbind sets those same fields back to null, so
 * the activity no longer holds the views. The binding keeps the target only until unbind runs, so
 * unbind can succeed once, and only after construction.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.PageView;
import butterknife.internal.Utils;

/**
 * Implements the Butter Knife Unbinder contract, so the owner keeps this object and calls unbind
 * when the views should be let go.
 */
public class VipOpenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its "already cleared" marker.
   */
  public VipOpenActivity target;

  /**
   * Each lookup is required: if an id is absent under source, or the found view is not of the
   * expected class, Butter Knife throws. Binding then stops at that field, so fields after it stay
   * unset. The quoted field names only label those errors.
   */
  public VipOpenActivity_ViewBinding(VipOpenActivity target, View source) {
    this.target = target;

    // The two RecyclerView fields come first; they are bound the same way as every other field
    // here.
    target.vipTypeRv = Utils.castView(Utils.findRequiredView(source, R.id.vip_type_rv, "field 'vipTypeRv'"), R.id.vip_type_rv, "field 'vipTypeRv'", RecyclerView.class);
    target.vipOpenRv = Utils.castView(Utils.findRequiredView(source, R.id.vip_open_rv, "field 'vipOpenRv'"), R.id.vip_open_rv, "field 'vipOpenRv'", RecyclerView.class);
    target.ivTitleBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack'"), R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitlePre = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_pre, "field 'tvTitlePre'"), R.id.tv_title_pre, "field 'tvTitlePre'", TextView.class);
    target.llTitleBack = Utils.castView(Utils.findRequiredView(source, R.id.ll_title_back, "field 'llTitleBack'"), R.id.ll_title_back, "field 'llTitleBack'", LinearLayout.class);
    target.tvCenterTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'"), R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.titleLl = Utils.castView(Utils.findRequiredView(source, R.id.title_ll, "field 'titleLl'"), R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    // PageView is an app class, so any view behind page_view must be of that class or a subclass
    // for the cast check to pass.
    target.pageView = Utils.castView(Utils.findRequiredView(source, R.id.page_view, "field 'pageView'"), R.id.page_view, "field 'pageView'", PageView.class);
    target.searchEt = Utils.castView(Utils.findRequiredView(source, R.id.search_et, "field 'searchEt'"), R.id.search_et, "field 'searchEt'", EditText.class);
    target.delIv = Utils.castView(Utils.findRequiredView(source, R.id.del_iv, "field 'delIv'"), R.id.del_iv, "field 'delIv'", ImageView.class);
    target.delKeyTv = Utils.castView(Utils.findRequiredView(source, R.id.del_key_tv, "field 'delKeyTv'"), R.id.del_key_tv, "field 'delKeyTv'", TextView.class);
    target.vipTypeTv = Utils.castView(Utils.findRequiredView(source, R.id.vip_type_tv, "field 'vipTypeTv'"), R.id.vip_type_tv, "field 'vipTypeTv'", TextView.class);
    target.nameTv = Utils.castView(Utils.findRequiredView(source, R.id.name_tv, "field 'nameTv'"), R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.castView(Utils.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'"), R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.cardNoTv = Utils.castView(Utils.findRequiredView(source, R.id.card_no_tv, "field 'cardNoTv'"), R.id.card_no_tv, "field 'cardNoTv'", TextView.class);
    target.accountBalanceTv = Utils.castView(Utils.findRequiredView(source, R.id.account_balance_tv, "field 'accountBalanceTv'"), R.id.account_balance_tv, "field 'accountBalanceTv'", TextView.class);
    target.rechargeBalanceTv = Utils.castView(Utils.findRequiredView(source, R.id.recharge_balance_tv, "field 'rechargeBalanceTv'"), R.id.recharge_balance_tv, "field 'rechargeBalanceTv'", TextView.class);
    target.handselBalanceTv = Utils.castView(Utils.findRequiredView(source, R.id.handsel_balance_tv, "field 'handselBalanceTv'"), R.id.handsel_balance_tv, "field 'handselBalanceTv'", TextView.class);
    target.integralTv = Utils.castView(Utils.findRequiredView(source, R.id.integral_tv, "field 'integralTv'"), R.id.integral_tv, "field 'integralTv'", TextView.class);
    target.couponTv = Utils.castView(Utils.findRequiredView(source, R.id.coupon_tv, "field 'couponTv'"), R.id.coupon_tv, "field 'couponTv'", TextView.class);
    target.okTv = Utils.castView(Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv'"), R.id.ok_tv, "field 'okTv'", TextView.class);
    target.rightRl = Utils.castView(Utils.findRequiredView(source, R.id.right_rl, "field 'rightRl'"), R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    target.searchLl = Utils.castView(Utils.findRequiredView(source, R.id.search_ll, "field 'searchLl'"), R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.vipDescTv = Utils.castView(Utils.findRequiredView(source, R.id.vip_desc_tv, "field 'vipDescTv'"), R.id.vip_desc_tv, "field 'vipDescTv'", TextView.class);
    target.vipTimeTv = Utils.castView(Utils.findRequiredView(source, R.id.vip_time_tv, "field 'vipTimeTv'"), R.id.vip_time_tv, "field 'vipTimeTv'", TextView.class);
    target.pkgErrorLl = Utils.castView(Utils.findRequiredView(source, R.id.pkg_error_ll, "field 'pkgErrorLl'"), R.id.pkg_error_ll, "field 'pkgErrorLl'", LinearLayout.class);
    target.pkgErrorTv = Utils.castView(Utils.findRequiredView(source, R.id.pkg_error_tv, "field 'pkgErrorTv'"), R.id.pkg_error_tv, "field 'pkgErrorTv'", TextView.class);
    // leftCl and rightRl are bound as different layout classes, so changing either container's
    // type in XML means changing the class passed here too.
    target.leftCl = Utils.castView(Utils.findRequiredView(source, R.id.left_cl, "field 'leftCl'"), R.id.left_cl, "field 'leftCl'", ConstraintLayout.class);
    target.vipErrorLl = Utils.castView(Utils.findRequiredView(source, R.id.vip_error_ll, "field 'vipErrorLl'"), R.id.vip_error_ll, "field 'vipErrorLl'", LinearLayout.class);
    target.vipLl = Utils.castView(Utils.findRequiredView(source, R.id.vip_ll, "field 'vipLl'"), R.id.vip_ll, "field 'vipLl'", LinearLayout.class);
  }

  /**
   * Final, so subclasses cannot skip the double-call check or the clearing of fields.
   */
  @Override
  public final void unbind() {
    // Reads the field into a local first, so the activity can still be reached after this.target
    // is cleared.
    VipOpenActivity target = this.target;
    // A second unbind fails fast here instead of silently nulling fields that may have been
    // rebound by a later binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the views means this binding keeps no reference to the
    // activity once unbind returns.
    this.target = null;

    // Each field set in the constructor is nulled here. A field added there but left out here
    // would keep its view alive after unbind.
    target.vipTypeRv = null;
    target.vipOpenRv = null;
    target.ivTitleBack = null;
    target.tvTitlePre = null;
    target.llTitleBack = null;
    target.tvCenterTitle = null;
    target.titleLl = null;
    target.pageView = null;
    target.searchEt = null;
    target.delIv = null;
    target.delKeyTv = null;
    target.vipTypeTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.cardNoTv = null;
    target.accountBalanceTv = null;
    target.rechargeBalanceTv = null;
    target.handselBalanceTv = null;
    target.integralTv = null;
    target.couponTv = null;
    target.okTv = null;
    target.rightRl = null;
    target.searchLl = null;
    target.vipDescTv = null;
    target.vipTimeTv = null;
    target.pkgErrorLl = null;
    target.pkgErrorTv = null;
    target.leftCl = null;
    target.vipErrorLl = null;
    target.vipLl = null;
  }
}
