/*
 * Lists shared device settings, lets the user pick one by code or from the list, and applies it.
 * loadList sends the input text and a way value through the presenter's model. The list result
 * arrives in shareListLoaded, which decides what is selected and whether Save is enabled. Save
 * requests the detail of the selected item; shareDetailLoaded stores it in SpUtils and shows a
 * one-button notice whose answer starts the skin switch. shareStatusChanged applies the language
 * and, unless told to skip, reopens the shop cart and closes this screen. The selection lives in
 * selectedIndex together with the items' is_select flags.
 */
package com.garsavel.kpos.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapter.MultiTouchListener;
import app.adapter.ShareDeviceDelegate;
import app.ui.DividerItemDecoration;
import app.ui.KeyEventHandler;
import app.kpos.view.ShareDeviceCallback;
import app.callback2.ShareDeviceInfoDetailCallback;
import app.callback2.ShareDeviceListCallback;
import app.log.layout.MiscUtils;
import api.AppConfig;
import auth.StrongNotifyHelper;
import cardui.TitleBaseActivity;
import callback.NotifyCallback;

import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqShareDeviceInfoListBean;
import com.garsavel.kpos.bean.RespShareCodeScanBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoDetailBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoListBean;
import com.garsavel.kpos.bean.ShopCartParams;
import com.garsavel.kpos.model.ShareDeviceInfoModel;
import com.garsavel.kpos.presenter.ShareDeviceInfoPresenter;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

