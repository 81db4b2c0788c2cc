/*
 * Retrofit callback for a study-goods request that only logs. Retrofit calls onResponse for any
 * HTTP reply, error statuses included, and onFailure with the throwable when no reply arrives.
 */
package app.ai2;

import com.welterex.common.commonutils.LogUtils2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StudyGoodsCallback implements Callback<Object> {

    public StudyGoodsCallback() {
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "studyGoods_onResponse:" + response);
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "studyGoods_onFailure:" + t);
    }
}
