/*
 * Stand-in for PinEntryCfg of Landi's PIN pad API (com.landicorp.pinpad), missing from its partial copy
 * in src/main/java: the settings of a PIN entry; here only what the copies call, the
 * text form of a work mode for their dumps.
 */
package com.landicorp.pinpad;

public class PinEntryCfg {

    public static String convertWorkModeToStr(int workMode) {
        return "work mode " + workMode;
    }
}
