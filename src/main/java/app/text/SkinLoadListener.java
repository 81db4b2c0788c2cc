/*
 * Turns the shared AppConfig.isSoundEnabled flag off while a skin load runs. It turns the flag
 * back on when the load succeeds or fails. Each step logs the flag's value before the change.
 */
package app.text;

import api.AppConfig;
import com.welterex.common.commonutils.LogUtils2;
import skin.support.SkinCompatManager;

public class SkinLoadListener implements SkinCompatManager.SkinLoaderListener {
    @Override
    public void onStart() {
        LogUtils2.logWithTag("onStart", AppConfig.isSoundEnabled + "");
        // Sound stays off until onSuccess or onFailed sets the flag back to true.
        AppConfig.isSoundEnabled = false;
    }

    @Override
    public void onSuccess() {
        LogUtils2.logWithTag("onSuccess", AppConfig.isSoundEnabled + "");
        AppConfig.isSoundEnabled = true;
    }

    @Override
    public final void onFailed(String errMsg) {
        LogUtils2.logWithTag("onFailed", AppConfig.isSoundEnabled + " " + errMsg);
        AppConfig.isSoundEnabled = true;
    }
}
