/*
 * Binds the takeout return screen's views into the activity's fields and attaches three click
 * listeners that all forward to onViewClicked. The constructor looks each id up under source,
 * casts the view to the field's type and stores it; unbind later nulls those fields and detaches
 * the listeners. The constructor must have run before unbind. Unbind works only once, because it
 * treats a null target as the mark that the bindings are already cleared.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

/**
 * 外卖退货页面的ButterKnife绑定类
 * 功能特点：
 * 1. 实现Unbinder接口，用于视图解绑
 * 2. 负责在Activity初始化时进行视图绑定
 * 3. 为带@OnClick注解的视图设置点击事件监听器
 * 使用场景：
 * - 在unbind()方法中清除视图引用和点击监听器
 */
public class TakeoutReturnOrderGoodActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks it to refuse a second call.
     */
    public TakeoutReturnOrderGoodActivity target;

    /**
     * The three views given click listeners are kept here so unbind can detach those listeners;
     * the other views need no such reference.
     */
    public View viewTitleBack;

    public View viewKeyboard;

    public View viewReturnGood;

    /**
     * findRequiredView throws IllegalStateException when source holds no view with the id, and
     * castView throws when the view is not of the given class. In both cases the description
     * string names the field in the message, so a mismatch between the layout and the activity
     * fails here, at binding time.
     */
    public TakeoutReturnOrderGoodActivity_ViewBinding(final TakeoutReturnOrderGoodActivity target,
                                                      View source) {
        this.target = target;

        View view;
        // For clickable views the found view goes into a local first, so the same instance is cast
        // into the field, remembered for unbind and given its listener.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'llTitleBack' and method 'onViewClicked'");
        target.llTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'llTitleBack'", ViewGroup.class);
        viewTitleBack = view;
        view.setOnClickListener(new TakeoutReturnOrderGoodActivity_ViewBinding$TitleBackClickListener(target));
        // Views without a click handler need only the lookup and the cast.
        target.tvTitlePre = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_pre, "field 'tvTitlePre'"), R.id.tv_title_pre, "field 'tvTitlePre'", TextView.class);
        target.ibvSearch = Utils.castView(Utils.findRequiredView(source, R.id.ibv_search, "field 'ibvSearch'"), R.id.ibv_search, "field 'ibvSearch'", InputBoxView.class);
        view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'ivKeyboard' and method 'onViewClicked'");
        target.ivKeyboard = Utils.castView(view, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
        viewKeyboard = view;
        view.setOnClickListener(new TakeoutReturnOrderGoodActivity_ViewBinding$KeyboardClickListener(target));
        target.llOrderGoodList = Utils.castView(Utils.findRequiredView(source, R.id.ll_order_good_list, "field 'llOrderGoodList'"), R.id.ll_order_good_list, "field 'llOrderGoodList'", LinearLayout.class);
        target.rvOrderGood = Utils.castView(Utils.findRequiredView(source, R.id.rv_order_good, "field 'rvOrderGood'"), R.id.rv_order_good, "field 'rvOrderGood'", RecyclerView.class);
        target.pvOrderGood = Utils.castView(Utils.findRequiredView(source, R.id.pv_order_good, "field 'pvOrderGood'"), R.id.pv_order_good, "field 'pvOrderGood'", PageView.class);
        target.rvOrderReturnGood = Utils.castView(Utils.findRequiredView(source, R.id.rv_order_return_good, "field 'rvOrderReturnGood'"), R.id.rv_order_return_good, "field 'rvOrderReturnGood'", RecyclerView.class);
        target.pvOrderReturnGood = Utils.castView(Utils.findRequiredView(source, R.id.pv_order_return_good, "field 'pvOrderReturnGood'"), R.id.pv_order_return_good, "field 'pvOrderReturnGood'", PageView.class);
        target.tvOrderGoodQty = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_good_qty, "field 'tvOrderGoodQty'"), R.id.tv_order_good_qty, "field 'tvOrderGoodQty'", TextView.class);
        target.lrTvOrderAmt = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_order_amt, "field 'lrTvOrderAmt'"), R.id.lr_tv_order_amt, "field 'lrTvOrderAmt'", LrTextView.class);
        // Each clickable view gets its own listener class, yet all three call the same
        // onViewClicked, which has to tell them apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.tk_tv_return_good, "field 'tkTvReturnGood' and method 'onViewClicked'");
        target.tkTvReturnGood = Utils.castView(view, R.id.tk_tv_return_good, "field 'tkTvReturnGood'", TkTextView.class);
        viewReturnGood = view;
        view.setOnClickListener(new TakeoutReturnOrderGoodActivity_ViewBinding$ReturnGoodClickListener(target));
        target.tvEmpty = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    }

    @Override
    public final void unbind() {
        // this.target is cleared before the fields, so a repeated unbind fails on the null check
        // instead of running again.
        TakeoutReturnOrderGoodActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llTitleBack = null;
        target.tvTitlePre = null;
        target.ibvSearch = null;
        target.ivKeyboard = null;
        target.llOrderGoodList = null;
        target.rvOrderGood = null;
        target.pvOrderGood = null;
        target.rvOrderReturnGood = null;
        target.pvOrderReturnGood = null;
        target.tvOrderGoodQty = null;
        target.lrTvOrderAmt = null;
        target.tkTvReturnGood = null;
        target.tvEmpty = null;
        target.hkvKeyboard = null;

        // Setting the listener to null removes the view's reference to the listener and, through
        // it, to the activity.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewKeyboard.setOnClickListener(null);
        viewKeyboard = null;
        viewReturnGood.setOnClickListener(null);
        viewReturnGood = null;
    }
}
