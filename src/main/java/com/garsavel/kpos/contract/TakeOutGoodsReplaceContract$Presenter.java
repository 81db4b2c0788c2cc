/*
 * Presenter base type that pairs TakeOutGoodsReplaceCallback with the goods replace Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.TakeOutGoodsReplaceCallback;

import app.base.BasePresenter;

public abstract class TakeOutGoodsReplaceContract$Presenter extends BasePresenter<TakeOutGoodsReplaceCallback, TakeOutGoodsReplaceContract$Model> {
}
