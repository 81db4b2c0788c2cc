/*
 * Lets the user enter a date as separate year, month and day boxes and sends it through the
 * presenter's model. Each validator checks one box, writes a prompt or error into tvTips and
 * returns whether the box passed. submit runs them in the order year, month, day, and only then
 * joins the parts with dashes. Hardware keys F1 to F3 jump between the boxes, Enter submits, and
 * Escape or Back closes. complete posts two messages tagged with uuKey and closes the screen.
 */
package com.garsavel.kpos.ui;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cardui.BaseNfcActivity;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.contract.ChangeShiftDateContract$Model;
import com.garsavel.kpos.model.ChangeShiftDateModel;
import com.garsavel.kpos.presenter.ChangeShiftDatePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.ThousandsEditText;

import app.log.layout.MiscUtils;
import app.base.BasePresenter;
import app.kpos.view.ActionCallback;
import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;
import app.typing.CommonUtils;
import util.DateCalc;
import app.ui.window.EventBusHelper;
import app.callback2.ChangeShiftDateCallback;
import app.util.NumberUtils;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;
import app.text.ThousandsInputAdapter;

/**
 * 销售点切换营业日期
 */
public class ChangeShiftDateActivity extends BaseNfcActivity<ChangeShiftDatePresenter, ChangeShiftDateModel> implements ActionCallback {

