/*
 * Stand-in for RequestException of Landi's terminal device API (eptapi), which the partial copies
 * in src/main/java (device.Digled, device.FelicaReader, financekit CashBoxImpl) catch: a request
 * to the terminal's device service failed.
 */
package com.landicorp.android.eptapi.exception;

public class RequestException extends Exception {

    public RequestException(String message) {
        super(message);
    }
}
