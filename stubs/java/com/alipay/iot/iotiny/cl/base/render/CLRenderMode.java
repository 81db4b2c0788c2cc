/*
 * Stand-in for CLRenderMode of Alipay's IoT tiny-app remote rendering library (com.alipay.iot.iotiny.cl),
 * which the BPaaS copy's remote view classes use: how a remote view is drawn.
 */
package com.alipay.iot.iotiny.cl.base.render;

public enum CLRenderMode {
    surface, texture
}
