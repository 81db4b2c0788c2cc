/*
 * Nullable, Serializable counterpart of PayTopInfoBean's four fields, with the same defaults.
 */
package com.garsavel.kpos.bean

import java.io.Serializable

data class ReqPayInfoBean(var total_qty: String? = "",var dibs_amt:String?=""
                          ,var prom_amt:String?="",var paid_amt:String?="0"):Serializable {


}
