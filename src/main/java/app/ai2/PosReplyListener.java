/*
 * Binder-stub listener that receives the outcome of a POS registration and forwards it to the
 * activation listener through the owner's handler. Delivery therefore happens on that handler's
 * thread rather than the calling thread. A failure reply posts TaskDispatcher type 1. A success
 * reply posts UiDispatchTask type 6 when its code is ReplyCode.Success, and DispatchRunnable type
 * 27 otherwise. Null replies and a null listener produce only the log line.
 */
package app.ai2;

import cn.calmebex.yoyocore.IYoYoListener;
import cn.calmebex.yoyocore.YoYoErrorReplay;
import cn.calmebex.yoyocore.YoYoReply;
import cn.calmebex.yoyocore.utils.yoyo.ReplyCode;
import com.welterex.common.commonutils.LogUtils2;
import app.ai.BindTagCallback;
import app.ai.callback.AiActivationListener;
import cn.calmebex.yoyouicore.ui.view.dialog.DispatchRunnable;

/**
 * 接收 POS 注册结果
 */
public final class PosReplyListener extends IYoYoListener.Stub {
    public final YoYoAiService owner;
    public final AiActivationListener resultCallback;

    @Override
    public void onEventFailure(YoYoErrorReplay yoYoErrorReplay) {
        // Serialization and logging happen before the null check, so a null reply is still logged.
        String json =  YoYoAiService.toJsonString(yoYoErrorReplay);
        LogUtils2.logWithTag("YoYoAiRecognition", "registerPosFailure:" + json);

        if (yoYoErrorReplay == null) {
            return;
        }

        AiActivationListener aiActivationListener = this.resultCallback;

        if (aiActivationListener != null) {
            owner.handler.post(new TaskDispatcher(1 , aiActivationListener, yoYoErrorReplay));
        }
    }

    @Override
    public void onEventSuccess(YoYoReply yoYoReply) {
        String json =  YoYoAiService.toJsonString(yoYoReply);
        LogUtils2.logWithTag("YoYoAiRecognition", "registerPosSuccess:" + json);

        if (yoYoReply == null) {
            return;
        }

        ReplyCode replyCode = yoYoReply.getCode();
        ReplyCode success = ReplyCode.Success;

        // A reply reported through onEventSuccess can still carry a non-success code, and that
        // code takes the separate type 27 path.
        if (replyCode == success) {
            AiActivationListener aiActivationListener = this.resultCallback;

            if (aiActivationListener == null) {
                return;
            }

            UiDispatchTask aiRunnable = new UiDispatchTask(6, aiActivationListener, yoYoReply);
            owner.handler.post(aiRunnable);
        } else {
            AiActivationListener aiActivationListener2 = this.resultCallback;

            if (aiActivationListener2 == null) {
                return;
            }

            DispatchRunnable aiRunnable = new DispatchRunnable(27, aiActivationListener2, yoYoReply);
            owner.handler.post(aiRunnable);
        }
    }

    /**
     * The BindTagCallback is stored as the AiActivationListener field that every post uses.
     */
    public PosReplyListener(YoYoAiService yoYoAiService, BindTagCallback bindTagCallback) {
        this.owner = yoYoAiService;
        this.resultCallback = bindTagCallback;
    }
}
