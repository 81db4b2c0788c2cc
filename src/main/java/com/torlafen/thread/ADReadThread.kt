/*
 * Starts an IO coroutine at construction that reads the port byte by byte into CRLF-terminated
 * lines. It then routes each line by content. Weight lines update the shared QHADScale state and
 * the callback, calibration lines fire a callback, WGT/OK lines are dropped, and everything else
 * is queued for consumers. The catch sits outside the loop, so any exception, such as a failed
 * read or a missing callback, ends reading permanently.
 */
package com.torlafen.thread

import com.torlafen.data.QHADCallback
import com.torlafen.data.QHADScale
import com.torlafen.data.WeightV2
import com.torlafen.qhlog.QhLog
import com.torlafen.serial.SerialPortHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

class ADReadThread constructor(sp: SerialPortHelper) {

    private lateinit var scope: CoroutineScope
    private var callback: QHADCallback? = null
    /**
     * Concurrent queue, so another thread can poll lines while this coroutine offers them.
     */
    val queue: Queue<String> = ConcurrentLinkedQueue<String>()


    init {
        scope = CoroutineScope(Dispatchers.IO)
        scope.launch(Dispatchers.IO) {
            var temp = StringBuilder()
            try {
                QhLog.console(QhLog.i, "Read Thread Starting...")

                while (scope.isActive) {

                    // Read byte by byte until a CRLF-terminated line is complete
                    var hex = String(sp.readData(1), Charsets.UTF_8)
                    temp.append(hex);

                    // This inner loop does not check isActive, so cancellation takes effect only
                    // after a complete line arrives.
                    while (!temp.toString().endsWith("\r\n")){
                        hex = String(sp.readData(1), Charsets.UTF_8)
                        temp.append(hex);
                    }

                    // Order matters. Only a 31-character line containing "kg" is parsed; a "kg"
                    // line of any other length falls through and is queued, unless it matches a
                    // later case.
                    if(temp.contains("kg") && temp.length > 0 && temp.length == 31){
                        weightParse(temp.toString())
                    }
                    else if(temp.contains("WGT") || temp.contains("OK")){
                        // ignored
                    }
                    else if(temp.contains("PRCAL:")){
                        // The callback must be set before any calibration line arrives, or !!
                        // throws and stops the reader.
                        callback!!.onCalibrationSwitchEvent()
                    }else{
                        QhLog.console(QhLog.d, "Read Thread data: $temp}")
                        queue.offer(temp.toString())
                    }
                    // Clears the buffer so the next line starts empty.
                    temp.setLength(0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                temp.setLength(0)
            }
        }
    }

    fun setCallback(callback: QHADCallback?) {
        // Passing null throws here because of !!.
        this.callback = callback!!
    }

    fun stop() {
        // After the first cancel isActive is false, so later calls do nothing.
        if (scope.isActive) {
            scope.cancel()
            queue.clear()
        }
    }

    fun weightParse(weightStr: String) {
        try {
            val weight = WeightV2.obtain()
            weight.initData(weightStr)

            // The shared QHADScale fields are updated before the callback check, so they stay
            // current even with no callback set.
            QHADScale.weight = weight
            QHADScale.isStableStatus = weight.stable
            QHADScale.isTaredStatus = weight.tared
            QHADScale.isZeroStatus = weight.zero
            QhLog.console(QhLog.v, "DeciNum : ${QHADScale.decimalCount}")
            if (callback == null) {
                QhLog.console(QhLog.i, "callback null")
                return;
            }
            callback!!.onWeightUpdate(
                QHADScale.weight!!, QHADScale.isStableStatus, QHADScale.isTaredStatus, QHADScale.isZeroStatus
            )
        } catch (ex: Exception) {
            // Parse or callback errors are logged and swallowed here, so the read loop keeps
            // running.
            ex.printStackTrace()
            QhLog.console(QhLog.e, ex.message ?: ex.toString())
        }
    }
}
