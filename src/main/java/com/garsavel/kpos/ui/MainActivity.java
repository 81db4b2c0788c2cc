/*
 * Drives the main cashier screen. It hosts the left and right cart fragments, a four-action grid,
 * the weight and total display, a quick search box fed by keys, and a set of floating windows.
 * initData reads the cached LoginBean and the launching ShopCartParams, adds the fragments and
 * fires presenter requests whose answers come back through the many overridden result methods.
 * Scanner and key input arrive at onScanSuccess, EventBus messages arrive at onMessageEvent, which
 * dispatches on the type string, and scale readings arrive at onConfirm, which hands the view work
 * to WeightUpdateTask2 on the main thread. State such as shopCartData, operateMenuMap and rows 0
 * and 1 of mainItems is filled by these callbacks and read by the action methods.
 */
package com.garsavel.kpos.ui;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.bean.ExitType;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.MainItemBean;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqCanExit;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.ShopCartParams;
import com.garsavel.kpos.bean.ViewLocationBean;
import com.garsavel.kpos.bean.WebSocketInfoBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.bean.XddInfoBean;
import com.garsavel.kpos.contract.MiddleContract$Model;
import com.garsavel.kpos.fragment.MainLeftFragment;
import com.garsavel.kpos.fragment.MainRightFragment;
import com.garsavel.kpos.model.MiddleModel;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.DelayedDispatchQueue;
import com.garsavel.kpos.utils.DoubleScreenUtils;
import com.garsavel.kpos.utils.InputMessageQueue;
import com.garsavel.kpos.utils.ScalerManager;
import com.garsavel.kpos.utils.TakeoutPrintUtil;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.PresetKeyboardView;
import com.sankuai.hardware.mthwsrvmgrsdk.MTHardwareCenter;
import com.sankuai.hardware.mthwsrvmgrsdk.WeightInfo;
import com.sankuai.hardware.mthwsrvmgrsdk.WeightListener;
import api.AppConfig;
import app.adapter.MainItemAdapter2;
import dialog.AuthRequestHolder;
import app.base.BasePresenter;
import app.callback2.ShortcutKeyCallback2;
import app.callback2.WorkplaceCallback2;
import app.kpos.view.MainSettingCallback;
import listener.ItemClickListener2;
import app.log.layout.MiscUtils;
import oneplusone.OneplusoneScaleManager;
import com.garsavel.kpos.utils.ScaleManager2;
import app.scale2.ScaleController;
import scanner.SettingsHolder;
import app.text.ConfirmCallback;
import app.ui.KeyEventHandler;
import app.ui.popup.TipsPopup;
import app.jaltevex.JaltevexManager;
import woyou.aidlservice.jiuiv5.IWoyouService;
import auth.AuthorizePresenterView;
import cardui.BaseNfcActivity;
import display.TakeoutFloatWindow;
import display.VipFastPayFloatWindow;
import draberio.ErpEventReporter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import rx.Subscription;
import android.content.Context;
import android.content.IntentFilter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.ClearVipBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PayWayBean;
import com.garsavel.kpos.bean.SingleItemCouponResponseBean;
import com.garsavel.kpos.bean.TakeOutNotPrintResultBean;
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.PayResultHandler;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import auth.StrongNotifyHelper;
import app.base.AppContextHolder;
import app.callback2.OperateConfigCallback;
import app.callback2.LoginValidCallback2;
import app.callback2.MiddleClearVipCallback;
import app.callback2.MiddleReturnOrderCallback;
import app.callback2.OtherDeviceCallback;
import app.callback2.PrinterSettingCallback;
import display.PracticeFloatingWindow;
import callback.NotifyCallback;
import app.text.DialogCallback;
import app.util.NumberUtils;
import app.ui.window.EventBusHelper;
import java.util.List;
import me.jessyan.autosize.utils.ScreenUtils;
import skin.support.content.res.SkinCompatResources;
import ValneVex.ScalesOS.ScalesSDK;
import android.app.Activity;
import android.view.MotionEvent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import app.base.BaseActivity;
import rxbus.SubscriptionHolder;
import activity.ActivityStack;
import app.callback2.SingleItemCouponSubscriber;
import app.callback2.MiddleCallback2;
import app.callback2.WebSocketInfoCallback;
import app.callback2.PayInfoCallback;
import com.welterex.common.commonutils.DateUtils;
import com.example.scaler.AclasScaler;
import com.galvedex.scalelibrary.ScaleManager;
import com.garsavel.kpos.bean.OderDeleteDataBean;
import com.garsavel.kpos.bean.OrderRemarkBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.ReqPayInfo;
import com.garsavel.kpos.bean.ReqSingleItemCouponBean;
import com.garsavel.kpos.bean.WorkplaceBean;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.DeviceInfoUtils;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;
import app.callback2.ErpInfoCallback;
import app.callback2.OrderSettingCallback;
import app.callback2.ReturnStatusCallback;
import ai.recognition.AiRecognitionManager;
import butterknife.OnClick;
import com.garsavel.kpos.bean.OrderSettingReqBean;
import com.garsavel.kpos.utils.FileUtils;
import app.typing.CommonUtils;
import display.FloatingWindow;
import display.SecondaryDisplayHelper;
import android.text.SpannableString;
import com.garsavel.kpos.bean.DualScreenDTO;
import com.garsavel.kpos.bean.PageVipPayParams;
import com.garsavel.kpos.bean.ParamSettleBean;
import com.garsavel.kpos.bean.ReqMsgSaveBean;
import com.garsavel.kpos.bean.ReqOrderRemarkBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqVipFastBean;
import com.garsavel.kpos.bean.StudyDataEventBean;
import com.garsavel.kpos.bean.VipPassWordInfo;
import com.garsavel.kpos.bean.WebSocketBean;
import com.garsavel.kpos.utils.CashBoxUtils;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import app.callback2.MiddleCardPasswordCallback;
import app.callback2.MiddleCheckCallback;
import app.callback2.MiddleCallback3;
import text.SpanTextUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;
import cn.jaltevex.aidl.ScaleService;
import app.log.layout.TextViewUtils;
import app.compat.UiTaskRunnable;
import app.callback2.MiddleLoginSubscriber;
import app.callback2.MiddleReAddSubscriber;
import app.callback2.MiddleUpgradeCallback;
import app.renlatra.VideoOsdController;
import state.SharedState;
import scale.ScaleSettings;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.service.WebSocketService;
import com.garsavel.kpos.utils.OsdDisplay;
import com.garsavel.kpos.utils.TtsManager;
import me.jessyan.autosize.AutoSizeCompat;
import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.ErpInfoBean;
import com.garsavel.kpos.bean.ICCardPasswordBean;
import com.garsavel.kpos.bean.LoginValidBean;
import com.garsavel.kpos.bean.OrderSettingBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.RespReAddBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.bean.ReturnStatusBean;
import com.garsavel.kpos.bean.UpgradeBean;
import com.garsavel.kpos.utils.AiItemFragment;
import com.garsavel.kpos.utils.DatabaseManager;
import java.util.LinkedList;
import java.util.UUID;
import android.view.KeyEvent;
import com.garsavel.kpos.bean.OtherDeviceBean;
import com.garsavel.kpos.bean.PrinterSettingBean;
import com.garsavel.kpos.bean.PrinterSettingInfoBean;
import com.garsavel.kpos.bean.ReqVipInputBean;
import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.bean.ShortcutKeyInfoBean;
import com.garsavel.kpos.fragment.MultiActionRunnable;
import com.garsavel.kpos.utils.AlipayIotUtils;
import auth.AuthorizeListener;
import app.text.KeypadAdapter;

/**
 * Besides being the presenter's view, the activity listens to the scale drivers, the more-menu
 * popup, the grid items, the key handler and both floating windows. initScaleListener,
 * showMoreMenu and the float-window helpers assign this as the listener, so those components call
 * straight back into the methods below.
 */
