/*
 * Serializable response whose data carries cook_print and nested prints lists, shaped as in
 * PrintContentBean.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class RechargePrintBean implements Serializable {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean implements Serializable {

        public List<CookTicketDataBean> cook_print;
        public List<List<CommonTicketDataBean>> prints;
    }
}
