/*
 * Handles the result of a recognition-program package download. On success it first signals the
 * listener to retry with code -1002. If the result then carries a file path, it shows a two-button
 * notification offering installation; otherwise it posts AuthResultTask with tag 5. The second
 * button installs .apk files through FileUtils when context is an Activity and posts
 * InitResultTask with tag 7 for any other path. The first button posts ResultDispatchTask2 with
 * tag 6, and a download error posts ErrorResultTask with the message.
 */
package app.ai2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.ai.callback.AiOperationListener;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PackageDownloadBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.FileUtils;
import com.garsavel.kpos.utils.PackageDownloadController;

import auth.StrongNotifyHelper;
import callback.NotifyCallback;

import java.io.File;
import java.util.UUID;

public final class PackageDownloadCallback implements PackageDownloadController.PackageDownloadCallback {
    public final AiOperationListener listener;
    public final Context context;
    public final MitatorAiRecognizer host;

    public PackageDownloadCallback(Context context, MitatorAiRecognizer p, AiOperationListener listener) {
        this.host = p;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onSuccess(PackageDownloadBean entity) {
        if (listener != null) {
            BaseAiResp baseAiResp = new BaseAiResp();
            // Sent before the path is checked, so this retry signal fires even when no file path
            // follows.
            baseAiResp.code = -1002;
            listener.onRetry(baseAiResp);
        }
        if (entity != null && entity.data != null && !TextUtils.isEmpty(entity.data.file_path)) {
            NotifyConfigBean data = new NotifyConfigBean();
            data.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            data.iconResId = R.drawable.v2_ic_notify_warn;
            data.title = AppUtils.getStringRes(R.string.tip_recognition_program_install);
            data.content = AppUtils.getStringRes(R.string.tip_recognition_program_not_installed_install_now);
            data.btCount = 2;
            data.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            // The "Esc" and "Enter" strings pair keyboard keys with the first and second buttons.
            data.bt1KeyStr = "Esc";
            data.bt2Str = AppUtils.getStringRes(R.string.bt_install_now);
            data.bt2KeyStr = "Enter";
            // A random UUID gives each notification its own key, so repeated downloads do not
            // share one.
            data.uuKey = UUID.randomUUID().toString();
            data.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public final void onSecondButtonClick() {
                    // The path is read again at click time from the captured entity. It was
                    // checked as non-empty before the notification was shown.
                    String path = entity.data.file_path;
                    // Only a path ending in lowercase ".apk" counts as an installable package.
                    if (path.endsWith(".apk")) {
                        // When context is not an Activity, an .apk path does nothing and the
                        // listener is not told.
                        if (context instanceof Activity) {
                            FileUtils.installApk((Activity) context, new File(path));
                        }
                    } else {
                        if (listener != null) {
                            host.mainHandler.post(new InitResultTask(listener, 7));
                        }
                    }
                }

                @Override
                public final void onFirstButtonClick() {
                    if (listener != null) {
                        host.mainHandler.post(new ResultDispatchTask2(listener, 6));
                    }
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(context, data);
        } else {
            if (listener != null) {
                host.mainHandler.post(new AuthResultTask(listener, 5));
            }
        }
    }

    @Override
    public final void onError(String msg) {
        if (listener != null) {
            // The download error text is passed through with tag 1.
            host.mainHandler.post(new ErrorResultTask(1, listener, msg));
        }
    }
}
