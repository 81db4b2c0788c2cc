/*
 * Stand-in for ErrorDelayCounter of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: counts consecutive errors and gives the delay before the
 * next retry, taken from the given steps (the last step repeats).
 */
package com.alipay.iot.bpaas.api.utils;

public class ErrorDelayCounter {

    private final long[] delays;
    private int errorCount;

    public ErrorDelayCounter(long... delays) {
        this.delays = delays;
    }

    public synchronized long incrementAndGetDelay() {
        errorCount++;
        if (delays.length == 0) {
            return 0;
        }
        return delays[Math.min(errorCount, delays.length) - 1];
    }

    public synchronized int getErrorCount() {
        return errorCount;
    }

    public synchronized void clearError() {
        errorCount = 0;
    }
}
