/*
 * Hosts the scale settings screen: a top tab bar whose tabs each show one child settings fragment,
 * plus one save button whose action depends on which child is showing. The first onResume builds
 * the tabs and children, and tab changes go through selectTabWithSaveCheck and showFragmentForTab.
 * On the two scale tabs, saving collects a CallRelationBean and starts the connection routine
 * chosen by its machine string; onMessageEvent later reports the connection result. On the
 * business settings tab, saving checks the switches, submits them as JSON through the presenter's
 * model, and weightSettingLoaded applies the saved values from settingParams when the response
 * arrives. The StateCallback methods pass through to whichever child fragmentSwitcher currently
 * shows.
 */
package com.garsavel.kpos.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import api.AppConfig;
import app.base.AppContextHolder;
import auth.StrongNotifyHelper;
import app.base.BaseFragment;
import app.base.BasePresenter;
import app.kpos.view.WeightSettingCallback;
import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.galvedex.scalelibrary.ScaleManager;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.WeightSettingBean;
import com.garsavel.kpos.model.WeightSettingModel;
import com.garsavel.kpos.presenter.WeightSettingPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ScalerManager;
import com.garsavel.kpos.utils.ScaleManager2;
import com.garsavel.kpos.utils.StateCallback;
import com.garsavel.kpos.view.SingleSelectView;
import com.sankuai.hardware.mthwsrvmgrsdk.MTHardwareCenter;
import app.compat.UiCallbackAdapter;
import app.ui.DividerItemDecoration;
import app.ui.window.EventBusHelper;
import org.json.JSONException;
import org.json.JSONObject;
import oneplusone.OneplusoneScaleManager;
import app.scale2.ScaleConnectionCallback;
import app.scale2.ScaleController;
import scale.ScaleSettings;
import app.jaltevex.JaltevexManager;

import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import org.greenrobot.eventbus.Subscribe;
import app.ui.FragmentSwitcher;

