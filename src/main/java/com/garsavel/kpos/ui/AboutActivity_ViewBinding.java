/*
 * Fills AboutActivity's view fields from a root view and later clears them. Each field is found by
 * id with findRequiredView, which fails with the quoted field description if the id is missing,
 * and castView checks its type. The ll_cloudpos view also gets a ViewClickListener that forwards
 * taps to onViewClicked, and that view is kept so the listener can be removed. unbind nulls every
 * field and the listener, and a second call throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.garsavel.kpos.R;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value is how a second unbind is detected.
     */
    public AboutActivity target;
    /**
     * Only the cloud row has a click listener, so it is the only view kept for detaching.
     */
    public View clickableView;

    public AboutActivity_ViewBinding(AboutActivity target, View view) {
        this.target = target;
        target.tvVersionName = Utils.castView(Utils.findRequiredView(view, R.id.tv_version_name, "field 'tvVersionName'"), R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
        // The description names both the field and the click method, because a missing ll_cloudpos
        // would break both.
        View cloudposView = Utils.findRequiredView(view, R.id.ll_cloudpos, "field 'llCloudpos' and method 'onViewClicked'");
        target.llCloudpos = Utils.castView(cloudposView, R.id.ll_cloudpos, "field 'llCloudpos'", ViewGroup.class);
        this.clickableView = cloudposView;
        // The listener holds the activity until unbind removes it from the view.
        cloudposView.setOnClickListener(new ViewClickListener(target));
        View merchantNameView = Utils.findRequiredView(view, R.id.tv_merchant_name, "field 'tvMerchantName'");
        target.tvMerchantName = Utils.castView(merchantNameView, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
        View merchantCodeView = Utils.findRequiredView(view, R.id.tv_merchant_code, "field 'tvMerchantCode'");
        target.tvMerchantCode = Utils.castView(merchantCodeView, R.id.tv_merchant_code, "field 'tvMerchantCode'", TextView.class);
        View storeNameView = Utils.findRequiredView(view, R.id.tv_store_name, "field 'tvStoreName'");
        target.tvStoreName = Utils.castView(storeNameView, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        View posView = Utils.findRequiredView(view, R.id.tv_pos, "field 'tvPos'");
        target.tvPos = Utils.castView(posView, R.id.tv_pos, "field 'tvPos'", TextView.class);
        View shopAssistantView = Utils.findRequiredView(view, R.id.tv_shop_assistant, "field 'tvShopAssistant'");
        target.tvShopAssistant = Utils.castView(shopAssistantView, R.id.tv_shop_assistant, "field 'tvShopAssistant'", TextView.class);
        View posServerView = Utils.findRequiredView(view, R.id.tv_pos_server, "field 'tvPosServer'");
        target.tvPosServer = Utils.castView(posServerView, R.id.tv_pos_server, "field 'tvPosServer'", TextView.class);
        View checkUpdateView = Utils.findRequiredView(view, R.id.ll_check_update, "field 'llCheckUpdate'");
        target.llCheckUpdate = Utils.castView(checkUpdateView, R.id.ll_check_update, "field 'llCheckUpdate'", LinearLayout.class);
        View serviceVersionView = Utils.findRequiredView(view, R.id.tv_service_version, "field 'tvServiceVersion'");
        target.tvServiceVersion = Utils.castView(serviceVersionView, R.id.tv_service_version, "field 'tvServiceVersion'", TextView.class);
        View platformImageView = Utils.findRequiredView(view, R.id.iv_platform, "field 'ivPlatform'");
        target.ivPlatform = Utils.castView(platformImageView, R.id.iv_platform, "field 'ivPlatform'", ImageView.class);
        View platformView = Utils.findRequiredView(view, R.id.tv_platform, "field 'tvPlatform'");
        target.tvPlatform = Utils.castView(platformView, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
        View versionInfoView = Utils.findRequiredView(view, R.id.tv_version_info, "field 'tvVersionInfo'");
        target.tvVersionInfo = Utils.castView(versionInfoView, R.id.tv_version_info, "field 'tvVersionInfo'", TextView.class);
    }

    @Override
    public final void unbind() {
        AboutActivity target = this.target;
        // Only the first call clears the fields. Later calls reach the IllegalStateException
        // below.
        if (target != null) {
            this.target = null;
            target.tvVersionName = null;
            target.llCloudpos = null;
            target.tvMerchantName = null;
            target.tvMerchantCode = null;
            target.tvStoreName = null;
            target.tvPos = null;
            target.tvShopAssistant = null;
            target.tvPosServer = null;
            target.llCheckUpdate = null;
            target.tvServiceVersion = null;
            target.ivPlatform = null;
            target.tvPlatform = null;
            target.tvVersionInfo = null;
            // Removing the listener stops the view from holding the activity through
            // ViewClickListener.
            this.clickableView.setOnClickListener(null);
            this.clickableView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
