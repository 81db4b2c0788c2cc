/*
 * Maps a labeling result code to a save callback when run. Every code, whether 0, 1 or any other,
 * ends in onSuccess, so the caller cannot tell an already-labeled item from a new label.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.AiConfigSaveCallback;
import app.ai.callback.AiClientHolder;

/**
 * 标注结果分发
 */
public final class LabelResultTask implements Runnable {

    public final int resultCode;
    public final AiClientHolder callback;

    /**
     * Taking an AiConfigSaveCallback keeps the casts in run valid; a null callback throws when
     * run.
     */
    public LabelResultTask(AiConfigSaveCallback callback, int resultCode) {
        this.resultCode = resultCode;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (resultCode) {
            //label_ok
            case 0:
                new BaseAiResp(0, "");
                ((AiConfigSaveCallback) callback).onSuccess();
                break;
            //label_had_label
            case 1:
                new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_labeled));
                ((AiConfigSaveCallback) callback).onSuccess();
                break;
            default:
                new BaseAiResp(0, "");
                ((AiConfigSaveCallback) callback).onSuccess();
                break;
        }
    }
}
