/*
 * Records one log file by a key, a timestamp and its path on disk.
 */
package com.zenbevan.ai.core.bean;

public class LogFileInfo {
    private String fileKey;
    private long   timestamp;
    private String path;

    /**
     * All three values must be given at construction, as no no-arg constructor exists; the setters
     * can still change any of them later.
     */
    public LogFileInfo(String fileKey, long timestamp, String path) {
        this.fileKey = fileKey;
        this.timestamp = timestamp;
        this.path = path;
    }

    public String getFileKey() {
        return fileKey;
    }

    public String getPath() {
        return path;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
