package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.adapter.PresetTabAdapter2;
import app.adapter.PresetTabAdapter3;
import app.adapter.ShopCartGoodAdapter;
import app.callback2.ShopCartBaseCallback2;
import app.callback2.ShopCartBaseCallback3;
import app.callback2.ShopCartCallback3;
import app.callback2.ShopCartCallback4;
import app.callback2.ShopCartCardPasswordCallback;
import app.callback2.ShopCartReturnStatusCallback;
import app.callback2.ShortcutKeyShopCartCallback;
import app.callback2.CreditsExchangeCallback3;
import app.casting.ResponseMapperOne;
import app.context.AppContextHolder;
import app.kpos.view.MainCallback;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import app.text.ConfirmCallback;
import app.ui.DividerItemDecoration;
import app.ui.ScanCodeTracker;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import api.AppConfig;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import ai.recognition.AiRecognitionManager;
import cardui.BaseNfcActivity;
import dialog.NotifyCallback;
import display.SecondaryDisplayHelper;
import display.SelfDisplayHelper;
import events.Subscribe;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.DualScreenDTO;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.bean.PageVipPayParams;
import com.garsavel.kpos.bean.ParamSettleBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqMsgSaveBean;
import com.garsavel.kpos.bean.ReqOrderDeal;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqOrderRemarkBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqUpdateItemBean;
import com.garsavel.kpos.bean.ReqVipFastBean;
import com.garsavel.kpos.bean.RoundOffWeightBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.bean.ShopCartParams;
import com.garsavel.kpos.bean.StudyDataEventBean;
import com.garsavel.kpos.bean.VipPassWordInfo;
import com.garsavel.kpos.bean.WebSocketBean;
import com.garsavel.kpos.bean.WebSocketInfoBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.contract.ShopCartContract$Model;
import com.garsavel.kpos.fragment.MultiActionRunnable;
import com.garsavel.kpos.model.ShopCartModel;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.self.SelfMainDisplay;
import com.garsavel.kpos.self.SelfPaySuccessDisplay;
import com.garsavel.kpos.service.WebSocketService;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.CashBoxUtils;
import com.garsavel.kpos.utils.DelayedDispatchQueue;
import com.garsavel.kpos.utils.InputMessageQueue;
import com.garsavel.kpos.utils.InputPresenterHost;
import com.garsavel.kpos.utils.PayResultHandler;
import com.garsavel.kpos.v2.view.PresetKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.TakeOutFloatView;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * Cart screen that listens for EventBus messages and turns each message type into a cart, payment,
 * vip or device action.
 */
public class ShopCartActivity extends BaseNfcActivity<ShopCartPresenter, ShopCartModel> implements MainCallback, InputPresenterHost.InputResultCallback, ConfirmCallback {

    public long lastClickTime;
    @BindView(R.id.llRootView)
    ViewGroup llRootView;
    @BindView(R.id.tkTvPay)
    TkTextView tkTvPay;
    @BindView(R.id.ivWifi)
    ImageView ivWifi;
    @BindView(R.id.viewUpgrade)
    View viewUpgrade;
    public MultiActionRunnable cartFragment;
    public ReqUpdateItemBean updateItemRequest;
    @BindView(R.id.pkvKeyboard)
    PresetKeyboardView pkvKeyboard;
    @BindView(R.id.takeoutFloatView)
    TakeOutFloatView takeoutFloatView;
    @BindView(R.id.tvMsgCount)
    TextView tvMsgCount;
    @BindView(R.id.rvShopCart)
    RecyclerView rvShopCart;
    public boolean isPendingConfirm;
    /**
     * debounceHelper, inputDebouncer and barcodeDebouncer are created with the activity and are
     * reused for every event.
     */
    public final InputMessageQueue debounceHelper = new InputMessageQueue(new ShopCartQueueListener(this));
    public String selectedTabNo;
    public int selectedIndex;
    public InputPresenterHost inputHelper;
    public final ArrayList cartItems = new ArrayList<>();
    public ShopCartGoodAdapter cartAdapter3;
    public PresetTabAdapter2 presetTabAdapter;
    public PresetTabAdapter3 cartState;
    public ShopCartBean.DataBean cartData;
    public boolean hangUpVip;
    public LoginBean loginBean;
    public DividerItemDecoration cartDecoration;
    public final HashMap<String, OperateMenuInfoBean> operateMenuMap = new HashMap<>();
    public ShopCartParams shopCartParams;
    public int currentGroupPos = 0;
    public WeightBean currentWeight = new WeightBean();
    public int pendingIndex;
    /**
     * The takeout print queue is built with 2000 as its second argument, and the voice queue below
     * uses 3200.
     */
    public final DelayedDispatchQueue<String> inputDebouncer = new DelayedDispatchQueue<>(new ShopCartItemListener2(this, 2), 2000);
    public final DelayedDispatchQueue<String> barcodeDebouncer = new DelayedDispatchQueue<>(new ResponseMapperOne(16), 3200);
    public ACache cache;
    public AuthorizePresenterView authHelper;
    public SelfMainDisplay selfMainDisplay;
    public SelfPaySuccessDisplay selfPaySuccessDisplay;
    public String exitType;
    public boolean aiCallPending;
    public ReqAuthBean authRequest;
    public ScanCodeTracker barcodeReader;
    public final WeightBean inputTareWeight = new WeightBean();

