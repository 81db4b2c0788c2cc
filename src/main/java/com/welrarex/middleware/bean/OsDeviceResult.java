/*
 * Adds a data payload to OsBaseResult. The nested Data class is a flat set of public fields, all
 * strings except the integer model_ver. ModelInfo.fillFrom reads model_ver, model_url and
 * model_md5 from it.
 */
package com.welrarex.middleware.bean;

public class OsDeviceResult extends OsBaseResult {

    public Data data;

    public static class Data {
        public String zt;
        public String ver;

        public String sn;
        public String yxq;
        public String sqm;
        public String url;
        public int model_ver;
        public String model_url;
        public String model_md5;
        public String token;
        public String server_date;
        public String store_name;
        public String store_contact;
        public String store_mobile;
        public String model_optimizing;
        public String data_collection;
        public String code;
    }
}
