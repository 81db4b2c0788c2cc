/*
 * Gets the latest plugin release record from a remote endpoint, downloads the APK it names into an
 * app-specific folder, then starts installation and waits for the system package broadcast.
 * downloadPlugin looks up the release synchronously when none is passed, then streams the body on
 * an OkHttp background thread and reports through PluginDownloadCallback. installPlugin registers
 * a package receiver once and sets installPending. The receiver passes the package name to the
 * singleton's onPackageInstalled, which clears the flag and calls pluginCallback.onRetry.
 */
package update.plugin;

import app.log.layout.TextViewUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.text.TextUtils;

import app.ui.window.EventBusHelper;

import android.app.Activity;

import app.ai.callback.AiOperationListener;

import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.FileUtils;

import okhttp3.Call;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import aierror.AiErrorCodes;

public final class PluginUpdater {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    public static volatile PluginUpdater instance;

    /**
     * Created and registered on the first installPlugin call only, so repeated installs share one
     * receiver.
     */
    public PackageInstalledReceiver packageReceiver;

    /**
     * True from the moment installation is launched until a matching install broadcast arrives;
     * broadcasts that come while it is false are ignored.
     */
    public final AtomicBoolean installPending = new AtomicBoolean(false);

    /**
     * Used only as a gate: installPlugin launches the installer only when this is non-null.
     */
    public PluginSource pluginSource;
    public AiOperationListener pluginCallback;

    /**
     * onStart runs on the caller's thread; the other calls run on OkHttp's callback thread, except
     * an early onError when there is no download URL.
     */
    public interface PluginDownloadCallback{
        void onStart();
        void onProgress(int percent);
        void onSuccess(String path);
        void onError();
    }

    public interface PluginSource{

    }

    public static PluginUpdater getInstance() {
        if (instance == null) {
            synchronized (PluginUpdater.class){
                if(instance == null){
                    instance = new PluginUpdater();
                }
            }
        }
        return instance;
    }

