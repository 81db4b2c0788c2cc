/*
 * Plain holder for a time string and four integer counters. It computes nothing itself, and each
 * setter just overwrites its field. toString prints every field on one line and quotes the time.
 */
package com.welrarex.middleware.bean;

public class RecognizeRecord {
    /**
     * Stored as given, and nothing here checks or parses its format.
     */
    private String time;
    private int totalCount; // 总
    private int totalSuccess;// 总成功
    /**
     * Like the other counters, it starts at 0 until it is set.
     */
    private int top1;
    private int onlyOne;

    @Override
    public String toString() {
        return "RecognizeRecord{" +
                "time='" + time + '\'' +
                ", totalCount=" + totalCount +
                ", totalSuccess=" + totalSuccess +
                ", top1=" + top1 +
                ", onlyOne=" + onlyOne +
                '}';
    }

    public int getOnlyOne() {
        return onlyOne;
    }

    public void setOnlyOne(int onlyOne) {
        this.onlyOne = onlyOne;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return this.time;
    }

    public void setTop1(int top1) {
        this.top1 = top1;
    }

    public int getTop1() {
        return this.top1;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setTotalSuccess(int totalSuccess) {
        this.totalSuccess = totalSuccess;
    }

    public int getTotalSuccess() {
        return this.totalSuccess;
    }
}
