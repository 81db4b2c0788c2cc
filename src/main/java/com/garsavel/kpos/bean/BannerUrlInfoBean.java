/*
 * Holds banner entries as a list of Object, so elements need a type check.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class BannerUrlInfoBean implements Serializable {


    public List<Object> images;
}
