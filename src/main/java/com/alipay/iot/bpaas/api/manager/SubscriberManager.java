/*
 * Keeps the event subscriptions of local apps in one process-wide instance, grouped by topic, and
 * mirrors them to the remote side over the IPC API. subscribe and unsubscribe edit a topic-keyed
 * map of SubscribeInfo entries under the map's lock; unsubscribe only flags an entry.
 * syncSubscribeInfo then prunes flagged entries, merges duplicates and sends one "subscribe"
 * request per executor. A sync is tried after each change, after app init and on IPC connect, but
 * it only goes out once an API is set, connected and has an inited appId. Incoming pushes are
 * routed by topic to the callbacks of unflagged entries.
 */
package com.alipay.iot.bpaas.api.manager;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.iot.bpaas.api.BPaaSApi;
import com.alipay.iot.bpaas.api.app.AppInfo;
import com.alipay.iot.bpaas.api.ipc.IpcChannel;
import com.alipay.iot.bpaas.api.ipc.IpcListener;
import com.alipay.iot.bpaas.api.ipc.impl.CallType;
import com.alipay.iot.bpaas.api.ipc.impl.IpcCaller;
import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.bpaas.api.service.BPaaSCallback;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.bpaas.api.service.EventCallback;
import com.alipay.iot.bpaas.api.service.IBPaaSApi;
import com.alipay.iot.bpaas.api.service.ISubscriberManager;
import com.alipay.iot.bpaas.api.utils.BPaaSUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

/**
 * 订阅管理器，内置，不对外
 */
