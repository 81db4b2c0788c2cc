/*
 * Grabs one camera frame synchronously, copies it into an ARGB_8888 bitmap and hands the bitmap to
 * the activity's UI thread through a TaskRunnable; a null frame does nothing.
 */
package app.scale3;

import android.graphics.Bitmap;

import com.garsavel.kpos.ai.lxx.LxxScaleMarkActivity;
import com.zenbevan.ai.lib.SanQNSDK;
import com.zenbevan.ai.lib.bean.CameraFrame;

import app.runtime.TaskRunnable;

import java.nio.ByteBuffer;

public final class CameraFrameTask implements Runnable {
   public final LxxScaleMarkActivity activity;

   public CameraFrameTask(LxxScaleMarkActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      CameraFrame frame = SanQNSDK.camera().getFrame().execute().getData();
      if (frame != null) {
         try {
            Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
            // copyPixelsFromBuffer throws when the data holds fewer than width * height * 4 bytes,
            // and such failures are rethrown as RuntimeException.
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(frame.getData()));
            this.activity.runOnUiThread(new TaskRunnable(27, this, bitmap));
         } catch (Exception e) {
            throw new RuntimeException(e);
         }
      }

   }
}
