/*
 * The activity builds a list of substitute goods for one item of a take-out order. It shows the
 * list eight rows per page and totals price times quantity. It submits the list only when that
 * total falls inside a price range fetched from the server. Goods arrive from the intent extra,
 * from search results (searchGoods then onGoodsQueried) and from EventBus messages, and the last
 * two go through addOrIncrementItem. Key codes reach onScanSuccess, which moves the highlight,
 * deletes a row or confirms. selectedIndex is a row within the shown page, and currentPage is kept
 * in step with the PageView, which can also change page on its own.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TakeOutGoodsReplaceAdapter;
import api.AppConfig;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import app.ui.window.EventBusHelper;
import app.kpos.view.TakeOutGoodsReplaceCallback;
import cardui.BaseNfcActivity;
import app.ui.KeyEventHandler;
import app.callback2.TakeOutPriceRangeCallback;
import app.callback2.TakeOutQueryGoodsCallback;
import app.util.NumberUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.TakeOutGoodsReplaceBean;
import com.garsavel.kpos.bean.TakeOutGoodsReplaceConfirmReqBean;
import com.garsavel.kpos.bean.TakeOutGoodsReplacePriceRangeBean;
import com.garsavel.kpos.bean.TakeOutGoodsReplacePriceRangeResultBean;
import com.garsavel.kpos.bean.TakeOutGoodsReplaceResultBean;
import com.garsavel.kpos.bean.TakeOutQueryGoodsResultBean;
import com.garsavel.kpos.model.TakeOutGoodsReplaceModel;
import com.garsavel.kpos.presenter.TakeOutGoodsReplacePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.view.PageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**外卖换商品
 */
public class TakeOutGoodsReplaceActivity extends BaseNfcActivity<TakeOutGoodsReplacePresenter, TakeOutGoodsReplaceModel> implements TakeOutGoodsReplaceCallback, KeyEventHandler.KeyEventListener {

    /**
     * These view fields are filled by TakeOutGoodsReplaceActivity_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_esc)
    TextView tvEsc;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_key_board)
    ImageView ivKeyBoard;
    @BindView(R.id.tv_price_range)
    TextView tvPriceRange;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rv_goods_replace)
    RecyclerView rvGoodsReplace;
    @BindView(R.id.tv_empty_page)
    TextView tvEmptyPage;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_replace_amount)
    TextView tvReplaceAmount;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.pv_goods_replace)
    PageView pvGoodsReplace;

    /**默认选中的索引
     */
    public static final int INITIAL_INDEX = 0;
    /**所有集合
     */
    public final ArrayList<TakeOutGoodsReplaceBean> allItems = new ArrayList<>();
    /**当前页的数据集合
     */
    public final ArrayList<TakeOutGoodsReplaceBean> pageItems = new ArrayList<>();
    /**当前所有数据的总价
     */
    public double totalAmount;
    /**当前高亮对应的索引
     */
    public int selectedIndex = INITIAL_INDEX;
    /**当前的页码
     */
    public int currentPage = 1;
    /**
     * Stays null until initData3, so dispatchKeyEvent skips it for any key that arrives before
     * then.
     */
    public KeyEventHandler keyboardHelper;
    /**
     * Shows pageItems, not allItems; its selectedPosition is kept equal to selectedIndex.
     */
    public TakeOutGoodsReplaceAdapter adapter;
    /**被替换的那个商品id
     */
    public String itemId;
    /**被替换的那个商品数量
     */
    public String qty;
    /**当前订单id
     */
    public String orderId;
    /**每页的个数
     */
    public final int pageSize = 8;
    /**
     * Null until onGoodsPriceRangeLoaded stores a non-null result; confirmReplace returns without
     * doing anything while it is null.
     */
    public TakeOutGoodsReplacePriceRangeBean priceRange;

