/*
 * Switches power to the QR code module on or off according to the internal model: TPS508 writes
 * enable or disable to a sysfs GPIO control through a shell command, TPS360T calls the native
 * qrpower library, and other models do nothing.
 */
package com.zenridex.tps550.api.qrcode;

import com.zenridex.tps550.api.util.ShellUtils;
import com.zenridex.tps550.api.util.SystemUtil;

public class QrcodePower {
    static {
        System.loadLibrary("qrpower");
    }

    /**
     * Read once when the class loads, so every later open or close call branches on this same
     * value.
     */
    static String internalModel = SystemUtil.getInternalModel();

    private native static int open_em();

    private native static int close_em();

    public static void openQrcode() {
        if (internalModel.equals("TPS508")) {
            ShellUtils.execCommand("echo enable > /sys/class/gpio-ctrl/lcd_pwr_en/ctrl", false);
        } else if (internalModel.equals("TPS360T")) {
            open_em();
        }
    }

    public static void closeQrcode() {
        if (internalModel.equals("TPS508")) {
            ShellUtils.execCommand("echo disable > /sys/class/gpio-ctrl/lcd_pwr_en/ctrl", false);
        } else if (internalModel.equals("TPS360T")) {
            close_em();
        }
    }
}
