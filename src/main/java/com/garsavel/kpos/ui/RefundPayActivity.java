/*
 * Runs a point-of-sale refund screen. It loads the amounts still to refund and the original
 * payment channels, lets the cashier pick a refund pay way and an amount, and sends each step to
 * the server until a reply reports the refund finished. Each refund call is a RefundPayReqBean
 * with an operate code, sent through presenter.model. showReturnPay receives each reply together
 * with a request bean and switches on its operate. Tapping a pay way first sends a prepay query,
 * whose reply in showReturnPrepay may open another activity whose result comes back in
 * onActivityResult. Input arrives from the on-screen keyboard, hardware keys, clicks and EventBus
 * messages, and most of it ends in submitPay or requestRefund. Shared fields such as
 * selectedPayWay, refundChannels, selectedIndex, isDefaultRefund, canSubmit and needClearInput tie
 * these paths together, and both paged lists are sliced from full lists into reused page copies.
 */
package com.garsavel.kpos.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PageVipPayParams;
import com.garsavel.kpos.bean.PayWayBean;
import com.garsavel.kpos.bean.RefundPayReqBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqReturnPrepayBean;
import com.garsavel.kpos.bean.RespReturnPrepayBean;
import com.garsavel.kpos.bean.ReturnPayBean;
import com.garsavel.kpos.bean.ShopCartParams;
import com.garsavel.kpos.bean.TiktokPayBean;
import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.bean.VipRechargeSucBean;
import com.garsavel.kpos.model.RefundModel;
import com.garsavel.kpos.presenter.RefundPresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

import app.adapter.PayChannelAdapter;
import app.adapter.RefundPayAdapter;
import app.log.layout.MiscUtils;
import org.greenrobot.eventbus.Subscribe;
import format.AmountFormatter;
import callback.NotifyCallback;
import cardui.BaseNfcActivity;
import app.kpos.view.ReturnPayView;
import app.ui.GridDividerDecoration;
import app.ui.KeyEventHandler;
import dialog.LoadingDialog;
import app.ui.window.EventBusHelper;
import loader.ImageLoader;
import app.base.AppContextHolder;
import listener.ItemClickListener2;
import activity.ActivityStack;
import auth.StrongNotifyHelper;
import app.ui.popup.RefundTipPopup;
import app.callback2.RefundPayCallback;
import app.callback2.ReturnPrepayCallback;
import app.ai2.CallbackRunnable;
import app.text.SimpleTextWatcher;
import app.util.NumberUtils;

import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * 退款支付界面
 */
