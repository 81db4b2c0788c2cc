package com.garsavel.kpos.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.SwitchButton;

/**
 * Binds AISettingFragment's view fields and click handlers to one inflated layout, and undoes both
 * in unbind. Each view that gets a click listener is also kept in a field here. unbind still needs
 * these views after it has nulled the fragment's own fields, and tv_scale_mark has no fragment
 * field at all.
 */
public class AISettingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings have already been
   * released.
   */
  public AISettingFragment target;

  /**
   * The View fields below are held only so unbind can detach their click listeners.
   */
  public View balanceCodeView;

  public View bindShopCodeView;

  public View clearView;

  public View bindTipView;

  public View toTrailView;

  public View keyboardMiniWeightView;

  public View keyboardConfidenceView;

  public View uploadStudyDataView;

  public View downloadStudyDataView;

  public View clearStudyDataView;

  public View exportStudyDataView;

  public View importStudyDataView;

  public View aiSetManageView;

  public View showPicTipView;

  public View showPicView;

  public View preStudyTipView;

  public View showRecommendAmtTipView;

  public View modalTipView;

  public View saveView;

  public View scaleMarkView;

  /**
   * Binds every id in source at once. Each lookup is the required kind, so the layout must contain
   * all of these ids with compatible types. Changing a field's type in the fragment means changing
   * the class passed to castView here as well.
   */
  public AISettingFragment_ViewBinding(final AISettingFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so one instance goes into the fragment field, the field here
    // and setOnClickListener.
    View view;
    // The label passed with each lookup names the fragment field it fills. Keep it in step when a
    // field or id is renamed.
    target.sbOpen = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.sb_open, source, "field 'sbOpen'"), R.ViewIds.sb_open, "field 'sbOpen'", SwitchButton.class);
    target.llMainContent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_main_content, source, "field 'llMainContent'"), R.ViewIds.ll_main_content, "field 'llMainContent'", ViewGroup.class);
    target.dsvDevices = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.dsv_devices, source, "field 'dsvDevices'"), R.ViewIds.dsv_devices, "field 'dsvDevices'", DropDownSelectView.class);
    target.llDeviceDetailInfo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_device_detail_info, source, "field 'llDeviceDetailInfo'"), R.ViewIds.ll_device_detail_info, "field 'llDeviceDetailInfo'", ViewGroup.class);
    target.llBalanceFunction = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_balance_function, source, "field 'llBalanceFunction'"), R.ViewIds.ll_balance_function, "field 'llBalanceFunction'", ViewGroup.class);
    target.etBalanceCode = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.et_balance_code, source, "field 'etBalanceCode'"), R.ViewIds.et_balance_code, "field 'etBalanceCode'", EditText.class);
    // This label also names onClick, because the view both fills a field and receives a listener.
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.iv_balance_code, source, "field 'ivBalanceCode' and method 'onClick'");
    target.ivBalanceCode = ButterKnifeUtils.castView(view, R.ViewIds.iv_balance_code, "field 'ivBalanceCode'", ImageView.class);
    balanceCodeView = view;
    // Every listener forwards to the same target.onClick(view), so the fragment tells buttons
    // apart by view id. A new clickable id needs its own branch there.
    view.setOnClickListener(new BalanceCodeListener(target));
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.tv_bind_shop_code, source, "field 'tvBindShopCode' and method 'onClick'");
    target.tvBindShopCode = ButterKnifeUtils.castView(view, R.ViewIds.tv_bind_shop_code, "field 'tvBindShopCode'", TextView.class);
    bindShopCodeView = view;
    view.setOnClickListener(new BindShopCodeListener(target));
    target.rlRoot = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.rl_root, source, "field 'rlRoot'"), R.ViewIds.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.llInputShopCode = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_input_shop_code, source, "field 'llInputShopCode'"), R.ViewIds.ll_input_shop_code, "field 'llInputShopCode'", ViewGroup.class);
    target.sbAutoIn = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.sb_auto_in, source, "field 'sbAutoIn'"), R.ViewIds.sb_auto_in, "field 'sbAutoIn'", SwitchButton.class);
    target.hkvKeyboard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.hkv_keyboard, source, "field 'hkvKeyboard'"), R.ViewIds.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.iv_clear, source, "field 'ivClear' and method 'onClick'");
    target.ivClear = ButterKnifeUtils.castView(view, R.ViewIds.iv_clear, "field 'ivClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new ClearIconListener(target));
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.iv_bind_tip, source, "field 'ivBindTip' and method 'onClick'");
    target.ivBindTip = ButterKnifeUtils.castView(view, R.ViewIds.iv_bind_tip, "field 'ivBindTip'", ImageView.class);
    bindTipView = view;
    view.setOnClickListener(new BindTipListener(target));
    target.rvDeviceInfo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.rv_device_info, source, "field 'rvDeviceInfo'"), R.ViewIds.rv_device_info, "field 'rvDeviceInfo'", RecyclerView.class);
    target.tvTrail = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_trail, source, "field 'tvTrail'"), R.ViewIds.tv_trail, "field 'tvTrail'", TextView.class);
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.tv_to_trail, source, "field 'tvToTrail' and method 'onClick'");
    target.tvToTrail = ButterKnifeUtils.castView(view, R.ViewIds.tv_to_trail, "field 'tvToTrail'", TextView.class);
    toTrailView = view;
    view.setOnClickListener(new ToTrailListener(target));
    target.etMiniWeight = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.et_mini_weight, source, "field 'etMiniWeight'"), R.ViewIds.et_mini_weight, "field 'etMiniWeight'", EditText.class);
    target.etConfidence = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.et_confidence, source, "field 'etConfidence'"), R.ViewIds.et_confidence, "field 'etConfidence'", EditText.class);
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.iv_keyboard_mini_weight, source, "field 'ivKeyboardMiniWeight' and method 'onClick'");
    target.ivKeyboardMiniWeight = ButterKnifeUtils.castView(view, R.ViewIds.iv_keyboard_mini_weight, "field 'ivKeyboardMiniWeight'", ImageView.class);
    keyboardMiniWeightView = view;
    view.setOnClickListener(new KeyboardMiniWeightListener(target));
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.iv_keyboard_confidence, source, "field 'ivKeyboardConfidence' and method 'onClick'");
    target.ivKeyboardConfidence = ButterKnifeUtils.castView(view, R.ViewIds.iv_keyboard_confidence, "field 'ivKeyboardConfidence'", ImageView.class);
    keyboardConfidenceView = view;
    view.setOnClickListener(new KeyboardConfidenceListener(target));
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.tv_upload_study_data, source, "field 'tvUploadStudyData' and method 'onClick'");
    target.tvUploadStudyData = ButterKnifeUtils.castView(view, R.ViewIds.tv_upload_study_data, "field 'tvUploadStudyData'", TextView.class);
    uploadStudyDataView = view;
    view.setOnClickListener(new UploadStudyDataListener(target));
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.tv_download_study_data, source, "field 'tvDownloadStudyData' and method 'onClick'");
    target.tvDownloadStudyData = ButterKnifeUtils.castView(view, R.ViewIds.tv_download_study_data, "field 'tvDownloadStudyData'", TextView.class);
    downloadStudyDataView = view;
    view.setOnClickListener(new DownloadStudyDataListener(target));
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.tv_clear_study_data, source, "field 'tvClearStudyData' and method 'onClick'");
    target.tvClearStudyData = ButterKnifeUtils.castView(view, R.ViewIds.tv_clear_study_data, "field 'tvClearStudyData'", TextView.class);
    clearStudyDataView = view;
    view.setOnClickListener(new ClearStudyDataListener(target));
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.tv_export_study_data, source, "field 'tvExportStudyData' and method 'onClick'");
    target.tvExportStudyData = ButterKnifeUtils.castView(view, R.ViewIds.tv_export_study_data, "field 'tvExportStudyData'", TextView.class);
    exportStudyDataView = view;
    view.setOnClickListener(new ExportStudyDataListener(target));
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.tv_import_study_data, source, "field 'tvImportStudyData' and method 'onClick'");
    target.tvImportStudyData = ButterKnifeUtils.castView(view, R.ViewIds.tv_import_study_data, "field 'tvImportStudyData'", TextView.class);
    importStudyDataView = view;
    view.setOnClickListener(new ImportStudyDataListener(target));
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.tv_ai_set_manage, source, "field 'tvAiSetManage' and method 'onClick'");
    target.tvAiSetManage = ButterKnifeUtils.castView(view, R.ViewIds.tv_ai_set_manage, "field 'tvAiSetManage'", TextView.class);
    aiSetManageView = view;
    view.setOnClickListener(new AiSetManageListener(target));
    target.dsvVoiceType = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.dsv_voice_type, source, "field 'dsvVoiceType'"), R.ViewIds.dsv_voice_type, "field 'dsvVoiceType'", DropDownSelectView.class);
    target.llFunctionButtons = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_function_buttons, source, "field 'llFunctionButtons'"), R.ViewIds.ll_function_buttons, "field 'llFunctionButtons'", ViewGroup.class);
    target.llMiniConfidence = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_mini_confidence, source, "field 'llMiniConfidence'"), R.ViewIds.ll_mini_confidence, "field 'llMiniConfidence'", ViewGroup.class);
    target.scrollView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.scrollView, source, "field 'scrollView'"), R.ViewIds.scrollView, "field 'scrollView'", ScrollView.class);
    target.llMiniWeight = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_mini_weight, source, "field 'llMiniWeight'"), R.ViewIds.ll_mini_weight, "field 'llMiniWeight'", ViewGroup.class);
    target.llShowPic = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_show_pic, source, "field 'llShowPic'"), R.ViewIds.ll_show_pic, "field 'llShowPic'", ViewGroup.class);
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.iv_show_pic_tip, source, "field 'ivShowPicTip' and method 'onClick'");
    target.ivShowPicTip = ButterKnifeUtils.castView(view, R.ViewIds.iv_show_pic_tip, "field 'ivShowPicTip'", ImageView.class);
    showPicTipView = view;
    view.setOnClickListener(new ShowPicTipListener(target));
    target.sbShowPic = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.sb_show_pic, source, "field 'sbShowPic'"), R.ViewIds.sb_show_pic, "field 'sbShowPic'", SwitchButton.class);
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.tv_show_pic, source, "field 'tvShowPic' and method 'onClick'");
    target.tvShowPic = ButterKnifeUtils.castView(view, R.ViewIds.tv_show_pic, "field 'tvShowPic'", TextView.class);
    showPicView = view;
    view.setOnClickListener(new ShowPicListener(target));
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.iv_pre_study_tip, source, "field 'ivPreStudyTip' and method 'onClick'");
    target.ivPreStudyTip = ButterKnifeUtils.castView(view, R.ViewIds.iv_pre_study_tip, "field 'ivPreStudyTip'", ImageView.class);
    preStudyTipView = view;
    view.setOnClickListener(new PreStudyTipListener(target));
    target.sbPreStudy = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.sb_pre_study, source, "field 'sbPreStudy'"), R.ViewIds.sb_pre_study, "field 'sbPreStudy'", SwitchButton.class);
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.iv_show_recommend_amt_tip, source, "field 'ivShowRecommendAmtTip' and method 'onClick'");
    target.ivShowRecommendAmtTip = ButterKnifeUtils.castView(view, R.ViewIds.iv_show_recommend_amt_tip, "field 'ivShowRecommendAmtTip'", ImageView.class);
    showRecommendAmtTipView = view;
    view.setOnClickListener(new ShowRecommendAmtTipListener(target));
    target.sbShowRecommenAmt = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.sb_show_recommen_amt, source, "field 'sbShowRecommenAmt'"), R.ViewIds.sb_show_recommen_amt, "field 'sbShowRecommenAmt'", SwitchButton.class);
    // These three ll_ views are cast to LinearLayout, while the other ll_ containers are cast to
    // ViewGroup. Their fragment fields must accept a LinearLayout.
    target.llShowRecommendAmt = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_show_recommend_amt, source, "field 'llShowRecommendAmt'"), R.ViewIds.ll_show_recommend_amt, "field 'llShowRecommendAmt'", LinearLayout.class);
    target.tvCodeError = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_code_error, source, "field 'tvCodeError'"), R.ViewIds.tv_code_error, "field 'tvCodeError'", TextView.class);
    target.llPreStudy = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_pre_study, source, "field 'llPreStudy'"), R.ViewIds.ll_pre_study, "field 'llPreStudy'", LinearLayout.class);
    target.llAllSb = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_all_sb, source, "field 'llAllSb'"), R.ViewIds.ll_all_sb, "field 'llAllSb'", LinearLayout.class);
    target.llInputCode = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_input_code, source, "field 'llInputCode'"), R.ViewIds.ll_input_code, "field 'llInputCode'", ViewGroup.class);
    target.llModal = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_modal, source, "field 'llModal'"), R.ViewIds.ll_modal, "field 'llModal'", ViewGroup.class);
    target.dsvModals = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.dsv_modals, source, "field 'dsvModals'"), R.ViewIds.dsv_modals, "field 'dsvModals'", DropDownSelectView.class);
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.iv_modal_tip, source, "field 'ivModalTip' and method 'onClick'");
    target.ivModalTip = ButterKnifeUtils.castView(view, R.ViewIds.iv_modal_tip, "field 'ivModalTip'", ImageView.class);
    modalTipView = view;
    view.setOnClickListener(new ModalTipListener(target));
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.tv_save, source, "field 'tvSave' and method 'onClick'");
    target.tvSave = ButterKnifeUtils.castView(view, R.ViewIds.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new SaveListener(target));
    // tv_scale_mark is looked up only to attach its click listener. The fragment has no field for
    // it, so unbind nulls nothing on the target for this view.
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.tv_scale_mark, source, "method 'onClick'");
    scaleMarkView = view;
    view.setOnClickListener(new ScaleMarkListener(target));
  }

  /**
   * Releases the bindings once. A second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  public final void unbind() {
    AISettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, which is what makes a repeated call stop at the check above.
    this.target = null;

    // Nulls every field the constructor filled, so the fragment keeps no views once unbound. A
    // field added to the constructor needs a matching line here.
    target.sbOpen = null;
    target.llMainContent = null;
    target.dsvDevices = null;
    target.llDeviceDetailInfo = null;
    target.llBalanceFunction = null;
    target.etBalanceCode = null;
    target.ivBalanceCode = null;
    target.tvBindShopCode = null;
    target.rlRoot = null;
    target.llInputShopCode = null;
    target.sbAutoIn = null;
    target.hkvKeyboard = null;
    target.ivClear = null;
    target.ivBindTip = null;
    target.rvDeviceInfo = null;
    target.tvTrail = null;
    target.tvToTrail = null;
    target.etMiniWeight = null;
    target.etConfidence = null;
    target.ivKeyboardMiniWeight = null;
    target.ivKeyboardConfidence = null;
    target.tvUploadStudyData = null;
    target.tvDownloadStudyData = null;
    target.tvClearStudyData = null;
    target.tvExportStudyData = null;
    target.tvImportStudyData = null;
    target.tvAiSetManage = null;
    target.dsvVoiceType = null;
    target.llFunctionButtons = null;
    target.llMiniConfidence = null;
    target.scrollView = null;
    target.llMiniWeight = null;
    target.llShowPic = null;
    target.ivShowPicTip = null;
    target.sbShowPic = null;
    target.tvShowPic = null;
    target.ivPreStudyTip = null;
    target.sbPreStudy = null;
    target.ivShowRecommendAmtTip = null;
    target.sbShowRecommenAmt = null;
    target.llShowRecommendAmt = null;
    target.tvCodeError = null;
    target.llPreStudy = null;
    target.llAllSb = null;
    target.llInputCode = null;
    target.llModal = null;
    target.dsvModals = null;
    target.ivModalTip = null;
    target.tvSave = null;

    // Each listener holds a strong reference to the fragment. It is detached before the view
    // reference is dropped, otherwise the view would keep the fragment reachable and could still
    // deliver clicks to it.
    balanceCodeView.setOnClickListener(null);
    balanceCodeView = null;
    bindShopCodeView.setOnClickListener(null);
    bindShopCodeView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    bindTipView.setOnClickListener(null);
    bindTipView = null;
    toTrailView.setOnClickListener(null);
    toTrailView = null;
    keyboardMiniWeightView.setOnClickListener(null);
    keyboardMiniWeightView = null;
    keyboardConfidenceView.setOnClickListener(null);
    keyboardConfidenceView = null;
    uploadStudyDataView.setOnClickListener(null);
    uploadStudyDataView = null;
    downloadStudyDataView.setOnClickListener(null);
    downloadStudyDataView = null;
    clearStudyDataView.setOnClickListener(null);
    clearStudyDataView = null;
    exportStudyDataView.setOnClickListener(null);
    exportStudyDataView = null;
    importStudyDataView.setOnClickListener(null);
    importStudyDataView = null;
    aiSetManageView.setOnClickListener(null);
    aiSetManageView = null;
    showPicTipView.setOnClickListener(null);
    showPicTipView = null;
    showPicView.setOnClickListener(null);
    showPicView = null;
    preStudyTipView.setOnClickListener(null);
    preStudyTipView = null;
    showRecommendAmtTipView.setOnClickListener(null);
    showRecommendAmtTipView = null;
    modalTipView.setOnClickListener(null);
    modalTipView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    // scaleMarkView must be detached too, even though no target field exists for it.
    scaleMarkView.setOnClickListener(null);
    scaleMarkView = null;
  }
}
