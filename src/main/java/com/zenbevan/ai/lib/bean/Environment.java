/*
 * Maps integer codes to run environments.
 */
package com.zenbevan.ai.lib.bean;

public enum Environment {
    ONLINE(0), TEST(1), DEBUG(2);
    private int value;

    Environment(int v) {
        value = v;
    }

    public static Environment parse(int value) {
        switch (value) {
            // The default label shares case 0, so any unknown value, such as 5 or -1, parses to
            // ONLINE.
            default:
            case 0:
                return ONLINE;
            case 1:
                return TEST;
            case 2:
                return DEBUG;
        }
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
