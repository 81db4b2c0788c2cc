/*
 * Recognition callback: success delivers both the response and the AiRecognitionInfo, failure only
 * the BaseAiResp.
 */
package app.ai.callback;

import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.BaseAiResp;

/**
 * 识别回调
 *
 */
public interface AiRecognitionCallback {
    /**
     * 回调识别结果
     */
    void onRecognized(BaseAiResp resp, AiRecognitionInfo data);

    void onError(BaseAiResp errorInfo);
}
