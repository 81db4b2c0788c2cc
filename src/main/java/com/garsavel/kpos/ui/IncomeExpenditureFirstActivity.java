/*
 * Shows the first level of store income and expenditure categories as a paged grid, and opens the
 * second-level screen for the chosen one. initData sets up the grid and pager, then asks the
 * presenter's model for the list. The result comes back through onIncomeExpenditureListLoaded,
 * which stores the items in allItems and works out the page count. refreshPage then copies the
 * current page into pageData for the adapter. Arrow keys move the focus inside the grid, and Enter
 * passes the focused entry's code and name to IncomeExpenditureSecondActivity.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import app.adapter.IncomeExpenditureFirstDelegate;
import app.log.layout.MiscUtils;
import app.base.BasePresenter;
import app.kpos.view.IncomeExpenditureCallback;
import cardui.TitleBaseActivity;
import app.ui.GridSpacingDecoration;
import app.callback.DispatchListener;
import app.callback2.IncomeExpenditureListCallback;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.IncomeExpenditureDetailBean;
import com.garsavel.kpos.bean.IncomeExpenditureFirstListBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.model.IncomeExpenditureFirstModel;
import com.garsavel.kpos.presenter.IncomeExpenditureFirstPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SelectRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 收支管理一级详情页
 */
public class IncomeExpenditureFirstActivity extends TitleBaseActivity<IncomeExpenditureFirstPresenter, IncomeExpenditureFirstModel> implements IncomeExpenditureCallback {

    @BindView(R.id.rv_project)
    SelectRecycleView rvProject;
    @BindView(R.id.pv_project)
    PageView pvProject;
    @BindView(R.id.ll_empty_view)
    ViewGroup llEmptyView;
    @BindView(R.id.ll_content_view)
    ViewGroup llContentView;

    @BindView(R.id.tv_empty_content)
    TextView tvEmptyContent;

    /**
     * One-based page index. refreshPage multiplies it by pageSize, and each loaded non-empty list
     * resets it to 1.
     */
    public int currentPage = 1;
    public final int pageSize = 7; //一页最多显示7项数据
    public final int columnCount = 4; //一行4列

