/*
 * Defines protocol-buffer lite message classes for a transit response: TransitResponse holds one
 * optional nested Res message in field 1, and its nested Transports message holds a repeated list
 * of Transport messages, also in field 1. Each message class keeps an immutable DEFAULT_INSTANCE
 * that serves as the prototype for parsing and for new builders. The library's generic operations,
 * such as visiting, stream parsing, instance and builder creation and parser lookup, arrive
 * through a dynamicMethod switch on the operation's ordinal. Builders call copyOnWrite before
 * every change and then delegate to the message's private mutators. Serialized sizes are computed
 * once and cached in memoizedSerializedSize.
 */
package com.here.mobility.data.services;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class Transit {

  /**
   * Nothing is added to the registry passed in, so callers may hand over any registry, including
   * one shared with other messages.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Read view implemented by both TransitResponse and its Builder, so code that only reads the
   * response can accept either one.
   */
  public interface TransitResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * This is the only way to tell whether field 1 was set, because getData returns a default Res
     * rather than null when it is unset.
     */
    boolean hasData();

    com.here.mobility.data.services.Transit.TransitResponse.Res getData();
  }

  public  static final class TransitResponse extends
      com.google.protobuf.GeneratedMessageLite<
          TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {

    /**
     * Read view for a single transport entry: singular at, dir and name fields each pair a
     * has-method with a getter, links are read by index, count or whole list, and the mode is
     * offered both as TransitMode and as a raw int.
     */
    public interface TransportOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      At getAt();

      f.g.e.s0 getDir();

      Link getLink(int index);

      int getLinkCount();

      List<Link> getLinkList();

      TransitMode getMode();

      int getModeValue();

      f.g.e.s0 getName();

      boolean hasAt();

      boolean hasDir();

      boolean hasName();
    }

    /**
     * The tag 10 that the parse loop checks is derived from this number under the protobuf wire
     * format: field number shifted left three bits, combined with wire type 2 (length-delimited),
     * so 1<<3 | 2 = 10.
     */
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * A null value means the field is unset; hasData, writeTo and getSerializedSize all test for
     * null rather than comparing against the default Res.
     */
    public com.here.mobility.data.services.Transit.TransitResponse.Res data_;

    @java.lang.Override
    public boolean hasData() {
      return data_ != null;
    }

    @java.lang.Override
    public com.here.mobility.data.services.Transit.TransitResponse.Res getData() {
      // Never returns null: an unset field reads as Res's shared default instance, so callers can
      // chain getters without checking hasData first.
      return data_ == null ? com.here.mobility.data.services.Transit.TransitResponse.Res.getDefaultInstance() : data_;
    }

    /**
     * A null value is rejected with NullPointerException before data_ changes; clearData is the
     * way to unset the field.
     */
    private void setData(com.here.mobility.data.services.Transit.TransitResponse.Res value) {
      if (value == null) { throw new NullPointerException(); }
      data_ = value; }

    /**
     * build() runs at call time, so data_ receives the message the builder describes at this
     * moment.
     */
    private void setData(com.here.mobility.data.services.Transit.TransitResponse.Res.Builder builderForValue) {
      data_ = builderForValue.build();
    }

    /**
     * When data_ already holds a non-default Res, value is merged on top of it through a Res
     * builder, so fields that value leaves unset keep their old contents; otherwise value simply
     * replaces data_. For example, merging into an unset field just stores value.
     */
    private void mergeData(com.here.mobility.data.services.Transit.TransitResponse.Res value) {
      if (data_ != null &&
          data_ != com.here.mobility.data.services.Transit.TransitResponse.Res.getDefaultInstance()) {
          data_ = com.here.mobility.data.services.Transit.TransitResponse.Res.newBuilder(data_).mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }

    /**
     * Going back to null makes hasData false and causes writeTo and getSerializedSize to skip
     * field 1 entirely.
     */
    private void clearData() {  data_ = null;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // An unset field contributes nothing to the output, which keeps writeTo consistent with
      // getSerializedSize returning 0 in that case.
      if (data_ != null) {
        output.a(1, getData());
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the first call; after that the cached total is
      // returned without walking data_ again.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (data_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .b(1, getData());
      }
      // The cache is stored before returning so every later call takes the early exit.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload hands DEFAULT_INSTANCE to the library as the
     * prototype, and the actual field reading happens in case 2 of dynamicMethod.
     */
    public static com.here.mobility.data.services.Transit.TransitResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.here.mobility.data.services.Transit.TransitResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.here.mobility.data.services.Transit.TransitResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.here.mobility.data.services.Transit.TransitResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.here.mobility.data.services.Transit.TransitResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.here.mobility.data.services.Transit.TransitResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * The delimited forms read a length prefix before the message, which lets several messages be
     * read one after another from the same stream.
     */
    public static com.here.mobility.data.services.Transit.TransitResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.here.mobility.data.services.Transit.TransitResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.here.mobility.data.services.Transit.TransitResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.here.mobility.data.services.Transit.TransitResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starting from DEFAULT_INSTANCE gives an empty builder; the prototype overload then merges
     * the given message in, so its set fields carry over.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.here.mobility.data.services.Transit.TransitResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Holds a working instance: each mutator first calls copyOnWrite and then the matching private
     * method on that instance, while the getters read the instance directly.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.here.mobility.data.services.Transit.TransitResponse, Builder> implements
        com.here.mobility.data.services.Transit.TransitResponseOrBuilder {
      /**
       * Private constructor: builders come only from newBuilder or from dynamicMethod case 5.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public boolean hasData() {
        return instance.hasData();
      }

      @java.lang.Override
      public com.here.mobility.data.services.Transit.TransitResponse.Res getData() {
        return instance.getData();
      }

      public Builder setData(com.here.mobility.data.services.Transit.TransitResponse.Res value) {
        copyOnWrite();
        instance.setData(value);
        return this;
        }

      public Builder setData(
          com.here.mobility.data.services.Transit.TransitResponse.Res.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue);
        return this;
      }

      public Builder mergeData(com.here.mobility.data.services.Transit.TransitResponse.Res value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }

      public Builder clearData() {  copyOnWrite();
        instance.clearData();
        return this;
      }
    }

    // Dispatches on the ordinal of the requested operation.
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      // Case 0 and any case that breaks out of the switch return DEFAULT_INSTANCE; cases 1 and 2
      // change this instance; cases 4, 5 and 7 create or look up a fresh object; unknown ordinals
      // throw.
      switch (method.ordinal()) {
        case 0:
          return DEFAULT_INSTANCE;
        case 1: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          com.here.mobility.data.services.Transit.TransitResponse other =
              (com.here.mobility.data.services.Transit.TransitResponse) arg1;
          // The visitor decides how data_ combines with other.data_; returning this lets the
          // caller keep working on the same instance.
          data_ = visitor.visitMessage(data_, other.data_);
          return this;
        }
        case 2: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          // The loop stops when tag is 0 or when skipField returns false. Field 1 is read as a
          // Res, and any other tag is skipped so that unrecognized fields do not abort the parse.
          boolean done = false;
          while (!done) {
            try {
              try {
                int tag = input.p();
                if (tag != 0) {
                  if (tag == 10) {
                    com.here.mobility.data.services.Transit.TransitResponse.Res.Builder subBuilder;
                    // Taking a builder from the old value makes a repeated field 1 merge instead
                    // of replace: if the stream carries field 1 twice, the second Res is merged
                    // over the first, the same rule mergeData applies.
                    if (data_ != null) {
                      subBuilder = (com.here.mobility.data.services.Transit.TransitResponse.Res.Builder) data_.toBuilder();
                    } else {
                      subBuilder = null;
                    }
                    data_ = input.readMessage(
                        com.here.mobility.data.services.Transit.TransitResponse.Res.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(data_);
                      data_ = subBuilder.buildPartial();
                    }
                    continue;
                  }
                  if (input.skipField(tag)) {
                    continue;
                  }
                }
                done = true;
              } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw new RuntimeException(e);
              } catch (java.io.IOException e) {
                // Plain I/O failures are converted to InvalidProtocolBufferException carrying the
                // same message, so callers unwrapping the RuntimeException find one cause type.
                throw new RuntimeException(
                    new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()));
              }
            } catch (java.lang.Throwable e) {
              throw e;
            }
          }
          break;
        }
        case 3:
          // TransitResponse has no list field to freeze, unlike Transports, so this case does no
          // work.
          return null;
        case 4:
          return new com.here.mobility.data.services.Transit.TransitResponse();
        case 5:
          return new Builder();
        case 6:
          // Breaking here reaches the final return of DEFAULT_INSTANCE.
          break;
        case 7: {
          // Double-checked creation: reading PARSER once into a local skips the lock after the
          // parser exists, and the second read inside the lock stops two threads from each
          // building one.
          com.google.protobuf.Parser<com.here.mobility.data.services.Transit.TransitResponse> parser = PARSER;
          if (parser == null) {
            synchronized (com.here.mobility.data.services.Transit.TransitResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<TransitResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }


    /**
     * Shared prototype for parsing and for newBuilder; the static block below makes it immutable
     * as soon as the class loads, and it must not be changed afterwards.
     */
    public static final com.here.mobility.data.services.Transit.TransitResponse DEFAULT_INSTANCE =
        new TransitResponse();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.here.mobility.data.services.Transit.TransitResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until dynamicMethod case 7 first builds it; volatile so that other threads see
     * the finished parser.
     */
    public static volatile com.google.protobuf.Parser<TransitResponse> PARSER;

    public static com.google.protobuf.Parser<TransitResponse> parser() {
      // getParserForType reaches dynamicMethod case 7, so the first call here creates PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Message wrapping an ordered, repeated list of Transport entries in field 1; it follows the
     * same default-instance, builder and parser pattern as TransitResponse.
     */
    public static final class Transports extends
        com.google.protobuf.GeneratedMessageLite<
            Transports, Transports.Builder> implements
        TransportsOrBuilder {
      public static volatile com.google.protobuf.Parser<Transports> PARSER;
      public static final int TRANSPORT_FIELD_NUMBER = 1;
      public static final Transports DEFAULT_INSTANCE = new Transports();
      /**
       * Starts as the library's empty list; every mutator goes through ensureTransportIsMutable,
       * which swaps in a writable copy before the first write.
       */
      public com.google.protobuf.Internal.ProtobufList<Transport> transport_ =
          com.google.protobuf.GeneratedMessageLite.emptyProtobufList();

      static {
        DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * The mutability check runs first so the values are appended to a writable list.
       */
      private void addAllTransport(Iterable<? extends Transport> values) {
        ensureTransportIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, transport_);
      }

      /**
       * index must be between 0 and the current size inclusive, or the list add throws
       * IndexOutOfBoundsException.
       */
      private void addTransport(int index, Transport.Builder builderForValue) {
        ensureTransportIsMutable();
        transport_.add(index, builderForValue.build());
      }

      private void addTransport(int index, Transport value) {
        // The null check comes before ensureTransportIsMutable, so a rejected value never triggers
        // a list copy.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTransportIsMutable();
        transport_.add(index, value);
      }

      private void addTransport(Transport.Builder builderForValue) {
        ensureTransportIsMutable();
        transport_.add(builderForValue.build());
      }

      private void addTransport(Transport value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTransportIsMutable();
        transport_.add(value);
      }

      private void clearTransport() {
        // Assigning a new empty list, rather than clearing in place, leaves untouched a list that
        // may be frozen or shared.
        transport_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
      }

      private void ensureTransportIsMutable() {
        // When a_4 is false, transport_ is replaced by mutableCopy before any write. After case 3
        // sets a_4 false, the next change through here copies first, so the frozen list keeps its
        // contents.
        if (!((com.google.protobuf.AbstractProtobufList) transport_).a_4) {
          transport_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(transport_);
        }
      }

      public static Transports getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(Transports prototype) {
        // The prototype's transports are merged into a builder that starts empty.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static Transports parseDelimitedFrom(InputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static Transports parseDelimitedFrom(
          InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Transports parseFrom(com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Transports parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Transports parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Transports parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Transports parseFrom(InputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Transports parseFrom(
          InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Transports parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Transports parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static com.google.protobuf.Parser<Transports> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * index must lie in 0 to size-1, or the list throws IndexOutOfBoundsException.
       */
      private void removeTransport(int index) {
        ensureTransportIsMutable();
        transport_.remove(index);
      }

      /**
       * index must refer to an existing entry; set replaces that entry and does not grow the list.
       */
      private void setTransport(int index, Transport.Builder builderForValue) {
        ensureTransportIsMutable();
        transport_.set(index, builderForValue.build());
      }

      private void setTransport(int index, Transport value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTransportIsMutable();
        transport_.set(index, value);
      }

      // Dispatches on the ordinal of the requested operation.
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      public final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method.ordinal()) {
          case 0:
            return DEFAULT_INSTANCE;
          case 1: {
            com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
            Transports other = (Transports) arg1;
            // visitList combines this list with other.transport_ according to the visitor.
            transport_ = visitor.visitList(transport_, other.transport_);
            return this;
          }
          case 2: {
            com.google.protobuf.CodedInputStream input =
                (com.google.protobuf.CodedInputStream) arg0;
            com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                (com.google.protobuf.ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
              try {
                try {
                  // Each tag 10 appends one Transport to the end of the list, so a stream carrying
                  // three field-1 entries yields a list of three in stream order. Other tags are
                  // skipped, and the loop ends on tag 0 or when skipField returns false.
                  int tag = input.p();
                  if (tag != 0) {
                    if (tag == 10) {
                      // This is the same test ensureTransportIsMutable makes, written inline so
                      // that appends during parsing go to a writable list.
                      if (!((com.google.protobuf.AbstractProtobufList) transport_).a_4) {
                        transport_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(transport_);
                      }
                      transport_.add(input.readMessage(Transport.parser(), extensionRegistry));
                      continue;
                    }
                    if (input.skipField(tag)) {
                      continue;
                    }
                  }
                  done = true;
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                  // Wrapped because dynamicMethod declares no checked exceptions; this catch has
                  // to precede the IOException one because of the subclass relationship.
                  throw new RuntimeException(e);
                } catch (IOException e) {
                  throw new RuntimeException(
                      new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()));
                }
              } catch (java.lang.Throwable e) {
                throw e;
              }
            }
            break;
          }
          case 3:
            ((com.google.protobuf.AbstractProtobufList) transport_).a_4 = false;
            return null;
          case 4:
            return new Transports();
          case 5:
            return new Builder();
          case 6:
            break;
          case 7:
            // The unlocked check skips synchronization once PARSER exists; the second check inside
            // the lock stops duplicate creation.
            if (PARSER == null) {
              synchronized (Transports.class) {
                if (PARSER == null) {
                  PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<Transports>(
                      DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          default:
            throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
      }

      @java.lang.Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means not yet computed; otherwise the cached total is returned.
        if (size != -1) return size;

        size = 0;
        // The total is the sum of each entry's encoded size under field 1; an empty list gives 0.
        for (int i = 0; i < transport_.size(); i++) {
          size += com.google.protobuf.CodedOutputStream.b(1, transport_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
      }

      @java.lang.Override
      public Transport getTransport(int index) {
        return transport_.get(index);
      }

      @java.lang.Override
      public int getTransportCount() {
        return transport_.size();
      }

      @java.lang.Override
      public List<Transport> getTransportList() {
        // Returns transport_ itself rather than a copy; the Builder's version wraps it in an
        // unmodifiable view.
        return transport_;
      }

      /**
       * Entries are messages that already implement TransportOrBuilder, so the stored element is
       * returned as it is.
       */
      public TransportOrBuilder getTransportOrBuilder(int index) {
        return transport_.get(index);
      }

      public List<? extends TransportOrBuilder> getTransportOrBuilderList() {
        return transport_;
      }

      @java.lang.Override
      public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Entries are written in list order, the same order the parse loop appends them, so a
        // write followed by a parse keeps the order.
        for (int i = 0; i < transport_.size(); i++) {
          output.a(1, transport_.get(i));
        }
      }

      /**
       * Same copy-on-write builder as TransitResponse.Builder, applied to the transport list.
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<Transports, Builder> implements
          TransportsOrBuilder {
        private Builder() {
          super(Transports.DEFAULT_INSTANCE);
        }

        public Builder addAllTransport(Iterable<? extends Transport> values) {
          copyOnWrite();
          instance.addAllTransport(values);
          return this;
        }

        public Builder addTransport(int index, Transport.Builder builderForValue) {
          copyOnWrite();
          instance.addTransport(index, builderForValue);
          return this;
        }

        public Builder addTransport(int index, Transport value) {
          copyOnWrite();
          instance.addTransport(index, value);
          return this;
        }

        public Builder addTransport(Transport.Builder builderForValue) {
          copyOnWrite();
          instance.addTransport(builderForValue);
          return this;
        }

        public Builder addTransport(Transport value) {
          copyOnWrite();
          instance.addTransport(value);
          return this;
        }

        public Builder clearTransport() {
          copyOnWrite();
          instance.clearTransport();
          return this;
        }

        @java.lang.Override
        public Transport getTransport(int index) {
          return instance.getTransport(index);
        }

        @java.lang.Override
        public int getTransportCount() {
          return instance.getTransportCount();
        }

        @java.lang.Override
        public List<Transport> getTransportList() {
          // The unmodifiable wrapper stops callers from editing the builder's instance directly,
          // around copyOnWrite.
          return Collections.unmodifiableList(instance.getTransportList());
        }

        public Builder removeTransport(int index) {
          copyOnWrite();
          instance.removeTransport(index);
          return this;
        }

        public Builder setTransport(int index, Transport.Builder builderForValue) {
          copyOnWrite();
          instance.setTransport(index, builderForValue);
          return this;
        }

        public Builder setTransport(int index, Transport value) {
          copyOnWrite();
          instance.setTransport(index, value);
          return this;
        }
      }
    }

    /**
     * Read view shared by Transports and its Builder, giving indexed, counted and whole-list
     * access to the transports.
     */
    public interface TransportsOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      Transport getTransport(int index);

      int getTransportCount();

      List<Transport> getTransportList();
    }
  }
}
