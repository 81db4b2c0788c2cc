package app.ai.callback;

import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.BaseAiResp;

/**
 * 绑定状态查询回调：已绑定时带回设备信息
 */
public interface AiBindingListener {
    void onSuccess(BaseAiResp resp, AiRecognitionInfo data);

    void onError(BaseAiResp errorInfo);
}
