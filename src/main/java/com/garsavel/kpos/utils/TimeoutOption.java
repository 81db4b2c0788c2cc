/*
 * Two timeout presets in milliseconds: five minutes and thirty seconds.
 */
package com.garsavel.kpos.utils;

public enum TimeoutOption {
    DEFAULT(5L * 60 * 1000),
    TIME_30(30L * 1000);

    public final long millis;

    TimeoutOption(long millis) {
        this.millis = millis;
    }
}
