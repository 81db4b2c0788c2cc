/*
 * Shows the detail of one income or expenditure order, identified by the order_id intent extra.
 * initData sets up the views and pagers and requests the detail through the presenter's model. The
 * activity, as the IncomeExpenditureCallback, receives the result in
 * onIncomeExpenditureDetailLoaded, which fills the labels and stores the line items and payment
 * rows in goodItems and payItems. Those lists are shown a page at a time: six items through the
 * adapter and eight payment rows built as views, each driven by its own PageView. Arrow keys page
 * the two lists, and the reprint button or typed shortcut hands an order_print_previous
 * authorization request to printHelper.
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

import butterknife.BindView;
import butterknife.OnClick;

import cardui.TitleBaseActivity;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.IncomeExpenditureDetailBean;
import com.garsavel.kpos.bean.IncomeExpenditureFirstListBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.model.IncomeExpenditureFirstModel;
import com.garsavel.kpos.presenter.IncomeExpenditureFirstPresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

import app.adapter.IncomeExpenditureDetailAdapter;
import app.base.BasePresenter;
import app.kpos.view.IncomeExpenditureCallback;
import app.log.layout.TextViewUtils;
import app.callback2.IncomeExpenditureFirstCallback;
import app.ui.DividerItemDecoration;
import app.util.NumberUtils;
import widget.AmountTextView;
import auth.AuthorizePresenterView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * The presenter and model type arguments give initData typed access to presenter.model and
 * presenter.subscriptions.
 */
