/*
 * Stand-in for StringUtil of Landi's terminal device API (eptapi): the copies send texts and device
 * names to the device service as GBK bytes.
 */
package com.landicorp.android.eptapi.utils;

import java.nio.charset.Charset;

public class StringUtil {

    public static byte[] getGBK(String text) {
        if (text == null) {
            return null;
        }
        return text.getBytes(Charset.forName("GBK"));
    }
}
