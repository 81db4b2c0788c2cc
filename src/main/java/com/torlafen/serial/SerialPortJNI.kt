/*
 * Declares the native port operations in SerialPortLib, which each new instance loads.
 * SerialPortHelper treats an integer result of 1 as success.
 */
package com.torlafen.serial

class SerialPortJNI {
    init {
        System.loadLibrary("SerialPortLib")
    }
    private var nativeSerialPort = 0L

    external fun setMode(mode: Int): Int
    external fun openPort(path: String, baudRate: Int, dataBits: Int, stopBits: Int, parity: Char): Int
    external fun readPort(maxSize: Int): ByteArray?
    external fun writePort(datas: ByteArray): Int
    external fun closePort()

    /**
     * 析构，释放内存
     */
    external fun finalize()
}
