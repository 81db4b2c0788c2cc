/*
 * Sends a stored error message to a listener when run. Every type wraps message in a BaseAiResp
 * with code -1 and calls onError on the listener.
 */
package app.ai2;

import app.ai.BindTagCallback;
import app.ai.callback.AiActivationListener;
import com.garsavel.kpos.bean.BaseAiResp;

public final class ErrorMessageRunnable implements Runnable
{
   public final String message;
   /**
    * The field is typed AiActivationListener, but run() casts it to BindTagCallback, so only a
    * BindTagCallback instance may be passed or a ClassCastException is thrown.
    */
   public final AiActivationListener listener;
   public final int type;
   public ErrorMessageRunnable(int type, AiActivationListener listener, String message) {
      this.type = type;
      this.listener = listener;
      this.message = message;
   }
   @Override
   public final void run() {
      switch (type){
         case 0:{
            BaseAiResp aiResp = new BaseAiResp(-1, message);
            ((BindTagCallback)listener).onError(aiResp);
            break;
         }
         default:{
            BaseAiResp aiResp = new BaseAiResp(-1, message);
            ((BindTagCallback)listener).onError(aiResp);
            break;
         }
      }

   }
}
