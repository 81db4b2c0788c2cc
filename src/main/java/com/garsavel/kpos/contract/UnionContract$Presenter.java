/*
 * Presenter base type with Object as its view type, so any view fits.
 */
package com.garsavel.kpos.contract;

import app.base.BasePresenter;

public abstract class UnionContract$Presenter extends BasePresenter<Object, UnionContract$Model> {
}
