/*
 * Awaits a Deferred Retrofit response and returns its body, or null on failure. It logs a message
 * for failed status codes and for thrown exceptions. Only coroutine cancellation escapes to the
 * caller.
 */
package app.network

import android.accounts.NetworkErrorException
import android.content.res.Resources
import com.blankj.utilcode.util.LogUtils
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import retrofit2.HttpException
import retrofit2.Response

suspend fun <T> requestCoroutine(request: Deferred<Response<T>>): T? {
    try {
        val response: Response<T> = request.await();
        // isSuccessful covers codes 200..299, and the body returned here may still be null.
        if (response.isSuccessful) {
            return response.body();
        } else {
            // 2xx without success needs no message; 500..600 counts as a server error
            if (response.code() in 200..299) {

            } else if (response.code() in 500..600) {
                // For example, a 503 reply logs here and then falls through to return null.
                LogUtils.d("服务器错误");
            } else {
                LogUtils.d("请求错误");
            }
        }
    } catch (e: CancellationException) {
        // This is rethrown so that cancelling the caller stops the call instead of being swallowed
        // into a null result.
        throw e
    } catch (e: Exception){
        e.printStackTrace();
        // Exceptions are matched by type in order, and the last three branches log the same
        // message.
        when(e) {
            is HttpException -> {
                if (e.code() in 200..299) {

                } else if (e.code() in 500..600) {
                    LogUtils.d("服务器错误");
                } else {
                    LogUtils.d("请求错误");
                }
            }
            is SocketTimeoutException -> LogUtils.d("网络超时");

            is UnknownHostException, is NetworkErrorException -> LogUtils.d("网络异常,请检查网络连接！");

            is NullPointerException, is ClassCastException, is Resources.NotFoundException -> LogUtils.d("操作异常");

            is UninitializedPropertyAccessException -> LogUtils.d("操作异常");

            else -> LogUtils.d("操作异常");
        }
    }
    return null;
}
