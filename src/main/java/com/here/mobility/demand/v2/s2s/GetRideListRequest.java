/*
 * Holds a ride-list request with an optional RideQuery and a get-all-apps flag, and converts it to
 * and from the protobuf wire format. Callers build it through newBuilder(), whose Builder calls
 * copyOnWrite before invoking the message's private setters. writeTo and getSerializedSize include
 * only non-default fields, numbers 1 and 3, and the size is cached in memoizedSerializedSize. The
 * parseFrom overloads lead to the MERGE_FROM_STREAM case of dynamicMethod, which relies on the
 * shared immutable DEFAULT_INSTANCE and a lazily created PARSER.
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
 * Protobuf type {@code com.here.mobility.demand.v2.s2s.GetRideListRequest}
 */
public  final class GetRideListRequest extends
    GeneratedMessageLite<
        GetRideListRequest,
        GetRideListRequest.Builder> implements
    // @@protoc_insertion_point(message_implements:com.here.mobility.demand.v2.s2s.GetRideListRequest)
    GetRideListRequestOrBuilder {
  /**
   * Field 1 with wire type 2 gives tag 10: 1 << 3 | 2.
   */
  public static final int QUERY_FIELD_NUMBER = 1;
  /**
   * Null means the query is unset; hasQuery, writeTo and getSerializedSize all rely on this.
   */
  public RideQuery query_;
  /**
   * <code>optional .here.mobility.demand.v2.RideQuery query = 1;</code>
   */
  public boolean hasQuery() {
    // Only null counts as absent, so an explicitly set empty query is still written.
    return query_ != null;
  }
  /**
   * <code>optional .here.mobility.demand.v2.RideQuery query = 1;</code>
   */
  public com.here.mobility.demand.v2.common.RideQuery getQuery() {
    // Never returns null: an unset query reads as RideQuery's default instance, so hasQuery is
    // needed to tell the two apart.
    return query_ == null ? com.here.mobility.demand.v2.common.RideQuery.getDefaultInstance() : query_;
  }
  /**
   * <code>optional .here.mobility.demand.v2.RideQuery query = 1;</code>
   */
  private void setQuery(com.here.mobility.demand.v2.common.RideQuery value) {
    // Null is refused here; clearQuery is the way to unset the field.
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
    // The builder is built right away, so the field stores a message and not the builder.
    query_ = builderForValue.build();

  }
  /**
   * <code>optional .here.mobility.demand.v2.RideQuery query = 1;</code>
   */
  private void mergeQuery(com.here.mobility.demand.v2.common.RideQuery value) {
    // Fields are merged only into a real, non-default query; otherwise value is stored as is. For
    // example, a held query with one field set, merged with a value setting another, ends up with
    // both, and value wins where both set the same field.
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
   * Field number 2 is not used by this message, so a user_id sent under tag 18 is skipped when
   * parsing. Field 3 with wire type 0 gives tag 24: 3 << 3 | 0.
   */
  public static final int GET_ALL_APPS_FIELD_NUMBER = 3;
  /**
   * False is the default, so a false flag is never written.
   */
  public boolean getAllApps_;
  /**
   * <code>optional bool get_all_apps = 3;</code>
   */
  public boolean getGetAllApps() {
    return getAllApps_;
  }
  /**
   * <code>optional bool get_all_apps = 3;</code>
   */
  private void setGetAllApps(boolean value) {

    getAllApps_ = value;
  }
  /**
   * <code>optional bool get_all_apps = 3;</code>
   */
  private void clearGetAllApps() {

    getAllApps_ = false;
  }

  /**
   * Writes field 1 before field 3 and skips defaults, so a request with only the flag set is just
   * the tag byte 24 followed by 1.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    if (query_ != null) {
      // query_ is non-null here, so getQuery returns it unchanged.
      output.writeMessage(1, getQuery());
    }
    if (getAllApps_ != false) {
      output.writeBool(3, getAllApps_);
    }
  }

  /**
   * memoizedSerializedSize holds -1 until computed. The conditions below mirror writeTo, so the
   * size and the written bytes agree.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (query_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getQuery());
    }
    if (getAllApps_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(3, getAllApps_);
    }
    // Cached so that later calls skip the recomputation.
    memoizedSerializedSize = size;
    return size;
  }

  public static GetRideListRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload hands DEFAULT_INSTANCE to the library as the prototype and ends in
    // MERGE_FROM_STREAM; malformed data raises InvalidProtocolBufferException.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetRideListRequest parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetRideListRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetRideListRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetRideListRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRideListRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetRideListRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    // Expects a varint length prefix before the message bytes, and returns null when the stream is
    // already at its end.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRideListRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetRideListRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRideListRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder wraps the immutable default instance until its first change, when copyOnWrite
    // makes a mutable copy.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetRideListRequest prototype) {
    // The prototype's non-default fields are merged through VISIT onto a fresh default-based
    // builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.here.mobility.demand.v2.s2s.GetRideListRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetRideListRequest, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.here.mobility.demand.v2.s2s.GetRideListRequest)
      GetRideListRequestOrBuilder {
    // Construct using com.here.mobility.demand.v2.s2s.GetRideListRequest.newBuilder()
    private Builder() {
      // The builder starts out sharing DEFAULT_INSTANCE; writes never touch it, because
      // copyOnWrite replaces it first.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>optional .here.mobility.demand.v2.RideQuery query = 1;</code>
     */
    public boolean hasQuery() {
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
      // copyOnWrite must come before every mutation, so that messages already returned by build()
      // stay unchanged.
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
      // Follows the merge rule above, so merging into an unset query just stores value.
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
     * <code>optional bool get_all_apps = 3;</code>
     */
    public boolean getGetAllApps() {
      return instance.getGetAllApps();
    }
    /**
     * <code>optional bool get_all_apps = 3;</code>
     */
    public Builder setGetAllApps(boolean value) {
      copyOnWrite();
      // Setting false has the same wire effect as clearing.
      instance.setGetAllApps(value);
      return this;
    }
    /**
     * <code>optional bool get_all_apps = 3;</code>
     */
    public Builder clearGetAllApps() {
      copyOnWrite();
      instance.clearGetAllApps();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.here.mobility.demand.v2.s2s.GetRideListRequest)
  }
  /**
   * This is the one entry point the library calls for instances, builders, merging, parsing and
   * the parser; any method not handled throws UnsupportedOperationException.
   */
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetRideListRequest();
      }
      case IS_INITIALIZED: {
        // A non-null result means initialized; with only optional fields there is nothing to
        // check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There are no repeated or map fields to freeze, so nothing needs doing.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // The visitor merges or compares field by field, and for the bool "present" means true,
        // the same test writeTo uses.
        GeneratedMessageLite.Visitor v = (GeneratedMessageLite.Visitor) arg0;
        GetRideListRequest other =
            (GetRideListRequest) arg1;
        query_ = v.visitMessage(query_, other.query_);
        getAllApps_ = v.visitBoolean(getAllApps_ != false, getAllApps_, other.getAllApps_ != false, other.getAllApps_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Consumes one tag per pass until the input ends or an end-group tag appears.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at the end of the input.
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields, such as one numbered 2 or 4, are skipped and dropped; skipField
                // returns false on an end-group tag, which stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                RideQuery.Builder subBuilder = null;
                // A query read earlier is kept, and the newly read one is merged into it rather
                // than replacing it.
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
              case 24: {
                
                // Tag 24; if the flag appears more than once, the last value wins.
                getAllApps_ = input.readBool();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so errors are wrapped as unchecked
            // ones; plain I/O errors first become InvalidProtocolBufferException with the same
            // message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM falls through into this case when its loop ends, so that case returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates exactly one parser and publishes
        // it safely to other threads.
        if (PARSER == null) {
          synchronized (GetRideListRequest.class) {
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


  // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v2.s2s.GetRideListRequest)
  public static final GetRideListRequest DEFAULT_INSTANCE;
  /**
   * The shared immutable default has a null query and false as the flag.
   */
  public static GetRideListRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * PARSER stays null until the first GET_PARSER request.
   */
  public static volatile Parser<GetRideListRequest> PARSER;

  public static Parser<GetRideListRequest> parser() {
    // getParserForType routes to the GET_PARSER case.
    return DEFAULT_INSTANCE.getParserForType();
  }


  static {
    // The default instance is created and frozen at class load, before any builder or parser
    // copies from it.
    DEFAULT_INSTANCE = new GetRideListRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }
}
