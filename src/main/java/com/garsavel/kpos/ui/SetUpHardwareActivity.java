/*
 * Runs a settings screen with a list of setting pages on one side and a container on the other,
 * where FragmentSwitcher shows the page for the selected entry. initData3 builds the list from
 * flags in the cached LoginBean, and each entry's numeric id is mapped by selectMachine to a
 * fragment that is created on first use. Switching pages or leaving while the current fragment
 * reports isReady through StateCallback first shows a save reminder. Saving goes through
 * saveSettings and the presenter, and settingLoaded decides from the response code whether to
 * close. While the shortcut key page is resumed and an entry is being edited, dispatchKeyEvent
 * captures key presses to assign or clear hotkeys and rejects conflicts.
 */
package com.garsavel.kpos.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapter.MultiTypeAdapter3;
import api.AppConfig;
import app.log.layout.MiscUtils;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import app.typing.CommonUtils;
import app.ui.window.EventBusHelper;
import listener.ItemClickListener2;
import callback.NotifyCallback;
import app.kpos.view.SettingCallback;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.SettingBean;
import com.garsavel.kpos.bean.SettingMachineBean;
import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.fragment.CustomPaySettingFragment;
import com.garsavel.kpos.fragment.DeliveryWarehouseFragment;
import com.garsavel.kpos.fragment.OtherDeviceFragment;
import com.garsavel.kpos.fragment.PosMachineFragment;
import com.garsavel.kpos.fragment.PrinterFragment;
import com.garsavel.kpos.fragment.ScalesSettingFragment;
import com.garsavel.kpos.fragment.SecondarySelfSettingFragment;
import com.garsavel.kpos.fragment.ShortcutKeyFragment;
import com.garsavel.kpos.fragment.ThemeColorFragment;
import com.garsavel.kpos.fragment.UnionPaySettingFragment;
import com.garsavel.kpos.model.SettingModel;
import com.garsavel.kpos.presenter.SettingPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.StateCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import rx.Subscription;
import app.ui.FragmentSwitcher;

public class SetUpHardwareActivity extends BaseNfcActivity<SettingPresenter, SettingModel> implements ItemClickListener2, SettingCallback {

    /**
     * Matches the value initData3 treats as "no preselection" when the "jumpType" extra is absent
     * or 0.
     */
    public static final int DEFAULT_JUMP_TYPE = 0;

    public MultiTypeAdapter3 settingMachineAdapter;
    /**
     * The list order is set in initData3, and positions in this list are what onItemClick and
     * selectMachine receive. After selectMachine runs, exactly one entry has flag set to true.
     */
    public final ArrayList<SettingMachineBean> settingMachines = new ArrayList<>();

    /**
     * A position in settingMachines, not an entry id.
     */
    public int selectedIndex = 0;

    /**
     * Created in initData3 before the first selectMachine call; its currentFragment is read by
     * onItemClick and finishSafely to check for pending changes.
     */
    public FragmentSwitcher fragmentSwitcher;

