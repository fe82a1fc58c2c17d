package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Query information for fetching ride records.
 *
 * This is the immutable version of this model. Get your mutable instance by invoking newBuilder().
 */
public final class RideQuery extends
    GeneratedMessageLite<RideQuery, RideQuery.Builder> implements
    RideQueryOrBuilder {

  /**
   * Used to filter the rides returned.
   */
  public enum RideStatusFilter
      implements Internal.EnumLite {
    /**
     * Invalid filter.
     */
    UNKNOWN_RIDE_STATUS_FILTER(0),
    /**
     * Only return past rides.
     */
    PAST(1),
    /**
     * Only return future rides.
     */
    FUTURE(2),
    /**
     * Only return ongoing rides.
     */
    ONGOING(3),
    /**
     * Return all rides.
     */
    ALL(4),
    /**
     * forNumber never returns this constant; the message getters return it when the stored number
     * has no constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN_RIDE_STATUS_FILTER = 0;</code>
     */
    public static final int UNKNOWN_RIDE_STATUS_FILTER_VALUE = 0;
    /**
     * <code>PAST = 1;</code>
     */
    public static final int PAST_VALUE = 1;
    /**
     * <code>FUTURE = 2;</code>
     */
    public static final int FUTURE_VALUE = 2;
    /**
     * <code>ONGOING = 3;</code>
     */
    public static final int ONGOING_VALUE = 3;
    /**
     * <code>ALL = 4;</code>
     */
    public static final int ALL_VALUE = 4;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static RideStatusFilter valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number without a constant, including -1, so UNRECOGNIZED is never
     * returned from here.
     */
    public static RideStatusFilter forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_RIDE_STATUS_FILTER;
        case 1: return PAST;
        case 2: return FUTURE;
        case 3: return ONGOING;
        case 4: return ALL;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<RideStatusFilter>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Maps numbers to constants by delegating to forNumber, so both give null for the same
     * numbers.
     */
    public static final Internal.EnumLiteMap<
        RideStatusFilter> internalValueMap =
          new Internal.EnumLiteMap<RideStatusFilter>() {
            public RideStatusFilter findValueByNumber(int number) {
              return RideStatusFilter.forNumber(number);
            }
          };


    /**
     * This is the number stored and sent on the wire. Existing constants must keep their numbers,
     * because serialized queries hold only the number.
     */
    public final int value;

    private RideStatusFilter(int value) {
      this.value = value;
    }
  }

  /**
   * Enum with the valid sort options.
   */
  public enum SortType
      implements Internal.EnumLite {
    /**
     * Invalid sort type.
     */
    UNKNOWN_SORT_TYPE(0),
    /**
     * Sort by update time of the rides (ASC).
     */
    UPDATE_TIME_ASC(1),
    /**
     * Sort by update time of the rides (DESC).
     */
    UPDATE_TIME_DESC(2),
    /**
     * Sort by create time of the rides (ASC).
     */
    CREATE_TIME_ASC(3),
    /**
     * Sort by create time of the rides (DESC).
     */
    CREATE_TIME_DESC(4),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN_SORT_TYPE = 0;</code>
     */
    public static final int UNKNOWN_SORT_TYPE_VALUE = 0;
    /**
     * <code>UPDATE_TIME_ASC = 1;</code>
     */
    public static final int UPDATE_TIME_ASC_VALUE = 1;
    /**
     * <code>UPDATE_TIME_DESC = 2;</code>
     */
    public static final int UPDATE_TIME_DESC_VALUE = 2;
    /**
     * <code>CREATE_TIME_ASC = 3;</code>
     */
    public static final int CREATE_TIME_ASC_VALUE = 3;
    /**
     * <code>CREATE_TIME_DESC = 4;</code>
     */
    public static final int CREATE_TIME_DESC_VALUE = 4;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SortType valueOf(int value) {
      return forNumber(value);
    }

    public static SortType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_SORT_TYPE;
        case 1: return UPDATE_TIME_ASC;
        case 2: return UPDATE_TIME_DESC;
        case 3: return CREATE_TIME_ASC;
        case 4: return CREATE_TIME_DESC;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<SortType>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        SortType> internalValueMap =
          new Internal.EnumLiteMap<SortType>() {
            public SortType findValueByNumber(int number) {
              return SortType.forNumber(number);
            }
          };


    /**
     * This is the number stored and sent on the wire, so existing constants must keep their
     * numbers.
     */
    public final int value;

    private SortType(int value) {
      this.value = value;
    }
  }

  /**
   * The value is milliseconds since epoch; one hour after the epoch is 3600000. A value of 0, the
   * epoch itself, is not written and reads back the same as unset.
   */
  public static final int FROM_TIME_MS_FIELD_NUMBER = 1;
  public long fromTimeMs_;
  /**
   * <pre>
   * From which point in time to query rides in milliseconds since epoch.
   * </pre>
   *
   * <code>int64 from_time_ms = 1;</code>
   */
  public long getFromTimeMs() {
    return fromTimeMs_;
  }
  /**
   * <pre>
   * From which point in time to query rides in milliseconds since epoch.
   * </pre>
   *
   * <code>int64 from_time_ms = 1;</code>
   */
  private void setFromTimeMs(long value) {
    
    fromTimeMs_ = value;
  }
  /**
   * <pre>
   * From which point in time to query rides in milliseconds since epoch.
   * </pre>
   *
   * <code>int64 from_time_ms = 1;</code>
   */
  private void clearFromTimeMs() {
    
    fromTimeMs_ = 0L;
  }

  /**
   * A limit of 0 is not written and reads back the same as unset.
   */
  public static final int LIMIT_FIELD_NUMBER = 2;
  public int limit_;
  /**
   * <pre>
   * The number of returned entries is limited to limit.
   * </pre>
   *
   * <code>int32 limit = 2;</code>
   */
  public int getLimit() {
    return limit_;
  }
  /**
   * <pre>
   * The number of returned entries is limited to limit.
   * </pre>
   *
   * <code>int32 limit = 2;</code>
   */
  private void setLimit(int value) {
    
    limit_ = value;
  }
  /**
   * <pre>
   * The number of returned entries is limited to limit.
   * </pre>
   *
   * <code>int32 limit = 2;</code>
   */
  private void clearLimit() {
    
    limit_ = 0;
  }

  public static final int STATUS_FILTER_FIELD_NUMBER = 3;
  public int statusFilter_;
  /**
   * <pre>
   * Define the valid status for the rides filter.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.RideQuery.RideStatusFilter status_filter = 3;</code>
   */
  public int getStatusFilterValue() {
    return statusFilter_;
  }
  /**
   * <pre>
   * Define the valid status for the rides filter.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.RideQuery.RideStatusFilter status_filter = 3;</code>
   */
  public RideStatusFilter getStatusFilter() {
    // forNumber returns null for any number outside 0 to 4, so this getter maps that case to
    // UNRECOGNIZED and never returns null. For example, a stored 7 gives UNRECOGNIZED here and 7
    // from getStatusFilterValue.
    RideStatusFilter result = RideStatusFilter.forNumber(statusFilter_);
    return result == null ? RideStatusFilter.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * Define the valid status for the rides filter.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.RideQuery.RideStatusFilter status_filter = 3;</code>
   */
  private void setStatusFilterValue(int value) {
      // Stores any int without checking it, including numbers that have no constant.
      statusFilter_ = value;
  }
  /**
   * <pre>
   * Define the valid status for the rides filter.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.RideQuery.RideStatusFilter status_filter = 3;</code>
   */
  private void setStatusFilter(RideStatusFilter value) {
    // null is rejected here; clearStatusFilter resets the field to 0 instead.
    if (value == null) {
      throw new NullPointerException();
    }
    
    statusFilter_ = value.getNumber();
  }
  /**
   * <pre>
   * Define the valid status for the rides filter.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.RideQuery.RideStatusFilter status_filter = 3;</code>
   */
  private void clearStatusFilter() {
    
    statusFilter_ = 0;
  }

  public static final int SORT_BY_FIELD_NUMBER = 4;
  public int sortBy_;
  /**
   * <pre>
   * Define the sort option of the results. Possible values: UPDATE_TIME_ASC, UPDATE_TIME_DESC, CREATE_TIME_ASC, ...
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.RideQuery.SortType sort_by = 4;</code>
   */
  public int getSortByValue() {
    return sortBy_;
  }
  /**
   * <pre>
   * Define the sort option of the results. Possible values: UPDATE_TIME_ASC, UPDATE_TIME_DESC, CREATE_TIME_ASC, ...
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.RideQuery.SortType sort_by = 4;</code>
   */
  public SortType getSortBy() {
    // Same mapping as getStatusFilter: a number with no constant gives UNRECOGNIZED, never null.
    SortType result = SortType.forNumber(sortBy_);
    return result == null ? SortType.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * Define the sort option of the results. Possible values: UPDATE_TIME_ASC, UPDATE_TIME_DESC, CREATE_TIME_ASC, ...
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.RideQuery.SortType sort_by = 4;</code>
   */
  private void setSortByValue(int value) {
      sortBy_ = value;
  }
  /**
   * <pre>
   * Define the sort option of the results. Possible values: UPDATE_TIME_ASC, UPDATE_TIME_DESC, CREATE_TIME_ASC, ...
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.RideQuery.SortType sort_by = 4;</code>
   */
  private void setSortBy(SortType value) {
    // null is rejected here; clearSortBy resets the field to 0 instead.
    if (value == null) {
      throw new NullPointerException();
    }
    
    sortBy_ = value.getNumber();
  }
  /**
   * <pre>
   * Define the sort option of the results. Possible values: UPDATE_TIME_ASC, UPDATE_TIME_DESC, CREATE_TIME_ASC, ...
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.RideQuery.SortType sort_by = 4;</code>
   */
  private void clearSortBy() {
    
    sortBy_ = 0;
  }

  /**
   * Fields holding 0 are not written, so a zero value and an absent field read back the same.
   * Fields are written in ascending field number.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    if (fromTimeMs_ != 0L) {
      output.writeInt64(1, fromTimeMs_);
    }
    if (limit_ != 0) {
      output.writeInt32(2, limit_);
    }
    // UNKNOWN_RIDE_STATUS_FILTER has number 0, so this skips the field's zero value like the other
    // fields.
    if (statusFilter_ != RideStatusFilter.UNKNOWN_RIDE_STATUS_FILTER.getNumber()) {
      output.writeInt32(3, statusFilter_);
    }
    if (sortBy_ != SortType.UNKNOWN_SORT_TYPE.getNumber()) {
      output.writeInt32(4, sortBy_);
    }
  }

  /**
   * The result is cached in memoizedSerializedSize, where -1 means not yet computed. Each
   * condition must match writeTo exactly, or the cached size will disagree with the bytes actually
   * written.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (fromTimeMs_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, fromTimeMs_);
    }
    if (limit_ != 0) {
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, limit_);
    }
    if (statusFilter_ != RideStatusFilter.UNKNOWN_RIDE_STATUS_FILTER.getNumber()) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(3, statusFilter_);
    }
    if (sortBy_ != SortType.UNKNOWN_SORT_TYPE.getNumber()) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(4, sortBy_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static RideQuery parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Every parse overload builds a new message using DEFAULT_INSTANCE as the prototype.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RideQuery parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RideQuery parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RideQuery parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RideQuery parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RideQuery parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static RideQuery parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RideQuery parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RideQuery parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RideQuery parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Every builder starts from the shared immutable DEFAULT_INSTANCE.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(RideQuery prototype) {
    // Nonzero fields of prototype replace the defaults; fields that are zero in prototype stay 0.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Mutable builder for {@link RideQuery}.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RideQuery, Builder> implements
      RideQueryOrBuilder {
    // Construct using com.here.mobility.demand.v2.common.RideQuery.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * From which point in time to query rides in milliseconds since epoch.
     * </pre>
     *
     * <code>int64 from_time_ms = 1;</code>
     */
    public long getFromTimeMs() {
      return instance.getFromTimeMs();
    }
    /**
     * <pre>
     * From which point in time to query rides in milliseconds since epoch.
     * </pre>
     *
     * <code>int64 from_time_ms = 1;</code>
     */
    public Builder setFromTimeMs(long value) {
      // copyOnWrite must run before every change to instance. Every builder setter and clear calls
      // it before touching the message's private setters.
      copyOnWrite();
      instance.setFromTimeMs(value);
      return this;
    }
    /**
     * <pre>
     * From which point in time to query rides in milliseconds since epoch.
     * </pre>
     *
     * <code>int64 from_time_ms = 1;</code>
     */
    public Builder clearFromTimeMs() {
      copyOnWrite();
      instance.clearFromTimeMs();
      return this;
    }

    /**
     * <pre>
     * The number of returned entries is limited to limit.
     * </pre>
     *
     * <code>int32 limit = 2;</code>
     */
    public int getLimit() {
      return instance.getLimit();
    }
    /**
     * <pre>
     * The number of returned entries is limited to limit.
     * </pre>
     *
     * <code>int32 limit = 2;</code>
     */
    public Builder setLimit(int value) {
      copyOnWrite();
      instance.setLimit(value);
      return this;
    }
    /**
     * <pre>
     * The number of returned entries is limited to limit.
     * </pre>
     *
     * <code>int32 limit = 2;</code>
     */
    public Builder clearLimit() {
      copyOnWrite();
      instance.clearLimit();
      return this;
    }

    /**
     * <pre>
     * Define the valid status for the rides filter.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.RideQuery.RideStatusFilter status_filter = 3;</code>
     */
    public int getStatusFilterValue() {
      return instance.getStatusFilterValue();
    }
    /**
     * <pre>
     * Define the valid status for the rides filter.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.RideQuery.RideStatusFilter status_filter = 3;</code>
     */
    public Builder setStatusFilterValue(int value) {
      copyOnWrite();
      instance.setStatusFilterValue(value);
      return this;
    }
    /**
     * <pre>
     * Define the valid status for the rides filter.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.RideQuery.RideStatusFilter status_filter = 3;</code>
     */
    public RideStatusFilter getStatusFilter() {
      return instance.getStatusFilter();
    }
    /**
     * <pre>
     * Define the valid status for the rides filter.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.RideQuery.RideStatusFilter status_filter = 3;</code>
     */
    public Builder setStatusFilter(RideStatusFilter value) {
      copyOnWrite();
      instance.setStatusFilter(value);
      return this;
    }
    /**
     * <pre>
     * Define the valid status for the rides filter.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.RideQuery.RideStatusFilter status_filter = 3;</code>
     */
    public Builder clearStatusFilter() {
      copyOnWrite();
      instance.clearStatusFilter();
      return this;
    }

    /**
     * <pre>
     * Define the sort option of the results. Possible values: UPDATE_TIME_ASC, UPDATE_TIME_DESC, CREATE_TIME_ASC, ...
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.RideQuery.SortType sort_by = 4;</code>
     */
    public int getSortByValue() {
      return instance.getSortByValue();
    }
    /**
     * <pre>
     * Define the sort option of the results. Possible values: UPDATE_TIME_ASC, UPDATE_TIME_DESC, CREATE_TIME_ASC, ...
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.RideQuery.SortType sort_by = 4;</code>
     */
    public Builder setSortByValue(int value) {
      copyOnWrite();
      instance.setSortByValue(value);
      return this;
    }
    /**
     * <pre>
     * Define the sort option of the results. Possible values: UPDATE_TIME_ASC, UPDATE_TIME_DESC, CREATE_TIME_ASC, ...
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.RideQuery.SortType sort_by = 4;</code>
     */
    public SortType getSortBy() {
      return instance.getSortBy();
    }
    /**
     * <pre>
     * Define the sort option of the results. Possible values: UPDATE_TIME_ASC, UPDATE_TIME_DESC, CREATE_TIME_ASC, ...
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.RideQuery.SortType sort_by = 4;</code>
     */
    public Builder setSortBy(SortType value) {
      copyOnWrite();
      instance.setSortBy(value);
      return this;
    }
    /**
     * <pre>
     * Define the sort option of the results. Possible values: UPDATE_TIME_ASC, UPDATE_TIME_DESC, CREATE_TIME_ASC, ...
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.RideQuery.SortType sort_by = 4;</code>
     */
    public Builder clearSortBy() {
      copyOnWrite();
      instance.clearSortBy();
      return this;
    }
  }
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RideQuery();
      }
      // Returns a non-null value unconditionally, since every field is a scalar or an enum and
      // there is nothing to check.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // All fields are primitives, so there is nothing to freeze.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Each field is passed with a flag that is true only when it is nonzero. Zero therefore
      // counts as unset, both here and in other.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        RideQuery other = (RideQuery) arg1;
        fromTimeMs_ = visitor.visitLong(
            fromTimeMs_ != 0L, fromTimeMs_,
            other.fromTimeMs_ != 0L, other.fromTimeMs_);
        limit_ = visitor.visitInt(
            limit_ != 0, limit_,
            other.limit_ != 0, other.limit_);
        statusFilter_ = visitor.visitInt(
            statusFilter_ != 0, statusFilter_,
            other.statusFilter_ != 0, other.statusFilter_);
        sortBy_ = visitor.visitInt(
            sortBy_ != 0, sortBy_,
            other.sortBy_ != 0, other.sortBy_);
        return this;
      }
      // Reads fields until tag 0, or until input.f returns false for a tag not listed here. Each
      // tag is field number times 8 plus wire type 0 (varint), so 8, 16, 24 and 32 are fields 1 to
      // 4. If a field appears twice, the later value wins.
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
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
              case 8: {

                fromTimeMs_ = input.readInt64();
                break;
              }
              case 16: {

                limit_ = input.readInt32();
                break;
              }
              case 24: {
                // The number is stored raw without a forNumber check. Numbers with no constant are
                // therefore kept and written back unchanged, and getStatusFilter reports them as
                // UNRECOGNIZED.
                int rawValue = input.readInt32();

                statusFilter_ = rawValue;
                break;
              }
              case 32: {
                // Kept raw for the same reason as status_filter: getSortBy maps a number with no
                // constant to UNRECOGNIZED.
                int rawValue = input.readInt32();

                sortBy_ = rawValue;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors leave this method as unchecked exceptions. An IOException is first
            // wrapped in i0, so the cause is always an i0.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()));
          } finally {
          }
        }
      }
      // MERGE_FROM_STREAM has no break or return, so once its loop ends it falls through to here
      // and returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // This is double-checked locking. PARSER is volatile, so a thread that sees it non-null
        // also sees it fully built.
        if (PARSER == null) {
          synchronized (RideQuery.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<RideQuery>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any method constant not handled above.
    throw new UnsupportedOperationException();
  }


  public static final RideQuery DEFAULT_INSTANCE;
  static {
    // Created once at class load and made immutable. Builders, the parse methods and
    // getDefaultInstance all share this one instance.
    DEFAULT_INSTANCE = new RideQuery();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static RideQuery getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<RideQuery> PARSER;

  public static Parser<RideQuery> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
