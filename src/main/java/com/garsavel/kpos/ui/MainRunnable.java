package com.garsavel.kpos.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.window.EventBusHelper;
import app.dialog.UpgradeDialog;
import app.ui.popup.VipGiftTipPopup;
import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;
import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.utils.KposServiceManager;
import com.garsavel.kpos.utils.SoundPlayer;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.view.ComposeSingleSelectView;
import com.garsavel.kpos.view.ThousandsEditText;
import com.welrarex.middleware.core.MiddlewareImpl;

/**
 * Runs one of several UI actions picked by kind. target must have the type that kind expects, or
 * the cast throws ClassCastException.
 */
public final class MainRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MainRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int currentKind = kind;
        Object obj = target;
        switch (currentKind) {
            case 0: {
                Activity activity = (VerificationCodeActivity) obj;
                // The event is posted before finish.
                EventBusHelper.post(new EventBusMessageBean<>("show_weak_notify"));
                activity.finish();
                return;
            }
            case 1: {
                VipChangeCardActivity activity = ((VipChangeCardListener) obj).activity;
                activity.flKeyBoard.getLayoutParams().width = activity.llContain.getWidth();
                return;
            }
            case 2: {
                VipGiftCertificateActivity activity = (VipGiftCertificateActivity) obj;
                VipGiftTipPopup popup = activity.tipPopup;
                View tvCheck = activity.tvCheck;
                popup.tipText.setText(popup.tipMessage);
                popup.setBackgroundDrawable(new ColorDrawable(popup.context.getResources().getColor(R.color.v2_bg_transparent)));
                Handler handler = popup.handler;
                ActionRunnable dismissRunnable = popup.dismissRunnable;
                // A pending dismiss from an earlier show is removed so it cannot close this new
                // tip early.
                handler.removeCallbacks(dismissRunnable);
                popup.setHeight(-2);
                popup.setWidth(-2);
                // -2 is WRAP_CONTENT. measure(0, 0) uses UNSPECIFIED specs, so the measured size
                // is the content's natural size and is used for placement.
                popup.rootView.measure(0, 0);
                int measuredHeight = popup.rootView.getMeasuredHeight();
                if (popup.isShowing()) {
                    popup.dismiss();
                }
                // Show the tip above and to the left of the check view.
                int[] location = new int[2];
                tvCheck.getLocationOnScreen(location);
                int x = location[0] - popup.rootView.getMeasuredWidth();
                // The popup's right edge lines up with the check view's right edge. Example: check
                // at x 500, width 100, popup 300 wide gives left 300.
                popup.showAtLocation(tvCheck, 0, tvCheck.getWidth() + x, location[1] - measuredHeight);
                popup.rootView.startAnimation(popup.showAnimation);
                handler.postDelayed(dismissRunnable, popup.dismissDelay);
                return;
            }
            case 3: {
                VipInputWithDateActivity activity = (VipInputWithDateActivity) obj;
                // Nothing is done if the activity is already finishing.
                if (!activity.isFinishing()) {
                    activity.dismissLoading();
                }
                return;
            }
            case 4:
                ((VipRegisterActivity) obj).etVipName.selectAll();
                return;
            case 5: {
                PayBean.PayChildBean bean = (PayBean.PayChildBean) obj;
                SoundPlayer.playRawResource(R.raw.audio_pay_success);
                TtsManager.getInstance().speak(bean.voice_broadcast);
                return;
            }
            case 6:
                ((KposServiceManager) obj).runKposService();
                return;
            case 7: {
                ComposeSingleSelectView view = (ComposeSingleSelectView) obj;
                ViewGroup.LayoutParams layoutParams = view.labelView.getLayoutParams();
                // Example: measured 1000 and R58 of 58 give 58 + 942 / 4 = 293.5, which rounds to
                // a label width of 294. The grid gets columnCount - 1 columns.
                float width = view.getMeasuredWidth() - view.getResources().getDimension(R.dimen.R58);
                int columnCount = view.columnCount;
                layoutParams.width = Math.round(view.getResources().getDimension(R.dimen.R58) + width / columnCount);
                view.recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), columnCount - 1));
                return;
            }
            case 8:
                ((ThousandsEditText) obj).formatText(((ThousandsEditText) obj).allSelected);
                return;
            case 9:
                MiddlewareImpl.handleCreate((MiddlewareImpl) obj);
                return;
            default:
                UpgradeDialog upgradeDialog = (UpgradeDialog) obj;
                // A null versionInfo shows the failure toast, but only when a context exists.
                // Otherwise nothing is shown.
                if (upgradeDialog.versionInfo == null) {
                    if (upgradeDialog.context != null) {
                        Toast.makeText(upgradeDialog.context, "查询插件升级信息失败", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                upgradeDialog.showVersionInfo();
        }
    }
}
