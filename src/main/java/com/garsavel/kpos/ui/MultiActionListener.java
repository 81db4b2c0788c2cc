/*
 * One listener object serves many screens and views. The constructor stores a target and a kind
 * number. Each callback casts target to the type implied by the kind or, for callbacks with a
 * single use, by the callback itself. Callers must pair each kind with a matching target, because
 * a mismatch fails with a ClassCastException at the cast. Many callbacks read and write the
 * target's public fields directly and then call its methods, so the state involved lives in the
 * target, not in this listener.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.ai.AiModalLoadTask;
import app.ai.TagSelectCallback;
import app.ui.popup.DropDownSelectPopup;
import app.ui.popup.GiftCouponPopup;
import listener.ItemClickListener;
import listener.ItemClickListener2;
import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.bean.KnotSettlementBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OperatePresetItemsBean;
import com.garsavel.kpos.bean.PresetTabBean;
import com.garsavel.kpos.bean.ReqReturnUpdateGoodBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.CardReader;
import app.ui.KeyEventHandler;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.CartItemEditor;
import com.garsavel.kpos.view.ComposeSingleSelectView;
import com.garsavel.kpos.view.PhoneEditText;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.SalesAssistantSelector;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.ThousandsEditText;
import app.ui.window.EventBusHelper;
import auth.StrongNotifyHelper;
import app.util.NumberUtils;
import com.garsavel.kpos.utils.PageController;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.welrarex.middleware.camera.CameraEventHandler;
import com.welrarex.middleware.camera.CameraSwitcher;
import app.ai2.UiDispatchTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 按 {@link #kind} 区分用途的多用途监听器，{@link #target} 为对应的页面或控件。
 */
