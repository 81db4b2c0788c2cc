/*
 * Stand-in for CashDrawer of the POS device SDK com.quarovel.device, missing from its partial copy:
 * the cash drawer, whose implementation the device supplies. As the copy's SerialPort does, an
 * instance is made by the device's SDK implementation (SDK.getInstance().newInstance), which exists
 * only on such a device.
 */
package com.quarovel.device;

import java.lang.reflect.InvocationTargetException;

public abstract class CashDrawer {

    public static CashDrawer newInstance() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return (CashDrawer) SDK.getInstance().newInstance(CashDrawer.class.getName());
    }

    public abstract void kickOutPin2(int millis);
}
