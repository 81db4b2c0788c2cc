package com.garsavel.kpos.bean;

/**
 * <pre>
 *     desc   : 获取众签数据
 * </pre>
 */
public class ReqFullPayBean {
    /**
     * 方案
     */
    public String scene;
}
