/*
 * Stand-in for ICLNativeCallback of Alipay's IoT tiny-app remote rendering library (com.alipay.iot.iotiny.cl),
 * which the BPaaS copy's remote view classes use: the native callbacks of the engine; the copy names its
 * package type Pkg.
 */
package com.alipay.iot.iotiny.cl;

public interface ICLNativeCallback {

    class Pkg {
    }
}
