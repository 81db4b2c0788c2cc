/*
 * Writes one byte array to the given stream and flushes it when run; AdbUtils submits it to an
 * executor instead of starting it as a thread. An IOException is printed and ignored, so the
 * submitter sees no failure.
 */
package com.alrilor.adb;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

public class SendThread extends Thread {
    private static final String TAG = "SendThread_Log";
    private byte[] info;
    private OutputStream mOutputStream;

    public SendThread(byte[] info, OutputStream outputStream) {
        this.info = info;
        this.mOutputStream = outputStream;
    }

    private void sendDatas() {
        try {
            mOutputStream.write(info);
            Log.d("SendData", "sendData: " + info.toString());
            mOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void run() {
        super.run();
        sendDatas();
    }
}
