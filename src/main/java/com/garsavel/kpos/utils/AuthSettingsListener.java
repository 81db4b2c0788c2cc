/*
 * Implements the waiting-display listener so that the settings action first passes self
 * authorization; the success callback writes into the owning PayResultHandler, whose presenter and
 * static context are read when manage runs and the callback fires.
 */
package com.garsavel.kpos.utils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.self.SelfPayWaitingDisplay;
import com.garsavel.kpos.ui.SelfAuthorizationActivity;

import api.AppConfig;
import callback.NotifyCallback;

import java.util.UUID;

/**
 * Opens self authorization for settings. On success it sets timeoutPageType to "1" and then
 * checks the pay state of scene "0".
 */
public final class AuthSettingsListener implements SelfPayWaitingDisplay.OnDisplayOperateListener {


    public final PayResultHandler owner;


    public AuthSettingsListener(PayResultHandler owner) {

        this.owner = owner;
    }


    @Override
    public final void manage() {

        AuthConfigBean auth_config = new AuthConfigBean();
        auth_config.auth_name = AppUtils.getStringRes(R.string.label_setting);
        auth_config.type = "settings";
        // A new random key for every manage call keeps separate authorization requests apart.
        auth_config.uuKey = UUID.randomUUID().toString();
        auth_config.commonStrongCallBack = new NotifyCallback<RespAuthBean>(11 ) {
            @Override
            public void onAuthSuccess(RespAuthBean data_none) {

                owner.timeoutPageType = "1";
                owner.mPresenter.checkOrder(AppConfig.token, "0");
            }
        };
        SelfAuthorizationActivity.start(PayResultHandler.context, auth_config);
    }

}
