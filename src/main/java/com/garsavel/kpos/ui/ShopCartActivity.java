/*
 * Runs the main cart screen of a point-of-sale app: it binds the layout's views, builds the
 * adapters for cart rows, first- and second-level preset tabs, preset item tiles, the hot menu and
 * temporary orders, and turns keys, barcode scans, clicks, scale readings and event-bus messages
 * into requests on ShopCartPresenter. Each request subscribes a model Observable with a callback
 * object and adds the Subscription to presenter.subscriptions. The @Override result methods, such
 * as shopCartUpdated, tabsRefreshed, tabsLoaded and refreshPresetItems, redraw the screen from
 * response beans. Shared state includes cartData, selectedIndex, currentTabNo and selectedTabNo,
 * the AI flags, currentWeight and several one-shot booleans. initData3 must run first: it builds
 * the adapters and layout managers before subscribeData starts the first loads. exitApp and
 * onDestroy share the hardware and service teardown, and the isDestroy flag keeps it from running
 * twice.
 */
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

import app.adapter.PresetTabAdapter;
import app.adapter.ShopCartGoodAdapter;
import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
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
import com.garsavel.kpos.contract.ShopCartContract$Model;
import com.garsavel.kpos.model.ShopCartModel;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.self.SelfMainDisplay;
import com.garsavel.kpos.self.SelfPaySuccessDisplay;
import com.garsavel.kpos.self.SelfShopCartDisplay;
import com.garsavel.kpos.self.dialog.SelfGoodsDeleteDialog;
import com.garsavel.kpos.self.dialog.SelfManualInputDialog;
import com.garsavel.kpos.service.WebSocketService;
import app.typing.CommonUtils;
import com.garsavel.kpos.utils.DelayedDispatchQueue;
import com.garsavel.kpos.utils.InputMessageQueue;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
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
import app.base.BasePresenter;
import woyou.aidlservice.jiuiv5.IWoyouService;
import app.callback2.TabsResultCallback;
import android.speech.tts.TextToSpeech;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import rx.Subscription;
import loader.ImageLoader;
import ai.recognition.AiRecognitionManager;
import app.adapter.MultiTypeAdapter3;
import app.adapter.PresetTabAdapter3;
import app.dialog2.WaitingDialog;
import app.log.layout.TextViewUtils;
import app.text.ConfirmCallback;
import app.ui.ScanCodeTracker;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import callback.NotifyCallback;
import util.DateCalc;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqGiftCardBean;
import com.garsavel.kpos.bean.ReqMsgSaveBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.fragment.MultiActionRunnable;
import com.garsavel.kpos.utils.AiItemFragment;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.DatabaseManager;
import com.garsavel.kpos.utils.InputPresenterHost;
import com.garsavel.kpos.utils.PayResultHandler;
import com.garsavel.kpos.utils.SoundPlayer;
import com.garsavel.kpos.utils.TtsManager;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import android.app.Activity;
import android.view.KeyEvent;
import app.log.layout.MiscUtils;
import app.base.BaseActivity;
import draberio.ErpEventReporter;
import activity.ActivityStack;
import app.kpos.view.MainCallback;
import app.ui.popup.MainMenuPopup;
import app.callback2.SingleItemCouponCallback;
import app.callback2.TabsItemResultCallback;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.bean.ClearVipBean;
import com.garsavel.kpos.bean.ReqSingleItemCouponBean;
import com.garsavel.kpos.bean.ReturnStatusBean;
import com.garsavel.kpos.bean.XddInfoBean;
import com.garsavel.kpos.utils.KeyMapper;
import java.util.regex.Pattern;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import com.welterex.common.commonutils.ScreenUtils2;
import com.garsavel.kpos.self.dialog.SelfGoodsInputDialog;
import com.garsavel.kpos.self.dialog.SelfVipShowDialog;
import com.garsavel.kpos.utils.AppThemeUtils;
import app.adapter.PresetGoodAdapter;
import state.SharedState;
import skin.support.content.res.SkinCompatResources;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import app.adapter.PresetTabAdapter2;
import app.callback2.OtherDeviceCallback2;
import app.callback2.SecondarySelfConfigCallback;
import app.callback2.ShopCartCallback4;
import app.callback2.ShopCartConfigCallback;
import app.callback2.ShopCartPrinterCallback;
import app.callback2.ShortcutKeyShopCartCallback;
import app.callback2.XddInfoCallback;
import app.focus.PresetFocusListener;
import app.permission.PermissionHelper;
import app.ui.DividerItemDecoration;
import app.ui.GridSpacingDecoration;
import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.SecondarySelfConfigInfoBean;
import com.garsavel.kpos.bean.TabsInfoBean;
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.utils.TakeoutPrintUtil;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.view.CenterLinearLayoutManager;
import com.garsavel.kpos.view.ThousandsEditText;
import java.util.Locale;
import rx.Observable;
import scanner.SettingsHolder;
import ValneVex.ScalesOS.ScalesSDK;
import android.Manifest;
import android.view.Display;
import app.callback2.ShopCartCallback;
import app.callback2.ShopCartBaseCallback;
import com.example.scaler.AclasScaler;
import com.galvedex.scalelibrary.ScaleManager;
import com.garsavel.kpos.bean.DualScreenDTO;
import com.garsavel.kpos.bean.PayWayBean;
import com.garsavel.kpos.bean.PresetGoodItemBean;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.bean.SingleItemCouponResponseBean;
import com.garsavel.kpos.bean.TakeOutNotPrintResultBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.utils.DoubleScreenUtils;
import com.garsavel.kpos.utils.ScaleManager2;
import com.garsavel.kpos.utils.ScalerManager;
import com.sankuai.hardware.mthwsrvmgrsdk.MTHardwareCenter;
import display.SecondaryDisplayHelper;
import oneplusone.OneplusoneScaleManager;
import rxbus.SubscriptionHolder;
import app.scale2.ScaleController;
import app.display.BaseDisplayView;
import app.text.DialogCallback;
import app.jaltevex.JaltevexManager;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;
import me.jessyan.autosize.AutoSizeCompat;
import app.base.AppContextHolder;
import app.callback2.ShopCartTabsSubscriber;
import app.callback2.SecondarySelfCallback;
import app.callback2.ShopCartListCallback;
import app.callback2.ShopCartSubmitSubscriber;
import app.callback2.ShopCartPayInfoCallback;
import display.SelfDisplayHelper;
import com.garsavel.kpos.bean.OrderHangBean;
import com.garsavel.kpos.bean.OrderRemarkBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.ReqPayInfo;
import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.ViewFlyHelper;
import app.callback2.CreditsExchangeCallback3;
import app.callback2.ShopCartClearVipCallback;
import app.callback2.ShopCartReturnOrderCallback;
import app.permission.PermissionRequestHandler;
import app.permission.ImageSelectListener;
import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.bean.WebSocketInfoBean;
import app.callback2.ShopCartBaseCallback2;
import app.callback2.ShopCartBaseCallback3;
import app.callback2.ShopCartCallback3;
import app.callback2.ShopCartCardPasswordCallback;
import app.callback2.ShopCartReturnStatusCallback;
import org.greenrobot.eventbus.Subscribe;
import com.garsavel.kpos.bean.PageVipPayParams;
import com.garsavel.kpos.bean.ParamSettleBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqOrderDeal;
import com.garsavel.kpos.bean.ReqOrderRemarkBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqVipFastBean;
import com.garsavel.kpos.bean.RoundOffWeightBean;
import com.garsavel.kpos.bean.StudyDataEventBean;
import com.garsavel.kpos.bean.VipPassWordInfo;
import com.garsavel.kpos.bean.WebSocketBean;
import com.garsavel.kpos.utils.CashBoxUtils;
import org.greenrobot.eventbus.ThreadMode;
import app.callback2.LoginValidCallback;
import app.callback2.OrderHangCallback;
import app.callback2.OrderRestoreCallback2;
import app.callback2.PracticeModeCallback;
import app.callback2.ShopCartErpInfoSubscriber;
import app.callback2.ShopCartReAddSubscriber;
import app.callback2.ShopCartSettingCallback;
import app.callback2.ShopCartUpgradeCallback;
import butterknife.OnClick;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ExitType;
import com.garsavel.kpos.bean.OrderSettingReqBean;
import com.garsavel.kpos.bean.ReqCanExit;
import com.garsavel.kpos.bean.RespReAddBean;
import com.garsavel.kpos.bean.RespSecondarySelf;
import com.garsavel.kpos.presenter.InputPresenter;
import scale.ScaleSettings;
import cn.jaltevex.aidl.ScaleService;
import com.welterex.common.commonutils.PackageUtils;
import com.garsavel.kpos.bean.ErpInfoBean;
import com.garsavel.kpos.bean.ICCardPasswordBean;
import com.garsavel.kpos.bean.OrderSettingBean;
import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.bean.ReqVipInputBean;
import com.garsavel.kpos.bean.SecondarySelfConfigBean;
import com.garsavel.kpos.bean.UpgradeBean;
import com.garsavel.kpos.self.face.FacePayManager;
import com.garsavel.kpos.utils.DeviceInfoUtils;
import app.callback2.ShopCartReprintCallback;
import display.PracticeFloatingWindow;
import com.garsavel.kpos.bean.LoginValidBean;
import com.garsavel.kpos.bean.PrinterSettingBean;
import com.garsavel.kpos.bean.ReqReprintBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.bean.SelfLaunchMode;
import com.garsavel.kpos.bean.WorkplaceBean;
import app.ai.callback.AiDetectCallback;
import com.garsavel.kpos.bean.AIDetectResult;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.OderDeleteDataBean;
import com.garsavel.kpos.bean.OrderRestoreBean;
import com.garsavel.kpos.bean.OtherDeviceBean;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.utils.AlipayIotUtils;
import logging.AppLogger;
import auth.AuthorizeListener;

/**
 * Main cart screen. It holds the bound views, list adapters, paging counters and the live weight
 * and input state, and exitApp releases the hardware and services it uses.
 */
