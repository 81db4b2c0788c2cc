/*
 * Turns payment results from PayPresenter into UI reactions, mostly event-bus messages, strong
 * notifications and activity launches. One shared instance comes from getInstance, which also
 * rewrites the static context and TTS mode on every call, so the static helpers use whichever
 * context was passed last. The start methods build a ReqPayBean with amount "0" and hand it to the
 * presenter. The presenter answers through onPayStarted or onPaySubmitted, which switch on the
 * result code: "0" with data leads to onPaySuccess, and other codes open status pages, password
 * screens or error notifications. In self-checkout mode, failures also swap the waiting display
 * for a fail display whose retry button goes through PayAgainListener.
 */
package com.garsavel.kpos.utils;

import util.DateCalc;

import app.kpos.view.PayCallback;

import app.ui.window.EventBusHelper;

import app.log.layout.MiscUtils;

import auth.StrongNotifyHelper;

import app.ai2.UiDispatchTask;

import app.callback2.PayResultCallback;

import callback.NotifyCallback;

import loader.ImageLoader;

import app.base.AppContextHolder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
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
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PayBeforeBean;
import com.garsavel.kpos.bean.PayStatusIntentBean;
import com.garsavel.kpos.bean.ReqOrderAllowance;
import com.garsavel.kpos.bean.ReqOrderDeal;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqPayInfoBean;
import com.garsavel.kpos.bean.ReqVipFastBean;
import com.garsavel.kpos.bean.RespPayItemPage;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.VipPassWordInfo;
import com.garsavel.kpos.model.PayModel;
import com.garsavel.kpos.presenter.PayPresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.self.SelfPayFailDisplay;
import com.garsavel.kpos.self.SelfPayWaitingDisplay;
import com.garsavel.kpos.ui.MainRunnable;
import com.garsavel.kpos.ui.NotifyPayErrorActivity;
import com.garsavel.kpos.ui.PayStatusActivity;
import com.garsavel.kpos.ui.ShopCartActivity;
import com.garsavel.kpos.ui.StartupTask;

import java.util.Arrays;
import java.util.UUID;

import rx.Subscription;

public final class PayResultHandler extends BaseMvpController<PayPresenter, PayModel> implements PayCallback {

    /**
     * Created once by getInstance and kept; the static isPayIdle reads the presenter through it.
     */
    public static PayResultHandler instance;

    /**
     * Reassigned on every getInstance call, even when the instance already exists, while the
     * instance itself keeps the context it was built with.
     */
    public static Context context;
    /**
     * Bound to the main looper; onPaySubmitted uses it to run follow-up tasks 100 ms later on the
     * UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reloaded from the "sp_tts" preference on each getInstance call; the value 1 turns on the
     * spoken failure prompt in onPaySubmitted.
     */
    public static int ttsMode;
    /**
     * Optional; when set, its dismissDialog runs on error tips, started results and submitted
     * results.
     */
    public PayViewCallback viewCallback;
    /**
     * Created by startPay only in self-checkout mode for order-type operates; dismissed on timeout
     * and before a fail display is shown.
     */
    public SelfPayWaitingDisplay waitingDisplay;
    /**
     * At most one is open, because showFailDialog dismisses the previous one before creating its
     * replacement.
     */
    public SelfPayFailDisplay failDisplay;
    // 跳转交易状态界面类型
    public String timeoutPageType = "0";

    public PayResultHandler(Context context) {
        super(context);
    }

    /**
     * Only the first call's context reaches the constructor; later calls only update the static
     * field and the TTS mode.
     */
    public static PayResultHandler getInstance(Context context) {
        PayResultHandler.context = context;
        ttsMode = SpUtils.getInt("sp_tts");
        if (instance == null) {
            instance = new PayResultHandler(context);
        }
        return instance;
    }

    /**
     * Returns the presenter's payIdle flag as is, or true when there is no instance or presenter
     * yet.
     */
    public static boolean isPayIdle() {
        if (instance != null && instance.mPresenter != null) {
            return instance.mPresenter.payIdle;
        } else {
            return true;
        }
    }

