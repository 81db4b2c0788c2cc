/*
 * Package-private counterpart of ServerThread, used by AdbUtils for its second server thread.
 * run() accepts one client, reports the connection, and forwards each read of at most 1024 bytes
 * to the listener until end of stream, an IOException, or isLoop going false. Its static socket is
 * separate from ServerThread's, and AdbUtils reaches it through getSocket() to write on this
 * connection. close() releases the input stream, the socket and the listener reference.
 */
package com.alrilor.adb;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

class ServerThreadSecond extends Thread {
    /**
     * Volatile so setIsLoop from another thread is visible here; the flag is read only before each
     * read, not during one.
     */
    volatile boolean isLoop = true;
    private AdbInfoListener adbInfoListener;
    /**
     * Shared by every ServerThreadSecond; each successful accept overwrites it, so getSocket
     * reflects the latest client.
     */
    private static LocalSocket mSocket;
    private static final String TAG = "ServerThreadSecond_Log";

    private InputStream mInputStream = null;

    private LocalServerSocket mServerSocket;

    public ServerThreadSecond(LocalServerSocket serverSocket, AdbInfoListener adbInfoListener) {
        this.mServerSocket = serverSocket;
        this.adbInfoListener = adbInfoListener;

    }

    public static LocalSocket getSocket() {
        return mSocket;
    }

    /*close input stream and socket, release adbInfoListener*/
    public int close() {
        try {
            if (mInputStream != null) {
                mInputStream.close();
                Log.v(TAG,"Receive inputStream is close.");
            }
            if (mSocket != null) {
                mSocket.close();
                Log.v(TAG,"Socket connect is close.");
            }
            if (adbInfoListener != null) {
                adbInfoListener = null;
                Log.v(TAG,"AdbInfoListener is null.");
            }
        } catch (IOException e) {
            // An IOException from either close returns -1 and leaves the listener set.
            return -1;
        }
        return 0;
    }

    @Override
    public void run() {
        super.run();
        try {
            //3.等待客户端连接，并返回一个 LocalSocket，与客户端的 socket 是一样的
            mSocket = mServerSocket.accept();
            Log.v(TAG, "从连接队列中取出一个连接:" + mSocket.toString());
            if (mSocket != null) {
                adbInfoListener.connectState(true);
            }else {
                adbInfoListener.connectState(false);
            }
            // Reused across iterations, so each callback sees the same object holding a new length
            // and new data.
            AdbReceiveData mAdbReceiveData = new AdbReceiveData(0, null);
            while (isLoop) {
                // A new buffer for each read means an earlier chunk's array is not overwritten by
                // the next read.
                byte[] receiveBytes = new byte[1024];
                //获取输入流
                try {
                    mInputStream = mSocket.getInputStream();
                    // read returns at most 1024 bytes, so a longer message reaches the listener
                    // split over several callbacks. A -1 end-of-stream result ends the loop.
                    int len = mInputStream.read(receiveBytes);
                    //处理流数据
                    if (len != -1) {
                        /*消息处理callBack*/
                        mAdbReceiveData.setDataLen(len);
                        mAdbReceiveData.setData(receiveBytes);
                        adbInfoListener.receiveInfo(mAdbReceiveData);
                    } else {
                        break;
                    }
                } catch (IOException e) {
                    // A read error is logged and the loop ends.
                    Log.d(TAG, "exception==" + e.fillInStackTrace().getMessage());
                    e.printStackTrace();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }
}
