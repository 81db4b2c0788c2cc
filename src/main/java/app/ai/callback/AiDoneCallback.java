package app.ai.callback;

import com.garsavel.kpos.bean.BaseAiResp;

/**
 * 图片适配任务回调
 */
public interface AiDoneCallback {
    void onStart();

    void onFinish();

    void onError(BaseAiResp errorInfo);
}
