/*
 * Lets the cashier enter the amount actually collected or refunded with one pay way, prefilled
 * with the amount due from the intent, and returns the typed text as the "AUTO_PAY" extra with
 * RESULT_OK. initData reads the extras, chooses receivable or refund labels from the
 * "auto_pay_tag" value, and wires the hover keyboard and a formatting text watcher.
 * dispatchKeyEvent maps hardware keys onto the cancel and confirm buttons, whose clicks reach
 * onViewClicked. onConfirm rejects an empty or non-positive amount and then, for refunds, an
 * amount above the refundable sum. For collections it asks for confirmation when the overpayment
 * is 100 or more.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PayWayBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.ThousandsEditText;

import app.text.SimpleTextWatcher;
import app.util.NumberUtils;
import api.AppConfig;
import auth.StrongNotifyHelper;
import callback.NotifyCallback;
import cardui.BaseNfcActivity;
import app.base.AppContextHolder;
import format.AmountFormatter;
import skin.support.content.res.SkinCompatResources;

public class GiftCertificateActivity extends BaseNfcActivity {
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;

    @BindView(R.id.et_auto_amount)
    TextView etAutoAmount;
    @BindView(R.id.ibv_paid_in_amount)
    InputBoxView ibvPaidInAmount;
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

    // 自动支付金额
    public String autoAmountText;
    // 来源页面标记
    public String autoPayTag = "";
    // 实付金额
    public double paidAmount;
    // 应收(退)金额
    public double receivableAmount;
    // 实收(退)金额
    public String inputAmount = "";

    public static final int DEFAULT_VALUE = 0;
    /**
     * The edit text inside ibvPaidInAmount; all reads of the entered amount and all focus and
     * selection changes go through it.
     */
    public ThousandsEditText amountEditText;

    /**
     * Created in initData and used by the text watcher to reformat the amount as it is typed.
     */
    public AmountFormatter paymentHelper;
    /**
     * Read from the "payWayBean" extra; its pay_name becomes the dialog title.
     */
    public PayWayBean payWay;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_auto_pay;
    }

    @Override
    public final void initData() {
        amountEditText = ibvPaidInAmount.getEditText();
        amountEditText.requestFocus();
        // Android's LengthFilter caps the field at 13 characters; setFilters replaces any filters
        // already on the view.
        InputFilter inputFilter = new InputFilter.LengthFilter(13);
        amountEditText.setFilters(new InputFilter[]{inputFilter});
        paymentHelper = new AmountFormatter(3);

        Intent intent = getIntent();
        String autoPayAmount = intent.getStringExtra("auto_pay");
        // The intent must carry this extra, because pay_name is read from it a few lines below.
        payWay = (PayWayBean) getIntent().getSerializableExtra("payWayBean");
        autoPayTag = getIntent().getStringExtra("auto_pay_tag");
        etAutoAmount.setText(autoPayAmount);
        amountEditText.setText(autoPayAmount);
        if (!TextUtils.isEmpty(autoPayAmount)) {
            ViewStyleUtils.focusAndSelectAll(amountEditText);
        }
        // The exact string "RefundPayActivity" switches the screen to refund wording; any other
        // tag, including null, gives receivable wording. onConfirm branches on the same
        // comparison.
        if ("RefundPayActivity".equals(autoPayTag)) {
            tvAutoReceivable.setText(R.string.label_refundable_amount);
            tvPaidInAmount.setText(R.string.label_actual_refunded_amount);
        } else {
            tvAutoReceivable.setText(R.string.label_amount_receivable);
            tvPaidInAmount.setText(R.string.label_paid_in_amount);
        }

        // The function-key row is shown only when the L flag is off, and the hover keyboard is
        // shown only when it is on.
        llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
        // The keyboard is bound to the amount field before switchPanel(2), and focus and selection
        // are restored afterwards, so the first key typed replaces the prefilled amount.
        hkvKeyboard.bindEditTextArray(new GiftCertificateCallback(this), amountEditText);
        hkvKeyboard.switchPanel(2);
        amountEditText.requestFocus();
        amountEditText.selectAll();
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }

        if (TextUtils.isEmpty(payWay.pay_name)) {
            payWay.pay_name = "";
        }
        dtvTitle.setTitle(payWay.pay_name);

        amountEditText.setOnKeyListener(new EnterKeyListener(0));
        // On each change the cursor moves to the end and the formatter rewrites the text, so
        // typing always continues from the end of the formatted amount.
        amountEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                amountEditText.setSelection(s.length());
                paymentHelper.formatInto(amountEditText, s, true);
            }
        });
    }


    @Override
    public final void initViews() {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            if (KeyEvent.KEYCODE_BACK == event.getKeyCode() || KeyEvent.KEYCODE_ESCAPE == event.getKeyCode()) {
                tkTvCancel.performClick();
            } else if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    || KeyEvent.KEYCODE_NUMPAD_ENTER == event.getKeyCode()) {
                tkTvConfirm.performClick();
            }
        }
        // 回车键在此处消费，不再向下分发
        if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                || KeyEvent.KEYCODE_NUMPAD_ENTER == event.getKeyCode()) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Selects the whole amount first, so the next digit replaces the rejected value. It then shows
     * a single-button warning whose button is labeled with the Esc key.
     */
    public final void showTip(String message) {
        amountEditText.selectAll();
        NotifyConfigBean m = new NotifyConfigBean();
        m.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        m.iconResId = R.drawable.v2_ic_notify_warn;
        m.title = AppUtils.getStringRes(R.string.label_tips);
        m.content = message;
        m.btCount = 1;
        m.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        m.bt1KeyStr = "Esc";
        StrongNotifyHelper.getInstance().showStrongNotify(GiftCertificateActivity.this, m);

    }

    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_cancel:
                // Cancel returns no data intent, so the caller sees only RESULT_CANCELED.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tk_tv_confirm:
                onConfirm();
                break;
            default:
                break;

        }
    }

    /**
     * Returns early at the first failed check, each time with a tip. Example for a collection:
     * input "250.00" against "100.00" due gives a difference of 150, which is at least 100, so a
     * confirm dialog opens. Input "150.00" gives 50 and finishes at once with RESULT_OK. For a
     * refund, 50 against 40 refundable is rejected.
     */
    public final void onConfirm() {
        //实收(退)金额
        inputAmount = amountEditText.getText().toString();
        //应收(退)金额
        autoAmountText = etAutoAmount.getText().toString();
        if (TextUtils.isEmpty(inputAmount)) {
            showTip(AppUtils.getStringRes("RefundPayActivity".equals(autoPayTag) ? R.string.tip_refund_amount_cannot_be_empty : R.string.tip_actual_amount_received_cannot_be_empty));
            return;
        }

        // For a collection, the "must not be zero" tip also covers negative values, because the
        // check is <= 0.
        paidAmount = NumberUtils.parseAmount(inputAmount);
        if (paidAmount <= 0) {
            showTip(AppUtils.getStringRes("RefundPayActivity".equals(autoPayTag) ? R.string.tip_refundable_amount_cannot_be_zero : R.string.tip_actual_amount_received_cannot_be_zero));
            return;
        }

        //应收(退)金额
        receivableAmount = NumberUtils.parseAmount(autoAmountText);
        //实付-应收(退)〉100，进行异常提示
        double difference = paidAmount - receivableAmount;
        if ("RefundPayActivity".equals(autoPayTag)) {
            //实收退款金额不能大于实退点单金额
            if (paidAmount > receivableAmount) {

                showTip(AppUtils.getStringRes(R.string.tip_actual_refund_amount_cannot_greater_amount_due));
                return;
            }
        } else {
            if (difference >= 100) {
                // Builds the warning from three string pieces, each amount preceded by
                // AppConfig.currencySymbol: the typed amount reformatted, and the amount due
                // exactly as displayed.
                String tipMsg = AppUtils.getStringRes(R.string.tip_gift_certificate_is_collected_1)
                        + AppConfig.currencySymbol + NumberUtils.formatAmount(inputAmount)
                        + AppUtils.getStringRes(R.string.tip_gift_certificate_is_collected_2)
                        + AppConfig.currencySymbol + autoAmountText
                        + AppUtils.getStringRes(R.string.tip_gift_certificate_is_collected_3);
                SpannableString spanString = new SpannableString(tipMsg);
                ForegroundColorSpan span = new ForegroundColorSpan(SkinCompatResources.getColor(AppContextHolder.context, R.color.text_universal_ff2e47));
                // The first red span starts right after piece one and runs for the formatted
                // amount's length plus one; for example, with piece one 10 chars long and
                // "150.00", it covers offsets 10 to 17.
                int start = AppUtils.getStringRes(R.string.tip_gift_certificate_is_collected_1).length();
                spanString.setSpan(span, start, start + NumberUtils.formatAmount(inputAmount).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The second red span's bounds come from the combined lengths of pieces one and
                // two plus the formatted amount and due-text lengths.
                ForegroundColorSpan span2 = new ForegroundColorSpan(SkinCompatResources.getColor(AppContextHolder.context, R.color.text_universal_ff2e47));
                int start2 = (AppUtils.getStringRes(R.string.tip_gift_certificate_is_collected_1) + AppUtils.getStringRes(R.string.tip_gift_certificate_is_collected_2)).length() + 1;
                int end2 = start2 + NumberUtils.formatAmount(inputAmount).length();
                int start3 = (AppUtils.getStringRes(R.string.tip_gift_certificate_is_collected_1) + AppUtils.getStringRes(R.string.tip_gift_certificate_is_collected_2)).length() + 2;
                int end3 = start3 + NumberUtils.formatAmount(inputAmount).length();
                spanString.setSpan(span2, end2, end3 + autoAmountText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                NotifyConfigBean m = new NotifyConfigBean();
                m.btCount = 2;
                m.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                m.iconResId = R.drawable.v2_ic_notify_error;
                m.title = AppUtils.getStringRes(R.string.label_collection_anomaly);
                m.content = spanString;
                m.bt1Str = AppUtils.getStringRes(R.string.bt_sure_payment);
                m.bt2Str = AppUtils.getStringRes(R.string.bt_cancel_payment);
                m.bt1KeyStr = "F1";
                m.bt2KeyStr = "Enter";
                // The first button, labeled F1, accepts the overpayment and returns the same
                // result as a normal confirm. The second button, labeled Enter, keeps the screen
                // open and reselects the amount for correction.
                m.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public final void onFirstButtonClick() {
                        Intent intent = new Intent();
                        intent.putExtra("AUTO_PAY", inputAmount);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public final void onSecondButtonClick() {
                        ViewStyleUtils.focusAndSelectAll(amountEditText);
                    }
                };
                StrongNotifyHelper.getInstance().showStrongNotify(activity, m);
                // Returning here leaves the activity open until the dialog's first button finishes
                // it.
                return;
            }
        }

        Intent intent = new Intent();
        // The extra carries the text as it was typed, not the parsed paidAmount.
        intent.putExtra("AUTO_PAY", inputAmount);
        setResult(RESULT_OK, intent);
        finish();
    }


}
