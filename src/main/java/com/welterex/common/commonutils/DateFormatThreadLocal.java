/*
 * Gives each thread its own yyyy-MM-dd formatter with a US locale, because SimpleDateFormat
 * instances are not thread-safe.
 */
package com.welterex.common.commonutils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormatThreadLocal extends ThreadLocal<SimpleDateFormat> {
    @Override
    public SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }
}
