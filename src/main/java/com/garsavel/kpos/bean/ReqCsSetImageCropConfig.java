/*
 * Crop configuration request holding an array of Android PointF values. The sample gives nine
 * points with fractional coordinates between 0 and 1.
 */
package com.garsavel.kpos.bean;

import android.graphics.PointF;

public class ReqCsSetImageCropConfig {

    /**
     * points : [{"y":0.3333333333333333,"x":0},{"y":0.3333333333333333,"x":0.5},{"y":0.3333333333333333,"x":1},{"y":0.6666666666666666,"x":0},{"y":0.6666666666666666,"x":0.5},{"y":0.6666666666666666,"x":1},{"y":1,"x":0},{"y":1,"x":0.5},{"y":1,"x":1}]
     */

    public PointF[] points;

}
