/*
 * Connects MoreFunctionActivity's two RecyclerView fields to views in a given layout and releases
 * them again on unbind.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garsavel.kpos.R;

public class MoreFunctionActivity_ViewBinding implements Unbinder
{
    public MoreFunctionActivity target;

    /**
     * Both lookups are required, so a layout lacking rv_left or rv_right fails here with a message
     * naming the field.
     */
    public MoreFunctionActivity_ViewBinding(MoreFunctionActivity target, View source) {
        this.target = target;
        target.rvLeft = Utils.castView(Utils.findRequiredView(source, R.id.rv_left, "field 'rvLeft'"),
                R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
        target.rvRight = Utils.castView(Utils.findRequiredView(source, R.id.rv_right, "field 'rvRight'"),
                R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MoreFunctionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvLeft = null;
        target.rvRight = null;
    }
}
