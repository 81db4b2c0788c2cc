/*
 * Binds the activity's view fields to the views in a layout. The constructor finds each required
 * view by id in source, casts it to the field's type and stores it on the activity. Three
 * clickable views also get their own click listener object, and these views are kept so unbind can
 * detach them. unbind nulls the target first and then every bound field, so a second call throws
 * IllegalStateException.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

public class VipChargeSearchActivity_ViewBinding implements Unbinder {
    public VipChargeSearchActivity target;
    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    public View keyboardView;
    public View readCardView;
    public View titleBackView;

    public VipChargeSearchActivity_ViewBinding(VipChargeSearchActivity target, View source) {
        this.target = target;
        // findRequiredView fails if the id is missing; the quoted text names the field in that
        // failure.
        target.ibvSearch = Utils.castView(Utils.findRequiredView(source, R.id.ibv_search, "field 'ibvSearch'"), R.id.ibv_search, "field 'ibvSearch'", InputBoxView.class);
        View view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'ivKeyboard' and method 'onViewClicked'");
        target.ivKeyboard = Utils.castView(view, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
        this.keyboardView = view;
        // Each listener object holds the target activity, so it must be detached in unbind.
        view.setOnClickListener(new VipChargeSearchActivity_ViewBinding$KeyboardClickListener(target));
        View view2 = Utils.findRequiredView(source, R.id.tktv_read_card, "field 'tktvReadCard' and method 'onViewClicked'");
        target.tktvReadCard = Utils.castView(view2, R.id.tktv_read_card, "field 'tktvReadCard'", TkTextView.class);
        this.readCardView = view2;
        view2.setOnClickListener(new VipChargeSearchActivity_ViewBinding$ReadCardClickListener(target));
        target.rlListShow = Utils.castView(Utils.findRequiredView(source, R.id.rl_list_show, "field 'rlListShow'"), R.id.rl_list_show, "field 'rlListShow'", ViewGroup.class);
        target.rvVipList = Utils.castView(Utils.findRequiredView(source, R.id.rv_vip_list, "field 'rvVipList'"), R.id.rv_vip_list, "field 'rvVipList'", RecyclerView.class);
        target.pvVipList = Utils.castView(Utils.findRequiredView(source, R.id.pv_vip_list, "field 'pvVipList'"), R.id.pv_vip_list, "field 'pvVipList'", PageView.class);
        target.llEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty_page, "field 'llEmptyPage'"), R.id.ll_empty_page, "field 'llEmptyPage'", ViewGroup.class);
        target.tvEmpty = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_title_back, "field 'llTitleBack' and method 'onViewClicked'");
        target.llTitleBack = Utils.castView(view3, R.id.ll_title_back, "field 'llTitleBack'", ViewGroup.class);
        this.titleBackView = view3;
        view3.setOnClickListener(new VipChargeSearchActivity_ViewBinding$TitleBackClickListener(target));
    }

    @Override
    public final void unbind() {
        VipChargeSearchActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ibvSearch = null;
        target.ivKeyboard = null;
        target.tktvReadCard = null;
        target.rlListShow = null;
        target.rvVipList = null;
        target.pvVipList = null;
        target.llEmptyPage = null;
        target.tvEmpty = null;
        target.hkvKeyboard = null;
        target.llTitleBack = null;
        // Removing the listeners drops the views' references to the listener objects and, through
        // them, to the activity.
        this.keyboardView.setOnClickListener((View.OnClickListener) null);
        this.keyboardView = null;
        this.readCardView.setOnClickListener((View.OnClickListener) null);
        this.readCardView = null;
        this.titleBackView.setOnClickListener((View.OnClickListener) null);
        this.titleBackView = null;
    }
}
