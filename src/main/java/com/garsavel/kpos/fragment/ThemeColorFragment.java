/*
 * Shows a grid of theme colours in two lists, new-style and old-style, sorted by each theme's
 * themeStyle, and a two-item selector chooses which list the grid shows. currentTheme holds the
 * selection and savedThemeStr the value read from SharedPreferences key color_tag; isReady reports
 * whether the two differ. Tapping save either shows a one-button notice that puts the selection
 * back, or sends the theme type to the server through the presenter. confirmAction loads the
 * chosen skin only when AppConfig.isSoundEnabled is set and the selection has changed. A
 * change_skin event maps "dark"/"white" to their v2 names and triggers the save click with the
 * result popup turned off.
 */
package com.garsavel.kpos.fragment;

import app.kpos.view.ConfirmView;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ThemeColorDelegate;
import app.base.BaseFragment;
import app.callback.DispatchListener;
import app.ui.GridSpacingDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.SettingThemeBean;
import com.garsavel.kpos.model.ThemeColorModel;
import com.garsavel.kpos.presenter.ThemeColorPresenter;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.StateCallback;
import com.garsavel.kpos.view.SingleSelectView;

import api.AppConfig;

import auth.StrongNotifyHelper;

import callback.NotifyCallback;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import app.callback2.ThemeColorCallback;