    /**
     * Each page fragment is created on its first selection and reused afterwards, so returning to
     * a page shows the same instance.
     */
    public PosMachineFragment posMachineFragment;
    public ShortcutKeyFragment shortcutKeyFragment;
    public PrinterFragment printerFragment;
    public ScalesSettingFragment scalesSettingFragment;
    public OtherDeviceFragment otherDeviceFragment;
    public ThemeColorFragment themeColorFragment;
    public UnionPaySettingFragment unionPaySettingFragment;
    public DeliveryWarehouseFragment deliveryWarehouseFragment;
    public SecondarySelfSettingFragment secondarySelfSettingFragment;
    public CustomPaySettingFragment customPaySettingFragment;
    /**
     * Cleared when finishSafely starts a close or save flow, so repeated back presses are ignored
     * until it is set again. It is set again when the user declines to save, when a save fails, or
     * after the code-19 dialog.
     */
    public boolean backAllowed = true;
    /**
     * These views are assigned by SetUpHardwareActivity_ViewBinding.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_title_back)
    ViewGroup llTitleBack;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_title_pre)
    TextView tvTitlePre;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;

    @Override
    public final void initData3() {
        // Must exist before the selectMachine call at the end of this method, which calls
        // switchTo.
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), R.id.fl_set_up_container);
        tvTitlePre.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        ACache cache = ACache.get(activity);
        String cacheKey = AppConfig.baseUrl;
        // Requires a cached LoginBean with data.funcs and data.config present, because the lines
        // below read them without a null check.
        LoginBean loginBean = (LoginBean) cache.getAsObject("LoginBean", LoginBean.class);
        // hotkey setting mode "2" hides the shortcut key page
        boolean shortcutUsable = !TextUtils.equals("2", loginBean.data.funcs.hotkey_setting_mode);
        // The order of the adds below is the on-screen order. For example, if the shortcut page is
        // hidden and both support flags are "1", the ids are 3, 4, 5, 8, 10, 9, 6, 7, so position
        // 0 is the POS page with id 3.
        if (shortcutUsable) {
            settingMachines.add(new SettingMachineBean(2, AppUtils.getStringRes(R.string.label_shortcut_key), false));
        }
        settingMachines.add(new SettingMachineBean(3, AppUtils.getStringRes(R.string.label_pos), false));
        settingMachines.add(new SettingMachineBean(4, AppUtils.getStringRes(R.string.bt_print), false));
        settingMachines.add(new SettingMachineBean(5, AppUtils.getStringRes(R.string.label_scale_about), false));
        settingMachines.add(new SettingMachineBean(8, AppUtils.getStringRes(R.string.label_union_pay), false));
        if (TextUtils.equals("1", loginBean.data.config.is_support_secondary_self)) {
            settingMachines.add(new SettingMachineBean(10, AppUtils.getStringRes(R.string.label_self), false));
        }
        if (TextUtils.equals("1", loginBean.data.config.is_support_custom_pay)) {
            settingMachines.add(new SettingMachineBean(9, AppUtils.getStringRes(R.string.label_custom_pay), false));
        }
        settingMachines.add(new SettingMachineBean(6, AppUtils.getStringRes(R.string.label_other_device), false));
        settingMachines.add(new SettingMachineBean(7, AppUtils.getStringRes(R.string.label_theme_color), false));

        settingMachineAdapter = new MultiTypeAdapter3(rvList, 0);
        rvList.setAdapter(settingMachineAdapter);
        settingMachineAdapter.setData(settingMachines);
        // Row clicks arrive in onItemClick with the row position.
        settingMachineAdapter.setOnRVItemClickListener(this);
        // Finds the first entry whose id equals jumpType. If none matches, selectedIndex stays 0;
        // for example, jumpType 2 while the shortcut page is hidden opens the first entry instead.
        int jumpType = getIntent().getIntExtra("jumpType", 0);
        if (jumpType != 0) {
            for (int i = 0; i < settingMachines.size(); i++) {
                if (settingMachines.get(i).id == jumpType) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        // At least seven entries are always added, so index 0 is always valid here and a page is
        // always shown on start.
        selectMachine(selectedIndex);
    }

    /**
     * Back goes through finishSafely, so it may prompt to save or start a save instead of closing
     * at once.
     */
    @OnClick({R.id.ll_title_back, R.id.tv_right_title})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_title_back) {
            finishSafely();
        } else if (view.getId() == R.id.tv_right_title) {
            CommonUtils.startActivityOfClass(activity, ShareDeviceInfoActivity.class);
        }
    }

    /**
     * Shows a one-button warning dialog whose OK button is also bound to the Enter key.
     */
    public final void showTipDialog(String title, String content) {
        NotifyConfigBean configBean = new NotifyConfigBean();
        configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        configBean.iconResId = R.drawable.v2_ic_notify_warn;
        configBean.title = title;
        configBean.content = content;
        configBean.btCount = 1;
        configBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        configBean.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);
    }

    /**
     * Same dialog as showTipDialog, but the button press is reported to the given callback.
     */
    public final void showTipDialogWithCallback(String title, String content, NotifyCallback callback) {
        NotifyConfigBean configBean = new NotifyConfigBean();
        configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        configBean.iconResId = R.drawable.v2_ic_notify_warn;
        configBean.title = title;
        configBean.content = content;
        configBean.btCount = 1;
        configBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        configBean.bt1KeyStr = "Enter";
        configBean.commonStrongCallBack = callback;
        StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);
    }

    /**
     * Takes a list position, not an entry id, and throws if the position is out of range. It
     * highlights that row and switches the container to the page for the entry's id, tagging it
     * with the id as text. For example, position 0 with the shortcut page visible has id 2, so
     * ShortcutKeyFragment is shown under tag "2".
     */
    public final void selectMachine(int index) {
        selectedIndex = index;
        // Clears every flag before setting one, so the adapter highlights a single row.
        for (SettingMachineBean item : settingMachines) {
            item.flag = false;
        }
        settingMachines.get(index).flag = true;
        settingMachineAdapter.notifyDataSetChanged();
        // An id with no case here still changes the highlight but leaves the shown page as it was.
        switch (settingMachines.get(index).id) {
            case 1:
                if (deliveryWarehouseFragment == null) {
                    deliveryWarehouseFragment = new DeliveryWarehouseFragment();
                }
                fragmentSwitcher.switchTo(deliveryWarehouseFragment, String.valueOf(1));
                break;
            case 2:
                if (shortcutKeyFragment == null) {
                    shortcutKeyFragment = new ShortcutKeyFragment();
                }
                fragmentSwitcher.switchTo(shortcutKeyFragment, String.valueOf(2));
                break;
            case 3:
                if (posMachineFragment == null) {
                    posMachineFragment = new PosMachineFragment();
                }
                fragmentSwitcher.switchTo(posMachineFragment, String.valueOf(3));
                break;
            case 4:
                if (printerFragment == null) {
                    printerFragment = new PrinterFragment();
                }
                fragmentSwitcher.switchTo(printerFragment, String.valueOf(4));
                break;
            case 5:
                if (scalesSettingFragment == null) {
                    scalesSettingFragment = new ScalesSettingFragment();
                }
                fragmentSwitcher.switchTo(scalesSettingFragment, String.valueOf(5));
                break;
            case 6:
                if (otherDeviceFragment == null) {
                    otherDeviceFragment = new OtherDeviceFragment();
                }
                fragmentSwitcher.switchTo(otherDeviceFragment, String.valueOf(6));
                break;
            case 7:
                if (themeColorFragment == null) {
                    themeColorFragment = new ThemeColorFragment();
                }
                fragmentSwitcher.switchTo(themeColorFragment, String.valueOf(7));
                break;
            case 8:
                if (unionPaySettingFragment == null) {
                    unionPaySettingFragment = new UnionPaySettingFragment();
                }
                fragmentSwitcher.switchTo(unionPaySettingFragment, String.valueOf(8));
                break;
            case 9:
                if (customPaySettingFragment == null) {
                    customPaySettingFragment = new CustomPaySettingFragment();
                }
                fragmentSwitcher.switchTo(customPaySettingFragment, String.valueOf(9));
                break;
            case 10:
                if (secondarySelfSettingFragment == null) {
                    secondarySelfSettingFragment = new SecondarySelfSettingFragment();
                }
                fragmentSwitcher.switchTo(secondarySelfSettingFragment, String.valueOf(10));
                break;
        }
    }

    @Override
    public final boolean isFullScreenWindow() {
        return false;
    }

    @Override
    public final void onItemClick(int position, View itemView, ViewGroup parent) {
        // Ignores positions past the end of the adapter.
        if (settingMachineAdapter.getItemCount() <= position) {
            return;
        }

        Fragment fragment = fragmentSwitcher.currentFragment;
        // When the visible page reports pending state, the switch waits for the user's choice in
        // the save reminder (Esc = do not save, Enter = go save). Otherwise the switch happens at
        // once.
        if (fragment instanceof StateCallback && ((StateCallback) fragment).isReady()) {
            NotifyConfigBean configBean = new NotifyConfigBean();
            configBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            configBean.iconResId = R.drawable.v2_ic_notify_warn;
            configBean.title = AppUtils.getStringRes(R.string.label_save_reminder);
            configBean.content = AppUtils.getStringRes(R.string.tip_save_reminder_warning);
            configBean.btCount = 2;
            configBean.bt1Str = AppUtils.getStringRes(R.string.bt_do_not_save);
            configBean.bt1KeyStr = "Esc";
            configBean.bt2Str = AppUtils.getStringRes(R.string.bt_go_save);
            configBean.bt2KeyStr = "Enter";
            configBean.uuKey = UUID.randomUUID().toString();
            // The clicked position travels with the callback so the choice can be applied to the
            // requested entry.
            configBean.commonStrongCallBack = new HardwareFragmentAction(this, position);
            StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);
        } else {
            selectMachine(position);
        }
    }

    @Override
    public final void initViews() {
        // Wires the presenter to this view and model; saveSettings later reads presenter.model.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_set_up_hardware;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled here; everything else falls through to the default
        // dispatch at the end.
        if (KeyMapper.isKeyDown(event)) {
            int keyCode = event.getKeyCode();
            // Back and Escape become a click on the back row, which reaches onClick and then
            // finishSafely. The event is consumed so the system back handling does not also run.
            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                llTitleBack.performClick();
                return true;
            }

            // Keys are captured only while the shortcut page is the resumed page and an entry is
            // being edited.
            if (shortcutKeyFragment != null
                    && ((LifecycleRegistry) shortcutKeyFragment.getLifecycle()).getCurrentState() == Lifecycle.State.RESUMED) {
                if (shortcutKeyFragment.editingKeyInfo != null) {
                    String pressedKey = KeyMapper.keyToText(event);
                    // Entries with childLayoutStyle "2" only react to "back", which clears their
                    // code and name, blanks their hotkey in KeyMapper.keyCodeMap and calls
                    // setApplyEnabled(false). Other keys pass through unchanged for these entries.
                    if (TextUtils.equals("2", shortcutKeyFragment.editingKeyInfo.childLayoutStyle)) {
                        if ("back".equalsIgnoreCase(pressedKey)
                                && !TextUtils.isEmpty(shortcutKeyFragment.editingKeyInfo.code)) {
                            shortcutKeyFragment.editingKeyInfo.code = "";
                            shortcutKeyFragment.editingKeyInfo.name = "";
                            shortcutKeyFragment.shortcutAdapter.notifyDataSetChanged();
                            if (!TextUtils.isEmpty(shortcutKeyFragment.editingKeyInfo.hotkey)) {
                                KeyMapper.keyCodeMap.put(shortcutKeyFragment.editingKeyInfo.hotkey, "");
                            }
                            shortcutKeyFragment.setApplyEnabled(false);
                        }
                    } else {
                        // Stays null while no conflict or rejection has been found; once set, it
                        // is shown with showNormalTip.
                        String tipMsg = null;

                        if (!TextUtils.isEmpty(pressedKey)) {
                            // Single-character keys are upper-cased so that "a" compares equal to
                            // a stored hotkey "A".
                            if (pressedKey.length() == 1) {
                                pressedKey = pressedKey.toUpperCase();
                            }

                            // A key already bound elsewhere conflicts, unless it belongs to an empty goods slot
                            for (int i = 0; tipMsg == null && i < shortcutKeyFragment.shortcutAdapter.getItemCount(); i++) {
                                // Scans each group's children for one already bound to the pressed
                                // key, ignoring the editing entry's own current key. Both hotkey
                                // values must be non-null for these equals calls.
                                ShortcutKeyBean.DataDTO.FunctionsDTO functionsDTO = shortcutKeyFragment.shortcutAdapter.getItem(i);
                                for (int i1 = 0; i1 < functionsDTO.getChildren().size(); i1++) {
                                    if (functionsDTO.getChildren().get(i1).hotkey.equals(pressedKey)
                                            && !shortcutKeyFragment.editingKeyInfo.hotkey.equals(pressedKey)) {
                                        boolean keyAvailable = false;
                                        String functionNo = functionsDTO.getChildren().get(i1).no;
                                        String quickCode = functionsDTO.getChildren().get(i1).code;
                                        String functionName;
                                        // A child whose no is in functionNames is a goods slot. If
                                        // it has an empty code, its key counts as free; otherwise
                                        // the conflict is reported under the goods label. Any
                                        // other child is reported by its own name.
                                        if (shortcutKeyFragment.functionNames.contains(functionNo)) {
                                            if (TextUtils.isEmpty(quickCode)) {
                                                functionName = "";
                                                keyAvailable = true;
                                            } else {
                                                functionName = AppUtils.getStringRes(R.string.label_hot_key_goods);
                                            }
                                        } else {
                                            functionName = functionsDTO.getChildren().get(i1).name;
                                        }
                                        if (!keyAvailable) {
                                            // Builds a message naming, in brackets, the entry
                                            // being edited, the conflicting key and the function
                                            // that already holds it.
                                            tipMsg = "【" + shortcutKeyFragment.editingKeyInfo.name + "】"
                                                    + AppUtils.getStringRes(R.string.tip_set_the_shortcut_key)
                                                    + "【" + functionsDTO.getChildren().get(i1).hotkey + "】"
                                                    + AppUtils.getStringRes(R.string.tip_and)
                                                    + "【" + functionName + "】"
                                                    + AppUtils.getStringRes(R.string.tip_set_shortcut_keys_conflict_reset);
                                        }
                                        // Stops at the first matching child in a group. The outer
                                        // loop then moves on to the next group only if no conflict
                                        // was recorded, so a free goods slot does not end the
                                        // scan.
                                        break;
                                    }
                                }
                            }

                            if (tipMsg == null) {
                                List<String> allowedKeys = Arrays.asList(
                                        "F9",
                                        "F10",
                                        "F11",
                                        "F12",
                                        "`",
                                        "-",
                                        "=",
                                        "[",
                                        "]",
                                        "\\",
                                        ";",
                                        ".",
                                        "'",
                                        "Enter",
                                        ",",
                                        ".",
                                        "/",
                                        "*",
                                        "+",
                                        "空格",
                                        "Del",
                                        "back",
                                        "Page Up",
                                        "Page Down"
                                );
                                // Accepts a single letter or one of the listed names. For example,
                                // "A" passes the pattern, "F9" is in the list, and "F1" fails both
                                // and gets the generic warning.
                                boolean keyAllowed = (Pattern.compile("^[A-Za-z]+$")
                                        .matcher(pressedKey).matches()
                                        && pressedKey.length() == 1)
                                        || allowedKeys.contains(pressedKey);
                                if (keyAllowed) {
                                    // keyName keeps the key the entry had before this edit; it is
                                    // filled on the first accepted press when empty. Any press
                                    // that differs from it calls setApplyEnabled(false).
                                    if (TextUtils.isEmpty(shortcutKeyFragment.keyName)) {
                                        shortcutKeyFragment.keyName = shortcutKeyFragment.editingKeyInfo.hotkey;
                                    }
                                    if (!shortcutKeyFragment.keyName.equals(pressedKey)) {
                                        shortcutKeyFragment.setApplyEnabled(false);
                                    }
                                    // "back" clears the entry's hotkey instead of assigning the
                                    // text "back".
                                    if ("back".equalsIgnoreCase(pressedKey)) {
                                        shortcutKeyFragment.editingKeyInfo.hotkey = "";
                                    } else {
                                        shortcutKeyFragment.editingKeyInfo.hotkey = pressedKey;
                                    }
                                    shortcutKeyFragment.shortcutAdapter.notifyDataSetChanged();
                                    // Returns here so an accepted key shows no tip.
                                    return super.dispatchKeyEvent(event);
                                }
                                // Modifier and lock keys get a message that names the key; every
                                // other rejected key gets the generic warning.
                                if ("Tab".equalsIgnoreCase(pressedKey)
                                        || "Caps Lock".equalsIgnoreCase(pressedKey)
                                        || "Shift".equalsIgnoreCase(pressedKey)
                                        || "Alt".equalsIgnoreCase(pressedKey)
                                        || "Ctrl".equalsIgnoreCase(pressedKey)) {
                                    tipMsg = String.format(AppUtils.getStringRes(R.string.tip_unable_key_change), pressedKey);
                                } else {
                                    tipMsg = AppUtils.getStringRes(R.string.tip_unable_key_warning);
                                }
                            }
                        } else {
                            // A key with no text form is rejected with the generic warning.
                            tipMsg = AppUtils.getStringRes(R.string.tip_unable_key_warning);
                        }
                        shortcutKeyFragment.showNormalTip(tipMsg);
                    }
                }
            }
        }
        // Everything not consumed above, including captured shortcut presses that showed a tip,
        // still reaches the default dispatch.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void settingLoaded(SettingBean response) {
        // Posted for every response code, before the code is checked.
        EventBusHelper.post(new EventBusMessageBean<>("refresh_short_cut_key"));

        // Code "0" finishes directly with RESULT_OK and does not go through finishSafely.
        // backAllowed stays false until the activity closes.
        if ("0".equals(response.getCode())) {
            EventBusHelper.post(new EventBusMessageBean<>("refresh_shop_cart_setting"));
            setResult(Activity.RESULT_OK);
            finish();
        } else if ("19".equals(response.getCode())) {
            NotifyConfigBean configBean = new NotifyConfigBean();
            configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            configBean.iconResId = R.drawable.v2_ic_notify_warn;
            configBean.title = response.getData().getTitle();
            configBean.content = response.getData().getMessageX();
            configBean.btCount = 1;
            configBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            configBean.bt1KeyStr = "Enter";
            configBean.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public final void onFirstButtonClick() {
                    if (!TextUtils.isEmpty(AppConfig.deviceId)) {
                        MiscUtils.post("change_skin");
                        AppConfig.deviceId = "";
                    }
                    // Runs on the main thread about 30 ms later. It re-enables back first because
                    // finishSafely returns at once while backAllowed is false.
                    llTitleBack.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            backAllowed = true;
                            finishSafely();
                        }
                    }, 30L);
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);

        } else {
            // showErrorTip has an empty body in this class, so re-enabling back is the only
            // visible effect here.
            showErrorTip(response.getMessage());
            backAllowed = true;
        }
    }

    @Override
    public final void finishSafely() {
        // Ignores calls while a previous close or save flow is still pending.
        if (!backAllowed) {
            return;
        }
        backAllowed = false;
        Fragment fragment = fragmentSwitcher.currentFragment;
        // With pending state on the current page, the user picks: Enter saves, and Esc re-enables
        // back and stays on the screen. Without pending state, closing still saves, and the screen
        // only closes when settingLoaded receives code "0".
        if (fragment instanceof StateCallback && ((StateCallback) fragment).isReady()) {
            NotifyConfigBean configBean = new NotifyConfigBean();
            configBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            configBean.iconResId = R.drawable.v2_ic_notify_warn;
            configBean.title = AppUtils.getStringRes(R.string.label_save_reminder);
            configBean.content = AppUtils.getStringRes(R.string.tip_save_reminder_warning);
            configBean.btCount = 2;
            configBean.bt1Str = AppUtils.getStringRes(R.string.bt_do_not_save);
            configBean.bt1KeyStr = "Esc";
            configBean.bt2Str = AppUtils.getStringRes(R.string.bt_go_save);
            configBean.bt2KeyStr = "Enter";
            configBean.uuKey = UUID.randomUUID().toString();
            configBean.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public final void onSecondButtonClick() {
                    saveSettings();
                }

                @Override
                public final void onFirstButtonClick() {
                    backAllowed = true;
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);
        } else {
            saveSettings();
        }
    }

    /**
     * Empty here, so errors reported through this method show nothing on this screen.
     */
    @Override
    public final void showErrorTip(String message) {
    }

    /**
     * Sends the settings with the current AppConfig.token. The subscription is kept in the
     * presenter's subscriptions.
     */
    public final void saveSettings() {
        SettingPresenter settingPresenter = presenter;
        String token = AppConfig.token;
        // Queries with the token read at call time; the subscriber is built from the presenter and
        // its context.
        Subscription subscription = settingPresenter.model.querySettingInfo(token)
                .subscribe(new app.callback2.SettingCallback(settingPresenter, settingPresenter.context));
        settingPresenter.subscriptions.add(subscription);
    }

    /**
     * Confirmation before the settings hand over to another shift: its delayed task (see
     * DelayedActionRunnable2, mode 3) posts "is_shift" and closes this screen.
     */
    public static final class ShiftCallback extends NotifyCallback {
        public final SetUpHardwareActivity activity;

        public ShiftCallback(SetUpHardwareActivity activity) {
            super(9);
            this.activity = activity;
        }

        @Override
        public final void onSecondButtonClick() {
            // Posting through llTitleBack queues the runnable on the main thread instead of
            // running it inside the button callback.
            activity.llTitleBack.post(new DelayedActionRunnable2(this, 3));
        }
    }
}
