/*
 * Binder stub that forwards general success and failure replies to YoYoCommonUtils.mIYoYoCallback,
 * dropping them while that callback is null.
 */
package cn.calmebex.yoyocore.utils.yoyo

import cn.calmebex.yoyocore.IYoYoListener
import cn.calmebex.yoyocore.YoYoErrorReplay
import cn.calmebex.yoyocore.YoYoReply

class YoYoListenerStub : IYoYoListener.Stub() {
    override fun onEventSuccess(reply: YoYoReply) {

        YoYoCommonUtils.mIYoYoCallback?.onEventSuccess(reply)
    }

    override fun onEventFailure(reply: YoYoErrorReplay) {
        YoYoCommonUtils.mIYoYoCallback?.onEventFailure(reply)
    }
}
