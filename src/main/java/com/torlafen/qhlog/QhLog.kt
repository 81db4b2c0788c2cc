/*
 * Logs messages to Android logcat at five levels, adding the caller's class, method and source
 * location taken from the current stack trace. Both console overloads call getAutoJumpLogInfos
 * first and then pick the level. The caller's simple class name becomes the logcat tag. The DEBUG
 * flag, shared by all callers, silences every level. The stack trace is still captured while DEBUG
 * is false. Any level outside 1..5 matches no branch and is dropped silently.
 */
package com.torlafen.qhlog

import android.util.Log

object QhLog {
    /**
     * Level codes accepted by console; callers pass these constants rather than android.util.Log
     * priorities.
     */
    const val v = 1
    const val d = 2
    const val i = 3
    const val w = 4
    const val e = 5

    /**
     * Public and mutable, so it can be switched either through setDebug or by direct assignment.
     */
    var DEBUG = true
    private const val TAG = "QHLog"

    fun setDebug(debug: Boolean) {
        DEBUG = debug
    }

    fun console(level: Int, TAG: String, info: String) {
        val logData = getAutoJumpLogInfos()

        when (level) {
            v -> if (DEBUG) {
                Log.v(logData[0], "$TAG : $info : ${logData[1]}${logData[2]}")
            }
            d -> if (DEBUG) {
                Log.d(logData[0], "$TAG : $info : ${logData[1]}${logData[2]}")
            }
            i -> if (DEBUG) {
                Log.i(logData[0], "$TAG : $info : ${logData[1]}${logData[2]}")
            }
            w -> if (DEBUG) {
                Log.w(logData[0], "$TAG : $info : ${logData[1]}${logData[2]}")
            }
            e -> if (DEBUG) {
                // Only the error branch of this overload leaves TAG out of the message.
                Log.e(logData[0], "$info : ${logData[1]}${logData[2]}")
            }
        }
    }

    fun console(level: Int, info: String) {
        val logData = getAutoJumpLogInfos()

        when (level) {
            v -> if (DEBUG) {
                Log.v(logData[0], "$info : ${logData[1]}${logData[2]}")
            }
            d -> if (DEBUG) {
                Log.d(logData[0], "$info : ${logData[1]}${logData[2]}")
            }
            i -> if (DEBUG) {
                Log.i(logData[0], "$info : ${logData[1]}${logData[2]}")
            }
            w -> if (DEBUG) {
                Log.w(logData[0], "$info : ${logData[1]}${logData[2]}")
            }
            e -> if (DEBUG) {
                Log.e(logData[0], "$info : ${logData[1]}${logData[2]}")
            }
        }
    }

    // Returns the caller's simple class name, method name and source location
    private fun getAutoJumpLogInfos(): Array<String> {
        // Returned unchanged when the stack is too shallow, so the log tag becomes an empty
        // string.
        val logInfos = arrayOf("", "", "")
        val elements = Thread.currentThread().stackTrace
        // The fixed index 4 relies on an exact call depth: console must call this method directly,
        // and the logged code must call console directly. Any added wrapper shifts which frame
        // gets reported.
        if (elements.size < 5) {
            Log.e(TAG, "Stack is too shallow!!")
            return logInfos
        } else {
            // Example: com.torlafen.thread.ADReadThread becomes ADReadThread.
            logInfos[0] =
                elements[4].className.substring(
                    elements[4].className.lastIndexOf(
                        "."
                    ) + 1
                )
            logInfos[1] = "${elements[4].methodName}()"
            logInfos[2] =
                " at (${elements[4].className}.java:${elements[4].lineNumber})"
        }

        return logInfos
    }
}
