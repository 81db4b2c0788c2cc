/*
 * Abstract presenter whose view type is ExchangeCallback, paired with ExchangeGoodsContract$Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.ExchangeCallback;

import app.base.BasePresenter;

public abstract class ExchangeGoodsContract$Presenter extends BasePresenter<ExchangeCallback, ExchangeGoodsContract$Model> {
}
