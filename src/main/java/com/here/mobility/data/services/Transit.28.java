/*
 * Defines protobuf-lite message classes for a transit response. TransitResponse holds one optional
 * Res message in field 1, and the nested Guidance holds a repeated list of Maneuvers messages,
 * also in field 1. Each message type keeps a shared DEFAULT_INSTANCE. Each builder calls
 * copyOnWrite on its private instance and then calls that message's private mutators. The protobuf
 * runtime creates, parses, merges and looks up defaults through dynamicMethod. writeTo and
 * getSerializedSize produce the wire form, with the size cached in memoizedSerializedSize, and
 * each class builds its parser lazily under a class lock.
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

/**
 * Container for the nested message types; it declares no members of its own.
 */
public final class Transit {

  /**
   * Read-only view shared by TransitResponse and its Builder, so code can read the data field from
   * either one.
   */
  public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {
    boolean hasData();

    TransitResponse.Res getData();
  }

  public static final class TransitResponse
      extends GeneratedMessageLite<TransitResponse, TransitResponse.Builder>
      implements TransitResponseOrBuilder {

    /**
     * Stays null until the first GET_PARSER request sets it. It is volatile so that the unlocked
     * check in GET_PARSER sees a fully constructed parser.
     */
    public static volatile Parser<TransitResponse> PARSER;
    /**
     * Shared empty prototype that the Builder starts from, that GET_DEFAULT_INSTANCE returns, and
     * that the parser is built from.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Null means the field is unset. hasData tests for this, and writeTo and getSerializedSize
     * then leave field 1 out.
     */
    public Res data_;

    @Override
    public boolean hasData() {
      return data_ != null;
    }

    @Override
    public Res getData() {
      // Substitutes Res's default instance for null, so callers can read the field without a null
      // check. Only hasData tells unset apart from set-to-default.
      return data_ == null ? Res.DEFAULT_INSTANCE : data_;
    }

    private void setData(Res value) {
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;
    }

    /**
     * Stores the message produced by build(), not the builder itself.
     */
    private void setData(
        Res.Builder builderForValue) {
      data_ = builderForValue.build();
    }

    /**
     * If a non-default value is already present, copies it through toBuilder, merges the incoming
     * fields over it and keeps the result without an initialization check (buildPartial).
     * Otherwise, for example when data_ is null, the incoming value simply replaces it.
     */
    private void mergeData(Res value) {
      if (data_ != null &&
          data_ != Res.DEFAULT_INSTANCE) {
        data_ = data_.toBuilder().mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }

    /**
     * Resetting to null makes hasData false and drops field 1 from the serialized output.
     */
    private void clearData() {  data_ = null;
    }

    @Override
    public final Object dynamicMethod(
        final MethodToInvoke method,
        final Object arg0, final Object arg1) {

      // Dispatches each request the protobuf runtime makes of this message type; any request not
      // listed ends in UnsupportedOperationException.
      switch(method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TransitResponse();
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
          Visitor visitor = (Visitor) arg0;
          TransitResponse other = (TransitResponse) arg1;
          // Lets the runtime's visitor combine this message's data_ with the other message's,
          // which is how mergeFrom between two TransitResponse objects is carried out.
          data_ = visitor.visitMessage(data_, other.data_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          // Reads tags until it gets tag 0 (end of input) or a tag that skipField reports as
          // ending the message.
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2 (1 * 8 + 2 = 10). If the field already holds
                // a value, the newly read message is merged over a builder of the old one, so a
                // field that appears twice in the stream ends up as the merge of both.
                case 10: {
                  Res.Builder subBuilder = null;
                  if (data_ != null) {
                    subBuilder = data_.toBuilder();
                  }
                  data_ = input.readMessage(Res.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(data_);
                    data_ = subBuilder.buildPartial();
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse failures surface as unchecked exceptions. A plain IOException is first
              // converted to InvalidProtocolBufferException so that both paths carry the same
              // cause type.
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()));
            }
          }
        }
        // MERGE_FROM_STREAM has no return of its own, so once its loop ends, control falls into
        // this case.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the outer check skips the lock once the parser exists, and the
          // inner check stops two threads that both saw null from each creating one.
          if (PARSER == null) {
            synchronized (TransitResponse.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser<TransitResponse>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Field 1 is written only when it is set; here getData is non-null, so it returns data_
      // itself.
      if (data_ != null) {
        output.writeMessage(1, getData());
      }
    }
    @Override
    public int getSerializedSize() {
      // A value of -1 means the size has not been computed yet. Any other value is the cached
      // result of an earlier call.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (data_ != null) {
        // The computed size includes the field tag, the length prefix and the encoded Res body.
        size += CodedOutputStream
            .computeMessageSize(1, getData());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Read-only view of a Maneuvers message: a secIds string, available either as text or as raw
     * bytes, and an indexed list of Maneuver messages.
     */
    public interface ManeuversOrBuilder extends
        MessageLiteOrBuilder {

      public abstract String getSecIds();

      public abstract ByteString
          getSecIdsBytes();

      java.util.List<Maneuver>
          getManeuverList();

      Maneuver getManeuver(int index);

      int getManeuverCount();
    }

    /**
     * Read-only view shared by Guidance and its Builder over the repeated maneuvers field.
     */
    public interface GuidanceOrBuilder extends
        MessageLiteOrBuilder {

      java.util.List<Maneuvers>
          getManeuversList();

      Maneuvers getManeuvers(int index);

      int getManeuversCount();
    }

    /**
     * Message with one repeated field (number 1) of Maneuvers entries, kept in stream order.
     */
    public static final class Guidance extends
        GeneratedMessageLite<Guidance, Guidance.Builder> implements
        GuidanceOrBuilder {
      /**
       * Field number that matches tag 10 in the parse loop and the writeMessage(1, ...) calls.
       */
      public static final int MANEUVERS_FIELD_NUMBER = 1;
      public static volatile Parser<Guidance> PARSER;
      public static final Guidance DEFAULT_INSTANCE = new Guidance();
      /**
       * Starts as the shared empty list. Every mutator must call ensureManeuversIsMutable before
       * it edits the list.
       */
      public Internal.ProtobufList<
          Maneuvers> maneuvers_ = emptyProtobufList();

      static {
        // Freezes the shared default instance through MAKE_IMMUTABLE, so its list can never be
        // changed in place.
        DEFAULT_INSTANCE.makeImmutable();
      }

      @Override
      public java.util.List<Maneuvers> getManeuversList() {
        // Returns the backing list itself, not a copy.
        return maneuvers_;
      }

      public java.util.List<? extends ManeuversOrBuilder>
          getManeuversOrBuilderList() {
        return maneuvers_;
      }

      @Override
      public int getManeuversCount() {
        return maneuvers_.size();
      }

      @Override
      public Maneuvers getManeuvers(int index) {
        return maneuvers_.get(index);
      }

      public ManeuversOrBuilder getManeuversOrBuilder(
        int index) {
        return maneuvers_.get(index);
      }
      /**
       * Replaces a frozen list, including the shared empty one, with a modifiable copy. For
       * example, the first add on a fresh instance copies the empty list before appending, so the
       * default instance is never touched.
       */
      private void ensureManeuversIsMutable() {
        if (!maneuvers_.isModifiable()) {
          maneuvers_ =
              mutableCopy(maneuvers_);
         }
      }

      /**
       * The index must already exist in the list, otherwise the list's set throws; a null value is
       * rejected before the list is copied.
       */
      private void setManeuvers(
          int index, Maneuvers value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureManeuversIsMutable();
        maneuvers_.set(index, value);
      }

      /**
       * Stores the message built from the given builder at an existing index.
       */
      private void setManeuvers(
          int index, Maneuvers.Builder builderForValue) {
        ensureManeuversIsMutable();
        maneuvers_.set(index, builderForValue.build());
      }

      private void addManeuvers(Maneuvers value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureManeuversIsMutable();
        maneuvers_.add(value);
      }

      /**
       * Inserts at the given index and shifts later entries one place to the right.
       */
      private void addManeuvers(
          int index, Maneuvers value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureManeuversIsMutable();
        maneuvers_.add(index, value);
      }

      private void addManeuvers(Maneuvers.Builder builderForValue) {
        ensureManeuversIsMutable();
        maneuvers_.add(builderForValue.build());
      }

      private void addManeuvers(
          int index, Maneuvers.Builder builderForValue) {
        ensureManeuversIsMutable();
        maneuvers_.add(index, builderForValue.build());
      }

      /**
       * Appends the given values in iteration order after any existing entries.
       */
      private void addAllManeuvers(
          Iterable<? extends Maneuvers> values) {
        ensureManeuversIsMutable();
        AbstractMessageLite.addAll(values, maneuvers_);
      }

      /**
       * Swaps in the shared empty list rather than clearing in place, so the next edit copies it
       * again.
       */
      private void clearManeuvers() {
        maneuvers_ = emptyProtobufList();
      }

      /**
       * Removes the entry at the index and shifts later entries one place to the left.
       */
      private void removeManeuvers(int index) {
        ensureManeuversIsMutable();
        maneuvers_.remove(index);
      }

      public static Guidance getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Delimited parsing reads a varint length prefix and then that many bytes, so several
       * messages can follow one another on a single stream.
       */
      public static Guidance parseDelimitedFrom(
          InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Guidance parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Each parseFrom overload hands DEFAULT_INSTANCE to the runtime as the prototype. The
       * runtime reaches this class's dynamicMethod to create and fill the new message.
       */
      public static Guidance parseFrom(ByteString bytes)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
      }
      public static Guidance parseFrom(
          ByteString bytes, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
      }
      public static Guidance parseFrom(
          CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Guidance parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Guidance parseFrom(
          InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Guidance parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Guidance parseFrom(byte[] bytes)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
      }
      public static Guidance parseFrom(
          byte[] bytes, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
      }

      /**
       * getParserForType reaches the GET_PARSER case, so the parser is created on first use and
       * the same object is returned afterwards.
       */
      public static Parser<Guidance> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      // Entry point through which the protobuf runtime creates, merges, parses and freezes messages.
      @Override
      public final Object dynamicMethod(
          final MethodToInvoke method,
          final Object arg0, final Object arg1) {

        switch(method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Guidance();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            // Freezing the list is the only state this message needs to lock once it has been
            // built.
            maneuvers_.makeImmutable();
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Guidance other = (Guidance) arg1;
            // For a merge, the visitor combines both lists; under standard proto merge rules,
            // repeated fields are appended rather than replaced.
            maneuvers_
                = visitor.visitList(maneuvers_, other.maneuvers_);
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                // Tag 10 is field 1 (maneuvers); other tags are skipped, tag 0 ends the input.
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  default: {
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                  case 10: {
                    // Same copy-before-write rule as ensureManeuversIsMutable. Each tag-10 record
                    // adds one entry, so three such records produce three entries in stream order.
                    if (!maneuvers_.isModifiable()) {
                      maneuvers_ =
                          mutableCopy(maneuvers_);
                    }
                    maneuvers_.add(
                        input.readMessage(Maneuvers.parser(), extensionRegistry));
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e);
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(e.getMessage()));
              }
            }
          }
          // After parsing, falls through to return the default instance.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            if (PARSER == null) {
              synchronized (Guidance.class) {
                if (PARSER == null) {
                  PARSER =
                      new DefaultInstanceBasedParser<Guidance>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        // Writes one field-1 record per entry in list order; an empty list writes nothing.
        for (int i = 0; i < maneuvers_.size(); i++) {
          output.writeMessage(1, maneuvers_.get(i));
        }
      }
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }

        size = 0;
        // The total is the sum of each entry's tagged, length-prefixed size.
        for (int i = 0; i < maneuvers_.size(); i++) {
          size += CodedOutputStream
              .computeMessageSize(1, maneuvers_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Returns a builder that wraps a copy of the empty default message.
       */
      public static Builder
          newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder
          newBuilder(Guidance prototype) {
        // Copies the prototype's fields into a fresh builder by merging them over the default.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Builder over a private Guidance instance. Each mutator calls copyOnWrite first, so a
       * message already returned by build keeps its contents.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Guidance, Builder>
          implements
          GuidanceOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public java.util.List<Maneuvers> getManeuversList() {
          // The read-only wrapper stops callers from editing the list directly and so bypassing
          // copyOnWrite.
          return java.util.Collections.unmodifiableList(
              instance.getManeuversList());
        }

        @Override
        public int getManeuversCount() {
          return instance.getManeuversCount();
        }

        @Override
        public Maneuvers getManeuvers(int index) {
          return instance.getManeuvers(index);
        }

        public Builder setManeuvers(
            int index, Maneuvers value) {
          copyOnWrite();
          instance.setManeuvers(index, value);
          return this;
        }

        public Builder setManeuvers(
            int index, Maneuvers.Builder builderForValue) {
          copyOnWrite();
          instance.setManeuvers(index, builderForValue);
          return this;
        }

        public Builder addManeuvers(Maneuvers value) {  copyOnWrite();
          instance.addManeuvers(value);
          return this;
        }

        public Builder addManeuvers(
            int index, Maneuvers value) {  copyOnWrite();
          instance.addManeuvers(index, value);
          return this;
        }

        public Builder addManeuvers(
            Maneuvers.Builder builderForValue) {  copyOnWrite();
          instance.addManeuvers(builderForValue);
          return this;
        }

        public Builder addManeuvers(
            int index, Maneuvers.Builder builderForValue) {  copyOnWrite();
          instance.addManeuvers(index, builderForValue);
          return this;
        }

        public Builder addAllManeuvers(
            Iterable<? extends Maneuvers> values) {
          copyOnWrite();
          instance.addAllManeuvers(values);
          return this;
        }

        public Builder clearManeuvers() {
          copyOnWrite();
          instance.clearManeuvers();
          return this;
        }

        public Builder removeManeuvers(int index) {
          copyOnWrite();
          instance.removeManeuvers(index);
          return this;
        }
      }
    }

    /**
     * Builder over a private TransitResponse instance; each mutator calls copyOnWrite before it
     * delegates to the message's private setter.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<TransitResponse, Builder> implements TransitResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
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
       * Follows the message's merge rule: merges into an existing non-default value, otherwise
       * replaces it.
       */
      public Builder mergeData(Res value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }

      public Builder setData(Res.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue);
        return this;
      }

      /**
       * A null value makes the message's setData throw NullPointerException, and data_ keeps its
       * previous value.
       */
      public Builder setData(Res value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
    }
  }

}
