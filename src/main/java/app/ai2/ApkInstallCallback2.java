/*
 * Handles the two buttons of the install prompt that PackageDownloadInstallCallback shows once an
 * algorithm package has been downloaded. The second button opens the system installer for the
 * stored path when it ends in .apk and the context is an Activity, and otherwise reports code
 * -1003 with a format error. The first button posts code 5 to the recognizer's handler, and
 * ResultDispatchTask2 turns that into a service-not-installed error.
 */
package app.ai2;

import android.app.Activity;
import android.content.Context;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.FileUtils;

import java.io.File;

import app.ai.callback.AiOperationListener;
import callback.NotifyCallback;

/**
 * 安装APK文件供外部调用监听
 *
 * @see PackageDownloadInstallCallback#onSuccess(com.garsavel.kpos.bean.PackageDownloadBean)
 */
public final class ApkInstallCallback2 extends NotifyCallback {

    public final RonssonAiRecognizer recognitionService;
    public final AiOperationListener listener;
    public final String filePath;
    public final Context context;

    public ApkInstallCallback2(Context context, RonssonAiRecognizer recognitionService, AiOperationListener listener, String filePath) {
        // The value 9 goes to the NotifyCallback constructor, the same value the other install
        // prompt passes.
        super(9);
        this.recognitionService = recognitionService;
        this.listener = listener;
        this.filePath = filePath;
        this.context = context;
    }

    @Override
    public void onSecondButtonClick() {//弹系统安装界面
        if (filePath.endsWith(".apk")) {
            if (context instanceof Activity) {
                // With a non-Activity context this click does nothing, and the listener hears
                // nothing.
                FileUtils.installApk((Activity) context, new File(filePath));
            }
        } else {
            if (listener != null) {
                listener.onError(new BaseAiResp(-1003, AppUtils.getStringRes(R.string.tip_server_file_format_incorrect)));
            }
        }
    }

    @Override
    public void onFirstButtonClick() {//放弃安装
        if (listener != null) {
            recognitionService.handler.post(new ResultDispatchTask2(listener, 5));
        }
    }
}
