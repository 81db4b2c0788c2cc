/*
 * Serializable parameters pairing a vipNo with a scene string.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class ExtraParamVipConsume implements Serializable {

    public String vipNo;
    public String scene;
}
