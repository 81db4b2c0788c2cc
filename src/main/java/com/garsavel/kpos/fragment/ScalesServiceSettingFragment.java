/*
 * Shows and tracks scale settings: switches for continuous weighing, rounding, unit transform and
 * load warning, plus a kg/jin display switch whose row is visible only while unit transform is on.
 * initView loads stored values into the switches, shows a no-scale hint beside each enabled option
 * when the cached scale status is "0", attaches change listeners, then snapshots the switch states
 * as JSON in originalData. isReady rebuilds the same JSON and returns true when it differs from
 * that snapshot. release, onHiddenChanged and the event bus handler reload state or retake the
 * snapshot.
 */
package com.garsavel.kpos.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.StateCallback;
import com.garsavel.kpos.view.SwitchButton;

import api.AppConfig;
import auth.StrongNotifyHelper;
import app.base.BaseFragment;
import app.callback.DispatchListener;
import app.compat.UiCallbackAdapter;
import org.greenrobot.eventbus.Subscribe;
import app.ui.popup.NotifyTipPopup;
import scale.ScaleSettings;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class ScalesServiceSettingFragment extends BaseFragment implements StateCallback {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.sb_continuous_scale)
    SwitchButton sbContinuousScale;
    @BindView(R.id.tv_no_scale)
    TextView tvNoScale;
    @BindView(R.id.sb_round_off_scale)
    SwitchButton sbRoundOffScale;
    @BindView(R.id.tv_no_round_off_scale)
    TextView tvNoRoundOffScale;
    @BindView(R.id.sb_unit_transform)
    SwitchButton sbUnitTransform;
    @BindView(R.id.tv_unit_transform_tip)
    TextView tvUnitTransformTip;
    @BindView(R.id.iv_unit_transform_show)
    ImageView ivUnitTransformShow;
    @BindView(R.id.iv_weight_warning)
    ImageView ivWeightWarning;
    @BindView(R.id.sb_weight_warning)
    SwitchButton sbWeightWarning;
    @BindView(R.id.tv_weight_warning_tip)
    TextView tvWeightWarningTip;
    @BindView(R.id.ll_displayed_by_kg_add_by_jin)
    ViewGroup llDisplayedByKgAddByJin;
    @BindView(R.id.iv_displayed_by_kg_add_by_jin)
    ImageView ivDisplayedByKgAddByJin;
    @BindView(R.id.sb_displayed_by_kg_add_by_jin)
    SwitchButton sbDisplayedByKgAddByJin;
    // 当前设置值快照（用于状态比较）
    public String originalData = "";
    /**
     * Scale info from the ACache key "scale_info". A status of "0" makes each tip appear beside
     * its enabled option. After initView or onHiddenChanged(false) it is never null, and the
     * static update helpers below dereference it.
     */
    public CallRelationBean callRelationBean;
    /**
     * Created on the first tip click and shared by all three tip icons. Because a click is ignored
     * while it is showing, only one tip is visible at a time.
     */
    public NotifyTipPopup tipPopup;
    /**
     * JSON of the switch states from the latest isReady call, compared against originalData.
     */
    public String exitData = "";


    @Override
    public final void initData2() {

    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void initView() {
        // A missing cache entry falls back to a default with status "0", so the no-scale tips show
        // for any enabled option until real scale info is cached.
        callRelationBean = (CallRelationBean) ACache.get(getContext()).getAsObject("scale_info", CallRelationBean.class);
        if (callRelationBean == null) {
            callRelationBean = new CallRelationBean();
            callRelationBean.type = "scale_yi_ti";
            callRelationBean.machine = AppUtils.getStringRes(R.string.label_none);
            callRelationBean.status = "0";
        }
        // A non-empty AppConfig.lastOrderNo forces continuous weighing off and locks the switch.
        // In that case the stored setting is not read and tvNoScale keeps its current visibility.
        if (!TextUtils.isEmpty(AppConfig.lastOrderNo)) {
            sbContinuousScale.setChecked(false);
            sbContinuousScale.setEnabled(false);
        } else {
            sbContinuousScale.setEnabled(true);
            // 恢复连续称重电子秤的配置
            String continuousWeight = SpUtils.getString("continuous_weight_setting");
            // Only the exact string "1" counts as on. Null, empty or any other stored value turns
            // the switch off and hides its tip.
            if ("1".equals(continuousWeight)) {
                sbContinuousScale.setChecked(true);
                // Here, as in the other branches, the tip can only be made visible. When status is
                // not "0", its visibility is left unchanged.
                if (TextUtils.equals("0", callRelationBean.status))
                    tvNoScale.setVisibility(View.VISIBLE);
            } else {
                sbContinuousScale.setChecked(false);
                tvNoScale.setVisibility(View.GONE);
            }
        }
        String roundOffWeight = SpUtils.getString("round_off_weight_setting");
        if ("1".equals(roundOffWeight)) {
            sbRoundOffScale.setChecked(true);
            if (TextUtils.equals("0", callRelationBean.status))
                tvNoRoundOffScale.setVisibility(View.VISIBLE);

        } else {
            sbRoundOffScale.setChecked(false);
            tvNoRoundOffScale.setVisibility(View.GONE);
        }
        String unitTransform = SpUtils.getString("unit_transform_setting");
        if ("1".equals(unitTransform)) {
            sbUnitTransform.setChecked(true);
            if (TextUtils.equals("0", callRelationBean.status))
                tvUnitTransformTip.setVisibility(View.VISIBLE);
            // The kg/jin row follows unit transform alone, whatever the scale status.
            llDisplayedByKgAddByJin.setVisibility(View.VISIBLE);
        } else {
            sbUnitTransform.setChecked(false);
            tvUnitTransformTip.setVisibility(View.GONE);
            llDisplayedByKgAddByJin.setVisibility(View.GONE);
        }
        // Load warning is read from ScaleSettings.weightWarning, not from SpUtils like the three
        // settings above.
        if (TextUtils.equals("1", ScaleSettings.weightWarning)) {
            sbWeightWarning.setChecked(true);
            if (TextUtils.equals("0", callRelationBean.status))
                tvWeightWarningTip.setVisibility(View.VISIBLE);
        } else {
            sbWeightWarning.setChecked(false);
            tvWeightWarningTip.setVisibility(View.GONE);
        }
        // This switch is checked only when AppConfig.kgDisplayUseJinWeight is exactly "1".
        sbDisplayedByKgAddByJin.setChecked(TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight));

        // Listeners are attached only after the switches are restored. snapshotSettings must run
        // last so originalData matches the restored state and isReady starts out false.
        initListener();
        snapshotSettings();
    }

    /**
     * Each icon shows its own message anchored to itself in the shared popup. A click while any
     * tip is showing returns early instead of replacing it.
     */
    @OnClick({R.id.iv_displayed_by_kg_add_by_jin,
            R.id.iv_unit_transform_show,
            R.id.iv_weight_warning,})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_weight_warning) {
            if (tipPopup == null) {
                tipPopup = new NotifyTipPopup(getContext());
            }
            if (tipPopup.isShowing()) return;
            tipPopup.showTip(0, ivWeightWarning, AppUtils.getStringRes(R.string.tip_weight_table_load_warning));
        } else if (id == R.id.iv_unit_transform_show) {
            if (tipPopup == null) {
                tipPopup = new NotifyTipPopup(getContext());
            }
            if (tipPopup.isShowing()) return;
            tipPopup.showTip(0, ivUnitTransformShow, AppUtils.getStringRes(R.string.tip_unit_transform_show_warning));
        } else if (id == R.id.iv_displayed_by_kg_add_by_jin) {
            if (tipPopup == null) {
                tipPopup = new NotifyTipPopup(getContext());
            }
            if (tipPopup.isShowing()) return;
            tipPopup.showTip(0, ivDisplayedByKgAddByJin, AppUtils.getStringRes(R.string.tip_displayed_by_kg_add_by_jin));
        }
    }

    /**
     * The continuous-weighing and unit-transform switches go through adapter objects built with
     * this fragment and a numeric code. The rounding and load-warning switches update their tips
     * directly from the new checked state.
     */
    private void initListener() {
        sbContinuousScale.setOnCheckedChangeListener(new UiCallbackAdapter(this, 13));
        sbRoundOffScale.setOnCheckedChangeListener((button, checked) -> updateNoRoundOffScaleTip(this, checked));
        sbUnitTransform.setOnCheckedChangeListener(new DispatchListener(this, 4));
        sbWeightWarning.setOnCheckedChangeListener((button, checked) -> updateWeightWarningTip(this, checked));
    }

    /**
     * 快照当前设置值
     */
    public final void snapshotSettings() {
        // Each switch becomes "1" or "0". The kg/jin key is added only while unit transform is on,
        // so toggling the kg/jin switch with unit transform off never changes the result. For
        // example, with only rounding on the map is is_round_up "1", the other three keys "0" and
        // no kg/jin key. isReady builds its map the same way, and the two must stay in step or
        // isReady would report differences in unchanged switches.
        Map<String, String> map = new HashMap<>();
        map.put("is_continuous_weighing", sbContinuousScale.isChecked() ? "1" : "0");
        map.put("is_round_up", sbRoundOffScale.isChecked() ? "1" : "0");
        map.put("is_kg_switch", sbUnitTransform.isChecked() ? "1" : "0");
        map.put("is_weigh_load_warn", sbWeightWarning.isChecked() ? "1" : "0");
        if (sbUnitTransform.isChecked()) {
            map.put("is_kg_display_use_jin_weight", sbDisplayedByKgAddByJin.isChecked() ? "1" : "0");
        }
        originalData = JsonUtils.toJson(map);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_scale_service_setting;
    }

    @Override
    public final void reset() {
    }

    /**
     * Re-runs initView, which reloads stored values into the switches, attaches listeners again
     * and retakes the snapshot, so on-screen changes that were not stored are replaced.
     */
    @Override
    public final void release() {
        initView();
    }

    @Override
    public final boolean isReady() {
        Map<String, String> map = new HashMap<>();
        map.put("is_continuous_weighing", sbContinuousScale.isChecked() ? "1" : "0");
        map.put("is_round_up", sbRoundOffScale.isChecked() ? "1" : "0");
        map.put("is_kg_switch", sbUnitTransform.isChecked() ? "1" : "0");
        map.put("is_weigh_load_warn", sbWeightWarning.isChecked() ? "1" : "0");
        if (sbUnitTransform.isChecked()) {
            map.put("is_kg_display_use_jin_weight", sbDisplayedByKgAddByJin.isChecked() ? "1" : "0");
        }
        exitData = JsonUtils.toJson(map);
        // Equal maps serialize to equal strings, so any differing switch value shows up here. For
        // example, turning rounding on after the snapshot turns is_round_up from "0" to "1", the
        // pair is logged and the method returns true.
        if (!TextUtils.equals(originalData, exitData)) {
            LogUtils2.logWithTag(getClass().getSimpleName() + "保存提醒","originalData:" + originalData + " exitData:" + exitData);
        }
        return !TextUtils.equals(originalData, exitData);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // When shown again, the cached scale info is reloaded with the same default as initView.
        // Tip visibility is not recomputed here; only later tip updates use the new status.
        if (!hidden) {
            callRelationBean = (CallRelationBean) ACache.get(getContext()).getAsObject("scale_info", CallRelationBean.class);
            if (callRelationBean == null) {
                callRelationBean = new CallRelationBean();
                callRelationBean.type = "scale_yi_ti";
                callRelationBean.machine = AppUtils.getStringRes(R.string.label_none);
                callRelationBean.status = "0";
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean eventBusMessageBean) {
        // Other message types are ignored.
        switch (eventBusMessageBean.getType()) {
            case "refresh_save_ai_success":
                // Unlike initView, which locks on lastOrderNo alone, this also requires
                // self-service mode. Afterwards the snapshot is retaken, so the current switch
                // states become the new baseline for isReady.
                if (AppConfig.isSelfService && !TextUtils.isEmpty(AppConfig.lastOrderNo)) {
                    sbContinuousScale.setChecked(false);
                    sbContinuousScale.setEnabled(false);
                } else {
                    sbContinuousScale.setEnabled(true);
                }
                snapshotSettings();
                break;
        }
    }

    /**
     * Shows the tip only when visible is true and the status is "0", and hides it when false. The
     * kg/jin row is shown exactly while visible is true. callRelationBean must be set first, which
     * initView guarantees.
     */
    public static void updateUnitTransformViews(ScalesServiceSettingFragment fragment, boolean visible) {
        if (visible) {
            if (TextUtils.equals("0", fragment.callRelationBean.status)) {
                fragment.tvUnitTransformTip.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.tvUnitTransformTip.setVisibility(View.GONE);
        }
        fragment.llDisplayedByKgAddByJin.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Turning on shows a one-button strong notification described by a NotifyConfigBean and leaves
     * tvNoScale unchanged. Turning off only hides tvNoScale.
     */
    public static void showContinuousWeightDialog(ScalesServiceSettingFragment fragment, boolean show) {
        if (show) {
            NotifyConfigBean configBean = new NotifyConfigBean();
            configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            configBean.iconResId = R.drawable.v2_ic_notify_warn;
            configBean.title = AppUtils.getStringRes(R.string.label_tips);
            configBean.content = AppUtils.getStringRes(R.string.tip_continuous_weight_warning);
            configBean.btCount = 1;
            configBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            configBean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().showStrongNotify(fragment.getContext(), configBean);
        } else {
            fragment.tvNoScale.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as the unit-transform tip: visible only when checked with status "0", and hidden
     * when unchecked. With any other status, checking leaves the tip as it was.
     */
    public static void updateWeightWarningTip(ScalesServiceSettingFragment fragment, boolean visible) {
        if (visible) {
            if (TextUtils.equals("0", fragment.callRelationBean.status)) {
                fragment.tvWeightWarningTip.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.tvWeightWarningTip.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors updateWeightWarningTip for the rounding tip, so both switches follow one visibility
     * rule.
     */
    public static void updateNoRoundOffScaleTip(ScalesServiceSettingFragment fragment, boolean visible) {
        if (visible) {
            if (TextUtils.equals("0", fragment.callRelationBean.status)) {
                fragment.tvNoRoundOffScale.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.tvNoRoundOffScale.setVisibility(View.GONE);
        }
    }
}
