/*
 * Lets the user register one invoice against a list of orders passed in through the launching
 * Intent. It sorts and numbers the orders, sums their pending amounts into both the total label
 * and the default invoice amount, and shows the orders six per page. Input goes to three fields
 * (customer, amount, remarks) through an on-screen keyboard and hardware keys, all routed through
 * dispatchKeyEvent. Confirming checks the amount against the total, asks for confirmation, then
 * sends the fields plus the joined order ids through the presenter's model. The reply reaches
 * showInvoiceRegistrationConfirm: a 519 code rewrites the order amounts in place, and any other
 * code shows the invoice number and closes the page on dismissal.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InvoiceListAdapter;
import app.kpos.view.InvoiceRegistrationView;
import app.log.layout.MiscUtils;
import app.typing.CommonUtils;
import app.ui.DividerItemDecoration;
import app.util.NumberUtils;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import callback.NotifyCallback;
import span.ColorSpan;
import span.SpanTextHelper;
import app.callback2.InvoiceRegistrationCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.commonutils.KeyboardUtils;
import com.welterex.common.commonutils.SoftKeyboardWatcher;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.InvoiceOrderListBean;
import com.garsavel.kpos.bean.InvoiceRegistrationConfirmBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqInvoiceConfirm;
import com.garsavel.kpos.model.InvoiceRegistrationModel;
import com.garsavel.kpos.presenter.InvoiceRegistrationPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * Implements InvoiceRegistrationView, whose showInvoiceRegistrationConfirm and showErrorTip
 * methods receive the outcome of a registration request; presenter and model come from the
 * BaseNfcActivity base type.
 */