    public GridLayoutManager layoutManager;
    public IncomeExpenditureFirstDelegate adapter;
    /**
     * Holds only the items of the current page. Focus positions from rvProject index into this
     * list, not into allItems.
     */
    public final ArrayList<IncomeExpenditureFirstListBean.DataDTO.ListDTO> pageData = new ArrayList();
    /**
     * Full list from the last non-empty load, replaced as a whole each time.
     */
    public final ArrayList<IncomeExpenditureFirstListBean.DataDTO.ListDTO> allItems = new ArrayList();

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_income_expenditure_first;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_store_revenue_and_expenditure);
    }

    @Override
    public final void initViews() {
        // initData reads presenter.model, so the view and model must be wired into the presenter
        // here before that runs.
        BasePresenter presenter = this.presenter;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData() {
        // Starts with four columns. The span count is narrowed later when fewer items arrive.
        layoutManager = new GridLayoutManager((Context) activity, columnCount);
        rvProject.setLayoutManager(layoutManager);
        rvProject.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R40))));
        adapter = new IncomeExpenditureFirstDelegate(rvProject);
        rvProject.setAdapter(adapter);
        adapter.setOnRVItemClickListener(new DispatchListener(this, 17));

        rvProject.setOperateListener(new IncomeExpenditureSelectListener(this));
        pvProject.setOperateListener(new IncomeExpenditurePageListener(this));
        IncomeExpenditureFirstPresenter presenter = this.presenter;
        // The subscription is kept in the presenter's subscriptions together with its other requests.
        Subscription subscription = presenter.model.getIncomeExpenditureList()
                .subscribe(new IncomeExpenditureListCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void onIncomeExpenditureListLoaded(IncomeExpenditureFirstListBean bean) {
        IncomeExpenditureFirstListBean.DataDTO dataDTO = bean.data;
        // A response without data leaves the screen as it was.
        if (dataDTO != null) {
            List<IncomeExpenditureFirstListBean.DataDTO.ListDTO> list = dataDTO.list;
            if (AppUtils.isNotEmpty(list)) {
                // A short list gets one column per item, e.g. 3 items give span 3, so the row is
                // not padded with empty cells. Four or more items keep 4 columns.
                if (list.size() < columnCount) {
                    layoutManager.setSpanCount(list.size());
                } else {
                    layoutManager.setSpanCount(columnCount);
                }
                allItems.clear();
                allItems.addAll(list);
                llContentView.setVisibility(View.VISIBLE);
                llEmptyView.setVisibility(View.GONE);

                // Paging restarts at page 1 on each load. The page count rounds up: 15 items give
                // 15 / 7 = 2 with remainder 1, so 3 pages.
                this.currentPage = 1;
                int total = allItems.size();
                int totalPage = total / pageSize;
                if (total % pageSize != 0) {
                    totalPage += 1;
                }
                // rvProject gets its page totals before refreshPage fills the adapter, and
                // pvProject is updated after. Focus then goes to the first cell.
                rvProject.setCurrentPage(currentPage);
                rvProject.setTotalPage(totalPage);
                refreshPage();

                pvProject.setTotalPage(totalPage);
                pvProject.setCurrentPage(currentPage);
                rvProject.setFocusPosition(0);
            } else {
                // An empty list shows the response message in the empty view instead of the grid.
                tvEmptyContent.setText(bean.message);
                llContentView.setVisibility(View.GONE);
                llEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onIncomeExpenditureReset() {
        // Reloads the list the same way initData does. The answer again goes to
        // onIncomeExpenditureListLoaded, which resets paging.
        IncomeExpenditureFirstPresenter presenter = this.presenter;
        Subscription subscription = presenter.model.getIncomeExpenditureList()
                .subscribe(new IncomeExpenditureListCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void onIncomeExpenditureDetailLoaded(IncomeExpenditureDetailBean bean) {

    }

    @Override
    public final void onIncomeExpenditurePaid(PayBean bean) {

    }

    @Override
    public final void showErrorTip(String error) {
        // Makes the same view switch as an empty list, but shows the given error text.
        tvEmptyContent.setText(error);
        llContentView.setVisibility(View.GONE);
        llEmptyView.setVisibility(View.VISIBLE);
    }

    public final void refreshPage() {
        int maxCount = allItems.size();
        // Caps the page's end at the list size, e.g. 15 items on page 3 give min(15, 21) = 15
        // instead of 21.
        int end = Math.min(maxCount, currentPage * pageSize);
        // Cleared first so entries of the previous page do not stay in pageData.
        pageData.clear();
        MiscUtils.addSubList(currentPage, -1, pageSize, allItems, end, pageData);
        adapter.updateData(pageData);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            String key = KeyMapper.keyToText(event);
            //方向
            if (rvProject.navigate(key)) {
                return true;
            }
            // Enter opens a detail only while the grid is shown, and the event still continues to
            // super.
            if (TextUtils.equals(key, "Enter") && llEmptyView.getVisibility() != View.VISIBLE) {
                openDetail();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public final void openDetail() {
        int selectPosition = rvProject.getFocusPosition();
        // The focus position is checked against the current page, so an empty page or an
        // out-of-range focus opens nothing.
        if (selectPosition >= 0 && selectPosition < pageData.size()) {
            final IncomeExpenditureFirstListBean.DataDTO.ListDTO bean = pageData.get(selectPosition);
            String code = bean.code;
            String name = bean.name;
            Intent intent = new Intent(this, IncomeExpenditureSecondActivity.class);
            // The second screen reads these two extras under the same keys.
            intent.putExtra("code", code);
            intent.putExtra("name", name);
            startActivity(intent);
        }
    }

    /**
     * Moves focus to the given cell first so openDetail picks that item.
     */
    public static void focusAndOpen(IncomeExpenditureFirstActivity activity, int position) {
        activity.rvProject.setFocusPosition(position);
        activity.openDetail();
    }
}
