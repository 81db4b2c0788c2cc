/*
 * Abstract presenter binding FacePrePayCallback to FacePayContract$Model, adding no members.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.FacePrePayCallback;

import app.base.BasePresenter;

public abstract class FacePayContract$Presenter extends BasePresenter<FacePrePayCallback, FacePayContract$Model> {
}
