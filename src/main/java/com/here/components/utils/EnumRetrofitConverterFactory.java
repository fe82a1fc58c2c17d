package com.here.components.utils;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Writes enum request parameters (query, path) as their {@link SerializedName} value, or their
 * name when they have none, so Switch.ENABLED goes out as "1".
 */
public class EnumRetrofitConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations,
                                                Retrofit retrofit) {
        if (!(type instanceof Class) || !((Class<?>) type).isEnum()) {
            return null;
        }
        return (Converter<Enum<?>, String>) value -> {
            try {
                SerializedName name = value.getDeclaringClass().getField(value.name())
                        .getAnnotation(SerializedName.class);
                return name != null ? name.value() : value.name();
            } catch (NoSuchFieldException e) {
                return value.name();
            }
        };
    }
}
