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
import com.garsavel.kpos.R2;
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
import com.garsavel.kpos.contract.MiddleContract;
import com.garsavel.kpos.fragment.MainLeftFragment;
import com.garsavel.kpos.fragment.MainRightFragment;
import com.garsavel.kpos.model.MiddleModel;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.DelayedDispatchQueue;
import com.garsavel.kpos.utils.DoubleScreenUtils;
import com.garsavel.kpos.utils.InputMessageQueue;
import com.garsavel.kpos.utils.ScalerManager;
import com.garsavel.kpos.utils.SerialScaleManager;
import com.garsavel.kpos.utils.TakeoutPrintUtil;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.PresetKeyboardView;
import com.sankuai.hardware.mthwsrvmgrsdk.MTHardwareCenter;
import com.sankuai.hardware.mthwsrvmgrsdk.WeightInfo;
import com.sankuai.hardware.mthwsrvmgrsdk.WeightListener;
import api.AppConfig;
import app.adapter.MainItemAdapter2;
import app.auth.AuthRequestHolder;
import app.base.BasePresenter;
import app.callback2.ShortcutKeyCallback2;
import app.business.SunmiScaleManager;
import app.callback2.WorkplaceCallback2;
import app.casting.LimitedQueue;
import app.kpos.view.MainSettingCallback;
import app.listener.ItemClickListener2;
import app.log.layout.MiscUtils;
import app.oneplusone.OneplusoneScaleManager;
import app.scale.ScaleManager2;
import app.scale2.ScaleController;
import app.settings.SettingsHolder;
import app.text.ConfirmCallback;
import app.ui.KeyEventHandler;
import app.ui.popup.TipsPopup;
import app.jaltevex.JaltevexManager;
import app.woyou.WoyouService;
import auth.AuthorizePresenterView;
import cardui.BaseNfcActivity;
import display.TakeoutFloatWindow;
import display.VipFastPayFloatWindow;
import draberio.ErpEventReporter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import rx.Subscription;

public class MainActivity extends BaseNfcActivity<MiddlePresenter, MiddleModel> implements MainSettingCallback, ItemClickListener2, KeyEventHandler.KeyEventListener, TipsPopup.TipsListener, View.OnClickListener, ConfirmCallback, VipFastPayFloatWindow.VipPayClickListener, TakeoutFloatWindow.TakeoutClickListener {
    public static final int DEFAULT_STATE = 0;
    public String pendingScanCode;
    public String pendingPath;
    public AuthorizePresenterView authHelper;
    public WebSocketInfoBean.DataDTO takeOutCountInfo;
    public String nowTime;
    public TipsPopup keyboardHelper;
    public boolean isActive;
    public boolean screenOn;
    public double amount = 0.0;
    public final ArrayList<MainItemBean> mainItems = new ArrayList<>();
    public MainItemAdapter2 adapter;
    public boolean isOpenTakeOut;
    public CallRelationBean callRelation;
    public boolean autoRefreshEnabled = true;
    public boolean autoCommit = true;
    public ViewLocationBean viewLocation;
    @BindView(R2.id.iv_back)
    ImageView backIv;
    @BindView(R2.id.ll_set)
    LinearLayout llSet;
    @BindView(R2.id.ll_scale_show)
    LinearLayout llScaleShow;
    @BindView(R2.id.tv_weight_kg)
    TextView tvWeightKg;
    @BindView(R2.id.iv_ling)
    ImageView ivLing;
    public final StringBuffer inputBuffer = new StringBuffer();
    @BindView(R2.id.iv_single)
    ImageView ivSingle;
    @BindView(R2.id.tv_pay_discount)
    TextView tv_pay_discount;
    public ACache cache;
    public final HashMap<String, OperateMenuInfoBean> operateMenuMap = new HashMap<>();
    public ShopCartParams shopCartParams;
    public ShopCartBean.DataBean shopCartData;
    public final WeightBean weightInfo = new WeightBean();
    public KeyEventHandler keyEventHandler;
    public String currentType;
    public WeightBean weight = new WeightBean();
    public boolean pendingFlag = false;
    public String amountText = "0.00";
    public boolean aiRecognizing;
    public String loopPlay = "0";
    /**
     * The input queue is backed by a LimitedQueue created with a bound of 15.
     */
    public final InputMessageQueue debouncer = new InputMessageQueue(new LimitedQueue(15));
    public SettingsHolder receiver;
    public LoginBean loginInfo;
    public long lastTouchTime = 0L;
    public MainRightFragment rightFragment;
    public MainLeftFragment leftFragment;
    public AuthRequestHolder authRequestHolder;
    public ReqAuthBean authRequest;
    public TakeoutPrintUtil printManager;

