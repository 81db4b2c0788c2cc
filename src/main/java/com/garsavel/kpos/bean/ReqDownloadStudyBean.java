/*
 * Download request naming a file path and an AI id; both start as null.
 */
package com.garsavel.kpos.bean;

public class ReqDownloadStudyBean {
    public String file_path;
    public String ai_id;
}
