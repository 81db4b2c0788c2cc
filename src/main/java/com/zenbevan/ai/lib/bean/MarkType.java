/*
 * Marking types with fixed integer values. Declaration order differs from value order (output's
 * ordinal is 0 but its value is 1), so persist getValue(), not ordinal().
 */
package com.zenbevan.ai.lib.bean;

public enum MarkType {

    output(1),
    study(0),
    search(2);

    private int value;

    public int getValue() {
        return value;
    }

    MarkType(int v) {
        value = v;
    }

}
