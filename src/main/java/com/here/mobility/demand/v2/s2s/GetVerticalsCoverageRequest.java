package com.here.mobility.demand.v2.s2s;

import com.here.mobility.demand.v2.common.Point;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Defines request to get verticals coverage for a point and other parameters
 */
public final class GetVerticalsCoverageRequest extends
		GeneratedMessageLite<GetVerticalsCoverageRequest, GetVerticalsCoverageRequest.Builder> implements
		GetVerticalsCoverageRequestOrBuilder {

	/**
	 * Mutators first call copyOnWrite and then delegate to the private setters of the message in
	 * instance. Getters read instance as it stands.
	 */
	public final static class Builder extends GeneratedMessageLite.Builder<GetVerticalsCoverageRequest, Builder> implements
			GetVerticalsCoverageRequestOrBuilder {
		private Builder() {
			// Every builder starts from the immutable default, so the static block must have run
			// before any builder exists.
			super(DEFAULT_INSTANCE);
		}

		/**
		 * <pre>
		   * If set to true verticals are filtered by restrictions.
		   * Default is false.
		   * </pre>
		 *
		 * <code>bool filterByRestrictions = 2;</code>
		 */
		public Builder clearFilterByRestrictions() {
			// copyOnWrite comes before the cast and mutation, so instance is never changed in
			// place before that call.
			copyOnWrite();
			((GetVerticalsCoverageRequest) instance).clearFilterByRestrictions();
			return this;
		}

		/**
		 * <pre>
		   * Value of the point to be requested.
		   * </pre>
		 *
		 * <code>Point point = 1;</code>
		 */
		public Builder clearPoint() {
			copyOnWrite();
			((GetVerticalsCoverageRequest) instance).clearPoint();
			return this;
		}

		@Override
		public boolean getFilterByRestrictions() {
			return instance.getFilterByRestrictions();
		}

		/**
		 * <pre>
		   * Value of the point to be requested.
		   * </pre>
		 *
		 * <code>Point point = 1;</code>
		 */
		@Override
		public Point getPoint() {
			return instance.getPoint();
		}

		/**
		 * <pre>
		   * Value of the point to be requested.
		   * </pre>
		 *
		 * <code>Point point = 1;</code>
		 */
		@Override
		public boolean hasPoint() {
			return instance.hasPoint();
		}

		/**
		 * <pre>
		   * Value of the point to be requested.
		   * </pre>
		 *
		 * <code>Point point = 1;</code>
		 */
		public Builder mergePoint(Point value) {
			copyOnWrite();
			((GetVerticalsCoverageRequest) instance).mergePoint(value);
			return this;
		}

		/**
		 * <pre>
		   * If set to true verticals are filtered by restrictions.
		   * Default is false.
		   * </pre>
		 *
		 * <code>bool filterByRestrictions = 2;</code>
		 */
		public Builder setFilterByRestrictions(boolean value) {
			copyOnWrite();
			((GetVerticalsCoverageRequest) instance).setFilterByRestrictions(value);
			return this;
		}

		/**
		 * <pre>
		   * Value of the point to be requested.
		   * </pre>
		 *
		 * <code>Point point = 1;</code>
		 */
		public Builder setPoint(Point.Builder builderForValue) {
			copyOnWrite();
			((GetVerticalsCoverageRequest) instance).setPoint(builderForValue);
			return this;
		}

		/**
		 * <pre>
		   * Value of the point to be requested.
		   * </pre>
		 *
		 * <code>Point point = 1;</code>
		 */
		public Builder setPoint(Point value) {
			copyOnWrite();
			((GetVerticalsCoverageRequest) instance).setPoint(value);
			return this;
		}
	}

	/**
	 * Field numbers must stay in step with the stream tags 16 and 10 in dynamicMethod and with the
	 * numbers passed in writeTo and getSerializedSize.
	 */
	public final static int			FILTER_BY_RESTRICTIONS_FIELD_NUMBER	= 2;

	public final static int			POINT_FIELD_NUMBER	= 1;
	/**
	 * volatile lets the double-checked creation in GET_PARSER publish one fully built parser to
	 * all threads.
	 */
	public static volatile Parser<GetVerticalsCoverageRequest>	PARSER;
	public static final GetVerticalsCoverageRequest	DEFAULT_INSTANCE;

	static {
		// Made immutable once here; getDefaultInstance, newBuilder and all parse methods share
		// this single object.
		DEFAULT_INSTANCE = new GetVerticalsCoverageRequest();
		DEFAULT_INSTANCE.makeImmutable();
	}

	/**
	 * <pre>
	   * If set to true verticals are filtered by restrictions.
	   * Default is false.
	   * </pre>
	 *
	 * <code>bool filterByRestrictions = 2;</code>
	 */
	public boolean filterByRestrictions_;

	/**
	 * <pre>
	   * Value of the point to be requested.
	   * </pre>
	 *
	 * <code>Point point = 1;</code>
	 */
	public Point point_;

	/**
	 * <pre>
	   * If set to true verticals are filtered by restrictions.
	   * Default is false.
	   * </pre>
	 *
	 * <code>bool filterByRestrictions = 2;</code>
	 */
	private void clearFilterByRestrictions() {

		filterByRestrictions_ = false;
	}

	/**
	 * <pre>
	   * Value of the point to be requested.
	   * </pre>
	 *
	 * <code>Point point = 1;</code>
	 */
	private void clearPoint() {
		// After clearing, hasPoint is false and getPoint falls back to Point.getDefaultInstance().
		point_ = null;
	}

	/**
	 * @return GetVerticalsCoverageRequest
	 */
	public static GetVerticalsCoverageRequest getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * <pre>
	   * Value of the point to be requested.
	   * </pre>
	 *
	 * <code>Point point = 1;</code>
	 *
	 * @param value
	 */
	private void mergePoint(Point value) {
		// An unset or default point is replaced outright by value. Only a point with content is
		// merged field by field.
		if (point_ != null && point_ != Point.getDefaultInstance()) {
			// buildPartial builds the merged point without an initialization check.
			point_ = Point.newBuilder(point_).mergeFrom(value).buildPartial();
		} else {
			point_ = value;
		}

	}

	/**
	 * @return GetVerticalsCoverageRequest.Builder
	 */
	public static Builder newBuilder() {
		return (DEFAULT_INSTANCE.toBuilder());
	}

	/**
	 * @param input
	 * @return GetVerticalsCoverageRequest.Builder
	 */
	public static Builder newBuilder(GetVerticalsCoverageRequest input) {
		// Starts from defaults, then merges input over them.
		return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(input);
	}

	/**
	 * @param input
	 * @return GetVerticalsCoverageRequest
	 * @throws IOException
	 */
	public static GetVerticalsCoverageRequest parseDelimitedFrom(InputStream input)
			throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	/**
	 * @param input
	 * @param extensionRegistry
	 * @return GetVerticalsCoverageRequest
	 * @throws IOException
	 */
	public static GetVerticalsCoverageRequest parseDelimitedFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input,
				extensionRegistry);
	}

	/**
	 * @param input
	 * @return GetVerticalsCoverageRequest
	 * @throws i0
	 */
	public static GetVerticalsCoverageRequest parseFrom(com.google.protobuf.ByteString input) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	/**
	 * @param input
	 * @param extensionRegistry
	 * @return GetVerticalsCoverageRequest
	 * @throws i0
	 */
	public static GetVerticalsCoverageRequest parseFrom(com.google.protobuf.ByteString input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
				extensionRegistry);
	}

	/**
	 * @param input
	 * @return GetVerticalsCoverageRequest
	 * @throws IOException
	 */
	public static GetVerticalsCoverageRequest parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	/**
	 * @param input
	 * @param extensionRegistry
	 * @return GetVerticalsCoverageRequest
	 * @throws IOException
	 */
	public static GetVerticalsCoverageRequest parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
				extensionRegistry);
	}

	/**
	 * @param input
	 * @return GetVerticalsCoverageRequest
	 * @throws IOException
	 */
	public static GetVerticalsCoverageRequest parseFrom(InputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	/**
	 * @param input
	 * @param extensionRegistry
	 * @return GetVerticalsCoverageRequest
	 * @throws IOException
	 */
	public static GetVerticalsCoverageRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
				extensionRegistry);
	}

	/**
	 * @param data
	 * @return GetVerticalsCoverageRequest
	 * @throws i0
	 */
	public static GetVerticalsCoverageRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	/**
	 * @param data
	 * @param extensionRegistry
	 * @return GetVerticalsCoverageRequest
	 * @throws i0
	 */
	public static GetVerticalsCoverageRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
				extensionRegistry);
	}

	/**
	 * @return p0<GetVerticalsCoverageRequest>
	 */
	public static Parser<GetVerticalsCoverageRequest> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	/**
	 * <pre>
	   * If set to true verticals are filtered by restrictions.
	   * Default is false.
	   * </pre>
	 *
	 * <code>bool filterByRestrictions = 2;</code>
	 *
	 * @param value
	 */
	private void setFilterByRestrictions(boolean value) {

		filterByRestrictions_ = value;
	}

	/**
	 * <pre>
	   * Value of the point to be requested.
	   * </pre>
	 *
	 * <code>Point point = 1;</code>
	 *
	 * @param builderForValue
	 */
	private void setPoint(Point.Builder builderForValue) {
		// A null builder throws here when build is called.
		point_ = builderForValue.build();
	}

	/**
	 * <pre>
	   * Value of the point to be requested.
	   * </pre>
	 *
	 * <code>Point point = 1;</code>
	 *
	 * @param value
	 */
	private void setPoint(Point value) {
		// Null is rejected rather than treated as unset. Use clearPoint to unset.
		if (value == null) {
			throw new NullPointerException();
		}

		point_ = value;

	}

	/**
	 * @param method
	 * @param arg0
	 * @param arg1
	 * @return Object
	 */
	@Override
	public final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method,
			Object arg0,
			Object arg1) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE: {
			return new GetVerticalsCoverageRequest();
		}
		case IS_INITIALIZED: {
			return DEFAULT_INSTANCE;
		}
		// Nothing to freeze, because this message has no list or map fields.
		case MAKE_IMMUTABLE: {
			return null;
		}
		case NEW_BUILDER: {
			return new Builder();
		}
		case VISIT: {
			GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
			GetVerticalsCoverageRequest other = (GetVerticalsCoverageRequest) arg1;
			point_ = visitor
					.visitMessage(point_, other.point_);
			// The bool is passed twice per side, once in a presence slot. A proto3 bool has no
			// separate presence, so false counts as unset.
			filterByRestrictions_ = visitor.visitBoolean(filterByRestrictions_,
					filterByRestrictions_,
					other.filterByRestrictions_,
					other.filterByRestrictions_);
			return this;
		}
		case MERGE_FROM_STREAM: {
			com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;

			ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
			try {
				boolean done = false;
				while (!done) {
					// A tag is fieldNumber << 3 | wireType. Field 1, length-delimited, gives
					// 1<<3|2 = 10. Field 2, varint, gives 2<<3|0 = 16.
					int tag = input.readTag();
					switch (tag) {
					// Tag 0 ends the input.
					case 0:
						done = true;
						break;
					default: {
						// For any other tag, a false result from input.f(tag) stops the loop.
						if (!input.skipField(tag)) {
							done = true;
						}
						break;
					}
					// If point is already set, because it was read earlier in the stream or merged
					// before, the new point is merged into it instead of replacing it.
					case 10: {
						Point.Builder subBuilder = null;
						if (point_ != null) {
							subBuilder = (Point.Builder) point_.toBuilder();
						}
						point_ = input.readMessage(
								Point.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(point_);
							point_ = subBuilder.buildPartial();
						}

						break;
					}
					case 16: {

						filterByRestrictions_ = input.readBool();
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Failures leave as unchecked RuntimeException. An IOException is first rewrapped
				// in i0 carrying only its message.
				throw new RuntimeException(e);
			} catch (IOException e) {
				throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
			}
			// falls through to return DEFAULT_INSTANCE
		}
		case GET_DEFAULT_INSTANCE: {
			return DEFAULT_INSTANCE;
		}
		case GET_PARSER: {
			if (PARSER == null) {
				synchronized (GetVerticalsCoverageRequest.class) {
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

	/**
	 * <pre>
	   * If set to true verticals are filtered by restrictions.
	   * Default is false.
	   * </pre>
	 *
	 * <code>bool filterByRestrictions = 2;</code>
	 *
	 * @return boolean
	 */
	@Override
	public boolean getFilterByRestrictions() {
		return filterByRestrictions_;
	}

	/**
	 * <pre>
	   * Value of the point to be requested.
	   * </pre>
	 *
	 * <code>Point point = 1;</code>
	 *
	 * @return Point
	 */
	@Override
	public Point getPoint() {
		// Never returns null. Use hasPoint to tell an unset point from a default one.
		return point_ == null ? Point.getDefaultInstance() : point_;
	}

	/**
	 * @return int
	 */
	@Override
	public int getSerializedSize() {
		// -1 marks a size not yet computed. Any other value is returned without recounting.
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		// A set point is counted and written even when empty, so hasPoint stays true after a round
		// trip.
		if (point_ != null) {
			size += com.google.protobuf.CodedOutputStream
					.computeMessageSize(1, getPoint());
		}
		// False is the default and is omitted, matching writeTo. A message with only defaults has
		// size 0.
		if (filterByRestrictions_ != false) {
			size += com.google.protobuf.CodedOutputStream
					.computeBoolSize(2, filterByRestrictions_);
		}
		memoizedSerializedSize = size;
		return size;
	}

	/**
	 * <pre>
	   * Value of the point to be requested.
	   * </pre>
	 *
	 * <code>Point point = 1;</code>
	 *
	 * @return boolean
	 */
	@Override
	public boolean hasPoint() {
		return point_ != null;
	}

	/**
	 * @param output
	 * @throws IOException
	 */
	@Override
	public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
		if (point_ != null) {
			output.writeMessage(1, getPoint());
		}
		if (filterByRestrictions_ != false) {
			output.writeBool(2, filterByRestrictions_);
		}
	}
}
