/*
 * Drives the payment screens: each method sends one model request, subscribes to it, and routes
 * the result either to a view callback or to view.showErrorTip. Every Subscription joins the
 * inherited subscriptions collection, and the model, view and context fields also come from the
 * contract base. Where a result code is checked, that code decides which view callback runs;
 * otherwise the bean goes straight to the view. Only pay keeps state: the payIdle flag, which it
 * sets back to true on both success and error so the next payment can start.
 */
package com.garsavel.kpos.presenter;

import app.log.layout.MiscUtils;

import android.text.TextUtils;

import app.callback2.PayCallback2;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.OrderAllowanceBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqFullPayBean;
import com.garsavel.kpos.bean.ReqOrderAllowance;
import com.garsavel.kpos.bean.ReqOrderDeal;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqOrderPrepayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.contract.PayContract$Presenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

public class PayPresenter extends PayContract$Presenter {

    // Guards against submitting a second payment while one is in flight
    public boolean payIdle = true;

    /**
     * Submits a payment, one at a time. While payIdle is false, further calls return at once and
     * are dropped, not queued.
     */
    public final void pay(ReqPayBean params, final ExtraPayInfoBean extraPayInfoBean) {
        if (!payIdle) {
            return;
        }
        // Set before subscribing, so the flag is already false if the observable delivers its
        // result at once. onSuccess and showError are the only places in this class that set it
        // back.
        payIdle = false;
        final ExtraPayInfoBean extraPayInfo;
        // A null argument becomes a fresh default ExtraPayInfoBean, so showLoading can be read
        // below and onPaySubmitted never receives null.
        if (extraPayInfoBean == null) {
            extraPayInfo = new ExtraPayInfoBean();
        } else {
            extraPayInfo = extraPayInfoBean;
        }
        String tipStr;
            // The operate codes "2.6" and "50.6" get the tip "支付结果查询中..." (payment result being
            // queried). Any other value, including null, gets "支付中..." (paying).
            if (TextUtils.equals("2.6", params.operate) || TextUtils.equals("50.6", params.operate)) {
                tipStr = "支付结果查询中...";
            } else {
                tipStr = "支付中...";
            }
        Subscription subscription1 = model.submitPay(params).subscribe(new LoadingSubscriber(context, tipStr, extraPayInfo.showLoading, false) {
            @Override
            public final void onSuccess(Object o) {
                // The cast assumes submitPay emits a PayBean; any other type throws
                // ClassCastException here.
                PayBean payBean = (PayBean) o;
                // Reset before the event and view calls, so the view can start a follow-up pay
                // from onPaySubmitted without it being dropped, for example a result query with
                // operate "2.6".
                payIdle = true;
                // business_code "99" also posts the "refresh_order_pay" event before the view is
                // told; every other code only reaches onPaySubmitted.
                if (TextUtils.equals("99", payBean.business_code)) {
                    MiscUtils.postEventMessage("refresh_order_pay");
                }
                view.onPaySubmitted(payBean, params, extraPayInfo);
            }

            @Override
            public final void showError(String error) {
                // Here the tip is shown before the flag is reset, so a pay call made from inside
                // showErrorTip is still dropped.
                view.showErrorTip(error);
                payIdle = true;
            }
        });
        subscriptions.add(subscription1);
    }

