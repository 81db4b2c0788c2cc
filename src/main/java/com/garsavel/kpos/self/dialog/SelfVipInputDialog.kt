/*
 * Asks a self-service customer for a member card number, with hint, spoken prompt and title chosen
 * from cached login settings and mScene. initView must run before initListener, because it assigns
 * the lateinit binding. initView reads the LoginBean cached under "LoginBean", picks the texts and
 * binds the keyboard to the input box. Each text change stores mVipCode, restarts the countdown
 * and enables the query control only for non-blank input. Query clicks pass mVipCode to
 * onSelfClickQuery. The countdown's cancel action calls onSelfClickBack and dismisses, and
 * dealQueryError reports failures both on screen and by speech.
 */
package com.garsavel.kpos.self.dialog

import android.content.Context
import android.view.LayoutInflater
import com.welterex.common.commonutils.ACache
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.LoginBean
import com.garsavel.kpos.self.BaseSelfDisplay
import com.garsavel.kpos.utils.AppResUtils
import com.garsavel.kpos.utils.TtsManager
import com.garsavel.kpos.utils.bindCancelAction
import com.garsavel.kpos.utils.throttleClickEvent
import com.garsavel.kpos.view.SelfInputBoxView
import app.databinding.KeyboardQueryBaseBinding as SelfDialogVipInputBinding
import app.ui.EditTextNoopFunction

/**
 * 自助输入会员卡号弹窗
 */
class SelfVipInputDialog @JvmOverloads constructor(
    context: Context
    , private val mScene: String = "0"
) :
    BaseSelfDisplay(context) {
    /**
     * Stays null until setOperateListener is called. Without it, queries and cancels notify
     * nobody.
     */
    private var onDisplayOperateListener: OnDisplayOperateListener? = null
    /**
     * Set to empty in init before initialize(), so the query control starts disabled.
     */
    private var mVipCode: String
    private var mLoginBean: LoginBean? = null
    private lateinit var mBinding: SelfDialogVipInputBinding

    init {
        mVipCode = ""
        initialize()
    }

    override fun initView() {
        mBinding =
            SelfDialogVipInputBinding.inflate(LayoutInflater.from(context), getContentContainer(), true)
        // The safe cast gives null when nothing is cached or the object is another type. Both
        // shop-card checks then fall back to the default strings.
        mLoginBean = ACache.get(mContext).getAsObject(
            "LoginBean",
            LoginBean::class.java
        ) as? LoginBean
        mBinding.inputBox.setHint(
            AppResUtils.getStringRes(
                if (mLoginBean?.data?.self_can_use_shopcard == "1") {
                    R.string.tip_vip_input_hint_2
                } else {
                    R.string.tip_vip_input_hint
                }
            )
        )
        // The spoken prompt uses the same "1" test as the hint, so the voice and the on-screen
        // text always match.
        TtsManager.getInstance().postSpeak(AppResUtils.getStringRes(if (mLoginBean?.data?.self_can_use_shopcard == "1") {
            R.string.tip_speck_vip_input_2
        } else {
            R.string.tip_speck_vip_input
        }))

        mBinding.titleText.text = AppResUtils.getStringRes(
            if (mScene == "0") {
                R.string.label_vip_login
            } else {
                R.string.label_member_payment
            }
        )

        mBinding.queryText.isEnabled = false
        mBinding.keyBoard.bindEditTexts(
            arrayOf(mBinding.inputBox.edittext),
            EditTextNoopFunction.instance
        )
        mBinding.inputBox.setFocusStatus(true)
        // Gives the edit text focus, so the bound keyboard input lands in this box.
        mBinding.inputBox.edittext.requestFocus()
    }

    /**
     * 点击查询
     */
    private fun toQuery() {
        mBinding.resetCountDown.restartCountDown()
        // Passes the stored code, which is the last text reported by the box, not a fresh read of
        // the edit text.
        onDisplayOperateListener?.let {
            it.onSelfClickQuery(mVipCode)
        }
    }

    private fun updateTvQueryUi() {
        mBinding.resetCountDown.restartCountDown()
        mBinding.queryText.isEnabled = !mVipCode.isNullOrBlank()
    }

    fun dealQueryError(msg: String) {
        // Shows the localized failure prefix plus msg on the box, then speaks a separate confirm
        // prompt.
        val errorMsg = AppResUtils.getStringRes(R.string.tip_vip_query_fail_reason_for) + msg
        mBinding.inputBox.showError(errorMsg)
        TtsManager.getInstance()
            .postSpeak(AppResUtils.getStringRes(R.string.tip_vip_query_error_confirm))
    }

    override fun initListener() {
        mBinding.resetCountDown.bindCancelAction(this) {
            // The back callback fires before dismiss, while the dialog is still showing.
            this.onDisplayOperateListener?.onSelfClickBack()
            dismiss()
        }
        mBinding.queryText.throttleClickEvent { toQuery() }
        mBinding.inputBox.setTextChangeListener(object :
            SelfInputBoxView.TextChangeListener {
            override fun callBackText(text: String) {
                mVipCode = text
                updateTvQueryUi()
            }
        })
    }

    fun setOperateListener(listener: OnDisplayOperateListener) {
        this.onDisplayOperateListener = listener
    }

    fun updateVipCode(vipCode: String) {
        // Selecting all lets the next keystroke replace the filled number. The query control is
        // then refreshed directly.
        mBinding.inputBox.edittext.setText(vipCode)
        mBinding.inputBox.edittext.selectAll()
        updateTvQueryUi()
    }

    interface OnDisplayOperateListener {
        fun onSelfClickQuery(vipCode: String)
        fun onSelfClickBack()
    }

}
