/*
 * Upload request fields; each starts as an empty string rather than null.
 */
package com.garsavel.kpos.bean;

public class ReqAiUploadBean {
    /**
     * 文件名
     */
    public String file_name = "";

    /**
     * AI ID
     */
    public String ai_id = "";

    /**
     * 导入AI时的图片名称
     */
    public String pic_file_name = "";
}
