/*
 * Runs a screen for searching goods or goods categories, paging through the results, and adding or
 * cancelling the preset flag on the selected entry; when the intent's addSelectType is "1", it
 * instead hands the selected goods item back as a shortcut-key item and closes. searchGoods sends
 * the search text and rangeMode to the model, and showQueryPresetItem takes a response, fills
 * allItems, works out the page count and asks loadPage to copy one page into pageItems for the
 * adapter. The selection is spread over index (position within the current page), lastPage,
 * selectedItem and the adapter's selectedRow. selectItem and the up/down handling in onScanSuccess
 * keep these four in step. The virtual keyboard and the content frame take turns on screen through
 * toggleKeyboard, and each way out goes through finishSafely, which also posts a refresh event.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.GoodItemBean;
import com.garsavel.kpos.bean.ItemStockBean;
import com.garsavel.kpos.bean.QueryPresetItemBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.model.AddPresetItemModel;
import com.garsavel.kpos.presenter.AddPresetItemPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.view.LoadingView;
import com.garsavel.kpos.view.PageView;

import java.util.ArrayList;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

import api.AppConfig;
import app.adapter.AddPresetClsAdapter;
import app.adapter.DispatchTouchListener;
import callback.NotifyCallback;
import app.callback.DispatchListener;
import loader.ImageLoader;
import app.kpos.view.ItemStockView;
import listener.ItemClickListener;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import app.callback2.AddPresetItemCallback;
import app.callback2.AddPresetItemSubscriber;
import app.ui.DividerItemDecoration;
import app.ui.KeyEventHandler;
import app.ui.popup.PresetRangePopup;
import app.ui.window.EventBusHelper;
import cardui.BaseNfcActivity;

/**
 * Gets presenter and model through BaseNfcActivity's type parameters; they are wired together in
 * initViews. The listener interfaces it implements route clicks, list child clicks and key codes
 * back into this class.
 */
