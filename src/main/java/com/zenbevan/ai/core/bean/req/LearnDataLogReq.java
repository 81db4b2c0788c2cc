/*
 * Describes one learning-data file by its key, MD5 text, size and upload time, tagged with an
 * algorithm model number. Only the default constructor exists, so each field stays null or zero
 * until its setter runs, and no setter checks its input.
 */
package com.zenbevan.ai.core.bean.req;

public class LearnDataLogReq {

    private int algoModel;
    private String fileKey;
    private String fileMD5;
    private long fileSize;
    private long uploadAt;

    public int getAlgoModel() {
        return algoModel;
    }

    public String getFileKey() {
        return fileKey;
    }

    public String getFileMD5() {
        return fileMD5;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getUploadAt() {
        return uploadAt;
    }

    public void setAlgoModel(int algoModel) {
        this.algoModel = algoModel;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setFileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setUploadAt(long uploadAt) {
        this.uploadAt = uploadAt;
    }

}
