/*
 * Turns cached product images and query logs into learned data through YoYoUtils.
 * LearningLocalLog.matchingStudy launches a scan on Dispatchers.IO that clears the study map and
 * groups the .jpg files under each subdirectory of the cache path, using the directory name as the
 * SKU. It then learns the newest five images per SKU before the rest, reporting progress and
 * result codes to an optional listener. stopStudy sets a volatile flag that is checked before each
 * image. The top-level helpers convert between log beans, SDKLogInfoReply and learn-data objects,
 * and save study data on a background coroutine.
 */
package cn.calmebex.yoyouicore.learn

import android.os.Looper
import android.util.Log

import cn.calmebex.yoyocore.YoYoCoreConvertLog2LearnDataInfo
import cn.calmebex.yoyocore.YoYoCoreLogMatchBean
import cn.calmebex.yoyocore.utils.YoYoUtils
import cn.calmebex.yoyocore.utils.log.logE
import cn.calmebex.yoyocore.utils.log.logI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cn.calmebex.yoyocore.enums.SetStudyModeTypeEnum
import cn.calmebex.yoyocore.utils.yoyo.YoYoInnerUtils
import java.io.File
import java.util.Arrays
import kotlin.math.min

/**
 * 保存学习日志
 */
fun saveLearnDataAsync() {
    (if (Looper.getMainLooper() == Looper.myLooper()) {
        // On any thread the save runs on Dispatchers.IO and this call returns at once.
        CoroutineScope(Dispatchers.IO)
    } else {
        CoroutineScope(Dispatchers.IO)
    }).launch {
        saveLearnData()
    }
}

/**
 * 转换为学习数据对象
 */
fun covert2LearnData(logInfo: SDKLogInfoReply): YoYoCoreConvertLog2LearnDataInfo {
    return YoYoCoreConvertLog2LearnDataInfo().apply {
        mark_mode_type = logInfo.mark_mode_type //识别模式
        sku_code = logInfo.sku_code
        path = logInfo.filename                 //数据来源位置（文件名，最终切片）
    }
}

/**
 * 转为学习日志对象
 */
fun covert2LogInfo(matchInfo: YoYoCoreLogMatchBean): SDKLogInfoReply? {
    // A log without created_at yields null. A created_at whose toLong throws is logged in the
    // catch and also yields null, so queryMatchingLog drops both kinds.
    return if (matchInfo.created_at == null) {
        null
    } else {
        try {
            SDKLogInfoReply().apply {
                choose_result_type = matchInfo.choose_result_type //商品选择状态
                create_at = matchInfo.created_at!!.toLong()     //创建时间
                filename = matchInfo.filename                   //输入图片路径
                image_md5 = matchInfo.image_md5                 //输入图片 MD5
                sku_code = matchInfo.sku_code                   //模型识别SKU
            }
        } catch (e: Exception) {
            logE(Log.getStackTraceString(e))
            null
        }
    }
}

/**
 * 更具日志文件学习数据
 */
fun createLearnDataByLog(info: SDKLogInfoReply) {
    val start = System.currentTimeMillis()
    // Choose type 9 forces mark mode 1 on the passed object before conversion, so the change also
    // stays on the caller's info; other types keep their own mode.
    if (info.choose_result_type == 9) {
        info.mark_mode_type = 1
    }
    YoYoUtils.createLearnedDataByLog(covert2LearnData(info))
    logI("一键学习>>学习一条耗时 = ${System.currentTimeMillis() - start}ms, path == plu -->${info.filename},${info.sku_code}")
}

/**
 * 查询可以学习的日志
 */
fun queryMatchingLog(): List<SDKLogInfoReply> {
    val queryLog = YoYoUtils.queryLearnLogV2()
    // Null or empty query data returns an empty list without converting anything.
    if (queryLog.data == null || queryLog.data!!.isEmpty()) return emptyList()
    val logData = mutableListOf<SDKLogInfoReply>()
    queryLog.data!!.forEach {
        val log = covert2LogInfo(it)
        if (log != null) {
            logData.add(log)
        }
    }
    return logData
}

/**
 * 保存学习信息
 */
fun saveLearnData() {
    val saveCall = YoYoUtils.saveStudyData()
    logI("一键学习>>保存学习数据 === ${saveCall.code} == ${saveCall.message}")
}

class LearningLocalLog {

    @Volatile
    private var isStopStudy = false

    /**
     * Returns at once with this instance, so the caller can keep it to call stopStudy while the IO
     * coroutine runs.
     */
    fun matchingStudy(maxCount: Int = -1, listener: LearnLocalLogListener? = null): LearningLocalLog {
        CoroutineScope(Dispatchers.IO).launch {
            // 同步匹配图片,
            matchingStudySync(maxCount, listener)
        }
        return this
    }

    /**
     * 最早的需要学习的文件时间
     */
    private fun getMinLogTime(create: Long): Long {
        // Multiplies by 1000 and steps back 2000, e.g. create 1700 gives 1,698,000.
        return create * 1000 - 2000
    }

