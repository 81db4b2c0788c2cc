/*
 * Holds an id, a number, an amount and a check value, each as a string.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class TmpOrdersBean implements Serializable {
    public String id;
    public String no;
    public String amt;
    public String check;
}
