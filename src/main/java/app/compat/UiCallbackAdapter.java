/*
 * Single adapter class that implements twelve UI, timer and scale listener interfaces, with each
 * callback forwarding to the object held in target. Where one interface serves several screens,
 * kind picks which type target is cast to and which handler runs. Callbacks with a single receiver
 * ignore kind. Both fields are fixed at construction, and every branch casts without checking, so
 * a target whose type does not match the firing callback and kind throws ClassCastException.
 */
package app.compat;


import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.FunctionItemAdapter;
import app.dialog2.WaitingDialog;
import app.text.ConfirmCallback;
import app.text.ViewListener;
import cn.calmebex.yoyocore.utils.yoyo.RxTimer;
import cn.calmebex.yoyouicore.ui.view.dialog.DlgInputCode;
import ValneVex.ScalesOS.ScalesSDK;
import ValneVex.ScalesOS.WeightInfo;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.bean.TakeOutConfigBean;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.fragment.CustomPaySettingInfoFragment;
import com.garsavel.kpos.fragment.MainRightFragment;
import com.garsavel.kpos.fragment.OtherDeviceFragment;
import com.garsavel.kpos.fragment.ScalesServiceSettingFragment;
import com.garsavel.kpos.fragment.ScalesSettingFragment;
import com.garsavel.kpos.fragment.WholeScaleFragment;
import com.garsavel.kpos.self.dialog.SelfCouponChooseDialog;
import com.garsavel.kpos.ui.AccountReturnMoneyActivity;
import com.garsavel.kpos.ui.ChooseDeliverActivity;
import com.garsavel.kpos.ui.CouponSelectActivity;
import com.garsavel.kpos.ui.DealRefundActivity;
import com.garsavel.kpos.ui.ExchangeCashInputActivity;
import com.garsavel.kpos.ui.ExchangeGoodsInputActivity;
import com.garsavel.kpos.ui.GrouponPayActivity;
import com.garsavel.kpos.ui.InputGoodQtyActivity;
import com.garsavel.kpos.ui.InventoryListActivity;
import com.garsavel.kpos.ui.InventoryOperateV2Activity;
import com.garsavel.kpos.ui.InvoiceHistoryActivity;
import com.garsavel.kpos.ui.InvoiceSelectActivity;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.SwitchButton;
import listener.ItemClickListener;
import listener.ItemClickListener2;

import oneplusone.OneplusoneScaleManager;

import java.util.Iterator;


public final class UiCallbackAdapter implements RxTimer.RxAction, FunctionItemAdapter.FunctionItemCallback, ScalesSDK.WeightChangedListener, SwitchButton.SwitchChangeListener, V2SwitchButton.OnCheckedChangeListener, ItemClickListener2, DropDownSelectView.DropDownSelectCallBack, SingleSelectView.ItemSelectListener, ItemClickListener, NestedKeyboardView.KeyBoardClickListener, WaitingDialog.ErrorListener, ViewListener {
    /**
     * Selector for the multi-target callbacks; any value a switch does not name falls to that
     * switch's default branch and its cast.
     */
    public final int kind;
    /**
     * Receiver of every callback; its required type depends on which callback fires and, where
     * switched, on kind.
     */
    public final Object target;

    @Override
    public final void action(long time) {
        // The tick time is ignored; the dialog is handed to its own tintQrCode.
        DlgInputCode dialog = (DlgInputCode)this.target;
        dialog.tintQrCode(dialog);
    }

    @Override
    public final void onItemSelected2(int position) {
        Object target = this.target;
        // Kind 12 goes to the card-reader handler; any other kind treats target as a
        // WholeScaleFragment.
        switch(this.kind) {
            case 12:
                OtherDeviceFragment.onCardReaderSelected((OtherDeviceFragment)target, position);
                return;
            default:
                WholeScaleFragment.onMachineModelSelected((WholeScaleFragment)target, position);
        }
    }

    @Override
    public final void onCheckedChanged(View view, boolean checked) {
        CustomPaySettingInfoFragment fragment = (CustomPaySettingInfoFragment)this.target;
        // The switch state is stored as the string "1" when checked and "0" otherwise, not as a
        // boolean.
        fragment.localOnly = checked ? "1" : "0";
    }

    @Override
    public final void onError() {
        InputGoodQtyActivity activity = (InputGoodQtyActivity)this.target;
        // The scale did not settle in time: the pending submit is dropped and the weighing
        // anomaly is shown.
        activity.waitingForStableWeight = false;
        activity.showWeighingAnomalyTip();
    }

    @Override
    public final void onItemChildClick(int position, View view, ViewGroup parent) {
        AccountReturnMoneyActivity activity = (AccountReturnMoneyActivity)this.target;
        // Clicks count only in order mode "1" with a page selector present; clicks on other
        // child views are ignored.
        if (TextUtils.equals(activity.returnMoneyMode, "1") && activity.orderSelector != null) {
            int id = view.getId();
            if (id == R.id.ll_item_choose || id == R.id.tv_need_pay) {
                // XOR with true flips is_check, so a second click on the same row deselects it.
                activity.orderAdapter.getData().get(position).is_check ^= true;
                // The flag is flipped before the selector and total are updated, so both see the new
                // state.
                activity.orderSelector.setItemIndex(position);
                activity.updateTotalAmount();
            }
        }
    }

