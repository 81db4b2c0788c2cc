/*
 * Callback for a cancel flow with three outcomes: a success BaseAiResp, an error BaseAiResp, or
 * dismiss on cancel.
 */
package app.ai.callback;

import com.garsavel.kpos.bean.BaseAiResp;

/**
 * 取消回调
 *
 */
public interface AiDismissCallback {

    /**
     * 返回结果
     *
     */
    void onSuccess(BaseAiResp baseAiResp);

    void onError(BaseAiResp errorInfo);

    /**
     * 点击取消
     */
    void dismiss();
}
