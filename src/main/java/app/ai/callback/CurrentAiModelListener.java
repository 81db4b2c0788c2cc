package app.ai.callback;

import com.garsavel.kpos.bean.BaseAiResp;

/**
 * 当前模型查询回调：ext 为当前模型编号
 */
public interface CurrentAiModelListener {
    void onResult(BaseAiResp resp);
}
