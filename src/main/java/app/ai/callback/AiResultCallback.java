package app.ai.callback;

import com.garsavel.kpos.bean.BaseAiResp;

/**
 * 任务结果回调
 *
 */
public interface AiResultCallback {

    /**
     * 判断成功的结果处理
     */
    void onSuccess(BaseAiResp baseAiResp);

    /**
     * 判断失败,就是用结果回调
     */
    void onError(BaseAiResp errorInfo);
}
