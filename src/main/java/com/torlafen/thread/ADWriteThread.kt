/*
 * Runs an IO coroutine that, every 50 ms, takes at most one queued hex string and sends it through
 * sendHex, which appends CR LF. Errors are caught per iteration, so the loop continues. A false
 * result from sendHex, for example while the port is closed, drops that command. stop cancels the
 * loop and discards pending commands.
 */
package com.torlafen.thread

import com.torlafen.qhlog.QhLog
import com.torlafen.serial.SerialPortHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.Queue

class ADWriteThread constructor(sp: SerialPortHelper) {

    private lateinit var sendScope: CoroutineScope
    val queue: Queue<String> = ConcurrentLinkedQueue<String>()

    init {
        sendScope = CoroutineScope(Dispatchers.IO)

        sendScope.launch(Dispatchers.IO) {

            QhLog.console(QhLog.i, "Write Thread Starting...")
            while (sendScope.isActive) {
                try {
                    // Thread.sleep is not cancellable, so cancellation is noticed only at the loop
                    // check, up to 50 ms later.
                    Thread.sleep(50)
                    queue.poll()?.apply {
                        sp.sendHex(this)
                        QhLog.console(QhLog.d, "send data:$this")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    QhLog.console(QhLog.e, e.message ?: e.toString())
                }
            }

            // Reached after cancel makes isActive false and the loop exits normally.
            QhLog.console(QhLog.i, "Write Thread Ended...")
        }
    }

    fun stop() {
        if (sendScope.isActive) {
            sendScope.cancel()
            queue.clear()
        }
    }
}
