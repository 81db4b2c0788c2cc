/*
 * Abstract presenter base that pairs ReprintCallback with the credit-detail model interface.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.ReprintCallback;

import app.base.BasePresenter;

public abstract class OrderCreditDetailContract$Presenter
        extends BasePresenter<ReprintCallback, OrderCreditDetailContract$Model> {
}
