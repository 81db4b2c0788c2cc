package com.garsavel.kpos.ui;

import link.LinkClickListener;

public final class LoginUserAgreementListener extends LinkClickListener {

    public final LoginActivity activity;

    public LoginUserAgreementListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLinkClick() {
        // Opens the user services agreement in WebViewActivity, with null as the last argument.
        WebViewActivity.launch(activity.activity,
                "https://docs.example/front/legalNotices/userServicesAgreement.html",
                null
        );
    }
}
