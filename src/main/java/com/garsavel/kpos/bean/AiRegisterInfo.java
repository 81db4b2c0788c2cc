/*
 * Holds a single number value as a string.
 */
package com.garsavel.kpos.bean;

public class AiRegisterInfo {

    public String number;

}
