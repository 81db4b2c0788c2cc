/*
 * Reports a setting result when run: resultCode 0 calls onSuccess, and any other value passes the
 * stored resp to onFailure, so code 1 leads to onFailure(resp). For code 0, resp is never read and
 * may be null.
 */
package app.ai2;

import com.garsavel.kpos.bean.BaseAiResp;
import app.ai.callback.AiSettingListener;

public final class SettingResultTask2 implements Runnable {
    public final AiSettingListener target;
    public final BaseAiResp resp;
    public final int resultCode;

    public SettingResultTask2(AiSettingListener target, BaseAiResp resp, int resultCode) {
        this.resultCode = resultCode;
        this.target = target;
        this.resp = resp;
    }

    @Override
    public void run() {
        switch (resultCode){
            case 0:
                target.onSuccess();
                break;
            default:
                target.onFailure(resp);
                break;
        }
    }
}
