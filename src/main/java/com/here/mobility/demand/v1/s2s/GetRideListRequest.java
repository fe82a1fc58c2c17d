/*
 * Holds one optional ride-filter message and converts it to and from the protocol buffer wire
 * format as field 1. Instances are built through the nested Builder, which copies its wrapped
 * instance before a change and then calls the private setters. Parsing, building and parser
 * creation all start from the immutable DEFAULT_INSTANCE and run through dynamicMethod. The field
 * query_ is null when unset, and the getters, writeTo and getSerializedSize all branch on that
 * null.
 */
package com.here.mobility.demand.v1.s2s;

import com.here.mobility.demand.v1.common.RideQuery;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>Request to retrieve a list of rides.</p>
 */
public  final class GetRideListRequest extends
    GeneratedMessageLite<GetRideListRequest, GetRideListRequest.Builder> implements
    GetRideListRequestOrBuilder {
  /**
   * Leaves query_ null, so a new message reports the query as absent.
   */
  public GetRideListRequest() {
  }
  public static final int QUERY_FIELD_NUMBER = 1;
  /**
   * Null means absent; getQuery hides the null behind RideQuery's default instance while hasQuery
   * still reports false.
   */
  public RideQuery query_;
  /**
   * <p>Parameters to filter the list of rides by.</p>
   */
  @Override
  public boolean hasQuery() {
    return query_ != null;
  }
  /**
   * <p>Parameters to filter the list of rides by.</p>
   */
  @Override
  public RideQuery getQuery() {
    return query_ == null ? RideQuery.getDefaultInstance() : query_;
  }
  /**
   * <p>Parameters to filter the list of rides by.</p>
   */
  private void setQuery(RideQuery value) {
    // Null is rejected here; unsetting goes through clearQuery instead.
    if (value == null) {
      throw new NullPointerException();
    }
    query_ = value;

  }
  /**
   * <p>Parameters to filter the list of rides by.</p>
   */
  private void setQuery(
      RideQuery.Builder builderForValue) {
    // No null check of its own: a null builder fails at the build() call with a
    // NullPointerException.
    query_ = builderForValue.build();

  }
  /**
   * <p>Parameters to filter the list of rides by.</p>
   */
  private void mergeQuery(RideQuery value) {
    // A field-by-field merge happens only when a real, non-default query is already stored;
    // otherwise value replaces it outright. Example: with query_ null, mergeQuery(q) just stores
    // q; with query_ set, fields set in q overwrite those in query_ and the rest stay.
    if (query_ != null &&
        query_ != RideQuery.getDefaultInstance()) {
      query_ =
        RideQuery.newBuilder(query_).mergeFrom(value).buildPartial();
    } else {
      query_ = value;
    }

  }
  /**
   * <p>Parameters to filter the list of rides by.</p>
   */
  private void clearQuery() {  query_ = null;
  
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    if (query_ != null) {
      // Field 1 is written only when present, so an unset query adds no bytes.
      output.writeMessage(1, getQuery());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; once stored, the size is returned without looking at the
    // field again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Example: with no query the size stays 0, matching the empty output of writeTo.
    size = 0;
    if (query_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getQuery());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parse overload hands the work to the library helper, with DEFAULT_INSTANCE as the
   * template for the message type.
   */
  public static GetRideListRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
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
  /**
   * Reads a length prefix before the message bytes, so several messages can sit back to back in
   * one stream.
   */
  public static GetRideListRequest parseDelimitedFrom(InputStream input)
      throws IOException {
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
    // The cast holds because NEW_BUILDER in dynamicMethod returns this class's Builder.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetRideListRequest prototype) {
    // Starts from the empty default and merges the prototype in, so the prototype itself is not
    // changed.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <p>Request to retrieve a list of rides.</p>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetRideListRequest, Builder> implements
      GetRideListRequestOrBuilder {
    // Construct using com.here.mobility.demand.v1.s2s.GetRideListRequest.newBuilder()
    private Builder() {
      // The builder starts out wrapping the shared default instance; copyOnWrite in each setter
      // swaps in a private copy before the first change.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <p>Parameters to filter the list of rides by.</p>
     */
    @Override
    public boolean hasQuery() {
      return instance.hasQuery();
    }
    /**
     * <p>Parameters to filter the list of rides by.</p>
     */
    @Override
    public RideQuery getQuery() {
      return instance.getQuery();
    }
    /**
     * <p>Parameters to filter the list of rides by.</p>
     */
    public Builder setQuery(RideQuery value) {
      // Copying first keeps the change out of any message already built from this builder.
      copyOnWrite();
      instance.setQuery(value);
      return this;
    }
    /**
     * <p>Parameters to filter the list of rides by.</p>
     */
    public Builder setQuery(
        RideQuery.Builder builderForValue) {
      copyOnWrite();
      instance.setQuery(builderForValue);
      return this;
    }
    /**
     * <p>Parameters to filter the list of rides by.</p>
     */
    public Builder mergeQuery(RideQuery value) {
      copyOnWrite();
      instance.mergeQuery(value);
      return this;
    }
    /**
     * <p>Parameters to filter the list of rides by.</p>
     */
    public Builder clearQuery() {  copyOnWrite();
      instance.clearQuery();
      return this;
    }

  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Single dispatch point the base class calls for creation, merging, parsing and parser lookup;
    // any operation not listed reaches the exception at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetRideListRequest();
      }
      case IS_INITIALIZED: {
        // Returns a non-null value whatever the fields hold; no field here is checked.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        GetRideListRequest other = (GetRideListRequest) arg1;
        // The visitor decides, from both sides, which query to keep or how to combine them.
        query_ = visitor.visitMessage(query_, other.query_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        // Reads tags until end of input (tag 0) or until skipField reports a tag that ends the
        // group.
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped rather than failing the parse.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), a length-delimited message.
              case 10: {
                RideQuery.Builder subBuilder = null;
                // If a query was already read, the new one is merged into it instead of replacing
                // it, so repeated field-1 entries combine.
                if (query_ != null) {
                  subBuilder = query_.toBuilder();
                }
                query_ = input.readMessage(RideQuery.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(query_);
                  query_ = subBuilder.buildPartial();
                }

                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors are wrapped unchecked;
            // an IOException is first turned into an InvalidProtocolBufferException carrying its
            // message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // After the read loop, MERGE_FROM_STREAM falls through to here and returns DEFAULT_INSTANCE;
      // the merged data stays in this instance's fields.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The unlocked check skips locking once the parser exists; the second check inside the
        // lock stops a thread that waited from replacing a parser another thread just set.
        if (PARSER == null) {    synchronized (GetRideListRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<GetRideListRequest>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final GetRideListRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GetRideListRequest();
    // Frozen at class load; builders copy it before any change instead of writing into it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GetRideListRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<GetRideListRequest> PARSER;

  public static Parser<GetRideListRequest> parser() {
    // Resolves through GET_PARSER in dynamicMethod, which creates PARSER on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
