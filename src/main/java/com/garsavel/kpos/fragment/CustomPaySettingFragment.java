/*
 * Hosts a tabbed editor for custom payment settings. initView builds a FragmentSwitcher over
 * fl_container and asks the presenter for method "100". customPayResult turns the returned
 * pay_args into one CustomPaySettingInfoFragment and one SelectTagBean per entry, kept
 * index-aligned in tabFragments and selectTags. A "save_custom_pay_setting" event serializes the
 * shown tab and sends it as method "200", and a successful reply resets that tab's baseline. The
 * StateCallback methods forward to navigator.currentFragment, so navigator must be set in initView
 * before any of them runs.
 */
package com.garsavel.kpos.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CustomPayBean;
import com.garsavel.kpos.bean.CustomPayInputBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.model.CustomPayModel;
import com.garsavel.kpos.presenter.CustomPayPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.StateCallback;
import com.garsavel.kpos.view.SingleSelectView;

import app.base.BaseFragment;
import app.base.BasePresenter;
import app.callback.DispatchListener;
import app.kpos.view.CustomPayCallback;
import app.ui.DividerItemDecoration;
import auth.StrongNotifyHelper;

import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.ui.FragmentSwitcher;

/**
 * Settings screen with one tab per custom payment entry. Each tab is a
 * CustomPaySettingInfoFragment, and the StateCallback methods here pass through to whatever
 * navigator.currentFragment holds.
 */
public class CustomPaySettingFragment extends BaseFragment<CustomPayPresenter, CustomPayModel> implements CustomPayCallback, StateCallback {
    @BindView(R.id.singleSelectView_top)
    SingleSelectView singleSelectView_top;

    /**
     * Switches the child fragment shown in fl_container; its currentFragment is what every
     * StateCallback method and the save handler act on.
     */
    public FragmentSwitcher navigator;
    /**
     * Filled together in customPayResult with one entry per pay_args item in the same order, so
     * selector index i maps to tabFragments index i.
     */
    public final ArrayList<SelectTagBean> selectTags = new ArrayList<>();
    public final ArrayList<Fragment> tabFragments = new ArrayList<>();

    /**
     * Data from the last successful method "100" reply; its local_only value is handed to every
     * tab.
     */
    public CustomPayBean.DataDTO payData;

    @Override
    public void initView() {
        navigator = new FragmentSwitcher(this.getChildFragmentManager(), R.id.fl_container);

        // Requests the payment entries; the reply arrives in customPayResult with method "100",
        // which builds the tabs.
        presenter.loadCustomPay("100", "", "");

        singleSelectView_top.addItemDecoration(new DividerItemDecoration(getContext(), 0, Math.round(getResources().getDimension(R.dimen.R80)), 0));
        singleSelectView_top.setClickAndSelect(false);
        singleSelectView_top.setOperateListener(new DispatchListener(this, 0));
    }