public class OrderQueryIncomeDetailActivity extends TitleBaseActivity<IncomeExpenditureFirstPresenter, IncomeExpenditureFirstModel> implements IncomeExpenditureCallback {
    @BindView(R.id.rv_project)
    RecyclerView rvProject;
    @BindView(R.id.tv_shop_no)
    TextView tvShopNo;
    @BindView(R.id.tv_cashier_name)
    TextView tvCashierName;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_discounts)
    TextView tvTotalDiscounts;
    @BindView(R.id.lr_tv_good_payable)
    LrTextView lrTvGoodPayable;
    @BindView(R.id.pv_project)
    PageView pvProject;
    @BindView(R.id.pv_project_pay)
    PageView pvProjectPay;
    @BindView(R.id.ll_detail_container)
    LinearLayout llDetailContainer;
    @BindView(R.id.fl_content)
    ViewGroup flContent;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty_page)
    TextView tvEmptyPage;
    @BindView(R.id.ll_order_remark)
    LinearLayout llOrderRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tk_tv_reprint)
    TkTextView tkTvReprint;

    /**
     * Line items per page. It is used both for the total-page count and for the subList bounds in
     * renderGoodPage, so the two stay consistent.
     */
    public final int goodPageSize;
    /**
     * Payment rows per page in llDetailContainer, used the same way by the pay page count and by
     * renderPayPage.
     */
    public final int payPageSize;
    /**
     * All line items from the last load. renderGoodPage only slices this list, so it must be
     * filled before any page is rendered.
     */
    public final ArrayList<IncomeExpenditureDetailBean.DataBean.DetailsBean> goodItems = new ArrayList<>();
    /**
     * Each inner list is one payment row, and renderPayPage lays its entries side by side.
     */
    public final ArrayList<List<IncomeExpenditureDetailBean.DataBean.PayInfoBean>> payItems = new ArrayList<>();
    public IncomeExpenditureDetailAdapter goodAdapter;
    public static final int ZERO = 0;
    /**
     * Replaced in initData by the intent extra. getStringExtra yields null when the extra is
     * absent.
     */
    public String orderId = "";
    /**
     * Default reprint shortcut, replaced in initData by the configured OrderReprint hotkey when
     * that is non-empty. dispatchKeyEvent compares typed key text against it.
     */
    public String reprintKey = "F5";
    // Collects single digit key presses so numeric shortcuts can span several keys
    public final StringBuffer keyBuffer = new StringBuffer();
    /**
     * Created in initData. Both the key shortcut and the reprint button start authorization
     * through it.
     */
    public AuthorizePresenterView printHelper;

    /**
     * Page sizes are fixed when the activity is constructed: 6 line items and 8 payment rows.
     */
    public OrderQueryIncomeDetailActivity() {
        this.goodPageSize = 6;
        this.payPageSize = 8;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_order_query_income_detail;
    }

    /**
     * Gives the presenter this view and the activity's model. The request in initData goes through
     * presenter.model, so it depends on this link.
     */
    @Override
    public final void initViews() {
        BasePresenter basePresenter = this.presenter;
        basePresenter.view = this;
        basePresenter.model = this.model;
    }

    /**
     * Hides the content, reads the order id and the reprint hotkey, and labels the reprint button
     * with that key. It then sets up the line-item list and both pagers before subscribing to the
     * detail request.
     */
    @Override
    public final void initData() {
        this.printHelper = new AuthorizePresenterView(this);
        // The content stays hidden until onIncomeExpenditureDetailLoaded shows it, so unfilled
        // labels are never displayed.
        this.flContent.setVisibility(View.GONE);
        this.orderId = this.getIntent().getStringExtra("order_id");
        String hotkey = ShortcutKeyUtils.getHotkey("OrderReprint");
        if (!TextUtils.isEmpty(hotkey)) {
            this.reprintKey = hotkey;
        }

        this.tkTvReprint.updateContent(this.reprintKey, AppUtils.getStringRes(R.string.bt_reprint));
        this.goodAdapter = new IncomeExpenditureDetailAdapter(this.rvProject);
        // Divider thickness comes from dimen R1, rounded to whole pixels.
        int round = Math.round(this.getResources().getDimension(R.dimen.R1));
        int color = SkinCompatResources.getColor(this.activity, R.color.border_line1_15);
        this.rvProject.addItemDecoration(new DividerItemDecoration(this.activity, round, color));
        this.rvProject.setAdapter(this.goodAdapter);
        this.pvProject.setOperateListener(new IncomeDetailPageListener(this));
        this.pvProjectPay.setOperateListener(new OrderQueryIncomePageListener(this));
        IncomeExpenditureFirstPresenter presenter = this.presenter;
        // The subscription is handed to presenter.subscriptions so its lifetime is managed with the
        // presenter's other subscriptions.
        Subscription subscription = presenter.model.getIncomeExpenditureDetail(this.orderId)
                .subscribe(new IncomeExpenditureFirstCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (KeyMapper.isKeyDown(keyEvent)) {
            String keyText = KeyMapper.keyToText(keyEvent);
            // Single digit keys accumulate in keyBuffer, so keyText becomes every digit typed so
            // far. For example, pressing 1 then 2 yields "12". The buffer is emptied when a
            // reprint match fires, and restarts from the latest digit when it no longer begins
            // the reprint key.
            if (NumberUtils.isNumeric(keyText) && keyText.length() == 1) {
                this.keyBuffer.append(keyText);
                // Worked example with reprint key 12: typing 1 then 3 gives 13, which is not a
                // prefix, so the buffer restarts as 3.
                if (!this.reprintKey.startsWith(this.keyBuffer.toString())) {
                    this.keyBuffer.setLength(0);
                    this.keyBuffer.append(keyText);
                }
                keyText = this.keyBuffer.toString().trim();
            }

            // Up and down page through the line items; left and right page through the payment
            // rows.
            if ("up".equalsIgnoreCase(keyText)) {
                this.pvProject.clickPrePage();
                return true;
            }

            if ("down".equalsIgnoreCase(keyText)) {
                this.pvProject.clickNextPage();
                return true;
            }

            if ("left".equalsIgnoreCase(keyText)) {
                this.pvProjectPay.clickPrePage();
                return true;
            }

            if ("right".equalsIgnoreCase(keyText)) {
                this.pvProjectPay.clickNextPage();
                return true;
            }

            // Matches the whole key text, or, for digits, any text that contains the reprint key.
            // The empty check keeps contains from matching every numeric text.
            if (this.reprintKey.equalsIgnoreCase(keyText) || NumberUtils.isNumeric(keyText) && !TextUtils.isEmpty(this.reprintKey) && keyText.contains(this.reprintKey)) {
                // Clears the buffer so the next shortcut starts from nothing.
                this.keyBuffer.setLength(ZERO);
                ReqAuthBean reqAuthBean = new ReqAuthBean();
                reqAuthBean.type = "order_print_previous";
                // Request type order_print_previous, the same one the reprint button sends.
                this.printHelper.startAuthorize(reqAuthBean, new IncomeDetailRefreshListener(this));
                return true;
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * The content is shown and the empty view hidden even when data is null. In that case the
     * labels and lists are left as they were.
     */
    @Override
    public final void onIncomeExpenditureDetailLoaded(IncomeExpenditureDetailBean incomeExpenditureDetailBean) {
        this.flContent.setVisibility(View.VISIBLE);
        this.llEmpty.setVisibility(View.GONE);
        IncomeExpenditureDetailBean.DataBean dataBean = incomeExpenditureDetailBean.data;
        if (dataBean != null) {
            StringBuilder titleBuilder = new StringBuilder();
            // The title is the store income/expenditure label followed by the order id.
            app.typing.CommonUtils.appendFormatted(R.string.label_store_income_expenditure_details, titleBuilder, " ");
            this.setTitleText(titleBuilder.append(this.orderId).toString());
            // Shop label shows the branch number, a slash, then the POS number.
            TextViewUtils.setLabeledText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_store_pos_no_)).append(dataBean.brh_no).append("/"), dataBean.pos_no, this.tvShopNo);
            TextViewUtils.setLabeledText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_cashier_)), dataBean.cashier_name, this.tvCashierName);
            TextViewUtils.setLabeledText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_time_)), dataBean.order_time, this.tvOrderTime);
            TextViewUtils.setLabeledText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_number_of_packages_)), dataBean.total_num, this.tvTotalNum);
            TextViewUtils.setLabeledText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_order_favorable_)), dataBean.total_discounts, this.tvTotalDiscounts);
            this.lrTvGoodPayable.refreshTexts(AppUtils.getStringRes(R.string.label_payable_), dataBean.total_amount);
            this.llOrderRemark.setVisibility(TextUtils.isEmpty(dataBean.memo) ? View.GONE : View.VISIBLE);
            this.tvRemark.setText(dataBean.memo);
            this.goodItems.clear();
            // details must be non-null, since addAll on a null collection throws
            // NullPointerException; the same holds for pay_info below.
            this.goodItems.addAll(dataBean.details);
            int size = this.goodItems.size();
            // Ceiling division: 13 items at 6 per page give 2 + 1 = 3 pages. Zero items give 0
            // pages, yet page 1 is still rendered and produces an empty slice.
            int totalPage = size / this.goodPageSize + (size % this.goodPageSize > 0 ? 1 : 0);
            this.pvProject.setTotalPage(totalPage);
            this.pvProject.setCurrentPage(1);
            this.renderGoodPage(1);
            List<List<IncomeExpenditureDetailBean.DataBean.PayInfoBean>> payInfo = dataBean.pay_info;
            this.payItems.clear();
            this.payItems.addAll(payInfo);
            // The same ceiling division for payment rows, so exactly 8 rows give 1 page and 9 rows
            // give 2.
            int payPageTotal = this.payItems.size() / this.payPageSize + (this.payItems.size() % this.payPageSize > 0 ? 1 : 0);
            this.pvProjectPay.setTotalPage(payPageTotal);
            this.pvProjectPay.setCurrentPage(1);
            this.renderPayPage(1);
        }
    }

    /**
     * Swaps the content for the empty view and shows the error text there.
     */
    @Override
    public final void showErrorTip(String errorText) {
        this.flContent.setVisibility(View.GONE);
        this.llEmpty.setVisibility(View.VISIBLE);
        this.tvEmptyPage.setText(errorText);
    }

    /**
     * Starts with an empty title. onIncomeExpenditureDetailLoaded sets the real one through
     * setTitleText.
     */
    @Override
    public final String getTitleText() {
        return "";
    }

    /**
     * Rebuilds the payment area for a 1-based page. For each row in the slice it creates a
     * LinearLayout, which is horizontal by default, adds a divider for each line entry and a text
     * cell for each text entry, and skips other types.
     */
    public final void renderPayPage(int page) {
        this.llDetailContainer.removeAllViews();
        // The slice runs from payPageSize*(page-1) up to min(payPageSize*page, size). With 10
        // rows, page 2 takes indexes 8 and 9. page must be at least 1 and no past the last page.
        List<List<IncomeExpenditureDetailBean.DataBean.PayInfoBean>> pageData = this.payItems.subList(payPageSize * (page - 1), Math.min(payPageSize * page, this.payItems.size()));
        for (List<IncomeExpenditureDetailBean.DataBean.PayInfoBean> payInfoBeans : pageData) {
            LinearLayout childFrameLayout = new LinearLayout(this.activity);
            for (IncomeExpenditureDetailBean.DataBean.PayInfoBean payInfoBean : payInfoBeans) {
                String type = payInfoBean.type;
                switch (type) {
                    case "line":
                        View view = new View(this.activity);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Divider of height R1 with a top margin of R30, spanning the row's full
                        // width.
                        layoutParams.height = Math.round(this.getResources().getDimension(R.dimen.R1));
                        layoutParams.topMargin = Math.round(this.getResources().getDimension(R.dimen.R30));
                        view.setLayoutParams(layoutParams);
                        view.setBackgroundColor(SkinCompatResources.getColor(this, R.color.border_line1_15));
                        childFrameLayout.addView(view);
                        break;
                    case "text":
                        AmountTextView textView = new AmountTextView(this.activity);
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        textView.setTextColor(SkinCompatResources.getColor(this.activity, R.color.txt_main80));
                        // Text cells split the row width in proportion to their weights. For
                        // example, weights 1 and 2 give one third and two thirds.
                        layoutParams1.weight = NumberUtils.toFloatOrZero(payInfoBean.weight);
                        // Any other text_align value keeps the view's default gravity.
                        if (android.text.TextUtils.equals("left", payInfoBean.text_align)) {
                            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        } else if (android.text.TextUtils.equals("center", payInfoBean.text_align)) {
                            textView.setGravity(Gravity.CENTER);
                        } else if (android.text.TextUtils.equals("right", payInfoBean.text_align)) {
                            textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        }

                        // Width is taken from the weight
                        layoutParams1.width = 0;
                        layoutParams1.height = Math.round(this.getResources().getDimension(R.dimen.R70));
                        textView.setLayoutParams(layoutParams1);
                        // At most two lines, ending in an ellipsis, inside a fixed cell of height
                        // R70. The text size R28 is given in pixels because getDimension has
                        // already converted it.
                        textView.setMaxLines(2);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.round(this.getResources().getDimension(R.dimen.R28)));
                        textView.setLineSpacing(0, 0.9f);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setText(payInfoBean.text_key + "  " + payInfoBean.text_value);
                        childFrameLayout.addView(textView);
                        break;
                    default:
                        break;
                }
            }
            this.llDetailContainer.addView(childFrameLayout);
        }
    }

    /**
     * Passes a 1-based page of line items to the adapter. With 13 items, page 3 is index 12 alone.
     */
    public final void renderGoodPage(int page) {
        List<IncomeExpenditureDetailBean.DataBean.DetailsBean> pageData = this.goodItems.subList(this.goodPageSize * (page - 1), Math.min(this.goodPageSize * page, this.goodItems.size()));
        this.goodAdapter.setData(pageData);
    }

    /**
     * Sends the same authorization request as the key shortcut but leaves keyBuffer untouched.
     */
    @OnClick(R.id.tk_tv_reprint)
    public void onClick(View view) {
        if (view.getId() == R.id.tk_tv_reprint) {
            ReqAuthBean reqAuthBean = new ReqAuthBean();
            reqAuthBean.type = "order_print_previous";
            this.printHelper.startAuthorize(reqAuthBean, new IncomeDetailRefreshListener(this));
        }

    }

    /**
     * List results are not used on this screen.
     */
    @Override
    public final void onIncomeExpenditureListLoaded(IncomeExpenditureFirstListBean incomeExpenditureFirstListBean) {
    }

    /**
     * Submits the pay result's print data, cook print data and open_cash_box flag as a print job.
     * Nothing is printed when the result has no data.
     */
    @Override
    public final void onIncomeExpenditurePaid(PayBean payBean) {
        PayBean.PayChildBean payChildBean = payBean.data;
        if (payChildBean != null) {
            TicketPrinter.submitPrintJob(payChildBean.prints, payChildBean.cook_print, null, "10", payChildBean.open_cash_box);
        }
    }

    /**
     * Reset events need no action on this screen.
     */
    @Override
    public final void onIncomeExpenditureReset() {
    }
}
