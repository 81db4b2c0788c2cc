/*
 * Serializable display setting with a status string, a name and a boolean flag starting false.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class VipSearchBean implements Serializable {
    /**
     * status	开关状态：0紧凑型 1平铺型
     */
    public String status;
    public String name;
    public boolean flag;
}