    /**
     * Closes the waiting screen before opening the status page, and uses the static context, so
     * getInstance must have run at least once.
     */
    public static void showPayStatus(String operate) {
        EventBusHelper.postEventMessage(new EventBusMessageBean<>("pay_waiting_close"));
        PayStatusIntentBean intentBean = new PayStatusIntentBean();
        intentBean.scene = "0";
        intentBean.isFromMain = true;
        intentBean.operate = operate;
        PayStatusActivity.start(context, intentBean);
    }

    /**
     * Sends only the operate; like the other shortcuts below, the amount is fixed at "0".
     */
    public void startPayWithOperate(String operate) {
        ReqPayBean reqPayBean = new ReqPayBean();
        reqPayBean.operate = operate;
        reqPayBean.amount = "0";
        startPay(reqPayBean);
    }

    public void startPayWithCode(String operate, String code) {
        ReqPayBean reqPayBean = new ReqPayBean();
        reqPayBean.operate = operate;
        reqPayBean.code = code;
        reqPayBean.amount = "0";
        startPay(reqPayBean);
    }

    /**
     * Quick pay is startPay with operate "99".
     */
    public void startQuickPay() {
        ReqPayBean reqPayBean = new ReqPayBean();
        reqPayBean.operate = "99";
        reqPayBean.amount = "0";
        startPay(reqPayBean);
    }

    /**
     * Does nothing before a presenter exists. In self-checkout mode, cart totals are saved as JSON
     * under "temp_pay_info" only when the context is a ShopCartActivity with cart data. The
     * waiting display appears only when the operate is one of the order type codes. The presenter
     * call always follows.
     */
    public void startPay(ReqPayBean reqBean) {
        if (null != mPresenter) {
            if (AppResUtils.isSelfCheckoutEnabled()) {
                if (context instanceof ShopCartActivity) {
                    ShopCartBean.DataBean cartData = ((ShopCartActivity) context).cartData;
                    if (cartData != null) {
                        //保存订单金额
                        ReqPayInfoBean payInfoBean = new ReqPayInfoBean();
                        payInfoBean.setTotal_qty(cartData.getTotal_qty());
                        payInfoBean.setDibs_amt(cartData.getTotal_amount());
                        payInfoBean.setProm_amt(cartData.getTotal_promote_amt());
                        SpUtils.saveString("temp_pay_info", JsonUtils.toJson(payInfoBean));
                    }
                }

                // String equality is used, so the operate must match a configured code exactly.
                if (Arrays.asList(AppResUtils.getOrderTypeCodes()).contains(reqBean.operate)) {
                    waitingDisplay = new SelfPayWaitingDisplay(context);
                    waitingDisplay.setOnDisplayOperateListener(new AuthSettingsListener(this));
                    waitingDisplay.show();
                }
            }
            mPresenter.pay(reqBean, null);
        }
    }

    /**
     * Proceeds only while presenter.payIdle is true. The flag is cleared before subscribing, so a
     * second call made before it is set again is dropped.
     */
    public void payVipFast(ReqVipFastBean bean) {
        if (null != mPresenter) {
            PayPresenter presenter = mPresenter;
            if (presenter.payIdle) {
                presenter.payIdle = false;
                // The subscription is added to the presenter's list with its other requests;
                // nothing in this method sets payIdle back to true.
                Subscription subscription = presenter.model.payVipFast(bean)
                        .subscribe(new PayResultCallback(presenter.context, presenter, AppResUtils.getStringRes(R.string.tip_paying___)));
                presenter.subscriptions.add(subscription);
            }
        }
    }

    @Override
    public void initPresenter() {
        // Wires the presenter to this view and to mModel; payVipFast reads presenter.model, so
        // this wiring must come first.
        mPresenter.view = this;
        mPresenter.model = mModel;
    }

    @Override
    public void onPayPrepared(BaseBean baseBean, String operate, String amount, String amountXW) {
    }

