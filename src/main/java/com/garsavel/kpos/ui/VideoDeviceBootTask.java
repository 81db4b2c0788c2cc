/*
 * Runnable that connects the OSD display singleton to a video device and shows a system-boot
 * message on it. init receives the device name and the device IP, existing content is cleared
 * through the controller, and then the text is sent. Both switch branches run the same steps, so
 * $id does not change the outcome.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OtherDeviceBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.OsdDisplay;

import app.renlatra.VideoOsdController;

public final class VideoDeviceBootTask implements Runnable {
 public final int $id;
 public final String deviceName;
 public final OtherDeviceBean.DataDTO.VideoDeviceDTO device;

 public VideoDeviceBootTask(String deviceName, OtherDeviceBean.DataDTO.VideoDeviceDTO device, int id) {
  this.$id = id;
  this.deviceName = deviceName;
  this.device = device;
 }

 @Override public final void run() {
    switch ($id) {
    case 0: {
     OsdDisplay.getInstance().init(deviceName, device.video_device_ip);
     // 清空内容
     VideoOsdController controller = OsdDisplay.getInstance().device;
     // The controller may be null after init; clearing is then skipped but the text is still sent.
     if (controller != null) {
      controller.clearData();
     }
     // 显示 系统启动中
     OsdDisplay.getInstance().sendText(AppUtils.getStringRes(R.string.label_system_boot));
     break;
    }
    default: {
     OsdDisplay.getInstance().init(deviceName, device.video_device_ip);
     // 清空内容
     VideoOsdController controller = OsdDisplay.getInstance().device;
     if (controller != null) {
      controller.clearData();
     }
     // 显示 系统启动中
     OsdDisplay.getInstance().sendText(AppUtils.getStringRes(R.string.label_system_boot));
     break;
    }
  }
 }
}
