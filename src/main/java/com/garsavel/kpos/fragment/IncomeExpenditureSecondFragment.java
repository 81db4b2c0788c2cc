/*
 * Edits one income/expenditure entry fetched by the "code" argument. The loaded detail fills the
 * price, quantity, amount and remark boxes, and a left/right selector sets select_mode. Input
 * comes from a HoverKeyboardView bound to the four edit texts, from hotkeys passed to
 * handleHotkey, or from the system keyboard for the remark. Enter moves focus price, quantity,
 * amount, remark over the enabled boxes. When none of the first three has focus, Enter validates
 * the entry and sends it through the presenter's model as a one-element JSON list. detailData is
 * the shared state: setSelectMode, refreshFocusBackground and submitEntry do nothing while it is
 * null.
 */
package com.garsavel.kpos.fragment;

import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseFragment;
import app.base.BasePresenter;
import app.kpos.view.IncomeExpenditureSecondCallback;
import app.log.layout.MiscUtils;
import app.callback2.IncomeExpenditureDetailCallback;
import app.callback2.IncomeExpenditureSecondCallback2;
import app.util.NumberUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.KeyboardUtils;
import com.welterex.common.commonutils.SoftKeyboardWatcher;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.IncomeExpenditureSecondBean;
import com.garsavel.kpos.bean.IncomeExpenditureSecondDetailBean;
import com.garsavel.kpos.bean.ParamSettleBean;
import com.garsavel.kpos.contract.IncomeExpenditureSecondContract$Model;
import com.garsavel.kpos.model.IncomeExpenditureSecondModel;
import com.garsavel.kpos.presenter.IncomeExpenditureSecondPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.ThousandsEditText;

import java.util.ArrayList;

import rx.Subscription;

public class IncomeExpenditureSecondFragment extends BaseFragment<IncomeExpenditureSecondPresenter, IncomeExpenditureSecondModel> implements IncomeExpenditureSecondCallback {
    @BindView(R.id.iv_income_expenditure_left)
    ImageView ivIncomeExpenditureLeft;
    @BindView(R.id.tv_income_expenditure_left)
    TextView tvIncomeExpenditureLeft;
    @BindView(R.id.ll_income_expenditure_left)
    LinearLayout llIncomeExpenditureLeft;
    @BindView(R.id.iv_income_expenditure_right)
    ImageView ivIncomeExpenditureRight;
    @BindView(R.id.tv_income_expenditure_right)
    TextView tvIncomeExpenditureRight;
    @BindView(R.id.ll_income_expenditure_right)
    LinearLayout llIncomeExpenditureRight;
    @BindView(R.id.iv_income_expenditure_arrow_left)
    ImageView ivIncomeExpenditureArrowLeft;
    @BindView(R.id.iv_income_expenditure_arrow_right)
    ImageView ivIncomeExpenditureArrowRight;
    @BindView(R.id.tv_income_expenditure_type)
    TextView tvIncomeExpenditureType;
    @BindView(R.id.ibv_price)
    InputBoxView ibvPrice;
    @BindView(R.id.tk_tvPrice)
    TkTextView tkTvPrice;
    @BindView(R.id.ibv_qty)
    InputBoxView ibvQty;
    @BindView(R.id.tk_tvQty)
    TkTextView tkTvQty;
    @BindView(R.id.ibv_amount)
    InputBoxView ibvAmount;
    @BindView(R.id.tk_tvAmt)
    TkTextView tkTvAmt;
    @BindView(R.id.ibv_remark)
    InputBoxView ibvRemark;
    @BindView(R.id.tk_tvRemark)
    TkTextView tkTvRemark;
    @BindView(R.id.tk_tv_system_keyboard)
    TkTextView tkTvSystemKeyboard;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;

    public static final int initialSelectMode = 0;
    /**
     * Entry code read from the fragment arguments and used to request the detail.
     */
    public String incomeCode;
    /**
     * Loaded entry; setSelectMode and submitEntry write into it in place.
     */
    public IncomeExpenditureSecondDetailBean.DataDTO detailData;

