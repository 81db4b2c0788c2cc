/*
 * Button handler for the missing-speech-engine prompt built in TtsManager.showInstallPrompt.
 */
package com.garsavel.kpos.utils;

import android.content.Context;

import callback.NotifyCallback;

/**
 * 未安装语音引擎时强提醒弹窗的按钮回调：确认后下载安装包，取消时通知调用方。
 */
public final class SpeechInstallTask extends NotifyCallback {
    public final TtsManager manager;
    public final TtsManager.TtsResultCallback callback;
    public final Context context;

    public SpeechInstallTask(Context context, TtsManager.TtsResultCallback callback, TtsManager manager) {
        super(9);
        this.manager = manager;
        this.callback = callback;
        this.context = context;
    }

    /**
     * The second button is "install now" (Enter). manager.installHelper is set in
     * showInstallPrompt before this task is built, and PackageDownloadCallback later reads context
     * and callback from this task.
     */
    @Override
    public final void onSecondButtonClick() {
        manager.installHelper.downloadPackage("speak", "tts", new PackageDownloadCallback(this));
    }

    @Override
    public final void onFirstButtonClick() {
        if (callback != null) {
            callback.onResult(false);
        }
    }
}
