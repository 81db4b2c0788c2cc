/*
 * Shows one recharge, card purchase, renewal or chargeback order, and lets the cashier reprint it
 * or start a charge-back against it. initData3 reads the order id from the intent and queries the
 * order detail through the presenter's model. rechargeDetailLoaded stores the result in detailData
 * and shows or hides the view rows according to recharge_type. Reprint, by hotkey or button,
 * starts an authorization of type order_print_previous. A PRINT_PREVIOUS event addressed to this
 * class calls loadRechargeDetail to query pay data, and payResult sends print data to
 * TicketPrinter. Charge-back needs detailData to be loaded with can_vip_deduct equal to "1".
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OrderQueryRechargeDetailBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.contract.OrderRechargeDetailContract$Model;
import com.garsavel.kpos.model.OrderQueryRechargeModel;
import com.garsavel.kpos.presenter.OrderRechargeDetailPresenter;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ShortcutKeyUtils;

import api.AppConfig;
import app.base.BasePresenter;
import app.callback2.RechargeDetailCallback;
import app.adapter.MultiTypeAdapter2;
import app.log.layout.TextViewUtils;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import app.kpos.view.QueryRechargeCallback;
import auth.AuthorizePresenterView;
import cardui.BaseNfcActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import auth.AuthorizeListener;

/**
 * 充值/续费单据详情
 */
