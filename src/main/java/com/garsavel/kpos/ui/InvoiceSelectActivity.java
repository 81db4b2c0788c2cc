/*
 * Screen for choosing orders to invoice within a date range, optionally filtered by a searched or
 * scanned code. After setup it requests a summary first; the order list is then requested through
 * the view callbacks, and each list response highlights one line and loads that order's goods
 * detail, shown five items per page. Orders the user picks build up in selectedOrders across
 * reloads, and their isSelect flags are restored on every list response. Changing dates, search
 * text or scan input empties the selection. The selection is then passed to the registration
 * screen. Keyboard and scanner input arrive through one key handler that maps key names to
 * navigation, paging and shortcut actions.
 */
package com.garsavel.kpos.ui;

import android.annotation.SuppressLint;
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

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.DateChooseBean;
import com.garsavel.kpos.bean.GoodSearchExtraBean;
import com.garsavel.kpos.bean.InvoiceOrderGoodsDetailBean;
import com.garsavel.kpos.bean.InvoiceOrderListBean;
import com.garsavel.kpos.bean.ReqInvoiceManage;
import com.garsavel.kpos.model.InvoiceManageModel;
import com.garsavel.kpos.presenter.InvoiceManagePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.ThousandsEditText;

import app.adapter.InvoiceOrderAdapter;
import app.adapter.InvoiceOrderGoodsAdapter;
import app.callback2.InvoiceManageCallback;
import app.callback2.InvoiceOrderGoodsDetailCallback;
import app.callback2.InvoiceOrderListCallback;
import app.callback2.InvoiceOrderListCallback2;
import app.kpos.view.InvoiceOrderView;
import listener.ItemClickListener;
import listener.ItemClickListener2;
import app.log.layout.TextViewUtils;
import app.ui.DividerItemDecoration;
import app.ui.KeyEventHandler;
import app.util.NumberUtils;
import cardui.BaseNfcActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * Acts as the presenter's view, so list, detail, error and result responses come back through the
 * InvoiceOrderView methods below; row clicks arrive through the two item listener interfaces.
 */
public class InvoiceSelectActivity extends BaseNfcActivity<InvoiceManagePresenter, InvoiceManageModel> implements InvoiceOrderView, ItemClickListener, ItemClickListener2 {

    public static final int INITIAL_INDEX = 0;

