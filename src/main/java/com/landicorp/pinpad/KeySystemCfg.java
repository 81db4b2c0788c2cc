/*
 * Holds one integer key-system setting and logs it at a given indent depth.
 */
package com.landicorp.pinpad;

import android.util.Log;

public class KeySystemCfg {
	public int mdummy;

	public KeySystemCfg() {
		mdummy = 0;
	}
	
	public KeySystemCfg(int dummy) {
		mdummy = dummy;
	}
	
	public void dump(String tag, int indentLevel) {
		String indent = Utils.getIndentStr(indentLevel);
		Log.d(tag, indent + "mdummy : " + mdummy);
	}
}
