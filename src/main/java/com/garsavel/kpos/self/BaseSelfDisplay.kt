/*
 * Base view for secondary-screen displays. It adapts density to a design height, runs onCreate,
 * then inflates a shared shell that holds an unattended area, a draggable floating button, a
 * loading overlay and a content container where subclasses add their own views. SelfDisplayHelper
 * shows and removes instances. Each lifecycle hook records its state in a
 * SelfDisplayLifecycleManager that observers subscribe to. Subclasses must call initialize() from
 * their own init, after this constructor has finished, so that initView and initListener can use
 * getContentContainer().
 */
package com.garsavel.kpos.self

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import app.databinding.UnattendedLayoutBinding
import app.ui.window.EventBusHelper

import com.welterex.common.basebean.EventBusMessageBean
import com.welterex.common.commonutils.JsonUtils
import com.welterex.common.commonutils.LogUtils2
import com.welterex.common.commonutils.SpUtils
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.DisplayViewBean
import com.garsavel.kpos.bean.FloatWindowXyBean
import com.garsavel.kpos.bean.SelfLaunchMode
import com.garsavel.kpos.self.lifecycle.SelfDisplayLifecycle
import com.garsavel.kpos.self.lifecycle.SelfDisplayLifecycleManager
import com.garsavel.kpos.utils.AppResUtils
import com.garsavel.kpos.utils.throttleClickEvent

import me.jessyan.autosize.AutoSizeCompat

import display.SelfDisplayHelper

import api.AppConfig

/**
 * 副屏基类
 */
