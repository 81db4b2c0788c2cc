/*
 * Presenter base type that binds PrintView to the ticket template Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.PrintView;

import app.base.BasePresenter;

public abstract class TicketTemplateContract$Presenter extends BasePresenter<PrintView, TicketTemplateContract$Model> {
}
