/*
 * Receives the result of a goods-list fetch. On success it hands this object, the list and its
 * done callback to a type 0 AiWorkerTask on the async executor. On failure it posts the message to
 * the done callback on the manager's main handler, or does nothing if no callback was given.
 */
package ai.recognition;

import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.utils.AiItemFragment;
import com.garsavel.kpos.utils.AppExecutors;

import java.util.List;

import app.ai.callback.AiDoneCallback;
import cn.calmebex.yoyouicore.ui.view.dialog.DispatchRunnable;

public final class GoodsListCallback implements AiItemFragment.AiItemsCallback  {
    public final AiRecognitionManager manager;

    public GoodsListCallback(AiRecognitionManager manager, AISettingFragment.AiHardwareListener callback){

        this.manager = manager;
        this.callback = callback;
    }

    public final AiDoneCallback callback;

    @Override
    public final void onSuccess(List<AIGoodsInfoBean> list) {
        AppExecutors.getInstance().executeAsync(new AiWorkerTask(this, list, this.callback,0));
    }

    @Override
    public final void onFail(String s) {
        AiDoneCallback aiDoneCallback = this.callback;
        if (aiDoneCallback != null)
            this.manager.mainHandler.post(new DispatchRunnable(2, aiDoneCallback, s));
    }
}
