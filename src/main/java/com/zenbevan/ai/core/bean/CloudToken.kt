/*
 * Mutable holder for bucket, domain, access and token fields, which default to zero or empty
 * strings.
 */
package com.zenbevan.ai.core.bean

class CloudToken {
    var ost = 0
    var validDuration = 0
    var domain = ""
    var bucket = ""
    var accessId = ""
    var accessKey = ""
    var keyPrefix = ""
    var token = ""
}
