/*
 * Collects a start and an end date from two text fields and a date wheel, then returns them to the
 * caller as "startDate" and "endDate" extras with RESULT_OK. initData3 reads the DateChooseBean
 * from the launching intent, fills both fields and sets the outer limits. After that,
 * updateWheelRange narrows the wheel around whichever field selectedField points at, and each
 * wheel selection is written back into that field. Confirm checks format, range and a span of at
 * most 90 days, stopping at the first failure and marking the field through setError. Cancel and
 * Esc finish without setting a result here.
 */
package com.garsavel.kpos.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.commonutils.DateUtils;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.DateChooseBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import calendar.DateConfig;
import dateformat.WheelDateFormatter;
import app.util.NumberUtils;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

import skin.support.content.res.SkinCompatResources;

public class DateDurationChooseActivity extends BaseNfcActivity {

    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.et_start_date)
    EditText etStartDate;
    @BindView(R.id.et_end_date)
    EditText etEndDate;
    @BindView(R.id.tv_error_start)
    TextView tvErrorStart;
    @BindView(R.id.tv_error_end)
    TextView tvErrorEnd;
    @BindView(R.id.wheel_picker_date)
    DateWheelLayout wheelLayout;
    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;

    /**
     * Outer limits taken from the bean; lowerBound and upperBound below are the wheel's current
     * range, which confirm also uses for its range checks.
     */
    public DateEntity startLimit;
    public DateEntity endLimit;
    /**
     * Stays null until updateWheelRange gets past its checks, and while it is null confirm skips
     * both range checks.
     */
    public DateEntity lowerBound;
    public DateEntity upperBound;
    /**
     * setError sets these to false; nothing in this class sets them back to true.
     */
    public boolean startValid = true;
    public boolean endValid = true;
    /**
     * 0 means the start field and 1 means the end field; setupDateInputControls passes mode - 1 to
     * the focus listeners so they use the same numbering.
     */
    public int selectedField = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_date_duration_choose;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData3() {
        // The text watchers are attached before the initial dates are written below, so they also
        // run for that initial setText.
        setupDateInputControls(1);
        setupDateInputControls(2);
        wheelLayout.setDateMode(0);
        wheelLayout.setDateFormatter(new WheelDateFormatter());
        wheelLayout.setResetWhenLinkage(false);
        int textColor = SkinCompatResources.getColor(activity, R.color.txt_sec60);
        wheelLayout.setTextColor(textColor);
        int selectColor = SkinCompatResources.getColor(activity, R.color.txt_stress_dark_number);
        wheelLayout.setSelectedTextColor(selectColor);
        // Each wheel selection is routed into whichever field selectedField currently names.
        wheelLayout.setOnDateSelectedListener((year, month, day) -> setPickedDate(this, year, month, day));
        Calendar calendar = Calendar.getInstance();
        int todayYear = calendar.get(Calendar.YEAR);
        int todayMonth = calendar.get(Calendar.MONTH) + 1;
        int todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Precondition: the intent must carry this extra, as launch does, because the bean is
        // dereferenced without a null check.
        DateChooseBean dateChooseBean = (DateChooseBean) getIntent().getSerializableExtra("dateChooseBean");
        if (!TextUtils.isEmpty(dateChooseBean.title)) {
            dtvTitle.setTitle(dateChooseBean.title);
        }
        // curYear and endYear are parsed as full dates split on '-' or '/', and fall back to the
        // configured default date.
        DateEntity startDate = parseDateOrDefault(dateChooseBean.curYear, DateConfig.getInstance().defaultDate);
        DateEntity endDate = parseDateOrDefault(dateChooseBean.endYear, DateConfig.getInstance().defaultDate);
        // When limitStartData is empty the result is replaced below by 1999-01-01, so the
        // todayYear - 100 default only applies when limitStartData is present but does not split
        // into three parts.
        startLimit = parseDateOrDefault(dateChooseBean.limitStartData, DateEntity.target(todayYear - 100, 1, 1));
        endLimit = parseDateOrDefault(dateChooseBean.limitEndData, DateEntity.target(todayYear, todayMonth, todayDay));
        // Only upperBound is seeded here; lowerBound is still null, so range checks stay off until
        // updateWheelRange runs.
        upperBound = endLimit;
        if (TextUtils.isEmpty(dateChooseBean.limitStartData)) {
            startLimit = DateEntity.target(1999, 1, 1);
        }
        // Zero padding always gives 10 characters, for example year 2023, month 5, day 7 become
        // "2023/05/07", which is the length updateWheelRange and parseDate require.
        etStartDate.setText(String.format("%04d/%02d/%02d", startDate.getYear(), startDate.getMonth(), startDate.getDay()));
        etEndDate.setText(String.format("%04d/%02d/%02d", endDate.getYear(), endDate.getMonth(), endDate.getDay()));

        // For any value other than "1" or "2", selectedField stays 0, no field is focused and the
        // wheel range is not set here.
        if (TextUtils.equals("1", dateChooseBean.position)) {
            selectedField = 0;
            updateWheelRange();
            ViewStyleUtils.focusAndSelectAll(etStartDate);
        }
        else if (TextUtils.equals("2", dateChooseBean.position)) {
            selectedField = 1;
            updateWheelRange();
            ViewStyleUtils.focusAndSelectAll(etEndDate);
        }
    }

    public static final int DEFAULT_MODE = 0;

    /**
     * For example "20230507" becomes "2023/05/07"; text already in slash form has length 10 and is
     * returned unchanged.
     */
    public static String formatDateString(String dateString) {
        // 如果输入为空或长度不符合要求，直接返回原字符串
        if (TextUtils.isEmpty(dateString) || dateString.length() != 8 || !TextUtils.isDigitsOnly(dateString)) {
            return dateString; // 不满足条件不处理
        }

        // 提取年份、月份、日期部分
        String year = dateString.substring(0, 4); // 前四位是年份
        String month = dateString.substring(4, 6); // 中间两位是月份
        String day = dateString.substring(6, 8);   // 最后两位是日期

        StringBuilder formattedDate = new StringBuilder();
        formattedDate.append(year)
            .append("/")
            .append(month)
            .append("/")
            .append(day);

        return formattedDate.toString();
    }


    /**
     * Static and given the activity explicitly. Selecting all afterwards means the next keystroke
     * replaces the picked date, and setText also fires that field's text watcher.
     */
    public static void setPickedDate(DateDurationChooseActivity activity, int year, int month, int day) {
        String formattedDate = String.format("%04d/%02d/%02d", year, month, day);
        EditText editText;
        if (activity.selectedField == 0) {
            editText = activity.etStartDate;
            editText.setText(formattedDate);
        }
        else {
            editText = activity.etEndDate;
            editText.setText(formattedDate);
        }

        ViewStyleUtils.focusAndSelectAll(editText);
    }


    /**
     * A valid field gets the standard stroke, highlight text color and the given hint; an invalid
     * one gets the dimmer border and loses its hint.
     */
    public void setFieldStyle(View item, boolean isValid, String hint) {
        EditText editText = (EditText) item;
        if (isValid) {
            item.setBackgroundResource(R.drawable.stroke_r12_main_standard);
            editText.setTextColor(SkinCompatResources.getColor(this, R.color.txt_stress_dark_number));
            editText.setHint(hint);
        }
        else {
            item.setBackgroundResource(R.drawable.stroke_r12_border_line2_20);
            editText.setTextColor(SkinCompatResources.getColor(this, R.color.txt_main80));
            editText.setHint("");
        }
    }

    /**
     * Selecting all lets the user retype over the bad value; showToast is not read.
     */
    public void setError(EditText editText, boolean showToast) {
        editText.setTextColor(SkinCompatResources.getColor(this, R.color.universal_ff5454));
        editText.selectAll();
        editText.setBackgroundResource(R.drawable.stroke_r12_universal_ff5454);
        // An EditText that is neither date field is only restyled, because the switch has no case
        // for 0.
        int field = (editText == etStartDate) ? 1 : (editText == etEndDate) ? 2 : 0;
        switch (field) {
            case 1:
                startValid = false;
                tvErrorStart.setVisibility(View.VISIBLE);
                break;
            case 2:
                endValid = false;
                tvErrorEnd.setVisibility(View.VISIBLE);
                break;
        }

    }

    // 根据当前选中的输入框更新滚轮的可选范围
    public void updateWheelRange() {
        String startDate = etStartDate.getText().toString().trim();
        String endDate = etEndDate.getText().toString().trim();
        if (selectedField == 0) {
            // Leaves the wheel and both bounds untouched while the edited field is not a full
            // 10-character date or its error text is showing.
            if (startDate.length() != 10 || tvErrorStart.getVisibility() == View.VISIBLE) {
                return;
            }
            // Editing the start date: the wheel runs from startLimit up to the current end date,
            // so the start cannot be moved past the end.
            DateEntity endTime = parseDate(endDate);
            if (endTime == null) return;
            // The bounds are stored before the edited field is parsed, so a failed parse on the
            // next lines still leaves the new bounds in place for confirm.
            lowerBound = startLimit;
            upperBound = endTime;
            DateEntity startTime = parseDate(startDate);
            if (startTime == null) return;
            wheelLayout.setRange(lowerBound, upperBound, startTime);
        }
        else if (selectedField == 1) {
            if (endDate.length() != 10 || tvErrorEnd.getVisibility() == View.VISIBLE) {
                return;
            }
            // Editing the end date, mirrored: the wheel runs from the current start date up to
            // endLimit.
            DateEntity startTime = parseDate(startDate);
            if (startTime == null) return;
            lowerBound = startTime;
            upperBound = endLimit;
            DateEntity endTime = parseDate(endDate);
            if (endTime == null) return;
            wheelLayout.setRange(lowerBound, upperBound, endTime);
        }
    }

    // 日期格式判断
    public static boolean isValidDate(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        int yearTime = 0;
        int monthTime = 0;
        int dayTime = 0;
        // Accepts "yyyyMMdd" or "yyyy/MM/dd". Any other length skips both branches and reaches the
        // calendar as year 0, month -1, day 0, which the non-lenient check rejects.
        if (s.length() == 8) {
            if (TextUtils.isDigitsOnly(s)) {
                yearTime = NumberUtils.parseInt(s.substring(0, 4));
                monthTime = NumberUtils.parseInt(s.substring(4, 6));
                dayTime = NumberUtils.parseInt(s.substring(6, 8));
            }
            else {
                return false;
            }
        }
        else if (s.length() == 10) {
            String[] split = s.split("/");
            if (split.length == 3) {
                yearTime = NumberUtils.parseInt(split[0]);
                monthTime = NumberUtils.parseInt(split[1]);
                dayTime = NumberUtils.parseInt(split[2]);
            }
            else {
                return false;
            }
        }
        try {
            Calendar calendar = Calendar.getInstance();

            // Non-lenient mode makes getTime throw on out-of-range parts. For example 2023/02/30
            // returns false instead of rolling over into March.
            calendar.setLenient(false);
            calendar.set(yearTime, monthTime - 1, dayTime);

            calendar.getTime();
            return true;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only the 10-character slash form is accepted; null makes updateWheelRange return early.
     */
    public static DateEntity parseDate(String dateString) {
        if (!TextUtils.isEmpty(dateString) && dateString.length() == 10) {
            String[] part = dateString.split("/");
            if (part.length == 3) {
                return DateEntity.target(NumberUtils.parseInt(part[0]), NumberUtils.parseInt(part[1]), NumberUtils.parseInt(part[2]));
            }
        }
        return null;
    }

    /**
     * Unlike parseDate this ignores length and splits on '-' when one is present, so "2023-5-7"
     * gives 2023, 5, 7.
     */
    public static DateEntity parseDateOrDefault(String dateString, DateEntity defaultValue) {
        if (TextUtils.isEmpty(dateString)) {
            return defaultValue;
        }
        String[] parts = dateString.split(dateString.contains("-") ? "-" : "/");
        if (parts.length == 3) {
            return DateEntity.target
                (NumberUtils.parseInt(parts[0]),
                    NumberUtils.parseInt(parts[1]),
                    NumberUtils.parseInt(parts[2]));
        }
        return defaultValue;
    }

    public static void launch(Activity activity, DateChooseBean bean, int resultCode) {
        Intent intent = new Intent(activity, DateDurationChooseActivity.class);
        intent.putExtra("dateChooseBean", bean);
        // The value passed as resultCode is used as the request code for startActivityForResult.
        activity.startActivityForResult(intent, resultCode);
    }

    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Cancel skips this whole block and reaches finishSafely without a result; any other view
        // id returns.
        if (id != R.id.tk_tv_cancel) {
            if (id != R.id.tk_tv_confirm) {
                return;
            }
            // Checks run in this order: start format, start range, normalise start, end format,
            // end range, normalise end, then span. The first failure returns.
            String startDate = etStartDate.getText().toString().trim();
            String endDate = etEndDate.getText().toString().trim();
            if (!isValidDate(startDate)) {
                tvErrorStart.setText(AppUtils.getStringRes(R.string.tip_date_input));
                // Focus is moved only when the start field is not already the selected one.
                if (selectedField != 0) {
                    etStartDate.requestFocus();
                }
                setError(etStartDate, true);
                return;
            }
            if (lowerBound != null && upperBound != null &&
                !DateUtils.isDateInRange(startDate, lowerBound.toString(), upperBound.toString())) {
                tvErrorStart.setText(AppUtils.getStringRes(R.string.tip_date_input_legal));
                if (selectedField != 0) {
                    etStartDate.requestFocus();
                }
                setError(etStartDate, true);
                return;
            }
            // An 8-digit entry is rewritten with slashes. The local startDate keeps the raw text,
            // which is why the span parse below formats it again.
            if (startDate.length() == 8) {
                etStartDate.setText(formatDateString(startDate));
            }
            if (!isValidDate(endDate)) {
                tvErrorEnd.setText(AppUtils.getStringRes(R.string.tip_date_input));
                if (selectedField != 1) {
                    etEndDate.requestFocus();
                }
                setError(etEndDate, true);

                return;
            }
            if (lowerBound != null && upperBound != null &&
                !DateUtils.isDateInRange(endDate, lowerBound.toString(), upperBound.toString())) {
                tvErrorEnd.setText(AppUtils.getStringRes(R.string.tip_date_input_legal));
                if (selectedField != 1) {
                    etEndDate.requestFocus();
                }
                setError(etEndDate, true);
                return;
            }
            if (endDate.length() == 8) {
                etEndDate.setText(formatDateString(endDate));
            }
            // Both dates are parsed in UTC, so every day is exactly 86,400,000 ms and integer
            // division counts whole days. Math.abs ignores which date is earlier. For example
            // 2023/01/01 to 2023/04/02 is 91 days and is rejected, while exactly 90 passes.
            boolean exceedsLimit = false;
            try {
                DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date startDateObj = sdf.parse(formatDateString(startDate));
                Date endDateObj = sdf.parse(formatDateString(endDate));
                long diffInMilliseconds = Math.abs(startDateObj.getTime() - endDateObj.getTime());
                long oneDay = 1000 * 60 * 60 * 24;
                long diffInDays = diffInMilliseconds / oneDay;
                if (diffInDays > 90) {
                    exceedsLimit = true;
                }
            } catch (ParseException e) {
                System.err.println("日期格式错误: " + e.getMessage());
            } catch (Exception e) {
                System.err.println("处理日期时发生错误: " + e.getMessage());
            }
            if (exceedsLimit) {
                NotifyConfigBean mopConfig = new NotifyConfigBean();
                mopConfig.btCount = 1;
                mopConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                mopConfig.iconResId = R.drawable.v2_ic_notify_error;
                mopConfig.content = AppUtils.getStringRes(R.string.tip_date_input_over);
                mopConfig.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                mopConfig.bt1KeyStr = "Esc";
                // A fresh random key per notice, so each over-span notice is keyed separately.
                mopConfig.uuKey = UUID.randomUUID().toString();
                StrongNotifyHelper.getInstance().showStrongNotify(activity, mopConfig);
                // The over-span error is shown on whichever field is currently selected, not on a
                // particular one.
                if (selectedField == 0) {
                    tvErrorStart.setText(AppUtils.getStringRes(R.string.tip_date_input_over));
                    etStartDate.requestFocus();
                    setError(etStartDate, true);
                }
                else {
                    tvErrorEnd.setText(AppUtils.getStringRes(R.string.tip_date_input_over));
                    etEndDate.requestFocus();
                    setError(etEndDate, true);
                }
                return;
            }
            Intent intent = new Intent();
            // By this point 8-digit entries have been rewritten, so the extras carry the field
            // text in slash form.
            intent.putExtra("startDate", etStartDate.getText().toString().trim());
            intent.putExtra("endDate", etEndDate.getText().toString().trim());
            setResult(RESULT_OK, intent);
        }

        // Reached both by cancel and by a successful confirm; every failed check has already
        // returned.
        finishSafely();
    }

    // mode 为 1 时对应开始日期，为 2 时对应结束日期
    public void setupDateInputControls(int mode) {
        EditText fieldInput = mode == 1 ? etStartDate : etEndDate;
        TextView errorTextView = mode == 1 ? tvErrorStart : tvErrorEnd;
        ViewStyleUtils.setKeyEventListener(fieldInput);
        fieldInput.addTextChangedListener(new DateDurationTextWatcher(this, mode, fieldInput));
        // mode - 1 maps 1 and 2 onto the 0 and 1 used by selectedField.
        fieldInput.setOnFocusChangeListener(new DateDurationFocusListener(this, mode, fieldInput, errorTextView, mode - 1));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            String key = KeyMapper.keyToText(event);
            switch (key) {
                case "Esc":
                    finishSafely();
                    break;
                case "Enter":
                    // Enter goes through the confirm button's click listener, so it runs the same
                    // validation as a tap.
                    tkTvConfirm.performClick();
                    break;
                case "F1":
                    etStartDate.requestFocus();
                    break;
                case "F2":
                    etEndDate.requestFocus();
                    break;
            }

        }
        // Keys handled above are still passed on, so the focused field also receives them.
        return super.dispatchKeyEvent(event);
    }
}
