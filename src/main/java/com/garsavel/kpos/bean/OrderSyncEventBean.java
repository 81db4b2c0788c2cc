/*
 * Carries sync progress in one of two shapes. One constructor sets only syncCount, and the other
 * sets status, total, finished and message, leaving each field of the other shape null.
 */
package com.garsavel.kpos.bean;

public class OrderSyncEventBean {


    /**
     * status : 1
     * total : 999
     * finished : 888
     * message : 已同步100条订单
     */

    public String syncCount;

    /**
     * Sets only syncCount, so status, total, finished and message stay null.
     */
    public OrderSyncEventBean(String syncCount) {
        this.syncCount = syncCount;
    }

    public String status;
    public String total;
    public String finished;
    public String message;

    /**
     * Leaves syncCount null, and all four values are passed through as strings.
     */
    public OrderSyncEventBean(String status, String total, String finished, String message) {
        this.status = status;
        this.total = total;
        this.finished = finished;
        this.message = message;
    }
}
