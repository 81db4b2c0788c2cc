/*
 * Binder stub for device info results: success and failure replies go to
 * YoYoCommonUtils.mIYoYoDeviceInfoCallback, read at each call, and are dropped while it is null.
 */
package cn.calmebex.yoyocore.utils.yoyo

import cn.calmebex.yoyocore.IYoYoDeviceInfoListener
import cn.calmebex.yoyocore.YoYoCoreGetDeviceInfoReply
import cn.calmebex.yoyocore.YoYoErrorReplay

class YoYoDeviceInfoListenerStub : IYoYoDeviceInfoListener.Stub() {
    override fun onEventSuccess(reply: YoYoCoreGetDeviceInfoReply) {
        YoYoCommonUtils.mIYoYoDeviceInfoCallback?.onEventSuccess(reply)
    }

    override fun onEventFailure(reply: YoYoErrorReplay) {
        YoYoCommonUtils.mIYoYoDeviceInfoCallback?.onEventFailure(reply)
    }
}
