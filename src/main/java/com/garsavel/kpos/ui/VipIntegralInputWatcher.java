/*
 * On each amount change in the integral field, hides the soft keyboard, reformats the field, hides
 * the error tip and updates the F5 confirm button's state and label.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;

import com.welterex.common.commonutils.KeyboardUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class VipIntegralInputWatcher extends ThousandsInputAdapter {
    public VipIntegralInputWatcher(VipIncreaseDecreaseIntegralActivity activity) {
        super();
        this.activity = activity;
    }

    public final VipIncreaseDecreaseIntegralActivity activity;

    @Override
    public final void onAmountChanged(ThousandsEditText editText, String value) {
        KeyboardUtils.hideKeyboard(activity.ibvIntegral.getEditText());
        // The activity's formatter is applied to the field itself with the raw value passed to
        // this watcher.
        activity.amountFormatter.format(activity.ibvIntegral.getEditText(), value, false);
        activity.tvTipError.setVisibility(View.INVISIBLE);
        // The confirm button is enabled only for non-empty input; for empty input its label
        // becomes the enter-credits prompt.
        activity.tkTvConfirm.setEnabled(!TextUtils.isEmpty(value));
        if (!TextUtils.isEmpty(value)) {
            // The label is the OK text followed by the increase text when integralType is 1, and
            // the decrease text otherwise.
            activity.tkTvConfirm.updateContent("F5", new StringBuilder().append(AppUtils.getStringRes(R.string.bt_ok))
                    .append(AppUtils.getStringRes(activity.integralType == 1 ? R.string.bt_augment : R.string.bt_decrease))
                    .toString());
        } else {
            activity.tkTvConfirm.updateContent("F5", AppUtils.getStringRes(R.string.tip_enter_credits));
        }
    }
}
