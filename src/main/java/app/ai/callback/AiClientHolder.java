package app.ai.callback;

import com.garsavel.kpos.bean.BaseAiResp;

/**
 * 保存识别参数前的设备准备回调
 */
public interface AiClientHolder {
    void onSuccess();

    void onError(BaseAiResp errorInfo);
}
