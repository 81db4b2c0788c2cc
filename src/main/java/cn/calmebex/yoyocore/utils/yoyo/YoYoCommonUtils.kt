/*
 * Wraps a bound Android service from the cn.calmebex.service package in one singleton, so callers
 * reach the remote IYoyo interface through static calls. connectYoYoService binds through a weakly
 * held Activity. onServiceConnected then takes IYoyo from IYoyoService, tells the stored
 * IYoYoAIDLListener, and registers device-info, general and AI listener stubs.
 * onServiceDisconnected clears the handle and rebinds unless unbindYoYoService asked for the drop.
 * Every other method checks iYoyo first, so the service must be connected before a call does
 * anything, although init can connect on demand. Results are wrapped in Reply; a failed remote
 * call is printed and usually yields null, or in a few methods a Reply with ReplyCode.Unknown, and
 * several calls store caller listeners in internal fields shared across the module.
 */
package cn.calmebex.yoyocore.utils.yoyo

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import cn.calmebex.yoyocore.IYoYoCoreAiListener
import cn.calmebex.yoyocore.IYoYoDeviceInfoListener
import cn.calmebex.yoyocore.IYoYoListener
import cn.calmebex.yoyocore.IYoYoQrCodeListener
import cn.calmebex.yoyocore.IYoYoSdkInitListener
import cn.calmebex.yoyocore.IYoYoStringListener
import cn.calmebex.yoyocore.IYoYoTryCodeListener
import cn.calmebex.yoyocore.IYoyo
import cn.calmebex.yoyocore.IYoyoService
import cn.calmebex.yoyocore.Reply
import cn.calmebex.yoyocore.YoYoCoreAIMatchingRequest
import cn.calmebex.yoyocore.YoYoCoreAIRawBean
import cn.calmebex.yoyocore.YoYoCoreActivateRequest
import cn.calmebex.yoyocore.YoYoCoreAiMarkRequest
import cn.calmebex.yoyocore.YoYoCoreCameraAreaRequest
import cn.calmebex.yoyocore.YoYoCoreConvertLog2LearnDataInfo
import cn.calmebex.yoyocore.YoYoCoreDealLearnDataMapRuleRequest
import cn.calmebex.yoyocore.YoYoCoreDebugModeConstants
import cn.calmebex.yoyocore.YoYoCoreDownloadMapRequest
import cn.calmebex.yoyocore.YoYoCoreGetVersionReply
import cn.calmebex.yoyocore.YoYoCoreGroupOptionRequest
import cn.calmebex.yoyocore.YoYoCoreInitRequest
import cn.calmebex.yoyocore.YoYoCoreItemInfo
import cn.calmebex.yoyocore.YoYoCoreLearnModeRequest
import cn.calmebex.yoyocore.YoYoCoreLogMatchBean
import cn.calmebex.yoyocore.YoYoCoreOpenCameraMethodReplay
import cn.calmebex.yoyocore.YoYoCoreProxyRequest
import cn.calmebex.yoyocore.YoYoCoreScaleDataRequest
import cn.calmebex.yoyocore.YoYoCoreSdkConfig
import cn.calmebex.yoyocore.YoYoCoreShopInfoRequest
import cn.calmebex.yoyocore.YoYoCoreStudyDataRequest
import cn.calmebex.yoyocore.YoYoCoreUpdateSkuRequest
import cn.calmebex.yoyocore.YoYoReply
import cn.calmebex.yoyocore.YoYoStreamReply
import cn.calmebex.yoyocore.enums.SetStudyModeTypeEnum
import cn.calmebex.yoyocore.enums.YoYoActivityTagEnum
import cn.calmebex.yoyocore.seald.StudyDataAddSealed
import cn.calmebex.yoyocore.seald.StudyDataExportSealed
import cn.calmebex.yoyocore.utils.YoYoUtils
import cn.calmebex.yoyocore.utils.callback.IYoYoAIDLListener
import com.blankj.utilcode.util.ToastUtils
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * yoyo相关工具类
 */
object YoYoCommonUtils {
    private const val TAG = "YoYoCommonUtils"
    /**
     * Remote handle set in onServiceConnected; null means not connected. It is cleared on
     * disconnect and in unbindYoYoService, and connectYoYoService treats any non-null value as an
     * existing connection, so it must never be left set after the binding is gone.
     */
    private var iYoyo: IYoyo? = null
    /**
     * Held weakly so this singleton does not keep an Activity alive; once the Activity is
     * collected, get() returns null and binding, unbinding and the automatic rebind all quietly do
     * nothing.
     */
    private var activity: WeakReference<Activity?>? = null
    /**
     * Set by unbindYoYoService when a handle exists and reset by connectYoYoService;
     * onServiceDisconnected reads it to decide whether to rebind.
     */
    private var isUnServiceConnect: Boolean = false
    /**
     * Collects pages for getItemsBySearch and getWxItemsBySearch, and is emptied when each search
     * starts and after it completes. Since both searches use this one list, they must not run at
     * the same time.
     */
    private val dataList: MutableList<YoYoCoreItemInfo> = ArrayList()

    interface OnAppRunningListener {
        fun isRunning(running: Boolean, message: String)
    }

    /**
     * Connection listener from the latest connectYoYoService that actually started a bind; it
     * hears every later connect and disconnect, including those of the automatic rebind, until
     * another bind replaces it.
     */
    private var mIYoYoAIDLListener: IYoYoAIDLListener? = null
    /**
     * Single slot shared by initActivate, editShopInfo and doInstantlyFeedBack; each overwrites
     * it, even when the service is not connected, so only the last caller's listener is kept.
     */
    internal var mIYoYoCallback: IYoYoListener? = null
    /**
     * Set by both init overloads before any connection check.
     */
    internal var mIYoYoAiCallback: IYoYoCoreAiListener? = null
    /**
     * Set by getDeviceInfo before its connection check; the last listener passed wins.
     */
    internal var mIYoYoDeviceInfoCallback: IYoYoDeviceInfoListener? = null

