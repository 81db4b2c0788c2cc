/*
 * Pairs a key's KeyCfg with a flag recording whether the pinpad created it, and logs both with
 * indentation.
 */
package com.landicorp.pinpad;

import android.util.Log;

public class KeyInfo {
	public KeyCfg mCfg;
	public boolean mCreatedByPinpad;

	public KeyInfo() {
		mCfg = new KeyCfg();
		mCreatedByPinpad = false;
	}

	/**
	 * Stores cfg by reference; dump tolerates a null cfg and logs "null" for it.
	 */
	public KeyInfo(KeyCfg cfg, boolean createdByPinpad) {
		mCfg = cfg;
		mCreatedByPinpad = createdByPinpad;
	}
	
	public KeyInfo(boolean createdByPinpad) {
		mCreatedByPinpad = createdByPinpad;
		mCfg = new KeyCfg();
	}
	
	public void dump(String tag, int indentLevel) {
		String indent = Utils.getIndentStr(indentLevel);
		
		Log.d(tag, indent + "mCfg : ");
		if(null == mCfg) {
			Log.d(tag, indent + "\t" + "null");
		} else {
			mCfg.dump(tag, indentLevel+1);
		}
		
		Log.d(tag, indent + "mCreatedByPinpad : " + mCreatedByPinpad);
	}
}
