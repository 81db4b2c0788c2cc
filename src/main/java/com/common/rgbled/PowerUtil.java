/*
 * Drives an LED color line through Linux sysfs GPIO. The color picks a GPIO number and the state
 * picks the value to write. Three root shell commands then export the pin, set it as an output and
 * write the value.
 */
package com.common.rgbled;

import com.zenridex.tps550.api.util.ShellUtils;

public class PowerUtil {

    public static final int RED = 1;
    public static final int GREEN = 2;
    public static final int BLUE = 3;
    public static final int OPEN = 4;
    public static final int CLOSE = 5;

    public static void setLedPower(int color, int state){
        String io;
        String val;
        switch (color){
            case RED: io = "133"; break;
            case GREEN: io = "132"; break;
            case BLUE:io = "134"; break;
            // Unknown colors fall back to the green pin, and unknown states fall back to on.
            default: io = "132";
        }
        switch (state){
            case OPEN: val = "1"; break;
            case CLOSE:val = "0"; break;
            default: val = "1";
        }
        ShellUtils.execCommand(new String[]{"echo " + io + " > /sys/class/gpio/export",
                        "echo out > /sys/class/gpio/gpio"+io+"/direction",
                        "echo "+val+" > /sys/class/gpio/gpio"+io+"/value"},
                true);
    }

}
