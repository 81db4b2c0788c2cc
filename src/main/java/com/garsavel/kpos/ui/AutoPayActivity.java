/*
 * Collects the amount to pay or refund for one payment method, optionally with a card or ticket
 * number, and hands the settlement off over the event bus. getLayoutId reads the PayWayBean extra
 * before initView runs, and initView relies on it for the layout choice, the labels and whether a
 * card box exists. Confirm runs checkAmountAndPay, whether it comes from a tap or from key and
 * scanner input routed through onScanSuccess. That check validates the amount, may load custom pay
 * settings and may collect a password on another screen, and it ends in autoSettle. payEnabled
 * blocks repeat submissions until onResume, and an auto_settle_suc event closes the screen.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CustomPayBean;
import com.garsavel.kpos.bean.CustomPayInputBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PayWayBean;
import com.garsavel.kpos.bean.TiktokPayBean;
import com.garsavel.kpos.model.CustomPayModel;
import com.garsavel.kpos.presenter.CustomPayPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.ThousandsEditText;

import app.kpos.view.CustomPayCallback;
import app.ui.KeyEventHandler;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import org.greenrobot.eventbus.Subscribe;
import format.AmountFormatter;

import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import app.text.ThousandsInputAdapter;

public class AutoPayActivity extends BaseNfcActivity<CustomPayPresenter, CustomPayModel> implements CustomPayCallback, KeyEventHandler.KeyEventListener {

    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.et_auto_amount)
    TextView tvAutoAmount;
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
    @BindView(R.id.ibv_paid_in_amount)
    InputBoxView ibvPaidInAmount;
    @BindView(R.id.tv_num_error)
    TextView tvNumError;

    /**
     * Input boxes bound to the floating keyboard, in order: the paid-in amount box first, then the
     * card number box when the layout has one.
     */
    public ArrayList<InputBoxView> inputBoxes;
    public AmountFormatter amountInputHelper;
    public String autoPayAmount;
    /**
     * Filled only from an input_password event and sent with the settlement; stays null when no
     * password was asked for.
     */
    public String password;
    public String autoPayTag = "";
    public static final int DEFAULT_VALUE = 0;
    public PayWayBean payWay;
    public TextView tvCardNum;
    public String cardTicketNumber;
    public InputBoxView ibvCardNum;
    public View keyBoardView;
    public ThousandsEditText paidInEditText;
    public KeyEventHandler keyEventHandler;
    /**
     * Tells whether the card number came from a scan: onScanSuccess sets it after inserting
     * scanned text, and in scan-only mode any change to the card box clears it. It starts false in
     * scan-only mode, so until a scan arrives, confirming with the card box focused shows the
     * must-scan error.
     */
    public boolean cardNeedsCheck = true;
    public boolean onlyScan = false;
    /**
     * Guards autoSettle against a second submission while one is pending; cleared when a
     * settlement is posted and set again in onResume.
     */
    public boolean payEnabled = true;

    @Override
    public void initPresenter() {
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public void initView() {
        // An is_only_scan of "1" means the card number must come from the scanner.
        onlyScan = TextUtils.equals("1", payWay.is_only_scan);
        cardNeedsCheck = !onlyScan;
        keyEventHandler = new KeyEventHandler(this);
        paidInEditText = ibvPaidInAmount.getEditText();
        // The card views exist only in activity_auto_pay2, the layout getLayoutId picks for this
        // same flag, so they are looked up here and stay null otherwise; later code tests
        // ibvCardNum for null to know whether a card box exists.
        if (TextUtils.equals("1", payWay.is_card_ticket_number)) {
            tvCardNum = findViewById(R.id.tv_card_num);
            ibvCardNum = findViewById(R.id.ibv_card_num);
            keyBoardView = findViewById(R.id.view_key_board);
            // Without a custom pay type the box is labelled as a card ticket number, with one as a
            // card number.
            tvCardNum.setText(AppUtils.getStringRes(TextUtils.isEmpty(payWay.custom_pay_type) ? R.string.label_card_ticket_number : R.string.label_card_number));
        }
        amountInputHelper = new AmountFormatter(3);
        Intent intent = getIntent();
        autoPayAmount = intent.getStringExtra("auto_pay");
        autoPayTag = getIntent().getStringExtra("auto_pay_tag");
        tvAutoAmount.setText(autoPayAmount);

        // The refund flow relabels both amounts; every other caller gets the receivable and
        // paid-in labels.
        if (TextUtils.equals("RefundPayActivity", autoPayTag)) {
            // 实际退款页面
            tvAutoReceivable.setText(R.string.label_refundable_amount);
            tvPaidInAmount.setText(R.string.label_actual_refunded_amount);
        } else {
            tvAutoReceivable.setText(AppUtils.getStringRes(R.string.label_amount_receivable));
            tvPaidInAmount.setText(AppUtils.getStringRes(R.string.label_paid_in_amount));
        }
        // When the flag is set the floating keyboard is shown and the function key row hidden,
        // otherwise the reverse.
        llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
        inputBoxes = new ArrayList<>();
        inputBoxes.add(ibvPaidInAmount);
        if (ibvCardNum != null) {
            inputBoxes.add(ibvCardNum);
        }
        ArrayList<ThousandsEditText> editTexts = new ArrayList<>();
        for (InputBoxView box : inputBoxes) {
            editTexts.add(box.getEditText());
        }
        hkvKeyboard.bindEditTexts(new AutoPayKeyboardListener(this), editTexts);
        hkvKeyboard.switchPanel(2);

        ViewStyleUtils.focusAndSelectAll(paidInEditText);
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }

        dtvTitle.setTitle(payWay.pay_name);
        // Each change to the amount is reformatted and hides any message left by showNumError.
        ibvPaidInAmount.setInputBoxOperateListener(new ThousandsInputAdapter() {
            @Override
            public void onAmountChanged(ThousandsEditText editText, String value) {
                // 金额输入处理
                amountInputHelper.handleInput(paidInEditText, value, false);
                tvNumError.setVisibility(View.INVISIBLE);

            }
        });
        if (ibvCardNum != null) {
            ibvCardNum.setInputBoxOperateListener(new ThousandsInputAdapter() {
                @Override
                public void onAmountChanged(ThousandsEditText editText, String value) {
                    // Typing into the card box in scan-only mode clears the scanned mark, so an
                    // edited number counts as unscanned again.
                    if (onlyScan && cardNeedsCheck) {
                        LogUtils2.logWithTag("cardHasCheck:", cardNeedsCheck + ":" + value);
                        cardNeedsCheck = false;
                    }
                }
            });
        }
        paidInEditText.requestFocus();
        // Pre-fills the paid-in box with the due amount and selects it so the first keystroke
        // replaces it; with no amount passed in, the box stays empty and nothing is selected.
        paidInEditText.setText(autoPayAmount);
        if (!TextUtils.isEmpty(autoPayAmount)) {
            paidInEditText.selectAll();
        }
    }

    public void checkAmountAndPay() {
        String editText = paidInEditText.getText().toString();
        String tvActual = tvAutoAmount.getText().toString();
        double number = NumberUtils.toDouble(editText);
        // A comparison result below 1 means the entry is not greater than zero, so zero and
        // negative amounts stop here with a refund- or payment-specific message.
        if (NumberUtils.compare(editText, "0") < 1) {
            if (TextUtils.equals("RefundPayActivity", autoPayTag)) {
                showNumError(AppUtils.getStringRes(R.string.tip_refund_amount_greater_than0));
                return;
            }
            showNumError(AppUtils.getStringRes(R.string.tip_actual_amount_greater_than0));
            return;
        }
        // Only refunds are capped at the shown amount: 60 against 50.00 refundable is rejected,
        // while paying 60 against 50.00 receivable goes through.
        if (number > NumberUtils.toDouble(tvActual) && TextUtils.equals("RefundPayActivity", autoPayTag)) {
            showNumError(AppUtils.getStringRes(R.string.tip_actual_refund_amount_cannot_greater_amount_due));
            return;
        }
        // Reset on every attempt so a number from an earlier attempt is not sent when the method
        // has no card box.
        cardTicketNumber = "";

        if (TextUtils.equals("1", payWay.is_card_ticket_number)) {
            cardTicketNumber = ibvCardNum.getEditText().getText().toString().trim();
            // Re-selects the focused box so a retry replaces its text; the scan-only check runs
            // only while the card box holds focus.
            if (paidInEditText.hasFocus()) {
                ViewStyleUtils.focusAndSelectAll(paidInEditText);
            } else if (ibvCardNum.getEditText().hasFocus()) {
                ViewStyleUtils.focusAndSelectAll(ibvCardNum.getEditText());
                if (onlyScan && !cardNeedsCheck) {
                    showErrorTip(AppUtils.getStringRes(R.string.label_card_ticket_number) + AppUtils.getStringRes(R.string.label_must_scan_code));
                    return;
                }
            }
        } else {
            ViewStyleUtils.focusAndSelectAll(paidInEditText);
        }
        // Methods with a custom pay type first load their input settings for this card number
        // through the presenter's model, keeping the subscription in the presenter; others settle
        // at once.
        if (!TextUtils.isEmpty(payWay.custom_pay_type)) {
            CustomPayPresenter presenter = this.presenter;
            Subscription subscription = presenter.model.getCustomPayInput(cardTicketNumber, payWay.custom_pay_type)
                    .subscribe(new app.callback2.CustomPayCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        } else {
            autoSettle();
        }
    }

    /**
     * Posts one settlement request and then waits, with the loading dialog up and payEnabled false
     * until onResume; an auto_settle_suc event finishes the activity. code and card_ticket_number
     * both carry the card number, which is empty when the method has none, and password stays null
     * unless an input_password event supplied it.
     */
    public void autoSettle() {
        if (!payEnabled) {
            return;
        }
        showLoadingDialog(2, AppUtils.getStringRes(R.string.tip_pay_waiting___));
        payEnabled = false;
        TiktokPayBean data = new TiktokPayBean();
        data.price = paidInEditText.getText().toString();
        data.code = data.card_ticket_number = cardTicketNumber;
        data.password = password;
        EventBusHelper.post(new EventBusMessageBean<>("auto_settle", data));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this screen, for example from the password screen, closes the waiting
        // dialog and allows another submission.
        dismissLoading();
        payEnabled = true;
    }

    @Override
    public int getLayoutId() {
        payWay = (PayWayBean) getIntent().getSerializableExtra("PayWayBean");
        // This is where payWay is set, and initView and everything after it depend on this call
        // running first; without a PayWayBean extra the flag read here fails.
        return TextUtils.equals("1", payWay.is_card_ticket_number) ? R.layout.activity_auto_pay2: R.layout.activity_auto_pay;
    }

    @Override
    public boolean shouldCreateHelper() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent key) {
        // Every key event goes to keyEventHandler and true is returned, so no key, Back included,
        // reaches default handling; before initView creates the handler, keys are simply
        // swallowed.
        if (keyEventHandler != null) {
            keyEventHandler.handleKeyEvent(key);
        }
        return true;
    }



    /**
     * Marks the amount box in error and shows the message below it; the next amount change hides
     * it again.
     */
    public void showNumError(String errorMsg) {
        ibvPaidInAmount.showError();
        tvNumError.setText(errorMsg);
        tvNumError.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean message) {
        switch (message.getType()) {
            // The password entered on InputPasswordActivity is stored and settlement starts, and
            // payEnabled keeps a repeat post out.
            case "input_password":
                password = message.getData().toString();
                autoSettle();
                break;
            case "auto_settle_suc":
                finishSafely();
                break;
        }
    }
    @Override
    public void customPayInputLoaded(CustomPayInputBean data) {
        // A code of "0" means the settings loaded. An is_need_pwd of "1" sends the user to
        // InputPasswordActivity with the amount, and the password returns as an input_password
        // event. Any other code shows the returned message.
        if (TextUtils.equals("0", data.code)) {
            if (TextUtils.equals("1", data.data.is_need_pwd)) {
                String price = paidInEditText.getText().toString();

                Intent intent = new Intent(this, InputPasswordActivity.class);
                intent.putExtra("money", price);
                startActivity(intent);
            } else {
                autoSettle();
            }
        } else {
            showErrorTip(data.message);
        }
    }

    @Override
    public void customPayResult(CustomPayBean data, String price, String payType) {

    }

    @Override
    public void onScanSuccess(String result) {
        // Scanner and key input are ignored while a dialog is open.
        if (isDialogShowing()) {
            return;
        }

        TkTextView tkTv = null;
        // Scanned text ends in Enter, so "12345678Enter" becomes "12345678". It is inserted and
        // confirmed only when the card box has focus; the length test keeps a bare Enter of 5
        // characters out of this branch.
        if (result.contains("Enter") && result.length() > 5) {
            String text = result.substring(0, result.lastIndexOf("Enter"));
            if (ibvCardNum != null && ibvCardNum.getEditText().hasFocus()) {
                // 卡号 支付，把字符全部进去
                hkvKeyboard.inputKey(text);
                ViewStyleUtils.focusAndSelectAll(ibvCardNum.getEditText());
                // Set after the insertion, once any change callback it triggers has cleared the
                // flag, so the inserted number counts as scanned.
                cardNeedsCheck = true;
            } else {
                return;
            }
            tkTv = tkTvConfirm;
        } else if ("Enter".equalsIgnoreCase(result)) {
            // A lone Enter on the amount box moves on to the card box when there is one; otherwise
            // it confirms.
            if (paidInEditText.hasFocus() && ibvCardNum != null) {
                ViewStyleUtils.focusAndSelectAll(ibvCardNum.getEditText());
                return;
            } else {
                tkTv = tkTvConfirm;
            }
        } else if ("Esc".equalsIgnoreCase(result)) {
            // 直接 按下取消键
            tkTv = tkTvCancel;
        } else if ("Tab".equalsIgnoreCase(result)) {
            // 选中输入框
            if (ibvCardNum == null) {
                return;
            }
            if (paidInEditText.hasFocus()) {

                ViewStyleUtils.focusAndSelectAll(ibvCardNum.getEditText());
            } else if (ibvCardNum.getEditText().hasFocus()) {
                ViewStyleUtils.focusAndSelectAll(paidInEditText);
            }
            return;
        } else {
            // Any other key text is typed into the focused box through the keyboard view.
            hkvKeyboard.inputKey(result);
            return;
        }
        // Goes through the same click handler as a tap, so key input follows the on-screen button
        // paths.
        tkTv.performClick();
    }

    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tk_tv_cancel) {
            // Cancelling returns RESULT_CANCELED to the caller.
            setResult(RESULT_CANCELED);
            finish();
        } else if (viewId == R.id.tk_tv_confirm) {
            checkAmountAndPay();
        }
    }

    @Override
    public void showErrorTip(String message) {
        NotifyConfigBean bean = new NotifyConfigBean();
        bean.btCount = 1;
        bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        bean.iconResId = R.drawable.v2_ic_notify_error;
        bean.title = AppUtils.getStringRes(R.string.label_pay_fail);
        bean.content = message;
        bean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        // The single button answers to the Esc key, and each notice gets a fresh random uuKey.
        bean.bt1KeyStr = "Esc";
        bean.uuKey = UUID.randomUUID().toString();
        StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
    }

}
