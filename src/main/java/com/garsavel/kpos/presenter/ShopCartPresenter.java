/*
 * Drives the shopping-cart screen's server calls. Each public method sends one request through the
 * inherited model, subscribes a LoadingSubscriber and adds the Subscription to the inherited
 * subscriptions collection. onSuccess checks the reply's code string against that call's set of
 * accepted values and forwards the reply, often with the original request, to a view callback;
 * other codes go to showErrorTip with the server message. showError is reached when the request
 * itself fails and shows the failure text, except in handleLoginResult and reportException.
 * Request objects are captured by reference, so any change made to them before the reply arrives
 * is what the view receives.
 */
package com.garsavel.kpos.presenter;

import android.text.TextUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.OrderRemarkBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.ReqCanExit;
import com.garsavel.kpos.bean.ReqGiftCardBean;
import com.garsavel.kpos.bean.ReqMsgSaveBean;
import com.garsavel.kpos.bean.ReqOrderDeal;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqOrderRemarkBean;
import com.garsavel.kpos.bean.ReqPayInfo;
import com.garsavel.kpos.bean.ReqUpdateItemBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.bean.TakeOutNotPrintResultBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.contract.ShopCartContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

public class ShopCartPresenter extends ShopCartContract$Presenter{
    /**
     * Both callbacks call reloadDone, so the view leaves its reload state whether the login
     * succeeds or fails. The LoginBean is discarded and no code is checked.
     */
    public final void handleLoginResult(String data) {
        Subscription subscription = model
                .login(data)
                .subscribe(new LoadingSubscriber<LoginBean>(context, false) {
                    @Override
                    public final void onSuccess(LoginBean data) {
                        view.reloadDone();
                    }

                    @Override
                    public final void showError(String msg) {
                        view.reloadDone();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * data is captured by the callback, so itemUpdated receives the same request object that was
     * sent.
     */
    public final void updateItem(final ReqUpdateItemBean data) {
        Subscription subscription = model
                .updateItem(data)
                .subscribe(new LoadingSubscriber<UpdateItemBean>(context, 0) {
                    @Override
                    public final void onSuccess(UpdateItemBean bean) {
                        // Codes "0", "8" and "10" all count as accepted and reach itemUpdated
                        // along with the request. A reply with code "9", for example, or with a
                        // null code, shows its message instead.
                        if(TextUtils.equals("0", bean.getCode()) ||
                                TextUtils.equals("8", bean.getCode()) ||
                                TextUtils.equals("10", bean.getCode())) {
                            view.itemUpdated(bean, data);
                        } else {
                            view.showErrorTip(bean.getMessage());
                        }
                    }

                    @Override
                    public final void showError(String msg) {
                        view.showErrorTip(msg);
                    }
                });
        subscriptions.add(subscription);
    }

    public final void submitPayInfo(final ReqPayInfo data) {
        Subscription subscription = model
                .submitPayInfo(data)
                .subscribe(new LoadingSubscriber<PayInfo>(context, true) {
                    @Override
                    public final void onSuccess(PayInfo bean) {
                        // PayInfo exposes code and message as fields rather than getters. Four
                        // codes go to payInfoResult: "0", "101", "15" and "109". The view gets
                        // only the bean and must tell these cases apart by its code.
                        if(TextUtils.equals("0", bean.code) ||
                                TextUtils.equals("101", bean.code) ||
                                TextUtils.equals("15", bean.code) ||
                                TextUtils.equals("109", bean.code)) {
                            view.payInfoResult(bean);
                        } else {
                            view.showErrorTip(bean.message);
                        }
                    }

                    @Override
                    public final void showError(String msg) {
                        view.showErrorTip(msg);
                    }
                });
        subscriptions.add(subscription);
    }

    public final void dealOrder(final ReqOrderDeal data) {
        Subscription subscription = model
                .dealOrder(data)
                .subscribe(new LoadingSubscriber<BaseBean>(context, true) {
                    @Override
                    public final void onSuccess(BaseBean bean) {
                        // Accepts "0" and "8", a narrower set than updateItem, which also accepts
                        // "10".
                        if(TextUtils.equals("0", bean.getCode()) ||
                                TextUtils.equals("8", bean.getCode())) {
                            view.orderDealResult(bean, data);
                        } else {
                            view.showErrorTip(bean.getMessage());
                        }
                    }

                    @Override
                    public final void showError(String msg) {
                        view.showErrorTip(msg);
                    }
                });
        subscriptions.add(subscription);
    }

    public final void saveOrderRemark(final ReqOrderRemarkBean data) {
        Subscription subscription = model
                .submitOrderRemark(data)
                .subscribe(new LoadingSubscriber<OrderRemarkBean>(context, false) {
                    @Override
                    public final void onSuccess(OrderRemarkBean bean) {
                        // The remark reply goes to orderRemarkLoaded without any code check; only
                        // a failed request reaches showErrorTip.
                        view.orderRemarkLoaded(bean);
                    }

                    @Override
                    public final void showError(String msg) {
                        view.showErrorTip(msg);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * inputBean and orderInput are not sent. The callback holds them and hands them to
     * orderInputSubmitted only after the gift card request returns "0", so the order-input step
     * follows a confirmed card.
     */
    public final void applyGiftCard(final ReqGiftCardBean data, final InputBean inputBean, final ReqOrderInputBean orderInput) {
        Subscription subscription = model
                .applyGiftCard(data)
                .subscribe(new LoadingSubscriber<BaseBean>(context, true) {
                    @Override
                    public final void onSuccess(BaseBean bean) {
                        if(TextUtils.equals("0", bean.getCode())) {
                            view.orderInputSubmitted(inputBean, orderInput);
                        } else {
                            view.showErrorTip(bean.getMessage());
                        }
                    }

                    @Override
                    public final void showError(String msg) {
                        view.showErrorTip(msg);
                    }
                });
        subscriptions.add(subscription);
    }

    public final void saveMessage(final ReqMsgSaveBean data) {
        Subscription subscription = model
                .saveMessage(data)
                .subscribe(new LoadingSubscriber<BaseBean>(context, false) {
                    // A successful reply is ignored whatever its code, so only a failed request is
                    // visible to the user.
                    @Override
                    public final void onSuccess(BaseBean bean) {
                    }

                    @Override
                    public final void showError(String msg) {
                        view.showErrorTip(msg);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Only data goes to the model. isUnionPay is carried through unchanged and reaches
     * takeOutResult, together with data, when the code is "0".
     */
    public final void loadTakeOutNotPrint(final String data, final String isUnionPay) {
        Subscription subscription = model
                .getTakeOutNotPrint(data)
                .subscribe(new LoadingSubscriber<TakeOutNotPrintResultBean>(context, false) {
                    @Override
                    public final void onSuccess(TakeOutNotPrintResultBean bean) {
                        if(TextUtils.equals("0", bean.code)) {
                            view.takeOutResult(bean, data, isUnionPay);
                        } else {
                            view.showErrorTip(bean.message);
                        }
                    }

                    @Override
                    public final void showError(String msg) {
                        view.showErrorTip(msg);
                    }
                });
        subscriptions.add(subscription);
    }

    public final void loadTabs() {
        Subscription subscription = model
                .getTabsList()
                .subscribe(new LoadingSubscriber<TabsResultBean>(context, false) {
                    @Override
                    public final void onSuccess(TabsResultBean bean) {
                        // The tabs reply is forwarded with no code check.
                        view.tabsRefreshed(bean);
                    }

                    @Override
                    public final void showError(String msg) {
                        view.showErrorTip(msg);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Sends shopId and data to updateCartItemRemark. On "0" the view is told to refresh rather
     * than given the reply.
     */
    public final void saveOrderSetting(final String shopId, final String data) {
        Subscription subscription = model
                .updateCartItemRemark(shopId, data)
                .subscribe(new LoadingSubscriber<BaseBean>(context, false) {
                    @Override
                    public final void onSuccess(BaseBean bean) {
                        if(TextUtils.equals("0", bean.getCode())) {
                            view.refresh();
                        } else {
                            view.showErrorTip(bean.getMessage());
                        }
                    }

                    @Override
                    public final void showError(String msg) {
                        view.showErrorTip(msg);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Only shopId goes to deleteOrderItem. The callback holds orderId and returns it with shopId
     * to messageShown when the code is "0".
     */
    public final void loadOrderState(String shopId, final String orderId) {
        Subscription subscription = model
                .deleteOrderItem(shopId)
                .subscribe(new LoadingSubscriber<BaseBean>(context, false) {
                    @Override
                    public final void onSuccess(BaseBean data) {
                        if(TextUtils.equals("0", data.getCode())) {
                            view.messageShown(shopId, orderId);
                        } else {
                            view.showErrorTip(data.getMessage());
                        }
                    }

                    @Override
                    public final void showError(String msg) {
                        view.showErrorTip(msg);
                    }
                });
        subscriptions.add(subscription);
    }

    /** Fire-and-forget: neither the reply nor a failure is shown. */
    public final void reportException(String exception, String method) {
        // Even with both callbacks empty, the subscription is still added to subscriptions like
        // every other call here.
        subscriptions.add(model.reportException(exception, method).subscribe(new LoadingSubscriber<BaseBean>(context, false) {
            @Override
            public final void onSuccess(BaseBean bean) {
            }

            @Override
            public final void showError(String msg) {
            }
        }));
    }

    public final void checkCanExit(final ReqCanExit data) {
        Subscription subscription = model
                .checkCanExit(data)
                .subscribe(new LoadingSubscriber<BaseBean>(context, true) {
                    @Override
                    public final void onSuccess(BaseBean bean) {
                        // A non-"0" code is not treated as an error. It goes to canExitResult with
                        // the reply and the request, so the view decides how to handle a refusal;
                        // only a failed request uses showErrorTip.
                        if(TextUtils.equals("0", bean.getCode())) {
                            view.canExitChecked(data);
                        } else {
                            view.canExitResult(bean, data);
                        }
                    }

                    @Override
                    public final void showError(String msg) {
                        view.showErrorTip(msg);
                    }
                });
        subscriptions.add(subscription);
    }
}
