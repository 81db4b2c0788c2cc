/*
 * Computes, once at class load, a single DEFAULT set of color-appearance viewing parameters from
 * ColorMath's white point, luminance and matrix. The white point is mapped through the matrix into
 * three channel responses, which feed the degree of adaptation, the luminance-level factor FL and
 * the achromatic response A. Instances are immutable apart from the rgbD array they share.
 */
package app.runtime;

import app.util.ColorMath;

/**
 * A set of conditions under which a color is being viewed.
 */

public final class ViewingConditions {
  public static final ViewingConditions DEFAULT;

  public final float n;
  public final float A;
  public final float Nbb;
  public final float Ncb;
  public final float c;
  public final float Nc;
  /**
   * Per-channel adaptation gains; the array is stored as given, so a caller mutating it changes
   * this instance.
   */
  public final float[] rgbD;
  public final float FL;
  public final float FLRoot;
  public final float z;

  static {
    final float[] whitePoint = ColorMath.whitePoint;
    // Adapting luminance derived from ColorMath.luminance by a fixed scale.
    final float adaptingLuminance = (float) (ColorMath.luminance() * 63.66197723675813 / 100.0);
    final float[][] matrix = ColorMath.matrix;

    final float Rw = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1]
            + whitePoint[2] * matrix[0][2];
    final float Gw = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1]
            + whitePoint[2] * matrix[1][2];
    final float Bw = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1]
            + whitePoint[2] * matrix[2][2];

    float cOffset;
    float cBase;
    // The condition is constant, so the first branch is always taken.
    if (1.0f >= 0.9) {
      cOffset = 0.100000046f;
      cBase = 0.59f;
    } else {
      cOffset = 0.12999998f;
      cBase = 0.525f;
    }
    // 0.100000046 + 0.59 gives c of about 0.69.
    final float c = cOffset + cBase;

    // Degree of adaptation, clamped to the range 0 to 1 by the checks below.
    float discountingIlluminant =
            (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
    if (discountingIlluminant > 1.0) {
      discountingIlluminant = 1.0f;
    } else if (discountingIlluminant < 0.0) {
      discountingIlluminant = 0.0f;
    }

    // Each gain blends full adaptation and none: with D = 1 the red gain is 100 / Rw, and with D =
    // 0 it is 1.
    final float[] rgbD = new float[] {
            100.0f / Rw * discountingIlluminant + 1.0f - discountingIlluminant,
            100.0f / Gw * discountingIlluminant + 1.0f - discountingIlluminant,
            100.0f / Bw * discountingIlluminant + 1.0f - discountingIlluminant
    };

    // FL mixes a cube-root term weighted by (1 - k^4)^2 with a linear term weighted by k^4, where
    // k = 1 / (5La + 1) falls as luminance rises.
    float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
    float k4 = k * k * k * k;
    float k4F = 1.0f - k4;
    final float FL = 0.1f * k4F * k4F * (float) Math.cbrt((double) adaptingLuminance * 5.0)
            + k4 * adaptingLuminance;

    // For example n = 1 gives z = 2.48 and Nbb = 0.725.
    final float n = ColorMath.luminance() / whitePoint[1];
    final float z = (float) Math.sqrt(n) + 1.48f;
    final float Nbb = 0.725f / (float) Math.pow(n, 0.2);

    double scaledR = (rgbD[0] * FL * Rw);
    final float rgbAFactor0 =
        (float) Math.pow(scaledR / 100.0, 0.42);
    double scaledG = (rgbD[1] * FL * Gw);
    final float rgbAFactor1 =
        (float) Math.pow(scaledG / 100.0, 0.42);
    double scaledB = (rgbD[2] * FL * Bw);
    final float rgbAFactor2 =
        (float) Math.pow(scaledB / 100.0, 0.42);
    final float[] rgbAFactors =
        new float[] {rgbAFactor0, rgbAFactor1, rgbAFactor2};

    // Achromatic response: adapted channels weighted 2 red, 1 green and 0.05 blue, then scaled by
    // Nbb.
    final float A =
        (400.0f * rgbAFactors[2] / (rgbAFactors[2] + 27.13f) * 0.05f
            + (rgbAFactors[0] * 400.0f / (rgbAFactors[0] + 27.13f) * 2.0f
            + rgbAFactors[1] * 400.0f / (rgbAFactors[1] + 27.13f))) * Nbb;

    // Ncb reuses Nbb, Nc is 1, and FLRoot is the fourth root of FL.
    DEFAULT = new ViewingConditions(n, A, Nbb, Nbb, c, 1.0f, rgbD, FL, (float) Math.pow(FL, 0.25), z);
  }

  public ViewingConditions(float n, float A, float Nbb, float Ncb, float c, float Nc,
                           float[] rgbD, float FL, float FLRoot, float z) {
    this.n = n;
    this.A = A;
    this.Nbb = Nbb;
    this.Ncb = Ncb;
    this.c = c;
    this.Nc = Nc;
    this.rgbD = rgbD;
    this.FL = FL;
    this.FLRoot = FLRoot;
    this.z = z;
  }
}
