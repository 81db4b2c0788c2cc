/*
 * Finds the views of an inflated layout, casts each to its declared type and stores it in
 * PosMachineFragment's fields, and attaches a forwarding click listener to twenty of them. The
 * constructor does all lookups in one pass under the given root, so a missing id or wrong type
 * stops binding partway with an exception. Views that get a listener are also kept in this
 * object's own fields, because unbind nulls the fragment's fields first and then needs these
 * copies to detach the listeners. Each listener sends its click to the same target.onViewClicked,
 * so the fragment tells clicks apart by the view passed in. A second unbind call throws
 * IllegalStateException.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.SwitchButton;

import butterknife.internal.Utils;

/**
 * Holds the fragment between construction and unbind, plus the twenty clickable views;
 * llClickWarehouse has no field on the fragment at all, so the copy kept here is its only handle.
 */
public class PosMachineFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and doubles as the already-unbound marker checked there.
   */
  public PosMachineFragment target;

  /**
   * Kept only so unbind can remove this view's listener after the fragment's own field is already
   * null; the same holds for each View field below.
   */
  public View tvModifyPosCodeView;

  public View tvPosMachhineView;

  public View ivMergeRowsTipView;

  public View ivActiveQueryView;

  public View iv2ManualConfirmView;

  public View ivOperateModeTipView;

  public View tvQuickMenuView;

  public View ivPresetTipView;

  public View presetSettingTvView;

  public View tvXddView;

  public View ivXddTipView;

  public View tvSettingSecondDisplayView;

  public View tvTtsSpeechTestView;

  public View ivUnitTransformShowView;

  public View ivDisplaysSalespersonNameView;

  public View ivCartInfoShowView;

  public View ivVipConsumeVoiceView;

  public View ivSwitchOrderView;

  public View ivQuickOperationForSettlementView;

  /**
   * Sole reference to R.id.ll_click_warehouse, which is bound for its click only and never stored
   * on the fragment.
   */
  public View llClickWarehouseView;

  /**
   * Source is the root searched for every id; Utils.findRequiredView throws IllegalStateException
   * naming the description string when an id is absent, and Utils.castView throws when the found
   * view is not of the requested class.
   */
  public PosMachineFragment_ViewBinding(final PosMachineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so the one instance found is cast onto the fragment, stored
    // here, and given its listener, in that order.
    View view;
    // Plain fields are found and cast in a single expression; nothing is kept in this object for
    // them, since they carry no listener to remove later.
    target.tvPosCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_pos_code, "field 'tvPosCode'"), R.id.tv_pos_code, "field 'tvPosCode'", TextView.class);
    // The description names both the field and onViewClicked, so a lookup failure message shows
    // that the view is needed for both.
    view = Utils.findRequiredView(source, R.id.tv_modify_pos_code, "field 'tvModifyPosCode' and method 'onViewClicked'");
    target.tvModifyPosCode = Utils.castView(view, R.id.tv_modify_pos_code, "field 'tvModifyPosCode'", TextView.class);
    tvModifyPosCodeView = view;
    // Each clickable view gets its own listener instance holding the target; all of them call the
    // same fragment method.
    view.setOnClickListener(new TvModifyPosCodeClickListener(target));
    // The element at cl_pos_machine must be a ConstraintLayout or a subclass, otherwise castView
    // throws and the remaining views stay unbound.
    target.clPosMachine = Utils.castView(Utils.findRequiredView(source, R.id.cl_pos_machine, "field 'clPosMachine'"), R.id.cl_pos_machine, "field 'clPosMachine'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pos_machhine, "field 'tvPosMachhine' and method 'onViewClicked'");
    target.tvPosMachhine = Utils.castView(view, R.id.tv_pos_machhine, "field 'tvPosMachhine'", TextView.class);
    tvPosMachhineView = view;
    view.setOnClickListener(new TvPosMachhineClickListener(target));
    // SwitchButton and the other custom view classes are matched exactly as declared here, so
    // changing the layout element type needs a matching change to the class passed in.
    target.switchButtonNet = Utils.castView(Utils.findRequiredView(source, R.id.switchButton_net, "field 'switchButtonNet'"), R.id.switchButton_net, "field 'switchButtonNet'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.iv_merge_rows_tip, "field 'ivMergeRowsTip' and method 'onViewClicked'");
    target.ivMergeRowsTip = Utils.castView(view, R.id.iv_merge_rows_tip, "field 'ivMergeRowsTip'", ImageView.class);
    ivMergeRowsTipView = view;
    view.setOnClickListener(new IvMergeRowsTipClickListener(target));
    target.sBMergeRows = Utils.castView(Utils.findRequiredView(source, R.id.switchButton_merge_rows, "field 'sBMergeRows'"), R.id.switchButton_merge_rows, "field 'sBMergeRows'", SwitchButton.class);
    target.switchButtonFreshCode = Utils.castView(Utils.findRequiredView(source, R.id.switchButton_fresh_code, "field 'switchButtonFreshCode'"), R.id.switchButton_fresh_code, "field 'switchButtonFreshCode'", SwitchButton.class);
    target.switchButtonTakeout = Utils.castView(Utils.findRequiredView(source, R.id.switchButton_takeout, "field 'switchButtonTakeout'"), R.id.switchButton_takeout, "field 'switchButtonTakeout'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.iv_active_query, "field 'ivActiveQuery' and method 'onViewClicked'");
    target.ivActiveQuery = Utils.castView(view, R.id.iv_active_query, "field 'ivActiveQuery'", ImageView.class);
    ivActiveQueryView = view;
    view.setOnClickListener(new IvActiveQueryClickListener(target));
    target.sbActiveQuery = Utils.castView(Utils.findRequiredView(source, R.id.sb_active_query, "field 'sbActiveQuery'"), R.id.sb_active_query, "field 'sbActiveQuery'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.iv_2_manual_confirm, "field 'iv2ManualConfirm' and method 'onViewClicked'");
    target.iv2ManualConfirm = Utils.castView(view, R.id.iv_2_manual_confirm, "field 'iv2ManualConfirm'", ImageView.class);
    iv2ManualConfirmView = view;
    view.setOnClickListener(new Iv2ManualConfirmClickListener(target));
    target.sb2ManualConfirm = Utils.castView(Utils.findRequiredView(source, R.id.sb_2_manual_confirm, "field 'sb2ManualConfirm'"), R.id.sb_2_manual_confirm, "field 'sb2ManualConfirm'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.iv_operate_mode_tip, "field 'ivOperateModeTip' and method 'onViewClicked'");
    target.ivOperateModeTip = Utils.castView(view, R.id.iv_operate_mode_tip, "field 'ivOperateModeTip'", ImageView.class);
    ivOperateModeTipView = view;
    view.setOnClickListener(new IvOperateModeTipClickListener(target));
    // Drop-down views are cast to DropDownSelectView; ddsLang below uses the same class.
    target.ddsOperateType = Utils.castView(Utils.findRequiredView(source, R.id.dds_operate_type, "field 'ddsOperateType'"), R.id.dds_operate_type, "field 'ddsOperateType'", DropDownSelectView.class);
    view = Utils.findRequiredView(source, R.id.tv_quick_menu, "field 'tvQuickMenu' and method 'onViewClicked'");
    target.tvQuickMenu = Utils.castView(view, R.id.tv_quick_menu, "field 'tvQuickMenu'", TextView.class);
    tvQuickMenuView = view;
    view.setOnClickListener(new TvQuickMenuClickListener(target));
    target.llTakeout = Utils.castView(Utils.findRequiredView(source, R.id.ll_takeout, "field 'llTakeout'"), R.id.ll_takeout, "field 'llTakeout'", LinearLayout.class);
    target.llProxy = Utils.castView(Utils.findRequiredView(source, R.id.ll_proxy, "field 'llProxy'"), R.id.ll_proxy, "field 'llProxy'", LinearLayout.class);
    // The field name and the id prefix differ; only the cast matters, so the element at
    // fl_key_board must be a LinearLayout or a subclass.
    target.llKeyBoard = Utils.castView(Utils.findRequiredView(source, R.id.fl_key_board, "field 'llKeyBoard'"), R.id.fl_key_board, "field 'llKeyBoard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_preset_tip, "field 'ivPresetTip' and method 'onViewClicked'");
    target.ivPresetTip = Utils.castView(view, R.id.iv_preset_tip, "field 'ivPresetTip'", ImageView.class);
    ivPresetTipView = view;
    view.setOnClickListener(new IvPresetTipClickListener(target));
    // Preset tip and preset setting text are bound one after the other, each with its own
    // listener, before the preset switch and its container.
    view = Utils.findRequiredView(source, R.id.preset_setting_tv, "field 'presetSettingTv' and method 'onViewClicked'");
    target.presetSettingTv = Utils.castView(view, R.id.preset_setting_tv, "field 'presetSettingTv'", TextView.class);
    presetSettingTvView = view;
    view.setOnClickListener(new PresetSettingTvClickListener(target));
    target.presetSettingSb = Utils.castView(Utils.findRequiredView(source, R.id.preset_setting_sb, "field 'presetSettingSb'"), R.id.preset_setting_sb, "field 'presetSettingSb'", SwitchButton.class);
    target.llPresetSetting = Utils.castView(Utils.findRequiredView(source, R.id.ll_preset_setting, "field 'llPresetSetting'"), R.id.ll_preset_setting, "field 'llPresetSetting'", LinearLayout.class);
    target.llXdd = Utils.castView(Utils.findRequiredView(source, R.id.ll_xdd, "field 'llXdd'"), R.id.ll_xdd, "field 'llXdd'", LinearLayout.class);
    target.sbXdd = Utils.castView(Utils.findRequiredView(source, R.id.sb_xdd, "field 'sbXdd'"), R.id.sb_xdd, "field 'sbXdd'", SwitchButton.class);
    // tvXdd and ivXddTip both forward to onViewClicked, so the fragment receives the same call for
    // either and has to branch on the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_xdd, "field 'tvXdd' and method 'onViewClicked'");
    target.tvXdd = Utils.castView(view, R.id.tv_xdd, "field 'tvXdd'", TextView.class);
    tvXddView = view;
    view.setOnClickListener(new TvXddClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_xdd_tip, "field 'ivXddTip' and method 'onViewClicked'");
    target.ivXddTip = Utils.castView(view, R.id.iv_xdd_tip, "field 'ivXddTip'", ImageView.class);
    ivXddTipView = view;
    view.setOnClickListener(new IvXddTipClickListener(target));
    target.llSecondDisplay = Utils.castView(Utils.findRequiredView(source, R.id.ll_second_display, "field 'llSecondDisplay'"), R.id.ll_second_display, "field 'llSecondDisplay'", LinearLayout.class);
    target.sbSecondDisplay = Utils.castView(Utils.findRequiredView(source, R.id.sb_second_display, "field 'sbSecondDisplay'"), R.id.sb_second_display, "field 'sbSecondDisplay'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_setting_second_display, "field 'tvSettingSecondDisplay' and method 'onViewClicked'");
    target.tvSettingSecondDisplay = Utils.castView(view, R.id.tv_setting_second_display, "field 'tvSettingSecondDisplay'", TextView.class);
    tvSettingSecondDisplayView = view;
    view.setOnClickListener(new TvSettingSecondDisplayClickListener(target));
    target.llTtsSpeech = Utils.castView(Utils.findRequiredView(source, R.id.ll_tts_speech, "field 'llTtsSpeech'"), R.id.ll_tts_speech, "field 'llTtsSpeech'", LinearLayout.class);
    target.sbTtsSpeech = Utils.castView(Utils.findRequiredView(source, R.id.sb_tts_speech, "field 'sbTtsSpeech'"), R.id.sb_tts_speech, "field 'sbTtsSpeech'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_tts_speech_test, "field 'tvTtsSpeechTest' and method 'onViewClicked'");
    target.tvTtsSpeechTest = Utils.castView(view, R.id.tv_tts_speech_test, "field 'tvTtsSpeechTest'", TextView.class);
    tvTtsSpeechTestView = view;
    view.setOnClickListener(new TvTtsSpeechTestClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_unit_transform_show, "field 'ivUnitTransformShow' and method 'onViewClicked'");
    target.ivUnitTransformShow = Utils.castView(view, R.id.iv_unit_transform_show, "field 'ivUnitTransformShow'", ImageView.class);
    ivUnitTransformShowView = view;
    view.setOnClickListener(new IvUnitTransformShowClickListener(target));
    target.sbUnitTransformShow = Utils.castView(Utils.findRequiredView(source, R.id.sb_unit_transform_show, "field 'sbUnitTransformShow'"), R.id.sb_unit_transform_show, "field 'sbUnitTransformShow'", SwitchButton.class);
    target.ddsLang = Utils.castView(Utils.findRequiredView(source, R.id.dds_lang, "field 'ddsLang'"), R.id.dds_lang, "field 'ddsLang'", DropDownSelectView.class);
    target.llShopCartTextSize = Utils.castView(Utils.findRequiredView(source, R.id.ll_shop_cart_text_size, "field 'llShopCartTextSize'"), R.id.ll_shop_cart_text_size, "field 'llShopCartTextSize'", LinearLayout.class);
    // Bound as SingleSelectView, alongside the container and text view for the shop cart text
    // size.
    target.ssvShopCartSize = Utils.castView(Utils.findRequiredView(source, R.id.ssv_shop_cart_size, "field 'ssvShopCartSize'"), R.id.ssv_shop_cart_size, "field 'ssvShopCartSize'", SingleSelectView.class);
    target.tvShopCartTextSize = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_cart_text_size, "field 'tvShopCartTextSize'"), R.id.tv_shop_cart_text_size, "field 'tvShopCartTextSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_displays_salesperson_name, "field 'ivDisplaysSalespersonName' and method 'onViewClicked'");
    target.ivDisplaysSalespersonName = Utils.castView(view, R.id.iv_displays_salesperson_name, "field 'ivDisplaysSalespersonName'", ImageView.class);
    ivDisplaysSalespersonNameView = view;
    view.setOnClickListener(new IvDisplaysSalespersonNameClickListener(target));
    target.llDisplaysSalespersonName = Utils.castView(Utils.findRequiredView(source, R.id.ll_displays_salesperson_name, "field 'llDisplaysSalespersonName'"), R.id.ll_displays_salesperson_name, "field 'llDisplaysSalespersonName'", LinearLayout.class);
    target.sbDisplaysSalespersonName = Utils.castView(Utils.findRequiredView(source, R.id.sb_displays_salesperson_name, "field 'sbDisplaysSalespersonName'"), R.id.sb_displays_salesperson_name, "field 'sbDisplaysSalespersonName'", SwitchButton.class);
    target.llCashPercentiles = Utils.castView(Utils.findRequiredView(source, R.id.ll_cash_percentiles, "field 'llCashPercentiles'"), R.id.ll_cash_percentiles, "field 'llCashPercentiles'", LinearLayout.class);
    target.sbCashPercentiles = Utils.castView(Utils.findRequiredView(source, R.id.sb_cash_percentiles, "field 'sbCashPercentiles'"), R.id.sb_cash_percentiles, "field 'sbCashPercentiles'", SwitchButton.class);
    // Cast only to ViewGroup, so any container element type at ll_self passes; the same looser
    // cast is used for the cart info, switch order and quick settlement containers.
    target.llSelf = Utils.castView(Utils.findRequiredView(source, R.id.ll_self, "field 'llSelf'"), R.id.ll_self, "field 'llSelf'", ViewGroup.class);
    target.sbSelf = Utils.castView(Utils.findRequiredView(source, R.id.sb_self, "field 'sbSelf'"), R.id.sb_self, "field 'sbSelf'", SwitchButton.class);
    target.llCartInfoShow = Utils.castView(Utils.findRequiredView(source, R.id.ll_cart_info_show, "field 'llCartInfoShow'"), R.id.ll_cart_info_show, "field 'llCartInfoShow'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_cart_info_show, "field 'ivCartInfoShow' and method 'onViewClicked'");
    target.ivCartInfoShow = Utils.castView(view, R.id.iv_cart_info_show, "field 'ivCartInfoShow'", ImageView.class);
    ivCartInfoShowView = view;
    view.setOnClickListener(new IvCartInfoShowClickListener(target));
    target.sbCartInfoShow = Utils.castView(Utils.findRequiredView(source, R.id.sb_cart_info_show, "field 'sbCartInfoShow'"), R.id.sb_cart_info_show, "field 'sbCartInfoShow'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.iv_vip_consume_voice, "field 'ivVipConsumeVoice' and method 'onViewClicked'");
    target.ivVipConsumeVoice = Utils.castView(view, R.id.iv_vip_consume_voice, "field 'ivVipConsumeVoice'", ImageView.class);
    ivVipConsumeVoiceView = view;
    view.setOnClickListener(new IvVipConsumeVoiceClickListener(target));
    target.sbVipConsumeVoice = Utils.castView(Utils.findRequiredView(source, R.id.sb_vip_consume_voice, "field 'sbVipConsumeVoice'"), R.id.sb_vip_consume_voice, "field 'sbVipConsumeVoice'", SwitchButton.class);
    target.llSwitchOrder = Utils.castView(Utils.findRequiredView(source, R.id.ll_switch_order, "field 'llSwitchOrder'"), R.id.ll_switch_order, "field 'llSwitchOrder'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_order, "field 'ivSwitchOrder' and method 'onViewClicked'");
    target.ivSwitchOrder = Utils.castView(view, R.id.iv_switch_order, "field 'ivSwitchOrder'", ImageView.class);
    ivSwitchOrderView = view;
    view.setOnClickListener(new IvSwitchOrderClickListener(target));
    target.sbSwitchOrder = Utils.castView(Utils.findRequiredView(source, R.id.sb_switch_order, "field 'sbSwitchOrder'"), R.id.sb_switch_order, "field 'sbSwitchOrder'", SwitchButton.class);
    target.llQuickOperationForSettlement = Utils.castView(Utils.findRequiredView(source, R.id.ll_quick_operation_for_settlement, "field 'llQuickOperationForSettlement'"), R.id.ll_quick_operation_for_settlement, "field 'llQuickOperationForSettlement'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_quick_operation_for_settlement, "field 'ivQuickOperationForSettlement' and method 'onViewClicked'");
    target.ivQuickOperationForSettlement = Utils.castView(view, R.id.iv_quick_operation_for_settlement, "field 'ivQuickOperationForSettlement'", ImageView.class);
    ivQuickOperationForSettlementView = view;
    view.setOnClickListener(new IvQuickOperationForSettlementClickListener(target));
    target.sbQuickOperationForSettlement = Utils.castView(Utils.findRequiredView(source, R.id.sb_quick_operation_for_settlement, "field 'sbQuickOperationForSettlement'"), R.id.sb_quick_operation_for_settlement, "field 'sbQuickOperationForSettlement'", SwitchButton.class);
    target.sbPrintPendingOrder = Utils.castView(Utils.findRequiredView(source, R.id.sb_print_pending_order, "field 'sbPrintPendingOrder'"), R.id.sb_print_pending_order, "field 'sbPrintPendingOrder'", SwitchButton.class);
    target.tvDelivery = Utils.castView(Utils.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery'"), R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvClickWarehouse = Utils.castView(Utils.findRequiredView(source, R.id.tv_click_warehouse, "field 'tvClickWarehouse'"), R.id.tv_click_warehouse, "field 'tvClickWarehouse'", TextView.class);
    // The description names only the method, so this view is never cast or stored on the fragment;
    // it is only kept here and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_click_warehouse, "method 'onViewClicked'");
    llClickWarehouseView = view;
    view.setOnClickListener(new LlClickWarehouseClickListener(target));
  }

  /**
   * Must run at most once per binding; the fragment is expected to stop using its view fields
   * afterwards, as every one of them is set to null here.
   */
  @Override
  public final void unbind() {
    // Read into a local first because the field is cleared on the next lines while the local is
    // still needed for nulling the fragment's fields.
    PosMachineFragment target = this.target;
    // A second call finds target already null and fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeated call still hits
    // the check above.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the views, letting the old
    // hierarchy be collected even though the fragment object lives on.
    target.tvPosCode = null;
    target.tvModifyPosCode = null;
    target.clPosMachine = null;
    target.tvPosMachhine = null;
    target.switchButtonNet = null;
    target.ivMergeRowsTip = null;
    target.sBMergeRows = null;
    target.switchButtonFreshCode = null;
    target.switchButtonTakeout = null;
    target.ivActiveQuery = null;
    target.sbActiveQuery = null;
    target.iv2ManualConfirm = null;
    target.sb2ManualConfirm = null;
    target.ivOperateModeTip = null;
    target.ddsOperateType = null;
    target.tvQuickMenu = null;
    target.llTakeout = null;
    target.llProxy = null;
    target.llKeyBoard = null;
    target.ivPresetTip = null;
    target.presetSettingTv = null;
    target.presetSettingSb = null;
    target.llPresetSetting = null;
    target.llXdd = null;
    target.sbXdd = null;
    target.tvXdd = null;
    target.ivXddTip = null;
    target.llSecondDisplay = null;
    target.sbSecondDisplay = null;
    target.tvSettingSecondDisplay = null;
    target.llTtsSpeech = null;
    target.sbTtsSpeech = null;
    target.tvTtsSpeechTest = null;
    target.ivUnitTransformShow = null;
    target.sbUnitTransformShow = null;
    target.ddsLang = null;
    target.llShopCartTextSize = null;
    target.ssvShopCartSize = null;
    target.tvShopCartTextSize = null;
    target.ivDisplaysSalespersonName = null;
    target.llDisplaysSalespersonName = null;
    target.sbDisplaysSalespersonName = null;
    target.llCashPercentiles = null;
    target.sbCashPercentiles = null;
    target.llSelf = null;
    target.sbSelf = null;
    target.llCartInfoShow = null;
    target.ivCartInfoShow = null;
    target.sbCartInfoShow = null;
    target.ivVipConsumeVoice = null;
    target.sbVipConsumeVoice = null;
    target.llSwitchOrder = null;
    target.ivSwitchOrder = null;
    target.sbSwitchOrder = null;
    target.llQuickOperationForSettlement = null;
    target.ivQuickOperationForSettlement = null;
    target.sbQuickOperationForSettlement = null;
    target.sbPrintPendingOrder = null;
    target.tvDelivery = null;
    target.tvClickWarehouse = null;

    // Listeners are removed through this object's copies, because the fragment's matching fields
    // were nulled above; clearing the listener also drops the listener's reference back to the
    // fragment.
    tvModifyPosCodeView.setOnClickListener(null);
    tvModifyPosCodeView = null;
    tvPosMachhineView.setOnClickListener(null);
    tvPosMachhineView = null;
    ivMergeRowsTipView.setOnClickListener(null);
    ivMergeRowsTipView = null;
    ivActiveQueryView.setOnClickListener(null);
    ivActiveQueryView = null;
    iv2ManualConfirmView.setOnClickListener(null);
    iv2ManualConfirmView = null;
    ivOperateModeTipView.setOnClickListener(null);
    ivOperateModeTipView = null;
    tvQuickMenuView.setOnClickListener(null);
    tvQuickMenuView = null;
    ivPresetTipView.setOnClickListener(null);
    ivPresetTipView = null;
    presetSettingTvView.setOnClickListener(null);
    presetSettingTvView = null;
    // The two xdd views are detached separately, matching the two listener instances created for
    // them in the constructor.
    tvXddView.setOnClickListener(null);
    tvXddView = null;
    ivXddTipView.setOnClickListener(null);
    ivXddTipView = null;
    tvSettingSecondDisplayView.setOnClickListener(null);
    tvSettingSecondDisplayView = null;
    tvTtsSpeechTestView.setOnClickListener(null);
    tvTtsSpeechTestView = null;
    ivUnitTransformShowView.setOnClickListener(null);
    ivUnitTransformShowView = null;
    ivDisplaysSalespersonNameView.setOnClickListener(null);
    ivDisplaysSalespersonNameView = null;
    ivCartInfoShowView.setOnClickListener(null);
    ivCartInfoShowView = null;
    ivVipConsumeVoiceView.setOnClickListener(null);
    ivVipConsumeVoiceView = null;
    ivSwitchOrderView.setOnClickListener(null);
    ivSwitchOrderView = null;
    ivQuickOperationForSettlementView.setOnClickListener(null);
    ivQuickOperationForSettlementView = null;
    // Last view detached; it had no fragment field to null, so this is the only cleanup it gets.
    llClickWarehouseView.setOnClickListener(null);
    llClickWarehouseView = null;
  }
}
