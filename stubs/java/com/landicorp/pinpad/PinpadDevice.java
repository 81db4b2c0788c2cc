/*
 * Stand-in for PinpadDevice of Landi's PIN pad API (com.landicorp.pinpad), missing from its partial copy
 * in src/main/java: the PIN pad device; here only what the copies other than the
 * vendor's own test harness (PinpadTest) call, the text form of a key code for their dumps.
 */
package com.landicorp.pinpad;

public class PinpadDevice {

    public static String convertKeyCodeToStr(int keyCode) {
        return String.format("key 0x%04x", keyCode);
    }
}
