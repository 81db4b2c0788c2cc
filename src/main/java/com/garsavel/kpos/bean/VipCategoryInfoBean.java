/*
 * Wraps a list of VipCategoryBean in data beside a code, a scene and a message.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class VipCategoryInfoBean {

    public String code;
    public String scene;
    public String message;
    public List<VipCategoryBean> data;

}