    @Override
    public final void onItemClick(int position, View view, ViewGroup parent) {
        Object target = this.target;
        // Kinds 11, 19, 20, 21 and 24 are named; every other kind treats target as an
        // InventoryOperateV2Activity.
        switch(this.kind) {
            case 11:
                MainRightFragment.selectClsPosition((MainRightFragment)target, position);
                return;
            case 19: {
                ChooseDeliverActivity activity = (ChooseDeliverActivity)target;
                // The tab is set to 1 before selectDeliver runs, so that call already sees the new
                // tab.
                activity.selectedTab = 1;
                activity.selectDeliver(position);
                return;
            }
            case 20:
                ((CouponSelectActivity)target).setSelectedPosition(position);
                return;
            case 21: {
                DealRefundActivity activity = (DealRefundActivity)target;
                // Clearing every reason and then marking the clicked one keeps a single row
                // selected. The chosen item is also kept in selectedReason, and
                // notifyDataSetChanged redraws all rows because any of them may have changed.
                Iterator iterator = activity.bottomAdapter.getData().iterator();
                while (iterator.hasNext()) {
                    ((TakeOutConfigBean.DataDTO.InfoDTO) iterator.next()).isSelect = false;
                }
                activity.bottomAdapter.getData().get(position).isSelect = true;
                activity.selectedReason = activity.bottomAdapter.getData().get(position);
                activity.bottomAdapter.notifyDataSetChanged();
                return;
            }
            case 24:
                ((GrouponPayActivity)target).selectItem(position);
                return;
            default: {
                InventoryOperateV2Activity activity = (InventoryOperateV2Activity)target;
                // Positions at or past the adapter's item count are ignored, so a click cannot
                // index past the list.
                if (position < activity.presetAllTabAdapter.getItemCount()) {
                    activity.autoRefresh = false;
                    // Auto refresh is switched off and the clicked tab's tab_no stored before the
                    // callback. With allTabPage 3, allTabPageSize 10 and position 4, the callback
                    // gets (3 - 1) * 10 + 4 = 24.
                    activity.currentTabNo = activity.presetAllTabAdapter.getItem(position).tab_no;
                    // index across pages: (page - 1) * pageSize + position
                    activity.onPresetTabSelected((activity.allTabPage - 1) * activity.allTabPageSize + position);
                }
            }
        }
    }

    @Override
    public final void onItemSelected3(int position) {
        Object target = this.target;
        // Kind 14 goes through the settings tab's save check and kind 17 to the coupon dialog; any
        // other kind reloads the InventoryListActivity list and ignores position.
        switch(this.kind) {
            case 14:
                ScalesSettingFragment.selectTabWithSaveCheck((ScalesSettingFragment)target, position);
                return;
            case 17:
                ((SelfCouponChooseDialog)target).onCouponTabSelected(position);
                return;
            default:
                ((InventoryListActivity)target).loadList();
        }
    }

    @Override
    public final void onKeyClick(KeyBoardInfoBean bean) {
        Object target = this.target;
        // Kind 22 is the cash input screen; any other kind goes to the goods input handler.
        switch(this.kind) {
            case 22: {
                ExchangeCashInputActivity activity = (ExchangeCashInputActivity)target;
                // The key's name decides what happens. "function" submits and "Esc" closes the
                // screen. Any other key is replayed as a KeyEvent.ACTION_DOWN with its keyCode, so
                // the activity dispatches it like a hardware key press; no ACTION_UP is sent.
                if (TextUtils.equals(bean.name, "function")) {
                    activity.submitInput();
                } else if (TextUtils.equals(bean.name, "Esc")) {
                    activity.finishSafely();
                } else {
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, bean.keyCode));
                }
                return;
            }
            default:
                ExchangeGoodsInputActivity.handleKeyboardClick((ExchangeGoodsInputActivity)target, bean);
        }
    }

    @Override
    public final void onSwitchChanged(SwitchButton button, boolean checked) {
        Object target = this.target;
        // Kind 9 passes the new state to the AI switch handler; any other kind passes it to
        // ScalesServiceSettingFragment.showContinuousWeightDialog.
        switch(this.kind) {
            case 9:
                AISettingFragment.onAiSwitchChanged((AISettingFragment)target, checked);
                return;
            default:
                ScalesServiceSettingFragment.showContinuousWeightDialog((ScalesServiceSettingFragment)target, checked);
        }
    }

    @Override
    public final void onViewClick(View view) {
        Object target = this.target;
        // Kind 28 opens search on the invoice history screen; any other kind opens it on the
        // invoice select screen.
        switch(this.kind) {
            case 28:
                ((InvoiceHistoryActivity)target).openSearch();
                return;
            default:
                ((InvoiceSelectActivity)target).openSearch();
        }
    }

    @Override
    public final void onWeightChanged(WeightInfo info) {
        ConfirmCallback listener = ((OneplusoneScaleManager)this.target).listener;
        // With no listener set on the scale manager, the reading is dropped.
        if (listener != null) {
            // Net and tare weight are forwarded with a flag that is true only when the status
            // string equals "Stable" exactly, case included.
            listener.onConfirm(info.getNetWeight(), info.getTareWeight(), TextUtils.equals("Stable", info.getStatus()));
        }

    }

    /**
     * Arguments come as target then kind, the reverse of the field order.
     */
    public UiCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
