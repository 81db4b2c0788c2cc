package app.ai.callback;

import com.garsavel.kpos.bean.BaseAiResp;

/**
 * 清除学习数据回调
 */
public interface ClearCallback {
    void onSuccess(BaseAiResp baseAiResp);

    void onError(BaseAiResp errorInfo);
}
