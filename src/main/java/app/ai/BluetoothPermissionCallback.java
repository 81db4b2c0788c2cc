/*
 * Receives the result of a permission request for the Bluetooth screen. Devices are loaded only
 * when every requested permission was granted; a denial is only logged.
 */
package app.ai;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.fragment.BlueToothFragment;

import java.util.List;

import app.permission.ImageSelectListener;

public final class BluetoothPermissionCallback implements ImageSelectListener {
  public final BlueToothFragment fragment;

  public BluetoothPermissionCallback(BlueToothFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGranted(boolean all) {
    // all 表示是否全部获取了这些危险权限
    if (all) {
      fragment.loadDevices();
    }
  }

  @Override
  public void onDenied(List<String> permissions, boolean never) {
    // No retry or prompt follows; the never flag is appended to the log text.
    LogUtils2.logWithTag("-----XXPermissions-----onDenied-----", "被拒绝授权" + never);
  }
}
