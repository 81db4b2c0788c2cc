/*
 * Connects GoodsReplaceActivity's fields to the views of its layout, and sends clicks on the back
 * area, the confirm view and the keyboard icon to the activity's onClick. The constructor looks up
 * each required view by id under source, casts it to the field's type and assigns it. It also
 * keeps the three clickable views in its own fields so that unbind can detach their listeners
 * after the activity's fields are cleared. unbind can run only once, because the second call finds
 * target already null and throws.
 */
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

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class GoodsReplaceActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity until unbind, and unbind sets it back to null, so a null value here means
     * the bindings have been cleared.
     */
    public GoodsReplaceActivity target;

    /**
     * Kept apart from target.llBack because unbind nulls the activity field before it removes this
     * view's click listener.
     */
    public View llBackView;

    public View tktvConfirmView;

    public View ivKeyboardView;

    /**
     * Each view is looked up under source by its id; findRequiredView throws if an id is missing,
     * so a layout that lacks any of these views fails here rather than later.
     */
    public GoodsReplaceActivity_ViewBinding(GoodsReplaceActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only to build the error message when the lookup or the
        // cast fails.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", ViewGroup.class);
        llBackView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a
        // double tap on back does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                // All three clickable views share the activity's single onClick, which must tell
                // them apart by the id of v.
                target.onClick(v);
            }
        });
        // castView throws if the found view is not an instance of the requested class, here
        // ImageView.
        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvBackPre = Utils.castView(Utils.findRequiredView(source, R.id.tv_back_pre, "field 'tvBackPre'"), R.id.tv_back_pre, "field 'tvBackPre'", TextView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.singleSelectViewMenu = Utils.castView(Utils.findRequiredView(source, R.id.singleSelectView_menu, "field 'singleSelectViewMenu'"), R.id.singleSelectView_menu, "field 'singleSelectViewMenu'", SingleSelectView.class);
        target.tvTitleDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_desc, "field 'tvTitleDesc'"), R.id.tv_title_desc, "field 'tvTitleDesc'", TextView.class);
        target.tvScenePriceTag = Utils.castView(Utils.findRequiredView(source, R.id.tv_scene_price_tag, "field 'tvScenePriceTag'"), R.id.tv_scene_price_tag, "field 'tvScenePriceTag'", TextView.class);
        target.llEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty_page, "field 'llEmptyPage'"), R.id.ll_empty_page, "field 'llEmptyPage'", ViewGroup.class);
        target.tvEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_page, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
        target.rvGoods = Utils.castView(Utils.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'"), R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.pageView = Utils.castView(Utils.findRequiredView(source, R.id.pageView, "field 'pageView'"), R.id.pageView, "field 'pageView'", PageView.class);
        target.lrtvTotalMoney = Utils.castView(Utils.findRequiredView(source, R.id.lrtv_total_money, "field 'lrtvTotalMoney'"), R.id.lrtv_total_money, "field 'lrtvTotalMoney'", LrTextView.class);
        view = Utils.findRequiredView(source, R.id.tktv_confirm, "field 'tktvConfirm' and method 'onClick'");
        target.tktvConfirm = Utils.castView(view, R.id.tktv_confirm, "field 'tktvConfirm'", TkTextView.class);
        tktvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llCount = Utils.castView(Utils.findRequiredView(source, R.id.ll_count, "field 'llCount'"), R.id.ll_count, "field 'llCount'", ViewGroup.class);
        target.tvCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'", TextView.class);
        target.ibvSearch = Utils.castView(Utils.findRequiredView(source, R.id.ibv_search, "field 'ibvSearch'"), R.id.ibv_search, "field 'ibvSearch'", InputBoxView.class);
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'ivKeyboard' and method 'onClick'");
        target.ivKeyboard = Utils.castView(view, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
        ivKeyboardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public final void unbind() {
        // Copied to a local first because the field is nulled next and the copy is still needed to
        // clear the activity's fields.
        GoodsReplaceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this before anything else means a second call to unbind throws at the check
        // above instead of clearing views twice.
        this.target = null;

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

        // Listeners are removed through the views kept in this binding's fields, because the
        // matching activity fields are already null at this point.
        llBackView.setOnClickListener(null);
        llBackView = null;
        tktvConfirmView.setOnClickListener(null);
        tktvConfirmView = null;
        ivKeyboardView.setOnClickListener(null);
        ivKeyboardView = null;
    }
}
