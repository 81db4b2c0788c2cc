/*
 * Holds batchSize, a shared constant of 1000 for batch processing.
 */
package cn.calmebex.yoyocore.utils.yoyo

object Constance {

    /**
     * 批处理大小
     */
    const val batchSize = 1000
}
