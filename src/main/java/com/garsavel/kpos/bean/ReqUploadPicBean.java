/*
 * Holds a scene and one String of file paths, not a list, so several paths must share a single
 * value.
 */
package com.garsavel.kpos.bean;

public class ReqUploadPicBean {
    public String scene;
    public String file_paths;
}
