/*
 * Shows a date dialog that pairs a year/month/day wheel layout with three text fields and returns
 * the chosen date as a "year-month-day" string in the result intent. start launches it for a
 * result with a DateChooseBean. initData3 parses the bean's strings into the initial, minimum and
 * maximum dates, sets up the wheels and listeners, and copies the wheel values into the fields.
 * The confirm click validates the fields and sets yearValid, monthValid and dayValid. The focus
 * handlers and moveFocus read those flags to show errors and pick the next field. Keys F1 to F3
 * focus a field, Enter presses confirm and Esc finishes.
 */
package com.garsavel.kpos.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cardui.BaseNfcActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import calendar.DateConfig;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.DateChooseBean;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import util.DateCalc;

import dateformat.WheelDateFormatter;

import java.util.Calendar;

import app.util.NumberUtils;

import skin.support.content.res.SkinCompatResources;

import wheel.WheelPositionRunnable;

public class DateChooseActivity extends BaseNfcActivity {


    @BindView(R.id.wheel_picker_date_wheel)
    DateWheelLayout wheelLayout;
 

    /**
     * Taken from wheelLayout in initData3, like the month and day wheels, so it is null until
     * then; updateWheelTextColors and the focus handlers depend on that having run.
     */
    public NumberWheelView yearWheelView;
 
    public NumberWheelView monthWheelView;
 
    public NumberWheelView dayWheelView;

    // 弹出框标题类
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;


    @BindView(R.id.ll_input_ymd)
    ViewGroup llInputYmd;
    @BindView(R.id.et_year)
    public EditText etYear;
    @BindView(R.id.et_month)
    public EditText etMonth;
    @BindView(R.id.et_day)
    public EditText etDay;
    /**
     * Start true so no error shows before the first confirm; the confirm click recomputes them,
     * and a focus handler re-shows the error when its flag is false.
     */
    public boolean yearValid = true, monthValid = true, dayValid = true;
    public String yearInputText = "", monthInputText = "", dayInputText = "";
    @BindView(R.id.tv_error_year)
    TextView tvErrorYear;
    @BindView(R.id.tv_error_month)
    TextView tvErrorMonth;
    @BindView(R.id.tv_error_day)
    TextView tvErrorDay;

    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;

    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;

    /**
     * Lower bound for the confirm range check, parsed from limitStartData or else January 1 a
     * hundred years before currentYear.
     */
    public DateEntity minDate;

    /**
     * Upper bound for the confirm range check, parsed from limitEndData or else today's device
     * date.
     */
    public DateEntity maxDate;

    /**
     * Device year read in initData3; typed years count as valid only from currentYear - 100 to
     * currentYear, whatever minDate and maxDate are.
     */
    public int currentYear;

