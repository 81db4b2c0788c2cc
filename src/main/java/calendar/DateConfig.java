package calendar;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

/**
 * Defaults of the date pickers: the date a picker starts on when the caller names none (today).
 */
public final class DateConfig {

    public static DateConfig instance;

    public DateEntity defaultDate = DateEntity.today();

    private DateEntity todayDate = defaultDate;

    public static synchronized DateConfig getInstance() {
        if (instance == null) {
            instance = new DateConfig();
        }
        if (instance.defaultDate == instance.todayDate) {
            instance.defaultDate = instance.todayDate = DateEntity.today();
        }
        return instance;
    }
}
