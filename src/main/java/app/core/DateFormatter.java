/*
 * Converts date strings from input patterns to display patterns; each method parses with one
 * US-locale SimpleDateFormat and formats with another. Empty or null input returns "". Input that
 * fails to parse prints its stack trace and also returns "", so none of these methods returns
 * null. Each call builds its own formatters, which matters because SimpleDateFormat instances are
 * not thread-safe and these static methods may be shared. today, now and currentMonthYear format
 * the current time instead of parsing a string.
 */
package app.core;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter
{
    public static final DateFormatter instance = new DateFormatter();

    private DateFormatter() {
    }

    /**
     * Example: "2024-03-05" becomes "05 Mar 2024". DateFormat.parse reads only from the start of
     * the string, so trailing text such as a time part is ignored rather than rejected.
     */
    public static String formatDate(String value) {
        if (TextUtils.isEmpty(value))
        {
            return "";
        }
        SimpleDateFormat fmtIn = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat fmtOut = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        Date date;
        try {
            date = fmtIn.parse(value);
            return fmtOut.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Example: "03/2024" becomes "Mar 2024"; the missing day defaults to the first.
     */
    public static String formatMonthYear(String value) {
        if (TextUtils.isEmpty(value))
        {
            return "";
        }
        SimpleDateFormat fmtIn = new SimpleDateFormat("MM/yyyy", Locale.US);
        SimpleDateFormat fmtOut = new SimpleDateFormat("MMM yyyy", Locale.US);
        Date date;
        try {
            date = fmtIn.parse(value);
            return fmtOut.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Example: "2024-03-05" becomes "05/03/2024".
     */
    public static String formatDateSlash(String value) {
        if (TextUtils.isEmpty(value))
        {
            return "";
        }
        SimpleDateFormat fmtIn = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat fmtOut = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Date date;
        try {
            date = fmtIn.parse(value);
            return fmtOut.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The input must carry a fractional-second part: "2024-03-05 14:30:00.0" becomes "05 Mar
     * 2024", while "2024-03-05 14:30:00" fails on the missing "." and yields "".
     */
    public static String formatDateTime(String value) {
        if (TextUtils.isEmpty(value))
        {
            return "";
        }
        SimpleDateFormat fmtIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US);
        SimpleDateFormat fmtOut = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        Date date;
        try {
            date = fmtIn.parse(value);
            return fmtOut.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  "";
    }

    /**
     * Example: "2024-03-05 14:30:00.0" becomes "05 Mar 2024 14:30:00"; HH is the 24-hour clock.
     */
    public static String formatDateTimeFull(String value) {
        if (TextUtils.isEmpty(value))
        {
            return "";
        }
        SimpleDateFormat fmtIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US);
        SimpleDateFormat fmtOut = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.US);
        Date date;
        try {
            date = fmtIn.parse(value);
            return fmtOut.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Example: "2024-03-05 14:30:00.0" becomes "Mar 2024".
     */
    public static String formatDateTimeMonth(String value) {
        if (TextUtils.isEmpty(value))
        {
            return "";
        }
        SimpleDateFormat fmtIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US);
        SimpleDateFormat fmtOut = new SimpleDateFormat("MMM yyyy", Locale.US);
        Date date;
        try {
            date = fmtIn.parse(value);
            return fmtOut.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  "";
    }

    /**
     * The input has no day, so the output day is always "01": "03/2024" becomes "01/Mar/2024".
     */
    public static String formatMonthYearSlash(String value) {
        if (TextUtils.isEmpty(value))
        {
            return "";
        }

        SimpleDateFormat fmtIn = new SimpleDateFormat("MM/yyyy", Locale.US);
        SimpleDateFormat fmtOut = new SimpleDateFormat("dd/MMM/yyyy", Locale.US);
        Date date;
        try {
            date = fmtIn.parse(value);
            return fmtOut.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  "";
    }

    /**
     * Formats in the device's default time zone; the result has the same shape formatDate
     * produces.
     */
    public static String today() {
        Date javaDate = new Date();
        String strDate = "";
        try
        {
            SimpleDateFormat localDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            strDate = localDateFormat.format(javaDate);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return strDate;
    }

    /**
     * Produces the pattern that formatDateTime and its siblings parse, so its output round-trips
     * through them. A single S prints milliseconds without padding, so 5 ms appears as ".5".
     */
    public static String now() {
        Date javaDate = new Date();
        String strDate = "";
        try
        {
            SimpleDateFormat localDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US);
            strDate = localDateFormat.format(javaDate);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return strDate;
    }

    /** The current month as formatMonthYear shows a bill's month, e.g. "Mar 2024". */
    public static String currentMonthYear() {
        return new SimpleDateFormat("MMM yyyy", Locale.US).format(new Date());
    }
}
