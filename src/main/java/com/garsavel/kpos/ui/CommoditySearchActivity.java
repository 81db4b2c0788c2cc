/*
 * A goods search screen: the user types or scans a keyword, the presenter's model searches by
 * barcode in inventory mode "3" or by keyword otherwise, and goodsSearchSaved stores every hit in
 * goodsList and shows them eight per page. Keys from the keyboard or scanner go through
 * handleKeyInput, which moves selectedIndex inside pageItems and crosses pages through loadPage;
 * loadPage also requests promotion data that goodsPromoteLoaded merges back into the page.
 * showGoodsAt keeps selectedGoods and the detail panel in step with the highlighted row, and
 * queryStock with its two result callbacks fills in stock for that item. Submitting goes through
 * orderSubmitter, whose answer arrives in onInputConfirmed and either shows a blocking dialog,
 * opens a follow-up screen, posts EventBus messages, or waits for a stable scale reading delivered
 * as a weight_ok event.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cardui.BaseNfcActivity;

import ai.recognition.AiRecognitionManager;

import api.AppConfig;

import app.adapter.GoodsSearchAdapter;

import app.callback2.GoodsPromoteCallback;
import app.callback2.GoodsSearchSubscriber;
import app.callback2.GoodsStockCallback;
import app.callback2.GoodsSearchRetrySubscriber;
import app.callback2.GoodsSearchCallback;

import app.dialog2.WaitingDialog;

import app.kpos.view.GoodsCallback;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import app.ui.KeyEventHandler;
import app.ui.DividerItemDecoration;

import app.ui.window.EventBusHelper;

import app.util.NumberUtils;

import auth.StrongNotifyHelper;

import callback.NotifyCallback;

import com.welterex.common.basebean.EventBusMessageBean;
import com.symetor.core.date.ClockTaskRunnable;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.GoodsItemPromote;
import com.garsavel.kpos.bean.GoodsSearchBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.ItemStockBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.contract.GoodsContract$Model;
import com.garsavel.kpos.model.GoodsModel;
import com.garsavel.kpos.presenter.GoodsPresenter;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.InputPresenterHost;
import com.garsavel.kpos.utils.SoundPlayer;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

import loader.ImageLoader;


import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONArray;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * Acts as the presenter's view (GoodsCallback) for search, stock and promotion results, and as the
 * InputPresenterHost callback for the outcome of adding a goods item.
 */
