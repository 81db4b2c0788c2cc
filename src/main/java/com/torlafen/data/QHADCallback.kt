/*
 * Listener receiving parsed weights with status flags and calibration-switch events.
 */
package com.torlafen.data

interface QHADCallback {
    fun onWeightUpdate(weight: WeightV2?, isStable: Boolean, isTared: Boolean, isZero: Boolean)
    fun onCalibrationSwitchEvent()
}
