/*
 * Print data response that extends BaseBean and carries a PrintContentBean in data, reachable both
 * as a public field and through accessors.
 */
package com.garsavel.kpos.bean;

/**
 * 打印数据
 */
public class PrintBean extends BaseBean{
    public PrintContentBean data;

    public PrintContentBean getData() {
        return data;
    }

    public void setData(PrintContentBean data) {
        this.data = data;
    }
}
