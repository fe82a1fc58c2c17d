/*
 * Defines two lite protocol buffer message types: a batch request that carries optional user info
 * and a list of SDK events, and a publish response that carries one integer batch count. Each
 * message is a value whose private setters are reached only through its nested Builder, which
 * calls copyOnWrite before each change. The static parseFrom overloads pass the shared default
 * instance to the protobuf library. The library then calls dynamicMethod to create instances, read
 * stream bytes into them, merge them, freeze them and hand out the parser. writeTo and
 * getSerializedSize must agree field for field, since the library sizes a buffer from one and
 * fills it with the other.
 */
package com.here.mobility.sdk.protos.services;

import com.here.mobility.sdk.protos.common.UserInfoProto;
import com.here.mobility.sdk.protos.events.SdkEventProto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class SdkPublishServiceProto {
  /**
   * The body is empty, so passing any registry changes nothing; neither message here reads
   * extensions.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public interface BatchRequestOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>UserInfo user_info = 1;</code>
     */
    boolean hasUserInfo();
    /**
     * <code>UserInfo user_info = 1;</code>
     */
    UserInfoProto.UserInfo getUserInfo();

    /**
     * <code>repeated SdkEvent events = 2;</code>
     */
    List<SdkEventProto.SdkEvent> 
        getEventsList();
    /**
     * <code>repeated SdkEvent events = 2;</code>
     */
    SdkEventProto.SdkEvent getEvents(int index);
    /**
     * <code>repeated SdkEvent events = 2;</code>
     */
    int getEventsCount();
  }
  /**
   * Protobuf type {@code BatchRequest}
   */
  public  static final class BatchRequest extends
      GeneratedMessageLite<
          BatchRequest, BatchRequest.Builder> implements
      BatchRequestOrBuilder {
    /**
     * events_ starts as the shared empty list, so no list is allocated until the first event is
     * added; userInfo_ stays null, which is how an absent user_info is represented.
     */
    private BatchRequest() {
      events_ = emptyProtobufList();
    }
    /**
     * Written only in the VISIT branch of dynamicMethod, where a merge ORs in the other message's
     * bits; user_info presence is tracked by nullness instead.
     */
    public int bitField0_;
    public static final int USER_INFO_FIELD_NUMBER = 1;
    /**
     * Null means user_info is unset; hasUserInfo, writeTo and getSerializedSize all test for null
     * rather than a bit.
     */
    public UserInfoProto.UserInfo userInfo_;
    /**
     * <code>UserInfo user_info = 1;</code>
     */
    public boolean hasUserInfo() {
      return userInfo_ != null;
    }
    /**
     * <code>UserInfo user_info = 1;</code>
     */
    public UserInfoProto.UserInfo getUserInfo() {
      // Returns the default instance when unset, so callers never receive null; use hasUserInfo to
      // tell an unset field from an empty one.
      return userInfo_ == null ? UserInfoProto.UserInfo.getDefaultInstance() : userInfo_;
    }
    /**
     * <code>UserInfo user_info = 1;</code>
     */
    private void setUserInfo(UserInfoProto.UserInfo value) {
      // Rejects null so that null keeps its single meaning of unset; clearing goes through
      // clearUserInfo instead.
      if (value == null) {
        throw new NullPointerException();
      }
      userInfo_ = value;

    }
    /**
     * <code>UserInfo user_info = 1;</code>
     */
    private void setUserInfo(UserInfoProto.UserInfo.Builder builderForValue) {
      userInfo_ = builderForValue.build();

    }
    /**
     * <code>UserInfo user_info = 1;</code>
     */
    private void mergeUserInfo(UserInfoProto.UserInfo value) {
      // A present, non-default value is merged field by field through a builder, and buildPartial
      // skips the initialization check. Otherwise the incoming value simply replaces the field.
      // Example: with userInfo_ null, merging X leaves userInfo_ pointing at X itself.
      if (userInfo_ != null &&
          userInfo_ != UserInfoProto.UserInfo.getDefaultInstance()) {
        userInfo_ =
          UserInfoProto.UserInfo.newBuilder(userInfo_).mergeFrom(value).buildPartial();
      } else {
        userInfo_ = value;
      }

    }
    /**
     * <code>UserInfo user_info = 1;</code>
     */
    private void clearUserInfo() {  userInfo_ = null;

    }

    public static final int EVENTS_FIELD_NUMBER = 2;
    /**
     * May hold an unmodifiable list, either the shared empty one or one frozen by MAKE_IMMUTABLE,
     * so each mutator calls ensureEventsIsMutable before writing.
     */
    public Internal.ProtobufList<SdkEventProto.SdkEvent> events_;
    /**
     * <code>repeated SdkEvent events = 2;</code>
     */
    public List<SdkEventProto.SdkEvent> getEventsList() {
      // Hands out the backing list itself rather than a copy; once MAKE_IMMUTABLE has frozen it,
      // any attempt to change it through this reference throws.
      return events_;
    }
    /**
     * <code>repeated SdkEvent events = 2;</code>
     */
    public List<? extends SdkEventProto.SdkEventOrBuilder> 
        getEventsOrBuilderList() {
      return events_;
    }
    /**
     * <code>repeated SdkEvent events = 2;</code>
     */
    public int getEventsCount() {
      return events_.size();
    }
    /**
     * <code>repeated SdkEvent events = 2;</code>
     */
    public SdkEventProto.SdkEvent getEvents(int index) {
      // An index outside 0 to getEventsCount() - 1 throws from the list's get.
      return events_.get(index);
    }
    /**
     * <code>repeated SdkEvent events = 2;</code>
     */
    public SdkEventProto.SdkEventOrBuilder getEventsOrBuilder(
        int index) {
      return events_.get(index);
    }
    /**
     * Copies only when the current list cannot be modified; after one copy isModifiable is true,
     * so later writes on the same instance reuse the list.
     */
    private void ensureEventsIsMutable() {
      Internal.ProtobufList<SdkEventProto.SdkEvent> tmp = events_;
      if (!tmp.isModifiable()) {
        events_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated SdkEvent events = 2;</code>
     */
    private void setEvents(
        int index, SdkEventProto.SdkEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // The null check runs before the copy, so a rejected value leaves the list exactly as it
      // was.
      ensureEventsIsMutable();
      events_.set(index, value);
    }
    /**
     * <code>repeated SdkEvent events = 2;</code>
     */
    private void setEvents(
        int index, SdkEventProto.SdkEvent.Builder builderForValue) {
      ensureEventsIsMutable();
      events_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated SdkEvent events = 2;</code>
     */
    private void addEvents(SdkEventProto.SdkEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureEventsIsMutable();
      events_.add(value);
    }
    /**
     * <code>repeated SdkEvent events = 2;</code>
     */
    private void addEvents(
        int index, SdkEventProto.SdkEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureEventsIsMutable();
      events_.add(index, value);
    }
    /**
     * <code>repeated SdkEvent events = 2;</code>
     */
    private void addEvents(
        SdkEventProto.SdkEvent.Builder builderForValue) {
      ensureEventsIsMutable();
      events_.add(builderForValue.build());
    }
    /**
     * <code>repeated SdkEvent events = 2;</code>
     */
    private void addEvents(
        int index, SdkEventProto.SdkEvent.Builder builderForValue) {
      ensureEventsIsMutable();
      events_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated SdkEvent events = 2;</code>
     */
    private void addAllEvents(
        Iterable<? extends SdkEventProto.SdkEvent> values) {
      // Made mutable first because the library's addAll writes straight into events_.
      ensureEventsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, events_);
    }
    /**
     * <code>repeated SdkEvent events = 2;</code>
     */
    private void clearEvents() {
      // Swaps in the shared empty list instead of clearing in place, so a list that another
      // instance may still reference is never emptied.
      events_ = emptyProtobufList();
    }
    /**
     * <code>repeated SdkEvent events = 2;</code>
     */
    private void removeEvents(int index) {
      ensureEventsIsMutable();
      // Later events shift down by one; removing index 0 from [a, b, c] leaves [b, c].
      events_.remove(index);
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Fields are written in ascending field-number order, and an unset user_info writes nothing.
      if (userInfo_ != null) {
        output.writeMessage(1, getUserInfo());
      }
      // Each event becomes its own field-2 entry, so an empty list adds no bytes and three events
      // add three length-delimited records.
      for (int i = 0; i < events_.size(); i++) {
        output.writeMessage(2, events_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 marks a size not yet computed; the first call stores the total in
      // memoizedSerializedSize, and later calls return it without walking the fields again.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (userInfo_ != null) {
        // computeMessageSize counts the tag, the length prefix and the nested message's own bytes,
        // matching what writeMessage emits.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getUserInfo());
      }
      for (int i = 0; i < events_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, events_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static BatchRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      // Malformed bytes raise InvalidProtocolBufferException; the library builds the result
      // through dynamicMethod on a fresh instance obtained from DEFAULT_INSTANCE.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static BatchRequest parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BatchRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static BatchRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BatchRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static BatchRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BatchRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      // Expects a varint length prefix before the message bytes, as written by writeDelimitedTo,
      // so several messages can be read one after another from a single stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static BatchRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BatchRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static BatchRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // The builder starts from the default instance and does not copy anything until the first
      // mutator calls copyOnWrite.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(BatchRequest prototype) {
      // Fields set on the prototype overwrite the fresh builder's; events are appended, so the
      // result holds the prototype's events in order.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code BatchRequest}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          BatchRequest, Builder> implements
        BatchRequestOrBuilder {
      /**
       * Every mutator below calls copyOnWrite before touching instance, so a message already
       * returned by build is never changed by later builder calls.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>UserInfo user_info = 1;</code>
       */
      public boolean hasUserInfo() {
        return instance.hasUserInfo();
      }
      /**
       * <code>UserInfo user_info = 1;</code>
       */
      public UserInfoProto.UserInfo getUserInfo() {
        return instance.getUserInfo();
      }
      /**
       * <code>UserInfo user_info = 1;</code>
       */
      public Builder setUserInfo(UserInfoProto.UserInfo value) {
        copyOnWrite();
        // copyOnWrite must come first; calling the private setter directly would modify the
        // instance the builder last shared.
        instance.setUserInfo(value);
        return this;
        }
      /**
       * <code>UserInfo user_info = 1;</code>
       */
      public Builder setUserInfo(
          UserInfoProto.UserInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setUserInfo(builderForValue);
        return this;
      }
      /**
       * <code>UserInfo user_info = 1;</code>
       */
      public Builder mergeUserInfo(UserInfoProto.UserInfo value) {
        copyOnWrite();
        instance.mergeUserInfo(value);
        return this;
      }
      /**
       * <code>UserInfo user_info = 1;</code>
       */
      public Builder clearUserInfo() {
        copyOnWrite();
        instance.clearUserInfo();
        return this;
      }

      /**
       * <code>repeated SdkEvent events = 2;</code>
       */
      public List<SdkEventProto.SdkEvent> getEventsList() {
        // Wrapped read-only so callers cannot add events without going through copyOnWrite.
        return Collections.unmodifiableList(
            instance.getEventsList());
      }
      /**
       * <code>repeated SdkEvent events = 2;</code>
       */
      public int getEventsCount() {
        return instance.getEventsCount();
      }/**
       * <code>repeated SdkEvent events = 2;</code>
       */
      public SdkEventProto.SdkEvent getEvents(int index) {
        // Reads the current instance without copying, so getters cost nothing extra even on a
        // builder that has not been written to yet.
        return instance.getEvents(index);
      }
      /**
       * <code>repeated SdkEvent events = 2;</code>
       */
      public Builder setEvents(
          int index, SdkEventProto.SdkEvent value) {
        copyOnWrite();
        instance.setEvents(index, value);
        return this;
      }
      /**
       * <code>repeated SdkEvent events = 2;</code>
       */
      public Builder setEvents(
          int index, SdkEventProto.SdkEvent.Builder builderForValue) {
        copyOnWrite();
        instance.setEvents(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated SdkEvent events = 2;</code>
       */
      public Builder addEvents(SdkEventProto.SdkEvent value) {
        copyOnWrite();
        instance.addEvents(value);
        return this;
      }
      /**
       * <code>repeated SdkEvent events = 2;</code>
       */
      public Builder addEvents(
          int index, SdkEventProto.SdkEvent value) {
        copyOnWrite();
        instance.addEvents(index, value);
        return this;
      }
      /**
       * <code>repeated SdkEvent events = 2;</code>
       */
      public Builder addEvents(
          SdkEventProto.SdkEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addEvents(builderForValue);
        return this;
      }
      /**
       * <code>repeated SdkEvent events = 2;</code>
       */
      public Builder addEvents(
          int index, SdkEventProto.SdkEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addEvents(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated SdkEvent events = 2;</code>
       */
      public Builder addAllEvents(
          Iterable<? extends SdkEventProto.SdkEvent> values) {
        copyOnWrite();
        instance.addAllEvents(values);
        return this;
      }
      /**
       * <code>repeated SdkEvent events = 2;</code>
       */
      public Builder clearEvents() {
        copyOnWrite();
        instance.clearEvents();
        return this;
      }
      /**
       * <code>repeated SdkEvent events = 2;</code>
       */
      public Builder removeEvents(int index) {
        copyOnWrite();
        instance.removeEvents(index);
        return this;
      }
    }
    /**
     * Single entry point the library calls for instance creation, freezing, merging, stream
     * parsing and parser lookup, selected by method.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new BatchRequest();
        }
        case IS_INITIALIZED: {
          // A non-null result is read by the library as initialized; this message declares no
          // required fields, so it always returns one.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Only the list needs freezing; userInfo_ already refers to a message that cannot be
          // changed.
          events_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          BatchRequest other = (BatchRequest) arg1;
          // With the merge visitor, user info is merged as in mergeUserInfo and lists are
          // concatenated: this [a] merged with other [b, c] gives [a, b, c].
          userInfo_ = visitor.visitMessage(userInfo_, other.userInfo_);
          events_= visitor.visitList(events_, other.events_);
          // Presence bits are combined only when merging; other visitors leave bitField0_
          // untouched.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at the end of input, which ends the loop in case 0.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are skipped and not kept, so parsing and re-serializing drops
                  // them; skipField returns false on an end-group tag, which also stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 10 is field 1 shifted left by three, ORed with wire type 2, length-delimited.
                case 10: {
                  UserInfoProto.UserInfo.Builder subBuilder = null;
                  // If user_info appears more than once in the stream, each later occurrence is
                  // merged into the earlier one rather than replacing it.
                  if (userInfo_ != null) {
                    subBuilder = userInfo_.toBuilder();
                  }
                  userInfo_ = input.readMessage(
                      UserInfoProto.UserInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(userInfo_);
                    userInfo_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // 18 is field 2 with wire type 2; each occurrence appends exactly one event, in
                // stream order.
                case 18: {
                  if (!events_.isModifiable()) {
                    events_ = GeneratedMessageLite.mutableCopy(events_);
                  }
                  events_.add(
                      input.readMessage(SdkEventProto.SdkEvent.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse failures travel wrapped in
            // RuntimeException; plain IOExceptions are first turned into
            // InvalidProtocolBufferException carrying the same message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
          // falls through to return the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the class, with PARSER volatile, means concurrent first
          // calls create at most one parser and later calls skip the lock.
          if (PARSER == null) {    synchronized (BatchRequest.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
    }
    // Reached only for a MethodToInvoke value not handled above.
    throw new UnsupportedOperationException();
  }


    public static final BatchRequest DEFAULT_INSTANCE;
    static {
      // The default instance is frozen during class initialization, so it can be shared by every
      // builder, getter and parser that starts from it.
      DEFAULT_INSTANCE = new BatchRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static BatchRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<BatchRequest> PARSER;

    public static Parser<BatchRequest> parser() {
      // Goes through dynamicMethod's GET_PARSER branch, so it returns the same lazily created
      // parser as every other lookup.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PublishResponseOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>batch_count = 1;</code>
     */
    int getBatchCount();
  }
  /**
   * Protobuf type {@code PublishResponse}
   */
  public  static final class PublishResponse extends
      GeneratedMessageLite<
          PublishResponse, PublishResponse.Builder> implements
      PublishResponseOrBuilder {
    private PublishResponse() {
    }
    /**
     * Field number 1 on the wire; it appears in the tag computed in writeTo and matched as 8 when
     * parsing.
     */
    public static final int BATCH_COUNT_FIELD_NUMBER = 1;
    /**
     * Zero doubles as unset: there is no has method, and zero is never written to the wire.
     */
    public int batchCount_;
    /**
     * <code>batch_count = 1;</code>
     */
    public int getBatchCount() {
      return batchCount_;
    }
    /**
     * <code>batch_count = 1;</code>
     */
    private void setBatchCount(int value) {
      
      batchCount_ = value;
    }
    /**
     * <code>batch_count = 1;</code>
     */
    private void clearBatchCount() {
      
      batchCount_ = 0;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // A count of 0 writes nothing, so a response with batch count 0 serializes to zero bytes.
      if (batchCount_ != 0) {
        output.writeInt32(1, batchCount_);
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // computeInt32Size counts the tag plus the varint value: a count of 5 takes 1 + 1 = 2 bytes,
      // while a negative count is sign-extended and takes 1 + 10 = 11.
      if (batchCount_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, batchCount_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PublishResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PublishResponse parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PublishResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PublishResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PublishResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PublishResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PublishResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PublishResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PublishResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PublishResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PublishResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code PublishResponse}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PublishResponse, Builder> implements
        PublishResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>batch_count = 1;</code>
       */
      public int getBatchCount() {
        return instance.getBatchCount();
      }
      /**
       * <code>batch_count = 1;</code>
       */
      public Builder setBatchCount(int value) {
        copyOnWrite();
        instance.setBatchCount(value);
        return this;
      }
      /**
       * <code>batch_count = 1;</code>
       */
      public Builder clearBatchCount() {
        copyOnWrite();
        instance.clearBatchCount();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PublishResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing to freeze, since the only field is a primitive int.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          PublishResponse other = (PublishResponse) arg1;
          // The merge visitor takes the other value only when it is nonzero: this 3 merged with
          // other 0 stays 3, merged with other 7 becomes 7.
          batchCount_ = visitor.visitInt(batchCount_ != 0, batchCount_,
              other.batchCount_ != 0, other.batchCount_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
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
                // 8 is field 1 with wire type 0, varint.
                case 8: {

                  // A repeated occurrence overwrites the earlier one, so the last count in the
                  // stream wins.
                  batchCount_ = input.readInt32();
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
          }
          // falls through to return the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Same double-checked locking as the batch request's parser, guarded here by this
          // class's own lock.
          if (PARSER == null) {    synchronized (PublishResponse.class) {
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


    public static final PublishResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PublishResponse();
      // Frozen at class initialization; newBuilder and every parse start from this shared
      // instance.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PublishResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<PublishResponse> PARSER;

    public static Parser<PublishResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
