/*
 * Immutable request payload of five string fields, each defaulting to empty.
 */
package com.garsavel.kpos.bean

data class ReqPreFacePay(val operate:String="",val code:String="",val zimmetainfo:String="",val rawdata:String="",val device_id:String="") {
}
