/*
 * Mutable open parameters read by SerialPortHelper; path has no default and must be set.
 */
package com.torlafen.serial

open class SerialPortConfig  (){

    companion object {
        var SCALE_TYPE = 1;
    }

    var path: String? = null
    var baudRate = 9600
    var dataBits = 8
    var stopBits = 1
    var parity = 'n'
    var mode = 1

}
