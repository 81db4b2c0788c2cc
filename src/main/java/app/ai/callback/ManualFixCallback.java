package app.ai.callback;

import com.garsavel.kpos.bean.BaseAiResp;

/**
 * 手动配图拍照回调：成功时 ext 为拍到的 Bitmap
 */
public interface ManualFixCallback {
    void onSuccess(BaseAiResp resp);

    void onError(BaseAiResp errorInfo);
}
