/*
 * Maps recognition status codes to names. Zero means success, positive codes are the various
 * failures, and the two negative codes cover JNI and camera faults. The codes are not contiguous:
 * 2 and 6 through 10 have no constant, so a lookup by value can find no match.
 */
package com.zenbevan.ai.core.recog.enums

/*
识别状态模式，同jni端保持一致
 */
enum class RecogStatusModeType(var statu:Int = -1) {
    STATUS_RECOG_JNI_ERROR(-99),                //！jni接口内部错误
    STATUS_RECOG_JNI_CAMERA_ERROR(-97),         //！相机异常
    STATUS_RECOG_SUCCESS(0),                    //！识别成功
    STATUS_RECOG_ERROR(1),                      //！识别失败（通用错误）
    STATUS_ACCELERATION_ERROR(3),               //！算法库初始化失败
    STATUS_PREPROCESS_ERROR(4),                 //！前处理失败
    STATUS_POSTPROCESS_ERROR(5),                //！后处理失败
    STATUS_RECOG_PARA_ERROR(11),                //！算法参数错误
    STATUS_RECOG_MEM_ERROR(12),                 //！申请内存失败
    STATUS_RECOG_DATA_ERROR(13),                //！识别图像数据错误
    STATUS_RECOG_PIPILINE_ERROR(14),            //！管线任务错误
    STATUS_RECOG_FILE_ERROR(15),                //！文件读取失败
    STATUS_RECOG_KEY_EMPTY_ERROR(16),           //！添加特征失败，货物id为空
    STATUS_JPEG_DATA_CORRUPTED(17),             //！JPEG图像格式错误
}
