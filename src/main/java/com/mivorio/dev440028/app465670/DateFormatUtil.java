/*
 * Reads dates stored by FeedDates and renders them for display. parseDate turns the stored text
 * back into a Date, and formatDate shows a short time for today's calendar day and a medium date
 * otherwise.
 */
package com.mivorio.dev440028.app465670;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public final class DateFormatUtil {
    private DateFormatUtil() {
    }

    /**
     * Reads a date in the stored form of FeedDates; null when it is not in that form.
     */
    public static Date parseDate(String stored) {
        try {
            return FeedDates.format(FeedDates.STORED_FORMAT).parse(stored);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The time for a date on the same day as today, else the date.
     */
    public static String formatDate(Date date, Date today) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar now = Calendar.getInstance();
        now.setTime(today);
        // Year and day of year are compared together, so the same day in another year still shows
        // a date; both calendars use the device's default time zone.
        boolean sameDay = day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        return (sameDay ? DateFormat.getTimeInstance(DateFormat.SHORT) : DateFormat.getDateInstance(DateFormat.MEDIUM)).format(date);
    }
}
