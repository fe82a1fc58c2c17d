/*
 * Holds a ride-cancellation request as a protocol-buffer lite message with five fields: a ride id
 * and a reason text as strings, an optional user id wrapped in StringValue, and two enums kept as
 * their raw int numbers. The setters are private, so callers change values through the nested
 * Builder, which copies its instance on write and then calls those setters. The static parseFrom
 * methods pass DEFAULT_INSTANCE to the library, which calls back into dynamicMethod, and its tag
 * loop fills the fields. getSerializedSize and writeTo both skip a field that holds its default,
 * so a change to one must be matched in the other.
 */
package com.here.mobility.demand.v2.s2s;

import com.here.mobility.demand.v2.common.DemandCancellingParty;
import com.here.mobility.demand.v2.common.PassengerCancelReasonCategory;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * The v2 representation of the CancelRideRequest message.
 */
public final class CancelRideRequest extends
        GeneratedMessageLite<CancelRideRequest, CancelRideRequest.Builder> implements
        CancelRideRequestOrBuilder {

    /**
     * Field numbers are part of the wire tag, so they must match the encoder in writeTo and the
     * tag cases in dynamicMethod.
     */
    public static final int RIDE_ID_FIELD_NUMBER = 1;
    /**
     * Starts as the empty string, which the serializer treats as absent, so an empty ride id is
     * never written.
     */
    public String rideId_ = "";
    /**
     * <code>string ride_id = 1;</code>
     * @return The rideId.
     */
    public String getRideId() {
        return rideId_;
    }

    /**
     * <code>string ride_id = 1;</code>
     * @param value The rideId to set.
     */
    private void setRideId(String value) {
        // Rejects null so that the isEmpty checks in serialization and merging never see a null
        // string.
        if (value == null) {
            throw new NullPointerException();
        }
        rideId_ = value;
    }

    /**
     * <code>string ride_id = 1;</code>
     */
    private void clearRideId() {
        // Resets to the value in the immutable default instance, the empty string, so the field is
        // left out of the next serialization.
        rideId_ = getDefaultInstance().getRideId();
    }

    /**
     * <code>string ride_id = 1;</code>
     * @return The bytes for rideId.
     */
    public com.google.protobuf.ByteString
            getRideIdBytes() {
        // Encodes the string to UTF-8 anew on every call; nothing is cached.
        return com.google.protobuf.ByteString.copyFromUtf8(rideId_);
    }

    /**
     * <code>string ride_id = 1;</code>
     * @param value The bytes for rideId to set.
     */
    private void setRideIdBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws IllegalArgumentException for bytes that are not valid UTF-8, so rideId_ only ever
        // holds text that decodes cleanly.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        rideId_ = value.toStringUtf8();
    }

    public static final int CANCEL_REASON_FIELD_NUMBER = 2;
    /**
     * Same empty-means-absent rule as rideId_.
     */
    public String cancelReason_ = "";
    /**
     * <code>string cancel_reason = 2;</code>
     * @return The cancelReason.
     */
    public String getCancelReason() {
        return cancelReason_;
    }

    /**
     * <code>string cancel_reason = 2;</code>
     * @param value The cancelReason to set.
     */
    private void setCancelReason(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        cancelReason_ = value;
    }

    /**
     * <code>string cancel_reason = 2;</code>
     */
    private void clearCancelReason() {
        cancelReason_ = getDefaultInstance().getCancelReason();
    }

    /**
     * <code>string cancel_reason = 2;</code>
     * @return The bytes for cancelReason.
     */
    public com.google.protobuf.ByteString
            getCancelReasonBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(cancelReason_);
    }

    /**
     * <code>string cancel_reason = 2;</code>
     * @param value The bytes for cancelReason to set.
     */
    private void setCancelReasonBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Same UTF-8 check as the ride id, applied before decoding.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        cancelReason_ = value.toStringUtf8();
    }

    public static final int USER_ID_FIELD_NUMBER = 3;
    /**
     * Unlike the strings, presence is tracked by null, so an explicitly set empty StringValue
     * still counts as set and is written.
     */
    public StringValue userId_;
    /**
     * @return Whether the userId field is set.
     */
    public boolean hasUserId() {
        return userId_ != null;
    }

    /**
     * @return The userId, or the default user id when unset.
     */
    public StringValue getUserId() {
        // Never returns null; callers who must tell an unset id from an empty one use hasUserId
        // instead.
        return userId_ == null ? StringValue.getDefaultInstance() : userId_;
    }

    /**
     * @param value The userId to set.
     */
    private void setUserId(StringValue value) {
        if (value == null) {
            throw new NullPointerException();
        }
        userId_ = value;
    }

    private void setUserId(
            StringValue.Builder builderForValue) {
        userId_ = builderForValue.build();
    }

    private void mergeUserId(StringValue value) {
        // The identity check against the shared default skips a needless merge and just adopts the
        // incoming value.
        if (userId_ == null || userId_ == StringValue.getDefaultInstance()) {
            userId_ = value;
        } else {
            // Merges field by field: with a current value of "a", merging "b" gives "b", while
            // merging an empty StringValue keeps "a".
            userId_ = StringValue.newBuilder(userId_).mergeFrom(value).buildPartial();
        }
    }

    /**
     * Setting null rather than the default is what makes hasUserId return false and drops field 3
     * from the output.
     */
    private void clearUserId() { userId_ = null; }

    public static final int CANCEL_REASON_CATEGORY_FIELD_NUMBER = 4;
    /**
     * Stores the raw wire number, not the enum, so numbers that the enum lacks survive a parse and
     * are written back unchanged.
     */
    public int cancelReasonCategory_;
    /**
     * @return The cancelReasonCategory.
     */
    @Override
    public PassengerCancelReasonCategory getCancelReasonCategory() {
        // forNumber returns null for a number with no matching constant, and that case is reported
        // as UNRECOGNIZED rather than as null.
        PassengerCancelReasonCategory result =
                PassengerCancelReasonCategory.forNumber(cancelReasonCategory_);
        return result == null ? PassengerCancelReasonCategory.UNRECOGNIZED : result;
    }
    /**
     * @return The enum numeric value on the wire for cancelReasonCategory.
     */
    @Override
    public int getCancelReasonCategoryValue() {
        return cancelReasonCategory_;
    }

    /**
     * @param value The enum to set.
     */
    private void setCancelReasonCategory(PassengerCancelReasonCategory value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // getNumber converts the constant to its int so that it matches the raw storage.
        cancelReasonCategory_ = value.getNumber();
    }

    /**
     * @param value The rawValue to set.
     */
    private void setCancelReasonCategoryValue(int value) {
        // Takes any int without a range check, so getCancelReasonCategory may later return
        // UNRECOGNIZED for it.
        cancelReasonCategory_ = value;
    }

    private void clearCancelReasonCategory() {
        // Zero is the value the merge visitor treats as unset.
        cancelReasonCategory_ = 0;
    }

    public static final int CANCELLING_PARTY_FIELD_NUMBER = 5;
    /**
     * Raw wire number, handled the same way as cancelReasonCategory_.
     */
    public int cancellingParty_;
    /**
     * @return The cancellingParty.
     */
    @Override
    public DemandCancellingParty getCancellingParty() {
        // A number with no matching constant maps to UNRECOGNIZED.
        DemandCancellingParty result = DemandCancellingParty.forNumber(cancellingParty_);
        return result == null ? DemandCancellingParty.UNRECOGNIZED : result;
    }
    /**
     * @return The enum numeric value on the wire for cancellingParty.
     */
    @Override
    public int getCancellingPartyValue() {
        return cancellingParty_;
    }

    /**
     * @param value The enum to set.
     */
    private void setCancellingParty(DemandCancellingParty value) {
        if (value == null) {
            throw new NullPointerException();
        }
        cancellingParty_ = value.getNumber();
    }

    /**
     * @param value The rawValue to set.
     */
    private void setCancellingPartyValue(int value) {
        cancellingParty_ = value;
    }

    private void clearCancellingParty() {
        cancellingParty_ = 0;
    }

    /**
     * Each parseFrom variant hands DEFAULT_INSTANCE to the inherited parser helper, which builds a
     * fresh message and fills it through dynamicMethod's parse branch.
     */
    public static CancelRideRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CancelRideRequest parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CancelRideRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CancelRideRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CancelRideRequest parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CancelRideRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CancelRideRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CancelRideRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so several messages can be read one after another from a
     * single stream.
     */
    public static CancelRideRequest parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CancelRideRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Builder newBuilder() {
        // The builder starts from the immutable default; the first setter call copies it via
        // copyOnWrite.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CancelRideRequest prototype) {
        // Copies every set field of the prototype into a new builder by merging it onto the
        // default.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Each getter reads the wrapped instance; each mutator calls copyOnWrite first, so the shared
     * default and any message already built from this builder are never changed.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<CancelRideRequest, Builder> implements
            CancelRideRequestOrBuilder {
        // Construct using CancelRideRequest.newBuilder()
        private Builder() {
            // Wraps the shared default; no copy is made until a mutator runs.
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string ride_id = 1;</code>
         * @return The rideId.
         */
        public String getRideId() {
            return instance.getRideId();
        }
        /**
         * <code>string ride_id = 1;</code>
         * @param value The rideId to set.
         * @return This builder for chaining.
         */
        public Builder setRideId(String value) {
            // Must come before the setter; without it the write could land on the shared default
            // or on a message already returned from build.
            copyOnWrite();
            instance.setRideId(value);
            return this;
        }
        /**
         * <code>string ride_id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearRideId() {
            copyOnWrite();
            instance.clearRideId();
            return this;
        }

        /**
         * <code>string ride_id = 1;</code>
         * @return The bytes for rideId.
         */
        public com.google.protobuf.ByteString
        getRideIdBytes() {
            return instance.getRideIdBytes();
        }
        /**
         * <code>string ride_id = 1;</code>
         * @param value The bytes for rideId to set.
         * @return This builder for chaining.
         */
        public Builder setRideIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setRideIdBytes(value);
            return this;
        }

        /**
         * <code>string cancel_reason = 2;</code>
         * @return The cancelReason.
         */
        public String getCancelReason() {
            return instance.getCancelReason();
        }
        /**
         * <code>string cancel_reason = 2;</code>
         * @param value The cancelReason to set.
         * @return This builder for chaining.
         */
        public Builder setCancelReason(String value) {
            copyOnWrite();
            instance.setCancelReason(value);
            return this;
        }
        /**
         * <code>string cancel_reason = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearCancelReason() {
            copyOnWrite();
            instance.clearCancelReason();
            return this;
        }

        /**
         * <code>string cancel_reason = 2;</code>
         * @return The bytes for cancelReason.
         */
        public com.google.protobuf.ByteString
        getCancelReasonBytes() {
            return instance.getCancelReasonBytes();
        }
        /**
         * <code>string cancel_reason = 2;</code>
         * @param value The bytes for cancelReason to set.
         * @return This builder for chaining.
         */
        public Builder setCancelReasonBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCancelReasonBytes(value);
            return this;
        }

        /**
         * @return Whether the userId field is set.
         */
        public boolean hasUserId() {
            return instance.hasUserId();
        }
        /**
         * @return The userId.
         */
        public StringValue getUserId() {
            return instance.getUserId();
        }
        /**
         * @param value The userId to set.
         * @return This builder for chaining.
         */
        public Builder setUserId(StringValue value) {
            copyOnWrite();
            instance.setUserId(value);
            return this;
        }
        /**
         * The builder is built at this point, so later changes to builderForValue do not reach
         * this message.
         */
        public Builder setUserId(StringValue.Builder builderForValue) {
            copyOnWrite();
            instance.setUserId(builderForValue);
            return this;
        }
        /**
         * Keeps the merge semantics of the message's mergeUserId: empty fields in value leave
         * existing ones alone.
         */
        public Builder mergeUserId(StringValue value) {
            copyOnWrite();
            instance.mergeUserId(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearUserId() { copyOnWrite();
            instance.clearUserId();
            return this;
        }

        /**
         * @return The cancelReasonCategory.
         */
        public PassengerCancelReasonCategory getCancelReasonCategory() {
            return instance.getCancelReasonCategory();
        }
        /**
         * @return The enum numeric value on the wire for cancelReasonCategory.
         */
        @Override
        public int getCancelReasonCategoryValue() {
            return instance.getCancelReasonCategoryValue();
        }
        /**
         * @param value The enum to set.
         */
        public Builder setCancelReasonCategory(PassengerCancelReasonCategory value) {
            copyOnWrite();
            instance.setCancelReasonCategory(value);
            return this;
        }
        /**
         * @param value The rawValue to set.
         */
        public Builder setCancelReasonCategoryValue(int value) {
            copyOnWrite();
            instance.setCancelReasonCategoryValue(value);
            return this;
        }
        public Builder clearCancelReasonCategory() {
            copyOnWrite();
            instance.clearCancelReasonCategory();
            return this;
        }

        /**
         * @return The cancellingParty.
         */
        public DemandCancellingParty getCancellingParty() {
            return instance.getCancellingParty();
        }
        /**
         * @return The enum numeric value on the wire for cancellingParty.
         */
        @Override
        public int getCancellingPartyValue() {
            return instance.getCancellingPartyValue();
        }
        /**
         * @param value The enum to set.
         */
        public Builder setCancellingParty(DemandCancellingParty value) {
            copyOnWrite();
            instance.setCancellingParty(value);
            return this;
        }
        /**
         * @param value The rawValue to set.
         */
        public Builder setCancellingPartyValue(int value) {
            copyOnWrite();
            instance.setCancellingPartyValue(value);
            return this;
        }
        public Builder clearCancellingParty() {
            copyOnWrite();
            instance.clearCancellingParty();
            return this;
        }
    }

    /**
     * Runs the generated message operation selected by the ordinal of {@code method}.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Branches on the ordinal of the library's operation enum, so the case order must follow
        // that enum.
        switch (method.ordinal()) {
            // Returns the shared immutable default.
            case 0:
                return DEFAULT_INSTANCE;
            // Merges other into this through the visitor, which decides each field from the
            // presence flags passed beside the values.
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                CancelRideRequest other = (CancelRideRequest) arg1;
                // A string counts as present only when non-empty, so merging an empty ride id from
                // other keeps the current one.
                rideId_ = visitor.visitString(
                        !rideId_.isEmpty(), rideId_,
                        !other.rideId_.isEmpty(), other.rideId_);
                // The message field goes through visitMessage, so the null check stands in for a
                // presence flag.
                userId_ = visitor.visitMessage(userId_, other.userId_);
                cancelReason_ = visitor.visitString(
                        !cancelReason_.isEmpty(), cancelReason_,
                        !other.cancelReason_.isEmpty(), other.cancelReason_);
                // For the enums, zero counts as absent, so an other with category 0 does not
                // overwrite a set category.
                cancelReasonCategory_ = visitor.visitInt(
                        cancelReasonCategory_ != 0, cancelReasonCategory_,
                        other.cancelReasonCategory_ != 0, other.cancelReasonCategory_);
                cancellingParty_ = visitor.visitInt(
                        cancellingParty_ != 0, cancellingParty_,
                        other.cancellingParty_ != 0, other.cancellingParty_);
                return this;
            }
            // Parses from a CodedInputStream into this instance, field by field, until the end of
            // the input or an end-group tag.
            case 2: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is fieldNumber shifted left by 3 and combined with the wire type,
                        // so ride id, field 1 with length-delimited type 2, arrives as 10.
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 at the end of input, which ends the loop.
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and dropped; skipField returns false
                                // on an end-group tag, which also stops parsing.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Field 1, type 2: 8 + 2 = 10.
                            case 10: {
                                rideId_ = input.readStringRequireUtf8();
                                break;
                            }
                            // Field 2, type 2: 16 + 2 = 18; a repeated occurrence overwrites the
                            // earlier value.
                            case 18: {
                                cancelReason_ = input.readStringRequireUtf8();
                                break;
                            }
                            // Field 3, type 2: 24 + 2 = 26; unlike the strings, a repeated user id
                            // merges with the earlier one.
                            case 26: {
                                StringValue.Builder subBuilder = null;
                                if (userId_ != null) {
                                    subBuilder = userId_.toBuilder();
                                }
                                // Reads the embedded message as a length-prefixed sub-message.
                                userId_ = input.readMessage(StringValue.parser(), extensionRegistry);
                                // When a user id was already read, the new one is merged onto it,
                                // so for "a" then "b" the result is "b", and for "a" then an empty
                                // one it stays "a".
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(userId_);
                                    userId_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Field 4, varint type 0: 32 + 0 = 32; the int is stored as read, even
                            // when no enum constant matches.
                            case 32: {

                                cancelReasonCategory_ = input.readInt32();
                                break;
                            }
                            // Field 5, varint type 0: 40.
                            case 40: {

                                cancellingParty_ = input.readInt32();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave it
                        // wrapped in a RuntimeException.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other I/O errors are first turned into an InvalidProtocolBufferException
                        // with the same message, so callers see one exception type inside the
                        // wrapper.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            }
            // This branch returns null.
            case 3:
                return null;
            // Creates a new, empty mutable instance.
            case 4:
                return new CancelRideRequest();
            // Creates a builder wrapping the default instance.
            case 5:
                return new Builder();
            // Falls out of the switch and returns DEFAULT_INSTANCE.
            case 6:
                break;
            // Creates the parser lazily on first request.
            case 7: {
                // The re-check inside the lock means threads that race on the first call create at
                // most one parser; volatile makes the stored reference visible to them.
                if (PARSER == null) {
                    synchronized (CancelRideRequest.class) {
                        if (PARSER == null) {
                            // The parser works from DEFAULT_INSTANCE, which the static block has
                            // already made immutable.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            // Any ordinal not handled above is rejected.
            default:
                throw new UnsupportedOperationException();
        }
        // Reached by the parse branch and the pass-through branch; the parse branch has already
        // filled this instance in place.
        return DEFAULT_INSTANCE;
    }
    /**
     * Used to compute the serialized size of the byte representation of this object.
     *
     * @return the serialized size of the byte representation
     */
    public int getSerializedSize() {
        // The result is cached in memoizedSerializedSize, where -1 means it has not been computed.
        int size = memoizedSerializedSize;
        // Later calls reuse the cached size without walking the fields again.
        if (size != -1) return size;
        size = 0;
        // Each field counts only when it would be written, using the same tests as writeTo, so the
        // size always equals the bytes writeTo emits.
        if (!rideId_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getRideId());
        }

        if (!cancelReason_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getCancelReason());
        }

        // A set but empty StringValue still adds its tag and length bytes here.
        if (userId_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getUserId());
        }
        // An enum is left out when it equals its UNKNOWN constant's number; computeEnumSize sizes
        // the same varint that writeInt32 writes in writeTo.
        if(cancelReasonCategory_
                != PassengerCancelReasonCategory.UNKNOWN_PASSENGER_CANCEL_REASON_CATEGORY.getNumber()) {
            size += com.google.protobuf.CodedOutputStream.computeEnumSize(4, cancelReasonCategory_);
        }
        if(cancellingParty_
                != DemandCancellingParty.UNKNOWN.getNumber()) {
            size += com.google.protobuf.CodedOutputStream.computeEnumSize(5, cancellingParty_);
        }

        // Stores the size so the next call returns it at once.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * This method is responsible for writing all the data of the protobuf-message to the stream
     * provided.
     *
     * @param output The encapsulated stream to write the protobuf binary data to
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Writes fields in ascending field-number order, skipping the same defaults that
        // getSerializedSize skips.
        if (!rideId_.isEmpty()) {
            output.writeString(1, getRideId());
        }
        if (!cancelReason_.isEmpty()) {
            output.writeString(2, getCancelReason());
        }

        if (userId_ != null) {
            output.writeMessage(3, getUserId());
        }
        // The raw int is written as is, so an unrecognized number read earlier is passed on
        // unchanged.
        if(cancelReasonCategory_
                != PassengerCancelReasonCategory.UNKNOWN_PASSENGER_CANCEL_REASON_CATEGORY.getNumber()) {
            output.writeInt32(4, cancelReasonCategory_);
        }
        if(cancellingParty_
                != DemandCancellingParty.UNKNOWN.getNumber()) {
            output.writeInt32(5, cancellingParty_);
        }
    }

    /**
     * Assigned once in the static block; every builder, parser and clear operation starts from it.
     */
    public static final CancelRideRequest DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new CancelRideRequest();
        // Freezes the default so that no builder shares a mutable copy of it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Left null until dynamicMethod's parser branch first runs.
     */
    public static volatile Parser<CancelRideRequest> PARSER;

    /**
     * @return the shared, immutable default 'CancelRideRequest' instance.
     */
    public static CancelRideRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    /**
     * Reaches the parser through the default instance, which leads to dynamicMethod's lazy parser
     * branch.
     */
    public static Parser<CancelRideRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
