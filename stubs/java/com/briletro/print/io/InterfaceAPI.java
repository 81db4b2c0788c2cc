/*
 * Stand-in for InterfaceAPI of the printer SDK com.briletro.print, missing from its I/O copy: the
 * port a printer is driven through, which SerialAPI and UsbNativeAPI implement.
 */
package com.briletro.print.io;

public interface InterfaceAPI {

    int openDevice();

    int closeDevice();

    Boolean isOpen();

    void clear();

    int writeBuffer(byte[] buf, int start, int end, int timeoutMs);

    int readBuffer(byte[] buf, int start, int size, int timeoutMs);
}
