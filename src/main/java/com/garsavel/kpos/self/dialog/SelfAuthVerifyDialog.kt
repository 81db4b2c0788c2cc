/*
 * Shows a self-service authorization dialog where the user verifies either by card number, the
 * starting mode, or by account plus password. Construction inflates the layout into the base
 * content container, speaks a prompt through TTS and then calls initialize. Text listeners copy
 * each input into a field and re-evaluate whether the confirm button is enabled. The confirm,
 * cancel and mode-switch actions report to callBack cast to AuthorizationVerifyListener. Outside
 * code can push text in through accountChange, cardNoChange and pwdChange, and error text through
 * showErrorTip. On destroy the dialog posts a close event tagged with the request's uuKey.
 */
package com.garsavel.kpos.self.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import api.AppConfig
import app.databinding.AuthInputBindingBase
import app.ui.window.EventBusHelper
import com.welterex.common.basebean.EventBusMessageBean
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.AuthConfigBean
import com.garsavel.kpos.self.BaseSelfDisplay
import com.garsavel.kpos.ui.AuthorizationVerifyListener
import com.garsavel.kpos.utils.AppUtils
import com.garsavel.kpos.utils.SoundPlayer
import com.garsavel.kpos.utils.TtsManager
import com.garsavel.kpos.utils.bindCancelAction
import com.garsavel.kpos.utils.throttleClickEvent
import com.garsavel.kpos.view.SelfInputBoxView

/**
 * Every use of callBack casts it to AuthorizationVerifyListener, so a non-null callback that does
 * not implement that interface throws ClassCastException at the first confirm, cancel or switch.
 */
