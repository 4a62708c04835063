/*
 * Stand-in for the qlocker common library: the date formats that the lock screen offers.
 */
package qlocker.common.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    /**
     * A stored date format is an index into this list.
     */
    private static final String[] PATTERNS = {"EEEE, MMMM d", "EEE, d MMM", "d MMMM yyyy", "dd/MM/yyyy", "MM/dd/yyyy"};

    /**
     * Today's date in each offered format, in index order.
     */
    public static String[] getDateFormats(Context context) {
        Date today = new Date();
        String[] dates = new String[PATTERNS.length];
        for (int i = 0; i < PATTERNS.length; i++)
            dates[i] = format(i, today);
        return dates;
    }

    static String format(int index, Date date) {
        return new SimpleDateFormat(PATTERNS[index], Locale.getDefault()).format(date);
    }

}
