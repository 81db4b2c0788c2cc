/*
 * Collects a verification code for the permission request described by reqAuthBean and reports the
 * result through the callback. The binding is inflated in init before initialize(), so it already
 * exists when initView and initListener use it. Typing stores mVerifyCode, restarts the countdown
 * and enables the confirm control only for non-blank input. Confirming hands the box text to
 * fillAndConfirm, and the countdown's cancel action calls cancel and then dismisses. onDestroy
 * posts a close_auth_activity event that carries the request's uuKey.
 */
package com.garsavel.kpos.self.dialog

import android.content.Context
import android.view.LayoutInflater
import com.welterex.common.basebean.EventBusMessageBean
import com.garsavel.kpos.bean.AuthConfigBean
import com.garsavel.kpos.self.BaseSelfDisplay
import com.garsavel.kpos.ui.SelfAuthVerifyCallback
import com.garsavel.kpos.utils.SoundPlayer
import com.garsavel.kpos.utils.bindCancelAction
import com.garsavel.kpos.utils.throttleClickEvent
import com.garsavel.kpos.view.SelfInputBoxView
import app.databinding.CodeInputBaseBinding as SelfPermissionVerifyDialogBinding
import app.ui.window.EventBusHelper
import app.ui.EditTextNoopFunction

/**
 * 权限验证弹框
 */
class SelfPermissionVerifyDialog(
    context: Context,
    private val reqAuthBean: AuthConfigBean,
    private val callBack: AuthVerifyCallback?
) : BaseSelfDisplay(context) {

    interface AuthVerifyCallback {
    }

    companion object {
        /**
         * A static factory for Java callers. It is equivalent to calling the constructor.
         */
        @JvmStatic
        fun create(
            context: Context,
            reqAuthBean: AuthConfigBean,
            callback: AuthVerifyCallback?
        ): SelfPermissionVerifyDialog {
            return SelfPermissionVerifyDialog(
                context,
                reqAuthBean,
                callback
            )
        }
    }

    private var mBinding: SelfPermissionVerifyDialogBinding
    private var mVerifyCode: String

    init {
        mBinding = SelfPermissionVerifyDialogBinding.inflate(LayoutInflater.from(context), getContentContainer(), true)
        mVerifyCode = ""
        initialize()
    }

    override fun initView() {
        // The confirm control stays disabled, and the box is cleared, until a code is typed.
        mBinding.queryText.isEnabled = false
        mBinding.inputBox.edittext.setText("")
        mBinding.keyBoard.bindEditTexts(
            arrayOf(mBinding.inputBox.edittext),
            EditTextNoopFunction.instance
        )
        mBinding.inputBox.setFocusStatus(true)
    }

    private fun updateTvQueryUi() {
        mBinding.resetCountDown.restartCountDown()
        val enable = !mVerifyCode.isNullOrBlank()
        mBinding.queryText.isEnabled = enable
    }

    fun cardNoChange(text: String) {
        // Fills the box with a card number and selects it all, so that typing overwrites it.
        mBinding.inputBox.edittext.setText(text)
        mBinding.inputBox.edittext.selectAll()
    }

    override fun initListener() {
        // The callback is used as a SelfAuthVerifyCallback. With a null callback, no cancel is
        // reported, but the dialog still dismisses.
        mBinding.resetCountDown.bindCancelAction(this) {
            (callBack as SelfAuthVerifyCallback?)?.cancel()
            dismiss()
        }
        mBinding.queryText.throttleClickEvent {
            (callBack as SelfAuthVerifyCallback?)?.fillAndConfirm(mBinding.inputBox.getText())
        }
        mBinding.inputBox.setTextChangeListener(object : SelfInputBoxView.TextChangeListener {
            override fun callBackText(text: String) {
                mVerifyCode = text
                updateTvQueryUi()
            }
        })
    }

    fun showErrorTip(msg: String) {
        // Plays the feedback sound with false, then shows msg as an error on the input box.
        SoundPlayer.playFeedback(false)
        mBinding.inputBox.showError(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sending the request's uuKey with the event lets receivers tell which auth request
        // closed.
        EventBusHelper.postEvent(EventBusMessageBean("close_auth_activity", reqAuthBean.uuKey))
    }
}
