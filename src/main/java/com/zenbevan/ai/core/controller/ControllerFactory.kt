/*
 * Holds the process-wide controller implementations and a shared thread pool. initController must
 * run before any lateinit controller is read, or Kotlin throws
 * UninitializedPropertyAccessException. The pool is created as soon as the object is first
 * touched, independent of initialization.
 */
package com.zenbevan.ai.core.controller

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ControllerFactory {
    var isServerSDK = false
    /**
     * The queue is unbounded, so once five threads are busy, new tasks wait in it. The 20-thread
     * maximum and the caller-runs rejection apply only if the queue refuses a task.
     */
    val executors = ThreadPoolExecutor(
        5, 20,
        1L, TimeUnit.SECONDS,
        LinkedBlockingQueue<Runnable>(),
        ThreadPoolExecutor.CallerRunsPolicy()
    )
    lateinit var ActivateController: IActivate
    lateinit var GoodsController: IGoods
    lateinit var LearnDataController: ILearnData
    lateinit var CameraController: ICamera
    lateinit var AIController: IAI
    lateinit var AppController: IApp
    fun initController(
        isServerSDK: Boolean,
        iActivate: IActivate,
        iai: IAI,
        iApp: IApp,
        iCamera: ICamera,
        iGoods: IGoods,
        iLearnData: ILearnData
    ) {
        // The qualifier is needed because the parameter shadows the property.
        this.isServerSDK = isServerSDK
        ActivateController = iActivate
        AIController = iai
        AppController = iApp
        CameraController = iCamera
        GoodsController = iGoods
        LearnDataController = iLearnData
    }
}
