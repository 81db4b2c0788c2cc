/*
 * Abstract presenter base that pairs GoodsCallback with the goods model interface.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.GoodsCallback;

import app.base.BasePresenter;

public abstract class GoodsContract$Presenter extends BasePresenter<GoodsCallback, GoodsContract$Model> {
}
