package com.garsavel.kpos.bean;

/**
 * text_align, text_font and weight take the listed words as plain text.
 */
public class WebViewPrintInfoBean {
    public String text_key;//前加文字
    public String text_value;
    public String text_align;//排版方式left|center|right
    public String text_font;//字体大小big|medium|small|larger
    public String weight;//字体粗细regular|bold
    public String describe_type;//提示类型
    /**
     * qrcode 二维码
     * text 文字
     * pic 图片
     */
    public String type;
}
