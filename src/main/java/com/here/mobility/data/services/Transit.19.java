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
import f.g.e.s0;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class Transit {
  public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {
    TransitResponse.Res getData();

    boolean hasData();
  }

  /**
   * Message holding a single data field. Changes go through Builder, which copies the instance
   * before each write.
   */
  public static final class TransitResponse extends
      GeneratedMessageLite<TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {
    public static volatile Parser<TransitResponse> PARSER;
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    public Res data_;

    @Override
    public boolean hasData() {
      return data_ != null;
    }

    @Override
    public Res getData() {
      return data_ == null ? Res.getDefaultInstance() : data_;
    }

    private void setData(Res value) {
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;
    }

    private void setData(
        Res.Builder builderForValue) {
      data_ = builderForValue.build();
    }

    private void mergeData(Res value) {
      if (data_ != null &&
          data_ != Res.getDefaultInstance()) {
        data_ =
          Res.newBuilder(data_).mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }

    private void clearData() {
      data_ = null;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (data_ != null) {
        output.writeMessage(1, getData());
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (data_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getData());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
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
          Visitor visitor =
              (Visitor) arg0;
          TransitResponse other = (TransitResponse) arg1;
          data_ = visitor.visitMessage(
              data_, other.data_);
          return this;
        }
        case MERGE_FROM_STREAM: {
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
                case 10: {
                  Res.Builder subBuilder = null;
                  if (data_ != null) {
                    subBuilder = (Res.Builder) data_.toBuilder();
                  }
                  data_ = input.readMessage(
                      Res.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(data_);
                    data_ = subBuilder.buildPartial();
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (TransitResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<TransitResponse>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    /**
     * Builder for {@link TransitResponse}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      private Builder() {
        // Builders start from the shared DEFAULT_INSTANCE and copy it on the first change.
        super(TransitResponse.DEFAULT_INSTANCE);
      }

      /**
       * Clears the data.
       * @return This builder for chaining.
       */
      public Builder clearData() {
        // Copy before changing, so messages already built from this builder keep their data.
        copyOnWrite();
        instance.clearData();
        return this;
      }

      /**
       * @return Returns the data.
       */
      @Override
      public Res getData() {
        // Reads the current instance without copying.
        return instance.getData();
      }

      /**
       * @return Returns whether data has been set.
       */
      @Override
      public boolean hasData() {
        return instance.hasData();
      }

      /**
       * Merges the data.
       * @param value The data to merge with.
       * @return This builder for chaining.
       */
      public Builder mergeData(Res value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }

      /**
       * Sets the data.
       * @param builderForValue The builder of the value to set.
       * @return This builder for chaining.
       */
      public Builder setData(Res.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue);
        return this;
      }

      /**
       * Sets the data.
       * @param value The data to set.
       * @return This builder for chaining.
       */
      public Builder setData(Res value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
    }

    /**
     * Read access shared by Transport and its builder. Mode is offered both as TransitMode and as
     * a raw int.
     */
    public interface TransportOrBuilder extends MessageLiteOrBuilder {
      At getAt();

      s0 getDir();

      Link getLink(int index);

      int getLinkCount();

      List<Link> getLinkList();

      TransitMode getMode();

      int getModeValue();

      s0 getName();

      boolean hasAt();

      boolean hasDir();

      boolean hasName();
    }

    /**
     * Read access shared by Op and its builder. The name is offered both as a String and as raw
     * bytes.
     */
    public interface OpOrBuilder extends MessageLiteOrBuilder {
      At getAt();

      s0 getCode();

      int getFare();

      Link getLink(int index);

      int getLinkCount();

      List<Link> getLinkList();

      String getName();

      ByteString getNameBytes();

      s0 getShortName();

      s0 getType();

      boolean hasAt();

      boolean hasCode();

      boolean hasShortName();

      boolean hasType();
    }

    /**
     * Message with a singular type (field 1) and repeated op (field 2) and transport (field 3).
     * Instances are changed only through Builder or parsing.
     */
    public static final class MissingCoverage extends
        GeneratedMessageLite<MissingCoverage, MissingCoverage.Builder> implements
        MissingCoverageOrBuilder {
      public int bitField0_;
      public static final int TYPE_FIELD_NUMBER = 1;
      public s0 type_;
      /**
       * @return Returns the type.
       */
      public s0 getType() {
        // When unset, returns s0.b instead of null, so callers never get null. Use hasType to tell
        // an unset field from that value.
        return type_ == null ? s0.b : type_;
      }
      /**
       * Sets the type.
       * @param value The type to set.
       */
      private void setType(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        type_ = value;
      }
      /**
       * Sets the type.
       * @param builderForValue The builder of the value to set.
       */
      private void setType(
          s0.b builderForValue) {
        s0 tmpValue = builderForValue.build();
        type_ = tmpValue;
      }
      /**
       * Merges the type.
       * @param value The type to merge.
       */
      private void mergeType(s0 value) {
        // Merges into the held type only when one is set and it is not the same object as s0.b.
        // Otherwise the value simply replaces it.
        if (type_ != null &&
            type_ != s0.b) {
          type_ =
            s0.a(type_).mergeFrom(value).buildPartial();
        } else {
          type_ = value;
        }
      }
      /**
       * Clears the type.
       */
      private void clearType() {
        // After clearing, getType reports s0.b and hasType reports false.
        type_ = null;
      }
      /**
       * @return Returns whether type has been set.
       */
      public boolean hasType() {
        return type_ != null;
      }

      public static final int OP_FIELD_NUMBER = 2;
      public Internal.ProtobufList<Op> op_ = emptyProtobufList();
      /**
       * @return Returns the op to get.
       */
      public List<Op> getOpList() {
        // Returns op_ itself, not a copy. Once the message has been made immutable, writes to it
        // are refused.
        return op_;
      }

      public OpOrBuilder getOpOrBuilder(
          int index) {
        return op_.get(index);
      }
      public List<? extends
          OpOrBuilder>
          getOpOrBuilderList() {
        return op_;
      }
      public int getOpCount() {
        return op_.size();
      }

      /**
       * Gets a single value from the op.
       * @param index The index of the value to get.
       * @return Returns the op at the given index.
       */
      public Op getOp(
          int index) {
        return op_.get(index);
      }

      /**
       * Sets the op.
       * @param index The index to set at.
       * @param value The value to set.
       */
      private void setOp(
          int index, Op value) {
        // Null entries are rejected before the list is touched, so a failed call leaves op_
        // unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOpIsMutable();
        op_.set(index, value);
      }
      /**
       * Sets the op.
       * @param index The index to set at.
       * @param builderForValue The builder of the value to set.
       */
      private void setOp(
          int index,
          Op.Builder builderForValue) {
        ensureOpIsMutable();
        op_.set(index,
            builderForValue.build());
      }
      /**
       * Adds the op.
       * @param value The value to add.
       */
      private void addOp(Op value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOpIsMutable();
        op_.add(value);
      }
      /**
       * Adds the op.
       * @param index The index to add at.
       * @param value The value to add.
       */
      private void addOp(
          int index, Op value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOpIsMutable();
        op_.add(index, value);
      }
      /**
       * Adds the op.
       * @param builderForValue The builder of the value to add.
       */
      private void addOp(
          Op.Builder builderForValue) {
        ensureOpIsMutable();
        op_.add(
            builderForValue.build());
      }
      /**
       * Adds the op.
       * @param index The index to add at.
       * @param builderForValue The builder of the value to set.
       */
      private void addOp(
          int index,
          Op.Builder builderForValue) {
        ensureOpIsMutable();
        op_.add(index,
            builderForValue.build());
      }
      /**
       * Adds all elements of values to the op.
       * @param values The values to add.
       */
      private void addAllOp(
          Iterable<? extends Op> values) {
        ensureOpIsMutable();
        // Made mutable first, since addAll writes into op_ directly.
        AbstractMessageLite.addAll(values, op_);
      }
      /**
       * Clears the op.
       */
      private void clearOp() {
        // Assigns a new empty list instead of clearing in place, since the current list may be
        // frozen or shared.
        op_ = emptyProtobufList();
      }
      /**
       * Removes the op at the given index.
       * @param index The index to remove at.
       */
      private void removeOp(int index) {
        ensureOpIsMutable();
        op_.remove(index);
      }

      /**
       * Ensures that the list pointed to by op_
       * is mutable. This will make a copy if 
       * necessary.
       */
      private void ensureOpIsMutable() {
        // op_ may be the shared empty list or frozen by makeImmutable. The first write copies it,
        // so other holders of the old list don't see the change.
        Internal.ProtobufList<Op> tmp = op_;
        if (!tmp.isModifiable()) {
          op_ =
            mutableCopy(tmp);
        }
      }

      public static final int TRANSPORT_FIELD_NUMBER = 3;
      public Internal.ProtobufList<Transport> transport_ = emptyProtobufList();
      /**
       * @return Returns the transport to get.
       */
      public List<Transport> getTransportList() {
        return transport_;
      }

      public TransportOrBuilder getTransportOrBuilder(
          int index) {
        return transport_.get(index);
      }
      public List<? extends
          TransportOrBuilder>
          getTransportOrBuilderList() {
        return transport_;
      }
      public int getTransportCount() {
        return transport_.size();
      }

      /**
       * Gets a single value from the transport.
       * @param index The index of the value to get.
       * @return Returns the transport at the given index.
       */
      public Transport getTransport(
          int index) {
        return transport_.get(index);
      }

      /**
       * Sets the transport.
       * @param index The index to set at.
       * @param value The value to set.
       */
      private void setTransport(
          int index, Transport value) {
        // Null entries are rejected before the list is touched, so a failed call leaves transport_
        // unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTransportIsMutable();
        transport_.set(index, value);
      }
      /**
       * Sets the transport.
       * @param index The index to set at.
       * @param builderForValue The builder of the value to set.
       */
      private void setTransport(
          int index,
          Transport.Builder builderForValue) {
        ensureTransportIsMutable();
        transport_.set(index,
            builderForValue.build());
      }
      /**
       * Adds the transport.
       * @param value The value to add.
       */
      private void addTransport(Transport value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTransportIsMutable();
        transport_.add(value);
      }
      /**
       * Adds the transport.
       * @param index The index to add at.
       * @param value The value to add.
       */
      private void addTransport(
          int index, Transport value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTransportIsMutable();
        transport_.add(index, value);
      }
      /**
       * Adds the transport.
       * @param builderForValue The builder of the value to add.
       */
      private void addTransport(
          Transport.Builder builderForValue) {
        ensureTransportIsMutable();
        transport_.add(
            builderForValue.build());
      }
      /**
       * Adds the transport.
       * @param index The index to add at.
       * @param builderForValue The builder of the value to set.
       */
      private void addTransport(
          int index,
          Transport.Builder builderForValue) {
        ensureTransportIsMutable();
        transport_.add(index,
            builderForValue.build());
      }
      /**
       * Adds all elements of values to the transport.
       * @param values The values to add.
       */
      private void addAllTransport(
          Iterable<? extends Transport> values) {
        ensureTransportIsMutable();
        AbstractMessageLite.addAll(values, transport_);
      }
      /**
       * Clears the transport.
       */
      private void clearTransport() {
        // Replaced rather than cleared in place, since the current list may be frozen or shared.
        transport_ = emptyProtobufList();
      }
      /**
       * Removes the transport at the given index.
       * @param index The index to remove at.
       */
      private void removeTransport(int index) {
        ensureTransportIsMutable();
        transport_.remove(index);
      }

      /**
       * Ensures that the list pointed to by transport_
       * is mutable. This will make a copy if 
       * necessary.
       */
      private void ensureTransportIsMutable() {
        // Same copy-on-first-write rule as ensureOpIsMutable, for transport_.
        Internal.ProtobufList<Transport> tmp = transport_;
        if (!tmp.isModifiable()) {
          transport_ =
            mutableCopy(tmp);
        }
      }

      @Override
      public void writeTo(CodedOutputStream output)
          throws IOException {
        // Fields are written in ascending field number. type is written only when set, repeated
        // entries go in list order, and an empty list writes nothing.
        if (type_ != null) {
          output.writeMessage(1, getType());
        }
        for (int i = 0; i < op_.size(); i++) {
          output.writeMessage(2, op_.get(i));
        }
        for (int i = 0; i < transport_.size(); i++) {
          output.writeMessage(3, transport_.get(i));
        }
      }

      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means the size is not yet computed. Later calls return the stored sum without walking
        // the fields. Nothing here resets it, so it holds only while the message stays unchanged.
        if (size != -1) return size;

        size = 0;
        // Must count exactly what writeTo writes, field by field. computeMessageSize adds the tag
        // and length prefix to the body: field 1 with a 5-byte body is 1 tag byte + 1 length byte
        // + 5 = 7.
        if (type_ != null) {
          size += CodedOutputStream
            .computeMessageSize(1, getType());
        }
        for (int i = 0; i < op_.size(); i++) {
          size += CodedOutputStream
            .computeMessageSize(2, op_.get(i));
        }
        for (int i = 0; i < transport_.size(); i++) {
          size += CodedOutputStream
            .computeMessageSize(3, transport_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
      }
      public static MissingCoverage parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static MissingCoverage parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static MissingCoverage parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static MissingCoverage parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static MissingCoverage parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static MissingCoverage parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static MissingCoverage parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static MissingCoverage parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static MissingCoverage parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static MissingCoverage parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        // Each call yields a new builder over the shared default. Nothing is copied until the
        // first change.
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(MissingCoverage prototype) {
        // Starts from the default and merges prototype into the copy, so prototype itself is never
        // modified.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Builder for {@link MissingCoverage}
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            MissingCoverage, Builder> implements
          MissingCoverageOrBuilder {
        // Construct using MissingCoverage.newBuilder()
        private Builder() {
          // Starts from the frozen DEFAULT_INSTANCE. The first change copies it into a private
          // mutable instance.
          super(DEFAULT_INSTANCE);
        }

        /**
         * @return Returns the type.
         */
        public s0 getType() {
          // Reads go straight to the current instance and never copy.
          return instance.getType();
        }

        /**
         * Sets the type.
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(s0 value) {
          // copyOnWrite runs before every change, so a message already returned by build() is not
          // altered by later calls on this builder.
          copyOnWrite();
          instance.setType(value);
          return this;
        }
        /**
         * Sets the type.
         * @param builderForValue The builder of the value to set.
         * @return This builder for chaining.
         */
        public Builder setType(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setType(builderForValue);
          return this;
        }
        /**
         * Merges the type.
         * @param value The type to let merge with.
         * @return This builder for chaining.
         */
        public Builder mergeType(s0 value) {
          copyOnWrite();
          instance.mergeType(value);
          return this;
        }
        /**
         * Clears the type.
         * @return This builder for chaining.
         */
        public Builder clearType() {
          copyOnWrite();
          instance.clearType();
          return this;
        }
        /**
         * @return Returns whether type has been set.
         */
        @Override
        public boolean hasType() {
          return instance.hasType();
        }

        /**
         * @return Returns the op to get.
         */
        public List<Op> getOpList() {
          // Wrapped read-only so callers cannot change the list without going through copyOnWrite.
          // Use the index-based setters to change entries.
          return Collections.unmodifiableList(
              instance.getOpList());
        }

        public int getOpCount() {
          return instance.getOpCount();
        }
        /**
         * Gets a single value from the op.
         * @param index The index of the value to get.
         * @return Returns the op at the given index.
         */
        public Op getOp(
            int index) {
          return instance.getOp(index);
        }

        /**
         * Sets the op.
         * @param index The index to set at.
         * @param value The op to set.
         * @return This builder for chaining.
         */
        public Builder setOp(
            int index, Op value) {
          copyOnWrite();
          instance.setOp(index, value);
          return this;
        }
        /**
         * Sets the op.
         * @param index The index to set at.
         * @param builderForValue The builder of the value to set.
         * @return This builder for chaining.
         */
        public Builder setOp(
            int index,
            Op.Builder builderForValue) {
          copyOnWrite();
          instance.setOp(index, builderForValue);
          return this;
        }

        /**
         * Adds the op.
         * @param value The op to add.
         * @return This builder for chaining.
         */
        public Builder addOp(Op value) {
          copyOnWrite();
          instance.addOp(value);
          return this;
        }
        /**
         * Adds the op.
         * @param index The index to add at.
         * @param value The op to add.
         * @return This builder for chaining.
         */
        public Builder addOp(
            int index, Op value) {
          copyOnWrite();
          instance.addOp(index, value);
          return this;
        }
        /**
         * Adds the op.
         * @param builderForValue The op to add.
         * @return This builder for chaining.
         */
        public Builder addOp(
            Op.Builder builderForValue) {
          copyOnWrite();
          instance.addOp(builderForValue);
          return this;
        }
        /**
         * Adds the op.
         * @param index The index to add at.
         * @param builderForValue The op to add.
         * @return This builder for chaining.
         */
        public Builder addOp(
            int index,
            Op.Builder builderForValue) {
          copyOnWrite();
          instance.addOp(index, builderForValue);
          return this;
        }
        /**
         * Adds all elements of values to the op.
         * @param values The values to add.
         * @return This builder for chaining.
         */
        public Builder addAllOp(
            Iterable<? extends Op> values) {
          copyOnWrite();
          instance.addAllOp(values);
          return this;
        }
        /**
         * Clears the op.
         * @return This builder for chaining.
         */
        public Builder clearOp() {
          copyOnWrite();
          instance.clearOp();
          return this;
        }
        /**
         * Removes the op at the given index.
         * @param index The index to remove at.
         * @return This builder for chaining.
         */
        public Builder removeOp(int index) {
          copyOnWrite();
          instance.removeOp(index);
          return this;
        }

        /**
         * @return Returns the transport to get.
         */
        public List<Transport> getTransportList() {
          // Read-only for the same reason as getOpList.
          return Collections.unmodifiableList(
              instance.getTransportList());
        }

        public int getTransportCount() {
          return instance.getTransportCount();
        }
        /**
         * Gets a single value from the transport.
         * @param index The index of the value to get.
         * @return Returns the transport at the given index.
         */
        public Transport getTransport(
            int index) {
          return instance.getTransport(index);
        }

        /**
         * Sets the transport.
         * @param index The index to set at.
         * @param value The transport to set.
         * @return This builder for chaining.
         */
        public Builder setTransport(
            int index, Transport value) {
          copyOnWrite();
          instance.setTransport(index, value);
          return this;
        }
        /**
         * Sets the transport.
         * @param index The index to set at.
         * @param builderForValue The builder of the value to set.
         * @return This builder for chaining.
         */
        public Builder setTransport(
            int index,
            Transport.Builder builderForValue) {
          copyOnWrite();
          instance.setTransport(index, builderForValue);
          return this;
        }

        /**
         * Adds the transport.
         * @param value The transport to add.
         * @return This builder for chaining.
         */
        public Builder addTransport(Transport value) {
          copyOnWrite();
          instance.addTransport(value);
          return this;
        }
        /**
         * Adds the transport.
         * @param index The index to add at.
         * @param value The transport to add.
         * @return This builder for chaining.
         */
        public Builder addTransport(
            int index, Transport value) {
          copyOnWrite();
          instance.addTransport(index, value);
          return this;
        }
        /**
         * Adds the transport.
         * @param builderForValue The transport to add.
         * @return This builder for chaining.
         */
        public Builder addTransport(
            Transport.Builder builderForValue) {
          copyOnWrite();
          instance.addTransport(builderForValue);
          return this;
        }
        /**
         * Adds the transport.
         * @param index The index to add at.
         * @param builderForValue The transport to add.
         * @return This builder for chaining.
         */
        public Builder addTransport(
            int index,
            Transport.Builder builderForValue) {
          copyOnWrite();
          instance.addTransport(index, builderForValue);
          return this;
        }
        /**
         * Adds all elements of values to the transport.
         * @param values The values to add.
         * @return This builder for chaining.
         */
        public Builder addAllTransport(
            Iterable<? extends Transport> values) {
          copyOnWrite();
          instance.addAllTransport(values);
          return this;
        }
        /**
         * Clears the transport.
         * @return This builder for chaining.
         */
        public Builder clearTransport() {
          copyOnWrite();
          instance.clearTransport();
          return this;
        }
        /**
         * Removes the transport at the given index.
         * @param index The index to remove at.
         * @return This builder for chaining.
         */
        public Builder removeTransport(int index) {
          copyOnWrite();
          instance.removeTransport(index);
          return this;
        }
      }
      @Override
      public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          // A fresh instance whose lists are not frozen, unlike DEFAULT_INSTANCE, so builders and
          // parsing can write into it.
          case NEW_MUTABLE_INSTANCE: {
            return new MissingCoverage();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          // Freezes both repeated lists. Later writes must go through the ensure...IsMutable
          // methods, which copy them. type_ is left as it is.
          case MAKE_IMMUTABLE: {
            op_.makeImmutable();
            transport_.makeImmutable();
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = 
                (Visitor) arg0;
            MissingCoverage other = (MissingCoverage) arg1;
            // The visitor returns the value to keep for each field, so every field is reassigned
            // rather than changed in place.
            type_ = visitor.visitMessage(
                type_, other.type_);
            op_ =
                visitor.visitList(
                    op_, other.op_);
            transport_ =
                visitor.visitList(
                    transport_, other.transport_);
            // Set bits are combined only when merging. Other visitors leave bitField0_ unchanged.
            if (visitor == MergeFromVisitor.INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean done = false;
            // Reads tags until the input ends or an end-group tag is skipped. Each tag is (field
            // number << 3) | wire type, so 10, 18 and 26 are fields 1, 2 and 3 with wire type 2
            // (length-delimited): 1*8+2=10, 2*8+2=18, 3*8+2=26.
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  // readTag returns 0 at the end of the input, which ends the loop.
                  case 0:
                    done = true;
                    break;  
                  default: {
                    // Unknown fields are skipped rather than rejected. skipField returns false on
                    // an end-group tag, which also ends this message.
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                  case 10: {
                    // A singular message field seen more than once is merged, not replaced. The
                    // earlier value is kept in a builder and the newly read one is merged over it.
                    s0.b subBuilder = null;
                    if (type_ != null) {
                      subBuilder = (s0.b) type_.toBuilder();
                    }
                    type_ = input.readMessage(
                        s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(type_);
                      type_ = subBuilder.buildPartial();
                    }
                    break;
                  }
                  case 18: {
                     // The list may still be the shared empty list or one frozen by makeImmutable,
                     // so it is copied before the first add.
                     if (!op_.isModifiable()) {
                       op_ = 
                         mutableCopy(op_);
                     }
                    op_.add(
                        input.readMessage(Op.parser(),
                            extensionRegistry));
                    break;
                  }
                  case 26: {
                     // Same rule as for op_: copy a frozen or shared list before the first add.
                     if (!transport_.isModifiable()) {
                       transport_ = 
                         mutableCopy(transport_);
                     }
                    transport_.add(
                        input.readMessage(Transport.parser(),
                            extensionRegistry));
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // dynamicMethod declares no checked exceptions, so a parse failure leaves as an
                // unchecked exception with the InvalidProtocolBufferException as its cause.
                throw new RuntimeException(e);
              } catch (IOException e) {
                // Other I/O failures are rewrapped as InvalidProtocolBufferException with the same
                // message, so callers always see one cause type.
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()));
              }
            }
          }
          // MERGE_FROM_STREAM has no break, so once its loop ends it falls through here and
          // returns DEFAULT_INSTANCE.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Double-checked locking. PARSER is volatile, so a thread that sees it non-null also
            // sees a fully built parser. The lock ensures only one parser is created.
            if (PARSER == null) {    synchronized (MissingCoverage.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<MissingCoverage>(
                      DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          default: {
            throw new UnsupportedOperationException();
          }
        }
      }

      public static final MissingCoverage DEFAULT_INSTANCE = new MissingCoverage();
      static {
        // Freezes the lists of the shared default so no caller can add to them. Builders started
        // from it copy before their first write.
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static MissingCoverage getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static volatile Parser<MissingCoverage> PARSER;

      public static Parser<MissingCoverage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Read access shared by MissingCoverage and its builder, so code that only reads can take
     * either.
     */
    public interface MissingCoverageOrBuilder extends MessageLiteOrBuilder {
      Op getOp(int index);

      int getOpCount();

      List<Op> getOpList();

      Transport getTransport(int index);

      int getTransportCount();

      List<Transport> getTransportList();

      s0 getType();

      boolean hasType();
    }
  }
}
