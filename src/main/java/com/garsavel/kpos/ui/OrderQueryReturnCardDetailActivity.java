/*
 * Shows the detail of a returned-card order. It reads the order id from the launching intent and
 * starts a model query for that id. It fills the screen through the ReturnCardCallback methods:
 * the loaded detail bean, error messages, and a reprint result that goes to the ticket printer.
 * Reprint can start from a configurable hotkey, including a multi-digit key sequence assembled in
 * dispatchKeyEvent, or from the reprint button. Both paths start the same authorization request.
 * Esc, the close icon and the close text all finish the screen.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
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
import com.garsavel.kpos.bean.OrderQueryReturnCardDetailBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.model.OrderQueryReturnCardModel;
import com.garsavel.kpos.presenter.OrderReturnCardDetailPresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.v2.view.TkTextView;

import app.adapter.MultiTypeAdapter2;
import app.log.layout.TextViewUtils;
import auth.AuthorizePresenterView;
import app.base.BasePresenter;
import app.ui.window.EventBusHelper;
import cardui.BaseNfcActivity;
import app.kpos.view.ReturnCardCallback;
import rx.Subscription;
import app.callback2.ReturnCardDetailCallback;
import app.util.NumberUtils;

public class OrderQueryReturnCardDetailActivity extends BaseNfcActivity<OrderReturnCardDetailPresenter, OrderQueryReturnCardModel> implements ReturnCardCallback {

    /**
     * Flag value passed to showTipPopup by showErrorTip.
     */
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_brh_no)
    TextView tvBrhNo;
    @BindView(R.id.tv_opr_info)
    TextView tvOprInfo;
    @BindView(R.id.tv_mac_no)
    TextView tvMacNo;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_vip_phone)
    TextView tvVipPhone;
    @BindView(R.id.tv_vip_no)
    TextView tvVipNo;
    @BindView(R.id.tk_tv_reprint)
    TkTextView tkTvReprint;
    @BindView(R.id.tv_sale_time)
    TextView tvSaleTime;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.ll_more_content)
    ViewGroup llMoreContent;
    @BindView(R.id.tv_curr_balance)
    TextView tvCurrBalance;
    @BindView(R.id.tv_curr_recharge_balance)
    TextView tvCurrRechargeBalance;
    @BindView(R.id.tv_curr_gift_balance)
    TextView tvCurrGiftBalance;
    @BindView(R.id.tv_loose_balance)
    TextView tvLooseBalance;
    @BindView(R.id.tv_curr_integral)
    TextView tvCurrIntegral;
    @BindView(R.id.ll_return_card_balance)
    ViewGroup llReturnCardBalance;
    @BindView(R.id.tv_return_card_balance)
    TextView tvReturnCardBalance;
    @BindView(R.id.ll_return_card_loose_change)
    ViewGroup llReturnCardLooseChange;
    @BindView(R.id.tv_return_card_loose_change)
    TextView tvReturnCardLooseChange;
    @BindView(R.id.tv_receipts_received)
    TextView tvReceiptsReceived;
    @BindView(R.id.rv_ways)
    RecyclerView rvWays;

    /**
     * The empty default is replaced in initData3 by the intent extra. getStringExtra returns null
     * when the extra is absent, so this can become null.
     */
    public String orderId = "";
    public MultiTypeAdapter2 waysAdapter;
    /**
     * Created in initData3. Both the reprint hotkey and the reprint button start authorization
     * through it.
     */
    public AuthorizePresenterView printHelper;
    /**
     * Collects single-digit key presses across events. It is cleared when the reprint hotkey
     * matches and restarted from the latest digit when it no longer leads into the hotkey.
     */
    public final StringBuffer keyBuffer = new StringBuffer();
    /**
     * Set in initData3 from the configured hotkey, or to "F5" when none is configured.
     * dispatchKeyEvent reads it on every key-down, and compares it without regard to case.
     */
    public String reprintKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_query_return_card_detail;
    }

    @Override
    public void initViews() {
        // Connects the presenter to this view and to the model. initData3 queries through
        // presenter.model, so it relies on this wiring being done first.
        BasePresenter basePresenter = presenter;
        basePresenter.view = this;
        basePresenter.model = model;
    }

    @Override public void initData3() {
        printHelper = new AuthorizePresenterView(this);
        // Without an intent, orderId keeps its empty default.
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("order_id");
        }
        // The close label shows "Esc" only when AppUtils.isLFlagZeroOrTwo holds; otherwise the
        // label is blank.
        tvClose.setText(AppUtils.isLFlagZeroOrTwo() ? "Esc" : "");
        String reprintCode = ShortcutKeyUtils.getHotkey("OrderReprint");
        if (TextUtils.isEmpty(reprintCode)) {
            reprintCode = "F5";
        }
        // The same code is used both for matching key presses and for the label on the reprint
        // button, so the two always agree.
        reprintKey = reprintCode;
        tkTvReprint.updateContent(reprintCode, AppUtils.getStringRes(R.string.bt_reprint));

        waysAdapter = new MultiTypeAdapter2(rvWays, 2);
        rvWays.setAdapter(waysAdapter);
        // The query result goes to ReturnCardDetailCallback. The subscription is stored in the
        // presenter's list rather than kept here.
        Subscription subscription = presenter.model.queryReturnCardDetail(orderId)
                .subscribe(new ReturnCardDetailCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            String keyDesc = KeyMapper.keyToText(event);
            // Single numeric keys are accumulated so multi-key hotkeys can be matched
            if (NumberUtils.isNumeric(keyDesc) && keyDesc.length() == 1) {
                keyBuffer.append(keyDesc);
                // When the buffer stops being a prefix of the hotkey, only the newest digit is
                // kept, because it may begin a new attempt.
                if (!reprintKey.startsWith(keyBuffer.toString())) {
                    keyBuffer.setLength(0);
                    keyBuffer.append(keyDesc);
                }
                keyDesc = keyBuffer.toString().trim();
            }

            // Non-digit keys such as "F5" are compared directly, and they leave keyBuffer
            // unchanged unless they match.
            if (reprintKey.equalsIgnoreCase(keyDesc)) {
                keyBuffer.setLength(0);

                ReqAuthBean req = new ReqAuthBean();
                req.type = "order_print_previous";
                printHelper.startAuthorize(req, new ReturnCardDetailKeyboardCallback(this));

                return true;
            }

            if ("Esc".equalsIgnoreCase(keyDesc)) {
                finishSafely();
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void returnCardDetailLoaded(OrderQueryReturnCardDetailBean bean) {
        OrderQueryReturnCardDetailBean.DataDTO dataDTO = bean.data;
        if (dataDTO != null) {
            StringBuilder builder = new StringBuilder();
            app.typing.CommonUtils.appendFormatted(R.string.label_receipt_num, builder, " ");
            TextViewUtils.appendAndSetText(builder, dataDTO.order_id, tvOrderId);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_store_)), dataDTO.brh_no, tvBrhNo);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_cashier_)), dataDTO.cashier_name, tvOprInfo);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_device_no_)), dataDTO.pos_no, tvMacNo);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_time_)), dataDTO.sale_time, tvSaleTime);

            tvVipName.setVisibility(TextUtils.isEmpty(dataDTO.vip_name) ? View.GONE : View.VISIBLE);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_vip_name_)), dataDTO.vip_name, tvVipName);
            tvVipPhone.setVisibility(TextUtils.isEmpty(dataDTO.vip_telephone) ? View.GONE : View.VISIBLE);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_phone_)), dataDTO.vip_telephone, tvVipPhone);
            tvVipNo.setVisibility(TextUtils.isEmpty(dataDTO.vip_no) ? View.GONE : View.VISIBLE);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_vip_code_)), dataDTO.vip_no, tvVipNo);

            llMoreContent.setVisibility(View.VISIBLE);
            tvCurrBalance.setVisibility(TextUtils.isEmpty(dataDTO.account_balance) ? View.GONE : View.VISIBLE);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_account_balance)), dataDTO.account_balance, tvCurrBalance);
            tvCurrRechargeBalance.setVisibility(TextUtils.isEmpty(dataDTO.recharge_balance) ? View.GONE : View.VISIBLE);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_recharge_amt_)), dataDTO.recharge_balance, tvCurrRechargeBalance);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_gift_balance_)), dataDTO.gift_balance, tvCurrGiftBalance);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_change_balance_)), dataDTO.e_change_balance, tvLooseBalance);
            tvCurrIntegral.setVisibility(TextUtils.isEmpty(dataDTO.integral) ? View.GONE : View.VISIBLE);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_points_balance_)), dataDTO.integral, tvCurrIntegral);

            // The returned-card balance and change rows are hidden as whole groups when empty.
            // Their values are set without a label prefix.
            llReturnCardBalance.setVisibility(TextUtils.isEmpty(dataDTO.balance) ? View.GONE : View.VISIBLE);
            tvReturnCardBalance.setText(dataDTO.balance);
            llReturnCardLooseChange.setVisibility(TextUtils.isEmpty(dataDTO.e_change) ? View.GONE : View.VISIBLE);
            tvReturnCardLooseChange.setText(dataDTO.e_change);

            // The payment list and its heading appear only when pays is non-empty. An empty list
            // hides both and leaves the adapter's old data in place.
            if (AppUtils.isNotEmpty(dataDTO.pays)) {
                tvReceiptsReceived.setVisibility(View.VISIBLE);
                rvWays.setVisibility(View.VISIBLE);
                waysAdapter.updateData(dataDTO.pays);
            } else {
                tvReceiptsReceived.setVisibility(View.GONE);
                rvWays.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_close, R.id.tk_tv_reprint})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close || id == R.id.tv_close) {
            finishSafely();
        } else if (id == R.id.tk_tv_reprint) {
            ReqAuthBean req = new ReqAuthBean();
            req.type = "order_print_previous";
            printHelper.startAuthorize(req, new ReturnCardDetailKeyboardCallback(this));
        }
    }

    @Override
    public void showErrorTip(String msg) {
        showTipPopup(DEFAULT_FLAG, msg, false);
    }

    @Override
    public void returnCardError(String msg) {
        EventBusHelper.post(new EventBusMessageBean<>("recharge_detail_fail_msg", msg));
        finishSafely();
    }

    @Override
    public void returnCardResult(VipReturnCardBean vipReturnCardBean) {
        VipReturnCardBean.DataBean dataBean = vipReturnCardBean.data;
        TicketPrinter.submitPrintJob(dataBean.prints, null, null, "16", dataBean.open_cash_box);
    }
}
