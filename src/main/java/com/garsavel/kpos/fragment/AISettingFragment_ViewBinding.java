/*
 * Wires an AISettingFragment to its inflated layout and later undoes that wiring. The constructor
 * looks up each required view by resource id in source, casts it to the type the fragment field
 * expects, and stores it on the fragment. For clickable views it also keeps the view in a field of
 * its own and attaches a small debouncing listener. Every such listener forwards the click to the
 * fragment's single onClick(View). unbind reverses all of this: it clears the fragment's view
 * fields, detaches each listener and drops the kept views. It may run only once per binding.
 */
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

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.SwitchButton;

public class AISettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. The constructor sets it and unbind nulls it, so a null value marks a
   * binding that is already released and makes a second unbind throw.
   */
  public AISettingFragment target;

  /**
   * This field and the other View fields below keep each clickable view so unbind can later remove
   * its listener. scaleMarkView is the only one of them with no matching field on the fragment.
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
   * Binds every view eagerly in one pass over source. Utils.findRequiredView throws
   * IllegalStateException when an id is absent, and Utils.castView throws when the view is not of
   * the requested class. The layout behind source must therefore contain all these ids with
   * compatible view types. The quoted descriptions only feed those exception messages. Nothing is
   * rolled back on failure, so fragment fields assigned before the failing lookup stay set.
   */
  public AISettingFragment_ViewBinding(final AISettingFragment target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view. The view is looked up once, cast into the
    // fragment field, kept on this binding and then given its listener.
    View view;
    // Views with no click handler are looked up and cast in a single expression. The class
    // argument only has to be the inflated view's class or a supertype of it. For example,
    // whatever sits at R.id.et_balance_code must be an EditText or a subclass, or the cast throws.
    target.sbOpen = Utils.castView(Utils.findRequiredView(source, R.id.sb_open, "field 'sbOpen'"), R.id.sb_open, "field 'sbOpen'", SwitchButton.class);
    // ViewGroup is requested for the container fields like this one, so any layout subclass is
    // accepted here.
    target.llMainContent = Utils.castView(Utils.findRequiredView(source, R.id.ll_main_content, "field 'llMainContent'"), R.id.ll_main_content, "field 'llMainContent'", ViewGroup.class);
    target.dsvDevices = Utils.castView(Utils.findRequiredView(source, R.id.dsv_devices, "field 'dsvDevices'"), R.id.dsv_devices, "field 'dsvDevices'", DropDownSelectView.class);
    target.llDeviceDetailInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_device_detail_info, "field 'llDeviceDetailInfo'"), R.id.ll_device_detail_info, "field 'llDeviceDetailInfo'", ViewGroup.class);
    target.llBalanceFunction = Utils.castView(Utils.findRequiredView(source, R.id.ll_balance_function, "field 'llBalanceFunction'"), R.id.ll_balance_function, "field 'llBalanceFunction'", ViewGroup.class);
    target.etBalanceCode = Utils.castView(Utils.findRequiredView(source, R.id.et_balance_code, "field 'etBalanceCode'"), R.id.et_balance_code, "field 'etBalanceCode'", EditText.class);
    // This description names both the field and the method, so a missing id reports that the click
    // handler could not be attached either.
    view = Utils.findRequiredView(source, R.id.iv_balance_code, "field 'ivBalanceCode' and method 'onClick'");
    target.ivBalanceCode = Utils.castView(view, R.id.iv_balance_code, "field 'ivBalanceCode'", ImageView.class);
    // Kept so unbind can still reach the view after it nulls the fragment's ivBalanceCode. Both
    // fields refer to the same view object.
    balanceCodeView = view;
    // Each listener instance holds the fragment and passes the clicked view to target.onClick. The
    // fragment's onClick therefore has to tell all the clickable views apart by the view it
    // receives.
    view.setOnClickListener(new BalanceCodeListener(target));
    view = Utils.findRequiredView(source, R.id.tv_bind_shop_code, "field 'tvBindShopCode' and method 'onClick'");
    target.tvBindShopCode = Utils.castView(view, R.id.tv_bind_shop_code, "field 'tvBindShopCode'", TextView.class);
    bindShopCodeView = view;
    view.setOnClickListener(new BindShopCodeListener(target));
    target.rlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.llInputShopCode = Utils.castView(Utils.findRequiredView(source, R.id.ll_input_shop_code, "field 'llInputShopCode'"), R.id.ll_input_shop_code, "field 'llInputShopCode'", ViewGroup.class);
    target.sbAutoIn = Utils.castView(Utils.findRequiredView(source, R.id.sb_auto_in, "field 'sbAutoIn'"), R.id.sb_auto_in, "field 'sbAutoIn'", SwitchButton.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new ClearIconListener(target));
    view = Utils.findRequiredView(source, R.id.iv_bind_tip, "field 'ivBindTip' and method 'onClick'");
    target.ivBindTip = Utils.castView(view, R.id.iv_bind_tip, "field 'ivBindTip'", ImageView.class);
    bindTipView = view;
    view.setOnClickListener(new BindTipListener(target));
    target.rvDeviceInfo = Utils.castView(Utils.findRequiredView(source, R.id.rv_device_info, "field 'rvDeviceInfo'"), R.id.rv_device_info, "field 'rvDeviceInfo'", RecyclerView.class);
    target.tvTrail = Utils.castView(Utils.findRequiredView(source, R.id.tv_trail, "field 'tvTrail'"), R.id.tv_trail, "field 'tvTrail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_trail, "field 'tvToTrail' and method 'onClick'");
    target.tvToTrail = Utils.castView(view, R.id.tv_to_trail, "field 'tvToTrail'", TextView.class);
    toTrailView = view;
    view.setOnClickListener(new ToTrailListener(target));
    target.etMiniWeight = Utils.castView(Utils.findRequiredView(source, R.id.et_mini_weight, "field 'etMiniWeight'"), R.id.et_mini_weight, "field 'etMiniWeight'", EditText.class);
    target.etConfidence = Utils.castView(Utils.findRequiredView(source, R.id.et_confidence, "field 'etConfidence'"), R.id.et_confidence, "field 'etConfidence'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_keyboard_mini_weight, "field 'ivKeyboardMiniWeight' and method 'onClick'");
    target.ivKeyboardMiniWeight = Utils.castView(view, R.id.iv_keyboard_mini_weight, "field 'ivKeyboardMiniWeight'", ImageView.class);
    keyboardMiniWeightView = view;
    view.setOnClickListener(new KeyboardMiniWeightListener(target));
    view = Utils.findRequiredView(source, R.id.iv_keyboard_confidence, "field 'ivKeyboardConfidence' and method 'onClick'");
    target.ivKeyboardConfidence = Utils.castView(view, R.id.iv_keyboard_confidence, "field 'ivKeyboardConfidence'", ImageView.class);
    keyboardConfidenceView = view;
    view.setOnClickListener(new KeyboardConfidenceListener(target));
    view = Utils.findRequiredView(source, R.id.tv_upload_study_data, "field 'tvUploadStudyData' and method 'onClick'");
    target.tvUploadStudyData = Utils.castView(view, R.id.tv_upload_study_data, "field 'tvUploadStudyData'", TextView.class);
    uploadStudyDataView = view;
    view.setOnClickListener(new UploadStudyDataListener(target));
    view = Utils.findRequiredView(source, R.id.tv_download_study_data, "field 'tvDownloadStudyData' and method 'onClick'");
    target.tvDownloadStudyData = Utils.castView(view, R.id.tv_download_study_data, "field 'tvDownloadStudyData'", TextView.class);
    downloadStudyDataView = view;
    view.setOnClickListener(new DownloadStudyDataListener(target));
    view = Utils.findRequiredView(source, R.id.tv_clear_study_data, "field 'tvClearStudyData' and method 'onClick'");
    target.tvClearStudyData = Utils.castView(view, R.id.tv_clear_study_data, "field 'tvClearStudyData'", TextView.class);
    clearStudyDataView = view;
    view.setOnClickListener(new ClearStudyDataListener(target));
    view = Utils.findRequiredView(source, R.id.tv_export_study_data, "field 'tvExportStudyData' and method 'onClick'");
    target.tvExportStudyData = Utils.castView(view, R.id.tv_export_study_data, "field 'tvExportStudyData'", TextView.class);
    exportStudyDataView = view;
    view.setOnClickListener(new ExportStudyDataListener(target));
    view = Utils.findRequiredView(source, R.id.tv_import_study_data, "field 'tvImportStudyData' and method 'onClick'");
    target.tvImportStudyData = Utils.castView(view, R.id.tv_import_study_data, "field 'tvImportStudyData'", TextView.class);
    importStudyDataView = view;
    view.setOnClickListener(new ImportStudyDataListener(target));
    view = Utils.findRequiredView(source, R.id.tv_ai_set_manage, "field 'tvAiSetManage' and method 'onClick'");
    target.tvAiSetManage = Utils.castView(view, R.id.tv_ai_set_manage, "field 'tvAiSetManage'", TextView.class);
    aiSetManageView = view;
    view.setOnClickListener(new AiSetManageListener(target));
    target.dsvVoiceType = Utils.castView(Utils.findRequiredView(source, R.id.dsv_voice_type, "field 'dsvVoiceType'"), R.id.dsv_voice_type, "field 'dsvVoiceType'", DropDownSelectView.class);
    target.llFunctionButtons = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_buttons, "field 'llFunctionButtons'"), R.id.ll_function_buttons, "field 'llFunctionButtons'", ViewGroup.class);
    target.llMiniConfidence = Utils.castView(Utils.findRequiredView(source, R.id.ll_mini_confidence, "field 'llMiniConfidence'"), R.id.ll_mini_confidence, "field 'llMiniConfidence'", ViewGroup.class);
    target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llMiniWeight = Utils.castView(Utils.findRequiredView(source, R.id.ll_mini_weight, "field 'llMiniWeight'"), R.id.ll_mini_weight, "field 'llMiniWeight'", ViewGroup.class);
    target.llShowPic = Utils.castView(Utils.findRequiredView(source, R.id.ll_show_pic, "field 'llShowPic'"), R.id.ll_show_pic, "field 'llShowPic'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_show_pic_tip, "field 'ivShowPicTip' and method 'onClick'");
    target.ivShowPicTip = Utils.castView(view, R.id.iv_show_pic_tip, "field 'ivShowPicTip'", ImageView.class);
    showPicTipView = view;
    view.setOnClickListener(new ShowPicTipListener(target));
    target.sbShowPic = Utils.castView(Utils.findRequiredView(source, R.id.sb_show_pic, "field 'sbShowPic'"), R.id.sb_show_pic, "field 'sbShowPic'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_show_pic, "field 'tvShowPic' and method 'onClick'");
    target.tvShowPic = Utils.castView(view, R.id.tv_show_pic, "field 'tvShowPic'", TextView.class);
    showPicView = view;
    view.setOnClickListener(new ShowPicListener(target));
    view = Utils.findRequiredView(source, R.id.iv_pre_study_tip, "field 'ivPreStudyTip' and method 'onClick'");
    target.ivPreStudyTip = Utils.castView(view, R.id.iv_pre_study_tip, "field 'ivPreStudyTip'", ImageView.class);
    preStudyTipView = view;
    view.setOnClickListener(new PreStudyTipListener(target));
    target.sbPreStudy = Utils.castView(Utils.findRequiredView(source, R.id.sb_pre_study, "field 'sbPreStudy'"), R.id.sb_pre_study, "field 'sbPreStudy'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.iv_show_recommend_amt_tip, "field 'ivShowRecommendAmtTip' and method 'onClick'");
    target.ivShowRecommendAmtTip = Utils.castView(view, R.id.iv_show_recommend_amt_tip, "field 'ivShowRecommendAmtTip'", ImageView.class);
    showRecommendAmtTipView = view;
    view.setOnClickListener(new ShowRecommendAmtTipListener(target));
    target.sbShowRecommenAmt = Utils.castView(Utils.findRequiredView(source, R.id.sb_show_recommen_amt, "field 'sbShowRecommenAmt'"), R.id.sb_show_recommen_amt, "field 'sbShowRecommenAmt'", SwitchButton.class);
    // These three containers (llShowRecommendAmt, llPreStudy, llAllSb) are requested as
    // LinearLayout rather than ViewGroup, so the layout must use LinearLayout or a subclass for
    // them.
    target.llShowRecommendAmt = Utils.castView(Utils.findRequiredView(source, R.id.ll_show_recommend_amt, "field 'llShowRecommendAmt'"), R.id.ll_show_recommend_amt, "field 'llShowRecommendAmt'", LinearLayout.class);
    target.tvCodeError = Utils.castView(Utils.findRequiredView(source, R.id.tv_code_error, "field 'tvCodeError'"), R.id.tv_code_error, "field 'tvCodeError'", TextView.class);
    target.llPreStudy = Utils.castView(Utils.findRequiredView(source, R.id.ll_pre_study, "field 'llPreStudy'"), R.id.ll_pre_study, "field 'llPreStudy'", LinearLayout.class);
    target.llAllSb = Utils.castView(Utils.findRequiredView(source, R.id.ll_all_sb, "field 'llAllSb'"), R.id.ll_all_sb, "field 'llAllSb'", LinearLayout.class);
    target.llInputCode = Utils.castView(Utils.findRequiredView(source, R.id.ll_input_code, "field 'llInputCode'"), R.id.ll_input_code, "field 'llInputCode'", ViewGroup.class);
    target.llModal = Utils.castView(Utils.findRequiredView(source, R.id.ll_modal, "field 'llModal'"), R.id.ll_modal, "field 'llModal'", ViewGroup.class);
    target.dsvModals = Utils.castView(Utils.findRequiredView(source, R.id.dsv_modals, "field 'dsvModals'"), R.id.dsv_modals, "field 'dsvModals'", DropDownSelectView.class);
    view = Utils.findRequiredView(source, R.id.iv_modal_tip, "field 'ivModalTip' and method 'onClick'");
    target.ivModalTip = Utils.castView(view, R.id.iv_modal_tip, "field 'ivModalTip'", ImageView.class);
    modalTipView = view;
    view.setOnClickListener(new ModalTipListener(target));
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new SaveListener(target));
    // The only view looked up with a method-only description. No fragment field receives it, so
    // unbind has nothing to clear on the fragment for it and only removes its listener.
    view = Utils.findRequiredView(source, R.id.tv_scale_mark, "method 'onClick'");
    scaleMarkView = view;
    view.setOnClickListener(new ScaleMarkListener(target));
  }

  @Override
  public final void unbind() {
    AISettingFragment target = this.target;
    // A second call finds target already null from the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step. If a later step throws, the binding already holds no fragment
    // and any retry stops at the check above.
    this.target = null;

    // Fragment fields are cleared through the local copy because this.target is already null. The
    // set matches the constructor's field assignments.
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

    // Listeners are detached because each one holds the fragment. Without this, a kept view that
    // outlives the fragment would keep it reachable and could still deliver clicks to it. None of
    // these fields is null here, since the constructor either assigns all of them or throws.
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
    scaleMarkView.setOnClickListener(null);
    scaleMarkView = null;
  }
}
