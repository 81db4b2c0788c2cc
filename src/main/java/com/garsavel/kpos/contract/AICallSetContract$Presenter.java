/*
 * Abstract presenter binding AiCallView to AICallSetContract$Model, adding no members.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.AiCallView;

import app.base.BasePresenter;

public abstract class AICallSetContract$Presenter extends BasePresenter<AiCallView, AICallSetContract$Model> {
}
