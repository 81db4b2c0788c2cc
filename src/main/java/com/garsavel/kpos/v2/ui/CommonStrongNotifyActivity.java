/*
 * Shows a blocking notice whose text, buttons, layout and actions come from a NotifyConfigBean.
 * The bean is held in the shared StrongNotifyHelper.notifyConfigs map under the key passed as the
 * extra_notify_config_key intent extra. getLayoutId resolves that key first and picks the layout,
 * then initData3 binds whichever views the layout has. Clicks, matching key presses, a countdown
 * or a self-checkout dialog route the user's choice to the config's commonStrongCallBack. The
 * activity finishes on a button, on Esc or on a close event carrying its key, and onDestroy
 * removes its entry from the map.
 */
package com.garsavel.kpos.v2.ui;

import util.DateCalc;

import loader.ImageLoader;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.ItemActionCallback;

import auth.StrongNotifyHelper;

import cardui.BaseNfcActivity;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.self.dialog.SelfCommonDialog;
import com.garsavel.kpos.self.dialog.SelfFullPayDialog;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.CountDownTkTextView;
import com.garsavel.kpos.v2.view.TkTextView;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import notify.CommonDialogCallback;
import notify.FullPayCallback;

import org.greenrobot.eventbus.ThreadMode;

public class CommonStrongNotifyActivity extends BaseNfcActivity implements View.OnClickListener {
    /**
     * Shared, raw-typed map from which each instance reads its config by key. Each instance
     * removes its own entry in onDestroy, so a key serves one showing.
     */
    public static final HashMap notifyConfigs = StrongNotifyHelper.notifyConfigs;
    public ImageView closeIcon;
    public ViewGroup closeLayout;
    public TextView closeKeyView;
    public ImageView iconView;
    public TextView titleView;
    public TextView contentView;
    public TextView subContentView;
    public View bt1View;
    public View bt2View;
    /**
     * Key of this notice's entry; it is matched against close events and used to remove the entry
     * on destroy.
     */
    public String configKey;
    public NotifyConfigBean notifyConfig;
    public SelfCommonDialog commonDialog;
    public SelfFullPayDialog fullPayDialog;

    @Override
    public boolean shouldCreateHelper() {
        return false;
    }

