/*
 * Handles VIP paging and coupon clicks for the VIP select screen. A page change marks exactly one
 * VIP as selected, stores its vip_no and index in the activity, and refreshes the adapter. A
 * coupon click is ignored while coupons are loading.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.utils.PageController;

import listener.ItemClickListener2;

import java.util.ArrayList;

public final class VipSelectListener2 implements PageController.OnPageChangeListener, ItemClickListener2 {
    public final VipSelectActivity activity;

    public VipSelectListener2(VipSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageChanged(int position, ArrayList list) {
        // Every entry in searchResults is unselected first. Only the entry at position in the
        // passed list is then selected.
        for (int i = 0; i < activity.searchResults.size(); i++) {
            activity.searchResults.get(i).is_select = false;
        }
        // The list is cast element by element. Each item must be a VipSearchDetailChild, or the
        // cast throws ClassCastException.
        VipSearchDetail.VipSearchDetailChild goodsInfoDetailBean = (VipSearchDetail.VipSearchDetailChild) list.get(position);
        goodsInfoDetailBean.is_select = true;
        activity.vipNo = goodsInfoDetailBean.vip_no;
        activity.vipSelectAdapter.updateData(list);
        activity.selectedVipIndex = position;
    }

    @Override
    public final void onItemClick(int position, View view, ViewGroup parent) {
        // While couponLoading is true, clicks neither move focus nor reach handleCouponItemClick.
        if (!activity.couponLoading) {
            activity.rvVipCouponSelect.setFocusPosition(position);
            activity.handleCouponItemClick(position);
        }
    }

}
