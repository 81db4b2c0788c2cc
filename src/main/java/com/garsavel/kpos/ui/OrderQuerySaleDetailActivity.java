/*
 * Shows the details of one sales or return order and lets the cashier reprint it, print gift
 * coupons, or start a return. initData reads the order id, sets the hotkeys, adapters and page
 * views, and then requests the detail through the presenter's model. saleDetailLoaded fills the
 * header fields and the title, and trims the operation buttons. It also loads goodList and
 * payInfoRows, which showGoodPage and showPayPage slice into pages. dispatchKeyEvent turns keys
 * into paging and the operations, and returnOrderResult and reprintSaved carry the return and
 * reprint flows on from the server replies.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OrderQuerySaleDetailAdapter;
import app.adapter.VipOperateAdapter;
import app.log.layout.TextViewUtils;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import app.base.BasePresenter;
import app.callback.DispatchListener;
import cardui.TitleBaseActivity;
import app.kpos.view.CouponPrintCallback;
import app.ui.DividerItemDecoration;
import callback.NotifyCallback;
import app.callback2.SaleReturnOrderCallback;
import app.callback2.SaleDetailCallback;
import app.util.NumberUtils;
import widget.AmountTextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.CouponPrintBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OrderQuerySaleDetailBean;
import com.garsavel.kpos.bean.OrderQuerySaleDetailBean.DataDTO;
import com.garsavel.kpos.bean.OrderQuerySaleDetailBean.DataDTO.PayInfoDTO;
import com.garsavel.kpos.bean.PrintContentBean;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqReprintBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.bean.VipOperateBean;
import com.garsavel.kpos.contract.OrderSaleDetailContract$Model;
import com.garsavel.kpos.model.OrderQuerySaleModel;
import com.garsavel.kpos.presenter.OderSaleDetailPresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ResUtils;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.PageView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * 销售单明细
 */

