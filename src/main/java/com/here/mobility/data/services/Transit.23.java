/*
 * Defines protocol-buffer lite message types: TransitResponse wraps one optional Res field, and
 * LocalCoverage carries a georef string plus optional NearbyCoverage, ExploredCoverage and City
 * sub-messages. Callers read fields through the OrBuilder getters, which return a default instance
 * instead of null. Builder mutators call copyOnWrite and then a private mutator on the wrapped
 * instance. LocalCoverage decodes its fields in the case-2 loop of dynamicMethod. It encodes them
 * through getSerializedSize and writeTo, which both leave out an empty georef and null
 * sub-messages.
 */
package com.here.mobility.data.services;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Only nested types are declared here; the outer class holds no state of its own.
 */
public final class Transit {

	/**
	 * A read-only view shared by TransitResponse and its Builder, so code that only reads can
	 * accept either.
	 */
	public interface TransitResponseOrBuilder extends
			MessageLiteOrBuilder {

		boolean hasData();

		TransitResponse.Res getData();
	}

	/**
	 * A message with a single optional sub-message; a null data_ is the only sign that the field
	 * is unset.
	 */
	public static final class TransitResponse extends
			GeneratedMessageLite<TransitResponse, TransitResponse.Builder> implements
			TransitResponseOrBuilder {
		public static volatile Parser<TransitResponse> PARSER;
		/**
		 * The Builder's private constructor passes this instance to its superclass as its starting
		 * point.
		 */
		public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

		public Res data_;

		@Override
		public boolean hasData() {
			return data_ != null;
		}

		@Override
		public Res getData() {
			// An unset field reads as Res's default instance rather than null, so callers need no
			// null check; hasData is the way to tell unset from set-but-default.
			return data_ == null
					? Res.getDefaultInstance()
					: data_;
		}

		/**
		 * Null is rejected so that clearData stays the one way to unset the field.
		 */
		private void setData(Res value) {
			if (value == null) {
				throw new NullPointerException();
			}
			data_ = value;
		}

		private void setData(
				Res.Builder builderForValue) {
			// Stores the message built from the builder, not the builder itself.
			data_ = builderForValue.build();
		}

		/**
		 * If a non-default value is already present, value is merged into a builder copy of it,
		 * and buildPartial returns the result without a required-field check. Otherwise value
		 * simply replaces the field. For example, with data_ null, mergeData(x) leaves data_ == x.
		 */
		private void mergeData(Res value) {
			if (data_ != null
					&& data_ != Res
							.getDefaultInstance()) {
				data_ = Res.newBuilder(data_)
						.mergeFrom(value)
						.buildPartial();
			} else {
				data_ = value;
			}
		}

		private void clearData() {
			data_ = null;
		}

		/**
		 * Every mutator calls copyOnWrite before changing instance, so messages already built from
		 * this builder keep their old contents.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<TransitResponse, Builder> implements
				TransitResponseOrBuilder {
			private Builder() {
				// Starts from the shared default instance; copyOnWrite copies it before the first
				// change, so the default itself is left unmodified.
				super(TransitResponse.DEFAULT_INSTANCE);
			}

			public Builder clearData() {
				copyOnWrite();
				instance.clearData();
				return this;
			}

			@Override
			public Res getData() {
				return instance.getData();
			}

			@Override
			public boolean hasData() {
				return instance.hasData();
			}

			public Builder mergeData(Res value) {
				copyOnWrite();
				instance.mergeData(value);
				return this;
			}

			public Builder setData(Res.Builder builderForValue) {
				copyOnWrite();
				instance.setData(builderForValue);
				return this;
			}

			public Builder setData(Res value) {
				copyOnWrite();
				instance.setData(value);
				return this;
			}
		}

		/**
		 * A read-only view shared by LocalCoverage and its Builder; the sub-message getters return
		 * default instances when the field is unset.
		 */
		public interface LocalCoverageOrBuilder extends
				MessageLiteOrBuilder {

			String getGeoref();

			ByteString getGeorefBytes();

			boolean hasNearbyCoverage();

			NearbyCoverage getNearbyCoverage();

			boolean hasExploredCoverage();

			ExploredCoverage getExploredCoverage();

			boolean hasCity();

			City getCity();
		}

		/**
		 * Field presence follows two rules: georef_ counts as set when it is non-empty, and each
		 * sub-message counts as set when it is non-null.
		 */
		public static final class LocalCoverage extends
				GeneratedMessageLite<LocalCoverage, LocalCoverage.Builder> implements
				LocalCoverageOrBuilder {
			public static final LocalCoverage DEFAULT_INSTANCE;
			public static volatile Parser<LocalCoverage> PARSER;
			/**
			 * The tags in the parse loop come from these field numbers as number*8 + 2, for
			 * length-delimited data; for example, field 1 gives tag 10.
			 */
			public static final int GEOREF_FIELD_NUMBER = 1;
			/**
			 * Starts as "" rather than null; the isEmpty checks in serialization and merging rely
			 * on it being non-null.
			 */
			public String georef_ = "";
			public static final int NEARBY_COVERAGE_FIELD_NUMBER = 2;
			public NearbyCoverage nearbyCoverage_;
			public static final int EXPLORED_COVERAGE_FIELD_NUMBER = 3;
			public ExploredCoverage exploredCoverage_;
			public static final int CITY_FIELD_NUMBER = 4;
			public City city_;

			@Override
			public boolean hasNearbyCoverage() {
				return nearbyCoverage_ != null;
			}

			@Override
			public NearbyCoverage getNearbyCoverage() {
				// When unset this returns NearbyCoverage's default instance; hasNearbyCoverage
				// tells the two cases apart.
				return nearbyCoverage_ == null
						? NearbyCoverage.getDefaultInstance()
						: nearbyCoverage_;
			}

			private void setNearbyCoverage(NearbyCoverage value) {
				if (value == null) {
					throw new NullPointerException();
				}
				nearbyCoverage_ = value;
			}

			private void setNearbyCoverage(
					NearbyCoverage.Builder builderForValue) {
				nearbyCoverage_ = builderForValue.build();
			}

			/**
			 * Follows the same rule as TransitResponse.mergeData: merge into a present,
			 * non-default value, otherwise replace.
			 */
			private void mergeNearbyCoverage(NearbyCoverage value) {
				if (nearbyCoverage_ != null
						&& nearbyCoverage_ != NearbyCoverage
								.getDefaultInstance()) {
					nearbyCoverage_ = NearbyCoverage.newBuilder(nearbyCoverage_)
							.mergeFrom(value)
							.buildPartial();
				} else {
					nearbyCoverage_ = value;
				}
			}

			private void clearNearbyCoverage() {
				nearbyCoverage_ = null;
			}

			@Override
			public boolean hasExploredCoverage() {
				return exploredCoverage_ != null;
			}

			@Override
			public ExploredCoverage getExploredCoverage() {
				return exploredCoverage_ == null
						? ExploredCoverage.getDefaultInstance()
						: exploredCoverage_;
			}

			private void setExploredCoverage(ExploredCoverage value) {
				if (value == null) {
					throw new NullPointerException();
				}
				exploredCoverage_ = value;
			}

			private void setExploredCoverage(
					ExploredCoverage.Builder builderForValue) {
				exploredCoverage_ = builderForValue.build();
			}

			/**
			 * Same merge-or-replace rule as mergeNearbyCoverage.
			 */
			private void mergeExploredCoverage(ExploredCoverage value) {
				if (exploredCoverage_ != null
						&& exploredCoverage_ != ExploredCoverage
								.getDefaultInstance()) {
					exploredCoverage_ = ExploredCoverage
							.newBuilder(exploredCoverage_)
							.mergeFrom(value)
							.buildPartial();
				} else {
					exploredCoverage_ = value;
				}
			}

			private void clearExploredCoverage() {
				exploredCoverage_ = null;
			}

			@Override
			public boolean hasCity() {
				return city_ != null;
			}

			@Override
			public City getCity() {
				return city_ == null ? City.getDefaultInstance() : city_;
			}

			private void setCity(City value) {
				if (value == null) {
					throw new NullPointerException();
				}
				city_ = value;
			}

			private void setCity(City.Builder builderForValue) {
				city_ = builderForValue.build();
			}

			/**
			 * Same merge-or-replace rule as mergeNearbyCoverage.
			 */
			private void mergeCity(City value) {
				if (city_ != null &&
						city_ != City.getDefaultInstance()) {
					city_ =
							City.newBuilder(city_).mergeFrom(value)
									.buildPartial();
				} else {
					city_ = value;
				}
			}

			private void clearCity() {
				city_ = null;
			}

			@Override
			public String getGeoref() {
				return georef_;
			}

			@Override
			public ByteString
					getGeorefBytes() {
				// Encodes georef_ as UTF-8 on each call; no byte form is cached.
				return ByteString.copyFromUtf8(georef_);
			}

			private void setGeoref(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				georef_ = value;
			}

			private void clearGeoref() {
				// Resets to the default instance's value rather than null, so georef_ stays safe
				// for the isEmpty checks.
				georef_ = getDefaultInstance().getGeoref();
			}

			private void setGeorefBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Rejects bytes that are not valid UTF-8 before decoding, instead of storing a
				// lossy string.
				AbstractMessageLite.checkByteStringIsUtf8(value);
				georef_ = value.toStringUtf8();
			}

			public static LocalCoverage getDefaultInstance() {
				return DEFAULT_INSTANCE;
			}

			public static Parser<LocalCoverage> parser() {
				// getParserForType reaches dynamicMethod case 7, which creates the shared parser
				// on first use.
				return DEFAULT_INSTANCE.getParserForType();
			}

			/**
			 * Mirrors the message's getters and wraps each private mutator with copyOnWrite,
			 * returning this so calls can be chained.
			 */
			public static final class Builder extends
					GeneratedMessageLite.Builder<LocalCoverage, Builder> implements
					LocalCoverageOrBuilder {
				private Builder() {
					super(LocalCoverage.DEFAULT_INSTANCE);
				}

				@Override
				public boolean hasNearbyCoverage() {
					return instance.hasNearbyCoverage();
				}

				@Override
				public NearbyCoverage getNearbyCoverage() {
					return instance.getNearbyCoverage();
				}

				public Builder setNearbyCoverage(NearbyCoverage value) {
					copyOnWrite();
					instance.setNearbyCoverage(value);
					return this;
				}

				public Builder setNearbyCoverage(
						NearbyCoverage.Builder builderForValue) {
					copyOnWrite();
					instance.setNearbyCoverage(builderForValue);
					return this;
				}

				public Builder mergeNearbyCoverage(
						NearbyCoverage value) {
					copyOnWrite();
					instance.mergeNearbyCoverage(value);
					return this;
				}

				public Builder clearNearbyCoverage() {
					copyOnWrite();
					instance.clearNearbyCoverage();
					return this;
				}

				@Override
				public boolean hasExploredCoverage() {
					return instance.hasExploredCoverage();
				}

				@Override
				public ExploredCoverage getExploredCoverage() {
					return instance.getExploredCoverage();
				}

				public Builder setExploredCoverage(
						ExploredCoverage value) {
					copyOnWrite();
					instance.setExploredCoverage(value);
					return this;
				}

				public Builder setExploredCoverage(
						ExploredCoverage.Builder builderForValue) {
					copyOnWrite();
					instance.setExploredCoverage(builderForValue);
					return this;
				}

				public Builder mergeExploredCoverage(
						ExploredCoverage value) {
					copyOnWrite();
					instance.mergeExploredCoverage(value);
					return this;
				}

				public Builder clearExploredCoverage() {
					copyOnWrite();
					instance.clearExploredCoverage();
					return this;
				}

				@Override
				public boolean hasCity() {
					return instance.hasCity();
				}

				@Override
				public City getCity() {
					return instance.getCity();
				}

				public Builder setCity(City value) {
					copyOnWrite();
					instance.setCity(value);
					return this;
				}

				public Builder setCity(
						City.Builder builderForValue) {
					copyOnWrite();
					instance.setCity(builderForValue);
					return this;
				}

				public Builder mergeCity(City value) {
					copyOnWrite();
					instance.mergeCity(value);
					return this;
				}

				public Builder clearCity() {
					copyOnWrite();
					instance.clearCity();
					return this;
				}

				@Override
				public String getGeoref() {
					return instance.getGeoref();
				}

				@Override
				public ByteString
						getGeorefBytes() {
					return instance.getGeorefBytes();
				}

				public Builder setGeoref(
						String value) {
					copyOnWrite();
					instance.setGeoref(value);
					return this;
				}

				public Builder clearGeoref() {
					copyOnWrite();
					instance.clearGeoref();
					return this;
				}

				public Builder setGeorefBytes(
						ByteString value) {
					copyOnWrite();
					instance.setGeorefBytes(value);
					return this;
				}
			}

			/**
			 * Dispatches on the ordinal of the requested operation; any ordinal without a case
			 * falls out of the switch to the UnsupportedOperationException.
			 */
			@Override
			public final Object dynamicMethod(
					MethodToInvoke method,
					Object arg0, Object arg1) {
				switch (method.ordinal()) {
					case 4: {
						// new mutable instance
						return new LocalCoverage();
					}
					case 0: {
						// initialization check: there are no required fields
						return DEFAULT_INSTANCE;
					}
					case 3: {
						// make immutable: nothing to do
						return null;
					}
					case 5: {
						// new builder
						return new Builder();
					}
					case 1: {
						// merge the fields of another message through the visitor
						Visitor visitor = (Visitor) arg0;
						LocalCoverage other =
								(LocalCoverage) arg1;
						// The presence flags passed to the visitor are non-emptiness tests,
						// because an empty georef is treated as unset.
						georef_ = visitor.visitString(
								!georef_.isEmpty(),
								georef_,
								!other.georef_.isEmpty(), other.georef_);
						// A null sub-message counts as absent when the visitor merges it with the
						// other message's value.
						nearbyCoverage_ = visitor.visitMessage(nearbyCoverage_,
								other.nearbyCoverage_);
						exploredCoverage_ = visitor.visitMessage(exploredCoverage_,
								other.exploredCoverage_);
						city_ = visitor.visitMessage(city_, other.city_);
						return this;
					}
					case 2: {
						// merge from a coded stream, then fall through to return the default instance
						CodedInputStream input = (CodedInputStream) arg0;
						ExtensionRegistryLite extensionRegistry =
								(ExtensionRegistryLite) arg1;
						try {
							boolean done = false;
							while (!done) {
								// The value read here is switched on as a tag; 0 means the input
								// is exhausted.
								int tag = input.p();
								switch (tag) {
									case 0: {
										done = true;
										break;
									}
									// Tag 10 is field 1 (1*8 + 2).
									case 10: {
										String s = input.o();
										georef_ = s;
										break;
									}
									case 18: {
										// If field 2 is already set, the newly read message is
										// merged into a builder of the old one. Repeated
										// occurrences of the field therefore combine rather than
										// the last one winning.
										NearbyCoverage.Builder subBuilder = null;
										if (nearbyCoverage_ != null) {
											subBuilder = nearbyCoverage_
													.toBuilder();
										}
										nearbyCoverage_ = input.readMessage(
												NearbyCoverage.parser(),
												extensionRegistry);
										if (subBuilder != null) {
											subBuilder.mergeFrom(
													nearbyCoverage_);
											nearbyCoverage_ =
													subBuilder
															.buildPartial();
										}

										break;
									}
									// Tag 26 is field 3 (3*8 + 2); an existing value is merged in
									// the same way as for field 2.
									case 26: {
										ExploredCoverage.Builder subBuilder = null;
										if (exploredCoverage_ != null) {
											subBuilder = exploredCoverage_
													.toBuilder();
										}
										exploredCoverage_ = input.readMessage(
												ExploredCoverage.parser(),
												extensionRegistry);
										if (subBuilder != null) {
											subBuilder.mergeFrom(
													exploredCoverage_);
											exploredCoverage_ =
													subBuilder
															.buildPartial();
										}

										break;
									}
									// Tag 34 is field 4 (4*8 + 2); an existing value is merged in
									// the same way as for field 2.
									case 34: {
										City.Builder subBuilder = null;
										if (city_ != null) {
											subBuilder = city_.toBuilder();
										}
										city_ = input.readMessage(
												City.parser(),
												extensionRegistry);
										if (subBuilder != null) {
											subBuilder.mergeFrom(city_);
											city_ = subBuilder
													.buildPartial();
										}

										break;
									}
									// Unrecognised tags are skipped; if skipField returns false,
									// the loop ends, as it does at tag 0.
									default: {
										if (!input.skipField(tag)) {
											done = true;
										}
										break;
									}
								}
							}
						} catch (InvalidProtocolBufferException e) {
							// dynamicMethod declares no checked exceptions, so parse errors are
							// wrapped here. A plain IOException is first turned into an
							// InvalidProtocolBufferException, so both paths carry the same cause
							// type.
							throw new RuntimeException(e);
						} catch (IOException e) {
							throw new RuntimeException(
									new InvalidProtocolBufferException(
											e.getMessage()));
						}
					}
					case 6: {
						// default instance
						return DEFAULT_INSTANCE;
					}
					case 7: {
						// lazily created parser
						if (PARSER == null) {
							synchronized (LocalCoverage.class) {
								if (PARSER == null) {
									PARSER =
											new DefaultInstanceBasedParser<LocalCoverage>(
													DEFAULT_INSTANCE);
								}
							}
						}
						return PARSER;
					}
				}
				throw new UnsupportedOperationException();
			}

			static {
				// The shared default is frozen with makeImmutable, since builders and getters hand
				// it out.
				DEFAULT_INSTANCE = new LocalCoverage();
				DEFAULT_INSTANCE.makeImmutable();
			}

			@Override
			public int getSerializedSize() {
				// A value of -1 means no size has been computed yet; after the first call the
				// cached size is returned without recomputation.
				int size = memoizedSerializedSize;
				if (size != -1) {
					return size;
				}

				size = 0;
				// These presence tests match writeTo, so the computed size equals the bytes
				// actually written.
				if (!georef_.isEmpty()) {
					size +=
							CodedOutputStream.computeStringSize(1,
									getGeoref());
				}
				if (nearbyCoverage_ != null) {
					size +=
							CodedOutputStream.b(2, getNearbyCoverage());
				}
				if (exploredCoverage_ != null) {
					size +=
							CodedOutputStream.b(3, getExploredCoverage());
				}
				if (city_ != null) {
					size +=
							CodedOutputStream.b(4, getCity());
				}
				memoizedSerializedSize = size;
				return size;
			}

			@Override
			public void writeTo(CodedOutputStream output)
					throws IOException {
				// Fields are written in ascending field-number order and are skipped under the
				// same conditions used in getSerializedSize.
				if (!georef_.isEmpty()) {
					output.writeString(1,
							getGeoref());
				}
				if (nearbyCoverage_ != null) {
					output.a(2, getNearbyCoverage());
				}
				if (exploredCoverage_ != null) {
					output.a(3, getExploredCoverage());
				}
				if (city_ != null) {
					output.a(4, getCity());
				}
			}

			public static LocalCoverage parseFrom(
					ByteString data)
					throws InvalidProtocolBufferException {
				return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
						data);
			}

