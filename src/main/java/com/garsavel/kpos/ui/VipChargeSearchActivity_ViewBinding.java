package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ButterKnifeUtils;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

/**
 * Binds the activity's views and forwards clicks on the three clickable views to onViewClicked.
 */
public class VipChargeSearchActivity_ViewBinding implements Unbinder {
    public VipChargeSearchActivity target;
    /**
     * The clickable views are kept here so unbind can detach their listeners.
     */
    public View keyboardView;
    public View readCardView;
    public View titleBackView;

    /**
     * All ten views are required. Each is looked up in source and cast to its field type.
     */
    public VipChargeSearchActivity_ViewBinding(VipChargeSearchActivity target, View source) {
        this.target = target;
        target.ibvSearch = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ibv_search, source, "field 'ibvSearch'"), R.id.ibv_search, "field 'ibvSearch'", InputBoxView.class);
        View view = ButterKnifeUtils.findRequiredView(R.id.iv_keyboard, source, "field 'ivKeyboard' and method 'onViewClicked'");
        target.ivKeyboard = ButterKnifeUtils.castView(view, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
        this.keyboardView = view;
        // Each clickable view gets its own listener, and each listener calls the same
        // onViewClicked.
        view.setOnClickListener(new KeyboardClickListener(target));
        View view2 = ButterKnifeUtils.findRequiredView(R.id.tktv_read_card, source, "field 'tktvReadCard' and method 'onViewClicked'");
        target.tktvReadCard = ButterKnifeUtils.castView(view2, R.id.tktv_read_card, "field 'tktvReadCard'", TkTextView.class);
        this.readCardView = view2;
        view2.setOnClickListener(new ReadCardClickListener(target));
        target.rlListShow = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.rl_list_show, source, "field 'rlListShow'"), R.id.rl_list_show, "field 'rlListShow'", ViewGroup.class);
        target.rvVipList = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.rv_vip_list, source, "field 'rvVipList'"), R.id.rv_vip_list, "field 'rvVipList'", RecyclerView.class);
        target.pvVipList = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.pv_vip_list, source, "field 'pvVipList'"), R.id.pv_vip_list, "field 'pvVipList'", PageView.class);
        target.llEmptyPage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_empty_page, source, "field 'llEmptyPage'"), R.id.ll_empty_page, "field 'llEmptyPage'", ViewGroup.class);
        target.tvEmpty = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_empty, source, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.hkvKeyboard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.hkv_keyboard, source, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        View view3 = ButterKnifeUtils.findRequiredView(R.id.ll_title_back, source, "field 'llTitleBack' and method 'onViewClicked'");
        target.llTitleBack = ButterKnifeUtils.castView(view3, R.id.ll_title_back, "field 'llTitleBack'", ViewGroup.class);
        this.titleBackView = view3;
        view3.setOnClickListener(new TitleBackClickListener(target));
    }

    /**
     * Can run only once. A second call throws because target is already cleared.
     */
    @Override
    public final void unbind() {
        VipChargeSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated call fails before touching the activity's fields.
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
        // Detaching the listeners drops their references to the activity.
        this.keyboardView.setOnClickListener((View.OnClickListener) null);
        this.keyboardView = null;
        this.readCardView.setOnClickListener((View.OnClickListener) null);
        this.readCardView = null;
        this.titleBackView.setOnClickListener((View.OnClickListener) null);
        this.titleBackView = null;
    }
}
