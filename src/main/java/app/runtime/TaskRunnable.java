package app.runtime;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import cn.calmebex.yoyocore.Reply;
import cn.calmebex.yoyocore.YoYoErrorReplay;
import cn.calmebex.yoyocore.YoYoReply;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AIDetectResult;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.GiftCouponBean;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.fragment.AISettingResponseCallback;
import com.garsavel.kpos.fragment.TipsConfirmListener;
import com.garsavel.kpos.ui.GiftCouponActivity;
import com.garsavel.kpos.ui.SetUpHardwareActivity;
import com.garsavel.kpos.utils.AppUtils;
import com.zenbevan.ai.lib.Response;

import java.io.File;

import app.adapter.TabsAdapter;
import app.ai.callback.AiCancelCallback;
import app.ai.callback.AiDetectCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AiRecognitionCallback;
import app.ai.callback.AiStatusListener;
import app.ai.callback.AiTaskCallback;
import app.ai.callback.AlgorithmListener;
import app.ai.impl.ActivationHandler;
import app.ai.impl.FinishHandler;
import app.ai.impl.SettingHandler;
import app.scale3.CameraFrameTask;
import app.error.AiException;
import app.font.ColorCallback;
import app.path.PathBuilder;
import app.recognition.RecognitionError;
import app.recognition.RecognitionReport;
import app.recognizer.ConfigRecognizer;
import app.recognizer.RetryRecognizer;
import app.recognizer.SyncRecognizer;
import app.recognizer.TransferRecognizer;
import app.res.ResourceText;
import app.text.ExceptionText;
import app.view.ViewItem;
import app.ui.PictureResultHandler;

/** Runs one of several deferred callbacks, chosen by {@code opcode}. */
public final class TaskRunnable implements Runnable {
  /**
   * Dispatch key for run(); target and payload must match the types its case casts to, or run()
   * throws ClassCastException.
   */
  public final int opcode; // selects the action
  public final Object target; // object the action works on
  public final Object payload; // value handed to the target

  public TaskRunnable(int opcode, Object target, Object payload) {
    this.opcode = opcode;
    this.target = target;
    this.payload = payload;
  }

