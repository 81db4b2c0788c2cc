/*
 * Message save request holding type, subtype, content and notify type strings.
 */
package com.garsavel.kpos.bean;

public class ReqMsgSaveBean {
    /**
     * 消息类型
     * msg_type
     */
    public String msg_type;

    /**
     * 消息子类型
     * msg_sub_type
     */
    public String msg_sub_type;

    /**
     * 内容
     * content
     */
    public String content;

    /**
     * 消息通知类型 1：toast 2：弹窗 缺省为2
     */
    public String notify_type;

    /**
     * Leaves every field null, for callers that fill the fields afterwards.
     */
    public ReqMsgSaveBean() {
    }

    /**
     * Delegates to the four-argument form with notify type "2", so callers who omit it get that
     * value.
     */
    public ReqMsgSaveBean(String msg_type, String msg_sub_type, String content) {
        this(msg_type,msg_sub_type,content,"2");
    }

    public ReqMsgSaveBean(String msg_type, String msg_sub_type, String content, String notify_type) {
        this.msg_type = msg_type;
        this.msg_sub_type = msg_sub_type;
        this.content = content;
        this.notify_type = notify_type;
    }
}
