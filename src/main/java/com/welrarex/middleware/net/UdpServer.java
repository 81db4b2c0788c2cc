/*
 * Runs a UDP multicast endpoint on Netty. start binds a blocking datagram channel to a port and
 * joins a fixed multicast group on the interface holding the current IP; each received datagram
 * goes through UdpReceiver to the callback. send writes to that same group and port, stop closes
 * the channel, and control restarts using the port and close listener saved by the last start. The
 * open channel, the port and that listener are the state these methods share.
 */
package com.welrarex.middleware.net;

import io.netty.channel.Channel;
import io.netty.channel.ChannelOutboundInvoker;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.ChannelPromise;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.ChannelOption;
import io.netty.channel.socket.DatagramChannel;
import io.netty.channel.socket.DatagramPacket;
import io.netty.channel.socket.oio.OioDatagramChannel;

import com.welrarex.middleware.Middleware;
import com.welrarex.middleware.log.LogcatManager;
import com.welrarex.middleware.utils.NetworkConfig;
import com.welrarex.middleware.utils.NetworkUtils2;

import io.netty.bootstrap.Bootstrap;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;

import io.netty.util.concurrent.GenericFutureListener;

public class UdpServer {

    private final UdpCallback listener;
    private final Bootstrap client;
    private int port;
    private GenericFutureListener handler;
    private Channel channel;

    public UdpServer(EventLoopGroup loop, UdpCallback handler) {
        this.listener = handler;
        client = new Bootstrap();
        client.group(loop);
        client.channel(OioDatagramChannel.class);
        // Address reuse lets the port be bound again by another socket, as on restart. Disabling
        // multicast loop keeps this host's own sends from coming back to it.
        client.option(ChannelOption.SO_REUSEADDR, true);
        client.option(ChannelOption.IP_MULTICAST_LOOP_DISABLED, true);
        // The receive buffer is 2 * 1024 * 1024 = 2,097,152 bytes; the send buffer is 1,048,576
        // bytes.
        client.option(ChannelOption.SO_RCVBUF, 2 * 1024 * 1024);
        client.option(ChannelOption.SO_SNDBUF, 1024 * 1024);
        client.option(ChannelOption.SO_BROADCAST, true);
        client.handler(new ChannelInitializer<Channel>() {
            @Override
            public void initChannel(Channel task) {
                ChannelPipeline pipeline = task.pipeline();
                pipeline.addLast(new UdpReceiver(listener));
            }
        });
    }


    public void start(int port, GenericFutureListener handler) {
        this.handler = handler;
        this.port = port;
        NetworkUtils2.NetworkConfigSource source = NetworkUtils2.getNetworkConfig(Middleware.getInstance().getContext());
        NetworkConfig networkConfig = (NetworkConfig) source;
        // Type -1 means no network is available, so nothing is bound. A later control call is
        // needed to try again.
        if (networkConfig.getNetworkType() == -1) {
            LogcatManager.printLogcat("启动udp服务器失败,网络类型=%d,等待网络连接", networkConfig.getNetworkType());
            return;
        }
        OioDatagramChannel ch = null;
        try {
            // sync blocks until the bind completes and throws if it fails.
            ch = (OioDatagramChannel) client.bind(port).sync().channel();

            InetSocketAddress localhost = new InetSocketAddress("238.225.125.255", port);
            NetworkInterface intf = NetworkInterface.getByInetAddress(InetAddress.getByName(networkConfig.getIp()));
            ChannelPromise launcher = ch.newPromise();
            // Joining requires a bound, active channel; the exception sends control to the cleanup
            // below.
            if (!ch.isActive()) {
                throw new IllegalStateException(
                        DatagramChannel.class.getName() +
                                " must be bound to join a group.");
            }
            // 在本机网卡上加入组播组
            ch.joinGroup(localhost, intf, launcher);

            // The caller's listener fires when this channel closes, whether through stop or
            // otherwise.
            ChannelFuture query = ch.closeFuture();
            query.addListener(handler);
            // Stored only after the join call, so a channel that failed midway is never kept.
            channel = ch;

            LogcatManager.printLogcat("启动udp服务器 %s:%d", networkConfig.getIp(), port);
        } catch (Exception e) {
            LogcatManager.printLogcat(e);
            // Closes the half-set-up channel so the port is released; an already stored channel is
            // left open.
            if (ch != null && ch != channel) {
                ch.close();
            }
        }
    }

    public void send(byte[] data) {
        // Data is dropped silently when no channel is open.
        if (channel != null && channel.isOpen()) {
            ChannelOutboundInvoker outbound = channel;

            // The bytes are copied into a new buffer, so the caller may reuse the array after this
            // returns.
            ByteBuf dataCopy = Unpooled.copiedBuffer(data);


            InetSocketAddress localhost = new InetSocketAddress("238.225.125.255", port);
            outbound.writeAndFlush(new DatagramPacket(dataCopy, localhost));


        }

    }

    public void stop() {
        LogcatManager.printLogcat("stop udp server");
        if (channel != null) {
            channel.close();
            // Closing fires the close listener that was passed to start.
            channel = null;
        }

    }

    /**
     * -1 only stops. Any other value restarts on the port and listener from the last start, so
     * start must have run first.
     */
    public void control(int type) {
        if (type == -1) {
            stop();
        } else {
            stop();
            start(port, handler);
        }
    }

}
