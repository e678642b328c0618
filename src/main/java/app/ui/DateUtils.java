/*
 * Static helpers that turn seconds, millisecond timestamps and "yyyy.MM.dd HH:mm" strings into
 * display text. formatDateString parses its input with the shared dateFormat and passes the
 * resulting millis to formatRelativeDate.
 */
package app.ui;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DateUtils {
    @NotNull
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    @NotNull
    public static final DateUtils instance = null;

    @NotNull
    public static final String formatDuration(int seconds) {
        // Splits the seconds into hours, minutes and seconds, so 3725 becomes 01:02:05. Hours are
        // not capped at 24, so 90000 gives 25:00:00.
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        String formatted = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{hour, minute, second}, 3));
        return formatted;
    }

    @NotNull
    public static final String currentDate() {
        // Puts colons between year, month and day, unlike the dot-separated patterns used
        // elsewhere in this class.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy:MM:dd", Locale.getDefault());
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(System.currentTimeMillis());
        return simpleDateFormat.format(time.getTime());
    }

    @NotNull
    public static final String formatRelativeDate(@Nullable Long millis) {
        if (millis == null) {
            return "";
        } else {
            long time = millis;
            String prefix = null;
            String pattern;
            Calendar now = Calendar.getInstance();
            Calendar inTime = Calendar.getInstance();
            inTime.setTimeInMillis(time);
            // Fields 1 and 6 are Calendar.YEAR and DAY_OF_YEAR. The day difference is checked only
            // within the same year, so a timestamp from yesterday that falls in the previous year
            // gets the full date pattern.
            if (now.get(1) == inTime.get(1)) {
                // A difference of -1 means tomorrow, 0 today and 1 yesterday; each gets a Chinese
                // day word plus HH:mm, such as 今天 14:05. Any other gap shows only yyyy.MM.dd.
                switch (now.get(6) - inTime.get(6)) {
                    case -1:
                        prefix = "明天";
                        pattern = "HH:mm";
                        break;
                    case 0:
                        prefix = "今天";
                        pattern = "HH:mm";
                        break;
                    case 1:
                        prefix = "昨天";
                        pattern = "HH:mm";
                        break;
                    default:
                        pattern = "yyyy.MM.dd";
                }
            } else {
                pattern = "yyyy.MM.dd";
            }

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            String time2 = simpleDateFormat.format(inTime.getTime());
            String result = time2;
            if (!TextUtils.isEmpty(prefix)) {
                result = prefix + " " + time2;
            }

            return result != null ? result : "";
        }
    }

    @NotNull
    public static final String formatDateString(@Nullable String text) {
        // Null or empty text, unparseable text and a null parse result all return an empty string.
        if (text != null && text.length() != 0) {
            try {
                Date date = dateFormat.parse(text);
                if (date != null) {
                    return formatRelativeDate(date.getTime());
                }
            } catch (ParseException e) {
                System.out.println("################################################");
                e.printStackTrace();
                System.out.println("################################################");
            }
        }
        return "";
    }
}
