/*
 * Connects an InputPresenter and InputModel to a caller's InputResultCallback. initPresenter
 * points the presenter at this host and the model, submitOrder and prepareOrder start model
 * requests, and the presenter's callbacks come back here and are passed on to the caller. Every
 * request first sets presenter.enabled to false and adds its subscription to
 * presenter.subscriptions.
 */
package com.garsavel.kpos.utils;

import android.content.Context;
import android.text.TextUtils;

import app.kpos.view.OrderInputCallback;

import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.model.InputModel;
import com.garsavel.kpos.presenter.InputPresenter;

import rx.Subscription;

import app.callback2.InputOrderStrictCallback;
import app.callback2.InputOrderLenientCallback;
import app.callback2.OrderInputAltCallback;
import app.callback2.InputOrderCallback;

public final class InputPresenterHost extends BaseMvpController<InputPresenter, InputModel> implements OrderInputCallback {
    
    public interface InputResultCallback {
        void onInputConfirmed(InputBean inputBean, ReqOrderInputBean reqOrderInputBean);

        void showError(String message);
    }
    
    public final InputResultCallback inputView;
    /**
     * When true, submitOrder always uses the barcode request and ignores buy_type.
     */
    public final boolean isDirectSubmit;
    
    public InputPresenterHost(Context context, InputResultCallback callback, boolean directSubmit) {
        super(context);
        inputView = callback;
        isDirectSubmit = directSubmit;
    }

    /**
     * The submitted and checked callbacks both report the same onInputConfirmed, so the caller
     * cannot tell which step produced it.
     */
    @Override
    public void onOrderInputSubmitted(InputBean inputBean, ReqOrderInputBean reqOrderInputBean) {
        inputView.onInputConfirmed(inputBean, reqOrderInputBean);
    }

    @Override
    public void onOrderInputChecked(InputBean inputBean, ReqOrderInputBean reqOrderInputBean) {
        inputView.onInputConfirmed(inputBean, reqOrderInputBean);
    }

    /**
     * submitOrder and prepareOrder read presenter.model, so this wiring has to happen before
     * either of them is called.
     */
    @Override
    public void initPresenter() {
        mPresenter.view = this;
        mPresenter.model = mModel;
    }

    /**
     * Picks the request by mode and buy_type. Direct submit uses inputByBarcode; otherwise "0"
     * uses inputByCode, "1" uses inputByWeight, and any other value, including null, uses
     * inputOrder. For example, directSubmit false with buy_type "1" subscribes an
     * InputOrderCallback to inputByWeight. Each branch pairs its request with its own callback
     * class, built from the presenter, its context and the same bean.
     */
    public void submitOrder(ReqOrderInputBean reqOrderInputBean) {
        String orderType = reqOrderInputBean.buy_type;
        InputPresenter presenter = mPresenter;
        if (isDirectSubmit) {
            presenter.enabled = false;
            Subscription subscription = presenter.model.inputByBarcode(reqOrderInputBean)
                    .subscribe(new InputOrderStrictCallback(presenter, presenter.context, reqOrderInputBean));
            // The subscription is kept in subscriptions together with the presenter's other
            // subscriptions.
            presenter.subscriptions.add(subscription);
        } else if (TextUtils.equals("0", orderType)) {
            presenter.enabled = false;
            Subscription subscription = presenter.model.inputByCode(reqOrderInputBean)
                    .subscribe(new InputOrderLenientCallback(presenter, presenter.context, reqOrderInputBean));
            presenter.subscriptions.add(subscription);
        } else if (TextUtils.equals("1", orderType)) {
            presenter.enabled = false;
            Subscription subscription = presenter.model.inputByWeight(reqOrderInputBean)
                    .subscribe(new InputOrderCallback(presenter, presenter.context, reqOrderInputBean));
            presenter.subscriptions.add(subscription);
        } else {
            presenter.enabled = false;
            Subscription subscription = presenter.model.inputOrder(reqOrderInputBean)
                    .subscribe(new app.callback2.OrderInputCallback(presenter, presenter.context, reqOrderInputBean));
            presenter.subscriptions.add(subscription);
        }
    }

    /**
     * Errors from the presenter reach the caller only through showError.
     */
    @Override
    public void showErrorTip(String errorMessage) {
        inputView.showError(errorMessage);
    }

    /**
     * Quantity variant: it always calls inputByQuantity with an OrderInputAltCallback, whatever
     * buy_type or isDirectSubmit hold.
     */
    public void prepareOrder(ReqOrderInputBean reqOrderInputBean) {
        InputPresenter presenter = mPresenter;
        presenter.enabled = false;
        Subscription subscription = presenter.model.inputByQuantity(reqOrderInputBean)
                .subscribe(new OrderInputAltCallback(presenter, presenter.context, reqOrderInputBean));
        presenter.subscriptions.add(subscription);
    }
}
