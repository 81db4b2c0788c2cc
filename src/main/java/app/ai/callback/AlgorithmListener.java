package app.ai.callback;

import com.garsavel.kpos.bean.BaseAiResp;

/**
 * 上传学习数据回调：成功时 ext 为上传的文件名
 */
public interface AlgorithmListener {
    void onSuccess(BaseAiResp baseAiResp);

    void onError(BaseAiResp errorInfo);
}
