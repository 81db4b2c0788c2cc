/*
 * Listener for TtsConfirmDialog that keeps the caller's context, result callback and TtsManager in
 * final fields set once by its constructor.
 */
package com.garsavel.kpos.utils;

import android.content.Context;

import app.dialog2.TtsConfirmDialog;

/**
 * 语音引擎确认弹窗的回调，持有发起方的上下文与结果回调。
 */
public final class TtsDialogCallback implements TtsConfirmDialog.TtsConfirmListener {
    public final TtsManager manager;
    public final Context context;
    public final TtsManager.TtsResultCallback callback;

    public TtsDialogCallback(Context context, TtsManager.TtsResultCallback callback, TtsManager manager) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }


}
