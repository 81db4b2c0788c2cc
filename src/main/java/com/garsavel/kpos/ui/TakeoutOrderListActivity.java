package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.TakeoutCatalogue;
import com.garsavel.kpos.bean.TakeoutOrderListBean;
import com.garsavel.kpos.model.TakeOutOrderListModel;
import com.garsavel.kpos.presenter.TakeOutOrderListPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.TakeoutPrintUtil;
import com.garsavel.kpos.view.DropDownMultiSelectView;
import com.garsavel.kpos.view.ExtendView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.SwitchButton;

import java.util.ArrayList;

import app.adapter.ClickDispatcher;
import app.adapter.DispatchTouchListener;
import app.adapter.TakeoutOrderAdapter;
import app.callback2.TakeOutCatalogueCallback;
import app.callback2.TakeOutCatalogueSubscriber;
import app.callback2.TakeOutOrderListSubscriber;
import app.kpos.view.TakeOutOrderListView;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * Takeout orders of the delivery platforms: the orders of one platform and one state, a page at a
 * time, with the actions of each order's state (accept, prepared, hand to a rider, delivered,
 * refund, cancel, print). Orders arrive from the platforms through the service, which pushes a
 * refresh over the websocket.
 */
public class TakeoutOrderListActivity extends BaseNfcActivity<TakeOutOrderListPresenter, TakeOutOrderListModel> implements TakeOutOrderListView {

    public static final int PAGE_SIZE = 10;

    ViewGroup rlGoodsClick;
    SingleSelectView sswPlatforms;
    SingleSelectView sswStatus;
    ExtendView extendView;
    LinearLayout llTakeoutSearch;
    LinearLayout llTakeoutSearchItem;
    EditText etSearch;
    EditText etSearchItem;
    ImageView ivClear;
    ImageView ivClearItem;
    LinearLayout llQueryTime;
    TextView tvQueryStartTime;
    TextView tvQueryEndTime;
    TextView tvRefresh;
    ImageView ivRefresh;
    ViewGroup llRefresh;
    PageView pageView;
    TextView tvEmptyPage;
    RecyclerView rvOrder;
    View viewGradient;
    ViewGroup llExit;
    TextView tvExit;
    ViewGroup flRootView;
    FrameLayout flContentView;
    SwitchButton switchAutoPrint;
    ViewGroup llCatalogue;
    TextView tvAutoPrint;
    DropDownMultiSelectView dmsvOrderStatus;

    public final ArrayList<TakeoutOrderListBean.DataDTO.ListDTO> orderList = new ArrayList<>();
    public TakeoutOrderAdapter orderAdapter;
    public TakeoutPrintUtil printHelper;
    /**
     * Platform tags (the first is all platforms), state tags and print-type tags, from the
     * catalogue. The completed, cancelled and all-orders tabs are found by their state ids.
     */
    public final ArrayList<SelectTagBean> platforms = new ArrayList<>();
    public final ArrayList<SelectTagBean> statusTags = new ArrayList<>();
    public final ArrayList<SelectTagBean> filterTags = new ArrayList<>();
    public String selectedPlatformId = "";
    public String selectedStatusId = "";
    public String selectedFilter = "";
    public int completedTabIndex = -1;
    public int cancelledTabIndex = -1;
    public int allOrdersTabIndex = -1;
    public int currentPage = 1;
    public boolean isRefreshing;
    /**
     * Which search field has the focus: "1" the order search, "2" the goods search.
     */
    public String focusType = "1";
    public Animation rotateAnimation;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_takeout_order_list;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final boolean shouldCreateHelper() {
        return true;
    }

