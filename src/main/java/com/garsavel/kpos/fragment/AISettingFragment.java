package com.garsavel.kpos.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.AiCheckOpenBean;
import com.garsavel.kpos.bean.AiDeviceConfigInfoBean;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.AiRegisterInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.model.AICallSetModel;
import com.garsavel.kpos.presenter.AICallSetPresenter;
import com.garsavel.kpos.ui.ChooseStudyDataActivity;
import com.garsavel.kpos.ui.SetUpHardwareActivity;
import com.garsavel.kpos.utils.AiItemFragment;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import ai.recognition.AiRecognitionManager;
import ai.recognition.GoodsListCallback;
import ai.recognition.PreStudyCallback;
import app.adapter.DeviceInfoAdapter;
import app.ai.AiConfigSaveCallback;
import app.ai.AiStudyImportCallback;
import app.ai.BindTagCallback;
import app.ai.callback.AiDoneCallback;
import app.ai.callback.AiSettingListener;
import app.ai.callback.ClearCallback;
import app.ai.callback.SettingActionListener;
import app.base.BaseFragment;
import app.compat.UiCallbackAdapter;
import app.kpos.view.AiCallView;
import app.permission.PermissionHelper;
import app.callback2.AiCallSetCallback;
import auth.StrongNotifyHelper;
import butterknife.BindView;
import display.DispatchCallback;
import rx.Subscription;

/**
 * AI 识别设置：选择识别设备、绑定门店、试用、识别参数，以及学习数据的上传、下载、清除、导出和导入。
 * 设备列表来自开通校验(openAIValid)，参数读写走 ai_weigh(operate 100 查询，200 保存)。
 */
public class AISettingFragment extends BaseFragment<AICallSetPresenter, AICallSetModel> implements AiCallView {

    public static int DEFAULT_CODE = 0;

