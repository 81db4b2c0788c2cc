/*
 * Declares the Retrofit POST to the relative path IR1CON, which sends an Ir1ConReqBean body and
 * returns a Deferred whose awaited Response wraps an UpdateInfoResBean.
 */
package app.network

import com.garsavel.iotmanagersdk.bean.HttpResult
import com.garsavel.iotmanagersdk.bean.Ir1ConReqBean
import com.garsavel.iotmanagersdk.bean.UpdateInfoResBean
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface Ir1ConService {
    /**
     * IR1CON 设备上传信息
     */
    @POST("IR1CON")
    fun postIr1Con(@Body bean: Ir1ConReqBean): Deferred<Response<HttpResult<UpdateInfoResBean>>>
}
