/*
 * Declares the ticket template calls: listing templates, reading and saving a ticket config,
 * printing or previewing a template, looking up print names, and resetting or updating a ticket.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.TicketTemplateInfoBean;

import app.base.BaseModel;

public interface TicketTemplateContract$Model extends BaseModel {
    /**
     * isPreview is an int rather than a boolean, so the same call serves both a real print and a
     * preview.
     */
    rx.Observable<com.garsavel.kpos.bean.PrintBean> printTicketTemplate(String token, TicketTemplateInfoBean ticketTemplateInfoBean, int isPreview);

    rx.Observable<com.garsavel.kpos.bean.PrintNameBean> getPrintName(String str, String str2, String str3);

    rx.Observable<com.garsavel.kpos.bean.TicketConfigBean> saveTicketConfig(String type, TicketTemplateInfoBean ticketTemplateInfoBean);


    /**
     * Returns the same TicketTemplateAllBean as getTicketTemplateList, so both calls share one
     * result shape.
     */
    rx.Observable<com.garsavel.kpos.bean.TicketTemplateAllBean> getTicketTemplateAll();

    rx.Observable<com.garsavel.kpos.bean.TicketTemplateAllBean> getTicketTemplateList();

    rx.Observable<com.garsavel.kpos.bean.TicketConfigBean> getTicketConfig(String str);

    rx.Observable<com.garsavel.kpos.bean.ResetTicketBean> resetTicket(String str);

    rx.Observable<com.garsavel.kpos.bean.BaseBean> updateTicketTemplate(String str, String str2);
}
