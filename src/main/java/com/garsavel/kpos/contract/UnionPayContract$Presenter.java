/*
 * Presenter base type that pairs UnionPayView with the union pay Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.UnionPayView;

import app.base.BasePresenter;

public abstract class UnionPayContract$Presenter extends BasePresenter<UnionPayView, UnionPayContract$Model> {
}
