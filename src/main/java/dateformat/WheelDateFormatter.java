package dateformat;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;

/**
 * Date wheel labels: the year in full, month and day on two digits ("2024", "03", "07").
 */
public class WheelDateFormatter implements DateFormatter {

    @Override
    public String formatYear(int year) {
        return String.valueOf(year);
    }

    @Override
    public String formatMonth(int month) {
        return month < 10 ? "0" + month : String.valueOf(month);
    }

    @Override
    public String formatDay(int day) {
        return day < 10 ? "0" + day : String.valueOf(day);
    }
}
