/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector is not served here): com.luck.picture.lib.basic.PictureSelectorSupporterActivity, the screen
 * that hosts the picker. It asks the system's document picker for images or videos and hands the
 * picked files to the listener of PictureSelectionModel.forResult, or tells it of the cancel. The
 * app manifest declares it.
 */
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class PictureSelectorSupporterActivity extends Activity {

    static final String EXTRA_CHOOSE_MODE = "choose_mode";
    static final String EXTRA_MULTIPLE = "multiple";
    static final String EXTRA_MIME_TYPES = "mime_types";
    private static final int REQUEST_PICK = 188;

    static OnResultCallbackListener<LocalMedia> listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        int chooseMode = getIntent().getIntExtra(EXTRA_CHOOSE_MODE, SelectMimeType.TYPE_ALL);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(chooseMode == SelectMimeType.TYPE_IMAGE ? "image/*"
                : chooseMode == SelectMimeType.TYPE_VIDEO ? "video/*" : "*/*");
        String[] mimeTypes = getIntent().getStringArrayExtra(EXTRA_MIME_TYPES);
        if (mimeTypes != null && mimeTypes.length > 0) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTIPLE, false));
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OnResultCallbackListener<LocalMedia> callback = listener;
        listener = null;
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    add(result, clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                add(result, data.getData());
            }
        }
        if (callback != null) {
            if (result.isEmpty()) {
                callback.onCancel();
            } else {
                callback.onResult(result);
            }
        }
        finish();
    }

    private void add(ArrayList<LocalMedia> result, Uri uri) {
        result.add(new LocalMedia(uri.toString()));
    }
}
