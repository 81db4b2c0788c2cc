/*
 * Delivers error code -1003 with the stored message to an AiOperationListener when run. The type
 * field selects a switch branch, but type 0 and every other value build the same response, so the
 * outcome does not depend on type.
 */
package app.ai2;

import app.ai.callback.AiOperationListener;
import com.garsavel.kpos.bean.BaseAiResp;

//线程事件回调
public final class ErrorResultTask implements Runnable {

    public final int type;

    public final AiOperationListener callback;

    public final String message;

    public ErrorResultTask(int type, AiOperationListener aiSettingRecognitionCallback, String message) {
        this.type = type;
        this.callback = aiSettingRecognitionCallback;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        AiOperationListener aiSettingRecognitionCallback = this.callback;
        String str = this.message;
        switch (i) {
            case 0:
                BaseAiResp baseResp = new BaseAiResp(-1003, str);
                // The listener is called without a null check, so it must be non-null by the time
                // the task runs.
                aiSettingRecognitionCallback.onError(baseResp);
                return;
            default:
                BaseAiResp baseResp3 = new BaseAiResp(-1003, str);
                aiSettingRecognitionCallback.onError(baseResp3);
                return;
        }
    }
}
