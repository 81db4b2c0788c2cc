/*
 * Shows the details of one return-card change/refund order and lets the operator reprint its
 * receipt or close the screen. initData takes the order id from the launching intent, sets the
 * shortcut labels, attaches the payment-ways adapter and starts an asynchronous detail query,
 * registering the subscription with the presenter. Results come back through the
 * ReturnCardCallback methods: returnCardDetailLoaded fills the labels, while returnCardError posts
 * the message on the event bus and closes the screen. Reprint, from the button or the configured
 * hotkey, goes through an authorization request on orderPrinter. returnCardResult sends the print
 * data it receives to TicketPrinter.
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

import app.adapter.MultiTypeAdapter2;
import app.log.layout.TextViewUtils;
import auth.AuthorizePresenterView;
import app.kpos.view.ReturnCardCallback;
import cardui.BaseNfcActivity;
import app.ui.window.EventBusHelper;
import app.callback2.ReturnCardDetailCallback;
import app.util.NumberUtils;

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

import rx.Subscription;

public class OrderQueryRefundChangeDetailActivity extends BaseNfcActivity<OrderReturnCardDetailPresenter, OrderQueryReturnCardModel> implements ReturnCardCallback {

    public static final int FLAG_NONE = 0;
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

    @BindView(R.id.tv_refund_change_balance_before)
    TextView tvRefundChangeBalanceBefore;
    @BindView(R.id.tv_refund_change_balance_cur)
    TextView tvRefundChangeBalanceCur;
    @BindView(R.id.tv_refund_change_balance_after)
    TextView tvRefundChangeBalanceAfter;
    @BindView(R.id.tv_receipts_received)
    TextView tvReceiptsReceived;
    @BindView(R.id.tk_tv_reprint)
    TkTextView tkTvReprint;
    @BindView(R.id.tv_sale_time)
    TextView tvSaleTime;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_vip_phone)
    TextView tvVipPhone;
    @BindView(R.id.tv_vip_no)
    TextView tvVipNo;

    @BindView(R.id.ll_more_content)
    ViewGroup llMoreContent;
    @BindView(R.id.ll_refund_change_balance_before)
    ViewGroup llRefundChangeBalanceBefore;
    @BindView(R.id.ll_return_card_loose_change)
    ViewGroup llReturnCardLooseChange;
    @BindView(R.id.ll_refund_change_balance_after)
    ViewGroup llRefundChangeBalanceAfter;

    @BindView(R.id.rv_ways)
    RecyclerView rvWays;

    /**
     * Replaced in initData by the intent's "order_id" extra; if the intent lacks that extra,
     * getStringExtra returns null and orderId becomes null.
     */
    public String orderId = "";

    public MultiTypeAdapter2 waysAdapter;
    /**
     * Text of the reprint hotkey, read from the shortcut settings in initData, with "F5" used when
     * the setting is empty.
     */
    public String reprintKey;
    /**
     * Collects single digit keys typed in a row, so a reprint hotkey made of several digits can
     * match across key presses.
     */
    public final StringBuffer keyBuffer = new StringBuffer();
    public AuthorizePresenterView orderPrinter;

    @Override
    public final void initViews() {
        // initData reads presenter.model, so it relies on these assignments being in place first.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData() {
        orderPrinter = new AuthorizePresenterView(this);
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("order_id");
        }

        // 显示快捷键标签
        tvClose.setText(AppUtils.isLFlagZeroOrTwo() ? "Esc" : "");
        String rePrint = ShortcutKeyUtils.getHotkey("OrderReprint");
        // TextUtils.isEmpty treats null and "" alike, so a missing setting and a blank one both
        // fall back to "F5".
        rePrint = TextUtils.isEmpty(rePrint) ? "F5" : rePrint;
        reprintKey = rePrint;
        tkTvReprint.updateContent(rePrint, AppUtils.getStringRes(R.string.bt_reprint));

        //初始化支付方式
        waysAdapter = new MultiTypeAdapter2(rvWays, 2);
        // The adapter stays empty and is only filled in returnCardDetailLoaded when the response
        // has payments.
        rvWays.setAdapter(waysAdapter);

        //查询找零退零结果
        Subscription subscription = presenter.model.queryReturnCardDetail(orderId)
                .subscribe(new ReturnCardDetailCallback(presenter, presenter.context));
        // The subscription goes on the presenter's list instead of being stored on this activity.
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void returnCardError(String msg) {
        // The error is posted under the key "recharge_detail_fail_msg" before the screen closes,
        // so any listener for that key gets the message.
        EventBusMessageBean<String> msgBean = new EventBusMessageBean<>("recharge_detail_fail_msg", msg);
        EventBusHelper.post(msgBean);
        finishSafely();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent ev) {
        // Only key-down events are examined, and any other key event goes straight to super.
        if (KeyMapper.isKeyDown(ev)) {
            String nowPressKey = KeyMapper.keyToText(ev);
            //键位和快捷键都是可以理解为单个字符
            if (NumberUtils.isNumber(nowPressKey) && nowPressKey.length() == 1) {
                keyBuffer.append(nowPressKey);
                // If the buffer is no longer a prefix of the hotkey, it restarts with just this
                // key. With reprintKey "12", typing 1, 3, 1, 2 builds "1", then "13" restarts to
                // "3", then "31" restarts to "1", then "12" matches.
                if (!reprintKey.startsWith(keyBuffer.toString())) {
                    keyBuffer.setLength(0);
                    keyBuffer.append(nowPressKey);
                }
                nowPressKey = keyBuffer.toString().trim();
            }

            // The match ignores case, so non-digit hotkeys such as "F5" are compared directly with
            // the key text and are not buffered.
            if (reprintKey.equalsIgnoreCase(nowPressKey)) {
                // The digit buffer is also reset here on a match.
                keyBuffer.setLength(0);
                ReqAuthBean reqAuthBean = new ReqAuthBean();
                reqAuthBean.type = "order_print_previous";
                orderPrinter.startAuthorize(reqAuthBean, new RefundChangeDetailAction(this));
                // Returning true consumes the matched key, so super never sees it.
                return true; //结束事件的传递
            } else if ("Esc".equalsIgnoreCase(nowPressKey)) {
                // Esc closes the screen but still falls through to super.dispatchKeyEvent.
                finishSafely();
            }
        }
        return super.dispatchKeyEvent(ev);
    }

    @OnClick({R.id.iv_close, R.id.tv_close, R.id.tk_tv_reprint})
    public void onClick(View view) {
        int viewId = view.getId();
        // The button sends the same authorization request as the hotkey path in dispatchKeyEvent.
        if (viewId == R.id.tk_tv_reprint) {
            ReqAuthBean reqAuthBean = new ReqAuthBean();
            reqAuthBean.type = "order_print_previous";
            orderPrinter.startAuthorize(reqAuthBean, new RefundChangeDetailAction(this));
        } else if (viewId == R.id.iv_close || viewId == R.id.tv_close) {
            finishSafely();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_order_query_refund_change_detail;
    }

    @Override
    public final void returnCardDetailLoaded(OrderQueryReturnCardDetailBean detailBean) {
        OrderQueryReturnCardDetailBean.DataDTO data = detailBean.data;
        // A response without data leaves every label as it was.
        if (data != null) {
            StringBuilder builder = new StringBuilder();
            app.typing.CommonUtils.appendFormatted(R.string.label_receipt_num, builder, " ");
            // Each appendAndSetText call gets a builder that already holds the row's label, plus
            // the value to append and show.
            TextViewUtils.appendAndSetText(builder, data.order_id, tvOrderId);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_store_)), data.brh_no, tvBrhNo);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_cashier_)), data.cashier_name, tvOprInfo);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_device_no_)), data.pos_no, tvMacNo);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_time_)), data.sale_time, tvSaleTime);

            // Member rows are hidden when their value is empty or null, but their text is still
            // set.
            tvVipName.setVisibility(TextUtils.isEmpty(data.vip_name) ? View.GONE : View.VISIBLE);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_vip_name_)), data.vip_name, tvVipName);
            tvVipPhone.setVisibility(TextUtils.isEmpty(data.vip_telephone) ? View.GONE : View.VISIBLE);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_phone_)), data.vip_telephone, tvVipPhone);
            tvVipNo.setVisibility(TextUtils.isEmpty(data.vip_no) ? View.GONE : View.VISIBLE);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_vip_code_)), data.vip_no, tvVipNo);

            // The detail block is shown once data arrives, even if every balance row inside it
            // ends up hidden.
            llMoreContent.setVisibility(View.VISIBLE);
            // Each balance row is hidden on its own: an empty org_e_change_balance hides only the
            // before row, while e_change and e_change_balance decide their own rows.
            llRefundChangeBalanceBefore.setVisibility(TextUtils.isEmpty(data.org_e_change_balance) ? View.GONE : View.VISIBLE);
            tvRefundChangeBalanceBefore.setText(data.org_e_change_balance);
            llReturnCardLooseChange.setVisibility(TextUtils.isEmpty(data.e_change) ? View.GONE : View.VISIBLE);
            tvRefundChangeBalanceCur.setText(data.e_change);
            llRefundChangeBalanceAfter.setVisibility(TextUtils.isEmpty(data.e_change_balance) ? View.GONE : View.VISIBLE);
            tvRefundChangeBalanceAfter.setText(data.e_change_balance);

            // The payments header and list are shown or hidden together, and the adapter gets new
            // data only when the list is non-empty.
            if (AppUtils.isNotEmpty(data.pays)) {
                tvReceiptsReceived.setVisibility(View.VISIBLE);
                rvWays.setVisibility(View.VISIBLE);
                waysAdapter.updateData(data.pays);
            } else {
                tvReceiptsReceived.setVisibility(View.GONE);
                rvWays.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void returnCardResult(VipReturnCardBean cardBean) {
        VipReturnCardBean.DataBean data = cardBean.data;
        // Passes the response's prints and open_cash_box values to TicketPrinter.submitPrintJob,
        // along with two null arguments and the fixed "16".
        TicketPrinter.submitPrintJob(data.prints, null, null, "16", data.open_cash_box);
    }

    @Override
    public final void showErrorTip(String e) {
        // Unlike returnCardError, this shows the message in a popup and leaves the screen open.
        showTipPopup(0, e, false);
    }
}
