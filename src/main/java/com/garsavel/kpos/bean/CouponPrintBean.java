/*
 * Models a coupon print reply whose data holds prints, a nested list of CommonTicketDataBean
 * blocks, next to a code and message.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class CouponPrintBean implements Serializable {

    /**
     * code : 200
     * data : {"date":"2022-02-17 16:32:50","prints":[[{"key":"block_title","val":"demo"},{"key":"v-wrap2-line","val":{"rule":"1","data":[{"key":"block_el","val":"----------"},{"key":"ticket_title","val":"单据编号:2200145"}]}},{"key":"block_el","val":"系统编号:11550"},{"key":"block_el","val":"操作员:超级管理员"}]]}
     * message : 成功
     */

    /**
     * date : 2022-02-17 16:32:50
     * prints : [[{"key":"block_title","val":"demo"},{"key":"v-wrap2-line","val":{"rule":"1","data":[{"key":"block_el","val":"----------"},{"key":"ticket_title","val":"单据编号:2200145"}]}},{"key":"block_el","val":"系统编号:11550"},{"key":"block_el","val":"操作员:超级管理员"}]]
     */
    public String code;
    public DataBean data;
    public String message;

    /**
     * Serializable like its outer class, so the whole reply can go through Java serialization.
     */
    public static class DataBean implements Serializable {
        /**
         * Each outer element is itself a list of CommonTicketDataBean; the sample's date key has
         * no field here.
         */
        public List<List<CommonTicketDataBean>> prints;
    }
}
