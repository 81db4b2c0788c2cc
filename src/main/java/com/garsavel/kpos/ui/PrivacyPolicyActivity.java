/*
 * Shows the privacy agreement screen and handles the user's choice on it. initData3 takes the text
 * already on tvPrivacy and applies two colored, clickable spans whose callbacks each open a web
 * page. onViewClicked handles the two buttons: tvRefund posts a finish_activity event-bus message
 * and closes the screen, while tvAgree requests the default permission group through a
 * PermissionHelper. dispatchKeyEvent sends Escape and Back key presses to tvRefund, so those keys
 * take the same exit path.
 */
package com.garsavel.kpos.ui;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;

import span.SpanClickCallback;
import cardui.BaseNfcActivity;
import app.ui.window.EventBusHelper;
import app.permission.PermissionGroup;
import app.permission.PermissionHelper;
import app.permission.PermissionInterceptor;
import span.ColorSpan;
import span.SpanTextHelper;

import skin.support.content.res.SkinCompatResources;

/**
 * 隐私政策
 */
public class PrivacyPolicyActivity extends BaseNfcActivity {

    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    @Override
    public final boolean shouldCreateHelper() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData3() {
        // The spans are applied to the text the layout already holds.
        String tips = tvPrivacy.getText().toString();
        ColorSpan[] colorSpanOne = new ColorSpan[2];
        // Each ColorSpan pairs a label string with the skin's main_standard color, read through
        // SkinCompatResources, and a callback run on tap.
        colorSpanOne[0] = new ColorSpan(AppUtils.getStringRes(R.string.bt_service_agreement)
                , SkinCompatResources.getColor(this, R.color.main_standard),
                new SpanClickCallback() {
                    @Override
                    public void onClick() {
                        //服务协议
                        WebViewActivity.launch(PrivacyPolicyActivity.this.activity,
                                "https://docs.example/front/legalNotices/userServicesAgreement.html", null);
                    }
                });
        colorSpanOne[1] = new ColorSpan(AppUtils.getStringRes(R.string.bt_privacy_policy)
                , SkinCompatResources.getColor(this, R.color.main_standard),
                new SpanClickCallback() {
                    @Override
                    public void onClick() {
                        //隐私政策
                        WebViewActivity.launch(PrivacyPolicyActivity.this.activity,
                                "https://docs.example/front/legalNotices/privacyPolicy.html", null);
                    }
                });
        SpannableString spannableString = SpanTextHelper.applySpans(tvPrivacy, tips, colorSpanOne);
        // TextView needs LinkMovementMethod for taps on clickable spans to reach their callbacks;
        // without it the labels only render in color.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setText(spannableString);
    }

    @OnClick({R.id.tv_refund, R.id.tv_agree})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_refund) {
            // The message goes out before finish, while this activity is still running.
            EventBusHelper.postMessage(new EventBusMessageBean<>("finish_activity"));
            finish();
        } else if (id == R.id.tv_agree) {
            // The interceptor is set after addGroup(...) and before request is called with the callback.
            PermissionHelper permissionHelper = new PermissionHelper(this);
            permissionHelper.addGroup(PermissionGroup.Item.DEFAULT);
            permissionHelper.interceptor = new PermissionInterceptor();
            // The callback is given this activity so it can act on the outcome of the request.
            permissionHelper.request(new PrivacyPolicyPermissionCallback(this));
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event) && (event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE ||
                event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            // performClick goes through tvRefund's bound listener, so Back and Escape reach
            // onViewClicked just as a tap does.
            tvRefund.performClick();
        }
        // The event is still passed to super after the click, so base-class key handling runs as
        // well.
        return super.dispatchKeyEvent(event);
    }
}
