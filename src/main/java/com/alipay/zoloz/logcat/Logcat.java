/*
 * Sends a zCode to a remote logging service over Binder, but only when the host app is debuggable
 * and the zCode was one of those given at creation. One instance is made by createInstance and
 * fetched with getInstance. Construction starts a bind, and the instance is its own
 * ServiceConnection, whose callbacks set or clear logcatService. Each bind attempt gets a fresh
 * CountDownLatch, released by any connection callback or by a refused bind, so handleZCode can
 * wait up to two seconds for a pending connection before calling dump.
 */
package com.alipay.zoloz.logcat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.zoloz.smile2pay.logger.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 当应用为debuggable时，绑定Smile2Pay的LogcatService，并通过该Service把指定的zCode发送给Smile2Pay。<br />
 */
public class Logcat implements ServiceConnection {

    static final String TAG = "Logcat";
    public static final String KEY_Z_CODE = "zCode";
    /**
     * Read once from the package flags; when false the zCode set stays empty and no bind is ever
     * started.
     */
    private final boolean isDebuggable;
    /**
     * Filled only in the constructor and only read afterwards.
     */
    private final HashSet<String> zCodes = new HashSet<>();
    private final Context context;
    /**
     * True from the start of a bind call until a connection callback or a refused bind clears it;
     * handleZCode checks it so it does not start a second bind while one is pending.
     */
    private AtomicBoolean mServiceBinding = new AtomicBoolean(false);
    private volatile ILogcatService logcatService;
    private static Logcat sInstance = null;
    /**
     * Latch of the current bind attempt, or null when none is pending; every path that counts it
     * down also sets it to null.
     */
    private volatile CountDownLatch mServiceCountDownLatch = null;

    /**
     * Logcat的构造函数。
     *
     * @param context 应用程序上下文，比如Activity/Service等
     * @param zCodes 需要处理的zCode数组
     */
    private Logcat(Context context, String... zCodes) {
        // Runs before the debuggable flag is read, so even non-debuggable apps must pass at least
        // one zCode.
        if (null == zCodes || zCodes.length == 0) {
            throw new IllegalArgumentException("new Logcat(), zCodes=" + Arrays.toString(zCodes) + ", it can't be empty.");
        }

        final String packageName = context.getPackageName();
        final PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (Throwable e) {
            throw new RuntimeException("Failed to getPackageInfo(" + packageName + ", 0)", e);
        }
        // Tests the debuggable bit in the installed application's flags.
        final boolean debuggable = 0 != (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE);
        this.isDebuggable = debuggable;

        Log.d(TAG, "new Logcat() : zCodes=[" + TextUtils.join(",", zCodes) + "], isDebuggable=" + debuggable);

        // The application context is kept instead of the passed Activity or Service, so the
        // binding is not tied to that component's lifetime.
        this.context = context.getApplicationContext();
        if (debuggable) {
            this.zCodes.addAll(Arrays.asList(zCodes));
            bindService(this.context);
        }
    }

