/*
 * Declares no members of its own, so it carries only what BaseBean provides.
 */
package com.garsavel.kpos.bean;

public class VipUpdatePasswordBean extends BaseBean {
}