    /**
     * typeCode is the request code the caller gets back in onActivityResult; the bean travels
     * under the "dateChooseBean" key that initData3 reads.
     */
    public static void start(Activity activity, DateChooseBean dateChooseBean, int typeCode) {
        Intent intent = new Intent(activity, DateChooseActivity.class);
        intent.putExtra("dateChooseBean", dateChooseBean);
        activity.startActivityForResult(intent, typeCode);
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData3() {
        // The typed year/month/day row is shown only when this flag check passes; otherwise only
        // the wheels are visible.
        if (com.garsavel.kpos.utils.AppUtils.isLFlagZeroOrTwo()) {
            llInputYmd.setVisibility(View.VISIBLE);
        } else {
            llInputYmd.setVisibility(View.GONE);
        }

        com.garsavel.kpos.utils.ViewStyleUtils.setKeyEventListener(etYear);
        etYear.addTextChangedListener(new DateYearTextWatcher(this));
        etYear.setOnFocusChangeListener((v, b) -> onYearFocusChanged(this, v, b));

        com.garsavel.kpos.utils.ViewStyleUtils.setKeyEventListener(etMonth);
        etMonth.setOnFocusChangeListener((v, b) -> onMonthFocusChanged(this, v, b));
        etMonth.addTextChangedListener(new MonthTextWatcher(this));

        com.garsavel.kpos.utils.ViewStyleUtils.setKeyEventListener(etDay);
        etDay.setOnFocusChangeListener((v, b) -> onDayFocusChanged(this, v, b));
        etDay.addTextChangedListener(new DateChooseTextWatcher(this));


        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Read without a null check, so the activity must be started with a bean, as start does.
        DateChooseBean dateChooseBean = (DateChooseBean) getIntent().getSerializableExtra("dateChooseBean");
        if (!TextUtils.isEmpty(dateChooseBean.title)) {
            dtvTitle.setTitle(dateChooseBean.title);
        }
        DateEntity nowDate = null;
        if (!TextUtils.isEmpty(dateChooseBean.curYear)) {
            String[] s;
            // Accepts "-" or "/" as the separator; any string that does not split into exactly
            // three parts falls back to DateConfig's default date.
            if (dateChooseBean.curYear.contains("-")) {
                s = dateChooseBean.curYear.split("-");
            } else {
                s = dateChooseBean.curYear.split("/");
            }
            if (s.length == 3) {
                nowDate = DateEntity.target(NumberUtils.toInt(s[0]), NumberUtils.toInt(s[1]), NumberUtils.toInt(s[2]));
            } else {
                nowDate = DateConfig.getInstance().defaultDate;
            }
        } else {
            nowDate = DateConfig.getInstance().defaultDate;
        }
        // Calendar.MONTH is zero-based, hence the +1 for DateEntity.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Same parsing as curYear, but the fallback is January 1, currentYear - 100, matching the
        // year range the text fields accept.
        if (!TextUtils.isEmpty(dateChooseBean.limitStartData)) {
            String[] s;
            if (dateChooseBean.limitStartData.contains("-")) {
                s = dateChooseBean.limitStartData.split("-");
            } else {
                s = dateChooseBean.limitStartData.split("/");
            }
            if (s.length == 3) {
                minDate = DateEntity.target(NumberUtils.toInt(s[0]), NumberUtils.toInt(s[1]), NumberUtils.toInt(s[2]));
            } else {
                minDate = DateEntity.target(currentYear - 100, 1, 1);
            }
        } else {
            minDate = DateEntity.target(currentYear - 100, 1, 1);

        }
        // Same parsing again, with today's date as the fallback end of the range.
        if (!TextUtils.isEmpty(dateChooseBean.limitEndData)) {
            String[] s;
            if (dateChooseBean.limitEndData.contains("-")) {
                s = dateChooseBean.limitEndData.split("-");
            } else {
                s = dateChooseBean.limitEndData.split("/");
            }
            if (s.length == 3) {
                maxDate = DateEntity.target(NumberUtils.toInt(s[0]), NumberUtils.toInt(s[1]), NumberUtils.toInt(s[2]));
            } else {
                /** 当前年月日*/
                maxDate = DateEntity.target(currentYear, currentMonth, currentDay);
            }
        } else {
            /** 当前年月日*/
            maxDate = DateEntity.target(currentYear, currentMonth, currentDay);
        }

        /** 设置日期范围与默认日期*/
        DateWheelLayout wl= wheelLayout;
        // nowDate is the wheels' initial selection inside the minDate..maxDate range.
        wl.setRange(minDate, maxDate, nowDate);

        wl.setDateMode(0); // 设置日期模型
        wl.setDateFormatter(new WheelDateFormatter());




        wl.setResetWhenLinkage(false);
        wl.setTextColor(SkinCompatResources.getColor(activity, R.color.txt_sec60));
        wl.setSelectedTextColor(SkinCompatResources.getColor(activity, R.color.txt_stress_dark_number));
        // Any date picked on the wheels rewrites all three text fields, so the fields always
        // follow the wheels after a scroll.
        wl.setOnDateSelectedListener((year, month, day) -> syncWheelsToInput(this));

        // The wheel views exist only after the layout is configured, so they are fetched here and
        // custom change listeners are attached to them.
        yearWheelView = wl.getYearWheelView();
        yearWheelView.setOnWheelChangedListener(new DateChooseWheelListener(this));
        monthWheelView = wl.getMonthWheelView();

        monthWheelView.setOnWheelChangedListener(new DateChooseWheelListener2(this));
        dayWheelView = wl.getDayWheelView();
        dayWheelView.setOnWheelChangedListener(new DateChooseWheelListener3(this));
        // Year gets focus first, then the fields are filled from the wheels' initial values; the
        // year field is written last, so its text ends up selected.
        etYear.requestFocus();
        writeWheelToText(dayWheelView, etDay);
        writeWheelToText(monthWheelView, etMonth);
        writeWheelToText(yearWheelView, etYear);
        updateWheelTextColors();

    }

    /**
     * Casts the wheel's current item to Integer, so the wheel must hold Integer items; values
     * under 10 get a leading zero (7 becomes "07", 12 stays "12"), and selectAll means the next
     * typed digit replaces the text.
     */
    public static void writeWheelToText(WheelView wv, EditText editText) {
        int value = (Integer) wv.getCurrentItem();
        String text = value + "";
        if (value < 10) {
            text = "0" + text;
        }
        editText.setText(text);
        editText.selectAll();
    }

    public static void syncWheelsToInput(DateChooseActivity activity) {
        writeWheelToText(activity.yearWheelView, activity.etYear);
        writeWheelToText(activity.monthWheelView, activity.etMonth);
        writeWheelToText(activity.dayWheelView, activity.etDay);
    }

    /**
     * On losing focus, a year inside currentYear - 100..currentYear makes the wheel post a
     * WheelPositionRunnable with its current position, then returns. On gaining focus, a failed
     * last confirm re-shows the error, and the text is selected again after a 5 ms post so it runs
     * after the current focus change.
     */
    public static void onYearFocusChanged(DateChooseActivity activity, View v, boolean b) {
        {

            activity.setInputState(v, b, com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.tip_enter_year));
            if (!b) {
                int year = NumberUtils.toInt(activity.etYear.getText().toString().trim());
                if (year >= activity.currentYear - 100 && year <= activity.currentYear) {
                    NumberWheelView yearWheel = activity.yearWheelView;
                    int currentPosition = yearWheel.getCurrentPosition();
                    yearWheel.post(new WheelPositionRunnable(yearWheel, currentPosition));
                }
                return;
            }
            if (!activity.yearValid) {
                activity.showError(activity.etYear, true);
            }
            activity.etYear.postDelayed(() -> activity.etYear.selectAll(), 5);

        }
    }

