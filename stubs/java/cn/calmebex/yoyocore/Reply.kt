/*
 * Stand-in for Reply of the YoYo recognition service SDK (cn.calmebex.yoyocore), whose service app
 * is not available here. Only the members the app calls.
 */
package cn.calmebex.yoyocore

import cn.calmebex.yoyocore.utils.yoyo.ReplyCode

/**
 * The result of a call into the YoYo service: a YoYoReply (code and message) with the data it
 * returned. A reply made of a code and a message alone carries no data.
 */
class Reply<out T>(code: ReplyCode?, message: String?, val data: T?) : YoYoReply() {
    init {
        if (code != null) this.code = code
        this.message = message
    }

    companion object {
        operator fun invoke(code: ReplyCode?, message: String?): Reply<Nothing> = Reply(code, message, null)
    }
}
