/*
 * Runs the gift-certificate payment screen. The cashier enters or scans a certificate number, the
 * screen asks the model to look it up and shows the value returned, and a second confirm posts
 * that value in a settlement event and closes the screen. confirmGiftPay handles both steps and
 * picks between them from giftInfo and queryPending. giftInfoLoaded fills these when a lookup
 * returns, and any edit of the number resets them, so a changed number must be looked up again
 * before it can be paid. The receivable amount, payment way, scene and input code come from the
 * launching intent.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PageParamGiftCertificate;
import com.garsavel.kpos.bean.PayWayBean;
import com.garsavel.kpos.bean.ReqOrderPrepayBean;
import com.garsavel.kpos.bean.ReqVipInputBean;
import com.garsavel.kpos.bean.TiktokPayBean;
import com.garsavel.kpos.bean.VipGiftCouponBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.model.GiftCertificateModel;
import com.garsavel.kpos.presenter.GiftCertificatePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.ThousandsEditText;

import api.AppConfig;

import auth.StrongNotifyHelper;

import app.ui.window.EventBusHelper;

import app.kpos.view.VipGiftCallback;

import cardui.BaseNfcActivity;

import app.ui.KeyEventHandler;

import org.greenrobot.eventbus.Subscribe;

import app.base.AppContextHolder;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

import app.callback2.GiftInfoCallback;

import app.util.NumberUtils;
import app.text.ThousandsInputAdapter;

public class GiftCertificatePayActivity extends BaseNfcActivity<GiftCertificatePresenter, GiftCertificateModel> implements KeyEventHandler.KeyEventListener, VipGiftCallback {

    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.tv_auto_receivable)
    TextView tvAutoReceivable;
    @BindView(R.id.et_auto_amount)
    TextView etAutoAmount;
    @BindView(R.id.text_gift_num)
    TextView textGiftNum;

    @BindView(R.id.text_paid_in_amount)
    TextView textPaidInAmount;
    @BindView(R.id.tv_paid_in_amount)
    TextView tvPaidInAmount;
    @BindView(R.id.tk_tv_vip)
    TkTextView tkTvVip;
    @BindView(R.id.gift_loading_view)
    ProgressBar giftLoadingView;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;

    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.tv_error_tip)
    TextView tvErrorTip;
    @BindView(R.id.ibv_gift_num)
    InputBoxView ibvGiftNum;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    /**
     * Edit text inside ibvGiftNum that holds the certificate number; it is assigned in initData3,
     * so it is null before that runs.
     */
    public ThousandsEditText amountEditText;

    /**
     * Payment way from the intent; initData3 dereferences it without a null check, so the
     * launching intent must carry payWayBean.
     */
    public PayWayBean payWay;

    /**
     * Last lookup result, kept even when its code is not "0"; confirmGiftPay pays from it only
     * once queryPending is false.
     */
    public GiftInfoBean giftInfo;

    /**
     * Amount receivable as passed in the intent; it is shown as text and compared with the
     * certificate value in confirmGiftPay.
     */
    public String autoAmount;
    public String mScene;

    public double amount;

    public String inputCode;
    /**
     * Certificate value taken from giftInfo at pay time; it stays empty until confirmGiftPay
     * reaches its pay branch.
     */
    public String receivedAmount = "";


    //是否需要重新查询礼券 标志位
    public boolean queryPending = true;

    /**
     * Most recent lookup subscription, kept so that an edit of the number can cancel it while it
     * is still running.
     */
    private Subscription giftQuery;


    @BindView(R.id.view_key_board)
    View viewKeyBoard;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_auto_pay_gift;
    }

    @Override
    public final void initViews() {
        // confirmGiftPay reaches the model through presenter.model, which is set here.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // The keyboard and the input listener are both bound to this edit text, so it is fetched
        // first.
        amountEditText = ibvGiftNum.getEditText();
        // With the flag set, the on-screen keyboard is shown and the function row is hidden;
        // otherwise the reverse.
        llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
        hkvKeyboard.bindEditTextArray(new GiftCertificateKeyboardListener(this), amountEditText);
        hkvKeyboard.switchPanel(2);
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }


        amountEditText.requestFocus();
        Intent intent = getIntent();
        autoAmount = intent.getStringExtra("auto_pay");
        payWay = (PayWayBean) intent.getSerializableExtra("payWayBean");
        // The VIP button, and with it the F1 shortcut in dispatchKeyEvent, is offered only when
        // is_coupon_manage is "2".
        tkTvVip.setVisibility(TextUtils.equals("2", payWay.is_coupon_manage) ? View.VISIBLE : View.GONE);
        mScene = intent.getStringExtra("mScene");
        inputCode = intent.getStringExtra("input_code");


        etAutoAmount.setText(autoAmount);
        tvAutoReceivable.setText(AppUtils.getStringRes(R.string.label_amount_receivable));
        tvPaidInAmount.setText("0.00");
        // Turns a null name into an empty string before it becomes the dialog title.
        if (TextUtils.isEmpty(payWay.pay_name)) {
            payWay.pay_name = "";
        }

        ibvGiftNum.setInputBoxOperateListener(new ThousandsInputAdapter() {
            @Override
            public void onAmountChanged(ThousandsEditText editText, String text) {
                // Any edit invalidates the earlier result, so the next confirm looks up the new
                // number instead of paying.
                queryPending = true;
                // A lookup still in flight is dropped; its loading dialog would otherwise stay up,
                // since only a completed request dismisses it.
                if (giftQuery != null && !giftQuery.isUnsubscribed()) {
                    giftQuery.unsubscribe();
                    dismissLoading();
                }
                if (!TextUtils.isEmpty(tvErrorTip.getText())) {
                    tvErrorTip.setText("");
                }
                giftLoadingView.setVisibility(View.GONE); //设置为不可见
                ivSuccess.setVisibility(View.GONE);
                // The paid-in field goes back to 0.00 until a new lookup succeeds.
                tvPaidInAmount.setText("0.00");


            }
        });


        dtvTitle.setTitle(payWay.pay_name);


    }

    public final void confirmGiftPay() {
        // First step: there is no usable result yet, so a lookup for the typed number is requested
        // instead of paying.
        if (giftInfo == null || queryPending) {
            // Selecting the number lets the next scan or keystroke overwrite it if the lookup
            // fails.
            ViewStyleUtils.focusAndSelectAll(amountEditText);
            giftLoadingView.setVisibility(View.VISIBLE); //显示加载中
            ReqOrderPrepayBean bean = new ReqOrderPrepayBean(amountEditText.getText().toString(), payWay.pay_no, "", mScene);
            Subscription subscription = presenter.model.prepayGiftOrder(bean)
                    .subscribe(new GiftInfoCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
            // Kept so that onAmountChanged can cancel this lookup if the number changes before it
            // completes.
            giftQuery = subscription;


        } else {
            // Second step: pays with the value the lookup returned, not with anything typed; an
            // empty or non-positive value stops with an inline error and nothing is posted.
            receivedAmount = giftInfo.getData().getAmount();
            if (TextUtils.isEmpty(receivedAmount)) {
                showErrorMessage(AppUtils.getStringRes(R.string.tip_actual_amount_received_cannot_be_empty));
                return;
            }
            amount = NumberUtils.toDouble(receivedAmount);
            if (amount <= 0) {
                showErrorMessage(AppUtils.getStringRes(R.string.tip_actual_amount_received_cannot_be_zero));
                return;
            }
            double autoAmount1 = NumberUtils.toDouble(autoAmount);
            // A value at least 100 above the receivable needs explicit confirmation. For example,
            // 250 against 120 gives 130, so the dialog is shown; 200 against 120 gives 80 and pays
            // directly.
            if (amount - autoAmount1 >= 100) {
                StringBuilder builder = new StringBuilder();
                builder.append(AppUtils.getStringRes(R.string.tip_gift_certificate_is_collected_1)).append(AppConfig.currencySymbol).append(NumberUtils.formatAmount(receivedAmount))
                        .append(AppUtils.getStringRes(R.string.tip_gift_certificate_is_collected_2)).append(AppConfig.currencySymbol).append(autoAmount)
                        .append(AppUtils.getStringRes(R.string.tip_gift_certificate_is_collected_3));
                SpannableString s = new SpannableString(builder.toString());
                // 高亮货币符号与礼券金额
                ForegroundColorSpan span = new ForegroundColorSpan(SkinCompatResources.getColor(AppContextHolder.appContext, R.color.text_universal_ff2e47));
                // The span starts right after part 1, where the currency symbol sits, and end + 1
                // adds that one symbol character. With part 1 of length 10 and the amount
                // "150.00", it covers indices 10 to 16. This relies on the symbol being one
                // character long.
                int start = AppUtils.getStringRes(R.string.tip_gift_certificate_is_collected_1).length();
                int end = NumberUtils.formatAmount(receivedAmount).length() + start;
                s.setSpan(span, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 高亮货币符号与应收金额
                ForegroundColorSpan span2 = new ForegroundColorSpan(SkinCompatResources.getColor(AppContextHolder.appContext, R.color.text_universal_ff2e47));
                // Start of the second symbol is part 1, then the first symbol (1), the formatted
                // value and part 2. For example 10 + 8 + 1 + 6 = 25; with autoAmount "120.00",
                // end2 is 25 + 1 + 6 = 32, covering the symbol and six digits.
                int start2 = AppUtils.getStringRes(R.string.tip_gift_certificate_is_collected_1).length() + AppUtils.getStringRes(R.string.tip_gift_certificate_is_collected_2).length() + 1 + NumberUtils.formatAmount(receivedAmount).length();
                int end2 = start2 + 1 + autoAmount.length();
                s.setSpan(span2, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Builds a two-button dialog whose outcome goes to GiftCertificateResultCallback;
                // this method then returns without paying.
                NotifyConfigBean bean = new NotifyConfigBean();
                bean.btCount = 2;
                bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                bean.iconResId = R.drawable.v2_ic_notify_error;
                bean.title = AppUtils.getStringRes(R.string.label_collection_anomaly);
                bean.content = s;
                bean.bt1Str = AppUtils.getStringRes(R.string.bt_sure_payment);
                bean.bt2Str = AppUtils.getStringRes(R.string.bt_cancel_payment);
                bean.bt1KeyStr = "F1";
                bean.bt2KeyStr = "Enter";
                bean.commonStrongCallBack = new GiftCertificateResultCallback(this);
                StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
                return;
            }
            // Sends the value, the certificate number and the promotion flag to listeners of
            // "ticktok_settle", then closes this screen.
            TiktokPayBean bean = new TiktokPayBean();
            bean.price = receivedAmount;
            bean.code = giftInfo.getData().getNo();
            bean.is_promote_gift_coupon = giftInfo.getData().is_promote_gift_coupon;
            EventBusHelper.post(new EventBusMessageBean<>("ticktok_settle", bean));
            this.finish();


        }
    }


    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean message) {
        // Message types other than these two are ignored.
        switch (message.getType()) {
            case "vip_gift_coupon_pay_suc":
                finishSafely();
                break;
            // A selected member opens that member's certificate screen, keyed by vip_no.
            case "vip_select_info": {
                VipSearchDetail.VipSearchDetailChild vip = (VipSearchDetail.VipSearchDetailChild) message.getData();
                PageParamGiftCertificate pageParam = new PageParamGiftCertificate();
                pageParam.vip_no = vip.vip_no;
                Intent intent = new Intent(this, VipGiftCertificateActivity.class);
                intent.putExtra("pageParam", pageParam);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events act, so one press triggers once; the event is still passed to super
        // in every case.
        if (KeyMapper.isKeyDown(event)) {
            if (KeyEvent.KEYCODE_ESCAPE == event.getKeyCode()) {
                tkTvCancel.performClick();
            } else if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() || KeyEvent.KEYCODE_NUMPAD_ENTER == event.getKeyCode()) {
                tkTvConfirm.performClick();
            } else if (KeyEvent.KEYCODE_F1 == event.getKeyCode()) {
                // F1 does nothing while the VIP button is hidden.
                if (tkTvVip.getVisibility() == View.VISIBLE) {
                    tkTvVip.performClick();
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public final void showErrorMessage(String msg) {
        // Selecting all lets the next scan or keystroke replace the rejected number.
        amountEditText.selectAll();
        tvErrorTip.setText(msg);
        ibvGiftNum.showError();
    }

    @Override
    public final void onScanSuccess(String code) {
        // Only scanner input containing "Enter" triggers confirm; any other code is ignored here.
        if (!TextUtils.isEmpty(code) && code.contains("Enter")) {
            confirmGiftPay();
        }

    }

    @Override
    public final void giftInfoLoaded(GiftInfoBean body) {
        // The flag is cleared only for result code "0". The success mark and amount show only when
        // the code is "0".
        queryPending = !TextUtils.equals("0", body.getCode());
        // The body is stored even on failure; queryPending then stays true, so the next confirm
        // sends a new lookup rather than paying from it.
        giftInfo = body;
        if (TextUtils.equals("0", body.getCode())) {
            giftLoadingView.setVisibility(View.GONE); //设置为不可见
            ivSuccess.setVisibility(View.VISIBLE);
            ibvGiftNum.getClearView().setVisibility(View.GONE);
            tvPaidInAmount.setText(giftInfo.getData().getAmount());
            // Selecting the number lets a new scan replace it straight away.
            ViewStyleUtils.focusAndSelectAll(amountEditText);
        } else {
            giftLoadingView.setVisibility(View.GONE); //设置为不可见
        }
    }

    @Override
    public final void giftCouponLoaded(VipGiftCouponBean body) {

    }

    @Override
    public final void giftCouponResult(VipGiftCouponBean body) {

    }

    @Override
    public final void showErrorTip(String msg) {
        showErrorMessage(msg);
        // Reports a failed lookup with an inline error and hides the spinner that was shown when
        // the request was sent.
        giftLoadingView.setVisibility(View.GONE); //设置为不可见
    }


    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm, R.id.tk_tv_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_cancel:
                // Cancel reports RESULT_CANCELED to the caller before closing.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tk_tv_confirm:
                confirmGiftPay();
                break;
            case R.id.tk_tv_vip:
                ReqVipInputBean vipInputBean = new ReqVipInputBean();
                vipInputBean.scene = "13";
                // The member lookup receives the input code from the launching intent.
                vipInputBean.inputCode = inputCode;
                VipInputActivity.start(this, vipInputBean);
                break;
        }
    }
}
