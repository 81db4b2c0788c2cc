/*
 * Handles the download of the cn.calmebex.service package for YoYoAiService. A failed download
 * posts ResultDispatchTask2 with 9 to the owner's handler. A finished download calls onRetry(null)
 * directly. Then, for an .apk path whose version name isVersionGreater than the installed one, it
 * shows a two-button notification whose install button runs installApk through an Activity
 * context. Every other case ends without a further report.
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
 * Download callback for the cn.calmebex.service package. It prompts only when the downloaded apk is
 * newer than the installed version.
 */
public final class SmartServicePackageCallback implements PackageDownloadController.PackageDownloadCallback {
    public final YoYoAiService owner;
    public final AiOperationListener callback;
    public final Context context;

    public SmartServicePackageCallback(YoYoAiService owner, AiOperationListener callback, Context context) {
        this.owner = owner;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onError(String msg) {
        // The error message is not passed on; the listener receives only code 9.
        if (callback != null) {
            owner.handler.post(new ResultDispatchTask2(callback,9));
        }
    }

    @Override
    public void onSuccess(final PackageDownloadBean bean) {
        if(callback != null){
            // Called synchronously with null before any file check, so the listener must accept a
            // null response and hears of success even when nothing is installed.
            callback.onRetry(null);
        }


        // A null bean, null data, empty path or non-apk path ends here with no report beyond
        // onRetry.
        if (bean != null && bean.data != null && !TextUtils.isEmpty(bean.data.file_path)) {
            if (bean.data.file_path.endsWith(".apk")) {
                final String packageStr = bean.data.file_path;
                String newVersion = PackageUtils.getApkVersionName(context, packageStr);
                String currentVersion = PackageUtils.getPackageVersionName(context, "cn.calmebex.service");
                // A false result, such as when the installed version is the same or newer, ends
                // quietly with only the log line.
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
                    notifyBean.bt1KeyStr = "Esc";
                    notifyBean.bt2Str = AppUtils.getStringRes(R.string.bt_install_now);
                    notifyBean.bt2KeyStr = "Enter";
                    notifyBean.uuKey = UUID.randomUUID().toString();
                    // Only onSecondButtonClick is overridden, so cancel sends nothing to the
                    // listener from this class.
                    notifyBean.commonStrongCallBack = new NotifyCallback(9) {
                        @Override
                        public void onSecondButtonClick() {
                            // The path is reread at click time, and the .apk check repeats the one
                            // made before the prompt.
                            final String packageStr0 = bean.data.file_path;

                            if (packageStr0.endsWith(".apk")) {
                                Context context0 = SmartServicePackageCallback.this.context;
                                // A non-Activity context leaves the click with no install and no
                                // report.
                                if (context0 instanceof Activity) {
                                    FileUtils.installApk(((Activity) context0), new File(packageStr0));
                                }
                            }
                        }
                    };

                    // Shown with owner.context, while the install click uses this callback's own
                    // context.
                    StrongNotifyHelper.getInstance().showStrongNotify(owner.context, notifyBean);
                }
            }
        }
    }
}
