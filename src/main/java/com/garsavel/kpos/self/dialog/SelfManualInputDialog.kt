/*
 * Lets a self-service user type a goods barcode on an on-screen keyboard and submit it for lookup.
 * initView must run before initListener, because it assigns the lateinit binding that every other
 * method reads. Each text change copies the box text into mGoodsCode, restarts the countdown and
 * enables the query control only for non-blank input. A query click passes mGoodsCode to the
 * listener. The countdown's cancel action or a click on it dismisses the dialog.
 */
package com.garsavel.kpos.self.dialog

import android.content.Context
import android.view.LayoutInflater
import com.garsavel.kpos.R
import com.garsavel.kpos.self.BaseSelfDisplay
import com.garsavel.kpos.ui.ShopCartCallbackHandler
import com.garsavel.kpos.utils.AppResUtils
import com.garsavel.kpos.utils.bindCancelAction
import com.garsavel.kpos.utils.throttleClickEvent
import com.garsavel.kpos.view.SelfInputBoxView
import app.databinding.KeyboardBaseBinding as SelfDialogManualInputBinding
import app.ui.EditTextNoopFunction

/**
 * 自助手动输入条码弹框
 */
class SelfManualInputDialog(context: Context) : BaseSelfDisplay(context) {

    interface OnDisplayOperateListener

    /**
     * Stays null until setOperateListener is called, and while it is null a query click only
     * restarts the countdown.
     */
    private var onDisplayOperateListener: OnDisplayOperateListener? = null
    private var mGoodsCode = ""
    private lateinit var mBinding: SelfDialogManualInputBinding

    init {
        initialize()
    }

    override fun initView() {
        mBinding = SelfDialogManualInputBinding.inflate(LayoutInflater.from(context), getContentContainer(), true)
        // Starts disabled because mGoodsCode is still empty. updateTvQueryUi enables it once text
        // arrives.
        mBinding.hintText.isEnabled = false
        mBinding.keyBoardView.bindEditTexts(
            arrayOf(mBinding.inputBoxView.edittext),
            EditTextNoopFunction.instance
        )
        mBinding.inputBoxView.requestFocus()
        mBinding.keyBoardView.showPanel(2)
        mBinding.inputBoxView.setFocusStatus(true)
    }

    /**
     * 点击查询
     */
    private fun toQuery() {
        //重置中断时间
        mBinding.rescanCountDownView.restartCountDown()
        // Hands the current code to the listener's submitOrderInput, called through
        // ShopCartCallbackHandler.
        onDisplayOperateListener?.let {
            (it as ShopCartCallbackHandler).submitOrderInput(mGoodsCode)
        }
    }


    private fun updateTvQueryUi() {
        //重置中断时间
        mBinding.rescanCountDownView.restartCountDown()
        // Blank text such as "   " keeps the query control disabled, while "690" enables it.
        val enable = !mGoodsCode.isNullOrBlank()
        mBinding.hintText.isEnabled = enable
    }

    fun dealQueryError(msg: String) {
        // Builds the error text as the localized failure prefix followed by msg, and shows it on
        // the input box.
        val errorMsg = AppResUtils.getStringRes(R.string.tip_goods_query_fail_reason_for) + msg
        mBinding.inputBoxView.showError(errorMsg)
    }

    override fun initListener() {
        mBinding.rescanCountDownView.bindCancelAction(this) {
            dismiss()
        }
        mBinding.rescanCountDownView.throttleClickEvent {
            dismiss()
        }
        mBinding.hintText.throttleClickEvent {
            toQuery()
        }
        mBinding.inputBoxView.setTextChangeListener(object :
            SelfInputBoxView.TextChangeListener {
            override fun callBackText(text: String) {
                mGoodsCode = text
                updateTvQueryUi()
            }
        })
    }

    fun setOperateListener(listener: OnDisplayOperateListener) {
        this.onDisplayOperateListener = listener
    }

    fun updateGoodsCode(goodsCode: String) {
        // Selecting all lets the next keystroke replace the filled code. The query state is then
        // refreshed directly.
        mBinding.inputBoxView.edittext.setText(goodsCode)
        mBinding.inputBoxView.edittext.selectAll()
        updateTvQueryUi()
    }
}
