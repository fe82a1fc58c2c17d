/*
 * Defines the TransitResponse protocol buffer lite message and its nested Dep message, which holds
 * one time string and nine optional sub-message fields numbered 1 to 10. Readers use the has and
 * get accessors: a null field means unset, and the getter returns a default instance in its place.
 * Writers go through the nested Builder classes, which copy the wrapped instance on first write
 * and then call the message's private setters. writeTo and getSerializedSize walk the fields in
 * the same order under the same presence tests, and dynamicMethod dispatches the runtime's
 * requests to merge, parse, create instances and builders, and fetch the lazily built parser.
 */
package com.here.mobility.data.services;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import f.g.e.s0;

import java.io.IOException;

// This file shows part of the Transit class: the Dep message nested in TransitResponse, with its
// fields, parsing, accessors, serialization and builder. It uses these members declared elsewhere:
//   private void clearActivities()
//   private void clearAddr()
//   private void clearAp()
//   private void clearFreq()
//   private void clearJourneyCtx()
//   private void clearPlatform()
//   private void clearRt()
//   private void clearStn()
//   private void clearTime()
//   private void clearTransport()
//   public static Dep getDefaultInstance()
//   private void mergeActivities(Activities activities_)
//   private void mergeAddr(Addr addr_)
//   public static Parser<Dep> parser()
//   private void setActivities(Activities.Builder builder)
//   private void setActivities(Activities activities_)
//   private void setAddr(Addr.Builder builder)
//   private void setAddr(Addr addr_)
//   private void setAp(AP.Builder builder)
//   private void setAp(AP ap_)
//   private void setFreq(Freq.Builder builder)
//   private void setFreq(Freq freq_)
//   private void setJourneyCtx(s0.b b1)
public final class Transit {

    /**
     * Read side shared by TransitResponse and its Builder, so calling code can query the data
     * field without knowing which of the two it holds.
     */
    public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {
        boolean hasData();

        TransitResponse.Res getData();
    }

