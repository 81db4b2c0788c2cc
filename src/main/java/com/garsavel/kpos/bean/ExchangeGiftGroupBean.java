/*
 * Reply listing gift groups, each with a group id, display name and item count as strings.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class ExchangeGiftGroupBean {


    /**
     * data : {"list":[{"group_name":"全部","count":"121","group_id":"0"},{"group_name":"跨场景","count":"1","group_id":"A05"},{"group_name":"搭赠","count":"120","group_id":"999"}]}
     * code : 200
     * message : 成功
     */

    public DataDTO data;
    public String code;
    public String message;

    public static class DataDTO {
        public List<ListDTO> list;

        public static class ListDTO {
            /**
             * group_name : 全部
             * count : 121
             * group_id : 0
             */

            public String group_name;
            /**
             * Text, e.g. "121" for the group with id "0" in the sample, which equals the other two
             * groups' 1 plus 120.
             */
            public String count;
            public String group_id;
        }
    }
}
