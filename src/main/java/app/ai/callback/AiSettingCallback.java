package app.ai.callback;

import com.garsavel.kpos.bean.BaseAiResp;

/**
 * 试用/模型绑定回调
 */
public interface AiSettingCallback {
    void onSuccess(BaseAiResp baseAiResp);

    void onError(BaseAiResp errorInfo);
}