public class ThemeColorFragment extends BaseFragment<ThemeColorPresenter, ThemeColorModel>
        implements ConfirmView, StateCallback {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.rv_theme)
    RecyclerView rvTheme;       // 主题颜色列表

    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Equal to currentTheme right after updateVersionSelection, so any difference later means the
     * user picked a different theme that is not saved yet.
     */
    public String savedThemeStr = "";    // 保留原始值，用于比对是否有修改
    /**
     * Filled by loadThemeLists and handed as-is to themeAdapter.updateData when the old version is
     * selected.
     */
    public final ArrayList oldThemeList = new ArrayList<>();
    public final ArrayList newThemeList = new ArrayList<>();
    /**
     * Created on the first initView and reused when release calls initView again.
     */
    public ThemeColorDelegate themeAdapter;

    // 当前选中的主题
    public String currentTheme = "dark";

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void showErrorTip(String msg) {
        showNormalTip(msg);
    }

    /**
     * Turned off by the change_skin event so that the save it triggers shows no success or failure
     * popup; confirmAction sets it back to true at the end of every run.
     */
    public boolean showSaveTip = true;

    @BindView(R.id.ssv_version_type)
    SingleSelectView ssvVersionType;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_theme_color;
    }

    /**
     * Themes are split by themeStyle: "2" goes to the new list and "1" to the old list. Any other
     * style lands in neither. Both lists are cleared first because initView runs again on release.
     */
    public final void loadThemeLists() {
        // Item order matters: position 0 is the new list and position 1 the old, and
        // updateVersionSelection selects by these positions.
        ArrayList<SelectTagBean> versionTypes = new ArrayList<>();
        versionTypes.add(new SelectTagBean(CHANGE_STYLE_NEW, false, AppUtils.getStringRes(R.string.bt_new_version)));
        versionTypes.add(new SelectTagBean(CHANGE_STYLE_OLD, false, AppUtils.getStringRes(R.string.bt_old_version)));

        // The chosen version type decides which theme list the grid shows.
        SingleSelectView.ItemSelectListener selectListener = position -> themeAdapter.updateData(
                TextUtils.equals(CHANGE_STYLE_NEW, versionTypes.get(position).id) ? newThemeList : oldThemeList);
        ssvVersionType.setOperateListener(selectListener);
        ssvVersionType.setData(versionTypes);

        newThemeList.clear();
        oldThemeList.clear();

        ArrayList<SettingThemeBean> themeBeans = AppThemeUtils.getThemeList();
        for (SettingThemeBean bean : themeBeans) {
            if (TextUtils.equals(CHANGE_STYLE_NEW, bean.themeStyle)) {
                newThemeList.add(bean);
            } else if (TextUtils.equals(CHANGE_STYLE_OLD, bean.themeStyle)) {
                oldThemeList.add(bean);
            }
        }
    }

    @Override
    public final void initView() {
        loadThemeLists();
        // Guarded so that later initView calls keep the same adapter and its selectedTheme.
        if (themeAdapter == null) {
            themeAdapter = new ThemeColorDelegate(rvTheme);
        }
        themeAdapter.setOnRVItemClickListener(new DispatchListener(this, 5));
        // Without this guard, every release and initView call would stack another spacing
        // decoration, so after two releases the grid would have three and the gaps would grow.
        if (rvTheme.getItemDecorationCount() == 0) {
            // getDimension returns float pixels, which are rounded to the int spacing; for
            // example, 39.6 becomes 40.
            rvTheme.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R40))));
        }
        rvTheme.setAdapter(themeAdapter);

        // Must come after the adapter exists, because it writes themeAdapter.selectedTheme.
        updateVersionSelection();
    }

    public final void updateVersionSelection() {
        // Falls back to "v2_dark" when no colour tag has been stored yet.
        String selectedColorTag = SpUtils.getStringWithDefault("color_tag", "v2_dark");
        currentTheme = selectedColorTag;
        // Both values are set from the same source here, so isReady returns false right after a
        // load or a release.
        savedThemeStr = currentTheme;
        // 设置默认选中状态
        themeAdapter.selectedTheme = selectedColorTag;

        // Only the stored tags "dark" and "white" select position 1, the old list; any other tag,
        // including the "v2_dark" default, selects position 0, the new list.
        if (TextUtils.equals(selectedColorTag, "dark") || TextUtils.equals(currentTheme, "white")) {
            ssvVersionType.selectItem(1);
        } else {
            ssvVersionType.selectItem(0);
        }
    }

    @Override
    public final void initData2() {
        // The presenter gets its view and model by direct field assignment here, and the save
        // request reads presenter.model, so this has to run before a save.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void release() {
        // Reloads everything from storage, so an unsaved selection is dropped and currentTheme
        // goes back to the stored tag.
        initView();
    }

    @OnClick
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_save) {
            // The themeStyle of the selected theme decides the branch: style "1" is refused unless
            // the app language is Chinese.
            SettingThemeBean exitThemeBean = AppThemeUtils.findThemeByName(currentTheme);
            if (!AppThemeUtils.isChineseLanguage() && TextUtils.equals("1", exitThemeBean.themeStyle)) {
                NotifyConfigBean notifyConfig = new NotifyConfigBean();
                notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfig.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfig.title = AppUtils.getStringRes(R.string.label_operate_reminder);
                notifyConfig.content = AppUtils.getStringRes(R.string.tip_change_skin_error);
                notifyConfig.btCount = 1;
                notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                notifyConfig.bt1KeyStr = "Enter";
                // Pressing the button puts the selection back to the theme now applied and redraws
                // the grid; savedThemeStr is left unchanged.
                notifyConfig.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public final void onFirstButtonClick() {
                        SettingThemeBean exitThemeBean = AppThemeUtils.getCurrentTheme(); // 获取当前的主题
                        currentTheme = exitThemeBean.themeStr;
                        themeAdapter.selectedTheme = currentTheme;
                        themeAdapter.notifyDataSetChanged();
                    }
                };

                StrongNotifyHelper.getInstance().showStrongNotify(getContext(), notifyConfig);
            } else {
                TextUtils.equals("2", exitThemeBean.themeStyle);
                JSONObject params = new JSONObject();
                // The request body carries only the theme_type of the selected theme, serialised
                // to JSON before it is sent.
                params.put("theme_type", exitThemeBean.themeType);
                ThemeColorPresenter themePresenter = presenter;
                String json = JsonUtils.toJson(params);
                // The subscription is registered with the presenter's subscriptions, so it belongs to
                // the presenter rather than to this fragment.
                Subscription subscription = themePresenter.model.getThemeColor(json)
                        .subscribe(new ThemeColorCallback(themePresenter, themePresenter.context));
                // Added to the presenter's subscriptions, so it is owned and cleaned up with the
                // presenter, not with this fragment.
                themePresenter.subscriptions.add(subscription);
            }
        }
    }

    @Override
    public final boolean isReady() {

        if (!TextUtils.equals(savedThemeStr, currentTheme)) { // 修改了数据
            LogUtils2.logWithTag(getClass().getSimpleName() + "保存提醒", "originalData:" + savedThemeStr + " exitData:" + currentTheme);
        }

        // True means there is a selection that differs from the stored one.
        return !TextUtils.equals(savedThemeStr, currentTheme);
    }

    @Override
    public final void reset() {

    }

    @Override
    public final void confirmAction() {
        // When this flag is false, nothing is loaded and the failure tip is shown in place of the
        // success tip.
        boolean needLoadTheme = AppConfig.isSoundEnabled;
        if (needLoadTheme) {
            // The skin is reloaded only when the selection changed, but the success tip is shown
            // even when nothing changed.
            if (!TextUtils.equals(savedThemeStr, currentTheme)) {
                AppThemeUtils.loadThemeSkin(currentTheme, new ThemeColorSaveCallback(this));
            }
            if (showSaveTip) {
                showTipPopup(1, AppUtils.getStringRes(R.string.tip_save_suc));
            }
        } else {
            LogUtils2.logWithTag("theme_skin", "皮肤切换中...");
            if (showSaveTip) {
                showTipPopup(2, AppUtils.getStringRes(R.string.tip_save_fail));
            }
        }
        showSaveTip = true;
    }

    /**
     * Compared with each theme's themeStyle, and also used as the ids of the two selector items.
     */
    private static final String CHANGE_STYLE_NEW = "2";//新界面
    private static final String CHANGE_STYLE_OLD = "1";//旧界面

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean messageBean) {
        String type = messageBean.getType();
        switch (type) {
            // Old tags are mapped to their v2 names before the save, for example "white" becomes
            // "v2_white"; any other value passes through unchanged.
            case "change_skin": {
                showSaveTip = false;
                if (TextUtils.equals(currentTheme, "dark")) {
                    currentTheme = "v2_dark";
                } else if (TextUtils.equals(currentTheme, "white")) {
                    currentTheme = "v2_white";
                }
                // Runs the save path through onViewClicked on the main thread, the same as a user
                // tapping save, with the tip already turned off.
                tvSave.performClick();
                break;
            }
            default:
                break;
        }
    }
}
