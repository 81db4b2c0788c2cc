/*
 * Routes callbacks from many view, keyboard, scanner and SDK listener interfaces to screens and
 * widgets through one class, so one instance can be registered wherever any of those interfaces is
 * expected. The constructor fixes a target object and an int kind. Callbacks shared by several
 * screens switch on kind and cast target to the matching type; most others cast target to one
 * fixed type and ignore kind, and initFinished uses neither. Nothing is checked up front, so a
 * target whose type does not fit the kind fails with ClassCastException only when a callback
 * fires. After the cast, each branch reads and writes the screen's own fields and calls its
 * methods directly.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import listener.ItemClickListener2;
import listener.ItemClickListener;
import app.text.ViewListener;
import app.ui.popup.GiftCouponPopup;
import com.welterex.common.commonutils.LogUtils2;
import com.alipay.iot.bpaas.api.BPaaSApi;
import com.alipay.iot.sdk.InitFinishCallback;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.bean.KnotSettlementBean;
import com.garsavel.kpos.bean.OrderDiscountsBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.IotInitCallback;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.CountInput;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.PhoneEditText;
import com.garsavel.kpos.view.SingleSelectView;
import app.base.AppContextHolder;
import app.ui.KeyEventHandler;

public final class ListenerDispatcher implements
        V2SwitchButton.OnCheckedChangeListener, DialogTitleView.DialogTitleOperateCallBack, ViewListener, PhoneEditText.PhoneTextChangeListener,
        NestedKeyboardView.KeyBoardClickListener, ItemClickListener2, InitFinishCallback,
        com.garsavel.kpos.view.NestedKeyboardView.KeyClickListener, ItemClickListener, KeyEventHandler.KeyEventListener, SingleSelectView.ItemSelectListener {
    /**
     * The object every screen callback casts and acts on; its runtime type must match what the
     * callback for the stored kind expects.
     */
    public final Object target;
    // Selects which target type the callbacks act on.
    public final int kind;

    /**
     * Both values are stored unchecked and never change, so the pairing chosen here decides every
     * later cast.
     */
    public ListenerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onKeyClick(KeyBoardInfoBean bean) {
        // Kind 6 drives UnionRefundInputOrderActivity, kind 10 drives VipChargeActivity, and any
        // other kind treats the target as a CountInput.
        switch (this.kind) {
            case 6:
                UnionRefundInputOrderActivity activity = (UnionRefundInputOrderActivity) this.target;
                // The key named "function" submits the order id; every other key becomes a
                // key-down event with the key's code and goes through the activity's own key
                // dispatch.
                if (TextUtils.equals(bean.name, "function")) {
                    activity.submitOrderId();
                } else {
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, bean.keyCode));
                }
                break;
            case 10:
                VipChargeActivity chargeActivity = (VipChargeActivity) this.target;
                // Keys are forwarded only while state is below 5; at state 5 or higher the click
                // is dropped without any effect.
                if (chargeActivity.state < 5) {
                    if (TextUtils.equals(bean.name, "function")) {
                        // Here "function" is turned into an ENTER key-down rather than a direct
                        // call, so the activity's ENTER handling decides what happens.
                        chargeActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    } else {
                        chargeActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, bean.keyCode));
                    }
                }
                break;
            default:
                CountInput countInput = (CountInput) this.target;
                // CountInput receives the key's name string, not its key code.
                countInput.inputKey(bean.name);
        }
    }

    @Override
    public void onCheckedChanged(View view, boolean checked) {
        // Only VipReturnCardActivity is handled here; kind is not read.
        VipReturnCardActivity activity = (VipReturnCardActivity) this.target;
        if (checked) {
            TextView tvBalance = activity.ibvBalance.getEditText();
            // The refund balance wins whenever it is non-empty; for example
            // refund_recharge_balance "" and recharge_balance "12.00" puts "12.00" in the field.
            String balance = TextUtils.isEmpty(activity.vipDetail.refund_recharge_balance)
                    ? activity.vipDetail.recharge_balance : activity.vipDetail.refund_recharge_balance;
            tvBalance.setText(balance);

            TextView tvLooseChange = activity.ibvLooseChange.getEditText();
            String lChange = TextUtils.isEmpty(activity.vipDetail.refund_e_balance)
                    ? activity.vipDetail.e_balance : activity.vipDetail.refund_e_balance;
            tvLooseChange.setText(lChange);
        } else {
            // Unchecking sets both fields to the text "0.00" rather than clearing them.
            activity.ibvBalance.getEditText().setText("0.00");
            activity.ibvLooseChange.getEditText().setText("0.00");
        }
        // Runs on both branches so the confirm button reflects the values just written.
        activity.refreshConfirmButton();
    }

    @Override
    public void onPhoneTextChanged(String phone) {
        // Kind 12 drives VipOpenCardActivity; any other kind drives YSVipOpenCardActivity.
        switch (this.kind) {
            case 12:
                VipOpenCardActivity activity = (VipOpenCardActivity) this.target;
                // The error hint is hidden and focus moved only for a non-empty phone, but the
                // cursor is moved to the end in every case.
                if (!TextUtils.isEmpty(phone)) {
                    activity.tvVipPhoneError.setVisibility(View.INVISIBLE);
                    activity.focusInput(activity.etVipPhone);
                }
                ViewStyleUtils.moveCursorToEnd(activity.etVipPhone);
                break;
            default:
                YSVipOpenCardActivity openCardActivity = (YSVipOpenCardActivity) this.target;
                // Any edit discards the earlier lookup result and found member before
                // fillAnonymousMember runs.
                openCardActivity.phoneLookupDone = false;
                openCardActivity.foundVip = null;
                if (!TextUtils.isEmpty(phone)) {
                    openCardActivity.tvVipPhoneError.setVisibility(View.INVISIBLE);
                }
                openCardActivity.highlightInput(openCardActivity.etVipPhone);
                ViewStyleUtils.moveCursorToEnd(openCardActivity.etVipPhone);
                openCardActivity.fillAnonymousMember();
        }
    }

    @Override
    public void onViewClick(View view) {
        // Kind 5 drives TakeoutReturnOrderGoodActivity; any other kind runs the old-card query on
        // VipChangeCardActivity.
        switch (this.kind) {
            case 5:
                TakeoutReturnOrderGoodActivity activity = (TakeoutReturnOrderGoodActivity) this.target;
                // Only when commitEditedQty returns true does focus return to the search field
                // with its text selected, so the next input replaces it.
                if (activity.commitEditedQty()) {
                    activity.ibvSearch.getEditText().requestFocus();
                    activity.ibvSearch.getEditText().selectAll();
                    // The on-screen keyboard is shown unless AppUtils.isLFlagZeroOrTwo returns
                    // true.
                    if (!AppUtils.isLFlagZeroOrTwo()) {
                        activity.hkvKeyboard.show();
                    }
                }
                break;
            default:
                VipChangeCardActivity changeCardActivity = (VipChangeCardActivity) this.target;
                changeCardActivity.queryOldCard();
        }
    }

    @Override
    public void onItemSelected3(int position) {
        // Kind 4 drives TakeoutOrderListActivity; any other kind drives
        // VipIncreaseDecreaseIntegralActivity.
        switch (this.kind) {
            case 4:
                TakeoutOrderListActivity activity = (TakeoutOrderListActivity) this.target;
                // position indexes statusTags directly, so it must be inside that list. The id is stored
                // before loadOrders reads it.
                activity.selectedStatusId = activity.statusTags.get(position).id;
                activity.sswStatus.setSelectPosition(position);
                // The query-time row and search row appear only on the completed, cancelled or
                // all-orders tab and are hidden on every other tab.
                if (position == activity.completedTabIndex || position == activity.cancelledTabIndex || position == activity.allOrdersTabIndex) {
                    activity.llQueryTime.setVisibility(View.VISIBLE);
                    activity.llTakeoutSearchItem.setVisibility(View.VISIBLE);
                } else {
                    activity.llQueryTime.setVisibility(View.GONE);
                    activity.llTakeoutSearchItem.setVisibility(View.GONE);
                }
                // The order-status filter shows only on the all-orders tab; on any other tab it is
                // hidden and, when both the popup and its listener exist, onClearSelection is
                // called on that listener.
                if (position == activity.allOrdersTabIndex) {
                    activity.dmsvOrderStatus.setVisibility(View.VISIBLE);
                } else {
                    activity.dmsvOrderStatus.setVisibility(View.GONE);
                    if (activity.dmsvOrderStatus.popupWindow != null && activity.dmsvOrderStatus.popupWindow.listener != null) {
                        activity.dmsvOrderStatus.popupWindow.listener.onClearSelection();
                    }
                }
                // The page is reset before loadOrders, so the new tab's load reads the reset page.
                activity.resetPage();
                activity.loadOrders();
                break;
            default:
                VipIncreaseDecreaseIntegralActivity integralActivity = (VipIncreaseDecreaseIntegralActivity) this.target;
                // Only ids "1" and "2" change integralType. Choosing the current type again, or
                // any other id, returns early and keeps what was typed. A real switch refocuses
                // and resets the form.
                SelectTagBean selectTagBean = integralActivity.singleSelectViewTime.getSelectData();
                // A null selection changes nothing.
                if (selectTagBean != null) {
                    if (TextUtils.equals("1", selectTagBean.id)) {
                        if (integralActivity.integralType == 1) {
                            return;
                        }
                        integralActivity.integralType = 1;
                    } else {
                        if (!TextUtils.equals("2", selectTagBean.id)) {
                            return;
                        }
                        if (integralActivity.integralType == 2) {
                            return;
                        }
                        integralActivity.integralType = 2;
                    }
                    integralActivity.ibvIntegral.getEditText().requestFocus();
                    integralActivity.resetInputForm();
                }
        }
    }

    @Override
    public void onBackClick() {
        // Only VipPasswordActivity is handled; the back button closes it through finishSafely
        // whatever the kind.
        VipPasswordActivity activity = (VipPasswordActivity) this.target;
        activity.finishSafely();
    }

    @Override
    public void onScanSuccess(String code) {
        // Kind 7 drives UpdateGoodQtyActivity; any other kind drives VipBalanceHistoryActivity.
        switch (this.kind) {
            case 7:
                UpdateGoodQtyActivity activity = (UpdateGoodQtyActivity) this.target;
                if (!TextUtils.isEmpty(code)) {
                    if (code.contains("Enter")) {
                        // A code holding "Enter" that is longer than 5 characters, other than
                        // exactly "EnterEnter", restores the cart good's quantity and shows a tip;
                        // for example "123Enter" (8 chars) restores, while "Enter" (5) and
                        // "EnterEnter" submit.
                        if (code.length() > 5 && !code.equals("EnterEnter")) {
                            activity.etGoodQty.selectAll();
                            activity.etGoodQty.setText(activity.shopCartGood.qty);
                            activity.showErrorTip(AppUtils.getStringRes(R.string.tip_modification_quantity));
                        } else {
                            activity.submitQty();
                        }
                    } else if ("Esc".equals(code)) {
                        activity.finishSafely();
                    }
                }
                break;
            default:
                VipBalanceHistoryActivity historyActivity = (VipBalanceHistoryActivity) this.target;
                if (!TextUtils.isEmpty(code)) {
                    // Codes holding "Enter" and longer than 5 characters are ignored; plain
                    // "Enter" passes this check but matches neither branch below, so it is ignored
                    // too.
                    if (code.contains("Enter") && code.length() > 5) {
                        return;
                    }
                    if (code.equals("F1")) {
                        historyActivity.tktvQuery.performClick();
                    } else if (code.equals("Esc")) {
                        historyActivity.finishSafely();
                    }
                }
        }
    }

    @Override
    public void onItemClick(int position, View view, ViewGroup parent) {
        // Kind 1 drives ShiftDayKnotActivity, kind 2 drives StoreHousesActivity, and any other
        // kind drives TakeoutExchangeActivity.
        switch (this.kind) {
            case 1:
                ShiftDayKnotActivity activity = (ShiftDayKnotActivity) this.target;
                // The item is looked up in payableSingleAdapter for every click, whichever list
                // sent it.
                KnotSettlementBean.PaysBean paysBean = (KnotSettlementBean.PaysBean) activity.payableSingleAdapter.getItem(position);
                // A popup appears only when is_show_detail is "1"; it is created on first need and
                // reused afterwards.
                if (paysBean != null && TextUtils.equals("1", paysBean.is_show_detail)) {
                    if (activity.detailPopup == null) {
                        activity.detailPopup = new GiftCouponPopup(activity);
                    }

                    KnotSettlementBean.PaysBean.DetailBean detailBean = paysBean.getDetail();
                    // With no detail object, both amounts are shown as "0.00".
                    if (detailBean != null) {
                        activity.detailPopup.showCoupon(activity.llShow, detailBean.getSum_amt(), detailBean.getTotal_amt(), paysBean.getPay_name());
                    } else {
                        activity.detailPopup.showCoupon(activity.llShow, "0.00", "0.00",
                                paysBean.getPay_name());
                    }
                }

                // Only clicks coming from rvCustomForm select a cashier.
                if (parent != activity.rvPayableShow && parent == activity.rvCustomForm) {
                    activity.selectCashier(position);
                }
                break;
            case 2:
                StoreHousesActivity storeHousesActivity = (StoreHousesActivity) this.target;
                // The row is selected and confirmed at once, so a single tap completes the choice.
                storeHousesActivity.selectRow(position);
                storeHousesActivity.confirmSelection();
                break;
            default:
                TakeoutExchangeActivity exchangeActivity = (TakeoutExchangeActivity) this.target;
                exchangeActivity.selectItem(position);
        }

    }

    @Override
    public void initFinished(boolean success) {
        LogUtils2.logWithTag("AlipayUtils_initTouch", "iot sdk init success = " + success);
        BPaaSApi.getInstance().init(AppContextHolder.context, "YOUR_BPAAS_APP_ID", "1.0.0.0", null, new IotInitCallback(success));
    }

    @Override
    public void onItemChildClick(int position, View view, ViewGroup viewGroup) {
        // Only SettlementShopActivity is handled. The fen and jiao amounts are copied onto the
        // activity before the view check, so they are set even when the method returns without
        // confirming.
        SettlementShopActivity activity = (SettlementShopActivity) this.target;
        OrderDiscountsBean bean = activity.orderDiscounts.get(position);
        activity.f_amt = bean.discount_amt_fen;
        activity.j_amt = bean.discount_amt_jiao;
        String adjustType;
        // tv_adjust_change maps to "ADJUST_JIAO" and tv_adjust_points to "ADJUST_FEN"; a click on
        // any other child view returns without opening the confirmation.
        switch (view.getId()) {
            case R.id.tv_adjust_change:
                adjustType = "ADJUST_JIAO";
                break;
            case R.id.tv_adjust_points:
                adjustType = "ADJUST_FEN";
                break;
            default:
                return;
        }
        activity.confirmCancelDiscount(bean, adjustType);
    }
}
