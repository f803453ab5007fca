/*
 * Holds the shared UTC, US-locale date handling. format builds a new SimpleDateFormat on every
 * call, so no formatter is shared between callers; now stamps the current time; normalize tries
 * each feed pattern in order and keeps the first that parses.
 */
package com.mivorio.dev440028.app465670;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns feed dates (RFC 822 in RSS, ISO 8601 in Atom) into the stored form, UTC
 * "yyyy-MM-dd HH:mm:ss", which sorts by time as text.
 */
final class FeedDates {
    static final String STORED_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String[] FEED_FORMATS = {
        "EEE, d MMM yyyy HH:mm:ss z", "EEE, d MMM yyyy HH:mm z", "d MMM yyyy HH:mm:ss z",
        "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mmXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"
    };

    private FeedDates() {
    }

    static SimpleDateFormat format(String pattern) {
        // Locale.US keeps English day and month names parsing on any device locale.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    static String now() {
        return format(STORED_FORMAT).format(new Date());
    }

    /**
     * A date in none of the feed formats counts as fetched now, like an entry without a date.
     */
    static String normalize(String value) {
        // Fractions of a second differ in length from feed to feed and are dropped.
        String date = value.trim().replaceFirst("(T\\d\\d:\\d\\d:\\d\\d)\\.\\d+", "$1");
        // Order matters: parse need not consume the whole text, so "yyyy-MM-dd" would also accept
        // the start of "2008-06-03T11:05:30Z" and must stay last, e.g. "…30.123+02:00" first loses
        // ".123" above.
        for (String pattern : FEED_FORMATS) {
            try {
                return format(STORED_FORMAT).format(format(pattern).parse(date));
            } catch (ParseException e) {
            }
        }
        return now();
    }
}
