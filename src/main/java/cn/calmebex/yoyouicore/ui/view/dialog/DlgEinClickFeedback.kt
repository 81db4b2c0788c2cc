/*
 * A dialog that shows a key from getCdKey and starts a feedback upload through
 * YoYoUtils.doInstantlyFeedBack as soon as its view is built. Each result callback posts to the
 * activity's UI thread, shows a success or failure toast with an icon, and closes the dialog. The
 * dialog therefore closes by itself when either callback runs, and it has no buttons of its own in
 * this code.
 */
package cn.calmebex.yoyouicore.ui.view.dialog

import android.graphics.Color
import android.view.ViewGroup
import cn.calmebex.yoyocore.IYoYoListener
import cn.calmebex.yoyocore.YoYoErrorReplay
import cn.calmebex.yoyocore.YoYoReply
import cn.calmebex.yoyocore.utils.YoYoUtils
import cn.calmebex.yoyouicore.R
import cn.calmebex.yoyouicore.databinding.SdkYoyolibViewEinClickFeedbackDlgBinding
import cn.calmebex.yoyouicore.utils.getCdKey
import androidx.core.content.ContextCompat
import ext.createRoundBackground
import ext.dpToPx
import app.ui.window.ImmersiveUtils
import util.showIconToast

class DlgEinClickFeedback : BaseDialogFragment() {

    private var binding: SdkYoyolibViewEinClickFeedbackDlgBinding? = null

    override fun initView(container: ViewGroup) {
        binding = SdkYoyolibViewEinClickFeedbackDlgBinding.inflate(layoutInflater, container, false)
        container.addView(binding?.root)
        ImmersiveUtils.setImmersive(dialog)
        dialog?.window?.run {
            decorView.background = null
        }
        binding?.run {
            root.apply {
                background =
                    createRoundBackground(
                        root,
                        dpToPx(10),
                        ContextCompat.getColor(context, R.color.sdk_yoyo_color_DEF6EE),
                        25
                    )
            }
            tvActiveCode.text = getCdKey()
        }
        // Called from initView, so a new upload starts each time the view is created.
        zipFiles()
    }

    private fun zipFiles() {
        // The callback runs on a thread not shown here, so UI work is posted with runOnUiThread;
        // if activity is null at that point, no toast is shown and the dialog is not dismissed.
        YoYoUtils.doInstantlyFeedBack(object : IYoYoListener.Stub() {
            override fun onEventFailure(replay: YoYoErrorReplay?) {
                activity?.runOnUiThread {
                    val color = Color.parseColor("#FFFFFF")
                    showIconToast(
                        "上传失败",
                        cn.calmebex.yoyocore.R.drawable.cm_fail,
                        color,
                        28,
                        80,
                        false
                    )
                    // dismissAllowingStateLoss does not throw if the result arrives after the
                    // host's state has been saved.
                    dismissAllowingStateLoss()
                }
            }

            override fun onEventSuccess(reply: YoYoReply?) {

                activity?.runOnUiThread {
                    val color = Color.parseColor("#FFFFFF")
                    showIconToast(
                        "上传成功",
                        cn.calmebex.yoyocore.R.drawable.cm_success,
                        color,
                        28,
                        80,
                        false
                    )
                    // Same close path as the failure case; only the message and the icon differ.
                    dismissAllowingStateLoss()
                }
            }
        })
    }
}