public class InvoiceRegistrationActivity
       extends BaseNfcActivity<InvoiceRegistrationPresenter, InvoiceRegistrationModel>
       implements InvoiceRegistrationView {

    @BindView(com.garsavel.kpos.R.id.ll_title_back)
    LinearLayout llTitleBack;
    @BindView(com.garsavel.kpos.R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(com.garsavel.kpos.R.id.ibv_invoice_customer)
    InputBoxView ibvInvoiceCustomer;
    @BindView(com.garsavel.kpos.R.id.ibv_invoice_remarks)
    InputBoxView ibvInvoiceRemarks;
    @BindView(com.garsavel.kpos.R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(com.garsavel.kpos.R.id.tv_total_amt)
    TextView tvTotalAmt;
    @BindView(com.garsavel.kpos.R.id.ibv_invoice_amt)
    InputBoxView ibvInvoiceAmt;
    @BindView(com.garsavel.kpos.R.id.tv_tip_error)
    TextView tvTipError;
    @BindView(com.garsavel.kpos.R.id.pv_order)
    PageView pvOrder;
    @BindView(com.garsavel.kpos.R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(com.garsavel.kpos.R.id.tk_tv_system_keyboard)
    TkTextView tkTvSystemKeyboard;
    @BindView(com.garsavel.kpos.R.id.tk_tv_invoice_amt)
    TkTextView tkTvInvoiceAmt;
    @BindView(com.garsavel.kpos.R.id.tv_total_count)
    TextView tvTotalCount;

    /**
     * Rows per page; updatePaging derives the page count from it and loadPage derives each page's
     * slice from it, so both must agree.
     */
    public final int pageSize = 6;
    public InvoiceListAdapter orderAdapter;
    /**
     * Full sorted order list from the Intent; entries are renumbered in initData, overwritten in
     * place by a 519 reply, and joined into the request's order ids.
     */
    public List<InvoiceOrderListBean.DataDTO.ListDTO> orderList = new ArrayList<>();
    /**
     * Reused buffer for the current page's rows; it is cleared and refilled rather than replaced,
     * so the adapter always receives the same list instance.
     */
    public final ArrayList<InvoiceOrderListBean.DataDTO.ListDTO> pageOrders = new ArrayList<>();
    public static final int DEFAULT_FLAG = 0;
    /**
     * Cleared on every registration reply and set only by a 519 reply; the back button then posts
     * "invoice_err_refresh_data".
     */
    public boolean refreshNeeded = false;

    @Override
    public final void initViews() {
        // Back-references are set here; showConfirmDialog later reads presenter.model to send the
        // request, so this wiring has to exist before the first confirm.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData() {
        ibvInvoiceAmt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ibvInvoiceCustomer.setMaxLength(30);
        ibvInvoiceRemarks.setMaxLength(20);
        // One flag chooses the input style: when set, the hover keyboard shows and the confirm
        // button hides, otherwise the reverse; F5 still reaches confirm either way.
        hkvKeyboard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        tkTvConfirm.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
        orderAdapter = new InvoiceListAdapter(rvOrder);
        DividerItemDecoration divider = new DividerItemDecoration(this,
                Math.round(this.getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(this, R.color.border_line1_15), false);
        rvOrder.addItemDecoration(divider);
        rvOrder.setAdapter(orderAdapter);
        // setShowSoftInputOnFocus exists only from API 21; turning it off keeps the system
        // keyboard from opening on focus, so it appears only through the system-keyboard button or
        // F4.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ibvInvoiceAmt.getEditText().setShowSoftInputOnFocus(false);
            ibvInvoiceCustomer.getEditText().setShowSoftInputOnFocus(false);
            ibvInvoiceRemarks.getEditText().setShowSoftInputOnFocus(false);
        }
        ViewStyleUtils.setKeyEventListener(ibvInvoiceAmt.getEditText());
        ViewStyleUtils.setKeyEventListener(ibvInvoiceCustomer.getEditText());
        ViewStyleUtils.setKeyEventListener(ibvInvoiceRemarks.getEditText());
        pvOrder.setOperateListener(new InvoiceRegistrationPageListener(this));
        new SoftKeyboardWatcher(this).listener = new InvoiceKeyboardListener(this);
        ibvInvoiceAmt.setInputBoxOperateListener(new InvoiceAmountListener(this));
        // Binds the three fields to the hover keyboard in the order customer, amount, remarks.
        hkvKeyboard.bindEditTextArray(new InvoiceRegistrationFocusCallback(this),
                ibvInvoiceCustomer.getEditText(), ibvInvoiceAmt.getEditText(), ibvInvoiceRemarks.getEditText());
        setKeyboardMode(1);
        ibvInvoiceCustomer.getEditText().requestFocus();
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("list")) {
            orderList = (List<InvoiceOrderListBean.DataDTO.ListDTO>) intent.getSerializableExtra("list");
            if (orderList != null && !orderList.isEmpty()) {
                // Sorted with InvoiceOrderDateComparator before the loop, so the display numbers
                // and the request's id order follow the sorted order.
                Collections.sort(orderList, new InvoiceOrderDateComparator());
                double total = 0;
                for (int i = 0; i < orderList.size(); i++) {
                    String pendingAmt = orderList.get(i).getPending_amount();
                    // Only amounts made of an optional minus, digits and an optional fraction are
                    // summed; "12.50" and "-3" count, while "1,200" or an empty value add nothing.
                    if (!TextUtils.isEmpty(pendingAmt) && Pattern.compile("^-?\\d+(\\.\\d+)?$").matcher(pendingAmt).matches()) {
                        total += NumberUtils.parseAmount(pendingAmt);
                    }
                    // One-based display index, rewritten each time the list is loaded.
                    orderList.get(i).no = (i + 1) + "";
                }
                // The same formatted total goes to the total label and the amount field, so the
                // default invoice amount is the full pending total, and validateInvoiceAmt later
                // caps the field at this label.
                String totalAmt = NumberUtils.formatAmount(total);
                tvTotalAmt.setText(totalAmt);
                tvTotalCount.setText(orderList.size() + "");
                ibvInvoiceAmt.getEditText().setText(totalAmt);
                updatePaging();
            }
        }
        // Builds the amount label with a "*" marker and colours that marker with a red span.
        final SpannableString spannableString = SpanTextHelper.build(CommonUtils.appendFormatted(R.string.label_current_invoice, new StringBuilder(), "*").toString(),
                new ColorSpan[]{new ColorSpan("*", SkinCompatResources.getColor(activity, R.color.universal_ff5454))});
        tkTvInvoiceAmt.getTvTextR().setText(spannableString);
        // Focus is requested again after all fields and lists are filled so the customer field
        // ends up focused.
        ibvInvoiceCustomer.getEditText().requestFocus();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_invoice_registration;
    }

    @Override
    public final boolean isFullScreenWindow() {
        return true;
    }

    @OnClick({
            com.garsavel.kpos.R.id.ll_title_back,
            com.garsavel.kpos.R.id.tk_tv_system_keyboard,
            com.garsavel.kpos.R.id.tk_tv_confirm
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back: {
                // The refresh event is posted only when the last reply was a 519, so whatever
                // listens can reload amounts the server changed.
                if (refreshNeeded) {
                    MiscUtils.postEventMessage("invoice_err_refresh_data");
                }
                KeyboardUtils.hideKeyboard(hkvKeyboard.getCurrentEditText());
                finishSafely();
                break;
            }
            case R.id.tk_tv_system_keyboard: {
                if (hkvKeyboard.isKeyboardShowing()) {
                    hkvKeyboard.hide();
                }
                // The system keyboard opens on the customer field if it has focus, otherwise on
                // remarks; the amount field never gets it this way.
                KeyboardUtils.showKeyboard((ibvInvoiceCustomer.hasFocus() ? ibvInvoiceCustomer : ibvInvoiceRemarks).getEditText());
                break;
            }
            case R.id.tk_tv_confirm: {
                // The dialog opens only after the amount passes validation; the request itself is
                // sent only from the dialog's second button.
                if (validateInvoiceAmt()) {
                    showConfirmDialog();
                }
                break;
            }
        }
    }

    public final void showConfirmDialog() {
        NotifyConfigBean bean = new NotifyConfigBean();
        bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        bean.iconResId = R.drawable.v2_ic_notify_warn;
        bean.title = AppUtils.getStringRes(R.string.label_invoice_confirmation);
        StringBuilder builder = new StringBuilder();
        app.typing.CommonUtils.appendFormatted(R.string.label_current_invoice_amt, builder, "【");
        // The body ends with the amount field's current text followed by a closing bracket, so the
        // user confirms the exact text that will be sent.
        bean.content = builder.append(ibvInvoiceAmt.getEditText().getText().toString()).append("】").toString();
        bean.btCount = 2;
        bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
        bean.bt1KeyStr = "Esc";
        bean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
        bean.bt2KeyStr = "Enter";
        // A fresh random key per dialog instance.
        bean.uuKey = UUID.randomUUID().toString();
        bean.commonStrongCallBack = new NotifyCallback(9) {

            @Override
            public void onSecondButtonClick() {
                // The loading dialog goes up before the request. Both branches of
                // showInvoiceRegistrationConfirm dismiss it here.
                showLoadingDialog(2, "");
                ReqInvoiceConfirm req = new ReqInvoiceConfirm();
                // The three request fields are read when the second button is pressed, not when
                // the dialog opened.
                req.customer_name = MiscUtils.getInputText(ibvInvoiceCustomer);
                req.amount = MiscUtils.getInputText(ibvInvoiceAmt);
                req.remark = MiscUtils.getInputText(ibvInvoiceRemarks);
                // Comma-separated order ids; the trailing comma is cut off below
                String req_data = "";
                for (InvoiceOrderListBean.DataDTO.ListDTO order : orderList) {
                    req_data = new StringBuilder(req_data).append(order.getOrder_id()).append(",").toString();
                }
                // Ids 101 and 102 build "101,102," and the cut leaves "101,102".
                req.req_data = req_data.substring(0, req_data.length() - 1);
                InvoiceRegistrationPresenter invoicePresenter = presenter;
                // The callback receives the presenter and its context, and the subscription is
                // kept in the presenter's subscriptions list.
                Subscription subscription = invoicePresenter.model.registerInvoice(req)
                        .subscribe(new InvoiceRegistrationCallback(invoicePresenter, invoicePresenter.context));
                invoicePresenter.subscriptions.add(subscription);
            }
        };
        StrongNotifyHelper.getInstance().showStrongNotify(this, bean);
    }

    @Override
    public final void showInvoiceRegistrationConfirm(InvoiceRegistrationConfirmBean bean) {
        // Cleared first so that only a 519 reply leaves it set.
        refreshNeeded = false;
        // Code 519: show the server message and take over the amounts it returns
        if ("519".equals(bean.getCode())) {
            refreshNeeded = true;
            dismissLoading();
            // When the message contains "{#}", only the part after the first marker is shown;
            // "A{#}B" splits into "A" and "B" and shows "B". showTipError also flags and focuses
            // the amount field.
            showTipError(bean.getMessage().contains("{#}") ? bean.getMessage().split("\\{#\\}")[1]
                    : bean.getMessage(), true);
            // The server's amount replaces the total label, so later validation caps the invoice
            // amount at this new value.
            tvTotalAmt.setText(bean.data.amount);
            // Orders are matched by order_id; each match gets all three amounts overwritten, and
            // orders missing from the reply keep their old values.
            for (InvoiceRegistrationConfirmBean.DataDTO.OrdersDTO order : bean.data.orders) {
                for (InvoiceOrderListBean.DataDTO.ListDTO obj : orderList) {
                    if (order.order_id.equals(obj.getOrder_id())) {
                        obj.setSub_amount(order.sub_amount);
                        obj.setInvoiced_amount(order.invoiced_amount);
                        obj.setPending_amount(order.pending_amount);
                    }
                }
            }
            // Redraws from page 1 so the updated amounts are visible.
            updatePaging();
        } else {
            NotifyConfigBean successBean = new NotifyConfigBean();
            successBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            successBean.iconResId = R.drawable.v2_ic_notify_success;
            successBean.title = AppUtils.getStringRes(R.string.tip_save_suc);
            StringBuilder builder = new StringBuilder();
            app.typing.CommonUtils.appendFormatted(R.string.label_gnerate_invoicing_records, builder, "【");
            successBean.content = builder.append(bean.data.invoice_no).append("】").toString();
            successBean.btCount = 1;
            successBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            successBean.bt1KeyStr = "Enter";
            successBean.escNotBack = true;
            successBean.commonStrongCallBack = new NotifyCallback(9) {
        
                @Override
                public void onClose() {
                    // Posts "invoice_success" before finishing so the event is sent while the page
                    // is still open.
                    MiscUtils.postEventMessage("invoice_success");
                    finishSafely();
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(activity, successBean);
            // The loading dialog is dismissed only after the success notice has been shown.
            dismissLoading();
        }
    }

    @Override
    public final void showErrorTip(String msg) {
        // Single-button failure notice whose body is the given message unchanged.
        NotifyConfigBean bean = new NotifyConfigBean();
        bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        bean.iconResId = R.drawable.v2_ic_notify_error;
        bean.title = AppUtils.getStringRes(R.string.tip_save_fail);
        bean.content = msg;
        bean.btCount = 1;
        bean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        bean.bt1KeyStr = "Esc";
        StrongNotifyHelper.getInstance().showStrongNotify(InvoiceRegistrationActivity.this, bean);
    }

    public final boolean validateInvoiceAmt() {
        // Compares the parsed field against the parsed total label; with total "100.00", a field
        // of "120" fails with the maximum tip plus "100.00", "0" fails as invalid, and "100"
        // passes because equality is allowed.
        final double num = NumberUtils.parseAmount(ibvInvoiceAmt.getEditText().getText().toString());
        if (num <= 0) {
            showTipError(AppUtils.getStringRes(R.string.tip_invoice_amt_err), true);
            return false;
        } else if (num > NumberUtils.parseAmount(tvTotalAmt.getText().toString())) {
            showTipError((AppUtils.getStringRes(R.string.tip_max_invoice_amt) + tvTotalAmt.getText().toString()), true);
            return false;
        } else {
            return true;
        }
    }

    /**
     * show=true reveals the text, marks the amount field as in error and moves focus there;
     * show=false only hides the text.
     */
    public final void showTipError(String errorText, boolean show) {
        if (show) {
            tvTipError.setVisibility(View.VISIBLE);
            ibvInvoiceAmt.showError();
            tvTipError.setText(errorText);
            ibvInvoiceAmt.getEditText().requestFocus();
        } else {
            tvTipError.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are mapped; every event, mapped or not, still goes to super so
        // typed characters reach the focused field.
        if (KeyMapper.isKeyDown(event)) {
            String keyStr = KeyMapper.keyToText(event);
            switch (keyStr) {
                case "F1": {
                    ibvInvoiceCustomer.getEditText().requestFocus();
                    break;
                }
                case "F2": {
                    ibvInvoiceAmt.getEditText().requestFocus();
                    break;
                }
                case "F3": {
                    ibvInvoiceRemarks.getEditText().requestFocus();
                    break;
                }
                case "F4": {
                    // F4 acts only while the system-keyboard button is visible.
                    if (tkTvSystemKeyboard.getVisibility() == View.VISIBLE) {
                        tkTvSystemKeyboard.performClick();
                    }
                    break;
                }
                case "F5": {
                    // performClick runs the click handler even when the confirm button is hidden,
                    // so F5 confirms in either input style.
                    tkTvConfirm.performClick();
                    break;
                }
                case "up": {
                    pvOrder.clickPrePage();
                    break;
                }
                case "down": {
                    pvOrder.clickNextPage();
                    break;
                }
                case "Enter": {
                    handleEnterKey();
                    break;
                }
                case "Esc": {
                    // Esc follows the back button's path, including the refresh event after a 519
                    // reply.
                    llTitleBack.performClick();
                    break;
                }
                default:
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Enter moves customer → amount → remarks, and the step out of the amount field happens only
     * after validation passes. Enter from any other focus opens the confirm dialog once the amount
     * passes validation.
     */
    public final void handleEnterKey() {
        if (ibvInvoiceCustomer.getEditText().hasFocus()) {
            ibvInvoiceAmt.getEditText().requestFocus();
        } else if (ibvInvoiceAmt.getEditText().hasFocus()) {
            if (validateInvoiceAmt()) {
                ibvInvoiceRemarks.getEditText().requestFocus();
            }
        } else if (validateInvoiceAmt()) {
            showConfirmDialog();
        }
    }

    public final void updatePaging() {
        // Page count is rounded up: 13 orders give 13 / 6 = 2 with remainder 1, so 3 pages; 12
        // orders give exactly 2.
        int totalItems = orderList.size();
        int divider = totalItems % pageSize;
        int totalPages = totalItems / pageSize;
        if (divider != 0) {
            totalPages++;
        }
        pvOrder.setTotalPage(totalPages);
        // Every recount resets the pager and the list to page 1.
        pvOrder.setCurrentPage(1);
        loadPage(1);
    }

    public final void loadPage(int page) {
        int totalItems = orderList.size();
        // Pages are one-based: page 3 of 13 orders gives start 12 and end min(13, 18) = 13, a
        // single row.
        int start = (page - 1) * pageSize;
        int end = Math.min(totalItems, page * pageSize);
        pageOrders.clear();
        // The subList view is copied into pageOrders, so later changes to the buffer do not touch
        // orderList.
        pageOrders.addAll(orderList.subList(start, end));
        orderAdapter.setData(pageOrders);
    }

    @Override
    public final void onDestroy() {
        // Hides whichever keyboard is attached to the hover keyboard's current field before the
        // activity is torn down.
        KeyboardUtils.hideKeyboard(hkvKeyboard.getCurrentEditText());
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Hidden on pause so the keyboard does not stay up over the next screen.
        KeyboardUtils.hideKeyboard(hkvKeyboard.getCurrentEditText());
    }

    public final void setKeyboardMode(int mode) {
        // The system keyboard is hidden before the hover keyboard is resized and shown.
        KeyboardUtils.hideKeyboard(hkvKeyboard.getCurrentEditText());
        // Mode 1 gives the hover keyboard a fixed width from dimension R700, and any other value
        // wraps its content; this class only passes 1.
        if (mode == 1) {
            ViewGroup.LayoutParams params = hkvKeyboard.getLayoutParams();
            ((FrameLayout.LayoutParams) params).width = Math.round(this.getResources().getDimension(R.dimen.R700));
            hkvKeyboard.setKeyboardType(11);
        } else {
            ViewGroup.LayoutParams params = hkvKeyboard.getLayoutParams();
            ((FrameLayout.LayoutParams) params).width = ViewGroup.LayoutParams.WRAP_CONTENT;
            hkvKeyboard.setKeyboardType(4);
        }
        hkvKeyboard.switchPanel(2);
        // show is called only when the keyboard is not already showing.
        if (!hkvKeyboard.isKeyboardShowing()) {
            hkvKeyboard.show();
        }
    }

}