    /**
     * Returns false while notifyConfig is still unset. Once getLayoutId has set it, this reads the
     * same key again and reports the config's isNotShowSecondaryModeOverlay.
     */
    @Override
    public boolean isLoadingActivity() {
        if (notifyConfig == null) {
            LogUtils2.logWithTag("CommonStrongNotifyActivity", "mNotifyConfigBean为空");
            return false;
        }
        final String key = getIntent().getStringExtra("extra_notify_config_key");
        configKey = key;
        notifyConfig = (NotifyConfigBean) notifyConfigs.get(key);
        return notifyConfig.isNotShowSecondaryModeOverlay;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData3() {
        closeLayout = findViewById(R.id.ll_close);
        closeKeyView = findViewById(R.id.tv_close_key);
        iconView = findViewById(R.id.iv_notify_pic);
        titleView = findViewById(R.id.tv_notify_title);
        contentView = findViewById(R.id.tv_notify_content);
        subContentView = findViewById(R.id.tv_notify_sub_content);
        closeIcon = findViewById(R.id.iv_close);
        bt1View = findViewById(R.id.bt1_notify);
        bt2View = findViewById(R.id.bt2_notify);
        // Each view is null-checked because a custom layoutResId may lack any of these ids, and
        // findViewById then yields null.
        final NotifyConfigBean notifyConfig = this.notifyConfig;
        if (notifyConfig == null) {
            return;
        }
        if (iconView != null) {
            ImageLoader.loadImage(activity, iconView, notifyConfig.iconResId);
        }
        if (titleView != null) {
            if (TextUtils.isEmpty(this.notifyConfig.title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(this.notifyConfig.title);
            }
        }
        if (contentView != null) {
            // Spannable text keeps its spans as they are and gets a transparent highlight color,
            // so no highlight shows over pressed or selected spans. Plain text goes through
            // ImageLoader.formatText.
            if (notifyConfig.content instanceof SpannableString) {
                contentView.setHighlightColor(Color.parseColor("#00000000"));
            }
            if (!TextUtils.isEmpty(this.notifyConfig.content)) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText((this.notifyConfig.content instanceof SpannableString) ? this.notifyConfig.content : ImageLoader.formatText(this.notifyConfig.content.toString()));
            } else {
                contentView.setVisibility(View.GONE);
            }
        }
        if (subContentView != null) {
            if (notifyConfig.subContent instanceof SpannableString) {
                subContentView.setHighlightColor(Color.parseColor("#00000000"));
            }
            if (TextUtils.isEmpty(this.notifyConfig.subContent)) {
                subContentView.setVisibility(View.GONE);
            } else {
                subContentView.setVisibility(View.VISIBLE);
                subContentView.setText((this.notifyConfig.subContent instanceof SpannableString) ? this.notifyConfig.subContent : ImageLoader.formatText(this.notifyConfig.subContent.toString()));
            }
        }
        if (closeLayout != null) {
            closeLayout.setOnClickListener(this);
        }
        if (closeKeyView != null) {
            closeKeyView.setText("Esc");
            // The Esc hint appears only when AppUtils.isLFlagZeroOrTwo() holds; dispatchKeyEvent
            // handles the Esc key either way.
            closeKeyView.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        }
        // Any btCount other than 2 is treated as one button: only bt1 is wired, and a
        // CountDownTkTextView there starts counting when countDownTime is positive. With two
        // buttons, bt1 takes only TkTextView content, any countdown runs on bt2, and bt2 is made
        // visible here.
        if (this.notifyConfig.btCount != 2) {
            if (bt1View != null) {
                bt1View.setOnClickListener(this);
                if (bt1View instanceof TkTextView) {
                    ((TkTextView) bt1View).updateContent(this.notifyConfig.bt1KeyStr, this.notifyConfig.bt1Str);
                } else if (bt1View instanceof CountDownTkTextView) {
                    final CountDownTkTextView con = (CountDownTkTextView) bt1View;
                    con.refreshContent(this.notifyConfig.bt1KeyStr, this.notifyConfig.bt1Str);
                    if (this.notifyConfig.countDownTime > 0) {
                        startCountDown(con);
                    }
                }
            }
        } else {
            if (bt1View != null) {
                bt1View.setOnClickListener(this);
                if (bt1View instanceof TkTextView) {
                    ((TkTextView) bt1View).updateContent(this.notifyConfig.bt1KeyStr, this.notifyConfig.bt1Str);
                }
            }
            if (bt2View != null) {
                bt2View.setVisibility(View.VISIBLE);
                bt2View.setOnClickListener(this);
                if (bt2View instanceof TkTextView) {
                    ((TkTextView) bt2View).updateContent(this.notifyConfig.bt2KeyStr, this.notifyConfig.bt2Str);
                } else if (bt2View instanceof CountDownTkTextView) {
                    final CountDownTkTextView con = (CountDownTkTextView) bt2View;
                    con.refreshContent(this.notifyConfig.bt2KeyStr, this.notifyConfig.bt2Str);
                    if (this.notifyConfig.countDownTime > 0) {
                        startCountDown(con);
                    }
                }
            }
        }
        // Runs after all binding, so the callback sees the filled-in root view.
        final ItemActionCallback commonStrongCallBack = this.notifyConfig.commonStrongCallBack;
        if (commonStrongCallBack != null) {
            commonStrongCallBack.onItemView(decorView);
        }
        // In self-checkout mode the notice is also shown as a dialog unless notShowSelfDialog is
        // set. The two close layouts get a SelfFullPayDialog, and every other layout gets a
        // SelfCommonDialog.
        if (AppUtils.isSelfCheckoutEnabled()) {
            if (!this.notifyConfig.notShowSelfDialog) {
                final int layoutResId = this.notifyConfig.layoutResId;
                if (layoutResId == R.layout.v2_activity_strong_notify_double_close || layoutResId == R.layout.v2_activity_strong_notify_single_close) {
                    this.fullPayDialog = SelfFullPayDialog.create(this.activity, this.notifyConfig, new FullPayCallback(this));
                    this.fullPayDialog.show();
                } else {
                    // An open common dialog is dismissed before it is replaced, so only one stays
                    // on screen.
                    if (DateCalc.isShowing(this.commonDialog)) {
                        this.commonDialog.dismiss();
                    }
                    this.commonDialog = SelfCommonDialog.create(this.activity, this.notifyConfig, new CommonDialogCallback(this));
                    this.commonDialog.show();
                }
            }
        }
    }

    /**
     * Called only when countDownTime is positive; the total comes from the config and the timer
     * starts at once.
     */
    public void startCountDown(final CountDownTkTextView con) {
        con.setTotalTime(this.notifyConfig.countDownTime);
        con.setCountListener(new StrongNotifyCountDownListener(con));
        con.timer.start();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Also the first step that loads notifyConfig; a missing entry finishes the activity and
     * returns 0. The default layout follows btCount, and any nonzero layoutResId overrides it. For
     * example, btCount 2 with layoutResId 0 gives the default double layout, while btCount 2 with
     * a custom id uses that id.
     */
    @Override
    public int getLayoutId() {
        final String mNotifyConfigBeanKey = this.getIntent().getStringExtra("extra_notify_config_key");
        this.configKey = mNotifyConfigBeanKey;
        final NotifyConfigBean notifyConfig = (NotifyConfigBean) notifyConfigs.get(mNotifyConfigBeanKey);
        this.notifyConfig = notifyConfig;
        if (notifyConfig == null) {
            LogUtils2.logWithTag("CommonStrongNotifyActivity", "mNotifyConfigBean为空");
            this.finishSafely();
            return 0;
        }
        int layoutResIdToUse;
        if (notifyConfig.btCount == 2) {
            layoutResIdToUse = R.layout.v2_activity_default_strong_notify_double;
        } else {
            layoutResIdToUse = R.layout.v2_activity_default_strong_notify_single;
        }
        if (notifyConfig.layoutResId != 0) {
            layoutResIdToUse = notifyConfig.layoutResId;
        }
        return layoutResIdToUse;
    }

    /**
     * Close events carry a config key as data. Only the notice whose configKey equals it finishes,
     * others stay open, and a null key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final EventBusMessageBean eventBusMessageBean) {
        switch (eventBusMessageBean.getType()) {
            case "close_strong_notify_activity": {
                if (eventBusMessageBean.getData() == null) {
                    break;
                }
                if (TextUtils.equals(configKey, eventBusMessageBean.getData().toString())) {
                    finishSafely();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removing the entry keeps the shared map from holding this config and its callback after
        // the notice is gone. The dialogs are dismissed before the window goes away.
        notifyConfigs.remove(configKey);
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
        if (fullPayDialog != null) {
            fullPayDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Consumes every key event, so none reaches the default handling; only key-down events act.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (!KeyMapper.isKeyDown(event)) {
            return true;
        }
        // The key text is compared with bt1KeyStr first, then bt2KeyStr, ignoring case, so "F1"
        // matches a configured "f1". A match clicks that button as a tap would, and if both
        // strings match, bt1 wins.
        final String keyStr = KeyMapper.keyToText(event);
        if (this.notifyConfig != null && !TextUtils.isEmpty(keyStr) && this.notifyConfig.bt1KeyStr.toString().equalsIgnoreCase(keyStr)) {
            if (this.bt1View == null) {
                return true;
            }
            this.bt1View.performClick();
            return true;
        } else if (this.notifyConfig != null && !TextUtils.isEmpty(keyStr) && this.notifyConfig.bt2KeyStr.toString().equalsIgnoreCase(keyStr)) {
            if (this.bt2View == null) {
                return true;
            }
            this.bt2View.performClick();
            return true;
        } else {
            // Esc closes the notice only in layouts that have the close icon and only when
            // escNotBack is not set.
            if (this.closeIcon != null && TextUtils.equals("Esc", keyStr) && !this.notifyConfig.escNotBack) {
                this.finishSafely();
            }
            return true;
        }
    }

    /**
     * The close area calls onItemCancel, finishes and returns at once. Each button runs its
     * callback (bt1 onItemDone, bt2 onItemClick), optionally under a loading view, then finishes
     * unless its NotBack flag is set.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ll_close: {
                if (this.notifyConfig != null) {
                    final ItemActionCallback commonStrongCallBack = this.notifyConfig.commonStrongCallBack;
                    if (commonStrongCallBack != null) {
                        commonStrongCallBack.onItemCancel();
                    }
                }
                this.finishSafely();
                return;
            }
            case R.id.bt1_notify: {
                if (this.notifyConfig != null && this.notifyConfig.commonStrongCallBack != null) {
                    if (this.notifyConfig.clickNeedShowLoading) {
                        this.showDefaultLoading();
                    }
                    this.notifyConfig.commonStrongCallBack.onItemDone();
                }
                if (!this.notifyConfig.bt1NotBack) {
                    this.finishSafely();
                }
                break;
            }
            case R.id.bt2_notify: {
                if (this.notifyConfig != null && this.notifyConfig.commonStrongCallBack != null) {
                    if (this.notifyConfig.clickNeedShowLoading) {
                        this.showDefaultLoading();
                    }
                    this.notifyConfig.commonStrongCallBack.onItemClick();
                }
                if (!this.notifyConfig.bt2NotBack) {
                    this.finishSafely();
                    break;
                }
                break;
            }
            default:
                return;
        }
        // Both button cases reach this line, so a loading view shown for a click is dismissed once
        // the callback has returned.
        this.dismissLoading();
    }
}
