/*
 * Holds a protocol-buffer log configuration made of a repeated list of TagLevelConfig entries
 * (field 1) and a global Level kept as its int number (field 2). Instances are edited through the
 * nested Builder, whose mutators call copyOnWrite and then forward to the private setters here.
 * Parsing and the other runtime hooks go through dynamicMethod, which reads wire tags into these
 * same fields. Writing uses writeTo and getSerializedSize, which must skip the global level under
 * the same rule. The tag list is shared until changed: each mutation first swaps an unmodifiable
 * list for a mutable copy.
 */
package com.here.mobility.sdk.core.log.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Extends the lite runtime base, which supplies memoizedSerializedSize, toBuilder, makeImmutable
 * and the parse helpers used below.
 */
public final class LogsConfigResponse extends
        com.google.protobuf.GeneratedMessageLite<LogsConfigResponse, LogsConfigResponse.Builder> implements
        LogsConfigResponseOrBuilder {
    public static final int GLOBALLEVELCONFIG_FIELD_NUMBER = 2;
    /**
     * Created lazily by the parser case of dynamicMethod; volatile so the double-checked lock
     * there publishes a fully built parser to other threads.
     */
    public static volatile Parser<LogsConfigResponse> PARSER;
    public static final int TAGSLEVELSCONFIG_FIELD_NUMBER = 1;
    /**
     * Shared empty prototype: every parse overload and newBuilder start from it, and the static
     * block freezes it so no caller can change it.
     */
    public static final LogsConfigResponse DEFAULT_INSTANCE = new LogsConfigResponse();
    /**
     * Only read or written in the merge case of dynamicMethod, where the other message's bits are
     * OR-ed in.
     */
    public int bitField0_;
    /**
     * Raw wire number of the global Level; 0 after clearing, and it may hold numbers with no Level
     * constant, which getGlobalLevelConfig reports as UNRECOGNIZED.
     */
    public int globalLevelConfig_;
    /**
     * Starts as the library's shared empty list, which is not modifiable, so the first add goes
     * through ensureTagsLevelsConfigIsMutable and gets a private copy.
     */
    public Internal.ProtobufList<TagLevelConfig> tagsLevelsConfig_ = (Internal.ProtobufList<TagLevelConfig>) (Internal.ProtobufList) emptyProtobufList();

    /**
     * Edits a LogsConfigResponse held in instance; each mutator calls copyOnWrite first so a
     * message already returned by build() is not changed by later edits.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<LogsConfigResponse, Builder> implements LogsConfigResponseOrBuilder {
        public Builder() {
            // Passes the frozen default so the base builder has a prototype for this message type.
            super(LogsConfigResponse.DEFAULT_INSTANCE);
        }

        public Builder addAllTagsLevelsConfig(Iterable<? extends TagLevelConfig> values) {
            copyOnWrite();
            ((LogsConfigResponse) this.instance).addAllTagsLevelsConfig(values);
            return this;
        }

        public Builder addTagsLevelsConfig(TagLevelConfig value) {
            copyOnWrite();
            ((LogsConfigResponse) this.instance).addTagsLevelsConfig(value);
            return this;
        }

        public Builder clearGlobalLevelConfig() {
            copyOnWrite();
            ((LogsConfigResponse) this.instance).clearGlobalLevelConfig();
            return this;
        }

        public Builder clearTagsLevelsConfig() {
            copyOnWrite();
            ((LogsConfigResponse) this.instance).clearTagsLevelsConfig();
            return this;
        }

        /**
         * Reads straight from the instance being edited, so it reflects changes not yet passed to
         * build().
         */
        public Level getGlobalLevelConfig() {
            return this.instance.getGlobalLevelConfig();
        }

        public int getGlobalLevelConfigValue() {
            return this.instance.getGlobalLevelConfigValue();
        }

        public TagLevelConfig getTagsLevelsConfig(int i) {
            return this.instance.getTagsLevelsConfig(i);
        }

        public int getTagsLevelsConfigCount() {
            return this.instance.getTagsLevelsConfigCount();
        }

        public List<TagLevelConfig> getTagsLevelsConfigList() {
            // Wrapped so callers cannot change the builder's list and bypass copyOnWrite; the
            // message's own getter returns the list as is.
            return Collections.unmodifiableList(((LogsConfigResponse) this.instance).getTagsLevelsConfigList());
        }

        public Builder removeTagsLevelsConfig(int i) {
            copyOnWrite();
            ((LogsConfigResponse) this.instance).removeTagsLevelsConfig(i);
            return this;
        }

        public Builder setGlobalLevelConfig(Level value) {
            copyOnWrite();
            ((LogsConfigResponse) this.instance).setGlobalLevelConfig(value);
            return this;
        }

        /**
         * Takes any int, so a number with no Level constant can be stored; the enum getter then
         * gives UNRECOGNIZED while the Value getter returns the raw number.
         */
        public Builder setGlobalLevelConfigValue(int i) {
            copyOnWrite();
            ((LogsConfigResponse) this.instance).setGlobalLevelConfigValue(i);
            return this;
        }

        public Builder setTagsLevelsConfig(int i, TagLevelConfig value) {
            copyOnWrite();
            ((LogsConfigResponse) this.instance).setTagsLevelsConfig(i, value);
            return this;
        }

        public Builder addTagsLevelsConfig(int i, TagLevelConfig value) {
            copyOnWrite();
            ((LogsConfigResponse) this.instance).addTagsLevelsConfig(i, value);
            return this;
        }

        /**
         * The builder is built at this point, so later edits to builderForValue do not reach the
         * stored entry.
         */
        public Builder setTagsLevelsConfig(int i, TagLevelConfig.Builder builderForValue) {
            copyOnWrite();
            ((LogsConfigResponse) this.instance).setTagsLevelsConfig(i, builderForValue);
            return this;
        }

        public Builder addTagsLevelsConfig(TagLevelConfig.Builder builderForValue) {
            copyOnWrite();
            ((LogsConfigResponse) this.instance).addTagsLevelsConfig(builderForValue);
            return this;
        }

        public Builder addTagsLevelsConfig(int i, TagLevelConfig.Builder builderForValue) {
            copyOnWrite();
            ((LogsConfigResponse) this.instance).addTagsLevelsConfig(i, builderForValue);
            return this;
        }
    }

    public static class MethodSwitchMap {
        /**
         * Maps each MethodToInvoke ordinal to a case number from 1 to 8; a constant missing from
         * the runtime raises NoSuchFieldError, which is caught so that slot stays 0.
         */
        public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];

        static {
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
            } catch (NoSuchFieldError e2) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
            } catch (NoSuchFieldError e3) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
            } catch (NoSuchFieldError e4) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.VISIT.ordinal()] = 5;
            } catch (NoSuchFieldError e5) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
            } catch (NoSuchFieldError e6) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
            } catch (NoSuchFieldError e7) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 8;
            } catch (NoSuchFieldError e8) {
            }
        }
    }

    static {
        // Freezes the shared default's tag list, so the prototype that every builder and parse
        // starts from cannot gain entries.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private void addAllTagsLevelsConfig(Iterable<? extends TagLevelConfig> values) {
        ensureTagsLevelsConfigIsMutable();
        // Appends the values in iteration order after any existing entries.
        com.google.protobuf.AbstractMessageLite.addAll(values, this.tagsLevelsConfig_);
    }

    private void addTagsLevelsConfig(TagLevelConfig value) {
        // Nulls are rejected before the list is touched, so a failed call leaves the list
        // unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsLevelsConfigIsMutable();
        this.tagsLevelsConfig_.add(value);
    }

    private void addTagsLevelsConfig(int index, TagLevelConfig value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsLevelsConfigIsMutable();
        // index follows java.util.List rules: 0 up to the current size, otherwise
        // IndexOutOfBoundsException.
        this.tagsLevelsConfig_.add(index, value);
    }

    private void addTagsLevelsConfig(TagLevelConfig.Builder builderForValue) {
        ensureTagsLevelsConfigIsMutable();
        this.tagsLevelsConfig_.add(builderForValue.build());
    }

    private void addTagsLevelsConfig(int index, TagLevelConfig.Builder builderForValue) {
        ensureTagsLevelsConfigIsMutable();
        this.tagsLevelsConfig_.add(index, builderForValue.build());
    }

    private void clearGlobalLevelConfig() {
        // 0 is the value the merge case treats as unset, so a cleared level does not overwrite a
        // nonzero one when merged in.
        this.globalLevelConfig_ = 0;
    }

    private void clearTagsLevelsConfig() {
        // Swaps in the shared empty list instead of clearing in place, so lists already handed out
        // by getters keep their entries.
        this.tagsLevelsConfig_ = (Internal.ProtobufList<TagLevelConfig>) (Internal.ProtobufList) emptyProtobufList();
    }

    private void ensureTagsLevelsConfigIsMutable() {
        // Copies only when needed: afterwards the list stays modifiable until makeImmutable
        // freezes it, and the next edit after that copies again.
        if (!this.tagsLevelsConfig_.isModifiable()) {
            this.tagsLevelsConfig_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(this.tagsLevelsConfig_);
        }
    }

    public static LogsConfigResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(LogsConfigResponse prototype) {
        // Starts from the frozen default, then merges prototype in, appending its tags and taking
        // its global level when that is nonzero.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static LogsConfigResponse parseDelimitedFrom(InputStream input) throws IOException {
        // Each parse overload hands DEFAULT_INSTANCE to the library as the message type to
        // produce; the reading itself happens in the stream case of dynamicMethod.
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LogsConfigResponse parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LogsConfigResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LogsConfigResponse parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LogsConfigResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LogsConfigResponse parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LogsConfigResponse parseFrom(InputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LogsConfigResponse parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LogsConfigResponse parseFrom(CodedInputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LogsConfigResponse parseFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.google.protobuf.Parser<LogsConfigResponse> parser() {
        // Returns the same lazily created parser that dynamicMethod caches in PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeTagsLevelsConfig(int index) {
        ensureTagsLevelsConfigIsMutable();
        // remove(int) shifts later entries down by one, so every index above the removed one
        // changes.
        this.tagsLevelsConfig_.remove(index);
    }

    private void setGlobalLevelConfig(Level value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Stores only the number; the Level is rebuilt from it by forNumber on each read.
        this.globalLevelConfig_ = value.getNumber();
    }

    private void setGlobalLevelConfigValue(int value) {
        this.globalLevelConfig_ = value;
    }

    private void setTagsLevelsConfig(int index, TagLevelConfig value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsLevelsConfigIsMutable();
        this.tagsLevelsConfig_.set(index, value);
    }

    private void setTagsLevelsConfig(int index, TagLevelConfig.Builder builderForValue) {
        ensureTagsLevelsConfigIsMutable();
        this.tagsLevelsConfig_.set(index, builderForValue.build());
    }

    /**
     * Single hook the lite runtime calls for each per-type operation; the ordinal picks whether it
     * answers a query, merges, parses, freezes or creates objects, and the cases that break out
     * fall through to return DEFAULT_INSTANCE.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Cases are the ordinals of G.j_2
        switch (method.ordinal()) {
            case 0:
                // Answers without looking at this instance's fields.
                return DEFAULT_INSTANCE;
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                LogsConfigResponse other = (LogsConfigResponse) arg1;
                // Lists go through the visitor; with the merge visitor the other message's tags
                // end up after these.
                this.tagsLevelsConfig_ = visitor.visitList(this.tagsLevelsConfig_, other.tagsLevelsConfig_);
                // Presence of the level is judged by a nonzero number, so merging keeps this level
                // when the other's is 0 and takes the other's otherwise; for example 3 merged with
                // 0 stays 3, and 3 merged with 5 becomes 5.
                this.globalLevelConfig_ = visitor.visitInt(this.globalLevelConfig_ != 0, this.globalLevelConfig_,
                        other.globalLevelConfig_ != 0, other.globalLevelConfig_);
                // bitField0_ is combined only for a real merge, not for any other visitor.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag packs field number and wire type as (field << 3) | type: 10 is
                        // field 1 length-delimited, 16 is field 2 varint, and 0 means end of
                        // input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            if (!this.tagsLevelsConfig_.isModifiable()) {
                                this.tagsLevelsConfig_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(this.tagsLevelsConfig_);
                            }
                            // Each occurrence of field 1 appends one entry, so repeated tags build
                            // the list in wire order.
                            this.tagsLevelsConfig_.add(input.readMessage(TagLevelConfig.parser(), extensionRegistry));
                        } else if (tag == 16) {
                            // A later field 2 overwrites an earlier one, so the last value on the
                            // wire wins; numbers with no Level constant are stored as they are.
                            this.globalLevelConfig_ = input.readInt32();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as unchecked exceptions wrapping
                        // InvalidProtocolBufferException; plain I/O errors are converted to one
                        // first so the cause always has that type.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            }
            case 3:
                // Only the list needs freezing, since the level is a plain int.
                this.tagsLevelsConfig_.makeImmutable();
                return null;
            case 4:
                return new LogsConfigResponse();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // Double-checked locking: read the volatile once and only when it is null lock the
                // class, re-read and create, so at most one parser is ever stored.
                com.google.protobuf.Parser<LogsConfigResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (LogsConfigResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public Level getGlobalLevelConfig() {
        // forNumber gives null for numbers without a constant, mapped here to UNRECOGNIZED so
        // callers never get null.
        Level result = Level.forNumber(this.globalLevelConfig_);
        return result == null ? Level.UNRECOGNIZED : result;
    }

    public int getGlobalLevelConfigValue() {
        return this.globalLevelConfig_;
    }

    public int getSerializedSize() {
        // -1 marks the size as not yet computed; once computed it is cached in the base-class
        // field and returned from there.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.tagsLevelsConfig_.size(); i++) {
            // Each entry costs its tag, length prefix and body, added per element in list order.
            size += CodedOutputStream.computeMessageSize(1, this.tagsLevelsConfig_.get(i));
        }
        // Must match writeTo exactly: the level is omitted when it equals UNKNOWN_LEVEL's number,
        // so such a level adds no bytes.
        if (this.globalLevelConfig_ != Level.UNKNOWN_LEVEL.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, this.globalLevelConfig_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public TagLevelConfig getTagsLevelsConfig(int index) {
        return this.tagsLevelsConfig_.get(index);
    }

    public int getTagsLevelsConfigCount() {
        return this.tagsLevelsConfig_.size();
    }

    public List<TagLevelConfig> getTagsLevelsConfigList() {
        // Returns the live list itself, not a copy.
        return this.tagsLevelsConfig_;
    }

    public TagLevelConfigOrBuilder getTagsLevelsConfigOrBuilder(int index) {
        return this.tagsLevelsConfig_.get(index);
    }

    public List<? extends TagLevelConfigOrBuilder> getTagsLevelsConfigOrBuilderList() {
        return this.tagsLevelsConfig_;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < this.tagsLevelsConfig_.size(); i++) {
            // Entries are written in list order, one field-1 record each, before the level, so
            // fields come out in field-number order.
            output.writeMessage(1, this.tagsLevelsConfig_.get(i));
        }
        if (this.globalLevelConfig_ != Level.UNKNOWN_LEVEL.getNumber()) {
            // Skipped under the same rule as getSerializedSize so the computed size equals the
            // bytes written.
            output.writeEnum(2, this.globalLevelConfig_);
        }
    }
}
