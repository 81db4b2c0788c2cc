package com.garsavel.kpos.bean;

/**
 * <pre>
 *     desc   : 请求套图数据page
 * </pre>
 */
public class ReqPayItemPage {

    // page_queue_row_id
    public String operate;
}
