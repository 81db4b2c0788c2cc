/*
 * Runs the inventory-count screen. It loads the count's header info and its cart of counted goods,
 * and shows preset goods grouped into first-level tabs and optional second-level tabs, paging the
 * tab lists on the client. Typed, scanned, shortcut-key and scale-weight input is forwarded to the
 * presenter. Server calls go through presenter.model or presenter helpers, and results return
 * through the overridden show* methods; most successful results end in refreshInventoryData, which
 * reloads the cart and redraws it in showShopCart. onResume registers this screen with one scale
 * driver, chosen by the cached scale_info machine string, and releaseScaleListener undoes that in
 * onDestroy. Tab state lives in shared fields that several methods update in turn: currentTabNo,
 * currentSecondTabNo, the page counters and the one-shot autoRefresh flag.
 */
package com.garsavel.kpos.ui;

import ValneVex.ScalesOS.ScalesSDK;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.SpUtils;
import com.example.scaler.AclasScaler;
import com.galvedex.scalelibrary.ScaleManager;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.InventoryExitBean;
import com.garsavel.kpos.bean.InventoryInfoBean;
import com.garsavel.kpos.bean.InventorySubmitBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.bean.PresetGoodItemBean;
import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.bean.ShortcutKeyInfoBean;
import com.garsavel.kpos.bean.TabsInfoBean;
import com.garsavel.kpos.bean.TabsItemBean;
import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.bean.TurnPageBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.bean.WebSocketBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.model.InventoryOperateModel;
import com.garsavel.kpos.presenter.InventoryOperatePresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.ScalerManager;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.InputMessageQueue;
import com.garsavel.kpos.utils.InputPresenterHost;
import com.garsavel.kpos.utils.ScaleManager2;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.utils.SoundPlayer;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.PresetKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.CenterLinearLayoutManager;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.RadiusCardView;
import com.garsavel.kpos.view.ThousandsEditText;
import com.garsavel.kpos.view.ThousandsTextView;
import com.sankuai.hardware.mthwsrvmgrsdk.MTHardwareCenter;
import com.sankuai.hardware.mthwsrvmgrsdk.WeightInfo;
import com.sankuai.hardware.mthwsrvmgrsdk.WeightListener;
import com.symetor.core.date.ClockTaskRunnable;
import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;
import app.adapter.MultiTypeAdapter3;
import app.adapter.PresetTabAdapter3;
import app.adapter.PresetGoodAdapter;
import app.adapter.PresetTabAdapter2;
import app.adapter.PresetTabAdapter;
import app.adapter.ShopCartGoodAdapter;
import app.typing.CommonUtils;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import loader.ImageLoader;
import app.callback2.InventoryInfoCallback;
import app.callback2.InventorySubmitCallback2;
import callback.QueryTabsItemSubscriber;
import app.callback2.ScaleController;
import app.callback2.InventoryOperateSubscriber;
import app.callback2.InventoryItemResultCallback;
import app.callback2.InventoryOperateCallback;
import cardui.BaseNfcActivity;
import app.compat.UiCallbackAdapter;
import api.AppConfig;
import app.ui.popup.OperateMenuPopup;
import callback.NotifyCallback;
import app.ui.window.EventBusHelper;
import app.focus.PresetFocusListener;
import app.dialog2.WaitingDialog;
import app.kpos.view.TabsView;
import oneplusone.OneplusoneScaleManager;
import app.util.NumberUtils;
import app.text.ConfirmCallback;
import app.ui.GridSpacingDecoration;
import app.ui.KeyEventHandler;
import app.ui.DividerItemDecoration;
import app.jaltevex.JaltevexManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves three roles: TabsView for InventoryOperatePresenter, result callback for
 * InputPresenterHost submissions (onInputConfirmed), and ConfirmCallback that scale drivers and
 * weightListener call with readings (onConfirm).
 */
