/*
 * Calls refreshState on its AiSettingListener when run, whatever resultCode it holds.
 */
package app.ai2;

import com.garsavel.kpos.bean.BaseAiResp;
import app.ai.callback.AiSettingListener;

public final class SettingRefreshTask implements Runnable {
    public final AiSettingListener target;
    public final int resultCode;

    /**
     * resp is accepted but not stored. target must be non-null, because run calls it without a
     * check.
     */
    public SettingRefreshTask(AiSettingListener target, BaseAiResp resp, int resultCode) {
        this.resultCode = resultCode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (resultCode){
            case 0:
            default:
               target.refreshState();
                break;
        }
    }
}
