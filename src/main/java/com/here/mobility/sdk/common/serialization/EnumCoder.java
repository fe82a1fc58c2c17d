package com.here.mobility.sdk.common.serialization;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;

/**
 * A base class for an enum coder that maps enum constants to
 * short integer codes, given by their position in the list of values
 * passed to the constructor.
 *
 * @param <T> enum representation
 */
public class EnumCoder<T extends Enum<T>> extends UnversionedObjectCoder<T> {

    /**
     * The list of values, indexed by their code.
     */
    @NonNull
    public final List<T> values;

    /**
     * Mapping sets an enum instance to its explicit integer code.
     */
    @NonNull
    public final EnumMap<T, Short> codes;

    /**
     * @param enumClass class of the enum type.
     * @param values    the list of values, enum constants have to be uniquely
     *                  encoded via those values by using their ordinal position.
     */
    @SafeVarargs
    public EnumCoder(@NonNull final Class<T> enumClass, @NonNull final T... values) {
        // A null entry reserves a code that no current constant uses, and reading that code goes
        // to oldCodeToValue. For enum {A, B} with values (A, null, B), A is 0, B is 2 and code 1
        // is reserved.
        this.values = Arrays.asList(values);
        this.codes = new EnumMap<T, Short>(enumClass);
        for (short code = 0; code < values.length; code++) {
            final T value = values[code];
            if (value != null) {
                codes.put(value, code);
            }
        }
        // Every constant must have a code, or construction fails. A constant listed twice keeps
        // its last position.
        final int enumLength = enumClass.getEnumConstants().length;
        if (codes.size() != enumLength) {
            throw new IllegalArgumentException(
                    "Not all " + enumClass + " values have been specified"
            );
        }
    }

    /**
     * Called during the read process to {#see readObject} to process unknown old
     * enum codes. Would by default throw an exception, but can be overridden by
     * a subclass.
     *
     * @param code the old code that can't be mapped to a valid T value.
     * @return a not null value.
     */
    @NonNull
    public T oldCodeToValue(final short code) {
        // A subclass overriding this must return a non-null value for a reserved code.
        throw new IllegalStateException("No enum value provided for code " + code);
    }

    @NonNull
    @Override
    public T readObject(@NonNull final Input input) throws IOException {
        final short code = input.readShort();
        // Only codes inside the list reach oldCodeToValue. A negative code, or one past the end,
        // throws from List.get.
        final T enumValue = values.get(code);
        return enumValue != null ? enumValue : oldCodeToValue(code);
    }

    @Override
    public void writeObject(
            @NonNull final T input,
            @NonNull final Output output
    ) throws IOException {
        // The lookup is never null here, because the constructor requires a code for every
        // constant.
        output.writeShort(codes.get(input));
    }
}