abstract class BaseSelfDisplay(
    context: Context,
    attrs: AttributeSet?,
    displayViewBean: DisplayViewBean
) : FrameLayout(context, attrs), SelfDisplayLifecycle {

    /**
     * Used when no attributes are given; the design height comes from the helper singleton for
     * this context.
     */
    constructor(context: Context) : this(
        context,
        null,
        DisplayViewBean(SelfDisplayHelper.getInstance(context).designHeight)
    )

    private lateinit var binding: UnattendedLayoutBinding
    /**
     * Public Java field holding the constructor's context; showLoading, isShow and
     * dispatchKeyEvent read it.
     */
    @JvmField var mContext: Context = context
    var mDisplayViewBean: DisplayViewBean = displayViewBean


    private val mLifecycleManager = SelfDisplayLifecycleManager()

    /**
     * onCreate runs before setupLayout, so no views exist yet when onCreate or any override of it
     * executes.
     */
    init {
        // 根据参考屏幕高度进行适配
        AutoSizeCompat.autoConvertDensityBaseOnHeight(
            context.resources,
            displayViewBean.designHeight
        )
        onCreate()
        setupLayout()
    }


    /**
     * 设置布局
     */
    private fun setupLayout() {
        val inflater = LayoutInflater.from(context)
        binding = UnattendedLayoutBinding.inflate(inflater, this, true)
        setupAttendedView()
        setupLoadingView()
    }


    /**
     * Shows flUnattended only when orderCount is exactly "1" and the floating button only when
     * refundCount is exactly "1"; any other value, including empty, hides them.
     */
    open fun setupAttendedView() {
        binding.flUnattended.visibility = if (AppConfig.orderCount == "1") View.VISIBLE else View.GONE
        binding.sufvUnattended.visibility = if (AppConfig.refundCount == "1") View.VISIBLE else View.GONE
        binding.sufvUnattended.throttleClickEvent {
            EventBusHelper.postMessage(EventBusMessageBean<Any>("self_unattended_call"))
        }
    }

    /**
     * View.inflate with a non-null root attaches the subclass-chosen loading layout directly
     * inside flContentLoading.
     */
    private fun setupLoadingView() {
        val layoutId = setLoadingLayoutId()
        val loadingContainer = binding.flContentLoading

        inflate(mContext, layoutId, loadingContainer)
    }

    fun initialize() {
        initView()
        initListener()
    }

    abstract fun initView()

    open fun updateBivView() {}

    open fun initListener() {}

    /**
     * 是否当前正在显示
     */
    open fun isShow(): Boolean {
        // True only while the helper's displays collection holds this exact instance.
        return SelfDisplayHelper.getInstance(mContext).displays.contains(this)
    }

    /**
     * 主动显示副屏
     *
     * @param mode 副屏显示模式
     */
    open fun show(mode: SelfLaunchMode) {
        SelfDisplayHelper.getInstance(mContext).show(this, mode)
    }


    open fun show() {
        SelfDisplayHelper.getInstance(mContext).show(this, SelfLaunchMode.NORMAL)
    }

    /**
     * 主动取消显示
     */
    open fun dismiss() {
        SelfDisplayHelper.getInstance(mContext).remove(this)
    }

    /**
     * 是否注册了 EventBus
     */
    open fun isRegisteredEventBus(): Boolean {
        return false
    }

    /**
     * EventBus 注册
     */
    open fun registeredEventBus() {
        if (isRegisteredEventBus()) {
            EventBusHelper.register(this)
        }
    }

    /**
     * 副屏窗口创建
     */
    open fun onCreate() {
        LogUtils2.logWithTag("SelfDisplay---", "${this::class.simpleName}-----onCreate-----")
        if (isRegisteredEventBus()) {
            registeredEventBus()
        }
        mLifecycleManager.setCurrentState(SelfDisplayLifecycle.State.INITIALIZED)
    }

    /**
     * Loading 布局资源 id
     */
    open fun setLoadingLayoutId(): Int {
        return R.layout.self_default_content_loading
    }

    /**
     * 副屏窗口显示
     */
    open fun onStart() {
        LogUtils2.logWithTag("SelfDisplay---", "${this::class.simpleName}-----onStart-----")
        mLifecycleManager.setCurrentState(SelfDisplayLifecycle.State.STARTED)
    }

    /**
     * 副屏窗口恢复交互
     */
    open fun onResume() {
        LogUtils2.logWithTag("SelfDisplay---", "${this::class.simpleName}-----onResume-----")
        mLifecycleManager.setCurrentState(SelfDisplayLifecycle.State.RESUMED)
        // The position is restored on every resume and saved on every pause, both keyed by
        // "SelfUnattendedFloatView".
        if (AppConfig.refundCount == "1") {
            // 恢复悬浮按钮上次保存的位置，没有则放到默认位置
            val view = binding.sufvUnattended
            val bean = JsonUtils.fromJsonByType(
                FloatWindowXyBean::class.java,
                SpUtils.getString("SelfUnattendedFloatView")
            )
            // With no saved JSON, the button is offset from the bottom-right corner: on a
            // 1080-wide screen where R330 resolves to 330px, x becomes 750.
            if (bean != null) {
                view.lastRawX = bean.x.toFloat()
                view.lastRawY = bean.y.toFloat()
            } else {
                view.lastRawX = view.screenWidth - view.context.resources.getDimension(R.dimen.R330)
                view.lastRawY = view.screenHeight - view.context.resources.getDimension(R.dimen.R540)
            }
            view.x = view.lastRawX
            view.y = view.lastRawY
        }
    }

    /**
     * 副屏窗口暂停交互
     */
    open fun onPause() {
        LogUtils2.logWithTag("SelfDisplay---", "${this::class.simpleName}-----onPause-----")
        mLifecycleManager.setCurrentState(SelfDisplayLifecycle.State.PAUSED)
        if (AppConfig.refundCount == "1") {
            // 保存悬浮按钮当前位置
            val view = binding.sufvUnattended
            val bean = FloatWindowXyBean()
            // Coordinates are truncated to Int, so x = 12.7 is saved as 12 and restored as 12.0.
            bean.x = view.x.toInt()
            bean.y = view.y.toInt()
            LogUtils2.logWithTag(
                "SelfUnattendedFloatView_onDetachedFromWindow",
                "lastX=${bean.x},lastY=${bean.y}"
            )
            SpUtils.putString("SelfUnattendedFloatView", JsonUtils.toJson(bean))
        }
    }

    /**
     * 副屏窗口隐藏
     */
    open fun onStop() {
        LogUtils2.logWithTag("SelfDisplay---", "${this::class.simpleName}-----onStop-----")
        mLifecycleManager.setCurrentState(SelfDisplayLifecycle.State.STOPPED)
        // Stopping always clears any loading overlay, so a display shown again does not reopen
        // with a stale spinner.
        hideLoading()
    }

    /**
     * 副屏窗口销毁
     */
    open fun onDestroy() {
        LogUtils2.logWithTag("SelfDisplay---", "${this::class.simpleName}-----onDestroy-----")
        if (isRegisteredEventBus()) {
            EventBusHelper.unregister(this)
        }
        mLifecycleManager.setCurrentState(SelfDisplayLifecycle.State.DESTROYED)
        // Observers added through addObserver are dropped here after the DESTROYED state has been
        // set.
        mLifecycleManager.clearAllObservers()
    }

    /**
     * super is never called and true is always returned, so child views never receive key events;
     * every key is forwarded to the context, which must be an Activity or the cast throws.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val activity = mContext as Activity
        activity.dispatchKeyEvent(event)
        return true
    }

    /**
     * 获取内容容器
     */
    fun getContentContainer(): FrameLayout {
        return binding.contentContainer
    }

    /**
     * 隐藏 Loading
     */
    open fun hideLoading() {
        mLifecycleManager.setCurrentHideLoadingState()
        binding.flContentLoading.visibility = View.GONE
    }

    /**
     * 显示 Loading
     */
    open fun showLoading(msg: String?) {
        mLifecycleManager.setCurrentLoadingState()
        // 消费点击事件
        binding.flContentLoading.setOnClickListener { v: View? -> }
        binding.flContentLoading.visibility = View.VISIBLE
        // Safe call: a custom loading layout without tv_dialog_loading_desc simply shows no text
        // update; a null or empty msg falls back to the default loading string.
        val viewById = binding.flContentLoading.findViewById<TextView>(R.id.tv_dialog_loading_desc)
        viewById?.text = if (msg.isNullOrEmpty()) AppResUtils.getStringRes(R.string.loading) else msg
    }

    open fun getCurrentState(): SelfDisplayLifecycle.State {
        return mLifecycleManager.getCurrentState()
    }

    override fun addObserver(observer: SelfDisplayLifecycle.SelfLifecycleObserver) {
        mLifecycleManager.addObserver(observer)
    }

}
