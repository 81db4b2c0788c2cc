/*
 * Stand-in for RenderMode of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: how a remote view is drawn (on a surface or a texture).
 */
package com.alipay.iot.bpaas.api.remote;

public enum RenderMode {
    surface, texture
}
