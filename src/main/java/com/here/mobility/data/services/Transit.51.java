/*
 * Defines protobuf-lite message classes for a transit response whose nested Addr message holds two
 * doubles, ten StringValue fields, a Transports message and an At message. Each Builder wraps one
 * message instance: every mutator calls copyOnWrite and then forwards to the same-named method on
 * that instance, and every getter only reads from it, so reads through a builder reflect the
 * writes made before them. Addr writes its fields 1 to 14 in ascending order and skips doubles
 * equal to zero and message fields that are null. getSerializedSize applies the same skip rules,
 * so the length it reports matches the bytes that writeTo emits.
 */
package com.here.mobility.data.services;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.StringValue;

import java.io.IOException;

/**
 * Outer holder with no state of its own; it only groups the message types and their read
 * interfaces.
 */
public final class Transit {

    /**
     * Read view shared by TransitResponse and its Builder, so code can read the data field from
     * either one without knowing which it holds.
     */
    public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {
        TransitResponse.Res getData();

        /**
         * Lets callers tell an unset data field apart from one that holds a value.
         */
        boolean hasData();
    }

    public static final class TransitResponse extends
            GeneratedMessageLite<TransitResponse, TransitResponse.Builder> implements
            TransitResponseOrBuilder {
        /**
         * Shared starting point that the private TransitResponse.Builder constructor passes to its
         * superclass as the template.
         */
        public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();
        /**
         * Message whose fields live in public members. An unset message field is null and an unset
         * double is 0.0, and serialization leaves out both.
         */
        public static final class Addr extends
                GeneratedMessageLite<Addr, Addr.Builder> implements AddrOrBuilder {
            /**
             * Template that every Addr.Builder starts from through its private constructor.
             */
            public static final Addr DEFAULT_INSTANCE = new Addr();
            /**
             * Null while unset. hasAt tests exactly this, and both the size and the write steps
             * skip field 14 when it is null.
             */
            public At at_;
            /**
             * Each StringValue member from here to street_ is null while unset. Its has method
             * checks for null, and its getter, where shown, returns StringValue's default instance
             * in place of null.
             */
            public StringValue ccode_;
            public StringValue city_;
            public StringValue country_;
            public StringValue district_;
            public StringValue info_;
            public StringValue name_;
            public StringValue number_;
            public StringValue postal_;
            public StringValue state_;
            public StringValue street_;
            /**
             * Written as field 12. getTransports returns Transports' default instance while this
             * is null.
             */
            public Transports transports_;
            /**
             * Written as field 1 only when it is not 0.0. A value of -0.0 also compares equal to
             * 0D and is dropped, while NaN is not equal to 0D and is written.
             */
            public double x_;
            /**
             * Written as field 2 under the same zero rule as x_. There is no has method for it, so
             * a stored 0.0 cannot be told apart from an unset value.
             */
            public double y_;

            /**
             * Mutable front end for Addr. Mutators change the wrapped instance and return this for
             * chaining, and readers answer from that same instance.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<Addr, Builder> implements AddrOrBuilder {
                /**
                 * Overload that takes a StringValue.Builder. Addr.setInfo decides what gets
                 * stored; this method only guards the call and forwards it.
                 */
                public Builder setInfo(StringValue.Builder b) {
                    // Must come before the forwarded call: copyOnWrite makes the builder work on
                    // its own instance, so a message already returned by build is not altered by
                    // later calls.
                    copyOnWrite();
                    ((Addr) this.instance).setInfo(b);
                    return this;
                }

                public Builder setInfo(StringValue info) {
                    copyOnWrite();
                    ((Addr) this.instance).setInfo(info);
                    return this;
                }

                /**
                 * Same guard-then-forward step as the setters, delegating to Addr.mergeInfo.
                 */
                public Builder mergeInfo(StringValue info) {
                    copyOnWrite();
                    ((Addr) this.instance).mergeInfo(info);
                    return this;
                }

                public Builder clearInfo() {
                    copyOnWrite();
                    ((Addr) this.instance).clearInfo();
                    return this;
                }

                /**
                 * Reads the live instance, so it reflects every set, merge or clear made through
                 * this builder so far. It needs no copyOnWrite because nothing is changed.
                 */
                @Override
                public StringValue getInfo() {
                    return ((Addr) this.instance).getInfo();
                }

                @Override
                public boolean hasInfo() {
                    return ((Addr) this.instance).hasInfo();
                }

                /**
                 * Private, so an Addr.Builder always starts from Addr.DEFAULT_INSTANCE.
                 */
                private Builder() {
                    super(Addr.DEFAULT_INSTANCE);
                }

                /**
                 * getX reads x_ directly and writeTo skips field 1 whenever x_ is 0.0, so a zero
                 * stored through this method produces no bytes at all.
                 */
                public Builder setX(double value) {
                    copyOnWrite();
                    ((Addr) this.instance).setX(value);
                    return this;
                }
                public Builder setY(double value) {
                    copyOnWrite();
                    ((Addr) this.instance).setY(value);
                    return this;
                }
                /**
                 * Like every mutator here, this runs copyOnWrite first, so a message that has
                 * already been built keeps its x value.
                 */
                public Builder clearX() {
                    copyOnWrite();
                    ((Addr) this.instance).clearX();
                    return this;
                }
                public Builder clearY() {
                    copyOnWrite();
                    ((Addr) this.instance).clearY();
                    return this;
                }
                @Override
                public double getX() {
                    return ((Addr) this.instance).getX();
                }
                @Override
                public double getY() {
                    return ((Addr) this.instance).getY();
                }

                /**
                 * Name follows the same set, merge, clear, get and has pattern as info, and it
                 * serializes as field 3.
                 */
                public Builder setName(StringValue.Builder b) {
                    copyOnWrite();
                    ((Addr) this.instance).setName(b);
                    return this;
                }
                public Builder setName(StringValue name) {
                    copyOnWrite();
                    ((Addr) this.instance).setName(name);
                    return this;
                }

                public Builder mergeName(StringValue name) {
                    copyOnWrite();
                    ((Addr) this.instance).mergeName(name);
                    return this;
                }
                public Builder clearName() {
                    copyOnWrite();
                    ((Addr) this.instance).clearName();
                    return this;
                }
                @Override
                public StringValue getName() {
                    return ((Addr) this.instance).getName();
                }
                @Override
                public boolean hasName() {
                    return ((Addr) this.instance).hasName();
                }

                /**
                 * Number serializes as field 11 and goes through the same guard-then-forward path.
                 */
                public Builder setNumber(StringValue.Builder b) {
                    copyOnWrite();
                    ((Addr) this.instance).setNumber(b);
                    return this;
                }
                public Builder setNumber(StringValue number) {
                    copyOnWrite();
                    ((Addr) this.instance).setNumber(number);
                    return this;
                }

                public Builder mergeNumber(StringValue number) {
                    copyOnWrite();
                    ((Addr) this.instance).mergeNumber(number);
                    return this;
                }
                public Builder clearNumber() {
                    copyOnWrite();
                    ((Addr) this.instance).clearNumber();
                    return this;
                }
                @Override
                public StringValue getNumber() {
                    return ((Addr) this.instance).getNumber();
                }
                @Override
                public boolean hasNumber() {
                    return ((Addr) this.instance).hasNumber();
                }

                /**
                 * Postal serializes as field 8.
                 */
                public Builder setPostal(StringValue.Builder b) {
                    copyOnWrite();
                    ((Addr) this.instance).setPostal(b);
                    return this;
                }
                public Builder setPostal(StringValue postal) {
                    copyOnWrite();
                    ((Addr) this.instance).setPostal(postal);
                    return this;
                }

                public Builder mergePostal(StringValue postal) {
                    copyOnWrite();
                    ((Addr) this.instance).mergePostal(postal);
                    return this;
                }
                public Builder clearPostal() {
                    copyOnWrite();
                    ((Addr) this.instance).clearPostal();
                    return this;
                }
                @Override
                public StringValue getPostal() {
                    return ((Addr) this.instance).getPostal();
                }
                @Override
                public boolean hasPostal() {
                    return ((Addr) this.instance).hasPostal();
                }

                /**
                 * Ccode serializes as field 5.
                 */
                public Builder setCcode(StringValue.Builder b) {
                    copyOnWrite();
                    ((Addr) this.instance).setCcode(b);
                    return this;
                }
                public Builder setCcode(StringValue ccode) {
                    copyOnWrite();
                    ((Addr) this.instance).setCcode(ccode);
                    return this;
                }

                public Builder mergeCcode(StringValue ccode) {
                    copyOnWrite();
                    ((Addr) this.instance).mergeCcode(ccode);
                    return this;
                }
                public Builder clearCcode() {
                    copyOnWrite();
                    ((Addr) this.instance).clearCcode();
                    return this;
                }
                @Override
                public StringValue getCcode() {
                    return ((Addr) this.instance).getCcode();
                }
                @Override
                public boolean hasCcode() {
                    return ((Addr) this.instance).hasCcode();
                }

                /**
                 * Country serializes as field 4.
                 */
                public Builder setCountry(StringValue.Builder b) {
                    copyOnWrite();
                    ((Addr) this.instance).setCountry(b);
                    return this;
                }
                public Builder setCountry(StringValue country) {
                    copyOnWrite();
                    ((Addr) this.instance).setCountry(country);
                    return this;
                }

                public Builder mergeCountry(StringValue country) {
                    copyOnWrite();
                    ((Addr) this.instance).mergeCountry(country);
                    return this;
                }
                public Builder clearCountry() {
                    copyOnWrite();
                    ((Addr) this.instance).clearCountry();
                    return this;
                }
                @Override
                public StringValue getCountry() {
                    return ((Addr) this.instance).getCountry();
                }
                @Override
                public boolean hasCountry() {
                    return ((Addr) this.instance).hasCountry();
                }

                /**
                 * City serializes as field 7.
                 */
                public Builder setCity(StringValue.Builder b) {
                    copyOnWrite();
                    ((Addr) this.instance).setCity(b);
                    return this;
                }
                public Builder setCity(StringValue city) {
                    copyOnWrite();
                    ((Addr) this.instance).setCity(city);
                    return this;
                }

                public Builder mergeCity(StringValue city) {
                    copyOnWrite();
                    ((Addr) this.instance).mergeCity(city);
                    return this;
                }
                public Builder clearCity() {
                    copyOnWrite();
                    ((Addr) this.instance).clearCity();
                    return this;
                }
                @Override
                public StringValue getCity() {
                    return ((Addr) this.instance).getCity();
                }
                @Override
                public boolean hasCity() {
                    return ((Addr) this.instance).hasCity();
                }

                /**
                 * District serializes as field 9.
                 */
                public Builder setDistrict(StringValue.Builder b) {
                    copyOnWrite();
                    ((Addr) this.instance).setDistrict(b);
                    return this;
                }
                public Builder setDistrict(StringValue district) {
                    copyOnWrite();
                    ((Addr) this.instance).setDistrict(district);
                    return this;
                }

                public Builder mergeDistrict(StringValue district) {
                    copyOnWrite();
                    ((Addr) this.instance).mergeDistrict(district);
                    return this;
                }
                public Builder clearDistrict() {
                    copyOnWrite();
                    ((Addr) this.instance).clearDistrict();
                    return this;
                }
                @Override
                public StringValue getDistrict() {
                    return ((Addr) this.instance).getDistrict();
                }
                @Override
                public boolean hasDistrict() {
                    return ((Addr) this.instance).hasDistrict();
                }

                /**
                 * Street serializes as field 10. Its getter on Addr returns the StringValue
                 * default while the field is unset.
                 */
                public Builder setStreet(StringValue.Builder b) {
                    copyOnWrite();
                    ((Addr) this.instance).setStreet(b);
                    return this;
                }
                public Builder setStreet(StringValue street) {
                    copyOnWrite();
                    ((Addr) this.instance).setStreet(street);
                    return this;
                }

                public Builder mergeStreet(StringValue street) {
                    copyOnWrite();
                    ((Addr) this.instance).mergeStreet(street);
                    return this;
                }
                public Builder clearStreet() {
                    copyOnWrite();
                    ((Addr) this.instance).clearStreet();
                    return this;
                }
                @Override
                public StringValue getStreet() {
                    return ((Addr) this.instance).getStreet();
                }
                @Override
                public boolean hasStreet() {
                    return ((Addr) this.instance).hasStreet();
                }

                /**
                 * State serializes as field 6.
                 */
                public Builder setState(StringValue.Builder b) {
                    copyOnWrite();
                    ((Addr) this.instance).setState(b);
                    return this;
                }
                public Builder setState(StringValue state) {
                    copyOnWrite();
                    ((Addr) this.instance).setState(state);
                    return this;
                }

                public Builder mergeState(StringValue state) {
                    copyOnWrite();
                    ((Addr) this.instance).mergeState(state);
                    return this;
                }
                public Builder clearState() {
                    copyOnWrite();
                    ((Addr) this.instance).clearState();
                    return this;
                }
                @Override
                public StringValue getState() {
                    return ((Addr) this.instance).getState();
                }
                @Override
                public boolean hasState() {
                    return ((Addr) this.instance).hasState();
                }

                /**
                 * Transports follows the same pattern with a nested message type in place of
                 * StringValue. The field serializes as field 12.
                 */
                public Builder setTransports(Transports.Builder b) {
                    copyOnWrite();
                    ((Addr) this.instance).setTransports(b);
                    return this;
                }
                public Builder setTransports(Transports transports) {
                    copyOnWrite();
                    ((Addr) this.instance).
                        setTransports(transports);
                    return this;
                }

                public Builder mergeTransports(Transports transports) {
                    copyOnWrite();
                    ((Addr) this.instance).
                        mergeTransports(transports);
                    return this;
                }
                public Builder clearTransports() {
                    copyOnWrite();
                    ((Addr) this.instance).clearTransports();
                    return this;
                }
                @Override
                public Transports getTransports() {
                    return ((Addr) this.instance).getTransports();
                }
                @Override
                public boolean hasTransports() {
                    return ((Addr) this.instance).hasTransports();
                }

                /**
                 * At serializes as field 14, the last field that writeTo emits.
                 */
                public Builder setAt(At.Builder b) {
                    copyOnWrite();
                    ((Addr) this.instance).setAt(b);
                    return this;
                }
                public Builder setAt(At at) {
                    copyOnWrite();
                    ((Addr) this.instance).setAt(at);
                    return this;
                }
                public Builder mergeAt(At at) {
                    copyOnWrite();
                    ((Addr) this.instance).mergeAt(at);
                    return this;
                }
                public Builder clearAt() {
                    copyOnWrite();
                    ((Addr) this.instance).clearAt();
                    return this;
                }
                @Override
                public At getAt() {
                    return ((Addr) this.instance).getAt();
                }
                /**
                 * Forwards the null test on at_, so it is true after any setAt, even one with an
                 * empty At.
                 */
                @Override
                public boolean hasAt() {
                    return ((Addr) this.instance).hasAt();
                }
            }

            // The size is computed once and then served from memoizedSerializedSize.
            @Override
            public int getSerializedSize() {
                // memoizedSerializedSize holds -1 until the first call. Any other value is
                // returned as it is, so the walk below runs only once per instance.
                int size = this.memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }

                // Starts from zero because -1 served only as the "not yet computed" marker.
                size = 0;
                // Each nonzero double costs a one-byte tag plus eight fixed bytes. For example, x_
                // = 1.5 adds 9.
                if (x_ != 0D) {
                    size += CodedOutputStream.computeDoubleSize(1, x_);
                }
                if (y_ != 0D) {
                    size += CodedOutputStream.computeDoubleSize(2, y_);
                }

                // Each message field costs a one-byte tag, since every field number here is below
                // 16, plus a varint length and the nested size. A name of "Main" nests as 1 + 1 +
                // 4 = 6 bytes and so adds 1 + 1 + 6 = 8.
                if (this.name_ != null) {
                    size += CodedOutputStream.computeMessageSize(3, getName());
                }
                if (this.country_ != null) {
                    size += CodedOutputStream.computeMessageSize(4, getCountry());
                }
                if (this.ccode_ != null) {
                    size += CodedOutputStream.computeMessageSize(5, getCcode());
                }
                if (this.state_ != null) {
                    size += CodedOutputStream.computeMessageSize(6, getState());
                }
                if (this.city_ != null) {
                    size += CodedOutputStream.computeMessageSize(7, getCity());
                }
                if (this.postal_ != null) {
                    size += CodedOutputStream.computeMessageSize(8, getPostal());
                }
                if (this.district_ != null) {
                    size += CodedOutputStream.computeMessageSize(9, getDistrict());
                }
                if (this.street_ != null) {
                    size += CodedOutputStream.computeMessageSize(10, getStreet());
                }
                if (this.number_ != null) {
                    size += CodedOutputStream.computeMessageSize(11, getNumber());
                }
                // computeMessageSize asks the nested Transports for its own serialized size, so
                // its cost includes everything inside it.
                if (this.transports_ != null) {
                    size += CodedOutputStream.computeMessageSize(12, getTransports());
                }
                if (this.info_ != null) {
                    size += CodedOutputStream.computeMessageSize(13, getInfo());
                }
                if (this.at_ != null) {
                    size += CodedOutputStream.computeMessageSize(14, getAt());
                }

                // Cached so that later calls, including those from an enclosing message's size
                // step, return at once. With x_ = 1.5, y_ = 0 and only the name "Main" set, the
                // cached total is 9 + 0 + 8 = 17.
                this.memoizedSerializedSize = size;
                return size;
            }