public class AddPresetItemActivity extends BaseNfcActivity<AddPresetItemPresenter, AddPresetItemModel> implements ItemStockView, View.OnClickListener, KeyEventHandler.KeyEventListener, ItemClickListener {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.rl_range)
    RelativeLayout rlRange;
    @BindView(R.id.iv_range)
    ImageView ivRange;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.tv_title_pre)
    TextView tvTitlePre;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.key_board_iv)
    ImageView keyBoardIv;
    @BindView(R.id.ll_title_back)
    LinearLayout llTitleBack;
    @BindView(R.id.del_iv)
    ImageView delIv;
    @BindView(R.id.del_key_tv)
    TextView delKeyTv;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.ll_cls_title)
    LinearLayout llClsTitle;
    @BindView(R.id.item_rv)
    RecyclerView itemRv;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.content_fl)
    FrameLayout contentFl;

    @BindView(R.id.page_view)
    PageView pageView;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;

    @BindView(R.id.left_rl)
    RelativeLayout leftRl;
    @BindView(R.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.no_tv)
    TextView noTv;
    @BindView(R.id.barcode_tv)
    TextView barcodeTv;
    @BindView(R.id.cls_tv)
    TextView clsTv;
    @BindView(R.id.spec_tv)
    TextView specTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.unit_tv)
    TextView unitTv;
    @BindView(R.id.stock_lv)
    LoadingView stockLv;
    @BindView(R.id.stock_tv)
    TextView stockTv;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.root_cl)
    ConstraintLayout rootCl;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.view_right)
    View viewRight;

    /**
     * Built once in initData. It is added to the list only for category results and removed for
     * goods results.
     */
    public DividerItemDecoration decoration;

    /**
     * Holds "0" for search by goods; any other value means search by category. It picks the query
     * type, the search hint, the page size, the adapter's display mode and whether the detail
     * panel shows.
     */
    public String rangeMode = "0";

    public AddPresetClsAdapter goodsAdapter;

    public KeyEventHandler keyEventHandler;
    /**
     * Lets onScanSuccess ignore a second short Enter code that arrives within 700 ms of the last
     * one.
     */
    public long lastScanTime = 0L;// 上次扫码时间
    /**
     * 当前选中商品位置
     */
    public int index;
    /**
     * 选中的商品信息
     */
    public GoodItemBean selectedItem;

    /**
     * Holds " Enter" when a physical keyboard is present. It is appended to the add button label
     * to show which key triggers it.
     */
    public String hintSuffix = "";

    /**
     * Holds the full result list of the last successful query; pageItems is always a slice of it.
     */
    public final ArrayList<GoodItemBean> allItems = new ArrayList<>();

    public final ArrayList<GoodItemBean> pageItems = new ArrayList<>();

    /**
     * Reset on each successful query: 10 rows per page for goods and 7 for categories.
     */
    public int pageSize = 10;

    /**
     * getStringExtra returns null when the extra is absent. TextUtils.equals("1", null) is false,
     * so a missing extra behaves like normal preset mode.
     */
    public String addSelectType = "0";
    /**
     * Read from the intent and sent with every goods-mode add/cancel request.
     */
    public String clsNo;

    @Override
    public final boolean shouldRunPreLayout() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.add_preset_item_activity;
    }

    /**
     * searchGoods and checkStock reach the model through presenter.model, so they depend on this
     * wiring.
     */
    @Override
    public final void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData() {
        // addSelectType 为 1 时是快捷键商品设置界面
        clsNo = getIntent().getStringExtra("cls_no");
        addSelectType = getIntent().getStringExtra("addSelectType");

        // Shortcut mode ("1") gets its own title, and every other value gets the add-preset title.
        tvCenterTitle.setText(TextUtils.equals("1", addSelectType) ? R.string.label_shortcut_key_good_setting : R.string.label_add_preset_goods);
        keyEventHandler = new KeyEventHandler(this);
        goodsAdapter = new AddPresetClsAdapter(itemRv);
        itemRv.setAdapter(goodsAdapter);
        // Uses R2 rounded to whole pixels as the divider thickness and takes a skin-aware colour,
        // so the divider follows the current skin.
        decoration = new DividerItemDecoration(this, Math.round(getResources().getDimension(R.dimen.R2)),
                SkinCompatResources.getColor(this, R.color.v2_line_15ffffff_d4d5da), false);

        // In shortcut mode the range selector is hidden, so the range popup cannot be opened and
        // rangeMode stays at its initial "0".
        rlRange.setVisibility(TextUtils.equals("1", addSelectType) ? View.GONE : View.VISIBLE);
        //初始化键盘
        hkvKeyboard.bindEditTextArray(new AddPresetItemKeyboardListener(this), searchEt);
        hkvKeyboard.switchPanel(2);
        // With a physical keyboard, the confirm key label is built with an "Enter" line in front
        // of the search label; otherwise it is just the search label.
        hkvKeyboard.setNumConfirmStr(AppUtils.hasPhysicalKeyboard() ? MiscUtils.appendFormattedInt(R.string.label_search, new StringBuilder("Enter\n")) : AppUtils.getStringRes(R.string.label_search));
        searchEt.requestFocus();

        // The keyboard toggle icon and the starting keyboard state both follow the
        // virtual-keyboard setting.
        keyBoardIv.setVisibility(AppUtils.isVirtualKeyboardEnabled() ? View.VISIBLE : View.GONE);
        if (AppUtils.isVirtualKeyboardEnabled())
            hkvKeyboard.show();
        else
            hkvKeyboard.hide();
        // These labels match the key codes that onScanSuccess handles: F5 triggers the stock
        // button and F10 the clear action. F10 text replaces the delete icon.
        if (AppUtils.hasPhysicalKeyboard()) {
            hintSuffix = " Enter";
            stockTv.setText(AppUtils.getStringRes(R.string.bt_check_stock) + " F5");
            delKeyTv.setText("F10");
            delKeyTv.setVisibility(View.VISIBLE);
            delIv.setVisibility(View.GONE);
            tvTitlePre.setVisibility(View.VISIBLE);
        } else {
            delKeyTv.setVisibility(View.GONE);
            delIv.setVisibility(View.VISIBLE);
            tvTitlePre.setVisibility(View.GONE);
        }

        llTitleBack.setOnClickListener(this);
        keyBoardIv.setOnClickListener(this);

        // A row click and a child click both end in selectItem, so either one selects the same
        // way.
        goodsAdapter.setOnRVItemClickListener((position, view, parent) -> selectItem(position));
        stockTv.setOnClickListener(this);
        addTv.setOnClickListener(this);
        delIv.setOnClickListener(this);
        rlRange.setOnClickListener(this);
        goodsAdapter.setOnItemChildClickListener(this);
        pageView.setOperateListener(new AddPresetItemPageListener(this));
        // Returns false so key presses in the search field still go through normal handling.
        searchEt.setOnKeyListener((v, keyCode, event) -> {
            return false;
        });
        searchEt.addTextChangedListener(new AddPresetTextWatcher(this));
        searchEt.setOnTouchListener(new DispatchTouchListener(this, 1));
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.ll_title_back:
                finishSafely();
                break;
            case R.id.key_board_iv:
                toggleKeyboard();
                break;
            // Clears the query and, if the keyboard is hidden, brings it back so the user can type
            // a new one.
            case R.id.del_iv:
                searchEt.setText("");
                if (!hkvKeyboard.isKeyboardShowing())
                    toggleKeyboard();
                break;
            case R.id.stock_tv:
                checkStock();
                break;
            case R.id.add_tv:
                // In shortcut mode nothing happens without a selection. Otherwise the item is
                // posted under "set_shortcut_key_good" and the screen closes; in preset mode the
                // selection's preset flag is toggled instead.
                if (TextUtils.equals("1", addSelectType)) {
                    if (selectedItem == null)
                        return;
                    EventBusHelper.post(new EventBusMessageBean<>("set_shortcut_key_good", selectedItem));
                    finishSafely();
                } else {
                    addOrRemovePresetItem();
                }
                break;
            case R.id.rl_range:
                // The popup is created on first use and reused afterwards; a second click on the
                // range button closes it.
                if (rangePopup == null)
                    rangePopup = new PresetRangePopup(this, new DispatchListener(this, 10));
                if (rangePopup.isShowing()) {
                    rangePopup.dismiss();
                } else {
                    // 高亮当前的查询范围
                    rangePopup.checkedMode = rangeMode;
                    Context context = rangePopup.context;
                    rangePopup.goodsText.setBackgroundResource(TextUtils.equals("0", rangePopup.checkedMode) ? R.drawable.bg_r4_224775_ddedff : R.color.transparent);
                    rangePopup.goodsText.setTextColor(SkinCompatResources.getColor(context, TextUtils.equals("0", rangePopup.checkedMode) ? R.color.v2_text_ffffff_1c87ff : R.color.v2_text_80ffffff));
                    rangePopup.goodsCategoryText.setBackgroundResource(!TextUtils.equals("0", rangePopup.checkedMode) ? R.drawable.bg_r4_224775_ddedff : R.color.transparent);
                    rangePopup.goodsCategoryText.setTextColor(SkinCompatResources.getColor(context, !TextUtils.equals("0", rangePopup.checkedMode) ? R.color.v2_text_ffffff_1c87ff : R.color.v2_text_80ffffff));
                    rangePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    rangePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A measure spec of 0 is MeasureSpec.UNSPECIFIED, so the content view measures
                    // at its natural size before it is shown.
                    rangePopup.contentView.measure(0, 0);
                    rangePopup.contentView.getMeasuredHeight();
                    if (rangePopup.isShowing()) {
                        rangePopup.dismiss();
                    } else {
                        // 在范围按钮下方弹出
                        int[] location = new int[2];
                        rlRange.getLocationOnScreen(location);
                        rangePopup.showAtLocation(rlRange, Gravity.NO_GRAVITY, location[0],
                                rlRange.getMeasuredHeight() + location[1] + Math.round(rlRange.getContext().getResources().getDimension(R.dimen.R10)));
                    }
                }
                // Points the arrow up while the popup is open and down once it is closed.
                ivRange.setImageResource(rangePopup.isShowing() ? R.drawable.ic_icon_arrow_up : R.drawable.ic_icon_arrow_down);
                break;
        }
    }

    /**
     * Set to null until the range button is first clicked.
     */
    public PresetRangePopup rangePopup;

    /**
     * Always resets the arrow to down. When params differs from rangeMode, it stores the new mode,
     * relabels the button and hint, clears both lists and hides the content. It then clicks the
     * delete icon, which empties the search field and opens the keyboard if it is hidden. The same
     * mode changes nothing else.
     */
    public static void updateRangeMode(AddPresetItemActivity activity, String params) {
        activity.ivRange.setImageResource(R.drawable.ic_icon_arrow_down);
        if (!TextUtils.equals(activity.rangeMode, params)) {
            activity.rangeMode = params;
            activity.tvRange.setText(AppUtils.getStringRes(TextUtils.equals("0", params) ? R.string.label_by_commodity : R.string.tip_by_commodity_cls));
            activity.searchEt.setHint(AppUtils.getStringRes(TextUtils.equals("0", activity.rangeMode) ? R.string.tip_product_barcode_code_initial_letter : R.string.tip_category_code_category_first_letter));
            activity.allItems.clear();
            activity.pageItems.clear();
            activity.goodsAdapter.notifyDataSetChanged();
            activity.contentLl.setVisibility(View.GONE);
            activity.delIv.performClick();
        }
    }


    @Override
    public final void onScanSuccess(String code) {
        if (TextUtils.isEmpty(code))
            return;
        if (code.contains("Enter")) {
            if (code.length() > 5 && !code.equals("EnterEnter")) {
                searchEt.setSelection(0, searchEt.getText().length());
                searchGoods();
            } else {
                // Uses the absolute time difference, so a clock moved backwards cannot block input
                // for long; any second Enter within 700 ms is dropped.
                if (lastScanTime > 0 && Math.abs(System.currentTimeMillis() - lastScanTime) < 700)
                    return;
                lastScanTime = System.currentTimeMillis();
                // A search leaves the whole query selected (see showQueryPresetItem). So the first
                // Enter on freshly typed text searches, and the next Enter acts on the selected
                // item, as the add button would.
                if (searchEt.hasFocus() && !searchEt.hasSelection()) {
                    searchGoods();
                } else if (TextUtils.equals("1", addSelectType)) {
                    if (selectedItem == null)
                        return;
                    EventBusHelper.post(new EventBusMessageBean<>("set_shortcut_key_good", selectedItem));
                    finishSafely();
                } else
                    addOrRemovePresetItem();
            }
            return;
        } else if ("up".equals(code)) {
            if (!pageItems.isEmpty()) {
                // If the page changed since the last selection (for example by page buttons),
                // index is set to the row count so that stepping up lands on the last row of the
                // page now shown.
                if (lastPage != pageView.getCurrentPage())
                    index = goodsAdapter.getItemCount();
                if (index <= 0 && pageView.getCurrentPage() == 1)
                    return;
                index -= 1;
                // Wraps to the previous page. With pageSize 10, index 0 on page 2 becomes -1, then
                // 9, and page 1 is requested.
                if (index == -1 && pageView.getCurrentPage() > 1) {
                    index = pageSize - 1;
                    pageView.clickPrePage();
                }

                lastPage = pageView.getCurrentPage();
                selectItem(index);
            }
        } else if ("down".equals(code)) {
            if (!pageItems.isEmpty()) {
                // After a page change, index starts at -1 so the next step selects row 0.
                if (lastPage != pageView.getCurrentPage())
                    index = -1;
                // Stops at the last row of the last page, so down never runs past the list.
                if (pageView.getCurrentPage() == pageView.getTotalPage() && index >= goodsAdapter.getItemCount() - 1)
                    return;
                index += 1;
                // Wraps forward. With pageSize 7 in category mode, index 6 becomes 7, which resets
                // to 0 and moves to the next page.
                if (index == pageSize && pageView.getCurrentPage() < pageView.getTotalPage()) {
                    index = 0;
                    pageView.clickNextPage();
                }
                lastPage = pageView.getCurrentPage();
                selectItem(index);
            }
        } else if ("F5".equals(code)) {
            stockTv.performClick();
        } else if ("F10".equals(code)) {
            searchEt.requestFocus();
            // Selects the whole query so typing replaces it, then flips the keyboard state.
            searchEt.setSelection(0, searchEt.getText().toString().length());
            toggleKeyboard();
        } else if ("Esc".equals(code)) {
            finishSafely();
        }
    }


    /**
     * Always resets the page-relative index, even when the query is empty and nothing is sent.
     */
    public final void searchGoods() {
        if (rangePopup != null && rangePopup.isShowing()) {
            rangePopup.dismiss();
        }
        index = 0;
        String value = searchEt.getText().toString();
        if (TextUtils.isEmpty(value))
            return;
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setText(AppUtils.getStringRes(R.string.tip_loading_data));
        loadingView.setProgressVisible(View.VISIBLE);
        loadingView.setNotifyIvVisible(View.GONE);
        loadingView.setNotifyIvImg(R.drawable.v2_ic_notify_error);
        if (hkvKeyboard != null && hkvKeyboard.isKeyboardShowing())
            toggleKeyboard();
        // Copies the mode for this request, so the callback gets the mode used for the query even
        // if rangeMode changes before the reply.
        String type = rangeMode;
        Subscription subscription = presenter.model.queryPresetItem(AppConfig.token, value, type)
                .subscribe(new AddPresetItemCallback(presenter, presenter.context, type));
        // Adding the subscription to the presenter's list keeps it with the presenter's other
        // requests.
        presenter.subscriptions.add(subscription);
    }

    /*
    上次选中商品时所在的页码
     */
    public int lastPage = 1;


    /**
     * Because every exit goes through here (back, Esc, shortcut set), the refresh event is posted
     * whenever the screen closes this way.
     */
    @Override
    public final void finishSafely() {
        super.finishSafely();
        MiscUtils.postEventMessage("refresh_present_preview_setting");
    }

    /**
     * position is relative to the current page's adapter data, not to allItems. Storing index and
     * lastPage lets the up/down handling continue from here and notice later page changes. The
     * cast expects adapter items to be GoodItemBean.
     */
    public final void selectItem(int position) {
        index = position;
        lastPage = pageView.getCurrentPage();
        selectedItem = (GoodItemBean) goodsAdapter.getItem(position);
        goodsAdapter.selectedRow = selectedItem.row;
        goodsAdapter.notifyDataSetChanged();
        goodsAdapter.notifyDataSetChanged();
        // The detail panel only applies to goods; in category mode selecting only moves the
        // highlight.
        if (TextUtils.equals("0", rangeMode))
            showItemDetail();
    }

    /**
     * With no selection the panel is hidden; otherwise each field is shown with its label, and an
     * empty spec is shown as "--".
     */
    public final void showItemDetail() {
        if (selectedItem == null)
            rightRl.setVisibility(View.GONE);
        else {
            rightRl.setVisibility(View.VISIBLE);
            nameTv.setText(selectedItem.name);
            ImageLoader.setAllSizeSpan(noTv, AppUtils.getStringRes(R.string.label_commodity_code_), selectedItem.item_no, R.color.txt_main80, 1f);
            ImageLoader.setAllSizeSpan(barcodeTv, AppUtils.getStringRes(R.string.label_commodity_barcode_), selectedItem.code, R.color.txt_main80, 1f);
            ImageLoader.setAllSizeSpan(clsTv, AppUtils.getStringRes(R.string.label_commodity_category_), selectedItem.item_clsname, R.color.txt_main80, 1f);
            ImageLoader.setAllSizeSpan(specTv, AppUtils.getStringRes(R.string.label_commodity_specification_), TextUtils.isEmpty(selectedItem.spec) ? "--" : selectedItem.spec, R.color.txt_main80, 1f);
            TextViewUtils.setAppendedText(new StringBuilder().append(AppConfig.currencySymbol), selectedItem.sale_price, priceTv);
            // showItemStock also sets is_preset_item to "1" after a successful stock lookup. So
            // this branch covers both preset items and items whose stock was just fetched: it
            // shows the stored stock and hides the stock button.
            if (TextUtils.equals("1", selectedItem.is_preset_item)) {
                ImageLoader.setAllSizeSpan(unitTv, AppUtils.getStringRes(R.string.label_commodity_inventory_), selectedItem.goodsStock, R.color.txt_main80, 1f);
                stockLv.setVisibility(View.GONE);
                stockTv.setVisibility(View.GONE);
            } else {
                ImageLoader.setAllSizeSpan(unitTv, AppUtils.getStringRes(R.string.label_commodity_unit_), selectedItem.unit, R.color.txt_main80, 1f);
                stockLv.setVisibility(View.GONE);
                stockTv.setVisibility(View.VISIBLE);
            }
            // The add button offers cancel for preset items and add for others. Shortcut mode then
            // replaces this with the shortcut label.
            TextViewUtils.setAppendedText(new StringBuilder().append(AppUtils.getStringRes(TextUtils.equals("1", selectedItem.is_preset_item) ? R.string.bt_cancel_preset_products : R.string.bt_add_preset_item)), hintSuffix, addTv);
            if (TextUtils.equals("1", addSelectType))
                TextViewUtils.setAppendedText(new StringBuilder().append(AppUtils.getStringRes(R.string.bt_set_shortcut_items)), hintSuffix, addTv);
        }
    }

    // 点击列表项时选中该项
    @Override
    public final void onItemChildClick(int position, View view, ViewGroup parent) {
        selectItem(position);
    }

    /********************** 展示数据 ***********************/

    @Override
    public final void showQueryPresetItem(QueryPresetItemBean respBean, String rangeMode) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewRight.getLayoutParams();
        if ("0".equals(respBean.code)) {
            goodsAdapter.displayMode = rangeMode;
            allItems.clear();
            // Goods results come from data.list and category results from data.item_cls. The first
            // entry is preselected and highlighted, or the selection is cleared when nothing came
            // back.
            allItems.addAll(TextUtils.equals("0", rangeMode) ? respBean.data.list : respBean.data.item_cls);
            selectedItem = allItems.isEmpty() ? null : allItems.get(0);
            if (selectedItem != null)
                goodsAdapter.selectedRow = selectedItem.row;
            goodsAdapter.notifyDataSetChanged();
            pageSize = TextUtils.equals("0", rangeMode) ? 10 : 7;
            int totalCount = allItems.size(); //商品总数
            // Ceiling division: 23 goods at 10 per page give 3 pages, and 14 categories at 7 per
            // page give 2. An empty result gives 0 pages, and loadPage(1) then takes subList(0,
            // 0).
            int totalPage = totalCount % pageSize == 0 ? totalCount / pageSize : totalCount / pageSize + 1;
            pageView.setTotalPage(totalPage);
            pageView.setCurrentPage(1);
            loadPage(1);

            // Goods mode shows the detail panel beside the list, with a right margin of R15 and no
            // divider or header. Category mode drops the panel, adds the header and dividers and
            // removes the margin.
            if (TextUtils.equals("0", rangeMode)) {
                showItemDetail();
                layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.R15);
                llClsTitle.setVisibility(View.GONE);
                itemRv.removeItemDecoration(decoration);
            } else {
                itemRv.addItemDecoration(decoration);
                llClsTitle.setVisibility(View.VISIBLE);
                rightRl.setVisibility(View.GONE);
                layoutParams.rightMargin = 0;
            }
            viewRight.setLayoutParams(layoutParams);

            loadingView.setVisibility(View.GONE);
            contentLl.setVisibility(View.VISIBLE);
        } else {
            loadingView.setText(ImageLoader.toDisplayText(respBean.message));
            loadingView.setProgressVisible(View.GONE);
            loadingView.setNotifyIvVisible(View.VISIBLE);
            contentLl.setVisibility(View.GONE);
        }
        // Runs on success and on failure: the content frame is shown and the query text is fully
        // selected, ready for the next Enter or for new typing.
        setContentVisible(true);
        searchEt.requestFocus();
        searchEt.setSelection(0, searchEt.getText().toString().length());
    }

    @Override
    public final void showItemStock(ItemStockBean stockBean) {
        stockLv.setVisibility(View.GONE);
        stockTv.setVisibility(View.VISIBLE);
        if ("8".equals(stockBean.code)) {
            // 需要强授权查看
            AuthConfigBean authConfigBean = new AuthConfigBean();
            authConfigBean.type = stockBean.data.auth_type;
            authConfigBean.auth_name = stockBean.data.auth_name;
            // After a successful authorization, the stock lookup runs again for the item that is
            // still selected.
            authConfigBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public final void onAuthSuccess(RespAuthBean respBean) {
                    checkStock();
                }
            };
            AuthorizationActivity.start(activity, authConfigBean);
            stockTv.setVisibility(View.VISIBLE);
        } else if ("0".equals(stockBean.code)) {
            stockTv.setVisibility(View.GONE);
            final String stockInfo = stockBean.data.stock_info;
            // Marking the item preset and storing the stock makes a later showItemDetail show the
            // stock line instead of the unit.
            if (selectedItem != null) {
                selectedItem.is_preset_item = "1";
                selectedItem.goodsStock = stockInfo;
            }
            unitTv.setText(AppUtils.getStringRes(R.string.label_commodity_inventory_) + stockInfo);
        } else {
            showTipPopup(0, stockBean.message, false);
        }
    }

    @Override
    public final void showItemStockError(String code) {
        showTipPopup(1, AppUtils.getStringRes(TextUtils.equals("0", code) ? R.string.tip_add_success : R.string.tip_cancel_success), false);
        selectedItem.is_preset_item = TextUtils.equals("1", selectedItem.is_preset_item) ? "0" : "1";
        goodsAdapter.notifyItemChanged(index);
        // Only goods mode relabels the add button; category mode has no detail panel.
        if (TextUtils.equals("0", rangeMode))
            TextViewUtils.setAppendedText(new StringBuilder().append(AppUtils.getStringRes(TextUtils.equals("1", selectedItem.is_preset_item) ? R.string.bt_cancel_preset_products : R.string.bt_add_preset_item)), hintSuffix, addTv);
    }

    @Override
    public final void showErrorTip(String message) {
        showTipPopup(0, message, false);
    }

    /********************** 其他 ***********************/
    public final void checkStock() {
        if (selectedItem != null) {
            stockLv.setVisibility(View.VISIBLE);
            stockTv.setVisibility(View.GONE);
            Subscription subscription = presenter.model.getItemStock(selectedItem.key)
                    .subscribe(new AddPresetItemSubscriber(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }
    }


    /**
     * Goods mode sends the item key and the clsNo from the intent. Category mode sends the
     * category name and category number instead. In both modes the current preset flag goes along
     * so the request can add or cancel.
     */
    public final void addOrRemovePresetItem() {
        if (selectedItem == null)
            return;
        if (TextUtils.equals("0", rangeMode))
            presenter.addPresetItem(AppConfig.token, selectedItem.key, rangeMode, selectedItem.is_preset_item, clsNo);
        else
            presenter.addPresetItem(AppConfig.token, selectedItem.item_clsname, rangeMode, selectedItem.is_preset_item, selectedItem.item_clsno);
    }

    /**
     * Keeps the keyboard and the content frame apart: hiding the keyboard shows the content, and
     * showing it hides the content. Focus goes back to the search field either way, and with no
     * keyboard view only the focus changes.
     */
    public final void toggleKeyboard() {
        boolean visible = false;
        if (hkvKeyboard != null) {
            if (hkvKeyboard.isKeyboardShowing()) {
                hkvKeyboard.hide();
                visible = true;
            } else {
                hkvKeyboard.show();
            }
            setContentVisible(visible);
        }
        searchEt.requestFocus();
    }

    /**
     * pagePos is 1-based and takes the range [(pagePos-1)*pageSize, min(size, pagePos*pageSize)).
     * For 23 items at 10 per page, page 3 is items 20 to 22. The page must lie within the page
     * count, or be 1 for an empty list, or subList throws.
     */
    public final void loadPage(int pagePos) {
        int pos = Math.min(allItems.size(), pageSize * pagePos);
        pageItems.clear();
        pageItems.addAll(allItems.subList((pagePos - 1) * pageSize, pos));
        goodsAdapter.setData(pageItems);
    }

    public final void setContentVisible(boolean visible) {
        contentFl.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (keyEventHandler != null) {
            keyEventHandler.handleKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Only opens the keyboard; calling toggleKeyboard directly would close a keyboard that is
     * already open.
     */
    public static void showKeyboardIfHidden(AddPresetItemActivity activity) {
        if (activity.hkvKeyboard != null) {
            boolean isKeyboardShowing = activity.hkvKeyboard.isKeyboardShowing();
            if (!isKeyboardShowing)
                activity.toggleKeyboard();
        }
    }

}