    @Override
    public final void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        printHelper = new TakeoutPrintUtil(this);
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_repeat);
        rotateAnimation.setAnimationListener(new TakeoutRefreshAnimationListener(this));

        orderAdapter = new TakeoutOrderAdapter(rvOrder);
        orderAdapter.operateListener = new OrderListActionListener(this);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(orderAdapter);
        rvOrder.setOnTouchListener(new DispatchTouchListener(this, 2));

        // A keyword from the cart's scan (a takeout code) or from the caller starts the search.
        String keyword = getIntent().getStringExtra("mKeyWord");
        if (!TextUtils.isEmpty(keyword)) {
            etSearch.setText(keyword);
        }
        selectedStatusId = TextUtils.isEmpty(getIntent().getStringExtra("status")) ? "" : getIntent().getStringExtra("status");
        etSearch.addTextChangedListener(new TakeoutSearchTextWatcher(this));
        etSearchItem.addTextChangedListener(new TakeoutSearchTextWatcher2(this));
        ivClear.setOnClickListener(v -> {
            etSearch.setText("");
            reloadOrders();
        });
        ivClearItem.setOnClickListener(v -> {
            etSearchItem.setText("");
            reloadOrders();
        });
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusType = "1";
                refreshFocusState();
            }
        });
        llRefresh.setOnClickListener(new ClickDispatcher(this, 7));
        llExit.setOnClickListener(v -> finishSafely());

        sswPlatforms.setOperateListener(position -> {
            selectedPlatformId = platforms.get(position).id;
            reloadOrders();
        });
        sswStatus.setOperateListener(new ListenerDispatcher(this, 4));
        switchAutoPrint.setChecked(SpUtils.getInt("auto_print_switch") == 1);
        switchAutoPrint.setOnCheckedChangeListener((button, checked) -> {
            // As on the float window: the state is stored before it is told to the home screen.
            SpUtils.putInt2(checked ? 1 : 0, "auto_print_switch");
            EventBusHelper.post(new EventBusMessageBean<>("takeout_pause_auto_print", checked ? "1" : "0"));
        });
        pageView.setOperateListener(new PageView.PageChangeListener() {
            @Override
            public void onPrePage(int page) {
                currentPage = page;
                loadOrderList(true);
            }

            @Override
            public void onNextPage(int page) {
                currentPage = page;
                loadOrderList(true);
            }
        });

        TakeOutOrderListPresenter listPresenter = presenter;
        Subscription subscription = listPresenter.model.loadTakeoutCatalogues()
                .subscribe(new TakeOutCatalogueSubscriber(listPresenter, listPresenter.context));
        listPresenter.subscriptions.add(subscription);
    }

    // ---- loading -----------------------------------------------------------------------------

    /**
     * Back to the first page; the next load asks for it.
     */
    public final void resetPage() {
        currentPage = 1;
        pageView.setCurrentPage(1);
    }

    public final void loadOrders() {
        loadOrderList(true);
    }

    public final void reloadOrders() {
        resetPage();
        loadOrders();
    }

    /**
     * Asks for one page of the orders of the chosen platform, state and print type, matching the
     * order search (on every tab) and the goods search (on the tabs that show it).
     */
    public final void loadOrderList(boolean showLoading) {
        String keyword = etSearch.getText().toString().trim();
        String itemCode = llTakeoutSearchItem.getVisibility() == View.VISIBLE ? etSearchItem.getText().toString().trim() : "";
        String startTime = llQueryTime.getVisibility() == View.VISIBLE ? tvQueryStartTime.getText().toString() : "";
        String endTime = llQueryTime.getVisibility() == View.VISIBLE ? tvQueryEndTime.getText().toString() : "";
        TakeOutOrderListPresenter listPresenter = presenter;
        Subscription subscription = listPresenter.model
                .submitTakeoutOrder(selectedPlatformId, selectedStatusId, selectedFilter, keyword, startTime, endTime,
                        String.valueOf(currentPage), String.valueOf(PAGE_SIZE), TextUtils.isEmpty(keyword) ? "0" : "1", itemCode)
                .subscribe(new TakeOutOrderListSubscriber(listPresenter, listPresenter.context));
        listPresenter.subscriptions.add(subscription);
    }

    /**
     * Refreshes the counts shown on the state tabs.
     */
    public final void loadOrderCount() {
        TakeOutOrderListPresenter listPresenter = presenter;
        Subscription subscription = listPresenter.model.loadTakeoutCatalogueDetails()
                .subscribe(new TakeOutCatalogueCallback(listPresenter, listPresenter.context));
        listPresenter.subscriptions.add(subscription);
    }

    /**
     * Refresh button: the icon turns once, then the counts and the first page are asked for again
     * (TakeoutRefreshAnimationListener). A refresh already turning is not restarted.
     */
    public static void refreshOrders(TakeoutOrderListActivity activity) {
        if (activity.isRefreshing) {
            return;
        }
        activity.ivRefresh.setVisibility(View.VISIBLE);
        activity.ivRefresh.startAnimation(activity.rotateAnimation);
    }

    /**
     * A touch on the list closes the more-actions panel of any row.
     */
    public static void handleListTouch(TakeoutOrderListActivity activity) {
        activity.orderAdapter.clearShadowFlag();
    }

    public final void refreshFocusState() {
        llTakeoutSearch.setSelected(TextUtils.equals("1", focusType));
        llTakeoutSearchItem.setSelected(TextUtils.equals("2", focusType));
    }

    // ---- results -----------------------------------------------------------------------------

    @Override
    public final void onCatalogueAdded(TakeoutCatalogue catalogue) {
        TakeoutCatalogue.DataDTO data = catalogue.data;
        if (data == null) {
            return;
        }
        platforms.clear();
        platforms.add(new SelectTagBean("", true, AppUtils.getStringRes(R.string.bt_all)));
        if (data.takeout_platforms != null) {
            for (TakeoutCatalogue.DataDTO.OrderStatusDTO platform : data.takeout_platforms) {
                platforms.add(new SelectTagBean(platform.id, false, platform.name, null, null, platform.count, true));
            }
        }
        sswPlatforms.setData(platforms);

        statusTags.clear();
        int selected = 0;
        if (data.order_status != null) {
            for (TakeoutCatalogue.DataDTO.OrderStatusDTO status : data.order_status) {
                if (TextUtils.equals(selectedStatusId, status.id)) {
                    selected = statusTags.size();
                }
                statusTags.add(new SelectTagBean(status.id, false, status.name, null, null, status.count, true));
            }
        }
        completedTabIndex = indexOfStatus("7");
        cancelledTabIndex = indexOfStatus("9");
        allOrdersTabIndex = indexOfStatus("");
        sswStatus.setData(statusTags);

        filterTags.clear();
        if (data.print_types != null) {
            for (TakeoutCatalogue.DataDTO.OrderStatusDTO printType : data.print_types) {
                filterTags.add(new SelectTagBean(printType.id, false, printType.name));
            }
        }
        if (!statusTags.isEmpty()) {
            // Selecting the tab loads its orders (ListenerDispatcher kind 4).
            sswStatus.selectItem(selected);
        } else {
            reloadOrders();
        }
    }

    public final int indexOfStatus(String id) {
        for (int i = 0; i < statusTags.size(); i++) {
            if (TextUtils.equals(id, statusTags.get(i).id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void onCatalogueUpdated(TakeoutCatalogue catalogue) {
        if (catalogue.data == null || catalogue.data.order_status == null) {
            return;
        }
        for (TakeoutCatalogue.DataDTO.OrderStatusDTO status : catalogue.data.order_status) {
            int index = indexOfStatus(status.id);
            if (index >= 0) {
                statusTags.get(index).count = status.count;
            }
        }
        sswStatus.setData(statusTags);
    }

    @Override
    public final void onTakeoutOrdersLoaded(TakeoutOrderListBean bean) {
        orderList.clear();
        if (bean.data != null && bean.data.list != null) {
            orderList.addAll(bean.data.list);
        }
        orderAdapter.setData(orderList);
        int totalPage = bean.data == null ? 0 : NumberUtils.toInt(bean.data.total_page);
        pageView.setTotalPage(totalPage);
        pageView.setCurrentPage(currentPage);
        tvEmptyPage.setVisibility(orderList.isEmpty() ? View.VISIBLE : View.GONE);
        rvOrder.setVisibility(orderList.isEmpty() ? View.GONE : View.VISIBLE);
        if (orderList.isEmpty()) {
            tvEmptyPage.setText(TextUtils.isEmpty(bean.message) || "0".equals(bean.code) ? AppUtils.getStringRes(R.string.tip_no_data_available) : bean.message);
        }
    }

    /**
     * An order's state was changed: the service's message is shown and the counts and the page are
     * asked for again.
     */
    @Override
    public final void onTakeoutResult(BaseBean bean) {
        if (!TextUtils.isEmpty(bean.getMessage()) && !"0".equals(bean.getCode())) {
            showTipPopup(0, bean.getMessage(), false);
        }
        loadOrderCount();
        loadOrderList(false);
    }

    @Override
    public final void onTakeoutMessage(String message) {
        showTipPopup(0, message, false);
    }

    @Override
    public final void onTakeoutError(String message) {
        showTipPopup(0, message, false);
    }

    @Override
    public final void showErrorTip(String message) {
        showTipPopup(0, message, false);
    }

    // ---- actions of one order ----------------------------------------------------------------

    /**
     * Hands the order to a rider: the delivery choice opens, and the list is refreshed when it
     * closes.
     */
    public final void dispatchOrder(TakeoutOrderListBean.DataDTO.ListDTO order) {
        Intent intent = new Intent(this, ChooseDeliverActivity.class);
        intent.putExtra("order_id", order.order_id);
        intent.putExtra("need_refresh", true);
        startActivity(intent);
    }

    /**
     * Orders of platform "12" are worked on the platform itself, not from the till (as on the
     * order detail); the cashier is told so.
     */
    public static boolean isPlatformLimited(TakeoutOrderListActivity activity, String platformId) {
        if (TextUtils.equals("12", platformId)) {
            activity.showTipPopup(0, AppUtils.getStringRes(R.string.tip_operation_not_supported_tiktok_orders), false);
            return true;
        }
        return false;
    }

    /**
     * type 1 cancels the order, type 0 agrees to the customer's refund of the whole order; both ask
     * first.
     */
    public static void showCancelDialog(TakeoutOrderListActivity activity, int position, int type) {
        NotifyConfigBean bean = new NotifyConfigBean();
        bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        bean.iconResId = R.drawable.v2_ic_notify_warn;
        bean.title = AppUtils.getStringRes(R.string.label_tips);
        bean.btCount = 2;
        OrderListActionListener listener = (OrderListActionListener) activity.orderAdapter.operateListener;
        if (type == 1) {
            bean.content = AppUtils.getStringRes(R.string.tip_cancel_the_delivery_order);
            bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            bean.bt1KeyStr = "Esc";
            bean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
            bean.bt2KeyStr = "Enter";
            bean.commonStrongCallBack = new TakeoutOrderCancelTask(listener, position);
        } else {
            bean.content = AppUtils.getStringRes(R.string.label_tips);
            bean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
            bean.bt1KeyStr = "Enter";
            bean.bt2Str = AppUtils.getStringRes(R.string.bt_cancel);
            bean.bt2KeyStr = "Esc";
            bean.commonStrongCallBack = new TakeoutOrderPayAction(listener, position);
        }
        StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        switch (event.getType()) {
            case "takeout_list_refresh":
            case "takeout_refresh_view_update":
                loadOrderCount();
                loadOrderList(false);
                break;
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            switch (KeyMapper.keyToText(event)) {
                case "Esc":
                    finishSafely();
                    return true;
                case "F5":
                    refreshOrders(this);
                    return true;
                case "Enter":
                    if (etSearch.hasFocus() || etSearchItem.hasFocus()) {
                        reloadOrders();
                        return true;
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Actions taken on the rows of the list (TakeoutOperatorView, the row and detail clicks).
     */
    public static final class OrderListActionListener implements TakeoutOrderAdapter.OperateListener {
        public final TakeoutOrderListActivity activity;

        public OrderListActionListener(TakeoutOrderListActivity activity) {
            this.activity = activity;
        }

        /**
         * The customer collected the order in store.
         */
        public final void onSelfWithdrawal(int position) {
            if (position < 0 || position > activity.orderList.size() - 1) {
                return;
            }
            activity.presenter.loadTakeOutOrders(activity.orderList.get(position).order_id, "12");
        }
    }
}
