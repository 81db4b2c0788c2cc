package app.ai2;

import com.welterex.common.commonutils.LogUtils2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of a ChangShi learning feedback: only logged, nobody waits for it.
 */
public final class FeedBackCallback implements Callback<Object> {

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "feedBack_onResponse:" + response);
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "feedBack_onFailure:" + t);
    }
}
