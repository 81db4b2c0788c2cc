/*
 * Lets a cashier look up past sale orders and start a partial or whole return on one of them.
 * Searching the typed text sends a "200" request through the presenter, and showReturnOrder stores
 * the full order list, pages it seven rows at a time and selects the first row. Selecting a row
 * sends a "300" detail request, which fills the header texts and a goods list paged five lines at
 * a time. The selected order sets which return buttons are active: partial return opens
 * ReturnOrderGoodActivity, while whole return may first show a voucher prompt, then either opens
 * RefundTypeActivity or sends "500", and a successful "500" opens RefundPayActivity. The callbacks
 * share selectedOrder, couponReturnMessage, refundDefaultPay and returnType, so the two return
 * buttons ignore clicks until a search has selected an order.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.bean.ReqReturnUpdateGoodBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.model.ReturnModel;
import com.garsavel.kpos.presenter.ReturnPresenter;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

import app.adapter.ReturnOrderAdapter;
import app.adapter.ReturnOrderDetailAdapter;
import app.kpos.view.ReturnOrderView;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import app.reader.CardReaderHelper;
import app.reader.MifareCardReader;
import app.base.AppContextHolder;
import auth.StrongNotifyHelper;
import callback.NotifyCallback;
import cardui.BaseNfcActivity;
import org.greenrobot.eventbus.Subscribe;
import app.ui.DividerItemDecoration;
import app.ui.KeyEventHandler;
import text.SpanTextUtils;
import text.ResTextUtils;

import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

/**
 * Implements ReturnOrderView so the presenter can send list, detail, return and close results back
 * to the callbacks below.
 */
public class ReturnOrderListActivity extends BaseNfcActivity<ReturnPresenter, ReturnModel> implements ReturnOrderView {