            /**
             * Never returns null. An unset state gives StringValue's shared default, so use
             * hasState to tell an unset state from an empty one.
             */
            @Override
            public StringValue getState() {
                StringValue state = this.state_;
                return state == null ? StringValue.getDefaultInstance() : state;
            }

            /**
             * Same null-to-default rule as getState.
             */
            @Override
            public StringValue getStreet() {
                StringValue street = this.street_;
                return street == null ? StringValue.getDefaultInstance() : street;
            }

            /**
             * Returns Transports' default instance while transports_ is null, so callers can read
             * from the result without a null check.
             */
            @Override
            public Transports getTransports() {
                Transports transports = this.transports_;
                return transports == null ? Transports.getDefaultInstance() : transports;
            }

            /**
             * Returns 0.0 both for an unset x and for an explicit zero, because there is no hasX.
             */
            @Override
            public double getX() {
                return x_;
            }

            @Override
            public double getY() {
                return y_;
            }

            /**
             * Presence is a pure null check, so a message that is set but empty still counts as
             * present and is still serialized.
             */
            @Override
            public boolean hasAt() {
                return at_ != null;
            }

            @Override
            public boolean hasCcode() {
                return ccode_ != null;
            }

            @Override
            public boolean hasCity() {
                return city_ != null;
            }

