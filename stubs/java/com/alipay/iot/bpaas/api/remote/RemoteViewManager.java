/*
 * Stand-in for RemoteViewManager of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: keeps the remote view delegates that are alive; they are
 * dropped when the remote rendering service goes away.
 */
package com.alipay.iot.bpaas.api.remote;

import java.util.ArrayList;
import java.util.List;

public class RemoteViewManager {

    private static final RemoteViewManager INSTANCE = new RemoteViewManager();

    private final List<BPaaSRemoteViewDelegate> delegates = new ArrayList<>();

    public static RemoteViewManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addDelegate(BPaaSRemoteViewDelegate delegate) {
        if (delegate != null && !delegates.contains(delegate)) {
            delegates.add(delegate);
        }
    }

    public synchronized void removeDelegate(BPaaSRemoteViewDelegate delegate) {
        delegates.remove(delegate);
    }

    public synchronized void clearDelegate() {
        delegates.clear();
    }
}