    @Override
    public void onPayMessage(String msg) {
    }

    @Override
    public void onPayCodeChecked(String error) {
    }

    @Override
    public void showErrorTip(String msg) {
        // Uses the application context rather than the static one for the toast.
        EventBusHelper.makeToast(AppContextHolder.appContext, msg).show();
        // 关闭等待画面
        EventBusHelper.postEventMessage(new EventBusMessageBean<>("pay_waiting_close"));
        if (viewCallback != null) {
            viewCallback.dismissDialog();
        }

    }

    @Override
    public void onPayBeforeChecked(PayBeforeBean bean, String operate) {
    }

    @Override
    public void onPayError(String msg) {
    }

    @Override
    public void onPayStarted(PayBean body) {
        // Dismisses any open dialog before looking at the code, so every result closes it.
        if (viewCallback != null) {
            viewCallback.dismissDialog();
        }
        // Only "0" counts as success; any other code, null included, takes the failure chain and
        // ends in a generic error notification if no case matches.
        if (!TextUtils.equals("0", body.code)) {
            // Codes "5" and "4" both open the two-button confirmation built from the response
            // data.
            if ("5".equals(body.code) || "4".equals(body.code)) {
                showPayConfirm(body.data);
            } else if (TextUtils.equals("14", body.code)) {
                NotifyPayErrorActivity.start(context, 0, body);
            } else if (TextUtils.equals("15", body.code)) {
                // 通知展示商品积分兑换提示
                EventBusHelper.postEventMessage(new EventBusMessageBean<>("shop_cart_all_credits_exchange"));
            } else if ("100".equals(body.code)) {
                // 跳转会员密码界面
                VipPassWordInfo passWordInfo = new VipPassWordInfo();
                // Unlike the "100" case in onPaySubmitted, this one sets isFinishToSettle and
                // copies no code.
                passWordInfo.vipPayAmount = body.data.amount;
                passWordInfo.isFinishToSettle = true;
                EventBusHelper.postEventMessage(new EventBusMessageBean<>("`vip_fast_pay_to_vip_password", passWordInfo));
                // 刷新购物车
                EventBusHelper.postEventMessage(new EventBusMessageBean<>("main_shop_cart"));
            } else if (TextUtils.equals(body.code, "109")) {
                // Forwards the server message itself as the event payload.
                EventBusHelper.postEventMessage(new EventBusMessageBean<>("`vip_gift_card_pay", body.message));
            } else {
                showErrorNotify(AppResUtils.getStringRes(R.string.label_pay_fail), body.message);
            }

        } else if (body.data != null) {
            // Only vip_fast_operate "100" is treated as a finished payment; any other value, e.g.
            // "200", is forwarded for the listener to act on.
            if (TextUtils.equals("100", body.data.vip_fast_operate)) {
                onPaySuccess(body.data);
            } else {
                EventBusHelper.postEventMessage(new EventBusMessageBean<>("vip_fast_pay_operate", body.data.vip_fast_operate));
            }
        }
    }

    @Override
    public void payResult(PayBean payBean) {
    }


