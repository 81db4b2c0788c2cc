/*
 * Presenter base type that pairs TakeoutPrintTemplateCallback with the take-out print Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.TakeoutPrintTemplateCallback;

import app.base.BasePresenter;

public abstract class TakeOutPrintContract$Presenter extends BasePresenter<TakeoutPrintTemplateCallback, TakeOutPrintContract$Model> {
}
