/*
 * Response holder whose data is a flat list of PresetClsItemsBean entries.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class PresetClsItemsInfoBean {

    public String code;
    public String message;
    public List<PresetClsItemsBean> data;


}
