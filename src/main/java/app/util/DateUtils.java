package app.util;

import java.util.Calendar;

/**
 * Today's date and week day.
 */
public class DateUtils {

    /**
     * Today's date at midnight, local time, in millis.
     */
    public static long currentDateMillis() {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY rather than HOUR, so an afternoon time goes to midnight, not noon; the
        // default time zone applies.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Today's week day, 1 (Sunday) to 7 (Saturday), as in DayOfWeek.
     */
    public static int currentWeekDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }
}
