/*
 * Serializable scale reading with a stability flag and raw and display strings for weight and
 * tare, all starting empty rather than null.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class WeightBean implements Serializable, Cloneable {

    public boolean isStable;
    public String weight = "";

    public String displayWeight = "";

    public String tare = "";
    public String displayTare = "";//如果去皮失败则需要设置为空


    @Override
    public WeightBean clone() throws CloneNotSupportedException {
        return (WeightBean) super.clone();
    }

}