public class OrderQueryRechargeDetailActivity extends BaseNfcActivity<OrderRechargeDetailPresenter, OrderQueryRechargeModel>
        implements QueryRechargeCallback {
    /**
     * ButterKnife binds these views from activity_order_query_recharge_detail.
     * rechargeDetailLoaded sets their text and visibility once the order detail arrives.
     */
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_close)
    ViewGroup llClose;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_brh_no)
    TextView tvBrhNo;
    @BindView(R.id.tv_opr_info)
    TextView tvOprInfo;
    @BindView(R.id.tv_mac_no)
    TextView tvMacNo;
    @BindView(R.id.tv_sale_time)
    TextView tvSaleTime;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_curr_recharge_balance)
    TextView tvCurrRechargeBalance;
    @BindView(R.id.tv_gift_amount)
    TextView tvGiftAmount;
    @BindView(R.id.tv_curr_gift_balance)
    TextView tvCurrGiftBalance;
    @BindView(R.id.tv_curr_balance)
    TextView tvCurrBalance;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_curr_integral)
    TextView tvCurrIntegral;
    @BindView(R.id.tv_pay_order)
    TextView tvPayOrder;
    @BindView(R.id.rv_ways)
    RecyclerView rvWays;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_vip_phone)
    TextView tvVipPhone;
    @BindView(R.id.tv_vip_no)
    TextView tvVipNo;
    @BindView(R.id.tv_memo_name)
    TextView tvMemoName;
    @BindView(R.id.ll_more_content)
    ViewGroup llMoreContent;
    @BindView(R.id.tk_tv_reprint)
    TkTextView tkTvReprint;
    @BindView(R.id.tk_tv_back_charge)
    TkTextView tkTvBackCharge;
    @BindView(R.id.tv_close)
    TextView tvClose;

    /**
     * Shows the payment lines from dataDTO.pays in rvWays. It is created in initData3 and refilled
     * on every detail load that has payments.
     */
    public MultiTypeAdapter2 waysAdapter;
    /**
     * Created in initData3. The reprint hotkey, the reprint button and chargeBack all start their
     * authorization through it.
     */
    public AuthorizePresenterView authHelper;
    /**
     * getStringExtra returns null when the intent has no "order_id" extra, so this empty default
     * does not survive initData3 in that case.
     */
    public String orderId = "";
    /**
     * Holds the configured "OrderReprint" hotkey, or "F5" when none is set. dispatchKeyEvent
     * compares it case-insensitively, so "f5" also matches.
     */
    public String reprintKey;
    /**
     * Stays null until rechargeDetailLoaded runs. chargeBack and its authorization listener both
     * check for null before using it.
     */
    public OrderQueryRechargeDetailBean.DataDTO detailData;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_order_query_recharge_detail;
    }

    @Override
    public final void initViews() {
        // initData3 and loadRechargeDetail read presenter.model, which is assigned here from this
        // activity's model.
        BasePresenter basePresenter = presenter;
        OrderRechargeDetailContract$Model rechargeModel = model;
        basePresenter.view = this;
        basePresenter.model = rechargeModel;
    }

    @Override
    public final void initData3() {
        // The order id is read before the query below, because the query is sent with whatever
        // value orderId holds at that point.
        authHelper = new AuthorizePresenterView(this);
        orderId = getIntent().getStringExtra("order_id");
        // The "Esc" hint is shown only when AppUtils.isLFlagZeroOrTwo() is true. The Esc handling
        // in dispatchKeyEvent does not check this flag.
        tvClose.setText(AppUtils.isLFlagZeroOrTwo() ? "Esc" : "");
        String stringSoftKey = ShortcutKeyUtils.getHotkey("OrderReprint");
        // An empty or null configured hotkey falls back to "F5". The same value is shown on the
        // reprint button and matched in dispatchKeyEvent.
        if (TextUtils.isEmpty(stringSoftKey)) {
            stringSoftKey = "F5";
        }
        reprintKey = stringSoftKey;
        tkTvReprint.updateContent(stringSoftKey, AppUtils.getStringRes(R.string.bt_reprint));
        waysAdapter = new MultiTypeAdapter2(rvWays, 2);
        rvWays.setAdapter(waysAdapter);
        // The detail query starts as soon as the screen's data is set up. Its callback is built
        // from the presenter and the presenter's context.
        OrderRechargeDetailPresenter rechargePresenter = presenter;
        // The subscription is registered with the presenter's subscriptions, which holds it along with
        // the presenter's other requests.
        Subscription subscription = rechargePresenter.model
                .queryRechargeDetail(orderId)
                .subscribe(new app.callback2.OrderRechargeDetailCallback(rechargePresenter, rechargePresenter.context));
        rechargePresenter.subscriptions.add(subscription);
    }

    /**
     * Survives between key events. It only ever holds a prefix of reprintKey or a single digit.
     */
    public final StringBuffer keyBuffer = new StringBuffer();

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Single digits build up in keyBuffer, so a multi-digit reprint hotkey such as "12"
        // matches on the second press ("1", then "12"). The buffer is cleared when the reprint
        // key or F4 matches, and restarts from the latest digit when it no longer begins the
        // reprint key. Reprint consumes the event by
        // returning true; F4 and Esc still pass it on to super.
        if (KeyMapper.isKeyDown(event)) {
            String key = KeyMapper.keyToText(event);
            // single digit keys are collected so that multi-key shortcuts can be matched
            if (NumberUtils.isNumber(key) && key.length() == 1) {
                keyBuffer.append(key);
                // Worked example: with reprintKey "12", pressing "1" then "3" gives the buffer
                // "13". That is not a prefix of "12", so the buffer restarts as "3". With
                // reprintKey "F5", every digit restarts the buffer, so it never holds more than
                // one character.
                if (!reprintKey.startsWith(keyBuffer.toString())) {
                    keyBuffer.setLength(0);
                    keyBuffer.append(key);
                }
                // Only digit presses are replaced by the buffer contents. Other keys, such as
                // "F5", are compared exactly as KeyMapper names them.
                key = keyBuffer.toString().trim();
            }
            if (reprintKey.equalsIgnoreCase(key)) {
                keyBuffer.setLength(0);
                ReqAuthBean authBean = new ReqAuthBean();
                authBean.type = "order_print_previous";
                authHelper.startAuthorize(authBean, new OrderRechargeDetailCallback(this));
                return true;
            } else if ("F4".equalsIgnoreCase(key)) {
                keyBuffer.setLength(0);
                chargeBack();
            } else if ("Esc".equalsIgnoreCase(key)) {
                // Esc closes the screen and still falls through to super.dispatchKeyEvent.
                finishSafely();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Passed as the first argument of showTipPopup in showErrorTip.
     */
    public static final int defaultFlag = 0;

    /**
     * Queries pay data for orderId, using AppConfig.token as the first argument. Within this class
     * it is called only when a PRINT_PREVIOUS event names this activity. The subscription joins
     * the presenter's subscriptions, like the detail query.
     */
    public final void loadRechargeDetail() {
        OrderRechargeDetailPresenter rechargePresenter = presenter;
        String operatorNo = AppConfig.token;
        Subscription subscription = rechargePresenter.model
                .queryRechargePay(operatorNo, orderId)
                .subscribe(new RechargeDetailCallback(rechargePresenter, rechargePresenter.context));
        rechargePresenter.subscriptions.add(subscription);
    }

    @OnClick
    public void onClick(View v) {
        // The reprint branch starts the same authorization as the reprint hotkey. The back-charge
        // branch goes through chargeBack, which does nothing before the detail has loaded.
        int id = v.getId();
        if (id == R.id.ll_close) {
            finishSafely();
        } else if (id == R.id.tk_tv_reprint) {
            ReqAuthBean authBean = new ReqAuthBean();
            authBean.type = "order_print_previous";
            authHelper.startAuthorize(authBean, new OrderRechargeDetailCallback(this));
        } else if (id == R.id.tk_tv_back_charge) {
            chargeBack();
        }
    }

    @Override
    public final void showErrorTip(String tip) {
        showTipPopup(defaultFlag, tip, false);
    }

    @Override
    public final void rechargeDetailLoaded(OrderQueryRechargeDetailBean bean) {
        // bean.data is used without a null check. Every later line reads fields from it.
        OrderQueryRechargeDetailBean.DataDTO dataDTO = bean.data;
        detailData = dataDTO;
        // The back-charge button appears only when can_vip_deduct is exactly "1". chargeBack
        // repeats this check, so F4 has no effect when the flag is not "1".
        tkTvBackCharge.setVisibility(TextUtils.equals("1", dataDTO.can_vip_deduct)
                ? View.VISIBLE : View.GONE);
        // Any recharge_type outside "1" to "5" keeps this top-up title. Such a type also matches
        // no case in the second switch, which leaves the detail rows as they were.
        String title = AppUtils.getStringRes(R.string.label_top_up_receipt_details);
        String type = dataDTO.recharge_type;
        switch (type) {
            case "1": // 充值
            case "2": // 充值
                title = AppUtils.getStringRes(R.string.label_top_up_receipt_details);
                break;
            case "3": // 购卡
                title = AppUtils.getStringRes(R.string.label_purchase_receipt_details);
                break;
            case "4": // 续卡
                title = AppUtils.getStringRes(R.string.label_renewal_receipt_details);
                break;
            case "5":
                title = AppUtils.getStringRes(R.string.label_chargeback_receipt_details);
                break;
        }
        tvTitleName.setText(title);
        StringBuilder orderIdBuilder = new StringBuilder();
        // The order-number line is its label followed by a space, with order_id appended by
        // appendAndSetText.
        app.typing.CommonUtils.appendFormatted(R.string.label_order_no, orderIdBuilder, " ");
        TextViewUtils.appendAndSetText(orderIdBuilder, dataDTO.order_id, tvOrderId);
        TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_store_))
                , dataDTO.brh_no, tvBrhNo);
        // The cashier line combines the label, the operator number, a space and then the operator
        // name.
        TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_cashier_))
                        .append(dataDTO.oper_no)
                        .append(" ")
                , dataDTO.oper_name, tvOprInfo);
        TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_device_no_))
                , dataDTO.mac_no, tvMacNo);
        tvSaleTime.setText(AppUtils.getStringRes(R.string.label_time_) + dataDTO.sale_time);
        // Types "1", "2" and "5" share one layout, and types "3" and "4" share another. In both
        // layouts each row is hidden when its value is empty and then filled with its label and
        // that value.
        switch (type) {
            case "1": // 充值
            case "2": // 充值
            case "5":
                tvVipName.setVisibility(TextUtils.isEmpty(dataDTO.vip_name) ? View.GONE : View.VISIBLE);
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_vip_name_))
                        , dataDTO.vip_name, tvVipName);
                tvVipPhone.setVisibility(TextUtils.isEmpty(dataDTO.vip_phone) ? View.GONE : View.VISIBLE);
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_phone_))
                        , dataDTO.vip_phone, tvVipPhone);
                tvVipNo.setVisibility(TextUtils.isEmpty(dataDTO.card_number) ? View.GONE : View.VISIBLE);
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_vip_code_))
                        , dataDTO.card_number, tvVipNo);
                // The project/memo row is always hidden for recharge and chargeback orders,
                // whatever memo holds.
                tvMemoName.setVisibility(View.GONE);
                llMoreContent.setVisibility(View.VISIBLE);
                tvAmount.setVisibility(TextUtils.isEmpty(dataDTO.amount) ? View.GONE : View.VISIBLE);
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_this_recharge_))
                        , dataDTO.amount, tvAmount);
                tvCurrRechargeBalance.setVisibility(TextUtils.isEmpty(dataDTO.curr_recharge_balance)
                        ? View.GONE : View.VISIBLE);
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_recharge_balance_))
                        , dataDTO.curr_recharge_balance, tvCurrRechargeBalance);
                tvGiftAmount.setVisibility(TextUtils.isEmpty(dataDTO.gift_amount) ? View.GONE : View.VISIBLE);
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_this_gift_))
                        , dataDTO.gift_amount, tvGiftAmount);
                tvCurrGiftBalance.setVisibility(TextUtils.isEmpty(dataDTO.curr_gift_balance) ? View.GONE : View.VISIBLE);
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_gift_balance_))
                        , dataDTO.curr_gift_balance, tvCurrGiftBalance);
                tvCurrBalance.setVisibility(TextUtils.isEmpty(dataDTO.curr_balance) ? View.GONE : View.VISIBLE);
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_account_balance))
                        , dataDTO.curr_balance, tvCurrBalance);
                tvIntegral.setVisibility(TextUtils.isEmpty(dataDTO.integral) ? View.GONE : View.VISIBLE);
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_gift_points_))
                        , dataDTO.integral, tvIntegral);
                tvCurrIntegral.setVisibility(TextUtils.isEmpty(dataDTO.curr_integral) ? View.GONE : View.VISIBLE);
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_points_balance_))
                        , dataDTO.curr_integral, tvCurrIntegral);
                // The payment list is hidden when pays is empty. waysAdapter is refilled only when
                // pays has entries.
                if (AppUtils.isNotEmpty(dataDTO.pays)) {
                    rvWays.setVisibility(View.VISIBLE);
                    waysAdapter.updateData(dataDTO.pays);
                } else {
                    rvWays.setVisibility(View.GONE);
                }
                tvPayOrder.setVisibility(TextUtils.isEmpty(dataDTO.pay_order) ? View.GONE : View.VISIBLE);
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_trasaction_no_))
                        , dataDTO.pay_order, tvPayOrder);
                break;
            case "3": // 购卡
            case "4": // 续卡
                tvVipName.setVisibility(TextUtils.isEmpty(dataDTO.vip_name) ? View.GONE : View.VISIBLE);
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_vip_name_))
                        , dataDTO.vip_name, tvVipName);
                tvVipPhone.setVisibility(TextUtils.isEmpty(dataDTO.vip_phone) ? View.GONE : View.VISIBLE);
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_phone_))
                        , dataDTO.vip_phone, tvVipPhone);
                tvVipNo.setVisibility(TextUtils.isEmpty(dataDTO.card_number) ? View.GONE : View.VISIBLE);
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_vip_code_))
                        , dataDTO.card_number, tvVipNo);
                // For purchase and renewal orders the memo row is shown when memo is not empty.
                tvMemoName.setVisibility(TextUtils.isEmpty(dataDTO.memo) ? View.GONE : View.VISIBLE);
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_project_))
                        , dataDTO.memo, tvMemoName);
                llMoreContent.setVisibility(View.VISIBLE);
                // Purchase and renewal orders never show the recharge amounts, the gift amounts or
                // the points rows. Only the account balance is shown among the amounts.
                tvAmount.setVisibility(View.GONE);
                tvCurrRechargeBalance.setVisibility(View.GONE);
                tvGiftAmount.setVisibility(View.GONE);
                tvCurrGiftBalance.setVisibility(View.GONE);
                tvCurrBalance.setVisibility(TextUtils.isEmpty(dataDTO.curr_balance) ? View.GONE : View.VISIBLE);
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_account_balance))
                        , dataDTO.curr_balance, tvCurrBalance);
                tvIntegral.setVisibility(View.GONE);
                tvCurrIntegral.setVisibility(View.GONE);
                if (AppUtils.isNotEmpty(dataDTO.pays)) {
                    rvWays.setVisibility(View.VISIBLE);
                    waysAdapter.updateData(dataDTO.pays);
                } else {
                    rvWays.setVisibility(View.GONE);
                }
                tvPayOrder.setVisibility(TextUtils.isEmpty(dataDTO.pay_order) ? View.GONE : View.VISIBLE);
                TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_trasaction_no_))
                        , dataDTO.pay_order, tvPayOrder);
                break;
        }
    }

    @Override
    public final void rechargeError(String des) {
        // The failure text leaves on the event bus under "recharge_detail_fail_msg" instead of as
        // a tip, because the screen closes right after posting it.
        EventBusHelper.post(new EventBusMessageBean<>("recharge_detail_fail_msg", des));
        finishSafely();
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void payResult(PayBean payBean) {
        PayBean.PayChildBean data = payBean.data;
        // Sends the returned print lines and the cash-box flag to TicketPrinter. The cook-print
        // data and the fixed arguments null and "5" are passed through unchanged.
        TicketPrinter.submitPrintJob(data.prints, data.cook_print, null, "5", data.open_cash_box);
    }

    public final void chargeBack() {
        // Returns quietly while the detail is still loading or has failed to load.
        if (detailData == null) {
            return;
        }
        if (TextUtils.equals("1", detailData.can_vip_deduct)) {
            ReqAuthBean authBean = new ReqAuthBean();
            authBean.type = "vip_deduct";
            // The charge-back starts only after a "vip_deduct" authorization succeeds. If
            // authorization does not succeed, this listener's onAuthorized is not called, so
            // nothing is launched.
            authHelper.startAuthorize(authBean, new AuthorizeListener() {
                @Override
                public final void onAuthorized() {
                    // detailData is read again here rather than captured earlier, so the launch
                    // uses the data held when authorization completes. The null check covers the
                    // case where it is gone by then.
                    OrderQueryRechargeDetailActivity activity = OrderQueryRechargeDetailActivity.this;
                    OrderQueryRechargeDetailBean.DataDTO data = activity.detailData;
                    if (data != null) {
                        String vipNo = data.vip_no;
                        // vip_no is passed in both the second and the fourth position, with an
                        // empty string between them. The order id goes last, so VipChargeActivity
                        // knows which order the charge-back refers to.
                        VipChargeActivity.launch(activity.context, vipNo, "",
                                vipNo, "2", data.order_id);
                    }
                }
            });
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        // Both handled events are acted on only when their data's toString() equals this class's
        // simple name. Events aimed at other screens, and events with null data, are ignored.
        switch (event.getType()) {
            case "PRINT_PREVIOUS":
                if (event.getData() != null
                        && TextUtils.equals(getClass().getSimpleName(), event.getData().toString())) {
                    loadRechargeDetail();
                }
                break;
            case "authorize_vip_reverse_charging":
                if (event.getData() != null
                        && TextUtils.equals(getClass().getSimpleName(), event.getData().toString())) {
                    // Runs the same can_vip_deduct check and authorization as the F4 key and the
                    // back-charge button.
                    chargeBack();
                }
                break;
            default:
                break;
        }
    }
}
