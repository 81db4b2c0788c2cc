/*
 * Holds a single file_path String for a video upload, null until assigned.
 */
package com.garsavel.kpos.bean;

public class ReqUploadVideoBean {
    public String file_path;
}
