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

/**
 * 保存学习日志
 */
fun saveLearnDataAsync() {
    (if (Looper.getMainLooper() == Looper.myLooper()) {
        // On the main looper the save runs synchronously on the caller and returns before launch
        // is reached; on any other thread it runs on Dispatchers.IO and this call returns at once.
        return saveLearnData()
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
    // Entries without created_at, or whose created_at fails toLong, yield null and are dropped by
    // queryMatchingLog.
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
    // A choose_result_type of 9 replaces the log's mark_mode_type with 1 before conversion.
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
    // Null or empty query data gives an empty list rather than an error.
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
