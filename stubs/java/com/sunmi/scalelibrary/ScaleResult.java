/*
 * Stand-in for ScaleResult of the Sunmi scale SDK (com.sunmi.scalelibrary): the receiver of the
 * scale's readings (weight and tare in grams with a stable flag, price-computing scales' results,
 * and the zero/overload/motion/error status), which the app subclasses.
 */
package com.sunmi.scalelibrary;

public abstract class ScaleResult {

    public abstract void getResult(int weight, int tare, boolean isStable);

    public abstract void getPrice(int seq, int plu, int weight, String name, String price, boolean isStable,
                                  boolean isAbnormal);

    public abstract void getStatus(boolean isZero, boolean isOverload, boolean isMotion, boolean isError);
}
