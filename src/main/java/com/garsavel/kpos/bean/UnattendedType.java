/*
 * Holds a name and a no. Its two-argument constructor also passes no, false and name to
 * SelectTagBean, while the no-argument one leaves every field at its default.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class UnattendedType extends SelectTagBean implements Serializable {
    public String name;
    public String no;

    public UnattendedType() {
    }

    public UnattendedType(String no, String name) {
        super(no, false, name);
        this.name = name;
        this.no = no;
    }
}
