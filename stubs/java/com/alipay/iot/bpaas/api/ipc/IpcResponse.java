/*
 * Stand-in for IpcResponse of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: the outcome of a request to the BPaaS service as IpcFuture
 * holds it: success, or an error code with a sub code; the result on success.
 */
package com.alipay.iot.bpaas.api.ipc;

public class IpcResponse<T> {

    public boolean success;
    public int errCode;
    public String subCode;
    public T result;

    @Override
    public String toString() {
        return "IpcResponse{success=" + success + ", errCode=" + errCode + ", subCode=" + subCode
                + ", result=" + result + "}";
    }
}
