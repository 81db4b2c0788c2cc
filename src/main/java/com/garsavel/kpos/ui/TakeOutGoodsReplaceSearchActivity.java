/*
 * Searches goods to replace an item in a take-out order, shows the results ten per page, and sends
 * the chosen row back over the event bus. initData3 wires the soft keyboard, the input listeners
 * and the pager, then runs a first search with the "code" intent extra. searchGoods sends the
 * query through the presenter's model, and onGoodsQueried fills allGoods and the page count.
 * updatePage copies the current page into pageGoods for the adapter. selectedItem (the row index
 * within the page) and lastPage (the page that row sits on) are shared by onScanSuccess,
 * selectItem and updatePage, and they keep the key-driven selection in step with the pager.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapter.TakeOutOrVipGiftAdapter;
import app.callback2.TakeOutQueryGoodsCallback;
import app.kpos.view.TakeOutGoodsReplaceCallback;
import app.log.layout.MiscUtils;
import app.ui.KeyEventHandler;
import app.ui.window.EventBusHelper;
import cardui.BaseNfcActivity;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.TakeOutGoodsReplacePriceRangeResultBean;
import com.garsavel.kpos.bean.TakeOutGoodsReplaceResultBean;
import com.garsavel.kpos.bean.TakeOutQueryGoodsResultBean;
import com.garsavel.kpos.model.TakeOutGoodsReplaceModel;
import com.garsavel.kpos.presenter.TakeOutGoodsReplacePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.view.PageView;

import java.util.ArrayList;

import rx.Subscription;

/**
 * 外卖商品替换搜索
 */
