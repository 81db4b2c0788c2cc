/*
 * Handles the result of a package download. Both outcomes first send the listener, when one is
 * set, a retry with a null response. On success, a downloaded .apk whose version name is greater
 * than the installed one leads to a two-button notice whose second button installs the file. Any
 * other case ends there with nothing shown.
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

public final class ApkDownloadCallback implements PackageDownloadController.PackageDownloadCallback {
    /**
     * May be null; every use checks it first.
     */
    public final AiOperationListener callback;
    /**
     * Used for the version lookups and the notice; installing also needs it to be an Activity.
     */
    public final Context context;

    public ApkDownloadCallback(AiOperationListener callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onError(String msg) {
        if (this.callback != null) {
            this.callback.onRetry(null);
        }
    }

    @Override
    public final void onSuccess(final PackageDownloadBean apkDownloadBean) {
        if (this.callback != null) {
            this.callback.onRetry(null);
        }
        // Stops for a missing bean, data or path, or for a path not ending in .apk; e.g. a
        // downloaded 'pkg.zip' shows nothing.
        if (apkDownloadBean == null || apkDownloadBean.data == null || TextUtils.isEmpty(apkDownloadBean.data.file_path)
                || !apkDownloadBean.data.file_path.endsWith(".apk")) {
            return;
        }
        String path = apkDownloadBean.data.file_path;
        Context context = this.context;
        String filePathVersion = PackageUtils.getApkVersionName(context, path);
        // The downloaded APK's version name is compared with the one installed under
        // "com.minevo.wmaidl".
        boolean newVersion = PackageUtils.isVersionGreater(filePathVersion, PackageUtils.getPackageVersionName(context, "com.minevo.wmaidl"));
        LogUtils2.logWithTag("LxxAiRecognition", "initPos.预安装版本是否大于当前安装版本：" + newVersion);
        // Offer the install only when the downloaded APK is newer than the installed service
        if (newVersion) {
            NotifyConfigBean configBean = new NotifyConfigBean();
            configBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            configBean.iconResId = R.drawable.v2_ic_notify_warn;
            configBean.title = AppUtils.getStringRes(R.string.tip_recognition_program_install);
            configBean.content = AppUtils.getStringRes(R.string.tip_recognition_updated_install_now);
            // Only the second button gets an override below; the first, bound to Esc, has none
            // here.
            configBean.btCount = 2;
            configBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            configBean.bt1KeyStr = "Esc";
            configBean.bt2Str = AppUtils.getStringRes(R.string.bt_install_now);
            configBean.bt2KeyStr = "Enter";
            // Each notice gets a new random UUID string as its uuKey.
            configBean.uuKey = UUID.randomUUID().toString();
            configBean.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public final void onSecondButtonClick() {
                    String apkPath = apkDownloadBean.data.file_path;
                    // The path is read from the bean again at click time and rechecked before any
                    // install is attempted.
                    if (!apkPath.endsWith(".apk")) {
                        return;
                    }
                    Context hostContext = ApkDownloadCallback.this.context;
                    // With a non-Activity context the click does nothing, and no result is
                    // reported.
                    if (hostContext instanceof Activity) {
                        FileUtils.installApk((Activity) hostContext, new File(apkPath));
                    }
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(context, configBean);
        }
    }
}
