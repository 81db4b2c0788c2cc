/*
 * Abstract presenter pairing QuickMenuView as its view with the quick menu model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.QuickMenuView;

import app.base.BasePresenter;

public abstract class QuickMenuContract$Presenter extends BasePresenter<QuickMenuView, QuickMenuContract$Model>{
}
