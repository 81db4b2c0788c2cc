/*
 * Sends JSON text to remote hosts over outgoing TCP connections and hands every complete {...}
 * reply to the callback. Connections are cached per IP and reused while active. A dead connection
 * is dropped and redialled. A message whose connection is not active is stored for that IP, and
 * channelActive sends whatever is stored for its host. Each connection gets its own ClientHandler,
 * which reassembles UTF-8 text across reads and cuts out brace-delimited messages, so setCallback
 * must be called before any reply arrives.
 */
package com.welrarex.middleware.net;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.bytes.ByteArrayDecoder;
import io.netty.handler.codec.bytes.ByteArrayEncoder;

import com.welrarex.middleware.log.LogcatManager;

import io.netty.bootstrap.Bootstrap;

import java.util.concurrent.ConcurrentHashMap;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Map;

public class TcpConnectionPool {

    private final Bootstrap bootstrap;
    private final Map<String, SocketChannel> channels = new ConcurrentHashMap<>();
    /**
     * Holds one unsent message per IP; a later message for the same IP replaces the earlier one.
     */
    private final Map<String, String> pendingMessages = new ConcurrentHashMap<>();
    private UdpCallback callback;
    public TcpConnectionPool(EventLoopGroup group) {
        Bootstrap b = new Bootstrap();
        b.group(group);
        b.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 3000);
        b.option(ChannelOption.SO_SNDBUF, 2048);
        b.option(ChannelOption.SO_RCVBUF, 2048);
        b.channel(NioSocketChannel.class);
        b.handler(new ChannelInitializer<SocketChannel>() {
            @Override
            public void initChannel(SocketChannel ch) {
                ch.pipeline().addLast(new ByteArrayEncoder(), new ByteArrayDecoder(),
                        new ClientHandler());
            }
        });
        bootstrap = b;
    }

    public void setCallback(UdpCallback udpCallback){
        callback = udpCallback;
    }

    public void send(String ip, int port, String msg) {
        SocketChannel channel = getChannel(ip, port);
        // A failed connect yields null, and then nothing is sent, stored or reported to the
        // caller.
        if(channel != null){
            channels.put(ip, channel);
            if(channel.isActive()){
                LogcatManager.printLogcat("发送%s", msg);
                channel.writeAndFlush(msg.getBytes());
            }else{
                LogcatManager.printLogcat("缓存%s", msg);
                pendingMessages.put(ip, msg);
            }
        }
    }

    private SocketChannel getChannel(String ip, int port){
        SocketChannel channel = channels.get(ip);
        if(channel == null){
            LogcatManager.printLogcat("tcp新连接");
        }else if(channel.isActive()){
            LogcatManager.printLogcat("tcp复用连接");
            return channel;
        }else{
            LogcatManager.printLogcat("tcp重新连接");
            channels.remove(ip);
        }
        channel = connect(ip, port);
        return channel;
    }

    private SocketChannel connect(String ip, int port){
        SocketChannel channel = null;
        try {
            // sync blocks the caller until the connect succeeds or fails, bounded by the 3000 ms
            // timeout set above; a failure is logged and null is returned.
            channel = (SocketChannel) bootstrap.connect(ip, port).sync().channel();
        } catch (Exception exception) {
            LogcatManager.printLogcat(exception);
        }
        return channel;
    }

    public class ClientHandler extends SimpleChannelInboundHandler<byte[]> {
        // collects received text until a complete {...} message is available
        StringBuilder buffer = new StringBuilder();
        // trailing bytes of an incomplete UTF-8 character from the previous read
        private byte[] pendingBytes = new byte[0];

        private ClientHandler() {
        }

        /**
         * Returns how many leading bytes form whole UTF-8 characters. It steps back over up to
         * three continuation bytes to the lead byte and cuts before it when the sequence is short.
         * Example: data ending E4 B8 stops at E4, which needs 3 bytes but has 2, so those 2 bytes
         * wait for the next read.
         */
        private int completeLength(byte[] data) {
            int i = data.length - 1;
            int back = 0;
            while (i >= 0 && back < 3 && (data[i] & 0xC0) == 0x80) {
                i--;
                back++;
            }
            if (i < 0) {
                return data.length;
            }
            int b = data[i] & 0xFF;
            int need = b >= 0xF0 ? 4 : b >= 0xE0 ? 3 : b >= 0xC0 ? 2 : 1;
            return data.length - i < need ? i : data.length;
        }

        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            String host = ((SocketChannel) ctx.channel()).remoteAddress().getAddress().getHostAddress();
            LogcatManager.printLogcat("连接%s", host);
            // Sends what send stored for this host; the key matches only if send was given the
            // numeric address form that getHostAddress returns.
            String info = pendingMessages.remove(host);
            if(info != null){
                ctx.writeAndFlush(info.getBytes());
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            super.channelInactive(ctx);
            LogcatManager.printLogcat("tcp客户端中断");
            // Discards any partial message left when the connection ends.
            buffer.delete(0, buffer.length());
        }

        @Override
        public void channelRead0(ChannelHandlerContext ctx, byte[] buf) throws UnsupportedEncodingException {
            onReceived(buf);
        }

        public void onReceived(byte[] buf) throws UnsupportedEncodingException {
            // Prepends the bytes held back from the previous read, so a character split across two
            // reads decodes whole.
            byte[] data = new byte[pendingBytes.length + buf.length];
            System.arraycopy(pendingBytes, 0, data, 0, pendingBytes.length);
            System.arraycopy(buf, 0, data, pendingBytes.length, buf.length);
            int len = completeLength(data);
            pendingBytes = Arrays.copyOfRange(data, len, data.length);
            buffer.append(new String(data, 0, len, "utf-8"));
            // Frames run from the first '{' to the first '}' in the buffer. A '}' before the '{'
            // is stray text and is deleted with everything before it. Example: for buffer
            // x}{"a":1}, the loop drops x} and then emits {"a":1}. With no '}' yet, the loop waits
            // for more data.
            int startIndex = buffer.indexOf("{");
            while(startIndex >= 0){
                int endIndex = buffer.indexOf("}");
                if(endIndex < 0){
                    break;
                }
                if(endIndex < startIndex){
                    buffer.delete(0, endIndex + 1);
                }else{
                    String msg = buffer.substring(startIndex, endIndex + 1);
                    buffer.delete(startIndex, endIndex + 1);
                    callback.onFeatureReceived(msg);
                }
                startIndex = buffer.indexOf("{");
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        }

        @Override
        public void channelReadComplete(ChannelHandlerContext ctx) {
        }

    }
}
