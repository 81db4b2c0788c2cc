/*
 * Stand-in for part of the terminal SDK com.zenridex.tps550.api, whose partial copy in src/main/java lacks it: the power and reset switches of the terminal's built-in modules (2D decoder, IC card
 * reader, printer, LEDs), which the real SDK drives through a native library. No such module
 * exists here: every switch answers -1 (failed).
 */
package com.zenridex.tps550.api.fingerprint;

public class FingerPrint {

    public static int decodePower2D(int on) {
        return -1;
    }

    public static int iccardPower(int on) {
        return -1;
    }

    public static int TPS711LedControl(int led, int on) {
        return -1;
    }

    public static int C1_resetPrinter(int on) {
        return -1;
    }

    public static int C1B80mmPrinterPowerControl(int on) {
        return -1;
    }
}
