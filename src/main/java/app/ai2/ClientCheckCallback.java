/*
 * Reacts to a recognition result by reading its clientCheck string and choosing what to post on
 * the presenter's main handler. An empty value and "ERROR" each post a different activation
 * result, and "CHECKING" schedules a background task 1.5 s later. Any other value triggers a
 * manual sync followed by a completion task. onError posts an error task instead.
 */
package app.ai2;

import android.text.TextUtils;

import app.ai.BindTagCallback;
import app.ai.callback.AiActivationListener;
import app.ai.callback.AiRecognitionCallback;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import app.info.CommandResult;
import ui.motion.AiCallbackTask;

public final class ClientCheckCallback implements AiRecognitionCallback {

   public final CommandResult navController;
   public final AiDeviceSyncHelper presenter;
   public final AiActivationListener listener;

   public ClientCheckCallback(AiDeviceSyncHelper presenter, BindTagCallback listener, CommandResult navController) {
      this.presenter = presenter;
      this.listener = listener;
      this.navController = navController;
   }

   @Override
   public final void onRecognized(BaseAiResp aiResp, AiRecognitionInfo info){
      String call = info.clientCheck;
      // TextUtils.isEmpty treats null and "" the same, so both take the first branch.
      boolean errorTag = TextUtils.isEmpty(call);
      if (errorTag) {
         if (listener != null) {
            presenter.mainHandler.post(new ActivateResultRunnable(listener, 0));
         }
      } else {
         // The match is exact and case-sensitive, so "error" falls through to the later branches.
         boolean t = TextUtils.equals("ERROR", call);
         if (t) {
            if (listener != null) {
               presenter.mainHandler.post(new ActivationErrorRunnable(listener, 0));
            }
         } else {
            t = TextUtils.equals("CHECKING", call);
            if (t) {
               // Unlike the other branches, this one posts even when listener is null. It passes
               // this callback, the listener and navController to the delayed task after 1500 ms.
               presenter.mainHandler.postDelayed(new AiBackgroundTask(this, listener, navController, 1), 1500L);
            } else {
               if (listener != null) {
                  // The sync runs before the completion task is queued, and only when a listener
                  // exists.
                  AiDeviceSyncHelper.manualSync(presenter);
                  presenter.mainHandler.post(new AiCallbackTask(8, listener, navController));
               }
            }
         }
      }
   }
    @Override
    public final void onError(BaseAiResp resp) {
      if (listener != null) {
         // Posts ErrorResultTask2 with tag 1 and carries navController along.
         presenter.mainHandler.post(new ErrorResultTask2(listener, navController, 1));
      }
   }
}
