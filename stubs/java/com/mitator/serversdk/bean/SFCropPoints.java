/*
 * Stand-in for SFCropPoints of the SF fresh-recognition server SDK (com.mitator.serversdk), whose service app
 * is not available here. Only the members the app calls.
 */
package com.mitator.serversdk.bean;

public class SFCropPoints {
    public float[] points;
}
