package com.here.mobility.demand.v2.common;

import f.g.e.d0;
import f.g.e.h0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Query information for fetching ride records.
 *
 * This is the immutable version of this model. Get your mutable instance by invoking newBuilder().
 */
public final class RideQuery extends
    d0<RideQuery, RideQuery.Builder> implements
    RideQueryOrBuilder {

  /**
   * Used to filter the rides returned.
   */
  public enum RideStatusFilter
      implements h0.c_2 {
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

    public static h0.d_2<RideStatusFilter>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Maps numbers to constants by delegating to forNumber, so both give null for the same
     * numbers.
     */
    public static final h0.d_2<
        RideStatusFilter> internalValueMap =
          new h0.d_2<RideStatusFilter>() {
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
      implements h0.c_2 {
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

    public static h0.d_2<SortType>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final h0.d_2<
        SortType> internalValueMap =
          new h0.d_2<SortType>() {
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
  public void writeTo(f.g.e.l_2 output)
                      throws IOException {
    if (fromTimeMs_ != 0L) {
      output.b(1, fromTimeMs_);
    }
    if (limit_ != 0) {
      output.e(2, limit_);
    }
    // UNKNOWN_RIDE_STATUS_FILTER has number 0, so this skips the field's zero value like the other
    // fields.
    if (statusFilter_ != RideStatusFilter.UNKNOWN_RIDE_STATUS_FILTER.getNumber()) {
      output.b(3, statusFilter_);
    }
    if (sortBy_ != SortType.UNKNOWN_SORT_TYPE.getNumber()) {
      output.b(4, sortBy_);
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
      size += f.g.e.l_2.d(1, fromTimeMs_);
    }
    if (limit_ != 0) {
      size += f.g.e.l_2.i(2, limit_);
    }
    if (statusFilter_ != RideStatusFilter.UNKNOWN_RIDE_STATUS_FILTER.getNumber()) {
      size += f.g.e.l_2.f(3, statusFilter_);
    }
    if (sortBy_ != SortType.UNKNOWN_SORT_TYPE.getNumber()) {
      size += f.g.e.l_2.f(4, sortBy_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static RideQuery parseFrom(
      f.g.e.j_2 data)
      throws i0 {
    // Every parse overload builds a new message using DEFAULT_INSTANCE as the prototype.
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RideQuery parseFrom(
      f.g.e.j_2 data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RideQuery parseFrom(byte[] data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RideQuery parseFrom(
      byte[] data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RideQuery parseFrom(InputStream input) throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RideQuery parseFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static RideQuery parseDelimitedFrom(InputStream input) throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RideQuery parseDelimitedFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RideQuery parseFrom(
      f.g.e.k_2 input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RideQuery parseFrom(
      f.g.e.k_2 input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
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
      d0.b<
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
      d0.l_2 method,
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
        d0.m_2 visitor = (d0.m_2) arg0;
        RideQuery other = (RideQuery) arg1;
        fromTimeMs_ = visitor.a(
            fromTimeMs_ != 0L, fromTimeMs_,
            other.fromTimeMs_ != 0L, other.fromTimeMs_);
        limit_ = visitor.a(
            limit_ != 0, limit_,
            other.limit_ != 0, other.limit_);
        statusFilter_ = visitor.a(
            statusFilter_ != 0, statusFilter_,
            other.statusFilter_ != 0, other.statusFilter_);
        sortBy_ = visitor.a(
            sortBy_ != 0, sortBy_,
            other.sortBy_ != 0, other.sortBy_);
        return this;
      }
      // Reads fields until tag 0, or until input.f returns false for a tag not listed here. Each
      // tag is field number times 8 plus wire type 0 (varint), so 8, 16, 24 and 32 are fields 1 to
      // 4. If a field appears twice, the later value wins.
      case MERGE_FROM_STREAM: {
        f.g.e.k_2 input = (f.g.e.k_2) arg0;
        y extensionRegistry = (y) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.p();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.f(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                fromTimeMs_ = input.k();
                break;
              }
              case 16: {

                limit_ = input.j();
                break;
              }
              case 24: {
                // The number is stored raw without a forNumber check. Numbers with no constant are
                // therefore kept and written back unchanged, and getStatusFilter reports them as
                // UNRECOGNIZED.
                int rawValue = input.j();

                statusFilter_ = rawValue;
                break;
              }
              case 32: {
                // Kept raw for the same reason as status_filter: getSortBy maps a number with no
                // constant to UNRECOGNIZED.
                int rawValue = input.j();

                sortBy_ = rawValue;
                break;
              }
            }
          } catch (i0 e) {
            // Parse errors leave this method as unchecked exceptions. An IOException is first
            // wrapped in i0, so the cause is always an i0.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new i0(e.getMessage()));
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
              PARSER = new c_2<RideQuery>(DEFAULT_INSTANCE);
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

  public static volatile p0<RideQuery> PARSER;

  public static p0<RideQuery> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
