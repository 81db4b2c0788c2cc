/*
 * Ignores success, error and dismiss alike. downloadDatabase passes it to
 * WmSdkAiService.loadDatabase for type "1", so that load gives no user feedback.
 */
package ai.recognition;

import com.garsavel.kpos.bean.BaseAiResp;

import app.ai.callback.AiFinishCallback;

public final class NoopCallback implements AiFinishCallback {
    @Override
    public void onSuccess() {
    }
    @Override
    public void onError(BaseAiResp resp) {
    }

    @Override
    public void dismiss() {
    }
}