    /**
     * Flag passed to showTipPopup when showing error tips.
     */
    public static final int FLAG_NONE = 0;
    @BindView(R.id.ibv_year)
    InputBoxView ibvYear;
    @BindView(R.id.ibv_month)
    InputBoxView ibvMonth;
    @BindView(R.id.ibv_day)
    InputBoxView ibvDay;
    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_shift_date)
    TextView tvShiftDate;
    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;
    /**
     * Read from the launching intent and echoed in both messages posted by complete.
     */
    public String uuKey;
    /**
     * The focused input, compared by identity against the three boxes' edit texts; it starts as
     * the year box.
     */
    public EditText focusedEditText;
    /**
     * Any change in a box clears the tip, so an old error does not stay visible while the user
     * edits.
     */
    public final ThousandsInputAdapter inputListener = new ThousandsInputAdapter() {
        @Override
        public void onAmountChanged(ThousandsEditText editText, String name) {
            tvTips.setText("");
        }
    };

    /** Validates the input box that currently holds the focus. */
    public static boolean validateFocusedInput(ChangeShiftDateActivity activity) {
        // Runs the validator for the focused box. It returns false when the focus matches none of
        // the three, for example when focusedEditText is null.
        return activity.focusedEditText == activity.ibvYear.getEditText() ? activity.validateYear()
                : activity.focusedEditText == activity.ibvMonth.getEditText() ? activity.validateMonth()
                : activity.focusedEditText == activity.ibvDay.getEditText() ? activity.validateDay() : false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_shift_date;
    }

    @Override
    public void initViews() {
        // presenter.model must be set here for submit to reach changeShiftDate.
        BasePresenter basePresenter = presenter;
        ChangeShiftDateContract$Model shiftDateModel = model;
        basePresenter.view = this;
        basePresenter.model = shiftDateModel;
    }

    @Override
    public void initData3() {
        uuKey = getIntent().getStringExtra("uukey");
        String date = getIntent().getStringExtra("trade_date");
        tvShiftDate.setText(date);
        focusedEditText = ibvYear.getEditText();
        // Validating once at open fills tvTips with the prompt or error for whatever the year box
        // holds.
        validateYear();
        ibvYear.getEditText().setGravity(Gravity.CENTER);
        // These filters cap the boxes at 4, 2 and 2 characters, and the validators reject anything
        // shorter. Exactly four digits and then two are needed, for example 2024, 03, 05.
        ibvYear.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        ibvMonth.getEditText().setGravity(Gravity.CENTER);
        ibvMonth.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        ibvDay.getEditText().setGravity(Gravity.CENTER);
        ibvDay.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        ibvYear.setInputBoxOperateListener(inputListener);
        ibvMonth.setInputBoxOperateListener(inputListener);
        ibvDay.setInputBoxOperateListener(inputListener);
        hkvKeyboard.bindEditTextArray(new ChangeShiftDateFocusListener(this),
                ibvYear.getEditText(), ibvMonth.getEditText(), ibvDay.getEditText());
        hkvKeyboard.switchPanel(2);
        ibvYear.getEditText().requestFocus();
        // When isLFlagSet holds, the function-key row is hidden and the keyboard shown; otherwise
        // the row shows and the keyboard hides.
        llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }
        focusedEditText.setCursorVisible(true);
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_cancel:
                finishSafely();
                break;
            case R.id.tk_tv_confirm:
                submit();
                break;
        }
    }

    public void submit() {
        // The && chain stops at the first failing box, so that box's message is the one left in
        // tvTips.
        boolean valid = validateYear() && validateMonth() && validateDay();
        if (valid) {
            String year = MiscUtils.getInputText(ibvYear);
            String month = MiscUtils.getInputText(ibvMonth);
            String day = MiscUtils.getInputText(ibvDay);
            ChangeShiftDatePresenter presenter = this.presenter;
            // For example, 2024, 03 and 05 give 2024-03-05.
            String date = year + "-" + month + "-" + day;
            Subscription subscription = presenter.model.changeShiftDate(date)
                    .subscribe(new ChangeShiftDateCallback(presenter, presenter.context));
            // The subscription joins the presenter's other subscriptions, and the return skips the
            // refocus path below.
            presenter.subscriptions.add(subscription);
            return;
        }
        // Runs the validators again to move focus to the first invalid box. Each call rewrites
        // tvTips with the same first failure.
        if (!validateYear()) {
            ibvYear.requestFocus();
        } else if (!validateMonth()) {
            ibvMonth.requestFocus();
        } else if (!validateDay()) {
            ibvDay.requestFocus();
        }
        // The ActionRunnable is posted on the focused edit text and runs 10 ms later.
        focusedEditText.postDelayed(new ActionRunnable(this, 13), 10);
    }

    public boolean validateDay() {
        String day = MiscUtils.getInputText(ibvDay);
        if (TextUtils.isEmpty(day)) {
            tvTips.setText(AppUtils.getStringRes(R.string.label_enter_day));
            tvTips.setTextColor(SkinCompatResources.getColor(this, R.color.txt_tip45));
            return false;
        }
        // A single digit such as 5 fails here, so 05 must be typed.
        if (day.length() < 2) {
            tvTips.setText(AppUtils.getStringRes(R.string.label_enter_day_must_2));
            tvTips.setTextColor(SkinCompatResources.getColor(this, R.color.universal_ff5454));
            return false;
        }
        int price = NumberUtils.parseInt(day);
        int yearInt = NumberUtils.parseInt(ibvYear.getEditText().getText().toString());
        int monthInt = NumberUtils.parseInt(ibvMonth.getEditText().getText().toString());
        // The month is passed minus one, so 03 passes 2. The result, together with the year, gives
        // lastDay, the upper bound for the day.
        int lastDay = DateCalc.daysInMonth(monthInt - 1, yearInt);
        // 00 parses to 0 and fails the lower bound, and any day above lastDay fails the upper one.
        // The tip then names 01 and lastDay as the range.
        if (price <= 0 || price > lastDay) {
            tvTips.setText(String.format(AppUtils.getStringRes(R.string.label_enter_between_x_y), "01",
                    CommonUtils.concatIntString(lastDay, "")));
            tvTips.setTextColor(SkinCompatResources.getColor(this, R.color.universal_ff5454));
            return false;
        }
        return true;
    }

    public boolean validateMonth() {
        String month = MiscUtils.getInputText(ibvMonth);
        if (TextUtils.isEmpty(month)) {
            tvTips.setText(AppUtils.getStringRes(R.string.label_enter_month));
            tvTips.setTextColor(SkinCompatResources.getColor(this, R.color.txt_tip45));
            return false;
        }
        if (month.length() < 2) {
            tvTips.setText(AppUtils.getStringRes(R.string.label_enter_month_must_2));
            tvTips.setTextColor(SkinCompatResources.getColor(this, R.color.universal_ff5454));
            return false;
        }
        // Months comparing at or below 0, such as 00, or above 12, such as 13, are rejected with
        // the 01 to 12 range.
        if (NumberUtils.compareNumbers(month, "0") <= 0
                || NumberUtils.compareNumbers(month, "12") > 0) {
            tvTips.setText(String.format(AppUtils.getStringRes(R.string.label_enter_between_x_y), "01", "12"));
            tvTips.setTextColor(SkinCompatResources.getColor(this, R.color.universal_ff5454));
            return false;
        }
        return true;
    }

    public boolean validateYear() {
        String year = MiscUtils.getInputText(ibvYear);
        if (TextUtils.isEmpty(year)) {
            tvTips.setText(AppUtils.getStringRes(R.string.label_enter_year));
            tvTips.setTextColor(SkinCompatResources.getColor(this, R.color.txt_tip45));
            return false;
        }
        if (year.length() < 4) {
            tvTips.setText(AppUtils.getStringRes(R.string.label_enter_year_must_4));
            tvTips.setTextColor(SkinCompatResources.getColor(this, R.color.universal_ff5454));
            return false;
        }
        // Only years 2020 through 2039 pass; 2019 or 2040 would show that range in the tip.
        if (NumberUtils.compareNumbers(year, "2020") < 0
                || NumberUtils.compareNumbers(year, "2039") > 0) {
            tvTips.setText(String.format(AppUtils.getStringRes(R.string.label_enter_between_x_y), "2020", "2039"));
            tvTips.setTextColor(SkinCompatResources.getColor(this, R.color.universal_ff5454));
            return false;
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Only key-down events trigger the actions below.
        if (KeyMapper.isKeyDown(keyEvent))
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_F1:
                    ibvYear.getEditText().requestFocus();
                    break;
                case KeyEvent.KEYCODE_F2:
                    ibvMonth.getEditText().requestFocus();
                    break;
                case KeyEvent.KEYCODE_F3:
                    ibvDay.getEditText().requestFocus();
                    break;
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    submit();
                    break;
                case KeyEvent.KEYCODE_ESCAPE:
                case KeyEvent.KEYCODE_BACK:
                    finishSafely();
                    break;
            }
        // Every event still reaches the base class after any action above.
        return super.dispatchKeyEvent(keyEvent);
    }

    public InputBoxView getFocusedInputBox() {
        if (focusedEditText == ibvYear.getEditText()) {
            return ibvYear;
        }
        if (focusedEditText == ibvMonth.getEditText()) {
            return ibvMonth;
        }
        // Falls back to the day box for any focus that is neither the year nor the month box,
        // including null.
        return ibvDay;
    }

    @Override
    public void complete() {
        // Both messages carry uuKey and are posted before finishSafely closes the screen.
        EventBusMessageBean eventBusMessageBean = new EventBusMessageBean<>("close_strong_notify_activity", uuKey);
        EventBusHelper.post(eventBusMessageBean);
        EventBusMessageBean refreshShop = new EventBusMessageBean<>("main_shop_cart", uuKey);
        EventBusHelper.post(refreshShop);
        finishSafely();
    }

    @Override
    public void showErrorTip(String message) {
        // Shows the message through the popup with FLAG_NONE rather than in tvTips.
        showTipPopup(FLAG_NONE, message, false);
    }
}
