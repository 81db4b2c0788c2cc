/*
 * Sends one device's details to the IR1CON endpoint and reports the outcome through an ErpContext
 * callback. The arguments become a ReqData wrapped in an Ir1ConReqBean. The service call creates a
 * Deferred, which requestCoroutine awaits on the IO dispatcher. A reply with code 0, data and a
 * non-empty terminalId stores that id and calls onSuccess. Other replies call onFailure, and a
 * null result calls neither.
 */
package app.network

import android.text.TextUtils
import iot.ErpContext
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.garsavel.iotmanagersdk.bean.Ir1ConReqBean
import com.garsavel.iotmanagersdk.bean.ReqData
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun uploadDeviceInfoCoroutine(
    appType: String,
    posType: String,
    custId: String,
    custTypeId: String,
    erpVersion: String,
    erpClientType: String,
    erpProductType: String,
    merchantId: String,
    erpMerchantDesc: String,
    erpShopId: String,
    erpShopDesc: String,
    erpShopType: String,
    merchantCustId: String,
    posId: String,
    province: String,
    city: String,
    rectangle: String,
    xqBindingErpShopId: String,
    erpCashierName: String,
    erpCashierId: String,
    erpXqShopId: String,
    callback: ErpContext
) {

    // Each parameter feeds the ReqData field of the same name.
    val data = ReqData(
        appType = appType,
        posType = posType,
        custId = custId,
        custTypeId = custTypeId,
        erpVersion = erpVersion,
        erpClientType = erpClientType,
        erpProductType = erpProductType,
        merchantId = merchantId,
        erpMerchantDesc = erpMerchantDesc,
        erpShopId = erpShopId,
        erpShopDesc = erpShopDesc,
        erpShopType = erpShopType,
        merchantCustId = merchantCustId,
        posId = posId,
        province = province,
        city = city,
        rectangle = rectangle,
        xqBindingErpShopId = xqBindingErpShopId,
        erpCashierName = erpCashierName,
        erpCashierId = erpCashierId,
        erpXqShopId = erpXqShopId
    )
    val bean = Ir1ConReqBean(reqData = data)

    // The cast requires ApiHolder.api.value to be an Ir1ConService. Otherwise a ClassCastException
    // is thrown here, outside requestCoroutine's handling.
    val d = (ApiHolder.api.value as Ir1ConService).postIr1Con(bean)
    // withContext resumes on the caller's context afterwards, so the callbacks below run there
    // rather than on IO.
    val res = withContext(
        Dispatchers.IO
    ){
        requestCoroutine(d)
    }

    if (res != null) {
        res.let {

            when {
                it.code == 0 && it.data != null -> {
                    // isEmpty is true for both null and an empty string, so an empty terminalId
                    // goes to onFailure.
                    if (!TextUtils.isEmpty(it.data?.terminalId)) {
                        val terminalId = it.data?.terminalId
                        // The id is written to the garsavel_iot preferences file before onSuccess
                        // is called.
                        SPUtils.getInstance("garsavel_iot").put("terminalId", terminalId)
                        callback.onSuccess(it.data?.terminalId,it.data?.deviceId)
                    } else {
                        LogUtils.d("服务器返回terminalId为空")
                        callback.onFailure("服务器返回terminalId为空")
                    }
                }
                else -> {
                    // This branch handles any nonzero code, or code 0 with null data. For example,
                    // code 1 passes its msg to onFailure.
                    LogUtils.d("上传设备信息出错：" + it.msg)
                    callback.onFailure(it.msg)
                }
            }
        }
    }

}
