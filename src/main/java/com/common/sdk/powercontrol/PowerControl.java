/*
 * Switches hardware power lines through the system service named "PowerControl", reached by
 * reflection. Each public method loads the service-manager class by name, resolves the method of
 * the same name taking one int, invokes it on the service object with the caller's on value, and
 * returns the int it gives back. Nothing is cached: class, service and method are looked up again
 * on every call, and the Context is the only state. usbPower reports every caught failure as -1,
 * while the other methods throw, converting lookup, resolution and argument failures through
 * helper methods.
 */
package com.common.sdk.powercontrol;

import app.log.layout.TextViewUtils;
import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zenridex.tps550.api.InternalErrorException;

import com.zenridex.tps550.api.ZenridexException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Silences the lint check that flags getSystemService being given a service name outside the
 * Context constants.
 */
@SuppressLint("WrongConstant")
public class PowerControl {
    /**
     * Used only for getSystemService; a null context makes every power call throw
     * NullPointerException once the class is found.
     */
    private Context mContext;

    public PowerControl(Context context) {
        mContext = context;
    }

    /**
     * Unlike its siblings this one throws nothing checked. A missing class, a missing method, or a
     * failed invoke prints a trace and returns -1.
     */
    public int usbPower(int on) {
        Object newInstance;
        Method method;
        Class<?> forName;
        // Stays -1 unless an invoke completes, so -1 from here cannot be told apart from a service
        // that itself returned -1.
        int status = -1;
        try {
            forName = Class.forName("com.common.sdk.power.PowerControlServiceManager");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            forName = null;
        }
        if (forName == null) {
            return status;
        }
        // If no service is registered under this name, the object is null. invoke then throws
        // NullPointerException for an instance method, and none of the catches below handle it.
        newInstance = mContext.getSystemService("PowerControl");
        method = null;
        try {
            method = forName.getMethod("usbPower", new Class[]{int.class});
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
        }
        if (method == null) {
            return status;
        }
        try {
            // The service method must return an Integer; any other return type fails the cast with
            // ClassCastException, which is not caught.
            status = ((Integer) method.invoke(newInstance, new Object[]{Integer.valueOf(on)})).intValue();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (IllegalArgumentException e4) {
            e4.printStackTrace();
        } catch (InvocationTargetException e5) {
            e5.printStackTrace();
        }
        return status;
    }

    /**
     * The template for the throwing methods. A missing class goes through CommonUtils, a missing
     * method through MiscUtils, a rejected argument through the private toInternalError, and an
     * access failure through TextViewUtils; each conversion is thrown.
     */
    public int ethernetPower(int on) throws ZenridexException {
        Object newInstance;
        Method method;
        Class<?> forName;
        try {
            forName = Class.forName("com.common.sdk.power.PowerControlServiceManager");
        } catch (ClassNotFoundException e) {
            throw CommonUtils.toInternalError(e);
        }
        // Fetched only after the class loaded, so a missing manager class fails before the service
        // is asked for.
        newInstance = mContext.getSystemService("PowerControl");
        method = null;
        try {
            method = forName.getMethod("ethernetPower", new Class[]{int.class});
        } catch (NoSuchMethodException e2) {
            throw MiscUtils.toInternalError(e2);
        }
        try {
            // on is boxed and passed unchanged, so its meaning is whatever the service method
            // gives it.
            return ((Integer) method.invoke(newInstance, new Object[]{Integer.valueOf(on)})).intValue();
        } catch (IllegalArgumentException e3) {
            throw toInternalError(e3);
        } catch (IllegalAccessException e4) {
            throw TextViewUtils.toInternalError(e4);
        } catch (InvocationTargetException e5) {
            // The service's own exception is not passed on; callers get only a new ZenridexException.
            throw new ZenridexException();
        }
    }

    /**
     * Invokes the service's fingerPrintPower(int) and maps failures the same way as ethernetPower,
     * including a bare ZenridexException for errors raised inside the service.
     */
    public int fingerPrintPower(int on) throws ZenridexException {
        Object newInstance;
        Method method;
        Class<?> forName;
        try {
            forName = Class.forName("com.common.sdk.power.PowerControlServiceManager");
        } catch (ClassNotFoundException e) {
            throw CommonUtils.toInternalError(e);
        }
        newInstance = mContext.getSystemService("PowerControl");
        method = null;
        try {
            method = forName.getMethod("fingerPrintPower", new Class[]{int.class});
        } catch (NoSuchMethodException e2) {
            throw MiscUtils.toInternalError(e2);
        }
        try {
            return ((Integer) method.invoke(newInstance, new Object[]{Integer.valueOf(on)})).intValue();
        } catch (IllegalArgumentException e3) {
            throw toInternalError(e3);
        } catch (IllegalAccessException e4) {
            throw TextViewUtils.toInternalError(e4);
        } catch (InvocationTargetException e5) {
            throw new ZenridexException();
        }
    }

    /**
     * Invokes iccardPower(int) on the service. A method missing from the manager class surfaces
     * through MiscUtils rather than as a -1 return.
     */
    public int iccardPower(int on) throws ZenridexException {
        Object newInstance;
        Method method;
        Class<?> forName;
        try {
            forName = Class.forName("com.common.sdk.power.PowerControlServiceManager");
        } catch (ClassNotFoundException e) {
            throw CommonUtils.toInternalError(e);
        }
        // Looked up on every call, so a service registered after this object was built is still
        // found.
        newInstance = mContext.getSystemService("PowerControl");
        method = null;
        try {
            method = forName.getMethod("iccardPower", new Class[]{int.class});
        } catch (NoSuchMethodException e2) {
            throw MiscUtils.toInternalError(e2);
        }
        try {
            return ((Integer) method.invoke(newInstance, new Object[]{Integer.valueOf(on)})).intValue();
        } catch (IllegalArgumentException e3) {
            throw toInternalError(e3);
        } catch (IllegalAccessException e4) {
            throw TextViewUtils.toInternalError(e4);
        } catch (InvocationTargetException e5) {
            throw new ZenridexException();
        }
    }

    /**
     * Invokes idcardPower(int) on the service, with the same class, service and method lookups as
     * the others, done fresh on each call.
     */
    public int idcardPower(int on) throws ZenridexException {
        Object newInstance;
        Method method;
        Class<?> forName;
        try {
            forName = Class.forName("com.common.sdk.power.PowerControlServiceManager");
        } catch (ClassNotFoundException e) {
            throw CommonUtils.toInternalError(e);
        }
        newInstance = mContext.getSystemService("PowerControl");
        method = null;
        try {
            method = forName.getMethod("idcardPower", new Class[]{int.class});
        } catch (NoSuchMethodException e2) {
            throw MiscUtils.toInternalError(e2);
        }
        try {
            return ((Integer) method.invoke(newInstance, new Object[]{Integer.valueOf(on)})).intValue();
        } catch (IllegalArgumentException e3) {
            throw toInternalError(e3);
        } catch (IllegalAccessException e4) {
            throw TextViewUtils.toInternalError(e4);
        } catch (InvocationTargetException e5) {
            throw new ZenridexException();
        }
    }

    /**
     * Invokes irisPower(int) on the service. An exception thrown inside the service loses its
     * cause, because catch (InvocationTargetException) throws a new ZenridexException.
     */
    public int irisPower(int on) throws ZenridexException {
        Object newInstance;
        Method method;
        Class<?> forName;
        try {
            forName = Class.forName("com.common.sdk.power.PowerControlServiceManager");
        } catch (ClassNotFoundException e) {
            throw CommonUtils.toInternalError(e);
        }
        newInstance = mContext.getSystemService("PowerControl");
        method = null;
        try {
            method = forName.getMethod("irisPower", new Class[]{int.class});
        } catch (NoSuchMethodException e2) {
            throw MiscUtils.toInternalError(e2);
        }
        try {
            return ((Integer) method.invoke(newInstance, new Object[]{Integer.valueOf(on)})).intValue();
        } catch (IllegalArgumentException e3) {
            throw toInternalError(e3);
        } catch (IllegalAccessException e4) {
            throw TextViewUtils.toInternalError(e4);
        } catch (InvocationTargetException e5) {
            throw new ZenridexException();
        }
    }

    /**
     * Invokes psamcardPower(int) on the service and returns its int unchanged; the result is not
     * range-checked here.
     */
    public int psamcardPower(int on) throws ZenridexException {
        Object newInstance;
        Method method;
        Class<?> forName;
        try {
            forName = Class.forName("com.common.sdk.power.PowerControlServiceManager");
        } catch (ClassNotFoundException e) {
            throw CommonUtils.toInternalError(e);
        }
        newInstance = mContext.getSystemService("PowerControl");
        method = null;
        try {
            method = forName.getMethod("psamcardPower", new Class[]{int.class});
        } catch (NoSuchMethodException e2) {
            throw MiscUtils.toInternalError(e2);
        }
        try {
            return ((Integer) method.invoke(newInstance, new Object[]{Integer.valueOf(on)})).intValue();
        } catch (IllegalArgumentException e3) {
            throw toInternalError(e3);
        } catch (IllegalAccessException e4) {
            throw TextViewUtils.toInternalError(e4);
        } catch (InvocationTargetException e5) {
            throw new ZenridexException();
        }
    }

    /**
     * Invokes pspPower(int) on the service. IllegalArgumentException is caught before
     * IllegalAccessException, and each has its own converter.
     */
    public int pspPower(int on) throws ZenridexException {
        Object newInstance;
        Method method;
        Class<?> forName;
        try {
            forName = Class.forName("com.common.sdk.power.PowerControlServiceManager");
        } catch (ClassNotFoundException e) {
            throw CommonUtils.toInternalError(e);
        }
        newInstance = mContext.getSystemService("PowerControl");
        method = null;
        try {
            method = forName.getMethod("pspPower", new Class[]{int.class});
        } catch (NoSuchMethodException e2) {
            throw MiscUtils.toInternalError(e2);
        }
        try {
            return ((Integer) method.invoke(newInstance, new Object[]{Integer.valueOf(on)})).intValue();
        } catch (IllegalArgumentException e3) {
            throw toInternalError(e3);
        } catch (IllegalAccessException e4) {
            throw TextViewUtils.toInternalError(e4);
        } catch (InvocationTargetException e5) {
            throw new ZenridexException();
        }
    }

    /**
     * Invokes qrcodePower(int) on the service. A null Context throws NullPointerException after
     * the class loads and before the method is resolved.
     */
    public int qrcodePower(int on) throws ZenridexException {
        Object newInstance;
        Method method;
        Class<?> forName;
        try {
            forName = Class.forName("com.common.sdk.power.PowerControlServiceManager");
        } catch (ClassNotFoundException e) {
            throw CommonUtils.toInternalError(e);
        }
        newInstance = mContext.getSystemService("PowerControl");
        method = null;
        try {
            method = forName.getMethod("qrcodePower", new Class[]{int.class});
        } catch (NoSuchMethodException e2) {
            throw MiscUtils.toInternalError(e2);
        }
        try {
            return ((Integer) method.invoke(newInstance, new Object[]{Integer.valueOf(on)})).intValue();
        } catch (IllegalArgumentException e3) {
            throw toInternalError(e3);
        } catch (IllegalAccessException e4) {
            throw TextViewUtils.toInternalError(e4);
        } catch (InvocationTargetException e5) {
            throw new ZenridexException();
        }
    }

    /**
     * Invokes uhfPower(int) on the service, following the same lookup, invoke and error mapping as
     * ethernetPower.
     */
    public int uhfPower(int on) throws ZenridexException {
        Object newInstance;
        Method method;
        Class<?> forName;
        try {
            forName = Class.forName("com.common.sdk.power.PowerControlServiceManager");
        } catch (ClassNotFoundException e) {
            throw CommonUtils.toInternalError(e);
        }
        newInstance = mContext.getSystemService("PowerControl");
        method = null;
        try {
            method = forName.getMethod("uhfPower", new Class[]{int.class});
        } catch (NoSuchMethodException e2) {
            throw MiscUtils.toInternalError(e2);
        }
        try {
            return ((Integer) method.invoke(newInstance, new Object[]{Integer.valueOf(on)})).intValue();
        } catch (IllegalArgumentException e3) {
            throw toInternalError(e3);
        } catch (IllegalAccessException e4) {
            throw TextViewUtils.toInternalError(e4);
        } catch (InvocationTargetException e5) {
            throw new ZenridexException();
        }
    }

    /**
     * Invokes usbcameraPower(int) on the service. It is separate from usbPower, which returns -1
     * instead of throwing.
     */
    public int usbcameraPower(int on) throws ZenridexException {
        Object newInstance;
        Method method;
        Class<?> forName;
        try {
            forName = Class.forName("com.common.sdk.power.PowerControlServiceManager");
        } catch (ClassNotFoundException e) {
            throw CommonUtils.toInternalError(e);
        }
        newInstance = mContext.getSystemService("PowerControl");
        method = null;
        try {
            method = forName.getMethod("usbcameraPower", new Class[]{int.class});
        } catch (NoSuchMethodException e2) {
            throw MiscUtils.toInternalError(e2);
        }
        try {
            return ((Integer) method.invoke(newInstance, new Object[]{Integer.valueOf(on)})).intValue();
        } catch (IllegalArgumentException e3) {
            throw toInternalError(e3);
        } catch (IllegalAccessException e4) {
            throw TextViewUtils.toInternalError(e4);
        } catch (InvocationTargetException e5) {
            throw new ZenridexException();
        }
    }

    /**
     * Invokes zinkPower(int) on the service, with the same error mapping as ethernetPower.
     */
    public int zinkPower(int on) throws ZenridexException {
        Object newInstance;
        Method method;
        Class<?> forName;
        try {
            forName = Class.forName("com.common.sdk.power.PowerControlServiceManager");
        } catch (ClassNotFoundException e) {
            throw CommonUtils.toInternalError(e);
        }
        newInstance = mContext.getSystemService("PowerControl");
        method = null;
        try {
            method = forName.getMethod("zinkPower", new Class[]{int.class});
        } catch (NoSuchMethodException e2) {
            throw MiscUtils.toInternalError(e2);
        }
        try {
            return ((Integer) method.invoke(newInstance, new Object[]{Integer.valueOf(on)})).intValue();
        } catch (IllegalArgumentException e3) {
            throw toInternalError(e3);
        } catch (IllegalAccessException e4) {
            throw TextViewUtils.toInternalError(e4);
        } catch (InvocationTargetException e5) {
            throw new ZenridexException();
        }
    }

    /**
     * A bad argument to the service call is printed and reported as an internal error, as the
     * other SDK fronts do.
     */
    private static InternalErrorException toInternalError(IllegalArgumentException e) {
        // The returned exception is built without a cause, so this printed trace is the only
        // record of the rejected argument.
        e.printStackTrace();
        return new InternalErrorException();
    }
}
