/*
 * Continues SDK setup for AiRecognitionImpl once a permission request ends. A denial posts
 * InitResultTask variant 3. A grant with connected true installs a BindConnectionListener and
 * connects through the SDK service singleton, and a grant with connected false posts
 * AuthResultTask variant 2.
 */
package app.ai2;

import android.content.Context;

import app.ai.callback.AiOperationListener;
import androidx.fragment.app.FragmentActivity;
import app.permission.ImageSelectListener;

import com.welterex.common.commonutils.LogUtils2;
import com.zenbevan.sdk.client.ZenbeVanSDKService;

import java.util.List;

public final class ZenbeVanBindCallback implements ImageSelectListener {
    public final boolean autoBind;
    public final Context context;
    public final AiOperationListener listener;
    /**
     * The constructor always sets this to false.
     */
    public final boolean retried;
    public final AiRecognitionImpl owner;

    public ZenbeVanBindCallback(AiRecognitionImpl owner, AiOperationListener listener, boolean initSdk, Context context) {
        this.owner = owner;
        this.listener = listener;
        this.retried = false;
        this.autoBind = initSdk;
        this.context = context;
    }

    @Override
    public final void onDenied(List<String> list, boolean allDenied) {
        this.owner.mainHandler.post(new InitResultTask(this.listener, 3));
    }

    @Override
    public final void onGranted(boolean connected) {
        AiOperationListener callback = this.listener;
        AiRecognitionImpl owner = this.owner;
        if (connected) {
            ZenbeVanSDKService sdk = ZenbeVanSDKService.INSTANCE;
            // The connection listener is installed before connect so that it is in place when the
            // connection outcome is reported.
            sdk.setConnectionListener(new BindConnectionListener(this));
            // connect needs a FragmentActivity. Any other context reports InitResultTask variant 1
            // instead, and only to a non-null listener.
            if (this.context instanceof FragmentActivity) {
                sdk.connect((FragmentActivity) this.context, true);
                return;
            }
            LogUtils2.logWithTag("LxxAiRecognition", "bindService_onConnectFailed..context is not activity");
            if (callback != null) {
                owner.mainHandler.post(new InitResultTask(callback, 1));
                return;
            }
            return;
        }
        // Posted even when the listener is null, unlike the non-activity branch above, which skips
        // a null listener.
        owner.mainHandler.post(new AuthResultTask(callback, 2));
    }
}
