/*
 * Binds each view field of TakeOutGoodsReplaceSearchActivity from the inflated layout by id, and
 * attaches click listeners to the back view and the keyboard icon. The two clickable views are
 * kept in fields so that unbind can detach their listeners. After that it clears every binding,
 * and any later call to unbind throws.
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
import com.garsavel.kpos.view.PageView;
import butterknife.internal.Utils;

public class TakeOutGoodsReplaceSearchActivity_ViewBinding implements Unbinder {
    public TakeOutGoodsReplaceSearchActivity target;
    public View llBackView;
    public View ivKeyBoardView;

    public TakeOutGoodsReplaceSearchActivity_ViewBinding(final TakeOutGoodsReplaceSearchActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing from the layout, so a layout without this
        // view fails at bind time instead of later.
        View requiredView = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(requiredView, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        // The raw view is kept so that unbind can remove its listener after the target's fields
        // are cleared.
        this.llBackView = requiredView;
        requiredView.setOnClickListener(new TakeOutGoodsReplaceSearchActivity_ViewBinding$BackClickListener(target));
        target.tvEsc = Utils.castView(Utils.findRequiredView(source, R.id.tv_esc, "field 'tvEsc'"), R.id.tv_esc, "field 'tvEsc'", TextView.class);
        target.etSearch = Utils.castView(Utils.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'", EditText.class);
        View requiredView2 = Utils.findRequiredView(source, R.id.iv_key_board, "field 'ivKeyBoard' and method 'onViewClicked'");
        target.ivKeyBoard = Utils.castView(requiredView2, R.id.iv_key_board, "field 'ivKeyBoard'", ImageView.class);
        this.ivKeyBoardView = requiredView2;
        requiredView2.setOnClickListener(new TakeOutGoodsReplaceSearchActivity_ViewBinding$KeyBoardClickListener(target));
        target.rvGoodsReplace = Utils.castView(Utils.findRequiredView(source, R.id.rv_goods_replace, "field 'rvGoodsReplace'"), R.id.rv_goods_replace, "field 'rvGoodsReplace'", RecyclerView.class);
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        target.pvGoodsReplace = Utils.castView(Utils.findRequiredView(source, R.id.pv_goods_replace, "field 'pvGoodsReplace'"), R.id.pv_goods_replace, "field 'pvGoodsReplace'", PageView.class);
    }

    @Override
    public final void unbind() {
        // Nulling target first makes a second unbind fail with IllegalStateException rather than
        // clear things twice.
        TakeOutGoodsReplaceSearchActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.llBack = null;
            target.tvEsc = null;
            target.etSearch = null;
            target.ivKeyBoard = null;
            target.rvGoodsReplace = null;
            target.hkvKeyboard = null;
            target.pvGoodsReplace = null;
            // Listeners are detached so that the views no longer hold a reference to the activity.
            this.llBackView.setOnClickListener(null);
            this.llBackView = null;
            this.ivKeyBoardView.setOnClickListener(null);
            this.ivKeyBoardView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
