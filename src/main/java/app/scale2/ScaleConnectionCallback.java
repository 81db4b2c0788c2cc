/*
 * Reacts to the scale service connecting or disconnecting by updating the shared ScaleController.
 * On connection it marks the controller connected and saves a fixed scale description under
 * scale_info in ACache. It then posts a scale_save event, starts weight delivery through a
 * ScaleResultListener, and finally posts a connected status. On disconnection it clears the
 * controller's scaleManager.
 */
package app.scale2;

import android.os.RemoteException;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.LogUtils2;
import com.galvedex.scalelibrary.ScaleManager;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;

import api.AppConfig;

import app.ui.window.EventBusHelper;

import app.base.AppContextHolder;

public final class ScaleConnectionCallback implements ScaleManager.ScaleServiceConnection {
    public final ScaleController controller;

    public ScaleConnectionCallback(ScaleController controller) {
        this.controller = controller;
    }

    @Override
    public final void onServiceConnected() {
        ScaleController controller = this.controller;
        // connected is set before the scaleManager check, so it becomes true even when no manager
        // is present.
        controller.connected = true;
        LogUtils2.logWithTag("YiminUtils", "-----连接成功-----");
        try {
            // With a null manager, the save and data steps are skipped, but the connected status
            // event below is still posted.
            if (controller.scaleManager != null) {
                CallRelationBean bean = new CallRelationBean();
                bean.status = "1";
                bean.machine = AppContextHolder.context.getString(R.string.yi_min_swan_2_scale);
                bean.port = "/dev/ttyS4";
                bean.rate = 9600;
                bean.type = "scale_yi_ti";
                ACache cache = ACache.get(AppContextHolder.context);
                String cacheKey = AppConfig.baseUrl;
                // The bean is stored before scale_save is posted, so handlers of that event can
                // read it from the cache.
                cache.put("scale_info", bean);
                EventBusHelper.post(new EventBusMessageBean<>("scale_save"));
                // Results from here on reach the controller through ScaleResultListener.
                controller.scaleManager.getData(new ScaleResultListener(controller));
            }
        } catch (RemoteException e) {
            // Wrapping the RemoteException rethrows it, so the scales_connect_status event below
            // is not posted on failure.
            throw new RuntimeException(e);
        }
        EventBusHelper.post(new EventBusMessageBean<>("scales_connect_status", Boolean.TRUE));
    }

    @Override
    public final void onServiceDisconnect() {
        LogUtils2.logWithTag("YiminUtils", "-----onServiceDisconnect-----");
        // Only the manager reference is cleared; connected keeps its current value.
        controller.scaleManager = null;
    }
}
