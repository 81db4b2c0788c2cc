/*
 * Stand-in for part of the terminal SDK com.zenridex.tps550.api, whose partial copy in src/main/java lacks it: a configuration read from the app's assets (HardReader holds one; nothing reads it).
 */
package com.zenridex.tps550.api.util;

public class AssetProperty {
}
