/*
 * Skin-load success callback in the share-device flow. After the base onSuccess, it compares the
 * stored "sp_lang" setting (default "zh") with the shared device's language. On a mismatch it asks
 * the presenter to update the share state with that language. On a match it opens the shop cart
 * with is_shift set and finishes the device list activity.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.bean.ShopCartParams;
import com.garsavel.kpos.utils.AppUtils;

import app.text.SkinLoadListener;

public final class ShareDeviceLangSuccessCallback extends SkinLoadListener {
    public final ShareDeviceInfoListActivity.DeviceDetailCallback detailCallback;

    public ShareDeviceLangSuccessCallback(ShareDeviceInfoListActivity.DeviceDetailCallback detailCallback) {
        this.detailCallback = detailCallback;
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        // Switch language first when the shared device uses another one, otherwise open the shop cart directly
        if (!TextUtils.equals(SpUtils.getString("sp_lang", "zh"), detailCallback.detailBean.data.lang)) {
            // In this branch no shop cart is opened and the list activity stays open; false is
            // passed along with the device language.
            detailCallback.shareDeviceInfoListActivity.presenter.updateShareState(detailCallback.detailBean.data.lang, false);
        } else {
            ShopCartParams params = new ShopCartParams();
            // is_shift is the only parameter set on the new ShopCartParams.
            params.is_shift = true;
            AppUtils.openShopCartWithParams(detailCallback.shareDeviceInfoListActivity.activity, params);
            // finishSafely runs after the shop cart is requested, so the list screen closes behind
            // it.
            detailCallback.shareDeviceInfoListActivity.finishSafely();
        }
    }
}
