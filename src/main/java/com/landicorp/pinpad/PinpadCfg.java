/*
 * Holds two keypad behaviour flags and logs them.
 */
package com.landicorp.pinpad;

import android.util.Log;

public class PinpadCfg {
	/**
	 * This shared default has Enter clearing the display and key tone off. It differs from the
	 * no-argument constructor, which sets both flags false. Its fields are public, so any change
	 * to it is seen by every user of this instance.
	 */
	public static final PinpadCfg DEFAULT_PINPAD_CFG = new PinpadCfg(true, false);
	
	public boolean mDoesEnterKeyClearDisplay;
	public boolean mEnableKeyTone;

	public PinpadCfg() {
		mDoesEnterKeyClearDisplay = false;
		mEnableKeyTone = false;
	}
	
	public PinpadCfg(boolean doesEnterKeyClearDisplay, boolean enableKeyTone) {
		mDoesEnterKeyClearDisplay = doesEnterKeyClearDisplay;
		mEnableKeyTone = enableKeyTone;
	}
	
	public void dump(String tag, int indentLevel) {
		String indent = Utils.getIndentStr(indentLevel);
		
		Log.d(tag, indent + "mDoesEnterKeyClearDisplay : " +
				mDoesEnterKeyClearDisplay);
		Log.d(tag, indent + "mEnableKeyTone : " + 
				mEnableKeyTone);
	}
}
