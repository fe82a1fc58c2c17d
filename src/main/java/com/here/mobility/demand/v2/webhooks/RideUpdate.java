/*
 * Holds one ride update made of six optional nested message fields (EventMetadata, StatusChange,
 * DriverVehicleDetails, CancellationInfo, a StringValue rejection reason and Price) and converts
 * it to and from the protobuf wire format. Each field is a nullable reference: null means absent,
 * the getter then substitutes that type's default instance, and the matching has-method reports
 * presence. The message's own setters are private, so callers change fields through Builder, which
 * forwards every call to its wrapped instance after copyOnWrite. Every static parse entry point
 * starts from DEFAULT_INSTANCE and ends in the stream-reading branch of dynamicMethod.
 */
package com.here.mobility.demand.v2.webhooks;

import com.here.mobility.demand.v2.common.CancellationInfo;
import com.here.mobility.demand.v2.common.Price;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class RideUpdate extends
        GeneratedMessageLite<RideUpdate, RideUpdate.Builder> implements
        RideUpdateOrBuilder {

    /**
     * Field numbers match the literals used in writeTo, getSerializedSize and the parse tags, so
     * changing one here without the others would break the wire format.
     */
    public static final int EVENT_METADATA_FIELD_NUMBER = 1;
    /**
     * Null is the only absent state; hasEventMetadata tests it, and writeTo and getSerializedSize
     * skip the field while it is null.
     */
    public EventMetadata eventMetadata_;

    @Override
    public EventMetadata getEventMetadata() {
        // Falls back to the shared default so callers never receive null, which means a caller
        // cannot tell absence from a set default without hasEventMetadata.
        return eventMetadata_ == null ? EventMetadata.getDefaultInstance() : eventMetadata_;
    }

    /**
     * Rejects null so that absence can only come from clearEventMetadata; storing
     * EventMetadata.getDefaultInstance() here still makes hasEventMetadata return true.
     */
    private void setEventMetadata(EventMetadata value) {
        if (value == null) {
            throw new NullPointerException();
        }
        eventMetadata_ = value;

    }

    private void setEventMetadata(
            EventMetadata.Builder builderForValue) {
        // Builds the builder at call time, so edits made to builderForValue afterwards do not
        // reach this field.
        eventMetadata_ = builderForValue.build();

    }

    private void mergeEventMetadata(EventMetadata value) {
        // Merges only when a real, non-default value is already stored; otherwise the incoming
        // value simply replaces the field, so merging into an absent field acts like a plain set.
        if (eventMetadata_ != null &&
                eventMetadata_ != EventMetadata.getDefaultInstance()) {
            // With existing metadata A and incoming B, a builder seeded from A takes B's set
            // fields on top; buildPartial skips the initialization check that build performs.
            eventMetadata_ = EventMetadata.newBuilder(eventMetadata_).mergeFrom(value).buildPartial();
        } else {
            eventMetadata_ = value;
        }

    }

    private void clearEventMetadata() {
        // After clearing, getEventMetadata returns the default instance again and the field is
        // left out of serialization.
        eventMetadata_ = null;

    }

    @Override
    public boolean hasEventMetadata() {
        return eventMetadata_ != null;
    }

    public static final int STATUS_CHANGE_FIELD_NUMBER = 2;
    /**
     * Same null-means-absent rule as eventMetadata_; written with field number 2, tag byte 18.
     */
    public StatusChange statusChange_;

    @Override
    public StatusChange getStatusChange() {
        return statusChange_ == null ? StatusChange.getDefaultInstance() : statusChange_;
    }

    private void setStatusChange(StatusChange value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Stores the reference as given; the value is itself an immutable message, so no copy is
        // needed for the field to stay stable.
        statusChange_ = value;

    }

    private void setStatusChange(
            StatusChange.Builder builderForValue) {
        statusChange_ = builderForValue.build();

    }

    private void mergeStatusChange(StatusChange value) {
        // The identity check against the default instance avoids building a merge copy when there
        // is nothing to merge into.
        if (statusChange_ != null &&
                statusChange_ != StatusChange.getDefaultInstance()) {
            statusChange_ = StatusChange.newBuilder(statusChange_).mergeFrom(value).buildPartial();
        } else {
            statusChange_ = value;
        }

    }

    private void clearStatusChange() {
        statusChange_ = null;

    }

    @Override
    public boolean hasStatusChange() {
        return statusChange_ != null;
    }

    public static final int DRIVER_VEHICLE_DETAILS_FIELD_NUMBER = 3;
    /**
     * Field number 3, read under tag 26; null means absent.
     */
    public DriverVehicleDetails driverVehicleDetails_;

    @Override
    public DriverVehicleDetails getDriverVehicleDetails() {
        return driverVehicleDetails_ == null ? DriverVehicleDetails.getDefaultInstance() : driverVehicleDetails_;
    }

    private void setDriverVehicleDetails(DriverVehicleDetails value) {
        if (value == null) {
            throw new NullPointerException();
        }
        driverVehicleDetails_ = value;

    }

    private void setDriverVehicleDetails(
            DriverVehicleDetails.Builder builderForValue) {
        driverVehicleDetails_ = builderForValue.build();

    }

    private void mergeDriverVehicleDetails(DriverVehicleDetails value) {
        if (driverVehicleDetails_ != null &&
                driverVehicleDetails_ != DriverVehicleDetails.getDefaultInstance()) {
            // Nested fields of the stored value that the incoming value leaves unset survive the
            // merge.
            driverVehicleDetails_ = DriverVehicleDetails.newBuilder(driverVehicleDetails_).mergeFrom(value).buildPartial();
        } else {
            driverVehicleDetails_ = value;
        }

    }

    private void clearDriverVehicleDetails() {
        driverVehicleDetails_ = null;

    }

    @Override
    public boolean hasDriverVehicleDetails() {
        return driverVehicleDetails_ != null;
    }

    public static final int CANCELLATION_INFO_FIELD_NUMBER = 4;
    /**
     * CancellationInfo comes from the common package and is shared with other messages; here it is
     * field number 4, tag 34.
     */
    public CancellationInfo cancellationInfo_;

    @Override
    public CancellationInfo getCancellationInfo() {
        return cancellationInfo_ == null ? CancellationInfo.getDefaultInstance() : cancellationInfo_;
    }

    private void setCancellationInfo(CancellationInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        cancellationInfo_ = value;

    }

    private void setCancellationInfo(
            CancellationInfo.Builder builderForValue) {
        cancellationInfo_ = builderForValue.build();

    }

    private void mergeCancellationInfo(CancellationInfo value) {
        if (cancellationInfo_ != null &&
                cancellationInfo_ != CancellationInfo.getDefaultInstance()) {
            cancellationInfo_ = CancellationInfo.newBuilder(cancellationInfo_).mergeFrom(value).buildPartial();
        } else {
            cancellationInfo_ = value;
        }

    }

    private void clearCancellationInfo() {
        cancellationInfo_ = null;

    }

    @Override
    public boolean hasCancellationInfo() {
        return cancellationInfo_ != null;
    }

    public static final int REJECTION_REASON_FIELD_NUMBER = 5;
    /**
     * Wrapping the text in StringValue makes it a message field, so an absent reason (null) stays
     * distinct from a present empty string.
     */
    public StringValue rejectionReason_;

    @Override
    public StringValue getRejectionReason() {
        return rejectionReason_ == null ? StringValue.getDefaultInstance() : rejectionReason_;
    }

    private void setRejectionReason(StringValue value) {
        if (value == null) {
            throw new NullPointerException();
        }
        rejectionReason_ = value;

    }

    private void setRejectionReason(
            StringValue.Builder builderForValue) {
        rejectionReason_ = builderForValue.build();

    }

    private void mergeRejectionReason(StringValue value) {
        if (rejectionReason_ != null &&
                rejectionReason_ != StringValue.getDefaultInstance()) {
            // Merging two StringValue messages keeps the incoming text when it is non-empty, per
            // protobuf merge rules for a scalar field.
            rejectionReason_ = StringValue.newBuilder(rejectionReason_).mergeFrom(value).buildPartial();
        } else {
            rejectionReason_ = value;
        }

    }

    private void clearRejectionReason() {
        rejectionReason_ = null;

    }

    @Override
    public boolean hasRejectionReason() {
        return rejectionReason_ != null;
    }

    public static final int PRICE_FIELD_NUMBER = 6;
    /**
     * Price comes from the common package; field number 6, read under tag 50.
     */
    public Price price_;

    @Override
    public Price getPrice() {
        return price_ == null ? Price.getDefaultInstance() : price_;
    }

    private void setPrice(Price value) {
        if (value == null) {
            throw new NullPointerException();
        }
        price_ = value;

    }

    private void setPrice(
            Price.Builder builderForValue) {
        price_ = builderForValue.build();

    }

    private void mergePrice(Price value) {
        if (price_ != null &&
                price_ != Price.getDefaultInstance()) {
            price_ = Price.newBuilder(price_).mergeFrom(value).buildPartial();
        } else {
            price_ = value;
        }

    }

    private void clearPrice() {
        // Clearing is the only way back to the absent state, since setPrice refuses null.
        price_ = null;

    }

    @Override
    public boolean hasPrice() {
        return price_ != null;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order, and each writeMessage emits the tag,
        // a length prefix and the nested bytes.
        if (eventMetadata_ != null) {
            output.writeMessage(1, getEventMetadata());
        }
        if (statusChange_ != null) {
            output.writeMessage(2, getStatusChange());
        }
        if (driverVehicleDetails_ != null) {
            output.writeMessage(3, getDriverVehicleDetails());
        }
        if (cancellationInfo_ != null) {
            output.writeMessage(4, getCancellationInfo());
        }
        if (rejectionReason_ != null) {
            output.writeMessage(5, getRejectionReason());
        }
        if (price_ != null) {
            output.writeMessage(6, getPrice());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; once cached, the value is returned directly, which is
        // correct only because the message is not changed after being built.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Starts from zero because no field is counted until its reference is non-null, so an
        // update with no fields set has size 0.
        size = 0;
        if (eventMetadata_ != null) {
            // computeMessageSize counts the tag, the length varint and the nested body; for an
            // EventMetadata body of 5 bytes that is 1 + 1 + 5 = 7 bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, getEventMetadata());
        }
        if (statusChange_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(2, getStatusChange());
        }
        if (driverVehicleDetails_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, getDriverVehicleDetails());
        }
        if (cancellationInfo_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(4, getCancellationInfo());
        }
        if (rejectionReason_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(5, getRejectionReason());
        }
        if (price_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(6, getPrice());
        }
        // Caches the total so repeated writeTo calls, which need the nested sizes for length
        // prefixes, do not recompute it.
        memoizedSerializedSize = size;
        return size;
    }

    public static RideUpdate parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload hands DEFAULT_INSTANCE to the library as the template whose
        // dynamicMethod creates and fills the new message.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RideUpdate parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The extension registry is passed through to nested readMessage calls in the parse branch
        // of dynamicMethod.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RideUpdate parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RideUpdate parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RideUpdate parseFrom(InputStream input) throws IOException {
        // Reads the stream to its end as one message; to read several messages from one stream use
        // parseDelimitedFrom instead.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RideUpdate parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RideUpdate parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes, so messages written
        // back to back can be read one at a time.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RideUpdate parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RideUpdate parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        // Takes a CodedInputStream the caller already owns, so its position and limits are left as
        // the caller configured them.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RideUpdate parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from the empty default, so a new builder has every field absent.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RideUpdate prototype) {
        // Copies the prototype in by merging into an empty message, so only the prototype's
        // present fields are carried over.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Every mutator calls copyOnWrite before touching instance, so a message already returned by
     * build() is not changed by later builder calls.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RideUpdate, Builder> implements
            RideUpdateOrBuilder {
        // Construct using com.here.mobility.demand.v2.webhooks.RideUpdate.newBuilder()
        private Builder() {
            // Begins wrapped around the immutable default; the first copyOnWrite replaces it with
            // a fresh mutable RideUpdate.
            super(DEFAULT_INSTANCE);
        }


        @Override
        public EventMetadata getEventMetadata() {
            return instance.getEventMetadata();
        }

        public Builder setEventMetadata(EventMetadata value) {
            // Must run before the private setter; skipping it would write into the shared
            // DEFAULT_INSTANCE or an already built message.
            copyOnWrite();
            instance.setEventMetadata(value);
            return this;
        }

        public Builder setEventMetadata(
                EventMetadata.Builder builderForValue) {
            copyOnWrite();
            // The builder argument is built inside the private setter, after the copy has been
            // made.
            instance.setEventMetadata(builderForValue);
            return this;
        }

        public Builder mergeEventMetadata(EventMetadata value) {
            copyOnWrite();
            // Merge rules are those of the private mergeEventMetadata: replace when absent or
            // default, otherwise merge field by field.
            instance.mergeEventMetadata(value);
            return this;
        }

        public Builder clearEventMetadata() {
            copyOnWrite();
            instance.clearEventMetadata();
            return this;
        }

        @Override
        public boolean hasEventMetadata() {
            // Reads need no copy, so getters and has-methods go straight to the wrapped instance.
            return instance.hasEventMetadata();
        }

        @Override
        public StatusChange getStatusChange() {
            return instance.getStatusChange();
        }

        public Builder setStatusChange(StatusChange value) {
            copyOnWrite();
            // Throws NullPointerException for a null value, coming from the private setter's
            // check.
            instance.setStatusChange(value);
            return this;
        }

        public Builder setStatusChange(
                StatusChange.Builder builderForValue) {
            copyOnWrite();
            instance.setStatusChange(builderForValue);
            return this;
        }

        public Builder mergeStatusChange(StatusChange value) {
            copyOnWrite();
            instance.mergeStatusChange(value);
            return this;
        }

        public Builder clearStatusChange() {
            copyOnWrite();
            instance.clearStatusChange();
            return this;
        }

        @Override
        public boolean hasStatusChange() {
            return instance.hasStatusChange();
        }

        @Override
        public DriverVehicleDetails getDriverVehicleDetails() {
            return instance.getDriverVehicleDetails();
        }

        public Builder setDriverVehicleDetails(DriverVehicleDetails value) {
            copyOnWrite();
            instance.setDriverVehicleDetails(value);
            return this;
        }

        public Builder setDriverVehicleDetails(
                DriverVehicleDetails.Builder builderForValue) {
            copyOnWrite();
            instance.setDriverVehicleDetails(builderForValue);
            return this;
        }

        public Builder mergeDriverVehicleDetails(DriverVehicleDetails value) {
            copyOnWrite();
            // Returns this so set, merge and clear calls can be chained before build().
            instance.mergeDriverVehicleDetails(value);
            return this;
        }

        public Builder clearDriverVehicleDetails() {
            copyOnWrite();
            instance.clearDriverVehicleDetails();
            return this;
        }

        @Override
        public boolean hasDriverVehicleDetails() {
            return instance.hasDriverVehicleDetails();
        }

        @Override
        public CancellationInfo getCancellationInfo() {
            return instance.getCancellationInfo();
        }

        public Builder setCancellationInfo(CancellationInfo value) {
            copyOnWrite();
            instance.setCancellationInfo(value);
            return this;
        }

        public Builder setCancellationInfo(
                CancellationInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setCancellationInfo(builderForValue);
            return this;
        }

        public Builder mergeCancellationInfo(CancellationInfo value) {
            copyOnWrite();
            instance.mergeCancellationInfo(value);
            return this;
        }

        public Builder clearCancellationInfo() {
            copyOnWrite();
            instance.clearCancellationInfo();
            return this;
        }

        @Override
        public boolean hasCancellationInfo() {
            return instance.hasCancellationInfo();
        }

        @Override
        public StringValue getRejectionReason() {
            return instance.getRejectionReason();
        }

        public Builder setRejectionReason(StringValue value) {
            copyOnWrite();
            instance.setRejectionReason(value);
            return this;
        }

        public Builder setRejectionReason(
                StringValue.Builder builderForValue) {
            copyOnWrite();
            instance.setRejectionReason(builderForValue);
            return this;
        }

        public Builder mergeRejectionReason(StringValue value) {
            copyOnWrite();
            instance.mergeRejectionReason(value);
            return this;
        }

        public Builder clearRejectionReason() {
            copyOnWrite();
            // Clearing also goes through copyOnWrite, since it changes the wrapped instance like
            // any setter.
            instance.clearRejectionReason();
            return this;
        }

        @Override
        public boolean hasRejectionReason() {
            return instance.hasRejectionReason();
        }

        @Override
        public Price getPrice() {
            return instance.getPrice();
        }

        public Builder setPrice(Price value) {
            copyOnWrite();
            instance.setPrice(value);
            return this;
        }

        public Builder setPrice(
                Price.Builder builderForValue) {
            copyOnWrite();
            instance.setPrice(builderForValue);
            return this;
        }

        public Builder mergePrice(Price value) {
            copyOnWrite();
            instance.mergePrice(value);
            return this;
        }

        public Builder clearPrice() {
            copyOnWrite();
            instance.clearPrice();
            return this;
        }

        @Override
        public boolean hasPrice() {
            return instance.hasPrice();
        }
    }

    /**
     * Single hook the protobuf runtime calls for every operation the message supports; each case
     * returns the object that operation needs.
     */
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatches on the ordinal of the requested operation.
        switch (method.ordinal()) {
            case 0: {
                // Returns a non-null object for this operation; no field check is needed because
                // the message declares no required fields.
                return DEFAULT_INSTANCE;
            }
            case 1: {
                // Visits each field pair of this and other, replacing this message's references
                // with whatever the visitor returns, such as the merged or chosen message.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RideUpdate other = (RideUpdate) arg1;
                eventMetadata_ = visitor.visitMessage(eventMetadata_, other.eventMetadata_);
                statusChange_ = visitor.visitMessage(statusChange_, other.statusChange_);
                driverVehicleDetails_ = visitor.visitMessage(driverVehicleDetails_, other.driverVehicleDetails_);
                cancellationInfo_ = visitor.visitMessage(cancellationInfo_, other.cancellationInfo_);
                rejectionReason_ = visitor.visitMessage(rejectionReason_, other.rejectionReason_);
                price_ = visitor.visitMessage(price_, other.price_);
                return this;
            }
            case 2: {
                // Fills this mutable instance in place from the stream; the returned
                // DEFAULT_INSTANCE is only a marker and not the parsed result.
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                // Loops one tag at a time until end of input or an unskippable field ends it.
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag packs field number and wire type as (number << 3) | type;
                        // length-delimited messages use type 2.
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 at end of input, which ends the loop normally.
                            case 0:
                                done = true;
                                break;
                            // Although written first, default runs only for tags matching no case,
                            // such as fields unknown to this message.
                            default: {
                                // Stop when the unknown field can't be skipped.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is (1 << 3) | 2, field 1 as a length-delimited message; tags
                            // 18, 26, 34, 42 and 50 follow the same rule for fields 2 to 6.
                            case 10: {
                                EventMetadata.Builder subBuilder = null;
                                // Keeps the earlier value when field 1 appears more than once,
                                // because readMessage below overwrites the reference.
                                if (eventMetadata_ != null) {
                                    subBuilder = eventMetadata_.toBuilder();
                                }
                                eventMetadata_ = input.readMessage(EventMetadata.parser(), extensionRegistry);
                                // A repeated occurrence is merged into the earlier one, so for two
                                // occurrences A then B the result is A with B's set fields on top.
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(eventMetadata_);
                                    eventMetadata_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 18: {
                                StatusChange.Builder subBuilder = null;
                                if (statusChange_ != null) {
                                    subBuilder = statusChange_.toBuilder();
                                }
                                // Parsed fresh with StatusChange's own parser, then merged over
                                // any earlier StatusChange as in the field 1 case.
                                statusChange_ = input.readMessage(StatusChange.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(statusChange_);
                                    statusChange_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 26: {
                                DriverVehicleDetails.Builder subBuilder = null;
                                if (driverVehicleDetails_ != null) {
                                    subBuilder = driverVehicleDetails_.toBuilder();
                                }
                                driverVehicleDetails_ = input.readMessage(DriverVehicleDetails.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(driverVehicleDetails_);
                                    driverVehicleDetails_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 34: {
                                CancellationInfo.Builder subBuilder = null;
                                if (cancellationInfo_ != null) {
                                    subBuilder = cancellationInfo_.toBuilder();
                                }
                                // The registry is forwarded so nested messages can resolve their
                                // extensions while parsing.
                                cancellationInfo_ = input.readMessage(CancellationInfo.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(cancellationInfo_);
                                    cancellationInfo_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 42: {
                                StringValue.Builder subBuilder = null;
                                if (rejectionReason_ != null) {
                                    subBuilder = rejectionReason_.toBuilder();
                                }
                                rejectionReason_ = input.readMessage(StringValue.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(rejectionReason_);
                                    rejectionReason_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 50: {
                                Price.Builder subBuilder = null;
                                if (price_ != null) {
                                    subBuilder = price_.toBuilder();
                                }
                                // The last field in the stream still merges over any earlier
                                // Price, so field order in the input does not drop data.
                                price_ = input.readMessage(Price.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(price_);
                                    price_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the parse error unchecked because dynamicMethod cannot declare
                        // checked exceptions.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Turns a plain IOException into an InvalidProtocolBufferException with
                        // the same message before wrapping, so both failure kinds reach the caller
                        // as the same type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case 3: {
                // Returns null for this operation; no field here needs extra work.
                return null;
            }
            case 4: {
                // Returns a fresh empty, mutable instance, which copyOnWrite and parsing then
                // fill.
                return new RideUpdate();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                return DEFAULT_INSTANCE;
            }
            case 7: {
                // Double-checked locking: the unsynchronized check avoids the lock once PARSER is
                // set, and the second check inside the lock keeps two threads from both creating
                // it.
                if (PARSER == null) {
                    synchronized (RideUpdate.class) {
                        if (PARSER == null) {
                            // The parser uses DEFAULT_INSTANCE as its template, so it parses
                            // through this same dynamicMethod.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                                    RideUpdate>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached only for an operation ordinal above 7, which this message does not handle.
        throw new UnsupportedOperationException();
    }


    /**
     * Shared, frozen empty message; getters of other messages and the parse entry points here all
     * use it as their starting point.
     */
    public static final RideUpdate DEFAULT_INSTANCE;

    static {
        // Created once at class load; makeImmutable must follow before the instance is handed out,
        // since builders and parsers start from it.
        DEFAULT_INSTANCE = new RideUpdate();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static RideUpdate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Volatile so that a parser published by one thread inside the lock is fully visible to
     * threads reading it without the lock.
     */
    public static volatile Parser<RideUpdate> PARSER;

    public static Parser<RideUpdate> parser() {
        // Goes through getParserForType, which reaches the lazy parser branch of dynamicMethod and
        // so shares the single PARSER instance.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
