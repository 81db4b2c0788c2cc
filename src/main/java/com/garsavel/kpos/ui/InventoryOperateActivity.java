/*
 * Drives the stock-count screen for one count order. It loads the order details, the first- and
 * second-level class tabs, the preset item grid and the list of counted goods, and it sends
 * scanned, typed or tapped items to the server. initData3 wires the views and listeners, attaches
 * this activity to the scale driver named by the cached scale_info, starts the clock and finally
 * requests the order details. The overriding show* methods render server responses, and several of
 * them call presenter.loadShopCart so showShopCart redraws the counted list. Shared fields carry
 * the selected class numbers, page numbers, the last scale reading and the pending order between
 * these steps, and finish detaches the key reader, timer and scale listener.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.ScreenUtils2;
import com.welterex.common.commonutils.SpUtils;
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
import com.garsavel.kpos.bean.PresetGoodItemBean;
import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.bean.TabsItemBean;
import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.bean.TurnPageBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.bean.ViewLocationBean;
import com.garsavel.kpos.bean.WebSocketBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.model.InventoryOperateModel;
import com.garsavel.kpos.presenter.InventoryOperatePresenter;
import com.garsavel.kpos.view.CenterLinearLayoutManager;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.PresetKeyboardView;
import com.garsavel.kpos.view.TurnPageView;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.InputPresenterHost;
import com.garsavel.kpos.utils.InputMessageQueue;
import com.garsavel.kpos.utils.ScaleManager2;
import com.garsavel.kpos.utils.ScalerManager;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.utils.SoundPlayer;
import com.garsavel.kpos.print.TicketPrinter;
import com.sankuai.hardware.mthwsrvmgrsdk.MTHardwareCenter;
import com.sankuai.hardware.mthwsrvmgrsdk.WeightInfo;
import com.sankuai.hardware.mthwsrvmgrsdk.WeightListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

import loader.ImageLoader;
import api.AppConfig;
import app.adapter.InventoryItemAdapter;
import app.adapter.ShopCartGoodAdapter2;
import app.adapter.TabClassAdapter;
import app.adapter.TabsAdapter;
import app.callback2.InventoryInfoCallback;
import app.callback2.InventoryItemResultCallback;
import app.callback2.InventoryOperateCallback;
import app.callback2.InventoryOperateSubscriber;
import app.callback2.InventorySubmitCallback;
import app.callback2.InventorySubmitCallback2;
import app.callback2.QueryTabsItemCallback2;
import app.dialog2.WaitingDialog;
import app.kpos.view.TabsView;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import app.scale2.ScaleController;
import app.text.ConfirmCallback;
import app.typing.CommonUtils;
import app.ui.GridDividerDecoration;
import app.ui.GridSpacingDecoration;
import app.ui.KeyEventHandler;
import app.ui.popup.BuyToastPopup;
import app.ui.popup.TipsPopup;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import app.jaltevex.JaltevexManager;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import callback.NotifyCallback;
import cardui.BaseNfcActivity;
import app.base.AppContextHolder;
import oneplusone.OneplusoneScaleManager;
import dialog.AuthRequestHolder;

public class InventoryOperateActivity extends BaseNfcActivity<InventoryOperatePresenter, InventoryOperateModel> implements TabsView, TipsPopup.TipsListener, View.OnClickListener, ConfirmCallback, TurnPageView.PageListener, InputPresenterHost.InputResultCallback {

    @BindView(R.id.buy_rv)
    RecyclerView mBuyRv;
    public ShopCartGoodAdapter2 mItemAdapter;
    public LinearLayoutManager linearLayoutManager;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_yuan)
    TextView tvMoneyYuan;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_pos)
    TextView tvPos;
    @BindView(R.id.tv_branch)
    TextView tvBranch;
    @BindView(R.id.tv_sale_man)
    TextView tvSaleMan;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.cl_scale_show)
    RelativeLayout cl_scale_show;
    @BindView(R.id.rv_bg_rl)
    RelativeLayout mRvBgRl;
    @BindView(R.id.tv_operate)
    TextView tvOperate;
    @BindView(R.id.tv_weight_kg)
    TextView tvWeightKg;
    @BindView(R.id.tv_green_bg)
    TextView tv_green_bg;
    @BindView(R.id.tv_weight_show)
    TextView tv_weight_show;
    @BindView(R.id.tv_weight_pi_show)
    TextView tv_weight_pi_show;
    @BindView(R.id.tv_inventory_batch)
    TextView tvInventoryBatch;
    @BindView(R.id.tv_inventory_scope)
    TextView tvInventoryScope;
    @BindView(R.id.et_preset_search)
    EditText etPresetSearch;

    @BindView(R.id.item_layout)
    RelativeLayout mItemLayout;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.iv_preset_clear)
    ImageView ivPresetClear;

    public TabClassAdapter clsAdapter, secondClsAdapter;
    @BindView(R.id.rv_cls)
    RecyclerView rvCls;
    @BindView(R.id.rv_second_cls)
    RecyclerView rvSecondCls;
    @BindView(R.id.iv_all_cls)
    ImageView ivAllCls;
    @BindView(R.id.iv_second_all_cls)
    ImageView ivSecondAllCls;
    public TabsAdapter allClsAdapter, secondAllClsAdapter;
    @BindView(R.id.rv_all_cls)
    RecyclerView rvAllCls;
    @BindView(R.id.rv_second_all_cls)
    RecyclerView rvSecondAllCls;
    public InventoryItemAdapter itemAdapter;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.search_err_ll)
    LinearLayout mSearchErrLl;
    @BindView(R.id.search_err_tv)
    TextView mSearchErrTv;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.rl_all_cls)
    RelativeLayout rlAllCls;
    @BindView(R.id.rl_second_all_cls)
    RelativeLayout rlSecondAllCls;
    @BindView(R.id.cl_root_view)
    ConstraintLayout clRootView;
    @BindView(R.id.turn_page_view)
    TurnPageView mTurnPageView;
    //全部一级分类layout
    @BindView(R.id.rl_all_cls_root)
    RelativeLayout rlAllClsRoot;
    //全部二级分类layout
    @BindView(R.id.rl_second_all_cls_root)
    RelativeLayout rlSecondAllClsRoot;
    @BindView(R.id.pv_cls)
    PageView pvCls;
    @BindView(R.id.pv_second_cls)
    PageView pvSecondCls;
    @BindView(R.id.item_page_view)
    PageView itemPageView;
    @BindView(R.id.pg_preset_search)
    PageView pgPresetSearch;
    @BindView(R.id.tv_all_cls)
    TextView tvAllCls;
    @BindView(R.id.tv_second_all_cls)
    TextView tvSecondAllCls;
    @BindView(R.id.tv_search_goods)
    TextView tvSearchGoods;
    @BindView(R.id.ll_search_goods)
    LinearLayout llSearchGoods;
    @BindView(R.id.ll_second_cls)
    LinearLayout llSecondCls;
    @BindView(R.id.iv_single)
    ImageView ivSingle; // 是否在线
    public WaitingDialog weightDialog;
    @BindView(R.id.update_key_tv)
    TextView updateKeyTv;
    @BindView(R.id.fl_key_board)
    FrameLayout flKeyBoard;
    @BindView(R.id.pkv_keyboard)
    PresetKeyboardView pkvKeyboard;
    @BindView(R.id.iv_preset_keyboard)
    ImageView ivPresetKeyboard;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.ll_continuous_weight)
    LinearLayout llContinuousWeight;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.guide_start)
    Guideline guideStart;
    @BindView(R.id.view_cls_shadow)
    View viewClsShadow;
    @BindView(R.id.view_second_cls_shadow)
    View viewSecondClsShadow;
    /**
     * Paired with offline and always flipped together in the send_heart handler, so ivSingle only
     * changes when the reported status changes.
     */
    public boolean online = true;
    public boolean offline = true;
    public GridLayoutManager allClsLayoutManager, secondAllClsLayoutManager;
    public KeyEventHandler keyEventReader;
    /**
     * Cleared when a cart refresh closes the search panel and when the delete icon is tapped.
     */
    public final StringBuffer searchBuffer = new StringBuffer();
    public long lastTime = 0L;
    public String lastScanCode;
    /**
     * Starts at 3, and the class grids built early in initData3 use this default; the configured
     * label_column replaces it later in initData3, and showTabsPage then resets the span counts.
     */
    public int columns = 3;
    /**
     * One-based page numbers taken from the server in showTabsItem and showPresetItems; the board
     * page is what the search pager shows in search mode.
     */
    public int presetPage = 1, presetBoardPage = 1;
    public ACache cache;
    public boolean allClsShown, secondAllClsShown;
    /**
     * The last order passed to submitOrder, already carrying any weight suffix; it is sent again
     * unchanged when authorization succeeds.
     */
    public ReqOrderInputBean pendingOrderInput;
    public FixedGridLayoutManager itemLayoutManager;
    /**
     * Configured row count of the counted list; it sets the row height, the position extra in
     * openUpdateItem and the popup placement in showShopCart.
     */
    public int itemRows;
    public LoginBean loginBean;
    /**
     * One-based pages of the class grids, reset to 1 whenever a new tab list arrives.
     */
    public int clsPage, secondClsPage;
    /**
     * Class numbers are empty until a tab list arrives and are sent as keys in every item request;
     * orderNo comes from the launching intent.
     */
    public String selectedClsNo = "", selectedSecondClsNo = "", orderNo;
    public final ArrayList clsTabs = new ArrayList<>();
    public final ArrayList secondClsTabs = new ArrayList<>();
    public final ArrayList allClsItems = new ArrayList<>();
    public final ArrayList secondAllClsItems = new ArrayList<>();
    /**
     * Tab slots per class page, set from columns in initData3; each class page holds pageSize - 1
     * tabs.
     */
    public int pageSize;
    /**
     * Read as the current scale reading by submitOrder, the weighing branch of onInputConfirmed
     * and openCommoditySearch.
     */
    public final WeightBean weightBean = new WeightBean();
    public final StringBuffer updateKeyText = new StringBuffer();
    /**
     * Index of the list row marked current, or -1 when the response names none or the list is
     * empty.
     */
    public int selectedRow;
    public ShopCartBean.DataBean shopCartData;
    /**
     * Set when the weighing branch of onInputConfirmed opens its countdown dialog.
     */
    public boolean pendingWeighing;
    public String lastSearchRow = "0";
    public String lastSearchType = "0";
    public String keycodeStr;
    /**
     * State of the count order from the server; "2" switches the screen to print mode and stops
     * tab loading.
     */
    public String inventoryState;
    public InputPresenterHost orderSubmitter;
    /**
     * One-shot flag: set for way "1" orders in onInputConfirmed and cleared by the next
     * showShopCart, which then shows the item popup.
     */
    public boolean showPopupOnUpdate = false;
    public BuyToastPopup itemPopup;
    public AuthorizePresenterView notifyHelper;
    public CallRelationBean scaleInfo;
    public AuthRequestHolder loadingDialog;
    /**
     * Any message posted here reruns searchPresetItems(false) on the main thread; the message
     * content is not read.
     */
    public Handler refreshHandler;
    public final InputMessageQueue inputWatcher = new InputMessageQueue(new InventoryOperateListener2(this));

    @Override
    public final int getLayoutId() {
        return R.layout.activity_inventory_operate;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void initViews() {
        // The presenter's later requests go through presenter.model, which is assigned only here.
        presenter.view = this;
        presenter.model = model;
    }

    /**
     * Closes floating panels on taps outside them before normal dispatch. A touch outside the
     * visible search panel clears and hides it. A touch outside both the preset keyboard and its
     * toggle button, per the recorded bounds, clicks the toggle. The event always goes on to
     * super, so the tap still reaches the view under it.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = false;
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        int visibility = searchLl.getVisibility();
        switch (visibility) {
            case View.GONE:
            case View.INVISIBLE:
                break;
            case View.VISIBLE:
                View firstView = searchLl;
                if (firstView != null) {
                    int[] location = new int[2];
                    firstView.getLocationOnScreen(location);
                    int left = location[0];
                    int top = location[1];
                    int right = left + firstView.getMeasuredWidth();
                    int bottom = top + firstView.getMeasuredHeight();
                    // Bounds are inclusive on every edge, so a touch exactly on the panel border
                    // counts as inside.
                    if (y >= top && y <= bottom && x >= left && x <= right) {
                        // 在控件内
                        ret = true;
                    }
                }
                if (!ret) {
                    searchEt.setText("");
                    searchLl.setVisibility(View.GONE);
                }
                break;
        }


        if (pkvKeyboard.isShowing()) {
            // With keyboardLocation and keyboardBtnLocation both still null, neither test matches
            // and any touch while the keyboard shows clicks the toggle.
            if(keyboardLocation !=null
                    && y >= keyboardLocation.top && y <= keyboardLocation.bottom
                    && x >= keyboardLocation.left && x <= keyboardLocation.right){
                //在键盘内
            }else if(keyboardBtnLocation != null && y >= keyboardBtnLocation.top && y <= keyboardBtnLocation.bottom
                    && x >= keyboardBtnLocation.left && x <= keyboardBtnLocation.right) {
                //点在 按钮上
            }else {
                //不在键盘内 也不在按钮内
                ivPresetKeyboard.performClick();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds the screen in a fixed order: adapters and grids first, with the default columns
     * value, then columns, secondary-class visibility, pageSize and keyboard style from config.
     * The order details request comes after every adapter and page listener exists, and the unit
     * labels are set last.
     */
    @Override
    public final void initData3() {
        if (notifyHelper == null)
            notifyHelper = new AuthorizePresenterView(activity);

        cache = ACache.get(this);
        keyEventReader = new KeyEventHandler(new InventoryScanListener(this));
        ACache cache = ACache.get(this);
        // Later code reads loginBean.data.config directly, so a cached LoginBean must be present.
        loginBean = (LoginBean) cache.getAsObject("LoginBean", LoginBean.class);

        Intent intent = getIntent();
        // The count order number comes from the intent's order_no extra and is passed to
        // getInventoryInfo.
        orderNo = intent.getStringExtra("order_no");
        startClock();
        ImageLoader.setTextSized(tvMoney, AppConfig.currencySymbol + "0.00", 0.70f);

        // When no scale_info is cached, no scale listener is attached, submitOrder adds no weight
        // suffix and releaseScaleListener returns at once.
        scaleInfo = (CallRelationBean) this.cache.getAsObject("scale_info", CallRelationBean.class);

        // Attaches this activity to exactly one scale driver, chosen by comparing the machine name
        // with string resources in this order; any unmatched name falls back to ScaleManager2.
        // releaseScaleListener repeats the same branch order to detach it.
        if (scaleInfo != null) {
            // SUNMI S2 系列秤注册监听
            if(scaleInfo.machine.equals(AppUtils.getStringRes(R.string.summi_s2)) ||
                scaleInfo.machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc)) ||
                scaleInfo.machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc_2nd)) ||
                scaleInfo.machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc_ant))) {
                app.callback2.ScaleController.getInstance().listener = this;
            } else if(scaleInfo.machine.equals(AppUtils.getStringRes(R.string.scales_dj_os2x_p1x_pbx))) {
                //pos秤
                ScalerManager scalerManager = ScalerManager.getInstance();
                scalerManager.listener = this;
            } else if(scaleInfo.machine.equals(AppUtils.getStringRes(R.string.mei_tuan_L4))){//注册美团天平
                // This driver takes the separate weightListener object instead of a field
                // assignment, so the same object must be unregistered in releaseScaleListener; the
                // return value is only logged.
                MiscUtils.logMessage("--- ret:", MTHardwareCenter.get().registerWeightListener(weightListener), "registerWeightListener");
            } else if(scaleInfo.machine.equals(AppUtils.getStringRes(R.string.jaltevex_acs_s50))){
                JaltevexManager manager =  JaltevexManager.getInstance();
                manager.listener = this;
            } else if(scaleInfo.machine.equals(AppUtils.getStringRes(R.string.yi_min_swan_2_scale))){
                //逸敏天鹅2代秤
                ScaleController controller = ScaleController.getInstance();
                controller.resultListener = this;
            } else if(AppUtils.getStringRes(R.string.oneplusone_c_l8a).equals(scaleInfo.machine)){
                // 1+1CL8a秤
                OneplusoneScaleManager manager = OneplusoneScaleManager.getInstance();
                manager.listener = this;
            } else {
                ScaleManager2 scaleManager = ScaleManager2.getInstance();
                scaleManager.listener = this;
            }
        }

        // The continuous-weight row appears only when the stored setting is exactly "1"; any other
        // or missing value hides it.
        llContinuousWeight.setVisibility(TextUtils.equals("1", SpUtils.getSharedPreferencesValue("continuous_weight_setting")) ? View.VISIBLE : View.GONE);

        searchEt.addTextChangedListener(new InventoryClearButtonWatcher(this));

        // When this flag check passes, the goods search label shows its hotkey and the text back
        // button is visible; otherwise the back button is gone.
        if (AppUtils.isLFlagZeroOrTwo()) {
            tvSearchGoods.setText(AppUtils.getStringRes(R.string.label_commodity) + " " + ShortcutKeyUtils.getHotkey("ItemQuery"));
        }
        tvBack.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        linearLayoutManager = new LinearLayoutManager(this);
        mBuyRv.setLayoutManager(linearLayoutManager);
        mItemAdapter = new ShopCartGoodAdapter2(mBuyRv);
        mBuyRv.setAdapter(mItemAdapter);
        mBuyRv.setBackgroundColor(SkinCompatResources.getColor(this, R.color.v2_bg_243247_ffffff));

        // 一级分类
        clsAdapter = new TabClassAdapter(rvCls, null);
        rvCls.setLayoutManager(new CenterLinearLayoutManager(this));
        clsAdapter.compact = true;
        rvCls.setAdapter(clsAdapter);

        // 二级分类
        secondClsAdapter = new TabClassAdapter(rvSecondCls, null);
        rvSecondCls.setLayoutManager(new CenterLinearLayoutManager(this));
        secondClsAdapter.compact = false;
        rvSecondCls.setAdapter(secondClsAdapter);

        // 一级分类-所有分类
        allClsAdapter = new TabsAdapter(rvAllCls, null);
        // Spans use the default columns here; showTabsPage calls setSpanCount(columns + 1) once
        // the configured value is known.
        allClsLayoutManager = new GridLayoutManager(this, columns + 1);
        rvAllCls.setLayoutManager(allClsLayoutManager);
        int allClsHorizontalSpacing = (int) getResources().getDimension(R.dimen.R10);
        int allClsVerticalSpacing = (int) getResources().getDimension(R.dimen.R20);
        int allClsDividerColor = SkinCompatResources.getColor(this, R.color.transparent);
        rvAllCls.addItemDecoration(new GridDividerDecoration(allClsHorizontalSpacing, allClsVerticalSpacing, allClsDividerColor));
        rvAllCls.setAdapter(allClsAdapter);

        // 二级分类-所有分类
        secondAllClsAdapter = new TabsAdapter(rvAllCls, null);
        secondAllClsLayoutManager = new GridLayoutManager(this, columns + 1);
        rvSecondAllCls.setLayoutManager(secondAllClsLayoutManager);
        int secondAllClsHorizontalSpacing = (int) getResources().getDimension(R.dimen.R10);
        int secondAllClsVerticalSpacing = (int) getResources().getDimension(R.dimen.R20);
        int secondAllClsDividerColor = SkinCompatResources.getColor(this, R.color.transparent);
        rvSecondAllCls.addItemDecoration(new GridDividerDecoration(secondAllClsHorizontalSpacing, secondAllClsVerticalSpacing, secondAllClsDividerColor));
        rvSecondAllCls.setAdapter(secondAllClsAdapter);

        // 预设商品
        itemAdapter = new InventoryItemAdapter(rvItem);
        int spacing = (int) getResources().getDimension(R.dimen.R8);
        rvItem.setAdapter(itemAdapter);
        rvItem.addItemDecoration(new GridSpacingDecoration(spacing));

        // Also built with the default columns; showTabsPage later sets its span count to the
        // configured columns.
        itemLayoutManager = new FixedGridLayoutManager(this, columns);
        rvItem.setLayoutManager(itemLayoutManager);


        rvItem.setAdapter(itemAdapter);
        // The row count from config is split over the screen height left after the title and
        // bottom dimensions: for example, 1000 px left over with 5 rows gives rows of 200 px.
        itemRows = NumberUtils.toInt(loginBean.data.config.item_rows);
        float titleHighF = getResources().getDimension(R.dimen.R120);
        float bottomHightF = getResources().getDimension(R.dimen.R144);

        float itemsHighF = ScreenUtils2.getRealScreenHeight(AppContextHolder.context) - titleHighF - bottomHightF;
        mItemAdapter.itemHeight = Math.round(itemsHighF / itemRows);
        mItemAdapter.count = itemRows;
        mItemAdapter.setOnRVItemClickListener(new InventoryOperateItemListener(this, 1));

        mTurnPageView.setPageCallk(this);

        itemAdapter.setOnRVItemClickListener(new InventoryItemClickListener2(this, 0));
        // InventoryScanListener is used both as the key reader callback and as the first-level tab
        // click listener.
        clsAdapter.setOnRVItemClickListener(new InventoryScanListener(this));
        secondClsAdapter.setOnRVItemClickListener(new InventoryOperateListener2(this));
        allClsAdapter.setOnRVItemClickListener(new InventoryOperateItemListener(this, 2));
        secondAllClsAdapter.setOnRVItemClickListener(new InventoryItemClickListener2(this, 1));

        etPresetSearch.addTextChangedListener(new InventorySearchTextWatcher(this));

        // 一级分类 页脚
        pvCls.setOperateListener(new InventoryPageListener6(this));
        // 二级分类 页脚
        pvSecondCls.setOperateListener(new InventoryOperatePageListener(this));
        itemPageView.setOperateListener(new InventoryOperatePageListener2(this));
        pgPresetSearch.setOperateListener(new InventoryOperatePageListener3(this));

        // 初始化标签列数
        columns = NumberUtils.toInt(TextUtils.isEmpty(loginBean.data.config.label_column) ? "3" : loginBean.data.config.label_column);

        //是否展示二级分类
        llSecondCls.setVisibility(TextUtils.equals("1", loginBean.data.config.is_preset_item_secondary) ? View.VISIBLE : View.GONE);

        // For example 3 columns give (3 + 1) * 8 = 32 slots and 31 tabs per class page; 5 columns
        // give 48 and 47.
        pageSize = (columns + 1) * 8;

        pkvKeyboard.bindEditTexts(new InventoryOperateListener3(this), etPresetSearch);
        // Keyboard style 1 is used only when there are 7 columns; every other count uses style 0.
        pkvKeyboard.setKeyboardStyleType(columns == 7 ? 1 : 0);
        pkvKeyboard.setParentView(flKeyBoard);
        pkvKeyboard.switchPanel(1);

        etPresetSearch.requestFocus();
        //加载盘点单详情
        InventoryOperatePresenter presenter = this.presenter;
        Subscription subscription = presenter.model.getInventoryInfo(orderNo)
                .subscribe(new InventoryInfoCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);

        // The host gets this activity in both roles; submitOrder hands each order to it.
        orderSubmitter = new InputPresenterHost(this, this, true);

        refreshHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                super.handleMessage(msg);
                InventoryOperateActivity.this.searchPresetItems(false);
            }
        };
        // The unit setting is mirrored into AppConfig.unitTransformSetting, which onConfirm reads. Jin
        // labels appear only when it is "1" and AppConfig.kgDisplayUseJinWeight is not "1".
        String unitTransformSetting = SpUtils.getSharedPreferencesValue("unit_transform_setting");
        AppConfig.unitTransformSetting = unitTransformSetting;
        // Both labels switch to jin only when unitTransformSetting is "1" and
        // kgDisplayUseJinWeight is not "1"; tvMoneyYuan gets the tare weight label.
        tvWeightKg.setText(AppUtils.getStringRes(TextUtils.equals("1", unitTransformSetting) && !TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight) ? R.string.label_net_weight_jin : R.string.label_net_weight_kg));
        tvMoneyYuan.setText(AppUtils.getStringRes(TextUtils.equals("1", AppConfig.unitTransformSetting) && !TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight) ? R.string.label_tare_weight_jin : R.string.label_tare_weight_kg));
    }

    /**
     * 打开商品修改页
     */
    public final void openUpdateItem(ShopCartGoodBean item) {
        // Opens UpdateItemActivity for one cart good in update mode with deletion turned off. The
        // position extra is 0 when the list holds exactly itemRows entries and otherwise the entry
        // count: with 6 rows, 6 entries give 0 and 4 entries give 4. The row height and the last
        // key code string go along with it.
        Intent intent = new Intent(this, UpdateItemActivity.class);
        intent.putExtra("position", mItemAdapter.getItemCount() == itemRows ? 0 : mItemAdapter.getItemCount());
        intent.putExtra("bean", item);
        intent.putExtra("view_high", mItemAdapter.itemHeight);
        intent.putExtra("keycode_str", keycodeStr);
        intent.putExtra("updateType",1);
        intent.putExtra("no_delete",true);
        startActivity(intent);
    }

    /**
     * Renders the counted-list response: subtitle, page indicator, totals, the list with its
     * current row marked, and the operate button state. Null data returns at once with the button
     * disabled; a null list returns after the totals are drawn; an empty list hides the
     * RecyclerView. When showPopupOnUpdate is set it also places the item popup, and it caches the
     * list under select_inventory_list.
     */
    @Override
    public final void showShopCart(ShopCartBean bean) {
        shopCartData = bean.getData();
        if (shopCartData == null) {
            updateOperateButton(false);
            return;
        }
        ShopCartBean.DataBean data = shopCartData;
        hintTv.setText(data.getSub_title());
        hintTv.setVisibility(TextUtils.isEmpty(shopCartData.getSub_title()) ? View.GONE : View.VISIBLE);
        int pageCount = NumberUtils.toInt(data.getPage_count());
        // The pager shows only for more than one page; page_current is zero-based, so "0" of "3"
        // is displayed as 1/3.
        if (pageCount > 1) {
            mTurnPageView.setVisibility(View.VISIBLE);
            mTurnPageView.setPageText((NumberUtils.toInt(data.getPage_current()) + 1) + "/" + data.getPage_count());
        } else {
            mTurnPageView.setVisibility(View.GONE);
        }

        // A cart refresh also closes an open search panel and clears its text and the search
        // buffer.
        if (searchLl.getVisibility() == View.VISIBLE) {
            searchLl.setVisibility(View.GONE);
            searchEt.setText("");
            searchBuffer.setLength(0);
        }

        String totalMoneyStr = shopCartData.getTotal_amount();
        // An empty total falls back to "0.00", so the label never shows the currency symbol alone.
        if (TextUtils.isEmpty(totalMoneyStr)) {
            totalMoneyStr = "0.00";
        }
        ImageLoader.setTextSized(tvMoney, AppConfig.currencySymbol + totalMoneyStr, 0.70f);
        // Total quantity mode "1" draws the quantity through ImageLoader.setTextWithValue with the
        // theme color and a 1.5 factor; any other mode shows plain text in the secondary color.
        if("1".equals(shopCartData.getTotal_qty_mode())){
            ImageLoader.setTextWithValue(tvNumber, CommonUtils.appendFormatted(R.string.label_a_total_of, new StringBuilder(), " "), shopCartData.getTotal_qty(), "", R.color.v2_theme_1c87ff, 1.5f);
        } else {
            StringBuilder builder = new StringBuilder();
            app.typing.CommonUtils.appendFormatted(R.string.label_a_total_of, builder, " ");
            tvNumber.setText(builder.append(shopCartData.getTotal_qty()).toString());
            tvNumber.setTextColor(SkinCompatResources.getColor(this, R.color.v2_text_60ffffff));
        }

        List<ShopCartGoodBean> list = data.getList();
        if (list == null) {
            updateOperateButton(false);
            return;
        }

        if(list.size()>0){
            // row_current is an index into this list, and the matching bean is flagged selected
            // before the adapter receives the list; an empty row_current means no current row
            // (-1).
            if (!TextUtils.isEmpty(data.getRow_current())) {
                selectedRow = NumberUtils.toInt(data.getRow_current());
                list.get(selectedRow).isSelect = true;
            } else {
                selectedRow = -1;
            }
            mBuyRv.setVisibility(View.VISIBLE);
            updateOperateButton(true);
        } else {
            mBuyRv.setVisibility(View.INVISIBLE);
            selectedRow = -1;
            updateOperateButton(false);
        }
        mItemAdapter.mode = data.getItem_rows();
        mItemAdapter.updateData(list);

        if(showPopupOnUpdate){
            showPopupOnUpdate = false;
            int realType = mItemAdapter.getItemCount();
            String row_current = data.getRow_current();
            ShopCartGoodBean item = (ShopCartGoodBean) mItemAdapter.getData().get(NumberUtils.toInt(row_current));
            float titleHighF = getResources().getDimension(R.dimen.R120);
            float bottomHighF = getResources().getDimension(R.dimen.R144);
            float realHighF = ScreenUtils2.getRealScreenHeight(this);

            float itemHighF = mItemAdapter.itemHeight;
            // realLineIndex is the row after the current one, except that the last row maps to
            // realType % itemRows. With itemRows 5 and 5 entries: row "2" gives 3, so the popup is
            // two rows tall at the title edge; row "4" gives 0, so it spans four rows; row "0"
            // gives 1, so it starts one row below the title and fills down to the bottom bar.
            float realLineIndex = NumberUtils.toInt(row_current)!= realType -1 ?NumberUtils.toInt(row_current)+ 1: realType % itemRows;

            float showHeight = 0f;
            float showTop = titleHighF;
            if (realLineIndex == 0) {
                //最后一行特殊
                showHeight = itemHighF * (itemRows - 1);
            } else if (realLineIndex < itemRows - 2) {
                float rowsHeight = itemHighF * realLineIndex;
                showHeight = realHighF - rowsHeight - titleHighF - bottomHighF;
                showTop = titleHighF + rowsHeight;
            } else if (realLineIndex < itemRows) {
                showHeight = (realLineIndex - 1) * itemHighF;
            } else {
                showTop = 0f;
            }

            if (itemPopup == null) {
                itemPopup = new BuyToastPopup(this);
            }
            // Cancelling the pending dismiss first stops an earlier 2-second timer from closing
            // this new popup early.
            mBuyRv.removeCallbacks(dismissItemPopupRunnable);
            if (itemPopup.isShowing()) {
                itemPopup.dismiss();
            }
            itemPopup.bindGood(item);
            itemPopup.setHeight((int) showHeight);
            itemPopup.showAtLocation(mRvBgRl, 0x30, 0, (int) showTop);
            mBuyRv.postDelayed(dismissItemPopupRunnable, 2000);
        }

        // Reached only with a non-null list, since null data and null lists return earlier.
        ACache.get(this).put("select_inventory_list", (Serializable) list);
    }

    /**
     * One shared Runnable instance, so removeCallbacks can cancel exactly the pending dismiss.
     */
    public final Runnable dismissItemPopupRunnable = new Runnable() {
        @Override
        public final void run() {
            InventoryOperateActivity.this.itemPopup.dismiss();
        }
    };

    /**
     * 开关 全部一级分类 区域
     */
    public final void setAllClsExpanded(boolean show) {
        if (show) {
            pkvKeyboard.showKeyboard();
            clsAdapter.setSelectedTabNo(selectedClsNo);
            secondClsAdapter.setSelectedTabNo(selectedSecondClsNo);
        }
        allClsShown = show;
        rlAllClsRoot.setVisibility(allClsShown ? View.VISIBLE : View.GONE);
        //切换 全部一级分类  箭头上下
        ivAllCls.setImageResource(allClsShown ? R.mipmap.ic_all_cls_select : R.mipmap.ic_all_cls);
        tvAllCls.setTextColor(SkinCompatResources.getColor(this, allClsShown ? R.color.v2_theme_1c87ff : R.color.v2_text_80ffffff));
    }


    /**
     * Second-level counterpart of setAllClsExpanded, with the same keyboard call and the same
     * selection re-sync.
     */
    public final void setSecondAllClsExpanded(boolean show) {
        if (show) {
            pkvKeyboard.showKeyboard();
            clsAdapter.setSelectedTabNo(selectedClsNo);
            secondClsAdapter.setSelectedTabNo(selectedSecondClsNo);
        }
        secondAllClsShown = show;
        rlSecondAllClsRoot.setVisibility(secondAllClsShown ? View.VISIBLE : View.GONE);
        ivSecondAllCls.setImageResource(secondAllClsShown ? R.mipmap.ic_all_cls_select : R.mipmap.ic_all_cls);
        tvSecondAllCls.setTextColor(SkinCompatResources.getColor(this, secondAllClsShown ? R.color.v2_theme_1c87ff : R.color.v2_text_80ffffff));
    }

    /**
     * Handles a second-level tab list. A non-"0" code changes nothing, and an empty list hides the
     * second-level row. Otherwise it stores the tabs, sizes them when secondary classes are on,
     * resets paging to page 1, selects the first tab and calls selectSecondCls(0), which requests
     * that tab's items.
     */
    @Override
    public final void showTabs(TabsResultBean bean) {
        if ("0".equals(bean.getCode())) {
            TabsResultBean.DataDTO data = bean.data;
            if (null == data.tabs || data.tabs.size() == 0) {
                llSecondCls.setVisibility(View.GONE);
                return;
            }
            llSecondCls.setVisibility(View.VISIBLE);
            secondClsTabs.clear();
            secondClsTabs.addAll(data.tabs);
            // 只处理二级分类
            llSecondCls.setVisibility(TextUtils.equals("1", loginBean.data.config.is_preset_item_secondary) ? View.VISIBLE : View.GONE);
            if (TextUtils.equals("1", loginBean.data.config.is_preset_item_secondary)) {
                float clsWidthF = 0;
                float clsPaddingX = getResources().getDimension(R.dimen.R10);
                float ivAllClsWidthF = getResources().getDimension(R.dimen.R100);
                float availWidthF;

                // Usable width depends on columns; any count other than 3, 5 or 6 takes the widest
                // dimension.
                if (columns == 3) {
                    availWidthF = getResources().getDimension(R.dimen.R586) - clsPaddingX;
                } else if (columns == 5) {
                    availWidthF = getResources().getDimension(R.dimen.R982) - clsPaddingX;
                } else if (columns == 6) {
                    availWidthF = getResources().getDimension(R.dimen.R1180) - clsPaddingX;
                } else {
                    availWidthF = getResources().getDimension(R.dimen.R1378) - clsPaddingX;
                }
                // Exactly columns + 3 tabs share the width evenly; fewer are sized for columns + 2
                // slots; more reserve the all-classes button width and show the shadow and toggle.
                // With 3 columns: 6 tabs get a sixth each, 4 tabs a fifth each, and 8 tabs split
                // the width minus the button into fifths.
                if (secondClsTabs.size() == columns + 3) {
                    clsWidthF = availWidthF / (columns + 3);
                    viewSecondClsShadow.setVisibility(View.GONE);
                    rlSecondAllCls.setVisibility(View.GONE);

                } else if (secondClsTabs.size() < columns + 3) {
                    clsWidthF = availWidthF / (columns + 2);
                    viewSecondClsShadow.setVisibility(View.GONE);
                    rlSecondAllCls.setVisibility(View.GONE);
                } else {
                    clsWidthF = (availWidthF - ivAllClsWidthF) / (columns + 2);
                    viewSecondClsShadow.setVisibility(View.VISIBLE);
                    rlSecondAllCls.setVisibility(View.VISIBLE);
                }

                secondClsAdapter.fixedWidth = clsWidthF;
                secondAllClsLayoutManager.setSpanCount(columns + 3);
            }

            //初始化 二级分类 选中第一个
            selectedSecondClsNo = data.tabs.get(0).tab_no;
            secondClsAdapter.setSelectedTabNo(selectedSecondClsNo);
            secondClsAdapter.updateData(secondClsTabs);
            // Total pages is the ceiling of tabs / (pageSize - 1). With pageSize 32, 40 tabs leave
            // 40 % 31 = 9, so 40 / 31 + 1 = 2 pages, while 62 tabs divide evenly into 2.
            pvSecondCls.setTotalPage(secondClsTabs.size() % (pageSize - 1) == 0 ? (secondClsTabs.size() / (pageSize - 1)) : (secondClsTabs.size() / (pageSize - 1) + 1));
            secondClsPage = 1;
            pvSecondCls.setCurrentPage(1);
            secondAllClsAdapter.setTabNo(selectedSecondClsNo);
            refreshSecondAllCls();

            selectSecondCls(0);
        }
    }

    /**
     * Handles the first-level tab list. A non-"0" code hides the tab pager and only adds the root
     * layout listener. An empty list hides the whole tab area and sets checkoutFlag to "0".
     * Otherwise checkoutFlag becomes "1", the area takes the column-based width, tab widths and
     * grid spans are set from the configured columns, paging resets to 1 and the first tab is
     * chosen through selectCls(0).
     */
    @Override
    public final void showTabsPage(TabsResultBean bean) {
        if (!"0".equals(bean.getCode())) {
            pvCls.setVisibility(View.GONE);
            rlRoot.getViewTreeObserver().addOnGlobalLayoutListener(new RootLayoutListener(this));
            return;
        }
        TabsResultBean.DataDTO data = bean.data;
        if (null == data.tabs || data.tabs.size() <= 0) {
            rlRoot.setVisibility(View.GONE);
            mItemAdapter.checkoutFlag = "0";
            return;
        }
        rlRoot.setVisibility(View.VISIBLE);
        mItemAdapter.checkoutFlag = "1";
        clsTabs.clear();
        clsTabs.addAll(data.tabs);
        float clsWidthF = 0;
        float clsPaddingX = getResources().getDimension(R.dimen.R64);
        float ivAllClsWidthF = getResources().getDimension(R.dimen.R160);
        float availWidthF;

        if (columns == 3) {
            availWidthF = getResources().getDimension(R.dimen.R586);

        } else if (columns == 5) {
            availWidthF = getResources().getDimension(R.dimen.R982);

        } else if (columns == 6) {
            availWidthF = getResources().getDimension(R.dimen.R1180);

        } else  {
            availWidthF = getResources().getDimension(R.dimen.R1378);
        }
        rlRoot.getLayoutParams().width = (int) availWidthF;

        // Exactly columns + 1 tabs share the width minus padding evenly; fewer are sized for
        // columns slots; more also subtract the all-classes button. With 3 columns: 4 tabs get a
        // quarter each, 2 tabs a third each, and 10 tabs split the width minus padding and button
        // into thirds.
        if (clsTabs.size() == columns + 1) {
            clsWidthF = (availWidthF - clsPaddingX) / (columns + 1);
            viewClsShadow.setVisibility(View.GONE);
            rlAllCls.setVisibility(View.GONE);

        } else if (clsTabs.size() < columns + 1) {
            clsWidthF = (availWidthF - clsPaddingX) / (columns);
            viewClsShadow.setVisibility(View.GONE);
            rlAllCls.setVisibility(View.GONE);
        } else {
            clsWidthF = (availWidthF - clsPaddingX - ivAllClsWidthF) / (columns);
            viewClsShadow.setVisibility(View.VISIBLE);
            rlAllCls.setVisibility(View.VISIBLE);
        }


        clsAdapter.fixedWidth = clsWidthF;
        // These calls apply the configured columns to grids that were created with the default
        // value.
        itemLayoutManager.setSpanCount(columns);
        allClsLayoutManager.setSpanCount(columns + 1);

        //初始化 一级分类 选中第一个
        selectedClsNo = data.tabs.get(0).tab_no;
        clsAdapter.setSelectedTabNo(selectedClsNo);
        clsAdapter.updateData(clsTabs);
        pvCls.setTotalPage(clsTabs.size() % (pageSize - 1) == 0 ? (clsTabs.size() / (pageSize - 1)) : (clsTabs.size() / (pageSize - 1) + 1));
        clsPage = 1;
        pvCls.setCurrentPage(1);
        allClsAdapter.setTabNo(selectedClsNo);
        refreshAllCls();

        selectCls(0);
        rlRoot.getViewTreeObserver().addOnGlobalLayoutListener(new RootLayoutListener(this));
    }

    /**
     * Selects a second-level tab by adapter position, so the position must exist in the adapter.
     * It scrolls the tab into view, requests page "1" of items for the current first- and
     * second-level pair, and closes the all-second-classes grid if it is open.
     */
    public final void selectSecondCls(int position) {
        selectedSecondClsNo = secondClsAdapter.getItem(position).tab_no;
        secondClsAdapter.setSelectedTabNo(selectedSecondClsNo);

        secondAllClsAdapter.setTabNo(selectedSecondClsNo);
        rvSecondCls.scrollToPosition(position);
        rvSecondCls.smoothScrollToPosition(position);

        InventoryOperatePresenter presenter = this.presenter;
        Subscription subscription = presenter.model
                .getTabsItemResult(selectedClsNo, selectedSecondClsNo, "1")
                .subscribe(new InventoryItemResultCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);

        if (secondAllClsShown) {
            setSecondAllClsExpanded(false);
        }
    }

    /**
     * With secondary classes on, it requests the second-level tabs of the chosen class; otherwise
     * it requests items directly, using whatever selectedSecondClsNo currently holds, which stays
     * empty until a second-level tab has been chosen.
     */
    public final void selectCls(int position) {
        selectedClsNo = clsAdapter.getItem(position).tab_no;
        clsAdapter.setSelectedTabNo(selectedClsNo);
        allClsAdapter.setTabNo(selectedClsNo);
        rvCls.scrollToPosition(position);
        rvCls.smoothScrollToPosition(position);
        if (TextUtils.equals("1", loginBean.data.config.is_preset_item_secondary)) {
            InventoryOperatePresenter presenter = this.presenter;
            Subscription subscription = presenter.model.getTabsResult(selectedClsNo)
                    .subscribe(new InventoryOperateSubscriber(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        } else {
            InventoryOperatePresenter presenter = this.presenter;
            Subscription subscription = presenter.model
                    .getTabsItemResult(selectedClsNo, selectedSecondClsNo, "1")
                    .subscribe(new InventoryItemResultCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }

        if (allClsShown) {
            setAllClsExpanded(false);
        }
    }

    /**
     * Rebuilds the grid contents for the current second-level page from secondClsTabs; the start
     * index is clamped to the list size.
     */
    public final void refreshSecondAllCls() {
        int start = Math.min(secondClsTabs.size(), (pageSize - 1) * secondClsPage);
        secondAllClsItems.clear();
        MiscUtils.addSubList(pageSize, -1, secondClsPage - 1, secondClsTabs, start, secondAllClsItems);
        secondAllClsAdapter.setData(secondAllClsItems);
    }

    /**
     * First-level counterpart of refreshSecondAllCls, driven by clsPage and clsTabs.
     */
    public final void refreshAllCls() {
        int start = Math.min(clsTabs.size(), (pageSize - 1) * clsPage);
        allClsItems.clear();
        MiscUtils.addSubList(pageSize, -1, clsPage - 1, clsTabs, start, allClsItems);
        allClsAdapter.setData(allClsItems);
    }

    /**
     * On code "0" it records the order state and labels the operate button Print for state "2" or
     * Finish otherwise. For unfinished orders it also requests the class tabs and builds the
     * hotkey hint line. It then fills the batch, scope, branch, operator and POS labels and
     * finally loads the counted list. Any other code is ignored.
     */
    @Override
    public final void showInventoryInfo(InventoryInfoBean bean) {
        if (TextUtils.equals("0", bean.code)) {
            inventoryState = bean.data.state;
            if (AppUtils.isLFlagZeroOrTwo()) {
                tvOperate.setText(CommonUtils.appendFormatted(TextUtils.equals("2", inventoryState) ? R.string.bt_print : R.string.bt_finish_inventory, new StringBuilder(), " F5"));
            } else {
                tvOperate.setText(AppUtils.getStringRes(TextUtils.equals("2", inventoryState) ? R.string.bt_print : R.string.bt_finish_inventory));
            }
            // Finished orders skip the tab request and hotkey hints, and the goods search entry is
            // hidden for them below.
            if (!TextUtils.equals("2", inventoryState)) {
                InventoryOperatePresenter presenter = this.presenter;
                Subscription subscription = presenter.model.getTabs()
                        .subscribe(new InventoryOperateCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);

                if (AppUtils.isLFlagZeroOrTwo()) {
                    // The hint text is rebuilt from empty; appendKeyHint skips any action without
                    // a hotkey, so the line can end up blank while still visible.
                    updateKeyText.setLength(0);
                    appendKeyHint(AppUtils.getStringRes(R.string.bt_change_qty), ShortcutKeyUtils.getHotkey("ItemQty"));
                    appendKeyHint(AppUtils.getStringRes(R.string.bt_delete), ShortcutKeyUtils.getHotkey("ItemDelete"));
                    updateKeyTv.setText(updateKeyText.toString());
                    updateKeyTv.setVisibility(View.VISIBLE);
                } else {
                    updateKeyTv.setVisibility(View.GONE);
                }

            }
            llSearchGoods.setVisibility(TextUtils.equals("2", inventoryState) ? View.GONE : View.VISIBLE);

            SpannableString spannableString0;

            String batchText = String.format(AppUtils.getStringRes(R.string.label_inventory_batch_s), bean.data.batch_no);
            spannableString0 = new SpannableString(batchText);
            // The color span starts after the first three characters, leaving the label prefix in
            // its default color; the operator and POS labels start after four.
            spannableString0.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(this, R.color.v2_text_ffffff_31353c)), 3, batchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvInventoryBatch.setText(spannableString0);

            String scopeText = String.format(AppUtils.getStringRes(R.string.label_inventory_scope_s), bean.data.range_name);
            spannableString0 = new SpannableString(scopeText);
            spannableString0.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(this, R.color.v2_text_ffffff_31353c)), 3, scopeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvInventoryScope.setText(spannableString0);

            String branchText = String.format(AppUtils.getStringRes(R.string.label_inventory_branch_s), bean.data.brh_info);
            spannableString0 = new SpannableString(branchText);
            spannableString0.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(this, R.color.v2_text_ffffff_31353c)), 3, branchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvBranch.setText(spannableString0);

            String saleManText = String.format(AppUtils.getStringRes(R.string.label_inventory_sale_man_s), bean.data.oper_info);
            spannableString0 = new SpannableString(saleManText);
            spannableString0.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(this, R.color.v2_text_ffffff_31353c)), 4, saleManText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSaleMan.setText(spannableString0);

            String posText = String.format(AppUtils.getStringRes(R.string.label_inventory_pos_s), bean.data.mac_no);
            spannableString0 = new SpannableString(posText);
            spannableString0.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(this, R.color.v2_text_ffffff_31353c)), 4, posText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPos.setText(spannableString0);
            this.presenter.loadShopCart();
        }
    }

    /**
     * Result of the print request for a finished order: on "0" it sends the print jobs with type
     * "3" when data is present and posts refresh_inventory_print_count; otherwise it shows the
     * message.
     */
    @Override
    public final void showInventorySubmit(InventorySubmitBean bean) {
        if (TextUtils.equals("0", bean.code)) {
            InventorySubmitBean.DataDTO data = bean.data;
            if (data != null) {
                TicketPrinter.submitPrintJob(data.prints, data.cook_print, null, "3", "");
            }
            MiscUtils.postEvent("refresh_inventory_print_count");
        } else {
            showTipPopup(0, bean.message, false);
        }
    }

    /**
     * Closes the checking dialog, then branches on the code. "0" shows a success notice with the
     * sheet number whose button exits through loadInventoryExit, queues print jobs of type "2" and
     * posts a runnable after one second. "18" asks for confirmation: the first (Esc) button
     * submits again and the second (Enter) exits. Any other code shows the message.
     */
    @Override
    public final void showInventorySubmitResult(InventorySubmitBean bean) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (TextUtils.equals("0", bean.code)) {

            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_success;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_submit_success);
            // A missing data block still shows the notice, with an empty sheet number and no print
            // job.
            notifyConfigBean.content = AppUtils.getStringRes(R.string.label_inventory_sheet_no_) + (bean.data != null ? bean.data.sheet_no : "");
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
            notifyConfigBean.bt1KeyStr = "Esc";
            notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {

                @Override
                public final void onFirstButtonClick() {
                    InventoryOperateActivity.this.presenter.loadInventoryExit();
                }

            };
            StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
            InventorySubmitBean.DataDTO data = bean.data;
            if (data != null) {
                TicketPrinter.submitPrintJob(data.prints, data.cook_print, null,"2","");
            }
            new Handler().postDelayed(new DelayedActionRunnable(0), 1000);

        } else if (TextUtils.equals("18", bean.code)) {

            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfigBean.btCount = 2;
            // For code "18" the title, message and both button texts come from the response, so
            // bean.data must be present.
            notifyConfigBean.title = bean.data.title;
            notifyConfigBean.content = bean.data.message;
            notifyConfigBean.bt1Str = bean.data.cancel_text;
            notifyConfigBean.bt1KeyStr = "Esc";
            notifyConfigBean.bt2Str = bean.data.ok;
            notifyConfigBean.bt2KeyStr = "Enter";
            notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {

                @Override
                public final void onFirstButtonClick() {
                    InventoryOperateActivity.this.submitInventory();
                }

                @Override
                public final void onSecondButtonClick() {
                    InventoryOperateActivity.this.presenter.loadInventoryExit();
                }

            };
            StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
        } else {
            showTipPopup(0, bean.message, false);
        }
    }

    @Override
    public final void showInventoryExit(InventoryExitBean bean) {
        // On success the refresh_inventory_list event carries the returned state and the screen
        // finishes; on failure the screen stays open and shows the message.
        if (TextUtils.equals("0", bean.code)) {
            EventBusHelper.post(new EventBusMessageBean<>("refresh_inventory_list", bean.data.state));
            finish();
        } else {
            showTipPopup(0, bean.message, false);
        }
    }

    /**
     * Posts finish_notify_aty, dismisses the checking dialog if it is showing, then shows and logs
     * the message.
     */
    @Override
    public final void showErrorTip(String message) {
        MiscUtils.postEvent("finish_notify_aty");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        showTipPopup(0, message, false);
        LogUtils2.logWithTag("MainActivity", message);
    }

    /**
     * Adds "text key " only when a hotkey is set; for example Delete with F3 appends "Delete F3 ".
     */
    public final void appendKeyHint(String text, String keyCode) {
        if (!TextUtils.isEmpty(keyCode)) {
            String keyEntry = text + " " + keyCode + " ";
            updateKeyText.append(keyEntry);
        }
    }

    /**
     * Enables or disables the operate button with matching background and text color. For
     * unfinished orders it also passes the finish text and a " F5" suffix, empty while disabled,
     * to TextViewUtils.appendText; for state "2" the print label set earlier stays.
     */
    public final void updateOperateButton(boolean isEnabled) {
        tvOperate.setEnabled(isEnabled);
        tvOperate.setBackgroundResource(isEnabled?R.drawable.bg_r8_1c87ff:R.drawable.v2_bg_r12_486085);
        tvOperate.setTextColor(SkinCompatResources.getColor(this, isEnabled?R.color.universal_ffffff:R.color.v2_text_30ffffff));
        if (!TextUtils.equals("2", inventoryState)) {
            TextViewUtils.appendText(new StringBuilder().append(AppUtils.getStringRes(R.string.bt_finish_inventory)), isEnabled ? " F5" : "", tvOperate);
        }
    }


    /**
     * Scale callbacks may arrive off the main thread, so the views are updated through
     * runOnUiThread. Converted units are shown, but with kgDisplayUseJinWeight "1" the totals keep the raw
     * values.
     */
    @Override
    public final void onConfirm(String weight, String pi, boolean isStable) {

        String showWeight = weight;
        // convertUnit runs only when unitTransformSetting is "1"; otherwise both the shown and
        // total strings are the raw scale strings.
        if(TextUtils.equals("1", AppConfig.unitTransformSetting)){
            showWeight = NumberUtils.convertUnit(weight);
        }
        String showTare = pi;
        if(TextUtils.equals("1", AppConfig.unitTransformSetting)){
            showTare = NumberUtils.convertUnit(pi);
        }
        // Totals differ from the shown values only when unitTransformSetting and
        // kgDisplayUseJinWeight are both "1".
        String totalWeightStr = TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight) ? weight: showWeight;
        String totalTareStr = TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight) ? pi: showTare;
        runOnUiThread(new WeightUpdateRunnable(this, totalTareStr, totalWeightStr, showWeight, showTare, isStable));

    }

    /**
     * For a finished order it only requests the draft print. Otherwise it creates a new checking
     * dialog with a 15 second timeout and the checking message, and sends the submit request 500
     * ms later through a Handler.
     */
    public final void submitInventory() {
        // An earlier dialog is dismissed first, because the field is overwritten below and would
        // otherwise lose its reference.
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        if(TextUtils.equals("2", inventoryState)){//已完成 打印
            InventoryOperatePresenter presenter = this.presenter;
            Subscription subscription = presenter.model.submitInventoryDraft()
                    .subscribe(new InventorySubmitCallback2(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
            return;
        }

        loadingDialog = new AuthRequestHolder(this);
        loadingDialog.setTimeout(15);
        loadingDialog.setMessage(AppUtils.getStringRes(R.string.tip_checking_it_now___));

        new Handler().postDelayed(() -> {
            Subscription submitSubscription = presenter.model.submitInventory()
                    .subscribe(new InventorySubmitCallback(presenter, presenter.context));
            presenter.subscriptions.add(submitSubscription);
        }, 500);
    }

    /**
     * Page turns of the counted list go to the server as "N" and "P"; showTurnPage reloads the
     * list when the result code is "0".
     */
    @Override
    public final void onNext() {
        presenter.loadTurnPage("N");
    }

    @Override
    public final void onPrevious() {
        presenter.loadTurnPage("P");
    }

    /**
     * Search mode is simply whether the preset keyboard reports showing; it is false before the
     * view is bound.
     */
    public final boolean isPresetSearchMode() {
        if (pkvKeyboard != null)
            return pkvKeyboard.isShowing();
        return false;
    }

    /**
     * The mode flag is "1" in search mode and "0" otherwise; searchPresetItems passes "1" as the
     * content when the field is empty.
     */
    public final void queryPresetSearch(String content) {
        InventoryOperatePresenter presenter = this.presenter;
        String presetMode = isPresetSearchMode() ? "1" : "0";
        Subscription subscription = presenter.model.queryTabsItemByKey(content, presetMode)
                .subscribe(new QueryTabsItemCallback2(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * Bounds read by dispatchTouchEvent; while they are null, no touch counts as inside the
     * keyboard or its button.
     */
    public ViewLocationBean keyboardLocation, keyboardBtnLocation;


    /**
     * true calls hideKeyboard and focuses the search field; false calls showKeyboard.
     * KeyboardLayoutListener is added only when isShowing() is true after that call.
     */
    public final void setPresetKeyboardVisible(boolean visable) {
        if (visable) {
            pkvKeyboard.hideKeyboard();
            if (etPresetSearch != null){
                etPresetSearch.requestFocus();
            }
        } else {
            pkvKeyboard.showKeyboard();
        }

        if (!pkvKeyboard.isShowing()) return;

        flKeyBoard.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));

    }


    /**
     * Enabling clears the search text before switching the keyboard. Disabling restores the tab
     * selections and requests page "1" of items for the selected classes; the second-level
     * selection is re-applied only when secondary classes are on.
     */
    public final void togglePresetSearch(boolean enable) {
        if (enable) {
            etPresetSearch.setText("");//打开搜索清空
            setPresetKeyboardVisible(true);
        } else {
            setPresetKeyboardVisible(false);

            clsAdapter.setSelectedTabNo(selectedClsNo);
            if (TextUtils.equals("1", loginBean.data.config.is_preset_item_secondary)) {
                secondClsAdapter.setSelectedTabNo(selectedSecondClsNo);
            }
            InventoryOperatePresenter presenter = this.presenter;
            Subscription subscription = presenter.model
                    .getTabsItemResult(selectedClsNo, selectedSecondClsNo, "1")
                    .subscribe(new InventoryItemResultCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }
    }

    /**
     * The last argument is "1" in search mode and "0" otherwise; the other arguments go to the
     * presenter as given.
     */
    public final void searchPreset(String keyword, String page, String boardPage, String refreshTable) {
        presenter.queryTabsItems(keyword, page, boardPage, refreshTable, isPresetSearchMode() ? "1" : "0");
    }


    @Override
    public final void showTurnPage(TurnPageBean bean) {
        if ("0".equals(bean.getCode())) {
            presenter.loadShopCart();
        }
    }

    @Override
    public final void showBaseResult(BaseBean bean) {
        if ("0".equals(bean.getCode())) {
            presenter.loadShopCart();
        }
    }

    /**
     * Single-button error notice shown by the weighing branch of onInputConfirmed when a stable
     * reading is zero or below.
     */
    public final void showWeighingTip() {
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

    /**
     * Appends "{#}" and the current weight to the order code when a weight is known and a scale is
     * configured, so code "A1" with weight "0.500" becomes "A1{#}0.500". The order is kept in
     * pendingOrderInput and submitted, then the search text is selected, and cleared for way "1".
     */
    public final void submitOrder(ReqOrderInputBean order) {

        String weightStr = weightBean.weight;
        if (!TextUtils.isEmpty(weightStr) && scaleInfo != null) {
            // The order object itself is changed, so the kept order already has the suffix and is
            // not suffixed again when resent after authorization.
            order.code += "{#}" + weightStr;
        }

        pendingOrderInput = order;
        orderSubmitter.submitOrder(order);

        etPresetSearch.selectAll();
        if (TextUtils.equals("1", order.way))
            etPresetSearch.setText("");

    }

    /**
     * Responses without data are ignored. Code "0" with operate "0" branches on the assist value:
     * commodity search (0.9), the no-price item page (0.8), a weighing wait (0.7), or else the
     * item editor; operate "1" plays the success sound and reloads the list. Code "8" starts
     * authorization, "18" asks for confirmation and "701" shows an error notice.
     */
    @Override
    public final void onInputConfirmed(InputBean bean, ReqOrderInputBean order) {
        if (bean.getData() == null) {
            return;
        }
        if (TextUtils.equals("0", bean.getCode())) {
            if ("0".equals(bean.getData().getOperate())) {
                // Arms the item popup for the next cart render only for way "1" orders.
                showPopupOnUpdate = TextUtils.equals("1",order.way);
                if (CommonUtils.matchesAssist(bean, "0.9")) {
                    Intent intent = new Intent(this, CommoditySearchActivity.class);

                    intent.putExtra("goods_type", "3");
                    intent.putExtra("weight", weightBean);
                    // The weight suffix added by submitOrder is cut off, so the search page gets
                    // the bare code while the weight travels in its own extra.
                    intent.putExtra("code", order.code.contains("{#}") ? order.code.substring(0, order.code.indexOf("{#}")) : order.code);
                    startActivity(intent);

                } else if (CommonUtils.matchesAssist(bean, "0.8")) {

                    Intent intent = new Intent(this, ItemNoPriceActivity.class);
                    intent.putExtra("weight", weightBean);
                    intent.putExtra("code", bean.getData().getKey());
                    startActivity(intent);
                } else if (CommonUtils.matchesAssist(bean, "0.7")) {
                    // A stable reading of zero or below shows the weighing tip; an unstable or
                    // positive reading opens the countdown dialog instead.
                    if (weightBean.isStable && NumberUtils.parseDouble(weightBean.weight) <= 0) {
                        showWeighingTip();
                    } else {
                        pendingWeighing = true;
                        weightDialog = new WaitingDialog(this);
                        weightDialog.startCountdown();
                        weightDialog.errorListener = new InventoryOperateItemListener(this, 0);
                    }
                } else {
                    openUpdateItem(bean.getData().item);
                }
            } else if ("1".equals(bean.getData().getOperate())) {

                SoundPlayer.playFeedback(true);
                presenter.loadShopCart();
            }
        } else if (TextUtils.equals("8", bean.getCode())) {
            AuthConfigBean authConfigBean = new AuthConfigBean();
            authConfigBean.type = bean.getData().getAuth_type();
            authConfigBean.auth_name = bean.getData().getAuth_name();
            // The value sent for authorization is the order code, including any weight suffix.
            authConfigBean.value = order.code;
            authConfigBean.uuKey = UUID.randomUUID().toString();
            authConfigBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public final void onAuthSuccess(RespAuthBean authBean) {
                    // Resends the kept order directly through the host, bypassing submitOrder, so
                    // no second suffix is added.
                    InventoryOperateActivity.this.orderSubmitter.submitOrder(InventoryOperateActivity.this.pendingOrderInput);
                }
            };
            AuthorizationActivity.start(activity, authConfigBean);

        } else if (TextUtils.equals("18", bean.getCode())) {

            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfigBean.btCount = 2;
            notifyConfigBean.title = bean.getData().title;
            notifyConfigBean.content = bean.getData().message;
            notifyConfigBean.bt1Str = bean.getData().cancel_text;
            notifyConfigBean.bt1KeyStr = "Esc";
            notifyConfigBean.bt2Str = bean.getData().ok;
            notifyConfigBean.bt2KeyStr = "Enter";
            notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {

                @Override
                public final void onFirstButtonClick() {
                    // Only the first (Esc) button is overridden here, and it sends updateItem("1",
                    // "0", "").
                    InventoryOperateActivity.this.presenter.updateItem("1", "0", "");
                }

            };
            StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
        } else if (TextUtils.equals("701", bean.getCode())) {

            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfigBean.title = bean.getData().title;
            // The 701 notice takes its content from the response message rather than from
            // data.message.
            notifyConfigBean.content = bean.getMessage();
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
            notifyConfigBean.bt1KeyStr = "Esc";
            StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);

        }
    }

    /**
     * Code "0" reloads the list. Code "8" with data opens authorization and, on success, repeats
     * updateItem with the same operateType and empty other arguments. Other codes change nothing.
     */
    @Override
    public final void showUpdateItem(UpdateItemBean bean, String operateType) {
        if (TextUtils.equals("0", bean.getCode())) {
            presenter.loadShopCart();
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
                public final void onAuthSuccess(RespAuthBean authBean) {
                    InventoryOperateActivity.this.presenter.updateItem(operateType, "", "");
                }
            };
            AuthorizationActivity.start(activity, authConfigBean);
        }
    }

    @Override
    public final void showBaseError(BaseBean bean) {
        // A null result is ignored; "0" reloads the list and any other code shows the message.
        if (bean == null)
            return;
        if (TextUtils.equals("0", bean.getCode())) {
            presenter.loadShopCart();
        } else {
            showTipPopup(0, bean.getMessage(), false);
        }
    }

    /**
     * Shows a single-button add-to-cart error notice and plays the failure sound.
     */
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

    /**
     * Releases the key reader, stops the clock timer and detaches the scale listener before the
     * activity finishes. Each field is nulled after release, so a second call skips those steps.
     */
    @Override
    public final void finish() {
        if (keyEventReader != null) {
            keyEventReader.release();
            keyEventReader = null;
        }
        if (null != clockTimer) {
            clockTimer.cancel();
            clockTimer = null;
        }
        releaseScaleListener();

        StrongNotifyHelper.getInstance();
        if (StrongNotifyHelper.current != null) {
            StrongNotifyHelper.current = null;
        }

        super.finish();
    }

    /**
     * Repeats the registration branches of initData3. Each field-based driver is cleared only
     * while it still points at this activity, so a listener set later by another screen is kept.
     */
    private void releaseScaleListener() {
        if (scaleInfo == null) return;
        String machine = scaleInfo.machine;
        if (machine.equals(AppUtils.getStringRes(R.string.summi_s2)) ||
            machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc)) ||
            machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc_2nd)) ||
            machine.equals(AppUtils.getStringRes(R.string.summi_s2_cc_ant))) {
            app.callback2.ScaleController c = app.callback2.ScaleController.getInstance();
            if (c.listener == this) c.listener = null;
        } else if (machine.equals(AppUtils.getStringRes(R.string.scales_dj_os2x_p1x_pbx))) {
            ScalerManager m = ScalerManager.getInstance();
            if (m.listener == this) m.listener = null;
        } else if (machine.equals(AppUtils.getStringRes(R.string.mei_tuan_L4))) {
            MiscUtils.logMessage("--- ret:", MTHardwareCenter.get().unregisterWeightListener(weightListener), "unregisterWeightListener");
        } else if (machine.equals(AppUtils.getStringRes(R.string.jaltevex_acs_s50))) {
            JaltevexManager m = JaltevexManager.getInstance();
            if (m.listener == this) m.listener = null;
        } else if (machine.equals(AppUtils.getStringRes(R.string.yi_min_swan_2_scale))) {
            ScaleController c = ScaleController.getInstance();
            if (c.resultListener == this) c.resultListener = null;
        } else if (AppUtils.getStringRes(R.string.oneplusone_c_l8a).equals(machine)) {
            OneplusoneScaleManager m = OneplusoneScaleManager.getInstance();
            if (m.listener == this) m.listener = null;
        } else {
            ScaleManager2 m = ScaleManager2.getInstance();
            if (m.listener == this) m.listener = null;
        }
    }

    /**
     * An empty field falls back to queryPresetSearch("1"). Otherwise goTop focuses the field,
     * selects all its text and sends refreshTable "0"; without goTop it sends "1". Both ask for
     * page "1" and board page "0".
     */
    public final void searchPresetItems(boolean goTop) {
        if (TextViewUtils.isEmpty(etPresetSearch)) {
            queryPresetSearch("1");
            return;
        }

        if (goTop) {
            etPresetSearch.requestFocus();
            etPresetSearch.setSelection(0, etPresetSearch.getText().toString().length());
        }

        searchPreset(etPresetSearch.getText().toString(),"1","0",goTop?"0":"1");

    }

    /**
     * Listener for the hardware-center scale: it formats net and tare with three decimals and
     * forwards them with the stability flag to onConfirm.
     */
    public final WeightListener weightListener = new WeightListener() {
        @Override
        public final void onWeightChange(WeightInfo weightInfo) {
            String netWeight = String.format("%.3f", weightInfo.getNetWeight());
            String tareWeight = String.format("%.3f", weightInfo.getTareWeight());
            boolean isStable = weightInfo.isStable();
            InventoryOperateActivity.this.onConfirm(netWeight, tareWeight, isStable);

        }

        @Override
        public final void onError(int errorCode, String errorInfo) {
            // Errors are only logged: -1 and 0 get their own log lines and other codes are
            // dropped.
            switch (errorCode) {
                case -1:
                    LogUtils2.logWithTag("WeightListener", "---onError--offline--");
                    break;
                case 0:
                    LogUtils2.logWithTag("WeightListener", "---onError--online--");
                    break;
                default:
                    break;
            }

        }

    };

    @Override
    public final void onOptionSelected(String value) {
    }

    /**
     * Routes the bound clicks. Opening preset search first closes both class grids. The
     * first-level grid toggle closes the second-level grid before flipping its own state. The
     * operate button submits, or prints for a finished order.
     */
    @Override
    @OnClick({R.id.back_iv, R.id.tv_back, R.id.ll_search, R.id.iv_preset_clear, R.id.iv_preset_keyboard,
            R.id.ll_search_goods, R.id.rl_all_cls, R.id.rl_second_all_cls, R.id.delete_iv, R.id.tv_operate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
            case R.id.tv_back:
                presenter.loadInventoryExit();
                break;
            case R.id.ll_search:
                setAllClsExpanded(false);
                setSecondAllClsExpanded(false);
                togglePresetSearch(true);
                break;
            case R.id.iv_preset_clear:
                etPresetSearch.setText("");
                break;
            case R.id.iv_preset_keyboard:
                pkvKeyboard.showKeyboard();
                togglePresetSearch(false);
                break;
            case R.id.ll_search_goods:
                openCommoditySearch();
                break;
            case R.id.rl_all_cls:
                if (secondAllClsShown) {
                    setSecondAllClsExpanded(false);
                }
                setAllClsExpanded(!allClsShown);
                break;
            case R.id.rl_second_all_cls:
                setSecondAllClsExpanded(!secondAllClsShown);
                break;
            case R.id.delete_iv:
                searchEt.setText("");
                searchBuffer.setLength(0);
                break;
            case R.id.tv_operate:
                submitInventory();
                break;
            default:
                break;
        }
    }

    /**
     * Renders the items of the selected classes on code "0"; other codes are ignored. The compact
     * style and pager height follow the secondary-class setting, the item pager shows only for
     * more than one page outside search mode, and the search pager is always hidden.
     */
    @Override
    public final void showTabsItem(TabsItemResultBean bean) {
        if ("0".equals(bean.code)) {
            PresetGoodItemBean data = bean.data;
            presetPage = NumberUtils.toInt(data.page);
            itemAdapter.compact = TextUtils.equals("1", loginBean.data.config.is_preset_item_secondary);
            List<TabsItemBean> list = bean.data.list;
            itemAdapter.updateData(list == null ? new ArrayList<TabsItemBean>() : list);
            itemPageView.getLayoutParams().height = (int) getResources().getDimension(TextUtils.equals("1", loginBean.data.config.is_preset_item_secondary) ? R.dimen.R164 : R.dimen.R180);
            if (NumberUtils.toInt(data.page_total) > 1 && !isPresetSearchMode()) {
                itemPageView.setTotalPage(NumberUtils.toInt(data.page_total));
                itemPageView.setCurrentPage(presetPage);
                itemPageView.setVisibility(View.VISIBLE);
            } else {
                itemPageView.setVisibility(View.GONE);
            }
            pgPresetSearch.setVisibility(View.GONE);
            showItemLayout(true);
        }
    }

    @Override
    public final void showQueryTabsItem(QueryTabsItemResultBean bean) {
        // On an error code the message replaces the item grid.
        if ("0".equals(bean.code)) {
            showPresetItems(bean.data, "0");
        } else {
            String errMsg = bean.message;
            mSearchErrLl.setVisibility(View.VISIBLE);
            mSearchErrTv.setText(errMsg);
            mItemLayout.setVisibility(View.GONE);
            showItemLayout(false);
        }
    }

    @Override
    public final void showQueryTabsItemDetail(QueryTabsItemResultBean bean, String type, String row) {
        // Row and type are stored even when the query fails.
        lastSearchRow = row;
        lastSearchType = type;
        if ("0".equals(bean.code)) {
            showPresetItems(bean.data, type);
        } else {
            String errMsg = bean.message;
            mSearchErrLl.setVisibility(View.VISIBLE);
            mSearchErrTv.setText(errMsg);
            mItemLayout.setVisibility(View.GONE);
            showItemLayout(false);
        }
    }

    /**
     * Shows search results: the item pager hides, and the search pager shows only in search mode
     * with more than one page, at the board page. In search mode both tab strips lose their
     * selection, which setAllClsExpanded and togglePresetSearch restore later.
     */
    public final void showPresetItems(PresetGoodItemBean data, String type) {
        presetPage = NumberUtils.toInt(data.page);
        presetBoardPage = NumberUtils.toInt(data.board_page);

        allClsAdapter.setTabNo(selectedClsNo);

        List<TabsItemBean> list = data.list;
        itemAdapter.updateData(list == null ? new ArrayList<TabsItemBean>() : list);
        itemPageView.setVisibility(View.GONE);
        if (NumberUtils.toInt(data.page_total) > 1 && isPresetSearchMode()) {
            pgPresetSearch.setTotalPage(NumberUtils.toInt(data.page_total));
            pgPresetSearch.setCurrentPage(isPresetSearchMode() ? presetBoardPage : presetPage);
            pgPresetSearch.setVisibility(View.VISIBLE);
        } else {
            pgPresetSearch.setVisibility(View.GONE);
        }

        if (isPresetSearchMode()) {
            clsAdapter.setSelectedTabNo("");
            secondClsAdapter.setSelectedTabNo("");
        }

        showItemLayout(true);
    }

    /**
     * true shows the item grid and hides the error row, false the reverse. Either way rlAllClsRoot
     * is hidden directly, and allClsShown and its toggle icon are left as they were.
     */
    public final void showItemLayout(boolean flag) {

        if (flag) {
            mSearchErrLl.setVisibility(View.GONE);
            rlAllClsRoot.setVisibility(View.GONE);
            mItemLayout.setVisibility(View.VISIBLE);
        } else {
            mSearchErrLl.setVisibility(View.VISIBLE);
            rlAllClsRoot.setVisibility(View.GONE);
            mItemLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every key event goes to the key reader first, including the ones consumed below. The three
     * numeric codes plus Back and Escape then return true, so they reach neither the focused view
     * nor the default back handling; all other keys continue normally.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {


        if (keyEventReader != null) {
            keyEventReader.handleKeyEvent(event);
        }
        int code = event.getKeyCode();
        if (66 == code || 160 == code || 62 == code || KeyEvent.KEYCODE_BACK == code || KeyEvent.KEYCODE_ESCAPE == code) {
            return true;
        }

        return super.dispatchKeyEvent(event);

    }

    /**
     * The weight goes along only when a reading exists; goods_type "3" is always set.
     */
    public final void openCommoditySearch() {
        Intent intent = new Intent(this, CommoditySearchActivity.class);
        WeightBean weightBean = this.weightBean;
        if (!TextUtils.isEmpty(weightBean.weight)) {
            intent.putExtra("weight", weightBean);
        }
        intent.putExtra("goods_type", "3");
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        // Handles bus events on the main thread; unknown types are ignored.
        switch (event.getType()) {
            case "confirm_inventory_good":
                openUpdateItem((ShopCartGoodBean) event.getData());
                break;
            case "udpate_item_delete":
                // Deletes only when the event data names this class, using the current row's
                // org_code with operation "2".
                if (TextUtils.equals(getClass().getSimpleName(), event.getData().toString())) {
                    ShopCartGoodBean good = (ShopCartGoodBean)mItemAdapter.getItem(selectedRow);
                    presenter.updateItem("2", "", good.org_code);
                }
                break;
            case "send_heart":
                WebSocketBean.DataBean dataBean = (WebSocketBean.DataBean) event.getData();
                if (dataBean != null) {
                    // ivSingle is activated while offline, and the paired flags make it change
                    // only on a status transition, so repeated heartbeats with the same status do
                    // nothing.
                    if (TextUtils.equals("1", dataBean.getOnline_status())) {
                        if (offline) {
                            offline = false;
                            online = true;
                            ivSingle.setActivated(false);
                        }
                    } else {
                        if (online) {
                            online = false;
                            offline = true;
                            ivSingle.setActivated(true);
                        }
                    }
                    // A heartbeat carrying a time restarts the clock; the time value itself is not
                    // read here.
                    if (!TextUtils.isEmpty(dataBean.getNow())) {//获取当前时间
                        startClock();
                    }
                }

                break;
            case "inventory_shop_cart":
                presenter.loadShopCart();
                break;
            case "authorize_order_delete":
                presenter.queryInventoryStatus();
                break;

        }
    }

    /**
     * Only one Timer is kept; startClock cancels the old one and finish cancels and nulls it.
     */
    public Timer clockTimer;


    /**
     * Cancels any running timer, so only one clock ticks, then schedules ClockTask at once and
     * every 1000 ms on the Timer's own thread.
     */
    public final void startClock() {

        if (clockTimer != null) {
            clockTimer.cancel();
        }

        clockTimer = new Timer();
        long currentTime = System.currentTimeMillis();
        long offset = currentTime - currentTime;
        clockTimer.schedule(new ClockTask(this, offset), 0, 1000);
    }



    /**
     * keycodeStr is emptied on every resume, so an editor opened afterward gets an empty
     * keycode_str unless something sets it first.
     */
    @Override
    public final void onResume() {
        super.onResume();
        keycodeStr = "";
    }
}