public class CommoditySearchActivity extends BaseNfcActivity<GoodsPresenter, GoodsModel>
        implements GoodsCallback, InputPresenterHost.InputResultCallback {
    /**
     * Row reset to by showErrorTip, so a fresh result set starts on the first row of the page.
     */
    public static final int DEFAULT_INDEX = 0;

    // UI 组件绑定
    @BindView(R.id.iv_keyboard)
    ImageView ivKeyboard;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ibv_search)
    InputBoxView ibvSearch;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.ll_goods_list)
    LinearLayout llGoodsList;
    @BindView(R.id.ll_good_error)
    LinearLayout llGoodError;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tk_tv_good_buy)
    TkTextView tkTvGoodBuy;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_code)
    TextView tvGoodCode;
    @BindView(R.id.tv_good_barcode)
    TextView tvGoodBarcode;
    @BindView(R.id.tv_good_category)
    TextView tvGoodCategory;
    @BindView(R.id.tv_good_error)
    TextView tvGoodError;
    @BindView(R.id.tv_good_limit_time_off)
    TextView tvGoodLimitTimeOff;
    @BindView(R.id.tv_good_spec)
    TextView tvGoodSpec;
    @BindView(R.id.tv_good_unit)
    TextView tvGoodUnit;
    @BindView(R.id.tk_tv_good_stock)
    TkTextView tkTvGoodStock;
    @BindView(R.id.fl_good_stock)
    ViewGroup flGoodStock;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_good_org_price)
    TextView tvGoodOrgPrice;
    @BindView(R.id.lr_tv_good_price)
    LrTextView lrTvGoodPrice;
    @BindView(R.id.tv_close_key)
    TextView tvCloseKey;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_search_qty)
    TextView tvSearchQty;
    @BindView(R.id.pv_goods)
    PageView pvGoods;

    // 数据字段
    public final ArrayList goodsList = new ArrayList<>();
    /**
     * One-based page number; the first row of the page is goodsList index (currentPage - 1) * 8,
     * so page 2 starts at index 8.
     */
    public int currentPage = 1;
    /**
     * Index inside pageItems and the adapter, not inside goodsList, so it ranges from 0 to the
     * page size minus one.
     */
    public int selectedIndex; // 当前选中的商品索引
    /**
     * Rows of the current page only; refilled by loadPage and handed to the adapter and to the
     * promotion request.
     */
    public final ArrayList pageItems = new ArrayList<>();
    /**
     * Set after the first successful stock answer; from then on queryStock uses the search
     * endpoint instead of the item stock endpoint, and refreshStockIfNeeded may query
     * automatically.
     */
    public boolean stockQueried = false;

    /**
     * The row shown in the detail panel; set only by showGoodsAt and read by submit, stock and
     * weighing code, all of which treat null as nothing selected.
     */
    public GoodsSearchBean.DataBean.ListBean selectedGoods;

    public GoodsSearchAdapter goodsAdapter;
    public KeyEventHandler keyHandler;

    /**
     * Sends the add-to-cart request and reports back through onInputConfirmed; built in initData3
     * with the inventory flag taken from goodsType.
     */
    public InputPresenterHost orderSubmitter;
    /**
     * Countdown dialog shown while waiting for a stable weight; dismissed in onMessageEvent once a
     * stable reading arrives.
     */
    public WaitingDialog weightDialog;
    /**
     * Mode string from the intent: the button label code maps "1" to buy, "2" to return and "3" to
     * the inventory confirm label, and "3" also switches search and result handling.
     */
    public String goodsType = "1";
    /**
     * Taken from the latest non-empty search result; when it equals "1", submitSelectedGoods sends
     * the typed text instead of the selected item's key.
     */
    public String pluCode;
    /**
     * Latest scale reading, first from the "weight" intent extra and then replaced by clones from
     * weight_ok events.
     */
    public WeightBean weightData = new WeightBean();
    /**
     * True only between an onInputConfirmed "0.7" answer and the first stable weight_ok event.
     */
    public boolean waitingWeight; // 等待称重稳定
    /**
     * Zero means no Enter has been handled yet, so the first Enter is never dropped.
     */
    public long lastEnterTime = 0L; // Enter 去抖：上次触发时间戳

    // 最近一次发起搜索的关键字，用于判断再次 Enter 是重新搜索还是提交所选商品
    public String lastSearchKeyword = "";

    /**
     * Runs when the search box is clicked: selecting the whole text lets the next scan or typed
     * keyword replace it instead of appending.
     */
    public static void selectAllAndShowKeyboard(CommoditySearchActivity activity) {
        activity.ibvSearch.getEditText().selectAll();
        if (AppUtils.isHoverKeyboardEnabled()) {
            activity.hkvKeyboard.show();
        }
    }

    // 处理键盘/扫码枪输入的按键
    public static void handleKeyInput(CommoditySearchActivity activity, String key) {
        // Key names come from KeyEventHandler; an empty or null key is ignored.
        if (!TextUtils.isEmpty(key)) {
            if (key.contains("Enter")) {
                // A key containing "Enter" that is longer than five characters, other than exactly
                // "EnterEnter", selects the text and searches straight away, skipping both the
                // debounce and the submit check.
                if (key.length() > 5 && !key.equals("EnterEnter")) {
                    activity.ibvSearch.getEditText().selectAll();
                } else {
                    // 700ms 内重复的 Enter 忽略
                    if (activity.lastEnterTime > 0L && Math.abs(System.currentTimeMillis() - activity.lastEnterTime) < 700L) {
                        return;
                    }
                    // Stored before the keyword check so a second Enter within 700 ms, e.g. at
                    // 1000 ms and again at 1500 ms, is dropped whichever branch runs next.
                    activity.lastEnterTime = System.currentTimeMillis();
                    // 关键字与上次搜索相同且已有结果时，提交所选商品
                    if (TextUtils.equals(activity.lastSearchKeyword, activity.ibvSearch.getEditText().getText().toString().trim())
                            && activity.llGoodsList.getVisibility() == View.VISIBLE) {
                        // The list is only visible while results exist and the floating keyboard
                        // is hidden, so Enter on an unchanged keyword adds the highlighted item
                        // instead of searching again.
                        activity.submitSelectedGoods();
                        return;
                    }
                }
                // Reached for a changed keyword, for a hidden result list, and for the long Enter
                // keys above.
                activity.searchGoods();
            } else if (!AppUtils.isNavigationKeyDisabled()) {
                if ("up".equals(key)) {
                    int page = activity.currentPage;
                    // Nothing happens on the first row of page 1, the top of the results.
                    if (page != 1 || activity.selectedIndex > 0) {
                        int index = activity.selectedIndex;
                        // On the first row of a later page, going up loads the previous page with
                        // loadPage(false), which highlights its last row.
                        if (index == 0) {
                            activity.currentPage = page - 1;
                            activity.loadPage(false);
                        } else {
                            activity.selectedIndex = index - 1;
                            activity.showGoodsAt(activity.selectedIndex);
                        }
                    }
                } else {
                    // Any key other than up and down returns early here, so only up and down reach
                    // the stock refresh below.
                    if (!"down".equals(key)) {
                        if ("F5".equals(key)) {
                            activity.tkTvGoodStock.performClick();
                            return;
                        }
                        if ("Esc".equals(key)) {
                            activity.finishSafely();
                            return;
                        }
                        if ("F10".equals(key)) {
                            activity.ivKeyboard.performClick();
                            ViewStyleUtils.requestFocusInput(activity.ibvSearch.getEditText());
                        }
                        return;
                    }
                    // Down is allowed only while the absolute index is before the last result:
                    // with 12 results on page 2 at row 3, 8 + 3 = 11 is not below 11, so nothing
                    // moves.
                    if ((activity.currentPage - 1) * 8 + activity.selectedIndex < activity.goodsList.size() - 1) {
                        // On the last row of a page, e.g. row 7 of a full page of 8, going down
                        // loads the next page with loadPage(true), which highlights its first row.
                        if (activity.selectedIndex == activity.goodsAdapter.getItemCount() - 1) {
                            activity.currentPage++;
                            activity.loadPage(true);
                        } else {
                            activity.selectedIndex++;
                            activity.showGoodsAt(activity.selectedIndex);
                        }
                    }
                }
                // After any up or down move, even one that changed nothing, the newly highlighted
                // item may get its stock queried automatically.
                activity.refreshStockIfNeeded();
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_commodity_search;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void initData3() {
        // Every key event reaches handleKeyInput through this handler, fed from dispatchKeyEvent.
        this.keyHandler = new KeyEventHandler(key -> handleKeyInput(this, key));
        // May be null when the extra is missing; TextUtils.equals then matches none of the modes,
        // so the buy button keeps its default label.
        this.goodsType = this.getIntent().getStringExtra("goods_type");
        // The last argument is true only in inventory mode "3".
        this.orderSubmitter = new InputPresenterHost(this, this, TextUtils.equals("3", this.goodsType));
        this.rvGoods.addItemDecoration(new DividerItemDecoration(this, Math.round(this.getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(this, R.color.border_line1_15), false));
        this.goodsAdapter = new GoodsSearchAdapter(this.activity, this.rvGoods);
        this.rvGoods.setAdapter(this.goodsAdapter);
        this.ivKeyboard.setVisibility(AppUtils.isHoverKeyboardEnabled() ? View.VISIBLE : View.GONE);
        // The floating keyboard types into the search box, and its callback object receives this
        // screen to act on its key presses.
        hkvKeyboard.bindEditTextArray(new CommoditySearchKeyboardCallback(this), ibvSearch.getEditText());
        if (AppUtils.isHoverKeyboardEnabled()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }

        hkvKeyboard.setKeyboardType(2);

        // 默认获取焦点
        this.ibvSearch.getEditText().requestFocus();
        // Registers the search box with a shared key listener so its key events follow the app's
        // common input handling.
        ViewStyleUtils.setKeyEventListener(ibvSearch.getEditText());
        this.ibvSearch.setInputBoxOperateListener(new CommoditySearchClearAction(this));
        this.ibvSearch.setEditTextClickListener(view -> selectAllAndShowKeyboard(this));
        // 搜索结果列表项点击事件
        this.goodsAdapter.setOnRVItemClickListener(new CommoditySearchCallback(this));
        // 搜索结果分页事件
        this.pvGoods.setOperateListener(new CommoditySearchPageListener(this));
        // The close icon and its key hint are shown one at a time, chosen by the same AppUtils
        // flag.
        this.ivClose.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        this.tvCloseKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        int padding;
        //盘点
        if (TextUtils.equals("3", this.goodsType)) {
            // Inventory mode sizes the close area and its left margin from fixed dimensions chosen
            // by theme; other modes use the theme's column width and item offset.
            ViewGroup.LayoutParams layoutParams = this.llClose.getLayoutParams();
            padding = (int) this.getResources().getDimension(R.dimen.R305);
            layoutParams.width = AppThemeUtils.isNewThemeStyle() ? (int) this.getResources().getDimension(R.dimen.R320) : padding;
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) this.llClose.getLayoutParams();
            padding = (int) this.getResources().getDimension(AppThemeUtils.isNewThemeStyle() ? R.dimen.R1080 : R.dimen.R895);
            layoutParams1.leftMargin = padding;
        } else {
            this.llClose.getLayoutParams().width = AppThemeUtils.getColumnWidth(this);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) this.llClose.getLayoutParams();
            padding = AppThemeUtils.getItemOffset(2, this);
            layoutParams1.leftMargin = padding;
        }
        // Sets the Enter hint and label of the action button; it shows the same key name whatever
        // the mode.
        if (TextUtils.equals("1", this.goodsType)) {
            this.tkTvGoodBuy.updateContent("Enter", AppUtils.getStringRes(R.string.bt_buy));
        } else if (TextUtils.equals("2", this.goodsType)) {
            this.tkTvGoodBuy.updateContent("Enter", AppUtils.getStringRes(R.string.bt_return_goods));
        } else if (TextUtils.equals("3", this.goodsType)) {
            this.tkTvGoodBuy.updateContent("Enter", AppUtils.getStringRes(R.string.bt_ok));
        }
        // When opened with a scanned code, the code fills the box with the cursor at its end, the
        // keyboard is hidden so results are not covered, and a task is posted 200 ms later.
        if (!TextUtils.isEmpty(this.getIntent().getStringExtra("code"))) {
            String scanCode = this.getIntent().getStringExtra("code");
            this.ibvSearch.getEditText().setText(scanCode);
            this.ibvSearch.getEditText().setSelection(scanCode.length());
            hkvKeyboard.hide();
            ibvSearch.postDelayed(new ClockTaskRunnable(this, 18), 200L);
        }
        // A missing extra is replaced by an empty WeightBean so later reads of weightData never
        // see null.
        this.weightData = (WeightBean) this.getIntent().getSerializableExtra("weight");
        if (null == this.weightData) {
            this.weightData = new WeightBean();
        }
        // Makes the first visibility pass with no results, so the empty view shows unless the
        // floating keyboard is up.
        refreshSearchViews();
    }

    /**
     * Handles the answer to orderSubmitter.submitOrder: answer codes 108, 504 and 701 show a
     * dialog and keep the screen open; otherwise the assist type in the data picks a follow-up
     * screen, an EventBus message or a weight wait.
     */
    @Override
    public final void onInputConfirmed(InputBean input, ReqOrderInputBean originalOrderBean) {
        // Like the 504 and 701 branches, this one returns after the dialog is shown, so the
        // screen stays open for the confirmation.
        if (TextUtils.equals("108", input.getCode())) {
            // Two-button dialog: Esc cancels, and Enter resubmits the same request marked as a
            // confirmed repeat add.
            NotifyConfigBean notifyConfig = new NotifyConfigBean();
            notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            notifyConfig.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfig.title = AppUtils.getStringRes(R.string.label_weighing_verification);
            notifyConfig.content = input.getMessage();
            notifyConfig.btCount = 2;
            notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_cancel_operation);
            notifyConfig.bt2Str = AppUtils.getStringRes(R.string.label_add_again);
            notifyConfig.bt1KeyStr = "Esc";
            notifyConfig.bt2KeyStr = "Enter";
            notifyConfig.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public final void onSecondButtonClick() {
                    // 确认重复添加后重新提交
                    originalOrderBean.is_confirm_repeat_add = "1";
                    // Goes through the same submitter, so its answer comes back into this method
                    // again.
                    CommoditySearchActivity.this.orderSubmitter.submitOrder(originalOrderBean);
                }
            };
            StrongNotifyHelper.getInstance().show(this, notifyConfig);
            SoundPlayer.playFeedback(false);
            return;
        } else if (TextUtils.equals("504", input.getCode())) {
            NotifyConfigBean notifyConfig = new NotifyConfigBean();
            notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfig.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfig.title = AppUtils.getStringRes(R.string.label_sales_fail);
            notifyConfig.content = input.getMessage();
            notifyConfig.btCount = 1;
            notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
            notifyConfig.bt1KeyStr = "Esc";
            StrongNotifyHelper.getInstance().show(this, notifyConfig);
            return;
        } else if (TextUtils.equals("701", input.getCode())) {
            NotifyConfigBean notifyConfig = new NotifyConfigBean();
            notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfig.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfig.title = input.getData().title;
            notifyConfig.content = input.getMessage();
            notifyConfig.btCount = 1;
            notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
            notifyConfig.bt1KeyStr = "Esc";
            StrongNotifyHelper.getInstance().show(this, notifyConfig);
            return;
        }
        // Without data no follow-up can be chosen, so the screen stays open.
        if (input.getData() == null) {
            return;
        }
        // AI recognition is told about the added item only in self-service, outside inventory
        // mode, and only when the item carries an AI code.
        if (!TextUtils.equals("3", this.goodsType) && AppConfig.isSelfService && !TextUtils.isEmpty(input.getData().ai_code)) {
            AiRecognitionManager.getInstance().handleInput(input.getData(), null);
        }

        // Each assist type is checked in turn and the first match wins; every branch but "0.7"
        // falls through to finish the screen.
        if (CommonUtils.matchesAssist(input, "0.8")) {
            Intent intent = new Intent(this, ItemNoPriceActivity.class);
            intent.putExtra("weight", weightData);
            intent.putExtra("code", input.getData().getKey());
            startActivity(intent);
        } else if (CommonUtils.matchesAssist(input, "0.7")) {
            // A stable zero or negative reading fails at once; any other reading, including an
            // unstable one, starts waiting for weight_ok events.
            if (weightData.isStable && NumberUtils.toDouble(weightData.weight) <= 0.0) {
                showWeighingAnomaly();
            } else {
                // The flag is set before the dialog so the next stable weight_ok event submits the
                // selected item with its weight.
                waitingWeight = true;
                weightDialog = new WaitingDialog(this);
                weightDialog.startCountdown();
                weightDialog.errorListener = new CommoditySearchCallback(this);
            }
            // Returning keeps the screen open, because the weighed submit happens later from
            // onMessageEvent.
            return;
        } else if (CommonUtils.matchesAssist(input, "0.6")) {
            RoundOffWeightActivity.start(this, input.getData().getKey(), weightData, "", "");
        } else if (CommonUtils.matchesAssist(input, "0.51")) {
            InputGoodQtyActivity.start(this, input.getData().item, weightData, 1);
        } else if (CommonUtils.matchesAssist(input, "0.5")) {
            // In inventory mode the item is posted for inventory confirmation instead of opening
            // the quantity screen.
            if (!TextUtils.equals("3", this.goodsType)) {
                InputGoodQtyActivity.start(this, input.getData().item, weightData, 0);
            } else {
                EventBusHelper.post(new EventBusMessageBean("confirm_inventory_good", input.getData().item));
            }
        } else {
            // Outside inventory mode the cart and the self-service goods view are told to refresh;
            // in inventory mode the item goes to inventory confirmation.
            if(!TextUtils.equals("3", this.goodsType)) {
                EventBusHelper.post(new EventBusMessageBean("main_shop_cart", false));
                EventBusHelper.post(new EventBusMessageBean("self_show_input_goods"));
            }else{
                EventBusHelper.post(new EventBusMessageBean("confirm_inventory_good", input.getData().item));
            }
        }
        this.finish(); // 添加商品到购物车后自动关闭搜索界面
    }

    /**
     * Clears all results and resets paging to one page, then puts the message into the empty view
     * that refreshSearchViews just made visible.
     */
    @Override
    public final void showErrorTip(String msg) {
        this.goodsList.clear();
        this.pvGoods.setTotalPage(1);
        this.pvGoods.setCurrentPage(1);
        this.currentPage = 1;
        this.selectedIndex = DEFAULT_INDEX;
        refreshSearchViews();
        this.tvEmpty.setText(msg);
    }

    /**
     * Shows the error dialog and closes the screen right after, so the user returns to the
     * previous screen with the dialog shown.
     */
    @Override
    public final void showError(String msg) {
        // 弹窗提示错误信息
        NotifyConfigBean notifyConfig = new NotifyConfigBean();
        notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfig.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfig.title = "";
        notifyConfig.content = msg;
        notifyConfig.btCount = 1;
        notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        notifyConfig.bt1KeyStr = "Esc";
        StrongNotifyHelper.getInstance().show(this, notifyConfig);
        // The dialog is shown first, so the error stays visible after this screen finishes.
        this.finish(); // 关闭搜索界面
    }

    /**
     * Links the presenter to this view and to the model, so its subscribers can call back into the
     * GoodsCallback methods here.
     */
    @Override
    public final void initPresenter() {
        GoodsPresenter presenter = this.presenter;
        GoodsContract$Model model = this.model;
        // Must run before any search, stock or promotion request, since those go through
        // presenter.model.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void goodsSearchSaved(GoodsSearchBean result) {
        this.goodsList.clear();
        GoodsSearchBean.DataBean data = result.getData();
        // A null data block or an empty list counts as no result.
        if (data != null && AppUtils.isNotEmpty(data.getList())) {
            // Stored only for a non-empty result, so an empty search keeps the previous value.
            this.pluCode = data.getPlu();
            this.goodsList.addAll(data.getList());
            // Ceiling of size / 8: 17 results give 17 % 8 = 1, so 17 / 8 + 1 = 3 pages, while 16
            // results give exactly 2.
            this.pvGoods.setTotalPage((this.goodsList.size() % 8) != 0 ? (this.goodsList.size() / 8) + 1 : (this.goodsList.size() / 8));
            this.currentPage = 1;
            this.pvGoods.setCurrentPage(1);
            // Shows page 1 with its first row highlighted and starts the promotion request for it.
            this.loadPage(true);
            // Queries stock for the new first row when automatic stock queries are on.
            this.refreshStockIfNeeded();
            this.refreshSearchViews();
            return;
        }
        // With no results, goodsList is already empty, so refreshSearchViews below shows the empty
        // view.
        this.pvGoods.setTotalPage(1);
        this.pvGoods.setCurrentPage(1);
        this.currentPage = 1;
        this.refreshSearchViews();
    }

    // 库存查询结果
    @Override
    public final void goodsSearchResult(GoodsSearchBean searchResult) {
        // Answer to the search-endpoint stock query made by queryStock after the first successful
        // stock answer.
        if ("8".equals(searchResult.getCode())) {
            // Code "8" asks for authorisation: an authorisation screen opens with the requested
            // type and name, and on success the stock query is sent again.
            AuthConfigBean authConfig = new AuthConfigBean();
            authConfig.type = searchResult.getData().auth_type;
            authConfig.auth_name = searchResult.getData().auth_name;
            // A fresh random key for each authorisation request.
            authConfig.uuKey = UUID.randomUUID().toString();
            authConfig.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public final void onAuthSuccess(RespAuthBean respAuthBean) {
                    CommoditySearchActivity.this.queryStock();
                }
            };
            AuthorizationActivity.start(this.activity, authConfig);
        } else if ("0".equals(searchResult.getCode())) {
            this.flGoodStock.setVisibility(View.GONE);
            // Success turns on stockQueried, so later stock queries use the search endpoint.
            if (!this.stockQueried) {
                this.stockQueried = true;
            }
            GoodsSearchBean.DataBean data = searchResult.getData();
            // Only the first returned row is read.
            if (data != null && AppUtils.isNotEmpty(data.getList())) {
                GoodsSearchBean.DataBean.ListBean item = data.getList().get(0);
                // An error message in that row wins over its stock value.
                if (TextUtils.isEmpty(item.stock_error_message)) {
                    String stock = item.stock_info;
                    if (null != this.selectedGoods) {
                        this.selectedGoods.setIs_query_stock(true);
                        this.selectedGoods.setGoodsStock(stock);
                    }
                    this.tvGoodUnit.setText(AppUtils.getStringRes(R.string.label_commodity_inventory_) + stock);
                } else {
                    // The stock error pops up, but the stock button still ends up hidden below.
                    this.showTipPopup(0, item.stock_error_message, false);
                }
                this.flGoodStock.setVisibility(View.GONE);
            } else {
                this.showTipPopup(0, searchResult.getMessage(), false);
                this.flGoodStock.setVisibility(View.VISIBLE);
            }
        } else {
            this.showTipPopup(0, searchResult.getMessage(), false);
            this.flGoodStock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Answer to the item stock endpoint, used by queryStock until the first successful stock
     * answer; same code rules as goodsSearchResult, but the stock comes from result.data directly.
     */
    @Override
    public final void itemStockLoaded(ItemStockBean result) {
        // Authorisation needed: on success queryStock runs again, and picks its endpoint from
        // stockQueried at that time.
        if ("8".equals(result.code)) {
            AuthConfigBean authConfig = new AuthConfigBean();
            authConfig.type = result.data.auth_type;
            authConfig.auth_name = result.data.auth_name;
            authConfig.uuKey = UUID.randomUUID().toString();
            authConfig.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public final void onAuthSuccess(RespAuthBean respAuthBean) {
                    CommoditySearchActivity.this.queryStock();
                }
            };
            AuthorizationActivity.start(this.activity, authConfig);
        } else if (TextUtils.equals("0", result.code)) {
            this.flGoodStock.setVisibility(View.GONE);
            if (!this.stockQueried) {
                this.stockQueried = true;
            }

            // The stock is cached on the selected item so showGoodsAt shows it again when the row
            // is revisited.
            if (result.data != null) {
                String stock = result.data.stock_info;
                if (null != this.selectedGoods) {
                    this.selectedGoods.setIs_query_stock(true);
                    this.selectedGoods.setGoodsStock(stock);
                }
                this.tvGoodUnit.setText(AppUtils.getStringRes(R.string.label_commodity_inventory_) + stock);
                this.flGoodStock.setVisibility(View.GONE);
            } else {
                this.showTipPopup(0, result.message, false);
                this.flGoodStock.setVisibility(View.VISIBLE);
            }
        } else {
            this.showTipPopup(0, result.message, false);
            this.flGoodStock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the promotion answer for the page that loadPage requested, together with that
     * page's list.
     */
    @Override
    public final void goodsPromoteLoaded(GoodsItemPromote result, List<GoodsSearchBean.DataBean.ListBean> list) {
        // A null or empty answer skips merging but still refreshes the page below.
        if (result.data != null && !result.data.isEmpty()) {
            for (GoodsItemPromote.ListBean promoteList : result.data) {
                for (GoodsSearchBean.DataBean.ListBean listBean : list) {
                    // Rows are matched by key, and each promotion entry updates only the first row
                    // with that key.
                    if (TextUtils.equals(listBean.getKey(), promoteList.key)) {
                        listBean.setSale_price(promoteList.sale_price);
                        listBean.setDiscount_info(promoteList.discount_info);
                        listBean.setIs_query(promoteList.is_query);
                        listBean.setUnit(promoteList.unit);
                        // is_query comes from the answer, so a row marked "1" is left out of the
                        // next promotion request for it in loadPage.
                        break;
                    }
                }
            }
        }
        // Redraws the page with the merged prices.
        this.goodsAdapter.updateData(list);
        // Re-shows the highlighted row so the detail panel picks up any new price or discount.
        this.showGoodsAt(this.selectedIndex);
    }

    /**
     * Generic failure from a presenter request: the message pops up and the stock button stays
     * available for a retry.
     */
    @Override
    public final void goodsError(String msg) {
        this.showTipPopup(0, msg, false);
        this.flGoodStock.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the main thread because it dismisses a dialog and submits from the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        switch (event.getType()) {
            case "weight_ok":
                if (null != event.getData()) {
                    try {
                        // A clone is kept so later changes to the event's object do not change the
                        // stored reading; if cloning fails, the event is dropped and the old
                        // reading stays.
                        this.weightData = ((WeightBean) event.getData()).clone();
                        boolean isStable = this.weightData.isStable;
                        // 称重未稳定时数量置为 0.000
                        if (!isStable) {
                            // An unstable reading is stored as zero, so submitSelectedGoods never
                            // sends an unsettled weight.
                            this.weightData.weight = "0.000";
                        }
                        // Unstable readings leave waitingWeight set, so waiting goes on until a
                        // stable one arrives.
                        if (this.waitingWeight && isStable) {
                            this.waitingWeight = false;
                            if (null != this.weightDialog && this.weightDialog.isShowing()) {
                                this.weightDialog.dismiss();
                            }
                            // A stable positive weight is sent with the selected item's key and
                            // weight joined by "{#}"; a stable zero or less shows the weighing
                            // anomaly dialog.
                            if (NumberUtils.toDouble(this.weightData.weight) > 0.0) {
                                this.orderSubmitter.submitOrder(new ReqOrderInputBean(this.selectedGoods.getKey() + "{#}" + this.weightData.weight, "1", "2"));
                            } else {
                                showWeighingAnomaly();
                            }
                        }
                    } catch (CloneNotSupportedException e) {
                        // Cloning failure is only printed; the wait state is left as it was.
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Single-button error dialog asking the user to put the items on the scale; used for stable
     * non-positive weights.
     */
    public final void showWeighingAnomaly() {
        NotifyConfigBean notifyConfig = new NotifyConfigBean();
        notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfig.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfig.title = AppUtils.getStringRes(R.string.label_weighing_anomaly);
        notifyConfig.content = AppUtils.getStringRes(R.string.tip_add_items_to_the_scale);
        notifyConfig.btCount = 1;
        notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        notifyConfig.bt1KeyStr = "Esc";
        StrongNotifyHelper.getInstance().show(this, notifyConfig);
    }

    /**
     * Runs after paging and navigation; it does nothing until a stock query has succeeded once,
     * and then only when AppConfig.isFirstLaunch is true.
     */
    public final void refreshStockIfNeeded() {
        if (this.stockQueried && AppConfig.isFirstLaunch) {
            this.queryStock();
        }
    }

    /**
     * Reads the box through MiscUtils and stops on an empty keyword, so Enter in an empty box does
     * nothing.
     */
    public final void searchGoods() {
        String searchKeyWord = MiscUtils.getInputText(this.ibvSearch);
        // Nothing is stored or sent for an empty keyword, so lastSearchKeyword keeps its old
        // value.
        if (TextUtils.isEmpty(searchKeyWord)) {
            return;
        }
        // Selecting the text lets the next scan replace the keyword.
        this.ibvSearch.getEditText().selectAll();
        // Hiding the keyboard matters because refreshSearchViews hides the results while it is
        // showing.
        if (null != this.hkvKeyboard && this.hkvKeyboard.isKeyboardShowing()) {
            this.hkvKeyboard.hide();
        }
        // 记录本次搜索关键字
        this.lastSearchKeyword = searchKeyWord;
        // Inventory mode searches by barcode, and every other mode searches by keyword. The
        // subscriptions go into the presenter's subscriptions.
        if (TextUtils.equals("3", this.goodsType)) {
            // The trimmed keyword is sent, and its subscriber later calls goodsSearchSaved or one
            // of the error callbacks.
            GoodsPresenter presenter = this.presenter;
            Subscription subscription = presenter.model.searchGoodsByBarcode(searchKeyWord.trim())
                    .subscribe(new GoodsSearchRetrySubscriber(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        } else {
            GoodsPresenter presenter = this.presenter;
            Subscription subscription = presenter.model.searchGoodsByKeyword(searchKeyWord.trim())
                    .subscribe(new GoodsSearchSubscriber(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }
    }

    /**
     * Every key event goes to keyHandler before the normal dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // keyHandler is set in initData3; events arriving earlier skip the handler.
        if (this.keyHandler != null) {
            this.keyHandler.onKeyEvent(event);
        }
        // 返回键与 Esc 键在此拦截
        if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE)) {
            // Back and Escape are consumed here after the handler has seen them, so the default
            // back handling never closes the screen for them.
            return true;
        }
        // Other keys still reach the focused view, so typing into the search box keeps working.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Adds nothing to the base class teardown.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only an item with sale status "1" is submitted; otherwise its sale message, if any, is shown
     * and the screen closes, and with neither nothing happens.
     */
    public final void submitSelectedGoods() {
        if (this.selectedGoods != null) {
            ReqOrderInputBean input;
            // Sale status "1" marks the item as sellable; the same test selects the buy button in
            // showGoodsAt.
            if ("1".equals(this.selectedGoods.getSale_status())) {
                // With plu "1", the raw typed text is sent instead of the item key.
                if ("1".equals(pluCode)) {
                    String keyword = MiscUtils.getInputText(this.ibvSearch);
                    input = new ReqOrderInputBean(keyword, "1", "2");
                    orderSubmitter.submitOrder(input);
                    return;
                }
                // An empty weight sends the key alone; otherwise the key and weight are joined by
                // "{#}", e.g. "K{#}0.250" for key K and 0.250.
                if (TextUtils.isEmpty(weightData.weight)) {
                    input = new ReqOrderInputBean(this.selectedGoods.getKey(), "1", "2");
                } else {
                    input = new ReqOrderInputBean(this.selectedGoods.getKey() + "{#}" + weightData.weight, "1", "2");
                }
                orderSubmitter.submitOrder(input);
            } else if (!TextUtils.isEmpty(this.selectedGoods.getSale_msg())) {
                NotifyConfigBean notifyConfig = new NotifyConfigBean();
                notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfig.iconResId = R.drawable.v2_ic_notify_error;
                notifyConfig.title = AppUtils.getStringRes(R.string.label_add_to_cart);
                notifyConfig.content = this.selectedGoods.getSale_msg();
                notifyConfig.btCount = 1;
                notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                notifyConfig.bt1KeyStr = "Esc";
                StrongNotifyHelper.getInstance().show(this, notifyConfig);
                // The dialog is shown before closing, so it stays visible after the screen
                // finishes.
                this.finishSafely(); // 关闭搜索界面
            }
        }
    }

    /**
     * Tells the base class to create its helper for this screen.
     */
    @Override
    public final boolean shouldCreateHelper() {
        return true;
    }

    /**
     * Does nothing without a selected item; the stock button is hidden first and shown again by
     * the callbacks on failure.
     */
    public final void queryStock() {
        // Hidden before the request so it cannot be pressed again while the query is running.
        this.flGoodStock.setVisibility(View.GONE);
        if (this.selectedGoods != null) {
            String key = this.selectedGoods.getKey();
            // The first query uses the item stock endpoint (answered in itemStockLoaded); after
            // one success, the search endpoint with "1" is used (answered in goodsSearchResult).
            if (this.stockQueried) {
                GoodsPresenter presenter = this.presenter;
                Subscription subscription = presenter.model.searchGoods(key, "1")
                        .subscribe(new GoodsSearchCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
            } else {
                // Both subscriptions go into the presenter's subscriptions, like the other
                // requests here.
                GoodsPresenter presenter = this.presenter;
                Subscription subscription = presenter.model.getItemStock(key)
                        .subscribe(new GoodsStockCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
            }
        }

    }

    /**
     * Fills pageItems for currentPage and highlights row 0 when flag is true or the last row when
     * false, then requests promotions for rows not yet queried.
     */
    public final void loadPage(boolean flag) {
        this.pvGoods.setCurrentPage(this.currentPage);
        // End index is capped at the list size: page 3 of 17 results gives min(17, 24) = 17.
        int end = Math.min(this.goodsList.size(), this.currentPage * 8);
        pageItems.clear();
        // MiscUtils fills pageItems from goodsList using the page, the size of 8 and the end
        // index.
        MiscUtils.addSubList(currentPage, -1, 8, goodsList, end, pageItems);
        this.goodsAdapter.updateData(this.pageItems);
        // Going forward starts at the top of the new page, going back at its bottom, so selection
        // moves to the row next to the one left.
        int focusIndex = flag ? 0 : (this.pageItems.size() - 1);
        this.showGoodsAt(focusIndex);
        JSONArray promoteArray = new JSONArray();
        // Rows already marked is_query "1" are skipped, so each row is sent for promotion only
        // until an answer marks it.
        for (GoodsSearchBean.DataBean.ListBean item : (ArrayList<GoodsSearchBean.DataBean.ListBean>) this.pageItems) {
            if (TextUtils.equals("1", item.getIs_query())) {
                continue;
            }
            JSONObject itemObject = new JSONObject();
            itemObject.put("key", item.getKey());
            itemObject.put("sale_price", item.getSale_price());
            promoteArray.add(itemObject);
        }
        // With rows to ask about, goodsPromoteLoaded refreshes the adapter later; otherwise it is
        // refreshed here at once.
        if (promoteArray.size() > 0) {
            GoodsPresenter presenter = this.presenter;
            Subscription subscription = presenter.model.getGoodsPromotion(promoteArray.toJSONString())
                    .subscribe(new GoodsPromoteCallback(presenter, presenter.context, this.pageItems));
            presenter.subscriptions.add(subscription);
        } else {
            this.goodsAdapter.updateData(this.pageItems);
        }
    }

    /**
     * Reads the row from the adapter, so index must be inside the page shown; it then fills every
     * detail field from that row.
     */
    public final void showGoodsAt(int index) {
        this.selectedIndex = index;
        // A new row replaces selectedGoods, which the submit, stock and weighing code all read.
        this.selectedGoods = this.goodsAdapter.getItem(index);
        this.goodsAdapter.selectedIndex = this.selectedIndex;
        this.goodsAdapter.notifyDataSetChanged();
        this.tvGoodName.setText(this.selectedGoods.getName());
        this.tvGoodCode.setText(AppUtils.getStringRes(R.string.label_commodity_code_) + this.selectedGoods.getItem_no());
        this.tvGoodBarcode.setText(AppUtils.getStringRes(R.string.label_commodity_barcode_) + this.selectedGoods.getCode());
        this.tvGoodCategory.setText(AppUtils.getStringRes(R.string.label_commodity_category_) + this.selectedGoods.getItem_clsname());
        this.tvGoodSpec.setText(AppUtils.getStringRes(R.string.label_commodity_specification_) + this.selectedGoods.getSpec());
        // Both the struck-through original price and the limited-offer line show only when the
        // item has discount info.
        tvGoodOrgPrice.setVisibility(TextUtils.isEmpty(this.selectedGoods.getDiscount_info()) ? View.GONE : View.VISIBLE);
        tvGoodOrgPrice.setText(this.selectedGoods.getOrg_price());
        tvGoodOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 添加删除线
        // The error strip shows only when the item carries a sale message.
        this.llGoodError.setVisibility(TextUtils.isEmpty(this.selectedGoods.getSale_msg()) ? View.GONE : View.VISIBLE);
        this.tvGoodError.setText(this.selectedGoods.getSale_msg());
        tvGoodLimitTimeOff.setVisibility(TextUtils.isEmpty(this.selectedGoods.getDiscount_info()) ? View.GONE : View.VISIBLE);
        StringBuilder builder = new StringBuilder();
        text.ResTextUtils.appendStringResWithSuffix(R.string.label_limited_time_offer, builder, " ");
        tvGoodLimitTimeOff.setText(builder.append(this.selectedGoods.getDiscount_info()).toString());
        // Shows the sale price with the app's currency symbol, so merged promotion prices show on
        // the next call.
        this.lrTvGoodPrice.refreshTexts(AppConfig.currencySymbol, this.selectedGoods.getSale_price());
        // Once stock has been fetched for this item, the unit line shows stock instead of the
        // unit.
        if (this.selectedGoods.getIs_query_stock()) {
            TextViewUtils.appendAndSet(new StringBuilder().append(AppUtils.getStringRes(R.string.label_commodity_inventory_)),this.selectedGoods.getGoodsStock(),this.tvGoodUnit);
        } else {
            TextViewUtils.appendAndSet(new StringBuilder().append(AppUtils.getStringRes(R.string.label_commodity_unit_)),this.selectedGoods.getUnit(),this.tvGoodUnit);
        }
        // The stock button shows only for items whose stock has not been fetched yet.
        this.flGoodStock.setVisibility(this.selectedGoods.getIs_query_stock() ? View.GONE : View.VISIBLE);
        // The buy button looks selected only for sellable items (status "1").
        this.tkTvGoodBuy.setSelected(TextUtils.equals("1", this.selectedGoods.getSale_status()));

    }

    /**
     * Handles the bound click views; unknown view ids do nothing.
     */
    @OnClick
    public void onViewClicked(View view) {
        // The keyboard icon toggles the floating keyboard, and the close area finishes the screen.
        switch (view.getId()) {
            case R.id.iv_keyboard:
                if (null != this.hkvKeyboard) {
                    if (this.hkvKeyboard.isKeyboardShowing()) {
                        this.hkvKeyboard.hide();
                    } else {
                        this.hkvKeyboard.show();
                    }
                }
                break;
            case R.id.ll_close:
                finishSafely();
                break;
            // Reports an "ItemStock" event before asking for stock, so every button press is
            // reported even when no item is selected.
            case R.id.tk_tv_good_stock:
                reportEvent(new ReqReportEventBean("ItemStock", ""));
                queryStock();
                break;
            // Same path as Enter on an unchanged keyword.
            case R.id.tk_tv_good_buy:
                submitSelectedGoods();
                break;
            default:
                break;
        }
    }

    /**
     * Sets which areas show from goodsList size, keyboard state and the pager's page count, then
     * writes the result count.
     */
    public final void refreshSearchViews() {
        // While the floating keyboard is showing, both the empty view and the result list are
        // hidden, and so are the count and the pager.
        this.llEmpty.setVisibility(this.goodsList.size() == 0 && !this.hkvKeyboard.isKeyboardShowing() ? View.VISIBLE : View.GONE);
        this.llGoodsList.setVisibility(this.goodsList.size() > 0 && !this.hkvKeyboard.isKeyboardShowing() ? View.VISIBLE : View.GONE);
        // The stock button is always shown here; showGoodsAt and the stock callbacks hide it again
        // as needed.
        this.flGoodStock.setVisibility(View.VISIBLE);
        this.tvSearchQty.setVisibility(this.goodsList.size() > 0 && !this.hkvKeyboard.isKeyboardShowing() ? View.VISIBLE : View.GONE);
        // The pager shows only when there is more than one page, e.g. 9 or more results.
        this.pvGoods.setVisibility(this.pvGoods.getTotalPage() > 1 && !this.hkvKeyboard.isKeyboardShowing() ? View.VISIBLE : View.GONE);
        // Builds the count line as the total label, the result count and the results label, with
        // the count styled by the given color and a size factor of 1.14.
        ImageLoader.setSpanText(this.tvSearchQty,
                CommonUtils.appendFormatted(R.string.label_a_total_of, new StringBuilder(), " "),
                "" + this.goodsList.size(),
                MiscUtils.appendFormattedInt(R.string.label_results, new StringBuilder(" ")),
                R.color.txt_main80, 1.14f);
    }

}
