/*
 * Runs the screen shown after a payment that has not clearly settled. From here the cashier can
 * confirm that the customer paid, pay again, or query the result, by tapping, by entering function
 * codes F1, F2 or F3, or (in self-checkout) through a timeout display. Each choice goes to
 * resubmitPay, which turns the original operate code and the choice into a follow-up operate,
 * stores it in lastOperate and sends it through the presenter. onPaySubmitted handles each
 * response together with its request and branches on the response code and operate. It may open
 * the success or settlement screen, show a notification or finish. Event bus messages can close
 * the screen or update the timeout state held in intentBean.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OderDeleteDataBean;
import com.garsavel.kpos.bean.OrderAllowanceBean;
import com.garsavel.kpos.bean.OrderHangBean;
import com.garsavel.kpos.bean.ParamSettleBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PayBeforeBean;
import com.garsavel.kpos.bean.PayStatusIntentBean;
import com.garsavel.kpos.bean.ReqOrderAllowance;
import com.garsavel.kpos.bean.ReqOrderDeal;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqPayInfoBean;
import com.garsavel.kpos.bean.RespPayItemPage;
import com.garsavel.kpos.model.PayModel;
import com.garsavel.kpos.presenter.PayPresenter;
import com.garsavel.kpos.self.SelfPayFailDisplay;
import com.garsavel.kpos.self.SelfPayTimeoutDisplay;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.SoundPlayer;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.v2.view.TkTextView;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.kpos.view.PayCallback;
import app.log.layout.MiscUtils;
import app.ui.KeyEventHandler;
import app.ui.window.EventBusHelper;
import auth.StrongNotifyHelper;
import callback.NotifyCallback;
import cardui.BaseNfcActivity;
import util.DateCalc;

/**
 * An NFC-capable activity wired to PayPresenter and PayModel. Of the PayCallback methods, only
 * onPaySubmitted and showErrorTip do anything here; the rest are left empty.
 */
public class PayStatusActivity extends BaseNfcActivity<PayPresenter, PayModel> implements PayCallback, KeyEventHandler.KeyEventListener {

    /**
     * Read from the intent extra in initData3. Its msg, timeoutType and payBean fields are changed
     * here and passed on to the next screen, so later screens see those updates.
     */
    public PayStatusIntentBean intentBean;
    public KeyEventHandler keyHandler;
    /**
     * The follow-up operate last chosen by resubmitPay; it is sent as the request operate and is
     * read by the fail notification's button. If resubmitPay finds no match for the current
     * operate and choice, this keeps its previous value and that value is sent again.
     */
    public String lastOperate = "";

    @BindView(R.id.tktv_pay_success)
    TkTextView tktvPaySuccess;
    @BindView(R.id.ll_customer_pay_success)
    ViewGroup llCustomerPaySuccess;
    @BindView(R.id.tktv_pay_fail)
    TkTextView tktvPayFail;
    @BindView(R.id.ll_pay_fail)
    ViewGroup llPayFail;
    @BindView(R.id.tktv_transaction)
    TkTextView tktvTransaction;
    @BindView(R.id.ll_pay_timeout)
    ViewGroup llPayTimeout;
    /**
     * Exact codes matched in onScanSuccess, and also passed to updateContent on the matching views
     * in initData3.
     */
    public final String scanCodeSuccess = "F1";
    public final String scanCodeFail = "F2";
    public final String scanCodeTransaction = "F3";
    /**
     * Read from preferences key sp_tts; only the value 1 makes a successful retry speak its prompt
     * in onPaySubmitted.
     */
    public int ttsMode;
    /**
     * Created only when self-checkout is enabled, so every use is guarded by DateCalc.isValid.
     */
    public SelfPayTimeoutDisplay timeoutDisplay;

    /**
     * The extra key must match the key initData3 reads back, or intentBean ends up null.
     */
    public static void start(Context context, PayStatusIntentBean intentBean) {
        Intent intent = new Intent(context, PayStatusActivity.class);
        intent.putExtra("PayStatusIntentBean", intentBean);
        context.startActivity(intent);
    }

    @Override
    public final void initViews() {
        // Links the presenter to this view and model; presenter.pay relies on this being done
        // first.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pay_status;
    }

