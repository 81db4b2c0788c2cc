/*
 * Shows past orders in a point-of-sale screen and acts on the chosen one. The list can be filtered
 * by a category tab, a time range and a keyword, and the goods of a sale order appear in a paged
 * side pane. From there the operator can open a detail screen, reprint, start a return or VIP
 * deduction, or sync pending orders. Requests go through the presenter's model, and each
 * subscription is kept in presenter.subscriptions. Results come back through the callback methods
 * here, which update the views and may start the next request. The fields selectedOrder, tabType,
 * filterType, searchKeyword and orderDetails hold the state that these steps share.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wch.ch34xuartdriver.CH34xUARTDriver;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.GoodSearchExtraBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OrderQueryListBean;
import com.garsavel.kpos.bean.OrderQueryListTimeBean;
import com.garsavel.kpos.bean.OrderSaleDetailBean;
import com.garsavel.kpos.bean.OrderSycnCountBean;
import com.garsavel.kpos.bean.OrderSyncEventBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PrintContentBean;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.bean.ReqReprintBean;
import com.garsavel.kpos.bean.ReqReprintExchangeOrderBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.model.OrderQueryListModel;
import com.garsavel.kpos.presenter.OrderQueryListPresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.SerialCardReader;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.RadiusCardView;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.ThousandsEditText;

import app.adapter.OrderQueryAdapter;
import app.adapter.SaleDetailGoodsAdapter;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import app.typing.CommonUtils;
import app.ai2.UiDispatchTask;
import app.callback.DispatchListener;
import org.greenrobot.eventbus.Subscribe;
import app.log.layout.TextViewUtils;
import listener.ItemClickListener;
import listener.ItemClickListener2;
import callback.NotifyCallback;
import app.reader.CardReaderHelper;
import app.reader.MifareCardReader;
import app.callback2.ReprintCallback;
import app.callback2.OrderQueryListSubscriber;
import app.callback2.OrderQueryListPageSubscriber;
import app.callback2.OrderQueryListCallback3;
import app.callback2.VipReturnCardCallback2;
import app.callback2.OrderQueryListTimeCallback;
import app.callback2.OrderQueryPayCallback;
import app.callback2.OrderQueryListCallback2;
import app.callback2.OrderQueryListCallback4;
import app.callback2.OrderSaleDetailCallback;
import app.callback2.OrderSyncCountCallback;
import app.util.NumberUtils;
import app.kpos.view.OrderQueryCallback;
import app.ui.DividerItemDecoration;
import app.ui.KeyEventHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;
import auth.AuthorizeListener;

/**
 * Acts as the presenter's view, a click target for list rows and buttons, and a listener for the
 * serial card reader. Many actions here read selectedOrder, so they return early when nothing is
 * selected.
 */
