/*
 * Wraps a serial-port weighing scale as one shared instance. Construction opens a serial device,
 * starts a read thread and a write thread, and loads the scale's settings over the link. Commands
 * are hex strings offered to the write thread's queue and sent asynchronously, while queries go
 * through SendAndReceive, which writes a command and returns the matching reply from the read
 * queue. The shared SerialPortConfig.SCALE_TYPE flag picks the command set: type 0 builds messages
 * from ScaleSettings, and type 1 from ProtocolAnalysis or from ASCII text turned into hex. Weight
 * and status come from QHADScale, which this class only reads.
 */
package com.torlafen

import android.util.Log
import com.torlafen.command.SendAndReceive
import com.torlafen.data.ProtocolAnalysis
import com.torlafen.data.QHADCallback
import com.torlafen.data.QHADScale
import com.torlafen.data.ScaleSettings
import com.torlafen.qhlog.QhLog
import com.torlafen.serial.SerialPortConfig
import com.torlafen.serial.SerialPortHelper
import com.torlafen.thread.ADReadThread
import com.torlafen.thread.ADWriteThread
import com.tscale.tsscale.utils.DataConversion
import java.util.Queue

/**
 * QH Scale Sdk
 */

class QHJNIScale {

    /**
     * Every onCreate assigns this before checking whether the port opened, so it is initialized
     * even after a failed open. That is why zero(), tare() and the setters can safely test
     * isOpenDevice.
     */
    private lateinit var mSerial: SerialPortHelper
    private lateinit var mSendAndReceive: SendAndReceive

    /**
     * These are assigned only when the device opened, together with the queues and
     * mSendAndReceive. deleteScale checks isInitialized for that reason.
     */
    private lateinit var readThread: ADReadThread
    private lateinit var writeThread: ADWriteThread

    /**
     * Both queues come from the threads. Offering a string to writeQueue hands the command to the
     * write thread, and readQueue is only consumed through mSendAndReceive.
     */
    private lateinit var readQueue: Queue<String>
    private lateinit var writeQueue: Queue<String>
    /**
     * This is stored and forwarded to the read thread by setCallback, and not read anywhere else
     * in this class.
     */
    private var callback: QHADCallback? = null

    companion object {

        @Volatile
        private var instance: QHJNIScale? = null

        /**
         * 获取 QHJNIScale 实例
         * Get QHJNIScale instance
         */
        fun getScale(): QHJNIScale =
                instance ?: synchronized(this) {
                    // The second null check inside the lock makes two racing callers build only
                    // one scale, so the port is opened only once.
                    instance ?: QHJNIScale().also { instance = it }
                }

        /**
         * Once an instance exists, the port argument is ignored and the existing scale is
         * returned. To switch ports, call deleteScale first, which clears instance.
         */
        fun getScale(port: String): QHJNIScale =
                instance ?: synchronized(this) {
                    instance ?: QHJNIScale(port).also { instance = it }
                }

        /**
         * As above: the port and baud rate apply only when no instance exists yet.
         */
        fun getScale(port: String, baudrate:Int): QHJNIScale =
                instance ?: synchronized(this) {
                    instance ?: QHJNIScale(port, baudrate).also { instance = it }
                }
    }

    /**
     * 初始化秤。
     */
    constructor() {

        // SCALE_TYPE is a shared static. It is set to 1 before onCreate so that initialization
        // loads settings with getSetting, and it stays 1 for every later branch in this class
        // until something reassigns it.
        SerialPortConfig.SCALE_TYPE=1
        onCreate()
    }


    constructor(port: String) {
        SerialPortConfig.SCALE_TYPE=1
        onCreate(port)
    }

    constructor(port: String, baudrate:Int) {
        SerialPortConfig.SCALE_TYPE=1
        onCreate(port,baudrate)
    }

    /**
     * 获取 AD 版本 get AD version
     * @return
     */
    fun getADVersion(): String {
        var version: String
        if (SerialPortConfig.SCALE_TYPE == 0) {
            // Type 0 sends a blocking query and keeps characters 1 to 9 of the reply, dropping the
            // first one. This expects any non-empty reply to have at least 10 characters.
            version = mSendAndReceive.msgReturn("5636")
            if (version.isNotEmpty()) {
                version = version.substring(1, 10)
            }
        } else {
            // Type 1 does no serial traffic and returns the value cached by the last successful
            // getSetting parse.
            version = ProtocolAnalysis.adVersion
        }
        return version
    }

