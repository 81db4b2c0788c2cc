/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: the manager that wraps a bound SerialPort service (the copies only create it and hand it on).
 */
package com.newland.pospp.openapi.manager;

import android.os.IBinder;

final class NewlandSerialPortManager extends AbstractServiceManager implements INewlandSerialPortManager {

    private final IBinder service;

    private NewlandSerialPortManager(IBinder service) {
        this.service = service;
    }

    public static INewlandSerialPortManager newInstance(IBinder service) {
        return new NewlandSerialPortManager(service);
    }

    @Override
    public ServiceManagerType type() {
        return ServiceManagerType.SERIAL_PORT;
    }
}
