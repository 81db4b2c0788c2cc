@file:JvmName("ViewClickExt")

package com.garsavel.kpos.utils

import android.view.View

import app.text.SingleClickListener

import com.garsavel.kpos.self.lifecycle.SelfDisplayLifecycle
import com.garsavel.kpos.view.ResetCountDownTextView

/**
 * 点击 1 秒节流（扩展写法，见 CancelCountDownBinder）
 */
fun View.throttleClickEvent(singleEvent: (View) -> Unit) {
    CancelCountDownBinder.throttleClickEvent(this, singleEvent)
}

fun View.throttleClick(singleClickListener: SingleClickListener) {
    CancelCountDownBinder.throttleClick(this, singleClickListener)
}

/**
 * 「取消操作」按钮 + 倒计时，点击或到期时执行 action
 */
fun ResetCountDownTextView.bindCancelAction(lifecycle: SelfDisplayLifecycle, action: () -> Unit) {
    CancelCountDownBinder.bindCancelAction(this, lifecycle, action)
}

/**
 * 取消入口 + 倒计时，到期发送 auto_order_deal
 */
fun ResetCountDownTextView.bindAutoCancel(lifecycle: SelfDisplayLifecycle) {
    CancelCountDownBinder.bindAutoCancel(this, lifecycle)
}
