/*
 * Defines protocol buffer lite message types for a transit response. TransitResponse holds one
 * optional Res value in data_, and MultiNextDepartures holds a list of MultiNextDeparture entries
 * written as field 1. Each message type has a Builder whose mutators call copyOnWrite and then a
 * private mutator on the builder's instance, so the builder edits its own copy.
 * MultiNextDepartures reads bytes through the parse loop in dynamicMethod, and getSerializedSize
 * and writeTo walk the list in the same order, so the size reported matches what is written.
 * Default instances stand in for absent values and serve as parsing prototypes.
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
 * Outer holder class with no state of its own; it only nests the message types and their read-only
 * interfaces.
 */
@SuppressWarnings("all")
public final class Transit {

  /**
   * Read-only view shared by TransitResponse and its Builder, so callers can query data without
   * knowing which of the two they hold.
   */
  public interface TransitResponseOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasData();

    TransitResponse.Res getData();
  }

  /**
   * Message with one optional submessage field; presence is tracked by whether data_ is null, not
   * by a separate flag.
   */
  public  static final class TransitResponse extends
      GeneratedMessageLite<
          TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {
    public static volatile Parser<TransitResponse> PARSER;
    /**
     * Shared default that is also the prototype the Builder starts from.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Null means the field is unset; hasData and getData both rely on that.
     */
    public Res data_;

    @Override
    public boolean hasData() {
      return data_ != null;
    }

    @Override
    public Res getData() {
      // Never returns null: an unset field reads as Res.DEFAULT_INSTANCE, so callers must use
      // hasData to tell an unset field from an empty value.
      return data_ == null ? Res.DEFAULT_INSTANCE : data_;
    }

    private void setData(Res value) {
      // Null is rejected here rather than stored, because a stored null would read as unset.
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;
    }

    private void setData(
        Res.Builder builderForValue) {
      // The builder is built at call time, so later changes to builderForValue do not reach this
      // message.
      data_ = builderForValue.build();
    }

    private void mergeData(Res value) {
      // Merges only into a real existing value. When data_ is unset or is the shared default, the
      // incoming value replaces it, which avoids building a copy of the default. buildPartial
      // skips the required-field check, so the merged result is not checked for completeness.
      if (data_ != null && data_ != Res.DEFAULT_INSTANCE) {
        data_ = data_.toBuilder().mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }

    private void clearData() {
      // Clearing to null rather than to the default makes hasData return false afterwards.
      data_ = null;
    }

    /**
     * Every mutator calls copyOnWrite before touching instance, so the wrapped message is copied
     * first and any message already built from this builder is left alone; getters read instance
     * without copying.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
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
       * Follows the instance rules: a set value is merged field by field, and an unset one is
       * replaced outright.
       */
      public Builder mergeData(Res value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }
    }

    /**
     * Read-only view of an entry holding a Stn and a NextDepartures value, each with its own
     * presence check.
     */
    public interface MultiNextDepartureOrBuilder extends
        MessageLiteOrBuilder {

      boolean hasStn();

      Stn getStn();

      boolean hasNextDepartures();

      NextDepartures getNextDepartures();
    }

    /**
     * Read-only view of the repeated list, shared by MultiNextDepartures and its Builder.
     */
    public interface MultiNextDeparturesOrBuilder extends
        MessageLiteOrBuilder {

      List<MultiNextDeparture>
          getMultiNextDepartureList();

      MultiNextDeparture getMultiNextDeparture(int index);

      int getMultiNextDepartureCount();
    }

    /**
     * Message with one repeated field, number 1, whose MultiNextDeparture entries are kept in the
     * order they were added or read.
     */
    public  static final class MultiNextDepartures extends
        GeneratedMessageLite<
            MultiNextDepartures, MultiNextDepartures.Builder> implements
        MultiNextDeparturesOrBuilder {
      /**
       * Built on first request by case 7 of dynamicMethod; volatile makes the double-checked
       * locking there sound.
       */
      public static volatile Parser<MultiNextDepartures> PARSER;
      public static final MultiNextDepartures DEFAULT_INSTANCE = new MultiNextDepartures();

      static {
        // Freezing the default's list means no caller can add entries to the shared instance, so
        // it stays empty.
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static final int MULTI_NEXT_DEPARTURE_FIELD_NUMBER = 1;
      /**
       * Starts as the shared empty list and is swapped for a mutable copy only when a write
       * happens, so messages that never change share one list.
       */
      public Internal.ProtobufList<MultiNextDeparture> multiNextDeparture_ = emptyProtobufList();

      @Override
      public List<MultiNextDeparture> getMultiNextDepartureList() {
        // Returns the internal list itself; the Builder wraps it in an unmodifiable view before
        // handing it out.
        return multiNextDeparture_;
      }

      public List<? extends MultiNextDepartureOrBuilder>
          getMultiNextDepartureOrBuilderList() {
        return multiNextDeparture_;
      }

      @Override
      public int getMultiNextDepartureCount() {
        return multiNextDeparture_.size();
      }

      @Override
      public MultiNextDeparture getMultiNextDeparture(int index) {
        // Index must lie between 0 and the count minus 1; anything else throws from the list.
        return multiNextDeparture_.get(index);
      }

      public MultiNextDepartureOrBuilder getMultiNextDepartureOrBuilder(
          int index) {
        return multiNextDeparture_.get(index);
      }

      // Replaces a shared immutable list with a private mutable copy before changing it.
      private void ensureMultiNextDepartureIsMutable() {
        Internal.ProtobufList<MultiNextDeparture> tmp = multiNextDeparture_;
        if (!tmp.isModifiable()) {
          multiNextDeparture_ =
              GeneratedMessageLite.mutableCopy(tmp);
         }
      }

      private void setMultiNextDeparture(
          int index, MultiNextDeparture value) {
        // Calling getClass on null throws NullPointerException, so a null entry is rejected before
        // the list is copied or changed.
        value.getClass();
  ensureMultiNextDepartureIsMutable();
        multiNextDeparture_.set(index, value);
      }

      private void setMultiNextDeparture(
          int index, MultiNextDeparture.Builder builderForValue) {
        ensureMultiNextDepartureIsMutable();
        // The builder is built now, so its later changes do not reach this list.
        multiNextDeparture_.set(index, builderForValue.build());
      }

      private void addMultiNextDeparture(MultiNextDeparture value) {
        value.getClass();
  ensureMultiNextDepartureIsMutable();
        multiNextDeparture_.add(value);
      }

      private void addMultiNextDeparture(
          int index, MultiNextDeparture value) {
        value.getClass();
  ensureMultiNextDepartureIsMutable();
        // Inserts at index and shifts later entries right; index may equal the count, so index 2
        // in a list of 2 entries appends a third.
        multiNextDeparture_.add(index, value);
      }

      private void addMultiNextDeparture(
          MultiNextDeparture.Builder builderForValue) {
        ensureMultiNextDepartureIsMutable();
        multiNextDeparture_.add(builderForValue.build());
      }

      private void addMultiNextDeparture(
          int index, MultiNextDeparture.Builder builderForValue) {
        ensureMultiNextDepartureIsMutable();
        multiNextDeparture_.add(index, builderForValue.build());
      }

      private void addAllMultiNextDeparture(
          Iterable<? extends MultiNextDeparture> values) {
        ensureMultiNextDepartureIsMutable();
        // Appends each element of values after the existing entries, in iteration order.
        AbstractMessageLite.addAll(
            values, multiNextDeparture_);
      }

      private void clearMultiNextDeparture() {
        // Assigns the shared empty list instead of clearing in place, so a list reference handed
        // out earlier keeps its old entries.
        multiNextDeparture_ = emptyProtobufList();
      }

      private void removeMultiNextDeparture(int index) {
        ensureMultiNextDepartureIsMutable();
        // Removes by position and shifts later entries left: removing index 0 from three entries
        // moves the old entries 1 and 2 to positions 0 and 1.
        multiNextDeparture_.remove(index);
      }

      public static MultiNextDepartures getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        // Starts from the empty default, so a new builder holds no entries.
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(MultiNextDepartures departures) {
        // Merges the given message onto the empty default; the repeated field appends, so the
        // builder holds the same entries in the same order.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(departures);
      }

      public static MultiNextDepartures parseDelimitedFrom(InputStream stream) throws IOException {
        // Delimited forms read a varint length prefix and then exactly that many bytes, so several
        // messages can be read one after another from one stream.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
      }

      public static MultiNextDepartures parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
      }

      public static MultiNextDepartures parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Each parseFrom overload passes the input to GeneratedMessageLite with DEFAULT_INSTANCE
        // as the prototype; the registry variants also pass the registry on to nested reads.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static MultiNextDepartures parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static MultiNextDepartures parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static MultiNextDepartures parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static MultiNextDepartures parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
      }

      public static MultiNextDepartures parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
      }

      public static MultiNextDepartures parseFrom(byte[] bs) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs);
      }

      public static MultiNextDepartures parseFrom(byte[] bs, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs, extensionRegistry);
      }

      public static Parser<MultiNextDepartures> parser() {
        // Returns the same parser object that case 7 of dynamicMethod creates and caches.
        return DEFAULT_INSTANCE.getParserForType();
      }

      // Generated dispatcher, switched on the ordinal of the requested operation.
      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        boolean done = false;
        switch (ordinal) {
          // Cases 0, 4 and 5 return the default, a fresh empty message and a fresh builder. Case
          // 6, and any case that breaks, falls through to return DEFAULT_INSTANCE at the end.
          case 0:
            return DEFAULT_INSTANCE;
          case 1:
            {
              GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
              MultiNextDepartures other = (MultiNextDepartures) arg1;
              // Combines this list with the other message's list through the visitor; which
              // entries are kept depends on the visitor passed in.
              multiNextDeparture_ = visitor.visitList(multiNextDeparture_, other.multiNextDeparture_);
              return this;
            }
          case 2:
            {
              CodedInputStream input = (CodedInputStream) arg0;
              ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
              while (!done) {
                try {
                  // readTag returns 0 at end of input, and that ends the loop.
                  int tag = input.readTag();
                  if (tag != 0) {
                    // Field 1, length-delimited message
                    if (tag == 10) {
                      // Tag 10 is field 1 shifted left three bits with wire type 2: (1 << 3) | 2 =
                      // 10. The list is copied on first write so a list shared with the default is
                      // never changed, and repeated occurrences of the field accumulate in arrival
                      // order.
                      if (!multiNextDeparture_.isModifiable()) {
                        multiNextDeparture_ = GeneratedMessageLite.mutableCopy(multiNextDeparture_);
                      }
                      multiNextDeparture_.add(input.readMessage(MultiNextDeparture.parser(), extensionRegistry));
                      continue;
                    }
                    // Any other tag is skipped rather than rejected; skipField returns false on an
                    // end-group tag, which ends the loop just like tag 0.
                    if (input.skipField(tag)) {
                      continue;
                    }
                  }
                  done = true;
                } catch (InvalidProtocolBufferException e) {
                  // Parse errors escape as a RuntimeException wrapping
                  // InvalidProtocolBufferException; a plain IOException is first turned into one
                  // with the same message, so callers see one exception type inside.
                  throw new RuntimeException(e);
                } catch (IOException e) {
                  throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                }
              }
              break;
            }
          case 3:
            // Freezes the list so the finished message cannot be changed through it.
            multiNextDeparture_.makeImmutable();
            return null;
          case 4:
            return new MultiNextDepartures();
          case 5:
            return new Builder();
          case 6:
            break;
          case 7:
            // The unsynchronised read skips the lock once PARSER is set, and the second check
            // inside the lock stops two threads from both creating a parser.
            if (PARSER == null) {
              synchronized (MultiNextDepartures.class) {
                if (PARSER == null) {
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

      @Override
      public int getSerializedSize() {
        // -1 marks a size not yet computed; any other value is returned from the cache.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
          return size;
        }
        size = 0;
        for (int i = 0; i < multiNextDeparture_.size(); i++) {
          // Each entry costs its tag, a varint length and its own bytes: a 5-byte entry adds 1 + 1
          // + 5 = 7, and an empty list gives 0.
          size += CodedOutputStream.computeMessageSize(1, multiNextDeparture_.get(i));
        }
        // The cached value assumes the list does not change after this point.
        this.memoizedSerializedSize = size;
        return size;
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < multiNextDeparture_.size(); i++) {
          // Writes entries in list order with the same field number that getSerializedSize
          // counted, so the written bytes match the reported size.
          output.writeMessage(1, multiNextDeparture_.get(i));
        }
      }

      /**
       * Follows the same copy-on-write pattern as TransitResponse.Builder: each mutator copies the
       * wrapped instance first, then delegates to its private method and returns this for
       * chaining.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
              MultiNextDepartures, Builder> implements
          MultiNextDeparturesOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        @Override
        public List<MultiNextDeparture> getMultiNextDepartureList() {
          // Wrapped as unmodifiable so callers cannot edit the instance's list without going
          // through copyOnWrite.
          return Collections.unmodifiableList(
              instance.getMultiNextDepartureList());
        }

        @Override
        public int getMultiNextDepartureCount() {
          return instance.getMultiNextDepartureCount();
        }

        @Override
        public MultiNextDeparture getMultiNextDeparture(int index) {
          return instance.getMultiNextDeparture(index);
        }

        /**
         * Follows the instance rules: index must name an existing entry, and a null value is
         * rejected.
         */
        public Builder setMultiNextDeparture(
            int index, MultiNextDeparture value) {
          copyOnWrite();
          instance.setMultiNextDeparture(index, value);
          return this;
        }

        public Builder setMultiNextDeparture(
            int index, MultiNextDeparture.Builder builderForValue) {
          copyOnWrite();
          instance.setMultiNextDeparture(index,
              builderForValue);
          return this;
        }

        public Builder addMultiNextDeparture(MultiNextDeparture value) {
          copyOnWrite();
          instance.addMultiNextDeparture(value);
          return this;
        }

        public Builder addMultiNextDeparture(
            int index, MultiNextDeparture value) {
          copyOnWrite();
          instance.addMultiNextDeparture(index, value);
          return this;
        }

        public Builder addMultiNextDeparture(
            MultiNextDeparture.Builder builderForValue) {
          copyOnWrite();
          instance.addMultiNextDeparture(builderForValue);
          return this;
        }

        public Builder addMultiNextDeparture(
            int index, MultiNextDeparture.Builder builderForValue) {
          copyOnWrite();
          instance.addMultiNextDeparture(index, builderForValue);
          return this;
        }

        public Builder addAllMultiNextDeparture(
            Iterable<? extends MultiNextDeparture> values) {
          copyOnWrite();
          instance.addAllMultiNextDeparture(values);
          return this;
        }

        public Builder clearMultiNextDeparture() {
          copyOnWrite();
          instance.clearMultiNextDeparture();
          return this;
        }

        public Builder removeMultiNextDeparture(int index) {
          copyOnWrite();
          instance.removeMultiNextDeparture(index);
          return this;
        }
      }
    }
  }
}
