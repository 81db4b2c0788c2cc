package app.ai2;

import app.ai.callback.AiSettingListener;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingFragment.AiSettingReplyListener;

/**
 * Types 0 and 1 forward resp. Any other type calls onSuccess and ignores resp. listener must be
 * an AiSettingReplyListener or the cast throws.
 */
public final class SettingCallbackRunnable implements Runnable
{
   public final BaseAiResp resp;
   public final AiSettingListener listener;
   public final int type;
   public SettingCallbackRunnable(AiSettingListener listener,  BaseAiResp resp, int type) {
      this.type = type;
      this.listener = listener;
      this.resp = resp;
   }
   @Override
   public final void run() {
      switch (type){
         case 0:{
            ((AiSettingReplyListener)listener).onFailure(resp);
            break;
         }
         case 1:{
            ((AiSettingReplyListener)listener).onFailure(resp);
            break;
         }
         default:{
            ((AiSettingReplyListener)listener).onSuccess();
            break;
         }
      }
   }
}
