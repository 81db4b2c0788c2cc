/*
 * Reports a finished delete to an AiTaskCallback when run. Type 0, type 1 and every other type act
 * identically: each builds a BaseAiResp with code 0 and the deleted-success string, then calls
 * listener.onSuccess() without passing that response.
 */
package app.ai2;

import app.ai.callback.AiTaskCallback;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

public final class DeleteSuccessRunnable implements Runnable
{
   public final AiTaskCallback listener;
   public final int type;
   public DeleteSuccessRunnable(int type, AiTaskCallback listener){
      this.type = type;
      this.listener = listener;
   }
   @Override
   public final void run() {
      switch (type){
         case 0:{
            BaseAiResp baseAiResp = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_deleted_suc));
            // There is no null check, so listener must be set before run() is called.
            listener.onSuccess();
            break;
         }
         case 1:{
            BaseAiResp baseAiResp = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_deleted_suc));
            listener.onSuccess();
            break;
         }
         default:{
            BaseAiResp baseAiResp = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_deleted_suc));
            listener.onSuccess();
            break;
         }
      }
   }
}
