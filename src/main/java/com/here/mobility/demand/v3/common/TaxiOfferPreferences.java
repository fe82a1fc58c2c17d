/*
 * Holds one set of taxi offer preferences as a protobuf-lite message. The fields are two optional
 * wrapped counts, an enum kept as its raw number, and a UTF-8 note. Public readers serve callers,
 * and the private mutators are reached only through Builder, which copies the message before each
 * change. writeTo and getSerializedSize emit only the fields that differ from their defaults, and
 * the computed size is memoized. dynamicMethod hands the library its parser, default instance,
 * visitor merge and stream decoding, and the frozen DEFAULT_INSTANCE from the static block seeds
 * every parse and every new Builder.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code com.here.mobility.demand.v3.common.TaxiOfferPreferences}
 */
public final class TaxiOfferPreferences extends
        GeneratedMessageLite<TaxiOfferPreferences, TaxiOfferPreferences.Builder> implements
        // @@protoc_insertion_point(message_implements:com.here.mobility.demand.v3.common.TaxiOfferPreferences)
        TaxiOfferPreferencesOrBuilder {
    /**
     * Starting the note at the empty string keeps passengerNote_ non-null, which writeTo,
     * getSerializedSize and VISIT depend on when they call isEmpty on it.
     */
    public TaxiOfferPreferences() {
        passengerNote_ = "";
    }

    public static final int PASSENGERS_NO_FIELD_NUMBER = 1;
    /**
     * Null means absent; an explicit UInt32Value holding 0 still counts as present and is still
     * written to the wire.
     */
    public UInt32Value passengersNo_;

    /**
     * <code>passengers_no = 1;</code>
     */
    public boolean hasPassengersNo() {
        // Presence is tracked by the reference alone, so a set wrapper whose value is 0 still
        // reports true.
        return passengersNo_ != null;
    }

    /**
     * <code>passengers_no = 1;</code>
     */
    public UInt32Value getPassengersNo() {
        // Never returns null: an absent field reads as the shared default wrapper, whose value is
        // 0, so callers need hasPassengersNo to tell absent from an explicit zero.
        return passengersNo_ == null ? UInt32Value.getDefaultInstance() : passengersNo_;
    }

    /**
     * <code>passengers_no = 1;</code>
     */
    private void setPassengersNo(UInt32Value value) {
        if (value == null) {
            // Null is refused here, so a caller cannot clear the field through the setter;
            // clearPassengersNo is the way back to absent.
            throw new NullPointerException();
        }
        passengersNo_ = value;

    }

    /**
     * <code>passengers_no = 1;</code>
     */
    private void setPassengersNo(UInt32Value.Builder builderForValue) {
        // The builder is built at this point, so later changes to that builder do not reach this
        // field.
        passengersNo_ = builderForValue.build();

    }

    /**
     * <code>passengers_no = 1;</code>
     */
    private void mergePassengersNo(UInt32Value value) {
        // A field-by-field merge happens only when a real, non-default value is already held. For
        // example, a held value of 3 merged with a wrapper holding 5 gives 5, while merging a
        // wrapper holding 0 keeps 3, because a proto3 zero counts as unset inside the wrapper.
        if (passengersNo_ != null &&
                passengersNo_ != UInt32Value.getDefaultInstance()) {
            passengersNo_ =
                    (UInt32Value) UInt32Value.newBuilder(passengersNo_)
                            .mergeFrom(value).buildPartial();
        } else {
            // With nothing real held, the argument is stored as given instead of being merged into
            // the shared default.
            passengersNo_ = value;
        }

    }

    /**
     * <code>passengers_no = 1;</code>
     */
    private void clearPassengersNo() {
        // Back to null, so the field is absent again and both writeTo and getSerializedSize skip
        // it.
        passengersNo_ = null;

    }

    public static final int SUITCASES_NO_FIELD_NUMBER = 2;
    /**
     * Follows the same rules as passengersNo_: null means absent, and the getter substitutes the
     * default wrapper.
     */
    public UInt32Value suitcasesNo_;

    /**
     * <code>suitcases_no = 2;</code>
     */
    public boolean hasSuitcasesNo() {
        return suitcasesNo_ != null;
    }

    /**
     * <code>suitcases_no = 2;</code>
     */
    public UInt32Value getSuitcasesNo() {
        // As with passengers_no, absence reads as a wrapper holding 0, never as null.
        return suitcasesNo_ == null ? UInt32Value.getDefaultInstance() : suitcasesNo_;
    }

    /**
     * <code>suitcases_no = 2;</code>
     */
    private void setSuitcasesNo(UInt32Value value) {
        if (value == null) {
            throw new NullPointerException();
        }
        suitcasesNo_ = value;

    }

    /**
     * <code>suitcases_no = 2;</code>
     */
    private void setSuitcasesNo(UInt32Value.Builder builderForValue) {
        suitcasesNo_ = builderForValue.build();

    }

    /**
     * <code>suitcases_no = 2;</code>
     */
    private void mergeSuitcasesNo(UInt32Value value) {
        // Same merge rule as mergePassengersNo: a non-default held value is merged field by field,
        // and otherwise the argument replaces it.
        if (suitcasesNo_ != null &&
                suitcasesNo_ != UInt32Value.getDefaultInstance()) {
            suitcasesNo_ =
                    (UInt32Value) UInt32Value.newBuilder(suitcasesNo_)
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
     * Holds the enum's wire number rather than the constant, so numbers that this build's
     * PaymentFlowFilter has no constant for survive a parse and are written back unchanged.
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
        // forNumber yields null for a number with no constant, and that case surfaces as
        // UNRECOGNIZED, while getPaymentFlowFilterValue still returns the raw number.
        PaymentFlowFilter result = PaymentFlowFilter.forNumber(paymentFlowFilter_);
        return result == null ? PaymentFlowFilter.UNRECOGNIZED : result;
    }

    /**
     * <code>.com.here.mobility.demand.v3.common.PaymentFlowFilter payment_flow_filter = 3;</code>
     */
    private void setPaymentFlowFilterValue(int value) {
        // Any int is accepted without being checked against the enum.
        paymentFlowFilter_ = value;
    }

    /**
     * <code>.com.here.mobility.demand.v3.common.PaymentFlowFilter payment_flow_filter = 3;</code>
     */
    private void setPaymentFlowFilter(PaymentFlowFilter value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Only the constant's number is kept, so reading it back goes through forNumber again.
        paymentFlowFilter_ = value.getNumber();

    }

    /**
     * <code>.com.here.mobility.demand.v3.common.PaymentFlowFilter payment_flow_filter = 3;</code>
     */
    private void clearPaymentFlowFilter() {

        // 0 is the proto3 default, and VISIT treats a 0 here as unset.
        paymentFlowFilter_ = 0;
    }

    public static final int PASSENGER_NOTE_FIELD_NUMBER = 4;
    /**
     * Stored decoded as a Java String; the UTF-8 bytes are produced only on request.
     */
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
    public ByteString
    getPassengerNoteBytes() {
        // Encodes afresh on each call, so every call allocates a new ByteString.
        return ByteString.copyFromUtf8(passengerNote_);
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

        // Resets to the default instance's note, which the constructor set to the empty string,
        // and an empty note is not written.
        passengerNote_ = getDefaultInstance().getPassengerNote();
    }

    /**
     * <code>string passenger_note = 4;</code>
     */
    private void setPassengerNoteBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before decoding them, so malformed input never
        // becomes the stored String.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

        passengerNote_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in ascending field-number order, and each is skipped when absent or at its
        // default, so a message with nothing set serializes to zero bytes.
        if (passengersNo_ != null) {
            output.writeMessage(1, getPassengersNo());
        }
        if (suitcasesNo_ != null) {
            output.writeMessage(2, getSuitcasesNo());
        }
        // The comparison is against UNKNOWN_PAYMENT_FLOW_FILTER's number; any other raw value,
        // with or without a constant, is written as a varint.
        if (paymentFlowFilter_ != PaymentFlowFilter.UNKNOWN_PAYMENT_FLOW_FILTER.getNumber()) {
            output.writeEnum(3, paymentFlowFilter_);
        }
        // The note is checked for emptiness instead of null, relying on the non-null invariant
        // kept by the constructor and the setters.
        if (!passengerNote_.isEmpty()) {
            output.writeString(4, getPassengerNote());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; once stored, later calls return it without walking the
        // fields again.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (passengersNo_ != null) {
            // For example, a wrapper holding 2 encodes as one tag byte plus one value byte, so
            // computeMessageSize adds 1 tag byte, 1 length byte and those 2 bytes, giving 4.
            size += CodedOutputStream.computeMessageSize(1, getPassengersNo());
        }
        if (suitcasesNo_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getSuitcasesNo());
        }
        if (paymentFlowFilter_ != PaymentFlowFilter.UNKNOWN_PAYMENT_FLOW_FILTER.getNumber()) {
            size += CodedOutputStream.computeEnumSize(3, paymentFlowFilter_);
        }
        if (!passengerNote_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getPassengerNote());
        }
        // The cached value must match what writeTo emits, so both methods test the same conditions
        // in the same order.
        memoizedSerializedSize = size;
        return size;
    }

    public static TaxiOfferPreferences parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload passes DEFAULT_INSTANCE as the prototype, and the library fills
        // a new instance from NEW_MUTABLE_INSTANCE through the MERGE_FROM_STREAM case below.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TaxiOfferPreferences parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TaxiOfferPreferences parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TaxiOfferPreferences parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TaxiOfferPreferences parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TaxiOfferPreferences parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TaxiOfferPreferences parseDelimitedFrom(InputStream input)
            throws IOException {
        // A varint length prefix is read first and only that many bytes are decoded, so several
        // messages can follow one another on one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TaxiOfferPreferences parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TaxiOfferPreferences parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TaxiOfferPreferences parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from the frozen default; the Builder's copyOnWrite gives it a private instance
        // before the first change.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TaxiOfferPreferences prototype) {
        // Copies the prototype's set fields onto a fresh builder and leaves the prototype itself
        // unchanged.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code com.here.mobility.demand.v3.common.TaxiOfferPreferences}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TaxiOfferPreferences, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.here.mobility.demand.v3.common.TaxiOfferPreferences)
            TaxiOfferPreferencesOrBuilder {
        // Construct using com.here.mobility.demand.v3.common.TaxiOfferPreferences.newBuilder()
        public Builder() {
            // The builder wraps an instance, at first DEFAULT_INSTANCE. Readers delegate straight
            // to it, and each mutator first calls copyOnWrite so that neither the default nor a
            // message already returned by build is altered.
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
        public UInt32Value getPassengersNo() {
            return instance.getPassengersNo();
        }

        /**
         * <code>passengers_no = 1;</code>
         */
        public Builder setPassengersNo(UInt32Value value) {
            // The copy must come before the change, because the wrapped instance may still be the
            // shared default or an already built message.
            copyOnWrite();
            instance.setPassengersNo(value);
            return this;
        }

        /**
         * <code>passengers_no = 1;</code>
         */
        public Builder setPassengersNo(
                UInt32Value.Builder builderForValue) {
            copyOnWrite();
            instance.setPassengersNo(builderForValue);
            return this;
        }

        /**
         * <code>passengers_no = 1;</code>
         */
        public Builder mergePassengersNo(UInt32Value value) {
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
        public UInt32Value getSuitcasesNo() {
            return instance.getSuitcasesNo();
        }

        /**
         * <code>suitcases_no = 2;</code>
         */
        public Builder setSuitcasesNo(UInt32Value value) {
            copyOnWrite();
            instance.setSuitcasesNo(value);
            return this;
        }

        /**
         * <code>suitcases_no = 2;</code>
         */
        public Builder setSuitcasesNo(
                UInt32Value.Builder builderForValue) {
            copyOnWrite();
            instance.setSuitcasesNo(builderForValue);
            return this;
        }

        /**
         * <code>suitcases_no = 2;</code>
         */
        public Builder mergeSuitcasesNo(UInt32Value value) {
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
            // The int passes through unchecked, and getPaymentFlowFilter then reports UNRECOGNIZED
            // for a number without a constant.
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
        public ByteString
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
                ByteString value) {
            copyOnWrite();
            // A copy is made first, then the instance setter rejects null or invalid UTF-8,
            // leaving the copy unchanged in that case.
            instance.setPassengerNoteBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.here.mobility.demand.v3.common.TaxiOfferPreferences)
    }

    /**
     * The library calls this method for its lifecycle operations, and each case maps one operation
     * onto this message's fields.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TaxiOfferPreferences();
            }
            case IS_INITIALIZED: {
                // A non-null answer tells the library the message is initialized; with no required
                // fields there is nothing to check.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // There are no repeated or map fields to freeze, so making the message immutable
                // needs no work here.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // The visitor drives equality, hashing and merging. The flags passed for the enum
                // and the note say whether each side holds a non-default value, so a merge keeps
                // this side's value where the other holds 0 or an empty string.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TaxiOfferPreferences other = (TaxiOfferPreferences) arg1;
                passengersNo_ = visitor.visitMessage(passengersNo_, other.passengersNo_);
                suitcasesNo_ = visitor.visitMessage(suitcasesNo_, other.suitcasesNo_);
                paymentFlowFilter_ = visitor.visitInt(paymentFlowFilter_ != 0, paymentFlowFilter_, other.paymentFlowFilter_ != 0, other.paymentFlowFilter_);
                passengerNote_ = visitor.visitString(!passengerNote_.isEmpty(), passengerNote_,
                        !other.passengerNote_.isEmpty(), other.passengerNote_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs the field number and wire type as number*8+type: 10 is field
                        // 1 length-delimited, 18 is field 2, 24 is field 3 as a varint, and 34 is
                        // field 4.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                // Tag 0 means the input is exhausted.
                                done = true;
                                break;
                            default: {
                                // Unknown fields are discarded rather than kept; skipField returns
                                // false on an end-group tag, which also ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                UInt32Value.Builder subBuilder = null;
                                // An earlier occurrence of the same field is merged with the new
                                // one rather than replaced, so a field split across the input
                                // decodes like mergePassengersNo would combine it.
                                if (passengersNo_ != null) {
                                    subBuilder = (UInt32Value.Builder) passengersNo_.toBuilder();
                                }
                                passengersNo_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(passengersNo_);
                                    passengersNo_ = (UInt32Value) subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 18: {
                                UInt32Value.Builder subBuilder = null;
                                if (suitcasesNo_ != null) {
                                    subBuilder = (UInt32Value.Builder) suitcasesNo_.toBuilder();
                                }
                                suitcasesNo_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(suitcasesNo_);
                                    suitcasesNo_ = (UInt32Value) subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 24: {
                                // Read as a plain int with no check against the enum, so unknown
                                // numbers are kept.
                                int rawValue = input.readInt32();

                                paymentFlowFilter_ = rawValue;
                                break;
                            }
                            case 34: {
                                // Invalid UTF-8 fails the parse here instead of being stored.
                                String s = input.readStringRequireUtf8();

                                passengerNote_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so failures leave wrapped
                        // in RuntimeException; a plain IOException is first turned into an
                        // InvalidProtocolBufferException carrying its message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    }
                }
            }
            // After the read loop, control falls through into this case, as the suppressed
            // fallthrough warning allows, and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER creates the parser once, even when
                // several threads ask for it at the same time.
                if (PARSER == null) {
                    synchronized (TaxiOfferPreferences.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v3.common.TaxiOfferPreferences)
    public static final TaxiOfferPreferences DEFAULT_INSTANCE;

    static {
        // Frozen once here, so every parse and new builder can share the same default.
        DEFAULT_INSTANCE = new TaxiOfferPreferences();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static TaxiOfferPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<TaxiOfferPreferences> PARSER;

    public static Parser<TaxiOfferPreferences> parser() {
        // Asks the default instance, which routes through the GET_PARSER case.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
