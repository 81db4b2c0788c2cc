/*
 * Shows the goods of a takeout order that can be exchanged as two paged lists: the order's items,
 * ten per page, and the change items of the selected item, five per page. initData3 sets up
 * adapters, dividers and pager listeners, then subscribes to the model's replacement query for the
 * order id from the intent; onGoodsReplaced fills allItems and shows page one. selectItem copies
 * the chosen row's change_item_list into allDetailItems and resets the detail pager. Up and down
 * keys move the selection across item pages, left and right page the details, Enter or a tap opens
 * TakeOutGoodsReplaceActivity, and a success event writes confirmed change items back into the
 * selected row.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.adapter.TakeOutExchangeAdapter;
import app.callback2.GoodsReplaceCallback;
import app.kpos.view.TakeOutGoodsReplaceCallback;
import app.ui.DividerItemDecoration;
import cardui.BaseNfcActivity;
import app.recycler.BaseRecyclerAdapter;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.TakeOutGoodsReplaceBean;
import com.garsavel.kpos.bean.TakeOutGoodsReplaceConfirmReqBean;
import com.garsavel.kpos.bean.TakeOutGoodsReplacePriceRangeResultBean;
import com.garsavel.kpos.bean.TakeOutGoodsReplaceResultBean;
import com.garsavel.kpos.bean.TakeOutQueryGoodsResultBean;
import com.garsavel.kpos.model.TakeOutGoodsReplaceModel;
import com.garsavel.kpos.presenter.TakeOutGoodsReplacePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.TitleView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

public class TakeoutExchangeActivity extends BaseNfcActivity<TakeOutGoodsReplacePresenter, TakeOutGoodsReplaceModel> implements TakeOutGoodsReplaceCallback {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.item_rv)
    RecyclerView itemRv;
    @BindView(R.id.page_view)
    PageView pageView;
    @BindView(R.id.rv_detail_goods)
    RecyclerView rvDetailGoods;
    @BindView(R.id.page_view_detail)
    PageView pageViewDetail;
    @BindView(R.id.ll_empty_view)
    ViewGroup llEmptyView;

    /**
     * allItems holds every row of the last replacement result; pageItems holds the slice of at
     * most ten rows on the current page, as the same bean objects.
     */
    public final ArrayList<TakeOutGoodsReplaceBean> allItems = new ArrayList<>();
    public final ArrayList<TakeOutGoodsReplaceBean> pageItems = new ArrayList<>();
    /**
     * Change items of the selected row; pageDetailItems holds the at most five of them on the
     * current detail page.
     */
    public final ArrayList allDetailItems = new ArrayList<>();
    public final ArrayList pageDetailItems = new ArrayList<>();
    public TakeOutExchangeAdapter itemAdapter;
    public TakeOutExchangeAdapter detailAdapter;
    /**
     * Counts rows within the current page, not within allItems, so after a move it lies between 0
     * and 9.
     */
    public int selectedIndex = 0;
    /**
     * Page on which the selection was last set; the key handler compares it with the pager to
     * notice a page change made by clicking the pager.
     */
    public int lastPage = 1;
    public static final int ZERO = 0;
    /**
     * Stays empty until initData3 reads the intent extra, which is null if the extra is missing.
     */
    public String orderId = "";

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // The adapters are created only on the first call.
        if (itemAdapter == null) {
            itemAdapter = new TakeOutExchangeAdapter(itemRv, ZERO);
        }
        itemRv.setAdapter(itemAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(this,
                Math.round(getResources().getDimension(R.dimen.R2)),
                SkinCompatResources.getColor(this, R.color.border_line1_15),
                false);
        itemRv.addItemDecoration(divider);

        if (detailAdapter == null) {
            detailAdapter = new TakeOutExchangeAdapter(itemRv, 1);
        }
        DividerItemDecoration detailDivider = new DividerItemDecoration(this,
                1,
                Math.round(getResources().getDimension(R.dimen.R11)),
                ZERO);
        rvDetailGoods.setAdapter(detailAdapter);
        rvDetailGoods.addItemDecoration(detailDivider);
        
        // A tap on a row and a tap on a child view in that row both open the replace screen for
        // the row's page-relative position.
        itemAdapter.setOnRVItemClickListener((position, view, parent) -> openReplaceActivity(position));
        itemAdapter.setOnItemChildClickListener((position, childView, parent) -> openReplaceActivity(position));
        // Either direction reloads the item list for the page number the pager passes in.
        pageView.setOperateListener(new PageView.PageChangeListener() {
            @Override
            public void onPrePage(int curPage) {
                loadPage(curPage);
            }

            @Override
            public void onNextPage(int curPage) {
                loadPage(curPage);
            }
        });
        pageViewDetail.setOperateListener(new PageView.PageChangeListener() {
            @Override
            public void onPrePage(int curPage) {
                loadDetailPage(curPage);
            }

            @Override
            public void onNextPage(int curPage) {
                loadDetailPage(curPage);
            }
        });
        orderId = getIntent().getStringExtra("extra_param_order_id");
        Subscription subscription = presenter.model.getReplaceGoodsResult(orderId)
                .subscribe(new GoodsReplaceCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * Copies the ten-row slice for curPage into pageItems and selects its first row. For 23 items
     * on page 3, toIndex is min(23, 30) = 23 and fromIndex is 20, giving rows 20 to 22; with no
     * items, page 1 gives an empty slice. curPage must be at least 1 and fromIndex must not pass
     * the end of allItems, or subList throws.
     */
    public final void loadPage(int curPage) {
        int toIndex = allItems.size();
        toIndex = Math.min(toIndex, curPage * 10);
        int fromIndex = 10 * (curPage - 1);
        pageItems.clear();
        pageItems.addAll(allItems.subList(fromIndex, toIndex));
        itemAdapter.setData(pageItems);
        selectItem(ZERO);
    }

    /**
     * Same slicing at five rows per page: seven change items on page 2 give indexes 5 and 6.
     */
    public final void loadDetailPage(int curPage) {
        int toIndex = allDetailItems.size();
        toIndex = Math.min(toIndex, curPage * 5);
        int fromIndex = 5 * (curPage - 1);
        pageDetailItems.clear();
        pageDetailItems.addAll(allDetailItems.subList(fromIndex, toIndex));
        detailAdapter.setData(pageDetailItems);
        // The empty view depends on the selected row having no change items at all, not on the
        // current detail page being empty.
        llEmptyView.setVisibility(AppUtils.isEmpty(allDetailItems) ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            String key = KeyMapper.keyToText(event);
            if (titleView.handleEscKey(key)) {
                return true;
            }
            if ("up".equals(key)) {
                if (!pageItems.isEmpty()) {
                    // After a page change, starting from the item count makes the decrement below
                    // land on the last row of the new page.
                    if (lastPage != pageView.getCurrentPage()) {
                        selectedIndex = itemAdapter.getItemCount();
                    }
                    // Nothing moves on the first row of page 1; anywhere else the selection steps
                    // up one row.
                    if (selectedIndex > 0 || pageView.getCurrentPage() != 1) {
                        selectedIndex = --selectedIndex;
                        // 首个item再向上，上一页
                        if (selectedIndex == -1) {
                            if (pageView.getCurrentPage() > 1) {
                                // Going up from row 0 of page 2 or later lands on row 9, the last
                                // row of the full previous page, and moves the pager back;
                                // selectItem below then highlights that row.
                                selectedIndex = 9;
                                pageView.clickPrePage();
                            }
                        }
                        lastPage = pageView.getCurrentPage();
                        selectItem(selectedIndex);
                    }
                }
            } else if ("down".equals(key)) {
                if (!pageItems.isEmpty()) {
                    // After a page change, starting from -1 makes the increment below land on row
                    // 0.
                    if (lastPage != pageView.getCurrentPage()) {
                        selectedIndex = -1;
                    }
                    // Nothing moves on the last row of the last page; anywhere else the selection
                    // steps down one row.
                    if (pageView.getCurrentPage() != pageView.getTotalPage() || selectedIndex < itemAdapter.getItemCount() - 1) {
                        selectedIndex = ++selectedIndex;
                        // 尾部Item再向下，下一页
                        if (selectedIndex == 10) {
                            // Stepping past row 9 while a later page exists wraps to row 0 and
                            // moves the pager forward, so row 9 of page 1 of 3 becomes row 0 of
                            // page 2.
                            if (pageView.getCurrentPage() < pageView.getTotalPage()) {
                                selectedIndex = 0;
                                pageView.clickNextPage();
                            }
                        }
                        lastPage = pageView.getCurrentPage();
                        selectItem(selectedIndex);
                    }
                }
            } else if ("left".equals(key)) {
                // Left and right page only the detail list and leave the item selection as it is.
                pageViewDetail.clickPrePage();
            } else if ("right".equals(key)) {
                pageViewDetail.clickNextPage();
            } else if ("Enter".equals(key)) {
                // Enter uses the page-relative selection, the same kind of index a tap passes.
                openReplaceActivity(selectedIndex);
            }
        }
        return true;
    }

    /**
     * Records the selection and its page, highlights the row, and rebuilds the detail list from
     * that row's change items. A position past the current page's data, as on an empty page, finds
     * no row and leaves the detail list empty.
     */
    public final void selectItem(int position) {
        this.selectedIndex = position;
        lastPage = pageView.getCurrentPage();
        itemAdapter.highlightPosition = selectedIndex;
        itemAdapter.notifyDataSetChanged();
        itemAdapter.notifyDataSetChanged();
        TakeOutGoodsReplaceBean bean = position < itemAdapter.getData().size() ? itemAdapter.getData().get(position) : null;
        allDetailItems.clear();
        if (bean != null && AppUtils.isNotEmpty(bean.change_item_list)) {
            allDetailItems.addAll(bean.change_item_list);
        }
        int totalSize = allDetailItems.size();
        int remainder = totalSize % 5;
        // The page count rounds up: 12 change items give 12 / 5 = 2 with remainder 2, so 3 pages;
        // none give 0 pages, yet page 1 is still loaded and the empty view shows.
        int totalPage = remainder == 0 ? totalSize / 5 : totalSize / 5 + 1;
        pageViewDetail.setTotalPage(totalPage);
        pageViewDetail.setCurrentPage(ZERO + 1);
        loadDetailPage(1);
    }

    public final void openReplaceActivity(int position) {
        // An empty list has no row to open.
        if (position >= itemAdapter.getData().size()) {
            return;
        }
        // Indexes the adapter's current page data, so position is page-relative; the row bean and
        // the order id go as extras to TakeOutGoodsReplaceActivity.
        TakeOutGoodsReplaceBean bean = itemAdapter.getData().get(position);
        Intent intent = new Intent(context, TakeOutGoodsReplaceActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("takeOutGoodsReplaceBean", bean);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_takeout_exchange;
    }

    @Override
    public final void showErrorTip(String message) {

    }

    @Override
    public final void onGoodsQueried(TakeOutQueryGoodsResultBean bean) {

    }

    /**
     * A result without data leaves the lists and the pager as they were.
     */
    @Override
    public final void onGoodsReplaced(TakeOutGoodsReplaceResultBean bean) {
        TakeOutGoodsReplaceResultBean.DataBean data = bean.data;
        if (data == null) {
            return;
        }
        allItems.clear();
        if (AppUtils.isNotEmpty(data.item_list)) {
            allItems.addAll(data.item_list);
        }

        int totalSize = allItems.size();
        int remainder = totalSize % 10;
        // Same rounding at ten per page: 23 items give 3 pages and 20 give 2; an empty list gives
        // 0 pages, page 1 loads empty and selectItem finds no row.
        int totalPage = remainder == 0 ? totalSize / 10 : totalSize / 10 + 1;
        pageView.setTotalPage(totalPage);
        pageView.setCurrentPage(ZERO + 1);
        loadPage(1);
    }

    @Override
    public final void onGoodsPriceRangeLoaded(TakeOutGoodsReplacePriceRangeResultBean bean) {

    }

    @Override
    public final void onGoodsReplaceError(String errorMsg) {

    }

    /**
     * Runs on the main thread because it updates adapters and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        switch (event.getType()) {
            // Only the replace-success message is handled; its data is parsed as the JSON of a
            // confirm request.
            case "take_out_goods_replace_success":
                TakeOutGoodsReplaceConfirmReqBean replaceConfirmReqBean = JsonUtils.fromJsonByType(TakeOutGoodsReplaceConfirmReqBean.class, event.getData().toString());
                if (replaceConfirmReqBean != null) {
                    // Writes the first confirmed item's change list into the row selected on the
                    // current page; because pageItems holds the same beans as allItems, the full
                    // list sees the change too. This needs selectedIndex to be a row of pageItems
                    // and item_list to have at least one entry, or get throws.
                    TakeOutGoodsReplaceBean bean = pageItems.get(selectedIndex);
                    bean.change_item_list = replaceConfirmReqBean.item_list.get(0).change_item_list;
                    itemAdapter.notifyItemChanged(selectedIndex);
                    // Selecting the row again rebuilds the detail list and its pager from the new
                    // change items.
                    selectItem(selectedIndex);
                }
                break;
            default:
                break;
        }
    }
}
