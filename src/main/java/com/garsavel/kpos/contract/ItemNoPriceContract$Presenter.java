/*
 * Abstract presenter base that pairs OrderInputView with the no-price item model interface.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.OrderInputView;

import app.base.BasePresenter;

public abstract class ItemNoPriceContract$Presenter
        extends BasePresenter<OrderInputView, ItemNoPriceContract$Model> {
}
