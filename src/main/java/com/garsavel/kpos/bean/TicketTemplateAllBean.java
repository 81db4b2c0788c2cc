package com.garsavel.kpos.bean;

import java.util.List;

/**
 * Extends BaseBean with a list of TicketTemplateInfoBean templates as its data.
 */
public class TicketTemplateAllBean extends BaseBean {
    public List<TicketTemplateInfoBean> data;
}
