package com.welrarex.middleware.net;

import OSNn.OSNN.OSnn.e2_2;
import OSNn.OSNN.OSnn.f1_2;
import OSNn.OSNN.OSnn.g0_2;
import OSNn.OSNN.OSnn.h2_2;
import OSNn.OSNN.OSnn.o1_2;
import OSNn.OSNN.OSnn.s1;
import OSNn.OSNN.OSnn.t0;
import OSNn.OSNN.OSnn.z_2;

import com.welrarex.middleware.Middleware;
import com.welrarex.middleware.log.LogcatManager;
import com.welrarex.middleware.utils.NetworkConfig;
import com.welrarex.middleware.utils.NetworkUtils;

import i.k_2;

import j.n_2;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;

import s.a0_2;

public class UdpServer {

    private final UdpCallback listener;
    private final k_2 client;
    private int port;
    private a0_2 handler;
    private f1_2 channel;

    public UdpServer(e2_2 loop, UdpCallback handler) {
        this.listener = handler;
        client = new k_2();
        client.f(loop);
        client.h(n.a_2.class);
        client.c(z_2.u, true);
        client.c(z_2.C, true);
        client.c(z_2.t, 2 * 1024 * 1024);
        client.c(z_2.s, 1024 * 1024);
        client.c(z_2.q, true);
        client.f = new h2_2<f1_2>() {
            @Override
            public void OSNN(f1_2 task) {
                o1_2 pipeline = (o1_2) task.oSNN();
                pipeline.l(new UdpPacketHandler(listener));
            }
        };
    }


    public void start(int port, a0_2 handler) {
        this.handler = handler;
        this.port = port;
        NetworkUtils.NetworkConfigSource source = NetworkUtils.getNetworkConfig(Middleware.getInstance().getContext());
        NetworkConfig networkConfig = (NetworkConfig) source;
        if (networkConfig.getNetworkType() == -1) {
            LogcatManager.printLogcat("启动udp服务器失败,网络类型=%d,等待网络连接", networkConfig.getNetworkType());
            return;
        }
        try {
            n.a_2 ch = (n.a_2) client.a(port).f().OSNN();

            InetSocketAddress localhost = new InetSocketAddress("238.225.125.255", port);
            NetworkInterface intf = NetworkInterface.getByInetAddress(InetAddress.getByName(networkConfig.getIp()));
            t0 launcher = ch.osNN();
            if (!ch.d()) {
                throw new IllegalStateException(
                        l.a_2.class.getName() +
                                " must be bound to join a group.");
            }
            // 在本机网卡上加入组播组
            try {
                ch.E.joinGroup(localhost, intf);
                launcher.a();
            } catch (IOException e) {
                launcher.c_5(e);
            }

            s1 query = (s1) ch.OsnN();
            query.a(handler);
            channel = ch;

            LogcatManager.printLogcat("启动udp服务器 %s:%d", networkConfig.getIp(), port);
        } catch (Exception e) {
            LogcatManager.printLogcat(e);
        }
    }

    public void send(byte[] data) {
        if (channel != null && channel.i()) {
            g0_2 outbound = channel;

            j.b_2 defaultAllocator = j.a_2.a;

            n_2 dataCopy;
            if (data.length == 0) {
                dataCopy = j.a_2.b;
            } else {
                byte[] copy = data.clone();
                if (copy.length == 0) {
                    dataCopy = j.a_2.b;
                } else {
                    int length = copy.length;
                    int capacity = copy.length;
                    j.b_2 allocator = j.a_2.a;
                    j.e_2 packet = new j.e_2(allocator, copy, capacity, length);
                    dataCopy = packet;
                }
            }


            InetSocketAddress localhost = new InetSocketAddress("238.225.125.255", port);
            outbound.OSNN(new l.b_2(dataCopy, localhost));


        }

    }

    public void stop() {
        LogcatManager.printLogcat("stop udp server");
        if (channel != null) {
            channel.close();
            channel = null;
        }

    }

    public void control(int type) {
        if (type == -1) {
            stop();
        } else {
            start(port, handler);
        }
    }

}
