/*
 * Handles the download of a recognition program. Every report to the listener, when one is set, is
 * posted on the owner's main handler, except the first retry. A failed download posts an
 * ErrorResultTask with the message. A finished download first sends a retry with code -1002. It
 * then posts AuthResultTask code 0 if no file path came back; otherwise it shows a two-button
 * install notice. In that notice, cancel posts InitResultTask with code 2. Install opens the .apk
 * through an Activity context, or posts ResultDispatchTask2 with code 1 for a path lacking that
 * suffix.
 */
package app.ai2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.ai.callback.AiOperationListener;
import auth.StrongNotifyHelper;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PackageDownloadBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.FileUtils;
import com.garsavel.kpos.utils.PackageDownloadController;

import callback.NotifyCallback;

import java.io.File;
import java.util.UUID;

public final class ApkInstallCallback implements PackageDownloadController.PackageDownloadCallback {
    /**
     * The owner whose mainHandler carries every posted task and whose context shows the notice.
     */
    public final AiRecognitionImpl this$0;
    public final AiOperationListener callback;
    /**
     * Used only at click time, and only when it is an Activity.
     */
    public final Context context;

    public ApkInstallCallback(AiRecognitionImpl this$0, AiOperationListener callback, Context context) {
        this.this$0 = this$0;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onError(String msg) {
        if (this.callback != null) {
            this.this$0.mainHandler.post(new ErrorResultTask(0, this.callback, msg));
        }
    }

    @Override
    public final void onSuccess(final PackageDownloadBean apkDownloadBean) {
        if (this.callback != null) {
            BaseAiResp errorBean = new BaseAiResp();
            // The retry carries code -1002 alone, with no message.
            errorBean.code = -1002;
            this.callback.onRetry(errorBean);
        }
        if (apkDownloadBean == null || apkDownloadBean.data == null || TextUtils.isEmpty(apkDownloadBean.data.file_path)) {
            if (this.callback != null) {
                this.this$0.mainHandler.post(new AuthResultTask(this.callback, 0));
                return;
            }
            return;
        }
        NotifyConfigBean configBean = new NotifyConfigBean();
        configBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        configBean.iconResId = R.drawable.v2_ic_notify_warn;
        configBean.title = AppUtils.getStringRes(R.string.tip_recognition_program_install);
        configBean.content = AppUtils.getStringRes(R.string.tip_recognition_program_not_installed_install_now);
        configBean.btCount = 2;
        configBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
        configBean.bt1KeyStr = "Esc";
        configBean.bt2Str = AppUtils.getStringRes(R.string.bt_install_now);
        configBean.bt2KeyStr = "Enter";
        configBean.uuKey = UUID.randomUUID().toString();
        configBean.commonStrongCallBack = new NotifyCallback(9) {
            @Override
            public final void onSecondButtonClick() {
                String apkPath = apkDownloadBean.data.file_path;
                // An .apk path with a non-Activity context ends the click silently; only a
                // non-.apk path reports back.
                if (apkPath.endsWith(".apk")) {
                    Context context = ApkInstallCallback.this.context;
                    if (context instanceof Activity) {
                        FileUtils.installApk((Activity) context, new File(apkPath));
                        return;
                    }
                    return;
                }
                if (ApkInstallCallback.this.callback != null) {
                    ApkInstallCallback.this.this$0.mainHandler.post(new ResultDispatchTask2(ApkInstallCallback.this.callback, 1));
                }
            }

            @Override
            public final void onFirstButtonClick() {
                if (ApkInstallCallback.this.callback != null) {
                    ApkInstallCallback.this.this$0.mainHandler.post(new InitResultTask(ApkInstallCallback.this.callback, 2));
                }
            }
        };
        // Unlike the click handler, the notice is shown with the owner's context, not this
        // callback's.
        StrongNotifyHelper.getInstance().showStrongNotify(this.this$0.context, configBean);
    }
}
