/*
 * Maps a device information response into a flat DataBean of eighteen String fields. Every value,
 * version numbers and the port included, is text, so callers parse whatever they compare or
 * compute.
 */
package com.garsavel.kpos.bean;

public class RespPosInfoBean {

    /**
     * code : 200
     * message : 读取成功
     * data : {"front_version":"1.0.6","mac_no":"aa123501010184","env":"production","serve_version":"3","erp_no":"","erp_name":"","erp_version":"","branch_no":"","branch_name":"未知","company_no":"dd55849f-c1fe-4160-8191-8fe5a19474fc","company_name":"新店","oper_no":"003","oper_name":"AAA","version":"1.0.4","server_addr":"http://pos.example:10099","server_port":"10099","server_name":"测试云服务","server_online":"online"}
     */

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * front_version : 1.0.6
         * mac_no : aa123501010184
         * env : production
         * serve_version : 3
         * erp_no :
         * erp_name :
         * erp_version :
         * branch_no :
         * branch_name : 未知
         * company_no : dd55849f-c1fe-4160-8191-8fe5a19474fc
         * company_name : 新店
         * oper_no : 003
         * oper_name : AAA
         * version : 1.0.4
         * server_addr : http://pos.example:10099
         * server_port : 10099
         * server_name : 测试云服务
         * server_online : online
         */
        public String front_version;
        public String mac_no;
        public String env;
        /**
         * Holds "3" in the sample, separate from version and front_version.
         */
        public String serve_version;
        public String erp_no;
        public String erp_name;
        public String erp_version;
        public String branch_no;
        public String branch_name;
        public String company_no;
        public String company_name;
        public String oper_no;
        public String oper_name;
        /**
         * Dotted versions compare wrongly as text: "1.0.10" sorts before "1.0.9", so split on dots
         * and compare the parts as numbers.
         */
        public String version;
        /**
         * In the sample this value already ends with the port that server_port repeats, so
         * appending server_port would double it.
         */
        public String server_addr;
        public String server_port;
        public String server_name;
        /**
         * Status text such as "online", not a boolean.
         */
        public String server_online;
    }
}
