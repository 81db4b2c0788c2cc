/*
 * Lists inventory batches four per page and starts a new stock count for the batch the user picks.
 * initView loads the batch list through the presenter's model. onInventoryBatchLoaded keeps the
 * full list in orderItems and shows one page through updatePage, which refills pageOrderItems and
 * hands it to the adapter. Enter, or a card's confirm button, calls selectBatch to request a new
 * count; onInventoryCreated then opens the count screen and closes this one.
 */
package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.InventoryBatchListBean;
import com.garsavel.kpos.bean.InventoryNewBean;
import com.garsavel.kpos.model.InventoryBatchListModel;
import com.garsavel.kpos.presenter.InventoryBatchListPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SelectRecycleView;

import app.adapter.InventoryBatchDelegate;
import app.kpos.view.InventoryCallback;
import app.log.layout.MiscUtils;
import app.ui.GridSpacingDecoration;
import cardui.TitleBaseActivity;
import app.callback2.InventoryBatchListCallback;
import app.callback2.InventoryNewCallback;
import loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class BatchChoiceActivity extends TitleBaseActivity<InventoryBatchListPresenter, InventoryBatchListModel> implements InventoryCallback {

    /**
     * Items shown per page.
     */
    public final int pageSize = 4;
    public int currentPage = 1;

    @BindView(R.id.rv_list)
    SelectRecycleView rvList;
    @BindView(R.id.pv_order)
    PageView pvOrder;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_content)
    ViewGroup llContent;
    @BindView(R.id.tv_empty_page)
    TextView tvEmptyPage;


    public InventoryBatchDelegate adapter;
    /**
     * Batches on the current page; cleared and refilled by updatePage, then passed to the adapter
     * again.
     */
    public final ArrayList<InventoryBatchListBean.DataDTO> pageOrderItems = new ArrayList<>();
    /**
     * Every batch from the latest load.
     */
    public final ArrayList<InventoryBatchListBean.DataDTO> orderItems = new ArrayList<>();


    @Override
    public void initPresenter() {
        presenter.view = this;
        presenter.model = model;
    }


    @Override
    public void initView() {
        adapter = new InventoryBatchDelegate(rvList);
        rvList.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R20))));
        adapter.updateData(pageOrderItems);
        rvList.setAdapter(adapter);
        // Tapping a card body moves focus to it; its confirm button picks the batch, as handled in
        // onItemChildClick.
        adapter.setOnItemChildClickListener((position, view, parent) -> onItemChildClick(this, view, position));
        rvList.setOperateListener(new BatchChoiceListener(this));
        pvOrder.setOperateListener(new BatchChoicePageListener(this));
        InventoryBatchListPresenter presenter = this.presenter;
        // Loading starts as soon as the view is built, with the subscription kept in the
        // presenter's subscriptions.
        Subscription subscription = presenter.model.getInventoryBatchList()
                .subscribe(new InventoryBatchListCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public void onInventoryBatchLoaded(InventoryBatchListBean data) {
        List<InventoryBatchListBean.DataDTO> list = data.data;
        // The old list is dropped first, so an empty reply leaves no stale batches behind.
        orderItems.clear();
        if (AppUtils.isNotEmpty(list)) {
            orderItems.addAll(list);
            llEmpty.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
            // Ceiling division: 9 batches give 9 / 4 = 2, plus 1 for the remainder, so 3 pages; 8
            // batches give exactly 2.
            int count = list.size() / pageSize + (list.size() % pageSize == 0 ? 0 : 1);
            rvList.setCurrentPage(currentPage);
            rvList.setTotalPage(count);
            pvOrder.setTotalPage(count);
            pvOrder.setCurrentPage(currentPage);
            pageOrderItems.clear();
            // Each load restarts on the first page with its first card focused.
            currentPage = 1;
            updatePage();
            rvList.setFocusPosition(0);
        } else {
            // With no batches, the empty-state area replaces the list and the pager.
            String emptyTip = AppUtils.getStringRes(R.string.tip_no_data_available);
            tvEmptyPage.setText(emptyTip);
            llEmpty.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            pvOrder.setVisibility(View.GONE);
        }
    }
    public void updatePage() {
        // End of the current page, capped at the list size: page 3 of 9 items gives min(9, 12) =
        // 9, so the last page holds one item.
        int endIndex = Math.min(orderItems.size(), currentPage * pageSize);
        pageOrderItems.clear();
        MiscUtils.addSubList(currentPage, -1, pageSize, orderItems, endIndex, pageOrderItems);
        adapter.updateData(pageOrderItems);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            String text = KeyMapper.keyToText(event);
            // Enter picks the focused card on the current page and is not consumed, so it still
            // reaches default dispatch; keys the list can navigate with are consumed.
            if ("Enter".equalsIgnoreCase(text)) {
                // 选中批次号
                int position = rvList.getFocusPosition();
                if (position >= 0 && AppUtils.isNotEmpty(pageOrderItems)) {
                    selectBatch(position);
                }
            } else if (rvList.navigate(text)) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * position indexes the visible page, not the full list.
     */
    public void selectBatch(int position) {
        if (position >= 0) {
            rvList.setFocusPosition(position);
            InventoryBatchListPresenter presenter = this.presenter;
            String batchNo = pageOrderItems.get(position).batch_no;
            Subscription subscription = presenter.model.getInventoryNew(batchNo, "")
                    .subscribe(new InventoryNewCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }
    }

    public static void onItemChildClick(BatchChoiceActivity activity, View view, int position) {
        int viewId = view.getId();
        // The card body only moves focus; only the confirm button starts a count.
        if (viewId == R.id.fl_root) {
            activity.rvList.setFocusPosition(position);
        } else if (viewId == R.id.tk_tv_confirm) {
            activity.selectBatch(position);
        }
    }

    @Override
    public void onInventoryCreated(InventoryNewBean data) {
        InventoryNewBean.DataDTO orderBean = data.data;
        // A reply without data does nothing, and the screen stays open.
        if (orderBean != null) {
            AppUtils.openInventoryOperate(this, orderBean.order_no);
            InventoryListActivity.sStatusMode = 2;
            finishSafely();
        }
    }

    @Override
    public void onInventoryError(String msg) {
        // Errors from creating a count appear as a popup over the list, not in the empty-state
        // area that showErrorTip uses.
        showTipPopup(0, msg, false);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_batch_choice;
    }

    @Override
    public String getTitleText() {
        return AppUtils.getStringRes(R.string.label_new_count);
    }

    @Override
    public void showErrorTip(String error) {
        // Any error passed here hides the list and pager and shows the formatted message in the
        // empty-state area.
        String msg = ImageLoader.formatMessage(error);
        tvEmptyPage.setText(msg);
        llEmpty.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
        pvOrder.setVisibility(View.GONE);
    }
}
