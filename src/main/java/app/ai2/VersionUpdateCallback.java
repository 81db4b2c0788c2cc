/*
 * Decides, after a package download for RonssonAiRecognizer, whether to offer an update of an
 * installed service app. It first signals the listener, if any, with onRetry(null). It then stops
 * silently unless the downloaded file is a .apk whose version name is greater than the installed
 * one, and only then shows a two-button strong notification whose install action is
 * ApkInstallTask. A download error also sends only onRetry(null), so the listener cannot tell
 * success from failure.
 */
package app.ai2;

import android.content.Context;
import android.text.TextUtils;

import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.PackageUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PackageDownloadBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.PackageDownloadController;

import java.util.UUID;

import app.ai.callback.AiOperationListener;
import auth.StrongNotifyHelper;

public final class VersionUpdateCallback implements PackageDownloadController.PackageDownloadCallback {

    public final RonssonAiRecognizer recognitionService;
    public final AiOperationListener listener;
    public final Context context;

    public VersionUpdateCallback(RonssonAiRecognizer recognitionService, AiOperationListener listener, Context context) {
        this.recognitionService = recognitionService;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onSuccess(PackageDownloadBean bean) {
        //APK文件下载完毕
        if (listener != null) {
            listener.onRetry(null);
        }

        // A missing bean, data or path ends here, with no prompt and no error.
        if (bean == null || bean.data == null || TextUtils.isEmpty(bean.data.file_path)) {
            return;
        }
        if (!bean.data.file_path.endsWith(".apk")) {//不是APK文件，退出
            return;
        }

        // The downloaded file's version name is compared with the app installed under a fixed
        // package name; a greater version leads to the prompt, while an equal or lower one
        // returns.
        String apkVersionName = PackageUtils.getApkVersionName(context, bean.data.file_path);Context ctx = context;
        String chatPkgName = "com.alvivo.service";
        String curVersionName = PackageUtils.getPackageVersionName(ctx, chatPkgName);
        boolean greaterVersion = PackageUtils.isVersionGreater(apkVersionName, curVersionName);
        LogUtils2.logWithTag("RonssonAiRecognition", "initPos.预安装版本是否大于当前安装版本：" + greaterVersion);
        if (!greaterVersion) {
            return;
        }

        //预安装版本大于当前安装版本，需要更新
        String filePath = bean.data.file_path;
        NotifyConfigBean build = new NotifyConfigBean();
        build.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        build.iconResId = R.drawable.v2_ic_notify_warn;
        build.title = AppUtils.getStringRes(R.string.tip_recognition_program_install);
        build.content = AppUtils.getStringRes(R.string.tip_recognition_updated_install_now);
        build.btCount = 2;
        build.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
        build.bt1KeyStr = "Esc";
        build.bt2Str = AppUtils.getStringRes(R.string.bt_install_now);
        build.bt2KeyStr = "Enter";
        build.uuKey = UUID.randomUUID().toString();
        // The install action receives only the context and path, not the listener.
        build.commonStrongCallBack = new ApkInstallTask(ctx, filePath);
        StrongNotifyHelper.getInstance().showStrongNotify(context, build);
    }

    @Override
    public void onError(String throwable) {
        if (listener != null) {
            listener.onRetry(null);
        }
    }
}
