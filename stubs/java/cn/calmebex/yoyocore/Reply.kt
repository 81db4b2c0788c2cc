/*
 * Stand-in for Reply of the YoYo recognition service SDK (cn.calmebex.yoyocore), whose service app
 * is not available here. Only the members the app calls.
 */
package cn.calmebex.yoyocore

import cn.calmebex.yoyocore.utils.yoyo.ReplyCode

/**
 * The result of a call into the YoYo service: its code and message, and the data it returned.
 * A reply made of a code and a message alone carries no data.
 */
class Reply<out T>(val code: ReplyCode?, val message: String?, val data: T?) {
    companion object {
        operator fun invoke(code: ReplyCode?, message: String?): Reply<Nothing> = Reply(code, message, null)
    }
}
