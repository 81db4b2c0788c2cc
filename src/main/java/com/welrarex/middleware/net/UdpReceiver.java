package com.welrarex.middleware.net;

import OSNn.OSNN.OSnn.u0_2;
import OSNn.OSNN.OSnn.z1_2;

import j.n_2;

import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;

public class UdpReceiver extends u0_2<l.b_2> {
    private UdpCallback callback;

    public UdpReceiver(UdpCallback callback){
        this.callback = callback;
    }

    @Override
    public void OSNN(z1_2 ctx, Throwable cause) {
        super.OSNN(ctx, cause);
        callback.onError(cause);
    }

    @Override
    public void OSnn(z1_2 ctx, Object buf) throws UnsupportedEncodingException {
        onPacket((l.b_2) buf);
    }

    public void onPacket(l.b_2 packet) throws UnsupportedEncodingException {
        int length = ((n_2) packet.a).L();
        byte[] bytes = new byte[length];
        ((n_2) packet.a).k(bytes);
        // locate the first {...} message in the datagram
        int startIndex = -1;
        int endIndex = -1;
        for (int i = 0; i < length; i++) {
            if('{' == bytes[i] && startIndex == -1){
                startIndex = i;
            }else if('}' == bytes[i] && startIndex != -1){
                endIndex = i;
                break;
            }
        }
        if(startIndex != -1 && endIndex != -1 && startIndex < endIndex){
            String peerIp = ((InetSocketAddress) (packet.b)).getAddress().getHostAddress();
            String msg = new String(bytes, startIndex, endIndex - startIndex + 1, "utf-8");
            callback.onUdpMessage(peerIp, msg);
        }
    }

    @Override
    public void osNN(z1_2 ctx) {

    }
}
