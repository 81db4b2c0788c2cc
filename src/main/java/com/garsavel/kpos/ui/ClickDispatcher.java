/*
 * Routes callbacks from many listener interfaces to the screen or view held in target. Most
 * callbacks switch on mode and use a default case, so any mode value not listed is treated as that
 * callback's default type, for example VipCateSearchActivity in onItemClick and VipChargeActivity
 * in onItemSelected3. onItemSelected, onBackClick, onScanSuccess and dismissDialog ignore mode and
 * cast target directly. Each branch reads and writes the target's fields and then calls its
 * methods, so all screen state lives in the target; the dispatcher itself keeps only the two final
 * fields.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import api.AppConfig;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.bean.OrderBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.presenter.OrderPresenter;
import com.garsavel.kpos.presenter.VipChargePresenter;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.view.ComposeSingleSelectView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.SingleSelectView;

import java.util.ArrayList;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * Shared listener for several screens; mode tells which screen the target is.
 */
public final class ClickDispatcher implements listener.ItemClickListener2, com.garsavel.kpos.utils.PayResultHandler.PayViewCallback, SingleSelectView.ItemSelectListener, DialogTitleView.DialogTitleOperateCallBack, listener.ItemClickListener, app.text.ViewListener, app.ui.KeyEventHandler.KeyEventListener, NestedKeyboardView.KeyBoardClickListener, app.ui.popup.DropDownSelectPopup.DropDownItemListener, com.garsavel.kpos.view.NestedKeyboardView.KeyClickListener, update.plugin.PluginUpdater.PluginSource {

    /**
     * Picks the branch in each switch; it must match the runtime class of target for that
     * callback, or the cast in the branch throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    /**
     * Neither argument is checked here; a mismatched target and mode only fail when a callback
     * runs.
     */
    public ClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Handles a tap on a list row. Mode 0 picks an assistant only when isPriceValid passes, and
     * mode 2 and the default ignore a position at or past the adapter's item count.
     */
    @Override
    public void onItemClick(int position, View view, ViewGroup parent) {
        switch (mode) {
        case 0:
            ItemNoPriceActivity itemNoPriceActivity = (ItemNoPriceActivity) target;
            if (itemNoPriceActivity.isPriceValid()) {
                itemNoPriceActivity.selectAssistant(position);
            }
            break;
        case 2:
            MoreFunctionActivity moreFunctionActivity = (MoreFunctionActivity) target;
            if (position < moreFunctionActivity.rightAdapter.getItemCount()) {
                moreFunctionActivity.selectMenu(position);
            }
            break;
        case 5:
            OrderRemarkActivity orderRemarkActivity = (OrderRemarkActivity) target;
            // Copies the tapped remark's memo into the input and selects all of it, so the next
            // typed text replaces the whole remark instead of being appended.
            orderRemarkActivity.etRemark.setText(((com.garsavel.kpos.bean.RemarkInfoBean) orderRemarkActivity.adapter.getData().get(position)).memo);
            orderRemarkActivity.etRemark.selectAll();
            break;
        case 12:
            TakeOutGoodsReplaceActivity takeOutGoodsReplaceActivity = (TakeOutGoodsReplaceActivity) target;
            takeOutGoodsReplaceActivity.highlightItem(position);
            break;
        default:
            VipCateSearchActivity vipCateSearchActivity = (VipCateSearchActivity) target;
            if (position < vipCateSearchActivity.adapter.getItemCount()) {
                // Stores the index on both the activity and its adapter and redraws before
                // confirming; for example, tapping row 3 of 10 sets both values to 3 before
                // confirmSelection runs.
                vipCateSearchActivity.selectedIndex = position;
                vipCateSearchActivity.adapter.selectedPosition = position;
                vipCateSearchActivity.adapter.notifyDataSetChanged();
                vipCateSearchActivity.confirmSelection();
            }
            break;
        }
    }

