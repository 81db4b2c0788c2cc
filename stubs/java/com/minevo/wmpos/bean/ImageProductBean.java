/*
 * Stand-in for ImageProductBean of the WM recognition service SDK (com.minevo), whose service app is not
 * available here. Only the members the app calls.
 */
package com.minevo.wmpos.bean;

public class ImageProductBean {
}
