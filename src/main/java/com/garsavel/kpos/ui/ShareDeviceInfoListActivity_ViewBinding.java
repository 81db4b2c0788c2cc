/*
 * Uses ButterKnife to bind the views of the ShareDeviceInfoListActivity layout to that activity's
 * fields. Clicks on the keyboard toggle and Save buttons go to onViewClicked. The constructor
 * looks up and type-checks each view, keeping the two clickable ones here. unbind, allowed only
 * once, nulls the fields and detaches those two listeners.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ShareDeviceInfoListActivity_ViewBinding implements Unbinder {

    public ShareDeviceInfoListActivity target;

    /**
     * These views are kept by the binding so their listeners can be removed even after the
     * target's fields are nulled.
     */
    public View keyCodeShowView;
    public View saveView;

    public ShareDeviceInfoListActivity_ViewBinding(final ShareDeviceInfoListActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class throws IllegalStateException naming the field
        // in the quoted text.
        target.llInput = Utils.castView(Utils.findRequiredView(source, R.id.ll_input, "field 'llInput'"), R.id.ll_input, "field 'llInput'", LinearLayout.class);
        target.rvList = Utils.castView(Utils.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.llEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvEmpty = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_key_code_show, "field 'ivKeyCodeShow' and method 'onViewClicked'");
        target.ivKeyCodeShow = Utils.castView(view, R.id.iv_key_code_show, "field 'ivKeyCodeShow'", ImageView.class);
        keyCodeShowView = view;
        // The debouncing listener ignores a click that comes before the main thread re-enables
        // clicking, so a quick double tap on Save sends one detail request. Both views share
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }

        });
        target.etInput = Utils.castView(Utils.findRequiredView(source, R.id.et_input, "field 'etInput'"), R.id.et_input, "field 'etInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }

        });
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    }

    @Override
    public void unbind() {
        ShareDeviceInfoListActivity target = this.target;
        // A second call fails here, before the listener removal below would run on views that were
        // already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.llInput = null;
        target.rvList = null;
        target.llEmpty = null;
        target.tvEmpty = null;
        target.ivKeyCodeShow = null;
        target.etInput = null;
        target.tvSave = null;
        target.hkvKeyboard = null;

        // Removing the listeners cuts the path from the views to the anonymous listeners, which
        // capture the activity.
        keyCodeShowView.setOnClickListener(null);
        keyCodeShowView = null;
        saveView.setOnClickListener(null);
        saveView = null;

    }
}
