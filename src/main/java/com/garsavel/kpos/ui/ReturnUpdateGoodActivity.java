/*
 * Shows one item of a return order and lets the cashier change its refund price, quantity, amount
 * and reason before saving it to the order. The presenter is called three times with one request
 * type, and each reply comes back to showReturnOrderUpdate, keyed by operate: "200" loads the item
 * and then asks for "400", "400" fills the reason grid, and "300" saves the edits and closes the
 * screen. Edits arrive either from the keyboard, through dispatchKeyEvent and commitEdit, or from
 * UpdateGoodInfoActivity, whose result comes back as an EventBus message to onMessageEvent. All
 * these paths share editMode, canEdit, qtyInt or qtyDecimal (picked by the item's qty_flag), and
 * updateType, which records which field changed last and is sent on save.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapter.VipSelectCallback;
import app.adapter.ReturnReasonAdapter;
import app.compat.UiTaskRunnable;
import app.kpos.view.ReturnOrderView;
import app.log.layout.MiscUtils;
import listener.DialogActionListener;
import app.log.layout.TextViewUtils;
import app.ui.GridSpacingDecoration;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import cardui.TitleBaseActivity;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.bean.ReqReturnUpdateGoodBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.bean.UpdateGoodInfoBean;
import com.garsavel.kpos.model.ReturnModel;
import com.garsavel.kpos.presenter.ReturnPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every presenter call goes through ReturnPresenter.updateReturnGood, and its replies come back
 * through the ReturnOrderView callbacks below.
 */
public class ReturnUpdateGoodActivity extends TitleBaseActivity<ReturnPresenter, ReturnModel> implements ReturnOrderView {

    /**
     * Has the same value as the idle state of editMode, which the code below writes as the literal
     * 0.
     */
    public static final int MODE_NONE = 0;

    @BindView(R.id.tv_good_code)
    TextView tvGoodCode;
    @BindView(R.id.tv_good_spec)
    TextView tvGoodSpec;
    @BindView(R.id.tv_good_unit)
    TextView tvGoodUnit;
    @BindView(R.id.tv_return_reason_shortcuts)
    TextView tvReturnReasonKey;
    @BindView(R.id.ibv_good_price)
    public InputBoxView ibvGoodPrice;
    @BindView(R.id.iv_good_sub)
    ImageView ivGoodSub;
    @BindView(R.id.et_good_qty)
    public EditText etGoodQty;
    @BindView(R.id.iv_good_add)
    ImageView ivGoodAdd;
    @BindView(R.id.ibv_good_amt)
    public InputBoxView ibvGoodAmt;
    @BindView(R.id.tk_tv_refund_only)
    TkTextView tkTvRefundOnly;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;

    @BindView(R.id.rv_reason)
    RecyclerView rvReason;


    /**
     * Reason grid adapter; its items carry a select flag, and the code here keeps at most one of
     * them set.
     */
    public ReturnReasonAdapter reasonAdapter;
    /**
     * Quantity used when orderDetail.qty_flag is "0"; qtyDecimal is used for any other flag, so
     * only one of the two is current for a given item.
     */
    public int qtyInt = 1;
    public double qtyDecimal;
    /**
     * Last formatted price string; commitEdit, applyInputValue and onMessageEvent write it back
     * into the price box.
     */
    public String price;
    /**
     * Sent as update_type: "1" when the price changed last, "2" for quantity and "3" for amount;
     * the constructor starts it at "2".
     */
    public String updateType;


    /**
     * Rebuilt for each presenter call; the reply hands it back, so its operate value picks the
     * branch in showReturnOrderUpdate.
     */
    public ReqReturnUpdateGoodBean request;
    public String goodCode;
    /**
     * Holds the original price, quantity and amount (org_*), which bound every edit; it stays null
     * until the "200" reply arrives.
     */
    public ReturnOrderBean.DataBean.OrderCurrDetailBean orderDetail;
    public String reasonName;
    /**
     * Set to false whenever commitEdit rejects a value, and that blocks mode changes, reason
     * selection, +/- and submitting until a later commit or dialog result sets it true again.
     */
    public boolean canEdit;

    // Keyboard input mode: 0=none, 1=price, 2=qty, 3=reason, 4=amount
    public int editMode = 0;

    // Number of columns of the reason grid
    public final int gridSpan;

    /**
     * gridSpan is final, so it has to be set here; it is also the row step for the up and down
     * arrow keys.
     */
    public ReturnUpdateGoodActivity() {
        gridSpan = 4;
        selectedReasonIndex = -1;
        canEdit = true;
        updateType = "2";
    }

    // Shared confirm logic for enter key and button click
    public final void submitUpdate(boolean isRefundOnly) {
        // If any field is in edit state, confirm the edit first and handle errors
        if (ibvGoodPrice.getEditText().hasFocus() || etGoodQty.hasFocus() || ibvGoodAmt.getEditText().hasFocus()) {
            // A value still being typed is checked and applied first, so the request below carries
            // the shown numbers and not stale fields.
            commitEdit();
        }
        // If commitEdit has just rejected a value, or an earlier rejection is still in place,
        // nothing is sent.
        if (!canEdit) return;

        // Both values are read from the input boxes, which commitEdit and the dialog handlers keep
        // in step with each other.
        String price = MiscUtils.getInputText(ibvGoodPrice);
        String amount = MiscUtils.getInputText(ibvGoodAmt);

        request = new ReqReturnUpdateGoodBean();
        // Operate "300" is the save step; its reply is handled in the "300" branch of
        // showReturnOrderUpdate.
        request.operate = "300";
        request.price = price;
        request.amount = amount;
        request.update_type = updateType;
        request.reason = reasonName;
        // The refund-only flag is "1" when set and an empty string otherwise.
        request.refund_only = isRefundOnly ? "1" : "";
        // The quantity source follows qty_flag: qtyInt 3 becomes "3", and qtyDecimal 2.5 becomes
        // "2.5".
        request.qty = (TextUtils.equals("0", orderDetail.qty_flag) ? qtyInt : qtyDecimal) + "";
        presenter.updateReturnGood(request);
    }

