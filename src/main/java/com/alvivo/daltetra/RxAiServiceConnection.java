package com.alvivo.daltetra;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import aicallback.AiCallback;
import aiservice.AiServiceConnection;
import aiservice.RxAiServiceHolder;

import app.ai2.ServiceBindCallback;
import androidx.core.content.ContextCompat;

/**
 * 本地RxAiService的连接：连接后检查相机权限并绑定远程算法服务。
 */
public final class RxAiServiceConnection implements ServiceConnection {

    /**
     * Holder whose service field follows this connection's state.
     */
    public final RxAiServiceHolder owner;

    /**
     * Always a ServiceBindCallback, set by the constructor, which makes the cast in
     * onServiceConnected hold.
     */
    public final AiCallback callback;

    public RxAiServiceConnection(
            RxAiServiceHolder holder,
            ServiceBindCallback bindCallback
    ) {
        owner = holder;
        callback = bindCallback;
    }

    /**
     * 绑定服务回调
     *
     * @param componentName 服务组件名
     * @param iBinder       服务绑定器
     */
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // 获取本地服务
        owner.service = ((RxAiService.LocalBinder) iBinder).getService();
        Log.d("RxwySDK", "RxwyService connected");
        // The LocalBinder cast above only holds for an RxAiService bound in the same process.
        RxAiService aiService = owner.service;
        if (aiService != null) {
            // 检查相机权限
            boolean hasPermission = ContextCompat.checkSelfPermission(aiService, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED;
            // Without camera permission, report failure and skip the remote bind; owner.service
            // stays set.
            if (!hasPermission) {
                Log.e("RxwyService", "相机权限未授予");
                ((ServiceBindCallback) callback).onBindFailed("Camera Permission denied");
                return;
            }

            // 尝试绑定远程算法服务
            Intent remoteIntent = new Intent();
            // Explicit action plus package, so only that package's service can match.
            // BIND_AUTO_CREATE starts it if needed.
            remoteIntent.setAction("com.alvivo.daltetra.SERVICE");
            remoteIntent.setPackage("com.alvivo.service");

            aiService.serviceConnection = new AiServiceConnection(aiService, callback);
            try {
                // A SecurityException is logged and reported to callback as a bind failure.
                aiService.bindService(remoteIntent, aiService.serviceConnection, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
                // 权限不足时进行异常捕获
                Log.e("RxwyService", "Bind remote service permission denied", e);
                ((ServiceBindCallback) callback).onBindFailed("Bind remote service permission denied");
            }
        }
    }


    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Cleared so callers see the local service is gone.
        owner.service = null;
        Log.d("RxwySDK", "RxwyService disconnected");
    }

}
