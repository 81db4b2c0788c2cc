/*
 * Loads the credit-order detail for the intent's "order_id" through the presenter's model, and
 * tracks the subscription in presenter.subscriptions. creditDetailLoaded fills the header, member
 * rows and totals, then shows the result on two pagers. Product lines appear nine per page in a
 * RecyclerView, and payment-info rows three per page as views built at run time. Arrow keys page
 * the payment info. The reprint hotkey or the reprint button starts an "order_print_previous"
 * authorization, and reprintResult sends the returned print content to TicketPrinter.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OrderCreditDetailAdapter;
import app.callback2.OrderCreditDetailCallback;
import app.log.layout.TextViewUtils;
import app.ui.DividerItemDecoration;
import app.util.NumberUtils;
import butterknife.BindView;
import butterknife.OnClick;
import cardui.TitleBaseActivity;
import widget.AmountTextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OrderCreditDetailBean;
import com.garsavel.kpos.bean.PrintContentBean;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.model.OrderCreditDetailModel;
import com.garsavel.kpos.presenter.OrderCreditDetailPresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

import auth.AuthorizePresenterView;
import app.kpos.view.ReprintCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

//挂账订单退货or取消的详情页
public class OrderQueryAccountReturnDetailActivity extends TitleBaseActivity<OrderCreditDetailPresenter, OrderCreditDetailModel>
    implements ReprintCallback {

    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.ll_container)
    ViewGroup llContent;
    @BindView(R.id.tv_empty_page)
    TextView tvEmptyPage;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    //空内容页
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_vip_name)
    ViewGroup llVipName;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.ll_vip_phone)
    ViewGroup llVipPhone;
    @BindView(R.id.tv_vip_phone)
    TextView tvVipPhone;
    @BindView(R.id.ll_vip_no)
    ViewGroup llVipNo;
    @BindView(R.id.tv_vip_no)
    TextView tvVipNo;

    @BindView(R.id.pv_order)
    PageView pvOrder;
    @BindView(R.id.tv_shop_no)
    TextView tvShopNo;
    @BindView(R.id.tv_cashier_name)
    TextView tvCashierName;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;

    @BindView(R.id.tv_sub_amount_total)
    TextView tvSubAmountTotal;
    @BindView(R.id.tv_dibs_amount_total)
    TextView tvDibsAmountAmount;
    @BindView(R.id.tv_received_amount_total)
    TextView tvReceivedAmountTotal;
    @BindView(R.id.tv_current_amount_total)
    TextView tvCurrentAmountAmount;
    @BindView(R.id.pv_order_pay)
    PageView pvOrderPay;
    @BindView(R.id.tk_tv_reprint)
    TkTextView tkTvReprint;
    @BindView(R.id.ll_detail_container)
    LinearLayout llDetailContainer;
    @BindView(R.id.tv_dibs_amount)
    TextView tvDibsAmount;
    /**
     * Shows only the current page of details, set by showDetailPage.
     */
    public OrderCreditDetailAdapter orderAdapter;

    /**
     * Full product-line list from the last load; showDetailPage slices it instead of holding pages
     * separately.
     */
    public final ArrayList<OrderCreditDetailBean.DataBean.DetailsBean> details = new ArrayList<>();
    /**
     * Each element is one displayed row, and each cell in it is a line or a text item laid out by
     * showPayInfoPage.
     */
    public final ArrayList<List<OrderCreditDetailBean.DataBean.PayInfoBean>> payInfoList = new ArrayList<>();
    public String orderId = "";
    public final int detailPageSize = 9;
    public final int payPageSize = 3;
    /**
     * Defaults to "F5" and is replaced in initData3 by the configured "OrderReprint" hotkey when
     * one is set; it is compared case-insensitively with the key text.
     */
    public String reprintKey = "F5";
    public AuthorizePresenterView reprintPresenter;
    /**
     * Collects single digit key presses so that a numeric reprint key of several digits can be
     * matched; it is cleared only when a reprint starts.
     */
    public final StringBuffer keyBuffer = new StringBuffer();

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_order_query_account_return_detail;
    }

    @Override
    public final void initViews() {
        // initData3 reads presenter.model to start the detail request, so this wiring must already
        // be in place when that runs.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        reprintPresenter = new AuthorizePresenterView(this);
        // Content stays hidden until creditDetailLoaded shows it, or showErrorTip replaces it with
        // the empty page.
        llContent.setVisibility(View.GONE);
        orderId = getIntent().getStringExtra("order_id");
        StringBuilder title = new StringBuilder();
        // The title is the formatted receipt label with a space, followed by the order id.
        app.typing.CommonUtils.appendFormatted(R.string.label_debit_receipt, title, " ");
        setTitleText(title.append(orderId).toString());
        String rePrintKey = ShortcutKeyUtils.getHotkey("OrderReprint");
        if (!TextUtils.isEmpty(rePrintKey)) {
            reprintKey = rePrintKey;
        }
        tkTvReprint.updateContent(reprintKey, AppUtils.getStringRes(R.string.bt_reprint));
        orderAdapter = new OrderCreditDetailAdapter(rvOrder);
        // The divider thickness is dimension R2 rounded to whole pixels.
        DividerItemDecoration decoration = new DividerItemDecoration(activity,
                Math.round(getResources().getDimension(R.dimen.R2)),
                SkinCompatResources.getColor(activity, R.color.border_line1_15), false);
        rvOrder.addItemDecoration(decoration);
        rvOrder.setAdapter(orderAdapter);

        pvOrder.setOperateListener(new AccountReturnPageListener(this));
        pvOrderPay.setOperateListener(new ReturnDetailPageListener(this));
        Subscription subscription = presenter.model.getOrderCreditDetail(orderId)
                .subscribe(new OrderCreditDetailCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * Pages are 1-based. For 20 details, page 3 is subList(18, min(27, 20)), which is the last 2
     * lines. Page 1 of an empty list is an empty slice, while page 0 would give a negative start
     * and throw.
     */
    public final void showDetailPage(int currentPage) {
        orderAdapter.setData(details.subList((currentPage - 1) * detailPageSize,
                Math.min(currentPage * detailPageSize, details.size())));
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            String code = KeyMapper.keyToText(event);
            // Only single-character numeric key text is buffered, and code then becomes the whole
            // buffer. With reprintKey "12", pressing "1" gives "1", which does not match and falls
            // through; pressing "2" then gives "12", which matches. With "3" pressed first, "312"
            // still matches because it contains "12".
            if (NumberUtils.isNumeric(code) && code.length() == 1) {
                keyBuffer.append(code);
                code = keyBuffer.toString().trim();
            }

            // Up and left both go to the previous payment-info page, down and right to the next;
            // the product-line pager has no key binding here.
            if ("up".equalsIgnoreCase(code)) {
                pvOrderPay.clickPrePage();
                return true;
            }

            if ("down".equalsIgnoreCase(code)) {
                pvOrderPay.clickNextPage();
                return true;
            }

            if ("left".equalsIgnoreCase(code)) {
                pvOrderPay.clickPrePage();
                return true;
            }

            if ("right".equalsIgnoreCase(code)) {
                pvOrderPay.clickNextPage();
                return true;
            }

            // The reprint starts on an exact match such as "F5", or on a numeric buffer that
            // contains the key; any other key goes to the base handler.
            if (!reprintKey.equalsIgnoreCase(code)) {
                if (!NumberUtils.isNumeric(code)) {
                    return super.dispatchKeyEvent(event);
                }

                if (TextUtils.isEmpty(reprintKey) || !code.contains(reprintKey)) {
                    return super.dispatchKeyEvent(event);
                }
            }

            // The buffer is reset so that the next digits start a new sequence.
            keyBuffer.setLength(0);
            //重打
            ReqAuthBean authBean = new ReqAuthBean();
            authBean.type = "order_print_previous";
            reprintPresenter.startAuthorize(authBean, new OrderAccountReturnListener(this));
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public final String getTitleText() {
        return "";
    }

    @Override
    public final void showErrorTip(String message) {
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        tvEmptyPage.setText(message);
    }

    @Override
    public final void creditDetailLoaded(OrderCreditDetailBean result) {
        llContent.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        OrderCreditDetailBean.DataBean data = result.data;
        if (data != null) {
            TextViewUtils.appendAndSet(new StringBuilder().append(AppUtils.getStringRes(R.string.label_store_pos_no_)).
                    append(data.brh_no).append("/"), data.pos_no, tvShopNo);

            TextViewUtils.appendAndSet(new StringBuilder().append(AppUtils.getStringRes(R.string.label_cashier_)), data.cashier_name, tvCashierName);
            TextViewUtils.appendAndSet(new StringBuilder().append(AppUtils.getStringRes(R.string.label_time_)), data.order_time, tvOrderTime);

            details.clear();
            details.addAll(data.details);
            // This is ceiling division: 20 lines at 9 per page leave remainder 2, giving 3 pages;
            // 18 lines give 2 pages and 0 lines give 0 pages.
            int totalCount = details.size() % detailPageSize > 0 ? details.size() / detailPageSize + 1 : details.size() / detailPageSize;
            pvOrder.setTotalPage(totalCount);
            pvOrder.setCurrentPage(1);
            showDetailPage(1);

            // Each member row is hidden when its value is null or empty.
            llVipName.setVisibility(TextUtils.isEmpty(data.vip_name) ? View.GONE : View.VISIBLE);
            tvVipName.setText(data.vip_name);

            llVipPhone.setVisibility(TextUtils.isEmpty(data.vip_telephone) ? View.GONE : View.VISIBLE);
            tvVipPhone.setText(data.vip_telephone);

            llVipNo.setVisibility(TextUtils.isEmpty(data.vip_no) ? View.GONE : View.VISIBLE);
            tvVipNo.setText(data.vip_no);

            tvSubAmountTotal.setText(data.sub_amount_total);
            tvReceivedAmountTotal.setText(data.received_amount_total);
            tvDibsAmountAmount.setText(data.dibs_amount_total);
            tvCurrentAmountAmount.setText(data.current_amount_total);
            tvDibsAmount.setText(data.dibs_amount);

            List<List<OrderCreditDetailBean.DataBean.PayInfoBean>> payInfos = data.pay_info;
            payInfoList.clear();
            payInfoList.addAll(payInfos);
            // The same ceiling with 3 per page: 7 rows give 3 pages and 6 rows give 2.
            totalCount = payInfoList.size() % payPageSize > 0 ? payInfoList.size() / payPageSize + 1 : payInfoList.size() / payPageSize;
            pvOrderPay.setTotalPage(totalCount);
            pvOrderPay.setCurrentPage(1);
            showPayInfoPage(1);
        }
    }

    /**
     * Rows built for the previous page are removed first, then each row of the slice becomes a new
     * LinearLayout. With the default horizontal orientation, its cells sit side by side. Cell
     * types other than "line" and "text" add nothing.
     */
    public final void showPayInfoPage(int currentPage) {
        llDetailContainer.removeAllViews();
        List<List<OrderCreditDetailBean.DataBean.PayInfoBean>> page = payInfoList.subList((currentPage - 1) * payPageSize,
                Math.min(currentPage * payPageSize, payInfoList.size()));
        for (List<OrderCreditDetailBean.DataBean.PayInfoBean> row : page) {
            LinearLayout linearLayout = new LinearLayout(activity);
            for (OrderCreditDetailBean.DataBean.PayInfoBean payInfo : row) {
                switch (payInfo.type) {
                    case "line":
                        View lineView = new View(activity);
                        LinearLayout.LayoutParams lineLinearLParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // A "line" cell is a separator one R1 dimension tall, with an R30 top
                        // margin and the skin's border colour.
                        lineLinearLParams.height = Math.round(getResources().getDimension(R.dimen.R1));
                        lineLinearLParams.topMargin = Math.round(getResources().getDimension(R.dimen.R30));
                        lineView.setLayoutParams(lineLinearLParams);
                        lineView.setBackgroundColor(SkinCompatResources.getColor(this, R.color.border_line1_15));
                        linearLayout.addView(lineView);
                        break;
                    case "text":
                        AmountTextView tvRow = new AmountTextView(activity);
                        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        tvRow.setTextColor(SkinCompatResources.getColor(activity, R.color.txt_main80));
                        linearLayoutParams.weight = NumberUtils.parseFloatSafe(payInfo.weight);

                        // Alignments other than left, center and right keep the view's default
                        // gravity.
                        if (TextUtils.equals("left", payInfo.text_align)) {
                            tvRow.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        } else if (TextUtils.equals("center", payInfo.text_align)) {
                            tvRow.setGravity(Gravity.CENTER);
                        } else if (TextUtils.equals("right", payInfo.text_align)) {
                            tvRow.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        }

                        // Width 0 lets the parsed weight split the row. Two text cells with
                        // weights "1" and "2" take one third and two thirds of the width.
                        linearLayoutParams.width = 0;
                        linearLayoutParams.topMargin = Math.round(getResources().getDimension(R.dimen.R30));
                        linearLayoutParams.height = Math.round(getResources().getDimension(R.dimen.R36));
                        tvRow.setLayoutParams(linearLayoutParams);
                        tvRow.setMaxLines(1);
                        tvRow.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.round(getResources().getDimension(R.dimen.R28)));
                        tvRow.setEllipsize(TextUtils.TruncateAt.END);
                        // Key and value are separated by a full-width space, and text longer than
                        // one line is cut with an ellipsis at the end.
                        tvRow.setText(payInfo.text_key + "　" + payInfo.text_value);
                        linearLayout.addView(tvRow);
                        break;
                }
            }

            llDetailContainer.addView(linearLayout);
        }
    }

    /**
     * Starts the same authorization as the reprint hotkey in dispatchKeyEvent.
     */
    @OnClick({R.id.tk_tv_reprint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_reprint: {
                //重打
                ReqAuthBean authBean = new ReqAuthBean();
                authBean.type = "order_print_previous";
                reprintPresenter.startAuthorize(authBean, new OrderAccountReturnListener(this));
                break;
            }
        }
    }

    @Override
    public final void reprintResult(ReprintBean result) {
        // When the response carries no order, nothing is printed.
        PrintContentBean bean = result.getData().getOrder();
        if (bean != null) {
            TicketPrinter.submitPrintJob(bean.prints, bean.cook_print, null, "10", bean.getOpen_cash_box());
        }
    }
}
