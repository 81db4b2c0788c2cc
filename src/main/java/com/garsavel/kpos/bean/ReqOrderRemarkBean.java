package com.garsavel.kpos.bean;

/**
 * <pre>
 *     desc   : 请求备注数据bean
 * </pre>
 */
public class ReqOrderRemarkBean {
    /**
     * 操作代码
     * operate
     */
    public String operate = "";

    /**
     * 备注信息
     * memo
     */
    public String memo = "";
    /**
     * 是否是常用备注
     * is_usually_memo
     */
    public String is_usually_memo = "";
}
