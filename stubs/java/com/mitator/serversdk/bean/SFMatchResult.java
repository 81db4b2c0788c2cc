/*
 * Stand-in for SFMatchResult of the SF fresh-recognition server SDK (com.mitator.serversdk), whose service app
 * is not available here. Only the members the app calls.
 */
package com.mitator.serversdk.bean;

/**
 * One candidate of a recognition; candidates sort by score, best first.
 */
public class SFMatchResult implements Comparable<SFMatchResult> {
    public String productCode;
    public String productName;
    public float score;

    @Override
    public int compareTo(SFMatchResult other) {
        return Float.compare(other.score, score);
    }
}
