/*
 * Completion callback: onSuccess carries no data, onError a BaseAiResp, plus dismiss.
 */
package app.ai.callback;

import com.garsavel.kpos.bean.BaseAiResp;

public interface AiFinishCallback {
    void onSuccess();

    void onError(BaseAiResp errorInfo);

    /**
     * 返回上一级
     */
    void dismiss();
}
