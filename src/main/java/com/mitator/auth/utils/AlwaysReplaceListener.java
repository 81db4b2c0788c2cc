/*
 * Replace-decision callback for SFUtils that approves every replacement it is asked about.
 */
package com.mitator.auth.utils;

final class AlwaysReplaceListener implements SFUtils.OnReplaceListener {

    public AlwaysReplaceListener() {
    }

    @Override
    public boolean onReplace() {
        return true;
    }
}
