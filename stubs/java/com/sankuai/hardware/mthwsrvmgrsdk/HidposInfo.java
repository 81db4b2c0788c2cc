/*
 * Stand-in for HidposInfo of the Meituan hardware service SDK: the scanner description that
 * MTHardwareCenter.getScannerInfo hands on; nothing reads it.
 */
package com.sankuai.hardware.mthwsrvmgrsdk;

public class HidposInfo {
}
