/*
 * Handles clicks for the shopping cart's preset tabs (mode 1) and preset goods list (any other
 * mode), and can switch the screen to the manual picture fix view for a tab item. Goods clicks act
 * only while no payment is in progress, and they cancel the take-out order for the clicked entry
 * through the presenter's model.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import com.garsavel.kpos.bean.AiManualGoodsInfo;
import com.garsavel.kpos.bean.TabsItemBean;
import com.garsavel.kpos.bean.TmpOrdersBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.PayResultHandler;

import api.AppConfig;
import app.adapter.PresetGoodAdapter;
import app.callback2.ShopCartCheckoutSubscriber;
import listener.ItemClickListener2;

import rx.Subscription;

/**
 * 模式分发器
 */
public final class ShopCartItemListener implements PresetGoodAdapter.SelectionCallback, ItemClickListener2 {
    public final ShopCartActivity activity;
    public final int mode;

    public ShopCartItemListener(ShopCartActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void showManualFixPic(TabsItemBean item) {
        // Sets the global demo mode flag, then hides both keyboard views before the fix view is
        // shown.
        AppConfig.isDemoMode = true;
        activity.llPresetKeyBoard.setVisibility(View.GONE);
        activity.pkvKeyboard.setVisibility(View.GONE);

        AiManualGoodsInfo info = new AiManualGoodsInfo();
        info.goodsName = item.name;
        info.goodsCode = item.code;
        info.goodsKey = item.key;
        // ManualFixPicListener restores the preset view once the fix is applied or closed.
        activity.manualFixPicView.show(activity.currentGroupPos, info, new ManualFixPicListener(activity));
    }

    @Override
    public void onItemClick(int position, View view, ViewGroup parent) {
        switch (mode) {
            case 1: {
                // The adapter and the cart state both get the current tab number before selectTab
                // receives the clicked position.
                activity.pkvKeyboard.reset();
                activity.presetTabAdapter.setSelectedTabNo(activity.currentTabNo);
                activity.cartState.setSelectedTabNo(activity.currentTabNo);
                activity.selectTab(position);
                break;
            }
            default: {
                // Positions past the adapter count are ignored. The clicked row is read as a
                // TmpOrdersBean and only its id is used.
                if (position < activity.presetGoodsAdapter.getItemCount()) {
                    PayResultHandler result = PayResultHandler.getInstance(activity);
                    if (result.isPayIdle()) {
                        ShopCartPresenter presenter = activity.presenter;
                        String id = ((TmpOrdersBean) activity.presetGoodsAdapter.getItem(position)).id;
                        // ShopCartCheckoutSubscriber receives the result, built with the presenter
                        // and its context.
                        Subscription subscription = presenter.model.cancelTakeOutOrder(id)
                                .subscribe(new ShopCartCheckoutSubscriber(presenter, presenter.context));
                        // The subscription is added to the presenter's subscriptions so the presenter
                        // keeps hold of it.
                        presenter.subscriptions.add(subscription);
                    }
                }
            }
        }
    }
}
