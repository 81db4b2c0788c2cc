/*
 * Reacts to binding with the Mitator fresh service. On connect it turns on table mode, sets the
 * app auth on the server manager and checks service permissions. If they are present, or are
 * granted through the request activity, it runs the recognizer's license check and init with the
 * ConnectCallback's listener. On stop it only turns table mode off.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.welterex.common.commonutils.LogUtils2;
import api.AppConfig;
import com.mitator.serversdk.api.SFAiFreshServiceListener;

/**
 * 时方智能侦听
 */
public final class MitatorServiceListener implements SFAiFreshServiceListener {
    public final MitatorAiRecognizer.ConnectCallback owner;

    public MitatorServiceListener(MitatorAiRecognizer.ConnectCallback connectCallback) {
        this.owner = connectCallback;
    }

    @Override
    public void onServiceConnect() {
        LogUtils2.logWithTag("SfAiRecognition", "onServiceConnect");
        // Table mode is set as soon as the service connects, before the permission or license
        // outcome is known.
        AppConfig.isTableMode = true;

        MitatorAiRecognizer.ConnectCallback owner0 = this.owner;
        // setAppAuth runs first, ahead of both permission calls below.
        owner0.recognizer.serverManager.setAppAuth("YOUR_SF_APP_AUTH");
        //是否有权查询授权
        if (owner0.recognizer.serverManager.checkServiceAppPermissions().code == 0) {
            LogUtils2.logWithTag("SfAiRecognition", "服务运行权限已满足");
            owner0.recognizer.checkLicenseAndInit(owner0.recognizer.context, owner0.recognizer, owner0.callback);
        } else {
            LogUtils2.logWithTag("SfAiRecognition", "缺少必要服务权限");
            // A non-zero code from the request only logs the authorization-failure text. The
            // listener gets no report, and table mode stays on.
            if (owner0.recognizer.serverManager.startRequestPermissionActivity().code != 0) {
                String errString = AppUtils.getStringRes(R.string.tip_authorization_fail);
                LogUtils2.logWithTag("SfAiRecognition", errString);
            } else {
                LogUtils2.logWithTag("SfAiRecognition", "授权成功");
                owner0.recognizer.checkLicenseAndInit(owner0.recognizer.context, owner0.recognizer, owner0.callback);
            }
        }
    }

    @Override
    public void onServiceStop() {
        LogUtils2.logWithTag("SfAiRecognition", "onServiceStop");
        AppConfig.isTableMode = false;
    }
}
