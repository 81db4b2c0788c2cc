/*
 * Receives results of the hardware-center print call made in PrintAdmin.print2 and only logs them,
 * with code and message on failure.
 */
package com.garsavel.kpos.print;

import com.welterex.common.commonutils.LogUtils2;
import com.sankuai.hardware.mthwsrvmgrsdk.IPrintCallback;

public final class PrintAdmin$PrintCallback extends IPrintCallback.Stub {
    @Override
    public final void onFailure(int code, String msg) {
        LogUtils2.logWithTag("print", "------MEI_TUAN----print----onPrintFailure---code = " + code + "msg = " + msg);
    }

    @Override
    public final void onSuccess() {
        LogUtils2.logWithTag("print", "------MEI_TUAN----print----onSuccess-> ");
    }
}
