/*
 * Handles the end of an algorithm package download for RonssonAiRecognizer. It first calls the
 * listener's onRetry with code -1002, then shows a two-button strong notification if the result
 * has a file path. The buttons are handled by ApkInstallCallback2, which holds the recognizer,
 * listener, context and path. When the path is missing or the download reports an error, the
 * listener gets onError with code -1003.
 */
package app.ai2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PackageDownloadBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.PackageDownloadController;

import java.util.UUID;

import app.ai.callback.AiOperationListener;
import auth.StrongNotifyHelper;

/**
 * 安装算法。下载算法APK安装包，并弹窗询问用户是否安装
 */
public final class PackageDownloadInstallCallback implements PackageDownloadController.PackageDownloadCallback {

    public final RonssonAiRecognizer recognitionService;
    public final AiOperationListener listener;
    public final Context context;

    public PackageDownloadInstallCallback(RonssonAiRecognizer recognitionService, AiOperationListener listener, Context context) {
        this.recognitionService = recognitionService;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onSuccess(PackageDownloadBean bean) {
        //APK文件下载完毕
        if (listener != null) {
            // The retry signal goes out before the path check, so it arrives even when no prompt
            // follows.
            BaseAiResp resp2 = new BaseAiResp();
            resp2.code = -1002;
            listener.onRetry(resp2);
        }

        if (bean != null && bean.data != null && !TextUtils.isEmpty(bean.data.file_path)) {
            // The path is captured now and handed to ApkInstallCallback2, which checks the .apk
            // suffix only when install is clicked.
            final String filePath = bean.data.file_path;

            NotifyConfigBean build = new NotifyConfigBean();
            build.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            build.iconResId = R.drawable.v2_ic_notify_warn;
            build.title = AppUtils.getStringRes(R.string.tip_recognition_program_install);
            build.content = AppUtils.getStringRes(R.string.tip_recognition_program_not_installed_install_now);
            build.btCount = 2;
            build.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            build.bt1KeyStr = "Esc";
            build.bt2Str = AppUtils.getStringRes(R.string.bt_install_now);
            build.bt2KeyStr = "Enter";
            build.uuKey = UUID.randomUUID().toString();
            build.commonStrongCallBack = new ApkInstallCallback2(context, recognitionService, listener, filePath);
            StrongNotifyHelper.getInstance().showStrongNotify(context, build);
            return;
        }
        if (listener != null) {
            listener.onError(new BaseAiResp(-1003, AppUtils.getStringRes(R.string.tip_service_is_loading_try_again_later)));
        }
    }

    /**
     * The download's error string becomes the message, with code -1003; a null listener drops it.
     */
    @Override
    public void onError(String throwable) {
        if (listener != null) {
            listener.onError(new BaseAiResp(-1003, throwable));
        }
    }
}
