/*
 * Holds sync records. DataDTO has a list of ListDTO entries, each with time, reason, line id,
 * message, count and total as strings.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class OrderSyncBean {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {
        public List<ListDTO> list;

        public static class ListDTO {

            public String sync_time;//同步时间
            public String reason;//同步原因
            public String line_id;//行id
            public String message;//同步状态
            /**
             * Count and total_num are strings, so a progress ratio such as 30 of 120 (25%) needs
             * both parsed first.
             */
            public String count;//当前已同步数据数
            public String total_num;//本次同步数据总数

        }
    }
}
