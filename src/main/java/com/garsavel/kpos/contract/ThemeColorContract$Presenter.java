/*
 * Presenter base type that pairs ConfirmView with the theme colour Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.ConfirmView;

import app.base.BasePresenter;

public abstract class ThemeColorContract$Presenter extends BasePresenter<ConfirmView, ThemeColorContract$Model> {
}
