/*
 * Holds a status code, a message and one SystemAboutChildBean describing this terminal and its
 * server connection, with every value as text.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

/**
 * @Desc: 关于我们数据bean
 */
public class SystemAboutBean implements Serializable {
    public String code;
    public String message;
    public SystemAboutChildBean data;


    public static class SystemAboutChildBean implements Serializable {
        public String pos_code;
        public String mac_no;
        public String branch_no;
        public String branch_name;
        public String server_addr;
        /**
         * The port is kept as text. Parse it before use, since Integer.parseInt fails on null or
         * non-numeric input.
         */
        public String server_port;
        public String oper_no;
        public String oper_name;
        public String erp_no;
        public String erp_name;
        /**
         * erp_version, serve_version, front_version and version are separate strings, and nothing
         * here compares or orders them.
         */
        public String erp_version;
        public String serve_version;
        public String front_version;
        public String server_name;
        public String store_house_no;
        public String store_house_name;
        public String env;
        public String version;
        public String server_online;
        public String company_no;
        public String company_name;

    }
}
