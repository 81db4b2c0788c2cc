/*
 * Stand-in for UsbTerminal of the printer SDK com.briletro.print, missing from its I/O copy:
 * runs a shell command (through su when asked) before the USB device node is opened.
 */
package com.briletro.print.io;

import android.util.Log;

class UsbTerminal {

    static int exec(int asRoot, String command) {
        try {
            Process p = Runtime.getRuntime().exec(asRoot == 1 ? new String[]{"su", "-c", command}
                    : new String[]{"sh", "-c", command});
            return p.waitFor();
        } catch (Exception e) {
            Log.w("UsbTerminal", command + ": " + e);
            return -1;
        }
    }
}
