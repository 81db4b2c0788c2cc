/*
 * Runs the first-start screen where the user picks a language and an operating mode ("0" keys, "1"
 * touch) before going on to server selection, or applies a shared-device setup read from a scanned
 * code. All state lives in the static AppConfig.registerPosInfo, which initData3 creates or
 * reloads before anything reads it, and refreshOperateMode redraws the mode controls from it.
 * Clicks arrive through onClick, and key strings through onScanSuccess, which maps Enter, Esc and
 * Tab onto the same clicks. A scanned code is sent through the presenter's model and comes back in
 * shareCodeScanned, which asks for confirmation. applyShareDevice then fills registerPosInfo and
 * either navigates on or calls presenter.updateShareState, while shareStatusChanged routes by
 * erpType.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.LocalShareDeviceCommonInfoBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.RegisterPosInfoBean;
import com.garsavel.kpos.bean.ReqShareCodeScanBean;
import com.garsavel.kpos.bean.ReqShareDeviceInfoListBean;
import com.garsavel.kpos.bean.RespShareCodeScanBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoDetailBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoListBean;
import com.garsavel.kpos.bean.SettingLanguageBean;
import com.garsavel.kpos.contract.ShareDeviceInfoContract$Model;
import com.garsavel.kpos.model.ShareDeviceInfoModel;
import com.garsavel.kpos.presenter.ShareDeviceInfoPresenter;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;

import api.AppConfig;
import app.typing.CommonUtils;
import app.ui.KeyEventHandler;
import app.ui.window.EventBusHelper;
import app.view.PermissionChecker;
import app.text.SkinLoadListener;
import app.kpos.view.ShareDeviceCallback;
import app.callback2.ShareCodeScanCallback;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import callback.NotifyCallback;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * Its view fields are filled by StartInitActivity_ViewBinding, and initViews links the presenter
 * and model given by the type arguments.
 */
