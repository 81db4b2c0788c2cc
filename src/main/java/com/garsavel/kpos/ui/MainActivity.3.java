package com.garsavel.kpos.ui;

import ValneVex.ScalesOS.ScalesSDK;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import butterknife.BindView;

import api.AppConfig;
import app.log.layout.MiscUtils;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import balance.BalanceScaleManager;
import app.base.BaseActivity;
import app.ui.window.EventBusHelper;
import cardui.BaseNfcActivity;
import app.text.ConfirmCallback;
import display.TakeoutFloatWindow;
import display.VipFastPayFloatWindow;
import app.ui.KeyEventHandler;
import listener.ItemClickListener2;
import notice.NotifyCallback;
import oneplus.OneplusoneScaleManager;
import app.ui.popup.TipsPopup;
import rxhelper.SubscriptionHolder;
import service.WoyouService;
import stack.ActivityStack;
import support.LoginValidCallback;
import support.MiddleCallback;
import support.MiddleCallback2;
import support.MiddleCallback4;
import support.MiddleCallback5;
import support.ScaleController;
import swan.SwanScaleHelper;
import app.kpos.view.MainSettingCallback;
import app.jaltevex.JaltevexManager;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.DateUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.example.scaler.AclasScaler;
import com.galvedex.scalelibrary.ScaleManager;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OderDeleteDataBean;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.bean.OrderRemarkBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqPayInfo;
import com.garsavel.kpos.bean.ReqSingleItemCouponBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.WebSocketInfoBean;
import com.garsavel.kpos.bean.WorkplaceBean;
import com.garsavel.kpos.contract.MiddleContract$Model;
import com.garsavel.kpos.fragment.MainRightFragment;
import com.garsavel.kpos.model.MiddleModel;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.DeviceInfoUtils;
import com.garsavel.kpos.utils.ScaleManager2;
import com.garsavel.kpos.utils.ScalerManager;
import com.garsavel.kpos.view.PresetKeyboardView;
import com.sankuai.hardware.mthwsrvmgrsdk.MTHardwareCenter;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Main point-of-sale screen. It reacts to presenter results (pay info, workplace menus, order
 * deletion) and dispatches cart, scale and takeout actions. Most actions finish by posting
 * "close_more_function" so the more-functions panel closes.
 */