    /**
     * 置零 zero
     * return
     */
    fun zero() {
        // Fire-and-forget: when the port is closed the command is silently dropped, and the caller
        // gets no indication.
        if (mSerial.isOpenDevice) {
            writeQueue.offer("5A34")
        }
    }

    /**
     * 去皮 tare
     * return
     */
    fun tare() {
        if (mSerial.isOpenDevice) {
            writeQueue.offer("5433")
        }
    }

    /**
     * 预扣重  pre tare weight
     * @param preTareValue
     * return
     */
    fun preTareWeight(preTareValue: String): Boolean {
        var mResult = false
        try {
            if (preTareValue.toDouble()<0) {
                return false
            }
            val pTAREString = StringBuffer("pTARE:")
            pTAREString.append(preTareValue)
            pTAREString.append("#")
            val ptareStr = DataConversion.stringToHexString(pTAREString.toString())
            if (mSerial.isOpenDevice) {
                writeQueue.offer(ptareStr)
                // true only means the command was queued, not that the scale acknowledged it.
                QhLog.console(2, "标定 $pTAREString 成功")
                mResult = true
            } else {
                mResult = false
            }
        } catch (e: Exception) {
        }
        return mResult
    }

    /**
     * 清除预扣重值 clear
     * return
     */
    fun clear() {
        if (mSerial.isOpenDevice) {
            // This is only queued when the port is open, like zero() and tare(), and the result is
            // not reported.
            writeQueue.offer("5137")
        }
    }

    /**
     * 设置标定值 set calibration
     * @param caliValue
     * return
     */
    fun setCalibration(caliValue: String): Boolean {
        var mResult = false
        try {
            // Validation works as in preTareWeight: non-numeric input is caught and returns false,
            // and negative input returns false.
            if (caliValue.toDouble()<0) {
                return false
            }

            if (SerialPortConfig.SCALE_TYPE == 0) {
                // The type 0 message is built with a fixed 3 decimals. setZeroPoint instead uses
                // the scale's current QHADScale.decimalCount.
                val calibration = ScaleSettings.calibration(caliValue, 3)
                QhLog.console(2, "${calibration}标定:")
                if (mSerial.isOpenDevice) {
                    writeQueue.offer(calibration)
                    mResult = true
                } else {
                    mResult = false
                }

            } else {
                // For example, caliValue "2000" gives the text "KCAL:2000#", which is sent as hex.
                val cALSring = StringBuffer("KCAL:").append(caliValue)
                        .append("#")
                val calStr = DataConversion.stringToHexString(cALSring.toString())
                if (mSerial.isOpenDevice) {
                    writeQueue.offer(calStr)
                    QhLog.console(2, "标定 $caliValue 成功")
                    mResult = true
                } else {
                    mResult = false
                }
            }
        } catch (e: Exception) {
        }

        return mResult
    }


    /**
     * 设置零点 set zero point
     * @return
     */
    fun setZeroPoint(): Boolean {
        var mResult = false

        if (SerialPortConfig.SCALE_TYPE == 0) {
            // Type 0 records the zero point by calibrating with the value "0.0".
            val strZeroPoint = ScaleSettings.calibration("0.0", QHADScale.decimalCount)
            QhLog.console(2, "${strZeroPoint}标定零点:")
            if (mSerial.isOpenDevice) {
                writeQueue.offer(strZeroPoint)
                QhLog.console(2, "标定零点成功")
                mResult = true
            } else {
                mResult = false
            }
        } else {
            // Type 1 sends the ASCII text "JCAL0:" as hex. There is no parameter, so a closed port
            // is the only way to get false.
            val hexZeroPoint = DataConversion.stringToHexString("JCAL0:")
            if (mSerial.isOpenDevice) {
                writeQueue.offer(hexZeroPoint)
                QhLog.console(2, "标定零点成功")
                mResult = true
            } else {
                mResult = false
            }
        }

        return mResult
    }

    /**
     * 获取库版本 get library version
     * return
     */
    fun getLibraryVersion(): String {
        // This is a constant and needs no device or port.
        return "1.0.21"
    }


