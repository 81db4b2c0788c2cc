/*
 * When the privacy policy link span is tapped, opens a fixed policy page address in
 * WebViewActivity with the login screen's context, passing null as the third launch argument.
 */
package com.garsavel.kpos.ui;

import span.SpanClickCallback;

/**
 * 打开隐私政策页面
 */
public final class LoginPrivacyPolicyAction implements SpanClickCallback {
    public final LoginActivity activity;

    public LoginPrivacyPolicyAction(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        String url = "https://legal.example/front/legalNotices/privacyPolicy.html";
        WebViewActivity.launch(activity.context, url, null);
    }
}
