/*
 * Abstract presenter that uses Object as its view type, so no specific view interface is required.
 */
package com.garsavel.kpos.contract;

import app.base.BasePresenter;

public abstract class EventReportContract$Presenter extends BasePresenter<Object, EventReportContract$Model> {
}
