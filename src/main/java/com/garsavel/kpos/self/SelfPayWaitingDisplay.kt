/*
 * Shows a self-service payment-waiting screen with a countdown and spoken prompts. On setup it
 * inflates the layout, restores the top order info from a JSON string kept in a preference-backed
 * property, and starts a 60-second countdown. The countdown runs on a main-looper Handler that
 * re-posts itself each second. EventBus messages, delivered on the main thread, update the status
 * text, show or hide the manager button and speak the password prompt once. A tap on that button
 * goes to a listener the caller registers.
 */
package com.garsavel.kpos.self

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.databinding.PayProgressBaseBinding
import app.text.SingleClickListener
import com.welterex.common.basebean.EventBusMessageBean
import com.welterex.common.commonutils.JsonUtils
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.PayTopInfoBean
import com.garsavel.kpos.bean.WebSocketBean
import com.garsavel.kpos.utils.AppResUtils
import com.garsavel.kpos.utils.PreferenceProperty
import com.garsavel.kpos.utils.TtsManager
import com.garsavel.kpos.utils.throttleClick
import api.AppConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelfPayWaitingDisplay(context: Context) : BaseSelfDisplay(context), SingleClickListener {

    private lateinit var mBinding: PayProgressBaseBinding

    private var mOnDisplayOperateListener: OnDisplayOperateListener? = null

    /**
     * Seconds left on the countdown; startPayLoading resets it to 60 and each handler tick lowers
     * it by one.
     */
    private var currentProgress = 60 // 顶部数字开始位置控制

    private val MSG_PROGRESS = 0x500
    private val MSG_PROGRESS_INTERVAL = 1000L

    private var tempPayInfo by PreferenceProperty<String>()//存储备份

    /**
     * Each tick clears pending messages first, so only one tick stays queued, then decrements and
     * re-posts itself. Starting from 60, the sixtieth tick shows 0S; the next one finds 0, swaps
     * the label to member-payment-processing, hides the counter and posts nothing more.
     */
    private val mCustomHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_PROGRESS) {
                if (currentProgress >= 1) {
                    removeCallbacksAndMessages(null)
                    currentProgress--
                    mBinding.timeCountText.text = "${currentProgress}S"
                    sendEmptyMessageDelayed(MSG_PROGRESS, MSG_PROGRESS_INTERVAL)
                } else {
                    mBinding.timeText.text =
                        AppResUtils.getStringRes(R.string.label_member_payment_processing)
                    mBinding.timeCountText.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Limits the password prompt to one spoken instance per display; the init block sets it to
     * true after initialize() runs.
     */
    private var needSpeech: Boolean = false

    init {
        initialize()
        needSpeech = true
    }

    override fun initView() {
        mBinding = PayProgressBaseBinding.inflate(
            LayoutInflater.from(context),
            getContentContainer(),
            true
        )
        // An empty stored string skips the restore, and a null parse result leaves the top info
        // view untouched.
        if (tempPayInfo.isNotEmpty()) { // 赋值顶部订单基本信息
            val bean = JsonUtils.fromJson(tempPayInfo, PayTopInfoBean::class.java) as PayTopInfoBean?
            bean?.let {
                mBinding.payTopInfoView.setData(it)
            }
        }
        mBinding.bottomInfoView.refresh()

        //开启延时倒计时
        startPayLoading()
    }

    /**
     * note 开启付款等待倒计时流程
     */
    private fun startPayLoading() {
        // Speech waits one second and is skipped if the display is no longer shown by then.
        mBinding.timeText.postDelayed({
            if (isShow()) {
                TtsManager.getInstance().postSpeak(
                    AppResUtils.getStringRes(R.string.label_payment_processing_wait)
                )
            }
        }, 1000)
        //初始化控件
        mBinding.managerText.visibility = View.INVISIBLE
        mBinding.progressLayout.visibility = View.VISIBLE
        currentProgress = 60
        mBinding.timeText.text = AppResUtils.getStringRes(R.string.label_processing)
        mBinding.timeCountText.text = "${currentProgress}S"
        // The first tick fires after one second, so 60S stays visible for a full second before
        // 59S.
        mCustomHandler.sendEmptyMessageDelayed(MSG_PROGRESS, MSG_PROGRESS_INTERVAL)
    }


    override fun initListener() {
        mBinding.managerText.throttleClick(this)
    }

    override fun isRegisteredEventBus() = true

    /**
     * 来自外部发来的整包数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusMessageBean<Any>) {
        when (event.type) {
            "pay_waiting_event" -> {
                if (event.data != null && event.data is WebSocketBean.DataBean) {
                    val bean = event.data as WebSocketBean.DataBean
                    // The manager button becomes visible only when can_cancel is "1" and
                    // AppConfig.orderCount is not "1". Otherwise it is INVISIBLE, which keeps its
                    // layout space.
                    mBinding.managerText.visibility =
                        if (TextUtils.equals(
                                "1",
                                bean.can_cancel
                            ) && AppConfig.orderCount != "1"
                        ) View.VISIBLE else View.INVISIBLE
                    // Only status "2" changes the text; a blank message falls back to the
                    // processing label.
                    if (TextUtils.equals("2", bean.status)) {
                        val message = bean.message
                        mBinding.timeText.text = message.ifBlank {
                            AppResUtils.getStringRes(R.string.label_processing)
                        }
                        if (needSpeech) {
                            needSpeech = false
                            TtsManager.getInstance()
                                .speak(AppResUtils.getStringRes(R.string.label_please_enter_password))
                        }
                    }
                }
            }
            "vip_pay_waiting" -> {
                if (event.data != null && event.data is WebSocketBean.DataBean) {
                    val bean = event.data as WebSocketBean.DataBean
                    // Unlike the event above, this one does not check status and does not touch
                    // the manager button. A blank content falls back to the processing label.
                    mBinding.timeText.text =
                        bean.content?.ifBlank { AppResUtils.getStringRes(R.string.label_processing) }
                }
            }
        }
    }

    override fun onSingleClick(v: View) {
        when (v) {
            // The match uses view identity, so only the manager button forwards to manage(); it is
            // a no-op when no listener is set.
            mBinding.managerText -> {
                mOnDisplayOperateListener?.manage()
            }
        }
    }

    fun setOnDisplayOperateListener(listener: OnDisplayOperateListener) {
        this.mOnDisplayOperateListener = listener
    }

    interface OnDisplayOperateListener {
        fun manage()
    }
}
