/*
 * Shows a progress screen while login runs, driven by event-bus messages. A login_rate event
 * updates the message text, the stored now value, the upgrade file path and the displayed
 * progress, and a login-success event marks login as done. A two-second animator toward 100 runs
 * alongside. Once login is done, navigateNext runs if maxProgress is already 100; otherwise the
 * animator is resumed. navigateNext either shows an upgrade notice, when an upgrade path was
 * reported, or opens the shop cart with the now value and finishes; a result for request 10100
 * either deletes the file or shows the notice again.
 */
package com.garsavel.kpos.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import auth.StrongNotifyHelper;
import callback.NotifyCallback;
import cardui.BaseNfcActivity;
import app.util.NumberUtils;

import butterknife.BindView;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ShopCartParams;
import com.garsavel.kpos.bean.WebSocketBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.FileUtils;
import com.garsavel.kpos.view.RoundProgressBar;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoadingActivity extends BaseNfcActivity {
    public static final int ZERO_VALUE = 0;

    @BindView(R.id.tv_show_loading_msg)
    TextView tv_show_loading_msg;
    @BindView(R.id.rl_show_progress)
    RelativeLayout rl_show_progress;
    @BindView(R.id.progress)
    RoundProgressBar mProgressBar;
    /**
     * Starts at 5. Once it reaches 100, the login_rate handler stops overwriting it, so later
     * rates cannot move it back.
     */
    public float displayedProgress = 5;
    public float maxProgress;
    public ValueAnimator progressAnimator;
    public String completeTip;
    /**
     * Set by the login-success event when maxProgress is below 100; a later login_rate at 100 then
     * completes the flow.
     */
    public boolean loginSuccess = false;

    public String upgradeFilePath;
    public String nowParam;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData3() {
        completeTip = AppUtils.getStringRes(R.string.tip_sync_complete);
        mProgressBar.setMax(100);
        // With a single value, 100 is the end value; the listener added below receives each
        // frame's value over 2000 ms.
        progressAnimator = ValueAnimator.ofFloat(100);
        progressAnimator.setDuration(2000); // 动画时长
        progressAnimator.setInterpolator(new AccelerateInterpolator()); // 非线性插值器
        progressAnimator.addUpdateListener(new LoadingAnimatorListener(this));
        progressAnimator.start();
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final boolean shouldCreateHelper() {
        return false;
    }

    public final void navigateNext() {
        // 检查Activity的生命周期状态
        if (isFinishing()) {
            // 如果Activity即将结束或已经结束，则不执行任何操作
            return;
        }
        // 执行导航逻辑
        if (!TextUtils.isEmpty(upgradeFilePath)) {
            // The activity is not finished on this path, so it stays under the notice and can show
            // it again from onActivityResult.
            showUpgradeNotify();
        } else {
            // nowParam holds whatever the last login_rate event carried, or null if none has
            // arrived.
            ShopCartParams shopCartParams = new ShopCartParams();
            shopCartParams.now = this.nowParam;
            AppUtils.openShopCartWithParams(this, shopCartParams);
            finish();
        }
    }

    public final void showUpgradeNotify() {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_upgrade);
        notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_upgrade_notify);
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Enter";

        notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
            @Override
            public final void onFirstButtonClick() {
                // The install runs only for a path ending in .apk; for any other path the button
                // does nothing here.
                if (!TextUtils.isEmpty(upgradeFilePath) && upgradeFilePath.endsWith(".apk")) {
                    FileUtils.installApk(LoadingActivity.this, new File(upgradeFilePath));
                }
            }
        };
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 1 deletes the file at upgradeFilePath and 0 shows the upgrade notice again;
        // any other code or request code is ignored.
        if (requestCode == 10100) {
            if (resultCode == 1) {
                FileUtils.deleteSingleFile(upgradeFilePath);
            } else if (resultCode == 0) {
                showUpgradeNotify();
            }
        }
    }

    /**
     * Left empty, without calling super, so Back cannot close the loading screen.
     */
    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling stops further update callbacks from reaching this activity after it is
        // destroyed.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        switch (event.getType()) {
            case "event_bus_hide_login_progress":
                finish();
                break;

            case "event_bus_login_success":
                // If maxProgress is 100, the screen moves on at once. Otherwise the flag and a
                // displayedProgress of 100 let the animator continue, and a later login_rate event
                // finishes the flow.
                if (maxProgress == 100) { // 执行跳转方法
                    navigateNext();
                } else {
                    loginSuccess = true; // 满足登录成功条件
                    displayedProgress = 100;
                    progressAnimator.resume();
                }
                break;

            case "login_rate":
                // Once finish has been called, a late event changes nothing on the closing screen.
                if (isFinishing()) {
                    return;
                }

                WebSocketBean webSocketBean = (WebSocketBean) event.getData();
                this.nowParam = webSocketBean.getData().getNow();
                tv_show_loading_msg.setText(webSocketBean.getData().getLogin_msg());
                this.upgradeFilePath = webSocketBean.getData().getUpgrade_file_path();

                // An empty rate still updates the message, now value and upgrade path above, but
                // leaves progress alone.
                if (TextUtils.isEmpty(webSocketBean.getData().getLogin_rate())) {
                    // 无效进度值
                } else {
                    // Example: with displayedProgress at 40, a rate of "70" gives 70, and if
                    // maxProgress is 50, 70 > 50 resumes the animator. At 100 the value is frozen,
                    // so a later "80" is ignored.
                    if (displayedProgress < 100) {
                        displayedProgress = NumberUtils.parseFloat(webSocketBean.getData().getLogin_rate());
                    }

                    if (displayedProgress == 100 && loginSuccess) {
                        // 进度已满且登录成功
                        if (maxProgress == 100) { // 执行跳转方法
                            navigateNext();
                        } else {
                            progressAnimator.resume();
                        }

                        // The completion tip is set whichever branch ran, including after
                        // navigateNext has finished the activity.
                        mProgressBar.setWenBen(completeTip);
                    } else if (displayedProgress > maxProgress) {
                        progressAnimator.resume();
                    }
                }
                break;

            default:
                break;
        }
    }
}
