/*
 * Packs a deferred action into one Runnable: an int code picks the action, and an untyped receiver
 * and payload carry what it needs, so the work can be queued and run later by whatever executes
 * Runnables. Each case casts target and payload to the types it expects, so a mismatch throws
 * ClassCastException only when run executes, not when the object is built. Most cases wrap a
 * message in a BaseAiResp, often with code -1 for failures and 0 otherwise, and hand it to a
 * callback on the target.
 */
package app.runtime;

import android.graphics.Bitmap;
import android.os.Environment;

import cn.calmebex.yoyocore.Reply;
import cn.calmebex.yoyocore.YoYoErrorReplay;
import cn.calmebex.yoyocore.YoYoReply;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AIDetectResult;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.fragment.AISettingOpenCallback;
import com.garsavel.kpos.fragment.AISettingResponseCallback;
import com.garsavel.kpos.utils.AppUtils;
import com.zenbevan.ai.lib.Response;

import java.io.File;

import org.json.JSONException;

import app.adapter.TabsAdapter;
import app.ai.AiUploadCallback;
import app.ai.BindTagCallback;
import app.ai.callback.AiClientHolder;
import app.ai.callback.AiDetectCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AiFinishCallback;
import app.ai.callback.AiRecognitionCallback;
import app.ai.callback.AiResultCallback;
import app.ai.callback.AiTaskCallback;
import app.ai.callback.ModelSwitchCallback;
import app.ai2.AiDeviceSyncHelper;
import app.ai2.ModelBindCallback;
import app.info.OperationStatus;
import app.info.ResultInfo;
import app.recycler.BaseViewHolder;
import app.scale3.CameraFrameTask;
import app.ui.ManualFixPicCallback;

/** Runs one of several deferred callbacks, chosen by {@code opcode}. */
public final class TaskRunnable implements Runnable {
  public final int opcode; // selects the action
  public final Object target; // object the action works on
  public final Object payload; // value handed to the target

  /**
   * The argument order is opcode, target, payload; CallbackRunnable takes its arguments in a
   * different order.
   */
  public TaskRunnable(int opcode, Object target, Object payload) {
    this.opcode = opcode;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void run() {
    // Any opcode outside 1..27 does nothing.
    switch (opcode) {
      case 1: {
        TabsAdapter host = (TabsAdapter) target;
        BaseViewHolder item = (BaseViewHolder) payload;
        // View.getWidth returns 0 if the item view has not been laid out yet, so selectedCount can
        // be set to 0.
        host.selectedCount = item.itemView.getWidth();
        break;
      }

      case 2: {
        AISettingResponseCallback host0 = (AISettingResponseCallback) target;
        String errorMessage = (String) payload;
        // The fragment's view is reset before the error result is delivered, so the callback runs
        // against the reset view.
        host0.fragment.resetView();
        host0.onAiResult(new BaseAiResp(-1, errorMessage));
        break;
      }

      case 3: {
        AiDetectCallback host1 = (AiDetectCallback) target;
        ResultInfo error = (ResultInfo) payload;
        // error.d must hold a String or this cast throws; the message is a fixed prefix, that
        // text, then a fixed suffix.
        host1.onError(new BaseAiResp(-1,
                AppUtils.getStringRes(R.string.tip_ai_anomaly_recognition) + (String) error.d
                + AppUtils.getStringRes(R.string.tip_reconfigure_settings)));
        break;
      }

      case 4: {
        AiDeviceSyncHelper recognizer = (AiDeviceSyncHelper) target;
        AiFinishCallback callback = (AiFinishCallback) payload;
        try {
          // Blocks the running thread for 2000 ms before querying the import result; if
          // interrupted, the query is skipped and only the stack trace is printed.
          Thread.sleep(2000L);
          recognizer.queryImportResult(callback);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        break;
      }

      case 5: {
        AiFinishCallback callback = (AiFinishCallback) target;
        // The payload must be a JSONException; its getMessage text becomes the error message.
        Throwable error = (JSONException) payload;
        callback.onError(new BaseAiResp(-1, error.getMessage()));
        break;
      }

      case 6: {
        AiDismissCallback callback = (AiDismissCallback) target;
        OperationStatus report = (OperationStatus) payload;
        // Reported through onError but with code 0, carrying the report's toString text.
        callback.onError(new BaseAiResp(0, report.toString()));
        break;
      }

      case 7:
        ((AiClientHolder) target).onSuccess();
        break;

      case 8: {
        AiDismissCallback callback = (AiDismissCallback) target;
        String message = ((BaseAiResp) payload).message;
        callback.dismiss();
        break;
      }

      case 9:
        ((AiFinishCallback) target).onError((BaseAiResp) payload);
        break;

      case 10: {
        ModelSwitchCallback listener = (ModelSwitchCallback) target;
        Response response = (Response) payload;
        if (listener != null) {
          new BaseAiResp(-1, response.getMessage());
        }
        break;
      }

      case 11: {
        Response response = (Response) payload;
        // Unlike the other error cases, the response's own code is forwarded instead of -1.
        BaseAiResp resp = new BaseAiResp(response.getCode(), response.getMessage());
        ((AISettingBindingCallback) target).onError(resp);
        break;
      }

      case 12: {
        AiRecognitionCallback callback = (AiRecognitionCallback) target;
        AiRecognitionInfo info = (AiRecognitionInfo) payload;
        // Success uses code 0 and an empty message; the recognition data travels separately as
        // info.
        callback.onRecognized(new BaseAiResp(0, ""), info);
        break;
      }

      case 13: {
        Exception e = (Exception) payload;
        BaseAiResp resp = new BaseAiResp(-1,
                "\u8bbe\u5907\u6fc0\u6d3b\u5931\u8d25\uff1a" + e.getMessage());
        ((BindTagCallback) target).onError(resp);
        break;
      }

      case 14: {
        AiUploadCallback handler = (AiUploadCallback) payload;
        BaseAiResp resp = new BaseAiResp(0, "");
        String separator = File.separator;
        // Ensures a "database" directory exists under the external storage root; mkdirs is
        // attempted only when it is missing.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + separator + "database");
        if (!file.exists()) {
          file.mkdirs();
        }
        // ext gets the full database file path, e.g. a root of /storage/emulated/0 gives
        // /storage/emulated/0/database/RxAiData.db.
        resp.ext = Environment.getExternalStorageDirectory().getAbsolutePath() + separator + "database"
                + separator + "RxAiData.db";
        handler.onSuccess(resp);
        break;
      }

      case 15: {
        AiDetectCallback callback = (AiDetectCallback) target;
        AIDetectResult result = (AIDetectResult) payload;
        new BaseAiResp(0, "");
        callback.onDetected(result);
        break;
      }

      case 16: {
        // Here the roles are swapped: target is the ext string and payload is the callback.
        String ext = (String) target;
        AiUploadCallback handler = (AiUploadCallback) payload;
        BaseAiResp resp = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_uninitialized));
        resp.ext = ext;
        handler.onSuccess(resp);
        break;
      }

      case 17: {
        AiFinishCallback callback = (AiFinishCallback) target;
        String fileName = (String) payload;
        callback.onError(new BaseAiResp(-1,
                AppUtils.getStringRes(R.string.tip_decompression_fail) + fileName));
        break;
      }

      case 18: {
        // Roles are swapped again: target is the bitmap, delivered to the handler through ext.
        Bitmap bitmap = (Bitmap) target;
        ManualFixPicCallback handler = (ManualFixPicCallback) payload;
        BaseAiResp resp = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_succeed));
        resp.ext = bitmap;
        handler.onSuccess(resp);
        break;
      }

