/*
 * Holds a two-field protobuf lite message that pairs a numeric log level with a string tag, along
 * with its builder and wire encoding. The message's own setters are private, so changes go through
 * Builder, which copies its instance before each write and then calls those setters.
 * getSerializedSize and writeTo skip any field that holds its default. The MERGE_FROM_STREAM
 * branch of dynamicMethod reads fields 1 and 2 back by their wire keys, and the parseFrom
 * overloads reach it through the runtime with DEFAULT_INSTANCE as prototype.
 */
package com.here.mobility.sdk.core.log.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class TagLevelConfig extends GeneratedMessageLite<TagLevelConfig, TagLevelConfig.Builder> implements
        TagLevelConfigOrBuilder {
    /**
     * Starts the tag as an empty string so the size, write and visit code can call isEmpty on it
     * without a null check; the level int starts at 0.
     */
    public TagLevelConfig() {
        tag_ = "";
    }

    public static final int LEVEL_FIELD_NUMBER = 1;
    /**
     * Raw enum number; it may hold a value with no Level constant, and writeTo writes such a value
     * back unchanged.
     */
    public int level_;

    @java.lang.Override
    public int getLevelValue() {
        return level_;
    }

    @java.lang.Override
    public Level getLevel() {
        // Level.forNumber returns null for a number with no constant, which is reported as
        // UNRECOGNIZED; getLevelValue still returns the raw number.
        Level result = Level.forNumber(level_);
        return result == null ? Level.UNRECOGNIZED : result;
    }

    /**
     * Stores any int without checking it, including numbers that getLevel will report as
     * UNRECOGNIZED.
     */
    private void setLevelValue(int value) {
        this.level_ = value;
    }

    private void setLevel(Level value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.level_ = value.getNumber();
    }

    private void clearLevel() {
        // 0 is also the value the VISIT branch treats as unset.
        this.level_ = 0;
    }

    public static final int TAG_FIELD_NUMBER = 2;
    public String tag_;

    @java.lang.Override
    public java.lang.String getTag() {
        return tag_;
    }

    @java.lang.Override
    public ByteString
    getTagBytes() {
        // Encodes the tag to UTF-8 on every call, producing a new ByteString each time.
        return ByteString.copyFromUtf8(tag_);
    }

    private void setTag(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        tag_ = value;
    }

    private void clearTag() {

        // The default instance's tag is the empty string set by the constructor, so after this the
        // field is skipped by getSerializedSize and writeTo.
        tag_ = getDefaultInstance().getTag();
    }

    private void setTagBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before decoding, so an invalid byte sequence is
        // not stored.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        tag_ = value.toStringUtf8();
    }

    @java.lang.Override
    public int getSerializedSize() {
        // Caches the first computed size; -1 means it has not been computed yet.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Example: with level_ equal to UNKNOWN_LEVEL's number and tag "ab", only field 2 counts:
        // 1 key byte, 1 length byte and 2 data bytes, so the size is 4.
        size = 0;
        if (level_ != Level.UNKNOWN_LEVEL.getNumber()) {
            size += CodedOutputStream.computeEnumSize(1, level_);
        }
        if (!tag_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getTag());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes the fields in number order under the same skip rules as getSerializedSize, so the
        // bytes written match the size reported there.
        if (level_ != Level.UNKNOWN_LEVEL.getNumber()) {
            output.writeEnum(1, level_);
        }
        if (!tag_.isEmpty()) {
            output.writeString(2, getTag());
        }
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload passes DEFAULT_INSTANCE to the runtime as
     * prototype, and the runtime fills the result through dynamicMethod.
     */
    public static TagLevelConfig parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TagLevelConfig parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TagLevelConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TagLevelConfig parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TagLevelConfig parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TagLevelConfig parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several
     * messages can follow one another in a stream.
     */
    public static TagLevelConfig parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TagLevelConfig parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TagLevelConfig parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TagLevelConfig parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TagLevelConfig prototype) {
        // Merging through VISIT copies only the prototype's set fields onto the fresh builder:
        // level when it is non-zero and tag when it is non-empty.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TagLevelConfig, Builder> implements
            TagLevelConfigOrBuilder {
        // Construct using com.here.mobility.sdk.core.log.v1.TagLevelConfig.newBuilder()
        public Builder() {
            // The builder starts out pointing at the shared default; copyOnWrite gives it its own
            // instance before the first change.
            super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public int getLevelValue() {
            return instance.getLevelValue();
        }

        public Builder setLevelValue(int value) {
            // Must come before the write so that the default instance, or a message already
            // returned by build, is not mutated.
            copyOnWrite();
            instance.setLevelValue(value);
            return this;
        }

        @java.lang.Override
        public Level getLevel() {
            return instance.getLevel();
        }

        public Builder setLevel(Level value) {
            copyOnWrite();
            instance.setLevel(value);
            return this;
        }

        public Builder clearLevel() {
            copyOnWrite();
            instance.clearLevel();
            return this;
        }

        @java.lang.Override
        public java.lang.String getTag() {
            return instance.getTag();
        }

        @java.lang.Override
        public ByteString
        getTagBytes() {
            return instance.getTagBytes();
        }

        public Builder setTag(
                java.lang.String value) {
            copyOnWrite();
            instance.setTag(value);
            return this;
        }

        public Builder clearTag() {
            copyOnWrite();
            instance.clearTag();
            return this;
        }

        public Builder setTagBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTagBytes(value);
            return this;
        }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // The protobuf lite runtime calls this for construction, merging, parsing and parser
        // lookup; any other MethodToInvoke throws UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TagLevelConfig();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TagLevelConfig other = (TagLevelConfig) arg1;
                // The visitor receives a presence flag with each value (non-zero level, non-empty
                // tag), so a merge keeps this object's value when the other's field is unset.
                level_ = visitor.visitInt(level_ != 0, level_,
                        other.level_ != 0, other.level_);
                tag_ = visitor.visitString(
                        !tag_.isEmpty(), tag_,
                        !other.tag_.isEmpty(), other.tag_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input =
                        (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Each key is the field number shifted left 3 bits plus the wire type: 8
                        // is field 1 as a varint (1<<3|0), 18 is field 2 length-delimited
                        // (2<<3|2), and 0 means end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped; skipField returns false on an
                                // end-group key, which also ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {
                                int rawValue = input.readInt32();

                                // Stored raw, unknown enum numbers included; a repeated field 1
                                // overwrites the earlier value.
                                level_ = rawValue;
                                break;
                            }
                            case 18: {
                                // Fails with InvalidProtocolBufferException when the bytes are not
                                // valid UTF-8.
                                java.lang.String s = input.readStringRequireUtf8();

                                tag_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave as
                        // RuntimeException; a plain IOException is first wrapped in
                        // InvalidProtocolBufferException carrying its message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    }
                }
            }
            // After merging, fall through and return the default instance
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy creation: because PARSER is volatile, the unsynchronized
                // read sees a fully built parser, and the lock stops two threads from each
                // creating one.
                if (PARSER == null) {
                    synchronized (TagLevelConfig.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final TagLevelConfig DEFAULT_INSTANCE;

    static {
        // Made immutable here because builders start from it and parsing uses it as prototype.
        DEFAULT_INSTANCE = new TagLevelConfig();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static TagLevelConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<TagLevelConfig> PARSER;

    public static Parser<TagLevelConfig> parser() {
        // Goes through GET_PARSER in dynamicMethod, which creates PARSER on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
