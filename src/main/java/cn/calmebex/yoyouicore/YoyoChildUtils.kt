/*
 * Gates two UI entry points behind the AI activation check from Constance and reports the outcome
 * as a Reply instead of throwing. doInstantlyFeedBack opens the feedback dialog. learnLocal opens
 * the one-click learning dialog. When that dialog reports its finish event, learnLocal adds a
 * confirmation dialog on the same activity's fragment manager.
 */
package cn.calmebex.yoyouicore

import android.util.Log
import androidx.fragment.app.FragmentActivity
import android.os.Bundle

import cn.calmebex.yoyocore.Reply
import cn.calmebex.yoyocore.utils.log.logD
import cn.calmebex.yoyocore.utils.log.logE
import cn.calmebex.yoyocore.utils.yoyo.ReplyCode
import cn.calmebex.yoyouicore.ui.view.dialog.DlgCommonConfirm
import cn.calmebex.yoyouicore.ui.view.dialog.DlgEinClickFeedback
import cn.calmebex.yoyouicore.ui.view.dialog.DlgOneClickLearning
import cn.calmebex.yoyouicore.utils.Constance

object YoyoChildUtils {

    /**
     * 立即反馈
     */
    fun doInstantlyFeedBack(activity: FragmentActivity): Reply<Any> {
        if (!Constance.newInstance().isActivateStatusAi()) {
            logE("设备未激活，无法进行反馈")
            return Reply(ReplyCode.ErrNotActivate, "设备未激活，无法进行反馈")
        }
        DlgEinClickFeedback().show(activity.supportFragmentManager, "feedback")
        return Reply(ReplyCode.Success, "Success")
    }

    /**
     * Checks run in order: a null activity returns ErrParams before activation is looked at, so an
     * inactive device with a null activity still gets ErrParams.
     */
    fun learnLocal(activity: FragmentActivity?): Reply<Any> {
        if (activity == null) {
            logE("一键学习>>传入的参数不能未空")
            return Reply(ReplyCode.ErrParams, "传入的参数不能未空")
        }
        if (!Constance.newInstance().isActivateStatusAi()) {
            logE("一键学习>>当前设备未激活")
            return Reply(ReplyCode.ErrNotActivate, "当前设备未激活")
        }
        return try {
            val dlgOneClickLearning = DlgOneClickLearning().apply {
                setLearnProgressListener(object : DlgOneClickLearning.LearnProgressListener {
                    override fun onEventFinish() {
                        logD("一键学习结束，触发提示弹窗")
                        val dlg = DlgCommonConfirm()
                        val bundle = Bundle()
                        bundle.putString("title", "提示信息")
                        bundle.putString("content", "数据已集成完毕,可正常使用!")
                        bundle.putBoolean("isShow", false)
                        bundle.putString("sure", "好的")
                        dlg.arguments = bundle
                        // Shown from the finish callback, so it appears only after the learning
                        // dialog signals onEventFinish, using the activity captured by this
                        // function.
                        dlg.show(activity.supportFragmentManager, "commonConfirm")
                    }

                    override fun onEventError(code: Int, msg: String) {}
                })
            }
            dlgOneClickLearning.show(activity.supportFragmentManager, "learnLocaleDlg")
            // Success means the dialog was shown, not that learning has run. Any exception while
            // building or showing it is logged and becomes Unknown with an empty message.
            Reply(ReplyCode.Success, "")
        } catch (e: Exception) {
            logE(Log.getStackTraceString(e))
            Reply(ReplyCode.Unknown, "")
        }
    }

}