    @Override
    public void onPaySubmitted(PayBean payBean, ReqPayBean reqPayBean, ExtraPayInfoBean extraInfoBean) {
        // Scheduled before the code is examined, so the task runs 100 ms later for every submitted
        // result.
        handler.postDelayed(new StartupTask(3), 100);
        //关闭相关弹窗
        if (viewCallback != null) {
            viewCallback.dismissDialog();
        }
        // Closing the error dialog also happens for every result, success included.
        MiscUtils.postEvent("close_pay_error_dialog");
        if ("0".equals(payBean.code)) {
            // Operate "801" only posts vip_fast_pay_operate "200" and returns, so it skips the
            // timeoutPageType reset at the end of this method.
            if (TextUtils.equals(reqPayBean.operate, "801")) {
                EventBusMessageBean msg = new EventBusMessageBean<>("vip_fast_pay_operate", "200");
                EventBusHelper.postEventMessage(msg);
                return;
            } else if (payBean.data != null) {
                onPaySuccess(payBean.data);
            } else {
                // A success without data only shows the server message as a toast.
                EventBusHelper.makeToast(context, payBean.message).show();
            }
        } else if ("9".equals(payBean.code) || "19".equals(payBean.code)) {
            //  支付超时 code=9或19
            LogUtils2.logWithTag("o0", "支付超时");
            // 关闭自助点餐等待界面
            if (AppResUtils.isSelfCheckoutEnabled() && DateCalc.isUseful(waitingDisplay)) {
                waitingDisplay.dismiss();
            }

            // 关闭当前页面
            EventBusHelper.postEventMessage(new EventBusMessageBean<>("close_pay_error_activity"));
            // timeoutType keeps which code ("9" or "19") caused the timeout, and timeoutPageType
            // carries the current page type into the status page.
            PayStatusIntentBean intentBean = new PayStatusIntentBean();
            intentBean.scene = "0";
            intentBean.isFromMain = true;
            intentBean.operate = reqPayBean.operate;
            intentBean.timeoutType = payBean.code;
            intentBean.timeoutPageType = timeoutPageType;
            intentBean.msg = payBean.message;
            PayStatusActivity.start(context, intentBean);
        } else if (TextUtils.equals("14", payBean.code)) {
            NotifyPayErrorActivity.start(context, 0, payBean);
        } else if (TextUtils.equals("505", payBean.code)) {
            // vip储值结账失败
            EventBusMessageBean msg = new EventBusMessageBean<>("vip_assets_pay_error", reqPayBean.code);
            EventBusHelper.postEventMessage(msg);
            // 刷新购物车
            EventBusHelper.postEventMessage(new EventBusMessageBean<>("main_shop_cart"));
        } else if ("100".equals(payBean.code)) {
            // 跳转会员密码界面
            VipPassWordInfo passWordInfo = new VipPassWordInfo();
            // Unlike onPayStarted's "100" case, this one copies the response code and does not set
            // isFinishToSettle.
            passWordInfo.code = payBean.data.code;
            passWordInfo.vipPayAmount = payBean.data.amount;
            EventBusMessageBean<VipPassWordInfo> messageBean = new EventBusMessageBean<>("`vip_fast_pay_to_vip_password", passWordInfo);
            EventBusHelper.postEventMessage(messageBean);
            // 刷新购物车
            EventBusHelper.postEventMessage(new EventBusMessageBean<>("main_shop_cart"));

        } else if ("501".equals(payBean.code)) {
            // Same layout as showErrorNotify but with a fixed order-saving title and "Enter" as
            // the button key instead of "Esc".
            NotifyConfigBean notifyConfig = new NotifyConfigBean();
            notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfig.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfig.title = AppResUtils.getStringRes(R.string.label_order_saving_fail);
            notifyConfig.content = payBean.message;
            notifyConfig.btCount = 1;
            notifyConfig.bt1Str = AppResUtils.getStringRes(R.string.bt_understand);
            notifyConfig.bt1KeyStr = "Enter";
            notifyConfig.uuKey = UUID.randomUUID().toString();
            notifyConfig.notShowSelfDialog = true;
            StrongNotifyHelper.getInstance().showStrongNotify(context, notifyConfig);

            // The fail display gets this same config, so its retry closes this notification by
            // uuKey.
            showFailDialog(notifyConfig);
        } else {
            //支付失败或未知情况
            LogUtils2.logWithTag("o0", AppResUtils.getStringRes(R.string.label_pay_fail));

            // 关闭当前支付窗口
            EventBusHelper.postEventMessage(new EventBusMessageBean<>("close_pay_error_activity"));
            // UiDispatchTask receives this handler and the failed result, and runs 100 ms after
            // the error activity is asked to close.
            handler.postDelayed(new UiDispatchTask(19, this, payBean), 100);

            // Speaks only when ttsMode is 1, as read in the last getInstance call.
            if (ttsMode == 1) {
                TtsManager.getInstance().speak(AppResUtils.getStringRes(R.string.tip_payment_failed_please_try_again));
            }
        }

        // Runs after every branch except the early "801" return, so a timeoutPageType set before a
        // payment applies to one result only.
        if (AppResUtils.isSelfCheckoutEnabled()) {
            timeoutPageType = "0";
        }
    }

