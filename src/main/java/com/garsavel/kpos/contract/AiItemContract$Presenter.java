/*
 * Abstract presenter joining AiItemView and AiItemContract$Model, declaring no members of its own.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.AiItemView;

import app.base.BasePresenter;

public abstract class AiItemContract$Presenter extends BasePresenter<AiItemView, AiItemContract$Model> {
}