public class RefundPayActivity extends BaseNfcActivity<RefundPresenter, RefundModel>
        implements ReturnPayView, ItemClickListener2, KeyEventHandler.KeyEventListener, RefundPayAdapter.RefundPayListener {
    public static final int DEFAULT_INT = 0;
    @BindView(R.id.recy_pay_list)
    RecyclerView recyPayWay;
    @BindView(R.id.tv_origin_return)
    TextView tvOriginReturn;
    @BindView(R.id.ll_refund_root)
    ViewGroup llRefundRoot;
    @BindView(R.id.rl_pay_title)
    ViewGroup rlPayTitle;
    @BindView(R.id.ll_tip_bottom)
    ViewGroup llTipBottom;
    @BindView(R.id.pageView_pay)
    PageView pageViewPayList;
    @BindView(R.id.pageView)
    PageView pageViewPayWay;
    @BindView(R.id.rv_pay_list)
    RecyclerView rvPayList;
    @BindView(R.id.tv_refund_pay_title)
    TextView tvRefundPayTitle;
    @BindView(R.id.iv_pay_edit)
    ImageView ivPayEdit;
    @BindView(R.id.ll_pay_edit)
    ViewGroup llPayEdit;
    @BindView(R.id.ll_edit_del)
    ViewGroup llEditDel;
    @BindView(R.id.ll_pay_money)
    ViewGroup llPayMoney;
    @BindView(R.id.tv_receivable_money)
    TextView tvReceivableMoney; // 应收金额
    @BindView(R.id.tv_still_owe_money)
    TextView tvStillOweMoney; //欠款
    @BindView(R.id.tv_money)
    TextView tvMoney; // 待处理金额
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney; // 已处理金额
    @BindView(R.id.nkv_keyboard)
    NestedKeyboardView nkvKeyboard;

    @BindView(R.id.tk_tv_pay_edit)
    TkTextView tkTvPayEdit;
    @BindView(R.id.tk_tv_edit_del)
    TkTextView tkTvEditDel;
    @BindView(R.id.ll_pay_settle)
    ViewGroup llPaySettle;
    @BindView(R.id.rl_pay_settle)
    ViewGroup rlPaySettle;
    @BindView(R.id.rl_settle)
    ViewGroup rlSettle;
    @BindView(R.id.tv_settle_suffix)
    TextView tvSettleSuffix;
    @BindView(R.id.view_pay_up)
    View viewPayUp;
    @BindView(R.id.ll_back_iv)
    ViewGroup llBackIv;
    @BindView(R.id.tv_back_iv)
    TextView tvBackIv;
    @BindView(R.id.tk_tv_edit_finish)
    TkTextView tkTvEditFinish;
    @BindView(R.id.ll_edit_finish)
    ViewGroup llEditFinish;
    @BindView(R.id.iv_edit_finish)
    ImageView ivEditFinish;
    @BindView(R.id.back_iv)
    ImageView backIv;

    // 支付方式
    public PayChannelAdapter payWayAdapter;
    public final int pageSize = 5;
    /**
     * 1-based index of the first page of both paged lists; the page arithmetic below subtracts it
     * (or 1) to get a 0-based offset.
     */
    public final int firstPage = 1;
    /**
     * Number of refund-channel pages, recomputed in updateRefundChannels as the ceiling of the
     * channel count over listPageSize.
     */
    public int totalPages = firstPage;

    /**
     * Refund channels shown per page, used by loadChannelPage, selectChannel, updateRefundChannels
     * and onChannelSelected alike.
     */
    public final int listPageSize = 4;
    public final int defaultPage = 1;
    public RefundPayAdapter payListAdapter;
    /**
     * Full channel list. updateRefundChannels replaces this reference with the list it receives
     * rather than copying it, so it can be the very list held by a reply.
     */
    public ArrayList<ReturnPayBean.RefundChannel> refundChannels = new ArrayList<>();
    /**
     * The current page's slice of refundChannels, cleared and refilled in loadChannelPage and
     * handed to payListAdapter.
     */
    public final ArrayList<ReturnPayBean.RefundChannel> currentPageChannels = new ArrayList<>();
    /**
     * Absolute index into refundChannels, not into the page, of the channel being edited; moved by
     * up/down keys and by taps while edit mode is on.
     */
    public int selectedIndex = 0;
    /**
     * Pay way used by submitPay and most follow-up requests; refreshPayWays resets it to the first
     * entry of payWayList after most replies.
     */
    public PayWayBean selectedPayWay;
    public ReturnPayBean.RefundChannel selectedChannel;
    /**
     * Guards submitPay against a second submission: cleared when a refund is sent, restored in
     * showReturnPay and showErrorTip.
     */
    public boolean canSubmit = true;
    /**
     * True while the server reports a default refund. In that mode pay-way taps, quick keys and
     * digit entry only show settlePopup, and submission is bound to F1 instead of Enter.
     */
    public boolean isDefaultRefund = true;
    public RefundTipPopup settlePopup;
    /**
     * When true, the next digit key replaces the amount in tvMoney instead of appending to it; set
     * after submit results and cleared by the first key typed.
     */
    public boolean needClearInput = true; // 输入清除
    /**
     * Pay ways from the reply's pay_ways, set on operate 100 and 900 replies; refreshPayWays and
     * loadPayWayPage page through it.
     */
    public ArrayList<PayWayBean> payWayList;
    /**
     * scene starts as "0" but initData3 overwrites it with the intent extra, which can be null;
     * "0" picks the shop-cart path after a finished refund.
     */
    public String returnType, scene = "0", isXddCardCouponReturn; //小鼎鼎券退款 0否1是
    public AmountFormatter amountCalculator;
    public KeyEventHandler keyEventHandler;
    public LoadingDialog topLoadingDialog;
    /**
     * Operate code of the most recent submitRefund, read by showErrorTip.
     */
    public String lastOperate;
    /**
     * payWayPageSize is 10 when there are at most 10 pay ways and 9 otherwise; refreshPayWays sets
     * both values.
     */
    public int payWayTotalPages = 0, payWayPageSize = 9;
    public final int basePayWayPageSize = 9;
    /**
     * The current pay-way page's slice of payWayList, reused and refilled by loadPayWayPage.
     */
    public ArrayList<PayWayBean> visiblePayWays;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_pay;
    }

    @Override
    public void initViews() {
        // requestRefund and requestReturnPrepay go through presenter.model, so this wiring has to
        // be in place before any request is sent.
        presenter.view = this;
        presenter.model = model;
    }

    /**
     * Reads the scene and return flags from the intent and builds the keyboard, both paged lists
     * and their listeners. It then sends the opening operate 100 request, whose reply fills the
     * screen.
     */
    @Override
    @SuppressLint("NewApi")
    public void initData3() {
        SpUtils.getInt("sp_tts");
        Intent intent = getIntent();
        // Missing extras leave these fields null. requestRefund acts only on returnType "1" or "2"
        // and on a coupon flag of "1", so null just adds no flags.
        if (intent != null) {
            scene = intent.getStringExtra("extra_param_scene");
            returnType = intent.getStringExtra("extra_param_return_type");
            isXddCardCouponReturn = intent.getStringExtra("extra_is_xdd_card_coupon_return");
        }
        amountCalculator = new AmountFormatter(5);
        keyEventHandler = new KeyEventHandler(this);
        // The edit icons are hidden when AppUtils.isLFlagZeroOrTwo() is true; in that mode the
        // keyboard labels show key names instead.
        ivPayEdit.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        ivEditFinish.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);

        settlePopup = new RefundTipPopup(activity);
        nkvKeyboard.setOnKeyBoardClickListener(new MultiActionListener(this, 2));
        if (visiblePayWays == null) {
            visiblePayWays = new ArrayList<>();
        }

        // isDefaultRefund still holds its initial true here, so the confirm label starts with F1;
        // updateRefundChannels rewrites it once the reply sets the mode.
        if (AppUtils.isLFlagZeroOrTwo()) {
            tvBackIv.setVisibility(View.VISIBLE);
            int callbackKey = isDefaultRefund ? KeyEvent.KEYCODE_F1 : KeyEvent.KEYCODE_ENTER;
            nkvKeyboard.setNumConfirmStr(MiscUtils.appendFormattedInt(R.string.bt_ok, new StringBuilder(callbackKey == KeyEvent.KEYCODE_ENTER ? "Enter " : "F1\n")));
        } else {
            tvBackIv.setVisibility(View.GONE);
            nkvKeyboard.setNumConfirmStr(AppUtils.getStringRes(R.string.bt_ok));
        }

        if (payListAdapter == null) {
            payListAdapter = new RefundPayAdapter(rvPayList);
        }
        rvPayList.setAdapter(payListAdapter);
        // Both page arrows reload the channel slice for the 1-based page they report.
        pageViewPayList.setOperateListener(new PageView.PageChangeListener() {
            @Override
            public void onPrePage(int currentPage) {
                loadChannelPage(currentPage);
            }

            @Override
            public void onNextPage(int currentPage) {
                loadChannelPage(currentPage);
            }
        });
        // Channel row taps reach onChannelSelected through this listener.
        payListAdapter.listener = this;

        // Shrinks the amount text as it grows: 15 or more characters use R60, 11 to 14 use R90,
        // and shorter text uses R120. For example, "1234567.89" has 10 characters and stays at
        // R120.
        tvMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String inputText = s.toString();
                float textSize = 0;
                int length = inputText.length();
                if (length >= 15) {
                    textSize = getResources().getDimension(R.dimen.R60);
                } else if (inputText.length() >= 11) {
                    textSize = getResources().getDimension(R.dimen.R90);
                } else {
                    textSize = getResources().getDimension(R.dimen.R120);
                }
                tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        });

        payWayAdapter = new PayChannelAdapter(recyPayWay);
        // Both spacings come from R14. Only horizontalSpacing goes to the grid divider, while
        // verticalSpacing is handed to the CallbackRunnable posted 50 ms later.
        int verticalSpacing = (int) (float) Math.round(getResources().getDimension(R.dimen.R14));
        int horizontalSpacing = (int) (float) Math.round(getResources().getDimension(R.dimen.R14));
        GridDividerDecoration divider = new GridDividerDecoration(0, horizontalSpacing, SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_bg_transparent));
        recyPayWay.addItemDecoration(divider);
        recyPayWay.setAdapter(payWayAdapter);
        payWayAdapter.setOnRVItemClickListener(this);
        recyPayWay.postDelayed(new CallbackRunnable(this, verticalSpacing, 3), 50);
        pageViewPayWay.setOperateListener(new PageView.PageChangeListener() {
            @Override
            public void onPrePage(int currentPage) {
                loadPayWayPage(currentPage);
            }

            @Override
            public void onNextPage(int currentPage) {
                loadPayWayPage(currentPage);
            }
        });
        // Opening request: operate 100 with an empty code, amount and ids. It is the only call
        // that forwards the isXddCardCouponReturn field, and with returnType "2" it also gets
        // is_return_re_add_cart.
        requestRefund("100", "", "", "", "", isXddCardCouponReturn);
    }

    /**
     * Delivered on the main thread, so the handler can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean baseMessage) {
        switch (baseMessage.getType()) {
            // Builds the request by hand instead of through requestRefund, so returnType and the
            // coupon flag are not added. Amount and card ticket number come from the posted
            // TiktokPayBean and the code from selectedPayWay, which must already be set.
            case "auto_settle":
                if (baseMessage.getData() != null) {
                    TiktokPayBean bean = (TiktokPayBean) baseMessage.getData();
                    showPayWaiting();
                    RefundPayReqBean reqBean = new RefundPayReqBean();
                    reqBean.operate = "300";
                    reqBean.code = selectedPayWay.pay_no;
                    reqBean.amount = bean.price;
                    reqBean.order_id = "";
                    reqBean.line_id = "";
                    reqBean.card_ticket_number = bean.card_ticket_number;
                    reqBean.scene = scene;
                    submitRefund(reqBean);
                    // Runs right after sending, before any reply, so the pay-way page and
                    // selection are reset at once.
                    refreshPayWays();
                }
                break;
            // Both message types share one path: the bean's operate becomes the code and its
            // amount the amount of an operate 300 request built with the activity's scene.
            case "give_change_multi_currency":  //外币找零
            case "pay_multi_currency":
                ReqPayBean multiCurrencyPay = (ReqPayBean) baseMessage.getData();
                if (multiCurrencyPay != null) {
                    multiCurrencyPay.scene = scene;
                    requestRefund("300", multiCurrencyPay.operate, multiCurrencyPay.amount, "", "", "");
                }
                break;
        }
    }


    @OnClick({R.id.ll_back_iv, R.id.ll_pay_edit, R.id.ll_edit_finish, R.id.tk_tv_edit_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back sends operate 200. showReturnPay finishes the activity only when that reply's
            // code is "0"; otherwise the screen stays and shows a failure tip.
            case R.id.ll_back_iv:
                showPayWaiting();
                requestRefund("200", "", "", "", "", "");
                break;
            // Enters edit mode only when channels exist: editFlag "1" makes the adapter render
            // edit state, and the first channel becomes the edited one.
            case R.id.ll_pay_edit:
                if (AppUtils.isNotEmpty(refundChannels)) {
                    payListAdapter.editFlag = "1";
                    payListAdapter.notifyDataSetChanged();
                    selectedIndex = 0;
                    selectChannel();
                    llPayEdit.setVisibility(View.GONE);
                    llEditFinish.setVisibility(View.VISIBLE);
                    tkTvEditDel.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
                }
                break;
            // Leaves edit mode and clears the highlight on the channel at selectedIndex.
            case R.id.ll_edit_finish:
                payListAdapter.editFlag = "0";
                payListAdapter.notifyDataSetChanged();
                refundChannels.get(selectedIndex).isCurrentEdit = false;
                llEditFinish.setVisibility(View.GONE);
                tkTvEditDel.setVisibility(View.GONE);
                llPayEdit.setVisibility(View.VISIBLE);
                break;
            // In default-refund mode the delete key sends operate 500 with no row. Otherwise it
            // sends the edited channel's row, and does nothing if no channel has been selected. A
            // successful 500 reply turns default-refund mode off.
            case R.id.tk_tv_edit_del:
                if (isDefaultRefund) {
                    showPayWaiting();
                    requestRefund("500", "", "", "", "", "");
                    break;
                }
                if (selectedChannel == null) {
                    return;
                }
                String channelRow = selectedChannel.row;
                showPayWaiting();
                requestRefund("500", channelRow, "", "", "", "");
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent databack) {
        super.onActivityResult(requestCode, resultCode, databack);
        String autoPay;
        // 10020 is the VipSelectActivity started from showReturnPrepay.
        if (databack != null && requestCode == 10020 && resultCode == RESULT_OK) {
            VipPayBean.VipPayChild vipPayChild = (VipPayBean.VipPayChild) databack.getSerializableExtra("VIP_PAY");
            if (vipPayChild != null) {
                if (vipPayChild.list != null && vipPayChild.list.size() > 0) {
                    ReturnPayBean.RefundChannel channel;
                    // The channel list is rebuilt from the returned member payment list, copying
                    // five fields per entry, then shown through updateRefundChannels.
                    refundChannels.clear();
                    for (VipPayBean.VipPayList vipPayList : vipPayChild.list) {
                        channel = new ReturnPayBean.RefundChannel();
                        channel.pay_amt = vipPayList.pay_amt;
                        channel.pay_name = vipPayList.pay_name;
                        channel.pay_order = vipPayList.pay_order;
                        channel.pay_src = vipPayList.pay_src;
                        channel.row = vipPayList.row;
                        refundChannels.add(channel);
                    }
                    tvReceivableMoney.setText(vipPayChild.wait_amt);
                    tvStillOweMoney.setText(vipPayChild.dibs_amt);
                    tvMoney.setText(vipPayChild.curr_amt);
                    tvPayMoney.setText(vipPayChild.paid_amt);
                    updateRefundChannels(refundChannels);
                    // When dibs_amt is zero or negative, nothing is owed, so operate 300 is sent
                    // at once with an empty amount.
                    if (NumberUtils.toDouble(vipPayChild.dibs_amt) <= 0) {
                        autoPay = "";
                        showPayWaiting();
                        requestRefund("300", selectedPayWay.pay_no, autoPay, "", "", "");
                    }
                }
            }
        } else if (databack != null && requestCode == 10093 && resultCode == RESULT_OK) { //礼券
            autoPay = databack.getStringExtra("AUTO_PAY");
            showPayWaiting();
            requestRefund("300", selectedPayWay.pay_no, autoPay, "", "", "");
        } else if (databack != null && requestCode == 10099 && resultCode == RESULT_OK) {
            autoPay = databack.getStringExtra("order_id");
            String lineId = databack.getStringExtra("line_id");
            requestRefund("102", "", "", autoPay, lineId, "");
        }
        // Runs for every result, including cancelled ones and request codes not handled above, so
        // the pay-way page and selection go back to the first entry whenever payWayList has
        // entries.
        refreshPayWays();
    }

    /**
     * Handles each refund reply by the operate code of its request; the common steps before the
     * switch run for all codes.
     */
    @Override
    public void showReturnPay(ReturnPayBean returnPayBean, RefundPayReqBean reqBean) {

        try {
            // The waiting dialog from showPayWaiting is closed first; an exception from dismiss is
            // only logged so the reply is still handled.
            if (topLoadingDialog != null && topLoadingDialog.isShowing()){
                topLoadingDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // ----------- 接口请求前置处理 ----------------
        canSubmit = true;
        // A visible tip popup is closed by removing any pending dismissTask and posting it again,
        // so it runs exactly once now.
        if (settlePopup != null && settlePopup.isShowing()) {
            settlePopup.handler.removeCallbacks(settlePopup.dismissTask);
            settlePopup.handler.post(settlePopup.dismissTask);
        }
        ReturnPayBean.RefundDataBean refundDataBean;
        // curr_amt_notify is copied before the switch; updateRefundChannels later hides
        // tvSettleSuffix when this text is empty.
        if (returnPayBean.data != null) {
            tvSettleSuffix.setText(returnPayBean.data.curr_amt_notify);
        }
        // ----------- 接口请求前置处理结束 ----------------

        switch (reqBean.operate) {
            case "100":
                if ("0".equals(returnPayBean.code)) {
                    refundDataBean = returnPayBean.data;
                    if (refundDataBean == null) {
                        showRefundFailTip(AppUtils.getStringRes(R.string.tip_data_empty));
                        return;
                    }
                    payWayList = refundDataBean.pay_ways;
                    // Any value other than "0", null included, keeps default-refund mode on.
                    isDefaultRefund = !TextUtils.equals("0", returnPayBean.data.is_refund_default_pay);
                    if (isDefaultRefund) {
                        settlePopup.showNearView(llEditDel);
                    }
                    tvReceivableMoney.setText(refundDataBean.wait_amt);
                    tvStillOweMoney.setText(refundDataBean.dibs_amt);
                    tvMoney.setText(refundDataBean.curr_amt);
                    tvPayMoney.setText(refundDataBean.paid_amt);
                    updateRefundChannels(refundDataBean.list);
                    refreshPayWays();
                    return;
                } else {
                    showRefundFailTip(returnPayBean.message);
                }
                break;
            case "200":
                if ("0".equals(returnPayBean.code)) {
                    finish();
                    return;
                }
                showRefundFailTip(returnPayBean.message);
                break;
            // On success default-refund mode is switched off for the rest of this screen, which
            // moves submission from F1 to Enter.
            case "500":
                if ("0".equals(returnPayBean.code)) {
                    isDefaultRefund = false;
                    refundDataBean = returnPayBean.data;
                    if (refundDataBean == null) {
                        showRefundFailTip(AppUtils.getStringRes(R.string.tip_data_empty));
                        refreshPayWays();
                        return;
                    }
                    tvReceivableMoney.setText(refundDataBean.wait_amt);
                    tvStillOweMoney.setText(refundDataBean.dibs_amt);
                    tvMoney.setText(refundDataBean.curr_amt);
                    tvPayMoney.setText(refundDataBean.paid_amt);
                    updateRefundChannels(refundDataBean.list);
                    refreshPayWays();
                    return;
                } else {
                    // A failure shows a warning notify instead of showRefundFailTip, then still
                    // resets the pay ways.
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = (R.layout.v2_activity_default_strong_notify_single);
                    notifyConfigBean.iconResId = (R.drawable.v2_ic_notify_warn);
                    notifyConfigBean.title = (AppUtils.getStringRes(R.string.tip_operate_fail));
                    notifyConfigBean.content = (returnPayBean.message);
                    notifyConfigBean.btCount = (1);
                    notifyConfigBean.bt1Str = (AppUtils.getStringRes(R.string.bt_understand));
                    notifyConfigBean.bt1KeyStr = "Enter";
                    StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
                }
                refreshPayWays();
                return;
            // Reply to an amount submit (300) or to the order id and line id sent back from
            // UnionRefundInputOrderActivity (102).
            case "300":
            case "102":
                if ("0".equals(returnPayBean.code)) {
                    MiscUtils.postMessage("auto_settle_suc");

                    needClearInput = true;
                    // reqBean.code is the submitted pay_no; a code starting with "100" matches the
                    // pay way routed to MultiCurrencyActivity. For operate 102 the code is empty,
                    // so this is skipped.
                    if (reqBean.code.startsWith("100")) {
                        MiscUtils.postMessage("pay_multi_currency_success");
                    }
                    refundDataBean = returnPayBean.data;
                    if (refundDataBean == null) {
                        if (selectedPayWay != null) {
                            showRefundFailTip(returnPayBean.message);
                        }
                        return;
                    }

                    // finished "1" ends the refund. Receipts go to TicketPrinter with "8" as the
                    // type argument, a task is submitted off the main thread, and the screen is
                    // replaced by the shop cart when scene is "0" or by VipRechargeSuccessActivity
                    // otherwise.
                    if ("1".equals(refundDataBean.finished)) {
                        MiscUtils.postMessage("main_shop_cart");
                        TicketPrinter.submitPrintJob(refundDataBean.prints, refundDataBean.cook_print, refundDataBean.union_pay_print, "8", refundDataBean.open_cash_box);
                        AppExecutors.getInstance().submitAsync(new com.symetor.core.date.ClockTaskRunnable(refundDataBean, 25));

                        if (TextUtils.equals("0", scene)) {
                            ShopCartParams params = new ShopCartParams();
                            params.is_return_re_add_cart = refundDataBean.is_return_re_add_cart;
                            AppUtils.openShopCartWithParams(this, params);
                        } else { //会员充值
                            VipRechargeSuccessActivity.start(this, new VipRechargeSucBean(JsonUtils.toJson(returnPayBean), "2", ""));
                        }
                        finish();
                        return;
                    }

                    // Not finished yet: the remaining amounts and channels are shown, and the
                    // pay-way selection is reset for the next part.
                    tvReceivableMoney.setText(refundDataBean.wait_amt);
                    tvStillOweMoney.setText(refundDataBean.dibs_amt);
                    tvMoney.setText(refundDataBean.curr_amt);
                    tvPayMoney.setText(refundDataBean.paid_amt);
                    updateRefundChannels(refundDataBean.list);
                    refreshPayWays();
                    return;
                } else {
                    // Code "5" opens showRetryDialog, whose titles and button texts come from the
                    // reply's data.
                    if ("5".equals(returnPayBean.code)) {   //二次确认
                        refundDataBean = returnPayBean.data;
                        showRetryDialog(refundDataBean);
                        needClearInput = true;
                        return;
                    } else if ("509".equals(returnPayBean.code)) {
                        refundDataBean = returnPayBean.data;
                        showPayWaiting();
                        requestRefund("900", "", "", "", refundDataBean.line_id, "");
                        return;
                    } else if ("501".equals(returnPayBean.code)) {
                        NotifyConfigBean notifyConfigBean2 = new NotifyConfigBean();
                        notifyConfigBean2.layoutResId = (R.layout.v2_activity_default_strong_notify_single);
                        notifyConfigBean2.iconResId = (R.drawable.v2_ic_notify_error);
                        notifyConfigBean2.title = (AppUtils.getStringRes(R.string.label_order_saving_fail));
                        notifyConfigBean2.content = (returnPayBean.message);
                        notifyConfigBean2.btCount = (1);
                        notifyConfigBean2.bt1Str = (AppUtils.getStringRes(R.string.bt_understand));
                        notifyConfigBean2.bt1KeyStr = "Enter";
                        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean2);
                        return;
                    } else {
                        // Other failures show their message only when a pay way is selected.
                        needClearInput = true;
                        if (selectedPayWay != null) {
                            showRefundFailTip(returnPayBean.message);
                        }
                        return;
                    }
                }
            // Reply to the 600 request: the server's org_pay_amt is put in tvMoney. When is_pay is
            // "1", submitPay sends it at once as operate 300; for example, org_pay_amt "12.50"
            // with is_pay "1" gives a 300 request for "12.50", allowed because canSubmit was
            // restored above.
            case "600":
                if ("0".equals(returnPayBean.code)) {
                    refundDataBean = returnPayBean.data;
                    if (refundDataBean != null) {
                        ReturnPayBean.PayWayInfo payWayInfo = refundDataBean.pay_way_info;
                        if (payWayInfo != null) {
                            String org_pay_amt = payWayInfo.org_pay_amt;
                            tvMoney.setText(org_pay_amt);
                            if (selectedPayWay != null) {
                                if (TextUtils.equals("1", payWayInfo.is_pay)) {
                                    submitPay();
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    showRefundFailTip(returnPayBean.message);
                }
                break;
            // The line_id passed on comes from the request, which the 509 branch filled from the
            // earlier reply. The input activity opens on success even when data is null.
            case "900":
                if ("0".equals(returnPayBean.code)) {
                    refundDataBean = returnPayBean.data;
                    if (refundDataBean != null) {
                        payWayList = refundDataBean.pay_ways;
                        tvReceivableMoney.setText(refundDataBean.wait_amt);
                        tvStillOweMoney.setText(refundDataBean.dibs_amt);
                        tvMoney.setText(refundDataBean.curr_amt);
                        tvPayMoney.setText(refundDataBean.paid_amt);
                        updateRefundChannels(refundDataBean.list);
                        refreshPayWays();
                    }
                    Intent intent = new Intent(this, UnionRefundInputOrderActivity.class);
                    intent.putExtra("line_id", reqBean.line_id);
                    startActivityForResult(intent, 10099);
                } else {
                    showRefundFailTip(returnPayBean.message);
                }
                return;
            default:
                break;
        }
    }

    /**
     * Answers the prepay query from requestReturnPrepay, marks the chosen pay way in the grid and
     * routes by its attributes. The first matching branch wins, so a way that is both customised
     * and member-based goes to AutoPayActivity.
     */
    @Override
    public void showReturnPrepay(RespReturnPrepayBean respBean) {
        if (TextUtils.equals(respBean.code, "0")) {
            for (PayWayBean mWaysBean : payWayAdapter.getData()) {
                mWaysBean.flag = false;
            }
            selectedPayWay.flag = true;
            payWayAdapter.notifyDataSetChanged();

            String isCustomize = selectedPayWay.is_customize;
            // The owed amount is read back from tvStillOweMoney, with empty text counted as "0".
            // Zero or less skips every extra screen and submits operate 300 with amount "0".
            String curr_amt = tvStillOweMoney.getText().toString();
            if (TextUtils.isEmpty(curr_amt)) {
                curr_amt = "0";
            }
            Intent intent;
            if (NumberUtils.toDouble(curr_amt) <= 0) {
                showPayWaiting();
                requestRefund("300", selectedPayWay.pay_no, "0", "", "", "");
            } else if ("1".equals(isCustomize) && TextUtils.isEmpty(selectedPayWay.custom_pay_type)) {

                intent = new Intent(this, AutoPayActivity.class);
                intent.putExtra("auto_pay_tag", "RefundPayActivity");
                intent.putExtra("auto_pay", curr_amt);
                intent.putExtra("PayWayBean", selectedPayWay);
                startActivityForResult(intent, 10092);

            } else if ("1".equals(selectedPayWay.is_vip)) {
                intent = new Intent(this, VipSelectActivity.class);
                PageVipPayParams params = new PageVipPayParams();
                params.vip_check = "RefundPayActivity";
                params.vip_pay_scene = "1";
                intent.putExtra("extra_page_params", params);
                startActivityForResult(intent, 10020);

            } else if (TextUtils.equals("50", selectedPayWay.pay_no) || TextUtils.equals("70", selectedPayWay.pay_no)) {
                if (TextUtils.equals("1", selectedPayWay.is_scan_code)) { //是否需要扫码
                    showPayWaiting();
                    requestRefund("600", selectedPayWay.pay_no, "", "", "", "");
                } else {
                    intent = new Intent(this, AutoPayActivity.class);
                    intent.putExtra("auto_pay_tag", "RefundPayActivity");
                    intent.putExtra("auto_pay", curr_amt);
                    intent.putExtra("PayWayBean", selectedPayWay);
                    startActivityForResult(intent, 10094);
                }
            } else if (TextUtils.equals("60", selectedPayWay.pay_no)) {
                intent = new Intent(this, GiftCertificateActivity.class);
                intent.putExtra("auto_pay_tag", "RefundPayActivity");
                intent.putExtra("auto_pay", curr_amt);
                intent.putExtra("payWayBean", selectedPayWay);
                startActivityForResult(intent, 10093);
            } else if (TextUtils.equals("100", selectedPayWay.pay_no)) {
                // pay_no "100" hands the prepay reply's pay_list and the scene to
                // MultiCurrencyActivity.
                MultiCurrencyActivity.start(this, respBean.data.pay_list, scene);
            } else {
                // Every other pay way sends operate 600, whose reply may submit the refund right
                // away.
                showPayWaiting();
                requestRefund("600", selectedPayWay.pay_no, "", "", "", "");
            }
        } else {
            showErrorTip(respBean.message);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes every key event by returning true. Escape and Back act only on key down and
        // press the back button, which sends operate 200. All other keys go to keyEventHandler,
        // which is null after onDestroy.
        if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE || event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            if (KeyMapper.isKeyDown(event)) {
                llBackIv.performClick();
            }
        } else if (keyEventHandler != null) {
            keyEventHandler.handle(event);
        }
        return true;
    }

    /**
     * Maps a key name or scanned text to an action. Branches are tried in order, so named keys win
     * over quick keys and digit entry.
     */
    @Override
    public void onScanSuccess(String code) {
        if (topLoadingDialog != null && topLoadingDialog.isShowing()) { //加载中不处理按键
            return;
        }
        // The text before the last "Enter" replaces the amount without submitting it; for example,
        // "12.5Enter" sets "12.5".
        if (code.contains("Enter") && code.length() > 5) {  //可能包含其他信息，如：1.00Enter
            int indexOfEnter = code.lastIndexOf("Enter");
            code = code.substring(0, indexOfEnter);
            tvMoney.setText(code);
        } else if ("right".equals(code)) {
            pageViewPayWay.clickNextPage();
        } else if ("left".equals(code)) {
            pageViewPayWay.clickPrePage();
        } else if ("Esc".equals(code)) {
            llBackIv.performClick();
        } else if ("Enter".equals(code) && !isDefaultRefund || "F1".equals(code) && isDefaultRefund) {
            submitPay();
        } else if ("Del".equalsIgnoreCase(code)) {
            tkTvEditDel.performClick();
        } else if ("up".equals(code)) {
            // In edit mode up and down move the edited channel and stop at the first and last
            // entry; outside edit mode they turn the channel page.
            if (llEditFinish.getVisibility() == View.VISIBLE) {
                if (selectedIndex == 0) {
                    return;
                }
                refundChannels.get(selectedIndex).isCurrentEdit = false;
                selectedIndex--;
                selectChannel();
                return;
            }
            pageViewPayList.clickPrePage();
        } else if ("down".equals(code)) {
            if (llEditFinish.getVisibility() == View.VISIBLE) {
                if (selectedIndex == (refundChannels.size() - 1)) {
                    return;
                }
                refundChannels.get(selectedIndex).isCurrentEdit = false;
                selectedIndex++;
                selectChannel();
                return;
            }
            pageViewPayList.clickNextPage();
        } else if (llPayEdit.getVisibility() == View.VISIBLE && "X".equalsIgnoreCase(code)) {
            llPayEdit.performClick();
        } else if (llEditFinish.getVisibility() == View.VISIBLE && "F11".equals(code)) {  //结束编辑
            llEditFinish.performClick();
        } else if (isDefaultRefund) {
            if (!settlePopup.isShowing()) {
                settlePopup.showNearView(llEditDel);
            }
        } else {
            // A code equal, ignoring case, to a pay way's quick_key selects that way and starts
            // the prepay query; anything else goes to handleKeyInput. payWayList must be loaded by
            // then.
            quickKeyMatched = false;
            for (PayWayBean mWaysBean : payWayList) {
                if (code.equalsIgnoreCase(mWaysBean.quick_key)) {
                    selectedPayWay = mWaysBean;
                    requestReturnPrepay();
                    quickKeyMatched = true;
                    break;
                }
            }
            if (!quickKeyMatched) {
                handleKeyInput(code);
            }
        }
    }


    /**
     * Applies one amount key to tvMoney; "function" submits, and in default-refund mode keys only
     * show the tip popup.
     */
    public void handleKeyInput(String code) {
        if (TextUtils.equals(code, "function")) {
            submitPay();
            return;
        }
        if (isDefaultRefund) {
            if (!settlePopup.isShowing()) {
                settlePopup.showNearView(llEditDel);
            }
        } else {
            String string;
            // needClearInput makes the first digit after a submit start a new amount instead of
            // extending the old one.
            if (needClearInput) {
                string = "";
            } else {
                string = tvMoney.getText().toString();
            }
            needClearInput = false;
            // Back removes the last character of the shown amount whatever needClearInput was; for
            // example, "12.5" becomes "12.".
            if (code.equalsIgnoreCase("back")) { //若有删除键
                String amount = tvMoney.getText().toString();
                if (!TextUtils.isEmpty(amount)) {
                    tvMoney.setText(amount.substring(0, amount.length() - 1));
                }
                return;
            } else if (!TextUtils.equals(code, "function")) {
                // amountCalculator builds the new text from the key and either the current text or
                // the cleared one.
                String temp = amountCalculator.appendInput(code, string);
                tvMoney.setText(temp);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the key handler and nulls it, so dispatchKeyEvent stops forwarding keys after
        // destruction.
        if (keyEventHandler != null) {
            keyEventHandler.release();
            keyEventHandler = null;
        }
    }


    /**
     * Sends the amount in tvMoney as operate 300 with the selected pay way. It is blocked while a
     * reply is pending (canSubmit false) or the activity is finishing, and with no pay way
     * selected it shows a warning notify instead.
     */
    public void submitPay() {
        if (!canSubmit || isFinishing()) {
            return;
        }
        String amount = tvMoney.getText().toString();
        if (selectedPayWay == null) {
            NotifyConfigBean notifyConfigBean1 = new NotifyConfigBean();
            notifyConfigBean1.layoutResId = (R.layout.v2_activity_default_strong_notify_single);
            notifyConfigBean1.iconResId = (R.drawable.v2_ic_notify_warn);
            notifyConfigBean1.title = ("");
            notifyConfigBean1.content = (AppUtils.getStringRes(R.string.tip_select_a_refund_method));
            notifyConfigBean1.btCount = (1);
            notifyConfigBean1.bt1Str = (AppUtils.getStringRes(R.string.bt_understand));
            notifyConfigBean1.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean1);
            return;
        }
        // canSubmit is cleared before sending and is restored only by showReturnPay or
        // showErrorTip.
        canSubmit = false;
        showPayWaiting();
        requestRefund("300", selectedPayWay.pay_no, amount, "", "", "");
    }


    /**
     * Copies 1-based page currentPage of refundChannels into currentPageChannels. With 6 channels,
     * page 2 gives fromIndex 4 and toIndex min(6, 8) = 6, so indexes 4 and 5.
     */
    public void loadChannelPage(int currentPage) {
        int fromIndex = (currentPage - firstPage) * listPageSize;
        int toIndex = Math.min(refundChannels.size(), currentPage * listPageSize);
        currentPageChannels.clear();
        currentPageChannels.addAll(refundChannels.subList(fromIndex, toIndex));
        payListAdapter.setData(currentPageChannels);
    }

    /**
     * Marks refundChannels[selectedIndex] as edited, labels the delete button with its pay_name
     * and turns to the page that holds it. Callers clear isCurrentEdit on the previous channel
     * first.
     */
    public void selectChannel() {
        selectedChannel = refundChannels.get(selectedIndex);
        selectedChannel.isCurrentEdit = true;
        tkTvEditDel.updateContent("Del", AppUtils.getStringRes(R.string.label_non_use) + selectedChannel.pay_name);
        payListAdapter.notifyDataSetChanged();
        // The page is the ceiling of (selectedIndex + 1) / 4: index 3 gives 4 / 4 = 1, while index
        // 4 gives 5 / 4 = 1 plus 1 for the remainder = 2.
        int targetPage = (selectedIndex + firstPage) / listPageSize;
        if ((selectedIndex + firstPage) % listPageSize != 0) {
            targetPage += firstPage;
        }
        if (targetPage == pageViewPayList.getCurrentPage()) {
            return;
        }
        pageViewPayList.setCurrentPage(targetPage);
        loadChannelPage(targetPage);
    }

    /**
     * Applies a channel list from a reply or from member payment. It toggles views by
     * isDefaultRefund and by whether the list is empty, recomputes paging back to page 1, resets
     * the confirm and delete labels and leaves edit mode.
     */
    public void updateRefundChannels(ArrayList<ReturnPayBean.RefundChannel> channels) {
        tvOriginReturn.setVisibility(isDefaultRefund ? View.VISIBLE : View.GONE);
        rlSettle.setVisibility(isDefaultRefund ? View.GONE : View.VISIBLE);
        refundChannels = channels;
        rlPayTitle.setVisibility(AppUtils.isNotEmpty(refundChannels) ? View.VISIBLE : View.GONE);

        llTipBottom.setVisibility(!AppUtils.isNotEmpty(refundChannels) ? View.VISIBLE : View.GONE);
        tvSettleSuffix.setVisibility(TextUtils.isEmpty(tvSettleSuffix.getText()) ? View.GONE : View.VISIBLE);
        llPayMoney.setVisibility(AppUtils.isEmpty(channels) ? View.GONE : View.VISIBLE);
        // Ceiling of size / 4: 9 channels give 2 pages plus 1 for the remainder = 3.
        totalPages = refundChannels.size() / listPageSize;
        if (refundChannels.size() % listPageSize != 0) {
            totalPages += 1;
        }
        pageViewPayList.setCurrentPage(defaultPage);
        pageViewPayList.setTotalPage(totalPages);
        loadChannelPage(defaultPage);
        if (AppUtils.isLFlagZeroOrTwo()) {
            // Same key rule as onScanSuccess: F1 in default-refund mode, Enter otherwise.
            nkvKeyboard.setNumConfirmStr(isDefaultRefund ?
                    AppUtils.getStringRes(R.string.bt_ok) + "\nF1" : "Enter\n" + AppUtils.getStringRes(R.string.bt_ok));
        }
        if (AppUtils.isNotEmpty(channels)) {
            viewPayUp.setVisibility(View.VISIBLE);
            llPayEdit.setVisibility(isDefaultRefund ? View.GONE : View.VISIBLE);
            tkTvEditDel.setVisibility(isDefaultRefund ? View.VISIBLE : View.GONE);
            payListAdapter.setData(currentPageChannels);
        } else {
            payListAdapter.setData(currentPageChannels);
            viewPayUp.setVisibility(View.GONE);
            payListAdapter.editFlag = "0";
            payListAdapter.notifyDataSetChanged();
            llPayEdit.setVisibility(isDefaultRefund ? View.GONE : View.VISIBLE);
            tkTvEditDel.setVisibility(isDefaultRefund ? View.VISIBLE : View.GONE);
        }
        tkTvEditDel.updateContent("Del",
                AppUtils.getStringRes(isDefaultRefund ? R.string.bt_custom : R.string.label_nonuse));
        llEditFinish.setVisibility(View.GONE);
        // Posts the owed amount as a "refresh_guest_display" message after each update.
        EventBusHelper.post(new EventBusMessageBean("refresh_guest_display", tvStillOweMoney.getText()));
    }

    public void showPayWaiting() {
        // Opens the waiting dialog that showReturnPay dismisses when a reply arrives;
        // onScanSuccess and the retry buttons ignore input while it is up.
        showLoading3(AppUtils.getStringRes(R.string.tip_pay_waiting___));
    }

    /**
     * Dismisses any previous dialog first, so topLoadingDialog only ever refers to the one on
     * screen.
     */
    public LoadingDialog showLoading3(String message) {
        if (topLoadingDialog != null && topLoadingDialog.isShowing()) {
            topLoadingDialog.dismiss();
        }
        // 优先在栈顶页面上显示
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        // Falls back to this activity when there is no top activity or the top one is finishing.
        topLoadingDialog = new LoadingDialog(topActivity == null || topActivity.isFinishing() ? activity : topActivity);
        topLoadingDialog.show();
        topLoadingDialog.setMessage(message);
        return topLoadingDialog;
    }



    @Override
    public void onItemClick(int position, View itemView, ViewGroup holder) {
        if (payWayAdapter.getItemCount() <= position) {
            return;
        }
        if (isDefaultRefund) {
            if (!settlePopup.isShowing()) {
                settlePopup.showNearView(llEditDel);
            }
            return;
        }
        selectedPayWay = payWayAdapter.getData().get(position);
        requestReturnPrepay();
    }

    /**
     * Sends the prepay query with the selected pay_no as operate and way "1", so selectedPayWay
     * must be set. The subscription is kept in presenter.subscriptions like the refund requests.
     */
    public void requestReturnPrepay() {
        ReqReturnPrepayBean body = new ReqReturnPrepayBean();
        body.operate = selectedPayWay.pay_no;
        body.way = "1";
        body.scene = scene;
        RefundPresenter presenter = this.presenter;
        Subscription subscription = presenter.model.queryReturnPrepay(body)
                .subscribe(new ReturnPrepayCallback(presenter, presenter.context, body));
        presenter.subscriptions.add(subscription);
    }

    /**
     * Builds a refund request from the arguments plus the current scene. returnType "1" adds
     * is_custom, and returnType "2" adds is_return_re_add_cart only on operate 100. The coupon
     * flag comes from the last parameter, not the field of the same name, so only the opening call
     * in initData3 can set it.
     */
    public void requestRefund(String operate, String code, String amount, String orderId, String lineId, String isXddCardCouponReturn) {
        RefundPayReqBean reqBean = new RefundPayReqBean();
        reqBean.operate = operate;
        reqBean.code = code;
        reqBean.amount = amount;
        reqBean.order_id = orderId;
        reqBean.line_id = lineId;
        reqBean.scene = scene;
        if (TextUtils.equals("1", returnType)) {
            reqBean.is_custom = returnType;
        }
        if (TextUtils.equals("2", returnType) && TextUtils.equals(reqBean.operate, "100")) {
            reqBean.is_return_re_add_cart = "1";
        }
        if (TextUtils.equals("1", isXddCardCouponReturn)) {
            reqBean.is_xdd_card_coupon_return = isXddCardCouponReturn;
        }
        submitRefund(reqBean);
    }

    /**
     * Remembers the operate for showErrorTip, then subscribes to model.payRefund; the callback
     * gets the same reqBean, so the reply can be matched to its operate.
     */
    public void submitRefund(RefundPayReqBean reqBean) {
        lastOperate = reqBean.operate;
        RefundPresenter presenter = this.presenter;
        Subscription subscription = presenter.model.payRefund(reqBean)
                .subscribe(new RefundPayCallback(presenter, presenter.context, reqBean));
        presenter.subscriptions.add(subscription);
    }


    /**
     * Shows the server's two-button confirmation for reply code "5". The second button sends
     * operate 800 with the selected pay way.
     */
    public void showRetryDialog(ReturnPayBean.RefundDataBean refundDataBean) {
        NotifyConfigBean bean = new NotifyConfigBean();
        bean.btCount = 2;
        bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        bean.iconResId = R.drawable.v2_ic_notify_error;
        bean.title = refundDataBean.title;
        bean.content = ImageLoader.formatText(refundDataBean.message);
        bean.bt1Str = (refundDataBean.cancel_text);
        bean.bt2Str = (refundDataBean.ok);
        bean.bt1NotBack = true;
        bean.bt2NotBack = true;
        // The id is kept in notifyUuid so the first button can close this notify by posting
        // "close_strong_notify_activity" with it.
        bean.uuKey = notifyUuid = UUID.randomUUID().toString();
        bean.bt1KeyStr = "Esc";
        bean.bt2KeyStr = "Enter";
        bean.commonStrongCallBack = new NotifyCallback(9) {
            @Override
            public void onFirstButtonClick() {
                // Both buttons ignore presses while a loading dialog is showing, so a second
                // request cannot start before the first reply.
                if (topLoadingDialog != null && topLoadingDialog.isShowing()) {
                    return;
                }
                EventBusHelper.post(new EventBusMessageBean("close_strong_notify_activity", notifyUuid));
                NotifyConfigBean bean = new NotifyConfigBean();
                bean.btCount = 2;
                bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                bean.iconResId = R.drawable.v2_ic_notify_warn;
                bean.title = (AppUtils.getStringRes(R.string.bt_cancel_refund));
                // The follow-up confirmation shows refundDataBean.amount, and its buttons are
                // handled by RefundPayAction with the same data.
                bean.content = (String.format(AppUtils.getStringRes(R.string.tip_refund_vip_fail), refundDataBean.amount));
                bean.bt1Str = (AppUtils.getStringRes(R.string.bt_cancel));
                bean.bt2Str = (AppUtils.getStringRes(R.string.bt_ok));
                bean.bt1KeyStr = "Esc";
                bean.bt2KeyStr = "Enter";
                bean.commonStrongCallBack = new RefundPayAction(RefundPayActivity.this, refundDataBean);
                StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
            }

            @Override
            public void onSecondButtonClick() {
                if (topLoadingDialog != null && topLoadingDialog.isShowing()) {
                    return;
                }
                showLoading3(AppUtils.getStringRes(R.string.tip_being_refunded___));
                requestRefund("800", selectedPayWay.pay_no, "", "", "", "");
            }
        };
        StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
    }

    /**
     * Id of the latest retry dialog, read by its first-button callback.
     */
    public String notifyUuid;

    /**
     * Single-button error notify titled with tip_refund_fail and closed with Esc; used for most
     * failed replies.
     */
    public void showRefundFailTip(CharSequence message) {
        String tipStr1 = AppUtils.getStringRes(R.string.tip_refund_fail);

        NotifyConfigBean notifyConfigBean2 = new NotifyConfigBean();
        notifyConfigBean2.layoutResId = (R.layout.v2_activity_default_strong_notify_single);
        notifyConfigBean2.iconResId = (R.drawable.v2_ic_notify_error);
        notifyConfigBean2.title = (tipStr1);
        notifyConfigBean2.content = (message);
        notifyConfigBean2.btCount = (1);
        notifyConfigBean2.bt1Str = (AppUtils.getStringRes(R.string.bt_understand));
        notifyConfigBean2.bt1KeyStr = "Esc";
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean2);
    }

    /**
     * In default-refund mode the first way is still stored in selectedPayWay, but its flag stays
     * false so none appears selected. Page size is 10 for at most 10 ways and 9 otherwise: 10 ways
     * fit on one page, while 11 ways make 11 / 9 = 1 plus 1 = 2 pages.
     */
    public void refreshPayWays() {  //重置选中状态，默认选中第一个支付方式并重新分页
        ArrayList<PayWayBean> payWayList = this.payWayList;
        if (payWayList == null || payWayList.size() <= 0) {
            return;
        }
        for (PayWayBean payWayBean : payWayList) {
            payWayBean.flag = false;
        }
        selectedPayWay = payWayList.get(0);
        selectedPayWay.flag = !this.isDefaultRefund;
        int totalItems = payWayList.size();
        int payWaySize = payWayList.size() > basePayWayPageSize + 1 ? basePayWayPageSize : basePayWayPageSize + 1;
        payWayPageSize = payWaySize;
        int remainder = totalItems % payWaySize != 0 ? 1 : 0;
        payWayTotalPages = totalItems / payWaySize + remainder;
        pageViewPayWay.setCurrentPage(firstPage);
        pageViewPayWay.setTotalPage(payWayTotalPages);
        loadPayWayPage(firstPage);
    }

    /**
     * Slices 1-based page pageIndex of payWayList with payWayPageSize; with 11 ways and size 9,
     * page 2 holds indexes 9 and 10. payWayList must be non-null.
     */
    public void loadPayWayPage(int pageIndex) {
        int startIndex = (pageIndex - 1) * payWayPageSize;
        int endIndex = Math.min(payWayList.size(), pageIndex * payWayPageSize);
        visiblePayWays.clear();
        visiblePayWays.addAll(payWayList.subList(startIndex, endIndex));
        payWayAdapter.setData(visiblePayWays);
    }

    @Override
    public void showErrorTip(String tips) {
        showRefundFailTip(tips);
        canSubmit = true;
        if ("300".equals(lastOperate)) {
            needClearInput = true;
        }
    }

    /**
     * Sets the pay-way pager's width to one fifth of the grid's measured width minus w, so the
     * grid must already be measured; an unmeasured grid gives -w.
     */
    public static void adjustPayWayWidth(RefundPayActivity activity, int w) {
        int width = activity.recyPayWay.getMeasuredWidth() / 5 - w;
        ViewGroup.LayoutParams layoutParams = activity.pageViewPayWay.getLayoutParams();
        layoutParams.width = width;
        activity.pageViewPayWay.setLayoutParams(layoutParams);
    }

    /**
     * Tap on a channel row. It acts only in edit mode and turns the row position into an absolute
     * index; for example, page 2 position 1 gives (2 - 1) * 4 + 1 = 5.
     */
    public void onChannelSelected(int position, ReturnPayBean.RefundChannel channel) {
        if (channel == null) {
            return;
        }
        if (llEditFinish.getVisibility() == View.VISIBLE) {
            refundChannels.get(selectedIndex).isCurrentEdit = false;
            selectedIndex = ((pageViewPayList.getCurrentPage() - 1) * listPageSize) + position;
            selectChannel();
            payListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set by onScanSuccess while it searches payWayList for a matching quick key.
     */
    public boolean quickKeyMatched;
}