    @Override
    public final void initData3() {
        // Posted before any setup so that subscribers to pay_waiting_close react as soon as this
        // screen starts.
        EventBusHelper.post(new EventBusMessageBean<>("pay_waiting_close"));
        ttsMode = SpUtils.getInt("sp_tts");
        keyHandler = new KeyEventHandler(this);

        intentBean = (PayStatusIntentBean) getIntent().getSerializableExtra("PayStatusIntentBean");

        // Gives each option its function code: F1 for customer paid, F2 for pay again, F3 for
        // query result.
        tktvPaySuccess.updateContent(scanCodeSuccess, AppUtils.getStringRes(R.string.tip_pay_suc));
        tktvPayFail.updateContent(scanCodeFail, AppUtils.getStringRes(R.string.tip_repay));
        tktvTransaction.updateContent(scanCodeTransaction, AppUtils.getStringRes(R.string.label_query_payment_results));

        // In self-checkout a timeout display is shown on top, and what happens on it is handed to
        // PayStatusOperateListener with this activity.
        if (AppUtils.isSelfCheckoutEnabled()) {
            timeoutDisplay = SelfPayTimeoutDisplay.create(activity, intentBean);
            timeoutDisplay.setOnDisplayOperateListener(new PayStatusOperateListener(this));
            timeoutDisplay.show();
        }
    }

