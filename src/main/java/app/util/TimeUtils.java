/*
 * Reads the current local hour, or minutes since midnight, by formatting the current time with
 * shared static SimpleDateFormat instances and parsing the digits back to ints.
 */
package app.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static DateFormat hourFormat = new SimpleDateFormat("HH");
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    private static SimpleDateFormat monthDotDayFormat = new SimpleDateFormat("MM.dd");
    public static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH-mm");
    private static SimpleDateFormat hourColonMinuteFormat = new SimpleDateFormat("HH:mm");

    public static int getCurrentHour() {
        Date now = new Date();
        return Integer.parseInt(hourFormat.format(now));
    }

    public static int getCurrentMinutes() {
        String currentHourMinutes = hourMinuteFormat.format(new Date());
        String[] hm = currentHourMinutes.split("-");
        // Example: at 14:05 the formatter yields "14-05", split gives ["14", "05"], and the result
        // is 14*60+5 = 845.
        return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
    }
}
