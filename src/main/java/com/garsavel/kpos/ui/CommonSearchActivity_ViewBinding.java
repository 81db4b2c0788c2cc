/*
 * Binds CommonSearchActivity's view fields to the views with matching ids in the inflated layout;
 * findRequiredView fails if an id is missing and castView if the type differs. No click listeners
 * are attached here, since the activity sets its own in initData. unbind clears every field once
 * and throws on a second call.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;

public class CommonSearchActivity_ViewBinding implements Unbinder {
    public CommonSearchActivity target;

    /**
     * These fields have to be bound before initData runs, as it calls methods on them without null
     * checks.
     */
    public CommonSearchActivity_ViewBinding(CommonSearchActivity target, View source) {
        this.target = target;
        target.rl_goods_click = Utils.castView(Utils.findRequiredView(source, R.id.rl_goods_click, "field 'rl_goods_click'"), R.id.rl_goods_click, "field 'rl_goods_click'", RelativeLayout.class);
        target.et_search = Utils.castView(Utils.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'", EditText.class);
        target.iv_key_code_show = Utils.castView(Utils.findRequiredView(source, R.id.iv_key_code_show, "field 'iv_key_code_show'"), R.id.iv_key_code_show, "field 'iv_key_code_show'", ImageView.class);
        target.ll_set_up_back = Utils.castView(Utils.findRequiredView(source, R.id.ll_set_up_back, "field 'll_set_up_back'"), R.id.ll_set_up_back, "field 'll_set_up_back'", LinearLayout.class);
        target.iv_goods_code_del = Utils.castView(Utils.findRequiredView(source, R.id.iv_goods_code_del, "field 'iv_goods_code_del'"), R.id.iv_goods_code_del, "field 'iv_goods_code_del'", ImageView.class);
        target.esc_tv = Utils.castView(Utils.findRequiredView(source, R.id.esc_tv, "field 'esc_tv'"), R.id.esc_tv, "field 'esc_tv'", TextView.class);
        target.tv_goods_code_key = Utils.castView(Utils.findRequiredView(source, R.id.tv_goods_code_key, "field 'tv_goods_code_key'"), R.id.tv_goods_code_key, "field 'tv_goods_code_key'", TextView.class);
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    }

    @Override
    public final void unbind() {
        CommonSearchActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target = null;
            target.rl_goods_click = null;
            target.et_search = null;
            target.iv_key_code_show = null;
            target.ll_set_up_back = null;
            target.iv_goods_code_del = null;
            target.esc_tv = null;
            target.tv_goods_code_key = null;
            target.hkvKeyboard = null;
        }
    }
}
