/*
 * Keeps one WebSocket connection to a configurable server alive from a foreground service, and
 * turns each pushed JSON frame into EventBus posts or device actions. onCreate creates the
 * notification channel, goes foreground and calls connect, which builds the OkHttpClient once and
 * then reuses it. SocketListener callbacks parse each frame and dispatch it on its cmd code. A
 * close or failure calls scheduleReconnect, which posts a delayed connect on handler and counts
 * attempts in retryCount until onOpen resets it. The running flag, set in onCreate and cleared in
 * onDestroy, gates both the scheduling and the delayed task, and showNotification rewrites the
 * single foreground notification with each status text.
 */
package com.garsavel.kpos.service;

import app.log.layout.MiscUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.garsavel.kpos.utils.AppResUtils;

import okhttp3.WebSocket;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.symetor.CCBMisSdk;
import com.hjq.language.MultiLanguages;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OrderSyncEventBean;
import com.garsavel.kpos.bean.PpKeyGenBean;
import com.garsavel.kpos.bean.ReqUnionCryptoBean;
import com.garsavel.kpos.bean.WebSocketBean;
import com.garsavel.kpos.model.HeartBeatModel;
import com.garsavel.kpos.presenter.HeartBeatPresenter;
import com.garsavel.kpos.utils.NoOpResultSubscriber;
import com.garsavel.kpos.utils.UnionModelHolder;
import com.garsavel.kpos.utils.OsdDisplay;

import app.base.BaseService;
import app.base.ErrorTipListener;

import app.ui.window.EventBusHelper;
import app.renlatra.VideoOsdController;
import api.ApiClient;
import api.AppConfig;
import app.typing.CommonUtils;
import app.base.AppContextHolder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.WebSocketListener;

/**
 * description: WebSocket 前台服务，接收服务端推送的消息并通过 EventBus 分发。
 * <p>
 * 通知用于显示连接状态（已连接 / 断开 / 重连中），以便用户感知
 * <p>
 * 重连策略：
 * - 断开后每 5 秒重连一次，最多 30 次（约 2.5 分钟）
 * - 超过最大次数后停止重连
 */
public class WebSocketService extends BaseService<HeartBeatPresenter, HeartBeatModel> implements ErrorTipListener {

    /**
     * Default endpoint, replaced in connect by the saved "CONSTANT_WEB_SOCKET" preference whenever
     * that is non-empty; being static, it keeps the last URL used across service instances.
     */
    public static String serverUrl  = "ws://localhost:9090/ws/";

    /** 当前连接状态（供外部查询） */
    public static boolean connected = false;

    /**
     * Created by the first connect and reused for every reconnect, so the timeout and ping
     * settings are applied only once.
     */
    public OkHttpClient client;
    /**
     * The current socket; each connect call replaces it and closeSocket sets it to null.
     */
    public WebSocket socket;
    /**
     * Counts consecutive reconnect attempts. The delayed task increments it just before each
     * connect and onOpen resets it to 0, so the limit of 30 applies only to failures in a row.
     */
    public int retryCount = 0;
    /**
     * True between onCreate and onDestroy; a reconnect queued before destroy checks it again when
     * it fires and then does nothing.
     */
    public boolean running = false;

    /**
     * A Handler built with no argument binds to the looper of the thread that constructs the
     * service; it carries the delayed reconnect tasks.
     */
    public final Handler handler = new Handler();

    /**
     * No setup is needed here; the connection is started in onCreate instead.
     */
    @Override
    public final void initService() {

    }

    /**
     * Errors of the heart-beat requests are only logged; the connection retries on its own.
     */
    @Override
    public final void showErrorTip(String tip) {
        LogUtils2.logWithTag("--webSocket--", "error-----" + tip);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Wraps the base context so resource lookups through this service follow the language that
        // MultiLanguages applies.
        super.attachBaseContext(MultiLanguages.attach(base));
    }

