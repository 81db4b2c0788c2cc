/*
 * Holds four x,y integer point pairs for a crop region, each defaulting to 0.
 */
package com.zenbevan.ai.core.recog.bean

class VIVRegionCropBean(
    var x0: Int = 0,
    var y0: Int = 0,
    var x1: Int = 0,
    var y1: Int = 0,
    var x2: Int = 0,
    var y2: Int = 0,
    var x3: Int = 0,
    var y3: Int = 0
)
