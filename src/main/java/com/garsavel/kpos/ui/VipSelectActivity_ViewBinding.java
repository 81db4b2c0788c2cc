package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SelectRecycleView;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.TitleView;
import s3.c_2;

/**
 * Binds the views of a VipSelectActivity to its fields and routes fifteen clickable views to its
 * onViewClicked. One instance covers one bind and one unbind. unbind clears the activity's fields
 * and the references held here.
 */
public class VipSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. Null means the bindings are already cleared.
   */
  public VipSelectActivity target;

  /**
   * Each clickable view is kept in one of these fields only so unbind can remove its listener.
   * Views without a listener are not kept here.
   */
  public View readCardView;

  public View keyboardView;

  public View vipRechargeView;

  public View cancelEditView;

  public View payEditView;

  public View cancelSelectView;

  public View modifyPasswordView;

  public View outEditView;

  public View toRechargeView;

  public View resetView;

  public View recommendPlanView;

  public View payWayDetailEditView;

  public View cancelRecommendCouponView;

  public View superVipView;

  public View customCardView;

  /**
   * Assigns every bound field of target from views under source. Each description string names the
   * field and, for clickable views, the handler method. Keep the string matching the field name
   * when renaming.
   */
  public VipSelectActivity_ViewBinding(VipSelectActivity target, View source) {
    this.target = target;

    // Reused for every clickable view. Each one must be stored in its field and given its listener
    // before the next lookup overwrites this variable.
    View view;
    view = c_2.b(R.ViewIds.tktv_read_card, source, "field 'tktvReadCard' and method 'onViewClicked'");
    target.tktvReadCard = c_2.a(view, R.ViewIds.tktv_read_card, "field 'tktvReadCard'", TkTextView.class);
    readCardView = view;
    // Every listener forwards to the same onViewClicked, so the activity tells the buttons apart
    // by the view it receives.
    view.setOnClickListener(new ReadCardClickListener(target));
    view = c_2.b(R.ViewIds.iv_keyboard, source, "field 'ivKeyboard' and method 'onViewClicked'");
    target.ivKeyboard = c_2.a(view, R.ViewIds.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    keyboardView = view;
    view.setOnClickListener(new KeyboardClickListener(target));
    // Views with no listener are written straight to target and not kept, since unbind has no
    // listener to detach from them.
    target.ibvSearch = c_2.a(c_2.b(R.ViewIds.ibv_search, source, "field 'ibvSearch'"), R.ViewIds.ibv_search, "field 'ibvSearch'", InputBoxView.class);
    target.rvVipSelect = c_2.a(c_2.b(R.ViewIds.rv_vip_select, source, "field 'rvVipSelect'"), R.ViewIds.rv_vip_select, "field 'rvVipSelect'", RecyclerView.class);
    target.rlVipSearch = c_2.a(c_2.b(R.ViewIds.rl_vip_search, source, "field 'rlVipSearch'"), R.ViewIds.rl_vip_search, "field 'rlVipSearch'", ViewGroup.class);
    target.rlVipSearchList = c_2.a(c_2.b(R.ViewIds.rl_vip_search_list, source, "field 'rlVipSearchList'"), R.ViewIds.rl_vip_search_list, "field 'rlVipSearchList'", ViewGroup.class);
    target.llVipPayDetail = c_2.a(c_2.b(R.ViewIds.ll_vip_pay_detail, source, "field 'llVipPayDetail'"), R.ViewIds.ll_vip_pay_detail, "field 'llVipPayDetail'", ViewGroup.class);
    target.ivVipUnion = c_2.a(c_2.b(R.ViewIds.iv_vip_union, source, "field 'ivVipUnion'"), R.ViewIds.iv_vip_union, "field 'ivVipUnion'", ImageView.class);
    target.tvVipPay = c_2.a(c_2.b(R.ViewIds.tv_vip_pay, source, "field 'tvVipPay'"), R.ViewIds.tv_vip_pay, "field 'tvVipPay'", TextView.class);
    target.tvVipName = c_2.a(c_2.b(R.ViewIds.tv_vip_name, source, "field 'tvVipName'"), R.ViewIds.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvVipNum = c_2.a(c_2.b(R.ViewIds.tv_vip_num, source, "field 'tvVipNum'"), R.ViewIds.tv_vip_num, "field 'tvVipNum'", TextView.class);
    target.lrtvScoreNum = c_2.a(c_2.b(R.ViewIds.lrtv_score_num, source, "field 'lrtvScoreNum'"), R.ViewIds.lrtv_score_num, "field 'lrtvScoreNum'", LrTextView.class);
    target.lrtvYuEr = c_2.a(c_2.b(R.ViewIds.lrtv_yu_er, source, "field 'lrtvYuEr'"), R.ViewIds.lrtv_yu_er, "field 'lrtvYuEr'", LrTextView.class);
    target.lrtvVipRechargeBalance = c_2.a(c_2.b(R.ViewIds.lrtv_vip_recharge_balance, source, "field 'lrtvVipRechargeBalance'"), R.ViewIds.lrtv_vip_recharge_balance, "field 'lrtvVipRechargeBalance'", LrTextView.class);
    target.lrtvPayGiftBalance = c_2.a(c_2.b(R.ViewIds.lrtv_pay_gift_balance, source, "field 'lrtvPayGiftBalance'"), R.ViewIds.lrtv_pay_gift_balance, "field 'lrtvPayGiftBalance'", LrTextView.class);
    target.lrtvElectronicStubPay = c_2.a(c_2.b(R.ViewIds.lrtv_electronic_stub_pay, source, "field 'lrtvElectronicStubPay'"), R.ViewIds.lrtv_electronic_stub_pay, "field 'lrtvElectronicStubPay'", LrTextView.class);
    target.tvVipTime = c_2.a(c_2.b(R.ViewIds.tv_vip_time, source, "field 'tvVipTime'"), R.ViewIds.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.tvCardNumber = c_2.a(c_2.b(R.ViewIds.tv_card_number, source, "field 'tvCardNumber'"), R.ViewIds.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvVipTotalMoney = c_2.a(c_2.b(R.ViewIds.tv_vip_total_money, source, "field 'tvVipTotalMoney'"), R.ViewIds.tv_vip_total_money, "field 'tvVipTotalMoney'", TextView.class);
    target.tvVipTotalMoneyEdit = c_2.a(c_2.b(R.ViewIds.tv_vip_total_money_edit, source, "field 'tvVipTotalMoneyEdit'"), R.ViewIds.tv_vip_total_money_edit, "field 'tvVipTotalMoneyEdit'", TextView.class);
    target.tvVipScoreMoney = c_2.a(c_2.b(R.ViewIds.tv_vip_score_money, source, "field 'tvVipScoreMoney'"), R.ViewIds.tv_vip_score_money, "field 'tvVipScoreMoney'", TextView.class);
    target.rvVipPayWayNormal = c_2.a(c_2.b(R.ViewIds.rv_vip_pay_way_normal, source, "field 'rvVipPayWayNormal'"), R.ViewIds.rv_vip_pay_way_normal, "field 'rvVipPayWayNormal'", RecyclerView.class);
    target.rvVipPayWayEdit = c_2.a(c_2.b(R.ViewIds.rv_vip_pay_way_edit, source, "field 'rvVipPayWayEdit'"), R.ViewIds.rv_vip_pay_way_edit, "field 'rvVipPayWayEdit'", RecyclerView.class);
    target.tktvVipPaySelect = c_2.a(c_2.b(R.ViewIds.tktv_vip_pay_select, source, "field 'tktvVipPaySelect'"), R.ViewIds.tktv_vip_pay_select, "field 'tktvVipPaySelect'", TkTextView.class);
    target.tktvVipPaySelectEdit = c_2.a(c_2.b(R.ViewIds.tktv_vip_pay_select_edit, source, "field 'tktvVipPaySelectEdit'"), R.ViewIds.tktv_vip_pay_select_edit, "field 'tktvVipPaySelectEdit'", TkTextView.class);
    // The id and field are spelled "cancle". The id constant follows the layout's id name, so
    // renaming it means renaming both.
    view = c_2.b(R.ViewIds.tktv_vip_cancle_select, source, "field 'tktvVipCancleSelect' and method 'onViewClicked'");
    target.tktvVipCancleSelect = c_2.a(view, R.ViewIds.tktv_vip_cancle_select, "field 'tktvVipCancleSelect'", TkTextView.class);
    cancelSelectView = view;
    view.setOnClickListener(new CancelSelectClickListener(target));
    target.recyShowSelect = c_2.a(c_2.b(R.ViewIds.recy_show_select, source, "field 'recyShowSelect'"), R.ViewIds.recy_show_select, "field 'recyShowSelect'", RecyclerView.class);
    target.pageViewSelect = c_2.a(c_2.b(R.ViewIds.page_view_select, source, "field 'pageViewSelect'"), R.ViewIds.page_view_select, "field 'pageViewSelect'", PageView.class);
    target.rvVipCouponSelect = c_2.a(c_2.b(R.ViewIds.rv_vip_coupon_select, source, "field 'rvVipCouponSelect'"), R.ViewIds.rv_vip_coupon_select, "field 'rvVipCouponSelect'", SelectRecycleView.class);
    target.llVipEmpty = c_2.a(c_2.b(R.ViewIds.ll_vip_empty, source, "field 'llVipEmpty'"), R.ViewIds.ll_vip_empty, "field 'llVipEmpty'", LinearLayout.class);
    view = c_2.b(R.ViewIds.tktv_out_edit, source, "field 'tktvOutEdit' and method 'onViewClicked'");
    target.tktvOutEdit = c_2.a(view, R.ViewIds.tktv_out_edit, "field 'tktvOutEdit'", TkTextView.class);
    outEditView = view;
    view.setOnClickListener(new OutEditClickListener(target));
    // A layout group carries this click listener. The related payEditTv and ivVipPayEdit below are
    // bound without listeners.
    view = c_2.b(R.ViewIds.ll_vip_pay_edit, source, "field 'llVipPayEdit' and method 'onViewClicked'");
    target.llVipPayEdit = c_2.a(view, R.ViewIds.ll_vip_pay_edit, "field 'llVipPayEdit'", ViewGroup.class);
    payEditView = view;
    view.setOnClickListener(new PayEditClickListener(target));
    target.payEditTv = c_2.a(c_2.b(R.ViewIds.tv_vip_pay_edit, source, "field 'payEditTv'"), R.ViewIds.tv_vip_pay_edit, "field 'payEditTv'", TextView.class);
    target.ivVipPayEdit = c_2.a(c_2.b(R.ViewIds.iv_vip_pay_edit, source, "field 'ivVipPayEdit'"), R.ViewIds.iv_vip_pay_edit, "field 'ivVipPayEdit'", ImageView.class);
    target.lrtvGoodsPrice = c_2.a(c_2.b(R.ViewIds.lrtv_goods_price, source, "field 'lrtvGoodsPrice'"), R.ViewIds.lrtv_goods_price, "field 'lrtvGoodsPrice'", LrTextView.class);
    target.lrtvGoodsPriceEdit = c_2.a(c_2.b(R.ViewIds.lrtv_goods_price_edit, source, "field 'lrtvGoodsPriceEdit'"), R.ViewIds.lrtv_goods_price_edit, "field 'lrtvGoodsPriceEdit'", LrTextView.class);
    target.lrtvAliveMoney = c_2.a(c_2.b(R.ViewIds.lrtv_alive_money, source, "field 'lrtvAliveMoney'"), R.ViewIds.lrtv_alive_money, "field 'lrtvAliveMoney'", LrTextView.class);
    target.lrtvAliveMoneyEdit = c_2.a(c_2.b(R.ViewIds.lrtv_alive_money_edit, source, "field 'lrtvAliveMoneyEdit'"), R.ViewIds.lrtv_alive_money_edit, "field 'lrtvAliveMoneyEdit'", LrTextView.class);
    target.lrtvVipCardCouponPrice = c_2.a(c_2.b(R.ViewIds.lrtv_vip_card_coupon_price, source, "field 'lrtvVipCardCouponPrice'"), R.ViewIds.lrtv_vip_card_coupon_price, "field 'lrtvVipCardCouponPrice'", LrTextView.class);
    target.lrtvVipCardCouponPriceEdit = c_2.a(c_2.b(R.ViewIds.lrtv_vip_card_coupon_price_edit, source, "field 'lrtvVipCardCouponPriceEdit'"), R.ViewIds.lrtv_vip_card_coupon_price_edit, "field 'lrtvVipCardCouponPriceEdit'", LrTextView.class);
    target.no_coupons_msg_tv = c_2.a(c_2.b(R.ViewIds.no_coupons_msg_tv, source, "field 'no_coupons_msg_tv'"), R.ViewIds.no_coupons_msg_tv, "field 'no_coupons_msg_tv'", TextView.class);
    target.tvEmptyDesc = c_2.a(c_2.b(R.ViewIds.tv_empty_desc, source, "field 'tvEmptyDesc'"), R.ViewIds.tv_empty_desc, "field 'tvEmptyDesc'", TextView.class);
    target.rlDetail = c_2.a(c_2.b(R.ViewIds.rl_detail, source, "field 'rlDetail'"), R.ViewIds.rl_detail, "field 'rlDetail'", ViewGroup.class);
    view = c_2.b(R.ViewIds.tktv_to_recharge, source, "field 'tktvToRecharge' and method 'onViewClicked'");
    target.tktvToRecharge = c_2.a(view, R.ViewIds.tktv_to_recharge, "field 'tktvToRecharge'", TkTextView.class);
    toRechargeView = view;
    view.setOnClickListener(new ToRechargeClickListener(target));
    view = c_2.b(R.ViewIds.tktv_vip_recharge, source, "field 'tktvVipRecharge' and method 'onViewClicked'");
    target.tktvVipRecharge = c_2.a(view, R.ViewIds.tktv_vip_recharge, "field 'tktvVipRecharge'", TkTextView.class);
    vipRechargeView = view;
    view.setOnClickListener(new VipRechargeClickListener(target));
    view = c_2.b(R.ViewIds.tktv_modify_vip_password, source, "field 'tktvModifyVipPassword' and method 'onViewClicked'");
    target.tktvModifyVipPassword = c_2.a(view, R.ViewIds.tktv_modify_vip_password, "field 'tktvModifyVipPassword'", TkTextView.class);
    modifyPasswordView = view;
    view.setOnClickListener(new ModifyPasswordClickListener(target));
    view = c_2.b(R.ViewIds.tktv_super_vip, source, "field 'tktvSuperVip' and method 'onViewClicked'");
    target.tktvSuperVip = c_2.a(view, R.ViewIds.tktv_super_vip, "field 'tktvSuperVip'", TkTextView.class);
    superVipView = view;
    view.setOnClickListener(new SuperVipClickListener(target));
    target.tvErrorTips = c_2.a(c_2.b(R.ViewIds.tv_error_tips, source, "field 'tvErrorTips'"), R.ViewIds.tv_error_tips, "field 'tvErrorTips'", TextView.class);
    target.tvErrorTipsEdit = c_2.a(c_2.b(R.ViewIds.tv_error_tips_edit, source, "field 'tvErrorTipsEdit'"), R.ViewIds.tv_error_tips_edit, "field 'tvErrorTipsEdit'", TextView.class);
    target.pageViewList = c_2.a(c_2.b(R.ViewIds.page_view_list, source, "field 'pageViewList'"), R.ViewIds.page_view_list, "field 'pageViewList'", PageView.class);
    target.titleView = c_2.a(c_2.b(R.ViewIds.titleView, source, "field 'titleView'"), R.ViewIds.titleView, "field 'titleView'", TitleView.class);
    target.tvDailyLimit = c_2.a(c_2.b(R.ViewIds.tv_daily_limit, source, "field 'tvDailyLimit'"), R.ViewIds.tv_daily_limit, "field 'tvDailyLimit'", TextView.class);
    target.tvMonthlyLimit = c_2.a(c_2.b(R.ViewIds.tv_monthly_limit, source, "field 'tvMonthlyLimit'"), R.ViewIds.tv_monthly_limit, "field 'tvMonthlyLimit'", TextView.class);
    target.hkvKeyboardSearch = c_2.a(c_2.b(R.ViewIds.hkv_keyboard_search, source, "field 'hkvKeyboardSearch'"), R.ViewIds.hkv_keyboard_search, "field 'hkvKeyboardSearch'", HoverKeyboardView.class);
    target.hkvPayList = c_2.a(c_2.b(R.ViewIds.hkv_pay_list, source, "field 'hkvPayList'"), R.ViewIds.hkv_pay_list, "field 'hkvPayList'", HoverKeyboardView.class);
    target.rvCouponType = c_2.a(c_2.b(R.ViewIds.rv_coupon_type, source, "field 'rvCouponType'"), R.ViewIds.rv_coupon_type, "field 'rvCouponType'", SingleSelectView.class);
    view = c_2.b(R.ViewIds.tktv_reset, source, "field 'tktvReset' and method 'onViewClicked'");
    target.tktvReset = c_2.a(view, R.ViewIds.tktv_reset, "field 'tktvReset'", TkTextView.class);
    resetView = view;
    view.setOnClickListener(new ResetClickListener(target));
    // The id and field use the prefix "rktv", yet the view is bound as a TkTextView.
    view = c_2.b(R.ViewIds.rktv_recommend_plan, source, "field 'rktvRecommendPlan' and method 'onViewClicked'");
    target.rktvRecommendPlan = c_2.a(view, R.ViewIds.rktv_recommend_plan, "field 'rktvRecommendPlan'", TkTextView.class);
    recommendPlanView = view;
    view.setOnClickListener(new RecommendPlanClickListener(target));
    target.llVipPayExtraInfoEdit = c_2.a(c_2.b(R.ViewIds.ll_vip_pay_extra_info_edit, source, "field 'llVipPayExtraInfoEdit'"), R.ViewIds.ll_vip_pay_extra_info_edit, "field 'llVipPayExtraInfoEdit'", ViewGroup.class);
    target.llEmptyPage = c_2.a(c_2.b(R.ViewIds.ll_empty_page, source, "field 'llEmptyPage'"), R.ViewIds.ll_empty_page, "field 'llEmptyPage'", ViewGroup.class);
    target.tvEmpty = c_2.a(c_2.b(R.ViewIds.tv_empty, source, "field 'tvEmpty'"), R.ViewIds.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llPayWayDetailNormal = c_2.a(c_2.b(R.ViewIds.ll_pay_way_detail_normal, source, "field 'llPayWayDetailNormal'"), R.ViewIds.ll_pay_way_detail_normal, "field 'llPayWayDetailNormal'", ViewGroup.class);
    // Only the edit variant of the pay way detail gets a listener. llPayWayDetailNormal above is
    // bound without one.
    view = c_2.b(R.ViewIds.ll_pay_way_detail_edit, source, "field 'llPayWayDetailEdit' and method 'onViewClicked'");
    target.llPayWayDetailEdit = c_2.a(view, R.ViewIds.ll_pay_way_detail_edit, "field 'llPayWayDetailEdit'", ViewGroup.class);
    payWayDetailEditView = view;
    view.setOnClickListener(new PayWayDetailEditClickListener(target));
    target.tvSelectKeyTip = c_2.a(c_2.b(R.ViewIds.tv_select_key_tip, source, "field 'tvSelectKeyTip'"), R.ViewIds.tv_select_key_tip, "field 'tvSelectKeyTip'", TextView.class);
    view = c_2.b(R.ViewIds.tktv_cancel_recommend_coupon, source, "field 'tktvCancelRecommendCoupon' and method 'onViewClicked'");
    target.tktvCancelRecommendCoupon = c_2.a(view, R.ViewIds.tktv_cancel_recommend_coupon, "field 'tktvCancelRecommendCoupon'", TkTextView.class);
    cancelRecommendCouponView = view;
    view.setOnClickListener(new CancelRecommendCouponClickListener(target));
    // The click listener sits on llCustomCard. tktvCustomCard and ivCustomCard are bound without
    // listeners.
    target.tktvCustomCard = c_2.a(c_2.b(R.ViewIds.tktv_custom_card, source, "field 'tktvCustomCard'"), R.ViewIds.tktv_custom_card, "field 'tktvCustomCard'", TkTextView.class);
    view = c_2.b(R.ViewIds.ll_custom_card, source, "field 'llCustomCard' and method 'onViewClicked'");
    target.llCustomCard = c_2.a(view, R.ViewIds.ll_custom_card, "field 'llCustomCard'", ViewGroup.class);
    customCardView = view;
    view.setOnClickListener(new CustomCardClickListener(target));
    target.ivCustomCard = c_2.a(c_2.b(R.ViewIds.iv_custom_card, source, "field 'ivCustomCard'"), R.ViewIds.iv_custom_card, "field 'ivCustomCard'", ImageView.class);
    // This view has no field on the activity, so only the handler is named and unbind clears no
    // target field for it. cancelEditView is its only reference here.
    view = c_2.b(R.ViewIds.iv_cancel_edit, source, "method 'onViewClicked'");
    cancelEditView = view;
    view.setOnClickListener(new CancelEditClickListener(target));
  }

  /**
   * Clears the activity's view fields and detaches every listener the constructor set. A second
   * call throws IllegalStateException.
   */
  @Override
  public final void unbind() {
    VipSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above instead of running
    // again.
    this.target = null;

    // Must null every field the constructor assigned. A field added there needs a matching line
    // here, or the activity keeps that view after unbind.
    target.tktvReadCard = null;
    target.ivKeyboard = null;
    target.ibvSearch = null;
    target.rvVipSelect = null;
    target.rlVipSearch = null;
    target.rlVipSearchList = null;
    target.llVipPayDetail = null;
    target.ivVipUnion = null;
    target.tvVipPay = null;
    target.tvVipName = null;
    target.tvVipNum = null;
    target.lrtvScoreNum = null;
    target.lrtvYuEr = null;
    target.lrtvVipRechargeBalance = null;
    target.lrtvPayGiftBalance = null;
    target.lrtvElectronicStubPay = null;
    target.tvVipTime = null;
    target.tvCardNumber = null;
    target.tvVipTotalMoney = null;
    target.tvVipTotalMoneyEdit = null;
    target.tvVipScoreMoney = null;
    target.rvVipPayWayNormal = null;
    target.rvVipPayWayEdit = null;
    target.tktvVipPaySelect = null;
    target.tktvVipPaySelectEdit = null;
    target.tktvVipCancleSelect = null;
    target.recyShowSelect = null;
    target.pageViewSelect = null;
    target.rvVipCouponSelect = null;
    target.llVipEmpty = null;
    target.tktvOutEdit = null;
    target.llVipPayEdit = null;
    target.payEditTv = null;
    target.ivVipPayEdit = null;
    target.lrtvGoodsPrice = null;
    target.lrtvGoodsPriceEdit = null;
    target.lrtvAliveMoney = null;
    target.lrtvAliveMoneyEdit = null;
    target.lrtvVipCardCouponPrice = null;
    target.lrtvVipCardCouponPriceEdit = null;
    target.no_coupons_msg_tv = null;
    target.tvEmptyDesc = null;
    target.rlDetail = null;
    target.tktvToRecharge = null;
    target.tktvVipRecharge = null;
    target.tktvModifyVipPassword = null;
    target.tktvSuperVip = null;
    target.tvErrorTips = null;
    target.tvErrorTipsEdit = null;
    target.pageViewList = null;
    target.titleView = null;
    target.tvDailyLimit = null;
    target.tvMonthlyLimit = null;
    target.hkvKeyboardSearch = null;
    target.hkvPayList = null;
    target.rvCouponType = null;
    target.tktvReset = null;
    target.rktvRecommendPlan = null;
    target.llVipPayExtraInfoEdit = null;
    target.llEmptyPage = null;
    target.tvEmpty = null;
    target.llPayWayDetailNormal = null;
    target.llPayWayDetailEdit = null;
    target.tvSelectKeyTip = null;
    target.tktvCancelRecommendCoupon = null;
    target.tktvCustomCard = null;
    target.llCustomCard = null;
    target.ivCustomCard = null;

    // Each listener holds the activity, so a view outliving this call would keep the activity
    // reachable until its listener is removed. All fifteen fields are set by the constructor. A
    // new clickable view needs its pair of lines here too.
    readCardView.setOnClickListener(null);
    readCardView = null;
    keyboardView.setOnClickListener(null);
    keyboardView = null;
    cancelSelectView.setOnClickListener(null);
    cancelSelectView = null;
    outEditView.setOnClickListener(null);
    outEditView = null;
    payEditView.setOnClickListener(null);
    payEditView = null;
    toRechargeView.setOnClickListener(null);
    toRechargeView = null;
    vipRechargeView.setOnClickListener(null);
    vipRechargeView = null;
    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    superVipView.setOnClickListener(null);
    superVipView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    recommendPlanView.setOnClickListener(null);
    recommendPlanView = null;
    payWayDetailEditView.setOnClickListener(null);
    payWayDetailEditView = null;
    cancelRecommendCouponView.setOnClickListener(null);
    cancelRecommendCouponView = null;
    customCardView.setOnClickListener(null);
    customCardView = null;
    cancelEditView.setOnClickListener(null);
    cancelEditView = null;
  }
}
