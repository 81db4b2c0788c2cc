/*
 * Response holder whose data block carries a single file path.
 */
package com.garsavel.kpos.bean;

public class PackageDownloadBean {

    public String code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public String file_path;
    }
}
