package com.garsavel.kpos.ui;

import ValneVex.ScalesOS.ScalesSDK;
import app.adapter.PresetGoodAdapter;
import app.adapter.PresetTabAdapter;
import app.adapter.PresetTabAdapter2;
import app.adapter.PresetTabAdapter3;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import api.AppConfig;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import balance.BalanceScaleManager;
import butterknife.BindView;
import callback.SunmiScaleController;
import callback.TakeOutMonitorSubscriber;
import callback.UploadLogSubscriber;
import cardui.BaseNfcActivity;
import app.casting.ResponseMapperOne;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.example.scaler.AclasScaler;
import com.galvedex.scalelibrary.ScaleManager;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.bean.DualScreenDTO;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.bean.PayWayBean;
import com.garsavel.kpos.bean.PresetGoodItemBean;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.bean.ReqUpdateItemBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.SingleItemCouponResponseBean;
import com.garsavel.kpos.bean.TabsInfoBean;
import com.garsavel.kpos.bean.TabsItemBean;
import com.garsavel.kpos.bean.TakeOutNotPrintResultBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.contract.ShopCartContract$Model;
import com.garsavel.kpos.model.ShopCartModel;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.self.SelfPaySuccessDisplay;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.DelayedDispatchQueue;
import com.garsavel.kpos.utils.DoubleScreenUtils;
import com.garsavel.kpos.utils.InputPresenterHost;
import com.garsavel.kpos.utils.ScaleManager2;
import com.garsavel.kpos.utils.ScalerManager;
import com.garsavel.kpos.v2.view.PresetKeyboardView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.TakeOutFloatView;
import com.sankuai.hardware.mthwsrvmgrsdk.MTHardwareCenter;

import display.SecondaryDisplayHelper;
import notify.NotifyCallback;
import oneplusone.OneplusoneScaleManager;
import app.permission.PermissionHelper;
import rxutil.RxManager;
import scale.ScaleController;
import app.ui.ScanCodeTracker;
import app.display.BaseDisplayView;
import app.text.ConfirmCallback;
import app.text.DialogCallback;
import app.util.NumberUtils;
import app.kpos.view.MainCallback;
import app.jaltevex.JaltevexManager;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import me.jessyan.autosize.AutoSizeCompat;
import rx.Subscription;

/**
 * description: 购物车
 */

public class ShopCartActivity extends BaseNfcActivity<ShopCartPresenter, ShopCartModel> implements MainCallback, InputPresenterHost.InputResultCallback, ConfirmCallback {

    @BindView
    LinearLayout llPresetSearchError;
    @BindView
    LinearLayout llContinuousWeight;
    @BindView
    RecyclerView rvPresetItem;
    @BindView
    PageView pvPresetItem, pvPresetSearch, pvPresetImg;
    @BindView
    PresetKeyboardView pkvKeyboard;
    public final ArrayList<TabsInfoBean> tabList = new ArrayList<>();
    public int currentGroupPos = 0;
    public String currentTabNo, selectedTabNo;
    public String aiResultFlag = "0";
    public final HashMap<String, OperateMenuInfoBean> operateMenuMap = new HashMap<>();
    public PresetTabAdapter tabAdapter;
    public PresetTabAdapter2 presetTabAdapter;
    public String loopPlayFlag = "0";
    @BindView
    ViewGroup llRootView, llAiOperate;
    @BindView
    TextView tvAiManualIdentification;
    @BindView
    TakeOutFloatView takeoutFloatView;
    public PresetGoodAdapter cartAdapter;
    public int currentPage, currentBoardPage, allTabPageSize;
    public PresetTabAdapter3 cartState;
    public LoginBean loginBean;
    /**
     * Take-out order ids are queued here by takeOutResult (type "2"), skipping ids already queued.
     */
    public final DelayedDispatchQueue<String> inputDebouncer = new DelayedDispatchQueue<>(new ShopCartItemListener2(this, 2), 2000);
    public final DelayedDispatchQueue<String> barcodeDebouncer = new DelayedDispatchQueue<>(new ResponseMapperOne(16), 3200);
    public Timer refreshTimer;
    public int cartTotalCount;
    public ACache cache;
    public NonScrollingGridLayoutManager allTabLayoutHelper;
    public long lastClickTime;
    public boolean isPresetSearching;
    public SelfPaySuccessDisplay selfPaySuccessDisplay;
    public ScanCodeTracker barcodeReader;
    public CallRelationBean callRelation;

