package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.bean.ClearVipBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.MainItemBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.bean.PayWayBean;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.ShopCartParams;
import com.garsavel.kpos.bean.SingleItemCouponResponseBean;
import com.garsavel.kpos.bean.TakeOutNotPrintResultBean;
import com.garsavel.kpos.bean.ViewLocationBean;
import com.garsavel.kpos.contract.MiddleContract;
import com.garsavel.kpos.fragment.MainLeftFragment;
import com.garsavel.kpos.fragment.MainRightFragment;
import com.garsavel.kpos.model.MiddleModel;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.DelayedDispatchQueue;
import com.garsavel.kpos.utils.PayResultHandler;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.utils.TakeoutPrintUtil;
import app.adapter.MainItemAdapter2;
import api.AppConfig;
import app.log.layout.MiscUtils;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import base.AppContextHolder;
import callback.AiCallConfigCallback;
import callback.LoginValidCallback;
import app.callback2.MiddleClearVipCallback;
import app.callback2.MiddleReturnOrderCallback;
import app.callback2.OtherDeviceCallback;
import app.callback2.PrinterSettingCallback;
import cardui.BaseNfcActivity;
import display.PracticeFloatingWindow;
import display.TakeoutFloatWindow;
import display.VipFastPayFloatWindow;
import listener.ItemClickListener2;
import notify.NotifyCallback;
import app.ui.popup.TipsPopup;
import scanner.SettingsHolder;
import app.text.ConfirmCallback;
import app.text.DialogCallback;
import app.ui.KeyEventHandler;
import app.util.NumberUtils;
import app.kpos.view.MainSettingCallback;
import app.ui.window.EventBusHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import me.jessyan.autosize.utils.ScreenUtils;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * Main cashier screen. It hosts the left and right fragments, the function grid, the header labels
 * and the takeout print queue, and it receives key, popup, floating-window and payment callbacks.
 */
