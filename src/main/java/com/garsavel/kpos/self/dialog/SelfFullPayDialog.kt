/*
 * Shows a full-payment prompt whose title, content and confirm label come from a NotifyConfigBean,
 * and reports the shopper's choice through the callback as FullPayCallback onConfirm or onCancel.
 * initView binds four views from the countdown layout and fills them through updateUI. Assigning a
 * new mCountDownSureStr reruns updateUI, so a countdown starts only once a positive countDownTime
 * and a non-empty format string are both present. On a button that is a ResetCountDownTextView,
 * the countdown dismisses the dialog when it ends and fires that button's callback. Clicks do the
 * same at once, except that confirm clicks are ignored when bt1NotBack is set.
 */
package com.garsavel.kpos.self.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.NotifyConfigBean
import com.garsavel.kpos.self.BaseSelfDisplay
import com.garsavel.kpos.utils.AppUtils
import com.garsavel.kpos.view.ResetCountDownTextView
import app.databinding.CountdownBaseBinding
import notify.FullPayCallback

class SelfFullPayDialog(
    context: Context,
    private val mNotifyConfigBean: NotifyConfigBean,
    val callback: DialogCallback?
) : BaseSelfDisplay(context) {
    private var mTvNotifyTitle: TextView? = null
    private var mTvNotifyContent: TextView? = null
    private var mBt1Notify: TextView? = null
    private var mBt3Notify: TextView? = null
    /**
     * Format string with one numeric placeholder for the remaining seconds; for example, "OK
     * (%ds)" with a countDownTime of 10 shows "OK (10s)". The setter skips equal values, so
     * reassigning the same string does not rerun updateUI.
     */
    var mCountDownSureStr: String = ""
        set(value) {
            if (field == value) return
            field = value
            updateUI()
        }

    /**
     * Empty marker type; every use casts it to FullPayCallback, so a non-null callback must
     * implement that type or the cast throws ClassCastException, while a null callback means no
     * notification.
     */
    interface DialogCallback

    init {
        initialize()
    }

    private fun updateUI() {
        mTvNotifyTitle?.apply {
            this.text = mNotifyConfigBean.title
        }
        mTvNotifyContent?.apply {
            this.text = mNotifyConfigBean.content
            // Blank content hides the view with GONE, so it takes no layout space.
            this.visibility = if (mNotifyConfigBean.content.isBlank()) View.GONE else View.VISIBLE
        }
        mBt1Notify?.apply {
            this.text = mNotifyConfigBean.bt1Str
            if (this is ResetCountDownTextView) { // 确认按钮加入倒计时
                addObserver(this)
                // Both conditions are needed; with a countDownTime of 0 or an empty format string,
                // the button keeps bt1Str and no timer runs.
                if (mNotifyConfigBean.countDownTime > 0 && mCountDownSureStr.isNotEmpty()) {
                    this.setTotalTime(mNotifyConfigBean.countDownTime)
                    this.text = String.format(mCountDownSureStr, mNotifyConfigBean.countDownTime)
                    this.setCountListener(object : ResetCountDownTextView.CountListener {
                        override fun onTick(sec: Long) {
                            (this@apply).text = String.format(mCountDownSureStr, sec)
                        }

                        // When the timer runs out, it counts as confirmation even when bt1NotBack
                        // blocks confirm clicks.
                        override fun onFinish() {
                            dismiss()
                            (callback as FullPayCallback?)?.onConfirm()
                        }

                    })
                    this.startTicking()
                }
            }
        }

        mBt3Notify?.apply {
            // The cancel label always comes from the string resource, never from the bean.
            this.text = AppUtils.getStringRes(R.string.bt_cancel_payment)
            if (this is ResetCountDownTextView) { // 取消支付按钮加入倒计时
                addObserver(this)
                if (mNotifyConfigBean.countDownTime > 0 && mCountDownSureStr.isNotEmpty()) {
                    this.setTotalTime(mNotifyConfigBean.countDownTime)
                    this.text = String.format(mCountDownSureStr, mNotifyConfigBean.countDownTime)
                    this.setCountListener(object : ResetCountDownTextView.CountListener {
                        override fun onTick(sec: Long) {
                            (this@apply).text = String.format(mCountDownSureStr, sec)
                        }

                        // When the cancel timer runs out, the dialog is dismissed and the choice
                        // is reported as a cancel.
                        override fun onFinish() {
                            dismiss()
                            (callback as FullPayCallback?)?.onCancel()
                        }

                    })
                    this.startTicking()
                }
            }
        }
    }

    override fun initView() {
        // attachToParent is true, so the inflated layout is added straight into the base class
        // content container.
        val binding: CountdownBaseBinding = CountdownBaseBinding.inflate(LayoutInflater.from(context), getContentContainer(), true)
        mTvNotifyTitle = binding.subtitleText
        mTvNotifyContent = binding.cancelText
        mBt1Notify = binding.errorText
        mBt3Notify = binding.goOnShoppingCountdownText
        updateUI()
    }

    override fun initListener() { // 确认
        mBt1Notify?.setOnClickListener {
            // With bt1NotBack set, a confirm click does nothing and the dialog stays open.
            if (mNotifyConfigBean.bt1NotBack) return@setOnClickListener
            dismiss()
            (callback as FullPayCallback?)?.onConfirm()
        }

        // 取消
        mBt3Notify?.setOnClickListener {
            dismiss()
            (callback as FullPayCallback?)?.onCancel()
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use SelfFullPayDialog.create without going through
         * Companion.
         */
        @JvmStatic
        fun create(
            context: Context,
            mNotifyConfigBean: NotifyConfigBean,
            callback: DialogCallback
        ): SelfFullPayDialog {
            return SelfFullPayDialog(context, mNotifyConfigBean, callback)
        }
    }
}
