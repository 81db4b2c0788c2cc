/*
 * Handles the outcome of downloading the com.mitator.serversdk.app package for
 * MitatorAiRecognizer. A failed download posts InitResultTask with 5 to the owner's main handler.
 * A finished download first posts AuthResultTask with 6, then compares the apk's version name with
 * the installed one and, when it is newer, shows a two-button strong notification. The install
 * button runs installApk only through an Activity context. Every listener report is skipped when
 * the listener is null.
 */
package app.ai2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.ai.callback.AiOperationListener;
import auth.StrongNotifyHelper;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.PackageUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PackageDownloadBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.FileUtils;
import com.garsavel.kpos.utils.PackageDownloadController;
import callback.NotifyCallback;

import java.io.File;
import java.util.UUID;

/**
 * Download callback for the Mitator service package. It prompts for installation only when the
 * downloaded apk is newer than the installed one.
 */
public final class MitatorPackageCallback implements PackageDownloadController.PackageDownloadCallback {
    public final MitatorAiRecognizer owner;
    public final AiOperationListener callback;
    public final Context context;

    /**
     * The argument order is context, owner, listener. The listener parameter named camera is
     * stored as the operation callback.
     */
    public MitatorPackageCallback(Context context, MitatorAiRecognizer owner, AiOperationListener camera) {
        this.owner = owner;
        this.callback = camera;
        this.context = context;
    }

    @Override
    public void onError(String msg) {
        if (callback != null) {
            // Reports code 5 through InitResultTask. The error message is not passed on.
            owner.mainHandler.post(new InitResultTask(callback, 5));
        }
    }



    @Override
    public void onSuccess(final PackageDownloadBean bean) {
        if(callback != null){
            // Posted before any file check, so the listener gets code 6 even when no apk path
            // comes back or no prompt follows.
            owner.mainHandler.post(new AuthResultTask(callback, 6));
        }


        // A null bean, null data, empty path or a path not ending in .apk ends here with no
        // further report.
        if (bean != null && bean.data != null && !TextUtils.isEmpty(bean.data.file_path)) {
            if (bean.data.file_path.endsWith(".apk")) {
                final String packageStr = bean.data.file_path;
                // The new version is read from the downloaded file and the current one from the
                // installed package, and the two names feed the comparison below.
                String newVersion = PackageUtils.getApkVersionName(context, packageStr);
                String currentVersion = PackageUtils.getPackageVersionName(context, "com.mitator.serversdk.app");
                // The prompt appears only when isVersionGreater is true for the downloaded version
                // over the one installed for com.mitator.serversdk.app. A false result ends
                // silently.
                boolean needInstall = PackageUtils.isVersionGreater(newVersion, currentVersion);
                LogUtils2.logWithTag("LxxAiRecognition", "initPos.预安装版本是否大于当前安装版本：" + needInstall);
                if (needInstall) {
                    // A newer version was downloaded: ask the user whether to install it
                    NotifyConfigBean notifyBean = new NotifyConfigBean();
                    notifyBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    notifyBean.iconResId = R.drawable.v2_ic_notify_warn;
                    notifyBean.title = AppUtils.getStringRes(R.string.tip_recognition_program_install);
                    notifyBean.content = AppUtils.getStringRes(R.string.tip_recognition_updated_install_now);
                    notifyBean.btCount = 2;
                    notifyBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                    // Key names tie the buttons to keys: Esc for cancel and, below, Enter for
                    // install.
                    notifyBean.bt1KeyStr = "Esc";
                    notifyBean.bt2Str = AppUtils.getStringRes(R.string.bt_install_now);
                    notifyBean.bt2KeyStr = "Enter";
                    // A random uuKey gives each notification its own key.
                    notifyBean.uuKey = UUID.randomUUID().toString();
                    // Only onSecondButtonClick is overridden here, so the install choice is the
                    // only one handled in this class.
                    notifyBean.commonStrongCallBack = new NotifyCallback(9) {
                        @Override
                        public void onSecondButtonClick() {
                            // The path is read again from the bean at click time, and the .apk
                            // check repeats the one made before the prompt.
                            final String packageStr0 = bean.data.file_path;

                            if (packageStr0.endsWith(".apk")) {
                                Context context0 = MitatorPackageCallback.this.context;
                                // With a non-Activity context the click neither installs nor
                                // reports anything to the listener.
                                if (context0 instanceof Activity) {
                                    FileUtils.installApk(((Activity) context0), new File(packageStr0));
                                }
                            }
                        }
                    };

                    // Shown with this callback's context, the same one used for the install.
                    StrongNotifyHelper.getInstance().showStrongNotify(context, notifyBean);
                }
            }
        }
    }



}
