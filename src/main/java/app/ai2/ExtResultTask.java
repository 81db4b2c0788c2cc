/*
 * Reports success to an AiDismissCallback with a BaseAiResp carrying code 0, an empty message and
 * the stored ext string.
 */
package app.ai2;

import com.garsavel.kpos.bean.BaseAiResp;
import app.ai.callback.AiDismissCallback;

public final class ExtResultTask implements Runnable {
    public final AiDismissCallback callback;
    public final String ext;
    public final int resultCode;

    public ExtResultTask(int resultCode, AiDismissCallback callback, String ext) {
        this.resultCode = resultCode;
        this.ext = ext;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Both branches build the same response, so resultCode has no effect on what the callback
        // receives. ext is passed on as given, including null.
        switch (resultCode) {
            case 0:
                BaseAiResp resp = new BaseAiResp(0, "");
                resp.ext = ext;
                callback.onSuccess(resp);
                return;
            default:
                resp = new BaseAiResp(0, "");
                resp.ext = ext;
                callback.onSuccess(resp);
                return;
        }
    }
}
