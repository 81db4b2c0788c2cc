/*
 * Empty interface with no methods, so implementers have nothing to provide.
 */
package com.garsavel.kpos.utils;

public interface MarkerCallback {
}