    /**
     * When true, onPause and onDestroy hide the soft keyboard from the hover keyboard's current
     * edit text.
     */
    public boolean keyboardShown = false;

    /**
     * Needs arguments containing "code". Starts the detail request and adds its subscription to
     * the presenter's list; the result arrives in onIncomeExpenditureSecondDetailLoaded. The hover
     * keyboard is shown only when AppUtils.isLFlagSet is true, and it is switched to panel 2
     * either way.
     */
    @Override
    public final void initView() {
        incomeCode = getArguments().getString("code");
        IncomeExpenditureSecondPresenter presenter = this.presenter;
        Subscription subscription = presenter.model.getSecondIncomeExpenditureDetail(incomeCode)
                .subscribe(new IncomeExpenditureDetailCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
        // Caps the remark at 50 characters; setFilters replaces any filters already on it.
        ibvRemark.getEditText().setFilters( new InputFilter[] { new InputFilter.LengthFilter(50) });
        hkvKeyboard.bindEditTextArray(new IncomeEditCallback(this), ibvPrice.getEditText(), ibvQty.getEditText(), ibvAmount.getEditText(), ibvRemark.getEditText());
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }
        hkvKeyboard.switchPanel(2);
        // setShowSoftInputOnFocus exists only from API 21, so on 21 and above focusing a box does
        // not open the system keyboard.
        if (Build.VERSION.SDK_INT >= 21) {
            ibvPrice.getEditText().setShowSoftInputOnFocus(false);
            ibvQty.getEditText().setShowSoftInputOnFocus(false);
            ibvAmount.getEditText().setShowSoftInputOnFocus(false);
            ibvRemark.getEditText().setShowSoftInputOnFocus(false);
        }
        ViewStyleUtils.setKeyEventListener(ibvPrice.getEditText());
        ViewStyleUtils.setKeyEventListener(ibvQty.getEditText());
        ViewStyleUtils.setKeyEventListener(ibvAmount.getEditText());
        ViewStyleUtils.setKeyEventListener(ibvRemark.getEditText());
        ibvPrice.setInputBoxOperateListener(new PriceTextWatcher(this));
        ibvQty.setInputBoxOperateListener(new QtyTextWatcher(this));
        ibvAmount.setInputBoxOperateListener(new AmountTextWatcher(this));
        ibvRemark.setInputBoxOperateListener(new RemarkTextWatcher(this));
        // Keyboard visibility changes are reported through KeyboardVisibilityListener.
        SoftKeyboardWatcher watcher = new SoftKeyboardWatcher(getActivity());
        watcher.listener = new KeyboardVisibilityListener(this);
    }

    /**
     * Reused list that holds exactly the current entry while submitEntry serialises it as a JSON
     * array.
     */
    public final ArrayList items = new ArrayList<>();

