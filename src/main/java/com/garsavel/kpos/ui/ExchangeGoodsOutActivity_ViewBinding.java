package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import binding.ButterKnifeUtils;
import binding.DebouncingClickListener;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

/**
 * Fills the activity's view fields by id and routes taps on the keyboard icon and the confirm
 * button to onViewClicked.
 */
public class ExchangeGoodsOutActivity_ViewBinding implements Unbinder {

    public ExchangeGoodsOutActivity target;
    /**
     * Kept so unbind can remove the click listeners set on them.
     */
    public View keyboardIconView;
    public View confirmView;

    public ExchangeGoodsOutActivity_ViewBinding(ExchangeGoodsOutActivity target, View source) {
        this.target = target;
        // Each lookup passes a text naming the field it fills. The id, the field and the cast type
        // must all match the layout.
        target.ibvInput = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ibv_input, source, "field 'ibvInput'"), R.id.ibv_input, "field 'ibvInput'", InputBoxView.class);
        View keyboardIcon = ButterKnifeUtils.findRequiredView(R.id.iv_key_board, source, "field 'ivKeyBoard' and method 'onViewClicked'");
        target.ivKeyBoard = ButterKnifeUtils.castView(keyboardIcon, R.id.iv_key_board, "field 'ivKeyBoard'", ImageView.class);
        keyboardIconView = keyboardIcon;
        // The listener calls the target passed to the constructor, not the field, so it keeps
        // calling the activity until unbind removes it.
        keyboardIcon.setOnClickListener(new DebouncingClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llGoodsList = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_goods_list, source, "field 'llGoodsList'"), R.id.ll_goods_list, "field 'llGoodsList'", LinearLayout.class);
        target.rvGoods = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.rv_goods, source, "field 'rvGoods'"), R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.pvGoods = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.pv_goods, source, "field 'pvGoods'"), R.id.pv_goods, "field 'pvGoods'", PageView.class);
        target.tvGoodName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_good_name, source, "field 'tvGoodName'"), R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
        target.tvGoodCode = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_good_code, source, "field 'tvGoodCode'"), R.id.tv_good_code, "field 'tvGoodCode'", TextView.class);
        target.tvGoodBarcode = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_good_barcode, source, "field 'tvGoodBarcode'"), R.id.tv_good_barcode, "field 'tvGoodBarcode'", TextView.class);
        target.tvGoodCategory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_good_category, source, "field 'tvGoodCategory'"), R.id.tv_good_category, "field 'tvGoodCategory'", TextView.class);
        target.tvGoodSpec = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_good_spec, source, "field 'tvGoodSpec'"), R.id.tv_good_spec, "field 'tvGoodSpec'", TextView.class);
        target.tvGoodUnit = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_good_unit, source, "field 'tvGoodUnit'"), R.id.tv_good_unit, "field 'tvGoodUnit'", TextView.class);
        target.lrTvGoodPrice = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.lr_tv_good_price, source, "field 'lrTvGoodPrice'"), R.id.lr_tv_good_price, "field 'lrTvGoodPrice'", LrTextView.class);
        View confirm = ButterKnifeUtils.findRequiredView(R.id.tk_tv_good_confirm, source, "field 'tkTvGoodConfirm' and method 'onViewClicked'");
        target.tkTvGoodConfirm = ButterKnifeUtils.castView(confirm, R.id.tk_tv_good_confirm, "field 'tkTvGoodConfirm'", TkTextView.class);
        confirmView = confirm;
        confirm.setOnClickListener(new DebouncingClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.hkvKeyboard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.hkv_keyboard, source, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        target.llEmpty = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_empty, source, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvEmpty = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_empty, source, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    /**
     * Drops the view references so the activity no longer holds them. A second call throws because
     * target is already null.
     */
    @Override
    public final void unbind() {
        ExchangeGoodsOutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so any later call reaches the exception instead of clearing again.
            this.target = null;
            target.ibvInput = null;
            target.ivKeyBoard = null;
            target.llGoodsList = null;
            target.rvGoods = null;
            target.pvGoods = null;
            target.tvGoodName = null;
            target.tvGoodCode = null;
            target.tvGoodBarcode = null;
            target.tvGoodCategory = null;
            target.tvGoodSpec = null;
            target.tvGoodUnit = null;
            target.lrTvGoodPrice = null;
            target.tkTvGoodConfirm = null;
            target.hkvKeyboard = null;
            target.llEmpty = null;
            target.tvEmpty = null;
            // These listeners still reach the activity through the constructor argument, so they
            // must be removed as well as the fields.
            keyboardIconView.setOnClickListener(null);
            keyboardIconView = null;
            confirmView.setOnClickListener(null);
            confirmView = null;
        }
    }
}
