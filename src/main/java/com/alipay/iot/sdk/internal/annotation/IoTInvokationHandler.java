/*
 * Dynamic-proxy handler that forwards each call to the wrapped target, logging before the call
 * with the method's IoTTargetApi annotation and again after a normal return.
 */
package com.alipay.iot.sdk.internal.annotation;

import com.alipay.iot.sdk.utils.AlipayIoTLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class IoTInvokationHandler implements InvocationHandler {

    private static final String TAG = "IoTInvokationHandler";

    private Object mTarget;
    public IoTInvokationHandler(Object object) {
        this.mTarget = object;
    }

    /**
     * Returns the wrapped target, not the proxy.
     */
    public Object getObject() {
        return mTarget;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        AlipayIoTLogger.i(TAG, "Invoke before " + method + " with annotation : " + method.getAnnotation(IoTTargetApi.class), new Object[0]);
        // A target exception is rethrown as the target threw it, and the "Invoke end"
        // log is then skipped.
        Object retObject;
        try {
            retObject = method.invoke(mTarget, args);
        } catch (InvocationTargetException e) {
            throw IoTInvokationHandler.<RuntimeException>rethrow(e.getCause());
        }
        AlipayIoTLogger.i(TAG, "Invoke end", new Object[0]);
        return retObject;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