    /**
     * Matching ignores case. "left"/"right" change mode, subject to setSelectMode's rules. F1–F4
     * focus a box through focusEditText, which does nothing for a disabled box. F5 clicks the
     * system-keyboard label. Enter submits only while the fragment is attached. Unknown keys are
     * ignored.
     */
    public final void handleHotkey(String hotkey) {
        InputBoxView editBox = null;
        if ("left".equalsIgnoreCase(hotkey)) {
            setSelectMode(0);
            return;
        } else if ("right".equalsIgnoreCase(hotkey)) {
            setSelectMode(1);
            return;
        } else if ("F1".equalsIgnoreCase(hotkey)) {
            editBox = ibvPrice;
        } else if ("F2".equalsIgnoreCase(hotkey)) {
            editBox = ibvQty;
        } else if ("F3".equalsIgnoreCase(hotkey)) {
            editBox = ibvAmount;
        } else if ("F4".equalsIgnoreCase(hotkey)) {
            editBox = ibvRemark;
        } else if ("F5".equalsIgnoreCase(hotkey)) {
            tkTvSystemKeyboard.performClick();
            return;
        } else if ("Enter".equalsIgnoreCase(hotkey)) {
            if (isAdded()) {
                submitEntry();
            }
            return;
        }
        if (editBox != null) {
            focusEditText(editBox.getEditText());
            return;
        }
    }
    /**
     * Skips disabled boxes when moving focus; e.g. from price, with quantity disabled and amount
     * enabled, focus goes to amount. Otherwise it validates in order: price non-empty and above 0,
     * quantity non-empty (its value is not checked), amount non-empty and above 0. The first
     * failure shows its tip and stops. On success the four values are copied into detailData and
     * sent.
     */
    public final void submitEntry() {
        String amt;
        String price;
        String qty;
        InputBoxView nextBox;
        if (ibvPrice.getEditText().hasFocus()) {
            nextBox = ibvQty.isEnabled() ? ibvQty : (this.ibvAmount.isEnabled() ? this.ibvAmount : ibvRemark);
        } else if (ibvQty.hasFocus()) {
            nextBox = this.ibvAmount.isEnabled() ? this.ibvAmount : ibvRemark;
        } else if (this.ibvAmount.hasFocus()) {
            nextBox = ibvRemark;
        } else {
            String msg;
            price = MiscUtils.getInputText(ibvPrice);
            // Text that parses to 0 or less, such as "0", is rejected like empty text.
            if (TextUtils.isEmpty(price) || NumberUtils.parseDoubleOrZero(price) <= 0) {
                msg = "请输入正确的金额";
            } else {
                qty = MiscUtils.getInputText(ibvQty);
                if (TextUtils.isEmpty(qty)) {
                    msg = AppUtils.getStringRes(R.string.tip_enter_correct_quantity);
                } else {
                    amt = MiscUtils.getInputText(this.ibvAmount);
                    if (TextUtils.isEmpty(amt) || NumberUtils.parseDoubleOrZero(amt) <= 0) {
                        msg = "请输入正确的金额";
                    } else {
                        // Before the detail has loaded, valid input is dropped without a tip.
                        if (this.detailData == null) {
                            return;
                        }
                        this.detailData.price = price;
                        this.detailData.qty = qty;
                        this.detailData.amt = amt;
                        this.detailData.mark = MiscUtils.getInputText(ibvRemark);
                        // Cleared first so the JSON always has a single element, even after
                        // repeated submits.
                        items.clear();
                        items.add(this.detailData);
                        String json = JsonUtils.toJson(items);
                        IncomeExpenditureSecondPresenter presenter = this.presenter;
                        Subscription subscription = presenter.model.deleteIncomeExpenditure(json)
                                .subscribe(new IncomeExpenditureSecondCallback2(presenter, presenter.context));
                        presenter.subscriptions.add(subscription);
                        return;
                    }
                }
            }
            showNormalTip(msg);
            return;
        }
        focusEditText(nextBox.getEditText());
    }

    /**
     * Opens settlement with scene "2", pageMode "1" when select_mode parses to 1 and "0"
     * otherwise, and isSingTask set. Uses detailData without a null check, so it needs the detail
     * loaded.
     */
    @Override
    public final void onIncomeExpenditureSecondReset() {
        final ParamSettleBean bean = new ParamSettleBean();
        bean.scene = "2";
        bean.pageMode = NumberUtils.parseIntOrZero(detailData.select_mode) == 1
                        ? "1" : "0";
        bean.isSingTask = true;
        AppUtils.openSettlement(getContext(), bean);
    }

