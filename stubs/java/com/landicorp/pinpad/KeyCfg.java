/*
 * Stand-in for KeyCfg of Landi's PIN pad API (com.landicorp.pinpad), missing from its partial copy
 * in src/main/java: the attributes of a key: usage, algorithm, mode of use, version and
 * exportability.
 */
package com.landicorp.pinpad;

import android.util.Log;

public class KeyCfg {

    public byte mKeyUsage;
    public char mKeyAlgorithm;
    public char mModeOfUse;
    public byte mVersionNumber;
    public byte mExportability;

    public KeyCfg() {
    }

    public KeyCfg(byte keyUsage, char keyAlgorithm, char modeOfUse, byte versionNumber, byte exportability) {
        this.mKeyUsage = keyUsage;
        this.mKeyAlgorithm = keyAlgorithm;
        this.mModeOfUse = modeOfUse;
        this.mVersionNumber = versionNumber;
        this.mExportability = exportability;
    }

    public void dump(String tag, int indentLevel) {
        String indent = Utils.getIndentStr(indentLevel);
        Log.d(tag, indent + "mKeyUsage : " + mKeyUsage);
        Log.d(tag, indent + "mKeyAlgorithm : " + mKeyAlgorithm);
        Log.d(tag, indent + "mModeOfUse : " + mModeOfUse);
        Log.d(tag, indent + "mVersionNumber : " + mVersionNumber);
        Log.d(tag, indent + "mExportability : " + mExportability);
    }
}
