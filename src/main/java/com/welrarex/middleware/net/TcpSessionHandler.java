package com.welrarex.middleware.net;

import OSNn.OSNN.OSnn.f2_2;
import OSNn.OSNN.OSnn.z1_2;

import com.welrarex.middleware.log.LogcatManager;
import com.welrarex.middlewareInterface.bean.FeatureResult;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TcpSessionHandler extends f2_2 {

    // Closes the connection once it has been idle for the scheduled delay.
    private final Runnable autoCloseTask = new Runnable() {
        @Override
        public void run() {
            if(channel != null && channel.d()){
                LogcatManager.printLogcat("自动关闭tcp%s", channel.G().getAddress().getHostAddress());
                channel.close();
                channel = null;
            }
            closeFuture = null;
        }
    };

    public UdpCallback callback;
    public l.h_2 channel;
    public ScheduledFuture closeFuture;

    public TcpSessionHandler(UdpCallback callback){
        this.callback = callback;
    }

    @Override
    public void OSNN(z1_2 ctx, Throwable cause) {
        callback.onError(cause);
    }

    @Override
    public void OSnn(z1_2 ctx) {
        super.OSnn(ctx);
    }

    @Override
    public void OsnN(z1_2 ctx) {
        super.OsnN(ctx);
    }

    @Override
    public void Osnn(z1_2 ctx) {
        super.Osnn(ctx);
    }

    @Override
    public void osNN(z1_2 ctx) {
    }

    @Override
    public void OSNn(z1_2 ctx, Object buf) throws UnsupportedEncodingException {
        if(buf instanceof byte[]){
            if(closeFuture != null){
                closeFuture.cancel(false);
            }
            channel = (l.h_2) ctx.OSNN();
            byte[] bytes = (byte[]) buf;
            // locate the first {...} message in the received bytes
            int startIndex = -1;
            int endIndex = -1;
            for (int i = 0; i < bytes.length; i++) {
                if('{' == bytes[i] && startIndex == -1){
                    startIndex = i;
                }else if('}' == bytes[i] && startIndex != -1){
                    endIndex = i;
                    break;
                }
            }
            if(startIndex != -1 && endIndex != -1 && startIndex < endIndex){
                String msg = new String(bytes, startIndex, endIndex - startIndex + 1, "utf-8");
                FeatureResult result = callback.findFeature(msg);
                if(result != null){
                    ctx.OSNN(String.format("{\"sku\":\"%s\",\"feature\":\"%s\"}",
                            result.sku, result.feature).getBytes());
                }
            }
            closeFuture = ctx.c().schedule(autoCloseTask, 1, TimeUnit.MINUTES);
        }
    }
}