public class StartInitActivity extends BaseNfcActivity<ShareDeviceInfoPresenter, ShareDeviceInfoModel> implements ShareDeviceCallback, KeyEventHandler.KeyEventListener {
    public static final int INIT_CODE = 0;
    @BindView(R.id.dds_lang)
    DropDownSelectView ddsLang;
    @BindView(R.id.ll_start_init)
    LinearLayout llStartInit;
    @BindView(R.id.tv_esc)
    TextView tvEsc;
    @BindView(R.id.ll_keyboard)
    ViewGroup llKeyboard;
    @BindView(R.id.iv_keyboard)
    ImageView ivKeyboard;
    @BindView(R.id.ll_touch)
    ViewGroup llTouch;
    @BindView(R.id.iv_touch)
    ImageView ivTouch;
    @BindView(R.id.tk_tv_start)
    TkTextView tkTvStart;
    @BindView(R.id.ll_exit)
    ViewGroup llExit;
    //语言集合
    public final ArrayList<SettingLanguageBean> languageList = new ArrayList<>();
    /**
     * Created in initData3, which uses it together with onScanSuccess to test
     * AppConfig.storagePermissions.
     */
    public PermissionChecker permissionChecker;
    /**
     * Created in initData3 with this activity as listener; dispatchKeyEvent skips forwarding while
     * it is still null.
     */
    public KeyEventHandler keyEventHandler;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_start_init;
    }

    /**
     * Points the presenter's view at this activity and its model at this model; onScanSuccess
     * later sends requests through presenter.model, so this must run first.
     */
    @Override
    public final void initViews() {
        ShareDeviceInfoPresenter presenter = this.presenter;
        ShareDeviceInfoContract$Model model = this.model;
        presenter.view = this;
        presenter.model = model;
    }

    /**
     * Order matters here: registerPosInfo must exist before loadLanguages and refreshOperateMode
     * read its lang and operateMode, or they would dereference null.
     */
    @Override
    public final void initData3() {

        permissionChecker = new PermissionChecker(this);
        keyEventHandler = new KeyEventHandler(this);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionChecker.hasPermissions(AppConfig.storagePermissions)) {
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
            }
        }


        // A value of "1" selects the share-state branch below; any other value, including null,
        // takes the else branch.
        String isChange = getIntent().getStringExtra("");
        //初始化信息
        if (AppConfig.registerPosInfo == null) {
            AppConfig.registerPosInfo = new RegisterPosInfoBean();
        }
        //共享设备状态切换
        if (TextUtils.equals("1", isChange)) {
            // The saved copy from shared preferences replaces the in-memory info, with
            // storeHouseNo cleared; if nothing parses, the existing object is kept.
            ACache.get(this).remove("ShowStatus");
            RegisterPosInfoBean localRegisterPosInfo = (RegisterPosInfoBean) JsonUtils.fromJson(SpUtils.getStringValue("sp_register_pos_info"), RegisterPosInfoBean.class);
            if (localRegisterPosInfo != null) {
                AppConfig.registerPosInfo = localRegisterPosInfo;
                AppConfig.registerPosInfo.storeHouseNo = "";
            }
            loadLanguages();
        } else {
            loadLanguages();
            // isOfflinePayAllowed is set true by shareStatusChanged just before it relaunches this
            // screen after a language switch, so on that path the current share code and skin
            // survive.
            if (!AppConfig.isOfflinePayAllowed) {
                AppConfig.registerPosInfo.shareDeviceCode = "";
                //加载皮肤
                AppConfig.registerPosInfo.skinThemeStr = "v2_dark";
                AppThemeUtils.loadThemeSkin("v2_dark", new SkinLoadListener() {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        refreshOperateMode();
                    }
                });
                // Returning here means the mode is drawn only from the skin loader's onSuccess,
                // after the v2_dark skin has been applied, and not a second time at the end.
                return;
            }
        }
        refreshOperateMode();
    }

    /**
     * Example: operateMode "0" gives the start button alpha 1 with only the keyboard icon
     * selected; operateMode "1" selects only the touch icon; empty or "2" dims the button to 0.5
     * with neither selected. The mode is also copied into AppConfig.amountFlag.
     */
    public final void refreshOperateMode() {
        tkTvStart.setAlpha(TextUtils.isEmpty(AppConfig.registerPosInfo.operateMode) || TextUtils.equals("2", AppConfig.registerPosInfo.operateMode) ? 0.5f : 1f);
        AppConfig.amountFlag = AppConfig.registerPosInfo.operateMode;
        ivKeyboard.setSelected(TextUtils.equals("0", AppConfig.registerPosInfo.operateMode));
        ivTouch.setSelected(TextUtils.equals("1", AppConfig.registerPosInfo.operateMode));
        // Passes the view's own key and content text back in so it redraws with the alpha just
        // set.
        tkTvStart.updateContent(tkTvStart.keyText, tkTvStart.contentText);
    }

    /**
     * Clearing first keeps repeated calls from duplicating entries. The language falls back to
     * "zh" when registerPosInfo is null or its lang is empty, and each entry is marked selected
     * only on an exact langId match, so an unknown code leaves none selected.
     */
    public final void loadLanguages() {
        languageList.clear();
        String lang = AppConfig.registerPosInfo != null && !TextUtils.isEmpty(AppConfig.registerPosInfo.lang) ? AppConfig.registerPosInfo.lang : "zh";
        for (SettingLanguageBean languageBean : AppThemeUtils.getLanguageList()) {
            languageBean.isSelect = TextUtils.equals(lang, languageBean.langId);
            languageList.add(languageBean);
        }
        ddsLang.setDataAndSelect(EventBusHelper.getLanguageNames(languageList), languageList);
        ddsLang.setCallBackListener(new ActivityCallbacks(this, 2));
    }

    /**
     * Exit finishes every tracked activity and then ends the process with status 0. The two mode
     * views only store a mode and redraw. Start refuses an empty or "2" mode with a one-button
     * warning; otherwise it clears isOfflinePayAllowed, opens ServerSelectActivity and finishes
     * this screen.
     */
    @OnClick({R.id.ll_exit, R.id.ll_keyboard, R.id.ll_touch, R.id.tk_tv_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_exit:
                AppUtils.finishActivities();
                System.exit(0);
                break;
            case R.id.ll_keyboard:
                AppConfig.registerPosInfo.operateMode = "0";
                refreshOperateMode();
                break;
            case R.id.ll_touch:
                AppConfig.registerPosInfo.operateMode = "1";
                refreshOperateMode();
                break;
            case R.id.tk_tv_start:
                if (TextUtils.isEmpty(AppConfig.registerPosInfo.operateMode) || TextUtils.equals("2", AppConfig.registerPosInfo.operateMode)) {
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                    notifyConfigBean.title = AppUtils.getStringRes(R.string.tip_select_operation_mode);
                    notifyConfigBean.content = "";
                    notifyConfigBean.btCount = 1;
                    notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                    notifyConfigBean.bt1KeyStr = "Enter";
                    StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
                    return;
                }
                AppConfig.isOfflinePayAllowed = false;
                navigateTo(ServerSelectActivity.class);
                finishSafely();
                break;
        }
    }

    /**
     * Delivered on the main thread; only the "finish_activity" type is acted on and every other
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean eventBusMessageBean) {
        switch (eventBusMessageBean.getType()) {
            case "finish_activity":
                finishSafely();
                break;
        }
    }

    /**
     * 状态改变
     */
    @Override
    public final void shareStatusChanged(String curLang, boolean langChanged) {
        // The language is stored and switchLanguage is called even when langChanged is false.
        // Example: langChanged true with switchLanguage returning true sets isOfflinePayAllowed so
        // that initData3 keeps the current skin, then restarts this screen; if it returns false
        // nothing more happens.
        AppConfig.registerPosInfo.lang = curLang;
        boolean isChanged = AppThemeUtils.switchLanguage(curLang);
        if (langChanged) {
            //切换语言
            if (isChanged) {
                AppConfig.isOfflinePayAllowed = true;
                navigateTo(StartInitActivity.class);
                finish();
            }
            return;
        }
        // erpType "YUN_HUAN" opens MerchantInitActivity and "YU_SHANG" opens
        // InterfaceInitActivity; both clear isOfflinePayAllowed first. Any other value, including
        // null, returns without finishing this screen.
        String erpType = AppConfig.registerPosInfo.erpType;
        if (TextUtils.equals("YUN_HUAN", erpType)) {
            AppConfig.isOfflinePayAllowed = false;
            CommonUtils.startActivityOfClass(activity, MerchantInitActivity.class);
        } else if (TextUtils.equals("YU_SHANG", erpType)) {
            AppConfig.isOfflinePayAllowed = false;
            Context context = activity;
            Intent intent = new Intent(context, InterfaceInitActivity.class);
            intent.putExtra("", "");
            context.startActivity(intent);
        } else {
            return;
        }
        finishSafely();
    }

    /**
     * 扫码结果解析
     */
    @Override
    public final void shareCodeScanned(final RespShareCodeScanBean bean) {
        // Only code "0" counts as success; any other code shows bean.message in the error dialog.
        // A success with null data shows nothing.
        if (TextUtils.equals("0", bean.code)) {
            //共享设备信息
            final RespShareCodeScanBean.DataBean shareInfo = bean.data;
            if (shareInfo != null) {
                //询问用户是否进行设备共享
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfigBean.title = AppUtils.getStringRes(R.string.label_tips);
                // The shared setup's id is shown in brackets ahead of the localized confirmation
                // text.
                notifyConfigBean.content = "【" + bean.data.id + "】" + AppUtils.getStringRes(R.string.tip_parsing_suc_confirm_apply_template);
                notifyConfigBean.btCount = 2;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                notifyConfigBean.bt1KeyStr = "Esc";
                notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                notifyConfigBean.bt2KeyStr = "Enter";
                // Only the second button, bound to Enter, is overridden, so cancelling with Esc
                // leaves registerPosInfo untouched.
                notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public void onSecondButtonClick() {
                        //获取主题样式
                        AppConfig.registerPosInfo.shareDeviceCode = shareInfo.id;
                        AppConfig.registerPosInfo.shareDeviceAndroidSetting = shareInfo.android_setting;
                        AppConfig.registerPosInfo.shareDeviceCommonSetting = shareInfo.front_common_setting;
                        // With a theme_type, the skin is loaded first and applyShareDevice runs
                        // only in the loader's onSuccess, so navigation waits until the skin is in
                        // place.
                        if (!TextUtils.isEmpty(shareInfo.theme_type)) {
                            AppConfig.registerPosInfo.skinThemeStr = AppThemeUtils.findThemeByType(shareInfo.theme_type).themeStr;
                            AppThemeUtils.loadThemeSkin(AppThemeUtils.findThemeByType(shareInfo.theme_type).themeStr, new SkinLoadListener() {
                                @Override
                                public void onSuccess() {
                                    super.onSuccess();
                                    applyShareDevice(StartInitActivity.this, shareInfo);
                                }
                            });
                        } else {
                            // Without a theme_type, the theme is read from front_common_setting
                            // when it parses; skinThemeStr is set but no skin is loaded, and
                            // applyShareDevice runs at once.
                            if (bean.data.front_common_setting != null) {
                                LocalShareDeviceCommonInfoBean commonInfoBean = JsonUtils.fromJsonByType(LocalShareDeviceCommonInfoBean.class, bean.data.front_common_setting);
                                if (commonInfoBean != null) {
                                    AppConfig.registerPosInfo.skinThemeStr = AppThemeUtils.findThemeByType(commonInfoBean.theme).themeStr;
                                }
                            }
                            applyShareDevice(StartInitActivity.this, shareInfo);
                        }
                    }

                };
                StrongNotifyHelper.getInstance().showStrongNotify(StartInitActivity.this, notifyConfigBean);
            }
        } else {
            showErrorTip(bean.message);
        }
    }

    /**
     * 初始化参数
     */
    public static void applyShareDevice(StartInitActivity startInitActivity, final RespShareCodeScanBean.DataBean shareInfo) {
        //ERP系统类型
        AppConfig.registerPosInfo.deviceErpType = shareInfo.server_type;
        //语言
        String lang = shareInfo.lang;
        // Writing "zh" back into shareInfo.lang means the later language comparison and
        // updateShareState both see "zh" rather than an empty value.
        if (TextUtils.isEmpty(lang)) {
            lang = "zh";
            shareInfo.lang = lang;
        }
        //erpApkType				1：云幻   2：娱商
        String serviceType = shareInfo.server_type == null ? "" : shareInfo.server_type;
        // A null server_type is treated as empty. Values other
        // than "1" and "2" set only deviceErpType and the default language.
        switch (serviceType) {
            // The merchant number also serves as the shop admin id.
            case "1":
                //云幻
                AppConfig.registerPosInfo.erpType = "YUN_HUAN";
                AppConfig.registerPosInfo.merchanNo = shareInfo.parent_company_no;
                AppConfig.registerPosInfo.shopAdminId = AppConfig.registerPosInfo.merchanNo;
                AppConfig.registerPosInfo.storeNo = shareInfo.brh_no;
                // Empty or "2" stores mode "2" in both amountFlag and operateMode. Example: saved
                // lang "zh" and shared lang empty, which becomes "zh", are equal, so
                // MerchantInitActivity opens directly; saved "en" against "zh" goes to
                // presenter.updateShareState instead.
                if (TextUtils.isEmpty(shareInfo.operation_mode) || TextUtils.equals("2", shareInfo.operation_mode)) {
                    String oldLang = AppConfig.registerPosInfo.lang;
                    AppConfig.amountFlag = "2";
                    AppConfig.registerPosInfo.operateMode = AppConfig.amountFlag;
                    //如果系统语言不一样，则更新
                    if (!TextUtils.equals(oldLang, shareInfo.lang)) {
                        startInitActivity.presenter.updateShareState(shareInfo.lang, false);
                    } else {
                        AppConfig.isOfflinePayAllowed = false;
                        CommonUtils.startActivityOfClass(startInitActivity.activity, MerchantInitActivity.class);
                        startInitActivity.finishSafely();
                    }
                    return;
                }
                //键盘 0：按键  1：触摸屏
                if (TextUtils.equals("0", shareInfo.operation_mode)) {
                    // performClick runs onClick, which sets operateMode and redraws the icons.
                    startInitActivity.llKeyboard.performClick();
                } else if (TextUtils.equals("1", shareInfo.operation_mode)) {
                    startInitActivity.llTouch.performClick();
                }
                // Any other value, such as "3", skips both clicks and is stored as is. On this
                // path updateShareState is called whether or not the language differs.
                AppConfig.registerPosInfo.operateMode = shareInfo.operation_mode;
                startInitActivity.presenter.updateShareState(shareInfo.lang, false);
                break;
            // Like case "1", but it records server_name as serverAddress instead of merchant
            // numbers, and the direct route opens InterfaceInitActivity.
            case "2":
                //娱商
                AppConfig.registerPosInfo.erpType = "YU_SHANG";
                AppConfig.registerPosInfo.serverAddress = shareInfo.server_name;
                AppConfig.registerPosInfo.storeNo = shareInfo.brh_no;
                if (TextUtils.isEmpty(shareInfo.operation_mode) || TextUtils.equals("2", shareInfo.operation_mode)) {
                    String oldLang = AppConfig.registerPosInfo.lang;
                    AppConfig.amountFlag = "2";
                    AppConfig.registerPosInfo.operateMode = AppConfig.amountFlag;
                    //如果系统语言不一样，则更新
                    if (!TextUtils.equals(oldLang, shareInfo.lang)) {
                        startInitActivity.presenter.updateShareState(shareInfo.lang, false);
                    } else {
                        AppConfig.isOfflinePayAllowed = false;
                        Context context = startInitActivity.activity;
                        Intent intent = new Intent(context, InterfaceInitActivity.class);
                        intent.putExtra("", "");
                        context.startActivity(intent);
                        startInitActivity.finishSafely();
                    }
                    return;
                }
                //键盘 0：按键  1：触摸屏
                if (TextUtils.equals("0", shareInfo.operation_mode)) {
                    startInitActivity.llKeyboard.performClick();
                } else if (TextUtils.equals("1", shareInfo.operation_mode)) {
                    startInitActivity.llTouch.performClick();
                }
                AppConfig.registerPosInfo.operateMode = shareInfo.operation_mode;
                startInitActivity.presenter.updateShareState(shareInfo.lang, false);
                break;
        }
    }

    @Override
    public final void showLoading(String msg) {
        showLoadingDialog(3, msg);
    }

    /**
     * Does nothing on this screen, and neither do the next two callbacks.
     */
    @Override
    public final void shareInfoLoaded(RespShareDeviceInfoBean infoBean, String shareStatus) {

    }

    @Override
    public final void shareListLoaded(RespShareDeviceInfoListBean infoListBean, ReqShareDeviceInfoListBean listBean) {

    }

    @Override
    public final void shareDetailLoaded(RespShareDeviceInfoDetailBean infoBean) {

    }


    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final boolean shouldCreateHelper() {
        return false;
    }

    /**
     * A value containing "Enter" and longer than 5 characters is taken as a scanner read ending in
     * Enter: "ABC123Enter" yields the code "ABC123". A bare "Enter" is exactly 5 characters, so it
     * falls through to the start button.
     */
    @Override
    public final void onScanSuccess(String value) {
        View clickBt;
        //扫码枪为Enter, 长度大于5
        if (value.contains("Enter") && value.length() > 5) {
            String code = value.substring(0, value.lastIndexOf("Enter"));
            if (!permissionChecker.hasPermissions(AppConfig.storagePermissions)) {
                ReqShareCodeScanBean reqShareCodeScanBean = new ReqShareCodeScanBean();
                reqShareCodeScanBean.code = code;
                ShareDeviceInfoPresenter presenter = this.presenter;
                // The subscription is kept in presenter.subscriptions, and ShareCodeScanCallback
                // gets the presenter and the "parsing settings" text.
                Subscription subscription = presenter.model.scanShareCode(reqShareCodeScanBean)
                        .subscribe(new ShareCodeScanCallback(presenter, presenter.context,
                                AppUtils.getStringRes(R.string.tip_parsing_settings___)));
                presenter.subscriptions.add(subscription);
            }

        } else if ("Enter".equals(value)) {
            tkTvStart.performClick();

        } else if ("Esc".equals(value)) {
            llExit.performClick();

        } else if ("Tab".equals(value)) {
            // Tab toggles the mode: empty or "1" clicks the keyboard view, giving "0"; "0" or "2"
            // clicks the touch view, giving "1".
            if (TextUtils.isEmpty(AppConfig.registerPosInfo.operateMode) || TextUtils.equals("1", AppConfig.registerPosInfo.operateMode)) {
                clickBt = llKeyboard;
            } else {
                clickBt = llTouch;
            }
            clickBt.performClick();
        }
    }

    /**
     * Shows msg as the body of a one-button warning whose OK button is bound to Enter.
     */
    @Override
    public final void showErrorTip(String msg) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_tips);
        notifyConfigBean.content = msg;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        notifyConfigBean.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
    }

    /**
     * Returning true without calling the superclass consumes every key event here, so views never
     * get default key handling; all keys go through keyEventHandler.
     */
    @Override
    public final boolean dispatchKeyEvent(final KeyEvent event) {
        if (keyEventHandler != null) {
            keyEventHandler.handleKeyEvent(event);
        }
        return true;
    }

    /**
     * The share confirmation's screen and the shared device's data, for StartInitSuccessCallback.
     */
    public static final class InitNotifyCallback {
        public final StartInitActivity activity;
        public final RespShareCodeScanBean.DataBean data;

        public InitNotifyCallback(StartInitActivity activity, RespShareCodeScanBean.DataBean data) {
            this.activity = activity;
            this.data = data;
        }
    }
}