public class MainActivity extends BaseNfcActivity<MiddlePresenter, MiddleModel> implements HomeScreen, MainSettingCallback, ItemClickListener2, KeyEventHandler.KeyEventListener, TipsPopup.TipsListener, View.OnClickListener, ConfirmCallback, VipFastPayFloatWindow.VipPayClickListener, TakeoutFloatWindow.TakeoutClickListener {
    public static final int DEFAULT_STATE = 0;
    public String pendingScanCode;
    /**
     * File path shared by two flows. The heartbeat and upgradeResult store the upgrade file path
     * here. An activity result with request code RESULT_CANCEL_DELETE_PIC and result code 1
     * deletes whatever path is held at that moment.
     */
    public String pendingPath;
    /**
     * Created in initData. Each gated action builds a ReqAuthBean with a type string and passes a
     * listener that runs only after startAuthorize succeeds, so the listener classes hold the real
     * actions.
     */
    public AuthorizePresenterView authHelper;
    /**
     * Built only by the "takeout_float_view" message from a two-element array: index 0 is the
     * untreated count and index 1 the count waiting for self shipping.
     */
    public WebSocketInfoBean.DataDTO takeOutCountInfo;
    /**
     * Server time in "yyyy-MM-dd HH:mm:ss". It comes from ShopCartParams at start and from each
     * heartbeat that carries a time; startClock turns it into an offset against the device clock.
     */
    public String nowTime;
    /**
     * The more-menu popup, created lazily by showMoreMenu. It is dismissed and nulled after any
     * menu choice except exit, in onDestroy and in exitApp. onScanSuccess forwards Esc and some F
     * keys to it while it is showing.
     */
    public TipsPopup keyboardHelper;
    /**
     * True from onResume until onPause. onConfirm only starts AI recognition and the
     * negative-weight voice warning while it is true, and the pay waiting screen only opens while
     * it is true.
     */
    public boolean isActive;
    /**
     * Set by updateDualScreen: true when a second-screen update has a sleep of 0, false when the
     * screen is to sleep after a delay.
     */
    public boolean screenOn;
    /**
     * Total cart quantity as a double, refreshed by every "main_total_money" message; a value of 0
     * hides the quantity label.
     */
    public double amount = 0.0;
    /**
     * Grid rows, one per string in R.array.itemNum. Row 0 is rewritten as the member row and row 1
     * carries the pending-order count. onItemClick maps positions 0 to 3 to fixed actions, so the
     * order of the array matters.
     */
    public final ArrayList<MainItemBean> mainItems = new ArrayList<>();
    public MainItemAdapter2 adapter;
    /**
     * Set to true when requestOverlayPermission has to send the user to the overlay settings
     * screen.
     */
    public boolean isOpenTakeOut;
    /**
     * Scale choice loaded from the "scale_info" cache entry by initScaleListener. While it is
     * null, tareScale and onClearZero send nothing to any scale, including the branches that test
     * only Build.MODEL.
     */
    public CallRelationBean callRelation;
    /**
     * Works with autoCommit so that ivSingle only changes when the state moves between online and
     * offline. Both fields start true, so the first heartbeat is applied whichever state it
     * reports. Example: an online heartbeat turns autoCommit false and this true and leaves the
     * icon not activated. A second online heartbeat changes nothing. An offline one then turns
     * this false and autoCommit true and activates the icon.
     */
    public boolean autoRefreshEnabled = true;
    /**
     * True while the next online heartbeat still has to clear the offline activation of ivSingle.
     */
    public boolean autoCommit = true;
    public ViewLocationBean viewLocation;
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_scale_show)
    LinearLayout llScaleShow;
    @BindView(R.id.tv_weight_kg)
    TextView tvWeightKg;
    @BindView(R.id.iv_ling)
    ImageView ivLing;
    /**
     * Characters typed while the quick search box is open. It is cleared whenever the box closes,
     * is submitted or is emptied with delete_iv, so it never carries over from one search to the
     * next.
     */
    public final StringBuffer inputBuffer = new StringBuffer();
    @BindView(R.id.iv_single)
    ImageView ivSingle;
    @BindView(R.id.tv_pay_discount)
    TextView tv_pay_discount;
    /**
     * ACache opened in initData. It holds the "LoginBean", "scale_info" and "ShowStatus" entries
     * used here, so it must exist before initScaleListener, logoutWithStatus or exitApp run.
     */
    public ACache cache;
    /**
     * Workplace menu entries keyed by menu number, flattened from the children of every group in
     * workplaceLoaded. When two children share a number, the first one seen stays. checkMenuClosed
     * reads this map, and the "is_open_take_out" message edits the TakeOut entry in place.
     */
    public final HashMap<String, OperateMenuInfoBean> operateMenuMap = new HashMap<>();
    /**
     * The "ShopCartParams" extra of the current intent. initData reads its now field and
     * onNewIntent reads its flags with no null check, so every intent that starts or reaches this
     * activity has to carry the extra.
     */
    public ShopCartParams shopCartParams;
    /**
     * The latest cart snapshot, replaced on every "main_total_money" message. The refund,
     * discount, allowance, delete, pay and member-password actions read it directly, so they rely
     * on at least one cart message having arrived. onConfirm is the only reader that returns early
     * on null.
     */
    public ShopCartBean.DataBean shopCartData;
    /**
     * Passed to CommoditySearchActivity only when its weight text is non-empty.
     */
    public final WeightBean weightInfo = new WeightBean();
    /**
     * Sees every key event first, in dispatchKeyEvent. exitApp destroys and nulls it, and from
     * then on keys go straight to the normal dispatch.
     */
    public KeyEventHandler keyEventHandler;
    /**
     * Finish reason handed to LoginActivity as "finishType" by exitApp. The value "finish_exit"
     * takes the other branch there: the logger is cleared and no login screen opens.
     */
    public String currentType;
    /**
     * Sent to WebViewActivity as "extra_weight" when the ERP page opens.
     */
    public WeightBean weight = new WeightBean();
    public boolean pendingFlag = false;
    public String amountText = "0.00";
    /**
     * Set when onConfirm registers the AI result listener and cleared when a reading falls below
     * AppConfig.minPayAmount. The listener is therefore registered once for each period in which
     * the load stays at or above the minimum.
     */
    public boolean aiRecognizing;
    /**
     * Loop-play flag of the second screen. initData seeds it from the login config, and
     * updateDualScreen rebuilds the second screen's style only when an update carries a different
     * value.
     */
    public String loopPlay = "0";
    /**
     * "1" while the right panel shows preset tabs (set by MainRightFragment); the left cart then
     * skips its "just added" row popup and wraps its info line after three entries.
     */
    public String haveContent;
    /** Ids of the goods the AI scale recognised, comma-joined (MainActivityAiCallback2). */
    public final StringBuilder detectedIds = new StringBuilder();
    /**
     * Queued codes are handed to the right fragment's order input one at a time.
     */
    public final InputMessageQueue debouncer = new InputMessageQueue(message -> this.rightFragment.submitOrder((ReqOrderInputBean) message));
    /**
     * Broadcast receiver that initData registers only on the listed product; onDestroy unregisters
     * it only when it was created.
     */
    public SettingsHolder receiver;
    /**
     * initData reads it from the activity's cache and then again from the app-context cache; the
     * second read replaces the first. Many methods use loginInfo.data with no check, so a missing
     * cache entry fails at startup.
     */
    public LoginBean loginInfo;
    /**
     * Time of the last negative-weight voice warning. A stable reading that is not negative resets
     * it to 0. Any current time minus 0 exceeds five minutes, so the next negative reading warns
     * at once.
     */
    public long lastTouchTime = 0L;
    public MainRightFragment rightFragment;
    public MainLeftFragment leftFragment;
    public AuthRequestHolder authRequestHolder;
    /**
     * Request of the latest authorisation started by an action method through authHelper; each
     * action replaces it with a fresh ReqAuthBean.
     */
    public ReqAuthBean authRequest;
    /**
     * Created once in initData. The dispatch lambda of orderQueue calls it, so that queue must not
     * start before initData.
     */
    public TakeoutPrintUtil printManager;

    /**
     * Takeout trade numbers handed to fetchTakeoutData one at a time, 2000 ms apart. Producers
     * check queue.contains before enqueue, so a number is queued only once. takeOutResult type "2"
     * and the print messages call start(); setting idle to true pauses the queue.
     */
    public final DelayedDispatchQueue<String> orderQueue = new DelayedDispatchQueue<>(e -> printManager.fetchTakeoutData(e.toString(), "0", null), 2000);

    /**
     * Takeout voice ids ("takeout_voice_play") are played one by one by MainActivity$j, 3200 ms
     * apart.
     */
    public final DelayedDispatchQueue<String> scanInputBuffer = new DelayedDispatchQueue<>(new MainActivity$j(), 3200);
    /**
     * Customer display service. It stays null unless initData bound the service on one of the two
     * listed models and the connection came up. sendServiceCommand and onDestroy skip the display
     * while it is null.
     */
    public IWoyouService cartHolder;

    /**
     * Connection for the customer display service that initData binds. onDestroy unbinds it under
     * the same model test, so the bind and unbind conditions must stay identical.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            cartHolder = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service == null) {
                cartHolder = null;
            } else {
                // Standard AIDL lookup. A binder from the same process returns its local object;
                // otherwise a Stub.Proxy wraps the remote binder so that calls cross the process
                // boundary.
                IInterface localInterface = service.queryLocalInterface("woyou.aidlservice.jiuiv5.IWoyouService");
                if (localInterface != null && localInterface instanceof IWoyouService) {
                    cartHolder = (IWoyouService) localInterface;
                } else {
                    cartHolder = new IWoyouService.Stub.Proxy(service);
                }
            }
            try {
                if (cartHolder != null) {//初始化屏显
                    cartHolder.sendLCDCommand(1);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };
    @BindView(R.id.iv_dui)
    ViewGroup ivDui;

    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;

    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.et_preset_search)
    EditText etPresetSearch;
    @BindView(R.id.fl_key_board)
    FrameLayout flKeyBoard;
    @BindView(R.id.ll_search)
    LinearLayout searchLl;
    @BindView(R.id.tv_money_yuan)
    TextView tvMoneyYuan;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.rlFinish)
    RelativeLayout rlFinish;
    /**
     * Clock ticker. startClock replaces it on every call, and onDestroy and exitApp cancel and
     * null it.
     */
    public Timer timer;
    public final StringBuilder inputBuilder = new StringBuilder();
    /**
     * Device time of the last log upload attempt. It starts at 0, so the first startClock call
     * that has a token uploads.
     */
    public long lastLogUploadTime;
    public String keywordOld;
    @BindView(R.id.iv_preset_clear)
    ImageView ivPresetClear;
    @BindView(R.id.iv_preset_keyboard)
    ImageView ivPresetKeyboard;
    @BindView(R.id.pgPresetSearch)
    PageView pgPresetSearch;
    @BindView(R.id.constraintLayout)
    ConstraintLayout clRootView;
    /**
     * Listener for the hardware-center scale API. initScaleListener registers it for one machine
     * type, and onDestroy and releaseScales unregister it. Its readings go into onConfirm like
     * those of every other driver.
     */
    public final WeightListener weightListener = new WeightListener() {
        @Override
        public void onError(int code, String message) {
            // Only codes -1 and 0 are logged; any other code is ignored, and no state changes on
            // an error.
            switch (code) {
                case -1://断开
                    LogUtils2.logWithTag("WeightListener", "---onError--offline--");
                    break;
                case 0://联通
                    LogUtils2.logWithTag("WeightListener", "---onError--online--");
                    break;
            }
        }

        @Override
        public void onWeightChange(WeightInfo weightInfo) {
            // Net and tare are formatted to three decimals before onConfirm compares them as
            // strings. For example, a net of 0.5f arrives as "0.500".
            onConfirm(String.format("%.3f", Float.valueOf(weightInfo.getNetWeight())), String.format("%.3f", Float.valueOf(weightInfo.getTareWeight())), weightInfo.isStable());
        }
    };
    public String lastGetShopTime;
    @BindView(R.id.llContinuousWeight)
    LinearLayout llContinuousWeight;
    @BindView(R.id.date_time_ll)
    LinearLayout dateTimeLl;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.guide_start)
    Guideline guideStart;
    @BindView(R.id.iv_erp)
    ImageView ivErp;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_round_off)
    ImageView ivRoundOff;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.ll_round_off)
    LinearLayout llRoundOff;
    @BindView(R.id.ll_title_back)
    LinearLayout llTitleBack;
    @BindView(R.id.con_frame_layout)
    ViewGroup mConFrameLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.pkv_keyboard)
    PresetKeyboardView pkvKeyboard;
    @BindView(R.id.tv_account_info)
    TextView tvAccountInfo;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_branch_pos)
    TextView tvBranchPos;
    @BindView(R.id.tv_duty_date)
    TextView tvDutyDate;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_finish_key)
    TextView tvFinishKey;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_green_bg)
    TextView tv_green_bg;
    @BindView(R.id.tv_weight_pi_show)
    TextView tv_weight_pi_show;
    @BindView(R.id.tv_weight_show)
    TextView tv_weight_show;

    /**
     * Asks the model for the shortcut key list with the current token. The subscription goes to
     * presenter.subscriptions so it is tracked with the presenter's other requests. The
     * "refresh_shot_key_event" message calls this again.
     */
    public final void requestShortcutKey() {
        final Subscription subscription1 = this.presenter.model.getShortcutKey(AppConfig.token, "").subscribe(new ShortcutKeyCallback2(this.presenter, this.presenter.context));
        this.presenter.subscriptions.add(subscription1);
    }

    /**
     * Loads the workplace menu groups. It is called from initAfterModeCheck and again on
     * "refresh_short_cut_key" and "is_init_take_out_float_view". operateMenuMap keeps its existing
     * entries, so a reload only adds numbers it has not seen.
     */
    public final void requestWorkplace() {
        final Subscription subscription1 = this.presenter.model.getWorkplace().subscribe(new WorkplaceCallback2(this.presenter, this.presenter.context));
        this.presenter.subscriptions.add(subscription1);
    }

    /**
     * Runs once the practice-mode check is through: loads the workplace menus (operateMenuMap,
     * takeout float), the shortcut keys and attaches the configured scale.
     */
    public final void initAfterModeCheck() {
        // The workplace and shortcut requests answer on their own schedule, so the scale listener
        // is attached before either has returned.
        requestWorkplace();
        requestShortcutKey();
        initScaleListener();
    }

    /**
     * Points one scale driver at this activity, chosen by the machine string saved under
     * "scale_info". It runs from initAfterModeCheck, on every onResume and on "scale_save", so the
     * assignment is repeated each time.
     */
    public final void initScaleListener() {
        if ((callRelation = (CallRelationBean) cache.getAsObject("scale_info", CallRelationBean.class)) != null) {
            if (callRelation.machine.equals(AppUtils.getStringRes(R.string.summi_s2))) {
                // This is app.callback2.ScaleController, written out in full. The simple name
                // ScaleController in this file means the imported app.scale2.ScaleController, a
                // different class. The same holds for app.scale.ScaleManager2 and the imported
                // ScaleManager2.
                app.callback2.ScaleController.getInstance().listener = this;
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc))) {
                app.callback2.ScaleController.getInstance().listener = this;
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc_2nd))) {
                app.callback2.ScaleController.getInstance().listener = this;
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc_ant))) {
                app.callback2.ScaleController.getInstance().listener = this;
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.scales_dj_os2x_p1x_pbx))) {
                ScalerManager.getInstance().listener = this;
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.mei_tuan_L4))) {
                // The hardware-center machine is the only branch that registers a listener object
                // instead of setting a field; the returned code is only logged.
                int ret = MTHardwareCenter.get().registerWeightListener(weightListener);
                MiscUtils.logWithTag("--- ret:", ret, "registerWeightListener");
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.jaltevex_acs_s50))) {
                JaltevexManager.getInstance().listener = this;
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.balance_pfa_rsa_1560))) {
                app.scale.ScaleManager2.getInstance().setCallback(this);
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
        // The continuous-weight row follows its saved setting whether or not a scale is
        // configured.
        llContinuousWeight.setVisibility("1".equals(SpUtils.getString("continuous_weight_setting")) ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows content on a second display when DoubleScreenUtils reports more than one. Example: a
     * single display gives a one-element array, presentationDisplay stays null and nothing
     * happens.
     */
    public final void initSecondaryDisplay() {
        DoubleScreenUtils.getInstance().init(this);
        Display[] displays = (Display[]) DoubleScreenUtils.getInstance().displays;
        Display presentationDisplay = displays.length > 1 ? displays[1] : null;
        if (presentationDisplay != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Without overlay permission on Android 6.0 and later, the settings screen opens
                // with RESULT_VIP_QRCODE and this method returns. onActivityResult calls
                // showPrintSetting once the permission is granted.
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, R.string.tip_no_permission_authorize, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, RESULT_VIP_QRCODE);
                    return;
                }
                showPrintSetting();
            } else {
                showPrintSetting();
            }
        }
    }

    @Override
    public final void xddInfoLoaded(XddInfoBean bean) {
        // loginInfo must already be loaded, because its pos id is part of the report.
        XddInfoBean.DataDTO data = bean.getData();
        String rectangle = SpUtils.getString("rectangle");
        String province = SpUtils.getString("province");
        String city = SpUtils.getString("city");
        // makes sure the lazily created reporter exists before reporting
        ErpEventReporter.reporterLazy.getValue();
        ErpEventReporter.report(data.getOrg_cust_id(), data.getCust_type_id(), data.getErp_version(),
                data.getErp_client_type(), data.getErp_product_type(), data.getMerchant_id(),
                data.getErp_merchant_desc(), data.getErp_shop_id(), data.getErp_shop_desc(), data.getErp_shop_type(),
                data.getMerchant_cust_id(), province, city, rectangle, loginInfo.data.user.pos_id,
                data.getOper_name(), data.getOper_no(), data.getErp_xq_shop_id(), new MainActivityPayListener(this));
    }

    public final void showTakeoutFloatWindow() {
        // Same overlay-permission pattern as initSecondaryDisplay, using RESULT_MAIN_SETTING;
        // onActivityResult calls this method again after the user grants the permission. Below
        // Android 6.0 no check is made.
        TakeoutFloatWindow instance = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, R.string.tip_no_permission_authorize, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, RESULT_MAIN_SETTING);
                return;
            }
            instance = TakeoutFloatWindow.getInstance(this);
        } else {
            instance = TakeoutFloatWindow.getInstance(this);
        }
        instance.listener = this;
        instance.show2();
    }

    public final void showVipPayFloatWindow() {
        // Same pattern as the takeout window, using RESULT_REAL_PAY_KEYBOARD so that
        // onActivityResult can call this method again.
        VipFastPayFloatWindow instance = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, R.string.tip_no_permission_authorize, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, RESULT_REAL_PAY_KEYBOARD);
                return;
            }
            instance = VipFastPayFloatWindow.getInstance(this);
        } else {
            instance = VipFastPayFloatWindow.getInstance(this);
        }
        instance.listener = this;
        instance.show2();
    }

    @Override
    public final void initViews() {
        BasePresenter presenter = this.presenter;
        MiddleContract$Model model = this.model;
        // This wiring must run before requestShortcutKey or requestWorkplace, which cast
        // presenter.model to MiddleContract$Model.
        presenter.view = this;
        presenter.model = model;
    }

    /**
     * Returns true, after showing the menu's closed message, when the menu number is known, its
     * is_open is not "1" and its not_open_msg is non-empty. Example: an unknown number returns
     * false and the action goes ahead. An entry with is_open "0" but an empty message also returns
     * false.
     */
    public final boolean checkMenuClosed(String e) {
        OperateMenuInfoBean operateMenuInfoBean = operateMenuMap.get(e);
        String msg = "";
        if (operateMenuInfoBean != null && !"1".equals(operateMenuInfoBean.is_open)) {
            msg = operateMenuInfoBean.not_open_msg;
        }
        if (!TextUtils.isEmpty(msg)) {
            showTipPopup(0, msg, true);
            return true;
        }
        return false;
    }

    /**
     * Handles the more-menu entries by their string position, "0" to "5". Logout, away-duty and
     * exit all go through presenter.checkCanExit with an ExitType, and canExitChecked and
     * canExitResult switch on the same operate values.
     */
    @Override
    public final void onOptionSelected(String title) {
        LogUtils2.logWithTag("MainActivity", "点击:" + title);
        if ("0".equals(title)) {
            //修改密码
            reportEvent(new ReqReportEventBean("ChangePassword", "0"));
            // Changing the password needs a loaded login. In practice mode the practice tip is
            // shown instead of the authorisation.
            if (loginInfo != null) {
                if (AppUtils.isPosModeEnabled()) {
                    showUnsupportedPractice();
                } else {
                    authRequest = new ReqAuthBean();
                    authRequest.type = "user_change_password";
                    authHelper.startAuthorize(authRequest, new AccountPasswordAction(this));
                }
            }
        } else if ("1".equals(title)) {
            //离岗申请
            reportEvent(new ReqReportEventBean("AwayDuty", "0"));
            ReqCanExit reqCanExit = new ReqCanExit();
            reqCanExit.operate = ExitType.DEPARTURE_DURING_SHIFT;
            presenter.checkCanExit(reqCanExit);
        } else if ("2".equals(title)) {
            //注销
            reportEvent(new ReqReportEventBean("SignOut", "0"));
            ReqCanExit reqCanExit = new ReqCanExit();
            reqCanExit.operate = ExitType.LOGOUT;
            presenter.checkCanExit(reqCanExit);
        } else if ("3".equals(title)) {
            //系统设置
            reportEvent(new ReqReportEventBean("Setting", "0"));
            // The settings entry opens the hardware settings screen only after the "settings"
            // authorisation; About opens without one.
            authRequest = new ReqAuthBean();
            authRequest.type = "settings";
            authHelper.startAuthorize(authRequest, new AuthorizeListener() {
                @Override
                public final void onAuthorized() {
                    navigateTo(SetUpHardwareActivity.class);
                }
            });
        } else if ("4".equals(title)) {
            //关于
            reportEvent(new ReqReportEventBean("About", "0"));
            startActivity(new Intent(MainActivity.this, AboutActivity.class));
        } else if ("5".equals(title)) {
            //退出app
            reportEvent(new ReqReportEventBean("Exit", "0"));
            ReqCanExit reqCanExit = new ReqCanExit();
            reqCanExit.operate = ExitType.EXIST;
            presenter.checkCanExit(reqCanExit);
            // Exit returns before the popup is dismissed, so the more menu stays open behind the
            // exit confirmation. Every other entry closes it.
            return;
        }
        if (keyboardHelper != null) {
            keyboardHelper.dismiss();
            keyboardHelper = null;
        }
    }

    /**
     * Builds the screen and starts the startup requests. The order matters: the cache comes before
     * the login read, shopCartParams comes before the clock, the grid rows are filled before the
     * adapter is given them, and the practice-mode check decides when initAfterModeCheck runs.
     */
    @Override
    public final void initData() {
        // Has to come before startClock further down, which reads shopCartParams.now through
        // nowTime.
        shopCartParams = (ShopCartParams) getIntent().getSerializableExtra("ShopCartParams");
        // Only on the listed product: the scanner broadcast actions are registered and
        // MainActivityDelayedTask 1 is posted one second later.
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
        com.garsavel.kpos.utils.ScaleManager2.getInstance().init();
        // The cache has to exist before the LoginBean is read from it a few lines later and before
        // initScaleListener runs from initAfterModeCheck.
        cache = ACache.get(this);
        authHelper = new AuthorizePresenterView(this);

        ivLogo.setImageResource(AppThemeUtils.getLogoRes());
        int dp300 = (int) this.getResources().getDimension(R.dimen.R300);
        // Any "ShowStatus" left from an earlier session is dropped here. logoutWithStatus writes
        // that entry and exitApp reads it to decide whether practice mode is kept.
        cache.remove("ShowStatus");

        loginInfo = (LoginBean) cache.getAsObject("LoginBean",LoginBean.class);
        // Outside member mode, the member-consumption prompt is offered at start. openVipConsume
        // only acts when the login config has is_vip_pay_first "1", and it needs the loginInfo
        // read just above.
        if (!AppConfig.isMemberMode){
            openVipConsume();
        }

        // The ERP icon is shown only for sheet modes "2" and "3". onScanSuccess clicks it through
        // the ERP hotkey only while it is visible.
        ivErp.setVisibility(TextUtils.equals("2", loginInfo.data.funcs.work_place_sheet_mode) || TextUtils.equals("3", loginInfo.data.funcs.work_place_sheet_mode) ? View.VISIBLE : View.GONE);

        // Created before any key can arrive, so dispatchKeyEvent has a handler to feed from the
        // start.
        keyEventHandler = new KeyEventHandler(this);

        //注册fragment
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // After a recreation, the fragment manager already holds the fragments under these tags.
        // They are looked up first and only missing ones are added, so none are added twice.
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
        // commit() only schedules the transaction; the fragments are not yet attached when the
        // rest of initData runs.
        transaction.commit();

        //初始化主界面九宫格
        String[] itemNum = getResources().getStringArray(R.array.itemNum);
        for (String s : itemNum) {
            MainItemBean mainItemBean = new MainItemBean();
            mainItemBean.title = s;
            mainItems.add(mainItemBean);

        }

        // The adapter is given mainItems itself, so later edits to rows 0 and 1 only need
        // notifyDataSetChanged.
        adapter = new MainItemAdapter2(mRecyclerView);
        int[] size = ScreenUtils.getScreenSize(this);
        int widthPixels = size[0];
        int heightPixels = size[1];
        mRecyclerView.setAdapter(adapter);
        adapter.setData(mainItems);
        adapter.setOnRVItemClickListener(this);
        // nowTime must be set before startClock so that the first tick already uses the server
        // offset.
        nowTime = shopCartParams.now;

        startClock();
        // The total shows 0.00 and the discount line is hidden until the first cart message
        // arrives.
        tvMoney.setText(NumberUtils.formatMoney("0.00"));
        tv_pay_discount.setVisibility(View.GONE);

        //添加搜索框输入监听
        searchEt.addTextChangedListener(new MainSearchTextWatcher(this));

        // Every "main_total_money" message applies the same settlement label and OrderPay hotkey
        // again.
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
        // The header text is clipped: the branch name to its first 10 characters, the cashier code
        // to its last 6 and the user name to its first 4. Example: a user code "A001234567" shows
        // as "234567".
        if (branchName.length() > 10) {
            branchName = branchName.substring(0, 10);
        }
        tvBranchPos.setText(String.format(AppUtils.getStringRes(R.string.label_store_s), loginInfo.data.user.branch_code + "&" + branchName));
        tvBranchPos.setVisibility(View.VISIBLE);
        String code = loginInfo.data.user.user_code;
        if (code.length() > 6) {
            code = code.substring(code.length() - 6);
        }
        String user_name = loginInfo.data.user.user_name;
        if (user_name.length() > 4) {
            user_name = user_name.substring(0, 4);
        }
        tvAccountInfo.setText(String.format(AppUtils.getStringRes(R.string.label_cashier_pos_s), loginInfo.data.user.pos_id + "/" + code + "&" + user_name));
        tvAccountInfo.setVisibility(View.VISIBLE);

        if (printManager == null) {
            printManager = new TakeoutPrintUtil(this);
        }

        initView();
        //有双屏显示
        if (TextUtils.equals("1", loginInfo.data.config.is_dual_screen)) {
            loopPlay = loginInfo.data.config.dual_screen_setting.is_loop_play;
            initSecondaryDisplay();
        }

        // Every startup request is added to presenter.subscriptions right after subscribing.
        Subscription otherDeviceSubscription = presenter.model.getOtherDevice("100", "").subscribe(new OtherDeviceCallback(presenter, presenter.context));
        presenter.subscriptions.add(otherDeviceSubscription);

        // The card settings run on a background executor, so initData does not wait for them.
        AppExecutors.getInstance().executeAsync(new CardSettingsInitTask(0));

        // In practice mode with menuMode "1", the strong notice comes first and initAfterModeCheck
        // runs only when its button is pressed. Otherwise the overlay request and
        // initAfterModeCheck run at once. Outside practice mode the practice window is hidden
        // first.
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
                    public final void onFirstButtonClick() {
                        MainActivity.this.requestOverlayPermission();
                        MainActivity.this.initAfterModeCheck();
                    }
                };
                StrongNotifyHelper.getInstance().show(this, notifyConfigBean);
            } else {
                requestOverlayPermission();
                initAfterModeCheck();
            }
        } else {
            PracticeFloatingWindow.getInstance(MainActivity.this).hide();
            initAfterModeCheck();
        }
        // Both arguments are the same literal, so the login validity request is always sent.
        if (TextUtils.equals("prod", "prod")) {
            Subscription loginValidSubscription = presenter.model.getLoginValid().subscribe(new LoginValidCallback2(presenter, presenter.context));
            presenter.subscriptions.add(loginValidSubscription);
        }
        AiCallConfigBean.DataDTO aiCallConfigBean = new AiCallConfigBean.DataDTO();
        aiCallConfigBean.operate = "100";
        // The config object is also passed to the callback; aiCallConfigLoaded handles only
        // responses whose code is "100".
        Subscription aiCallSubscription = presenter.model.getAiCallConfig(aiCallConfigBean).subscribe(new OperateConfigCallback(presenter, presenter.context, aiCallConfigBean));
        presenter.subscriptions.add(aiCallSubscription);
        //查询打印机设置
        Subscription printerSubscription = presenter.model.getPrinterSetting("100", "").subscribe(new PrinterSettingCallback(presenter, presenter.context));
        presenter.subscriptions.add(printerSubscription);
        // Weight labels switch to jin only when unitTransformSetting is "1" and kgDisplayUseJinWeight is not "1". Every
        // other combination shows kg.
        AppConfig.unitTransformSetting = SpUtils.getString("unit_transform_setting");
        tvWeightKg.setText(AppUtils.getStringRes(TextUtils.equals("1", AppConfig.unitTransformSetting) && !TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight) ? R.string.label_net_weight_jin : R.string.label_net_weight_kg));
        tvMoneyYuan.setText(AppUtils.getStringRes(TextUtils.equals("1", AppConfig.unitTransformSetting) && !TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight) ? R.string.label_tare_weight_jin : R.string.label_tare_weight_kg));
        // Runs MainActivityDelayedTask 2 two seconds after startup.
        clRootView.postDelayed(new MainActivityDelayedTask(this,2), 2000);

        // Binds the customer display service only on these two models; onDestroy unbinds under the
        // same test.
        if (TextUtils.equals("T1mini", Build.MODEL) || TextUtils.equals("T2mini_s", Build.MODEL)) {
            Intent intent = new Intent();
            intent.setPackage("woyou.aidlservice.jiuiv5");
            intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
            MainActivity.this.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Toggles the saved "print_status" flag, where "1" means printing is on. Turning printing off
     * goes through a confirmation notice whose MainPrintCloseTask callback does the work. Turning
     * it on writes "1" at once and shows a success tip.
     */
    public final void togglePrint() {
        // TextUtils.isEmpty on a non-empty literal is always false, so here and in the other
        // action methods only checkMenuClosed decides whether to stop.
        if (!TextUtils.isEmpty("ClosePrint") && checkMenuClosed("ClosePrint")) {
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

            // The cart refresh is posted as soon as the notice is shown, before the user answers
            // it.
            EventBusHelper.post(new EventBusMessageBean<Object>("main_shop_cart"));
        } else {
            reportEvent(new ReqReportEventBean("OpenPrint","0"));
            //开启
            EventBusHelper.post(new EventBusMessageBean<Object>("close_more_function"));
            // The more-function popup is asked to close before the flag is written and the success
            // tip appears.
            aCache.put("print_status", "1");
            showTipPopup(1, AppUtils.getStringRes(R.string.tip_print_open_suc), false);
        }
    }

    /**
     * 申请退货
     */
    public final void requestRefund(String hotkey) {
        // An empty hotkey skips the menu check; returnOrderResult uses this to retry after
        // authorisation.
        if (!TextUtils.isEmpty(hotkey) && checkMenuClosed(hotkey)) {
            return;
        }
        MiscUtils.postEventMessage("close_more_function");
        // Sale way "2" already marks a refund cart, and a cart holding goods cannot switch to
        // refund. Only an empty sale cart reaches the two requests.
        if (TextUtils.equals("2", this.shopCartData.getSale_way())) {
            showTipPopup(0, AppUtils.getStringRes(R.string.tip_not_allow_repeated_refund), false);
        } else if (NumberUtils.compare(this.shopCartData.getTotal_qty(), "0") > 0) {
            showTipPopup(0, AppUtils.getStringRes(R.string.tip_sale_not_refund), false);
        } else {
            // Clearing the member and fetching the return order are sent together without waiting
            // for each other, so their results can arrive in either order.
            Subscription clearVipSubscription = presenter.model.clearVip().subscribe(new MiddleClearVipCallback(presenter, presenter.context));
            presenter.subscriptions.add(clearVipSubscription);
            Subscription returnOrderSubscription = presenter.model.getReturnOrder("", "100").subscribe(new MiddleReturnOrderCallback(presenter, presenter.context));
            presenter.subscriptions.add(returnOrderSubscription);
        }
    }

    /**
     * true switches the header to refund mode with the back row visible. Several methods use the
     * visibility of llTitleBack as the refund-mode flag: for settlement pageMode, for goods_type
     * "2" and for GoodsReplaceActivity.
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
        // Type "1" is a user request. With unprinted orders it shows the notify screen; otherwise
        // it opens the order list filtered by status. Type "2" queues the listed orders for
        // printing.
        if (TextUtils.equals("1", type)) {
            if (TextUtils.equals("1", bean.data.has_order)) {
                DialogCallback dialogCallback = new DialogCallback() {
                    @Override
                    public final void onShowDialog() {
                        // Showing the notify screen reports "3" and dismissing it reports "2",
                        // each with the same status.
                        MainActivity.this.presenter.printTakeOutNotPrint("3", status);
                    }

                    @Override
                    public final void onDismissDialog() {
                        MainActivity.this.presenter.printTakeOutNotPrint("2", status);
                    }
                };
                Intent intent = new Intent();
                intent.setClass(this, TakeOutNotifyActivity.class);
                // The callback travels through a static field, so it must be set before
                // startActivity, and the next call replaces it.
                TakeOutNotifyActivity.callback = dialogCallback;
                startActivity(intent);
            } else {
                reportEvent(new ReqReportEventBean("TakeOut","0"));
                Intent orderListIntent = new Intent(this, TakeoutOrderListActivity.class);
                orderListIntent.putExtra("status",status);
                startActivity(orderListIntent);
            }
        } else if (TextUtils.equals("2", type)) {
            List<String> orders = bean.data.orders;
            if (AppUtils.isNotEmpty(orders)){
                //遍历，将于trade_no加入队列中
                for (String tradeNo : orders){
                    if (!orderQueue.queue.contains(tradeNo)){
                        orderQueue.enqueue(tradeNo);
                    }
                }
            }
            // start() is called even when no new order was queued.
            orderQueue.start();
        }
    }

    @Override
    public final void clearVipResult(ClearVipBean bean) {
        this.dismissLoading();
        // Code "0" only refreshes the cart, "17" shows the blocking items and then refreshes, and
        // any other code shows the failure tip.
        if ("0".equals(bean.code)) {
            EventBusHelper.post(new EventBusMessageBean<Object>("main_shop_cart"));
        } else if ("17".equals(bean.code)) {
            List<String> items = new ArrayList<>();
            if (bean.data.items != null) {
                // At most three items are listed. Example: five items give the first three joined
                // by newlines and then a "……" line; exactly three give no ellipsis.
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
        if (TextUtils.equals("0", bean.code)) {
            SingleItemCouponResponseBean.DataBean data = bean.data;
            // The coupon screen opens only when child_pay has entries; an empty list shows the
            // data-empty notice under the same title.
            if (AppUtils.isNotEmpty(data.child_pay)) {
                Context context = activity;
                ArrayList<PayWayBean> childPay = data.child_pay;
                Intent intent = new Intent(context, SingleItemCouponActivity.class);
                intent.putExtra("payWayBeanList", childPay);
                context.startActivity(intent);
            } else {
                showErrorNotify(AppUtils.getStringRes(R.string.label_single_coupon), AppUtils.getStringRes(R.string.tip_data_empty));
            }
        } else {
            showErrorNotify(AppUtils.getStringRes(R.string.label_single_coupon), bean.message);
        }
    }
    public boolean firstShow = true;

    /**
     * Opens the external scale transfer app when it is installed and has a launch intent. Either
     * missing case falls through to the install tip.
     */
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
        showTipPopup(0, AppUtils.getStringRes(R.string.tip_install_yunfan_scale_tool_first), false);
    }

    /**
     * Restarts the once-a-second clock label using the offset between nowTime and the device
     * clock, then may upload today's log. The heartbeat calls it again with each new server time,
     * so the old timer is cancelled first to keep a single ticker.
     */
    public final void startClock() {
        Timer oldTimer = this.timer;
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        this.timer = new Timer();
        long currentTimeMillis = System.currentTimeMillis();
        long serverTimeMillis;
        if (TextUtils.isEmpty(this.nowTime)) {
            serverTimeMillis = currentTimeMillis;
        } else {
            Date date;
            try {
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this.nowTime);
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
            // An empty or unparsable nowTime falls back to the device time, which makes the offset
            // 0.
            serverTimeMillis = date != null ? date.getTime() : currentTimeMillis;
        }
        // Offset between the server time and the local clock
        long jTimeStamp = serverTimeMillis - currentTimeMillis;
        // If the device clock has gone back past the last upload time, the stamp is reset so the
        // hourly check below is not held back.
        if (currentTimeMillis < this.lastLogUploadTime) {
            this.lastLogUploadTime = 0L;
        }
        this.timer.schedule(new TimerTask() {
            @Override
            public final void run() {
                // Example: a server time 5000 ms ahead gives an offset of 5000, so each tick shows
                // device time plus 5001 ms. The label is set through runOnUiThread because Timer
                // tasks run on their own thread.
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
        // The stamp is taken before the file is looked up, so a missing log file still waits a
        // full hour for the next attempt.
        this.lastLogUploadTime = System.currentTimeMillis();
        File fileTodayLogFile = LogUtils2.getTodayLogFile();
        if (fileTodayLogFile != null) {
            MiddlePresenter middlePresenter = this.presenter;
            String absolutePath = fileTodayLogFile.getAbsolutePath();
            SubscriptionHolder subscriptions = middlePresenter.subscriptions;
            if (subscriptions != null) {
                // Today's log path is passed to the model's deleteData call; the subscription is
                // kept only while the presenter still has its holder.
                subscriptions.add(middlePresenter.model.deleteData(absolutePath).subscribe(new MiddleCallback3(middlePresenter, middlePresenter.context)));
            }
        }
    }

    public final void showShopCartDiscount() {
        // The discount screen needs both the login config and the cart to allow it. In every case
        // the more-function popup is asked to close.
        if (TextUtils.equals("1", this.loginInfo.data.config.is_show_discount)) {
            if (TextUtils.equals("1", this.shopCartData.is_show_total_promote_amt)) {
                Intent intent = new Intent(this, ShopCartDiscountActivity.class);
                intent.putExtra("pay_amount", this.shopCartData.getTotal_amount());
                startActivity(intent);
            } else {
                showTipPopup(0, AppUtils.getStringRes(R.string.tip_no_discount_details_available), false);
            }
        }
        MiscUtils.postEventMessage("close_more_function");
    }

    @Override
    public final void orderRemarkLoaded(OrderRemarkBean bean) {
        // A "0" code leads to the order_remark authorisation unless the OrderRemark menu is
        // closed. Any other code shows its message and asks the more-function popup to close after
        // a delay.
        if (TextUtils.equals("0", bean.getCode())) {
            if (TextUtils.isEmpty("OrderRemark") || !checkMenuClosed("OrderRemark")) {
                this.authRequest = new ReqAuthBean();
                authRequest.type = "order_remark";
                this.authHelper.startAuthorize(authRequest, new MainOpenRemarkListener(this));
                return;
            }
            return;
        }
        showTipPopup(0, bean.getMessage(), false);
        EventBusHelper.post(new EventBusMessageBean("close_more_function_delayed"));
    }

    /**
     * Shows a hardware message on whichever activity is on top. The hardware setup screen gets a
     * dialog. Any other top activity must be a BaseActivity and gets a tip whose type maps
     * messageType "0" to 2, "1" to 3 and anything else to 1.
     */
    public final void showHardwareMessage(String message, String messageType) {
        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity != null) {
            if (activity instanceof SetUpHardwareActivity) {
                ((SetUpHardwareActivity) activity).showTipDialog(AppUtils.getStringRes(R.string.label_tips), message);
                return;
            }
            ((BaseActivity) activity).showTipPopup(TextUtils.equals("0", messageType) ? 2 : TextUtils.equals("1", messageType) ? 3 : 1, message, false);
        }
    }

    /**
     * Gaining focus hides the preset keyboard and moves focus to the preset search field; losing
     * focus hides the keyboard too. The layout listener is added only when the keyboard is still
     * showing afterwards.
     */
    public final void onSearchFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            clearPresetKeyboard();
            if (this.etPresetSearch != null) {
                this.etPresetSearch.requestFocus();
            }
        } else {
            hidePresetKeyboard();
        }
        if (this.pkvKeyboard.isShowing()) {
            this.flKeyBoard.getViewTreeObserver().addOnGlobalLayoutListener(new MainLayoutListener(this));
        }
    }

    /**
     * A touch on the preset search field opens the preset keyboard together with search mode, the
     * reverse of the keyboard icon's close. While the keyboard is open the touch changes nothing.
     */
    public final void onSearchBoxTouched() {
        if (!isKeyboardVisible()) {
            rightFragment.switchClsMode(true);
            pkvKeyboard.showKeyboard();
        }
    }

    public final void openTakeoutOrders() {
        if (!TextUtils.isEmpty("TakeOut") && checkMenuClosed("TakeOut")) {
            return;
        }
        // Takeout is also refused, with the practice tip, in modes where AppUtils does not allow
        // the business.
        if (!AppUtils.isBusinessAllowed("TakeOut")) {
            showUnsupportedPractice();
            return;
        }
        startActivity(new Intent(this, TakeoutOrderListActivity.class));
        EventBusHelper.post(new EventBusMessageBean("close_more_function"));
    }

    public final void openIncomeExpenditure() {
        if (!TextUtils.isEmpty("StoreOrder") && checkMenuClosed("StoreOrder")) {
            return;
        }
        startActivity(new Intent(this, IncomeExpenditureFirstActivity.class));
        EventBusHelper.post(new EventBusMessageBean("close_more_function"));
    }

    @Override
    public final void dismissLoading() {
        // When fixPicEnabled is set, the manual picture panel is hidden before the base class
        // hides the loading dialog.
        if (AppConfig.fixPicEnabled) {
            rightFragment.hideManualFixPic();
        }
        super.dismissLoading();
    }

    @Override
    public final void deleteDataLoaded(OderDeleteDataBean data) {
        if (data == null) {
            return;
        }
        // On code "0" the cart is refreshed, the returned print data is submitted with print type
        // "4" and "pay_finished" is posted, which here reopens the member-consumption prompt. A
        // missing data body skips the printing and that post.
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
        if (!TextUtils.isEmpty("XddExchangeCoupon") && checkMenuClosed("XddExchangeCoupon")) {
            return;
        }
        if (!AppUtils.isBusinessAllowed("XddExchangeCoupon")) {
            showUnsupportedPractice();
            return;
        }
        EventBusHelper.post(new EventBusMessageBean("close_more_function"));
        ReqSingleItemCouponBean reqSingleItemCouponBean = new ReqSingleItemCouponBean();
        reqSingleItemCouponBean.operate = "100";
        MiddlePresenter middlePresenter = this.presenter;
        // The request uses operate "100", and its subscription is tracked with the presenter's
        // others.
        middlePresenter.subscriptions.add(middlePresenter.model.getSingleItemCoupon(reqSingleItemCouponBean).subscribe(new SingleItemCouponSubscriber(middlePresenter, middlePresenter.context)));
    }

    /**
     * Decides what follows a pay request. Codes are checked first: "101" shows a discount error
     * notice, "15" starts the all-credits exchange and "109" offers the gift card choice.
     * Otherwise the data flags are tried in order: whole-item gift, exchange, gift, member code
     * pay, and finally settlement. Example: data with has_exchange "1" and member_code_pay "1"
     * opens only the exchange screen.
     */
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
            notifyConfigBean2.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public final void onSecondButtonClick() {
                    ReqPayInfo reqPayInfo = new ReqPayInfo();
                    // Both buttons resubmit the pay info. The second button (F1) sends
                    // gift_card_pay_operate "2" and the first (Esc) sends "1".
                    reqPayInfo.gift_card_pay_operate = "2";
                    presenter.submitPayInfo(reqPayInfo);
                }

                @Override
                public final void onFirstButtonClick() {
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
            if (TextUtils.equals("1", data.is_whole_item_gift)) {
                NotifyConfigBean notifyConfigBean3 = new NotifyConfigBean();
                notifyConfigBean3.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notifyConfigBean3.iconResId = R.drawable.v2_ic_notify_warn;
                // Sale way "1" uses payment wording; any other value uses refund wording.
                notifyConfigBean3.title = AppUtils.getStringRes(TextUtils.equals("1", this.shopCartData.getSale_way()) ? R.string.label_payment_reminder : R.string.label_refund_reminder);
                notifyConfigBean3.content = AppUtils.getStringRes(TextUtils.equals("1", this.shopCartData.getSale_way()) ? R.string.tip_all_free_goods_confirm_payment : R.string.tip_all_free_goods_confirm_refund);
                notifyConfigBean3.btCount = 2;
                notifyConfigBean3.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                notifyConfigBean3.bt1KeyStr = "Esc";
                notifyConfigBean3.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                notifyConfigBean3.bt2KeyStr = "Enter";
                notifyConfigBean3.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public final void onSecondButtonClick() {
                        MiddlePresenter middlePresenter = presenter;
                        // Confirming fetches the pay info list; cancelling does nothing further.
                        middlePresenter.subscriptions.add(middlePresenter.model.getPayInfoList().subscribe(new PayInfoCallback(middlePresenter, middlePresenter.context)));
                    }
                };
                StrongNotifyHelper.getInstance().getClass();
                StrongNotifyHelper.showStrongNotify(this, notifyConfigBean3);
                return;
            }
            if (TextUtils.equals("1", data.has_exchange)) {
                // The second argument chooses exchange "0" or gift "1", and the third passes
                // refund mode from the header.
                GoodsReplaceActivity.start(activity, "0", this.llTitleBack.getVisibility() == View.VISIBLE);
                return;
            }
            if (TextUtils.equals("1", data.has_gift)) {
                GoodsReplaceActivity.start(activity, "1", this.llTitleBack.getVisibility() == View.VISIBLE);
            } else if (TextUtils.equals("1", data.member_code_pay)) {
                showMemberPayReminder(data.is_quick_pay);
            } else {
                openSettlement(data.is_quick_pay);
            }
        }
    }

    /**
     * Sends a tare command to the active scale. The first matching branch wins: a connected
     * callback2 ScaleController, then the device-model checks, then the saved machine string, with
     * the Aclas scaler as the fallback. tareScale and onClearZero use different commands for the
     * same drivers, so keep the two lists in step when a scale is added.
     */
    public final void tareScale() {
        LogUtils2.logWithTag("称操作", "-----去皮-----");
        if (!TextUtils.isEmpty("Shelling") && checkMenuClosed("Shelling")) {
            return;
        }
        MiscUtils.postEventMessage("close_more_function");
        if (this.callRelation != null) {
            LogUtils2.logWithTag("称操作", "-----去皮-----tare-----");
            if (app.callback2.ScaleController.getInstance().connected) {
                app.callback2.ScaleController.getInstance().tare();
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
                app.scale.ScaleManager2.getInstance().tare();
                return;
            }
            if (TextUtils.equals(AppUtils.getStringRes(R.string.qi_hua_net3_15), this.callRelation.machine)) {
                // The same driver gets cmdPrint here and cmdPrintAlt in onClearZero; the second
                // group below likewise gets cmdStable and cmdStableAlt.
                ScaleManager2.getInstance().sendHex(ScaleManager2.getInstance().cmdPrint);
                return;
            }
            if (AppUtils.getStringRes(R.string.fangpai).equals(this.callRelation.machine) || AppUtils.getStringRes(R.string.yingduoduo_pes).equals(this.callRelation.machine) || AppUtils.getStringRes(R.string.yi_min_D1w_702).equals(this.callRelation.machine) || AppUtils.getStringRes(R.string.label_currency_scale).equals(this.callRelation.machine) || AppUtils.getStringRes(R.string.heng_ding_scale).equals(this.callRelation.machine)) {
                ScaleManager2.getInstance().sendHex(ScaleManager2.getInstance().cmdStable);
                return;
            }
            if (this.callRelation.machine.equals(AppUtils.getStringRes(R.string.yi_min_swan_2_scale))) {
                ScaleController swanScaleHelper = ScaleController.getInstance();
                try {
                    ScaleManager scaleManager = swanScaleHelper.scaleManager;
                    if (scaleManager != null) {
                        scaleManager.tare();
                    }
                    return;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return;
                }
            }
            if (TextUtils.equals(AppUtils.getStringRes(R.string.oneplusone_c_l8a_model), Build.MODEL)) {
                ScalesSDK scalesSDK = OneplusoneScaleManager.getInstance().scalesSdk;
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

    /**
     * Flattens the workplace menus into operateMenuMap and then sets up takeout from the TakeOut
     * entry: the open flag goes to AppConfig, and when it is "1" the WebSocket info is fetched and
     * the takeout window shown.
     */
    @Override
    public final void workplaceLoaded(WorkplaceBean data) {
        List<OperateMenuInfoBean> list = data.data;
        // A null or empty list leaves the map and the takeout state unchanged.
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
        OperateMenuInfoBean takeOutData = this.operateMenuMap.get("TakeOut");
        if (takeOutData == null) {
            return;
        }
        // AppConfig.takeoutOpen mirrors the TakeOut entry; the print and voice queues only start
        // when it parses to 1.
        AppConfig.takeoutOpen = takeOutData.is_open;
        if (TextUtils.equals("1", takeOutData.is_open)) {
            MiddlePresenter middlePresenter = this.presenter;
            middlePresenter.subscriptions.add(middlePresenter.model.getWebSocketInfo(AppConfig.token).subscribe(new WebSocketInfoCallback(middlePresenter, middlePresenter.context)));
            // When resumed, the window goes through the permission check. Otherwise show2 is
            // called directly, and onResume later runs the checked path.
            if (((LifecycleRegistry) getLifecycle()).getCurrentState() == Lifecycle.State.RESUMED) {
                showTakeoutFloatWindow();
            } else {
                TakeoutFloatWindow.getInstance(this).show2();
            }
        }
    }

    @Override
    public final void webSocketInfoLoaded(WebSocketInfoBean bean) {
        TakeoutFloatWindow takeoutFloatWindow = TakeoutFloatWindow.getInstance(this);
        // The fetched counts are stored on the shared float window, which then redraws them.
        takeoutFloatWindow.data = bean.data;
        takeoutFloatWindow.updateCounts();
    }

    /**
     * Any touch outside the quick search box clears and hides it; the bounds are inclusive and use
     * the measured size. The event always continues to super, so the touched view still receives
     * it.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        boolean insideSearch;
        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        // Hide the search box when a touch lands outside of it
        if (this.searchLl.getVisibility() == View.VISIBLE) {
            View view = this.searchLl;
            if (view != null) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                int right = view.getMeasuredWidth() + left;
                int bottom = view.getMeasuredHeight() + top;
                insideSearch = rawY >= top && rawY <= bottom && rawX >= left && rawX <= right;
            } else {
                insideSearch = false;
            }
            if (!insideSearch) {
                this.searchEt.setText("");
                this.searchLl.setVisibility(View.GONE);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sends the same login validity request as initData.
     */
    public final void loadMiddleData() {
        MiddlePresenter middlePresenter = this.presenter;
        middlePresenter.subscriptions.add(middlePresenter.model.getLoginValid().subscribe(new LoginValidCallback2(middlePresenter, middlePresenter.context)));
    }

    /**
     * Each overlay-permission request has its own code so onActivityResult knows which step to
     * retry: 10087 the second screen, 10086 the takeout window, 10090 the member pay window, 10089
     * the practice mode request and 10088 the practice window.
     */
    private static final int RESULT_VIP_QRCODE = 10087;
    private static final int RESULT_MAIN_SETTING = 10086;
    private static final int RESULT_V_S_CODE = 10089;
    private static final int RESULT_REAL_PAY_KEYBOARD = 10090;

    private static final int RESULT_CANCEL_DELETE_PIC = 10100;//结果为1时删除待处理文件

    private static final int RESULT_PRACTICE = 10088;

    public static int STATIC_ID;

    /**
     * Set to false when the practice window is shown after the permission has been granted.
     */
    public boolean isPractice;



    /**
     * The settings screen does not report the grant through resultCode, so each branch checks
     * canDrawOverlays again before retrying. Below Android 6.0 these requests are never made.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_VIP_QRCODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                showPrintSetting();
            }
        } else if (requestCode == RESULT_PRACTICE) {//练习模式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    isPractice = false;
                    PracticeFloatingWindow.getInstance(this).show2();
                } else {
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                    notifyConfigBean.title = AppUtils.getStringRes(R.string.label_only_practice_no_cash_register);
                    notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_do_not_cash_register_only_practice);
                    notifyConfigBean.btCount = 1;
                    notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.label_practice_cash_register);
                    notifyConfigBean.bt1KeyStr = "Esc";
                    notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
                        @Override
                        public final void onFirstButtonClick() {
                            requestOverlayPermission();
                        }
                    };
                    StrongNotifyHelper.getInstance();
                    StrongNotifyHelper.showStrongNotify(activity, notifyConfigBean);
                }
            }
        } else if (requestCode == RESULT_MAIN_SETTING) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                showTakeoutFloatWindow();
            }
        } else if (requestCode == RESULT_REAL_PAY_KEYBOARD) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                showVipPayFloatWindow();
            }


        } else if (requestCode == RESULT_V_S_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Once the permission is granted, the practice mode request that the "Practice"
                // message held back is sent.
                if (Settings.canDrawOverlays(this)) {

                    // The subscription goes to subscriptions so it is tracked with the presenter's
                    // other requests.
                    Subscription subscription = presenter.model.requestPracticeMode()
                            .subscribe(new MiddleCallback2(presenter, presenter.context));
                    presenter.subscriptions.add(subscription);

                } else {
                    //权限开启失败

                    showTipPopup(0, AppUtils.getStringRes(R.string.tip_no_permission_authorize), false);
                }
            }


        } else if (requestCode == RESULT_CANCEL_DELETE_PIC) {
            // Only result code 1 deletes the held path.
            if (resultCode == 1) {
                FileUtils.deleteSingleFile(pendingPath);
            }

        }


    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_erp: {//查询订单
                reportEvent(new ReqReportEventBean("Sheet", "0"));
                // The ERP info answer goes to ErpInfoCallback; erpInfoLoaded opens the page on
                // code "0".
                Subscription subscription = presenter.model.getErpInfo()
                        .subscribe(new ErpInfoCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
                break;
            }
            case R.id.iv_ling:
                showTipPopup(0, AppUtils.getStringRes(R.string.tip_function_edit), false);
                break;
            case R.id.ll_title_back: {//退货申请

                // The refund back button asks for the return status with "200"; the
                // "return_start_main" message asks with "100".
                Subscription subscription = presenter.model.getReturnStatus(AppConfig.token, "200")
                        .subscribe(new ReturnStatusCallback(presenter, presenter.context, "200"));
                presenter.subscriptions.add(subscription);

                break;
            }
            case R.id.iv_preset_clear:
                etPresetSearch.setText("");
                break;
            case R.id.iv_preset_keyboard:
            case R.id.view_top_blank:
                // The keyboard icon and the top blank area both close an open preset keyboard and
                // leave category search mode; when the keyboard is closed they do nothing.
                if (isKeyboardVisible()) {
                    hidePresetKeyboard();
                    rightFragment.switchClsMode(false);
                }
                break;

            case R.id.rl_finish:
                // getInstance creates the pay handler if needed before the static idle check, and
                // payment starts only while no payment is running.
                PayResultHandler.getInstance(this);
                if (PayResultHandler.isPayIdle()) {
                    reportEvent(new ReqReportEventBean("OrderPay", "0"));
                    presenter.submitPayInfo(null);

                }

                break;

            case R.id.tv_pay_discount:
                reportEvent(new ReqReportEventBean("CartDiscount", "0"));
                showShopCartDiscount();

                break;

            case R.id.iv_dui:
                reportEvent(new ReqReportEventBean("Message", "0"));
                CommonUtils.startActivityOfClass(activity, MessageListActivity.class);
                //去除红点显示
                tvMsgCount.setVisibility(View.GONE);
                tvMsgCount.setText("");
                break;
            case R.id.iv_down:
                reportEvent(new ReqReportEventBean("Upgrade", "0"));
                ReqCanExit reqCanExit = new ReqCanExit();
                reqCanExit.operate = ExitType.UPGRADE;
                presenter.checkCanExit(reqCanExit);
                break;

            case R.id.ll_round_off: {//点开四舍五入

                OrderSettingReqBean orderSettingReqBean = new OrderSettingReqBean();
                orderSettingReqBean.operate = "200";
                // The request asks for the opposite of the current selection. Example: a selected
                // icon sends "0", and orderSettingLoaded then flips the stored state.
                orderSettingReqBean.is_open_round_up = ivRoundOff.isSelected() ? "0" : "1";
                Subscription subscription = presenter.model.getOrderSetting(orderSettingReqBean)
                        .subscribe(new OrderSettingCallback(presenter, presenter.context, orderSettingReqBean));
                presenter.subscriptions.add(subscription);

                break;
            }
            case R.id.delete_iv://搜索框清空
                searchEt.setText("");
                // The typed buffer is cleared too, so the next key starts a new search text.
                inputBuffer.setLength(0);
                break;
            case R.id.ll_set:
                // An open preset keyboard is closed before the more menu appears.
                if (isKeyboardVisible()) {
                    hidePresetKeyboard();
                    rightFragment.switchClsMode(false);
                }

                showMoreMenu();
                break;


        }
    }


    /**
     * Releases what this screen created before the base class runs: the second screen, AI
     * recognition, the clock, the popup, both floating windows, the weight listener, the scanner
     * receiver and the customer display.
     */
    @Override
    public final void onDestroy() {
        //副屏清空展示界面
        SecondaryDisplayHelper.getInstance(this).hide();
        SecondaryDisplayHelper.instance = null;

        AiRecognitionManager.getInstance().cancel();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (keyboardHelper != null) {
            keyboardHelper.dismiss();
            keyboardHelper = null;
        }

        //关闭悬浮窗
        TakeoutFloatWindow.getInstance(this);
        FloatingWindow takeoutWindow = TakeoutFloatWindow.instance;
        if (takeoutWindow != null) {
            takeoutWindow.hide();
        }
        TakeoutFloatWindow.instance = null;
        VipFastPayFloatWindow.getInstance(this);
        FloatingWindow vipPayWindow = VipFastPayFloatWindow.instance;
        if (vipPayWindow != null) {
            vipPayWindow.hide();
        }
        VipFastPayFloatWindow.instance = null;

        //取消注册称重监听
        WeightListener weightListener = this.weightListener;
        // weightListener is a final non-null field, so the unregister call is always made, also
        // when it was never registered; the code is only logged.
        if (weightListener != null) {
            int ret = MTHardwareCenter.get().unregisterWeightListener(weightListener);
            MiscUtils.logMessage("---- ret:", ret, "unregisterWeightListener");
        }

        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (cartHolder != null) {
            try {
                // The display gets a last command before the service is unbound below.
                cartHolder.sendLCDCommand(4);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
        if (TextUtils.equals("T1mini", Build.MODEL) || TextUtils.equals("T2mini_s", Build.MODEL)) {
            unbindService(serviceConnection);
        }

        super.onDestroy();
    }

    /**
     * While false, a "show_practice_mode" message carrying true requests the overlay permission.
     */
    public boolean practiceModeShown;
    /**
     * Authorisation request used by the onMessageEvent branches, kept apart from the authRequest
     * used by the action methods.
     */
    public ReqAuthBean reqAuthBean;
    public String pendingText;
    /**
     * Reset to "" on every cart update.
     */
    public String lastKeyword;
    /** Set by WeightUpdateTask2 when a reading falls under minPayAmount; a stable one clears it. */
    public boolean belowMinWeight;
    /** The last stable scale reading, as shown. */
    public String lastStableWeight;
    /** Cleared by WeightUpdateTask2 when a stable reading moves away from the last stable one. */
    public boolean weightUnchanged;

    /**
     * Central EventBus dispatch on the message type string. As a sticky subscriber it also
     * receives the last sticky EventBusMessageBean when it registers, and ThreadMode.MAIN lets
     * every branch touch views directly. Cases that return instead of break end the same way,
     * because nothing follows the switch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final EventBusMessageBean messageBean) {
        switch (messageBean.getType()) {
            case "CartDiscount":
                showShopCartDiscount();
                break;
            case "OrderDiscount":
                if (!TextUtils.isEmpty("OrderDiscount") && checkMenuClosed("OrderDiscount")) {
                    break;
                }
                /*关闭多功能弹窗*/
                MiscUtils.postEvent("close_more_function");
                // A full-order discount needs goods in the cart and a non-zero total. The discount
                // screen is started with mode 2, while the allowance branch below uses mode 1.
                if (NumberUtils.compareAmount(shopCartData.getTotal_qty(), "0") == 0) {
                    showTipPopup(0, AppUtils.getStringRes(R.string.tip_add_goods_use_full_order_discount), false);
                } else {
                    if (NumberUtils.compareValue(0.0, NumberUtils.toDouble(shopCartData.getTotal_amount())) == 0) {
                        showTipPopup(0, AppUtils.getStringRes(R.string.tip_amount_is0_no_whole_discount), false);
                    } else {
                        UpdateOrderDiscountActivity.start(this, 2, "0", null);
                    }
                }
                break;
            case "OrderAllowance":
                if (!TextUtils.isEmpty("OrderAllowance") && checkMenuClosed("OrderAllowance")) {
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
                if (!TextUtils.isEmpty("VipQuery") && checkMenuClosed("VipQuery")) {
                    break;
                }
                reqAuthBean = new ReqAuthBean();
                reqAuthBean.type = "vip_query";
                // Member query needs the "vip_query" authorisation; MainCloseMoreListener runs
                // after it succeeds.
                authHelper.startAuthorize(reqAuthBean, new MainCloseMoreListener(this));
                break;
            case "VipIntegralChange":
                //换购积分
                if (!TextUtils.isEmpty("VipIntegralChange") && checkMenuClosed("VipIntegralChange")) {
                    break;
                }
                if (!AppUtils.isBusinessAllowed("VipIntegralChange")) {
                    showUnsupportedPractice();
                    break;
                }
                reqAuthBean = new ReqAuthBean();
                reqAuthBean.type = "vip_integral_change";
                authHelper.startAuthorize(reqAuthBean, new MainActivityMoreFunctionCallback(this));
                break;
            case "OrderDelete":
                if (!TextUtils.isEmpty("OrderDelete") && checkMenuClosed("OrderDelete")) {
                    break;
                }
                /*关闭多功能弹窗*/
                MiscUtils.postEvent("close_more_function");
                // Deleting the order needs goods in the cart, then the "order_delete"
                // authorisation.
                if (NumberUtils.compareAmount(shopCartData.getTotal_qty(), "0") == 0) {
                    showTipPopup(0, AppUtils.getStringRes(R.string.tip_cannot_delete_order), false);
                } else {
                    reqAuthBean = new ReqAuthBean();
                    reqAuthBean.type = "order_delete";
                    authHelper.startAuthorize(reqAuthBean, new DeleteOrderDialogAction(this));
                }
                break;
            case "OrderReturn":
                requestRefund("OrderReturn");
                break;
            case "VipCard":
                openVipCard();
                break;
            case "VipReplaceCard":
                openVipReplaceCard();
                break;
            case "VipReactivateCard":
                openVipLossOrReactivate("VipReactivateCard");
                break;
            case "VipLossCard":
                openVipLossOrReactivate("VipLossCard");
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
                // Without overlay permission the request is held back and RESULT_V_S_CODE lets
                // onActivityResult send it later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, R.string.tip_no_permission_authorize, Toast.LENGTH_SHORT).show();
                    startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + getPackageName())), RESULT_V_S_CODE);
                    return;
                }
                MiddlePresenter middlePresenter = this.presenter;
                Subscription subscription = middlePresenter.model.requestPracticeMode()
                        .subscribe(new MiddleCallback2(middlePresenter, middlePresenter.context));
                middlePresenter.subscriptions.add(subscription);
                break;
            }
            case "show_practice_mode":
                // The data must be a Boolean; a null would fail on unboxing.
                if ((Boolean) messageBean.getData() && !practiceModeShown) {
                    requestOverlayPermission();
                }
                break;
            case "main_gift_card_pay": {
                if (messageBean.getData() == null) {
                    return;
                }
                String msg = messageBean.getData().toString();
                PageVipPayParams page = new PageVipPayParams();
                // Sale way "2" sends the member selection back to the refund pay screen; any other
                // value sends it to settlement.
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
                if (!TextUtils.isEmpty("VipRegister") && checkMenuClosed("VipRegister")) {
                    break;
                }
                if (!AppUtils.isBusinessAllowed("VipRegister")) {
                    showUnsupportedPractice();
                    break;
                }
                reqAuthBean = new ReqAuthBean();
                reqAuthBean.type = "vip_register";
                authHelper.startAuthorize(reqAuthBean, new MainDelayedCloseTask(this));
                break;
            case "VipModify":
                if (!TextUtils.isEmpty("VipModify") && checkMenuClosed("VipModify")) {
                    break;
                }
                if (!AppUtils.isBusinessAllowed("VipModify")) {
                    showUnsupportedPractice();
                    break;
                }
                reqAuthBean = new ReqAuthBean();
                reqAuthBean.type = "vip_modify";
                authHelper.startAuthorize(reqAuthBean, new MainVipSearchAction(this));
                break;
            case "ai_study_data_msg": {
                WebSocketBean.DataBean data = (WebSocketBean.DataBean) messageBean.getData();
                if (data != null) {
                    showHardwareMessage(data.content, data.notify_type);
                    if (!TextUtils.isEmpty(data.file_path)) {
                        // The database download starts when file_path is set. The custom picture
                        // download also needs the file at pic_file_path to exist on the device.
                        AiRecognitionManager.getInstance().downloadDatabase(data.id, data.file_path);
                    }
                    if (!TextUtils.isEmpty(data.pic_file_path) && new File(data.pic_file_path).exists()) {
                        AiRecognitionManager.getInstance().downloadCustomPic(data.pic_file_path);
                    }
                }
                break;
            }
            case "event_re_add_loading_message":
                // Updates the loading dialog text only while it is showing; the data must be a
                // WebSocketBean.DataBean.
                if (isDialogShowing()) {
                    WebSocketBean.DataBean data = (WebSocketBean.DataBean) messageBean.getData();
                    loadingDialog.setMessage(data.getMessage());
                }
                break;
            case "main_show_msg":
                if (messageBean.getData() != null && !TextUtils.isEmpty(messageBean.getData().toString())) {
                    showTipPopup(0, messageBean.getData().toString(), true);
                }
                break;
            case "pay_finished_show_warn":
                showPayErrorNotify(messageBean.getData().toString());
                break;
            case "SettleDay":
                if (!TextUtils.isEmpty("SettleDay") && checkMenuClosed("SettleDay")) {
                    break;
                }
                reqAuthBean = new ReqAuthBean();
                reqAuthBean.type = "settle_daily";
                authHelper.startAuthorize(reqAuthBean, new MainShiftDayKnotListener(this));
                break;
            case "SettleDuty":
                if (!TextUtils.isEmpty("SettleDuty") && checkMenuClosed("SettleDuty")) {
                    break;
                }
                reqAuthBean = new ReqAuthBean();
                reqAuthBean.type = "settle_duty";
                authHelper.startAuthorize(reqAuthBean, new MainShiftKnotListener(this));
                break;
            case "send_heart": {
                WebSocketBean.DataBean data = (WebSocketBean.DataBean) messageBean.getData();
                if (data != null) {

                    /*更新状态*/
                    data.getVip_online_status();
                    // Online status "1" clears the ivSingle activation and any other value sets
                    // it, each only on a change of state through the autoCommit and
                    // autoRefreshEnabled pair.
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
                        // A non-empty upgrade path activates the download icon and is kept in
                        // pendingPath. An empty one only deactivates the icon and leaves
                        // pendingPath as it was.
                        ivDown.setActivated(true);
                        pendingPath = data.getUpgrade_file_path();
                    } else {
                        ivDown.setActivated(false);
                    }
                    // A time in the heartbeat resynchronises the clock and recreates its timer.
                    if (!TextUtils.isEmpty(data.getNow())) {
                        nowTime = data.getNow();
                        startClock();
                    }
                    // Example: notify_new "3" shows a badge of 3; a value of 0 or less hides the
                    // badge.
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
                // The data must be a String array with the title at index 0 and the content at
                // index 1. The button cancels the self-service cart and asks the server to log out
                // with status "0".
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
                    public final void onFirstButtonClick() {
                        currentType = "finish_to_login";
                        AppUtils.openShopCartSelfCancel(MainActivity.this);
                        requestExit("0");
                    }
                };
                StrongNotifyHelper.getInstance().show(activity, bean);
                break;
            }
            // The case label starts with a backtick, so only a message posted with that exact type
            // reaches this branch.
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
                bean.clickNeedShowLoading = true;
                bean.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public final void onSecondButtonClick() {
                        // The second button sends gift_card_pay_operate "2" and the first sends
                        // "1", each through the member fast pay call.
                        ReqVipFastBean fastBean = new ReqVipFastBean();
                        fastBean.gift_card_pay_operate = "2";
                        PayResultHandler.getInstance(activity).payVipFast(fastBean);
                    }

                    @Override
                    public final void onFirstButtonClick() {
                        ReqVipFastBean fastBean = new ReqVipFastBean();
                        fastBean.gift_card_pay_operate = "1";
                        PayResultHandler.getInstance(activity).payVipFast(fastBean);
                    }
                };
                StrongNotifyHelper.getInstance().show(this, bean);
                break;
            }
            case "WorkSpace":
                // The WorkSpace message opens the more-function screen with empty input, like grid
                // position 3.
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
                // Each of these key operations is looked up as a shortcut key, and its code is
                // posted as a scan.
                handleShortcutScan(messageBean.getType());
                break;
            case "TransportWeigh":
                launchScaleTransferApp();
                break;
            case "unit_transform_setting":
                if (messageBean.getData() == null) {
                    return;
                }
                // The unit setting is stored in AppConfig.unitTransformSetting. "1" switches both weight
                // labels to jin unless kgDisplayUseJinWeight is "1"; every other case shows kg.
                AppConfig.unitTransformSetting = messageBean.getData().toString();
                tvWeightKg.setText(AppUtils.getStringRes(TextUtils.equals("1", AppConfig.unitTransformSetting) && !TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight)
                        ? R.string.label_net_weight_jin : R.string.label_net_weight_kg));
                tvMoneyYuan.setText(AppUtils.getStringRes(TextUtils.equals("1", AppConfig.unitTransformSetting) && !TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight)
                        ? R.string.label_tare_weight_jin : R.string.label_tare_weight_kg));
                break;
            case "vip_pay_waiting": {
                // As on the new-theme cart, the member-pay waiting notice has no dialog here.
                WebSocketBean.DataBean data = (WebSocketBean.DataBean) messageBean.getData();
                break;
            }
            case "scale_save":
                // Null data, or any value other than "0", reattaches the scale listener; "0"
                // disconnects every driver.
                if (messageBean.getData() == null || !"0".equals(messageBean.getData().toString())) {
                    initScaleListener();
                } else {
                    releaseScales();
                }
                break;
            case "StoreOrder":
                openIncomeExpenditure();
                break;
            case "takeout_order_print": {
                if (messageBean.getData() != null && !TextUtils.isEmpty(messageBean.getData().toString())) {
                    // The data is a comma-separated list of order ids. An id already waiting in
                    // the queue is not queued again. Printing only starts when both
                    // AppConfig.takeoutOpen and the saved auto_print_switch equal 1, and start() is
                    // still called when this message added nothing.
                    for (String order : messageBean.getData().toString().split(",")) {
                        if (!orderQueue.queue.contains(order)) {
                            orderQueue.enqueue(order);
                        }
                    }
                }
                // Printing starts only when both switches equal 1; otherwise the queued orders
                // wait.
                int tipSwitch = NumberUtils.toInt(AppConfig.takeoutOpen);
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
                // The float window switch follows the data. "1" with takeout open restarts the
                // queue; anything else sets idle and pauses it.
                String truth = messageBean.getData().toString();
                int takeoutOpen = NumberUtils.toInt(AppConfig.takeoutOpen);
                V2SwitchButton view = (V2SwitchButton) TakeoutFloatWindow.getInstance(this).getView().findViewById(R.id.switch_button);
                view.setChecked(TextUtils.equals("1", truth));
                if ("1".equals(truth) && takeoutOpen == 1) {
                    orderQueue.start();
                } else {
                    orderQueue.idle = true;
                }
                break;
            }
            case "takeout_voice_play": {
                if (messageBean.getData() != null && !TextUtils.isEmpty(messageBean.getData().toString())) {
                    // Unlike the print queue, every entry is added, duplicates included. Playback
                    // starts only when AppConfig.takeoutOpen is 1.
                    String[] entries = messageBean.getData().toString().split(",");
                    for (String entry : entries) {
                        scanInputBuffer.enqueue(entry);
                    }
                }
                int takeoutOpen = NumberUtils.toInt(AppConfig.takeoutOpen);
                if (takeoutOpen == 1) {
                    scanInputBuffer.start();
                }
                break;
            }
            case "ai_study_data_import_suc": {
                // The data must be a StudyDataEventBean. Its message is saved with category "1"
                // and kind "4"; the export branch below uses kind "3".
                if (messageBean.getData() == null || !(messageBean.getData() instanceof StudyDataEventBean)) {
                    return;
                }
                StudyDataEventBean studyDataEventBean = (StudyDataEventBean) messageBean.getData();
                String msg = studyDataEventBean.msg;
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
                // The data must be a Boolean. false hides the second screen only when it is
                // showing.
                boolean isShow = (Boolean) messageBean.getData();
                if (isShow) {
                    initSecondaryDisplay();
                } else {
                    if (SecondaryDisplayHelper.getInstance(this).isShowing) {
                        SecondaryDisplayHelper.getInstance(this).hide();
                    }
                }
                break;
            }
            case "refresh_second_display":
                // The data is passed on as a DualScreenDTO; updateDualScreen ignores null.
                updateDualScreen((DualScreenDTO) messageBean.getData());
                break;
            case "is_open_take_out": {
                // Editing the stored entry lets the next onResume show or hide the takeout window
                // from the new value.
                if (messageBean.getData() == null) return;
                if (operateMenuMap.get("TakeOut") != null) {
                    operateMenuMap.get("TakeOut").is_open = messageBean.getData().toString();
                }
                break;
            }
            case "event_launch_download_pic":
                // Starts the one-at-a-time picture chain over the goods queue of the AI manager.
                downloadNextPic(AiRecognitionManager.getInstance().goodsQueue);
                break;
            case "is_shift":
                // A shift message logs out with show status "2", the same path that onNewIntent
                // takes for a shift flag.
                logoutWithStatus("2");
                break;
            // Applies a new cart snapshot. It resets the settlement label, closes the quick search
            // and then redraws the date, discount, total, quantity, member row, second screen and
            // customer display. The data must be a ShopCartBean.DataBean.
            case "main_total_money": {
                // continueQueue runs on every cart update, before anything else in this branch.
                debouncer.continueQueue();
                if (AppUtils.isLFlagZeroOrTwo()) {
                    tvFinish.setText(AppUtils.getStringRes(R.string.bt_settlement));
                    tvFinishKey.setVisibility(View.VISIBLE);
                    tvFinishKey.setText(ShortcutKeyUtils.getHotkey("OrderPay"));
                } else {
                    tvFinishKey.setVisibility(View.GONE);
                }
                if (searchLl.getVisibility() == View.VISIBLE) {
                    searchLl.setVisibility(View.GONE);
                    searchEt.setText("");
                    inputBuffer.setLength(0);
                }
                shopCartData = (ShopCartBean.DataBean) messageBean.getData();
                lastKeyword = "";
                if (!TextUtils.isEmpty(shopCartData.getTrade_date())) {
                    tvDutyDate.setText(String.format(AppUtils.getStringRes(R.string.label_shift_date_s), shopCartData.getTrade_date()));
                    tvDutyDate.setVisibility(View.VISIBLE);
                } else {
                    tvDutyDate.setVisibility(View.GONE);
                }
                String total_amount = shopCartData.getTotal_amount();
                // An empty total shows as "0.00"; the customer display below still gets the raw
                // value.
                total_amount = TextUtils.isEmpty(total_amount) ? "0.00" : total_amount;
                String total_discount = shopCartData.getTotal_promote_amt();
                boolean isShowDiscount = TextUtils.equals("1", shopCartData.is_show_total_promote_amt);
                // The discount line shows only when the cart flags it. The right arrow appears
                // only when the login config allows opening the discount details.
                if (!isShowDiscount) {
                    tv_pay_discount.setVisibility(View.GONE);
                } else {
                    tv_pay_discount.setVisibility(View.VISIBLE);
                    NumberUtils.toDouble(total_discount);
                    if (TextUtils.equals("1", loginInfo.data.config.is_show_discount)) {
                        tv_pay_discount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_item_right, 0);
                    } else {
                        tv_pay_discount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    tv_pay_discount.setText(AppUtils.getStringRes(R.string.label_favorable) + " " + total_discount);
                    SpanTextUtils.setHighlightText(tv_pay_discount,
                            CommonUtils.appendFormatted(R.string.label_favorable, new StringBuilder(), " "),
                            total_discount, "", R.color.text_universal_ed7c32, 1.3f, false);
                }

                amount = NumberUtils.toDouble(shopCartData.getTotal_qty());
                if (AppUtils.isFlagFEnabled()) {
                    View view = VipFastPayFloatWindow.getInstance(this).getView().findViewById(R.id.ll_contain);
                    // The member pay window is fully opaque while the cart holds goods and half
                    // transparent while it is empty.
                    view.setAlpha(NumberUtils.compareAmount(shopCartData.getTotal_qty(), "0") > 0 ? 1f : 0.5f);
                }
                SpannableString spannableString = NumberUtils.toMoneySpan(total_amount);
                tvMoney.setText(spannableString);
                if (amount == 0) {
                    tvNumber.setVisibility(View.GONE);
                } else {
                    tvNumber.setVisibility(View.VISIBLE);
                    // Quantity mode "1" highlights the number; other modes show plain text in the
                    // secondary colour.
                    if ("1".equals(shopCartData.getTotal_qty_mode())) {
                        // 品数
                        SpanTextUtils.setHighlightText(tvNumber, CommonUtils.appendFormatted(R.string.label_a_total_of, new StringBuilder(), " "),
                                shopCartData.getTotal_qty(),
                                MiscUtils.appendFormattedInt(R.string.label_pieces_j, new StringBuilder(" ")),
                                R.color.text_universal_ed7c32, 1.3f, false);
                    } else {
                        StringBuilder builder = new StringBuilder();
                        text.ResTextUtils.appendStringResWithSuffix(R.string.label_a_total_of, builder, " ");
                        tvNumber.setText(builder.append(shopCartData.getTotal_qty()).append(" ")
                                .append(AppUtils.getStringRes(R.string.label_pieces_j)).toString());
                        tvNumber.setTextColor(SkinCompatResources.getColor(this, R.color.v2_text_60ffffff));
                    }
                }
                //列表左侧显示（会员）
                if (shopCartData.vip != null && !TextUtils.isEmpty(shopCartData.vip.telephone)) {
                    // Row 0 of mainItems is always the member row, filled here when the cart has a
                    // member with a telephone and reset otherwise. Row 1 is the pending-order row,
                    // so the list needs at least two rows before cart messages arrive.
                    MainItemBean vip = mainItems.get(0);
                    vip.categoryName = shopCartData.vip.category_name;
                    vip.categoryNo = shopCartData.vip.category_no;
                    vip.phone = shopCartData.vip.telephone;
                    vip.name = shopCartData.vip.name;
                    vip.score = shopCartData.vip.integral;
                    vip.type = "1";
                    vip.show = shopCartData.vip.show;
                    vip.member_code_pay = shopCartData.vip.member_code_pay;
                    mainItems.set(0, vip);
                    adapter.notifyDataSetChanged();
                } else {
                    resetMemberItem();
                }
                if (!TextUtils.equals("1", shopCartData.hang_can_exit_pos)) {
                    NumberUtils.toInt(shopCartData.getHang_count());
                }
                // The second screen gets the cart's own dual-screen data, and the customer display
                // gets the raw total.
                updateDualScreen(shopCartData.dual_screen);
                sendServiceCommand(shopCartData.getTotal_amount());
                break;
            }
            case "pending_order_number": {
                List adapters = adapter.getData();
                // Row 1 must exist. Its title becomes the pending-order label, a dash and the
                // posted count.
                MainItemBean pendingItem = (MainItemBean) adapters.get(1);
                pendingItem.title = AppUtils.getStringRes(R.string.bt_pending_order) + "-" + messageBean.getData();
                adapters.set(1, pendingItem);
                adapter.notifyDataSetChanged();
                break;
            }
            case "VipRecharge":
                //会员充值
                if (!TextUtils.isEmpty("VipRecharge") && checkMenuClosed("VipRecharge")) {
                    break;
                }
                if (!AppUtils.isBusinessAllowed("VipRecharge")) {
                    showUnsupportedPractice();
                    break;
                }
                reqAuthBean = new ReqAuthBean();
                reqAuthBean.type = "vip_amount";
                authHelper.startAuthorize(reqAuthBean, new VipChargeMoreListener(this));
                break;
            case "is_continue_wechat_pay": {
                VipPassWordInfo vipPassWordInfo = (VipPassWordInfo) messageBean.getData();
                // Only scene "0" is handled. The pay is resent with operate "2", amount "0" and
                // is_continue_wechat_pay "1", using the code from the data.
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
                payResultHandler.startPay(reqPayBean);
                break;
            }
            case "main_hang_up_vip":
                if (messageBean.getData() != null) {
                    messageBean.getData().toString();
                    EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
                }
                break;
            case "VipCreditSettle":
                vipCreditSettle();
                break;
            case "show_pay_vip_code":
                showMemberPayReminder(messageBean.getData().toString());
                break;
            case "ItemQuery":
                openCommoditySearch();
                break;
            case "refresh_shop_cart_setting":
                clRootView.invalidate();
                break;
            case "Shelling":
                tareScale();
                break;
            case "ExchangeOrder":
                openExchangeOrder();
                break;
            case "InvoiceManager":
                if ((TextUtils.isEmpty("InvoiceManager")) || !checkMenuClosed("InvoiceManager")) {
                    reqAuthBean = new ReqAuthBean();
                    reqAuthBean.type = "invoice_manager";
                    authHelper.startAuthorize(reqAuthBean, new MainInvoiceSelectAction(this));
                }
                break;
            case "TempOutStore":
                openTempOutStore();
                break;
            case "BatchInventory":
                batchInventory();
                break;
            case "VipConsume":
                //会员消费
                openVipConsume();
                break;
            case "OrderQuery":
                // 查单
                if ((TextUtils.isEmpty("OrderQuery")) || !checkMenuClosed("OrderQuery")) {
                    reqAuthBean = new ReqAuthBean();
                    reqAuthBean.type = "order_query";
                    authHelper.startAuthorize(reqAuthBean, new MainOrderQueryAction(this));
                }
                break;
            case "VipIntegralBalance":
                //换购
                openVipIntegralBalance();
                break;
            case "OrderReprint"://重新打印（上一笔）
                if ((TextUtils.isEmpty("OrderReprint")) || !checkMenuClosed("OrderReprint")) {
                    reqAuthBean = new ReqAuthBean();
                    reqAuthBean.type = "order_print_previous";
                    authHelper.startAuthorize(reqAuthBean, new MainReprintListener(this));
                }
                break;
            case "TakeOut":
                openTakeoutOrders();
                break;
            case "refresh_short_cut_key":
                requestWorkplace();
                break;
            case "refresh_shot_key_event":
                requestShortcutKey();
                break;
            case "start_pay_waiting_activity": {
                WebSocketBean.DataBean payBean = (WebSocketBean.DataBean) messageBean.getData();
                if (payBean != null) {
                    // The waiting screen opens only while this activity is resumed. Completing
                    // shows the pay status; cancelling asks the pay presenter to check the order.
                    if (isActive) {
                        PayWaitingActivity.start2(this, payBean.pay_amount, payBean.pay_assist,
                                new PayWaitingActivity.PayWaitingListener() {
                                    @Override
                                    public void onComplete() {
                                        PayResultHandler.getInstance(activity).showPayStatus(payBean.pay_assist);
                                    }

                                    @Override
                                    public void onCancel() {
                                        PayResultHandler.getInstance(activity).mPresenter.checkOrder(AppConfig.token, "0");
                                    }
                                });
                    }
                }
                break;
            }
            case "OrderRemark": {
                // Operate "100" asks for the remark state; the answer reaches orderRemarkLoaded,
                // which starts the authorisation.
                ReqOrderRemarkBean reqOrderRemarkBean = new ReqOrderRemarkBean();
                reqOrderRemarkBean.operate = "100";
                presenter.submitOrderRemark(reqOrderRemarkBean);
                break;
            }
            case "CashBox":
                //开钱箱
                openCashBox();
                break;
            case "open_cash_box": {
                // The cash box is opened before the middle check request is sent.
                CashBoxUtils.openCashBox("1");
                MiddlePresenter middlePresenter = this.presenter;
                Subscription subscription = middlePresenter.model.checkMiddle()
                        .subscribe(new MiddleCheckCallback(middlePresenter, middlePresenter.context));
                middlePresenter.subscriptions.add(subscription);
                break;
            }
            case "refresh_guest_display": {
                // The data must be non-null, since toString is called on it; the text goes to the
                // customer display unchanged.
                String total_money = messageBean.getData().toString();
                sendServiceCommand(total_money);
                break;
            }
            case "exception_alarm": {
                if (messageBean.getData() == null || TextUtils.isEmpty(messageBean.getData().toString())) {
                    return;
                }
                String exception = messageBean.getData().toString();
                // The method name is the text before "(" in the first "at " frame. Example:
                // "x.Err: boom\n\tat a.B.c(B.java:10)" gives parts[1] "a.B.c(B.java:10)" and the
                // name "a.B.c". Exception text with no frame, or with no "(" in the first frame,
                // is ignored.
                String[] parts = exception.split("at ");
                if (parts.length <= 1 || !parts[1].contains("(")) {
                    return;
                }
                String frame = parts[1];
                String errorMethod = frame.substring(0, frame.indexOf("("));
                presenter.confirmTransfer(AppConfig.token, exception, errorMethod);
                break;
            }
            case "OrderPay":
                rlFinish.performClick();
                break;
            case "pay_finished":
                openVipConsume();
                break;
            case "ClearZero":
                onClearZero();
                break;
            case "request_vip_card_password": {
                MiddlePresenter middlePresenter = this.presenter;
                Subscription subscription = middlePresenter.model.getICCardPassword()
                        .subscribe(new MiddleCardPasswordCallback(middlePresenter, middlePresenter.context));
                middlePresenter.subscriptions.add(subscription);
                break;
            }
            case "return_start_main": {
                MiddlePresenter middlePresenter = this.presenter;
                String token = AppConfig.token;
                Subscription subscription = middlePresenter.model.getReturnStatus(token, "100")
                        .subscribe(new ReturnStatusCallback(middlePresenter, middlePresenter.context, "100"));
                middlePresenter.subscriptions.add(subscription);
                break;
            }
            case "SecondarySelf":
                showTipPopup(0, AppUtils.getStringRes(R.string.tip_switch_self_service_error), true);
                break;
            case "vip_fast_pay":
                verifyVipPassword();
                break;
            case "vip_fast_pay_operate": {
                String operate = messageBean.getData().toString();
                // 200 opens normal settlement, 300 authorises member consumption, 400 opens the
                // member selection and 500 starts the all-credits exchange; other values are
                // ignored.
                switch (operate) {
                    case "200":
                        openSettlement("0");
                        break;
                    case "300":
                        reqAuthBean = new ReqAuthBean();
                        reqAuthBean.type = "vip_consume";
                        authHelper.startAuthorize(reqAuthBean, new MainVipListListener(this));
                        break;
                    case "400":
                        openSettlement("1");
                        break;
                    case "500":
                        MiscUtils.postEvent("shop_cart_all_credits_exchange");
                        break;
                }
                break;
            }
            case "vip_password_verification_success":
                // Acts only when the password screen was opened from this class, matching the
                // fromClsName set in the backtick branch below. It then pays with
                // is_verified_password "1".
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
                // The pay amount defaults to the cart total. The cart must hold a member, because
                // vip_no is read without a check.
                if (TextUtils.isEmpty(vipPassWordInfo1.vipPayAmount)) {
                    vipPassWordInfo1.vipPayAmount = shopCartData.getTotal_amount();
                }
                vipPassWordInfo1.vipNo = shopCartData.vip.vip_no;
                vipPassWordInfo1.vipScene = "0";
                vipPassWordInfo1.payWechatCodeScene = "0";
                vipPassWordInfo1.fromClsName = getClass().getSimpleName();
                VipPasswordActivity.start(this, vipPassWordInfo1);
                break;
            }
            case "vip_assets_pay_error": {
                ParamSettleBean settleBean = new ParamSettleBean();
                settleBean.scene = "0";
                // The settlement page mode follows the refund header, and the failed pay code is
                // passed on as input.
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
                requestWorkplace();
                break;
            case "takeout_float_view": {
                if (messageBean.getData() == null) return;
                String[] takeOutCount = (String[]) messageBean.getData();
                // Only a two-element array is applied; any other length is ignored.
                if (takeOutCount.length == 2) {
                    takeOutCountInfo = new WebSocketInfoBean.DataDTO();
                    takeOutCountInfo.untreated_count = takeOutCount[0];
                    takeOutCountInfo.wait_self_shipping_count = takeOutCount[1];
                    TakeoutFloatWindow takeoutFloatWindow = TakeoutFloatWindow.getInstance(this);
                    takeoutFloatWindow.data = takeOutCountInfo;
                    takeoutFloatWindow.updateCounts();
                }
                break;
            }
            case "ClosePrint":
                togglePrint();
                break;
        }
    }


    /**
     * setIntent makes later getIntent calls return this intent. A shift flag logs out with status
     * "2"; otherwise the member prompt and any pay warning are shown. The re-add request is
     * checked separately, whatever the shift flag says.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        shopCartParams = (ShopCartParams) getIntent().getSerializableExtra("ShopCartParams");
        if (shopCartParams.is_shift) {
            logoutWithStatus("2");
        } else {
            openVipConsume();
            if (!TextUtils.isEmpty(shopCartParams.payWarnStr)) {
                showPayErrorNotify(shopCartParams.payWarnStr);
            }
        }

        if (TextUtils.equals("1", shopCartParams.is_return_re_add_cart)) {
            if (null != presenter) {
                Subscription subscription = presenter.model.getReAddInfo()
                        .subscribe(new MiddleReAddSubscriber(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cleared first, so scale readings that arrive after the pause skip AI recognition and the
        // voice warning.
        isActive = false;
        if (AppConfig.isDemoMode) {
            rightFragment.hideManualFixPic();
        }

        // Both windows are hidden while paused; onResume decides again whether to show them.
        TakeoutFloatWindow.getInstance(this).hide();
        VipFastPayFloatWindow.getInstance(this).hide();
    }

    /**
     * Routes a key or scanner string. Esc and Enter have their own handling but do not always
     * return, so they can still reach the search and hotkey matching at the end. For example, an
     * Esc that only opens the more menu then falls through to ShortcutKeyUtils.triggerHotkey.
     */
    @Override
    public final void onScanSuccess(final String result) {
        if (!TextUtils.isEmpty(result)) {
            // Esc is handled in priority order: the refund header back, then closing the preset
            // keyboard, then closing the quick search, then passing the key to the open popup, and
            // only then opening the more menu.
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
            if (result.contains("Enter")) {
                // A string of 9 characters or fewer that contains "Enter" is a plain Enter press;
                // a longer one is scanner data with Enter appended. Example: "6901234567892Enter"
                // queues "6901234567892".
                if (result.length() <= 9) {

                    if (isKeyboardVisible()) {
                        // With the preset keyboard open, 13 or more digits are queued as an order
                        // code; anything shorter or not numeric is searched.
                        if (etPresetSearch.getText().length() >= 13 && NumberUtils.isNumber(etPresetSearch.getText().toString())) {
                            debouncer.enqueue(new ReqOrderInputBean(etPresetSearch.getText().toString(), "1", "1"));
                            debouncer.start();
                        } else {
                            rightFragment.searchFromInput(true);
                        }
                        return;
                    }
                    // An empty search text with the box open just closes the box.
                    if (searchEt.getText().toString().length() == 0) {
                        if (searchLl.getVisibility() == View.VISIBLE) {
                            searchLl.setVisibility(View.GONE);
                            //清空记录的输入
                            inputBuffer.setLength(0);
                            return;
                        }
                    }
                    if (!TextViewUtils.isEmpty(searchEt)) {
                        // Non-empty quick search text is posted as "main_scan_code" with the flags
                        // "1", "0", "1", and the box is then closed and cleared.
                        EventBusMessageBean<ReqOrderInputBean> busMessage = new EventBusMessageBean<>("main_scan_code", new ReqOrderInputBean(searchEt.getText().toString(), "1", "0", "1"));
                        EventBusHelper.post(busMessage);

                        searchLl.setVisibility(View.GONE);
                        searchEt.setText("");
                        //清空记录的输入
                        inputBuffer.setLength(0);
                        return;
                    }

                } else {
                    String vipCode = result.substring(0, result.lastIndexOf("Enter"));
                    debouncer.enqueue(new ReqOrderInputBean(vipCode, "1", "1", "1"));
                    debouncer.start();
                }
            }
            // 检查是否在kb编辑界面输入数据
            if (!isKeyboardVisible()) {

                if (searchLl.getVisibility() == View.VISIBLE) {
                    inputBuffer.append(result);
                    // Keys are copied into the field only while the buffer has 3 characters or
                    // fewer and is longer than the field text, as in "1", "12", "123". From the
                    // fourth key on, the field keeps its own text.
                    if (inputBuffer.toString().length() <= 3 &&
                            inputBuffer.toString().length() > searchEt.getText().toString().length()) {
                        searchEt.setText(inputBuffer.toString());
                        searchEt.requestFocus();
                        searchEt.setSelection(searchEt.getText().toString().length());
                    }
                } else {

                    // A digit while the box is closed opens the box with that digit and closes the
                    // more menu.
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
                        // While the popup is showing, F1, F2, F3, F7 and F8 go to it. F1 is
                        // matched ignoring case and the others exactly.
                        if (keyboardHelper != null && keyboardHelper.isShowing()
                                && (result.equalsIgnoreCase("F1") || result.equals("F2") ||
                                result.equals("F3") || result.equals("F7") || result.equals("F8"))) {
                            keyboardHelper.triggerKey(result);
                        } else {
                            // The ERP hotkey returns even when the icon is hidden, so it never
                            // reaches the general shortcut lookup.
                            if (result.equalsIgnoreCase(loginInfo.data.erp_url_hotkey)) {
                                if (this.ivErp.getVisibility() == View.VISIBLE)
                                    this.ivErp.performClick();
                                return;
                            }

                            // F5 runs the upgrade path through the download icon.
                            if (result.equalsIgnoreCase("F5")) {
                                this.ivDown.performClick();
                                return;
                            }

                            // "down" and "up" are forwarded as key events for the list views.
                            if (result.equals("down") || result.equals("up")) {
                                EventBusMessageBean<String> busMessage = new EventBusMessageBean<>("keyevent_code", result);
                                EventBusHelper.post(busMessage);
                                return;
                            }

                            // A key that starts with the WorkSpace hotkey opens the more-function
                            // screen with the rest of the string as input.
                            if (result.startsWith(ShortcutKeyUtils.getHotkey("WorkSpace")) && !result.contains("Enter")) {
                                MoreFunctionActivity.start(0, this, result.replace(ShortcutKeyUtils.getHotkey("WorkSpace"), ""));
                                return;
                            }
                            // The custom hotkey in SharedState starts the member fast pay.
                            if (result.equalsIgnoreCase(SharedState.customHotkey)) {
                                verifyVipPassword();
                                return;
                            }

                            // Anything else is looked up as a configured shortcut key.
                            ShortcutKeyUtils.triggerHotkey(result);

                        }
                    }
                }
            }
        }
    }

    /**
     * Row 0 type "1" means a member is attached, so the click clears that member. Otherwise an
     * authorisation leads to the member search in scene "0".
     */
    public final void startVipConsume() {
        if ("1".equals(mainItems.get(0).type)) {
            Subscription subscription = presenter.model.clearVip()
                    .subscribe(new MiddleClearVipCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        } else {
            authRequest = new ReqAuthBean();
            authRequest.type = "vip_consume";
            authHelper.startAuthorize(authRequest, new AuthorizeListener() {
                @Override
                public final void onAuthorized() {
                    VipListReqBean vipListReqBean = new VipListReqBean();
                    vipListReqBean.scene = "0";
                    VipSearchActivity.start(MainActivity.this.activity, vipListReqBean);
                }
            });
        }
    }

    // 断开各类电子秤的连接
    public final void releaseScales() {
        // Every driver is disconnected whichever one is configured. The Jaltevex and Oneplusone
        // managers are also marked closed, and MainActivityDelayedTask 0 follows 500 ms later.
        ScaleManager2.getInstance().disconnect();
        AclasScaler aclasScaler = ScalerManager.getInstance().scaler;
        if (aclasScaler != null) {
            aclasScaler.AclasDisconnect();
        }
        app.callback2.ScaleController.getInstance().disconnect();
        app.scale.ScaleManager2.getInstance().stopThreads();
        JaltevexManager jaltevexManager = JaltevexManager.getInstance();
        ScaleService scaleService = jaltevexManager.scale;
        if (scaleService != null) {
            try {
                scaleService.SCL_Close();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Jaltevex is marked disconnected even when no service was bound or closing it threw.
        jaltevexManager.initScaleOnConnect = false;
        OneplusoneScaleManager oneplusoneScaleManager = OneplusoneScaleManager.getInstance();
        ScalesSDK scalesSdk = oneplusoneScaleManager.scalesSdk;
        if (scalesSdk != null) {
            scalesSdk.Close();
            oneplusoneScaleManager.scalesSdk = null;
        }
        oneplusoneScaleManager.closed = true;
        if (AppUtils.getStringRes(R.string.mei_tuan_L4).equals(Build.MODEL)) {
            MiscUtils.logMessage("--- ret:", MTHardwareCenter.get().unregisterWeightListener(weightListener),
                    "unregisterWeightListener");
        }
        llScaleShow.postDelayed(new MainActivityDelayedTask(this, 0), 500L);
    }

    /**
     * Runs the step that checkCanExit allowed, by operate; unknown values do nothing.
     */
    @Override
    public final void canExitChecked(ReqCanExit t) {
        switch (t.operate) {
            case UPGRADE:
                Subscription subscription = presenter.model.fetchData()
                        .subscribe(new MiddleUpgradeCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
                break;
            case LOGOUT:
                currentType = "finish_to_login";
                // Logout asks the server with status "1", and print_status is set back to "1" for
                // the next session.
                requestExit("1");
                ACache.get(AppContextHolder.appContext).put("print_status", "1");
                break;
            case EXIST:
                NotifyConfigBean configBean = new NotifyConfigBean();
                configBean.iconResId = R.drawable.v2_ic_notify_warn;
                // With branch_24hour "1" the notice asks about shifting and exiting; otherwise it
                // asks a plain exit question. Both confirm through ExitAppAction.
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
                    configBean.commonStrongCallBack = new ExitAppAction(this);
                }
                StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);
                break;
            case DEPARTURE_DURING_SHIFT:
                authRequest = new ReqAuthBean();
                authRequest.type = "away_duty";
                // Leaving the post during a shift needs the "away_duty" authorisation first.
                authHelper.startAuthorize(authRequest, new MainLogoutCallback(this));
                break;
            default:
                break;
        }
    }

    public AuthRequestHolder topLoadingDialog;

    /**
     * Keeps at most one top loading dialog. The previous one is dismissed, and the new one shows
     * on the top activity unless that activity is finishing, in which case this activity hosts it.
     */
    public final AuthRequestHolder showLoading2(String msg) {
        if (null != topLoadingDialog) {
            if (topLoadingDialog.isShowing()) {
                topLoadingDialog.dismiss();
            }
        }
        Activity topActivity = ActivityStack.getInstance().currentActivity();
        if (topActivity.isFinishing()) {
            topActivity = this.activity;
        }
        topLoadingDialog = new AuthRequestHolder(topActivity);
        topLoadingDialog.show();
        topLoadingDialog.setMessage(msg);

        return topLoadingDialog;
    }

    @Override
    public final void showErrorTip(String tips) {
        // Tips are dropped once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        showTipPopup(0, tips, false);
        LogUtils2.logWithTag("MainActivity", tips);
    }

    @Override
    public final void baseSaved(BaseBean object) {
        // printMode "1" marks practice mode; exitApp sets it back to "0" unless ShowStatus is "3".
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

    /**
     * Receives every scale reading, from any driver and possibly off the main thread. It handles
     * AI self-service first, then the negative-weight warning, then unit conversion, and posts the
     * view update through runOnUiThread. result is the stable flag.
     */
    @Override
    public final void onConfirm(String weightText, String tareText, boolean result) {

        long delay = 30 * 1000;
        if (isActive && !AppConfig.isDemoMode) {
            if (NumberUtils.compare(weightText, AppConfig.minPayAmount) >= 0) {
                // With self-service on and no lastOrderNo, each qualifying reading posts a delayed
                // action 30 s later. With a lastOrderNo, the AI listener is registered once until
                // the weight drops below the minimum.
                if (TextUtils.isEmpty(AppConfig.lastOrderNo)) {
                    if (AppConfig.isSelfService) {
                        clRootView.postDelayed(new DelayedActionRunnable(1), delay);
                    }
                } else {
                    if (AppConfig.isSelfService) {
                        if (!aiRecognizing) {
                            aiRecognizing = true;
                            LogUtils2.logWithTag("---Constant.AI_DEVICE_TYPE---", AppConfig.lastOrderNo + " aiRecognitionCallBack:" + isActive);
                            AiRecognitionManager.getInstance().setResultListener(new MainActivityAiCallback2(this, weightText));
                        }
                    }
                }
            } else {
                aiRecognizing = false;
            }

        }

        // With no cart yet, the warning and display steps are skipped.
        if (null == shopCartData) {
            return;
        }

        // 重量为负且距上次提醒超过5分钟时，语音提示称台归零
        if (isActive && TextUtils.equals("1", ScaleSettings.weightWarning) && System.currentTimeMillis() - lastTouchTime > 300 * 1000 && NumberUtils.compare(weightText, "0") < 0) {
            // Example: with the warning setting "1", a reading of "-0.020" speaks the zeroing tip
            // and runs ActionRunnable 18. Further negative readings within 300000 ms stay silent
            // unless a stable non-negative reading resets the timer.
            lastTouchTime = System.currentTimeMillis();
            TtsManager.getInstance().speakIfAllowed(AppUtils.getStringRes(R.string.tip_weighing_table_load_please_zero));
            runOnUiThread(new ActionRunnable(this, 18));
        } else if (result && NumberUtils.compare(weightText, "0") >= 0) {
            // 重量恢复为非负时重置提醒计时
            lastTouchTime = 0L;
        }

        // Example: unit "1" with kgJin "0" converts both values. Unit "1" with kgJin "1" shows the
        // raw weight and tare but still passes the converted weight as the third argument. A unit
        // other than "1" uses raw values throughout.
        String tempWeightText1;
        String tempTareText1;
        String finalTextWeight1;

        // Weight and tare are converted only when unitTransformSetting is "1" and kgDisplayUseJinWeight is not "1". A
        // kgDisplayUseJinWeight of "1" restores the raw values in the two checks below.
        if (TextUtils.equals("1", AppConfig.unitTransformSetting)) {
            tempWeightText1 = NumberUtils.convertUnit(weightText);
        } else {
            tempWeightText1 = weightText;
        }

        if (TextUtils.equals("1", AppConfig.unitTransformSetting)) {
            tempTareText1 = NumberUtils.convertUnit(tareText);
        } else {
            tempTareText1 = tareText;
        }

        if (TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight)) {
            finalTextWeight1 = weightText;
        } else {
            finalTextWeight1 = tempWeightText1;
        }

        if (TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight)) {
            tempTareText1 = tareText;
        }

        // Arguments in order: tare after the unit rule, weight after the unit rule, converted
        // weight, raw tare, stable flag and raw weight.
        runOnUiThread(new WeightUpdateTask2(this, tempTareText1, finalTextWeight1, tempWeightText1, tareText, result, weightText));
    }

    public final void showMoreMenu() {
        reportEvent(new ReqReportEventBean("More", "0"));

        if (keyboardHelper == null) {
            keyboardHelper = new TipsPopup(this);
        }
        // The listener is set after showing; showAsDropDown anchors the popup below the settings
        // icon.
        keyboardHelper.showAsDropDown(ivSet);
        keyboardHelper.listener = this;
    }

    /**
     * Applies a second-screen update only while a display view exists. A sleep of 0 keeps the
     * screen awake and rebuilds its style when loop play changed. Any other value posts
     * UiTaskRunnable 17 after that many seconds; for example "30" gives 30000 ms.
     */
    public final void updateDualScreen(DualScreenDTO t) {
        if (t == null) {
            return;
        }
        if (null != SecondaryDisplayHelper.getInstance(this).displayView) {
            long time = (long) NumberUtils.parseNumber(t.sleep);
            if (time == 0) {
                screenOn = true;
                if (!TextUtils.equals(loopPlay, t.is_loop_play)) {
                    loopPlay = t.is_loop_play;
                    showPrintSetting();
                }
                SecondaryDisplayHelper helper = SecondaryDisplayHelper.getInstance(this);
                if (null != helper.displayView) {
                    // The density is recalculated for the second screen's design height before the
                    // view draws the update.
                    AutoSizeCompat.autoConvertDensityBaseOnHeight(helper.context.getResources(), helper.designHeight);
                    helper.displayView.onDualScreenUpdate(t);
                }
            } else {
                screenOn = false;
                clRootView.postDelayed(new UiTaskRunnable(this, 17), time * 1000);
            }
        }
    }

    /**
     * Tears down input, the clock, the popup, the pay handler links, the OSD display and the
     * WebSocket service. It then either ends quietly for "finish_exit" or opens LoginActivity with
     * the finish type, and finishes in both cases.
     */
    public final void exitApp() {
        if (keyEventHandler != null) {
            keyEventHandler.destroy();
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

        PayResultHandler payHandler = PayResultHandler.getInstance(this);
        payHandler.waitingDisplay = null;
        payHandler.viewCallback = null;
        StrongNotifyHelper.getInstance();
        if (StrongNotifyHelper.current != null) {
            StrongNotifyHelper.current = null;
        }

        //清空屏幕显示
        VideoOsdController osdDevice = OsdDisplay.getInstance().device;
        if (osdDevice != null) {
            osdDevice.clearData();
        }
        // The OSD display is cleared, shown the exit text and then told to exit its SDK, in that
        // order.
        OsdDisplay.getInstance().sendText(AppUtils.getStringRes(R.string.label_exit_system));
        VideoOsdController osdDevice2 = OsdDisplay.getInstance().device;
        if (osdDevice2 != null) {
            osdDevice2.exitSdk();
        }
        //退出WebSocket service
        stopService(new Intent(this, WebSocketService.class));


        if (TextUtils.equals("finish_exit", currentType)) {
            if (LogUtils2.instance != null) {
                LogUtils2.instance = null;
                LogUtils2.logger = null;
                LogUtils2.logConfig = null;
            }
        } else {


            String showStatus = cache.getAsString("ShowStatus");
            // Unless ShowStatus is "3", practice mode is ended and its window hidden before going
            // to login.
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

    /**
     * Sends the logout with the given status; MiddleLoginSubscriber handles the response.
     */
    public final void requestExit(String status) {
        if (null != presenter) {
            Subscription subscription = presenter.model.getLogin(status)
                    .subscribe(new MiddleLoginSubscriber(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }
    }

    public static final int MAX_ITEM_COUNT = 4;

    @Override
    public final void reAddResult(RespReAddBean resp) {
        // The cart refresh is posted first; any error messages are joined into one notice.
        MiscUtils.postEventMessage("main_shop_cart");
        if (AppUtils.isNotEmpty(resp.data.error_messages)) {
            String content = AppUtils.joinMessages(resp.data.error_messages);
            NotifyConfigBean config = new NotifyConfigBean();
            config.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            config.iconResId = R.drawable.v2_ic_notify_error;
            config.title = AppUtils.getString(R.string.label_re_add);
            config.content = content;
            config.btCount = 1;
            config.bt1Str = AppUtils.getString(R.string.bt_understand);
            config.bt1KeyStr = "Esc";

            StrongNotifyHelper.getInstance().showStrongNotify(this, config);
        }

    }

    /**
     * Downloads queued AI goods pictures one at a time. Each success or failure takes the next
     * item from the head of the queue, so the chain ends when the queue is empty. A success stores
     * the local path in the database; a failure deletes the record unless its pic mode is "2". An
     * empty queue, including one that is empty at the start, saves the completion message.
     */
    public final void downloadNextPic(final DelayedDispatchQueue<AIGoodsInfoBean> delayedQueue) {
        LinkedList<AIGoodsInfoBean> linkedList = delayedQueue.queue;
        final AIGoodsInfoBean goodsInfo = linkedList.isEmpty() ? null : linkedList.removeFirst();
        if (goodsInfo != null) {

            AiItemFragment.downloadGoodsImage(goodsInfo, goodsInfo.getKey(), new AiItemFragment.ImageDownloadCallback() {
                @Override
                public final void onSuccess(String img_path) {
                    goodsInfo.setLocalImgUrl(img_path);
                    DatabaseManager.getInstance().getSession().getAIGoodsInfoBeanDao().update(goodsInfo);
                    MainActivity.this.downloadNextPic(delayedQueue);
                }

                @Override
                public final void onFail(String msg) {
                    // Pictures in mode "2" stay in the database even when the download fails
                    if (!TextUtils.equals(goodsInfo.getPic_mode(), "2")) {
                        DatabaseManager.getInstance().getSession().getAIGoodsInfoBeanDao().delete(goodsInfo);
                    }
                    LogUtils2.logWithTag("downloadPic", "图片下载失败，从数据库中移除_msg：" + msg + " serverImg:" + goodsInfo.getServerImgUrl());
                    MainActivity.this.downloadNextPic(delayedQueue);
                }
            });
        } else {
            LogUtils2.logWithTag("downloadPic", "图片库更新完成");
            presenter.saveMessage(new ReqMsgSaveBean("1", "5", AppUtils.getString(R.string.tip_ai_picture_match_suc_log_to_use)));
        }
    }

    @Override
    public final void onItemClick(int position, View view, ViewGroup parent) {
        // Positions beyond the adapter's item count are ignored.
        if (this.adapter.getItemCount() <= position) {
            return;
        }

        switch (position) {
            case 0:
                reportEvent(new ReqReportEventBean("VipConsume", "0"));
                this.startVipConsume();
                break;
            case 1:
                reportEvent(new ReqReportEventBean("OrderHang", "0"));
                EventBusHelper.post(new EventBusMessageBean<>("OrderHang"));
                break;
            case 2:
                reportEvent(new ReqReportEventBean("ItemQuery", "0"));
                this.openCommoditySearch();
                break;
            case 3:
                reportEvent(new ReqReportEventBean("WorkSpace", "0"));
                MoreFunctionActivity.start(0, this, "");
                break;
            default:
                break;
        }
    }


    /**
     * Sends a zero command in the same branch order as tareScale, and callRelation must be set.
     * The balance model starts a calibration here, and the swan branch catches any exception, not
     * only RemoteException.
     */
    public final void onClearZero() {
        LogUtils2.logWithTag("称操作", "-----清零-----");
        if (!TextUtils.isEmpty("ClearZero") && this.checkMenuClosed("ClearZero")) {
            return;
        }
        MiscUtils.postEventMessage("close_more_function");
        if (callRelation != null) {
            LogUtils2.logWithTag("称操作", "-----清零-----zero-----");
            if (app.callback2.ScaleController.getInstance().connected) {
                app.callback2.ScaleController.getInstance().zero();
            } else if (AppUtils.getString(R.string.mei_tuan_L4).equals(Build.MODEL)) {
                MTHardwareCenter.get().doZeroing();
            } else if (AppUtils.getString(R.string.jaltevex_model).equals(Build.MODEL) || TextUtils.equals(Build.MODEL, AppUtils.getString(R.string.jaltevex_model_wtb0_3568))) {
                JaltevexManager.getInstance().scaleZero();
            } else if (AppUtils.getString(R.string.balance_mb2168_pos_model).equals(Build.MODEL)) {
                app.scale.ScaleManager2.startCalibration();
            } else if (TextUtils.equals(AppUtils.getString(R.string.qi_hua_net3_15), callRelation.machine)) {
                ScaleManager2.getInstance().sendHex(ScaleManager2.getInstance().cmdPrintAlt);
            } else if (AppUtils.getString(R.string.fangpai).equals(callRelation.machine) || AppUtils.getString(R.string.yingduoduo_pes).equals(callRelation.machine) || AppUtils.getString(R.string.yi_min_D1w_702).equals(callRelation.machine) || AppUtils.getString(R.string.label_currency_scale).equals(callRelation.machine) || AppUtils.getString(R.string.heng_ding_scale).equals(callRelation.machine)) {
                ScaleManager2.getInstance().sendHex(ScaleManager2.getInstance().cmdStableAlt);
            } else if (callRelation.machine.equals(AppUtils.getString(R.string.yi_min_swan_2_scale))) {
                try {
                    ScaleManager scaleManager = ScaleController.getInstance().scaleManager;
                    if (scaleManager != null) {
                        scaleManager.zero();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(AppUtils.getString(R.string.oneplusone_c_l8a_model), Build.MODEL)) {
                ScalesSDK scalesSdk = OneplusoneScaleManager.getInstance().scalesSdk;
                if (scalesSdk != null) {
                    scalesSdk.Zero();
                }
            } else {
                AclasScaler aclasScaler = ScalerManager.getInstance().scaler;
                if (aclasScaler != null) {
                    aclasScaler.AclasReset();
                }
            }
        }
    }

    @Override
    public final void upgradeResult(UpgradeBean resp) {
        // pendingPath is overwritten with the new file before the notice; MainApkInstallTask
        // handles the button.
        pendingPath = resp.getData().getUpgrade_file();

        NotifyConfigBean config = new NotifyConfigBean();
        config.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        config.iconResId = R.drawable.v2_ic_notify_warn;
        config.title = AppUtils.getString(R.string.label_upgrade);
        config.btCount = 1;
        config.bt1Str = AppUtils.getString(R.string.bt_understand);
        config.bt1KeyStr = "Enter";
        config.content = AppUtils.getString(R.string.tip_upgrade_notify);

        config.commonStrongCallBack = new MainApkInstallTask(MainActivity.this);
        StrongNotifyHelper.getInstance().showStrongNotify(this, config);
    }

    public final PageView getPgPresetSearch() {
        return this.pgPresetSearch;
    }

    @Override
    public final void erpInfoLoaded(ErpInfoBean erpInfo) {
        if (TextUtils.equals("0", erpInfo.code)) {
            // The ERP page receives its URL and the current weight; a code other than "0" shows
            // the server message.
            startActivity(new Intent(this, WebViewActivity.class).putExtra("extra_url", erpInfo.data.url).putExtra("extra_weight", this.weight));
        } else {
            this.showErrorTip(erpInfo.message);
        }
    }

    public final void vipCreditSettle() {
        if (!TextUtils.isEmpty("VipCreditSettle") && checkMenuClosed("VipCreditSettle")) {
            return;
        }
        // Credit settlement uses isOperateAllowed, unlike most actions here, which use
        // isBusinessAllowed.
        if (!AppUtils.isOperateAllowed("VipCreditSettle")) {
            this.showUnsupportedPractice();
            return;
        }

        ReqAuthBean authBean = new ReqAuthBean();
        this.authRequest = authBean;
        authBean.type = "vip_credit_settle";

        authHelper.startAuthorize(this.authRequest, new MainReturnMoneyAction(this));
    }

    public final void hidePresetKeyboard() {
        this.pkvKeyboard.hideKeyboard();
    }


    /**
     * Binds the preset keyboard to the preset search field. Its adapter callbacks are used as they
     * stand: clearInput updates the keyboard icon and submits the right fragment's search, and
     * onBackspace sends long numeric input as an order code and searches anything else. nfcStatus
     * 7 selects style 1; any other value selects style 0.
     */
    public final void showPresetKeyboard(int nfcStatus) {
        this.pkvKeyboard.bindEditTexts(new KeypadAdapter() {

            @Override
            public final void clearInput() {
                // The icon follows the keyboard's current showing state.
                ivPresetKeyboard.setImageResource(pkvKeyboard.isShowing() ? R.mipmap.icon_key_code : R.mipmap.icon_key_code_press);
                MainActivity.this.rightFragment.onSearchSubmit();
            }

            @Override
            public final void onBackspace() {
                // Long numeric input is sent as an order code, anything else is searched
                if (MainActivity.this.etPresetSearch.getText().length() >= 13 && NumberUtils.isNumeric(MainActivity.this.etPresetSearch.getText().toString())) {
                    ReqOrderInputBean order = new ReqOrderInputBean(MainActivity.this.etPresetSearch.getText().toString(), "1", "1");
                    debouncer.enqueue(order);
                    debouncer.start();
                } else {
                    rightFragment.searchFromInput(true);
                }
            }
        }, etPresetSearch);

        this.pkvKeyboard.setKeyboardStyleType(nfcStatus == 7 ? 1 : 0);
        pkvKeyboard.setParentView(flKeyBoard);
        pkvKeyboard.switchPanel(1);
        View view = etPresetSearch;
        if (view != null) {
            view.requestFocus();
        }
    }

    @Override
    public final void returnStatusResult(ReturnStatusBean resp) {
        openVipConsume();
        EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
    }

    /**
     * Shows the practice window when overlays are allowed. Otherwise it sends the user to the
     * settings screen with RESULT_PRACTICE and sets isOpenTakeOut.
     */
    public final void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, R.string.tip_no_permission_authorize, Toast.LENGTH_SHORT).show();
                isOpenTakeOut = true;
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + this.getPackageName()));
                startActivityForResult(intent, RESULT_PRACTICE);
            } else {
                PracticeFloatingWindow.getInstance(this).show2();
            }
        } else {
            PracticeFloatingWindow.getInstance(this).show2();
        }
    }

    /**
     * Shows the second screen styled by loopPlay; callers run it only once the overlay permission
     * is in place.
     */
    public final void showPrintSetting() {
        SecondaryDisplayHelper secondaryDisplayHelper = SecondaryDisplayHelper.getInstance(this);
        secondaryDisplayHelper.showWithStyle(loopPlay);
        secondaryDisplayHelper.show3();
    }

    @Override
    public final void icCardPasswordResult(ICCardPasswordBean resp) {
        if (TextUtils.equals("0", resp.code)) {
            if (resp.data != null) {
                // The IC card password is stored only for a "0" code with data.
                AppConfig.pendingText = resp.data.pos_card_pwd;
            }
        }
    }

    @Override
    public final void orderSettingLoaded(OrderSettingBean respData) {
        if (TextUtils.equals("0", respData.code)) {
            // roundOffSelected is "0" while round-off is selected and "1" otherwise. It is written
            // before refreshRoundOffState runs.
            AppConfig.roundOffSelected = ivRoundOff.isSelected() ? "0" : "1";
            // Example: a selected icon stores "0", and refreshRoundOffState then deselects it
            // because only "1" selects. An unselected icon stores "1" and becomes selected. A
            // successful answer therefore toggles the icon.
            refreshRoundOffState();
        }
    }

    @Override
    public final void returnOrderResult(ReturnOrderBean resp) {
        // Code "8" needs another authorisation, after which requestRefund runs again with an empty
        // hotkey. Otherwise return mode "2" opens the return type screen, "1" opens the order
        // list, and any other mode handles "return_start_main" at once, in this same call.
        if ("8".equals(resp.getCode())) {
            AuthConfigBean authConfigBean = new AuthConfigBean();
            authConfigBean.type = resp.getData().auth_type;
            authConfigBean.auth_name = resp.getData().auth_name;
            authConfigBean.uuKey = UUID.randomUUID().toString();
            authConfigBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public final void onAuthSuccess(RespAuthBean respAuthBean) {
                    requestRefund("");
                }
            };
            AuthorizationActivity.start(activity, authConfigBean);
        } else {
            String mode = resp.getData().return_info.return_mode;
            if ("2".equals(mode)) {
                Intent intent = new Intent(this, ReturnTypeActivity.class);
                intent.putExtra("max_info", resp.getData().return_info.return_days_max_info);
                startActivity(intent);
            } else if ("1".equals(mode)) {
                ReturnOrderListActivity.start(this, resp.getData().return_info.return_days_max_info);
            } else {
                onMessageEvent(new EventBusMessageBean<>("return_start_main"));
            }
        }
    }

    @Override
    public final void canExitResult(BaseBean resp, ReqCanExit requestParams) {
        NotifyConfigBean config = new NotifyConfigBean();
        config.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        config.iconResId = R.drawable.v2_ic_notify_warn;
        // The server message is shown with a title chosen by the operate; an unknown operate gets
        // no title.
        config.content = resp.getMessage();
        config.btCount = 1;
        config.bt1Str = AppUtils.getString(R.string.bt_understand);
        config.bt1KeyStr = "Enter";
        switch (requestParams.operate) {
            case EXIST:
                config.title = AppUtils.getString(R.string.label_exit_app);
                break;
            case UPGRADE:
                config.title = AppUtils.getString(R.string.label_upgrade);
                break;
            case LOGOUT:
                config.title = AppUtils.getString(R.string.label_identity_logout);
                break;
            case DEPARTURE_DURING_SHIFT:
                config.title = AppUtils.getString(R.string.label_departure_during_shift);
                break;
            default:
                break;
        }
        StrongNotifyHelper.getInstance().showStrongNotify(activity, config);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    public final void batchInventory() {
        if (!TextUtils.isEmpty("BatchInventory") && checkMenuClosed("BatchInventory")) {
            return;
        }
        if (!AppUtils.isOperateAllowed("BatchInventory")) {
            this.showUnsupportedPractice();
            return;
        }
        ReqAuthBean authBean = new ReqAuthBean();
        authRequest = authBean;
        authBean.type = "batch_inventory";

        authHelper.startAuthorize(authRequest, new InventoryMenuAction(this));
    }

    @Override
    public final void loginValidResult(final LoginValidBean loginbean) {
        if (loginbean != null && !TextUtils.equals(loginbean.code, "0")) {
            final NotifyConfigBean notify;
            // Code "9005" lets the cashier continue or adjust the shift date. bt2NotBack keeps the
            // notice for the date screen, which receives the same uuKey. Other codes that are not
            // "0" show a single-button error.
            if (TextUtils.equals(loginbean.code, "9005")) {
                notify = new NotifyConfigBean();
                notify.uuKey = UUID.randomUUID().toString();
                notify.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notify.iconResId = R.drawable.v2_ic_notify_warn;
                notify.title = AppUtils.getString(R.string.label_shift_date_is_abnormal);
                notify.content = loginbean.message;
                notify.btCount = 2;
                notify.bt1Str = AppUtils.getString(R.string.bt_continue_cash);
                notify.bt1KeyStr = "Esc";
                notify.bt2Str = AppUtils.getString(R.string.bt_adjust_date);
                notify.bt2KeyStr = "Enter";
                notify.bt2NotBack = true;

                notify.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public final void onSecondButtonClick() {
                        Context context = MainActivity.this.activity;
                        String tradeDate = loginbean.data.trade_date;
                        String uuKey = notify.uuKey;
                        Intent intent = new Intent(context, ChangeShiftDateActivity.class);
                        intent.putExtra("trade_date", tradeDate);
                        intent.putExtra("uukey", uuKey);
                        context.startActivity(intent);
                    }
                };
            } else {
                notify = new NotifyConfigBean();
                notify.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notify.iconResId = R.drawable.v2_ic_notify_error;
                notify.title = loginbean.data.title;
                notify.content = loginbean.message;
                notify.btCount = 1;
                notify.bt1Str = AppUtils.getString(R.string.bt_ok);
                notify.bt1KeyStr = "Enter";
            }
            StrongNotifyHelper.getInstance().showStrongNotify(activity, notify);
        }
    }


    public final boolean isKeyboardVisible() {
        return pkvKeyboard != null && pkvKeyboard.isShowing();
    }

    /**
     * Shows or hides the keyboard frame and the keyboard view together.
     */
    public final void setKeyboardVisible(boolean visible) {
        flKeyBoard.setVisibility(visible ? View.VISIBLE : View.GONE);
        pkvKeyboard.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Logs out with status "0" and stores the show status for exitApp to read.
     */
    public final void logoutWithStatus(String showStatus) {
        currentType = "finish_to_login";
        requestExit("0");
        ACache aCache = cache;
        aCache.put("ShowStatus", showStatus);
    }

    /**
     * Acts only when flag F is enabled. An empty is_verified_password starts the fast pay
     * unverified; after the password screen succeeds, the pay is retried with "1".
     */
    public final void verifyVipPassword() {
        if (AppUtils.isFlagFEnabled()) {
            ReqVipFastBean reqVipFastBean = new ReqVipFastBean();
            reqVipFastBean.is_verified_password = "";
            PayResultHandler.getInstance(this).payVipFast(reqVipFastBean);
        }
    }

    public final void openCashBox() {
        // The inverted form of the menu check used elsewhere: the action runs unless the menu is
        // closed.
        if (TextUtils.isEmpty("CashBox") || !checkMenuClosed("CashBox")) {
            ReqAuthBean reqAuthBean = new ReqAuthBean();
            authRequest = reqAuthBean;
            reqAuthBean.type = "order_cash_box";
            authHelper.startAuthorize(authRequest, new CashboxOpenAction(this));
        }
    }

    public final void handleShortcutScan(String keyNo) {
        // A missing key, or one without a code, does nothing; otherwise its code is posted as a
        // scan with the flags "1", "1".
        ShortcutKeyInfoBean byNoList = ShortcutKeyUtils.findByNo(keyNo);
        if (byNoList == null || TextUtils.isEmpty(byNoList.code)) {
            return;
        }
        EventBusHelper.post(new EventBusMessageBean<>("main_scan_code", new ReqOrderInputBean(byNoList.code, "1", "1")));
    }

    public final void showErrorNotify(String title, CharSequence content) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = title;
        notifyConfigBean.content = content;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Esc";
        // Each notice gets a fresh uuKey.
        notifyConfigBean.uuKey = UUID.randomUUID().toString();
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
    }

    public final void clearPresetKeyboard() {
        pkvKeyboard.hideKeyboard();
    }

    public final void showPayErrorNotify(String message) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.btCount = 1;
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_pay_error);
        notifyConfigBean.content = message;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        // The single button is bound to F5.
        notifyConfigBean.bt1KeyStr = "F5";
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
    }

    public final void showUnsupportedPractice() {
        showTipPopup(0, AppUtils.getStringRes(R.string.tip_does_not_support_practice), true);
    }

    /**
     * Confirming opens settlement with payType; cancelling marks the activity active and starts a
     * pay with operate "2.9".
     */
    public final void showMemberPayReminder(String payType) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_payment_reminder);
        notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_member_one_yard_pay);
        notifyConfigBean.btCount = 2;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
        notifyConfigBean.bt1KeyStr = "Esc";
        notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
        notifyConfigBean.bt2KeyStr = "Enter";
        notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
            @Override
            public final void onSecondButtonClick() {
                MainActivity.this.openSettlement(payType);
            }

            @Override
            public final void onFirstButtonClick() {
                isActive = true;
                PayResultHandler.getInstance(activity).startPayWithOperate("2.9");
            }
        };
        StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
    }

    public final void openAccountsPayable() {
        if (TextUtils.isEmpty("AccountsPayable") || !checkMenuClosed("AccountsPayable")) {
            if (!AppUtils.isBusinessAllowed("AccountsPayable")) {
                showUnsupportedPractice();
                return;
            }
            ReqAuthBean reqAuthBean = new ReqAuthBean();
            authRequest = reqAuthBean;
            reqAuthBean.type = "accounts_payable";
            authHelper.startAuthorize(authRequest, new MainActivityCallback(this));
        }
    }

    public final void openExchangeOrder() {
        if (TextUtils.isEmpty("ExchangeOrder") || !checkMenuClosed("ExchangeOrder")) {
            if (!AppUtils.isBusinessAllowed("ExchangeOrder")) {
                showUnsupportedPractice();
                return;
            }
            EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
            navigateTo(ExchangePrizeTypeActivity.class);
        }
    }

    /**
     * payType "1" opens the member selection; any other value opens the settlement screen. Both
     * use the refund header to pick the mode.
     */
    public final void openSettlement(String payType) {
        if ("1".equals(payType)) {
            PageVipPayParams pageVipPayParams = new PageVipPayParams();
            pageVipPayParams.vip_check = llTitleBack.getVisibility() == View.VISIBLE ? "RefundPayActivity" : "SettlementActivity";
            pageVipPayParams.vip_pay_scene = "0";
            pageVipPayParams.flagType = "1";
            VipSelectActivity.startVipSelect(this, pageVipPayParams);
            return;
        }
        ParamSettleBean paramSettleBean = new ParamSettleBean();
        paramSettleBean.scene = "0";
        paramSettleBean.pageMode = llTitleBack.getVisibility() == View.VISIBLE ? "1" : "0";
        paramSettleBean.isSingTask = true;
        AppUtils.openSettlement(activity, paramSettleBean);
    }

    public final void openTempOutStore() {
        if (TextUtils.isEmpty("TempOutStore") || !checkMenuClosed("TempOutStore")) {
            if (!AppUtils.isBusinessAllowed("TempOutStore")) {
                showUnsupportedPractice();
                return;
            }
            // Temporary outbound needs an empty cart; a cart with goods shows the error notice
            // instead.
            if (NumberUtils.compare(shopCartData.getTotal_qty(), "0") > 0) {
                showErrorNotify(AppUtils.getStringRes(R.string.label_temporary_outbound_warehouse), AppUtils.getStringRes(R.string.tip_modify_the_temporary_outbound_warehouse_error));
                return;
            }
            EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
            StoreHousesActivity.start(1, this);
        }
    }

    public final void openVipReplaceCard() {
        if (TextUtils.isEmpty("VipReplaceCard") || !checkMenuClosed("VipReplaceCard")) {
            if (!AppUtils.isBusinessAllowed("VipReplaceCard")) {
                showUnsupportedPractice();
                return;
            }
            ReqAuthBean reqAuthBean = new ReqAuthBean();
            authRequest = reqAuthBean;
            reqAuthBean.type = "vip_replace_card";
            authHelper.startAuthorize(authRequest, new MainActivityMenuListener(this));
        }
    }

    public final void openVipIntegralBalance() {
        if (TextUtils.isEmpty("VipIntegralBalance") || !checkMenuClosed("VipIntegralBalance")) {
            // This check uses isPosModeEnabled, where most other actions use isBusinessAllowed.
            if (AppUtils.isPosModeEnabled()) {
                showUnsupportedPractice();
                return;
            }
            ReqAuthBean reqAuthBean = new ReqAuthBean();
            authRequest = reqAuthBean;
            reqAuthBean.type = "vip_integral_balance";
            authHelper.startAuthorize(authRequest, new MainVipIntegralDumpListener(this));
        }
    }

    /**
     * Puts row 0 back to the plain member entry with an empty show list.
     */
    public final void resetMemberItem() {
        ArrayList<MainItemBean> items = mainItems;
        MainItemBean mainItemBean = items.get(0);
        mainItemBean.type = "0";
        mainItemBean.title = AppUtils.getStringRes(R.string.label_member);
        mainItemBean.show = new ArrayList<>();
        items.set(0, mainItemBean);
        adapter.notifyDataSetChanged();
    }

    public final void openVipCard() {
        if (TextUtils.isEmpty("VipCard") || !checkMenuClosed("VipCard")) {
            if (!AppUtils.isBusinessAllowed("VipCard")) {
                showUnsupportedPractice();
                return;
            }
            ReqAuthBean reqAuthBean = new ReqAuthBean();
            authRequest = reqAuthBean;
            reqAuthBean.type = "vip_card";
            authHelper.startAuthorize(authRequest, new MainOpenVipCardAction(this));
        }
    }

    public final void openVipRefundCard() {
        if (TextUtils.isEmpty("VipRefundCard") || !checkMenuClosed("VipRefundCard")) {
            if (!AppUtils.isBusinessAllowed("VipRefundCard")) {
                showUnsupportedPractice();
                return;
            }
            ReqAuthBean reqAuthBean = new ReqAuthBean();
            authRequest = reqAuthBean;
            reqAuthBean.type = "vip_refund_card";
            authHelper.startAuthorize(authRequest, new MainMoreFunctionCallback(this));
        }
    }

    @Override
    public final void onResume() {
        // On resume the round-off row is refreshed, codes queued before the pause are discarded,
        // the active flag is set and the scale listener reattached. Then both floating windows are
        // shown or hidden from the current takeout and flag F settings.
        super.onResume();
        refreshRoundOffState();
        debouncer.stopAndClear();
        isActive = true;
        initScaleListener();
        if (operateMenuMap.get("TakeOut") != null) {
            AppConfig.takeoutOpen = operateMenuMap.get("TakeOut").is_open;
            if (TextUtils.equals(AppConfig.takeoutOpen, "1")) {
                showTakeoutFloatWindow();
            } else {
                TakeoutFloatWindow.getInstance(this).hide();
            }
        }
        if (AppUtils.isFlagFEnabled()) {
            showVipPayFloatWindow();
        } else {
            VipFastPayFloatWindow.getInstance(this).hide();
        }
    }

    public final void openCommoditySearch() {
        Intent intent = new Intent(this, CommoditySearchActivity.class);
        // The weight is passed only when the shared weight holder has text; goods_type is "2" in
        // refund mode and "1" otherwise.
        if (!TextUtils.isEmpty(weightInfo.weight)) {
            intent.putExtra("weight", weightInfo);
        }
        intent.putExtra("goods_type", llTitleBack.getVisibility() == View.VISIBLE ? "2" : "1");
        startActivity(intent);
    }

    public final void openVipLossOrReactivate(final String menuNo) {
        // Any value other than "VipLossCard" is treated as reactivation. An empty menuNo enters the
        // branch and is passed to isBusinessAllowed.
        if (TextUtils.isEmpty(menuNo) || !checkMenuClosed(menuNo)) {
            if (!AppUtils.isBusinessAllowed(menuNo)) {
                showUnsupportedPractice();
                return;
            }
            ReqAuthBean reqAuthBean = new ReqAuthBean();
            authRequest = reqAuthBean;
            reqAuthBean.type = TextUtils.equals("VipLossCard", menuNo) ? "vip_loss_card" : "vip_reactivate_card";
            authHelper.startAuthorize(authRequest, new AuthorizeListener() {
                @Override
                public final void onAuthorized() {
                    MiscUtils.postEventMessage("close_more_function");
                    Context context = MainActivity.this.activity;
                    // 0 reports the card lost, 1 reactivates it
                    int operateType = !TextUtils.equals("VipLossCard", menuNo) ? 1 : 0;
                    Intent intent = new Intent(context, VipReportLostOrUnblockActivity.class);
                    intent.putExtra("operateType", operateType);
                    context.startActivity(intent);
                }
            });
        }
    }

    public final void sendServiceCommand(String text) {
        IWoyouService service = this.cartHolder;
        if (service != null) {
            try {
                // The prefix plus the text is sent to the customer display; failures are only
                // printed.
                service.sendLCDString(AppConfig.displayPrefix + text, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public final void refreshRoundOffState() {
        // The row follows the saved round-off setting, and the icon is selected only when
        // roundOffSelected is "1".
        llRoundOff.setVisibility(TextUtils.equals("1", SpUtils.getString("round_off_weight_setting")) ? View.VISIBLE : View.GONE);
        ivRoundOff.setSelected(TextUtils.equals("1", AppConfig.roundOffSelected));
    }

    public final void openVipConsume() {
        // Acts only when the login config has is_vip_pay_first "1"; after authorisation the member
        // input screen opens in scene "0".
        if (TextUtils.equals("1", loginInfo.data.config.is_vip_pay_first)) {
            ReqAuthBean reqAuthBean = new ReqAuthBean();
            authRequest = reqAuthBean;
            reqAuthBean.type = "vip_consume";
            authHelper.startAuthorize(reqAuthBean, new AuthorizeListener() {
                @Override
                public final void onAuthorized() {
                    ReqVipInputBean reqVipInputBean = new ReqVipInputBean();
                    reqVipInputBean.scene = "0";
                    reqVipInputBean.title = AppUtils.getStringRes(R.string.label_member_consumption_statement);
                    VipInputActivity.start(MainActivity.this.activity, reqVipInputBean);
                }
            });
        }
    }

    @Override
    public final void printerSettingLoaded(PrinterSettingBean printerSettingBean) {
        PrinterSettingInfoBean data = printerSettingBean.data;
        if (data != null) {
            // "1" is stored when a pick-order print exists or big-font detail is on; otherwise
            // "0".
            SpUtils.saveString("sp_show_print_setting", (!TextUtils.isEmpty(data.print_pick_order) || TextUtils.equals("1", printerSettingBean.data.is_show_print_detail_big_font)) ? "1" : "0");
        }
    }

    @Override
    public final void baseResult(BaseBean baseBean) {
    }

    @Override
    public final void reloadDone() {
        // A finished reload ends with exitApp.
        exitApp();
    }

    @Override
    public final void otherDeviceResult(OtherDeviceBean otherDeviceBean, String responseCode) {
        // responseCode must be non-null because equals is called on it. Only code "100" with a body is
        // handled.
        if (responseCode.equals("100") && otherDeviceBean != null) {
            OtherDeviceBean.DataDTO dataDTO = otherDeviceBean.data;
            OtherDeviceBean.DataDTO.VideoDeviceDTO videoDeviceDTO = dataDTO.video_device;
            if (videoDeviceDTO != null) {
                // The video device start-up runs on a background executor.
                AppExecutors.getInstance().executeAsync(new VideoDeviceBootTask(videoDeviceDTO.video_device_no, videoDeviceDTO, 0));
            }
            OtherDeviceBean.DataDTO.AlipayNfcDTO alipayNfcDTO = dataDTO.alipay_nfc;
            if (alipayNfcDTO != null) {
                boolean nfcOpen = TextUtils.equals("1", alipayNfcDTO.is_open);
                AppConfig.alipayNfcOpen = nfcOpen;
                if (nfcOpen) {
                    AlipayIotUtils.getInstance().initIot(this.activity);
                }
            }
        }
    }

    @Override
    public final void aiCallConfigLoaded(String responseCode, AiCallConfigBean aiCallConfigBean) {
        // Only code "100" is handled. Example: min_confidence "85" gives a discountRate of 0.85;
        // without it, the float value 0.1 widened to double is used. minPayAmount defaults to
        // "0.01". When AI is closed, lastOrderNo is cleared, and onConfirm reads it.
        if (TextUtils.equals("100", responseCode)) {
            AiCallConfigBean.DataDTO dataDTO = aiCallConfigBean.data;
            if (dataDTO == null) {
                return;
            }
            String is_open = dataDTO.is_open;
            AppConfig.isSelfService = TextUtils.equals("1", is_open);
            double d = 0.10000000149011612d;
            if (!TextUtils.isEmpty(dataDTO.min_confidence)) {
                d = NumberUtils.parseDouble(dataDTO.min_confidence) / 100.0d;
            }
            AppConfig.discountRate = d;
            AppConfig.minPayAmount = "0.01";
            if (!TextUtils.isEmpty(dataDTO.min_ident_weight)) {
                AppConfig.minPayAmount = NumberUtils.formatDecimal(dataDTO.min_ident_weight);
            }
            if (TextUtils.equals("1", is_open)) {
                AppConfig.isNetworkOk = TextUtils.equals("1", dataDTO.is_show_pic);
                AppConfig.isAutoPrint = TextUtils.equals("1", dataDTO.is_show_amount);
                AiRecognitionManager.getInstance().setChannel(dataDTO.current);
                // With AI open, MultiActionRunnable 4 runs one second later with the config.
                clRootView.postDelayed(new MultiActionRunnable(4, this, dataDTO), 1000L);
                return;
            }
            AppConfig.lastOrderNo = "";
        }
    }

    @Override
    public final void shortcutKeyLoaded(ShortcutKeyBean shortcutKeyBean) {
        // After the keys are loaded, the left fragment schedules a refresh and the grid redraws,
        // so the hotkey labels update.
        ShortcutKeyUtils.loadShortcutKeys(shortcutKeyBean.getData());
        leftFragment.scheduleDelayedRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void closeDone() {
    }

    @Override
    public final void dataCleared() {
    }

    @Override
    public final boolean shouldCreateHelper() {
        return true;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    // Enter, numpad Enter, space, back and Esc are consumed after the key handler has seen them
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The handler sees every key, including the ones consumed below. Returning true keeps
        // Enter and space away from the focused view and stops the default back handling from
        // running through super.
        if (keyEventHandler != null) {
            keyEventHandler.handleEvent(event);
        }
        if (66 != event.getKeyCode() && 160 != event.getKeyCode() && 62 != event.getKeyCode() && 4 != event.getKeyCode() && 111 != event.getKeyCode()) {
            return super.dispatchKeyEvent(event);
        }
        return true;
    }

    public final EditText getPresetSearchField() {
        return etPresetSearch;
    }

    public final View getFirstRecyclerChild() {
        // Returns the view at child index 1, the second attached row, not the first.
        return mRecyclerView.getChildAt(1);
    }

    public final ImageView getPresetClearIcon() {
        return ivPresetClear;
    }

    public final ImageView getPresetKeyboardIcon() {
        return ivPresetKeyboard;
    }
}
