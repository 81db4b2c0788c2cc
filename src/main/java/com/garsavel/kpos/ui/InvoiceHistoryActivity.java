/*
 * Shows invoice history as an order list plus a paged detail panel for the selected order, with
 * data arriving through callbacks into the show* methods. initViews wires presenter.view and
 * presenter.model; initData3 then sets up a 30-day range ending today, the adapters, pagers and
 * input listeners, and sends the first request. loadOrderList sends the range and searchCode;
 * showInvoiceHistoryList selects the row matching current_line_id and requests its detail;
 * showInvoiceHistoryDetail keeps all detail rows in detailList and shows them five per page. Key
 * and scanner strings reach handleScanInput, which searches, moves the selection with "N" and "P",
 * turns detail pages or opens the date picker and search screen. selectedOrder is the shared state
 * that gates every selection move.
 */
package com.garsavel.kpos.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cardui.BaseNfcActivity;

import app.adapter.InvoiceHistoryDetailAdapter;
import app.adapter.InvoiceHistoryOrderAdapter;
import app.callback.DispatchListener;
import app.log.layout.TextViewUtils;
import app.compat.UiCallbackAdapter;
import listener.ItemClickListener2;
import app.kpos.view.InvoiceHistoryView;
import app.callback2.InvoiceHistoryOrderDetailCallback;
import app.callback2.InvoiceHistoryOrderListCallback;
import app.callback2.InvoiceHistoryListCallback;
import app.callback2.InvoiceHistoryCallback;
import app.typing.CommonUtils;
import app.util.NumberUtils;
import app.ui.KeyEventHandler;
import app.ui.DividerItemDecoration;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.DateChooseBean;
import com.garsavel.kpos.bean.GoodSearchExtraBean;
import com.garsavel.kpos.bean.InvoiceHistoryOrderDetailBean;
import com.garsavel.kpos.bean.InvoiceHistoryOrderListBean;
import com.garsavel.kpos.bean.ReqInvoiceManage;
import com.garsavel.kpos.model.InvoiceHistoryModel;
import com.garsavel.kpos.presenter.InvoiceHistoryPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.ThousandsEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * Invoice history screen: an order list on one side and a paged detail list on the other, driven
 * mostly by key and scanner input. Every query goes through the presenter's model, and its
 * subscription is added to presenter.subscriptions.
 */
public class InvoiceHistoryActivity extends BaseNfcActivity<InvoiceHistoryPresenter, InvoiceHistoryModel> implements InvoiceHistoryView, ItemClickListener2 {

