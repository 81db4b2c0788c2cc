/*
 * Takes a payment code from a scanner or the input box, sends it as a pay request through the
 * presenter, and acts on the reply in onPaySubmitted. Scanner text reaches onScanSuccess, which
 * picks out the code and calls payByCode. payByCode chooses the operate from the one in the
 * launching PayStatusIntentBean, and payWithOperate builds the ReqPayBean. Event bus messages in
 * onMessageEvent send follow-up requests through the same payWithOperate. A reply opens the
 * success screen, posts event bus messages or shows a notice; the screen finishes after most
 * replies but stays open behind a notice.
 */
package com.garsavel.kpos.ui;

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
import com.garsavel.kpos.bean.RespPayItemPage;
import com.garsavel.kpos.model.PayModel;
import com.garsavel.kpos.presenter.PayPresenter;
import com.garsavel.kpos.self.SelfPayOrderCodeDisplay;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.ThousandsEditText;

import app.log.layout.MiscUtils;
import auth.StrongNotifyHelper;
import app.ui.window.EventBusHelper;
import cardui.BaseNfcActivity;
import app.dialog2.OperationGuideDialog;
import org.greenrobot.eventbus.Subscribe;
import util.DateCalc;
import span.ColorSpan;
import span.SpanTextHelper;
import app.ui.KeyEventHandler;
import app.kpos.view.PayCallback;

import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;
import app.text.ThousandsInputAdapter;