public class OrderQuerySaleDetailActivity extends TitleBaseActivity<OderSaleDetailPresenter, OrderQuerySaleModel> implements CouponPrintCallback {
    /**
     * ButterKnife injects these views by the ids in the layout from getContentLayoutId;
     * saleDetailLoaded and showPayPage fill in their content.
     */
    @BindView(R.id.rv_good)
    RecyclerView rvGood;
    @BindView(R.id.ll_order_remark)
    LinearLayout llOrderRemark;
    /**
     * saleDetailLoaded shows this only when is_show_reprint_normal_bill is "1".
     */
    @BindView(R.id.ll_reprint_manual)
    ViewGroup llReprintManual;
    @BindView(R.id.rv_operate)
    RecyclerView rvOperate;
    @BindView(R.id.lr_tv_good_payable)
    LrTextView lrTvGoodPayable;
    /**
     * llEmpty and llContent swap visibility: showErrorTip shows llEmpty with the message, and
     * saleDetailLoaded shows llContent.
     */
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty_page)
    TextView tvEmptyPage;
    @BindView(R.id.ll_content)
    ViewGroup llContent;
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
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * The up and down keys page the goods list, and the left and right keys page the payment rows.
     */
    @BindView(R.id.pv_order_good)
    PageView pvOrderGood;
    @BindView(R.id.pv_order_pay)
    PageView pvOrderPay;
    /**
     * F3 toggles this switch, and its checked state is sent as reprint_normal_bill "1" or "0" in
     * the reprint request.
     */
    @BindView(R.id.sb_reprint_manual)
    V2SwitchButton sbReprintManual;
    /**
     * showPayPage empties and rebuilds this container each time a payment page is shown.
     */
    @BindView(R.id.ll_detail_container)
    LinearLayout llDetailContainer;

    public OrderQuerySaleDetailAdapter goodAdapter;
    /**
     * Stays null until the first load that carries data; reprintSaved does nothing while it is
     * null, and showPayPage reads its rebate fields.
     */
    public DataDTO saleDetailData;
    /**
     * Holds every good of the order; showGoodPage hands the adapter a slice of at most
     * goodPageSize items.
     */
    public final ArrayList goodList = new ArrayList<>();
    /**
     * Each inner list is one display row whose cells are laid out side by side by showPayPage.
     */
    public final ArrayList<List<PayInfoDTO>> payInfoRows = new ArrayList<>();
    /**
     * Used for the title, as the reprint request code, and as the order_id extra passed to
     * ReturnOrderListActivity.
     */
    public String orderId = "";
    /**
     * Page sizes are 6 goods and 8 payment rows per page.
     */
    public final int goodPageSize = 6;
    public final int payPageSize = 8;
    /**
     * These defaults apply only when ShortcutKeyUtils returns an empty value for the configured
     * hotkey.
     */
    public String returnKey = "F4", reprintKey = "F5";

    public static final int NO_BUTTON_INDEX = 0;

    /**
     * Collects single digit keys so that a multi-digit hotkey can be matched in dispatchKeyEvent.
     */
    public final StringBuffer keyInputBuffer = new StringBuffer();

    /**
     * Starts the authorization that has to pass before an order reprint.
     */
    public AuthorizePresenterView authHelper;

    /**
     * Shows operateItems as buttons; hotkeys act only on items still present in operateItems.
     */
    public VipOperateAdapter operateAdapter;

    /**
     * 下面是显示的面板
     */
    public final ArrayList<VipOperateBean> operateItems = new ArrayList<>();
    /**
     * 下面是全部的面板
     */
    public final ArrayList<VipOperateBean> allOperateItems = new ArrayList<>();

    @Override
    public final void initData() {
        // getStringExtra returns null when the extra is missing, which replaces the empty default.
        authHelper = new AuthorizePresenterView(this);
        llContent.setVisibility(View.GONE);
        orderId = getIntent().getStringExtra("order_id");
        String tempKey = ShortcutKeyUtils.getHotkey("OrderReturn");
        if (!TextUtils.isEmpty(tempKey)) returnKey = tempKey;
        tempKey = ShortcutKeyUtils.getHotkey("OrderReprint");
        if (!TextUtils.isEmpty(tempKey)) reprintKey = tempKey;
        goodAdapter = new OrderQuerySaleDetailAdapter(rvGood);
        // Divider one R1 unit thick between goods rows, in the skin's border colour.
        rvGood.addItemDecoration(new DividerItemDecoration(activity, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(activity, R.color.border_line1_15)));
        rvGood.setAdapter(goodAdapter);
        // Created only when absent, so a repeated initData reuses the adapter.
        if (operateAdapter == null) operateAdapter = new VipOperateAdapter(rvOperate);
        // Three operations with ids "1" coupon reprint (F1), "2" return (returnKey) and "3"
        // reprint (reprintKey). All start visible, and allOperateItems keeps the full set so items
        // can still be found by id after saleDetailLoaded removes some.
        operateItems.clear();
        allOperateItems.clear();
        allOperateItems.add(new VipOperateBean("1", ResUtils.getString(R.string.bt_reprint_coupons), "F1"));
        allOperateItems.add(new VipOperateBean("2", ResUtils.getString(R.string.bt_return_goods), returnKey));
        allOperateItems.add(new VipOperateBean("3", ResUtils.getString(R.string.bt_reprint), reprintKey));

        operateItems.addAll(allOperateItems);
        operateAdapter.setOnRVItemClickListener(new DispatchListener(this, 22));
        // The adapter sizes its buttons from rvOperate's declared layout width and R20 spacing.
        ViewGroup.LayoutParams layoutParams = rvOperate.getLayoutParams();
        operateAdapter.totalWidth = layoutParams.width;
        operateAdapter.spacing = Math.round(activity.getResources().getDimension(R.dimen.R20));
        FlexboxLayoutManager fblm = new FlexboxLayoutManager(activity);
        // SPACE_BETWEEN spreads the buttons over the row, leaving the free space between them.
        fblm.setJustifyContent(JustifyContent.SPACE_BETWEEN);
        rvOperate.setLayoutManager(fblm);
        rvOperate.setAdapter(operateAdapter);
        pvOrderGood.setOperateListener(new OrderQuerySaleDetailPageListener(this));
        pvOrderPay.setOperateListener(new OrderQuerySaleDetailListener(this));
        OderSaleDetailPresenter presenter = this.presenter;
        // The subscription is added to presenter.subscriptions, so it is tracked with the
        // presenter's other requests.
        Subscription subscription = presenter.model.querySaleDetail(orderId)
                .subscribe(new SaleDetailCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void saleDetailLoaded(OrderQuerySaleDetailBean result) {
        // Visibility switches before the null check, so a result without data still shows the
        // content area with whatever it held before.
        llContent.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        DataDTO newDataDTO = result.data;
        if (newDataDTO == null) return;
        saleDetailData = newDataDTO;
        llReprintManual.setVisibility(TextUtils.equals("1", newDataDTO.is_show_reprint_normal_bill) ? View.VISIBLE : View.GONE);
        StringBuilder titleBuilder = new StringBuilder();
        // order_type "1" gives the sales detail label and any other value gives the return details
        // label. A space and the order id follow.
        app.typing.CommonUtils.appendFormatted(TextUtils.equals("1", newDataDTO.order_type) ? R.string.label_sales_detail : R.string.label_return_details, titleBuilder, " ");
        setTitleText(titleBuilder.append(orderId).toString());
        boolean isHasRefundAuth = TextUtils.equals("1", newDataDTO.can_refund);
        // ArrayList.remove of an object that is already gone does nothing, so repeated loads are
        // harmless. Removed items never return, because only initData refills operateItems.
        if (!isHasRefundAuth) operateItems.remove(findAllOperateItem("2"));
        boolean isShowGiftCoupon = TextUtils.equals("1", newDataDTO.is_show_gift_coupon);
        if (!isShowGiftCoupon) operateItems.remove(findAllOperateItem("1"));
        operateAdapter.updateData(operateItems);
        // Renders the store and POS numbers as shop_no + "/" + pos_no after the label.
        TextViewUtils.setPrefixedText(new StringBuilder().append(ResUtils.getString(R.string.label_store_pos_no_)).append(newDataDTO.shop_no).append("/"), newDataDTO.pos_no, tvShopNo);
        TextViewUtils.setPrefixedText(new StringBuilder().append(ResUtils.getString(R.string.label_cashier_)), newDataDTO.cashier_name, tvCashierName);
        TextViewUtils.setPrefixedText(new StringBuilder().append(ResUtils.getString(R.string.label_time_)), newDataDTO.order_time, tvOrderTime);
        TextViewUtils.setPrefixedText(new StringBuilder().append(ResUtils.getString(R.string.label_number_of_packages_)), newDataDTO.total_num, tvTotalNum);
        TextViewUtils.setPrefixedText(new StringBuilder().append(ResUtils.getString(R.string.label_order_favorable_)), newDataDTO.total_discounts, tvTotalDiscounts);
        // sale_way "1" shows the payable label in the money stress colour; any other value shows
        // the refund label in green.
        lrTvGoodPayable.refreshTexts(ResUtils.getString(TextUtils.equals("1", newDataDTO.sale_way) ? R.string.label_payable_ : R.string.label_should_refund_), newDataDTO.total_amount);
        lrTvGoodPayable.setTextColors(R.color.txt_sec60, TextUtils.equals("1", newDataDTO.sale_way) ? R.color.txt_stress_money : R.color.universal_3cc254);
        goodList.clear();
        goodList.addAll(newDataDTO.goods);
        // Ceiling division: 13 goods give 2 full pages plus a remainder of 1, so 3 pages; 12 give
        // exactly 2, and 0 give 0.
        int goodFullPages = goodList.size() / goodPageSize;
        int totalGoodPages = goodList.size() % goodPageSize > 0 ? goodFullPages + 1 : goodFullPages;
        pvOrderGood.setTotalPage(totalGoodPages);
        // Every load starts at page 1; with no goods, showGoodPage(1) passes the empty slice
        // subList(0, 0).
        pvOrderGood.setCurrentPage(1);
        showGoodPage(1);
        List<List<DataDTO.PayInfoDTO>> payInfoDTOList = newDataDTO.pay_info;
        payInfoRows.clear();
        // Paged in the same way, 8 rows per page: 17 rows give 3 pages.
        payInfoRows.addAll(payInfoDTOList);
        int payFullPages = payInfoRows.size() / payPageSize;
        int totalPayPages = payInfoRows.size() % payPageSize > 0 ? payFullPages + 1 : payFullPages;
        pvOrderPay.setTotalPage(totalPayPages);
        pvOrderPay.setCurrentPage(1);
        showPayPage(1);
        // The remark row is only ever made visible here; a later load with an empty memo leaves it
        // as it was.
        if (!TextUtils.isEmpty(newDataDTO.memo)) {
            llOrderRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(newDataDTO.memo);
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_order_query_sale_detail;
    }

    @Override
    public final void initViews() {
        // initData and the request methods reach the server through presenter.model, which is
        // assigned here together with the view back-reference.
        BasePresenter presenter = this.presenter;
        OrderSaleDetailContract$Model model = this.model;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final String getTitleText() {
        // Empty at first; saleDetailLoaded sets the real title once the order type is known.
        return "";
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled; everything else, and any key not consumed below, goes
        // to the superclass.
        if (KeyMapper.isKeyDown(event)) {
            String key = KeyMapper.keyToText(event);
            // A single digit is not used alone: it is appended to keyInputBuffer, and the whole
            // accumulated string becomes the key. Typing 1, 2 gives "12". The reprint branch
            // below clears the buffer, and it restarts from the latest digit when it no longer
            // begins the reprint or return key.
            if (NumberUtils.isNumeric(key) && key.length() == 1) {
                keyInputBuffer.append(key);
                if (!reprintKey.startsWith(keyInputBuffer.toString()) && !returnKey.startsWith(keyInputBuffer.toString())) {
                    keyInputBuffer.setLength(0);
                    keyInputBuffer.append(key);
                }
                key = keyInputBuffer.toString().trim();
            }
            // Arrow keys page the goods view vertically and the payment view horizontally.
            if ("up".equalsIgnoreCase(key)) {
                pvOrderGood.clickPrePage();
                return true;
            } else if ("down".equalsIgnoreCase(key)) {
                pvOrderGood.clickNextPage();
                return true;
            } else if ("left".equalsIgnoreCase(key)) {
                pvOrderPay.clickPrePage();
                return true;
            } else if ("right".equalsIgnoreCase(key)) {
                pvOrderPay.clickNextPage();
                return true;
            } else if ("F1".equalsIgnoreCase(key)) {
                if (findOperateItem("1") != null) {
                    requestCoupon();
                    return true;
                }
            } else if (returnKey.equalsIgnoreCase(key)) {
                if (findOperateItem("2") != null) {
                    requestReprint();
                    return true;
                }
            } else if (reprintKey.equalsIgnoreCase(key) || (NumberUtils.isNumeric(key) && !TextUtils.isEmpty(reprintKey) && key.contains(reprintKey))) {
                // The buffer is cleared here even when the reprint button is absent.
                keyInputBuffer.setLength(0);
                if (findOperateItem("3") != null) {
                    ReqAuthBean reqAuthBean = new ReqAuthBean();
                    // Authorization type requested for reprinting an earlier order;
                    // OrderQuerySaleDetailReprintAuthCallback receives the outcome.
                    reqAuthBean.type = "order_print_previous";
                    authHelper.startAuthorize(reqAuthBean, new OrderQuerySaleDetailReprintAuthCallback(this));
                    return true;
                }
            } else if ("F3".equalsIgnoreCase(key)) {
                sbReprintManual.toggle();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Adds one cell to a payment row, using the row's weight and alignment. An alignment other
     * than left, center or right leaves the view's default gravity.
     */
    public final void addPayInfoText(LinearLayout llContainer, PayInfoDTO payInfoDTO) {
        AmountTextView textView = new AmountTextView(activity);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setTextColor(SkinCompatResources.getColor(activity, R.color.txt_main80));
        layoutParams.weight = NumberUtils.toFloat(payInfoDTO.weight);
        if (TextUtils.equals("left", payInfoDTO.text_align))
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        else if (TextUtils.equals("center", payInfoDTO.text_align))
            textView.setGravity(Gravity.CENTER);
        else if (TextUtils.equals("right", payInfoDTO.text_align))
            textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // A zero width lets the weight split the row: weights 65 and 35 give 65% and 35% of the
        // width.
        layoutParams.width = 0;
        layoutParams.height = Math.round(getResources().getDimension(R.dimen.R70));
        textView.setLayoutParams(layoutParams);
        textView.setMaxLines(2);
        // The size is given in pixels, taken from the R28 dimension.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.round(getResources().getDimension(R.dimen.R28)));
        textView.setLineSpacing(0.0f, 0.9f);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Key and value are joined by two spaces; an empty key or value still leaves the spaces.
        textView.setText(payInfoDTO.text_key + "  " + payInfoDTO.text_value);
        llContainer.addView(textView);
    }

    /**
     * Pages are 1-based: with 13 goods, page 2 shows subList(6, 12) and page 3 shows subList(12,
     * 13). The subList is a view backed by goodList.
     */
    public final void showGoodPage(int page) {
        goodAdapter.setData(goodList.subList((page - 1) * goodPageSize, Math.min(page * goodPageSize, goodList.size())));
    }

    /**
     * Requires saleDetailLoaded to have set saleDetailData, since the rebate rows at the end read
     * it.
     */
    public final void showPayPage(int page) {
        llDetailContainer.removeAllViews();
        for (List<PayInfoDTO> payInfoDTOS : payInfoRows.subList((page - 1) * payPageSize, Math.min(page * payPageSize, payInfoRows.size()))) {
            LinearLayout rowLinearLayout = new LinearLayout(activity);
            for (PayInfoDTO payInfoDTO : payInfoDTOS) {
                // Cells of any other type add nothing to the row.
                switch (payInfoDTO.type) {
                    case "text":
                        addPayInfoText(rowLinearLayout, payInfoDTO);
                        break;
                    // A divider one R1 unit high across the full width, with an R20 top margin.
                    case "line":
                        View view = new View(activity);
                        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp2.height = Math.round(getResources().getDimension(R.dimen.R1));
                        lp2.topMargin = Math.round(getResources().getDimension(R.dimen.R20));
                        view.setLayoutParams(lp2);
                        view.setBackgroundColor(SkinCompatResources.getColor(this, R.color.border_line1_15));
                        rowLinearLayout.addView(view);
                        break;
                }
            }
            llDetailContainer.addView(rowLinearLayout);
        }
        // The rebate rows are appended after the payment rows on every page, not only the last
        // one.
        if (!TextUtils.isEmpty(saleDetailData.vip_rebate_amt)) {
            addRebateRow(ResUtils.getString(R.string.label_this_gift), saleDetailData.vip_rebate_amt);
        }
        if (!TextUtils.isEmpty(saleDetailData.vip_rebate_gift_balance)) {
            addRebateRow(ResUtils.getString(R.string.label_gift_balance), saleDetailData.vip_rebate_gift_balance);
        }
    }

    /**
     * Builds a two-cell row with the label on the left at weight 65 and the value on the right at
     * weight 35, through the same cell builder as server rows.
     */
    public final void addRebateRow(String label, String value) {
        ArrayList<PayInfoDTO> payInfoDTOS = new ArrayList<>();
        PayInfoDTO keyDTO = new PayInfoDTO();
        keyDTO.text_key = label;
        keyDTO.text_value = "";
        keyDTO.text_align = "left";
        keyDTO.weight = "65";
        payInfoDTOS.add(keyDTO);
        PayInfoDTO valueDTO = new PayInfoDTO();
        valueDTO.text_key = "";
        valueDTO.text_value = value;
        valueDTO.text_align = "right";
        valueDTO.weight = "35";
        payInfoDTOS.add(valueDTO);
        LinearLayout rowLinearLayout = new LinearLayout(activity);
        for (PayInfoDTO payInfoDTO : payInfoDTOS) {
            addPayInfoText(rowLinearLayout, payInfoDTO);
        }
        llDetailContainer.addView(rowLinearLayout);
    }

    /**
     * Searches only the visible operations and returns null once saleDetailLoaded has removed the
     * item; dispatchKeyEvent uses this to gate its hotkeys.
     */
    public final VipOperateBean findOperateItem(String id) {
        for (VipOperateBean item : operateItems) {
            if (TextUtils.equals(id, item.id)) return item;
        }
        return null;
    }

    /**
     * Searches the full list, so saleDetailLoaded gets the exact instance to remove from
     * operateItems.
     */
    public final VipOperateBean findAllOperateItem(String id) {
        for (VipOperateBean item : allOperateItems) {
            if (TextUtils.equals(id, item.id)) return item;
        }
        return null;
    }

    /**
     * Requests the coupon print content; the subscription is tracked like the detail query.
     */
    public final void requestCoupon() {
        OderSaleDetailPresenter presenter = this.presenter;
        Subscription subscription = presenter.model.queryCouponPrint()
                .subscribe(new app.callback2.CouponPrintCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void couponPrinted(CouponPrintBean result) {
        // Nothing is printed when the response has no data.
        if (result.data != null) {
            TicketPrinter.submitPrintJob(result.data.prints, null, null, "10", "");
        }
    }

    /**
     * Calls returnSaleOrder with an empty first argument and "100"; the reply is handled by
     * returnOrderResult.
     */
    public final void requestReprint() {
        OderSaleDetailPresenter presenter = this.presenter;
        Subscription subscription = presenter.model.returnSaleOrder("", "100")
                .subscribe(new SaleReturnOrderCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void returnOrderResult(ReturnOrderBean returnOrderBean) {
        // Code "0" opens the return list for this order. Code "8" requires authorization first,
        // and any other code shows the server message in a one-button notice.
        if ("0".equals(returnOrderBean.getCode())) {
            Intent intent = new Intent(this, ReturnOrderListActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        } else if ("8".equals(returnOrderBean.getCode())) {
            AuthConfigBean authConfigBean = new AuthConfigBean();
            authConfigBean.type = returnOrderBean.getData().auth_type;
            authConfigBean.auth_name = returnOrderBean.getData().auth_name;
            // Each authorization request gets a fresh random key.
            authConfigBean.uuKey = UUID.randomUUID().toString();
            authConfigBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public final void onAuthSuccess(RespAuthBean result) {
                    OrderQuerySaleDetailActivity detailActivity = OrderQuerySaleDetailActivity.this;
                    Intent intent = new Intent(detailActivity, ReturnOrderListActivity.class);
                    intent.putExtra("order_id", detailActivity.orderId);
                    detailActivity.startActivity(intent);
                }
            };
            AuthorizationActivity.start(activity, authConfigBean);
        } else {
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfigBean.title = ResUtils.getString(R.string.label_tips);
            notifyConfigBean.content = returnOrderBean.getMessage();
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = ResUtils.getString(R.string.bt_understand);
            // Enter is the key bound to the single dismiss button.
            notifyConfigBean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
        }
    }

    @Override
    public final void reprintSaved(ReprintBean reprintBean, String operate) {
        // Operate "100" either sends the reprint request straight away or, when print_invoice_msg
        // is present, first shows that message with Cancel (Esc) and OK (Enter);
        // OrderQuerySaleDetailReprintAction handles the choice.
        if (saleDetailData != null) {
            if ("100".equals(operate)) {
                if (TextUtils.isEmpty(saleDetailData.print_invoice_msg)) {
                    ReqReprintBean reqSaleDetailReprintBean = new ReqReprintBean();
                    reqSaleDetailReprintBean.code = orderId;
                    // The follow-up request carries operate "200" and status "2", along with the
                    // switch state.
                    reqSaleDetailReprintBean.operate = "200";
                    reqSaleDetailReprintBean.status = "2";
                    reqSaleDetailReprintBean.reprint_normal_bill = sbReprintManual.checked ? "1" : "0";
                    presenter.reprintSaleDetail(reqSaleDetailReprintBean);
                } else {
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
                    notifyConfigBean.title = ResUtils.getString(R.string.label_tips);
                    notifyConfigBean.content = saleDetailData.print_invoice_msg;
                    notifyConfigBean.btCount = 2;
                    notifyConfigBean.bt1Str = ResUtils.getString(R.string.bt_cancel);
                    notifyConfigBean.bt1KeyStr = "Esc";
                    notifyConfigBean.bt2Str = ResUtils.getString(R.string.bt_ok);
                    notifyConfigBean.bt2KeyStr = "Enter";
                    notifyConfigBean.commonStrongCallBack = new OrderQuerySaleDetailReprintAction(this);
                    StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
                }
            } else if ("200".equals(operate) || "201".equals(operate)) {
                PrintContentBean printContentBean = reprintBean.getData().getOrder();
                if (printContentBean != null) {
                    TicketPrinter.submitPrintJob(printContentBean.prints, printContentBean.cook_print, null, "10", printContentBean.getOpen_cash_box());
                }
            }
        }
    }

    @Override
    public final void showErrorTip(String message) {
        // Replaces the content area with the empty view and the error message.
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        tvEmptyPage.setText(message);
    }
}
