package com.welrarex.middleware.net;

import OSNn.OSNN.OSnn.e2_2;
import OSNn.OSNN.OSnn.f1_2;
import OSNn.OSNN.OSnn.h2_2;
import OSNn.OSNN.OSnn.r1_2;
import OSNn.OSNN.OSnn.t0;
import OSNn.OSNN.OSnn.z_2;

import com.welrarex.middleware.log.LogcatManager;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import s.a0_2;

public class TcpServer {

    private final List<f1_2> serverChannels = new CopyOnWriteArrayList<>();
    private final i.c_2 bootstrap;
    private ChannelInitListener channelInitListener;
    private final e2_2 childGroup;

    public TcpServer(e2_2 group) {
        childGroup = new OSNn.OSNN.OSnn.q3.g_2();
        bootstrap = new i.c_2();
        bootstrap.f(group);
        if (bootstrap.j != null) {
            throw new IllegalStateException("childGroup set already");
        }
        bootstrap.j = childGroup;
        bootstrap.h(ServerHandler.class);
        bootstrap.c(z_2.w, 1024);
        bootstrap.c(z_2.s, 2048);
        bootstrap.c(z_2.t, 2048);
        bootstrap.k = new h2_2<l.h_2>() {
            @Override
            public void OSNN(l.h_2 ch) {
                channelInitListener.initChannel(ch);
            }
        };
    }

    public void onNetworkChanged(){
    }

    public void stop(int port){
        LogcatManager.printLogcat("stop tcp server %d", port);
        for (f1_2 fTask : serverChannels) {
            if(fTask.i()){
                InetSocketAddress address = (InetSocketAddress)fTask.Osnn();
                if(address != null && port == address.getPort()){
                    fTask.close();
                    serverChannels.remove(fTask);
                }
            }
        }
    }

    public synchronized void start(int port, a0_2 handler) {
        LogcatManager.printLogcat("start tcp server %d", port);
        boolean isNewed = true;
        for (f1_2 fTask : serverChannels) {
            InetSocketAddress address = (InetSocketAddress)fTask.Osnn();
            if(address != null && port == address.getPort()){
                isNewed = false;
                break;
            }
        }
        if(isNewed) {
            try {
                f1_2 serverChannel = bootstrap.a(port).f()
                        .OSNN();
                serverChannel.OsnN().a(handler);
                serverChannels.add(serverChannel);
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
        }
    }

    public void setChannelInitListener(ChannelInitListener callback) {
        channelInitListener = callback;
    }

    public static class ServerHandler extends m.a_2 {
        @Override
        public r1_2 OSNN(Object msg, t0 promise) {
            throw new NullPointerException();
        }

        @Override
        public r1_2 OSNN(t0 promise) {
            throw new NullPointerException();
        }

        @Override
        public void K() {
            try {
                super.K();
            } catch (Exception exception) {
                LogcatManager.printLogcat(exception);
            }
        }

        @Override
        public void OSNN(SocketAddress localAddress) {
            try {
                super.OSNN(localAddress);
            } catch (Exception exception) {
                exception.printStackTrace();

                try {
                    y();
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }

                LogcatManager.printLogcat("open %d port fail",
                        ((InetSocketAddress) localAddress).getPort());
            }
        }
    }
}
