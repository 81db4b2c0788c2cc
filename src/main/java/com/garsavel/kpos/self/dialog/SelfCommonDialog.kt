/*
 * Builds a self-service prompt dialog whose layout, texts, countdown and button behaviour all come
 * from a NotifyConfigBean. initView picks a one-button or two-button binding from layoutResId,
 * keeps the views in nullable fields, and may write a 10-second default countdown back into the
 * bean. It then calls updateUI to set texts and start any countdown, and initListener wires the
 * taps. A tap or an expired countdown on the first button dismisses and reports onConfirm, and on
 * the second button reports onCancel. The callback is cast to CommonDialogCallback at those
 * points, so it must implement that type too.
 */
package com.garsavel.kpos.self.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import loader.ImageLoader
import app.databinding.NotifyBindingBase
import app.databinding.NotifyDialogBaseBinding
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.NotifyConfigBean
import com.garsavel.kpos.self.BaseSelfDisplay
import com.garsavel.kpos.view.ResetCountDownTextView
import notify.CommonDialogCallback

/**
 * 自助机专用的信息提示弹框
 */
class SelfCommonDialog(
    context: Context, val mNotifyConfigBean: NotifyConfigBean,
    val callBack: DialogCallback?
) :
    BaseSelfDisplay(context) {

    /**
     * These stay null unless the chosen layout binds them. The second button is bound only for
     * two-button layouts, so every use goes through a null-safe call.
     */
    private var mTvNotifyContent: TextView? = null
    private var mTvNotifyTitle: TextView? = null
    private var mBt1Notify: TextView? = null
    private var mBt2Notify: TextView? = null

    init {
        initialize()
    }

    /**
     * This interface declares no members. The passed object is cast to CommonDialogCallback when
     * reporting, and anything not of that type throws ClassCastException there.
     */
    interface DialogCallback

    companion object {

        @JvmStatic
        fun create(context: Context, mNotifyConfigBean: NotifyConfigBean, callBack: DialogCallback?): SelfCommonDialog {
            return SelfCommonDialog(context, mNotifyConfigBean, callBack)
        }
    }

    private fun updateUI() {
        mTvNotifyTitle?.text = mNotifyConfigBean.title

        mTvNotifyContent?.let {
            // Content goes through ImageLoader.formatText before display, and the view is hidden
            // when the raw content is blank.
            val contentText = ImageLoader.formatText(mNotifyConfigBean.content.toString())
            it.text = contentText
            val strContent = mNotifyConfigBean.content
            it.visibility = if (strContent.isBlank()) View.GONE else View.VISIBLE
        }
        mBt1Notify?.let {
            it.text = mNotifyConfigBean.bt1Str
            if (it is ResetCountDownTextView) {
                addObserver(it)

                // The countdown only starts when the view is a ResetCountDownTextView, the time is
                // positive and the label is non-empty. The label is used as a format pattern, so
                // with bt1Str "OK(%sS)" and a time of 10 the button first reads "OK(10S)".
                if (mNotifyConfigBean.countDownTime > 0 && mNotifyConfigBean.bt1Str.isNotEmpty()) {
                    //需要开启倒计时
                    it.setTotalTime(mNotifyConfigBean.countDownTime)
                    it.text = String.format(mNotifyConfigBean.bt1Str.toString(), mNotifyConfigBean.countDownTime)
                    it.setCountListener(object : ResetCountDownTextView.CountListener {
                        override fun onTick(millisUntilFinished: Long) {
                            it.text = String.format(mNotifyConfigBean.bt1Str.toString(), millisUntilFinished)
                        }

                        // Expiry acts like a tap on this button but skips the bt1NotBack check: it
                        // dismisses, then calls onConfirm.
                        override fun onFinish() {
                            dismiss()
                            callBack?.let { callBackLocal ->
                                val backLocal = callBackLocal
                                (backLocal as CommonDialogCallback).onConfirm()
                            }
                        }
                    })
                    it.startTicking()
                }
            }

        }

        mBt2Notify?.let {
            it.text = mNotifyConfigBean.bt2Str
            if (it is ResetCountDownTextView) {
                addObserver(it)

                if (mNotifyConfigBean.countDownTime > 0 && mNotifyConfigBean.bt2Str.isNotEmpty()) {

                    //需要开启倒计时
                    it.setTotalTime(mNotifyConfigBean.countDownTime)
                    it.text = String.format(mNotifyConfigBean.bt2Str.toString(), mNotifyConfigBean.countDownTime)
                    it.setCountListener(object : ResetCountDownTextView.CountListener {
                        override fun onTick(millisUntilFinished: Long) {
                            it.text =
                                String.format(mNotifyConfigBean.bt2Str.toString(), millisUntilFinished)
                        }

                        // Expiry dismisses and reports onCancel, ignoring bt2NotBack.
                        override fun onFinish() {
                            dismiss()
                            callBack?.let { callBackLocal ->
                                val backLocal = callBackLocal
                                (backLocal as CommonDialogCallback).onCancel()
                            }
                        }
                    })
                    it.startTicking()
                }
            }

        }
    }

    override fun initView() {
        //通过传进来的layoutResId来找到具体的资源布局
        //后续增加的时候只需要在这里写case即可
        when (mNotifyConfigBean.layoutResId) {
            // Single-button layouts bind only the title, the content and the first button.
            R.layout.dialog_normal_error, R.layout.v2_activity_default_strong_notify_single -> {
                val mBinding =
                    NotifyBindingBase.inflate(LayoutInflater.from(context), getContentContainer(), true)
                mTvNotifyTitle = mBinding.notifyTitle
                mTvNotifyContent = mBinding.notifyContent
                mBt1Notify = mBinding.notifyButton
                //设置10秒钟的默认行为
                if (mNotifyConfigBean.countDownTime <= 0) {
                    // The default is written into the caller's bean itself. A bean reused for a
                    // second dialog already has a positive time, so its label does not get a
                    // second "(%sS)" suffix.
                    mNotifyConfigBean.countDownTime = 10
                    mNotifyConfigBean.bt1Str = mNotifyConfigBean.bt1Str.toString() + "(%sS)"
                }
            }

            // Two-button layouts bind both buttons, and the default countdown suffix is added to
            // the second button's label.
            R.layout.dialog_operate2, R.layout.v2_activity_default_strong_notify_double -> {
                val mBinding = NotifyDialogBaseBinding.inflate(LayoutInflater.from(context), getContentContainer(), true)
                mTvNotifyTitle = mBinding.titleText
                mTvNotifyContent = mBinding.contentText
                mBt1Notify = mBinding.firstButton
                mBt2Notify = mBinding.secondButton
                //设置10秒钟的默认行为
                if (mNotifyConfigBean.countDownTime <= 0) {
                    mNotifyConfigBean.countDownTime = 10
                    mNotifyConfigBean.bt2Str = mNotifyConfigBean.bt2Str.toString() + "(%sS)"
                }
            }

        }

        // This runs after the views are bound. If layoutResId matches no case, nothing is
        // inflated, every view stays null, and updateUI and initListener do nothing.
        updateUI()
    }

    override fun initListener() {
        mBt1Notify?.setOnClickListener {
            // With bt1NotBack set the tap is ignored: the dialog stays open and no callback fires.
            if (mNotifyConfigBean.bt1NotBack) {
                //如果不回退则不关闭界面
                return@setOnClickListener
            }
            dismiss()
            callBack?.let { callBackLocal ->
                val backLocal = callBackLocal
                (backLocal as CommonDialogCallback).onConfirm()
            }
        }

        mBt2Notify?.setOnClickListener {
            // The same rule applies to the second button with bt2NotBack. Otherwise dismiss runs
            // before onCancel is reported.
            if (mNotifyConfigBean.bt2NotBack) {
                //如果不回退则不关闭界面
                return@setOnClickListener
            }
            dismiss()
            callBack?.let { callBackLocal ->
                val backLocal = callBackLocal
                (backLocal as CommonDialogCallback).onCancel()
            }
        }
    }

}
