/*
 * Retrofit asks each factory for a string converter per parameter type; this one answers only for
 * Date, formatting with a fixed pattern and the US locale.
 */
package com.here.components.utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Writes Date request parameters in {@link GsonFactory#DATE_FORMAT}, local time, e.g.
 * "2026-12-14T23:10:00".
 */
public class DateRetrofitConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations,
                                                Retrofit retrofit) {
        // Returning null lets Retrofit try the next factory for other types.
        if (type != Date.class) {
            return null;
        }
        return (Converter<Date, String>) value ->
                new SimpleDateFormat(GsonFactory.DATE_FORMAT, Locale.US).format(value);
    }
}