class SelfAuthVerifyDialog(
    context: Context,
    private val reqAuthBean: AuthConfigBean,
    private val callBack: AuthVerifyCallback?
) : BaseSelfDisplay(context) {

    //账号登录类型
    private val AUTH_KIND_ACCOUNT = "0"

    //卡号登录类型
    private val AUTH_KIND_CARD = "1"
    /**
     * Starts in card mode and is flipped only by the switch icon, which in turn reruns initView.
     */
    private var mAuthType = "1" // 1卡号登录   0账号登录
    private lateinit var mBinding: AuthInputBindingBase
    /**
     * These three fields mirror the inputs and are written only by the text listeners.
     * updateTvQueryUi reads them.
     */
    private var mVerifyCode = ""
    private var accountName = ""
    private var accountPwd = ""

    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.self_auth_verify_dialog,
            getContentContainer(), true
        )

        // 播报授权提示
        TtsManager.getInstance().postSpeak(
            String.format(
                AppUtils.getStringRes(R.string.label_contact_admin_or_swipe_auth_card),
                reqAuthBean.auth_name
            )
        )
        // Runs after mBinding is assigned. Because mBinding is lateinit, any access to it before
        // the inflate above would throw.
        initialize()

    }

    /**
     * Runs again on every mode switch. It clears only the inputs of the mode being shown, rebinds
     * the keyboard to them and disables confirm until a text listener enables it again.
     */
    override fun initView() {
        mBinding.authNameText.text = reqAuthBean.auth_name.toString()
        mBinding.verifyTipText.text = String.format(
            AppUtils.getStringRes(R.string.label_contact_admin_or_swipe_auth_card),
            reqAuthBean.auth_name
        )
        mBinding.queryText.isEnabled = false

        if (AUTH_KIND_ACCOUNT == mAuthType) {
            mBinding.accountInput.edittext.setText("")
            mBinding.passwordInput.edittext.setText("")

            mBinding.cardLayout.visibility = View.GONE
            mBinding.accountLayout.visibility = View.VISIBLE
            // The lambda marks whichever of the two edits the keyboard moved to as focused and the
            // other as unfocused.
            mBinding.keyBoard.bindEditTexts(
                arrayOf(
                    mBinding.accountInput.edittext,
                    mBinding.passwordInput.edittext
                )
            ) { edit ->
                mBinding.accountInput.setFocusStatus(edit == mBinding.accountInput.edittext)
                mBinding.passwordInput.setFocusStatus(edit == mBinding.passwordInput.edittext)
            }

            mBinding.accountInput.edittext.requestFocus()
        } else if (AUTH_KIND_CARD == mAuthType) {
            mBinding.verifyCodeInput.edittext.setText("")
            mBinding.cardLayout.visibility = View.VISIBLE
            mBinding.accountLayout.visibility = View.GONE
            mBinding.keyBoard.bindEditTexts(
                arrayOf(
                    mBinding.verifyCodeInput.edittext,
                )
            ) { }
            mBinding.verifyCodeInput.setFocusStatus(true)
            mBinding.verifyCodeInput.edittext.requestFocus()
        }
    }

    /**
     * 更新授权按钮的UI状态
     * 根据当前的输入框内容和授权方式，更新授权按钮的可用状态
     */
    private fun updateTvQueryUi() {
        // Every input change restarts the cancel countdown before confirm is re-evaluated.
        mBinding.cancelButton.restartCountDown()
        mBinding.queryText.apply {
            if (mAuthType == AUTH_KIND_ACCOUNT) {
                // Account mode needs both fields non-blank. For example, name "admin" with
                // password "" leaves confirm disabled.
                isEnabled = !accountName.isBlank() && !accountPwd.isBlank()
            } else if (mAuthType == AUTH_KIND_CARD) {
                isEnabled = !mVerifyCode.isBlank()
            }
        }
    }

    fun accountChange(text: String) {
        mBinding.accountInput.edittext.setText(text)
        mBinding.accountInput.edittext.selectAll()
    }

    fun cardNoChange(text: String) {
        mBinding.verifyCodeInput.edittext.setText(text)
        mBinding.verifyCodeInput.edittext.selectAll()
    }

    override fun initListener() {
        // The switch icon gets a handler only when AppConfig.orderMode differs from "1". Otherwise
        // the dialog never leaves card mode.
        if (AUTH_KIND_CARD != AppConfig.orderMode) {
            mBinding.authSwitchIcon
                .throttleClickEvent {
                    mBinding.cancelButton.restartCountDown()
                    if (mAuthType == AUTH_KIND_ACCOUNT) {
                        // 卡号
                        mAuthType = AUTH_KIND_CARD
                        initView()
                    } else if (mAuthType == AUTH_KIND_CARD) {
                        // 账号
                        mAuthType = AUTH_KIND_ACCOUNT
                        initView()
                    }
                    // 切换授权方式

                    (callBack as AuthorizationVerifyListener?)?.onVerifySuccess(mAuthType)
                }
        }
        // The listener is notified of the cancel before the dialog is dismissed.
        mBinding.cancelButton
            .bindCancelAction(this@SelfAuthVerifyDialog) {
                (callBack as AuthorizationVerifyListener?)?.onVerifyCancel()
                this@SelfAuthVerifyDialog.dismiss()
            }
        // All three inputs are sent whatever the mode. Because initView clears only the shown
        // mode's fields, the hidden mode's inputs can still hold earlier text.
        mBinding.queryText
            .throttleClickEvent {
                (callBack as AuthorizationVerifyListener?)?.fillAndConfirm(
                    mBinding.accountInput.getText(),  // 账号/用户名
                    mBinding.passwordInput.getText(),  // 密码/口令
                    mBinding.verifyCodeInput.getText()
                )
            }

        mBinding.accountInput.setTextChangeListener(object : SelfInputBoxView.TextChangeListener {
            override fun callBackText(text: String) {
                accountName = text
                updateTvQueryUi()
            }
        })

        mBinding.passwordInput.setTextChangeListener(object : SelfInputBoxView.TextChangeListener {
            override fun callBackText(text: String) {
                accountPwd = text
                updateTvQueryUi()
            }
        })

        mBinding.verifyCodeInput.setTextChangeListener(object: SelfInputBoxView.TextChangeListener {
            override fun callBackText(text: String) {
                mVerifyCode = text
                updateTvQueryUi()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown and tags the close message with this request's uuKey.
        EventBusHelper.post(EventBusMessageBean("close_auth_activity", reqAuthBean.uuKey))
    }

    /**
     * Declares no methods. The listener methods are reached by casting callBack to
     * AuthorizationVerifyListener.
     */
    interface AuthVerifyCallback

    fun pwdChange(text: String) {
        mBinding.passwordInput.edittext.setText(text)
        mBinding.passwordInput.edittext.selectAll()
    }

    /**
     * The failure sound always plays, but the message appears only in card mode. In account mode
     * it is not shown.
     */
    fun showErrorTip(msg:String){
        SoundPlayer.playFeedback(false)
        if (AUTH_KIND_CARD == mAuthType) {
            mBinding.verifyCodeInput.showError(msg)
        }
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method for Java callers.
         */
        @JvmStatic
        fun create(
            context: Context,
            reqAuthBean: AuthConfigBean,
            callback: AuthVerifyCallback?
        ): SelfAuthVerifyDialog {
            return SelfAuthVerifyDialog(context, reqAuthBean, callback)
        }
    }
}
