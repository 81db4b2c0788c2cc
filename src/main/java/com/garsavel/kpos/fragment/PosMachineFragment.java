/*
 * Shows the POS-terminal settings screen: it loads the server's settings, fills the switches and
 * dropdowns from them, and saves the edited form back. initData asks the presenter for the
 * settings with tag "100", and onPosSettingSaved fills every control from showData. It then stores
 * a JSON snapshot in originalData. Pressing the save label copies the form into showData,
 * serializes it to exitData and submits it with tag "200". A successful save makes that JSON the
 * new baseline, writes local preferences and AppConfig globals in saveSettings, and reloads.
 * isReady compares showData with originalData to report unsaved edits, and the event handlers
 * patch originalData when another screen has already saved part of the settings.
 */
package com.garsavel.kpos.fragment;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import app.base.AppContextHolder;
import app.base.BaseFragment;
import app.base.BasePresenter;
import app.kpos.view.SettingCallback2;
import api.AppConfig;
import callback.NotifyCallback;
import app.ui.window.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import app.ai.PosMachineSwitchListener;
import cardui.BaseNfcActivity;
import auth.StrongNotifyHelper;
import app.ui.popup.NotifyTipPopup;
import span.ColorSpan;
import span.SpanTextHelper;
import app.util.NumberUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PresetSettingBean;
import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.bean.RegisterPosInfoBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.SettingDualScreenBean;
import com.garsavel.kpos.bean.SettingLanguageBean;
import com.garsavel.kpos.bean.SettingPosBean;
import com.garsavel.kpos.bean.SettingThemeBean;
import com.garsavel.kpos.bean.ShopCartParams;
import com.garsavel.kpos.bean.StoreHousesBean;
import com.garsavel.kpos.contract.PosMachineContract$Model;
import com.garsavel.kpos.model.PosMachineModel;
import com.garsavel.kpos.presenter.PosMachinePresenter;
import com.garsavel.kpos.ui.AuthorizeLoginActivity;
import com.garsavel.kpos.ui.ModifyPosCodeActivity;
import com.garsavel.kpos.ui.PresetSettingActivity;
import com.garsavel.kpos.ui.QuickMenuActivity;
import com.garsavel.kpos.ui.SecondDisplaySettingActivity;
import com.garsavel.kpos.ui.SetXddInfoActivity;
import com.garsavel.kpos.ui.StoreHousesActivity;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.SoundPlayer;
import com.garsavel.kpos.utils.StateCallback;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.SwitchButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

/**
 * Settings page bound to PosMachinePresenter and PosMachineModel. Views are injected by
 * ButterKnife from fragment_pos_machine. Server results arrive through onPosSettingSaved and
 * onRegisterResult. EventBus delivery is on, so onMessageEvent gets messages from the sub-screens
 * this page opens.
 */
