/*
 * Mutable bean holding id, sku and model strings, each null until assigned.
 */
package com.welrarex.middlewareInterface.bean;

public class LearnInfo {
    public String id;
    public String sku;
    public String model;
}
