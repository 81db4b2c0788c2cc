/*
 * Paging request whose int fields default to 0 until set.
 */
package com.garsavel.kpos.bean;

public class ReqMsgListBean {

    /**
     * page_count : 10
     * current_page : 1
     */

    public int page_count;
    public int current_page;
}
