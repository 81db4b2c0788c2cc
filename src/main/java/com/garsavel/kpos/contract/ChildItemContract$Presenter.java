/*
 * Abstract presenter binding ChildItemCallback to ChildItemContract$Model, adding no members.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.ChildItemCallback;

import app.base.BasePresenter;

public abstract class ChildItemContract$Presenter extends BasePresenter<ChildItemCallback, ChildItemContract$Model> {
}
