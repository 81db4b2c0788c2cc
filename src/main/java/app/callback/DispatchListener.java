/*
 * Routes callbacks from several widget and listener interfaces to one target screen or fragment,
 * casting target to the type each handler needs. For switch changes, item clicks and scans, bizId
 * chooses which cast and handler run. Item-select, error, view-click, preset-input and drag
 * callbacks ignore bizId and always use one fixed type. Handlers often write the target's public
 * fields directly before calling its methods, so the order of those steps matters. A target of the
 * wrong type fails with ClassCastException as soon as its callback fires.
 */
package app.callback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PackingBoxBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqReturnUpdateGoodBean;
import com.garsavel.kpos.bean.SettingThemeBean;
import com.garsavel.kpos.bean.UpdateGoodInfoBean;
import com.garsavel.kpos.bean.VipOperateBean;
import com.garsavel.kpos.fragment.CustomPaySettingFragment;
import com.garsavel.kpos.fragment.ScalesServiceSettingFragment;
import com.garsavel.kpos.fragment.ThemeColorFragment;
import com.garsavel.kpos.ui.AddPresetItemActivity;
import com.garsavel.kpos.ui.ChooseDeliverActivity;
import com.garsavel.kpos.ui.CouponSelectActivity;
import com.garsavel.kpos.ui.ExchangeGoodsInActivity;
import com.garsavel.kpos.ui.ExchangeGoodsOutActivity;
import com.garsavel.kpos.ui.IncomeExpenditureFirstActivity;
import com.garsavel.kpos.ui.InvoiceHistoryActivity;
import com.garsavel.kpos.ui.ItemNoPriceActivity;
import com.garsavel.kpos.ui.OrderQueryListActivity;
import com.garsavel.kpos.ui.OrderQuerySaleDetailActivity;
import com.garsavel.kpos.ui.OrderQuerySaleDetailReprintAuthCallback;
import com.garsavel.kpos.ui.PackingBoxActivity;
import com.garsavel.kpos.ui.QuickMenuActivity;
import com.garsavel.kpos.ui.ReturnOrderGoodActivity;
import com.garsavel.kpos.ui.ReturnOrderListActivity;
import com.garsavel.kpos.ui.ReturnUpdateGoodActivity;
import com.garsavel.kpos.ui.SetXddInfoActivity;
import com.garsavel.kpos.ui.UpdateGoodInfoActivity;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.SwitchButton;

import app.dialog2.WaitingDialog;
import app.ui.KeyEventHandler;
import app.text.ItemSelectCallback;
import app.text.ViewListener;
import app.ui.popup.PresetRangePopup;
import listener.ItemClickListener;
import listener.ItemClickListener2;
import app.recycler.RecyclerHolder;
import app.util.NumberUtils;