public class InventoryOperateV2Activity extends BaseNfcActivity<InventoryOperatePresenter, InventoryOperateModel>
        implements TabsView, InputPresenterHost.InputResultCallback, ConfirmCallback {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public PresetGoodAdapter presetItemAdapter;//v2 预设商品列表
    /**
     * Both tab numbers go to getTabsItemResult in queryPresetItems, and applyPresetGoodItems
     * re-applies them as the selection of the three tab adapters. currentSecondTabNo is set to ""
     * when second-level tabs are turned off in config.
     */
    public String currentTabNo;//当前选中的一级分类编号
    public String currentSecondTabNo;//当前选中的二级分类编号
    public PresetItemLayoutManager presetItemLayoutManager;
    public GridLayoutManager allTabLayoutManager;//一级分类布局Manager
    public GridLayoutManager secondTabLayoutManager;//二级分类布局Manager
    /**
     * Copied from the page and board_page fields of each preset goods result. They become the
     * current pages of pvPresetItem and pvPresetSearch.
     */
    public int presetItemPage;
    public int presetSearchPage;
    /**
     * 1-based page numbers into allTabs and secondTabs. The matching page sizes are derived from
     * columnCount in initView.
     */
    public int allTabPage;
    public int secondTabPage;
    public int allTabPageSize;
    public int secondTabPageSize;
    public TabsItemBean selectedTab;
    public InputPresenterHost inputSubmitter;
    @BindView(R.id.cl_input)
    ConstraintLayout clInput;
    /**
     * Re-read from the "scale_info" cache entry on every onResume. Null means no scale is
     * configured; tare, zero, listener registration and weight appending on shortcut orders are
     * then all skipped.
     */
    public CallRelationBean scaleInfo;
    /**
     * Countdown dialog started when input code "0.7" asks for a weighed item. Its errorListener is
     * a fresh InventoryOperateV2Listener.
     */
    public WaitingDialog scalePrompt;
    /**
     * 是否已经提示过称重异常
     */
    public boolean weightPromptShown;
    @BindView(R.id.fl_preset_all_tab_root)
    FrameLayout flPresetAllTabRoot;
    @BindView(R.id.fl_preset_item)
    FrameLayout flPresetItem;
    @BindView(R.id.ibv_input)
    InputBoxView ibvInput;
    @BindView(R.id.ibv_preset)
    InputBoxView ibvPreset;
    @BindView(R.id.iv_preset_all_tab)
    ImageView ivPresetAllTab;
    @BindView(R.id.iv_preset_keyboard)
    ImageView ivPresetKeyboard;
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
    @BindView(R.id.iv_wifi)
    ImageView ivWifi;
    /**
     * Shows the cart's hot_menu_list as quick operations. setHotMenuEnabled flips the item and
     * delete entries whenever the cart is redrawn.
     */
    public MultiTypeAdapter3 hotMenuAdapter;
    /**
     * Attached to the preset box's edit text in initView. onInputConfirmed detaches it around a
     * programmatic setText so the replacement does not fire it, then re-attaches it.
     */
    public InputTextWatcher inputTextWatcher;
    /**
     * Main-looper handler owned by this screen. All its pending messages are dropped before the
     * preset box text is replaced in onInputConfirmed.
     */
    public InventoryOperateV2Handler uiHandler;
    @BindView(R.id.ll_add_good_info)
    LinearLayout llAddGoodInfo;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_continuous_weight)
    LinearLayout llContinuousWeight;
    @BindView(R.id.ll_last_order_change)
    LinearLayout llLastOrderChange;//差额（舍零） 布局
    @BindView(R.id.ll_last_order_line)
    LinearLayout llLastOrderLine;
    @BindView(R.id.ll_preset)
    LinearLayout llPreset;
    @BindView(R.id.ll_preset_all_tab)
    LinearLayout llPresetAllTab;
    @BindView(R.id.ll_preset_key_board)
    LinearLayout llPresetKeyBoard;
    @BindView(R.id.ll_preset_search_error)
    LinearLayout llPresetSearchError;
    @BindView(R.id.ll_preset_second_tab)
    LinearLayout llPresetSecondTab;
    @BindView(R.id.ll_preset_tab)
    LinearLayout llPresetTab;
    @BindView(R.id.ll_right_root)
    LinearLayout llRightRoot;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.ll_sale_wait)
    LinearLayout llSaleWait;
    @BindView(R.id.ll_sale_wait_scan)
    LinearLayout llSaleWaitScan;
    @BindView(R.id.ll_scale_status)
    LinearLayout llScaleStatus;//状态条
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
    LinearLayout llShopCartInfoR;//已点商品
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
    @BindView(R.id.lr_tv_batch_no)
    LrTextView lrTvBatchNo;
    @BindView(R.id.lr_tv_brh_no)
    LrTextView lrTvBrhNo;
    @BindView(R.id.lr_tv_goods_price)
    LrTextView lrTvGoodsPrice;
    @BindView(R.id.lr_tv_last_order_quantity)
    LrTextView lrTvLastOrderQty;
    @BindView(R.id.lr_tv_pos_no)
    LrTextView lrTvPosNo;
    @BindView(R.id.lr_tv_scope)
    LrTextView lrTvScope;
    @BindView(R.id.lr_tv_shop_assistant)
    LrTextView lrTvShopAssistant;
    /**
     * Used only to hide llAddGoodInfo 2 seconds after showShopCart reveals it. All its callbacks
     * are removed first, so only the newest hide stays pending.
     */
    public Handler mainHandler;
    /**
     * The last order sent by submitShortcutOrder. It is submitted again after a successful
     * authorization for input code "8".
     */
    public ReqOrderInputBean pendingOrder;
    public AuthorizePresenterView notifyHelper;
    @BindView(R.id.pkv_keyboard)
    PresetKeyboardView pkvKeyboard;
    @BindView(R.id.pv_preset_all_tab)
    PageView pvPresetAllTab;
    @BindView(R.id.pv_preset_item)
    PageView pvPresetItem;
    @BindView(R.id.pv_preset_search)
    PageView pvPresetSearch;
    @BindView(R.id.pv_preset_second_tab)
    PageView pvPresetSecondTab;
    @BindView(R.id.pv_shop_cart)
    PageView pvShopCart;
    public ACache aCache;
    public String pendingSearchKey;//待提交的搜索内容
    /**
     * Read from the "LoginBean" cache entry in initView. Its config sets the column count,
     * second-level tab visibility and discount display. A cached login must exist before this
     * screen starts, because initView reads aLogin.data.config at once.
     */
    public LoginBean aLogin;
    /**
     * Copied from the inventory info result. The value "2" hides goods search, relabels the F5
     * button as print, makes finish submit the draft, suppresses shortcut orders and stops
     * showTabsPage from showing the keyboard.
     */
    public String inventoryState;//盘存状态
    @BindView(R.id.rcv_preset_tab)
    RadiusCardView rcvPresetTab;
    @BindView(R.id.rl_last_order)
    RelativeLayout rlLastOrder;//上一个订单金额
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
    /**
     * Receives every key event first in dispatchKeyEvent, before the screen decides whether to
     * consume it.
     */
    public KeyEventHandler keyListener;
    public OperateMenuPopup operateController;
    /**
     * Only one timer runs at a time: startClock cancels the previous one and onDestroy cancels the
     * last.
     */
    public Timer clockTimer; //时钟定时器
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
    @BindView(R.id.tk_tv_operate)
    TkTextView tkTvOperate;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_change)
    ThousandsTextView tvLastOrderChange;//差额（舍零）金额
    @BindView(R.id.tv_change_name)
    TextView tvLastOrderChangeName;//差额（舍零）
    @BindView(R.id.tv_receipts_received)
    ThousandsTextView tvLastOrderPay;//实收（实退）金额
    @BindView(R.id.tv_receipts_received_name)
    TextView tvLastOrderPayName;//实收（实退）
    @BindView(R.id.tv_last_order_pay_way)
    TextView tvLastOrderPayWay;
    @BindView(R.id.tv_last_order_quantity_name)
    TextView tvLastOrderQtyName;
    @BindView(R.id.tv_should_return)
    ThousandsTextView tvLastOrderReceivable;//应收（应退）金额
    @BindView(R.id.tv_should_return_name)
    TextView tvLastOrderReceivableName;//应收（应退）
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
    TextView tvShopCartDiscountR;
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
    /**
     * The data part of the latest cart from showShopCart. It is null until the first cart arrives,
     * so onConfirm ignores scale readings until then.
     */
    public ShopCartBean.DataBean shopCartData;
    public ShopCartGoodAdapter shopCartAdapter;
    @BindView(R.id.view_preset_tab_shadow)
    View viewPresetTabShadow;
    @BindView(R.id.view_weight_stabilize)
    View viewWeightStabilize;
    /**
     * Index into shopCartData.getList(), taken from the cart's row_current, or -1 when the cart is
     * empty or has no current row. hasSelectedCartItem checks it against the adapter size before
     * use.
     */
    public int selectedCartIndex;
    public PresetTabAdapter2 presetTabAdapter;
    public PresetTabAdapter3 presetAllTabAdapter;
    public PresetTabAdapter presetSecondTabAdapter;
    /**
     * allTabs and secondTabs hold the full lists from the server. allTabItems and secondTabItems
     * hold only the slice for the current page, rebuilt by refreshAllTabPage and
     * refreshSecondTabPage.
     */
    public final ArrayList<TabsInfoBean> allTabs = new ArrayList<>();
    public final ArrayList<TabsInfoBean> allTabItems = new ArrayList<>();
    public final ArrayList<TabsInfoBean> secondTabs = new ArrayList<>();
    public final ArrayList<TabsInfoBean> secondTabItems = new ArrayList<>();
    /**
     * Parsed from the label_column config, defaulting to 3, with 7 lowered to 6. It drives every
     * grid span, the page sizes, the keyboard style and several layout widths.
     */
    public int columnCount = 0; //预设商品列数
    /**
     * One-shot flag. selectPresetTab clears it so the next tab result keeps the keyboard as it is;
     * showTabs or showTabsPage then sets it back to true instead of showing or hiding the
     * keyboard.
     */
    public boolean autoRefresh = true;
    /**
     * Current scale reading. It is passed to CommoditySearchActivity and ItemNoPriceActivity, its
     * stable flag and weight gate the "0.7" input case, and its weight is appended to shortcut
     * orders.
     */
    public final WeightBean weightInfo = new WeightBean();
    /**
     * Both are set by showQueryTabsItemDetail from the search response. itemSearchFlag returns to
     * "0" in queryPresetItems and showQueryTabsItem; while it is "1" in self-service mode, results
     * switch the preset grid to AI mode.
     */
    public String scaleSearchMode = "0";
    public String itemSearchFlag = "0";
    /**
     * Keyed by operate menu number and read by checkOperateMenuEnabled. A present entry whose
     * is_open is not "1" blocks that operation.
     */
    public final HashMap<String, OperateMenuInfoBean> operateMenuMap = new HashMap<>();
    public final StringBuffer strInput = new StringBuffer();
    /**
     * Queue of preset-box submissions. submitOrderInput enqueues and starts it, onResume stops and
     * clears it, and showShopCart continues it after each cart load, so queued inputs wait for the
     * cart to refresh.
     */
    public final InputMessageQueue pageFetcher = new InputMessageQueue(new InventoryOperateV2Listener(this));
    /**
     * Listener for the hardware-center weight service registered in onResume. Net and tare weights
     * are formatted to three decimals, for example 1.25 becomes "1.250", and passed with the
     * stable flag to onConfirm.
     */
    public final WeightListener weightListener = new WeightListener() {
        @Override
        public final void onWeightChange(WeightInfo info) {
            String weight = String.format("%.3f", info.getNetWeight());
            String tare = String.format("%.3f", info.getTareWeight());
            boolean stable = info.isStable();
            InventoryOperateV2Activity.this.onConfirm(weight, tare, stable);
        }
    };

    /**
     * Restores the smaller R32/R48 text sizes of the goods price view. showShopCart enlarges them
     * to R48/R72 when it shows the added-goods banner.
     */
    public static void resetGoodsPriceSize(InventoryOperateV2Activity activity) {
        activity.lrTvGoodsPrice.setTextSizes(activity.getResources().getDimension(R.dimen.R32),
                activity.getResources().getDimension(R.dimen.R48));
    }

    /**
     * measure(0, 0) measures the keyboard container with an unspecified spec, giving its natural
     * height. The adapter's contentWidth takes the item list's measured height and secondaryWidth
     * the keyboard's, and twoColumn records whether the keyboard is showing. The page view height
     * is a quarter of the list height after three R12 gaps: with a 400 px list and R12 = 12 px,
     * (400 - 36) / 4 = 91.
     */
    public static void updatePresetKeyboardLayout(InventoryOperateV2Activity activity) {
        activity.llPresetKeyBoard.measure(0, 0);
        PresetGoodAdapter adapter = activity.presetItemAdapter;
        int contentHeight = activity.rvPresetItem.getMeasuredHeight();
        int keyboardHeight = activity.llPresetKeyBoard.getMeasuredHeight();
        boolean keyboardShown = activity.pkvKeyboard.isShowing();
        adapter.contentWidth = contentHeight;
        adapter.secondaryWidth = keyboardHeight;
        adapter.twoColumn = keyboardShown;
        adapter.recalculateItemWidth();

        activity.pvPresetItem.getLayoutParams().height = (int) (activity.rvPresetItem.getMeasuredHeight()
                - activity.getResources().getDimension(R.dimen.R12) * 3.0F) / 4;
    }

    /**
     * Wires the presenter to this view and to the model the base activity injected. This must
     * happen before any presenter.model call in initView.
     */
    @Override
    public final void initPresenter() {
        presenter.view = this;
        presenter.model = model;
    }

    /**
     * Dispatches on the result code of an input submission. Code "0" with operate "0" opens a
     * follow-up screen or dialog and returns. Operate "1" plays a success sound and then
     * refreshes. Code "8" asks for authorization. Codes "17", "504" and "701" show a notice, and
     * only "17" refreshes afterwards. Any other code does nothing.
     */
    @Override
    public final void onInputConfirmed(InputBean inputBean, ReqOrderInputBean req) {
        if (TextUtils.equals("0", inputBean.getCode())) {
            if (inputBean.getData() == null) return;
            switch (inputBean.getData().getOperate()) {
                case "0": //跳转
                    // "0.9" searches by the entered code. While the preset keyboard is up, the
                    // search runs in place; otherwise CommoditySearchActivity opens with
                    // goods_type "3" and the current weight.
                    if (CommonUtils.matchesAssist(inputBean, "0.9")) {
                        String code = ImageLoader.formatCode(req.code); //获取实际Code
                        if (pkvKeyboard.isShowing()) {
                            // The watcher is detached and uiHandler's pending messages are cleared
                            // before the text is replaced, so the programmatic edit cannot start a
                            // second search. The watcher is re-attached after the text is
                            // selected.
                            ibvPreset.getEditText().removeTextChangedListener(inputTextWatcher);
                            uiHandler.removeCallbacksAndMessages(null);
                            ibvPreset.getEditText().setText(code);
                            ibvPreset.getEditText().selectAll();
                            ibvPreset.getEditText().addTextChangedListener(inputTextWatcher);
                            // Once the box holds the code, queryPresetGoods takes its non-empty
                            // branch and searches through presenter.queryTabsItems with search id
                            // "1".
                            queryPresetGoods("1");
                            return;
                        }
                        Intent intent = new Intent(this, CommoditySearchActivity.class);
                        intent.putExtra("weight", weightInfo);
                        intent.putExtra("code", code);
                        intent.putExtra("goods_type", "3");
                        startActivity(intent);
                    } else if (CommonUtils.matchesAssist(inputBean, "0.8")) {
                        Intent intent = new Intent(this, ItemNoPriceActivity.class);
                        intent.putExtra("weight", weightInfo);
                        intent.putExtra("code", inputBean.getData().getKey());
                        startActivity(intent);
                    } else if (CommonUtils.matchesAssist(inputBean, "0.7")) {
                        // A stable reading of zero or less means the scale is empty, so only the
                        // anomaly dialog is shown. An unstable reading starts the waiting
                        // countdown instead.
                        if (weightInfo.isStable && NumberUtils.toDouble(weightInfo.weight) <= 0.0) {
                            //有称重，但重量不合法时弹出提示框
                            showWeighingAnomaly();
                            return;
                        }
                        weightPromptShown = true;
                        //提示正在称重等待中
                        scalePrompt = new WaitingDialog(this);
                        scalePrompt.startCountdown();
                        scalePrompt.errorListener = new InventoryOperateV2Listener(this);
                    } else {
                        // Any other operate-"0" result opens quantity entry for the returned item
                        // in mode 2.
                        InputGoodQtyActivity.start(this, inputBean.getData().item, null, 2);
                    }
                    return;
                case "1": //发声
                    SoundPlayer.playFeedback(true);
                    break;
                default:
                    return;
            }
        } else if (TextUtils.equals("8", inputBean.getCode())) { //权限
            AuthConfigBean config = new AuthConfigBean();
            config.type = inputBean.getData().getAuth_type();
            config.value = req.code;
            config.auth_name = inputBean.getData().getAuth_name(); //权限名称
            config.uuKey = UUID.randomUUID().toString();
            config.commonStrongCallBack = new NotifyCallback<RespAuthBean>(11) {

                @Override
                public final void onAuthSuccess(RespAuthBean respAuthBean) {
                    inputSubmitter.submitOrder(pendingOrder);
                }
            };
            AuthorizationActivity.start(context, config);
            return;
        } else if (TextUtils.equals("17", inputBean.getCode())) {
            List<String> subList = new ArrayList<>();
            if (inputBean.getData().items != null) {
                if (inputBean.getData().items.size() > 3) {
                    // subList returns a view of the first three entries of the response list, not
                    // a copy.
                    subList = inputBean.getData().items.subList(0, 3);
                } else {
                    subList.addAll(inputBean.getData().items);
                }
            }
            String items = NumberUtils.join("\n", subList);

            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfigBean.title = inputBean.getData().title;
            notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_cancel_vip_goods_invalid)
                    + items + ((inputBean.getData().items != null && inputBean.getData().items.size() > 3) ? "\n……" : "");
            notifyConfigBean.bt1Str = inputBean.getData().ok;
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
        } else if (TextUtils.equals("504", inputBean.getCode())) {
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_sales_fail);
            notifyConfigBean.content = inputBean.getMessage();
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
            notifyConfigBean.bt1KeyStr = "Esc";
            StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
            return;
        } else if (TextUtils.equals("701", inputBean.getCode())) {
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfigBean.title = inputBean.getData().title;
            notifyConfigBean.content = inputBean.getMessage();
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
            notifyConfigBean.bt1KeyStr = "Esc";
            StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
            return;
        } else {
            return;
        }
        // Reached only after code "0" with operate "1", or after code "17"; both reload the cart.
        refreshInventoryData();
    }

    /**
     * Starts the header-info request first and builds the adapters and layout managers. Tab and
     * cart loads run last, so their results find every view ready. Listener objects are created by
     * number: InventoryOperateListener 0 to 2 and InventoryItemClickListener 0 and 1 are separate
     * handlers.
     */
    @Override
    public final void initView() {
        String orderNo = getIntent().getStringExtra("order_no");
        Subscription infoSubscription = presenter.model.getInventoryInfo(orderNo)
                .subscribe(new InventoryInfoCallback(presenter, presenter.context));
        // Each subscription is added to presenter.subscriptions, which holds every request started
        // here, including the tab, item and submit calls below.
        presenter.subscriptions.add(infoSubscription);
        tvBack.setVisibility(AppUtils.isKStyle() ? View.VISIBLE : View.GONE);

        aCache = ACache.get(this);
        // Clears any cached "ShowStatus" entry each time the screen is built.
        aCache.remove("ShowStatus");
        AppConfig.unitTransformSetting = SpUtils.getString("unit_transform_setting");
        aLogin = (LoginBean) aCache.getAsObject("LoginBean", LoginBean.class);
        notifyHelper = new AuthorizePresenterView(this);
        inputSubmitter = new InputPresenterHost(this, this, true);
        keyListener = new KeyEventHandler(new InventoryOperateListener(this, 0));

        uiHandler = new InventoryOperateV2Handler(this, Looper.getMainLooper());
        mainHandler = new Handler(Looper.getMainLooper());
        // An empty label_column falls back to "3"; a value of 7 is treated as 6, so the grids use
        // 3, 5 or 6 columns in practice.
        columnCount = NumberUtils.toInt(TextUtils.isEmpty(aLogin.data.config.label_column) ? "3" : aLogin.data.config.label_column);
        if (columnCount == 7) columnCount = 6;
        llPresetSecondTab.setVisibility(TextUtils.equals("1", aLogin.data.config.is_preset_item_secondary) ? View.VISIBLE : View.GONE);
        // One slot of each all-tab page is held back: 3 columns give 3 * 4 - 1 = 11 tabs per page,
        // 6 columns give 23.
        allTabPageSize = columnCount * 4 - 1;
        // Second-level pages show secondTabPageSize - 1 tabs, matching the paging in showTabs and
        // refreshSecondTabPage.
        secondTabPageSize = AppThemeUtils.getSpanCount(columnCount) * 2;
        rvShopCart.addItemDecoration(new DividerItemDecoration(this, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(this, R.color.border_line1_15)));
        shopCartAdapter = new ShopCartGoodAdapter(rvShopCart);
        shopCartAdapter.setLayoutMode(columnCount);
        rvShopCart.setAdapter(shopCartAdapter);

        presetTabAdapter = new PresetTabAdapter2(rvPresetTab);
        rvPresetTab.setLayoutManager(new CenterLinearLayoutManager(this));
        rvPresetTab.setAdapter(presetTabAdapter);
        //二级分类
        presetSecondTabAdapter = new PresetTabAdapter(rvPresetSecondTab);
        secondTabLayoutManager = new GridLayoutManager(this, AppThemeUtils.getSpanCount(columnCount));
        rvPresetSecondTab.setLayoutManager(secondTabLayoutManager);
        rvPresetSecondTab.setAdapter(presetSecondTabAdapter);
        //所有分类
        presetAllTabAdapter = new PresetTabAdapter3(rvPresetAllTab);
        // Initial all-tab span count is 4 for 3 or any other column count, 6 for 5 and 7 for 6.
        // showTabsPage later resets it to columnCount once tabs arrive.
        allTabLayoutManager = new GridLayoutManager(this, columnCount == 3 ? 4 : (columnCount == 5 ? 6 : (columnCount == 6 ? 7 : 4)));
        rvPresetAllTab.setLayoutManager(allTabLayoutManager);
        rvPresetAllTab.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R12))));
        rvPresetAllTab.setAdapter(presetAllTabAdapter);
        //预设商品
        presetItemAdapter = new PresetGoodAdapter(rvPresetItem);
        presetItemLayoutManager = new PresetItemLayoutManager(this, columnCount);
        rvPresetItem.setLayoutManager(presetItemLayoutManager);
        rvPresetItem.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R12))));
        rvPresetItem.setAdapter(presetItemAdapter);
        //快捷操作
        hotMenuAdapter = new MultiTypeAdapter3(rvMenu, 6);
        rvMenu.setAdapter(hotMenuAdapter);

        ViewStyleUtils.setKeyEventListener(ibvPreset.getEditText());
        ThousandsEditText presetEditText = ibvPreset.getEditText();
        // The preset keyboard types into the preset box and reports through
        // InventoryPresetCallback. PresetFocusListener ties showing it to the box's focus.
        pkvKeyboard.keyboardListener = new InventoryPresetCallback(this);
        presetEditText.setOnFocusChangeListener(new PresetFocusListener(pkvKeyboard, presetEditText, 0));
        pkvKeyboard.currentEditText = presetEditText;

        // Style 1 is used for 6-column layouts, style 0 for 3 and 5 columns.
        pkvKeyboard.setKeyboardStyleType(columnCount > 5 ? 1 : 0);
        pkvKeyboard.setParentView(llPresetKeyBoard);

        pkvKeyboard.switchPage(1);
        if (ibvPreset.getEditText() != null) {
            ibvPreset.getEditText().requestFocus();
        }
        //开始计时，更新日期和时间
        startClock(getIntent().getStringExtra("now"));
        ivSearchGoodsT.setVisibility(AppUtils.isKStyle() ? View.GONE : View.VISIBLE);
        tvSearchGoodsK.setVisibility(AppUtils.isKStyle() ? View.VISIBLE : View.GONE);

        // The search shortcut text comes from the "ItemQuery" hotkey, so it follows the configured
        // key.
        tvSearchGoodsK.setText(ShortcutKeyUtils.getHotkey("ItemQuery"));

        ViewStyleUtils.setEnterKeyListener(ibvInput.getEditText());
        shopCartAdapter.setOnRVItemClickListener(new InventoryItemClickListener(this, 0));
        presetTabAdapter.setOnRVItemClickListener(new InventoryOperateListener(this, 1));
        presetSecondTabAdapter.setOnRVItemClickListener(new InventoryOperateV2Listener(this));
        presetAllTabAdapter.setOnRVItemClickListener(new UiCallbackAdapter(this, 27));
        presetItemAdapter.setOnRVItemClickListener(new InventoryItemClickListener(this, 1));
        hotMenuAdapter.setOnRVItemClickListener(new InventoryOperateListener(this, 2));
        pvShopCart.setOperateListener(new InventoryPageListener2(this));
        pvPresetAllTab.setOperateListener(new InventoryPageListener3(this));
        pvPresetSecondTab.setOperateListener(new InventoryOperateV2PageListener(this));
        pvPresetItem.setOperateListener(new InventoryPageListener4(this));
        pvPresetSearch.setOperateListener(new InventoryPageListener5(this));
        // The watcher is created after the keyboard and listeners are set up, and attached to the
        // preset box only.
        inputTextWatcher = new InputTextWatcher(this);
        ibvInput.setInputBoxOperateListener(new InventoryOperateTextListener(this));
        ibvPreset.getEditText().addTextChangedListener(inputTextWatcher);
        // Labels read jin only when unit transform is "1" and kgDisplayUseJinWeight is not "1";
        // onConfirm applies the same two flags to the numbers.
        tvWeightKg.setText(AppUtils.getStringRes(TextUtils.equals("1", AppConfig.unitTransformSetting) &&
                !TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight) ? R.string.label_net_weight_jin : R.string.label_net_weight_kg));
        tvWeightTareKg.setText(AppUtils.getStringRes(TextUtils.equals("1", AppConfig.unitTransformSetting) &&
                !TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight) ? R.string.label_tare_weight_jin : R.string.label_tare_weight_kg));
        //获取一级分类
        Subscription tabsSubscription = presenter.model.getTabs()
                .subscribe(new InventoryOperateCallback(presenter, presenter.context));
        presenter.subscriptions.add(tabsSubscription);
        // The cart load runs in parallel with the tab load. showInventoryInfo also reloads the
        // cart when the header arrives.
        refreshInventoryData();
    }

    public final void refreshInventoryData() {
        presenter.loadShopCart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        switch (event.getType()) {
            // Each arithmetic or paging hotkey is mapped through its shortcut key configuration to
            // an input code. The code is submitted with way "1", and keys with no configured code
            // are ignored.
            case "HotKeyItemMultiplyOperate":
            case "HotKeyItemDivideOperate":
            case "HotKeyItemAddOperate":
            case "HotKeyItemPageUpOperate":
            case "HotKeyItemSubOperate":
            case "HotKeyItemPageDownOperate":
                ShortcutKeyInfoBean keyInfo = ShortcutKeyUtils.findByNo(event.getType());
                if (keyInfo != null && !TextUtils.isEmpty(keyInfo.code)) {
                    submitShortcutOrder(new ReqOrderInputBean(keyInfo.code, "1", "1"));
                }
                break;
            case "OrderDelete": //订单删除
                // The more-functions panel is asked to close before the checks, so it closes even
                // when deletion is refused.
                EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
                if (!TextUtils.isEmpty("OrderDelete") && checkOperateMenuEnabled("OrderDelete"))
                    break;
                // An order with total quantity 0 cannot be deleted; a tip is shown instead of the
                // confirmation.
                if (NumberUtils.compare(shopCartData.getTotal_qty(), "0") == 0) {
                    showTipPopup(0, AppUtils.getStringRes(R.string.tip_cannot_delete_order), false);
                    break;
                }
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfigBean.title = AppUtils.getStringRes(R.string.bt_delete_whole_order);
                notifyConfigBean.btCount = 2;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                notifyConfigBean.bt1KeyStr = "Esc";
                notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                notifyConfigBean.bt2KeyStr = "Enter";
                // The Enter button runs InventoryOperateV2DeleteAction; Esc only closes the
                // dialog.
                notifyConfigBean.commonStrongCallBack = new InventoryOperateV2DeleteAction(this);
                StrongNotifyHelper.getInstance().showStrongNotify(context, notifyConfigBean);
                break;
            case "ItemDelete": //商品删除
                // Deletion needs a selected cart row. The "2" flag passed to updateItem is also
                // the flag retried by showUpdateItem after authorization.
                if (!hasSelectedCartItem()) return;
                presenter.updateItem("2", "", "");
                break;
            // Tare is sent to exactly one driver, checked in this order: the connected
            // ScaleController, then device models by Build.MODEL, then the configured machine
            // string, then ScalerManager's scaler as the fallback. Without scaleInfo nothing is
            // sent.
            case "Shelling": //去皮
                if (!TextUtils.isEmpty("Shelling") && checkOperateMenuEnabled("Shelling"))
                    break;
                CommonUtils.postEventMessage("close_more_function");
                if (scaleInfo == null) {
                    break;
                }
                if (ScaleController.getInstance().connected) {
                    ScaleController.getInstance().tare();
                } else if (AppUtils.getStringRes(R.string.mei_tuan_L4).equals(Build.MODEL)) {
                    MTHardwareCenter.get().doTaring();
                } else if (AppUtils.getStringRes(R.string.jaltevex_model).equals(Build.MODEL)) {
                    JaltevexManager.getInstance().scaleTare();
                } else if (AppUtils.getStringRes(R.string.balance_mb2168_pos_model).equals(Build.MODEL)) {
                    app.scale.ScaleManager2.getInstance().tare();
                } else if (TextUtils.equals(AppUtils.getStringRes(R.string.qi_hua_net3_15), scaleInfo.machine)) {
                    // The two serial-scale groups use different command constants of
                    // ScaleManager2; ClearZero below sends the matching Alt commands.
                    ScaleManager2.getInstance().sendHex(ScaleManager2.getInstance().cmdPrint);
                } else if (AppUtils.getStringRes(R.string.fangpai).equals(scaleInfo.machine)
                        || AppUtils.getStringRes(R.string.yingduoduo_pes).equals(scaleInfo.machine)
                        || AppUtils.getStringRes(R.string.yi_min_D1w_702).equals(scaleInfo.machine)
                        || AppUtils.getStringRes(R.string.label_currency_scale).equals(scaleInfo.machine)
                        || AppUtils.getStringRes(R.string.heng_ding_scale).equals(scaleInfo.machine)) {
                    ScaleManager2.getInstance().sendHex(ScaleManager2.getInstance().cmdStable);
                } else if (scaleInfo.machine.equals(AppUtils.getStringRes(R.string.yi_min_swan_2_scale))) {
                    app.scale2.ScaleController scaleHelper = app.scale2.ScaleController.getInstance();
                    try {
                        // The service-bound scale manager may be absent. A RemoteException from
                        // the call is only printed, so a failed tare leaves the screen unchanged.
                        ScaleManager scaleManager = scaleHelper.scaleManager;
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
                    // Fallback when nothing above matched; it is skipped when the scaler has not
                    // been created.
                    AclasScaler scaler = ScalerManager.getInstance().scaler;
                    if (scaler != null) {
                        scaler.AclasTare();
                    }
                }
                break;
            // Quantity change needs a selected row. Rows with operate_flag "6" are refused with a
            // tip, and the others open UpdateGoodQtyActivity in type 1.
            case "ItemQty": //商品修改
                if (!hasSelectedCartItem()) return;
                if (TextUtils.equals(shopCartData.getList()
                        .get(this.selectedCartIndex).operate_flag, "6")) {
                    showTipPopup(0, AppUtils.getStringRes(R.string.
                            tip_credits_exchange_cannot_support_this_operation), false);
                    return;
                }
                ShopCartGoodBean bean = shopCartData.getList().get(this.selectedCartIndex);
                Intent intent = new Intent(this, UpdateGoodQtyActivity.class);
                intent.putExtra("shopCartGoodBean", bean);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            // "_suc" messages use tip type 1 and the last argument false; "main_show_msg" below
            // uses type 0 and true.
            case "main_show_msg_suc": //提示弹窗
                showTipPopup(1, event.getData().toString(), false);
                break;
            // The event data must be a ShopCartGoodBean; it opens quantity entry in the same mode
            // 2 used by onInputConfirmed.
            case "confirm_inventory_good": //确认商品
                InputGoodQtyActivity.start(this, (ShopCartGoodBean) event.getData(), null, 2);
                break;
            case "ItemQuery": //商品查询
                llSearchGoods.performClick();
                break;
            // F5 acts as a click on the finish or print button, including its enabled state.
            case "F5":
                tkTvOperate.performClick();
                break;
            // Same dispatch order as Shelling, but it sends zero commands. The balance model
            // starts calibration here, and the service-bound manager catches any Exception rather
            // than only RemoteException.
            case "ClearZero": //清零
                if (!TextUtils.isEmpty("ClearZero") && checkOperateMenuEnabled("ClearZero"))
                    break;
                CommonUtils.postEventMessage("close_more_function");
                if (scaleInfo == null) {
                    break;
                }
                if (ScaleController.getInstance().connected) {
                    ScaleController.getInstance().zero();
                } else if (AppUtils.getStringRes(R.string.mei_tuan_L4).equals(Build.MODEL)) {
                    MTHardwareCenter.get().doZeroing();
                } else if (AppUtils.getStringRes(R.string.jaltevex_model).equals(Build.MODEL)) {
                    JaltevexManager.getInstance().scaleZero();
                } else if (AppUtils.getStringRes(R.string.balance_mb2168_pos_model).equals(Build.MODEL)) {
                    app.scale.ScaleManager2.startCalibration();
                } else if (TextUtils.equals(AppUtils.getStringRes(R.string.qi_hua_net3_15), scaleInfo.machine)) {
                    ScaleManager2.getInstance().sendHex(ScaleManager2.getInstance().cmdPrintAlt);
                } else if (AppUtils.getStringRes(R.string.fangpai).equals(scaleInfo.machine)
                        || AppUtils.getStringRes(R.string.yingduoduo_pes).equals(scaleInfo.machine)
                        || AppUtils.getStringRes(R.string.yi_min_D1w_702).equals(scaleInfo.machine)
                        || AppUtils.getStringRes(R.string.label_currency_scale).equals(scaleInfo.machine)
                        || AppUtils.getStringRes(R.string.heng_ding_scale).equals(scaleInfo.machine)) {
                    ScaleManager2.getInstance().sendHex(ScaleManager2.getInstance().cmdStableAlt);
                } else if (scaleInfo.machine.equals(AppUtils.getStringRes(R.string.yi_min_swan_2_scale))) {
                    app.scale2.ScaleController scaleHelper = app.scale2.ScaleController.getInstance();
                    try {
                        ScaleManager scaleManager = scaleHelper.scaleManager;
                        if (scaleManager != null) {
                            scaleManager.zero();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(AppUtils.getStringRes(R.string.oneplusone_c_l8a_model), Build.MODEL)) {
                    ScalesSDK scalesSdk = OneplusoneScaleManager.getInstance().scalesSdk;
                    if (scalesSdk != null) {
                        scalesSdk.Zero();
                    }
                } else {
                    AclasScaler scaler = ScalerManager.getInstance().scaler;
                    if (scaler != null) {
                        scaler.AclasReset();
                    }
                }
                break;
            case "send_heart": //心跳数据
                // Heartbeat data may be null. Online status "1" enables the Wi-Fi icon, and a
                // non-empty server time restarts the clock from it.
                WebSocketBean.DataBean data = (WebSocketBean.DataBean) event.getData();
                if (data != null) {
                    ivWifi.setEnabled(TextUtils.equals("1", data.getOnline_status()));
                    if (!TextUtils.isEmpty(data.getNow())) startClock(data.getNow());
                }
                break;
            case "inventory_shop_cart": //刷新购物车数据
                refreshInventoryData();
                break;
            case "main_show_msg": //提示弹窗
                showTipPopup(0, event.getData().toString(), true);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        scaleInfo = (CallRelationBean) aCache.getAsObject("scale_info", CallRelationBean.class);
        if (scaleInfo != null) {
            if (scaleInfo.machine.equals(AppUtils.getStringRes(R.string.summi_s2))
                    || scaleInfo.machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc))
                    || scaleInfo.machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc_2nd))
                    || scaleInfo.machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc_ant))) {
                ScaleController.getInstance().listener = this;
            } else if (scaleInfo.machine.equals(AppUtils.getStringRes(R.string.scales_dj_os2x_p1x_pbx))) {
                ScalerManager.getInstance().listener = this;
            } else if (scaleInfo.machine.equals(AppUtils.getStringRes(R.string.mei_tuan_L4))) {
                // The hardware-center service takes weightListener rather than this screen; its
                // return value is only logged.
                CommonUtils.log("--- ret:", MTHardwareCenter.get().registerWeightListener(weightListener),
                        "registerWeightListener");
            } else if (scaleInfo.machine.equals(AppUtils.getStringRes(R.string.jaltevex_acs_s50))) {
                JaltevexManager.getInstance().listener = this;
            } else if (scaleInfo.machine.equals(AppUtils.getStringRes(R.string.balance_pfa_rsa_1560))) {
                app.scale.ScaleManager2.getInstance().setCallback(this);
            } else if (scaleInfo.machine.equals(AppUtils.getStringRes(R.string.qi_hua_net3_15))) {
                ScaleManager2.getInstance().listener = this;
            } else if (scaleInfo.machine.equals(AppUtils.getStringRes(R.string.yi_min_swan_2_scale))) {
                app.scale2.ScaleController.getInstance().resultListener = this;
            } else if (AppUtils.getStringRes(R.string.oneplusone_c_l8a).equals(scaleInfo.machine)) {
                OneplusoneScaleManager.getInstance().listener = this;
            } else {
                ScaleManager2.getInstance().listener = this;
            }
        }
        // The continuous-weight row appears only when continuous_weight_setting is "1". It is read
        // again on every resume.
        llContinuousWeight.setVisibility(TextUtils.equals("1",
                SpUtils.getString("continuous_weight_setting")) ? View.VISIBLE : View.GONE);

        pageFetcher.stopAndClear();
    }

    @Override
    public void onDestroy() {
        if (clockTimer != null) {
            clockTimer.cancel();
            clockTimer = null;
        }
        releaseScaleListener();
        super.onDestroy();
    }

    /**
     * Undoes the registration of onResume, where this screen is still the registered listener.
     */
    private void releaseScaleListener() {
        // The identity checks below clear a driver's listener only while it still points here.
        // Another screen that registered after this one keeps its registration.
        if (scaleInfo == null) return;
        String machine = scaleInfo.machine;
        if (machine.equals(AppUtils.getStringRes(R.string.summi_s2))
                || machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc))
                || machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc_2nd))
                || machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc_ant))) {
            if (ScaleController.getInstance().listener == this) ScaleController.getInstance().listener = null;
        } else if (machine.equals(AppUtils.getStringRes(R.string.scales_dj_os2x_p1x_pbx))) {
            if (ScalerManager.getInstance().listener == this) ScalerManager.getInstance().listener = null;
        } else if (machine.equals(AppUtils.getStringRes(R.string.mei_tuan_L4))) {
            // Unregisters weightListener from the hardware-center service; the return value is
            // only logged.
            CommonUtils.log("--- ret:", MTHardwareCenter.get().unregisterWeightListener(weightListener),
                    "unregisterWeightListener");
        } else if (machine.equals(AppUtils.getStringRes(R.string.jaltevex_acs_s50))) {
            if (JaltevexManager.getInstance().listener == this) JaltevexManager.getInstance().listener = null;
        } else if (machine.equals(AppUtils.getStringRes(R.string.balance_pfa_rsa_1560))) {
            if (app.scale.ScaleManager2.getInstance().callback == this) app.scale.ScaleManager2.getInstance().setCallback(null);
        } else if (machine.equals(AppUtils.getStringRes(R.string.yi_min_swan_2_scale))) {
            if (app.scale2.ScaleController.getInstance().resultListener == this) app.scale2.ScaleController.getInstance().resultListener = null;
        } else if (AppUtils.getStringRes(R.string.oneplusone_c_l8a).equals(machine)) {
            if (OneplusoneScaleManager.getInstance().listener == this) OneplusoneScaleManager.getInstance().listener = null;
        } else {
            if (ScaleManager2.getInstance().listener == this) ScaleManager2.getInstance().listener = null;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_inventory_operate_new;
    }

    /**
     * 监听秤数据
     */
    @Override
    public final void onConfirm(String wet, String tare, boolean isStable) {
        if (shopCartData == null) {
            return;
        }
        String weight;
        String tareWeight;
        if (TextUtils.equals("1", AppConfig.unitTransformSetting)) {
            weight = NumberUtils.kgToJin(wet);
        } else {
            weight = wet;
        }
        if (TextUtils.equals("1", AppConfig.unitTransformSetting)) {
            tareWeight = NumberUtils.kgToJin(tare);
        } else {
            tareWeight = tare;
        }

        // With kgDisplayUseJinWeight "1", the display keeps the raw readings while the converted
        // values are still passed on as the working weight.
        String displayWeight = TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight) ? wet : weight;
        String displayTare = TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight) ? tare : tareWeight;

        runOnUiThread(new WeightUpdateRunnable(this, isStable, displayTare, displayWeight, weight, tareWeight));
    }

    @OnClick({R.id.ll_search_goods, R.id.ll_shop_cart_discount_l,
            R.id.ll_shop_cart_discount_l_5_6, R.id.tk_tv_operate, R.id.ll_back,
            R.id.ll_root_view, R.id.ll_preset_all_tab, R.id.ll_shop_cart_discount_r,
            R.id.iv_preset_keyboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_goods: //搜索商品
                Intent intent = new Intent(this, CommoditySearchActivity.class);
                intent.putExtra("goods_type", "3");
                startActivity(intent);
                break;
            case R.id.ll_shop_cart_discount_l:
            case R.id.ll_shop_cart_discount_l_5_6:
            case R.id.ll_shop_cart_discount_r:
                // The discount screen opens only when is_show_discount is "1", with the cart total
                // as pay_amount. The more-functions close message is posted either way.
                if (TextUtils.equals("1", aLogin.data.config.is_show_discount)) {
                    String totalPrice = shopCartData.getTotal_amount();
                    Intent discountIntent = new Intent(this, ShopCartDiscountActivity.class);
                    discountIntent.putExtra("pay_amount", totalPrice);
                    startActivity(discountIntent);
                }
                CommonUtils.postEventMessage("close_more_function");
                break;
            case R.id.tk_tv_operate:
                onFinishInventoryClicked();
                break;
            case R.id.ll_back:
                // Leaving the screen asks the server first; showInventoryExit finishes the
                // activity only on code "0".
                presenter.loadInventoryExit();
                break;
            case R.id.ll_preset_all_tab:
                boolean isShow = !ivPresetAllTab.isSelected();
                flPresetAllTabRoot.setVisibility(isShow ? View.VISIBLE : View.GONE);
                ivPresetAllTab.setSelected(isShow);
                tvPresetAllTab.setSelected(isShow);
            case R.id.iv_preset_keyboard:
            case R.id.ll_root_view:
                // Tapping the root or the keyboard icon hides a visible keyboard and reloads page
                // 1. With the keyboard hidden, the tap does nothing.
                if (!pkvKeyboard.isShowing()) break;
                pkvKeyboard.hide();
                queryPresetItems("1");
                break;
        }
    }

    /**
     * Expects currentTabNo already set by the caller. With second-level tabs on, it fetches the
     * chosen tab's sub-tabs and the items load later through showTabs and refreshSecondTabPage.
     * With them off, it loads page 1 of items directly.
     */
    public final void onPresetTabSelected(int position) {
        presetTabAdapter.setSelectedTabNo(currentTabNo);
        presetAllTabAdapter.setSelectedTabNo(currentTabNo);

        // Jumps to the tab first and then smooth-scrolls, so the centering layout manager can
        // finish on the chosen tab from any distance.
        rvPresetTab.scrollToPosition(position);
        rvPresetTab.smoothScrollToPosition(position);

        //开启二级分类时，重新查询其二级分类列表
        if (TextUtils.equals("1", aLogin.data.config.is_preset_item_secondary)) {
            if (this.presenter != null) {
                Subscription subscription = presenter.model.getTabsResult(currentTabNo)
                        .subscribe(new InventoryOperateSubscriber(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
            }
        } else {
            currentSecondTabNo = "";
            queryPresetItems("1");
        }

        //收起所有分类
        if (ivPresetAllTab.isSelected()) {
            flPresetAllTabRoot.setVisibility(View.GONE);
            ivPresetAllTab.setSelected(false);
            tvPresetAllTab.setSelected(false);
        }
    }

    @Override
    public final void showTabs(TabsResultBean bean) {
        if ("0".equals(bean.getCode())) {
            TabsResultBean.DataDTO data = bean.data;
            List<TabsInfoBean> tabs = data.tabs;
            if (tabs == null || tabs.size() == 0) {
                llPresetSecondTab.setVisibility(View.GONE);
                return;
            }
            // With a second row below, the first-level card gets rounded top corners only, and the
            // second row takes the bottom-rounded background.
            llPresetTab.setBackgroundResource(R.drawable.bg_r12_bg_module_t);
            rcvPresetTab.topLeftRadius = Math.round(getResources().getDimension(R.dimen.R12));
            rcvPresetTab.topRightRadius = Math.round(getResources().getDimension(R.dimen.R12));
            rcvPresetTab.bottomLeftRadius = Math.round(getResources().getDimension(R.dimen.R0));
            rcvPresetTab.bottomRightRadius = Math.round(getResources().getDimension(R.dimen.R0));
            rcvPresetTab.invalidate();

            llPresetSecondTab.setBackgroundResource(R.drawable.bg_r12_bg_module_b);
            llPresetSecondTab.setVisibility(View.VISIBLE);

            secondTabs.clear();
            secondTabs.addAll(data.tabs);
            // The first second-level tab becomes current; refreshSecondTabPage below selects it
            // again and loads its items.
            currentSecondTabNo = data.tabs.get(0).tab_no;

            presetSecondTabAdapter.setSelectedTabNo(currentSecondTabNo);
            secondTabLayoutManager.setSpanCount(AppThemeUtils.getSpanCount(columnCount));
            // When selectPresetTab cleared autoRefresh, the keyboard keeps its state and the flag
            // is re-armed for the next result.
            if (autoRefresh) {
                if (columnCount > 3) {
                    pkvKeyboard.show();
                } else {
                    pkvKeyboard.hide();
                }
            } else {
                autoRefresh = true;
            }

            // Rounds up with secondTabPageSize - 1 tabs per page: with secondTabPageSize 8, 15
            // tabs give 15 / 7 = 2 plus 1 for the remainder, so 3 pages.
            pvPresetSecondTab.setTotalPage((secondTabs.size() % (secondTabPageSize - 1) == 0) ?
                    (secondTabs.size() / (secondTabPageSize - 1)) : (secondTabs.size() / (secondTabPageSize - 1)) + 1);
            secondTabPage = 1;
            pvPresetSecondTab.setCurrentPage(1);

            refreshSecondTabPage();
        } else {
            pvPresetSecondTab.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showTabsPage(TabsResultBean bean) {
        if ("0".equals(bean.getCode())) {
            TabsResultBean.DataDTO data = bean.data;
            boolean preset = AppUtils.isNotEmpty(data.tabs);
            llPreset.setVisibility(preset ? View.VISIBLE : View.GONE);

            rlShopCartInfoL.setVisibility(preset ? View.VISIBLE : View.GONE);
            llShopCartInfoR.setVisibility(preset ? View.GONE : View.VISIBLE);
            if (preset) {
                // The 3-column layout uses the compact quantity and discount block; 5 and 6
                // columns use the _5_6 variant.
                llShopCartQtyDiscountL.setVisibility(columnCount == 3 ? View.VISIBLE : View.GONE);
                llShopCartQtyDiscountL56.setVisibility(columnCount != 3 ? View.VISIBLE : View.GONE);
            }

            if (!AppUtils.isNotEmpty(data.tabs)) {
                //无一级分类的情况下
                pkvKeyboard.hide();
                llRightRoot.getLayoutParams().width = (int) getResources().getDimension(R.dimen.R516);
                shopCartAdapter.setLayoutMode(0);
                return;
            }
            llPresetTab.setBackgroundResource(R.drawable.bg_r12_bg_module);
            rcvPresetTab.setRadius(Math.round(getResources().getDimension(R.dimen.R12)));

            allTabs.clear();
            allTabs.addAll(data.tabs);
            //默认第一个一级分类
            currentTabNo = data.tabs.get(0).tab_no;
            llRightRoot.getLayoutParams().width = AppThemeUtils.getRightRootWidth(columnCount, this);
            presetItemLayoutManager.setSpanCount(columnCount);
            // The all-tab grid switches from its initial span to columnCount columns.
            allTabLayoutManager.setSpanCount(columnCount);

            pvPresetAllTab.getLayoutParams().width = AppThemeUtils.getAllTabWidth(columnCount, this);

            // Rounds the page count up: 23 tabs with 11 per page give 23 / 11 = 2 plus 1, so 3
            // pages.
            pvPresetAllTab.setTotalPage((allTabs.size() % allTabPageSize == 0) ?
                    (allTabs.size() / allTabPageSize) : (allTabs.size() / allTabPageSize) + 1);
            allTabPage = 1;
            pvPresetAllTab.setCurrentPage(1);
            refreshAllTabPage();
            // With second-level tabs on, keyboard handling is left to showTabs, which runs after
            // the sub-tabs arrive. The state "2" check here keeps the keyboard hidden for that
            // state.
            if (!TextUtils.equals("1", aLogin.data.config.is_preset_item_secondary)) {
                if (autoRefresh && !TextUtils.equals("2", inventoryState)) {
                    if (columnCount > 3) {
                        pkvKeyboard.show();
                    } else {
                        pkvKeyboard.hide();
                    }
                } else {
                    autoRefresh = true;
                }
            }

            // The adapter gets the selection before its data, then tab 0 is selected, which starts
            // the item or sub-tab query.
            presetTabAdapter.setSelectedTabNo(currentTabNo);
            presetTabAdapter.updateData(allTabs);
            selectPresetTab(0);
        } else {
            pkvKeyboard.hide();
            shopCartAdapter.setLayoutMode(0);
            llRightRoot.getLayoutParams().width = (int) getResources().getDimension(R.dimen.R516);
            llPreset.setVisibility(View.GONE);
            llShopCartInfoR.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换一级分类
     *
     * @param index
     */
    public final void selectPresetTab(int index) {
        pkvKeyboard.hide();
        if (index < presetTabAdapter.getItemCount()) {
            autoRefresh = false;
            currentTabNo = presetTabAdapter.getItem(index).tab_no;
            onPresetTabSelected(index);
        }
    }

    /**
     * 切换二级分类
     *
     * @param index
     */
    public final void selectSecondTab(int index) {
        // An index past the current second-tab page is ignored. refreshAllTabPage calls this with
        // 0, so it only acts when second-level tabs are loaded.
        if (index >= presetSecondTabAdapter.getItemCount()) {
            return;
        }
        currentSecondTabNo = ((TabsInfoBean) presetSecondTabAdapter.getItem(index)).tab_no;
        presetSecondTabAdapter.setSelectedTabNo(currentSecondTabNo);
        queryPresetItems("1");
    }

    /**
     * 刷新全部一级分类当前页
     */
    public final void refreshAllTabPage() {
        // Slices one 1-based page: page 3 of 23 tabs with 11 per page covers indexes 22 to min(23,
        // 33) = 23, so one tab.
        int end = Math.min(allTabs.size(), allTabPage * allTabPageSize);
        allTabItems.clear();
        allTabItems.addAll(allTabs.subList((allTabPage - 1) * allTabPageSize, end));
        presetAllTabAdapter.updateData(allTabItems);
        // Reselects the first second-level tab so the item list matches it after paging.
        selectSecondTab(0);
    }

    /**
     * 刷新二级分类当前页
     */
    public final void refreshSecondTabPage() {
        // Same 1-based slicing as refreshAllTabPage, using secondTabPageSize - 1 items per page.
        int end = Math.min(secondTabs.size(), secondTabPage * (secondTabPageSize - 1));
        secondTabItems.clear();
        secondTabItems.addAll(secondTabs.subList((secondTabPage - 1) * (secondTabPageSize - 1), end));
        presetSecondTabAdapter.updateData(secondTabItems);
        // Resets the selection to the first second-level tab of the new page and loads page 1 of
        // its items.
        selectSecondTab(0);
    }

    @Override
    public final void showTabsItem(TabsItemResultBean bean) {
        applyPresetGoodItems(bean.data);
    }

    @Override
    public final void showQueryTabsItem(QueryTabsItemResultBean bean) {
        itemSearchFlag = "0";
        if (TextUtils.equals("0", bean.code)) {
            applyPresetGoodItems(bean.data);
        } else {
            resetPresetSearch(bean.message);
        }
    }

    /**
     * 搜索出错时切换为第一个一级分类，并显示错误信息
     *
     * @param mseeage 错误message
     */
    public final void resetPresetSearch(String mseeage) {
        if (TextUtils.equals("1", itemSearchFlag)) {
            currentTabNo = presetTabAdapter.getItem(0).tab_no;
            if (AppConfig.isSelfService) {
                presetItemLayoutManager.setSpanCount(columnCount == 3 ? 2 : 3);
                presetItemAdapter.setAiMode(true);
            } else {
                presetItemLayoutManager.setSpanCount(columnCount);
                presetItemAdapter.setAiMode(false);
            }

            rvPresetTab.scrollToPosition(0);
            rvPresetTab.smoothScrollToPosition(0);

            presetTabAdapter.setSelectedTabNo(currentTabNo);
            presetAllTabAdapter.setSelectedTabNo(currentTabNo);

            TextUtils.equals("1", aLogin.data.config.is_preset_item_secondary);
        }

        presetItemAdapter.clear();
        showPresetSearchError(mseeage, true);
    }

    @Override
    public final void showInventoryInfo(InventoryInfoBean inventoryInfoBean) {
        if (TextUtils.equals("0", inventoryInfoBean.code)) {
            InventoryInfoBean.DataDTO data = inventoryInfoBean.data;
            inventoryState = data.state;
            llSearchGoods.setVisibility(TextUtils.equals("2", data.state) ? View.GONE : View.VISIBLE);
            lrTvBatchNo.refreshTexts(AppUtils.getStringRes(R.string.label_batch_), data.batch_no);
            lrTvBrhNo.refreshTexts(AppUtils.getStringRes(R.string.label_institution_), data.brh_info);
            lrTvScope.refreshTexts(AppUtils.getStringRes(R.string.local_scope_), data.range_name);
            lrTvShopAssistant.refreshTexts(AppUtils.getStringRes(R.string.label_cashier_), data.oper_info);
            lrTvPosNo.refreshTexts(AppUtils.getStringRes(R.string.label_pos_), data.mac_no);
            presenter.loadShopCart();
        }
    }

    /**
     * 显示购物车数据
     */
    @Override
    public final void showShopCart(ShopCartBean cart) {
        if (cart == null || cart.getData() == null) {
            return;
        }
        shopCartData = cart.getData();
        // Small screens get reduced text sizes for the quantity, discount and total fields of both
        // layout variants.
        if (!AppThemeUtils.isLargeScreen(this)) {//适配小屏
            textShopCartQtyL.setTextSize(AppThemeUtils.getQtyLabelTextSize(this));
            tvShopCartQtyL.setTextSize(AppThemeUtils.getQtyTextSize(this));
            textShopCartDiscountL.setTextSize(AppThemeUtils.getQtyTextSize(this));
            tvShopCartDiscountL.setTextSize(AppThemeUtils.getQtyTextSize(this));

            textShopCartQtyL56L.setTextSize(AppThemeUtils.getSmallLabelTextSize(this));
            tvShopCartQtyL56.setTextSize(AppThemeUtils.getSmallTextSize(this));
            textShopCartQtyL56R.setTextSize(AppThemeUtils.getSmallLabelTextSize(this));
            textShopCartDiscountL56.setTextSize(AppThemeUtils.getSmallLabelTextSize(this));
            tvShopCartDiscountL56.setTextSize(AppThemeUtils.getSmallTextSize(this));
            tvShopCartTotalPriceL.setTextSize(AppThemeUtils.getTotalPriceTextSize(this));
        }
        pendingSearchKey = "";
        ivSaleWait.setImageResource(AppUtils.isKStyle() ? R.drawable.v2_ic_sale_wait_k : R.drawable.v2_ic_sale_wait_t);
        // The previous-order panel shows only when previous info exists and previous_amt_mode is
        // not "0". Mode "2" uses the active colors and the green border; any other mode greys the
        // whole panel.
        if (shopCartData.getPrevious_info() != null && !TextUtils.equals("0", shopCartData.getPrevious_amt_mode())) {
            rlLastOrder.setVisibility(View.VISIBLE);
            rlLastOrder.getLayoutParams().width = AppThemeUtils.getLastOrderWidth(columnCount, this);
            llSaleWaitScan.setVisibility(View.GONE);
            // A previous sale_way of "2" switches the labels to their return and refund forms.
            tvLastOrderReceivableName.setText(AppUtils.getStringRes(TextUtils.equals("2", shopCartData.getPrevious_info().getSale_way()) ? R.string.label_should_return : R.string.label_receivable));
            tvLastOrderPayName.setText(AppUtils.getStringRes(TextUtils.equals("2", shopCartData.getPrevious_info().getSale_way()) ? R.string.label_actual_refund : R.string.label_receipts_received));
            tvLastOrderPayWay.setText(AppUtils.getStringRes(TextUtils.equals("2", shopCartData.getPrevious_info().getSale_way()) ? R.string.tip_refund_suc : R.string.tip_pay_suc));
            int payItemTextColor = SkinCompatResources.getColor(this,
                    TextUtils.equals("2", shopCartData.getPrevious_amt_mode()) ? R.color.txt_main80 : R.color.txt_placeholder30);
            int payItemTipColor = SkinCompatResources.getColor(this,
                    TextUtils.equals("2", shopCartData.getPrevious_amt_mode()) ? R.color.txt_tip45 : R.color.txt_placeholder30);

            llLastOrderLine.setBackgroundResource(TextUtils.equals("2", shopCartData.getPrevious_amt_mode()) ? R.drawable.stroke_r20_3cc254 : R.drawable.stroke_r20_txt_placeholder30);
            tvLastOrderPayWay.setTextColor(SkinCompatResources.getColor(this,
                    TextUtils.equals("2", shopCartData.getPrevious_amt_mode()) ? R.color.universal_3cc254 : R.color.txt_placeholder30));

            tvLastOrderQtyName.setTextColor(payItemTipColor);
            if (TextUtils.equals("2", shopCartData.getPrevious_amt_mode())) {
                lrTvLastOrderQty.setTextColors(R.color.txt_main80, R.color.txt_tip45);
            } else {
                lrTvLastOrderQty.setTextColors(R.color.txt_placeholder30, R.color.txt_main80);
            }

            tvLastOrderReceivableName.setTextColor(payItemTipColor);
            tvLastOrderReceivable.setTextColor(payItemTextColor);

            tvLastOrderPayName.setTextColor(payItemTipColor);
            tvLastOrderPay.setTextColor(payItemTextColor);

            tvLastOrderChangeName.setTextColor(payItemTipColor);
            tvLastOrderChange.setTextColor(SkinCompatResources.getColor(this,
                    TextUtils.equals("2", shopCartData.getPrevious_amt_mode()) ? R.color.universal_3cc254 : R.color.txt_placeholder30));

            lrTvLastOrderQty.refreshTexts(shopCartData.getPrevious_info().getTotal_qty(),
                    AppUtils.getStringRes(R.string.label_pieces_j));
            tvLastOrderReceivable.setText(shopCartData.getPrevious_info().getSum_amt());
            tvLastOrderPay.setText(shopCartData.getPrevious_info().getTotal_amt());
            tvLastOrderChange.setText(shopCartData.getPrevious_info().getDibs_amt());
            // The rounding-difference line is hidden when the previous order has no dibs amount.
            llLastOrderChange.setVisibility(TextUtils.isEmpty(shopCartData.getPrevious_info().getDibs_amt()) ? View.GONE : View.VISIBLE);
        } else {
            rlLastOrder.setVisibility(View.GONE);
            // Without a previous-order panel, the scan prompt shows only while the cart list is
            // empty.
            llSaleWaitScan.setVisibility(AppUtils.isNotEmpty(shopCartData.getList()) ? View.GONE : View.VISIBLE);
        }
        tvShiftDate.setVisibility(TextUtils.isEmpty(shopCartData.getTrade_date()) ? View.INVISIBLE : View.VISIBLE);
        tvShiftDate.setText(AppUtils.getStringRes(R.string.label_shift_date_) + shopCartData.getTrade_date());
        tvScanTip.setText(shopCartData.getSub_title());
        tvScanTip.setVisibility(TextUtils.isEmpty(shopCartData.getSub_title()) ? View.GONE : View.VISIBLE);

        // State "2" turns the F5 button into print; onFinishInventoryClicked branches on the same
        // state.
        tkTvOperate.updateContent("F5", AppUtils.getStringRes(TextUtils.equals("2", inventoryState) ?
                R.string.bt_print : R.string.bt_finish_inventory));

        // Lets the next queued input go out now that the cart reflects the previous one.
        pageFetcher.continueQueue();
        // A visible manual input row is closed and emptied after each cart load.
        if (clInput.getVisibility() == View.VISIBLE) {
            clInput.setVisibility(View.GONE);
            ibvInput.getEditText().setText("");
        }
        // Totals are drawn in their selected style unless the cart's sale_way is "2".
        tvShopCartTotalPriceL.setSelected(!TextUtils.equals("2", shopCartData.getSale_way()));
        tvShopCartTotalPriceR.setSelected(!TextUtils.equals("2", shopCartData.getSale_way()));
        tvShopCartTotalPriceL.setText(shopCartData.getTotal_amount());
        tvShopCartTotalPriceR.setText(shopCartData.getTotal_amount());
        llShopCartDiscountL.setVisibility(TextUtils.equals("1", shopCartData.is_show_total_promote_amt) ? View.VISIBLE : View.GONE);
        llShopCartDiscountL56.setVisibility(TextUtils.equals("1", shopCartData.is_show_total_promote_amt) ? View.VISIBLE : View.GONE);
        llShopCartDiscountR.setVisibility(TextUtils.equals("1", shopCartData.is_show_total_promote_amt) ? View.VISIBLE : View.GONE);
        ivShopCartDiscountL.setVisibility(TextUtils.equals("1", aLogin.data.config.is_show_discount) ? View.VISIBLE : View.GONE);
        ivShopCartDiscountL56.setVisibility(TextUtils.equals("1", aLogin.data.config.is_show_discount) ? View.VISIBLE : View.GONE);
        ivShopCartDiscountR.setVisibility(TextUtils.equals("1", aLogin.data.config.is_show_discount) ? View.VISIBLE : View.GONE);
        tvShopCartDiscountL.setText(shopCartData.getTotal_promote_amt());
        tvShopCartDiscountL56.setText(shopCartData.getTotal_promote_amt());
        tvShopCartDiscountR.setText(shopCartData.getTotal_promote_amt());

        // Quantity blocks show only when total_qty compares greater than "0"; the F5 button uses
        // the same test further down.
        llShopCartQtyL.setVisibility(NumberUtils.compare(shopCartData.getTotal_qty(), "0") > 0 ? View.VISIBLE : View.GONE);
        llShopCartQtyL56.setVisibility(NumberUtils.compare(shopCartData.getTotal_qty(), "0") > 0 ? View.VISIBLE : View.GONE);
        llShopCartQtyR.setVisibility(NumberUtils.compare(shopCartData.getTotal_qty(), "0") > 0 ? View.VISIBLE : View.GONE);
        tvShopCartQtyL.setText(shopCartData.getTotal_qty());
        tvShopCartQtyL56.setText(shopCartData.getTotal_qty());
        tvShopCartQtyR.setText(shopCartData.getTotal_qty());

        // An empty cart disables the item and delete quick menus and clears the selection.
        if (!AppUtils.isNotEmpty(shopCartData.getList())) {
            setHotMenuEnabled(false);
            this.tvShiftDate.setVisibility(TextUtils.isEmpty(shopCartData.getTrade_date()) ? View.INVISIBLE : View.VISIBLE);
            llShopCart.setVisibility(View.GONE);
            selectedCartIndex = -1;
        } else {
            this.tvShiftDate.setVisibility(View.INVISIBLE);
            llShopCart.setVisibility(View.VISIBLE);
            // row_current selects the current row and marks it selected in the list before the
            // adapter gets it. An empty row_current leaves no selection.
            if (!TextUtils.isEmpty(shopCartData.getRow_current())) {
                setHotMenuEnabled(true);
                selectedCartIndex = NumberUtils.toInt(shopCartData.getRow_current());
                shopCartData.getList().get(selectedCartIndex).isSelect = true;
            } else {
                setHotMenuEnabled(false);
                selectedCartIndex = -1;
            }
        }

        pvShopCart.setTotalPage(NumberUtils.toInt(shopCartData.getPage_count()));
        // The server page index starts at 0 and the pager at 1, so page_current "0" shows as page
        // 1.
        pvShopCart.setCurrentPage(NumberUtils.toInt(shopCartData.getPage_current()) + 1);
        shopCartAdapter.updateData(shopCartData.getList());
        tkTvOperate.setEnabled(NumberUtils.compare(shopCartData.getTotal_qty(), "0") > 0);

        // The banner for the current item shows only in the layout without presets (right info
        // panel visible). A new banner cancels the previous hide and disappears again after 2
        // seconds.
        if (llShopCartInfoR.getVisibility() == View.VISIBLE && hasSelectedCartItem()) {
            mainHandler.removeCallbacksAndMessages(null);
            llAddGoodInfo.setVisibility(View.VISIBLE);
            tvGoodsName.setText(shopCartData.getList().get(selectedCartIndex).name);
            lrTvGoodsPrice.refreshTexts(AppConfig.currencySymbol, shopCartData.getList().get(selectedCartIndex).price);
            lrTvGoodsPrice.setTextSizes(getResources().getDimension(R.dimen.R48), getResources().getDimension(R.dimen.R72));
            mainHandler.postDelayed(() -> llAddGoodInfo.setVisibility(View.GONE), 2000L);
        } else {
            llAddGoodInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 是否有选中的商品
     */
    public final boolean hasSelectedCartItem() {
        // False for an empty cart or an index outside 0 to itemCount - 1, which includes the -1
        // used for no selection.
        if (shopCartAdapter.getItemCount() == 0 || selectedCartIndex < 0
                || selectedCartIndex >= shopCartAdapter.getItemCount()) {
            return false;
        }
        return true;
    }

    /**
     * 快捷操作的商品、删除相关菜单是否可用
     */
    public final void setHotMenuEnabled(boolean enabled) {
        // Only ItemQty, ItemDelete and OrderDelete entries change, set to "1" or "0". Other hot
        // menu entries keep their state; a cart without hot menus is skipped.
        if (AppUtils.isNotEmpty(shopCartData.hot_menu_list)) {
            for (OperateMenuInfoBean menu : shopCartData.hot_menu_list) {
                if (!TextUtils.equals(menu.no, "ItemQty") && !TextUtils.equals(menu.no, "ItemDelete")
                        && !TextUtils.equals(menu.no, "OrderDelete")) {
                    continue;
                }
                menu.is_enable = enabled ? "1" : "0";
            }
            hotMenuAdapter.updateData(shopCartData.hot_menu_list);
        }
    }

    public final void onFinishInventoryClicked() {
        // In state "2" the draft is submitted and showInventorySubmit prints it. Otherwise
        // ActionRunnable action 17 runs after a 500 ms delay on a handler bound to the calling
        // thread.
        if (TextUtils.equals("2", inventoryState)) { //盘存完成就可以打印
            Subscription subscription = presenter.model.submitInventoryDraft()
                    .subscribe(new InventorySubmitCallback2(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        } else {
            new Handler().postDelayed(new ActionRunnable(this, 17), 500L);
        }
    }

    @Override
    public final void showInventorySubmitResult(InventorySubmitBean bean) {
        if (TextUtils.equals("0", bean.code)) {
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_success;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_submit_success);
            // A missing data block leaves the sheet number empty rather than failing.
            notifyConfigBean.content = AppUtils.getStringRes(R.string.label_inventory_sheet_no_) + (bean.data != null ? bean.data.sheet_no : "");
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            notifyConfigBean.bt1KeyStr = "Esc";
            notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {

                @Override
                public final void onFirstButtonClick() {
                    presenter.loadInventoryExit();
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(context, notifyConfigBean);

            InventorySubmitBean.DataDTO data = bean.data;
            if (data != null) {
                TicketPrinter.submitPrintJob(data.prints, data.cook_print, null, "2", "");
            }
        } else if (TextUtils.equals("18", bean.code)) {
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfigBean.btCount = 2;
            notifyConfigBean.title = bean.data.title;
            notifyConfigBean.content = bean.data.message;
            notifyConfigBean.bt1Str = bean.data.cancel_text;
            notifyConfigBean.bt1KeyStr = "Esc";
            notifyConfigBean.bt2Str = bean.data.ok;
            notifyConfigBean.bt2KeyStr = "Enter";
            notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {

                @Override
                public final void onSecondButtonClick() {
                    onFinishInventoryClicked();
                }

                @Override
                public final void onFirstButtonClick() {
                    presenter.loadInventoryExit();
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(context, notifyConfigBean);
        } else {
            CommonUtils.postEventMessage("finish_notify_aty");
            showTipPopup(0, bean.message, false);
        }
    }

    @Override
    public final void showErrorTip(String tip) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = "";
        notifyConfigBean.content = tip;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Esc";
        StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
    }

    @Override
    public final void showBaseError(BaseBean bean) {
        if (TextUtils.equals("0", bean.getCode())) {
            refreshInventoryData();
        } else {
            showTipPopup(0, bean.getMessage(), false);
        }
    }

    @Override
    public final void showError(String message) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_add_to_cart);
        notifyConfigBean.content = message;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Esc";
        StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
        SoundPlayer.playFeedback(false);
    }

    @Override
    public final void showBaseResult(BaseBean baseBean) {
        refreshInventoryData();
    }

    @Override
    public final void showTurnPage(TurnPageBean bean) {
        refreshInventoryData();
    }

    @Override
    public final void showInventoryExit(InventoryExitBean bean) {
        if (TextUtils.equals("0", bean.code)) {
            EventBusHelper.post(new EventBusMessageBean<>("refresh_inventory_list", bean.data.state));
            finish();
        } else {
            showTipPopup(0, bean.message, false);
        }
    }

    @Override
    public final void showInventorySubmit(InventorySubmitBean bean) {
        if (TextUtils.equals("0", bean.code)) {
            InventorySubmitBean.DataDTO data = bean.data;
            if (data != null) {
                TicketPrinter.submitPrintJob(data.prints, data.cook_print, null, "3", "");
            }
            CommonUtils.postEventMessage("refresh_inventory_print_count");
        } else {
            showTipPopup(0, bean.message, false);
        }
    }

    @Override
    public final void showUpdateItem(UpdateItemBean bean, String dish_flag) {
        if (TextUtils.equals("0", bean.getCode())) {
            refreshInventoryData();
        } else if ("8".equals(bean.getCode())) {
            if (bean.getData() == null) return;
            AuthConfigBean config = new AuthConfigBean();
            config.type = bean.getData().getAuth_type();
            config.auth_name = bean.getData().getAuth_name(); //权限名称
            config.uuKey = UUID.randomUUID().toString();
            config.commonStrongCallBack = new NotifyCallback<RespAuthBean>(11) {

                @Override
                public final void onAuthSuccess(RespAuthBean respAuthBean) {
                    presenter.updateItem(dish_flag, "", "");
                }
            };
            AuthorizationActivity.start(context, config);
        }
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 应用预设商品列表和分页设置
     *
     * @param data 预设商品数据
     */
    public final void applyPresetGoodItems(PresetGoodItemBean data) {
        presetTabAdapter.setSelectedTabNo(currentTabNo);
        presetAllTabAdapter.setSelectedTabNo(currentTabNo);
        presetSecondTabAdapter.setSelectedTabNo(currentSecondTabNo);

        // page drives the item pager and board_page the search pager. Non-numeric values go
        // through NumberUtils.toInt.
        presetItemPage = NumberUtils.toInt(data.page);
        presetSearchPage = NumberUtils.toInt(data.board_page);

        //更新预设商品列表布局方式
        if (AppConfig.isSelfService
                && TextUtils.equals("1", itemSearchFlag)) {
            //强制移动到第一个一级分类
            currentTabNo = allTabs.get(0).tab_no;

            // In self-service search the grid uses fewer columns: 5 becomes 3, 6 becomes 4, and
            // anything else becomes 2. The first tab is forced current and scrolled into view.
            int spanCount = columnCount == 5 ? 3 : columnCount == 6 ? 4 : 2;
            presetItemLayoutManager.setSpanCount(spanCount);
            presetItemAdapter.setAiMode(true);

            rvPresetTab.scrollToPosition(0);
            rvPresetTab.smoothScrollToPosition(0);

            presetTabAdapter.setSelectedTabNo(currentTabNo);
            TextUtils.equals("1", aLogin.data.config.is_preset_item_secondary);
        } else {
            presetItemLayoutManager.setSpanCount(columnCount);
            presetItemAdapter.setAiMode(false);
        }

        presetAllTabAdapter.setSelectedTabNo(currentTabNo);

        // A missing list becomes an empty one, so the tip cell can still be inserted and the
        // adapter never gets null.
        if (!AppUtils.isNotEmpty(data.list)) {
            data.list = new ArrayList<>();
        }
        //键盘选中提示语
        if (!presetItemAdapter.aiMode) {
            // The first cell is a marker item with key "search_show_keyboard", so the visible
            // goods start at the second position in normal mode.
            TabsItemBean tipModle = new TabsItemBean();
            tipModle.key = "search_show_keyboard";
            data.list.add(0, tipModle);
        }
        presetItemAdapter.updateData(data.list);

        // Both pagers share page_total but keep separate current pages.
        pvPresetItem.setTotalPage(NumberUtils.toInt(data.page_total));
        pvPresetItem.setCurrentPage(presetItemPage);
        pvPresetSearch.setTotalPage(NumberUtils.toInt(data.page_total));
        pvPresetSearch.setCurrentPage(presetSearchPage);

        //处理搜索显示
        if (pkvKeyboard.isShowing()) {
            // While the keyboard is up, the list shows search results, so no first or second tab
            // stays highlighted.
            presetTabAdapter.setSelectedTabNo("");
            presetSecondTabAdapter.setSelectedTabNo("");
        }

        llPresetSearchError.setVisibility(View.GONE);
        showPresetSearchError("", false);

        // Queued on the item list so ClockTaskRunnable action 20 runs after the new items are laid
        // out.
        rvPresetItem.post(new ClockTaskRunnable(this, 20));
    }

    @Override
    public final void showQueryTabsItemDetail(QueryTabsItemResultBean bean, String itemFlag, String type) {
        scaleSearchMode = type;
        itemSearchFlag = itemFlag;
        if (TextUtils.equals("0", type)) {
            ibvPreset.getEditText().selectAll();
        }
        if (TextUtils.equals("0", bean.code)) {
            applyPresetGoodItems(bean.data);
        } else {
            resetPresetSearch(bean.message);
        }
    }

    /**
     * 显示称重异常提示窗口
     */
    public final void showWeighingAnomaly() {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_weighing_anomaly);
        notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_add_items_to_the_scale);
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        notifyConfigBean.bt1KeyStr = "Esc";
        StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (keyListener != null) {
            keyListener.onKeyEvent(event);
        }
        if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                || KeyEvent.KEYCODE_NUMPAD_ENTER == event.getKeyCode()
                || KeyEvent.KEYCODE_SPACE == event.getKeyCode()
                || KeyEvent.KEYCODE_BACK == event.getKeyCode()
                || KeyEvent.KEYCODE_ESCAPE == event.getKeyCode()) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public final void startClock(String now) {
        // Replaces any running timer, so heartbeats restarting the clock never leave two timers
        // ticking.
        if (clockTimer != null) {
            clockTimer.cancel();
        }
        clockTimer = new Timer();
        final long startTime = System.currentTimeMillis();
        // offset evaluates to 0, so each tick passes the current time plus 1 ms together with the
        // start time.
        final long offset = startTime - startTime;
        // Fires immediately and then every 1000 ms on the timer thread; each tick posts its update
        // to the UI thread.
        clockTimer.schedule(new ClockTimerTask() {

            @Override
            public final void run() {
                ClockUpdateRunnable runnable = new ClockUpdateRunnable(this,
                        System.currentTimeMillis() + offset + 1L, startTime, 0);
                InventoryOperateV2Activity.this.runOnUiThread(runnable);
            }
        }, 0L, 1000L);
    }

    /**
     * Returns true when the operation must stop: the menu is known, its is_open is not "1", and it
     * has a non-empty not_open_msg, which is then shown. Unknown menus, open menus and closed
     * menus without a message return false.
     */
    public final boolean checkOperateMenuEnabled(String menuNo) {
        OperateMenuInfoBean info = operateMenuMap.get(menuNo);
        //1开放 其他未开放，需要提示
        String msg = (info != null && !"1".equals(info.is_open)) ? info.not_open_msg : "";
        if (!TextUtils.isEmpty(msg)) {
            showTipPopup(0, msg, true);
            return true;
        }
        return false;
    }

    /**
     * Error mode hides the grid and its pager and shows the message row. Normal mode shows the
     * grid, and shows the pager only when there is more than one page.
     */
    public final void showPresetSearchError(String msg, boolean isShowError) {
        tvPresetSearchError.setText(msg);
        rvPresetItem.setVisibility(isShowError ? View.GONE : View.VISIBLE);
        pvPresetItem.setVisibility(!isShowError && pvPresetItem.getTotalPage() > 1 ? View.VISIBLE : View.GONE);
        llPresetSearchError.setVisibility(isShowError ? View.VISIBLE : View.GONE);
    }

    /**
     * 将预设输入框的内容加入提交队列
     */
    public final void submitOrderInput() {
        // The box text is queued as way "1" and the queue is started. Submission continues one at
        // a time as showShopCart resumes the queue.
        ReqOrderInputBean input = new ReqOrderInputBean(CommonUtils.getInputText(ibvPreset), "1", "1");
        pageFetcher.enqueue(input);
        pageFetcher.start();
    }

    /**
     * 快捷键对应的商品提交，连接了秤时带上当前重量
     */
    public final void submitShortcutOrder(ReqOrderInputBean order) {
        // State "2" takes no orders. Otherwise, with a scale configured and a weight known, the
        // weight is appended after "{#}": code "1001" with weight "0.500" becomes "1001{#}0.500".
        if (TextUtils.equals("2", inventoryState)) {
            return;
        }
        if (!TextUtils.isEmpty(weightInfo.weight) && scaleInfo != null) {
            order.code = order.code + "{#}" + weightInfo.weight;
        }
        this.pendingOrder = order;
        inputSubmitter.submitOrder(order);
        ibvPreset.getEditText().selectAll();
        // Way "1" also empties the preset box after the selectAll.
        if (TextUtils.equals("1", order.way)) {
            ibvPreset.getEditText().setText("");
        }
    }

    /**
     * 查询当前分类下的预设商品
     */
    public final void queryPresetItems(String page) {
        // Skipped without a presenter. Each call clears the search flag and requests the given
        // page for the current first- and second-level tabs; the result arrives in showTabsItem.
        if (presenter == null) {
            return;
        }
        itemSearchFlag = "0";
        Subscription subscription = presenter.model
                .getTabsItemResult(currentTabNo, currentSecondTabNo, page)
                .subscribe(new InventoryItemResultCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * 按输入框内容查询预设商品，输入框为空时按分类查询
     */
    public final void queryPresetGoods(String presetKey) {
        // An empty box runs a key lookup with presetKey, marked "1" while the keyboard shows and
        // "0" otherwise. A non-empty box searches its text through the presenter with the current
        // flag and scale mode, and null keys become "".
        if (TextUtils.isEmpty(ibvPreset.getEditText().getText().toString())) {
            String query = presetKey == null ? "" : presetKey;
            if (presenter != null) {
                Subscription subscription = presenter.model
                        .queryTabsItemByKey(query, !pkvKeyboard.isShowing() ? "0" : "1")
                        .subscribe(new QueryTabsItemSubscriber(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
            }
        } else {
            String key = CommonUtils.getInputText(ibvPreset);
            String searchId = presetKey == null ? "" : presetKey;
            presenter.queryTabsItems(key, searchId, itemSearchFlag, scaleSearchMode, pkvKeyboard.isShowing() ? "1" : "0");
        }
    }

    /**
     * The clock tick; ClockUpdateRunnable writes the time into outer's clock views.
     */
    public abstract class ClockTimerTask extends TimerTask {
        /**
         * The enclosing activity, which ClockUpdateRunnable uses to reach the date and time views
         * from the timer thread's task.
         */
        public final InventoryOperateV2Activity outer = InventoryOperateV2Activity.this;
    }
}
