/*
 * Handles the activation step of binding the device to a selected tag. On success it installs a
 * BindingCallback as the recognition manager's listener, and that listener reads this object's
 * fields to finish the bind. On error it cancels pending handler work, clears the binding flag and
 * the switch, redraws, and shows a failure dialog.
 */
package app.ai;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AiDeviceConfigInfoBean;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.AiActivationListener;
import ai.recognition.AiRecognitionManager;

public final class BindTagCallback implements AiActivationListener {

  public final AISettingFragment fragment;
  public final boolean keepOpen;
  public final AiDeviceConfigInfoBean deviceConfig;
  public final boolean isTrial;
  public final SelectTagBean selectedTag;

  public BindTagCallback(
      AISettingFragment fragment,
      boolean keepOpen,
      AiDeviceConfigInfoBean deviceConfig,
      boolean isTrial,
      SelectTagBean selectedTag
  ) {
    this.fragment = fragment;
    this.keepOpen = keepOpen;
    this.deviceConfig = deviceConfig;
    this.isTrial = isTrial;
    this.selectedTag = selectedTag;
  }

  @Override
  public void onSuccess() {
    AiRecognitionManager.getInstance().setListener(new BindingCallback(this));
  }

  @Override
  public void onError(BaseAiResp recognitionResult) {
    AISettingFragment fragment = this.fragment;
    // Passing null removes every pending callback and message on the handler, so no queued step
    // from this bind attempt runs after the failure.
    fragment.handler.removeCallbacksAndMessages(null);
    fragment.setBinding(false);
    // Unlike the error path in BindingCallback, this turns the switch off even for a trial.
    fragment.setSwitchChecked(false);
    fragment.refreshViews();
    String title = AppUtils.getStringRes(R.string.label_binding_failed);
    // For example, tag name "A" and message "timeout" give "[A]timeout".
    String message = "[" + selectedTag.tagName + "]" + recognitionResult.message;
    fragment.showMessageDialog(title, message);
  }
}
