/*
 * Shows one exchange order. initData reads order_id from the intent, sets up the reprint hotkey,
 * and subscribes to the model's detail request. The callback then leads to exchangeDetailLoaded,
 * or to showErrorTip on failure. Goods lines and payment rows are paged on the client: six goods
 * per page go into a RecyclerView adapter, and eleven payment rows per page are built as views in
 * llDetailContainer. Arrow keys page the two PageViews and F3 toggles the manual reprint switch.
 * The reprint key or button starts an "order_print_previous" authorization. payResult sends any
 * returned print data to TicketPrinter.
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

import app.adapter.OrderQueryExchangeGoodsAdapter;
import app.log.layout.TextViewUtils;
import auth.AuthorizePresenterView;
import app.kpos.view.PayQueryCallback;
import cardui.TitleBaseActivity;
import app.ui.DividerItemDecoration;
import app.callback2.OrderExchangeDetailCallback2;
import app.util.NumberUtils;
import widget.AmountTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OrderQueryExchangeDetailBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.model.OrderQueryExchangeModel;
import com.garsavel.kpos.presenter.OrderExchangeDetailPresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ResUtils;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.PageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

public class OrderQueryExchangeDetailActivity extends TitleBaseActivity<OrderExchangeDetailPresenter, OrderQueryExchangeModel>
        implements PayQueryCallback {

    /**
     * Hidden from initData until a detail arrives. exchangeDetailLoaded shows it and showErrorTip
     * hides it again.
     */
    @BindView(R.id.fl_content)
    ViewGroup flContent;
    @BindView(R.id.tv_shop_no)
    TextView tvShopNo;
    @BindView(R.id.tv_cashier_name)
    TextView tvCashierName;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.rv_good)
    RecyclerView rvGood;
    @BindView(R.id.ll_reprint_manual)
    ViewGroup llReprintManual;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_discounts)
    TextView tvTotalDiscounts;
    @BindView(R.id.lr_tv_good_payable)
    LrTextView lrTvGoodPayable;
    @BindView(R.id.pv_order_good)
    PageView pvOrderGood;
    @BindView(R.id.pv_order_pay)
    PageView pvOrderPay;
    @BindView(R.id.sb_reprint_manual)
    V2SwitchButton sbReprintManual;
    @BindView(R.id.tk_tv_reprint)
    TkTextView tkTvReprint;
    @BindView(R.id.ll_detail_container)
    LinearLayout llDetailContainer;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty_page)
    TextView tvEmptyPage;

    /**
     * Remainder threshold in the goods page count: any remainder above zero adds one more page.
     */
    public static final int BLANK = 0;
    /**
     * Holds every goods line of the order. Each page is a subList view of it, so it is cleared and
     * refilled in place and never replaced.
     */
    public final ArrayList<OrderQueryExchangeDetailBean.DataDTO.DetailsDTO> goodList = new ArrayList<>();
    /**
     * Each inner list is one payment row of cells; fillPayPage turns each row into one horizontal
     * layout.
     */
    public final ArrayList<List<OrderQueryExchangeDetailBean.DataDTO.PayInfoDTO>> payList = new ArrayList<>();

    //每页商品数
    public final int goodPageSize = 6;
    /**
     * Number of payment rows per page, used both for the page count and for the slice that
     * fillPayPage shows.
     */
    public final int payPageSize = 11;
    public String orderId = "";
    public AuthorizePresenterView printPresenter;
    /**
     * Defaults to F5 and is replaced by the configured OrderReprint hotkey when one is set. It is
     * matched with case ignored.
     */
    public String reprintKey = "F5";
    public OrderQueryExchangeGoodsAdapter goodAdapter;
    /**
     * Collects single-character keys so multi-key shortcuts can match. It restarts from the latest
     * key when the collected keys stop matching the reprint shortcut, and is emptied when it fires.
     */
    public final StringBuffer keyBuffer = new StringBuffer();


    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_order_query_exchange_detail;
    }

    @Override
    public final String getTitleText() {
        return "";
    }

    @Override
    public final void initViews() {
        // Gives the presenter this activity as its view and the shared model, which initData then
        // reaches as presenter.model.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData() {
        // Created before any key or click can ask for a reprint, since both paths call
        // startAuthorize on it.
        printPresenter = new AuthorizePresenterView(this);
        // The content stays hidden until the request succeeds, so no half-filled labels are shown
        // while loading.
        flContent.setVisibility(View.GONE);
        orderId = getIntent().getStringExtra("order_id");
        String shortcutKey = ShortcutKeyUtils.getHotkey("OrderReprint");
        if (!TextUtils.isEmpty(shortcutKey)) {
            reprintKey = shortcutKey;
        }
        // The button shows the active shortcut next to its label, so it always matches whatever
        // key dispatchKeyEvent accepts.
        tkTvReprint.updateContent(reprintKey, ResUtils.getString(R.string.bt_reprint));
        // 商品信息
        goodAdapter = new OrderQueryExchangeGoodsAdapter(rvGood);
        // The divider is R1 thick, rounded to whole pixels, and takes its color from skin
        // resources so it follows the active skin.
        rvGood.addItemDecoration(new DividerItemDecoration(activity,
                Math.round(getResources().getDimension(R.dimen.R1)),
                SkinCompatResources.getColor(activity, R.color.border_line1_15)));
        rvGood.setAdapter(goodAdapter);
        // 商品信息切页
        pvOrderGood.setOperateListener(new ExchangeDetailPageListener(this));
        // 支付信息
        pvOrderPay.setOperateListener(new OrderExchangeDetailPageListener(this));
        // The result reaches this activity through the callback, which gets the presenter and its
        // context.
        Subscription subscription = presenter.model.getExchangeOrderDetail(orderId)
                .subscribe(new OrderExchangeDetailCallback2(presenter, presenter.context));
        // The subscription is kept in the presenter's subscriptions collection and not dropped
        // here.
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled; key-up and other events fall through to the default
        // dispatch.
        if (KeyMapper.isKeyDown(event)) {
            String rawKeyStr = KeyMapper.keyToText(event);
            String key = rawKeyStr;
            // 单字符按键累积后匹配快捷键
            if (!TextUtils.isEmpty(key)) {
                // Single-character keys build up in keyBuffer for multi-key shortcuts. Example
                // with reprintKey "AB": A gives "A", which matches the prefix. B gives "AB", which
                // fires the reprint. Pressing X instead gives "X", which fails and restarts the
                // buffer at "X". Named keys such as "F5" or "up" have more than one character and
                // skip the buffer.
                if (key.length() == 1) {
                    keyBuffer.append(key);
                    // regionMatches also fails once the buffer is longer than reprintKey, so an
                    // overlong sequence restarts from the newest key.
                    if (!reprintKey.regionMatches(true, 0, keyBuffer.toString(), 0, keyBuffer.length())) {
                        keyBuffer.setLength(0);
                        keyBuffer.append(key);
                    }
                    key = keyBuffer.toString().trim();
                }
            }

            // Up and down page the goods list, and left and right page the payment rows.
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
            } else if (reprintKey.equalsIgnoreCase(key) || !TextUtils.isEmpty(key)
                    && !TextUtils.isEmpty(reprintKey) && key.contains(reprintKey)) {
                keyBuffer.setLength(0);
                ReqAuthBean authBean = new ReqAuthBean();
                // Keyboard and button both ask for this same authorization type before reprinting.
                authBean.type = "order_print_previous";
                printPresenter.startAuthorize(authBean, new OrderExchangeReprintAction(this));
                return true;
            } else if ("F3".equalsIgnoreCase(key)) {
                sbReprintManual.toggle();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick(R.id.tk_tv_reprint)
    public void onClick(View v) {
        int id = v.getId();
        // Only the reprint view is handled; clicks from any other id do nothing.
        if (id == R.id.tk_tv_reprint) {
            ReqAuthBean authBean = new ReqAuthBean();
            authBean.type = "order_print_previous";
            printPresenter.startAuthorize(authBean, new OrderExchangeReprintAction(this));
        }
    }

    @Override
    public final void exchangeDetailLoaded(OrderQueryExchangeDetailBean bean) {
        // Content is shown and the empty state hidden before the null check, so a response without
        // data still shows the content area.
        flContent.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        OrderQueryExchangeDetailBean.DataDTO data = bean.data;
        if (data != null) {
            // The manual-reprint row appears only when the flag is exactly "1".
            llReprintManual.setVisibility(TextUtils.equals("1", data.is_show_reprint_normal_bill) ?
                    View.VISIBLE : View.GONE);
            StringBuilder titleBuilder = new StringBuilder();
            // The title is the formatted label followed by a space, with the order id appended
            // after it.
            app.typing.CommonUtils.appendFormatted(R.string.label_claim_a_prize_detail, titleBuilder, " ");
            setTitleText(titleBuilder.append(orderId).toString());
            TextViewUtils.appendAndSetText(new StringBuilder().append(ResUtils.getString(R.string.label_store_pos_no_))
                    .append(data.brh_no).append("/"), data.pos_no, tvShopNo);
            TextViewUtils.appendAndSetText(new StringBuilder().append(ResUtils.getString(R.string.label_cashier_)),
                    data.cashier_name, tvCashierName);
            TextViewUtils.appendAndSetText(new StringBuilder().append(ResUtils.getString(R.string.label_time_)),
                    data.order_time, tvOrderTime);
            TextViewUtils.appendAndSetText(new StringBuilder().append(ResUtils.getString(R.string.label_number_of_packages_)),
                    data.total_num, tvTotalNum);
            TextViewUtils.appendAndSetText(new StringBuilder().append(ResUtils.getString(R.string.label_order_favorable_)),
                    data.total_discounts, tvTotalDiscounts);
            // sale_way "1" shows the payable label in the money color; any other value shows the
            // refund label in green.
            lrTvGoodPayable.refreshTexts(ResUtils.getString(TextUtils.equals("1", data.sale_way) ? R.string.label_payable_ : R.string.label_should_refund_),
                    data.total_amount);
            lrTvGoodPayable.setTextColors(R.color.txt_sec60, TextUtils.equals("1", data.sale_way) ?
                    R.color.txt_stress_money : R.color.universal_3cc254);
            // Cleared before refilling so that a second load does not append to the previous
            // goods.
            goodList.clear();
            goodList.addAll(data.details);

            // Ceiling division: 13 goods give 13 % 6 = 1 > 0, so 2 + 1 = 3 pages. 12 goods give
            // exactly 2 pages, and 0 goods give 0 pages.
            int totalPage = goodList.size() % goodPageSize > BLANK ?
                    (goodList.size() / goodPageSize + 1) : (goodList.size() / goodPageSize);
            pvOrderGood.setTotalPage(totalPage);
            pvOrderGood.setCurrentPage(1);
            // With an empty list, page 1 maps to subList(0, 0), which is empty, so the first fill
            // works even when there are no pages.
            fillGoodPage(1);

            List<List<OrderQueryExchangeDetailBean.DataDTO.PayInfoDTO>> payInfoDTOS = data.pay_info;
            payList.clear();
            payList.addAll(payInfoDTOS);

            // Same ceiling division for payment rows, with 11 per page: 23 rows give 2 + 1 = 3
            // pages.
            int payPages = payList.size() % payPageSize > 0 ? (payList.size() / payPageSize + 1) : payList.size() / payPageSize;
            pvOrderPay.setTotalPage(payPages);
            pvOrderPay.setCurrentPage(1);
            fillPayPage(1);
        }
    }

    /**
     * Page numbers start at 1. With 13 goods, page 2 shows items 6 to 11 and page 3 shows only
     * item 12. A page past the last one raises an index error, because the start of the slice
     * would lie beyond the list.
     */
    public final void fillGoodPage(int page) {
        goodAdapter.setData(goodList.subList((page - 1) * goodPageSize, Math.min(page * goodPageSize, goodList.size())));
    }

    public final void fillPayPage(int page) {
        // Clears the previous page's rows first, since the rows below are appended to the
        // container.
        llDetailContainer.removeAllViews();
        List<List<OrderQueryExchangeDetailBean.DataDTO.PayInfoDTO>> subList = payList.subList(
                (page - 1) * payPageSize,
                Math.min(page * payPageSize, payList.size()));
        for (List<OrderQueryExchangeDetailBean.DataDTO.PayInfoDTO> list : subList) {
            // Each inner list becomes one LinearLayout, which lays out its children horizontally
            // by default, so the cells of a row sit side by side.
            LinearLayout rootLayout = new LinearLayout(activity);
            for (OrderQueryExchangeDetailBean.DataDTO.PayInfoDTO payInfoDTO : list) {
                // Only "text" and "line" cells produce views; any other type is skipped silently.
                switch (payInfoDTO.type) {
                    case "text":
                        AmountTextView textView = new AmountTextView(activity);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        textView.setTextColor(SkinCompatResources.getColor(activity, R.color.txt_main80));
                        // The weight arrives as a string and is converted here. With width set to
                        // 0 below, cells split the row width in proportion to their weights.
                        params.weight = NumberUtils.toFloat(payInfoDTO.weight);

                        // Alignments other than left, center and right keep the view's default
                        // gravity.
                        if (TextUtils.equals("left", payInfoDTO.text_align)) {
                            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        } else if (TextUtils.equals("center", payInfoDTO.text_align)) {
                            textView.setGravity(Gravity.CENTER);
                        } else if (TextUtils.equals("right", payInfoDTO.text_align)) {
                            textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        }

                        params.width = 0;
                        params.topMargin = Math.round(getResources().getDimension(R.dimen.R30));
                        params.height = Math.round(getResources().getDimension(R.dimen.R36));
                        textView.setLayoutParams(params);
                        // Single line with end ellipsis, so long values are cut off and never wrap
                        // the row taller than R36.
                        textView.setMaxLines(1);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.round(getResources().getDimension(R.dimen.R28)));
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        // Key and value are joined with an ideographic space.
                        textView.setText(payInfoDTO.text_key + "　" + payInfoDTO.text_value);
                        rootLayout.addView(textView);
                        break;
                    case "line":
                        View line = new View(activity);
                        // A separator fills the row width at R1 height, with the same R30 top
                        // margin as the text cells.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.height = Math.round(getResources().getDimension(R.dimen.R1));
                        layoutParams.topMargin = Math.round(getResources().getDimension(R.dimen.R30));
                        line.setLayoutParams(layoutParams);
                        line.setBackgroundColor(SkinCompatResources.getColor(this, R.color.border_line1_15));
                        rootLayout.addView(line);
                        break;
                    default:
                        break;
                }
            }
            llDetailContainer.addView(rootLayout);
        }
    }

    @Override
    public final void showErrorTip(String message) {
        // Any load error swaps the content for the empty page and shows the message there.
        flContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        tvEmptyPage.setText(message);
    }

    @Override
    public final void payResult(PayBean paybean) {
        PayBean.PayChildBean res = paybean.data;
        // Printing is only attempted when the pay result carries data. Its prints, cook_print and
        // cash box flag are passed on to TicketPrinter.
        if (res != null) {
            TicketPrinter.submitPrintJob(res.prints,res.cook_print,null,"10",res.open_cash_box);
        }

    }
}
