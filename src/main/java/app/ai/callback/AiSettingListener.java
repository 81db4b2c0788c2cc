package app.ai.callback;

import com.garsavel.kpos.bean.BaseAiResp;

/**
 * 打开秤标定(裁剪)页面的回调
 */
public interface AiSettingListener {
    void onSuccess();

    void onFailure(BaseAiResp errorInfo);

    /**
     * 状态变化,刷新界面
     */
    void refreshState();
}
