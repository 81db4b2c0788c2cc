/*
 * Fetches the resource-delivery tasks meant for this device from an RPC service, filters each
 * returned task, groups the resources that pass by actuator app id, and hands them to registered
 * callbacks. There are two ways in. The getResource methods queue a query on a shared six-thread
 * pool, and the result goes to the GetResourceCallback stored under that application id. A message
 * on the MQTT notify topic queues a query with an empty application id and the push timestamp, and
 * its results go to every registered ResourceDeliveryCallback. Delivery states go back over MQTT
 * on the up topic, and trace events go to the collection API. initial must run before any query,
 * and activeLiteBio must run before registerResourceDeliveryNotification, which reads
 * mLiteActivateInfo.
 */
package com.alipay.iot.sdk.lite.resource;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.iot.iotsdk.transport.mqtt.api.MqttPublishInfoBuilder;
import com.alipay.android.iot.iotsdk.transport.mqtt.api.MqttReceivedMessageInfo;
import com.alipay.android.iot.iotsdk.transport.schema.ResDeliverNotify;
import com.alipay.android.iot.iotsdk.transport.schema.ResDeliverStateReport;
import com.alipay.android.iot.iotsdk.transport.schema.ResourceDeliverQuery;
import com.alipay.iot.api.pojo.ResourceBaseInfo;
import com.alipay.iot.api.pojo.ResourceEventInfo;
import com.alipay.iot.dcpc.network.rpc.service.ResDeliverQueryService;
import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.biorost.BioRpcConfig;
import com.alipay.iot.sdk.biorost.IoTBioManager;
import com.alipay.iot.sdk.biorost.mqtt.MqttPublishService;
import com.alipay.iot.sdk.biorost.mqtt.MqttSubscribeService;
import com.alipay.iot.sdk.coll.Pair;
import com.alipay.iot.sdk.lite.LiteActivateInfo;
import com.alipay.iot.sdk.resource.GetResourceCallback;
import com.alipay.iot.sdk.resource.ResourceDeliveryCallback;
import com.alipay.iot.sdk.resource.ResourceExtraGetter;
import com.alipay.iot.sdk.resource.ResourceExtraInfo;
import com.alipay.iot.sdk.resource.ResourceRequestInfo;
import com.alipay.iot.sdk.utils.AlipayIoTLogger;
import com.alipay.iot.sdk.utils.SystemUtils;
import com.alipay.iot.util.SystemTools;
import com.alipay.mobile.common.rpc.RpcException;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ResourceDataController {

    /**
     * Static, so every instance shares these six threads. RPC queries and event reports run here,
     * so public calls return before any network work finishes.
     */
    private static ExecutorService mCachedThreadPool = Executors.newFixedThreadPool(6);

    /**
     * Set by initial. Used for version lookups, the app's own package name and the RPC environment
     * config, so queries before initial fail on it.
     */
    private Context mContext;

    private IoTBioManager mBioManager;

    /**
     * Keyed by notifyKey. The push path in callbackGetResource copies it while holding the map's
     * own lock, so the callbacks can be called without that lock.
     */
    private Map<String, ResourceDeliveryCallback> mResourceNotifyCallback = Collections.synchronizedMap(new HashMap<String, ResourceDeliveryCallback>());
    /**
     * Keyed by application id. An entry stays after its callback fires, so later results for the
     * same id reach the same callback until cancelGetResource removes it or a new getResource
     * replaces it.
     */
    private Map<String, GetResourceCallback> mGetResourceHandleCallback = new HashMap<String, GetResourceCallback>();
    /**
     * Keyed by getterKey. resourceCommonQuery only reads the entry whose key equals this app's
     * package name, to add its extras to the request.
     */
    private Map<String, ResourceExtraGetter> mResourceGetterCallback = new HashMap<String, ResourceExtraGetter>();

    /**
     * Latest filtered query result, mapping actuator app id to resource list.
     * buildResourceCallbackInfo replaces it as a whole, and an empty response only empties the
     * existing lists in place.
     */
    private Map<String, List<ResourceBaseInfo>> resourceCallbackInfoMap = new ConcurrentHashMap<>();
    /**
     * Session id added to every trace event. It stays empty until getUUID first fills it, and a
     * new one is made on each push message.
     */
    private String mRandomID = "";
    private LiteActivateInfo mLiteActivateInfo;

    private static final String TAG = "Lite_Resource";

    private static final String TRACE_EVENT_RM_DATA_PROCESS = "rm_process";
    private static final String TRACE_EVENT_RM_DATA_CALLBACK = "rm_callback";
    private static final String TRACE_EVENT_SYNC_START = "rm_rpc_start";
    private static final String TRACE_EVENT_PUSH = "rm_push";
    private static final String TRACE_EVENT_TYPE_SYNC_ERROR = "rm_rpc_failed";
    /**
     * Stays empty until initial sets it, so trace events sent earlier carry an empty report type.
     */
    public static String RESOURCE_REPORT_TYPE = "";
    /**
     * Both templates keep their two %s placeholders and are passed unformatted to the MQTT
     * subscribe and publish calls.
     */
    private static final String RES_DELIVERY_MESSAGE_DOWN_TOPIC = "%s/%s/resdeliver/notify";
    private static final String RES_DELIVERY_EVENT_UP_TOPIC = "%s/%s/resdeliver/up";

    /**
     * 获取系统属性（非get(String))
     */
    private String getSystemProperty(String name, String defaultValue) {
        // android.os.SystemProperties is not in the public SDK, so it is reached by reflection.
        // Any failure (class or method missing, access denied) is logged and defaultValue is
        // returned.
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            return (String) (get.invoke(c, name, defaultValue));
        } catch (final Exception e) {
            AlipayIoTLogger.d(TAG, "get system property failed: "+e.getMessage(), e);
            return defaultValue;
        }
    }

    /**
     * Runs under the instance lock from both query paths, so reading and rebuilding
     * resourceCallbackInfoMap never interleaves between two pool threads.
     */
    private void processResDeliveryResponse(String applicationId, ResourceDeliverQuery.ResourceDeliverQueryResponse response) {

        AlipayIoTLogger.e(TAG, "  processResDeliveryResponse: ");
        String traceId = response.getTraceId();

        // An empty response does not remove keys. clearDataCallbackMap with an empty id empties
        // every stored list, so callbacks later get empty lists instead of old results.
        if (0 == response.getDeliverInfoCount()) {
            traceEventReport(TRACE_EVENT_RM_DATA_PROCESS, "action", "data", "callbackCookie", applicationId, "traceId", traceId, "result", "empty");

            clearDataCallbackMap("");
        } else {
            //有的话构建DeviceResourceInfo
            AlipayIoTLogger.i(TAG, "  processResDeliveryResponse: "+response.getDeliverInfoCount());
            // Results build up in a local map first. The shared map is swapped only after every
            // task has been checked, so a half-built set is never published.
            HashMap<String, List<ResourceBaseInfo>> tempInfoMap = new HashMap<>();

            for (ResourceDeliverQuery.ResDeliveRpcInfo deviceRpcInfo : response.getDeliverInfoList()) {
                AlipayIoTLogger.i(TAG, "deviceRpcInfo: "+deviceRpcInfo.toString());
                String taskId = deviceRpcInfo.getTaskId();
                int taskType = deviceRpcInfo.getTaskType();
                ResourceDeliverQuery.ActuatorRpcInfo deviceActuatorInfo = deviceRpcInfo.getActuatorInfo();
                AlipayIoTLogger.i(TAG, "platform: "+deviceActuatorInfo.getPlatform());
                // Each task passes through checks in a fixed order: platform, package name
                // present, version present, package allowed, installed version, resource info
                // present. The first check that fails traces its reason and skips only that task.
                if (!isPlatformVerify(deviceActuatorInfo.getPlatform())) {
                    traceEventReport(TRACE_EVENT_RM_DATA_PROCESS, "action", "dataVerify", "traceId", traceId, "callbackCookie", applicationId, "content", "platform", "taskId", taskId, "taskType", String.valueOf(taskType), "result", "notMatch");
                    continue;
                }

                AlipayIoTLogger.i(TAG, "packageName: "+deviceActuatorInfo.getPackageName());
                if (TextUtils.isEmpty(deviceActuatorInfo.getPackageName())) {
                    traceEventReport(TRACE_EVENT_RM_DATA_PROCESS, "action", "dataVerify", "traceId", traceId, "callbackCookie", applicationId, "content", "actuatorPackage", "taskId", taskId, "taskType", String.valueOf(taskType), "result", "empty");
                    continue;
                }

                AlipayIoTLogger.i(TAG, "version: "+deviceActuatorInfo.getVersion());
                if (TextUtils.isEmpty(deviceActuatorInfo.getVersion())) {
                    traceEventReport(TRACE_EVENT_RM_DATA_PROCESS, "action", "dataVerify", "traceId", traceId, "callbackCookie", applicationId, "content", "actuatorVersion", "taskId", taskId, "taskType", String.valueOf(taskType), "result", "empty");
                    continue;
                }

                // isPackageAvailable accepts exactly one fixed package name, so a task for any
                // other actuator is skipped as "actuatorNotMatch".
                if(!isPackageAvailable(deviceActuatorInfo.getPackageName())){
                    traceEventReport(TRACE_EVENT_RM_DATA_PROCESS, "action", "dataVerify", "traceId", traceId, "callbackCookie", applicationId, "content", "actuatorPackage", "taskId", taskId, "taskType", String.valueOf(taskType), "result", "actuatorNotMatch");
                    continue;
                }

                String currentVersion = SystemUtils.getVersionNameFromPackage(mContext, deviceActuatorInfo.getPackageName());
                AlipayIoTLogger.i(TAG, "currentVersion: " + currentVersion);
                // versionCompare(installed, required) below zero is traced as "downgrade" and the
                // task is skipped. Tasks pass only when the installed actuator is at or above the
                // version the task names.
                if (SystemTools.versionCompare(currentVersion, deviceActuatorInfo.getVersion()) < 0) {
                    //降级
                    traceEventReport(TRACE_EVENT_RM_DATA_PROCESS, "action", "dataVerify", "traceId", traceId, "callbackCookie", applicationId, "content", "actuatorVersion", "taskId", taskId, "taskType", String.valueOf(taskType), "result", "downgrade");
                    continue;
                }

                String actuatorAppId = deviceActuatorInfo.getAppid();
                AlipayIoTLogger.i(TAG, "actuatorAppId: "+deviceActuatorInfo.getAppid());

                ResourceDeliverQuery.ResourceRpcInfo deviceResourceInfo = deviceRpcInfo.getResInfo();
                //这里判断一下deviceTaskInfo下是否包含deviceResourceInfo
                if (null == deviceResourceInfo) {
                    //资源异常
                    traceEventReport(TRACE_EVENT_RM_DATA_PROCESS, "action", "dataVerify", "traceId", traceId, "callbackCookie", applicationId, "content", "resourceInfo", "taskId", taskId, "taskType", String.valueOf(taskType), "result", "empty");
                    continue;
                }
                AlipayIoTLogger.i(TAG, "resourceRpcInfo: "+deviceResourceInfo.getName());

                //上报资源check成功
                publishResDeliveryMessageReport(ResDeliverStateReport.DeliverState.RESOURCE_CHECK, 0, 0, deviceRpcInfo.getTaskId(), "Resource check success");
                buildDeviceResourceInfo(actuatorAppId, deviceRpcInfo.getTaskId(), deviceRpcInfo.getTaskType(), deviceResourceInfo, tempInfoMap);
                AlipayIoTLogger.i(TAG, "resourceRpcInfo: "+deviceResourceInfo.getName());
                traceEventReport(TRACE_EVENT_RM_DATA_PROCESS, "action", "dataVerify", "callbackCookie", applicationId, "content", "finished", "taskId", taskId, "taskType", String.valueOf(taskType), "result", "success");
            }

            // isExecuted is false only if copying into the shared map threw. The following trace
            // then reports "failed", while dataSize still shows whatever the map holds.
            boolean isExecuted = buildResourceCallbackInfo(tempInfoMap);
            AlipayIoTLogger.i(TAG, "build callback data: " + resourceCallbackInfoMap.size());
            // dataSize counts actuator app ids, not resources. For example, three tasks for one
            // actuator give a dataSize of 1.
            traceEventReport(TRACE_EVENT_RM_DATA_PROCESS, "action", "dataCallbackCopy", "callbackCookie", applicationId, "content", "finished", "dataSize", String.valueOf(resourceCallbackInfoMap.size()), "result", isExecuted ? "success" : "failed");
        }
    }

    /**
     * pairs must alternate key and value. An empty array or an odd count drops the event without
     * reporting it.
     */
    private void traceEventReport(String eventType, String ... pairs){
        AlipayIoTLogger.d(TAG, "eventType:"+eventType+", pairs:"+ Arrays.toString(pairs));
        if(pairs.length <= 0){
            return;
        }
        if(pairs.length %2 != 0){
            return;
        }
        // Any exception while building or sending the report is caught and ignored, so tracing
        // never breaks the query or callback flow.
        try{
            List<Pair> params = new ArrayList<>();
            for (int i = 0; i < pairs.length; ) {
                Pair p = new Pair();
                p.key = pairs[i];
                // A null value is sent as "". For example, ("result", null) becomes result="", and
                // a sessionId pair is always added after the caller's pairs.
                p.value = Objects.toString(pairs[i+1], "");
                params.add(p);
                i += 2;
            }
            Pair p = new Pair();
            p.key = "sessionId";
            p.value = getUUID();
            params.add(p);
            APIManager.getInstance().getCollectionAPI().report(RESOURCE_REPORT_TYPE, eventType, params.toArray(new Pair[0]));
        }catch (Exception e){}
    }

    /*
     *按actuatorAppId归类资源信息
     */
    private void buildDeviceResourceInfo(String actuatorAppId, String taskId, int taskType, ResourceDeliverQuery.ResourceRpcInfo deviceResourceInfo, Map<String, List<ResourceBaseInfo>> resourceInfoMap) {

        // Looks up the list for this actuator, or makes one. A new list is empty, so only then is
        // it put into the map; an existing list is appended to in place.
        List<ResourceBaseInfo> resourceBaseInfoList = resourceInfoMap.get(actuatorAppId);
        if (resourceBaseInfoList == null) {
            // These lists become values of the shared result map that callbacks iterate, and a
            // CopyOnWriteArrayList lets them be read while another thread clears them.
            resourceBaseInfoList = new CopyOnWriteArrayList<ResourceBaseInfo>();
        }
        if (resourceBaseInfoList.isEmpty()) {
            resourceBaseInfoList.add(createDeviceResourceInfo(taskId, taskType, deviceResourceInfo));
            resourceInfoMap.put(actuatorAppId, resourceBaseInfoList);
        } else {
            resourceBaseInfoList.add(createDeviceResourceInfo(taskId, taskType, deviceResourceInfo));
        }
    }


    /**
     * Turns the caller's resource state into the wire DeliverState. Any state without a case here
     * is sent as UNKNOWN. Task id, status, flag and message are copied as they are.
     */
    private MqttPublishInfoBuilder<ResDeliverStateReport.ResDeliverStateEventReport> buildResEventReportInfo(ResourceEventInfo resourceEventInfo) {
        MqttPublishInfoBuilder<ResDeliverStateReport.ResDeliverStateEventReport> mqttPublishInfoBuilder = new MqttPublishInfoBuilder<ResDeliverStateReport.ResDeliverStateEventReport>();
        ResDeliverStateReport.DeliverState stateType = ResDeliverStateReport.DeliverState.UNKNOWN;
        switch (resourceEventInfo.stateType){
            case RES_PREPARE:
                stateType = ResDeliverStateReport.DeliverState.TOUCH_ACTUATOR;
                break;
            case RES_DOWNLOADING:
                stateType = ResDeliverStateReport.DeliverState.DOWNLOADING;
                break;
            case RES_DOWNLOADED:
                stateType = ResDeliverStateReport.DeliverState.DOWNLOADED;
                break;
            case RES_VERIFYING:
                stateType = ResDeliverStateReport.DeliverState.CHECKING;
                break;
            case RES_VERIFIED:
                stateType = ResDeliverStateReport.DeliverState.CHECKED;
                break;
            case RES_INSTALLING:
                stateType = ResDeliverStateReport.DeliverState.INSTALLING;
                break;
            case RES_INSTALLED:
                stateType = ResDeliverStateReport.DeliverState.INSTALLED;
                break;
        }
        ResDeliverStateReport.ResDeliverStateEventReport resDeliverStateEventReport = ResDeliverStateReport.ResDeliverStateEventReport.newBuilder().setDeliverState(stateType).setTaskId(resourceEventInfo.taskId).setStatus(resourceEventInfo.status).setFlag(resourceEventInfo.flag).setMsg(resourceEventInfo.message).build();
        mqttPublishInfoBuilder.setPayload(resDeliverStateEventReport);
        // QoS 0 gives at-most-once delivery, so a lost report is not resent.
        mqttPublishInfoBuilder.setQos(0);
        AlipayIoTLogger.e(TAG, " buildResEventReportInfo -> " + stateType.toString());

        return mqttPublishInfoBuilder;
    }

    /*
     *将查询的资源包装成完整资源数据，即外部Bio支持的数据
     */
    private boolean buildResourceCallbackInfo(Map<String, List<ResourceBaseInfo>> resourceBaseInfoMap) {

        // Clear-then-putAll leaves the shared map briefly empty. Both callers hold the instance
        // lock, so readers on the query paths that take the same lock do not see the gap.
        try {
            resourceCallbackInfoMap.clear();
            // The list objects move by reference, and only the source map is cleared afterward.
            // ConcurrentHashMap rejects null keys and values, so a null actuator app id throws
            // here and the method returns false.
            resourceCallbackInfoMap.putAll(resourceBaseInfoMap);
            resourceBaseInfoMap.clear();

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns null for a null bundle, otherwise one entry per key. Bundle.getString yields null
     * for a value that is not a String, so such keys carry a null value.
     */
    private List<ResourceExtraInfo> buildResourceInfoExtra(Bundle bundle) {
        ArrayList<ResourceExtraInfo> resourceExtra = null;
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            Iterator<String> it = keys.iterator();
            resourceExtra = new ArrayList<>();
            while (it.hasNext()) {
                String key = it.next();
                String value = bundle.getString(key);
                ResourceExtraInfo resourceExtraInfo = new ResourceExtraInfo(key, value);
                resourceExtra.add(resourceExtraInfo);
            }
        }
        return resourceExtra;
    }

    /**
     * 调用回调函数
     */
    private void callbackGetResource(String timestamp, String applicationId, boolean isSuccess) {

        // The path is chosen from the arguments. A non-empty timestamp with an empty application
        // id is a push; anything else is a pull. For example, ("t1", "") takes the push branch,
        // and ("", "app") or ("t1", "app") takes the pull branch.
        if (!TextUtils.isEmpty(timestamp) && TextUtils.isEmpty(applicationId)) {
            //push
            if (mResourceNotifyCallback.isEmpty()) {
                // Push results are delivered only on success. A failed push query, or one with no
                // registered listeners, returns without telling anyone.
                return;
            } else if (!isSuccess) {
                return;
            }

            Map<String, ResourceDeliveryCallback> callbacks;
            synchronized (mResourceNotifyCallback) {
                // The snapshot is taken under the map's lock, so the callbacks below run without
                // holding it and may register or unregister without deadlock.
                callbacks = new HashMap<String, ResourceDeliveryCallback>(mResourceNotifyCallback);
            }
            for (Map.Entry<String, ResourceDeliveryCallback> entry : callbacks.entrySet()) {
                // Results are looked up by each listener's notifyKey, so a listener only gets data
                // if its key equals an actuator app id. Otherwise it receives null.
                List<ResourceBaseInfo> resourceBaseInfoList = resourceCallbackInfoMap.get(entry.getKey());
                entry.getValue().onResourceDelivery(entry.getKey(), resourceBaseInfoList);
            }
            traceEventReport(TRACE_EVENT_RM_DATA_CALLBACK, "action", "rm_put_callback", "timestamp", timestamp, "callbackCookie", applicationId, "result", "success");

        } else {
            List<ResourceBaseInfo> list;
            // The pull path never passes null. A missing entry becomes a new empty list before the
            // callback is called.
            if (resourceCallbackInfoMap.get(applicationId) != null) {
                list = resourceCallbackInfoMap.get(applicationId);
            } else {
                list = new ArrayList<ResourceBaseInfo>();
            }
            notifyGetResource(applicationId, isSuccess, list);
            traceEventReport(TRACE_EVENT_RM_DATA_CALLBACK, "action", "rm_get_callback", "timestamp", timestamp, "callbackCookie", applicationId, "result", String.valueOf(isSuccess));

        }
    }

    /**
     * Does nothing when no callback is stored for the id. The callback is not removed after it
     * fires.
     */
    private void notifyGetResource(String applicationId, boolean isSuccess, List<ResourceBaseInfo> list) {
        GetResourceCallback callback = mGetResourceHandleCallback.get(applicationId);
        if (callback != null) {
            callback.onGetResource(isSuccess, list);
        }
    }

    private void clearDataCallbackMap(String applicationId) {

        // An empty id empties every stored list in place, and a non-empty id empties only that
        // list. Keys stay in the map either way, and null or already-empty lists are skipped.
        if (TextUtils.isEmpty(applicationId)) {
            for (Map.Entry<String, List<ResourceBaseInfo>> entry : resourceCallbackInfoMap.entrySet()) {
                if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                    entry.getValue().clear();
                }
            }
        } else {
            List<ResourceBaseInfo> list = resourceCallbackInfoMap.get(applicationId);
            if (list != null && !list.isEmpty()) {
                list.clear();
            }
        }
    }

    /**
     * Copies resource fields into the object handed to callbacks. taskType becomes operationType
     * and the RPC digestSign becomes signature.
     */
    private ResourceBaseInfo createDeviceResourceInfo(String taskId, int taskType, ResourceDeliverQuery.ResourceRpcInfo deviceResourceInfo) {

        ResourceBaseInfo resourceBaseInfo = new ResourceBaseInfo();

        resourceBaseInfo.taskId = taskId;
        resourceBaseInfo.operationType = taskType;
        resourceBaseInfo.identify = deviceResourceInfo.getIdentify();
        resourceBaseInfo.name = deviceResourceInfo.getName();
        resourceBaseInfo.version = deviceResourceInfo.getVersion();

        resourceBaseInfo.type = deviceResourceInfo.getType();
        resourceBaseInfo.downloadUrl = deviceResourceInfo.getDownloadUrl();
        resourceBaseInfo.packageSize = deviceResourceInfo.getPackageSize();

        resourceBaseInfo.digest = deviceResourceInfo.getDigest();
        resourceBaseInfo.signature = deviceResourceInfo.getDigestSign();
        resourceBaseInfo.extraInfo = deviceResourceInfo.getExtInfo();
        return resourceBaseInfo;
    }

    /**
     * A random UUID joined with the current time in milliseconds is hashed and hex-encoded, giving
     * a fresh session id for each call.
     */
    private static String generateUUID() {
        return getMD5String(UUID.randomUUID().toString() + System.currentTimeMillis());
    }

    /**
     * Hashes the input with SHA-1 and writes each of the 20 digest bytes as two lowercase hex
     * digits, giving 40 characters. If the algorithm is missing, the empty Formatter output "" is
     * returned.
     */
    private static final String getMD5String(String MD5) {
        Formatter formatter = new Formatter();
        try {
            // getBytes uses the platform default charset.
            byte[] bytes = MD5.getBytes();
            MessageDigest algorithm = MessageDigest.getInstance("SHA-1");
            byte[] digest = algorithm.digest(bytes);
            for (byte b : digest) {
                formatter.format("%02x", b);
            }
        } catch (NoSuchAlgorithmException e) {
            AlipayIoTLogger.e(TAG, e.toString());
        }
        return formatter.toString();
    }

    private String getUUID() {

        // Fills the session id lazily on first use. Later calls return the same id until
        // refreshUUID replaces it.
        if (TextUtils.isEmpty(mRandomID)) {
            refreshUUID();
        }
        return mRandomID;
    }

    private boolean isPackageAvailable(String packageName){
        if(packageName == null){
            return false;
        }
        return packageName.equals("com.alipay.zoloz.smile");
    }

    private boolean isPlatformVerify(String platform){

        // Only the exact string "1" passes. Null or any other value rejects the task.
        if("1".equals(platform)){
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * Returns at once; building and publishing run on the shared pool. The publish result is only
     * logged and never returned to the caller.
     */
    private void publishResDeliveryEventReport(ResourceEventInfo resourceEventInfo){
        AlipayIoTLogger.e(TAG, " publishResDeliveryEventReport -> " + resourceEventInfo.stateType);
        mCachedThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                AlipayIoTLogger.e(TAG, " publishResDeliveryEventReport start -> ");
                String sofaRouter = "";
                 // Only the "dev" environment adds a router value to the publish. Every other
                 // environment sends an empty one.
                 if("dev".equals(BioRpcConfig.getInstance().getEnv(mContext))){
                     sofaRouter = BioRpcConfig.getInstance().getSofaRouter(mContext);

                 }
                AlipayIoTLogger.e(TAG, " publishResDeliveryEventReport -> " + MqttPublishService.getInstance().publicMessageWithResult(RES_DELIVERY_EVENT_UP_TOPIC, sofaRouter, buildResEventReportInfo(resourceEventInfo)).toString());
            }
        });
    }

    /**
     * Unlike publishResDeliveryEventReport, this builds and publishes on the caller's thread,
     * which is the pool thread or the MQTT callback thread. It uses the send call that returns no
     * result.
     */
    private void publishResDeliveryMessageReport(ResDeliverStateReport.DeliverState stateType, int status, int flag, String taskId, String message) {

        MqttPublishInfoBuilder<ResDeliverStateReport.ResDeliverStateEventReport> mqttPublishInfoBuilder = new MqttPublishInfoBuilder<ResDeliverStateReport.ResDeliverStateEventReport>();


        ResDeliverStateReport.ResDeliverStateEventReport resDeliverStateEventReport = ResDeliverStateReport.ResDeliverStateEventReport.newBuilder().setDeliverState(stateType).setTaskId(taskId).setStatus(status).setFlag(flag).setMsg(message).build();

        mqttPublishInfoBuilder.setPayload(resDeliverStateEventReport);
        mqttPublishInfoBuilder.setQos(0);
        String sofaRouter = "";
        if("dev".equals(BioRpcConfig.getInstance().getEnv(mContext))){
            sofaRouter = BioRpcConfig.getInstance().getSofaRouter(mContext);

        }
        MqttPublishService.getInstance().publicMessage(RES_DELIVERY_EVENT_UP_TOPIC, sofaRouter, mqttPublishInfoBuilder);
    }

    private void refreshUUID() {
        mRandomID = generateUUID();
    }

    /**
     * Values read from the device API and the context are taken on the caller's thread and
     * captured as finals before the pool task runs. When the device API reports no SDK version,
     * the installed version of a service package is used instead.
     */
    private void resourceCommonQuery(final String applicationId, final String timeStamp) {

        String iotSdkVersion = !TextUtils.isEmpty(APIManager.getInstance().getDeviceAPI().getIoTSDKVersion()) ? APIManager.getInstance().getDeviceAPI().getIoTSDKVersion() : SystemUtils.getVersionFromPackage(mContext, "com.alipay.iot.service");

        final String sdkVersion = iotSdkVersion;
        final String productKey = APIManager.getInstance().getDeviceAPI().getProductKey();
        // This app's own package name picks which registered ResourceExtraGetter supplies request
        // extras.
        final String targetId = mContext.getPackageName();
        mCachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    AlipayIoTLogger.i(TAG, "  sdkVersion=" + sdkVersion + ", productKey=" + productKey + ", timestamp=" + timeStamp);

                    ResourceDeliverQuery.ResourceDeliverQueryRequest.Builder reqBuildInfo = ResourceDeliverQuery.ResourceDeliverQueryRequest.newBuilder();
                    reqBuildInfo.setOsType("android");
                    reqBuildInfo.setOsVersion(getBuildVersionRelease());
                    reqBuildInfo.setSdkVersion(sdkVersion);
                    reqBuildInfo.setTimestamp(timeStamp);
                    if (mResourceGetterCallback != null && mResourceGetterCallback.get(targetId) != null) {
                        Bundle extraData = mResourceGetterCallback.get(targetId).getExtras();
                        if (extraData != null) {
                            AlipayIoTLogger.e(TAG, "  extraData: " + extraData.toString());
                            List<ResourceExtraInfo> extrasInfo = buildResourceInfoExtra(extraData); // build RpcReq extra Data e.g.:packageName
                            if (extrasInfo != null && !extrasInfo.isEmpty()) {
                                for (int i = 0; i < extrasInfo.size(); i++) {
                                    // Extras are added at index i in iteration order, so they keep
                                    // the order the bundle's keys were listed in.
                                    reqBuildInfo.addExtras(i, ResourceDeliverQuery.ExtraInfo.newBuilder().setKey(extrasInfo.get(i).getKey()).setValue(extrasInfo.get(i).getValue()).build());
                                }
                            }
                        }
                    }

                    ResourceDeliverQuery.ResourceDeliverQueryRequest rpcReq = reqBuildInfo.build();

                    // A null proxy ends the attempt as a failure through callbackGetResource, so
                    // the caller still gets a result.
                    ResDeliverQueryService rpcService = mBioManager.getRpcProxy(ResDeliverQueryService.class);

                    if (rpcService == null) {
                        AlipayIoTLogger.e(TAG, "rpc service create error");
                        callbackGetResource(timeStamp, applicationId, false);
                        return;
                    }

                    AlipayIoTLogger.e(TAG, "  authPk: " + productKey);
                    // In the "dev" environment the request headers carry the router value. In
                    // every other environment only the product key is set.
                    if("dev".equals(BioRpcConfig.getInstance().getEnv(mContext))){
                        String sofaRouter = BioRpcConfig.getInstance().getSofaRouter(mContext);
                        AlipayIoTLogger.e(TAG, "  sofagroup: " + sofaRouter);
                        mBioManager.setRequestHeaders(sofaRouter, "", productKey, rpcService);
                    }
                    else{
                        mBioManager.setRequestHeaders("", "", productKey, rpcService);
                    }

                    AlipayIoTLogger.e(TAG, "  doRequest: ");

                    ResourceDeliverQuery.ResourceDeliverQueryResponse response = rpcService.resDeliverQueryV1(rpcReq);

                    AlipayIoTLogger.e(TAG, "  doRequest: "+response);

                    // A null response and a non-zero response code are treated the same: a failed
                    // callback, with no change to stored results.
                    if (response == null) {
                        callbackGetResource(timeStamp, applicationId, false);
                        return;
                    }
                    if (response.getCode() != 0) {
                        callbackGetResource(timeStamp, applicationId, false);
                        return;
                    }

                    // Processing and callback run together under the instance lock, so the
                    // callback sees exactly the results this response produced and not those of
                    // another concurrent query.
                    synchronized (ResourceDataController.this) {
                        processResDeliveryResponse(applicationId, response);
                        callbackGetResource(timeStamp, applicationId, true);
                    }
                    return;

                } catch (RpcException exception) {
                    AlipayIoTLogger.e(TAG, "  rpcException: " + exception.toString());
                } catch (Throwable e) {
                    AlipayIoTLogger.e(TAG, "  resourceCommonQuery main exception ");
                }

                // Reached only after an exception, since every normal path returns earlier. The
                // failure is reported to the same callback route as other failures.
                callbackGetResource(timeStamp, applicationId, false);

            }
        });
    }

    /**
     * Same RPC as resourceCommonQuery, but the request lists each requested resource's identify
     * and version and carries an empty timestamp. Callbacks therefore always go to the
     * GetResourceCallback for applicationId, never to push listeners.
     */
    private void resourceQueryWithExtra(final String applicationId, final List<ResourceRequestInfo> resourceRequestInfos) {
        String iotSdkVersion = !TextUtils.isEmpty(APIManager.getInstance().getDeviceAPI().getIoTSDKVersion()) ? APIManager.getInstance().getDeviceAPI().getIoTSDKVersion() : SystemUtils.getVersionFromPackage(mContext, "com.alipay.iot.service");

        final String sdkVersion = iotSdkVersion;
        final String productKey = APIManager.getInstance().getDeviceAPI().getProductKey();

        mCachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    AlipayIoTLogger.i(TAG, "  sdkVersion=" + sdkVersion + ", productKey=" + productKey);

                    ResourceDeliverQuery.ResourceDeliverQueryRequest.Builder reqBuildInfo = ResourceDeliverQuery.ResourceDeliverQueryRequest.newBuilder();
                    reqBuildInfo.setOsType("android");
                    reqBuildInfo.setOsVersion(getBuildVersionRelease());
                    reqBuildInfo.setSdkVersion(sdkVersion);
                    reqBuildInfo.setTimestamp("");

                    if (resourceRequestInfos != null && !resourceRequestInfos.isEmpty()) {
                        for (int i = 0; i < resourceRequestInfos.size(); i++) {
                            // Null entries add no resource info and are also skipped for extras.
                            if(resourceRequestInfos.get(i)!= null){
                                reqBuildInfo.addResInfos(ResourceDeliverQuery.ResInfo.newBuilder().setIdentify(resourceRequestInfos.get(i).identify)
                                        .setVersion(resourceRequestInfos.get(i).version).build());

                            }
                            Bundle extras = resourceRequestInfos.get(i) != null ? resourceRequestInfos.get(i).getResourceExtra() : null;
                            if(extras != null){
                                List<ResourceExtraInfo> extrasInfo = buildResourceInfoExtra(extras);
                                if (extrasInfo != null && !extrasInfo.isEmpty()) {
                                    for (int j = 0; j < extrasInfo.size(); j++) {
                                        reqBuildInfo.addExtras(j, ResourceDeliverQuery.ExtraInfo.newBuilder().setKey(extrasInfo.get(j).getKey()).setValue(extrasInfo.get(j).getValue()).build());
                                    }
                                }
                            }

                        }
                    }

                    ResourceDeliverQuery.ResourceDeliverQueryRequest rpcReq = reqBuildInfo.build();

                    ResDeliverQueryService rpcService = mBioManager.getRpcProxy(ResDeliverQueryService.class);

                    if (rpcService == null) {
                        AlipayIoTLogger.e(TAG, "rpc service create error");
                        callbackGetResource("", applicationId, false);
                        return;
                    }

                    AlipayIoTLogger.e(TAG, "  authPk: " + productKey);
                    if("dev".equals(BioRpcConfig.getInstance().getEnv(mContext))){
                        String sofaRouter = BioRpcConfig.getInstance().getSofaRouter(mContext);
                        AlipayIoTLogger.e(TAG, "  sofagroup: " + sofaRouter);
                        mBioManager.setRequestHeaders(sofaRouter, "", productKey, rpcService);
                    }
                    else{
                        mBioManager.setRequestHeaders("", "", productKey, rpcService);
                    }

                    AlipayIoTLogger.e(TAG, "  doRequest: ");

                    ResourceDeliverQuery.ResourceDeliverQueryResponse response = rpcService.resDeliverQueryV1(rpcReq);

                    AlipayIoTLogger.e(TAG, "  doRequest: "+response);

                    // With an empty timestamp, callbackGetResource takes the pull branch, so this
                    // has the same effect as the direct notifyGetResource below.
                    if (response == null) {
                        callbackGetResource("", applicationId, false);
                        return;
                    }
                    // A non-zero code tells the caller with an empty list and traces the code as
                    // an "rpc_failed" event, without going through callbackGetResource.
                    if (response.getCode() != 0) {
                        // 调用GetResourceCallback中行为
                        notifyGetResource(applicationId, false, new ArrayList<ResourceBaseInfo>());
                        traceEventReport(TRACE_EVENT_TYPE_SYNC_ERROR, "action", "rpc_response", "timestamp", "", "result", String.valueOf(response.getCode()));
                        return;
                    }

                    List<ResourceBaseInfo> list;

                    // The list is read under the lock that guards rebuilding, and the callback is
                    // called after the lock is released.
                    synchronized (ResourceDataController.this) {
                        processResDeliveryResponse(applicationId, response);

                        AlipayIoTLogger.e(TAG, "  do callback: " + resourceCallbackInfoMap.get(applicationId));

                        if (resourceCallbackInfoMap.get(applicationId) != null) {
                            list = resourceCallbackInfoMap.get(applicationId);
                        } else {
                            list = new ArrayList<ResourceBaseInfo>();
                        }
                    }
                    notifyGetResource(applicationId, true, list);
                    traceEventReport(TRACE_EVENT_RM_DATA_CALLBACK, "action", "rm_get_callback", "timestamp", "", "callbackCookie", applicationId, "result", "success");

                    return;

                } catch (RpcException exception) {
                    AlipayIoTLogger.e(TAG, "  rpcException: " + exception.toString());
                    notifyGetResource(applicationId, false, new ArrayList<ResourceBaseInfo>());

                    return;
                } catch (Throwable e) {
                    AlipayIoTLogger.e(TAG, "  resourceCommonQuery main exception ");
                    notifyGetResource(applicationId, false, new ArrayList<ResourceBaseInfo>());

                    return;
                }
            }
        });
    }

    /**
     * Each push message makes a query with an empty application id and the push timestamp. With a
     * non-empty timestamp, callbackGetResource then delivers to every ResourceDeliveryCallback; an
     * empty timestamp would route it to the pull callback stored under "".
     */
    private void subscribeMqtt() {
        AlipayIoTLogger.i(TAG, " subscribeMqtt  ");
        //subscribe resource change push message
        IoTBioManager.getInstance().subscribeMqttMsg(RES_DELIVERY_MESSAGE_DOWN_TOPIC,
                new MqttSubscribeService.ResDeliverNotifyCallback() {
                    @Override
                    public void onReceivedessage(MqttReceivedMessageInfo<ResDeliverNotify.ResDeliverNotification> mqttReceivedMessageInfo) {
                        ResDeliverNotify.ResDeliverNotification pushMessage = mqttReceivedMessageInfo.getMessage();
                        AlipayIoTLogger.i(TAG, " onPush traceId: ");
                        if (pushMessage == null) {
                            return;
                        }
                        String traceId = pushMessage.getTraceId();
                        String timeStamp = pushMessage.getTimestamp();
                        AlipayIoTLogger.i(TAG, " onPush traceId: " + traceId);
                        AlipayIoTLogger.i(TAG, " onPush timestamp: " + timeStamp);

                        // The query is only queued here. The TOUCH_DISPATCHER report and the
                        // session refresh run right away on this callback thread.
                        resourceCommonQuery("", timeStamp);
                        //上报push message 成功
                        publishResDeliveryMessageReport(ResDeliverStateReport.DeliverState.TOUCH_DISPATCHER, 0, 0, "", "IoTSDK-Lite got message to prepare");

                        // A new session id is set per push, so this push's trace event, and those
                        // reported after it, carry the new id.
                        refreshUUID();
                        traceEventReport(TRACE_EVENT_PUSH, "action", "on_push", "traceId", traceId, "timestamp", timeStamp, "result", "success");
                    }


                });
    }

    /**
     * Stores the info first, so later registration can read it even when this returns false. If
     * the info is already marked enabled, it returns true with no activation.
     */
    public boolean activeLiteBio(LiteActivateInfo liteActivateInfo) {

        this.mLiteActivateInfo = liteActivateInfo;

        if(mLiteActivateInfo.isLiteActiveEnabled()){
            return true;
        }
        if(mLiteActivateInfo.getBifrostActivateInfo() == null){
            return false;
        }
        if(mLiteActivateInfo.getMqttActivateInfo() ==null){
            return false;
        }

        // Both activations are computed before they are combined, so MQTT activation is still
        // tried when RPC activation fails. The result is true only if both succeed.
        boolean value1 = mBioManager.activeLiteRpc(liteActivateInfo.getBifrostActivateInfo());
        boolean value2 = mBioManager.activeLiteMqtt(liteActivateInfo.getMqttActivateInfo());
        return value1 && value2;
    }

    /**
     * Removes whatever callback is stored under the id and returns 0 every time, including when
     * nothing was stored. A query already running then finds no callback and delivers nothing.
     */
    public int cancelGetResource(String applicationId, GetResourceCallback getResourceCallback) {
        if(mGetResourceHandleCallback.get(applicationId)!= null) {
            mGetResourceHandleCallback.remove(applicationId);
        }
        return 0;
    }

    /**
     * 获取当前Android的版本号
     * @return
     */
    public String getBuildVersionRelease() {
        // The build property is tried first. An empty value, or a failed read (which returns the
        // default ""), falls back to Build.VERSION.RELEASE.
        String buildVersionRelease = getSystemProperty("ro.alipayiot.build.version", "");
        if (TextUtils.isEmpty(buildVersionRelease)) {
            buildVersionRelease = Build.VERSION.RELEASE;
        }
        return buildVersionRelease;
    }

    /**
     * Replaces any earlier callback for the same id, then queues the query. It returns 0 at once,
     * and the result arrives later on a pool thread.
     */
    public int getResource(final String applicationId, GetResourceCallback getResourceCallback) {

        mGetResourceHandleCallback.put(applicationId, getResourceCallback);
        resourceCommonQuery(applicationId, "");
        return 0;

    }

    /**
     * The query is always queued on the pool, and 0 is returned before any result exists.
     */
    public int getResource(final String applicationId, final List<ResourceRequestInfo> resourceRequestInfos, boolean async, GetResourceCallback getResourceCallback) {
        mGetResourceHandleCallback.put(applicationId, getResourceCallback);
        resourceQueryWithExtra(applicationId, resourceRequestInfos);
        return 0;
    }

    /**
     * Must run before any query or registration, since mContext and mBioManager are used by both
     * paths. It also sets the report type that trace events carry.
     */
    public void initial(Context context) {

        mContext = context;
        RESOURCE_REPORT_TYPE = "IoT_Lite_Resource_Report";
        mBioManager = IoTBioManager.getInstance();

    }

    public int registerResourceDeliveryNotification(String notifyKey, String getterKey, ResourceExtraGetter getter, ResourceDeliveryCallback notify) {

        // Throws if activeLiteBio has not stored activate info yet. subscribeMqtt runs on every
        // registration that meets this condition.
        if(mLiteActivateInfo.isLiteActiveEnabled() || mLiteActivateInfo.getMqttActivateInfo() != null){
            subscribeMqtt();
        }
        // notifyKey should equal the actuator app id whose results this listener wants, because
        // push delivery looks results up by this key.
        mResourceNotifyCallback.put(notifyKey, notify);
        // Extras are only used from a getter whose getterKey equals this app's package name.
        mResourceGetterCallback.put(getterKey, getter);
        return 0;
    }

    /**
     * Returns at once. State mapping and publishing happen later on the shared pool.
     */
    public void reportResourceEventState(ResourceEventInfo resourceEventInfo) {

        publishResDeliveryEventReport(resourceEventInfo);

    }

    public int unregisterResourceDeliveryNotification(String getterKey, String notifyKey) {

        // Keys that are missing are ignored. Both keys are handled on their own, and 0 is returned
        // in every case.
        if(mResourceNotifyCallback.get(notifyKey) != null){
            mResourceNotifyCallback.remove(notifyKey);
        }
        if(mResourceGetterCallback.get(getterKey) != null){
            mResourceGetterCallback.remove(getterKey);
        }
        return 0;
    }

}
