package com.welrarex.middleware.net;

import OSNn.OSNN.OSnn.e2_2;
import OSNn.OSNN.OSnn.h2_2;
import OSNn.OSNN.OSnn.o1_2;
import OSNn.OSNN.OSnn.u0_2;
import OSNn.OSNN.OSnn.z1_2;
import OSNn.OSNN.OSnn.z_2;

import com.welrarex.middleware.log.LogcatManager;

import i.k_2;

import java.util.concurrent.ConcurrentHashMap;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class TcpConnectionPool {

    private final k_2 bootstrap;
    private final Map<String, l.h_2> channels = new ConcurrentHashMap<>();
    private final Map<String, String> pendingMessages = new ConcurrentHashMap<>();
    private UdpCallback callback;
    public TcpConnectionPool(e2_2 group) {
        k_2 b = new k_2();
        b.f(group);
        b.c(z_2.h, 3000);
        b.c(z_2.s, 2048);
        b.c(z_2.t, 2048);
        b.h(m.d_2.class);
        b.f = new h2_2<l.h_2>() {
            @Override
            public void OSNN(l.h_2 ch) {
                ((o1_2) ch.oSNN()).l(new p.b_2(), new p.a_2(),
                        new ClientHandler());
            }
        };
        bootstrap = b;
    }

    public void setCallback(UdpCallback udpCallback){
        callback = udpCallback;
    }

    public void send(String ip, int port, String msg) {
        l.h_2 channel = getChannel(ip, port);
        if(channel != null){
            channels.put(ip, channel);
            if(channel.d()){
                LogcatManager.printLogcat("发送%s", msg);
                channel.OSNN(msg.getBytes());
            }else{
                LogcatManager.printLogcat("缓存%s", msg);
                pendingMessages.put(ip, msg);
            }
        }
    }

    private l.h_2 getChannel(String ip, int port){
        l.h_2 channel = channels.get(ip);
        if(channel == null){
            LogcatManager.printLogcat("tcp新连接");
        }else if(channel.d()){
            LogcatManager.printLogcat("tcp复用连接");
            return channel;
        }else{
            LogcatManager.printLogcat("tcp重新连接");
            channels.remove(ip);
        }
        channel = connect(ip, port);
        return channel;
    }

    private l.h_2 connect(String ip, int port){
        l.h_2 channel = null;
        try {
            channel = (l.h_2) bootstrap.m(port, ip).f().OSNN();
        } catch (Exception exception) {
            LogcatManager.printLogcat(exception);
        }
        return channel;
    }

    public class ClientHandler extends u0_2<byte[]> {
        // collects received text until a complete {...} message is available
        StringBuilder buffer = new StringBuilder();

        private ClientHandler() {
        }

        @Override
        public void OsnN(z1_2 ctx) {
            String host = ((l.h_2) ctx.OSNN()).G().getAddress().getHostAddress();
            LogcatManager.printLogcat("连接%s", host);
            String info = pendingMessages.get(host);
            if(info != null){
                ctx.OSNN(info.getBytes());
            }
        }

        @Override
        public void OSnn(z1_2 ctx) {
            super.OSnn(ctx);
            LogcatManager.printLogcat("tcp客户端中断");
            buffer.delete(0, buffer.length());
        }

        @Override
        public void OSnn(z1_2 ctx, Object buf) throws UnsupportedEncodingException {
            onReceived((byte[]) buf);
        }

        public void onReceived(byte[] buf) throws UnsupportedEncodingException {
            buffer.append(new String(buf, "utf-8"));
            int startIndex = buffer.indexOf("{");
            if(startIndex >= 0){
                int endIndex = buffer.indexOf("}");
                if(endIndex < startIndex){
                    buffer.delete(0, endIndex + 1);
                }else{
                    String msg = buffer.substring(startIndex, endIndex + 1);
                    buffer.delete(startIndex, endIndex + 1);
                    callback.onFeatureReceived(msg);
                }
            }
        }

        @Override
        public void OSNN(z1_2 ctx, Throwable cause) {
        }

        @Override
        public void osNN(z1_2 ctx) {
        }

    }
}
