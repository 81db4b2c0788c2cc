/*
 * Receives AI events through the IYoYoCoreAiListener binder stub and forwards each one unchanged
 * to YoYoCommonUtils.mIYoYoAiCallback, read at delivery time; while that callback is null, events
 * are dropped.
 */
package cn.calmebex.yoyocore.utils.yoyo

import cn.calmebex.yoyocore.IYoYoCoreAiListener
import cn.calmebex.yoyocore.YoYoMatchingReply
import cn.calmebex.yoyocore.YoYoReply

class YoYoAiListenerStub : IYoYoCoreAiListener.Stub() {
    override fun onEventInit(reply: YoYoReply) {

        YoYoCommonUtils.mIYoYoAiCallback?.onEventInit(reply)
    }

    override fun onEventActive(reply: YoYoReply) {
        YoYoCommonUtils.mIYoYoAiCallback?.onEventActive(reply)
    }

    override fun onEventAIMatching(reply: YoYoMatchingReply) {
        YoYoCommonUtils.mIYoYoAiCallback?.onEventAIMatching(reply)
    }
}