    @BindView(R.id.ibv_search)
    InputBoxView ibvSearch;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.pv_order)
    PageView pvOrder;
    @BindView(R.id.rv_order_detail)
    RecyclerView rvOrderDetail;

    @BindView(R.id.tv_should_invoiced)
    TextView tvShouldInvoiced;
    @BindView(R.id.tv_invoiced)
    TextView tvInvoiced;
    @BindView(R.id.pv_order_detail)
    PageView pvOrderDetail;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_invoice)
    TkTextView tvInvoice;
    @BindView(R.id.tv_empty_page)
    TextView tvEmptyPage;
    @BindView(R.id.ll_empty_page)
    ViewGroup llEmptyPage;

    @BindView(R.id.tv_detail_empty_page)
    TextView tvDetailEmptyPage;
    @BindView(R.id.ll_detail_empty_page)
    ViewGroup llDetailEmptyPage;

    @BindView(R.id.ll_start_date)
    LinearLayout llStartDate;
    @BindView(R.id.ll_end_date)
    LinearLayout llEndDate;

    @BindView(R.id.ll_content)
    ViewGroup llContent;

    /**
     * Highlighted order line whose goods detail is shown. Set by row clicks and by the server's
     * current_line_id; cleared whenever the empty state is shown.
     */
    public InvoiceOrderListBean.DataDTO.ListDTO selectedItem;

    @BindView(R.id.rl_detail_loading)
    ViewGroup rlDetailLoading;

    @BindView(R.id.iv_rotate)
    ImageView ivRotate;
    public Animation rotateAnimation;
    public KeyEventHandler scanKeyHandler;
    /**
     * Holds every goods entry of the current detail response; only a pageSize slice of it is
     * handed to the detail adapter at a time.
     */
    public final ArrayList goodsList = new ArrayList<>();
    /**
     * Goods per detail page; for example 12 goods make 3 pages of 5, 5 and 2.
     */
    public final int pageSize = 5;
    public ThousandsEditText searchEditText;
    @BindView(R.id.ll_order_amt)
    LrTextView lrTvOrderAmt;
    //时间选择
    public String  startDate = "2025-08-01", endDate = "2025-08-05";
    /**
     * Code sent as req.code with every list request; replaced by search, scan or clear, each of
     * which also resets the selection.
     */
    public String searchCode = "";
    /**
     * Accumulates single-digit key presses; the accumulated text is then matched as the key name
     * in handleKeyInput.
     */
    public final StringBuffer scanBuffer = new StringBuffer();
    /**
     * Orders chosen for invoicing, matched by order_id; they survive paging so flags can be
     * reapplied to freshly loaded rows.
     */
    public final ArrayList<InvoiceOrderListBean.DataDTO.ListDTO> selectedOrders = new ArrayList<>();
    public InvoiceOrderAdapter orderAdapter;
    public InvoiceOrderGoodsAdapter detailAdapter;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_invoice_select;
    }

    @Override
    public final void initViews() {
        // Presenter callbacks reach this activity through view and use model for requests, so both
        // must be set before any request below is made.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // Fed by dispatchKeyEvent; it turns raw key events into key names handled by
        // handleKeyInput.
        scanKeyHandler = new KeyEventHandler(this::handleKeyInput);
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_repeat);
        searchEditText = ibvSearch.getEditText();
        // Stays disabled until refreshInvoiceButton sees at least one chosen order.
        tvInvoice.setEnabled(false);

        // 使用系统默认 Locale 格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();

        // Default range is the last 30 days ending today; adding a negative DAY_OF_YEAR lets
        // Calendar roll back across month and year boundaries.
        endDate = sdf.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_YEAR, -30);
        startDate = sdf.format(calendar.getTime());

        tvEndDate.setText(endDate);
        tvStartDate.setText(startDate);

        orderAdapter = new InvoiceOrderAdapter(rvOrder);
        orderAdapter.setOnItemChildClickListener(this);
        orderAdapter.setOnRVItemClickListener(this);
        // Divider thickness is the R1 dimension rounded to whole pixels.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(this, R.color.border_line1_15), false);
        rvOrder.addItemDecoration(dividerItemDecoration);
        rvOrder.setAdapter(orderAdapter);

        detailAdapter = new InvoiceOrderGoodsAdapter(rvOrderDetail);
        rvOrderDetail.addItemDecoration(new DividerItemDecoration(activity, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(activity, R.color.border_line1_15)));
        rvOrderDetail.setAdapter(detailAdapter);

        ibvSearch.setEditTextClickListener(v -> openSearch());
        ibvSearch.setInputBoxOperateListener(new InvoiceSelectClearAction(this));
        pvOrder.setOperateListener(new InvoiceSelectPageListener(this));
        pvOrderDetail.setOperateListener(new InvoiceSelectPageListener2(this));
        // The first request is the summary; the order list follows when the presenter calls
        // hideInvoiceOrderLoading or showInvoiceOrderEmpty, both of which call requestOrderList.
        requestOrderSummary();
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void showInvoiceOrderList(InvoiceOrderListBean data) {
        String tip;
        // Code "0" is the success case; any other code shows the server message as an empty state
        // and zeroes the count.
        if ("0".equals(data.getCode())) {
            pvOrder.setCurrentPage(data.getData().getCurrent_page());
            pvOrder.setTotalPage(data.getData().getTotal_page());
            tvTotalCount.setText(data.getData().getTotal_count() + "");
            if (AppUtils.isNotEmpty(data.getData().getList())) {
                showEmptyState("", false);
                for (InvoiceOrderListBean.DataDTO.ListDTO datum : data.getData().getList()) {
                    // The server names the current line by number; it is compared as text with
                    // each row's line_id. With no match, selectedItem keeps its earlier value.
                    if (TextUtils.equals(data.getData().getCurrent_line_id() + "", datum.getLine_id())) {
                        selectedItem = datum;
                        break;
                    }
                }
                List<InvoiceOrderListBean.DataDTO.ListDTO> list = data.getData().getList();
                // Fresh beans come without selection flags, so any row whose order_id is already
                // in selectedOrders is marked selected again.
                for (InvoiceOrderListBean.DataDTO.ListDTO item : list) {
                    for (InvoiceOrderListBean.DataDTO.ListDTO selected : selectedOrders) {
                        if (item.getOrder_id().equals(selected.getOrder_id())) {
                            item.isSelect = true;
                        }
                    }
                }
                orderAdapter.updateData(list);
                if (selectedItem != null) {
                    // The spinner is started only when hidden, so a repeated load does not restart
                    // the animation.
                    if (rlDetailLoading.getVisibility() == View.GONE) {
                        rlDetailLoading.setVisibility(View.VISIBLE);
                        ivRotate.startAnimation(rotateAnimation);
                    }
                    ReqInvoiceManage reqInvoiceManage = new ReqInvoiceManage();
                    final String date = selectedItem.getOper_date();
                    // The detail range starts at the order's own date, the part of oper_date
                    // before the first space. An oper_date made only of spaces splits into no
                    // parts, and startDate is used instead.
                    String[] parts = date.split(" ");
                    reqInvoiceManage.begin_date = parts.length > 0 ? parts[0] : startDate;
                    reqInvoiceManage.end_date = endDate;
                    reqInvoiceManage.order_id = selectedItem.getOrder_id();
                    Subscription subscription = presenter.model.getInvoiceOrderGoodsDetail(reqInvoiceManage)
                            .subscribe(new InvoiceOrderGoodsDetailCallback(presenter, presenter.context));
                    presenter.subscriptions.add(subscription);
                }
                // Success with rows ends here so the empty state below is not shown.
                return;
            } else {
                // An empty page drops every chosen order and disables the invoice button before
                // showing the no-data tip.
                clearSelection();
                refreshInvoiceButton();
                tip = AppUtils.getStringRes(R.string.tip_no_data_available);
            }
        } else {
            tvTotalCount.setText("0");
            clearSelection();
            refreshInvoiceButton();
            tip = data.getMessage();
        }

        showEmptyState(tip, true);
    }

    @Override
    public final void showInvoiceOrderError(String error) {
        // Only the detail pane shows the error; the order list stays as it is.
        rlDetailLoading.setVisibility(View.GONE);
        ivRotate.clearAnimation();
        tvDetailEmptyPage.setText(error);
        llDetailEmptyPage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideInvoiceOrderLoading() {
        // Reloads the order list with the current dates and search code.
        requestOrderList();
    }

    @Override
    public final void showInvoiceOrderEmpty() {
        // Also reloads the list, so an empty result still leads to a list request.
        requestOrderList();
    }

    @Override
    public final void showInvoiceOrderGoods(InvoiceOrderGoodsDetailBean data) {
        InvoiceOrderGoodsDetailBean.DataDTO goodsDetail = data.data;
        rlDetailLoading.setVisibility(View.GONE);
        ivRotate.clearAnimation();
        llDetailEmptyPage.setVisibility(View.GONE);
        StringBuilder shouldInvoicedLabel = new StringBuilder();
        // Each label is built as the label string followed by a full-width colon, then the amount
        // is formatted after it.
        app.typing.CommonUtils.appendFormatted(R.string.label_should_invoiced, shouldInvoicedLabel, "：");
        TextViewUtils.setFormattedText(shouldInvoicedLabel, goodsDetail.sub_amount, tvShouldInvoiced);
        StringBuilder invoicedLabel = new StringBuilder();
        app.typing.CommonUtils.appendFormatted(R.string.label_invoiced, invoicedLabel, "：");
        TextViewUtils.setFormattedText(invoicedLabel, goodsDetail.invoiced_amount, tvInvoiced);
        lrTvOrderAmt.refreshTexts(app.typing.CommonUtils.appendFormatted(R.string.label_pending_invoice, new StringBuilder(), "："), goodsDetail.pending_amount);
        // A sale_way of "1" shows the pending amount in the money stress colour; any other value
        // shows it in green.
        boolean isSaleWayOne = TextUtils.equals("1", goodsDetail.sale_way);
        lrTvOrderAmt.setTextColors(R.color.txt_sec60, isSaleWayOne ? R.color.txt_stress_money : R.color.universal_3cc254);
        goodsList.clear();
        goodsList.addAll(goodsDetail.goods);
        int total = goodsList.size();
        // Ceiling division: 12 goods give 12/5 = 2 plus 1 for the remainder, so 3 pages; 10 goods
        // give exactly 2; no goods give 0.
        int totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
        pvOrderDetail.setTotalPage(totalPage);
        pvOrderDetail.setCurrentPage(1);
        // The detail always reopens on page 1 after a new response.
        updateDetailPage(1);
    }

    @Override
    public final void showInvoiceOrderResult(BaseBean data) {
        // Shows the server message in the empty-state pane, which also hides the list content and
        // clears selectedItem.
        showEmptyState(data.getMessage(), true);
    }

    @Override
    public final void showErrorTip(String error) {
        showTipPopup(0, error, false);
    }

    /**
     * Page numbers start at 1. Page 3 of 12 goods gives start 10 and end min(15, 12) = 12, so two
     * items. The page must lie within the total page count, since a start past the list size makes
     * subList throw.
     */
    public final void updateDetailPage(int page) {
        int start = (page - 1) * pageSize;
        int end = Math.min(start + pageSize, goodsList.size());
        detailAdapter.updateData(goodsList.subList(start, end));
    }

    /**
     * The operate value is either a line id, which jumps to that line, or "N"/"P" for next and
     * previous. The answer comes back through InvoiceOrderListCallback2. It does nothing until
     * some line is highlighted.
     */
    public final void requestOperate(String operate) {
        if (selectedItem == null) {
            return;
        }
        ReqInvoiceManage req = new ReqInvoiceManage();
        req.operate = operate;
        Subscription subscription = presenter.model.filterInvoiceOrder(req)
                .subscribe(new InvoiceOrderListCallback2(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void onItemChildClick(int position, View v, ViewGroup group) {
        if (position < 0) {
            return;
        }
        this.selectedItem = (InvoiceOrderListBean.DataDTO.ListDTO) orderAdapter.getItem(position);
        requestOperate(selectedItem.getLine_id());
    }

    @Override
    public final void onItemClick(int position, View v, ViewGroup group) {
        if (position < 0) {
            return;
        }
        this.selectedItem = (InvoiceOrderListBean.DataDTO.ListDTO) orderAdapter.getItem(position);
        requestOperate(selectedItem.getLine_id());
        this.selectedItem = (InvoiceOrderListBean.DataDTO.ListDTO) orderAdapter.getItem(position);
        toggleSelect(selectedItem);
        refreshInvoiceButton();
    }

    @OnClick({R.id.ll_title_back, R.id.ll_start_date, R.id.ll_end_date, R.id.tv_invoice, R.id.tv_invoice_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_date:
            case R.id.ll_end_date:
                DateChooseBean data = new DateChooseBean();
                // Position "1" opens the picker on the start date and "2" on the end date; request
                // code 10089 is matched in onActivityResult.
                data.position = view.getId() == R.id.ll_start_date ? "1" : "2";
                data.curYear = tvStartDate.getText().toString();
                data.endYear = tvEndDate.getText().toString();
                DateDurationChooseActivity.launch(this, data, 10089);
                break;
            case R.id.tv_invoice:
                // Invoicing needs at least one chosen order; otherwise only a tip is shown.
                if (selectedOrders.isEmpty()) {
                    showTipPopup(0, AppUtils.getStringRes(R.string.tip_unselect_invoice_order), false);
                } else {
                    Intent intent = new Intent(this, InvoiceRegistrationActivity.class);
                    // The chosen orders travel as the "list" extra to the registration screen.
                    intent.putExtra("list", selectedOrders);
                    startActivity(intent);
                }
                break;
            case R.id.tv_invoice_record:
                startActivity(new Intent(this, InvoiceHistoryActivity.class));
                break;
            case R.id.ll_title_back:
                finishSafely();
                break;
        }
    }

    /**
     * Uses the current startDate, endDate and searchCode; the response arrives in
     * showInvoiceOrderList.
     */
    public final void requestOrderList() {
        ReqInvoiceManage req = new ReqInvoiceManage();
        req.begin_date = startDate;
        req.end_date = endDate;
        req.code = searchCode;
        Subscription subscription = presenter.model.getInvoiceOrderList(req)
                .subscribe(new InvoiceOrderListCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * Sends an empty request; its callback is what leads on to the first list request.
     */
    public final void requestOrderSummary() {
        ReqInvoiceManage req = new ReqInvoiceManage();
        Subscription subscription = presenter.model.submitInvoiceManage(req)
                .subscribe(new InvoiceManageCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * Flips the row's flag and brings selectedOrders into line by order_id: a match is removed
     * when now unselected, otherwise the item is appended. Stopping right after the removal keeps
     * the loop from going on over the changed list.
     */
    public final void toggleSelect(InvoiceOrderListBean.DataDTO.ListDTO item) {
        item.isSelect = !item.isSelect;
        orderAdapter.notifyDataSetChanged();

        boolean found = false;
        for (InvoiceOrderListBean.DataDTO.ListDTO selected : selectedOrders) {
            if (item.getOrder_id().equals(selected.getOrder_id())) {
                if (!item.isSelect) {
                    selectedOrders.remove(selected);
                }
                found = true;
                break;
            }
        }

        if (!found) {
            selectedOrders.add(item);
        }
    }

    /**
     * Empties both the chosen orders and the adapter's rows; callers refresh the button
     * themselves.
     */
    public final void clearSelection() {
        selectedOrders.clear();
        orderAdapter.clear();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns dates with slashes; they are turned into dashes to match the
        // yyyy-MM-dd form used for requests. A new range drops the selection and reloads the list.
        if (resultCode == RESULT_OK && requestCode == 10089 && data != null) {
            startDate = data.getStringExtra("startDate").replaceAll("/", "-");
            endDate = data.getStringExtra("endDate").replaceAll("/", "-");
            tvStartDate.setText(startDate);
            tvEndDate.setText(endDate);
            clearSelection();
            refreshInvoiceButton();
            requestOrderList();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event is reported as consumed, so keys reach the screen only through the
        // handler's callbacks.
        if (scanKeyHandler != null) {
            scanKeyHandler.dispatch(event);
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean msg) {
        // "invoice_err_refresh_data" resets the selection and restarts from the summary request;
        // "invoice_success" closes the screen.
        switch (msg.getType()) {
            case "invoice_err_refresh_data":
                clearSelection();
                refreshInvoiceButton();
                requestOrderSummary();
                break;
            case "invoice_success":
                finishSafely();
                break;
        }
    }

    public final void clearSearch() {
        // Nothing to clear means no reload.
        if (TextUtils.isEmpty(searchEditText.getText())) {
            return;
        }
        searchEditText.setText("");
        searchCode = "";
        clearSelection();
        refreshInvoiceButton();
        requestOrderList();
    }

    public final void openSearch() {
        GoodSearchExtraBean extra = new GoodSearchExtraBean();
        extra.hint_text = AppUtils.getStringRes(R.string.tip_reprint_ticket_or_merchant);
        extra.text = searchEditText.getText().toString();
        extra.title = AppUtils.getStringRes(R.string.label_invoice_manage);
        extra.show_read_card = true;
        // The result is applied on the UI thread before any view is touched.
        extra.commonSearchCallBack = keyword -> runOnUiThread(() -> {
            // The searched number replaces the filter and the list starts over, as when cleared.
            searchCode = keyword;
            searchEditText.setText(keyword);
            clearSelection();
            refreshInvoiceButton();
            requestOrderList();
        });
        CommonInputContentActivity.start(activity, extra);
    }

    private void handleKeyInput(String key) {
        // Scanner input arrives as text ending in "Enter"; the text before the last "Enter"
        // becomes the search code, so "12345Enter" searches "12345". A plain "Enter" is too short
        // and "EnterEnter" is excluded, so both fall through to the Enter branch below.
        if (key.contains("Enter")
                && key.length() > 5
                && !key.equals("EnterEnter")) {
            searchCode = key.substring(0, key.lastIndexOf("Enter"));
            clearSelection();
            refreshInvoiceButton();
            requestOrderList();
            {
                //自动搜索
                searchEditText.setText(searchCode);
                ViewStyleUtils.focusAndSelectAll(searchEditText);
            }
        }
        String op = null;
        // A lone digit is appended to scanBuffer, and the key becomes the whole buffer; with "12"
        // buffered, pressing 3 gives "123".
        if (NumberUtils.isNumeric(key) && key.length() == 1) {//单个数字累加到缓冲区
            key = scanBuffer.append(key).toString().trim();
        }
        if ("down".equalsIgnoreCase(key)) {
            // Down stops on the last line, taken as the line whose id equals the displayed total
            // count; up stops on line "1".
            if (selectedItem == null || selectedItem.getLine_id().equals(tvTotalCount.getText().toString())) {
                return;
            }
            op = "N";
        } else if ("up".equalsIgnoreCase(key)) {
            if (selectedItem == null || selectedItem.getLine_id().equals("1")) {
                return;
            }
            op = "P";
        } else if ("left".equalsIgnoreCase(key)) {
            // Left and right page the goods detail, not the order list.
            pvOrderDetail.clickPrePage();
            return;
        } else if ("right".equalsIgnoreCase(key)) {
            pvOrderDetail.clickNextPage();
            return;
        } else if ("Esc".equalsIgnoreCase(key)) {
            finishSafely();
        } else if ("F1".equalsIgnoreCase(key)) {
            llStartDate.performClick();
        } else if ("F2".equalsIgnoreCase(key)) {
            Intent intent = new Intent(this, InvoiceHistoryActivity.class);
            startActivity(intent);
        } else if ("F5".equalsIgnoreCase(key)) {
            tvInvoice.performClick();
        } else if ("F8".equalsIgnoreCase(key)) {
            openSearch();
        } else if ("Enter".equalsIgnoreCase(key)) {
            // With no rows or with the empty state showing, Enter reloads the list; otherwise it
            // toggles the highlighted order.
            if (orderAdapter.getItemCount() == 0 || llEmptyPage.getVisibility() == View.VISIBLE) {
                clearSelection();
                refreshInvoiceButton();
                requestOrderList();
            } else if (selectedItem != null) {
                toggleSelect(selectedItem);
                refreshInvoiceButton();
            }
        } else if ("back".equalsIgnoreCase(key)) {
            clearSearch();
        }
        if (op != null) {
            requestOperate(op);
        }
    }


    /**
     * Invoicing is enabled only while at least one order is chosen.
     */
    public final void refreshInvoiceButton() {
        tvInvoice.setEnabled(selectedOrders.size() > 0);
    }

    /**
     * Showing the empty state hides the content and clears selectedItem, so arrow keys and Enter
     * have no line to act on until a list loads.
     */
    public final void showEmptyState(String tip, boolean isEmpty) {
        if (isEmpty) {
            selectedItem = null;
            llEmptyPage.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            tvEmptyPage.setText(tip);
        } else {
            llEmptyPage.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
        }
    }


}
