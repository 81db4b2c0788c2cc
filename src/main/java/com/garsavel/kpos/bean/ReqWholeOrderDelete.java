/*
 * Carries only a scene String, null unless the caller sets it.
 */
package com.garsavel.kpos.bean;

public class ReqWholeOrderDelete {
    public String scene;
}
