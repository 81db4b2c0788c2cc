/*
 * Reports the end of an import to an AiFinishCallback. Type 0 is treated as success and calls
 * onSuccess(). Any other type calls onError with a response whose code is the stored count.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;
import app.ai.callback.AiFinishCallback;

public final class ImportResultRunnable implements Runnable
{
   public final int count;
   public final AiFinishCallback listener;
   public final int type;
   public ImportResultRunnable(AiFinishCallback listener, int count, int type) {
      this.type = type;
      this.listener = listener;
      this.count = count;
   }

   @Override
   public final void run() {
      switch (type){
         case 0:{
            // Formats count into the import string, so a count of 12 appears as 12 in the text.
            // Only onSuccess() is called, and the text is not passed along.
            BaseAiResp baseAiResp = new BaseAiResp(0, String.format(AppUtils.getStringRes(R.string.tip_import__bar), count));
            listener.onSuccess();
            break;
         }
         default:
            int status = ImportDataCallback.INITIAL_CODE;
            // The failure code is count itself, so count 3 yields code 3 with the import-failed
            // string.
            BaseAiResp baseAiResp = new BaseAiResp(count, AppUtils.getStringRes(R.string.tip_import_fail));
            listener.onError(baseAiResp);
            break;
      }
   }
}