public class ScalesSettingFragment extends BaseFragment<WeightSettingPresenter, WeightSettingModel>
        implements WeightSettingCallback, StateCallback {

    /**
     * Child last picked by onResume or showFragmentForTab; onViewClicked and weightSettingLoaded
     * dispatch on its runtime type, while isReady, release and reset read
     * fragmentSwitcher.currentFragment instead, so both must be set together.
     */
    public BaseFragment currentFragment;

    public FragmentSwitcher fragmentSwitcher;

    /**
     * The children are created once, on the first onResume, and then reused on every tab switch,
     * so their state lives as long as this fragment.
     */
    public WholeScaleFragment wholeScaleFragment;
    public ValuationScaleFragment valuationScaleFragment;
    public ScalesServiceSettingFragment scalesServiceSettingFragment;
    public AISettingFragment aiSettingFragment;

    /**
     * Tabs in display order; showFragmentForTab maps a list index to the tab id, not to a fixed
     * page. With AI enabled the ids run 1,2,4,3, so index 2 is the AI page; without it, index 2 is
     * the business page "3".
     */
    public final ArrayList<SelectTagBean> tagList = new ArrayList<>();
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.singleSelectView_top)
    SingleSelectView singleSelectView_top;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Holds the JSON last built on the business tab; weightSettingLoaded reads its values back
     * once the server answers.
     */
    public JSONObject settingParams;
    /**
     * Starts true so the first onResume builds the tabs; it is then cleared so later resumes
     * neither add a second divider nor reset the chosen tab.
     */
    public boolean is_inited = true;

    @Override
    public final void initData2() {
        // Links the presenter to this view and to the model; onViewClicked uses presenter.model,
        // so this must run before any save on the business tab.
        BasePresenter basePresenter = presenter;
        basePresenter.view = this;
        basePresenter.model = model;
    }

    @Override
    public final void initView() {
    }

    public final void initListener() {
    }

    @Override
    public final boolean isEventBusEnabled() {
        // Turning this on is what lets onMessageEvent receive scale connection results.
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_scale_setting;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (is_inited) {
            tagList.clear();
            // tab按顺序插入
            tagList.add(new SelectTagBean("1", true, AppUtils.getStringRes(R.string.bt_cash_register_scale)));
            tagList.add(new SelectTagBean("2", false, AppUtils.getStringRes(R.string.bt_pricing_scale)));

            // The AI tab is added only when the cached login data has is_open_ai equal to "1"; a
            // missing bean or missing data leaves it out.
            LoginBean loginBean = ACache.get(AppContextHolder.appContext).getAsObject("LoginBean", LoginBean.class);
            if (loginBean != null && loginBean.data != null && TextUtils.equals("1", loginBean.data.is_open_ai)) {
                tagList.add(new SelectTagBean("4", false, AppUtils.getStringRes(R.string.label_ai_setup)));
            }

            tagList.add(new SelectTagBean("3", false, AppUtils.getStringRes(R.string.bt_business_settings)));

            // Spacing between tabs comes from the R80 dimension, rounded to whole pixels.
            float diversion = Math.round(getResources().getDimension(R.dimen.R80));
            DividerItemDecoration divider = new DividerItemDecoration(getContext(), 0, (int) diversion, 0);
            singleSelectView_top.addItemDecoration(divider);

            singleSelectView_top.setData(tagList);
            singleSelectView_top.setClickAndSelect(false);
            singleSelectView_top.setOperateListener(new UiCallbackAdapter(this, 14));

            // Switches children inside fl_container through the child fragment manager; it exists
            // only after the first onResume.
            fragmentSwitcher = new FragmentSwitcher(getChildFragmentManager(), R.id.fl_container);

            if (wholeScaleFragment == null) {
                wholeScaleFragment = new WholeScaleFragment();
            }
            if (valuationScaleFragment == null) {
                valuationScaleFragment = new ValuationScaleFragment();
            }
            if (scalesServiceSettingFragment == null) {
                scalesServiceSettingFragment = new ScalesServiceSettingFragment();
            }
            if (aiSettingFragment == null) {
                aiSettingFragment = new AISettingFragment();
            }

            // 初始选中收银秤
            currentFragment = wholeScaleFragment;
            // The first tab is the one created with selected true, so the shown page matches the
            // highlighted tab.
            fragmentSwitcher.switchTo(currentFragment, "tag_whole_scale_fragment");
            is_inited = false;
        }
    }

    /**
     * When the shown child reports isReady() as true, the switch is held back and a two-button
     * reminder dialog opens; ScalesSelectTask gets the fragment and index so the chosen tab can be
     * applied after the dialog. Otherwise the tab is highlighted without firing the listener and
     * its page is shown at once. A child that does not implement StateCallback never triggers the
     * dialog.
     */
    public static void selectTabWithSaveCheck(ScalesSettingFragment fragment, int index) {
        boolean isClean = false;

        Fragment currentFragment = fragment.fragmentSwitcher.currentFragment;
        if (currentFragment instanceof StateCallback) {
            isClean = ((StateCallback) currentFragment).isReady();
        }

        if (isClean) {
            NotifyConfigBean mNotifyConfigBean = new NotifyConfigBean();
            mNotifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            mNotifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
            mNotifyConfigBean.title = AppUtils.getStringRes(R.string.label_save_reminder);
            mNotifyConfigBean.content = AppUtils.getStringRes(R.string.tip_save_reminder_warning);
            mNotifyConfigBean.btCount = 2;
            mNotifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_do_not_save);
            mNotifyConfigBean.bt1KeyStr = "Esc";
            mNotifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_go_save);
            mNotifyConfigBean.bt2KeyStr = "Enter";
            // A fresh random key is made for each dialog, so no two reminders share a key.
            mNotifyConfigBean.uuKey = UUID.randomUUID().toString();
            mNotifyConfigBean.commonStrongCallBack = new ScalesSelectTask(fragment, index);

            StrongNotifyHelper.getInstance().showStrongNotify(fragment.getContext(), mNotifyConfigBean);
        } else {
            fragment.singleSelectView_top.selectItemSilently(index);
            fragment.showFragmentForTab(index);
        }
    }

    /**
     * The save button is made visible first, so leaving the AI tab brings it back; only the AI
     * case hides it. An id outside "1" to "4" changes nothing, and an index outside tagList throws
     * from ArrayList.get.
     */
    public final void showFragmentForTab(int index) {
        tvSave.setVisibility(View.VISIBLE);
        switch (tagList.get(index).id) {
            case "1":
                currentFragment = wholeScaleFragment;
                fragmentSwitcher.switchTo(currentFragment, "tag_whole_scale_fragment");
                break;
            case "2":
                currentFragment = valuationScaleFragment;
                fragmentSwitcher.switchTo(currentFragment, "tag_valuation_scale_fragment");
                break;
            case "3":
                currentFragment = scalesServiceSettingFragment;
                fragmentSwitcher.switchTo(currentFragment, "tag_scales_service_setting_fragment");
                break;
            case "4":
                currentFragment = aiSettingFragment;
                tvSave.setVisibility(View.GONE);
                fragmentSwitcher.switchTo(currentFragment, "tag_ai_setting_fragment");
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_save) {
            if (currentFragment instanceof WholeScaleFragment) {
                // Each scale tab stores the JSON of what was just saved as its originalData. This
                // happens right after saveScaleSetting returns, even when the connection result is
                // still pending or a failure tip was shown.
                CallRelationBean scaleInfo = ((WholeScaleFragment) currentFragment).collectScaleInfo();
                saveScaleSetting(scaleInfo);
                ((WholeScaleFragment) currentFragment).originalData = JsonUtils.toJson(scaleInfo);
            } else if (currentFragment instanceof ValuationScaleFragment) {
                CallRelationBean scaleInfo = ((ValuationScaleFragment) currentFragment).collectScaleInfo();
                saveScaleSetting(scaleInfo);
                ((ValuationScaleFragment) currentFragment).originalData = JsonUtils.toJson(scaleInfo);
            } else if (currentFragment instanceof ScalesServiceSettingFragment) {
                // Only continuous weighing and round-off block the save when
                // callRelationBean.status is "0". Unit transform and weight warning only show
                // their tip. Any unchecked switch hides its tip.
                boolean canSave = true;
                
                // 功能配置校验
                if (((ScalesServiceSettingFragment) currentFragment).sbContinuousScale.isChecked()) {
                    if (TextUtils.equals("0", ((ScalesServiceSettingFragment) currentFragment).callRelationBean.status)) {
                        ((ScalesServiceSettingFragment) currentFragment).tvNoScale.setVisibility(View.VISIBLE);
                        canSave = false;
                    }
                } else {
                    ((ScalesServiceSettingFragment) currentFragment).tvNoScale.setVisibility(View.GONE);
                }
                if (((ScalesServiceSettingFragment) currentFragment).sbRoundOffScale.isChecked()) {
                    if (TextUtils.equals("0", ((ScalesServiceSettingFragment) currentFragment).callRelationBean.status)) {
                        ((ScalesServiceSettingFragment) currentFragment).tvNoRoundOffScale.setVisibility(View.VISIBLE);
                        canSave = false;
                    }
                } else {
                    ((ScalesServiceSettingFragment) currentFragment).tvNoRoundOffScale.setVisibility(View.GONE);
                }
                if (((ScalesServiceSettingFragment) currentFragment).sbUnitTransform.isChecked()) {
                    if (TextUtils.equals("0", ((ScalesServiceSettingFragment) currentFragment).callRelationBean.status)) {
                        ((ScalesServiceSettingFragment) currentFragment).tvUnitTransformTip.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((ScalesServiceSettingFragment) currentFragment).tvUnitTransformTip.setVisibility(View.GONE);
                }
                if (((ScalesServiceSettingFragment) currentFragment).sbWeightWarning.isChecked()) {
                    if (TextUtils.equals("0", ((ScalesServiceSettingFragment) currentFragment).callRelationBean.status)) {
                        ((ScalesServiceSettingFragment) currentFragment).tvWeightWarningTip.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((ScalesServiceSettingFragment) currentFragment).tvWeightWarningTip.setVisibility(View.GONE);
                }
                // On validation failure nothing is submitted and settingParams keeps its previous
                // value. weightSettingLoaded reads this same field later, so it must still hold these
                // values when the response arrives.
                if (!canSave) {
                    ((ScalesServiceSettingFragment) currentFragment).showNormalTip(AppUtils.getStringRes(R.string.tip_save_fail));
                    return;
                } else {
                    // 保存
                    settingParams = new JSONObject();
                    try {
                        // Each switch is sent as "1" when checked and "0" when not, under the
                        // field names the server expects.
                        settingParams.put("is_continuous_weighing", ((ScalesServiceSettingFragment) currentFragment).sbContinuousScale.isChecked() ? "1" : "0");
                        settingParams.put("is_round_up", ((ScalesServiceSettingFragment) currentFragment).sbRoundOffScale.isChecked() ? "1" : "0");
                        settingParams.put("is_kg_switch", ((ScalesServiceSettingFragment) currentFragment).sbUnitTransform.isChecked() ? "1" : "0");
                        settingParams.put("is_weigh_load_warn", ((ScalesServiceSettingFragment) currentFragment).sbWeightWarning.isChecked() ? "1" : "0");
                        settingParams.put("is_kg_display_use_jin_weight", ((ScalesServiceSettingFragment) currentFragment).sbDisplayedByKgAddByJin.isChecked() ? "1" : "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // If the JSON cannot be built, settingParams is set to null and the check
                        // below skips the request.
                        settingParams = null;
                    }
                }

                if (settingParams != null) {
                    WeightSettingPresenter weightSettingPresenter = presenter;
                    // The JSON string goes through the presenter's model, and the callback is
                    // built from the presenter and its context. weightSettingLoaded, from the
                    // WeightSettingCallback interface this fragment implements, is where the saved
                    // values get applied.
                    Subscription subscription = weightSettingPresenter.model.getWeightSetting(settingParams.toString())
                            .subscribe(new app.callback2.WeightSettingCallback(weightSettingPresenter, weightSettingPresenter.context));
                    // Adding the subscription to the presenter's list ties it to the presenter's
                    // set of subscriptions.
                    weightSettingPresenter.subscriptions.add(subscription);
                }
            }
        }
    }

    public final void saveScaleSetting(CallRelationBean scaleInfo) {
        // The routine is picked by comparing scaleInfo.machine with string resources, so the
        // stored machine text must match the resource text exactly. Choosing none caches the info
        // with status "0", shows success at once, and posts scale_save with "0".
        if (TextUtils.equals(AppUtils.getStringRes(R.string.label_none), scaleInfo.machine)) {
            scaleInfo.status = "0";
            ACache.get(getContext()).put("scale_info", scaleInfo);
            showTipPopup(1, AppUtils.getStringRes(R.string.tip_save_suc));
            EventBusHelper.post(new EventBusMessageBean("scale_save", "0"));
        } else {
            // The summi_s2 group, jaltevex_acs_s50 and yi_min_swan_2_scale fall through to the
            // success tip right away. Every branch that returns shows no tip here; the result is
            // left to the routine that was started, and onMessageEvent shows a tip when a
            // scales_connect_status event comes in.
            if (AppUtils.getStringRes(R.string.summi_s2).equals(scaleInfo.machine) || AppUtils.getStringRes(R.string.summi_s2_cc).equals(scaleInfo.machine) || AppUtils.getStringRes(R.string.summi_s2_cc_2nd).equals(scaleInfo.machine) || AppUtils.getStringRes(R.string.summi_s2_cc_ant).equals(scaleInfo.machine)) {
                app.callback2.ScaleController.getInstance().connect();
            } else if (TextUtils.equals(AppUtils.getStringRes(R.string.yingduoduo_pes), scaleInfo.machine) || TextUtils.equals(AppUtils.getStringRes(R.string.yi_min_D1w_702), scaleInfo.machine) || TextUtils.equals(AppUtils.getStringRes(R.string.label_currency_scale), scaleInfo.machine) || TextUtils.equals(AppUtils.getStringRes(R.string.heng_ding_scale), scaleInfo.machine) || TextUtils.equals(AppUtils.getStringRes(R.string.fangpai), scaleInfo.machine) || TextUtils.equals(AppUtils.getStringRes(R.string.bhl_fs_1314a), scaleInfo.machine)) {
                ScaleManager2.getInstance().connect(scaleInfo);
                return;
            } else if (TextUtils.equals(AppUtils.getStringRes(R.string.jaltevex_acs_s50), scaleInfo.machine)) {
                JaltevexManager.getInstance().initScale();
            } else if (TextUtils.equals(AppUtils.getStringRes(R.string.mei_tuan_l4_model), scaleInfo.machine)) {
                // For this model the current connection state is read from the hardware center and
                // passed on through notifyConnectStatus, using the device's Build.MODEL as the
                // name.
                boolean scaleConnected = MTHardwareCenter.get().isScaleConnected();
                ScaleManager2.getInstance().notifyConnectStatus(Build.MODEL, scaleConnected, true);
                return;
            } else if (TextUtils.equals(AppUtils.getStringRes(R.string.balance_pfa_rsa_1560), scaleInfo.machine)) {
                app.scale.ScaleManager2.getInstance().saveScaleConfig(true);
                return;
            } else if (TextUtils.equals(AppUtils.getStringRes(R.string.qi_hua_net3_15), scaleInfo.machine)) {
                // This model always uses this fixed serial port, replacing whatever scaleInfo.port
                // held.
                scaleInfo.port = "/dev/ttyS4";
                ScaleManager2.getInstance().connect(scaleInfo);
                return;
            } else if (TextUtils.equals("scale_ji_jia", scaleInfo.type)) {
                if (TextUtils.equals(AppUtils.getStringRes(R.string.scales_dj_os2x_p1x_pbx), scaleInfo.machine)) {
                    ScalerManager.getInstance().connect(scaleInfo.port);
                    return;
                }
                ScaleManager2.getInstance().connect(scaleInfo, true);
                return;
            } else if (TextUtils.equals(AppUtils.getStringRes(R.string.yi_min_swan_2_scale), scaleInfo.machine)) {
                ScaleController controller = ScaleController.getInstance();
                // The controller is released before it gets a new scaleManager, so the old
                // connection is dropped before the new service connection starts.
                controller.release();
                controller.scaleManager = ScaleManager.getInstance(AppContextHolder.appContext);
                controller.scaleManager.connectService(new ScaleConnectionCallback(controller));
            } else if (AppUtils.getStringRes(R.string.oneplusone_c_l8a).equals(scaleInfo.machine)) {
                OneplusoneScaleManager.getInstance().init();
                return;
            } else {
                // Any machine string not matched above shows the failure tip and starts no
                // connection.
                showNormalTip(AppUtils.getStringRes(R.string.tip_save_fail));
                return;
            }
            showTipPopup(1, AppUtils.getStringRes(R.string.tip_save_suc));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        // Runs on the main thread. The type must be non-null for the switch, and for
        // "scales_connect_status" the data must be a non-null Boolean. Other types are ignored.
        String type = event.getType();
        switch (type) {
            case "scales_connect_status":
                boolean isSuc = (Boolean) event.getData();
                if (isSuc) {
                    showTipPopup(1, AppUtils.getStringRes(R.string.tip_save_suc));
                    // On success the event is posted without data, while the failure path and the
                    // none path post "0".
                    EventBusHelper.post(new EventBusMessageBean("scale_save"));
                } else {
                    showNormalTip(AppUtils.getStringRes(R.string.tip_save_fail));
                    // A failed connection on a scale tab replaces the cached scale_info with a
                    // none entry whose status is "0", so the failed device is not kept. Failures
                    // on other tabs only show the tip.
                    if (currentFragment instanceof WholeScaleFragment || currentFragment instanceof ValuationScaleFragment) {
                        CallRelationBean scaleInfo = new CallRelationBean();
                        scaleInfo.status = "0";
                        scaleInfo.machine = AppUtils.getStringRes(R.string.label_none);
                        ACache.get(getContext()).put("scale_info", scaleInfo);
                    }
                    EventBusHelper.post(new EventBusMessageBean("scale_save", "0"));
                }
                break;
        }
    }

    @Override
    public final boolean isReady() {
        // This needs the first onResume to have created fragmentSwitcher, whereas release and
        // reset return quietly while it is null.
        Fragment currentFragment = fragmentSwitcher.currentFragment;
        if (currentFragment instanceof StateCallback) {
            return ((StateCallback) currentFragment).isReady();
        } else {
            return false;
        }
    }

    @Override
    public final void release() {
        // Before the first onResume there is no child to release, so this returns.
        if (fragmentSwitcher == null) {
            return;
        }

        Fragment currentFragment = fragmentSwitcher.currentFragment;
        if (currentFragment instanceof StateCallback) {
            ((StateCallback) currentFragment).release();
        }
    }

    @Override
    public final void reset() {
        // Same guard as release: before the first onResume there is no child to reset.
        if (fragmentSwitcher == null) {
            return;
        }

        Fragment currentFragment = fragmentSwitcher.currentFragment;
        if (currentFragment instanceof StateCallback) {
            ((StateCallback) currentFragment).reset();
        }
    }

    @Override
    public final void weightSettingLoaded(String code, WeightSettingBean weightSetting) {
        // A weightSetting.code of "0" counts as success. Preferences and globals are written only
        // when code is also "200". Otherwise the success tip still shows but nothing is persisted.
        if (TextUtils.equals("0", weightSetting.code)) {
            if (TextUtils.equals("200", code)) {
                // settingParams is the object submitted from onViewClicked. If a later save whose
                // JSON could not be built has set it to null before this response arrives, these
                // reads throw.
                SpUtils.put("continuous_weight_setting", settingParams.optString("is_continuous_weighing"));
                SpUtils.put("round_off_weight_setting", settingParams.optString("is_round_up"));
                // The round-off selection is reset to "0" on every successful save, whatever
                // is_round_up was sent.
                AppConfig.roundOffSelected = "0";
                SpUtils.put("unit_transform_setting", settingParams.optString("is_kg_switch"));
                AppConfig.kgDisplayUseJinWeight = settingParams.optString("is_kg_display_use_jin_weight");
                ScaleSettings.weightWarning = settingParams.optString("is_weigh_load_warn");
                // Listeners get the new kg switch value, so they can update without rereading
                // preferences.
                EventBusHelper.post(new EventBusMessageBean("unit_transform_setting", settingParams.optString("is_kg_switch")));
            }
            showTipPopup(1, AppUtils.getStringRes(R.string.tip_save_suc));
            // The business child records the saved state, so its isReady check compares against
            // what was just saved.
            if (currentFragment instanceof ScalesServiceSettingFragment) {
                ((ScalesServiceSettingFragment) currentFragment).snapshotSettings();
            }
        } else {
            showNormalTip(AppUtils.getStringRes(R.string.tip_save_fail));
        }
    }

    @Override
    public final void showErrorTip(String msg) {
    }
}