public class MainActivity extends BaseNfcActivity<MiddlePresenter, MiddleModel> implements MainSettingCallback, ItemClickListener2,
        KeyEventHandler.KeyEventListener, TipsPopup.TipsListener, View.OnClickListener, ConfirmCallback,
        VipFastPayFloatWindow.VipPayClickListener, TakeoutFloatWindow.TakeoutClickListener {

    public ShopCartBean.DataBean shopCartData;
    public AuthorizePresenterView authHelper;
    public ReqAuthBean authRequest;
    public WoyouService cartHolder;
    public LoginBean loginInfo;
    public CallRelationBean callRelation;
    public Timer timer;
    /**
     * Epoch millis of the last log upload, or 0 if none yet. startClock resets it to 0 when the
     * device clock is behind it.
     */
    public long lastLogUploadTime;
    /**
     * Reference time in "yyyy-MM-dd HH:mm:ss" form. If it is empty or fails to parse, the clock
     * shows plain device time.
     */
    public String nowTime;
    public MainRightFragment rightFragment;
    public boolean firstShow = true;
    /**
     * Menu entries keyed by their "no". When the same "no" appears under several parents, the
     * first one seen is kept.
     */
    public final HashMap<String, OperateMenuInfoBean> operateMenuMap = new HashMap<>();
    @BindView(R.id.et_preset_search)
    EditText etPresetSearch;
    @BindView(R.id.fl_key_board)
    FrameLayout flKeyBoard;
    @BindView(R.id.ll_title_back)
    LinearLayout llTitleBack;
    @BindView(R.id.pkv_keyboard)
    PresetKeyboardView pkvKeyboard;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public final void launchScaleTransferApp() {
        if (DeviceInfoUtils.isPackageInstalled(this, "com.garsavel.transferscale")) {
            Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage("com.garsavel.transferscale");
            if (launchIntentForPackage != null) {
                launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntentForPackage);
                EventBusHelper.post(new EventBusMessageBean("close_more_function"));
                return;
            }
        }
        // Also reached when the package is installed but has no launch intent.
        showTipPopup(0, AppUtils.getStringRes(R.string.tip_install_yunfan_scale_tool_first), false);
    }

    public final void startClock() {
        // Cancel any running timer first. Otherwise repeated calls would stack timers, each
        // writing tvTime every second.
        Timer oldTimer = this.timer;
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        this.timer = new Timer();
        long currentTimeMillis = System.currentTimeMillis();
        long j2;
        if (TextUtils.isEmpty(this.nowTime)) {
            j2 = currentTimeMillis;
        } else {
            Date date;
            try {
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this.nowTime);
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
            j2 = date != null ? date.getTime() : currentTimeMillis;
        }
        // Offset between the server time and the local clock
        long jTimeStamp = j2 - currentTimeMillis;
        // A device clock set back below the last upload time would block uploads until it caught
        // up again. Resetting to 0 makes the next check pass.
        if (currentTimeMillis < this.lastLogUploadTime) {
            this.lastLogUploadTime = 0L;
        }
        this.timer.schedule(new TimerTask() {
            @Override
            public final void run() {
                // Runs on the Timer thread, so the TextView is only touched through runOnUiThread.
                String timeText = DateUtils.formatDateTime(System.currentTimeMillis() + jTimeStamp + 1L);
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        tvTime.setText(timeText);
                    }
                });
            }
        }, 0, 1000);
        // Upload the log file at most once an hour
        if (System.currentTimeMillis() - this.lastLogUploadTime < 3600000 || TextUtils.isEmpty(AppConfig.token)) {
            return;
        }
        LogUtils2.logWithTag("MainActivity", "-----上传日志-------uploadLog-----");
        // The timestamp is recorded before the file lookup, so a missing log file still counts as
        // this hour's attempt.
        this.lastLogUploadTime = System.currentTimeMillis();
        File fileTodayLogFile = LogUtils2.getTodayLogFile();
        if (fileTodayLogFile != null) {
            MiddlePresenter middlePresenter = this.presenter;
            String absolutePath = fileTodayLogFile.getAbsolutePath();
            SubscriptionHolder subscriptions = middlePresenter.rxJavaSubscriptions;
            // If the subscription holder is null, the upload is dropped without a message.
            if (subscriptions != null) {
                subscriptions.add(((MiddleContract$Model) middlePresenter.model).deleteData(absolutePath).subscribe(new MiddleCallback2(middlePresenter, middlePresenter.context)));
            }
        }
    }

    public final void showShopCartDiscount() {
        // Any other is_show_discount value only closes the panel.
        if (TextUtils.equals("1", this.loginInfo.data.config.is_show_discount)) {
            if (TextUtils.equals("1", this.shopCartData.is_show_total_promote_amt)) {
                Intent intent = new Intent(this, ShopCartDiscountActivity.class);
                intent.putExtra("pay_amount", this.shopCartData.getTotal_amount());
                startActivity(intent);
            } else {
                showTipPopup(0, AppUtils.getStringRes(R.string.tip_no_discount_details_available), false);
            }
        }
        // Posted in every branch, including when discounts are hidden.
        MiscUtils.postEventMessage("close_more_function");
    }

    @Override
    public final void orderRemarkLoaded(OrderRemarkBean bean) {
        if (TextUtils.equals("0", bean.getCode())) {
            // The literal is never empty, so this reduces to requiring the function not be
            // blocked. A blocked function returns silently.
            if (TextUtils.isEmpty("OrderRemark") || !isFunctionBlocked("OrderRemark")) {
                this.authRequest = new ReqAuthBean();
                authRequest.type = "order_remark";
                this.authHelper.startAuthorize(authRequest, new OrderRemarkAuthCallback(this));
                return;
            }
            return;
        }
        // On a failure code, the message is shown and the panel is closed through the delayed
        // event.
        showTipPopup(0, bean.getMessage(), false);
        EventBusHelper.post(new EventBusMessageBean("close_more_function_delayed"));
    }

    public final void showHardwareMessage(String message, String messageType) {
        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity != null) {
            if (activity instanceof SetUpHardwareActivity) {
                ((SetUpHardwareActivity) activity).showMessageDialog(AppUtils.getStringRes(R.string.label_tips), message);
                return;
            }
            ((BaseActivity) activity).showTipPopup(TextUtils.equals("0", messageType) ? 2 : TextUtils.equals("1", messageType) ? 3 : 1, message, false);
        }
    }

    public final void onSearchFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            clearPresetKeyboard();
            if (this.etPresetSearch != null) {
                this.etPresetSearch.requestFocus();
            }
        } else {
            hidePresetKeyboard();
        }
        // A new global layout listener is added on each call while the keyboard is showing.
        if (this.pkvKeyboard.isShowing()) {
            this.flKeyBoard.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        }
    }

    public final void openTakeoutOrders() {
        if (!TextUtils.isEmpty("TakeOut") && isFunctionBlocked("TakeOut")) {
            return;
        }
        if (!AppUtils.isBusinessAllowed("TakeOut")) {
            showUnsupportedPractice();
            return;
        }
        startActivity(new Intent(this, TakeoutOrderListActivity.class));
        EventBusHelper.post(new EventBusMessageBean("close_more_function"));
    }

    public final void openIncomeExpenditure() {
        if (!TextUtils.isEmpty("StoreOrder") && isFunctionBlocked("StoreOrder")) {
            return;
        }
        startActivity(new Intent(this, IncomeExpenditureFirstActivity.class));
        EventBusHelper.post(new EventBusMessageBean("close_more_function"));
    }

    @Override
    public final void dismissLoading() {
        // The fix picture is reset before the base class hides the loading view.
        if (AppConfig.fixPicEnabled) {
            rightFragment.resetFixPic();
        }
        super.dismissLoading();
    }

    @Override
    public final void deleteDataLoaded(OderDeleteDataBean data) {
        // When the code is "0", the cart is refreshed even if data is null. Printing and
        // "pay_finished" need data.
        if (data == null) {
            return;
        }
        if ("0".equals(data.code)) {
            MiscUtils.postEventMessage("main_shop_cart");
            OderDeleteDataBean.DataBean dataBean = data.data;
            if (dataBean != null) {
                TicketPrinter.submitPrintJob(dataBean.prints, dataBean.cook_print, null, "4", "");
                EventBusHelper.post(new EventBusMessageBean("pay_finished"));
                return;
            }
            return;
        }
        showTipPopup(0, data.message, false);
    }

    public final void openXddExchangeCoupon() {
        if (!TextUtils.isEmpty("XddExchangeCoupon") && isFunctionBlocked("XddExchangeCoupon")) {
            return;
        }
        if (!AppUtils.isBusinessAllowed("XddExchangeCoupon")) {
            showUnsupportedPractice();
            return;
        }
        EventBusHelper.post(new EventBusMessageBean("close_more_function"));
        ReqSingleItemCouponBean reqSingleItemCouponBean = new ReqSingleItemCouponBean();
        // The request carries only operate "100" and sends no cart data.
        reqSingleItemCouponBean.operate = "100";
        MiddlePresenter middlePresenter = this.presenter;
        // Unlike startClock, this assumes rxJavaSubscriptions is not null.
        middlePresenter.rxJavaSubscriptions.add(((MiddleContract$Model) middlePresenter.model).getSingleItemCoupon(reqSingleItemCouponBean).subscribe(new MiddleCallback(middlePresenter, middlePresenter.context)));
    }

    @Override
    public final void payInfoResult(PayInfo info) {
        if (info == null) {
            return;
        }
        if (TextUtils.equals(info.code, "101")) {
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_whole_single_discount);
            notifyConfigBean.content = info.message;
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
            notifyConfigBean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().getClass();
            StrongNotifyHelper.showStrongNotify(this, notifyConfigBean);
            EventBusHelper.post(new EventBusMessageBean("main_shop_cart"));
            return;
        }
        if (TextUtils.equals(info.code, "15")) {
            MiscUtils.postEventMessage("shop_cart_all_credits_exchange");
            return;
        }
        if (TextUtils.equals(info.code, "109")) {
            NotifyConfigBean notifyConfigBean2 = new NotifyConfigBean();
            notifyConfigBean2.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            notifyConfigBean2.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfigBean2.title = AppUtils.getStringRes(R.string.label_complimentary_card_payment);
            notifyConfigBean2.content = info.message;
            notifyConfigBean2.btCount = 2;
            notifyConfigBean2.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            notifyConfigBean2.bt1KeyStr = "Esc";
            notifyConfigBean2.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
            notifyConfigBean2.bt2KeyStr = "F1";
            notifyConfigBean2.clickNeedShowLoading = true;
            // Confirm resubmits with gift_card_pay_operate "2" and cancel with "1". Both outcomes
            // go back to the presenter.
            notifyConfigBean2.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public final void onConfirm() {
                    ReqPayInfo reqPayInfo = new ReqPayInfo();
                    reqPayInfo.gift_card_pay_operate = "2";
                    presenter.submitPayInfo(reqPayInfo);
                }

                @Override
                public final void onCancel() {
                    ReqPayInfo reqPayInfo = new ReqPayInfo();
                    reqPayInfo.gift_card_pay_operate = "1";
                    presenter.submitPayInfo(reqPayInfo);
                }
            };
            StrongNotifyHelper.getInstance().getClass();
            StrongNotifyHelper.showStrongNotify(this, notifyConfigBean2);
            return;
        }
        PayInfo.PayInfoBean data = info.data;
        if (data != null) {
            String baseUrl = AppConfig.baseUrl;
            // Precedence: whole-item gift prompt, then exchange, then gift, then member-code pay.
            // Settlement is the default. Only the first match runs.
            if (TextUtils.equals("1", data.is_whole_item_gift)) {
                NotifyConfigBean notifyConfigBean3 = new NotifyConfigBean();
                notifyConfigBean3.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notifyConfigBean3.iconResId = R.drawable.v2_ic_notify_warn;
                // Sale way "1" picks the payment wording. Any other value picks the refund
                // wording.
                notifyConfigBean3.title = AppUtils.getStringRes(TextUtils.equals("1", this.shopCartData.getSale_way()) ? R.string.label_payment_reminder : R.string.label_refund_reminder);
                notifyConfigBean3.content = AppUtils.getStringRes(TextUtils.equals("1", this.shopCartData.getSale_way()) ? R.string.tip_all_free_goods_confirm_payment : R.string.tip_all_free_goods_confirm_refund);
                notifyConfigBean3.btCount = 2;
                notifyConfigBean3.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                notifyConfigBean3.bt1KeyStr = "Esc";
                notifyConfigBean3.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                notifyConfigBean3.bt2KeyStr = "Enter";
                notifyConfigBean3.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public final void onConfirm() {
                        MiddlePresenter middlePresenter = presenter;
                        middlePresenter.rxJavaSubscriptions.add(((MiddleContract$Model) middlePresenter.model).getPayInfoList().subscribe(new MiddleCallback5(middlePresenter, middlePresenter.context)));
                    }
                };
                StrongNotifyHelper.getInstance().getClass();
                StrongNotifyHelper.showStrongNotify(this, notifyConfigBean3);
                return;
            }
            if (TextUtils.equals("1", data.has_exchange)) {
                // Passes whether the back title bar is VISIBLE (0) to the replacement screen.
                GoodsReplaceActivity.start(activity, "0", this.llTitleBack.getVisibility() == 0);
                return;
            }
            if (TextUtils.equals("1", data.has_gift)) {
                GoodsReplaceActivity.start(activity, "1", this.llTitleBack.getVisibility() == 0);
            } else if (TextUtils.equals("1", data.member_code_pay)) {
                showMemberPayReminder(data.is_quick_pay);
            } else {
                openSettlement(data.is_quick_pay);
            }
        }
    }

    public final void tareScale() {
        LogUtils2.logWithTag("称操作", "-----去皮-----");
        if (!TextUtils.isEmpty("Shelling") && isFunctionBlocked("Shelling")) {
            return;
        }
        MiscUtils.postEventMessage("close_more_function");
        // Without a call relation, no tare is attempted. Order matters: a connected
        // ScaleController wins over everything else. Next come device-model checks on Build.MODEL,
        // then checks on the configured machine name. The Aclas scaler is the last fallback.
        if (this.callRelation != null) {
            LogUtils2.logWithTag("称操作", "-----去皮-----tare-----");
            if (ScaleController.getInstance().connected) {
                ScaleController.getInstance().tare();
                return;
            }
            if (AppUtils.getStringRes(R.string.mei_tuan_L4).equals(Build.MODEL)) {
                MTHardwareCenter.get().doTaring();
                return;
            }
            if (AppUtils.getStringRes(R.string.jaltevex_model).equals(Build.MODEL) || TextUtils.equals(Build.MODEL, AppUtils.getStringRes(R.string.jaltevex_model_wtb0_3568))) {
                JaltevexManager.getInstance().scaleTare();
                return;
            }
            if (AppUtils.getStringRes(R.string.balance_mb2168_pos_model).equals(Build.MODEL)) {
                BalanceScaleManager.getInstance().tare();
                return;
            }
            // This machine is tared by sending cmdPrint, not cmdStable like the group below. Keep
            // the command tied to its machine name.
            if (TextUtils.equals(AppUtils.getStringRes(R.string.qi_hua_net3_15), this.callRelation.machine)) {
                ScaleManager2.getInstance().sendHex(ScaleManager2.getInstance().cmdPrint);
                return;
            }
            if (AppUtils.getStringRes(R.string.fangpai).equals(this.callRelation.machine) || AppUtils.getStringRes(R.string.yingduoduo_pes).equals(this.callRelation.machine) || AppUtils.getStringRes(R.string.yi_min_D1w_702).equals(this.callRelation.machine) || AppUtils.getStringRes(R.string.label_currency_scale).equals(this.callRelation.machine) || AppUtils.getStringRes(R.string.heng_ding_scale).equals(this.callRelation.machine)) {
                ScaleManager2.getInstance().sendHex(ScaleManager2.getInstance().cmdStable);
                return;
            }
            // Unlike the TextUtils checks above, this calls equals on machine itself.
            if (this.callRelation.machine.equals(AppUtils.getStringRes(R.string.yi_min_swan_2_scale))) {
                SwanScaleHelper swanScaleHelper = SwanScaleHelper.getInstance();
                try {
                    ScaleManager scaleManager = swanScaleHelper.scaleManager;
                    if (scaleManager != null) {
                        scaleManager.tare();
                    }
                    // A null Swan scale manager returns without a tare. RemoteException from the
                    // service is only logged.
                    return;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Matching this model returns even when the SDK is not initialised, so the Aclas
            // fallback is not reached.
            if (TextUtils.equals(AppUtils.getStringRes(R.string.oneplusone_c_l8a_model), Build.MODEL)) {
                ScalesSDK scalesSDK = OneplusoneScaleManager.getInstance().scale;
                if (scalesSDK != null) {
                    scalesSDK.Tare();
                    return;
                }
                return;
            }
            AclasScaler aclasScaler = ScalerManager.getInstance().scaler;
            if (aclasScaler != null) {
                aclasScaler.AclasTare();
            }
        }
    }

    @Override
    public final void workplaceLoaded(WorkplaceBean data) {
        // Children of every top-level entry are flattened into operateMenuMap. Later duplicates
        // are ignored.
        List<OperateMenuInfoBean> list = data.data;
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < data.data.size(); i++) {
            if (AppUtils.isNotEmpty(list.get(i).children)) {
                for (OperateMenuInfoBean bean : list.get(i).children) {
                    if (!this.operateMenuMap.containsKey(bean.no)) {
                        this.operateMenuMap.put(bean.no, bean);
                    }
                }
            }
        }
        // Expects a "TakeOut" entry among the children. Its is_open value is mirrored into
        // AppConfig.takeoutOpen.
        OperateMenuInfoBean takeOutData = this.operateMenuMap.get("TakeOut");
        AppConfig.takeoutOpen = takeOutData.is_open;
        if (TextUtils.equals("1", takeOutData.is_open)) {
            MiddlePresenter middlePresenter = this.presenter;
            String str = AppConfig.token;
            middlePresenter.rxJavaSubscriptions.add(((MiddleContract$Model) middlePresenter.model).getWebSocketInfo(str).subscribe(new MiddleCallback4(middlePresenter, middlePresenter.context)));
            // While resumed, the menu refresh path is used. Otherwise the takeout float window is
            // shown directly.
            if (((LifecycleRegistry) getLifecycle()).getCurrentState() == Lifecycle.State.RESUMED) {
                refreshMenuOnResume();
            } else {
                TakeoutFloatWindow.getInstance(this).show();
            }
        }
    }

    @Override
    public final void webSocketInfoLoaded(WebSocketInfoBean bean) {
        TakeoutFloatWindow takeoutFloatWindow = TakeoutFloatWindow.getInstance(this);
        // The socket info replaces the previous value on the shared float-window instance before
        // refresh redraws it.
        takeoutFloatWindow.socketInfo = bean.data;
        takeoutFloatWindow.refresh();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        boolean z;
        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        // Hide the search box when a touch lands outside of it
        if (this.searchLl.getVisibility() == 0) {
            View view = this.searchLl;
            if (view != null) {
                int[] iArr = new int[2];
                view.getLocationOnScreen(iArr);
                int i = iArr[0];
                int i2 = iArr[1];
                int measuredWidth = view.getMeasuredWidth() + i;
                int measuredHeight = view.getMeasuredHeight() + i2;
                z = rawY >= i2 && rawY <= measuredHeight && rawX >= i && rawX <= measuredWidth;
            } else {
                z = false;
            }
            // A touch outside clears the query before hiding, so a stale search does not come back
            // on reopen.
            if (!z) {
                this.searchEt.setText("");
                this.searchLl.setVisibility(View.GONE);
            }
        }
        // The event is always passed on, so the touch still reaches the view under it.
        return super.dispatchTouchEvent(ev);
    }

    public final void loadMiddleData() {
        MiddlePresenter middlePresenter = this.presenter;
        middlePresenter.rxJavaSubscriptions.add(((MiddleContract$Model) middlePresenter.model).getLoginValid().subscribe(new LoginValidCallback(middlePresenter, middlePresenter.context)));
    }
}
