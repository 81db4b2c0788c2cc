package com.garsavel.kpos.bean;

import app.text.ItemActionCallback;

/**
 * Collects the display options for a notification: an icon, title and content texts, up to two
 * buttons with labels and key labels, a callback, a countdown, a layout resource and several
 * boolean switches. iconResId is typed Object, so it can hold any reference and readers must check
 * its type before use. The texts are CharSequence, so styled text fits as well as plain strings.
 */
public class NotifyConfigBean {
    public Object iconResId;
    public CharSequence title;
    public CharSequence content;
    public CharSequence subContent;


    public int btCount;//1just bt1,2=bt1AndBt2
    public CharSequence bt1Str;
    /**
     * The key labels default to empty strings, while the button labels themselves start null.
     */
    public CharSequence bt1KeyStr = "";
    public CharSequence bt2Str;
    public CharSequence bt2KeyStr = "";


    public ItemActionCallback commonStrongCallBack;//强交互时的回调callback
    public long countDownTime;//倒计时时间，单位秒
    public int layoutResId;//自定义布局


    /**
     * Starts as an empty string rather than null.
     */
    public String uuKey = "";//自定义uuKey


    public boolean bt1NotBack = false;//点击bt1是否不执行返回
    public boolean bt2NotBack = false;//点击bt2是否不执行返回
    public boolean escNotBack = false;//按esc是否不执行返回

    /**
     * Every boolean switch defaults to false, so a freshly built config keeps the default
     * behaviour until a caller sets one.
     */
    public boolean clickNeedShowLoading = false;//点击后是否显示loading

    public boolean isNotShowSecondaryModeOverlay = false;//是否不显示二屏通栏

    //点击标题不关闭弹框
    public boolean notShowSelfDialog = false;

    /**
     * Concatenates the fields with their names, and uuKey is wrapped in single quotes. A null
     * field prints as "null", and the callback and icon print through their own toString.
     */
    @Override
    public String toString() {
        return "NotifyConfigBean{" +
                "iconResId=" + iconResId +
                ", title=" + title +
                ", content=" + content +
                ", subContent=" + subContent +
                ", btCount=" + btCount +
                ", bt1Str=" + bt1Str +
                ", bt1KeyStr=" + bt1KeyStr +
                ", bt2Str=" + bt2Str +
                ", bt2KeyStr=" + bt2KeyStr +
                ", commonStrongCallBack=" + commonStrongCallBack +
                ", countDownTime=" + countDownTime +
                ", layoutResId=" + layoutResId +
                ", uuKey='" + uuKey + '\'' +
                ", bt1NotBack=" + bt1NotBack +
                ", bt2NotBack=" + bt2NotBack +
                ", escNotBack=" + escNotBack +
                ", clickNeedShowLoading=" + clickNeedShowLoading +
                ", isNotShowSecondaryModeOverlay=" + isNotShowSecondaryModeOverlay +
                '}';
    }
}
