/*
 * Stand-in for SFServerAppConfig of the SF fresh-recognition server SDK (com.mitator.serversdk), whose service app
 * is not available here. Only the members the app calls.
 */
package com.mitator.serversdk.bean;

public class SFServerAppConfig {
    public final CameraSettings cameraSettings = new CameraSettings();

    public static class CameraSettings {
        public boolean enableCamera;
    }
}
