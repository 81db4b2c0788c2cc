/*
 * Delivers a detection result to an AiDetectCallback when run. Every type value, 0, 1 or any
 * other, builds an empty code-0 BaseAiResp and then calls onDetected with the stored result, so
 * only result reaches the listener.
 */
package app.ai2;

import com.garsavel.kpos.bean.AIDetectResult;
import com.garsavel.kpos.bean.BaseAiResp;
import app.ai.callback.AiDetectCallback;

public final class DetectResultRunnable implements Runnable
{
   public final int type;
   public final AiDetectCallback listener;
   public final AIDetectResult result;
   public DetectResultRunnable(AiDetectCallback listener,  AIDetectResult result, int type) {
      this.type = type;
      this.listener = listener;
      this.result = result;
   }
   @Override
   public final void run() {
      switch (type){
         case 0:{
            BaseAiResp baseAiResp = new BaseAiResp(0, "");
            // The result is passed as stored; a null result is handed over unchanged.
            listener.onDetected(result);
            break;
         }
         case 1:{
            BaseAiResp baseAiResp = new BaseAiResp(0, "");
            listener.onDetected(result);
            break;
         }
         default:{
            BaseAiResp baseAiResp = new BaseAiResp(0, "");
            listener.onDetected(result);
            break;
         }
      }
   }
}
