/*
 * Stand-in for MkSkCfg of Landi's PIN pad API (com.landicorp.pinpad), missing from its partial copy
 * in src/main/java: the master/session key system settings of a KAP (KapInfo holds one).
 */
package com.landicorp.pinpad;

import android.util.Log;

public class MkSkCfg {

    public KeySystemCfg mBase;

    public MkSkCfg() {
        mBase = new KeySystemCfg();
    }

    public void dump(String tag, int indentLevel) {
        String indent = Utils.getIndentStr(indentLevel);
        Log.d(tag, indent + "mBase : ");
        if (mBase == null) {
            Log.d(tag, indent + "\tnull");
        } else {
            mBase.dump(tag, indentLevel + 1);
        }
    }
}
