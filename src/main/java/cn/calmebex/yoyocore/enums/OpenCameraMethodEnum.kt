/*
 * Lists the ways a camera can be opened, each with its integer code.
 */
package cn.calmebex.yoyocore.enums

enum class OpenCameraMethodEnum private constructor(var code: Int) {
    DefaultOpen(0),
    UseFdOpen(1),
    NativeOpen(2),
    AndroidOpen(3);
}