    /**
     * When the shown tab's isReady is true, a two-button reminder is shown with a fresh uuKey and
     * a CustomPaySelectTask holding the target index; otherwise the switch happens at once.
     * Example: with tab 0 unedited and index 2, selectTab(2) runs directly.
     */
    public static void selectPayType(CustomPaySettingFragment fragment, int index) {
            if (fragment.isReady()) {
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfigBean.title = AppUtils.getStringRes(R.string.label_save_reminder);
                notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_save_reminder_warning);
                notifyConfigBean.btCount = 2;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_do_not_save);
                notifyConfigBean.bt1KeyStr = "Esc";
                notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_go_save);
                notifyConfigBean.bt2KeyStr = "Enter";
                notifyConfigBean.uuKey = UUID.randomUUID().toString();
                notifyConfigBean.commonStrongCallBack = new CustomPaySelectTask(fragment, index);
                StrongNotifyHelper.getInstance().showStrongNotify(fragment.getContext(), notifyConfigBean);
            } else {
                fragment.selectTab(index);
            }
    }

    /**
     * index must lie within tabFragments, and each entry is cast to CustomPaySettingInfoFragment;
     * the tab is shown under its index as a string tag and its current input is refocused.
     */
    private void selectTab(int index) {
        singleSelectView_top.selectItemSilently(index);
        navigator.switchTo(tabFragments.get(index), index + "");
        CustomPaySettingInfoFragment infoFragment = (CustomPaySettingInfoFragment) tabFragments.get(index);
        infoFragment.focusCurrentInput();
    }

    @Override
    public void initData2() {
        // Attaches this fragment as the presenter's view and this fragment's model as the
        // presenter's model.
        BasePresenter basePresenter = presenter;
        basePresenter.view = this;
        basePresenter.model = model;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_pay_setting;
    }

    @Override
    public void customPayResult(CustomPayBean bean, String method, String jsonData) {
        // Only a code of "0" is handled; any other code leaves the tabs and baselines as they
        // were.
        if (TextUtils.equals("0", bean.code)) {
            switch (method) {
                case "100":
                    payData = bean.data;
                    // Both lists are cleared before refilling, so a repeated load replaces the
                    // tabs instead of appending to them.
                    selectTags.clear();
                    tabFragments.clear();
                    // When isNotEmpty is false, no tab is built or shown.
                    if (AppUtils.isNotEmpty(payData.pay_args)) {
                        for (CustomPayBean.DataDTO.PayArgsDTO payArgs : payData.pay_args) {
                            selectTags.add(new SelectTagBean(payArgs.no, true, payArgs.name));

                            CustomPaySettingInfoFragment infoFragment = new CustomPaySettingInfoFragment();
                            Bundle bundle = new Bundle();
                            // Each tab receives its own entry and the shared local_only flag
                            // through arguments, which it reads in its initView.
                            bundle.putSerializable("PayArgsDTO", payArgs);
                            bundle.putString("local_only", payData.local_only);
                            infoFragment.setArguments(bundle);
                            tabFragments.add(infoFragment);
                        }

                        // The first entry is shown and selected by default. Example: three
                        // pay_args give three tabs, with tab 0 visible.
                        navigator.switchTo(tabFragments.get(0), payData.pay_args.get(0).no);
                        singleSelectView_top.setData(selectTags);
                        singleSelectView_top.selectItemSilently(0);
                    }
                    break;
                case "200":
                    // Reply to a save: the shown tab's originalData becomes jsonData, so its
                    // isReady compares later edits against the saved state.
                    CustomPaySettingInfoFragment infoFragment = (CustomPaySettingInfoFragment) navigator.currentFragment;
                    infoFragment.originalData = jsonData;

                    showTipPopup(1, AppUtils.getStringRes(R.string.tip_save_suc));
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void customPayInputLoaded(CustomPayInputBean bean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Returns false when no tab is shown or the shown fragment is not a StateCallback.
     */
    @Override
    public boolean isReady() {
        Fragment currentFragment = navigator.currentFragment;
        if (currentFragment instanceof StateCallback) {
            return ((StateCallback) currentFragment).isReady();
        }

        return false;
    }

    @Override
    public void reset() {
        Fragment currentFragment = navigator.currentFragment;
        if (currentFragment instanceof StateCallback) {
            ((StateCallback) currentFragment).reset();
        }
    }

    @Override
    public void release() {
        Fragment currentFragment = navigator.currentFragment;
        if (currentFragment instanceof StateCallback) {
            ((StateCallback) currentFragment).release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean eventBusMessageBean) {
        switch (eventBusMessageBean.getType()) {
            // Saving targets the tab currently shown, sending its serialized fields and its own
            // localOnly, which may differ from payData.local_only once its switch is toggled.
            case "save_custom_pay_setting":
                String data = ((CustomPaySettingInfoFragment) navigator.currentFragment).serializeInput();
                String localOnly = ((CustomPaySettingInfoFragment) navigator.currentFragment).localOnly;
                presenter.loadCustomPay("200", data, localOnly);
                break;

            default:
                break;
        }
    }
}