public class ShareDeviceInfoListActivity extends
        TitleBaseActivity<ShareDeviceInfoPresenter, ShareDeviceInfoModel>
        implements ShareDeviceCallback {

    public static final int DEFAULT_MODE = 0;

    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.iv_key_code_show)
    ImageView ivKeyCodeShow;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;

    public ShareDeviceDelegate adapter;
    /**
     * Holds the position of the chosen row, or -1 when nothing is chosen. Each list load resets
     * it, and Save acts only when it lies inside the adapter's item range.
     */
    public int selectedIndex = -1;
    public KeyEventHandler keyEventHandler;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_share_device_info_list;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_use_a_setting);
    }

    @Override
    public final void initViews() {
        // loadList and the Save branch reach the model through presenter.model, so this wiring has
        // to happen before either of them runs.
        presenter.view = this;
        presenter.model = model;
    }

    @SuppressLint("NewApi")
    @Override
    public final void initData3() {
        keyEventHandler = new KeyEventHandler(new MultiActionListener(this, 6));
        // The on-screen keyboard toggle is shown only when AppUtils.isLFlagSet is true; otherwise
        // the keyboard opens only from touching the input.
        ivKeyCodeShow.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);

        // The hover keyboard is tied to etInput, set to panel 2 and hidden, so it appears only
        // once it is toggled.
        hkvKeyboard.bindEditTextArray(new ShareKeyboardListener(this), etInput);
        hkvKeyboard.switchPanel(2);
        hkvKeyboard.hide();
        // The confirm key label depends on isLFlagZeroOrTwo. When it is true, the label is built
        // by MiscUtils from a builder that already starts with Enter and a newline; otherwise it
        // is the plain search string.
        hkvKeyboard.setNumConfirmStr(AppUtils.isLFlagZeroOrTwo() ? MiscUtils.appendFormattedInt(R.string.label_search, new StringBuilder("Enter\n")) : AppUtils.getStringRes(R.string.label_search));

        etInput.requestFocus();

        adapter = new ShareDeviceDelegate(rvList);
        rvList.setAdapter(adapter);
        // The divider height is the R1 dimension rounded to whole pixels; for example, 1.5 px
        // becomes 2.
        rvList.addItemDecoration(new DividerItemDecoration(
                this,
                (int) (float) Math.round(getResources().getDimension(R.dimen.R1)),
                SkinCompatResources.getColor(this, R.color.border_line1_15),
                false));

        ViewStyleUtils.setEnterKeyListener(etInput);
        etInput.setOnTouchListener(new MultiTouchListener(this, 2));

        adapter.setOnRVItemClickListener(new ActivityCallbacks(this, 0b1));

        // The first load uses way "0" with whatever etInput holds. The Save button's alpha is then
        // synced with its enabled state.
        loadList("0");
        refreshSaveButton();
    }

    public final void loadList(String way) {
        // Selecting all the text means the next typed code replaces the query instead of appending
        // to it.
        etInput.selectAll();
        ReqShareDeviceInfoListBean reqShareDeviceInfoListBean = new ReqShareDeviceInfoListBean();
        reqShareDeviceInfoListBean.code = etInput.getText().toString();
        reqShareDeviceInfoListBean.way = way;
        // The same request bean is given to the list callback. shareListLoaded takes such a bean
        // and checks its way.
        Subscription subscription = presenter.model.getShareDeviceInfoList(reqShareDeviceInfoListBean)
                .subscribe(new ShareDeviceListCallback(presenter, presenter.context,
                        AppUtils.getStringRes(R.string.tip_parsing_settings___), reqShareDeviceInfoListBean));
        // The subscription is added to the presenter's subscriptions rather than kept here.
        presenter.subscriptions.add(subscription);
        // The keyboard is closed after a query is sent so the results are not covered.
        if (hkvKeyboard.isKeyboardShowing()) {
            hkvKeyboard.hide();
        }
    }

    @OnClick({R.id.iv_key_code_show,
            R.id.tv_save
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_key_code_show:
                if (hkvKeyboard != null) {
                    if (hkvKeyboard.isKeyboardShowing()) {
                        hkvKeyboard.hide();
                    } else {
                        hkvKeyboard.show();
                    }
                }
                break;
            case R.id.tv_save:
                // The upper bound guards against an index that a shorter, reloaded list no longer
                // holds. With -1, Save does nothing.
                if (selectedIndex != -1 && selectedIndex < adapter.getItemCount()) {
                    RespShareDeviceInfoListBean.DataBean item = (RespShareDeviceInfoListBean.DataBean) adapter.getItem(selectedIndex);
                    ReqShareDeviceInfoListBean reqShareDeviceInfoListBean = new ReqShareDeviceInfoListBean();
                    // The detail is requested by the selected item's id, sent in the code field of
                    // the same request type used for the list.
                    reqShareDeviceInfoListBean.code = item.id;
                    Subscription subscription = presenter.model.getShareDeviceInfoDetail(reqShareDeviceInfoListBean)
                            .subscribe(new ShareDeviceInfoDetailCallback(presenter, presenter.context,
                                    AppUtils.getStringRes(R.string.tip_parsing_settings___)));
                    presenter.subscriptions.add(subscription);
                }
                break;
        }
    }

    @Override
    public final void shareDetailLoaded(RespShareDeviceInfoDetailBean respShareDeviceInfoDetailBean) {
        // A code of "0" counts as success; any other code only shows the server message.
        if (TextUtils.equals("0", respShareDeviceInfoDetailBean.code)) {
            RespShareDeviceInfoDetailBean.DataBean data = respShareDeviceInfoDetailBean.data;
            String androidSetting = data.android_setting;
            SpUtils.saveString("sp_share_device_code", data.id);
            String tag = AppConfig.baseUrl;
            // The theme string is derived from theme_type and saved under color_tag whether or not
            // the Android setting is present.
            SpUtils.saveString("color_tag", AppThemeUtils.themeOf(respShareDeviceInfoDetailBean.data.theme_type).themeStr);
            // Both setting strings are saved only when android_setting is non-empty. The common
            // setting is stored even if it is empty.
            if (!TextUtils.isEmpty(androidSetting)) {
                SpUtils.saveString("sp_share_device_android_setting", respShareDeviceInfoDetailBean.data.android_setting);
                SpUtils.saveString("sp_share_device_common_setting", respShareDeviceInfoDetailBean.data.front_common_setting);
            }
            if (TextUtils.isEmpty(respShareDeviceInfoDetailBean.data.lang)) {
                // Setting this on the bean itself means the callback below, which holds the same
                // bean, sees "zh" when lang was missing.
                respShareDeviceInfoDetailBean.data.lang = "zh";
            }
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_tips);
            // The shared id comes first, between bracket characters, followed by the success text.
            notifyConfigBean.content = "\u3010" + respShareDeviceInfoDetailBean.data.id + "\u3011"
                    + AppUtils.getStringRes(R.string.tip_suc_set_the_application_log_in_again);
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
            notifyConfigBean.bt1KeyStr = "Enter";
            notifyConfigBean.commonStrongCallBack = new DeviceDetailCallback(this, respShareDeviceInfoDetailBean) {
                @Override
                public final void onFirstButtonClick() {
                    // Apply the shared theme, unless a skin switch is still running
                    if (AppConfig.isSoundEnabled) {
                        // The theme is derived again from theme_type, the same value that was
                        // saved under color_tag above. ShareDeviceLangSuccessCallback receives
                        // this callback, which holds the activity and the bean.
                        AppThemeUtils.switchSkin(AppThemeUtils.themeOf(respShareDeviceInfoDetailBean.data.theme_type).themeStr,
                                new ShareDeviceLangSuccessCallback(this));
                    } else {
                        LogUtils2.logd("share_skin", "\u76ae\u80a4\u5207\u6362\u4e2d...");
                    }
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
        } else {
            showErrorTip(respShareDeviceInfoDetailBean.message);
        }
    }

    @Override
    public final void shareInfoLoaded(RespShareDeviceInfoBean respShareDeviceInfoBean, String operate) {
        //do nothing
    }

    @Override
    public final void shareCodeScanned(RespShareCodeScanBean respShareCodeScanBean) {
        //do nothing
    }

    public static void handleInputTouch(ShareDeviceInfoListActivity activity, MotionEvent motionEvent) {
        // Only ACTION_DOWN acts, so one touch toggles the keyboard once; a null event or any other
        // action does nothing.
        if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            String editStr = activity.etInput.getText().toString();
            // The cursor moves to the end of the current text, undoing the select-all left by
            // loadList.
            activity.etInput.setSelection(editStr.length());
            if (activity.hkvKeyboard != null) {
                if (activity.hkvKeyboard.isKeyboardShowing()) {
                    activity.hkvKeyboard.hide();
                } else {
                    activity.hkvKeyboard.show();
                }
            }
        }
    }

    @Override
    public final void shareListLoaded(RespShareDeviceInfoListBean respShareDeviceInfoListBean, ReqShareDeviceInfoListBean reqShareDeviceInfoListBean) {
        //data为空的时候显示默认布局
        rvList.setVisibility(AppUtils.isNotEmpty(respShareDeviceInfoListBean.data) ? View.VISIBLE : View.GONE);
        // Visibility is set before the code check, so a failed response with no data also shows
        // the empty layout.
        llEmpty.setVisibility(!AppUtils.isNotEmpty(respShareDeviceInfoListBean.data) ? View.VISIBLE : View.GONE);
        if (TextUtils.equals("0", respShareDeviceInfoListBean.code)) {
            // The empty message depends on whether a code was entered: with no input, the merchant
            // has no shared settings; with input, nothing matched.
            if (TextUtils.isEmpty(etInput.getText())) {
                tvEmpty.setText(AppUtils.getStringRes(R.string.tip_current_merchant_no_sharing_settings));
            } else {
                tvEmpty.setText(AppUtils.getStringRes(R.string.tip_no_data_available));
            }
            // Each result clears the old selection and disables Save before deciding anything
            // else.
            selectedIndex = -1;
            tvSave.setEnabled(false);
            // A single result is picked automatically only when a code was typed. For example, one
            // item with input "A1" gives selectedIndex 0 and Save enabled, while one item with
            // empty input stays unselected.
            if (AppUtils.isNotEmpty(respShareDeviceInfoListBean.data) && respShareDeviceInfoListBean.data.size() == 1 && !TextUtils.isEmpty(etInput.getText())) {
                selectedIndex = 0;
                // is_select is set before updateData, so the adapter receives the item already
                // marked.
                respShareDeviceInfoListBean.data.get(selectedIndex).is_select = true;
                // When way is "1", the input is replaced by the matched item's id and selected, so
                // the field shows the full code.
                if (TextUtils.equals("1", reqShareDeviceInfoListBean.way)) {
                    etInput.setText(respShareDeviceInfoListBean.data.get(selectedIndex).id);
                    etInput.selectAll();
                }
                tvSave.setEnabled(true);
            }
            refreshSaveButton();
            adapter.updateData(respShareDeviceInfoListBean.data);
        } else {
            // On failure the old rows are dropped, so Save cannot act on stale items.
            adapter.clear();
            selectedIndex = -1;
            tvSave.setEnabled(false);
            refreshSaveButton();
            showErrorTip(respShareDeviceInfoListBean.message);
        }
    }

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
        // The notice has one button labelled OK and bound to the Enter key, and no callback is
        // set.
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
    }

    @Override
    public final void shareStatusChanged(String lang, boolean skipRestart) {
        // The language is stored before it is switched.
        SpUtils.saveString("sp_lang", lang);
        AppThemeUtils.switchLanguage(lang);
        // Unless skipRestart is set, the shop cart opens with is_shift true and this screen is
        // closed.
        if (!skipRestart) {
            ShopCartParams shopCartParams = new ShopCartParams();
            shopCartParams.is_shift = true;
            AppUtils.openShopCartWithParams(activity, shopCartParams);
            finishSafely();
        }
    }

    public final void refreshSaveButton() {
        // Enabled state alone does not change the look here, so every setEnabled on tvSave is
        // followed by this call; a disabled Save is drawn at half opacity.
        tvSave.setAlpha(tvSave.isEnabled() ? 1f : 0.5f);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (keyEventHandler != null) {
            // Each key event goes to the handler first and then still reaches super, so the
            // handler does not consume it.
            keyEventHandler.handleKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Answer of the notice that the shared settings were taken: confirming switches to the shared
     * theme, then (ShareDeviceLangSuccessCallback) to the shared language or back to the cart.
     */
    public static class DeviceDetailCallback extends NotifyCallback {
        /**
         * Holds the activity and the detail bean so the button handler can read theme_type after
         * the notice returns. The bean already carries the lang default set before the notice was
         * built.
         */
        public final ShareDeviceInfoListActivity shareDeviceInfoListActivity;
        public final RespShareDeviceInfoDetailBean detailBean;

        public DeviceDetailCallback(ShareDeviceInfoListActivity shareDeviceInfoListActivity, RespShareDeviceInfoDetailBean detailBean) {
            super(9);
            this.shareDeviceInfoListActivity = shareDeviceInfoListActivity;
            this.detailBean = detailBean;
        }
    }
}