public final class MultiActionListener implements ItemClickListener2, ItemClickListener,
        NestedKeyboardView.KeyBoardClickListener, PageController.OnPageChangeListener,
        V2SwitchButton.OnCheckedChangeListener, DialogTitleView.DialogTitleOperateCallBack, KeyEventHandler.KeyEventListener,
        CardReader.CardReadListener, PhoneEditText.PhoneTextChangeListener, SingleSelectView.ItemSelectListener,
        DropDownSelectPopup.DropDownItemListener, com.garsavel.kpos.view.NestedKeyboardView.KeyClickListener,
        CameraEventHandler {

    /**
     * Picks the branch in onKeyClick, onBackClick, onItemChildClick, onScanSuccess and
     * onItemClick. Values that match no case fall to that method's default branch, and each
     * default expects its own target type.
     */
    public final int kind;
    /**
     * Cast in every callback, so its runtime type must match what the kind and the callback imply.
     */
    public final Object target;

    public MultiActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onKeyClick(KeyBoardInfoBean bean) {
        // Kind 2 is a refund page, 13 a verification page, 22 a CartItemEditor; every other
        // kind treats target as a SalesAssistantSelector.
        switch (kind) {
            // Refund keys are forwarded by name only, and bean.keyCode is not used.
            case 2: {
                RefundPayActivity activity = (RefundPayActivity) target;
                activity.handleKeyInput(bean.name);
                return;
            }
            case 13: {
                VerificationCodeActivity activity = (VerificationCodeActivity) target;
                // The "function" key calls submitCode; every other key is replayed as a single
                // ACTION_DOWN event with its keyCode and no ACTION_UP.
                if (TextUtils.equals(bean.name, "function")) {
                    activity.submitCode();
                } else {
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, bean.keyCode));
                }
                return;
            }
            case 22: {
                CartItemEditor inputView = (CartItemEditor) target;
                inputView.inputKey(bean.name);
                return;
            }
            default: {
                SalesAssistantSelector inputDialog = (SalesAssistantSelector) target;
                inputDialog.inputKey(bean.name);
                return;
            }
        }
    }

    /**
     * Serves a DropDownSelectView target. Without interception, the click selects the item at
     * once. With interception, the choice goes through a confirmation dialog and the view is not
     * changed here.
     */
    @Override
    public void onItemSelected(int position) {
        DropDownSelectView selectView = (DropDownSelectView) target;
        if (!selectView.interceptSelect) {
            SelectTagBean selected = selectView.currentBean;
            if (selected != null) {
                // The old selection is cleared before the new one is flagged, so moving from item
                // 0 to item 2 leaves only item 2 marked.
                selected.isSelect = false;
            }
            ((SelectTagBean) selectView.mDataList.get(position)).isSelect = true;
            SelectTagBean bean = selectView.currentBean = (SelectTagBean) selectView.mDataList.get(position);
            selectView.nameTv.setText(bean.tagName);
            selectView.arrowIv.setImageResource(R.drawable.v2_ic_arrow_d);
            DropDownSelectView.DropDownSelectCallBack selectListener = selectView.callBackListener;
            if (selectListener != null) {
                // The callback runs only after currentBean, the label and the arrow icon have been
                // updated.
                selectListener.onItemSelected2(position);
            }
        } else {
            DropDownSelectView.DropDownSelectInterceptCallBack confirmListener = selectView.interceptCallBack;
            if (confirmListener != null) {
                // 切换算法模型前弹出确认框
                TagSelectCallback confirm = (TagSelectCallback) confirmListener;
                AISettingFragment fragment = confirm.fragment.owner.fragment;
                int currentIndex = confirm.position;
                // Choosing the model that is already active shows no dialog.
                if (currentIndex != position) {
                    NotifyConfigBean bean = new NotifyConfigBean();
                    bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    bean.iconResId = R.drawable.v2_ic_notify_warn;
                    bean.title = AppUtils.getStringRes(R.string.label_algorithm_model_change);
                    String format = AppUtils.getStringRes(R.string.label_algorithm_model_change_confirm);
                    // The message takes the current model name first and the new one second. For
                    // example, switching from index 0 to index 2 formats the tag names at 0 and 2.
                    Object[] args = new Object[2];
                    List models = confirm.tags;
                    args[0] = ((SelectTagBean) models.get(currentIndex)).tagName;
                    args[1] = ((SelectTagBean) models.get(position)).tagName;
                    bean.content = String.format(format, args);
                    bean.btCount = 2;
                    bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel_switch_model);
                    bean.bt1KeyStr = "Esc";
                    bean.bt2Str = AppUtils.getStringRes(R.string.bt_confirm_switch_model);
                    bean.bt2KeyStr = "Enter";
                    // The switch itself happens in AiModalLoadTask; this path leaves mDataList
                    // and currentBean untouched.
                    bean.commonStrongCallBack = new AiModalLoadTask(position, confirm.fragment, models);
                    StrongNotifyHelper notifyHelper = StrongNotifyHelper.getInstance();
                    Context context = fragment.getContext();
                    notifyHelper.show(context, bean);
                }
            }
        }
    }

    /**
     * Serves a ServerStoreActivity. Checked hides llAutoRegister and shows the merchant code input
     * and the port line. Unchecked does the reverse, leaving the line INVISIBLE so it still takes
     * up space.
     */
    @Override
    public void onCheckedChanged(View view, boolean checked) {
        ServerStoreActivity activity = (ServerStoreActivity) target;
        activity.llAutoRegister.setVisibility(checked ? View.GONE : View.VISIBLE);
        activity.etRegisterMerchantCode.setVisibility(checked ? View.VISIBLE : View.GONE);
        activity.viewLinePort.setVisibility(!checked ? View.INVISIBLE : View.VISIBLE);
        ThousandsEditText numberInput = activity.storeNoEdit;
        EditText focusInput = numberInput;
        // When checked, focus moves to the POS code field only if a store number is already typed;
        // with an empty store number, focus is not requested. When unchecked, focus always goes to
        // the store number field.
        if (checked) {
            if (!TextUtils.isEmpty(numberInput.getText())) {
                focusInput = activity.posCodeEdit;
                focusInput.requestFocus();
            }
        } else {
            focusInput.requestFocus();
        }
        // Called after every toggle, whatever the checked state.
        activity.updateConfirmEnable();
    }

    /**
     * Makes the member at position in the given list the one selected entry. Every entry in
     * vipList is cleared first. The chosen child is then flagged and stored with its vip_no, and
     * the adapter is redrawn from list.
     */
    @Override
    public void onPageChanged(int position, ArrayList list) {
        VipChargeSearchActivity activity = (VipChargeSearchActivity) target;
        for (int i = 0; i < activity.vipList.size(); i++) {
            ((VipSearchDetail.VipSearchDetailChild) activity.vipList.get(i)).is_select = false;
        }
        VipSearchDetail.VipSearchDetailChild child = (VipSearchDetail.VipSearchDetailChild) list.get(position);
        activity.selectedVip = child;
        child.is_select = true;
        activity.vipNo = child.vip_no;
        activity.vipAdapter.updateData(list);
    }

    @Override
    public void onPhoneTextChanged(String phone) {
        VipRegisterActivity activity = (VipRegisterActivity) target;
        // phone is read from the view, not taken from the phone argument.
        activity.phone = activity.etVipPhone.getPhoneText();
        // The error hint is hidden only when the new input is non-empty and the hint is visible.
        // The cursor then moves to the end, and the focus-change handler is called with true.
        if (!TextUtils.isEmpty(phone) && activity.tvVipPhoneError.getVisibility() == View.VISIBLE) {
            activity.tvVipPhoneError.setVisibility(View.INVISIBLE);
            ViewStyleUtils.moveCursorToEnd(activity.etVipPhone);
            activity.onFieldFocusChanged(activity.etVipPhone, true);
        }
        // The save button is updated on every change, including when the text becomes empty.
        activity.updateSaveButton();
    }

    @Override
    public void onCardRead(String cardNo) {
        VipChangeCardActivity activity = (VipChangeCardActivity) target;
        // The card number is passed to a UiDispatchTask with code 15, which runs through
        // runOnUiThread so the page is changed on the UI thread.
        activity.runOnUiThread(new UiDispatchTask(15, activity, cardNo));
    }

    @Override
    public void onItemSelected3(int position) {
        ComposeSingleSelectView selectView = (ComposeSingleSelectView) target;
        // The old selection is reset before currentBean is replaced, and the callback then
        // receives the same position.
        selectView.resetSelection();
        selectView.currentBean = (SelectTagBean) selectView.tags.get(position);
        ComposeSingleSelectView.ItemSelectListener selectListener = selectView.callbackListener;
        if (selectListener != null) {
            selectListener.onItemSelected2(position);
        }
    }

    @Override
    public void onBackClick() {
        switch (kind) {
            case 12: {
                UpdateShopAssistantActivity activity = (UpdateShopAssistantActivity) target;
                // When mustInputSalesman is "1", the page stays open with an error tip. Any other
                // value, including null, finishes the page.
                if (TextUtils.equals("1", activity.mustInputSalesman)) {
                    activity.showErrorTip(AppUtils.getStringRes(R.string.tip_enter_salesperson_and_exit));
                } else {
                    activity.finishSafely();
                }
                return;
            }
            default: {
                VipCardVerifyActivity activity = (VipCardVerifyActivity) target;
                // The cancel message is posted before finish, so it goes out even though the page
                // closes.
                EventBusHelper.post(new EventBusMessageBean<>("vip_card_verify_cancel"));
                activity.finish();
                return;
            }
        }
    }

    @Override
    public void onItemChildClick(int position, View view, ViewGroup parent) {
        switch (kind) {
            case 1: {
                // An item whose is_select is "1" gets operate "104", and any other value gets
                // "103". The item's cls_no is the value. The bean is kept on the activity and sent
                // to the presenter.
                PresetClsSettingActivity activity = (PresetClsSettingActivity) target;
                (activity.operatePresetItems = new OperatePresetItemsBean()).operate = TextUtils.equals("1",
                        ((PresetTabBean) activity.secondClsAdapter.getItem(position)).is_select) ? "104" : "103";
                activity.operatePresetItems.value = ((PresetTabBean) activity.secondClsAdapter.getItem(position)).cls_no;
                activity.presenter.updatePresetItems(activity.operatePresetItems);
                return;
            }
            default: {
                TakeoutExchangeActivity activity = (TakeoutExchangeActivity) target;
                // Only a click on the tv_item_change child opens the replace page. Other child
                // clicks are ignored.
                if (view.getId() == R.id.tv_item_change) {
                    activity.openReplaceActivity(position);
                }
                return;
            }
        }
    }

    @Override
    public void onScanSuccess(String key) {
        switch (kind) {
            case 3: {
                ReturnOrderGoodActivity activity = (ReturnOrderGoodActivity) target;
                // A key such as "6901234Enter" carries a scanned code. Everything before the last
                // "Enter" fills the search box and a search runs. The length check (over five)
                // keeps a bare "Enter" out of this branch.
                if (key.contains("Enter") && key.length() > 5) {
                    String code = key.substring(0, key.lastIndexOf("Enter"));
                    activity.ibvSearch.getEditText().setText(code);
                    activity.searchGood();
                    return;
                }
                // A bare Enter searches only while the search box has focus. Otherwise it only
                // runs checkHasGoods.
                if (key.equals("Enter")) {
                    if (!activity.ibvSearch.getEditText().hasFocus()) {
                        activity.checkHasGoods();
                        return;
                    }
                    activity.searchGood();
                    return;
                }
                // F2 moves focus into the search box with its text selected, but only when there
                // are goods.
                if ("F2".equalsIgnoreCase(key)) {
                    if (!activity.checkHasGoods()) {
                        return;
                    }
                    activity.ibvSearch.getEditText().requestFocus();
                    activity.ibvSearch.getEditText().selectAll();
                    return;
                }
                if ("F3".equalsIgnoreCase(key)) {
                    // F3 clicks the return button only if it is enabled.
                    if (activity.tkTvReturnGood.isEnabled()) {
                        activity.tkTvReturnGood.performClick();
                    }
                    return;
                }
                // X, + and - act on the selected good only while the search box does not have
                // focus, so typing these characters there does not trigger the actions.
                if (!activity.ibvSearch.getEditText().hasFocus() && "X".equalsIgnoreCase(key)) {
                    // X opens the edit page only when the selected line's org_qty is above zero,
                    // passing its line_id as the "code" extra.
                    if (NumberUtils.compare(activity.selectedGood.org_qty, "0") > 0) {
                        String lineId = activity.selectedGood.line_id;
                        Intent intent = new Intent(activity, ReturnUpdateGoodActivity.class);
                        intent.putExtra("code", lineId);
                        activity.startActivity(intent);
                    }
                    return;
                }
                if ("Esc".equals(key)) {
                    activity.llClose.performClick();
                    return;
                }
                // If there are no goods, or the selection is on page 1 at index 0 or below,
                // nothing happens. At index 0 on a later page, such as page 3, the page becomes 2
                // and the last row of the refreshed page is selected.
                if ("up".equals(key)) {
                    if (!activity.checkHasGoods()) {
                        return;
                    }
                    int currentPage = activity.goodPage;
                    if (currentPage == 1 && activity.goodSelectIndex <= 0) {
                        return;
                    }
                    int selectIndex = activity.goodSelectIndex;
                    if (selectIndex == 0) {
                        // 当前页第一条时翻到上一页的最后一条
                        activity.goodPage = currentPage - 1;
                        activity.refreshGoodPage();
                        activity.selectGood(activity.goodPageList.size() - 1);
                        return;
                    }
                    activity.selectGood(activity.goodSelectIndex = selectIndex - 1);
                    return;
                }
                // The flat index (page - 1) * 5 + index is compared with the last position in
                // goodList. For example, page 2 with index 3 gives 8, so with nine goods (last
                // index 8) down does nothing.
                if ("down".equals(key)) {
                    if (!activity.checkHasGoods()
                            || (activity.goodPage - 1) * 5 + activity.goodSelectIndex >= activity.goodList.size() - 1) {
                        return;
                    }
                    int next = 0;
                    // On the last row of the current page, the page advances and row 0 is
                    // selected. Otherwise, the index moves down by one.
                    if (activity.goodSelectIndex == activity.goodAdapter.getItemCount() - 1) {
                        // 当前页最后一条时翻到下一页的第一条
                        activity.goodPage++;
                        activity.refreshGoodPage();
                    } else {
                        next = activity.goodSelectIndex + 1;
                        activity.goodSelectIndex = next;
                    }
                    activity.selectGood(next);
                    return;
                }
                if (!activity.ibvSearch.getEditText().hasFocus() && "+".equals(key)) {
                    // "+" sends an update with operate "301" and "-" sends one with "302", both
                    // for the selected line_id. The request is also kept in updateGoodReq.
                    ReqReturnUpdateGoodBean bean = new ReqReturnUpdateGoodBean();
                    activity.updateGoodReq = bean;
                    bean.code = activity.selectedGood.line_id;
                    bean.operate = "301";
                    activity.presenter.updateReturnGood(bean);
                    return;
                }
                if (!activity.ibvSearch.getEditText().hasFocus() && "-".equals(key)) {
                    ReqReturnUpdateGoodBean bean = new ReqReturnUpdateGoodBean();
                    activity.updateGoodReq = bean;
                    bean.code = activity.selectedGood.line_id;
                    bean.operate = "302";
                    activity.presenter.updateReturnGood(bean);
                }
                return;
            }
            default: {
                // For the device list page, only input ending in Enter reaches loadList. A code
                // before Enter fills etInput and uses flag "1", a bare Enter uses flag "0", and
                // any other key is ignored.
                ShareDeviceInfoListActivity activity = (ShareDeviceInfoListActivity) target;
                String inputFlag = "0";
                if (key.contains("Enter") && key.length() > 5) {
                    String code = key.substring(0, key.lastIndexOf("Enter"));
                    activity.etInput.setText(code);
                    inputFlag = "1";
                } else if (!TextUtils.equals(key, "Enter")) {
                    return;
                }
                activity.loadList(inputFlag);
                return;
            }
        }
    }

    @Override
    public void onItemClick(int position, View view, ViewGroup parent) {
        switch (kind) {
            case 0: {
                PendingOrderActivity activity = (PendingOrderActivity) target;
                activity.selectOrderItem(position);
                return;
            }
            case 4: {
                ReturnUpdateGoodActivity activity = (ReturnUpdateGoodActivity) target;
                activity.selectReasonAt(position);
                return;
            }
            case 7: {
                ShiftDayKnotActivity activity = (ShiftDayKnotActivity) target;
                KnotSettlementBean.PaysBean item = (KnotSettlementBean.PaysBean) activity.payableSingleAdapter.getItem(position);
                // The coupon popup is created on the first click and reused on later clicks.
                if (activity.detailPopup == null) {
                    activity.detailPopup = new GiftCouponPopup(activity);
                }
                KnotSettlementBean.PaysBean.DetailBean detail = item.getDetail();
                // The popup appears only when is_show_detail is "1". With no detail object, both
                // amounts show as "0.00".
                if (TextUtils.equals("1", item.is_show_detail)) {
                    if (detail != null) {
                        activity.detailPopup.showCoupon(activity.llShow, detail.getSum_amt(), detail.getTotal_amt(),
                                item.getPay_name());
                    } else {
                        activity.detailPopup.showCoupon(activity.llShow, "0.00", "0.00", item.getPay_name());
                    }
                }
                return;
            }
            case 8: {
                SingleItemCouponActivity activity = (SingleItemCouponActivity) target;
                activity.selectItem(position);
                return;
            }
            case 9: {
                TakeOutGoodsReplaceSearchActivity activity = (TakeOutGoodsReplaceSearchActivity) target;
                activity.selectItem(position);
                return;
            }
            case 11: {
                TakeoutReturnOrderGoodActivity activity = (TakeoutReturnOrderGoodActivity) target;
                // The row is selected only if it is within the adapter's item count and
                // commitEditedQty returns true, so a failed commit keeps the current row.
                if (position < activity.orderGoodAdapter.getItemCount() && activity.commitEditedQty()) {
                    activity.selectGoodItem(position);
                }
                return;
            }
            case 17: {
                VipGiftCertificateActivity activity = (VipGiftCertificateActivity) target;
                // The position is stored in the activity and the adapter, then the whole list is
                // redrawn.
                activity.onItemClick(view, position);
                return;
            }
            default: {
                VipRechargeCouponChooseActivity activity = (VipRechargeCouponChooseActivity) target;
                // Focus moves to the clicked row before toggleCoupon runs for that position.
                activity.rvVipCouponSelect.setFocusPosition(position);
                activity.toggleCoupon(position);
                return;
            }
        }
    }

    @Override
    public void onOpenFailed() {
        // target must be the CameraSwitcher that receives the event.
        CameraSwitcher.restartDelegate((CameraSwitcher) target);
    }
}