public class MainActivity extends BaseNfcActivity<MiddlePresenter, MiddleModel> implements MainSettingCallback, ItemClickListener2, KeyEventHandler.KeyEventListener, TipsPopup.TipsListener,
        View.OnClickListener, ConfirmCallback, VipFastPayFloatWindow.VipPayClickListener, TakeoutFloatWindow.TakeoutClickListener {

    @BindView(R.id.tv_pay_discount)
    TextView tv_pay_discount;
    @BindView(R.id.ll_title_back)
    LinearLayout llTitleBack;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.ll_time_date)
    LinearLayout dateTimeLl;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.cl_root_view)
    ConstraintLayout clRootView;
    @BindView(R.id.tv_finish_key)
    TextView tvFinishKey;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_money_yuan)
    TextView tvMoneyYuan;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_branch_pos)
    TextView tvBranchPos;
    @BindView(R.id.tv_account_info)
    TextView tvAccountInfo;
    @BindView(R.id.tv_weight_kg)
    TextView tvWeightKg;
    @BindView(R.id.iv_erp)
    ImageView ivErp;

    public ACache cache;
    public LoginBean loginInfo;

    public MainItemAdapter2 adapter;
    public final ArrayList<MainItemBean> mainItems = new ArrayList<>();
    public MainLeftFragment leftFragment;
    public MainRightFragment rightFragment;
    public double amount = 0.0;
    public ShopCartBean.DataBean shopCartData;
    public TipsPopup keyboardHelper;
    public String nowTime;
    public final StringBuffer inputBuffer = new StringBuffer();
    public CallRelationBean callRelation;
    public ShopCartParams shopCartParams;
    public String currentType;
    public final HashMap<String, OperateMenuInfoBean> operateMenuMap = new HashMap<>();
    public TakeoutPrintUtil printManager;
    public ViewLocationBean viewLocation;
    public SettingsHolder receiver;
    public AuthorizePresenterView authHelper;
    public KeyEventHandler keyEventHandler;
    public long lastLogUploadTime;
    public String loopPlay = "0";
    /**
     * The lambda reads printManager only when a trade number is dispatched. printManager must
     * therefore be set, as initData does, before orderQueue.start() runs. Each queued number goes
     * to fetchTakeoutData with "0" and a null third argument.
     */
    public final DelayedDispatchQueue<String> orderQueue = new DelayedDispatchQueue<>(tagOrder -> printManager.fetchTakeoutData(tagOrder.toString(), "0", null), 2000);

    /**
     * Builds the screen from the cached LoginBean, which must already be cached. It adds the
     * fragments, fills the grid, then starts the mode check and the startup requests.
     */
    @Override
    public final void initData() {
        // initData needs the "ShopCartParams" extra, because shopCartParams.now is read further
        // down.
        shopCartParams = (ShopCartParams) getIntent().getSerializableExtra("ShopCartParams");
        // Only the "Crane1" product registers the scanner broadcast receiver and posts delayed
        // task 1. On every other device receiver stays null.
        if (TextUtils.equals("Crane1", Build.PRODUCT)){
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.galvedex.scanner.api.DEVICE_CONNECTION");
            intentFilter.addAction("com.galvedex.scanner.api.DEVICE_DISCONNECTION");
            intentFilter.addAction("com.galvedex.scanner.api.RESULT_ACTION");
            intentFilter.addAction("com.galvedex.scanner.api.CONNECTION_RESULT");
            receiver = new SettingsHolder();
            registerReceiver(receiver, intentFilter);
            clRootView.postDelayed(new MainActivityDelayedTask(this,1), 1000);
        }
        NotifyCallback.getInstance().init();
        cache = ACache.get(this);
        authHelper = new AuthorizePresenterView(this);

        ivLogo.setImageResource(AppThemeUtils.getLogoRes());
        int dp300 = (int) this.getResources().getDimension(R.dimen.R300);
        // "ShowStatus" is cleared on every initData, so a value written in an earlier session is
        // never seen by this screen.
        cache.remove("ShowStatus");

        loginInfo = (LoginBean) cache.getAsObject("LoginBean",LoginBean.class);
        if (!AppConfig.isMemberMode){
            openVipConsume();
        }

        // The ERP icon shows only when work_place_sheet_mode is "2" or "3". Any other value,
        // including null, hides it.
        ivErp.setVisibility(TextUtils.equals("2", loginInfo.data.funcs.work_place_sheet_mode) || TextUtils.equals("3", loginInfo.data.funcs.work_place_sheet_mode) ? View.VISIBLE : View.GONE);

        keyEventHandler = new KeyEventHandler(this);

        //注册fragment
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Fragments are looked up by tag first, so instances the FragmentManager restored after
        // recreation are reused rather than added a second time. The tags here must match the ones
        // passed to add().
        leftFragment = (MainLeftFragment) fm.findFragmentByTag("leftFragment");
        rightFragment = (MainRightFragment) fm.findFragmentByTag("rightFragment");
        if (leftFragment == null) {
            leftFragment = new MainLeftFragment();
            transaction.add(R.id.left_rl, leftFragment, "leftFragment");
        }
        if (rightFragment == null) {
            rightFragment = new MainRightFragment();
            transaction.add(R.id.right_rl, rightFragment, "rightFragment");
        }
        // Commits even when both fragments already existed and nothing was added.
        transaction.commit();

        //初始化主界面九宫格
        String[] itemNum = getResources().getStringArray(R.array.itemNum);
        // One grid item per entry of R.array.itemNum, in array order. Each item carries only its
        // title.
        for (String s : itemNum) {
            MainItemBean mainItemBean = new MainItemBean();
            mainItemBean.title = s;
            mainItems.add(mainItemBean);

        }

        adapter = new MainItemAdapter2(mRecyclerView);
        int[] size = ScreenUtils.getScreenSize(this);
        int widthPixels = size[0];
        int heightPixels = size[1];
        mRecyclerView.setAdapter(adapter);
        adapter.setData(mainItems);
        adapter.setOnRVItemClickListener(this);
        nowTime = shopCartParams.now;

        startClock();
        tvMoney.setText(NumberUtils.formatMoney("0.00"));
        tv_pay_discount.setVisibility(View.GONE);

        //添加搜索框输入监听
        searchEt.addTextChangedListener(new MainSearchTextWatcher(this));

        // When this flag is set, the back button is shown and the finish button becomes settlement
        // with its "OrderPay" hotkey shown. Otherwise the hotkey label is hidden.
        if (AppUtils.isLFlagZeroOrTwo()) {
            tvBack.setVisibility(View.VISIBLE);
            tvFinish.setText(AppUtils.getStringRes(R.string.bt_settlement));
            tvFinishKey.setVisibility(View.VISIBLE);
            tvFinishKey.setText(ShortcutKeyUtils.getHotkey("OrderPay"));
        } else {
            tvFinishKey.setVisibility(View.GONE);
        }

        //头部信息
        ACache aCache = ACache.get(AppContextHolder.context);
        loginInfo = (LoginBean) aCache.getAsObject("LoginBean", LoginBean.class);
        String branchName = loginInfo.data.user.branch_name;
        // Branch name keeps its first 10 characters. A 12-character name loses its last 2, and the
        // label reads "branch_code&name".
        if (branchName.length() > 10) {
            branchName = branchName.substring(0, 10);
        }
        tvBranchPos.setText(String.format(AppUtils.getStringRes(R.string.label_store_s), loginInfo.data.user.branch_code + "&" + branchName));
        tvBranchPos.setVisibility(View.VISIBLE);
        String code = loginInfo.data.user.user_code;
        // User code keeps its last 6 characters, e.g. "A00012345" becomes "012345".
        if (code.length() > 6) {
            code = code.substring(code.length() - 6);
        }
        String user_name = loginInfo.data.user.user_name;
        // User name keeps its first 4 characters. The label reads "pos_id/code&name", e.g.
        // "2/012345&Alic".
        if (user_name.length() > 4) {
            user_name = user_name.substring(0, 4);
        }
        tvAccountInfo.setText(String.format(AppUtils.getStringRes(R.string.label_cashier_pos_s), loginInfo.data.user.pos_id + "/" + code + "&" + user_name));
        tvAccountInfo.setVisibility(View.VISIBLE);

        // Created only once, so the instance the queue callback uses is not replaced.
        if (printManager == null) {
            printManager = new TakeoutPrintUtil(this);
        }

        initView();
        initListener();
        //有双屏显示
        if (TextUtils.equals("1", loginInfo.data.config.is_dual_screen)) {
            loopPlay = loginInfo.data.config.dual_screen_setting.is_loop_play;
            initDualScreen();
        }

        // Every startup request is added to presenter.rxManager right after subscribing.
        Subscription otherDeviceSubscription = ((MiddleContract.Model) presenter.model).getOtherDevice("100", "").subscribe(new OtherDeviceCallback(presenter, presenter.view));
        presenter.rxManager.add(otherDeviceSubscription);

        AppExecutors.getInstance().executeAsync(new CardSettingsInitTask(0));

        // In POS mode with menuMode "1", showPracticeWindow and initAfterModeCheck run only after
        // the notice's first button is pressed. In the other branches they run at once. Every path
        // ends in exactly one initAfterModeCheck call.
        if (AppUtils.isPosModeEnabled()) {
            if (TextUtils.equals("1", AppConfig.menuMode)) {
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfigBean.title = AppUtils.getStringRes(R.string.label_only_practice_no_cash_register);
                notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_do_not_cash_register_only_practice);
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.label_practice_cash_register);
                notifyConfigBean.bt1KeyStr = "Esc";
                notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public final void onClickFirstButton() {
                        MainActivity.this.showPracticeWindow();
                        MainActivity.this.initAfterModeCheck();
                    }
                };
                StrongNotifyHelper.getInstance().show(this, notifyConfigBean);
            } else {
                showPracticeWindow();
                initAfterModeCheck();
            }
        } else {
            PracticeFloatingWindow.getInstance(MainActivity.this).hide();
            initAfterModeCheck();
        }
        if (TextUtils.equals("prod", "prod")) {
            Subscription loginValidSubscription = ((MiddleContract.Model) presenter.model).getLoginValid().subscribe(new LoginValidCallback(presenter, presenter.view));
            presenter.rxManager.add(loginValidSubscription);
        }
        AiCallConfigBean.DataDTO aiCallConfigBean = new AiCallConfigBean.DataDTO();
        aiCallConfigBean.operate = "100";
        Subscription aiCallSubscription = ((MiddleContract.Model) presenter.model).getAiCallConfig(aiCallConfigBean).subscribe(new AiCallConfigCallback(presenter, presenter.view, aiCallConfigBean));
        presenter.rxManager.add(aiCallSubscription);
        //查询打印机设置
        Subscription printerSubscription = ((MiddleContract.Model) presenter.model).getPrinterSetting("100", "").subscribe(new PrinterSettingCallback(presenter, presenter.view));
        presenter.rxManager.add(printerSubscription);
        // Weight labels switch to jin only when serviceFee is "1" and minAmount is not "1". Every
        // other combination shows kg.
        AppConfig.serviceFee = SpUtils.getString("unit_transform_setting");
        tvWeightKg.setText(AppUtils.getStringRes(TextUtils.equals("1", AppConfig.serviceFee) && !TextUtils.equals("1", AppConfig.minAmount) ? R.string.label_net_weight_jin : R.string.label_net_weight_kg));
        tvMoneyYuan.setText(AppUtils.getStringRes(TextUtils.equals("1", AppConfig.serviceFee) && !TextUtils.equals("1", AppConfig.minAmount) ? R.string.label_tare_weight_jin : R.string.label_tare_weight_kg));
        // PayResultHandler is a shared instance, so this assignment replaces any callback set
        // earlier.
        PayResultHandler.getInstance(this).callback = new ClickDispatcher(this, 1);
        clRootView.postDelayed(new MainActivityDelayedTask(this,2), 2000);

        // The printer service is bound only on the "T1mini" and "T2mini_s" models.
        // BIND_AUTO_CREATE starts the service if it is not already running.
        if (TextUtils.equals("T1mini", Build.MODEL) || TextUtils.equals("T2mini_s", Build.MODEL)) {
            Intent intent = new Intent();
            intent.setPackage("woyou.aidlservice.jiuiv5");
            intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
            MainActivity.this.bindService(intent, printerConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Print is on only when "print_status" is "1". Turning it off goes through a confirm notice,
     * and MainPrintCloseTask does the close. Any other value, including absent, counts as off and
     * is switched on at once.
     */
    public final void togglePrint() {
        // The literal is never empty, so the only check left is whether "ClosePrint" is forbidden.
        // If it is, nothing changes.
        if (!TextUtils.isEmpty("ClosePrint") && isOperateForbidden("ClosePrint")) {
            return;
        }
        ACache aCache = ACache.get(AppContextHolder.context);
        if ("1".equals(aCache.getAsString("print_status"))) {
            //弹出提示，取消，仍然关闭
            reportEvent(new ReqReportEventBean("ClosePrint","0"));
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.bt_close_print);
            notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_close_print_then_no_print);
            notifyConfigBean.btCount = 2;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel_operation);
            notifyConfigBean.bt1KeyStr = "Esc";
            notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_close_print);
            notifyConfigBean.bt2KeyStr = "Enter";
            notifyConfigBean.commonStrongCallBack = new MainPrintCloseTask(this);
            StrongNotifyHelper.getInstance().show(this, notifyConfigBean);

            EventBusHelper.post(new EventBusMessageBean<Object>("main_shop_cart"));
        } else {
            reportEvent(new ReqReportEventBean("OpenPrint","0"));
            //开启
            EventBusHelper.post(new EventBusMessageBean<Object>("close_more_function"));
            aCache.put("print_status", "1");
            showTipPopup(1, AppUtils.getStringRes(R.string.tip_print_open_suc), false);
        }
    }

    /**
     * 申请退货
     */
    public final void requestRefund(String hotkey) {
        if (!TextUtils.isEmpty(hotkey) && isOperateForbidden(hotkey)) {
            return;
        }
        MiscUtils.postEventMessage("close_more_function");
        // A refund is refused when sale_way is "2" or the cart total quantity is above zero. Only
        // a cart with zero or negative quantity goes on to clear the member and fetch the return
        // order.
        if (TextUtils.equals("2", this.shopCartData.getSale_way())) {
            showTipPopup(0, AppUtils.getStringRes(R.string.tip_not_allow_repeated_refund), false);
        } else if (NumberUtils.compare(this.shopCartData.getTotal_qty(), "0") > 0) {
            showTipPopup(0, AppUtils.getStringRes(R.string.tip_sale_not_refund), false);
        } else {
            Subscription clearVipSubscription = ((MiddleContract.Model) presenter.model).clearVip().subscribe(new MiddleClearVipCallback(presenter, presenter.view));
            presenter.rxManager.add(clearVipSubscription);
            Subscription returnOrderSubscription = ((MiddleContract.Model) presenter.model).getReturnOrder("", "100").subscribe(new MiddleReturnOrderCallback(presenter, presenter.view));
            presenter.rxManager.add(returnOrderSubscription);
        }
    }

    /**
     * True shows the back bar, hides the logo, time and date, and colours the amount green. False
     * restores the default header.
     */
    public final void setTitleMode(boolean isTitleModel) {
        if (isTitleModel) {
            llTitleBack.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            dateTimeLl.setVisibility(View.GONE);
            tvMoney.setTextColor(SkinCompatResources.getColor(this, R.color.v2_text_3cc254));
        } else {
            llTitleBack.setVisibility(View.GONE);
            ivLogo.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            dateTimeLl.setVisibility(View.VISIBLE);
            tvMoney.setTextColor(SkinCompatResources.getColor(this, R.color.text_universal_ed7c32));

        }
    }

    @Override
    public final void takeOutResult(TakeOutNotPrintResultBean bean, String type,String status) {
        // Types other than "1" and "2" are ignored.
        if (TextUtils.equals("1", type)) {
            // When has_order is "1", the notify screen opens, and showing or dismissing it sends
            // "3" or "2" to printTakeOutNotPrint with the same status. Otherwise the order list
            // opens with that status.
            if (TextUtils.equals("1", bean.data.has_order)) {
                DialogCallback dialogCallback = new DialogCallback() {
                    @Override
                    public final void onShowDialog() {
                        MainActivity.this.presenter.printTakeOutNotPrint("3", status);
                    }

                    @Override
                    public final void onDismissDialog() {
                        MainActivity.this.presenter.printTakeOutNotPrint("2", status);
                    }
                };
                Intent intent = new Intent();
                intent.setClass(this, TakeOutNotifyActivity.class);
                // The callback is handed over through a static field set before startActivity, so
                // TakeOutNotifyActivity can read it when it is created. The last assignment wins
                // if this runs twice.
                TakeOutNotifyActivity.callback = dialogCallback;
                startActivity(intent);
            } else {
                reportEvent(new ReqReportEventBean("TakeOut","0"));
                Intent intent2 = new Intent(this, TakeoutOrderListActivity.class);
                intent2.putExtra("status",status);
                startActivity(intent2);
            }
        } else if (TextUtils.equals("2", type)) {
            List<String> orders = bean.data.orders;
            if (AppUtils.isNotEmpty(orders)){
                //遍历，将于trade_no加入队列中
                for (String tradeNo : orders){
                    // A trade number already waiting in the queue is skipped, so repeated results
                    // listing the same order add it only once. start() runs even when nothing new
                    // was added or the list is empty.
                    if (!orderQueue.queue.contains(tradeNo)){
                        orderQueue.enqueue(tradeNo);
                    }
                }
            }
            orderQueue.start();
        }
    }

    @Override
    public final void clearVipResult(ClearVipBean bean) {
        this.dismissLoading();
        // Code "0" refreshes the cart. Code "17" shows a notice and also refreshes the cart. Any
        // other code only shows the failure tip.
        if ("0".equals(bean.code)) {
            EventBusHelper.post(new EventBusMessageBean<Object>("main_shop_cart"));
        } else if ("17".equals(bean.code)) {
            List<String> items = new ArrayList<>();
            if (bean.data.items != null) {
                // At most 3 items are listed. With 5 items, the first 3 are joined by line breaks
                // and a final "\n……" line marks the rest.
                if (bean.data.items.size() > 3) {
                    items = bean.data.items.subList(0, 3);
                } else {
                    items.addAll(bean.data.items);
                }
            }
            String itemStr = NumberUtils.join("\n", items);
            //弹出提示
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfigBean.title = bean.data.title;
            notifyConfigBean.content = bean.data.message + "\n" + itemStr + ((bean.data.items == null || bean.data.items.size() <= 3) ? "" : "\n……");
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = bean.data.ok;
            notifyConfigBean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().show(this, notifyConfigBean);
            EventBusHelper.post(new EventBusMessageBean<Object>("main_shop_cart"));
        } else {
            showTipPopup(0, AppUtils.getStringRes(R.string.tip_clearing_member_failed), false);
        }

    }

    @Override
    public final void singleCouponResult(SingleItemCouponResponseBean bean) {
        // The coupon screen opens only for code "0" with a non-empty child_pay list. The ArrayList
        // goes through the Serializable putExtra overload, so PayWayBean has to be serializable.
        if (TextUtils.equals("0", bean.code)) {
            SingleItemCouponResponseBean.DataBean data = bean.data;
            if (AppUtils.isNotEmpty(data.child_pay)) {
                Context context = activity;
                ArrayList<PayWayBean> childPay = data.child_pay;
                Intent intent = new Intent(context, SingleItemCouponActivity.class);
                intent.putExtra("payWayBeanList", childPay);
                context.startActivity(intent);
            } else {
                showTipDialog(AppUtils.getStringRes(R.string.label_single_coupon), AppUtils.getStringRes(R.string.tip_data_empty));
            }
        } else {
            showTipDialog(AppUtils.getStringRes(R.string.label_single_coupon), bean.message);
        }
    }

}
