/*
 * Runs one of two fixed actions chosen by code. Code 0 relearns features on a MiddlewareImpl
 * target, and any other value shows the confirm-password error for a YSVipOpenCardActivity target.
 */
package com.welrarex.middleware.core;

import com.garsavel.kpos.ui.YSVipOpenCardActivity;

public final class DelegateRunnable implements Runnable {
    public final int code;
    public final Object target;

    public DelegateRunnable(Object target, int code) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        int code = this.code;
        Object target = this.target;
        // target must match the type the code selects, or the cast throws ClassCastException.
        switch (code) {
            case 0:
                ((MiddlewareImpl) target).relearnFeatures();
                return;
            default:
                YSVipOpenCardActivity.showConfirmPasswordError((YSVipOpenCardActivity) target);
                return;
        }
    }
}
