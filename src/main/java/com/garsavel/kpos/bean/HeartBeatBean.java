/*
 * Holds a heartbeat reply: a code, a message and a DataBean whose fields are all strings.
 */
package com.garsavel.kpos.bean;

public class HeartBeatBean {

    public String code;
    public DataBean data;
    public String message;

    /**
     * DataBean is a non-static inner class, so creating one directly in Java needs an existing
     * HeartBeatBean, as in outer.new DataBean().
     */
    public class DataBean {

        public String order_new;
        public String notify_count;
        public String registered;
        public String notify_new;
        public String online_status;
        public String login_msg;
        public String version_new;
        public String now;
        public String upgrade_file_path;
        public String vip_online_status;
        public String sync_status;
        public String login_rate;
        public String order_count;
    }
}
