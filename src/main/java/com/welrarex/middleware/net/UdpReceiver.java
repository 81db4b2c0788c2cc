/*
 * Extracts the first {...} message from each incoming datagram and passes it, with the sender's IP
 * address, to the callback; datagrams without such a message are ignored.
 */
package com.welrarex.middleware.net;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.DatagramPacket;


import java.io.UnsupportedEncodingException;

public class UdpReceiver extends SimpleChannelInboundHandler<DatagramPacket> {
    private UdpCallback callback;

    public UdpReceiver(UdpCallback callback){
        this.callback = callback;
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        super.exceptionCaught(ctx, cause);
        // Reports the error after the default handling passes it down the pipeline.
        callback.onError(cause);
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, DatagramPacket buf) throws UnsupportedEncodingException {
        onPacket(buf);
    }

    public void onPacket(DatagramPacket packet) throws UnsupportedEncodingException {
        // Copies the readable bytes out of the packet, which SimpleChannelInboundHandler releases
        // after channelRead0 returns.
        int length = packet.content().readableBytes();
        byte[] bytes = new byte[length];
        packet.content().readBytes(bytes);
        // locate the first {...} message in the datagram
        int startIndex = -1;
        int endIndex = -1;
        // Finds the first '{' and the first '}' after it; further messages in the same datagram
        // are not read. Example: bytes x{"a":1}{"b":2} yield {"a":1}.
        for (int i = 0; i < length; i++) {
            if('{' == bytes[i] && startIndex == -1){
                startIndex = i;
            }else if('}' == bytes[i] && startIndex != -1){
                endIndex = i;
                break;
            }
        }
        if(startIndex != -1 && endIndex != -1 && startIndex < endIndex){
            String peerIp = packet.sender().getAddress().getHostAddress();
            String msg = new String(bytes, startIndex, endIndex - startIndex + 1, "utf-8");
            callback.onUdpMessage(peerIp, msg);
        }
    }

    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) {

    }
}
