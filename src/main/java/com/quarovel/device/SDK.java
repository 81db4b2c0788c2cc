package com.quarovel.device;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import dalvik.system.DexClassLoader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Main SDK class. Is responsible for the framework initialization.
 * 
 * This class contains general methods, allowing to powerOff the device and read system
 * properties.
 */

public abstract class SDK {
    /**
     * Log tag
     */
    private static final String TAG = "PosinSDK";

    /**
     * Extended package. Always placed in the framework
     */
    private static final String POSIN_EXT_PKG = "/system/etc/posin/posindevice.apk";

    /**
     * Extended package installed as an application. If is not present, or not signed like
     * POSIN_EXT_PKG, then got from POSIN_EXT_PKG
     */
    private static final String POSIN_INST_PKG = "com.quarovel.device";

    /**
     * Implementation class in the extended package
     */
    private static final String SDK_IMPL_CLASS = "com.quarovel.device.SdkImpl";

    /**
     * The object instance
     */

    private static SDK mInstance;

    private static Object mInstLock = new Object();

    /**
     * Create an appropriate instance of the SDK
     *
     * @return an instance of appropriate SDK
     * @throws ClassNotFoundException
     */
    public static synchronized SDK getInstance() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {

        synchronized (mInstLock) {
            if (mInstance == null) {
                init();
            }
            return mInstance;
        }
    }

    /**
     * Create a method to initialize the SDK. Is called from the getInstance() method.
     *
     * @throws ClassNotFoundException
     */
    private static void init() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {

        if (mInstance != null) {
            return;
        }

        Log.d(TAG, "init()");

        Class<?> ActivityThread = Class.forName("android.app.ActivityThread");
        Method method = ActivityThread.getMethod("currentApplication");
        Application app = (Application) method.invoke(null, (Object[]) null);
        Context context = app.getApplicationContext();

        String dataDir = context.getApplicationInfo().dataDir;

        try {
            // Trying to find the extension package within the installed applications
            Context ctx = context.createPackageContext(POSIN_INST_PKG, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            checkSignedLikeFramework(context);
            ApplicationInfo ai = ctx.getApplicationInfo();
            String pkgFile = ai.sourceDir;
            // Creating a new class loader, extra packages
            DexClassLoader loader = new DexClassLoader(pkgFile, dataDir, null, SDK.class.getClassLoader());
            // Generate a new implementation class instance
            Class<?> implClass = loader.loadClass(SDK_IMPL_CLASS);
            mInstance = (SDK) implClass.newInstance();
        } catch (Exception e1) {
            try {
                // Trying to use the extension package from the framework
                DexClassLoader loader = new DexClassLoader(POSIN_EXT_PKG, dataDir, null, SDK.class.getClassLoader());
                Class<?> implClass = loader.loadClass(SDK_IMPL_CLASS);
                mInstance = (SDK) implClass.newInstance();
            } catch (Exception e2) {
                e1.printStackTrace();
                e2.printStackTrace();
                throw new RuntimeException("failed to load " + POSIN_INST_PKG);
            }
        }
    }

    public static void init(Context context) {
        synchronized (mInstLock) {
            if (mInstance != null) {
                return;
            }

            Log.d(TAG, "init()");
            String dataDir = context.getApplicationInfo().dataDir;
            try {
                Context ctx = context.createPackageContext(POSIN_INST_PKG, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                checkSignedLikeFramework(context);
                ApplicationInfo ai = ctx.getApplicationInfo();
                String pkgFile = ai.sourceDir;
                DexClassLoader loader = new DexClassLoader(pkgFile, dataDir, null, SDK.class.getClassLoader());
                Class<?> implClass = loader.loadClass(SDK_IMPL_CLASS);
                mInstance = (SDK) implClass.newInstance();
            } catch (Exception e) {
                try {
                    DexClassLoader loader = new DexClassLoader(POSIN_EXT_PKG, dataDir, null, SDK.class.getClassLoader());
                    Class<?> implClass = loader.loadClass(SDK_IMPL_CLASS);
                    mInstance = (SDK) implClass.newInstance();
                } catch (Exception e2) {
                    e.printStackTrace();
                    e2.printStackTrace();
                    throw new RuntimeException("failed to load " + POSIN_INST_PKG);
                }
            }
        }
    }

    /**
     * The installed package is loaded only when it is signed like the framework copy. With no
     * readable framework copy there is nothing to compare with, and it is loaded as before.
     */
    private static void checkSignedLikeFramework(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        PackageInfo ext = pm.getPackageArchiveInfo(POSIN_EXT_PKG, PackageManager.GET_SIGNATURES);
        if (ext == null || ext.signatures == null) {
            return;
        }
        Signature[] inst = pm.getPackageInfo(POSIN_INST_PKG, PackageManager.GET_SIGNATURES).signatures;
        if (inst == null || !new HashSet<>(Arrays.asList(ext.signatures)).equals(new HashSet<>(Arrays.asList(inst)))) {
            throw new SecurityException(POSIN_INST_PKG + " is not signed like " + POSIN_EXT_PKG);
        }
    }

    /**
     * Create an instance of the indicated class from the extension package. Use for creating instances of SDK
     * modules classes.
     *
     * @param className
     *            class name for which creates the instance
     * @return a new class instance
     */
    public abstract Object newInstance(String className);

    /**
     * Get the property value from the system.
     *
     * @param name
     * The name of the property to obtain
     * @return the property value
     */
    public abstract String getProperty(String name);

    /**
     * Returns the SDK version.
     *
     * @return SDK version
     */
    public abstract String getVersion();

    /**
     * Power off the device
     */
    public abstract void powerOff();
}
