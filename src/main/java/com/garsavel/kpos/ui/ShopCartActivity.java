package com.garsavel.kpos.ui;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import action.QueueAction;
import adapter.AllTabAdapter;
import adapter.OperateMenuAdapter;
import adapter.PresetGoodsAdapter;
import app.adapter.PresetTabAdapter;
import adapter.SecondTabAdapter;
import app.adapter.ShopCartGoodAdapter;
import auth.AuthHelper;
import base.BaseMvpActivity;
import bus.EventBusUtil;
import callback.ShopCartCallback;
import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.AppManager;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqUpdateItemBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.bean.ShopCartParams;
import com.garsavel.kpos.bean.ShortcutKeyInfoBean;
import com.garsavel.kpos.bean.TabsItemBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.contract.ShopCartContract;
import com.garsavel.kpos.fragment.WorkbenchFragment;
import com.garsavel.kpos.model.ShopCartModel;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.self.SelfMainDisplay;
import com.garsavel.kpos.self.SelfPaySuccessDisplay;
import com.garsavel.kpos.self.SelfShopCartDisplay;
import com.garsavel.kpos.self.dialog.SelfGoodsDeleteDialog;
import com.garsavel.kpos.self.dialog.SelfManualInputDialog;
import com.garsavel.kpos.service.WebSocketService;
import com.garsavel.kpos.utils.CommonUtils;
import com.garsavel.kpos.utils.DelayedDispatchQueue;
import com.garsavel.kpos.utils.InputMessageQueue;
import com.garsavel.kpos.utils.KeyEventHelper;
import com.garsavel.kpos.utils.PayHelper;
import com.garsavel.kpos.utils.PayWaitingHelper;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.utils.SpeechUtil;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.PresetKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.FastVipPayFloatView;
import com.garsavel.kpos.view.GiftCardPayFloatView;
import com.garsavel.kpos.view.ManualFixPicView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.RadiusCardView;
import com.garsavel.kpos.view.TakeOutFloatView;
import com.garsavel.kpos.view.ThousandsTextView;
import com.sankuai.hardware.mthwsrvmgrsdk.WeightInfo;
import com.sankuai.hardware.mthwsrvmgrsdk.WeightListener;
import api.AppConfig;
import core.PosManager;
import display.CustomerDisplay;
import helper.InputHelper;
import helper.WeightHelper;
import listener.ItemActionListener;
import manager.CustomerDisplayManager;
import manager.DataSyncManager;
import manager.ScannerManager;
import app.base.BasePresenter;
import popup.MenuPopup;
import popup.OperatePopup;
import printer.LcdService;
import receiver.ShopCartReceiver;
import subscriber.SecondTabSubscriber;
import tts.TtsEngine;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import rx.Subscription;

/**
 * Main cart screen. It holds the bound views, list adapters, paging counters and the live weight
 * and input state, and exitShopCart releases the hardware and services it uses.
 */
