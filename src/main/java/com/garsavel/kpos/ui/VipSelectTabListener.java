/*
 * Handles the member select screen's list clicks and tag tab changes. A list click moves the pager
 * to that row and selects the member there. A tag change stores the index and sets the tab's
 * helper controls from tag ids "1" to "4". With a loaded member, it refills couponAll from the
 * tag's list and shows the list or the empty view. It then sets paging at four items per page,
 * opens the page holding the remembered focus and draws it with showCouponPage.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.SingleSelectView;

import java.util.Iterator;

public final class VipSelectTabListener implements listener.ItemClickListener2, SingleSelectView.ItemSelectListener {
    public final VipSelectActivity activity;

    public VipSelectTabListener(VipSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int i, View view, ViewGroup viewGroup) {
        VipSelectActivity vipSelectActivity = this.activity;
        vipSelectActivity.vipListPager.setItemIndex(i);
        vipSelectActivity.selectVipFromList(i);
    }

    @Override
    public final void onItemSelected3(int i) {
        VipSelectActivity vipSelectActivity = this.activity;
        // The index is stored first, even for a tag id outside "1" to "4".
        vipSelectActivity.selectedTagIndex = i;
        SelectTagBean selectTagBean = vipSelectActivity.selectTags.get(i);
        String tagId = selectTagBean.id;
        // 65535 marks no match; an id other than "1" to "4" keeps it, and every visibility case is
        // skipped.
        char tab = 65535;
        // 49 to 52 are the hash codes of "1" to "4", and equals confirms the match after the hash
        // check.
        switch (tagId.hashCode()) {
            case 49:
                if (tagId.equals("1")) {
                    tab = 0;
                    break;
                }
                break;
            case 50:
                if (tagId.equals("2")) {
                    tab = 1;
                    break;
                }
                break;
            case 51:
                if (tagId.equals("3")) {
                    tab = 2;
                    break;
                }
                break;
            case 52:
                if (tagId.equals("4")) {
                    tab = 3;
                    break;
                }
                break;
        }
        switch (tab) {
            // Tag "1": the custom card row and key tip are hidden. With a member loaded, the
            // recommend plan button and the cancel-recommendation button are shown one at a time,
            // and reset is hidden.
            case 0:
                vipSelectActivity.llCustomCard.setVisibility(View.GONE);
                vipSelectActivity.tvSelectKeyTip.setVisibility(View.GONE);
                VipPayBean.VipEntity vipEntity = vipSelectActivity.vipEntity;
                if (vipEntity != null) {
                    boolean hasUnchecked = false;
                    // The scan stops at the first sell coupon whose checked is "0". E.g. checked
                    // values "1","0","1" stop at the second, which shows the recommend plan and
                    // hides cancel. An empty list shows cancel.
                    Iterator<VipPayBean.VipPayCoupons> it = vipEntity.sell_coupons.iterator();
                    while (it.hasNext()) {
                        if (TextUtils.equals("0", it.next().checked)) {
                            hasUnchecked = true;
                            break;
                        }
                    }
                    vipSelectActivity.rktvRecommendPlan.setVisibility(hasUnchecked ? View.VISIBLE : View.GONE);
                    vipSelectActivity.tktvCancelRecommendCoupon.setVisibility(hasUnchecked ? View.GONE : View.VISIBLE);
                    vipSelectActivity.tktvReset.setVisibility(View.GONE);
                    break;
                }
                break;
            case 1:
                vipSelectActivity.llCustomCard.setVisibility(View.GONE);
                // Tag "2": the key tip shows only when isLFlagZeroOrTwo holds and the member has
                // usable coupons.
                vipSelectActivity.tvSelectKeyTip.setVisibility(AppUtils.isLFlagZeroOrTwo() && vipSelectActivity.vipEntity != null && AppUtils.isNotEmpty(vipSelectActivity.vipEntity.coupons) ? View.VISIBLE : View.GONE);
                vipSelectActivity.tvSelectKeyTip.setText(R.string.tip_press_f3_to_select_or_cancel_the_voucher);
                vipSelectActivity.rktvRecommendPlan.setVisibility(View.GONE);
                vipSelectActivity.tktvCancelRecommendCoupon.setVisibility(View.GONE);
                vipSelectActivity.tktvReset.setVisibility(View.GONE);
                VipPayBean.VipEntity vipEntity2 = vipSelectActivity.vipEntity;
                // Reset shows when any sell coupon has checked "0". The scan is the same as for
                // tag "1".
                if (vipEntity2 != null && AppUtils.isNotEmpty(vipEntity2.sell_coupons)) {
                    boolean hasUncheckedCoupon = false;
                    Iterator<VipPayBean.VipPayCoupons> it2 = vipSelectActivity.vipEntity.sell_coupons.iterator();
                    while (it2.hasNext()) {
                        if (TextUtils.equals("0", it2.next().checked)) {
                            hasUncheckedCoupon = true;
                            break;
                        }
                    }
                    vipSelectActivity.tktvReset.setVisibility(hasUncheckedCoupon ? View.VISIBLE : View.GONE);
                    break;
                }
                break;
            // Tag "3" hides every helper control.
            case 2:
                vipSelectActivity.llCustomCard.setVisibility(View.GONE);
                vipSelectActivity.tvSelectKeyTip.setVisibility(View.GONE);
                vipSelectActivity.rktvRecommendPlan.setVisibility(View.GONE);
                vipSelectActivity.tktvReset.setVisibility(View.GONE);
                vipSelectActivity.tktvCancelRecommendCoupon.setVisibility(View.GONE);
                break;
            case 3:
                vipSelectActivity.llCustomCard.setVisibility(View.VISIBLE);
                // Tag "4": the key tip shows only with the flag, a member with gift cards and
                // selected_gift_card_tab "1".
                vipSelectActivity.tvSelectKeyTip.setVisibility((!AppUtils.isLFlagZeroOrTwo() || vipSelectActivity.vipEntity == null || !AppUtils.isNotEmpty(vipSelectActivity.vipEntity.gift_cards) || !TextUtils.equals("1", vipSelectActivity.vipEntity.selected_gift_card_tab)) ? View.GONE : View.VISIBLE);
                vipSelectActivity.tvSelectKeyTip.setText(R.string.tip_press_f3_to_select_or_cancel_the_voucher);
                vipSelectActivity.rktvRecommendPlan.setVisibility(View.GONE);
                vipSelectActivity.tktvReset.setVisibility(View.GONE);
                vipSelectActivity.tktvCancelRecommendCoupon.setVisibility(View.GONE);
                VipPayBean.VipEntity vipEntity3 = vipSelectActivity.vipEntity;
                if (vipEntity3 != null) {
                    // The card button, on the Del key, reads recommend card while
                    // selected_gift_card_tab is "1" and custom card otherwise.
                    vipSelectActivity.tktvCustomCard.updateContent("Del", AppUtils.getStringRes(TextUtils.equals("1", vipEntity3.selected_gift_card_tab) ? R.string.bt_recommend_card : R.string.bt_custom_card));
                    break;
                }
                break;
        }
        String selectedId = selectTagBean.id;
        // Without a member nothing is reloaded, but the visibility settings above still apply.
        if (vipSelectActivity.vipEntity != null) {
            // The page resets to 1 and the list empties before the refill, so the previous tag's
            // entries never remain.
            vipSelectActivity.couponPage = 1;
            vipSelectActivity.couponAll.clear();
            char pageTab = 65535;
            switch (selectedId.hashCode()) {
                case 49:
                    if (selectedId.equals("1")) {
                        pageTab = 0;
                        break;
                    }
                    break;
                case 50:
                    if (selectedId.equals("2")) {
                        pageTab = 1;
                        break;
                    }
                    break;
                case 51:
                    if (selectedId.equals("3")) {
                        pageTab = 2;
                        break;
                    }
                    break;
                case 52:
                    if (selectedId.equals("4")) {
                        pageTab = 3;
                        break;
                    }
                    break;
            }
            int totalCount = 0;
            int focusIndex = 0;
            // Tags "1" and "3" start at the first item. Tags "2" and "4" return to
            // usableCouponFocus and giftCardFocus. size() is read before the emptiness check, so
            // each source list must be non-null. An unmatched id leaves both counts at 0.
            switch (pageTab) {
                case 0:
                    totalCount = vipSelectActivity.vipEntity.sell_coupons.size();
                    if (AppUtils.isNotEmpty(vipSelectActivity.vipEntity.sell_coupons)) {
                        vipSelectActivity.couponAll.addAll(vipSelectActivity.vipEntity.sell_coupons);
                    }
                    focusIndex = 0;
                    break;
                case 1:
                    totalCount = vipSelectActivity.vipEntity.coupons.size();
                    if (AppUtils.isNotEmpty(vipSelectActivity.vipEntity.coupons)) {
                        vipSelectActivity.couponAll.addAll(vipSelectActivity.vipEntity.coupons);
                    }
                    focusIndex = vipSelectActivity.usableCouponFocus;
                    break;
                case 2:
                    totalCount = vipSelectActivity.vipEntity.unavailable_coupons.size();
                    if (AppUtils.isNotEmpty(vipSelectActivity.vipEntity.unavailable_coupons)) {
                        vipSelectActivity.couponAll.addAll(vipSelectActivity.vipEntity.unavailable_coupons);
                    }
                    focusIndex = 0;
                    break;
                case 3:
                    totalCount = vipSelectActivity.vipEntity.gift_cards.size();
                    if (AppUtils.isNotEmpty(vipSelectActivity.vipEntity.gift_cards)) {
                        vipSelectActivity.couponAll.addAll(vipSelectActivity.vipEntity.gift_cards);
                    }
                    focusIndex = vipSelectActivity.giftCardFocus;
                    break;
            }
            if (AppUtils.isNotEmpty(vipSelectActivity.couponAll)) {
                vipSelectActivity.llVipEmpty.setVisibility(View.GONE);
                vipSelectActivity.rvVipCouponSelect.setVisibility(View.VISIBLE);
            } else {
                vipSelectActivity.llVipEmpty.setVisibility(View.VISIBLE);
                vipSelectActivity.rvVipCouponSelect.setVisibility(View.GONE);
            }
            // four items per page
            int remainder = totalCount % 4;
            // Rounds up, e.g. 9 items give 9/4 = 2 with remainder 1, so 3 pages. 8 items give 2
            // pages, and 0 items give 0 pages.
            int totalPage = totalCount / 4;
            if (remainder != 0) {
                totalPage++;
            }
            // The 1-based page of the focused item: focusIndex 4 gives count 5 and page 2, and
            // focusIndex 3 gives page 1.
            int focusCount = focusIndex + 1;
            int focusRemainder = focusCount % 4;
            int currentPage = focusCount / 4;
            if (focusRemainder != 0) {
                currentPage++;
            }
            // Floors the page at 1, e.g. focusIndex -1 gives count 0 and page 0, raised to 1.
            if (currentPage <= 0) {
                currentPage = 1;
            }
            // The list and the page view receive the same current and total pages before
            // showCouponPage draws that page.
            vipSelectActivity.rvVipCouponSelect.setCurrentPageOnly(currentPage);
            vipSelectActivity.rvVipCouponSelect.setTotalPage(totalPage);
            vipSelectActivity.pageViewSelect.setTotalPage(totalPage);
            vipSelectActivity.pageViewSelect.setCurrentPage(currentPage);
            vipSelectActivity.showCouponPage(currentPage);
        }
    }
}
