/*
 * Stand-in for ScaleTypeEnum of the YoYo recognition service SDK (cn.calmebex.yoyocore), whose service app
 * is not available here. Only the members the app calls.
 */
package cn.calmebex.yoyocore.enums;

public enum ScaleTypeEnum {
    Increments,
    All
}
