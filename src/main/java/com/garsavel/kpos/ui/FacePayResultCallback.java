/*
 * Handles a face payment result as a Kotlin one-argument function. It first hides the second
 * loading indicator. It then either forwards the pay request carried in the result to the
 * settlement activity, or shows the failure message from the result.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.RespFaceResultBean;
import com.garsavel.kpos.utils.AppUtils;

public final class FacePayResultCallback implements kotlin.jvm.functions.Function1 {
    public final SettlementActivity settlementActivity;

    @Override
    public final Object invoke(Object result) {
        RespFaceResultBean bean = (RespFaceResultBean)result;
        this.settlementActivity.dismissLoading2();
        if(bean.getResult()) {
            ReqPayBean ext = (ReqPayBean)bean.getExt();
            // A successful result whose attached request is null or has an empty code does nothing
            // more once loading is dismissed.
            if(ext != null && !TextUtils.isEmpty(ext.code)) {
                this.settlementActivity.submitPayRequest(ext, null);
            }
        }
        else {
            this.settlementActivity.showFailNotify(AppUtils.getStringRes(R.string.label_pay_fail), bean.getMsg());
        }

        return null;
    }

    public FacePayResultCallback(SettlementActivity activity) {
        this.settlementActivity = activity;
    }
}
