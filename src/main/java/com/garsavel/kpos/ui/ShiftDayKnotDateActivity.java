/*
 * Lets the user pick a report date for a day or shift closing and returns it to the caller as a
 * "yyyy-MM-dd" string under the "result" extra. Clicks and the F1–F4, Esc and Enter keys all go
 * into onViewClicked. The today, yesterday and day-before tabs only record a day offset through
 * selectDateTab, and confirm turns that offset into a date. The custom-date button instead opens a
 * separate date chooser, whose result is passed straight back through onActivityResult.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.DateChooseBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;

import app.base.AppContextHolder;
import app.typing.CommonUtils;
import cardui.BaseNfcActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import skin.support.content.res.SkinCompatResources;

/**
 * <pre>
 *     desc   : 日结/班结：选择日期
 * </pre>
 */
public class ShiftDayKnotDateActivity extends BaseNfcActivity {

    /**
     * These view fields are assigned and later cleared by ShiftDayKnotDateActivity_ViewBinding, so
     * they are null before binding and after unbind.
     */
    @BindView(R.id.today_tv)
    TextView todayTv;
    @BindView(R.id.yesterday_tv)
    TextView yesterdayTv;
    @BindView(R.id.before_yesterday_tv)
    TextView beforeYesterdayTv;
    @BindView(R.id.custom_date_tv)
    TextView customDateTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;

    /**
     * 日期偏移量
     */
    public int dayOffset = 0;

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData3() {
        // When AppUtils.isLFlagZeroOrTwo() is true, each label gets its shortcut key appended, for
        // example the today label followed by " F1"; otherwise the plain string resource is shown.
        // These hints match the keys handled in dispatchKeyEvent.
        todayTv.setText(AppUtils.isLFlagZeroOrTwo() ? CommonUtils.appendFormatted(R.string.label_today, new StringBuilder(), " F1") : AppUtils.getStringRes(R.string.label_today));
        yesterdayTv.setText(AppUtils.isLFlagZeroOrTwo() ? CommonUtils.appendFormatted(R.string.label_yesterday, new StringBuilder(), " F2") : AppUtils.getStringRes(R.string.label_yesterday));
        beforeYesterdayTv.setText(AppUtils.isLFlagZeroOrTwo() ? CommonUtils.appendFormatted(R.string.label_day_before_yesterday, new StringBuilder(), " F3") : AppUtils.getStringRes(R.string.label_day_before_yesterday));
        customDateTv.setText(AppUtils.isLFlagZeroOrTwo() ? CommonUtils.appendFormatted(R.string.label_custom_date, new StringBuilder(), " F4") : AppUtils.getStringRes(R.string.label_custom_date));
        cancelTv.setText(AppUtils.isLFlagZeroOrTwo() ? CommonUtils.appendFormatted(R.string.bt_cancel, new StringBuilder(), " Esc") : AppUtils.getStringRes(R.string.bt_cancel));
        confirmTv.setText(AppUtils.isLFlagZeroOrTwo() ? CommonUtils.appendFormatted(R.string.bt_ok, new StringBuilder(), " Enter") : AppUtils.getStringRes(R.string.bt_ok));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_shift_day_knot_date;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            // A key press becomes a click on the matching view, so keyboard and touch follow the
            // same onViewClicked path; the event is still handed to super afterwards.
            switch (KeyMapper.keyToText(event)) {
                case "F1":  todayTv.performClick();             break;
                case "F2":  yesterdayTv.performClick();         break;
                case "F3":  beforeYesterdayTv.performClick();   break;
                case "F4":  customDateTv.performClick();        break;
                case "Esc": cancelTv.performClick();            break;
                case "Enter": confirmTv.performClick();         break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick({R.id.today_tv, R.id.yesterday_tv, R.id.before_yesterday_tv, R.id.custom_date_tv, R.id.cancel_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.today_tv:
                // The second argument is the number of days back from today: 0 for today, 1 for
                // yesterday, 2 for the day before.
                selectDateTab((TextView) view, 0);
                break;
            case R.id.yesterday_tv:
                selectDateTab((TextView) view, 1);
                break;
            case R.id.before_yesterday_tv:
                selectDateTab((TextView) view, 2);
                break;
            case R.id.custom_date_tv:
                int curYear = Calendar.getInstance().get(Calendar.YEAR);
                DateChooseBean dateChooseBean = new DateChooseBean();
                dateChooseBean.title = AppUtils.getStringRes(R.string.label_select_date);
                dateChooseBean.curYear = CommonUtils.concatIntString(curYear, "");
                // 选择日期
                DateChooseActivity.start(this, dateChooseBean, 10087);
                break;
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.confirm_tv:
                // 拿到选择的日期偏移量
                int dayoffset = dayOffset;
                // 日期格式
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // 获取当前时间
                Date curDate = new Date();
                // 转换为日历
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(curDate);
                // Subtracting from DAY_OF_MONTH relies on the calendar's default lenient mode to
                // roll into earlier months. On March 1st with offset 1 the day becomes 0, which
                // normalises to the last day of February. Offset 0, the value if no tab was
                // picked, yields today.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - dayoffset);
                // 解析Cal日期
                Date calDate = null;
                try {
                    // Formatting and then reparsing drops the time of day, leaving midnight of the
                    // chosen date; the value sent back is formatted again with the same pattern.
                    calDate = dateFormat.parse(dateFormat.format(calendar.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // 返回给调用者
                Intent intent = new Intent();
                intent.putExtra("result", dateFormat.format(calDate));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * 选中某个日期
     */
    public final void selectDateTab(TextView view, int day) {
        // Resets all three preset tabs to the unselected background and dimmed text, then
        // highlights only the given view, so one preset at a time looks selected. The custom-date
        // button is not part of this group, and dayOffset changes only here.
        todayTv.setBackgroundResource(R.drawable.bg_r4_15ffffff);
        yesterdayTv.setBackgroundResource(R.drawable.bg_r4_15ffffff);
        beforeYesterdayTv.setBackgroundResource(R.drawable.bg_r4_15ffffff);

        todayTv.setTextColor(SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_text_80ffffff));
        yesterdayTv.setTextColor(SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_text_80ffffff));
        beforeYesterdayTv.setTextColor(SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_text_80ffffff));

        view.setBackgroundResource(R.drawable.bg_r4_1c87ff);
        view.setTextColor(SkinCompatResources.getColor(AppContextHolder.context, R.color.universal_ffffff));

        // 把偏移量存一下
        dayOffset = day;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves this screen open with its current selection.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 10087) { // 自定义日期
            // The chooser's "result" string is forwarded unchanged under the same key, so the
            // caller reads a custom date the same way as a preset one.
            String result = data.getStringExtra("result");

            Intent intent = new Intent();
            intent.putExtra("result", result);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