    /**
     * 本地 Binder：仅作为 onBind 的返回值
     */
    public final class LocalBinder extends Binder {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returns a new binder on every bind. LocalBinder declares no methods, so binding only
        // ties the client to the service lifecycle.
        return new LocalBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set before the first connect so that a failure of that first attempt can already
        // schedule a retry.
        running = true;

        // 创建前台通知渠道（Android 8+ 必须）
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26 onward; on older versions this step is
        // skipped and the notification is posted without one.
        if (nm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "ws_service_channel", // 渠道 ID，与通知构建时的 channelId 保持一致
                    "WebSocket Service",  // 渠道名称，显示在系统通知设置中
                    NotificationManager.IMPORTANCE_LOW
            );
            channel.setDescription("WebSocket 连接状态");
            nm.createNotificationChannel(channel);
        }

        // 启动前台通知
        startForeground(1002, buildNotification("正在连接服务器…"));

        // First connection attempt; onOpen or onFailure later replaces the "connecting" text in
        // the notification.
        socket = connect();
    }

    public final WebSocket connect() {
        AppContextHolder holder = AppContextHolder.INSTANCE;
        // The override is read again on every connect, so a URL saved to preferences while the
        // service runs takes effect on the next reconnect.
        String savedUrl = SpUtils.getString("CONSTANT_WEB_SOCKET");

        serverUrl = TextUtils.isEmpty(savedUrl) ? serverUrl : savedUrl;

        LogUtils2.logWithTag("-----webSocket-----","connect-----" + serverUrl);

        // Only the first call builds the client; later calls, including reconnects, share its
        // connection pool and settings.
        if (null == client) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // Pings every 30 seconds; if OkHttp gets no pong in time it fails the socket, which
            // leads into onFailure and a retry.
            builder.pingInterval(30L, timeUnit);
            builder.connectTimeout(15L, timeUnit);
            // A value of 0 turns the read timeout off, so a socket that sits idle between pushes
            // is not closed for inactivity.
            builder.readTimeout(0L, timeUnit);
            client = builder.build();
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(serverUrl);
        Request request = requestBuilder.build();

        // newWebSocket returns at once and connects in the background; the outcome reaches a fresh
        // SocketListener bound to this service instance.
        return client.newWebSocket(request, new SocketListener());
    }

    // ----------------------------------------------------------------
    // 重连：延迟后重新调用 connect()
    // ----------------------------------------------------------------

    /**
     * 安排重连任务。服务运行中且未超过最大次数时延迟 5 秒后重连；否则停止并更新通知。
     */
    public static void scheduleReconnect(WebSocketService service) {
        // Takes the service as an argument. After onDestroy it returns without touching the
        // notification or posting a task.
        if (!service.running) return;

        // Once retryCount reaches 30 the notification shows the stopped message and no task is
        // posted, so the service stays alive but disconnected until something calls connect again.
        if (service.retryCount >= 30) {
            service.showNotification("连接失败次数过多，已停止重连");
            return;
        }

        // Example: after three failed attempts retryCount is 3, so the notification reads "剩余27次".
        int remaining = 30 - service.retryCount;
        service.showNotification("连接断开，5秒后重试…(剩余" + remaining + "次)");

        // The task checks running again because the service may be destroyed during the 5000 ms
        // wait. retryCount is incremented before connect, so it counts attempts started.
        service.handler.postDelayed(() -> {
            if (service.running) {
                service.retryCount++;
                service.socket = service.connect();
            }
        }, 5000L);
    }

    // ----------------------------------------------------------------
    // WebSocket 回调
    // ----------------------------------------------------------------

    public final class SocketListener extends WebSocketListener {


        @Override
        public final void onOpen(WebSocket webSocket, Response response) {
            LogUtils2.logWithTag("-----webSocket-----","onOpen-----");
            // Static so callers can read the status without a service reference; it is written
            // from OkHttp's callback thread.
            connected = true;
            // A successful open restores the full budget of 30 attempts for any later drop.
            retryCount = 0;

            showNotification("已连接");
        }

        @Override
        public final void onMessage(WebSocket webSocket, String text) {
            // Each text frame is parsed into a WebSocketBean and its cmd picks a branch. Most
            // branches forward data unchanged in an EventBusMessageBean keyed by its first
            // constructor argument.
            WebSocketBean messageBean = (WebSocketBean) JsonUtils.fromJson(text, WebSocketBean.class);
            String cmd = messageBean.getCmd();
            // 只记录指令号，消息体中可能含有密钥
            LogUtils2.logWithTag("-----webSocket-----", "onMessage-----" + cmd);
            WebSocketBean.DataBean data = messageBean.getData();

            switch (cmd) {
                case "0000":
                    if (null != data) {
                        EventBusHelper.post(new EventBusMessageBean<>("login_rate", messageBean));
                    }
                    break;

                case "0001":
                    if (null != data) {
                        String online_status = data.getOnline_status();
                        String vip_online_status = data.getVip_online_status();
                        String upgrade_file_path = data.getUpgrade_file_path();

                        // An online_status of exactly "1" sets isFirstLaunch to true; any other
                        // value, null included, sets it to false.
                        AppConfig.isFirstLaunch = TextUtils.equals("1", online_status);

                        // A single sticky message object is reused: each heartbeat overwrites its
                        // data and posts it again, so a subscriber that registers later still gets
                        // the latest heartbeat.
                        if (null == heartBeatMessage) {
                            heartBeatMessage = new EventBusMessageBean<>("send_heart");
                        }
                        heartBeatMessage.setData(data);
                        EventBusHelper.postSticky(heartBeatMessage);
                    }

                    break;

                case "0002":
                    if (null != data) {

                        // The fields of this message act independently: prints and voices post
                        // only when non-empty, and refresh fires only on exactly "1".
                        String prints = data.getPrints();
                        if (!TextUtils.isEmpty(prints)) {
                            EventBusHelper.post(new EventBusMessageBean<>("takeout_order_print", prints));
                        }

                        String voices = data.getVoices();
                        if (!TextUtils.isEmpty(voices)) {
                            EventBusHelper.post(new EventBusMessageBean<>("takeout_voice_play", voices));
                        }

                        String refresh = data.getRefresh();
                        if ("1".equals(refresh)) {
                            MiscUtils.postEventMessage("takeout_refresh_view_update");
                        }

                        String untreated_count = data.getUntreated_count();
                        String wait_self_shipping_count = data.getWait_self_shipping_count();
                        // The float view update needs both counts and sends them as a two-element
                        // array, untreated first and waiting self-shipping second.
                        if (!TextUtils.isEmpty(untreated_count) && !TextUtils.isEmpty(wait_self_shipping_count)) {
                            EventBusHelper.post(new EventBusMessageBean<>("takeout_float_view", new String[]{untreated_count, wait_self_shipping_count}));
                        }
                    }
                    break;

                case "0003":
                    EventBusHelper.post(new EventBusMessageBean<>("order_sync_count", new OrderSyncEventBean(data.getWait_sync_count()))
                    );
                    break;

                case "0004":
                    // The four-argument OrderSyncEventBean carries status, total, finished and
                    // message, while the one-argument form in 0003 carries only the pending count.
                    EventBusHelper.post(new EventBusMessageBean<>("order_sync", new OrderSyncEventBean(data.getStatus(), data.getTotal(), data.getFinished(), data.getMessage())));
                    break;

                case "0005":
                    if (null != data) {
                        EventBusHelper.post(new EventBusMessageBean<>("pay_waiting_event", data));
                    }
                    break;

                case "0006":
                    // A null data or an empty message skips the branch. When status is "1", the
                    // OSD device data is cleared before the text is sent.
                    if (null != data && !TextUtils.isEmpty(data.getMessage())) {
                        if (TextUtils.equals("1", data.getStatus())) {
                            VideoOsdController controller = OsdDisplay.getInstance().device;
                            // device can be null, in which case only the clearing step is skipped.
                            if (controller != null) {
                                controller.clearData();
                            }
                        }
                        OsdDisplay.getInstance().sendText(data.getMessage());
                    }
                    break;

                case "0007":
                    EventBusHelper.post(new EventBusMessageBean<>("start_pay_waiting_activity", data));
                    break;

                case "2001":
                    // 2001 and 2002 switch AppConfig.tableNo between "1" and "0"; only 2001 also
                    // posts a request for the scales weight.
                    AppConfig.tableNo = "1";
                    EventBusHelper.post(new EventBusMessageBean<>("webview_send_scales_weight"));
                    break;

                case "2002":
                    AppConfig.tableNo = "0";
                    break;

                case "0008":
                    EventBusHelper.post(new EventBusMessageBean<>("ai_study_data_msg", data));
                    break;

                case "0010":
                    EventBusHelper.post(new EventBusMessageBean<>("vip_pay_waiting", data));
                    break;

                case "0011":
                    EventBusHelper.post(new EventBusMessageBean<>("event_short_video_download_success", data));
                    break;

                case "0012":
                    EventBusHelper.post(new EventBusMessageBean<>("event_gone_goods_pid"));
                    break;

                case "0013":
                    EventBusHelper.post(new EventBusMessageBean<>("event_re_add_loading_message", messageBean.getData()));
                    break;

                case "5000":

                    // Creates the holder on first use. If it has no unionModel yet, the method
                    // returns and sends no report, whereas the other branches break out of the
                    // switch.
                    if (null == UnionModelHolder.instance) {
                        UnionModelHolder.instance = new UnionModelHolder();
                    }
                    UnionModelHolder unionHolder = UnionModelHolder.instance;
                    if (null == unionHolder.unionModel) {
                        return;
                    }
                    ReqUnionCryptoBean reqBean = new ReqUnionCryptoBean();
                    // Starts as success; any exception from the SDK calls sets is_success to 0 and
                    // stores the exception text in message, and the report is still sent.
                    reqBean.is_success = 1;

                    try {
                        reqBean.request_id = data.request_id;
                        String type = data.type;
                        reqBean.type = type;

                        // JH2 类型通过建行 MIS SDK 处理密钥与加解密
                        if (TextUtils.equals(type, "JH2")) {
                            if (!TextUtils.isEmpty(data.key_gen_param)) {
                                String ccbMisSdk_ppKeyGen = CCBMisSdk.CCBMisSdk_PPKeyGen();
                                PpKeyGenBean ppKeyGenBean = JsonUtils.fromJsonByType(PpKeyGenBean.class, ccbMisSdk_ppKeyGen);
                                reqBean.public_key = ppKeyGenBean.publicKey;
                                reqBean.private_key = ppKeyGenBean.privateKey;
                            }

                            if (!TextUtils.isEmpty(data.encrypt_param)) {
                                String encryptData = CCBMisSdk.CCBMisSdk_DataEncrypt(data.encrypt_param, data.key);
                                reqBean.encrypt_data = encryptData;
                            }

                            if (!TextUtils.isEmpty(data.decrypt_param)) {
                                reqBean.decrypt_data = CCBMisSdk.CCBMisSdk_DataDecrypt(data.decrypt_param, data.key);
                            }

                            if (!TextUtils.isEmpty(data.sign_param)) {
                                reqBean.sign_data = CCBMisSdk.CCBMisSdk_DataSign(data.sign_param, data.key);
                            }

                            if (!TextUtils.isEmpty(data.key_sign_param)) {
                                // The key-sign and key-decrypt calls take data.private_key,
                                // whereas the data encrypt, decrypt and sign calls take data.key.
                                reqBean.key_sign_data = CCBMisSdk.CCBMisSdk_KeySign(data.key_sign_param, data.private_key);
                            }

                            if (!TextUtils.isEmpty(data.key_decrypt_param)) {
                                reqBean.key_decrypt_data = CCBMisSdk.CCBMisSdk_KeyDecrypt(data.key_decrypt_param, data.private_key);
                            }
                        }
                    } catch (Exception e) {
                        reqBean.is_success = 0;
                        reqBean.message = e.getMessage();
                    }

                    // The reply goes back over HTTP rather than over the socket, with
                    // AppConfig.token and the reply bean serialized to JSON.
                    ApiClient apiClient = ApiClient.getInstance();
                    CommonUtils.composeObservable(MiscUtils.wrapRequest(28,
                                    apiClient.service.reportUnionCrypto(
                                            AppConfig.token,
                                            JsonUtils.toJson(reqBean)
                                    )))
                            .subscribe(new NoOpResultSubscriber());
                    break;

                default:

                    break;
            }
        }

        @Override
        public final void onClosed(WebSocket webSocket, int code, String reason) {
            LogUtils2.logWithTag("-----webSocket-----", "onClosed-----");
            // When onDestroy started the close, running is already false, so scheduleReconnect
            // returns without retrying.
            connected = false;
            showNotification("连接已关闭，准备重连…");

            // 尝试重连
            scheduleReconnect(WebSocketService.this);
        }

        @Override
        public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // t.getMessage() can be null; string concatenation then shows "null" in both the log
            // and the notification.
            LogUtils2.logWithTag("-----webSocket-----", "onFailure-----" + t.getMessage());
            connected = false;

            String message = "连接失败：" + t.getMessage() + "，准备重连…";
            showNotification(message);

            // 尝试重连
            scheduleReconnect(WebSocketService.this);
        }
    }

    /**
     * The reused sticky heartbeat message; it stays null until the first 0001 message that carries
     * data.
     */
    public EventBusMessageBean<WebSocketBean.DataBean> heartBeatMessage;

    // ----------------------------------------------------------------
    // Service 生命周期
    // ----------------------------------------------------------------

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // 1 is START_STICKY: if the system kills the process, it recreates the service and calls
        // this again with a null intent.
        return 1;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared before the socket is closed so the onClosed or onFailure that follows won't
        // reconnect, and any task still queued on handler becomes a no-op.
        running = false;

        LogUtils2.logWithTag("--webSocket--","-----onDestroy-----");

        if (null != socket){
            closeSocket();
        }

        // Passing true also removes the status notification.
        stopForeground(true);
    }

    public final void closeSocket() {
        // Works on a local copy so the null check and close act on the same reference.
        WebSocket c = socket;
        if (c != null) {
            // 关闭 WebSocket（发送 1000 正常关闭帧）
            boolean status = c.close(1000, "manual close");
            // OkHttp's close returns false when the socket is already closing or closed, so status
            // shows whether this call started the close.
            LogUtils2.logWithTag("-----webSocket-----", "shutDownFlag-----" + status);
            // 释放引用
            socket = null;
        }
    }

    @Override
    public final void unbindService(ServiceConnection conn) {
        // Closes only the socket; unlike onDestroy, it leaves running and the foreground
        // notification as they are.
        super.unbindService(conn);

        LogUtils2.logWithTag("--webSocket--","-----unbindService-----");

        if (null != socket){
            closeSocket();
        }
    }

    // ----------------------------------------------------------------
    // 前台通知
    // ----------------------------------------------------------------

    public final void showNotification(String text) {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (nm == null) return;
        // Uses id 1002, the same id as startForeground, so each call replaces the text of the
        // foreground notification instead of adding a new one.
        nm.notify(1002, buildNotification(text));
    }

    public final Notification buildNotification(String text) {
        // Given the channel id "ws_service_channel", the same id as the channel created in
        // onCreate.
        AppResUtils builder = new AppResUtils(this, "ws_service_channel");
        // 标题与内容超过 5120 个字符时截断
        builder.contentTitle = "CloudPOS 服务".length() > 5120 ? "CloudPOS 服务".subSequence(0, 5120)
                : "CloudPOS 服务";
        // A null text passes through unchanged; a text longer than 5120 chars is cut to its first
        // 5120.
        builder.contentText = text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;


        // 设置小图标（状态栏图标）
        builder.notification.icon = R.mipmap.ic_launcher1;

        // FLAG_ONGOING_EVENT keeps the user from dismissing the notification, and
        // FLAG_ONLY_ALERT_ONCE stops each status update from alerting again.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);

        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);

        return builder.build();

    }
}
