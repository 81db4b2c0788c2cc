/*
 * Receives the ZenbeVan learning response and only logs it, formatted by
 * AiRecognitionImpl.responseToString. No state changes.
 */
package app.ai2;

import com.welterex.common.commonutils.LogUtils2;
import com.zenbevan.ai.lib.Callback;
import com.zenbevan.ai.lib.Response;

/**
 * Logs the result of a ZenbeVan learning request.
 */
public final class LearningResultCallback implements Callback<Boolean> {

	public final AiRecognitionImpl owner;

	public LearningResultCallback(AiRecognitionImpl owner) {
		this.owner = owner;
	}

	@Override
	public void callback(Response<Boolean> response) {
		LogUtils2.log("LxxAiRecognition", "学习结果：" + AiRecognitionImpl.responseToString(response));
	}
}
