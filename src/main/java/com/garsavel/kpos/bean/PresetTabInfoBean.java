/*
 * Response holder whose data is a flat list of PresetTabBean entries.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class PresetTabInfoBean {

    public String code;
    public String message;
    public List<PresetTabBean> data;


}
