/*
 * Defines protocol-buffer lite messages for a transit response. TransitResponse carries one
 * optional Res submessage as field 1. The nested Transport carries a name, a mode, a direction, an
 * At submessage and a repeated Link list as fields 1 to 5. Each Builder holds a message
 * `instance`, calls copyOnWrite before every change and then delegates to that instance's private
 * setters. Parsing runs through the MERGE_FROM_STREAM loop in dynamicMethod, which dispatches on
 * wire tags; getSerializedSize and writeTo apply the same presence tests in field-number order,
 * and the size is cached in memoizedSerializedSize.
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
import f.g.e.s0;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder that groups the response message, its nested Transport message and their read-only
 * accessor interfaces.
 */
public final class Transit {
  /**
   * Read-only view that both TransitResponse and its Builder implement, so callers can query
   * either one.
   */
  public interface TransitResponseOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * Separates an absent field from one set to an empty Res; getData alone cannot tell these
     * apart.
     */
    boolean hasData();
    com.here.mobility.data.services.Transit.TransitResponse.Res getData();
  }
  public  static final class TransitResponse extends
      GeneratedMessageLite<
          TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {
    /**
     * Created lazily in the GET_PARSER branch; volatile lets a parser published by one thread be
     * seen whole by another outside the lock.
     */
    public static volatile Parser<TransitResponse> PARSER;
    /**
     * Shared empty prototype: Builders start from it, the parsing entry points hand it to the
     * runtime, and GET_DEFAULT_INSTANCE returns it.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Null means field 1 is absent. Serialization skips the field in that case, and getData
     * substitutes the default Res.
     */
    public Res data_;
    @Override
    public boolean hasData() {
      return data_ != null;
    }
    @Override
    public Res getData() {
      // Never returns null, so callers can chain getters without a hasData check.
      return data_ == null ? Res.getDefaultInstance() : data_;
    }

    private void setData(Res res) {
      // Null is rejected so that the absent state can only be reached through clearData.
      if (res == null) {
        throw new NullPointerException();
      }
      data_ = res;
    }

    private void setData(Res.Builder builder) {
      data_ = builder.build();
    }

    private void mergeData(Res res) {
      // An existing value that is neither null nor the shared default is merged field by field
      // through a Res builder; buildPartial skips the initialization check. Otherwise the argument
      // simply replaces the value. For example, if data_ is null, mergeData(r) leaves data_ == r.
      if (data_ != null && data_ != Res.getDefaultInstance()) {
        data_ = Res.newBuilder(data_).mergeFrom(res).buildPartial();
      } else {
        data_ = res;
      }
    }

    private void clearData() {
      data_ = null;
    }

    /**
     * Single dispatch point that the protobuf-lite runtime calls to create instances and builders,
     * freeze, merge, parse and get the parser; any token without a case throws
     * UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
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
          // The visitor decides for each field how this message's value and the other's combine,
          // for example merge or equality check; the result is stored back into data_.
          Visitor visitor = (Visitor) arg0;
          TransitResponse other = (TransitResponse) arg1;
          data_ = visitor.visitMessage(data_, other.data_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          // Reads tag after tag until readTag returns 0 at end of input, or until skipField
          // returns false for an end-group tag.
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // A tag is the field number shifted left by 3 bits, OR'd with the wire type. Tag 10
              // is therefore 1 << 3 | 2: field 1, length-delimited.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Tags for unknown fields are skipped and their contents dropped rather than
                  // kept.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // When field 1 appears more than once, the later occurrence is merged into the
                  // value already read instead of replacing it, following protobuf's rule for
                  // singular message fields.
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
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in
            // RuntimeException. A plain IOException is first turned into an
            // InvalidProtocolBufferException carrying its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // MERGE_FROM_STREAM falls through to here. That branch therefore returns
          // DEFAULT_INSTANCE, while the parsed values stay in this instance.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the unlocked test avoids synchronization once the parser
          // exists, and the second test under the class lock stops two threads from both creating
          // one.
          if (PARSER == null) {
            synchronized (TransitResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 marks the size as not yet computed. After the first call the cached value is
      // returned, so a field changed later would not be reflected in it.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // An absent field adds nothing, so a message with data_ null has size 0.
      if (data_ != null) {
        // The count covers the tag, the length varint and the body. A 3-byte Res body as field 1
        // gives 1 + 1 + 3 = 5 bytes.
        size += CodedOutputStream
          .computeMessageSize(1, getData());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Uses the same presence test as getSerializedSize. An enclosing message writes the length
      // from that method, so the two must agree byte for byte.
      if (data_ != null) {
        output.writeMessage(1, getData());
      }
    }

    /**
     * Read-only view of a Link. Text is offered both as a String and as a ByteString, type both as
     * the LinkIds enum and as a raw int, and href and secIds each come with a presence check.
     */
    public interface LinkOrBuilder extends
        MessageLiteOrBuilder {

      String getText();
      ByteString
          getTextBytes();

      Link.LinkIds getType();

      int getTypeValue();

      s0 getHref();

      boolean hasHref();

      s0 getSecIds();

      boolean hasSecIds();
    }

    /**
     * Read-only view shared by Transport and its Builder. Mode is offered both as a TransitMode
     * and as its raw number, and links as a list, by index and by count.
     */
    public interface TransportOrBuilder extends
        MessageLiteOrBuilder {

      boolean hasName();
      s0 getName();

      TransitMode getMode();

      int getModeValue();

      boolean hasDir();
      s0 getDir();

      boolean hasAt();
      At getAt();

      List<Link>
          getLinkList();
      Link getLink(int index);
      int getLinkCount();
    }
    /**
     * Message with three optional submessages (name, dir, at), an enum mode and a repeated Link
     * list. It follows the same instance, Builder and dynamicMethod pattern as TransitResponse.
     */
    public  static final class Transport extends
        GeneratedMessageLite<
            Transport, Transport.Builder> implements
        TransportOrBuilder {
      public static volatile Parser<Transport> PARSER;
      public static final Transport DEFAULT_INSTANCE = new Transport();

      static {
        // Freezing the shared default at class load makes its link list immutable (see the
        // MAKE_IMMUTABLE branch), so nothing holding the default can append to it.
        DEFAULT_INSTANCE.makeImmutable();
      }

      public int bitField0_;
      public static final int NAME_FIELD_NUMBER = 1;
      public s0 name_;
      @Override
      public boolean hasName() {
        return name_ != null;
      }
      @Override
      public s0 getName() {
        // An absent name yields the s0.b instance instead of null.
        return name_ == null ? s0.b : name_;
      }

      public static final int MODE_FIELD_NUMBER = 2;
      /**
       * Holds the raw enum number, 0 when unset. Any int is kept, including numbers that no
       * TransitMode constant has.
       */
      public int mode_;
      @Override
      public TransitMode getMode() {
        // forNumber returns null for a number with no constant, which is reported here as
        // UNRECOGNIZED while getModeValue still returns the raw number.
        TransitMode result = TransitMode.forNumber(mode_);
        return result == null ? TransitMode.UNRECOGNIZED : result;
      }
      @Override
      public int getModeValue() {
        return mode_;
      }

      public static final int DIR_FIELD_NUMBER = 3;
      public s0 dir_;
      @Override
      public boolean hasDir() {
        return dir_ != null;
      }
      @Override
      public s0 getDir() {
        return dir_ == null ? s0.b : dir_;
      }

      public static final int AT_FIELD_NUMBER = 4;
      public At at_;
      @Override
      public boolean hasAt() {
        return at_ != null;
      }
      @Override
      public At getAt() {
        return at_ == null ? At.getDefaultInstance() : at_;
      }

      public static final int LINK_FIELD_NUMBER = 5;
      /**
       * Starts as the shared empty immutable list; ensureLinkIsMutable swaps in a modifiable copy
       * before the first change.
       */
      public Internal.ProtobufList<Link> link_ = GeneratedMessageLite.emptyProtobufList();
      @Override
      public List<Link> getLinkList() {
        // Returns the internal list itself, not a copy; the Builder wraps it in an unmodifiable
        // view before exposing it.
        return link_;
      }
      public List<? extends LinkOrBuilder> getLinkOrBuilderList() {
        return link_;
      }
      @Override
      public Link getLink(int index) {
        // Uses List.get, so an index outside 0 to getLinkCount() - 1 throws
        // IndexOutOfBoundsException.
        return link_.get(index);
      }
      public LinkOrBuilder getLinkOrBuilder(int index) {
        return link_.get(index);
      }
      @Override
      public int getLinkCount() {
        return link_.size();
      }

      // Copies the link list before the first change if it is still immutable.
      private void ensureLinkIsMutable() {
        if (!link_.isModifiable()) {
          link_ = GeneratedMessageLite.mutableCopy(link_);
        }
      }

      private void addAllLink(Iterable<? extends Link> iterable) {
        ensureLinkIsMutable();
        AbstractMessageLite.addAll(iterable, link_);
      }

      /**
       * Builds the Link from the builder at call time; later edits to the builder do not reach the
       * stored element.
       */
      private void addLink(int index, Link.Builder builder) {
        ensureLinkIsMutable();
        link_.add(index, builder.build());
      }

      private void addLink(int index, Link link) {
        // Null is rejected before the list is copied, so a failed call leaves link_ untouched.
        if (link == null) {
          throw new NullPointerException();
        }
        ensureLinkIsMutable();
        link_.add(index, link);
      }

      private void addLink(Link.Builder builder) {
        ensureLinkIsMutable();
        link_.add(builder.build());
      }

      private void addLink(Link link) {
        if (link == null) {
          throw new NullPointerException();
        }
        ensureLinkIsMutable();
        link_.add(link);
      }

      private void clearAt() {
        at_ = null;
      }

      private void clearDir() {
        dir_ = null;
      }

      private void clearLink() {
        // Replaces the list instead of clearing it, so a list obtained earlier from getLinkList
        // keeps its elements.
        link_ = GeneratedMessageLite.emptyProtobufList();
      }

      private void clearMode() {
        // Resets to number 0; whether the field is then written depends on the test in writeTo.
        mode_ = 0;
      }

      private void clearName() {
        name_ = null;
      }

      private void mergeAt(At at) {
        // Same rule as mergeData: merge into a set, non-default value, otherwise replace it with
        // the argument.
        if (at_ != null && at_ != At.getDefaultInstance()) {
          at_ = At.newBuilder(at_).mergeFrom(at).buildPartial();
        } else {
          at_ = at;
        }
      }

      private void mergeDir(s0 value) {
        // Merges through the builder returned by s0.a when dir_ is set and is not s0.b; otherwise
        // the argument replaces dir_.
        if (dir_ != null && dir_ != s0.b) {
          dir_ = s0.a(dir_).mergeFrom(value).buildPartial();
        } else {
          dir_ = value;
        }
      }

      private void mergeName(s0 value) {
        // Same merge-or-replace rule as mergeDir, applied to the name field.
        if (name_ != null && name_ != s0.b) {
          name_ = s0.a(name_).mergeFrom(value).buildPartial();
        } else {
          name_ = value;
        }
      }

      private void removeLink(int index) {
        // Copies the list first if needed; an index out of range throws IndexOutOfBoundsException
        // after the copy.
        ensureLinkIsMutable();
        link_.remove(index);
      }

      private void setAt(At.Builder builder) {
        at_ = builder.build();
      }

      private void setAt(At value) {
        if (value == null) {
          throw new NullPointerException();
        }
        at_ = value;
      }

      private void setDir(s0.b builderForValue) {
        dir_ = builderForValue.build();
      }

      private void setDir(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        dir_ = value;
      }

      private void setLink(int index, Link.Builder builder) {
        ensureLinkIsMutable();
        link_.set(index, builder.build());
      }

      private void setLink(int index, Link link) {
        if (link == null) {
          throw new NullPointerException();
        }
        ensureLinkIsMutable();
        link_.set(index, link);
      }

      private void setMode(TransitMode mode) {
        // Only the enum's number is stored, so getMode later rebuilds the constant from mode_.
        if (mode == null) {
          throw new NullPointerException();
        }
        mode_ = mode.getNumber();
      }

      private void setModeValue(int value) {
        // Stores the int unchecked; a number with no constant reads back from getMode as
        // UNRECOGNIZED.
        mode_ = value;
      }

      private void setName(s0.b builderForValue) {
        name_ = builderForValue.build();
      }

      private void setName(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        name_ = value;
      }

      public static Transport getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Every parseFrom overload passes DEFAULT_INSTANCE as the prototype to GeneratedMessageLite,
       * which parses into a new instance through dynamicMethod.
       */
      public static Transport parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Transport parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Transport parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Transport parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Transport parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Transport parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * The delimited forms first read a varint length prefix, then parse only that many bytes, so
       * several messages can share one stream.
       */
      public static Transport parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Transport parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Transport parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Transport parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        // Starts a builder from the empty default; copyOnWrite gives it its own instance before
        // the first change.
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Transport transport) {
        // Copies the argument's fields onto a builder that starts from the empty default, so the
        // argument itself is not changed.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(transport);
      }

      public static Parser<Transport> parser() {
        // Returns the lazily created PARSER through the GET_PARSER branch.
        return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * Read methods delegate straight to `instance`. Each mutator calls copyOnWrite before
       * delegating and returns this, so calls can be chained.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
              Transport, Builder> implements
          TransportOrBuilder {
        // Construct using com.here.mobility.data.services.Transit.TransitResponse.Transport.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasName() {
          return instance.hasName();
        }
        @Override
        public s0 getName() {
          return instance.getName();
        }

        @Override
        public TransitMode getMode() {
          return instance.getMode();
        }
        @Override
        public int getModeValue() {
          return instance.getModeValue();
        }

        @Override
        public boolean hasDir() {
          return instance.hasDir();
        }
        @Override
        public s0 getDir() {
          return instance.getDir();
        }

        @Override
        public boolean hasAt() {
          return instance.hasAt();
        }
        @Override
        public At getAt() {
          return instance.getAt();
        }

        @Override
        public List<Link> getLinkList() {
          // Wrapping stops callers from changing the builder's list without going through
          // copyOnWrite.
          return Collections.unmodifiableList(
              instance.getLinkList());
        }
        @Override
        public Link getLink(int index) {
          return instance.getLink(index);
        }
        @Override
        public int getLinkCount() {
          return instance.getLinkCount();
        }

        public Builder addAllLink(Iterable<? extends Link> iterable) {
          // Copying first keeps a message already built from this builder from seeing the added
          // links.
          copyOnWrite();
          instance.addAllLink(iterable);
          return this;
        }

        public Builder addLink(int index, Link.Builder builder) {
          copyOnWrite();
          instance.addLink(index, builder);
          return this;
        }

        public Builder addLink(int index, Link link) {
          copyOnWrite();
          instance.addLink(index, link);
          return this;
        }

        public Builder addLink(Link.Builder builder) {
          copyOnWrite();
          instance.addLink(builder);
          return this;
        }

        public Builder addLink(Link link) {
          copyOnWrite();
          instance.addLink(link);
          return this;
        }

        public Builder clearAt() {
          copyOnWrite();
          instance.clearAt();
          return this;
        }

        public Builder clearDir() {
          copyOnWrite();
          instance.clearDir();
          return this;
        }

        public Builder clearLink() {
          copyOnWrite();
          instance.clearLink();
          return this;
        }

        public Builder clearMode() {
          copyOnWrite();
          instance.clearMode();
          return this;
        }

        public Builder clearName() {
          copyOnWrite();
          instance.clearName();
          return this;
        }

        public Builder mergeAt(At at) {
          copyOnWrite();
          instance.mergeAt(at);
          return this;
        }

        public Builder mergeDir(s0 value) {
          copyOnWrite();
          instance.mergeDir(value);
          return this;
        }

        public Builder mergeName(s0 value) {
          copyOnWrite();
          instance.mergeName(value);
          return this;
        }

        public Builder removeLink(int index) {
          copyOnWrite();
          instance.removeLink(index);
          return this;
        }

        public Builder setAt(At.Builder builder) {
          copyOnWrite();
          instance.setAt(builder);
          return this;
        }

        public Builder setAt(At at) {
          copyOnWrite();
          instance.setAt(at);
          return this;
        }

        public Builder setDir(s0.b builderForValue) {
          copyOnWrite();
          instance.setDir(builderForValue);
          return this;
        }

        public Builder setDir(s0 value) {
          copyOnWrite();
          instance.setDir(value);
          return this;
        }

        public Builder setLink(int index, Link.Builder builder) {
          copyOnWrite();
          instance.setLink(index, builder);
          return this;
        }

        public Builder setLink(int index, Link link) {
          copyOnWrite();
          instance.setLink(index, link);
          return this;
        }

        public Builder setMode(TransitMode mode) {
          copyOnWrite();
          instance.setMode(mode);
          return this;
        }

        public Builder setModeValue(int value) {
          copyOnWrite();
          instance.setModeValue(value);
          return this;
        }

        public Builder setName(s0.b builderForValue) {
          copyOnWrite();
          instance.setName(builderForValue);
          return this;
        }

        public Builder setName(s0 value) {
          copyOnWrite();
          instance.setName(value);
          return this;
        }
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        // Same dispatch as TransitResponse.dynamicMethod, extended to five fields and a repeated
        // list.
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Transport();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            // Only the link list needs freezing; the other fields hold references or plain ints
            // and have nothing to freeze.
            link_.makeImmutable();
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Transport other = (Transport) arg1;
            name_ = visitor.visitMessage(name_, other.name_);
            // A mode of 0 counts as unset for the visitor, so on a merge a nonzero mode in other
            // replaces this one.
            mode_ = visitor.visitInt(mode_ != 0, mode_,
                other.mode_ != 0, other.mode_);
            dir_ = visitor.visitMessage(dir_, other.dir_);
            at_ = visitor.visitMessage(at_, other.at_);
            link_= visitor.visitList(link_, other.link_);
            // Presence bits are combined only for the merge visitor; other visitors leave
            // bitField0_ as it is.
            if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            try {
              boolean done = false;
              while (!done) {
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
                    // Tag 10 is field 1 (name), length-delimited; a repeated occurrence merges
                    // into the name already read.
                    s0.b subBuilder = null;
                    if (name_ != null) {
                      subBuilder = name_.toBuilder();
                    }
                    name_ = input.readMessage(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(name_);
                      name_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // Tag 16 is 2 << 3 | 0: field 2 as a varint. The number is stored as read,
                  // without checking it against TransitMode.
                  case 16: {
                    int rawValue = input.readEnum();

                    mode_ = rawValue;
                    break;
                  }
                  // Tag 26 is field 3 (dir), length-delimited; it uses the same merge-on-repeat
                  // handling as name.
                  case 26: {
                    s0.b subBuilder = null;
                    if (dir_ != null) {
                      subBuilder = dir_.toBuilder();
                    }
                    dir_ = input.readMessage(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(dir_);
                      dir_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // Tag 34 is field 4 (at), length-delimited; a repeated occurrence merges into
                  // the earlier value.
                  case 34: {
                    At.Builder subBuilder = null;
                    if (at_ != null) {
                      subBuilder = at_.toBuilder();
                    }
                    at_ = input.readMessage(At.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(at_);
                      at_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // Tag 42 is field 5. Each occurrence appends one Link in stream order, after
                  // copying the list if it is still immutable.
                  case 42: {
                    if (!link_.isModifiable()) {
                      link_ = GeneratedMessageLite.mutableCopy(link_);
                    }
                    link_.add(
                        input.readMessage(Link.parser(), extensionRegistry));
                    break;
                  }
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()));
            } finally {
            }
          }
          // fall through
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            if (PARSER == null) {
              synchronized (Transport.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (name_ != null) {
          size += CodedOutputStream
            .computeMessageSize(1, getName());
        }
        // Mode is counted only when it differs from HIGH_SPEED_TRAIN's number, and writeTo uses
        // the same test. A mode_ equal to that number adds 0 bytes; any other adds a 1-byte tag
        // plus the varint of the number.
        if (mode_ != TransitMode.HIGH_SPEED_TRAIN.getNumber()) {
          size += CodedOutputStream
            .computeEnumSize(2, mode_);
        }
        if (dir_ != null) {
          size += CodedOutputStream
            .computeMessageSize(3, getDir());
        }
        if (at_ != null) {
          size += CodedOutputStream
            .computeMessageSize(4, getAt());
        }
        // Each link adds its own tag, length and body. Two links with 4-byte bodies add 2 × (1 + 1
        // + 4) = 12 bytes.
        for (int i = 0; i < link_.size(); i++) {
          size += CodedOutputStream
            .computeMessageSize(5, link_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
      }

      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        if (name_ != null) {
          output.writeMessage(1, getName());
        }
        // Matches the test in getSerializedSize so that the written bytes agree with the cached
        // size.
        if (mode_ != TransitMode.HIGH_SPEED_TRAIN.getNumber()) {
          output.writeEnum(2, mode_);
        }
        if (dir_ != null) {
          output.writeMessage(3, getDir());
        }
        if (at_ != null) {
          output.writeMessage(4, getAt());
        }
        // Links are written in list order, which parsing keeps when it appends them in the tag-42
        // branch.
        for (int i = 0; i < link_.size(); i++) {
          output.writeMessage(5, link_.get(i));
        }
      }

    }

    /**
     * Mutable front for TransitResponse. Reads go straight to `instance`; each mutator copies on
     * write first and returns this for chaining.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            TransitResponse, Builder> implements
        TransitResponseOrBuilder {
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

      public Builder clearData() {
        // Copying before the change keeps a response already built from this builder unaffected.
        copyOnWrite();
        instance.clearData();
        return this;
      }

      public Builder mergeData(Res res) {
        // Delegates to the merge-or-replace rule of TransitResponse.mergeData.
        copyOnWrite();
        instance.mergeData(res);
        return this;
      }

      public Builder setData(Res.Builder builder) {
        copyOnWrite();
        instance.setData(builder);
        return this;
      }

      public Builder setData(Res res) {
        // A null argument throws NullPointerException from the instance setter after copyOnWrite
        // has already run.
        copyOnWrite();
        instance.setData(res);
        return this;
      }

    }
  }

}
