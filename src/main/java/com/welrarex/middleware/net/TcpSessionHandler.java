/*
 * Serves one accepted TCP connection. For each complete {...} message in a read, it asks the
 * callback for a stored feature and writes back a small JSON reply when one is found. Every read
 * cancels the pending idle-close task and schedules a new one a minute later, so the connection
 * closes after one minute without input.
 */
package com.welrarex.middleware.net;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.socket.SocketChannel;

import com.welrarex.middleware.log.LogcatManager;
import com.welrarex.middlewareInterface.bean.FeatureResult;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TcpSessionHandler extends ChannelInboundHandlerAdapter {

    // Closes the connection once it has been idle for the scheduled delay.
    private final Runnable autoCloseTask = new Runnable() {
        @Override
        public void run() {
            // Runs on the channel's event loop, the same thread as channelRead, so these fields
            // need no locking.
            if(channel != null && channel.isActive()){
                LogcatManager.printLogcat("自动关闭tcp%s", channel.remoteAddress().getAddress().getHostAddress());
                channel.close();
                channel = null;
            }
            closeFuture = null;
        }
    };

    public UdpCallback callback;
    public SocketChannel channel;
    public ScheduledFuture closeFuture;

    public TcpSessionHandler(UdpCallback callback){
        this.callback = callback;
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        callback.onError(cause);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
    }

    @Override
    public void channelRegistered(ChannelHandlerContext ctx) throws Exception {
        super.channelRegistered(ctx);
    }

    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) {
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object buf) throws UnsupportedEncodingException {
        if(buf instanceof byte[]){
            if(closeFuture != null){
                // cancel(false) does not interrupt the task if it has already started.
                closeFuture.cancel(false);
            }
            channel = (SocketChannel) ctx.channel();
            byte[] bytes = (byte[]) buf;
            // answer each complete {...} message in the received bytes, in order
            int from = 0;
            // Each read is parsed on its own; bytes after the last complete frame are not carried
            // into the next read.
            while (from < bytes.length) {
                int startIndex = -1;
                int endIndex = -1;
                for (int i = from; i < bytes.length; i++) {
                    // Scanning raw bytes is exact for UTF-8, since '{' and '}' never occur inside
                    // a multi-byte character.
                    if('{' == bytes[i] && startIndex == -1){
                        startIndex = i;
                    }else if('}' == bytes[i] && startIndex != -1){
                        endIndex = i;
                        break;
                    }
                }
                if(startIndex == -1 || endIndex == -1){
                    break;
                }
                String msg = new String(bytes, startIndex, endIndex - startIndex + 1, "utf-8");
                FeatureResult result = callback.findFeature(msg);
                if(result != null){
                    // Fields are inserted as they are. For sku A1 and feature xyz, the reply is
                    // {"sku":"A1","feature":"xyz"}. No reply is sent when the lookup returns null.
                    ctx.writeAndFlush(String.format("{\"sku\":\"%s\",\"feature\":\"%s\"}",
                            result.sku, result.feature).getBytes());
                }
                from = endIndex + 1;
            }
            closeFuture = ctx.executor().schedule(autoCloseTask, 1, TimeUnit.MINUTES);
        }
    }
}