  /**
   * Failures are built with code -1 and successes with code 0, except case 20 and 26 style errors,
   * which all use -1.
   */
  @Override
  public final void run() {
    // Any opcode outside 0..28, negatives included, falls to the coupon selection in default.
    switch (opcode) {
      case 0:
        ((ColorCallback) target).onFontLoaded((Typeface) payload);
        break;

      case 1: {
        TabsAdapter host = (TabsAdapter) target;
        ViewItem item = (ViewItem) payload;
        // The width is 0 if the view has not been laid out yet.
        host.selectedCount = item.view.getWidth();
        break;
      }

      case 2: {
        AISettingResponseCallback host0 = (AISettingResponseCallback) target;
        String errorMessage = (String) payload;
        // The fragment view is reset before the callback sees the failure.
        host0.fragment.resetView();
        host0.onAiResult(new BaseAiResp(-1, errorMessage));
        break;
      }

      case 3: {
        AiDetectCallback host1 = (AiDetectCallback) target;
        RecognitionError error = (RecognitionError) payload;
        // Message is the anomaly tip, then the error detail, then the reconfigure tip, joined with
        // no separator.
        host1.onError(new BaseAiResp(-1,
                AppUtils.getStringRes(R.string.tip_ai_anomaly_recognition) + error.detail
                + AppUtils.getStringRes(R.string.tip_reconfigure_settings)));
        break;
      }

      case 4: {
        RetryRecognizer recognizer = (RetryRecognizer) target;
        AiTaskCallback callback = (AiTaskCallback) payload;
        try {
          // Blocks the running thread for 2 s before retrying. An interrupt skips the retry, and
          // catching it clears the thread's interrupt flag.
          Thread.sleep(2000L);
          recognizer.retry(callback);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        break;
      }

      case 5: {
        AiTaskCallback callback = (AiTaskCallback) target;
        Throwable error = (AiException) payload;
        callback.onResult(new BaseAiResp(-1, error.getMessage()));
        break;
      }

      case 6: {
        AiDismissCallback callback = (AiDismissCallback) target;
        RecognitionReport report = (RecognitionReport) payload;
        // Reported through onError but with code 0, carrying the report's text.
        callback.onError(new BaseAiResp(0, report.toString()));
        break;
      }

      case 7:
        ((FinishHandler) target).finish();
        break;

      case 8: {
        AiDismissCallback callback = (AiDismissCallback) target;
        String message = ((BaseAiResp) payload).message;
        callback.dismiss();
        break;
      }

      case 9:
        ((AiTaskCallback) target).onResult((BaseAiResp) payload);
        break;

      case 10: {
        AiStatusListener listener = (AiStatusListener) target;
        Response response = (Response) payload;
        if (listener != null) {
          new BaseAiResp(-1, response.getMessage());
        }
        break;
      }

      case 11: {
        Response response = (Response) payload;
        // Code and message are taken unchanged from the response.
        BaseAiResp resp = new BaseAiResp(response.getCode(), response.getMessage());
        ((AISettingFragment.ActivationTask.ResultListener) target).onResult(resp);
        break;
      }

      case 12: {
        AiRecognitionCallback callback = (AiRecognitionCallback) target;
        AiRecognitionInfo info = (AiRecognitionInfo) payload;
        callback.onRecognized(new BaseAiResp(0, ""), info);
        break;
      }

      case 13: {
        Exception e = (Exception) payload;
        // The exception's text is appended after a fixed prefix.
        BaseAiResp resp = new BaseAiResp(-1,
                ExceptionText.append(e, new StringBuilder("\u8bbe\u5907\u6fc0\u6d3b\u5931\u8d25\uff1a")));
        ((ActivationHandler) target).onActivationResult(resp);
        break;
      }

      case 14: {
        SettingHandler handler = (SettingHandler) payload;
        BaseAiResp resp = new BaseAiResp(0, "");
        String separator = File.separator;
        File file = new File(PathBuilder.join(new StringBuilder()
                .append(Environment.getExternalStorageDirectory().getAbsolutePath()),
                separator, "database"));
        // Creates the database directory under external storage on first use.
        if (!file.exists()) {
          file.mkdirs();
        }
        // ext carries the full path of RxAiData.db inside that directory, not the file's contents.
        resp.ext = Environment.getExternalStorageDirectory().getAbsolutePath() + separator + "database"
                + separator + "RxAiData.db";
        handler.onSettingResult(resp);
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
        String ext = (String) target;
        SettingHandler handler = (SettingHandler) payload;
        // Code 0 with the uninitialized tip; ext carries the string passed as target.
        BaseAiResp resp = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_uninitialized));
        resp.ext = ext;
        handler.onSettingResult(resp);
        break;
      }

      case 17: {
        AiTaskCallback callback = (AiTaskCallback) target;
        String fileName = (String) payload;
        callback.onResult(new BaseAiResp(-1,
                ResourceText.append(R.string.tip_decompression_fail, new StringBuilder(), fileName)));
        break;
      }

      case 18: {
        Bitmap bitmap = (Bitmap) target;
        PictureResultHandler handler = (PictureResultHandler) payload;
        BaseAiResp resp = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_succeed));
        // The bitmap travels to the handler in ext.
        resp.ext = bitmap;
        handler.onPictureResult(resp);
        break;
      }

      case 19: {
        ConfigRecognizer recognizer = (ConfigRecognizer) target;
        SettingHandler handler = (SettingHandler) payload;
        BaseAiResp resp = new BaseAiResp(0, "");
        // ext carries the recognizer client's current config.
        resp.ext = recognizer.client.getConfig();
        handler.onSettingResult(resp);
        break;
      }

      case 20: {
        AiRecognitionCallback callback = (AiRecognitionCallback) target;
        String errorMessage = (String) payload;
        int state = TransferRecognizer.RecognizeState.code;
        callback.onError(new BaseAiResp(-1, errorMessage));
        break;
      }

      case 21: {
        YoYoReply reply = (Reply) payload;
        BaseAiResp resp = new BaseAiResp(-1, reply.getMessage());
        ((AISettingFragment.ReplyListener) target).onReply(resp);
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
        new BaseAiResp(0, reply.getMessage());
        break;
      }

      case 24:
        ((AlgorithmListener) target).onResult((BaseAiResp) payload);
        break;

      case 25: {
        AiCancelCallback callback = (AiCancelCallback) target;
        YoYoReply reply = (Reply) payload;
        new BaseAiResp(-1, reply.getMessage());
        callback.onFailed();
        break;
      }

      case 26: {
        AiRecognitionCallback callback = (AiRecognitionCallback) target;
        YoYoReply reply = (YoYoErrorReplay) payload;
        int state = SyncRecognizer.ErrorState.code;
        callback.onError(new BaseAiResp(-1, reply.getMessage()));
        break;
      }

      case 27:
        ((CameraFrameTask) target).activity.previewView.setImageBitmap((Bitmap) payload);
        break;

      case 28: {
        AISettingFragment.HardwareListener listener = (AISettingFragment.HardwareListener) target;
        BaseAiResp resp = (BaseAiResp) payload;
        Fragment fragment = listener.fragment;
        // The tips dialog appears only while the fragment is attached to a SetUpHardwareActivity;
        // otherwise nothing is shown.
        if (fragment.getActivity() != null && fragment.getActivity() instanceof SetUpHardwareActivity) {
          ((SetUpHardwareActivity) fragment.getActivity())
                  .showTipsDialog(AppUtils.getStringRes(R.string.label_tips), resp.message,
                          new TipsConfirmListener(listener));
        }
        break;
      }

      default:
        GiftCouponActivity.selectCoupon((GiftCouponActivity) target, (GiftCouponBean) payload);
        break;
    }
  }
}
