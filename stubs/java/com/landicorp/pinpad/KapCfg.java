/*
 * Stand-in for KapCfg of Landi's PIN pad API (com.landicorp.pinpad), missing from its partial copy
 * in src/main/java: the settings of a KAP: the simplest encrypted key format it accepts and
 * the settings of its three key systems.
 */
package com.landicorp.pinpad;

import android.util.Log;

public class KapCfg {

    public byte mSimplestEncKeyFmt;
    public MkSkCfg mMkSkCfg;
    public DukptCfg mDukptCfg;
    public FixedKeyCfg mFixedKeyCfg;

    public KapCfg() {
        mMkSkCfg = new MkSkCfg();
        mDukptCfg = new DukptCfg();
        mFixedKeyCfg = new FixedKeyCfg();
    }

    public void dump(String tag, int indentLevel) {
        String indent = Utils.getIndentStr(indentLevel);
        Log.d(tag, indent + "mSimplestEncKeyFmt : " + mSimplestEncKeyFmt);
        Log.d(tag, indent + "mMkSkCfg : ");
        if (mMkSkCfg != null) {
            mMkSkCfg.dump(tag, indentLevel + 1);
        }
        Log.d(tag, indent + "mDukptCfg : ");
        if (mDukptCfg != null) {
            mDukptCfg.dump(tag, indentLevel + 1);
        }
        Log.d(tag, indent + "mFixedKeyCfg : ");
        if (mFixedKeyCfg != null) {
            mFixedKeyCfg.dump(tag, indentLevel + 1);
        }
    }
}