            @Override
            public boolean hasCountry() {
                return country_ != null;
            }

            @Override
            public boolean hasDistrict() {
                return district_ != null;
            }

            @Override
            public boolean hasInfo() {
                return info_ != null;
            }

            @Override
            public boolean hasName() {
                return name_ != null;
            }

            @Override
            public boolean hasNumber() {
                return number_ != null;
            }

            @Override
            public boolean hasPostal() {
                return postal_ != null;
            }

            @Override
            public boolean hasState() {
                return state_ != null;
            }

            @Override
            public boolean hasStreet() {
                return street_ != null;
            }

            @Override
            public boolean hasTransports() {
                return transports_ != null;
            }

            /**
             * The conditions and field numbers here must stay identical to those in
             * getSerializedSize. An enclosing message writes the length computed there in front of
             * these bytes, and any mismatch would corrupt the stream.
             */
            @Override
            public void writeTo(CodedOutputStream output)
                    throws IOException {
                // Fields go out in ascending number order, from 1 to 14.
                if (x_ != 0D) {
                    output.writeDouble(1, x_);
                }
                if (y_ != 0D) {
                    output.writeDouble(2, y_);
                }

                // getName is called only after the null check, so the default substitute is never
                // written for an unset name.
                if (this.name_ != null) {
                    output.writeMessage(3, getName());
                }
                if (this.country_ != null) {
                    output.writeMessage(4, getCountry());
                }
                if (this.ccode_ != null) {
                    output.writeMessage(5, getCcode());
                }
                if (this.state_ != null) {
                    output.writeMessage(6, getState());
                }
                if (this.city_ != null) {
                    output.writeMessage(7, getCity());
                }
                if (this.postal_ != null) {
                    output.writeMessage(8, getPostal());
                }
                if (this.district_ != null) {
                    output.writeMessage(9, getDistrict());
                }
                if (this.street_ != null) {
                    output.writeMessage(10, getStreet());
                }
                if (this.number_ != null) {
                    output.writeMessage(11, getNumber());
                }
                if (this.transports_ != null) {
                    output.writeMessage(12, getTransports());
                }
                if (this.info_ != null) {
                    output.writeMessage(13, getInfo());
                }
                // Field 14 is emitted last. Nothing follows it, and no unknown fields are written
                // here.
                if (this.at_ != null) {
                    output.writeMessage(14, getAt());
                }
            }
        }

        /**
         * Builder for the outer response. It uses the same copyOnWrite-then-forward pattern over
         * the single data field.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<TransitResponse, Builder> implements TransitResponseOrBuilder {
            /**
             * Private, so each TransitResponse.Builder begins from
             * TransitResponse.DEFAULT_INSTANCE.
             */
            private Builder() {
                super(TransitResponse.DEFAULT_INSTANCE);
            }

            /**
             * Overload that takes a Res.Builder. TransitResponse.setData decides what gets stored.
             */
            public Builder setData(Res.Builder b) {
                copyOnWrite();
                ((TransitResponse) this.instance).setData(b);
                return this;
            }
            public Builder setData(Res data) {
                copyOnWrite();
                ((TransitResponse) this.instance).setData(data);
                return this;
            }

            /**
             * Guarded by copyOnWrite like the setters, so a response that has already been built
             * keeps its data.
             */
            public Builder mergeData(Res data) {
                copyOnWrite();
                ((TransitResponse) this.instance).mergeData(data);
                return this;
            }
            public Builder clearData() {
                copyOnWrite();
                ((TransitResponse) this.instance).clearData();
                return this;
            }
            /**
             * Reads the current instance, so it shows the effect of the set, merge and clear calls
             * made so far.
             */
            @Override
            public Res getData() {
                return ((TransitResponse) this.instance).getData();
            }
            /**
             * Forwards the presence check to the wrapped instance.
             */
            @Override
            public boolean hasData() {
                return ((TransitResponse) this.instance).hasData();
            }
        }

        /**
         * Read view implemented by both Addr and Addr.Builder. It has a has method for every
         * message field but none for the two doubles.
         */
        public interface AddrOrBuilder extends MessageLiteOrBuilder {
            At getAt();

            StringValue getCcode();

            StringValue getCity();

            StringValue getCountry();

            StringValue getDistrict();

            StringValue getInfo();

            StringValue getName();

            StringValue getNumber();

            StringValue getPostal();

            StringValue getState();

            StringValue getStreet();

            Transports getTransports();

            /**
             * There is no matching has method for the doubles, so zero and unset look the same
             * through this view.
             */
            double getX();

            double getY();

            /**
             * Each has method reports presence for one message field, which its getter cannot show
             * if it returns a default when the field is unset.
             */
            boolean hasAt();

            boolean hasCcode();

            boolean hasCity();

            boolean hasCountry();

            boolean hasDistrict();

            boolean hasInfo();

            boolean hasName();

            boolean hasNumber();

            boolean hasPostal();

            boolean hasState();

            boolean hasStreet();

            boolean hasTransports();
        }
    }
}
