/*
 * Wires the return-card screen's views into a VipReturnCardActivity and later clears them. The
 * constructor looks up each required view by id in the given root, casts it to its field's type
 * and stores it on the activity. Three views (search, exchange and confirm) also get click
 * listeners that route to the activity's onViewClicked. unbind reverses this: it nulls every bound
 * field, detaches the three listeners, and may run only once per binding.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.VipInfoView;

// Generated class from Butter Knife. Do not modify!
public class VipReturnCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public VipReturnCardActivity target;

  /**
   * The search, exchange and confirm views are kept here as well as on the activity, so unbind can
   * still detach their listeners after the activity's fields are cleared.
   */
  public View viewTvSearch;

  public View viewTkTvExchange;

  public View viewTkTvConfirm;

  /**
   * Butter Knife's findRequiredView throws if an id is absent from source, and castView throws if
   * the view is not of the requested class. The layout must therefore contain every id below with
   * a matching type, and the quoted text names the field in that error message.
   */
  public VipReturnCardActivity_ViewBinding(final VipReturnCardActivity target, View source) {
    this.target = target;

    View view;
    target.llReturnCardAndVip = Utils.castView(Utils.findRequiredView(source, R.id.ll_return_card_and_vip, "field 'llReturnCardAndVip'"), R.id.ll_return_card_and_vip, "field 'llReturnCardAndVip'", LinearLayout.class);
    target.tvReturnCardAndVip = Utils.castView(Utils.findRequiredView(source, R.id.tv_return_card_and_vip, "field 'tvReturnCardAndVip'"), R.id.tv_return_card_and_vip, "field 'tvReturnCardAndVip'", TextView.class);
    target.sbReturnCardAndVip = Utils.castView(Utils.findRequiredView(source, R.id.sb_return_card_and_vip, "field 'sbReturnCardAndVip'"), R.id.sb_return_card_and_vip, "field 'sbReturnCardAndVip'", V2SwitchButton.class);
    target.tvReturnCardAndVipKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_return_card_and_vip_key, "field 'tvReturnCardAndVipKey'"), R.id.tv_return_card_and_vip_key, "field 'tvReturnCardAndVipKey'", TextView.class);
    target.tvBalanceLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_balance_label, "field 'tvBalanceLabel'"), R.id.tv_balance_label, "field 'tvBalanceLabel'", TextView.class);
    target.ibvBalance = Utils.castView(Utils.findRequiredView(source, R.id.ibv_balance, "field 'ibvBalance'"), R.id.ibv_balance, "field 'ibvBalance'", InputBoxView.class);
    target.tvBalanceError = Utils.castView(Utils.findRequiredView(source, R.id.tv_balance_error, "field 'tvBalanceError'"), R.id.tv_balance_error, "field 'tvBalanceError'", TextView.class);
    target.tvLooseChangeLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_loose_change_label, "field 'tvLooseChangeLabel'"), R.id.tv_loose_change_label, "field 'tvLooseChangeLabel'", TextView.class);
    target.ibvLooseChange = Utils.castView(Utils.findRequiredView(source, R.id.ibv_loose_change, "field 'ibvLooseChange'"), R.id.ibv_loose_change, "field 'ibvLooseChange'", InputBoxView.class);
    target.tvLooseChangeError = Utils.castView(Utils.findRequiredView(source, R.id.tv_loose_change_error, "field 'tvLooseChangeError'"), R.id.tv_loose_change_error, "field 'tvLooseChangeError'", TextView.class);
    target.tvReturnMsg = Utils.castView(Utils.findRequiredView(source, R.id.tv_return_msg, "field 'tvReturnMsg'"), R.id.tv_return_msg, "field 'tvReturnMsg'", TextView.class);
    // Stored as a plain View, so no cast is done.
    target.viewReturnMsg = Utils.findRequiredView(source, R.id.view_return_msg, "field 'viewReturnMsg'");
    target.llVipInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_vip_info, "field 'llVipInfo'"), R.id.ll_vip_info, "field 'llVipInfo'", LinearLayout.class);
    target.llEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty_page, "field 'llEmptyPage'"), R.id.ll_empty_page, "field 'llEmptyPage'", ViewGroup.class);
    target.tvEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_page, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    // The local view is reused for each clickable view: it is found, cast into the activity field,
    // remembered for unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new VipReturnCardActivity_ViewBinding$SearchClickListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_exchange, "field 'tkTvExchange' and method 'onViewClicked'");
    target.tkTvExchange = Utils.castView(view, R.id.tk_tv_exchange, "field 'tkTvExchange'", TkTextView.class);
    viewTkTvExchange = view;
    view.setOnClickListener(new VipReturnCardActivity_ViewBinding$ExchangeClickListener(target));
    target.vivVipInfo = Utils.castView(Utils.findRequiredView(source, R.id.viv_vip_info, "field 'vivVipInfo'"), R.id.viv_vip_info, "field 'vivVipInfo'", VipInfoView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    viewTkTvConfirm = view;
    // Confirm clicks reach onViewClicked through the debouncing ReturnCardConfirmClickListener.
    view.setOnClickListener(new ReturnCardConfirmClickListener(target));
  }

  @Override
  public final void unbind() {
    VipReturnCardActivity target = this.target;
    // A second call finds target already null and fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llReturnCardAndVip = null;
    target.tvReturnCardAndVip = null;
    target.sbReturnCardAndVip = null;
    target.tvReturnCardAndVipKey = null;
    target.tvBalanceLabel = null;
    target.ibvBalance = null;
    target.tvBalanceError = null;
    target.tvLooseChangeLabel = null;
    target.ibvLooseChange = null;
    target.tvLooseChangeError = null;
    target.tvReturnMsg = null;
    target.viewReturnMsg = null;
    target.llVipInfo = null;
    target.llEmptyPage = null;
    target.tvEmptyPage = null;
    target.hkvKeyboard = null;
    target.tvSearch = null;
    target.tkTvExchange = null;
    target.vivVipInfo = null;
    target.tkTvConfirm = null;

    // Detaching the listeners drops the references they hold to the activity. This relies on the
    // constructor having set all three views, which it either does or throws.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTkTvExchange.setOnClickListener(null);
    viewTkTvExchange = null;
    viewTkTvConfirm.setOnClickListener(null);
    viewTkTvConfirm = null;
  }
}
