/*
 * Abstract presenter whose view type is ActionCallback, paired with ChangeShiftDateContract$Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.ActionCallback;

import app.base.BasePresenter;

public abstract class ChangeShiftDateContract$Presenter extends BasePresenter<ActionCallback, ChangeShiftDateContract$Model> {
}
