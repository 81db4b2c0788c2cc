/*
 * Abstract presenter binding SystemAboutView to AboutContract$Model, adding no members.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.SystemAboutView;

import app.base.BasePresenter;

public abstract class AboutContract$Presenter extends BasePresenter<SystemAboutView, AboutContract$Model> {
}