    @Override
    public final void initViews() {
        // initData3 subscribes through presenter.model, so these assignments have to be in place
        // before it runs.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // The appended " Del" and " Enter" hints name the same codes that onScanSuccess handles.
        TextViewUtils.setTextWithSuffix(new StringBuilder().append(AppUtils.getStringRes(R.string.bt_delete)), AppUtils.isLFlagZeroOrTwo() ? " Del" : "", tvDelete);
        tvConfirm.setText(new StringBuilder().append(AppUtils.getStringRes(R.string.bt_ok)).append(AppUtils.isLFlagZeroOrTwo() ? " Enter" : "").toString());

        orderId = getIntent().getStringExtra("order_id");
        // The caller must supply this extra, because the next line reads it without a null check;
        // a null change_item_list just leaves the list empty.
        TakeOutGoodsReplaceBean bean = (TakeOutGoodsReplaceBean) getIntent().getSerializableExtra("takeOutGoodsReplaceBean");
        itemId = bean.item_id;
        qty = bean.qty;
        allItems.clear();
        if (bean.change_item_list != null) {
            allItems.addAll(bean.change_item_list);
        }
        //设置分页
        int totalPage = (allItems.size() % pageSize == 0) ? allItems.size() / pageSize : allItems.size() / pageSize + 1;
        pvGoodsReplace.setTotalPage(totalPage);
        pvGoodsReplace.setCurrentPage(currentPage);
        //获取替换金额范围
        Subscription subscription = presenter.model.getReplacePriceRange(orderId, itemId)
                .subscribe(new TakeOutPriceRangeCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);

        keyboardHelper = new KeyEventHandler(this);
        adapter = new TakeOutGoodsReplaceAdapter(rvGoodsReplace);
        rvGoodsReplace.setAdapter(adapter);

        // When the list is empty, pageItems stays empty, and the keyboard check below relies on
        // that.
        if (AppUtils.isNotEmpty(allItems)) {
            refreshPageData();
            llContent.setVisibility(View.VISIBLE);
        } else {
            llContent.setVisibility(View.GONE);
        }
        etSearch.setHighlightColor(SkinCompatResources.getColor(activity, R.color.v2_text_high_15ffffff));

        updateSummary();
        hkvKeyboard.bindEditTextArray(new KeyboardCallback2(this), etSearch);
        etSearch.requestFocus();
        hkvKeyboard.switchPanel(2);
        ivKeyBoard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        // 仅当标志开启且当前页没有数据时显示键盘
        if (AppUtils.isLFlagSet() && !AppUtils.isNotEmpty(pageItems)) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }
        hkvKeyboard.setNumConfirmStr(AppUtils.isLFlagZeroOrTwo() ? MiscUtils.appendFormattedInt(R.string.label_search, new StringBuilder("Enter\n")) : AppUtils.getStringRes(R.string.label_search));

