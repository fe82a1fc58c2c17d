/*
 * One-way conversion from a non-null F into a non-null T.
 */
package com.here.components.converters;

import androidx.annotation.NonNull;

public interface Converter<F, T> {

    @NonNull
    T convert(@NonNull F from);

}
