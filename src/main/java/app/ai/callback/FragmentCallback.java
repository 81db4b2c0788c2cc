package app.ai.callback;

import com.garsavel.kpos.bean.BaseAiResp;

/**
 * 预学习回调
 */
public interface FragmentCallback {
    /**
     * 预学习结果
     */
    void onAiResult(BaseAiResp baseResp);

    /**
     * 预学习过程中的提示信息
     */
    void onAiMessage(BaseAiResp baseResp);
}
