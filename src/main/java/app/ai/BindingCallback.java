/*
 * Second stage of binding: receives the recognition outcome after BindTagCallback succeeds and
 * works through that parent's fragment, keepOpen flag, device config and trial flag. On success it
 * passes the result to the fragment's static handler, then updates the bind state and refreshes
 * the AI config, in that order.
 */
package app.ai;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.AiRecognitionCallback;

public final class BindingCallback implements AiRecognitionCallback {

  public final BindTagCallback parent;

  public BindingCallback(BindTagCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onRecognized(BaseAiResp recognitionResult, AiRecognitionInfo recognitionInfo) {
    AISettingFragment.handleRecognitionResult(parent.fragment, recognitionResult, recognitionInfo, parent.keepOpen, parent.deviceConfig);
    AISettingFragment fragment = parent.fragment;
    AISettingFragment.updateBindState(fragment);
    fragment.refreshAiConfig();
  }

  @Override
  public void onError(BaseAiResp recognitionResult) {
    // Clears pending handler work before resetting state, so nothing queued during the bind runs
    // afterwards.
    parent.fragment.handler.removeCallbacksAndMessages(null);
    AISettingFragment fragment = parent.fragment;
    fragment.setBinding(false);
    // For a trial the switch keeps its state; only a non-trial bind turns it off.
    if (!parent.isTrial) {
      fragment.setSwitchChecked(false);
    }
    fragment.refreshViews();
    String title = AppUtils.getStringRes(R.string.label_binding_failed);
    String message = recognitionResult.message;
    fragment.showMessageDialog(title, message);
  }

}
