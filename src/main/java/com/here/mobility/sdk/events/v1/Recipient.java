package com.here.mobility.sdk.events.v1;

import com.google.protobuf.Internal;

/**
 * Protobuf enum com.here.mobility.sdk.events.v1.Recipient
 */
public enum Recipient
        implements Internal.EnumLite {
    /**
     * <code>UNKNOWN_RECEPIENT = 0;</code>
     */
    UNKNOWN_RECEPIENT(0),
    /**
     * <code>SENSORS = 1;</code>
     */
    SENSORS(1),
    /**
     * <code>CO_RIDE = 2;</code>
     */
    CO_RIDE(2),
    /**
     * Not returned by forNumber and has no _VALUE constant; it stands for numbers this enum lacks.
     * getNumber throws IllegalArgumentException for it, so addRecipient(UNRECOGNIZED) is
     * rejected instead of storing a placeholder number.
     */
    UNRECOGNIZED(-1),
    ;


    /**
     * <code>UNKNOWN_RECEPIENT = 0;</code>
     */
    public static final int UNKNOWN_RECEPIENT_VALUE = 0;
    /**
     * <code>SENSORS = 1;</code>
     */
    public static final int SENSORS_VALUE = 1;
    /**
     * <code>CO_RIDE = 2;</code>
     */
    public static final int CO_RIDE_VALUE = 2;


    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Recipient valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Returns null for numbers other than 0 to 2, including -1.
     */
    public static Recipient forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN_RECEPIENT;
            case 1:
                return SENSORS;
            case 2:
                return CO_RIDE;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<Recipient>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Same lookup as forNumber, so unknown numbers give null.
     */
    public static final Internal.EnumLiteMap<Recipient>
            internalValueMap =
            new Internal.EnumLiteMap<Recipient>() {
                @Override
                public Recipient findValueByNumber(int number) {
                    return Recipient.forNumber(number);
                }
            };

    public final int value;

    private Recipient(int value) {
        this.value = value;
    }

}
