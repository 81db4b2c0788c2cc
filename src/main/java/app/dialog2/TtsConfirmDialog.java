/*
 * Asks whether to open the system text-to-speech settings and reports the answer through the
 * result callback held in a TtsDialogCallback. The callback arrives through the constructor, is
 * stored as a TtsConfirmListener and is cast back on each click to reach its context, manager and
 * resultCallback. initData looks up the buttons that setListeners then wires, so that order is
 * required.
 */
package app.dialog2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.TtsManager.TtsDialogCallback;
import com.garsavel.kpos.utils.TtsManager.TtsResultCallback;

import app.base.BaseDialog;

/**
 * Tts配置提示对话框
 */
public final class TtsConfirmDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Declared as the empty marker interface; only TtsDialogCallback instances reach it through
     * the constructor, which is what the casts in onClick rely on.
     */
    public final TtsConfirmListener listener;
    public ImageView closeButton;
    public TextView cancelButton, okButton;

    public TtsConfirmDialog(Context context, TtsDialogCallback listener) {
        super(context, 0);
        this.listener = listener;
    }

    @Override
    public final void setListeners() {
        closeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_tts_confirm;
    }

    @Override
    public final void onViewsReady() {

    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData() {
        closeButton = findViewById(R.id.iv_close);
        cancelButton = findViewById(R.id.tv_cancel);
        okButton = findViewById(R.id.tv_ok);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirm launches the settings screen with FLAG_ACTIVITY_NEW_TASK, which startActivity
        // needs when the Context is not an activity, marks settingsOpened on the manager and
        // reports true; cancel and close report false.
        if (id == R.id.tv_ok) {
            if (listener != null) {
                // 打开系统TTS设置页
                TtsDialogCallback callback = (TtsDialogCallback) listener;
                Intent intent = new Intent();
                intent.setAction("com.android.settings.TTS_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                callback.context.startActivity(intent);
                callback.manager.settingsOpened = true;
                TtsResultCallback resultCallback = callback.resultCallback;
                if (resultCallback != null)
                    resultCallback.onResult(true);
            }
        } else if (id == R.id.tv_cancel) {
            if (listener != null) {
                TtsResultCallback resultCallback = ((TtsDialogCallback) listener).resultCallback;
                if (resultCallback != null)
                    resultCallback.onResult(false);
            }
        } else if (id == R.id.iv_close) {
            if (listener != null) {
                TtsResultCallback resultCallback = ((TtsDialogCallback) listener).resultCallback;
                if (resultCallback != null)
                    resultCallback.onResult(false);
            }
        } else {
            // Unrecognised ids leave the dialog open; a null listener or null result callback
            // skips the report but the dialog is still dismissed.
            return;
        }
        dismiss();
    }

    public interface TtsConfirmListener {
    }
}
