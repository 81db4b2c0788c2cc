package com.garsavel.kpos.ui;

import ValneVex.ScalesOS.ScalesSDK;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.jaltevex.aidl.ScaleService;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.PackageUtils;
import com.example.scaler.AclasScaler;
import com.galvedex.scalelibrary.ScaleManager;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.bean.ErpInfoBean;
import com.garsavel.kpos.bean.ICCardPasswordBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OrderSettingBean;
import com.garsavel.kpos.bean.ParamSettleBean;
import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.bean.ReqVipInputBean;
import com.garsavel.kpos.bean.SecondarySelfConfigBean;
import com.garsavel.kpos.bean.SecondarySelfConfigInfoBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.TabsInfoBean;
import com.garsavel.kpos.bean.TabsItemBean;
import com.garsavel.kpos.bean.UpgradeBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.contract.ShopCartContract;
import com.garsavel.kpos.model.ShopCartModel;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.self.SelfPaySuccessDisplay;
import com.garsavel.kpos.self.face.FacePayManager;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.DelayedDispatchQueue;
import com.garsavel.kpos.utils.DeviceInfoUtils;
import com.garsavel.kpos.utils.InputMessageQueue;
import com.garsavel.kpos.utils.InputResultHelper;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.PayResultHandler;
import com.garsavel.kpos.utils.ScaleManager2;
import com.garsavel.kpos.utils.ScalerManager;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.PresetKeyboardView;
import com.sankuai.hardware.mthwsrvmgrsdk.MTHardwareCenter;
import java.util.ArrayList;
import rx.Subscription;

import app.adapter.PresetGoodAdapter;
import app.adapter.PresetTabAdapter;
import app.adapter.PresetTabAdapter3;
import app.adapter.ShopCartGoodAdapter;
import api.AppConfig;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import auth.AuthorizePresenterView;
import balance.BalanceScaleManager;
import cardui.BaseNfcActivity;
import app.casting.ResponseMapperOne;
import core.ScaleController;
import app.callback2.ShopCartClearVipCallback;
import display.SecondaryDisplayHelper;
import app.ui.window.EventBusHelper;
import imin.ScaleController2;
import loader.ImageLoader;
import oneplusone.OneplusoneScaleManager;
import app.ui.popup.MainMenuPopup;
import app.display.BaseDisplayView;
import app.text.ConfirmCallback;
import app.ui.ScanCodeTracker;
import app.util.NumberUtils;
import app.kpos.view.MainCallback;
import app.jaltevex.JaltevexManager;

/**
 * This is the shop cart screen. It handles preset tabs and items, member operations behind
 * authorization, scale control across several device types, and the key handling for back and
 * escape.
 */
