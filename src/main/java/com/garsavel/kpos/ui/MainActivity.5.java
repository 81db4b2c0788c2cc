package com.garsavel.kpos.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.R2;
import com.garsavel.kpos.bean.DualScreenDTO;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.MainItemBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.bean.PageVipPayParams;
import com.garsavel.kpos.bean.ParamSettleBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqMsgSaveBean;
import com.garsavel.kpos.bean.ReqOrderRemarkBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqVipFastBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.StudyDataEventBean;
import com.garsavel.kpos.bean.ViewLocationBean;
import com.garsavel.kpos.bean.VipPassWordInfo;
import com.garsavel.kpos.bean.WebSocketBean;
import com.garsavel.kpos.bean.WebSocketInfoBean;
import com.garsavel.kpos.contract.MiddleContract$Model;
import com.garsavel.kpos.fragment.MainRightFragment;
import com.garsavel.kpos.model.MiddleModel;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.CashBoxUtils;
import com.garsavel.kpos.utils.Debouncer;
import com.garsavel.kpos.utils.DelayedDispatchQueue;
import com.garsavel.kpos.utils.PayResultHandler;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.v2.view.V2SwitchButton;

import action.DebounceAction;
import app.adapter.MainItemAdapter2;
import app.log.layout.MiscUtils;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import app.text.ConfirmCallback;
import cardui.BaseNfcActivity;
import api.AppConfig;
import dialog.PayWaitingDialog;
import display.SecondaryDisplayHelper;
import display.TakeoutFloatWindow;
import display.VipFastPayFloatWindow;
import app.ui.window.EventBusHelper;
import app.typing.CommonUtils;
import app.ui.KeyEventHandler;
import listener.ItemClickListener2;
import notify.NotifyCallback;
import app.util.NumberUtils;
import app.ui.popup.TipsPopup;
import ai.recognition.AiRecognitionManager;
import app.kpos.view.MainSettingCallback;
import subscriber.CardPasswordSubscriber;
import subscriber.OpenCashBoxSubscriber;
import subscriber.PracticeModeSubscriber;
import subscriber.ReturnStartMainSubscriber;
import text.SpanTextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