public class ShopCartActivity extends BaseNfcActivity<ShopCartPresenter, ShopCartModel> implements HomeScreen, MainCallback, InputPresenterHost.InputResultCallback, ConfirmCallback {
    /**
     * Set to 0 in the static initializer further down.
     */
    public static final int DEFAULT_MODE;
    /**
     * Backs rvSwitchOrders, not the preset item grid. shopCartUpdated fills it with
     * cartData.tmp_orders and sets allTabGridLayout's span count to the number of those orders, so
     * they share one row.
     */
    public MultiTypeAdapter3 presetGoodsAdapter;
    /**
     * One-shot flag raised by the "main_hang_up_vip" event. In self-checkout mode the next
     * shopCartUpdated clears it and opens SelfVipShowDialog. While it is set, showSelfCartDisplay
     * plays the member welcome speech instead of the plain one.
     */
    public boolean hangUpVip;
    /**
     * The last request passed to submitOrder. When onInputConfirmed gets code "8", a successful
     * authorization resubmits this field through inputHelper, not the request that produced the
     * "8".
     */
    public ReqOrderInputBean orderInputBean;
    /**
     * Created in initData3. Almost every guarded operation starts with startAuthorize on it and
     * continues in the listener it is given.
     */
    public AuthorizePresenterView authHelper;
    public ReqAuthBean authBean;
    /**
     * Number of the selected first-level preset tab. tabsRefreshed sets it to the first tab,
     * onTabSelected and initPresetTabs change it, and queryPayment sends it with every item query.
     */
    public String currentTabNo;
    /**
     * Number of the selected second-level tab. It is "" when secondary tabs are off
     * (selectPresetTab); otherwise tabsLoaded, selectTab and resetTabs set it.
     */
    public String selectedTabNo;
    public String extraInfo;
    /**
     * Declared for preset item paging; the grid that is actually used is allTabLayoutHelper.
     */
    public GridLayoutManager presetItemLayoutManager;
    public boolean scaleConnected;
    public GridLayoutManager secondTabLayoutManager;
    public int presetItemPage;
    public String scanCode;
    /**
     * Set by connService once the print service binds and cleared on disconnect. sendToRemote and
     * exitApp skip the LCD calls while it is null.
     */
    public IWoyouService woyouService;
    /**
     * Grid for rvPresetAllTab. initData3 gives it a span from a small table, and tabsRefreshed
     * later resets the span to currentGroupPos.
     */
    public GridLayoutManager allTabLayoutManager;
    public int presetItemCount;
    /**
     * Read from the intent extra "ShopCartParams" in initData3 and again in onNewIntent. Its now
     * field seeds the clock, is_shift forces a logout, and payWarnStr and is_return_re_add_cart
     * drive onNewIntent.
     */
    public ShopCartParams shopCartParams;
    /**
     * Built lazily on the first showSelfMainDisplay and reused afterwards; each call attaches a
     * fresh listener.
     */
    public SelfMainDisplay selfMainDisplay;
    public int secondTabPage;
    /**
     * Declared for self checkout; the display that is shown and updated is selfDisplay.
     */
    public SelfShopCartDisplay selfShopCartDisplay;
    /**
     * Holds the delete request that deleteSelectedGood sends outside self mode.
     */
    public ReqUpdateItemBean updateItemBean;
    public int allTabPage;
    public boolean isSelfPaying;
    public int presetTabPage;
    public boolean hasResumed;
    public int shopCartPage;
    /**
     * Declared alongside the preset fields; the tile that was clicked is tracked in selectedTab.
     */
    public TabsItemBean currentTabsItemBean;
    @BindView(R.id.cl_input)
    ConstraintLayout clInput;
    /**
     * Replaced on each "pay_finished" event whose payload is a PayChildBean. shopCartUpdated
     * dismisses it once the cart has quantity or a member panel shows.
     */
    public SelfPaySuccessDisplay selfPaySuccessDisplay;
    /**
     * Scale setup read from the cache key "scale_info" in initScaleDevice. While it is null no
     * scale listener is registered, tareScale and clearZeroScale do nothing, and submitOrder does
     * not append a weight to codes.
     */
    public CallRelationBean callRelation;
    /**
     * Created in deleteSelectedGood in self mode for the row being removed.
     */
    public SelfGoodsDeleteDialog selfGoodsDeleteDialog;
    @BindView(R.id.fastVipPayFloatView)
    FastVipPayFloatView fastVipPayFloatView;
    @BindView(R.id.fl_left)
    ViewGroup flLeft;
    @BindView(R.id.fl_preset_all_tab_root)
    FrameLayout flPresetAllTabRoot;
    @BindView(R.id.fl_preset_item)
    FrameLayout flPresetItem;
    @BindView(R.id.fl_shop_cart)
    FrameLayout flShopCart;
    @BindView(R.id.giftCardPayFloatView)
    GiftCardPayFloatView giftCardPayFloatView;
    public boolean isWeighing;
    public boolean isSearching;
    public boolean isInputLocked;
    @BindView(R.id.ibv_input)
    InputBoxView ibvInput;
    @BindView(R.id.ibv_preset)
    InputBoxView ibvPreset;
    @BindView(R.id.iv_exist_vip_t)
    ImageView ivExistVipT;
    @BindView(R.id.iv_explorer)
    ImageView ivExplorer;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_no_vip_t)
    ImageView ivNoVipT;
    @BindView(R.id.iv_pending_order_t)
    ImageView ivPendingOrderT;
    @BindView(R.id.iv_preset_all_tab)
    ImageView ivPresetAllTab;
    @BindView(R.id.iv_preset_keyboard)
    ImageView ivPresetKeyboard;
    @BindView(R.id.iv_records)
    ImageView ivRecords;
    @BindView(R.id.iv_round_off)
    ImageView ivRoundOff;
    @BindView(R.id.iv_sale_wait)
    ImageView ivSaleWait;
    @BindView(R.id.iv_search_goods_t)
    ImageView ivSearchGoodsT;
    @BindView(R.id.iv_shop_cart_discount_l)
    ImageView ivShopCartDiscountL;
    @BindView(R.id.iv_shop_cart_discount_l_5_6)
    ImageView ivShopCartDiscountL56;
    @BindView(R.id.iv_shop_cart_discount_r)
    ImageView ivShopCartDiscountR;
    @BindView(R.id.iv_upgrade)
    ImageView ivUpgrade;
    @BindView(R.id.iv_wifi)
    ImageView ivWifi;
    @BindView(R.id.iv_workbench_t)
    ImageView ivWorkbenchT;
    public String lastOrderNo;
    @BindView(R.id.ll_add_good_info)
    LinearLayout llAddGoodInfo;
    @BindView(R.id.ll_ai_operate)
    ViewGroup llAiOperate;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_continuous_weight)
    LinearLayout llContinuousWeight;
    @BindView(R.id.ll_exist_vip)
    LinearLayout llExistVip;
    @BindView(R.id.ll_last_order_change)
    LinearLayout llLastOrderChange;
    @BindView(R.id.ll_last_order_line)
    LinearLayout llLastOrderLine;
    @BindView(R.id.ll_no_vip)
    LinearLayout llNoVip;
    @BindView(R.id.ll_pending_order)
    LinearLayout llPendingOrder;
    @BindView(R.id.ll_pos_info)
    LinearLayout llPosInfo;
    @BindView(R.id.ll_preset)
    LinearLayout llPreset;
    @BindView(R.id.ll_preset_all_tab)
    LinearLayout llPresetAllTab;
    @BindView(R.id.ll_preset_key_board)
    LinearLayout llPresetKeyBoard;
    @BindView(R.id.ll_preset_search_error)
    LinearLayout llPresetSearchError;
    @BindView(R.id.ll_preset_tab_second)
    LinearLayout llPresetSecondTab;
    @BindView(R.id.ll_preset_tab)
    LinearLayout llPresetTab;
    @BindView(R.id.ll_right_root)
    LinearLayout llRightRoot;
    @BindView(R.id.ll_root_view)
    ViewGroup llRootView;
    @BindView(R.id.ll_round_off)
    LinearLayout llRoundOff;
    @BindView(R.id.ll_sale_wait)
    LinearLayout llSaleWait;
    @BindView(R.id.ll_sale_wait_scan)
    LinearLayout llSaleWaitScan;
    @BindView(R.id.ll_scale_status)
    LinearLayout llScaleStatus;
    @BindView(R.id.ll_search_goods)
    LinearLayout llSearchGoods;
    @BindView(R.id.ll_shop_cart)
    LinearLayout llShopCart;
    @BindView(R.id.ll_shop_cart_discount_l)
    LinearLayout llShopCartDiscountL;
    @BindView(R.id.ll_shop_cart_discount_l_5_6)
    LinearLayout llShopCartDiscountL56;
    @BindView(R.id.ll_shop_cart_discount_r)
    LinearLayout llShopCartDiscountR;
    @BindView(R.id.ll_shop_cart_info_r)
    LinearLayout llShopCartInfoR;
    @BindView(R.id.ll_shop_cart_qty_discount_l)
    ViewGroup llShopCartQtyDiscountL;
    @BindView(R.id.ll_shop_cart_qty_discount_l_5_6)
    LinearLayout llShopCartQtyDiscountL56;
    @BindView(R.id.ll_shop_cart_qty_l)
    LinearLayout llShopCartQtyL;
    @BindView(R.id.ll_shop_cart_qty_l_5_6)
    LinearLayout llShopCartQtyL56;
    @BindView(R.id.ll_shop_cart_qty_r)
    LinearLayout llShopCartQtyR;
    @BindView(R.id.ll_workbench)
    LinearLayout llWorkbench;
    @BindView(R.id.lr_tv_goods_price)
    LrTextView lrTvGoodsPrice;
    @BindView(R.id.lr_tv_last_order_qty)
    LrTextView lrTvLastOrderQty;
    @BindView(R.id.manual_fix_pic_view)
    ManualFixPicView manualFixPicView;
    /**
     * A popup the activity owns; exitApp dismisses it and clears the field.
     */
    public PopupWindow mPopupWindow;
    /**
     * Selects how exitApp leaves. "finish_exit" only clears LogUtils2's static state; any other
     * value opens LoginActivity with this value as the finishType extra. onLogout, the LOGOUT
     * branch of canExitChecked and the site_authorize confirmation set it to "finish_to_login".
     */
    public String exitType;
    @BindView(R.id.pkv_keyboard)
    PresetKeyboardView pkvKeyboard;
    @BindView(R.id.pv_preset_all_tab)
    PageView pvPresetAllTab;
    @BindView(R.id.pv_preset_img)
    PageView pvPresetImg;
    @BindView(R.id.pv_preset_item)
    PageView pvPresetItem;
    @BindView(R.id.pv_preset_search)
    PageView pvPresetSearch;
    @BindView(R.id.pv_preset_second_tab)
    PageView pvPresetSecondTab;
    @BindView(R.id.pv_shop_cart)
    PageView pvShopCart;
    /**
     * ACache opened in initData3. It stores LoginBean, ShowStatus and scale_info, and exitApp
     * reads ShowStatus from it.
     */
    public ACache cache;
    /**
     * Loaded from the cache in initData3 and reloaded by the "preset_item" event. Most switches on
     * this screen come from loginBean.data.config, and the code dereferences that chain without
     * null checks.
     */
    public LoginBean loginBean;
    @BindView(R.id.rcv_preset_tab)
    RadiusCardView rcvPresetTab;
    @BindView(R.id.rl_last_order)
    RelativeLayout rlLastOrder;
    @BindView(R.id.rl_shop_cart_info_l)
    RelativeLayout rlShopCartInfoL;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.rv_preset_all_tab)
    RecyclerView rvPresetAllTab;
    @BindView(R.id.rv_preset_item)
    RecyclerView rvPresetItem;
    @BindView(R.id.rv_preset_second_tab)
    RecyclerView rvPresetSecondTab;
    @BindView(R.id.rv_preset_tab)
    RecyclerView rvPresetTab;
    @BindView(R.id.rv_shop_cart)
    RecyclerView rvShopCart;
    @BindView(R.id.rv_switch_orders)
    RecyclerView rvSwitchOrders;
    /**
     * InputPresenterHost created in initData3 with this activity as its result callback.
     * submitOrder and the ReWeight event send order input through it, and tk_tv_pay reads its
     * presenter's enabled flag.
     */
    public InputPresenterHost inputHelper;
    public Handler workHandler;
    public Timer timer;
    @BindView(R.id.takeoutFloatView)
    TakeOutFloatView takeoutFloatView;
    @BindView(R.id.text_shop_cart_discount_l)
    TextView textShopCartDiscountL;
    @BindView(R.id.text_shop_cart_discount_l_5_6)
    TextView textShopCartDiscountL56;
    @BindView(R.id.text_shop_cart_qty_l)
    TextView textShopCartQtyL;
    @BindView(R.id.text_shop_cart_qty_l_5_6_l)
    TextView textShopCartQtyL56L;
    @BindView(R.id.text_shop_cart_qty_l_5_6_r)
    TextView textShopCartQtyL56R;
    @BindView(R.id.tk_tv_pay)
    TkTextView tkTvPay;
    @BindView(R.id.tv_account_info)
    TextView tvAccountInfo;
    @BindView(R.id.tv_ai_manual_identification)
    TextView tvAiManualIdentification;
    @BindView(R.id.tv_ai_search)
    TextView tvAiSearch;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_branch_pos)
    TextView tvBranchPos;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_exist_vip_k)
    TextView tvExistVipK;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_last_order_change)
    ThousandsTextView tvLastOrderChange;
    @BindView(R.id.tv_last_order_change_name)
    TextView tvLastOrderChangeName;
    @BindView(R.id.tv_last_order_pay)
    ThousandsTextView tvLastOrderPay;
    @BindView(R.id.tv_last_order_pay_name)
    TextView tvLastOrderPayName;
    @BindView(R.id.tv_last_order_pay_way)
    TextView tvLastOrderPayWay;
    @BindView(R.id.tv_last_order_qty_name)
    TextView tvLastOrderQtyName;
    @BindView(R.id.tv_last_order_receivable)
    ThousandsTextView tvLastOrderReceivable;
    @BindView(R.id.tv_last_order_receivable_name)
    TextView tvLastOrderReceivableName;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;
    @BindView(R.id.tv_no_vip_k)
    TextView tvNoVipK;
    @BindView(R.id.tv_pending_order_k)
    TextView tvPendingOrderK;
    @BindView(R.id.tv_pending_order_qty)
    TextView tvPendingOrderQty;
    @BindView(R.id.tv_preset_all_tab)
    TextView tvPresetAllTab;
    @BindView(R.id.tv_preset_search_error)
    TextView tvPresetSearchError;
    @BindView(R.id.tv_scan_tip)
    TextView tvScanTip;
    @BindView(R.id.tv_search_goods_k)
    TextView tvSearchGoodsK;
    @BindView(R.id.tv_shift_date)
    TextView tvShiftDate;
    @BindView(R.id.tv_shop_cart_discount_l)
    ThousandsTextView tvShopCartDiscountL;
    @BindView(R.id.tv_shop_cart_discount_l_5_6)
    ThousandsTextView tvShopCartDiscountL56;
    @BindView(R.id.tv_shop_cart_discount_r)
    ThousandsTextView tvShopCartDiscountR;
    @BindView(R.id.tv_shop_cart_qty_l)
    TextView tvShopCartQtyL;
    @BindView(R.id.tv_shop_cart_qty_l_5_6)
    TextView tvShopCartQtyL56;
    @BindView(R.id.tv_shop_cart_qty_r)
    TextView tvShopCartQtyR;
    @BindView(R.id.tv_shop_cart_total_price_l)
    ThousandsTextView tvShopCartTotalPriceL;
    @BindView(R.id.tv_shop_cart_total_price_r)
    ThousandsTextView tvShopCartTotalPriceR;
    @BindView(R.id.tv_steady_scale)
    TextView tvSteadyScale;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_vip_integral)
    TextView tvVipIntegral;
    @BindView(R.id.tv_vip_loose_change)
    TextView tvVipLooseChange;
    @BindView(R.id.tv_vip_loose_change_name)
    TextView tvVipLooseChangeName;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_vip_phone)
    TextView tvVipPhone;
    @BindView(R.id.tv_vip_store_value)
    TextView tvVipStoreValue;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_weight_kg)
    TextView tvWeightKg;
    @BindView(R.id.tv_weight_tare)
    TextView tvWeightTare;
    @BindView(R.id.tv_weight_tare_kg)
    TextView tvWeightTareKg;
    @BindView(R.id.tv_workbench_k)
    TextView tvWorkbenchK;
    /**
     * Despite its name, holds the time of the last log upload in startLogTimer. It is reset to 0
     * if the wall clock moves behind it.
     */
    public long lastClickTime;
    /**
     * Declared for cart data; the fields that are read hold cartData.
     */
    public ShopCartBean.DataBean shopCartInfo;
    @BindView(R.id.view_preset_tab_shadow)
    View viewPresetTabShadow;
    @BindView(R.id.view_upgrade)
    View viewUpgrade;
    @BindView(R.id.view_weight_stabilize)
    View viewWeightStabilize;
    /**
     * Row index handed to SelfGoodsDeleteDialog in deleteSelectedGood.
     */
    public int selectedPosition;
    /**
     * Adapter of the first-level tab strip rvPresetTab, built in initData3; its selection follows
     * currentTabNo.
     */
    public PresetTabAdapter2 presetTabAdapter;
    public boolean isVipScanned;
    /**
     * Every second-level tab from the last tabsLoaded. refreshTabPage copies one page of it into
     * cartItems, and resetTabs replaces it with a single entry.
     */
    public final ArrayList presetTabList = new ArrayList<>();
    public final ArrayList goodList = new ArrayList<>();
    public final ArrayList allTabList = new ArrayList<>();
    public final ArrayList secondTabList = new ArrayList<>();
    /**
     * Page of preset items last returned, taken from data.page in refreshPresetItems and shown on
     * whichever pager is active.
     */
    public int currentPage = 0;
    public boolean isNeedRefresh = true;
    public WeightBean weightV2 = new WeightBean();
    public WeightBean weightSteadyV2 = new WeightBean();
    public String weightValue = "0";
    public String tareValue = "0";
    public String lastDisplayWeight;
    public String lastStableWeight;
    public boolean belowMinWeight;
    public boolean weightUnchanged;
    public final HashMap<String, OperateMenuInfoBean> operateMenuDataMap = new HashMap<>();
    /**
     * Main-thread handler. exitApp and onDestroy clear its pending callbacks; the other handlers
     * in this class are not cleared there.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shortcut key waiting to be applied. The static handleShortcutKey reads it and clears it once
     * a key has been handled.
     */
    public String pendingShortcutKey = null;
    public String shortcutInput = null;
    public String shopCartTotalAmount = "0.00";
    public final StringBuilder inputBuilder = new StringBuilder();
    /**
     * Initial value "0"; no shown method reads it.
     */
    public String inputObject = "0";
    public long lastUserInputTime = 0L;
    public final WeightBean weightCache = new WeightBean();
    public final DelayedDispatchQueue<String> sageMessageHelper = new DelayedDispatchQueue<>(new ShopCartItemListener2(this, 2), 2000);
    /**
     * Bound in initData3 on the T1mini and T2mini_s models. printServiceBound records the bind so
     * that exitApp or onDestroy unbinds it once.
     */
    public final ServiceConnection connService = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            IWoyouService service;
            // A null binder leaves woyouService null, so the LCD calls in sendToRemote and exitApp
            // are skipped.
            if (binder == null) {
                service = null;
            } else {
                // The usual binder pattern: in the same process queryLocalInterface returns the
                // service object itself; across processes it returns null and calls go through the
                // generated Stub.Proxy.
                IInterface localInterface = binder.queryLocalInterface("woyou.aidlservice.jiuiv5.IWoyouService");
                if (localInterface != null && localInterface instanceof IWoyouService) {
                    service = (IWoyouService) localInterface;
                } else {
                    service = new IWoyouService.Stub.Proxy(binder);
                }
            }
            // The field is set before the LCD command, so it stays usable even if that command
            // throws.
            ShopCartActivity.this.woyouService = service;
            if (service != null) {
                try {
                    // Command 1 is sent once, right after binding. exitApp sends command 4
                    // before unbinding.
                    service.sendLCDCommand(1);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // Clearing the field makes exitApp skip the LCD command.
            ShopCartActivity.this.woyouService = null;
        }
    };
    /**
     * Registered in initScaleDevice only when callRelation.machine equals the mei_tuan_L4 string,
     * and unregistered in releaseDevices only when Build.MODEL equals that string.
     */
    public final WeightListener weightListener = new WeightListener() {
        @Override
        public final void onWeightChange(WeightInfo weightInfo) {
            // Both readings are formatted to three decimals, so 1.2345f becomes "1.235".
            // String.format uses the default locale, so the decimal separator follows the device
            // settings.
            String weightValue = String.format("%.3f", Float.valueOf(weightInfo.getNetWeight()));
            String tareWeight = String.format("%.3f", Float.valueOf(weightInfo.getTareWeight()));
            boolean isStabilit = weightInfo.isStable();
            // The net weight goes in as onConfirm's first argument and the tare as its second.
            ShopCartActivity.this.onConfirm(weightValue, tareWeight, isStabilit);
        }
    };

    static {
        // The only assignment of DEFAULT_MODE.
        DEFAULT_MODE = 0;
    }

    /**
     * Clears the pending input once a shortcut key has been applied; an operator key
     * only clears it when the new key has a name.
     */
    public static void handleShortcutKey(ShopCartActivity activity, String key) {
        // Nothing happens while no shortcut key is pending.
        String shortcutKey = activity.pendingShortcutKey;
        if (shortcutKey != null) {
            // Only a key that ShortcutKeyUtils recognizes is applied; an unknown pending key stays
            // pending.
            ShortcutKeyInfoBean bean = ShortcutKeyUtils.getKeyInfo(shortcutKey);
            boolean handled;
            if (bean == null) {
                handled = false;
            } else {
                ShortcutKeyUtils.handleKey(shortcutKey);
                handled = true;
            }
            if (handled) {
                String currentKey = activity.pendingShortcutKey;
                // An operator is exactly one character, one of + - * /. The field is read again
                // after handleKey, so a change made during handleKey is seen here.
                boolean isOperator = currentKey != null && currentKey.matches("^[+\\-*/]$");
                // Example: with "+" pending and a new key whose info has an empty name, "+" stays
                // pending. With "5" pending, or any new key that has a name, the pending key is
                // cleared and, while the preset keyboard shows, the preset box is emptied.
                // getKeyInfo(key) is dereferenced, so key must resolve.
                if (!isOperator || !TextUtils.isEmpty(ShortcutKeyUtils.getKeyInfo(key).name)) {
                    activity.pendingShortcutKey = null;
                    if (activity.pkvKeyboard.isShowing()) {
                        activity.ibvPreset.getEditText().setText("");
                    }
                }
            }
        }
    }

    public static void showSelfManualInputDialog(ShopCartActivity activity) {
        // Outside self mode nothing is shown.
        if (CommonUtils.isSelfMode()) {
            (activity.manualInputDialog = new SelfManualInputDialog(activity.context)).show();
            // The listener is attached after show(). The dialog is kept in manualInputDialog,
            // where handleEnterKey, onInputConfirmed and showError look for it.
            activity.manualInputDialog.setOperateListener(new ShopCartCallbackHandler(activity));
        }
    }

    public final void selectPresetTab(int position) {
        // The first-level strip and the all-tab grid (cartState) highlight the same currentTabNo.
        presetTabAdapter.setSelectedTabNo(currentTabNo);
        cartState.setSelectedTabNo(currentTabNo);
        // scrollToPosition jumps the list first; smoothScrollToPosition then settles the tab in
        // view.
        rvPresetTab.scrollToPosition(position);
        rvPresetTab.smoothScrollToPosition(position);
        // With secondary tabs on, no items are loaded here. Only the second-level tab request is
        // subscribed; tabsLoaded, which fills that row, ends in refreshTabPage, then selectTab(0),
        // then queryPayment.
        if (TextUtils.equals("1", loginBean.data.config.is_preset_item_secondary)) {
            // Secondary tabs are loaded from the server for the selected tab
            BasePresenter basePresenter = this.presenter;
            if (basePresenter != null) {
                ShopCartPresenter presenter = (ShopCartPresenter) basePresenter;
                String tabNo = currentTabNo;
                Subscription subscription = presenter.model.getTabs(tabNo)
                        .subscribe(new TabsResultCallback(presenter, presenter.context));
                // The subscription is handed to the presenter's subscriptions, which then owns it.
                presenter.subscriptions.add(subscription);
            }
        } else {
            // Without secondary tabs the second-level filter is cleared and items are queried for
            // currentTabNo alone.
            selectedTabNo = "";
            queryPayment("1");
        }
        // An open all-tab panel is collapsed, and its three views are unselected as onViewClicked
        // does for ll_preset_all_tab.
        if (ivPresetAllTab.isSelected()) {
            flPresetAllTabRoot.setVisibility(View.GONE);
            llPresetAllTab.setSelected(false);
            ivPresetAllTab.setSelected(false);
            tvPresetAllTab.setSelected(false);
        }
    }

    /**
     * Does nothing unless isSelectedItemValid() allows it.
     */
    public final void deleteSelectedGood() {
        // isSelectedItemValid requires a row index inside the adapter and an idle payment handler.
        if (!isSelectedItemValid()) {
            return;
        }
        // In self mode the user confirms in a SelfGoodsDeleteDialog built from the row at
        // selectedPosition; its listener is ShopCartGoodsListener in mode 3.
        if (CommonUtils.isSelfMode()) {
            (selfGoodsDeleteDialog = new SelfGoodsDeleteDialog(this, (ShopCartGoodBean) cartGoodAdapter.getItem(selectedPosition)))
                    .setOperateListener(new ShopCartGoodsListener(this, 3));
            selfGoodsDeleteDialog.show();
        } else {
            // Otherwise the delete request goes straight to presenter.updateItem with operate "2",
            // the same code messageShown maps to deletion.
            ReqUpdateItemBean bean = new ReqUpdateItemBean();
            updateItemBean = bean;
            bean.operate = "2";
            presenter.updateItem(bean);
        }
    }

    /**
     * Tears down hardware, listeners and services, then either clears the app's activity state or
     * returns to login, depending on exitType. finish() always runs last.
     */
    public final void exitApp() {
        // Set first, so onConfirm drops scale readings that arrive during teardown and onDestroy
        // skips its own copy of the teardown.
        isDestroy = true;
        AiRecognitionManager.getInstance().cancel();
        // Scales are closed before the clock timer and listeners go away; releaseDevices also
        // resets currentWeight.
        releaseDevices();
        // refreshTimer is the one-second clock started by startLogTimer.
        Timer currentTimer = refreshTimer;
        if (currentTimer != null) {
            currentTimer.cancel();
            refreshTimer = null;
        }
        PopupWindow popupWindow = this.mPopupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
            this.mPopupWindow = null;
        }
        // settingsReceiver exists only on the Crane1 product, where initData3 registered it. It is
        // not cleared here, but onDestroy skips its unregister because isDestroy is already set.
        SettingsHolder receiver = settingsReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        PayResultHandler payHandler = PayResultHandler.getInstance(this);
        // The close event is posted before the handler's waiting display and view callback are cleared.
        EventBusHelper.post(new EventBusMessageBean<>("pay_waiting_close"));
        if (payHandler.waitingDisplay != null) {
            payHandler.waitingDisplay = null;
        }
        if (payHandler.viewCallback != null) {
            payHandler.viewCallback = null;
        }
        // Any speech in progress is stopped, the exit phrase is queued, and then the engine is
        // shut down.
        TextToSpeech engine = TtsManager.getInstance().tts;
        if (engine != null) {
            engine.stop();
        }
        TtsManager.getInstance().speak(CommonUtils.getString(R.string.label_exit_system));
        TextToSpeech exitEngine = TtsManager.getInstance().tts;
        if (exitEngine != null) {
            exitEngine.shutdown();
        }
        // Stops the WebSocketService that the "bind_web_socket_service" event starts.
        stopService(new Intent(this, WebSocketService.class));
        SecondaryDisplayHelper.getInstance(this).hide();
        // The singleton is reset after hiding so the next getInstance builds a new helper.
        SecondaryDisplayHelper.instance = null;
        IWoyouService service = woyouService;
        if (service != null) {
            try {
                // Command 4 goes out before unbinding.
                service.sendLCDCommand(4);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // printServiceBound is true only when initData3 bound the print service, so devices that
        // never bound skip unbindService.
        if (printServiceBound) {
            unbindService(this.connService);
            printServiceBound = false;
        }
        handler.removeCallbacksAndMessages(null);
        // "finish_exit" only clears LogUtils2's static state and does not open login.
        if (TextUtils.equals("finish_exit", exitType)) {
            if (LogUtils2.instance != null) {
                LogUtils2.instance = null;
                LogUtils2.logger = null;
                LogUtils2.logConfig = null;
            }
        } else {
            ACache currentCache = cache;
            String status = AppConfig.baseUrl;
            // The practice window is hidden unless the cached "ShowStatus" is "3". cache must be
            // non-null here.
            if (!TextUtils.equals("3", currentCache.getAsString("ShowStatus"))) {
                AppConfig.printMode = "0";
                PracticeFloatingWindow.getInstance(this).hide();
            }
            // The exit type goes along as "finishType" so the login screen receives the reason.
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("finishType", exitType);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Declared for deferred actions; the shown code posts MultiActionRunnable instances directly
     * instead.
     */
    public MultiActionRunnable pendingAction;
    /**
     * Scale weight that submitOrder appends to codes and that is passed to the search, no-price,
     * packing-box, quantity and round-off screens. releaseDevices resets it to stable with an
     * empty weight.
     */
    public WeightBean currentWeight = new WeightBean();
    /**
     * One-shot flag: in self-checkout mode the next shopCartUpdated with a selected row opens
     * SelfGoodsInputDialog for that row and clears the flag. onInputConfirmed's default add path
     * and the "self_show_input_goods" event set it.
     */
    public boolean isPendingConfirm;
    /**
     * Current page of the second-level tabs. tabsLoaded resets it to 1 and refreshTabPage reads
     * it.
     */
    public int pendingIndex;
    /**
     * Countdown dialog opened for the "0.7" add result; its errorListener is ShopCartGoodsListener
     * in mode 0.
     */
    public WaitingDialog waitingDialog;
    /**
     * Last cart from shopCartUpdated, null until the first one arrives. onConfirm returns early
     * while it is null, but most other methods dereference it directly.
     */
    public ShopCartBean.DataBean cartData;
    /**
     * The second-level tabs on the current page, shown by tabAdapter. refreshTabPage and resetTabs
     * rebuild it.
     */
    public final ArrayList cartItems = new ArrayList<>();
    /**
     * Adapter of the all-tab grid rvPresetAllTab. Its columnCount follows currentGroupPos, and it
     * is fed goodsPage, one page of tabList.
     */
    public PresetTabAdapter3 cartState;
    /**
     * Request of the authorization in progress, replaced by every guarded operation before
     * startAuthorize.
     */
    public ReqAuthBean authRequest;
    /**
     * Main-looper handler; onInputConfirmed removes all its messages before writing into the
     * preset box programmatically.
     */
    public ShopCartHandler mainHandler;
    public SelfManualInputDialog manualInputDialog;
    /**
     * Selected cart row, or -1 when the cart is empty or has no current row. shopCartUpdated sets
     * it from row_current and messageShown from its index argument.
     */
    public int selectedIndex;
    /**
     * Search watcher on the preset box. clearPresetInput and the "0.9" branch of onInputConfirmed
     * detach it while they change the text, so those edits do not trigger a search.
     */
    public ShopCartSearchTextWatcher presetTextWatcher;
    /**
     * ScanCodeTracker that dispatchKeyEvent feeds with every key-down. handleEnterKey reads its
     * buffer, and onResume resets it.
     */
    public ScanCodeTracker barcodeReader;
    /**
     * Main-looper handler whose callbacks are cleared before the added-goods strip is shown in
     * shopCartUpdated.
     */
    public Handler uiHandler;
    /**
     * Set when the "0.7" add result opens the countdown dialog.
     */
    public boolean isCartLocked;
    /**
     * Second-level tabs per page, two rows of AppThemeUtils.getSpanCount(currentGroupPos); set in
     * initLabelColumns and used as the page size in tabsLoaded and refreshTabPage.
     */
    public int cartTotalCount;

    public final void openSalesmanInput() {
        // Returns silently unless a valid row is selected and payment is idle. shopCartUpdated
        // also calls this at its end whenever pos_must_input_saleman is "1".
        if (!this.isSelectedItemValid()) return;
        ShopCartGoodBean goodBean = cartData.getList().get(this.selectedIndex);
        String salemanInputMode = cartData.pos_must_input_saleman;

        Intent intent = new Intent(this, UpdateShopAssistantActivity.class);
        intent.putExtra("shopCartGoodBean", goodBean);
        intent.putExtra("pos_must_input_saleman", salemanInputMode);
        startActivity(intent);
    }

    @Override
    public final void onInputConfirmed(InputBean assistBean, ReqOrderInputBean input) {

        // Code "0" is the success path, split by operate. Only operate "1", operate "3" with
        // assist "3.2", and code "17" fall through to the loadCart at the end; every other branch
        // returns.
        if (TextUtils.equals("0", assistBean.getCode())) {

            // In self checkout a visible manual-entry dialog closes once the input succeeds.
            if (AppUtils.isSelfCheckoutEnabled() && DateCalc.isShowing(this.manualInputDialog)) manualInputDialog.dismiss();

            switch (assistBean.getData().getOperate()) {

                case "0":
                    // Only plain purchases (buy_type "0") remember the response in
                    // AppConfig.lastInput. shopCartUpdated compares it with the new current row to
                    // choose between its ai_voice and a beep, and then clears it.
                    if (TextUtils.equals("0", input.buy_type)) {
                        AppConfig.lastInput = assistBean;
                    }
                    // The assist checks run in order and the first match wins, so the "0.51" check
                    // always comes before "0.5".
                    if (!CommonUtils.matchesAssist(assistBean, "0.9")) {
                        if (CommonUtils.matchesAssist(assistBean, "0.8")) {
                            Intent intentItemNoPriceActivity = new Intent(this, ItemNoPriceActivity.class);
                            intentItemNoPriceActivity.putExtra("weight", currentWeight);
                            intentItemNoPriceActivity.putExtra("code", assistBean.getData().getKey());
                            startActivity(intentItemNoPriceActivity);
                        } else if (CommonUtils.matchesAssist(assistBean, "0.7")) {
                            // Under "0.7" a stable reading at or below zero gets the
                            // weighing-anomaly notice. Any other reading locks the cart and starts
                            // the countdown dialog.
                            if (currentWeight.isStable && NumberUtils.toDouble(currentWeight.weight) <= 0.0) {
                                showWeighingAnomalyTip();
                            } else {
                                isCartLocked = true;
                                waitingDialog = new WaitingDialog(this);
                                waitingDialog.startCountdown();
                                waitingDialog.errorListener = new ShopCartGoodsListener(this, 0);
                            }
                        } else if (CommonUtils.matchesAssist(assistBean, "0.6")) {
                            RoundOffWeightActivity.start(this, assistBean.getData().getKey(), currentWeight, "", "");
                        } else if (CommonUtils.matchesAssist(assistBean, "0.51")) {
                            InputGoodQtyActivity.start(this, assistBean.getData().item, currentWeight, 1);
                        } else if (CommonUtils.matchesAssist(assistBean, "0.5")) {
                            InputGoodQtyActivity.start(this, assistBean.getData().item, currentWeight, 0);
                        } else if (CommonUtils.matchesAssist(assistBean, "0.4")) {
                            showTipPopup(1, assistBean.getData().message, false);
                            loadCart();
                        } else if (CommonUtils.matchesAssist(assistBean, "0.10")) {
                            String code = assistBean.getData().getKey();
                            WeightBean weightBean = currentWeight;
                            Intent intentPackingBoxActivity = new Intent(this, PackingBoxActivity.class);
                            intentPackingBoxActivity.putExtra("code", code);
                            intentPackingBoxActivity.putExtra("weight", weightBean);
                            startActivity(intentPackingBoxActivity);
                        } else {
                            // The default add path marks isPendingConfirm, reloads the cart and
                            // empties the preset box; in self checkout the next shopCartUpdated
                            // then opens SelfGoodsInputDialog.
                            TextUtils.equals("1", input.way);
                            isPendingConfirm = true;
                            loadCart();
                            clearPresetInput();
                        }
                    } else {
                        // "0.9" takes the formatted code. With the keyboard hidden it opens the
                        // search screen; with the keyboard shown the code goes into the preset
                        // box.
                        String code = input.code;
                        String formattedCode = ImageLoader.formatCode(code);
                        if (!pkvKeyboard.isShowing()) {
                            Intent intentCommoditySearchActivity = new Intent(this, CommoditySearchActivity.class);
                            intentCommoditySearchActivity.putExtra("goods_type", cartData.getSale_way());
                            intentCommoditySearchActivity.putExtra("weight", currentWeight);
                            intentCommoditySearchActivity.putExtra("code", formattedCode);
                            startActivity(intentCommoditySearchActivity);
                        } else {
                            // The watcher is detached and pending handler messages dropped around
                            // setText, so the programmatic text does not start a second query.
                            ibvPreset.getEditText().removeTextChangedListener(presetTextWatcher);
                            mainHandler.removeCallbacksAndMessages(null);
                            ibvPreset.getEditText().setText(formattedCode);
                            ibvPreset.getEditText().selectAll();
                            ibvPreset.getEditText().addTextChangedListener(presetTextWatcher);
                            // The box now holds the code, so submitCode takes its submitGoods
                            // branch with code "1".
                            submitCode("1");
                            loadCart();
                        }
                    }
                    // For any operate "0" result, self-service mode with an ai_code also hands the
                    // result to AiRecognitionManager.
                    if (AppConfig.isSelfService && !TextUtils.isEmpty(assistBean.getData().ai_code)) {
                        AiRecognitionManager.getInstance().handleInput(assistBean.getData(), null);
                    }
                    return;
                case "1":
                    // A success beep; the cart reload happens after the switch.
                    SoundPlayer.playFeedback(true);
                    break;
                case "2":
                    PayResultHandler payResultHandler;
                    String payCode;
                    // "2.21" asks about the gift card first. The first button sends operate "1"
                    // and the second operate "2", with the original response and input passed
                    // along.
                    if (CommonUtils.matchesAssist(assistBean, "2.21")) {
                        //礼品卡
                        NotifyConfigBean configBean1 = new NotifyConfigBean();
                        configBean1.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                        configBean1.iconResId = R.drawable.v2_ic_notify_warn;
                        configBean1.title = AppUtils.getStringRes(R.string.label_complimentary_card_payment);
                        configBean1.content = assistBean.getData().message;
                        configBean1.btCount = 2;
                        configBean1.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                        configBean1.bt1KeyStr = "Esc";
                        configBean1.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                        configBean1.bt2KeyStr = "F1";
                        configBean1.clickNeedShowLoading = true;
                        configBean1.commonStrongCallBack = new NotifyCallback(9) {
                            @Override
                            public void onFirstButtonClick() {
                                ReqGiftCardBean reqGiftCardBean = new ReqGiftCardBean();
                                reqGiftCardBean.gift_card_pay_operate = "1";
                                ShopCartActivity.this.presenter.applyGiftCard(reqGiftCardBean, assistBean, input);
                            }

                            @Override
                            public void onSecondButtonClick() {
                                ReqGiftCardBean reqGiftCardBean = new ReqGiftCardBean();
                                reqGiftCardBean.gift_card_pay_operate = "2";
                                ShopCartActivity.this.presenter.applyGiftCard(reqGiftCardBean, assistBean, input);
                            }
                        };
                        TextViewUtils.showNotify(this, configBean1);
                        return;
                    } else {
                        // Any other "2" result starts a code payment with operate "2" and the
                        // formatted input code.
                        payResultHandler = PayResultHandler.getInstance(this);
                        payCode = ImageLoader.formatCode(input.code);
                        cartData.getTotal_amount();
                        assistBean.getData().getAssist();
                        payResultHandler.startPayWithCode("2", payCode);
                        return;
                    }
                case "3":
                    // Apart from "3.2", a member code needs vip_consume authorization; the
                    // listener then opens an exact-match member search for the formatted code.
                    // "3.2" only reloads the cart.
                    if (!CommonUtils.matchesAssist(assistBean, "3.2")) {
                        String keyw = input.code;
                        ReqAuthBean reqAuthBean = new ReqAuthBean();
                        authRequest = reqAuthBean;
                        reqAuthBean.type = "vip_consume";
                        authHelper.startAuthorize(reqAuthBean, new AuthorizeListener() {
                            @Override
                            public void onAuthorized() {
                                VipListReqBean vipListReqBean = new VipListReqBean();
                                vipListReqBean.scene = "0";
                                vipListReqBean.code = ImageLoader.formatCode(keyw);
                                vipListReqBean.is_exact = "1";
                                vipListReqBean.operate = "2";
                                VipSearchActivity.start(ShopCartActivity.this.activity, vipListReqBean);
                            }
                        });
                        return;
                    }
                    break;
                case "8"://跳转外卖
                    // Operate "8" opens the take-out order list filtered by the formatted code,
                    // with no status filter.
                    String mKeyWord = ImageLoader.formatCode(input.code);
                    Intent intentTakeoutOrderListActivity = new Intent(this, TakeoutOrderListActivity.class);
                    intentTakeoutOrderListActivity.putExtra("mKeyWord", mKeyWord);
                    intentTakeoutOrderListActivity.putExtra("status", "");
                    startActivity(intentTakeoutOrderListActivity);
                    return;
                case "50.2":
                    // Operate "50.2" starts a code payment with "50.2" as the operate.
                    payResultHandler = PayResultHandler.getInstance(this);
                    payCode = ImageLoader.formatCode(input.code);
                    cartData.getTotal_amount();
                    assistBean.getData().getAssist();
                    payResultHandler.startPayWithCode("50.2", payCode);
                    return;
                default:
                    return;
            }
        } else if (TextUtils.equals("8", assistBean.getCode())) {

            // Code "8" needs authorization. On success the stored orderInputBean is resubmitted
            // through inputHelper.
            AuthConfigBean configBean = new AuthConfigBean();
            configBean.type = assistBean.getData().getAuth_type();
            configBean.auth_name = assistBean.getData().getAuth_name();
            configBean.value = input.code;
            configBean.uuKey = UUID.randomUUID().toString();
            configBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public void onAuthSuccess(RespAuthBean respAuthBean) {
                    ShopCartActivity.this.inputHelper.submitOrder(ShopCartActivity.this.orderInputBean);
                }
            };
            AuthorizationActivity.start(activity, configBean);
            return;

        } else if (TextUtils.equals("17", assistBean.getCode())) {
            // Code "17" lists at most three invalid goods. With five items the first three are
            // joined with line breaks and "\n……" is added. A null list leaves only the tip text.
            ArrayList tempList = new ArrayList<>();
            List items = tempList;
            if (assistBean.getData().items != null) {
                if (assistBean.getData().items.size() > 3) {
                    items = assistBean.getData().items.subList(0, 3);
                } else {
                    tempList.addAll(assistBean.getData().items);
                }
            }
            String joinedItems = NumberUtils.join("\n", items);
            String resultStr = "";
            resultStr += AppUtils.getStringRes(R.string.tip_cancel_vip_goods_invalid) + joinedItems + (assistBean.getData().items != null && assistBean.getData().items.size() > 3 ? "\n……" : "");
            NotifyConfigBean configBean = new NotifyConfigBean();
            configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            configBean.iconResId = R.drawable.v2_ic_notify_error;
            configBean.title = assistBean.getData().title;
            configBean.content = resultStr;
            configBean.bt1Str = assistBean.getData().ok;
            configBean.btCount = 1;
            configBean.bt1KeyStr = "Enter";
            TextViewUtils.showNotify(this, configBean);
        } else if (!TextUtils.equals("108", assistBean.getCode())) {
            if (TextUtils.equals("301", assistBean.getCode())) {
                // A failed scan also drops the queued inputs. A visible manual-entry dialog shows
                // the error itself; otherwise a notice with a 15 countdown offers manual entry or
                // a rescan, and the failure is spoken.
                debounceHelper.stopAndClear();
                if (DateCalc.isShowing(manualInputDialog)) {
                    manualInputDialog.dealQueryError(assistBean.getMessage());
                    return;
                }
                NotifyConfigBean configBean1 = new NotifyConfigBean();
                configBean1.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                configBean1.iconResId = R.drawable.v2_ic_notify_error;
                configBean1.title = AppUtils.getStringRes(R.string.label_scan_goods_fail);
                configBean1.content = "";
                configBean1.btCount = 2;
                configBean1.bt1Str = AppUtils.getStringRes(R.string.label_manually_enter_the_barcode);
                configBean1.bt2Str = AppUtils.getStringRes(R.string.bt_rescan);
                configBean1.countDownTime = 15L;
                configBean1.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public void onFirstButtonClick() {
                        ShopCartActivity.showSelfManualInputDialog(ShopCartActivity.this);
                    }
                };
                StrongNotifyHelper.getInstance().showStrongNotify(this, configBean1);

                TtsManager.getInstance().postSpeak(AppUtils.getStringRes(R.string.label_scan_goods_fail));
                return;
            } else if (TextUtils.equals("500", assistBean.getCode()) && "5".equals(input.way)) {
                showErrorTip(assistBean.getMessage());
                EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
                return;
            } else if (TextUtils.equals("502", assistBean.getCode())) {
                NotifyConfigBean configBean = new NotifyConfigBean();
                configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                configBean.iconResId = R.drawable.v2_ic_notify_error;
                configBean.title = AppUtils.getStringRes(R.string.label_discount_fail);
                configBean.content = assistBean.getMessage();
                configBean.btCount = 1;
                configBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                configBean.bt1KeyStr = "Esc";
                TextViewUtils.showNotify(this, configBean);
                SoundPlayer.playFeedback(false);
                return;
            } else if (TextUtils.equals("504", assistBean.getCode()) || TextUtils.equals("701", assistBean.getCode())) {

                NotifyConfigBean confBean = new NotifyConfigBean();
                confBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                confBean.iconResId = R.drawable.v2_ic_notify_error;
                // "701" titles the notice from the response data and "504" uses the sales-failure
                // label; both show the server message.
                if (TextUtils.equals("701", assistBean.getCode())) confBean.title = assistBean.getData().title;
                else
                    confBean.title = AppUtils.getStringRes(R.string.label_sales_fail);

                confBean.content = assistBean.getMessage();
                confBean.btCount = 1;
                confBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                confBean.bt1KeyStr = "Esc";
                TextViewUtils.showNotify(this, confBean);
                return;

            } else if (TextUtils.equals("512", assistBean.getCode())) {
                // "512" builds a retry request with "1" and the original way and hands it to
                // OrderOperateCallback behind the payment reminder.
                ReqOrderInputBean bean = new ReqOrderInputBean(input.code, "1", input.way);
                String message = assistBean.getMessage();

                NotifyConfigBean config = new NotifyConfigBean();
                config.iconResId = R.drawable.v2_ic_notify_warn;
                config.title = AppUtils.getStringRes(R.string.label_payment_reminder);
                config.btCount = 2;
                config.content = message;
                config.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                config.bt1Str = AppUtils.getStringRes(R.string.bt_no_more_reminders);
                config.bt1KeyStr = "Esc";
                config.bt2Str = AppUtils.getStringRes(R.string.bt_keep_reminding);
                config.bt2KeyStr = "Enter";
                config.commonStrongCallBack = new OrderOperateCallback(this, bean);
                StrongNotifyHelper.getInstance().showStrongNotify(activity, config);
                return;

            } else if (TextUtils.equals("513", assistBean.getCode())) {
                showNotifyDialog(AppUtils.getStringRes(R.string.label_sales_fail), assistBean.getMessage());
                EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
                return;
            } else if (TextUtils.equals("517", assistBean.getCode())) {
                showWarnNotify(AppUtils.getStringRes(R.string.label_pay_failure), assistBean.getMessage());
                EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
                return;
            } else if (TextUtils.equals("505", assistBean.getCode())) {
                // "505" opens settlement with the formatted input code as the pay code.
                settleWithPayCode(ImageLoader.formatCode(input.code));
                return;
            }
            // Unlisted error codes end here without a reload.
            return;
        } else {
            // "108" is the weighing check. The second button reposts the same input after 100 ms
            // through MultiActionRunnable(8), which gets the callback object; its activity field
            // leads back to this screen.
            NotifyConfigBean configBean = new NotifyConfigBean();
            configBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            configBean.iconResId = R.drawable.v2_ic_notify_warn;
            configBean.title = AppUtils.getStringRes(R.string.label_weighing_verification);
            configBean.content = assistBean.getMessage();
            configBean.btCount = 2;
            configBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel_operation);
            configBean.bt2Str = AppUtils.getStringRes(R.string.label_add_again);
            configBean.bt1KeyStr = "Esc";
            configBean.bt2KeyStr = "Enter";
            configBean.commonStrongCallBack = new OrderInputCallback(9) {
                @Override
                public void onSecondButtonClick() {
                    ShopCartActivity.this.llRootView.postDelayed(new MultiActionRunnable(8, this, input), 100L);
                }

            };

            TextViewUtils.showNotify(this, configBean);
            SoundPlayer.playFeedback(false);
            return;
        }
        loadCart();
    }

    public final void downloadAiPictures(DelayedDispatchQueue<AIGoodsInfoBean> queue) {
        // Downloads run one at a time. Each finish, success or failure, calls this method again,
        // until the queue is empty and the completion message is saved.
        LinkedList pending = queue.queue;
        AIGoodsInfoBean bean = (AIGoodsInfoBean) (pending.isEmpty() ? null : pending.removeFirst());
        if (bean == null) {
            LogUtils2.logWithTag("downloadPic", "图片库更新完成");
            presenter.saveMessage(new ReqMsgSaveBean("1", "5", AppUtils.getStringRes(R.string.tip_ai_picture_match_suc_log_to_use)));
            return;
        }
        AiItemFragment.downloadGoodsImage(bean, bean.getKey(), new AiItemFragment.ImageDownloadCallback() {
            @Override
            public void onSuccess(String localPath) {
                // On success the local path is stored on the bean and the database row is updated
                // before the next download.
                bean.setLocalImgUrl(localPath);
                AiRecognitionManager.getInstance();
                DatabaseManager.getInstance().getSession().getAIGoodsInfoBeanDao().update(bean);
                downloadAiPictures(queue);
            }

            @Override
            public void onFail(String msg) {
                AiRecognitionManager.getInstance();
                // pic_mode 为 "2" 的记录下载失败时保留在数据库中
                if (!TextUtils.equals(bean.getPic_mode(), "2")) {
                    DatabaseManager.getInstance().getSession().getAIGoodsInfoBeanDao().delete(bean);
                }
                LogUtils2.logWithTag("downloadPic", "图片下载失败，从数据库中移除_msg：" + msg + " serverImg:" + bean.getServerImgUrl());
                downloadAiPictures(queue);
            }
        });


    }


    /**
     * Main menu popup from showMoreMenu. handleKeyEvent dismisses it on a printable key, and
     * onKeyBack forwards Back or Esc to it.
     */
    public MainMenuPopup popupWindow;
    /**
     * Posts showInputTask and moreFunctionTask; exitApp does not clear it.
     */
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    /**
     * Debounce queue for order input. Scans and long preset codes are enqueued and started;
     * errors, a failed scan and every cart update stop and clear it; onResume starts it again.
     */
    public final InputMessageQueue debounceHelper = new InputMessageQueue(new ShopCartCallbackHandler(this));
    /**
     * Created once and reposted 60 ms after a number key while the input box and keyboard are
     * hidden.
     */
    public ShopCartDelayedTask showInputTask;
    /**
     * Preset column count from initLabelColumns: "3" by default, with 7 capped to 6. It drives
     * every span count, the keyboard style and the cart row layout.
     */
    public int currentGroupPos = 0;
    /**
     * "0" or "1", sent with submitGoods. handleEnterKey and onDetected reset it to "0", and
     * tabsItemQueried stores what the subscriber returns.
     */
    public String aiStatusFlag = "0";
    /**
     * Last is_loop_play value applied to the second display; a different value from
     * applyDualScreenSettings restyles it.
     */
    public String loopPlayFlag = "0";
    /**
     * "1" while the preset grid shows AI results. onDetected sets it, and queryPayment and
     * tabsItemLoaded reset it to "0".
     */
    public String aiResultFlag = "0";


    public final void queryPayment(String production_code) {
        // Does nothing until the presenter exists.
        if (presenter == null) {
            return;
        }
        // The flag is reset before the query, so the results are treated as a normal tab page, not
        // AI results.
        aiResultFlag = "0";
        ShopCartPresenter shopCartPresenter = presenter;
        Subscription subscription = shopCartPresenter.model
                .getTabsItem(currentTabNo, selectedTabNo, production_code)
                .subscribe(new TabsItemResultCallback(shopCartPresenter, shopCartPresenter.context));
        // The subscription is tracked by the presenter's subscriptions along with its other requests.
        shopCartPresenter.subscriptions.add(subscription);
    }

    public final void showDiscountDetail() {
        // Details open only when the login config shows discounts and the cart reports a promotion
        // amount; "close_more_function" is posted in every case.
        if (TextUtils.equals("1", loginBean.data.config.is_show_discount)) {
            if (TextUtils.equals("1", cartData.is_show_total_promote_amt)) {
                Intent intent = new Intent(ShopCartActivity.this, ShopCartDiscountActivity.class);
                intent.putExtra("pay_amount", cartData.getTotal_amount());
                startActivity(intent);
            } else {
                showTipPopup(0, AppUtils.getString(R.string.tip_no_discount_details_available), false);
            }
        }
        MiscUtils.postEventMessage("close_more_function");
    }

    @Override
    public final void returnStatusResult(ReturnStatusBean returnStatusBean) {
        // On success the member-first prompt may appear and the cart reloads; otherwise only the
        // message shows.
        if ("0".equals(returnStatusBean.getCode())) {
            requestVipPay();
            loadCart();
        } else {
            showTipPopup(0, returnStatusBean.getMessage(), false);
        }
    }

    public final void showTipOnActivity(final String message, final String tips_type) {
        Activity topActivity = ActivityStack.getInstance().currentActivity();
        // The tip goes to whichever activity is on top; with an empty stack nothing shows.
        if (topActivity == null) {
            return;
        }
        if (topActivity instanceof SetUpHardwareActivity) {
            ((SetUpHardwareActivity) topActivity).showTipDialog(AppUtils.getString(R.string.label_tips), message);
        } else {
            // tips_type "0" maps to popup type 2, "1" to 3 and anything else to 1. The cast
            // assumes the top activity is a BaseActivity.
            int type = TextUtils.equals("0", tips_type) ? 2 : TextUtils.equals("1", tips_type) ? 3 : 1;
            ((BaseActivity) topActivity).showTipPopup(type, message, false);
        }
    }

    /**
     * 清除会员 result
     */
    @Override
    public final void clearVipResult(ClearVipBean clearVipBean) {
        // Code "0" only reloads. "17" lists at most three goods, like onInputConfirmed; any other
        // code shows the clear-failed tip. loadCart runs on every path.
        if (!TextUtils.equals("0", clearVipBean.code)) {
            if ("17".equals(clearVipBean.code)) {
                List<String> dataList = new ArrayList<>();
                String data;
                if (clearVipBean.data.items != null) {
                    if (clearVipBean.data.items.size() > 3) {
                        dataList = clearVipBean.data.items.subList(0, 3);
                    } else {
                        dataList.addAll(clearVipBean.data.items);
                    }
                }
                data = NumberUtils.joinWithSeparator("\n", dataList);
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfigBean.title = clearVipBean.data.title;
                notifyConfigBean.content = clearVipBean.data.message + "\n" + data + ((clearVipBean.data.items != null && clearVipBean.data.items.size() > 3) ? "\n……" : "");
                notifyConfigBean.btCount = 1;
                notifyConfigBean.bt1Str = clearVipBean.data.ok;
                notifyConfigBean.bt1KeyStr = "Enter";
                TextViewUtils.showNotify(ShopCartActivity.this, notifyConfigBean);
            } else {
                showTipPopup(0, AppUtils.getString(R.string.tip_clearing_member_failed), false);
            }
        }
        loadCart();
    }


    public final void handleKeyEvent(
            final KeyEvent event
    ) {
        // Keys with no printable character are ignored.
        final String keyText = KeyMapper.getPrintableChar(event);
        if (keyText.isEmpty()) {
            return;
        }
        // 判断快捷键
        if (null != ShortcutKeyUtils.findByHotkey(KeyMapper.keyToText(event))) {
            return;
        }
        // A typed number, such as "7" or "-1.5", opens the input box after 60 ms, but only while
        // both the box and the preset keyboard are hidden. A lone "-" does not match.
        if (clInput.getVisibility() == View.GONE && !pkvKeyboard.isShowing()) {
            Pattern pattern = Pattern.compile("^-?\\d+(\\.\\d+)?$");
            if (pattern.matcher(keyText).matches()) {
                if (showInputTask == null) {
                    showInputTask = new ShopCartDelayedTask(this, 1);
                }
                mainHandler2.postDelayed(showInputTask, 60);
            }
        }
        // Any other printable key closes an open main menu.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public final void handleExchangeCoupon() {
        // Like every guarded operation, this returns as soon as checkOperateEnabled reports the
        // menu entry closed.
        if (!TextUtils.isEmpty("XddExchangeCoupon") && checkOperateEnabled("XddExchangeCoupon")) return;
        if (AppUtils.isBusinessAllowed("XddExchangeCoupon")) {
            EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
            ReqSingleItemCouponBean reqbean = new ReqSingleItemCouponBean();
            // Operate "100" loads the single-item coupon list; singleCouponResult shows it.
            reqbean.operate = "100";
            ShopCartPresenter shopCartPresenter = presenter;
            Subscription subscription = shopCartPresenter.model.applySingleItemCoupon(reqbean)
                    .subscribe(new SingleItemCouponCallback(shopCartPresenter, shopCartPresenter.context));
            shopCartPresenter.subscriptions.add(subscription);
        } else {
            showPracticeNotSupported();
        }
    }

    // Handles Enter key events to trigger order submission.
    // Checks the scanner buffer; if Enter pressed with data, queues the barcode order for processing.
    // If preset input has data of 13+ chars, submits preset order; otherwise queries with flag "1".
    // If input box is empty, hides it; if non-empty, submits manual order and hides input box.
    public final boolean handleEnterKey(final KeyEvent event) {
        boolean isInput = event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER;
        if (!isInput) {
            return false;
        }
        // Scanner input comes first. Its buffer also fills an open self-checkout manual dialog,
        // and the key counts as consumed even when the buffer is empty.
        if (barcodeReader.isScanInput()) {
            String buffer = barcodeReader.getInput();
            if (AppUtils.isSelfCheckoutEnabled() && DateCalc.isShowing(manualInputDialog)) {
                manualInputDialog.updateGoodsCode(buffer);
            }
            if (!TextUtils.isEmpty(buffer)) {
                debounceHelper.enqueue(new ReqOrderInputBean(buffer, "1", "1", "1"));
                debounceHelper.start();
            }
            return true;
        }
        if (pkvKeyboard.isShowing() && !TextUtils.isEmpty(ibvPreset.getEditText().getText())) {
            // For example, a 13-digit barcode typed into the preset box goes through the debounce
            // queue as an order; "123" queries the preset items instead, with both AI flags reset.
            if (ibvPreset.getEditText().getText().length() >= 13) {
                submitPreset();
            } else {
                aiStatusFlag = "0";
                aiResultFlag = "0";
                submitCode("1");
            }
            return true;
        }
        if (clInput.getVisibility() == View.VISIBLE && ibvInput.getEditText().getText().toString().isEmpty()) {
            clInput.setVisibility(View.GONE);
            return true;
        }
        if (!TextUtils.isEmpty(ibvInput.getEditText().getText().toString())) {
            // Manual input is submitted with way "0", and the box is hidden and emptied.
            submitOrder(new ReqOrderInputBean(MiscUtils.getInputText(ibvInput), "1", "0", "1"));
            clInput.setVisibility(View.GONE);
            ibvInput.getEditText().setText("");
            return true;
        }
        if (!TextUtils.isEmpty(barcodeReader.getInput())) {
            String buffer = barcodeReader.getInput();
            submitOrder(new ReqOrderInputBean(buffer, "1", "0", "1"));
            if (clInput.getVisibility() == View.VISIBLE) {
                clInput.setVisibility(View.GONE);
                ibvInput.getEditText().setText("");
            }
            return true;
        }
        return false;
    }

    @Override
    public final void xddInfoLoaded(XddInfoBean xddInfoBean) {
        // Forwards the response's ERP and shop fields with the stored province, city and
        // "rectangle" values and the POS id to ErpEventReporter; ShopCartIotListener receives its
        // outcome.
        XddInfoBean.DataDTO dataDTO = xddInfoBean.getData();
        String type = SpUtils.getString("rectangle");
        String province = SpUtils.getString("province");
        String city = SpUtils.getString("city");
        ErpEventReporter.reporterLazy.getValue();
        ErpEventReporter.report(
                dataDTO.getOrg_cust_id(), dataDTO.getCust_type_id(), dataDTO.getErp_version(), dataDTO.getErp_client_type(), dataDTO.getErp_product_type(), dataDTO.getMerchant_id(),
                dataDTO.getErp_merchant_desc(), dataDTO.getErp_shop_id(), dataDTO.getErp_shop_desc(), dataDTO.getErp_shop_type(), dataDTO.getMerchant_cust_id(),
                province,
                city, type,
                loginBean.data.user.pos_id, dataDTO.getOper_name(), dataDTO.getOper_no()
                , dataDTO.getErp_xq_shop_id()
                , new ShopCartIotListener(this)
        );
    }

    /**
     * Adapter of the preset tile grid rvPresetItem. Its aiMode decides whether tiles are redrawn
     * after a price copy in shopCartUpdated.
     */
    public PresetGoodAdapter presetGoodAdapter;

    /**
     * Reset to "" on every cart update.
     */
    public String inputContent;


    /**
     * Cart row adapter built in initData3. Its item count is what isSelectedItemValid, the pay
     * button and handlePendingOrder check.
     */
    public ShopCartGoodAdapter cartGoodAdapter;

    /**
     * Adapter of rvMenu, refilled with cartData.hot_menu_list on every cart update.
     */
    public MultiTypeAdapter3 hotMenuAdapter;
    public app.ui.popup.OperateMenuPopup hotMenuPopup;

    //预设商品
    public TabsItemBean selectedTab;
    /**
     * Grid of rvSwitchOrders; shopCartUpdated sets its span to the number of temporary orders.
     */
    public GridLayoutManager allTabGridLayout;
    /**
     * When false, the next toggleKeyboard leaves the keyboard as it is and only sets the flag back
     * to true. onTabSelected and a preset refresh clear it.
     */
    public boolean autoRefreshEnabled = true;
    /**
     * Self-checkout cart display. showSelfCartDisplay replaces it, and shopCartUpdated pushes each
     * cart into it.
     */
    public SelfShopCartDisplay selfDisplay;
    public SelfGoodsDeleteDialog goodsDeleteDialog;
    /**
     * Queue of take-out order ids with a 2000 ms delay. Entries come from takeOutResult type "2"
     * and the "takeout_order_print" event; starting depends on the take-out and auto-print
     * switches.
     */
    public final DelayedDispatchQueue<String> inputDebouncer = new DelayedDispatchQueue<>(new ShopCartItemListener2(this, 2), 2000);

    @Override
    public final void shopCartUpdated(ShopCartBean shopCartBean) {
        // A null response or data leaves the screen unchanged.
        if (shopCartBean != null && shopCartBean.getData() != null) {
            final ShopCartBean.DataBean newCartData = shopCartBean.getData();
            final ShopCartBean.DataBean oldCartData = cartData;
            String rowCurrent;
            ShopCartGoodBean topCartGoodBean = null;
            // The current row is looked for only when the new cart has items.
            if (newCartData != null && AppUtils.isNotEmpty(newCartData.getList())) {
                rowCurrent = newCartData.getRow_current();
            } else {
                rowCurrent = null;
            }
            if (!TextUtils.isEmpty(rowCurrent)) {
                // row_current is an index into the list, so "2" picks the third row.
                final int currentIndex = NumberUtils.toInt(newCartData.getRow_current());
                topCartGoodBean = newCartData.getList().get(currentIndex);
            }
            if (topCartGoodBean != null) {
                if (oldCartData != null) {
                    // Sound plays only when total quantity or weight grew against the previous
                    // cart. The first load, deletions and price edits stay silent.
                    if (NumberUtils.compare(newCartData.getTotal_qty(), oldCartData.getTotal_qty()) > 0
                            || NumberUtils.compare(newCartData.getTotal_weight(), oldCartData.getTotal_weight()) > 0) {
                        // If the grown row is the one the last remembered input added and that
                        // input carries ai_voice, the text is spoken; otherwise a success beep
                        // plays.
                        if (AppConfig.lastInput != null && AppConfig.lastInput.getData() != null && TextUtils.equals(topCartGoodBean.key, AppConfig.lastInput.getData().getKey()) && !TextUtils.isEmpty(AppConfig.lastInput.getData().ai_voice)) {
                            TtsManager.getInstance().speakIfAllowed(AppConfig.lastInput.getData().ai_voice);
                        } else {
                            SoundPlayer.playFeedback(true);
                        }
                    }
                }
            }
            // Cleared on every update, so a remembered input is used once at most.
            AppConfig.lastInput = null;
            cartData = newCartData;
            String totalQty = cartData.getTotal_qty();
            // Only smaller screens get the scaled text sizes.
            if (!AppThemeUtils.isLargeScreen(this)) {
                textShopCartQtyL.setTextSize(AppThemeUtils.getScaledSize32(this));
                tvShopCartQtyL.setTextSize(AppThemeUtils.getScaledSize48Step(this));
                textShopCartDiscountL.setTextSize(AppThemeUtils.getScaledSize32(this));
                tvShopCartDiscountL.setTextSize(AppThemeUtils.getScaledSize48Step(this));
                textShopCartQtyL56L.setTextSize(AppThemeUtils.getScaledSize28Step(this));
                tvShopCartQtyL56.setTextSize(AppThemeUtils.getScaledSize32Step(this));
                textShopCartQtyL56R.setTextSize(AppThemeUtils.getScaledSize28Step(this));
                textShopCartDiscountL56.setTextSize(AppThemeUtils.getScaledSize28Step(this));
                tvShopCartDiscountL56.setTextSize(AppThemeUtils.getScaledSize32Step(this));
                tvShopCartTotalPriceL.setTextSize(AppThemeUtils.getScaledSize72(this));
            }
            ViewGroup.LayoutParams layoutParams = rlShopCartInfoL.getLayoutParams();
            Resources resources = getResources();
            // The left info panel is R124 tall when AppConfig.zeroAmountText is "0" and R145
            // otherwise.
            int dimension = TextUtils.equals("0", AppConfig.zeroAmountText) ? R.dimen.R124 : R.dimen.R145;
            layoutParams.height = (int) resources.getDimension(dimension);
            inputContent = "";
            ivSaleWait.setImageResource(AppUtils.isLFlagZeroOrTwo() ? R.drawable.v2_ic_sale_wait_k : R.drawable.v2_ic_sale_wait_t);
            // Sale way "2" hides the logo and POS info, shows the back control, and the pay button
            // reads as a refund.
            ivLogo.setVisibility(TextUtils.equals(cartData.getSale_way(), "2") ? View.GONE : View.VISIBLE);
            llPosInfo.setVisibility(TextUtils.equals(cartData.getSale_way(), "2") ? View.GONE : View.VISIBLE);
            llBack.setVisibility(TextUtils.equals(cartData.getSale_way(), "2") ? View.VISIBLE : View.GONE);
            tvBack.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
            tvShiftDate.setVisibility(TextUtils.isEmpty(cartData.getTrade_date()) ? View.INVISIBLE : View.VISIBLE);
            tvShiftDate.setText(AppUtils.getStringRes(R.string.label_shift_date_) + cartData.getTrade_date());
            tvScanTip.setText(cartData.getSub_title());
            tvScanTip.setVisibility(TextUtils.isEmpty(cartData.getSub_title()) ? View.GONE : View.VISIBLE);
            tkTvPay.updateContent(ShortcutKeyUtils.getHotkey("OrderPay"), AppUtils.getStringRes(TextUtils.equals(cartData.getSale_way(), "2") ? R.string.label_refunds : R.string.bt_settlement));
            final LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) llSaleWaitScan.getLayoutParams();
            // Carts with preset items hide the sale-wait image and push the scan tip to R124 from
            // the top; otherwise the image shows with R64.
            if ("1".equals(cartData.getHas_preset_item())) {
                ivSaleWait.setVisibility(View.GONE);
                layoutParams1.topMargin = (int) getResources().getDimension(R.dimen.R124);
            } else {
                ivSaleWait.setVisibility(View.VISIBLE);
                layoutParams1.topMargin = (int) getResources().getDimension(R.dimen.R64);
            }
            llSaleWaitScan.setLayoutParams(layoutParams1);

            //显示上次支付信息
            if (cartData.getPrevious_info() != null && !TextUtils.equals("0", cartData.getPrevious_amt_mode())) {
                rlLastOrder.setVisibility(View.VISIBLE);
                // The left background is set in a post, after the current layout pass.
                flLeft.post(() -> {
                    flLeft.setBackgroundResource(TextUtils.equals(cartData.getSale_way(), "2") ? R.drawable.bg_layout_left_refund : R.drawable.bg_layout_left);
                    flLeft.setBackgroundTintList(ColorStateList.valueOf(SkinCompatResources.getColor(this, TextUtils.equals(cartData.getSale_way(), "2") ? R.color.universal_3cc254 : R.color.brand)));
                });
                llSaleWaitScan.setVisibility(tvScanTip.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                ((LinearLayout.LayoutParams) llSaleWaitScan.getLayoutParams()).topMargin = (int) getResources().getDimension(R.dimen.R64);
                llSaleWaitScan.setLayoutParams(llSaleWaitScan.getLayoutParams());
                ivSaleWait.setVisibility(View.GONE);
                ((FrameLayout.LayoutParams) rlLastOrder.getLayoutParams()).setMargins(0,
                        (int) getResources().getDimension(
                                tvScanTip.getVisibility() == View.VISIBLE
                                        ? R.dimen.R270
                                        : AppUtils.isNotEmpty(cartData.tmp_orders)
                                        ? R.dimen.R100
                                        : R.dimen.R220)
                        , 0, 0);
                tvLastOrderReceivableName.setText(AppUtils.getStringRes(TextUtils.equals("2", cartData.getPrevious_info().getSale_way()) ? R.string.label_should_return : R.string.label_receivable));
                tvLastOrderPayName.setText(AppUtils.getStringRes(TextUtils.equals("2", cartData.getPrevious_info().getSale_way()) ? R.string.label_actual_refund : R.string.label_receipts_received));

                tvLastOrderPayWay.setText(AppUtils.getStringRes(TextUtils.equals("2", cartData.getPrevious_info().getSale_way()) ? R.string.tip_refund_suc : R.string.tip_pay_suc));
                // Mode "1" replaces the success text with the previous-order label.
                if (TextUtils.equals("1", cartData.getPrevious_amt_mode())) {
                    tvLastOrderPayWay.setText(AppUtils.getStringRes(R.string.label_previous_order_info));
                }
                tvScanTip.setTextColor(SkinCompatResources.getColor(this, TextUtils.equals("2", cartData.getSale_way()) ? R.color.txt_placeholder30 : R.color.txt_main80));

                // Mode "2" gets the strong text colors; any other mode draws the panel in
                // placeholder colors, except mode "3", which colors the change and pay-way text as
                // main text.
                final int mainTextColor = SkinCompatResources.getColor(this, TextUtils.equals("2", cartData.getPrevious_amt_mode()) ? R.color.txt_main80 : R.color.txt_placeholder30);
                final int tipTextColor = SkinCompatResources.getColor(this, TextUtils.equals("2", cartData.getPrevious_amt_mode()) ? R.color.txt_tip45 : R.color.txt_placeholder30);
                if (TextUtils.equals("2", cartData.getPrevious_amt_mode())) {
                    tvLastOrderChange.setTextColor(SkinCompatResources.getColor(this, R.color.universal_3cc254));
                    tvLastOrderPayWay.setTextColor(SkinCompatResources.getColor(this, R.color.universal_3cc254));
                } else if (TextUtils.equals("3", cartData.getPrevious_amt_mode())) {
                    tvLastOrderPayWay.setTextColor(SkinCompatResources.getColor(this, R.color.txt_main80));
                    tvLastOrderChange.setTextColor(SkinCompatResources.getColor(this, R.color.txt_main80));
                } else {
                    tvLastOrderChange.setTextColor(SkinCompatResources.getColor(this, R.color.txt_placeholder30));
                    tvLastOrderPayWay.setTextColor(SkinCompatResources.getColor(this, R.color.txt_placeholder30));
                }

                llLastOrderLine.setBackgroundResource(TextUtils.equals("2", cartData.getPrevious_amt_mode()) ?
                        R.drawable.stroke_r20_3cc254 : R.drawable.stroke_r20_txt_placeholder30);
                tvLastOrderQtyName.setTextColor(tipTextColor);
                if (TextUtils.equals("2", cartData.getPrevious_amt_mode())) {
                    lrTvLastOrderQty.setTextColors(R.color.txt_main80, R.color.txt_tip45);
                } else {
                    lrTvLastOrderQty.setTextColors(R.color.txt_placeholder30, R.color.txt_placeholder30);
                }
                tvLastOrderReceivableName.setTextColor(tipTextColor);
                tvLastOrderReceivable.setTextColor(mainTextColor);

                tvLastOrderPayName.setTextColor(tipTextColor);
                tvLastOrderPay.setTextColor(mainTextColor);

                tvLastOrderChangeName.setTextColor(tipTextColor);


                lrTvLastOrderQty.refreshTexts(cartData.getPrevious_info().getTotal_qty(), " " + AppUtils.getStringRes(R.string.label_pieces_j));
                lrTvLastOrderQty.getLeftTextView().setIncludeFontPadding(false);
                tvLastOrderReceivable.setText(cartData.getPrevious_info().getSum_amt());
                tvLastOrderPay.setText(cartData.getPrevious_info().getTotal_amt());
                // With a change currency the label includes it; without one the plain change label
                // is used.
                tvLastOrderChangeName.setText(TextUtils.isEmpty(cartData.getPrevious_info().dibs_currency) ? AppUtils.getStringRes(R.string.label_give_n_change) : AppUtils.getStringRes(R.string.label_give_change_n) + cartData.getPrevious_info().dibs_currency);
                tvLastOrderChange.setText(cartData.getPrevious_info().getDibs_amt());
                // The change line hides when no change amount came back.
                llLastOrderChange.setVisibility(TextUtils.isEmpty(cartData.getPrevious_info().getDibs_amt()) ? View.GONE : View.VISIBLE);

            } else {
                rlLastOrder.setVisibility(View.GONE);
                // Without previous info the sale-wait scan block shows only for an empty cart.
                llSaleWaitScan.setVisibility(AppUtils.isNotEmpty(cartData.getList()) ? View.GONE : View.VISIBLE);
            }
            // A new cart drops any queued inputs and closes the manual input box.
            debounceHelper.stopAndClear();
            if (clInput.getVisibility() == View.VISIBLE) {
                clInput.setVisibility(View.GONE);
                ibvInput.getEditText().setText("");
            }

            // The total is drawn selected except in sale way "2".
            tvShopCartTotalPriceL.setSelected(!TextUtils.equals("2", cartData.getSale_way()));
            tvShopCartTotalPriceR.setSelected(!TextUtils.equals("2", cartData.getSale_way()));
            tvShopCartTotalPriceL.setText(cartData.getTotal_amount());
            tvShopCartTotalPriceR.setText(cartData.getTotal_amount());

            llShopCartDiscountL.setVisibility(TextUtils.equals("1", cartData.is_show_total_promote_amt) ? View.VISIBLE : View.GONE);
            llShopCartDiscountL56.setVisibility(TextUtils.equals("1", cartData.is_show_total_promote_amt) ? View.VISIBLE : View.GONE);
            llShopCartDiscountR.setVisibility(TextUtils.equals("1", cartData.is_show_total_promote_amt) ? View.VISIBLE : View.GONE);
            ivShopCartDiscountL.setVisibility(TextUtils.equals("1", loginBean.data.config.is_show_discount) ? View.VISIBLE : View.GONE);
            ivShopCartDiscountL56.setVisibility(TextUtils.equals("1", loginBean.data.config.is_show_discount) ? View.VISIBLE : View.GONE);
            ivShopCartDiscountR.setVisibility(TextUtils.equals("1", loginBean.data.config.is_show_discount) ? View.VISIBLE : View.GONE);
            tvShopCartDiscountL.setText(cartData.getTotal_promote_amt());
            tvShopCartDiscountL56.setText(cartData.getTotal_promote_amt());
            tvShopCartDiscountR.setText(cartData.getTotal_promote_amt());
            // Quantity blocks hide while the total quantity is not above zero.
            llShopCartQtyL.setVisibility(NumberUtils.compare(cartData.getTotal_qty(), "0") > 0 ? View.VISIBLE : View.GONE);
            llShopCartQtyL56.setVisibility(NumberUtils.compare(cartData.getTotal_qty(), "0") > 0 ? View.VISIBLE : View.GONE);
            llShopCartQtyR.setVisibility(NumberUtils.compare(cartData.getTotal_qty(), "0") > 0 ? View.VISIBLE : View.GONE);
            tvShopCartQtyL.setText(cartData.getTotal_qty());
            tvShopCartQtyL56.setText(cartData.getTotal_qty());
            tvShopCartQtyR.setText(cartData.getTotal_qty());
            // The row named by row_current is marked selected. An empty cart or an empty
            // row_current gives selectedIndex -1.
            if (AppUtils.isNotEmpty(cartData.getList())) {
                tvShiftDate.setVisibility(View.INVISIBLE);
                llShopCart.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(cartData.getRow_current())) {
                    selectedIndex = NumberUtils.toInt(cartData.getRow_current());
                    ShopCartGoodBean goodBean = cartData.getList().get(selectedIndex);
                    goodBean.isSelect = true;
                } else {
                    selectedIndex = -1;
                }
            } else {
                tvShiftDate.setVisibility(TextUtils.isEmpty(cartData.getTrade_date()) ? View.INVISIBLE : View.VISIBLE);
                llShopCart.setVisibility(View.GONE);
                selectedIndex = -1;
            }

            // page_current is zero-based, so "0" shows as page 1.
            pvShopCart.setTotalPage(NumberUtils.toInt(cartData.getPage_count()));
            pvShopCart.setCurrentPage(NumberUtils.toInt(cartData.getPage_current()) + 1);
            cartGoodAdapter.updateData(cartData.getList());
            hotMenuAdapter.updateData(cartData.hot_menu_list);

            // Temporary orders get one row the height of a cart row, with one span per order.
            if (AppUtils.isNotEmpty(cartData.tmp_orders)) {
                rvSwitchOrders.setVisibility(View.VISIBLE);
                rvSwitchOrders.getLayoutParams().height = (int) cartGoodAdapter.getRowHeight();
                allTabGridLayout.setSpanCount(cartData.tmp_orders.size());
                presetGoodsAdapter.updateData(cartData.tmp_orders);
            } else {
                rvSwitchOrders.setVisibility(View.GONE);
            }
            // The pending-order badge hides when hang_count is 0 or unparsable.
            tvPendingOrderQty.setVisibility(NumberUtils.toInt(cartData.getHang_count()) > 0 ? View.VISIBLE : View.GONE);
            tvPendingOrderQty.setText(cartData.getHang_count());
            // Pay is enabled only while total quantity is above zero.
            tkTvPay.setEnabled(NumberUtils.compare(cartData.getTotal_qty(), "0") > 0);
            if (AppUtils.isFlagFEnabled()) {
                fastVipPayFloatView.setTextAlpha(NumberUtils.compare(cartData.getTotal_qty(), "0") > 0 ? 1 : 0.5f);
                TextView fastVipKeyView = fastVipPayFloatView.getContainerView().findViewById(R.id.tv_vip_fast_pay_key);
                fastVipKeyView.setVisibility(AppUtils.isLFlagZeroOrTwo() && !TextUtils.isEmpty(SharedState.title) ? View.VISIBLE : View.GONE);
            }

            // The added-goods strip shows only in the right-panel layout, which tabsRefreshed uses
            // when there are no preset tabs, and only for a valid selection.
            if (llShopCartInfoR.getVisibility() == View.VISIBLE && isSelectedItemValid()) {
                uiHandler.removeCallbacksAndMessages(null);
                llAddGoodInfo.setVisibility(View.VISIBLE);
                tvGoodsName.setText(cartData.getList().get(selectedIndex).name);
                lrTvGoodsPrice.refreshTexts(AppConfig.currencySymbol, cartData.getList().get(selectedIndex).price);
            } else {
                llAddGoodInfo.setVisibility(View.GONE);
            }
            if (cartData.vip != null && !TextUtils.isEmpty(cartData.vip.vip_no)) {
                TextViewUtils.setNameText(new StringBuilder().append(cartData.vip.name).append("/"), cartData.vip.category_name, tvVipName);
                tvVipPhone.setText(cartData.vip.telephone);
                tvVipIntegral.setText(cartData.vip.integral);
                // A positive e_change shows the change amount; otherwise the coupon count shows
                // under the coupon label.
                tvVipLooseChangeName.setText(AppUtils.getStringRes(NumberUtils.compare(cartData.vip.e_change, "0") > 0 ? R.string.label_change_yuan : R.string.label_coupon_zhang));
                tvVipLooseChange.setText(NumberUtils.compare(cartData.vip.e_change, "0") > 0 ? cartData.vip.e_change : cartData.vip.coupon_num);
                tvVipStoreValue.setText(cartData.vip.store_balance);
                llNoVip.setVisibility(View.GONE);
                llExistVip.setVisibility(View.VISIBLE);
            } else {
                llNoVip.setVisibility(View.VISIBLE);
                llExistVip.setVisibility(View.GONE);
            }
            // Every cart update also pushes dual-screen settings; a null dto is ignored.
            applyDualScreenSettings(cartData.dual_screen);
            if (AppUtils.isSelfCheckoutEnabled()) {
                // In self checkout, a cart with quantity or an attached member opens the cart
                // display if needed and closes the pay-success screen.
                if (NumberUtils.compare(cartData.getTotal_qty(), "0") > 0 || llExistVip.getVisibility() == View.VISIBLE) {
                    if (!DateCalc.isDisplayShowing(selfDisplay)) {
                        showSelfCartDisplay();
                    }
                    if (selfPaySuccessDisplay != null) {
                        selfPaySuccessDisplay.dismiss();
                    }
                }
                // hangUpVip wins over isPendingConfirm; the pending confirmation also needs a
                // selected row.
                if (hangUpVip) {
                    hangUpVip = false;
                    SelfVipShowDialog dialog = new SelfVipShowDialog(this, cartData.vip);
                    dialog.show();
                } else if (isPendingConfirm && selectedIndex >= 0) {
                    isPendingConfirm = false;
                    SelfGoodsInputDialog dialog = new SelfGoodsInputDialog(this, cartData.getList().get(selectedIndex));
                    dialog.show();
                }
                if (selfDisplay != null) {
                    selfDisplay.updateShopCart(cartData);
                }
            }
            // The total goes to the customer LCD when the print service is bound.
            sendToRemote(cartData.getTotal_amount());
            // A preset refresh reloads the first-level tabs, with the keyboard left as it is.
            // Otherwise, with quantity above zero, the clicked tile is updated and then cleared.
            if ("1".equals(cartData.getIs_preset_item_refresh())) {
                autoRefreshEnabled = false;
                presenter.loadTabs();
            } else if (NumberUtils.compare(cartData.getTotal_qty(), "0") > 0) {
                if (selectedTab != null && TextUtils.equals(selectedTab.key, cartData.getList().get(selectedIndex).key)) {
                    // A tile price of "--" is kept; any other price takes the row's customer
                    // display price.
                    if (!TextUtils.equals("--", selectedTab.sale_price))
                        selectedTab.sale_price = cartData.getList().get(selectedIndex).customer_display_org_price;
                    selectedTab.name = cartData.getList().get(selectedIndex).name;
                    selectedTab.unit = cartData.getList().get(selectedIndex).customer_display_unit;
                    if (!presetGoodAdapter.aiMode) {
                        presetGoodAdapter.notifyDataSetChanged();
                    }
                }
                selectedTab = null;
            }
            // A stock message from the server shows as a notice handled by StockTipsCallback.
            String message = shopCartBean.getData().item_stock_message;
            if (!TextUtils.isEmpty(message)) {
                NotifyConfigBean data = new NotifyConfigBean();
                data.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                data.iconResId = R.drawable.v2_ic_notify_warn;
                data.title = AppUtils.getStringRes(R.string.label_stock_tips);
                data.content = message;
                data.btCount = 1;
                data.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                data.bt1KeyStr = "Esc";
                data.commonStrongCallBack = new StockTipsCallback(this);
                TextViewUtils.showNotify(this, data);
            }
            // The gift-card flags go into shared globals: AppConfig.pointsBalance controls the
            // gift-card float and SharedState.subtitle is its hotkey, which handleKeyEvent
            // matches.
            AppConfig.pointsBalance = newCartData.is_show_gift_card;
            SharedState.subtitle = newCartData.show_gift_card_quick_key;
            giftCardPayFloatView.setManualPayWayKey(SharedState.subtitle);

            fastVipPayFloatView.setVisibility(AppUtils.isFlagFEnabled() ? View.VISIBLE : View.GONE);
            // When the fast member-pay float shows, the gift-card float is placed R430 from the
            // right and R740 from the bottom of the screen.
            if (fastVipPayFloatView.getVisibility() == View.VISIBLE) {
                float positionX = ScreenUtils2.getScreenWidth(activity) - activity.getResources().getDimension(R.dimen.R430);
                float positionY = ScreenUtils2.getScreenHeight(activity) - activity.getResources().getDimension(R.dimen.R740);
                giftCardPayFloatView.setX(positionX);
                giftCardPayFloatView.setY(positionY);
            }
            giftCardPayFloatView.setVisibility(TextUtils.equals("1", AppConfig.pointsBalance) ? View.VISIBLE : View.GONE);
            if (AppUtils.isFlagFEnabled()) {
                // Both floats are drawn at half opacity while the cart is empty.
                fastVipPayFloatView.setTextAlpha(NumberUtils.compare(cartData.getTotal_qty(), "0") > 0 ? 1 : 0.5f);
            }
            if (TextUtils.equals("1", AppConfig.pointsBalance)) {
                giftCardPayFloatView.setTextAlpha(NumberUtils.compare(cartData.getTotal_qty(), "0") > 0 ? 1 : 0.5f);
            }
            AppConfig.lastInput = null;
            // A cart that requires a salesman opens the salesman screen after every update.
            if (TextUtils.equals("1", cartData.pos_must_input_saleman)) {
                openSalesmanInput();
            }
        }
    }

    public static final int DEFAULT_STATE = 0;
    /**
     * Created in initData3.
     */
    public TakeoutPrintUtil takeoutPrintUtil;
    /**
     * Receiver registered for four scanner broadcast actions, only when Build.PRODUCT is "Crane1".
     */
    public SettingsHolder settingsReceiver;
    /**
     * Non-scrolling grid of the preset tile list rvPresetItem. Its span is currentGroupPos, or a
     * smaller count in AI mode.
     */
    public NonScrollingGridLayoutManager allTabLayoutHelper;
    /**
     * Grid of the second-level tab list; its span comes from
     * AppThemeUtils.getSpanCount(currentGroupPos).
     */
    public GridLayoutManager presetSecondTabLayoutManager;
    /**
     * Pending runnable for a workspace-prefixed scan; a newer scan removes the older one before
     * posting.
     */
    public ShopCartDelayedTask moreFunctionTask;
    /**
     * The scanned text left after the workspace hotkey is removed; the delayed task reads it.
     */
    public String lastInputKey = null;

    public final boolean handleKeyEvent(KeyEvent keyEvent, String key) {
        int code = keyEvent.getKeyCode();
        // Read before the switch, so the scanner buffer includes the current key.
        String barcode = barcodeReader.getInput();
        String hotkey = ShortcutKeyUtils.getHotkey("WorkSpace");
        switch (code) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // Up and Down ask the presenter for the "P" and "N" order states.
                presenter.loadOrderState("P", "");
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                presenter.loadOrderState("N", "");
                return true;
            case KeyEvent.KEYCODE_F5:
                // a hotkey set on F5 goes to the hotkey handling instead
                if (ShortcutKeyUtils.findByHotkey(key) != null) return false;
                ivUpgrade.performClick();
                return true;
            default:
                // The ERP, fast-pay and gift-card hotkeys are consumed even when their control is
                // hidden; they only act when it is visible.
                if (key.equalsIgnoreCase(loginBean.data.erp_url_hotkey)) {
                    if (ivExplorer.getVisibility() == View.VISIBLE) {
                        ivExplorer.performClick();
                    }
                    return true;
                }
                if (key.equalsIgnoreCase(SharedState.title)) {//快捷支付
                    if (fastVipPayFloatView.getVisibility() == View.VISIBLE) {
                        requestVipFast();
                    }
                    return true;
                }
                if (key.equalsIgnoreCase(SharedState.subtitle)) {
                    if (giftCardPayFloatView.getVisibility() == View.VISIBLE) {
                        queryShoppingCard();
                    }
                    return true;
                }
                // a scanned code that starts with the workspace hotkey is handled after a short delay
                if (!TextUtils.isEmpty(hotkey) && barcode.toUpperCase(Locale.ROOT).startsWith(hotkey.toUpperCase())) {
                    String c = barcode.toUpperCase(Locale.ROOT).replace(hotkey.toUpperCase(), "");
                    if (!c.isEmpty()) {
                        if (moreFunctionTask != null) {
                            mainHandler2.removeCallbacks(moreFunctionTask);
                        }
                        lastInputKey = c;
                        mainHandler2.postDelayed(moreFunctionTask = new ShopCartDelayedTask(this, 0), 80L);
                    }
                }
        }
        return false;
    }

    public final void subscribeData() {

        // The "refresh_shop_cart_setting" event runs this method again, so every call starts a
        // fresh set of requests.
        ibvInput.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.stroke_r12_main_standard_bg_bg_module));
        ShopCartPresenter presenter = this.presenter;
        // Each request's subscription is added to presenter.subscriptions. loadCart and
        // updateBranchPosWidth run once the requests have been subscribed.
        Subscription subscription = presenter.model.getWorkplace().subscribe(new ShopCartCallback4(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
        ShopCartPresenter presenter1 = this.presenter;
        Subscription subscription1 = presenter1.model.getPrinterSetting("100", "").subscribe(new ShopCartPrinterCallback(presenter1, presenter1.context));
        presenter1.subscriptions.add(subscription1);
        // loadTabs issues the first-level tab request; tabsRefreshed handles that result.
        this.presenter.loadTabs();
        ShopCartPresenter presenter2 = this.presenter;
        Subscription subscription2 = presenter2.model.getCartTemplate().subscribe(new ShortcutKeyShopCartCallback(presenter2, presenter2.context));
        presenter2.subscriptions.add(subscription2);
        ShopCartPresenter presenter3 = this.presenter;
        Subscription subscription3 = presenter3.model.getPayChannels().subscribe(new OtherDeviceCallback2(presenter3.context, presenter3));
        presenter3.subscriptions.add(subscription3);
        loadCart();
        updateBranchPosWidth();
    }

    @Override
    public final void initViews() {
        // The presenter is wired to this view and the model before any request is made.
        presenter.view = this;
        presenter.model = model;
    }

    /**
     * Every path ends in exactly one refreshCartData call, either at once or after the notice is
     * confirmed.
     */
    public final void checkPracticeMode() {
        // Outside POS mode neither the practice notice nor the overlay check runs, and only
        // refreshCartData is called.
        if (AppUtils.isPosModeEnabled()) {
            if (TextUtils.equals("1", AppConfig.practiceFlag)) {
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfigBean.title = AppUtils.getStringRes(R.string.label_only_practice_no_cash_register);
                notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_do_not_cash_register_only_practice);
                notifyConfigBean.btCount = 1;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.label_practice_cash_register);
                notifyConfigBean.bt1KeyStr = "Esc";
                // With the practice flag set, startup is held until the notice is confirmed; the
                // confirm path then enters practice mode and continues. The early return keeps
                // refreshCartData from running twice.
                notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {

                    @Override
                    public final void onFirstButtonClick() {
                        ShopCartActivity activity = ShopCartActivity.this;
                        activity.checkOverlayPermission();
                        activity.refreshCartData();
                    }
                };
                TextViewUtils.showStrongNotify(this, notifyConfigBean);
                return;
            }
            // In POS mode without the practice flag, the practice window is shown, or the overlay
            // permission requested, before continuing.
            checkOverlayPermission();
        }
        refreshCartData();
    }

    @Override
    public final void initData3() {
        // The intent must carry ShopCartParams; its now field is dereferenced below.
        shopCartParams = (ShopCartParams) getIntent().getSerializableExtra("ShopCartParams");
        ViewStyleUtils.setScaledTextSizeWithRatio(tvLastOrderPayWay, getResources().getDimension(R.dimen.R72), 0.9f);
        ViewStyleUtils.setScaledTextSizeWithRatio(tvScanTip, getResources().getDimension(R.dimen.R72), 0.9f);
        cache = ACache.get(this);

        // Drops any ShowStatus that onLogout stored earlier. exitApp hides the practice window
        // unless that value is "3".
        cache.remove("ShowStatus");
        AppConfig.unitTransformSetting = SpUtils.getString("unit_transform_setting");
        // loginBean must be loaded before initLabelColumns and the many config reads below.
        loginBean = (LoginBean) cache.getAsObject("LoginBean", LoginBean.class);
        authHelper = new AuthorizePresenterView(this);
        inputHelper = new InputPresenterHost(this, this, false);
        takeoutPrintUtil = new TakeoutPrintUtil(this);
        barcodeReader = new ScanCodeTracker(new ShopCartKeyConsumer(this));
        mainHandler = new ShopCartHandler(this, Looper.getMainLooper());
        uiHandler = new Handler(Looper.getMainLooper());
        ScaleManager2.getInstance().startCheckTimer();
        // Only the Crane1 product registers the scanner receiver; ScannerStatusRunnable runs one
        // second later.
        if (TextUtils.equals("Crane1", Build.PRODUCT)) {
            settingsReceiver = new SettingsHolder();
            IntentFilter intf = new IntentFilter();
            intf.addAction("com.galvedex.scanner.api.DEVICE_CONNECTION");
            intf.addAction("com.galvedex.scanner.api.DEVICE_DISCONNECTION");
            intf.addAction("com.galvedex.scanner.api.RESULT_ACTION");
            intf.addAction("com.galvedex.scanner.api.CONNECTION_RESULT");
            registerReceiver(settingsReceiver, intf);//注册广播
            llShopCart.postDelayed(new ScannerStatusRunnable(this, 0), 1000);
        }
        // Sets currentGroupPos and the page sizes, which the adapters and layout managers built
        // below depend on.
        initLabelColumns();
        cartDecoration = new DividerItemDecoration(ShopCartActivity.this, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(this, R.color.border_line1_15));
        rvShopCart.addItemDecoration(cartDecoration);
        cartGoodAdapter = new ShopCartGoodAdapter(rvShopCart);
        cartGoodAdapter.setLayoutMode(currentGroupPos);
        rvShopCart.setAdapter(cartGoodAdapter);
        presetTabAdapter = new PresetTabAdapter2(rvPresetTab);
        rvPresetTab.setLayoutManager(new CenterLinearLayoutManager(ShopCartActivity.this));
        rvPresetTab.setAdapter(presetTabAdapter);//预设类别一级
        tabAdapter = new PresetTabAdapter(rvPresetSecondTab);
        presetSecondTabLayoutManager = new GridLayoutManager(this, AppThemeUtils.getSpanCount(currentGroupPos));
        rvPresetSecondTab.setLayoutManager(presetSecondTabLayoutManager);
        rvPresetSecondTab.setAdapter(tabAdapter);//预设类别二级
        cartState = new PresetTabAdapter3(rvPresetAllTab);
        cartState.columnCount = currentGroupPos;//所有预设三级
        cartState.notifyDataSetChanged();

        // Span table for the all-tab grid: 5 columns give 6, 6 give 7, and 3 or any other value
        // give 4. tabsRefreshed later resets it to currentGroupPos.
        int spanCount = 4;
        if (currentGroupPos == 5) {
            spanCount = 6;
        } else if (currentGroupPos == 6) {
            spanCount = 7;
        } else if (currentGroupPos == 3) {
            spanCount = 4;
        }
        allTabLayoutManager = new GridLayoutManager(this, spanCount);

        rvPresetAllTab.setLayoutManager(allTabLayoutManager);
        rvPresetAllTab.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R12))));
        rvPresetAllTab.setAdapter(cartState);
        presetGoodAdapter = new PresetGoodAdapter(rvPresetItem);
        presetGoodAdapter.listener = new ShopCartItemListener(this, 0);
        // The preset tile grid starts with currentGroupPos columns.
        allTabLayoutHelper = new NonScrollingGridLayoutManager(this, currentGroupPos);
        rvPresetItem.setLayoutManager(allTabLayoutHelper);
        rvPresetItem.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R12))));
        rvPresetItem.setAdapter(presetGoodAdapter);//预设商品
        hotMenuAdapter = new MultiTypeAdapter3(rvMenu, 6);
        rvMenu.setAdapter(hotMenuAdapter);//常用菜单
        presetGoodsAdapter = new MultiTypeAdapter3(rvSwitchOrders, 1);
        allTabGridLayout = new GridLayoutManager(this, 4);
        rvSwitchOrders.setLayoutManager(allTabGridLayout);
        rvSwitchOrders.addItemDecoration(new DividerItemDecoration(activity, 0, Math.round(getResources().getDimension(R.dimen.R10)), 0));
        rvSwitchOrders.setAdapter(presetGoodsAdapter);
        // AppConfig.isScanEnabled follows is_show_item_image and switches the preset grid to the
        // picture pager; AppConfig.isCashDrawerOpen follows is_show_small_font.
        AppConfig.isScanEnabled = TextUtils.equals("1", loginBean.data.setting.is_show_item_image);
        AppConfig.isCashDrawerOpen = TextUtils.equals("1", loginBean.data.setting.is_show_small_font);
        ViewStyleUtils.setKeyEventListener(ibvPreset.getEditText());
        ShopCartPresetKeyboardListener keyboardListener = new ShopCartPresetKeyboardListener(this);
        ThousandsEditText editText = ibvPreset.getEditText();
        pkvKeyboard.keyboardListener = keyboardListener;
        // Focus on the preset box is tied to the custom keyboard, which types into that same
        // field.
        editText.setOnFocusChangeListener(new PresetFocusListener(pkvKeyboard, editText, 0));
        pkvKeyboard.currentEditText = editText;
        // More than five columns use keyboard style 1, otherwise style 0.
        pkvKeyboard.setKeyboardStyleType(currentGroupPos > 5 ? 1 : 0);
        pkvKeyboard.setParentView(llPresetKeyBoard);
        pkvKeyboard.switchPage(1);
        if (null != ibvPreset.getEditText()) {
            ibvPreset.getEditText().requestFocus();
        }
        // Starts the clock from the server time passed in the intent.
        startLogTimer(shopCartParams.now);

        ivLogo.setImageResource(AppThemeUtils.getLogoRes());
        String workplaceSheetMode = loginBean.data.funcs.work_place_sheet_mode;
        // The ERP explorer icon shows for sheet modes "2" and "3".
        ivExplorer.setVisibility(TextUtils.equals("2", workplaceSheetMode) ? View.VISIBLE : (TextUtils.equals("3", workplaceSheetMode) ? View.VISIBLE : View.GONE));

        String branchName = loginBean.data.user.branch_name;
        tvBranchPos.setText(loginBean.data.user.branch_code + " " + branchName);
        String userCode = loginBean.data.user.user_code;
        // Long user codes keep their last six characters ("AB12345678" shows "345678"). Names are
        // cut to four characters in a Chinese UI and eight otherwise.
        String shortUserCode = userCode.length() > 6 ? userCode.substring(userCode.length() - 6) : userCode;
        int maxLength = AppThemeUtils.isChineseLanguage() ? 4 : 8;
        String userName = loginBean.data.user.user_name;
        String shortUserName = userName.length() > maxLength ? userName.substring(0, maxLength) : userName;
        TextViewUtils.setAccountInfo(new StringBuilder().append(loginBean.data.user.pos_id)
                .append(AppUtils.getStringRes(R.string.label_pos_no)).append(" / ")
                .append(shortUserCode).append(" "), shortUserName, tvAccountInfo);
        ViewStyleUtils.setEnterKeyListener(ibvInput.getEditText());
        cartGoodAdapter.setOnRVItemClickListener(new ShopCartItemListener2(this, 0));
        presetTabAdapter.setOnRVItemClickListener(new ShopCartGoodsListener(this, 1));
        tabAdapter.setOnRVItemClickListener(new ShopCartItemListener(this, 1));
        cartState.setOnRVItemClickListener(new ShopCartCallbackHandler(this));
        presetGoodAdapter.setOnRVItemClickListener(new ShopCartItemListener2(this, 1));
        hotMenuAdapter.setOnRVItemClickListener(new ShopCartGoodsListener(this, 2));
        presetGoodsAdapter.setOnRVItemClickListener(new ShopCartItemListener(this, 2));
        pvShopCart.setOperateListener(new ShopCartPageListener2(this));
        pvPresetAllTab.setOperateListener(new ShopCartPageListener3(this));
        pvPresetSecondTab.setOperateListener(new ShopCartPageListener4(this));
        pvPresetItem.setOperateListener(new ShopCartPageListener5(this));
        pvPresetImg.setOperateListener(new ShopCartPageListener6(this));
        pvPresetSearch.setOperateListener(new ShopCartPageListener(this));
        presetTextWatcher = new ShopCartSearchTextWatcher(this);
        ibvPreset.getEditText().addTextChangedListener(presetTextWatcher);
        // Requests the ERP info that xddInfoLoaded reports.
        if (TextUtils.equals("prod", "prod")) {
            ShopCartPresenter presenter = this.presenter;
            Observable<XddInfoBean> observable = presenter.model.getXddInfo();
            Context context = presenter.context;
            Subscription subscription = observable.subscribe(new XddInfoCallback(presenter, context));
            presenter.subscriptions.add(subscription);
        }
        AppExecutors.getInstance().executeAsync(new StartupTask(2));
        AiCallConfigBean.DataDTO dto = new AiCallConfigBean.DataDTO();
        // Operate "100" loads the AI settings; aiCallConfigLoaded applies them for code "100".
        dto.operate = "100";
        ShopCartPresenter aiPresenter = this.presenter;
        Observable<AiCallConfigBean> aiObservable = aiPresenter.model.updateAiCallConfig(dto);
        Subscription aiSubscription = aiObservable.subscribe(new ShopCartConfigCallback(aiPresenter, aiPresenter.context, dto));
        aiPresenter.subscriptions.add(aiSubscription);
        // A missing overlay permission with dual screen on, or POS mode, asks for the permission
        // first. Its grant path runs checkDualScreen and checkPracticeMode, but not requestVipPay.
        if ((!PermissionHelper.hasPermission(this, "android.permission.SYSTEM_ALERT_WINDOW") && TextUtils.equals("1", loginBean.data.config.is_dual_screen)) || AppUtils.isPosModeEnabled()) {
            requestPermission("");
        } else {
            requestVipPay();
            checkPracticeMode();
            checkDualScreen();
        }
        updateWeightLabels();
        // ShopCartCheckTask in mode 0 runs two seconds after startup.
        llShopCart.postDelayed(new ShopCartCheckTask(this, 0), 2000);
        String deviceModel = Build.MODEL;
        // Only the T1mini and T2mini_s models bind the print service. The bound flag is set right
        // after bindService, whatever that call returns.
        if (TextUtils.equals("T1mini", deviceModel) || TextUtils.equals("T2mini_s", deviceModel)) {
            Intent intent = new Intent();
            intent.setPackage("woyou.aidlservice.jiuiv5");
            intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
            bindService(intent, this.connService, Context.BIND_AUTO_CREATE);
            printServiceBound = true;
        }

        // The first loads start after all adapters exist, because their results go straight into
        // them.
        subscribeData();

        // Self checkout also loads its settings with scene "100".
        if (AppUtils.isSelfCheckoutEnabled()) {
            ShopCartPresenter selfPresenter = this.presenter;
            Observable<SecondarySelfConfigInfoBean> selfObservable = selfPresenter.model.getSecondarySelfConfig("100", "");
            Subscription selfSubscription = selfObservable.subscribe(new SecondarySelfConfigCallback(selfPresenter.context, selfPresenter));
            selfPresenter.subscriptions.add(selfSubscription);
        }
        showSelfMainDisplay();
    }

    public final void onTabChanged(String tabNo) {
        // A failure while AI results are showing first returns the grid to the first tab, using
        // the AI span counts in self-service mode.
        if (TextUtils.equals("1", aiResultFlag)) {
            currentTabNo = presetTabAdapter.getItem(0).tab_no;
            if (AppConfig.isSelfService) {
                allTabLayoutHelper.setSpanCount(currentGroupPos == 3 ? 2 : 3);
                presetGoodAdapter.setAiMode(true);
            } else {
                allTabLayoutHelper.setSpanCount(currentGroupPos);
                presetGoodAdapter.setAiMode(false);
            }
            rvPresetTab.scrollToPosition(0);
            rvPresetTab.smoothScrollToPosition(0);
            // While the keyboard shows no tab is highlighted.
            presetTabAdapter.setSelectedTabNo(pkvKeyboard.isShowing() ? "" : currentTabNo);
            cartState.setSelectedTabNo(pkvKeyboard.isShowing() ? "" : currentTabNo);
            if (TextUtils.equals("1", loginBean.data.config.is_preset_item_secondary)) {
                resetTabs();
            }
        }
        // The AI operate bar with manual identification shows in self-service mode on the first
        // tab with the keyboard closed. Otherwise the bar shows without that button only when
        // picture mode is on.
        if (AppConfig.isSelfService) {
            if (!pkvKeyboard.isShowing() && TextUtils.equals(currentTabNo, tabList.get(0).tab_no)) {
                llAiOperate.setVisibility(View.VISIBLE);
                tvAiManualIdentification.setVisibility(View.VISIBLE);
            } else {
                if (AppConfig.isScanEnabled) {
                    llAiOperate.setVisibility(View.VISIBLE);
                    tvAiManualIdentification.setVisibility(View.GONE);
                } else {
                    llAiOperate.setVisibility(View.GONE);
                }
            }
        } else {
            if (AppConfig.isScanEnabled) {
                llAiOperate.setVisibility(View.VISIBLE);
                tvAiManualIdentification.setVisibility(View.GONE);
            } else {
                llAiOperate.setVisibility(View.GONE);
            }
        }
        // The tile list is emptied and the error state shown; tabNo carries the error message into
        // tvPresetSearchError.
        presetGoodAdapter.updateData(null);
        updatePresetViews(tabNo, true);
    }
    /**
     * First-level tabs from tabsRefreshed. Several methods read tabList.get(0), so they assume at
     * least one tab.
     */
    public final ArrayList<TabsInfoBean> tabList = new ArrayList<>();
    /**
     * Menu entries from workplaceLoaded, keyed by their number; the first entry for a number wins.
     * checkOperateEnabled and initTakeOutFloat read it.
     */
    public final HashMap<String, OperateMenuInfoBean> operateMenuMap = new HashMap<>();
    public PresetTabAdapter tabAdapter;
    /**
     * currentBoardPage is the page shown on the search pager, 1 when the server sends 0.
     * allTabPageSize is the all-tab page size, currentGroupPos * 4 - 1.
     */
    public int currentBoardPage, allTabPageSize;
    /**
     * Queue of take-out voice ids that plays the sound for each id, spaced 3200 ms apart.
     */
    public final DelayedDispatchQueue<String> barcodeDebouncer = new DelayedDispatchQueue<>(voice -> SoundPlayer.playRawResource(AppUtils.getOrderSoundRes(voice.toString())), 3200);
    /**
     * The clock timer; startLogTimer cancels the old one before making a new one.
     */
    public Timer refreshTimer;
    /**
     * False while the second display sleeps and true while it is awake, set by
     * applyDualScreenSettings.
     */
    public boolean isPresetSearching;

    @Override
    public final void itemUpdated(final UpdateItemBean bean, final ReqUpdateItemBean ref) {
        // Code "0" reloads. "8" authorizes and then repeats the same request. "10" shows the gift
        // failure. Any other code is ignored.
        if ("0".equals(bean.getCode())) {
            loadCart();
        } else if ("8".equals(bean.getCode())) {
            if (bean.getData() == null) {
                return;
            }
            AuthConfigBean authConfigBean = new AuthConfigBean();
            authConfigBean.type = bean.getData().getAuth_type();
            authConfigBean.auth_name = bean.getData().getAuth_name();
            authConfigBean.uuKey = UUID.randomUUID().toString();
            authConfigBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public final void onAuthSuccess(RespAuthBean object) {
                    ShopCartActivity.this.presenter.updateItem(ref);
                }
            };
            // A loading dialog covers the authorization screen, and ShopCartRunnable(2) runs 1.5
            // seconds later.
            showLoadingDialog(AppUtils.getStringRes(R.string.tip_loading___));
            AuthorizationActivity.start(activity, authConfigBean);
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

    public final void initScaleDevice() {
        // Called from onResume and the "scale_save" event, so the scale setup is re-read every
        // time the screen comes back.
        callRelation = (CallRelationBean) cache.getAsObject("scale_info", CallRelationBean.class);
        BaseDisplayView contentView = SecondaryDisplayHelper.getInstance(this).displayView;
        if (contentView != null) {
            contentView.onHide();
        }
        // Exactly one driver gets this activity as listener, chosen by the machine string.
        // Unmatched machines fall back to ScaleManager2, so with no scale configured nothing is
        // registered.
        if (callRelation != null) {
            if (callRelation.machine.equals(AppUtils.getStringRes(R.string.summi_s2)) || callRelation.machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc)) || callRelation.machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc_2nd)) || callRelation.machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc_ant))) {
                app.callback2.ScaleController.getInstance()
.listener = this;
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.scales_dj_os2x_p1x_pbx))) {
                ScalerManager.getInstance().listener = this;
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.mei_tuan_L4))) {
                // The registration result is only logged.
                int ret = MTHardwareCenter.get().registerWeightListener(weightListener);
                MiscUtils.logMessage("--- ret:", ret, "registerWeightListener");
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
        // The continuous-weight control follows the stored setting.
        llContinuousWeight.setVisibility(TextUtils.equals("1", SpUtils.getString("continuous_weight_setting")) ? View.VISIBLE : View.GONE);
    }

    public final void refreshPresetItems(PresetGoodItemBean data) {
        presetTabAdapter.setSelectedTabNo(currentTabNo);
        cartState.setSelectedTabNo(currentTabNo);
        tabAdapter.setSelectedTabNo(selectedTabNo);
        // Page numbers are parsed from strings; a board page of 0 is treated as 1.
        currentPage = NumberUtils.toInt(data.page);
        currentBoardPage = NumberUtils.toInt(data.board_page);
        if (currentBoardPage == 0) {
            currentBoardPage = 1;
        }
        // AI results in self-service mode switch to AI tiles and the first tab; otherwise the grid
        // goes back to currentGroupPos columns.
        if (AppConfig.isSelfService && TextUtils.equals("1", aiResultFlag)) {
            initPresetTabs();
        } else {
            allTabLayoutHelper.setSpanCount(currentGroupPos);
            presetGoodAdapter.setAiMode(false);
        }

        // The same AI-bar rule as onTabChanged.
        if (AppConfig.isSelfService && !pkvKeyboard.isShowing() && TextUtils.equals(currentTabNo, tabList.get(0).tab_no)) {
            llAiOperate.setVisibility(View.VISIBLE);
            tvAiManualIdentification.setVisibility(View.VISIBLE);
        } else if (AppConfig.isScanEnabled) {
            llAiOperate.setVisibility(View.VISIBLE);
            tvAiManualIdentification.setVisibility(View.GONE);
        } else {
            llAiOperate.setVisibility(View.GONE);

            // Only this branch fills in a missing list and adds the search tile. Example: 11 items
            // become 12, with the keyboard-search tile first. With the AI bar shown the list can
            // stay null.
            if (!AppUtils.isNotEmpty(data.list)) {
                data.list = new ArrayList<>();
            }
            if (!presetGoodAdapter.aiMode && !AppConfig.isScanEnabled) {
                // 首位放入弹出键盘搜索的入口
                TabsItemBean tabsItemBean = new TabsItemBean();
                tabsItemBean.key = "search_show_keyboard";
                data.list.add(0, tabsItemBean);
            }
        }

        cartState.setSelectedTabNo(currentTabNo);
        presetGoodAdapter.updateData(data.list);

        // Picture mode pages with pvPresetImg, the normal grid with pvPresetItem; the search pager
        // follows the board page.
        if (AppConfig.isScanEnabled) {
            pvPresetImg.setTotalPage(NumberUtils.toInt(data.page_total));
            pvPresetImg.setCurrentPage(currentPage);
        } else {
            pvPresetItem.setTotalPage(NumberUtils.toInt(data.page_total));
            pvPresetItem.setCurrentPage(currentPage);
        }
        pvPresetSearch.setTotalPage(NumberUtils.toInt(data.page_total));
        pvPresetSearch.setCurrentPage(currentBoardPage);

        if (pkvKeyboard.isShowing()) {
            presetTabAdapter.setSelectedTabNo("");
            tabAdapter.setSelectedTabNo("");
        }
        llPresetSearchError.setVisibility(View.GONE);
        // An empty message and noItems false show the list and hide the error block.
        updatePresetViews("", false);

        // ShopCartRunnable(1) runs after the list has the new data.
        rvPresetItem.post(new ShopCartRunnable(this, 1));
    }

    public final void checkDualScreen() {
        // Needs dual screen on, a second display at index 1 and the overlay permission; without
        // the permission it is requested instead.
        if (TextUtils.equals("1", loginBean.data.config.is_dual_screen)) {
            loopPlayFlag = loginBean.data.config.dual_screen_setting.is_loop_play;
            DoubleScreenUtils.getInstance().init(this);
            Display[] displays = (Display[]) DoubleScreenUtils.getInstance().displays;
            Display screen = displays.length > 1 ? displays[1] : null;
            if (screen != null) {
                if (PermissionHelper.hasPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                    SecondaryDisplayHelper.getInstance(this).showWithStyle(loopPlayFlag);
                    SecondaryDisplayHelper.getInstance(this).show3();
                    // The cart reloads so the newly shown second display gets content.
                    loadCart();
                } else {
                    requestPermission("");
                }
            }
        }
    }

    /**
     * The "TakeOut" menu entry's is_open value is kept in AppConfig.takeoutOpen. Only "1" starts
     * monitoring and shows the float view. The listener is attached whenever the entry exists.
     */
    public final void initTakeOutFloat() {
        HashMap<String, OperateMenuInfoBean> menuMap = operateMenuMap;
        if (menuMap.get("TakeOut") != null) {
            AppConfig.takeoutOpen = menuMap.get("TakeOut").is_open;
            if (TextUtils.equals("1", AppConfig.takeoutOpen)) {
                ShopCartPresenter presenter = this.presenter;
                Subscription subscription = presenter.model.getWebSocketInfo()
                        .subscribe(new ShopCartCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
            }
            // The float shows only when is_open is "1"; the listener is attached either way.
            takeoutFloatView.setVisibility(TextUtils.equals(AppConfig.takeoutOpen, "1") ? View.VISIBLE : View.GONE);
            takeoutFloatView.setOnOperateListener(new ShopCartCallbackHandler(this));
        }
    }

    public final void applyDualScreenSettings(DualScreenDTO dto) {
        if (dto == null) {
            return;
        }

        // Nothing changes until the second display has a view.
        if (SecondaryDisplayHelper.getInstance(this).displayView != null) {
            // Sleep 0 keeps the display active and forwards the settings. A different loop-play
            // value restyles it and reloads the cart first.
            if (NumberUtils.toInt(dto.sleep) == 0) {
                isPresetSearching = true;
                if (!TextUtils.equals(loopPlayFlag, dto.is_loop_play)) {
                    loopPlayFlag = dto.is_loop_play;
                    SecondaryDisplayHelper.getInstance(this).showWithStyle(loopPlayFlag);
                    SecondaryDisplayHelper.getInstance(this).show3();
                    loadCart();
                }
                SecondaryDisplayHelper helper = SecondaryDisplayHelper.getInstance(this);
                if (helper.displayView != null) {
                    // Density is converted for the second display's design height before it
                    // redraws.
                    AutoSizeCompat.autoConvertDensityBaseOnHeight(helper.context.getResources(), helper.designHeight);
                    helper.displayView.onDualScreenUpdate(dto);
                }
            } else {
                isPresetSearching = false;
                // A sleep of "30" posts ShopCartCheckTask(1) after 30000 ms.
                llRootView.postDelayed(new ShopCartCheckTask(this, 1), NumberUtils.toInt(dto.sleep) * 1000);
            }
        }
    }

    public final void startLogTimer(String cdt) {
        // Called from initData3 and from every heartbeat that carries a time, so only one clock
        // timer runs.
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
        // delay is the server clock minus the device clock, so a server time 5 seconds ahead gives
        // 5000.
        long delay = endTime - serverTime;

        // 确保lastClickTime不会超过serverTime
        if (serverTime < lastClickTime) {
            lastClickTime = 0;
        }

        refreshTimer.schedule(new ClockTimerTask() {
            @Override
            public final void run() {
                // Each tick shifts the device time by that difference, plus 1 ms, before updating
                // the clock on the UI thread.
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
                // The log file path is handed to the model's deleteCartItem, and the result goes
                // to ShopCartBaseCallback.
                String absolutePath = logFile.getAbsolutePath();
                SubscriptionHolder rxManager = presenter.subscriptions;
                if (rxManager != null) {
                    rxManager.add(presenter.model.deleteCartItem(absolutePath)
                            .subscribe(new ShopCartBaseCallback(presenter, presenter.context)));
                }
            }
        }
    }

    public final void clearZeroScale() {
        LogUtils2.logWithTag("称操作", "-----清零-----");
        // A closed "ClearZero" menu entry stops here with its message.
        if (!TextUtils.isEmpty("ClearZero") && checkOperateEnabled("ClearZero")) {
            return;
        }
        MiscUtils.postEventMessage("close_more_function");

        // Nothing is zeroed while no scale is configured. A connected ScaleController comes first,
        // then Build.MODEL checks, then machine strings, and the Aclas scaler is the fallback.
        if (callRelation != null) {
            LogUtils2.logWithTag("称操作", "-----清零-----zero-----");
            if (app.callback2.ScaleController.getInstance()
.connected) {
                app.callback2.ScaleController.getInstance()
.zero();//清零
            } else if (AppUtils.getStringRes(R.string.mei_tuan_L4).equals(Build.MODEL)) {
                MTHardwareCenter.get().doZeroing();
            } else if (AppUtils.getStringRes(R.string.jaltevex_model).equals(Build.MODEL)) {
                JaltevexManager.getInstance().scaleZero();
            } else if (AppUtils.getStringRes(R.string.balance_mb2168_pos_model).equals(Build.MODEL)) {
                app.scale.ScaleManager2.getInstance();
                app.scale.ScaleManager2.startCalibration();//清零
            } else if (TextUtils.equals(AppUtils.getStringRes(R.string.qi_hua_net3_15), callRelation.machine)) {
                // Scales matched by machine string get hex commands from ScaleManager2; the fields
                // used here differ from those tareScale sends.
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
                ScalesSDK sdk = OneplusoneScaleManager.getInstance().scalesSdk;
                if (sdk != null) {
                    sdk.Zero();
                }
            } else {
                AclasScaler scaler = ScalerManager.getInstance().scaler;
                if (scaler != null) {
                    scaler.AclasReset();//清零
                }
            }
        }
    }

    @Override
    public final void takeOutResult(TakeOutNotPrintResultBean bean, final String type, final String status) {
        // Type "1" comes from the take-out button.
        if (TextUtils.equals("1", type)) {
            if (TextUtils.equals("1", bean.data.has_order)) {
                // With unprinted orders a notice opens. Showing it requests operate "3" and
                // dismissing it operate "2", both with the same status.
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
                // The callback goes through a static field that must be set before the activity
                // starts.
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
            // Type "2" queues the returned order ids, skipping ids already queued, and starts the
            // queue even when nothing new was added.
            List<String> orders = bean.data.orders;
            DelayedDispatchQueue<String> manager = inputDebouncer;
            if (AppUtils.isNotEmpty(orders)) {
                for (String item : orders) {
                    if (!manager.queue.contains(item)) {
                        manager.enqueue(item);
                    }
                }
            }
            manager.start();
        }
    }

    @Override
    public final void singleCouponResult(SingleItemCouponResponseBean baseBean) {//券
        // A success with child pay ways opens the coupon screen; an empty list and a failure show
        // notices.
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

    /**
     * True between onResume and onPause; the "is_continue_wechat_pay" event also sets it. It gates
     * AI recognition and the zero prompt in onConfirm, preset tile clicks and the pay-waiting
     * screen.
     */
    public boolean aiCallPending;

    @Override
    public final void payInfoResult(PayInfo info) {
        if (info != null) {
            // Special codes come first: "101" shows a discount error and reloads, "15" posts the
            // all-credits exchange event, and "109" asks about gift-card payment.
            if (TextUtils.equals(info.code, "101")) {
                NotifyConfigBean bean = new NotifyConfigBean();
                bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                bean.iconResId = R.drawable.v2_ic_notify_error;
                bean.title = AppUtils.getStringRes(R.string.label_whole_single_discount);
                bean.content = info.message;
                bean.btCount = 1;
                bean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                bean.bt1KeyStr = "Enter";
                StrongNotifyHelper.getInstance().showStrongNotify(this, bean);
                loadCart();
                return;
            }
            if (TextUtils.equals(info.code, "15")) {
                MiscUtils.postEventMessage("shop_cart_all_credits_exchange");
                return;
            }
            if (TextUtils.equals(info.code, "109")) {
                NotifyConfigBean bean = new NotifyConfigBean();
                bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                bean.iconResId = R.drawable.v2_ic_notify_warn;
                bean.title = AppUtils.getStringRes(R.string.label_complimentary_card_payment);
                bean.content = info.message;
                bean.btCount = 2;
                bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                bean.bt1KeyStr = "Esc";
                bean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                bean.bt2KeyStr = "F1";
                bean.clickNeedShowLoading = true;
                bean.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public final void onSecondButtonClick() {
                        ReqPayInfo request = new ReqPayInfo();
                        request.gift_card_pay_operate = "2";
                        ShopCartActivity.this.presenter.submitPayInfo(request);
                    }

                    @Override
                    public final void onFirstButtonClick() {
                        ReqPayInfo request = new ReqPayInfo();
                        request.gift_card_pay_operate = "1";
                        ShopCartActivity.this.presenter.submitPayInfo(request);
                    }
                };
                MiscUtils.showStrongNotify(this, bean);
                return;
            }
            PayInfo.PayInfoBean data = info.data;
            if (data != null) {
                String mode = AppConfig.baseUrl;
                // Data flags are checked in priority order: whole-order gift, exchange, gift,
                // member code payment, then the plain path.
                if (TextUtils.equals("1", data.is_whole_item_gift)) {
                    NotifyConfigBean bean = new NotifyConfigBean();
                    bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    bean.iconResId = R.drawable.v2_ic_notify_warn;
                    // Sale way "1" uses the payment wording; any other sale way, such as "2", uses
                    // the refund wording.
                    bean.title = TextUtils.equals("1", cartData.getSale_way())
                            ? AppUtils.getStringRes(R.string.label_payment_reminder)
                            : AppUtils.getStringRes(R.string.label_refund_reminder);
                    bean.content = AppUtils.getStringRes(TextUtils.equals("1", cartData.getSale_way())
                            ? R.string.tip_all_free_goods_confirm_payment
                            : R.string.tip_all_free_goods_confirm_refund);
                    bean.btCount = 2;
                    bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                    bean.bt1KeyStr = "Esc";
                    bean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                    bean.bt2KeyStr = "Enter";
                    bean.commonStrongCallBack = new NotifyCallback(9) {
                        @Override
                        public final void onSecondButtonClick() {
                            // Confirming repeats the pay-info request.
                            ShopCartPresenter presenter = ShopCartActivity.this.presenter;
                            Subscription subscription = presenter.model.getPayInfo()
                                    .subscribe(new ShopCartPayInfoCallback(presenter, presenter.context));
                            presenter.subscriptions.add(subscription);
                        }
                    };
                    MiscUtils.showStrongNotify(this, bean);
                } else if (TextUtils.equals("1", data.has_exchange)) {
                    // The second argument is "0" for exchanges and "1" for gifts, and the flag
                    // tells the screen whether this is a refund.
                    GoodsReplaceActivity.start(this, "0", TextUtils.equals("2", cartData.getSale_way()));
                } else if (TextUtils.equals("1", data.has_gift)) {
                    GoodsReplaceActivity.start(this, "1", TextUtils.equals("2", cartData.getSale_way()));
                } else {
                    boolean memberCodePay = TextUtils.equals("1", data.member_code_pay);
                    String isQuickPay = data.is_quick_pay;
                    if (memberCodePay) {
                        NotifyConfigBean bean = new NotifyConfigBean();
                        bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                        bean.iconResId = R.drawable.v2_ic_notify_warn;
                        bean.title = AppUtils.getStringRes(R.string.label_payment_reminder);
                        bean.content = AppUtils.getStringRes(R.string.tip_member_one_yard_pay);
                        bean.btCount = 2;
                        bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                        bean.bt1KeyStr = "Esc";
                        bean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                        bean.bt2KeyStr = "Enter";
                        bean.commonStrongCallBack = new MemberCodePayCallback(this, isQuickPay);
                        MiscUtils.showStrongNotify(this, bean);
                    } else {
                        // is_quick_pay "1" opens member selection; any other value goes to
                        // settlement.
                        handleVipPay(isQuickPay);
                    }
                }
            }
        }
    }

    /**
     * Returns true (and shows the reason) when the operate menu item is closed.
     */
    public final boolean checkOperateEnabled(String hotkey) {
        // A missing entry counts as enabled, and so does a closed entry with an empty
        // not_open_msg. For example, is_open "0" with a message shows that message and returns
        // true.
        OperateMenuInfoBean item = operateMenuMap.get(hotkey);
        String msg = "";
        if (item != null && !"1".equals(item.is_open)) {
            msg = item.not_open_msg;
        }
        if (!TextUtils.isEmpty(msg)) {
            showTipPopup(0, msg, true);
            return true;
        }
        return false;
    }

    @Override
    public final void orderHungUp(OrderHangBean bean) {
        // Code "8" authorizes and then clicks the pending-order control again, so the hang is
        // retried from the start.
        if ("8".equals(bean.getCode())) {
            AuthConfigBean configBean = new AuthConfigBean();
            configBean.type = bean.getData().getAuth_type();
            configBean.auth_name = bean.getData().getAuth_name();
            configBean.uuKey = UUID.randomUUID().toString();
            configBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public final void onAuthSuccess(RespAuthBean authBean) {
                    ShopCartActivity.this.llPendingOrder.performClick();
                }
            };
            AuthorizationActivity.start(activity, configBean);
            return;
        }
        // The fly animation runs for any other code; receipts print and the cart reloads only when
        // a hang id came back.
        ViewFlyHelper.animateToView(this, rvShopCart, decorView);
        if (bean.getData() != null) {
            if (AppUtils.isNotEmpty(bean.getData().prints)) {
                TicketPrinter.submitPrintJob(bean.getData().prints, null, null, "20", "");
            }
            String holdId = bean.getData().getHang_id();
            if (!TextUtils.isEmpty(holdId)) {
                showTipPopup(1, String.format(AppUtils.getStringRes(R.string.tip_pending_order_suc_s),
                        holdId), false);
                loadCart();
                requestVipPay();
            }
        }
    }

    public final void onTabSelected(int position) {
        // The keyboard is reset before the bounds check, even for an out-of-range position.
        pkvKeyboard.reset();
        if (position < presetTabAdapter.getItemCount()) {
            // autoRefreshEnabled is cleared so the next toggleKeyboard leaves the keyboard alone
            // after this tab change.
            autoRefreshEnabled = false;
            currentTabNo = presetTabAdapter.getItem(position).tab_no;
            selectPresetTab(position);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // While a self-checkout delete dialog is on top, every key is swallowed.
        if (AppUtils.isSelfCheckoutEnabled() && SelfDisplayHelper.getInstance(this).getTop() instanceof SelfGoodsDeleteDialog) {
            return true;
        }
        if (barcodeReader != null && KeyMapper.isKeyDown(event)) {
            ScanCodeTracker tracker = barcodeReader;
            int keyCode = event.getKeyCode();
            long currentTimeMillis = System.currentTimeMillis();
            ArrayList<Integer> keyCodes = tracker.keyCodes;
            StringBuilder input = tracker.inputBuilder;
            boolean tracked;
            boolean alphanumeric = (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z)
                    || (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)
                    || (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9);
            // a new scan sequence only starts with a letter or digit key
            if (keyCodes.isEmpty() && !alphanumeric) {
                tracked = false;
            } else {
                // lastKeyTime is 0 only before the first tracked key, so timestamps holds one
                // entry fewer than keyCodes. For example, keys at 1000, 1030 and 1065 ms give
                // intervals 30 and 35.
                long lastKeyTime = tracker.lastTime;
                if (lastKeyTime != 0L) {
                    tracker.timestamps.add(Integer.valueOf((int) (currentTimeMillis - lastKeyTime)));
                }
                tracker.lastTime = currentTimeMillis;
                keyCodes.add(Integer.valueOf(keyCode));
                // Delete removes the last buffered character instead of being recorded as text.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (input.length() > 0) {
                        input.deleteCharAt(input.length() - 1);
                    }
                } else {
                    String keyChar = KeyMapper.getPrintableChar(event);
                    if (!TextUtils.isEmpty(keyChar)) {
                        input.append(keyChar);
                    }
                }
                tracked = true;
            }
            StringBuilder builder;
            if (tracked) {
                builder = new StringBuilder("KeyEvent tracked: ");
                builder.append(event.getKeyCode());
                builder.append(", Current Input length: ");
                builder.append(input.length());
            } else {
                builder = new StringBuilder("KeyEvent not tracked (first non-alphanumeric key): ");
                builder.append(event.getKeyCode());
            }
            LogUtils2.logd("ScanCodeTracker", builder.toString());
            // The tracker's listener sees every key-down, tracked or not.
            java.util.function.Consumer<KeyEvent> keyListener = tracker.listener;
            if (keyListener != null) {
                keyListener.accept(event);
            }
        }
        // Enter, number-pad Enter, Space, Back and Escape return true without the default
        // dispatch; every other key goes on to super.
        if (KeyEvent.KEYCODE_ENTER != event.getKeyCode() && KeyEvent.KEYCODE_NUMPAD_ENTER != event.getKeyCode()
                && KeyEvent.KEYCODE_SPACE != event.getKeyCode() && KeyEvent.KEYCODE_BACK != event.getKeyCode()
                && KeyEvent.KEYCODE_ESCAPE != event.getKeyCode()) {
            return super.dispatchKeyEvent(event);
        }
        return true;
    }

    public final void closeMoreMenu() {
        // Despite its name, this requests the secondary self-service mode when business rules
        // allow it; secondarySelfLoaded shows the result.
        if (!AppUtils.isBusinessAllowed("SecondarySelf")) {
            showPracticeNotSupported();
            return;
        }
        TextViewUtils.postEvent("close_more_function");
        ShopCartPresenter presenter = this.presenter;
        Subscription subscription = presenter.model.getSecondarySelf()
                .subscribe(new SecondarySelfCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    public final void togglePrint() {
        if (!TextUtils.isEmpty("ClosePrint") && checkOperateEnabled("ClosePrint")) {
            return;
        }
        ACache cache = ACache.get(AppContextHolder.context);
        // "1" means printing is on. Turning it off needs confirmation in
        // ShopCartCloseFunctionCallback; turning it on writes "1" at once.
        if ("1".equals(cache.getAsString("print_status"))) {
            reportEvent(new ReqReportEventBean("ClosePrint", "0"));
            NotifyConfigBean bean = new NotifyConfigBean();
            bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            bean.iconResId = R.drawable.v2_ic_notify_warn;
            bean.title = AppUtils.getStringRes(R.string.bt_close_print);
            bean.content = AppUtils.getStringRes(R.string.tip_close_print_then_no_print);
            bean.btCount = 2;
            bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel_operation);
            bean.bt1KeyStr = "Esc";
            bean.bt2Str = AppUtils.getStringRes(R.string.bt_close_print);
            bean.bt2KeyStr = "Enter";
            bean.commonStrongCallBack = new ShopCartCloseFunctionCallback(this);
            StrongNotifyHelper.getInstance().showStrongNotify(this, bean);
            loadCart();
        } else {
            reportEvent(new ReqReportEventBean("OpenPrint", "0"));
            EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
            cache.put("print_status", "1");
            showTipPopup(1, AppUtils.getStringRes(R.string.tip_print_open_suc), false);
        }
    }

    public final void submitCode(String code) {
        // An empty preset box asks for items by barcode with the keyboard flag; a filled box
        // searches with its text and code.
        if (TextUtils.isEmpty(ibvPreset.getEditText().getText().toString())) {
            String barcode = MiscUtils.nullToDefault(code, "");
            ShopCartPresenter presenter = this.presenter;
            if (presenter != null) {
                String keyboardShown = pkvKeyboard.isShowing() ? "1" : "0";
                Subscription subscription = presenter.model.queryTabsItems(barcode, keyboardShown)
                        .subscribe(new ShopCartTabsSubscriber(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
            }
        } else {
            submitGoods(TextViewUtils.getInputText(ibvPreset), "" + code);
        }
    }

    public final void submitGoods(String input, String code) {
        ShopCartPresenter presenter = this.presenter;
        String resultFlag = this.aiResultFlag;
        String statusFlag = this.aiStatusFlag;
        String keyboardShown = pkvKeyboard.isShowing() ? "1" : "0";
        String weight = currentWeight.weight;
        // The subscriber is given the same input and AI flags as the request.
        Subscription subscription = presenter.model.queryTabsItemsWithParams(input, code, resultFlag, statusFlag, keyboardShown, weight)
                .subscribe(new ShopCartSubmitSubscriber(presenter, presenter.context, input, resultFlag, statusFlag));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void orderRemarkLoaded(OrderRemarkBean bean) {
        if (TextUtils.equals("0", bean.getCode())) {
            // The remark screen opens only for an open menu entry and after order_remark
            // authorization; a failure posts the delayed close event.
            if (TextUtils.isEmpty("OrderRemark") || !checkOperateEnabled("OrderRemark")) {
                ReqAuthBean request = new ReqAuthBean();
                authRequest = request;
                request.type = "order_remark";
                authHelper.startAuthorize(request, new OpenOrderRemarkAction(this));
            }
        } else {
            showTipPopup(0, bean.getMessage(), false);
            EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
        }
    }

    @Override
    public final void shortcutKeyLoaded(ShortcutKeyBean bean) {
        // Keys are saved first because the labels below read them back.
        ShortcutKeyUtils.saveShortcutKeys(bean.getData());
        // Each entry shows either its key text or its icon, decided by AppUtils.isLFlagZeroOrTwo.
        ivNoVipT.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        tvNoVipK.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        tvNoVipK.setText(ShortcutKeyUtils.getHotkey("VipConsume"));
        ivExistVipT.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        tvExistVipK.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        tvExistVipK.setText(ShortcutKeyUtils.getHotkey("VipConsume"));
        ivPendingOrderT.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        tvPendingOrderK.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        tvPendingOrderK.setText(ShortcutKeyUtils.getHotkey("OrderHang"));
        ivSearchGoodsT.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        tvSearchGoodsK.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        tvSearchGoodsK.setText(ShortcutKeyUtils.getHotkey("ItemQuery"));
        ivWorkbenchT.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        tvWorkbenchK.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        tvWorkbenchK.setText(ShortcutKeyUtils.getHotkey("WorkSpace"));
        int labelRes = R.string.bt_settlement;
        String hotkey = ShortcutKeyUtils.getHotkey("OrderPay");
        // The pay label reads as refund in sale way "2", even before the first cart load.
        if (cartData != null && TextUtils.equals(cartData.getSale_way(), "2")) {
            labelRes = R.string.label_refunds;
        }
        tkTvPay.updateContent(hotkey, AppUtils.getStringRes(labelRes));
    }

    public final void loadCart() {
        ShopCartPresenter presenter = this.presenter;
        // The subscription is registered with the presenter's subscriptions, like every request this
        // class starts.
        Subscription subscription = presenter.model.getShopCart()
                .subscribe(new ShopCartListCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }
    /**
     * Current page of the all-tab grid, reset to 1 by tabsRefreshed.
     */
    public int allTabCurrentPage;
    /**
     * Current page of the second-level tabs, reset to 1 by tabsLoaded.
     */
    public int secondTabCurrentPage;

    @Override
    public final void creditsExchanged(CreditsExchangeBean event) {

        if (TextUtils.equals("0", event.code)) {
            // Success opens the exchange screen for the selected row, so selectedIndex must be
            // valid.
            ShopCartGoodBean shopCartGoodBean = cartData.getList().get(selectedIndex);
            CreditsExchangeBean.DataDTO data = event.data;

            Intent intent = new Intent(this, CreditsExchangeActivity.class);
            intent.putExtra("shopCartGoodBean", shopCartGoodBean);
            intent.putExtra("creditsExchangeBean", data);
            startActivity(intent);
        } else if (TextUtils.equals("8", event.code)) {
            // 需授权，授权后重新请求
            AuthConfigBean authConfigBean = new AuthConfigBean();

            CreditsExchangeBean.DataDTO data = event.data;
            authConfigBean.type = data.auth_type;
            authConfigBean.auth_name = data.auth_name;

            authConfigBean.uuKey = UUID.randomUUID().toString();

            authConfigBean.commonStrongCallBack = new NotifyCallback<RespAuthBean>(11) {
                @Override
                public void onSuccess(RespAuthBean bean) {

                    ShopCartPresenter presenter = ShopCartActivity.this.presenter;
                    Subscription subscription = presenter.model.getCreditsExchange()
                            .subscribe(new CreditsExchangeCallback3(presenter, presenter.context));
                    presenter.subscriptions.add(subscription);
                }
            };

            AuthorizationActivity.start(activity, authConfigBean);
        } else {
            showErrorTip(event.message);
        }
    }

    public final void refundCart(String statMod) {

        // The authorization retry passes "", which skips the menu check.
        if (!TextUtils.isEmpty(statMod) && checkOperateEnabled(statMod)) {

            return;
        }
        MiscUtils.postEventMessage("close_more_function");
        String saleWay = cartData.getSale_way();
        // A refund cart cannot be refunded again, and a cart with quantity cannot start one; for
        // example a total quantity of "2" shows the sale-not-refund tip.
        if (TextUtils.equals("2", saleWay)) {
            showTipPopup(0, AppUtils.getStringRes(R.string.tip_not_allow_repeated_refund), false);
            return;
        }
        String qty = cartData.getTotal_qty();
        if (NumberUtils.compare(qty, "0") > 0) {
            showTipPopup(0, AppUtils.getStringRes(R.string.tip_sale_not_refund), false);
            return;
        }
        // The member is cleared before the return-order request is subscribed; both are
        // asynchronous, and both subscriptions go to subscriptions.
        Subscription subscription = presenter.model.clearVip()
                .subscribe(new ShopCartClearVipCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
        Subscription subscription1 = presenter.model.getReturnOrder("", "100")
                .subscribe(new ShopCartReturnOrderCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription1);
    }

    @Override
    public final void webSocketInfoLoaded(WebSocketInfoBean event) {

        takeoutFloatView.orderData = event.data;
        takeoutFloatView.refreshCounts();
    }

    public final void requestPermission(String permissionType) {

        // The overlay permission request goes through PermissionRequestHandler.
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.permission("android.permission.SYSTEM_ALERT_WINDOW");
        permissionHelper.interceptor = new PermissionRequestHandler();
        permissionHelper.request(new ImageSelectListener() {

            @Override
            public void onDenied(List<String> permissions, boolean isAgainAsk) {

                LogUtils2.logWithTag("-----XXPermissions-----onDenied-----", "被拒绝授权" + isAgainAsk);
                // Denial only matters in POS mode, where checkOverlayPermission runs.
                if (AppUtils.isPosModeEnabled()) {
                    checkOverlayPermission();
                }
            }

            @Override
            public void onGranted(boolean isGranted) {

                if (isGranted) {
                    // "permission_practice" also enters practice mode once permission is granted.
                    if (permissionType.equals("permission_practice")) {
                        closeMoreFunction();
                    }
                    checkDualScreen();
                    checkPracticeMode();
                }
            }
        });
    }

    @Override
    public final void tabsLoaded(TabsResultBean data) {

        // A non-zero code hides the second-level pager.
        if ("0".equals(data.getCode())) {

            TabsResultBean.DataDTO result = data.data;
            List<TabsInfoBean> tabsInfoBeans = result.tabs;

            // No second-level tabs hides the row and keeps the earlier selection.
            if (tabsInfoBeans == null || tabsInfoBeans.size() == 0) {
                llPresetSecondTab.setVisibility(View.GONE);
                return;
            }

            // The first-level strip keeps only its top corners rounded so it joins the second row.
            llPresetTab.setBackgroundResource(R.drawable.bg_r12_bg_module_t);
            rcvPresetTab.topLeftRadius = Math.round(getResources().getDimension(R.dimen.R12));
            rcvPresetTab.topRightRadius = Math.round(getResources().getDimension(R.dimen.R12));
            rcvPresetTab.bottomRightRadius = Math.round(getResources().getDimension(R.dimen.R0));
            rcvPresetTab.bottomLeftRadius = Math.round(getResources().getDimension(R.dimen.R0));
            rcvPresetTab.invalidate();

            llPresetSecondTab.setBackgroundResource(R.drawable.bg_r12_bg_module_b);
            llPresetSecondTab.setVisibility(View.VISIBLE);

            presetTabList.clear();
            presetTabList.addAll(result.tabs);

            // The first tab is selected before paging.
            String firstTabNo = result.tabs.get(0).tab_no;
            selectedTabNo = firstTabNo;
            tabAdapter.setSelectedTabNo(firstTabNo);

            presetSecondTabLayoutManager.setSpanCount(AppThemeUtils.getSpanCount(currentGroupPos));
            // toggleKeyboard is called here when secondary tabs are on, because tabsRefreshed
            // skips it then.
            toggleKeyboard();

            // Example: 10 tabs and a page size of 6 leave 4, giving 10 / 6 + 1 = 2 pages; 12 tabs
            // give exactly 2.
            int remainder = presetTabList.size() % cartTotalCount;
            pvPresetSecondTab.setTotalPage(remainder == 0 ? presetTabList.size() / cartTotalCount : presetTabList.size() / cartTotalCount + 1);
            secondTabCurrentPage = 1;
            pendingIndex = secondTabCurrentPage;
            pvPresetSecondTab.setCurrentPage(secondTabCurrentPage);

            refreshTabPage();
        } else {
            pvPresetSecondTab.setVisibility(View.GONE);
        }
    }

    public final void resetPresetView() {

        // Leaving demo mode brings back the keyboard and hides manual fix-pic.
        AppConfig.isDemoMode = Boolean.FALSE;
        llPresetKeyBoard.setVisibility(View.VISIBLE);
        pkvKeyboard.setVisibility(View.VISIBLE);

        manualFixPicView.setVisibility(View.GONE);

        presetGoodAdapter.notifyDataSetChanged();
    }

    @Override
    public final void tabsRefreshed(TabsResultBean data) {

        if ("0".equals(data.getCode())) {
            TabsResultBean.DataDTO result = data.data;

            // With tabs the preset panel and left info show; without tabs the right info panel
            // shows instead.
            boolean goneNotEmpty = AppUtils.isNotEmpty(result.tabs);
            llPreset.setVisibility(goneNotEmpty ? View.VISIBLE : View.GONE);

            rlShopCartInfoL.setVisibility(goneNotEmpty ? View.VISIBLE : View.GONE);

            llShopCartInfoR.setVisibility(goneNotEmpty ? View.GONE : View.VISIBLE);

            if (goneNotEmpty) {
                // Three columns use the plain quantity/discount block; other counts use the 5-6
                // column block.
                llShopCartQtyDiscountL.setVisibility(currentGroupPos == 3 ? View.VISIBLE : View.GONE);
                llShopCartQtyDiscountL56.setVisibility(currentGroupPos != 3 ? View.VISIBLE : View.GONE);
            }

            if (!AppUtils.isNotEmpty(result.tabs)) {
                pkvKeyboard.reset();
                // Without tabs the right panel is R516 wide and cart rows use layout 0.
                llRightRoot.getLayoutParams().width = Math.round(getResources().getDimension(R.dimen.R516));
                cartGoodAdapter.setLayoutMode(0);

            } else {

                llPresetTab.setBackgroundResource(R.drawable.bg_r12_bg_module);
                rcvPresetTab.setRadius(Math.round(getResources().getDimension(R.dimen.R12)));

                tabList.clear();
                tabList.addAll(result.tabs);

                String s = result.tabs.get(0).tab_no;
                currentTabNo = s;

                llRightRoot.getLayoutParams().width = AppThemeUtils.getPanelWidth(currentGroupPos, this);

                allTabLayoutHelper.setSpanCount(currentGroupPos);
                allTabLayoutManager.setSpanCount(currentGroupPos);
                pvPresetAllTab.getLayoutParams().width = AppThemeUtils.getCellSize(currentGroupPos, this);

                // Example: 30 tabs with allTabPageSize 11 leave 8, giving 30 / 11 + 1 = 3 pages.
                int remainder = tabList.size() % allTabPageSize;
                pvPresetAllTab.setTotalPage(remainder == 0 ? tabList.size() / allTabPageSize : tabList.size() / allTabPageSize + 1);
                allTabCurrentPage = 1;
                pvPresetAllTab.setCurrentPage(allTabCurrentPage);

                refreshGoodsPage();
                String isPresetItemSecondary = loginBean.data.config.is_preset_item_secondary;
                if (!TextUtils.equals("1", isPresetItemSecondary)) {
                    toggleKeyboard();
                }

                presetTabAdapter.setSelectedTabNo(currentTabNo);
                presetTabAdapter.updateData(tabList);
                // Selecting the first tab starts the item or second-level load.
                onTabSelected(0);
            }
        } else {

            pkvKeyboard.reset();
            cartGoodAdapter.setLayoutMode(0);

            llRightRoot.getLayoutParams().width = Math.round(getResources().getDimension(R.dimen.R516));

            llPreset.setVisibility(View.GONE);
            llShopCartInfoR.setVisibility(View.VISIBLE);
        }
    }
    public MultiActionRunnable cartFragment;
    /**
     * Last quantity, gift or delete request sent from this screen.
     */
    public ReqUpdateItemBean updateItemRequest;
    /**
     * Divider of the cart list. The old one is removed before a new one is added, so they never
     * stack.
     */
    public DividerItemDecoration cartDecoration;
    public final WeightBean inputTareWeight = new WeightBean();

    // Routes incoming event messages to the matching cart action.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        String eventType = event.getType();
        switch (eventType) {
            // The first button sends gift_card_pay_operate "2" and the second "1", the reverse of
            // the "2.21" dialog.
            case "`vip_gift_card_pay": {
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
                config.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public final void onSecondButtonClick() {
                        ReqVipFastBean fastBean = new ReqVipFastBean();
                        fastBean.gift_card_pay_operate = "1";
                        PayResultHandler.getInstance(ShopCartActivity.this.activity).payVipFast(fastBean);
                    }

                    @Override
                    public final void onFirstButtonClick() {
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
                // With no member attached, opening the password screen is retried 100 ms later
                // through MultiActionRunnable(6); cartData.vip must exist.
                if (TextUtils.isEmpty(cartData.vip.vip_no)) {
                    llRootView.postDelayed(new MultiActionRunnable(6, this, info), 100L);
                } else {
                    openVipPassword(info);
                }
                break;
            }
            case "vip_fast_pay":
                requestVipFast();
                break;
            case "ReWeight": {
                // Re-weighing needs a valid selected row.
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
                    EventBusHelper.post(new EventBusMessageBean<String>("close_more_function_delayed"));
                    // The code is the row key, "{#}" and the current weight, such as "A1{#}0.520",
                    // sent with buy_type "1". It bypasses submitOrder, so orderInputBean is
                    // unchanged.
                    ReqOrderInputBean orderBean = new ReqOrderInputBean(cartData.getList().get(selectedIndex).key + "{#}" + currentWeight.weight, "1", "");
                    orderBean.buy_type = "1";
                    inputHelper.submitOrder(orderBean);
                }
                break;
            }
            case "preset_item": {
                // Column settings are re-read from the cached login, then tabs and cart reload.
                ACache cache1 = ACache.get(this);
                String sBaseUrl = AppConfig.baseUrl;
                loginBean = (LoginBean) cache1.getAsObject("LoginBean", LoginBean.class);
                initLabelColumns();
                cartGoodAdapter.setLayoutMode(currentGroupPos);
                PresetTabAdapter3 cartState = this.cartState;
                cartState.columnCount = currentGroupPos;
                cartState.notifyDataSetChanged();
                pkvKeyboard.setKeyboardStyleType(currentGroupPos > 5 ? 1 : 0);
                presenter.loadTabs();
                loadCart();
                break;
            }
            case "OrderRemark": {
                ReqOrderRemarkBean remarkBean = new ReqOrderRemarkBean();
                // Operate "100" loads the order remark; orderRemarkLoaded handles it.
                remarkBean.operate = "100";
                presenter.saveOrderRemark(remarkBean);
                break;
            }
            case "OrderReturn":
                refundCart("OrderReturn");
                break;
            case "credits_exchange_pay_again":
                // The payload must be an Integer; only 0 starts operate "800".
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
                // Rows with operate_flag "6" reject price and amount edits.
                if (TextUtils.equals(this.cartData.getList().get(this.selectedIndex).operate_flag, "6")) {
                    this.showNormalTip(AppUtils.getStringRes(R.string.tip_credits_exchange_cannot_support_this_operation));
                    return;
                }
                // ItemAmount opens page type 9 and ItemPrice type 3.
                int pageTypeValue = TextUtils.equals("ItemAmount", eventType) ? 9 : 3;
                UpdateGoodPriceActivity.start(this, cartData.getList().get(selectedIndex), pageTypeValue);
                break;
            }
            case "refresh_shop_cart_setting":
                // Settings are applied by redrawing, replacing the divider and rerunning
                // subscribeData.
                llRootView.invalidate();
                tkTvPay.post(new ShopCartRunnable(this, 3));
                rvShopCart.removeItemDecoration(this.cartDecoration);
                this.cartDecoration = new DividerItemDecoration(this, Math.round(this.getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(this, R.color.border_line1_15));
                rvShopCart.addItemDecoration(this.cartDecoration);
                subscribeData();
                break;
            case "takeout_float_view": {
                if (event.getData() == null) return;
                String[] countArr = (String[]) event.getData();
                // The payload must be a two-item array: untreated count and self-shipping count.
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
                // Like the other guarded menu events, a closed entry stops here; otherwise the
                // matching authorization type is requested and its action class continues.
                if (!TextUtils.isEmpty("SettleDay") && this.checkOperateEnabled("SettleDay")) {
                    return;
                }
                authRequest = new ReqAuthBean();
                authRequest.type = "settle_daily";
                authHelper.startAuthorize(authRequest, new ShopCartShiftCloseAction(this));
                break;
            case "ItemDelete":
                deleteSelectedGood();
                break;
            case "unit_transform_setting":
                if (event.getData() != null) {
                    // The payload text is stored into AppConfig.unitTransformSetting before the weight
                    // labels are redrawn, so the labels read the new value.
                    AppConfig.unitTransformSetting = event.getData().toString();
                    updateWeightLabels();
                }
                break;
            case "main_shop_cart":
                loadCart();
                break;
            case "vip_pay_waiting": {
                // The payload is only cast; nothing else happens.
                WebSocketBean.DataBean payWaitingData = (WebSocketBean.DataBean) event.getData();
                break;
            }
            case "Shelling":
                tareScale();
                break;
            case "ItemQty":
                if (!isSelectedItemValid()) return;
                if (TextUtils.equals(cartData.getList().get(selectedIndex).operate_flag, "6")) {
                    showNormalTip(AppUtils.getStringRes(R.string.tip_credits_exchange_cannot_support_this_operation));
                    return;
                }
                UpdateGoodQtyActivity.launch(this, cartData.getList().get(selectedIndex));
                break;
            case "main_show_msg_suc":
                showTipPopup(1, event.getData().toString(), false);
                break;
            case "BatchInventory":
                if (!TextUtils.isEmpty("BatchInventory") && this.checkOperateEnabled("BatchInventory")) {
                    return;
                }
                // These operations also refuse practice mode.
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
                Subscription addSub = presenter.model.getCartTemplate().subscribe(new ShortcutKeyShopCartCallback(presenter, presenter.context));
                presenter.subscriptions.add(addSub);
                break;
            }
            case "takeout_order_print": {
                if (event.getData() != null && !TextUtils.isEmpty(event.getData().toString())) {
                    // Example: "A1,A2,A1" queues A1 and A2 once each.
                    for (String data : event.getData().toString().split(",")) {
                        if (!inputDebouncer.queue.contains(data)) {
                            inputDebouncer.enqueue(data);
                        }
                    }
                }
                // The switches are read after queueing.
                int takeoutOpen = NumberUtils.toInt(AppConfig.takeoutOpen);
                AppContextHolder contextHolder = AppContextHolder.INSTANCE;
                int autoPrintSwitch = SpUtils.getInt("auto_print_switch");
                // Queued ids are only started when takeoutOpen parses to 1 and the stored
                // auto_print_switch is 1. Otherwise they stay queued until a later start.
                if (takeoutOpen == 1 && autoPrintSwitch == 1) {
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
                // No goods shows a tip. A non-zero total opens the order discount page with type
                // 1; a zero total shows another tip.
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
                // Only scene "0" continues. aiCallPending is set first so the later pay-waiting
                // event is accepted, and the payment uses operate "2", amount "0" and the continue
                // flag "1".
                if (codePay != null && TextUtils.equals(codePay.payWechatCodeScene, "0")) {
                    aiCallPending = true;
                    PayResultHandler payHandler = PayResultHandler.getInstance(this);
                    String code = codePay.code;
                    ReqPayBean payBean = new ReqPayBean();
                    payBean.operate = "2";
                    payBean.code = code;
                    payBean.amount = "0";
                    payBean.is_verified_password = "";
                    payBean.is_continue_wechat_pay = "1";
                    payHandler.startPay(payBean);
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
                // Shift change logs out with ShowStatus "2".
                onLogout("2");
                break;
            case "refresh_guest_display":
                sendToRemote(event.getData().toString());
                break;
            case "ai_study_data_export_suc":
                if (event.getData() != null && event.getData() instanceof StudyDataEventBean) {
                    String studyMsg = ((StudyDataEventBean) event.getData()).msg;
                    presenter.saveMessage(new ReqMsgSaveBean("1", "3", studyMsg));
                }
                break;
            case "round_off_weight_good": {
                RoundOffWeightBean roundOffWeight = (RoundOffWeightBean) event.getData();
                // Goods with no price are skipped. The code carries its weight, so submitOrder
                // does not append another.
                if (!roundOffWeight.isItemNoPrice) {
                    ReqOrderInputBean orderBean = new ReqOrderInputBean(roundOffWeight.code + "{#}" + roundOffWeight.weight, "1", "3");
                    if (!TextUtils.isEmpty(roundOffWeight.boxWeight))
                        orderBean.box_weight = roundOffWeight.boxWeight;
                    submitOrder(orderBean);
                }
                break;
            }
            case "main_hang_up_vip":
                hangUpVip = true;
                loadCart();
                break;
            case "is_open_take_out":
                if (event.getData() == null) return;
                // Only the stored flag changes; the float updates at the next initTakeOutFloat.
                if (operateMenuMap.get("TakeOut") != null) {
                    operateMenuMap.get("TakeOut").is_open = event.getData().toString();
                }
                break;
            case "show_practice_mode":
                // The payload must be a Boolean.
                if ((boolean) event.getData()) {
                    checkOverlayPermission();
                }
                break;
            case "delete_credits_exchange_goods":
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
                    Object payData = event.getData();
                    // In self checkout a PayChildBean payload returns to the main display with a
                    // new success screen; member-first prompting follows in every case.
                    if (payData instanceof PayBean.PayChildBean) {
                        this.showSelfMainDisplay();
                        if (this.selfPaySuccessDisplay != null) {
                            this.selfPaySuccessDisplay.dismiss();
                        }
                        this.selfPaySuccessDisplay = SelfPaySuccessDisplay.create(this.activity, (PayBean.PayChildBean) payData);
                        this.selfPaySuccessDisplay.show();
                    }
                }
                requestVipPay();
                break;
            case "event_re_add_loading_message":
                // The loading message is changed only while the loading dialog is showing.
                if (this.isDialogShowing()) {
                    loadingDialog.setMessage(((WebSocketBean.DataBean) event.getData()).getMessage());
                }
                break;
            case "OrderBargain": {
                if (!TextUtils.isEmpty("OrderBargain") && this.checkOperateEnabled("OrderBargain")) {
                    return;
                }
                MiscUtils.postEventMessage("close_more_function");
                int bargainRes;
                // Same rule as OrderAllowance, with the bargain tips.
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
                    // A heartbeat refreshes the online icon, the upgrade dot, the clock and the
                    // unread count; a missing count shows nothing.
                    ivWifi.setEnabled(TextUtils.equals("1", wsData.getOnline_status()));
                    viewUpgrade.setVisibility(TextUtils.isEmpty(wsData.getUpgrade_file_path()) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(wsData.getNow()))
                        startLogTimer(wsData.getNow());
                    int notifyCount = NumberUtils.toInt(wsData.getNotify_new());
                    tvMsgCount.setVisibility(notifyCount <= 0 ? View.GONE : View.VISIBLE);
                    tvMsgCount.setText("" + notifyCount);
                }
                // In self checkout the top display also refreshes.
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
                if (TextUtils.equals(this.cartData.getList().get(this.selectedIndex).operate_flag, "6")) {
                    this.showNormalTip(AppUtils.getStringRes(R.string.tip_credits_exchange_cannot_support_this_operation));
                    return;
                }
                UpdateGoodDiscountActivity.start(this, this.cartData.getList().get(this.selectedIndex));
                break;
            case "return_start_main": {
                ShopCartPresenter shopCartPresenter = this.presenter;
                // Scene "100" is used here, and ll_back uses "200".
                Subscription subscription = shopCartPresenter.model.getReturnStatus("100").subscribe(new ShopCartReturnStatusCallback(shopCartPresenter.context, shopCartPresenter, "100"));
                shopCartPresenter.subscriptions.add(subscription);
                break;
            }
            case "ItemGift":
                // Gifting uses operate "5" on the selected row.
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
                // The payload must be a Boolean; it also overwrites the login config flag for
                // later checks.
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
                    int tipAmount2 = NumberUtils.toInt(AppConfig.takeoutOpen);
                    takeoutFloatView.setSbCheck(TextUtils.equals("1", isStop));
                    // Stop flag "1" with takeoutOpen 1 restarts the print queue. Any other
                    // combination marks it paused and leaves queued ids in place. The float view
                    // switch mirrors the flag either way.
                    if ("1".equals(isStop) && tipAmount2 == 1) {
                        inputDebouncer.start();
                    } else {
                        inputDebouncer.idle = true;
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
                // Sale way "2" checks against the refund screen, otherwise against settlement.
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
                // Like settleWithPayCode, but with the payload as the pay code and the activity
                // context.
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
                        // "200" settles directly, "400" opens member selection, "500" starts quick
                        // pay and skips handleVipPay, and "300" authorizes vip_consume.
                        String payCode = "0";
                        if (TextUtils.equals("200", operateType)) {
                            payCode = "0";
                        } else if (TextUtils.equals("400", operateType)) {
                            payCode = "1";
                        } else if (TextUtils.equals("500", operateType)) {
                            PayResultHandler.getInstance(this).startQuickPay();
                            break;
                        }
                        handleVipPay(payCode);
                        break;
                    case "300":
                        authRequest = new ReqAuthBean();
                        authRequest.type = "vip_consume";
                        authHelper.startAuthorize(authRequest, new ShopCartVipSearchHandler(this));
                }
                break;
            }
            case "vip_password_verification_success":
                // Only a verification addressed to this class continues fast pay, with the
                // password marked verified.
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
                // "0" releases all scales; any other payload, or none, sets them up again.
                if (event.getData() != null && "0".equals(event.getData().toString())) {
                    releaseDevices();
                } else {
                    initScaleDevice();
                }
                break;
            case "order_clear": {
                ShopCartPresenter presenter2 = this.presenter;
                Subscription subscription2 = presenter2.model.syncOrderStatus().subscribe(new ShopCartBaseCallback2(presenter2, presenter2.context));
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
                loadCart();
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
                Subscription subscription3 = presenter3.model.resetCartState().subscribe(new ShopCartBaseCallback3(presenter3.context, presenter3, AppUtils.getStringRes(R.string.tip_calling_support_assistant)));
                presenter3.subscriptions.add(subscription3);
                break;
            }
            case "ItemExchange": {
                ShopCartPresenter exchangePresenter = this.presenter;
                Subscription exchangeSub = exchangePresenter.model.getCreditsExchange().subscribe(new CreditsExchangeCallback3(exchangePresenter, exchangePresenter.context));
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
                // Leaving secondary self-service resets the change amount, stores "0" under key
                // "1" and logs out with ShowStatus "4".
                AppConfig.changeAmount = "0";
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
                CashBoxUtils.openCashBox("1");
                // The cash box opens before the confirm request is sent.
                ShopCartPresenter presenter4 = this.presenter;
                Subscription subscription4 = presenter4.model.confirmOrder().subscribe(new ShopCartCallback3(presenter4, presenter4.context));
                presenter4.subscriptions.add(subscription4);
                break;
            }
            case "site_authorize":
                if (event.getData() != null) {
                    // The payload holds the title at index 0 and the content at index 1;
                    // confirming logs out.
                    String[] messages = (String[]) event.getData();
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                    notifyConfigBean.title = messages[0];
                    notifyConfigBean.content = messages[1];
                    notifyConfigBean.btCount = 1;
                    notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                    notifyConfigBean.bt1KeyStr = "Esc";
                    notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
                        @Override
                        public final void onFirstButtonClick() {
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
                // The event name itself is the menu number checked.
                if (!TextUtils.isEmpty(eventType) && this.checkOperateEnabled(eventType)) {
                    return;
                }
                this.authRequest = new ReqAuthBean();
                this.authRequest.type = "order_print_previous";
                authHelper.startAuthorize(this.authRequest, new OrderPrintCallback(this));
                break;
            case "refresh_short_cut_key": {
                ShopCartPresenter shortcutPresenter = this.presenter;
                Subscription shortcutSub = shortcutPresenter.model.getWorkplace().subscribe(new ShopCartCallback4(shortcutPresenter, shortcutPresenter.context));
                shortcutPresenter.subscriptions.add(shortcutSub);
                break;
            }
            case "click_order_deal":
                // Only a cancel request addressed to this class opens the dialog.
                if (event.getData() != null && TextUtils.equals(event.getData().toString(), getClass().getSimpleName())) {
                    ReqOrderDeal deal = new ReqOrderDeal();
                    deal.type = "1";
                    deal.scene = "0";
                    showCancelTransactionDialog(deal);
                }
                break;
            case "OrderDelete":
                // The menu closes before the checks, so a refusal still closes it.
                EventBusHelper.post(new EventBusMessageBean<String>("close_more_function"));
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
                // The waiting screen opens only when aiCallPending is set, which onResume and the
                // "is_continue_wechat_pay" branch do. A waiting event that arrives without that
                // flag is ignored.
                if (payWaiting != null && aiCallPending) {
                    PayWaitingActivity.start2(this, payWaiting.pay_amount, payWaiting.pay_assist, new PayWaitingActivity.PayWaitingListener() {
                        @Override
                        public final void onComplete() {
                            PayResultHandler.getInstance(ShopCartActivity.this.activity).mPresenter.queryPayResult(AppConfig.payOrderNo);
                        }

                        @Override
                        public final void onCancel() {
                            PayResultHandler.getInstance(ShopCartActivity.this.activity);
                            String payAssist = payWaiting.pay_assist;
                            PayResultHandler.showPayStatus(payAssist);
                        }
                    });
                }
                break;
            }
            case "exception_alarm":
                if (event.getData() != null && !TextUtils.isEmpty(event.getData().toString())) {
                    String alarmText = event.getData().toString();
                    // Example: "Err at com.x.A.run(A.java:9)" gives "com.x.A.run" as the method
                    // name; text without a frame is not reported.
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
                if (NumberUtils.compareString(this.cartData.getTotal_qty(), "0") == 0) {
                    discountRes = R.string.tip_add_goods_use_full_order_discount;
                } else {
                    if (NumberUtils.compareDouble(0.0, NumberUtils.toDouble(this.cartData.getTotal_amount())) != 0) {
                        // Order discount uses page type 2.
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
                // An empty child code is ignored; otherwise it is bought like a preset tile, with
                // way "2" and buy_type "0".
                String childCode = (String) event.getData();
                if (TextUtils.isEmpty(childCode)) {
                    return;
                }
                ReqOrderInputBean orderBean = new ReqOrderInputBean(childCode, "1", "2");
                orderBean.buy_type = "0";
                submitOrder(orderBean);
                break;
            }
            case "Practice":
                closeMoreFunction();
                break;
            case "takeout_voice_play":
                if (event.getData() != null && !TextUtils.isEmpty(event.getData().toString())) {
                    for (String data : event.getData().toString().split(",")) {
                        // Unlike the print queue, voice ids are enqueued without a duplicate
                        // check. Starting depends only on takeoutOpen being 1, not on the auto-print
                        // switch.
                        barcodeDebouncer.enqueue(data);
                    }
                }
                if (NumberUtils.toInt(AppConfig.takeoutOpen) == 1) {
                    barcodeDebouncer.start();
                }
                break;
            case "request_vip_card_password": {
                ShopCartPresenter passwordPresenter = this.presenter;
                Subscription passwordSub = passwordPresenter.model.getIcCardPassword().subscribe(new ShopCartCardPasswordCallback(passwordPresenter, passwordPresenter.context));
                passwordPresenter.subscriptions.add(passwordSub);
                break;
            }
        }

    }


    /**
     * Makes a loaded self-service scale start AI recognition once; a reading below the minimum
     * resets it.
     */
    public boolean showTips;
    /**
     * Time of the last negative-weight prompt. Prompts are at least 300000 ms (five minutes)
     * apart, and a stable non-negative reading resets it to 0 so the next negative reading prompts
     * at once.
     */
    public long lastWeightTime = 0L;
    /**
     * Checked first in onConfirm so scale readings that arrive after teardown are dropped.
     */
    public boolean isDestroy;
    /**
     * True only between the bindService in initData3 and the unbind in exitApp or onDestroy.
     */
    private boolean printServiceBound;

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one before the parameters are read.
        setIntent(intent);

        shopCartParams = (ShopCartParams) getIntent().getSerializableExtra("ShopCartParams");

        // A shift change logs out; any other arrival may prompt member-first payment and show a
        // pay warning.
        if (shopCartParams.is_shift) {
            onLogout("2");
        } else {
            requestVipPay();
            if (!TextUtils.isEmpty(shopCartParams.payWarnStr)) {
                showPayErrorDialog(shopCartParams.payWarnStr);
            }
        }

        // Re-add recovery reloads the saved items; reAddResult reloads the cart and lists errors.
        if (TextUtils.equals("1", shopCartParams.is_return_re_add_cart)) {
            //加菜找回时刷新购物车
            if (presenter != null) {
                Subscription subscription = presenter.model.getReAddInfo()
                        .subscribe(new ShopCartReAddSubscriber(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-enables the AI and zero-prompt branches of onConfirm before the scale is started.
        aiCallPending = true;
        // The scale listener is registered again, then round-off, pending-order and workbench
        // controls follow the current settings.
        initScaleDevice();
        refreshRoundOffView();
        llPendingOrder.setVisibility(SpUtils.isSelfMode() == 1 ? View.GONE : View.VISIBLE);
        llWorkbench.setVisibility(SpUtils.isSelfMode() != 1 ? View.VISIBLE : View.GONE);
        // Input processing resumes and a half-read scan is dropped.
        debounceHelper.start();
        barcodeReader.reset();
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
                requestVipFast();
                return;
            case R.id.fl_left:
            case R.id.iv_preset_keyboard:
            case R.id.ll_top:
                // These controls act only while the keyboard shows; they fall through to hiding it
                // and reloading items.
                if (pkvKeyboard.isShowing()) {
                    break;
                }
                return;
            case R.id.giftCardPayFloatView:
                queryShoppingCard();
                return;
            case R.id.iv_explorer: {
                reportEvent(new ReqReportEventBean("Sheet", "0"));
                Subscription subscription = presenter.model.getErpInfo()
                        .subscribe(new ShopCartErpInfoSubscriber(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
                return;
            }
            case R.id.iv_menu:
                showMoreMenu();
                return;
            case R.id.iv_message:
                reportEvent(new ReqReportEventBean("Message", "0"));
                navigateTo(MessageListActivity.class);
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
                Subscription subscription = presenter.model.getReturnStatus("200")
                        .subscribe(new ShopCartReturnStatusCallback(presenter.context, presenter, "200"));
                presenter.subscriptions.add(subscription);
                return;
            }
            case R.id.ll_exist_vip:
            case R.id.ll_no_vip:
                reportEvent(new ReqReportEventBean("VipConsume", "0"));
                checkVipConsume();
                return;
            case R.id.ll_pending_order:
                handlePendingOrder();
                return;
            case R.id.ll_preset_all_tab: {
                // The all-tab panel toggles; with the keyboard open it is also closed and items
                // reload.
                boolean selected = !ivPresetAllTab.isSelected();
                flPresetAllTabRoot.setVisibility(selected ? View.VISIBLE : View.GONE);
                llPresetAllTab.setSelected(selected);
                ivPresetAllTab.setSelected(selected);
                tvPresetAllTab.setSelected(selected);
                if (pkvKeyboard.isShowing()) {
                    break;
                }
                return;
            }
            case R.id.ll_round_off: {
                OrderSettingReqBean bean = new OrderSettingReqBean();
                bean.operate = "200";
                // The request asks for the opposite of the current round-off icon.
                bean.is_open_round_up = ivRoundOff.isSelected() ? "0" : "1";
                Subscription subscription = presenter.model.getOrderSetting(bean)
                        .subscribe(new ShopCartSettingCallback(presenter, presenter.context, bean));
                presenter.subscriptions.add(subscription);
                return;
            }
            case R.id.ll_search_goods:
                reportEvent(new ReqReportEventBean("ItemQuery", "0"));
                openCommoditySearch();
                return;
            case R.id.ll_shop_cart_discount_l:
            case R.id.ll_shop_cart_discount_l_5_6:
            case R.id.ll_shop_cart_discount_r:
                reportEvent(new ReqReportEventBean("CartDiscount", "0"));
                showDiscountDetail();
                return;
            case R.id.ll_workbench:
                reportEvent(new ReqReportEventBean("WorkSpace", "1"));
                MoreFunctionActivity.start(0, this, "");
                return;
            case R.id.tk_tv_pay: {
                boolean canPay = true;
                // Paying needs cart rows, an idle payment handler and an input presenter that is
                // enabled or absent.
                if (cartGoodAdapter.getItemCount() != 0) {
                    if (PayResultHandler.getInstance(this).isPayIdle()
) {
                        // an input still in progress blocks payment
                        BasePresenter inputPresenter = inputHelper.mPresenter;
                        if (inputPresenter != null ? !((InputPresenter) inputPresenter).enabled : false) {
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
                    presenter.submitPayInfo(null);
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
        queryPayment("1");
    }

    // ---------------------------- Presenter callbacks and helpers ----------------------------

    @Override
    public final void baseSaved(BaseBean baseBean) {
        if ("0".equals(baseBean.getCode())) {
            // printMode becomes "1" before the practice notice shows.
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
            StrongNotifyHelper.showStrongNotify(this, spec3);
        } else {
            showTipPopup(0, baseBean.getMessage(), true);
        }
    }

    public final void closeMoreFunction() {
        // Despite its name, this starts practice mode when overlay permission exists; otherwise
        // the permission is requested with "permission_practice".
        boolean hasPermission = PermissionHelper.hasPermission(this, "android.permission.SYSTEM_ALERT_WINDOW");
        if (hasPermission) {
            Subscription subscription = presenter.model.resetDiscounts()
                    .subscribe(new PracticeModeCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        } else {
            requestPermission("permission_practice");
        }
        MiscUtils.postEventMessage("close_more_function");
    }

    @Override
    public final void canExitChecked(ReqCanExit reqCanExit) {
        switch (reqCanExit.operate) {
            case EXIST: {
                NotifyConfigBean spec = new NotifyConfigBean();
                spec.iconResId = R.drawable.v2_ic_notify_warn;
                NotifyCallback callback;
                // Round-the-clock branches ask about shift and exit through
                // ShopCartCheckoutListener; others ask about exit through ShopCartExitCallback.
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
                // Logout resets print_status to "1" after starting the logout.
                exitType = "finish_to_login";
                presenter.handleLoginResult("1");
                ACache.get(AppContextHolder.context).put("print_status", "1");
                break;
            case DEPARTURE_DURING_SHIFT:
                // Leaving during a shift needs away_duty authorization.
                ReqAuthBean authReq = new ReqAuthBean();
                this.authRequest = authReq;
                authReq.type = "away_duty";
                authHelper.startAuthorize(authReq, new ShopCartLogoutListener(this));
                break;

            case UPGRADE: {
                Subscription subscription = presenter.model.getOrderStatus()
                        .subscribe(new ShopCartUpgradeCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
                break;
            }
            default:
                break;
        }
    }

    public final void refreshCartData() {
        Subscription subscription = presenter.model.validateLogin()
                .subscribe(new LoginValidCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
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

        // A message mentioning pending orders gets the pending-order title and Enter as its key.
        if (errorInfo.contains(AppUtils.getStringRes(R.string.bt_pending_order))) {
            spec.iconResId = errorIcon;
            spec.title = AppUtils.getStringRes(R.string.label_pending_order_fail);
            spec.content = errorInfo;
            spec.bt1KeyStr = "Enter";
        }
        StrongNotifyHelper.showStrongNotify(this, spec);
    }

    @Override
    public final void secondarySelfLoaded(RespSecondarySelf respSecondarySelf) {
        // notifyType "1" only informs and can open hardware setup; any other type asks to start
        // self-service.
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
            StrongNotifyHelper.showStrongNotify(this, spec1);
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
            StrongNotifyHelper.showStrongNotify(this, spec1);
        }
    }

    @Override
    public final void onConfirm(String logo, String netWeight, boolean isStable) {
        if (isDestroy) {
            return;
        }
        // self service: a loaded scale triggers AI recognition
        if (aiCallPending && !AppConfig.isDemoMode) {
            // Example: with minPayAmount "0.01", "0.250" starts recognition and "0.000" resets
            // showTips.
            if (NumberUtils.compare(logo, AppConfig.minPayAmount) >= 0) {
                // With no last order number, a self-service reading at or above the minimum posts
                // startAiRecognition after 30 s (30000 ms) instead of starting recognition now.
                if (TextUtils.isEmpty(AppConfig.lastOrderNo)) {
                    if (AppConfig.isSelfService) {
                        Runnable aiIdentify = this::startAiRecognition;
                        ivLogo.postDelayed(aiIdentify, 30000L);
                    }
                } else {
                    // With an order number set, recognition starts at once, once per loaded
                    // period.
                    if (AppConfig.isSelfService) {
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

        // Zero prompts and the display update wait for the first cart.
        if (cartData == null) {
            return;
        }
        // negative weight: ask at most every five minutes to zero the scale
        if (aiCallPending && TextUtils.equals("1", ScaleSettings.weightWarning) && System.currentTimeMillis() - lastWeightTime > 300000L && NumberUtils.compare(logo, "0") < 0) {
            lastWeightTime = System.currentTimeMillis();
            TtsManager.getInstance().speakIfAllowed(AppUtils.getStringRes(R.string.tip_weighing_table_load_please_zero));
            runOnUiThread(new ScannerStatusRunnable(this, 1));
        } else if (isStable && NumberUtils.compare(logo, "0") >= 0) {
            lastWeightTime = 0L;
        }
        String weight;
        // With unitTransformSetting "1", both readings are converted by NumberUtils.convertWeight; otherwise
        // they pass through unchanged.
        if (TextUtils.equals("1", AppConfig.unitTransformSetting)) {
            weight = NumberUtils.convertWeight(logo);
        } else {
            weight = logo;
        }
        String tareWeight;
        if (TextUtils.equals("1", AppConfig.unitTransformSetting)) {
            tareWeight = NumberUtils.convertWeight(netWeight);
        } else {
            tareWeight = netWeight;
        }
        // With kgDisplayUseJinWeight "1", the first pair handed on is the raw readings; otherwise it is the
        // possibly converted pair. Both pairs and the raw logo value are passed as well.
        String displayWeight = TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight) ? logo : weight;
        String displayTare = TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight) ? netWeight : tareWeight;
        // runOnUiThread runs at once on the main thread and posts from any other thread, so
        // WeightUpdateTask always touches views on the main thread.
        runOnUiThread(new WeightUpdateTask(this, isStable, displayTare, displayWeight, weight, tareWeight, logo));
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
        StrongNotifyHelper.showStrongNotify(this, spec1);
    }

    public final void handlePendingOrder() {
        // An empty cart restores or lists held orders: hang_count "0" shows a tip, "1" restores
        // directly and more opens the list. A cart with rows is held.
        if (cartGoodAdapter.getItemCount() == 0) {
            if (NumberUtils.compare(cartData.getHang_count(), "0") == 0) {
                showTipPopup(0, AppUtils.getStringRes(R.string.tip_pending_order_invalid), false);
            } else if (NumberUtils.compare(cartData.getHang_count(), "1") == 0) {
                Subscription subscription = presenter.model.getOrderRestore()
                        .subscribe(new OrderRestoreCallback2(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
            } else {
                navigateTo(PendingOrderActivity.class);
            }
        } else {
            reportEvent(new ReqReportEventBean("OrderHang", "0"));
            Subscription subscription = presenter.model.hangOrder(null)
                    .subscribe(new OrderHangCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }
    }

    @Override
    public final void reAddResult(RespReAddBean respReAddBean) {
        // The cart reloads before any errors are listed.
        loadCart();
        if (AppUtils.isNotEmpty(respReAddBean.data.error_messages)) {
            String joined = AppUtils.joinLines(respReAddBean.data.error_messages);
            NotifyConfigBean spec = new NotifyConfigBean();
            spec.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            spec.iconResId = R.drawable.v2_ic_notify_error;
            spec.title = AppUtils.getStringRes(R.string.label_re_add);
            spec.content = joined;
            spec.btCount = 1;
            spec.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            spec.bt1KeyStr = "Esc";
            StrongNotifyHelper.showStrongNotify(this, spec);
        }
    }

    /**
     * Weight passed to WebViewActivity in erpInfoLoaded.
     */
    public WeightBean currentWeight2 = new WeightBean();

    // 升级文件地址
    public String lastScanCode;

    public final void vipCard() {
        if (!TextUtils.isEmpty("VipCard") && checkOperateEnabled("VipCard")) return;
        if (!AppUtils.isBusinessAllowed("VipCard")) {
            showPracticeNotSupported();
            return;
        }
        ReqAuthBean req = new ReqAuthBean();
        authRequest = req;
        req.type = "vip_card";
        authHelper.startAuthorize(req, new ShopCartVipOpenAction(this));
    }

    public final void vipCreditSettle() {
        if (!TextUtils.isEmpty("VipCreditSettle") && checkOperateEnabled("VipCreditSettle")) return;
        if (!AppUtils.isBusinessAllowed("VipCreditSettle")) {
            showPracticeNotSupported();
            return;
        }
        ReqAuthBean req = new ReqAuthBean();
        authRequest = req;
        req.type = "vip_credit_settle";
        authHelper.startAuthorize(req, new ShopCartMoreFunctionCallback(this));
    }

    public final void replaceVipCard() {
        if (!TextUtils.isEmpty("VipReplaceCard") && checkOperateEnabled("VipReplaceCard")) return;
        if (!AppUtils.isBusinessAllowed("VipReplaceCard")) {
            showPracticeNotSupported();
            return;
        }
        ReqAuthBean req = new ReqAuthBean();
        authRequest = req;
        req.type = "vip_replace_card";
        authHelper.startAuthorize(req, new ShopCartVipChangeListener(this));
    }

    public final void tempOutbound() {
        if (!TextUtils.isEmpty("TempOutStore") && checkOperateEnabled("TempOutStore")) return;
        if (!AppUtils.isBusinessAllowed("TempOutStore")) {
            showPracticeNotSupported();
            return;
        }
        // Temporary outbound is refused while the cart has quantity.
        if (NumberUtils.compare(cartData.getTotal_qty(), "0") > 0) {
            showNotifyDialog(AppUtils.getStringRes(R.string.label_temporary_outbound_warehouse), AppUtils.getStringRes(R.string.tip_modify_the_temporary_outbound_warehouse_error));

            return;
        }
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));

        StoreHousesActivity.start(1, this);
    }

    public final void accountsPayable() {

        if (!TextUtils.isEmpty("AccountsPayable") && checkOperateEnabled("AccountsPayable")) return;
        if (!AppUtils.isBusinessAllowed("AccountsPayable")) {
            showPracticeNotSupported();
            return;
        }
        ReqAuthBean req = new ReqAuthBean();
        authRequest = req;
        req.type = "accounts_payable";
        authHelper.startAuthorize(req, new ShopCartContributionAction(this));
    }

    public final void queryShoppingCard() {//购物卡查询
        // Shopping-card lookup does nothing with an empty cart.
        if (NumberUtils.compare(cartData.getTotal_qty(), "0") > 0) {
            ReqVipInputBean reqVipInputBean = new ReqVipInputBean();
            reqVipInputBean.scene = "15";
            reqVipInputBean.title = AppUtils.getStringRes(R.string.label_shopping_card_query);
            reqVipInputBean.hint = AppUtils.getStringRes(R.string.label_gift_shopping_card_number);
            VipInputActivity.start(activity, reqVipInputBean);

        }
    }

    public final void exchangeOrder() {
        if (!TextUtils.isEmpty("ExchangeOrder") && checkOperateEnabled("ExchangeOrder")) return;
        if (!AppUtils.isBusinessAllowed("ExchangeOrder")) {
            showPracticeNotSupported();
            return;
        }
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
        navigateTo(ExchangePrizeTypeActivity.class);

    }

    public final void handleTakeout() {
        if (!TextUtils.isEmpty("TakeOut") && checkOperateEnabled("TakeOut")) return;
        if (!AppUtils.isBusinessAllowed("TakeOut")) {
            showPracticeNotSupported();
            return;
        }

        startActivity(new Intent(this, TakeoutOrderListActivity.class));
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
    }

    public final void checkVipConsume() {
        // A visible member panel means a member is attached. In that case this clears the member,
        // and the subscription is registered with the presenter's subscriptions. Otherwise it starts
        // vip_consume authorization.
        if (llExistVip.getVisibility() == View.VISIBLE) {
            ShopCartPresenter presenter = this.presenter;
            Subscription subscription = presenter.model.clearVip()
                    .subscribe(new ShopCartClearVipCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        } else {
            ReqAuthBean req = new ReqAuthBean();
            authRequest = req;
            req.type = "vip_consume";
            authHelper.startAuthorize(req, new VipSearchListAction(this));
        }
    }

    public final void showMoreMenu() {
        reportEvent(new ReqReportEventBean("More", "0"));
        MainMenuPopup popup = new MainMenuPopup(this);
        popupWindow = popup;
        popup.listener = new ShopCartMenuListener(this);
        popup.showAsDropDown(ivMenu);
    }


    public final void launchTransferScale() {
        // The tool must be installed and have a launch intent; otherwise the install tip shows.
        if (DeviceInfoUtils.isPackageInstalled(this, "com.garsavel.transferscale")) {
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.garsavel.transferscale");
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
                return;
            } else {
                showTipPopup(0, AppUtils.getStringRes(R.string.tip_install_yunfan_scale_tool_first), true);
                return;
            }
        }
        showTipPopup(0, AppUtils.getStringRes(R.string.tip_install_yunfan_scale_tool_first), true);
    }

    public final void releaseDevices() {
        // Every scale driver is shut down whatever the device model. Only the Meituan and Jaltevex
        // hardware calls are limited to a matching Build.MODEL.
        ScaleManager2.getInstance().disconnect();
        AclasScaler scaler = ScalerManager.getInstance().scaler;
        if (null != scaler) {
            scaler.AclasDisconnect();
        }
        app.callback2.ScaleController.getInstance().disconnect();
        app.scale.ScaleManager2.getInstance().stopThreads();
        ScaleController.getInstance().release();
        OneplusoneScaleManager oneplusoneManager = OneplusoneScaleManager.getInstance();
        ScalesSDK scalesSdk = oneplusoneManager.scalesSdk;
        if (scalesSdk != null) {
            scalesSdk.Close();
            oneplusoneManager.scalesSdk = null;
        }
        oneplusoneManager.closed = true;
        String meiTuanModel = AppUtils.getStringRes(R.string.mei_tuan_L4);
        String model = Build.MODEL;
        if (meiTuanModel.equals(model)) {
            MiscUtils.logMessage("--- ret:", MTHardwareCenter.get().unregisterWeightListener(weightListener),
                    "unregisterWeightListener");
        }
        if (model.equals(AppUtils.getStringRes(R.string.jaltevex_model))) {
            JaltevexManager jaltevexManager = JaltevexManager.getInstance();
            ScaleService scaleService = jaltevexManager.scale;
            if (scaleService != null) {
                try {
                    scaleService.SCL_Close();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            jaltevexManager.initScaleOnConnect = false;
        } else if (TextUtils.equals(AppUtils.getStringRes(R.string.oneplusone_c_l8a_model), model)) {
            OneplusoneScaleManager manager = OneplusoneScaleManager.getInstance();
            ScalesSDK sdk = manager.scalesSdk;
            if (sdk != null) {
                sdk.Close();
                manager.scalesSdk = null;
            }
            manager.closed = true;
        }

        // Hiding the scale status lets updateBranchPosWidth widen the branch label.
        llScaleStatus.setVisibility(View.GONE);
        updateBranchPosWidth();
        // A stable empty weight stops submitOrder from appending "{#}" to codes.
        WeightBean weightBean = currentWeight;
        weightBean.isStable = true;
        weightBean.weight = "";
        BaseDisplayView contentView = SecondaryDisplayHelper.getInstance(this).displayView;
        if (contentView != null) {
            contentView.onHide();
        }

    }

    public final void submitPreset() {
        // Preset text is sent with way "0" through the debounce queue, like a scan.
        ReqOrderInputBean reqOrderInputBean = new ReqOrderInputBean(MiscUtils.getInputText(ibvPreset), "1", "0", "1");
        InputMessageQueue queue = debounceHelper;
        queue.enqueue(reqOrderInputBean);
        queue.start();
    }

    //预设窗
    public final void onItemClick(int position) {
        // Clicks count only while the screen is resumed and payment is idle.
        if (position < presetGoodAdapter.getItemCount() && aiCallPending) {
            if (!PayResultHandler.getInstance(this).isPayIdle()) return;
            selectedTab = (TabsItemBean) presetGoodAdapter.getItem(position);
            if (TextUtils.isEmpty(selectedTab.key)) return;
            // The search tile toggles the keyboard; closing it reloads the tab's items.
            if (TextUtils.equals("search_show_keyboard", selectedTab.key)) {
                if (pkvKeyboard.isShowing()) {
                    pkvKeyboard.hide();
                    queryPayment("1");
                } else {
                    pkvKeyboard.show();
                }
                return;
            }
            // Graded tiles open the child-item screen, and the "buy_child_item" event later
            // submits the chosen code.
            if (TextUtils.equals("1", selectedTab.is_grade_pop)) {
                String key = selectedTab.key;
                Intent intent = new Intent(this, ChildItemActivity.class);
                intent.putExtra("code", key);
                startActivity(intent);
                return;
            }

            // Plain tiles are submitted with way "2" and buy_type "0"; selectedTab stays set for
            // the cart update.
            ReqOrderInputBean reqOrderInputBean = new ReqOrderInputBean(selectedTab.key, "1", "2");
            reqOrderInputBean.buy_type = "0";
            submitOrder(reqOrderInputBean);
        }
    }

    public final void tareScale() {

        LogUtils2.logWithTag("\u79f0\u64cd\u4f5c", "-----\u53bb\u76ae-----");
        // Same order as clearZeroScale, sending tare instead of zero.
        if (!TextUtils.isEmpty("Shelling") && checkOperateEnabled("Shelling")) return;
        MiscUtils.postEventMessage("close_more_function");
        if (null != callRelation) {
            LogUtils2.logWithTag("\u79f0\u64cd\u4f5c", "-----\u53bb\u76ae----tare-----");
            if (app.callback2.ScaleController.getInstance().connected) {
                app.callback2.ScaleController.getInstance().tare();
            } else if (AppUtils.getStringRes(R.string.mei_tuan_L4).equals(Build.MODEL)) {
                MTHardwareCenter.get().doTaring();
            } else if (AppUtils.getStringRes(R.string.jaltevex_model).equals(Build.MODEL)) {
                JaltevexManager.getInstance().scaleTare();
            } else if (AppUtils.getStringRes(R.string.balance_mb2168_pos_model).equals(Build.MODEL)) {
                app.scale.ScaleManager2.getInstance().tare();
            } else if (TextUtils.equals(AppUtils.getStringRes(R.string.qi_hua_net3_15), callRelation.machine)) {
                ScaleManager2 scaleManager2 = ScaleManager2.getInstance();
                String command = ScaleManager2.getInstance().cmdPrint;
                scaleManager2.sendHex(command);
            } else if (AppUtils.getStringRes(R.string.fangpai).equals(callRelation.machine)
                    || AppUtils.getStringRes(R.string.yingduoduo_pes).equals(callRelation.machine)
                    || AppUtils.getStringRes(R.string.yi_min_D1w_702).equals(callRelation.machine)
                    || AppUtils.getStringRes(R.string.label_currency_scale).equals(callRelation.machine)
                    || AppUtils.getStringRes(R.string.heng_ding_scale).equals(callRelation.machine)) {
                ScaleManager2 scaleManager2 = ScaleManager2.getInstance();
                String strCommand = ScaleManager2.getInstance().cmdStable;
                scaleManager2.sendHex(strCommand);
            } else if (callRelation.machine.equals(AppUtils.getStringRes(R.string.yi_min_swan_2_scale))) {
                ScaleController scaleController = ScaleController.getInstance();
                try {
                    ScaleManager scaleManager = scaleController.scaleManager;
                    if (scaleManager != null) {
                        scaleManager.tare();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(AppUtils.getStringRes(R.string.oneplusone_c_l8a_model), Build.MODEL)) {
                ScalesSDK scalesSdk = OneplusoneScaleManager.getInstance().scalesSdk;
                if (scalesSdk != null) {
                    scalesSdk.Tare();
                }
            } else {
                AclasScaler scaler = ScalerManager.getInstance().scaler;
                if (scaler != null) {
                    scaler.AclasTare();
                }
            }
        }
    }

    public final void settleWithPayCode(String inputPayCode) {
        ParamSettleBean paramSettleBean = new ParamSettleBean();
        paramSettleBean.scene = "0";
        // Sale way "2" opens settlement in page mode "1".
        paramSettleBean.pageMode = (TextUtils.equals("2", cartData.getSale_way()) ? "1" : "0");
        paramSettleBean.isSingTask = true;
        paramSettleBean.inputPayCode = inputPayCode;
        AppUtils.openSettlement(this, paramSettleBean);
    }

    public final void selectTab(int position) {
        // Out-of-range positions are ignored.
        if (position >= tabAdapter.getItemCount()) return;

        String tabNo = selectedTabNo = ((TabsInfoBean) tabAdapter.getItem(position)).tab_no;
        tabAdapter.setSelectedTabNo(tabNo);
        queryPayment("1");
    }

    @Override
    public final void tabsItemQueried(QueryTabsItemResultBean bean, String scene, String resultFlag, String statusFlag) {
        // The flags are stored before the result is applied.
        this.aiStatusFlag = statusFlag;
        this.aiResultFlag = resultFlag;
        if (TextUtils.equals("0", statusFlag)) {
            ibvPreset.getEditText().selectAll();
        }
        if (TextUtils.equals("0", bean.code)) {
            refreshPresetItems(bean.data);
            // is_fresh_cart "1" clicks the last tile; for example 12 tiles click position 11.
            if (TextUtils.equals("1", bean.data.is_fresh_cart)) {
                onItemClick(presetGoodAdapter.getData().size() - 1);
            }
        } else {
            onTabChanged(bean.message);
        }
    }

    @Override
    public final void orderSettingLoaded(OrderSettingBean orderSetting) {
        // The stored flag is the opposite of the icon's current state; refreshRoundOffView then
        // redraws the icon from it.
        AppConfig.roundOffSelected = ivRoundOff.isSelected() ? "0" : "1";
        refreshRoundOffView();
    }

    @Override
    public final void secondarySelfConfigLoaded(SecondarySelfConfigInfoBean secondarySelfConfigInfoBean, String scene) {
        if (TextUtils.equals("100", scene)) {
            if (TextUtils.equals("0", secondarySelfConfigInfoBean.code)) {
                SecondarySelfConfigBean data = secondarySelfConfigInfoBean.data;
                if (null != data) {
                    SecondarySelfConfigBean.SecondarySelfSettingsDTO secondary_self_settings = data.secondary_self_settings;
                    AppConfig.discountAmount = secondary_self_settings.is_order_cancel;
                    AppConfig.printerIndex = secondary_self_settings.is_voice_broadcast;
                    if (TextUtils.equals("1", secondary_self_settings.is_face_pay)) {
                        // 1: 支付宝刷脸, 2: 微信刷脸, 0: 均未安装
                        int type = PackageUtils.isPackageInstalled(activity, "com.alipay.zoloz.smile") ? 1 :
                                (PackageUtils.isPackageInstalled(activity, "com.tencent.wxpayface") ? 2 : 0);
                        // The face-pay type is stored before FacePayManager is set up.
                        AppConfig.retryCount = type;
                        FacePayManager.setType(type, this);
                        FacePayManager.init();
                    }
                }


            } else {
                showErrorTip(secondarySelfConfigInfoBean.message);
            }
        }
    }

    @Override
    public final void dataRefreshed() {
        loadCart();//重新刷新购物车
    }


    public final boolean onKeyBack(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            barcodeReader.logDurations();

            // Back on a refund cart goes through ll_back. Next it closes the keyboard, then the
            // input box, then passes the key to an open menu, and otherwise opens the menu.
            if (TextUtils.equals("2", cartData.getSale_way())) {
                llBack.performClick();
                return true;
            }
            if (pkvKeyboard.isShowing()) {
                ivPresetKeyboard.performClick();
                return true;
            }
            PopupWindow popup = this.popupWindow;
            if (clInput.getVisibility() == View.VISIBLE) {
                clInput.setVisibility(View.GONE);
                ibvInput.getEditText().setText("");
            } else if (popup != null && popup.isShowing()) {
                this.popupWindow.triggerKey(KeyMapper.keyToText(event));
            } else {
                showMoreMenu();
            }
            return true;
        }

        return false;
    }

    @Override
    public final void shopClosed() {
    }

    @Override
    public final void erpInfoLoaded(ErpInfoBean erpInfoBean) {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("extra_url", erpInfoBean.data.url).putExtra("extra_weight", currentWeight2));
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void icCardPasswordResult(ICCardPasswordBean icCardPasswordBean) {
        if (TextUtils.equals("0", icCardPasswordBean.code)) {
            ICCardPasswordBean.DataDTO data = icCardPasswordBean.data;
            if (null != data) {
                AppConfig.pendingText = data.pos_card_pwd;
            }
        }
    }

    @Override
    public final void orderInputSubmitted(InputBean inputBean, ReqOrderInputBean reqOrderInputBean) {
        PayResultHandler payResultHandler = PayResultHandler.getInstance(this);
        // Pays with operate "2" and the resolved code.
        String code = ImageLoader.resolveCode(reqOrderInputBean.code);
        cartData.getTotal_amount();
        inputBean.getData().getAssist();
        payResultHandler.startPayWithCode("2", code);
    }

    @Override
    public final void upgradeResult(UpgradeBean upgradeBean) {
        if ("0".equals(upgradeBean.getCode())) {
            // The upgrade file path is kept for ApkInstallTask.
            lastScanCode = upgradeBean.getData().getUpgrade_file();
            NotifyConfigBean config = new NotifyConfigBean();
            config.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            config.iconResId = R.drawable.v2_ic_notify_warn;
            config.title = AppUtils.getStringRes(R.string.label_upgrade);
            config.btCount = 1;
            config.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            config.bt1KeyStr = "Enter";
            config.content = AppUtils.getStringRes(R.string.tip_upgrade_notify);
            config.commonStrongCallBack = new ApkInstallTask(this);
            TextViewUtils.showNotify(this, config);
        } else {
            showTipPopup(1, upgradeBean.getMessage(), false);
        }
    }
    /**
     * Current page of first-level tabs shown in the all-tab grid.
     */
    public final ArrayList goodsPage = new ArrayList();
    /**
     * Set by reloadDone before exitApp.
     */
    public boolean isPaused;

    public final void openVipPassword(VipPassWordInfo vipInfo) {
        // The member number and amount come from the cart; a preset amount is kept.
        vipInfo.vipNo = cartData.vip.vip_no;
        vipInfo.vipScene = "0";
        if (TextUtils.isEmpty(vipInfo.vipPayAmount)) {
            vipInfo.vipPayAmount = cartData.getTotal_amount();
        }
        vipInfo.fromClsName = getClass().getSimpleName();
        vipInfo.payWechatCodeScene = "0";
        VipPasswordActivity.start(this, vipInfo);
    }

    public final void requestVipRefundCard() {

        if (!TextUtils.isEmpty("VipRefundCard") && checkOperateEnabled("VipRefundCard")) {
            return;
        }

        if (!AppUtils.isBusinessAllowed("VipRefundCard")) {
            showPracticeNotSupported();
            return;
        }

        authRequest = new ReqAuthBean();
        authRequest.type = "vip_refund_card";
        authHelper.startAuthorize(authRequest, new ShopCartReturnCardAction(this));
    }

    @Override
    public final void canExitResult(BaseBean base, ReqCanExit req) {
        NotifyConfigBean configBean = new NotifyConfigBean();
        configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        configBean.iconResId = R.drawable.v2_ic_notify_warn;
        configBean.content = base.getMessage();
        configBean.btCount = 1;
        configBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        configBean.bt1KeyStr = "Enter";

        switch (req.operate) {
            case DEPARTURE_DURING_SHIFT:
                configBean.title = AppUtils.getStringRes(R.string.label_departure_during_shift);
                break;
            case LOGOUT:
                configBean.title = AppUtils.getStringRes(R.string.label_identity_logout);
                break;
            case EXIST:
                configBean.title = AppUtils.getStringRes(R.string.label_exit_app);
                break;
            case UPGRADE:
                configBean.title = AppUtils.getStringRes(R.string.label_upgrade);
                break;
            default:
                break;
        }

        StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);
    }

    public final void requestVipFast() {
        // Fast pay needs quantity above zero.
        if (NumberUtils.compareValues(cartData.getTotal_qty(), "0") > 0) {
            ReqVipFastBean reqVipFastBean = new ReqVipFastBean();
            reqVipFastBean.is_verified_password = "";
            PayResultHandler.getInstance(activity).payVipFast(reqVipFastBean);
        }
    }

    public final void requestCashBox() {
        if (!TextUtils.isEmpty("CashBox") && checkOperateEnabled("CashBox")) {
            return;
        }
        authRequest = new ReqAuthBean();
        authRequest.type = "order_cash_box";
        authHelper.startAuthorize(authRequest, new CashboxPasswordClickListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    public final void loginValidResult(LoginValidBean loginValidBean) {
        if (loginValidBean != null && !TextUtils.equals(loginValidBean.code, "0")) {
            NotifyConfigBean dialogConfig;
            // "9005" offers a date change. The second button keeps the dialog open and passes
            // uuKey to ChangeShiftDateActivity.
            if (TextUtils.equals(loginValidBean.code, "9005")) {
                dialogConfig = new NotifyConfigBean();
                dialogConfig.uuKey = UUID.randomUUID().toString();
                dialogConfig.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                dialogConfig.iconResId = R.drawable.v2_ic_notify_warn;
                dialogConfig.title = AppUtils.getStringRes(R.string.label_shift_date_is_abnormal);
                dialogConfig.content = loginValidBean.message;
                dialogConfig.btCount = 2;
                dialogConfig.bt1Str = AppUtils.getStringRes(R.string.bt_continue_cash);
                dialogConfig.bt1KeyStr = "Esc";
                dialogConfig.bt2Str = AppUtils.getStringRes(R.string.bt_adjust_date);
                dialogConfig.bt2KeyStr = "Enter";
                dialogConfig.bt2NotBack = true;
                final NotifyConfigBean shiftDateConfig = dialogConfig;
                dialogConfig.commonStrongCallBack = new NotifyCallback(9) {

                    @Override
                    public void onSecondButtonClick() {
                        Context context = ShopCartActivity.this.activity;
                        String tradeDate = loginValidBean.data.trade_date;
                        String uuKey = shiftDateConfig.uuKey;
                        Intent intent = new Intent(context, ChangeShiftDateActivity.class);
                        intent.putExtra("trade_date", tradeDate);
                        intent.putExtra("uukey", uuKey);
                        context.startActivity(intent);
                    }
                };
            } else {
                dialogConfig = new NotifyConfigBean();
                dialogConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                dialogConfig.iconResId = R.drawable.v2_ic_notify_error;
                dialogConfig.title = loginValidBean.data.title;
                dialogConfig.content = loginValidBean.message;
                dialogConfig.btCount = 1;
                dialogConfig.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                dialogConfig.bt1KeyStr = "Enter";
            }
            StrongNotifyHelper.getInstance().showStrongNotify(activity, dialogConfig);
        }
    }

    public final void handleVipCardAction(String type) {
        if (!TextUtils.isEmpty(type) && checkOperateEnabled(type)) {
            return;
        }

        if (!AppUtils.isBusinessAllowed(type)) {
            showPracticeNotSupported();
            return;
        }

        authRequest = new ReqAuthBean();
        // VipLossCard uses vip_loss_card and any other type vip_reactivate_card.
        authRequest.type = TextUtils.equals("VipLossCard", type) ? "vip_loss_card" : "vip_reactivate_card";
        authHelper.startAuthorize(authRequest, new AuthorizeListener() {

            @Override
            public final void onAuthorized() {
                MiscUtils.postEventMessage("close_more_function");
                Context context = ShopCartActivity.this.activity;
                // 0 reports the card lost, 1 unblocks it
                int operateType = !TextUtils.equals("VipLossCard", type) ? 1 : 0;
                Intent intent = new Intent(context, VipReportLostOrUnblockActivity.class);
                intent.putExtra("operateType", operateType);
                context.startActivity(intent);
            }
        });
    }

    public final void checkOverlayPermission() {
        if (PermissionHelper.hasPermission(this, "android.permission.SYSTEM_ALERT_WINDOW")) {
            PracticeFloatingWindow.getInstance(this).show2();
        } else {
            requestPermission("");
        }
    }

    public final void initLabelColumns() {
        // An empty label_column means 3. Example: "5" gives allTabPageSize 19, and "7" is capped
        // to 6, giving 23.
        currentGroupPos = NumberUtils.parseInt(TextUtils.isEmpty(loginBean.data.config.label_column) ? "3" : loginBean.data.config.label_column);

        if (currentGroupPos == 7) {
            currentGroupPos = 6;
        }

        llPresetSecondTab.setVisibility(TextUtils.equals("1", loginBean.data.config.is_preset_item_secondary) ? View.VISIBLE : View.GONE);

        allTabPageSize = currentGroupPos * 4 - 1;
        // Page size for second-level tabs: two rows.
        cartTotalCount = AppThemeUtils.getSpanCount(currentGroupPos) * 2;
    }

    public final void sendToRemote(String remote) {
        if (woyouService != null) {
            try {
                // A null woyouService shows nothing. A RemoteException is only logged, so the
                // caller never learns the display update failed.
                woyouService.sendLCDString(AppConfig.remotePrefix + remote, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public final void refreshRoundOffView() {
        // The round-off control shows only when the setting is "1".
        llRoundOff.setVisibility(
                !TextUtils.equals("1", SpUtils.getString("round_off_weight_setting")) ? View.GONE : View.VISIBLE
        );
        ivRoundOff.setSelected(
                TextUtils.equals("1", AppConfig.roundOffSelected)
        );
    }

    public final void showSelfMainDisplay() {
        if (!AppUtils.isSelfCheckoutEnabled()) {
            return;
        }

        // Reused across calls; each call sets a new listener.
        if (selfMainDisplay == null) {
            selfMainDisplay = new SelfMainDisplay(this);
        }

        selfMainDisplay.show(SelfLaunchMode.SINGLE_TASK);
        selfMainDisplay.setOperateListener(new SelfMainDisplay.OnDisplayOperateListener() {
            @Override
            public void onGoToVip() {
                LogUtils2.logWithTag("selfpos", "-----clickGoToVip------");
                ShopCartActivity.this.checkVipConsume();
            }

            @Override
            public void onGoToShopping() {
                LogUtils2.logWithTag("selfpos", "-----clickGoToShopping------");
                ShopCartActivity.this.showSelfCartDisplay();
            }

            @Override
            public void onReprintLast() {
                LogUtils2.logWithTag("selfpos", "-----clickReprintLast------");
                ReqReprintBean reqReprintBean = new ReqReprintBean();
                reqReprintBean.operate = "400";
                ShopCartPresenter cartPresenter = ShopCartActivity.this.presenter;
                Subscription subscription = cartPresenter.model.reprintOrder(reqReprintBean)
                        .subscribe(new ShopCartReprintCallback(cartPresenter, cartPresenter.context, reqReprintBean));
                cartPresenter.subscriptions.add(subscription);
            }

        });
    }

    public final void requestVipPay() {
        if (AppUtils.isSelfCheckoutEnabled()) {
            return;
        }

        // Member-first payment needs vip_consume authorization and opens member input.
        if (TextUtils.equals("1", loginBean.data.config.is_vip_pay_first)) {
            authRequest = new ReqAuthBean();
            authRequest.type = "vip_consume";
            authHelper.startAuthorize(authRequest, new AuthorizeListener() {

                @Override
                public final void onAuthorized() {
                    ReqVipInputBean inputBean = new ReqVipInputBean();
                    inputBean.scene = "0";
                    inputBean.title = AppUtils.getStringRes(R.string.label_member_consumption_statement);
                    VipInputActivity.start(ShopCartActivity.this.activity, inputBean);
                }
            });
        }
    }

    public final void resetTabs() {
        cartItems.clear();
        presetTabList.clear();
        // A single second-level entry copies the first first-level tab.
        TabsInfoBean emptyTab = new TabsInfoBean();
        emptyTab.tab_no = this.tabList.get(0).tab_no;
        emptyTab.tab_name = this.tabList.get(0).tab_name;
        cartItems.add(emptyTab);
        presetTabList.add(emptyTab);
        selectedTabNo = ((TabsInfoBean) this.cartItems.get(0)).tab_no;
        tabAdapter.setSelectedTabNo(pkvKeyboard.isShowing() ? "" : selectedTabNo);
    }

    public final void updateWeightLabels() {
        // The jin labels are used only when unitTransformSetting is "1" and kgDisplayUseJinWeight is not "1". Every
        // other combination shows kg.
        boolean trueUnit = TextUtils.equals("1", AppConfig.unitTransformSetting) && !TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight);

        tvWeightKg.setText(AppUtils.getStringRes(trueUnit ?
                R.string.label_net_weight_jin : R.string.label_net_weight_kg));
        tvWeightTareKg.setText(AppUtils.getStringRes(trueUnit ?
                R.string.label_tare_weight_jin : R.string.label_tare_weight_kg));
    }

    public final void refreshGoodsPage() {
        // Example: 30 tabs, page 2, size 11 copy entries 11 to 21.
        int minSize = Math.min(this.tabList.size(), this.allTabCurrentPage * this.allTabPageSize);
        this.goodsPage.clear();
        this.goodsPage.addAll(this.tabList.subList((this.allTabCurrentPage - 1) * this.allTabPageSize, minSize));
        this.cartState.updateData(this.goodsPage);
        // Selecting second-level tab 0 also reloads items.
        this.selectTab(0);
    }

    public final void refreshTabPage() {
        // Example: 10 tabs, page 2, size 6 copy entries 6 to 9.
        int minSize = Math.min(this.presetTabList.size(), this.pendingIndex * this.cartTotalCount);
        this.cartItems.clear();
        this.cartItems.addAll(this.presetTabList.subList((this.pendingIndex - 1) * this.cartTotalCount, minSize));
        this.tabAdapter.updateData(this.cartItems);
        this.selectTab(0);
    }

    @Override
    public final boolean shouldCreateHelper() {
        return true;
    }

    @Override
    public final void uiRefreshed() {}

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void stateReset() {}

    @Override
    public final void pageClosed() {
        this.loadCart();
    }

    @Override
    public final void closeDone() {}

    @Override
    public final void reloadDone() {
        // The flag is set before exitApp so that the exit sees the paused state.
        this.isPaused = true;
        exitApp();
    }

    @Override
    public final void messageShown(final String index, String message) {
        // An empty message only reloads.
        if (TextUtils.isEmpty(message)) {
            loadCart();
            return;
        }

        // message is the operate code for the cart row at index
        selectedIndex = NumberUtils.parseInt(index);
        switch (message) {
            case "2":
                loadCart();
                deleteSelectedGood();
                break;
            case "11":
                this.increaseItemQty();
                break;
            case "12":
                this.decreaseItemQty();
                break;
            default:
                break;
        }
    }

    public final boolean isSelectedItemValid() {
        // The index must be in range and payment idle.
        if (cartGoodAdapter.getItemCount() != 0 && selectedIndex >= 0 && selectedIndex < cartGoodAdapter.getItemCount()) {
            return PayResultHandler.getInstance(this).isPayIdle();
        }
        return false;
    }

    public final void onLogout(String showStatus) {
        this.exitType = "finish_to_login";
        this.presenter.handleLoginResult("0");
        // ShowStatus is saved after the logout starts.
        cache.put("ShowStatus", showStatus);
    }

    @Override
    public final void workplaceLoaded(WorkplaceBean workplaceBean) {
        if (workplaceBean.data == null || workplaceBean.data.size() == 0) {
            return;
        }

        // Entries are flattened from all workplace groups; duplicate numbers keep the first.
        for (int i = 0; i < workplaceBean.data.size(); i++) {
            if (AppUtils.isNotEmpty(workplaceBean.data.get(i).children)) {
                for (OperateMenuInfoBean menuInfoBean : workplaceBean.data.get(i).children) {
                    if (!operateMenuMap.containsKey(menuInfoBean.no)) {
                        operateMenuMap.put(menuInfoBean.no, menuInfoBean);
                    }
                }
            }
        }

        initTakeOutFloat();
    }

    public final void toggleKeyboard() {
        if (AppUtils.isSelfCheckoutEnabled()) {
            return;
        }

        // Example: currentGroupPos 5 hides the keyboard, 3 shows it.
        if (autoRefreshEnabled) {
            if (currentGroupPos > 3) {
                pkvKeyboard.hide();
            } else {
                pkvKeyboard.show();
            }
        } else {
            autoRefreshEnabled = true;
        }
    }

    public final void submitOrder(ReqOrderInputBean orderInputBean) {
        // Append the current scale weight to the code once
        if (!TextUtils.isEmpty(currentWeight.weight) && callRelation != null && !orderInputBean.code.contains("{#}")) {
            orderInputBean.code = orderInputBean.code + "{#}" + currentWeight.weight;
        }

        this.orderInputBean = orderInputBean;
        this.inputHelper.submitOrder(orderInputBean);

        this.ibvPreset.getEditText().selectAll();
        // Way "1" clears the preset box after sending.
        if (TextUtils.equals("1", orderInputBean.way)) {
            this.ibvPreset.getEditText().setText("");
        }
    }

    @Override
    public final void printerSettingLoaded(PrinterSettingBean printerSettingBean) {
        if (printerSettingBean.data != null) {
            // Saves "0" only when pick-order printing is empty and big-font detail is not "1";
            // otherwise "1".
            SpUtils.saveString(
                    "sp_show_print_setting",
                    TextUtils.isEmpty(printerSettingBean.data.print_pick_order) &&
                            !TextUtils.equals("1", printerSettingBean.data.is_show_print_detail_big_font) ? "0" : "1"
            );
        }
    }

    @Override
    public final void tabsItemLoaded(QueryTabsItemResultBean resultBean) {
        // A normal tab load leaves AI mode.
        aiResultFlag = "0";
        if (TextUtils.equals("0", resultBean.code)) {
           refreshPresetItems(resultBean.data);
        } else {
           onTabChanged(resultBean.message);
        }
    }

    @Override
    public final void orderDealResult(BaseBean base, ReqOrderDeal req) {
        if (TextUtils.equals("0", base.getCode())) {
            showSelfMainDisplay();
        } else if (TextUtils.equals("8", base.getCode())) {
            AuthConfigBean configBean = new AuthConfigBean();
            configBean.type = "order_delete";
            configBean.auth_name = AppUtils.getStringRes(R.string.label_cancel_transaction);
            configBean.uuKey = UUID.randomUUID().toString();
            configBean.commonStrongCallBack = new NotifyCallback(11) {

                @Override
                public void onAuthSuccess(RespAuthBean respAuthBean) {
                    ShopCartActivity.this.presenter.dealOrder(req);
                }


            };
            AuthorizationActivity.start(activity, configBean);
        }
    }

    @Override
    public final void returnOrderResult(ReturnOrderBean returnOrderBean) {
        // "8" authorizes and then retries the refund. Otherwise return mode "2" opens return
        // types, "1" the return list, and anything else runs "return_start_main".
        if (TextUtils.equals("8", returnOrderBean.getCode())) {
            AuthConfigBean configBean = new AuthConfigBean();
            configBean.type = returnOrderBean.getData().auth_type;
            configBean.auth_name = returnOrderBean.getData().auth_name;
            configBean.uuKey = UUID.randomUUID().toString();
            configBean.commonStrongCallBack = new NotifyCallback(11) {

                @Override
                public void onAuthSuccess(RespAuthBean respAuthBean) {
                    ShopCartActivity.this.refundCart("");
                }


            };
            AuthorizationActivity.start(activity, configBean);
        } else {
            String return_mode = returnOrderBean.getData().return_info.return_mode;
            if ("2".equals(return_mode)) {
                Intent intent = new Intent(this, ReturnTypeActivity.class);
                intent.putExtra("max_info", returnOrderBean.getData().return_info.return_days_max_info);
                startActivity(intent);
            } else if ("1".equals(return_mode)) {
                ReturnOrderListActivity.start(this,returnOrderBean.getData().return_info.return_days_max_info);
            } else {
                onMessageEvent(new EventBusMessageBean<>("return_start_main"));
            }
        }
    }

    public static final int DEFAULT_VALUE = 0;
    /**
     * Comma-joined ids from the last AI detection, "" after an error.
     */
    public String aiRecognizedIds;
    public final ArrayList itemList = new ArrayList<>();
    /**
     * Reused to collect ids that pass the confidence threshold.
     */
    public final StringBuilder aiResultBuilder = new StringBuilder();


    @Override
    public final void aiCallConfigLoaded(String code, AiCallConfigBean aiCallConfigBean) {
        if (TextUtils.equals("100", code)) {
            AiCallConfigBean.DataDTO dataDTO = aiCallConfigBean.data;
            if (dataDTO != null) {
                AppConfig.isSelfService = TextUtils.equals("1", dataDTO.is_open);
                // Example: min_confidence "80" gives 0.8; an empty value gives 0.1.
                AppConfig.discountRate = TextUtils.isEmpty(dataDTO.min_confidence) ? 0.1f : NumberUtils.toDouble(dataDTO.min_confidence) / 100.0;
                AppConfig.minPayAmount = TextUtils.isEmpty(dataDTO.min_ident_weight) ? "0.01" : NumberUtils.toNumberString(dataDTO.min_ident_weight);
                if (TextUtils.equals("1", dataDTO.is_open)) {
                    SpUtils.getStringValue("sp_current_pic_lib_type");
                    AppConfig.isNetworkOk = TextUtils.equals("1", dataDTO.is_show_pic);
                    AppConfig.isAutoPrint = TextUtils.equals("1", dataDTO.is_show_amount);
                    AiRecognitionManager.getInstance().setChannel(dataDTO.current);
                    // SwitchTaskRunnable(2) runs one second later with the settings.
                    llRootView.postDelayed(new SwitchTaskRunnable(2, this, dataDTO), 1000L);
                } else {
                    // Turning AI off clears lastOrderNo, so onConfirm takes its delayed path.
                    AppConfig.lastOrderNo = "";
                }
            }
        }
    }

    @Override
    public final void otherDeviceLoaded(OtherDeviceBean otherDeviceBean) {
        if (otherDeviceBean != null) {
            OtherDeviceBean.DataDTO dataDTO = otherDeviceBean.data;
            // A video device boots on a background task.
            if (dataDTO.video_device != null) {
                AppExecutors.getInstance().executeAsync(new VideoDeviceBootTask(dataDTO.video_device.video_device_no, dataDTO.video_device, 1));
            }
            if (dataDTO.alipay_nfc != null) {
                AppConfig.alipayNfcOpen = TextUtils.equals("1", dataDTO.alipay_nfc.is_open);
                if (AppConfig.alipayNfcOpen) {
                    AlipayIotUtils.getInstance().initIot(activity);
                }
            }
            AppConfig.cameraScanCodePayment = dataDTO.camera_scan_code_payment;
        }
    }

    @Override
    public final void baseResult(BaseBean baseBean) {

    }

    @Override
    public final void tabsItemResult(TabsItemResultBean tabsItemResultBean) {
        refreshPresetItems(tabsItemResultBean.data);
    }



    /**
     * 设置AI识别结果监听器
     */
    public final void startAiRecognition() {
        // The listener set here replaces any earlier one.
        LogUtils2.log("---Constant.AI_DEVICE_TYPE---", AppConfig.lastOrderNo + " aiRecognitionCallBack:" + aiCallPending + " MINI_AI_RECG_WEIGHT：" + AppConfig.minPayAmount);
        AiRecognitionManager.getInstance().setResultListener(new AiDetectCallback() {
            @Override
            public void onError(BaseAiResp baseAiResp) {
                aiRecognizedIds = "";
                showPresetSearchError(baseAiResp.message, true);
            }

            @Override
            public void onDetected(AIDetectResult aiDetectResult) {
                aiResultBuilder.setLength(0);
                String resultLog = "";
                for (AIDetectResult.InnerInfo innerInfo : aiDetectResult.resultList) {
                    // 只保留置信度不低于阈值的识别结果
                    if (Double.parseDouble(innerInfo.confidence) >= AppConfig.discountRate) {
                        aiResultBuilder.append(innerInfo.id).append(",");
                    }
                    resultLog = TextViewUtils.appendSuffix(AppLogger.newBuilder(resultLog).append(innerInfo.id).append(","), innerInfo.confidence, ",---");
                }
                aiRecognizedIds = "";
                // Example: ids 12 at 0.9 and 15 at 0.05 with threshold 0.1 give "12".
                if (!TextUtils.isEmpty(aiResultBuilder)) {
                    aiRecognizedIds = aiResultBuilder.substring(0, aiResultBuilder.length() - 1);
                }
                LogUtils2.log("AI识别结果---", resultLog);
                showPresetSearchError("", false);
                aiResultFlag = "1";
                aiStatusFlag = "0";
                // Detected ids are submitted with code "1" and the AI flags set.
                submitGoods(aiRecognizedIds, "1");
            }
        });
    }

    /**
     * 初始化预设项标签列表：默认选中第一个标签，
     * 根据分组位置设置每行列数，并同步更新适配器和布局。
     */
    public final void initPresetTabs() {
        currentTabNo = tabList.get(0).tab_no;
        // AI spans: 5 columns use 3, 6 use 4 and all others use 2.
        int spanCount = currentGroupPos == 5 ? 3 : currentGroupPos == 6 ? 4 : 2;
        allTabLayoutHelper.setSpanCount(spanCount);
        presetGoodAdapter.setAiMode(true);
        rvPresetTab.scrollToPosition(0);
        rvPresetTab.smoothScrollToPosition(0);
        presetTabAdapter.setSelectedTabNo(currentTabNo);
        if (TextUtils.equals("1", loginBean.data.config.is_preset_item_secondary)) {
            resetTabs();
        }
    }

    @Override
    public final void deleteDataLoaded(OderDeleteDataBean oderDeleteDataBean) {
        loadCart();
        OderDeleteDataBean.DataBean dataBean = oderDeleteDataBean.data;
        if (dataBean != null) {
            // Receipts print with type "4", then member-first prompting may follow.
            TicketPrinter.submitPrintJob(dataBean.prints, dataBean.cook_print, null, "4", "");
            requestVipPay();
        }
    }

    /**
     * 根据快捷键编号查找对应的快捷键信息并提交订单。
     */
    public final void handleShortcutKey(String c) {
        ShortcutKeyInfoBean findByNo = ShortcutKeyUtils.findByNo(c);
        // Shortcut codes are submitted with way "2".
        if (findByNo != null && !TextUtils.isEmpty(findByNo.code)) {
            submitOrder(new ReqOrderInputBean(findByNo.code, "1", "2"));
        }
    }

    /**
     * 增加当前选中商品项的数量
     * 若数量有效，则构造更新请求并提交给 presenter 执行更新。
     */
    public final void increaseItemQty() {
        // Rows with control_qty "0" cannot change quantity. Example: qty "2" sends "3.0".
        if (!TextUtils.equals("0", cartData.getList().get(selectedIndex).control_qty)) {
            double d = NumberUtils.toDouble(cartData.getList().get(selectedIndex).qty) + 1.0d;
            updateItemRequest = new ReqUpdateItemBean();
            updateItemRequest.operate = "11";
            updateItemRequest.code = "" + d;
            presenter.updateItem(updateItemRequest);
        }
    }

    public final void showPresetSearchError(String message, boolean showErrorState) {
        tvPresetSearchError.setText(message);
        // With showErrorState false, only the text changes and all visibility is left as it was.
        if (showErrorState) {
            initPresetTabs();
            rvPresetItem.setVisibility(View.GONE);
            pvPresetImg.setVisibility(View.GONE);
            llPresetSearchError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示取消交易确认对话框
     *
     * @param reqOrderDeal
     */
    public final void showCancelTransactionDialog(ReqOrderDeal reqOrderDeal) {
        TtsManager.getInstance().postSpeak(AppUtils.getStringRes(R.string.tip_cancel_transaction));
        //你确定取消交易 YES NO
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_cancel_transaction);
        notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_cancel_transaction);
        notifyConfigBean.btCount = 2;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.label_cancel_transaction);
        notifyConfigBean.bt1KeyStr = "Esc";
        notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_continue_shopping);
        notifyConfigBean.bt2KeyStr = "Enter";
        notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
            // Only the second button has a callback here; it sends reqOrderDeal to
            // presenter.dealOrder.
            @Override
            public void onSecondButtonClick() {
                presenter.dealOrder(reqOrderDeal);
            }
        };
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
    }


    @Override
    public final void onDestroy() {
        // Teardown that exitApp has not already run is done here.
        if (!isDestroy) {
            isDestroy = true;
            releaseDevices();
            Timer clockTimer = refreshTimer;
            if (clockTimer != null) {
                clockTimer.cancel();
                refreshTimer = null;
            }
            // Unlike exitApp, the receiver field is also cleared here.
            if (settingsReceiver != null) {
                unregisterReceiver(settingsReceiver);
                settingsReceiver = null;
            }
            if (printServiceBound) {
                unbindService(connService);
                printServiceBound = false;
            }
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clearing the flag stops AI, zero prompts and tile clicks while paused.
        aiCallPending = false;
        if (AppConfig.isDemoMode) {
            resetPresetView();
        }
    }

    public final void updateBranchPosWidth() {
        TextView textView;
        int i;
        // The label gets R400 while the scale status shows, otherwise R900.
        if (llScaleStatus.getVisibility() == View.VISIBLE) {
            textView = tvBranchPos;
            i = R.dimen.R400;
        } else {
            textView = tvBranchPos;
            i = R.dimen.R900;
        }
        textView.setMaxWidth((int) getResources().getDimension(i));
    }

    /**
     * 显示一个带单按钮的通知对话框
     *
     * @param title   对话框标题
     * @param content 对话框内容文本
     */
    public final void showNotifyDialog(String title, CharSequence content) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = title;
        notifyConfigBean.content = content;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Esc";
        notifyConfigBean.uuKey = UUID.randomUUID().toString();
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
    }

    /**
     * 更新预设商品视图显示状态，
     * 根据是否无项设置错误文本、列表、分页控件及空提示区的可见性。
     */
    public final void updatePresetViews(String message, boolean noItems) {
        tvPresetSearchError.setText(message);
        rvPresetItem.setVisibility(noItems ? View.GONE : View.VISIBLE);

        // A pager shows only in its own mode and when there is more than one page.
        pvPresetItem.setVisibility((noItems || AppConfig.isScanEnabled || pvPresetItem.getTotalPage() <= 1) ? View.GONE : View.VISIBLE);

        pvPresetImg.setVisibility((noItems || !AppConfig.isScanEnabled || pvPresetImg.getTotalPage() <= 1) ? View.GONE : View.VISIBLE);

        llPresetSearchError.setVisibility(noItems ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void orderRestored(OrderRestoreBean orderRestoreBean) {
        if (TextUtils.equals("0", orderRestoreBean.getCode())) {
            OrderRestoreBean.DataDTO dataDTO = orderRestoreBean.data;
            // A stock warning shows before the reload.
            if (dataDTO != null && !TextUtils.isEmpty(dataDTO.valid_stock_msg)) {
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfigBean.title = "";
                notifyConfigBean.content = orderRestoreBean.data.valid_stock_msg;
                notifyConfigBean.btCount = 1;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                notifyConfigBean.bt1KeyStr = "Esc";
                StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
            }
            loadCart();
        }
    }

    /**
     * 根据参数决定是否执行会员支付还是直接结算支付，
     * 若开启则跳转至会员选择页面，否则直接调用普通支付流程。
     */
    public final void handleVipPay(String isVipPay) {
        if (TextUtils.equals("1", isVipPay)) {
            PageVipPayParams params = new PageVipPayParams();
            params.vip_check = TextUtils.equals("2", cartData.getSale_way()) ? "RefundPayActivity" : "SettlementActivity";
            params.vip_pay_scene = "0";
            params.flagType = "1";
            VipSelectActivity.startVipSelect(this, params);
        } else {
            settleWithPayCode("");
        }
    }

    public final void showPayErrorDialog(String message) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.btCount = 1;
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_pay_error);
        notifyConfigBean.content = message;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        // F5 dismisses this dialog.
        notifyConfigBean.bt1KeyStr = "F5";
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
    }

    public final void showPracticeNotSupported() {
        showTip(0, AppUtils.getStringRes(R.string.tip_does_not_support_practice), true);
    }

    @Override
    public final void reprintResult(ReprintBean reprintBean, final ReqReprintBean reqReprintBean) {
        // Code "0" prints. Code "8" opens authorization and, after it succeeds, repeats the same
        // reprint request; that subscription is registered with the presenter's subscriptions. Any
        // other code shows the message.
        if (TextUtils.equals("0", reprintBean.getCode())) {
            TicketPrinter.submitPrintJob(reprintBean.getData().getOrder().prints, reprintBean.getData().getOrder().cook_print, reprintBean.getData().getOrder().union_pay_print, "10", "");
        } else if (TextUtils.equals("8", reprintBean.getCode())) {
            AuthConfigBean authConfigBean = new AuthConfigBean();
            authConfigBean.type = reprintBean.getData().auth_type;
            authConfigBean.auth_name = reprintBean.getData().auth_name;
            authConfigBean.uuKey = UUID.randomUUID().toString();
            authConfigBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public void onAuthSuccess(RespAuthBean model) {
                    ShopCartPresenter shopCartPresenter = ShopCartActivity.this.presenter;
                    ShopCartContract$Model cartModel = shopCartPresenter.model;
                    Subscription subscription = cartModel.reprintOrder(reqReprintBean)
                            .subscribe(new ShopCartReprintCallback(shopCartPresenter, shopCartPresenter.context, reqReprintBean));
                    shopCartPresenter.subscriptions.add(subscription);
                }
            };
            AuthorizationActivity.start(activity, authConfigBean);
        } else {
            showErrorTip(reprintBean.getMessage());
        }
    }

    @Override
    public final void cartCleared() {
        loadCart();
    }

    public final void clearPresetInput() {
        ibvPreset.getEditText().removeTextChangedListener(presetTextWatcher);
        ibvPreset.getEditText().setText("");
        ibvPreset.getEditText().addTextChangedListener(presetTextWatcher);
    }

    public final void showSelfCartDisplay() {
        // Each call builds a new display and speaks a welcome.
        selfDisplay = new SelfShopCartDisplay(activity);
        selfDisplay.show();
        TtsManager.getInstance().postSpeak(AppUtils.getStringRes(hangUpVip ? R.string.tip_speck_welcome_vip :
                R.string.tip_speck_welcome));

        selfDisplay.updateShopCart(cartData);
        selfDisplay.setOperateListener(new SelfShopCartDisplay.OnDisplayOperateListener() {
            @Override
            public void onItemIncrease(int i) {
                // The selected row changes locally; other rows go to loadOrderState with "11",
                // "2", "12" or "".
                if (i == selectedIndex) {
                    increaseItemQty();
                } else {
                    presenter.loadOrderState(i + "", "11");
                }
            }

            @Override
            public void onCheckout(int i) {
                ReqOrderDeal reqOrderDeal = new ReqOrderDeal();
                reqOrderDeal.type = "1";
                reqOrderDeal.scene = "0";
                // Checkout mode 0 with goods asks to cancel first; otherwise the deal is sent
                // directly.
                if (i == 0 && NumberUtils.compareNumbers(cartData.getTotal_qty(), "0") > 0) {
                    showCancelTransactionDialog(reqOrderDeal);
                } else {
                    presenter.dealOrder(reqOrderDeal);
                }
            }

            @Override
            public void onItemDelete(int i) {
                if (i == selectedIndex) {
                    deleteSelectedGood();
                } else {
                    presenter.loadOrderState(i + "", "2");
                }
            }

            @Override
            public void onItemDecrease(int i) {
                if (i == selectedIndex) {
                    decreaseItemQty();
                } else {
                    presenter.loadOrderState(i + "", "12");
                }
            }

            @Override
            public void onVipAuth() {
                authRequest = new ReqAuthBean();
                authRequest.type = "vip_consume";
                authHelper.startAuthorize(authRequest, new VipSearchListAction(ShopCartActivity.this));
            }

            @Override
            public void onItemSelect(int i) {
                presenter.loadOrderState(i + "", "");
            }

            @Override
            public void onManualInput() {
                showSelfManualInputDialog(ShopCartActivity.this);
            }

            @Override
            public void onPayClick() {
                tkTvPay.performClick();
            }
        });
    }

    @Override
    public final void showError(String message) {
        SoundPlayer.playFeedback(false);
        // A valid manual dialog in self checkout shows the error and clears queued input.
        if (AppUtils.isSelfCheckoutEnabled() && DateCalc.isValid(manualInputDialog)) {
            manualInputDialog.dealQueryError(message);
            debounceHelper.stopAndClear();
        } else {
            showNotifyDialog(AppUtils.getStringRes(R.string.label_add_to_cart), message);
        }
    }

    /**
     * 启动商品查询页面，
     * 传入当前订单的销售方式和重量信息到 Intent 中并跳转。
     */
    public final void openCommoditySearch() {
        Intent intent = new Intent(this, CommoditySearchActivity.class);
        intent.putExtra("goods_type", cartData.getSale_way());
        intent.putExtra("weight", currentWeight);
        startActivity(intent);
    }

    public final void showWarnNotify(String title, String message) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.btCount = 1;
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfigBean.title = title;
        notifyConfigBean.content = message;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Esc";
        notifyConfigBean.uuKey = UUID.randomUUID().toString();
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
    }

    /**
     * 减少当前选中商品项的数量
     * 若控制数量允许且当前数量大于1，则构造更新请求并提交给 presenter 执行更新。
     */
    public final void decreaseItemQty() {
        if (!TextUtils.equals("0", cartData.getList().get(selectedIndex).control_qty)) {
            double d = NumberUtils.toDouble(cartData.getList().get(selectedIndex).qty);
            // Only quantities above 1 decrease; example qty "3" sends "2.0", and "1" sends
            // nothing.
            if (d > 1.0d) {
                updateItemRequest = new ReqUpdateItemBean();
                updateItemRequest.operate = "12";
                updateItemRequest.code = "" + (d - 1.0d);
                presenter.updateItem(updateItemRequest);
            }
        }
    }

    /**
     * The main menu's listener: MainMenuPopup reaches this activity through this$0.
     */
    public static final class ShopCartMenuListener implements MainMenuPopup.MenuListener {
        /**
         * The activity the menu listener acts on.
         */
        public final ShopCartActivity this$0;

        public ShopCartMenuListener(ShopCartActivity activity) {
            this.this$0 = activity;
        }
    }

    /**
     * A notify callback that MultiActionRunnable can send back to this activity's order input.
     */
    public abstract class OrderInputCallback extends NotifyCallback {
        /**
         * Lets MultiActionRunnable reach this activity from the callback.
         */
        public final ShopCartActivity activity = ShopCartActivity.this;

        public OrderInputCallback(int type) {
            super(type);
        }
    }

    /**
     * The clock tick; ClockUpdateRunnable writes the time into outer's clock views.
     */
    public abstract class ClockTimerTask extends TimerTask {
        /**
         * Gives ClockUpdateRunnable access to the clock views.
         */
        public final ShopCartActivity outer = ShopCartActivity.this;
    }
}
