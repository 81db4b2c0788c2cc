package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.ButterKnifeUtils;
import butterknife.Unbinder;

import com.garsavel.kpos.R;

/**
 * Binds the views of activity_about to the activity's fields and sends taps on the cloud POS row
 * to onViewClicked.
 */
public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity target;
    public View clickableView;

    public AboutActivity_ViewBinding(AboutActivity target, View view) {
        this.target = target;
        // findRequiredView is given the field name, so a missing id in the layout can be reported
        // by name.
        target.tvVersionName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_version_name, view, "field 'tvVersionName'"), R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
        View cloudposView = ButterKnifeUtils.findRequiredView(R.id.ll_cloudpos, view, "field 'llCloudpos' and method 'onViewClicked'");
        target.llCloudpos = ButterKnifeUtils.castView(cloudposView, R.id.ll_cloudpos, "field 'llCloudpos'", ViewGroup.class);
        // Only the cloud POS row has a listener; it is kept so unbind can detach it.
        this.clickableView = cloudposView;
        cloudposView.setOnClickListener(new ViewClickListener(target));
        View merchantNameView = ButterKnifeUtils.findRequiredView(R.id.tv_merchant_name, view, "field 'tvMerchantName'");
        target.tvMerchantName = ButterKnifeUtils.castView(merchantNameView, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
        View merchantCodeView = ButterKnifeUtils.findRequiredView(R.id.tv_merchant_code, view, "field 'tvMerchantCode'");
        target.tvMerchantCode = ButterKnifeUtils.castView(merchantCodeView, R.id.tv_merchant_code, "field 'tvMerchantCode'", TextView.class);
        View storeNameView = ButterKnifeUtils.findRequiredView(R.id.tv_store_name, view, "field 'tvStoreName'");
        target.tvStoreName = ButterKnifeUtils.castView(storeNameView, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        View posView = ButterKnifeUtils.findRequiredView(R.id.tv_pos, view, "field 'tvPos'");
        target.tvPos = ButterKnifeUtils.castView(posView, R.id.tv_pos, "field 'tvPos'", TextView.class);
        View shopAssistantView = ButterKnifeUtils.findRequiredView(R.id.tv_shop_assistant, view, "field 'tvShopAssistant'");
        target.tvShopAssistant = ButterKnifeUtils.castView(shopAssistantView, R.id.tv_shop_assistant, "field 'tvShopAssistant'", TextView.class);
        View posServerView = ButterKnifeUtils.findRequiredView(R.id.tv_pos_server, view, "field 'tvPosServer'");
        target.tvPosServer = ButterKnifeUtils.castView(posServerView, R.id.tv_pos_server, "field 'tvPosServer'", TextView.class);
        View checkUpdateView = ButterKnifeUtils.findRequiredView(R.id.ll_check_update, view, "field 'llCheckUpdate'");
        target.llCheckUpdate = ButterKnifeUtils.castView(checkUpdateView, R.id.ll_check_update, "field 'llCheckUpdate'", LinearLayout.class);
        View serviceVersionView = ButterKnifeUtils.findRequiredView(R.id.tv_service_version, view, "field 'tvServiceVersion'");
        target.tvServiceVersion = ButterKnifeUtils.castView(serviceVersionView, R.id.tv_service_version, "field 'tvServiceVersion'", TextView.class);
        View platformImageView = ButterKnifeUtils.findRequiredView(R.id.iv_platform, view, "field 'ivPlatform'");
        target.ivPlatform = ButterKnifeUtils.castView(platformImageView, R.id.iv_platform, "field 'ivPlatform'", ImageView.class);
        View platformView = ButterKnifeUtils.findRequiredView(R.id.tv_platform, view, "field 'tvPlatform'");
        target.tvPlatform = ButterKnifeUtils.castView(platformView, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
        View versionInfoView = ButterKnifeUtils.findRequiredView(R.id.tv_version_info, view, "field 'tvVersionInfo'");
        target.tvVersionInfo = ButterKnifeUtils.castView(versionInfoView, R.id.tv_version_info, "field 'tvVersionInfo'", TextView.class);
    }

    @Override
    public final void unbind() {
        // target is cleared before the fields, so a second call finds null and throws instead of
        // clearing twice.
        AboutActivity target = this.target;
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
            // Removing the listener stops the row from holding a reference to the activity through
            // ViewClickListener.
            this.clickableView.setOnClickListener(null);
            this.clickableView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
