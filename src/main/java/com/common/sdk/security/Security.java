/*
 * Reaches a system service registered under the name "security" and calls its methods by
 * reflection on com.common.sdk.security.SecurityServiceManager, so the class is never referenced
 * at compile time. Each method loads the class, fetches the service from the context, looks up the
 * named method, invokes it on the service and casts the result. A missing class or method, or a
 * failure to make the call, becomes InternalErrorException. An exception thrown inside the service
 * method becomes a ZenridexException. Every method is synchronized, so calls through one Security
 * object run one at a time.
 */
package com.common.sdk.security;

import android.content.Context;

import com.zenridex.tps550.api.InternalErrorException;
import com.zenridex.tps550.api.ZenridexException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Security {
    private Context mContext;


    public Security(Context context) {
        mContext = context;
    }

    public synchronized byte [] getAttackRTCTime() throws ZenridexException {
        Method mMethod;
        
        Class mClass = null;
        try {
            mClass = Class.forName("com.common.sdk.security.SecurityServiceManager");
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
            throw new InternalErrorException();
        }
        // getSystemService returns null when no service has this name; invoking an instance method
        // on a null target throws NullPointerException, which reaches the caller unchanged.
        Object mSecurityService = mContext.getSystemService("security");

        try {
            mMethod = mClass.getMethod("getAttackRTCTime");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            throw new InternalErrorException();
        }

        try {
            // The result is cast straight to byte[]; a service method returning any other type
            // raises ClassCastException to the caller.
            return (byte [])mMethod.invoke(mSecurityService);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            throw new InternalErrorException();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new InternalErrorException();
        } catch (InvocationTargetException e) {

            // InvocationTargetException means the service method itself threw; it is rethrown as a
            // new ZenridexException that does not carry the underlying cause.
            throw new ZenridexException();
        }

    }


    public synchronized byte [] getAttackStatus() throws ZenridexException {
        Method mMethod;
        
        Class mClass = null;
        try {
            mClass = Class.forName("com.common.sdk.security.SecurityServiceManager");
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
            throw new InternalErrorException();
        }
        Object mSecurityService = mContext.getSystemService("security");

        try {
            mMethod = mClass.getMethod("getAttackStatus");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            throw new InternalErrorException();
        }

        try {
            return (byte [])mMethod.invoke(mSecurityService);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            throw new InternalErrorException();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new InternalErrorException();
        } catch (InvocationTargetException e) {
            throw new ZenridexException();
        }
    }


    public synchronized int setBeepEnable(int flag) throws ZenridexException {
        Method mMethod;
        
        Class mClass = null;
        try {
            mClass = Class.forName("com.common.sdk.security.SecurityServiceManager");
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
            throw new InternalErrorException();
        }
        Object mSecurityService = mContext.getSystemService("security");

        try {
            // The lookup needs a public method taking exactly one int parameter; int.class does
            // not match a method declared with an Integer parameter.
            mMethod = mClass.getMethod("setBeepEnable", int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            throw new InternalErrorException();
        }

        try {
            // invoke boxes the int return value, so it is cast to Integer and unboxed; a null
            // return would throw NullPointerException during unboxing.
            return (Integer)mMethod.invoke(mSecurityService, flag);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            throw new InternalErrorException();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new InternalErrorException();
        } catch (InvocationTargetException e) {

            throw new ZenridexException();
        }

    }


    public synchronized int setBpkBeepEnable(int flag) throws ZenridexException {
        Method mMethod;
        
        Class mClass = null;
        try {
            mClass = Class.forName("com.common.sdk.security.SecurityServiceManager");
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
            throw new InternalErrorException();
        }
        Object mSecurityService = mContext.getSystemService("security");

        try {
            mMethod = mClass.getMethod("setBpkBeepEnable", int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            throw new InternalErrorException();
        }

        try {
            return (Integer)mMethod.invoke(mSecurityService, flag);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            throw new InternalErrorException();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new InternalErrorException();
        } catch (InvocationTargetException e) {

            throw new ZenridexException();
        }

    }



    
}
