/*
 * Static helpers for logging and for reading the device's product state through a native library.
 * Loading the class runs the static block, which loads that library and then runs the package
 * manager command to find the fse_jni version. A failure in either step is logged or printed, and
 * the class still initialises.
 */
package com.landicorp.security.common;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 存放一些常用的静态函数.
 */
public class Utils {
	private static final boolean DEBUG = true;
	private static final String TAG = "SecurityUtils";
	/**
	 * This empty initializer runs before the static block below because it comes first in the
	 * text, so the version found there is not overwritten; it stays empty when none is found.
	 */
	private static String FSE_JNI_VERSION = "";

	public static final int PS_MANU = 0;
	public static final int PS_NORMAL = 1;
	public static final int PS_REPAIR = 2;
	public static final int PS_MOCKUP = 3;

	/**
	 * 把int的状态值转换为相应的字符串.
	 * @param st 需要转换的状态{@code PS_MANU PS_NORMAL PS_REPAIR PS_MOCKUP}.
	 */
	public static String convertProductStateToStr(int st) {
		switch(st) {
		case PS_MANU :
			return "manu";
		case PS_NORMAL :
			return "normal";
		case PS_REPAIR :
			return "repair";
		case PS_MOCKUP :
			return "mockup";
		}

		// Any value outside 0 to 3 falls through to this line, e.g. 5 gives "unknown state : 5".
		return "unknown state : " + st;
	}

	// byte[]

	public static final void dumpByteArray(
		String tag, byte[] array, int indentLevel)
	{
		String indentStr = "";
		for (int i = 0; i < indentLevel; ++i) {
			indentStr = indentStr + "\t";
		}

		if (array == null) {
			Log.d(tag, indentStr + "null");
			return;
		}

		for (int i = 0; i < array.length; ++i) {
			Log.d(tag,
				indentStr + String.format("0x%02x, ", array[i])
				);
		}

		return;
	}

	// indent

	public static String getIndentStr(int indent) {
		int currentIndent = indent;
		// Caps the indent at 16 tabs; a zero or negative indent gives an empty string.
		if (currentIndent >= 16) {
			currentIndent = 16;
		}

		String indentStr = "";
		for (int i = 0; i < currentIndent; ++i) {
			indentStr = indentStr + "\t";
		}

		return indentStr;
	}

	private static void debugLog(String msg) {
		if (DEBUG) {
			Log.d(TAG, msg);
		}
		return;
	}

	private static void errorLog(String msg) {
		Log.e(TAG, msg);
		return;
	}

	private static void infoLog(String msg) {
		Log.i(TAG, msg);
		return;
	}

	private static void warnLog(String msg) {
		Log.w(TAG, msg);
		return;
	}

	// get product state

	/**
	 * 获取样机状态.
	 * @return 样机状态 PS_MANU PS_NORMAL PS_REPAIR PS_MOCKUP -1
	 */
	public static int getProductState() {
		try {
			// Returns -1 when the native call throws an Exception, so callers can get -1 besides
			// the four PS_ values.
			return getProductState_native();
		}
		catch (final Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	private static native int getProductState_native();

	// system loading

	static {
		String version;

		debugLog("to load native lib.");
		try {
			System.loadLibrary("_framework_security_ext");
		}
		catch (final UnsatisfiedLinkError e) {
			errorLog("can not load native lib.");
		}

		Process p = null;
		BufferedReader reader = null;
		try {
			p = Runtime.getRuntime().exec(
				"/usr/bin/PackageManager info fse_jni");
			reader = new BufferedReader(
				new InputStreamReader(p.getInputStream(), "GB2312"));
			// Reads the command's output as GB2312 and stops at the first line starting with
			// "Version: "; substring(9) drops those nine characters, so "Version: abc" gives
			// "abc".
			while ((version = reader.readLine()) != null) {
				if (version.startsWith("Version: ")) {
					FSE_JNI_VERSION = version.substring(9);
					debugLog("Utils get fse jni version :" + FSE_JNI_VERSION);
					break;
				}
			}
		}
		catch (final IOException e) {
			e.printStackTrace();
		}
		finally {
			if (reader != null) {
				try {
					reader.close();
				}
				catch (final IOException e) {
					e.printStackTrace();
				}
			}
			// The finally block closes the reader and destroys the process, whether a version line
			// was found, none was found, or reading failed.
			if (p != null) {
				p.destroy();
			}
		}
	}
}