    /**
     * 获取秤的序号ISN get serial num ISN
     * return
     */
    fun getISN(): String? {
        if (SerialPortConfig.SCALE_TYPE == 0) {
            // Type 0 keeps the first 8 characters of a non-empty reply. It returns null for an
            // empty reply.
            val sn = mSendAndReceive.msgReturn("4E350")
            if (sn != null && sn.isNotEmpty()) {
                return sn.substring(0, 8)
            }
        } else {
            var str = DataConversion.stringToHexString("CNT:")
            // The query text is sent as hex. A reply such as "CNT:12345" is split on ':' and gives
            // "12345". A non-empty reply without ':' makes split[1] throw.
            str = mSendAndReceive.msgReturn(str)
            if (str != null && str.isNotEmpty()) {
                val split = str.split(":".toRegex()).toTypedArray()
                return split[1]
            }
        }
        return null
    }

    /**
     * 获取重量数据——字符串类型 get String type weight data
     * return
     */
    fun getWeightString(): String {
        // This throws NullPointerException while QHADScale.weight is still null, for example
        // before any reading has arrived.
        return QHADScale.weight!!.weight.toString()
    }

    fun getStringTare(): String{
        // This uses the same QHADScale.weight object as getWeightString and has the same null
        // precondition.
        return QHADScale.weight!!.tare.toString()
    }

    /**
     * 设置波特率 set scale baudrate
     * @param baudtrate
     * return
     */
    private fun setScaleBaudrate(baudtrate: Int) {
        // ScaleSettings holds the whole type 0 configuration, and toWriteEntity serializes all of
        // it. Each such setter changes one field and resends the full block.
        ScaleSettings.baudtrate = baudtrate
        val msg = ScaleSettings.toWriteEntity()
        if (mSerial.isOpenDevice) writeQueue.offer(msg)
    }

    /**
     *设置秤的速度  set Scale's speed
     * @param number
     *return
     */
    private fun setScaleSpeed(number: Int): Boolean {
        var result = false

        if (SerialPortConfig.SCALE_TYPE == 0) {
            // There is no range check on the type 0 path. The type 1 path accepts only 0 to 4.
            ScaleSettings.speed = number
        val msg = ScaleSettings.toWriteEntity()
        if (mSerial.isOpenDevice) {
            writeQueue.offer(msg)
            result=true
        }
        } else {
            if (number<0|| number>4)return false
            ProtocolAnalysis.outSpeed = number
            if (mSerial.isOpenDevice) {
                writeQueue.offer(ProtocolAnalysis.toWriteEntity())
                QhLog.console(3, "设置秤重速度完成");
                result = true
            }
        }
        return result
    }

    /**
     * set division by communication protocol command data
     * 根据通信命令数据设置分度值
     * @param division
     * return
     */
    fun setDivision(division: Int) {
        // This always goes through ScaleSettings, whatever SCALE_TYPE is. The cached field changes
        // even when the port is closed and nothing is sent.
        ScaleSettings.division = division
        val msg = ScaleSettings.toWriteEntity()
        if (mSerial.isOpenDevice) writeQueue.offer(msg)
    }

    /**
     * 根据协议设置最大量程 set MaxRange
     * @param maxRange
     * return
     */
    fun setMaxRange(maxRange: Int) {
        // This writes the integer ScaleSettings.maxRange. setMaxRangeCao writes the string
        // ProtocolAnalysis.maxRange instead.
        ScaleSettings.maxRange = maxRange
        val msg = ScaleSettings.toWriteEntity()
        Log.d("jdoe maxrange", msg)
        if (mSerial.isOpenDevice) writeQueue.offer(msg)
    }

    /**
     * 根据协议设置小数点位数 Set Decimal Number
     * @param number
     * return
     */
    fun setDecimalNumber(number: Int): Boolean {
        var mResult = false

        if (SerialPortConfig.SCALE_TYPE == 0) {
            // In both branches the cached field is updated before the open check, so a false
            // result still leaves the new value cached.
            ScaleSettings.decimal = number
            val msg = ScaleSettings.toWriteEntity()
            if (mSerial.isOpenDevice) {
                writeQueue.offer(msg)
                mResult = true
            }
        } else {
            ProtocolAnalysis.decimal = number
            val protocolOption = ProtocolAnalysis.toWriteEntity()
            if (mSerial.isOpenDevice) {
                writeQueue.offer(protocolOption)
                mResult = true
                QhLog.console(3, "设置小数点位数完成");
            } else {
                mResult = false
            }
        }
        return mResult
    }

