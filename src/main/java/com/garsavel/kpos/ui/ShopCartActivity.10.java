package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.ShopCartGoodAdapter;
import app.base.BasePresenter;
import app.callback2.LoginValidCallback;
import app.callback2.OrderHangCallback;
import app.callback2.OrderRestoreCallback2;
import app.callback2.PracticeModeCallback;
import app.callback2.ShopCartErpInfoSubscriber;
import app.callback2.ShopCartReAddSubscriber;
import app.callback2.ShopCartReturnStatusCallback;
import app.callback2.ShopCartSettingCallback;
import app.callback2.ShopCartUpgradeCallback;
import app.kpos.view.MainCallback;
import app.log.layout.MiscUtils;
import app.log.layout.NotifyWindowUtils;
import app.permission.PermissionHelper;
import app.text.ConfirmCallback;
import app.ui.ScanCodeTracker;
import app.util.NumberUtils;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import butterknife.BindView;
import butterknife.OnClick;
import cardui.BaseNfcActivity;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.ModeUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ExitType;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OrderSettingReqBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqCanExit;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.bean.RespReAddBean;
import com.garsavel.kpos.bean.RespSecondarySelf;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.ShopCartParams;
import com.garsavel.kpos.model.ShopCartModel;
import com.garsavel.kpos.presenter.InputPresenter;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.CashierSettings;
import com.garsavel.kpos.utils.InputMessageQueue;
import com.garsavel.kpos.utils.InputPresenterHost;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.v2.view.PresetKeyboardView;
import core.AppContextHolder;
import navigation.ActivityLauncher;
import notify.NotifyCallback;
import api.AppConfig;
import settings.SettingFlags;
import task.DelayedAction;
import java.util.Timer;
import rx.Subscription;

/**
 * Cash-register cart screen. Presenter results come back through the MainCallback methods below,
 * and network calls are registered with presenter.rxManager rather than kept here.
 */
