/*
 * Binds VipSelectActivity's view fields and click handlers to the layout found under a source
 * view, and later undoes that. The constructor looks up each id under source, casts it to the
 * field's declared type and stores it on the activity. Fifteen clickable views also get a listener
 * object that holds the activity, and those views are kept in this object's own View fields. Every
 * listener ends in the activity's onViewClicked, so the activity has one entry point for all of
 * these buttons. unbind must follow a completed constructor and may run once: it nulls the
 * activity's bound fields, detaches the fifteen listeners and drops the stored views.
 */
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
import butterknife.internal.Utils;

public class VipSelectActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets this to null and uses that to detect a repeated
   * call.
   */
  public VipSelectActivity target;

  /**
   * Each of these fields holds a view that was given a click listener, so unbind can remove it
   * again; views bound without a handler are not kept here.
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
   * Runs the lookups in the written order and stops at the first missing or wrongly typed view
   * with an IllegalStateException from Utils. Fields and listeners bound before that point stay
   * set on the activity.
   */
  public VipSelectActivity_ViewBinding(VipSelectActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when R.id.tktv_read_card is
    // absent under source; it names both the field and the handler, so the failure points at the
    // right member.
    view = Utils.findRequiredView(source, R.id.tktv_read_card, "field 'tktvReadCard' and method 'onViewClicked'");
    // castView checks the found view against TkTextView and fails with a message naming the field
    // instead of surfacing a raw ClassCastException.
    target.tktvReadCard = Utils.castView(view, R.id.tktv_read_card, "field 'tktvReadCard'", TkTextView.class);
    // The same view is held both here and on the activity; unbind nulls the activity's copy first
    // and then needs this one to remove the listener.
    readCardView = view;
    // The listener keeps target, so while it is attached the view keeps the activity reachable,
    // until unbind clears it.
    view.setOnClickListener(new VipSelectActivity_ViewBinding$ReadCardClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'ivKeyboard' and method 'onViewClicked'");
    target.ivKeyboard = Utils.castView(view, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    keyboardView = view;
    view.setOnClickListener(new VipSelectActivity_ViewBinding$KeyboardClickListener(target));
    // Views without a click handler are found and cast in one nested call and are not remembered
    // here, because unbind only has to null the activity's field for them.
    target.ibvSearch = Utils.castView(Utils.findRequiredView(source, R.id.ibv_search, "field 'ibvSearch'"), R.id.ibv_search, "field 'ibvSearch'", InputBoxView.class);
    target.rvVipSelect = Utils.castView(Utils.findRequiredView(source, R.id.rv_vip_select, "field 'rvVipSelect'"), R.id.rv_vip_select, "field 'rvVipSelect'", RecyclerView.class);
    target.rlVipSearch = Utils.castView(Utils.findRequiredView(source, R.id.rl_vip_search, "field 'rlVipSearch'"), R.id.rl_vip_search, "field 'rlVipSearch'", ViewGroup.class);
    target.rlVipSearchList = Utils.castView(Utils.findRequiredView(source, R.id.rl_vip_search_list, "field 'rlVipSearchList'"), R.id.rl_vip_search_list, "field 'rlVipSearchList'", ViewGroup.class);
    target.llVipPayDetail = Utils.castView(Utils.findRequiredView(source, R.id.ll_vip_pay_detail, "field 'llVipPayDetail'"), R.id.ll_vip_pay_detail, "field 'llVipPayDetail'", ViewGroup.class);
    target.ivVipUnion = Utils.castView(Utils.findRequiredView(source, R.id.iv_vip_union, "field 'ivVipUnion'"), R.id.iv_vip_union, "field 'ivVipUnion'", ImageView.class);
    target.tvVipPay = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_pay, "field 'tvVipPay'"), R.id.tv_vip_pay, "field 'tvVipPay'", TextView.class);
    target.tvVipName = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_name, "field 'tvVipName'"), R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvVipNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_num, "field 'tvVipNum'"), R.id.tv_vip_num, "field 'tvVipNum'", TextView.class);
    // LrTextView, like TkTextView and the other custom types here, must be the class or a
    // superclass of the element the layout declares under this id, or the cast fails at bind time.
    target.lrtvScoreNum = Utils.castView(Utils.findRequiredView(source, R.id.lrtv_score_num, "field 'lrtvScoreNum'"), R.id.lrtv_score_num, "field 'lrtvScoreNum'", LrTextView.class);
    target.lrtvYuEr = Utils.castView(Utils.findRequiredView(source, R.id.lrtv_yu_er, "field 'lrtvYuEr'"), R.id.lrtv_yu_er, "field 'lrtvYuEr'", LrTextView.class);
    target.lrtvVipRechargeBalance = Utils.castView(Utils.findRequiredView(source, R.id.lrtv_vip_recharge_balance, "field 'lrtvVipRechargeBalance'"), R.id.lrtv_vip_recharge_balance, "field 'lrtvVipRechargeBalance'", LrTextView.class);
    target.lrtvPayGiftBalance = Utils.castView(Utils.findRequiredView(source, R.id.lrtv_pay_gift_balance, "field 'lrtvPayGiftBalance'"), R.id.lrtv_pay_gift_balance, "field 'lrtvPayGiftBalance'", LrTextView.class);
    target.lrtvElectronicStubPay = Utils.castView(Utils.findRequiredView(source, R.id.lrtv_electronic_stub_pay, "field 'lrtvElectronicStubPay'"), R.id.lrtv_electronic_stub_pay, "field 'lrtvElectronicStubPay'", LrTextView.class);
    target.tvVipTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_time, "field 'tvVipTime'"), R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.tvCardNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber'"), R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvVipTotalMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_total_money, "field 'tvVipTotalMoney'"), R.id.tv_vip_total_money, "field 'tvVipTotalMoney'", TextView.class);
    target.tvVipTotalMoneyEdit = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_total_money_edit, "field 'tvVipTotalMoneyEdit'"), R.id.tv_vip_total_money_edit, "field 'tvVipTotalMoneyEdit'", TextView.class);
    target.tvVipScoreMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_score_money, "field 'tvVipScoreMoney'"), R.id.tv_vip_score_money, "field 'tvVipScoreMoney'", TextView.class);
    // Normal and edit variants of the same pieces are bound as separate views; both must exist in
    // the layout even if only one is visible at a time, because every lookup here is required.
    target.rvVipPayWayNormal = Utils.castView(Utils.findRequiredView(source, R.id.rv_vip_pay_way_normal, "field 'rvVipPayWayNormal'"), R.id.rv_vip_pay_way_normal, "field 'rvVipPayWayNormal'", RecyclerView.class);
    target.rvVipPayWayEdit = Utils.castView(Utils.findRequiredView(source, R.id.rv_vip_pay_way_edit, "field 'rvVipPayWayEdit'"), R.id.rv_vip_pay_way_edit, "field 'rvVipPayWayEdit'", RecyclerView.class);
    target.tktvVipPaySelect = Utils.castView(Utils.findRequiredView(source, R.id.tktv_vip_pay_select, "field 'tktvVipPaySelect'"), R.id.tktv_vip_pay_select, "field 'tktvVipPaySelect'", TkTextView.class);
    target.tktvVipPaySelectEdit = Utils.castView(Utils.findRequiredView(source, R.id.tktv_vip_pay_select_edit, "field 'tktvVipPaySelectEdit'"), R.id.tktv_vip_pay_select_edit, "field 'tktvVipPaySelectEdit'", TkTextView.class);
    // The id and the field both use the spelling cancle; renaming only one side breaks either the
    // lookup or the compile.
    view = Utils.findRequiredView(source, R.id.tktv_vip_cancle_select, "field 'tktvVipCancleSelect' and method 'onViewClicked'");
    target.tktvVipCancleSelect = Utils.castView(view, R.id.tktv_vip_cancle_select, "field 'tktvVipCancleSelect'", TkTextView.class);
    cancelSelectView = view;
    view.setOnClickListener(new CancelSelectClickListener(target));
    target.recyShowSelect = Utils.castView(Utils.findRequiredView(source, R.id.recy_show_select, "field 'recyShowSelect'"), R.id.recy_show_select, "field 'recyShowSelect'", RecyclerView.class);
    target.pageViewSelect = Utils.castView(Utils.findRequiredView(source, R.id.page_view_select, "field 'pageViewSelect'"), R.id.page_view_select, "field 'pageViewSelect'", PageView.class);
    target.rvVipCouponSelect = Utils.castView(Utils.findRequiredView(source, R.id.rv_vip_coupon_select, "field 'rvVipCouponSelect'"), R.id.rv_vip_coupon_select, "field 'rvVipCouponSelect'", SelectRecycleView.class);
    target.llVipEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_vip_empty, "field 'llVipEmpty'"), R.id.ll_vip_empty, "field 'llVipEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tktv_out_edit, "field 'tktvOutEdit' and method 'onViewClicked'");
    target.tktvOutEdit = Utils.castView(view, R.id.tktv_out_edit, "field 'tktvOutEdit'", TkTextView.class);
    outEditView = view;
    view.setOnClickListener(new OutEditClickListener(target));
    // Here a ViewGroup is the click target, not a text view, so taps anywhere on it reach
    // onViewClicked; the tv_vip_pay_edit and iv_vip_pay_edit bound next are plain fields with no
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_vip_pay_edit, "field 'llVipPayEdit' and method 'onViewClicked'");
    target.llVipPayEdit = Utils.castView(view, R.id.ll_vip_pay_edit, "field 'llVipPayEdit'", ViewGroup.class);
    payEditView = view;
    view.setOnClickListener(new PayEditClickListener(target));
    // The field name payEditTv does not follow the id, and the description strings carry the field
    // name, so error messages for R.id.tv_vip_pay_edit mention payEditTv.
    target.payEditTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_pay_edit, "field 'payEditTv'"), R.id.tv_vip_pay_edit, "field 'payEditTv'", TextView.class);
    target.ivVipPayEdit = Utils.castView(Utils.findRequiredView(source, R.id.iv_vip_pay_edit, "field 'ivVipPayEdit'"), R.id.iv_vip_pay_edit, "field 'ivVipPayEdit'", ImageView.class);
    target.lrtvGoodsPrice = Utils.castView(Utils.findRequiredView(source, R.id.lrtv_goods_price, "field 'lrtvGoodsPrice'"), R.id.lrtv_goods_price, "field 'lrtvGoodsPrice'", LrTextView.class);
    target.lrtvGoodsPriceEdit = Utils.castView(Utils.findRequiredView(source, R.id.lrtv_goods_price_edit, "field 'lrtvGoodsPriceEdit'"), R.id.lrtv_goods_price_edit, "field 'lrtvGoodsPriceEdit'", LrTextView.class);
    target.lrtvAliveMoney = Utils.castView(Utils.findRequiredView(source, R.id.lrtv_alive_money, "field 'lrtvAliveMoney'"), R.id.lrtv_alive_money, "field 'lrtvAliveMoney'", LrTextView.class);
    target.lrtvAliveMoneyEdit = Utils.castView(Utils.findRequiredView(source, R.id.lrtv_alive_money_edit, "field 'lrtvAliveMoneyEdit'"), R.id.lrtv_alive_money_edit, "field 'lrtvAliveMoneyEdit'", LrTextView.class);
    target.lrtvVipCardCouponPrice = Utils.castView(Utils.findRequiredView(source, R.id.lrtv_vip_card_coupon_price, "field 'lrtvVipCardCouponPrice'"), R.id.lrtv_vip_card_coupon_price, "field 'lrtvVipCardCouponPrice'", LrTextView.class);
    target.lrtvVipCardCouponPriceEdit = Utils.castView(Utils.findRequiredView(source, R.id.lrtv_vip_card_coupon_price_edit, "field 'lrtvVipCardCouponPriceEdit'"), R.id.lrtv_vip_card_coupon_price_edit, "field 'lrtvVipCardCouponPriceEdit'", LrTextView.class);
    target.no_coupons_msg_tv = Utils.castView(Utils.findRequiredView(source, R.id.no_coupons_msg_tv, "field 'no_coupons_msg_tv'"), R.id.no_coupons_msg_tv, "field 'no_coupons_msg_tv'", TextView.class);
    target.tvEmptyDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_desc, "field 'tvEmptyDesc'"), R.id.tv_empty_desc, "field 'tvEmptyDesc'", TextView.class);
    target.rlDetail = Utils.castView(Utils.findRequiredView(source, R.id.rl_detail, "field 'rlDetail'"), R.id.rl_detail, "field 'rlDetail'", ViewGroup.class);
    // From here through tktv_super_vip, four TkTextView buttons follow the same pattern: bind the
    // field, keep the view, then attach their own listener class.
    view = Utils.findRequiredView(source, R.id.tktv_to_recharge, "field 'tktvToRecharge' and method 'onViewClicked'");
    target.tktvToRecharge = Utils.castView(view, R.id.tktv_to_recharge, "field 'tktvToRecharge'", TkTextView.class);
    toRechargeView = view;
    view.setOnClickListener(new ToRechargeClickListener(target));
    view = Utils.findRequiredView(source, R.id.tktv_vip_recharge, "field 'tktvVipRecharge' and method 'onViewClicked'");
    target.tktvVipRecharge = Utils.castView(view, R.id.tktv_vip_recharge, "field 'tktvVipRecharge'", TkTextView.class);
    vipRechargeView = view;
    view.setOnClickListener(new VipRechargeClickListener(target));
    view = Utils.findRequiredView(source, R.id.tktv_modify_vip_password, "field 'tktvModifyVipPassword' and method 'onViewClicked'");
    target.tktvModifyVipPassword = Utils.castView(view, R.id.tktv_modify_vip_password, "field 'tktvModifyVipPassword'", TkTextView.class);
    modifyPasswordView = view;
    view.setOnClickListener(new ModifyPasswordClickListener(target));
    view = Utils.findRequiredView(source, R.id.tktv_super_vip, "field 'tktvSuperVip' and method 'onViewClicked'");
    target.tktvSuperVip = Utils.castView(view, R.id.tktv_super_vip, "field 'tktvSuperVip'", TkTextView.class);
    superVipView = view;
    view.setOnClickListener(new SuperVipClickListener(target));
    target.tvErrorTips = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_tips, "field 'tvErrorTips'"), R.id.tv_error_tips, "field 'tvErrorTips'", TextView.class);
    target.tvErrorTipsEdit = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_tips_edit, "field 'tvErrorTipsEdit'"), R.id.tv_error_tips_edit, "field 'tvErrorTipsEdit'", TextView.class);
    target.pageViewList = Utils.castView(Utils.findRequiredView(source, R.id.page_view_list, "field 'pageViewList'"), R.id.page_view_list, "field 'pageViewList'", PageView.class);
    target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvDailyLimit = Utils.castView(Utils.findRequiredView(source, R.id.tv_daily_limit, "field 'tvDailyLimit'"), R.id.tv_daily_limit, "field 'tvDailyLimit'", TextView.class);
    target.tvMonthlyLimit = Utils.castView(Utils.findRequiredView(source, R.id.tv_monthly_limit, "field 'tvMonthlyLimit'"), R.id.tv_monthly_limit, "field 'tvMonthlyLimit'", TextView.class);
    // Both HoverKeyboardView fields are bound without listeners; any interaction they have is not
    // wired through this binding.
    target.hkvKeyboardSearch = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard_search, "field 'hkvKeyboardSearch'"), R.id.hkv_keyboard_search, "field 'hkvKeyboardSearch'", HoverKeyboardView.class);
    target.hkvPayList = Utils.castView(Utils.findRequiredView(source, R.id.hkv_pay_list, "field 'hkvPayList'"), R.id.hkv_pay_list, "field 'hkvPayList'", HoverKeyboardView.class);
    target.rvCouponType = Utils.castView(Utils.findRequiredView(source, R.id.rv_coupon_type, "field 'rvCouponType'"), R.id.rv_coupon_type, "field 'rvCouponType'", SingleSelectView.class);
    // The reset listener, like the read-card and keyboard ones, comes from a nested class of this
    // binding rather than from the standalone listener files, but it also holds target.
    view = Utils.findRequiredView(source, R.id.tktv_reset, "field 'tktvReset' and method 'onViewClicked'");
    target.tktvReset = Utils.castView(view, R.id.tktv_reset, "field 'tktvReset'", TkTextView.class);
    resetView = view;
    view.setOnClickListener(new VipSelectActivity_ViewBinding$ResetClickListener(target));
    // The id prefix rktv differs from the tktv ids, yet the view is still cast to TkTextView; an
    // element of another type under this id fails the cast at bind time.
    view = Utils.findRequiredView(source, R.id.rktv_recommend_plan, "field 'rktvRecommendPlan' and method 'onViewClicked'");
    target.rktvRecommendPlan = Utils.castView(view, R.id.rktv_recommend_plan, "field 'rktvRecommendPlan'", TkTextView.class);
    recommendPlanView = view;
    view.setOnClickListener(new RecommendPlanClickListener(target));
    target.llVipPayExtraInfoEdit = Utils.castView(Utils.findRequiredView(source, R.id.ll_vip_pay_extra_info_edit, "field 'llVipPayExtraInfoEdit'"), R.id.ll_vip_pay_extra_info_edit, "field 'llVipPayExtraInfoEdit'", ViewGroup.class);
    target.llEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty_page, "field 'llEmptyPage'"), R.id.ll_empty_page, "field 'llEmptyPage'", ViewGroup.class);
    target.tvEmpty = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llPayWayDetailNormal = Utils.castView(Utils.findRequiredView(source, R.id.ll_pay_way_detail_normal, "field 'llPayWayDetailNormal'"), R.id.ll_pay_way_detail_normal, "field 'llPayWayDetailNormal'", ViewGroup.class);
    // Only the edit variant of the pay-way detail row gets a listener; ll_pay_way_detail_normal
    // above is bound as a field alone.
    view = Utils.findRequiredView(source, R.id.ll_pay_way_detail_edit, "field 'llPayWayDetailEdit' and method 'onViewClicked'");
    target.llPayWayDetailEdit = Utils.castView(view, R.id.ll_pay_way_detail_edit, "field 'llPayWayDetailEdit'", ViewGroup.class);
    payWayDetailEditView = view;
    view.setOnClickListener(new PayWayDetailEditClickListener(target));
    target.tvSelectKeyTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_key_tip, "field 'tvSelectKeyTip'"), R.id.tv_select_key_tip, "field 'tvSelectKeyTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tktv_cancel_recommend_coupon, "field 'tktvCancelRecommendCoupon' and method 'onViewClicked'");
    target.tktvCancelRecommendCoupon = Utils.castView(view, R.id.tktv_cancel_recommend_coupon, "field 'tktvCancelRecommendCoupon'", TkTextView.class);
    cancelRecommendCouponView = view;
    view.setOnClickListener(new CancelRecommendCouponClickListener(target));
    // tktvCustomCard is a plain field; clicks for the custom card go through the ll_custom_card
    // container bound next, so it stays the click target even if the label is changed.
    target.tktvCustomCard = Utils.castView(Utils.findRequiredView(source, R.id.tktv_custom_card, "field 'tktvCustomCard'"), R.id.tktv_custom_card, "field 'tktvCustomCard'", TkTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_custom_card, "field 'llCustomCard' and method 'onViewClicked'");
    target.llCustomCard = Utils.castView(view, R.id.ll_custom_card, "field 'llCustomCard'", ViewGroup.class);
    customCardView = view;
    view.setOnClickListener(new CustomCardClickListener(target));
    target.ivCustomCard = Utils.castView(Utils.findRequiredView(source, R.id.iv_custom_card, "field 'ivCustomCard'"), R.id.iv_custom_card, "field 'ivCustomCard'", ImageView.class);
    // The description names only the handler because the activity has no field for iv_cancel_edit;
    // this view is reachable only through cancelEditView. Being the last lookup, a missing
    // iv_cancel_edit fails only after every other field has been set.
    view = Utils.findRequiredView(source, R.id.iv_cancel_edit, "method 'onViewClicked'");
    cancelEditView = view;
    view.setOnClickListener(new CancelEditClickListener(target));
  }

  @Override
  public final void unbind() {
    // A local copy is taken because the field is cleared right after the check, and the remaining
    // steps still need the activity.
    VipSelectActivity target = this.target;
    // A second unbind finds target null and throws, since target is cleared before any other work
    // is done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so if a later step throws, a retry reports the
    // bindings as already cleared instead of running again.
    this.target = null;

    // Nulling the activity's references lets these views be collected even if the activity
    // outlives its layout; activity code that reads these fields after unbind gets null.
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

    // Detaching each listener removes the view's reference to the listener and, through it, to the
    // activity. Each stored view is dereferenced without a check, so this relies on the
    // constructor having completed.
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
    // cancelEditView is the only stored view with no matching activity field, so clearing its
    // listener here is its only cleanup.
    cancelEditView.setOnClickListener(null);
    cancelEditView = null;
  }
}
