/*
 * Finishes a delayed Bluetooth device load by dispatching work on the fragment's UI thread with
 * the device list it captured.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.ai2.UiDispatchTask;

public final class UpdateDevicesRunnable implements Runnable {
    public final BlueToothFragment fragment;
    public final List list;

    public UpdateDevicesRunnable(BlueToothFragment blueToothFragment, ArrayList arrayList) {
        this.fragment = blueToothFragment;
        this.list = arrayList;
    }

    // Shows the save area only when devices were found and hides the progress bar
    public static void updateViews(UpdateDevicesRunnable updateDevicesRunnable, List list) {
        int size = list.size();
        BlueToothFragment blueToothFragment = updateDevicesRunnable.fragment;
        // An empty list hides both the save row and the selection label, while a list of three
        // devices, for example, makes both visible. The progress bar is hidden in either case.
        if (size == 0) {
            blueToothFragment.saveLl.setVisibility(View.GONE);
            blueToothFragment.selectDevicesTv.setVisibility(View.GONE);
        } else {
            blueToothFragment.saveLl.setVisibility(View.VISIBLE);
            blueToothFragment.selectDevicesTv.setVisibility(View.VISIBLE);
        }
        blueToothFragment.loadPb.setVisibility(View.GONE);
    }

    @Override
    public final void run() {
        BlueToothFragment blueToothFragment = this.fragment;
        // runOnUiThread runs the task at once if already on the UI thread and otherwise queues it.
        // The list passed is the one captured at construction.
        blueToothFragment.getActivity().runOnUiThread(new UiDispatchTask(8, this, this.list));
    }
}
