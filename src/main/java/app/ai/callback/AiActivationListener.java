package app.ai.callback;

import com.garsavel.kpos.bean.BaseAiResp;

/**
 * 设备激活(绑定门店)回调
 */
public interface AiActivationListener {
    /**
     * 激活成功
     */
    void onSuccess();

    /**
     * 激活失败,返回错误信息
     */
    void onError(BaseAiResp errorInfo);
}
