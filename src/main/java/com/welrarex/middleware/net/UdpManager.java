/*
 * Ties a TCP server, a UDP server and an outgoing TCP connection pool to one port and one shared
 * callback. A learn request goes out over UDP. A peer that gets such a datagram and has the key
 * enabled for its sku and model forwards it over TCP to the sender's IP at the same port. The
 * receiving TcpSessionHandler looks the feature up by sku and id and replies. The pool then hands
 * that reply to onFeatureReceived, which saves it through KeyConfig. setKeyConfig must be called
 * before any message arrives.
 */
package com.welrarex.middleware.net;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.oio.OioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.bytes.ByteArrayDecoder;
import io.netty.handler.codec.bytes.ByteArrayEncoder;

import android.content.Context;

import com.welrarex.middleware.log.LogcatManager;
import com.welrarex.middleware.monitor.NetworkMonitor;
import com.welrarex.middleware.utils.JsonUtil;
import com.welrarex.middleware.utils.NetworkUtils2;
import com.welrarex.middlewareInterface.bean.FeatureResult;
import com.welrarex.middlewareInterface.bean.LearnInfo;

public class UdpManager {
    private final EventLoopGroup workerGroup;
    private final OioEventLoopGroup udpBootstrap;
    private final ChannelFutureListener closeListener;
    private final int serverPort;
    private TcpServer tcpServer;
    private UdpServer udpServer;
    private TcpConnectionPool connectionPool;
    private KeyConfig keyConfig;
    private boolean started;
    private NetworkMonitor networkMonitor;
    private final ChannelInitListener channelInitListener;
    private final UdpCallback udpCallback;

    public UdpManager(Context context, int serverPort) {

        // Shared by the TCP server's acceptor and the outgoing connection pool; UDP uses the
        // blocking OIO group instead.
        workerGroup = new NioEventLoopGroup();
        udpBootstrap = new OioEventLoopGroup();
        started = false;
        // Handed to both servers' start calls; it closes the channel of the future it receives.
        closeListener = UdpManager::closeChannel;
        channelInitListener = new ChannelInitListener() {
            @Override
            public void initChannel(SocketChannel ch) {
                ch.pipeline().addLast(new ByteArrayEncoder(), new ByteArrayDecoder(),
                        new TcpSessionHandler(udpCallback));
            }
        };
        udpCallback = new UdpCallback() {

            @Override
            public void onUdpMessage(String peerIp, String msg) {
                LogcatManager.printLogcat("receive %s, %s", peerIp, msg);
                LearnInfo info = JsonUtil.fromJson(msg, LearnInfo.class);
                // The key check uses sku and model, while the peer's lookup in findFeature uses
                // sku and id.
                if(info != null && keyConfig.isKeyEnabled(info.sku, info.model)){
                    connectionPool.send(peerIp, serverPort, msg);
                }
            }

            @Override
            public FeatureResult findFeature(String msg) {
                LearnInfo info = JsonUtil.fromJson(msg, LearnInfo.class);
                if(info != null){
                    return keyConfig.getFeature(info.sku, info.id);
                }
                return null;
            }

            @Override
            public void onFeatureReceived(String msg) {
                FeatureResult result = JsonUtil.fromJson(msg, FeatureResult.class);
                if(result != null){
                    LogcatManager.printLogcat("add feature %s", result.sku);
                    keyConfig.saveFeature(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogcatManager.printLogcat(e);
            }
        };

        this.serverPort = serverPort;
        tcpServer = new TcpServer(workerGroup);
        tcpServer.setChannelInitListener(channelInitListener);
        udpServer = new UdpServer(udpBootstrap, udpCallback);
        connectionPool = new TcpConnectionPool(workerGroup);
        connectionPool.setCallback(udpCallback);
        // Network changes are acted on only while started; udpServer is given the new network
        // type.
        networkMonitor = new NetworkMonitor((int what) -> {
            if (started) {
                int netType = NetworkUtils2.getActiveNetworkType(context);
                LogcatManager.printLogcat("网络类型改变%d", netType);
                tcpServer.onNetworkChanged();
                udpServer.control(netType);
            }
        });
        networkMonitor.register(context);

    }

    private static void closeChannel(ChannelFuture p) {
        p.channel().close();
    }

    public void setKeyConfig(KeyConfig keyConfig){
        this.keyConfig = keyConfig;
    }

    public void sendLearnRequest(String jpegInfo, String id, String sku){
        //发起连接
        udpServer.send(String.format("{\"sku\":\"%s\",\"id\":\"%s\",\"model\":\"%s\"}",
                id, jpegInfo,sku).getBytes());
    }

    public boolean isStarted(){
        return started;
    }

    public void start() {
        if(!started){
            // Neither call returns a result, so started becomes true once both calls return.
            tcpServer.start(serverPort, closeListener);
            udpServer.start(serverPort, closeListener);
            started = true;
        }
    }

    public void stop() {
        if(started){
            tcpServer.stop(serverPort);
            udpServer.stop();
            started = false;
        }
    }
}
