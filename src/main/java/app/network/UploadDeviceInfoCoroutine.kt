package app.network

import android.text.TextUtils
import iot.ErpContext
import com.blankj.utilcode.util.d_2
import com.garsavel.iotmanagersdk.bean.Ir1ConReqBean
import com.garsavel.iotmanagersdk.bean.ReqData
import kotlinx.coroutines.withContext
import ng.i0_2
import storage.SpStore

/**
 * On a null result neither callback is called. A nonzero code or a blank terminalId calls
 * onFailure.
 */
suspend fun uploadDeviceInfoCoroutine(
    mac: String,
    deviceName: String,
    productId: String,
    androidVersion: String,
    os: String,
    rubusVersion: String,
    version: String,
    brand: String,
    deviceId: String,
    simNum: String,
    ipaddr: String,
    model: String,
    spsName: String,
    operator: String,
    Country: String,
    Screen: String,
    Local: String,
    Card: String,
    Storage: String,
    cpu:String,
    Temperature: String,
    callback: ErpContext
) {

    // Parameter names differ from the fields: version feeds androidSDKVersion, rubusVersion feeds
    // frimware, and Local feeds lang.
    val data = ReqData(
        applicationType = productId,
        brand = brand,
        androidVersion = androidVersion,
        androidSDKVersion = version,
        deviceImei = deviceId,
        country = Country,
        lang = Local,
        deviceModel = model,
        deviceAddress = ipaddr,
        osType = os,
        frimware = rubusVersion,
        resolution = Screen,
        simNum = simNum,
        operator = operator,
        storage = Storage,
        temperature = Temperature,
        mac = mac,
        deviceName = deviceName,
        cpu = cpu,
        spsName = spsName,
        cardMsg = Card
    )
    val bean = Ir1ConReqBean(reqData = data)

    val d = RetrofitManager.service.value.postIr1Con(bean)
    val res = withContext(
        i0_2.a
    ){
        requestCoroutine(d)
    }

    if (res != null) {
        res.let {

            when {
                it.code == 0 && it.data != null -> {
                    if (!TextUtils.isEmpty(it.data?.terminalId)) {
                        val terminalId = it.data?.terminalId
                        // terminalId is saved before onSuccess runs. apply() updates the in-memory
                        // preferences at once and writes to disk later.
                        SpStore.getInstance("garsavel_iot").sp.edit().putString("terminalId", terminalId).apply()
                        callback.onSuccess(it.data?.terminalId,it.data?.deviceId)
                    } else {
                        d_2.a("服务器返回terminalId为空")
                        callback.onFailure("服务器返回terminalId为空")
                    }
                }
                else -> {
                    d_2.a("上传设备信息出错：" + it.msg)
                    callback.onFailure(it.msg)
                }
            }
        }
    }

}
