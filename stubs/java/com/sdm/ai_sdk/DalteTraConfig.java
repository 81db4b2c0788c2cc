/*
 * Stand-in for DalteTraConfig of the DalteTra AI-scale SDK (com.sdm.ai_sdk), which the app uses for the
 * scale's customer LED screen: the SDK's state and the holder of its LED screen link, which
 * ScaleManager2 initialises (see DalteTraLed).
 */
package com.sdm.ai_sdk;

public class DalteTraConfig {

    public static int state = DalteTraLed.STATE_NONE;

    public static class DalteTraLedHolder {
        public static final DalteTraLed INSTANCE = DalteTraLed.Holder.instance;
    }
}
