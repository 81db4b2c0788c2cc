/*
 * Message envelope of an int type, an id, a cmd string and a DataBean payload, all private behind
 * plain getters and setters. DataBean mixes two styles: fields down to status are private with
 * accessors, while fields from pay_amount onward are public and read directly. Nearly everything
 * is a string, counts and flags included, so numeric use needs parsing. It extends BaseBean and
 * adds these fields to whatever that class holds.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class WebSocketBean extends BaseBean {
    //data也有可能是字符串，用不到，用到的时候再判断对待
    private int type;//需要处理的种类type
    /**
     * Separate from DataBean.id, which is its own public field.
     */
    private String id;// 根据需要传入的ID，不同业务对应不同的id
    private String cmd;//链接路径
    /**
     * Reached only through getData and setData; null until set.
     */
    private DataBean data;


    public String getCmd() {
        return cmd;
    }

    public DataBean getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns 0 when the type was never set, since int fields default to 0.
     */
    public int getType() {
        return type;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * untreated_count	未处理订单数
     * { cmd: "", data: { errcode: 3006, errmsg: "type/id参数错误" }, type: 1 }
     * {"cmd":"用户账号,cmd/type/id,不同业务对应不同的id","data":"返回数据","type":"1"}
     */
    public static class DataBean {
        /**
         * Static nested, so it can be built without a WebSocketBean; the private fields down to
         * status are reached only through the accessors below.
         */
        private String message;//消息

        private String refresh;//是否刷新页面
        private String voices;//语音播报
        private String prints;//打印任务
        private String finished;//微信用户
        /**
         * Counts such as total, untreated_count and order_count are strings; parse them before
         * comparing numerically.
         */
        private String total;//订单总数，不包含已完成和关闭订单
        private String wait_sync_count;//待同步订单数
        private String untreated_count;//未处理订单数
        private String wait_self_shipping_count;//待自提订单数
        private String order_count;//未完成订单数

        /**
         * order_new and notify_new are string flags, so compare them as text such as "1".
         */
        private String order_new;//新订单，1为新订单
        private String notify_new;//新全局通知，1为新通知
        private String upgrade_file_path;//更新包下列地址（没有为空）
        private String version_new;//更新版本号
        private String can_cancel;//是否可不更新，1为可以，默认不更新(强制更新)
        private String login_msg;//后台登录信息
        private String login_rate;//，回传单位秒，登入控制为0的情况下进行登出或者过期或者回退
        /**
         * online_status and vip_online_status are independent string flags.
         */
        private String online_status;//在线状态  1上线 0下线
        private String vip_online_status;//快购会员在线状态 1向后端发送ping请求
        private String now;//当前时间
        /**
         * The only private field without a note; read and written through getStatus and setStatus.
         */
        private String status;


        /**
         * The getters below are plain pass-throughs with no conversion or defaulting.
         */
        public String getCan_cancel() {
            return can_cancel;
        }

        public String getFinished() {
            return finished;
        }

        public String getLogin_msg() {
            return login_msg;
        }

        public String getLogin_rate() {
            return login_rate;
        }

        public String getMessage() {
            return message;
        }

        public String getNotify_new() {
            return notify_new;
        }

        public String getNow() {
            return now;
        }

        public String getOnline_status() {
            return online_status;
        }

        public String getOrder_count() {
            return order_count;
        }

        public String getOrder_new() {
            return order_new;
        }

        public String getPrints() {
            return prints;
        }

        public String getRefresh() {
            return refresh;
        }

        public String getStatus() {
            return status;
        }

        public String getTotal() {
            return total;
        }

        public String getUntreated_count() {
            return untreated_count;
        }

        public String getUpgrade_file_path() {
            return upgrade_file_path;
        }

        public String getVersion_new() {
            return version_new;
        }

        public String getVip_online_status() {
            return vip_online_status;
        }

        public String getVoices() {
            return voices;
        }

        public String getWait_self_shipping_count() {
            return wait_self_shipping_count;
        }

        public String getWait_sync_count() {
            return wait_sync_count;
        }

        /**
         * Setters store the value as given, null included, with no checks.
         */
        public void setCan_cancel(String can_cancel) {
            this.can_cancel = can_cancel;
        }

        public void setFinished(String finished) {
            this.finished = finished;
        }

        public void setLogin_msg(String login_msg) {
            this.login_msg = login_msg;
        }

        public void setLogin_rate(String login_rate) {
            this.login_rate = login_rate;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setNotify_new(String notify_new) {
            this.notify_new = notify_new;
        }

        public void setNow(String now) {
            this.now = now;
        }

        public void setOnline_status(String online_status) {
            this.online_status = online_status;
        }

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }

        public void setOrder_new(String order_new) {
            this.order_new = order_new;
        }

        public void setPrints(String prints) {
            this.prints = prints;
        }

        public void setRefresh(String refresh) {
            this.refresh = refresh;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setUntreated_count(String untreated_count) {
            this.untreated_count = untreated_count;
        }

        public void setUpgrade_file_path(String upgrade_file_path) {
            this.upgrade_file_path = upgrade_file_path;
        }

        public void setVersion_new(String version_new) {
            this.version_new = version_new;
        }

        public void setVip_online_status(String vip_online_status) {
            this.vip_online_status = vip_online_status;
        }

        public void setVoices(String voices) {
            this.voices = voices;
        }

        public void setWait_self_shipping_count(String wait_self_shipping_count) {
            this.wait_self_shipping_count = wait_self_shipping_count;
        }

        public void setWait_sync_count(String wait_sync_count) {
            this.wait_sync_count = wait_sync_count;
        }


        /**
         * From here on the fields are public with no accessors, so code reads and writes them
         * directly.
         */
        public String pay_amount;
        /**
         * OpenSSL生成RSA密钥命令:
         * openssl genrsa -out test_pri.pem 1024 //1024表示密钥位数，位数越大加密效果越好，但是速度就不能保证了. test_pri.pem表示生成的密钥名称
         * openssl rsa -in test_pri.pem -pubout -out test_pub.pem//根据秘钥设置生成对应的公钥
         */
        public String decrypt_param;
        public String private_key;
        public String sign_param;
        /**
         * Separate from the outer WebSocketBean id.
         */
        public String id;

        public String request_id;
        public String scope;
        public String notify_type;
        public String encrypt_param;

        /**
         * key and the three key_* strings are independent text fields.
         */
        public String key;
        public String key_decrypt_param;
        public String key_gen_param;
        public String key_sign_param;
        /**
         * A String here, while the outer WebSocketBean.type is an int.
         */
        public String type;
        /**
         * Two separate string lists; nothing here keeps videos and videos_local aligned by index.
         */
        public List<String> videos;
        public List<String> videos_local;
        public String content;
        public String file_path;
        /**
         * 查询密钥时先将返回的err_msg提示，如果有密钥则进行下一步请求，如果没有return
         */
        public String err_msg;
        public String pay_assist;
        public String pic_file_path;
    }

}
