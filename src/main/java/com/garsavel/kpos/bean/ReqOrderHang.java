/*
 * Order hold request with a confirmation flag and a scene, both held as strings.
 */
package com.garsavel.kpos.bean;

public class ReqOrderHang {
    /**
     * 是否确认,1:挂单有金额,则提示是否确认挂单;否则,直接返回挂单的情况数据
     */
    public String is_confirm;

    /**
     * 场景
     */
    public String scene;
}
