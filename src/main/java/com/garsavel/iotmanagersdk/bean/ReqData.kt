/*
 * Holds enterprise, client, hardware and app details for one device as an immutable data class,
 * with most hardware fields filled by default expressions that read Build, SystemClock, Runtime,
 * system services, /proc files and utilcode helpers. Each default runs once per constructor call
 * that omits that argument; copy() reuses the current values instead of probing the device again.
 * Each probe that catches exceptions turns a failure into a fallback string rather than throwing.
 * The display list is stored as a Gson JSON string, not as objects.
 */
package com.garsavel.iotmanagersdk.bean

import android.annotation.SuppressLint
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.util.regex.Pattern
import com.google.gson.Gson

/**
 * Turns off lint's new-API check for the whole class, so API-level safety rests on the runtime
 * SDK_INT checks around Display.mode.
 */
@SuppressLint("NewApi")
data class ReqData(
    /**
     * 企业信息
     *
     */
    val custId: String = "",
    val erpProductType: String = "", //公司产品类型
    val merchantId: String = "",//商户ID
    val erpMerchantDesc: String = "",
    val erpShopId: String = "", //商家ID
    val erpShopDesc: String = "",//商家名称
    val erpShopType: String = "",//商家类型
    val merchantCustId: String = "",
    val erpClientType: String = "1",
    /**
     * 客户端信息
     */
    val posId: String = "", //客户端ID【机器唯一标识】
    val terminalType: String = "AND-SDK",//客户端类型
    val appId: String = "AND-SDK_CONTROL",//应用ID标识
    val province: String = "",//省份
    val city: String = "",//城市
    val rectangle: String = "",//位置编号
    val custTypeId: String = "0",

    /**
     * 硬件信息
     */

    val erpVersion: String = AppUtils.getAppVersionName(),       //软件版本号
    val hardDisk: String = run {
        /**
         * Only the external storage state is checked; when it is not mounted the result is an
         * empty string, even though the size below is taken from the data directory.
         */
        return@run if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) ""
        else try {
            val statFs = StatFs(Environment.getDataDirectory().path)
            val blockCount = statFs.blockCount
            val blockSize = statFs.blockSize
            (blockCount.toLong() * blockSize).toString()
        } catch (exception: Exception) {
            // A failure yields "0", which differs from the "" used when storage is not mounted.
            LogUtils.e(exception.message)
            "0"
        }
    },                                                  //硬盘大小
    val localIp: String = run {
        // The address is looked up twice, with true asking utilcode for IPv4; an empty result
        // falls back to "no get ip".
        return@run if (!TextUtils.isEmpty(NetworkUtils.getIPAddress(true))) NetworkUtils.getIPAddress(true) else "no get ip"
    },                                                       //局域网IP
    val localMac: String = run {
        var localMac = DeviceUtils.getMacAddress()
        // Both an empty value and utilcode's "please open wifi" placeholder are normalised to
        // "no_mac".
        if (TextUtils.isEmpty(localMac) || "please open wifi" == localMac) localMac = "no_mac"
        return@run localMac
    },                                                   //mac地址
    val numOfProcessors: String = Runtime.getRuntime().availableProcessors().toString(),     //核数
    val osBits: String = run {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/cpuinfo"))
            val pattern =
                Pattern.compile("Processor\\s*:\\s*(.*)")
            var line = reader!!.readLine()
            while (line != null) {
                val matcher = pattern.matcher(line)
                if (matcher.matches()) {
                    val group = matcher.group(1)
                    if (TextUtils.isEmpty(group)) {
                        return@run "no"
                    }
                    // Only the first matching line decides: "Processor : AArch64 Processor rev 4"
                    // contains "64" and gives "64"; any other text gives "32".
                    return@run if (group.contains("64")) "64" else "32"
                }
                line = reader!!.readLine()
            }
        } catch (exception: java.lang.Exception) {
            LogUtils.e(exception.message)
        } finally {
            // Runs even after the early returns above, so the file is closed on every path.
            if (reader != null) {
                try {
                    reader!!.close()
                } catch (exception: IOException) {
                    LogUtils.e(exception.message)
                }
            }
        }
        // Reached when no line matches or reading failed.
        return@run "no"
    },                                                    //cpu位数
    val osProduceNum: String = "1",                                      //操作系统数
    val osVersionDesc: String = "Android " + Build.VERSION.RELEASE,                                   //操作系统型号
    val osVersionNum: String = Build.VERSION.RELEASE,                                       //操作系统版本号
    val totalPhys: String = run {
        var totalPhys = 0L
        var reader: BufferedReader? = null
        try {
            // Only the first line of /proc/meminfo is read, expected to look like "MemTotal:
            // 3801204 kB"; 8 is just the buffer size in chars.
            reader = BufferedReader(FileReader("/proc/meminfo"), 8)
            val s = reader!!.readLine()
            // Takes the text between the first ':' and the first 'k', so the example gives
            // "3801204", a size in kB; if either mark is missing, substring throws and the result
            // stays 0.
            val result = s.substring(s.indexOf(':') + 1, s.indexOf('k')).trim { it <= ' ' }
            // A value too big for Int makes toInt() throw, which also leaves 0.
            totalPhys = result.toInt().toLong()
        } catch (exception: Exception) {
            LogUtils.e(exception.message)
        } finally {
            if (reader != null) {
                try {
                    reader!!.close()
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }
            }
        }
        return@run totalPhys.toString()
    },                                                      //内存大小
    val monitorInfo: String = run {
        return@run try {
            val displays =
                (Utils.getApp().getSystemService("display") as DisplayManager).displays
            // With two or more displays only the first two are reported, index 0 flagged true and
            // index 1 false; any further displays are dropped.
            val data = if (displays.size >= 2) {
                listOf(
                    MonitorInfo(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // From API 23 the physical mode size is used, before that the
                            // display's width and height.
                            val mode = displays[0].mode
                            "${mode.physicalWidth}x${mode.physicalHeight}"
                        } else {
                            "${displays[0].width}x${displays[0].height}"
                        },
                        true
                    ),
                    MonitorInfo(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            val mode = displays[1].mode
                            "${mode.physicalWidth}x${mode.physicalHeight}"
                        } else {
                            "${displays[1].width}x${displays[1].height}"
                        },
                        false
                    )
                )

            } else {
                listOf(
                    MonitorInfo(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // With no displays this index throws and the catch returns "".
                            val mode = displays[0].mode
                            "${mode.physicalWidth}x${mode.physicalHeight}"
                        } else {
                            "${displays[0].width}x${displays[0].height}"
                        },
                        true
                    )
                )
            }
            Gson().toJson(data)
        } catch (exception: java.lang.Exception) {
            LogUtils.e(exception.message)
            ""
        }

    },                                               //显示器信息
    val osType: String = "2",
    val manufacturer: String = Build.MANUFACTURER,                                              //主板厂商
    val model: String = android.os.Build.MODEL,                                             //主板型号
    val useTime: String = SystemClock.elapsedRealtime().toString(),                             //开机时间(毫秒)
    val isRoot: String = if (DeviceUtils.isDeviceRooted()) "1" else "0",              //是否ROOT权限
    val isDebug: String = run {
        return@run try {
            val applicationInfo = Utils.getApp().applicationInfo
            // 2 is ApplicationInfo.FLAG_DEBUGGABLE; infix and binds tighter than !=, so this tests
            // the masked bit.
            if (0 != applicationInfo.flags and 2) {
                "1"
            } else {
                "0"
            }
        } catch (exception: java.lang.Exception) {
            LogUtils.e(exception.message)
            "0"
        }
    },                                                        //是否为debug版本
    val modelType: String = run {
        return@run try {
            val dm = DisplayMetrics()
            (Utils.getApp().getSystemService("window") as WindowManager).defaultDisplay.getMetrics(
                dm
            )
            // Diagonal in inches from pixels per axis over dpi per axis: 1080x1920 at 420 dpi
            // gives sqrt(2.571² + 4.571²) ≈ 5.24.
            val screenInches = Math.sqrt(
                Math.pow(
                    (dm.widthPixels / dm.xdpi).toDouble(),
                    2.0
                ) + Math.pow(
                    (dm.heightPixels / dm.ydpi).toDouble(),
                    2.0
                )
            )
            // 8 to 20 inches inclusive gives the tablet label, under 8 the phone label and over 20
            // the large-screen label, so the 5.24 example is a phone.
            if (screenInches >= 8.0 && screenInches <= 20.0) {
                "平板"
            } else if (screenInches < 8.0) {
                "手机"
            } else {
                "大屏"
            }
        } catch (exception: java.lang.Exception) {
            // Failures in the service lookup or metrics give an empty type.
            LogUtils.e(exception.message)
            ""
        }
    },                                                 //设备类型
    val sn: String = PhoneUtils.getSerial(),
    /**
     * app应用信息
     */
    val appVersion: String = "1.2.9", //当前版本
    /**
     * 其他
     */
    val appType: String = "",
    val posType: String = "",           //当前机器为pos机
    val xqBindingErpShopId: String = "", //绑定的门店id
    val erpCashierName: String = "",
    val erpCashierId: String = "",
    val erpXqShopId: String = ""
)
