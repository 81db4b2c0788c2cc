/*
 * Holds a response whose data carries print jobs as a list of lists of CommonTicketDataBean, plus
 * a list of CookTicketDataBean.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class OderDeleteDataBean {

    public String code;
    public DataBean data;
    public String message;

    public static class DataBean {
        public List<List<CommonTicketDataBean>> prints;
        public List<CookTicketDataBean> cook_print;
    }


}
