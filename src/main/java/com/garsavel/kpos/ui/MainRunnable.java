/*
 * Runs one small UI task, picked by kind, against a target object that is cast to the type that
 * task needs. A kind paired with the wrong target type throws ClassCastException when run. The
 * tasks close the verification screen after posting a weak-notify event, size the keyboard and
 * label rows, show a tip, dismiss loading, select text, play payment sound and speech, start the
 * service, reformat an amount, and show upgrade info.
 */
package com.garsavel.kpos.ui;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.window.EventBusHelper;
import app.dialog.UpgradeDialog;
import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.utils.KposServiceManager;
import com.garsavel.kpos.utils.SoundPlayer;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.view.ComposeSingleSelectView;
import com.garsavel.kpos.view.ThousandsEditText;

public final class MainRunnable implements Runnable {
    /**
     * Selects the branch in run: values 0 to 8 have their own cases, and any other value treats
     * target as an UpgradeDialog.
     */
    public final int kind;
    /**
     * Held as Object so that one class can carry every kind of target; run casts it for each kind.
     */
    public final Object target;

    public MainRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Activity activity = (VerificationCodeActivity) target;
                EventBusHelper.post(new EventBusMessageBean<>("show_weak_notify"));
                activity.finish();
                return;
            }
            case 1: {
                VipChangeCardActivity activity = ((VipChangeCardListener) target).activity;
                // Sets the keyboard container's width to llContain's current width; getWidth is 0
                // until layout, so this needs llContain to be laid out already.
                activity.flKeyBoard.getLayoutParams().width = activity.llContain.getWidth();
                return;
            }
            case 2: {
                VipGiftCertificateActivity activity = (VipGiftCertificateActivity) target;
                // The tip grows in above the check button and closes itself after its duration.
                activity.tipView.show(activity.tvCheck);
                return;
            }
            case 3: {
                VipInputWithDateActivity activity = (VipInputWithDateActivity) target;
                // When the task runs after the screen has started finishing, dismissing the
                // loading indicator is skipped.
                if (!activity.isFinishing()) {
                    activity.dismissLoading();
                }
                return;
            }
            case 4:
                ((VipRegisterActivity) target).etVipName.selectAll();
                return;
            case 5: {
                PayBean.PayChildBean bean = (PayBean.PayChildBean) target;
                // The success sound starts first, then the bean's voice_broadcast text goes to
                // TTS.
                SoundPlayer.playRawResource(R.raw.audio_pay_success);
                TtsManager.getInstance().speak(bean.voice_broadcast);
                return;
            }
            case 6:
                ((KposServiceManager) target).runKposService();
                return;
            case 7: {
                ComposeSingleSelectView view = (ComposeSingleSelectView) target;
                ViewGroup.LayoutParams layoutParams = view.selectRow.getLayoutParams();
                // Example: measured 1000 and R58 of 58 give 58 + 942 / 4 = 293.5, which rounds to
                // a label width of 294. The visible tags and the drop-down row share the width, so
                // the grid gets columnCount - 1 columns.
                float width = view.getMeasuredWidth() - view.getResources().getDimension(R.dimen.R58);
                int columnCount = view.visibleCount + 1;
                layoutParams.width = Math.round(view.getResources().getDimension(R.dimen.R58) + width / columnCount);
                view.singleSelectView.setLayoutManager(new GridLayoutManager(view.getContext(), columnCount - 1));
                return;
            }
            case 8:
                ((ThousandsEditText) target).formatText(((ThousandsEditText) target).allSelected);
                return;
            default:
                UpgradeDialog upgradeDialog = (UpgradeDialog) target;
                // With no versionInfo, a short toast appears only if the dialog still has a
                // context; otherwise the task does nothing.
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