    /**
     * Result codes: "0" reloads the cart, "8" needs authorization and then resends the same
     * request, "10" shows a gift failure notice. Any other code is ignored.
     */
    @Override
    public final void itemUpdated(final UpdateItemBean bean, final ReqUpdateItemBean ref) {
        if ("0".equals(bean.getCode())) {
            loadCart();
        } else if ("8".equals(bean.getCode())) {
            if (bean.getData() == null) {
                return;
            }
            AuthConfigBean authConfigBean = new AuthConfigBean();
            authConfigBean.type = bean.getData().getAuth_type();
            authConfigBean.auth_name = bean.getData().getAuth_name();
            // Each authorization request gets a fresh random key, so two requests never share one.
            authConfigBean.uuKey = UUID.randomUUID().toString();
            authConfigBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public final void onAuthResult(RespAuthBean object) {
                    // After authorization succeeds, the original request is sent again unchanged.
                    ShopCartActivity.this.presenter.updateItem(ref);
                }
            };
            showLoadingDialog(AppUtils.getStringRes(R.string.tip_loading___));
            AuthorizationActivity.start(activity, authConfigBean);
            // Posted to run 1.5 s after the authorization screen is started, while the loading
            // dialog is still shown.
            llRootView.postDelayed(new ShopCartRunnable(this, 2), 1500);
        } else if ("10".equals(bean.getCode())) {
            NotifyConfigBean configBean2 = new NotifyConfigBean();
            configBean2.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            configBean2.iconResId = R.drawable.v2_ic_notify_error;
            configBean2.title = AppUtils.getStringRes(R.string.label_gift_fail);
            configBean2.content = bean.getMessage();
            configBean2.btCount = 1;
            configBean2.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
            configBean2.bt1KeyStr = "Esc";
            TextViewUtils.showStrongNotify(this, configBean2);
        }
    }

    /**
     * Routes weight callbacks from the scale named in the cached "scale_info" to this activity. An
     * unknown machine name falls back to ScaleManager2. With no cached entry, no listener is set,
     * but the continuous-weight row is still updated.
     */
    public final void initScaleDevice() {
        callRelation = (CallRelationBean) cache.getAsObject("scale_info", CallRelationBean.class);
        BaseDisplayView contentView = SecondaryDisplayHelper.getInstance(this).contentView;
        if (contentView != null) {
            contentView.onHide();
        }
        if (callRelation != null) {
            // These branches call equals on machine, so machine must be non-null here. The
            // oneplusone branch compares the other way round.
            if (callRelation.machine.equals(AppUtils.getStringRes(R.string.summi_s2)) || callRelation.machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc)) || callRelation.machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc_2nd)) || callRelation.machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc_ant))) {
                SunmiScaleController.getInstance().listener = this;
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.scales_dj_os2x_p1x_pbx))) {
                ScalerManager.getInstance().listener = this;
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.mei_tuan_L4))) {
                // The return code is only logged; registration goes ahead either way.
                int ret = MTHardwareCenter.get().registerWeightListener(weightListener);
                MiscUtils.logMessage("--- ret:", ret, "registerWeightListener");
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.jaltevex_acs_s50))) {
                JaltevexManager.getInstance().listener = this;
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.balance_pfa_rsa_1560))) {
                BalanceScaleManager.getInstance().setCallback(this);
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.qi_hua_net3_15))) {
                ScaleManager2.getInstance().listener = this;
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.yi_min_swan_2_scale))) {
                ScaleController.getInstance().resultListener = this;
            } else if (AppUtils.getStringRes(R.string.oneplusone_c_l8a).equals(callRelation.machine)) {
                OneplusoneScaleManager.getInstance().listener = this;
            } else {
                ScaleManager2.getInstance().listener = this;
            }
        }
        // Shown only when the setting is exactly "1"; a missing setting hides the row.
        llContinuousWeight.setVisibility(TextUtils.equals("1", SpUtils.getString("continuous_weight_setting")) ? View.VISIBLE : View.GONE);
    }

    public final void refreshPresetItems(PresetGoodItemBean data) {
        presetTabAdapter.setSelectedTabNo(currentTabNo);
        cartState.setSelectedTabNo(currentTabNo);
        tabAdapter.setSelectedTabNo(selectedTabNo);
        currentPage = NumberUtils.toInt(data.page);
        currentBoardPage = NumberUtils.toInt(data.board_page);
        // A board page of 0 is shown as page 1.
        if (currentBoardPage == 0) {
            currentBoardPage = 1;
        }
        if (AppConfig.isSelfService && TextUtils.equals("1", aiResultFlag)) {
            initPresetTabs();
        } else {
            allTabLayoutHelper.selectGroup(currentGroupPos);
            cartAdapter.setAiMode(false);
        }

        // Reads tabList.get(0), so in self-service mode with the keyboard hidden the tab list must
        // not be empty.
        if (AppConfig.isSelfService && !pkvKeyboard.isKeyboardVisible() && TextUtils.equals(currentTabNo, tabList.get(0).tab_no)) {
            llAiOperate.setVisibility(View.VISIBLE);
            tvAiManualIdentification.setVisibility(View.VISIBLE);
        } else if (AppConfig.isScanEnabled) {
            llAiOperate.setVisibility(View.VISIBLE);
            tvAiManualIdentification.setVisibility(View.GONE);
        } else {
            llAiOperate.setVisibility(View.GONE);

            // The list is replaced when empty so the search entry below can still be inserted.
            if (!AppUtils.isNotEmpty(data.list)) {
                data.list = new ArrayList<>();
            }
            if (!cartAdapter.aiMode && !AppConfig.isScanEnabled) {
                // 首位放入弹出键盘搜索的入口
                TabsItemBean tabsItemBean = new TabsItemBean();
                tabsItemBean.key = "search_show_keyboard";
                // The keyboard search entry always sits at index 0, ahead of the server items.
                data.list.add(0, tabsItemBean);
            }
        }

        cartState.setSelectedTabNo(currentTabNo);
        cartAdapter.updateData(data.list);

        // Scan mode pages the image grid, otherwise the item grid. The search pager always gets
        // the board page but the same total.
        if (AppConfig.isScanEnabled) {
            pvPresetImg.setTotalPage(NumberUtils.toInt(data.page_total));
            pvPresetImg.setCurrentPage(currentPage);
        } else {
            pvPresetItem.setTotalPage(NumberUtils.toInt(data.page_total));
            pvPresetItem.setCurrentPage(currentPage);
        }
        pvPresetSearch.setTotalPage(NumberUtils.toInt(data.page_total));
        pvPresetSearch.setCurrentPage(currentBoardPage);

        // With the keyboard open, no tab stays highlighted, overriding the selection set at the
        // top.
        if (pkvKeyboard.isKeyboardVisible()) {
            presetTabAdapter.setSelectedTabNo("");
            tabAdapter.setSelectedTabNo("");
        }
        llPresetSearchError.setVisibility(View.GONE);
        updatePresetViews("", false);

        rvPresetItem.post(new ShopCartRunnable(this, 1));
    }

    /**
     * Runs only when is_dual_screen is "1". The customer display is the second entry in displays;
     * with one display nothing happens. Without overlay permission, permission is requested
     * instead of showing it.
     */
    public final void checkDualScreen() {
        if (TextUtils.equals("1", loginBean.data.config.is_dual_screen)) {
            loopPlayFlag = loginBean.data.config.dual_screen_setting.is_loop_play;
            DoubleScreenUtils.getInstance().init(this);
            Display[] displays = (Display[]) DoubleScreenUtils.getInstance().displays;
            Display screen = displays.length > 1 ? displays[1] : null;
            if (screen != null) {
                if (PermissionHelper.hasPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                    SecondaryDisplayHelper.getInstance(this).showWithStyle(loopPlayFlag);
                    SecondaryDisplayHelper.getInstance(this).show3();
                    loadCart();
                } else {
                    requestPermission("");
                }
            }
        }
    }

    /**
     * The "TakeOut" menu entry's is_open value is kept in AppConfig.tipAmount. Only "1" starts
     * monitoring and shows the float view. The listener is attached whenever the entry exists.
     */
    public final void initTakeOutFloat() {
        HashMap<String, OperateMenuInfoBean> menuMap = operateMenuMap;
        if (menuMap.get("TakeOut") != null) {
            AppConfig.tipAmount = menuMap.get("TakeOut").is_open;
            if (TextUtils.equals("1", AppConfig.tipAmount)) {
                ShopCartPresenter presenter = this.presenter;
                Subscription subscription = ((ShopCartContract$Model) presenter.model).getTakeOutMonitor()
                        .subscribe(new TakeOutMonitorSubscriber(presenter, presenter.context));
                // Added to the presenter's RxManager so the monitor subscription is released along
                // with the presenter's others.
                presenter.rxManager.add(subscription);
            }
            takeoutFloatView.setVisibility(TextUtils.equals(AppConfig.tipAmount, "1") ? View.VISIBLE : View.GONE);
            takeoutFloatView.setOnOperateListener(new ShopCartCallbackHandler(this));
        }
    }

    /**
     * A sleep of 0 applies the settings now. Otherwise a check is scheduled after sleep seconds,
     * e.g. sleep "5" posts it 5000 ms later. Nothing happens without a secondary content view.
     */
    public final void applyDualScreenSettings(DualScreenDTO dto) {
        if (dto == null) {
            return;
        }

        if (SecondaryDisplayHelper.getInstance(this).contentView != null) {
            if (NumberUtils.toInt(dto.sleep) == 0) {
                isPresetSearching = true;
                // The display is rebuilt and the cart reloaded only when the loop-play flag
                // actually changed.
                if (!TextUtils.equals(loopPlayFlag, dto.is_loop_play)) {
                    loopPlayFlag = dto.is_loop_play;
                    SecondaryDisplayHelper.getInstance(this).showWithStyle(loopPlayFlag);
                    SecondaryDisplayHelper.getInstance(this).show3();
                    loadCart();
                }
                SecondaryDisplayHelper helper = SecondaryDisplayHelper.getInstance(this);
                if (helper.contentView != null) {
                    // Density is switched to the secondary display's design height before its view
                    // is updated, so it lays out at that screen's scale.
                    AutoSizeCompat.autoConvertDensityBaseOnHeight(helper.context.getResources(), helper.designHeight);
                    helper.contentView.onDualScreenUpdate(dto);
                }
            } else {
                isPresetSearching = false;
                llRootView.postDelayed(new ShopCartCheckTask(this, 1), NumberUtils.toInt(dto.sleep) * 1000);
            }
        }
    }

    /**
     * cdt is a "yyyy-MM-dd HH:mm:ss" time. Its offset from the local clock is applied to every
     * clock tick. Any previous timer is cancelled, so only one ticks at a time.
     */
    public final void startLogTimer(String cdt) {
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();

        long serverTime = System.currentTimeMillis();
        long endTime;

        if (TextUtils.isEmpty(cdt)) {
            endTime = serverTime;
        } else {
            Date date;
            try {
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(cdt);
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
            endTime = date.getTime();
        }
        // For example, a cdt 10 s ahead of the local clock gives delay 10000, and each tick passes
        // local time + 10001 ms. An empty cdt gives delay 0.
        long delay = endTime - serverTime;

        // 确保lastClickTime不会超过serverTime
        if (serverTime < lastClickTime) {
            lastClickTime = 0;
        }

        // Ticks start at once and repeat every second on the timer thread, so the update is handed
        // to the UI thread.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public final void run() {
                long now = System.currentTimeMillis() + delay + 1;
                ClockUpdateRunnable clockUpdateRunnable = new ClockUpdateRunnable(
                        this,
                        now,
                        serverTime,
                        1
                );
                ShopCartActivity.this.runOnUiThread(clockUpdateRunnable);
            }
        }, 0, 1000);

        // 每小时最多上传一次日志
        if (System.currentTimeMillis() - lastClickTime >= 60 * 60 * 1000 && !TextUtils.isEmpty(AppConfig.token)) {
            LogUtils2.logWithTag(getClass().getSimpleName(), "-----上传日志-------uploadLog-----");
            lastClickTime = System.currentTimeMillis();
            File logFile = LogUtils2.getTodayLogFile();
            if (logFile != null) {
                ShopCartPresenter presenter = this.presenter;
                String absolutePath = logFile.getAbsolutePath();
                RxManager rxManager = presenter.rxManager;
                if (rxManager != null) {
                    rxManager.add(((ShopCartContract$Model) presenter.model).uploadLog(absolutePath)
                            .subscribe(new UploadLogSubscriber(presenter, presenter.context)));
                }
            }
        }
    }

    /**
     * Returns early when checkOperateEnabled("ClearZero") is true. Does nothing without a
     * configured scale.
     */
    public final void clearZeroScale() {
        LogUtils2.logWithTag("称操作", "-----清零-----");
        if (!TextUtils.isEmpty("ClearZero") && checkOperateEnabled("ClearZero")) {
            return;
        }
        MiscUtils.postEventMessage("close_more_function");

        if (callRelation != null) {
            LogUtils2.logWithTag("称操作", "-----清零-----zero-----");
            // The order matters: a connected Sunmi scale comes first, then device-model checks,
            // then the configured machine name. The device model therefore takes precedence over
            // the configured scale.
            if (SunmiScaleController.getInstance().connected) {
                SunmiScaleController.getInstance().zero();//清零
            } else if (AppUtils.getStringRes(R.string.mei_tuan_L4).equals(Build.MODEL)) {
                MTHardwareCenter.get().doZeroing();
            } else if (AppUtils.getStringRes(R.string.jaltevex_model).equals(Build.MODEL)) {
                JaltevexManager.getInstance().scaleZero();
            } else if (AppUtils.getStringRes(R.string.balance_mb2168_pos_model).equals(Build.MODEL)) {
                BalanceScaleManager.getInstance();
                BalanceScaleManager.clearZero();//清零
            } else if (TextUtils.equals(AppUtils.getStringRes(R.string.qi_hua_net3_15), callRelation.machine)) {
                // This scale uses a different command field from the ScaleManager2 scales in the
                // next branch.
                ScaleManager2.getInstance().sendHex(ScaleManager2.getInstance().cmdPrintAlt);//清零
            } else if (AppUtils.getStringRes(R.string.fangpai).equals(callRelation.machine)
                    || AppUtils.getStringRes(R.string.yingduoduo_pes).equals(callRelation.machine)
                    || AppUtils.getStringRes(R.string.yi_min_D1w_702).equals(callRelation.machine)
                    || AppUtils.getStringRes(R.string.label_currency_scale).equals(callRelation.machine)
                    || AppUtils.getStringRes(R.string.heng_ding_scale).equals(callRelation.machine)
            ) {
                ScaleManager2.getInstance().sendHex(ScaleManager2.getInstance().cmdStableAlt);//清零
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.yi_min_swan_2_scale))) {
                ScaleController controller = ScaleController.getInstance();
                try {
                    ScaleManager scaleManager = controller.scaleManager;
                    if (scaleManager != null) {
                        scaleManager.zero();//清零
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(AppUtils.getStringRes(R.string.oneplusone_c_l8a_model), Build.MODEL)) {
                ScalesSDK sdk = OneplusoneScaleManager.getInstance().sdk;
                if (sdk != null) {
                    sdk.Zero();
                }
            } else {
                // Fallback for any scale not matched above.
                AclasScaler scaler = ScalerManager.getInstance().scaler;
                if (scaler != null) {
                    scaler.AclasReset();//清零
                }
            }
        }
    }

    @Override
    public final void takeOutResult(TakeOutNotPrintResultBean bean, final String type, final String status) {
        if (TextUtils.equals("1", type)) {
            if (TextUtils.equals("1", bean.data.has_order)) {
                DialogCallback dialogCallback = new DialogCallback() {
                    @Override
                    public final void onShowDialog() {
                        ShopCartActivity.this.presenter.loadTakeOutNotPrint("3", status);
                    }

                    @Override
                    public final void onDismissDialog() {
                        ShopCartActivity.this.presenter.loadTakeOutNotPrint("2", status);
                    }
                };
                Intent intent = new Intent();
                intent.setClass(this, TakeOutNotifyActivity.class);
                // The callback goes through a static field and must be set before the activity
                // starts. Showing the dialog reports "3" and dismissing it reports "2".
                TakeOutNotifyActivity.callback = dialogCallback;
                startActivity(intent);
            } else {
                reportEvent(new ReqReportEventBean("TakeOut", "0"));
                Intent intent = new Intent(this, TakeoutOrderListActivity.class);
                intent.putExtra("mKeyWord", "");//关键字搜索
                intent.putExtra("status", status);
                startActivity(intent);
            }
        } else if (TextUtils.equals("2", type)) {
            List<String> orders = bean.data.orders;
            DelayedDispatchQueue<String> manager = inputDebouncer;
            if (AppUtils.isNotEmpty(orders)) {
                for (String item : orders) {
                    // Ids already waiting in the queue are not added twice.
                    if (!manager.queue.contains(item)) {
                        manager.enqueue(item);
                    }
                }
            }
            // Started even when no ids were added.
            manager.start();
        }
    }

    @Override
    public final void singleCouponResult(SingleItemCouponResponseBean baseBean) {//券
        if (TextUtils.equals("0", baseBean.code)) {
            SingleItemCouponResponseBean.DataBean bean = baseBean.data;
            if (AppUtils.isNotEmpty(bean.child_pay)) {
                Context context = this.activity;
                ArrayList<PayWayBean> payWayBeanList = bean.child_pay;
                Intent intent = new Intent(context, SingleItemCouponActivity.class);
                intent.putExtra("payWayBeanList", payWayBeanList);
                context.startActivity(intent);
            } else {
                this.showNotifyDialog(AppUtils.getStringRes(R.string.label_single_coupon), AppUtils.getStringRes(R.string.tip_data_empty));
            }
        } else {
            this.showNotifyDialog(AppUtils.getStringRes(R.string.label_single_coupon), baseBean.message);
        }
    }

}
