/*
 * Adds a custom header and footer info string, empty by default, to the base template fields.
 */
package com.garsavel.kpos.bean;

public class TicketTemplateInfoBean extends TicketTemplateInfoBaseBean {
    public String header_footer_info = "";//小票自定义内容信息

}
