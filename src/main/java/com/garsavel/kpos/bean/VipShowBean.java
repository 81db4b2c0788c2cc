/*
 * Serializable pair of a display value and an is_icon string.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class VipShowBean implements Serializable {

    public String value;
    public String is_icon;
}
