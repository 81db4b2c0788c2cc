/*
 * Shows a member-payment password prompt with an on-screen keyboard, a masked input box, a confirm
 * view (tipText) and an idle countdown. Typed text and text pushed in through passwordChange both
 * land in mVipPassword, and each change re-checks whether confirm is enabled and restarts the
 * countdown. A throttled confirm click reports the member number and password to the registered
 * listener. When the countdown ends, onCancel is reported instead. showPasswordError lets the
 * caller show a failed check in the input box.
 */
package com.garsavel.kpos.self.dialog

import android.content.Context
import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.LayoutInflater
import android.view.View
import com.garsavel.kpos.R
import com.garsavel.kpos.self.BaseSelfDisplay
import com.garsavel.kpos.self.callback.VipPasswordCallBack
import com.garsavel.kpos.utils.AppUtils
import com.garsavel.kpos.utils.CancelCountDownBinder
import com.garsavel.kpos.utils.MaskedCharSequence
import com.garsavel.kpos.view.SelfInputBoxView
import app.databinding.KeyboardInputBaseBinding
import app.ui.EditTextNoopFunction
import app.text.SingleClickListener

/**
 * 自助端 会员支付密码弹框
 */
class SelfVipPayPasswordDialog(context: Context, val mVipNo: String) : BaseSelfDisplay(context), SingleClickListener, VipPasswordCallBack {
    /**
     * Lateinit, so every method that touches the binding must run only after initView has inflated
     * it.
     */
    private lateinit var mBinding: KeyboardInputBaseBinding
    /**
     * Mirrors the input box text. It is updated by the change listener and by passwordChange, and
     * it is the value sent on confirm.
     */
    private var mVipPassword = ""
    /**
     * Optional. While it is null, confirm and cancel events are dropped silently.
     */
    private var mOnDisplayOperateListener: OnDisplayOperateListener? = null

    init {
        initialize()
    }

    override fun initView() {
        mBinding = KeyboardInputBaseBinding.inflate(LayoutInflater.from(context), getContentContainer(), true)
        // Confirm stays disabled until updateTvQueryUi sees non-blank input.
        mBinding.tipText.isEnabled = false
        // Routes the on-screen keyboard's key presses into the single password edit text.
        mBinding.keyBoard.bindEditTexts(arrayOf(mBinding.inputBox.edittext), EditTextNoopFunction.instance)
        mBinding.inputBox.setFocusStatus(true)
    }

    /**
     * 确认
     */
    private fun toQuery() {
        // With no listener nothing is sent, but the countdown still restarts.
        mOnDisplayOperateListener?.onConfirm(mVipNo, mVipPassword)
        mBinding.countdownText.restartCountDown()
    }

    /**
     * 刷新按钮状态
     */
    private fun updateTvQueryUi() {
        mBinding.countdownText.restartCountDown()
        // Blank input keeps confirm off. For example, "  " disables it and "123" enables it.
        mBinding.tipText.isEnabled = !mVipPassword.isNullOrBlank()
    }

    /**
     * 添加监听事件
     */
    override fun initListener() {
        // When the countdown ends or is cancelled, onCancel is reported to the listener.
        CancelCountDownBinder.bindCancelAction(mBinding.countdownText, this) {
            mOnDisplayOperateListener?.onCancel()
        }
        // Starts the idle timer. Each later text change or confirm restarts it, so the timeout
        // counts from the last activity.
        mBinding.countdownText.startTicking()
        // Throttled clicks on tv_sure reach onSingleClick, which handles only that view.
        CancelCountDownBinder.throttleClick(mBinding.tipText, this)
        mBinding.inputBox.setTextChangeListener(object : SelfInputBoxView.TextChangeListener {
            override fun callBackText(text: String) {
                mVipPassword = text
                updateTvQueryUi()
            }
        })
        // Shows the field through MaskedCharSequence instead of the raw characters. The underlying
        // text, and so mVipPassword, keeps the real value.
        mBinding.inputBox.edittext.transformationMethod = object : TransformationMethod {
            // Left empty, so focus changes do not alter the display.
            override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {}
            override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
                return MaskedCharSequence(source)
            }
        }
    }

    override fun onSingleClick(v: View?) {
        if (v == mBinding.tipText) {
            toQuery()
        }
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setOnDisplayOperateListener(listener: OnDisplayOperateListener) {
        mOnDisplayOperateListener = listener
    }

    interface OnDisplayOperateListener {
        fun onCancel()

        fun onConfirm(vipNo: String, password: String)
    }

    /**
     * Entry point for VipPasswordCallBack. It overwrites the field and selects all of its text.
     */
    override fun passwordChange(text: String) {
        mBinding.inputBox.edittext.apply {
            setText(text)
            selectAll()
        }
        // Assigned directly so confirm state and the sent value match the new text, whether or not
        // setText also fires the change listener.
        mVipPassword = text
        updateTvQueryUi()
    }

    /**
     * 密码错误提示
     */
    fun showPasswordError(msg: String) {
        // The label string is a format pattern. msg fills its placeholder before the error is
        // shown in the input box.
        mBinding.inputBox.showError(String.format(AppUtils.getString(R.string.label_password_validation_failed), msg))
    }

    companion object {
        /**
         * @param context 显示应附加到的上下文。
         */
        @JvmStatic
        fun create(context: Context, vipNo: String): SelfVipPayPasswordDialog {
            return SelfVipPayPasswordDialog(context, vipNo)
        }
    }
}
