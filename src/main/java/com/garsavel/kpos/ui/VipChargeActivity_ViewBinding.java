/*
 * Connects the member recharge screen's layout to VipChargeActivity's fields. Each id is looked up
 * in the source view, required to exist, cast to the field's declared type and stored on the
 * activity. Three views also get click listeners: the back row, the pay button and the read-card
 * button. The pay button's listener, PayClickListener, calls the activity's onViewClicked. Those
 * three views are also held here so that unbind can detach their listeners. After unbind, every
 * bound field on the activity is null, and a second unbind throws.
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
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.MultipleTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.VipInfoView;
import butterknife.internal.Utils;

public class VipChargeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  public VipChargeActivity target;

  /**
   * Each of these three fields keeps a listener-bearing view so that unbind can reach it once the
   * activity's fields are cleared.
   */
  public View llBackView;

  public View lrTvToPayView;

  public View tkTvReadCardView;

  /**
   * Binding runs in a fixed order and stops at the first missing or wrongly typed view, because
   * findRequiredView and castView throw IllegalStateException. In that case, the fields assigned
   * before the failure stay set and any later ones stay unassigned.
   */
  public VipChargeActivity_ViewBinding(final VipChargeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup passes the id twice and a description, so a failure message names both the
    // resource and the field.
    target.tvBack = Utils.castView(Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'", TextView.class);
    // The back row is bound both to a field and to a click handler, so the description mentions
    // the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The back listener is built from the target activity, like the other two click listeners
    // here.
    view.setOnClickListener(new VipChargeActivity_ViewBinding$BackClickListener(target));
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvPlan = Utils.castView(Utils.findRequiredView(source, R.id.rv_plan, "field 'rvPlan'"), R.id.rv_plan, "field 'rvPlan'", RecyclerView.class);
    target.llTitle = Utils.castView(Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.mtvFirstRecharge = Utils.castView(Utils.findRequiredView(source, R.id.mtv_first_recharge, "field 'mtvFirstRecharge'"), R.id.mtv_first_recharge, "field 'mtvFirstRecharge'", MultipleTextView.class);
    target.mtvRechargeDate = Utils.castView(Utils.findRequiredView(source, R.id.mtv_recharge_date, "field 'mtvRechargeDate'"), R.id.mtv_recharge_date, "field 'mtvRechargeDate'", MultipleTextView.class);
    target.llEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvOperation = Utils.castView(Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation'"), R.id.tv_operation, "field 'tvOperation'", TextView.class);
    target.tvChooseInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_choose_info, "field 'tvChooseInfo'"), R.id.tv_choose_info, "field 'tvChooseInfo'", TextView.class);
    target.tvSearchInit = Utils.castView(Utils.findRequiredView(source, R.id.tv_search_init, "field 'tvSearchInit'"), R.id.tv_search_init, "field 'tvSearchInit'", TextView.class);
    // The pay view is handled like the back row: it is found once, cast, kept for unbind and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.lr_tv_to_pay, "field 'lrTvToPay' and method 'onViewClicked'");
    target.lrTvToPay = Utils.castView(view, R.id.lr_tv_to_pay, "field 'lrTvToPay'", LrTextView.class);
    lrTvToPayView = view;
    // PayClickListener passes clicks on this view to the activity's onViewClicked, which receives
    // the view and can tell its id.
    view.setOnClickListener(new PayClickListener(target));
    // These containers are cast only to ViewGroup, so the layout may use any container type for
    // them without breaking the cast.
    target.llCommonCharge = Utils.castView(Utils.findRequiredView(source, R.id.ll_common_charge, "field 'llCommonCharge'"), R.id.ll_common_charge, "field 'llCommonCharge'", ViewGroup.class);
    target.rlCustomCharge = Utils.castView(Utils.findRequiredView(source, R.id.rl_custom_charge, "field 'rlCustomCharge'"), R.id.rl_custom_charge, "field 'rlCustomCharge'", ViewGroup.class);
    // The on-screen keyboard and the two amount input boxes are bound in this sequence. A layout
    // that leaves out any of them fails binding at that point.
    target.nkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.nkv_keyboard, "field 'nkvKeyboard'"), R.id.nkv_keyboard, "field 'nkvKeyboard'", NestedKeyboardView.class);
    target.ibvChargeAmt = Utils.castView(Utils.findRequiredView(source, R.id.ibv_charge_amt, "field 'ibvChargeAmt'"), R.id.ibv_charge_amt, "field 'ibvChargeAmt'", InputBoxView.class);
    target.ibvHandselAmt = Utils.castView(Utils.findRequiredView(source, R.id.ibv_handsel_amt, "field 'ibvHandselAmt'"), R.id.ibv_handsel_amt, "field 'ibvHandselAmt'", InputBoxView.class);
    target.llGiftAmount = Utils.castView(Utils.findRequiredView(source, R.id.ll_gift_amount, "field 'llGiftAmount'"), R.id.ll_gift_amount, "field 'llGiftAmount'", ViewGroup.class);
    target.tvChargeError = Utils.castView(Utils.findRequiredView(source, R.id.tv_charge_error, "field 'tvChargeError'"), R.id.tv_charge_error, "field 'tvChargeError'", TextView.class);
    target.llNegativeCharge = Utils.castView(Utils.findRequiredView(source, R.id.ll_negative_charge, "field 'llNegativeCharge'"), R.id.ll_negative_charge, "field 'llNegativeCharge'", ViewGroup.class);
    target.tvNegativeCharge = Utils.castView(Utils.findRequiredView(source, R.id.tv_negative_charge, "field 'tvNegativeCharge'"), R.id.tv_negative_charge, "field 'tvNegativeCharge'", TextView.class);
    target.tvNegativeChargeKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_negative_charge_key, "field 'tvNegativeChargeKey'"), R.id.tv_negative_charge_key, "field 'tvNegativeChargeKey'", TextView.class);
    // The cast requires the view at this id to be a V2SwitchButton. Any other widget type makes
    // castView throw.
    target.sbNegativeCharge = Utils.castView(Utils.findRequiredView(source, R.id.sb_negative_charge, "field 'sbNegativeCharge'"), R.id.sb_negative_charge, "field 'sbNegativeCharge'", V2SwitchButton.class);
    target.ibvSearch = Utils.castView(Utils.findRequiredView(source, R.id.ibv_search, "field 'ibvSearch'"), R.id.ibv_search, "field 'ibvSearch'", InputBoxView.class);
    target.singleSelectViewCate = Utils.castView(Utils.findRequiredView(source, R.id.singleSelectView_cate, "field 'singleSelectViewCate'"), R.id.singleSelectView_cate, "field 'singleSelectViewCate'", SingleSelectView.class);
    target.pvPlan = Utils.castView(Utils.findRequiredView(source, R.id.pv_plan, "field 'pvPlan'"), R.id.pv_plan, "field 'pvPlan'", PageView.class);
    target.llErrorVip = Utils.castView(Utils.findRequiredView(source, R.id.ll_error_vip, "field 'llErrorVip'"), R.id.ll_error_vip, "field 'llErrorVip'", LinearLayout.class);
    target.tvErrorVip = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_vip, "field 'tvErrorVip'"), R.id.tv_error_vip, "field 'tvErrorVip'", TextView.class);
    target.ivErrorVip = Utils.castView(Utils.findRequiredView(source, R.id.iv_error_vip, "field 'ivErrorVip'"), R.id.iv_error_vip, "field 'ivErrorVip'", ImageView.class);
    target.llTopSearch = Utils.castView(Utils.findRequiredView(source, R.id.ll_top_search, "field 'llTopSearch'"), R.id.ll_top_search, "field 'llTopSearch'", ViewGroup.class);
    target.vipInfoView = Utils.castView(Utils.findRequiredView(source, R.id.vip_info_view, "field 'vipInfoView'"), R.id.vip_info_view, "field 'vipInfoView'", VipInfoView.class);
    // The read-card view is the third click target and follows the same find, cast, keep and
    // attach steps as the other two.
    view = Utils.findRequiredView(source, R.id.tk_tv_read_card, "field 'tkTvReadCard' and method 'onViewClicked'");
    target.tkTvReadCard = Utils.castView(view, R.id.tk_tv_read_card, "field 'tkTvReadCard'", TkTextView.class);
    tkTvReadCardView = view;
    view.setOnClickListener(new VipChargeActivity_ViewBinding$ReadCardClickListener(target));
  }

  @Override
  public final void unbind() {
    // A local copy is taken so the field can be nulled before the activity's fields are cleared. A
    // repeated call then fails at the check below.
    VipChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor assigns on the activity is set to null here, so none of
    // them is still usable after unbind.
    target.tvBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.rvPlan = null;
    target.llTitle = null;
    target.mtvFirstRecharge = null;
    target.mtvRechargeDate = null;
    target.llEmpty = null;
    target.tvEmpty = null;
    target.tvOperation = null;
    target.tvChooseInfo = null;
    target.tvSearchInit = null;
    target.lrTvToPay = null;
    target.llCommonCharge = null;
    target.rlCustomCharge = null;
    target.nkvKeyboard = null;
    target.ibvChargeAmt = null;
    target.ibvHandselAmt = null;
    target.llGiftAmount = null;
    target.tvChargeError = null;
    target.llNegativeCharge = null;
    target.tvNegativeCharge = null;
    target.tvNegativeChargeKey = null;
    target.sbNegativeCharge = null;
    target.ibvSearch = null;
    target.singleSelectViewCate = null;
    target.pvPlan = null;
    target.llErrorVip = null;
    target.tvErrorVip = null;
    target.ivErrorVip = null;
    target.llTopSearch = null;
    target.vipInfoView = null;
    target.tkTvReadCard = null;

    // Listeners are removed through the views kept by this class, because the activity's matching
    // fields are already null at this point.
    llBackView.setOnClickListener(null);
    llBackView = null;
    lrTvToPayView.setOnClickListener(null);
    lrTvToPayView = null;
    tkTvReadCardView.setOnClickListener(null);
    tkTvReadCardView = null;

  }
}