    /**
     * Only way "1", or way "2" while AppUtils.isSelfCheckoutEnabled() is true, inspects the result
     * code. Any other way always ends in onGiftRemoved, whatever the code; for example, way "2"
     * with self-checkout off.
     */
    public final void prepayOrder(final ReqOrderPrepayBean params) {
        Subscription subscription1 = model.queryGiftInfo(params).subscribe(new LoadingSubscriber(context, false) {
            @Override
            public final void onSuccess(Object o) {
                GiftInfoBean giftInfoBean = (GiftInfoBean) o;
                if (TextUtils.equals("1", params.way) || (AppUtils.isSelfCheckoutEnabled() && TextUtils.equals("2", params.way))) {
                    // Code "0" selects the gift and "505" loads it. "500" sends the message to
                    // onPayCodeChecked. Any other code, null included, shows the message as an
                    // error.
                    if (TextUtils.equals("0", giftInfoBean.getCode())) {
                        view.onGiftSelected(giftInfoBean);
                    } else if (TextUtils.equals("505", giftInfoBean.getCode())) {
                        view.onGiftLoaded(giftInfoBean);
                    } else if (TextUtils.equals("500", giftInfoBean.getCode())) {
                        view.onPayCodeChecked(giftInfoBean.getMessage());
                    } else {
                        view.showErrorTip(giftInfoBean.getMessage());
                    }
                } else {
                    view.onGiftRemoved(giftInfoBean);
                }

            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription1);
    }

    /**
     * The PayBean goes to onPayCompleted with no code check; only the subscriber's error path
     * reaches showErrorTip.
     */
    public final void queryPayResult(String ticket) {
        Subscription subscription = model.queryPayByTicket(ticket).subscribe(new LoadingSubscriber(context, true) {
            @Override
            public final void onSuccess(Object o) {
                PayBean payBean = (PayBean) o;
                view.onPayCompleted(payBean);
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Reuses onOrderInputPrepared with the way fixed to "1" and the caller's amount.
     * inputOrderCode and inputOrderWithoutReceived feed the same callback from their request
     * beans.
     */
    public final void inputPayCode(final String code, final String amount) {
        Subscription subscription1 = model.queryPayDetail(code).subscribe(new LoadingSubscriber(context, false) {
            @Override
            public final void onSuccess(Object o) {
                InputBean payBean = (InputBean) o;
                view.onOrderInputPrepared(payBean, code, "1", amount);
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription1);
    }

    public final void confirmPayment(final String business_code, final String code, final String amount) {
        // The status result is not checked here; onPayPrepared gets it together with all three
        // arguments.
        Subscription subscription1 = model.checkPayStatus(business_code, code).subscribe(new LoadingSubscriber(context, true) {
            @Override
            public final void onSuccess(Object o) {
                BaseBean payBean = (BaseBean) o;
                view.onPayPrepared(payBean, business_code, code, amount);
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription1);
    }

    public final void dealOrder(final ReqOrderDeal params) {
        Subscription subscription1 = model.submitOrderDeal(params).subscribe(new LoadingSubscriber(context, true) {
            @Override
            public final void onSuccess(Object o) {
                BaseBean payBean = (BaseBean) o;
                // Both "0" and "8" count as success and pass the original request to onOrderDealt;
                // any other code shows the server message.
                if (TextUtils.equals("0", payBean.getCode()) || TextUtils.equals("8", payBean.getCode())) {
                    view.onOrderDealt(payBean, params);
                } else {
                    view.showErrorTip(payBean.getMessage());
                }
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription1);
    }

    public final void inputOrderCode(final ReqOrderInputBean params) {
        Subscription subscription1 = model.saveOrderInput(params).subscribe(new LoadingSubscriber(context, false) {
            @Override
            public final void onSuccess(Object o) {
                InputBean payBean = (InputBean) o;
                // Echoes params.code, params.way and params.actualReceivedAmt to the view, so the
                // caller must fill those fields.
                view.onOrderInputPrepared(payBean, params.code, params.way, params.actualReceivedAmt);
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription1);
    }

    public final void loadOrderAllowance(final ReqOrderAllowance params) {
        Subscription subscription1 = model.applyOrderAllowance(params).subscribe(new LoadingSubscriber(context, false) {
            @Override
            public final void onSuccess(Object o) {
                OrderAllowanceBean allowanceBean = (OrderAllowanceBean) o;
                // The allowance result is passed on with the original params and no code check.
                view.onOrderAllowanceApplied(allowanceBean, params);
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription1);
    }

    public final void inputOrderWithoutReceived(final ReqOrderInputBean params) {
        Subscription subscription1 = model.inputOrderItems(params).subscribe(new LoadingSubscriber(context, true) {
            @Override
            public final void onSuccess(Object o) {
                InputBean payBean = (InputBean) o;
                // The same callback as inputOrderCode, but the amount is always an empty string,
                // whatever params.actualReceivedAmt holds.
                view.onOrderInputPrepared(payBean, params.code, params.way, "");
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription1);
    }

    public final void checkOrder(final String orderNumNo, final String pickupCode) {
        // Unlike the other methods, the settle-info result goes to a PayCallback2 built from this
        // presenter and the context, not to an inline LoadingSubscriber.
        Subscription subscription1 = model.querySettleInfo(orderNumNo, pickupCode).subscribe(new PayCallback2(this, context));
        subscriptions.add(subscription1);
    }

    public final void payFull(final ReqFullPayBean params, final ExtraPayInfoBean extraPayInfo) {
        // extraPayInfo is passed through as given; unlike in pay, no default replaces null. Only
        // code "0" reaches onFullPaySuccess.
        Subscription subscription1 = model.payFull(params).subscribe(new LoadingSubscriber(context, true) {
            @Override
            public final void onSuccess(Object o) {
                BaseBean tipsBean = (BaseBean) o;
                if (TextUtils.equals("0", tipsBean.getCode())) {
                    view.onFullPaySuccess(extraPayInfo);
                } else {
                    view.showErrorTip(tipsBean.getMessage());
                }
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription1);
    }
}
