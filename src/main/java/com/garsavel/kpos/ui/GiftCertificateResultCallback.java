/*
 * Handles the two buttons of a notice on the gift certificate payment screen. The first sends the
 * user back to the amount field, and the second ends the screen with a result.
 */
package com.garsavel.kpos.ui;

import android.app.Activity;
import android.content.Intent;

import com.garsavel.kpos.utils.ViewStyleUtils;

import callback.NotifyCallback;

public final class GiftCertificateResultCallback extends NotifyCallback {
    public final GiftCertificatePayActivity activity;

    public GiftCertificateResultCallback(GiftCertificatePayActivity activity) {
        super(9);
        this.activity = activity;
    }

    @Override
    public void onFirstButtonClick() {
        // Selecting all lets the next typed amount replace the old one.
        ViewStyleUtils.focusAndSelectAll(activity.amountEditText);
    }

    @Override
    public void onSecondButtonClick() {
        // The caller gets RESULT_OK, the received amount under AUTO_PAY, and the certificate
        // number from giftInfo under AUTO_GIFT_CODE.
        Intent intent = new Intent();
        intent.putExtra("AUTO_PAY", activity.receivedAmount);
        intent.putExtra("AUTO_GIFT_CODE", activity.giftInfo.getData().getNo());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
