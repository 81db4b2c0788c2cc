/*
 * Calls BluetoothDevice pairing methods by reflection. Each helper looks up a method by name on
 * btClass and invokes it on the given device, casting any result to Boolean. Lookup and invocation
 * exceptions reach the caller, except in setPin and printAllInform, which print them.
 */
package com.alrilor.driver.utils;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ClsUtils {
    /**
     * Public and static, so every caller shares this one device reference; nothing in this class
     * reads or writes it.
     */
    public static BluetoothDevice remoteDevice;

    public static boolean cancelBondProcess(Class<?> btClass, BluetoothDevice btDevice) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // getMethod finds public methods, including inherited ones; a missing name throws
        // NoSuchMethodException, and an exception inside the call comes wrapped in
        // InvocationTargetException.
        Method createBondMethod = btClass.getMethod("cancelBondProcess");
        return (Boolean) createBondMethod.invoke(btDevice);
    }


    public static boolean cancelPairingUserInput(Class<?> btClass, BluetoothDevice btDevice) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Boolean returnValue = null;
        Method createBondMethod = btClass.getMethod("cancelPairingUserInput");
        returnValue = (Boolean) createBondMethod.invoke(btDevice);
        // The result is unboxed for the log line before it is returned.
        Log.d("returnValue", "cancelPairingUserInput is success " + returnValue.booleanValue());
        return returnValue;
    }

    public static boolean createBond(Class<?> btClass, BluetoothDevice btDevice) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Method createBondMethod = btClass.getMethod("createBond");
        return (Boolean) createBondMethod.invoke(btDevice);
    }

    /**
     * Looks up the public methods and fields of clsShow; every exception is caught and its stack
     * trace printed.
     */
    public static void printAllInform(Class clsShow) {
        try {
            // 取得所有方法
            Method[] hideMethod = clsShow.getMethods();
            for (int i = 0; i < hideMethod.length; i++) {
            }
            // 取得所有常量
            Field[] allFields = clsShow.getFields();
            for (int i = 0; i < allFields.length; i++) {
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean removeBond(Class<?> btClass, BluetoothDevice btDevice)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Same pattern as createBond: public lookup by name, then the result is cast to Boolean.
        Method removeBondMethod = btClass.getMethod("removeBond");
        return (Boolean) removeBondMethod.invoke(btDevice);
    }

    public static void setPairingConfirmation(Class<?> btClass, BluetoothDevice device, boolean isConfirm)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // getDeclaredMethod finds only methods declared on btClass itself, so a subclass passed
        // here throws NoSuchMethodException; isConfirm is boxed for invoke.
        Method setPairingConfirmation = btClass.getDeclaredMethod(
                "setPairingConfirmation", boolean.class);
        setPairingConfirmation.invoke(device, isConfirm);
    }

    /**
     * Every exception is printed and swallowed and false is returned, so the result shows
     * whether the pin was set.
     */
    public static boolean setPin(Class<?> btClass, BluetoothDevice btDevice,
                                 String str) {
        try {
            Method removeBondMethod = btClass.getDeclaredMethod("setPin",
                    new Class[]{byte[].class});
            // The bytes are wrapped in an Object array so invoke passes them as a single byte[]
            // argument; getBytes uses the platform default charset.
            Boolean returnValue = (Boolean) removeBondMethod.invoke(btDevice,
                    new Object[]{str.getBytes()});
            Log.d("returnValue", "setPin is success " + btDevice.getAddress()
                    + returnValue.booleanValue());
            return returnValue;

        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
