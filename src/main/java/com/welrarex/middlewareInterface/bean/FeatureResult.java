/*
 * Mutable bean pairing a sku with a feature string; both start null.
 */
package com.welrarex.middlewareInterface.bean;

public class FeatureResult {
    public String sku;
    public String feature;
}
