/*
 * Carries one integer to a target chosen by kind. Kind 0 sends a success response whose ext field
 * holds the integer as text, so 3 becomes "3", and does nothing for a null listener. Kind 1 only
 * dereferences the learn callback, and any other kind passes the integer to SettlementActivity.
 */
package app.ai2;

import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.ExtTagCallback;
import com.garsavel.kpos.ui.SettlementActivity;

import app.ai.callback.LearnCallback;
import app.ai.callback.CurrentAiModelListener;

public final class ResultDispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public ResultDispatchTask(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                CurrentAiModelListener resultCallback = (CurrentAiModelListener) this.target;
                if (resultCallback != null) {
                    BaseAiResp resp = new BaseAiResp(0, "成功");
                    resp.ext = String.valueOf(this.value);
                    ((ExtTagCallback) resultCallback).onResult(resp);
                    return;
                }
                return;
            case 1:
                LearnCallback learnCallback = (LearnCallback) this.target;
                new BaseAiResp(0, "学习成功，当前商品注册数量：" + this.value);
                learnCallback.getClass();
                return;
            default:
                // Any kind other than 0 and 1 adjusts the settlement pay-way width.
                SettlementActivity.adjustPayWayWidth((SettlementActivity) this.target, this.value);
                return;
        }
    }
}
