/*
 * Serializable allowance request holding an operation, an amount and a scene as strings.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class ReqOrderAllowance implements Serializable{
    /**
     * 操作命令
     */
    public String operate;
    /**
     * 额度
     */
    public String allowance;
    /**
     * 场景
     */
    public String scene;

    public ReqOrderAllowance() {
    }

    /**
     * Stores the three values as given, with no checks.
     */
    public ReqOrderAllowance(String operate, String allowance, String scene) {
        this.operate = operate;
        this.allowance = allowance;
        this.scene = scene;
    }
}
