/*
 * Immutable value holding one key's id, label, key code and shift requirement.
 */
package com.garsavel.kpos.bean

data class KeyBoardBean(val id: Int = 0, val name: String = "",
                        val keyCode: Int = 0,val needShift:Boolean=false) {
}
