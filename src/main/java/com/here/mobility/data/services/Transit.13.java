/*
 * Defines protocol buffer lite messages: TransitResponse holds an optional Res value, Providers
 * holds a repeated list of Pr entries, and Pr holds a single UTF-8 name string. Each message keeps
 * its fields in underscore fields changed by private setters, and its nested Builder reaches those
 * setters only after copyOnWrite, so messages already built stay unchanged. For Providers and Pr,
 * the static parse methods pass a shared DEFAULT_INSTANCE to GeneratedMessageLite, which calls
 * dynamicMethod with MERGE_FROM_STREAM to read tag 10 entries and skip other fields. Writing goes
 * through writeTo, whose byte count getSerializedSize computes once and caches. Providers and Pr
 * freeze their DEFAULT_INSTANCE at class load; it backs new builders, unset reads and the lazily
 * created PARSER.
 */
package com.here.mobility.data.services;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state of its own; it only groups the nested message types and their read interfaces.
 */
public final class Transit {

  /**
   * Read view shared by TransitResponse and its Builder, so code can read data from either one.
   */
  public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {

    TransitResponse.Res getData();

    boolean hasData();
  }

  /**
   * Tracks presence of its one message field by whether data_ is null, not by a separate flag.
   */
  public static final class TransitResponse extends GeneratedMessageLite<TransitResponse, TransitResponse.Builder> implements TransitResponseOrBuilder {
    public static volatile Parser<TransitResponse> PARSER;
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Each mutator calls copyOnWrite before touching the working instance, so a message already
     * returned by build() is not changed by later builder calls.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<TransitResponse, Builder> implements TransitResponseOrBuilder {
      private Builder() {
        super(TransitResponse.DEFAULT_INSTANCE);
      }

      public Builder clearData() {
        copyOnWrite();
        ((TransitResponse) instance).clearData();
        return this;
      }

      @Override
      public Res getData() {
        return instance.getData();
      }

      @Override
      public boolean hasData() {
        return instance.hasData();
      }

      /**
       * Combines with any present value instead of replacing it; see the message-level mergeData
       * for the rules.
       */
      public Builder mergeData(Res value) {
        copyOnWrite();
        ((TransitResponse) instance).mergeData(value);
        return this;
      }

      public Builder setData(
          Res.Builder builderForValue) {
        copyOnWrite();
        ((TransitResponse) instance).setData(builderForValue);
        return this;
      }

      public Builder setData(Res value) {
        copyOnWrite();
        ((TransitResponse) instance).setData(value);
        return this;
      }
    }

    /**
     * Null means unset. getData hides this by returning Res.DEFAULT_INSTANCE, so only hasData can
     * tell an unset field from one set to the default.
     */
    public Res data_;

    public boolean hasData() {
      return data_ != null;
    }

    /**
     * Never returns null: an unset field yields Res.DEFAULT_INSTANCE.
     */
    public Res getData() {
      return data_ == null ? Res.DEFAULT_INSTANCE : data_;
    }

    /**
     * Rejecting null keeps a null data_ meaning only unset.
     */
    private void setData(Res value) {
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;
    }

    /**
     * Builds now, so later changes to builderForValue do not reach this message.
     */
    private void setData(
        Res.Builder builderForValue) {
      data_ = builderForValue.build();
    }

