/*
 * Response with an int error code and an array of android.graphics.PointF crop points, four in the
 * sample.
 */
package com.garsavel.kpos.bean;

import android.graphics.PointF;

public class RespCsGetImageCropConfig {


    /**
     * errorCode : 0
     * points : [{"x":620,"y":106},{"x":563,"y":1708},{"x":1287,"y":1764},{"x":1269,"y":209}]
     */
    public int errorCode;
    public PointF[] points;
}