    /**
     * 处理zCode
     */
    public void handleZCode(final String zCode) {
        if (!isDebuggable) {
            Log.d(TAG, "handleZCode(" + zCode + "), isDebuggable=false, return.");
            return;
        }

        if (!zCodes.contains(zCode)) {
            Log.d(TAG, "handleZCode(): zCodes[" + TextUtils.join(",", zCodes) + "].contains(" + zCode + ")=false, return.");
            return;
        }

        if (null == logcatService) {
            final boolean binding = mServiceBinding.get();
            Log.w(TAG, "handleZCode(" + zCode + "), null == logcatService, binding=" + binding + ", mServiceCountDownLatch=" + mServiceCountDownLatch);
            // 当前没有正在bind service, 调用bindService()重新连接, 否则只等待
            if (!binding) {
                bindService(context);
            }
            // 在主线程中，另起线程等待，避免阻塞主线程
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                // Waiting on the main thread would also hold back the connection callbacks, which
                // Android delivers on the main thread, so the latch could not be released inside
                // the wait; a helper thread waits and sends instead, and this call returns at
                // once.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final long currentTimeMillis = System.currentTimeMillis();
                        try {
                            // Copied to a local because a callback may set the field to null
                            // between the check and the await.
                            final CountDownLatch latch = mServiceCountDownLatch;
                            if (null != latch) {
                                // Returns as soon as any callback counts down, or after two
                                // seconds; the null check below then decides whether to send.
                                latch.await(2L, TimeUnit.SECONDS);
                            }
                        } catch (Throwable e) {
                            Log.w(TAG, e);
                        } finally {
                            Log.i(TAG, "mServiceCountDownLatch.await(2S) cost " + (System.currentTimeMillis() - currentTimeMillis) + " ms.");
                        }

                        if (null == logcatService) {
                            Log.e(TAG, "handleZCode(" + zCode + "), null == logcatService, return.");
                            return;
                        }

                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString(KEY_Z_CODE, zCode);
                            logcatService.dump(bundle);
                        } catch (Throwable e) {
                            Log.w(TAG, e);
                        }
                    }
                }, "ServiceCountDownLatch").start();
                return;
            }

            // 非主线程，最多等待2秒
            final long currentTimeMillis = System.currentTimeMillis();
            try {
                final CountDownLatch latch = mServiceCountDownLatch;
                // A null latch means no bind is pending, so the code goes straight to the null
                // check without waiting.
                if (null != latch) {
                    latch.await(2L, TimeUnit.SECONDS);
                }
            } catch (Throwable e) {
                Log.w(TAG, e);
            } finally {
                Log.i(TAG, "mServiceCountDownLatch.await(2S) cost " + (System.currentTimeMillis() - currentTimeMillis) + " ms.");
            }

            if (null == logcatService) {
                Log.e(TAG, "handleZCode(" + zCode + "), null == logcatService, return.");
                return;
            }
        }

        // Reached at once when already connected, or after a wait off the main thread found a
        // connection.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(KEY_Z_CODE, zCode);
            logcatService.dump(bundle);
        } catch (Throwable e) {
            Log.w(TAG, e);
        }
    }



    /**
     * The busy flag and a fresh latch are set before bindService, so a callback arriving right
     * away finds them ready.
     */
    private void bindService(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.alipay.zoloz.smile.LOGCAT");
        intent.setPackage("com.alipay.zoloz.smile");
        mServiceBinding.set(true);
        mServiceCountDownLatch = new CountDownLatch(1);
        boolean bindService = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        Log.d(TAG, "bindService(LogcatService) : return=" + bindService);
        // A refused bind gets no callback, so the flag and latch are reset here and any waiter is
        // released at once.
        if (!bindService) {
            mServiceBinding.set(false);
            mServiceCountDownLatch.countDown();
            mServiceCountDownLatch = null;
        }
    }


    /**
     * 创建Logcat实例。注意：只可以创建一次。
     *
     * @param context 应用程序上下文，比如Activity/Service等
     * @param zCodes 需要处理的zCode数组
     * @throws IllegalStateException 已经创建过Logcat单例了。
     */
    public static void createInstance(Context context, String... zCodes) {
        // Locking on the class makes a second or concurrent call fail with IllegalStateException;
        // if the constructor throws, sInstance stays null and creation can be tried again.
        synchronized (Logcat.class) {
            if (null != sInstance) {
                throw new IllegalStateException("null != sInstance, createInstance() can be called only once.");
            }
            sInstance = new Logcat(context, zCodes);
        }
    }


    /**
     * 获取Logcat的单例。可能返回null，比如还未调用createInstance(Context, String...)
     */
    public static Logcat getInstance() {
        synchronized (Logcat.class) {
            if (null == sInstance) {
                Log.w(TAG, "null==sInstance : should call createInstance(String...) firstly.");
            }
            return sInstance;
        }
    }


    /**
     * onBindingDied, onNullBinding and onServiceDisconnected all clear the service, the flag and
     * the latch the same way, so the next handleZCode sees no service and no pending bind and
     * binds again.
     */
    @Override
    public void onBindingDied(ComponentName name) {
        Log.e(TAG, "onBindingDied() : name=" + name + ", mServiceCountDownLatch=" + mServiceCountDownLatch);
        logcatService = null;
        mServiceBinding.set(false);
        if (null != mServiceCountDownLatch) {
            mServiceCountDownLatch.countDown();
            mServiceCountDownLatch = null;
        }
    }

    @Override
    public void onNullBinding(ComponentName name) {
        Log.e(TAG, "onNullBinding() : name=" + name + ", mServiceCountDownLatch=" + mServiceCountDownLatch);
        logcatService = null;
        mServiceBinding.set(false);
        if (null != mServiceCountDownLatch) {
            mServiceCountDownLatch.countDown();
            mServiceCountDownLatch = null;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.w(TAG, "onServiceConnected() : name=" + name + ", mServiceCountDownLatch=" + mServiceCountDownLatch);
        // The field is set before the flag and latch are released, so a waiter woken by countDown
        // already sees the service.
        logcatService = ILogcatService.Stub.asInterface(service);
        mServiceBinding.set(false);
        if (null != mServiceCountDownLatch) {
            mServiceCountDownLatch.countDown();
            mServiceCountDownLatch = null;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.w(TAG, "onServiceDisconnected() : name=" + name + ", mServiceCountDownLatch=" + mServiceCountDownLatch);
        logcatService = null;
        mServiceBinding.set(false);
        if (null != mServiceCountDownLatch) {
            mServiceCountDownLatch.countDown();
            mServiceCountDownLatch = null;
        }
    }
}