    /**
     * The lambda reads printManager each time an entry is dispatched, not when the queue is built.
     * printManager must therefore be assigned before the first order string is queued. Each entry
     * is fetched with the fixed arguments "0" and null, after the 2000 delay given to the queue.
     */
    public final DelayedDispatchQueue<String> orderQueue = new DelayedDispatchQueue<>(e -> printManager.fetchTakeoutData(e.toString(), "0", null), 2000);

    /**
     * Scanned input is handed to ScanInputCallback through a delayed queue with a delay value of
     * 3200.
     */
    public final DelayedDispatchQueue<String> scanInputBuffer = new DelayedDispatchQueue<>(new ScanInputCallback(), 3200);
    public WoyouService cartHolder;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After a disconnect cartHolder is null, so every later use has to null-check it.
            cartHolder = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A null binder leaves cartHolder null, so the display command below is skipped.
            if (service == null) {
                cartHolder = null;
            } else {
                // If the service runs in this process, the binder hands back its local object and
                // it is used directly. Otherwise the raw binder is wrapped in the proxy. The
                // descriptor must match the service's interface string exactly, or the proxy path
                // is always taken.
                IInterface localInterface = service.queryLocalInterface("woyou.aidlservice.jiuiv5.IWoyouService");
                if (localInterface != null && localInterface instanceof WoyouService) {
                    cartHolder = (WoyouService) localInterface;
                } else {
                    cartHolder = new WoyouService.WoyouServiceStub.Proxy(service);
                }
            }
            // RemoteException is caught here so that a remote process dying during init does not
            // propagate out of the connection callback.
            try {
                if (cartHolder != null) {//初始化屏显
                    cartHolder.sendLCDCommand(1);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };
    @BindView(R2.id.iv_dui)
    ViewGroup ivDui;

    @BindView(R2.id.tv_msg_count)
    TextView tvMsgCount;

    @BindView(R2.id.iv_down)
    ImageView ivDown;
    @BindView(R2.id.et_preset_search)
    EditText etPresetSearch;
    @BindView(R2.id.fl_key_board)
    FrameLayout flKeyBoard;
    @BindView(R2.id.ll_search)
    LinearLayout searchLl;
    @BindView(R2.id.tv_money_yuan)
    TextView tvMoneyYuan;
    @BindView(R2.id.search_et)
    EditText searchEt;
    @BindView(R2.id.rlFinish)
    RelativeLayout rlFinish;
    public Timer timer;
    public final StringBuilder inputBuilder = new StringBuilder();
    public long lastLogUploadTime;
    public String keywordOld;
    @BindView(R2.id.iv_preset_clear)
    ImageView ivPresetClear;
    @BindView(R2.id.iv_preset_keyboard)
    ImageView ivPresetKeyboard;
    @BindView(R2.id.pgPresetSearch)
    PageView pgPresetSearch;
    @BindView(R2.id.constraintLayout)
    ConstraintLayout clRootView;
    public final WeightListener weightListener = new WeightListener() {
        @Override
        public void onError(int code, String message) {
            // Only codes -1 and 0 are logged. Any other code is ignored without a log line.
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
            // Net and tare are formatted to three decimals before being forwarded, e.g. 0.5f gives
            // "0.500". String.format uses the default locale, so the decimal separator follows it.
            onConfirm(String.format("%.3f", Float.valueOf(weightInfo.getNetWeight())), String.format("%.3f", Float.valueOf(weightInfo.getTareWeight())), weightInfo.isStable());
        }
    };
    public String lastGetShopTime;
    @BindView(R2.id.llContinuousWeight)
    LinearLayout llContinuousWeight;
    @BindView(R2.id.date_time_ll)
    LinearLayout dateTimeLl;
    @BindView(R2.id.delete_iv)
    ImageView deleteIv;
    @BindView(R2.id.guide_start)
    Guideline guideStart;
    @BindView(R2.id.iv_erp)
    ImageView ivErp;
    @BindView(R2.id.iv_logo)
    ImageView ivLogo;
    @BindView(R2.id.iv_round_off)
    ImageView ivRoundOff;
    @BindView(R2.id.iv_set)
    ImageView ivSet;
    @BindView(R2.id.ll_round_off)
    LinearLayout llRoundOff;
    @BindView(R2.id.ll_title_back)
    LinearLayout llTitleBack;
    @BindView(R2.id.con_frame_layout)
    ViewGroup mConFrameLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.pkv_keyboard)
    PresetKeyboardView pkvKeyboard;
    @BindView(R2.id.tv_account_info)
    TextView tvAccountInfo;
    @BindView(R2.id.tv_back)
    TextView tvBack;
    @BindView(R2.id.tv_branch_pos)
    TextView tvBranchPos;
    @BindView(R2.id.tv_duty_date)
    TextView tvDutyDate;
    @BindView(R2.id.tv_finish)
    TextView tvFinish;
    @BindView(R2.id.tv_finish_key)
    TextView tvFinishKey;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.tv_number)
    TextView tvNumber;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_green_bg)
    TextView tv_green_bg;
    @BindView(R2.id.tv_weight_pi_show)
    TextView tv_weight_pi_show;
    @BindView(R2.id.tv_weight_show)
    TextView tv_weight_show;

    public final void requestShortcutKey() {
        // The subscription is kept in the presenter's subscription list alongside its other
        // requests.
        final Subscription subscription1 = ((MiddleContract.Model) this.presenter.model).getShortcutKey(AppConfig.token, "").subscribe(new ShortcutKeyCallback2(this.presenter, this.presenter.context));
        this.presenter.subscriptions.add(subscription1);
    }

    public final void requestWorkplace() {
        final Subscription subscription1 = ((MiddleContract.Model) this.presenter.model).getWorkplace().subscribe(new WorkplaceCallback2(this.presenter, this.presenter.context));
        this.presenter.subscriptions.add(subscription1);
    }

    public final void initScaleListener() {
        // The scale type comes from the cached "scale_info" entry. If nothing is cached, no scale
        // listener is registered, but the continuous-weight row below is still updated. The
        // earlier branches call equals on callRelation.machine, so machine must not be null.
        if ((callRelation = (CallRelationBean) cache.getAsObject("scale_info", CallRelationBean.class)) != null) {
            // The first matching resource string wins. The four summi variants all share
            // SunmiScaleManager.
            if (callRelation.machine.equals(AppUtils.getStringRes(R.string.summi_s2))) {
                SunmiScaleManager.getInstance().listener = this;
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc))) {
                SunmiScaleManager.getInstance().listener = this;
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc_2nd))) {
                SunmiScaleManager.getInstance().listener = this;
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc_ant))) {
                SunmiScaleManager.getInstance().listener = this;
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.scales_dj_os2x_p1x_pbx))) {
                ScalerManager.getInstance().listener = this;
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.mei_tuan_L4))) {
                // This model registers weightListener with the hardware center instead of setting
                // a listener field. The return code is only logged, never checked.
                int ret = MTHardwareCenter.get().registerWeightListener(weightListener);
                MiscUtils.logWithTag("--- ret:", ret, "registerWeightListener");
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.jaltevex_acs_s50))) {
                JaltevexManager.getInstance().listener = this;
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.balance_pfa_rsa_1560))) {
                ScaleManager2.getInstance().setCallback(this);
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.qi_hua_net3_15))) {
                SerialScaleManager.getInstance().listener = this;
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.yi_min_swan_2_scale))) {
                ScaleController.getInstance().resultListener = this;
            } else if (AppUtils.getStringRes(R.string.oneplusone_c_l8a).equals(callRelation.machine)) {
                OneplusoneScaleManager.getInstance().listener = this;
            } else {
                // Any machine string not matched above falls back to the serial scale manager.
                SerialScaleManager.getInstance().listener = this;
            }
        }
        // The row is shown only when the stored setting is exactly "1". A missing or other value
        // hides it.
        llContinuousWeight.setVisibility("1".equals(SpUtils.getString("continuous_weight_setting")) ? View.VISIBLE : View.GONE);
    }

    public final void initSecondaryDisplay() {
        DoubleScreenUtils.getInstance().init(this);
        Display[] displays = (Display[]) DoubleScreenUtils.getInstance().displays;
        // Only the second display is used as the presentation screen. With a single display
        // nothing happens.
        Display presentationDisplay = displays.length > 1 ? displays[1] : null;
        if (presentationDisplay != null) {
            // From API 23 overlay permission is needed. Without it the user is sent to the
            // settings screen and the method returns without showing anything. Below 23 no check
            // is made.
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, R.string.tip_no_permission_authorize, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    // Each overlay request uses its own code (10086, 10087, 10090), so the result
                    // can tell which caller asked.
                    startActivityForResult(intent, 10087);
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
        XddInfoBean.DataDTO data = bean.getData();
        String rectangle = SpUtils.getString("rectangle");
        String province = SpUtils.getString("province");
        String city = SpUtils.getString("city");
        // makes sure the lazily created reporter exists before reporting
        ErpEventReporter.instance.getValue();
        // loginInfo must already be set, because its pos_id is read here. Province, city and
        // rectangle come from stored settings and are passed through as stored.
        ErpEventReporter.report(data.getOrg_cust_id(), data.getCust_type_id(), data.getErp_version(),
                data.getErp_client_type(), data.getErp_product_type(), data.getMerchant_id(),
                data.getErp_merchant_desc(), data.getErp_shop_id(), data.getErp_shop_desc(), data.getErp_shop_type(),
                data.getMerchant_cust_id(), province, city, rectangle, loginInfo.data.user.pos_id,
                data.getOper_name(), data.getOper_no(), data.getErp_xq_shop_id(), new XddInfoReportCallback(this));
    }

    public final void showTakeoutFloatWindow() {
        TakeoutFloatWindow instance = null;
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, R.string.tip_no_permission_authorize, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 10086);
                return;
            }
            instance = TakeoutFloatWindow.getInstance(this);
        } else {
            instance = TakeoutFloatWindow.getInstance(this);
        }
        // The listener is set before show2 so clicks on the window reach this activity from the
        // first frame.
        instance.listener = this;
        instance.show2();
    }

    public final void showVipPayFloatWindow() {
        VipFastPayFloatWindow instance = null;
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, R.string.tip_no_permission_authorize, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 10090);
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
        MiddleContract.Model model = this.model;
        // This wiring must run before requestShortcutKey or requestWorkplace, which cast
        // presenter.model to MiddleContract.Model.
        presenter.view = this;
        presenter.model = model;
    }

    /**
     * Returns true, after showing the tip, only when the menu entry exists, its is_open is not
     * "1", and its not_open_msg is non-empty. Example: is_open "0" with an empty message returns
     * false, and so does an unknown key. Both are treated as open.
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

    @Override
    public final void onOptionSelected(String title) {
        LogUtils2.logWithTag("MainActivity", "点击:" + title);
        // Titles are option codes "0" to "5". Every branch reports its event before acting.
        if ("0".equals(title)) {
            //修改密码
            reportEvent(new ReqReportEventBean("ChangePassword", "0"));
            // Changing the password is skipped entirely when nobody is logged in, and refused in
            // POS mode.
            if (loginInfo != null) {
                if (AppUtils.isPosModeEnabled()) {
                    showUnsupportedPractice();
                } else {
                    // authRequest is a field, so each new authorization overwrites the previous
                    // request.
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
            // Leaving duty, logging out and exiting do not act directly. They first ask the
            // presenter whether exit is allowed, each with its own ExitType.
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
            authRequest = new ReqAuthBean();
            authRequest.type = "settings";
            authHelper.startAuthorize(authRequest, new android.support.v4.media.a_2() {
                @Override
                public final void k() {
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
            // Exit returns early, so the popup is left open. Every other code, including an
            // unknown one, dismisses it below.
            return;
        }
        // The helper is nulled after dismissing, so a second selection does not dismiss it again.
        if (keyboardHelper != null) {
            keyboardHelper.dismiss();
            keyboardHelper = null;
        }
    }
}
