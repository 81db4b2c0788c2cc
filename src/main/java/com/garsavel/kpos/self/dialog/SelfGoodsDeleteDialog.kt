/*
 * Asks the shopper to confirm removing a cart item: it shows the item's name and its price per
 * unit, speaks a double-check prompt through TtsManager, and runs a countdown on the
 * continue-shopping button. Tapping subtitleText calls deleteGoodsItem on the listener given to
 * setOperateListener and then dismisses, while tapping the continue button or letting its
 * countdown end only dismisses. Both clicks go through throttleClickEvent.
 */
package com.garsavel.kpos.self.dialog

import android.content.Context
import android.view.LayoutInflater
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.ShopCartGoodBean
import com.garsavel.kpos.self.BaseSelfDisplay
import com.garsavel.kpos.ui.ShopCartGoodsListener
import com.garsavel.kpos.utils.AppUtils
import com.garsavel.kpos.utils.TtsManager
import com.garsavel.kpos.utils.throttleClickEvent
import com.garsavel.kpos.view.ResetCountDownTextView
import app.databinding.LrInfoDialogBaseBinding as SelfDialogGoodsDeleteBinding

class SelfGoodsDeleteDialog(
    context: Context, private val mShopCartGoodBean: ShopCartGoodBean
) : BaseSelfDisplay(context) {
    /**
     * Empty marker type; the delete click casts the listener to ShopCartGoodsListener, so it must
     * implement that type, and if no listener was set, delete only closes the dialog.
     */
    interface OnDisplayOperateListener {

    }

    private var onDisplayOperateListener: OnDisplayOperateListener? = null
    private lateinit var mBinding: SelfDialogGoodsDeleteBinding

    init {
        initialize()
    }

    override fun initView() {
        mBinding = SelfDialogGoodsDeleteBinding.inflate(LayoutInflater.from(context), getContentContainer(), true)
        mBinding.contentText.text = mShopCartGoodBean.name
        // The unit gets a slash prefix, so a price of "2.50" with unit "kg" is shown as "2.50" and
        // "/kg".
        mBinding.lrText.refreshTexts(mShopCartGoodBean.price, "/" + mShopCartGoodBean.unit)
        TtsManager.getInstance().postSpeak(AppUtils.getStringRes(R.string.tip_please_double_check_to_delete))
        initCountDownUi()
    }

    /**
     * 继续购物按钮倒计时，倒计时结束自动关闭弹窗
     */
    private fun initCountDownUi() {
        val btnCountDown: ResetCountDownTextView = mBinding.confirmButton
        addObserver(btnCountDown)
        btnCountDown.setCountListener(object : ResetCountDownTextView.CountListener {
            override fun onTick(sec: Long) {
                // The label is rebuilt on every tick as the resource text, a space, the seconds
                // left and "s", for example ending in " 5s".
                mBinding.confirmButton.text =
                    AppUtils.getStringRes(R.string.bt_continue_shopping) + " " + sec + "s"
            }

            override fun onFinish() {
                dismiss()
            }
        })
        btnCountDown.startTicking()
    }


    override fun initListener() {
        mBinding.subtitleText.throttleClickEvent {
            (onDisplayOperateListener as ShopCartGoodsListener?)?.deleteGoodsItem()
            dismiss()
        }
        mBinding.confirmButton.throttleClickEvent{
            dismiss()
        }
    }

    fun setOperateListener(listener: OnDisplayOperateListener) {
        this.onDisplayOperateListener = listener
    }
}
