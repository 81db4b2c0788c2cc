/*
 * Callback pair for a detection request: onDetected receives the AIDetectResult, onError the
 * failing BaseAiResp.
 */
package app.ai.callback;

import com.garsavel.kpos.bean.AIDetectResult;
import com.garsavel.kpos.bean.BaseAiResp;

/**
 * 识别回调
 *
 */
public interface AiDetectCallback {

    void onDetected(AIDetectResult result);

    /**
     * 返回错误信息
     */
    void onError(BaseAiResp errorInfo);
}
