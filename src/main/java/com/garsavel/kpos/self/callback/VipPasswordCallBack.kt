/*
 * Declares one callback, passwordChange, that receives a password string.
 */
package com.garsavel.kpos.self.callback

interface VipPasswordCallBack {
    fun passwordChange(pwdStr:String)
}
