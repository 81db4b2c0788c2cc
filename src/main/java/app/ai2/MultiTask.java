/*
 * Packs four untyped values and a selector into one Runnable so that three unrelated deferred jobs
 * share a class. The run method casts the fields back to the types its branch needs, so a mismatch
 * throws ClassCastException only when the task runs. Only the activation branch reports through
 * the recognizer's main handler. The other branches report through the callback or presenter they
 * were given.
 */
package app.ai2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.ai.AiUploadCallback;
import app.ai.callback.AiActivationListener;
import app.callback2.AiCallSetCheckCallback;
import com.symetor.core.collection.TakeoutEventHandler;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.bean.AiDeviceConfigInfoBean;
import com.garsavel.kpos.bean.AiRegisterInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.ReqAiUploadBean;
import com.garsavel.kpos.presenter.AICallSetPresenter;
import com.garsavel.kpos.utils.AiItemFragment;
import com.garsavel.kpos.utils.FileUtils;
import com.mitator.serversdk.bean.SFActiveInfo;
import com.mitator.serversdk.bean.SFAiFreshParam;
import com.mitator.serversdk.bean.SFResultInfo;
import okhttp3.ResponseBody;
import retrofit2.Response;

import java.io.InputStream;

import rx.Subscription;

/**
 * Deferred job chosen by {@code code}: 0 saves a downloaded goods picture,
 * 1 activates the Mitator device, any other code uploads an AI call config.
 */
public final class MultiTask implements Runnable {
    public final int code;
    public final Object execute;
    public final Object run;
    public final Object val$save;
    public final Object val$seek;

    /**
     * The first argument is stored in execute and the second in run. For example, new
     * MultiTask(response, picName, bean, callback, 0), as posted on a successful picture download,
     * leaves the Response in execute and the name in run, matching branch 0's casts.
     */
    public MultiTask(Object run, Object execute, Object save, Object seek, int code) {
        this.code = code;
        this.execute = run;
        this.run = execute;
        this.val$save = save;
        this.val$seek = seek;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                Response task = (Response) this.execute;
                String task2 = (String) this.run;
                AIGoodsInfoBean goodInfo = (AIGoodsInfoBean) this.val$save;
                AiItemFragment.ImageDownloadCallback seek = (AiItemFragment.ImageDownloadCallback) this.val$seek;
                ResponseBody rawBody = (ResponseBody) task.body();
                InputStream inputStream = rawBody.byteStream();
                Bitmap bitmap;
                // Closing in finally releases the body even if decoding throws; the bitmap is
                // already in memory by then, so the save needs no open stream.
                try {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } finally {
                    rawBody.close();
                }
                // The picture name becomes the file name inside the AI picture directory, and the
                // returned path replaces the bean's server image URL before the callback sees it.
                String destPath = FileUtils.saveBitmap(bitmap, AiItemFragment.getAiPicDir(), task2);
                goodInfo.setServerImgUrl(destPath);
                seek.onSuccess(destPath);
                return;
            case 1:
                MitatorAiRecognizer server = (MitatorAiRecognizer) this.execute;
                AiRegisterInfo input = (AiRegisterInfo) this.run;
                SFActiveInfo activeInfo = (SFActiveInfo) this.val$save;
                AiActivationListener callback = (AiActivationListener) this.val$seek;
                // The registration number goes into the shared static cachedText before
                // activation, so it stays set even when activation fails.
                MitatorAiRecognizer.cachedText = input.number;
                SFResultInfo activeResult = server.serverManager.activeDevice(activeInfo);
                LogUtils2.logWithTag("SfAiRecognition", "registerPos：code:" + activeResult + " msg:" + activeResult.toString());
                // A nonzero activation code posts an AiBackgroundTask with selector 4 to the main
                // handler, or stops silently when there is no listener; only code 0 goes on to
                // initialise with the default parameters.
                if (activeResult.code != 0) {
                    if (callback != null) {
                        server.mainHandler.post(new AiBackgroundTask(server, callback, activeResult, 4));
                        return;
                    }
                    return;
                }
                SFAiFreshParam spConfig = MitatorAiRecognizer.createDefaultParam();
                server.serverManager.init(spConfig, new TakeoutEventHandler(3, server, callback));
                return;
            default:
                final AiUploadCallback uploadCallback = (AiUploadCallback) this.execute;
                final AiDeviceConfigInfoBean iAiConfig = (AiDeviceConfigInfoBean) this.val$save;
                final BaseAiResp requestBody = (BaseAiResp) this.val$seek;
                final String fileNameForSm = (String) this.run;
                ReqAiUploadBean reqAiUploadBean = new ReqAiUploadBean();
                reqAiUploadBean.ai_id = iAiConfig.id;
                // The file name comes from the response's ext through toString, so ext must be
                // non-null.
                reqAiUploadBean.file_name = requestBody.ext.toString();
                reqAiUploadBean.pic_file_name = fileNameForSm;
                AICallSetPresenter presenter = uploadCallback.fragment.presenter;
                Subscription subscription = presenter.model.uploadCallConfig(reqAiUploadBean)
                        .subscribe(new AiCallSetCheckCallback(presenter, presenter.context));
                // The subscription is handed to the presenter's subscriptions rather than kept here.
                presenter.subscriptions.add(subscription);
                return;
        }
    }

    /**
     * Fixes the code at 2, so run takes the default upload branch; unlike the other constructor,
     * each argument lands in the field of matching role.
     */
    public MultiTask(AiUploadCallback callback, AiDeviceConfigInfoBean aiDeviceConfigInfoBean, BaseAiResp baseAiResp, String str) {
        this.code = 2;
        this.execute = callback;
        this.val$save = aiDeviceConfigInfoBean;
        this.val$seek = baseAiResp;
        this.run = str;
    }
}
