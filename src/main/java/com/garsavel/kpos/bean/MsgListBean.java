/*
 * Holds a paged list. DataBean carries current_page and total_page as ints, which read 0 when
 * unset, plus a list of ListBean entries whose fields are all strings.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class MsgListBean {

    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int current_page;
        public int total_page;
        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String msg_type;//1=会员消息2=巡检消息
            public String msg_sub_type;//类型
            public String content;
            public String time;
            public String status;//0=未读,1=已读
        }
    }
}
