/*
 * Holds a ride-list request made of an optional RideQuery, a user id string and a get-all-apps
 * flag, and converts it to and from the protobuf wire format. Callers start from newBuilder(),
 * whose Builder calls copyOnWrite before each change and then the message's private setters.
 * writeTo and getSerializedSize handle only fields with non-default values, in field order 1, 2,
 * 4, and the size is cached in memoizedSerializedSize. Parsing goes from the parseFrom overloads
 * to the MERGE_FROM_STREAM case of dynamicMethod. That case uses the shared immutable
 * DEFAULT_INSTANCE and a PARSER created lazily.
 */
package com.here.mobility.demand.v2.s2s;

import com.here.mobility.demand.v2.common.RideQuery;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code com.here.mobility.demand.v2.s2s.GetRideListByUserRequest}
 */
public  final class GetRideListByUserRequest extends
    GeneratedMessageLite<
        GetRideListByUserRequest,
        GetRideListByUserRequest.Builder> implements
    // @@protoc_insertion_point(message_implements:com.here.mobility.demand.v2.s2s.GetRideListByUserRequest)
    GetRideListByUserRequestOrBuilder {
  /**
   * Field 1 combined with wire type 2 (length-delimited) gives the tag 10 that MERGE_FROM_STREAM
   * matches: 1 << 3 | 2 = 10.
   */
  public static final int QUERY_FIELD_NUMBER = 1;
  /**
   * Null means the query is unset; hasQuery, writeTo and getSerializedSize all test it this way.
   */
  public RideQuery query_;
  /**
   * <code>optional .here.mobility.demand.v2.RideQuery query = 1;</code>
   */
  public boolean hasQuery() {
    // Presence depends on null alone, so a query set to RideQuery's default instance still counts
    // as present and is written as an empty nested message.
    return query_ != null;
  }
  /**
   * <code>optional .here.mobility.demand.v2.RideQuery query = 1;</code>
   */
  public com.here.mobility.demand.v2.common.RideQuery getQuery() {
    // Never returns null: an unset query reads as RideQuery's shared default instance, so only
    // hasQuery can tell an unset query from an empty one.
    return query_ == null ? com.here.mobility.demand.v2.common.RideQuery.getDefaultInstance() : query_;
  }
  /**
   * <code>optional .here.mobility.demand.v2.RideQuery query = 1;</code>
   */
  private void setQuery(com.here.mobility.demand.v2.common.RideQuery value) {
    // Null is refused rather than treated as unset; clearQuery is how the field is emptied.
    if (value == null) {
      throw new NullPointerException();
    }
    query_ = value;

  }
  /**
   * <code>optional .here.mobility.demand.v2.RideQuery query = 1;</code>
   */
  private void setQuery(
      com.here.mobility.demand.v2.common.RideQuery.Builder builderForValue) {
    // The builder is built here, so query_ holds a finished message rather than the builder
    // itself.
    query_ = builderForValue.build();

  }
  /**
   * <code>optional .here.mobility.demand.v2.RideQuery query = 1;</code>
   */
  private void mergeQuery(com.here.mobility.demand.v2.common.RideQuery value) {
    // Fields are merged only when a real, non-default query is already held; otherwise value
    // simply replaces query_. For example, if the current query sets one field and value sets
    // another, the result carries both, and value wins wherever both set the same field.
    if (query_ != null &&
        query_ != com.here.mobility.demand.v2.common.RideQuery.getDefaultInstance()) {
      query_ =
          com.here.mobility.demand.v2.common.RideQuery.newBuilder(query_)
              .mergeFrom(value).buildPartial();
    } else {
      query_ = value;
    }

  }
  /**
   * <code>optional .here.mobility.demand.v2.RideQuery query = 1;</code>
   */
  private void clearQuery() {  query_ = null;

  }

  /**
   * Field 2 with wire type 2 gives tag 18: 2 << 3 | 2.
   */
  public static final int USER_ID_FIELD_NUMBER = 2;
  /**
   * Starts as "" and cannot become null, because both setters reject null; "" is the default and
   * is never written.
   */
  public String userId_ = "";
  /**
   * <code>optional string user_id = 2;</code>
   */
  public String getUserId() {
    return userId_;
  }
  /**
   * <code>optional string user_id = 2;</code>
   */
  public com.google.protobuf.ByteString
      getUserIdBytes() {
    // Encodes to UTF-8 anew on every call; nothing is cached, so a user id "ab" yields a fresh
    // 2-byte ByteString each time.
    return com.google.protobuf.ByteString.copyFromUtf8(userId_);
  }
  /**
   * <code>optional string user_id = 2;</code>
   */
  private void setUserId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    userId_ = value;
  }
  /**
   * <code>optional string user_id = 2;</code>
   */
  private void clearUserId() {

    // DEFAULT_INSTANCE never has its user id set, so this resets the field to "".
    userId_ = getDefaultInstance().getUserId();
  }
  /**
   * <code>optional string user_id = 2;</code>
   */
  private void setUserIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bytes that are not valid UTF-8 are refused before decoding, so userId_ only ever holds text
    // that getUserIdBytes can encode back to the same bytes.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    userId_ = value.toStringUtf8();

  }

  /**
   * Field number 3 is not used by this message; 4 with wire type 0 (varint) gives tag 32: 4 << 3 |
   * 0.
   */
  public static final int GET_ALL_APPS_FIELD_NUMBER = 4;
  /**
   * False is the default, so a false flag is left out of the output.
   */
  public boolean getAllApps_;
  /**
   * <code>optional bool get_all_apps = 4;</code>
   */
  public boolean getGetAllApps() {
    return getAllApps_;
  }
  /**
   * <code>optional bool get_all_apps = 4;</code>
   */
  private void setGetAllApps(boolean value) {

    getAllApps_ = value;
  }
  /**
   * <code>optional bool get_all_apps = 4;</code>
   */
  private void clearGetAllApps() {

    getAllApps_ = false;
  }

  /**
   * Writes fields in ascending number order and skips default values. A request with only user id
   * "u" writes one string field, and an all-default request writes nothing.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    if (query_ != null) {
      // query_ was just checked non-null, so getQuery returns query_ itself here.
      output.writeMessage(1, getQuery());
    }
    if (!userId_.isEmpty()) {
      output.writeString(2, getUserId());
    }
    if (getAllApps_ != false) {
      output.writeBool(4, getAllApps_);
    }
  }

  /**
   * memoizedSerializedSize holds -1 until the first computation. Each condition below must match
   * its twin in writeTo, or the reported size disagrees with the bytes actually written.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (query_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getQuery());
    }
    if (!userId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getUserId());
    }
    if (getAllApps_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(4, getAllApps_);
    }
    // Cached so that repeated size queries return at once.
    memoizedSerializedSize = size;
    return size;
  }

  public static GetRideListByUserRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload passes DEFAULT_INSTANCE as the prototype to the library, which
    // fills a new instance through MERGE_FROM_STREAM. Malformed input surfaces as
    // InvalidProtocolBufferException.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetRideListByUserRequest parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetRideListByUserRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetRideListByUserRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetRideListByUserRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRideListByUserRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetRideListByUserRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then parses exactly that many bytes. If the stream is
    // already at its end before the prefix, the result is null.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRideListByUserRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetRideListByUserRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRideListByUserRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder begins by wrapping the immutable default instance; copyOnWrite swaps in a
    // mutable copy before the first change.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetRideListByUserRequest prototype) {
    // The prototype's non-default fields are merged onto a fresh default-based builder through the
    // VISIT merge.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.here.mobility.demand.v2.s2s.GetRideListByUserRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetRideListByUserRequest, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.here.mobility.demand.v2.s2s.GetRideListByUserRequest)
      GetRideListByUserRequestOrBuilder {
    // Construct using com.here.mobility.demand.v2.s2s.GetRideListByUserRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>optional .here.mobility.demand.v2.RideQuery query = 1;</code>
     */
    public boolean hasQuery() {
      // Reads go straight to the wrapped instance and never trigger a copy.
      return instance.hasQuery();
    }
    /**
     * <code>optional .here.mobility.demand.v2.RideQuery query = 1;</code>
     */
    public com.here.mobility.demand.v2.common.RideQuery getQuery() {
      return instance.getQuery();
    }
    /**
     * <code>optional .here.mobility.demand.v2.RideQuery query = 1;</code>
     */
    public Builder setQuery(com.here.mobility.demand.v2.common.RideQuery value) {
      // copyOnWrite runs before every mutation so that a message returned by an earlier build() is
      // never changed under its holder.
      copyOnWrite();
      instance.setQuery(value);
      return this;
    }
    /**
     * <code>optional .here.mobility.demand.v2.RideQuery query = 1;</code>
     */
    public Builder setQuery(
        com.here.mobility.demand.v2.common.RideQuery.Builder builderForValue) {
      copyOnWrite();
      instance.setQuery(builderForValue);
      return this;
    }
    /**
     * <code>optional .here.mobility.demand.v2.RideQuery query = 1;</code>
     */
    public Builder mergeQuery(com.here.mobility.demand.v2.common.RideQuery value) {
      copyOnWrite();
      // Uses the message-level merge rule, so merging into an unset or default query simply stores
      // value.
      instance.mergeQuery(value);
      return this;
    }
    /**
     * <code>optional .here.mobility.demand.v2.RideQuery query = 1;</code>
     */
    public Builder clearQuery() {  copyOnWrite();
      instance.clearQuery();
      return this;
    }

    /**
     * <code>optional string user_id = 2;</code>
     */
    public String getUserId() {
      return instance.getUserId();
    }
    /**
     * <code>optional string user_id = 2;</code>
     */
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      return instance.getUserIdBytes();
    }
    /**
     * <code>optional string user_id = 2;</code>
     */
    public Builder setUserId(
        String value) {
      copyOnWrite();
      // A null value throws from the instance setter after copyOnWrite has already run, so the
      // builder keeps its previous user id.
      instance.setUserId(value);
      return this;
    }
    /**
     * <code>optional string user_id = 2;</code>
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }
    /**
     * <code>optional string user_id = 2;</code>
     */
    public Builder setUserIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      // Invalid UTF-8 is rejected by the instance setter and leaves the current user id unchanged.
      instance.setUserIdBytes(value);
      return this;
    }

    /**
     * <code>optional bool get_all_apps = 4;</code>
     */
    public boolean getGetAllApps() {
      return instance.getGetAllApps();
    }
    /**
     * <code>optional bool get_all_apps = 4;</code>
     */
    public Builder setGetAllApps(boolean value) {
      copyOnWrite();
      // Setting false is indistinguishable from clearing, because false is never written.
      instance.setGetAllApps(value);
      return this;
    }
    /**
     * <code>optional bool get_all_apps = 4;</code>
     */
    public Builder clearGetAllApps() {
      copyOnWrite();
      instance.clearGetAllApps();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.here.mobility.demand.v2.s2s.GetRideListByUserRequest)
  }
  /**
   * This is the single entry point the library uses to create instances and builders, merge, parse
   * and fetch the parser; any request it does not handle ends in UnsupportedOperationException.
   */
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetRideListByUserRequest();
      }
      case IS_INITIALIZED: {
        // Any non-null result signals that the message is initialized; every field is optional, so
        // there is nothing to check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There are no repeated or map fields to freeze, so there is nothing to do.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // The visitor merges or compares each field in turn. For the string and the bool,
        // "present" means "differs from the default", which matches the rule writeTo uses.
        GeneratedMessageLite.Visitor v = (GeneratedMessageLite.Visitor) arg0;
        GetRideListByUserRequest other =
            (GetRideListByUserRequest) arg1;
        query_ = v.visitMessage(query_, other.query_);
        userId_ = v.visitString(!userId_.isEmpty(),
            userId_, !other.userId_.isEmpty(),
            other.userId_);
        getAllApps_ = v.visitBoolean(getAllApps_ != false, getAllApps_, other.getAllApps_ != false, other.getAllApps_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads one tag per pass until the input ends or an end-group tag is met.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at the end of the input.
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped and discarded, and that includes anything under field
                // number 3. skipField returns false on an end-group tag, which ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                RideQuery.Builder subBuilder = null;
                // If a query was already read, the new one is merged into it instead of replacing
                // it, so two query entries in one stream combine.
                if (query_ != null) {
                  subBuilder = (com.here.mobility.demand.v2.common.RideQuery.Builder) query_.toBuilder();
                }
                query_ = input.readMessage(RideQuery.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(query_);
                  query_ = subBuilder.buildPartial();
                }
                
                break;
              }
              case 18: {
                // Tag 18 rejects invalid UTF-8; if user_id appears more than once, the last value
                // wins.
                String s = input.readStringRequireUtf8();
                
                userId_ = s;
                break;
              }
              case 32: {
                
                // Tag 32; the last occurrence of the flag wins.
                getAllApps_ = input.readBool();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors are wrapped as
            // unchecked ones. Other I/O failures are first turned into
            // InvalidProtocolBufferException, keeping their message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM has no break, so when its loop ends control falls into this case and
      // returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking creates the parser once; because PARSER is volatile, other
        // threads see the fully built parser.
        if (PARSER == null) {
          synchronized (GetRideListByUserRequest.class) {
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


  // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v2.s2s.GetRideListByUserRequest)
  public static final GetRideListByUserRequest DEFAULT_INSTANCE;
  /**
   * The default instance is shared and immutable: it has a null query, "" as user id and false as
   * the flag.
   */
  public static GetRideListByUserRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * PARSER stays null until GET_PARSER first runs.
   */
  public static volatile Parser<GetRideListByUserRequest> PARSER;

  public static Parser<GetRideListByUserRequest> parser() {
    // getParserForType dispatches to the GET_PARSER case, so every caller shares the lazily
    // created parser.
    return DEFAULT_INSTANCE.getParserForType();
  }


  static {
    // The instance is built and frozen when the class loads, before any builder or parser can use
    // it as a prototype.
    DEFAULT_INSTANCE = new GetRideListByUserRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }
}
