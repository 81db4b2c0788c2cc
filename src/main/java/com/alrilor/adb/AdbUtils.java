package com.alrilor.adb;

import app.log.layout.TextViewUtils;

import android.content.Context;
import android.net.LocalServerSocket;
import android.provider.Settings;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One LocalServerSocket is shared by the first and second server threads; whichever init runs
 * first creates it.
 */
public class AdbUtils {
    public static AdbUtils instance;

    private LocalServerSocket mServerSocket = null;
    private static ServerThread mServer;
    private static ServerThreadSecond mSecondServer;
    private OutputStream mOutputStream;
    private OutputStream mSecondOutputStream;
    /**
     * Both accept loops and every queued send run on this pool of 10 threads.
     */
    private ExecutorService es = Executors.newScheduledThreadPool(10);

    private static String TAG = "INITSERVER_LOG";

    /**
     * this method opens a local socket server when ADB is enabled.
     *
     * @param context         contact with app
     * @param adbInfoListener use to get adb info or connect is open or close
     * @param adbSocketName   name of the local socket
     */
    public int init(Context context, AdbInfoListener adbInfoListener, String adbSocketName) {
        // A missing setting reads as 0, which counts as ADB off.
        int adb_state = Settings.Secure.getInt(context.getContentResolver(),
                Settings.Secure.ADB_ENABLED, 0);
        boolean enableADBFlag = adb_state > 0;
        // The socket is bound only when ADB is on and none exists yet. A later call reuses the
        // existing socket, and its adbSocketName is ignored.
        if (mServerSocket == null && enableADBFlag) {
            try {
                //1.创建 LocalServerSocket 对象
                mServerSocket = new LocalServerSocket(adbSocketName);
            } catch (IOException e) {
                throw new RuntimeException(TextViewUtils.concat("Error binding to local socket ",e));
            }
        }
        // Returns -1 only when no socket could be set up. Otherwise every call starts another
        // ServerThread and replaces the static mServer reference.
        if (mServerSocket != null) {
            //创建并运行服务线程
            mServer = new ServerThread(mServerSocket, adbInfoListener);
            es.submit(mServer);
        } else {
            /*return fail*/
            return -1;
        }
        /*return success*/
        return 0;
    }

    /**
     * this method opens a local socket server when ADB is enabled.
     *
     * @param context         contact with app
     * @param adbInfoListener use to get adb info or connect is open or close
     * @param adbSocketName   name of the local socket
     */
    public int initSecond(Context context, AdbInfoListener adbInfoListener, String adbSocketName) {
        int adb_state = Settings.Secure.getInt(context.getContentResolver(),
                Settings.Secure.ADB_ENABLED, 0);
        boolean enableADBFlag = adb_state > 0;
        // Shares the socket with init: if init already bound it, this thread accepts on the same
        // name.
        if (mServerSocket == null && enableADBFlag) {
            try {
                //1.创建 LocalServerSocket 对象
                mServerSocket = new LocalServerSocket(adbSocketName);
            } catch (IOException e) {
                throw new RuntimeException(TextViewUtils.concat("Error binding to local socket ",e));
            }
        }
        if (mServerSocket != null) {
            //创建并运行服务线程
            mSecondServer = new ServerThreadSecond(mServerSocket, adbInfoListener);
            es.submit(mSecondServer);
        } else {
            /*return fail*/
            return -1;
        }
        /*return success*/
        return 0;
    }


    /**
     * 获取ADB信息Object
     */
    public static AdbUtils getInstance() {
        // Created on first call. freeAdbSource clears it, so the next call builds a fresh instance
        // with a new pool and no socket.
        if (instance == null) {
            instance = new AdbUtils();
        }
        return instance;
    }

    /***
     * this method use to free adb resource
     *
     * @return 0 on success, -1 on failure
     */
    public int freeAdbSource() {
        Log.i(TAG, "freeAdbSource: ...");
        try {
            if (mOutputStream != null) {
                // The peer is told with a JSON message whose result is "-1" before the stream is
                // closed.
                if (mServer != null) {
                    mOutputStream = new DataOutputStream(ServerThread.getSocket().getOutputStream());
                    awaitSend(getInstance().es.submit(new SendThread("{\"out\":[\"Android secondSocket close...\"],\"result\":\"-1\"}".getBytes(), mOutputStream)));
                }
                mOutputStream.close();
            }
            if (mSecondOutputStream != null) {
                mSecondOutputStream.close();
            }
            if (es != null) {
                es.shutdownNow();
                es = null;
            }
            if (mServer != null) {
                mServer.close();
                mServer = null;
            }
            if (mServerSocket != null) {
                mServerSocket = null;
            }
            if (instance != null) {
                instance = null;
            }
        } catch (IOException e) {
            return -1;
        }
        return 0;
    }

    /***
     * this method use to free adb resource
     *
     * @return 0 on success, -1 on failure
     */
    public int freeAdbSourceSecond() {
        Log.i(TAG, "freeAdbSourceSecond: ...");
        try {
            /*close outputsteam*/
            if (mSecondOutputStream != null) {
                // A farewell text goes to the second peer before its stream is closed and cleared.
                if (mSecondServer != null) {
                    mSecondOutputStream = new DataOutputStream(ServerThreadSecond.getSocket().getOutputStream());
                    awaitSend(getInstance().es.submit(new SendThreadSecond("Android端程序已退出...".getBytes(), mSecondOutputStream)));
                }
                mSecondOutputStream.close();
                mSecondOutputStream = null;
            }
            /*close socket*/
            if (mSecondServer != null) {
                mSecondServer.close();
                mSecondServer = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    private static void awaitSend(Future<?> future) {
        try {
            future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * send server data
     *
     * @param info bytes to send
     */
    public void sendData(byte[] info) {
        try {
            // Does nothing until init has started a server thread.
            if (mServer != null) {
                Log.d(TAG, "sendData: /........");
                // Each send wraps the current accepted socket's stream again and keeps it so
                // freeAdbSource can close it. Sends are queued on the pool, so this returns before
                // the bytes are written, and with 10 threads two sends are not guaranteed to
                // arrive in order.
                mOutputStream = new DataOutputStream(ServerThread.getSocket().getOutputStream());
                es.submit(new SendThread(info, mOutputStream));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * send server data
     *
     * @param info bytes to send
     */
    public void sendDataSecond(byte[] info) {
        try {
            if (mSecondServer != null) {
                Log.d(TAG, "sendDataSecond: /.........");
                // Writes to the socket accepted by the most recent ServerThreadSecond.
                mSecondOutputStream = new DataOutputStream(ServerThreadSecond.getSocket().getOutputStream());
                es.submit(new SendThreadSecond(info, mSecondOutputStream));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
