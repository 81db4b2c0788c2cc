package com.garsavel.kpos.bean;

/**
 * <pre>
 *     desc   : 操作备注数据
 * </pre>
 */
public class RemarkInfoBean {
    /**
     * 操作备注
     */
    public String memo;
}