    @Override
    public void onFullPaySuccess(ExtraPayInfoBean extraInfoBean) {
    }

    @Override
    public void onOrderAllowanceApplied(OrderAllowanceBean allowanceBean, ReqOrderAllowance reqOrderAllowance) {
    }


    @Override
    public void onPayCompleted(PayBean payBean) {

    }

    @Override
    public void onPayDone() {
    }

    @Override
    public void onOrderDealt(BaseBean baseBean, ReqOrderDeal reqOrderDeal) {
    }

    @Override
    public void showPayItemPage(RespPayItemPage page) {
    }

    @Override
    public void onOrderDeleted(OderDeleteDataBean deleteDataBean) {
    }

    @Override
    public void onOrderInputPrepared(InputBean inputBean, String operate, String amount, String code) {
    }


    /**
     * Shows a single-button error notification with a fresh UUID key, dismissed with "Esc". In
     * self-checkout mode, showFailDialog then mirrors it on the customer display with the same
     * config.
     */
    public void showErrorNotify(String title, String content) {
        NotifyConfigBean notifyConfig = new NotifyConfigBean();
        notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfig.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfig.title = title;
        notifyConfig.content = content;
        notifyConfig.btCount = 1;
        notifyConfig.bt1Str = AppResUtils.getStringRes(R.string.bt_understand);
        notifyConfig.bt1KeyStr = "Esc";
        notifyConfig.uuKey = UUID.randomUUID().toString();
        notifyConfig.notShowSelfDialog = true;
        StrongNotifyHelper.getInstance().showStrongNotify(context, notifyConfig);

        showFailDialog(notifyConfig);
    }

    /**
     * Does nothing outside self-checkout. It dismisses the waiting display first and then any
     * earlier fail display, so the new one is the only display left open.
     */
    public void showFailDialog(NotifyConfigBean notifyConfig) {
        if (!AppResUtils.isSelfCheckoutEnabled()) {
            return;
        }

        if (DateCalc.isUseful(waitingDisplay)) {
            waitingDisplay.dismiss();
        }

        if (DateCalc.isUseful(failDisplay)) {
            failDisplay.dismiss();
        }
        failDisplay = SelfPayFailDisplay.create(context, notifyConfig);
        failDisplay.setOnDisplayOperateListener(new PayAgainListener(notifyConfig));
        failDisplay.show();
    }

    @Override
    public void onGiftLoaded(GiftInfoBean giftData) {
    }

    @Override
    public void onGiftSelected(GiftInfoBean orderGiftData) {
    }

    @Override
    public void onGiftRemoved(GiftInfoBean giftInfoBean) {
    }

    @Override
    public void onOrderHung(OrderHangBean orderHangBean){
    }

