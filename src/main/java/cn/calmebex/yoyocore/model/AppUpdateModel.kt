/*
 * Makes sure the companion service app is installed and current. It fetches the latest version
 * record over HTTP, compares it with the installed package, and downloads the APK when the service
 * is missing or older. It then checks the file's MD5, opens the system installer and reports
 * through IInstallListener. serviceExist stores the context and builds the shared request, then
 * goes through checkUpdate to onCheck. onCheck either reports at once or calls download, whose
 * DownloadTask status callback checks the file and calls install. In sync mode a latch blocks the
 * caller until an outcome arrives.
 */
package cn.calmebex.yoyocore.model

import app.base.AppContextHolder

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.content.FileProvider

import cn.calmebex.yoyocore.Global
import cn.calmebex.yoyocore.common.NotificationHelper
import cn.calmebex.yoyocore.download.DownloadManager
import cn.calmebex.yoyocore.download.DownloadTask
import cn.calmebex.yoyocore.download.Md5Util
import cn.calmebex.yoyocore.utils.yoyo.ReplyCode
import cn.calmebex.yoyocore.utils.yoyo.YoYoCommonUtils

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils

import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * 检查服务是否装好及是否需要更新，需要时下载并安装
 */
class AppUpdateModel : DownloadTask.DownloadStatusListener, DownloadTask.DownloadProgressListener {


    /**
     * Set by serviceExist before any check starts. It is used for package lookups, the download
     * path and starting the installer, so no other method may run first.
     */
    private lateinit var context: Context
    /**
     * Replaced on every checkUpdate call, retries included; results of the check, the download and
     * the install are reported here.
     */
    private lateinit var callback: IInstallListener
    /**
     * Only checkOver sets this, and serviceExist returns it. A successful sync run therefore
     * returns whatever it already held, which is null on a fresh instance.
     */
    private var resultCode: ReplyCode? = null

    companion object {
        private const val TAG = "AppModel"
        /**
         * Shared by all instances through the companion. initOkHttpRequest must build it before
         * onCheck enqueues it, or the lateinit access throws.
         */
        private lateinit var request: Request

        /**
         * 获取构建的OkHttpClient
         */
        private val okHttpClient: OkHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(10, TimeUnit.SECONDS) // 设置连接超时时间
            readTimeout(10, TimeUnit.SECONDS) // 设置读取超时时间
            addInterceptor(Interceptor { chain ->
                val request: Request = chain.request()
                val builder: Request.Builder = request.newBuilder()
                builder.addHeader("sdk-version", "3.8.5.7-client".split("-")[0])
                builder.addHeader("system_name", "0")
                return@Interceptor chain.proceed(builder.build())
            }) // 添加拦截器:设置header
        }.build()

