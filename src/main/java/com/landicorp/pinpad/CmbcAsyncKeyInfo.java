/*
 * Carries a key's index, creation time and attribute as strings and logs them with dump.
 */
package com.landicorp.pinpad;

import android.util.Log;

public class CmbcAsyncKeyInfo {
    public String  mKeyIndex;
    public String  mCreateTime;    // 密钥创建时间
    public String  mKeyAttribute; 
    
    public CmbcAsyncKeyInfo() {
        this.mKeyIndex     = null;
        this.mCreateTime   = null;
        this.mKeyAttribute = null;
    }

    public CmbcAsyncKeyInfo(String keyIndex, String createTime, String keyAttribute) {
        this.mKeyIndex     = keyIndex;
        this.mCreateTime   = createTime;
        this.mKeyAttribute = keyAttribute;
    }

    /**
     * Writes one debug line per field under the caller's tag, each prefixed by
     * Utils.getIndentStr(indent) so nested dumps line up; null fields print as null.
     */
    public void dump(final String TAG, int indent) {

        String indentstr = Utils.getIndentStr(indent);
        Log.d(TAG, indentstr  + "mKeyIndex : "      + mKeyIndex    );
        Log.d(TAG, indentstr  + "mCreateTime : "    + mCreateTime  );
        Log.d(TAG, indentstr  + "mKeyAttribute : "  + mKeyAttribute);
    }    
}
