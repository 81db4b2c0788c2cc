/*
 * Holds a status code, a message and a list of warehouse entries, each a number and name pair;
 * data may be null when not filled.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Desc: 仓库列表数据Bean
 */
public class StoreHousesBean implements Serializable {
    public String message;
    public String code;
    public ArrayList<StoreHousesInfoBean> data;

    public static class StoreHousesInfoBean implements Serializable {
        public String store_house_no;
        public String store_house_name;
    }
}
