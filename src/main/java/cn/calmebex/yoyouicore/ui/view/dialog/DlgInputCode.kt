/*
 * Collects a 12-character letters-and-digits activation code, showing each typed character in its
 * own box with an underline, and can also show an activation QR code. initView inflates the
 * binding, attaches the input filter and text watcher, and focuses the field after a short delay.
 * When the text reaches 12 characters, the code goes to the listener and the dialog closes. If
 * scan activation is enabled, showQrCode requests QR data and showQrCodeReply draws it, arming the
 * shared timer that fades the image after 20 seconds. The timer is cancelled and cleared both on
 * dismiss and when the view is destroyed.
 */
package cn.calmebex.yoyouicore.ui.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import cn.calmebex.yoyocore.IYoYoQrCodeListener
import cn.calmebex.yoyocore.YoYoCoreActivateRequest
import cn.calmebex.yoyocore.YoYoCoreQrCodeActivateInfoReply
import cn.calmebex.yoyocore.YoYoErrorReplay
import cn.calmebex.yoyocore.utils.YoYoUtils
import cn.calmebex.yoyocore.utils.log.logE
import cn.calmebex.yoyocore.utils.log.logI
import cn.calmebex.yoyouicore.R
import cn.calmebex.yoyouicore.databinding.SdkYoyolibDialogInputCodeBinding
import cn.calmebex.yoyouicore.ui.listener.MyTextWatcherListener
import cn.calmebex.yoyouicore.utils.Constance
import cn.calmebex.yoyocore.utils.yoyo.RxTimer
import cn.calmebex.yoyouicore.utils.YoyoFileUtils
import common.AppContext
import viewext.click
import viewext.dp2px
import viewext.getDrawableAndStroke
import viewext.gone
import viewext.visible

class DlgInputCode : BaseDialogFragment() {

    /**
     * Stays null until initView inflates it, so every use goes through a safe call.
     */
    private var binding: SdkYoyolibDialogInputCodeBinding? = null
    private var listener: ActionActivateListener? = null
    /**
     * Created in initView and used by showQrCodeReply; nulled on dismiss or view destruction,
     * after which a late reply arms no fade.
     */
    private var timer: RxTimer? = null

    /**
     * Only the first character of each inserted chunk is checked, and an empty result drops the
     * whole chunk while null keeps it. The length filter caps the field at 12, one character per
     * box.
     */
    private val filter = arrayOf<InputFilter>(
        InputFilter { source, start, end, dest, dstart, dend ->
            if (source != null && source.isNotEmpty()) {
                // For example, typing "-" is rejected here, so the field and the boxes stay
                // unchanged.
                if (!checkCharIsLegal(source[0])) {
                    return@InputFilter ""
                }
            }
            null
        }, 
        InputFilter.LengthFilter(12)
    )

