/*
 * Binds BlueToothFragment's views and click handlers by id, and undoes this on unbind. The
 * constructor assigns the four view fields and attaches a debouncing listener to each of the
 * search row, save button and test print button, all forwarding to the fragment's onClick. The
 * three View fields keep those views so that unbind can detach the listeners.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.garsavel.kpos.R;

public class BlueToothFragment_ViewBinding implements Unbinder {
    public BlueToothFragment target;
    public View searchView;
    public View saveView;
    public View testPrintView;

    public BlueToothFragment_ViewBinding(final BlueToothFragment blueToothFragment, View view) {
        this.target = blueToothFragment;
        // findRequiredView fails when the id is absent from the layout, and castView fails when
        // the view is not of the given class; the quoted text names the field in that error.
        blueToothFragment.loadPb = Utils.castView(Utils.findRequiredView(view, R.id.load_pb, "field 'loadPb'"), R.id.load_pb, "field 'loadPb'", ProgressBar.class);
        blueToothFragment.itemRv = Utils.castView(Utils.findRequiredView(view, R.id.item_rv, "field 'itemRv'"), R.id.item_rv, "field 'itemRv'", RecyclerView.class);
        blueToothFragment.saveLl = Utils.castView(Utils.findRequiredView(view, R.id.save_ll, "field 'saveLl'"), R.id.save_ll, "field 'saveLl'", LinearLayout.class);
        blueToothFragment.selectDevicesTv = Utils.castView(Utils.findRequiredView(view, R.id.select_devices_tv, "field 'selectDevicesTv'"), R.id.select_devices_tv, "field 'selectDevicesTv'", TextView.class);
        View searchLayout = Utils.findRequiredView(view, R.id.seach_ll, "method 'onClick'");
        this.searchView = searchLayout;
        searchLayout.setOnClickListener(new SearchClickListener(blueToothFragment));
        View saveButton = Utils.findRequiredView(view, R.id.save_bt, "method 'onClick'");
        this.saveView = saveButton;
        saveButton.setOnClickListener(new SaveClickListener(blueToothFragment));
        View testPrintButton = Utils.findRequiredView(view, R.id.test_print_bt, "method 'onClick'");
        this.testPrintView = testPrintButton;
        testPrintButton.setOnClickListener(new TestPrintClickListener(blueToothFragment));
    }

    @Override
    public final void unbind() {
        // Clearing target first means a second unbind hits the throw below instead of nulling the
        // fields twice.
        BlueToothFragment blueToothFragment = this.target;
        if (blueToothFragment != null) {
            this.target = null;
            // Nulling these fields means the fragment no longer holds the bound views.
            blueToothFragment.loadPb = null;
            blueToothFragment.itemRv = null;
            blueToothFragment.saveLl = null;
            blueToothFragment.selectDevicesTv = null;
            this.searchView.setOnClickListener(null);
            this.searchView = null;
            this.saveView.setOnClickListener(null);
            this.saveView = null;
            this.testPrintView.setOnClickListener(null);
            this.testPrintView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
