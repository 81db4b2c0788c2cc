/*
 * Bare response of code and message Strings with no data payload.
 */
package com.garsavel.kpos.bean;

public class RespRefundChange {
    /**
     * code : 200
     * message : 操作成功
     */

    public String code;
    public String message;
}
