/*
 * Edits the "secondary self" settings: a group of switches plus an unattended-type dropdown, read
 * from and written to the server through the presenter's model. Loads use op code "100" with an
 * empty body, and saves use "200" with the JSON from buildConfig. secondarySelfConfigLoaded
 * handles each result by that op code: it fills the widgets after a load and starts a new load
 * after a successful save. After each load the form is serialized into originalData, and isReady
 * compares that snapshot with the current form to detect unsaved edits. A bind-success event
 * refreshes the branch info and the visibility of the unattended rows.
 */
package com.garsavel.kpos.fragment;

import app.base.BaseFragment;
import app.base.BasePresenter;
import app.adapter.ClickDispatcher;
import app.kpos.view.UnattendedBandCallback;
import api.AppConfig;
import auth.StrongNotifyHelper;
import app.callback2.SecondarySelfSettingCallback;
import app.callback2.UnattendedBandBranchCallback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqUnattendedBindBean;
import com.garsavel.kpos.bean.SecondarySelfConfigBean;
import com.garsavel.kpos.bean.SecondarySelfConfigInfoBean;
import com.garsavel.kpos.bean.UnattendedBandBranchInfo;
import com.garsavel.kpos.bean.UnattendedBandBranchInfoBean;
import com.garsavel.kpos.bean.UnattendedConfigBean;
import com.garsavel.kpos.bean.UnattendedType;
import com.garsavel.kpos.model.SecondarySelfSettingModel;
import com.garsavel.kpos.presenter.SecondarySelfSettingPresenter;
import com.garsavel.kpos.ui.UnattendedBindActivity;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.StateCallback;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.DropDownSelectView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class SecondarySelfSettingFragment extends BaseFragment<SecondarySelfSettingPresenter, SecondarySelfSettingModel> implements UnattendedBandCallback, StateCallback {
    /**
     * Index the dropdown falls back to when no listed type matches the saved unattended_no.
     */
    public static final int DEFAULT_POSITION = 0;

    @BindView(R.id.sb_self)
    V2SwitchButton sbSelf;
    @BindView(R.id.ll_self_contain)
    ViewGroup llSelfContain;
    @BindView(R.id.sb_self_auth)
    V2SwitchButton sbSelfAuth;
    @BindView(R.id.ll_self_auth_contain)
    ViewGroup llSelfAuthContain;
    @BindView(R.id.sb_self_delete_auth)
    V2SwitchButton sbSelfDeleteAuth;
    @BindView(R.id.sb_self_reduce_qty_auth)
    V2SwitchButton sbSelfReduceQtyAuth;
    @BindView(R.id.sb_self_cancel_transaction_auth)
    V2SwitchButton sbSelfCancelTransactionAuth;
    @BindView(R.id.sb_self_reprint_ticket_auth)
    V2SwitchButton sbSelfReprintTicketAuth;
    @BindView(R.id.sb_self_face_pay)
    V2SwitchButton sbSelfFacePay;
    @BindView(R.id.sb_self_tts)
    V2SwitchButton sbSelfTts;
    @BindView(R.id.dds_unattended_type)
    DropDownSelectView ddsUnattendedType;
    @BindView(R.id.ll_unattended_contain)
    ViewGroup llUnattendedContain;
    @BindView(R.id.ll_unattended_auth)
    ViewGroup llUnattendedAuth;
    @BindView(R.id.sb_unattended_auth)
    V2SwitchButton sbUnattendedAuth;
    @BindView(R.id.tv_unattended_bind)
    TextView tvUnattendedBind;
    @BindView(R.id.ll_unattended_open)
    ViewGroup llUnattendedOpen;
    @BindView(R.id.sb_unattended_open)
    V2SwitchButton sbUnattendedOpen;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * JSON snapshots of buildConfig. originalData is taken after each successful load and exitData
     * each time isReady runs; both stay null until then.
     */
    public String originalData, exitData;
    /**
     * Last config received from the server. It starts as an empty bean and is replaced on each
     * successful load. The event and branch handlers write into its nested
     * secondary_self_settings.unattended_setting, so they need a loaded config in which those
     * objects are present.
     */
    public SecondarySelfConfigBean secondarySelfConfig = new SecondarySelfConfigBean();
    /**
     * Branch binding state of the unattended setting. Only "1" lets the unattended-open row show;
     * it is set from the load and forced to "1" by a bind-success event.
     */
    public String branchState;
    public SecondarySelfSettingFragment() {
    }

    @Override
    public final void initData2() {
        BasePresenter presenter = this.presenter;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_self_setting;
    }

    @Override
    public final void reset() {
        // Sends the current form as a save (op "200"), the same request the save button makes; the
        // reply goes through the save branch of secondarySelfConfigLoaded.
        SecondarySelfSettingPresenter presenter = this.presenter;
        Subscription subscription = presenter.model
                .requestSecondarySelfConfig("200", JsonUtils.toJson(buildConfig()))
                .subscribe(new SecondarySelfSettingCallback(presenter, presenter.context, "200"));//保存存储
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void initView() {
        // Starts loading the stored config, then attaches listeners to the switches, the dropdown
        // and the bind link.
        SecondarySelfSettingPresenter presenter = this.presenter;
        Subscription subscription = presenter.model
                .requestSecondarySelfConfig("100", "")
                .subscribe(new SecondarySelfSettingCallback(presenter, presenter.context, "100"));
        presenter.subscriptions.add(subscription);
        sbSelf.setOnCheckedChangeListener(new SecondarySelfCallback(this));
        sbSelfAuth.setOnCheckedChangeListener(new SecondarySelfSwitchListener(this, 0));
        sbSelfTts.setOnCheckedChangeListener((view, isChecked) -> {
            // Switching on without a speech engine shows the install prompt; a failed result turns
            // the switch back off (SecondarySelfFeatureListener.onResult).
            if (isChecked && SpUtils.getInt("sp_tts") == 0) {
                TtsManager.getInstance().showInstallPrompt(getActivity(), new SecondarySelfFeatureListener(this));
            }
        });
        sbSelfFacePay.setOnCheckedChangeListener(new SecondarySelfFeatureListener(this));
        ddsUnattendedType.setCallBackListener(new SecondarySelfCallback(this));
        sbUnattendedAuth.setOnCheckedChangeListener(new SecondarySelfSwitchListener(this, 1));
        tvUnattendedBind.setOnClickListener(new ClickDispatcher(this, 2));
    }

    @Override
    public final void release() {
        // Issues another load (op "100"); on success the reply refills the widgets and retakes the
        // originalData snapshot.
        SecondarySelfSettingPresenter presenter = this.presenter;
        Subscription subscription = presenter.model
                .requestSecondarySelfConfig("100", "")
                .subscribe(new SecondarySelfSettingCallback(presenter, presenter.context, "100"));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final boolean isReady() {
        exitData = JsonUtils.toJson(buildConfig());
        if (TextUtils.equals("1", secondarySelfConfig.is_secondary_self) || TextUtils.equals("1", buildConfig().is_secondary_self)) {//开启自助的时候，进行提示保存
            if (!TextUtils.equals(originalData, exitData)) {
                // Logs both snapshots, tagged with the class name, only when they differ.
                LogUtils2.logWithTag(SecondarySelfSettingFragment.this.getClass().getSimpleName() + "保存提醒", "originalData:" + originalData + " exitData:" + exitData);
            }
            return !TextUtils.equals(originalData, exitData);
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean eventBean) {
        switch (eventBean.getType()) {
            case "self_unattended_bing_suc"://绑定无人值守成功
                ReqUnattendedBindBean reqUnattendedBindBean = (ReqUnattendedBindBean) eventBean.getData();
                branchState = "1";
                secondarySelfConfig.secondary_self_settings.unattended_setting.branch_state = "1";
                SecondarySelfSettingPresenter presenter = this.presenter;
                Subscription subscription = presenter.model.queryUnattendedBranch()
                        .subscribe(new UnattendedBandBranchCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
                updateUnattendedVisibility();
                break;
        }
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        // Posts the current form as op "200"; on success the save branch of
        // secondarySelfConfigLoaded reloads the config and shows a tip.
        switch (view.getId()) {
            case R.id.tv_save:
                SecondarySelfSettingPresenter presenter = this.presenter;
                Subscription subscription = presenter.model
                        .requestSecondarySelfConfig("200", JsonUtils.toJson(buildConfig()))
                        .subscribe(new SecondarySelfSettingCallback(presenter, presenter.context, "200"));//保存存储
                presenter.subscriptions.add(subscription);
        }
    }

    public final SecondarySelfConfigBean buildConfig() {
        // Builds a new bean from widget states alone, mapping each switch to "1" or "0". Fields
        // that no widget backs, such as unattended_list, branch_state and bang_ke_branch_info, are
        // left unset, so snapshots and save bodies never carry them.
        SecondarySelfConfigBean secondarySelfConfigBean = new SecondarySelfConfigBean();
        secondarySelfConfigBean.is_secondary_self = sbSelf.checked ? "1" : "0";//1表示开启，0表示关闭
        SecondarySelfConfigBean.SecondarySelfSettingsDTO secondarySelfSettingsDTO = new SecondarySelfConfigBean.SecondarySelfSettingsDTO();
        secondarySelfConfigBean.secondary_self_settings = secondarySelfSettingsDTO;
        secondarySelfSettingsDTO.is_face_pay = sbSelfFacePay.checked ? "1" : "0";
        secondarySelfSettingsDTO.is_voice_broadcast = sbSelfTts.checked ? "1" : "0";//语音播放
        secondarySelfSettingsDTO.is_operate_auth = sbSelfAuth.checked ? "1" : "0";
        secondarySelfSettingsDTO.is_item_qty = sbSelfReduceQtyAuth.checked ? "1" : "0";
        secondarySelfSettingsDTO.is_order_print_history = sbSelfReprintTicketAuth.checked ? "1" : "0";
        secondarySelfSettingsDTO.is_item_delete = sbSelfDeleteAuth.checked ? "1" : "0";
        secondarySelfSettingsDTO.is_order_cancel = sbSelfCancelTransactionAuth.checked ? "1" : "0";

        secondarySelfSettingsDTO.unattended_setting = new UnattendedConfigBean();
        // Reads the id of the selected dropdown item; during load that id is copied from the
        // type's no.
        secondarySelfConfigBean.secondary_self_settings.unattended_setting.unattended_no = ddsUnattendedType.getCurrentBean().id;
        secondarySelfConfigBean.secondary_self_settings.unattended_setting.authority_state = sbUnattendedAuth.checked ? "1" : "0";
        secondarySelfConfigBean.secondary_self_settings.unattended_setting.unattended_state = sbUnattendedOpen.checked ? "1" : "0";
        return secondarySelfConfigBean;
    }

    @Override
    public final void secondarySelfConfigLoaded(SecondarySelfConfigInfoBean secondarySelfConfigBean, String op) {
        if (TextUtils.equals("100", op)) {
            if (TextUtils.equals("0", secondarySelfConfigBean.code)) {
                secondarySelfConfig = secondarySelfConfigBean.data;
                sbSelf.updateState(TextUtils.equals("1", secondarySelfConfig.is_secondary_self), true);
                sbSelfFacePay.setChecked(TextUtils.equals("1", secondarySelfConfig.secondary_self_settings.is_face_pay));
                sbSelfTts.setChecked(TextUtils.equals("1", secondarySelfConfig.secondary_self_settings.is_voice_broadcast));//语音播放
                sbSelfAuth.updateState(TextUtils.equals("1", secondarySelfConfig.secondary_self_settings.is_operate_auth), true);
                sbSelfReduceQtyAuth.setChecked(TextUtils.equals("1", secondarySelfConfig.secondary_self_settings.is_item_qty));
                sbSelfReprintTicketAuth.setChecked(TextUtils.equals("1", secondarySelfConfig.secondary_self_settings.is_order_print_history));
                sbSelfDeleteAuth.setChecked(TextUtils.equals("1", secondarySelfConfig.secondary_self_settings.is_item_delete));
                sbSelfCancelTransactionAuth.setChecked(TextUtils.equals("1", secondarySelfConfig.secondary_self_settings.is_order_cancel));
                // The unattended widgets are set only when the settings include
                // unattended_setting; without it they keep their previous state.
                UnattendedConfigBean unattendedConfigBean = secondarySelfConfig.secondary_self_settings.unattended_setting;
                if (unattendedConfigBean != null) {
                    List<UnattendedType> unattendedTypes = unattendedConfigBean.unattended_list;
                    if (AppUtils.isNotEmpty(unattendedTypes)) {
                        int selectIndex = DEFAULT_POSITION;
                        // Scans every type and selects the last one whose no equals the saved
                        // unattended_no, else index 0. Example: nos "0", "1", "2" with a saved
                        // value of "2" select index 2. Each item's id and tagName are copied from
                        // its no and name; buildConfig later reads unattended_no from that id.
                        for (int i = 0; i < unattendedTypes.size(); i++) {
                            if (TextUtils.equals(secondarySelfConfig.secondary_self_settings.unattended_setting.unattended_no, unattendedTypes.get(i).no)) {
                                selectIndex = i;
                            }
                            unattendedTypes.get(i).id = unattendedTypes.get(i).no;
                            unattendedTypes.get(i).tagName = unattendedTypes.get(i).name;
                        }
                        ddsUnattendedType.setDataAndSelect(selectIndex, unattendedTypes);
                    }
                    sbUnattendedAuth.setChecked(TextUtils.equals("1", secondarySelfConfig.secondary_self_settings.unattended_setting.authority_state));
                    branchState = secondarySelfConfig.secondary_self_settings.unattended_setting.branch_state;
                    sbUnattendedOpen.setChecked(TextUtils.equals("1", secondarySelfConfig.secondary_self_settings.unattended_setting.unattended_state));
                    updateUnattendedVisibility();
                }
                // Stores the TTS switch state in AppConfig.printerIndex as "1" or "0".
                AppConfig.printerIndex = sbSelfTts.checked ? "1" : "0";
                // The snapshot is taken after every widget is set, so a fresh load compares equal
                // in isReady until the user edits something.
                originalData = JsonUtils.toJson(buildConfig());
            } else {
                showNormalTip(secondarySelfConfigBean.message);
            }
        } else {
            if (TextUtils.equals("0", secondarySelfConfigBean.code)) {
                // After a successful save, the stored config is reloaded so that
                // secondarySelfConfig and originalData match what was saved.
                AppConfig.printerIndex = sbSelfTts.checked ? "1" : "0";
                SecondarySelfSettingPresenter presenter = this.presenter;
                Subscription subscription = presenter.model
                        .requestSecondarySelfConfig("100", "")
                        .subscribe(new SecondarySelfSettingCallback(presenter, presenter.context, "100"));
                presenter.subscriptions.add(subscription);
                showTipPopup(1, AppUtils.getStringRes(R.string.tip_save_suc));
            } else {
                showNormalTip(secondarySelfConfigBean.message);
            }
        }
    }

    public final void updateUnattendedVisibility() {
        // The auth row is hidden when the selected id is "0". The bind link shows only when the
        // auth row is visible and the auth switch is on. The open row shows when the auth switch
        // is on and branchState is "1", whatever the auth row's state. Example: id "1", auth on
        // and branchState "0" show the auth row and bind link but hide the open row.
        llUnattendedAuth.setVisibility(TextUtils.equals("0", ddsUnattendedType.getCurrentBean().id) ? View.GONE : View.VISIBLE);
        tvUnattendedBind.setVisibility(llUnattendedAuth.getVisibility() == View.VISIBLE && sbUnattendedAuth.checked ? View.VISIBLE : View.GONE);
        llUnattendedOpen.setVisibility(sbUnattendedAuth.checked && TextUtils.equals("1", branchState) ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showErrorTip(String errorMessage) {
        showNormalTip(errorMessage);
    }

    @Override
    public final void unattendedBaseResult(BaseBean unattendedBaseBean) {

    }

    @Override
    public final void unattendedBaseSaved(BaseBean unattendedBaseBean) {
        // On failure the auth switch is turned back off and the server message appears in a
        // one-button dialog; on success only the visibility is recomputed.
        if (TextUtils.equals("0", unattendedBaseBean.getCode())) {
            updateUnattendedVisibility();
        } else {//失败
            sbUnattendedAuth.setChecked(false);
            showNoticeDialog(AppUtils.getStringRes(R.string.label_tips), unattendedBaseBean.getMessage());
        }
    }

    @Override
    public final void unattendedBranchLoaded(UnattendedBandBranchInfoBean unattendedBandBranchInfoBean) {
        if (TextUtils.equals("0", unattendedBandBranchInfoBean.code)) {
            // Copies the branch's unattended_no, storeKey and secret into the loaded config, where
            // startUnattendedBind reads them for the next bind.
            secondarySelfConfig.secondary_self_settings.unattended_setting.bang_ke_branch_info.unattended_no = unattendedBandBranchInfoBean.data.unattended_no;
            secondarySelfConfig.secondary_self_settings.unattended_setting.bang_ke_branch_info.storeKey = unattendedBandBranchInfoBean.data.storeKey;
            secondarySelfConfig.secondary_self_settings.unattended_setting.bang_ke_branch_info.secret = unattendedBandBranchInfoBean.data.secret;
        } else {
            showNormalTip(unattendedBandBranchInfoBean.message);
        }
    }

    public final void showNoticeDialog(String title, String message) {
        // One-button notice with an error icon; the button uses the bt_understand string and is
        // tied to the Esc key.
        NotifyConfigBean notifyConfig = new NotifyConfigBean();
        notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfig.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfig.title = title;
        notifyConfig.content = message;
        notifyConfig.btCount = 1;
        notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfig.bt1KeyStr = "Esc";
        StrongNotifyHelper.getInstance().showStrongNotify(getActivity(), notifyConfig);
    }

    public static void startUnattendedBind(SecondarySelfSettingFragment v2SecondarySelfSettingFragment) {
        // Opens UnattendedBindActivity with the selected type and the current branch info as
        // extras. The cast relies on the dropdown holding UnattendedType items, as set during
        // load.
        Context context = v2SecondarySelfSettingFragment.getContext();
        UnattendedType unattendedType = (UnattendedType) v2SecondarySelfSettingFragment.ddsUnattendedType.getCurrentBean();
        UnattendedBandBranchInfo branchInfo = v2SecondarySelfSettingFragment.secondarySelfConfig.secondary_self_settings.unattended_setting.bang_ke_branch_info;
        Intent intent = new Intent(context, UnattendedBindActivity.class);
        intent.putExtra("unattendedType", unattendedType);
        intent.putExtra("unattendedBandBranchInfo", branchInfo);
        context.startActivity(intent);
    }
}
