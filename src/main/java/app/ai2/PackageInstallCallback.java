/*
 * Handles the download of the recognition program for YoYoAiService. A failed download posts
 * UiDispatchTask with 5 and the message. A finished download calls onRetry with code -1002, then
 * either prompts to install or, without a file path, posts InitResultTask with 11. In the prompt,
 * install runs installApk for an .apk path through an Activity context, a non-apk path posts
 * InitResultTask with 10, and cancel posts AuthResultTask with 7.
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

public final class PackageInstallCallback implements PackageDownloadController.PackageDownloadCallback {
    public final YoYoAiService owner;
    public final AiOperationListener callback;
    public final Context context;

    public PackageInstallCallback(YoYoAiService owner, AiOperationListener callback, Context context) {
        this.owner = owner;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onError(String msg) {
        if (callback != null) {
            owner.handler.post(new UiDispatchTask(5, callback,msg));
        }
    }

    @Override
    public final void onSuccess(final PackageDownloadBean bean) {
        if(callback != null){
            BaseAiResp resp = new BaseAiResp();
            resp.code = -1002;
            // onRetry is called directly on the current thread, not posted through owner.handler
            // like the other reports.
            callback.onRetry(resp);
        }

        // There is no .apk check before prompting: any non-empty path shows the prompt, and the
        // extension is checked only when install is clicked.
        if (bean != null && bean.data != null && !TextUtils.isEmpty(bean.data.file_path)) {
            // Ask the user whether to install the downloaded recognition program
            NotifyConfigBean notifyBean = new NotifyConfigBean();
            notifyBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            notifyBean.iconResId = R.drawable.v2_ic_notify_warn;
            notifyBean.title = AppUtils.getStringRes(R.string.tip_recognition_program_install);
            notifyBean.content = AppUtils.getStringRes(R.string.tip_recognition_program_not_installed_install_now);
            notifyBean.btCount = 2;
            notifyBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            notifyBean.bt1KeyStr = "Esc";
            notifyBean.bt2Str = AppUtils.getStringRes(R.string.bt_install_now);
            notifyBean.bt2KeyStr = "Enter";
            notifyBean.uuKey = UUID.randomUUID().toString();
            notifyBean.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public void onSecondButtonClick() {
                    final String packageStr0 = bean.data.file_path;

                    if (packageStr0.endsWith(".apk")) {
                        Context context0 = PackageInstallCallback.this.context;
                        // A non-Activity context leaves an apk path neither installed nor
                        // reported.
                        if (context0 instanceof Activity) {
                            FileUtils.installApk(((Activity) context0), new File(packageStr0));
                        }
                    } else {
                        if (callback != null) {
                            owner.handler.post(new InitResultTask(callback, 10));
                        }
                    }
                }

                @Override
                public void onFirstButtonClick() {
                    if (callback != null) {
                        // Cancel is reported to the listener as code 7 on the owner's handler.
                        owner.handler.post(new AuthResultTask(callback, 7));
                    }
                }
            };

            // The prompt uses owner.context, while the install click uses this callback's own
            // context.
            StrongNotifyHelper.getInstance().showStrongNotify(owner.context, notifyBean);
        } else {
            if (callback != null) {
                owner.handler.post(new InitResultTask(callback, 11));
            }
        }
    }
}