    @Override
    public void onItemSelected3(int position) {
        switch (mode) {
        case 4:
            OrderQueryListActivity orderQueryListActivity = (OrderQueryListActivity) target;
            // Reads the selection from the time view itself instead of using position; a null
            // result leaves filterType and the list unchanged.
            com.garsavel.kpos.bean.SelectTagBean selectTagBean4 = orderQueryListActivity.singleSelectViewTime.getSelectData();
            if (selectTagBean4 != null) {
                orderQueryListActivity.filterType = selectTagBean4.id;
                orderQueryListActivity.requestOrderList();
            }
            break;
        case 14:
            TakeoutOrderListActivity takeoutOrderListActivity = (TakeoutOrderListActivity) target;
            // Here position indexes filterTags directly, and that tag's id becomes the filter
            // before the reload.
            takeoutOrderListActivity.selectedFilter = takeoutOrderListActivity.filterTags.get(position).id;
            takeoutOrderListActivity.reloadOrders();
            break;
        default:
            VipChargeActivity vipChargeActivity = (VipChargeActivity) target;
            // Tag changes are handled only while state is below 5; at 5 or more the whole default
            // branch does nothing.
            if (vipChargeActivity.state < 5) {
                String selectedTag = vipChargeActivity.tagList.get(position).id;
                // Tag id "1" switches to plan charging (chargeMode "0") and id "2" to a custom
                // amount (chargeMode "1"); any other id changes nothing.
                switch (selectedTag) {
                case "1":
                    vipChargeActivity.chargeMode = "0";
                    vipChargeActivity.rlCustomCharge.setVisibility(View.GONE);
                    vipChargeActivity.llCommonCharge.setVisibility(View.VISIBLE);
                    vipChargeActivity.searchEdit.requestFocus();
                    vipChargeActivity.tvSearchInit.setText(com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.tip_input_charge_vip));
                    // With at least one plan, shows the name of the plan at selectedIndex; with an
                    // empty plan list, the info line is hidden.
                    if (vipChargeActivity.planAdapter.getItemCount() > 0) {
                        vipChargeActivity.tvChooseInfo.setVisibility(View.VISIBLE);
                        String planName = ((com.garsavel.kpos.bean.VipChargeSchemeItemsBean) vipChargeActivity.planAdapter.getItem(vipChargeActivity.selectedIndex)).plan_name;
                        vipChargeActivity.tvChooseInfo.setText(planName);
                    } else {
                        vipChargeActivity.tvChooseInfo.setVisibility(View.GONE);
                    }
                    VipChargePresenter presenter = vipChargeActivity.presenter;
                    // Requests the scheme list with AppConfig.token, and
                    // VipChargeSchemeListCallback, built from the presenter and its context,
                    // receives the result.
                    Subscription subscription = presenter.model.getVipChargeSchemeList(AppConfig.token)
                            .subscribe(new app.callback2.VipChargeSchemeListCallback(presenter, presenter.context));
                    // Each query subscription goes into the presenter's subscriptions.
                    presenter.subscriptions.add(subscription);
                    break;
                case "2":
                    // With no member number yet, opens VipInputActivity in scene "3" so a member
                    // can be looked up; the rest of this case runs either way.
                    if (TextUtils.isEmpty(vipChargeActivity.vipNo)) {
                        com.garsavel.kpos.bean.ReqVipInputBean inputBean = new com.garsavel.kpos.bean.ReqVipInputBean();
                        inputBean.scene = "3";
                        inputBean.title = com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.label_member_search);
                        inputBean.hint = com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.tip_member_search);
                        VipInputActivity.start(vipChargeActivity.activity, inputBean);
                    }
                    vipChargeActivity.chargeMode = "1";
                    vipChargeActivity.chargeAmtEdit.requestFocus();
                    vipChargeActivity.rlCustomCharge.setVisibility(View.VISIBLE);
                    // TextUtils.equals is null-safe, so a null customDeductionOnly counts as not
                    // "1" and leaves the negative-charge switch untouched.
                    if (TextUtils.equals("1", vipChargeActivity.customDeductionOnly)) {
                        vipChargeActivity.sbNegativeCharge.setChecked(true);
                        vipChargeActivity.refreshAmountFocus(true);
                    }
                    vipChargeActivity.llGiftAmount.setVisibility(AppConfig.isOfflineMode ? View.VISIBLE : View.GONE);
                    vipChargeActivity.llCommonCharge.setVisibility(View.GONE);
                    vipChargeActivity.tvSearchInit.setText(R.string.tip_input_charge_amt_vip);
                    // Both amount inputs are cleared, the tip is formatted with "0" and "0", and
                    // selectedPlanId is emptied, so no earlier plan stays chosen in custom mode.
                    vipChargeActivity.handselAmtEdit.setText("");
                    vipChargeActivity.chargeAmtEdit.setText("");
                    vipChargeActivity.tvChooseInfo.setText(String.format(com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.tip_custom_charge_tip), "0", "0"));
                    vipChargeActivity.selectedPlanId = "";
                    VipChargePresenter customPresenter = vipChargeActivity.presenter;
                    // Fetches the scheme for custom charging, and this subscription is tracked in
                    // the presenter the same way as the plan query.
                    Subscription customSubscription = customPresenter.model.getVipChargeSchemeById(AppConfig.token)
                            .subscribe(new app.callback2.VipChargeSchemeCallback3(customPresenter, customPresenter.context));
                    customPresenter.subscriptions.add(customSubscription);
                    break;
                }
                break;
            }
            break;
        }
    }

    /**
     * Handles a pick from the hidden tags of a ComposeSingleSelectView. It clears every tag in the
     * inner list, deselects the previous currentBean, makes hiddenTags at position the new
     * currentBean, sets state to 2 and restyles the row with the stress color and a down arrow.
     */
    @Override
    public void onItemSelected(int position) {
        ComposeSingleSelectView selectView = (ComposeSingleSelectView) target;
        SingleSelectView singleSelectView = selectView.singleSelectView;
        ArrayList<SelectTagBean> dataList = singleSelectView.data;
        for (SelectTagBean tag : dataList) {
            tag.isSelect = false;
        }
        // a position past the end clears the highlight in the inner list
        singleSelectView.adapter.selectedPosition = dataList.size();
        singleSelectView.adapter.updateData(dataList);
        // currentBean may be null here, so it is checked before its flag is cleared.
        if (selectView.currentBean != null) {
            selectView.currentBean.isSelect = false;
        }
        ArrayList<SelectTagBean> tagList = selectView.hiddenTags;
        // position indexes hiddenTags, not the inner data list; an index outside hiddenTags throws
        // IndexOutOfBoundsException.
        tagList.get(position).isSelect = true;
        selectView.currentBean = tagList.get(position);
        selectView.state = 2;
        selectView.innerSelectRow.setBackgroundResource(R.drawable.bg_r8_special_setting1);
        com.garsavel.kpos.utils.AppUtils.tintImage(selectView.getContext(), selectView.arrowIcon, R.color.txt_stress_dark_number);
        selectView.nameText.setTextColor(SkinCompatResources.getColor(selectView.getContext(), R.color.txt_stress_dark_number));
        selectView.nameText.setText(selectView.currentBean.tagName);
        selectView.arrowIcon.setImageResource(R.drawable.ic_icon_arrow_down);
        if (selectView.callbackListener != null) {
            // The listener gets the position shifted by visibleCount. For example, position 0
            // with 3 visible tags reports 3.
            selectView.callbackListener.onItemSelected2(position + selectView.visibleCount);
        }
    }

    /**
     * Handles a click on a view. Each mode moves focus or toggles the on-screen keyboard on its
     * own screen.
     */
    @Override
    public void onViewClick(View view) {
        switch (mode) {
        case 8:
            ReturnOrderGoodActivity returnOrderGoodActivity = (ReturnOrderGoodActivity) target;
            // Focus returns to the search box only when commitQtyChange returns true, and the
            // keyboard is shown unless isLFlagZeroOrTwo holds; a false commit leaves focus where
            // it was.
            if (returnOrderGoodActivity.commitQtyChange()) {
                returnOrderGoodActivity.ibvSearch.getEditText().requestFocus();
                returnOrderGoodActivity.ibvSearch.getEditText().selectAll();
                if (!com.garsavel.kpos.utils.AppUtils.isLFlagZeroOrTwo()) {
                    returnOrderGoodActivity.hkvKeyboard.show();
                }
            }
            break;
        case 10:
            ReturnUpdateGoodActivity returnUpdateGoodActivity = (ReturnUpdateGoodActivity) target;
            // Does nothing until orderDetail is set. commitEdit runs while one of the price,
            // quantity or amount inputs still has focus, before the clearFocus calls below remove
            // it.
            if (returnUpdateGoodActivity.orderDetail != null) {
                if (returnUpdateGoodActivity.ibvGoodPrice.getEditText().hasFocus() || returnUpdateGoodActivity.etGoodQty.hasFocus() || returnUpdateGoodActivity.ibvGoodAmt.getEditText().hasFocus()) {
                    returnUpdateGoodActivity.commitEdit();
                }
                // When editing is allowed, editMode is reset to 0 and all three inputs lose focus.
                // The price dialog then opens with the current price text and
                // orderDetail.org_price, and refreshEditState runs last.
                if (returnUpdateGoodActivity.canEdit) {
                    returnUpdateGoodActivity.editMode = 0;
                    returnUpdateGoodActivity.etGoodQty.clearFocus();
                    returnUpdateGoodActivity.ibvGoodAmt.getEditText().clearFocus();
                    returnUpdateGoodActivity.ibvGoodPrice.getEditText().clearFocus();
                    returnUpdateGoodActivity.ibvGoodPrice.getEditText().selectAll();
                    returnUpdateGoodActivity.showUpdateDialog(app.log.layout.MiscUtils.getInputText(returnUpdateGoodActivity.ibvGoodPrice), returnUpdateGoodActivity.orderDetail.org_price, 2, false);
                    returnUpdateGoodActivity.refreshEditState();
                }
            }
            break;
        case 17:
            UpdateShopAssistantActivity updateShopAssistantActivity = (UpdateShopAssistantActivity) target;
            // Toggles between the keyboard and the assistant list, hiding one whenever the other
            // is shown; when isLFlagSet is false, the click does nothing.
            if (com.garsavel.kpos.utils.AppUtils.isLFlagSet()) {
                if (updateShopAssistantActivity.hkvKeyboard.isKeyboardShowing()) {
                    updateShopAssistantActivity.hkvKeyboard.hide();
                    updateShopAssistantActivity.llShopAssistant.setVisibility(android.view.View.VISIBLE);
                } else {
                    updateShopAssistantActivity.hkvKeyboard.show();
                    updateShopAssistantActivity.llShopAssistant.setVisibility(android.view.View.GONE);
                }
            }
            break;
        case 20:
            VipChargeSearchActivity vipChargeSearchActivity = (VipChargeSearchActivity) target;
            com.garsavel.kpos.utils.ViewStyleUtils.focusAndSelectAll(vipChargeSearchActivity.searchInput);
            // The search input is focused and fully selected every time; the keyboard is shown
            // only if it exists and isLFlagSet holds.
            if (vipChargeSearchActivity.hkvKeyboard != null && com.garsavel.kpos.utils.AppUtils.isLFlagSet()) {
                vipChargeSearchActivity.hkvKeyboard.show();
            }
            break;
        default:
            VipSelectActivity selfDefault = (VipSelectActivity) target;
            selfDefault.focusSearchInput();
            break;
        }
    }

    @Override
    public void onItemChildClick(int position, View view, ViewGroup parent) {
        switch (mode) {
        case 7:
            PendingOrderActivity pendingOrderActivity = (PendingOrderActivity) target;
            // Restores the tapped pending order by its id, and the subscription is kept in the
            // presenter's subscriptions.
            OrderBean.DataBean.ListBean listBean2 = pendingOrderActivity.orderAdapter.getItem(position);
            OrderPresenter orderPresenter = pendingOrderActivity.presenter;
            Subscription restoreSubscription = orderPresenter.model.getOrderRestore(listBean2.getId())
                    .subscribe(new app.callback2.OrderRestoreCallback(orderPresenter, orderPresenter.context));
            orderPresenter.subscriptions.add(restoreSubscription);
            break;
        case 13:
            TakeOutGoodsReplaceSearchActivity takeOutGoodsReplaceSearchActivity = (TakeOutGoodsReplaceSearchActivity) target;
            int id = view.getId();
            // Any child click first selects and highlights the row. Only the tv_replace child then
            // posts that goods item under "select_take_out_goods_replace" and closes the screen.
            takeOutGoodsReplaceSearchActivity.selectedItem = position;
            takeOutGoodsReplaceSearchActivity.adapter.selectedPosition = position;
            takeOutGoodsReplaceSearchActivity.adapter.notifyDataSetChanged();
            if (id == R.id.tv_replace) {
                app.ui.window.EventBusHelper.post(new EventBusMessageBean<>("select_take_out_goods_replace", takeOutGoodsReplaceSearchActivity.allGoods.get(takeOutGoodsReplaceSearchActivity.selectedItem)));
                takeOutGoodsReplaceSearchActivity.finish();
            }
            break;
        case 15:
            TakeoutReturnOrderGoodActivity takeoutReturnOrderGoodActivity = (TakeoutReturnOrderGoodActivity) target;
            // The click is ignored if position is at or past the adapter's item count or if
            // commitEditedQty returns false, so a pending quantity edit is committed before
            // another row is selected.
            if (position < takeoutReturnOrderGoodActivity.orderGoodAdapter.getItemCount()) {
                if (takeoutReturnOrderGoodActivity.commitEditedQty()) {
                    takeoutReturnOrderGoodActivity.selectGoodItem(position);
                    int id2 = view.getId();
                    if (id2 == R.id.et_good_qty) {
                        // The quantity dialog opens only when org_qty is above 0. It starts from
                        // qty, or from org_qty when qty is 0, and is capped at org_qty; for
                        // example, org_qty "5" with qty "0" starts at 5 with a maximum of 5.
                        if (app.util.NumberUtils.compare(takeoutReturnOrderGoodActivity.selectedGood.org_qty, "0") > 0) {
                            com.garsavel.kpos.bean.UpdateGoodInfoBean bean15 = new com.garsavel.kpos.bean.UpdateGoodInfoBean();
                            bean15.uuKey = takeoutReturnOrderGoodActivity.getClass().getSimpleName();
                            bean15.canSubmitZero = false;
                            bean15.name = takeoutReturnOrderGoodActivity.selectedGood.name;
                            bean15.title_name = com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.bt_change_qty);
                            bean15.sub_title_l = com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.label_returnable_qty);
                            bean15.sub_title_r = com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.label_current_qty);
                            bean15.org_value = app.util.NumberUtils.compare(takeoutReturnOrderGoodActivity.selectedGood.qty, "0") == 0 ? takeoutReturnOrderGoodActivity.selectedGood.org_qty : takeoutReturnOrderGoodActivity.selectedGood.qty;
                            bean15.max_value = takeoutReturnOrderGoodActivity.selectedGood.org_qty;
                            // Only whole numbers are accepted when qty_flag is "0".
                            bean15.isInteger = TextUtils.equals("0", takeoutReturnOrderGoodActivity.selectedGood.qty_flag);
                            bean15.isConfirmNotBack = true;
                            bean15.updateGoodCallBack = new com.symetor.core.collection.TakeoutEventHandler(5, takeoutReturnOrderGoodActivity, bean15);
                            UpdateGoodInfoActivity.launch(takeoutReturnOrderGoodActivity, bean15);
                        }
                    } else if (id2 == R.id.iv_good_add) {
                        takeoutReturnOrderGoodActivity.sendLineOperate301();
                    } else if (id2 == R.id.iv_good_sub) {
                        takeoutReturnOrderGoodActivity.sendLineOperate302();
                    }
                }
            }
            break;
        case 21:
            VipGiftCertificateActivity vipGiftCertificateActivity = (VipGiftCertificateActivity) target;
            // Only the check icon selects a certificate. It moves the paginator to position,
            // stores position in selectedIndex and the adapter, redraws, then confirms.
            if (view.getId() == R.id.iv_gift_check) {
                vipGiftCertificateActivity.paginator.setItemIndex(position);
                vipGiftCertificateActivity.selectedIndex = position;
                vipGiftCertificateActivity.adapter.selectedPosition = position;
                vipGiftCertificateActivity.adapter.notifyDataSetChanged();
                vipGiftCertificateActivity.confirmSelectedCoupon();
            }
            break;
        default:
            SingleSelectView selectView = (SingleSelectView) target;
            // The default handles the SingleSelectView's own row: only ll_item_root with a
            // non-negative position counts. With clickAndSelect set, that row becomes the single
            // selected tag; the listener is notified either way.
            if (view.getId() == R.id.ll_item_root && position >= 0) {
                if (selectView.clickAndSelect) {
                    ArrayList<SelectTagBean> dataList = selectView.data;
                    for (SelectTagBean tag : dataList) {
                        tag.isSelect = false;
                    }
                    selectView.selectPosition = position;
                    selectView.adapter.selectedPosition = position;
                    dataList.get(position).isSelect = true;
                    selectView.adapter.updateData(dataList);
                }
                if (selectView.itemSelectListener != null) {
                    selectView.itemSelectListener.onItemSelected3(position);
                }
            }
            break;
        }
    }

    /**
     * Mode 11 feeds the key name into the settlement scan handler and renames the "function" key
     * to "Enter". Every other mode passes bean.name unchanged to UpdateDataActivity.onKeyInput.
     */
    @Override
    public void onKeyClick(KeyBoardInfoBean bean) {
        switch (mode) {
        case 11:
            SettlementActivity settlementActivity = (SettlementActivity) target;
            String name = bean.name;
            settlementActivity.onScanSuccess(TextUtils.equals(name, "function") ? "Enter" : name);
            break;
        default:
            UpdateDataActivity updateDataActivity = (UpdateDataActivity) target;
            updateDataActivity.onKeyInput(bean.name);
            break;
        }
    }

    /**
     * Ignores mode. exitOnFinish is set and remark is emptied before submitWeight runs, so the
     * submit uses those values.
     */
    @Override
    public void onBackClick() {
        PackingBoxActivity packingBoxActivity = (PackingBoxActivity) target;
        packingBoxActivity.exitOnFinish = true;
        packingBoxActivity.remark = "";
        packingBoxActivity.submitWeight();
    }

    /**
     * Turns scanner text and key names into actions on ReturnOrderListActivity, ignoring mode.
     * "up", "down", "left", "right", "Esc" and "F1" match case-sensitively, while "F2" and "F3"
     * ignore case.
     */
    @Override
    public void onScanSuccess(String data) {
        ReturnOrderListActivity activity = (ReturnOrderListActivity) target;
        // "Enter" is five characters, so a bare Enter goes to the branch below. Longer text is cut
        // at its last "Enter" and searched; for example, "A1234Enter" searches "A1234".
        if (data.contains("Enter") && data.length() > 5) {
            data = data.substring(0, data.lastIndexOf("Enter"));
            activity.ibvSearch.getEditText().setText(data);
            activity.searchOrder();
            return;
        }
        if (data.equals("Enter")) {
            // A bare Enter with text selected in the search box clicks the whole-order return
            // button; without a selection, it runs the search.
            if (activity.ibvSearch.getEditText().hasSelection()) {
                activity.tkTvWholeReturn.performClick();
                return;
            }
            activity.searchOrder();
        } else if ("F2".equalsIgnoreCase(data)) {
            activity.ibvSearch.getEditText().selectAll();
        } else if ("F3".equalsIgnoreCase(data)) {
            activity.tkTvReturnGood.performClick();
        } else if ("Esc".equals(data)) {
            activity.llClose.performClick();
        } else if ("up".equals(data)) {
            // On the first order of page 1, up does nothing.
            if (activity.orderPage == 1 && activity.selectedIndex <= 0) {
                return;
            }
            // At the top row of a later page, up moves to the previous page and selects its last
            // order.
            if (activity.selectedIndex == 0) {
                activity.orderPage--;
                activity.refreshOrderPage();
                activity.selectOrder(activity.pageOrders.size() - 1);
                return;
            }
            activity.selectedIndex--;
            activity.selectOrder(activity.selectedIndex);
        } else if ("down".equals(data)) {
            // 7 orders per page
            if ((activity.orderPage - 1) * 7 + activity.selectedIndex >= activity.orders.size() - 1) {
                // The absolute order index is (orderPage - 1) * 7 + selectedIndex. For example,
                // page 2 row 3 is index 10, so with 11 orders down stops there.
                return;
            }
            int index = 0;
            // At the page's last row, down moves to the next page and selects its row 0; otherwise
            // it moves down one row on the same page.
            if (activity.selectedIndex == activity.orderAdapter.getItemCount() - 1) {
                activity.orderPage++;
                activity.refreshOrderPage();
            } else {
                activity.selectedIndex++;
                index = activity.selectedIndex;
            }
            activity.selectOrder(index);
        } else {
            // left and right page through the order's goods, and F1 clicks the read-card button;
            // any other text does nothing.
            if ("left".equals(data)) {
                activity.pvOrderGood.clickPrePage();
                return;
            }
            if ("right".equals(data)) {
                activity.pvOrderGood.clickNextPage();
                return;
            }
            if ("F1".equals(data)) {
                activity.tkTvReadCard.performClick();
            }
        }
    }

    /**
     * Ignores mode and closes MainActivity's top loading dialog only while it is showing. Any
     * exception from the check or dismiss is printed and not rethrown.
     */
    public void dismissDialog() {
        MainActivity self = (MainActivity) target;
        try {
            if (self.topLoadingDialog != null && self.topLoadingDialog.isShowing()) {
                self.topLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
