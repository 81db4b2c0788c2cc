/*
 * Request bean with a single type String, null by default.
 */
package com.garsavel.kpos.bean;

public class ReqYoYoTrailBean {

    public String type;
}
