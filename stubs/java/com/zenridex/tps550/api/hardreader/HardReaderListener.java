/*
 * Stand-in for part of the terminal SDK com.zenridex.tps550.api, whose partial copy in src/main/java lacks it: receives the data the hard reader (a serial barcode/card module) reports.
 */
package com.zenridex.tps550.api.hardreader;

public interface HardReaderListener {

    void discoveryData(byte[] data);
}
