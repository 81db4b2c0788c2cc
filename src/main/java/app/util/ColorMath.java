package app.util;

/**
 * CAM16 constants: the D65 white point, the XYZ to cone-response matrix, and the luminance of the
 * mid-grey background.
 */
public final class ColorMath {
    /** D65 white point in XYZ. */
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};

    /** XYZ to CAM16 RGB. */
    public static final float[][] matrix = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    /** Y of L* 50, the mid-grey background (about 18.42). */
    public static float luminance() {
        final float lStar = 50.0f;
        return (float) Math.pow((lStar + 16.0) / 116.0, 3) * 100.0f;
    }
}
