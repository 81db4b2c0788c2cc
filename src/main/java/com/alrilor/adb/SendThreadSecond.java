/*
 * Does the same single write-and-flush task as SendThread, for the stream AdbUtils keeps for the
 * second server thread. It logs under its own tag and prints and ignores any IOException, so the
 * submitter gets no error.
 */
package com.alrilor.adb;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

public class SendThreadSecond extends Thread {
    private static final String TAG = "SendThreadSecond_Log";
    private byte[] info;
    private OutputStream mOutputStream;

    public SendThreadSecond(byte[] info, OutputStream outputStream) {
        this.info = info;
        this.mOutputStream = outputStream;
    }

    private void sendDatas() {
        try {
            mOutputStream.write(info);
            Log.d(TAG, "SendThreadSecond: " + info.toString());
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