    /**
     * Response codes 91, 92, 11, 9 and 19 are checked first, whatever the operate was. Only then
     * does the request's operate group decide. Branches that do not return end at finishSafely at
     * the bottom. Example: operate 2.5, code 0, finished 0 posts refresh_pay_info and then
     * finishes.
     */
    @Override
    public final void onPaySubmitted(PayBean payBean, ReqPayBean reqPayBean, ExtraPayInfoBean payInfoBean) {
        dismissLoading();
        // Code 91 sends the main screen back to the shopping cart, then falls through to finish.
        if (TextUtils.equals("91", payBean.code)) {
            MiscUtils.postEventMessage("main_shop_cart");
        } else if (TextUtils.equals("92", payBean.code)) {
            // Code 92 reopens settlement as a single task only when this flow started from the
            // main screen, then posts the refreshed pay info either way.
            if (intentBean.isFromMain) {
                ParamSettleBean paramSettleBean = new ParamSettleBean();
                paramSettleBean.scene = intentBean.scene;
                paramSettleBean.isSingTask = true;
                paramSettleBean.jumpOperate = intentBean.operate;
                AppUtils.openSettlement(activity, paramSettleBean);
            }
            EventBusHelper.post(new EventBusMessageBean<>("refresh_pay_info", payBean));
        } else if (TextUtils.equals("11", payBean.code)) {
            // This activity also subscribes to pay_timeout_page_close, so posting it finishes this
            // screen as well as any other timeout page.
            EventBusHelper.post(new EventBusMessageBean<>("pay_timeout_page_close"));
            EventBusHelper.post(new EventBusMessageBean<>("refresh_pay_info", payBean));
        } else if (TextUtils.equals("9", payBean.code) || TextUtils.equals("19", payBean.code)) {
            if (AppUtils.isSelfCheckoutEnabled()) {
                if (TextUtils.equals(payBean.code, intentBean.timeoutType)) {
                    TtsManager.getInstance().postSpeak(payBean.message);
                    SoundPlayer.playFeedback(false);
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
                    notifyConfigBean.title = AppUtils.getStringRes(R.string.label_pay_fail);
                    notifyConfigBean.content = payBean.message;
                    notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                    notifyConfigBean.bt1KeyStr = "Enter";
                    notifyConfigBean.btCount = 1;
                    notifyConfigBean.uuKey = UUID.randomUUID().toString();
                    StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
                } else {
                    intentBean.msg = payBean.message;
                    intentBean.timeoutType = payBean.code;
                    if (DateCalc.isValid(timeoutDisplay))
                        timeoutDisplay.changeUi(intentBean);
                }
            }
            return;
        } else if (TextUtils.equals("2.7", reqPayBean.operate) ||
                TextUtils.equals("50.7", reqPayBean.operate) ||
                TextUtils.equals("801", reqPayBean.operate)) { //重试
            if ("0".equals(payBean.code)) {
                // The spoken prompt depends on the stored TTS mode; the settlement reopen and
                // refresh happen regardless of it.
                if (ttsMode == 1) {
                    TtsManager.getInstance().speak(AppUtils.getStringRes(R.string.tip_payment_failed_please_try_again));
                }
                if (intentBean.isFromMain) {
                    ParamSettleBean settleBean = new ParamSettleBean();
                    settleBean.scene = intentBean.scene;
                    settleBean.isSingTask = true;
                    settleBean.jumpOperate = intentBean.operate;
                    AppUtils.openSettlement(activity, settleBean);
                }
                EventBusHelper.post(new EventBusMessageBean<>("refresh_pay_info", payBean));

            } else if (!TextUtils.equals("30", payBean.code)) {
                showTipPopup(0, payBean.message, false);
                return;
            } else {
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_success;
                // Code 30 takes the title and text from payBean.data, not from the message, so
                // data must be present for this code.
                notifyConfigBean.title = payBean.data.title;
                notifyConfigBean.content = payBean.data.message;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                notifyConfigBean.bt1KeyStr = "Enter";
                notifyConfigBean.btCount = 1;
                notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public final void onFirstButtonClick() {
                        // Confirming resends as choice 3; for example, original operate 2 becomes
                        // 2.8.
                        resubmitPay(3);
                    }
                };
                StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
                return;
            }
        } else if (TextUtils.equals("2.5", reqPayBean.operate) ||
                TextUtils.equals("2.8", reqPayBean.operate) ||
                TextUtils.equals("50.5", reqPayBean.operate) ||
                TextUtils.equals("800", reqPayBean.operate) ||
                TextUtils.equals("50.8", reqPayBean.operate) ||
                TextUtils.equals("900", reqPayBean.operate)) {
            if ("0".equals(payBean.code)) {
                String finished = payBean.data.finished;
                if ("1".equals(finished)) {
                    intentBean.payBean = payBean;
                    Context context = activity;
                    Intent intent = new Intent(context, PaySuccessActivity.class);
                    intent.putExtra("PayStatusIntentBean", intentBean);
                    context.startActivity(intent);
                    finishSafely();
                    return;
                } else if ("0".equals(finished)) {
                    EventBusHelper.post(new EventBusMessageBean<>("refresh_pay_info", payBean));
                } else {
                    return;
                }
            } else {
                // This condition holds only for code 1011. In self-checkout, 1011 gets the
                // notification plus the self-checkout fail display; every other failing code, and
                // 1011 without self-checkout, ends in showPayFailNotify.
                if (!"500".equals(payBean.code) && "1011".equals(payBean.code)) {
                    if (AppUtils.isSelfCheckoutEnabled()) {
                        String title = AppUtils.getStringRes(R.string.label_pay_fail);
                        String content = payBean.message;
                        NotifyConfigBean failConfig = new NotifyConfigBean();
                        failConfig.btCount = 1;
                        failConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                        failConfig.iconResId = R.drawable.v2_ic_notify_error;
                        failConfig.title = title;
                        failConfig.content = content;
                        failConfig.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                        failConfig.bt1KeyStr = "Esc";
                        failConfig.uuKey = UUID.randomUUID().toString();
                        failConfig.notShowSelfDialog = true;
                        StrongNotifyHelper.getInstance().showStrongNotify(activity, failConfig);

                        if (!AppUtils.isSelfCheckoutEnabled()) {
                            return;
                        }
                        // The fail display is built from the same config as the notification, and
                        // its listener receives that config along with this activity.
                        SelfPayFailDisplay display = SelfPayFailDisplay.create(activity, failConfig);
                        display.setOnDisplayOperateListener(new PayStatusDisplayListener(this, failConfig));
                        display.show();
                        return;
                    }
                }
                showPayFailNotify(payBean.message);
                return;
            }
        } else {
            showPayFailNotify(payBean.message);
            return;
        }
        // Reached only by codes 91, 92 and 11, a successful retry, and a confirm or query answer
        // with finished 0.
        finishSafely();
    }

    /**
     * Type 1 comes from the query result option, type 2 from pay again, and type 3 from confirming
     * that the customer paid. The original operate 2, 2.9 or 2.10 maps to 2.5, 2.7 or 2.8, and
     * 50.2 maps to 50.5, 50.7 or 50.8. In self-checkout with timeoutType 19, the choice then maps
     * to 800, 801 or 900 instead. Example: 50.2 with type 2 gives 50.7, or 801 with timeoutType
     * 19.
     */
    public final void resubmitPay(int type) {
        String operate;
        switch (intentBean.operate) {
            case "2":
                switch (type) {
                    case 1:
                        operate = "2.5";
                        lastOperate = operate;
                        break;
                    case 2:
                        operate = "2.7";
                        lastOperate = operate;
                        break;
                    case 3:
                        operate = "2.8";
                        lastOperate = operate;
                        break;
                }
                break;
            case "50.2":
                switch (type) {
                    case 1:
                        operate = "50.5";
                        lastOperate = operate;
                        break;
                    case 2:
                        operate = "50.7";
                        lastOperate = operate;
                        break;
                    case 3:
                        operate = "50.8";
                        lastOperate = operate;
                        break;
                }
                break;
            case "2.9":
            case "2.10":
                switch (type) {
                    case 1:
                        operate = "2.5";
                        lastOperate = operate;
                        break;
                    case 2:
                        operate = "2.7";
                        lastOperate = operate;
                        break;
                    case 3:
                        operate = "2.8";
                        lastOperate = operate;
                        break;
                }
                break;
            default:
                break;
        }

        if (AppUtils.isSelfCheckoutEnabled()) {
            switch (intentBean.timeoutType) {
                case "19":
                    switch (type) {
                        case 1:
                            operate = "800";
                            lastOperate = operate;
                            break;
                        case 2:
                            operate = "801";
                            lastOperate = operate;
                            break;
                        case 3:
                            operate = "900";
                            lastOperate = operate;
                            break;
                    }
                    break;
                default:
                    break;
            }
            // The self-checkout request carries only the operate and scene. The other path also
            // sets code and amount explicitly.
            ReqPayBean reqPayBean = new ReqPayBean();
            reqPayBean.operate = lastOperate;
            reqPayBean.scene = intentBean.scene;
            presenter.pay(reqPayBean, null);
            return;
        }

        ReqPayBean reqPayBean = new ReqPayBean();
        reqPayBean.operate = lastOperate;
        reqPayBean.code = "";
        reqPayBean.amount = "";
        reqPayBean.scene = intentBean.scene;
        presenter.pay(reqPayBean, null);
    }

    /**
     * 付款失败弹窗
     */
    public final void showPayFailNotify(String message) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_pay_fail);
        notifyConfigBean.content = message;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Enter";
        notifyConfigBean.btCount = 1;
        notifyConfigBean.uuKey = UUID.randomUUID().toString();
        notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
            @Override
            public final void onFirstButtonClick() {
                // After a query operate (2.5 or 50.5), acknowledging the failure leaves this
                // screen open for another choice. After any other operate, the screen finishes and
                // settlement reopens with scene 0.
                if (!"2.5".equals(lastOperate) && !"50.5".equals(lastOperate)) {
                    finishSafely();
                    ParamSettleBean settleBean = new ParamSettleBean();
                    settleBean.scene = "0";
                    settleBean.isSingTask = true;
                    AppUtils.openSettlement(activity, settleBean);
                }
            }
        };
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing lastOperate and releasing the key handler stop stale state from reaching later
        // callbacks. The timeout display is dismissed so it does not outlive the activity.
        lastOperate = "";

        if (keyHandler != null) {
            keyHandler.release();
            keyHandler = null;
        }

        if (DateCalc.isValid(timeoutDisplay)) {
            timeoutDisplay.dismiss();
        }
    }

    @Override
    public void showErrorTip(String msg) {
        showTipPopup(0, msg, false);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Escape and Back are always consumed, so keys cannot leave the screen. Other keys go to
        // keyHandler and are reported as handled. Only once keyHandler is null do they reach the
        // default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        if (keyHandler != null)
            keyHandler.dispatchEvent(event);
        else
            return super.dispatchKeyEvent(event);

        return true;
    }

    /**
     * With timeoutType 19, customer paid first asks for confirmation, and only the second button
     * (Enter) resends as choice 3. Otherwise it opens QueryPayCodeActivity with intentBean and
     * leaves this screen open underneath.
     */
    @OnClick({R.id.ll_customer_pay_success, R.id.ll_pay_fail, R.id.tktv_transaction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_customer_pay_success:
                if (TextUtils.equals(intentBean.timeoutType, "19")) {
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                    notifyConfigBean.title = AppUtils.getStringRes(R.string.label_tips);
                    notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_check_custom_pay_success);
                    notifyConfigBean.btCount = 2;
                    notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                    notifyConfigBean.bt1KeyStr = "Esc";
                    notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                    notifyConfigBean.bt2KeyStr = "Enter";
                    notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
                        @Override
                        public final void onSecondButtonClick() {
                            resubmitPay(3);
                        }
                    };
                    StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
                    return;
                }
                Context context = activity;
                Intent intent = new Intent(context, QueryPayCodeActivity.class);
                intent.putExtra("PayStatusIntentBean", intentBean);
                context.startActivity(intent);
                return;
            case R.id.ll_pay_fail:
                resubmitPay(2);
                return;
            case R.id.tktv_transaction:
                resubmitPay(1);
                return;
        }
    }

    /**
     * The callbacks from here to onGiftSelected are required by PayCallback, but this screen does
     * not act on them.
     */
    @Override
    public void onPayPrepared(BaseBean bean, String handlerId, String operate, String clientId) {

    }

    @Override
    public void onPayBeforeChecked(PayBeforeBean beforePayBean, String code) {

    }

    @Override
    public void onPayStarted(PayBean beforePayBean) {

    }

    @Override
    public void onPayCompleted(PayBean payBean) {

    }

    @Override
    public void payResult(PayBean payBean) {

    }

    @Override
    public void onOrderDealt(BaseBean bean, ReqOrderDeal reqOrderDeal) {

    }

    @Override
    public void onOrderInputPrepared(InputBean inputBean, String msg, String operate, String clientId) {

    }

    @Override
    public void onPayCodeChecked(String mPayPass) {

    }

    @Override
    public void onFullPaySuccess(ExtraPayInfoBean payInfoBean) {

    }

    @Override
    public void onOrderAllowanceApplied(OrderAllowanceBean allowanceBean, ReqOrderAllowance giftBean) {

    }

    @Override
    public void onPayDone() {

    }

    @Override
    public void onOrderDeleted(OderDeleteDataBean deleteDataBean) {

    }

    @Override
    public void onOrderHung(OrderHangBean orderHangBean) {

    }

    @Override
    public void onPayError(String desc) {

    }

    @Override
    public void onPayMessage(String message) {

    }

    @Override
    public void showPayItemPage(RespPayItemPage data) {

    }

    @Override
    public void onGiftLoaded(GiftInfoBean info) {

    }

    @Override
    public void onGiftRemoved(GiftInfoBean giftInfoBean) {

    }

    @Override
    public void onGiftSelected(GiftInfoBean giftInfoBean) {

    }

    /**
     * Returns true so this screen opts in to the event bus delivery that onMessageEvent relies on.
     */
    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Handled on the main thread. For out_time_type in self-checkout, a PayBean payload has its
     * totals saved as JSON under temp_pay_info. It then updates intentBean and the display the
     * same way codes 9 and 19 do in onPaySubmitted. Any other payload type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        switch (event.getType()) {
            case "pay_timeout_page_close":
                finishSafely();
                break;
            case "out_time_type":
                if (AppUtils.isSelfCheckoutEnabled()) {
                    Object object = event.getData();
                    if (object instanceof PayBean) {
                        PayBean payBean = (PayBean) object;
                        if (payBean.data != null) {
                            ReqPayInfoBean mPayInfoBean = new ReqPayInfoBean();
                            mPayInfoBean.setTotal_qty(payBean.data.total_qty);
                            mPayInfoBean.setDibs_amt(payBean.data.dibs_amt);
                            mPayInfoBean.setProm_amt(payBean.data.prom_amt);
                            SpUtils.saveString("temp_pay_info", JsonUtils.toJson(mPayInfoBean));
                        }
                        intentBean.msg = payBean.message;
                        intentBean.timeoutType = payBean.code;
                        if (DateCalc.isValid(timeoutDisplay))
                            timeoutDisplay.changeUi(intentBean);
                    }
                }
                break;
        }
    }

    @Override
    public void onScanSuccess(String code) {
        // An empty code is dropped before any matching.
        if (TextUtils.isEmpty(code)) return;
        // long scanner input ending in "Enter" is not a function-key code
        if (code.contains("Enter") && code.length() > 5) return;

        // A match clicks the matching view, so a code follows the same path as a tap in
        // onViewClicked. For example, F2 clicks pay again, which leads to resubmitPay(2). Any
        // other text is ignored.
        if (scanCodeTransaction.equals(code)) {
            tktvTransaction.performClick();
        } else if (scanCodeSuccess.equals(code)) {
            llCustomerPaySuccess.performClick();
        } else if (scanCodeFail.equals(code)) {
            llPayFail.performClick();
        }
    }

}