    private suspend fun matchingStudySync(maxCount: Int = -1, listener: LearnLocalLogListener? = null) {

        val start = System.currentTimeMillis()
        var processIndex = 0 // 学习进度
        try {
            logI("reStudyAll >> 开始")
            listener?.onEventProcess(0, 0, "开始清理学习数据")
            // Clearing happens before the directory scan, so existing study map data is cleared
            // even when the run then ends with code 1 for no data.
            YoYoUtils.dealMapDataManager(SetStudyModeTypeEnum.CLEAR, "")
            val path = YoYoInnerUtils.getCachePath().data ?: ""
            val rootDirectory = File(path)
            logE("reStudyAll >> 根目录:$path")
            if (!rootDirectory.exists()) {
                logE("reStudyAll >> 缓存根目录不存在")
                listener?.onEventResult(1, "暂未发现可用于学习的数据")
                return
            }
            listener?.onEventProcess(0, 0, "开始统计要学习的数据")
            // 创建一个按商品编码 分组的 商品图片数据集合
            val skuMap = mutableMapOf<String, MutableList<YoYoCoreConvertLog2LearnDataInfo>>()
            var sumCount = 0
            rootDirectory.listFiles { file: File ->
                file.isDirectory
            }?.let {
                logI("reStudyAll >> 总商品数${it.size}")
                it.forEach { skuDirectory ->
                    logI("reStudyAll >> 统计商品:${skuDirectory.name}")
                    // A listener returning false skips this directory; with no listener every
                    // directory is counted.
                    var ok = listener?.onSkuList(skuDirectory.name) ?: true
                    if (ok) {
                        skuDirectory.listFiles { file: File ->
                            file.isFile && file.path.lowercase().endsWith(".jpg")
                        }?.let { imageArray ->
                            if (imageArray.isNotEmpty()) {
                                // 按修改时间从新到旧排序
                                Arrays.sort(imageArray) { o1, o2 ->
                                    when {
                                        // Sorts descending by lastModified, so index 0 is the
                                        // newest image and the first pass below takes the five
                                        // most recent images per SKU.
                                        o1.lastModified() < o2.lastModified() -> 1
                                        o1.lastModified() > o2.lastModified() -> -1
                                        else -> 0
                                    }
                                }
                                // 每一个商品下所有图片的集合
                                val list = skuMap.getOrPut(skuDirectory.name) { mutableListOf() }
                                for (imageFile in imageArray) {
                                    val info = YoYoCoreConvertLog2LearnDataInfo()
                                    info.mark_mode_type = 1
                                    info.path = imageFile.path
                                    info.sku_code = skuDirectory.name
                                    list.add(info)
                                    sumCount++
                                }
                                logI("reStudyAll >> 统计商品下图片:" + skuDirectory.name + " " + imageArray.size)
                            }
                        }
                    }
                }
            }
            if (sumCount <= 0) {
                listener?.onEventResult(1, "暂未发现可用于学习的数据")
                return
            }
            logI("reStudyAll >> 学习前5张图片")
            // processIndex counts across both passes against sumCount. For SKUs with 3 and 8
            // images, sumCount is 11. The first pass reaches 8 (3 + 5), and the second pass adds
            // the remaining 3 images of the larger SKU.
            listener?.onEventProcess(processIndex, sumCount, "必要学习")
            // 学习前5张图片
            for (values in skuMap.values) {
                val limit = min(5, values.size)
                for (i in 0 until limit) {
                    // 判断是否需要停止
                    if (isStopStudy) {
                        listener?.onEventResult(2, "停止一键学习")
                        return
                    }
                    YoYoUtils.createLearnedDataByLog(values[i])
                    listener?.onEventProcess(++processIndex, sumCount, "必要学习")
                    logI("reStudyAll >> 必要学习" + values[i].path)
                }
            }
            // 学习5张以后的图片
            logI("reStudyAll >> 学习5张之后的图片")
            // Code 0 marks the switch to the second pass; a run that completes later reports 3.
            listener?.onEventResult(0, "辅助学习")
            for (values in skuMap.values) {
                // SKUs with fewer than five images were fully learned in the first pass.
                if (values.size < 5) continue
                for (i in 5 until values.size) {
                    // 判断是否需要停止
                    if (isStopStudy) {
                        listener?.onEventResult(2, "停止一键学习")
                        return
                    }
                    YoYoUtils.createLearnedDataByLog(values[i])
                    listener?.onEventProcess(++processIndex, sumCount, "辅助学习")
                    logI("reStudyAll >> 辅助学习" + values[i].path)
                }
            }
            logI("reStudyAll >> 学习结束")
            listener?.onEventProcess(sumCount, sumCount, "学习结束")
            listener?.onEventResult(3, "一键学习结束")
        } catch (e: Exception) {
            // Any exception in the run reports code 4; the finally block still logs the total
            // time.
            listener?.onEventResult(4, "异常学习,将直接退出学习")
            return
        } finally {
            logI("一键学习>>整体耗时 = ${System.currentTimeMillis() - start}")
        }
    }

    private fun readMatchLogList(): List<SDKLogInfoReply> {
        return queryMatchingLog()
    }

    fun stopStudy() {
        isStopStudy = true
    }

}
