/*
 * Acts as one callback object for both permission results and database loads, with type choosing
 * what each call does with target, owner and payload. In onGranted, type 0 shows a self-service
 * display through SelfDisplayHelper, and any other type starts an AI log upload from the AI
 * settings fragment. In onLoaded, type 1 passes the loaded string to the import callback's owner,
 * and any other type passes it straight to a recognition object. The same type value means
 * different things in the two methods: type 0 takes the display branch in onGranted but the
 * default branch in onLoaded.
 */
package display;

import android.content.Context;
import android.widget.Toast;

import app.ai.callback.AiFinishCallback;

import loader.DatabaseLoader;

import ai.recognition.AiRecognitionManager;

import app.ai.AiUploadCallback;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AiDeviceConfigInfoBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.SelfLaunchMode;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.self.BaseSelfDisplay;
import com.garsavel.kpos.utils.AppResUtils;

import java.util.List;

import app.permission.ImageSelectListener;

import app.ai2.ChangShiAiRecognition;
import app.ai2.ImportResultCallback;

public final class DispatchCallback implements ImageSelectListener, DatabaseLoader.Listener {
    /**
     * The roles of target, owner and payload depend on type; each branch shows the casts it needs.
     */
    public final int type;
    public final Object target;
    public final Object owner;
    public final Object payload;

    @Override
    public final void onGranted(boolean granted) {
        switch (this.type) {
            case 0: {
                final SelfDisplayHelper helper = (SelfDisplayHelper) this.target;
                final BaseSelfDisplay display = (BaseSelfDisplay) this.owner;
                final SelfLaunchMode mode = (SelfLaunchMode) this.payload;
                // If the permission is granted, the display is shown at once through showDisplay,
                // skipping the permission request in show. Otherwise a toast with the
                // overlay-permission tip appears on the display's context.
                if (granted) {
                    helper.showDisplay(display, mode);
                    return;
                }
                final Context context = display.getContext();
                String stringRes = AppResUtils.getStringRes(R.string.tip_displayed_top_of_other_applications);
                Toast.makeText(context, stringRes, Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                final AISettingFragment fragment = (AISettingFragment) this.target;
                final SelectTagBean bean = (SelectTagBean) this.owner;
                final AiDeviceConfigInfoBean aiDeviceConfigInfoBean = (AiDeviceConfigInfoBean) this.payload;
                if (granted) {
                    // Sets the channel from the selected tag's id before starting the log upload.
                    // The upload result goes to an AiUploadCallback that holds the fragment and
                    // the device config.
                    AiRecognitionManager.getInstance().setChannel(bean.id);
                    AiRecognitionManager.getInstance().uploadLog(fragment.getContext(), new AiUploadCallback(fragment, aiDeviceConfigInfoBean));
                } else {
                    fragment.showNormalTip(AppResUtils.getStringRes(R.string.tip_no_permission_authorize));
                }
                return;
            }
        }
    }

    @Override
    public final void onDenied(List denied, boolean never) {}

    @Override
    public final void onLoaded(String s) {
        switch (this.type) {
            case 1: {
                final ImportResultCallback importResultCallback = (ImportResultCallback) this.target;
                final AiFinishCallback callback = (AiFinishCallback) this.payload;
                // Type 1 hands the loaded string to loadDatabase on the import callback's owner,
                // not to the callback itself.
                importResultCallback.owner.loadDatabase(callback, s);
                return;
            }
            default: {
                final ChangShiAiRecognition recognition = (ChangShiAiRecognition) this.target;
                final AiFinishCallback callback = (AiFinishCallback) this.payload;
                recognition.loadDatabase(callback, s);
                return;
            }
        }
    }

    /**
     * SelfDisplayHelper.show builds type 0 as (helper, display, mode), which matches the casts in
     * onGranted.
     */
    public DispatchCallback(final Object target, final Object owner, final Object payload, final int type) {
        this.type = type;
        this.target = target;
        this.owner = owner;
        this.payload = payload;
    }
}