			public static LocalCoverage parseFrom(
					ByteString data, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
						extensionRegistry);
			}

			public static LocalCoverage parseFrom(byte[] data)
					throws InvalidProtocolBufferException {
				return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
			}

			public static LocalCoverage parseFrom(byte[] data,
												  ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
						extensionRegistry);
			}

			public static LocalCoverage parseFrom(InputStream input)
					throws IOException {
				return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
			}

			public static LocalCoverage parseFrom(InputStream input,
												  ExtensionRegistryLite extensionRegistry)
					throws IOException {
				return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
						input, extensionRegistry);
			}

			/**
			 * Reads a length prefix and then exactly that many bytes as one message, so several
			 * messages can share one stream.
			 */
			public static LocalCoverage parseDelimitedFrom(
					InputStream input)
					throws IOException {
				return parseDelimitedFrom(DEFAULT_INSTANCE, input);
			}

			public static LocalCoverage parseDelimitedFrom(
					InputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				return parseDelimitedFrom(DEFAULT_INSTANCE, input,
						extensionRegistry);
			}

			public static LocalCoverage parseFrom(CodedInputStream input)
					throws IOException {
				return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
			}

			public static LocalCoverage parseFrom(CodedInputStream input,
												  ExtensionRegistryLite extensionRegistry)
					throws IOException {
				return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
						extensionRegistry);
			}

			public static Builder newBuilder() {
				// The builder starts from the default instance, with every field unset.
				return DEFAULT_INSTANCE.toBuilder();
			}

			public static Builder newBuilder(
					LocalCoverage prototype) {
				// Only fields set in prototype are copied onto the builder's fresh copy of the
				// default instance.
				return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
			}
		}
	}
}
