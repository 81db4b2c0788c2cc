/*
 * Opens listening TCP ports on demand and closes them by port number. Bound server channels are
 * kept in a list, so start skips a port already bound and stop can find its channel. The caller's
 * listener is attached to each channel's close future. Accepted connections run on a second event
 * loop group created here. Their pipeline is set up by the ChannelInitListener, which must be set
 * before the first connection is accepted.
 */
package com.welrarex.middleware.net;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPromise;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import com.welrarex.middleware.log.LogcatManager;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.netty.util.concurrent.GenericFutureListener;
import io.netty.util.internal.PlatformDependent;

public class TcpServer {

    /**
     * Copy-on-write, so stop can remove entries while iterating over the list and start can read
     * it without locking.
     */
    private final List<Channel> serverChannels = new CopyOnWriteArrayList<>();
    private final ServerBootstrap bootstrap;
    private ChannelInitListener channelInitListener;
    private final EventLoopGroup childGroup;

    public TcpServer(EventLoopGroup group) {
        childGroup = new NioEventLoopGroup();
        bootstrap = new ServerBootstrap();
        bootstrap.group(group, childGroup);
        // Listening channels are instances of the ServerHandler subclass below instead of plain
        // NioServerSocketChannel.
        bootstrap.channel(ServerHandler.class);
        bootstrap.option(ChannelOption.SO_BACKLOG, 1024);
        bootstrap.option(ChannelOption.SO_SNDBUF, 2048);
        bootstrap.option(ChannelOption.SO_RCVBUF, 2048);
        bootstrap.childHandler(new ChannelInitializer<SocketChannel>() {
            @Override
            public void initChannel(SocketChannel ch) {
                channelInitListener.initChannel(ch);
            }
        });
    }

    public void onNetworkChanged(){
    }

    public void stop(int port){
        LogcatManager.printLogcat("stop tcp server %d", port);
        // Only open channels bound to this port are closed and removed; a channel that is already
        // closed stays in the list.
        for (Channel fTask : serverChannels) {
            if(fTask.isOpen()){
                InetSocketAddress address = (InetSocketAddress)fTask.localAddress();
                if(address != null && port == address.getPort()){
                    fTask.close();
                    serverChannels.remove(fTask);
                }
            }
        }
    }

    public synchronized void start(int port, GenericFutureListener handler) {
        LogcatManager.printLogcat("start tcp server %d", port);
        boolean isNewed = true;
        // A channel whose local address has this port means the port is already served, so no
        // second bind is tried.
        for (Channel fTask : serverChannels) {
            InetSocketAddress address = (InetSocketAddress)fTask.localAddress();
            if(address != null && port == address.getPort()){
                isNewed = false;
                break;
            }
        }
        if(isNewed) {
            try {
                // await blocks the calling thread until the bind finishes; success or failure is
                // then read from the future instead of being thrown.
                ChannelFuture bindFuture = bootstrap.bind(port).await();
                if (bindFuture.isSuccess()) {
                    Channel serverChannel = bindFuture.channel();
                    // The listener runs when this server channel closes.
                    serverChannel.closeFuture().addListener(handler);
                    serverChannels.add(serverChannel);
                } else {
                    LogcatManager.printLogcat("start tcp server %d fail", port);
                }
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
        }
    }

    public void setChannelInitListener(ChannelInitListener callback) {
        channelInitListener = callback;
    }

    /**
     * Listening channel class that logs read-start failures instead of throwing them, and closes
     * its socket before rethrowing a bind failure.
     */
    public static class ServerHandler extends NioServerSocketChannel {
        @Override
        public ChannelFuture write(Object msg, ChannelPromise promise) {
            throw new NullPointerException();
        }

        @Override
        public ChannelFuture disconnect(ChannelPromise promise) {
            throw new NullPointerException();
        }

        @Override
        public void doBeginRead() {
            try {
                super.doBeginRead();
            } catch (Exception exception) {
                LogcatManager.printLogcat(exception);
            }
        }

        @Override
        public void doBind(SocketAddress localAddress) {
            try {
                super.doBind(localAddress);
            } catch (Exception exception) {
                exception.printStackTrace();

                try {
                    // Releases the underlying socket before the failure is reported.
                    doClose();
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }

                LogcatManager.printLogcat("open %d port fail",
                        ((InetSocketAddress) localAddress).getPort());
                // Rethrows the original exception unwrapped even though it is checked, so the bind
                // future fails and start logs the failure.
                PlatformDependent.throwException(exception);
            }
        }
    }
}
