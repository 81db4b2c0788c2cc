/*
 * Checks one device's license against the server on its own thread, so several checks can run in
 * parallel. Each check adds any non-success code to the shared results list. In every case,
 * including errors, it counts down the shared latch.
 */
package com.mitator.auth;

import com.mitator.auth.utils.LogUtils;
import com.mitator.saas.fresh.exception.BusinessException;
import com.mitator.saas.fresh.exception.ExceptionCode;
import com.mitator.saas.fresh.vm.AndroidDeviceVM;

import java.util.List;
import java.util.concurrent.CountDownLatch;

class LicenseCheckThread extends Thread {
    /**
     * Supplies the device details and the SaaS client through static accessors on the manager.
     */
    final SFAuthManager manager;
    /**
     * Shared with the other checking threads. Only failure codes are added, so an empty list means
     * no check reported an error.
     */
    final List results;
    final CountDownLatch latch;

    public LicenseCheckThread(final SFAuthManager manager, final List results, final CountDownLatch latch) {
        this.manager = manager;
        this.results = results;
        this.latch = latch;
    }

    @Override
    public void run() {
        AndroidDeviceVM androidDeviceVM = new AndroidDeviceVM();
        SFAuthManager.fillDeviceInfo(this.manager, androidDeviceVM, "");
        try {
            // Device info is filled with an empty info string. Exceptions are only logged and add
            // nothing to the results.
            ExceptionCode exceptionCode = SFAuthManager.getSaasClient(this.manager).checkLicenseError(androidDeviceVM);
            if (exceptionCode != ExceptionCode.SUCCESS) {
                this.results.add(exceptionCode);
                LogUtils.print("check deac res:" + exceptionCode);
            }
        } catch (BusinessException e) {
            LogUtils.print("check deac fail1:" + e);
        } catch (Exception e) {
            LogUtils.print("check deac fail2:" + e.getMessage());
        } finally {
            // Counting down in finally keeps a thread waiting on the latch from blocking forever
            // when the client throws.
            this.latch.countDown();
        }
    }
}