    override fun initView(container: ViewGroup) {
        timer = RxTimer()
        binding = SdkYoyolibDialogInputCodeBinding.inflate(layoutInflater, container, false)
        container.addView(binding?.root)
        binding?.let {
            it.root.background = getDrawableAndStroke(it.root, dp2px(10), 0, 29)
            it.etCode.filters = filter
            // Redraws all boxes on every edit. At exactly 12 characters, such as "abc123def456",
            // the code is handed to the listener and the dialog dismisses.
            it.etCode.addTextChangedListener(object : MyTextWatcherListener() {
                override fun afterTextChanged(source: Editable?) {
                    source?.let { s ->
                        setContentTxt(s.toString())
                        if (s.length == 12) {
                            logI("source  == $s  ")
                            listener?.onEventActivateCode(s.toString())
                            this@DlgInputCode.dismissAllowingStateLoss()
                        }
                    }

                }

            })
            // Clearing the field fires the watcher with empty text, which resets all twelve boxes
            // to their empty style.
            it.etCode.setText("")
            openPan()
            // 根据配置决定是否显示二维码
            if (Constance.newInstance().isOpenScanCodeActivation()) {
                it.clQcodeView.visibility = View.VISIBLE
                it.tvNoticeOne.text = it.tvNoticeOne.context.resources.getString(R.string.sdk_yoyo_activate_input_code_tips_one)
                it.tvNoticeTwo.visibility = View.VISIBLE
                it.llActivationNotice.visibility = View.VISIBLE
                // 显示激活二维码
                showQrCode()
            } else {
                it.clQcodeView.visibility = View.GONE
                it.tvNoticeOne.text = it.tvNoticeOne.context.resources.getString(R.string.sdk_yoyo_activate_input_code_tips)
                it.tvNoticeTwo.visibility = View.GONE
                it.llActivationNotice.visibility = View.GONE
            }
            // The try button notifies the listener and closes without sending any code.
            it.btnTryCode.click {
                listener?.onEventTestCode()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Accepts only ASCII ranges, so accented or full-width letters are rejected.
     */
    private fun checkCharIsLegal(ch: Char): Boolean {
        return (ch in '0'..'9') || (ch in 'a'..'z') || (ch in 'A'..'Z')
    }

    /**
     * The 300 ms delay runs focusCodeInput later, so the try block covers only the posting, not
     * the focus call itself.
     */
    private fun openPan() {
        // 显示键盘
        try {
            binding?.let {
                it.etCode.postDelayed({
                    focusCodeInput(it, this)
                }, 300)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setContentStyle(content: String, view: TextView?, currLineView: View?) {
        // Empty content uses the e7e7e7 colour for both the text and the underline; any character
        // uses the 2dbd9b colour.
        val textColor = if (content.isEmpty()) R.color.sdk_yoyo_color_e7e7e7 else R.color.sdk_yoyo_color_2dbd9b
        view?.text = content
        view?.setTextColor(AppContext.context.resources.getColor(textColor))
        currLineView?.setBackgroundColor(AppContext.context.resources.getColor(textColor))
    }

    private fun setContentTxt(content: String) {
        binding?.let {
            // The first loop fills a box for each character by index, and the second clears the
            // rest. With "ab3", boxes 1–3 are filled and 4–12 are reset.
            content.forEachIndexed { index, c ->
                val string = c.toString()
                when (index) {
                    0 -> setContentStyle(string, binding?.tv1, binding?.tvLine1)
                    1 -> setContentStyle(string, binding?.tv2, binding?.tvLine2)
                    2 -> setContentStyle(string, binding?.tv3, binding?.tvLine3)
                    3 -> setContentStyle(string, binding?.tv4, binding?.tvLine4)
                    4 -> setContentStyle(string, binding?.tv5, binding?.tvLine5)
                    5 -> setContentStyle(string, binding?.tv6, binding?.tvLine6)
                    6 -> setContentStyle(string, binding?.tv7, binding?.tvLine7)
                    7 -> setContentStyle(string, binding?.tv8, binding?.tvLine8)
                    8 -> setContentStyle(string, binding?.tv9, binding?.tvLine9)
                    9 -> setContentStyle(string, binding?.tv10, binding?.tvLine10)
                    10 -> setContentStyle(string, binding?.tv11, binding?.tvLine11)
                    11 -> setContentStyle(string, binding?.tv12, binding?.tvLine12)
                }
            }

            // This clearing pass is what empties boxes after a deletion, because the first loop
            // only touches positions that still hold characters.
            for (i in content.length until 12) {
                when (i) {
                    0 -> setContentStyle("", binding?.tv1, binding?.tvLine1)
                    1 -> setContentStyle("", binding?.tv2, binding?.tvLine2)
                    2 -> setContentStyle("", binding?.tv3, binding?.tvLine3)
                    3 -> setContentStyle("", binding?.tv4, binding?.tvLine4)
                    4 -> setContentStyle("", binding?.tv5, binding?.tvLine5)
                    5 -> setContentStyle("", binding?.tv6, binding?.tvLine6)
                    6 -> setContentStyle("", binding?.tv7, binding?.tvLine7)
                    7 -> setContentStyle("", binding?.tv8, binding?.tvLine8)
                    8 -> setContentStyle("", binding?.tv9, binding?.tvLine9)
                    9 -> setContentStyle("", binding?.tv10, binding?.tvLine10)
                    10 -> setContentStyle("", binding?.tv11, binding?.tvLine11)
                    11 -> setContentStyle("", binding?.tv12, binding?.tvLine12)
                }
            }
        }
    }

    /**
     * Dismissing also stops any pending fade, so the timer does not outlive the dialog.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        timer?.cancel()
        timer = null
    }

    fun setListener(listener: ActionActivateListener?) {
        this.listener = listener
    }

    /**
     * onEventActivateCodeSuccess is called from showQrCodeReply once a QR image is displayed, not
     * when a typed code is accepted.
     */
    interface ActionActivateListener {
        fun onEventActivateCode(code: String)

        fun onEventTestCode()
        
        fun onEventActivateCodeSuccess()
    }

    /**
     * 显示激活二维码
     */
    private fun showQrCode() {
        // 判断设备是否已激活，如果已激活则不拉取二维码
        if (Constance.newInstance().isActivateStatusAi()) {
            // An already activated device skips the request, so no image or timer is set.
            logI("设备已激活，不显示激活二维码")
            return
        }
        // 拉取二维码激活数据
        YoYoUtils.createQrCodeActivate(YoYoCoreActivateRequest(), object : IYoYoQrCodeListener.Stub() {
            override fun onEventSuccess(reply: YoYoCoreQrCodeActivateInfoReply) {
                // The reply is applied through the image view's post; if binding is null, nothing
                // is shown.
                binding?.ivQrCode?.post { showQrCodeReply(reply) }
            }

            override fun onEventFailure(reply: YoYoErrorReplay) {
                logE(reply.message)
            }
        })
    }
    
    /**
     * 显示二维码回复
     */
    fun showQrCodeReply(reply: YoYoCoreQrCodeActivateInfoReply) {
        // A null buffer is passed on as an empty string.
        val bitmap = YoyoFileUtils.base64ToBitmap(reply.buffer ?: "", 0)
        binding?.ivQrCode?.setImageBitmap(bitmap)
        // Clearing the filter and hiding the progress bar undo an earlier fade, so a refreshed
        // code looks fresh.
        binding?.ivQrCode?.clearColorFilter()
        binding?.pbQrCode?.gone()

        // 20秒后给二维码加上蒙层并显示进度条
        timer?.timer(20000) { _ ->
            tintQrCode(this)
        }

        // Called after the timer is armed, every time a reply is shown.
        listener?.onEventActivateCodeSuccess()
    }

    fun tintQrCode(dlg: DlgInputCode) {
        //使用filter过滤
        dlg.binding?.ivQrCode?.setColorFilter(Color.parseColor("#992DBD9B"), PorterDuff.Mode.DST_IN)
        // The progress bar shows over the faded code until a new reply hides it again.
        dlg.binding?.pbQrCode?.visible()
    }

    /**
     * 更新二维码（供外部调用）
     */
    fun updateQrCode() {
        // Runs the full fetch again, including the activation check, and a new reply restarts the
        // 20-second fade.
        showQrCode()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Centres the dialog window after the activity is created, when the dialog window exists.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
    }

    override fun onDestroyView() {
        // Cancelled before super so that no fade is scheduled against a view being torn down.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun focusCodeInput(binding: SdkYoyolibDialogInputCodeBinding, dlg: DlgInputCode) {
            // The field is focused before the keyboard request; a detached dialog has no activity,
            // so no keyboard is shown.
            binding.etCode.requestFocus()
            val inputMethodManager = dlg.activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
            (inputMethodManager as? InputMethodManager)?.showSoftInput(binding.etCode, 0)
        }
    }
}
