/*
 * Converts exceptions into either failed Response values or thrown SDKException codes, with the
 * choice driven by where the call runs. apiHandle is the entry point: when
 * ControllerFactory.isServerSDK is set it defers to apiRemoteHandle, otherwise it logs and maps
 * locally. throwRemoteHandle wraps any throwable in UnsupportedOperationException, and
 * apiRemoteHandle is the side that parses "code:" and "message:" text back out of such exceptions.
 * httpHandler never returns normally; it always throws an SDKException whose code groups network
 * failures.
 */
package com.zenbevan.ai.core.utils

import android.util.Log
import android.util.MalformedJsonException
import com.zenbevan.ai.core.common.log.Logger
import com.zenbevan.ai.core.controller.ControllerFactory
import com.zenbevan.ai.core.exception.SDKException
import com.zenbevan.ai.lib.Response
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException
import org.apache.http.conn.ConnectTimeoutException

object ExceptionUtils {

    /**
     * API远程调用异常处理(服务总入口sdk)
     * 最后使用response回传
     */
    fun <T> apiRemoteHandle(throwable: Throwable): Response<T> {
        return when (throwable) {
            is SDKException -> Response.failed(throwable)
            is UnsupportedOperationException -> {
                // Both markers must be present; otherwise no parsing is tried and the result is
                // code -1.
                if (throwable.message?.contains("code:") == true && throwable.message?.contains("message:") == true) {
                    try {
                        //特殊处理远程调用回来的异常处理(code:-1  message:未知异常)
                        val code = throwable.message?.split("code:")?.get(1)?.split("message:")?.get(0)?.trim()?.toString()?.toInt() ?: -1
                        // Keeps only the segment after the first "message:" up to any further
                        // "message:", trimmed.
                        val message = throwable.message?.split("message:")?.get(1)?.trim()?.toString()
                        Response.failed<T>(code, message)
                    } catch (e: java.lang.Exception) {
                        Response.failed(-1, "未知异常")
                    }
                } else {
                    Response.failed(-1, "未知异常")
                }

            }
            else -> Response.failed(-1, "未知异常")
        }
    }

    /**
     * API拦截异常处理(服务总入口sdk)
     * 服务端SDK时转交远程异常处理，否则记录日志后使用response回传
     */
    fun <T> apiHandle(throwable: Throwable): Response<T> {
        // In server mode the throwable is not logged here and SDKException is still returned as
        // is, but other types go through the code/message parsing.
        if (ControllerFactory.isServerSDK) {
            return apiRemoteHandle(throwable)
        }
        // The stack trace is logged before mapping, so every non-server failure is recorded even
        // when reduced to -1.
        Logger.e(Log.getStackTraceString(throwable))
        return when (throwable) {
            is SDKException -> Response.failed(throwable)
            else -> Response.failed(-1, "未知异常")
        }
    }

    /**
     * 网络请求异常处理
     * 统一转换为SDKException(异常码统一)
     * 最后使用throw抛出
     */
    fun httpHandler(dealWithThrowable: Throwable) {
        Logger.e(Log.getStackTraceString(dealWithThrowable))
        var dealWithException: SDKException
        //限定可抛出异常
        when (dealWithThrowable) {
            is SDKException -> {
                dealWithException = dealWithThrowable
            }
            else -> {
                // Starts at -1 so any exception type not matched below keeps that code.
                dealWithException = SDKException(-1)
                //Http 协议代码处理异常
                when (dealWithThrowable) {
                    //没有连接网络异常
                    is ConnectException -> {
                        // Refused connections share code -5 with the unreachable-host group below.
                        dealWithException.code = (-5)
                    }
                    //超时异常
                    is TimeoutException, is ConnectTimeoutException, is SocketTimeoutException -> {
                        // All three timeout types, including the Apache connect timeout, collapse
                        // to -6.
                        dealWithException.code = (-6)
                    }
                    //没有网络连接，网络不可用，稍后重试
                    is NoRouteToHostException, is UnknownHostException, is UnknownServiceException, is SSLHandshakeException, is MalformedJsonException -> {
                        dealWithException.code = (-5)
                    }
                    else -> {
                    }
                }
            }
        }
        //一定要抛出异常，上层必须处理
        throw dealWithException
    }

    /**
     * 通用部分的异常总处理(服务总入口sdk)
     * 这里直接全部抛出一个异常UnsupportedOperationException
     * 不做回调异常处理
     */
    fun <T> throwRemoteHandle(throwable: Throwable): Response<T> {
        // Declared to return Response<T> so callers can use it where a Response is expected, yet
        // it only ever throws.
        Logger.e(Log.getStackTraceString(throwable))
        //直接抛出异常
        throw UnsupportedOperationException(throwable)
    }

}
