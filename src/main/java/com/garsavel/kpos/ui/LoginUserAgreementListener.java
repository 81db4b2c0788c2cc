/*
 * Handles a tap on the user agreement span on the login screen by opening WebViewActivity on a
 * fixed web page address, with null as the third argument.
 */
package com.garsavel.kpos.ui;

import span.SpanClickCallback;

public final class LoginUserAgreementListener implements SpanClickCallback {

    public final LoginActivity activity;

    public LoginUserAgreementListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        WebViewActivity.launch(activity.activity,
                "https://docs.example/front/legalNotices/userServicesAgreement.html",
                null
        );
    }
}
