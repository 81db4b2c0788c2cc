/*
 * Activation status codes live in a companion named ActivateStatus: unactivated 0, activated 1,
 * trial activated 2.
 */
package com.zenbevan.ai.core.bean

class Const {
    companion object ActivateStatus {
        const val UNACTIVATED: Int = 0 // 未激活
        const val ACTIVATED: Int = 1 // 已激活
        const val TRIAL_ACTIVATED: Int = 2 // 已激活（试用版）
    }
}
