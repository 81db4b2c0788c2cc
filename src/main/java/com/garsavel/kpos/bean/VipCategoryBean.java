/*
 * Holds a number, a name and a name_ext string, and is Serializable.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class VipCategoryBean implements Serializable{


    public String no;
    public String name;
    public String name_ext;
}
