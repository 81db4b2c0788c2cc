/*
 * Stand-in for CallType of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: the kind of a generic call (IpcCaller), sent as its number.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

public enum CallType {
    TYPE_UNKNOWN(0),
    TYPE_REQUEST(1);

    private final int value;

    CallType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
