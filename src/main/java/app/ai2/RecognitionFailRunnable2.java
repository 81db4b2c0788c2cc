/*
 * Reports a failure to an AiDetectCallback with code -1. Types 0 and 1 use the recognition-failed
 * string. Any other type uses the camera-failed string, so type 2 reports that the camera could
 * not be turned on.
 */
package app.ai2;

import app.ai.callback.AiDetectCallback;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

public final class RecognitionFailRunnable2 implements Runnable
{
   public final AiDetectCallback listener;
   public final int type;
   public RecognitionFailRunnable2(AiDetectCallback listener, int type){
      this.type = type;
      this.listener = listener;
   }
   @Override
   public final void run() {
      switch (type){
         case 0:{
            BaseAiResp baseAiResp = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_recognition_fail));
            // There is no null check, so listener must be set before run() is called.
            listener.onError(baseAiResp);
            break;
         }
         case 1:{
            BaseAiResp baseAiResp = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_recognition_fail));
            listener.onError(baseAiResp);
            break;
         }
         default:{
            BaseAiResp baseAiResp = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_camera_fails_to_turned_on));
            listener.onError(baseAiResp);
            break;
         }
      }
   }
}
