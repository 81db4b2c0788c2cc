package com.torlafen.serial

import com.torlafen.qhlog.QhLog
import com.tscale.tsscale.utils.DataConversion

/**
 * Wraps the native port and opens it during construction using config. The path must therefore be
 * set beforehand, or the constructor throws IllegalArgumentException. mIsOpen holds the result of
 * the latest open and gates sendHex. setSerialPotStatus can overwrite it from outside.
 */
class SerialPortHelper constructor(private var config: SerialPortConfig = SerialPortConfig()) {

    /**
     * Lazy, so SerialPortLib is loaded on first use, which is the openDevice call in init.
     */
    private val serialPortDelegate = lazy { SerialPortJNI() }
    private val serialPort: SerialPortJNI
        get() = serialPortDelegate.value
    private var mIsOpen = false

    init {
        if (openDevice()) {
            QhLog.console(QhLog.d, "Serial is Open.")
        }
    }

    fun closeDevice() {
        serialPort.closePort()
    }

    val isOpenDevice get() = mIsOpen

    fun openDevice(): Boolean {
        if (config.path == null) {
           throw IllegalArgumentException("You not have setting the device path !");
        }

        val openResultCode = serialPort.openPort(
            config.path!!,
            config.baudRate,
            config.dataBits,
            config.stopBits,
            config.parity
        )

        // A mode of 0 skips setMode. Any other value is applied right after openPort, before its
        // result is checked.
        if (config.mode != 0) {
            serialPort.setMode(config.mode)
        }

        // The native open reports success as 1; every other code counts as closed.
        if (openResultCode == 1) {
            mIsOpen = true
        } else {
            mIsOpen = false
        }

        return mIsOpen
    }

    fun readData(size: Int): ByteArray {
        val datas = serialPort.readPort(size)

        // Empty arrays are returned as they are. A null from the native read makes the !! throw,
        // which the reader coroutine catches.
        return if (datas != null && datas.isNotEmpty()) {
            datas
        } else datas!!
    }

    fun sendHex(hexCommands: String): Boolean {  //解码
        if (!isOpenDevice) {
            QhLog.console(QhLog.d, "You not open device !!!")
            return false
        }

        val hexStr = hexCommands
        // CR LF is appended before decoding, so "01AB" is sent as the bytes 01 AB 0D 0A.
        val sendData = "${hexStr}0D0A"

        val bytes = DataConversion.decodeHexString(sendData)

        // The native write reports success as 1.
        return serialPort.writePort(bytes) == 1
    }

    fun setSerialPotStatus(mIsOpen: Boolean){
        this.mIsOpen = mIsOpen
    }
}
