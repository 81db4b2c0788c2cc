/*
 * Wires UsbFragment's views and clicks. The constructor looks up each required view in the source
 * layout, assigns the four widget fields, and attaches listeners to the search, save and
 * test-print views, keeping those views so unbind can detach them. unbind may run only once; a
 * second call throws IllegalStateException because target is cleared first.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;

import butterknife.internal.Utils;

public class UsbFragment_ViewBinding implements Unbinder {

    public UsbFragment target;

    /**
     * Held only so unbind can remove their listeners.
     */
    public View searchView;
    public View saveView;
    public View testPrintView;

    public UsbFragment_ViewBinding(final UsbFragment target, View source) {
        this.target = target;

        View view;
        target.loadPb = Utils.castView(Utils.findRequiredView(source, R.id.load_pb, "field 'loadPb'"), R.id.load_pb, "field 'loadPb'", ProgressBar.class);
        target.itemRv = Utils.castView(Utils.findRequiredView(source, R.id.item_rv, "field 'itemRv'"), R.id.item_rv, "field 'itemRv'", RecyclerView.class);
        target.saveLl = Utils.castView(Utils.findRequiredView(source, R.id.save_ll, "field 'saveLl'"), R.id.save_ll, "field 'saveLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.select_devices_tv, "field 'selectDevicesTv'");
        target.selectDevicesTv = Utils.castView(view, R.id.select_devices_tv, "field 'selectDevicesTv'", TextView.class);
        // The description strings only feed the error ButterKnife raises when a required view is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.seach_ll, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new UsbFragment_ViewBinding$SearchClickListener(target));
        view = Utils.findRequiredView(source, R.id.save_bt, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new UsbFragment_ViewBinding$SaveClickListener(target));
        view = Utils.findRequiredView(source, R.id.test_print_bt, "method 'onClick'");
        testPrintView = view;
        view.setOnClickListener(new UsbFragment_ViewBinding$TestPrintClickListener(target));
    }

    @Override
    public final void unbind() {

        UsbFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are released, so a repeated call fails the check above.
        this.target = null;

        target.loadPb = null;
        target.itemRv = null;
        target.saveLl = null;
        target.selectDevicesTv = null;

        // Removing the listeners drops the objects that were built with the fragment from the
        // views.
        searchView.setOnClickListener(null);
        searchView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        testPrintView.setOnClickListener(null);
        testPrintView = null;
    }
}
