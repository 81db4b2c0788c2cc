/*
 * Abstract presenter base that pairs ExchangeGiftCallback with the goods-replacement model
 * interface.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.ExchangeGiftCallback;

import app.base.BasePresenter;

public abstract class GoodsReplaceContract$Presenter extends BasePresenter<ExchangeGiftCallback, GoodsReplaceContract$Model> {
}