    // 获取最新插件版本信息
    public static AiRecognizer fetchLastRelease() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        OkHttpClient client = new OkHttpClient(clientBuilder);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.method("GET", null);
        requestBuilder.url("https://ai.nimbus.example/prod-api/AiAppRelease/getLastRelease?systemType=3&channelName=yingeo&sdkType=FRESH");
        Request request = requestBuilder.build();
        Call mCall = client.newCall(request);
        AiRecognizer pluginInfo = null;
        try {
            Response response = mCall.execute();
            String data = response.body().string();
            JSONObject result = new JSONObject(data);
            if(result.getInt("code") == 0){
                Object dataObject = result.get("data");
                if (!(dataObject instanceof JSONObject)) {
                    // Turns a non-object data field into a JSONException so the catch below
                    // handles it and the method returns null.
                    throw new JSONException("JSONObject[" + JSONObject.quote("data") + "] is not a JSONObject.");
                }
                pluginInfo = AiRecognizer.parseRelease((JSONObject) dataObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pluginInfo;
    }

    public  static void downloadPlugin(Context context, AiRecognizer pluginInfo, PluginDownloadCallback callback) {
        // Fires before the release lookup, which may itself block for a network round trip.
        callback.onStart();
        if(pluginInfo == null){
            pluginInfo = fetchLastRelease();
        }
        // With no release or no URL, the error is reported synchronously and nothing is enqueued.
        if (pluginInfo == null || TextUtils.isEmpty(pluginInfo.downloadUrl)) {
            callback.onError();
            return;
        }

        // 网络请求 下载插件
        OkHttpClient client = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(pluginInfo.downloadUrl);
        Request request = requestBuilder.build();
        Callback responseCallback = new Callback() {
            @Override
            public final void onResponse(Call call, Response response) {
                // A non-2xx status closes the response and reports an error without touching the
                // download folder.
                if (!response.isSuccessful()) {
                    response.close();
                    if (callback != null) {
                        callback.onError();
                    }
                    return;
                }
                ResponseBody body = response.body();
                // This is -1 when the server sends no length; the progress check below then skips
                // every onProgress call.
                long contentLength = body.contentLength();

                String dir = TextViewUtils.concat(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString(), "/nimbus");

                File dirFile = new File(dir);

                // Existing files are deleted so the folder holds only the newest APK; mkdir
                // creates just the last folder, under the directory getExternalFilesDir returns.
                if(dirFile.exists()){
                    try {
                        File[] files = dirFile.listFiles();
                        if(files != null && files.length > 0){
                            for(File item : files)
                                item.delete();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    dirFile.mkdir();
                }
                // A millisecond timestamp names the file, so separate downloads do not collide on
                // one path.
                String path = String.format("%s/%s.apk", dir, String.valueOf(System.currentTimeMillis()));
                // 保存下载的数据
                try (InputStream stream = body.byteStream();
                     FileOutputStream fos = new FileOutputStream(path)) {
                    byte[] buffer = new byte[1024 * 100];
                    int totalSize = 0;
                    int length = -1;
                    while ((length = stream.read(buffer)) != -1) {
                        fos.write(buffer, 0, length);
                        totalSize += length;
                        // Float division avoids truncating to zero: 512000 of 1024000 bytes gives
                        // 0.5 × 100 = 50 percent.
                        int percent = (int) (totalSize * 1.0f / contentLength * 100);
                        if (callback != null && contentLength > 0) {
                            callback.onProgress(percent);
                        }
                    }
                    // 保存成功 返回apk路径
                    EventBusHelper.logMessage("a", "插件下载完成 》》》path = "+path);
                    if (callback != null) {
                        callback.onSuccess(path);
                    }
                    // Returning here skips the onError below, which is reached only when opening,
                    // reading or writing the stream throws.
                    return;
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(callback != null){
                    callback.onError();
                }
            }

            @Override
            public final void onFailure(Call call, IOException e) {
                // Covers connection and I/O failures before any response arrives.
                e.printStackTrace();
                if(callback != null){
                    callback.onError();
                }
            }
            };

        // Asynchronous: downloadPlugin returns at once and results come through the callback.
        client.newCall(request).enqueue(responseCallback);


    }

    public void onPackageInstalled(String packageStr){
        if(TextUtils.isEmpty(packageStr)){
            return;
        }
        // Only the plugin package counts, and only while an install is pending; clearing the flag
        // means a later PACKAGE_ADDED or PACKAGE_REPLACED for the same install causes no second
        // retry.
        if(packageStr.equals("com.yingeo.ai.sdk") && installPending.get()){
            EventBusHelper.logMessage("a", "NimbusAi插件安装成功");
            installPending.set(false);

            if(pluginCallback != null){
                BaseAiResp msg = new BaseAiResp();
                msg.code = AiErrorCodes.codeOf(9);
                msg.message = AiErrorCodes.messageOf(9);
                // The retry response carries the code and message that AiErrorCodes returns for
                // entry 9.
                pluginCallback.onRetry(msg);
            }
        }
    }

    public void installPlugin(Context context, String path){

        // Registered on the application context so the receiver does not depend on the lifetime of
        // the calling activity.
        if(packageReceiver == null){
            packageReceiver = new PackageInstalledReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.PACKAGE_ADDED");
            filter.addAction("android.intent.action.PACKAGE_REPLACED");
            filter.addDataScheme("package");
            context.getApplicationContext().registerReceiver(packageReceiver, filter);
        }
        // Set before launching so an install broadcast that arrives quickly is still matched.
        installPending.set(true);

        // 启动安装 等待回调结果
        if(pluginSource != null){
            try {
                // The context must be an Activity; otherwise the cast throws, the exception is
                // printed, and installPending stays true.
                FileUtils.installApk((Activity) context, new File(path));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final class PackageInstalledReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            String packageStr;
            // For PACKAGE_ADDED the data string looks like "package:com.yingeo.ai.sdk", so the
            // scheme prefix is stripped to leave the bare package name.
            if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
                packageStr = intent.getDataString();
                EventBusHelper.logEvent("PackageInstalledReceiver", packageStr+"安装成功");

                if (!TextUtils.isEmpty(packageStr) && packageStr.startsWith("package:")) {
                    packageStr = packageStr.replaceAll("package:", "");
                }

            } else if (intent.getAction().equals("android.intent.action.PACKAGE_REPLACED")) { // 覆盖安装
                // getSchemeSpecificPart already drops the "package:" scheme, so no stripping is
                // needed here.
                packageStr = intent.getData().getSchemeSpecificPart();
                EventBusHelper.logEvent("PackageInstalledReceiver", packageStr+"覆盖安装成功");
            } else {
                return;
            }

            // Passes the name to the shared singleton, which holds installPending and
            // pluginCallback.
            PluginUpdater.getInstance().onPackageInstalled(packageStr);
        }
    }



}
