package com.here.mobility.sdk.probes.v2;

import com.google.protobuf.Internal;

/**
 * <pre>
 * Recipient of a probe event
 * </pre>
 *
 * Protobuf enum {@code com.here.mobility.sdk.probes.v2.Recipient}
 */
public enum Recipient
    implements Internal.EnumLite {
    /**
     * <pre>
     * Unknown recipient
     * </pre>
     *
     * <code>UNKNOWN_RECIPIENT = 0;</code>
     */
    UNKNOWN_RECIPIENT(0),
    /**
     * <pre>
     * Recipient for sensors type messages
     * </pre>
     *
     * <code>SENSORS = 1;</code>
     */
    SENSORS(1),
    /**
     * <pre>
     * Recipient for co-ride messages
     * </pre>
     *
     * <code>CO_RIDE = 2;</code>
     */
    CO_RIDE(2),
    /**
     * Not a wire value: forNumber never returns it and maps -1 to null like any unknown number.
     * getNumber on it returns -1.
     */
    UNRECOGNIZED(-1);

    /**
     * <pre>
     * Unknown recipient
     * </pre>
     *
     * <code>UNKNOWN_RECIPIENT = 0;</code>
     */
    public static final int UNKNOWN_RECIPIENT_VALUE = 0;
    /**
     * <pre>
     * Recipient for sensors type messages
     * </pre>
     *
     * <code>SENSORS = 1;</code>
     */
    public static final int SENSORS_VALUE = 1;
    /**
     * <pre>
     * Recipient for co-ride messages
     * </pre>
     *
     * <code>CO_RIDE = 2;</code>
     */
    public static final int CO_RIDE_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Recipient valueOf(int value) {
      // Same result as forNumber, null included.
      return forNumber(value);
    }

    /**
     * Only 0, 1 and 2 map to constants. Every other value, negatives included, returns null, so
     * callers must check for it.
     */
    public static Recipient forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_RECIPIENT;
        case 1: return SENSORS;
        case 2: return CO_RIDE;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Recipient>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Delegates to forNumber, so unknown numbers give null here too.
     */
    public static final Internal.EnumLiteMap<
        Recipient> internalValueMap =
          new Internal.EnumLiteMap<Recipient>() {
            @Override
            public Recipient findValueByNumber(int number) {
              return Recipient.forNumber(number);
            }
          };


    /**
     * Set once per constant. The _VALUE constants above repeat these numbers and must stay equal
     * to them.
     */
    public final int value;

    private Recipient(int value) {
      this.value = value;
    }

  }
