/*
 * Declares no members, so it holds only what it inherits from BaseBean.
 */
package com.garsavel.kpos.bean;

public class ReturnStatusBean extends BaseBean {

}
