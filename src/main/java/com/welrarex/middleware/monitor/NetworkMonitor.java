package com.welrarex.middleware.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.welrarex.middleware.utils.NetworkUtils2;

/**
 * Watches connectivity changes and passes the active network type (-1 when there is none) to its
 * listener.
 */
public class NetworkMonitor extends BroadcastReceiver {

    public interface NetworkChangeListener {
        void onNetworkChanged(int what);
    }

    private final NetworkChangeListener listener;

    public NetworkMonitor(NetworkChangeListener listener) {
        this.listener = listener;
    }

    public void register(Context context) {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onNetworkChanged(NetworkUtils2.getActiveNetworkType(context));
    }
}