    /**
     * Outer response message; its Builder below changes it only through the message's setData,
     * mergeData and clearData methods, after copyOnWrite.
     */
    public static final class TransitResponse extends
            GeneratedMessageLite<TransitResponse, TransitResponse.Builder> implements
            TransitResponseOrBuilder {
        /**
         * Volatile, so a parser assigned by one thread is seen fully constructed by any other
         * thread that reads a non-null value.
         */
        public static volatile Parser<TransitResponse> PARSER;
        /**
         * Shared empty message that TransitResponse.Builder starts from; builders copy it before
         * their first change instead of editing it.
         */
        public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

        /**
         * Mutable front for TransitResponse: reads forward to the wrapped instance, and each
         * mutator calls copyOnWrite first so the change lands on a private copy rather than on
         * DEFAULT_INSTANCE.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TransitResponse, Builder> implements
                TransitResponseOrBuilder {
            /**
             * Resolves to TransitResponse.DEFAULT_INSTANCE, so a fresh builder reports hasData as
             * whatever the empty message reports.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasData() {
                return instance.hasData();
            }

            @Override
            public Res getData() {
                return instance.getData();
            }

            /**
             * Replaces the data field as a whole; a null value reaches the message's setData after
             * copyOnWrite has already run.
             */
            public Builder setData(Res value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }

            public Builder setData(
                    Res.Builder builderForValue) {
                copyOnWrite();
                instance.setData(builderForValue);
                return this;
            }

            /**
             * Delegates the combining of value with any data already present to the message's
             * mergeData.
             */
            public Builder mergeData(Res value) {
                copyOnWrite();
                instance.mergeData(value);
                return this;
            }

            /**
             * copyOnWrite runs even here, so clearing never alters the shared default instance.
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }
        }

        /**
         * Read contract shared by Dep and Dep.Builder; for each message field, has reports
         * presence and get never returns null, because every Dep getter substitutes a default when
         * its field is null.
         */
        public interface DepOrBuilder extends MessageLiteOrBuilder {
            boolean hasPlatform();

            s0 getPlatform();

            /**
             * Empty string when unset; strings here carry no separate presence flag, so there is
             * no hasTime and an empty time cannot be told apart from a missing one.
             */
            String getTime();

            ByteString
            getTimeBytes();

            boolean hasJourneyCtx();

            s0 getJourneyCtx();

            boolean hasRt();

            RT getRt();

            boolean hasStn();

            Stn getStn();

            boolean hasAddr();

            Addr getAddr();

            boolean hasTransport();

            Transport getTransport();

            boolean hasAp();

            AP getAp();

            boolean hasFreq();

            Freq getFreq();

            boolean hasActivities();

            Activities getActivities();
        }

        /**
         * Message whose setters are all private, so outside code can only change a Dep through
         * Dep.Builder; parsing in dynamicMethod writes the fields directly.
         */
        public static final class Dep extends
                GeneratedMessageLite<
                        Dep, Dep.Builder> implements
                DepOrBuilder {
            /**
             * Null means unset: hasPlatform tests exactly this, and writeTo skips the field only
             * when it is null, so an explicitly set empty value is still written as a tag with
             * length 0.
             */
            public s0 platform_;

            @Override
            public boolean hasPlatform() {
                return platform_ != null;
            }

            @Override
            public s0 getPlatform() {
                // Returns s0.b when unset so callers never have to handle null.
                return platform_ == null ? s0.b : platform_;
            }

            private void setPlatform(s0 value) {
                // getClass() serves as the null check: a null value throws NullPointerException
                // here before platform_ is touched.
                value.getClass();
                platform_ = value;
            }

            private void setPlatform(
                    s0.b builderForValue) {
                // Stores the result of builderForValue.build() made at this moment; a null builder
                // throws NullPointerException from the build call.
                platform_ = builderForValue.build();
            }

            /**
             * Starts as the empty string and never becomes null, since both setters reject null;
             * writeTo, getSerializedSize and the merge code call isEmpty on it without a null
             * check.
             */
            public String time_ = "";

            @Override
            public String getTime() {
                return time_;
            }

            @Override
            public ByteString
            getTimeBytes() {
                // Encodes time_ afresh on every call and returns a new ByteString; for example a
                // time_ of "12:05" gives five bytes, one per ASCII character.
                return ByteString.copyFromUtf8(time_);
            }

            private void setTime(
                    String value) {
                // Explicit null check so a null fails here rather than later in writeTo's isEmpty
                // call.
                if (value == null) {
                    throw new NullPointerException();
                }

                time_ = value;
            }

            private void setTimeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8 before storing, so time_ always holds
                // text that writeString can write back; a ByteString holding a single 0xFF byte
                // throws here and time_ keeps its old value.
                checkByteStringIsUtf8(value);
                time_ = value.toStringUtf8();
            }

            /**
             * Same presence rule as platform_: null is unset, hasJourneyCtx tests for null, and
             * the getter falls back to s0.b.
             */
            public s0 journeyCtx_;

            @Override
            public boolean hasJourneyCtx() {
                return journeyCtx_ != null;
            }

            @Override
            public s0 getJourneyCtx() {
                return journeyCtx_ == null ? s0.b : journeyCtx_;
            }

            /**
             * Same getClass null check as setPlatform, so a null value throws and journeyCtx_
             * keeps its previous value.
             */
            private void setJourneyCtx(s0 value) {
                value.getClass();
                journeyCtx_ = value;
            }

            /**
             * Null means unset; getRt substitutes RT.getDefaultInstance(), and writeTo writes
             * field 4 only when this is non-null.
             */
            public RT rt_;

            @Override
            public boolean hasRt() {
                return rt_ != null;
            }

            @Override
            public RT getRt() {
                return rt_ == null ? RT.getDefaultInstance() : rt_;
            }

            /**
             * Rejects null through getClass(), so this method can never set rt_ to null.
             */
            private void setRt(RT value) {
                value.getClass();
                rt_ = value;
            }

            private void setRt(
                    RT.Builder builderForValue) {
                // Stores the built value; a null builder throws NullPointerException from the
                // build call.
                rt_ = builderForValue.build();
            }

            /**
             * Null means unset; getStn substitutes Stn.getDefaultInstance(), and field 5 is
             * written only when this is non-null.
             */
            public Stn stn_;

            @Override
            public boolean hasStn() {
                return stn_ != null;
            }

            @Override
            public Stn getStn() {
                return stn_ == null ? Stn.getDefaultInstance() : stn_;
            }

            /**
             * getClass() rejects null before assignment, as in the other message setters.
             */
            private void setStn(Stn value) {
                value.getClass();
                stn_ = value;
            }

            private void setStn(
                    Stn.Builder builderForValue) {
                stn_ = builderForValue.build();
            }

            /**
             * Only read within Dep itself; changes arrive through Builder.setAddr, mergeAddr and
             * clearAddr, which forward to the message's private methods of those names, or through
             * parsing field 6.
             */
            public Addr addr_;

            @Override
            public boolean hasAddr() {
                return addr_ != null;
            }

            @Override
            public Addr getAddr() {
                return addr_ == null ? Addr.getDefaultInstance() : addr_;
            }

            /**
             * Null means unset; getTransport substitutes Transport.getDefaultInstance(), and field
             * 7 is written only when this is non-null.
             */
            public Transport transport_;

            @Override
            public boolean hasTransport() {
                return transport_ != null;
            }

            @Override
            public Transport getTransport() {
                return transport_ == null ? Transport.getDefaultInstance() : transport_;
            }

            /**
             * A null value throws NullPointerException from getClass() and leaves transport_
             * unchanged.
             */
            private void setTransport(Transport value) {
                value.getClass();
                transport_ = value;
            }

            private void setTransport(
                    Transport.Builder builderForValue) {
                transport_ = builderForValue.build();
            }

            /**
             * Changed through Builder.setAp, mergeAp and clearAp, which forward to the message's
             * private methods, or by parsing field 8; null means unset.
             */
            public AP ap_;

            @Override
            public boolean hasAp() {
                return ap_ != null;
            }

            @Override
            public AP getAp() {
                // The default instance returned here is not stored, so hasAp stays false after
                // this call.
                return ap_ == null ? AP.getDefaultInstance() : ap_;
            }

            /**
             * Changed through the Builder's freq methods or by parsing field 9; null means unset
             * and getFreq then returns Freq.getDefaultInstance().
             */
            public Freq freq_;

            @Override
            public boolean hasFreq() {
                return freq_ != null;
            }

            @Override
            public Freq getFreq() {
                return freq_ == null ? Freq.getDefaultInstance() : freq_;
            }

            /**
             * Changed through the Builder's activities methods or by parsing field 10; null means
             * unset and the field is then left out of writeTo.
             */
            public Activities activities_;

            @Override
            public boolean hasActivities() {
                return activities_ != null;
            }

            @Override
            public Activities getActivities() {
                return activities_ == null ? Activities.getDefaultInstance() : activities_;
            }

            /**
             * Writes set fields in ascending field-number order from 1 to 10; message fields are
             * written whenever non-null, even if empty, while time is written only when non-empty,
             * so an empty time and an unset one read back the same.
             */
            @Override
            public void writeTo(CodedOutputStream output)
                    throws IOException {
                if (platform_ != null) {
                    output.writeMessage(1, getPlatform());
                }
                // Same emptiness test as in getSerializedSize; if the two disagreed, a parent's
                // length prefix would not match the bytes written here.
                if (!time_.isEmpty()) {
                    output.writeString(2, getTime());
                }
                if (journeyCtx_ != null) {
                    output.writeMessage(3, getJourneyCtx());
                }
                if (rt_ != null) {
                    output.writeMessage(4, getRt());
                }
                if (stn_ != null) {
                    output.writeMessage(5, getStn());
                }
                if (addr_ != null) {
                    output.writeMessage(6, getAddr());
                }
                if (transport_ != null) {
                    output.writeMessage(7, getTransport());
                }
                if (ap_ != null) {
                    output.writeMessage(8, getAp());
                }
                if (freq_ != null) {
                    output.writeMessage(9, getFreq());
                }
                if (activities_ != null) {
                    output.writeMessage(10, getActivities());
                }
            }

            /**
             * Caches the total in memoizedSerializedSize, where -1 means not yet computed; every
             * presence test below must match writeTo exactly, or the length prefix a parent writes
             * for this message will disagree with the bytes writeTo produces.
             */
            @Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                // Each term counts the tag, the length prefix and the body; for example a time_ of
                // "12:05" adds 1 tag byte, 1 length byte and 5 body bytes, 7 in all.
                size = 0;
                if (platform_ != null) {
                    // For a set field the size includes its own length prefix even when the nested
                    // message is empty, matching writeTo's non-null test.
                    size += CodedOutputStream.computeMessageSize(1, getPlatform());
                }
                if (!time_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(2, getTime());
                }
                if (journeyCtx_ != null) {
                    size += CodedOutputStream.computeMessageSize(3, getJourneyCtx());
                }
                if (rt_ != null) {
                    size += CodedOutputStream.computeMessageSize(4, getRt());
                }
                if (stn_ != null) {
                    size += CodedOutputStream.computeMessageSize(5, getStn());
                }
                if (addr_ != null) {
                    size += CodedOutputStream.computeMessageSize(6, getAddr());
                }
                if (transport_ != null) {
                    size += CodedOutputStream.computeMessageSize(7, getTransport());
                }
                if (ap_ != null) {
                    size += CodedOutputStream.computeMessageSize(8, getAp());
                }
                if (freq_ != null) {
                    size += CodedOutputStream.computeMessageSize(9, getFreq());
                }
                if (activities_ != null) {
                    size += CodedOutputStream.computeMessageSize(10, getActivities());
                }
                // Stored so later calls, such as the one writeMessage makes to write the length
                // prefix when this Dep is nested, return at the first test without walking the
                // fields again.
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Mutable front for Dep: each mutator calls copyOnWrite, then the matching private
             * method on instance, and returns this for chaining; readers forward to instance
             * without copying.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            Dep, Builder> implements
                    DepOrBuilder {
                /**
                 * DEFAULT_INSTANCE here resolves to Dep.DEFAULT_INSTANCE, the nearest declaration,
                 * not TransitResponse's, so a new builder begins as a view of the empty Dep.
                 */
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                @Override
                public boolean hasPlatform() {
                    return instance.hasPlatform();
                }

                @Override
                public s0 getPlatform() {
                    return instance.getPlatform();
                }

                /**
                 * A null value passes copyOnWrite and then throws NullPointerException from the
                 * message's getClass check, leaving the copied platform unchanged.
                 */
                public Builder setPlatform(s0 value) {
                    copyOnWrite();
                    instance.setPlatform(value);
                    return this;
                }

                /**
                 * Forwards the builder itself; the message's overload is the one that calls build
                 * on it.
                 */
                public Builder setPlatform(
                        s0.b builderForValue) {
                    copyOnWrite();
                    instance.setPlatform(builderForValue);
                    return this;
                }

                public Builder mergePlatform(s0 value) {
                    copyOnWrite();
                    instance.mergePlatform(value);
                    return this;
                }

                /**
                 * copyOnWrite runs first even when nothing is set, so the shared default instance
                 * is never modified.
                 */
                public Builder clearPlatform() {
                    copyOnWrite();
                    instance.clearPlatform();
                    return this;
                }

                @Override
                public String getTime() {
                    return instance.getTime();
                }

                @Override
                public ByteString
                getTimeBytes() {
                    return instance.getTimeBytes();
                }

                /**
                 * Null throws NullPointerException from the message's own check, after copyOnWrite
                 * has already taken its copy.
                 */
                public Builder setTime(
                        String value) {
                    copyOnWrite();
                    instance.setTime(value);
                    return this;
                }

                public Builder clearTime() {
                    copyOnWrite();
                    instance.clearTime();
                    return this;
                }

                /**
                 * Throws when value is not valid UTF-8; the message's setTimeBytes checks this
                 * before time_ changes, so a failed call leaves the old time.
                 */
                public Builder setTimeBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setTimeBytes(value);
                    return this;
                }

                @Override
                public boolean hasJourneyCtx() {
                    return instance.hasJourneyCtx();
                }

                @Override
                public s0 getJourneyCtx() {
                    return instance.getJourneyCtx();
                }

                /**
                 * Throws NullPointerException for null through the message's getClass check, as
                 * setPlatform does.
                 */
                public Builder setJourneyCtx(s0 value) {
                    copyOnWrite();
                    instance.setJourneyCtx(value);
                    return this;
                }

                public Builder setJourneyCtx(
                        s0.b builderForValue) {
                    copyOnWrite();
                    instance.setJourneyCtx(builderForValue);
                    return this;
                }

                /**
                 * The combining rule belongs to the message's mergeJourneyCtx; this method only
                 * guarantees the change happens on the builder's own copy.
                 */
                public Builder mergeJourneyCtx(s0 value) {
                    copyOnWrite();
                    instance.mergeJourneyCtx(value);
                    return this;
                }

                public Builder clearJourneyCtx() {
                    copyOnWrite();
                    instance.clearJourneyCtx();
                    return this;
                }

                @Override
                public boolean hasRt() {
                    return instance.hasRt();
                }

                @Override
                public RT getRt() {
                    return instance.getRt();
                }

                /**
                 * Replaces field 4 as a whole; compare mergeRt below, which hands value to the
                 * message's mergeRt instead.
                 */
                public Builder setRt(RT value) {
                    copyOnWrite();
                    instance.setRt(value);
                    return this;
                }

                public Builder setRt(
                        RT.Builder builderForValue) {
                    copyOnWrite();
                    instance.setRt(builderForValue);
                    return this;
                }

                public Builder mergeRt(RT value) {
                    copyOnWrite();
                    instance.mergeRt(value);
                    return this;
                }

                public Builder clearRt() {
                    copyOnWrite();
                    instance.clearRt();
                    return this;
                }

                @Override
                public boolean hasStn() {
                    return instance.hasStn();
                }

                @Override
                public Stn getStn() {
                    return instance.getStn();
                }

                /**
                 * Null fails in the message's getClass check after copyOnWrite, as for every
                 * message-typed setter here.
                 */
                public Builder setStn(Stn value) {
                    copyOnWrite();
                    instance.setStn(value);
                    return this;
                }

                public Builder setStn(
                        Stn.Builder builderForValue) {
                    copyOnWrite();
                    instance.setStn(builderForValue);
                    return this;
                }

                public Builder mergeStn(Stn value) {
                    copyOnWrite();
                    instance.mergeStn(value);
                    return this;
                }

                public Builder clearStn() {
                    copyOnWrite();
                    instance.clearStn();
                    return this;
                }

                @Override
                public boolean hasAddr() {
                    return instance.hasAddr();
                }

                @Override
                public Addr getAddr() {
                    return instance.getAddr();
                }

                /**
                 * Forwards to the message's setAddr, so the null rule is whatever that method
                 * applies.
                 */
                public Builder setAddr(Addr value) {
                    copyOnWrite();
                    instance.setAddr(value);
                    return this;
                }

                public Builder setAddr(
                        Addr.Builder builderForValue) {
                    copyOnWrite();
                    instance.setAddr(builderForValue);
                    return this;
                }

                public Builder mergeAddr(Addr value) {
                    copyOnWrite();
                    instance.mergeAddr(value);
                    return this;
                }

                public Builder clearAddr() {
                    copyOnWrite();
                    instance.clearAddr();
                    return this;
                }

                @Override
                public boolean hasTransport() {
                    return instance.hasTransport();
                }

                @Override
                public Transport getTransport() {
                    return instance.getTransport();
                }

                /**
                 * Null throws NullPointerException from the message's getClass check before
                 * transport_ changes.
                 */
                public Builder setTransport(Transport value) {
                    copyOnWrite();
                    instance.setTransport(value);
                    return this;
                }

                public Builder setTransport(
                        Transport.Builder builderForValue) {
                    copyOnWrite();
                    instance.setTransport(builderForValue);
                    return this;
                }

                public Builder mergeTransport(Transport value) {
                    copyOnWrite();
                    instance.mergeTransport(value);
                    return this;
                }

                public Builder clearTransport() {
                    copyOnWrite();
                    instance.clearTransport();
                    return this;
                }

                @Override
                public boolean hasAp() {
                    return instance.hasAp();
                }

                @Override
                public AP getAp() {
                    return instance.getAp();
                }

                /**
                 * Forwards to the message's setAp; the builder adds only the copy step and
                 * chaining.
                 */
                public Builder setAp(AP value) {
                    copyOnWrite();
                    instance.setAp(value);
                    return this;
                }

                public Builder setAp(
                        AP.Builder builderForValue) {
                    copyOnWrite();
                    instance.setAp(builderForValue);
                    return this;
                }

                public Builder mergeAp(AP value) {
                    copyOnWrite();
                    instance.mergeAp(value);
                    return this;
                }

                public Builder clearAp() {
                    copyOnWrite();
                    instance.clearAp();
                    return this;
                }

                @Override
                public boolean hasFreq() {
                    return instance.hasFreq();
                }

                @Override
                public Freq getFreq() {
                    return instance.getFreq();
                }

                /**
                 * Forwards to the message's setFreq after copyOnWrite, so the shared default
                 * instance is never written to.
                 */
                public Builder setFreq(Freq value) {
                    copyOnWrite();
                    instance.setFreq(value);
                    return this;
                }

                public Builder setFreq(
                        Freq.Builder builderForValue) {
                    copyOnWrite();
                    instance.setFreq(builderForValue);
                    return this;
                }

                public Builder mergeFreq(Freq value) {
                    copyOnWrite();
                    instance.mergeFreq(value);
                    return this;
                }

                public Builder clearFreq() {
                    copyOnWrite();
                    instance.clearFreq();
                    return this;
                }

                @Override
                public boolean hasActivities() {
                    return instance.hasActivities();
                }

                @Override
                public Activities getActivities() {
                    return instance.getActivities();
                }

                /**
                 * Forwards to the message's setActivities; a builder overload follows for passing
                 * an Activities.Builder.
                 */
                public Builder setActivities(Activities value) {
                    copyOnWrite();
                    instance.setActivities(value);
                    return this;
                }

                public Builder setActivities(
                        Activities.Builder builderForValue) {
                    copyOnWrite();
                    instance.setActivities(builderForValue);
                    return this;
                }

                public Builder mergeActivities(Activities value) {
                    copyOnWrite();
                    instance.mergeActivities(value);
                    return this;
                }

                public Builder clearActivities() {
                    copyOnWrite();
                    instance.clearActivities();
                    return this;
                }
            }

