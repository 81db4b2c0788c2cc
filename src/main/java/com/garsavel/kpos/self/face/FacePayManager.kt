/*
 * Holds one IFacePay chosen by type, 1 for Alipay and 2 for WeChat, and forwards init and toPay to
 * it. Any other type keeps the previous choice, and calls made before a choice do nothing.
 */
package com.garsavel.kpos.self.face

import com.garsavel.kpos.bean.ReqPayBean
import com.garsavel.kpos.bean.RespFaceResultBean
import androidx.appcompat.app.AppCompatActivity

/**
 * Ali Wx
 */
object FacePayManager {

    private var mIFacePay: IFacePay? = null

    @JvmStatic
    fun setType(type: Int, activity: AppCompatActivity) {
        mIFacePay = when (type) {
            1 -> AliFacePayImpl(activity)
            2 -> WxFacePayImpl(activity)
            else -> return
        }
    }

    @JvmStatic
    fun init() { mIFacePay?.init() }

    @JvmStatic
    fun toPay(reqPayInfoInfoBean: ReqPayBean, result: (RespFaceResultBean) -> Unit) { mIFacePay?.toPay(reqPayInfoInfoBean, result) }

}
