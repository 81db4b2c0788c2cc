/*
 * Stand-in for DalteTraLed of the DalteTra AI-scale SDK (com.sdm.ai_sdk), which the app uses for the
 * scale's customer LED screen: the link to the LED screen (state 2 when connected) through which
 * PrintAdmin sends print data to it. No such screen is present here: init fails with an IOException
 * and the link stays unconnected (state 0), so nothing is sent.
 */
package com.sdm.ai_sdk;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

public class DalteTraLed {

    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTED = 2;

    public static int mode;

    public static class Holder {
        public static final DalteTraLed instance = new DalteTraLed();
    }

    public volatile int state = STATE_NONE;
    public final Connection connection = new Connection();

    public void init(Context context) throws IOException {
        state = STATE_NONE;
        throw new IOException("DalteTra LED screen not present");
    }

    public static class Connection {

        private OutputStream out;

        public void sendOrder(byte[] data) {
            if (out == null) {
                Log.w("DalteTraLed", "LED screen not connected, " + data.length + " bytes dropped");
                return;
            }
            try {
                out.write(data);
                out.flush();
            } catch (IOException e) {
                Log.w("DalteTraLed", "send failed: " + e);
            }
        }
    }
}
