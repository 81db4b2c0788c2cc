/*
 * A TextView that runs a countdown by posting messages to a main-looper Handler whose callback is
 * a CountDownHandlerCallback; this class only starts, resets and cancels those messages. It stops
 * when a ComponentActivity host is destroyed. As a SelfLifecycleObserver it restarts from the full
 * time on resume, stops on stop, destroy or loading, and restarts when loading ends in RESUMED.
 */
package com.garsavel.kpos.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.ui.CountDownHandlerCallback

import com.garsavel.kpos.R
import com.garsavel.kpos.self.lifecycle.SelfDisplayLifecycle

/**
 * 一个 支持倒计时的TextView
 */
class ResetCountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextView(context, attrs, defStyleAttr), LifecycleObserver, SelfDisplayLifecycle.SelfLifecycleObserver {

    companion object {
        const val NO_VALUE = 0
    }

    @JvmField
    var totalTimeMillis: Long = 60_000

    @JvmField
    var remainingMillis: Long = 60_000

    @JvmField
    var tickIntervalMillis: Long = 1_000

    @JvmField
    var canCountDown = true

    @JvmField
    var countListener: CountListener? = null

    /**
     * Every countdown message goes through this handler, so removing its callbacks and messages
     * cancels anything pending.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper(), CountDownHandlerCallback(this))

    init {

        attrs?.let {
            val types = context.obtainStyledAttributes(
                it, R.styleable.ResetCountDownTextView
            )
            // The attributes are in seconds and are scaled to milliseconds: a totalCountTime of 30
            // gives 30000, and the default ticker of 1 gives 1000.
            totalTimeMillis =
                types.getInt(R.styleable.ResetCountDownTextView_totalCountTime, 60) * 1000L
            tickIntervalMillis =
                types.getInt(R.styleable.ResetCountDownTextView_ticker, 1) * 1000L

            canCountDown =
                types.getBoolean(R.styleable.ResetCountDownTextView_canCountDown, true)
            // Without attrs, both total and remaining keep their 60000 defaults.
            remainingMillis = totalTimeMillis
            types.recycle()
        }

        // 宿主是ComponentActivity时注册生命周期观察
        if (context is ComponentActivity) {
            // Only a ComponentActivity host is observed; with any other context, pageDestroy never
            // runs.
            context.lifecycle.addObserver(this)
        }

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun pageDestroy() {
        stopCountDown()
    }

    interface CountListener {
        fun onTick(remainingMillis: Long)
        fun onFinish()
    }

    /**
     * 开始倒计时
     */
    fun startTicking() {
        if (canCountDown) {
            // Sends an empty message with what set to 1, to be handled at once. remainingMillis is
            // not reset, so the count continues from its current value.
            handler.sendEmptyMessage(1)
        }
    }

    /**
     * 重新开始倒计时
     */
    fun restartCountDown() {
        // Cancelling first keeps messages left from an earlier start from being handled alongside
        // the new run.
        stopCountDown()
        remainingMillis = totalTimeMillis
        startTicking()
    }

    /**
     * 结束count down
     */
    fun stopCountDown() {
        handler.removeCallbacksAndMessages(null)
    }

    fun setCanCountDown(canCountDown: Boolean) {
        this.canCountDown = canCountDown
    }

    fun setCountListener(countListener: CountListener) {
        this.countListener = countListener
    }

    /**
     * Takes seconds, so 90 gives 90000 ms. It resets remainingMillis but does not restart a
     * countdown that is already running.
     */
    fun setTotalTime(second: Long) {
        totalTimeMillis = second * 1000
        remainingMillis = totalTimeMillis
    }

    override fun onCreate() {
    }

    override fun onStart() {
    }

    /**
     * Each resume starts again from the full total instead of continuing the old count.
     */
    override fun onResume() {
        if (canCountDown) {
            restartCountDown()
        }
    }

    override fun onPause() {
    }

    override fun onStop() {
        stopCountDown()
    }

    override fun onDestroy() {
        stopCountDown()
    }

    override fun onLoading(loadingState: SelfDisplayLifecycle.State) {
        stopCountDown()
    }

    override fun hideLoading(loadingState: SelfDisplayLifecycle.State) {
        // In any other state, such as PAUSED or STOPPED, the countdown stays stopped after loading
        // ends.
        if (loadingState == SelfDisplayLifecycle.State.RESUMED) {
            restartCountDown()
        }
    }
}
