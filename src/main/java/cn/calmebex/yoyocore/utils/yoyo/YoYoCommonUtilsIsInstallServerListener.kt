/*
 * Bridges core service binding events: a connect logs and runs the given runnable, while a
 * disconnect only logs.
 */
package cn.calmebex.yoyocore.utils.yoyo

import android.util.Log

import cn.calmebex.yoyocore.utils.callback.IYoYoAIDLListener

/**
 * 核心服务绑定监听
 */
class YoYoCommonUtilsIsInstallServerListener(private val runnable: Runnable) : IYoYoAIDLListener {
    override fun onServiceConnect() {
        Log.i(
            "YoYoCommonUtils",
            "初始化>>由图识别服务启动成功，开始初始化"
        )
        // Runs on every connect callback, not just the first.
        runnable.run()
    }

    override fun onServiceDisconnect() {
        Log.i(
            "YoYoCommonUtils",
            "初始化>>由图识别服务启动失败，正在重连..."
        )
    }
}
