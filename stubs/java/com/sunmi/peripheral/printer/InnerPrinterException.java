/*
 * Stand-in for InnerPrinterException of the Sunmi printer SDK (com.sunmi.peripheral.printer): a
 * failure to bind or query the built-in printer service.
 */
package com.sunmi.peripheral.printer;

public class InnerPrinterException extends Exception {

    public InnerPrinterException(String message) {
        super(message);
    }
}
