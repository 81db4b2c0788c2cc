/*
 * Handles the response to a crop-area calibration request for LxxScaleMarkActivity. It logs the
 * response as JSON, shows a success or error tip, and on success schedules a follow-up UI task.
 */
package app.scale3;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.ai.lxx.LxxScaleMarkActivity;
import com.garsavel.kpos.utils.AppUtils;
import com.zenbevan.ai.core.bean.RecogAreaInfo;
import com.zenbevan.ai.lib.Callback;
import com.zenbevan.ai.lib.Response;

import app.compat.UiTaskRunnable;

public final class CalibrationCallback implements Callback<RecogAreaInfo> {
   public final LxxScaleMarkActivity activity;

   @Override
   public final void callback(Response<RecogAreaInfo> response) {
      LogUtils2.logWithTag("LxxAiRecognition", "setImageCropConfig_onResponse:" + JsonUtils.toJson(response));
      if (response.isSuccessful()) {
         this.activity.showTipPopup(1, AppUtils.getStringRes(R.string.tip_calibration_suc), false);
         // The follow-up runs one second later on the crop rect view's UI message queue, through a
         // UiTaskRunnable built with this callback and 8.
         this.activity.cropRectView.postDelayed(new UiTaskRunnable(this, 8), 1000L);
      } else {
         this.activity.showTipPopup(2, AppUtils.getStringRes(R.string.tip_calibration_error), false);
      }

   }

   public CalibrationCallback(LxxScaleMarkActivity activity) {
      this.activity = activity;
   }
}
