/*
 * Handles the result of a package download. On success it first calls the listener's onRetry with
 * null. If the reply names an .apk file, it compares that file's version name with the installed
 * version of a fixed package. Only when the file is newer does it show a two-button strong
 * notification whose install button installs the file. On error it posts an AuthResultTask with
 * code 1 to the owner's main handler, and only when a listener is present.
 */
package app.ai2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.PackageUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PackageDownloadBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.FileUtils;
import com.garsavel.kpos.utils.PackageDownloadController;

import app.ai.callback.AiOperationListener;
import auth.StrongNotifyHelper;
import callback.NotifyCallback;

import java.io.File;
import java.util.UUID;

public final class ApkDownloadCallback2 implements PackageDownloadController.PackageDownloadCallback {
    public final AiRecognitionImpl owner;
    public final AiOperationListener callback;
    public final Context context;

    public ApkDownloadCallback2(AiRecognitionImpl owner, AiOperationListener callback, Context context) {
        this.owner = owner;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onSuccess(PackageDownloadBean reply) {
        // The listener is told before the reply is checked, so it hears back even when the reply
        // is unusable and nothing more happens.
        if (callback != null) {
            callback.onRetry(null);
        }
        // A null reply, null data, an empty path or a path not ending in ".apk" all end the call
        // silently, with no prompt.
        if (reply == null || reply.data == null || TextUtils.isEmpty(reply.data.file_path) || !reply.data.file_path.endsWith(".apk")) {
            return;
        }
        String filePath = reply.data.file_path;
        String preVersionName = PackageUtils.getApkVersionName(context, filePath);
        String localVersionName = PackageUtils.getPackageVersionName(context, "com.zenbevan.sdk.server");
        // The prompt appears only when the downloaded file's version is greater; an equal or older
        // file produces only the log line.
        boolean isVersionGreater = PackageUtils.isVersionGreater(preVersionName, localVersionName);
        LogUtils2.logWithTag("LxxAiRecognition", "initPos.预安装版本是否大于当前安装版本：" + isVersionGreater);
        if (isVersionGreater) {
            NotifyConfigBean bean = new NotifyConfigBean();
            bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            bean.iconResId = R.drawable.v2_ic_notify_warn;
            bean.title = AppUtils.getStringRes(R.string.tip_recognition_program_install);
            bean.content = AppUtils.getStringRes(R.string.tip_recognition_updated_install_now);
            bean.btCount = 2;
            bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            bean.bt1KeyStr = "Esc";
            bean.bt2Str = AppUtils.getStringRes(R.string.bt_install_now);
            bean.bt2KeyStr = "Enter";
            // Each prompt gets its own fresh random key.
            bean.uuKey = UUID.randomUUID().toString();
            // Only the second button, "install now", is given behaviour here; the cancel button
            // has no override.
            bean.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public final void onSecondButtonClick() {
                    String filePath = reply.data.file_path;
                    if (filePath.endsWith(".apk")) {
                        // The install runs only when the context is an Activity; with any other
                        // context the click does nothing.
                        if (context instanceof Activity) {
                            File apkFile = new File(filePath);
                            FileUtils.installApk((Activity) context, apkFile);
                        }
                    }
                }
            };
            // The prompt is shown with the owner's context, not the context held by this callback.
            StrongNotifyHelper.getInstance().showStrongNotify(owner.context, bean);
        }
    }

    @Override
    public final void onError(String errorMsg) {
        if (callback != null) {
            owner.mainHandler.post(new AuthResultTask(callback, 1));
        }
    }
}