        /**
         * 服务是否存在
         *
         * @param context 上下文
         * @return [Boolean]
         */
        @JvmStatic
        fun isInstall(context: Context): Boolean {
            return try {
                // API 33 and up use the PackageInfoFlags overload. getPackageInfo throws when the
                // package is absent, and the catch turns that into false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.packageManager.getPackageInfo("cn.calmebex.service", PackageManager.PackageInfoFlags.of(0))
                } else {
                    context.packageManager.getPackageInfo("cn.calmebex.service", 0)
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    private var notificationHelper: NotificationHelper? = null
    private var runnable: Runnable? = null

    /**
     * 是否是异步调用
     */
    private var async = false


    /**
     * 倒计时锁器，用来实现异步转同步
     */
    private var countDownLatch: CountDownLatch? = null

    /**
     * 网络中断重试次数
     */
    private var retryCount = 0
    /**
     * Counts re-downloads after an MD5 mismatch; onStatusChange checks it against 3.
     */
    private var downloadRetryCount = 0

    /**
     * 线上 APK 包 md5
     */
    private var apkMd5: String = ""

    /**
     * 线上服务apk地址
     */
    private var apkUrl: String = ""

    /**
     * 初始化okHttp请求参数
     *
     * @param isTestFlag 测试标志
     */
    private fun initOkHttpRequest(isTestFlag: Boolean) {
        val builder = Request.Builder()
        builder.method("GET", null)
        // The test flag picks Global's base URL, and the path asks for the latest version record.
        var url = "${Global.newInstance(isTestFlag).baseUrl}/api/v2/app/version/sdk/latest"
        builder.url(url)
        request = builder.build()
    }

    /**
     * 检查SDK的版本信息和状态
     * 如果成功获取到信息，则通过回调返回
     * 如果失败，则返回错误码和错误信息
     */
    private fun onCheck() {

        // 检查网络是否连接
        val connectionManager: ConnectivityManager = AppContextHolder.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the code below compares the installed service with this SDK's
        // own version and never downloads.
        val networkInfo = connectionManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
            okHttpClient.newCall(request).enqueue(object : Callback {

                /**
                 * 当请求失败时回调
                 *
                 * @param call
                 * @param e
                 */
                override fun onFailure(call: Call, e: IOException) {
                    // retryCount runs from 0 to 3 before giving up. A request that keeps failing
                    // is therefore tried five times, the first call plus four retries, each going
                    // back into onCheck through checkUpdate.
                    if (retryCount > 3) {
                        callback.onInstall(false, "由图识别服务安装失败，请稍后再试")
                    } else {
                        // 重试的机制
                        retryCount++
                        checkUpdate(callback)
                    }
                }

                /**
                 * 当请求成功时回调
                 *
                 * @param call
                 * @param response
                 */
                override fun onResponse(call: Call, response: Response) {
                    // A reply of any kind resets the network retry counter.
                    retryCount = 0
                    try {
                        if (response.code == 200) {
                            val result: String? = response.body?.string()
                            if (result != null) {
                                Log.i(TAG, "初始化>>获取版本更新信息 -> $result")
                                val jsonObject = JSONObject(result)
                                if (jsonObject.getInt("code") == 200) {
                                    // getString also returns a nested object's text, so data is
                                    // parsed here whether it arrives as an object or as a JSON
                                    // string.
                                    val data = JSONObject(jsonObject.getString("data"))
                                    val appType = data.getInt("app_type")
                                    // md5 用于下载完安装包校验使用
                                    apkMd5 = data.getString("md5")
                                    // Only app_type 0 is handled; any other value ends in failure
                                    // below.
                                    if (appType == 0) {
                                        val cloudVersion = data.getString("version_code")
                                        val packageInfo: PackageInfo? = getPackageInfo(context, "cn.calmebex.service")
                                        //没安装就下载并安装，安装了再去判断是否需要更新
                                        if (!isInstall(context)) {
                                            apkUrl = data.getString("cloud_url")
                                            Log.i(TAG, "初始化>>获取版本更新信息>>下载的文件url -> $apkUrl")
                                            download(apkUrl)
                                        } else if (packageInfo != null) {
                                            val serverVersion = cloudVersion.split(".")
                                            val clientVersion = packageInfo.versionName!!.split("-")[0].split(".")

                                            //这里只校验前4位
                                            var controlNumber = 4
                                            if (serverVersion.isNotEmpty() && clientVersion.isNotEmpty()) {
                                                var isNeedUpdate = false
                                                for (i in 0 until controlNumber) {
                                                    val serverPart = serverVersion.getOrNull(i)?.toIntOrNull() ?: 0
                                                    val clientPart = clientVersion.getOrNull(i)?.toIntOrNull() ?: 0
                                                    if (serverPart > clientPart) {
                                                        isNeedUpdate = true
                                                        break
                                                    }else if (serverPart < clientPart) {
                                                        break
                                                    }
                                                }
                                                if(isNeedUpdate){
                                                    apkUrl = data.getString("cloud_url")
                                                    Log.i(
                                                        TAG,
                                                        "初始化>>cloudVersion = $cloudVersion, localVersion ${packageInfo.versionName!!.split("-")[0]}>>下载的文件url -> $apkUrl"
                                                    )
                                                    download(apkUrl)
                                                }else{
                                                    Log.i(
                                                        TAG,
                                                        "初始化>>cloudVersion = $cloudVersion, localVersion ${packageInfo.versionName!!.split("-")[0]}>>版本匹配，不需要更新"
                                                    )
                                                    // The installed version is equal or newer, so
                                                    // success is reported without a download.
                                                    callback.onInstall(true, "")
                                                }

                                            } else {
                                                Log.i(
                                                    TAG, "初始化>>获取版本更新信息>>版本信息获取失败，请稍后再试"
                                                )
                                            }
                                        } else {
                                            // Reached when isInstall saw the package but
                                            // getPackageInfo returned null; the APK is then
                                            // downloaded as if the service were missing.
                                            apkUrl = data.getString("cloud_url")
                                            Log.i(
                                                TAG,
                                                "初始化>>获取版本更新信息>>下载的文件url -> $apkUrl"
                                            )
                                            download(apkUrl)
                                        }
                                    } else {
                                        Log.i(
                                            TAG, "初始化>>获取版本更新信息>>文件类型不正确 app_type -> $appType"
                                        )
                                        callback.onInstall(false, "由图识别服务安装失败，请稍后再试")
                                    }
                                } else {
                                    // The server's msg is both shown as a toast and passed to the
                                    // callback.
                                    ToastUtils.showShort(jsonObject.getString("msg"))
                                    callback.onInstall(false, jsonObject.getString("msg"))
                                }
                            } else {
                                callback.onInstall(false, "由图识别服务安装失败，请稍后再试")
                            }
                        } else {
                            callback.onInstall(false, "由图识别服务安装失败，请稍后再试")
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        callback.onInstall(false, "由图识别服务安装失败，请稍后再试")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        callback.onInstall(false, "由图识别服务安装失败，请稍后再试")
                    } finally {
                        // Closes the response on every path, including after the body has been
                        // read.
                        response.close()
                    }

                }
            })
        } else {
            if (!isInstall(context)) callback.onInstall(false, "服务未安装，请进行下载安装")
            else {
                val packageInfo: PackageInfo? = getPackageInfo(context, "cn.calmebex.service")
                if (packageInfo != null) {
                    // Compared with the online branch the names are swapped: serverVersion holds
                    // the installed service's parts and clientVersion holds this SDK's parts.
                    val serverVersion = packageInfo.versionName!!.split("-")[0].split(".")
                    val clientVersion = "3.8.5.7-client".split("-")[0].split(".")
                    if (serverVersion.isNotEmpty() && clientVersion.isNotEmpty()) {
                        //这里只校验前2位
                        var controlNumber = 2
                        var isNeedUpdate = false
                        for (i in 0 until controlNumber) {
                            if (clientVersion[i].toInt() != serverVersion[i].toInt()) {
                                isNeedUpdate = true
                                break
                            }
                        }
                        if(!isNeedUpdate){
                            callback.onInstall(true, "")
                        }else{
                            Log.i(TAG, "初始化>>serverVersion = $serverVersion, clientVersion $clientVersion")
                            callback.onInstall(false, "版本号不匹配，请进行版本更新")
                        }

                    }
                } else {
                    callback.onInstall(false, "服务信息获取失败，稍后再试")
                }
            }
        }

    }

    /**
     * 下载状态监听
     * 下载成功后校验MD5，一致则开始安装，否则删除文件并重新下载
     *
     * @param taskInfo 下载任务信息
     * @param status 下载状态
     */
    override fun onStatusChange(taskInfo: DownloadTask, status: DownloadTask.DownloadStatus) {
        Log.i(TAG, "初始化>>serviceExist >> onStatusChange $status")

        // Listeners are detached and the notification is cancelled first. This task then sends no
        // more events here, and a retry below starts a new task with fresh listeners.
        taskInfo.setProgressListener(null)
        taskInfo.removeStatusListeners(this)
        notificationHelper?.cancel()
        if (status == DownloadTask.DownloadStatus.Success) {
            // The saved file's MD5 must equal the md5 from the latest version response. A mismatch
            // deletes the file and downloads again.
            val loadedMd5 = Md5Util.get(File(taskInfo.savePath))
            Log.i(TAG, "初始化>> 下载完成,准备安装 md5 -> $loadedMd5 , apkMd5 -> $apkMd5")
            if (loadedMd5 == apkMd5) {
                ToastUtils.showLong("下载完成,准备安装")
                install(taskInfo.savePath)
            } else {
                val path = taskInfo.savePath
                var flag = true
                // flag records whether the deletion worked and is only logged; a blank path or a
                // failed delete still leads to a retry.
                if (!StringUtils.isSpace(path)) {
                    val file = File(path)
                    if (file.isDirectory) {
                        flag = FileUtils.delete(file)
                    } else if (file.exists()) {
                        flag = file.isFile && file.delete()
                    }
                } else {
                    flag = false
                }
                Log.i(TAG, "初始化>> apk path -> $path")
                Log.i(TAG, "初始化>> 文件下载错误,删除文件，准备重新下载， status -> $flag")
                // downloadRetryCount runs from 0 to 3 before giving up, so up to four re-downloads
                // follow the first.
                if (downloadRetryCount > 3) {
                    callback.onInstall(false, "由图识别服务安装失败，请稍后再试")
                } else {
                    downloadRetryCount++
                    download(apkUrl)
                }
            }
        } else {
            // Any status other than Success reports failure without a retry.
            callback.onInstall(false, "由图识别服务安装失败，请稍后再试")
        }
    }

    /**
     * 校验服务安装成功
     */
    private fun checkServiceExist() {
        try {
            // Polls once a second until the package manager reports the service, blocking the
            // calling thread; there is no timeout.
            while (!isInstall(context)) {
                Thread.sleep(1000)
                Log.i(TAG, "初始化>>serviceExist >> 等待SDK安装")
            }
            Log.i(TAG, "初始化>>serviceExist >> 应用已安装,等待打开应用")
        } catch (e: InterruptedException) {
            Log.e(TAG, "初始化>>serviceExist >> 等待SDK安装", e)
            // After an interruption the wait starts again by recursion. The return after it keeps
            // onInstall from firing twice, because the inner call already reports success.
            checkServiceExist()
            return
        }
        callback.onInstall(true, "")
    }

    /**
     * 进行检查更新，成功会自动调用安装
     *
     * @param callback 安装结果回调
     */
    private fun checkUpdate(callback: IInstallListener) {
        // Stores the listener before starting, so the OkHttp callbacks and the download listeners
        // report to it.
        this.callback = callback
        onCheck()
    }

    /**
     * 获取服务包信息
     *
     * @param context 上下文
     * @param name 包名
     * @return [PackageInfo]
     */
    private fun getPackageInfo(context: Context, name: String): PackageInfo? {
        // The same lookup as isInstall, but it returns the PackageInfo, or null when the package
        // is missing or the lookup fails.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(name, PackageManager.PackageInfoFlags.of(0))
            } else {
                context.packageManager.getPackageInfo(name, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 基础安装apk
     *
     * @param path 包路径
     * @param applicationId aid
     */
    private fun internalInstall(path: String, applicationId: String) {
        Log.i(TAG, "初始化>> 开始安装")
        setPermission(path)
        val file = File(path)
        val intent = Intent(Intent.ACTION_VIEW)
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val data: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            //在AndroidManifest中的android:authorities值
            data = FileProvider.getUriForFile(context, "$applicationId.provider", file)
        } else {
            data = Uri.fromFile(file)
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive")
        context.startActivity(intent)
        // Runs after the installer has been launched and blocks until the package exists, then
        // reports success.
        checkServiceExist()
    }

    /**
     * 设置apk文件的可读权限
     *
     * @param filePath 文件路径
     */
    private fun setPermission(filePath: String) {
        val command = "chmod " + "777" + " \$filePath"
        val runtime = Runtime.getRuntime()
        try {
            runtime.exec(command)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 开始安装apk
     *
     * @param path 包路径
     */
    fun install(path: String) {
        try {
            // The host app's package name is tried first as the provider authority prefix. Any
            // exception, such as a missing provider, falls back to cn.calmebex.yoyocore.
            internalInstall(path, context.packageName!!)
        } catch (ex: Exception) {
            Log.e(TAG, ex.message, ex)
            try {
                internalInstall(path, "cn.calmebex.yoyocore")
            } catch (ex1: Exception) {
                Log.e(TAG, ex.message, ex1)
            }
        }
    }

    /**
     * 进行APK的下载
     * 创建一个任务，并进行监听[DownloadStatusListener]和[DownloadProgressListener]，下载完成后会进行安装
     *
     * @param url
     */
    private fun download(url: String) {
        // Every download targets the same app.apk path in the app-specific external download
        // directory. The !! throws if that directory is unavailable.
        val filePath: String = context.getExternalFilesDir("download")!!.path + "/app.apk"
        ToastUtils.showLong("开始下载")
        Log.i(TAG, "初始化>>serviceExist >> 开始下载 >> download url:$url")
        DownloadManager.getInstance().init(context, null)
        val task: DownloadTask = DownloadManager.getInstance().createTask(url, true)
        // This model receives both status and progress events, and onStatusChange removes both
        // listeners again.
        task.addStatusListeners(this)
        task.setProgressListener(this)
        task.savePath = (filePath)
        DownloadManager.getInstance().execute(task)
        // The helper is created after execute, and onProgress skips updates while it is still
        // null.
        notificationHelper = NotificationHelper(context)
    }

    /**
     * 检查失败设置缓存并解锁主线程
     *
     * @param code [ReplyCode]
     */
    private fun checkOver(code: ReplyCode) {
        Log.i(TAG, "初始化>> 检查失败，请稍后再试")
        // Used only in sync mode on failure. It records the code that serviceExist returns and
        // releases the waiting thread.
        resultCode = code
        countDownLatch?.countDown()
    }

    /**
     * 服务是否存在，检查更新并在需要时下载安装
     *
     * @param context 上下文
     * @param isTest 测试标志
     * @param isSyn 是否同步等待结果
     * @return [ReplyCode]
     */
    fun serviceExist(context: Context?, runnable: Runnable?, isTest: Boolean, isSyn: Boolean, listener: YoYoCommonUtils.OnAppRunningListener): ReplyCode? {
        // Without a context nothing runs, and ErrServiceConnect is returned at once, even in async
        // mode.
        if (context == null) {
            Log.i(TAG, "初始化>>服务启动失败")
            return ReplyCode.ErrServiceConnect
        }
        this.context = context
        this.runnable = runnable
        initOkHttpRequest(isTest)
        // The single-count latch is created only when the caller asks for a synchronous result.
        if (isSyn) countDownLatch = CountDownLatch(1)
        // In sync mode a failure goes only to checkOver, and the listener is not called. Success
        // calls the listener in both modes. The lambda may run on an OkHttp callback thread rather
        // than the caller's thread.
        checkUpdate { flag, error ->
            val isSuccess: Boolean
            if (flag) {
                Log.i(TAG, "初始化>>安装成功")
                isSuccess = true
            } else {
                Log.i(TAG, "初始化>>安装失败")
                if (isSyn) {
                    checkOver(ReplyCode.ErrServiceInstall)
                    return@checkUpdate
                }
                isSuccess = false
            }

            listener.isRunning(isSuccess, error)
            countDownLatch?.countDown()


        }


        //是否同步， true就同步
        if (isSyn) {
            Log.i(TAG, "初始化>>开始同步初始化")
            try {
                // Blocks the caller until success or checkOver releases the latch. await has no
                // timeout, so the caller waits indefinitely if no outcome is reported.
                countDownLatch?.await()
            } catch (e: InterruptedException) {
                throw RuntimeException(e)
            }
        } else {
            Log.i(TAG, "初始化>>开始异步初始化")
        }




        // Async mode returns here at once; results arrive later through the listener.
        return resultCode
    }


    /**
     * 安装结果监听
     */
    fun interface IInstallListener {
        /**
         * flag is true when the service is present and current. error carries a user-facing
         * message on failure and is empty on success.
         */
        fun onInstall(flag: Boolean, error: String)
    }

    /**
     * Progress reaches the notification only after download has created the helper.
     */
    override fun onProgress(task: DownloadTask, progress: Int, sum: Long) {
        notificationHelper?.let {
            Log.i(TAG, "初始化>> serviceExist >> progress $progress")
            it.updateNotification(progress)
        }
    }
}
