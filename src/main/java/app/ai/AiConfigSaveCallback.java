/*
 * Finishes an AI config save after the client step reports back. On success it fills the settings
 * fragment's config object with the tag, device config, branch number and four switches captured
 * at construction, and hands it to the presenter to save. On error it shows a save-failed tips
 * dialog with the server message. Both paths hide the loading indicator first. Values changed in
 * the UI after this callback is built are not seen, because only the constructor arguments are
 * used.
 */
package app.ai;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.AiDeviceConfigInfoBean;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.AiClientHolder;

public final class AiConfigSaveCallback implements AiClientHolder {

  public final AISettingFragment settingFragment;
  public final SelectTagBean selectedTag;
  public final AiDeviceConfigInfoBean deviceConfig;
  public final String branchNo;
  public final boolean autoAddCart;
  public final boolean showPic;
  public final boolean preLearning;
  public final boolean showAmount;

  public AiConfigSaveCallback(
      AISettingFragment settingFragment,
      SelectTagBean selectedTag,
      AiDeviceConfigInfoBean deviceConfig,
      String branchNo,
      boolean autoAddCart,
      boolean showPic,
      boolean preLearning,
      boolean showAmount
  ) {
    this.settingFragment = settingFragment;
    this.selectedTag = selectedTag;
    this.deviceConfig = deviceConfig;
    this.branchNo = branchNo;
    this.autoAddCart = autoAddCart;
    this.showPic = showPic;
    this.preLearning = preLearning;
    this.showAmount = showAmount;
  }

  @Override
  public void onSuccess() {
    settingFragment.hideLoading();
    // This is the fragment's own configData object, not a copy, so the fields set below stay on
    // the fragment after the save call.
    AiCallConfigBean.DataDTO aiCallConfigBean = settingFragment.configData;
    aiCallConfigBean.ai_list = null;
    aiCallConfigBean.operate = "200";
    aiCallConfigBean.is_open = "1";
    aiCallConfigBean.current = selectedTag.id;
    // The branch number is sent only when the device is bound; an unbound device sends an empty
    // string.
    aiCallConfigBean.branch_no = deviceConfig.hasBind ? branchNo : "";
    // Each switch is encoded as the string "1" or "0"; for example, autoAddCart true gives "1".
    aiCallConfigBean.auto_add_cart = autoAddCart ? "1" : "0";
    aiCallConfigBean.is_ai_trial = deviceConfig.is_ai_trial;
    aiCallConfigBean.is_show_pic = showPic ? "1" : "0";
    aiCallConfigBean.is_pre_learning = preLearning ? "1" : "0";
    aiCallConfigBean.is_show_amount = showAmount ? "1" : "0";
    settingFragment.presenter.saveAiCallConfig(aiCallConfigBean);
  }

  @Override
  public void onError(BaseAiResp baseAiResp) {
    settingFragment.hideLoading();
    settingFragment.showTipsDialog(AppUtils.getStringRes(R.string.tip_save_fail), baseAiResp.message);
  }
}
