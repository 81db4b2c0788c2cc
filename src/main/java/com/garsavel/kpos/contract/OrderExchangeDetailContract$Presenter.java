/*
 * Abstract presenter base that pairs PayQueryCallback with the exchange-order detail model
 * interface.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.PayQueryCallback;

import app.base.BasePresenter;

public abstract class OrderExchangeDetailContract$Presenter
        extends BasePresenter<PayQueryCallback, OrderExchangeDetailContract$Model> {
}