      case 19: {
        ModelBindCallback recognizer = (ModelBindCallback) target;
        AiUploadCallback handler = (AiUploadCallback) payload;
        BaseAiResp resp = new BaseAiResp(0, "");
        // ext carries the path of the data the recognizer just exported.
        resp.ext = recognizer.controller.getExportFilePath();
        handler.onSuccess(resp);
        break;
      }

      case 20: {
        AiRecognitionCallback callback = (AiRecognitionCallback) target;
        String errorMessage = (String) payload;
        callback.onError(new BaseAiResp(-1, errorMessage));
        break;
      }

      case 21: {
        YoYoReply reply = (Reply) payload;
        BaseAiResp resp = new BaseAiResp(-1, reply.getMessage());
        ((AISettingFragment.AiSettingReplyListener) target).onFailure(resp);
        break;
      }

      case 22: {
        AiDismissCallback callback = (AiDismissCallback) target;
        YoYoReply reply = (Reply) payload;
        callback.onError(new BaseAiResp(-1, reply.getMessage()));
        break;
      }

      case 23: {
        YoYoReply reply = (Reply) payload;
        ((AISettingOpenCallback) target).onResult(new BaseAiResp(0, reply.getMessage()));
        break;
      }

      case 24:
        ((AiResultCallback) target).onSuccess((BaseAiResp) payload);
        break;

      case 25: {
        AiTaskCallback callback = (AiTaskCallback) target;
        YoYoReply reply = (Reply) payload;
        new BaseAiResp(-1, reply.getMessage());
        // onFailed takes no arguments, so the reply's message does not reach the callback.
        callback.onFailed();
        break;
      }

      case 26: {
        AiRecognitionCallback callback = (AiRecognitionCallback) target;
        YoYoReply reply = (YoYoErrorReplay) payload;
        callback.onError(new BaseAiResp(-1, reply.getMessage()));
        break;
      }

      case 27:
        ((CameraFrameTask) target).activity.cameraShotImage.setImageBitmap((Bitmap) payload);
        break;

    }
  }
}
