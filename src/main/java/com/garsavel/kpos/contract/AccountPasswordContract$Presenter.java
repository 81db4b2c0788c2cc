/*
 * Abstract presenter pairing the generic BaseResultView with AccountPasswordContract$Model, adding
 * no members.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.BaseResultView;

import app.base.BasePresenter;

public abstract class AccountPasswordContract$Presenter extends BasePresenter<BaseResultView, AccountPasswordContract$Model> {
}