    /**
     * Same pattern as the year handler; the month is accepted for the wheel post only when it is 1
     * to 12.
     */
    public static void onMonthFocusChanged(DateChooseActivity activity, View v, boolean b) {
        {

            activity.setInputState(v, b, com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.tip_enter_month));
            if (!b) {
                int month = NumberUtils.toInt(activity.etMonth.getText().toString().trim());
                NumberWheelView monthWheels = activity.wheelLayout.getMonthWheelView();
                if (month > 0 && month < 13) {
                    int currentPosition = monthWheels.getCurrentPosition();
                    monthWheels.post(new WheelPositionRunnable(monthWheels, currentPosition));
                }
            } else {
                if (!activity.monthValid) {
                    activity.showError(activity.etMonth, true);
                }
                activity.etMonth.postDelayed(() -> activity.etMonth.selectAll(), 5);
            }

        }
    }

    /**
     * The day limit comes from the wheels' selected month and year, not the typed ones; the month
     * is passed zero-based (month - 1), as in the confirm check, and the day must be from 1 to
     * that limit.
     */
    public static void onDayFocusChanged(DateChooseActivity activity, View v, boolean b) {
        {

            activity.setInputState(v, b, com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.tip_enter_day));
            if (!b) {
                int day = NumberUtils.toInt(activity.etDay.getText().toString().trim());
                int month = activity.wheelLayout.getSelectedMonth();
                int year = activity.wheelLayout.getSelectedYear();
                int tDay = DateCalc.daysInMonth(month - 1, year);
                if (day > 0 && day <= tDay) {
                    NumberWheelView dayWheel = activity.dayWheelView;
                    int currentPosition = dayWheel.getCurrentPosition();
                    dayWheel.post(new WheelPositionRunnable(dayWheel, currentPosition));
                }
            } else {
                if (!activity.dayValid) {
                    activity.showError(activity.etDay, true);
                }

                activity.etDay.postDelayed(() -> activity.etDay.selectAll(), 5);
            }
        }
    }


    /**
     * Re-applies the skin's selected-text color to all three wheels; called after setup and after
     * each F1 to F3 focus jump.
     */
    public final void updateWheelTextColors() {
         yearWheelView.setSelectedTextColor(SkinCompatResources.getColor(activity, R.color.txt_stress_dark_number));
         monthWheelView.setSelectedTextColor(SkinCompatResources.getColor(activity, R.color.txt_stress_dark_number));
         dayWheelView.setSelectedTextColor(SkinCompatResources.getColor(activity, R.color.txt_stress_dark_number));
    }

    /**
     * clearError runs before the text color is set, so the focused color here replaces the one
     * clearError applies; unfocusing only restyles and clears the hint and leaves any error label
     * as it is.
     */
    public final void setInputState(View v, boolean b, String totalTip) {
        EditText et = (EditText) v;
        if (b) {
            et.setBackgroundResource(R.drawable.stroke_r12_main_standard);
            clearError(et);
            et.setTextColor(SkinCompatResources.getColor(this, R.color.txt_stress_dark_number));
            et.setHint(totalTip);
            et.selectAll();
        } else {
            et.setBackgroundResource(R.drawable.stroke_r12_border_line2_20);
            et.setTextColor(SkinCompatResources.getColor(this, R.color.txt_placeholder30));
            et.setHint("");
        }
    }

    /**
     * Cancel sets no result and just finishes. Confirm sets a result and finishes only when all
     * three fields pass and the date lies within minDate..maxDate; on any other outcome it returns
     * early and the dialog stays open.
     */
    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_cancel:
                break;
            case R.id.tk_tv_confirm:
                String yearStr = (etYear.getText().toString().trim());
                String monthStr = (etMonth.getText().toString().trim());
                String dayStr = (etDay.getText().toString().trim());
                int y = NumberUtils.toInt(yearStr);
                // This flag drives moveFocus and the year focus handler; a failed year is shown in
                // red without the red border.
                yearValid = (y >= currentYear - 100 && y <= currentYear);

                if (!yearValid) {
                    showError(etYear, false);
                }
                // 校验月份
                monthValid = validateMonth(monthStr);

                // The texts are read again after validateMonth may have padded etMonth;
                // yearValidNow repeats the year range check as an int for the day logic below.
                String year = etYear.getText().toString().trim();
                String month = etMonth.getText().toString().trim();
                int yy = NumberUtils.toInt(year);
                int yearValidNow = (yy >= currentYear - 100 && yy <= currentYear) ? 1 : 0;
                if (yearValidNow == 0) showError(etYear, false);

                // The day limit depends on both year and month, so the month counts here only if
                // the year passed as well.
                int monthValidNow = (yearValidNow != 0 && validateMonth(month)) ? 1 : 0;

                boolean dayValidNow = false;
                int intDay = NumberUtils.toInt(dayStr);
                if (monthValidNow != 0) {
                    // The day is padded first, then checked against the day count for the typed
                    // month (made zero-based) and year.
                    if (intDay < 10) etDay.setText("0" + intDay);
                    int maxDay =  DateCalc.daysInMonth(NumberUtils.toInt(month)-1, NumberUtils.toInt(year));
                    dayValidNow = (intDay > 0 && intDay <= maxDay);
                    if (!dayValidNow) showError(etDay, false);
                } else {
                    // With no valid year and month, only days above 31 are marked, but dayValidNow
                    // stays false, so the confirm still stops below.
                    if (intDay > 31) showError(etDay, false);
                }
                dayValid = dayValidNow;

                // Runs before the early return so that a failed confirm moves focus to the first
                // bad field, and a passing one moves focus forward.
                moveFocus();

                if (!yearValid || !monthValid || !dayValid) {
                    return;
                }

                // Built from the texts read before padding, which give the same numbers; the range
                // check includes both minDate and maxDate.
                DateEntity selectedDate = DateEntity.target(NumberUtils.toInt(yearStr), NumberUtils.toInt(monthStr), NumberUtils.toInt(dayStr));
                if ((selectedDate.toTimeInMillis() < minDate.toTimeInMillis() || selectedDate.toTimeInMillis() > maxDate.toTimeInMillis())) {
                    showTipPopup(0, com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.tip_select_the_correct_date), false);
                    return;
                }

                // Month and day are re-read after padding, so the result is year text plus
                // two-digit month and day, e.g. year, "03", "07" gives year-03-07; the year is
                // used as typed.
                String newMonthStr = etMonth.getText().toString().trim();
                String newDayStr = etDay.getText().toString().trim();

                Intent intent = new Intent();
                String newDate = yearStr + "-" + newMonthStr + "-" + newDayStr;
                intent.putExtra("result", newDate);
                setResult(RESULT_OK, intent);
                break;
            default:
                // Clicks from other ids return without finishing.
                return;
        }
        finishSafely();
    }


    /**
     * isclear true also selects the text and adds a red border, as the focus handlers do; the
     * confirm path passes false and only reddens the text and shows the matching label.
     */
    public final void showError(EditText et, boolean isclear) {
        et.setTextColor(SkinCompatResources.getColor(this, R.color.universal_ff5454));
        if (isclear) {
            et.selectAll();
            et.setBackgroundResource(R.drawable.stroke_r12_universal_ff5454);
        }
        if (et == etYear) tvErrorYear.setVisibility(View.VISIBLE);
        else if (et == etMonth) tvErrorMonth.setVisibility(View.VISIBLE);
        else if (et == etDay) tvErrorDay.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the error labels' space, so the layout does not shift when
     * errors come and go.
     */
    public final void clearError(EditText et) {
        et.setBackgroundResource(R.drawable.stroke_r12_main_standard);
        et.setTextColor(SkinCompatResources.getColor(activity, R.color.txt_stress_text));
        et.setHighlightColor(SkinCompatResources.getColor(activity, R.color.txt_placeholder30));
        if (et == etYear) tvErrorYear.setVisibility(View.INVISIBLE);
        else if (et == etMonth) tvErrorMonth.setVisibility(View.INVISIBLE);
        else if (et == etDay) tvErrorDay.setVisibility(View.INVISIBLE);
    }

    /**
     * Lets the day-to-year jump in moveFocus happen once; after it is cleared, later valid
     * confirms leave focus on the day field.
     */
    public boolean focusRedirectPending = true;

    /**
     * 统一焦点重定向：按字段有效性，将焦点移到第一个无效字段；
     * 若无效字段正好是当前输入框，仅标红不切走。
     * 全部有效时，焦点从年移到月、从月移到日。
     */
    public final void moveFocus() {
        if (yearValid && monthValid && dayValid) {
            if (etYear.hasFocus()) {
                etMonth.requestFocus();
            } else if (etMonth.hasFocus()) {
                etDay.requestFocus();
            } else if (etDay.hasFocus() && focusRedirectPending) {
                etYear.requestFocus();
                focusRedirectPending = false;
            }
            return;
        }
        final View target;
        if (!yearValid) {
            target = etYear;
        } else if (!monthValid) {
            target = etMonth;
        } else {
            target = etDay;
        }
        // A field that already has focus gets no focus-change callback from requestFocus, so its
        // error is shown here directly.
        if (target.hasFocus()) {
           showError((EditText) target, true);
            return;
        }
        target.requestFocus();
    }

    /**
     * 校验月份：非法或不填 → 失败；1~9 → 补 0；超范围 → 失败。
     * 副作用：修正输入框显示。
     */
    public final boolean validateMonth(String monthStr) {
        // Any value under 10, including 0, is written back as "0" + m, so the field text can
        // change even when the check fails.
        int m = NumberUtils.toInt(monthStr);
        if (m < 10) etMonth.setText("0" + m);
        boolean valid = m > 0 && m < 13;
        if (!valid) showError(etMonth, false);
        return valid;
    }
    @Override
    public final int getLayoutId() {
        return R.layout.activity_date_choose;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are mapped; Enter and Esc still pass the event to super after
        // clicking confirm or finishing, and F1 to F3 move focus and then restore the wheel
        // colors.
        if (com.garsavel.kpos.utils.KeyMapper.isKeyDown(event)) {
            String text = com.garsavel.kpos.utils.KeyMapper.keyToText(event);
            View focusView = null;
            switch (text) {
                case "F1":
                    focusView = etYear;
                    break;
                case "F2":
                    focusView = etMonth;
                    break;
                case "F3":
                    focusView = etDay;
                    break;
                case "Enter":
                    tkTvConfirm.performClick();
                    return super.dispatchKeyEvent(event);
                case "Esc":
                    finishSafely();
                    return super.dispatchKeyEvent(event);
                default:
                    break;
            }
            if (focusView != null) {
                focusView.requestFocus();
                updateWheelTextColors();
            }
        }
        return super.dispatchKeyEvent(event);
    }

}