    // Routes incoming event messages to the matching cart action.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        // A null event type makes this switch throw NullPointerException. Unknown types fall
        // through with no action.
        String eventType = event.getType();
        switch (eventType) {
            case "`vip_gift_card_pay": {
                // A null payload returns before any dialog is built.
                if (event.getData() == null) return;
                NotifyConfigBean config = new NotifyConfigBean();
                config.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                config.iconResId = R.drawable.v2_ic_notify_warn;
                config.title = AppUtils.getStringRes(R.string.label_complimentary_card_payment);
                config.content = event.getData().toString();
                config.btCount = 2;
                config.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                config.bt1KeyStr = "Esc";
                config.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                config.bt2KeyStr = "F1";
                config.clickNeedShowLoading = true;
                // Both buttons send a fast vip payment: confirm sends gift_card_pay_operate "1"
                // and cancel sends "2". Cancelling is therefore a request too, not a plain
                // dismiss.
                config.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public final void onPositive() {
                        ReqVipFastBean fastBean = new ReqVipFastBean();
                        fastBean.gift_card_pay_operate = "1";
                        PayResultHandler.getInstance(ShopCartActivity.this.activity).payVipFast(fastBean);
                    }

                    @Override
                    public final void onNegative() {
                        ReqVipFastBean fastBean = new ReqVipFastBean();
                        fastBean.gift_card_pay_operate = "2";
                        PayResultHandler.getInstance(ShopCartActivity.this.activity).payVipFast(fastBean);
                    }
                };
                TextViewUtils.showNotify(this, config);
                break;
            }
            case "WorkSpace":
                MoreFunctionActivity.start(0, this, "");
                break;
            case "`vip_fast_pay_to_vip_password": {
                VipPassWordInfo info;
                if (event.getData() != null && event.getData() instanceof VipPassWordInfo) {
                    info = (VipPassWordInfo) event.getData();
                } else {
                    info = new VipPassWordInfo();
                }
                // cartData.vip must be non-null here. Without a vip number the password request is
                // deferred 100 ms through a runnable posted on the root view; with one it is
                // requested at once.
                if (TextUtils.isEmpty(cartData.vip.vip_no)) {
                    llRootView.postDelayed(new MultiActionRunnable(6, this, info), 100L);
                } else {
                    requestVipPassword(info);
                }
                break;
            }
            case "vip_fast_pay":
                requestVipFast();
                break;
            case "ReWeight": {
                if (!this.isSelectedItemValid()) {
                    NotifyConfigBean config2 = new NotifyConfigBean();
                    config2.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                    config2.iconResId = R.drawable.v2_ic_notify_error;
                    config2.title = "";
                    config2.content = AppUtils.getStringRes(R.string.tip_select_item_reweighed);
                    config2.btCount = 1;
                    config2.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                    config2.bt1KeyStr = "Enter";
                    TextViewUtils.showNotify(this, config2);
                } else {
                    // The delayed close is posted before the order is submitted, so the
                    // more-function panel is dismissed even if the submit fails.
                    EventBusHelper.post(new EventBusMessageBean<String>("close_more_function_delayed"));
                    // The item key and the current weight are joined with "{#}". Key "A1" with
                    // weight "0.350" gives "A1{#}0.350", sent with buy_type "1".
                    ReqOrderInputBean orderBean = new ReqOrderInputBean(((ShopCartGoodBean) cartData.getList().get(selectedIndex)).key + "{#}" + currentWeight.weight, "1", "");
                    orderBean.buy_type = "1";
                    inputHelper.submitOrder(orderBean);
                }
                break;
            }
            case "preset_item": {
                ACache cache1 = ACache.get(this);
                String sBaseUrl = AppConfig.baseUrl;
                loginBean = (LoginBean) cache1.getAsObject("LoginBean", LoginBean.class);
                // Column settings are reloaded first, then pushed into the adapters before
                // notifyDataSetChanged, so rows rebind with the new column count.
                initLabelColumns();
                cartAdapter3.setLayoutMode(currentGroupPos);
                PresetTabAdapter3 cartState = this.cartState;
                cartState.columnCount = currentGroupPos;
                cartState.notifyDataSetChanged();
                // More than five columns selects keyboard style 1. For example, 6 gives style 1
                // and 5 gives style 0.
                pkvKeyboard.setKeyboardStyleType(currentGroupPos > 5 ? 1 : 0);
                presenter.loadTabs();
                refreshShopCart();
                break;
            }
            case "OrderRemark": {
                ReqOrderRemarkBean remarkBean = new ReqOrderRemarkBean();
                remarkBean.operate = "100";
                presenter.saveOrderRemark(remarkBean);
                break;
            }
            case "OrderReturn":
                refundCart("OrderReturn");
                break;
            case "credits_exchange_pay_again":
                // The payload is unboxed as an Integer. Only 0 starts the pay with operate "800";
                // a null payload throws NullPointerException.
                if ((int) event.getData() == 0) {
                    PayResultHandler.getInstance(this).startPayWithOperate("800");
                }
                break;
            case "AccountsPayable":
                accountsPayable();
                break;
            case "ItemAmount":
            case "ItemPrice": {
                if (!this.isSelectedItemValid()) {
                    return;
                }
                // Lines with operate_flag "6" are refused with the credits-exchange tip before the
                // price page opens.
                if (TextUtils.equals(((ShopCartGoodBean) this.cartData.getList().get(this.selectedIndex)).operate_flag, "6")) {
                    this.showNormalTip(AppUtils.getStringRes(R.string.tip_credits_exchange_cannot_support_this_operation));
                    return;
                }
                // Amount edits open the page with page type 9 and price edits with page type 3.
                int pageTypeValue = TextUtils.equals("ItemAmount", eventType) ? 9 : 3;
                UpdateGoodPriceActivity.start(this, (ShopCartGoodBean) cartData.getList().get(selectedIndex), pageTypeValue);
                break;
            }
            case "refresh_shop_cart_setting":
                llRootView.invalidate();
                tkTvPay.post(new ShopCartRunnable(this, 3));
                // The old decoration is removed before a new one is added; otherwise each refresh
                // would stack another divider. The divider thickness is the R1 dimension rounded
                // to whole pixels.
                rvShopCart.removeItemDecoration(this.cartDecoration);
                this.cartDecoration = new DividerItemDecoration(this, Math.round(this.getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(this, R.color.border_line1_15));
                rvShopCart.addItemDecoration(this.cartDecoration);
                subscribeData();
                break;
            case "takeout_float_view": {
                if (event.getData() == null) return;
                String[] countArr = (String[]) event.getData();
                // Counts arrive as a two-element array of untreated count, then
                // waiting-for-self-shipping count. Arrays of any other length leave the float view
                // unchanged.
                if (countArr.length == 2) {
                    WebSocketInfoBean.DataDTO orderBean = new WebSocketInfoBean.DataDTO();
                    orderBean.untreated_count = countArr[0];
                    orderBean.wait_self_shipping_count = countArr[1];
                    takeoutFloatView.orderData = orderBean;
                    takeoutFloatView.refreshCounts();
                }
                break;
            }
            case "SaleMan":
                openSalesmanInput();
                break;
            case "SettleDay":
                // The literal is never empty, so the gate reduces to checkOperateEnabled. When it
                // returns true for this key, the branch stops before any authorization.
                if (!TextUtils.isEmpty("SettleDay") && this.checkOperateEnabled("SettleDay")) {
                    return;
                }
                authRequest = new ReqAuthBean();
                authRequest.type = "settle_daily";
                authHelper.startAuthorize(authRequest, new ShopCartShiftCloseAction(this));
                break;
            case "ItemDelete":
                deleteCartItem();
                break;
            case "unit_transform_setting":
                if (event.getData() != null) {
                    // The payload text is stored into AppConfig.serviceFee before the weight
                    // labels are redrawn, so the labels read the new value.
                    AppConfig.serviceFee = event.getData().toString();
                    updateWeightLabels();
                }
                break;
            case "main_shop_cart":
                refreshShopCart();
                break;
            case "vip_pay_waiting": {
                WebSocketBean.DataBean payWaitingData = (WebSocketBean.DataBean) event.getData();
                break;
            }
            case "Shelling":
                tareScale();
                break;
            case "ItemQty":
                if (!isSelectedItemValid()) return;
                // The same operate_flag "6" refusal guards the quantity page.
                if (TextUtils.equals(((ShopCartGoodBean) cartData.getList().get(selectedIndex)).operate_flag, "6")) {
                    showNormalTip(AppUtils.getStringRes(R.string.tip_credits_exchange_cannot_support_this_operation));
                    return;
                }
                UpdateGoodQtyActivity.launch(this, (ShopCartGoodBean) cartData.getList().get(selectedIndex));
                break;
            case "main_show_msg_suc":
                // The payload must be non-null, since its text is shown in the success popup.
                showTipPopup(1, event.getData().toString(), false);
                break;
            case "BatchInventory":
                if (!TextUtils.isEmpty("BatchInventory") && this.checkOperateEnabled("BatchInventory")) {
                    return;
                }
                if (!AppUtils.isBusinessAllowed("BatchInventory")) {
                    this.showPracticeNotSupported();
                    return;
                }
                authRequest = new ReqAuthBean();
                authRequest.type = "batch_inventory";
                authHelper.startAuthorize(authRequest, new ShopCartMoreListener2(this));
                break;
            case "VipRecharge":
                if (!TextUtils.isEmpty("VipRecharge") && this.checkOperateEnabled("VipRecharge")) {
                    return;
                }
                if (!AppUtils.isBusinessAllowed("VipRecharge")) {
                    this.showPracticeNotSupported();
                    return;
                }
                authRequest = new ReqAuthBean();
                authRequest.type = "vip_amount";
                authHelper.startAuthorize(authRequest, new ShopCartVipChargeAction(this));
                break;
            case "VipConsume":
                checkVipConsume();
                break;
            case "VipRegister":
                if (!TextUtils.isEmpty("VipRegister") && this.checkOperateEnabled("VipRegister")) {
                    return;
                }
                if (!AppUtils.isBusinessAllowed("VipRegister")) {
                    this.showPracticeNotSupported();
                    return;
                }
                authRequest = new ReqAuthBean();
                authRequest.type = "vip_register";
                authHelper.startAuthorize(authRequest, new MoreFunctionCloseAction(this));
                break;
            case "VipCreditSettle":
                vipCreditSettle();
                break;
            case "refresh_shot_key_event": {
                ShopCartPresenter presenter = this.presenter;
                // The subscription is added to the presenter's list alongside its other requests.
                Subscription addSub = ((ShopCartContract$Model) presenter.model).getCartTemplate().subscribe(new ShortcutKeyShopCartCallback(presenter, presenter.context));
                presenter.subscriptions.add(addSub);
                break;
            }
            case "takeout_order_print": {
                if (event.getData() != null && !TextUtils.isEmpty(event.getData().toString())) {
                    for (String data : event.getData().toString().split(",")) {
                        // The payload is a comma-separated id list, and ids already in the queue
                        // are skipped. "A,B,A" on an empty queue enqueues A and B once each, as
                        // long as nothing is dispatched in between.
                        if (!inputDebouncer.queue.contains(data)) {
                            inputDebouncer.enqueue(data);
                        }
                    }
                }
                int tipAmount = NumberUtils.toInt(AppConfig.tipAmount);
                AppContextHolder contextHolder = AppContextHolder.INSTANCE;
                int autoPrintSwitch = SpUtils.getInt("auto_print_switch");
                // Queued ids are only started when tipAmount parses to 1 and the stored
                // auto_print_switch is 1. Otherwise they stay queued until a later start.
                if (tipAmount == 1 && autoPrintSwitch == 1) {
                    inputDebouncer.start();
                }
                break;
            }
            case "ItemQuery":
                openCommoditySearch();
                break;
            case "main_clean_search_text":
                clearPresetInput();
                break;
            case "ClosePrint":
                togglePrint();
                break;
            case "SecondarySelf":
                closeMoreMenu();
                break;
            case "OrderAllowance": {
                if (!TextUtils.isEmpty("OrderAllowance") && this.checkOperateEnabled("OrderAllowance")) {
                    return;
                }
                MiscUtils.postEventMessage("close_more_function");
                int allowanceRes;
                // An empty cart (total quantity "0") gets the add-goods tip. A nonzero total
                // amount opens the discount page in mode 1. A cart with goods but a zero amount
                // gets the zero-amount tip.
                if (NumberUtils.compareString(this.cartData.getTotal_qty(), "0") == 0) {
                    allowanceRes = R.string.tip_add_goods_use_full_order_allowance;
                } else {
                    if (NumberUtils.compareDouble(0.0, NumberUtils.toDouble(this.cartData.getTotal_amount())) != 0) {
                        UpdateOrderDiscountActivity.start(this, 1, "0", null);
                        return;
                    }

                    allowanceRes = R.string.tip_amount_is0_no_single_discount;
                }
                this.showTipPopup(0, AppUtils.getStringRes(allowanceRes), false);
                break;
            }
            case "is_continue_wechat_pay": {
                VipPassWordInfo codePay = (VipPassWordInfo) event.getData();
                // Only scene "0" continues the WeChat payment. The request goes out with amount
                // "0", an empty is_verified_password and is_continue_wechat_pay "1".
                if (codePay != null && TextUtils.equals(codePay.payWechatCodeScene, "0")) {
                    // Set before requestPay so a later "start_pay_waiting_activity" event for this
                    // payment is allowed to open the waiting screen.
                    aiCallPending = true;
                    PayResultHandler payHandler = PayResultHandler.getInstance(this);
                    String code = codePay.code;
                    ReqPayBean payBean = new ReqPayBean();
                    payBean.operate = "2";
                    payBean.code = code;
                    payBean.amount = "0";
                    payBean.is_verified_password = "";
                    payBean.is_continue_wechat_pay = "1";
                    payHandler.requestPay(payBean);
                }
                break;
            }
            case "event_common_msg":
                if (event.getData() != null && event.getData() instanceof ReqMsgSaveBean) {
                    this.presenter.saveMessage((ReqMsgSaveBean) event.getData());
                }
                break;
            case "TakeOut":
                handleTakeout();
                break;
            case "is_shift":
                onLogout("2");
                break;
            case "refresh_guest_display":
                // The payload must be non-null, since its text is sent as is.
                sendToRemote(event.getData().toString());
                break;
            case "ai_study_data_export_suc":
                if (event.getData() != null && event.getData() instanceof StudyDataEventBean) {
                    String studyMsg = ((StudyDataEventBean) event.getData()).msg;
                    presenter.saveMessage(new ReqMsgSaveBean("1", "3", studyMsg));
                }
                break;
            case "round_off_weight_good": {
                // The payload must be a non-null RoundOffWeightBean; a null payload throws
                // NullPointerException on the flag read.
                RoundOffWeightBean bean1 = (RoundOffWeightBean) event.getData();
                // Items flagged isItemNoPrice are not submitted. The code and weight are joined
                // with "{#}", and a box weight is attached only when one is present.
                if (!bean1.isItemNoPrice) {
                    ReqOrderInputBean orderBean = new ReqOrderInputBean(bean1.code + "{#}" + bean1.weight, "1", "3");
                    if (!TextUtils.isEmpty(bean1.boxWeight))
                        orderBean.box_weight = bean1.boxWeight;
                    submitOrder(orderBean);
                }
                break;
            }
            case "main_hang_up_vip":
                hangUpVip = true;
                refreshShopCart();
                break;
            case "is_open_take_out":
                if (event.getData() == null) return;
                // The TakeOut entry gets the payload text as its is_open value only if the menu
                // map already holds that key.
                if (operateMenuMap.get("TakeOut") != null) {
                    operateMenuMap.get("TakeOut").is_open = event.getData().toString();
                }
                break;
            case "show_practice_mode":
                // The payload must be a non-null Boolean. Only true leads to the overlay
                // permission check.
                if ((boolean) event.getData()) {
                    checkOverlayPermission();
                }
                break;
            case "delete_credits_exchange_goods":
                // Only payload 0 starts the pay with operate "802", and the payload must be a
                // non-null Integer.
                if ((int) event.getData() == 0) {
                    PayResultHandler.getInstance(this).startPayWithOperate("802");
                }
                break;
            case "VipModify":
                if (!TextUtils.isEmpty("VipModify") && this.checkOperateEnabled("VipModify")) {
                    return;
                }
                if (!AppUtils.isBusinessAllowed("VipModify")) {
                    this.showPracticeNotSupported();
                    return;
                }
                authRequest = new ReqAuthBean();
                authRequest.type = "vip_modify";
                authHelper.startAuthorize(authRequest, new OpenVipSearchAction(this));
                break;
            case "InvoiceManager":
                if (!TextUtils.isEmpty("InvoiceManager") && this.checkOperateEnabled("InvoiceManager")) {
                    return;
                }
                authRequest = new ReqAuthBean();
                authRequest.type = "invoice_manager";
                authHelper.startAuthorize(authRequest, new ShopCartCloseListener(this));
                break;
            case "VipReactivateCard":
                this.handleVipCardAction("VipReactivateCard");
                break;
            case "pay_finished":
                if (AppUtils.isSelfCheckoutEnabled()) {
                    Object obj = event.getData();
                    if (obj instanceof PayBean.PayChildBean) {
                        this.showSelfMainDisplay();
                        // Any earlier success display is dismissed first, so only one is shown at
                        // a time. requestVipPay runs whether or not self checkout is enabled.
                        if (this.selfPaySuccessDisplay != null) {
                            this.selfPaySuccessDisplay.dismiss();
                        }
                        this.selfPaySuccessDisplay = SelfPaySuccessDisplay.create(this.activity, (PayBean.PayChildBean) obj);
                        this.selfPaySuccessDisplay.show();
                    }
                }
                requestVipPay();
                break;
            case "event_re_add_loading_message":
                // The loading message is changed only when showDialogSafe returns true.
                if (this.showDialogSafe()) {
                    loadingDialog.setMessage(((WebSocketBean.DataBean) event.getData()).getMessage());
                }
                break;
            case "OrderBargain": {
                if (!TextUtils.isEmpty("OrderBargain") && this.checkOperateEnabled("OrderBargain")) {
                    return;
                }
                MiscUtils.postEventMessage("close_more_function");
                int bargainRes;
                // Same order of checks as the allowance branch: empty cart first, then a nonzero
                // amount opens the discount page in mode 1, else the zero-amount tip.
                if (NumberUtils.compareString(this.cartData.getTotal_qty(), "0") == 0) {
                    bargainRes = R.string.tip_add_goods_use_full_order_bargain;
                } else {
                    if (NumberUtils.compareDouble(0.0, NumberUtils.toDouble(this.cartData.getTotal_amount())) != 0) {
                        UpdateOrderDiscountActivity.start(this, 1, "0", null);
                        return;
                    }

                    bargainRes = R.string.tip_amount_is0_no_single_bargain;
                }
                this.showTipPopup(0, AppUtils.getStringRes(bargainRes), false);
                break;
            }
            case "ClearZero":
                clearZeroScale();
                break;
            case "TempOutStore":
                tempOutbound();
                break;
            case "send_heart": {
                WebSocketBean.DataBean wsData = (WebSocketBean.DataBean) event.getData();
                if (wsData != null) {
                    // The wifi icon is enabled only for online status "1". The upgrade marker
                    // shows only when an upgrade file path is present.
                    ivWifi.setEnabled(TextUtils.equals("1", wsData.getOnline_status()));
                    viewUpgrade.setVisibility(TextUtils.isEmpty(wsData.getUpgrade_file_path()) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(wsData.getNow()))
                        upgradeResultTime(wsData.getNow());
                    // A count of "3" shows the badge with text "3". Zero or negative counts hide
                    // the badge, but its text is still set.
                    int notifyCount = NumberUtils.toInt(wsData.getNotify_new());
                    tvMsgCount.setVisibility(notifyCount <= 0 ? View.GONE : View.VISIBLE);
                    tvMsgCount.setText("" + notifyCount);
                }
                if (AppUtils.isSelfCheckoutEnabled()) {
                    SelfDisplayHelper.getInstance(this).getTop().updateBivView();
                }
                break;
            }
            case "TransportWeigh":
                launchTransferScale();
                break;
            case "ItemDiscount":
                if (!this.isSelectedItemValid()) {
                    return;
                }
                // The same operate_flag "6" refusal guards the item discount page.
                if (TextUtils.equals(((ShopCartGoodBean) this.cartData.getList().get(this.selectedIndex)).operate_flag, "6")) {
                    this.showNormalTip(AppUtils.getStringRes(R.string.tip_credits_exchange_cannot_support_this_operation));
                    return;
                }
                UpdateGoodDiscountActivity.start(this, (ShopCartGoodBean) this.cartData.getList().get(this.selectedIndex));
                break;
            case "return_start_main": {
                ShopCartPresenter shopCartPresenter = this.presenter;
                Subscription subscription = ((ShopCartContract$Model) shopCartPresenter.model).getReturnStatus("100").subscribe(new ShopCartReturnStatusCallback(shopCartPresenter.context, shopCartPresenter, "100"));
                shopCartPresenter.subscriptions.add(subscription);
                break;
            }
            case "ItemGift":
                if (!isSelectedItemValid()) return;
                updateItemRequest = new ReqUpdateItemBean();
                updateItemRequest.operate = "5";
                presenter.updateItem(updateItemRequest);
                break;
            case "OrderPay":
                tkTvPay.performClick();
                break;
            case "shop_cart_all_credits_exchange":
                PayResultHandler.getInstance(this).startQuickPay();
                break;
            case "second_display_on_off":
                // The dual-screen flag in the cached login config is updated before the branch:
                // true stores "1" and opens the dual screen, false stores "0" and hides a visible
                // secondary display.
                loginBean.data.config.is_dual_screen = (boolean) event.getData() ? "1" : "0";
                if ((boolean) event.getData()) {
                    checkDualScreen();
                } else {
                    if (SecondaryDisplayHelper.getInstance(this).isVisible()) {
                        SecondaryDisplayHelper.getInstance(this).hide();
                    }
                }
                break;
            case "takeout_pause_auto_print":
                if (event.getData() != null && !TextUtils.isEmpty(event.getData().toString())) {
                    String isStop = event.getData().toString();
                    int tipAmount2 = NumberUtils.toInt(AppConfig.tipAmount);
                    takeoutFloatView.setSbCheck(TextUtils.equals("1", isStop));
                    // Stop flag "1" with tipAmount 1 restarts the print queue. Any other
                    // combination marks it paused and leaves queued ids in place. The float view
                    // switch mirrors the flag either way.
                    if ("1".equals(isStop) && tipAmount2 == 1) {
                        inputDebouncer.start();
                    } else {
                        inputDebouncer.queue.size();
                        inputDebouncer.paused = true;
                    }
                }
                break;
            case "quick_pay_fail_self_pay_again":
            case "vip_password_cancel_to_settle":
                this.settleWithPayCode("");
                break;
            case "bind_web_socket_service":
                startService(new Intent(this, WebSocketService.class));
                break;
            case "VipQuery":
                if (!TextUtils.isEmpty("VipQuery") && this.checkOperateEnabled("VipQuery")) {
                    return;
                }
                authRequest = new ReqAuthBean();
                authRequest.type = "vip_query";
                authHelper.startAuthorize(authRequest, new ShopCartVipSearchAction(this));
                break;
            case "main_gift_card_pay": {
                if (event.getData() == null) return;
                String vipNoStr = event.getData().toString();
                PageVipPayParams pageVipPayParams = new PageVipPayParams();
                // Sale way "2" routes the vip check to RefundPayActivity and anything else to
                // SettlementActivity.
                pageVipPayParams.vip_check = TextUtils.equals("2", cartData.getSale_way()) ? "RefundPayActivity" : "SettlementActivity";
                pageVipPayParams.vip_pay_scene = "1";
                pageVipPayParams.VipNo = vipNoStr;
                pageVipPayParams.entranceType = "1";
                pageVipPayParams.flagType = "1";
                VipSelectActivity.startVipSelect(this, pageVipPayParams);
                break;
            }
            case "event_launch_download_pic":
                this.downloadAiPictures(AiRecognitionManager.getInstance().goodsQueue);
                break;
            case "vip_assets_pay_error": {
                ParamSettleBean paramSettleBean = new ParamSettleBean();
                paramSettleBean.scene = "0";
                // Sale way "2" uses page mode "1", otherwise "0". The payload is required non-null
                // because its text becomes the input pay code.
                paramSettleBean.pageMode = TextUtils.equals("2", cartData.getSale_way()) ? "1" : "0";
                paramSettleBean.isSingTask = true;
                paramSettleBean.inputPayCode = event.getData().toString();
                AppUtils.openSettlement(activity, paramSettleBean);
                break;
            }
            case "OrderHang":
                this.handlePendingOrder();
                break;
            case "pay_finished_show_warn":
                this.showPayErrorDialog(event.getData().toString());
                break;
            case "GiftCoupon":
                this.navigateTo(GiftCouponActivity.class);
                EventBusHelper.post(new EventBusMessageBean<String>("close_more_function"));
                break;
            case "vip_fast_pay_operate": {
                String operateType = event.getData().toString();
                switch (operateType) {
                    case "200":
                    case "400":
                    case "500":
                        String payCode = "0";
                        if (TextUtils.equals("200", operateType)) {
                            payCode = "0";
                        } else if (TextUtils.equals("400", operateType)) {
                            payCode = "1";
                        } else if (TextUtils.equals("500", operateType)) {
                            PayResultHandler.getInstance(this).startQuickPay();
                            // This break leaves only the inner switch, so operate "500" starts
                            // quick pay and skips handleVipPay; "200" sends pay code "0" and "400"
                            // sends "1".
                            break;
                        }
                        handleVipPay(payCode);
                        break;
                    // Operate "300" opens a vip_consume authorization instead of paying. Any other
                    // operate value does nothing.
                    case "300":
                        authRequest = new ReqAuthBean();
                        authRequest.type = "vip_consume";
                        authHelper.startAuthorize(authRequest, new ShopCartVipSearchHandler(this));
                }
                break;
            }
            case "vip_password_verification_success":
                // Acts only when the payload equals this class's simple name, so password
                // verifications finished for other screens are ignored here.
                if (TextUtils.equals(getClass().getSimpleName(), event.getData().toString())) {
                    ReqVipFastBean fastData = new ReqVipFastBean();
                    fastData.is_verified_password = "1";
                    PayResultHandler.getInstance(this).payVipFast(fastData);
                }
                break;
            case "refresh_second_display":
                applyDualScreenSettings((DualScreenDTO) event.getData());
                break;
            case "main_show_msg":
                showTipPopup(0, event.getData().toString(), true);
                break;
            case "scale_save":
                // Payload "0" releases the devices. Any other value, including null, initialises
                // the scale.
                if (event.getData() != null && "0".equals(event.getData().toString())) {
                    releaseDevices();
                } else {
                    initScaleDevice();
                }
                break;
            case "order_clear": {
                ShopCartPresenter presenter2 = this.presenter;
                Subscription subscription2 = ((ShopCartContract$Model) presenter2.model).syncOrderStatus().subscribe(new ShopCartBaseCallback2(presenter2, presenter2.context));
                presenter2.subscriptions.add(subscription2);
                break;
            }
            case "CartDiscount":
                showDiscountDetail();
                break;
            case "SettleDuty":
                if (!TextUtils.isEmpty("SettleDuty") && this.checkOperateEnabled("SettleDuty")) {
                    return;
                }
                authRequest = new ReqAuthBean();
                authRequest.type = "settle_duty";
                authHelper.startAuthorize(authRequest, new ShopCartShiftOneAction(this));
                break;
            case "VipRefundCard":
                this.requestVipRefundCard();
                break;
            case "ai_study_data_import_suc":
                if (event.getData() != null && event.getData() instanceof StudyDataEventBean) {
                    String studyMsg2 = ((StudyDataEventBean) event.getData()).msg;
                    presenter.saveMessage(new ReqMsgSaveBean("1", "4", studyMsg2));
                }
                break;
            case "XddExchangeCoupon":
                this.handleExchangeCoupon();
                break;
            case "VipCard":
                this.vipCard();
                break;
            case "self_show_input_goods":
                isPendingConfirm = true;
                refreshShopCart();
                break;
            case "HotKeyItemMultiplyOperate":
            case "HotKeyItemAddOperate":
            case "HotKeyItemSubOperate":
            case "HotKeyItemPageUpOperate":
            case "HotKeyItemPageDownOperate":
            case "HotKeyItemDivideOperate":
                this.handleShortcutKey(event.getType());
                break;
            case "self_unattended_call": {
                ShopCartPresenter presenter3 = this.presenter;
                Subscription subscription3 = ((ShopCartContract$Model) presenter3.model).resetCartState().subscribe(new ShopCartBaseCallback3(presenter3.context, presenter3, AppUtils.getStringRes(R.string.tip_calling_support_assistant)));
                presenter3.subscriptions.add(subscription3);
                break;
            }
            case "ItemExchange": {
                ShopCartPresenter exchangePresenter = this.presenter;
                Subscription exchangeSub = ((ShopCartContract$Model) exchangePresenter.model).getCreditsExchange().subscribe(new CreditsExchangeCallback3(exchangePresenter, exchangePresenter.context));
                exchangePresenter.subscriptions.add(exchangeSub);
                break;
            }
            case "is_init_take_out_float_view":
                initTakeOutFloat();
                break;
            case "VipLossCard":
                this.handleVipCardAction("VipLossCard");
                break;
            case "exit_secondary_self":
                AppConfig.changeAmount = "0";
                // App state is reset before onLogout("4") runs.
                SpUtils.saveString("1", "0");
                onLogout("4");
                break;
            case "OrderQuery":
                if (!TextUtils.isEmpty("OrderQuery") && this.checkOperateEnabled("OrderQuery")) {
                    return;
                }
                this.authRequest = new ReqAuthBean();
                this.authRequest.type = "order_query";
                authHelper.startAuthorize(this.authRequest, new ShopCartMoreListener(this));
                break;
            case "self_cancel_deal":
                if (AppUtils.isSelfCheckoutEnabled()) {
                    showSelfMainDisplay();
                }
                break;
            case "VipIntegralBalance":
                if (!TextUtils.isEmpty("VipIntegralBalance") && this.checkOperateEnabled("VipIntegralBalance")) {
                    return;
                }
                // Unlike the other vip branches, this one is blocked when POS mode is enabled
                // rather than when the business check fails.
                if (AppUtils.isPosModeEnabled()) {
                    this.showPracticeNotSupported();
                    return;
                }
                authRequest = new ReqAuthBean();
                authRequest.type = "vip_integral_balance";
                authHelper.startAuthorize(authRequest, new ShopCartCloseMenuAction(this));
                break;
            case "pay_vip_code":
                PayResultHandler.getInstance(this).startPayWithOperate("2.9");
                break;
            case "VipIntegralChange":
                if (!TextUtils.isEmpty("VipIntegralChange") && this.checkOperateEnabled("VipIntegralChange")) {
                    return;
                }
                if (!AppUtils.isBusinessAllowed("VipIntegralChange")) {
                    this.showPracticeNotSupported();
                    return;
                }
                authRequest = new ReqAuthBean();
                authRequest.type = "vip_integral_change";
                authHelper.startAuthorize(authRequest, new VipIntegralMenuAction(this));
                break;
            case "ai_study_data_msg": {
                WebSocketBean.DataBean studyData = (WebSocketBean.DataBean) event.getData();
                if (studyData != null) {
                    showTipOnActivity(studyData.content, studyData.notify_type);
                    if (!TextUtils.isEmpty(studyData.file_path)) {
                        AiRecognitionManager.getInstance().downloadDatabase(studyData.id, studyData.file_path);
                    }
                }
                break;
            }
            case "VipReplaceCard":
                this.replaceVipCard();
                break;
            case "open_cash_box": {
                // The cash box is opened before the confirm request is subscribed, so it opens
                // whatever that request returns.
                CashBoxUtils.openCashBox("1");
                ShopCartPresenter presenter4 = this.presenter;
                Subscription subscription4 = ((ShopCartContract$Model) presenter4.model).confirmOrder().subscribe(new ShopCartCallback3(presenter4, presenter4.context));
                presenter4.subscriptions.add(subscription4);
                break;
            }
            case "site_authorize":
                if (event.getData() != null) {
                    String[] messages = (String[]) event.getData();
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                    // The payload must hold at least two strings: the title, then the content.
                    notifyConfigBean.title = messages[0];
                    notifyConfigBean.content = messages[1];
                    notifyConfigBean.btCount = 1;
                    notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                    notifyConfigBean.bt1KeyStr = "Esc";
                    notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
                        @Override
                        public final void onPositive() {
                            // exitType is set before the self-cancel screen opens and the login
                            // result is handled, so later exit handling sees "finish_to_login".
                            exitType = "finish_to_login";
                            AppUtils.openShopCartSelfCancel(ShopCartActivity.this);
                            presenter.handleLoginResult("0");
                        }
                    };
                    StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
                }
                break;
            case "CashBox":
                requestCashBox();
                break;
            case "ExchangeOrder":
                exchangeOrder();
                break;
            case "OrderReprint":
                // Same gate as the other menu keys, but it reads the key from eventType, which
                // holds "OrderReprint" here.
                if (!TextUtils.isEmpty(eventType) && this.checkOperateEnabled(eventType)) {
                    return;
                }
                this.authRequest = new ReqAuthBean();
                this.authRequest.type = "order_print_previous";
                authHelper.startAuthorize(this.authRequest, new OrderPrintCallback(this));
                break;
            case "refresh_short_cut_key": {
                ShopCartPresenter shortcutPresenter = this.presenter;
                Subscription shortcutSub = shortcutPresenter.model.loadShortcutKeys().subscribe(new ShopCartCallback4(shortcutPresenter, shortcutPresenter.context));
                shortcutPresenter.subscriptions.add(shortcutSub);
                break;
            }
            case "click_order_deal":
                // Like the password branch, the deal runs only when the payload names this class.
                // Other screens' order-deal clicks pass through.
                if (event.getData() != null && TextUtils.equals(event.getData().toString(), getClass().getSimpleName())) {
                    ReqOrderDeal deal = new ReqOrderDeal();
                    deal.type = "1";
                    deal.scene = "0";
                    dealOrder(deal);
                }
                break;
            case "OrderDelete":
                EventBusHelper.post(new EventBusMessageBean<String>("close_more_function"));
                // The close message is posted before the permission gate, so the menu closes even
                // when deletion is blocked. A cart with total quantity "0" is refused before
                // authorization starts.
                if (!TextUtils.isEmpty("OrderDelete") && this.checkOperateEnabled("OrderDelete")) {
                    return;
                }
                if (NumberUtils.compareString(this.cartData.getTotal_qty(), "0") == 0) {
                    this.showTipPopup(0, AppUtils.getStringRes(R.string.tip_cannot_delete_order), false);
                    return;
                }
                authRequest = new ReqAuthBean();
                authRequest.type = "order_delete";
                authHelper.startAuthorize(authRequest, new OrderDeleteAction(this));
                break;
            case "start_pay_waiting_activity": {
                WebSocketBean.DataBean payWaiting = (WebSocketBean.DataBean) event.getData();
                // The waiting screen opens only when aiCallPending is set, which the
                // "is_continue_wechat_pay" branch does before its pay request. A waiting event
                // that arrives without that flag is ignored.
                if (payWaiting != null && aiCallPending) {
                    PayWaitingActivity.start(this, payWaiting.pay_amount, payWaiting.pay_assist, new PayWaitingActivity.Callback() {
                        @Override
                        public final void onQueryPayResult() {
                            PayResultHandler.getInstance(ShopCartActivity.this.activity).mPresenter.queryPayResult(AppConfig.payOrderNo, "0");
                        }

                        @Override
                        public final void onCancelPay() {
                            PayResultHandler.getInstance(ShopCartActivity.this.activity);
                            // Cancel uses the pay_assist captured from this event, not a value
                            // read later.
                            String payAssist = payWaiting.pay_assist;
                            PayResultHandler.cancelPayAssist(payAssist);
                        }
                    });
                }
                break;
            }
            case "exception_alarm":
                if (event.getData() != null && !TextUtils.isEmpty(event.getData().toString())) {
                    String alarmText = event.getData().toString();
                    // The stack text is split on "at ", and the second piece is cut at its first
                    // "(". For example, "boom at a.b.C.run(C.java:10)" reports method name
                    // "a.b.C.run". Text without a second piece containing "(" is not reported.
                    String[] alarmParts = alarmText.split("at ");
                    if (alarmParts.length > 1 && alarmParts[1].contains("(")) {
                        String frame = alarmParts[1];
                        String methodName = frame.substring(0, frame.indexOf("("));
                        this.presenter.reportException(alarmText, methodName);
                    }
                }
                break;
            case "OrderDiscount": {
                if (!TextUtils.isEmpty("OrderDiscount") && this.checkOperateEnabled("OrderDiscount")) {
                    return;
                }
                MiscUtils.postEventMessage("close_more_function");
                int discountRes;
                // Whole-order discount follows the same checks but opens the discount page in mode
                // 2.
                if (NumberUtils.compareString(this.cartData.getTotal_qty(), "0") == 0) {
                    discountRes = R.string.tip_add_goods_use_full_order_discount;
                } else {
                    if (NumberUtils.compareDouble(0.0, NumberUtils.toDouble(this.cartData.getTotal_amount())) != 0) {
                        UpdateOrderDiscountActivity.start(this, 2, "0", null);
                        return;
                    }

                    discountRes = R.string.tip_amount_is0_no_whole_discount;
                }
                this.showTipPopup(0, AppUtils.getStringRes(discountRes), false);
                break;
            }
            case "StoreOrder":
                if (!TextUtils.isEmpty("StoreOrder") && this.checkOperateEnabled("StoreOrder")) {
                    return;
                }
                startActivity(new Intent(this, IncomeExpenditureFirstActivity.class));
                EventBusHelper.post(new EventBusMessageBean<String>("close_more_function"));
                break;
            case "buy_child_item": {
                String childCode = (String) event.getData();
                // Empty or null codes are ignored. Child items are submitted with buy_type "0",
                // unlike the reweigh path's "1".
                if (TextUtils.isEmpty(childCode)) {
                    return;
                }
                ReqOrderInputBean orderBean = new ReqOrderInputBean(childCode, "1", "2");
                orderBean.buy_type = "0";
                submitOrder(orderBean);
                break;
            }
            case "Practice":
                openPracticeMode();
                break;
            case "takeout_voice_play":
                if (event.getData() != null && !TextUtils.isEmpty(event.getData().toString())) {
                    for (String data : event.getData().toString().split(",")) {
                        // Unlike the print queue, voice ids are enqueued without a duplicate
                        // check. Starting depends only on tipAmount being 1, not on the auto-print
                        // switch.
                        barcodeDebouncer.enqueue(data);
                    }
                }
                if (NumberUtils.toInt(AppConfig.tipAmount) == 1) {
                    barcodeDebouncer.start();
                }
                break;
            case "request_vip_card_password": {
                ShopCartPresenter passwordPresenter = this.presenter;
                Subscription passwordSub = ((ShopCartContract$Model) passwordPresenter.model).requestVipCardPassword().subscribe(new ShopCartCardPasswordCallback(passwordPresenter, passwordPresenter.context));
                passwordPresenter.subscriptions.add(passwordSub);
                break;
            }
        }

    }
}
