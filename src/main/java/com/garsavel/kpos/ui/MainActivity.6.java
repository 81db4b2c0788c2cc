package com.garsavel.kpos.ui;

import ValneVex.ScalesOS.ScalesSDK;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;
import cn.jaltevex.aidl.ScaleService;

import cardui.BaseNfcActivity;
import app.kpos.view.MainSettingCallback;
import listener.ItemClickListener2;
import app.ui.KeyEventHandler;
import app.ui.popup.TipsPopup;
import app.text.ConfirmCallback;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import app.casting.LimitedQueue;
import app.compat.UiTaskRunnable;
import app.callback2.MiddleClearVipCallback;
import app.callback2.MiddleLoginSubscriber;
import app.callback2.MiddleReAddSubscriber;
import app.callback2.MiddleUpgradeCallback;
import callback.ScaleController;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import app.jaltevex.JaltevexManager;
import serial.SerialScaleManager;
import scaler.ScaleThreadManager;
import ai.recognition.AiRecognitionManager;
import api.AppConfig;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import display.PracticeFloatingWindow;
import display.SecondaryDisplayHelper;
import display.TakeoutFloatWindow;
import display.VipFastPayFloatWindow;
import context.AppContextHolder;
import oneplusone.OneplusoneScaleManager;
import dialog.AuthRequestHolder;
import stack.ActivityStack;
import osd.OsdDevice;
import state.SharedState;
import weighing.ScaleSettings;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.LogUtils2;
import com.example.scaler.AclasScaler;
import com.garsavel.kpos.R;
import com.garsavel.kpos.R2;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.DualScreenDTO;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.MainItemBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqCanExit;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.ShopCartParams;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.fragment.MainRightFragment;
import com.garsavel.kpos.model.MiddleModel;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.service.WebSocketService;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.InputMessageQueue;
import com.garsavel.kpos.utils.OsdDisplay;
import com.garsavel.kpos.utils.PayResultHandler;
import com.garsavel.kpos.utils.ScaleManager2;
import com.garsavel.kpos.utils.ScalerManager;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.utils.TtsManager;
import com.sankuai.hardware.mthwsrvmgrsdk.MTHardwareCenter;
import java.util.ArrayList;
import java.util.Timer;

import me.jessyan.autosize.AutoSizeCompat;

import rx.Subscription;

public class MainActivity extends BaseNfcActivity<MiddlePresenter, MiddleModel> implements MainSettingCallback, ItemClickListener2, KeyEventHandler.KeyEventListener, TipsPopup.TipsListener, View.OnClickListener, ConfirmCallback, VipFastPayFloatWindow.VipPayClickListener, TakeoutFloatWindow.TakeoutClickListener {
    public final ArrayList<MainItemBean> mainItems = new ArrayList<>();
    public String loopPlay = "0";

    public LoginBean loginInfo;
    public boolean screenOn;
    /**
     * Time of the last zero-reminder announcement in ms. A value of 0 means the next negative
     * reading speaks immediately.
     */
    public long lastTouchTime = 0L;
    public boolean isActive;
    public String currentType;

    public TipsPopup keyboardHelper;

    public MainRightFragment rightFragment;

    public ReqAuthBean authRequest;

    /**
     * 是否识别物品的中(AI识别)
     */
    public boolean aiRecognizing;

    @BindView(R2.id.ivErp)
    ImageView ivErp;

    @BindView(R2.id.ivDown)
    ImageView ivDown;

    @BindView(R2.id.llTitleBack)
    LinearLayout llTitleBack;

    @BindView(R2.id.etPresetSearch)
    EditText etPresetSearch;

    @BindView(R2.id.ivPresetKeyboard)
    ImageView ivPresetKeyboard;

    @BindView(R2.id.clRootView)
    ConstraintLayout clRootView;

    @BindView(R2.id.ivSet)
    ImageView ivSet;

    @BindView(R2.id.search_et)
    EditText searchEt;

    @BindView(R2.id.ll_scale_show)
    LinearLayout llScaleShow;

    @BindView(R2.id.search_ll)
    LinearLayout searchLl;
    public final StringBuffer inputBuffer = new StringBuffer();
    public ACache cache;
    public Timer timer;

