/*
 * Receives the goods list for pre-study. A non-empty list is passed with the fragment callback to
 * the manager's recognizeGoods on the calling thread, and the list size is logged, with null
 * counted as zero. A failure message is posted to the fragment callback on the manager's main
 * handler when that callback is not null.
 */
package ai.recognition;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.fragment.AISettingResponseCallback;
import com.garsavel.kpos.utils.AiItemFragment;
import com.garsavel.kpos.utils.AppUtils;

import java.util.List;

import app.ai.callback.FragmentCallback;
import app.runtime.TaskRunnable;

public final class PreStudyCallback implements AiItemFragment.AiItemsCallback {
    public final AiRecognitionManager manager;
    public final FragmentCallback callback;

    public PreStudyCallback(AiRecognitionManager manager, AISettingResponseCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(List<AIGoodsInfoBean> list) {
        if (AppUtils.isNotEmpty(list)) {
            manager.recognizeGoods(list, callback);
        }
        LogUtils2.logWithTag("preStudy", "学习端商品信息：" + (list == null ? 0 : list.size()));
    }

    @Override
    public final void onFail(String s) {
        FragmentCallback fragmentCallback = callback;
        if (fragmentCallback != null)
            manager.mainHandler.post(new TaskRunnable(2, fragmentCallback, s));
    }
}
