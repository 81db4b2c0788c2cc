/*
 * Serializable holder of six String input fields; the two dates are plain text and every field
 * starts null.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class ReqVipInputBean implements Serializable {


    /**
     * inputCode
     * startDate
     * endDate
     */
    public String inputCode, startDate, endDate, scene, title,hint;
}