    public final InputMessageQueue debouncer = new InputMessageQueue(new LimitedQueue(15));

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The new intent replaces the old one, so getIntent() returns these cart params. When
        // is_shift is set, the activity logs out with status "2" instead of reopening member
        // consume.
        shopCartParams = (ShopCartParams) getIntent().getSerializableExtra("ShopCartParams");
        if (shopCartParams.is_shift) {
            logoutWithStatus("2");
        } else {
            openVipConsume();
            if (!TextUtils.isEmpty(shopCartParams.payWarnStr)) {
                showPayErrorNotify(shopCartParams.payWarnStr);
            }
        }

        // Re-adding items to the cart runs regardless of the shift branch above, and only when a
        // presenter exists.
        if (TextUtils.equals("1", shopCartParams.is_return_re_add_cart)) {
            if (null != presenter) {
                Subscription subscription = presenter.model.getReAddInfo()
                        .subscribe(new MiddleReAddSubscriber(presenter, presenter.context));
                presenter.rxManager.add(subscription);
            }
        }
    }

    public ShopCartBean.DataBean shopCartData;
    public ShopCartParams shopCartParams;

    @Override
    public final void onPause() {
        super.onPause();
        // onConfirm checks isActive, so while paused, scale readings stop driving AI recognition
        // and the zero reminder.
        isActive = false;
        if (AppConfig.isDemoMode) {
            rightFragment.resetFixPic();
        }

        TakeoutFloatWindow.getInstance(this).hide();
        VipFastPayFloatWindow.getInstance(this).hide();
    }

    public KeyEventHandler keyEventHandler;

    @Override
    public final void onScanSuccess(final String result) {
        if (!TextUtils.isEmpty(result)) {
            if (result.equals("Esc")) {
                if (llTitleBack.getVisibility() == View.VISIBLE) {
                    llTitleBack.performClick();
                } else if (!isKeyboardVisible()) {
                    if (searchLl.getVisibility() == View.VISIBLE) {
                        searchLl.setVisibility(View.GONE);
                        searchEt.setText("");
                    } else {
                        if (keyboardHelper != null && keyboardHelper.isShowing()) {
                            keyboardHelper.triggerKey(result);
                        } else {
                            showMoreMenu();
                        }
                    }
                } else {
                    ivPresetKeyboard.performClick();
                }
            }
            // The Esc branch above does not return, so an "Esc" result still reaches the checks
            // below.
            if (result.contains("Enter")) {
                // A result of up to 9 characters is handled as a plain Enter key press, not as a
                // scanned code.
                if (result.length() <= 9) {

                    if (isKeyboardVisible()) {
                        // With the preset keyboard open, at least 13 digits is queued as a code.
                        // Shorter or non-numeric text goes to the preset search instead.
                        if (etPresetSearch.getText().length() >= 13 && NumberUtils.isNumber(etPresetSearch.getText().toString())) {
                            debouncer.put(new ReqOrderInputBean(etPresetSearch.getText().toString(), "1", "1"));
                            debouncer.dispatch();
                        } else {
                            rightFragment.onPresetEnter(true);
                        }
                        return;
                    }
                    if (searchEt.getText().toString().length() == 0) {
                        if (searchLl.getVisibility() == View.VISIBLE) {
                            searchLl.setVisibility(View.GONE);
                            //清空记录的输入
                            inputBuffer.setLength(0);
                            return;
                        }
                    }
                    if (!TextViewUtils.isEmpty(searchEt)) {
                        EventBusMessageBean<ReqOrderInputBean> busMessage = new EventBusMessageBean<>("main_scan_code", new ReqOrderInputBean(searchEt.getText().toString(), "1", "0", "1"));
                        EventBusHelper.post(busMessage);

                        searchLl.setVisibility(View.GONE);
                        searchEt.setText("");
                        //清空记录的输入
                        inputBuffer.setLength(0);
                        return;
                    }

                } else {
                    // A scan longer than 9 characters is a code with a trailing terminator, and
                    // everything before the last "Enter" is the code. For example,
                    // "6901234567890Enter" gives "6901234567890".
                    String vipCode = result.substring(0, result.lastIndexOf("Enter"));
                    debouncer.put(new ReqOrderInputBean(vipCode, "1", "1", "1"));
                    debouncer.dispatch();
                }
            }
            // 检查是否在kb编辑界面输入数据
            if (!isKeyboardVisible()) {

                if (searchLl.getVisibility() == View.VISIBLE) {
                    inputBuffer.append(result);
                    // While the search bar is open, keystrokes are copied into the field only
                    // while the buffer holds at most 3 characters and is longer than the field
                    // text. For example, buffer "12" over field "1" sets "12". Past that point the
                    // field keeps its own text.
                    if (inputBuffer.toString().length() <= 3 &&
                            inputBuffer.toString().length() > searchEt.getText().toString().length()) {
                        searchEt.setText(inputBuffer.toString());
                        searchEt.requestFocus();
                        searchEt.setSelection(searchEt.getText().toString().length());
                    }
                } else {

                    // A digit typed while the search bar is hidden opens the bar seeded with that
                    // digit and dismisses the more-menu popup.
                    if (NumberUtils.isNumber(result) && !result.contains("Enter")) {
                        inputBuffer.append(result);
                        if (searchLl.getVisibility() == View.GONE) {
                            searchLl.setVisibility(View.VISIBLE);
                            searchEt.setText(result);
                        }
                        searchEt.requestFocus();
                        searchEt.setSelection(searchEt.getText().toString().length());
                        if (keyboardHelper != null && keyboardHelper.isShowing()) {
                            keyboardHelper.dismiss();
                        }
                    } else {
                        if (keyboardHelper != null && keyboardHelper.isShowing()
                                && (result.equalsIgnoreCase("F1") || result.equals("F2") ||
                                result.equals("F3") || result.equals("F7") || result.equals("F8"))) {
                            keyboardHelper.triggerKey(result);
                        } else {
                            if (result.equalsIgnoreCase(loginInfo.data.erp_url_hotkey)) {
                                if (this.ivErp.getVisibility() == View.VISIBLE)
                                    this.ivErp.performClick();
                                // This returns even when the ERP icon is hidden, so the ERP hotkey
                                // never reaches the generic hotkey handler.
                                return;
                            }

                            if (result.equalsIgnoreCase("F5")) {
                                this.ivDown.performClick();
                                return;
                            }

                            if (result.equals("down") || result.equals("up")) {
                                EventBusMessageBean<String> busMessage = new EventBusMessageBean<>("keyevent_code", result);
                                EventBusHelper.post(busMessage);
                                return;
                            }

                            if (result.startsWith(ShortcutKeyUtils.getHotkey("WorkSpace")) && !result.contains("Enter")) {
                                // Only the text after the WorkSpace hotkey prefix is passed on.
                                // For example, the prefix followed by "3" passes "3".
                                MoreFunctionActivity.start(0, this, result.replace(ShortcutKeyUtils.getHotkey("WorkSpace"), ""));
                                return;
                            }
                            if (result.equalsIgnoreCase(SharedState.customHotkey)) {
                                onCustomHotkey();
                                return;
                            }

                            // Anything not matched above falls through to the configured shortcut
                            // keys.
                            ShortcutKeyUtils.triggerHotkey(result);

                        }
                    }
                }
            }
        }
    }

    public final void startVipConsume() {
        // This requires mainItems to be non-empty. When the first item's type is "1", the press
        // clears the member through clearVip instead of opening a search.
        if ("1".equals(mainItems.get(0).type)) {
            Subscription subscription = presenter.model.clearVip()
                    .subscribe(new MiddleClearVipCallback(presenter, presenter.context));
            presenter.rxManager.add(subscription);
        } else {
            // Member search opens only from the "vip_consume" authorization callback, with scene
            // "0".
            authRequest = new ReqAuthBean();
            authRequest.type = "vip_consume";
            authHelper.startAuthorize(authRequest, new android.support.v4.media.a_2() {
                @Override
                public final void k() {
                    VipListReqBean vipListReqBean = new VipListReqBean();
                    vipListReqBean.scene = "0";
                    VipSearchActivity.start(MainActivity.this.activity, vipListReqBean);
                }
            });
        }
    }

    // 断开各类电子秤的连接
    public final void releaseScales() {
        // Every supported scale driver is shut down whether or not it was in use. Each handle is
        // null-checked before closing.
        ScaleManager2.getInstance().disconnect();
        AclasScaler aclasScaler = ScalerManager.getInstance().aclasScaler;
        if (aclasScaler != null) {
            aclasScaler.AclasDisconnect();
        }
        ScaleController.getInstance().disconnect();
        ScaleThreadManager.getInstance().stopThreads();
        JaltevexManager jaltevexManager = JaltevexManager.getInstance();
        ScaleService scaleService = jaltevexManager.scaleService;
        if (scaleService != null) {
            try {
                scaleService.SCL_Close();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Jaltevex is marked disconnected even when no service was bound or closing it threw.
        jaltevexManager.connected = false;
        SerialScaleManager.getInstance().release();
        OneplusoneScaleManager oneplusoneScaleManager = OneplusoneScaleManager.getInstance();
        ScalesSDK scalesSdk = oneplusoneScaleManager.scalesSdk;
        if (scalesSdk != null) {
            scalesSdk.Close();
            // The SDK is dropped after Close, and the manager is marked closed even if no SDK was
            // open.
            oneplusoneScaleManager.scalesSdk = null;
        }
        oneplusoneScaleManager.closed = true;
        // Unregistering the weight listener applies only when Build.MODEL matches the L4 model
        // string.
        if (AppUtils.getStringRes(R.string.mei_tuan_L4).equals(Build.MODEL)) {
            MiscUtils.logMessage("--- ret:", MTHardwareCenter.get().unregisterWeightListener(weightListener),
                    "unregisterWeightListener");
        }
        llScaleShow.postDelayed(new MainActivityDelayedTask(this, 0), 500L);
    }

    @Override
    public final void canExitChecked(ReqCanExit t) {
        switch (t.operate) {
            case UPGRADE:
                Subscription subscription = presenter.model.checkUpgrade()
                        .subscribe(new MiddleUpgradeCallback(presenter, presenter.context));
                presenter.rxManager.add(subscription);
                break;
            case LOGOUT:
                // exitApp routes by currentType. Any value other than "finish_exit" returns to
                // LoginActivity carrying that value as finishType.
                currentType = "finish_to_login";
                requestExit("1");
                ACache.get(AppContextHolder.appContext).put("print_status", "1");
                break;
            case EXIST:
                NotifyConfigBean configBean = new NotifyConfigBean();
                configBean.iconResId = R.drawable.v2_ic_notify_warn;
                // When branch_24hour is "1", the prompt offers shift and exit. Otherwise, or with
                // no login info, it is a plain exit confirmation. Both map Esc to cancel and Enter
                // to confirm.
                if (null != loginInfo && !TextUtils.isEmpty(loginInfo.data.config.branch_24hour) && "1".equals(loginInfo.data.config.branch_24hour)) {
                    configBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    configBean.content = AppUtils.getStringRes(R.string.label_shift_and_exit);
                    configBean.btCount = 2;
                    configBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                    configBean.bt1KeyStr = "Esc";
                    configBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                    configBean.bt2KeyStr = "Enter";
                    configBean.commonStrongCallBack = new ExitAppAction(this);
                } else {
                    configBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    configBean.content = AppUtils.getStringRes(R.string.tip_exit_app_or_not);
                    configBean.btCount = 2;
                    configBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                    configBean.bt1KeyStr = "Esc";
                    configBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                    configBean.bt2KeyStr = "Enter";
                    configBean.commonStrongCallBack = new ExitConfirmAction(this);
                }
                StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);
                break;
            case DEPARTURE_DURING_SHIFT:
                authRequest = new ReqAuthBean();
                authRequest.type = "away_duty";
                // Leaving during a shift requires an "away_duty" authorization before
                // MainLogoutCallback runs.
                authHelper.startAuthorize(authRequest, new MainLogoutCallback(this));
                break;
            default:
                break;
        }
    }

    public AuthRequestHolder loadingDialog5;

    public final AuthRequestHolder showLoading2(String msg) {
        // Only one loading dialog is kept, so a visible previous one is dismissed first.
        if (null != loadingDialog5) {
            if (loadingDialog5.isShowing()) {
                loadingDialog5.dismiss();
            }
        }
        Activity topActivity = ActivityStack.getInstance().currentActivity();
        // A finishing top activity cannot host the dialog, so this activity hosts it instead.
        if (topActivity.isFinishing()) {
            topActivity = this.activity;
        }
        loadingDialog5 = new AuthRequestHolder(topActivity);
        loadingDialog5.show();
        loadingDialog5.setMessage(msg);

        return loadingDialog5;
    }

    @Override
    public final void showErrorTip(String tips) {
        // No tip popup is shown on a finishing activity, whose window is being torn down.
        if (isFinishing()) {
            return;
        }
        showTipPopup(0, tips, false);
        LogUtils2.logWithTag("MainActivity", tips);
    }

    public AuthorizePresenterView authHelper;

    @Override
    public final void baseSaved(BaseBean object) {
        // printMode is set to "1" alongside the practice-mode notice. exitApp sets it back to "0"
        // unless ShowStatus is "3".
        AppConfig.printMode = "1";
        NotifyConfigBean configBean = new NotifyConfigBean();
        configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        configBean.iconResId = R.drawable.v2_ic_notify_warn;
        configBean.title = AppUtils.getStringRes(R.string.label_practice_mode);
        configBean.content = AppUtils.getStringRes(R.string.tip_to_practice);
        configBean.btCount = 1;
        configBean.bt1Str = AppUtils.getStringRes(R.string.label_practice_cash_register);
        configBean.bt1KeyStr = "Esc";
        configBean.commonStrongCallBack = new MainStateListener(this);
        StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);
    }

    @Override
    public final void onConfirm(String weightText, String tareText, boolean result) {

        // 30 * 1000 ms is 30 s.
        long delay = 30 * 1000;
        if (isActive && !AppConfig.isDemoMode) {
            if (NumberUtils.compare(weightText, AppConfig.minPayAmount) >= 0) {
                if (TextUtils.isEmpty(AppConfig.lastOrderNo)) {
                    if (AppConfig.isSelfService) {
                        clRootView.postDelayed(new DelayedActionRunnable(1), delay);
                    }
                } else {
                    if (AppConfig.isSelfService) {
                        // This prevents a second recognition from starting for the same load. The
                        // flag is set here and reset in the else branch below.
                        if (!aiRecognizing) {
                            aiRecognizing = true;
                            LogUtils2.logWithTag("---Constant.AI_DEVICE_TYPE---", AppConfig.lastOrderNo + " aiRecognitionCallBack:" + isActive);
                            AiRecognitionManager.getInstance().recognize(new MainActivityAiCallback2(this, weightText));
                        }
                    }
                }
            } else {
                // Falling below minPayAmount clears the flag, so the next item placed on the scale
                // can start a new recognition.
                aiRecognizing = false;
            }

        }

        // Until cart data is loaded, neither the zero reminder nor the weight display is updated.
        if (null == shopCartData) {
            return;
        }

        // 重量为负且距上次提醒超过5分钟时，语音提示称台归零
        if (isActive && TextUtils.equals("1", ScaleSettings.zeroReminder) && System.currentTimeMillis() - lastTouchTime > 300 * 1000 && NumberUtils.compare(weightText, "0") < 0) {
            // 300 * 1000 ms is the 5-minute gap. A lastTouchTime of 0 means the first negative
            // reading speaks at once.
            lastTouchTime = System.currentTimeMillis();
            TtsManager.getInstance().speakIfAllowed(AppUtils.getStringRes(R.string.tip_weighing_table_load_please_zero));
            runOnUiThread(new ActionRunnable(this, 18));
        } else if (result && NumberUtils.compare(weightText, "0") >= 0) {
            // 重量恢复为非负时重置提醒计时
            lastTouchTime = 0L;
        }

        String tempWeightText1;
        String tempTareText1;
        String finalTextWeight1;

        // Weight and tare are converted only when serviceFee is "1" and minAmount is not "1". A
        // minAmount of "1" restores the raw values in the two checks below.
        if (TextUtils.equals("1", AppConfig.serviceFee)) {
            tempWeightText1 = NumberUtils.convertUnit(weightText);
        } else {
            tempWeightText1 = weightText;
        }

        if (TextUtils.equals("1", AppConfig.serviceFee)) {
            tempTareText1 = NumberUtils.convertUnit(tareText);
        } else {
            tempTareText1 = tareText;
        }

        if (TextUtils.equals("1", AppConfig.minAmount)) {
            finalTextWeight1 = weightText;
        } else {
            finalTextWeight1 = tempWeightText1;
        }

        if (TextUtils.equals("1", AppConfig.minAmount)) {
            tempTareText1 = tareText;
        }

        // Both the raw and the possibly converted values are handed to the UI-thread update.
        runOnUiThread(new UpdateTask2(this, tempTareText1, finalTextWeight1, tempWeightText1, tareText, result, weightText));
    }

    public final void showMoreMenu() {
        reportEvent(new ReqReportEventBean("More", "0"));

        // The popup is created once and reused, and its listener is set on every show.
        if (keyboardHelper == null) {
            keyboardHelper = new TipsPopup(this);
        }
        keyboardHelper.showAsDropDown(ivSet);
        keyboardHelper.listener = this;
    }

    public final void updateDualScreen(DualScreenDTO t) {
        if (t == null) {
            return;
        }
        // Nothing happens unless the secondary display has a content view.
        if (null != SecondaryDisplayHelper.getInstance(this).contentView) {
            long time = NumberUtils.parseNumber(t.sleep);
            // A sleep value of 0 keeps the customer screen on. Any other value is the number of
            // seconds until action 17 runs; for example, "60" gives a 60000 ms delay.
            if (time == 0) {
                screenOn = true;
                // The loop-play setting is refreshed only when is_loop_play changes.
                if (!TextUtils.equals(loopPlay, t.is_loop_play)) {
                    loopPlay = t.is_loop_play;
                    showPrintSetting();
                }
                SecondaryDisplayHelper helper = SecondaryDisplayHelper.getInstance(this);
                if (null != helper.contentView) {
                    // Density is recalculated against the secondary display's design height before
                    // its views are updated.
                    AutoSizeCompat.autoConvertDensityBaseOnHeight(helper.context.getResources(), helper.designHeight);
                    helper.contentView.update(t);
                }
            } else {
                screenOn = false;
                clRootView.postDelayed(new UiTaskRunnable(this, 17), time * 1000);
            }
        }
    }

    public final void exitApp() {
        if (keyEventHandler != null) {
            keyEventHandler.stop();
            keyEventHandler = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (keyboardHelper != null) {
            keyboardHelper.dismiss();
            keyboardHelper = null;
        }
        PayResultHandler.getInstance(this);
        EventBusMessageBean<String> busMessage = new EventBusMessageBean<>("pay_waiting_close");
        EventBusHelper.post(busMessage);

        if (PayResultHandler.lastResult != null) {
            PayResultHandler.lastResult = null;
        }
        if (PayResultHandler.listener != null) {
            PayResultHandler.listener = null;
        }
        StrongNotifyHelper.getInstance();
        if (StrongNotifyHelper.current != null) {
            StrongNotifyHelper.current = null;
        }

        //清空屏幕显示
        OsdDevice osdDevice = OsdDisplay.getInstance().device;
        // The OSD is cleared, shown the exit text, then closed, in that order, so the exit label
        // is the last thing it displays.
        if (osdDevice != null) {
            osdDevice.clear();
        }
        OsdDisplay.getInstance().sendText(AppUtils.getStringRes(R.string.label_exit_system));
        OsdDevice osdDevice2 = OsdDisplay.getInstance().device;
        if (osdDevice2 != null) {
            osdDevice2.close();
        }
        //退出WebSocket service
        stopService(new Intent(this, WebSocketService.class));


        // "finish_exit" quits outright and drops the logger. Any other currentType returns to
        // LoginActivity.
        if (TextUtils.equals("finish_exit", currentType)) {
            if (LogUtils2.instance != null) {
                LogUtils2.instance = null;
                LogUtils2.logger = null;
                LogUtils2.logConfig = null;
            }
        } else {


            // cache must be set by this point, since this branch reads it without a null check.
            String showStatus = cache.getAsString("ShowStatus");
            String typeStorageBaseUrl = AppConfig.baseUrl;
            // The practice window and printMode are kept only when the cached ShowStatus is "3".
            if (!TextUtils.equals("3", showStatus)) {
                AppConfig.printMode = "0";
                PracticeFloatingWindow.getInstance(this).hide();
            }

            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("finishType", currentType);
            startActivity(intent);
        }

        VipFastPayFloatWindow.getInstance(this).hide();
        finish();

    }

    public final void requestExit(String status) {
        // Without a presenter no logout request is sent.
        if (null != presenter) {
            Subscription subscription = presenter.model.logout(status)
                    .subscribe(new MiddleLoginSubscriber(presenter, presenter.context));
            presenter.rxManager.add(subscription);
        }
    }


}
