/*
 * Mutable bean with public fields and no checks; strings start null, isFast false.
 */
package com.welrarex.middlewareInterface.bean;

public class FeatureInfo {
    public String id;
    public String sku;
    public String file;
    public boolean isFast;
}
