/*
 * Wraps a KeySystemCfg created in the constructor and prints it with dump.
 */
package com.landicorp.pinpad;

import app.log.layout.TextViewUtils;

public class DukptCfg {
    public KeySystemCfg mBase;

    public DukptCfg(){
    	mBase = new KeySystemCfg();
    }
    
    /**
     * Prints a header, then the nested config one indent deeper, or a null line if mBase was set
     * to null.
     */
    public void dump(final String TAG, int indent) {
        String indentstr = Utils.getIndentStr(indent); 
        TextViewUtils.printLine(indentstr, "mBase : ", TAG);
        if(mBase == null)
        	TextViewUtils.printLine(indentstr, "\tnull", TAG);
        else
        	mBase.dump(TAG, indent+1);
    }
}
