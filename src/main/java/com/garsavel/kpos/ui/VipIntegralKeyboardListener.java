/*
 * Drives the keypad on the member points adjust screen. Focus sets both boxes' border by
 * integralType and selects the field's text. Focusing the remark field checks the entered points
 * and updates the member preview, and blur hides the system keyboard toggle. onBackspace runs
 * handleEnterKey.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.log.layout.MiscUtils;
import app.util.NumberUtils;

import com.welterex.common.commonutils.KeyboardUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

public final class VipIntegralKeyboardListener extends KeypadAdapter {
    public final VipIncreaseDecreaseIntegralActivity activity;

    public VipIntegralKeyboardListener(VipIncreaseDecreaseIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditFocus(EditText editText) {
        // integralType 2 uses a different border from every other type, and both boxes get the
        // same one.
        int focusBg = activity.integralType == 2 ? R.drawable.stroke_r12_universal_3cc254 : R.drawable.stroke_r12_main_standard;
        activity.ibvIntegral.setFocusBg(focusBg);
        activity.ibvRemark.setFocusBg(focusBg);
        // With all text selected, the next entry replaces the old value.
        editText.selectAll();
        // The points check and the preview update run only when the remark field takes focus.
        if (editText == activity.ibvRemark.getEditText()) {
            activity.tkTvSystemKeyboard.setVisibility(View.VISIBLE);
            // 减少的积分超过会员当前积分时提示并回到积分输入框
            if (activity.integralType == 2 && NumberUtils.compare(MiscUtils.getInputText(activity.ibvIntegral), activity.vipDetail.integral) == 1) {
                activity.tvTipError.setText(AppUtils.getStringRes(R.string.tip_maximum_deduction1)
                        + activity.vipDetail.integral + AppUtils.getStringRes(R.string.tip_maximum_deduction2));
                activity.ibvIntegral.getEditText().requestFocus();
                activity.ibvIntegral.getEditText().selectAll();
                activity.tvTipError.setVisibility(View.VISIBLE);
                activity.ibvIntegral.showError();
            } else if (!TextUtils.isEmpty(activity.ibvIntegral.getEditText().getText().toString())) {
                // The preview gets a signed amount: type 1 adds "+" and other types add "-", so 50
                // becomes "+50" or "-50".
                activity.vipDetail.integral_add = (activity.integralType == 1 ? "+" : "-") + activity.ibvIntegral.getEditText().getText().toString();
                // "0" goes with adding and "1" with any other type, matching the sign above.
                activity.vivVipInfo.setPlusMinusType(activity.integralType == 1 ? "0" : "1");
                activity.vivVipInfo.bindDetail(activity.vipDetail);
            }
        }
        // The system keyboard is hidden on every focus, including after the error branch.
        KeyboardUtils.hideKeyboard(editText);
    }

    @Override
    public void onEditBlur(EditText editText) {
        activity.tkTvSystemKeyboard.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(editText);
    }

    @Override
    public void onBackspace() {
        activity.handleEnterKey();
    }
}
