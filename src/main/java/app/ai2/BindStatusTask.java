/*
 * Reports a fixed binding-status outcome to a listener when run, with the outcome chosen by the
 * integer type given at construction. The listener is stored as an AiBindingListener, but every
 * branch casts it to AISettingRecognitionCallback before calling it, so the object passed in must
 * implement that interface. Types 0 and 1 report error -1 with an empty message. Type 2 reports
 * success with an info object. Any other type reports the not-bound message.
 */
package app.ai2;

import app.ai.callback.AiBindingListener;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;
import com.garsavel.kpos.utils.AppUtils;

import java.util.ArrayList;

//线程事件回调
public final class BindStatusTask implements Runnable{
    public final int type;
    public final AiBindingListener callback;

    public BindStatusTask(AiBindingListener aiBindingListener,int type) {
        this.type = type;
        this.callback = aiBindingListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        AiBindingListener callback = this.callback;
        switch (type) {
            case 0:
                // Type 0 calls the listener without the null check that types 1 and 2 make, so it
                // needs a non-null listener.
                BaseAiResp resp1 = new BaseAiResp(-1, "");
                ((AISettingRecognitionCallback) callback).onError(resp1);
                return;
            case 1:
                if (callback != null) {
                    BaseAiResp resp2 = new BaseAiResp(-1, "");
                    ((AISettingRecognitionCallback) callback).onError(resp2);
                }
                return;
            case 2:
                if (callback != null) {
                    // The success result carries a new info object whose details list is empty
                    // rather than null.
                    AiRecognitionInfo aiRecognitionInfo = new AiRecognitionInfo();
                    aiRecognitionInfo.details = new ArrayList();
                    BaseAiResp resp3 = new BaseAiResp(0, "");
                    AISettingRecognitionCallback startOnSubThread = (AISettingRecognitionCallback) callback;
                    startOnSubThread.onSuccess(resp3, aiRecognitionInfo);
                }
                return;
            default:
                // Any type other than 0, 1 or 2 lands here, for example 3 or -1, and the message
                // is the localized not-bound string.
                BaseAiResp resp4 = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_not_bound));
                ((AISettingRecognitionCallback) callback).onError(resp4);
                return;
        }
    }
}
