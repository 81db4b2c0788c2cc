package com.garsavel.kpos.bean;

/**
 * way is a string code, so leading zeros such as in "003" are kept.
 */
public class ReqShareDeviceInfoListBean {
    /**
     * 扫描解析的二维码结果
     * code
     */
    public String code;

    /**
     * 操作类型,003
     * way
     */
    public String way;
}