    /**
     * 根据通信命令数据设置零点追踪 set zero tracking by communication protocol command data
     * @param number
     * return
     */
    fun setZeroTracking(number: Int): Boolean {
        var mResult = false

        if (SerialPortConfig.SCALE_TYPE == 0) {
            // Type 0 updates the cached ScaleSettings.zeroTracking and resends the full settings
            // block built by toWriteEntity.
            ScaleSettings.zeroTracking = number
            val msg = ScaleSettings.toWriteEntity()
            if (mSerial.isOpenDevice) {
                writeQueue.offer(msg)
                mResult = true
            }
        } else {
            // The type 1 value is cached in ProtocolAnalysis.trackZeroRange. This is the same
            // field that getSetting fills from field 9 of the LDALL reply.
            ProtocolAnalysis.trackZeroRange = number
            val protocolOption = ProtocolAnalysis.toWriteEntity()
            if (mSerial.isOpenDevice) {
                writeQueue.offer(protocolOption)
                mResult = true
                QhLog.console(3, "设置零点追踪完成");
            } else {
                mResult = false
            }
        }
        return mResult
    }

    /**
     * 根据通信命令数据设置自动归零范围 set the auto zero range using the communication command data
     * @param number
     * return
     */
    fun setAutoZeroRange(number: Int): Boolean {
        // Only values 0 to 6 are accepted. In-range values are cached even when the port is
        // closed, and a later setAllSetting sends them.
        if (number<0 || number >6) return false

        ProtocolAnalysis.autoZeroRange = number

        val msg = ProtocolAnalysis.toWriteEntity()
        var readbuff = false;
        if (mSerial.isOpenDevice) {
            writeQueue.offer(msg)
            QhLog.console(3, "设定自动归零范围完成")
            readbuff = true
        }

        return readbuff
    }

    /**
     * set Manual Zero Range
     *
     * @param number
     * @return
     */
    fun setManualZeroRange(number: Int): Boolean {
        // This works like setAutoZeroRange, with the same 0 to 6 range, but sets the manual zero
        // range field.
        if (number<0 || number >6) return false

        ProtocolAnalysis.manualZeroRange = number
        val msg = ProtocolAnalysis.toWriteEntity()
        var readbuff = false;
        if (mSerial.isOpenDevice) {
            writeQueue.offer(msg)
            QhLog.console(3, "设置手动置零范围完成")
            readbuff = true
        }
        return readbuff
    }


    /**
     * 设定模式 set model
     * @param number
     * return
     */
    fun setModel(number: Int): Boolean {
        var result = false

        // There is no range check here, so any integer is cached and sent in the next
        // ProtocolAnalysis block.
        ProtocolAnalysis.model = number

        val msg = ProtocolAnalysis.toWriteEntity()

        if (mSerial.isOpenDevice) {
            writeQueue.offer(msg)
            QhLog.console(3, "设定模式完成");
            result=true
        }

        return result
    }

    /**
     * 根据通信命令数据设置数据传输模式 set data transfer mode with the communication command data
     * @param number
     * return
     */
    fun setProtocol(number: Int): Boolean {
        var mResult = false

        if (SerialPortConfig.SCALE_TYPE == 0) {
            ScaleSettings.protocol = number
            val msg = ScaleSettings.toWriteEntity()
            if (mSerial.isOpenDevice) {
                writeQueue.offer(msg)
                mResult = true
            }
        } else {
            ProtocolAnalysis.protocol = (number)
            val protocolOption = ProtocolAnalysis.toWriteEntity()
            if (mSerial.isOpenDevice) {
                writeQueue.offer(protocolOption)
                mResult = true
                QhLog.console(3, "设置协议完成");
            } else {
                mResult = false
            }
        }
        return mResult
    }

    /**
     * 根据通信命令数据设置第一量程 set first Range with communication command data
     * @param weight
     * return
     */
    fun setFirstRange(weight: Int): Boolean {
        var result = false
        // The value is stored as text. For example, 30 becomes "30", matching the trimmed string
        // getSetting reads from field 3.
        if (weight < 0) return false

        ProtocolAnalysis.firstRange = (weight).toString()
        val msg = ProtocolAnalysis.toWriteEntity()
        if (mSerial.isOpenDevice) {
            writeQueue.offer(msg)
            QhLog.console(3, "设置第一量程完成");
            result = true
        }
        return result
    }

