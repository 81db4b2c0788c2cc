/*
 * Keeps one process-wide binding to a remote AIDL service in another package. On Android O and
 * later it is started as a foreground service, and it is bound through the first activity passed
 * to connect. The object's fields hold the connection state: serviceConnection sets the proxy and
 * flag, while disconnect and onServiceDisconnected clear them. Outcomes reach a single listener as
 * integer codes. With permission checking on, the bind callback asks the remote side for
 * permissions, and a lifecycle observer re-checks on each resume. getZenbeVanSDK can rebind on
 * demand and, off the main thread, briefly waits on the shared pool.
 */
package com.zenbevan.sdk.client

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.zenbevan.ai.core.common.log.Logger
import com.zenbevan.sdk.server.IZenbeVanSDK
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ZenbeVanSDKService {

    private val TAG = "[ZenbeVanSDKService]"

    /**
     * Set true only in onServiceConnected, even while permissions are still missing; callers
     * should use isConnected(), which also requires a proxy.
     */
    private var isConnected = false
    /**
     * Held weakly so this object never keeps the activity alive; it is the context for binding,
     * observing the lifecycle and rebinding.
     */
    private var mActivity:WeakReference<FragmentActivity>? = null
    private var zenbeVanSDK: IZenbeVanSDK? = null
    private var mListener: ZenbeVanSDKConnectionListener? = null
    /**
     * Codes passed to onConnect: zero is success and every failure is negative.
     */
    const val CONNECT_CODE_SUCCESS = 0
    const val CONNECT_CODE_DISCONNECTED = -1
    const val CONNECT_CODE_NOT_INSTALLED = -2
    const val CONNECT_CODE_RECONNECTED_FAILED = -3
    const val CONNECT_CODE_PERMISSION_DENIED = -4

    interface ZenbeVanSDKConnectionListener {
        fun onConnect(code: Int)
    }

    fun setConnectionListener(listener: ZenbeVanSDKConnectionListener) {
        mListener = listener
    }

    fun connect(activity: FragmentActivity) {
        connect(activity, true)
    }

    fun connect(activity: FragmentActivity, autoConnectWhenDisconnected: Boolean) {
        connect(activity, autoConnectWhenDisconnected, true)
    }
    /**
     * Both settings are overwritten on every call, even when already connected and the call
     * returns early.
     */
    fun connect(activity: FragmentActivity, autoConnectWhenDisconnected: Boolean, mCheckPermission: Boolean) {
        this.mCheckPermission = mCheckPermission
        this.autoConnectWhenDisconnected = autoConnectWhenDisconnected
        // Skips a second start and bind while a live proxy exists.
        if (isConnected && zenbeVanSDK != null) {
            return
        }
        // Only the first activity is kept; a later one is ignored until disconnect() clears it or
        // the kept one is collected.
        if (mActivity?.get()==null) {
            mActivity = WeakReference(activity)
        }
        val applicationContext = activity.applicationContext
        // Checked before anything is started, so a missing server yields NOT_INSTALLED with no
        // bind attempt.
        if (!isZenbeVanSDKServerInstalled(applicationContext)) {
            Logger.e("$TAG:ZenbeVanSDKServer is not installed")
            mListener?.onConnect(CONNECT_CODE_NOT_INSTALLED)
            return
        }
        val zenbeVanSDKForegroundService = Intent()
        zenbeVanSDKForegroundService.setPackage("com.zenbevan.sdk.server")
        zenbeVanSDKForegroundService.setAction("com.zenbevan.sdk.server.aidl")
        // Uses the kept activity, which may not be the one passed in.
        mActivity?.get()?.apply {
            if (mCheckPermission){
                // Removing first keeps exactly one registration when connect runs repeatedly.
                lifecycle.removeObserver(requestOb)
                lifecycle.addObserver(requestOb)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(zenbeVanSDKForegroundService)
            } else {
                startService(zenbeVanSDKForegroundService)
            }
            // The result arrives later through serviceConnection, so connect returns before
            // isConnected() changes.
            bindService(zenbeVanSDKForegroundService, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Returns the proxy or null. When disconnected on the main thread it only starts a bind and
     * returns at once, so that call still sees null.
     */
    internal fun getZenbeVanSDK(): IZenbeVanSDK? {
        if (!isConnected()) {
            mActivity?.get()?.let {
                if (autoConnectWhenDisconnected) {
                    connect(mActivity?.get()!!)
                    // The bind callback arrives on the main thread, so waiting there cannot succeed.
                    if (Looper.myLooper() == Looper.getMainLooper()) return@let
                    val latch = CountDownLatch(1)
                    // Poll the connection state in the background, up to ten times
                    executors.execute {
                        // Ten polls of 100 ms give about one second of waiting, well inside the
                        // three-second latch timeout.
                        for (i in 1..10) {
                            Logger.d("$TAG:Waiting for connection... ${i}/10")
                            if (isConnected()) {
                                break
                            }
                            try {
                                Thread.sleep(100)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        }
                        // Released whether or not the connection came up; the outcome is judged by
                        // the null check below.
                        latch.countDown()
                    }
                    latch.await(3, TimeUnit.SECONDS)
                }

            }
        }
        // Also fires when auto-connect is off or no activity is kept, since those paths reach here
        // unchanged.
        if (zenbeVanSDK == null) {
            Logger.e("$TAG:ZenbeVanSDK is not connected")
            mListener?.onConnect(CONNECT_CODE_RECONNECTED_FAILED)
        }
        return zenbeVanSDK
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            try {
                zenbeVanSDK = IZenbeVanSDK.Stub.asInterface(service)
                // Set before the permission check, so isConnected() is already true while
                // permissions are pending.
                isConnected = true
                if (mCheckPermission) {
                    if (!checkPermission()) {
                        mHavePermission = false
                        requestPermissions()
                        // No SUCCESS here; requestOb reports it on a later resume once permissions
                        // are granted.
                        return
                    } else {
                        mHavePermission = true
                    }
                }
                mListener?.onConnect(CONNECT_CODE_SUCCESS) ?: return
            }catch (e: Exception){
                // The proxy is dropped and the listener is told the connection is not usable.
                Logger.e("$TAG:onServiceConnected failed: ${e.message}")
                isConnected = false
                zenbeVanSDK = null
                mListener?.onConnect(CONNECT_CODE_DISCONNECTED)
            }
        }

        // Only clears local state. The binding itself is kept until disconnect unbinds it.
        override fun onServiceDisconnected(name: ComponentName?) {
            isConnected = false
            zenbeVanSDK = null
            mListener?.onConnect(CONNECT_CODE_DISCONNECTED)
        }
    }

    /**
     * Linear search over the installed packages for the fixed server package name.
     */
    private fun isZenbeVanSDKServerInstalled(context: Context): Boolean {
        val packageManager = context.packageManager
        val packageName = "com.zenbevan.sdk.server"
        val packages = packageManager.getInstalledPackages(0)
        val packageInfo = packages.find { it.packageName == packageName }
        return packageInfo != null
    }

    /**
     * Does nothing if no activity was kept. One failing step skips the rest of the try block, but
     * local state is still cleared.
     */
    fun disconnect() {
        mActivity?.let {
            try {
                mActivity?.get()?.lifecycle?.removeObserver(requestOb)
                mActivity?.get()?.unbindService(serviceConnection)
                val zenbeVanSDKForegroundService = Intent()
                zenbeVanSDKForegroundService.setPackage("com.zenbevan.sdk.server")
                zenbeVanSDKForegroundService.setAction("com.zenbevan.sdk.server.aidl")
                mActivity?.get()?.stopService(zenbeVanSDKForegroundService)
            }catch (e: Exception){
                e.printStackTrace()
            }
            mActivity = null
            isConnected = false
            zenbeVanSDK = null
        }
    }

    /**
     * False when there is no proxy; otherwise the remote answer, and the remote call may throw.
     */
    fun checkPermission(): Boolean {
        return zenbeVanSDK?.checkPermissions() ?: false
    }
    private var mCheckPermission: Boolean = false
    /**
     * False until success has been reported after a permission check, which stops requestOb from
     * reporting again.
     */
    private var mHavePermission = false
    private var autoConnectWhenDisconnected = true
    /**
     * Runs on each resume, for example after returning from a permission prompt. It asks again
     * while permissions are missing, and reports SUCCESS once they are granted.
     */
    private val requestOb = LifecycleEventObserver { source, event ->
        if (event == Lifecycle.Event.ON_RESUME){
            if (isConnected() && !mHavePermission){
                if (!checkPermission()){
                    mHavePermission=false
                    requestPermissions()
                }else{
                    if (!mHavePermission){
                        mHavePermission=true
                        mListener?.onConnect(CONNECT_CODE_SUCCESS)
                    }
                }
            }
        }

    }
    fun requestPermissions() {
        // Only logs when disconnected; the remote request below is then skipped.
        zenbeVanSDK ?: Logger.e("$TAG:ZenbeVanSDK is not connected")
        zenbeVanSDK?.requestPermissions()
    }
    fun getExecutors(): ThreadPoolExecutor {
        return executors
    }
    /**
     * With the unbounded queue, work beyond the five core threads waits in the queue.
     */
    private val executors = ThreadPoolExecutor(
        5, 20,
        1, TimeUnit.SECONDS,
        LinkedBlockingQueue(),
        ThreadPoolExecutor.CallerRunsPolicy()
    )
    fun isConnected(): Boolean {
        return isConnected && zenbeVanSDK != null
    }

    /**
     * Does nothing when not connected; a remote failure propagates as RemoteException.
     */
    @Throws(RemoteException::class)
    fun serviceSetting(){
        zenbeVanSDK?.serviceSetting()
    }
}
