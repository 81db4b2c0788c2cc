package app.ai.callback;

import com.garsavel.kpos.bean.BaseAiResp;

/**
 * 解除绑定回调
 */
public interface SettingActionListener {
    void onSuccess();

    void onError(BaseAiResp errorInfo);
}