    /**
     * 根据通信命令数据设置第一分度值 set Division1 with communication command data
     * @param number
     * return
     */
    fun setDiv1(number: Int): Boolean {
        var result = false
        // The range is 0 to 6, the same as setDiv2.
        if (number<0 || number>6) return false

        ProtocolAnalysis.division1 = number
        val msg = ProtocolAnalysis.toWriteEntity()
        if (mSerial.isOpenDevice) {
            writeQueue.offer(msg)
            QhLog.console(3, "设置分度值1完成");
            result = true
        }
        return result
    }

    /**
     * 根据通信命令数据设置第二分度值 set Divisin2 use Orders
     * @param number
     * return
     */
    fun setDiv2(number: Int): Boolean {
        var result = false
        if (number<0 || number>6) return false

        // This is the second division, which getSetting fills from field 5 of the reply.
        ProtocolAnalysis.division2 = number
        val msg = ProtocolAnalysis.toWriteEntity()
        if (mSerial.isOpenDevice) {
            writeQueue.offer(msg)
            QhLog.console(3, "设置分度值2 完成");
            result = true
        }
        return result
    }

    /**
     * 根据通信命令数据设置称重最大量程 set Max Range with Orders
     * @param weight
     * return
     */
    fun setMaxRangeCao(weight: Int): Boolean {
        var result = false
        if (weight<0) return false

        // The value is kept as a string for ProtocolAnalysis. For example, 15000 becomes "15000".
        ProtocolAnalysis.maxRange = (weight).toString()
        val msg = ProtocolAnalysis.toWriteEntity()

        if (mSerial.isOpenDevice) {
            writeQueue.offer(msg)
            QhLog.console(3, "设置最大量程完成");
            result = true
        }
        return result
    }

    /**
     * 根据通信命令数据设置com口的开机等待时间 set com wait time with Orders
     * @param number	com wait time
     * return
     */
    fun setComWaitTime(number: Int): Boolean {
        var result = false
        // The range is 0 to 4. Out-of-range values return false before anything is cached.
        if (number<0 || number>4) return false
        ProtocolAnalysis.comWaitTime = number

        if (mSerial.isOpenDevice) {
            writeQueue.offer(ProtocolAnalysis.toWriteEntity())
            QhLog.console(3, "设定com口开机等待时间完成");
            result = true
        }
        return result
    }


    /**
     * 设定所有参数 set all parameters
     * @return
     */
    fun setAllSetting() {
        if (mSerial.isOpenDevice) {
            // This resends the current ProtocolAnalysis cache unchanged. Use it to push fields
            // that were cached while the port was closed, or that were loaded by getSetting.
            writeQueue.offer(ProtocolAnalysis.toWriteEntity())
            QhLog.console(3, "设定所有参数完成");
        }
    }

    /**
     * 获取秤的参数信息 get Parameter info
     * @return
     */
    fun getParameter() {
        // The reply must start with "R". ISO_8859_1 maps each character to one byte, so array
        // indices match character positions, and the offsets read go up to 14, so at least 15
        // characters are expected.
        val mParameter = mSendAndReceive.msgReturn("5231")
        if (mParameter != null && mParameter.isNotEmpty() && mParameter.startsWith("R")) {
            val ASCParameter = mParameter.toByteArray(Charsets.ISO_8859_1)
            QhLog.console(2, DataConversion.encodeHexString(ASCParameter) + "receive paramter data : ")
            ScaleSettings.speed = ASCParameter[1].toInt()
            ScaleSettings.baudtrate = ASCParameter[2].toInt()
            ScaleSettings.communicationMode = ASCParameter[4].toInt()
            ScaleSettings.protocol = ASCParameter[6].toInt()
            ScaleSettings.zeroTracking = ASCParameter[8].toInt()
            ScaleSettings.decimal = ASCParameter[10].toInt()
            ScaleSettings.maxRange = ASCParameter[12].toInt()
            ScaleSettings.division = ASCParameter[14].toInt()

            QhLog.console(2, DataConversion.encodeHexString(ASCParameter))
        }
    }

    private fun getTareValue(): String {
        // The reply is returned as-is, empty or not.
        val tarevalue = mSendAndReceive.msgReturn("5838")
        if (tarevalue != null && tarevalue.isNotEmpty()) {
            return tarevalue
        }
        return tarevalue
    }

    /**
     * 获取秤小数点位数 get decimal count
     * @return
     */
    fun getDecimalCount(): Int {
        // This reads QHADScale and does no serial traffic.
        return QHADScale.decimalCount
    }