public class ShopCartActivity extends BaseNfcActivity<ShopCartPresenter, ShopCartModel> implements
        MainCallback, InputPresenterHost.InputResultCallback, ConfirmCallback {
    public ScanCodeTracker barcodeReader;
    public InputPresenterHost inputHelper;

    public ShopCartParams shopCartParams;
    public LoginBean loginBean;

    public AuthorizePresenterView authHelper;
    public ReqAuthBean authRequest;
    public String exitType;
    public Timer refreshTimer;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;
    @BindView(R.id.iv_round_off)
    ImageView ivRoundOff;
    @BindView(R.id.ll_pending_order)
    LinearLayout llPendingOrder;
    @BindView(R.id.ll_workbench)
    LinearLayout llWorkbench;

    @BindView(R.id.ll_preset_all_tab)
    LinearLayout llPresetAllTab;
    @BindView(R.id.iv_preset_all_tab)
    ImageView ivPresetAllTab;
    @BindView(R.id.tv_preset_all_tab)
    TextView tvPresetAllTab;
    @BindView(R.id.fl_preset_all_tab_root)
    FrameLayout flPresetAllTabRoot;
    @BindView(R.id.pkv_keyboard)
    PresetKeyboardView pkvKeyboard;

    public ShopCartBean.DataBean cartData;
    public ShopCartGoodAdapter cartAdapter3;

    public boolean aiCall;
    public boolean showTips;
    /**
     * Time of the last "please zero the scale" prompt; 0 lets the next negative reading prompt at
     * once.
     */
    public long lastWeightTime = 0L;
    /**
     * Checked first in doWeightTask so scale readings that arrive after teardown are dropped.
     */
    public boolean isDestroy;

    public final InputMessageQueue debounceHelper = new InputMessageQueue(new ShopCartCallbackHandler(this));

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent() below reads this delivery's extras, not the ones
        // the activity was created with.
        setIntent(intent);

        // The intent must carry a ShopCartParams extra, because is_shift is read from it straight
        // away.
        shopCartParams = (ShopCartParams) getIntent().getSerializableExtra("ShopCartParams");

        // A shift hand-over logs out with "2" and skips the VIP pay request and the pay warning.
        if (shopCartParams.is_shift) {
            onLogout("2");
        } else {
            requestVipPay();
            if (!TextUtils.isEmpty(shopCartParams.payWarnStr)) {
                showPayErrorDialog(shopCartParams.payWarnStr);
            }
        }

        if (TextUtils.equals("1", shopCartParams.is_return_re_add_cart)) {
            //加菜找回时刷新购物车
            if (presenter != null) {
                Subscription subscription = presenter.model.getReAddInfo()
                        .subscribe(new ShopCartReAddSubscriber(presenter, presenter.context));
                presenter.rxManager.add(subscription);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-enables the AI and zero-prompt branches of doWeightTask before the scale is started.
        aiCall = true;
        initScaleDevice();
        refreshRoundOffView();
        // Both buttons follow one rule: hidden in mode 1, shown in every other mode.
        llPendingOrder.setVisibility(ModeUtils.getMode() == 1 ? View.GONE : View.VISIBLE);
        llWorkbench.setVisibility(ModeUtils.getMode() != 1 ? View.VISIBLE : View.GONE);
        debounceHelper.start();
        barcodeReader.start();
        initTakeOutFloat();
    }

    @OnClick({R.id.fastVipPayFloatView, R.id.fl_left, R.id.iv_preset_keyboard, R.id.ll_top,
            R.id.giftCardPayFloatView, R.id.iv_explorer, R.id.iv_menu, R.id.iv_message, R.id.iv_records,
            R.id.iv_upgrade, R.id.ll_back, R.id.ll_exist_vip, R.id.ll_no_vip, R.id.ll_pending_order,
            R.id.ll_preset_all_tab, R.id.ll_round_off, R.id.ll_search_goods, R.id.ll_shop_cart_discount_l,
            R.id.ll_shop_cart_discount_l_5_6, R.id.ll_shop_cart_discount_r, R.id.ll_workbench, R.id.tk_tv_pay,
            R.id.tv_ai_manual_identification, R.id.tv_ai_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fastVipPayFloatView:
                showFastVipPay();
                return;
            case R.id.fl_left:
            case R.id.iv_preset_keyboard:
            case R.id.ll_top:
                // These three views only close an open keyboard; when it is closed they do
                // nothing.
                if (pkvKeyboard.isShowing()) {
                    // break, not return: falls through to the keyboard hide after the switch.
                    break;
                }
                return;
            case R.id.giftCardPayFloatView:
                showGiftCardPay();
                return;
            case R.id.iv_explorer: {
                reportEvent(new ReqReportEventBean("Sheet", "0"));
                Subscription subscription = presenter.model.getErpInfo()
                        .subscribe(new ShopCartErpInfoSubscriber(presenter, presenter.context));
                presenter.rxManager.add(subscription);
                return;
            }
            case R.id.iv_menu:
                showMenu();
                return;
            case R.id.iv_message:
                reportEvent(new ReqReportEventBean("Message", "0"));
                ActivityLauncher.start(activity, MessageListActivity.class);
                // The unread badge is cleared as soon as the message list is opened.
                tvMsgCount.setVisibility(View.GONE);
                tvMsgCount.setText("");
                return;
            case R.id.iv_records:
                showTipPopup(0, AppUtils.getStringRes(R.string.tip_function_edit), false);
                return;
            case R.id.iv_upgrade: {
                reportEvent(new ReqReportEventBean("Upgrade", "0"));
                ReqCanExit exit = new ReqCanExit();
                exit.operate = ExitType.UPGRADE;
                presenter.checkCanExit(exit);
                return;
            }
            case R.id.ll_back: {
                Subscription subscription = presenter.model.queryReturnStatus("200")
                        .subscribe(new ShopCartReturnStatusCallback(presenter.context, presenter, "200"));
                presenter.rxManager.add(subscription);
                return;
            }
            case R.id.ll_exist_vip:
            case R.id.ll_no_vip:
                reportEvent(new ReqReportEventBean("VipConsume", "0"));
                showVipConsume();
                return;
            case R.id.ll_pending_order:
                handlePendingOrder();
                return;
            case R.id.ll_preset_all_tab: {
                // The new state is read from the icon and written to all three views, so they stay
                // in step.
                boolean selected = !ivPresetAllTab.isSelected();
                flPresetAllTabRoot.setVisibility(selected ? View.VISIBLE : View.GONE);
                llPresetAllTab.setSelected(selected);
                ivPresetAllTab.setSelected(selected);
                tvPresetAllTab.setSelected(selected);
                // The tab toggles every time; the keyboard is also hidden, but only if it is open.
                if (pkvKeyboard.isShowing()) {
                    break;
                }
                return;
            }
            case R.id.ll_round_off: {
                OrderSettingReqBean bean = new OrderSettingReqBean();
                bean.operate = "200";
                // Sends the opposite of the current icon state. The icon is not changed here.
                bean.is_open_round_up = ivRoundOff.isSelected() ? "0" : "1";
                Subscription subscription = presenter.model.saveOrderSetting(bean)
                        .subscribe(new ShopCartSettingCallback(presenter, presenter.context, bean));
                presenter.rxManager.add(subscription);
                return;
            }
            case R.id.ll_search_goods:
                reportEvent(new ReqReportEventBean("ItemQuery", "0"));
                showGoodsSearch();
                return;
            case R.id.ll_shop_cart_discount_l:
            case R.id.ll_shop_cart_discount_l_5_6:
            case R.id.ll_shop_cart_discount_r:
                reportEvent(new ReqReportEventBean("CartDiscount", "0"));
                showCartDiscount();
                return;
            case R.id.ll_workbench:
                reportEvent(new ReqReportEventBean("WorkSpace", "1"));
                MoreFunctionActivity.start(0, this, "");
                return;
            case R.id.tk_tv_pay: {
                boolean canPay = true;
                // Pay runs only when all three hold: the cart has items, the input check setting
                // is on, and there is no input presenter or it is idle. In every other case the
                // tap is ignored.
                if (cartAdapter3.getItemCount() != 0) {
                    if (CashierSettings.getInstance(this).isInputCheckEnabled()) {
                        // an input still in progress blocks payment
                        BasePresenter inputPresenter = inputHelper.mPresenter;
                        if (inputPresenter != null ? !((InputPresenter) inputPresenter).idle : false) {
                            canPay = false;
                        }
                    } else {
                        canPay = false;
                    }
                } else {
                    canPay = false;
                }
                if (canPay) {
                    reportEvent(new ReqReportEventBean("OrderPay", "0"));
                    presenter.payOrder(null);
                }
                return;
            }
            case R.id.tv_ai_manual_identification:
                startAiRecognition();
                return;
            case R.id.tv_ai_search:
                pkvKeyboard.showSearch();
                return;
            default:
                return;
        }
        // an open preset keyboard is closed first
        pkvKeyboard.hide();
        onPresetKeyboardHidden("1");
    }

    // ---------------------------- Presenter callbacks and helpers ----------------------------

    @Override
    public final void onBaseSaved(BaseBean baseBean) {
        // Code "0" means success. The global print mode is set to "1" before the practice-mode
        // dialog is shown.
        if ("0".equals(baseBean.getCode())) {
            AppConfig.printMode = "1";
            NotifyConfigBean spec3 = new NotifyConfigBean();
            spec3.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            spec3.iconResId = R.drawable.v2_ic_notify_warn;
            spec3.title = AppUtils.getStringRes(R.string.label_practice_mode);
            spec3.content = AppUtils.getStringRes(R.string.tip_to_practice);
            spec3.btCount = 1;
            spec3.bt1Str = AppUtils.getStringRes(R.string.label_practice_cash_register);
            spec3.bt1KeyStr = "Esc";
            spec3.commonStrongCallBack = new ShopCartAction(this);
            NotifyWindowUtils.showStrongNotify(this, spec3);
        } else {
            showTipPopup(0, baseBean.getMessage(), true);
        }
    }

    public final void closeMoreFunction() {
        // Practice mode is entered only with overlay permission. Without it the permission is
        // requested under "permission_practice", and practice mode is not entered on this call.
        boolean hasPermission = PermissionHelper.hasPermission(this, "android.permission.SYSTEM_ALERT_WINDOW");
        if (hasPermission) {
            Subscription subscription = presenter.model.enterPracticeMode()
                    .subscribe(new PracticeModeCallback(presenter, presenter.context));
            presenter.rxManager.add(subscription);
        } else {
            requestPermission("permission_practice");
        }
        // Posted on both paths, so the more-functions panel closes either way.
        MiscUtils.postEventMessage("close_more_function");
    }

    @Override
    public final void canExitChecked(ReqCanExit reqCanExit) {
        switch (reqCanExit.operate) {
            case EXIST: {
                NotifyConfigBean spec = new NotifyConfigBean();
                spec.iconResId = R.drawable.v2_ic_notify_warn;
                NotifyCallback callback;
                // A 24-hour branch gets a shift-and-exit prompt. When loginBean is set, its data
                // and config must be non-null. Both dialogs share layout and keys and differ only
                // in text and callback.
                if (loginBean != null && !TextUtils.isEmpty(loginBean.data.config.branch_24hour) && "1".equals(loginBean.data.config.branch_24hour)) {
                    spec.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    spec.content = AppUtils.getStringRes(R.string.label_shift_and_exit);
                    spec.btCount = 2;
                    spec.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                    spec.bt1KeyStr = "Esc";
                    spec.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                    spec.bt2KeyStr = "Enter";
                    callback = new ShopCartCheckoutListener(this);
                } else {
                    spec.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    spec.content = AppUtils.getStringRes(R.string.tip_exit_app_or_not);
                    spec.btCount = 2;
                    spec.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                    spec.bt1KeyStr = "Esc";
                    spec.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                    spec.bt2KeyStr = "Enter";
                    callback = new ShopCartExitCallback(this);
                }
                spec.commonStrongCallBack = callback;
                StrongNotifyHelper.getInstance().showStrongNotify(activity, spec);
                break;
            }
            case LOGOUT:
                // exitType is set before handleLoginResult runs, so it is already in place when
                // that call acts on it.
                exitType = "finish_to_login";
                presenter.handleLoginResult("1");
                ACache.get(AppContextHolder.context).put("print_status", "1");
                break;
            case DEPARTURE_DURING_SHIFT:
                ReqAuthBean authReq = new ReqAuthBean();
                // The request is also kept in authRequest, not only passed to startAuthorize.
                this.authRequest = authReq;
                authReq.type = "away_duty";
                authHelper.startAuthorize(authReq, new ShopCartLogoutListener(this));
                break;

            case UPGRADE: {
                Subscription subscription = presenter.model.getOrderStatus()
                        .subscribe(new ShopCartUpgradeCallback(presenter, presenter.context));
                presenter.rxManager.add(subscription);
                break;
            }
            default:
                break;
        }
    }

    public final void refreshCartData() {
        Subscription subscription = presenter.model.validateLogin()
                .subscribe(new LoginValidCallback(presenter, presenter.context));
        presenter.rxManager.add(subscription);
    }

    @Override
    public final void showErrorTip(String errorInfo) {
        NotifyConfigBean spec = new NotifyConfigBean();
        spec.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        Integer errorIcon = R.drawable.v2_ic_notify_error;
        spec.iconResId = errorIcon;
        spec.title = "";
        spec.content = errorInfo;
        spec.btCount = 1;
        spec.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        spec.bt1KeyStr = "Esc";

        // If the message mentions the pending-order label, it is shown as a pending-order failure
        // and the button answers to Enter instead of Esc.
        if (errorInfo.contains(AppUtils.getStringRes(R.string.bt_pending_order))) {
            spec.iconResId = errorIcon;
            spec.title = AppUtils.getStringRes(R.string.label_pending_order_fail);
            spec.content = errorInfo;
            spec.bt1KeyStr = "Enter";
        }
        NotifyWindowUtils.showStrongNotify(this, spec);
    }

    @Override
    public final void onSecondarySelfWebLoaded(RespSecondarySelf respSecondarySelf) {
        // notifyType "1" only informs and offers the settings screen. Any other value asks to
        // start self service.
        boolean notifyOnly = TextUtils.equals("1", respSecondarySelf.data.notifyType);
        Integer warnIcon = R.drawable.v2_ic_notify_warn;
        String notifyMsg = respSecondarySelf.data.notifyMsg;
        if (notifyOnly) {
            NotifyConfigBean spec1 = new NotifyConfigBean();
            spec1.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            spec1.iconResId = warnIcon;
            spec1.title = AppUtils.getStringRes(R.string.label_self_service);
            spec1.content = notifyMsg;
            spec1.btCount = 2;
            spec1.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            spec1.bt1KeyStr = "Esc";
            spec1.bt2Str = AppUtils.getStringRes(R.string.bt_go_to_settings);
            spec1.bt2KeyStr = "Enter";
            spec1.commonStrongCallBack = new OpenHardwareSetupAction(this);
            NotifyWindowUtils.showStrongNotify(this, spec1);
        } else {
            NotifyConfigBean spec1 = new NotifyConfigBean();
            spec1.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            spec1.iconResId = warnIcon;
            spec1.title = AppUtils.getStringRes(R.string.label_start_self_service);
            spec1.content = notifyMsg;
            spec1.btCount = 2;
            spec1.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            spec1.bt1KeyStr = "Esc";
            spec1.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
            spec1.bt2KeyStr = "Enter";
            spec1.commonStrongCallBack = new SelfServiceOpenAction(this);
            NotifyWindowUtils.showStrongNotify(this, spec1);
        }
    }

    @Override
    public final void doWeightTask(String logo, String netWeight, boolean isStable) {
        if (isDestroy) {
            return;
        }
        // self service: a loaded scale triggers AI recognition
        if (aiCall && !AppConfig.isDemoMode) {
            if (NumberUtils.compare(logo, AppConfig.minPayAmount) >= 0) {
                // With no last order number, a self-service reading at or above the minimum posts
                // DelayedAction(2) after 30 s (30000 ms) instead of starting recognition now.
                if (TextUtils.isEmpty(AppConfig.lastOrderNo)) {
                    if (AppConfig.isSelfService) {
                        Runnable aiIdentify = new DelayedAction(2);
                        ivLogo.postDelayed(aiIdentify, 30000L);
                    }
                } else {
                    if (AppConfig.isSelfService) {
                        // showTips latches, so a run of loaded readings starts recognition only
                        // once. For example, with a minimum of 5, readings 6 then 7 start it once,
                        // a 3 resets it, and a later 6 starts it again.
                        if (!showTips) {
                            showTips = true;
                            startAiRecognition();
                        }
                    }
                }
            } else {
                showTips = false;
            }
        }

        // The AI check above runs even before cart data exists. The prompt and display update
        // below need it.
        if (cartData == null) {
            return;
        }
        // negative weight: ask at most every five minutes to zero the scale
        if (aiCall && TextUtils.equals("1", SettingFlags.enabledFlag) && System.currentTimeMillis() - lastWeightTime > 300000L && NumberUtils.compare(logo, "0") < 0) {
            lastWeightTime = System.currentTimeMillis();
            TtsManager.getInstance().speakIfAllowed(AppUtils.getStringRes(R.string.tip_weighing_table_load_please_zero));
            runOnUiThread(new ScannerStatusRunnable(this, 1));
        } else if (isStable && NumberUtils.compare(logo, "0") >= 0) {
            lastWeightTime = 0L;
        }
        String weight;
        // With serviceFee "1", both readings are converted by NumberUtils.convertWeight; otherwise
        // they pass through unchanged.
        if (TextUtils.equals("1", AppConfig.serviceFee)) {
            weight = NumberUtils.convertWeight(logo);
        } else {
            weight = logo;
        }
        String tareWeight;
        if (TextUtils.equals("1", AppConfig.serviceFee)) {
            tareWeight = NumberUtils.convertWeight(netWeight);
        } else {
            tareWeight = netWeight;
        }
        // With minAmount "1", the first pair handed on is the raw readings; otherwise it is the
        // possibly converted pair. Both pairs and the raw logo value are passed as well.
        String str3 = TextUtils.equals("1", AppConfig.minAmount) ? logo : weight;
        String str4 = TextUtils.equals("1", AppConfig.minAmount) ? netWeight : tareWeight;
        // Posted to the main thread because it touches views and this callback may come from
        // elsewhere.
        runOnUiThread(new WeightUpdateTask(this, isStable, str4, str3, weight, tareWeight, logo));
    }

    public final void showWeighingAnomalyTip() {
        NotifyConfigBean spec1 = new NotifyConfigBean();
        spec1.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        spec1.iconResId = R.drawable.v2_ic_notify_error;
        spec1.title = AppUtils.getStringRes(R.string.label_weighing_anomaly);
        spec1.content = AppUtils.getStringRes(R.string.tip_add_items_to_the_scale);
        spec1.btCount = 1;
        spec1.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        spec1.bt1KeyStr = "Esc";
        NotifyWindowUtils.showStrongNotify(this, spec1);
    }

    public final void handlePendingOrder() {
        // With an empty cart the button restores: no hung orders shows a tip, one is restored
        // directly, and more opens the list. cartData must be loaded for this branch. A non-empty
        // cart is hung instead.
        if (cartAdapter3.getItemCount() == 0) {
            if (NumberUtils.compare(cartData.getHang_count(), "0") == 0) {
                showTipPopup(0, AppUtils.getStringRes(R.string.tip_pending_order_invalid), false);
            } else if (NumberUtils.compare(cartData.getHang_count(), "1") == 0) {
                Subscription subscription = presenter.model.restoreFromHang()
                        .subscribe(new OrderRestoreCallback2(presenter, presenter.context));
                presenter.rxManager.add(subscription);
            } else {
                navigateTo(PendingOrderActivity.class);
            }
        } else {
            reportEvent(new ReqReportEventBean("OrderHang", "0"));
            Subscription subscription = presenter.model.hangOrder(null)
                    .subscribe(new OrderHangCallback(presenter, presenter.context));
            presenter.rxManager.add(subscription);
        }
    }

    @Override
    public final void onSaveSuccess(RespReAddBean respReAddBean) {
        // The cart is reloaded before any per-item errors are shown, so the dialog sits over the
        // refreshed list.
        loadCart();
        if (AppUtils.isNotEmpty(respReAddBean.data.error_messages)) {
            // All error messages are shown together in one dialog.
            String joined = AppUtils.joinLines(respReAddBean.data.error_messages);
            NotifyConfigBean spec = new NotifyConfigBean();
            spec.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            spec.iconResId = R.drawable.v2_ic_notify_error;
            spec.title = AppUtils.getStringRes(R.string.label_re_add);
            spec.content = joined;
            spec.btCount = 1;
            spec.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            spec.bt1KeyStr = "Esc";
            NotifyWindowUtils.showStrongNotify(this, spec);
        }
    }
}
