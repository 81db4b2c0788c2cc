/*
 * Connects DeveloperInterfaceInitActivity to its layout. The constructor finds each required view
 * in the source hierarchy by id, casts it to the type the activity field expects, and stores it in
 * that field. Two clickable views, rl_km_welcome and ll_back_pre, also get debouncing listeners
 * that both call the same activity.onClick. These two are kept in their own fields so that unbind
 * can detach them. The constructor must run before unbind, and unbind can run only once; a second
 * call throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.HoverKeyboardView;
import com.garsavel.kpos.view.SwitchButton;
import butterknife.internal.Utils;

public class DeveloperInterfaceInitActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
     */
    public DeveloperInterfaceInitActivity target;
    /**
     * The two views that carry click listeners, held so that unbind can remove those listeners
     * after the activity's fields are cleared.
     */
    public View viewKmWelcome, viewBackPre;

    public DeveloperInterfaceInitActivity_ViewBinding(DeveloperInterfaceInitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the quoted description if the id is
        // absent from source, and castView fails in the same way if the view is not of the given
        // class.
        view = Utils.findRequiredView(source, R.id.ll_notify_msg, "field 'll_notify_msg'");
        target.ll_notify_msg = Utils.castView(view, R.id.ll_notify_msg, "field 'll_notify_msg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_show_msg, "field 'tv_show_msg'");
        target.tv_show_msg = Utils.castView(view, R.id.tv_show_msg, "field 'tv_show_msg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_ip_address, "field 'et_ip_address'");
        target.et_ip_address = Utils.castView(view, R.id.et_ip_address, "field 'et_ip_address'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_ip_port, "field 'et_ip_port'");
        target.et_ip_port = Utils.castView(view, R.id.et_ip_port, "field 'et_ip_port'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cl_second_root, "field 'cl_second_root'");
        target.cl_second_root = Utils.castView(view, R.id.cl_second_root, "field 'cl_second_root'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_second_pre, "field 'tv_second_pre'");
        target.tv_second_pre = Utils.castView(view, R.id.tv_second_pre, "field 'tv_second_pre'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_km_welcome, "field 'btnKmWelcome'");
        target.btnKmWelcome = Utils.castView(view, R.id.btn_km_welcome, "field 'btnKmWelcome'", TextView.class);
        // The description mentions both the field and onClick, so the failure message says that
        // the click binding is missing as well.
        view = Utils.findRequiredView(source, R.id.rl_km_welcome, "field 'rlKmWelcome' and method 'onClick'");
        target.rlKmWelcome = Utils.castView(view, R.id.rl_km_welcome, "field 'rlKmWelcome'", RelativeLayout.class);
        // Held before view is reused for the next lookup; otherwise unbind would have no reference
        // to this listener's view.
        viewKmWelcome = view;
        // The listener holds the activity, so clicks reach onClick until unbind clears it.
        view.setOnClickListener(new KmWelcomeClickListener(target));
        view = Utils.findRequiredView(source, R.id.loading_pb, "field 'loadingPb'");
        target.loadingPb = Utils.castView(view, R.id.loading_pb, "field 'loadingPb'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.ll_back_pre, "field 'llBackPre' and method 'onClick'");
        target.llBackPre = Utils.castView(view, R.id.ll_back_pre, "field 'llBackPre'", LinearLayout.class);
        viewBackPre = view;
        // Same onClick target as the km welcome view; onClick has to tell the two apart by view
        // id.
        view.setOnClickListener(new BackPreClickListener(target));
        view = Utils.findRequiredView(source, R.id.dropDownSelect_menu, "field 'dropDownSelectMenu'");
        target.dropDownSelectMenu = Utils.castView(view, R.id.dropDownSelect_menu, "field 'dropDownSelectMenu'", DropDownSelectView.class);
        view = Utils.findRequiredView(source, R.id.sb_proxy, "field 'sbProxy'");
        target.sbProxy = Utils.castView(view, R.id.sb_proxy, "field 'sbProxy'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.ll_proxy_config, "field 'llProxyConfig'");
        target.llProxyConfig = Utils.castView(view, R.id.ll_proxy_config, "field 'llProxyConfig'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.et_proxy_ip, "field 'etProxyIp'");
        target.etProxyIp = Utils.castView(view, R.id.et_proxy_ip, "field 'etProxyIp'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_proxy_port, "field 'etProxyPort'");
        target.etProxyPort = Utils.castView(view, R.id.et_proxy_port, "field 'etProxyPort'", EditText.class);
        view = Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'");
        target.hkvKeyboard = Utils.castView(view, R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    }

    @Override
    public final void unbind() {
        DeveloperInterfaceInitActivity target = this.target;
        // The local copy is taken first, so the null check and the clearing of this.target
        // together make a second unbind throw instead of working on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_notify_msg = null;
        target.tv_show_msg = null;
        target.et_ip_address = null;
        target.et_ip_port = null;
        target.cl_second_root = null;
        target.tv_second_pre = null;
        target.btnKmWelcome = null;
        target.rlKmWelcome = null;
        target.loadingPb = null;
        target.llBackPre = null;
        target.dropDownSelectMenu = null;
        target.sbProxy = null;
        target.llProxyConfig = null;
        target.etProxyIp = null;
        target.etProxyPort = null;
        target.hkvKeyboard = null;

        // Removing the listeners drops their references to the activity, so these views no longer
        // keep it reachable.
        viewKmWelcome.setOnClickListener(null);
        viewKmWelcome = null;
        viewBackPre.setOnClickListener(null);
        viewBackPre = null;
    }
}
