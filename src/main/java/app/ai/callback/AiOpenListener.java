package app.ai.callback;

import com.garsavel.kpos.bean.BaseAiResp;

/**
 * 打开算法设置页面的回调
 */
public interface AiOpenListener {
    void onResult(BaseAiResp baseAiResp);
}