public class ShopCartActivity extends BaseMvpActivity<ShopCartPresenter, ShopCartModel> implements ShopCartCallback,
        KeyEventHelper.Callback, ItemActionListener {
    public static final int DEFAULT_MODE;
    public PresetGoodsAdapter presetGoodsAdapter;
    public boolean hangUpVip;
    public OperateMenuAdapter operateMenuAdapter;
    public ReqOrderInputBean orderInputBean;
    public AuthHelper authHelper;
    public PayHelper payHelper;
    public ReqAuthBean authBean;
    public String currentTabNo;
    public String selectedTabNo;
    public String extraInfo;
    public ShopCartReceiver mBroadcastReceiver;
    public MenuPopup menuPopup;
    public PresetPagerHelper presetPager;
    public WeightHelper weightHelper;
    public GridLayoutManager presetItemLayoutManager;
    public boolean scaleConnected;
    public GridLayoutManager secondTabLayoutManager;
    public int presetItemPage;
    public String scanCode;
    public LcdService woyouService;
    public SecondTabAdapter searchResultAdapter;
    public GridLayoutManager allTabLayoutManager;
    public int presetItemCount;
    public ShopCartParams shopCartParams;
    public SelfMainDisplay selfMainDisplay;
    public int secondTabPage;
    public SelfShopCartDisplay selfShopCartDisplay;
    public ReqUpdateItemBean updateItemBean;
    public int allTabPage;
    public boolean isSelfPaying;
    public int presetTabPage;
    public boolean hasResumed;
    public int shopCartPage;
    public TabsItemBean currentTabsItemBean;
    @BindView
    ConstraintLayout clInput;
    public KeyEventHelper keyEventHelper;
    public SelfPaySuccessDisplay selfPaySuccessDisplay;
    public CallRelationBean callRelation;
    public SelfGoodsDeleteDialog selfGoodsDeleteDialog;
    @BindView
    FastVipPayFloatView fastVipPayFloatView;
    @BindView
    ViewGroup flLeft;
    @BindView
    FrameLayout flPresetAllTabRoot;
    @BindView
    FrameLayout flPresetItem;
    @BindView
    FrameLayout flShopCart;
    public CustomerDisplay customerDisplay;
    public SelfManualInputDialog selfManualInputDialog;
    @BindView
    GiftCardPayFloatView giftCardPayFloatView;
    public boolean isWeighing;
    public boolean isSearching;
    public boolean isInputLocked;
    @BindView
    InputBoxView ibvInput;
    @BindView
    InputBoxView ibvPreset;
    @BindView
    ImageView ivExistVipT;
    @BindView
    ImageView ivExplorer;
    @BindView
    ImageView ivLogo;
    @BindView
    ImageView ivMenu;
    @BindView
    ImageView ivMessage;
    @BindView
    ImageView ivNoVipT;
    @BindView
    ImageView ivPendingOrderT;
    @BindView
    ImageView ivPresetAllTab;
    @BindView
    ImageView ivPresetKeyboard;
    @BindView
    ImageView ivRecords;
    @BindView
    ImageView ivRoundOff;
    @BindView
    ImageView ivSaleWait;
    @BindView
    ImageView ivSearchGoodsT;
    @BindView
    ImageView ivShopCartDiscountL;
    @BindView
    ImageView ivShopCartDiscountL56;
    @BindView
    ImageView ivShopCartDiscountR;
    @BindView
    ImageView ivUpgrade;
    @BindView
    ImageView ivWifi;
    @BindView
    ImageView ivWorkbenchT;
    public String lastOrderNo;
    @BindView
    LinearLayout llAddGoodInfo;
    @BindView
    ViewGroup llAiOperate;
    @BindView
    LinearLayout llBack;
    @BindView
    LinearLayout llContinuousWeight;
    @BindView
    LinearLayout llExistVip;
    @BindView
    LinearLayout llLastOrderChange;
    @BindView
    LinearLayout llLastOrderLine;
    @BindView
    LinearLayout llNoVip;
    @BindView
    LinearLayout llPendingOrder;
    @BindView
    LinearLayout llPosInfo;
    @BindView
    LinearLayout llPreset;
    @BindView
    LinearLayout llPresetAllTab;
    @BindView
    LinearLayout llPresetKeyBoard;
    @BindView
    LinearLayout llPresetSearchError;
    @BindView
    LinearLayout llPresetSecondTab;
    @BindView
    LinearLayout llPresetTab;
    @BindView
    LinearLayout llRightRoot;
    @BindView
    ViewGroup llRootView;
    @BindView
    LinearLayout llRoundOff;
    @BindView
    LinearLayout llSaleWait;
    @BindView
    LinearLayout llSaleWaitScan;
    @BindView
    LinearLayout llScaleStatus;
    @BindView
    LinearLayout llSearchGoods;
    @BindView
    LinearLayout llShopCart;
    @BindView
    LinearLayout llShopCartDiscountL;
    @BindView
    LinearLayout llShopCartDiscountL56;
    @BindView
    LinearLayout llShopCartDiscountR;
    @BindView
    LinearLayout llShopCartInfoR;
    @BindView
    ViewGroup llShopCartQtyDiscountL;
    @BindView
    LinearLayout llShopCartQtyDiscountL56;
    @BindView
    LinearLayout llShopCartQtyL;
    @BindView
    LinearLayout llShopCartQtyL56;
    @BindView
    LinearLayout llShopCartQtyR;
    @BindView
    LinearLayout llWorkbench;
    @BindView
    LrTextView lrTvGoodsPrice;
    @BindView
    LrTextView lrTvLastOrderQty;
    @BindView
    ManualFixPicView manualFixPicView;
    public OperatePopup mPopupWindow;
    public String exitType;
    public SecondTabAdapter secondTabAdapter;
    @BindView
    PresetKeyboardView pkvKeyboard;
    @BindView
    PageView pvPresetAllTab;
    @BindView
    PageView pvPresetImg;
    @BindView
    PageView pvPresetItem;
    @BindView
    PageView pvPresetSearch;
    @BindView
    PageView pvPresetSecondTab;
    @BindView
    PageView pvShopCart;
    public ACache cache;
    public ShopCartWeightHelper weightController;
    public LoginBean loginBean;
    public ShopCartScanHelper scanController;
    @BindView
    RadiusCardView rcvPresetTab;
    @BindView
    RelativeLayout rlLastOrder;
    @BindView
    RelativeLayout rlShopCartInfoL;
    @BindView
    RecyclerView rvMenu;
    @BindView
    RecyclerView rvPresetAllTab;
    @BindView
    RecyclerView rvPresetItem;
    @BindView
    RecyclerView rvPresetSecondTab;
    @BindView
    RecyclerView rvPresetTab;
    @BindView
    RecyclerView rvShopCart;
    @BindView
    RecyclerView rvSwitchOrders;
    public InputHelper inputHelper;
    public Handler workHandler;
    public Timer timer;
    @BindView
    TakeOutFloatView takeoutFloatView;
    @BindView
    TextView textShopCartDiscountL;
    @BindView
    TextView textShopCartDiscountL56;
    @BindView
    TextView textShopCartQtyL;
    @BindView
    TextView textShopCartQtyL56L;
    @BindView
    TextView textShopCartQtyL56R;
    @BindView
    TkTextView tkTvPay;
    @BindView
    TextView tvAccountInfo;
    @BindView
    TextView tvAiManualIdentification;
    @BindView
    TextView tvAiSearch;
    @BindView
    TextView tvBack;
    @BindView
    TextView tvBranchPos;
    @BindView
    TextView tvDate;
    @BindView
    TextView tvExistVipK;
    @BindView
    TextView tvGoodsName;
    @BindView
    ThousandsTextView tvLastOrderChange;
    @BindView
    TextView tvLastOrderChangeName;
    @BindView
    ThousandsTextView tvLastOrderPay;
    @BindView
    TextView tvLastOrderPayName;
    @BindView
    TextView tvLastOrderPayWay;
    @BindView
    TextView tvLastOrderQtyName;
    @BindView
    ThousandsTextView tvLastOrderReceivable;
    @BindView
    TextView tvLastOrderReceivableName;
    @BindView
    TextView tvMsgCount;
    @BindView
    TextView tvNoVipK;
    @BindView
    TextView tvPendingOrderK;
    @BindView
    TextView tvPendingOrderQty;
    @BindView
    TextView tvPresetAllTab;
    @BindView
    TextView tvPresetSearchError;
    @BindView
    TextView tvScanTip;
    @BindView
    TextView tvSearchGoodsK;
    @BindView
    TextView tvShiftDate;
    @BindView
    ThousandsTextView tvShopCartDiscountL;
    @BindView
    ThousandsTextView tvShopCartDiscountL56;
    @BindView
    ThousandsTextView tvShopCartDiscountR;
    @BindView
    TextView tvShopCartQtyL;
    @BindView
    TextView tvShopCartQtyL56;
    @BindView
    TextView tvShopCartQtyR;
    @BindView
    ThousandsTextView tvShopCartTotalPriceL;
    @BindView
    ThousandsTextView tvShopCartTotalPriceR;
    @BindView
    TextView tvSteadyScale;
    @BindView
    TextView tvTime;
    @BindView
    TextView tvVipIntegral;
    @BindView
    TextView tvVipLooseChange;
    @BindView
    TextView tvVipLooseChangeName;
    @BindView
    TextView tvVipName;
    @BindView
    TextView tvVipPhone;
    @BindView
    TextView tvVipStoreValue;
    @BindView
    TextView tvWeek;
    @BindView
    TextView tvWeight;
    @BindView
    TextView tvWeightKg;
    @BindView
    TextView tvWeightTare;
    @BindView
    TextView tvWeightTareKg;
    @BindView
    TextView tvWorkbenchK;
    public long lastClickTime;
    public ShopCartPopup shopCartPopup;
    public ShopCartBean.DataBean shopCartInfo;
    public WorkbenchFragment workbenchFragment;
    @BindView
    View viewPresetTabShadow;
    @BindView
    View viewUpgrade;
    @BindView
    View viewWeightStabilize;
    public ShopCartGoodAdapter goodAdapter;
    public ShopCartPopup confirmPopup;
    public int selectedPosition;
    public PresetTabAdapter presetTabAdapter;
    public AllTabAdapter allTabAdapter;
    public boolean isVipScanned;
    public final ArrayList presetTabList = new ArrayList<>();
    public final ArrayList goodList = new ArrayList<>();
    public final ArrayList allTabList = new ArrayList<>();
    public final ArrayList secondTabList = new ArrayList<>();
    public int currentPage = 0;
    public boolean isNeedRefresh = true;
    public WeightBean weightV2 = new WeightBean();
    public WeightBean weightSteadyV2 = new WeightBean();
    public String weightValue = "0";
    public String tareValue = "0";
    public final HashMap<String, OperateMenuInfoBean> operateMenuDataMap = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String pendingShortcutKey = null;
    public String shortcutInput = null;
    public String shopCartTotalAmount = "0.00";
    public final StringBuilder inputBuilder = new StringBuilder();
    public String inputObject = "0";
    public long lastUserInputTime = 0L;
    public final WeightBean weightCache = new WeightBean();
    public final InputMessageQueue inputMessageQueue = new InputMessageQueue(new CallbackHandler(this));
    public final DelayedDispatchQueue<String> sageMessageHelper = new DelayedDispatchQueue<>(new ShopCartItemListener2(this, 2), 2000);
    public final DelayedDispatchQueue<String> tipMessageQueue = new DelayedDispatchQueue<>(new QueueAction(16), 3200);
    public final ServiceConnection connService = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            int transactionId = LcdService.Stub.TRANSACTION_ID;
            LcdService service;
            if (binder == null) {
                service = null;
            } else {
                // If the binder lives in this process, the local object is used directly.
                // Otherwise it is wrapped in a Proxy that makes calls across the binder.
                IInterface localInterface = binder.queryLocalInterface("woyou.aidlservice.jiuiv5.IWoyouService");
                if (localInterface != null && localInterface instanceof LcdService) {
                    service = (LcdService) localInterface;
                } else {
                    service = new LcdService.Stub.Proxy(binder);
                }
            }
            ShopCartActivity.this.woyouService = service;
            if (service != null) {
                try {
                    // Command 1 is sent once, right after binding. exitShopCart sends command 4
                    // before unbinding.
                    service.sendLCDCommand(1);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // Clearing the field makes exitShopCart skip both the LCD command and unbindService.
            ShopCartActivity.this.woyouService = null;
        }
    };
    public final WeightListener weightListener = new WeightListener() {
        @Override
        public final void onWeightChange(WeightInfo weightInfo) {
            // Net and tare weights are formatted to three decimals with the default locale, so
            // 1.25f becomes "1.250" and the decimal separator follows the device locale.
            String weightValue = String.format("%.3f", Float.valueOf(weightInfo.getNetWeight()));
            String tareWeight = String.format("%.3f", Float.valueOf(weightInfo.getTareWeight()));
            boolean isStabilit = weightInfo.isStable();
            ShopCartActivity.this.updateWeight(weightValue, tareWeight, isStabilit);
        }
    };

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Clears the pending input once a shortcut key has been applied; an operator key
     * only clears it when the new key has a name.
     */
    public static void handleShortcutKey(ShopCartActivity activity, String key) {
        // With no pending shortcut key this does nothing, and key is ignored.
        String shortcutKey = activity.pendingShortcutKey;
        if (shortcutKey != null) {
            ShortcutKeyInfoBean bean = ShortcutKeyUtils.getKeyInfo(shortcutKey);
            boolean handled;
            // A pending key with no key info is not handled, and the current input is left
            // untouched.
            if (bean == null) {
                handled = false;
            } else {
                ShortcutKeyUtils.handleKey(shortcutKey);
                handled = true;
            }
            if (handled) {
                // The field is read again after handleKey, so the operator test sees whatever
                // value it holds at that point.
                String currentKey = activity.pendingShortcutKey;
                // The pending key counts as an operator only if it is exactly one of + - * /. "+"
                // matches, but "+1" and "**" do not.
                boolean isOperator = currentKey != null && currentKey.matches("^[+\\-*/]$");
                // getKeyInfo(key) is only evaluated when the pending key is an operator, and its
                // result is dereferenced without a null check. In that case key must have key
                // info.
                if (!isOperator || !TextUtils.isEmpty(ShortcutKeyUtils.getKeyInfo(key).name)) {
                    activity.inputHelper.clear();
                    // The preset edit text is only cleared while the preset keyboard is showing.
                    if (activity.pkvKeyboard.isShowing()) {
                        activity.ibvPreset.getEditText().setText("");
                    }
                }
            }
        }
    }

    /**
     * Does nothing outside self mode. Each call creates a new dialog and replaces the field. The
     * listener is attached after show().
     */
    public static void showSelfManualInputDialog(ShopCartActivity activity) {
        if (CommonUtils.isSelfMode()) {
            (activity.selfManualInputDialog = new SelfManualInputDialog(activity.context)).show();
            activity.selfManualInputDialog.setOperateListener(new CallbackHandler(activity));
        }
    }

    /**
     * Both adapters are marked from currentTabNo, not from position, so currentTabNo must already
     * be set for the chosen tab.
     */
    public final void selectPresetTab(int position) {
        presetTabAdapter.setSelectedTabNo(currentTabNo);
        allTabAdapter.setSelectedTabNo(currentTabNo);
        // Jumps to the tab first, then smooth-scrolls to the same position.
        rvPresetTab.scrollToPosition(position);
        rvPresetTab.smoothScrollToPosition(position);
        if (TextUtils.equals("1", loginBean.data.config.is_preset_item_secondary)) {
            // Secondary tabs are loaded from the server for the selected tab
            BasePresenter basePresenter = this.presenter;
            // With no presenter attached, no secondary tab request is made.
            if (basePresenter != null) {
                ShopCartPresenter presenter = (ShopCartPresenter) basePresenter;
                String tabNo = currentTabNo;
                Subscription subscription = ((ShopCartContract.Model) presenter.model).requestSecondTab(tabNo)
                        .subscribe(new SecondTabSubscriber(presenter, presenter.context));
                // The subscription is handed to the presenter's rxManager, which then owns it.
                presenter.rxManager.add(subscription);
            }
        } else {
            // Without secondary tabs, the sub-tab selection is cleared and preset items are
            // requested from page "1".
            selectedTabNo = "";
            requestPresetItems("1");
        }
        // Selecting a tab collapses the all-tabs panel if it is open. 8 is View.GONE.
        if (ivPresetAllTab.isSelected()) {
            flPresetAllTabRoot.setVisibility(8);
            llPresetAllTab.setSelected(false);
            ivPresetAllTab.setSelected(false);
            tvPresetAllTab.setSelected(false);
        }
    }

    /**
     * Does nothing unless canOperateGood() allows it.
     */
    public final void deleteSelectedGood() {
        if (!canOperateGood()) {
            return;
        }
        if (CommonUtils.isSelfMode()) {
            (selfGoodsDeleteDialog = new SelfGoodsDeleteDialog(this, (ShopCartGoodBean) goodAdapter.getItem(selectedPosition)))
                    .setOperateListener(new ShopCartActionListener(this, 3));
            selfGoodsDeleteDialog.show();
        } else {
            // Otherwise the update with operate "2" is sent at once, with no confirmation. The
            // request is kept in updateItemBean.
            ReqUpdateItemBean bean = new ReqUpdateItemBean();
            updateItemBean = bean;
            bean.operate = "2";
            presenter.updateItem(bean);
        }
    }

    /**
     * Tears down hardware, listeners and services, then either clears the app's activity state or
     * returns to login, depending on exitType. finishPage() always runs last.
     */
    public final void exitShopCart() {
        PosManager.getInstance().stop();
        releaseScale();
        // The timer is nulled after cancel so a later call does not touch it again.
        Timer currentTimer = timer;
        if (currentTimer != null) {
            currentTimer.cancel();
            timer = null;
        }
        // The popup reference is dropped after dismiss so it is not dismissed twice.
        PopupWindow popupWindow = this.mPopupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
            this.mPopupWindow = null;
        }
        ShopCartReceiver receiver = mBroadcastReceiver;
        if (receiver != null) {
            // The receiver field is not cleared. A second call would unregister it again, and
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered.
            unregisterReceiver(receiver);
        }
        PayWaitingHelper.getInstance(this);
        // The close event is posted before the helper's static dialog and listener are cleared.
        EventBusUtil.post(new EventBusMessageBean<>("pay_waiting_close"));
        if (PayWaitingHelper.waitingDialog != null) {
            PayWaitingHelper.waitingDialog = null;
        }
        if (PayWaitingHelper.payListener != null) {
            PayWaitingHelper.payListener = null;
        }
        // Any ongoing speech is stopped so the exit label is spoken next. The engine is then shut
        // down.
        TtsEngine engine = SpeechUtil.getInstance().engine;
        if (engine != null) {
            engine.stop();
        }
        SpeechUtil.getInstance().speak(CommonUtils.getString(R.string.label_exit_system));
        TtsEngine exitEngine = SpeechUtil.getInstance().engine;
        if (exitEngine != null) {
            exitEngine.shutdown();
        }
        stopService(new Intent(this, WebSocketService.class));
        CustomerDisplayManager.getInstance(this).release();
        // The singleton is reset after release so the next getInstance builds a new manager.
        CustomerDisplayManager.instance = null;
        LcdService service = woyouService;
        if (service != null) {
            try {
                // Command 4 goes out before unbinding. Because both calls share one try, a
                // RemoteException from sendLCDCommand skips unbindService.
                service.sendLCDCommand(4);
                unbindService(this.connService);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        ScannerManager.getInstance(this).release();
        // A null token removes every pending callback and message on the main-thread handler.
        handler.removeCallbacksAndMessages(null);
        // "finish_exit" only clears AppManager's static state and does not open login.
        if (TextUtils.equals("finish_exit", exitType)) {
            if (AppManager.instance != null) {
                AppManager.instance = null;
                AppManager.activityStack = null;
                AppManager.currentActivity = null;
            }
        } else {
            ACache currentCache = cache;
            String status = AppConfig.status;
            // Data sync is stopped unless the cached "ShowStatus" is "3". cache must be non-null
            // here.
            if (!TextUtils.equals("3", currentCache.getAsString("ShowStatus"))) {
                AppConfig.syncFlag = "0";
                DataSyncManager.getInstance(this).stop();
            }
            Intent intent = new Intent(this, LoginActivity.class);
            // Any exitType other than "finish_exit", including null, is passed to LoginActivity as
            // "finishType".
            intent.putExtra("finishType", exitType);
            startActivity(intent);
        }
        finishPage();
    }
}