    /**
     * Builds a two-button warning from server-supplied title, message and button labels, with both
     * buttons set to not go back. The second button retries vip fast pay with the password marked
     * as verified. The first button closes the notification and asks for a second confirmation,
     * which PayCancelTask handles.
     */
    public void showPayConfirm(PayBean.PayChildBean payData) {
        NotifyConfigBean notifyConfig = new NotifyConfigBean();
        notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        notifyConfig.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfig.title = payData.title;
        notifyConfig.content = ImageLoader.formatText(payData.message);
        notifyConfig.btCount = 2;
        notifyConfig.bt1Str = payData.cancel_text;
        notifyConfig.bt1KeyStr = "Esc";
        notifyConfig.bt1NotBack = true;
        notifyConfig.bt2Str = payData.ok;
        notifyConfig.bt2KeyStr = "Enter";
        notifyConfig.bt2NotBack = true;
        notifyConfig.uuKey = UUID.randomUUID().toString();
        notifyConfig.commonStrongCallBack = new NotifyCallback(9) {
            @Override
            public void onSecondButtonClick() {
                ReqVipFastBean reqVipFastBean = new ReqVipFastBean();
                // "1" marks the password as already verified for this retry.
                reqVipFastBean.is_verified_password = "1";
                // Confirming retries through payVipFast, which is ignored unless presenter.payIdle
                // is true.
                payVipFast(reqVipFastBean);
            }

            @Override
            public void onFirstButtonClick() {
                // Posted without a uuKey, unlike PayAgainListener, which passes the key of the
                // notification to close.
                MiscUtils.postEvent("close_strong_notify_activity");

                // 取消确认
                NotifyConfigBean notifyConfig = new NotifyConfigBean();
                notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notifyConfig.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfig.title = AppResUtils.getStringRes(R.string.bt_cancel_payment);
                // The format string receives the cancel label first and the amount second, so the
                // resource's placeholders must follow that order.
                notifyConfig.content = String.format(AppResUtils.getStringRes(R.string.tip_vip_pay_cancel),
                        payData.cancel_text,
                        payData.amount);
                notifyConfig.btCount = 2;
                notifyConfig.bt1Str = AppResUtils.getStringRes(R.string.bt_cancel);
                notifyConfig.bt1KeyStr = "Esc";
                notifyConfig.bt2Str = AppResUtils.getStringRes(R.string.bt_ok);
                notifyConfig.bt2KeyStr = "Enter";
                notifyConfig.commonStrongCallBack = new PayCancelTask(PayResultHandler.this, payData);
                StrongNotifyHelper.getInstance().showStrongNotify(context, notifyConfig);
            }
        };
        // The callbacks above only run after this notification is on screen and a button is
        // pressed.
        StrongNotifyHelper.getInstance().showStrongNotify(context, notifyConfig);
    }

    /**
     * Static, so both onPayStarted and onPaySubmitted can call it without the instance. Every call
     * closes the error activity and refreshes the cart. The second screen is refreshed only when
     * dual_screen is present. Everything else runs only when finished is "1": a result with
     * finished "0" refreshes the cart and stops there.
     */
    public static void onPaySuccess(PayBean.PayChildBean payData) {
        EventBusHelper.postEventMessage(new EventBusMessageBean<>("close_pay_error_activity"));
        //发送消息重置购物车
        EventBusHelper.postEventMessage(new EventBusMessageBean<>("main_shop_cart"));
        if (payData.dual_screen != null) {
            //发送消息刷新第二屏数据
            EventBusMessageBean msg = new EventBusMessageBean<>("refresh_second_display", payData.dual_screen);
            EventBusHelper.postEventMessage(msg);
        }
        if ("1".equals(payData.finished)) {
            LogUtils2.logWithTag("o0", "支付成功");
            EventBusMessageBean msg = new EventBusMessageBean<>("pay_finished", payData);
            EventBusHelper.postEventMessage(msg);
            // The warning is posted only after pay_finished, and only when the message is
            // non-empty.
            if (!TextUtils.isEmpty(payData.pay_warn_message)) {
                EventBusMessageBean msgBean = new EventBusMessageBean<>("pay_finished_show_warn", payData.pay_warn_message);
                EventBusHelper.postEventMessage(msgBean);
            }
            // The print lists and the cash-box flag come straight from the response; "7" is passed
            // as given.
            TicketPrinter.submitPrintJob(
                    payData.prints,
                    payData.cook_print,
                    payData.union_pay_print,
                    "7",
                    payData.open_cash_box);
            // Submitted through AppExecutors.submitAsync rather than run on the calling thread.
            AppExecutors.getInstance().submitAsync(new MainRunnable(payData, 5));
        }
    }

    /**
     * Implemented by the hosting view so each result can close that view's own dialog.
     */
    public interface PayViewCallback {
        void dismissDialog();
    }

}
