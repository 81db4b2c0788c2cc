/*
 * Shows pending orders nine per page and the goods of the selected order seven per page, and lets
 * the user restore one order. initData3 sets up both lists and their page views, then requests the
 * full order list through the presenter. The responses come back through the overridden callbacks
 * orderLoaded, orderDetailLoaded and orderRestored, which this activity receives because initViews
 * makes it the presenter's view. orderList and goodList hold whole responses, and the page lists
 * hold the slice each adapter shows. selectedIndex counts rows within the current order page. Key
 * events move the selection across pages, page through the goods, restore the selected order on
 * Enter and close on Esc.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import api.AppConfig;
import app.adapter.PendingOrderAdapter;
import app.adapter.PendingOrderItemAdapter;
import app.kpos.view.OrderRestoreCallback;
import app.log.layout.MiscUtils;
import app.ui.DividerItemDecoration;
import app.ui.window.EventBusHelper;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OrderBean;
import com.garsavel.kpos.bean.OrderDetailBean;
import com.garsavel.kpos.bean.OrderRestoreBean;
import com.garsavel.kpos.model.OrderModel;
import com.garsavel.kpos.presenter.OrderPresenter;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.view.PageView;

import java.util.ArrayList;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

import app.callback2.OrderDetailCallback;
import app.callback2.OrderCallback;

public class PendingOrderActivity extends BaseNfcActivity<OrderPresenter, OrderModel> implements OrderRestoreCallback {
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;

    @BindView(R.id.tv_order_row)
    TextView tvOrderRow;

    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;

    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;

    @BindView(R.id.lr_tv_order_amt)
    LrTextView lrTvOrderAmt;

    @BindView(R.id.rv_order_good)
    RecyclerView rvOrderGood;

    @BindView(R.id.pv_order)
    PageView pvOrder;

    @BindView(R.id.pv_order_good)
    PageView pvOrderGood;

    @BindView(R.id.ll_close)
    LinearLayout llClose;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.tv_close_key)
    TextView tvCloseKey;

    @BindView(R.id.tv_close)
    TextView tvClose;

    public PendingOrderAdapter orderAdapter;

    public PendingOrderItemAdapter goodAdapter;

    /**
     * Row index within the current order page, not within orderList; the order's absolute position
     * is (orderPage - 1) * 9 + selectedIndex.
     */
    public int selectedIndex;

    /**
     * One-based page number over orderList, at nine orders per page.
     */
    public int orderPage = 1;

    /**
     * One-based page number over goodList, at seven goods per page.
     */
    public int goodPage = 1;

    /**
     * Every order from the last orderLoaded call; orderPageList is cut from it.
     */
    public final ArrayList<OrderBean.DataBean.ListBean> orderList = new ArrayList<>();

    /**
     * Current page slice shown by orderAdapter, rebuilt by refreshOrderPage.
     */
    public final ArrayList<OrderBean.DataBean.ListBean> orderPageList = new ArrayList<>();

    /**
     * Every good of the selected order from the last orderDetailLoaded call.
     */
    public final ArrayList<OrderDetailBean.DataBean.ListBean> goodList = new ArrayList<>();

    /**
     * Current page slice shown by goodAdapter, rebuilt by refreshGoodPage.
     */
    public final ArrayList<OrderDetailBean.DataBean.ListBean> goodPageList = new ArrayList<>();


    @Override
    public final int getLayoutId() {
        return R.layout.activity_pending_order;
    }

    @Override
    public final void initViews() {
        // Requests in initData3 and in key handling go through presenter.model, and their
        // callbacks are delivered to presenter.view, so both links are set here.
        OrderPresenter presenter = this.presenter;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        orderAdapter = new PendingOrderAdapter(rvOrder);
        goodAdapter = new PendingOrderItemAdapter(rvOrderGood);

        orderAdapter = new PendingOrderAdapter(rvOrder);
        // The divider is the R1 dimension rounded to whole pixels, and its colour comes from the
        // skin resources so it follows the active theme.
        rvOrder.addItemDecoration(new DividerItemDecoration(this, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(this, R.color.border_line1_15)));
        rvOrder.setAdapter(orderAdapter);

        goodAdapter = new PendingOrderItemAdapter(rvOrderGood);
        rvOrderGood.addItemDecoration(new DividerItemDecoration(this, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(this, R.color.border_line1_15)));
        rvOrderGood.setAdapter(goodAdapter);

        // Tapping a row selects it the same way the arrow keys do, which also fetches that order's
        // goods.
        orderAdapter.setOnRVItemClickListener((position, itemView, parent) -> {
            selectOrderItem(position);
        });

        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {

        });

        pvOrder.setOperateListener(new PendingOrderPageListener(this));
        pvOrderGood.setOperateListener(new PendingOrderPageListener2(this));

        OrderPresenter presenter = this.presenter;
        // Asks for the order list; the subscription is kept in the presenter's subscriptions with
        // its other requests.
        Subscription subscription = presenter.model.getOrderList().subscribe(new OrderCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);

        // The close icon and the close key hint are never shown together; which one shows depends
        // on AppUtils.isLFlagZeroOrTwo.
        ivClose.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        tvCloseKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);

        // The close area takes one column width from the theme and is shifted right by one item
        // offset.
        llClose.getLayoutParams().width = AppThemeUtils.getColumnWidth(this);
        ((LinearLayout.LayoutParams) llClose.getLayoutParams()).leftMargin = AppThemeUtils.getItemOffset(1, this);
    }

    /**
     * Returns true for every event, key-ups and unmapped keys included, so no key reaches the
     * default handling.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {

        if (KeyMapper.isKeyDown(event)) {
            String key = KeyMapper.keyToText(event);

            if ("down".equalsIgnoreCase(key)) {

                // Stops at the last order overall: with 20 orders on page 3 and row 1 selected, 18
                // + 1 = 19 >= 19, so nothing moves.
                if ((orderPage - 1) * 9 + selectedIndex >= orderList.size() - 1) return true;

                // On the last row of a page, the next page is loaded and refreshOrderPage(true)
                // selects its first row.
                if (selectedIndex == orderAdapter.getItemCount() - 1) {
                    orderPage++;
                    pvOrder.setCurrentPage(orderPage);
                    refreshOrderPage(true);
                    return true;
                }

                selectOrderItem(++selectedIndex);

            } else if ("up".equalsIgnoreCase(key)) {

                // On the very first order, up does nothing.
                if (orderPage == 1 && selectedIndex <= 0) {
                    return true;
                }

                // On the top row of a later page, the previous page is loaded and
                // refreshOrderPage(false) selects its last row.
                if (selectedIndex == 0) {
                    orderPage--;
                    pvOrder.setCurrentPage(orderPage);
                    refreshOrderPage(false);
                    return true;
                }

                selectOrderItem(--selectedIndex);

            } else if ("left".equalsIgnoreCase(key)) {
                // Left and right page only through the goods; the order selection stays as it is.
                pvOrderGood.clickPrePage();
            } else if ("right".equalsIgnoreCase(key)) {
                pvOrderGood.clickNextPage();

            } else if ("Enter".equalsIgnoreCase(key)) {
                // An empty page ignores Enter; otherwise the selected order's id is sent to be
                // restored, with the app.callback2 class of that name as the subscriber.
                if (orderAdapter.getItemCount() == 0) return true;
                OrderPresenter presenter = this.presenter;
                String id = orderAdapter.getItem(selectedIndex).getId();
                Subscription subscription = presenter.model.getOrderRestore(id).subscribe(new app.callback2.OrderRestoreCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
            } else if ("Esc".equalsIgnoreCase(key)) {
                // Esc goes through the same click path as tapping the close area, ending in
                // onViewClicked.
                llClose.performClick();
            }
        }

        return true;
    }

    /**
     * index is a row on the current page; an index at or past the page's item count is ignored,
     * and the selection is left as it was.
     */
    public final void selectOrderItem(int index) {
        if(orderAdapter.getItemCount()<= index) return;

        // Clears the flag across all of orderList, not only the shown page, so exactly one order
        // stays marked.
        for (int i = 0; i < orderList.size(); i++) {
            orderList.get(i).setSelect(false);
        }

        this.selectedIndex = index;
        OrderBean.DataBean.ListBean item = orderAdapter.getItem(index);
        item.setSelect(true);
        orderAdapter.notifyDataSetChanged();

        String id = item.getId();
        OrderPresenter presenter = this.presenter;
        // Each selection requests that order's goods.
        Subscription subscription = presenter.model.getOrderDetail(id).subscribe(new OrderDetailCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    public final void refreshGoodPage() {
        // For example, with 17 goods on page 3, toIndex = min(17, 21) = 17, so the slice holds the
        // last three goods.
        int toIndex = Math.min(goodList.size(), goodPage * 7);
        goodPageList.clear();
        MiscUtils.addSubList(goodPage, -1, 7, goodList, toIndex, goodPageList);
        goodAdapter.updateData(goodPageList);
    }

    public final void refreshOrderPage(boolean toFirst) {
        // For example, with 20 orders on page 3, toIndex = min(20, 27) = 20, so the page holds
        // orders 18 and 19.
        int toIndex = Math.min(orderList.size(), orderPage * 9);
        orderPageList.clear();
        MiscUtils.addSubList(orderPage, -1, 9, orderList, toIndex, orderPageList);
        orderAdapter.updateData(orderPageList);
        // Moving forward or reloading selects the first row; moving back selects the last row of
        // the new page.
        selectOrderItem(toFirst ? 0: orderPageList.size() - 1);
    }


    @Override
    public final void showErrorTip(String error) {

        // Shows the error to the user and also logs it under this activity's tag.
        showTipPopup(0, error, false);
        LogUtils2.logWithTag("PendingOrderActivity", error);
    }

    @Override
    public final void orderRestored(OrderRestoreBean bean) {
        // A stock message in the response is shown as a one-button notice dismissed with Esc;
        // either way the cart event is posted and the activity finishes.
        if (bean.data != null && !TextUtils.isEmpty(bean.data.valid_stock_msg)) {
            NotifyConfigBean config = new NotifyConfigBean();
            config.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            config.iconResId = R.drawable.v2_ic_notify_warn;
            config.title = "";
            config.content = bean.data.valid_stock_msg;
            config.btCount = 1;
            config.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
            config.bt1KeyStr = "Esc";
            StrongNotifyHelper.getInstance().showStrongNotify(activity, config);
        }

        EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
        finish();
    }

    @Override
    public final void orderLoaded(OrderBean bean) {

        // The list is cleared first, so a response without data empties it, while the adapter and
        // page view are refreshed only when the new list has entries.
        orderList.clear();

        if(bean.getData() == null) return;

        if (AppUtils.isNotEmpty(bean.getData().getList())) {
            orderList.addAll(bean.getData().getList());
            // Page count is the ceiling of size / 9: 20 orders give 2 full pages plus a remainder,
            // so 3 pages; 18 give exactly 2.
            pvOrder.setTotalPage(orderList.size() % 9 == 0 ? orderList.size() / 9 : orderList.size() / 9 + 1);
            orderPage = 1;
            pvOrder.setCurrentPage(orderPage);
            refreshOrderPage(true);
        }
    }

    @Override
    public final void orderDetailLoaded(OrderDetailBean bean) {

        OrderDetailBean.DataBean data = bean.getData();

        goodList.clear();

        if(data == null) return;

        if (AppUtils.isNotEmpty(data.getList())) {
            goodList.addAll(data.getList());
            // Page count is the ceiling of size / 7: 15 goods give 3 pages and 14 give 2.
            pvOrderGood.setTotalPage(goodList.size() % 7 == 0 ? goodList.size() / 7 : goodList.size() / 7 + 1);
            goodPage = 1;
            pvOrderGood.setCurrentPage(goodPage);
            refreshGoodPage();
        }

        // The header fields come from the selected row of orderAdapter, not from the detail
        // response, and are set even when the detail list is empty.
        tvOrderRow.setText(orderAdapter.getItem(selectedIndex).getId() + "#");
        tvOrderTime.setText(orderAdapter.getItem(selectedIndex).getTime());
        tvOrderRemark.setText(orderAdapter.getItem(selectedIndex).remark);
        lrTvOrderAmt.refreshTexts(AppConfig.currencySymbol, orderAdapter.getItem(selectedIndex).getTotal_amount());
    }

    /**
     * Reached both by tapping the close area and by Esc in dispatchKeyEvent; both end in
     * finishSafely.
     */
    @OnClick({R.id.ll_close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_close) {
            finishSafely();
        }
    }


}
