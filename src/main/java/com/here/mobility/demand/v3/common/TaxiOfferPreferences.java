package com.here.mobility.demand.v3.common;

import d.g.e.G;
import d.g.e.M;
import d.g.e.X;
import d.g.e.ka;
import d.g.e.m;
import d.g.e.n;
import d.g.e.p;
import d.g.e.z;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code com.here.mobility.demand.v3.common.TaxiOfferPreferences}
 */
public final class TaxiOfferPreferences extends
        G<TaxiOfferPreferences, TaxiOfferPreferences.Builder> implements
        // @@protoc_insertion_point(message_implements:com.here.mobility.demand.v3.common.TaxiOfferPreferences)
        TaxiOfferPreferencesOrBuilder {
    /**
     * passengerNote_ starts as "" and every setter rejects null, so writeTo and getSerializedSize
     * call isEmpty on it without a null check.
     */
    public TaxiOfferPreferences() {
        passengerNote_ = "";
    }

    public static final int PASSENGERS_NO_FIELD_NUMBER = 1;
    /**
     * Field 1 is present exactly when this is non-null; clearPassengersNo sets it back to null,
     * and writeTo then leaves it out.
     */
    public ka passengersNo_;

    /**
     * <code>passengers_no = 1;</code>
     */
    public boolean hasPassengersNo() {
        return passengersNo_ != null;
    }

    /**
     * <code>passengers_no = 1;</code>
     */
    public ka getPassengersNo() {
        // Falls back to ka.a instead of null when unset, so this result can't tell unset apart
        // from set; use hasPassengersNo for that.
        return passengersNo_ == null ? ka.a : passengersNo_;
    }

    /**
     * <code>passengers_no = 1;</code>
     */
    private void setPassengersNo(ka value) {
        if (value == null) {
            throw new NullPointerException();
        }
        passengersNo_ = value;

    }

    /**
     * <code>passengers_no = 1;</code>
     */
    private void setPassengersNo(ka.a_2 builderForValue) {
        passengersNo_ = builderForValue.build();

    }

    /**
     * <code>passengers_no = 1;</code>
     */
    private void mergePassengersNo(ka value) {
        // If nothing or ka.a is held, value replaces it outright; otherwise the held message and
        // value are combined through ka.a(passengersNo_).mergeFrom(value).
        if (passengersNo_ != null &&
                passengersNo_ != ka.a) {
            passengersNo_ =
                    (ka) ka.a(passengersNo_)
                            .mergeFrom(value).buildPartial();
        } else {
            passengersNo_ = value;
        }

    }

    /**
     * <code>passengers_no = 1;</code>
     */
    private void clearPassengersNo() {
        passengersNo_ = null;

    }

    public static final int SUITCASES_NO_FIELD_NUMBER = 2;
    /**
     * Same presence rule as passengers_no: non-null means set, null means cleared and not written.
     */
    public ka suitcasesNo_;

    /**
     * <code>suitcases_no = 2;</code>
     */
    public boolean hasSuitcasesNo() {
        return suitcasesNo_ != null;
    }

    /**
     * <code>suitcases_no = 2;</code>
     */
    public ka getSuitcasesNo() {
        return suitcasesNo_ == null ? ka.a : suitcasesNo_;
    }

    /**
     * <code>suitcases_no = 2;</code>
     */
    private void setSuitcasesNo(ka value) {
        if (value == null) {
            throw new NullPointerException();
        }
        suitcasesNo_ = value;

    }

    /**
     * <code>suitcases_no = 2;</code>
     */
    private void setSuitcasesNo(ka.a_2 builderForValue) {
        suitcasesNo_ = builderForValue.build();

    }

    /**
     * <code>suitcases_no = 2;</code>
     */
    private void mergeSuitcasesNo(ka value) {
        if (suitcasesNo_ != null &&
                suitcasesNo_ != ka.a) {
            suitcasesNo_ =
                    (ka) ka.a(suitcasesNo_)
                            .mergeFrom(value).buildPartial();
        } else {
            suitcasesNo_ = value;
        }

    }

    /**
     * <code>suitcases_no = 2;</code>
     */
    private void clearSuitcasesNo() {
        suitcasesNo_ = null;

    }

    public static final int PAYMENT_FLOW_FILTER_FIELD_NUMBER = 3;
    /**
     * Holds the raw wire number, including numbers PaymentFlowFilter does not define, so such
     * numbers are written back unchanged.
     */
    public int paymentFlowFilter_;

    /**
     * <code>.com.here.mobility.demand.v3.common.PaymentFlowFilter payment_flow_filter = 3;</code>
     */
    public int getPaymentFlowFilterValue() {
        return paymentFlowFilter_;
    }

    /**
     * <code>.com.here.mobility.demand.v3.common.PaymentFlowFilter payment_flow_filter = 3;</code>
     */
    public PaymentFlowFilter getPaymentFlowFilter() {
        PaymentFlowFilter result = PaymentFlowFilter.forNumber(paymentFlowFilter_);
        // Numbers with no matching constant map to UNRECOGNIZED; getPaymentFlowFilterValue still
        // returns the raw number.
        return result == null ? PaymentFlowFilter.UNRECOGNIZED : result;
    }

    /**
     * <code>.com.here.mobility.demand.v3.common.PaymentFlowFilter payment_flow_filter = 3;</code>
     */
    private void setPaymentFlowFilterValue(int value) {
        paymentFlowFilter_ = value;
    }

    /**
     * <code>.com.here.mobility.demand.v3.common.PaymentFlowFilter payment_flow_filter = 3;</code>
     */
    private void setPaymentFlowFilter(PaymentFlowFilter value) {
        if (value == null) {
            throw new NullPointerException();
        }
        paymentFlowFilter_ = value.getNumber();

    }

    /**
     * <code>.com.here.mobility.demand.v3.common.PaymentFlowFilter payment_flow_filter = 3;</code>
     */
    private void clearPaymentFlowFilter() {

        // Clearing stores 0, and VISIT treats 0 as not set.
        paymentFlowFilter_ = 0;
    }

    public static final int PASSENGER_NOTE_FIELD_NUMBER = 4;
    public String passengerNote_;

    /**
     * <code>string passenger_note = 4;</code>
     */
    public String getPassengerNote() {
        return passengerNote_;
    }

    /**
     * <code>string passenger_note = 4;</code>
     */
    public m
    getPassengerNoteBytes() {
        return m.a(passengerNote_);
    }

    /**
     * <code>string passenger_note = 4;</code>
     */
    private void setPassengerNote(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        passengerNote_ = value;
    }

    /**
     * <code>string passenger_note = 4;</code>
     */
    private void clearPassengerNote() {

        // Resets to the default instance's note, which is the "" set by the constructor.
        passengerNote_ = getDefaultInstance().getPassengerNote();
    }

    /**
     * <code>string passenger_note = 4;</code>
     */
    private void setPassengerNoteBytes(
            m value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The check runs before the assignment, so input it rejects leaves the current note in
        // place.
        d.g.e.a_2.checkByteStringIsUtf8(value);

        passengerNote_ = value.f();
    }

    @Override
    public void writeTo(p output)
            throws IOException {
        // Fields go out in ascending number order, each skipped when unset: a null message, the
        // UNKNOWN_PAYMENT_FLOW_FILTER number, or an empty note.
        if (passengersNo_ != null) {
            output.b(1, getPassengersNo());
        }
        if (suitcasesNo_ != null) {
            output.b(2, getSuitcasesNo());
        }
        if (paymentFlowFilter_ != PaymentFlowFilter.UNKNOWN_PAYMENT_FLOW_FILTER.getNumber()) {
            output.f(3, paymentFlowFilter_);
        }
        if (!passengerNote_.isEmpty()) {
            output.b(4, getPassengerNote());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means not yet computed; after the first call the size is kept in
        // memoizedSerializedSize and returned directly.
        if (size != -1) return size;

        // These conditions must match writeTo's exactly, or the reported size will differ from the
        // bytes actually written.
        size = 0;
        if (passengersNo_ != null) {
            size += p.a(1, getPassengersNo());
        }
        if (suitcasesNo_ != null) {
            size += p.a(2, getSuitcasesNo());
        }
        if (paymentFlowFilter_ != PaymentFlowFilter.UNKNOWN_PAYMENT_FLOW_FILTER.getNumber()) {
            size += p.a(3, paymentFlowFilter_);
        }
        if (!passengerNote_.isEmpty()) {
            size += p.a(4, getPassengerNote());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static TaxiOfferPreferences parseFrom(
            m data)
            throws M {
        return G.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TaxiOfferPreferences parseFrom(
            m data,
            z extensionRegistry)
            throws M {
        return G.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TaxiOfferPreferences parseFrom(byte[] data)
            throws M {
        return G.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TaxiOfferPreferences parseFrom(
            byte[] data,
            z extensionRegistry)
            throws M {
        return G.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TaxiOfferPreferences parseFrom(InputStream input)
            throws IOException {
        return G.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TaxiOfferPreferences parseFrom(
            InputStream input,
            z extensionRegistry)
            throws IOException {
        return G.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TaxiOfferPreferences parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TaxiOfferPreferences parseDelimitedFrom(
            InputStream input,
            z extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TaxiOfferPreferences parseFrom(
            n input)
            throws IOException {
        return G.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TaxiOfferPreferences parseFrom(
            n input,
            z extensionRegistry)
            throws IOException {
        return G.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from DEFAULT_INSTANCE, so a new builder has every field unset.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TaxiOfferPreferences prototype) {
        // The prototype is merged onto an empty message, so only the prototype's set fields end up
        // in the builder.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code com.here.mobility.demand.v3.common.TaxiOfferPreferences}
     */
    public static final class Builder extends
            a_2<
                    TaxiOfferPreferences, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.here.mobility.demand.v3.common.TaxiOfferPreferences)
            TaxiOfferPreferencesOrBuilder {
        // Construct using com.here.mobility.demand.v3.common.TaxiOfferPreferences.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>passengers_no = 1;</code>
         */
        public boolean hasPassengersNo() {
            return instance.hasPassengersNo();
        }

        /**
         * <code>passengers_no = 1;</code>
         */
        public ka getPassengersNo() {
            return instance.getPassengersNo();
        }

        /**
         * <code>passengers_no = 1;</code>
         */
        public Builder setPassengersNo(ka value) {
            // Every mutator calls copyOnWrite before touching instance, while getters read
            // instance directly; keep that order in any added setter.
            copyOnWrite();
            instance.setPassengersNo(value);
            return this;
        }

        /**
         * <code>passengers_no = 1;</code>
         */
        public Builder setPassengersNo(
                ka.a_2 builderForValue) {
            copyOnWrite();
            instance.setPassengersNo(builderForValue);
            return this;
        }

        /**
         * <code>passengers_no = 1;</code>
         */
        public Builder mergePassengersNo(ka value) {
            copyOnWrite();
            instance.mergePassengersNo(value);
            return this;
        }

        /**
         * <code>passengers_no = 1;</code>
         */
        public Builder clearPassengersNo() {
            copyOnWrite();
            instance.clearPassengersNo();
            return this;
        }


        /**
         * <code>suitcases_no = 2;</code>
         */
        public boolean hasSuitcasesNo() {
            return instance.hasSuitcasesNo();
        }

        /**
         * <code>suitcases_no = 2;</code>
         */
        public ka getSuitcasesNo() {
            return instance.getSuitcasesNo();
        }

        /**
         * <code>suitcases_no = 2;</code>
         */
        public Builder setSuitcasesNo(ka value) {
            copyOnWrite();
            instance.setSuitcasesNo(value);
            return this;
        }

        /**
         * <code>suitcases_no = 2;</code>
         */
        public Builder setSuitcasesNo(
                ka.a_2 builderForValue) {
            copyOnWrite();
            instance.setSuitcasesNo(builderForValue);
            return this;
        }

        /**
         * <code>suitcases_no = 2;</code>
         */
        public Builder mergeSuitcasesNo(ka value) {
            copyOnWrite();
            instance.mergeSuitcasesNo(value);
            return this;
        }

        /**
         * <code>suitcases_no = 2;</code>
         */
        public Builder clearSuitcasesNo() {
            copyOnWrite();
            instance.clearSuitcasesNo();
            return this;
        }


        /**
         * <code>.com.here.mobility.demand.v3.common.PaymentFlowFilter payment_flow_filter = 3;</code>
         */
        public int getPaymentFlowFilterValue() {
            return instance.getPaymentFlowFilterValue();
        }

        /**
         * <code>.com.here.mobility.demand.v3.common.PaymentFlowFilter payment_flow_filter = 3;</code>
         */
        public Builder setPaymentFlowFilterValue(int value) {
            copyOnWrite();
            instance.setPaymentFlowFilterValue(value);
            return this;
        }

        /**
         * <code>.com.here.mobility.demand.v3.common.PaymentFlowFilter payment_flow_filter = 3;</code>
         */
        public PaymentFlowFilter getPaymentFlowFilter() {
            return instance.getPaymentFlowFilter();
        }

        /**
         * <code>.com.here.mobility.demand.v3.common.PaymentFlowFilter payment_flow_filter = 3;</code>
         */
        public Builder setPaymentFlowFilter(PaymentFlowFilter value) {
            copyOnWrite();
            instance.setPaymentFlowFilter(value);
            return this;
        }

        /**
         * <code>.com.here.mobility.demand.v3.common.PaymentFlowFilter payment_flow_filter = 3;</code>
         */
        public Builder clearPaymentFlowFilter() {
            copyOnWrite();
            instance.clearPaymentFlowFilter();
            return this;
        }


        /**
         * <code>string passenger_note = 4;</code>
         */
        public String getPassengerNote() {
            return instance.getPassengerNote();
        }

        /**
         * <code>string passenger_note = 4;</code>
         */
        public m
        getPassengerNoteBytes() {
            return instance.getPassengerNoteBytes();
        }

        /**
         * <code>string passenger_note = 4;</code>
         */
        public Builder setPassengerNote(
                String value) {
            copyOnWrite();
            instance.setPassengerNote(value);
            return this;
        }

        /**
         * <code>string passenger_note = 4;</code>
         */
        public Builder clearPassengerNote() {
            copyOnWrite();
            instance.clearPassengerNote();
            return this;
        }

        /**
         * <code>string passenger_note = 4;</code>
         */
        public Builder setPassengerNoteBytes(
                m value) {
            copyOnWrite();
            instance.setPassengerNoteBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.here.mobility.demand.v3.common.TaxiOfferPreferences)
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            j_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TaxiOfferPreferences();
            }
            case IS_INITIALIZED: {
                // Returns a non-null value whatever the fields hold.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                k_2 visitor = (k_2) arg0;
                TaxiOfferPreferences other = (TaxiOfferPreferences) arg1;
                passengersNo_ = visitor.a(passengersNo_, other.passengersNo_);
                suitcasesNo_ = visitor.a(suitcasesNo_, other.suitcasesNo_);
                // A nonzero enum number or a non-empty note counts as present; message fields are
                // passed without a flag, since null already marks them absent.
                paymentFlowFilter_ = visitor.a(paymentFlowFilter_ != 0, paymentFlowFilter_, other.paymentFlowFilter_ != 0, other.paymentFlowFilter_);
                passengerNote_ = visitor.a(!passengerNote_.isEmpty(), passengerNote_,
                        !other.passengerNote_.isEmpty(), other.passengerNote_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                n input = (n) arg0;
                z extensionRegistry = (z) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left 3 bits, OR the wire type: 10 =
                        // 1<<3|2 and 18 = 2<<3|2 are length-delimited, 24 = 3<<3|0 is a varint, 34
                        // = 4<<3|2.
                        int tag = input.o();
                        switch (tag) {
                            case 0:
                                // Tag 0 is never valid on the wire, so it ends the loop.
                                done = true;
                                break;
                            default: {
                                // Any other tag is passed to input.g, and parsing stops once that
                                // returns false.
                                if (!input.g(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                ka.a_2 subBuilder = null;
                                // When field 1 occurs more than once in one input, the later value
                                // is merged into the earlier one rather than replacing it.
                                if (passengersNo_ != null) {
                                    subBuilder = (ka.a_2) passengersNo_.toBuilder();
                                }
                                passengersNo_ = input.a(ka.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(passengersNo_);
                                    passengersNo_ = (ka) subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 18: {
                                ka.a_2 subBuilder = null;
                                if (suitcasesNo_ != null) {
                                    subBuilder = (ka.a_2) suitcasesNo_.toBuilder();
                                }
                                suitcasesNo_ = input.a(ka.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(suitcasesNo_);
                                    suitcasesNo_ = (ka) subBuilder.buildPartial();
                                }

                                break;
                            }
                            // The number is stored without being checked against
                            // PaymentFlowFilter.
                            case 24: {
                                int rawValue = input.j();

                                paymentFlowFilter_ = rawValue;
                                break;
                            }
                            case 34: {
                                // For the note and the enum, a later occurrence simply replaces an
                                // earlier one.
                                String s = input.n();

                                passengerNote_ = s;
                                break;
                            }
                        }
                    } catch (M e) {
                        // Checked failures leave as RuntimeException; an IOException is rebuilt as
                        // M from its message alone, so e itself is not kept as a cause.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new M(
                                        e.getMessage()));
                    }
                }
            }
            // MERGE_FROM_STREAM has no return and falls through to here, so a finished merge
            // returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // PARSER is volatile, so the unlocked check sees a fully built parser; the second
                // check under the lock stops two racing threads from each creating one.
                if (PARSER == null) {
                    synchronized (TaxiOfferPreferences.class) {
                        if (PARSER == null) {
                            PARSER = new b_2<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached by any method kind not listed above.
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v3.common.TaxiOfferPreferences)
    public static final TaxiOfferPreferences DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TaxiOfferPreferences();
        // Made immutable once at class load; the parse methods and newBuilder all start from this
        // instance.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static TaxiOfferPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile X<TaxiOfferPreferences> PARSER;

    public static X<TaxiOfferPreferences> parser() {
        // Goes through getParserForType rather than reading PARSER, which stays null until
        // GET_PARSER first runs.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
