/*
 * Stand-in for PinEntryEvent of Landi's PIN pad API (com.landicorp.pinpad), missing from its partial copy
 * in src/main/java: an event of a PIN entry; here only what the copies call, the text
 * form of an entry state for their dumps.
 */
package com.landicorp.pinpad;

public class PinEntryEvent {

    public static String convertStateToStr(int state) {
        return "state " + state;
    }
}