// Forwards each callback to the target object; bizId picks the handler where one callback serves several targets.
public final class DispatchListener implements
        SingleSelectView.ItemSelectListener, SwitchButton.SwitchChangeListener,
        ItemClickListener2, ItemClickListener, PresetRangePopup.PresetRangeListener,
        KeyEventHandler.KeyEventListener, WaitingDialog.ErrorListener, ViewListener, ItemSelectCallback {

    /**
     * Set once when the listener is built. The switches below handle ids 4, 5, 11, 12, 15, 16, 17,
     * 22 and 23. Any other value falls to a default branch where one exists, so a new id with no
     * case quietly takes that default path.
     */
    public final int bizId;
    /**
     * Held as a plain Object. Its type is not checked until a callback casts it.
     */
    public final Object target;

    public DispatchListener(Object target, int bizId) {
        this.bizId = bizId;
        this.target = target;
    }

    /**
     * Id 4 updates the scale fragment's unit views. Any other id is treated as the
     * SetXddInfoActivity panel toggle.
     */
    @Override
    public void onSwitchChanged(SwitchButton button, boolean isChecked) {

        switch (bizId){
            case 4:
                ScalesServiceSettingFragment.updateUnitTransformViews(((ScalesServiceSettingFragment)target), isChecked);
                break;
            default:
                SetXddInfoActivity.setXddPanelVisible(((SetXddInfoActivity)target), isChecked);
                break;
        }
    }

    /**
     * Ignores bizId and passes the position through unchanged.
     */
    @Override
    public void onItemSelected3(int position) {
        CustomPaySettingFragment.selectPayType((CustomPaySettingFragment) target, position);
    }

    /**
     * The default label sits in the middle of the switch but runs only for ids with no case of
     * their own. Ids 11 to 23 still reach their labels.
     */
    @Override
    public void onItemClick(int position, View view, ViewGroup parent) {
        switch (bizId){
            case 5:
                // The chosen theme string is written to both the fragment and the adapter.
                // notifyDataSetChanged then redraws every row, so the previous highlight is
                // cleared as well.
                ThemeColorFragment fragment = ((ThemeColorFragment) target);
                SettingThemeBean themeBean = (SettingThemeBean) fragment.themeAdapter.getData().get(position);
                String theme = themeBean.themeStr;
                fragment.currentTheme = theme;
                fragment.themeAdapter.selectedTheme = theme;
                fragment.themeAdapter.notifyDataSetChanged();
                break;
            default:
                ReturnOrderListActivity activity = (ReturnOrderListActivity) target;
                // Clicks at or past the adapter count are dropped. For example, with 3 orders a
                // position of 3 selects nothing.
                if (position >= activity.orderAdapter.getItemCount()) {
                    break;
                }

                activity.selectOrder(position);
                break;
            case 11:
                ChooseDeliverActivity deliverActivity = (ChooseDeliverActivity) target;
                // Set before the call, so anything selectDeliver reads from selectedTab already
                // sees 2.
                deliverActivity.selectedTab = 2;
                deliverActivity.selectDeliver(position);
                break;
            case 15:
                ExchangeGoodsInActivity goodsInActivity = ((ExchangeGoodsInActivity) target);
                goodsInActivity.selectItem(position);
                // currentGoods.key is read after selectItem, so it reflects whatever selectItem
                // left in currentGoods. The code "300" is passed as is.
                goodsInActivity.presenter.exchangeGoods("300", goodsInActivity.currentGoods.key);
                break;
            case 16:
                ExchangeGoodsOutActivity goodsOutActivity = ((ExchangeGoodsOutActivity) target);
                goodsOutActivity.showGoodsDetail(position);
                break;
            case 17:
                IncomeExpenditureFirstActivity.focusAndOpen(((IncomeExpenditureFirstActivity) target), position);
                break;
            case 22:
                OrderQuerySaleDetailActivity saleDetailActivity = (OrderQuerySaleDetailActivity) target;
                VipOperateBean yjBean = saleDetailActivity.operateItems.get(position);
                // Maps the item id "1", "2" or "3" to action 0, 1 or 2. Any other id leaves -1,
                // and the second switch then does nothing.
                int action = -1;
                switch (yjBean.id){
                    case "1":
                        action = 0;
                        break;
                    case "2":
                        action = 1;
                        break;
                    case "3":
                        action = 2;
                        break;
                }

                switch (action){
                    case 0:
                        saleDetailActivity.requestCoupon();
                        break;
                    case 1:
                        saleDetailActivity.requestReprint();
                        break;
                    // For example, id "3" gives action 2. That asks for authorization of type
                    // order_print_previous, and the callback is bound to this activity.
                    case 2:
                        ReqAuthBean authBean = new ReqAuthBean();
                        authBean.type = "order_print_previous";
                        saleDetailActivity.authHelper.startAuthorize(authBean, new OrderQuerySaleDetailReprintAuthCallback(saleDetailActivity));
                        break;
                }
                break;
            case 23:
                PackingBoxActivity packingBoxActivity = (PackingBoxActivity) target;
                PackingBoxBean boxBean = (PackingBoxBean) packingBoxActivity.boxAdapter.getItem(position);
                // The box number is always kept as the remark. It is submitted right away only
                // when a weight is already present; otherwise just the remark changes.
                packingBoxActivity.remark = boxBean.box_no;
                if(packingBoxActivity.weight != null){
                    packingBoxActivity.submitWeight();
                }
        }
    }

    /**
     * Ignores bizId. The wait flag is cleared before the error is shown.
     */
    @Override
    public void onError() {
        ItemNoPriceActivity activity = (ItemNoPriceActivity) target;
        activity.waitingStableWeight = false;
        activity.showWeighingError();
    }

    /**
     * Any view click opens the search, whatever view it came from.
     */
    @Override
    public void onViewClick(View view) {
        OrderQueryListActivity activity = (OrderQueryListActivity) target;
        activity.openSearch();
    }

    /**
     * Forwards the raw input string to the preset screen's range-mode update.
     */
    public void onPresetItemInput(String s) {
        AddPresetItemActivity.updateRangeMode((AddPresetItemActivity) target, s);
    }

    /**
     * Starts a drag of the given row on the quick menu's touch helper.
     */
    @Override
    public void onItemSelected(RecyclerHolder holder) {
        ((QuickMenuActivity) target).otherOperateTouchHelper.startDrag(holder);
    }

    /**
     * Id 12 sends the scan to coupon input. Every other id sends it to invoice history.
     */
    @Override
    public void onScanSuccess(String scanData) {
        switch (bizId){
            case 12:
                CouponSelectActivity.handleKeyInput(((CouponSelectActivity) target), scanData);
                break;
            default:
                InvoiceHistoryActivity.handleScanInput(((InvoiceHistoryActivity) target), scanData);
                break;
        }
    }

    @Override
    public void onItemChildClick(int position, View view, ViewGroup parent) {
        // Every id is treated as the return-goods list.
        switch (bizId){
            default:
                ReturnOrderGoodActivity activity = (ReturnOrderGoodActivity) target;
                // Positions at or past the goods count are ignored.
                if (position >= activity.goodAdapter.getItemCount()){
                    break;
                }
                // Any pending quantity edit must commit successfully before another row is
                // selected. If it fails, the click is dropped and the old selection stays.
                if (!activity.commitQtyChange()){
                    break;
                }

                activity.selectGood(position);
                // The clicked child view decides the action: edit the quantity, subtract, add, or
                // open the line editor.
                switch (view.getId()){
                    case R.id.et_good_qty:
                        // Lines whose returnable quantity is zero or less get no quantity dialog.
                        if(NumberUtils.compare(activity.selectedGood.org_qty, "0") <=0){
                            break;
                        }
                        UpdateGoodInfoBean unitBean = new UpdateGoodInfoBean();
                        unitBean.uuKey = activity.getClass().getSimpleName();
                        unitBean.canSubmitZero = false;
                        unitBean.name = activity.selectedGood.name;
                        unitBean.title_name = AppUtils.getStringRes(R.string.bt_change_qty);
                        unitBean.sub_title_l = AppUtils.getStringRes(R.string.label_returnable_qty);
                        unitBean.sub_title_r = AppUtils.getStringRes(R.string.label_current_qty);
                        // The dialog starts at the current qty, or at org_qty when qty is zero.
                        // For example, qty "0" with org_qty "5" starts at 5, while qty "2" starts
                        // at 2. In both cases the maximum is org_qty.
                        unitBean.org_value = (NumberUtils.compare(activity.selectedGood.qty, "0") == 0) ? activity.selectedGood.org_qty : activity.selectedGood.qty;
                        unitBean.max_value = activity.selectedGood.org_qty;
                        // Whole numbers are required only when qty_flag is "0".
                        unitBean.isInteger = TextUtils.equals("0", activity.selectedGood.qty_flag);
                        unitBean.isConfirmNotBack = true; //代表隐藏确定不退功能按钮
                        // The typed quantity is sent for the selected line as operate "303".
                        unitBean.updateGoodCallBack = qty -> {
                            // The callback reads activity.selectedGood when it fires, not when the
                            // dialog opened. The request is also kept in updateGoodReq on the
                            // activity.
                            activity.updateGoodReq = new ReqReturnUpdateGoodBean();
                            activity.updateGoodReq.code = activity.selectedGood.line_id;
                            activity.updateGoodReq.qty = qty;
                            activity.updateGoodReq.operate = "303";
                            activity.presenter.updateReturnGood(activity.updateGoodReq);
                        };
                        UpdateGoodInfoActivity.launch(activity, unitBean);
                        break;
                    case R.id.iv_good_sub:
                        // No quantity is set here. Subtract and add differ only in their operate
                        // code: "302" to decrease, "301" to increase.
                        activity.updateGoodReq = new ReqReturnUpdateGoodBean();
                        activity.updateGoodReq.code = activity.selectedGood.line_id;
                        activity.updateGoodReq.operate = "302";
                        activity.presenter.updateReturnGood(activity.updateGoodReq);
                        break;
                    case R.id.iv_good_add:
                        activity.updateGoodReq = new ReqReturnUpdateGoodBean();
                        activity.updateGoodReq.code = activity.selectedGood.line_id;
                        activity.updateGoodReq.operate = "301";
                        activity.presenter.updateReturnGood(activity.updateGoodReq);
                        break;
                    case R.id.tk_tv_good_edit:
                        // Opens the line editor, passing the selected line id under the extra key
                        // "code".
                        String lineId = activity.selectedGood.line_id;
                        Intent intent = new Intent(activity, ReturnUpdateGoodActivity.class);
                        intent.putExtra("code", lineId);
                        activity.startActivity(intent);
                        break;
                }
                break;
        }
    }
}
