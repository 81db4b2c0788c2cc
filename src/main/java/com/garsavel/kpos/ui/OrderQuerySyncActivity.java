/*
 * Lists orders by upload-sync status under three tabs and shows them six per page, paging locally
 * over the full list from one request. Choosing a tab runs onStatusSelected, which resets the page
 * to 1, tells the adapter the status and subscribes to model.syncOrder with the tab's id. That
 * subscription is kept in the presenter's subscriptions. The activity implements
 * OrderSyncCallback. orderSynced swaps in the list, computes the page count and slices the current
 * page through refreshPage, while showErrorTip shows the empty view with a message. The Tab key
 * cycles through the tabs, and an "order_sync" event bus message reloads the first tab while it is
 * shown.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OrderSyncBean;
import com.garsavel.kpos.bean.OrderSyncEventBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.contract.OrderSyncContract$Model;
import com.garsavel.kpos.model.OrderSyncModel;
import com.garsavel.kpos.presenter.OrderQuerySyncPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SingleSelectView;

import app.adapter.OrderSyncAdapter;
import app.base.BasePresenter;
import app.kpos.view.OrderSyncCallback;
import app.ui.DividerItemDecoration;
import app.util.NumberUtils;
import cardui.TitleBaseActivity;
import subscriber.OrderSyncSubscriber;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

public class OrderQuerySyncActivity extends TitleBaseActivity<OrderQuerySyncPresenter, OrderSyncModel> implements OrderSyncCallback {

    @BindView(R.id.view_ssv)
    SingleSelectView viewSsv;

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;

    @BindView(R.id.pv_refuse)
    PageView pvRefuse;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.tv_empty_page)
    TextView tvEmptyPage;
    @BindView(R.id.tv_form_fail_reason)
    TextView tvFormFailReason;

    /**
     * Created in initData3, so onStatusSelected and refreshPage need initData3 to have run before
     * them.
     */
    public OrderSyncAdapter adapter;
    /**
     * One-based page index. onStatusSelected resets it to 1, and refreshPage turns it into a slice
     * of the list.
     */
    public int currentPage = 1;
    public final int pageSize = 6;
    /**
     * Reused buffer for the visible page. It is cleared and refilled on every refresh and then
     * handed to the adapter.
     */
    public final ArrayList pageData = new ArrayList<>();
    public final ArrayList<SelectTagBean> statusTags = new ArrayList<>();
    /**
     * Last non-empty result. An empty or null reply leaves it unchanged, and refreshPage always
     * reads from it.
     */
    public OrderSyncBean syncBean;

    // Switches the status tab: resets paging and reloads the orders of that status.
    public static void onStatusSelected(OrderQuerySyncActivity activity, int position) {
        activity.currentPage = 1;
        OrderSyncAdapter adapter = activity.adapter;
        ArrayList<SelectTagBean> statusTags = activity.statusTags;
        // The tab id doubles as the numeric status code the adapter uses to render rows.
        adapter.status = NumberUtils.toInt(statusTags.get(position).id);
        adapter.notifyDataSetChanged();
        OrderQuerySyncPresenter presenter = activity.presenter;
        String id = statusTags.get(position).id;
        // Every tab switch starts a new request, and each Subscription is added to the presenter's
        // list rather than replacing the last one.
        Subscription subscription = presenter.model.syncOrder(id)
                .subscribe(new OrderSyncSubscriber(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
        // The failure-reason header shows only for the tab with id "0", the failed list.
        activity.tvFormFailReason.setVisibility(TextUtils.equals("0", statusTags.get(position).id) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_sycn;
    }

    @Override
    public String getTitleText() {
        return AppUtils.getStringRes(R.string.label_sync_upload_list);
    }

    @Override
    public void initViews() {
        BasePresenter presenter = this.presenter;
        OrderSyncContract$Model model = this.model;
        // The presenter gets this activity as its view and the activity's model. onStatusSelected
        // later calls presenter.model directly.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public void initData3() {
        // The divider height is the R1 dimension rounded to whole pixels, and its color comes from
        // the skin resources, so it follows the active skin.
        rvOrder.addItemDecoration(new DividerItemDecoration(this, Math.round(getResources().getDimension(R.dimen.R1)),
                SkinCompatResources.getColor(this, R.color.border_line1_15), true));
        adapter = new OrderSyncAdapter(rvOrder);
        rvOrder.setAdapter(adapter);

        // List order sets the tab positions: 0 is syncing ("2"), 1 failed ("0"), 2 succeeded
        // ("1"). The Tab key handling and the event handler depend on position 0 being the syncing
        // tab.
        statusTags.add(new SelectTagBean("2", false, AppUtils.getStringRes(R.string.label_order_syncing)));
        statusTags.add(new SelectTagBean("0", false, AppUtils.getStringRes(R.string.label_sync_fail)));
        statusTags.add(new SelectTagBean("1", false, AppUtils.getStringRes(R.string.label_sync_suc)));
        viewSsv.setData(statusTags);
        viewSsv.setOperateListener(position -> onStatusSelected(this, position));

        pvRefuse.setOperateListener(new OrderQuerySyncPageListener(this));
        viewSsv.selectItem(0);
    }

    @Override
    public void showErrorTip(String msg) {
        rvOrder.setVisibility(View.GONE);
        tvEmptyPage.setText(msg);
        llEmpty.setVisibility(View.VISIBLE);
        pvRefuse.setVisibility(View.GONE);
    }

    @Override
    public void orderSynced(OrderSyncBean bean) {
        // A null data object or an empty list both lead to the no-data text with the pager hidden.
        if (bean.data == null || !AppUtils.isNotEmpty(bean.data.list)) {
            rvOrder.setVisibility(View.GONE);
            tvEmptyPage.setText(AppUtils.getStringRes(R.string.tip_no_data_available));
            llEmpty.setVisibility(View.VISIBLE);
            pvRefuse.setVisibility(View.GONE);
        } else {
            pvRefuse.setVisibility(View.VISIBLE);
            rvOrder.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            syncBean = bean;
            int total = bean.data.list.size();
            // This is ceiling division: 13 orders give 13 / 6 = 2 with remainder 1, so 3 pages,
            // while 12 orders give exactly 2.
            int remainderCount = total % pageSize;
            int result = total / pageSize;
            if (remainderCount != 0) {
                result += 1;
            }
            pvRefuse.setTotalPage(result);
            // Keeps whatever page is current. After a tab switch that is page 1.
            pvRefuse.setCurrentPage(currentPage);
            refreshPage();
        }
    }

    public void refreshPage() {
        // Slices the range [(page-1)*6, min(size, page*6)). For example, page 3 of 13 orders gives
        // the range [12, 13), one row. currentPage must stay within 1 to the page count, or
        // subList gets a start past the end.
        int max = Math.min(syncBean.data.list.size(), currentPage * pageSize);
        pageData.clear();
        pageData.addAll(syncBean.data.list.subList((currentPage - 1) * pageSize, max));
        adapter.setData(pageData);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts only on the key-down event, so one press triggers one action.
        if (KeyMapper.isKeyDown(event)) {
            if (KeyEvent.KEYCODE_ESCAPE == event.getKeyCode()) {
                finishSafely();
            } else if (KeyEvent.KEYCODE_TAB == event.getKeyCode()) {
                int selectedPosition = viewSsv.getSelectPosition();
                // Wraps from the last tab back to the first. With three tabs, position 2 moves to
                // 0.
                if (selectedPosition == statusTags.size() - 1) {
                    viewSsv.selectItem(0);
                } else {
                    viewSsv.selectItem(selectedPosition + 1);
                }
            }
        }
        // Handled keys still reach the base class, so Escape and Tab also get their default
        // dispatch.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean messageBean) {
        switch (messageBean.getType()) {
            case "order_sync":
                OrderSyncEventBean msgSyncBean = (OrderSyncEventBean) messageBean.getData();
                // The list is reloaded only while the syncing tab is shown, by selecting position
                // 0 again. Other tabs are left alone.
                if (viewSsv.getSelectPosition() == 0) {
                    viewSsv.selectItem(0);
                }
                if (!TextUtils.isEmpty(msgSyncBean.message)) {
                    // A status of "1" picks tip type 1, and any other status picks type 0. A
                    // message that is null or empty shows no popup.
                    showTipPopup("1".equals(msgSyncBean.status) ? 1 : 0, msgSyncBean.message, false);
                }
                break;

        }
    }
}
