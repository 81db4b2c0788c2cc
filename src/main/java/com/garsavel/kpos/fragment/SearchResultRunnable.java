/*
 * Carries a USB printer scan result from a delayed post onto the UI thread. There it hides the
 * progress bar, then shows or hides the selection label and save row depending on whether any
 * device was found.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import com.welterex.common.commonutils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 在界面线程上显示usb打印机搜索结果
 */
public final class SearchResultRunnable implements Runnable {
    public final UsbFragment fragment;
    public final List list;

    public SearchResultRunnable(UsbFragment fragment, ArrayList usbDevices) {
        this.fragment = fragment;
        this.list = usbDevices;
    }

    @Override
    public final void run() {
        fragment.getActivity().runOnUiThread(() -> showScanResult(this, list));
    }

    public static void showScanResult(SearchResultRunnable runnable, List finalUsbDevices1) {
        LogUtils2.logWithTag(UsbFragment.class.getSimpleName(), "usb打印机搜索结果-" + finalUsbDevices1.size());
        runnable.fragment.loadPb.setVisibility(View.GONE);
        // An empty result hides both the save row and the selection label, so nothing can be saved
        // when no printer was found.
        if (finalUsbDevices1.size() == 0) {

            runnable.fragment.saveLl.setVisibility(View.GONE);
            runnable.fragment.selectDevicesTv.setVisibility(View.GONE);
        } else {

            runnable.fragment.selectDevicesTv.setVisibility(View.VISIBLE);
            runnable.fragment.saveLl.setVisibility(View.VISIBLE);
        }
    }
}
