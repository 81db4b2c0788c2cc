package com.garsavel.kpos.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;

import s3.c_2;

/**
 * Binds UsbFragment's views by id and routes three click targets to its onClick. unbind undoes all
 * of it.
 */
public class UsbFragment_ViewBinding implements Unbinder {

    public UsbFragment target;

    /**
     * The clicked views are kept only so unbind can detach their listeners.
     */
    public View searchView;
    public View saveView;
    public View testPrintView;

    public UsbFragment_ViewBinding(final UsbFragment target, View source) {
        this.target = target;

        View view;
        // The text passed with each id names the field or method it is bound to.
        target.loadPb = c_2.a(c_2.b(R.id.load_pb, source, "field 'loadPb'"), R.id.load_pb, "field 'loadPb'", ProgressBar.class);
        target.itemRv = c_2.a(c_2.b(R.id.item_rv, source, "field 'itemRv'"), R.id.item_rv, "field 'itemRv'", RecyclerView.class);
        target.saveLl = c_2.a(c_2.b(R.id.save_ll, source, "field 'saveLl'"), R.id.save_ll, "field 'saveLl'", LinearLayout.class);
        view = c_2.b(R.id.select_devices_tv, source, "field 'selectDevicesTv'");
        target.selectDevicesTv = c_2.a(view, R.id.select_devices_tv, "field 'selectDevicesTv'", TextView.class);
        // All three views call the same onClick, which switches on the view id, so these ids must
        // match its cases.
        view = c_2.b(R.id.seach_ll, source, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new SearchClickListener(target));
        view = c_2.b(R.id.save_bt, source, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new SaveClickListener(target));
        view = c_2.b(R.id.test_print_bt, source, "method 'onClick'");
        testPrintView = view;
        view.setOnClickListener(new TestPrintClickListener(target));
    }

    @Override
    public final void unbind() {

        UsbFragment target = this.target;
        // unbind may run only once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call trips the check above.
        this.target = null;

        target.loadPb = null;
        target.itemRv = null;
        target.saveLl = null;
        target.selectDevicesTv = null;

        searchView.setOnClickListener(null);
        searchView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        testPrintView.setOnClickListener(null);
        testPrintView = null;
    }
}
