/*
 * Stand-in for PriceChangeType of the YoYo recognition service SDK (cn.calmebex.yoyocore), whose service app
 * is not available here. Only the members the app calls.
 */
package cn.calmebex.yoyocore.enums;

public enum PriceChangeType {
    Normal,
    Changed
}
