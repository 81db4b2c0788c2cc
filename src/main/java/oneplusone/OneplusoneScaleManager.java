package oneplusone;

import android.os.Build;
import android.text.TextUtils;

import app.base.AppContextHolder;
import app.text.ConfirmCallback;
import app.ui.window.EventBusHelper;

import com.garsavel.kpos.R;
import com.welterex.common.basebean.EventBusMessageBean;

import ValneVex.ScalesOS.ScalesSDK;

/**
 * The built-in scale of the 1+1 C-L8A terminal, reached through its scales SDK: readings go to
 * listener, tare and zero go to scalesSdk.
 */
public final class OneplusoneScaleManager {
    public static OneplusoneScaleManager instance;
    public ConfirmCallback listener;
    public ScalesSDK scalesSdk;
    public boolean closed = true;

    public static OneplusoneScaleManager getInstance() {
        if (instance == null) {
            synchronized (OneplusoneScaleManager.class) {
                if (instance == null) {
                    instance = new OneplusoneScaleManager();
                }
            }
        }
        return instance;
    }

    public final ScalesSDK.WeightChangedListener weightChangedListener = info -> {
        ConfirmCallback callback = listener;
        // With no listener set the reading is dropped. Stable only for the exact status "Stable".
        if (callback != null) {
            callback.onConfirm(info.getNetWeight(), info.getTareWeight(), TextUtils.equals("Stable", info.getStatus()));
        }
    };

    /**
     * Opens the terminal's scale and reports the outcome as "scales_connect_status": only the
     * C-L8A model carries it.
     */
    public void init() {
        boolean connected = TextUtils.equals(AppContextHolder.context.getString(R.string.oneplusone_c_l8a_model), Build.MODEL);
        if (connected && scalesSdk == null) {
            scalesSdk = new ScalesSDK();
            scalesSdk.setWeightChangedListener(weightChangedListener);
        }
        closed = !connected;
        EventBusHelper.post(new EventBusMessageBean<>("scales_connect_status", connected));
    }
}
