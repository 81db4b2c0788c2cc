/*
 * Runs a transfer test through the "Max3255" system service by reflection. The manager class is
 * loaded by name, and its transmitTest(int) is invoked on the service object with a size built
 * from num. A missing class or method, or a rejected argument, is logged and rethrown as
 * InternalErrorException, while access and invocation errors reach the caller as they are.
 */
package com.common.sdk.data;

import android.content.Context;
import android.util.Log;

import com.zenridex.tps550.api.InternalErrorException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TransferTest {
    private static final String TAG = "TransferTest";
    private Context mContext;
    
    public TransferTest(Context context) {
        mContext = context;
    }

    /**
     * Synchronized, so calls on one instance run one at a time.
     */
    public synchronized int transmitTest(int num) throws InternalErrorException, IllegalAccessException, InvocationTargetException {
        // Scales num by 1024 * 1024, so num = 2 gives 2097152.
        int len = num*1024*1024;
        Object newInstance;
        Class<?> forName;
        Method method;
        Context context;
        try {
            forName = Class.forName("com.common.sdk.max3255.Max32555ServiceManager");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Log.d(TAG, "寻找失败");
            throw new InternalErrorException();
        }
        context = mContext;
        newInstance = context.getSystemService("Max3255");
        method = null;
        try {
            method = forName.getMethod("transmitTest", new Class[]{int.class});
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
            Log.d(TAG, "打开失败");
            throw new InternalErrorException();
        }
        try {
            // The service method must return an Integer, which is unboxed into the result.
            return ((Integer) method.invoke(newInstance, new Object[]{Integer.valueOf(len)})).intValue();
        } catch (IllegalArgumentException e3) {
            Log.d(TAG, "执行失败");
            e3.printStackTrace();
            throw new InternalErrorException();
        }
    }

}
