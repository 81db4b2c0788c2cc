/*
 * A confirm/cancel dialog built inside the base container. initView inflates the content, styles
 * it and wires the buttons, then applies optional arguments: "title", "content" and "sure" replace
 * the layout texts only when they are non-empty, and "isShow" (default true) controls the cancel
 * button. Confirm calls mListener and then dismisses, while cancel only dismisses. onStart sizes
 * the window to a fraction of the real screen width.
 */
package cn.calmebex.yoyouicore.ui.view.dialog

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.view.View
import android.view.ViewGroup
import cn.calmebex.yoyouicore.databinding.SdkYoyolibDialogLearnConfirmBinding
import com.blankj.utilcode.util.Utils
import ext.createRoundBackground
import ext.dpToPx
import ext.setDebouncedClick
import app.ui.window.ImmersiveUtils
import util.getScreenRealWidth

class DlgCommonConfirm : BaseDialogFragment() {
    private var binding: SdkYoyolibDialogLearnConfirmBinding?=null

    /**
     * Read at tap time, so it can be set any time before confirm is pressed; if it is null,
     * confirm only dismisses.
     */
    var mListener: CommonConfirmListener?=null
    override fun initView(container: ViewGroup) {
        binding = SdkYoyolibDialogLearnConfirmBinding.inflate(layoutInflater,container,false)
        container.addView(binding?.root)
        ImmersiveUtils.setImmersive(dialog)
        dialog?.window?.run {
            decorView.background = null
        }
        binding?.run {
            root.apply {
                background =
                    createRoundBackground(root, dpToPx(5), 0, 29)
            }

            sureBtn.setDebouncedClick {
                mListener?.onEventConfirm()
                dismiss()
            }
            cancelBtn.setDebouncedClick {
                dismiss()
            }
            arguments?.run {
                // With an empty or missing bundle, every text and the cancel button keep their
                // layout defaults.
                if (this.size() > 0) {
                    val title = this.getString("title", "")
                    val content = this.getString("content", "")
                    val isShow = this.getBoolean("isShow", true)
                    val btName = this.getString("sure", "")
                    cancelBtn.visibility = if (isShow) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    if (title.isNotEmpty()) {
                        tvTitle.text = title
                    }
                    if (content.isNotEmpty()) {
                        tvContent.text = content
                    }
                    if (btName.isNotEmpty()) {
                        sureBtn.text = btName
                    }
                }
            }
        }
    }

    interface CommonConfirmListener {
        fun onEventConfirm()
    }
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            val layoutParams = attributes
            val w= getScreenRealWidth().toDouble()
            // Landscape uses 60% and portrait 80%; for example, a real width of 1080 px gives 864
            // px in portrait.
            val times=if(Utils.getApp().resources.configuration.orientation==ORIENTATION_LANDSCAPE){
                0.6
            }else{
                0.8
            }
            layoutParams.width = (w*times).toInt()
            attributes = layoutParams
        }
    }
}
