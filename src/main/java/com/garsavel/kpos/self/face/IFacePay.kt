/*
 * Contract for face-payment providers: init takes a readiness callback that defaults to a no-op,
 * and toPay delivers a RespFaceResultBean.
 */
package com.garsavel.kpos.self.face

import com.garsavel.kpos.bean.ReqPayBean
import com.garsavel.kpos.bean.RespFaceResultBean

interface IFacePay {
    fun init(result: ((Boolean) -> Unit) = {})
    fun toPay(reqPayInfoBean: ReqPayBean, result: (RespFaceResultBean) -> Unit)
}