public class OrderQueryListActivity extends BaseNfcActivity<OrderQueryListPresenter, OrderQueryListModel> implements View.OnClickListener, OrderQueryCallback, ItemClickListener, ItemClickListener2, SerialCardReader.CardReadListener {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.ll_title_pre)
    TextView tvTitlePre;
    @BindView(R.id.ll_order_list)
    ViewGroup llOrderList;
    /**
     * Number of goods rows on one page of the detail pane; saleDetailLoaded uses it to count pages
     * and showDetailPage uses it to cut each page.
     */
    public final int pageSize = 5;
    @BindView(R.id.iv_rotate)
    ImageView ivRotate;
    @BindView(R.id.tktv_sync)
    TkTextView tktvSync;
    @BindView(R.id.rl_order_title)
    ViewGroup rlOrderTitle;
    @BindView(R.id.ll_title)
    ViewGroup llTitle;
    @BindView(R.id.rl_sync_title)
    ViewGroup rlSyncTitle;
    @BindView(R.id.ll_title_sync)
    ViewGroup llTitleSync;
    @BindView(R.id.tktv_history)
    TkTextView tktvHistory;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_total_order_sync)
    TextView tvTotalOrderSync;
    @BindView(R.id.ibv_search)
    InputBoxView ibvSearch;
    @BindView(R.id.page_view)
    PageView pvOrder;
    @BindView(R.id.single_select_view_menu)
    SingleSelectView singleSelectViewMenu;
    @BindView(R.id.single_select_view_time)
    SingleSelectView singleSelectViewTime;
    @BindView(R.id.ll_empty_page)
    ViewGroup llEmptyPage;
    @BindView(R.id.ll_content)
    ViewGroup llContent;
    @BindView(R.id.tv_empty_page)
    TextView tvEmptyPage;
    @BindView(R.id.ll_total_count)
    ViewGroup llTotalCount;
    @BindView(R.id.view_operate_space2)
    View viewOperateSpace2;
    /**
     * filterType, tabType and searchKeyword are sent together by requestOrderList. A tabType of
     * "0" turns on the sync button logic and refreshes on every resume. A tabType of "1" makes
     * queryListLoaded load the detail of the chosen order.
     */
    public String filterType = "0";
    public String tabType = "1";
    public String searchKeyword = "";
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.lr_tv_order_amt)
    LrTextView lrTvOrderAmt;
    @BindView(R.id.rv_order_detail)
    RecyclerView rvOrderDetail;
    @BindView(R.id.fl_order_sale_detail)
    ViewGroup flOrderSaleDetail;
    @BindView(R.id.page_view_detail)
    PageView pvOrderDetail;
    @BindView(R.id.rcv_list)
    RadiusCardView rcvList;
    @BindView(R.id.ll_detail_empty_page)
    ViewGroup llDetailEmptyPage;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_goods_count)
    TextView tvOrderGoodsCount;
    @BindView(R.id.tv_order_discount)
    TextView tvOrderDiscount;
    @BindView(R.id.tv_self_tag)
    TextView tvSelfTag;
    @BindView(R.id.tv_detail_empty_page)
    TextView tvDetailEmptyPage;
    @BindView(R.id.rl_detail_loading)
    ViewGroup rlDetailLoading;
    @BindView(R.id.tk_tv_to_detail)
    TkTextView tkTvToDetail;
    @BindView(R.id.tk_tv_reprint)
    TkTextView tkTvReprint;
    @BindView(R.id.tk_tv_return)
    TkTextView tkTvReturn;
    @BindView(R.id.view_operate_space1)
    View viewOperateSpace1;
    /**
     * Created once in initData and used for the permission checks that come before a reprint or a
     * VIP deduction.
     */
    public AuthorizePresenterView authManager;
    public Animation rotateAnimation;
    public OrderQueryAdapter orderAdapter;
    public SaleDetailGoodsAdapter orderDetailAdapter;
    public KeyEventHandler keyHandler;
    public DividerItemDecoration orderDecoration;
    public ArrayList<SelectTagBean> menuTags;
    /**
     * Result of the last time-range query; it stays null if that query returns no list.
     */
    public OrderQueryListTimeBean.DataDTO timeData;
    /**
     * Time-range id from the launching intent, 0 when absent; queryTimeLoaded compares it as a
     * string with each range id.
     */
    public int selectedDate;
    @BindView(R.id.tk_tv_read_card)
    TkTextView tkTvReadCard;
    public ReadCardBean readCardBean;
    /**
     * Order the buttons act on. Row clicks and the current_line_id match in queryListLoaded set
     * it. showEmptyState and resetQuery clear it.
     */
    public OrderQueryListBean.DataDTO.ListDTO selectedOrder;
    public ThousandsEditText searchEditText;
    /**
     * Key labels shown on the reprint and return buttons, resolved from the user's hotkey settings
     * in initData.
     */
    public String reprintShortcut = "";
    public String returnShortcut = "";
    /**
     * True when a read was started by the delayed handler, false after a read started from the
     * button.
     */
    public boolean readCardPending = false;
    /**
     * Runs on the main looper. Each message marks the read as pending and starts a reader read.
     * onClick removes every queued message before a manual read, so an older delayed read cannot
     * run after it.
     */
    public final Handler readCardHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            readCardPending = true;
            CardReaderHelper.getInstance(activity).read();
        }
    };
    @BindView(R.id.tv_title)
    TextView tvTitle;
    public final StringBuffer scanBuffer = new StringBuffer();
    /**
     * Full goods list of the order shown in the detail pane; showDetailPage displays slices of it
     * and does not copy it.
     */
    public final ArrayList<OrderSaleDetailBean.DataDTO.GoodsDTO> orderDetails = new ArrayList<>();

    @Override
    public final boolean shouldCreateHelper() {
        return true;
    }

    /**
     * Links the presenter to this view and the model. Every later presenter.model call depends on
     * this having run.
     */
    @Override
    public final void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    /**
     * Sets up menus, card readers, adapters and listeners, then asks the model to clear its order
     * query cache. The first list request happens only after that, in queryCleared.
     */
    @Override
    public final void initData() {
        selectedDate = getIntent().getIntExtra("date", 0);
        // The existing manager is kept if one is already set, so running this again creates no
        // second one.
        if (authManager == null) authManager = new AuthorizePresenterView(activity);

        keyHandler = new KeyEventHandler(new OrderQueryListener(this));
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_repeat);
        tvTitlePre.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        searchEditText = ibvSearch.getEditText();
        menuTags = new ArrayList<>();
        // Four menu tags with ids "1" to "4", the first one selected. Their order matters:
        // updateSyncCount writes the pending-sync count into index 3, the fourth tag.
        menuTags.add(new SelectTagBean("1", true, AppUtils.getStringRes(R.string.label_commodity_sales), null, null, "", true, "F1"));
        menuTags.add(new SelectTagBean("2", false, AppUtils.getStringRes(R.string.label_member_recharge), null, null, "", true, "F2"));
        menuTags.add(new SelectTagBean("3", false, AppUtils.getStringRes(R.string.label_income_expenditure), null, null, "", true, "F6"));
        menuTags.add(new SelectTagBean("4", false, AppUtils.getStringRes(R.string.label_order_to_be_sync), null, null, "", true, "F3"));
        singleSelectViewMenu.setData(menuTags);

        //初始化读卡相关
        readCardBean = JsonUtils.fromJsonByType(ReadCardBean.class, SpUtils.getStringValue("sp_read_card"));
        // An IC card setting shows the read-card button and sends reader results to this screen;
        // any other setting hides the button. An RFID setting also gets a Mifare listener, and
        // both checks can pass.
        if (AppUtils.isIcCard(readCardBean)) {
            tkTvReadCard.setVisibility(View.VISIBLE);
            CardReaderHelper.getInstance(this).setCallback(new OrderQueryListListener(this));
        } else {
            tkTvReadCard.setVisibility(View.GONE);
        }
        if (AppUtils.isRfidCard(readCardBean)) {
            MifareCardReader.getInstance().setListener(new OrderQueryListCallback(this));
        }

        orderAdapter = new OrderQueryAdapter(rvOrder);
        orderAdapter.setOnItemChildClickListener(this);
        orderAdapter.setOnRVItemClickListener(this);
        // The list divider gets one pixel of the R1 dimension, rounded, and the skin's border
        // colour, so it follows skin changes.
        orderDecoration = new DividerItemDecoration(this, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(this, R.color.border_line1_15), false);
        rvOrder.addItemDecoration(orderDecoration);
        rvOrder.setAdapter(orderAdapter);

        orderDetailAdapter = new SaleDetailGoodsAdapter(rvOrderDetail);
        rvOrderDetail.addItemDecoration(new DividerItemDecoration(activity, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(activity, R.color.border_line1_15)));
        rvOrderDetail.setAdapter(orderDetailAdapter);

        ibvSearch.setEditTextClickListener(new DispatchListener(this, 21));
        ibvSearch.setInputBoxOperateListener(new OrderQueryClearAction(this));
        singleSelectViewMenu.setOperateListener(new OrderQueryListener(this));
        singleSelectViewTime.setOperateListener(new ClickDispatcher(this, 4));
        pvOrder.setOperateListener(new OrderQueryPageListener(this));
        pvOrderDetail.setOperateListener(new OrderQueryPageSwitchListener(this));
        // The reprint hotkey falls back to F5 when the setting is empty or is "Enter". For
        // example, "Enter" becomes "F5" and "F8" stays "F8".
        reprintShortcut = TextUtils.isEmpty(ShortcutKeyUtils.getHotkey("OrderReprint")) || ShortcutKeyUtils.getHotkey("OrderReprint").equalsIgnoreCase("Enter") ? "F5" : ShortcutKeyUtils.getHotkey("OrderReprint");
        // For returns, only "Enter" is replaced, here by F4; any other stored value, empty
        // included, is shown as it is.
        returnShortcut = ShortcutKeyUtils.getHotkey("OrderReturn").equalsIgnoreCase("Enter") ? "F4" : ShortcutKeyUtils.getHotkey("OrderReturn");
        tkTvReprint.updateContent(reprintShortcut, AppUtils.getStringRes(R.string.bt_reprint));
        tkTvReturn.updateContent(returnShortcut, AppUtils.getStringRes(R.string.bt_return_goods));
        // The subscription is stored in the presenter's list along with all the others made on
        // this screen.
        Subscription subscription = presenter.model.clearOrderQueryCache().subscribe(new OrderQueryListSubscriber(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * Turns the time ranges into selector tags and selects the one whose id equals selectedDate.
     * For example, with selectedDate 3 and ids "1","3","7", index 1 is selected and its tag is
     * marked. When no id matches, index 0 is selected even though no tag was marked.
     */
    @Override
    public final void queryTimeLoaded(OrderQueryListTimeBean bean) {
        timeData = bean.getData();
        List<OrderQueryListTimeBean.DataDTO.ListDTO> dataDTOList;
        // With no data or an empty list, the server message is shown and the time selector stays
        // without data.
        if (timeData == null || !AppUtils.isNotEmpty((dataDTOList = timeData.getList()))) {
            showTipPopup(0, bean.getMessage(), false);
            return;
        }

        ArrayList<SelectTagBean> timeTags = new ArrayList<>();
        int selectedIndex = 0;
        for (int i = 0; i < dataDTOList.size(); i++) {
            if (TextUtils.equals((selectedDate + ""), dataDTOList.get(i).getId()))
                selectedIndex = i;
            timeTags.add(new SelectTagBean(dataDTOList.get(i).getId(), TextUtils.equals((selectedDate + ""), dataDTOList.get(i).getId()), dataDTOList.get(i).getName()));
        }
        // A keyword from the intent fills the search box and the query keyword before the selector
        // is filled. selectItem then probably leads to a list request that already uses that
        // keyword.
        String keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            searchKeyword = keyword;
            searchEditText.setText(keyword);
            ViewStyleUtils.focusAndSelectAll(searchEditText);
        }
        // setData must come before selectItem, because selectItem picks an index from the tags
        // just set.
        singleSelectViewTime.setData(timeTags);
        singleSelectViewTime.selectItem(selectedIndex);
    }

    /**
     * Asks for the time ranges and the pending-sync count.
     */
    @Override
    public final void queryDone() {
        Subscription subscription = presenter.model.queryOrderTimeRange().subscribe(new OrderQueryListTimeCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
        requestSyncCount();
    }

    /**
     * Fills counts, paging and rows from a list reply. Only code "0" counts as success. A failure
     * shows the server message, and an empty list shows a fixed tip. Both of those paths go
     * through showEmptyState, which clears selectedOrder.
     */
    @Override
    public final void queryListLoaded(OrderQueryListBean bean) {
        String emptyTip = "";
        if ("0".equals(bean.getCode())) {
            tvTotalOrderSync.setText(bean.getData().getTotal_count());
            pvOrder.setCurrentPage(bean.getData().getCurrent_page());
            pvOrder.setTotalPage(bean.getData().getTotal_page());
            tvTotalCount.setText(bean.getData().getTotal_count());
            // The return button is dimmed to half opacity unless the reply says is_online is "1".
            tkTvReturn.setAlpha(TextUtils.equals("1", bean.getData().is_online) ? 1 : 0.5f);
            if (AppUtils.isNotEmpty(bean.getData().getList())) {
                showEmptyState("", false);
                List<OrderQueryListBean.DataDTO.ListDTO> listDTOS = bean.getData().getList();
                // The row whose line_id equals current_line_id becomes the selection. If no row
                // matches, selectedOrder keeps its earlier value.
                for (OrderQueryListBean.DataDTO.ListDTO listDTO : listDTOS) {
                    if (TextUtils.equals(bean.getData().getCurrent_line_id(), listDTO.getLine_id())) {
                        selectedOrder = listDTO;
                        break;
                    }
                }
                orderAdapter.updateData(listDTOS);
                orderAdapter.queryMode = tabType;

                // On tab "0" the sync button is enabled only when is_sync is "0". On tab "1" the
                // detail of the selected order is requested. The other tabs do neither.
                if (TextUtils.equals("0", tabType)) {
                    setSyncEnabled(TextUtils.equals("0", bean.getData().getIs_sync()));
                } else {
                    if (TextUtils.equals("1", tabType)) {
                        if (selectedOrder != null) {
                            // The spinner starts only when it is hidden, so a second reply does
                            // not restart the animation partway through.
                            if (rlDetailLoading.getVisibility() == View.GONE) {
                                rlDetailLoading.setVisibility(View.VISIBLE);
                                ivRotate.startAnimation(rotateAnimation);
                            }
                            // The order id is passed to the callback as well as the query, so the
                            // reply can be matched to the order that asked for it.
                            String orderId = selectedOrder.getOrder_id();
                            Subscription subscription = presenter.model.querySaleOrderDetail(orderId, selectedOrder.getOrder_type())
                                    .subscribe(new OrderSaleDetailCallback(presenter, presenter.context, orderId));
                            presenter.subscriptions.add(subscription);
                        }
                    }
                }
                return;
            }
            // An empty list on tab "0" leaves nothing to sync, so the sync button is turned off.
            if (TextUtils.equals("0", tabType)) {
                tktvSync.setEnabled(false);
            }
            emptyTip = AppUtils.getStringRes(R.string.tip_no_data_available);
        } else {
            tvTotalCount.setText("0");
            emptyTip = bean.getMessage();
        }
        showEmptyState(emptyTip, true);
    }


    /**
     * Fills the detail pane from a sale order reply, then shows page 1 of its goods.
     */
    @Override
    public final void saleDetailLoaded(OrderSaleDetailBean bean) {
        OrderSaleDetailBean.DataDTO data = bean.data;
        rlDetailLoading.setVisibility(View.GONE);
        ivRotate.clearAnimation();
        llDetailEmptyPage.setVisibility(View.GONE);

        tvSelfTag.setText(data.terminal_name);
        tvSelfTag.setVisibility(TextUtils.isEmpty(data.terminal_name) ? View.GONE : View.VISIBLE);
        String replaceNo = "";
        // Only the last seven characters of the order id are shown. For example, "1234567890"
        // becomes "4567890". An id of seven characters or fewer gives an empty string.
        if (data.order_id.length() > 7)
            replaceNo = data.order_id.substring(data.order_id.length() - 7);
        tvOrderNo.setText(TextViewUtils.joinText(replaceNo, "#"));
        TextViewUtils.appendAndShow(new StringBuilder().append(AppUtils.getStringRes(R.string.label_number_of_packages_)), data.total_num, tvOrderGoodsCount);
        TextViewUtils.appendAndShow(new StringBuilder().append(AppUtils.getStringRes(R.string.label_order_favorable_)), data.total_discounts, tvOrderDiscount);
        // A sale_way of "1" shows the payable label in the money colour; any other value shows the
        // refund label in green.
        lrTvOrderAmt.refreshTexts(AppUtils.getStringRes(TextUtils.equals("1", data.sale_way) ? R.string.label_payable_ : R.string.label_should_refund_), data.total_amount);
        lrTvOrderAmt.setTextColors(R.color.txt_sec60, TextUtils.equals("1", data.sale_way) ? R.color.txt_stress_money : R.color.universal_3cc254);
        orderDetails.clear();
        orderDetails.addAll(data.details);
        int totalCount = orderDetails.size();
        // Pages round up. For example, 12 goods give 12 / 5 = 2 full pages plus a remainder of 2,
        // so 3 pages, while 10 goods give exactly 2. With no goods there are 0 pages, and
        // showDetailPage(1) shows an empty slice.
        int largePageCount = totalCount / pageSize;
        int totalPage = totalCount % pageSize > 0 ? largePageCount + 1 : largePageCount;
        pvOrderDetail.setTotalPage(totalPage);
        pvOrderDetail.setCurrentPage(1);
        showDetailPage(1);
        // When can_refund is "1", the return button appears and the reprint button changes to the
        // secondary background.
        tkTvReturn.setVisibility(TextUtils.equals("1", data.can_refund) ? View.VISIBLE : View.GONE);
        tkTvReprint.setBackgroundResource(TextUtils.equals("1", data.can_refund) ? R.drawable.bg_r12_bg_sec_button : R.drawable.bg_r12_main_standard);
    }

    /**
     * Stops the detail spinner and shows the error text inside the detail pane; the order list
     * stays as it is.
     */
    @Override
    public final void queryError(String message) {
        rlDetailLoading.setVisibility(View.GONE);
        ivRotate.clearAnimation();
        tvDetailEmptyPage.setText(message);
        llDetailEmptyPage.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after the cache clear started in initData and makes the first list request.
     */
    @Override
    public final void queryCleared() {
        requestOrderList();
    }

    @Override
    public final void reprintResult(ReprintBean bean) {
        PrintContentBean data = bean.getData().getOrder();
        if (data != null)
            TicketPrinter.submitPrintJob(data.prints, data.cook_print, null, "10", data.getOpen_cash_box());
    }

    /**
     * Handles replies of the two-step reprint started in the default branch of reprintOrder. After
     * step "100", an order with no invoice message goes straight to step "200". An order that has
     * one first shows that message with cancel and confirm buttons. Steps "200" and "201" print
     * the returned content.
     */
    @Override
    public final void reprintSaved(ReprintBean bean, String operate) {
        if ("100".equals(operate)) {
            // This reads selectedOrder, which reprintOrder required to be set when it started.
            if (TextUtils.isEmpty(selectedOrder.print_invoice_msg)) {
                ReqReprintBean reprintBean = new ReqReprintBean();
                reprintBean.code = selectedOrder.getOrder_id();
                reprintBean.operate = "200";
                reprintBean.status = "2";
                presenter.reprintOrder(reprintBean);
            } else {
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.btCount = 2;
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
                notifyConfigBean.title = AppUtils.getStringRes(R.string.label_tips);
                notifyConfigBean.content = selectedOrder.print_invoice_msg;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                notifyConfigBean.bt1KeyStr = "Esc";
                notifyConfigBean.bt2KeyStr = "Enter";
                notifyConfigBean.commonStrongCallBack = new ReprintOrderAction(this);
                StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
            }
        } else if ("200".equals(operate) || "201".equals(operate)) {
            if (bean.getData().getOrder() != null) {
                PrintContentBean data = bean.getData().getOrder();
                TicketPrinter.submitPrintJob(data.prints, data.cook_print, null, "9", data.getOpen_cash_box());
            }
        }
    }

    @Override
    public final void payResult(PayBean bean) {
        PayBean.PayChildBean data = bean.data;
        if (data != null)
            TicketPrinter.submitPrintJob(data.prints, data.cook_print, null, "10", data.open_cash_box);
    }

    @Override
    public final void showErrorTip(String message) {
        showTipPopup(0, message, false);
    }

    /**
     * Code "0" opens the return screen at once. Code "8" asks for authorization, using the type
     * and name from the reply, and opens the same screen only after it succeeds. Any other code
     * shows the server message with one acknowledge button.
     */
    @Override
    public final void returnOrderResult(ReturnOrderBean bean) {
        if ("0".equals(bean.getCode())) {
            Intent intent = new Intent(this, ReturnOrderListActivity.class);
            intent.putExtra("order_id", selectedOrder.getOrder_id());
            startActivity(intent);
        } else if ("8".equals(bean.getCode())) {
            AuthConfigBean authConfigBean = new AuthConfigBean();
            authConfigBean.type = bean.getData().auth_type;
            authConfigBean.auth_name = bean.getData().auth_name;
            authConfigBean.commonStrongCallBack = new NotifyCallback<RespAuthBean>(11) {
                @Override
                public void onAuthSuccess(RespAuthBean obj) {
                    // The order id is read from selectedOrder when the authorization succeeds, so
                    // it is the selection at that moment.
                    Intent intent = new Intent(OrderQueryListActivity.this, ReturnOrderListActivity.class);
                    intent.putExtra("order_id", selectedOrder.getOrder_id());
                    startActivity(intent);
                }
            };
            AuthorizationActivity.start(activity, authConfigBean);
        } else {
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_tips);
            notifyConfigBean.content = bean.getMessage();
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            notifyConfigBean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
        }
    }

    @Override
    public final void payChecked(PayBean bean) {
        PayBean.PayChildBean data = bean.data;
        if (data != null)
            TicketPrinter.submitPrintJob(data.prints, data.cook_print, null, "10", data.open_cash_box);
    }

    /**
     * Prints a confirmed payment straight from the reply.
     */
    @Override
    public final void payConfirmed(PayBean bean) {
        PayBean.PayChildBean data = bean.data;
        TicketPrinter.submitPrintJob(data.prints, data.cook_print, null, "5", data.open_cash_box);
    }

    @Override
    public final void returnCardResult(VipReturnCardBean bean) {
        VipReturnCardBean.DataBean data = bean.data;
        TicketPrinter.submitPrintJob(data.prints, null, null, "16", data.open_cash_box);
    }

    /**
     * A reply without data leaves the menu count unchanged.
     */
    @Override
    public final void syncCountLoaded(OrderSycnCountBean bean) {
        if (bean.getData() != null)
            updateSyncCount(bean.getData().getCount());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_order_query_list;
    }

    /**
     * One handler covers the back, read-card, detail, reprint, return, history and sync buttons.
     */
    @Override
    @OnClick({R.id.ll_title_back, R.id.tk_tv_read_card, R.id.tk_tv_reprint, R.id.tk_tv_return, R.id.tk_tv_to_detail, R.id.tktv_history, R.id.tktv_sync})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_title_back) {
            finishSafely();
        } else if (v.getId() == R.id.tktv_sync) {
            // The button is disabled before the request goes out, so repeat clicks cannot submit
            // twice. It is enabled again by an order_sync event whose status is not "2", or on tab
            // "0" by a list reply with is_sync "0".
            if (tktvSync.isEnabled()) {
                setSyncEnabled(false);
                Subscription subscription = presenter.model.submitOrderOperation().subscribe(new app.callback2.OrderQueryListCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
            }
        } else if (v.getId() == R.id.tktv_history) {
            startActivity(new Intent(this, OrderQuerySyncActivity.class));
        } else if (v.getId() == R.id.tk_tv_read_card) {
            // The button is hidden unless an IC card is set, so this also stops hotkey-driven
            // clicks on other setups.
            if (tkTvReadCard.getVisibility() == View.VISIBLE) {
                //在跳起之前，要将之前的任务取消掉
                readCardHandler.removeCallbacksAndMessages(null);
                readCardPending = false;
                CardReaderHelper.getInstance(activity).read();
            }
        } else if (v.getId() == R.id.tk_tv_to_detail) {
            openOrderDetail();
        } else if (v.getId() == R.id.tk_tv_reprint) {
            reprintOrder();
        } else if (v.getId() == R.id.tk_tv_return) {
            requestReturn();
        }
    }

    /**
     * Switches the F4 button between its sync label when enabled and its syncing label when
     * disabled.
     */
    public final void setSyncEnabled(boolean toSync) {
        tktvSync.updateContent("F4", AppUtils.getStringRes(toSync ? R.string.bt_sync_order : R.string.label_order_syncing));
        tktvSync.setEnabled(toSync);
    }

    /**
     * Caps the count shown on the fourth menu tag. For example, 150 shows "99+" and 7 shows "7".
     * Then the menu adapter is told to redraw.
     */
    public final void updateSyncCount(String syncCount) {
        int countInt = NumberUtils.toInt(syncCount);
        menuTags.get(3).count = countInt > 99 ? "99+" : CommonUtils.concatIntString(countInt, "");
        singleSelectViewMenu.adapter.notifyDataSetChanged();
    }

    /**
     * Both outcomes use popup kind 1; success shows a fixed text and failure shows the server
     * message.
     */
    @Override
    public final void baseResult(BaseBean bean) {
        if ("0".equals(bean.getCode())) {
            showTipPopup(1, AppUtils.getStringRes(R.string.tip_sync_order_suc_added), false);
        } else {
            showTipPopup(1, bean.getMessage(), false);
        }
    }

    public final void requestSyncCount() {
        Subscription subscription = presenter.model.querySyncOrderCount().subscribe(new OrderSyncCountCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * Sends the current filter, tab and keyword. The reply is handled by queryListLoaded, which
     * may then load a detail.
     */
    public final void requestOrderList() {
        Subscription subscription = presenter.model.queryOrderListByFilter(filterType, tabType, searchKeyword)
                .subscribe(new OrderQueryListCallback3(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * Runs on the main thread, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        switch (event.getType()) {
            case "recharge_detail_fail_msg":
                showTipPopup(0, event.getData().toString(), false);
                break;
            case "order_sync": {
                OrderSyncEventBean syncBean = (OrderSyncEventBean) event.getData();
                // Status "2" is ignored. Any other status enables sync again and posts a task to
                // run 300 ms later. A non-empty message shows with kind 1 when the status is "1",
                // and with kind 0, as showErrorTip uses, otherwise.
                if (!"2".equals(syncBean.status)) {
                    setSyncEnabled(true);
                    singleSelectViewMenu.postDelayed(new com.symetor.core.date.ClockTaskRunnable(this, 22), 300);
                    if (!TextUtils.isEmpty(syncBean.message)) {
                        if ("1".equals(syncBean.status)) {
                            showTipPopup(1, syncBean.message, false);
                        } else {
                            showTipPopup(0, syncBean.message, false);
                        }
                    }
                }
            }
            break;
            case "order_sync_count": {
                OrderSyncEventBean syncBean = (OrderSyncEventBean) event.getData();
                updateSyncCount(syncBean.syncCount);
            }
            break;
        }
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Returns early without a selection, because returnOrderResult later reads the selected
     * order's id.
     */
    public final void requestReturn() {
        if (selectedOrder == null) return;
        Subscription subscription = presenter.model.returnOrderByNo("", "100").subscribe(new OrderQueryListCallback4(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * Tab "0" reloads its list each time the screen comes back. A magnetic card setup reattaches
     * this screen as the serial reader listener.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if ("0".equals(tabType))
            requestOrderList();
        if (AppUtils.isMagneticCard(readCardBean)) {
            SerialCardReader.getInstance(this).listener = this;
        }
    }

    /**
     * Shuts down reader resources before the superclass teardown. For a magnetic reader the
     * listener is detached, the running flag cleared, the device closed and released, the shared
     * instance cleared and the read thread interrupted. For an IC reader the helper is released.
     */
    @Override
    public final void onDestroy() {
        if (AppUtils.isMagneticCard(readCardBean)) {
            // Stop the serial card reader, close its device and drop the shared instance
            SerialCardReader.getInstance(this).listener = null;
            SerialCardReader serialCardReader = SerialCardReader.getInstance(this);
            serialCardReader.running = false;
            CH34xUARTDriver driver = serialCardReader.driver;
            if (driver != null) {
                driver.CloseDevice();
                serialCardReader.release();
                serialCardReader.driver = null;
            }
            if (SerialCardReader.instance != null) {
                SerialCardReader.instance = null;
            }
            Thread readThread = serialCardReader.readThread;
            if (readThread != null) {
                readThread.interrupt();
                serialCardReader.readThread = null;
            }
        }
        if (AppUtils.isIcCard(readCardBean)) {
            CardReaderHelper.getInstance(this).release();
        }
        super.onDestroy();
    }

    /**
     * Needs a selection; the row's line id is sent so the list can be reloaded around that row.
     */
    public final void loadOrderDetail(String lineId) {
        if (selectedOrder == null) return;
        Subscription subscription = presenter.model.queryOrderListByPhone(lineId).subscribe(new OrderQueryListPageSubscriber(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * Opens the shared text-input screen with the receipt hint, the current search text and a
     * read-card option. The entered keyword comes back to the UI thread.
     */
    public final void openSearch() {
        GoodSearchExtraBean extraBean = new GoodSearchExtraBean();
        extraBean.hint_text = AppUtils.getStringRes(R.string.tip_last4_digits_of_the_receipt);
        extraBean.text = searchEditText.getText().toString();
        extraBean.show_read_card = true;
        extraBean.commonSearchCallBack = keyword -> runOnUiThread(new UiDispatchTask(12, this, keyword));
        CommonInputContentActivity.start(activity, extraBean);
    }

    /**
     * Starts the query over for a new keyword or after a sync: the selection is dropped and the
     * list is asked for again.
     */
    public long lastQuickKeyTime;

    /**
     * True for a repeat within 500 ms of the previous call, so a held key does not step the time
     * filter many times.
     */
    public final boolean isFastClick() {
        long now = android.os.SystemClock.uptimeMillis();
        // The time is stored even for a fast call, so keys repeating every 400 ms keep counting as
        // fast. For example, calls at 1000 and 1300 ms give 300 < 500, which is true. The first
        // call compares against 0 and so is not fast once uptime passes 500 ms.
        boolean fast = now - lastQuickKeyTime < 500;
        lastQuickKeyTime = now;
        return fast;
    }

    /**
     * The selection is cleared before the request. queryListLoaded then takes the new selection
     * only from current_line_id and keeps no row from an older list.
     */
    public final void resetQuery() {
        selectedOrder = null;
        requestOrderList();
    }

    /**
     * Asks for permission to reprint, then picks a request by order type. Types 9 and 9.1, 10, 3
     * and 4, 5 and 6, and 7 and 8 each have their own query. Any other type starts the two-step
     * reprint handled by reprintSaved.
     */
    public final void reprintOrder() {
        if (selectedOrder == null) return;
        ReqAuthBean authBean = new ReqAuthBean();
        authBean.type = "order_print_previous";
        authManager.startAuthorize(authBean, new AuthorizeListener() {
            @Override
            public void onAuthorized() {
                // selectedOrder is read when authorization completes, not when it starts.
                switch (selectedOrder.getOrder_type()) {
                    case "9":
                    case "9.1": {
                        Subscription subscription = presenter.model.queryOrderStatus(selectedOrder.getOrder_id())
                                .subscribe(new VipReturnCardCallback2(presenter, presenter.context));
                        presenter.subscriptions.add(subscription);
                        break;
                    }
                    case "10": {
                        Subscription subscription = presenter.model.loadOrderInfo(selectedOrder.getOrder_id())
                                .subscribe(new ReprintCallback(presenter, presenter.context));
                        presenter.subscriptions.add(subscription);
                        break;
                    }
                    case "3":
                    case "4": {
                        Subscription subscription = presenter.model.queryPayResult(selectedOrder.getOrder_id())
                                .subscribe(new OrderQueryListCallback2(presenter, presenter.context));
                        presenter.subscriptions.add(subscription);
                        break;
                    }
                    case "5":
                    case "6": {
                        Subscription subscription = presenter.model.queryPayByOrderNo(selectedOrder.getOrder_id())
                                .subscribe(new OrderQueryPayCallback(presenter, presenter.context));
                        presenter.subscriptions.add(subscription);
                        break;
                    }
                    case "7":
                    case "8": {
                        ReqReprintExchangeOrderBean reqReprintExchangeOrderBean = new ReqReprintExchangeOrderBean();
                        reqReprintExchangeOrderBean.order_id = selectedOrder.getOrder_id();
                        Subscription subscription = presenter.model.reprintExchangeOrder(reqReprintExchangeOrderBean)
                                .subscribe(new app.callback2.OrderQueryCallback(presenter, presenter.context));
                        presenter.subscriptions.add(subscription);
                        break;
                    }
                    default: {
                        ReqReprintBean reprintBean = new ReqReprintBean();
                        reprintBean.code = selectedOrder.getOrder_id();
                        reprintBean.operate = "100";
                        reprintBean.status = "2";
                        presenter.reprintOrder(reprintBean);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Acts only when the selected order allows VIP deduction. After authorization it checks the
     * selection again, because an empty list reply may have cleared it meanwhile. The VIP number
     * is passed in two argument positions.
     */
    public final void requestVipDeduct() {
        if (selectedOrder == null) return;
        if (TextUtils.equals("1", selectedOrder.can_vip_deduct)) {
            ReqAuthBean authBean = new ReqAuthBean();
            authBean.type = "vip_deduct";
            authManager.startAuthorize(authBean, new AuthorizeListener() {
                @Override
                public void onAuthorized() {
                    if (selectedOrder != null) {
                        String vip_no = selectedOrder.getVip_no();
                        VipChargeActivity.launch(activity, vip_no, "", vip_no, "2", selectedOrder.getOrder_id());
                    }
                }
            });
        }
    }

    /**
     * Switches between the empty-page view and the content view. The empty case also clears
     * selectedOrder, so every action that checks it stays idle until a row is chosen again.
     */
    public final void showEmptyState(String emptyTip, boolean showEmpty) {
        if (showEmpty) {
            selectedOrder = null;
            llEmptyPage.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            tvEmptyPage.setText(emptyTip);
        } else {
            llEmptyPage.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every key event goes to keyHandler and true is returned, so the framework's default dispatch
     * is never called from here.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (keyHandler != null) keyHandler.handle(event);
        return true;
    }

    /**
     * Page numbers start at 1. For example, page 3 of 12 goods shows subList(10, 12). A page past
     * the last one makes subList throw.
     */
    public final void showDetailPage(int page) {
        orderDetailAdapter.updateData(orderDetails.subList((page - 1) * pageSize, Math.min(page * pageSize, orderDetails.size())));
    }

    @Override
    public final boolean isCardReaderActivity() {
        return true;
    }

    /**
     * The card number is passed to the UI thread before anything is done with it.
     */
    @Override
    public final void onCardRead(String cardNo) {
        runOnUiThread(new SwitchTaskRunnable(1, this, cardNo));
    }

    /**
     * Negative positions are ignored. A click selects that row and reloads the list around its
     * line id.
     */
    @Override
    public final void onItemClick(int position, View view, ViewGroup viewGroup) {
        if (position < 0) return;
        selectedOrder = (OrderQueryListBean.DataDTO.ListDTO) orderAdapter.getItem(position);
        loadOrderDetail(selectedOrder.getLine_id());
    }

    /**
     * The row becomes the selection before its button's action runs, so the action uses this row.
     * The list is reloaded for it after any button, including one not matched here.
     */
    @Override
    public final void onItemChildClick(int position, View view, ViewGroup viewGroup) {
        if (position < 0) return;
        selectedOrder = (OrderQueryListBean.DataDTO.ListDTO) orderAdapter.getItem(position);
        if (view.getId() == R.id.tktv_order_detail) {
            openOrderDetail();
        } else if (view.getId() == R.id.tktv_order_reprint) {
            reprintOrder();
        } else if (view.getId() == R.id.tktv_order_refund) {
            requestReturn();
        } else if (view.getId() == R.id.tktv_vip_reduce) {
            requestVipDeduct();
        }
        loadOrderDetail(selectedOrder.getLine_id());
    }

    /**
     * Reports a usage event and opens the detail screen that fits the order type, passing the
     * order id. Types 1, 2, 7 and 8 report one event name, and types 3, 4, 9, 9.1, 10 and 11
     * report another. Any other type does nothing.
     */
    public final void openOrderDetail() {
        if (selectedOrder == null) return;
        Context context = activity;
        String order_id = selectedOrder.getOrder_id();
        Intent intent;
        switch (selectedOrder.getOrder_type()) {
            case "1":
            case "2": {
                reportEvent(new ReqReportEventBean("OrderQuerySaleDetail", ""));
                intent = new Intent(context, OrderQuerySaleDetailActivity.class);
                intent.putExtra("order_id", order_id);
                context.startActivity(intent);
            }
            break;
            case "3": //充值
            case "4": {
                reportEvent(new ReqReportEventBean("OrderQueryVipRechargeDetail", ""));
                intent = new Intent(context, OrderQueryRechargeDetailActivity.class);
                intent.putExtra("order_id", order_id);
                context.startActivity(intent);
            }
            break;
            case "5": //额外收入
            case "6": {
                reportEvent(new ReqReportEventBean("OrderQueryExtraIncomeDetail", ""));
                intent = new Intent(context, OrderQueryIncomeDetailActivity.class);
                intent.putExtra("order_id", order_id);
                context.startActivity(intent);
            }
            break;
            case "7": //换货单
            case "8": {
                reportEvent(new ReqReportEventBean("OrderQuerySaleDetail", ""));
                intent = new Intent(context, OrderQueryExchangeDetailActivity.class);
                intent.putExtra("order_id", order_id);
                context.startActivity(intent);
            }
            break;
            case "9":   //会员卡退卡
            case "9.1": {
                reportEvent(new ReqReportEventBean("OrderQueryVipRechargeDetail", ""));
                intent = new Intent(context, OrderQueryReturnCardDetailActivity.class);
                intent.putExtra("order_id", order_id);
                context.startActivity(intent);
            }
            break;
            case "11": {//找零单
                reportEvent(new ReqReportEventBean("OrderQueryVipRechargeDetail", ""));
                intent = new Intent(context, OrderQueryRefundChangeDetailActivity.class);
                intent.putExtra("order_id", order_id);
                context.startActivity(intent);
            }
            break;
            case "10":    //账户退款
            {
                reportEvent(new ReqReportEventBean("OrderQueryVipRechargeDetail", ""));
                intent = new Intent(context, OrderQueryAccountReturnDetailActivity.class);
                intent.putExtra("order_id", order_id);
                context.startActivity(intent);
            }
            break;
        }
    }
}
