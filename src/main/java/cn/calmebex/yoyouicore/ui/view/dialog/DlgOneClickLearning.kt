/*
 * Shows a dialog that cannot be cancelled while a one-click learning run is going, and reports how
 * that run ends. Once the view exists, initData creates a LearningLocalLog and starts
 * matchingStudy with the SKU limit from Constance, passing this fragment as its
 * LearnLocalLogListener. The two listener callbacks switch to the main thread: onEventProcess
 * updates the progress bar and text, and onEventResult maps the result code to a dismissal plus a
 * LearnProgressListener call, or just reveals the close button. The close button, stopLearn and
 * onDestroyView all ask the same runner to stop.
 */
package cn.calmebex.yoyouicore.ui.view.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import cn.calmebex.yoyocore.utils.log.logE
import cn.calmebex.yoyouicore.R
import cn.calmebex.yoyouicore.databinding.YoyoDialogProcessBinding
import cn.calmebex.yoyouicore.learn.LearnLocalLogListener
import cn.calmebex.yoyouicore.learn.LearningLocalLog
import cn.calmebex.yoyouicore.utils.Constance
import com.blankj.utilcode.util.ToastUtils
import extension.setOnClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 一键学习
 *
 */
class DlgOneClickLearning : DialogFragment(),LearnLocalLogListener {

    private var isFinishLearn: Boolean = false
    private var stopStudy: Boolean = false
    /**
     * Set only by initData and cleared in onDestroyView, so stop requests made before
     * onViewCreated or after teardown do nothing.
     */
    private var mLearningLocalLog: LearningLocalLog?= null

    /**
     * Result codes that onEventResult receives; each branch there is chosen by these values.
     */
    companion object {
        /**
         * This is the only code that keeps the dialog open; it makes the close button visible.
         */
        const val CODE_STUDY_5LATER = 0

        const val CODE_STUDY_NODATA = 1

        /// <summary>
        /// 一键学习停止
        /// </summary>
        const val CODE_STUDY_STOP = 2

        /// <summary>
        /// 一键学习学习完成
        /// </summary>
        const val CODE_STUDY_FINISH = 3

        const val CODE_STUDY_ERROR = 4
    }

    private val TAG = "DlgOneClickLearning"
    /**
     * Inflated on first access, which is onCreateView, and reused by every later view update.
     */
    val binding: YoyoDialogProcessBinding by lazy {
        YoyoDialogProcessBinding.inflate(layoutInflater)
    }

    /**
     * When null, ending results still dismiss and show a toast but notify nobody.
     */
    internal var listener: LearnProgressListener ?= null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Returns true for every SKU string, with no check.
     */
    override suspend fun onSkuList(sku: String): Boolean {
        return true
    }

    /**
     * Runs each time the fragment starts and replaces the window's size with fixed pixel sizes
     * from resources; nothing happens when there is no dialog window.
     */
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        if (window != null) {
            val params: WindowManager.LayoutParams = window.attributes
            val height = resources.getDimensionPixelSize(R.dimen.yoyo_process_dialog_height)
            val width = resources.getDimensionPixelSize(R.dimen.yoyo_process_dialog_width)
            params.height = height
            params.width = width
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        if (dialog != null) {
            // With back and outside taps disabled, the dialog closes only through a dismiss call
            // in onEventResult.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.yoyo_bg_process_dialog)
            }
        }

        // The click only asks for a stop; it does not dismiss the dialog itself.
        binding.llClose.setOnClick {
            mLearningLocalLog?.stopStudy()
        }

        // Learning starts after the views are bound, so the callbacks can touch binding right
        // away.
        initData()
    }

    override suspend fun onEventProcess(process: Int, total: Int, message: String?) {
        withContext(Dispatchers.Main) {
            try {
                with(binding) {
                    // For a zero or negative total, the bar and percentage stay unchanged but the
                    // message still updates. Integer division truncates, so process 30 of total
                    // 120 shows "25%" and 1 of 3 shows "33%".
                    if (total > 0) {
                        pbProcess.max = total
                        pbProcess.progress = process
                        tvProcess.text = "${(process*100)/total}%"
                    }
                    tvDownloading.text = message
                }
            } catch (e: java.lang.Exception) {
                // Errors while updating views are logged and not thrown back to the caller.
                logE(Log.getStackTraceString(e))
            }
        }
    }

    override suspend fun onEventResult(code: Int, message: String?) {
        logE("一键学习>>$message, code = $code")
        withContext(Dispatchers.Main) {
            try {
                when (code) {
                    // These three codes all send the same fixed text to the listener, while the
                    // toast shows the runner's own message.
                    CODE_STUDY_NODATA, CODE_STUDY_STOP, CODE_STUDY_ERROR -> {
                        dismiss()
                        listener?.onEventError(code, "一键学习停止")
                        ToastUtils.showLong(message)
                    }

                    CODE_STUDY_5LATER -> {
                        binding.llClose.visibility = View.VISIBLE
                    }
                    else -> {
                        dismiss()
                        listener?.onEventFinish()
                        ToastUtils.showLong(message)
                    }
                }
            } catch (e: java.lang.Exception) {
                logE(Log.getStackTraceString(e))
            }
        }
    }

    override fun onDestroyView() {
        // Stops the run before dropping the reference, so no run keeps going with nobody holding
        // it.
        mLearningLocalLog?.stopStudy()
        mLearningLocalLog = null
        super.onDestroyView()
    }

    private fun initData(){
        mLearningLocalLog = LearningLocalLog()
        // The limit is read when the run starts, so later calls to setMaxLearnSkuNum affect only
        // the next run.
        mLearningLocalLog?.matchingStudy(Constance.newInstance().getMaxLearnSkuNum(), this)
    }

    fun setLearnProgressListener(listener:LearnProgressListener){
        this.listener = listener
    }

    interface LearnProgressListener{
        fun onEventError(code: Int, message: String)
        fun onEventFinish()
    }

    /**
     * For callers outside the fragment; like the close button, it only requests a stop.
     */
    fun stopLearn(){
        mLearningLocalLog?.stopStudy()
    }
}
