package com.talsarel.mpalliative.database.converter;

import android.arch.persistence.room.TypeConverter;

import java.util.Date;

/***
 * converts the Date type to the column in the database ( to long or timestamp ) and vice versa
 */
public class DateConverter {

    /**
     * A null timestamp column maps to a null Date, so an unset date survives the round trip.
     */
    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    /**
     * Stores milliseconds since the epoch; a null Date becomes a null column, not zero.
     */
    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