public class ShopCartActivity extends BaseNfcActivity<ShopCartPresenter, ShopCartModel> implements
        MainCallback, InputResultHelper.InputResultCallback, ConfirmCallback {

    public ScanCodeTracker barcodeReader;
    public final ArrayList tabList = new ArrayList<>();
    public String currentTabNo, selectedTabNo;

    public NonScrollingGridLayoutManager allTabLayoutHelper;
    public PresetTabAdapter tabAdapter;

    public PresetGoodAdapter cartAdapter;

    @BindView(R.id.ibv_preset)
    InputBoxView ibvPreset;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;

    @BindView(R.id.iv_round_off)
    ImageView ivRoundOff;

    @BindView(R.id.pkv_keyboard)
    PresetKeyboardView pkvKeyboard;
    @BindView(R.id.iv_preset_keyboard)
    ImageView ivPresetKeyboard;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.cl_input)
    ConstraintLayout clInput;
    @BindView(R.id.ibv_input)
    InputBoxView ibvInput;

    @BindView(R.id.ll_exist_vip)
    LinearLayout llExistVip;

    public TabsItemBean selectedTab;
    public MainMenuPopup popupWindow;
    public AuthorizePresenterView authHelper;
    public ReqAuthBean authRequest;

    public CallRelationBean callRelation;

    //--------电子秤start-----------------
    @BindView(R.id.ll_scale_status)
    LinearLayout llScaleStatus;

    /**
     * currentWeight is reset when the scales are released. currentWeight2 is the one passed to the
     * ERP web page.
     */
    public WeightBean currentWeight = new WeightBean(), currentWeight2 = new WeightBean();

    //--------电子秤end-----------------

    // -----数据-----
    public ShopCartBean.DataBean cartData;

    // ----------- 提示 ------------------
    public SelfPaySuccessDisplay selfPaySuccessDisplay;

    // 升级文件地址
    public String lastScanCode;
    public ShopCartGoodAdapter cartAdapter3;
    public PresetTabAdapter3 cartState;

    public String aiStatusFlag = "0", aiResultFlag = "0";

    // 为 true 时预设项点击才生效
    public boolean aiCallPending;
    public final InputMessageQueue debounceHelper = new InputMessageQueue(new ShopCartCallbackHandler(this));
    public final DelayedDispatchQueue<String> inputDebouncer = new DelayedDispatchQueue<>(new ShopCartItemListener2(this, 2), 2000);
    public final DelayedDispatchQueue<String> barcodeDebouncer = new DelayedDispatchQueue<>(new ResponseMapperOne(16), 3200);

    public final void vipCard() {
        // The literal is never empty, so the first test always passes and the early return depends
        // only on checkOperateEnabled("VipCard"). The same pattern guards every operation below.
        if (!TextUtils.isEmpty("VipCard") && checkOperateEnabled("VipCard")) return;
        if (!AppUtils.isBusinessAllowed("VipCard")) {
            showPracticeNotSupported();
            return;
        }
        ReqAuthBean req = new ReqAuthBean();
        // The request is kept in authRequest before authorization starts, so the callback can read
        // the same object.
        authRequest = req;
        req.type = "vip_card";
        authHelper.startAuthorize(req, new ShopCartVipOpenAction(this));
    }

    public final void vipCreditSettle() {
        if (!TextUtils.isEmpty("VipCreditSettle") && checkOperateEnabled("VipCreditSettle")) return;
        if (!AppUtils.isBusinessAllowed("VipCreditSettle")) {
            showPracticeNotSupported();
            return;
        }
        ReqAuthBean req = new ReqAuthBean();
        authRequest = req;
        req.type = "vip_credit_settle";
        authHelper.startAuthorize(req, new ShopCartMoreFunctionCallback(this));
    }

    public final void replaceVipCard() {
        if (!TextUtils.isEmpty("VipReplaceCard") && checkOperateEnabled("VipReplaceCard")) return;
        if (!AppUtils.isBusinessAllowed("VipReplaceCard")) {
            showPracticeNotSupported();
            return;
        }
        ReqAuthBean req = new ReqAuthBean();
        authRequest = req;
        req.type = "vip_replace_card";
        authHelper.startAuthorize(req, new ShopCartVipChangeListener(this));
    }

    public final void tempOutbound() {
        if (!TextUtils.isEmpty("TempOutStore") && checkOperateEnabled("TempOutStore")) return;
        if (!AppUtils.isBusinessAllowed("TempOutStore")) {
            showPracticeNotSupported();
            return;
        }
        // A temporary outbound is refused while the cart holds any quantity above 0. For example,
        // total_qty "2" shows the error dialog instead of opening the store houses screen.
        if (NumberUtils.compare(cartData.getTotal_qty(), "0") > 0) {
            showNotifyDialog(AppUtils.getStringRes(R.string.label_temporary_outbound_warehouse), AppUtils.getStringRes(R.string.tip_modify_the_temporary_outbound_warehouse_error));

            return;
        }
        // The more-function panel is closed before the store house screen opens.
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));

        StoreHousesActivity.start(1, this);
    }

    public final void accountsPayable() {

        if (!TextUtils.isEmpty("AccountsPayable") && checkOperateEnabled("AccountsPayable")) return;
        if (!AppUtils.isBusinessAllowed("AccountsPayable")) {
            showPracticeNotSupported();
            return;
        }
        ReqAuthBean req = new ReqAuthBean();
        authRequest = req;
        req.type = "accounts_payable";
        authHelper.startAuthorize(req, new ShopCartContributionAction(this));
    }

    public final void queryShoppingCard() {//购物卡查询
        // Nothing happens unless the cart quantity is above 0. Scene "15" selects the shopping
        // card query input.
        if (NumberUtils.compare(cartData.getTotal_qty(), "0") > 0) {
            ReqVipInputBean reqVipInputBean = new ReqVipInputBean();
            reqVipInputBean.scene = "15";
            reqVipInputBean.title = AppUtils.getStringRes(R.string.label_shopping_card_query);
            reqVipInputBean.hint = AppUtils.getStringRes(R.string.label_gift_shopping_card_number);
            VipInputActivity.start(activity, reqVipInputBean);

        }
    }

    public final void exchangeOrder() {
        if (!TextUtils.isEmpty("ExchangeOrder") && checkOperateEnabled("ExchangeOrder")) return;
        if (!AppUtils.isBusinessAllowed("ExchangeOrder")) {
            showPracticeNotSupported();
            return;
        }
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
        navigateTo(ExchangePrizeTypeActivity.class);

    }

    public final void handleTakeout() {
        if (!TextUtils.isEmpty("TakeOut") && checkOperateEnabled("TakeOut")) return;
        if (!AppUtils.isBusinessAllowed("TakeOut")) {
            showPracticeNotSupported();
            return;
        }

        // The takeout list is started first, and only then is the more-function panel closed.
        startActivity(new Intent(this, TakeoutOrderListActivity.class));
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
    }

    public final void checkVipConsume() {
        // A visible member panel means a member is attached. In that case this clears the member,
        // and the subscription is registered with the presenter's rxManager. Otherwise it starts
        // vip_consume authorization.
        if (llExistVip.getVisibility() == View.VISIBLE) {
            ShopCartPresenter presenter = this.presenter;
            Subscription subscription = ((ShopCartContract.Model) presenter.model).clearVip()
                    .subscribe(new ShopCartClearVipCallback(presenter, presenter.context));
            presenter.rxManager.add(subscription);
        } else {
            ReqAuthBean req = new ReqAuthBean();
            authRequest = req;
            req.type = "vip_consume";
            authHelper.startAuthorize(req, new VipSearchListAction(this));
        }
    }

    public final void showMoreMenu() {
        reportEvent(new ReqReportEventBean("More", "0"));
        MainMenuPopup popup = new MainMenuPopup(this);
        popupWindow = popup;
        popup.listener = new MainMenuPopup.MenuListener() {


        };
        popup.showAsDropDown(ivMenu);
    }


    public final void launchTransferScale() {
        // The same install tip is shown whether the package is missing or has no launch intent.
        // NEW_TASK is set because the target belongs to another package.
        if (DeviceInfoUtils.isPackageInstalled(this, "com.garsavel.transferscale")) {
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.garsavel.transferscale");
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
                return;
            } else {
                showTipPopup(0, AppUtils.getStringRes(R.string.tip_install_yunfan_scale_tool_first), true);
                return;
            }
        }
        showTipPopup(0, AppUtils.getStringRes(R.string.tip_install_yunfan_scale_tool_first), true);
    }

    public final void releaseDevices() {
        // Every scale driver is shut down whatever the device model. Only the Meituan and Jaltevex
        // hardware calls are limited to a matching Build.MODEL.
        ScaleManager2.getInstance().disconnect();
        AclasScaler scaler = ScalerManager.getInstance().scaler;
        if (null != scaler) {
            scaler.AclasDisconnect();
        }
        ScaleController.getInstance().disconnect();
        BalanceScaleManager.getInstance().stopThreads();
        ScaleController2.getInstance().release();
        OneplusoneScaleManager oneplusoneManager = OneplusoneScaleManager.getInstance();
        ScalesSDK scalesSdk = oneplusoneManager.scalesSdk;
        if (scalesSdk != null) {
            scalesSdk.Close();
            oneplusoneManager.scalesSdk = null;
        }
        oneplusoneManager.closed = true;
        String meiTuanModel = AppUtils.getStringRes(R.string.mei_tuan_L4);
        String model = Build.MODEL;
        if (meiTuanModel.equals(model)) {
            MiscUtils.logMessage("--- ret:", MTHardwareCenter.get().unregisterWeightListener(weightListener),
                    "unregisterWeightListener");
        }
        if (model.equals(AppUtils.getStringRes(R.string.jaltevex_model))) {
            JaltevexManager jaltevexManager = JaltevexManager.getInstance();
            ScaleService scaleService = jaltevexManager.scaleService;
            if (scaleService != null) {
                try {
                    scaleService.SCL_Close();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            jaltevexManager.scaleOpened = false;
        } else if (TextUtils.equals(AppUtils.getStringRes(R.string.oneplusone_c_l8a_model), model)) {
            OneplusoneScaleManager manager = OneplusoneScaleManager.getInstance();
            ScalesSDK sdk = manager.scalesSdk;
            if (sdk != null) {
                sdk.Close();
                manager.scalesSdk = null;
            }
            manager.closed = true;
        }

        llScaleStatus.setVisibility(View.GONE);
        updateBranchPosWidth();
        // The cached weight is reset to stable with an empty value, so nothing keeps showing a
        // reading from a scale that has been closed.
        WeightBean weightBean = currentWeight;
        weightBean.isStable = true;
        weightBean.weight = "";
        BaseDisplayView contentView = SecondaryDisplayHelper.getInstance(this).contentView;
        if (contentView != null) {
            contentView.onHide();
        }

    }

    /**
     * The request is enqueued before start, so the queue has this input when it begins.
     */
    public final void submitPreset() {
        ReqOrderInputBean reqOrderInputBean = new ReqOrderInputBean(MiscUtils.getInputText(ibvPreset), "1", "0", "1");
        InputMessageQueue queue = debounceHelper;
        queue.enqueue(reqOrderInputBean);
        queue.start();
    }

    //预设窗
    public final void onItemClick(int position) {
        // Clicks are ignored for positions past the adapter end or while aiCallPending is false.
        // They are also ignored while a payment is not idle and for items with an empty key.
        if (position < cartAdapter.getItemCount() && aiCallPending) {
            if (!PayResultHandler.getInstance(this).isPayIdle()) return;
            selectedTab = cartAdapter.getItem(position);
            if (TextUtils.isEmpty(selectedTab.key)) return;
            // This key toggles the preset keyboard instead of ordering. Closing the keyboard also
            // re-queries with "1".
            if (TextUtils.equals("search_show_keyboard", selectedTab.key)) {
                if (pkvKeyboard.isKeyboardVisible()) {
                    pkvKeyboard.hideKeyboard();
                    queryPayment("1");
                } else {
                    pkvKeyboard.showKeyboard();
                }
                return;
            }
            // is_grade_pop "1" opens the child item list for this key instead of adding it to the
            // order.
            if (TextUtils.equals("1", selectedTab.is_grade_pop)) {
                String key = selectedTab.key;
                Intent intent = new Intent(this, ChildItemActivity.class);
                intent.putExtra("code", key);
                startActivity(intent);
                return;
            }

            // Plain preset items are submitted with buy_type "0".
            ReqOrderInputBean reqOrderInputBean = new ReqOrderInputBean(selectedTab.key, "1", "2");
            reqOrderInputBean.buy_type = "0";
            submitOrder(reqOrderInputBean);
        }
    }

    public final void tareScale() {

        LogUtils2.logWithTag("\u79f0\u64cd\u4f5c", "-----\u53bb\u76ae-----");
        if (!TextUtils.isEmpty("Shelling") && checkOperateEnabled("Shelling")) return;
        MiscUtils.postEventMessage("close_more_function");
        // With no callRelation loaded, no tare is sent at all, though the close_more_function
        // event has already been posted.
        if (null != callRelation) {
            LogUtils2.logWithTag("\u79f0\u64cd\u4f5c", "-----\u53bb\u76ae----tare-----");
            // The order of the checks decides which driver gets the tare. A connected
            // ScaleController always wins, then the device model from Build.MODEL, then the
            // configured callRelation.machine. Anything unmatched falls back to the Aclas scaler,
            // which does nothing if no scaler was created.
            if (ScaleController.getInstance().connected) {
                ScaleController.getInstance().tare();
            } else if (AppUtils.getStringRes(R.string.mei_tuan_L4).equals(Build.MODEL)) {
                MTHardwareCenter.get().doTaring();
            } else if (AppUtils.getStringRes(R.string.jaltevex_model).equals(Build.MODEL)) {
                JaltevexManager.getInstance().scaleTare();
            } else if (AppUtils.getStringRes(R.string.balance_mb2168_pos_model).equals(Build.MODEL)) {
                BalanceScaleManager.getInstance().tare();
            } else if (TextUtils.equals(AppUtils.getStringRes(R.string.qi_hua_net3_15), callRelation.machine)) {
                ScaleManager2 scaleManager2 = ScaleManager2.getInstance();
                String command = ScaleManager2.getInstance().cmdPrint;
                scaleManager2.sendHex(command);
            } else if (AppUtils.getStringRes(R.string.fangpai).equals(callRelation.machine)
                    || AppUtils.getStringRes(R.string.yingduoduo_pes).equals(callRelation.machine)
                    || AppUtils.getStringRes(R.string.yi_min_D1w_702).equals(callRelation.machine)
                    || AppUtils.getStringRes(R.string.label_currency_scale).equals(callRelation.machine)
                    || AppUtils.getStringRes(R.string.heng_ding_scale).equals(callRelation.machine)) {
                ScaleManager2 scaleManager2 = ScaleManager2.getInstance();
                String strCommand = ScaleManager2.getInstance().cmdStable;
                scaleManager2.sendHex(strCommand);
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.yi_min_swan_2_scale))) {
                ScaleController2 scaleController2 = ScaleController2.getInstance();
                try {
                    ScaleManager scaleManager = scaleController2.scaleManager;
                    if (scaleManager != null) {
                        scaleManager.tare();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(AppUtils.getStringRes(R.string.oneplusone_c_l8a_model), Build.MODEL)) {
                ScalesSDK scalesSdk = OneplusoneScaleManager.getInstance().scalesSdk;
                if (scalesSdk != null) {
                    scalesSdk.Tare();
                }
            } else {
                AclasScaler scaler = ScalerManager.getInstance().scaler;
                if (scaler != null) {
                    scaler.AclasTare();
                }
            }
        }
    }

    public final void settleWithPayCode(String inputPayCode) {
        ParamSettleBean paramSettleBean = new ParamSettleBean();
        paramSettleBean.scene = "0";
        // Sale way "2" opens settlement in page mode "1"; every other sale way uses "0".
        paramSettleBean.pageMode = (TextUtils.equals("2", cartData.getSale_way()) ? "1" : "0");
        paramSettleBean.isSingTask = true;
        paramSettleBean.inputPayCode = inputPayCode;
        AppUtils.openSettlement(this, paramSettleBean);
    }

    public final void selectTab(int position) {
        // Positions outside the tab list are ignored. The chained assignment stores the tab number
        // in selectedTabNo as well as passing it to the adapter.
        if (position >= tabAdapter.getItemCount()) return;

        String tabNo = selectedTabNo = ((TabsInfoBean) tabAdapter.getItem(position)).tab_no;
        tabAdapter.setSelectedTabNo(tabNo);
        queryPayment("1");
    }

    @Override
    public final void queryTabsItemResult(QueryTabsItemResultBean bean, String scene, String resultFlag, String statusFlag) {
        this.aiStatusFlag = statusFlag;
        this.aiResultFlag = resultFlag;
        // Status "0" selects all preset input text, so the next entry replaces it.
        if (TextUtils.equals("0", statusFlag)) {
            ibvPreset.getEditText().selectAll();
        }
        if (TextUtils.equals("0", bean.code)) {
            refreshPresetItems(bean.data);
            // is_fresh_cart "1" replays a click on the last preset item. That click still goes
            // through the aiCallPending and payment checks in onItemClick.
            if (TextUtils.equals("1", bean.data.is_fresh_cart)) {
                onItemClick(cartAdapter.getData().size() - 1);
            }
        } else {
            showTabsItemError(bean.message);
        }
    }

    @Override
    public final void orderSettingLoaded(OrderSettingBean orderSetting) {
        // The value is read from the round-off selection as it stands before refreshRoundOffView
        // runs. Selected gives "0", unselected gives "1".
        AppConfig.printCopies = ivRoundOff.isSelected() ? "0" : "1";
        refreshRoundOffView();
    }

    @Override
    public final void secondarySelfConfigLoaded(SecondarySelfConfigInfoBean secondarySelfConfigInfoBean, String scene) {
        // Only scene "100" is handled; other scenes are ignored silently.
        if (TextUtils.equals("100", scene)) {
            if (TextUtils.equals("0", secondarySelfConfigInfoBean.code)) {
                SecondarySelfConfigBean data = secondarySelfConfigInfoBean.data;
                if (null != data) {
                    SecondarySelfConfigBean.SecondarySelfSettingsDTO secondary_self_settings = data.secondary_self_settings;
                    AppConfig.discountAmount = secondary_self_settings.is_order_cancel;
                    AppConfig.printerIndex = secondary_self_settings.is_voice_broadcast;
                    if (TextUtils.equals("1", secondary_self_settings.is_face_pay)) {
                        // 1: 支付宝刷脸, 2: 微信刷脸, 0: 均未安装
                        int type = PackageUtils.isPackageInstalled(activity, "com.alipay.zoloz.smile") ? 1 :
                                (PackageUtils.isPackageInstalled(activity, "com.tencent.wxpayface") ? 2 : 0);
                        AppConfig.retryCount = type;
                        FacePayManager.setType(type, this);
                        FacePayManager.init();
                    }
                }


            } else {
                showErrorTip(secondarySelfConfigInfoBean.message);
            }
        }
    }

    @Override
    public final void dataRefreshed() {
        loadCart();//重新刷新购物车
    }


    public final boolean onKeyBack(KeyEvent event) {
        // Only ESC and BACK are handled, and every path below consumes them by returning true. All
        // other keys return false and pass on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The scan timings are logged before any branch runs, so every back or escape press
            // records them.
            barcodeReader.logDurations();

            // Checks run in a fixed priority. Sale way "2" goes back first, then an open preset
            // keyboard is closed, then the input panel, then an open menu gets the key. Only when
            // none apply is the menu opened.
            if (TextUtils.equals("2", cartData.getSale_way())) {
                llBack.performClick();
                return true;
            }
            if (pkvKeyboard.isKeyboardVisible()) {
                ivPresetKeyboard.performClick();
                return true;
            }
            PopupWindow popup = this.popupWindow;
            if (clInput.getVisibility() == View.VISIBLE) {
                clInput.setVisibility(View.GONE);
                // The input text is cleared together with hiding the panel, so reopening it starts
                // empty.
                ibvInput.getEditText().setText("");
            } else if (popup != null && popup.isShowing()) {
                this.popupWindow.triggerKey(KeyMapper.keyToText(event));
            } else {
                showMoreMenu();
            }
            return true;
        }

        return false;
    }

    @Override
    public final void shopClosed() {
    }

    @Override
    public final void erpInfoLoaded(ErpInfoBean erpInfoBean) {
        // The ERP page opens on the url returned with the loaded info.
        WebViewActivity.start(this, erpInfoBean.data.url, currentWeight2);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void icCardPasswordResult(ICCardPasswordBean icCardPasswordBean) {
        // The password is stored only for code "0" with data present. Any other result leaves
        // AppConfig.pendingText unchanged.
        if (TextUtils.equals("0", icCardPasswordBean.code)) {
            ICCardPasswordBean.DataDTO data = icCardPasswordBean.data;
            if (null != data) {
                AppConfig.pendingText = data.pos_card_pwd;
            }
        }
    }

    @Override
    public final void orderInputSubmitted(InputBean inputBean, ReqOrderInputBean reqOrderInputBean) {
        PayResultHandler payResultHandler = PayResultHandler.getInstance(this);
        // The order code is resolved first and then started as a payment with type "2".
        String code = ImageLoader.resolveCode(reqOrderInputBean.code);
        cartData.getTotal_amount();
        inputBean.getData().getAssist();
        payResultHandler.startPayWithCode("2", code);
    }

    @Override
    public final void upgradeResult(UpgradeBean upgradeBean) {
        // Code "0" stores the upgrade file path and shows a one-button notice confirmed with
        // Enter. Any other code shows the server message.
        if ("0".equals(upgradeBean.getCode())) {
            lastScanCode = upgradeBean.getData().getUpgrade_file();
            NotifyConfigBean config = new NotifyConfigBean();
            config.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            config.iconResId = R.drawable.v2_ic_notify_warn;
            config.title = AppUtils.getStringRes(R.string.label_upgrade);
            config.btCount = 1;
            config.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            config.bt1KeyStr = "Enter";
            config.content = AppUtils.getStringRes(R.string.tip_upgrade_notify);
            config.commonStrongCallBack = new ApkInstallTask(this);
            TextViewUtils.showNotify(this, config);
        } else {
            showTipPopup(1, upgradeBean.getMessage(), false);
        }
    }

}
