/*
 * Reacts to the scale service connection. Once connected, it starts reading scale data into a
 * ScaleResultHandler for the owning ScaleController. It then builds a scale record from the device
 * model, stores it in ACache under "scale_info" and posts a "scale_save" event. On disconnect it
 * clears the owner's connected flag.
 */
package app.callback2;

import android.os.Build;
import android.os.RemoteException;

import app.base.AppContextHolder;
import app.ui.window.EventBusHelper;
import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;
import com.sunmi.scalelibrary.ScaleManager;

public final class ScaleConnectListener implements ScaleManager.ScaleServiceConnection {
   public final ScaleController owner;

   public ScaleConnectListener(ScaleController owner) {
      this.owner = owner;
   }

   @Override
   public final void onServiceConnected() {
      ScaleController controller = this.owner;
      // A RemoteException is only printed, so the scale record below is still saved even when data
      // reading fails to start.
      try {
         controller.scaleManager.getData(new ScaleResultHandler(controller));
      } catch (RemoteException e) {
         e.printStackTrace();
      }

      CallRelationBean bean = new CallRelationBean();
      bean.status = "1";
      String model = Build.MODEL;
      // Pick the display name of the built-in Sunmi scale from the device model
      if(AppContextHolder.context.getString(R.string.sum_mi_s2_model).equals(model)) {
         bean.machine = AppContextHolder.context.getString(R.string.summi_s2);
      } else if(AppContextHolder.context.getString(R.string.sum_mi_s2_cc_model).equals(model)) {
         bean.machine = AppContextHolder.context.getString(R.string.summi_s2_cc);
      } else if(AppContextHolder.context.getString(R.string.sum_mi_s2_cc_2nd_model).equals(Build.PRODUCT)) {
         bean.machine = AppContextHolder.context.getString(R.string.summi_s2_cc_2nd);
      } else if(AppContextHolder.context.getString(R.string.sum_mi_s2_cc_ant_model).equals(model)) {
         bean.machine = AppContextHolder.context.getString(R.string.summi_s2_cc_ant);
      }

      bean.port = "";
      bean.rate = 0;
      bean.type = "scale_yi_ti";
      ACache cache = ACache.get(AppContextHolder.context);
      // The record is written before the event is posted, so a listener for "scale_save" can read
      // it from the cache.
      cache.put("scale_info", bean);
      EventBusHelper.post(new EventBusMessageBean<>("scale_save"));
   }

   @Override
   public final void onServiceDisconnect() {
      // Only the flag changes; the cached "scale_info" record is left as it was.
      this.owner.connected = false;
   }
}
