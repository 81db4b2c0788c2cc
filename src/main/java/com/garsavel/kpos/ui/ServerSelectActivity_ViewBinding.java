/*
 * Binds ServerSelectActivity's views and click handlers. The constructor looks up each view in
 * source, stores it in the activity's field, and gives the four clickable views a debouncing
 * listener that calls onClick. unbind reverses this once, clearing the activity fields and the
 * listeners. tv_version_info is kept only as a click source and has no field on the activity.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garsavel.kpos.R;

public class ServerSelectActivity_ViewBinding implements Unbinder {
    public ServerSelectActivity target;

    /**
     * The clickable views are held here so that unbind can still remove their listeners after the
     * activity's own fields have been nulled.
     */
    public View llServerPreView;

    public View rlHanderConnetView;

    public View rlAutoConnetView;

    public View tvVersionInfoView;

    public ServerSelectActivity_ViewBinding(final ServerSelectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout, and castView fails if the
        // view has another type. The string names the field or method in that error.
        view = Utils.findRequiredView(source, R.id.ll_server_pre, "field 'llServerPre' and method 'onClick'");
        target.llServerPre = Utils.castView(view, R.id.ll_server_pre, "field 'llServerPre'", LinearLayout.class);
        llServerPreView = view;
        view.setOnClickListener(new LlServerPreClick(target));
        view = Utils.findRequiredView(source, R.id.rl_hander_connet, "field 'rlHanderConnet' and method 'onClick'");
        target.rlHanderConnet = Utils.castView(view, R.id.rl_hander_connet, "field 'rlHanderConnet'", RelativeLayout.class);
        rlHanderConnetView = view;
        view.setOnClickListener(new RlHanderConnetClick(target));
        view = Utils.findRequiredView(source, R.id.rl_auto_connet, "field 'rlAutoConnet' and method 'onClick'");
        target.rlAutoConnet = Utils.castView(view, R.id.rl_auto_connet, "field 'rlAutoConnet'", RelativeLayout.class);
        rlAutoConnetView = view;
        view.setOnClickListener(new RlAutoConnetClick(target));
        view = Utils.findRequiredView(source, R.id.tv_server_pre, "field 'tvServerPre'");
        target.tvServerPre = Utils.castView(view, R.id.tv_server_pre, "field 'tvServerPre'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_server_f5, "field 'tvServerF5'");
        target.tvServerF5 = Utils.castView(view, R.id.tv_server_f5, "field 'tvServerF5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_server_f12, "field 'tvServerF12'");
        target.tvServerF12 = Utils.castView(view, R.id.tv_server_f12, "field 'tvServerF12'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_version_info, "method 'onClick'");
        tvVersionInfoView = view;
        view.setOnClickListener(new VersionInfoClick(target));
    }

    @Override
    public final void unbind() {
        ServerSelectActivity target = this.target;
        // target is cleared before anything else, so a second call to unbind throws instead of
        // nulling things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llServerPre = null;
        target.rlHanderConnet = null;
        target.rlAutoConnet = null;
        target.tvServerPre = null;
        target.tvServerF5 = null;
        target.tvServerF12 = null;

        // Detaching the listeners stops the views from holding listener objects, each of which
        // keeps a reference to the activity.
        llServerPreView.setOnClickListener(null);
        llServerPreView = null;
        rlHanderConnetView.setOnClickListener(null);
        rlHanderConnetView = null;
        rlAutoConnetView.setOnClickListener(null);
        rlAutoConnetView = null;
        tvVersionInfoView.setOnClickListener(null);
        tvVersionInfoView = null;
    }
}
