/*
 * Screen where the cashier scans or types a customer's payment code and, optionally, corrects the
 * amount actually received, then posts both values on the event bus. initData3 reads the pay way,
 * the preset amount and the display flag from the intent, binds the floating keyboard to both edit
 * texts and puts focus on the code box. Scanner strings reach onScanSuccess: a trailing "Enter"
 * leads to submitPayment, and "Tab" moves focus between the boxes, leaving the amount box only
 * after checkPayAmount accepts it. The submitting flag blocks a second post until onResume clears
 * it outside POS mode, and an "auto_settle_suc" bus message closes the screen.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PayWayBean;
import com.garsavel.kpos.bean.ReqXddoOrBankInputBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.ThousandsEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.compat.UiTaskRunnable;
import format.AmountFormatter;
import logging.AppLogger;
import app.log.layout.MiscUtils;
import app.ui.KeyEventHandler;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;

/**
 * 银联等付款码扫码录入
 */
public class UnionPayActivity extends BaseNfcActivity implements KeyEventHandler.KeyEventListener {

    /**
     * UnionPayActivity_ViewBinding fills these view fields and nulls them on unbind, so a renamed
     * field or id must be changed there as well.
     */
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.et_auto_amount)
    TextView etAutoAmount;

    @BindView(R.id.ibv_paid_code)
    InputBoxView ibvPaidCode;

    @BindView(R.id.tv_auto_receivable)
    TextView tvAutoReceivable;

    @BindView(R.id.tv_paid_in_amount)
    TextView tvPaidInAmount;

    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;

    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;

    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;

    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;

    @BindView(R.id.ll_actual_received_amt)
    LinearLayout llActualReceivedAmt;

    @BindView(R.id.ibv_actual_received)
    InputBoxView ibvActualReceived;

    /**
     * Read from the "PayWayBean" extra in initData3; its pay_no selects the event type that
     * submitPayment posts.
     */
    public PayWayBean payWay;
    /**
     * Taken from the two input boxes in initData3 and bound to the keyboard with the code box
     * first.
     */
    public ThousandsEditText paidCodeEditText, actualReceivedEditText;
    public AmountFormatter decimalFormatHelper;

    public KeyEventHandler keyEventHandler;

    /**
     * Set when a request is posted so that repeated Enter or confirm presses post only once;
     * onResume clears it only when POS mode is off.
     */
    public boolean submitting;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_union_pay;
    }

    @Override
    public final void initData3() {
        paidCodeEditText = ibvPaidCode.getEditText();

        decimalFormatHelper = new AmountFormatter(3);

        payWay = (PayWayBean) getIntent().getSerializableExtra("PayWayBean");
        // Prefers the extended pay name; a null or empty pay_name_ext falls back to pay_name.
        String titleName = !TextUtils.isEmpty(payWay.pay_name_ext) ? payWay.pay_name_ext : payWay.pay_name;
        dtvTitle.setTitle(titleName);

        String autoPay = getIntent().getStringExtra("auto_pay");
        etAutoAmount.setText(autoPay);
        String showRecivedAmountFlag = getIntent().getStringExtra("auto_pay_is_show_pay_amt");

        // The received-amount row shows only when the flag extra is exactly "1"; a missing extra
        // leaves it hidden.
        llActualReceivedAmt.setVisibility(TextUtils.equals("1", showRecivedAmountFlag) ? View.VISIBLE : View.GONE);

        actualReceivedEditText = ibvActualReceived.getEditText();

        // Both edit texts are bound even when the received-amount row is hidden.
        hkvKeyboard.bindEditTextArray(new UnionPayFocusHandler(this), paidCodeEditText, actualReceivedEditText);
        // The function key row and the floating keyboard are opposites: with the L flag set, the
        // keyboard shows and the row is hidden, and without it the reverse.
        llFunctionK.setVisibility(!AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);

        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }

        ibvActualReceived.setInputBoxOperateListener(new UnionPayAmountListener(this));

        // The amount is prefilled under the same flag that shows its row, so a hidden row keeps no
        // preset value.
        if (TextUtils.equals("1", showRecivedAmountFlag)) {
            String autoPayAmt = getIntent().getStringExtra("auto_pay_amt");
            actualReceivedEditText.setText(autoPayAmt);
        }

        keyEventHandler = new KeyEventHandler(this);
        // Focus starts on the code box so that the first scan or key press lands there.
        paidCodeEditText.requestFocus();
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Escape and Back both go through the cancel button's click path, which returns
        // RESULT_CANCELED; the event is consumed and not dispatched further.
        if (KeyEvent.KEYCODE_ESCAPE == event.getKeyCode() || KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            tkTvCancel.performClick();
            return true;
        }

        // All other keys go to the key handler and are logged by name before normal dispatch.
        keyEventHandler.handleKeyEvent(event);
        String vKeyAbbr = keyEventHandler.getKeyName(event);
        AppLogger.log("inputKey", vKeyAbbr, "---UnionPayActivity---dispatchKeyEvent---");

        return super.dispatchKeyEvent(event);
    }

    /**
     * Static helper that takes the activity and only calls showError on its code box.
     */
    public static void clearPaidCodeInput(UnionPayActivity unionPayActivity) {
        unionPayActivity.ibvPaidCode.showError();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // In POS mode, a task is posted on the title view after 1500 ms and submitting is not
        // touched here; otherwise submitting is cleared at once so a new submission can go
        // through.
        if (AppUtils.isPosModeEnabled()) {
            dtvTitle.postDelayed(new ActionRunnable(this, 26), 1500L);
        } else {
            submitting = false;
        }
    }

    @Override
    public final void onScanSuccess(String scanCode) {
        if (!TextUtils.isEmpty(scanCode)) {
            if (scanCode.contains("Enter")) {
                // A string longer than 5 containing "Enter", other than "EnterEnter", counts as a
                // scanned code: the text before the last "Enter" replaces the code box, e.g.
                // "123456Enter" gives "123456", and the payment is submitted.
                if (scanCode.length() > 5 && !scanCode.equals("EnterEnter")) {
                    int lastIndex = scanCode.lastIndexOf("Enter");
                    scanCode = scanCode.substring(0, lastIndex);
                    paidCodeEditText.setText(scanCode);
                    paidCodeEditText.setSelection(paidCodeEditText.getText().length());
                } else {
                    // A short Enter while the amount box has focus only validates the amount and,
                    // if it is valid, moves focus to the code box; it never submits.
                    if (actualReceivedEditText.hasFocus()) {
                        if (checkPayAmount()) {
                            paidCodeEditText.requestFocus();
                        }
                        return;
                    }

                    // Of the strings that reach here, only "EnterEnter" differs from "Enter", and
                    // it is dropped; a plain "Enter" submits.
                    if (!"Enter".equals(scanCode)) {
                        return;
                    }
                }

                submitPayment();
            } else if ("Tab".equals(scanCode)) {
                if (actualReceivedEditText.hasFocus()) {
                    if (checkPayAmount()) {
                        hkvKeyboard.setCurrentEditText(paidCodeEditText);
                        paidCodeEditText.selectAll();
                    }
                } else if (paidCodeEditText.hasFocus()) {
                    hkvKeyboard.setCurrentEditText(actualReceivedEditText);
                    actualReceivedEditText.selectAll();
                }
            }
        }
    }

    /**
     * Accepts an amount strictly above zero and not above the preset amount in etAutoAmount. With
     * a preset of 100, the values 0 and 100.01 fail and 100 passes. On failure it shows a
     * one-button error notice, dismissed with Esc, and marks the amount box in error.
     */
    public final boolean checkPayAmount() {
        String payAmount = actualReceivedEditText.getText().toString();
        if (NumberUtils.compare(payAmount, "0") > 0
                && NumberUtils.compare(payAmount, etAutoAmount.getText().toString()) <= 0) {
            return true;
        }

        NotifyConfigBean configInfo = new NotifyConfigBean();
        configInfo.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        configInfo.iconResId = R.drawable.v2_ic_notify_error;
        configInfo.title = AppUtils.getStringRes(R.string.tip_modification_failed);
        configInfo.content = AppUtils.getStringRes(R.string.tip_pay_amt_modify_err);
        configInfo.btCount = 1;
        configInfo.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        configInfo.bt1KeyStr = "Esc";
        StrongNotifyHelper.getInstance().showStrongNotify(activity, configInfo);

        ibvActualReceived.showError();

        return false;
    }

    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tk_tv_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.tk_tv_confirm) {
            submitPayment();
        }
    }

    /**
     * Requires a non-empty trimmed payment code and shows an error notice otherwise. The received
     * amount is sent as read, without calling checkPayAmount.
     */
    public final void submitPayment() {
        if (submitting) {
            return;
        }

        String receivedAmt = MiscUtils.getTrimmedText(actualReceivedEditText);
        String paidCode = MiscUtils.getTrimmedText(paidCodeEditText);

        if (TextUtils.isEmpty(paidCode)) {
            NotifyConfigBean configInfo = new NotifyConfigBean();
            configInfo.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            configInfo.iconResId = R.drawable.v2_ic_notify_error;
            configInfo.title = AppUtils.getStringRes(R.string.label_pay_fail);
            configInfo.content = AppUtils.getStringRes(R.string.tip_scan_code_or_enter_payment_code);
            configInfo.btCount = 1;
            configInfo.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            configInfo.bt1KeyStr = "Esc";
            StrongNotifyHelper.getInstance().showStrongNotify(activity, configInfo);

            ibvPaidCode.showError();

            return;
        }

        // The flag is raised before posting, so an Enter or click that arrives during dispatch
        // returns early.
        submitting = true;

        ReqXddoOrBankInputBean entity = new ReqXddoOrBankInputBean(paidCode, receivedAmt);
        // Pay way number "50.2" selects "pay_union_input"; every other pay way posts
        // "pay_xdd_input".
        String eventType = TextUtils.equals("50.2", payWay.pay_no) ? "pay_union_input" : "pay_xdd_input";
        EventBusHelper.post(new EventBusMessageBean<>(eventType, entity));

        // A follow-up task is posted on the code box 700 ms after the post.
        ibvPaidCode.postDelayed(new UiTaskRunnable(this, 22), 700L);
    }

    /**
     * Delivered on the main thread. Only "auto_settle_suc" has an effect, closing the screen
     * through finishSafely, and every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean eventMessage) {
        String type = eventMessage.getType();
        switch (type) {
            case "auto_settle_suc":
                finishSafely();
                break;
            default:
                break;
        }
    }
}
