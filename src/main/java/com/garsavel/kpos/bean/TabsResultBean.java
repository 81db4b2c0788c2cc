/*
 * Extends BaseBean with a data holder whose only field is a list of TabsInfoBean tabs.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class TabsResultBean extends BaseBean {
    public DataDTO data;

    public static class DataDTO {
        public List<TabsInfoBean> tabs;
    }
}
