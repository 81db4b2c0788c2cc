package cn.calmebex.yoyouicore.learn

/**
 * 学习监听回调
 */
interface LearnLocalLogListener {

    /**
     * 事件处理
     * process 当前事件进度
     * total   当前总进度
     * message 事件文字信息
     */
    suspend fun onEventProcess(process: Int, total: Int, message: String?)

    /**
     * 事件结果
     */
    suspend fun onEventResult(code: Int, message: String?)

    /**
     * 待学习商品SKU
     */
    suspend fun onSkuList(sku: String): Boolean = true

}