public class MainActivity extends BaseNfcActivity<MiddlePresenter, MiddleModel> implements View.OnClickListener, ConfirmCallback, MainSettingCallback, VipFastPayFloatWindow.VipPayClickListener, TakeoutFloatWindow.TakeoutClickListener, ItemClickListener2, KeyEventHandler.KeyEventListener, TipsPopup.TipsListener {
    /**
     * Row order is fixed: index 0 is the member row and index 1 is the pending-order row. Both are
     * rewritten in place by the cart and pending-order messages.
     */
    public final ArrayList<MainItemBean> datas = new ArrayList<>();
    public MainItemAdapter2 adapter;
    public TipsPopup keyboardHelper;
    /**
     * Holds the cart's total quantity from main_total_money, not a money amount.
     */
    public double amount = 0.0;
    public ShopCartBean.DataBean shopCartData;
    public LoginBean loginInfo;
    public boolean practiceModeShown;
    public KeyEventHandler keyEventHandler;
    public String nowTime;
    public String currentType;
    public AuthorizePresenterView authorizePresenterView;
    public ReqAuthBean reqAuthBean;
    public MainRightFragment rightFragment;
    public String pendingText;
    public String lastKeyword;
    /**
     * Typed keys for the search bar. They are cleared together with searchEt whenever a cart
     * refresh closes the search.
     */
    public final StringBuffer inputKeys = new StringBuffer();
    public String pendingPath;
    public PayWaitingDialog payWaitingDialog;
    public final HashMap<String, OperateMenuInfoBean> operateMenuMap = new HashMap<>();
    public final Debouncer debouncer = new Debouncer(new DebounceAction(15));
    @BindView(R2.id.llTitleBack)
    LinearLayout llTitleBack;
    @BindView(R2.id.tv_dutyDate)
    TextView tvDutyDate;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.tv_wfood)
    TextView tvMoneyYuan;
    @BindView(R2.id.tv_number)
    TextView tvNumber;
    @BindView(R2.id.rlFinish)
    RelativeLayout rlFinish;
    @BindView(R2.id.tvWeightSY)
    TextView tvWeightKg;
    @BindView(R2.id.searchEt)
    EditText searchEt;
    @BindView(R2.id.searchLl)
    LinearLayout searchLl;
    @BindView(R2.id.tv_finish)
    TextView tvFinish;
    @BindView(R2.id.tv_finish_key)
    TextView tvFinishKey;
    @BindView(R2.id.tv_msgCount)
    TextView tvMsgCount;
    /**
     * 优惠金额
     */
    @BindView(R2.id.tv_pay_discount)
    TextView tv_pay_discount;
    @BindView(R2.id.ivSingle)
    ImageView ivSingle;
    @BindView(R2.id.ivDown)
    ImageView ivDown;
    /**
     * Order ids queued here are printed one at a time through printManager.printOrder. Ids are
     * only added by takeout_order_print, which skips duplicates. Printing runs after start() and
     * is paused by takeout_pause_auto_print.
     */
    public final DelayedDispatchQueue<String> orderQueue = new DelayedDispatchQueue<>(new DelayedDispatchQueue.Consumer2<String>() {
        @Override
        public void accept(String t) {
            printManager.printOrder(t, "0", null);
        }
    }, 2000);
    /**
     * Fed only by takeout_voice_play, which queues every entry including repeats. Playback is
     * started there as well.
     */
    public final DelayedDispatchQueue<String> scanInputBuffer = new DelayedDispatchQueue<>(new VoicePlayConsumer(), 3200);
    /**
     * 外卖数据汇总
     */
    public WebSocketInfoBean.DataDTO takeOutCountInfo;
    /**
     * autoRefreshEnabled and autoCommit are always flipped together in opposite directions by
     * send_heart. Only the first heartbeat after an online or offline change updates ivSingle, and
     * repeated heartbeats with the same status do nothing.
     */
    public boolean autoRefreshEnabled = true;
    public boolean autoCommit = true;
    public ViewLocationBean viewLocation;
    @BindView(R2.id.cl_root)
    ConstraintLayout clRootView;
    public boolean isActive;

    /**
     * Sticky delivery means the last EventBusMessageBean posted before this subscriber registered
     * is handed over on registration too, and greenrobot keeps one sticky event per class, so only
     * the latest message of any type is replayed. MAIN mode lets every case touch views directly.
     * return and break both end the handler, because nothing follows the switch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final EventBusMessageBean messageBean) {
        switch (messageBean.getType()) {
            case "CartDiscount":
                openCartDiscount();
                break;
            case "OrderDiscount":
                if (!TextUtils.isEmpty("OrderDiscount") && isFunctionLocked("OrderDiscount")) {
                    break;
                }
                /*关闭多功能弹窗*/
                MiscUtils.postEvent("close_more_function");
                // Needs shopCartData from an earlier main_total_money message. A zero quantity and
                // a zero amount each get their own tip, and the discount screen opens only when
                // both are non-zero.
                if (NumberUtils.compareAmount(shopCartData.getTotal_qty(), "0") == 0) {
                    showTipPopup(0, AppUtils.getStringRes(R.string.tip_add_goods_use_full_order_discount), false);
                } else {
                    if (NumberUtils.compareValue(0.0, NumberUtils.toDouble(shopCartData.getTotal_amount())) == 0) {
                        showTipPopup(0, AppUtils.getStringRes(R.string.tip_amount_is0_no_whole_discount), false);
                    } else {
                        // Mode 2 opens the whole-order discount. OrderAllowance opens the same
                        // screen with mode 1.
                        UpdateOrderDiscountActivity.start(this, 2, "0", null);
                    }
                }
                break;
            case "OrderAllowance":
                if (!TextUtils.isEmpty("OrderAllowance") && isFunctionLocked("OrderAllowance")) {
                    break;
                }
                /*关闭多功能弹窗*/
                MiscUtils.postEvent("close_more_function");
                if (NumberUtils.compareAmount(shopCartData.getTotal_qty(), "0") == 0) {
                    showTipPopup(0, AppUtils.getStringRes(R.string.tip_add_goods_use_full_order_allowance), false);
                } else {
                    if (NumberUtils.compareValue(0.0, NumberUtils.toDouble(shopCartData.getTotal_amount())) == 0) {
                        showTipPopup(0, AppUtils.getStringRes(R.string.tip_amount_is0_no_single_discount), false);
                    } else {
                        UpdateOrderDiscountActivity.start(this, 1, "0", null);
                    }
                }
                break;
            case "VipQuery":
                if (!TextUtils.isEmpty("VipQuery") && isFunctionLocked("VipQuery")) {
                    break;
                }
                // Each authorized function builds a fresh ReqAuthBean and stores it in the field,
                // so the field always holds the most recent request. The type string names the
                // function being authorized, and the action object is what runs afterwards.
                reqAuthBean = new ReqAuthBean();
                reqAuthBean.type = "vip_query";
                authorizePresenterView.startAuthorize(reqAuthBean, new MainVipQueryAction(this));
                break;
            case "VipIntegralChange":
                //换购积分
                if (!TextUtils.isEmpty("VipIntegralChange") && isFunctionLocked("VipIntegralChange")) {
                    break;
                }
                // The lock check comes first, then the business check, so a locked function never
                // shows the business-not-allowed message.
                if (!AppUtils.isBusinessAllowed("VipIntegralChange")) {
                    showBusinessNotAllowed();
                    break;
                }
                reqAuthBean = new ReqAuthBean();
                reqAuthBean.type = "vip_integral_change";
                authorizePresenterView.startAuthorize(reqAuthBean, new MainActivityMoreFunctionCallback(this));
                break;
            case "OrderDelete":
                if (!TextUtils.isEmpty("OrderDelete") && isFunctionLocked("OrderDelete")) {
                    break;
                }
                /*关闭多功能弹窗*/
                MiscUtils.postEvent("close_more_function");
                if (NumberUtils.compareAmount(shopCartData.getTotal_qty(), "0") == 0) {
                    showTipPopup(0, AppUtils.getStringRes(R.string.tip_cannot_delete_order), false);
                } else {
                    reqAuthBean = new ReqAuthBean();
                    reqAuthBean.type = "order_delete";
                    authorizePresenterView.startAuthorize(reqAuthBean, new DeleteOrderDialogAction(this));
                }
                break;
            case "OrderReturn":
                openOrderReturn("OrderReturn");
                break;
            case "VipCard":
                openVipCard();
                break;
            case "VipReplaceCard":
                openVipReplaceCard();
                break;
            case "VipReactivateCard":
                operateVipCard("VipReactivateCard");
                break;
            case "VipLossCard":
                operateVipCard("VipLossCard");
                break;
            case "VipRefundCard":
                openVipRefundCard();
                break;
            case "GiftCoupon":
                navigateTo(GiftCouponActivity.class);
                /*关闭多功能弹窗*/
                EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
                break;
            case "Practice": {
                // From API 23, drawing over other apps needs a runtime grant checked with
                // Settings.canDrawOverlays. Without it, the user is sent to the system permission
                // screen with request code 10089, and practice mode is not requested on this
                // message.
                if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, R.string.tip_no_permission_authorize, Toast.LENGTH_SHORT).show();
                    startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + getPackageName())), 10089);
                    return;
                }
                // The subscription is added to the presenter's list so the presenter keeps track
                // of the request.
                MiddlePresenter middlePresenter = this.presenter;
                Subscription subscription = ((MiddleContract$Model) middlePresenter.model).requestPracticeMode()
                        .subscribe(new PracticeModeSubscriber(middlePresenter, middlePresenter.view));
                middlePresenter.subscriptions.add(subscription);
                break;
            }
            case "show_practice_mode":
                // The data must be a non-null Boolean, because unboxing null throws. Once
                // practiceModeShown is set, the mode is not shown again.
                if ((Boolean) messageBean.getData() && !practiceModeShown) {
                    showPracticeMode();
                }
                break;
            case "main_gift_card_pay": {
                if (messageBean.getData() == null) {
                    return;
                }
                String msg = messageBean.getData().toString();
                PageVipPayParams page = new PageVipPayParams();
                // sale_way "2" makes the member selection check against RefundPayActivity; every
                // other sale way checks against SettlementActivity.
                if (TextUtils.equals("2", shopCartData.getSale_way())) {
                    page.vip_check = "RefundPayActivity";
                } else {
                    page.vip_check = "SettlementActivity";
                }
                page.vip_pay_scene = "1";
                page.VipNo = msg;
                page.entranceType = "1";
                page.flagType = "1";
                VipSelectActivity.startVipSelect(this, page);
                break;
            }
            case "VipRegister":
                if (!TextUtils.isEmpty("VipRegister") && isFunctionLocked("VipRegister")) {
                    break;
                }
                if (!AppUtils.isBusinessAllowed("VipRegister")) {
                    showBusinessNotAllowed();
                    break;
                }
                reqAuthBean = new ReqAuthBean();
                reqAuthBean.type = "vip_register";
                authorizePresenterView.startAuthorize(reqAuthBean, new MainDelayedCloseTask(this));
                break;
            case "VipModify":
                if (!TextUtils.isEmpty("VipModify") && isFunctionLocked("VipModify")) {
                    break;
                }
                if (!AppUtils.isBusinessAllowed("VipModify")) {
                    showBusinessNotAllowed();
                    break;
                }
                reqAuthBean = new ReqAuthBean();
                reqAuthBean.type = "vip_modify";
                authorizePresenterView.startAuthorize(reqAuthBean, new MainVipSearchAction(this));
                break;
            case "ai_study_data_msg": {
                WebSocketBean.DataBean data = (WebSocketBean.DataBean) messageBean.getData();
                if (data != null) {
                    showStudyDataNotify(data.content, data.notify_type);
                    if (!TextUtils.isEmpty(data.file_path)) {
                        AiRecognitionManager.getInstance().downloadDatabase(data.id, data.file_path);
                    }
                    // The picture is only passed on when pic_file_path names a file that already
                    // exists on this device. The database download only needs a non-empty path.
                    if (!TextUtils.isEmpty(data.pic_file_path) && new File(data.pic_file_path).exists()) {
                        AiRecognitionManager.getInstance().downloadCustomPic(data.pic_file_path);
                    }
                }
                break;
            }
            case "event_re_add_loading_message":
                // The loading text is only replaced while the dialog is showing, and the data must
                // then be a non-null DataBean.
                if (isLoadingShowing()) {
                    WebSocketBean.DataBean data = (WebSocketBean.DataBean) messageBean.getData();
                    loadingDialog.setMessage(data.getMessage());
                }
                break;
            case "main_show_msg":
                if (messageBean.getData() != null && !TextUtils.isEmpty(messageBean.getData().toString())) {
                    showMessageTip(messageBean.getData().toString());
                }
                break;
            // The data must not be null, because it is turned into text directly.
            case "pay_finished_show_warn":
                showPayFinishedWarn(messageBean.getData().toString());
                break;
            case "SettleDay":
                if (!TextUtils.isEmpty("SettleDay") && isFunctionLocked("SettleDay")) {
                    break;
                }
                reqAuthBean = new ReqAuthBean();
                reqAuthBean.type = "settle_daily";
                authorizePresenterView.startAuthorize(reqAuthBean, new MainShiftDayKnotListener(this));
                break;
            case "SettleDuty":
                if (!TextUtils.isEmpty("SettleDuty") && isFunctionLocked("SettleDuty")) {
                    break;
                }
                reqAuthBean = new ReqAuthBean();
                reqAuthBean.type = "settle_duty";
                authorizePresenterView.startAuthorize(reqAuthBean, new MainShiftKnotListener(this));
                break;
            case "send_heart": {
                WebSocketBean.DataBean data = (WebSocketBean.DataBean) messageBean.getData();
                if (data != null) {

                    /*更新状态*/
                    data.getVip_online_status();
                    // "1" means online. Going online clears ivSingle's activated state, and any
                    // other value, empty included, counts as offline and sets it.
                    if (TextUtils.equals("1", data.getOnline_status())) {
                        /*在线*/
                        if (autoCommit) {
                            autoCommit = false;
                            autoRefreshEnabled = true;
                            ivSingle.setActivated(false);
                        }
                    } else {
                        if (autoRefreshEnabled) {
                            autoRefreshEnabled = false;
                            autoCommit = true;
                            ivSingle.setActivated(true);
                        }
                    }
                    /*更新版本*/
                    if (!TextUtils.isEmpty(data.getUpgrade_file_path())) {
                        ivDown.setActivated(true);
                        pendingPath = data.getUpgrade_file_path();
                    } else {
                        ivDown.setActivated(false);
                    }
                    if (!TextUtils.isEmpty(data.getNow())) {
                        nowTime = data.getNow();
                        updateNowTime();
                    }
                    // The unread count is parsed from text. A value of 0 or below hides the badge,
                    // and a value such as "3" shows "3".
                    int notify_new = NumberUtils.toInt(data.getNotify_new());
                    if (notify_new <= 0) {
                        tvMsgCount.setVisibility(View.GONE);
                    } else {
                        tvMsgCount.setText(notify_new + "");
                        tvMsgCount.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case "site_authorize": {
                if (messageBean.getData() == null) {
                    return;
                }
                // The data must be a String[] with the title at index 0 and the content at index
                // 1. Its only button cancels the self-service cart and exits toward login.
                String[] authorizeData = (String[]) messageBean.getData();
                NotifyConfigBean bean = new NotifyConfigBean();
                bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                bean.iconResId = R.drawable.v2_ic_notify_warn;
                bean.title = authorizeData[0];
                bean.content = authorizeData[1];
                bean.btCount = 1;
                bean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                bean.bt1KeyStr = "Esc";
                bean.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public final void onButton1Click() {
                        currentType = "finish_to_login";
                        AppUtils.openShopCartSelfCancel(MainActivity.this);
                        requestExit("0");
                    }
                };
                // This notice is shown on activity. The gift-card notice below is shown on this.
                StrongNotifyHelper.getInstance().show(activity, bean);
                break;
            }
            case "`vip_gift_card_pay": {
                if (messageBean.getData() == null) {
                    return;
                }
                NotifyConfigBean bean = new NotifyConfigBean();
                bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                bean.iconResId = R.drawable.v2_ic_notify_warn;
                bean.title = AppUtils.getStringRes(R.string.label_complimentary_card_payment);
                bean.content = messageBean.getData().toString();
                bean.btCount = 2;
                bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                bean.bt1KeyStr = "Esc";
                bean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                bean.bt2KeyStr = "F1";
                // Both buttons show loading while the fast gift-card payment is sent.
                bean.clickNeedShowLoading = true;
                bean.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public final void onButton2Click() {
                        // The confirm button (F1) sends operate "2", and the cancel button (Esc)
                        // sends operate "1". Both go through payVipFast.
                        ReqVipFastBean fastBean = new ReqVipFastBean();
                        fastBean.gift_card_pay_operate = "2";
                        PayResultHandler.getInstance(activity).payVipFast(fastBean);
                    }

                    @Override
                    public final void onButton1Click() {
                        ReqVipFastBean fastBean = new ReqVipFastBean();
                        fastBean.gift_card_pay_operate = "1";
                        PayResultHandler.getInstance(activity).payVipFast(fastBean);
                    }
                };
                StrongNotifyHelper.getInstance().show(this, bean);
                break;
            }
            case "WorkSpace":
                MoreFunctionActivity.start(0, this, "");
                break;
            case "AccountsPayable":
                //应付账款
                openAccountsPayable();
                break;
            case "HotKeyItemAddOperate":
            case "HotKeyItemSubOperate":
            case "HotKeyItemMultiplyOperate":
            case "HotKeyItemDivideOperate":
            case "HotKeyItemPageUpOperate":
            case "HotKeyItemPageDownOperate":
                handleHotKeyItemOperate(messageBean.getType());
                break;
            case "TransportWeigh":
                openTransportWeigh();
                break;
            case "unit_transform_setting":
                if (messageBean.getData() == null) {
                    return;
                }
                // The unit setting is stored in AppConfig.serviceFee. "1" switches both weight
                // labels to jin, and any other value switches them to kg.
                AppConfig.serviceFee = messageBean.getData().toString();
                tvWeightKg.setText(AppUtils.getStringRes(TextUtils.equals("1", AppConfig.serviceFee)
                        ? R.string.label_net_weight_jin : R.string.label_net_weight_kg));
                tvMoneyYuan.setText(AppUtils.getStringRes(TextUtils.equals("1", AppConfig.serviceFee)
                        ? R.string.label_tare_weight_jin : R.string.label_tare_weight_kg));
                break;
            case "vip_pay_waiting": {
                WebSocketBean.DataBean data = (WebSocketBean.DataBean) messageBean.getData();
                // Only handled while isActive. The dialog is created once and then reused, so
                // createPayWaitingDialog must assign payWaitingDialog, because the lines after it
                // use the field without a null check. The content and error text are reset on
                // every message.
                if (isActive && data != null) {
                    prepareWaitingDialog();
                    if (payWaitingDialog == null) {
                        createPayWaitingDialog(data.content);
                    } else if (!payWaitingDialog.isShowing()) {
                        payWaitingDialog.show();
                    }
                    payWaitingDialog.resetState();
                    payWaitingDialog.setContent(data.content);
                    payWaitingDialog.tvError.setVisibility(View.VISIBLE);
                    payWaitingDialog.tvError.setText(SpanTextUtils.formatErrorText(data.err_msg));
                }
                break;
            }
            case "scale_save":
                // Only the exact text "0" turns scale saving off. Null or any other value turns it
                // on.
                if (messageBean.getData() == null || !"0".equals(messageBean.getData().toString())) {
                    onScaleSaveOn();
                } else {
                    onScaleSaveOff();
                }
                break;
            case "StoreOrder":
                openStoreOrder();
                break;
            case "takeout_order_print": {
                if (messageBean.getData() != null && !TextUtils.isEmpty(messageBean.getData().toString())) {
                    // The data is a comma-separated list of order ids. An id already waiting in
                    // the queue is not queued again. Printing only starts when both
                    // AppConfig.tipAmount and the saved auto_print_switch equal 1, and start() is
                    // still called when this message added nothing.
                    for (String s1 : messageBean.getData().toString().split(",")) {
                        if (!orderQueue.queue.contains(s1)) {
                            orderQueue.add(s1);
                        }
                    }
                }
                int tipSwitch = NumberUtils.toInt(AppConfig.tipAmount);
                int autoPrintSwitch = SpUtils.getInt("auto_print_switch");
                if (tipSwitch == 1 && autoPrintSwitch == 1) {
                    orderQueue.start();
                }
                break;
            }
            case "takeout_pause_auto_print": {
                if (messageBean.getData() == null || TextUtils.isEmpty(messageBean.getData().toString())) {
                    return;
                }
                String truth = messageBean.getData().toString();
                int u1 = NumberUtils.toInt(AppConfig.tipAmount);
                // The float window switch mirrors the new state. Pausing only marks the queue
                // idle; orders already queued are not removed here.
                V2SwitchButton view = (V2SwitchButton) TakeoutFloatWindow.getInstance(this).contentView.findViewById(R.id.switch_button);
                view.setChecked(TextUtils.equals("1", truth));
                if ("1".equals(truth) && u1 == 1) {
                    orderQueue.start();
                } else {
                    orderQueue.queue.size();
                    orderQueue.idle = true;
                }
                break;
            }
            case "takeout_voice_play": {
                if (messageBean.getData() != null && !TextUtils.isEmpty(messageBean.getData().toString())) {
                    // Unlike the print queue, every entry is added, duplicates included. Playback
                    // starts only when AppConfig.tipAmount is 1.
                    String[] bytes = messageBean.getData().toString().split(",");
                    for (String s1 : bytes) {
                        scanInputBuffer.add(s1);
                    }
                }
                int u1 = NumberUtils.toInt(AppConfig.tipAmount);
                if (u1 == 1) {
                    scanInputBuffer.start();
                }
                break;
            }
            case "ai_study_data_import_suc": {
                if (messageBean.getData() == null || !(messageBean.getData() instanceof StudyDataEventBean)) {
                    return;
                }
                StudyDataEventBean studyDataEventBean = (StudyDataEventBean) messageBean.getData();
                String msg = studyDataEventBean.msg;
                // The import result is saved with message code "4", and the export case below uses
                // "3".
                presenter.saveMessage(new ReqMsgSaveBean("1", "4", msg));
                break;
            }
            case "ai_study_data_export_suc": {
                if (messageBean.getData() == null || !(messageBean.getData() instanceof StudyDataEventBean)) {
                    return;
                }
                StudyDataEventBean studyDataEventBean = (StudyDataEventBean) messageBean.getData();
                String msg = studyDataEventBean.msg;
                presenter.saveMessage(new ReqMsgSaveBean("1", "3", msg));
                break;
            }
            case "event_common_msg":
                if (messageBean.getData() != null) {
                    if (messageBean.getData() instanceof ReqMsgSaveBean) {
                        ReqMsgSaveBean reqMsgSaveBean = (ReqMsgSaveBean) messageBean.getData();
                        presenter.saveMessage(reqMsgSaveBean);
                    }
                }
                break;
            case "second_display_on_off": {
                // The data must be a non-null Boolean. Hiding is only attempted while the
                // secondary display reports it is showing.
                boolean isShow = (Boolean) messageBean.getData();
                if (isShow) {
                    showSecondDisplay();
                } else {
                    if (SecondaryDisplayHelper.getInstance(this).isShowing) {
                        SecondaryDisplayHelper.getInstance(this).hide();
                    }
                }
                break;
            }
            case "refresh_second_display":
                // The data must be a DualScreenDTO or null. main_total_money passes the cart's own
                // dual_screen through the same method.
                updateDualScreen((DualScreenDTO) messageBean.getData());
                break;
            case "is_open_take_out": {
                // is_open is only updated when a TakeOut entry is already in operateMenuMap.
                // Otherwise the message is dropped.
                if (messageBean.getData() == null) return;
                if (operateMenuMap.get("TakeOut") != null) {
                    operateMenuMap.get("TakeOut").is_open = messageBean.getData().toString();
                }
                break;
            }
            case "event_launch_download_pic":
                downloadGoodsPics(AiRecognitionManager.getInstance().goodsQueue);
                break;
            case "is_shift":
                openShift("2");
                break;
            case "main_total_money": {
                // This is the main cart refresh and the only place shopCartData is assigned. The
                // cases that read shopCartData need at least one of these messages to have arrived
                // first.
                debouncer.continueQueue();
                if (AppUtils.isLFlagZeroOrTwo()) {
                    tvFinish.setText(AppUtils.getStringRes(R.string.bt_settlement));
                    tvFinishKey.setVisibility(View.VISIBLE);
                    tvFinishKey.setText(ShortcutKeyUtils.getHotkey("OrderPay"));
                } else {
                    tvFinishKey.setVisibility(View.GONE);
                }
                // An open search bar is closed and its text and typed keys cleared, so a cart
                // refresh always ends any search in progress.
                if (searchLl.getVisibility() == View.VISIBLE) {
                    searchLl.setVisibility(View.GONE);
                    searchEt.setText("");
                    inputKeys.setLength(0);
                }
                shopCartData = (ShopCartBean.DataBean) messageBean.getData();
                lastKeyword = "";
                if (!TextUtils.isEmpty(shopCartData.getTrade_date())) {
                    tvDutyDate.setText(String.format(AppUtils.getStringRes(R.string.label_shift_date_s), shopCartData.getTrade_date()));
                    tvDutyDate.setVisibility(View.VISIBLE);
                } else {
                    tvDutyDate.setVisibility(View.GONE);
                }
                // An empty total is shown as "0.00". refreshGuestDisplay below still receives the
                // raw value, empty or not.
                String total_amount = shopCartData.getTotal_amount();
                total_amount = TextUtils.isEmpty(total_amount) ? "0.00" : total_amount;
                String total_discount = shopCartData.getTotal_promote_amt();
                boolean isShowDiscount = TextUtils.equals("1", shopCartData.is_show_total_promote_amt);
                if (!isShowDiscount) {
                    tv_pay_discount.setVisibility(View.GONE);
                } else {
                    tv_pay_discount.setVisibility(View.VISIBLE);
                    NumberUtils.toDouble(total_discount);
                    // loginInfo must already be set whenever the cart asks to show the discount
                    // line.
                    if (TextUtils.equals("1", loginInfo.data.config.is_show_discount)) {
                        tv_pay_discount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_item_right, 0);
                    } else {
                        tv_pay_discount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    tv_pay_discount.setText(AppUtils.getStringRes(R.string.label_favorable) + " " + total_discount);
                    SpanTextUtils.setHighlightText(tv_pay_discount,
                            CommonUtils.appendFormatted(R.string.label_favorable, new StringBuilder(), " "),
                            total_discount, R.color.text_universal_ed7c32, 1.3f);
                }

                // amount holds the total quantity, not money. A quantity of 0 hides tvNumber, and
                // the fast-pay float dims to 0.5 alpha until the quantity is above zero.
                amount = NumberUtils.toDouble(shopCartData.getTotal_qty());
                if (AppUtils.isFlagFEnabled()) {
                    View view = VipFastPayFloatWindow.getInstance(this).getView().findViewById(R.id.ll_contain);
                    view.setAlpha(NumberUtils.compareAmount(shopCartData.getTotal_qty(), "0") > 0 ? 1f : 0.5f);
                }
                SpannableString spannableString = NumberUtils.toMoneySpan(total_amount);
                tvMoney.setText(spannableString);
                if (amount == 0) {
                    tvNumber.setVisibility(View.GONE);
                } else {
                    tvNumber.setVisibility(View.VISIBLE);
                    // total_qty_mode "1" shows the count highlighted. Any other mode shows plain
                    // text in a fixed skin color.
                    if ("1".equals(shopCartData.getTotal_qty_mode())) {
                        // 品数
                        SpanTextUtils.setHighlightTextWithSuffix(tvNumber, CommonUtils.appendFormatted(R.string.label_a_total_of, new StringBuilder(), " "),
                                shopCartData.getTotal_qty(),
                                MiscUtils.appendFormattedInt(R.string.label_pieces_j, new StringBuilder(" ")),
                                R.color.text_universal_ed7c32, 1.3f);
                    } else {
                        StringBuilder builder = new StringBuilder();
                        org.bouncycastle.crypto.util.a_2.h(R.string.label_a_total_of, builder, " ");
                        tvNumber.setText(builder.append(shopCartData.getTotal_qty()).append(" ")
                                .append(AppUtils.getStringRes(R.string.label_pieces_j)).toString());
                        tvNumber.setTextColor(SkinCompatResources.getColor(this, R.color.v2_text_60ffffff));
                    }
                }
                //列表左侧显示（会员）
                if (shopCartData.vip != null && !TextUtils.isEmpty(shopCartData.vip.telephone)) {
                    // Row 0 of datas is always the member row, filled here when the cart has a
                    // member with a telephone and reset otherwise. Row 1 is the pending-order row,
                    // so the list needs at least two rows before cart messages arrive.
                    MainItemBean vip = datas.get(0);
                    vip.categoryName = shopCartData.vip.category_name;
                    vip.categoryNo = shopCartData.vip.category_no;
                    vip.phone = shopCartData.vip.telephone;
                    vip.name = shopCartData.vip.name;
                    vip.score = shopCartData.vip.integral;
                    vip.type = "1";
                    vip.show = shopCartData.vip.show;
                    vip.member_code_pay = shopCartData.vip.member_code_pay;
                    datas.set(0, vip);
                    adapter.notifyDataSetChanged();
                } else {
                    resetMemberItem();
                }
                if (!TextUtils.equals("1", shopCartData.hang_can_exit_pos)) {
                    NumberUtils.toInt(shopCartData.getHang_count());
                }
                updateDualScreen(shopCartData.dual_screen);
                refreshGuestDisplay(shopCartData.getTotal_amount());
                break;
            }
            case "pending_order_number": {
                // Row 1 is retitled as the pending-order label plus "-" and the count, for example
                // "-3" appended when the data is 3.
                List adapters = adapter.getData();
                MainItemBean bean3 = (MainItemBean) adapters.get(1);
                bean3.title = AppUtils.getStringRes(R.string.bt_pending_order) + "-" + messageBean.getData();
                adapters.set(1, bean3);
                adapter.notifyDataSetChanged();
                break;
            }
            case "VipRecharge":
                //会员充值
                if (!TextUtils.isEmpty("VipRecharge") && isFunctionLocked("VipRecharge")) {
                    break;
                }
                if (!AppUtils.isBusinessAllowed("VipRecharge")) {
                    showBusinessNotAllowed();
                    break;
                }
                reqAuthBean = new ReqAuthBean();
                reqAuthBean.type = "vip_amount";
                authorizePresenterView.startAuthorize(reqAuthBean, new VipChargeMoreListener(this));
                break;
            case "is_continue_wechat_pay": {
                VipPassWordInfo vipPassWordInfo = (VipPassWordInfo) messageBean.getData();
                // Only a payment code scene of "0" continues. The request carries amount "0" and
                // the continue flag "1", with the auth code from the password screen.
                if (vipPassWordInfo == null || !TextUtils.equals(vipPassWordInfo.payWechatCodeScene, "0")) {
                    return;
                }
                PayResultHandler payResultHandler = PayResultHandler.getInstance(this);
                String authCode = vipPassWordInfo.code;
                ReqPayBean reqPayBean = new ReqPayBean();
                reqPayBean.operate = "2";
                reqPayBean.code = authCode;
                reqPayBean.amount = "0";
                reqPayBean.is_verified_password = "";
                reqPayBean.is_continue_wechat_pay = "1";
                payResultHandler.requestPay(reqPayBean);
                break;
            }
            case "main_hang_up_vip":
                if (messageBean.getData() != null) {
                    messageBean.getData().toString();
                    EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
                }
                break;
            case "VipCreditSettle":
                openVipCreditSettle();
                break;
            case "show_pay_vip_code":
                showPayVipCode(messageBean.getData().toString());
                break;
            case "ItemQuery":
                openItemQuery();
                break;
            case "refresh_shop_cart_setting":
                clRootView.invalidate();
                break;
            case "Shelling":
                openShelling();
                break;
            case "ExchangeOrder":
                openExchangeOrder();
                break;
            case "InvoiceManager":
                // Unlike the cases above, this one is written as a run condition: authorization
                // starts only when the function is not locked.
                if ((TextUtils.isEmpty("InvoiceManager")) || !isFunctionLocked("InvoiceManager")) {
                    reqAuthBean = new ReqAuthBean();
                    reqAuthBean.type = "invoice_manager";
                    authorizePresenterView.startAuthorize(reqAuthBean, new MainInvoiceSelectAction(this));
                }
                break;
            case "TempOutStore":
                openTempOutStore();
                break;
            case "BatchInventory":
                openBatchInventory();
                break;
            case "VipConsume":
                //会员消费
                openVipConsume();
                break;
            case "OrderQuery":
                // 查单
                if ((TextUtils.isEmpty("OrderQuery")) || !isFunctionLocked("OrderQuery")) {
                    reqAuthBean = new ReqAuthBean();
                    reqAuthBean.type = "order_query";
                    authorizePresenterView.startAuthorize(reqAuthBean, new MainOrderQueryAction(this));
                }
                break;
            case "VipIntegralBalance":
                //换购
                openVipIntegralBalance();
                break;
            case "OrderReprint"://重新打印（上一笔）
                if ((TextUtils.isEmpty("OrderReprint")) || !isFunctionLocked("OrderReprint")) {
                    reqAuthBean = new ReqAuthBean();
                    reqAuthBean.type = "order_print_previous";
                    authorizePresenterView.startAuthorize(reqAuthBean, new MainReprintListener(this));
                }
                break;
            case "TakeOut":
                openTakeOut();
                break;
            case "refresh_short_cut_key":
                refreshShortCutKeys();
                break;
            case "refresh_shot_key_event":
                refreshShortKeyEvent();
                break;
            case "start_pay_waiting_activity": {
                WebSocketBean.DataBean payBean = (WebSocketBean.DataBean) messageBean.getData();
                if (payBean != null) {
                    if (isActive) {
                        PayWaitingActivity.start2(this, payBean.pay_amount, payBean.pay_assist,
                                new PayWaitingActivity.Callback() {
                                    @Override
                                    public void onComplete() {
                                        PayResultHandler.getInstance(activity).showPayStatus(payBean.pay_assist);
                                    }

                                    @Override
                                    public void onCancel() {
                                        // Cancelling the waiting screen cancels the order for the
                                        // current token.
                                        PayResultHandler.getInstance(activity).mPresenter.cancelOrder(AppConfig.token, "0");
                                    }
                                });
                    }
                }
                break;
            }
            case "OrderRemark": {
                ReqOrderRemarkBean reqOrderRemarkBean = new ReqOrderRemarkBean();
                reqOrderRemarkBean.operate = "100";
                presenter.submitOrderRemark(reqOrderRemarkBean);
                break;
            }
            case "CashBox":
                //开钱箱
                handleCashBox();
                break;
            case "open_cash_box": {
                CashBoxUtils.openCashBox("1");
                MiddlePresenter middlePresenter = this.presenter;
                Subscription subscription = ((MiddleContract$Model) middlePresenter.model).openCashBox()
                        .subscribe(new OpenCashBoxSubscriber(middlePresenter, middlePresenter.view));
                middlePresenter.subscriptions.add(subscription);
                break;
            }
            case "refresh_guest_display": {
                // The data must not be null, because it is turned into text directly.
                String total_money = messageBean.getData().toString();
                refreshGuestDisplay(total_money);
                break;
            }
            case "exception_alarm": {
                // Reports a crash text together with the method named in its first stack frame.
                // Example: "java.lang.NullPointerException\n\tat com.x.Foo.bar(Foo.java:10)"
                // splits into a second segment "com.x.Foo.bar(Foo.java:10)", and errorMethod
                // becomes "com.x.Foo.bar". The first "at " anywhere decides the segment, including
                // one inside a word such as "that ". Texts with no "at " or no "(" after it are
                // dropped without a report.
                if (messageBean.getData() == null || TextUtils.isEmpty(messageBean.getData().toString())) {
                    return;
                }
                String exception = messageBean.getData().toString();
                String[] log1 = exception.split("at ");
                if (log1.length <= 1 || !log1[1].contains("(")) {
                    return;
                }
                String log2 = log1[1];
                String errorMethod = log2.substring(0, log2.indexOf("("));
                presenter.confirmTransfer(AppConfig.token, exception, errorMethod);
                break;
            }
            case "OrderPay":
                rlFinish.performClick();
                break;
            case "pay_finished":
                onPayFinished();
                break;
            case "ClearZero":
                clearZero();
                break;
            case "request_vip_card_password": {
                MiddlePresenter middlePresenter = this.presenter;
                Subscription subscription = ((MiddleContract$Model) middlePresenter.model).requestCardPassword()
                        .subscribe(new CardPasswordSubscriber(middlePresenter, middlePresenter.view));
                middlePresenter.subscriptions.add(subscription);
                break;
            }
            case "return_start_main": {
                MiddlePresenter middlePresenter = this.presenter;
                String token = AppConfig.token;
                Subscription subscription = ((MiddleContract$Model) middlePresenter.model).returnStartMain(token, "100")
                        .subscribe(new ReturnStartMainSubscriber(middlePresenter, middlePresenter.view, "100"));
                middlePresenter.subscriptions.add(subscription);
                break;
            }
            case "SecondarySelf":
                showTipPopup(0, AppUtils.getStringRes(R.string.tip_switch_self_service_error), true);
                break;
            case "vip_fast_pay":
                openVipFastPay();
                break;
            case "vip_fast_pay_operate": {
                // Codes "200" and "400" settle fast pay with "0" and "1". "300" first authorizes
                // vip_consume, and "500" posts the credits-exchange event. Any other code is
                // ignored.
                String operate = messageBean.getData().toString();
                switch (operate) {
                    case "200":
                        settleVipFastPay("0");
                        break;
                    case "300":
                        reqAuthBean = new ReqAuthBean();
                        reqAuthBean.type = "vip_consume";
                        authorizePresenterView.startAuthorize(reqAuthBean, new MainVipListListener(this));
                        break;
                    case "400":
                        settleVipFastPay("1");
                        break;
                    case "500":
                        MiscUtils.postEvent("shop_cart_all_credits_exchange");
                        break;
                }
                break;
            }
            case "vip_password_verification_success":
                // Only an event whose data equals this class's simple name is handled, matching
                // the fromClsName set in the password case below. A success meant for another
                // screen is ignored, and the data must not be null.
                if (TextUtils.equals(getClass().getSimpleName(), messageBean.getData().toString())) {
                    ReqVipFastBean fastBean = new ReqVipFastBean();
                    fastBean.is_verified_password = "1";
                    PayResultHandler.getInstance(this).payVipFast(fastBean);
                }
                return;
            case "`vip_fast_pay_to_vip_password": {
                VipPassWordInfo vipPassWordInfo1;
                if (messageBean.getData() != null && messageBean.getData() instanceof VipPassWordInfo) {
                    vipPassWordInfo1 = ((VipPassWordInfo) messageBean.getData());
                } else {
                    vipPassWordInfo1 = new VipPassWordInfo();
                }
                // The amount falls back to the cart total when none was passed. shopCartData.vip
                // must be set, because its vip_no is read without a check.
                if (TextUtils.isEmpty(vipPassWordInfo1.vipPayAmount)) {
                    vipPassWordInfo1.vipPayAmount = shopCartData.getTotal_amount();
                }
                vipPassWordInfo1.vipNo = shopCartData.vip.vip_no;
                vipPassWordInfo1.vipScene = "0";
                vipPassWordInfo1.payWechatCodeScene = "0";
                // The password screen is tagged with this class's simple name so that its success
                // event is picked up by the vip_password_verification_success case here.
                vipPassWordInfo1.fromClsName = getClass().getSimpleName();
                VipPasswordActivity.start(this, vipPassWordInfo1);
                break;
            }
            case "vip_assets_pay_error": {
                ParamSettleBean settleBean = new ParamSettleBean();
                settleBean.scene = "0";
                // pageMode is "1" while the title back bar is visible, and "0" otherwise.
                settleBean.pageMode = llTitleBack.getVisibility() == View.VISIBLE ? "1" : "0";
                settleBean.isSingTask = true;
                settleBean.inputPayCode = messageBean.getData().toString();
                AppUtils.openSettlement(activity, settleBean);
                break;
            }
            case "main_show_msg_suc":
                if (messageBean.getData() != null && !TextUtils.isEmpty(messageBean.getData().toString())) {
                    showTipPopup(1, messageBean.getData().toString(), false);
                }
                break;
            case "XddExchangeCoupon":
                openXddExchangeCoupon();
                break;
            case "is_init_take_out_float_view":
                initTakeOutFloatView();
                break;
            case "takeout_float_view": {
                if (messageBean.getData() == null) return;
                String[] takeOutCount = (String[]) messageBean.getData();
                // Only a two-entry array is used: untreated count first, then
                // waiting-for-self-delivery count. Any other length leaves the float window
                // unchanged.
                if (takeOutCount.length == 2) {
                    takeOutCountInfo = new WebSocketInfoBean.DataDTO();
                    takeOutCountInfo.untreated_count = takeOutCount[0];
                    takeOutCountInfo.wait_self_shipping_count = takeOutCount[1];
                    TakeoutFloatWindow takeoutFloatWindow = TakeoutFloatWindow.getInstance(this);
                    takeoutFloatWindow.countInfo = takeOutCountInfo;
                    takeoutFloatWindow.refreshCount();
                }
                break;
            }
            case "ClosePrint":
                closePrint();
                break;
        }
    }
}
