/*
 * Stand-in for OnRecogListener of the ZenbeVan recognition service SDK (com.zenbevan), whose service app is
 * not available here. Only the members the app calls.
 */
package com.zenbevan.ai.lib;

import com.zenbevan.ai.lib.bean.RecogData;

public interface OnRecogListener {
    void onRecog(RecogData data);
}
