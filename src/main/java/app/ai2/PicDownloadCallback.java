/*
 * Receives the result of a Retrofit picture download and hands it to an image callback on the
 * recognizer's handler. A successful response becomes a MultiTask with code 0, which saves the
 * picture. An unsuccessful response or a transport failure is posted as an AiCallbackTask or
 * AiTaskRunnable carrying it. Without a callback the result is only logged.
 */
package app.ai2;

import cn.calmebex.yoyouicore.ui.view.dialog.AiTaskRunnable;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.utils.AiItemFragment;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import ui.motion.AiCallbackTask;

public final class PicDownloadCallback implements Callback<ResponseBody> {
    public final ChangShiAiRecognition this$0;
    public final AiItemFragment.ImageDownloadCallback val$callback;
    public final String val$picName;
    public final AIGoodsInfoBean val$aiGoodsInfoBean;

    public PicDownloadCallback(ChangShiAiRecognition this$0, AiItemFragment.ImageDownloadCallback callback, String picName, AIGoodsInfoBean aIGoodsInfoBean) {
        this.this$0 = this$0;
        this.val$callback = callback;
        this.val$picName = picName;
        this.val$aiGoodsInfoBean = aIGoodsInfoBean;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "downloadPicByPathToDir_onFailure:" + t);
        if (this.val$callback != null) {
            this.this$0.handler.post(new AiTaskRunnable(11, this.val$callback, t));
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "getPicByName_onResponse:" + response);
        // isSuccessful covers HTTP status 200 to 299; e.g. a 404 falls through to the error report
        // below.
        if (response.isSuccessful()) {
            if (this.val$callback != null) {
                // Argument order matters: the response comes first, then the picture name, bean
                // and callback, matching the casts in MultiTask's code-0 branch.
                this.this$0.handler.post(new MultiTask(response, this.val$picName, this.val$aiGoodsInfoBean, this.val$callback, 0));
                return;
            }
            return;
        }
        LogUtils2.logWithTag("downloadPicByPathToDir_onError_地址：", response.toString());
        if (this.val$callback != null) {
            this.this$0.handler.post(new AiCallbackTask(12, this.val$callback, response));
        }
    }
}