public class QueryPayCodeActivity extends BaseNfcActivity<PayPresenter, PayModel> implements PayCallback,
        KeyEventHandler.KeyEventListener {

    @BindView(R.id.back_iv)
    TkTextView mBackIv;
    @BindView(R.id.ll_operat_guide)
    ViewGroup llOperatGuide;
    @BindView(R.id.tk_tv_operate_guide)
    TkTextView tkTvOperateGuide;
    @BindView(R.id.ibv_merchant_code)
    InputBoxView ibvMerchantCode;
    /**
     * 扫码支付提示音控制，0关 1开
     */
    public int ttsFlag;
    /**
     * Created in initData3. dispatchKeyEvent passes it every key-down that is not Esc or Back, and
     * checks for null in case a key arrives before it exists.
     */
    public KeyEventHandler keyEventHandler;
    /**
     * Inner edit text of ibvMerchantCode. An Enter-only scan reads the typed code back from it,
     * and so does the suspected-code confirmation.
     */
    public ThousandsEditText codeEditText;
    /**
     * Payment scene sent with every request. It stays "0" unless the launching intent carries a
     * non-empty scene.
     */
    public String scene = "0";

    /**
     * Never null once initData3 has run, because a blank bean replaces a missing extra.
     * onPaySubmitted writes into it and passes it to the success and settle screens.
     */
    public PayStatusIntentBean statusIntent;
    /**
     * Operate that launched this screen. payByCode only compares it and never sends it as it is.
     */
    public String operate;
    /**
     * Last request built by payWithOperate; each call replaces it.
     */
    public ReqPayBean reqPayBean;
    /**
     * Created on the first guide click and then reused. dispatchKeyEvent checks it to decide
     * whether Esc closes the dialog or leaves the screen.
     */
    public OperationGuideDialog operationGuideDialog;
    /**
     * 自助收银模式扫码支付
     */
    public SelfPayOrderCodeDisplay orderCodeDisplay;

    @Override
    public final void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_query_pay_code;
    }

    @Override
    public final void initData3() {
        ttsFlag = SpUtils.getInt("sp_tts");
        keyEventHandler = new KeyEventHandler(this);
        codeEditText = ibvMerchantCode.getEditText();
        codeEditText.requestFocus();
        // Each text change is mirrored to the self-checkout display. That display is null when the
        // mode is off, hence the check.
        ibvMerchantCode.setInputBoxOperateListener(new ThousandsInputAdapter() {
            @Override
            public final void onAmountChanged(ThousandsEditText editText, String text) {
                if (orderCodeDisplay != null) {
                    orderCodeDisplay.codeInput(text);
                }
            }
        });
        statusIntent = (PayStatusIntentBean) getIntent().getSerializableExtra("PayStatusIntentBean");
        if (statusIntent != null) {
            // An empty or null scene in the intent falls back to "0".
            scene = TextUtils.isEmpty(statusIntent.scene) ? "0" : statusIntent.scene;
            operate = statusIntent.operate;
        } else {
            statusIntent = new PayStatusIntentBean();
        }
        // The order code display exists only in self-checkout mode. onPaySubmitted checks the same
        // mode flag again to decide how failures are shown.
        if (AppUtils.isSelfCheckoutEnabled()) {
            orderCodeDisplay = SelfPayOrderCodeDisplay.create(activity);
            orderCodeDisplay.setOnDisplayOperateListener(new QueryPayCodeDisplayListener(this));
            orderCodeDisplay.show();
        }
    }

    /**
     * 调用支付接口
     *
     * @param content
     */
    public final void payByCode(String content) {
        String operate;
        // Only a launch operate of exactly "50.2" maps to "50.6". Any other value, including null,
        // sends "2.6".
        if (TextUtils.equals("50.2", this.operate)) {
            operate = "50.6";
        } else {
            operate = "2.6";
        }
        payWithOperate(operate, content);
    }

    /**
     * Sends one pay request with the given operate and code and the scene from the launch intent.
     * The reply comes back through onPaySubmitted.
     */
    public final void payWithOperate(String operate, String content) {
        reqPayBean = new ReqPayBean();
        reqPayBean.operate = operate;
        reqPayBean.code = content;
        reqPayBean.amount = "";
        reqPayBean.scene = scene;
        presenter.pay(reqPayBean, null);
    }

    /**
     * Routes the reply by payBean.code. "0" is success. "91", "92" and "11" close pages and post
     * messages. "33" asks the cashier to confirm a suspected code. Other codes show a failure
     * notice, or in self-checkout for "9" and "19" post out_time_type. The paths that show a
     * notice, and a successful "3.1" reply, return early and keep the screen open; every other
     * path ends in finishSafely.
     */
    @Override
    public final void onPaySubmitted(PayBean payBean, ReqPayBean reqPayBean, ExtraPayInfoBean extraPayInfo) {
        dismissLoading();
        // Selecting the old text lets the next typed or scanned code replace it.
        codeEditText.selectAll();
        // Stores the operate actually sent, replacing the launch operate, so the success and
        // settle screens receive it.
        statusIntent.operate = reqPayBean.operate;
        EventBusMessageBean message;
        if ("0".equals(payBean.code)) {
            // A successful "3.1" reply returns before finishSafely, so the screen stays open.
            if (TextUtils.equals("3.1", reqPayBean.operate)) {
                return;
            }
            MiscUtils.postEventMessage("pay_timeout_page_close");
            // When finished is "1", the reply and its JSON go to the success screen. Any other
            // value posts refresh_pay_info with the reply instead.
            if ("1".equals(payBean.data.finished)) {
                statusIntent.printJson = JsonUtils.toJson(payBean);
                statusIntent.payBean = payBean;
                Intent intent = new Intent(activity, PaySuccessActivity.class);
                intent.putExtra("PayStatusIntentBean", statusIntent);
                activity.startActivity(intent);
            } else {
                message = new EventBusMessageBean<>("refresh_pay_info", payBean);
                EventBusHelper.post(message);
            }
        } else {
            // Every failure except a suspected code awaiting confirmation clears the input box
            // before the code-specific handling.
            if (!TextUtils.equals("33", payBean.code) || AppUtils.isSelfCheckoutEnabled()) {
                ibvMerchantCode.getEditText().setText("");
            }
            // A "91" reply posts its two messages directly and skips the shared post at the end of
            // this else branch.
            if (TextUtils.equals("91", payBean.code)) {
                EventBusHelper.post(new EventBusMessageBean<>("pay_timeout_page_close"));
                EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
            } else {
                if (TextUtils.equals("92", payBean.code)) {
                    MiscUtils.postEventMessage("pay_timeout_page_close");
                    // Settle reopens only when payment started from the main screen. jumpOperate
                    // holds the operate just sent, which was stored above.
                    if (statusIntent.isFromMain) {
                        ParamSettleBean settleBean = new ParamSettleBean();
                        settleBean.scene = statusIntent.scene;
                        settleBean.isSingTask = true;
                        settleBean.jumpOperate = statusIntent.operate;
                        AppUtils.startSettle(activity, settleBean);
                    }
                    message = new EventBusMessageBean<>("refresh_pay_info", payBean);
                } else if (TextUtils.equals("11", payBean.code)) {
                    EventBusHelper.post(new EventBusMessageBean<>("pay_timeout_page_close"));
                    message = new EventBusMessageBean<>("refresh_pay_info", payBean);
                } else {
                    // With self-checkout off, a "33" reply keeps the code in the box, since the
                    // box was not cleared above, and shows a two-button notice keyed to Esc and
                    // F5. The screen stays open, and the suspected_payment_code_confirmation
                    // handler later resends the text still in the box.
                    if (TextUtils.equals("33", payBean.code) && !AppUtils.isSelfCheckoutEnabled()) {
                        // 疑似付款码，让收银员确认
                        NotifyConfigBean config = new NotifyConfigBean();
                        config.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                        config.iconResId = R.drawable.v2_ic_notify_warn;
                        config.title = AppUtils.getStringRes(R.string.label_suspected_payment_code);
                        config.content = SpanTextHelper.build(AppUtils.getStringRes(R.string.tip_determine_the_payment_code),
                                new ColorSpan[]{new ColorSpan(AppUtils.getStringRes(R.string.label_payment_code),
                                        SkinCompatResources.getColor(activity, R.color.universal_ff5454))});
                        config.btCount = 2;
                        config.bt1Str = AppUtils.getStringRes(R.string.label_rescan_code);
                        config.bt1KeyStr = "Esc";
                        config.bt2Str = AppUtils.getStringRes(R.string.label_confirmed_success);
                        config.bt2KeyStr = "F5";
                        config.commonStrongCallBack = new PayCodeCallback(this, payBean);
                        StrongNotifyHelper.getInstance().show(activity, config);
                        return;
                    }
                    // With self-checkout off, every code reaching here gets the failure notice.
                    // With self-checkout on, "33" also gets the notice, but "9" or "19" fall
                    // through to out_time_type and the screen closes.
                    if (!AppUtils.isSelfCheckoutEnabled()
                            || !TextUtils.equals("9", payBean.code) && !TextUtils.equals("19", payBean.code)) {
                        // The spoken prompt plays only when the stored sp_tts value is 1.
                        if (ttsFlag == 1) {
                            TtsManager.getInstance()
                                    .speak(AppUtils.getStringRes(R.string.tip_payment_failed_please_try_again));
                        }
                        NotifyConfigBean config = new NotifyConfigBean();
                        config.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                        config.iconResId = R.drawable.v2_ic_notify_error;
                        config.title = AppUtils.getStringRes(R.string.label_pay_fail);
                        config.content = payBean.message;
                        config.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                        config.bt1KeyStr = "Enter";
                        config.btCount = 1;
                        config.commonStrongCallBack = new PayTimeoutHandler(payBean);
                        StrongNotifyHelper.getInstance().show(activity, config);
                        return;
                    }
                    message = new EventBusMessageBean<>("out_time_type", payBean);
                }
                // Posts the message chosen by the "92", "11" or out_time_type path.
                EventBusHelper.post(message);
            }
        }
        // Finishes the screen for every branch that did not return early.
        finishSafely();
    }

    /**
     * Only hides the loading indicator started by onScanSuccess; this screen shows no error text.
     */
    @Override
    public final void showErrorTip(String error) {
        dismissLoading();
    }

    @Override
    public final void onPayPrepared(BaseBean baseBean, String errorCode, String operate, String status) {

    }

    @Override
    public final void onOrderInputPrepared(InputBean inputBean, String errorCode, String operate, String status) {

    }

    @Override
    public final void onGiftLoaded(GiftInfoBean giftInfo) {

    }

    @Override
    public final void onGiftSelected(GiftInfoBean giftInfo) {

    }

    @Override
    public final void onGiftRemoved(GiftInfoBean giftInfo) {

    }

    @Override
    public final void onOrderDealt(BaseBean dataBean, ReqOrderDeal reqOrderDeal) {

    }

    @Override
    public final void onOrderDeleted(OderDeleteDataBean oderDeleteBean) {

    }

    @Override
    public final void onOrderHung(OrderHangBean orderHangBean) {

    }

    @Override
    public final void onPayStarted(PayBean payBean) {

    }

    @Override
    public final void onPayCompleted(PayBean payBean) {

    }

    @Override
    public final void onPayBeforeChecked(PayBeforeBean payBeforeBean, String operate) {

    }

    @Override
    public final void payResult(PayBean payBean) {

    }

    @Override
    public final void showPayItemPage(RespPayItemPage respOrderItemPage) {

    }

    @Override
    public final void onPayMessage(String message) {

    }

    @Override
    public final void onPayDone() {

    }

    @Override
    public final void onPayError(String errorMessage) {

    }

    @Override
    public final void onFullPaySuccess(ExtraPayInfoBean extraPayInfo) {

    }

    @Override
    public final void onPayCodeChecked(String checkInfo) {

    }

    @Override
    public final void onOrderAllowanceApplied(OrderAllowanceBean orderAllowance, ReqOrderAllowance reqOrderAllowance) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (operationGuideDialog != null) {
            operationGuideDialog.dismiss();
            operationGuideDialog = null;
        }
        // The display exists only in self-checkout mode, so it is dismissed only when
        // DateCalc.isShowing reports it as showing.
        if (DateCalc.isShowing(orderCodeDisplay)) {
            orderCodeDisplay.dismiss();
        }

    }

    /**
     * Scanner text handling: a code followed by "Enter" is cut at the last "Enter", so
     * "6201234Enter" gives "6201234". "F5" alone opens the operation guide. "Enter" alone pays
     * with the trimmed box text, if there is any. Every other string is ignored.
     */
    @Override
    public final void onScanSuccess(String content) {
        if (!TextUtils.isEmpty(content)) {
            String trimmedText;
            // Requiring a length above 5 keeps a bare "Enter", which has length 5, out of this
            // branch so it reaches the box-text case below.
            if (content.contains("Enter") && content.length() > 5) {
                trimmedText = content.substring(0, content.lastIndexOf("Enter"));
            } else if ("F5".equals(content)) {
                llOperatGuide.performClick();
                return;
            } else if ("Enter".equals(content)) {
                trimmedText = MiscUtils.getTrimmedText(codeEditText);
                if (TextUtils.isEmpty(trimmedText)) {
                    return;
                }
            } else {
                return;
            }
            // Loading shows only when a code will be sent; onPaySubmitted or showErrorTip hides
            // it.
            showDefaultLoading();
            payByCode(trimmedText);
        }
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread, so it can read the input box directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        switch (event.getType()) {
            case "suspected_payment_code_confirmation":
                // Resends the code still in the box, which a "33" reply with self-checkout off
                // leaves in place, using operate "3.2".
                payWithOperate("3.2", codeEditText.getText().toString().trim());
                break;
            case "delete_credits_exchange_goods":
                // Only status 2 sends a request: an "802" with no code. Other statuses do nothing.
                int status = (int) event.getData();
                switch (status) {
                    case 2:
                        payWithOperate("802", "");
                        break;
                }
                break;
        }
    }

    @OnClick({R.id.back_iv, R.id.ll_operat_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.ll_operat_guide:
                // The dialog is built on the first click and reshown on later clicks.
                if (operationGuideDialog == null) {
                    operationGuideDialog = new OperationGuideDialog(this);
                }
                operationGuideDialog.show();
                break;
        }
    }

    /**
     * On key-down, Esc and Back are consumed here. They close the guide dialog if it is showing;
     * otherwise they click the back view, which finishes the screen. Other key-downs go to
     * keyEventHandler and then, like key-ups, to the default dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent key) {
        if (KeyMapper.isKeyDown(key)) {
            if (key.getKeyCode() == KeyEvent.KEYCODE_ESCAPE || KeyEvent.KEYCODE_BACK == key.getKeyCode()) {
                if (operationGuideDialog != null && operationGuideDialog.isShowing()) {
                    operationGuideDialog.dismiss();
                } else {
                    mBackIv.performClick();
                }
                return true;
            }
            if (keyEventHandler != null) {
                keyEventHandler.handleKeyEvent(key);
            }
        }
        return super.dispatchKeyEvent(key);
    }


}