    /**
     * Stores the detail; if it is null the view is left as it was. Both arrows show only when type
     * is not "1" and is_refund is "1", the one case where setSelectMode accepts both sides. Price
     * and amount stay editable only when their loaded value is empty, and quantity unless type is
     * "1". Focus goes to the first enabled box, with the remark as the fallback.
     */
    @Override
    public final void onIncomeExpenditureSecondDetailLoaded(IncomeExpenditureSecondDetailBean model) {
        IncomeExpenditureSecondDetailBean.DataDTO detailBean = model.data;
        detailData = detailBean;
        if(detailBean != null) {
            if (!TextUtils.equals(String.valueOf(1), detailData.type)&& TextUtils.equals("1", detailData.is_refund)) {
                ivIncomeExpenditureArrowLeft.setVisibility(View.VISIBLE);
                ivIncomeExpenditureArrowRight.setVisibility(View.VISIBLE);
            } else {
                ivIncomeExpenditureArrowLeft.setVisibility(View.INVISIBLE);
                ivIncomeExpenditureArrowRight.setVisibility(View.INVISIBLE);
            }
        }
        if (detailData != null) {
            refreshFocusBackground();
            tvIncomeExpenditureType.setVisibility(TextUtils.isEmpty(detailData.type) ? View.GONE : View.VISIBLE);
            // Type "0" is labelled income and any other value expenditure; an empty type is hidden
            // by the line above.
            tvIncomeExpenditureType.setText(AppUtils.getStringRes(R.string.label_income_and_expenditure_type) + AppUtils.getStringRes(TextUtils.equals(String.valueOf(0), detailData.type) ? R.string.label_income : R.string.label_expenditure));
            // The left side is dimmed when type is "1" because setSelectMode then refuses mode 0;
            // the right side is dimmed when is_refund is "0" for the same reason with mode 1.
            llIncomeExpenditureLeft.setAlpha(TextUtils.equals(String.valueOf(1), detailData.type) ? 0.45f : 1.0f);
            llIncomeExpenditureRight.setAlpha(!TextUtils.equals("0", detailData.is_refund) ? 1.0f : 0.45f);
            // May be refused, leaving select_mode as loaded; the earlier refreshFocusBackground
            // call already coloured the borders for that loaded mode.
            setSelectMode(NumberUtils.parseIntOrZero(detailData.select_mode));
            ibvPrice.getEditText().setText(detailData.price);
            ibvPrice.setEnabled(TextUtils.isEmpty(detailData.price));
            ibvQty.getEditText().setText(detailData.qty);
            ibvQty.setEnabled(!TextUtils.equals(String.valueOf(1), detailData.type));
            ibvAmount.getEditText().setText(detailData.amt);
            ibvAmount.setEnabled(TextUtils.isEmpty(detailData.amt));
            ibvRemark.getEditText().setText("");
            // F1–F3 hints appear only when AppUtils.isLFlagZeroOrTwo is true and the box is
            // enabled, matching the boxes a hotkey can focus.
            tkTvPrice.updateContent(AppUtils.isLFlagZeroOrTwo() && ibvPrice.isEnabled() ? "F1" : "",
                    AppUtils.getStringRes(R.string.label_unit_price));
            tkTvQty.updateContent(AppUtils.isLFlagZeroOrTwo() && ibvQty.isEnabled() ? "F2" : "",
                    AppUtils.getStringRes(R.string.label_qty));
            tkTvAmt.updateContent(AppUtils.isLFlagZeroOrTwo() && ibvAmount.isEnabled() ? "F3" : "",
                    AppUtils.getStringRes(R.string.label_amount));
            focusEditText(ibvPrice.isEnabled() ? ibvPrice.getEditText() : (ibvQty.isEnabled() ? ibvQty.getEditText() : (ibvAmount.isEnabled() ? ibvAmount.getEditText() : ibvRemark.getEditText())));
        }
    }

    @Override
    public final void onIncomeExpenditureSecondLoaded(IncomeExpenditureSecondBean model) {

    }

    @Override
    public final void initData2() {
        BasePresenter presenter = this.presenter;
        IncomeExpenditureSecondContract$Model model = this.model;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_income_expenditure_second;
    }

    /*  获取备注编辑框对象 */
    public final ThousandsEditText getRemarkEditText() {
        return ibvRemark.getEditText();
    }

    /**
     * First forces quantity to "1" and selects it whenever its text parses to 0 (as "0" does),
     * even when another box is the target. The target then gets focus only if it is enabled and
     * not already focused, and its text is selected so typing replaces it.
     */
    public final void focusEditText(ThousandsEditText numberEditText) {
        if (NumberUtils.parseDoubleOrZero(ibvQty.getEditText().getText().toString()) == 0d) {
            ibvQty.getEditText().setText("1");
            ibvQty.getEditText().selectAll();
        }
        if (!numberEditText.hasFocus() && numberEditText.isEnabled()) {
            numberEditText.requestFocus();
            numberEditText.selectAll();
        }
    }

