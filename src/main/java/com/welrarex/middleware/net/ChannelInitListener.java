package com.welrarex.middleware.net;

import io.netty.channel.socket.SocketChannel;

public interface ChannelInitListener {

    void initChannel(SocketChannel ch);
}