    @Override
    public final void initViews() {
        // The presenter keeps references to this view and the model; both must be set before the
        // first updateReturnGood call in initData3.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // The grid spacing is the R20 dimension rounded to whole pixels.
        rvReason.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R20))));
        rvReason.setLayoutManager(new GridLayoutManager(this, gridSpan));
        reasonAdapter = new ReturnReasonAdapter(rvReason);
        rvReason.setAdapter(reasonAdapter);
        ViewStyleUtils.setEnterKeyListener(etGoodQty);
        reasonAdapter.setOnRVItemClickListener(new MultiActionListener(this, 4));
        ibvGoodPrice.setInputBoxOperateListener(new PriceOperateListener(this));
        etGoodQty.addTextChangedListener(new ReturnUpdateGoodTextWatcher(this));
        ibvGoodAmt.setInputBoxOperateListener(new ReturnUpdateGoodTextListener(this));
        ibvGoodPrice.setEditTextClickListener(new ClickDispatcher(this, 10));
        ibvGoodAmt.setEditTextClickListener(new DialogActionListener(this, 27));
        etGoodQty.setOnTouchListener(new ReprintTouchListener(this, 1));
        // The item code comes in through the intent extra "code" and is sent with the load
        // request.
        goodCode = getIntent().getStringExtra("code");
        request = new ReqReturnUpdateGoodBean();
        request.code = goodCode;
        // Operate "200" loads the item; the reply fills the fields and then requests the reasons
        // with "400".
        request.operate = "200";
        presenter.updateReturnGood(request);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Back and Escape are consumed on both key down and key up, but the screen is finished
        // only on key down, so one press finishes it once.
        if (event != null && ((event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE))) {
            if (KeyMapper.isKeyDown(event)) {
                finishSafely();
            }
            return true;
        }
        // Every other shortcut also acts only on key down; KeyMapper turns the event into a key
        // name such as "P", "up" or "Enter".
        if (KeyMapper.isKeyDown(event)) {
            String keyName = KeyMapper.keyToText(event);
            if ("P".equalsIgnoreCase(keyName)) {
                // Mode 1: Price
                if (ibvGoodPrice.getEditText().hasFocus() || etGoodQty.hasFocus() || ibvGoodAmt.getEditText().hasFocus()) {
                    // A pending edit is committed before the mode switches, so a bad value in
                    // another field is caught first.
                    commitEdit();
                }
                // When the commit fails, canEdit stays false and focus stays on the rejected field
                // instead of moving to price.
                if (canEdit) {
                    editMode = 1;
                    ibvGoodPrice.getEditText().requestFocus();
                    ibvGoodPrice.getEditText().selectAll();
                    refreshEditState();
                }
            } else if ("Q".equalsIgnoreCase(keyName)
                    || "+".equals(keyName)
                    || "_".equals(keyName)
                    || "-".equals(keyName)) {
                // Mode 2: Quantity — Q enters edit mode, +/- buttons directly adjust quantity
                if (ibvGoodPrice.getEditText().hasFocus() || etGoodQty.hasFocus() || ibvGoodAmt.getEditText().hasFocus()) {
                    // The same commit-first rule applies as for the other modes.
                    commitEdit();
                }
                if (canEdit) {
                    editMode = 2;
                    etGoodQty.requestFocus();
                    etGoodQty.selectAll();
                    refreshEditState();
                }

                // After quantity mode is entered, "+" and "-" (or "_", its shifted form) are
                // passed to the buttons so that onViewClicked applies its limits. Example: with a
                // quantity of 2, "+" focuses the quantity field, the click commits "2", and the
                // quantity then steps to 3 with the amount recalculated.
                if ("+".equals(keyName)) {
                    ivGoodAdd.performClick();
                } else if ("_".equals(keyName) || "-".equals(keyName)) {
                    ivGoodSub.performClick();
                }
            } else if ("W".equalsIgnoreCase(keyName)) {
                // Mode 3: Reason selection mode — if no reason selected, select first one directly
                if (reasonAdapter.getItemCount() > 0) {
                    if (selectedReasonIndex == -1) {
                        // The first W press with no reason selected picks the first one;
                        // selectReasonAt also sets editMode to 3, so the arrow keys work at once.
                        selectedReasonIndex = 0;
                        selectReasonAt(0);
                    } else {
                        if (ibvGoodPrice.getEditText().hasFocus() || etGoodQty.hasFocus() || ibvGoodAmt.getEditText().hasFocus()) {
                            commitEdit();
                        }
                        if (canEdit) {
                            // A later W press with a reason already selected only re-enters arrow
                            // navigation.
                            editMode = 3;
                            refreshEditState();
                        }
                    }
                }
            } else if ("R".equalsIgnoreCase(keyName)) {
                // Mode 4: Amount
                if (ibvGoodPrice.getEditText().hasFocus() || etGoodQty.hasFocus() || ibvGoodAmt.getEditText().hasFocus()) {
                    commitEdit();
                }
                if (canEdit) {
                    editMode = 4;
                    ibvGoodAmt.getEditText().requestFocus();
                    ibvGoodAmt.getEditText().selectAll();
                    refreshEditState();
                }
            } else if ("up".equals(keyName) && editMode == 3) {
                // Moves up one row of gridSpan columns. With 4 columns, index 6 goes to 2, and
                // from 2 the target would be -2, so nothing changes.
                int next = selectedReasonIndex - gridSpan;
                if (next >= 0) {
                    selectedReasonIndex = next;
                    selectReasonAt(selectedReasonIndex);
                }
            } else if ("down".equals(keyName) && editMode == 3) {
                // Moves down one row only if the target exists. With 10 reasons, index 2 goes to
                // 6, and from 6 the target would be 10, past the last index of 9, so nothing
                // changes.
                int next = selectedReasonIndex + gridSpan;
                if (next <= reasonAdapter.getItemCount() - 1) {
                    selectedReasonIndex = next;
                    selectReasonAt(selectedReasonIndex);
                }
            } else if ("left".equals(keyName) && editMode == 3) {
                // Left and right step by one index, so they wrap across rows: index 4 goes left to
                // 3, the end of the row above.
                int next = selectedReasonIndex - 1;
                if (next >= 0) {
                    selectedReasonIndex = next;
                    selectReasonAt(selectedReasonIndex);
                }
            } else if ("right".equals(keyName) && editMode == 3) {
                int next = selectedReasonIndex + 1;
                if (next <= reasonAdapter.getItemCount() - 1) {
                    selectedReasonIndex = next;
                    selectReasonAt(selectedReasonIndex);
                }
            } else if ("Del".equals(keyName)) {
                // Clears the reason only if one is selected; otherwise Del is passed on to super,
                // for example to a focused text field.
                if (selectedReasonIndex != -1) {
                    // The item's flag has to be cleared so the grid no longer draws it as selected
                    // after notifyDataSetChanged.
                    reasonAdapter.getData().get(selectedReasonIndex).select = false;
                    selectedReasonIndex = -1;
                    reasonName = "";
                    tvReturnReasonKey.setVisibility(View.GONE);
                    reasonAdapter.notifyDataSetChanged();
                    editMode = 0;
                    refreshEditState();
                    return true;
                }
            } else if ("Enter".equals(keyName)) {
                // In any edit mode, Enter only commits the field; in mode 3 the commit just ends
                // reason navigation.
                if (editMode != 0) {
                    commitEdit();
                    return true;
                }
                // Not in any input mode — perform the "确认" button click
                tkTvConfirm.performClick();
                // Outside edit modes, Enter saves through the confirm button, which is the same as
                // submitUpdate(false).
                return true;
            } else if ("F1".equals(keyName)) {
                // F1 — trigger the "仅退款" (Refund Only) confirm button
                tkTvRefundOnly.performClick();
                return true;
            }
        }
        // Letter and arrow shortcuts do not return early, so those keys also reach super after
        // being handled above.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Index into the reason adapter's data, or -1 when no reason is selected; the arrow keys move
     * from this value.
     */
    public int selectedReasonIndex = -1;

    /**
     * Select the reason at the given grid position after committing any pending field edit.
     * Does nothing if the edit is invalid, the position is out of range or the reason is already selected.
     */
    public final void selectReasonAt(int position) {
        if (ibvGoodPrice.getEditText().hasFocus() || etGoodQty.hasFocus() || ibvGoodAmt.getEditText().hasFocus()) {
            // A pending edit is committed first, and a rejection stops the selection through the
            // canEdit check below.
            commitEdit();
        }
        if (!canEdit) return;
        // Only the upper bound is checked here; the arrow-key callers check next >= 0 themselves.
        if (reasonAdapter.getItemCount() <= position) return;
        // Picking the reason that is already selected returns early, so nothing is redrawn.
        if (reasonAdapter.getData().get(position).select) return;

        editMode = 3;
        selectedReasonIndex = position;
        // Every item is cleared first, so exactly one reason ends up selected.
        for (int i = 0; i < reasonAdapter.getData().size(); i++) {
            reasonAdapter.getItem(i).select = false;
        }

        ReturnOrderBean.DataBean.ReasonsBean bean = reasonAdapter.getItem(position);
        bean.select = true;
        // reasonName is what submitUpdate sends as request.reason.
        reasonName = bean.name;

        // The reason shortcut label is shown only when AppUtils.isLFlagZeroOrTwo() returns true.
        tvReturnReasonKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        reasonAdapter.notifyDataSetChanged();
        refreshEditState();
    }

    /**
     * Commit current field edit value.
     */
    public final void commitEdit() {
        // Before the "200" reply there are no limits to check against, so the edit is refused and
        // canEdit blocks every caller.
        if (orderDetail == null) {
            canEdit = false;
            return;
        }
        // editMode tells which field is being committed; mode 0 and any unknown mode fall through
        // to the reset at the end.
        switch (editMode) {
          case 1:
                String price = MiscUtils.getInputText(ibvGoodPrice);
                // A price of 0 is rejected, the text is selected for retyping, and canEdit is
                // cleared.
                if (NumberUtils.parseDouble(price) == 0) {
                    showTipPopup(0, AppUtils.getStringRes(R.string.tip_update_input_illegal), false);
                    ibvGoodPrice.getEditText().selectAll();
                    canEdit = false;
                    return;
                }
                // The refund price may not exceed the original price. For example, with org_price
                // 12.50, an input of 13 is rejected.
                if (NumberUtils.parseDouble(price) > NumberUtils.parseDouble(orderDetail.org_price)) {
                    showTipPopup(0, AppUtils.getStringRes(R.string.tip_update_price_too_big), false);
                    ibvGoodPrice.getEditText().selectAll();
                    canEdit = false;
                    return;
                }
                // 计算金额
                double amount = calcAmount();
                ibvGoodPrice.getEditText().setText(price);
                ibvGoodAmt.getEditText().setText(NumberUtils.formatDouble(amount));
                ibvGoodPrice.getEditText().clearFocus();
                // Records price as the last changed field for the save request.
                updateType = "1";
                break;
            case 2:
                final String qty = etGoodQty.getText().toString();
                // Negative quantities are rejected, but 0 passes here, unlike a price of 0.
                if (NumberUtils.parseDouble(qty) < 0) {
                    showTipPopup(0, AppUtils.getStringRes(R.string.tip_update_input_illegal), false);
                    etGoodQty.selectAll();
                    canEdit = false;
                    return;
                }
                // The quantity may not exceed the original quantity org_qty.
                if (NumberUtils.parseDouble(qty) > NumberUtils.parseDouble(orderDetail.org_qty)) {
                    showTipPopup(0, AppUtils.getStringRes(R.string.tip_update_count_too_big), false);
                    etGoodQty.selectAll();
                    canEdit = false;
                    return;
                }
                // The parsed value is stored in the field that matches qty_flag, and the text is
                // rewritten from it so the box shows the stored number.
                if (TextUtils.equals("0", orderDetail.qty_flag)) {
                    qtyInt = NumberUtils.parseInt(qty);
                    etGoodQty.setText(qtyInt + "");
                } else {
                    qtyDecimal = NumberUtils.round(NumberUtils.parseDouble(qty));
                    etGoodQty.setText(qtyDecimal + "");
                }
                // 计算金额
                double amountQty = calcAmount();
                ibvGoodAmt.getEditText().setText(NumberUtils.formatDouble(amountQty));
                etGoodQty.clearFocus();
                updateType = "2";
                break;
            case 3:
                // Reason mode has nothing to check; it only falls through to the reset.
                break;
            case 4:
                final String amountInput = MiscUtils.getInputText(ibvGoodAmt);
                // A positive amount is not allowed when the quantity text is exactly "0"; the
                // amount box is reset to "0".
                if (NumberUtils.compareString(etGoodQty.getText().toString(), "0") == 0 && NumberUtils.parseDouble(amountInput) > 0) {
                    showTipPopup(0, getString(R.string.tip_value_cannot_be0), false);
                    ibvGoodAmt.getEditText().setText("0");
                    ibvGoodAmt.getEditText().selectAll();
                    canEdit = false;
                    return;
                }
                // 根据数量退价格判断总金额是否通过
                double total = 0;
                // The upper limit is price × quantity, unless the quantity is still the original
                // one, in which case it is org_amt. Example: price 10 and quantity 3 of 5 give a
                // limit of 30, so an amount of 35 is rejected; at quantity 5 the limit is org_amt,
                // whatever 10 × 5 gives.
                double amount1 = NumberUtils.parseDouble(amountInput);
                String price1 = MiscUtils.getInputText(ibvGoodPrice);
                if (TextUtils.equals("0", orderDetail.qty_flag)) {
                    if (NumberUtils.compare(qtyInt, NumberUtils.parseDouble(orderDetail.org_qty)) != 0)
                        total = NumberUtils.parseDouble(price1) * qtyInt;
                    else total = NumberUtils.parseDouble(orderDetail.org_amt);
                } else {
                    if (NumberUtils.compare(qtyDecimal, NumberUtils.parseDouble(orderDetail.org_qty)) != 0)
                        total = NumberUtils.parseDouble(price1) * qtyDecimal;
                    else total = NumberUtils.parseDouble(orderDetail.org_amt);
                }
                if (amount1 > total) {
                    showTipPopup(0, AppUtils.getStringRes(R.string.tip_update_total_price_too_big), false);
                    ibvGoodAmt.getEditText().selectAll();
                    canEdit = false;
                    return;
                }
                // 通过新金额计算新价格
                double newPrice = calcPriceFromAmount();
                this.price = NumberUtils.formatDouble(newPrice);
                ibvGoodPrice.getEditText().setText(this.price);
                ibvGoodAmt.getEditText().setText(NumberUtils.formatNumber(amountInput));
                ibvGoodAmt.getEditText().clearFocus();
                updateType = "3";
                break;
        }
        // Reached only by a valid commit or a mode with nothing to check, so edits are allowed
        // again and the styles are reset.
        canEdit = true;
        editMode = 0;
        refreshEditState();
    }

    @Override
    public final String getTitleText() {
        // Starts empty; the "200" reply sets the title to the item name.
        return "";
    }

    @Override
    public final boolean isEventBusEnabled() {
        // Returns true; onMessageEvent depends on EventBus delivery for dialog results.
        return true;
    }

    @Override
    public final boolean shouldCreateHelper() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_return_update_good;
    }

    /**
     * This screen uses only the update replies, so the order callback is empty.
     */
    @Override
    public final void showReturnOrder(ReturnOrderBean bean, String value) {}

    @Override
    public final void showErrorTip(String s) {
        showTipPopup(0, s, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void showReturnOrderUpdate(final ReturnOrderBean bean, ReqReturnUpdateGoodBean request) {
        // The request echoed with the reply tells which step this reply answers.
        if ("200".equals(request.operate)) {
            // The reasons request is sent before orderDetail is assigned; the "400" branch reads
            // orderDetail.reason, which is set just below.
            ReqReturnUpdateGoodBean status = new ReqReturnUpdateGoodBean();
            status.operate = "400";
            presenter.updateReturnGood(status);
            orderDetail = bean.getData().order_curr_detail;
            setTitleText(orderDetail.name);
            TextViewUtils.setLabeledText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_commodity_barcode_)), orderDetail.code, tvGoodCode);
            TextViewUtils.setLabeledText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_commodity_specification_)), orderDetail.spec, tvGoodSpec);
            TextViewUtils.setLabeledText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_commodity_unit_)), orderDetail.Unit, tvGoodUnit);
            // The price and amount boxes take the server values as they are, and this.price keeps
            // the price string.
            ibvGoodPrice.getEditText().setText(orderDetail.price);
            this.price = orderDetail.price;
            ibvGoodAmt.getEditText().setText(orderDetail.amt);

            // qty_flag为0时设置整数数量，为1时设置小数数量
            if ("0".equals(orderDetail.qty_flag)) {
                qtyInt = NumberUtils.parseInt(orderDetail.qty);
                etGoodQty.setText(qtyInt + "");
            } else if ("1".equals(orderDetail.qty_flag)) {
                qtyDecimal = NumberUtils.round(NumberUtils.parseDouble(orderDetail.qty));
                etGoodQty.setText(qtyDecimal + "");
            }
            // Sets the +/- buttons for the loaded quantity against org_qty.
            updateQtyButtons();
        } else if ("400".equals(request.operate)) {
            // 获取所有的退货理由
            List<ReturnOrderBean.DataBean.ReasonsBean> reasons = bean.getData().reasons;
            // A null or empty reason list leaves the grid as it was.
            if (reasons != null && reasons.size() > 0) {
                // 选中商品已有的退货理由
                if (!TextUtils.isEmpty(orderDetail.reason)) {
                    for (int i = 0; i < reasons.size(); i++) {
                        // The item's existing reason is matched by name; the first match wins and
                        // becomes the selection.
                        if (TextUtils.equals(reasons.get(i).name, orderDetail.reason)) {
                            selectedReasonIndex = i;
                            ReturnOrderBean.DataBean.ReasonsBean reasonsBean = reasons.get(i);
                            reasonsBean.select = true;
                            reasonName = reasonsBean.name;
                            tvReturnReasonKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
                            break;
                        }
                    }
                } else {
                    // Without an existing reason, the grid starts with nothing selected.
                    selectedReasonIndex = -1;
                }
                reasonAdapter.updateData(reasons);
            }
            // Posted through the confirm button's view, so the task runs on the UI thread after
            // 300 ms.
            tkTvConfirm.postDelayed(new UiTaskRunnable(this, 19), 300L);
        } else if ("300".equals(request.operate)) {
            // Code "0" means the save succeeded: other screens get "return_update_good" and this
            // one closes. Otherwise the message is shown and the screen stays open for
            // corrections.
            if (TextUtils.equals("0", bean.getCode())) {
                EventBusHelper.post(new EventBusMessageBean<>("return_update_good"));
                finish();
            } else {
                showTipPopup(0, bean.getMessage(), false);
            }
        }
    }

    // 恢复商品已有的退货理由的选中状态
    public static void restoreSelectedReason(ReturnUpdateGoodActivity activity) {
        ReturnOrderBean.DataBean.OrderCurrDetailBean orderDetail = activity.orderDetail;
        // Does nothing without a loaded item or an existing reason; otherwise it marks the first
        // adapter item whose name matches, without clearing other items.
        if (orderDetail != null && !TextUtils.isEmpty(orderDetail.reason)) {
            for (int i = 0; i < activity.reasonAdapter.getItemCount(); i++) {
                if (activity.orderDetail.reason.equals(activity.reasonAdapter.getItem(i).name)) {
                    activity.reasonAdapter.getItem(i).select = true;
                    activity.selectedReasonIndex = i;
                    activity.reasonName = activity.reasonAdapter.getItem(i).name;
                    activity.tvReturnReasonKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
                    activity.reasonAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Rewrites the text in place and moves the cursor to the end. "3.456" with decimalLength 2
     * becomes "3.45"; with 0, "3." becomes "3"; "." becomes "0."; and a leading zero not followed
     * by a dot is cut to one character, so "05" becomes "0".
     */
    public static void limitDecimalInput(ReturnUpdateGoodActivity activity, EditText editText, CharSequence s, int decimalLength) {
        // 判断是否含有“.”， 存在的话只取前后len位
        if (s.toString().contains(".")) {
            if (decimalLength > 0) {
                if ((s.length() - 1 - s.toString().indexOf("."))
                        > decimalLength) {
                    // The cut index is the dot position plus decimalLength plus 1: for "3.456", 1
                    // + 2 + 1 = 4, which keeps "3.45".
                    s = s.toString().subSequence(0, s.toString().indexOf(".")
                            + decimalLength + 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            } else {
                // 当尾数长度为0时，软件自动将尾数去除
                editText.setText(s.toString().subSequence(0, s.toString().indexOf(".")));
                editText.setSelection(editText.getText().length());
            }
        }
        // 如果第一个字符为“.”自动补“0”
        if (s.toString().trim().equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }
        // 如果第一个字为“0”，并且长度大于1，第二个字符不为“.”则将长度设为1
        if (s.toString().startsWith("0") &&
                s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
            // Keeps only the leading "0" and puts the cursor after it.
            editText.setText(s.subSequence(0, 1));
            editText.setSelection(1);
        }
    }

    /**
     * Returns price × quantity unless both price and quantity still equal their originals, in
     * which case it returns org_amt, so an unchanged item keeps its original amount exactly.
     * Example: org_price 9.99, org_qty 3 and org_amt 29.50 give 29.50 at quantity 3 and 9.99 × 2
     * at quantity 2.
     */
    public final double calcAmount() {
        String calcPrice = MiscUtils.getInputText(ibvGoodPrice);
        double amount = 0;
        // qty_flag picks whether qtyInt or qtyDecimal is the quantity used.
        if ("0".equals(orderDetail.qty_flag)) {
            if (NumberUtils.compare(NumberUtils.parseDouble(calcPrice), NumberUtils.parseDouble(orderDetail.org_price)) != 0 ||
                    NumberUtils.compare(qtyInt, NumberUtils.parseDouble(orderDetail.org_qty)) != 0) {
                amount = NumberUtils.parseDouble(calcPrice) * qtyInt;
            } else {
                amount = NumberUtils.parseDouble(orderDetail.org_amt);
            }
        } else {
            if (NumberUtils.compare(NumberUtils.parseDouble(calcPrice), NumberUtils.parseDouble(orderDetail.org_price)) != 0 ||
                    NumberUtils.compare(qtyDecimal, NumberUtils.parseDouble(orderDetail.org_qty)) != 0) {
                amount = NumberUtils.parseDouble(calcPrice) * qtyDecimal;
            } else {
                amount = NumberUtils.parseDouble(orderDetail.org_amt);
            }
        }
        return amount;
    }


    /**
     * The inverse of calcAmount. An unchanged amount and quantity give back org_price; a quantity
     * of 0 gives 0 and avoids dividing by zero; otherwise the result is amount ÷ quantity. For
     * example, an amount of 20 with quantity 4 gives 5.
     */
    public final double calcPriceFromAmount() {
        String calcAmount = MiscUtils.getInputText(ibvGoodAmt);
        double price = 0;
        if ("0".equals(orderDetail.qty_flag)) {
            if (NumberUtils.compare(NumberUtils.parseDouble(calcAmount), NumberUtils.parseDouble(orderDetail.org_amt)) == 0 &&
                    NumberUtils.compare(qtyInt, NumberUtils.parseDouble(orderDetail.org_qty)) == 0) {
                price = NumberUtils.parseDouble(orderDetail.org_price);
            } else if ((NumberUtils.compare(qtyInt, 0)) == 0) {
                price = 0;
            } else {
                price = NumberUtils.parseDouble(calcAmount) / qtyInt;
            }
        } else {
            if (NumberUtils.compare(NumberUtils.parseDouble(calcAmount), NumberUtils.parseDouble(orderDetail.org_amt)) == 0 &&
                    NumberUtils.compare(qtyDecimal, NumberUtils.parseDouble(orderDetail.org_qty)) == 0) {
                price = NumberUtils.parseDouble(orderDetail.org_price);
            } else if ((NumberUtils.compare(qtyDecimal, 0)) == 0) {
                price = 0;
            } else {
                price = NumberUtils.parseDouble(calcAmount) / qtyDecimal;
            }
        }
        return price;
    }

    public static void triggerAmountEdit(ReturnUpdateGoodActivity activity) {
        // Returns at once until the "200" reply has loaded the item.
        if (activity.orderDetail == null) return;
        if (activity.ibvGoodPrice.getEditText().hasFocus() || activity.etGoodQty.hasFocus() || activity.ibvGoodAmt.getEditText().hasFocus()) {
            activity.commitEdit();
        }
        // If a pending edit was just rejected, the dialog does not open.
        if (!activity.canEdit) return;
        activity.editMode = 0;
        activity.ibvGoodPrice.getEditText().clearFocus();
        activity.etGoodQty.clearFocus();
        activity.ibvGoodAmt.getEditText().clearFocus();
        activity.ibvGoodPrice.getEditText().selectAll();
        String amount = MiscUtils.getInputText(activity.ibvGoodAmt);
        // The dialog's upper limit is the original price times the quantity shown in the box.
        String maxValue = NumberUtils.multiply(activity.orderDetail.org_price, activity.etGoodQty.getText().toString());
        // Tag 3 means amount in showUpdateDialog's numbering.
        activity.showUpdateDialog(amount, maxValue, 3, false);
        activity.refreshEditState();
    }

    /**
     * editModeSource follows showUpdateDialog's numbering (1 = quantity, 2 = price, 3 = amount)
     * and maps to updateType "2", "1" and "3". Any other source keeps the previous updateType, and
     * that value then decides which branch runs.
     */
    public static void applyInputValue(ReturnUpdateGoodActivity activity, int editModeSource, String value) {
        activity.editMode = 0;
        activity.canEdit = true;

        activity.ibvGoodPrice.getEditText().clearFocus();
        activity.etGoodQty.clearFocus();
        activity.ibvGoodAmt.getEditText().clearFocus();

        if (editModeSource == 1) {
            activity.updateType = "2";
        } else if (editModeSource == 2) {
            activity.updateType = "1";
        } else if (editModeSource == 3) {
            activity.updateType = "3";
        }

        if (TextUtils.equals("1", activity.updateType)) {
            // A new price is formatted, shown, and then drives the amount through calcAmount.
            activity.price = NumberUtils.formatNumber(value);
            activity.ibvGoodPrice.getEditText().setText(activity.price);
            double amount = activity.calcAmount();
            activity.ibvGoodAmt.getEditText().setText(NumberUtils.formatDouble(amount));
        } else if (TextUtils.equals("2", activity.updateType)) {
            // A new quantity is stored by qty_flag, and then the amount and the +/- buttons
            // follow.
            if (TextUtils.equals("0", activity.orderDetail.qty_flag)) {
                activity.qtyInt = NumberUtils.parseInt(value);
                activity.etGoodQty.setText(activity.qtyInt + "");
            } else {
                activity.qtyDecimal = NumberUtils.round(NumberUtils.parseDouble(value));
                activity.etGoodQty.setText(activity.qtyDecimal + "");
            }
            double amount = activity.calcAmount();
            activity.ibvGoodAmt.getEditText().setText(NumberUtils.formatDouble(amount));
            // 根据数量联动加减按钮状态
            activity.updateQtyButtons();
        } else if (TextUtils.equals("3", activity.updateType)) {
            // A new amount is shown first, because calcPriceFromAmount reads it back from the box
            // to derive the price.
            activity.ibvGoodAmt.getEditText().setText(NumberUtils.formatNumber(value));
            double calcPrice = activity.calcPriceFromAmount();
            activity.price = NumberUtils.formatDouble(calcPrice);
            activity.ibvGoodPrice.getEditText().setText(activity.price);
        }
    }

    // editTag: 1=qty, 2=price, 3=amount
    public final void showUpdateDialog(String org_value, String max_value, int editTag, boolean isInteger) {
        // Reports the opened dialog under an event name that depends on editTag.
        if (editTag == 1) {
            reportEvent(new ReqReportEventBean("OrderReturnItemQty", "2"));
        } else if (editTag == 2) {
            reportEvent(new ReqReportEventBean("OrderReturnItemPrice", "2"));
        } else if (editTag == 3) {
            reportEvent(new ReqReportEventBean("OrderReturnItemAmount", "2"));
        }
        UpdateGoodInfoBean infoBean = new UpdateGoodInfoBean();
        // The simple class name is passed as uuKey.
        infoBean.uuKey = getClass().getSimpleName();
        // Zero may be submitted for price and amount but not for quantity.
        infoBean.canSubmitZero = editTag != 1;
        infoBean.name = orderDetail.name;
        String titleName = "";
        String subTitleLeft = "";
        String subTitleRight = "";
        if (editTag == 1) {
            titleName = AppUtils.getStringRes(R.string.bt_change_qty);
            subTitleLeft = AppUtils.getStringRes(R.string.label_returnable_qty);
            subTitleRight = AppUtils.getStringRes(R.string.label_current_qty);
        } else if (editTag == 2) {
            titleName = AppUtils.getStringRes(R.string.label_update_price);
            subTitleLeft = AppUtils.getStringRes(R.string.label_refundable_price);
            subTitleRight = AppUtils.getStringRes(R.string.label_current_price);
        } else if (editTag == 3) {
            titleName = AppUtils.getStringRes(R.string.label_update_amt);
            subTitleLeft = AppUtils.getStringRes(R.string.label_refundable_amt);
            subTitleRight = AppUtils.getStringRes(R.string.label_current_amt);
        }
        infoBean.title_name = titleName;
        infoBean.sub_title_l = subTitleLeft;
        infoBean.sub_title_r = subTitleRight;
        infoBean.org_value = org_value;
        infoBean.max_value = max_value;
        infoBean.isInteger = isInteger;
        // The callback is built with this activity and the same editTag.
        infoBean.updateGoodCallBack = new VipSelectCallback(this, editTag);
        UpdateGoodInfoActivity.launch(this, infoBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean bean) {
        String type = bean.getType();
        // Only "return_update_dialog_ok" is handled; its data is a String array of {tag, value}.
        if (type.equals("return_update_dialog_ok")) {
            editMode = 0;
            canEdit = true;
            ibvGoodPrice.getEditText().clearFocus();
            etGoodQty.clearFocus();
            ibvGoodAmt.getEditText().clearFocus();
            String[] data = (String[]) bean.getData();
            String tag = data[0];
            String value = data[1];
            // Tag "5" is quantity and maps to "2", tag "9" is amount and maps to "3", and any
            // other tag is stored as it is. Only tags "1", "5" and "9" change a field. Example:
            // {"9", "40"} sets the amount to 40 and the price to 40 divided by the quantity.
            updateType = TextUtils.equals("5", tag) ? "2" : TextUtils.equals("9", tag) ? "3" : tag;
            if ("1".equals(tag)) {
                price = NumberUtils.formatNumber(value);
                ibvGoodPrice.getEditText().setText(price);
                double amount = calcAmount();
                ibvGoodAmt.getEditText().setText(NumberUtils.formatDouble(amount));
            } else if ("5".equals(tag)) {
                if ("0".equals(orderDetail.qty_flag)) {
                    qtyInt = NumberUtils.parseInt(value);
                    etGoodQty.setText(qtyInt + "");
                } else {
                    qtyDecimal = NumberUtils.round(NumberUtils.parseDouble(value));
                    etGoodQty.setText(qtyDecimal + "");
                }
                double amount = calcAmount();
                ibvGoodAmt.getEditText().setText(NumberUtils.formatDouble(amount));
                updateQtyButtons();
            } else if ("9".equals(tag)) {
                ibvGoodAmt.getEditText().setText(NumberUtils.formatNumber(value));
                price = NumberUtils.formatDouble(calcPriceFromAmount());
                ibvGoodPrice.getEditText().setText(price);
            }
        }
    }

    @OnClick({R.id.iv_good_add, R.id.iv_good_sub, R.id.tk_tv_confirm, R.id.tk_tv_refund_only})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_good_add:
                // As with the keys, a field being typed is committed first, and a rejection stops
                // the step.
                if (ibvGoodPrice.getEditText().hasFocus() || etGoodQty.hasFocus() || ibvGoodAmt.getEditText().hasFocus()) {
                    commitEdit();
                }
                if (!canEdit) return;
                // When is_default_max_qty is "1", add jumps straight to the full returnable
                // quantity org_qty instead of stepping by 1.
                if (TextUtils.equals("1", orderDetail.is_default_max_qty)) {
                    // 直接加到最大可退数量
                    if ("0".equals(orderDetail.qty_flag)) {
                        // Already at the maximum, the method returns before the amount is
                        // recalculated.
                        if (qtyInt >= NumberUtils.parseInt("" + orderDetail.org_qty)) return;
                        qtyInt = NumberUtils.parseInt(orderDetail.org_qty);
                        etGoodQty.setText(qtyInt + "");
                    } else {
                        if (NumberUtils.compare(qtyDecimal, NumberUtils.parseDouble(orderDetail.org_qty)) >= 0) return;
                        qtyDecimal = NumberUtils.parseDouble(orderDetail.org_qty);
                        if (NumberUtils.compare(qtyDecimal, NumberUtils.parseDouble(orderDetail.org_qty)) >= 0) {
                            qtyDecimal = NumberUtils.round(NumberUtils.parseDouble(orderDetail.org_qty));
                        }
                        etGoodQty.setText(qtyDecimal + "");
                    }
                } else {
                    if ("0".equals(orderDetail.qty_flag)) {
                        if (qtyInt >= NumberUtils.parseInt("" + orderDetail.org_qty)) return;
                        qtyInt++;
                        etGoodQty.setText(qtyInt + "");
                    } else {
                        if (NumberUtils.compare(qtyDecimal, NumberUtils.parseDouble(orderDetail.org_qty)) >= 0) return;
                        // A decimal step of 1 is clamped to org_qty; for example, 4.5 of 5 becomes
                        // 5.5 and is then clamped to 5.
                        qtyDecimal = NumberUtils.round(qtyDecimal + 1.0);
                        if (NumberUtils.compare(qtyDecimal, NumberUtils.parseDouble(orderDetail.org_qty)) >= 0) {
                            qtyDecimal = NumberUtils.round(NumberUtils.parseDouble(orderDetail.org_qty));
                        }
                        etGoodQty.setText(qtyDecimal + "");
                    }
                }
                break;
            case R.id.iv_good_sub:
                if (ibvGoodPrice.getEditText().hasFocus() || etGoodQty.hasFocus() || ibvGoodAmt.getEditText().hasFocus()) {
                    commitEdit();
                }
                if (!canEdit) return;
                // When is_default_max_qty is "1", subtract drops the quantity straight to 0.
                if (TextUtils.equals("1", orderDetail.is_default_max_qty)) {
                    // 直接减到0
                    if ("0".equals(orderDetail.qty_flag)) {
                        qtyInt = 0;
                        etGoodQty.setText(qtyInt + "");
                    } else {
                        qtyDecimal = 0.0;
                        etGoodQty.setText(qtyDecimal + "");
                    }
                } else {
                    if ("0".equals(orderDetail.qty_flag)) {
                        // An integer quantity never steps below 1. A decimal one stops once it is
                        // 1 or less, so 1.5 becomes 0.5 but 0.5 stays.
                        if (qtyInt <= 1) return;
                        qtyInt = qtyInt - 1;
                        etGoodQty.setText(qtyInt + "");
                    } else {
                        if (qtyDecimal <= 1.0) return;
                        qtyDecimal = NumberUtils.round(qtyDecimal - 1.0);
                        etGoodQty.setText(qtyDecimal + "");
                    }
                }
                break;
            case R.id.tk_tv_confirm:
                // Confirm and refund-only return directly, so they skip the recalculation below.
                submitUpdate(false);
                return;
            case R.id.tk_tv_refund_only:
                submitUpdate(true);
                return;
            default:
                return;
        }
        // Reached only after a +/- step; the new quantity updates the amount and is recorded as
        // the last change.
        double amount = calcAmount();
        ibvGoodAmt.getEditText().setText(NumberUtils.formatDouble(amount));
        updateType = "2";
        editMode = 0;
        refreshEditState();
    }

    // Enable the +/- buttons according to the current quantity and the returnable quantity
    public final void updateQtyButtons() {
        // Subtract is enabled only above 1 and add only below org_qty; for example, a quantity of
        // 1 of 1 disables both.
        if ("0".equals(orderDetail.qty_flag)) {
            ivGoodSub.setEnabled(qtyInt > 1);
            ivGoodAdd.setEnabled(qtyInt < NumberUtils.parseDouble(orderDetail.org_qty));
        } else {
            ivGoodSub.setEnabled(NumberUtils.compare(qtyDecimal, 1.0) > 0);
            ivGoodAdd.setEnabled(NumberUtils.compare(qtyDecimal, NumberUtils.parseDouble(orderDetail.org_qty)) < 0);
        }
    }

    // Refresh the input box styles for the current edit mode
    public final void refreshEditState() {
        // Each input box refreshes its own look; the quantity box is outlined with the highlight
        // stroke only while editMode is 2.
        ibvGoodPrice.refreshState();
        etGoodQty.setBackgroundResource(editMode == 2 ? R.drawable.stroke_r12_main_standard
                : R.drawable.stroke_r12_border_line2_20);
        ibvGoodAmt.refreshState();
        // Button states are re-derived here too, so every mode change also resyncs +/- with the
        // quantity.
        updateQtyButtons();
    }
}
