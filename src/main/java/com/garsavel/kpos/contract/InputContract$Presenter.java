/*
 * Abstract presenter base that pairs OrderInputCallback with the order-input model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.OrderInputCallback;

import app.base.BasePresenter;

public abstract class InputContract$Presenter
        extends BasePresenter<OrderInputCallback, InputContract$Model> {
}
