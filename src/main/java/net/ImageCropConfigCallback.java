/*
 * Handles the result of saving the image-crop configuration and tells the user in the activity
 * whether calibration succeeded.
 */
package net;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;

import com.symetor.core.date.ClockTaskRunnable;

import com.garsavel.kpos.R;
import com.garsavel.kpos.ai.changshi.CsScaleMarkActivity;
import com.garsavel.kpos.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ImageCropConfigCallback implements Callback<Object> {
    public final CsScaleMarkActivity activity;

    public ImageCropConfigCallback(CsScaleMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // The body is logged as JSON whatever the status code.
        LogUtils2.logWithTag("ChangShiAiRecognition", "setImageCropConfig_onResponse:" + response + " result:" + JsonUtils.toJson(response.body()));

        // Only 204 counts as success; a 200 or any other code takes the failure branch.
        if (response.code() == 204) {
            //校准成功
            activity.showTipPopup(1, AppUtils.getStringRes(R.string.tip_calibration_suc), false);
            // One second after the success tip, a ClockTaskRunnable built from this callback and 1
            // is posted to the crop view's message queue.
            activity.cropRectView.postDelayed(new ClockTaskRunnable(this, 1), 1000);
        } else {
            //校准失败
            activity.showTipPopup(2, AppUtils.getStringRes(R.string.tip_calibration_error), false);
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // A transport failure shows the same calibration-error tip as a non-204 reply.
        LogUtils2.logWithTag("ChangShiAiRecognition", "setImageCropConfig_onResponse_onFailure:" + t);
        //校准失败
        activity.showTipPopup(2, AppUtils.getStringRes(R.string.tip_calibration_error), false);
    }
}
