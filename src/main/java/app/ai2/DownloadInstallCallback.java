/*
 * Handles the end of an algorithm package download for WmSdkAiService. It first calls the
 * listener's onRetry with code -1002, then shows a two-button strong notification asking whether
 * to install if the result carries a file path. Cancel posts InitResultTask with code 8 to the
 * service's main handler. Install opens the system installer for a .apk path when the context is
 * an Activity, and reports -1003 for any other extension. A missing path or a download error both
 * reach the listener as onError with code -1003.
 */
package app.ai2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PackageDownloadBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.FileUtils;
import com.garsavel.kpos.utils.PackageDownloadController;

import java.io.File;
import java.util.UUID;

import app.ai.callback.AiOperationListener;
import auth.StrongNotifyHelper;
import callback.NotifyCallback;

/**
 * 安装算法。下载算法APK安装包，并弹窗询问用户是否安装
 */
public final class DownloadInstallCallback implements PackageDownloadController.PackageDownloadCallback {

    public final WmSdkAiService recognitionService;
    public final AiOperationListener listener;
    public final Context context;

    public DownloadInstallCallback(WmSdkAiService recognitionService, AiOperationListener listener, Context context) {
        this.recognitionService = recognitionService;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onSuccess(final PackageDownloadBean bean) {
        //APK文件下载完毕
        if (listener != null) {
            // The onRetry call comes before the path check, so the listener receives it even when
            // the download result turns out empty.
            BaseAiResp resp2 = new BaseAiResp();
            resp2.code = -1002;
            listener.onRetry(resp2);
        }

        // A null bean, null data or an empty path skips the prompt and falls through to the
        // try-again-later error.
        if (bean != null && bean.data != null && !TextUtils.isEmpty(bean.data.file_path)) {
            NotifyConfigBean build = new NotifyConfigBean();
            build.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            build.iconResId = R.drawable.v2_ic_notify_warn;
            build.title = AppUtils.getStringRes(R.string.tip_recognition_program_install);
            build.content = AppUtils.getStringRes(R.string.tip_recognition_program_not_installed_install_now);
            build.btCount = 2;
            build.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            // Each button carries a key label: Esc for cancel and Enter for install.
            build.bt1KeyStr = "Esc";
            build.bt2Str = AppUtils.getStringRes(R.string.bt_install_now);
            build.bt2KeyStr = "Enter";
            // Each prompt gets a fresh random key.
            build.uuKey = UUID.randomUUID().toString();
            build.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public void onFirstButtonClick() {//放弃安装
                    if (listener != null) {
                        recognitionService.mainHandler.post(new InitResultTask(listener, 8));
                    }
                }

                @Override
                public void onSecondButtonClick() {//弹系统安装界面
                    // The path is read from the captured bean at click time; it was checked
                    // non-empty before the prompt was built.
                    final String filePath = bean.data.file_path;
                    if (filePath.endsWith(".apk")) {
                        // With a non-Activity context this click does nothing, and the listener
                        // hears nothing.
                        if (context instanceof Activity) {
                            FileUtils.installApk((Activity) context, new File(filePath));
                        }
                    } else {
                        if (listener != null) {
                            listener.onError(new BaseAiResp(-1003, AppUtils.getStringRes(R.string.tip_server_file_format_incorrect)));
                        }
                    }
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(context, build);
            return;
        }
        if (listener != null) {
            listener.onError(new BaseAiResp(-1003, AppUtils.getStringRes(R.string.tip_service_is_loading_try_again_later)));
        }
    }

    @Override
    public void onError(String throwable) {
        if (listener != null) {
            listener.onError(new BaseAiResp(-1003, throwable));
        }
    }
}