    /**
     * The same object is given to bindService and unbindService, which is how Android matches the
     * unbind to the earlier bind.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                // The binder exposes IYoyoService, and the working interface is fetched from it
                // through its yoyoService property rather than used directly.
                val iYoyoService = IYoyoService.Stub.asInterface(service)
                Log.i(TAG, "服务连接成功")
                // Assigned before the listener is told, because handlers such as the one init
                // registers call isInstallServer, which sends the init request only when iYoyo is
                // already non-null.
                iYoyo = iYoyoService.yoyoService
                mIYoYoAIDLListener?.onServiceConnect()
                // Fresh stub objects are registered on every connection, so after an automatic
                // rebind the new service instance gets its own set; if one of these calls throws,
                // iYoyo stays set but the registrations after it are skipped.
                iYoyo?.addDeviceInfoListener(YoYoDeviceInfoListenerStub())
                iYoyo?.addListener(YoYoListenerStub())
                iYoyo?.addYoYoAiListener(YoYoAiListenerStub())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Log.i(TAG, "服务断开")
            // Cleared before notifying, so any call made from the disconnect listener takes the
            // not-connected path.
            iYoyo = null
            mIYoYoAIDLListener?.onServiceDisconnect()
            // 非主动解绑时自动重连
            if (!isUnServiceConnect) {
                // Rebinds with the same listener; if the weak Activity has been collected, null is
                // passed, nothing is stored that can bind, and no further callback arrives.
                connectYoYoService(activity?.get(), mIYoYoAIDLListener)
            }
        }
    }

    /**
     * 连接Yoyo Core服务
     */
    @JvmStatic
    fun connectYoYoService(activity: Activity?, l: IYoYoAIDLListener?) {
        // Already connected: the listener is told at once but not stored, so it will not hear
        // later disconnects or reconnects; the previously stored listener keeps that role.
        if (iYoyo != null) {
            l?.onServiceConnect()
            return
        }
        // Clears an earlier explicit unbind so that a later unexpected disconnect rebinds again.
        isUnServiceConnect = false
        mIYoYoAIDLListener = l
        Log.i(TAG, "开始连接并启动服务")
        // The stored Activity is kept while it is still alive, and later arguments are ignored for
        // binding. Once it has been cleared, or was null, the Activity passed here replaces it.
        if (YoYoCommonUtils.activity?.get() == null) {
            YoYoCommonUtils.activity = WeakReference(activity)
        }

        val intent = Intent()
        // Only the target package is set on the Intent; no action or component is given.
        intent.setPackage("cn.calmebex.service")
        // BIND_AUTO_CREATE starts the service if it is not running. The result of bindService is
        // not checked, so a failed bind shows only as onServiceConnected never arriving.
        YoYoCommonUtils.activity?.get()?.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * 解绑服务
     */
    @JvmStatic
    fun unbindYoYoService() {
        // Not connected: nothing is unbound, but the stored listener still gets
        // onServiceDisconnect.
        if (iYoyo == null) {
            mIYoYoAIDLListener?.onServiceDisconnect()
            return
        }
        // Set before unbinding so that no rebind follows if a disconnect callback still arrives.
        isUnServiceConnect = true
        activity?.get()?.unbindService(serviceConnection)
        // Cleared here because Android does not call onServiceDisconnected for an unbind the
        // client requested.
        iYoyo = null
    }

    /**
     * 初始化接口  Sdk初始化完成后回调接口IYoYoSdkInitListener
     */
    @JvmStatic
    fun initSync(
        yoYoCoreInitRequest: YoYoCoreInitRequest?,
        yoYoCoreSdkConfig: YoYoCoreSdkConfig?,
        iYoYoSdkInitListener: IYoYoSdkInitListener?
    ) {
        // Passes the caller's listener straight to the service; unlike init, it neither stores an
        // AI listener nor tries to connect, so it works only on an already connected service.
        try {
            if (iYoyo == null) {
                Log.i(TAG, "initSync: 服务未启动成功")
                return
            }
            iYoyo?.initSync(yoYoCoreInitRequest, yoYoCoreSdkConfig, iYoYoSdkInitListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化接口，服务未连接时先检查识别服务是否安装并连接服务
     */
    @JvmStatic
    fun init(
        activity: Activity,
        yoYoCoreInitRequest: YoYoCoreInitRequest?,
        iYoYoCoreAiListener: IYoYoCoreAiListener?,
        yoYoCoreSdkConfig: YoYoCoreSdkConfig?,
        iYoYoSdkInitListener: IYoYoSdkInitListener?
    ) {
        // Stored first, so even the not-installed or failed paths replace the previous AI
        // listener.
        mIYoYoAiCallback = iYoYoCoreAiListener
        // Deferred init request, run once a connection exists; it rechecks iYoyo because it may
        // run later from a connection callback.
        val runnable = Runnable {
            if (iYoyo == null) {
                Log.i(TAG, "初始化>>识别服务检测完成，iYoyo is null")
                return@Runnable
            }
            try {
                Log.i(TAG, "初始化>>识别服务检测完成，进行初始化")
                iYoyo?.init(yoYoCoreInitRequest, yoYoCoreSdkConfig, iYoYoSdkInitListener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (iYoyo == null) {
            // Installation is checked only when not connected; a package that is installed but
            // cannot be bound leads to neither a callback nor a toast.
            if (isInstall(activity)) {
                // This listener becomes the stored connection listener, so it also fires on every
                // later disconnect, showing the toast, and on every automatic reconnect, where
                // onServiceConnect sends the init request again.
                connectYoYoService(activity, object : IYoYoAIDLListener {
                    override fun onServiceDisconnect() {
                        Log.i(TAG, "初始化>>连接失败")
                        ToastUtils.showShort("初始化服务连接失败，请检查")
                    }

                    override fun onServiceConnect() {
                        isInstallServer(runnable, yoYoCoreSdkConfig)
                    }
                })
            } else {
                ToastUtils.showShort("初始化失败，识别服务未安装，请安装后重试")
            }
        } else {
            // Already connected: isInstallServer runs the request at once, with no install check.
            isInstallServer(runnable, yoYoCoreSdkConfig)
        }
    }

    /**
     * 初始化接口
     */
    @JvmStatic
    fun init(
        yoYoCoreInitRequest: YoYoCoreInitRequest?,
        iYoYoCoreAiListener: IYoYoCoreAiListener?,
        yoYoCoreSdkConfig: YoYoCoreSdkConfig?,
        iYoYoSdkInitListener: IYoYoSdkInitListener?
    ) {
        // Like the Activity overload but with no install check and no Activity of its own; when
        // not connected, isInstallServer falls back to the Activity stored by an earlier connect.
        mIYoYoAiCallback = iYoYoCoreAiListener
        val runnable = Runnable {
            try {
                Log.i(TAG, "初始化>>识别服务检测完成，进行初始化")
                iYoyo?.init(yoYoCoreInitRequest, yoYoCoreSdkConfig, iYoYoSdkInitListener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        isInstallServer(runnable, yoYoCoreSdkConfig)
    }

    /**
     * Reports whether the service package is installed by asking PackageManager for its info; the
     * lookup throws for an unknown package, which maps to false.
     */
    private fun isInstall(context: Context): Boolean {
        return try {
            // Android 13 added the PackageInfoFlags overload and deprecated the int-flags one, so
            // the call is picked by SDK level; both request no extra data.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    "cn.calmebex.service",
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                context.packageManager.getPackageInfo("cn.calmebex.service", 0)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Checks only the connection, not the installation: when connected it runs the runnable
     * directly, otherwise it hands the stored Activity and the runnable, wrapped in
     * YoYoCommonUtilsIsInstallServerListener, to YoYoUtils.connectYoYoService.
     */
    private fun isInstallServer(runnable: Runnable, yoYoCoreSdkConfig: YoYoCoreSdkConfig?) {
        Log.i(TAG, "初始化>>开始进行识别服务初始化")
        if (iYoyo != null) {
            Log.i(TAG, "初始化>>开始初始化")
            runnable.run()
        } else {
            // If the stored Activity has been collected, null is passed here.
            YoYoUtils.connectYoYoService(activity?.get(), YoYoCommonUtilsIsInstallServerListener(runnable))
        }
    }

    /**
     * 创建激活二维码
     * @param req 实体类对象
     */
    @JvmStatic
    fun createQrCodeActivate(
        req: YoYoCoreActivateRequest,
        listener: IYoYoQrCodeListener?
    ) {
        // As in the other void forwarders below, a missing connection only logs and returns, and a
        // remote failure is only printed, so the caller gets no signal; the QR result can reach
        // the caller only through listener.
        try {
            if (iYoyo == null) {
                Log.i(TAG, "createQrCodeActivate: 服务未启动成功")
                return
            }
            iYoyo?.createQrCodeActivate(req, listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化激活
     * @param req 实体类对象
     * @param iYoYoListener 回调接口
     */
    @JvmStatic
    fun initActivate(
        req: YoYoCoreActivateRequest,
        iYoYoListener: IYoYoListener
    ) {
        // The listener is not passed to the remote call; it is only stored in mIYoYoCallback, and
        // it is replaced even when the service is not connected.
        this.mIYoYoCallback = iYoYoListener
        try {
            if (iYoyo == null) {
                Log.i(TAG, "initActivate: 服务未启动成功")
                return
            }
            iYoyo?.initActivate(req)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置激活码
     * @param listener 回调接口
     */
    @JvmStatic
    fun initTryCodeActivate(listener: IYoYoTryCodeListener) {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "initTryCodeActivate: 服务未启动成功")
                return
            }
            iYoyo?.initTryCodeActivate(listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 请求弹出YoYo页面
     */
    @JvmStatic
    fun startYoYoActivity(tag: YoYoActivityTagEnum): Reply<String> {
        // The not-connected case returns Unknown with a message instead of null, so every path of
        // this method ends in a Reply.
        if (iYoyo == null) {
            Log.i(TAG, "startYoYoActivity: 服务未启动成功")
            return Reply(ReplyCode.Unknown, "服务未启动成功")
        }
        try {
            // Tags map to the service's integer codes: STUDY sends 0 and SETTING sends 1; any
            // other tag sends nothing yet still falls through to Success.
            when (tag) {
                YoYoActivityTagEnum.STUDY -> {
                    iYoyo?.startYoYoActivity(0)
                }
                YoYoActivityTagEnum.SETTING -> {
                    iYoyo?.startYoYoActivity(1)
                }
                else -> {}
            }
            return Reply(ReplyCode.Success, "Success")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when the remote call threw.
        return Reply(ReplyCode.Unknown, "未知错误")
    }

    /**
     * 开始YoYo 请求弹出学习页面
     */
    @JvmStatic
    fun startYoYoLearnActivity(itemInfo: YoYoCoreItemInfo): Reply<String> {
        if (iYoyo == null) {
            Log.i(TAG, "startYoYoLearnActivity: 服务未启动成功")
            return Reply(ReplyCode.Unknown, "服务未启动成功")
        }
        try {
            iYoyo?.startYoYoLearnActivity(itemInfo)
            return Reply(code = ReplyCode.Success, message = "Success")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Reply(ReplyCode.Unknown, "未知错误")
    }

    /**
     * 获取激活码状态
     */
    @JvmStatic
    val isActivateStatus: Reply<Boolean>?
        get() {
            // A computed property, so each read is a new remote call; Success carries whatever the
            // service reported.
            if (iYoyo == null) {
                Log.i(TAG, "getIsActivateStatus: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val result = iYoyo?.isActivateStatus
                return Reply(ReplyCode.Success, "Success", result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A failed remote call gives null rather than a Reply, so callers must handle three
            // outcomes: null, Unknown for no connection, or Success.
            return null
        }

    /**
     * 根据关键字分批搜索货物，每批不足1000条时结束
     */
    @JvmStatic
    fun getItemsBySearch(key: String): Reply<List<YoYoCoreItemInfo>>? {
        if (iYoyo == null) {
            Log.i(TAG, "getItemsBySearch: 服务未启动成功")
            return Reply(ReplyCode.Unknown, "服务未启动成功")
        }
        // Page index sent to the service, starting at 0 and rising by one for each full page.
        var i = 0
        try {
            // Cleared first in case an earlier search failed midway and left partial results
            // behind.
            dataList.clear()
            while (true) {
                // A null page counts as empty and ends the loop. Each call is a blocking binder
                // call, so the loop costs one round trip per page on the caller's thread.
                val itemsBySearch = iYoyo?.getItemsBySearch(i, key) ?: emptyList()
                dataList.addAll(itemsBySearch)
                // A page shorter than 1000 ends the search. Example: 2500 matches give pages of
                // 1000, 1000 and 500, so three calls and 2500 items; exactly 2000 matches need a
                // third call that returns an empty page.
                if (itemsBySearch.size < 1000) {
                    break
                } else {
                    i++
                }
            }
            // Copied before clearing, since clearing the shared list would otherwise also empty
            // the returned result.
            val result = ArrayList(dataList)
            dataList.clear()
            return Reply(ReplyCode.Success, "Success", result)
        } catch (e: Exception) {
            // On failure dataList keeps the pages read so far until the next search clears it.
            e.printStackTrace()
        }
        return null
    }

    /**
     * 更新货物
     * @param itemInfo 货物数据结构
     */
    @JvmStatic
    fun updateItem(update: Int, itemInfo: YoYoCoreItemInfo) {
        // update is passed through unchanged; its meaning is left to the service.
        try {
            if (iYoyo == null) {
                Log.i(TAG, "updateItem: 服务未启动成功")
                return
            }
            iYoyo?.updateItem(update, itemInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 添加货物s
     * @param list 货物数据结构
     */
    @JvmStatic
    fun addItemInfoAll(list: List<YoYoCoreItemInfo>) {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "addItemInfoAll: 服务未启动成功")
                return
            }
            iYoyo?.addItemInfoAll(list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 删除货物
     * @param itemInfos 货物数据结构
     */
    @JvmStatic
    fun removeItem(itemInfos: List<YoYoCoreItemInfo>) {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "removeItem: 服务未启动成功")
                return
            }
            iYoyo?.removeItem(itemInfos)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    val allItemInfo: Reply<Map<String, YoYoCoreItemInfo>>
        /**
         * 获取货物信息，以plu为键
         */
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getAllItemInfo: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                // A null list from the service becomes an empty map reported as Success.
                val allItemInfo = iYoyo?.allItemInfo ?: emptyList()
                val result: MutableMap<String, YoYoCoreItemInfo> = HashMap()
                for (info in allItemInfo) {
                    // Keyed by plu; when two items share a plu, the later one overwrites the
                    // earlier. HashMap gives no particular iteration order.
                    result[info.plu] = info
                }
                return Reply(ReplyCode.Success, "Success", result)
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed remote call returns Unknown "未知错误", so callers can tell a failure
                // from having no items.
                return Reply(ReplyCode.Unknown, "未知错误")
            }
        }

    /**
     * 根据日志生成学习数据
     */
    @JvmStatic
    fun createLearnedDataByLog(yoYoCoreConvertLog2LearnDataInfo: YoYoCoreConvertLog2LearnDataInfo?) {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "createLearnedDataByLog: 服务未启动成功")
                return
            }
            iYoyo?.createLearnedDataByLog(yoYoCoreConvertLog2LearnDataInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 学习模式保存货物学习数据
     * @param req 类型 YoYoCoreLearnModeRequest
     */
    @JvmStatic
    fun studyModeSaveStudyData(req: YoYoCoreLearnModeRequest): Reply<*>? {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "studyModeSaveStudyData: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            val listReply = iYoyo?.studyModeSaveStudyData(req)
            // Only the service reply's code and message are kept; any data it carries is dropped,
            // and a null reply gives a Reply with null code and message.
            return Reply(listReply?.code, listReply?.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null

    }

    /**
     * 保存货物学习数据
     * @param studyDataRequest 类型 YoYoCoreStudyDataRequest
     */
    @JvmStatic
    fun setStudyData(studyDataRequest: YoYoCoreStudyDataRequest?): Reply<*>? {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "setStudyData: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            val listReply = iYoyo?.setStudyData(studyDataRequest)
            return Reply(listReply?.code, listReply?.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null

    }

    /**
     * 保存学习数据
     */
    @JvmStatic
    fun saveStudyData(): Reply<*>? {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "saveStudyData: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            val reply = iYoyo?.saveStudyData()
            return Reply(reply?.code, reply?.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 设置秤的货物数据
     * @param req 请求参数
     */
    @JvmStatic
    fun setScaleData(req: YoYoCoreScaleDataRequest): Reply<*>? {
        if (iYoyo == null) {
            Log.i(TAG, "setScaleData: 服务未启动成功")
            return Reply(ReplyCode.Unknown, "服务未启动成功")
        }
        try {
            // Null data is treated as an empty list, which takes the single-call path with the
            // original request unchanged.
            val dataList = req.data ?: ArrayList()
            var reply: YoYoReply? = null
            // 大于1000条的数据分批请求，结果以最后一批为准
            if (dataList.size > 1000) {
                // Example: 2500 rows become chunks of 1000, 1000 and 500, sent in order in three
                // calls; exactly 1000 rows stay a single call.
                dataList.chunked(1000).forEach {
                    try {
                        // Only data, scaleType, uid and isChinese2Pinyin are copied into each
                        // chunk request; anything else set on req is not carried over.
                        val request = YoYoCoreScaleDataRequest().apply {
                            this.data = it.toMutableList()
                            this.scaleType = req.scaleType
                            this.uid = req.uid
                            this.isChinese2Pinyin = req.isChinese2Pinyin
                        }
                        // Every chunk call passes the total row count (2500 in the example above),
                        // not the chunk size, and each reply overwrites the previous one.
                        reply = iYoyo?.setScaleData(dataList.size, request)
                    } catch (e: Exception) {
                        // Rethrowing stops the remaining chunks; the outer handler then returns
                        // null, even though the earlier chunks were already sent.
                        throw e
                    }
                }
            } else {
                reply = iYoyo?.setScaleData(dataList.size, req)
            }
            // Built from the last reply's code and message; a null reply leaves both null.
            return Reply(reply?.code, reply?.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    val studyData: Reply<YoYoStreamReply>?
        /**
         * 导出货物的学习数据
         */
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getStudyData: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val result = YoYoStreamReply().apply {
                    // A null stream becomes an empty array, so an empty export still reports
                    // Success; failure shows only as null.
                    this.stream = iYoyo?.studyData ?: ByteArray(0)
                }
                return Reply(ReplyCode.Success, "Success", result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null

        }

    /**
     * 下载安卓秤本地地图文件
     * @param address ip地址
     * @param port 端口号
     * @param exportMode 导出模式
     * @param lastTimestamp 时间戳
     * @param addMode 加载模式
     * @param iYoYoStringListener 回调接口
     */
    @JvmStatic
    fun downloadAndroidScaleLocalMap(
        address: String?,
        port: Int,
        exportMode: StudyDataExportSealed,
        lastTimestamp: String?,
        addMode: StudyDataAddSealed,
        iYoYoStringListener: IYoYoStringListener?
    ) {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "downloadAndroidScaleLocalMap: 服务未启动成功")
                return
            }
            // The sealed options are sent as their type values; address, port and timestamp are
            // passed as given, with no checking here.
            val yoYoCoreDownloadMapRequest = YoYoCoreDownloadMapRequest().apply {
                this.ip = address
                this.exportMode = exportMode.type
                this.port = port
                this.lastTimestamp = lastTimestamp
                this.addMode = addMode.type
            }
            iYoyo?.downloadAndroidScaleLocalMap(yoYoCoreDownloadMapRequest, iYoYoStringListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 下载windows秤本地地图文件
     * @param address ip地址
     * @param port 端口号
     * @param addMode 加载模式
     * @param lastTimestamp 时间戳
     * @param iYoYoStringListener 回调接口
     */
    @JvmStatic
    fun downloadWinScaleLocalMap(
        address: String?,
        port: Int,
        addMode: Int,
        lastTimestamp: String?,
        iYoYoStringListener: IYoYoStringListener?
    ) {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "downloadWinScaleLocalMap: 服务未启动成功")
                return
            }
            // Unlike the Android-scale variant, addMode arrives as a raw Int and exportMode is
            // left unset on the request.
            val yoYoCoreDownloadMapRequest = YoYoCoreDownloadMapRequest().apply {
                this.ip = address
                this.port = port
                this.lastTimestamp = lastTimestamp
                this.addMode = addMode
            }
            iYoyo?.downloadWinScaleLocalMap(yoYoCoreDownloadMapRequest, iYoYoStringListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 删除货物数据
     * @param list 货物的plu列表
     */
    @JvmStatic
    fun deleteScaleDataBat(list: List<String>): Reply<*>? {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "deleteScaleDataBat: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            val listReply = iYoyo?.deleteScaleDataBat(list)
            return Reply(listReply?.code, listReply?.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null

    }

    /**
     * 加载七牛配置
     */
    @JvmStatic
    fun loadQiNiuConfig() {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "loadQiNiuConfig: 服务未启动成功")
                return
            }
            iYoyo?.loadQiNiuConfig()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun loadQiNiuConfigV2() {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "loadQiNiuConfigV2: 服务未启动成功")
                return
            }
            iYoyo?.loadQiNiuConfigV2()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun onSavePoint() {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "onSavePoint: 服务未启动成功")
                return
            }
            iYoyo?.onSavePoint()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 下载初始化所需的so
     */
    @JvmStatic
    fun downloadInitSo() {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "downloadInitSo: 服务未启动成功")
                return
            }
            iYoyo?.downloadInitSo()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 下载地图文件
     * @param iYoYoStringListener 回调接口
     */
    @JvmStatic
    fun downloadMapFile(items: String?, iYoYoStringListener: IYoYoStringListener?) {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "downloadMapFile: 服务未启动成功")
                return
            }
            iYoyo?.downloadMapFile(items, iYoYoStringListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 处理地图数据，模式按枚举序号传递
     * @param mode 模式枚举
     * @param dealSkuPath 处理的sku路径
     */
    @JvmStatic
    fun dealMapDataManager(
        mode: SetStudyModeTypeEnum,
        dealSkuPath: String
    ): Reply<*>? {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "dealMapDataManager: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            // The mode is sent as its ordinal, so reordering the SetStudyModeTypeEnum constants
            // changes what the service receives.
            val reply = iYoyo?.dealMapDataManager(mode.ordinal, dealSkuPath)
            return Reply(code = reply?.code, message = reply?.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 同步SKU到本地
     * @param list sku列表
     */
    @JvmStatic
    fun updateLocalDataSyncSo(list: List<YoYoCoreItemInfo>): Reply<Int>? {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "updateLocalDataSyncSo: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            val updateLocalDataSyncSo = iYoyo?.updateLocalDataSyncSo(list)
            // Success is reported whatever integer the service returns, so callers must read the
            // data to learn the outcome.
            return Reply(ReplyCode.Success, "Success", updateLocalDataSyncSo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 同步SKU映射规则，返回0为成功
     * @param totalSize 总数
     * @param data sku列表
     */
    @JvmStatic
    fun skuSyncMapRule(totalSize: Int, data: List<YoYoCoreItemInfo>): Reply<Int>? {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "skuSyncMapRule: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            val skuSyncMapRule = iYoyo?.skuSyncMapRule(totalSize, data)
            // 0 maps to Success and any other value to Unknown, with the raw value kept as data in
            // both; a return of 3, for example, gives Unknown, "Unknown", 3.
            return if (skuSyncMapRule == 0) Reply(ReplyCode.Success, "Success", skuSyncMapRule) else Reply(ReplyCode.Unknown, "Unknown", skuSyncMapRule)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 打印D级别日志信息
     * @param msg 日志信息
     */
    @JvmStatic
    fun logD(level: Int, msg: String?) {
        // level is forwarded as given, and when not connected the message is dropped with only a
        // local notice; logE and logI below differ only in which remote log method they call.
        try {
            if (iYoyo == null) {
                Log.i(TAG, "logD: 服务未启动成功")
                return
            }
            iYoyo?.logD(level, msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打印E级别日志信息
     * @param msg 日志信息
     */
    @JvmStatic
    fun logE(level: Int, msg: String?) {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "logE: 服务未启动成功")
                return
            }
            iYoyo?.logE(level, msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打印I级别日志信息
     * @param msg 日志信息
     */
    @JvmStatic
    fun logI(level: Int, msg: String?) {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "logI: 服务未启动成功")
                return
            }
            iYoyo?.logI(level, msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取SDK版本信息
     */
    @JvmStatic
    val sDKVersion: Reply<YoYoCoreGetVersionReply>?
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getSDKVersion: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val SDKVersion = iYoyo?.getSDKVersion()
                return Reply(ReplyCode.Success, "Success", SDKVersion)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null

        }

    /**
     * 编辑店铺信息
     * @param req 店铺信息
     */
    @JvmStatic
    fun editShopInfo(req: YoYoCoreShopInfoRequest, iYoYoListener: IYoYoListener) {
        // Stores the listener in the slot shared with initActivate and doInstantlyFeedBack,
        // replacing theirs, before checking the connection.
        this.mIYoYoCallback = iYoYoListener
        try {
            if (iYoyo == null) {
                Log.i(TAG, "editShopInfo: 服务未启动成功")
                return
            }
            iYoyo?.editShopInfo(req)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 修改后及时反馈
     * @param listener 回调接口
     */
    @JvmStatic
    fun doInstantlyFeedBack(listener: IYoYoListener) {
        this.mIYoYoCallback = listener
        try {
            if (iYoyo == null) {
                Log.i(TAG, "doInstantlyFeedBack: 服务未启动成功")
                return
            }
            iYoyo?.doInstantlyFeedBack()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置学习分组参数
     * @param groupOptionRequest YoYoCoreGroupOptionRequest 实体类请求参数
     */
    @JvmStatic
    fun setGroupOption(groupOptionRequest: YoYoCoreGroupOptionRequest?) {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "setGroupOption: 服务未启动成功")
                return
            }
            iYoyo?.setGroupOption(groupOptionRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据SKU获取历史图片地址
     */
    @JvmStatic
    fun findHistoryImgBySkuList(sku: String): Reply<List<String>>? {
        if (iYoyo == null) {
            Log.i(TAG, "findHistoryImgBySkuList: 服务未启动成功")
            return Reply(ReplyCode.Unknown, "服务未启动成功")
        }
        try {
            // A null list becomes empty and is still reported as Success.
            val list = iYoyo?.findHistoryImgBySkuList(sku) ?: ArrayList()
            return Reply(ReplyCode.Success, "Success", list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null

    }

    /**
     * 根据名称获取货物icon
     */
    @JvmStatic
    fun getGoodsIconList(name: String): Reply<List<String>> {
        if (iYoyo == null) {
            Log.i(TAG, "getGoodsIconList: 服务未启动成功")
            return Reply(ReplyCode.Unknown, "服务未启动成功")
        }
        try {
            // The icon list is returned as it came, null included.
            val goodsIconList = iYoyo?.getGoodsIcons(name)
            return Reply(ReplyCode.Success, "Success", goodsIconList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Reply(ReplyCode.Unknown, "未知错误")

    }

    /**
     * 根据名称列表获取货物icon
     */
    @JvmStatic
    fun getGoodsIconList(names: List<String>): Reply<Map<String, List<String>>> {
        if (iYoyo == null) {
            Log.i(TAG, "getGoodsIconList: 服务未启动成功")
            return Reply(ReplyCode.Unknown, "服务未启动成功")
        }
        try {
            // LinkedHashMap keeps the order in which the service map is iterated.
            val result = LinkedHashMap<String, List<String>>()
            val goodsIconMap = iYoyo?.getGoodsIconMaps(names) ?: emptyMap()
            for ((key, value) in goodsIconMap) {
                // The service map is untyped, so keys and values are cast: a non-String key or a
                // non-List value throws ClassCastException, caught below as Unknown, while the
                // element type of each list is not checked here.
                @Suppress("UNCHECKED_CAST")
                result[key as String] = value as List<String>
            }
            return Reply(ReplyCode.Success, "Success", result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Reply(ReplyCode.Unknown, "未知错误")
    }

    /**
     * 更新货物状态
     * @param req 请求参数
     */
    @JvmStatic
    fun updateSkuStatus(req: YoYoCoreUpdateSkuRequest): Reply<Map<String, String>>? {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "updateSkuStatus: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            val updateSkuStatus = iYoyo?.updateSkuStatus(req)
            return Reply(updateSkuStatus?.code, updateSkuStatus?.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * limit is forwarded as given, and the result keeps only the reply's code and message.
     */
    @JvmStatic
    fun updateSkuLiveMark(limit: Int): Reply<*>? {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "updateSkuLiveMark: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            val reply = iYoyo?.updateSkuLiveMark(limit)
            return Reply(reply?.code, reply?.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun updateSkuOutLimit(limit: Int): Reply<*>? {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "updateSkuOutLimit: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            val reply = iYoyo?.updateSkuOutLimit(limit)
            return Reply(reply?.code, reply?.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取货物icon地址
     * @param items 货物集合
     */
    @JvmStatic
    fun getGoodsIconUrlList(items: List<YoYoCoreItemInfo>): Reply<List<YoYoCoreItemInfo>> {
        if (iYoyo == null) {
            Log.i(TAG, "getGoodsIconUrlList: 服务未启动成功")
            return Reply(ReplyCode.Unknown, "服务未启动成功")
        }
        try {
            val goodsIconUrlList = iYoyo?.getGoodsUrlIcons(items) ?: emptyList()
            return Reply(ReplyCode.Success, "Success", goodsIconUrlList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Reply(ReplyCode.Unknown, "未知错误")
    }

    /**
     * 根据plu获取货物信息
     * @param plu 单个商品
     */
    @JvmStatic
    fun findItemInfoByPlu(plu: String): Reply<YoYoCoreItemInfo>? {
        if (iYoyo == null) {
            Log.i(TAG, "findItemInfoByPlu: 服务未启动成功")
            return Reply(ReplyCode.Unknown, "服务未启动成功")
        }
        try {
            // Success is returned with whatever the service gave, null included, so callers must
            // check the data to see whether an item was found.
            val itemInfoByPlu = iYoyo?.findItemInfoByPlu(plu)
            return Reply(ReplyCode.Success, "Success", itemInfoByPlu)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 抓图学习拍照
     */
    @JvmStatic
    fun studyModeTakePhoto(): Reply<List<YoYoCoreAIRawBean>>? {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "studyModeTakePhoto: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            return Reply(ReplyCode.Success, "Success", iYoyo?.studyModeTakePhoto())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 学习模式标记
     */
    @JvmStatic
    fun studyModeMark(
        yoYoCoreItemInfo: YoYoCoreItemInfo,
        map: MutableList<YoYoCoreAIRawBean>
    ) {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "studyModeMark: 服务未启动成功")
                return
            }
            iYoyo?.studyModeMark(yoYoCoreItemInfo, map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 抓图学习模式识别
     */
    @JvmStatic
    fun aiMatching(aiMatchingRequest: YoYoCoreAIMatchingRequest?): Reply<*>? {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "aiMatching: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            val aiMatching = iYoyo?.aiMatching(aiMatchingRequest)
            return Reply(aiMatching?.code, aiMatching?.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * AI标记
     */
    @JvmStatic
    fun aiMark(aiMarkRequest: YoYoCoreAiMarkRequest?): Reply<*>? {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "aiMark: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            val aiMark = iYoyo?.aiMark(aiMarkRequest)
            return Reply(aiMark?.code, aiMark?.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取底层存放图片的地址
     */
    @JvmStatic
    fun getLocalImageUrl(imagePath: String?): Reply<String>? {
        if (iYoyo == null) {
            Log.i(TAG, "getLocalImageUrl: 服务未启动成功")
            return Reply(ReplyCode.Unknown, "服务未启动成功")
        }
        try {
            val localImageUrl = iYoyo?.getLocalImageUrl(imagePath)
            return Reply(ReplyCode.Success, "Success", localImageUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 根据搜索关键字分批搜索
     */
    @JvmStatic
    fun getWxItemsBySearch(key: String): Reply<List<YoYoCoreItemInfo>>? {
        if (iYoyo == null) {
            Log.i(TAG, "getWxItemsBySearch: 服务未启动成功")
            return Reply(ReplyCode.Unknown, "服务未启动成功")
        }
        var i = 0
        try {
            dataList.clear()
            while (true) {
                // Pages through the same remote getItemsBySearch call as getItemsBySearch, with
                // the same 1000-row stop rule, and shares dataList with it.
                val itemsBySearch = iYoyo?.getItemsBySearch(i, key) ?: emptyList()
                dataList.addAll(itemsBySearch)
                if (itemsBySearch.size < 1000) {
                    break
                } else {
                    i++
                }
            }
            val result = ArrayList(dataList)
            dataList.clear()
            return Reply(ReplyCode.Success, "Success", result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 是否开启扫码激活
     */
    @JvmStatic
    val openScanCodeActivationStatus: Reply<Boolean>?
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getOpenScanCodeActivationStatus: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val openScanCodeActivationStatus = iYoyo?.openScanCodeActivationStatus
                return Reply(ReplyCode.Success, "Success", openScanCodeActivationStatus)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    /**
     * 获取打开摄像头的方式列表
     */
    @JvmStatic
    val openCameraMethod: Reply<List<YoYoCoreOpenCameraMethodReplay>>?
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getOpenCameraMethod: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val openCameraMethod = iYoyo?.openCameraMethod
                return Reply(ReplyCode.Success, "Success", openCameraMethod)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    /**
     * 设置当前开启的摄像头方式
     */
    @JvmStatic
    fun setCurrentOpenCameraMethod(currentOpenCameraMethod: Int) {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "setCurrentOpenCameraMethod: 服务未启动成功")
                return
            }
            iYoyo?.setCurrentOpenCameraMethod(currentOpenCameraMethod)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取当前开启的摄像头方式
     */
    @JvmStatic
    val currentOpenCameraMethod: Reply<Int>?
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getCurrentOpenCameraMethod: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val currentOpenCameraMethod = iYoyo?.currentOpenCameraMethod
                return Reply(ReplyCode.Success, "Success", currentOpenCameraMethod)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    /**
     * 设置相机区域
     * @param req 相机区域参数
     */
    @JvmStatic
    fun setCameraArea(req: YoYoCoreCameraAreaRequest): Reply<*>? {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "setCameraArea: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            val cameraArea = iYoyo?.setCameraArea(req)
            return Reply(cameraArea?.code, cameraArea?.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取相机区域
     */
    @JvmStatic
    val cameraArea: Reply<YoYoCoreCameraAreaRequest>?
        get() {
            // The connection check sits inside the try here; the outcome matches that of the other
            // getters.
            try {
                if (iYoyo == null) {
                    Log.i(TAG, "getCameraArea: 服务未启动成功")
                    return Reply(ReplyCode.Unknown, "服务未启动成功")
                }
                val cameraArea = iYoyo?.cameraArea
                return Reply(ReplyCode.Success, "Success", cameraArea)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    /**
     * 获取主副摄像头配置列表
     */
    @JvmStatic
    val usbCameraConfigList: Reply<String>?
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getUsbCameraConfigList: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val usbCameraConfigList = iYoyo?.usbCameraConfigList
                // Unlike most getters here, code, message and data all come from the service
                // reply, so a service-side failure shows as its own code rather than Success; a
                // null reply gives all three null.
                return Reply(usbCameraConfigList?.code, usbCameraConfigList?.message, usbCameraConfigList?.data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    /**
     * 设置使用哪个摄像头
     * @param usbCameraDeviceInfo 摄像头名称
     */
    @JvmStatic
    fun setUsbCamera(usbCameraDeviceInfo: String?) {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "setUsbCamera: 服务未启动成功")
                return
            }
            iYoyo?.setUsbCamera(usbCameraDeviceInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取使用哪个摄像头
     */
    @JvmStatic
    val usbCamera: Reply<String>?
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getUsbCamera: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val usbCaber = iYoyo?.usbCamera
                return Reply(ReplyCode.Success, "Success", usbCaber)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    /**
     * 获取摄像头列表
     */
    @JvmStatic
    val usbCameraList: Reply<Map<String, String>>?
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getUsbCameraList: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val usbCameraList = iYoyo?.usbCameraList
                // Passes through the service's code, message and data, as usbCameraConfigList
                // does.
                return Reply(usbCameraList?.code, usbCameraList?.message, usbCameraList?.data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    @JvmStatic
    val nsdGroupName: Reply<String>?
        /**
         * 获取当前的分组
         */
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getNsdGroupName: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val nsdGroupNameInfo = iYoyo?.nsdGroupNameInfo
                return Reply(ReplyCode.Success, "Success", nsdGroupNameInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null

        }

    /**
     * 获取重量单位
     */
    @JvmStatic
    val weightUnit: Reply<Int>?
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getWeightUnit: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val weightUnitInfo = iYoyo?.weightUnitInfo
                return Reply(ReplyCode.Success, "Success", weightUnitInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    /**
     * 设置调试模式
     */
    @JvmStatic
    fun setDebugMode(yoYoCoreDebugModeConstants: YoYoCoreDebugModeConstants?) {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "setDebugMode: 服务未启动成功")
                return
            }
            iYoyo?.setDebugMode(yoYoCoreDebugModeConstants)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取调试模式信息
     */
    @JvmStatic
    val debugModeJson: Reply<String>?
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getDebugModeJson: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val debugModeJsonInfo = iYoyo?.debugModeJsonInfo
                return Reply(ReplyCode.Success, "Success", debugModeJsonInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    /**
     * 匹配学习接口
     */
    @JvmStatic
    fun matchLearningRealMapRule(isOpenStudyMode: Boolean): Reply<*>? {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "matchLearningRealMapRule: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            val matchLearningRealMapRule = iYoyo?.matchLearningRealMapRule(isOpenStudyMode)
            return Reply(matchLearningRealMapRule?.code, matchLearningRealMapRule?.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取地图规则so状态
     */
    @JvmStatic
    val mapRuleSoStatus: Reply<Boolean>?
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getMapRuleSoStatus: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val mapRuleSoStatus = iYoyo?.mapRuleSoStatus
                return Reply(ReplyCode.Success, "Success", mapRuleSoStatus)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null

        }

    @JvmStatic
    val liteEngineSoStatus: Reply<Boolean>?
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getLiteEngineSoStatus: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val liteEngineSoStatus = iYoyo?.liteEngineSoStatus
                return Reply(ReplyCode.Success, "Success", liteEngineSoStatus)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    /**
     * 获取是否开启匹配学习
     */
    @JvmStatic
    val matchLearningRealMapRule: Reply<Boolean>?
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getMatchLearningRealMapRule: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val reply = iYoyo?.getMatchLearningRealMapRule()
                return Reply(ReplyCode.Success, "Success", reply)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    /**
     * 处理学习数据的映射规则
     */
    @JvmStatic
    fun dealLearnDataMapRule(req: YoYoCoreDealLearnDataMapRuleRequest): Reply<*>? {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "dealLearnDataMapRule: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            val learnDataMapRule = iYoyo?.dealLearnDataMapRule(req)
            return Reply(learnDataMapRule?.code, learnDataMapRule?.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun getDeviceInfo(iYoYoDeviceInfoListener: IYoYoDeviceInfoListener, isAutoUpdate: Boolean) {
        try {
            // Stored before the connection check, so the listener is replaced even when nothing is
            // sent; isAutoUpdate is forwarded unchanged.
            mIYoYoDeviceInfoCallback = iYoYoDeviceInfoListener
            if (iYoyo == null) {
                Log.i(TAG, "getDeviceInfo: 服务未启动成功")
                return
            }
            iYoyo?.getDeviceInfo(isAutoUpdate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *  设置识别的速度
     */
    @JvmStatic
    fun setDistinguishSpeed(speed: Int) {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "setDistinguishSpeed: 服务未启动成功")
                return
            }
            iYoyo?.setDistinguishSpeed(speed)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    val distinguishSpeed: Reply<Int>?
        /**
         * 获取识别速度
         */
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getDistinguishSpeed: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val distinguishSpeed = iYoyo?.distinguishSpeed
                return Reply(ReplyCode.Success, "Success", distinguishSpeed)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    /**
     * 获取地图文件下载地址
     */
    @JvmStatic
    fun getDownloadMapFileUrl(iYoYoStringListener: IYoYoStringListener?) {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "getDownloadMapFileUrl: 服务未启动成功")
                return
            }
            iYoyo?.getDownloadMapFileUrl(iYoYoStringListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setProxyInfo(request: YoYoCoreProxyRequest?) {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "setProxyInfo: 服务未启动成功")
                return
            }
            iYoyo?.setProxyInfo(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    val proxyInfo: Reply<YoYoCoreProxyRequest>?
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getProxyInfo: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val proxyInfo = iYoyo?.proxyInfo
                return Reply(ReplyCode.Success, "Success", proxyInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    /**
     * 设置最小识别克重
     */
    @JvmStatic
    fun setMinimumIdentificationGram(gram: Int): Reply<Any>? {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "setMinimumIdentificationGram: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            val reply = iYoyo?.setMinimumIdentificationGram(gram)
            return Reply(reply?.code, reply?.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    val previewWidth: Reply<Int>?
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getPreviewWidth: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val previewWidth = iYoyo?.previewWidth
                return Reply(ReplyCode.Success, "Success", previewWidth)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null

        }

    @JvmStatic
    val previewHeight: Reply<Int>?
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getPreviewHeight: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val previewHeight = iYoyo?.previewHeight
                return Reply(ReplyCode.Success, "Success", previewHeight)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null

        }

    @JvmStatic
    fun setAiMatchingNumber(number: Int) {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "setAiMatchingNumber: 服务未启动成功")
                return
            }
            iYoyo?.setAiMatchingNumber(number)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    val aiMatchingNumber: Reply<Int>?
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getAiMatchingNumber: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val aiMatchingNumber = iYoyo?.aiMatchingNumber
                return Reply(ReplyCode.Success, "Success", aiMatchingNumber)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    @JvmStatic
    val cachePath: Reply<String>?
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getCachePath: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val cacheFilePath = iYoyo?.cacheFilePath
                return Reply(ReplyCode.Success, "Success", cacheFilePath)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null

        }

    @JvmStatic
    fun setCameraMode(cameraMode: Int) {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "setCameraMode: 服务未启动成功")
                return
            }
            iYoyo?.setCameraMode(cameraMode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    val cameraMode: Reply<Int>?
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getCameraMode: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val cameraMode = iYoyo?.cameraMode
                return Reply(ReplyCode.Success, "Success", cameraMode)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null

        }

    @JvmStatic
    fun getCameraStream(isGetOriginalImage: Boolean): Reply<YoYoStreamReply>? {
        if (iYoyo == null) {
            Log.i(TAG, "getCameraStream: 服务未启动成功")
            return Reply(ReplyCode.Unknown, "服务未启动成功")
        }
        try {
            val stream = YoYoStreamReply().apply {
                // getCameraStream1 is the remote method that takes the flag; a null frame becomes
                // an empty array.
                this.stream = iYoyo?.getCameraStream1(isGetOriginalImage) ?: ByteArray(0)
            }
            // Code and message come from the newly built YoYoStreamReply, where only stream is
            // set, so they hold that class's defaults rather than anything from the service.
            return Reply(stream.code, stream.message, stream)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    val cameraStream: Reply<YoYoStreamReply>?
        get() {
            if (iYoyo == null) {
                Log.i(TAG, "getCameraStream: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            try {
                val stream = YoYoStreamReply().apply {
                    this.stream = iYoyo?.cameraStream ?: ByteArray(0)
                }
                // Code and message are taken the same way as in getCameraStream.
                return Reply(stream.code, stream.message, stream)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    @JvmStatic
    fun queryLearnLogV2(): Reply<List<YoYoCoreLogMatchBean>>? {
        if (iYoyo == null) {
            Log.i(TAG, "queryLearnLogV2: 服务未启动成功")
            return Reply(ReplyCode.Unknown, "服务未启动成功")
        }
        try {
            // The remote call runs while the Reply is being built, so a throw there skips Success
            // and ends in null.
            return Reply(ReplyCode.Success, "Success", iYoyo?.queryLearnLogV2())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null

    }

    @JvmStatic
    fun unInit(): Reply<*>? {
        try {
            if (iYoyo == null) {
                Log.i(TAG, "unInit: 服务未启动成功")
                return Reply(ReplyCode.Unknown, "服务未启动成功")
            }
            // Only the remote SDK state is released here; the binding and iYoyo stay in place, so
            // unbindYoYoService is a separate step.
            val reply = iYoyo?.unInit()
            return Reply(reply?.code, reply?.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
