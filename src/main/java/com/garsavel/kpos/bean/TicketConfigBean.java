/*
 * Holds the current ticket template, the list of all templates, a sharing flag and flags for
 * showing the tare and tax-rate settings.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class TicketConfigBean implements Serializable {

    public String code;
    public String message;
    public DataOuterDTO data;
    public static class DataOuterDTO{
        /**
         * Both flags start at "0" and keep that value unless they are overwritten.
         */
        public String is_show_setting_tare = "0";//是否显示包装费
        public String is_show_setting_tax_rate = "0";//是否显示税率
        public boolean is_share;
        public TicketTemplateInfoBean current_setting;
        public List<TicketTemplateInfoBean> settings;
    }

}
