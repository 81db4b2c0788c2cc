package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SingleSelectView;

import binding.ButterKnifeUtils;
import binding.DebouncingClickListener;

/**
 * Binds the views of GoodsReplaceActivity and keeps the three clickable views so that unbind can
 * detach their click listeners.
 */
public class GoodsReplaceActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so a null here means the bindings are already cleared and a second
     * unbind throws.
     */
    public GoodsReplaceActivity target;

    public View llBackView;

    public View tktvConfirmView;

    public View ivKeyboardView;

    /**
     * Every view is looked up with findRequiredView. Each lookup passes a description naming the
     * field, and the method too when the view is clickable.
     */
    public GoodsReplaceActivity_ViewBinding(GoodsReplaceActivity target, View source) {
        this.target = target;

        // Reused for the three clickable views, so each one can be cast into its field and also
        // kept for listener removal.
        View view;
        view = ButterKnifeUtils.findRequiredView(R.id.ll_back, source, "field 'llBack' and method 'onClick'");
        target.llBack = ButterKnifeUtils.castView(view, R.id.ll_back, "field 'llBack'", ViewGroup.class);
        llBackView = view;
        // All three clickable views call the same target.onClick, so that method must tell them
        // apart by the view it receives.
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivBack = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.iv_back, source, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvBackPre = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_back_pre, source, "field 'tvBackPre'"), R.id.tv_back_pre, "field 'tvBackPre'", TextView.class);
        target.tvTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_title, source, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.singleSelectViewMenu = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.singleSelectView_menu, source, "field 'singleSelectViewMenu'"), R.id.singleSelectView_menu, "field 'singleSelectViewMenu'", SingleSelectView.class);
        target.tvTitleDesc = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_title_desc, source, "field 'tvTitleDesc'"), R.id.tv_title_desc, "field 'tvTitleDesc'", TextView.class);
        target.tvScenePriceTag = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_scene_price_tag, source, "field 'tvScenePriceTag'"), R.id.tv_scene_price_tag, "field 'tvScenePriceTag'", TextView.class);
        target.llEmptyPage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_empty_page, source, "field 'llEmptyPage'"), R.id.ll_empty_page, "field 'llEmptyPage'", ViewGroup.class);
        target.tvEmptyPage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_empty_page, source, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
        target.rvGoods = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.rv_goods, source, "field 'rvGoods'"), R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.pageView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.pageView, source, "field 'pageView'"), R.id.pageView, "field 'pageView'", PageView.class);
        target.lrtvTotalMoney = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.lrtv_total_money, source, "field 'lrtvTotalMoney'"), R.id.lrtv_total_money, "field 'lrtvTotalMoney'", LrTextView.class);
        view = ButterKnifeUtils.findRequiredView(R.id.tktv_confirm, source, "field 'tktvConfirm' and method 'onClick'");
        target.tktvConfirm = ButterKnifeUtils.castView(view, R.id.tktv_confirm, "field 'tktvConfirm'", TkTextView.class);
        tktvConfirmView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llCount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_count, source, "field 'llCount'"), R.id.ll_count, "field 'llCount'", ViewGroup.class);
        target.tvCount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_count, source, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'", TextView.class);
        target.ibvSearch = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ibv_search, source, "field 'ibvSearch'"), R.id.ibv_search, "field 'ibvSearch'", InputBoxView.class);
        target.hkvKeyboard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.hkv_keyboard, source, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        view = ButterKnifeUtils.findRequiredView(R.id.iv_keyboard, source, "field 'ivKeyboard' and method 'onClick'");
        target.ivKeyboard = ButterKnifeUtils.castView(view, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
        ivKeyboardView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public final void unbind() {
        // Copied to a local before the field is cleared. The null check makes unbind a one-time
        // call.
        GoodsReplaceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the view fields lets the activity drop its references to the inflated layout.
        target.llBack = null;
        target.ivBack = null;
        target.tvBackPre = null;
        target.tvTitle = null;
        target.singleSelectViewMenu = null;
        target.tvTitleDesc = null;
        target.tvScenePriceTag = null;
        target.llEmptyPage = null;
        target.tvEmptyPage = null;
        target.rvGoods = null;
        target.pageView = null;
        target.lrtvTotalMoney = null;
        target.tktvConfirm = null;
        target.llCount = null;
        target.tvCount = null;
        target.ibvSearch = null;
        target.hkvKeyboard = null;
        target.ivKeyboard = null;

        // The anonymous listeners capture the constructor's target, not this.target. Only removing
        // them stops clicks from reaching the activity after unbind.
        llBackView.setOnClickListener(null);
        llBackView = null;
        tktvConfirmView.setOnClickListener(null);
        tktvConfirmView = null;
        ivKeyboardView.setOnClickListener(null);
        ivKeyboardView = null;
    }
}
