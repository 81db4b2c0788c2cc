/*
 * Drives the order query screen from its tab selector and from key or scan input. Selecting tab id
 * "1" to "4" sets the panels, list radius, divider, padding and tabType, then reloads orders. Id
 * "4" is the sync tab, stored as tabType "0". Each scan string is matched against a chain of key
 * names and configured shortcuts. A match loads the next or previous order, pages, switches tabs,
 * reprints, returns, searches or closes. Single digits collect in the activity's scanBuffer, so
 * multi-key shortcuts can match on the joined digits.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;

import app.ui.DividerItemDecoration;
import app.ui.KeyEventHandler;
import app.util.NumberUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.view.SingleSelectView;

import skin.support.content.res.SkinCompatResources;

public final class OrderQueryListener implements KeyEventHandler.KeyEventListener, SingleSelectView.ItemSelectListener {
    public final OrderQueryListActivity activity;

    public OrderQueryListener(OrderQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected3(int position) {
        // Ids outside "1" to "4" fall to the default case and change nothing.
        String tabId = activity.menuTags.get(position).id;
        switch (tabId) {
            case "1":
                activity.rlSyncTitle.setVisibility(View.GONE);
                activity.llTitleSync.setVisibility(View.GONE);
                // Only tab "1" keeps the rounded list radius, shows the sale detail pane and
                // clears the list padding. Tabs "2" to "4" use radius 0 and R20 side padding.
                activity.rcvList.setRadius(activity.getResources().getDimension(R.dimen.R12));
                activity.flOrderSaleDetail.setVisibility(View.VISIBLE);
                activity.rlOrderTitle.setVisibility(View.VISIBLE);
                activity.llTitle.setVisibility(View.GONE);
                activity.singleSelectViewMenu.setData(activity.menuTags);
                activity.tabType = "1";
                activity.viewOperateSpace2.setVisibility(View.VISIBLE);
                activity.viewOperateSpace1.setVisibility(View.VISIBLE);
                // The old decoration is removed before a new one is added, so repeated tab changes
                // do not stack dividers.
                activity.rvOrder.removeItemDecoration(activity.orderDecoration);
                activity.orderDecoration = new DividerItemDecoration(activity,
                        Math.round(activity.getResources().getDimension(R.dimen.R1)),
                        SkinCompatResources.getColor(activity, R.color.border_line1_15), true);
                activity.rvOrder.addItemDecoration(activity.orderDecoration);
                activity.llOrderList.setPadding(0, 0, 0, 0);
                activity.requestOrderList();
                activity.requestSyncCount();
                break;
            case "2":
                activity.rlSyncTitle.setVisibility(View.GONE);
                activity.llTitleSync.setVisibility(View.GONE);
                activity.flOrderSaleDetail.setVisibility(View.GONE);
                activity.rcvList.setRadius(0);
                activity.rlOrderTitle.setVisibility(View.VISIBLE);
                activity.llTitle.setVisibility(View.VISIBLE);
                activity.singleSelectViewMenu.setData(activity.menuTags);
                activity.tabType = "2";
                activity.viewOperateSpace2.setVisibility(View.VISIBLE);
                activity.viewOperateSpace1.setVisibility(View.VISIBLE);
                activity.rvOrder.removeItemDecoration(activity.orderDecoration);
                activity.orderDecoration = new DividerItemDecoration(activity,
                        Math.round(activity.getResources().getDimension(R.dimen.R1)),
                        SkinCompatResources.getColor(activity, R.color.border_line1_15), true);
                activity.rvOrder.addItemDecoration(activity.orderDecoration);
                int padding2 = (int) activity.getResources().getDimension(R.dimen.R20);
                activity.llOrderList.setPadding(padding2, 0, padding2, 0);
                activity.requestOrderList();
                activity.requestSyncCount();
                break;
            case "3":
                activity.rlSyncTitle.setVisibility(View.GONE);
                activity.llTitleSync.setVisibility(View.GONE);
                activity.flOrderSaleDetail.setVisibility(View.GONE);
                activity.rcvList.setRadius(0);
                activity.rlOrderTitle.setVisibility(View.VISIBLE);
                activity.llTitle.setVisibility(View.VISIBLE);
                activity.singleSelectViewMenu.setData(activity.menuTags);
                activity.tabType = "3";
                // Tab "3" hides the second operate spacer, which tabs "1" and "2" show.
                activity.viewOperateSpace2.setVisibility(View.GONE);
                activity.viewOperateSpace1.setVisibility(View.VISIBLE);
                activity.rvOrder.removeItemDecoration(activity.orderDecoration);
                activity.orderDecoration = new DividerItemDecoration(activity,
                        Math.round(activity.getResources().getDimension(R.dimen.R1)),
                        SkinCompatResources.getColor(activity, R.color.border_line1_15), true);
                activity.rvOrder.addItemDecoration(activity.orderDecoration);
                int padding3 = (int) activity.getResources().getDimension(R.dimen.R20);
                activity.llOrderList.setPadding(padding3, 0, padding3, 0);
                activity.requestOrderList();
                activity.requestSyncCount();
                break;
            case "4":
                activity.rlSyncTitle.setVisibility(View.VISIBLE);
                activity.llTitleSync.setVisibility(View.VISIBLE);
                activity.flOrderSaleDetail.setVisibility(View.GONE);
                activity.rcvList.setRadius(0);
                activity.rlOrderTitle.setVisibility(View.GONE);
                activity.llTitle.setVisibility(View.GONE);
                activity.rvOrder.removeItemDecoration(activity.orderDecoration);
                activity.orderDecoration = new DividerItemDecoration(activity,
                        Math.round(activity.getResources().getDimension(R.dimen.R1)),
                        SkinCompatResources.getColor(activity, R.color.border_line1_15), true);
                activity.rvOrder.addItemDecoration(activity.orderDecoration);
                int padding4 = (int) activity.getResources().getDimension(R.dimen.R20);
                activity.llOrderList.setPadding(padding4, 0, padding4, 0);
                // The sync tab does not call setData on the menu or requestSyncCount, unlike the
                // other three tabs.
                activity.tabType = "0";
                activity.requestOrderList();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onScanSuccess(String str) {
        OrderQueryListActivity orderQueryListActivity = this.activity;
        // A string such as "1234Enter" becomes the keyword "1234" and starts a search. The string
        // still runs through the key chain below, where it usually matches nothing. Strings of
        // five characters or fewer, such as a bare "Enter", and "EnterEnter" skip the search.
        if (str.contains("Enter") && str.length() > 5 && !str.equals("EnterEnter")) {
            orderQueryListActivity.searchKeyword = str.substring(0, str.lastIndexOf("Enter"));
            orderQueryListActivity.requestOrderList();
            orderQueryListActivity.searchEditText.setText(orderQueryListActivity.searchKeyword);
            ViewStyleUtils.focusAndSelectAll(orderQueryListActivity.searchEditText);
        }
        // Each single digit is appended to scanBuffer, and the whole buffer then stands in for the
        // key. Digits "1" then "9" give "19".
        if (NumberUtils.isNumeric(str) && str.length() == 1) {
            orderQueryListActivity.scanBuffer.append(str);
            str = orderQueryListActivity.scanBuffer.toString().trim();
        }
        // Tab cycles the time selector and wraps from the last entry to the first. With 3 entries,
        // 0 goes to 1 and 2 goes to 0.
        int nextPosition = 0;
        if ("down".equalsIgnoreCase(str)) {
            orderQueryListActivity.loadOrderDetail("N");
        } else if ("up".equalsIgnoreCase(str)) {
            orderQueryListActivity.loadOrderDetail("P");
        } else if ("left".equalsIgnoreCase(str)) {
            orderQueryListActivity.pvOrderDetail.clickPrePage();
        } else if ("right".equalsIgnoreCase(str)) {
            orderQueryListActivity.pvOrderDetail.clickNextPage();
        } else if ("Esc".equalsIgnoreCase(str)) {
            orderQueryListActivity.finishSafely();
        } else if ("Tab".equalsIgnoreCase(str)) {
            // Tab does nothing on the sync tab or when isFastClick reports a repeat.
            if (orderQueryListActivity.isFastClick() || "0".equals(orderQueryListActivity.tabType)) {
                return;
            }
            int selectPosition = orderQueryListActivity.singleSelectViewTime.getSelectPosition();
            if (selectPosition != orderQueryListActivity.timeData.getList().size() - 1) {
                nextPosition = selectPosition + 1;
            }
            orderQueryListActivity.singleSelectViewTime.selectItem(nextPosition);
        } else if ("F1".equalsIgnoreCase(str)) {
            // F1, F2, F6 and F3 select menu positions 0, 1, 2 and 3, which fires onItemSelected3
            // for that tab.
            orderQueryListActivity.singleSelectViewMenu.selectItem(0);
        } else if ("F2".equalsIgnoreCase(str)) {
            orderQueryListActivity.singleSelectViewMenu.selectItem(1);
        } else if ("F6".equalsIgnoreCase(str)) {
            orderQueryListActivity.singleSelectViewMenu.selectItem(2);
        } else if ("F3".equalsIgnoreCase(str)) {
            orderQueryListActivity.singleSelectViewMenu.selectItem(3);
        } else if ("F5".equalsIgnoreCase(str)) {
            // On the sync tab, F5 clicks history and F4 clicks sync. Elsewhere, F5 reprints only
            // when it is the configured reprint shortcut, and F4 requests a return when the
            // return shortcut is F4, otherwise a VIP deduction.
            if (!"0".equals(orderQueryListActivity.tabType)) {
                if ("F5".equalsIgnoreCase(orderQueryListActivity.reprintShortcut)) {
                    // The buffer is cleared only on reprint paths, so other digit keys keep adding
                    // to it.
                    orderQueryListActivity.scanBuffer.setLength(0);
                    orderQueryListActivity.reprintOrder();
                    return;
                }
                return;
            }
            // On the sync tab, F5 clicks the history control.
            orderQueryListActivity.tktvHistory.performClick();
        } else if ("F4".equalsIgnoreCase(str)) {
            if (!"0".equals(orderQueryListActivity.tabType)) {
                // Outside the sync tab, F4 always does something. It requests a return when the
                // return shortcut is F4, and otherwise a VIP deduction.
                if ("F4".equalsIgnoreCase(orderQueryListActivity.returnShortcut)) {
                    orderQueryListActivity.requestReturn();
                    return;
                } else {
                    orderQueryListActivity.requestVipDeduct();
                    return;
                }
            }
            orderQueryListActivity.tktvSync.performClick();
        } else if (str.equals("F7")) {
            orderQueryListActivity.tkTvReadCard.performClick();
        } else if ("F8".equalsIgnoreCase(str)) {
            orderQueryListActivity.openSearch();
        } else if (str.equalsIgnoreCase(orderQueryListActivity.reprintShortcut) || (NumberUtils.isNumeric(str) && !TextUtils.isEmpty(orderQueryListActivity.reprintShortcut) && str.contains(orderQueryListActivity.reprintShortcut))) {
            orderQueryListActivity.scanBuffer.setLength(0);
            orderQueryListActivity.reprintOrder();
        } else if (str.equalsIgnoreCase(orderQueryListActivity.returnShortcut)) {
            orderQueryListActivity.requestReturn();
        } else if ("Enter".equalsIgnoreCase(str)) {
            orderQueryListActivity.openOrderDetail();
        } else if ("back".equalsIgnoreCase(str) && !"0".equals(orderQueryListActivity.tabType)) {
            if (!TextUtils.isEmpty(orderQueryListActivity.searchEditText.getText())) {
                orderQueryListActivity.searchEditText.setText("");
                orderQueryListActivity.searchKeyword = "";
                orderQueryListActivity.requestOrderList();
            }
        } else if (!"Esc".equalsIgnoreCase(str)) {
        } else {
            orderQueryListActivity.finishSafely();
        }
    }

}
