/*
 * Adds nothing to BaseBean, so it carries only the fields BaseBean defines.
 */
package com.garsavel.kpos.bean;

public class TurnPageBean extends BaseBean {

}
