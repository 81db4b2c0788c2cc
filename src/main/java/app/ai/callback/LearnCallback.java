package app.ai.callback;

import com.garsavel.kpos.bean.BaseAiResp;

/**
 * 收银时学习(反馈)商品的回调。学习成功不需要处理,失败时由调用方提示。
 */
public interface LearnCallback {
    default void onSuccess(BaseAiResp baseAiResp) {
    }

    default void onError(BaseAiResp errorInfo) {
    }
}