    /**
     * Lower bound used by the remainder check in the page count and by onItemClick to reject
     * negative positions.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * Single-digit inputs are appended here in handleScanInput, and the trimmed buffer contents
     * then replace the input for the command checks.
     */
    public final StringBuffer inputBuffer = new StringBuffer();
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.rv_order_detail)
    RecyclerView rvOrderDetail;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.pv_order)
    PageView pvOrder;
    @BindView(R.id.pv_order_detail)
    PageView pvOrderDetail;
    @BindView(R.id.ll_empty_page)
    ViewGroup llEmptyPage;
    @BindView(R.id.tv_empty_page)
    TextView tvEmptyPage;
    @BindView(R.id.ll_content)
    ViewGroup llContent;
    @BindView(R.id.rl_detail_loading)
    ViewGroup rlDetailLoading;
    @BindView(R.id.iv_rotate)
    ImageView ivRotate;
    @BindView(R.id.tv_detail_empty_page)
    TextView tvDetailEmptyPage;
    @BindView(R.id.ll_detail_empty_page)
    ViewGroup llDetailEmptyPage;
    @BindView(R.id.tv_shop_pos)
    TextView tvShopPos;
    @BindView(R.id.tv_cashier)
    TextView tvCashier;
    @BindView(R.id.lr_tv_order_amt)
    LrTextView lrTvOrderAmt;
    @BindView(R.id.ibv_search)
    InputBoxView ibvSearch;
    /**
     * 开始
     */
    @BindView(R.id.ll_start_date)
    LinearLayout llStartDate;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.ll_end_date)
    LinearLayout llEndDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_invoice_remarks)
    TextView tvInvoiceRemarks;
    public InvoiceHistoryOrderAdapter orderAdapter;
    public InvoiceHistoryDetailAdapter orderDetailAdapter;
    /**
     * The row whose detail is shown; null means no selection, and then up, down and
     * requestOrderOperate do nothing.
     */
    public InvoiceHistoryOrderListBean.DataDTO.ListDTO selectedOrder;
    /**
     * Holds every detail row of the selected order; the detail adapter only receives a pageSize
     * slice of it from loadDetailPage.
     */
    public final ArrayList detailList = new ArrayList<>();

    /**
     * Created in initData3; until then dispatchKeyEvent consumes keys without acting on them.
     */
    public KeyEventHandler keyEventHandler;
    public Animation rotateAnimation;
    public ThousandsEditText searchEditText;

    /**
     * Rows per detail page; both the page count in showInvoiceHistoryDetail and the slice bounds
     * in loadDetailPage derive from it.
     */
    public final int pageSize = 5;
    /**
     * Initial values only; initData3 overwrites both with a computed range before any request, and
     * a picker result replaces them later.
     */
    public String beginDate = "2025-08-01";
    public String endDate = "2025-08-05";
    /**
     * Sent as req.code by loadOrderList; set from a scanned code or the search screen, and reset
     * to empty by the back command.
     */
    public String searchCode = "";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_invoice_history;
    }

    @Override
    public final void initViews() {
        // This must run before any query, since every request reads presenter.model.
        InvoiceHistoryPresenter presenter = this.presenter;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // Keys reach this handler from dispatchKeyEvent; its listener is bound to this activity.
        keyEventHandler = new KeyEventHandler(new DispatchListener(this,19));
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_repeat);
        searchEditText = ibvSearch.getEditText();

        // End date is today and begin date 30 days earlier; Calendar.add on DAY_OF_YEAR carries
        // into month and year, so the range can cross a year boundary. The yyyy-MM-dd form matches
        // what onActivityResult produces from picker dates.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        endDate = dateFormat.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_YEAR, -30);
        beginDate = dateFormat.format(calendar.getTime());

        tvEndDate.setText(endDate);
        tvStartDate.setText(beginDate);

        // The activity is the row-click listener, so taps on order rows arrive in onItemClick.
        orderAdapter = new InvoiceHistoryOrderAdapter(rvOrder);
        orderAdapter.setOnRVItemClickListener(this);
        rvOrder.addItemDecoration(new DividerItemDecoration(this, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(this, R.color.border_line1_15), false));
        rvOrder.setAdapter(orderAdapter);

        orderDetailAdapter = new InvoiceHistoryDetailAdapter(rvOrderDetail);
        rvOrderDetail.addItemDecoration(new DividerItemDecoration(activity, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(activity, R.color.border_line1_15)));
        rvOrderDetail.setAdapter(orderDetailAdapter);

        ibvSearch.setEditTextClickListener(new UiCallbackAdapter(this,28));
        ibvSearch.setInputBoxOperateListener(new InvoiceHistoryClearAction(this));
        
        // Each pager gets its own listener, one for the order list and one for the detail list.
        pvOrder.setOperateListener(new InvoiceHistoryPageListener(this));
        pvOrderDetail.setOperateListener(new InvoiceHistoryPageListener2(this));

        // First request on open: an empty ReqInvoiceManage goes to cancelInvoiceHistory and its
        // result is handled by InvoiceHistoryCallback.
        ReqInvoiceManage req = new ReqInvoiceManage();
        InvoiceHistoryPresenter presenter = this.presenter;
        Subscription subscription = presenter.model.cancelInvoiceHistory(req)
                .subscribe(new InvoiceHistoryCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * Handles an order-list response: on code "0" with rows it fills the pager, count and adapter,
     * selects a row and requests its detail; otherwise it shows the empty state with either a
     * no-data text or the server message.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void showInvoiceHistoryList(InvoiceHistoryOrderListBean orderListBean) {
        String msg;
        //是否成功
        if ("0".equals(orderListBean.getCode())) {
            // Order paging comes from the server's page numbers, unlike the detail pager, which is
            // computed locally from detailList.
            pvOrder.setCurrentPage(orderListBean.data.current_page);
            pvOrder.setTotalPage(orderListBean.data.total_page);

            // Kept as text; handleScanInput compares selectedOrder.line_id with this text to stop
            // "down" at the last row.
            tvTotalCount.setText("" + orderListBean.data.total_count);

            if (AppUtils.isNotEmpty(orderListBean.data.list)) {
                showEmptyState("", false);
                // 找到当前选中项
                for (InvoiceHistoryOrderListBean.DataDTO.ListDTO listDTO : orderListBean.data.list) {
                    // current_line_id is turned into a string to compare with line_id; only a
                    // match overwrites selectedOrder, so with no match the earlier selection stays
                    // and its detail is requested.
                    if (TextUtils.equals("" + orderListBean.data.current_line_id, listDTO.line_id)) {
                        selectedOrder = listDTO;
                        break;
                    }
                }

                orderAdapter.updateData(orderListBean.data.list);

                if (selectedOrder != null) {
                    // The spinner is started only when hidden, so a repeated list response does
                    // not restart its animation.
                    if (rlDetailLoading.getVisibility() == View.GONE) {
                        rlDetailLoading.setVisibility(View.VISIBLE);
                        ivRotate.startAnimation(rotateAnimation);
                    }
                    // The detail request carries the same date range as the list plus the selected
                    // row's order_id.
                    ReqInvoiceManage req = new ReqInvoiceManage();
                    req.begin_date = beginDate;
                    req.end_date = endDate;
                    req.order_id = selectedOrder.order_id;
                    InvoiceHistoryPresenter presenter = this.presenter;
                    Subscription subscription = presenter.model.getInvoiceHistoryDetail(req)
                            .subscribe(new InvoiceHistoryOrderDetailCallback(presenter, presenter.context));
                    presenter.subscriptions.add(subscription);
                }
                // Returning here skips the empty state below, which is shared by the no-rows case
                // and the failure case.
                return;
            }
            msg = AppUtils.getString(R.string.tip_no_data_available);
        } else {
            // On failure the count reads 0 and the text shown is the server's own message.
            tvTotalCount.setText("0");
            msg = orderListBean.getMessage();
        }
        showEmptyState(msg, true);
    }

    /**
     * Showing the empty state also clears selectedOrder, so navigation input stops until a later
     * list response selects a row; hiding it only swaps the two containers.
     */
    public final void showEmptyState(String msg, boolean isShow) {
        if (isShow) {
            selectedOrder = null;
            llEmptyPage.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            tvEmptyPage.setText(msg);
        } else {
            llEmptyPage.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Fills the detail panel for the selected order; data.details replaces, not extends,
     * detailList, and the pager restarts at page 1.
     */
    @Override
    public final void showInvoiceHistoryDetail(InvoiceHistoryOrderDetailBean orderDetailBean) {
        InvoiceHistoryOrderDetailBean.DataDTO data = orderDetailBean.data;

        rlDetailLoading.setVisibility(View.GONE);
        ivRotate.clearAnimation();
        llDetailEmptyPage.setVisibility(View.GONE);

        TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getString(R.string.label_store_pos_no_)).append(data.shop_no).append("/"), data.pos_no, tvShopPos);
        TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getString(R.string.label_cashier_)).append(data.cashier_no).append("/"), data.cashier_name, tvCashier);

        lrTvOrderAmt.refreshTexts(CommonUtils.appendFormatted(R.string.tip_invoice_amount, new StringBuilder(), "："), data.total_amount);
        lrTvOrderAmt.setTextColors(R.color.txt_sec60,R.color.txt_stress_money);

        // The remarks line is hidden for null or empty memo, but its text is still set either way.
        tvInvoiceRemarks.setVisibility(TextUtils.isEmpty(data.memo)? View.GONE:View.VISIBLE);
        StringBuilder sb2 = new StringBuilder();
        app.typing.CommonUtils.appendFormatted(R.string.label_invoice_remarks,sb2,"：");
        TextViewUtils.appendAndSetText(sb2, data.memo, tvInvoiceRemarks);

        detailList.clear();
        detailList.addAll(data.details);

        int size = detailList.size();

        // Ceiling division: 12 rows give 12 % 5 = 2, so 12 / 5 + 1 = 3 pages; 10 rows give exactly
        // 2; no rows give 0 pages, and page 1 then is the empty slice subList(0, 0).
        int totalPages = (size % pageSize) > DEFAULT_INT ? (size / pageSize) + 1 : size / pageSize;

        pvOrderDetail.setTotalPage(totalPages);
        // Reset to page 1 because a new order's rows may not reach the page the pager was on
        // before.
        pvOrderDetail.setCurrentPage(1);
        loadDetailPage(1);
    }

    /**
     * Shows one 1-based page: page 3 of 12 rows is subList(10, 12). The page must be at least 1
     * and start within the list, or subList throws.
     */
    public final void loadDetailPage(int page) {
        orderDetailAdapter.updateData(detailList.subList((page - 1) * pageSize, Math.min(page * pageSize, detailList.size())));
    }
    /**
     * Only the detail panel shows the error; the order list and selectedOrder stay as they were.
     */
    @Override
    public final void showInvoiceHistoryError(String error) {
        rlDetailLoading.setVisibility(View.GONE);
        ivRotate.clearAnimation();

        tvDetailEmptyPage.setText(error);
        llDetailEmptyPage.setVisibility(View.VISIBLE);
    }
    /**
     * The whole list area is replaced by the result's message, which also clears selectedOrder.
     */
    @Override
    public final void showInvoiceHistoryResult(BaseBean baseBean) {
        showEmptyState(baseBean.getMessage(), true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data changes the range; slashes become dashes to match the
        // yyyy-MM-dd form used at start, then the list reloads.
        if (Activity.RESULT_OK == resultCode) {
            // 10089: request code used when opening the date range picker
            if (10089 == requestCode && data != null) {
                beginDate = data.getStringExtra("startDate").replaceAll("/", "-");
                endDate = data.getStringExtra("endDate").replaceAll("/", "-");

                tvStartDate.setText(beginDate);
                tvEndDate.setText(endDate);
                loadOrderList();
            }
        }
    }

    /**
     * Handles scanner or key input: a code ending in "Enter" starts a search, other values act as navigation keys.
     */
    public static void handleScanInput(InvoiceHistoryActivity activity, String result) {
        String input = result;
        // A value longer than five characters containing "Enter", other than "EnterEnter", is
        // treated as a scanned code: everything before the last "Enter" becomes searchCode, so
        // "12345Enter" searches 12345. The command checks below still run on the same input.
        if(input.contains("Enter") && input.length()>5 && !input.equals("EnterEnter")){
            activity.searchCode = input.substring(0,input.lastIndexOf("Enter"));
            activity.loadOrderList();
            activity.searchEditText.setText(activity.searchCode);
            ViewStyleUtils.focusAndSelectAll(activity.searchEditText);
        }

        // A single digit is swapped for the accumulated buffer contents, so a digit never matches
        // any command word below.
        if(NumberUtils.isNumber(input) && input.length()==1){
            input = activity.inputBuffer.append(input).toString().trim();
        }

        // These checks treat line_id as a 1-based row number: "down" stops when it equals the
        // total count in tvTotalCount, and "up" stops at "1".
        if ("down".equalsIgnoreCase(input)) {
            if (activity.selectedOrder == null) {
                return;
            }
            if (activity.selectedOrder.line_id.equals(activity.tvTotalCount.getText().toString())) {
                return;
            }
            // 下一个
            activity.requestOrderOperate("N");
        }else if ("up".equalsIgnoreCase(input)) {
            if (activity.selectedOrder == null) {
                return;
            }
            if (activity.selectedOrder.line_id.equals("1")) {
                return;
            }
            // 上一个
            activity.requestOrderOperate("P");
        }else if ("left".equalsIgnoreCase(input)) {
            // Left and right act on the detail pager, not on the order list.
            activity.pvOrderDetail.clickPrePage();
        }else if ("right".equalsIgnoreCase(input)) {
            activity.pvOrderDetail.clickNextPage();
        }  else if ("Enter".equalsIgnoreCase(input)) {
            activity.loadOrderList();
        } else if ("back".equalsIgnoreCase(input)) {
            // "back" clears the search only when the box has text; with an empty box it does
            // nothing.
            if (!TextUtils.isEmpty(activity.searchEditText.getText())) {
                activity.searchEditText.setText("");
                activity.searchCode ="";
                activity.loadOrderList();
            }
        }
        else if ("Esc".equalsIgnoreCase(input)) {
            activity.finishSafely();
        } else
        if("F1".equalsIgnoreCase(input)){
            // F1 reuses the start-date row's click, so it opens the same picker as a tap.
            activity.llStartDate.performClick();
        }else if("F8".equalsIgnoreCase(input)){
            activity.openSearch();
        }
    }

    /**
     * Only the operate value is sent, with no dates. Callers pass "N", "P" or a line_id from
     * onItemClick.
     */
    public final void requestOrderOperate(String operate) {
        if (selectedOrder == null) {
            return;
        }
        // The response goes to InvoiceHistoryListCallback, a different callback from the one
        // loadOrderList uses.
        ReqInvoiceManage req = new ReqInvoiceManage();
        req.operate = operate;
        InvoiceHistoryPresenter presenter = this.presenter;
        Subscription subscription = presenter.model.filterInvoiceHistory(req)
                .subscribe(new InvoiceHistoryListCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * Returns true without calling super, so the framework's own key handling never runs here;
     * keys are acted on only once keyEventHandler exists.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if(keyEventHandler!=null){
            keyEventHandler.handleKeyEvent(event);
        }

        return true;
    }

    @Override
    public final void showErrorTip(String msg) {
        showTipPopup(0,msg,false);
    }

    /**
     * The empty and the cleared callbacks both recover the same way: a reload with the current
     * range and code.
     */
    @Override
    public final void showInvoiceHistoryEmpty() {
        loadOrderList();
    }

    @Override
    public final void clearInvoiceHistory() {
        loadOrderList();
    }

    /**
     * The search screen starts from the current box text; its answer arrives through
     * commonSearchCallBack, not through onActivityResult.
     */
    public final void openSearch(){
        GoodSearchExtraBean extra = new GoodSearchExtraBean();
        extra.hint_text = AppUtils.getString(R.string.tip_invoice_ticket_or_merchant);
        extra.text = searchEditText.getText().toString();
        extra.title = AppUtils.getString(R.string.tip_invoice_transaction_inquiry);
        extra.show_read_card = true;
        extra.showSoftKeyboard = true;
        // The callback body is posted to the UI thread, so the views can be updated whichever
        // thread calls it.
        extra.commonSearchCallBack = keyword -> runOnUiThread(() -> {
            // The searched number becomes the filter and the list is asked for again.
            searchCode = keyword;
            searchEditText.setText(keyword);
            loadOrderList();
        });
        CommonInputContentActivity.start(activity,extra);
    }
    /**
     * Sends the current date range and searchCode; the response is handled by
     * InvoiceHistoryOrderListCallback.
     */
    public final void loadOrderList() {
        ReqInvoiceManage req = new ReqInvoiceManage();
        req.begin_date = beginDate;
        req.end_date = endDate;
        req.code = searchCode;
        InvoiceHistoryPresenter presenter = this.presenter;
        Subscription subscription = presenter.model.getInvoiceHistoryList(req)
                .subscribe(new InvoiceHistoryOrderListCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void onItemClick(int position, View v, ViewGroup parent) {
        if (position < DEFAULT_INT) {
            return;
        }

        // The tapped row becomes selectedOrder first, so requestOrderOperate goes ahead, and the
        // row's line_id is sent as the operate value.
        selectedOrder = (InvoiceHistoryOrderListBean.DataDTO.ListDTO) orderAdapter.getItem(position);

        requestOrderOperate(selectedOrder.line_id);
    }

    @OnClick({R.id.ll_title_back, R.id.ll_start_date, R.id.ll_end_date})
    public void onViewClicked(View view) {
        DateChooseBean dateChooseBean = null;
        // Both date rows launch the same picker with request code 10089 and the current text of
        // both fields; only position, "1" for start and "2" for end, tells which row was tapped,
        // and the answer returns in onActivityResult.
        switch (view.getId()) {
            case R.id.ll_title_back:
                finishSafely();
                break;
            case R.id.ll_start_date:
                dateChooseBean = new DateChooseBean();
                dateChooseBean.position = "1";
                dateChooseBean.curYear = tvStartDate.getText().toString();
                dateChooseBean.endYear = tvEndDate.getText().toString();
                DateDurationChooseActivity.launch(InvoiceHistoryActivity.this, dateChooseBean, 10089);
                break;
            case R.id.ll_end_date:
                dateChooseBean = new DateChooseBean();
                dateChooseBean.position = "2";
                dateChooseBean.curYear = tvStartDate.getText().toString();
                dateChooseBean.endYear = tvEndDate.getText().toString();
                DateDurationChooseActivity.launch(InvoiceHistoryActivity.this, dateChooseBean, 10089);
                break;
        }
    }
}
