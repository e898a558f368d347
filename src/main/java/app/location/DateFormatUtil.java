/*
 * Formats an epoch-millisecond timestamp as day-month-year with 24-hour time in the default time
 * zone, and also prints it to standard output.
 */
package app.location;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {
    public static String formatTimestamp(Long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String formattedDate = format.format(date);
        System.out.println(formattedDate);
        return formattedDate;
    }
}
