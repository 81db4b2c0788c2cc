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
import s3.c_2;

/**
 * Binds the views of VipChargeActivity by id and wires three clickable views: back, pay and
 * read-card. Every field assigned here is nulled again in unbind(). A new bound field must be
 * added in both places.
 */
public class VipChargeActivity_ViewBinding implements Unbinder {
  public VipChargeActivity target;

  /**
   * The clickable views are held here as well as on the activity. unbind() nulls the activity
   * fields first and still needs these to remove the listeners.
   */
  public View llBackView;

  public View lrTvToPayView;

  public View tkTvReadCardView;

  public VipChargeActivity_ViewBinding(final VipChargeActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view. The view is looked up once, assigned to the
    // activity field and the holder field, and then given its listener.
    View view;
    target.tvBack = c_2.a(c_2.b(R.id.tv_back, source, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'", TextView.class);
    // All three listeners call the same onViewClicked. The activity must therefore tell back, pay
    // and read-card apart by view id.
    view = c_2.b(R.id.ll_back, source, "field 'llBack' and method 'onViewClicked'");
    target.llBack = c_2.a(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new BackClickListener(target));
    target.tvTitle = c_2.a(c_2.b(R.id.tv_title, source, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvPlan = c_2.a(c_2.b(R.id.rv_plan, source, "field 'rvPlan'"), R.id.rv_plan, "field 'rvPlan'", RecyclerView.class);
    target.llTitle = c_2.a(c_2.b(R.id.ll_title, source, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.mtvFirstRecharge = c_2.a(c_2.b(R.id.mtv_first_recharge, source, "field 'mtvFirstRecharge'"), R.id.mtv_first_recharge, "field 'mtvFirstRecharge'", MultipleTextView.class);
    target.mtvRechargeDate = c_2.a(c_2.b(R.id.mtv_recharge_date, source, "field 'mtvRechargeDate'"), R.id.mtv_recharge_date, "field 'mtvRechargeDate'", MultipleTextView.class);
    target.llEmpty = c_2.a(c_2.b(R.id.ll_empty, source, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = c_2.a(c_2.b(R.id.tv_empty, source, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvOperation = c_2.a(c_2.b(R.id.tv_operation, source, "field 'tvOperation'"), R.id.tv_operation, "field 'tvOperation'", TextView.class);
    target.tvChooseInfo = c_2.a(c_2.b(R.id.tv_choose_info, source, "field 'tvChooseInfo'"), R.id.tv_choose_info, "field 'tvChooseInfo'", TextView.class);
    target.tvSearchInit = c_2.a(c_2.b(R.id.tv_search_init, source, "field 'tvSearchInit'"), R.id.tv_search_init, "field 'tvSearchInit'", TextView.class);
    view = c_2.b(R.id.lr_tv_to_pay, source, "field 'lrTvToPay' and method 'onViewClicked'");
    target.lrTvToPay = c_2.a(view, R.id.lr_tv_to_pay, "field 'lrTvToPay'", LrTextView.class);
    lrTvToPayView = view;
    view.setOnClickListener(new PayClickListener(target));
    // These containers are bound only as ViewGroup. The activity gets no more specific layout type
    // for them without a cast.
    target.llCommonCharge = c_2.a(c_2.b(R.id.ll_common_charge, source, "field 'llCommonCharge'"), R.id.ll_common_charge, "field 'llCommonCharge'", ViewGroup.class);
    target.rlCustomCharge = c_2.a(c_2.b(R.id.rl_custom_charge, source, "field 'rlCustomCharge'"), R.id.rl_custom_charge, "field 'rlCustomCharge'", ViewGroup.class);
    target.nkvKeyboard = c_2.a(c_2.b(R.id.nkv_keyboard, source, "field 'nkvKeyboard'"), R.id.nkv_keyboard, "field 'nkvKeyboard'", NestedKeyboardView.class);
    target.ibvChargeAmt = c_2.a(c_2.b(R.id.ibv_charge_amt, source, "field 'ibvChargeAmt'"), R.id.ibv_charge_amt, "field 'ibvChargeAmt'", InputBoxView.class);
    target.ibvHandselAmt = c_2.a(c_2.b(R.id.ibv_handsel_amt, source, "field 'ibvHandselAmt'"), R.id.ibv_handsel_amt, "field 'ibvHandselAmt'", InputBoxView.class);
    target.llGiftAmount = c_2.a(c_2.b(R.id.ll_gift_amount, source, "field 'llGiftAmount'"), R.id.ll_gift_amount, "field 'llGiftAmount'", ViewGroup.class);
    target.tvChargeError = c_2.a(c_2.b(R.id.tv_charge_error, source, "field 'tvChargeError'"), R.id.tv_charge_error, "field 'tvChargeError'", TextView.class);
    target.llNegativeCharge = c_2.a(c_2.b(R.id.ll_negative_charge, source, "field 'llNegativeCharge'"), R.id.ll_negative_charge, "field 'llNegativeCharge'", ViewGroup.class);
    target.tvNegativeCharge = c_2.a(c_2.b(R.id.tv_negative_charge, source, "field 'tvNegativeCharge'"), R.id.tv_negative_charge, "field 'tvNegativeCharge'", TextView.class);
    target.tvNegativeChargeKey = c_2.a(c_2.b(R.id.tv_negative_charge_key, source, "field 'tvNegativeChargeKey'"), R.id.tv_negative_charge_key, "field 'tvNegativeChargeKey'", TextView.class);
    target.sbNegativeCharge = c_2.a(c_2.b(R.id.sb_negative_charge, source, "field 'sbNegativeCharge'"), R.id.sb_negative_charge, "field 'sbNegativeCharge'", V2SwitchButton.class);
    target.ibvSearch = c_2.a(c_2.b(R.id.ibv_search, source, "field 'ibvSearch'"), R.id.ibv_search, "field 'ibvSearch'", InputBoxView.class);
    target.singleSelectViewCate = c_2.a(c_2.b(R.id.singleSelectView_cate, source, "field 'singleSelectViewCate'"), R.id.singleSelectView_cate, "field 'singleSelectViewCate'", SingleSelectView.class);
    target.pvPlan = c_2.a(c_2.b(R.id.pv_plan, source, "field 'pvPlan'"), R.id.pv_plan, "field 'pvPlan'", PageView.class);
    target.llErrorVip = c_2.a(c_2.b(R.id.ll_error_vip, source, "field 'llErrorVip'"), R.id.ll_error_vip, "field 'llErrorVip'", LinearLayout.class);
    target.tvErrorVip = c_2.a(c_2.b(R.id.tv_error_vip, source, "field 'tvErrorVip'"), R.id.tv_error_vip, "field 'tvErrorVip'", TextView.class);
    target.ivErrorVip = c_2.a(c_2.b(R.id.iv_error_vip, source, "field 'ivErrorVip'"), R.id.iv_error_vip, "field 'ivErrorVip'", ImageView.class);
    target.llTopSearch = c_2.a(c_2.b(R.id.ll_top_search, source, "field 'llTopSearch'"), R.id.ll_top_search, "field 'llTopSearch'", ViewGroup.class);
    target.vipInfoView = c_2.a(c_2.b(R.id.vip_info_view, source, "field 'vipInfoView'"), R.id.vip_info_view, "field 'vipInfoView'", VipInfoView.class);
    view = c_2.b(R.id.tk_tv_read_card, source, "field 'tkTvReadCard' and method 'onViewClicked'");
    target.tkTvReadCard = c_2.a(view, R.id.tk_tv_read_card, "field 'tkTvReadCard'", TkTextView.class);
    tkTvReadCardView = view;
    view.setOnClickListener(new ReadCardClickListener(target));
  }

  @Override
  public final void unbind() {
    // A second call to unbind() throws IllegalStateException, because target was already nulled by
    // the first call.
    VipChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the assignments in the constructor. A field left out here keeps its
    // view reachable from the activity.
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

    // Each listener holds the activity. Clearing them means the views no longer reference it, and
    // nulling the holders releases the views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    lrTvToPayView.setOnClickListener(null);
    lrTvToPayView = null;
    tkTvReadCardView.setOnClickListener(null);
    tkTvReadCardView = null;

  }
}