    /**
     * Row selected after each new search. It is a position in orderAdapter, which holds only the
     * current page, not the whole order list.
     */
    public static final int INITIAL_INDEX = 0;

    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_close_key)
    TextView tvCloseKey;
    @BindView(R.id.iv_keyboard)
    ImageView ivKeyboard;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;

    @BindView(R.id.ll_order_list)
    LinearLayout llOrderList;
    /**
     * 搜索View
     */
    @BindView(R.id.ibv_search)
    InputBoxView ibvSearch;
    /**
     * 公告
     */
    @BindView(R.id.tv_notify)
    TextView tvNotify;

    /**
     * 订单列表
     */
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;


    @BindView(R.id.pv_order)
    PageView pvOrder;

    /**
     * 订单详情
     */
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_pay_no)
    TextView tvOrderPayNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_shop_assistant)
    TextView tvOrderShopAssistant;

    @BindView(R.id.rv_order_good)
    RecyclerView rvOrderGood;
    @BindView(R.id.tv_order_good_qty)
    TextView tvOrderGoodQty;
    @BindView(R.id.lr_tv_order_payable)
    LrTextView lrTvOrderPayable;
    @BindView(R.id.lr_tv_order_amt)
    LrTextView lrTvOrderAmt;


    @BindView(R.id.pv_order_good)
    PageView pvOrderGood;

    @BindView(R.id.tk_tv_return_good)
    TkTextView tkTvReturnGood;
    @BindView(R.id.tk_tv_whole_return)
    TkTextView tkTvWholeReturn;

    @BindView(R.id.tk_tv_read_card)
    TkTextView tkTvReadCard;

    /**
     * Created in initData3 and released in onDestroy, so dispatchKeyEvent null-checks it for keys
     * that arrive outside that window.
     */
    public KeyEventHandler keyEventHelper;
    public ReturnOrderAdapter orderAdapter;
    public ReturnOrderDetailAdapter goodAdapter;
    /**
     * Index into the current page slice held by orderAdapter. Paging does not update it.
     */
    public int selectedIndex = INITIAL_INDEX;
    /**
     * Null until the first successful search. The two return buttons check it, but
     * updateReturnButtons, goRefundOrPay and the refund-type event read it directly.
     */
    public ReturnOrderBean.DataBean.OrderInfoBean.OrdersBean selectedOrder;
    /**
     * Page numbers start at 1 and match what the PageView widgets report. Each new list or detail
     * response resets them to 1.
     */
    public int orderPage = 1;
    public int goodPage = 1;
    /**
     * Every order from the last "200" response. pageOrders is the slice of it shown by
     * orderAdapter, rebuilt by refreshOrderPage.
     */
    public final ArrayList<ReturnOrderBean.DataBean.OrderInfoBean.OrdersBean> orders = new ArrayList<>();
    public final ArrayList<ReturnOrderBean.DataBean.OrderInfoBean.OrdersBean> pageOrders = new ArrayList<>();
    /**
     * Detail lines of the selected order from the "300" response. pageGoods holds the current
     * five-line slice for goodAdapter.
     */
    public final ArrayList orderDetails = new ArrayList<>();
    public final ArrayList pageGoods = new ArrayList<>();
    /**
     * is_refund_default_pay from the cached login. Only "1" sends a whole return through
     * RefundTypeActivity, and any other value or null sends "500" directly.
     */
    public String refundDefaultPay;
    /**
     * Set from the choose_refund_type event and passed to RefundPayActivity. It stays empty until
     * a refund type is chosen.
     */
    public String returnType = "";
    /**
     * Passed to RefundPayActivity on a successful "500" response. The end of showReturnOrder
     * resets it to an empty string, so a value applies to one response only.
     */
    public String couponReturnFlag;
    /**
     * Voucher-refund warning from the current order's detail. When it is non-empty, whole return
     * asks the cashier before continuing.
     */
    public String couponReturnMessage;
    public ReadCardBean rcb;
    /**
     * is_show_re_add_cart from the detail response, passed on to RefundTypeActivity.
     */
    public String showReAddCart;

    /**
     * Always puts an empty order_id, so a launch through this method skips the automatic search in
     * initData3. The max_info text becomes the notice.
     */
    public static void start(Context context, String maxInfo) {
        Intent starter = new Intent(context, ReturnOrderListActivity.class);
        starter.putExtra("max_info", maxInfo);
        starter.putExtra("order_id", "");
        context.startActivity(starter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_return_order_list;
    }

    @Override
    public final void initViews() {
        // Connects the presenter to this view and model by hand before initData3 can send any
        // request.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // If the cached login or its data is missing, refundDefaultPay stays null and whole return
        // takes the direct "500" path.
        ACache cache = ACache.get(AppContextHolder.appContext);
        LoginBean loginBean = cache.getAsObject("LoginBean", LoginBean.class);
        if (loginBean != null && loginBean.data != null) {
            refundDefaultPay = loginBean.data.is_refund_default_pay;
        }
        String maxInfo = getIntent().getStringExtra("max_info");
        tvNotify.setText(maxInfo);
        tvNotify.setVisibility(View.VISIBLE);
        // Divider height is the R1 dimension rounded to whole pixels, in the current skin's border
        // colour.
        rvOrder.addItemDecoration(new DividerItemDecoration(this, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(this, R.color.border_line1_15), true));
        orderAdapter = new ReturnOrderAdapter(rvOrder);
        rvOrder.setAdapter(orderAdapter);

        goodAdapter = new ReturnOrderDetailAdapter(rvOrderGood);
        rvOrderGood.setAdapter(goodAdapter);

        ivKeyboard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        ReturnOrderListHandler returnOrderListHandler = new ReturnOrderListHandler(this);
        // Binds the hover keyboard to the search field with ReturnOrderListHandler as its handler.
        // Whether it starts shown depends on AppUtils.isLFlagZeroOrTwo.
        hkvKeyboard.bindEditTextArray(returnOrderListHandler, ibvSearch.getEditText());
        if (AppUtils.isLFlagZeroOrTwo()) {
            hkvKeyboard.hide();
        } else {
            hkvKeyboard.show();
        }
        hkvKeyboard.switchPanel(2);
        // Focus goes to the search field so typed input lands there at once.
        ibvSearch.getEditText().requestFocus();

        // The card type comes from the saved read-card settings. IC cards get the read button and
        // a reader callback, RFID cards get a listener, and the two checks run independently.
        rcb = JsonUtils.fromJsonByType(ReadCardBean.class, SpUtils.getStringValue("sp_read_card"));
        if (AppUtils.isIcCard(rcb)) {
            tkTvReadCard.setVisibility(View.VISIBLE);
            //启用IC卡
            CardReaderHelper.getInstance(this).setCallback(new ReturnOrderListCallback(this));
        } else {
            tkTvReadCard.setVisibility(View.GONE);
        }

        if (AppUtils.isRfidCard(rcb)) {
            MifareCardReader.getInstance().setListener(new ReturnOrderSearchListener(this));
        }

        // dispatchKeyEvent passes every key event to this handler, which forwards to a
        // ClickDispatcher bound to this screen.
        keyEventHelper = new KeyEventHandler(new ClickDispatcher(this, 9));
        ViewStyleUtils.setKeyEventListener(ibvSearch.getEditText());
        // Tapping the field selects all its text so the next entry replaces it. It also reopens
        // the keyboard unless the flag check keeps it hidden.
        ibvSearch.setEditTextClickListener(v -> {
            ibvSearch.getEditText().selectAll();
            if (!AppUtils.isLFlagZeroOrTwo()) {
                hkvKeyboard.show();
            }
        });

        // Tapping a row selects it and requests its detail.
        orderAdapter.setOnRVItemClickListener((position, itemView, parent) -> selectOrder(position));
        // Both directions store the page number PageView reports and rebuild the slice.
        // selectedOrder is not changed, even when it is no longer on the visible page.
        pvOrder.setOperateListener(new PageView.PageChangeListener() {
            @Override
            public void onNextPage(int curPage) {
                orderPage = curPage;
                refreshOrderPage();

            }

            @Override
            public void onPrePage(int curPage) {
                orderPage = curPage;
                refreshOrderPage();
            }
        });
        pvOrderGood.setOperateListener(new PageView.PageChangeListener() {
            @Override
            public void onNextPage(int curPage) {
                goodPage = curPage;
                refreshGoodPage();
            }

            @Override
            public void onPrePage(int curPage) {
                goodPage = curPage;
                refreshGoodPage();
            }
        });

        // The close icon and the key label use opposite conditions, so exactly one of them is
        // visible.
        ivClose.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        tvCloseKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);

        // The close button is one theme column wide and indented by the theme item offset for 3.
        llClose.getLayoutParams().width = AppThemeUtils.getColumnWidth(this);
        ((LinearLayout.LayoutParams) llClose.getLayoutParams()).leftMargin = AppThemeUtils.getItemOffset(3, this);
        // The adapter is still empty here, so the notice shows and the list stays hidden until a
        // search returns rows.
        updateEmptyView();

        // Only an intent with a non-empty order_id fills the search field and searches at once.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("order_id"))) {
            ibvSearch.getEditText().setText(getIntent().getStringExtra("order_id"));
            searchOrder();
        }
    }

    @OnClick({R.id.iv_keyboard, R.id.ll_close, R.id.tk_tv_read_card, R.id.tk_tv_return_good, R.id.tk_tv_whole_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_keyboard:
                if (hkvKeyboard != null) {
                    if (hkvKeyboard.isKeyboardShowing()) {
                        hkvKeyboard.hide();
                    } else {
                        hkvKeyboard.show();
                    }
                }
                break;
            case R.id.ll_close:
                // Closing does not finish directly. It sends an update request with operate "500"
                // and an empty code, and showReturnOrderUpdate closes the screen only when the
                // answer code is "0", otherwise it shows the message.
                ReqReturnUpdateGoodBean reqReturnUpdateGoodBean = new ReqReturnUpdateGoodBean();
                reqReturnUpdateGoodBean.code = "";
                reqReturnUpdateGoodBean.operate = "500";
                presenter.updateReturnGood(reqReturnUpdateGoodBean);
                break;
            case R.id.tk_tv_return_good:
                // F3 and Enter (ClickDispatcher) reach the buttons before any order is found.
                if (selectedOrder == null) {
                    break;
                }
                // Partial return passes only the order id on to ReturnOrderGoodActivity.
                Intent intent = new Intent(this, ReturnOrderGoodActivity.class);
                intent.putExtra("order_id", selectedOrder.order_id);
                startActivity(intent);
                break;
            case R.id.tk_tv_whole_return:
                if (selectedOrder == null) {
                    break;
                }
                // The query event is reported before either the prompt path or the direct path
                // runs.
                reportEvent(new ReqReportEventBean("OrderReturnQuery", "2"));
                // A voucher warning from the detail response turns whole return into a two-button
                // prompt. Esc means no voucher refund, Enter means returning with the voucher
                // refund, and ReturnOrderAction handles the answer.
                if (!TextUtils.isEmpty(couponReturnMessage)) {
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                    notifyConfigBean.title = AppUtils.getStringRes(R.string.label_groupon_voucher_auto_refund);
                    notifyConfigBean.content = couponReturnMessage;
                    notifyConfigBean.btCount = 2;
                    notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_no_voucher_refund_on_returns);
                    notifyConfigBean.bt1KeyStr = "Esc";
                    notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_return_with_voucher_refund);
                    notifyConfigBean.bt2KeyStr = "Enter";
                    notifyConfigBean.uuKey = UUID.randomUUID().toString();
                    notifyConfigBean.commonStrongCallBack = new ReturnOrderAction(this);
                    StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
                } else {
                    goRefundOrPay();
                }
                break;
            case R.id.tk_tv_read_card:
                //刷卡按钮
                CardReaderHelper.getInstance(this).read();
                break;
            default:
                break;
        }
    }

    /**
     * With refundDefaultPay "1" it opens RefundTypeActivity and passes the re-add-cart flag. Any
     * other value sends the "500" return request for the selected order immediately.
     */
    public final void goRefundOrPay() {
        if (TextUtils.equals("1", refundDefaultPay)) {
            Intent intent = new Intent(activity, RefundTypeActivity.class);
            intent.putExtra("isShowReAddCart", showReAddCart);
            activity.startActivity(intent);
        } else {
            presenter.returnOrder(selectedOrder.order_id, "500");
        }
    }

    /**
     * Runs on the main thread, so it can update views and call the presenter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        switch (event.getType()) {
            case "close_return_order_list":
                //关闭退货清单
                finishSafely();
                break;
            case "choose_refund_type":
                // The event data becomes returnType before the "500" request is sent, so a
                // successful response passes it on to RefundPayActivity.
                returnType = event.getData().toString();
                presenter.returnOrder(selectedOrder.order_id, "500");
                break;
        }
    }

    @Override
    public final void showErrorTip(String string) {
        orderAdapter.clear();
        updateEmptyView();
        tvEmpty.setText(string);
    }

    @Override
    public final void showReturnOrder(ReturnOrderBean returnOrderBean, String requestType) {
        if (TextUtils.equals("0", returnOrderBean.getCode())) {
            if (TextUtils.equals("200", requestType)) {
                //刷新单据列表
                orders.clear();
                // An empty result clears the rows and shows the no-orders-today notice. It returns
                // before the coupon flag reset at the end of this method and leaves selectedOrder
                // unchanged.
                if (!AppUtils.isNotEmpty(returnOrderBean.getData().order_info.orders)) {
                    tvNotify.setText(AppUtils.getStringRes(R.string.tip_no_orders_today));
                    orderAdapter.clear();
                    updateEmptyView();
                    return;
                }
                orders.addAll(returnOrderBean.getData().order_info.orders);
                // Page count rounds size/7 up. For example, 15 orders give 15/7 = 2 with remainder
                // 1, so 3 pages, while 14 orders give exactly 2.
                int total = orders.size() / 7;
                pvOrder.setTotalPage(orders.size() % 7 == 0 ? total : total + 1);
                orderPage = 1;
                pvOrder.setCurrentPage(1);
                refreshOrderPage();
                // Selects row 0 of page 1, which sends the "300" detail request.
                // updateReturnButtons below needs the selectedOrder set by this call.
                selectOrder(INITIAL_INDEX);
                updateEmptyView();
                updateReturnButtons();
            } else if (TextUtils.equals("300", requestType)) {
                //刷新单据详情
                ReturnOrderBean.DataBean.OrderBillBean orderBill = returnOrderBean.getData().order_bill;
                // Stores the flags that the later whole-return and refund-type steps read.
                showReAddCart = orderBill.is_show_re_add_cart;
                updateReturnButtons();
                couponReturnMessage = orderBill.xdd_card_coupon_return_message;
                TextView textView = tvOrderNo;
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_order_num_)), orderBill.order_id, textView);
                // The transaction-number line is hidden when the order has no remote payment
                // number.
                tvOrderPayNo.setVisibility(TextUtils.isEmpty(orderBill.pay_remote_order) ? View.GONE : View.VISIBLE);
                textView = tvOrderPayNo;
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_trasaction_no_)), orderBill.pay_remote_order, textView);
                textView = tvOrderTime;
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_time_)), orderBill.sale_time, textView);
                textView = tvOrderShopAssistant;
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_machine_num_cashier)).append(orderBill.mac_no).append("/"), orderBill.oper_name, textView);
                // The total quantity is highlighted between the total and pieces labels, scaled
                // 1.17 times, in the txt_main80 colour.
                SpanTextUtils.setHighlightText(tvOrderGoodQty, ResTextUtils.appendStringResWithSuffix(R.string.label_a_total_of, new StringBuilder(), " "), orderBill.total_qty, MiscUtils.appendStringRes(R.string.label_pieces_j, new StringBuilder(" ")), R.color.txt_main80, 1.17F, false);
                lrTvOrderPayable.refreshTexts(ResTextUtils.appendStringResWithSuffix(R.string.label_payable, new StringBuilder(), " "), orderBill.wait_amt);
                lrTvOrderAmt.refreshTexts(ResTextUtils.appendStringResWithSuffix(R.string.label_receipts_received, new StringBuilder(), " "), orderBill.paid_amt);

                orderDetails.clear();
                orderDetails.addAll(orderBill.details);
                // Goods use the same round-up rule with five per page. For example, 11 lines give
                // 2 + 1 = 3 pages.
                int total1 = orderDetails.size() / 5;
                pvOrderGood.setTotalPage(orderDetails.size() % 5 == 0 ? total1 : total1 + 1);
                goodPage = 1;
                pvOrderGood.setCurrentPage(1);
                refreshGoodPage();
                goodAdapter.updateData(pageGoods);

            } else if (TextUtils.equals("500", requestType)) {
                // A successful whole return opens RefundPayActivity with scene "0", the chosen
                // returnType and the coupon flag.
                Intent intent = new Intent(this, RefundPayActivity.class);
                intent.putExtra("extra_param_scene", "0");
                intent.putExtra("extra_param_return_type", returnType);
                intent.putExtra("extra_is_xdd_card_coupon_return", couponReturnFlag);
                startActivity(intent);
            }
        } else if (TextUtils.equals("16", returnOrderBean.getCode())) {
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_return_reminder);
            notifyConfigBean.content = returnOrderBean.getMessage();
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            notifyConfigBean.bt1KeyStr = "Enter";
            // Acknowledging the reminder resends the "500" return for the selected order.
            notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public final void onFirstButtonClick() {
                    presenter.returnOrder(selectedOrder.order_id, "500");
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
        } else if (TextUtils.equals("702", returnOrderBean.getCode())
                || TextUtils.equals("703", returnOrderBean.getCode())) {
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_return_fail);
            notifyConfigBean.content = returnOrderBean.getMessage();
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
            // Only an Esc button and no callback, so dismissing the prompt does nothing further.
            notifyConfigBean.bt1KeyStr = "Esc";
            StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
        } else {
            showErrorTip(returnOrderBean.getMessage());
        }
        couponReturnFlag = "";
    }

    @Override
    public final void showReturnOrderUpdate(ReturnOrderBean returnOrderBean, ReqReturnUpdateGoodBean reqReturnUpdateGoodBean) {
        if (TextUtils.equals("0", returnOrderBean.getCode())) {
            finishSafely();
        } else {
            showTipPopup(0, returnOrderBean.getMessage(), false);
        }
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
    public final boolean isCardReaderActivity() {
        return true;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (keyEventHelper != null) {
            keyEventHelper.handleKeyEvent(event);
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Clears is_select on every row of the current page before marking the chosen one, so only one
     * row is highlighted. It then sends the "300" detail request and scrolls to the row.
     */
    public final void selectOrder(int position) {
        selectedIndex = position;
        selectedOrder = orderAdapter.getItem(position);
        for (int i = 0; i < orderAdapter.getItemCount(); i++) {
            orderAdapter.getItem(i).is_select = false;
        }
        selectedOrder.is_select = true;
        orderAdapter.notifyDataSetChanged();
        presenter.returnOrder(selectedOrder.order_id, "300");
        rvOrder.scrollToPosition(selectedIndex);
    }

    public final void refreshOrderPage() {
        // orderPage*7, capped at the list size, goes to MiscUtils.addSubList together with the
        // page number and page size 7 to fill pageOrders. For example, page 3 of 15 orders gives
        // 21, capped to 15.
        int start = orderPage * 7;
        start = orders.size() > start ? start : orders.size();
        pageOrders.clear();
        MiscUtils.addSubList(orderPage, -1, 7, orders, start, pageOrders);
        orderAdapter.updateData(pageOrders);
        pvOrder.setCurrentPage(orderPage);
    }

    public final void refreshGoodPage() {
        // Same slicing as refreshOrderPage with five goods per page. For example, page 2 of 8
        // lines gives 10, capped to 8. Unlike the order list, it does not set the PageView's
        // current page here.
        int start = goodPage * 5;
        start = orderDetails.size() > start ? start : orderDetails.size();
        pageGoods.clear();
        MiscUtils.addSubList(goodPage, -1, 5, orderDetails, start, pageGoods);
        goodAdapter.updateData(pageGoods);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releasing and nulling the handler makes later key events skip it.
        if (keyEventHelper != null) {
            keyEventHelper.release();
            keyEventHelper = null;
        }
    }

    public final void searchOrder() {
        // Empty input sends nothing. Otherwise the text is selected for quick replacement and the
        // keyboard hidden so it cannot cover the result or empty view, then the trimmed text goes
        // out as a "200" list request.
        if (TextUtils.isEmpty(ibvSearch.getEditText().getText().toString())) {
            return;
        }
        ibvSearch.getEditText().selectAll();
        if (hkvKeyboard != null && hkvKeyboard.isKeyboardShowing()) {
            hkvKeyboard.hide();
        }
        presenter.returnOrder(ibvSearch.getEditText().getText().toString().trim(), "200");
    }

    public final void updateReturnButtons() {
        // Follows return_status. "0" shows whole return and gives partial return the secondary
        // style. "2" disables partial return, drops its F3 hint and relabels it as refund
        // finished. Any other value keeps partial return enabled in the main style and hides whole
        // return.
        tkTvReturnGood.setEnabled(!TextUtils.equals("2", selectedOrder.return_status));
        tkTvReturnGood.setBackgroundResource(TextUtils.equals("0", selectedOrder.return_status) ? R.drawable.bg_r12_bg_sec_button : R.drawable.bg_r12_main_standard);
        tkTvReturnGood.updateContent(TextUtils.equals("2", selectedOrder.return_status) ? "" : "F3", AppUtils.getStringRes(!TextUtils.equals("2", selectedOrder.return_status) ? R.string.bt_partial_return_goods : R.string.bt_refund_finish));
        tkTvWholeReturn.setVisibility(TextUtils.equals("0", selectedOrder.return_status) ? View.VISIBLE : View.GONE);
    }

    public final void updateEmptyView() {
        // With no rows, the notice shows and the list hides. The empty message shows only when the
        // keyboard is also down, so a failed search with the keyboard open shows just the notice.
        tvNotify.setVisibility(orderAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        llOrderList.setVisibility(orderAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        llEmpty.setVisibility(orderAdapter.getItemCount() == 0 && !hkvKeyboard.isKeyboardShowing() ? View.VISIBLE : View.GONE);
    }
}
