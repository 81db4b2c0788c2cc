/*
 * Mutable holder made entirely of public fields (status strings, one DataEntity and two lists)
 * with no accessors or logic, so any code can read or replace them directly.
 */
package com.garsavel.kpos.bean;

import java.util.ArrayList;
import java.util.Map;

public class XddInitBean {
    public String code;
    public String msg;
    public String timestamp;
    public DataEntity data;
    public ArrayList<AppListEntity> appList;
    public ArrayList<ChannelsEntity> channels;

    /**
     * These are inner classes, not static ones, so each instance needs an enclosing XddInitBean to
     * be created.
     */
    public class AppListEntity {
        public String appId;
        public String appName;
        public String appCode;
        public String appType;
        public String appStatus;
        public Map<String, String> channels;
    }

    public class DataEntity {
        public String cid;
        public String workKey;
        public String sign;
        public String loglevel;
        public String id;
        public String message;
        public String code;
    }


    public class ChannelsEntity {
        public String switch_flag;
        public String pay_type;
        public String chann_desc;
        public String channels;
    }

}