    /**
     * When a real value is already present, value is merged into a copy of it through a Res
     * builder, following protobuf merge rules: set scalar fields in value override, and repeated
     * fields are appended. When data_ is unset or is the shared default, value is stored as is and
     * no copy is made.
     */
    private void mergeData(Res value) {
      if (data_ != null && data_ != Res.DEFAULT_INSTANCE) {
        data_ = data_.toBuilder().mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }

    /**
     * After this, hasData is false again and getData falls back to the default.
     */
    private void clearData() {
      data_ = null;
    }

    /**
     * Holds the Pr entries in arrival order under field number 1.
     */
    public static final class Providers extends GeneratedMessageLite<Providers, Providers.Builder> implements ProvidersOrBuilder {
      public static volatile Parser<Providers> PARSER;
      /**
       * Matches tag 10 in MERGE_FROM_STREAM, which is field 1 with the length-delimited wire type,
       * and the field number passed in writeTo.
       */
      public static final int PR_FIELD_NUMBER = 1;
      public static final Providers DEFAULT_INSTANCE = new Providers();
      /**
       * Starts as the shared immutable empty list; every mutator goes through ensurePrIsMutable
       * before changing it.
       */
      public Internal.ProtobufList<Pr> pr_ = GeneratedMessageLite.emptyProtobufList();

      static {
        // Freezes the prototype's list so builders and readers that share it cannot change it.
        DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * Appends every element in iteration order once the list is mutable.
       */
      private void addAllPr(
          Iterable<? extends Pr> values) {
        ensurePrIsMutable();
        AbstractMessageLite.addAll(
            values, pr_);
      }

      /**
       * Builds the Pr before inserting so the stored entry does not depend on the builder. The
       * index follows List.add, so 0..size is allowed and any other index throws
       * IndexOutOfBoundsException.
       */
      private void addPr(
          int index, Pr.Builder builderForValue) {
        ensurePrIsMutable();
        pr_.add(index, builderForValue.build());
      }

      private void addPr(
          int index, Pr value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePrIsMutable();
        pr_.add(index, value);
      }

      private void addPr(Pr.Builder builderForValue) {
        ensurePrIsMutable();
        pr_.add(builderForValue.build());
      }

      private void addPr(Pr value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePrIsMutable();
        pr_.add(value);
      }

      private void clearPr() {
        pr_ = GeneratedMessageLite.emptyProtobufList();
      }

      /**
       * Copy on first write: the list may be the shared empty list or one frozen by makeImmutable.
       * It is replaced by a modifiable copy once, and later calls find it modifiable and do
       * nothing.
       */
      private void ensurePrIsMutable() {
        Internal.ProtobufList<Pr> tmp = pr_;
        if (!tmp.isModifiable()) {
          pr_ =
              GeneratedMessageLite.mutableCopy(tmp);
        }
      }

      public static Providers getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Starts from the empty default and merges prototype into it, so its entries are appended to
       * an empty list.
       */
      public static Builder newBuilder(Providers prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * The delimited form reads a varint length prefix first, which lets several messages share
       * one stream.
       */
      public static Providers parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static Providers parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Every parseFrom overload hands DEFAULT_INSTANCE to GeneratedMessageLite, which fills a new
       * instance through dynamicMethod. Malformed bytes surface as InvalidProtocolBufferException.
       */
      public static Providers parseFrom(ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Providers parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Providers parseFrom(CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Providers parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Providers parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Providers parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Providers parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Providers parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Parser<Providers> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * The index must be in 0..size-1; later entries shift down by one.
       */
      private void removePr(int index) {
        ensurePrIsMutable();
        pr_.remove(index);
      }

      private void setPr(
          int index, Pr.Builder builderForValue) {
        ensurePrIsMutable();
        pr_.set(index, builderForValue.build());
      }

      private void setPr(
          int index, Pr value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePrIsMutable();
        pr_.set(index, value);
      }

      /**
       * Single dispatch point that GeneratedMessageLite calls to parse, merge, freeze and create
       * instances; what it returns depends on the requested operation.
       */
      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case VISIT: {
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
            Providers other = (Providers) arg1;
            // Hands both lists to the visitor, which decides the result, for example concatenation
            // when merging.
            pr_ = visitor.visitList(pr_, other.pr_);
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            // Reads until the input ends. readTag yields 0 at end of input, and skipField returns
            // false at an end-group tag; both fall through to set done.
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                if (tag != 0) {
                  // Field 1, length-delimited: one provider entry.
                  if (tag == 10) {
                    // Lists produced by parsing may be frozen, so the list is copied before the
                    // first append.
                    if (!pr_.isModifiable()) {
                      pr_ = GeneratedMessageLite.mutableCopy(pr_);
                    }
                    pr_.add(input.readMessage(Pr.parser(), extensionRegistry));
                    continue;
                  }
                  // Unknown field numbers or wire types are skipped rather than rejected, so data
                  // with extra fields still parses.
                  if (input.skipField(tag)) {
                    continue;
                  }
                }
                done = true;
              } catch (InvalidProtocolBufferException e) {
                // Parse errors leave dynamicMethod as a RuntimeException wrapping
                // InvalidProtocolBufferException. Plain I/O errors are first converted to that
                // type, so callers always see one cause type.
                throw new RuntimeException(e);
              } catch (IOException e) {
                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
              }
            }
            break;
          }
          case MAKE_IMMUTABLE: {
            // Freezes the list so a built message cannot be changed through getPrList.
            pr_.makeImmutable();
            return null;
          }
          case NEW_MUTABLE_INSTANCE: {
            return new Providers();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case GET_DEFAULT_INSTANCE: {
            break;
          }
          // Double-checked locking: PARSER is volatile, so a thread that sees it non-null also
          // sees a fully built parser. The lock makes racing threads create only one.
          case GET_PARSER: {
            if (PARSER == null) {
              synchronized (Providers.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          default: {
            throw new UnsupportedOperationException();
          }
        }
        // Reached by GET_DEFAULT_INSTANCE and after MERGE_FROM_STREAM, both of which break out of
        // the switch.
        return DEFAULT_INSTANCE;
      }

      @Override
      public Pr getPr(int index) {
        return pr_.get(index);
      }

      @Override
      public int getPrCount() {
        return pr_.size();
      }

      @Override
      public List<Pr> getPrList() {
        // Returns the live list rather than a copy; after MAKE_IMMUTABLE it is unmodifiable.
        return pr_;
      }

      public PrOrBuilder getPrOrBuilder(
          int index) {
        return pr_.get(index);
      }

      public List<? extends PrOrBuilder>
          getPrOrBuilderList() {
        return pr_;
      }

      @Override
      public int getSerializedSize() {
        // A value of -1 marks a size not yet computed. Example: one Pr named "abc" takes 5 bytes
        // (1 tag, 1 length, 3 chars), so computeMessageSize adds 1 tag + 1 length + 5 = 7 for it.
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
          return memoizedSerializedSize;
        }
        int size = 0;
        for (int i = 0; i < pr_.size(); i++) {
          size += CodedOutputStream.computeMessageSize(1, pr_.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        // Writes the entries in list order, each as length-prefixed field 1, which is what
        // getSerializedSize counted.
        for (int i = 0; i < pr_.size(); i++) {
          output.writeMessage(1, pr_.get(i));
        }
      }

      /**
       * Mutators copy the working instance first, then call the message's private list methods.
       */
      public static final class Builder extends GeneratedMessageLite.Builder<Providers, Builder> implements ProvidersOrBuilder {
        private Builder() {
          super(Providers.DEFAULT_INSTANCE);
        }

        public Builder addAllPr(
            Iterable<? extends Pr> values) {
          copyOnWrite();
          ((Providers) instance).addAllPr(values);
          return this;
        }

        public Builder addPr(
            int index, Pr.Builder builderForValue) {
          copyOnWrite();
          ((Providers) instance).addPr(index, builderForValue);
          return this;
        }

        public Builder addPr(
            int index, Pr value) {
          copyOnWrite();
          ((Providers) instance).addPr(index, value);
          return this;
        }

        public Builder addPr(
            Pr.Builder builderForValue) {
          copyOnWrite();
          ((Providers) instance).addPr(builderForValue);
          return this;
        }

        public Builder addPr(Pr value) {
          copyOnWrite();
          ((Providers) instance).addPr(value);
          return this;
        }

        public Builder clearPr() {
          copyOnWrite();
          ((Providers) instance).clearPr();
          return this;
        }

        @Override
        public Pr getPr(int index) {
          return instance.getPr(index);
        }

        @Override
        public int getPrCount() {
          return instance.getPrCount();
        }

        @Override
        public List<Pr> getPrList() {
          // Wrapping the list stops callers from editing it directly and bypassing copyOnWrite.
          return Collections.unmodifiableList(((Providers) instance).getPrList());
        }

        public Builder removePr(int index) {
          copyOnWrite();
          ((Providers) instance).removePr(index);
          return this;
        }

        public Builder setPr(
            int index, Pr.Builder builderForValue) {
          copyOnWrite();
          ((Providers) instance).setPr(index, builderForValue);
          return this;
        }

        public Builder setPr(
            int index, Pr value) {
          copyOnWrite();
          ((Providers) instance).setPr(index, value);
          return this;
        }
      }
    }

    /**
     * Read view over the Pr list, implemented by both Providers and its Builder.
     */
    public interface ProvidersOrBuilder extends MessageLiteOrBuilder {

      Pr getPr(int index);

      int getPrCount();

      List<Pr> getPrList();
    }

    /**
     * Holds one string field, name, under field number 1.
     */
    public static final class Pr extends GeneratedMessageLite<Pr, Pr.Builder> implements PrOrBuilder {
      public static final int NAME_FIELD_NUMBER = 1;
      public static volatile Parser<Pr> PARSER;
      public static final Pr DEFAULT_INSTANCE = new Pr();
      /**
       * An empty name counts as unset: writeTo and getSerializedSize skip it, and VISIT treats it
       * as absent.
       */
      public String name_ = "";

      static {
        DEFAULT_INSTANCE.makeImmutable();
      }

      private void clearName() {
        // Takes the default instance's name, so the field reads as unset again and is no longer
        // written.
        name_ = getDefaultInstance().getName();
      }

      public static Pr getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(Pr prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static Pr parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static Pr parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Pr parseFrom(ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Pr parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Pr parseFrom(CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Pr parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Pr parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Pr parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Pr parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Pr parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Parser<Pr> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      private void setName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        name_ = value;
      }

      /**
       * Validates the bytes as UTF-8 before decoding, so an invalid sequence is rejected here
       * instead of being stored as a damaged string.
       */
      private void setNameBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();
      }

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case VISIT: {
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
            Pr other = (Pr) arg1;
            // Each side counts as present only when its name is non-empty, so a merge keeps the
            // current name when other's name is empty.
            name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                if (tag != 0) {
                  // Field 1, length-delimited: the name.
                  if (tag == 10) {
                    // readStringRequireUtf8 fails the parse on invalid UTF-8 instead of storing a
                    // damaged string.
                    name_ = input.readStringRequireUtf8();
                    continue;
                  }
                  if (input.skipField(tag)) {
                    continue;
                  }
                }
                done = true;
              } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e);
              } catch (IOException e) {
                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
              }
            }
            break;
          }
          // There is nothing to freeze, because the only field is a String, which is already
          // immutable.
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_MUTABLE_INSTANCE: {
            return new Pr();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case GET_DEFAULT_INSTANCE: {
            break;
          }
          case GET_PARSER: {
            if (PARSER == null) {
              synchronized (Pr.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          default: {
            throw new UnsupportedOperationException();
          }
        }
        return DEFAULT_INSTANCE;
      }

      /**
       * @return The name.
       */
      @Override
      public String getName() {
        return name_;
      }

      /**
       * @return The bytes for name.
       */
      @Override
      public ByteString getNameBytes() {
        // Encodes on every call, so each call allocates a new ByteString.
        return ByteString.copyFromUtf8(name_);
      }

      @Override
      public int getSerializedSize() {
        // Cached like in Providers. Example: "abc" gives computeStringSize(1, "abc") = 1 tag byte
        // + 1 length byte + 3 = 5, and an empty name gives 0.
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
          return memoizedSerializedSize;
        }
        int size = 0;
        if (!name_.isEmpty()) {
          size = 0 + CodedOutputStream.computeStringSize(1, getName());
        }
        this.memoizedSerializedSize = size;
        return size;
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        // Skipping an empty name keeps the output consistent with the size of 0 counted above.
        if (!name_.isEmpty()) {
          output.writeString(1, getName());
        }
      }

      /**
       * copyOnWrite runs before each change, so messages already built keep their name.
       */
      public static final class Builder extends GeneratedMessageLite.Builder<Pr, Builder> implements PrOrBuilder {
        private Builder() {
          super(Pr.DEFAULT_INSTANCE);
        }

        public Builder clearName() {
          copyOnWrite();
          ((Pr) instance).clearName();
          return this;
        }

        /**
         * @return The name.
         */
        @Override
        public String getName() {
          return instance.getName();
        }

        /**
         * @return The bytes for name.
         */
        @Override
        public ByteString getNameBytes() {
          return instance.getNameBytes();
        }

        public Builder setName(String value) {
          copyOnWrite();
          ((Pr) instance).setName(value);
          return this;
        }

        public Builder setNameBytes(ByteString value) {
          copyOnWrite();
          ((Pr) instance).setNameBytes(value);
          return this;
        }
      }
    }

    /**
     * Read view over name, implemented by both Pr and its Builder.
     */
    public interface PrOrBuilder extends MessageLiteOrBuilder {

      String getName();

      ByteString getNameBytes();
    }
  }
}