            // The cases follow the declaration order of MethodToInvoke.
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            public final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                // Cases 2 and 6 break out of the switch and return DEFAULT_INSTANCE from the end
                // of the method; any ordinal with no case throws UnsupportedOperationException.
                switch (method.ordinal()) {
                    case 0:
                        return DEFAULT_INSTANCE;
                    // Every field must be visited here with its counterpart in other, or merges
                    // through the visitor will silently drop it; the visitor alone decides how
                    // each pair combines.
                    case 1: {
                        // Merge the fields of another message into this one
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        Dep other = (Dep) arg1;
                        platform_ = visitor.visitMessage(platform_, other.platform_);
                        // Strings have no null presence, so each side's non-emptiness is passed as
                        // its has flag; an empty other.time_ counts as unset.
                        time_ = visitor.visitString(!time_.isEmpty(), time_, !other.time_.isEmpty(), other.time_);
                        journeyCtx_ = visitor.visitMessage(journeyCtx_, other.journeyCtx_);
                        rt_ = visitor.visitMessage(rt_, other.rt_);
                        stn_ = visitor.visitMessage(stn_, other.stn_);
                        addr_ = visitor.visitMessage(addr_, other.addr_);
                        transport_ = visitor.visitMessage(transport_, other.transport_);
                        ap_ = visitor.visitMessage(ap_, other.ap_);
                        freq_ = visitor.visitMessage(freq_, other.freq_);
                        activities_ = visitor.visitMessage(activities_, other.activities_);
                        return this;
                    }
                    case 2: {
                        // Parse fields from the stream; an already set message field is merged with the new one
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        // The loop ends on tag 0, which readTag returns at the end of input, or
                        // when skipField reports a tag that closes the message.
                        boolean done = false;
                        while (!done) {
                            try {
                                // A tag is the field number shifted left three bits, ORed with the
                                // wire type; every field here is length-delimited, wire type 2, so
                                // field 1 gives 8 + 2 = 10 and field 10 gives 80 + 2 = 82.
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    case 10: {
                                        GeneratedMessageLite.Builder subBuilder = null;
                                        // A field 1 that appears again is merged into the earlier
                                        // value rather than replacing it: the old value becomes a
                                        // builder, the newly read one is merged on top, and
                                        // buildPartial stores the result.
                                        if (platform_ != null) {
                                            subBuilder = (s0.b) platform_.toBuilder();
                                        }
                                        platform_ = input.readMessage(s0.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(platform_);
                                            platform_ = (s0) subBuilder.buildPartial();
                                        }
                                        break;
                                    }
                                    case 18:
                                        // Checks UTF-8 while reading, so malformed text ends the
                                        // parse with an exception; a repeated field 2 simply
                                        // overwrites the earlier string.
                                        time_ = input.readStringRequireUtf8();
                                        break;
                                    case 26: {
                                        GeneratedMessageLite.Builder subBuilder = null;
                                        // Same merge-on-repeat handling as field 1, so two field 3
                                        // entries in one stream combine.
                                        if (journeyCtx_ != null) {
                                            subBuilder = (s0.b) journeyCtx_.toBuilder();
                                        }
                                        journeyCtx_ = input.readMessage(s0.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(journeyCtx_);
                                            journeyCtx_ = (s0) subBuilder.buildPartial();
                                        }
                                        break;
                                    }
                                    case 34: {
                                        GeneratedMessageLite.Builder subBuilder = null;
                                        // Same merge-on-repeat handling for field 4; the cast to
                                        // RT.Builder must match the type of rt_.
                                        if (rt_ != null) {
                                            subBuilder = (RT.Builder) rt_.toBuilder();
                                        }
                                        rt_ = input.readMessage(RT.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(rt_);
                                            rt_ = (RT) subBuilder.buildPartial();
                                        }
                                        break;
                                    }
                                    case 42: {
                                        GeneratedMessageLite.Builder subBuilder = null;
                                        // Same merge-on-repeat handling for field 5, parsed with
                                        // Stn.parser().
                                        if (stn_ != null) {
                                            subBuilder = (Stn.Builder) stn_.toBuilder();
                                        }
                                        stn_ = input.readMessage(Stn.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(stn_);
                                            stn_ = (Stn) subBuilder.buildPartial();
                                        }
                                        break;
                                    }
                                    case 50: {
                                        GeneratedMessageLite.Builder subBuilder = null;
                                        // Same merge-on-repeat handling for field 6, parsed with
                                        // Addr.parser().
                                        if (addr_ != null) {
                                            subBuilder = (Addr.Builder) addr_.toBuilder();
                                        }
                                        addr_ = input.readMessage(Addr.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(addr_);
                                            addr_ = (Addr) subBuilder.buildPartial();
                                        }
                                        break;
                                    }
                                    case 58: {
                                        GeneratedMessageLite.Builder subBuilder = null;
                                        // Same merge-on-repeat handling for field 7, parsed with
                                        // Transport.parser().
                                        if (transport_ != null) {
                                            subBuilder = (Transport.Builder) transport_.toBuilder();
                                        }
                                        transport_ = input.readMessage(Transport.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(transport_);
                                            transport_ = (Transport) subBuilder.buildPartial();
                                        }
                                        break;
                                    }
                                    case 66: {
                                        GeneratedMessageLite.Builder subBuilder = null;
                                        // Same merge-on-repeat handling for field 8, parsed with
                                        // AP.parser().
                                        if (ap_ != null) {
                                            subBuilder = (AP.Builder) ap_.toBuilder();
                                        }
                                        ap_ = input.readMessage(AP.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(ap_);
                                            ap_ = (AP) subBuilder.buildPartial();
                                        }
                                        break;
                                    }
                                    case 74: {
                                        GeneratedMessageLite.Builder subBuilder = null;
                                        // Same merge-on-repeat handling for field 9, parsed with
                                        // Freq.parser().
                                        if (freq_ != null) {
                                            subBuilder = (Freq.Builder) freq_.toBuilder();
                                        }
                                        freq_ = input.readMessage(Freq.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(freq_);
                                            freq_ = (Freq) subBuilder.buildPartial();
                                        }
                                        break;
                                    }
                                    case 82: {
                                        GeneratedMessageLite.Builder subBuilder = null;
                                        // Same merge-on-repeat handling for field 10, the last
                                        // field number this switch knows.
                                        if (activities_ != null) {
                                            subBuilder = (Activities.Builder) activities_.toBuilder();
                                        }
                                        activities_ = input.readMessage(Activities.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(activities_);
                                            activities_ = (Activities) subBuilder.buildPartial();
                                        }
                                        break;
                                    }
                                    default:
                                        // Fields with unknown tags are skipped, so input written
                                        // with extra fields still parses; skipField returns false
                                        // on an end-group tag, which ends this message.
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // dynamicMethod declares no checked exceptions, so parse errors
                                // leave it wrapped in RuntimeException.
                                throw new RuntimeException(e);
                            } catch (IOException e) {
                                // An IOException is first turned into
                                // InvalidProtocolBufferException with the same message, so the
                                // wrapped cause has one type for both kinds of failure.
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                            }
                        }
                        break;
                    }
                    case 3:
                        return null;
                    // A new empty Dep, separate from DEFAULT_INSTANCE, so the caller can fill it
                    // without altering the shared default.
                    case 4:
                        return new Dep();
                    case 5:
                        // A new Builder wrapping DEFAULT_INSTANCE; its first mutation takes the
                        // copy.
                        return new Builder();
                    case 6:
                        // Leaves the switch, so this request gets DEFAULT_INSTANCE from the final
                        // return.
                        break;
                    case 7:
                        // Double-checked locking: the outer test skips the lock once PARSER is
                        // set, and the inner test stops two threads that both saw null from each
                        // creating one; the volatile field makes the assigned parser visible fully
                        // built.
                        if (PARSER == null) {
                            synchronized (Dep.class) {
                                if (PARSER == null) {
                                    // The parser builds messages starting from DEFAULT_INSTANCE,
                                    // which class initialization has already set by the time any
                                    // instance method runs.
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    default:
                        throw new UnsupportedOperationException();
                }
                return DEFAULT_INSTANCE;
            }

            /**
             * Created during class initialization; new Dep() leaves every message field null and
             * time_ empty, so this instance reports false from each has method and writes zero
             * bytes.
             */
            public static final Dep DEFAULT_INSTANCE = new Dep();

            /**
             * Null until the first parser request in dynamicMethod; volatile is what makes the
             * double-checked locking there correct.
             */
            public static volatile Parser<Dep> PARSER;

        }

    }

}