    @BindView(R.id.sb_open)
    public SwitchButton sbOpen;
    @BindView(R.id.ll_main_content)
    public ViewGroup llMainContent;
    @BindView(R.id.dsv_devices)
    public DropDownSelectView dsvDevices;
    @BindView(R.id.ll_device_detail_info)
    public ViewGroup llDeviceDetailInfo;
    @BindView(R.id.ll_balance_function)
    public ViewGroup llBalanceFunction;
    @BindView(R.id.et_balance_code)
    public EditText etBalanceCode;
    @BindView(R.id.iv_balance_code)
    public ImageView ivBalanceCode;
    @BindView(R.id.tv_bind_shop_code)
    public TextView tvBindShopCode;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.ll_input_shop_code)
    public ViewGroup llInputShopCode;
    @BindView(R.id.sb_auto_in)
    public SwitchButton sbAutoIn;
    @BindView(R.id.hkv_keyboard)
    public HoverKeyboardView hkvKeyboard;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.iv_bind_tip)
    public ImageView ivBindTip;
    @BindView(R.id.rv_device_info)
    public RecyclerView rvDeviceInfo;
    @BindView(R.id.tv_trail)
    public TextView tvTrail;
    @BindView(R.id.tv_to_trail)
    public TextView tvToTrail;
    @BindView(R.id.et_mini_weight)
    public EditText etMiniWeight;
    @BindView(R.id.et_confidence)
    public EditText etConfidence;
    @BindView(R.id.iv_keyboard_mini_weight)
    public ImageView ivKeyboardMiniWeight;
    @BindView(R.id.iv_keyboard_confidence)
    public ImageView ivKeyboardConfidence;
    @BindView(R.id.tv_upload_study_data)
    public TextView tvUploadStudyData;
    @BindView(R.id.tv_download_study_data)
    public TextView tvDownloadStudyData;
    @BindView(R.id.tv_clear_study_data)
    public TextView tvClearStudyData;
    @BindView(R.id.tv_export_study_data)
    public TextView tvExportStudyData;
    @BindView(R.id.tv_import_study_data)
    public TextView tvImportStudyData;
    @BindView(R.id.tv_ai_set_manage)
    public TextView tvAiSetManage;
    @BindView(R.id.dsv_voice_type)
    public DropDownSelectView dsvVoiceType;
    @BindView(R.id.ll_function_buttons)
    public ViewGroup llFunctionButtons;
    @BindView(R.id.ll_mini_confidence)
    public ViewGroup llMiniConfidence;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.ll_mini_weight)
    public ViewGroup llMiniWeight;
    @BindView(R.id.ll_show_pic)
    public ViewGroup llShowPic;
    @BindView(R.id.iv_show_pic_tip)
    public ImageView ivShowPicTip;
    @BindView(R.id.sb_show_pic)
    public SwitchButton sbShowPic;
    @BindView(R.id.tv_show_pic)
    public TextView tvShowPic;
    @BindView(R.id.iv_pre_study_tip)
    public ImageView ivPreStudyTip;
    @BindView(R.id.sb_pre_study)
    public SwitchButton sbPreStudy;
    @BindView(R.id.iv_show_recommend_amt_tip)
    public ImageView ivShowRecommendAmtTip;
    @BindView(R.id.sb_show_recommen_amt)
    public SwitchButton sbShowRecommenAmt;
    @BindView(R.id.ll_show_recommend_amt)
    public LinearLayout llShowRecommendAmt;
    @BindView(R.id.tv_code_error)
    public TextView tvCodeError;
    @BindView(R.id.ll_pre_study)
    public LinearLayout llPreStudy;
    @BindView(R.id.ll_all_sb)
    public LinearLayout llAllSb;
    @BindView(R.id.ll_input_code)
    public ViewGroup llInputCode;
    @BindView(R.id.ll_modal)
    public ViewGroup llModal;
    @BindView(R.id.dsv_modals)
    public DropDownSelectView dsvModals;
    @BindView(R.id.iv_modal_tip)
    public ImageView ivModalTip;
    @BindView(R.id.tv_save)
    public TextView tvSave;

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * One tag per recognition device the store may open; extraInfo holds its AiDeviceConfigInfoBean.
     */
    public final List<SelectTagBean> deviceTags = new ArrayList<>();
    public final List<SelectTagBean> voiceTags = new ArrayList<>();
    /**
     * The saved parameters as last read from the server (operate "100"). Saving edits this in place.
     */
    public AiCallConfigBean.DataDTO configData = new AiCallConfigBean.DataDTO();
    public DeviceInfoAdapter deviceInfoAdapter;
    public AiItemFragment aiItemHelper;

    /**
     * True while a bind request is running.
     */
    public boolean binding = false;
    /**
     * True while the selected device runs on a trial.
     */
    public boolean trial = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_setting;
    }

    @Override
    public void initData2() {
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public void initView() {
        sbOpen.setOnCheckedChangeListener(new AiSettingSwitchListener(this));
        dsvDevices.setCallBackListener(new AiSettingSwitchListener(this));
        sbPreStudy.setOnCheckedChangeListener(new UiCallbackAdapter(this, 9));
        etBalanceCode.addTextChangedListener(new AISettingCodeTextWatcher(this));
        hkvKeyboard.bindEditTextArray(new AISettingKeyboardHandler(this), etBalanceCode, etMiniWeight, etConfidence);
        rvDeviceInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        deviceInfoAdapter = new DeviceInfoAdapter(rvDeviceInfo);
        voiceTags.clear();
        voiceTags.add(new SelectTagBean("0", false, "不播报"));
        voiceTags.add(new SelectTagBean("1", false, "播报商品名称"));
        dsvVoiceType.setDataAndSelect(0, voiceTags);
        dsvVoiceType.setCallBackListener(new VoiceTypeSelectListener(this));
        llMainContent.setVisibility(View.GONE);
        aiItemHelper = new AiItemFragment(getContext());
        AiRecognitionManager.getInstance().configHelper = aiItemHelper;
        // The open state comes with the saved parameters.
        queryAiConfig();
    }

    /**
     * Reads the saved parameters; the reply arrives in showAiCallConfig with operate "100".
     */
    public final void queryAiConfig() {
        AiCallConfigBean.DataDTO query = new AiCallConfigBean.DataDTO();
        query.operate = "100";
        presenter.saveAiCallConfig(query);
    }

    public final SelectTagBean getSelectedTag() {
        return dsvDevices.getCurrentBean();
    }

    public final AiDeviceConfigInfoBean getSelectedConfig() {
        SelectTagBean tag = getSelectedTag();
        return tag == null ? null : (AiDeviceConfigInfoBean) tag.extraInfo;
    }

    public void onClick(View view) {
        SelectTagBean tag = getSelectedTag();
        AiDeviceConfigInfoBean config = getSelectedConfig();
        int id = view.getId();
        if (id == R.id.iv_balance_code) {
            focusInput(etBalanceCode);
        } else if (id == R.id.iv_keyboard_mini_weight) {
            focusInput(etMiniWeight);
        } else if (id == R.id.iv_keyboard_confidence) {
            focusInput(etConfidence);
        } else if (id == R.id.iv_clear) {
            etBalanceCode.setText("");
        } else if (id == R.id.iv_bind_tip) {
            if (config != null) {
                showTipsDialog(AppUtils.getStringRes(R.string.label_tips), config.showBindTip);
            }
        } else if (id == R.id.iv_show_pic_tip) {
            showTipsDialog(AppUtils.getStringRes(R.string.label_tips), "开启后，识别结果展示商品图片");
        } else if (id == R.id.iv_pre_study_tip) {
            showTipsDialog(AppUtils.getStringRes(R.string.label_tips), "开启后，将门店商品信息预先发送给识别设备学习");
        } else if (id == R.id.iv_show_recommend_amt_tip) {
            showTipsDialog(AppUtils.getStringRes(R.string.label_tips), "开启后，识别结果展示商品金额");
        } else if (id == R.id.iv_modal_tip) {
            showTipsDialog(AppUtils.getStringRes(R.string.label_tips), "切换识别模型后，需重新登录系统生效");
        }
        if (tag == null || config == null) {
            return;
        }
        if (id == R.id.tv_bind_shop_code) {
            if (config.hasBind) {
                AiRecognitionManager.getInstance().setChannel(tag.id);
                AiRecognitionManager.getInstance().setModelSetting(new SettingActionCallbackImpl(this));
                return;
            }
            String code = etBalanceCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                llInputCode.setBackgroundResource(R.drawable.stroke_r4_border_line2_20);
                tvCodeError.setText(TextUtils.isEmpty(config.emptyErrorTip) ? "请输入门店编码" : config.emptyErrorTip);
                return;
            }
            setBinding(true);
            AiRegisterInfo info = new AiRegisterInfo();
            info.number = code;
            AiRecognitionManager.getInstance().setChannel(tag.id);
            AiRecognitionManager.getInstance().register(info, new BindTagCallback(this, sbOpen.isChecked(), config, trial, tag));
        } else if (id == R.id.tv_to_trail) {
            AiRecognitionManager.getInstance().setChannel(tag.id);
            AiRecognitionManager.getInstance().loadModel(getContext(), new AISettingBindingCallback(this, config));
        } else if (id == R.id.tv_upload_study_data) {
            new PermissionHelper(getContext()).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new DispatchCallback(this, tag, config, 2));
        } else if (id == R.id.tv_download_study_data) {
            Intent intent = new Intent(getContext(), ChooseStudyDataActivity.class);
            intent.putExtra("extra_param_ai_type", tag.id);
            startActivity(intent);
        } else if (id == R.id.tv_clear_study_data) {
            AiRecognitionManager.getInstance().setChannel(tag.id);
            AiRecognitionManager.getInstance().setInitCallback(new AISettingCallback(this));
        } else if (id == R.id.tv_export_study_data) {
            AiRecognitionManager.getInstance().setChannel(tag.id);
            AiRecognitionManager.getInstance().startRecognition(getContext(), new StudyDataExportCallback(this, tag));
        } else if (id == R.id.tv_import_study_data) {
            new PermissionHelper(getContext()).permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(new VoiceModeListener(this, tag));
        } else if (id == R.id.tv_ai_set_manage) {
            AiRecognitionManager.getInstance().setChannel(tag.id);
            AiRecognitionManager.getInstance().checkLicense(getContext(), new AISettingOpenCallback(this));
        } else if (id == R.id.tv_scale_mark) {
            AiRecognitionManager.getInstance().setChannel(tag.id);
            AiRecognitionManager.getInstance().showSettings(getContext(), new AiSettingReplyListener(this));
        } else if (id == R.id.tv_show_pic) {
            AiRecognitionManager.getInstance().setChannel(tag.id);
            aiItemHelper.loadAiItems(new GoodsListCallback(AiRecognitionManager.getInstance(), new AiHardwareListener(this)));
        } else if (id == R.id.tv_save) {
            showLoading("");
            AiRecognitionManager.getInstance().setChannel(tag.id);
            AiRecognitionManager.getInstance().startCamera(getContext(), new AiConfigSaveCallback(this, tag, config,
                    etBalanceCode.getText().toString().trim(), sbAutoIn.isChecked(), sbShowPic.isChecked(),
                    sbPreStudy.isChecked(), sbShowRecommenAmt.isChecked()));
        }
    }

    public final void focusInput(EditText editText) {
        editText.requestFocus();
        hkvKeyboard.setCurrentEditText(editText);
        if (!hkvKeyboard.isKeyboardShowing()) {
            hkvKeyboard.show();
        }
    }

    @Override
    public void showAiCheckOpen(AiCheckOpenBean aiCheckOpenBean) {
        deviceTags.clear();
        if (aiCheckOpenBean.data != null && aiCheckOpenBean.data.list != null) {
            for (AiCallConfigBean.AIDataDTO item : aiCheckOpenBean.data.list) {
                AiDeviceConfigInfoBean config = new AiDeviceConfigInfoBean();
                config.id = item.id;
                config.emptyErrorTip = "请输入门店编码";
                config.showBindTip = "请输入识别服务商提供的门店编码完成绑定";
                // Binding is recorded per device: the saved branch number belongs to the current one.
                if (TextUtils.equals(item.id_android, configData.current) && !TextUtils.isEmpty(configData.branch_no)) {
                    config.hasBind = true;
                    config.branchNo = configData.branch_no;
                }
                config.is_ai_trial = TextUtils.equals(item.id_android, configData.current) ? configData.is_ai_trial : "";
                deviceTags.add(new SelectTagBean(item.id_android, false, item.name, "", config));
            }
        }
        int selected = 0;
        for (int i = 0; i < deviceTags.size(); i++) {
            if (TextUtils.equals(deviceTags.get(i).id, configData.current)) {
                selected = i;
            }
        }
        dsvDevices.setDataAndSelect(selected, deviceTags);
        if (deviceTags.isEmpty()) {
            sbOpen.setChecked(false);
            showTipsDialog(AppUtils.getStringRes(R.string.label_tips), aiCheckOpenBean.message);
            return;
        }
        llMainContent.setVisibility(View.VISIBLE);
        refreshViews();
        checkBindState();
    }

    /**
     * Asks the selected device whether it is bound, and for its model list where it has several.
     */
    public final void checkBindState() {
        SelectTagBean tag = getSelectedTag();
        AiDeviceConfigInfoBean config = getSelectedConfig();
        if (tag == null || config == null) {
            return;
        }
        AiRecognitionManager.getInstance().setChannel(tag.id);
        AiRecognitionManager.getInstance().setModelCallback(new AISettingRecognitionCallback(this, config));
        AiRecognitionManager.getInstance().setEventCallback(new app.ai.AISettingCallback(this));
    }

    @Override
    public void showAiCallConfig(String code, AiCallConfigBean aiCallConfigBean) {
        if (TextUtils.equals("100", code)) {
            if (aiCallConfigBean.data != null) {
                configData = aiCallConfigBean.data;
            }
            boolean open = TextUtils.equals("1", configData.is_open);
            sbOpen.setChecked(open);
            etMiniWeight.setText(configData.min_ident_weight);
            etConfidence.setText(configData.min_confidence);
            sbAutoIn.setChecked(TextUtils.equals("1", configData.auto_add_cart));
            sbShowPic.setChecked(TextUtils.equals("1", configData.is_show_pic));
            sbPreStudy.setChecked(TextUtils.equals("1", configData.is_pre_learning));
            sbShowRecommenAmt.setChecked(TextUtils.equals("1", configData.is_show_amount));
            setTrialState(TextUtils.equals("1", configData.is_ai_trial));
            for (int i = 0; i < voiceTags.size(); i++) {
                if (TextUtils.equals(voiceTags.get(i).id, configData.voice_mode)) {
                    dsvVoiceType.setSelectPosition(i);
                }
            }
            if (open) {
                checkAiOpen();
            } else {
                llMainContent.setVisibility(View.GONE);
            }
        } else {
            showNormalTip(AppUtils.getStringRes(R.string.tip_save_suc));
            refreshAiConfig();
        }
    }

    /**
     * Asks the server which recognition devices the store may open; the list arrives in showAiCheckOpen.
     */
    public final void checkAiOpen() {
        Subscription subscription = presenter.model.checkAiOpen().subscribe(new AiCallSetCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public void showAiCallMessage(String msg) {
        sbOpen.setChecked(false);
        llMainContent.setVisibility(View.GONE);
        showTipsDialog(AppUtils.getStringRes(R.string.label_tips), msg);
    }

    @Override
    public void showAiCallReady() {
        showNormalTip("上传成功");
    }

    @Override
    public void showErrorTip(String msg) {
        hideLoading();
        showNormalTip(msg);
    }

    /**
     * Re-reads the saved parameters, so the screen shows what the server holds.
     */
    public final void refreshAiConfig() {
        queryAiConfig();
    }

    /**
     * Shows the parts of the form the selected device supports, and its bind and trial state.
     */
    public final void refreshViews() {
        AiDeviceConfigInfoBean config = getSelectedConfig();
        if (config == null) {
            return;
        }
        llMiniConfidence.setVisibility(config.hasConfidenceSet ? View.VISIBLE : View.GONE);
        llMiniWeight.setVisibility(config.hasMiniWeightSet ? View.VISIBLE : View.GONE);
        tvUploadStudyData.setVisibility(config.hasUploadDataButton ? View.VISIBLE : View.GONE);
        tvDownloadStudyData.setVisibility(config.hasDownloadDataButton ? View.VISIBLE : View.GONE);
        tvClearStudyData.setVisibility(config.hasClearDataButton ? View.VISIBLE : View.GONE);
        tvExportStudyData.setVisibility(config.hasExportDataButton ? View.VISIBLE : View.GONE);
        tvImportStudyData.setVisibility(config.hasImportDataButton ? View.VISIBLE : View.GONE);
        tvAiSetManage.setVisibility(config.hasAiSetButton ? View.VISIBLE : View.GONE);
        llShowPic.setVisibility(config.supportShowPic ? View.VISIBLE : View.GONE);
        llModal.setVisibility(config.supportSwitchModal ? View.VISIBLE : View.GONE);
        llPreStudy.setVisibility(config.supportPreStudy ? View.VISIBLE : View.GONE);
        tvToTrail.setVisibility(config.hasBind || trial ? View.GONE : View.VISIBLE);
        showBindState(config.hasBind);
    }

    public final void resetView() {
        hideLoading();
        sbPreStudy.setChecked(false);
    }

    public final void showBindState(boolean hasBind) {
        AiDeviceConfigInfoBean config = getSelectedConfig();
        etBalanceCode.setEnabled(!hasBind && !binding);
        tvBindShopCode.setText(hasBind ? "解除绑定" : "绑定");
        tvBindShopCode.setEnabled(!binding);
        if (config != null && hasBind && !TextUtils.isEmpty(config.branchNo)) {
            etBalanceCode.setText(config.branchNo);
        }
        llFunctionButtons.setVisibility(hasBind || trial ? View.VISIBLE : View.GONE);
        llDeviceDetailInfo.setVisibility(hasBind ? View.VISIBLE : View.GONE);
    }

    public final void setBinding(boolean binding) {
        this.binding = binding;
        tvBindShopCode.setEnabled(!binding);
        if (binding) {
            showLoading("");
        } else {
            hideLoading();
        }
    }

    public final void setSwitchChecked(boolean checked) {
        sbOpen.setChecked(checked);
        llMainContent.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    public final void setTrialState(boolean trial) {
        this.trial = trial;
        tvTrail.setVisibility(trial ? View.VISIBLE : View.GONE);
        AiDeviceConfigInfoBean config = getSelectedConfig();
        if (config != null) {
            config.is_ai_trial = trial ? "1" : "0";
            tvToTrail.setVisibility(config.hasBind || trial ? View.GONE : View.VISIBLE);
            llFunctionButtons.setVisibility(config.hasBind || trial ? View.VISIBLE : View.GONE);
        }
    }

    public final void hideLoading() {
        dismissLoading();
    }

    public final void showTip(String msg, boolean success) {
        showTipPopup(success ? 1 : 0, msg);
    }

    public final void showTipsDialog(String title, String content) {
        NotifyConfigBean configBean = new NotifyConfigBean();
        configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        configBean.iconResId = R.drawable.v2_ic_notify_warn;
        configBean.title = title;
        configBean.content = content;
        configBean.btCount = 1;
        configBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        configBean.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(getContext(), configBean);
    }

    public final void showMessageDialog(String title, String content) {
        showTipsDialog(title, content);
    }

    /**
     * Turning the AI call off saves is_open "0" at once; recognition stops with the next login.
     */
    public final void closeAiCall() {
        configData.operate = "200";
        configData.is_open = "0";
        configData.ai_list = null;
        presenter.saveAiCallConfig(configData);
        AiRecognitionManager.getInstance().release();
    }

    /**
     * The device answered the bind: it is bound to the entered store code, and its details are shown.
     */
    public static void handleRecognitionResult(AISettingFragment fragment, BaseAiResp resp, AiRecognitionInfo info, boolean keepOpen, AiDeviceConfigInfoBean deviceConfig) {
        fragment.handler.removeCallbacksAndMessages(null);
        deviceConfig.hasBind = true;
        deviceConfig.branchNo = fragment.etBalanceCode.getText().toString().trim();
        if (info != null && info.details != null) {
            fragment.deviceInfoAdapter.updateData(info.details);
        }
        if (keepOpen) {
            fragment.setSwitchChecked(true);
        }
        fragment.showTip(AppUtils.getStringRes(R.string.tip_activated), true);
    }

    public static void updateBindState(AISettingFragment fragment) {
        fragment.setBinding(false);
        fragment.refreshViews();
        AiDeviceConfigInfoBean config = fragment.getSelectedConfig();
        SelectTagBean tag = fragment.getSelectedTag();
        if (config != null && tag != null) {
            // The bind is kept with the saved parameters.
            fragment.configData.operate = "200";
            fragment.configData.is_open = "1";
            fragment.configData.current = tag.id;
            fragment.configData.branch_no = config.branchNo;
            fragment.configData.ai_list = null;
            fragment.presenter.saveAiCallConfig(fragment.configData);
        }
    }

    /**
     * The pre-study switch: turning it on sends the store's goods to the device to learn.
     */
    public static void onAiSwitchChanged(AISettingFragment fragment, boolean checked) {
        if (!checked) {
            return;
        }
        AiDeviceConfigInfoBean config = fragment.getSelectedConfig();
        if (config == null || !(config.hasBind || fragment.trial)) {
            NotifyConfigBean configBean = new NotifyConfigBean();
            configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            configBean.iconResId = R.drawable.v2_ic_notify_warn;
            configBean.title = AppUtils.getStringRes(R.string.label_tips);
            configBean.content = "请先绑定识别设备";
            configBean.btCount = 1;
            configBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
            configBean.bt1KeyStr = "Enter";
            configBean.commonStrongCallBack = new PreStudyResetTask(fragment);
            StrongNotifyHelper.getInstance().showStrongNotify(fragment.getContext(), configBean);
            return;
        }
        AiRecognitionManager.getInstance().setChannel(fragment.getSelectedTag().id);
        fragment.aiItemHelper.loadAiItems(new PreStudyCallback(AiRecognitionManager.getInstance(), new AISettingResponseCallback(fragment)));
    }

    /**
     * A voice type was chosen after the speech engine check.
     */
    public static void onSwitchChanged(AISettingFragment fragment, SelectTagBean bean, boolean success) {
        new VoiceModeListener(fragment, bean).onResult(success);
    }

    /**
     * Picking a voice type other than silence first checks the speech engine.
     */
    public static final class VoiceTypeSelectListener implements DropDownSelectView.DropDownSelectCallBack {
        public final AISettingFragment fragment;

        public VoiceTypeSelectListener(AISettingFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemSelected2(int index) {
            SelectTagBean bean = fragment.voiceTags.get(index);
            if (TextUtils.equals("0", bean.id)) {
                fragment.configData.voice_mode = bean.id;
                return;
            }
            TtsManager.getInstance().showInstallPrompt(fragment.getContext(), new VoiceModeListener(fragment, bean));
        }
    }

    /**
     * 清除学习数据结果
     */
    public static final class AISettingCallback implements ClearCallback {
        public final AISettingFragment fragment;

        public AISettingCallback(AISettingFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(BaseAiResp baseAiResp) {
            fragment.showTip(baseAiResp.message, true);
        }

        @Override
        public void onError(BaseAiResp errorInfo) {
            fragment.showTipsDialog(AppUtils.getStringRes(R.string.label_tips), errorInfo.message);
        }
    }

    /**
     * 解除绑定结果
     */
    public static final class SettingActionCallbackImpl implements SettingActionListener {
        public final AISettingFragment fragment;

        public SettingActionCallbackImpl(AISettingFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess() {
            AiDeviceConfigInfoBean config = fragment.getSelectedConfig();
            if (config != null) {
                config.hasBind = false;
                config.branchNo = "";
            }
            fragment.etBalanceCode.setText("");
            fragment.deviceInfoAdapter.updateData(new ArrayList<>());
            fragment.refreshViews();
            fragment.showTip(AppUtils.getStringRes(R.string.tip_unbind_suc), true);
            fragment.configData.operate = "200";
            fragment.configData.branch_no = "";
            fragment.configData.ai_list = null;
            fragment.presenter.saveAiCallConfig(fragment.configData);
        }

        @Override
        public void onError(BaseAiResp errorInfo) {
            fragment.showTipsDialog(AppUtils.getStringRes(R.string.tip_unbind_fail), errorInfo.message);
        }
    }

    /**
     * 打开秤标定(裁剪)页面的结果
     */
    public static final class AiSettingReplyListener implements AiSettingListener {
        public final AISettingFragment fragment;

        public AiSettingReplyListener(AISettingFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess() {
            fragment.hideLoading();
        }

        @Override
        public void onFailure(BaseAiResp errorInfo) {
            fragment.hideLoading();
            fragment.showTipsDialog(AppUtils.getStringRes(R.string.label_tips), errorInfo.message);
        }

        @Override
        public void refreshState() {
            fragment.refreshViews();
        }
    }

    /**
     * 商品图片适配任务：开始时显示加载，结束后提示，失败时关闭展示图片开关
     */
    public static final class AiHardwareListener implements AiDoneCallback {
        public final AISettingFragment fragment;

        public AiHardwareListener(AISettingFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onStart() {
            fragment.showLoading("");
        }

        @Override
        public void onFinish() {
            fragment.hideLoading();
            if (fragment.getActivity() != null && fragment.getActivity() instanceof SetUpHardwareActivity) {
                ((SetUpHardwareActivity) fragment.getActivity()).showTipDialog(AppUtils.getStringRes(R.string.label_tips), "新增【AI图片适配】任务成功！\n适配成功以后，请重新登录系统体验该功能！");
            }
        }

        @Override
        public void onError(BaseAiResp errorInfo) {
            fragment.hideLoading();
            if (fragment.getActivity() != null && fragment.getActivity() instanceof SetUpHardwareActivity) {
                ((SetUpHardwareActivity) fragment.getActivity()).showTipDialogWithCallback(AppUtils.getStringRes(R.string.label_tips), errorInfo.message, new ShowPicCallback(this));
            } else {
                fragment.sbShowPic.setChecked(false);
            }
        }
    }
}
