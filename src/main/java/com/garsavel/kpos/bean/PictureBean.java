/*
 * Serializable pairing of a type string with a list of ChoosePicBean pictures.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class PictureBean implements Serializable {

    public String type;
    public List<ChoosePicBean> pictureList;
}
