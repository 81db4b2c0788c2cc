/*
 * Stand-in for DetectResult of the WM recognition service SDK (com.minevo), whose service app is not
 * available here. Only the members the app calls.
 */
package com.minevo.wmpos.bean;

import java.util.List;

/**
 * A recognition: the candidate product ids, best first, with their scores.
 */
public class DetectResult {
    public int errorCode;
    public String sessionId;
    public List<String> productIds;
    public float[] scores;

    public int getErrorCode() {
        return errorCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public List<String> getProductIds() {
        return productIds;
    }

    public float[] getScores() {
        return scores;
    }
}
