/*
 * Serializable picture choice pairing a path with its local path and a type label, all set through
 * the one constructor.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class ChoosePicBean implements Serializable {
    public String picPath;
    public String picPathLocal;
    public String picType;

    public ChoosePicBean(String picPath,String picPathLocal, String picType) {
        this.picPath = picPath;
        this.picPathLocal = picPathLocal;
        this.picType = picType;
    }
}
