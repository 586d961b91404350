package b.a.k;

import java.util.Calendar;

/**
 * Stand-in for the minified date helper b.a.k.w: today's date and week day.
 */
public class w {

    /**
     * Today's date at midnight, local time, in millis.
     */
    public static long a() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Today's week day, 1 (Sunday) to 7 (Saturday), as in DayOfWeek.
     */
    public static int b() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }
}
