/*
 * Defines protocol-buffer lite messages for a transit response: TransitResponse holds one optional
 * Res payload, and its nested Tariff holds a repeated list of Fares. Each message keeps its fields
 * in public members. Its Builder edits a private copy of the message through copyOnWrite, then
 * calls the message's private setters, so later builder calls leave a built message unchanged.
 * Tariff writes its fares as field 1 in writeTo and caches their size in getSerializedSize. It
 * reads them back through dynamicMethod, which the GeneratedMessageLite base calls to create,
 * freeze, merge and parse instances. Frozen default instances are the starting point for parsers
 * and builders.
 */
package com.here.mobility.data.services;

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

public final class Transit {

  /**
   * Read-only view that both TransitResponse and its Builder implement, so callers can query the
   * data field from either one.
   */
  public interface TransitResponseOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasData();

    TransitResponse.Res getData();
  }

  public static final class TransitResponse extends
      GeneratedMessageLite<TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {

    /**
     * Volatile, so a parser published by one thread is seen by others without locking.
     */
    public static volatile Parser<TransitResponse> PARSER;
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Null means the data field is unset, which lets hasData tell an unset field from one set to a
     * default Res.
     */
    public Res data_;

    @Override
    public boolean hasData() {
      return data_ != null;
    }

    @Override
    public Res getData() {
      // An unset field reads as the shared Res default rather than null, so getter chains need no
      // null checks; use hasData to test presence.
      return data_ == null ? Res.getDefaultInstance() : data_;
    }

    private void setData(Res value) {
      // Null is rejected so that null keeps meaning "unset"; clearing goes through clearData
      // instead.
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;
    }

    private void setData(Res.Builder builderForValue) {
      // The builder is built at call time, so later edits to it do not reach this message.
      data_ = builderForValue.build();
    }

    private void mergeData(Res value) {
      // A merge happens only when a real, non-default value is already present; otherwise value is
      // stored as the same reference.
      if (data_ != null &&
          data_ != Res.getDefaultInstance()) {
        // Fields set in value overwrite or extend those in data_ under protobuf merge rules;
        // buildPartial keeps the result without an initialization check.
        data_ = Res.newBuilder(data_).mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }

    private void clearData() {
      data_ = null;
    }

    /**
     * The base class holds a working instance, and each setter calls copyOnWrite first so a
     * message already returned by build is left untouched.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TransitResponse, Builder>
        implements
        TransitResponseOrBuilder {
      private Builder() {
        // Starts on the shared default; copyOnWrite swaps in a private copy before the first
        // change.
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
      public Builder setData(Res value) {
        // Must run before the instance call, or the setter would write into the shared default or
        // into an already built message.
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
      public Builder mergeData(Res value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }
    }

    /**
     * View of a message with a repeated Fare list; getFare and getFareCount let callers walk the
     * entries by index.
     */
    public interface FaresOrBuilder extends
        MessageLiteOrBuilder {

      java.util.List<TransitResponse.Fare> 
          getFareList();
      TransitResponse.Fare getFare(int index);
      int getFareCount();
    }

    /**
     * Message with one repeated field, a list of Fares; the list starts as the shared empty
     * protobuf list and is frozen when the message is made immutable.
     */
    public static final class Tariff extends
        GeneratedMessageLite<Tariff, Tariff.Builder> implements
        TariffOrBuilder {

      public static final int FARES_FIELD_NUMBER = 1;
      /**
       * May be unmodifiable, either the shared empty list or one frozen by MAKE_IMMUTABLE, so each
       * mutator calls ensureFaresIsMutable first.
       */
      public Internal.ProtobufList<Fares> fares_ = emptyProtobufList();
      @Override
      public java.util.List<Fares> getFaresList() {
        // Returns the internal list itself; the Builder wraps it as unmodifiable before handing it
        // out.
        return fares_;
      }
      public java.util.List<? extends FaresOrBuilder> 
          getFaresOrBuilderList() {
        return fares_;
      }
      @Override
      public int getFaresCount() {
        return fares_.size();
      }
      @Override
      public Fares getFares(int index) {
        return fares_.get(index);
      }
      public FaresOrBuilder getFaresOrBuilder(
          int index) {
        return fares_.get(index);
      }
      /**
       * A frozen list is swapped for a modifiable copy once; later edits on the same instance
       * reuse that copy.
       */
      private void ensureFaresIsMutable() {
        Internal.ProtobufList<Fares> tmp = fares_;
        if (!tmp.isModifiable()) {
          fares_ =
              GeneratedMessageLite.mutableCopy(tmp);
         }
      }
      private void setFares(
          int index, Fares value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFaresIsMutable();
        // The index must lie in 0..size-1, or the list throws IndexOutOfBoundsException.
        fares_.set(index, value);
      }
      private void setFares(
          int index, Fares.Builder builderForValue) {
        ensureFaresIsMutable();
        fares_.set(index, builderForValue.build());
      }
      private void addFares(Fares value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFaresIsMutable();
        fares_.add(value);
      }
      private void addFares(
          int index, Fares value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFaresIsMutable();
        // An index equal to the size appends at the end.
        fares_.add(index, value);
      }
      private void addFares(
          Fares.Builder builderForValue) {
        ensureFaresIsMutable();
        fares_.add(builderForValue.build());
      }
      private void addFares(
          int index, Fares.Builder builderForValue) {
        ensureFaresIsMutable();
        fares_.add(index, builderForValue.build());
      }
      private void addAllFares(
          Iterable<? extends Fares> values) {
        ensureFaresIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, fares_);
      }
      private void clearFares() {
        // Assigns the shared empty list instead of clearing in place, so a list shared with a
        // frozen message is never emptied.
        fares_ = emptyProtobufList();
      }
      private void removeFares(
          int index) {
        ensureFaresIsMutable();
        fares_.remove(index);
      }

      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // Each fare is written in list order as its own field-1 record, so an empty list writes
        // nothing and parsing restores the same order.
        for (int i = 0; i < fares_.size(); i++) {
          output.writeMessage(1, fares_.get(i));
        }
      }

      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 marks "not yet computed"; the cached value stays correct only while fares_ does not
        // change.
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < fares_.size(); i++) {
          // Example: two fares of 5 bytes each cost 1 tag byte plus 1 length byte plus 5, which is
          // 7 apiece and 14 in all.
          size += CodedOutputStream
            .computeMessageSize(1, fares_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
      }

      public static Tariff parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Tariff parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Tariff parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Tariff parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Tariff parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Tariff parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix and then that many bytes, so several messages can follow each
       * other on one stream.
       */
      public static Tariff parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Tariff parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Tariff parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Tariff parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Tariff prototype) {
        // Copies the prototype's fares into a new builder, so edits to the builder leave the
        // prototype alone.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Tariff, Builder>
          implements
          TariffOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public java.util.List<Fares> getFaresList() {
          // Wrapped so callers cannot edit the working list directly and skip copyOnWrite.
          return java.util.Collections.unmodifiableList(
              instance.getFaresList());
        }
        @Override
        public int getFaresCount() {
          return instance.getFaresCount();
        }
        @Override
        public Fares getFares(int index) {
          return instance.getFares(index);
        }
        public Builder setFares(
            int index, Fares value) {
          copyOnWrite();
          instance.setFares(index, value);
          return this;
        }
        public Builder setFares(
            int index, Fares.Builder builderForValue) {
          copyOnWrite();
          instance.setFares(index, builderForValue);
          return this;
        }
        public Builder addFares(Fares value) {
          copyOnWrite();
          instance.addFares(value);
          return this;
        }
        public Builder addFares(
            int index, Fares value) {
          copyOnWrite();
          instance.addFares(index, value);
          return this;
        }
        public Builder addFares(
            Fares.Builder builderForValue) {
          copyOnWrite();
          instance.addFares(builderForValue);
          return this;
        }
        public Builder addFares(
            int index, Fares.Builder builderForValue) {
          copyOnWrite();
          instance.addFares(index, builderForValue);
          return this;
        }
        public Builder addAllFares(
            Iterable<? extends Fares> values) {
          copyOnWrite();
          instance.addAllFares(values);
          return this;
        }
        public Builder clearFares() {
          copyOnWrite();
          instance.clearFares();
          return this;
        }
        public Builder removeFares(int index) {
          copyOnWrite();
          instance.removeFares(index);
          return this;
        }
      }
      @Override
      @SuppressWarnings("unchecked")
      public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        // The GeneratedMessageLite base calls this dispatcher to create, freeze, merge and parse
        // Tariff instances.
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Tariff();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            // After freezing, any later change must go through ensureFaresIsMutable, which copies
            // the list.
            fares_.makeImmutable();
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Tariff other = (Tariff) arg1;
            // The visitor chooses how this list and other's list are combined, and the result
            // replaces fares_.
            fares_= visitor.visitList(fares_, other.fares_);
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
              try {
                // readTag returns 0 at the end of input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  default: {
                    // Unknown fields are skipped so unexpected fields do not stop parsing;
                    // skipField returns false on an end-group tag, which also ends the loop.
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                  // field 1 (fares), length-delimited
                  case 10: {
                    // The list may still be the frozen empty list, so it is copied before the
                    // first add.
                    if (!fares_.isModifiable()) {
                      fares_ =
                          GeneratedMessageLite.mutableCopy(fares_);
                    }
                    fares_.add(
                        input.readMessage(Fares.parser(), extensionRegistry));
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // Parse errors are wrapped as unchecked exceptions because dynamicMethod declares
                // no checked exceptions.
                throw new RuntimeException(e);
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(e.getMessage()));
              } finally {
              }
            }
          }
          // after parsing, the default instance is returned
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Double-checked locking: the volatile read skips the lock once PARSER is set, and the
            // second check stops two threads from both creating one.
            if (PARSER == null) {    synchronized (Tariff.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceParser<Tariff>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }


      /**
       * Built and frozen in the static block below; newBuilder, parser and each parseFrom overload
       * start from it.
       */
      public static final Tariff DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Tariff();
        // Once frozen, its empty list can be shared by every default read without being changed.
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Tariff getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static volatile Parser<Tariff> PARSER;

      public static Parser<Tariff> parser() {
        // Goes through GET_PARSER in dynamicMethod, which creates the parser on first use.
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Read-only view that both Tariff and its Builder implement.
     */
    public interface TariffOrBuilder extends
        MessageLiteOrBuilder {

      java.util.List<Fares> 
          getFaresList();
      Fares getFares(int index);
      int getFaresCount();
    }
  }
}
