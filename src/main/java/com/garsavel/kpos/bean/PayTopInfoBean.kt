/*
 * Mutable payment totals kept as strings; paid_amt starts at "0", the others empty.
 */
package com.garsavel.kpos.bean

data class PayTopInfoBean(var total_qty: String = "",var dibs_amt:String=""
                            ,var prom_amt:String="",var paid_amt:String="0")