        etSearch.addTextChangedListener(new SearchTextWatcher2(this));
        etSearch.setOnKeyListener(new EnterKeyListener2(1));
        adapter.setOnRVItemClickListener(new ClickDispatcher(this, 12));
        adapter.setOnItemChildClickListener(new ActivityCallbacks(this, 3));
        pvGoodsReplace.setOperateListener(new TakeOutGoodsReplacePageListener(this));
    }

    /**
     * Recomputes the total from scratch over allItems, not just the shown page. For example, price
     * 2.5 × qty 2 plus price 1 × qty 3 gives 5.0 + 3.0 = 8.0, shown as the currency symbol
     * followed by "8.0".
     */
    public final void updateSummary() {
        //设置右侧内容的展示
        tvDelete.setVisibility(AppUtils.isNotEmpty(allItems) ? View.VISIBLE : View.GONE);
        tvEmptyPage.setVisibility(AppUtils.isNotEmpty(allItems) ? View.GONE : View.VISIBLE);

        //重新计算总金额
        totalAmount = 0;
        for (TakeOutGoodsReplaceBean bean : allItems) {
            double itemTotal = NumberUtils.multiplyAmount(bean.price, bean.qty);
            totalAmount = NumberUtils.addAmount(totalAmount + "", itemTotal + "");
        }
        tvReplaceAmount.setText(AppConfig.currencySymbol + totalAmount);
    }

    /**
     * Also reads the PageView page into currentPage, so a later move can tell whether the user has
     * paged since. The whole adapter is redrawn to move the highlight.
     */
    public final void highlightItem(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.currentPage = pvGoodsReplace.getCurrentPage();
        adapter.selectedPosition = this.selectedIndex;
        adapter.notifyDataSetChanged();
    }

    /**上移选中项,到页首时翻到上一页
     */
    public final void moveSelectionUp() {
        // The user paged with the PageView since the last move, so the index starts one past the
        // last row and the decrement lands on the last row.
        if (currentPage != pvGoodsReplace.getCurrentPage()) {
            selectedIndex = adapter.getItemCount();
        }
        // Does nothing only on row 0 of page 1. For example, on row 0 of page 2 the index becomes
        // -1, the view goes back a page and row 7 is chosen. That is right because every page
        // before the last one is full.
        if (selectedIndex > 0 || pvGoodsReplace.getCurrentPage() != 1) {
            selectedIndex--;
            if (selectedIndex == -1 && pvGoodsReplace.getCurrentPage() > 1) {
                pvGoodsReplace.clickPrePage();
                selectedIndex = pageSize - 1;
            }
            currentPage = pvGoodsReplace.getCurrentPage();
            highlightItem(selectedIndex);
        }
    }

    /**确认替换
     */
    public final void confirmReplace() {
        if (priceRange == null) {
            return;
        }
        // Both bounds are inclusive. With min 10 and max 20, totals of 10 and 20 are submitted,
        // while 20.01 shows price_scope_desc instead.
        if (NumberUtils.compareDecimal(totalAmount, NumberUtils.parseAmount(priceRange.min_total_price)) >= 0 &&
                NumberUtils.compareDecimal(totalAmount, NumberUtils.parseAmount(priceRange.max_total_price)) <= 0) {

            TakeOutGoodsReplaceConfirmReqBean reqBean = new TakeOutGoodsReplaceConfirmReqBean();
            reqBean.order_id = orderId;
            reqBean.item_list = new ArrayList<>();
            TakeOutGoodsReplaceConfirmReqBean.ItemListDTO itemListDTO = new TakeOutGoodsReplaceConfirmReqBean.ItemListDTO();
            itemListDTO.item_id = itemId;
            itemListDTO.qty = qty;
            itemListDTO.change_item_list = allItems;
            reqBean.item_list.add(itemListDTO);

            // The request is serialized right here, so edits to allItems after this point do not
            // change what is sent. The same JSON is also passed to the callback.
            String json = JsonUtils.toJson(reqBean);
            Subscription subscription = presenter.model.submitGoodsReplace(json)
                    .subscribe(new app.callback2.TakeOutGoodsReplaceCallback(presenter, presenter.context, json));
            presenter.subscriptions.add(subscription);
        } else {
            showTipPopup(0, priceRange.price_scope_desc, false);
        }
    }

    /**
     * Removes the object from both lists; the Del key passes the highlighted row.
     */
    public final void removeItem(TakeOutGoodsReplaceBean item) {
        pageItems.remove(item);
        allItems.remove(item);
        //删除到要往上移
        if (pageItems.size() < selectedIndex + 1) {
            moveSelectionUp();
        }
        //计算总页数
        int totalPage = (allItems.size() % pageSize == 0) ? allItems.size() / pageSize : allItems.size() / pageSize + 1;
        pvGoodsReplace.setTotalPage(totalPage);
        // currentPage may just have been changed by moveSelectionUp, so the view is set from it
        // before the slice is rebuilt.
        pvGoodsReplace.setCurrentPage(currentPage);
        refreshPageData();
        // refreshPageData hides the keyboard, so it is reopened here once the list is empty.
        if (!AppUtils.isNotEmpty(allItems)) {
            hkvKeyboard.show();
        }
    }

    /**扫码或按键输入的回调
     */
    @Override
    public final void onScanSuccess(String code) {
        if (!TextUtils.isEmpty(code)) {
            if (code.contains("Enter")) {
                // && binds tighter than ||, so the search runs in any of three cases. The first is
                // a code longer than five characters other than "EnterEnter". The second is an
                // open keyboard. The third is search text with no selection. The search reads
                // etSearch, not the code. Since searchGoods selects all the text, a second Enter
                // on the same text with the keyboard hidden confirms instead of searching again.
                if (code.length() > 5 && !code.equals("EnterEnter") || hkvKeyboard.isKeyboardShowing() || !TextUtils.isEmpty(etSearch.getText()) && !etSearch.hasSelection()) {
                    searchGoods();
                } else {
                    confirmReplace();
                }
            } else if ("Del".equalsIgnoreCase(code)) {
                if (AppUtils.isNotEmpty(pageItems)) {
                    // Assumes selectedIndex is a valid row of the shown page; an empty page
                    // ignores Del.
                    removeItem(pageItems.get(selectedIndex));
                }
            } else if ("up".equals(code)) {
                moveSelectionUp();
            } else if ("down".equals(code)) {
                // 下移选中项,到页尾时翻到下一页
                if (currentPage != pvGoodsReplace.getCurrentPage()) {
                    // After the PageView changed page, the index starts at -1 so the increment
                    // lands on row 0.
                    selectedIndex = -1;
                }
                // Does nothing only on the last row of the last page. Otherwise, going past row 7
                // goes to row 0 of the next page.
                if (pvGoodsReplace.getCurrentPage() != pvGoodsReplace.getTotalPage() || selectedIndex < adapter.getItemCount() - 1) {
                    selectedIndex++;
                    if (selectedIndex == pageSize && pvGoodsReplace.getCurrentPage() < pvGoodsReplace.getTotalPage()) {
                        selectedIndex = 0;
                        pvGoodsReplace.clickNextPage();
                    }
                    currentPage = pvGoodsReplace.getCurrentPage();
                    highlightItem(selectedIndex);
                }
            }
        }
    }

    @OnClick({R.id.ll_back, R.id.iv_key_board, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_confirm:
                confirmReplace();
                break;
            // requestFocus keeps etSearch as the keyboard's target before the toggle.
            case R.id.iv_key_board:
                etSearch.requestFocus();
                if (hkvKeyboard != null) {
                    etSearch.requestFocus();
                    if (hkvKeyboard.isKeyboardShowing()) {
                        hkvKeyboard.hide();
                    } else {
                        hkvKeyboard.show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The keyboard is hidden whenever the shown rows are rebuilt.
     */
    public final void refreshPageData() {
        if (hkvKeyboard.isKeyboardShowing()) {
            hkvKeyboard.hide();
        }
        // Caps the slice end at the list size. For example, 17 items on page 3 give min(17, 24) =
        // 17.
        int toIndex = Math.min(allItems.size(), currentPage * pageSize);
        pageItems.clear();
        MiscUtils.addSubList(currentPage, -1, pageSize, allItems, toIndex, pageItems);
        adapter.setData(pageItems);
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_take_out_goods_replace;
    }

    /**
     * Each key goes to the helper first; normal dispatch then runs no matter what the helper did.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (keyboardHelper != null) {
            keyboardHelper.handleKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Runs on the main thread, since it changes the adapter and views. A message with null data is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean bean) {
        switch (bean.getType()) {
            case "select_take_out_goods_replace":
                if (bean.getData() == null) return;
                addOrIncrementItem((TakeOutGoodsReplaceBean) bean.getData());
                break;
            case "return_update_dialog_ok":
                if (bean.getData() == null) return;
                String[] d = (String[]) bean.getData();
                // Sets the quantity of the highlighted row on the shown page from the second
                // element, then redraws and recomputes the total.
                if (d.length > 0 && d[0].equals("8") && d.length > 1) {
                    pageItems.get(selectedIndex).qty = d[1];
                    adapter.notifyDataSetChanged();
                    updateSummary();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void showErrorTip(String s) {
        showTipPopup(0, s, false);
    }

    /**商品已在列表中则数量加一,否则添加到列表,并高亮该商品
     */
    public final void addOrIncrementItem(TakeOutGoodsReplaceBean item) {

        int position = -1;
        //遍历检查商品是否已在购物车中
        for (int i = 0; i < allItems.size(); i++) {
            if (TextUtils.equals(allItems.get(i).item_id, item.item_id)) {
                position = i;
                // Adds one to the stored quantity and stores it back as a string.
                allItems.get(i).qty = (NumberUtils.parseQty(allItems.get(i).qty) + 1) + "";
                break;
            }
        }

        if (position == -1) {
            allItems.add(item);
            position = allItems.size() - 1;
        }
        //在页内的索引,从0开始
        this.selectedIndex = position % pageSize;
        //所在的页码,从1开始
        this.currentPage = position / pageSize + 1;
        int totalPage = (allItems.size() % pageSize == 0) ? allItems.size() / pageSize : allItems.size() / pageSize + 1;
        pvGoodsReplace.setTotalPage(totalPage);
        pvGoodsReplace.setCurrentPage(currentPage);
        adapter.selectedPosition=selectedIndex;
        adapter.notifyDataSetChanged();
        refreshPageData();
        updateSummary();
    }
    public final void searchGoods() {
        String code = etSearch.getText().toString();
        // Selecting all the text makes the next typed character replace the old query, and it lets
        // onScanSuccess treat a repeated Enter as confirm.
        etSearch.selectAll();
        if (!TextUtils.isEmpty(code)) {
            Subscription subscription = presenter.model.queryReplaceGoods(code)
                    .subscribe(new TakeOutQueryGoodsCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }
    }

    @Override
    public final void onGoodsReplaced(TakeOutGoodsReplaceResultBean data) {
    }

    @Override
    public final void onGoodsQueried(TakeOutQueryGoodsResultBean data) {
        // One match is added at once. Several matches open the search screen with the same text,
        // and no match does nothing. data.data must not be null.
        if (AppUtils.isNotEmpty(data.data.item_list)) {
            if (data.data.item_list.size() == 1) {
                addOrIncrementItem(data.data.item_list.get(0));
            } else {
                String code = etSearch.getText().toString();
                Intent intent = new Intent(this, TakeOutGoodsReplaceSearchActivity.class);
                intent.putExtra("code", code);
                startActivity(intent);
            }
        }
    }

    @Override
    public final void onGoodsPriceRangeLoaded(TakeOutGoodsReplacePriceRangeResultBean data) {
        // A response without data leaves any earlier range and its label in place.
        if (data.data != null) {
            priceRange = data.data;
            tvPriceRange.setText(data.data.price_scope_desc);
        }
    }

    /**
     * Posts the "take_out_goods_replace_success" message carrying msg and closes the screen.
     */
    @Override
    public final void onGoodsReplaceError(String msg) {
        EventBusMessageBean eventBusMessageBean = new EventBusMessageBean<String>("take_out_goods_replace_success", msg);
        EventBusHelper.postEvent(eventBusMessageBean);
        finish();
    }
}