public class PosMachineFragment extends BaseFragment<PosMachinePresenter, PosMachineModel> implements SettingCallback2, StateCallback {
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.iv_operate_mode_tip)
    ImageView ivOperateModeTip;
    @BindView(R.id.ss_operate_type)
    DropDownSelectView ddsOperateType;
    @BindView(R.id.iv_active_query)
    ImageView ivActiveQuery;
    @BindView(R.id.sb_active_query)
    SwitchButton sbActiveQuery;
    @BindView(R.id.tv_xdd)
    TextView tvXdd;
    @BindView(R.id.iv_xdd_tip)
    ImageView ivXddTip;
    @BindView(R.id.sb_xdd)
    SwitchButton sbXdd;
    @BindView(R.id.ll_xdd)
    LinearLayout llXdd;
    @BindView(R.id.iv_cart_info_show)
    ImageView ivCartInfoShow;
    @BindView(R.id.sb_cart_info_show)
    SwitchButton sbCartInfoShow;
    @BindView(R.id.ll_cart_info_show)
    ViewGroup llCartInfoShow;
    @BindView(R.id.iv_displays_salesperson_name)
    ImageView ivDisplaysSalespersonName;
    @BindView(R.id.ll_displays_salesperson_name)
    LinearLayout llDisplaysSalespersonName;
    @BindView(R.id.sb_takeout)
    SwitchButton switchButtonTakeout;
    @BindView(R.id.ll_takeout)
    LinearLayout llTakeout;
    @BindView(R.id.ll_self)
    ViewGroup llSelf;
    @BindView(R.id.ll_proxy)
    LinearLayout llProxy;
    @BindView(R.id.sb_tts_speech)
    SwitchButton sbTtsSpeech;
    @BindView(R.id.tv_tts_speech_test)
    TextView tvTtsSpeechTest;
    @BindView(R.id.ll_tts_speech)
    LinearLayout llTtsSpeech;
    @BindView(R.id.iv_switch_order)
    ImageView ivSwitchOrder;
    @BindView(R.id.sb_switch_order)
    SwitchButton sbSwitchOrder;
    @BindView(R.id.ll_switch_order)
    ViewGroup llSwitchOrder;
    @BindView(R.id.iv_vip_consume_voice)
    ImageView ivVipConsumeVoice;
    @BindView(R.id.sb_vip_consume_voice)
    SwitchButton sbVipConsumeVoice;
    @BindView(R.id.sb_self)
    SwitchButton sbSelf;
    @BindView(R.id.sb_2_manual_confirm)
    SwitchButton sb2ManualConfirm;
    @BindView(R.id.iv_2_manual_confirm)
    ImageView iv2ManualConfirm;
    @BindView(R.id.preset_setting_sb)
    SwitchButton presetSettingSb;
    @BindView(R.id.ll_preset_setting)
    LinearLayout llPresetSetting;
    @BindView(R.id.ll_cash_percentiles)
    LinearLayout llCashPercentiles;
    @BindView(R.id.sb_cash_percentiles)
    SwitchButton sbCashPercentiles;
    @BindView(R.id.sb_merge_rows)
    SwitchButton sBMergeRows;
    @BindView(R.id.iv_merge_rows_tip)
    ImageView ivMergeRowsTip;
    @BindView(R.id.ll_quick_operation_for_settlement)
    ViewGroup llQuickOperationForSettlement;
    @BindView(R.id.iv_quick_operation_for_settlement)
    ImageView ivQuickOperationForSettlement;
    @BindView(R.id.sb_quick_operation_for_settlement)
    SwitchButton sbQuickOperationForSettlement;
    @BindView(R.id.sb_print_pending_order)
    SwitchButton sbPrintPendingOrder;
    @BindView(R.id.sb_second_display)
    SwitchButton sbSecondDisplay;
    @BindView(R.id.tv_setting_second_display)
    TextView tvSettingSecondDisplay;
    @BindView(R.id.ll_second_display)
    LinearLayout llSecondDisplay;
    @BindView(R.id.iv_preset_tip)
    ImageView ivPresetTip;
    @BindView(R.id.preset_setting_tv)
    TextView presetSettingTv;
    @BindView(R.id.tv_pos_machhine)
    TextView tvPosMachhine;
    @BindView(R.id.cl_pos_machine)
    ConstraintLayout clPosMachine;
    @BindView(R.id.tv_pos_code)
    TextView tvPosCode;
    @BindView(R.id.tv_modify_pos_code)
    TextView tvModifyPosCode;
    @BindView(R.id.switch_button_net)
    SwitchButton switchButtonNet;
    @BindView(R.id.switch_button_fresh_code)
    SwitchButton switchButtonFreshCode;
    @BindView(R.id.sb_unit_transform_show)
    SwitchButton sbUnitTransformShow;
    @BindView(R.id.iv_unit_transform_show)
    ImageView ivUnitTransformShow;
    @BindView(R.id.tv_quick_menu)
    TextView tvQuickMenu;
    @BindView(R.id.dds_lang)
    DropDownSelectView ddsLang;
    @BindView(R.id.ll_shop_cart_text_size)
    LinearLayout llShopCartTextSize;
    @BindView(R.id.ssv_shop_cart_size)
    SingleSelectView ssvShopCartSize;
    @BindView(R.id.tv_shop_cart_text_size)
    TextView tvShopCartTextSize;
    @BindView(R.id.sb_displays_salesperson_name)
    SwitchButton sbDisplaysSalespersonName;
    @BindView(R.id.ll_key_board)
    LinearLayout llKeyBoard;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_click_warehouse)
    TextView tvClickWarehouse;
    /**
     * Popup is created on first use by showTipPopup and then reused for every info icon, so only
     * one tip is shown at a time.
     */
    public NotifyTipPopup tipDialog;
    /**
     * erpType, storeNo and serverAddress stay empty strings unless setUpListeners finds saved
     * registration info. They are read again only when the terminal has to be registered again.
     */
    public String erpType = "";
    public String storeNo = "";
    public String serverAddress = "";
    /**
     * originalData is the JSON of showData as last loaded or saved. exitData is the JSON built
     * from the current form. isReady reports a pending change when the two strings differ.
     */
    public String originalData = "", exitData = "";
    /**
     * Backing lists for the operate-mode dropdown, the language dropdown and the cart font-size
     * selector. Each load clears and refills them, so repeated loads never add duplicates.
     */
    public final ArrayList operateModeTags = new ArrayList<>();
    public final ArrayList languageList = new ArrayList<>();
    public final ArrayList cartFontSizeTags = new ArrayList<>();
    public LoginBean loginBean;
    public String shopAdminId = "";
    public RegisterPosInfoBean registerPosInfo;
    /**
     * Warehouse code and name picked by the user. They start from preferences, and a
     * store_houses_info event replaces them. They go into showData only when the save label is
     * pressed.
     */
    public String deliveryWareTag, storeHouseName;
    /**
     * Raw takeout value from the server. An empty value hides the takeout row. The value "0" with
     * the switch turned on triggers the auto-print and takeout float-view steps after a save.
     */
    public String isTakeout;
    /**
     * showData is the editable settings object that the controls read from and write back to.
     * settingData is its parent, which also carries the visibility flags and the operation-mode
     * list. Both stay null until the first load succeeds.
     */
    public SettingPosBean.DataDTO.ShowDataDTO showData;
    public SettingPosBean.DataDTO settingData;


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_pos_machine;
    }

    /**
     * Links the presenter to this fragment as its view and to the injected model. Presenter calls
     * made before this link is set have no view or model to use.
     */
    @Override
    public final void initData2() {
        BasePresenter basePresenter = presenter;
        PosMachineContract$Model posMachineModel = model;
        basePresenter.view = this;
        basePresenter.model = posMachineModel;
    }

    /**
     * Reads the saved registration info, then defers the rest of the setup with View.post. The
     * listener wiring and the first load therefore run in a later main-thread message, after the
     * bound views exist.
     */
    @SuppressLint("NewApi")
    @Override
    public final void initView() {
        registerPosInfo = (RegisterPosInfoBean) JsonUtils.fromJson(SpUtils.getStringValue("sp_register_pos_info"), RegisterPosInfoBean.class);
        sbUnitTransformShow.post(() -> {
            setUpListeners(this);
        });
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Static so it can be posted as a plain runnable. It copies the registration fields and sizes
     * the operate-mode dropdown for compact or normal layout. It shows the font-size row only in
     * the new style. It then wires every control to a listener built from the fragment and a small
     * integer index, and starts the first load. Within each listener class the indices are
     * distinct: 0 to 5 for PosMachineSwitchListener and 0 to 4 for each of the other three
     * classes.
     */
    public static void setUpListeners(PosMachineFragment fragment) {
        ACache aCache = ACache.get(fragment.getContext());
        // Without saved registration info the three fields keep their empty defaults.
        if (fragment.registerPosInfo != null) {
            fragment.erpType = fragment.registerPosInfo.erpType;
            fragment.storeNo = fragment.registerPosInfo.storeNo;
            fragment.serverAddress = fragment.registerPosInfo.serverAddress;
        }
        fragment.ddsOperateType.getLayoutParams().width = (int) fragment.getResources().getDimension(AppThemeUtils.isCompactLayout() ? R.dimen.R280 : R.dimen.R330);
        fragment.llShopCartTextSize.setVisibility(AppThemeUtils.isNewStyle() ? View.VISIBLE : View.GONE);
        fragment.switchButtonNet.setOnCheckedChangeListener(new PosMachineSwitchListener(fragment, 0));
        fragment.sBMergeRows.setOnCheckedChangeListener(new SwitchListener(fragment, 2));
        fragment.ddsOperateType.setCallBackListener(new PosSwitchListener(fragment, 3));
        fragment.switchButtonTakeout.setOnCheckedChangeListener(new SecondaryDisplayListener(fragment, 3));
        fragment.sbActiveQuery.setOnCheckedChangeListener(new SwitchListener(fragment, 3));
        fragment.sb2ManualConfirm.setOnCheckedChangeListener(new PosMachineSwitchListener(fragment, 4));
        fragment.presetSettingSb.setOnCheckedChangeListener(new PosSwitchListener(fragment, 4));
        fragment.sbSecondDisplay.setOnCheckedChangeListener(new SecondaryDisplayListener(fragment, 4));
        fragment.sbXdd.setOnCheckedChangeListener(new SwitchListener(fragment, 4));
        fragment.switchButtonFreshCode.setOnCheckedChangeListener(new PosMachineSwitchListener(fragment, 5));
        fragment.sbTtsSpeech.setOnCheckedChangeListener(new PosSwitchListener(fragment, 0));
        fragment.sbUnitTransformShow.setOnCheckedChangeListener(new SecondaryDisplayListener(fragment, 0));
        fragment.sbDisplaysSalespersonName.setOnCheckedChangeListener(new SwitchListener(fragment, 0));
        fragment.sbCashPercentiles.setOnCheckedChangeListener(new PosMachineSwitchListener(fragment, 1));
        fragment.ssvShopCartSize.setOperateListener(new PosSwitchListener(fragment, 1));
        fragment.sbSelf.setOnCheckedChangeListener(new SecondaryDisplayListener(fragment, 1));
        fragment.sbCartInfoShow.setOnCheckedChangeListener(new SwitchListener(fragment, 1));
        fragment.sbVipConsumeVoice.setOnCheckedChangeListener(new PosMachineSwitchListener(fragment, 2));
        fragment.sbSwitchOrder.setOnCheckedChangeListener(new PosSwitchListener(fragment, 2));
        fragment.sbQuickOperationForSettlement.setOnCheckedChangeListener(new SecondaryDisplayListener(fragment, 2));
        fragment.sbPrintPendingOrder.setOnCheckedChangeListener(new PosMachineSwitchListener(fragment, 3));

        // Loading comes after the listeners are attached, so the setChecked calls made while
        // filling the form reach those listeners.
        fragment.initData();
    }

    @Override
    public final void reset() {
    }

    /**
     * Releasing the page reloads it from the server. This drops unsaved edits, because the load
     * resets showData and the baseline.
     */
    @Override
    public final void release() {
        initData();
    }

    /**
     * Restores the saved warehouse label, requests the settings with tag "100" and an empty body,
     * and rereads the cached login object. Both saveSettings and the save-success event call it,
     * so every successful save ends with a fresh load.
     */
    public final void initData() {
        deliveryWareTag = SpUtils.getString("delivery_ware_tag");
        storeHouseName = SpUtils.getString("store_house_name");
        // Joined with a space, so a tag "A1" and name "Main" give "A1 Main".
        String warehouseLabel = deliveryWareTag + " " + storeHouseName;
        // The label set here is overwritten when the load succeeds.
        if (!TextUtils.isEmpty(warehouseLabel)) {
            tvClickWarehouse.setText(warehouseLabel);
        }
        presenter.loadPosSetting(AppConfig.token, "100", "");
        // Cached login object that the save label later changes (pos_id) and that saveSettings
        // writes back to the cache.
        loginBean = (LoginBean) ACache.get(AppContextHolder.instance).getAsObject("LoginBean", LoginBean.class);
    }

    /**
     * Handles the result for request code 10087 by checking the overlay permission, which
     * Settings.canDrawOverlays reports from API 23 on. Without the permission the dual-screen
     * switch is forced off and showData records "0". With it, the switch is forced on and "1" is
     * recorded. If the switch already matches, it is only redrawn.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 10087) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(getContext())) {
                    if (sbSecondDisplay.isChecked())
                        sbSecondDisplay.toggle(false, true);
                    else
                        sbSecondDisplay.postInvalidate();
                    // showData is dereferenced here, so this path needs a finished load.
                    showData.setIs_dual_screen("0");
                } else {
                    if (true == sbSecondDisplay.isChecked())
                        sbSecondDisplay.postInvalidate();
                    else sbSecondDisplay.toggle(false, true);
                    showData.setIs_dual_screen("1");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean eventBusMessageBean) {
        switch (eventBusMessageBean.getType()) {
            case "refresh_xdd_setting":
                showStateTip(1, AppUtils.getStringRes(R.string.tip_money_setting_saved_suc));
                SettingPosBean.DataDTO.ShowDataDTO dataDTO = (SettingPosBean.DataDTO.ShowDataDTO) JsonUtils.fromJson(originalData, SettingPosBean.DataDTO.ShowDataDTO.class);
                // Only the baseline is changed here, not showData.
                dataDTO.setIs_xdd_pay_open("1");
                originalData = JsonUtils.toJson(dataDTO);
                break;
            case "pos_code_modify_suc":
                showStateTip(1, AppUtils.getStringRes(R.string.tip_save_suc));
                break;

            case "quick_menu_save_success":
                showStateTip(1, AppUtils.getStringRes(R.string.tip_save_suc));
                SettingPosBean.DataDTO.ShowDataDTO dataDTO1 = (SettingPosBean.DataDTO.ShowDataDTO) JsonUtils.fromJson(originalData, SettingPosBean.DataDTO.ShowDataDTO.class);
                // The baseline takes the dropdown's current mode, because the quick-menu screen
                // was opened for that mode.
                dataDTO1.operation_mode = ddsOperateType.getCurrentBean().id;
                originalData = JsonUtils.toJson(dataDTO1);
                break;

            case "event_second_page_setting_success":
                SettingPosBean.DataDTO.ShowDataDTO showDataDTO = (SettingPosBean.DataDTO.ShowDataDTO) JsonUtils.fromJson(originalData, SettingPosBean.DataDTO.ShowDataDTO.class);
                showDataDTO.setIs_dual_screen("1");
                originalData = JsonUtils.toJson(showDataDTO);
                break;
            case "refresh_save_ai_success":
                initData();
                break;
            case "refresh_pos_setting":
                showStateTip(1, AppUtils.getStringRes(R.string.tip_preset_item_saved_suc));
                // Label column and input-search are written to both showData and the baseline, so
                // they compare equal afterwards. The preset flag is written to the baseline only.
                PresetSettingBean presetSettingBean = (PresetSettingBean) eventBusMessageBean.getData();
                SettingPosBean.DataDTO.ShowDataDTO showDataDTO1 = (SettingPosBean.DataDTO.ShowDataDTO) JsonUtils.fromJson(originalData, SettingPosBean.DataDTO.ShowDataDTO.class);
                showDataDTO1.setIs_show_preset_item("1");
                showData.setLabel_column(presetSettingBean.label_column);
                showDataDTO1.setLabel_column(presetSettingBean.label_column);
                showData.setIs_input_search(presetSettingBean.is_input_search);
                showDataDTO1.setIs_input_search(presetSettingBean.is_input_search);
                originalData = JsonUtils.toJson(showDataDTO1);
                break;

            // A null payload clears the label but keeps the previous warehouse code and name in
            // the fields.
            case "store_houses_info":
                if (eventBusMessageBean.getData() != null) {
                    StoreHousesBean.StoreHousesInfoBean storeHousesInfoBean = (StoreHousesBean.StoreHousesInfoBean) eventBusMessageBean.getData();
                    // 获取当前门店选择的仓库
                    deliveryWareTag = storeHousesInfoBean.store_house_no;
                    storeHouseName = storeHousesInfoBean.store_house_name;
                    TextViewUtils.appendText(new StringBuilder().append(storeHousesInfoBean.store_house_no).append(" "), storeHousesInfoBean.store_house_name, tvClickWarehouse);
                } else {
                    tvClickWarehouse.setText("");
                }
                break;
        }
    }

    /**
     * The argument is the numeric operation mode. The quick-menu label shows only in the new style
     * for a mode above 0. For example, mode "2" gives 2, which is visible, and mode "0" is hidden.
     * The dropdown's current id is then written back into showData.
     */
    public final void updateQuickMenuVisibility(int visibility) {
        tvQuickMenu.setVisibility(visibility > 0 && AppThemeUtils.isNewStyle() ? View.VISIBLE : View.GONE);
        // Needs both a loaded showData and a selected dropdown item.
        showData
                .operation_mode = ddsOperateType.getCurrentBean().id;
    }

    @OnClick({R.id.tv_quick_menu, R.id.ll_click_warehouse, R.id.iv_unit_transform_show, R.id.iv_merge_rows_tip, R.id.iv_operate_mode_tip, R.id.iv_2_manual_confirm, R.id.iv_xdd_tip, R.id.iv_cart_info_show, R.id.iv_switch_order, R.id.iv_displays_salesperson_name, R.id.iv_preset_tip, R.id.iv_active_query, R.id.iv_quick_operation_for_settlement, R.id.preset_setting_tv, R.id.tv_tts_speech_test, R.id.tv_pos_machhine, R.id.tv_xdd, R.id.tv_modify_pos_code, R.id.tv_setting_second_display
            , R.id.iv_vip_consume_voice})
    public void onViewClicked(View view) {
        // Info icons open the shared tip popup next to themselves. Labels open sub-screens whose
        // results come back as EventBus messages. tv_pos_machhine is the save action.
        switch (view.getId()) {
            case R.id.preset_setting_tv:
                navigateTo(PresetSettingActivity.class);
                break;
            case R.id.iv_xdd_tip:
                showTipPopup(ivXddTip, AppUtils.getStringRes(R.string.tip_xdd_set));
                break;
            case R.id.iv_cart_info_show:
                showTipPopup(ivCartInfoShow, AppUtils.getStringRes(R.string.tip_cart_info_show));
                break;
            case R.id.iv_switch_order:
                showTipPopup(ivSwitchOrder, AppUtils.getStringRes(R.string.tip_multiple_shopping_cart_list));
                break;
            case R.id.iv_displays_salesperson_name:
                showTipPopup(ivDisplaysSalespersonName, AppUtils.getStringRes(R.string.tip_salesperson_name));
                break;
            case R.id.iv_vip_consume_voice:
                showTipPopup(ivVipConsumeVoice, AppUtils.getStringRes(R.string.tip_vip_consume_voice));
                break;
            case R.id.iv_active_query:
                showTipPopup(ivActiveQuery, AppUtils.getStringRes(R.string.tip_active_query));
                break;
            case R.id.iv_operate_mode_tip:
                showTipPopup(ivOperateModeTip, AppUtils.getStringRes(R.string.tip_operate_mode));
                break;
            case R.id.iv_merge_rows_tip:
                showTipPopup(ivMergeRowsTip, AppUtils.getStringRes(R.string.tip_merge_rows));
                break;
            case R.id.iv_quick_operation_for_settlement:
                showTipPopup(ivQuickOperationForSettlement, AppUtils.getStringRes(R.string.tip_quick_operation_for_settlement));
                break;
            case R.id.iv_2_manual_confirm:
                showTipPopup(iv2ManualConfirm, AppUtils.getStringRes(R.string.tip_2_manual_confirm));
                break;
            case R.id.iv_unit_transform_show:
                showTipPopup(ivUnitTransformShow, AppUtils.getStringRes(R.string.tip_unit_transform));
                break;
            case R.id.iv_preset_tip:
                showTipPopup(ivPresetTip, AppUtils.getStringRes(R.string.tip_only_preset_items_set_in_the_background));
                break;
            case R.id.tv_xdd:
                navigateTo(SetXddInfoActivity.class);
                break;
            case R.id.tv_pos_machhine:
                // Save flow. A blank POS code stops here with a prompt.
                String posCode = tvPosCode.getText().toString();
                if (TextUtils.isEmpty(posCode)) {
                    showNormalTip(AppUtils.getStringRes(R.string.tip_please_enter_pos_code));
                    return;
                }
                // Rereads the login object so the POS code is set on the cached copy, which
                // saveSettings writes back after the server accepts the save.
                loginBean = (LoginBean) ACache.get(AppContextHolder.instance).getAsObject("LoginBean", LoginBean.class);
                loginBean.data.user.pos_id = posCode;
                showData.setPos_code(posCode);
                SelectTagBean bean = ddsLang.getCurrentBean();
                // A null language selection leaves showData.lang as loaded.
                if (bean != null)
                    showData.lang = bean.id;
                showData.store_house_no = deliveryWareTag;
                showData.store_house_name = storeHouseName;
                // The submitted JSON is kept in exitData. On a "200" success it becomes the new
                // baseline without being rebuilt.
                exitData = JsonUtils.toJson(showData);
                presenter.loadPosSetting(AppConfig.token, "200", exitData);
                break;
            case R.id.tv_tts_speech_test:
                // Test button: plays the payment sound, then speaks a fixed sample phrase through
                // the TTS engine.
                SoundPlayer.playRawResource(R.raw.audio_pay_success);
                TtsManager.getInstance().speak(" 微信到账0.01元！");
                break;
            case R.id.tv_modify_pos_code:
                NotifyConfigBean ncb = new NotifyConfigBean();
                ncb.layoutResId = R.layout.v2_activity_strong_notify_double;
                ncb.iconResId = R.drawable.v2_ic_notify_warn;
                ncb.title = AppUtils.getStringRes(R.string.label_change_the_POS_machine_code);
                // The warning text gets a colour span for one fixed phrase.
                ncb.content = SpanTextHelper.buildText(AppUtils.getStringRes(R.string.tip_modify_pos_code_warning),
                        new ColorSpan[]{new ColorSpan("全部清除", SkinCompatResources.getColor(getContext(), R.color.universal_ff5454))});
                ncb.btCount = 2;
                ncb.bt1Str = AppUtils.getStringRes(R.string.bt_cancel_operation);
                ncb.bt1KeyStr = "Enter";
                ncb.bt2Str = AppUtils.getStringRes(R.string.bt_confirm_modification);
                ncb.bt2KeyStr = "Esc";
                // Only the second button, confirm modification, has an action. It opens the
                // POS-code editor, whose success returns as pos_code_modify_suc.
                ncb.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public void onSecondButtonClick() {
                        Context context = getContext();
                        Intent intent = new Intent();
                        intent.setClass(context, ModifyPosCodeActivity.class);
                        context.startActivity(intent);
                    }
                };
                StrongNotifyHelper.getInstance().showStrongNotify(getContext(), ncb);
                break;
            case R.id.tv_setting_second_display:
                navigateTo(SecondDisplaySettingActivity.class);
                break;
            case R.id.ll_click_warehouse:
                StoreHousesActivity.start(0, getContext());
                break;
            case R.id.tv_quick_menu:
                Context context = getContext();
                // The editor receives the dropdown's current mode as the operateMode extra.
                String id = ddsOperateType.getCurrentBean().id;
                Intent intent = new Intent(context, QuickMenuActivity.class);
                intent.putExtra("operateMode", id);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * The popup is anchored to the tapped icon. While a tip is already showing, further taps are
     * ignored rather than stacking popups.
     */
    public final void showTipPopup(ImageView imageView, String tipContent) {
        if (tipDialog == null) {
            tipDialog = new NotifyTipPopup(getContext());
        }
        if (!tipDialog.isShowing()) {
            tipDialog.showTip(0, imageView, tipContent);
        }

    }

    /**
     * Runs only after the server accepts a save or a registration. It writes the warehouse,
     * operate mode, toggles and login object to local storage and AppConfig. It then announces the
     * change over EventBus and reloads.
     */
    public final void saveSettings() {
        SpUtils.putString2("delivery_ware_tag", deliveryWareTag);
        SpUtils.putString2("store_house_name", storeHouseName);
        // AppConfig.amountFlag and the saved preference receive the same dropdown id in one step.
        SpUtils.saveString("sp_operate_mode", AppConfig.amountFlag = ddsOperateType.getCurrentBean().id);
        // Flags are stored as the strings "1" and "0", the same encoding the server uses for these
        // settings.
        AppConfig.cashPercentiles = sbCashPercentiles.isChecked() ? "1" : "0";
        AppConfig.cartInfoShow = sbCartInfoShow.isChecked() ? "1" : "0";
        AppConfig.couponBalance = sbQuickOperationForSettlement.isChecked() ? "1" : "0";
        ACache.get(AppContextHolder.instance).put("LoginBean", loginBean);
        // putInt2 takes the value first and the key second.
        SpUtils.putInt2(switchButtonNet.isChecked() ? 1 : 0, "net_proxy");
        // Auto-print is set to 1 only when the server's takeout value was "0" and the switch is
        // on. Nothing here sets it back to 0.
        if ("0".equals(isTakeout) && switchButtonTakeout.isChecked()) {
            SpUtils.putInt2(1, "auto_print_switch");
        }
        SpUtils.putInt2(sbTtsSpeech.isChecked() ? 1 : 0, "sp_tts");
        int selfMode = sbSelf.isChecked() ? 1 : 0;
        // The field is used directly below, so SpUtils must be initialised before the edit. commit
        // writes synchronously, so the value is on disk before the events are posted.
        if (SpUtils.sharedPreferences == null) {
            SpUtils.init();
        }
        SpUtils.sharedPreferences.edit().putInt("sp_is_self_mode", selfMode).commit();
        // 通知刷新快捷键设置
        EventBusHelper.post(new EventBusMessageBean<>("refresh_shot_key_event"));
        EventBusHelper.post(new EventBusMessageBean<>("preset_item"));
        EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));

        // Carries the dual-screen switch state as the event payload.
        EventBusHelper.post(new EventBusMessageBean<>("second_display_on_off", sbSecondDisplay.isChecked()));
        initData();
    }

    /**
     * Returns true when the form has unsaved edits, and false before the first load. The POS code
     * and language are copied into showData first so edits to them count. The warehouse fields are
     * not copied here, so a warehouse change alone is not reported.
     */
    @Override
    public final boolean isReady() {
        if (showData == null) {
            return false;
        }
        String pos_code = tvPosCode.getText().toString();
        showData.setPos_code(pos_code);
        SelectTagBean bean = ddsLang.getCurrentBean();
        if (bean != null)
            showData.lang = bean.id;
        exitData = JsonUtils.toJson(showData);
        if (!TextUtils.equals(originalData, exitData)) {
            LogUtils2.logWithTag(getClass().getSimpleName() + "保存提醒", "originalData:" + originalData + " exitData:" + exitData);
        }
        return !TextUtils.equals(originalData, exitData);
    }

    /**
     * Handles both the load (tag "100") and the save (tag "200"). A failed load, and any save code
     * not handled below, reach the final message tip. Any other tag returns silently.
     */
    @Override
    public final void onPosSettingSaved(SettingPosBean settingPosBean, String tag) {
        if ("100".equals(tag)) {
            if ("0".equals(settingPosBean.getCode())) {
                settingData = settingPosBean.getData();
                showData = settingPosBean.getData().getShow_data();
                tvPosCode.setText(showData.getPos_code());
                sBMergeRows.setChecked(TextUtils.equals("1", showData.getIs_merge_same_rows()));
                switchButtonNet.setChecked("1".equals(showData.getIs_proxy()));
                llProxy.setVisibility(TextUtils.equals("1", settingPosBean.getData().getIs_proxy_show()) ? View.VISIBLE : View.GONE);
                // The mode list is a comma-separated string of ids. For "0,2" with current mode
                // "2", the tags are keyboard-only (not selected) and mixed (selected), and
                // selectedIndex is 1. Ids other than 0, 1 and 2 get an empty name. If no id
                // matches, index 0 is selected. An empty list leaves the dropdown's previous data
                // in place.
                operateModeTags.clear();
                if (!TextUtils.isEmpty(settingData.operation_mode_list)) {
                    String[] modes = settingData.operation_mode_list.split(",");
                    int selectedIndex = 0;
                    for (int index = 0; index < modes.length; index++) {
                        boolean selected = TextUtils.equals(modes[index], settingData.getShow_data().operation_mode);
                        if (selected) {
                            selectedIndex = index;
                        }
                        String modeName;
                        switch (modes[index]) {
                            case "0":
                                modeName = AppUtils.getStringRes(R.string.label_keyboard_only_mode);
                                break;
                            case "1":
                                modeName = AppUtils.getStringRes(R.string.label_pure_touch_mode);
                                break;
                            case "2":
                                modeName = AppUtils.getStringRes(R.string.label_mixed_mode);
                                break;
                            default:
                                modeName = "";
                                break;
                        }
                        operateModeTags.add(new SelectTagBean(modes[index], selected, modeName));
                    }
                    ddsOperateType.setDataAndSelect(selectedIndex, operateModeTags);
                }
                updateQuickMenuVisibility(NumberUtils.toInt(showData.operation_mode));
                isTakeout = showData.getIs_takeout();
                if (TextUtils.isEmpty(showData.getIs_takeout())) {
                    llTakeout.setVisibility(View.GONE);
                } else {
                    llTakeout.setVisibility(View.VISIBLE);
                    switchButtonTakeout.setChecked("1".equals(showData.getIs_takeout()));
                }
                sbActiveQuery.setChecked(TextUtils.equals("1", showData.xdd_confirm_success_query));
                sb2ManualConfirm.setChecked(TextUtils.equals("1", showData.xdd_second_success_confirm));
                llPresetSetting.setVisibility(TextUtils.equals("1", settingData.getIs_preset_item_show()) ? View.VISIBLE : View.GONE);
                presetSettingSb.setChecked(TextUtils.equals("1", settingData.getShow_data().getIs_show_preset_item()));
                presetSettingSb.setEnabled(!TextUtils.equals(settingData.getIs_show_preset_item_disable(), "1"));
                presetSettingTv.setVisibility(presetSettingSb.isChecked() ? View.VISIBLE : View.INVISIBLE);
                ivPresetTip.setVisibility(View.GONE);
                // The switch changes only when it differs from the server value, and is otherwise
                // only redrawn.
                if ("1".equals(showData.getIs_dual_screen()) == sbSecondDisplay.isChecked())
                    sbSecondDisplay.postInvalidate();
                else sbSecondDisplay.toggle(false, true);
                llXdd.setVisibility(TextUtils.equals("1", settingPosBean.getData().getIs_xdd_pay_show()) ? View.VISIBLE : View.GONE);
                sbXdd.setChecked("1".equals(showData.getIs_xdd_pay_open()));
                tvXdd.setVisibility(sbXdd.isChecked() ? View.VISIBLE : View.GONE);
                switchButtonFreshCode.setChecked(TextUtils.equals("1", showData.getIs_plu_code_valid()));
                sbUnitTransformShow.setChecked(TextUtils.equals("1", showData.is_kg_switch_display));
                llDisplaysSalespersonName.setVisibility(TextUtils.equals("1", showData.is_show_sale_man_name) && AppThemeUtils.isNewStyle() ? View.VISIBLE : View.GONE);
                sbDisplaysSalespersonName.setChecked(TextUtils.equals("1", showData.is_show_sale_man_name_switch));
                llCashPercentiles.setVisibility(TextUtils.equals("1", showData.is_show_cash_percentiles) ? View.VISIBLE : View.GONE);
                sbCashPercentiles.setChecked(TextUtils.equals("1", showData.is_cash_percentiles));
                sbTtsSpeech.setChecked(TextUtils.equals("1", showData.getIs_voice_broadcast()));
                // The TTS preference is saved at load time from the server value, before any save.
                SpUtils.putInt2(TextUtils.equals("1", showData.getIs_voice_broadcast()) ? 1 : 0, "sp_tts");
                tvTtsSpeechTest.setVisibility(TextUtils.equals("1", showData.getIs_voice_broadcast()) ? View.VISIBLE : View.GONE);
                sbCartInfoShow.setChecked(TextUtils.equals("1", showData.is_pay_show_cart_info));
                sbVipConsumeVoice.setChecked(TextUtils.equals("1", showData.is_voice_vip_cast));
                sbSwitchOrder.setChecked(TextUtils.equals("1", showData.is_more_cart));
                llQuickOperationForSettlement.setVisibility(TextUtils.equals("1", showData.is_show_pay_order_allowance_quick_action) ? View.VISIBLE : View.GONE);
                sbQuickOperationForSettlement.setChecked(TextUtils.equals("1", showData.pay_order_allowance_quick_action));
                sbPrintPendingOrder.setChecked(TextUtils.equals("1", showData.is_hang_print_order));
                // 服务端未返回语言时使用本地保存的语言
                if (TextUtils.isEmpty(showData.lang)) {
                    showData.lang = SpUtils.getStringOrDefault("sp_lang", "zh");
                } else {
                    SpUtils.saveString("sp_lang", showData.lang);
                }
                languageList.clear();
                String lang = showData.lang;
                for (SettingLanguageBean languageBean : AppThemeUtils.getLanguageList()) {
                    languageBean.isSelect = TextUtils.equals(lang, languageBean.langId);
                    languageList.add(languageBean);
                }
                ddsLang.setDataAndSelect(EventBusHelper.findSelectedIndex(languageList), languageList);
                cartFontSizeTags.clear();
                // Three fixed sizes, "0", "1" and "2". Only the one equal to the server's
                // cart_font_size is marked selected.
                cartFontSizeTags.add(new SelectTagBean("0", TextUtils.equals("0", showData.cart_font_size), AppUtils.getStringRes(R.string.bt_standard)));
                cartFontSizeTags.add(new SelectTagBean("1", TextUtils.equals("1", showData.cart_font_size), AppUtils.getStringRes(R.string.bt_larger)));
                cartFontSizeTags.add(new SelectTagBean("2", TextUtils.equals("2", showData.cart_font_size), AppUtils.getStringRes(R.string.bt_oversized)));
                ssvShopCartSize.setData(cartFontSizeTags);
                // AppConfig.zeroAmountText receives the cart font-size code.
                AppConfig.zeroAmountText = showData.cart_font_size;
                updateShopCartTextSize();
                llSelf.setVisibility(!TextUtils.equals("1", settingData.is_self_mode_show) ? View.GONE : View.VISIBLE);
                sbSelf.setChecked(TextUtils.equals("1", showData.is_self_mode));
                TextViewUtils.appendText(new StringBuilder().append(showData.store_house_no).append(" "), showData.store_house_name, tvClickWarehouse);
                // The snapshot is taken after every field above is applied, so the freshly loaded
                // form compares equal in isReady.
                originalData = JsonUtils.toJson(showData);
                return;
            }
        } else {
            if (!"200".equals(tag)) {
                return;
            }
            SettingPosBean.DataDTO dataDTO = settingPosBean.getData();
            if ("0".equals(settingPosBean.getCode())) {
                // On success the submitted JSON becomes the baseline.
                originalData = exitData;
                SettingLanguageBean languageListBean = (SettingLanguageBean) ddsLang.getCurrentBean();
                // The old language is read before the new one is saved. This order is what lets a
                // language change be detected.
                String originLang = SpUtils.getStringOrDefault("sp_lang", "zh");
                if (languageListBean != null) {
                    SpUtils.saveString("sp_lang", languageListBean.id);
                    if (!TextUtils.equals(originLang, languageListBean.id)) {
                        String tip = AppUtils.getStringRes(R.string.tip_lang_change);
                        // In the old style, any language other than "zh" also names a skin. The
                        // default is the dark-blue label, and when a current theme exists its
                        // "dark" or "white" value maps to the matching v2 theme, with anything
                        // else mapped to v2_dark. The change_skin event is posted only when
                        // AppConfig.isSoundEnabled is true and is otherwise logged.
                        if (!AppThemeUtils.isNewStyle() && !TextUtils.equals("zh", languageListBean.id)) {
                            String skinName = AppUtils.getStringRes(R.string.label_dark_blue);
                            SettingThemeBean settingThemeBean = AppThemeUtils.getCurrentTheme();
                            if (settingThemeBean != null) {
                                skinName = AppThemeUtils.getThemeByKey(TextUtils.equals(settingThemeBean.themeStr, "dark") ? "v2_dark" : TextUtils.equals(settingThemeBean.themeStr, "white") ? "v2_white" : "v2_dark").themeName;
                            }
                            if (AppConfig.isSoundEnabled) {
                                MiscUtils.postEvent("change_skin");
                            } else {
                                LogUtils2.logWithTag("share_skin", "皮肤切换中...");
                            }
                            tip = String.format(AppUtils.getStringRes(R.string.tip_lang_change2), languageListBean.langName, skinName);
                        }
                        NotifyConfigBean ncb = new NotifyConfigBean();
                        ncb.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                        ncb.iconResId = R.drawable.v2_ic_notify_warn;
                        ncb.title = AppUtils.getStringRes(R.string.label_operate_reminder);
                        ncb.content = tip;
                        ncb.btCount = 1;
                        ncb.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                        ncb.bt1KeyStr = "Enter";
                        // The single button applies the language and reopens the shop cart with
                        // is_shift set. It then closes the hosting activity when that activity is
                        // a BaseNfcActivity.
                        ncb.commonStrongCallBack = new NotifyCallback(9) {
                            @Override
                            public void onFirstButtonClick() {
                                AppThemeUtils.switchLanguage(languageListBean.id);
                                ShopCartParams params = new ShopCartParams();
                                params.is_shift = true;
                                AppUtils.openShopCartWithParams(getContext(), params);
                                if (getActivity() instanceof BaseNfcActivity) {
                                    getActivity().finish();
                                }

                            }
                        };
                        StrongNotifyHelper.getInstance().showStrongNotify(getContext(), ncb);
                    }
                }
                // A success code with no data shows the server message without saving locally. The
                // is_open_take_out event below is posted in both cases.
                if (dataDTO != null) {
                    if ("0".equals(isTakeout) && switchButtonTakeout.isChecked()) {
                        MiscUtils.postEvent("is_init_take_out_float_view");
                    }
                    saveSettings();
                    showStateTip(1, settingPosBean.getMessage());
                } else {
                    showNormalTip(settingPosBean.getMessage());
                }
                EventBusHelper.post(new EventBusMessageBean<>("is_open_take_out", switchButtonTakeout.isChecked() ? "1" : "0"));
                return;
            }
            // Code "100" means the POS code is in use. The second button opens the authorization
            // screen with this page's name and the POS code as extras.
            if ("100".equals(settingPosBean.getCode())) {
                String message = AppUtils.getStringRes(R.string.tip_current_pos_code_occupy1) + showData.getPos_code() + AppUtils.getStringRes(R.string.tip_current_pos_code_occupy2);
                NotifyConfigBean ncb = new NotifyConfigBean();
                ncb.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                ncb.iconResId = R.drawable.v2_ic_notify_warn;
                ncb.title = AppUtils.getStringRes(R.string.label_channel_occupancy);
                ncb.content = message;
                ncb.btCount = 2;
                ncb.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                ncb.bt1KeyStr = "Esc";
                ncb.bt2Str = AppUtils.getStringRes(R.string.bt_to_authorize);
                ncb.bt2KeyStr = "Enter";
                ncb.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public void onSecondButtonClick() {
                        Intent i = new Intent(getActivity(), AuthorizeLoginActivity.class);
                        i.putExtra("server_init", "PosMachineFragment");
                        i.putExtra("server_pos", showData.getPos_code());
                        startActivity(i);
                    }
                };
                StrongNotifyHelper.getInstance().showStrongNotify(getContext(), ncb);
                return;
            }
            // Code "200" offers to register again. The "YUN_HUAN" ERP sends the shop admin id from
            // the registration info with type "1". Other ERPs send an empty id with type "2". The
            // reply arrives in onRegisterResult.
            if ("200".equals(settingPosBean.getCode())) {
                NotifyConfigBean ncb = new NotifyConfigBean();
                ncb.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                ncb.iconResId = R.drawable.v2_ic_notify_warn;
                ncb.title = AppUtils.getStringRes(R.string.label_register_again);
                ncb.content = settingPosBean.getMessage();
                ncb.btCount = 2;
                ncb.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                ncb.bt1KeyStr = "Esc";
                ncb.bt2Str = AppUtils.getStringRes(R.string.bt_register_continue);
                ncb.bt2KeyStr = "Enter";
                ncb.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public void onSecondButtonClick() {
                        if ("YUN_HUAN".equals(erpType)) {
                            if (registerPosInfo != null) {
                                shopAdminId = registerPosInfo.shopAdminId;
                            }
                            presenter.registerMachine(shopAdminId, storeNo, "1", serverAddress, showData.getPos_code(), "", "", "1");
                        } else {
                            presenter.registerMachine("", storeNo, "2", serverAddress, showData.getPos_code(), "", "", "1");
                        }
                    }
                };
                StrongNotifyHelper.getInstance().showStrongNotify(getContext(), ncb);
                return;
            }
        }
        showNormalTip(settingPosBean.getMessage());
    }


    @Override
    public final void onDualScreenSettingSaved(SettingDualScreenBean settingDualScreenBean, String tag) {

    }

    /**
     * Presenter errors are shown as a plain tip.
     */
    @Override
    public final void showErrorTip(String error) {
        showNormalTip(error);
    }

    /**
     * Maps the size code to the R28, R32 or R36 dimension. getDimension returns pixels, so the
     * size is applied in COMPLEX_UNIT_PX. For example, "1" applies R32. Any other code leaves the
     * preview size unchanged.
     */
    public final void updateShopCartTextSize() {
        String cart_font_size = showData
                .cart_font_size;
        switch (cart_font_size) {
            case "0":
                tvShopCartTextSize.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.R28));
                break;
            case "1":
                tvShopCartTextSize.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.R32));
                break;
            case "2":
                tvShopCartTextSize.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.R36));
                break;

        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Result of registering again. Code "0" with data completes the save locally as a normal save
     * would, and code "0" without data shows a failure tip. Any other code shows the server's
     * message.
     */
    @Override
    public final void onRegisterResult(RegisterBean registerBean) {
        if ("0".equals(registerBean.code)) {
            if (registerBean.data != null) {
                //保存成功后的流程
                saveSettings();
                showStateTip(1, AppUtils.getStringRes(R.string.tip_save_suc));
            } else {
                showNormalTip(AppUtils.getStringRes(R.string.tip_data_return_fail));
            }
        } else {
            showNormalTip(registerBean.message);
        }
    }
}