    /**
     * 获取标定AD重量 get cal AD weight
     *
     * return
     */
    private fun getCalADWeight(): String {
        // This does a full getSetting round trip first. If that fails, the previously cached value
        // is returned.
        getSetting()
        return ProtocolAnalysis.calAdWeight
    }

    /**
     * 获取最小称量范围 get mini weight range
     *
     * return
     */
    private fun getMiniWeightRange(): String {
        // This works like getCalADWeight: it refreshes through getSetting and then returns the
        // cached miniWeight, which may be stale if the refresh failed.
        getSetting()
        return ProtocolAnalysis.miniWeight
    }

    /**
     * 获取秤的所有参数 get Parameter
     *
     * return
     */
    fun getSetting(): Boolean {
        var cmd: String
        var msg: String
        var mStatus = false
        try {
            // This is the hex-encoded settings query. The reply is expected as readable text
            // starting with "LDALL".
            cmd = "474554414C4C"
            msg = mSendAndReceive.msgReturn(cmd)
            // An empty reply, for example when no answer arrived, returns false before any
            // parsing.
            if (msg == "") {
                return false;
            }
            if (!msg.startsWith("LDALL")) {
                return false;
            }
            if (msg.isNotEmpty()) {
                val parts = msg.split(":".toRegex()).toTypedArray()
                // Expected reply is "LDALL:" followed by at least 17 '#'-separated fields, e.g.
                // "LDALL:1#2#..." gives model 1 and decimal 2. Field 10 is never read. A reply
                // with fewer fields is caught and returns false, possibly after updating some
                // cached fields, and any further ':' in the reply cuts parts[1] short.
                if (parts.get(0) == "LDALL") {
                    // fields after "LDALL:" are separated by '#'
                    val msgList = parts.get(1).split("#".toRegex()).toTypedArray()
                    ProtocolAnalysis.model = msgList.get(0).toInt()
                    ProtocolAnalysis.decimal = (msgList.get(1).toInt())
                    ProtocolAnalysis.maxRange = msgList.get(2).trim()
                    ProtocolAnalysis.firstRange = msgList.get(3).trim()
                    ProtocolAnalysis.division1 = (msgList.get(4)).toInt()
                    ProtocolAnalysis.division2 = (msgList.get(5)).toInt()
                    ProtocolAnalysis.unit = (msgList.get(6)).toInt()
                    ProtocolAnalysis.autoZeroRange = (msgList.get(7)).toInt()
                    ProtocolAnalysis.manualZeroRange = (msgList.get(8)).toInt()
                    ProtocolAnalysis.trackZeroRange = (msgList.get(9)).toInt()
                    ProtocolAnalysis.miniWeight = msgList.get(11).trimStart()
                    ProtocolAnalysis.calAdWeight = (msgList[12])
                    ProtocolAnalysis.adVersion = (msgList.get(13)).trim()
                    ProtocolAnalysis.protocol = (msgList.get(14)).toInt()
                    ProtocolAnalysis.outSpeed = (msgList.get(15)).toInt()
                    ProtocolAnalysis.comWaitTime = msgList.get(16).toInt()
                    mStatus = true
                }
            }
        } catch (e: NumberFormatException) {
            // Only number-format and index errors are caught here. Any other exception from
            // msgReturn propagates to the caller.
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

        // true only when every field from 0 to 16 (except 10) parsed, since mStatus is set after
        // the last assignment.
        return mStatus
    }

    /**
     * 判断重量是否稳定 check weight is stable
     * @return
     */
    fun isStableStatus(): Boolean {
        // This is a flag held in QHADScale and needs no serial query.
        return QHADScale.isStableStatus
    }

    /**
     * 判断是否是否为零点 check is zero status
     * @return
     */
    fun isZeroStatus(): Boolean {
        return QHADScale.isZeroStatus
    }

    /**
     * 判断是否是否在去皮状态 check is tare status
     * @return
     */
    fun isTaredStatus(): Boolean {
        return QHADScale.isTaredStatus
    }

    /**
     * 强制置零 force zero
     * @return
     */
    fun forceZero() {
        if (mSerial.isOpenDevice) {
            // This uses a different command string from zero(), and it is only queued while the
            // port is open.
            writeQueue.offer("5A35")
        }
    }

    /**
     * 发送测试指令 send test message
     * @return
     */
    fun sendMsgTest(msg:String) {
        // Unlike the other commands, this is queued without checking whether the port is open. msg
        // must already be a hex string.
        writeQueue.offer(msg)
    }

    /**
     * 删除秤对象和对应的串口线程 delete Object & thread
     * @return
     */
    fun deleteScale() {
        try {
            // onCreate assigns both threads together, so checking both covers the open case. They
            // are stopped before the port is closed.
            if (::readThread.isInitialized && ::writeThread.isInitialized) {
                readThread.stop()
                writeThread.stop()
            }
            if (::mSerial.isInitialized) {
                if (mSerial.isOpenDevice) {
                    // The port status is cleared before closeDevice is called.
                    mSerial.setSerialPotStatus(false)
                    mSerial.closeDevice()
                }
            }
            // This clears the singleton so the next getScale builds a new object and reopens a
            // port. Callers still holding this object keep a scale whose threads have stopped.
            instance = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * There are three onCreate overloads that differ only in device path and baud rate, so keep
     * their order in step. The threads must exist before SendAndReceive takes their queues, and
     * settings are loaded last because loading needs SendAndReceive.
     */
    private fun onCreate() {
        val option = SerialPortConfig()
        // This is the default device when no port is given.
        option.path = "dev/ttyS7"
        mSerial = SerialPortHelper(option)
        if (mSerial.isOpenDevice) {
            readThread = ADReadThread(mSerial)
            readQueue = readThread.queue
            writeThread = ADWriteThread(mSerial)
            writeQueue = writeThread.queue
            mSendAndReceive = SendAndReceive(writeQueue, readQueue, mSerial)
            if (SerialPortConfig.SCALE_TYPE == 1) {
                getSetting()
                QhLog.console(3, "Using the Cao protocol")
            } else {
                getParameter()
                QhLog.console(3, "Using the KangKang protocol")
            }
            QhLog.console(3, "Scale Initialization Finished")
        } else {
            QhLog.console(5, "The serial port number is incorrect, or the serial port cannot be opened")
        }
    }

    private fun onCreate(pathId: String) {
        val option = SerialPortConfig()
        // The port name is appended to "dev/". For example, "ttyS3" gives "dev/ttyS3".
        option.path = "dev/${pathId}"
        mSerial = SerialPortHelper(option)
        if (mSerial.isOpenDevice) {
            readThread = ADReadThread(mSerial)
            readQueue = readThread.queue
            writeThread = ADWriteThread(mSerial)
            writeQueue = writeThread.queue
            mSendAndReceive = SendAndReceive(writeQueue, readQueue, mSerial)
            if (SerialPortConfig.SCALE_TYPE == 1) {
                getSetting()
                QhLog.console(3, "Using the Cao protocol")
            } else {
                getParameter()
                QhLog.console(3, "Using the KangKang protocol")
            }
            QhLog.console(3, "Scale Initialization Finished")
        } else {
            QhLog.console(5, "The serial port number is incorrect, or the serial port cannot be opened")
        }
    }

    private fun onCreate(pathId: String, baudrate: Int) {
        val option = SerialPortConfig()
        option.path = "dev/${pathId}"
        // Only this overload sets baudRate. The others keep the SerialPortConfig default.
        option.baudRate=baudrate
        mSerial = SerialPortHelper(option)
        if (mSerial.isOpenDevice) {
            readThread = ADReadThread(mSerial)
            readQueue = readThread.queue
            writeThread = ADWriteThread(mSerial)
            writeQueue = writeThread.queue
            mSendAndReceive = SendAndReceive(writeQueue, readQueue, mSerial)
            if (SerialPortConfig.SCALE_TYPE == 1) {
                getSetting()
                QhLog.console(3, "Using the Cao protocol")
            } else {
                getParameter()
                QhLog.console(3, "Using the KangKang protocol")
            }
            QhLog.console(3, "Scale Initialization Finished")
        } else {
            QhLog.console(5, "The serial port number is incorrect, or the serial port cannot be opened")
        }
    }


    /**
     * If the port did not open, readThread was never assigned, so accessing it throws and false is
     * returned. In that case the callback field is still set.
     */
    fun setCallback(cb: QHADCallback): Boolean {
        try {
            this.callback = cb
            readThread.setCallback(cb)
            return true
        } catch (e: Exception) {
            return false
        }
    }

}
