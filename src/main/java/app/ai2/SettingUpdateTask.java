/*
 * Calls refreshState when resultCode is 0 and onSuccess for any other value, so code 1 leads to
 * onSuccess. The resp argument is dropped.
 */
package app.ai2;

import com.garsavel.kpos.bean.BaseAiResp;
import app.ai.callback.AiSettingListener;

public final class SettingUpdateTask implements Runnable {
    public final AiSettingListener target;
    public final int resultCode;

    public SettingUpdateTask(AiSettingListener target, BaseAiResp resp, int resultCode) {
        this.resultCode = resultCode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (resultCode){
            case 0:
                target.refreshState();
                break;
            default:
                target.onSuccess();
                break;
        }
    }
}
