/*
 * Handles the recognition step's result for an AI upload. If the custom picture directory holds
 * files, it zips them on a background executor and, when zipping succeeds, posts a MultiTask with
 * the zip path to the fragment's handler. Otherwise it sends an upload request directly through
 * the presenter's model, using the result's ext value as the file name. An error result shows a
 * tips dialog with the server message.
 */
package app.ai;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AiDeviceConfigInfoBean;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.ReqAiUploadBean;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.presenter.AICallSetPresenter;
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.FileUtils;

import java.io.File;

import app.ai.callback.AlgorithmListener;
import app.ai2.AiBackgroundTask;
import app.ai2.MultiTask;
import app.callback2.AiCallSetCheckCallback;
import storage.AppEventHelper;
import logging.AppLogger;
import ai.recognition.AiRecognitionManager;

import rx.Subscription;

public final class AiUploadCallback implements AlgorithmListener {
  public final AISettingFragment fragment;
  public final AiDeviceConfigInfoBean device;

  public AiUploadCallback(AISettingFragment fragment, AiDeviceConfigInfoBean device) {
    this.fragment = fragment;
    this.device = device;
  }

  @Override
  public void onSuccess(BaseAiResp recognitionResult) {
    String customPicDir = AiRecognitionManager.getCustomPicDir();
    File picDirFile = new File(customPicDir);
    // Only an existing, non-empty directory takes the zip path; a missing or empty one falls
    // through to the direct request.
    if (picDirFile.exists() && picDirFile.listFiles().length > 0) {
      String jobId = AppEventHelper.getBaseDir();
      // The archive gets a fixed name under the app's base directory.
      String zipFileName = jobId + "/kpos_custom_aipic.zip";
      FileUtils.ZipCallback zipCallback = new FileUtils.ZipCallback() {
        @Override
        public void onSuccess(String zipFilePath) {
          AppLogger.log("压缩文件成功：路径为：", zipFilePath, "SfAiRecognition");
          // Posting through the fragment's handler runs the follow-up on that handler's thread,
          // whichever thread the zip callback fires on.
          fragment.handler.post(new MultiTask(AiUploadCallback.this, device, recognitionResult, zipFilePath));
        }

        @Override
        public void onFailed(String e) {
          // A zip failure is only logged: no upload follows and no dialog is shown.
          AppLogger.log("压缩文件失败：", e, "SfAiRecognition");
        }
      };

      AiBackgroundTask backgroundTask = new AiBackgroundTask(zipFileName, customPicDir, zipCallback);
      AppExecutors.getInstance().submitAsync(backgroundTask);
    } else {
      ReqAiUploadBean params = new ReqAiUploadBean();
      params.ai_id = device.id;
      // ext is turned into text with toString, so a null ext throws NullPointerException here.
      params.file_name = recognitionResult.ext.toString();
      AICallSetPresenter presenter = fragment.presenter;
      Subscription subscription = presenter.model
          .uploadCallConfig(params)
          .subscribe(new AiCallSetCheckCallback(presenter, presenter.context));
      // Added to the presenter's subscriptions so it is managed with the presenter's other
      // subscriptions.
      presenter.subscriptions.add(subscription);
    }
  }

  @Override
  public void onError(BaseAiResp recognitionResult) {
    String title = AppUtils.getStringRes(R.string.label_tips);
    String message = recognitionResult.message;
    fragment.showTipsDialog(title, message);
  }
}