public class TakeOutGoodsReplaceSearchActivity extends BaseNfcActivity<TakeOutGoodsReplacePresenter, TakeOutGoodsReplaceModel>
        implements TakeOutGoodsReplaceCallback, KeyEventHandler.KeyEventListener {
    public static final int DEFAULT_PAGE_MODE = 0;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_esc)
    TextView tvEsc;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_key_board)
    ImageView ivKeyBoard;
    @BindView(R.id.rv_goods_replace)
    RecyclerView rvGoodsReplace;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.pv_goods_replace)
    PageView pvGoodsReplace;
    public KeyEventHandler keyHandler;
    public TakeOutOrVipGiftAdapter adapter;
    /**
     * Row index within the current page, not within allGoods, so it runs from 0 to pageSize - 1.
     */
    public int selectedItem = 0;
    /**
     * Page on which selectedItem was last set, 1-based; onScanSuccess compares it with the pager's
     * current page to detect a page change made some other way.
     */
    public int lastPage = 1;
    public final int pageSize = 10;
    /**
     * Full query result; pageGoods holds only the slice for the page shown.
     */
    public final ArrayList allGoods = new ArrayList();
    public final ArrayList pageGoods = new ArrayList();


    @Override
    public final int getLayoutId() {
        return R.layout.activity_take_out_goods_replace_search;
    }

    @Override
    public final void initViews() {
        // searchGoods reads presenter.model, so the presenter must be wired before the first
        // search.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        keyHandler = new KeyEventHandler(this);
        String code = getIntent().getStringExtra("code");
        adapter = new TakeOutOrVipGiftAdapter(rvGoodsReplace, DEFAULT_PAGE_MODE);
        rvGoodsReplace.setAdapter(adapter);

        hkvKeyboard.bindEditTextArray(new TakeOutSearchKeyboardListener(this), etSearch);
        // The keyboard starts hidden and is only opened from the keyboard icon.
        hkvKeyboard.setKeyboardType(2);
        hkvKeyboard.hide();

        // The keyboard toggle icon is shown only when AppUtils.isLFlagSet() is true; otherwise the
        // view is gone.
        ivKeyBoard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);

        String numConfirmStr;
        // In this mode the confirm key label gets an "Enter" line placed before the search label.
        if (AppUtils.isLFlagZeroOrTwo()) {
            numConfirmStr = MiscUtils.appendFormattedInt(R.string.label_search, new StringBuilder("Enter\n"));
        } else {
            numConfirmStr = AppUtils.getStringRes(R.string.label_search);
        }
        hkvKeyboard.setNumConfirmStr(numConfirmStr);

        etSearch.addTextChangedListener(new TakeOutSearchWatcher(this));
        etSearch.setOnKeyListener(new KeyCodeFilterListener(0));
        adapter.setOnRVItemClickListener(new MultiActionListener(this, 9));
        adapter.setOnItemChildClickListener(new ClickDispatcher(this, 13));
        pvGoodsReplace.setOperateListener(new TakeOutSearchPageListener(this));

        // The text is set before searchGoods so that the first query uses the "code" extra.
        etSearch.setText(code);
        searchGoods();
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only the keyboard icon and the back view are handled; clicks on any other id do nothing.
        if (id != R.id.iv_key_board) {
            if (id == R.id.ll_back) {
                finish();
                return;
            }
            return;
        }
        // Focus goes to the search box first, so the keyboard types into it.
        etSearch.requestFocus();
        if (hkvKeyboard != null) {
            etSearch.requestFocus();
            if (hkvKeyboard.isKeyboardShowing()) {
                hkvKeyboard.hide();
            } else {
                hkvKeyboard.show();
            }
        }
    }

    /**
     * Stores the page along with the row, so a later up or down can tell whether the user has
     * paged away since.
     */
    public final void selectItem(int index) {
        selectedItem = index;
        lastPage = pvGoodsReplace.getCurrentPage();
        adapter.selectedPosition = selectedItem;
        adapter.notifyDataSetChanged();
    }

    /**
     * Hides the keyboard before showing a page, so it does not cover the list.
     */
    public final void updatePage() {
        if (hkvKeyboard.isKeyboardShowing()) {
            hkvKeyboard.hide();
        }
        // Caps the page end at the list size: with 23 goods on page 3, min(23, 30) = 23, so that
        // page holds the last 3 rows.
        int endIndex = Math.min(allGoods.size(), lastPage * pageSize);
        pageGoods.clear();
        MiscUtils.addSubList(lastPage, -1, pageSize, allGoods, endIndex, pageGoods);
        adapter.setData(pageGoods);
    }

    /**
     * Resets the selection to the first row and selects all of the text, so that newly typed text
     * replaces the query; onScanSuccess uses that selection to tell unchanged text from edited
     * text. An empty key sends no request and leaves the list as it is.
     */
    public final void searchGoods() {
        selectedItem = 0;
        adapter.selectedPosition = 0;
        adapter.notifyDataSetChanged();
        String searchKey = etSearch.getText().toString();
        etSearch.selectAll();
        if (!TextUtils.isEmpty(searchKey)) {
            Subscription subscription = presenter.model.queryReplaceGoods(searchKey)
                    .subscribe(new TakeOutQueryGoodsCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }
    }

    @Override
    public final void onGoodsQueried(TakeOutQueryGoodsResultBean queryGoodsResultBean) {
        allGoods.clear();
        pageGoods.clear();
        if (AppUtils.isNotEmpty(queryGoodsResultBean.data.item_list)) {
            allGoods.addAll(queryGoodsResultBean.data.item_list);
            // Rounds the page count up: 23 goods gives 2 full pages plus 1, so 3 pages; 20 goods
            // gives exactly 2.
            int pageCount = allGoods.size() % pageSize == 0 ? allGoods.size() / pageSize : allGoods.size() / pageSize + 1;
            pvGoodsReplace.setTotalPage(pageCount);
            // lastPage is kept across searches but clamped to the new count: on page 3 with a new
            // result of 12 goods (2 pages), it becomes page 2.
            lastPage = Math.min(lastPage, pageCount);
            pvGoodsReplace.setCurrentPage(lastPage);
            //分页显示，每页最多10条
            updatePage();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onGoodsReplaced(TakeOutGoodsReplaceResultBean replaceResultBean) {
    }

    @Override
    public final void onGoodsPriceRangeLoaded(TakeOutGoodsReplacePriceRangeResultBean replacePriceRangeBean) {
    }

    @Override
    public final void onGoodsReplaceError(String msg) {
    }

    /**
     * Handles scanner and key input. "Enter" searches when it comes with extra text (longer than
     * the 5 chars of "Enter", except "EnterEnter") or when the search text is no longer fully
     * selected. Otherwise, if the page has rows, it posts the selected row of the current page and closes. "Esc" closes,
     * and "up"/"down" move the selection.
     */
    @Override
    public final void onScanSuccess(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if (result.contains("Enter")) {
            if ((result.length() > 5 && !result.equals("EnterEnter")) || !etSearch.hasSelection()) {
                searchGoods();
            } else if (!pageGoods.isEmpty()) {
                // selectedItem indexes pageGoods, so the row posted comes from the page on screen.
                EventBusMessageBean messageBean = new EventBusMessageBean<>("select_take_out_goods_replace", pageGoods.get(selectedItem));
                EventBusHelper.post(messageBean);
                finish();
            }
        } else if ("Esc".equalsIgnoreCase(result)) {
            finish();
        } else if ("up".equals(result)) {
            // If the pager moved since the last selection, the selection is set past the last row,
            // so the decrement below lands on the last row of the new page: a 10-row page gives
            // 10, then 9.
            if (lastPage != pvGoodsReplace.getCurrentPage()) {
                selectedItem = adapter.getItemCount();
            }
            //非第一页的第一条按up翻到上页的最后一条
            if (selectedItem > 0 || pvGoodsReplace.getCurrentPage() != 1) {
                int index = --selectedItem;
                // Stepping up from row 0 on a later page turns to the previous page and selects
                // row pageSize - 1 = 9, because every page before the last is full.
                if (index == -1 && pvGoodsReplace.getCurrentPage() > 1) {
                    pvGoodsReplace.clickPrePage();
                    index = pageSize - 1;
                }
                lastPage = pvGoodsReplace.getCurrentPage();
                selectItem(index);
            }
        } else if ("down".equals(result)) {
            // After a page change the selection is set to -1, so the increment below selects row 0
            // of the new page.
            if (lastPage != pvGoodsReplace.getCurrentPage()) {
                selectedItem = -1;
            }
            //非最后一页的最后一条按down翻到下页的第一条
            if ((pvGoodsReplace.getCurrentPage() != pvGoodsReplace.getTotalPage()
                    || selectedItem < adapter.getItemCount() - 1)) {
                int index = ++selectedItem;
                // Row index 10 on a page that is not the last wraps to row 0 of the next page.
                if (index == pageSize && pvGoodsReplace.getCurrentPage() < pvGoodsReplace.getTotalPage()) {
                    index = 0;
                    pvGoodsReplace.clickNextPage();
                }
                lastPage = pvGoodsReplace.getCurrentPage();
                selectItem(index);
            }
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event goes to keyHandler first and is still passed on to the normal dispatch.
        if (keyHandler != null) {
            keyHandler.handleKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void showErrorTip(String msg) {
    }
}
