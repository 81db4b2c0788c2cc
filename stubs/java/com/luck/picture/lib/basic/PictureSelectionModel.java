/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector is not served here): com.luck.picture.lib.basic.PictureSelectionModel. forResult opens
 * PictureSelectorSupporterActivity, which lets the user pick through the system's document picker
 * and hands the picked files to the listener. Camera, sandbox and output directories do not apply
 * to that picker.
 */
package com.luck.picture.lib.basic;

import android.content.Context;
import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

public final class PictureSelectionModel {

    private final Context context;
    private final int chooseMode;
    private int selectionMode = 2;
    private String[] queryMimeTypes;

    PictureSelectionModel(Context context, int chooseMode) {
        this.context = context;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel setSelectorUIStyle(PictureSelectorStyle style) {
        return this;
    }

    /** 1 picks one file, 2 several. */
    public PictureSelectionModel setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isDirectReturnSingle(boolean directReturnSingle) {
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean displayCamera) {
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel setQueryOnlyMimeType(String... mimeTypes) {
        this.queryMimeTypes = mimeTypes;
        return this;
    }

    public PictureSelectionModel setOutputCameraDir(String dir) {
        return this;
    }

    public PictureSelectionModel setQuerySandboxDir(String dir) {
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PictureSelectorSupporterActivity.listener = listener;
        Intent intent = new Intent(context, PictureSelectorSupporterActivity.class);
        intent.putExtra(PictureSelectorSupporterActivity.EXTRA_CHOOSE_MODE, chooseMode);
        intent.putExtra(PictureSelectorSupporterActivity.EXTRA_MULTIPLE, selectionMode != 1);
        intent.putExtra(PictureSelectorSupporterActivity.EXTRA_MIME_TYPES, queryMimeTypes);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
