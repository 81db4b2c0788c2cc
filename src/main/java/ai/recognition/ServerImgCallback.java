/*
 * Handles the result of matching pendingGoods against server images. It reports counts through an
 * event bus message that fills the picture match result template with total, matched and unmatched
 * numbers. The matched count comes from parsing the response's ext value.
 */
package ai.recognition;

import app.ai.callback.AiResultCallback;
import app.ai2.ChangShiAiRecognition;
import app.log.layout.MiscUtils;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AIGoodsInfoBeanDao;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.ReqMsgSaveBean;
import com.garsavel.kpos.utils.AppUtils;


public final class ServerImgCallback implements AiResultCallback {
    public final AIGoodsInfoBeanDao dao;

    public ServerImgCallback(GoodsListCallback callback, AIGoodsInfoBeanDao dao) {
        this.parent = callback;
        this.dao = dao;
    }

    @Override
    public final void onSuccess(BaseAiResp aiCallbackResult) {
        int size = NumberUtils.parseInt(aiCallbackResult.ext.toString());
        MiscUtils.logMessage("更新serverImg数量_", size, "refreshPicLibrary");
        GoodsListCallback callback = parent;
        // With a positive count, pendingGoods is written back in one transaction, emptied, and a
        // local image download is queued. For example, 10 pending and 7 matched give counts 10, 7
        // and 3, but a ChangShiAiRecognition delegate shows "-" for the last two.
        if (size > 0) {
            AiService delegate = callback.manager.delegate;
            AiRecognitionManager manager = callback.manager;
            EventBusMessageBean busMessageBean;
            if (delegate == null || !(delegate instanceof ChangShiAiRecognition)) {
                String message = String.format(AppUtils.getStringRes(R.string.tip_ai_picture_match_result), manager.pendingGoods.size(), size, manager.pendingGoods.size() - size);
                busMessageBean = new EventBusMessageBean<>("event_common_msg", new ReqMsgSaveBean("1", "5", message));
            } else {
                String message = String.format(AppUtils.getStringRes(R.string.tip_ai_picture_match_result), manager.pendingGoods.size(), "-", "-");
                busMessageBean = new EventBusMessageBean<>("event_common_msg", new ReqMsgSaveBean("1", "5", message));
            }
            EventBusHelper.postEvent(busMessageBean);


            // 调用updateInTx方法进行事务性更新
            dao.updateInTx(manager.pendingGoods);
            manager.pendingGoods.clear();

            manager.queueLocalImgDownload();
        } else {
            // A count of zero or less only posts the message; pendingGoods is neither persisted
            // nor cleared.
            String message = String.format(AppUtils.getStringRes(R.string.tip_ai_picture_match_result), callback.manager.pendingGoods.size(), size, callback.manager.pendingGoods.size() - size);
            EventBusHelper.postEvent(new EventBusMessageBean<>("event_common_msg", new ReqMsgSaveBean("1", "5", message)));
        }
    }

    public final GoodsListCallback parent;

    @Override
    public final void onError(BaseAiResp aiCallbackResult) {
        GoodsListCallback callback = parent;
        // The message is built before clearing, so it reports the full pending count as unmatched;
        // for example, 5 pending gives 5, 0 and 5.
        String message = String.format(AppUtils.getStringRes(R.string.tip_ai_picture_match_result), callback.manager.pendingGoods.size(), "0", callback.manager.pendingGoods.size());
        callback.manager.pendingGoods.clear();
        EventBusHelper.postEvent(new EventBusMessageBean<>("event_common_msg", new ReqMsgSaveBean("1", "5", message, "0")));

    }
}