public final class SubscriberManager
        implements ISubscriberManager, IpcListener, IBPaaSApi.AppInitListener {
    private static final String TAG = BPaaSApi.TAG + ":SubscriberManager";

    /**
     * Sole instance; the private constructor blocks any other, so all callers share one
     * subscription map.
     */
    private static final SubscriberManager SUBSCRIBER_MANAGER = new SubscriberManager();
    // 订阅信息 <topic,订阅者>
    private final Map<String, List<SubscribeInfo>> mSubscriberMap = new HashMap<String, List<SubscribeInfo>>();
    // 用于同步订阅信息
    private IBPaaSApi mBPaaSApi; // ipc：为了发送消息


    @Override
    public void onConnected(IpcChannel ipcChannel) {
        // Sync stays on unless the API is missing or has no inited appId; a connect that arrives
        // before init is skipped, and onInited then runs its own sync.
        boolean sync = true;
        // 未初始化情况下会出现这个回调
        IBPaaSApi api = mBPaaSApi;
        if (api == null || api.getInitedAppId() == null) {
            sync = false;
        }

        if (sync) {
            Log.i(TAG, "onConnected channel " + ipcChannel);
            syncSubscribeInfo();
        } else {
            Log.i(TAG, "onConnected channel ignore sync subscribe info " + ipcChannel);
        }
    }

    /**
     * Nothing happens on failure or disconnect; the local map is kept, and the next connect or
     * change sends it again.
     */
    @Override
    public void onConnectionFailed(IpcChannel ipcChannel) {
    }

    @Override
    public void onDisconnected(IpcChannel ipcChannel) {
    }

    /**
     * IBPaaSApi初始化完成同步订阅信息
     *
     * @param appInfo 应用信息
     */
    @Override
    public void onInited(AppInfo appInfo) {
        Log.i(TAG, "onInited appId=" + (appInfo == null ? null : appInfo.appId));
        // Runs the full sync, which still returns early if the channel is not yet connected.
        syncSubscribeInfo();
    }

    public static ISubscriberManager getInstance() {
        return SUBSCRIBER_MANAGER;
    }

    private SubscriberManager() {
        // 不允许初始化
    }

    /**
     * 订阅
     *
     * @param appId 订阅所属应用，即接收方
     * @param topic 事件主题
     */
    @Override
    public void subscribe(String appId,
                          String topic,
                          Bundle extra,
                          EventCallback callback) {
        if (TextUtils.isEmpty(appId)) {
            Log.w(TAG, "subscribe fail, appId is empty");
            return;
        }
        if (TextUtils.isEmpty(topic)) {
            Log.w(TAG, "subscribe fail, topic is empty");
            return;
        }
        if (callback == null) {
            Log.w(TAG, "subscribe fail, callback is null");
            return;
        }

        // Executor comes from the optional "bpaasExecutor" extra; a missing value or a failed
        // lookup becomes "", which groups this subscription with every other one that names no
        // executor.
        String executor = null;
        try {
            if (extra != null) {
                executor = extra.getString("bpaasExecutor");
            }
        } catch (Throwable e) {
            Log.w(TAG, "subscribe get executor error", e);
        }
        if (executor == null) {
            executor = "";
        }

        synchronized (mSubscriberMap) {
            //订阅信息 添加到map
            List<SubscribeInfo> subscriberList = mSubscriberMap.get(topic);
            if (subscriberList == null) {
                subscriberList = new ArrayList<>();
                mSubscriberMap.put(topic, subscriberList);
            }
            // Entries are appended, never replaced, so subscribing the same appId and topic twice
            // keeps two entries and both callbacks get each push.
            subscriberList.add(new SubscribeInfo(topic, appId, executor, extra, callback));
        }

        Log.i(TAG, "subscribe appId=" + appId + "; topic=" + topic
                + "; executor=" + executor);
        // The sync sends the full set for every executor, not only the new entry.
        syncSubscribeInfo();
    }

    /**
     * 取订阅
     *
     * @param appId 订阅所属应用
     * @param topic 事件主题
     */
    @Override
    public void unsubscribe(String appId, String topic) {
        // 判断
        if (TextUtils.isEmpty(appId)) {
            Log.w(TAG, "unsubscribe fail, appId is empty");
            return;
        }
        if (TextUtils.isEmpty(topic)) {
            Log.w(TAG, "unsubscribe fail, topic is empty");
            return;
        }

        // Only the first unflagged entry of this appId is flagged per call, so two subscribe calls
        // need two unsubscribe calls; the entry stays in the list until syncSubscribeInfo prunes
        // it.
        boolean ret = false;
        synchronized (mSubscriberMap) {
            List<SubscribeInfo> callbackList = mSubscriberMap.get(topic);
            // 注意：这里需要访问mSubscriberMap并进行修改，线程安全
            if (callbackList != null) {
                for (SubscribeInfo subscriberInfo : callbackList) {
                    if (TextUtils.equals(subscriberInfo.appId, appId) && !subscriberInfo.markRemove) {
                        subscriberInfo.markRemove = true;
                        ret = true;
                        break;
                    }
                }
            }
            // Flagged entries are still in the list at this point, so the topic is dropped only
            // when an earlier sync has already emptied its list.
            if (callbackList == null || callbackList.isEmpty()) {
                mSubscriberMap.remove(topic);
            }
        }

        Log.i(TAG, "unsubscribe appId=" + appId + "; topic=" + topic
                + "; ret=" + ret);
        // No sync when nothing was flagged, for example when the appId or topic is unknown.
        if (ret) {
            syncSubscribeInfo();
        }
    }

    @Override
    public synchronized void setBPaaSApi(IBPaaSApi api) {
        if (mBPaaSApi == api) {
            return;
        }
        if (mBPaaSApi != null) {
            mBPaaSApi.removeIpcListener(this);
            mBPaaSApi.removeAppInitedListener(this);
        }
        mBPaaSApi = api;
        if (mBPaaSApi != null) {
            mBPaaSApi.addIpcListener(this);
            mBPaaSApi.addAppInitedListener(this);
        }
    }

    /**
     * 同步订阅信息
     */
    private void syncSubscribeInfo() {
        // The field is read once, so the checks and the calls below all use the same API even if
        // setBPaaSApi runs meanwhile.
        IBPaaSApi api = mBPaaSApi;
        if (api == null) {
            Log.w(TAG, "syncSubscribeInfo fail, api null");
            return;
        }

        if (!api.isConnected()) {
            Log.w(TAG, "syncSubscribeInfo fail, not connect");
            return;
        }

        final String appId = api.getInitedAppId();
        if (appId == null) {
            Log.w(TAG, "syncSubscribeInfo fail, appId null");
            return;
        }

        // 把列表里面已移除的删除，并去掉重复的；如果添加executor信息
        Map<String, SubscribeInfo> topicsMap = new HashMap<String, SubscribeInfo>(mSubscriberMap.size());
        // Keys are topic:executor:flag, so entries that differ only in appId or extra merge into
        // one, and the later one in list order wins. For example, two apps subscribing topic "t"
        // with executor "" both map to "t::false" and yield one JSON entry. Flagged entries get
        // their own key.
        synchronized (mSubscriberMap) {
            Collection<List<SubscribeInfo>> values = mSubscriberMap.values();
            for (List<SubscribeInfo> infoList : values) {
                if (infoList == null) {
                    continue;
                }
                for (Iterator<SubscribeInfo> iterator = infoList.iterator(); iterator.hasNext(); ) {
                    SubscribeInfo subscribeInfo = iterator.next();
                    if (subscribeInfo == null) {
                        Log.w(TAG, "syncSubscribeInfo remove null");
                        iterator.remove();
                        continue;
                    }
                    String key = subscribeInfo.topic + ":" + subscribeInfo.executor + ":"
                            + subscribeInfo.markRemove;
                    if (topicsMap.containsKey(key)) {
                        Log.i(TAG, "syncSubscribeInfo has same " + subscribeInfo);
                    }
                    topicsMap.put(key, subscribeInfo);
                    // Pruning here is what finally applies unsubscribe; the list can be left empty
                    // in the map.
                    if (subscribeInfo.markRemove) {
                        Log.i(TAG, "syncSubscribeInfo markRemove " + subscribeInfo);
                        iterator.remove();
                    }
                }
            }
        }

        Map<String, JSONArray> executorMap = new HashMap<>(2);
        Collection<SubscribeInfo> list = topicsMap.values();
        for (SubscribeInfo info : list) {
            String executor = info.executor;
            if (executor == null) {
                executor = "";
            }
            // The array is created before the flag check, so an executor whose subscriptions were
            // all flagged still gets an empty array, and that array is still sent with no topics
            // for it.
            JSONArray infoJSONArray = executorMap.get(executor);
            if (infoJSONArray == null) {
                infoJSONArray = new JSONArray();
                executorMap.put(executor, infoJSONArray);
            }
            if (info.markRemove) {
                continue;
            }
            try {
                // 加入Json
                JSON extraJson = BPaaSUtils.bundle2Json(info.extra);
                JSONObject subscribeJSON = new JSONObject();
                subscribeJSON.put("topic", info.topic);
                subscribeJSON.put("executor", executor);
                if (extraJson != null) {
                    subscribeJSON.put("extInfo", extraJson.toJSONString());
                }
                infoJSONArray.add(subscribeJSON);
            } catch (Throwable e) {
                Log.w(TAG, "json format error", e);
            }
        }

        Set<String> keys = executorMap.keySet();
        // One request per executor, each carrying that executor's whole array; executors "" and
        // "x" give two calls.
        for (String executor : keys) {
            JSONArray infoJSONArray = executorMap.get(executor);
            if (infoJSONArray == null) {
                continue;
            }
            // 加工Json 为String，准备发送
            final String subscribeInfo = infoJSONArray.toJSONString();
            Log.i(TAG, "start syncSubscribeInfo executor=" + executor + "; appId=" + appId + "; size="
                    + infoJSONArray.size() + "; subscribeInfo=" + subscribeInfo);
            // 给bundle添加String
            Bundle bundle = new Bundle();
            // The request carries the keys subscribeInfo and executor, and the same bundle is also
            // set as the caller's extra.
            bundle.putString("subscribeInfo", subscribeInfo);
            bundle.putString("executor", executor);

            // 创建携带这些信息的 request 并发送同步订阅消息
            api.call(appId, IpcCaller.Builder.create(
                    CallType.TYPE_REQUEST, "subscribe")
                    .setAppId(appId).setExtra(bundle).build(), bundle, new BPaaSCallback() {
                @Override
                public void onEvent(String event, String data, Bundle appendInfo) {
                    // Do nothing
                }

                @Override
                public void onResponse(BPaaSResponse res) {
                    // The response is only logged; a failed sync is not retried here, only by the
                    // next change, init or connect.
                    Log.i(TAG, "syncSubscribeInfo end appId=" + appId
                            + "; code=" + res.getCode());
                }
            });
        }
    }

    /**
     * SubscribeInfo 只是存储的订阅信息，为了将 topic appId executor extra callback 封装起来
     */
    public static class SubscribeInfo {
        /**
         * Routing data fixed at construction; only markRemove changes, set by unsubscribe and read
         * by sync and push.
         */
        final String topic;
        final String appId;
        final String executor;
        final EventCallback callback;
        final Bundle extra;
        /**
         * Means unsubscribed but not yet pruned; push already skips such entries.
         */
        boolean markRemove;

        public SubscribeInfo(String topic, String appId, String executor, Bundle extra,
                             EventCallback callback) {
            this.topic = topic;
            this.appId = appId;
            this.extra = extra;
            this.callback = callback;
            this.executor = executor;
        }

        @Override
        public String toString() {
            // Leaves out extra, callback and the flag, so sync logs show only topic, appId and
            // executor.
            return "SubscribeInfo{" +
                    "topic='" + topic + '\'' +
                    ", appId='" + appId + '\'' +
                    ", executor='" + executor + '\'' +
                    '}';
        }
    }

    /***
     * 服务推送时收到
     *
     * @param serviceId 事件主题
     * @param methodId  事件
     * @param extras    附加信息
     */
    @Override
    public void push(String serviceId, String methodId, Bundle extras) {
        // serviceId is matched as the topic key; methodId and extras go unchanged to each
        // callback.
        if (TextUtils.isEmpty(serviceId)) {
            Log.w(TAG, "receive push fail, topic is empty");
            return;
        }

        // Callbacks run while the map lock is held; they iterate over a copy, so a callback that
        // subscribes to the same topic on this thread does not disturb delivery.
        synchronized (mSubscriberMap) {
            List<SubscribeInfo> callbackList = mSubscriberMap.get(serviceId);
            if (callbackList != null) {
                for (SubscribeInfo info : new ArrayList<>(callbackList)) {
                    EventCallback callback = info.callback;
                    // Flagged entries are skipped even before sync prunes them, so unsubscribe
                    // stops delivery at once.
                    if (callback != null && !info.markRemove) {
                        callback.onEvent(serviceId, methodId, extras);
                    }
                }
                // The size also counts flagged entries.
                Log.w(TAG, "receive push end, size " + callbackList.size());
            } else {
                Log.w(TAG, "receive push fail, no subscriber");
            }
        }
    }
}
