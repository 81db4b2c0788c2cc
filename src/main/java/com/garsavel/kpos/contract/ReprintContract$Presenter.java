/*
 * Abstract presenter pairing ReprintView as its view with the reprint model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.ReprintView;

import app.base.BasePresenter;

public abstract class ReprintContract$Presenter extends BasePresenter<ReprintView, ReprintContract$Model> {
}