    /**
     * Mode 0 is the left side and 1 the right. Refuses 0 when type is "1" and 1 when is_refund is
     * "0"; a refused call changes nothing. An accepted call stores the mode as text, marks the
     * selected side and updates the arrows and box borders.
     */
    public final void setSelectMode(int selectMode) {
        if(detailData == null) {
            return;
        }
        if (selectMode == 0 && TextUtils.equals(String.valueOf(1), detailData.type)) {
            return;
        }
        if (selectMode == 1 && TextUtils.equals("0", detailData.is_refund)) {
            return;
        }
        detailData.select_mode = String.valueOf(selectMode);
        ivIncomeExpenditureLeft.setSelected(selectMode == 0);
        if (!TextUtils.equals(String.valueOf(1), detailData.type) && TextUtils.equals("1", detailData.is_refund)) {
            // Hides the arrow on the selected side; e.g. mode 0 hides the left arrow and shows the
            // right one.
            ivIncomeExpenditureArrowLeft.setVisibility((selectMode == 0) ? View.INVISIBLE : View.VISIBLE);
            ivIncomeExpenditureArrowRight.setVisibility((selectMode == 1) ? View.INVISIBLE : View.VISIBLE);
        }
        refreshFocusBackground();
        ivIncomeExpenditureRight.setSelected((selectMode == 1));
    }

    /**
     * select_mode "1" gives all four boxes the 3cc254 stroke; any other value, including null,
     * gives the main_standard stroke.
     */
    public final void refreshFocusBackground() {
        if(detailData == null) {
            return;
        }
        ibvPrice.setFocusBg(TextUtils.equals(detailData.select_mode, String.valueOf(1)) ? R.drawable.stroke_r12_universal_3cc254 : R.drawable.stroke_r12_main_standard);
        ibvQty.setFocusBg(TextUtils.equals(detailData.select_mode, String.valueOf(1)) ? R.drawable.stroke_r12_universal_3cc254 : R.drawable.stroke_r12_main_standard);
        ibvAmount.setFocusBg(TextUtils.equals(detailData.select_mode, String.valueOf(1)) ? R.drawable.stroke_r12_universal_3cc254 : R.drawable.stroke_r12_main_standard);
        ibvRemark.setFocusBg(TextUtils.equals(detailData.select_mode, String.valueOf(1)) ? R.drawable.stroke_r12_universal_3cc254 : R.drawable.stroke_r12_main_standard);
    }

    public final boolean isRemarkFocused() {
        // Returns false instead of failing when the remark box is not bound.
        return ibvRemark != null && ibvRemark.getEditText().hasFocus();
    }

    @Override
    public final void showErrorTip(String errorTip) {
        showNormalTip(errorTip);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (keyboardShown) {
            KeyboardUtils.hideKeyboard(hkvKeyboard.getCurrentEditText());
        }
    }

    @Override
    public final void onDestroyView() {
        // Hides the keyboard while the remark view still exists, so before the super call tears
        // the view down.
        KeyboardUtils.hideKeyboard(ibvRemark.getEditText());
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (keyboardShown) {
            KeyboardUtils.hideKeyboard(hkvKeyboard.getCurrentEditText());
        }
    }

    @OnClick({R.id.ll_income_expenditure_left, R.id.ll_income_expenditure_right, R.id.tk_tv_system_keyboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_income_expenditure_left:
                setSelectMode(0);
                break;
            case R.id.ll_income_expenditure_right:
                setSelectMode(1);
                break;
            // Makes the remark the hover keyboard's current edit text, then opens the system
            // keyboard on it, since that keyboard is off on focus.
            case R.id.tk_tv_system_keyboard:
                hkvKeyboard.setCurrentEditText(ibvRemark.getEditText());
                KeyboardUtils.showKeyboard(ibvRemark.getEditText());
                break;
        }
    }
}
