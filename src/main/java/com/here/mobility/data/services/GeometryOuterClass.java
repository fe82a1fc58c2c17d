/*
 * Models planar shapes as protobuf-lite messages: Point, LineString, Polygon with its Ring, Prism,
 * four Multi list types, a BoundingBox, and a Geometry that holds at most one of eight shapes.
 * Each message keeps its data in plain fields. It is read through an OrBuilder interface that it
 * shares with its nested Builder, and that Builder changes it by copying a built instance and then
 * calling private mutators. The lite runtime parses, merges, freezes and creates instances through
 * dynamicMethod. writeTo and getSerializedSize emit fields in field-number order, skipping zero
 * scalars and absent messages. Each type keeps a frozen DEFAULT_INSTANCE, which getters return for
 * absent sub-messages.
 */
package com.here.mobility.data.services;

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

/**
 * Holds no state of its own; all behaviour lives in the nested static types below.
 */
public final class GeometryOuterClass {
	/**
	 * The body is empty, so the registry passed in is left unchanged and never dereferenced; a
	 * null argument does no harm.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
	}

	/**
	 * Read-only view implemented by both BoundingBox and its Builder, so code that only reads the
	 * four edges can accept either one without forcing a build().
	 */
	public interface BoundingBoxOrBuilder extends MessageLiteOrBuilder {

		double getEastLongitude();

		double getNorthLatitude();

		double getSouthLatitude();

		double getWestLongitude();
	}

	/**
	 * Axis-aligned box stored as four doubles with field numbers west 1, south 2, east 3, north 4;
	 * the members below are listed alphabetically, not in that order. A zero edge counts as unset:
	 * it is not written, and during a merge it cannot overwrite a non-zero edge. No ordering
	 * between edges is enforced, so west may exceed east and south may exceed north.
	 */
	public static final class BoundingBox extends GeneratedMessageLite<BoundingBox, BoundingBox.Builder>
		implements BoundingBoxOrBuilder {

		/**
		 * The FIELD_NUMBER constants are not read by this class: writeTo, getSerializedSize and
		 * the parse loop use literal numbers and tags, so renumbering a field means editing all
		 * three places, not just the constant.
		 */
		public static final int EAST_LONGITUDE_FIELD_NUMBER = 3;
		/**
		 * Shared, frozen, all-zero instance, assigned once in the static block;
		 * getDefaultInstance, newBuilder and the parser all start from it.
		 */
		public static final BoundingBox DEFAULT_INSTANCE;
		public static final int NORTH_LATITUDE_FIELD_NUMBER = 4;
		/**
		 * Created on first request in dynamicMethod; volatile, so a thread that sees it non-null
		 * outside the lock also sees a fully constructed parser.
		 */
		public static volatile Parser<BoundingBox> PARSER;
		public static final int SOUTH_LATITUDE_FIELD_NUMBER = 2;
		public static final int WEST_LONGITUDE_FIELD_NUMBER = 1;
		/**
		 * These fields are public, but getSerializedSize caches its result, so they must not
		 * change after this message's size has been read.
		 */
		public double eastLongitude_;
		public double northLatitude_;
		public double southLatitude_;
		public double westLongitude_;

		/**
		 * Mutable companion of BoundingBox that wraps an instance field. Each mutator calls
		 * copyOnWrite before forwarding to the message's private method, so a message already
		 * returned by build() keeps its values. Each mutator returns this so calls can chain.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<BoundingBox, Builder>
			implements BoundingBoxOrBuilder {

			/**
			 * Private: builders come from newBuilder or toBuilder, which reach this constructor
			 * through the new-builder case of dynamicMethod.
			 */
			private Builder() {
				super(BoundingBox.DEFAULT_INSTANCE);
			}

			/**
			 * Resetting to 0.0 is the same as never setting the edge, because zero edges are
			 * skipped on write and ignored by a merge.
			 */
			public BoundingBox.Builder clearEastLongitude() {
				// copyOnWrite must run before the forward; without it, a call made after build()
				// would change the message the caller already holds.
				copyOnWrite();
				((BoundingBox) instance).clearEastLongitude();
				return this;
			}

			public BoundingBox.Builder clearNorthLatitude() {
				copyOnWrite();
				((BoundingBox) instance).clearNorthLatitude();
				return this;
			}

			public BoundingBox.Builder clearSouthLatitude() {
				copyOnWrite();
				((BoundingBox) instance).clearSouthLatitude();
				return this;
			}

			public BoundingBox.Builder clearWestLongitude() {
				copyOnWrite();
				((BoundingBox) instance).clearWestLongitude();
				return this;
			}

			/**
			 * Getters read the builder's current instance without copying, so they reflect every
			 * change made so far on this builder.
			 */
			@Override
			public double getEastLongitude() {
				return ((BoundingBox) instance).getEastLongitude();
			}

			@Override
			public double getNorthLatitude() {
				return ((BoundingBox) instance).getNorthLatitude();
			}

			@Override
			public double getSouthLatitude() {
				return ((BoundingBox) instance).getSouthLatitude();
			}

			@Override
			public double getWestLongitude() {
				return ((BoundingBox) instance).getWestLongitude();
			}

			/**
			 * No range or NaN check is made: any double is stored as given, and setting 0.0 cannot
			 * be told apart from clearing.
			 */
			public BoundingBox.Builder setEastLongitude(double value) {
				copyOnWrite();
				((BoundingBox) instance).setEastLongitude(value);
				return this;
			}

			public BoundingBox.Builder setNorthLatitude(double value) {
				copyOnWrite();
				((BoundingBox) instance).setNorthLatitude(value);
				return this;
			}

			public BoundingBox.Builder setSouthLatitude(double value) {
				copyOnWrite();
				((BoundingBox) instance).setSouthLatitude(value);
				return this;
			}

			public BoundingBox.Builder setWestLongitude(double value) {
				copyOnWrite();
				((BoundingBox) instance).setWestLongitude(value);
				return this;
			}
		}

		static {
			// Order matters: DEFAULT_INSTANCE must be assigned before any Builder exists, since
			// the Builder constructor passes it to its base class. makeImmutable then freezes the
			// shared instance.
			BoundingBox defaultInstance = new BoundingBox();
			DEFAULT_INSTANCE = defaultInstance;
			defaultInstance.makeImmutable();
		}

		/**
		 * Private mutators: only the Builder forwards to these, and it does so after its
		 * copyOnWrite.
		 */
		private void clearEastLongitude() {
			this.eastLongitude_ = 0.0d;
		}

		private void clearNorthLatitude() {
			this.northLatitude_ = 0.0d;
		}

		private void clearSouthLatitude() {
			this.southLatitude_ = 0.0d;
		}

		private void clearWestLongitude() {
			this.westLongitude_ = 0.0d;
		}

		/**
		 * Never null; for BoundingBox it is the box with all four edges at 0.0.
		 */
		public static BoundingBox getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Starts a builder from the all-zero default values; calling build() without any setter
		 * gives a box equal to the default.
		 */
		public static BoundingBox.Builder newBuilder() {
			return (BoundingBox.Builder) DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Copies prototype by merging it over a fresh builder. Merging takes only non-zero edges
		 * and the starting edges are all zero, so the result equals prototype edge for edge.
		 */
		public static BoundingBox.Builder newBuilder(BoundingBox prototype) {
			return (BoundingBox.Builder) ((BoundingBox.Builder)
				DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
		}

		/**
		 * Reads a varint length prefix and then exactly that many bytes as one box, so several
		 * boxes can share one stream. At a clean end of stream it returns null instead of
		 * throwing.
		 */
		public static BoundingBox parseDelimitedFrom(InputStream input) throws IOException {
			return (BoundingBox) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static BoundingBox parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (BoundingBox) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		/**
		 * The whole ByteString must hold exactly one encoded box; malformed bytes surface as
		 * InvalidProtocolBufferException.
		 */
		public static BoundingBox parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return (BoundingBox) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static BoundingBox parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (BoundingBox) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		/**
		 * Reads from the stream's current position until readTag reports the end, so the caller
		 * controls where the box starts and stops.
		 */
		public static BoundingBox parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
			return (BoundingBox) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static BoundingBox parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (BoundingBox) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		/**
		 * Consumes the whole InputStream as one box, unlike parseDelimitedFrom, which stops after
		 * the length-prefixed bytes.
		 */
		public static BoundingBox parseFrom(InputStream input) throws IOException {
			return (BoundingBox) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static BoundingBox parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (BoundingBox) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static BoundingBox parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (BoundingBox) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static BoundingBox parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (BoundingBox) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		/**
		 * Returns the lazily created PARSER; getParserForType routes to the parser case of
		 * dynamicMethod.
		 */
		public static Parser<BoundingBox> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Stores the value as given; like every private setter here, it assumes the Builder has
		 * already called copyOnWrite.
		 */
		private void setEastLongitude(double value) {
			this.eastLongitude_ = value;
		}

		private void setNorthLatitude(double value) {
			this.northLatitude_ = value;
		}

		private void setSouthLatitude(double value) {
			this.southLatitude_ = value;
		}

		private void setWestLongitude(double value) {
			this.westLongitude_ = value;
		}

		/**
		 * Single entry point the lite runtime uses for this type. The selector picks one of eight
		 * cases: returning the default instance, visiting against another box (merge or
		 * comparison), reading from a stream, freezing, creating an empty instance, creating a
		 * builder, or returning the parser. Any other ordinal throws
		 * UnsupportedOperationException.
		 */
		@Override
		public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
			boolean visit;
			// dispatch on the ordinal of the lite runtime's method selector
			switch (method.ordinal()) {
				case 0:
					return DEFAULT_INSTANCE;
				// Pairs each field of this box with the same field of arg1 and stores whatever the
				// visitor returns, so one case serves both merging and comparing.
				case 1: {
					GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
					BoundingBox other = (BoundingBox) arg1;
					// A proto3 double has no presence bit, so non-zero means set. Under a merge,
					// the visitor keeps this value unless the other one is set: a west of 5.0
					// against an other of 0.0 stays 5.0, while an other of -3.0 replaces it.
					if (this.westLongitude_ != 0.0d) {
						visit = true;
					} else {
						visit = false;
					}
					// z carries the other box's presence for the same field; both flags are
					// recomputed for each field before its visitDouble call.
					boolean z;
					if (other.westLongitude_ != 0.0d) {
						z = true;
					} else {
						z = false;
					}
					// Fields are visited in field-number order (west, south, east, north), the
					// same order writeTo uses.
					this.westLongitude_ = visitor.visitDouble(visit, this.westLongitude_, z,
						other.westLongitude_);
					if (this.southLatitude_ != 0.0d) {
						visit = true;
					} else {
						visit = false;
					}
					if (other.southLatitude_ != 0.0d) {
						z = true;
					} else {
						z = false;
					}
					this.southLatitude_ = visitor.visitDouble(visit, this.southLatitude_, z,
						other.southLatitude_);
					if (this.eastLongitude_ != 0.0d) {
						visit = true;
					} else {
						visit = false;
					}
					if (other.eastLongitude_ != 0.0d) {
						z = true;
					} else {
						z = false;
					}
					this.eastLongitude_ = visitor.visitDouble(visit, this.eastLongitude_, z,
						other.eastLongitude_);
					if (this.northLatitude_ != 0.0d) {
						visit = true;
					} else {
						visit = false;
					}
					if (other.northLatitude_ != 0.0d) {
						z = true;
					} else {
						z = false;
					}
					this.northLatitude_ = visitor.visitDouble(visit, this.northLatitude_, z,
						other.northLatitude_);
					// Returns this because the visitor's results were stored in this box's own
					// fields.
					return this;
				}
				// Reads tag after tag into this instance until readTag returns 0 at end of input
				// or skipField meets a group end. A field seen twice keeps its last value.
				case 2: {
					com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
					ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
					boolean done = false;
					while (!done) {
						try {
							int tag = input.readTag();
							if (tag == 0) {
								done = true;
							} else if (tag == 9) {
								// Tag 9 is field 1 with wire type 1 (64-bit): (1 << 3) | 1. The
								// other tags follow the same rule, so 17, 25 and 33 are fields 2,
								// 3 and 4.
								this.westLongitude_ = input.readDouble();
							} else if (tag == 17) {
								this.southLatitude_ = input.readDouble();
							} else if (tag == 25) {
								this.eastLongitude_ = input.readDouble();
							} else if (tag == 33) {
								this.northLatitude_ = input.readDouble();
							} else if (!input.skipField(tag)) {
								// Unknown tags are skipped and their data discarded; skipField
								// returns false only for an end-group tag, which ends this
								// message.
								done = true;
							}
						} catch (InvalidProtocolBufferException e) {
							// dynamicMethod declares no checked exceptions, so a parse failure
							// leaves wrapped in a RuntimeException whose cause is an
							// InvalidProtocolBufferException.
							throw new RuntimeException(e);
						} catch (IOException e2) {
							// Any other IOException, such as a failed stream read, is first recast
							// as InvalidProtocolBufferException keeping only its message, so
							// callers see a single cause type.
							throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
						}
					}
					break;
				}
				// Nothing to freeze: BoundingBox holds only doubles, so this case returns null
				// without doing any work.
				case 3:
					return null;
				// A new, empty, mutable box for the runtime to fill, separate from the frozen
				// default.
				case 4:
					return new BoundingBox();
				case 5:
					// Backs newBuilder and toBuilder through the private Builder constructor.
					return new BoundingBox.Builder();
				// Falls through to the final return, so this case yields DEFAULT_INSTANCE.
				case 6:
					break;
				// Double-checked creation: the outer null test skips the lock once PARSER exists,
				// and the inner test stops two racing threads from each making a parser.
				case 7:
					if (PARSER == null) {
						synchronized (BoundingBox.class) {
							if (PARSER == null) {
								PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							}
						}
					}
					return PARSER;
				default:
					throw new UnsupportedOperationException();
			}
			// Reached by the stream-reading case and by case 6; after a read, the data sits in
			// this instance, not in the default that is returned.
			return DEFAULT_INSTANCE;
		}

		@Override
		public double getEastLongitude() {
			return this.eastLongitude_;
		}

		@Override
		public double getNorthLatitude() {
			return this.northLatitude_;
		}

		/**
		 * Sums the bytes of each non-zero field and caches the total; -1 in memoizedSerializedSize
		 * means not yet computed. Each double costs one tag byte plus eight: a box with all four
		 * edges non-zero is 4 × 9 = 36 bytes, and one with only west set is 9.
		 */
		@Override
		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			int size2 = 0;
			// Only exactly 0.0 is skipped. Because -0.0 == 0.0 in Java, a negative zero is also
			// skipped and reads back as 0.0, while NaN != 0.0 holds, so NaN is written.
			if (this.westLongitude_ != 0.0d) {
				size2 = 0 + com.google.protobuf.CodedOutputStream.computeDoubleSize(1, this.westLongitude_);
			}
			if (this.southLatitude_ != 0.0d) {
				size2 += com.google.protobuf.CodedOutputStream.computeDoubleSize(2, this.southLatitude_);
			}
			if (this.eastLongitude_ != 0.0d) {
				size2 += com.google.protobuf.CodedOutputStream.computeDoubleSize(3, this.eastLongitude_);
			}
			if (this.northLatitude_ != 0.0d) {
				size2 += com.google.protobuf.CodedOutputStream.computeDoubleSize(4, this.northLatitude_);
			}
			this.memoizedSerializedSize = size2;
			return size2;
		}

		@Override
		public double getSouthLatitude() {
			return this.southLatitude_;
		}

		@Override
		public double getWestLongitude() {
			return this.westLongitude_;
		}

		/**
		 * Writes the same fields, in the same order and under the same zero test, that
		 * getSerializedSize counts; the two must change together or the cached size will not match
		 * the bytes.
		 */
		@Override
		public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			if (this.westLongitude_ != 0.0d) {
				output.writeDouble(1, this.westLongitude_);
			}
			if (this.southLatitude_ != 0.0d) {
				output.writeDouble(2, this.southLatitude_);
			}
			if (this.eastLongitude_ != 0.0d) {
				output.writeDouble(3, this.eastLongitude_);
			}
			if (this.northLatitude_ != 0.0d) {
				output.writeDouble(4, this.northLatitude_);
			}
		}
	}

	/**
	 * Read view of Geometry shared with its Builder; the shape getters return a default instance,
	 * not null, when that kind of shape is not the one held.
	 */
	public interface GeometryOrBuilder extends MessageLiteOrBuilder {

		LineString getLineString();

		MultiLineString getMultiLineString();

		MultiPoint getMultiPoint();

		MultiPolygon getMultiPolygon();

		MultiPrism getMultiPrism();

		Point getPoint();

		Polygon getPolygon();

		Prism getPrism();

		Geometry.ShapeCase getShapeCase();
	}

	/**
	 * Read view shared by MultiLineString and its Builder; the index getter throws for any index
	 * outside 0 to count minus one.
	 */
	public interface MultiLineStringOrBuilder extends MessageLiteOrBuilder {

		LineString getLineString(int index);

		int getLineStringCount();

		List<LineString> getLineStringList();
	}

	/**
	 * Read view shared by MultiPoint and its Builder over its one repeated point field.
	 */
	public interface MultiPointOrBuilder extends MessageLiteOrBuilder {

		Point getPoint(int index);

		int getPointCount();

		List<Point> getPointList();
	}

	/**
	 * Read view shared by MultiPolygon and its Builder over its one repeated polygon field.
	 */
	public interface MultiPolygonOrBuilder extends MessageLiteOrBuilder {

		Polygon getPolygon(int index);

		int getPolygonCount();

		List<Polygon> getPolygonList();
	}

	/**
	 * Read view shared by MultiPrism and its Builder over its one repeated prism field.
	 */
	public interface MultiPrismOrBuilder extends MessageLiteOrBuilder {

		Prism getPrism(int index);

		int getPrismCount();

		List<Prism> getPrismList();
	}

	/**
	 * Read view shared by LineString and its Builder; the point list is in drawing order, as
	 * stored.
	 */
	public interface LineStringOrBuilder extends MessageLiteOrBuilder {

		Point getPoint(int index);

		int getPointCount();

		List<Point> getPointList();
	}

	/**
	 * Read view of Polygon. hasExteriorRing is the only way to tell an absent exterior ring from
	 * an empty one, since getExteriorRing returns a default Ring in both cases.
	 */
	public interface PolygonOrBuilder extends MessageLiteOrBuilder {

		Polygon.Ring getExteriorRing();

		Polygon.Ring getInteriorRing(int index);

		int getInteriorRingCount();

		List<Polygon.Ring> getInteriorRingList();

		boolean hasExteriorRing();
	}

	/**
	 * Read view of Prism; hasPolygon tells an absent polygon apart from an empty one, which
	 * getPolygon alone cannot.
	 */
	public interface PrismOrBuilder extends MessageLiteOrBuilder {

		double getGroundClearence();

		double getHeightClearence();

		Polygon getPolygon();

		boolean hasPolygon();
	}

	/**
	 * Read view of Point; zLevel is its one integer field and is encoded as sint32, while the
	 * other three are doubles.
	 */
	public interface PointOrBuilder extends MessageLiteOrBuilder {

		double getElevation();

		double getLatitude();

		double getLongitude();

		int getZLevel();
	}

	/**
	 * Holds at most one shape as a oneof: shape_ is the shape object, and shapeCase_ names its
	 * kind by field number, from 1 for Point to 8 for MultiPrism, with 0 meaning none. Setting or
	 * merging one kind replaces a shape of any other kind; only a merge into the same kind
	 * combines the two.
	 */
	public static final class Geometry extends GeneratedMessageLite<Geometry, Geometry.Builder>
		implements GeometryOrBuilder {

		/**
		 * As in the other types, these constants are not used by the code; the case numbers 1 to 8
		 * are repeated as literals throughout this class.
		 */
		public static final int LINE_STRING_FIELD_NUMBER = 2;
		public static final int MULTI_LINE_STRING_FIELD_NUMBER = 5;
		public static final int MULTI_POINT_FIELD_NUMBER = 4;
		public static final int MULTI_POLYGON_FIELD_NUMBER = 6;
		public static final int MULTI_PRISM_FIELD_NUMBER = 8;
		public static final Geometry DEFAULT_INSTANCE;
		public static volatile Parser<Geometry> PARSER;
		public static final int POINT_FIELD_NUMBER = 1;
		public static final int POLYGON_FIELD_NUMBER = 3;
		public static final int PRISM_FIELD_NUMBER = 7;
		/**
		 * Typed as Object because it holds whichever shape message shapeCase_ names. It is null
		 * when shapeCase_ is 0, and every cast in this class relies on the two being kept in step.
		 */
		public Object shape_;
		/**
		 * Field number of the held shape, or 0 for none; getShapeCase maps it through
		 * ShapeCase.forNumber.
		 */
		public int shapeCase_ = 0;

		/**
		 * Builder for Geometry. Like the others, it runs copyOnWrite before each forwarded change,
		 * so changing the shape here never alters a Geometry already built.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<Geometry, Builder>
			implements GeometryOrBuilder {

			private Builder() {
				super(Geometry.DEFAULT_INSTANCE);
			}

			/**
			 * Clears only when a LineString is held; if another kind is set, the call leaves it in
			 * place. The other per-kind clears behave the same way for their own case.
			 */
			public Builder clearLineString() {
				copyOnWrite();
				((Geometry) instance).clearLineString();
				return this;
			}

			public Builder clearMultiLineString() {
				copyOnWrite();
				((Geometry) instance).clearMultiLineString();
				return this;
			}

			public Builder clearMultiPoint() {
				copyOnWrite();
				((Geometry) instance).clearMultiPoint();
				return this;
			}

			public Builder clearMultiPolygon() {
				copyOnWrite();
				((Geometry) instance).clearMultiPolygon();
				return this;
			}

			public Builder clearMultiPrism() {
				copyOnWrite();
				((Geometry) instance).clearMultiPrism();
				return this;
			}

			public Builder clearPoint() {
				copyOnWrite();
				((Geometry) instance).clearPoint();
				return this;
			}

			public Builder clearPolygon() {
				copyOnWrite();
				((Geometry) instance).clearPolygon();
				return this;
			}

			public Builder clearPrism() {
				copyOnWrite();
				((Geometry) instance).clearPrism();
				return this;
			}

			/**
			 * Unlike the per-kind clears, this drops the shape whatever its kind.
			 */
			public Builder clearShape() {
				copyOnWrite();
				((Geometry) instance).clearShape();
				return this;
			}

			/**
			 * Shape getters read through to the instance and return that kind's default instance
			 * when another kind, or none, is held.
			 */
			@Override
			public LineString getLineString() {
				return ((Geometry) instance).getLineString();
			}

			@Override
			public MultiLineString getMultiLineString() {
				return ((Geometry) instance).getMultiLineString();
			}

			@Override
			public MultiPoint getMultiPoint() {
				return ((Geometry) instance).getMultiPoint();
			}

			@Override
			public MultiPolygon getMultiPolygon() {
				return ((Geometry) instance).getMultiPolygon();
			}

			@Override
			public MultiPrism getMultiPrism() {
				return ((Geometry) instance).getMultiPrism();
			}

			@Override
			public Point getPoint() {
				return ((Geometry) instance).getPoint();
			}

			@Override
			public Polygon getPolygon() {
				return ((Geometry) instance).getPolygon();
			}

			@Override
			public Prism getPrism() {
				return ((Geometry) instance).getPrism();
			}

			@Override
			public ShapeCase getShapeCase() {
				return ((Geometry) instance).getShapeCase();
			}

			/**
			 * Merging a line string into a held one combines their point lists, while any other
			 * held kind is replaced; the rules are in the private mergeLineString.
			 */
			public Builder mergeLineString(LineString value) {
				copyOnWrite();
				((Geometry) instance).mergeLineString(value);
				return this;
			}

			public Builder mergeMultiLineString(MultiLineString value) {
				copyOnWrite();
				((Geometry) instance).mergeMultiLineString(value);
				return this;
			}

			public Builder mergeMultiPoint(MultiPoint value) {
				copyOnWrite();
				((Geometry) instance).mergeMultiPoint(value);
				return this;
			}

			public Builder mergeMultiPolygon(MultiPolygon value) {
				copyOnWrite();
				((Geometry) instance).mergeMultiPolygon(value);
				return this;
			}

			public Builder mergeMultiPrism(MultiPrism value) {
				copyOnWrite();
				((Geometry) instance).mergeMultiPrism(value);
				return this;
			}

			public Builder mergePoint(Point value) {
				copyOnWrite();
				((Geometry) instance).mergePoint(value);
				return this;
			}

			public Builder mergePolygon(Polygon value) {
				copyOnWrite();
				((Geometry) instance).mergePolygon(value);
				return this;
			}

			public Builder mergePrism(Prism value) {
				copyOnWrite();
				((Geometry) instance).mergePrism(value);
				return this;
			}

			/**
			 * This overload calls build() on the given builder first, so later changes to that
			 * builder do not reach this Geometry.
			 */
			public Builder setLineString(LineString.Builder builderForValue) {
				copyOnWrite();
				((Geometry) instance).setLineString(builderForValue);
				return this;
			}

			public Builder setLineString(LineString value) {
				copyOnWrite();
				((Geometry) instance).setLineString(value);
				return this;
			}

			public Builder setMultiLineString(MultiLineString.Builder builderForValue) {
				copyOnWrite();
				((Geometry) instance).setMultiLineString(builderForValue);
				return this;
			}

			public Builder setMultiLineString(MultiLineString value) {
				copyOnWrite();
				((Geometry) instance).setMultiLineString(value);
				return this;
			}

			public Builder setMultiPoint(MultiPoint.Builder builderForValue) {
				copyOnWrite();
				((Geometry) instance).setMultiPoint(builderForValue);
				return this;
			}

			public Builder setMultiPoint(MultiPoint value) {
				copyOnWrite();
				((Geometry) instance).setMultiPoint(value);
				return this;
			}

			public Builder setMultiPolygon(MultiPolygon.Builder builderForValue) {
				copyOnWrite();
				((Geometry) instance).setMultiPolygon(builderForValue);
				return this;
			}

			public Builder setMultiPolygon(MultiPolygon value) {
				copyOnWrite();
				((Geometry) instance).setMultiPolygon(value);
				return this;
			}

			public Builder setMultiPrism(MultiPrism.Builder builderForValue) {
				copyOnWrite();
				((Geometry) instance).setMultiPrism(builderForValue);
				return this;
			}

			public Builder setMultiPrism(MultiPrism value) {
				copyOnWrite();
				((Geometry) instance).setMultiPrism(value);
				return this;
			}

			public Builder setPoint(Point.Builder builderForValue) {
				copyOnWrite();
				((Geometry) instance).setPoint(builderForValue);
				return this;
			}

			public Builder setPoint(Point value) {
				copyOnWrite();
				((Geometry) instance).setPoint(value);
				return this;
			}

			public Builder setPolygon(Polygon.Builder builderForValue) {
				copyOnWrite();
				((Geometry) instance).setPolygon(builderForValue);
				return this;
			}

			public Builder setPolygon(Polygon value) {
				copyOnWrite();
				((Geometry) instance).setPolygon(value);
				return this;
			}

			public Builder setPrism(Prism.Builder builderForValue) {
				copyOnWrite();
				((Geometry) instance).setPrism(builderForValue);
				return this;
			}

			public Builder setPrism(Prism value) {
				copyOnWrite();
				((Geometry) instance).setPrism(value);
				return this;
			}
		}

		/**
		 * Names the oneof case. Its numbers match the field numbers, but SHAPE_NOT_SET is declared
		 * last, so ordinal() and getNumber() disagree: POINT has ordinal 0 and number 1, while
		 * SHAPE_NOT_SET has ordinal 8 and number 0. Store or compare getNumber(), not ordinal().
		 */
		public enum ShapeCase implements Internal.EnumLite {
			POINT(1),
			LINE_STRING(2),
			POLYGON(3),
			MULTI_POINT(4),
			MULTI_LINE_STRING(5),
			MULTI_POLYGON(6),
			PRISM(7),
			MULTI_PRISM(8),
			SHAPE_NOT_SET(0);

			public final int value;

			ShapeCase(int value) {
				this.value = value;
			}

			/**
			 * Maps 0 to 8 to a case and any other number to null, so a caller decoding numbers
			 * from elsewhere must check for null.
			 */
			public static ShapeCase forNumber(int value) {
				switch (value) {
					case 0:
						return SHAPE_NOT_SET;
					case 1:
						return POINT;
					case 2:
						return LINE_STRING;
					case 3:
						return POLYGON;
					case 4:
						return MULTI_POINT;
					case 5:
						return MULTI_LINE_STRING;
					case 6:
						return MULTI_POLYGON;
					case 7:
						return PRISM;
					case 8:
						return MULTI_PRISM;
					default:
						return null;
				}
			}

			/**
			 * Deprecated alias of forNumber, with the same null result for unknown numbers.
			 */
			@Deprecated
			public static ShapeCase valueOf(int value) {
				return forNumber(value);
			}

			@Override
			public int getNumber() {
				return this.value;
			}
		}

		static {
			// Same rule as the other types: assign, then freeze. The default holds no shape, since
			// shapeCase_ starts at 0 and shape_ at null.
			Geometry defaultInstance = new Geometry();
			DEFAULT_INSTANCE = defaultInstance;
			defaultInstance.makeImmutable();
		}

		/**
		 * Drops the object and resets the case together, keeping shape_ null whenever the case is
		 * 0.
		 */
		private void clearLineString() {
			if (this.shapeCase_ == 2) {
				this.shapeCase_ = 0;
				this.shape_ = null;
			}
		}

		private void clearMultiLineString() {
			if (this.shapeCase_ == 5) {
				this.shapeCase_ = 0;
				this.shape_ = null;
			}
		}

		private void clearMultiPoint() {
			if (this.shapeCase_ == 4) {
				this.shapeCase_ = 0;
				this.shape_ = null;
			}
		}

		private void clearMultiPolygon() {
			if (this.shapeCase_ == 6) {
				this.shapeCase_ = 0;
				this.shape_ = null;
			}
		}

		private void clearMultiPrism() {
			if (this.shapeCase_ == 8) {
				this.shapeCase_ = 0;
				this.shape_ = null;
			}
		}

		private void clearPoint() {
			if (this.shapeCase_ == 1) {
				this.shapeCase_ = 0;
				this.shape_ = null;
			}
		}

		private void clearPolygon() {
			if (this.shapeCase_ == 3) {
				this.shapeCase_ = 0;
				this.shape_ = null;
			}
		}

		private void clearPrism() {
			if (this.shapeCase_ == 7) {
				this.shapeCase_ = 0;
				this.shape_ = null;
			}
		}

		/**
		 * Resets both fields unconditionally; it is the one clear that works for any kind.
		 */
		private void clearShape() {
			this.shapeCase_ = 0;
			this.shape_ = null;
		}

		public static Geometry getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * If a different kind or the shared empty LineString is held, value simply replaces it.
		 * Otherwise the held line string is copied into a builder, value is merged in, and
		 * buildPartial keeps the result: held points A, B merged with C, D give A, B, C, D.
		 */
		private void mergeLineString(LineString value) {
			// The identity check against the default instance skips a merge whose result would
			// equal value anyway.
			if (this.shapeCase_ != 2 || this.shape_ == LineString.getDefaultInstance()) {
				this.shape_ = value;
			} else {
				this.shape_ = ((LineString.Builder)
					LineString.newBuilder((LineString) this.shape_).mergeFrom(value))
					.buildPartial();
			}
			// The case is set after shape_, so both agree once the method returns.
			this.shapeCase_ = 2;
		}

		/**
		 * Same rule as mergeLineString for case 5; merging two MultiLineStrings appends the
		 * incoming line strings after the held ones.
		 */
		private void mergeMultiLineString(MultiLineString value) {
			if (this.shapeCase_ != 5
				|| this.shape_ == MultiLineString.getDefaultInstance()) {
				this.shape_ = value;
			} else {
				this.shape_ = ((MultiLineString.Builder)
					MultiLineString.newBuilder((MultiLineString) this.shape_).mergeFrom(value))
					.buildPartial();
			}
			this.shapeCase_ = 5;
		}

		/**
		 * Same rule for case 4; the incoming points are appended after the held ones.
		 */
		private void mergeMultiPoint(MultiPoint value) {
			if (this.shapeCase_ != 4 || this.shape_ == MultiPoint.getDefaultInstance()) {
				this.shape_ = value;
			} else {
				this.shape_ = ((MultiPoint.Builder)
					MultiPoint.newBuilder((MultiPoint) this.shape_).mergeFrom(value))
					.buildPartial();
			}
			this.shapeCase_ = 4;
		}

		/**
		 * Same rule for case 6; the incoming polygons are appended after the held ones.
		 */
		private void mergeMultiPolygon(MultiPolygon value) {
			if (this.shapeCase_ != 6
				|| this.shape_ == MultiPolygon.getDefaultInstance()) {
				this.shape_ = value;
			} else {
				this.shape_ = ((MultiPolygon.Builder)
					MultiPolygon.newBuilder((MultiPolygon) this.shape_).mergeFrom(value))
					.buildPartial();
			}
			this.shapeCase_ = 6;
		}

		/**
		 * Same rule for case 8; the incoming prisms are appended after the held ones.
		 */
		private void mergeMultiPrism(MultiPrism value) {
			if (this.shapeCase_ != 8 || this.shape_ == MultiPrism.getDefaultInstance()) {
				this.shape_ = value;
			} else {
				this.shape_ = ((MultiPrism.Builder)
					MultiPrism.newBuilder((MultiPrism) this.shape_).mergeFrom(value))
					.buildPartial();
			}
			this.shapeCase_ = 8;
		}

		/**
		 * For a held Point, merging takes each non-zero field of value and keeps the rest: a held
		 * latitude 1 and longitude 2 merged with latitude 0 and longitude 5 gives latitude 1 and
		 * longitude 5.
		 */
		private void mergePoint(Point value) {
			if (this.shapeCase_ != 1 || this.shape_ == Point.getDefaultInstance()) {
				this.shape_ = value;
			} else {
				this.shape_ = ((Point.Builder)
					Point.newBuilder((Point) this.shape_).mergeFrom(value)).buildPartial();
			}
			this.shapeCase_ = 1;
		}

		/**
		 * For a held Polygon, merging combines the exterior rings through their own merge and
		 * appends the interior rings.
		 */
		private void mergePolygon(Polygon value) {
			if (this.shapeCase_ != 3 || this.shape_ == Polygon.getDefaultInstance()) {
				this.shape_ = value;
			} else {
				this.shape_ = ((Polygon.Builder)
					Polygon.newBuilder((Polygon) this.shape_).mergeFrom(value)).buildPartial();
			}
			this.shapeCase_ = 3;
		}

		/**
		 * For a held Prism, merging combines the polygons and takes each non-zero clearance from
		 * value.
		 */
		private void mergePrism(Prism value) {
			if (this.shapeCase_ != 7 || this.shape_ == Prism.getDefaultInstance()) {
				this.shape_ = value;
			} else {
				this.shape_ = ((Prism.Builder)
					Prism.newBuilder((Prism) this.shape_).mergeFrom(value)).buildPartial();
			}
			this.shapeCase_ = 7;
		}

		/**
		 * Builder whose Geometry holds no shape until a setter or merge is called.
		 */
		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Copies the prototype's shape, whatever its kind, into a new builder, along with its
		 * case.
		 */
		public static Builder newBuilder(Geometry prototype) {
			return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
		}

		/**
		 * The parse entry points behave like BoundingBox's: the delimited forms read a length
		 * prefix first, and the others consume the whole input as one Geometry.
		 */
		public static Geometry parseDelimitedFrom(InputStream input) throws IOException {
			return (Geometry) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static Geometry parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (Geometry) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Geometry parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return (Geometry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static Geometry parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (Geometry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Geometry parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
			return (Geometry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static Geometry parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (Geometry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Geometry parseFrom(InputStream input) throws IOException {
			return (Geometry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static Geometry parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (Geometry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Geometry parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (Geometry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static Geometry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (Geometry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		/**
		 * Same lazily created parser pattern as the other types.
		 */
		public static Parser<Geometry> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Builds the given builder and stores the result as the held shape, replacing any kind; a
		 * null builder fails with NullPointerException at build() before anything changes.
		 */
		private void setLineString(LineString.Builder builderForValue) {
			this.shape_ = builderForValue.build();
			this.shapeCase_ = 2;
		}

		/**
		 * The explicit null check leaves shape_ and shapeCase_ unchanged when the call fails.
		 */
		private void setLineString(LineString value) {
			if (value != null) {
				this.shape_ = value;
				this.shapeCase_ = 2;
				return;
			}
			throw new NullPointerException();
		}

		private void setMultiLineString(MultiLineString.Builder builderForValue) {
			this.shape_ = builderForValue.build();
			this.shapeCase_ = 5;
		}

		private void setMultiLineString(MultiLineString value) {
			if (value != null) {
				this.shape_ = value;
				this.shapeCase_ = 5;
				return;
			}
			throw new NullPointerException();
		}

		private void setMultiPoint(MultiPoint.Builder builderForValue) {
			this.shape_ = builderForValue.build();
			this.shapeCase_ = 4;
		}

		private void setMultiPoint(MultiPoint value) {
			if (value != null) {
				this.shape_ = value;
				this.shapeCase_ = 4;
				return;
			}
			throw new NullPointerException();
		}

		private void setMultiPolygon(MultiPolygon.Builder builderForValue) {
			this.shape_ = builderForValue.build();
			this.shapeCase_ = 6;
		}

		private void setMultiPolygon(MultiPolygon value) {
			if (value != null) {
				this.shape_ = value;
				this.shapeCase_ = 6;
				return;
			}
			throw new NullPointerException();
		}

		private void setMultiPrism(MultiPrism.Builder builderForValue) {
			this.shape_ = builderForValue.build();
			this.shapeCase_ = 8;
		}

		private void setMultiPrism(MultiPrism value) {
			if (value != null) {
				this.shape_ = value;
				this.shapeCase_ = 8;
				return;
			}
			throw new NullPointerException();
		}

		/**
		 * Point variant of the builder overload; build() freezes a separate message, so the caller
		 * may go on using its builder.
		 */
		private void setPoint(Point.Builder builderForValue) {
			this.shape_ = builderForValue.build();
			this.shapeCase_ = 1;
		}

		private void setPoint(Point value) {
			if (value != null) {
				this.shape_ = value;
				this.shapeCase_ = 1;
				return;
			}
			throw new NullPointerException();
		}

		private void setPolygon(Polygon.Builder builderForValue) {
			this.shape_ = builderForValue.build();
			this.shapeCase_ = 3;
		}

		private void setPolygon(Polygon value) {
			if (value != null) {
				this.shape_ = value;
				this.shapeCase_ = 3;
				return;
			}
			throw new NullPointerException();
		}

		private void setPrism(Prism.Builder builderForValue) {
			this.shape_ = builderForValue.build();
			this.shapeCase_ = 7;
		}

		private void setPrism(Prism value) {
			if (value != null) {
				this.shape_ = value;
				this.shapeCase_ = 7;
				return;
			}
			throw new NullPointerException();
		}

		/**
		 * Same case layout as the other messages; only the visiting and reading cases differ,
		 * because both must respect the oneof.
		 */
		@Override
		public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
			// z is shared by every branch of the visiting switch; one call takes exactly one
			// branch, so it starts true and is cleared at most once.
			boolean z = true;
			Point.Builder subBuilder;
			// dispatch on the ordinal of the lite runtime's method selector
			switch (method.ordinal()) {
				case 0:
					return DEFAULT_INSTANCE;
				case 1: {
					GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
					Geometry other = (Geometry) arg1;
					// Only the other message's kind is examined. This side's flag says whether it
					// already holds that same kind, which lets a merge combine the two shapes
					// instead of taking the other's.
					switch (other.getShapeCase()) {
						case POINT:
							// Under a merge, true here means both hold a Point and the visitor
							// merges them; false means the other's Point is taken as is. The seven
							// branches below apply the same test with their own case numbers.
							if (this.shapeCase_ != 1) {
								z = false;
							}
							this.shape_ = visitor.visitOneofMessage(z, this.shape_, other.shape_);
							break;
						case LINE_STRING:
							if (this.shapeCase_ != 2) {
								z = false;
							}
							this.shape_ = visitor.visitOneofMessage(z, this.shape_, other.shape_);
							break;
						case POLYGON:
							if (this.shapeCase_ != 3) {
								z = false;
							}
							this.shape_ = visitor.visitOneofMessage(z, this.shape_, other.shape_);
							break;
						case MULTI_POINT:
							if (this.shapeCase_ != 4) {
								z = false;
							}
							this.shape_ = visitor.visitOneofMessage(z, this.shape_, other.shape_);
							break;
						case MULTI_LINE_STRING:
							if (this.shapeCase_ != 5) {
								z = false;
							}
							this.shape_ = visitor.visitOneofMessage(z, this.shape_, other.shape_);
							break;
						case MULTI_POLYGON:
							if (this.shapeCase_ != 6) {
								z = false;
							}
							this.shape_ = visitor.visitOneofMessage(z, this.shape_, other.shape_);
							break;
						case PRISM:
							if (this.shapeCase_ != 7) {
								z = false;
							}
							this.shape_ = visitor.visitOneofMessage(z, this.shape_, other.shape_);
							break;
						case MULTI_PRISM:
							if (this.shapeCase_ != 8) {
								z = false;
							}
							this.shape_ = visitor.visitOneofMessage(z, this.shape_, other.shape_);
							break;
						// The other message holds nothing; here the flag says whether this side
						// holds any shape at all.
						case SHAPE_NOT_SET:
							if (this.shapeCase_ == 0) {
								z = false;
							}
							visitor.visitOneofNotSet(z);
							break;
						default:
							break;
					}
					// visitOneofMessage returns only the object, so a merge copies the other's
					// case number here; when the other holds nothing, this Geometry keeps its own
					// case and shape.
					if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE && other.shapeCase_ != 0) {
						this.shapeCase_ = other.shapeCase_;
					}
					return this;
				}
				// Reads shapes by tag. Each tag is field number × 8 + 2 for length-delimited data:
				// 10 Point, 18 LineString, 26 Polygon, 34 MultiPoint, 42 MultiLineString, 50
				// MultiPolygon, 58 Prism, 66 MultiPrism.
				case 2: {
					com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
					ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
					boolean done = false;
					while (!done) {
						try {
							int tag = input.readTag();
							if (tag == 0) {
								done = true;
							} else if (tag != 10) {
								// Every tag except 10 takes this branch; tag 10 is handled in the
								// else branch at the bottom.
								Object subBuilder2;
								if (tag == 18) {
									// A second LineString on the wire merges into the one already
									// held, following the protobuf rule for repeated singular
									// message fields; a held shape of a different kind is dropped
									// instead.
									if (this.shapeCase_ == 2) {
										subBuilder2 = (LineString.Builder) ((LineString) this.shape_).toBuilder();
									} else {
										subBuilder2 = null;
									}
									// readMessage reads a length prefix and parses exactly that
									// many bytes with LineString's parser.
									this.shape_ = input.readMessage(LineString.parser(), extensionRegistry);
									if (subBuilder2 != null) {
										((LineString.Builder) subBuilder2).mergeFrom((LineString) this.shape_);
										this.shape_ = ((LineString.Builder) subBuilder2).buildPartial();
									}
									this.shapeCase_ = 2;
								} else if (tag == 26) {
									// The replace path in practice: a Point followed by a Polygon
									// on the wire leaves only the Polygon, with shapeCase_ at 3.
									if (this.shapeCase_ == 3) {
										subBuilder2 = (Polygon.Builder) ((Polygon) this.shape_).toBuilder();
									} else {
										subBuilder2 = null;
									}
									this.shape_ = input.readMessage(Polygon.parser(), extensionRegistry);
									if (subBuilder2 != null) {
										((Polygon.Builder) subBuilder2).mergeFrom((Polygon) this.shape_);
										this.shape_ = ((Polygon.Builder) subBuilder2).buildPartial();
									}
									this.shapeCase_ = 3;
								} else if (tag == 34) {
									if (this.shapeCase_ == 4) {
										subBuilder2 = (MultiPoint.Builder) ((MultiPoint) this.shape_).toBuilder();
									} else {
										subBuilder2 = null;
									}
									this.shape_ = input.readMessage(MultiPoint.parser(), extensionRegistry);
									if (subBuilder2 != null) {
										((MultiPoint.Builder) subBuilder2).mergeFrom((MultiPoint) this.shape_);
										this.shape_ = ((MultiPoint.Builder) subBuilder2).buildPartial();
									}
									this.shapeCase_ = 4;
								} else if (tag == 42) {
									if (this.shapeCase_ == 5) {
										subBuilder2 = (MultiLineString.Builder)
											((MultiLineString) this.shape_).toBuilder();
									} else {
										subBuilder2 = null;
									}
									this.shape_ = input.readMessage(MultiLineString.parser(),
										extensionRegistry);
									if (subBuilder2 != null) {
										((MultiLineString.Builder) subBuilder2)
											.mergeFrom((MultiLineString) this.shape_);
										this.shape_ = ((MultiLineString.Builder) subBuilder2)
											.buildPartial();
									}
									this.shapeCase_ = 5;
								} else if (tag == 50) {
									if (this.shapeCase_ == 6) {
										subBuilder2 = (MultiPolygon.Builder)
											((MultiPolygon) this.shape_).toBuilder();
									} else {
										subBuilder2 = null;
									}
									this.shape_ = input.readMessage(MultiPolygon.parser(), extensionRegistry);
									if (subBuilder2 != null) {
										((MultiPolygon.Builder) subBuilder2)
											.mergeFrom((MultiPolygon) this.shape_);
										this.shape_ = ((MultiPolygon.Builder) subBuilder2)
											.buildPartial();
									}
									this.shapeCase_ = 6;
								} else if (tag == 58) {
									if (this.shapeCase_ == 7) {
										subBuilder2 = (Prism.Builder) ((Prism) this.shape_).toBuilder();
									} else {
										subBuilder2 = null;
									}
									this.shape_ = input.readMessage(Prism.parser(), extensionRegistry);
									if (subBuilder2 != null) {
										((Prism.Builder) subBuilder2).mergeFrom((Prism) this.shape_);
										this.shape_ = ((Prism.Builder) subBuilder2).buildPartial();
									}
									this.shapeCase_ = 7;
								} else if (tag == 66) {
									if (this.shapeCase_ == 8) {
										subBuilder2 = (MultiPrism.Builder)
											((MultiPrism) this.shape_).toBuilder();
									} else {
										subBuilder2 = null;
									}
									this.shape_ = input.readMessage(MultiPrism.parser(), extensionRegistry);
									if (subBuilder2 != null) {
										((MultiPrism.Builder) subBuilder2)
											.mergeFrom((MultiPrism) this.shape_);
										this.shape_ = ((MultiPrism.Builder) subBuilder2)
											.buildPartial();
									}
									this.shapeCase_ = 8;
								} else if (!input.skipField(tag)) {
									done = true;
								}
							} else {
								// Tag 10 is field 1: merge into a held Point, otherwise replace
								// whatever was held.
								if (this.shapeCase_ == 1) {
									subBuilder = (Point.Builder) ((Point) this.shape_).toBuilder();
								} else {
									subBuilder = null;
								}
								this.shape_ = input.readMessage(Point.parser(), extensionRegistry);
								if (subBuilder != null) {
									subBuilder.mergeFrom((Point) this.shape_);
									this.shape_ = subBuilder.buildPartial();
								}
								this.shapeCase_ = 1;
							}
						} catch (InvalidProtocolBufferException e) {
							throw new RuntimeException(e);
						} catch (IOException e2) {
							throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
						}
					}
					break;
				}
				// Geometry has no repeated field of its own, so there is nothing to freeze.
				case 3:
					return null;
				case 4:
					return new Geometry();
				case 5:
					return new Builder();
				case 6:
					break;
				case 7:
					if (PARSER == null) {
						synchronized (Geometry.class) {
							if (PARSER == null) {
								PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							}
						}
					}
					return PARSER;
				default:
					throw new UnsupportedOperationException();
			}
			// As in the other types, the read case ends here and returns the default, while the
			// data stays in this instance.
			return DEFAULT_INSTANCE;
		}

		/**
		 * Returns the held line string only when shapeCase_ is 2. Any other state gives the empty
		 * default, so check getShapeCase to tell an empty held shape from none.
		 */
		@Override
		public LineString getLineString() {
			if (this.shapeCase_ == 2) {
				return (LineString) this.shape_;
			}
			return LineString.getDefaultInstance();
		}

		@Override
		public MultiLineString getMultiLineString() {
			if (this.shapeCase_ == 5) {
				return (MultiLineString) this.shape_;
			}
			return MultiLineString.getDefaultInstance();
		}

		@Override
		public MultiPoint getMultiPoint() {
			if (this.shapeCase_ == 4) {
				return (MultiPoint) this.shape_;
			}
			return MultiPoint.getDefaultInstance();
		}

		@Override
		public MultiPolygon getMultiPolygon() {
			if (this.shapeCase_ == 6) {
				return (MultiPolygon) this.shape_;
			}
			return MultiPolygon.getDefaultInstance();
		}

		@Override
		public MultiPrism getMultiPrism() {
			if (this.shapeCase_ == 8) {
				return (MultiPrism) this.shape_;
			}
			return MultiPrism.getDefaultInstance();
		}

		/**
		 * A default Point reads as latitude 0 and longitude 0; compare getShapeCase with POINT to
		 * know whether a point was really set.
		 */
		@Override
		public Point getPoint() {
			if (this.shapeCase_ == 1) {
				return (Point) this.shape_;
			}
			return Point.getDefaultInstance();
		}

		@Override
		public Polygon getPolygon() {
			if (this.shapeCase_ == 3) {
				return (Polygon) this.shape_;
			}
			return Polygon.getDefaultInstance();
		}

		@Override
		public Prism getPrism() {
			if (this.shapeCase_ == 7) {
				return (Prism) this.shape_;
			}
			return Prism.getDefaultInstance();
		}

		/**
		 * At most one branch adds, because shapeCase_ holds a single value. For a held Point with
		 * latitude and longitude non-zero, the Point is 18 bytes and the Geometry is 1 tag byte +
		 * 1 length byte + 18 = 20. No shape gives 0.
		 */
		@Override
		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			int size2 = 0;
			if (this.shapeCase_ == 1) {
				size2 = 0 + com.google.protobuf.CodedOutputStream.computeMessageSize(1, (Point) this.shape_);
			}
			if (this.shapeCase_ == 2) {
				size2 += com.google.protobuf.CodedOutputStream.computeMessageSize(2, (LineString) this.shape_);
			}
			if (this.shapeCase_ == 3) {
				size2 += com.google.protobuf.CodedOutputStream.computeMessageSize(3, (Polygon) this.shape_);
			}
			if (this.shapeCase_ == 4) {
				size2 += com.google.protobuf.CodedOutputStream.computeMessageSize(4, (MultiPoint) this.shape_);
			}
			if (this.shapeCase_ == 5) {
				size2 += com.google.protobuf.CodedOutputStream.computeMessageSize(5, (MultiLineString) this.shape_);
			}
			if (this.shapeCase_ == 6) {
				size2 += com.google.protobuf.CodedOutputStream.computeMessageSize(6, (MultiPolygon) this.shape_);
			}
			if (this.shapeCase_ == 7) {
				size2 += com.google.protobuf.CodedOutputStream.computeMessageSize(7, (Prism) this.shape_);
			}
			if (this.shapeCase_ == 8) {
				size2 += com.google.protobuf.CodedOutputStream.computeMessageSize(8, (MultiPrism) this.shape_);
			}
			this.memoizedSerializedSize = size2;
			return size2;
		}

		/**
		 * Maps shapeCase_ through forNumber; this class stores only 0 to 8 in shapeCase_, and
		 * forNumber maps all of those.
		 */
		@Override
		public ShapeCase getShapeCase() {
			return ShapeCase.forNumber(this.shapeCase_);
		}

		/**
		 * Writes the held shape under its own field number, and nothing when shapeCase_ is 0,
		 * matching getSerializedSize.
		 */
		@Override
		public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			if (this.shapeCase_ == 1) {
				output.writeMessage(1, (Point) this.shape_);
			}
			if (this.shapeCase_ == 2) {
				output.writeMessage(2, (LineString) this.shape_);
			}
			if (this.shapeCase_ == 3) {
				output.writeMessage(3, (Polygon) this.shape_);
			}
			if (this.shapeCase_ == 4) {
				output.writeMessage(4, (MultiPoint) this.shape_);
			}
			if (this.shapeCase_ == 5) {
				output.writeMessage(5, (MultiLineString) this.shape_);
			}
			if (this.shapeCase_ == 6) {
				output.writeMessage(6, (MultiPolygon) this.shape_);
			}
			if (this.shapeCase_ == 7) {
				output.writeMessage(7, (Prism) this.shape_);
			}
			if (this.shapeCase_ == 8) {
				output.writeMessage(8, (MultiPrism) this.shape_);
			}
		}
	}

	/**
	 * Ordered list of Polygon messages under field 1. Order is kept through writing, reading and
	 * merging, and duplicates are allowed.
	 */
	public static final class MultiPolygon extends GeneratedMessageLite<MultiPolygon, MultiPolygon.Builder>
		implements MultiPolygonOrBuilder {

		public static final MultiPolygon DEFAULT_INSTANCE;
		public static volatile Parser<MultiPolygon> PARSER;
		public static final int POLYGON_FIELD_NUMBER = 1;
		/**
		 * Starts as the shared empty immutable list; ensurePolygonIsMutable swaps in a private
		 * copy before the first change.
		 */
		public Internal.ProtobufList<Polygon> polygon_ = GeneratedMessageLite.emptyProtobufList();

		/**
		 * Builder for MultiPolygon. Methods that take an index follow java.util.List rules and
		 * throw IndexOutOfBoundsException for a bad index.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<MultiPolygon, Builder>
			implements MultiPolygonOrBuilder {

			private Builder() {
				super(MultiPolygon.DEFAULT_INSTANCE);
			}

			/**
			 * Appends every element of values in iteration order after the existing polygons.
			 */
			public Builder addAllPolygon(Iterable<? extends Polygon> values) {
				copyOnWrite();
				((MultiPolygon) instance).addAllPolygon(values);
				return this;
			}

			/**
			 * Inserts at index and shifts later polygons right; an index equal to the count
			 * appends.
			 */
			public Builder addPolygon(int index, Polygon.Builder builderForValue) {
				copyOnWrite();
				((MultiPolygon) instance).addPolygon(index, builderForValue);
				return this;
			}

			public Builder addPolygon(int index, Polygon value) {
				copyOnWrite();
				((MultiPolygon) instance).addPolygon(index, value);
				return this;
			}

			/**
			 * Builds the given builder and appends the result; later changes to that builder are
			 * not seen here.
			 */
			public Builder addPolygon(Polygon.Builder builderForValue) {
				copyOnWrite();
				((MultiPolygon) instance).addPolygon(builderForValue);
				return this;
			}

			public Builder addPolygon(Polygon value) {
				copyOnWrite();
				((MultiPolygon) instance).addPolygon(value);
				return this;
			}

			public Builder clearPolygon() {
				copyOnWrite();
				((MultiPolygon) instance).clearPolygon();
				return this;
			}

			@Override
			public Polygon getPolygon(int index) {
				return ((MultiPolygon) instance).getPolygon(index);
			}

			@Override
			public int getPolygonCount() {
				return ((MultiPolygon) instance).getPolygonCount();
			}

			/**
			 * Returns a read-only view of the list the instance holds at this moment. A later
			 * change can replace that list, as clearPolygon or the copy on first write do, so read
			 * it again after making changes.
			 */
			@Override
			public List<Polygon> getPolygonList() {
				return Collections.unmodifiableList(((MultiPolygon) instance).getPolygonList());
			}

			/**
			 * Removes by position and shifts later polygons left.
			 */
			public Builder removePolygon(int index) {
				copyOnWrite();
				((MultiPolygon) instance).removePolygon(index);
				return this;
			}

			/**
			 * Replaces the polygon at an existing index; the count stays the same.
			 */
			public Builder setPolygon(int index, Polygon.Builder builderForValue) {
				copyOnWrite();
				((MultiPolygon) instance).setPolygon(index, builderForValue);
				return this;
			}

			public Builder setPolygon(int index, Polygon value) {
				copyOnWrite();
				((MultiPolygon) instance).setPolygon(index, value);
				return this;
			}
		}

		static {
			// makeImmutable also freezes the empty list through the freezing case of
			// dynamicMethod, so the shared default rejects additions.
			MultiPolygon defaultInstance = new MultiPolygon();
			DEFAULT_INSTANCE = defaultInstance;
			defaultInstance.makeImmutable();
		}

		/**
		 * Makes the list mutable first, then appends through AbstractMessageLite.addAll.
		 */
		private void addAllPolygon(Iterable<? extends Polygon> values) {
			ensurePolygonIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(values, this.polygon_);
		}

		private void addPolygon(int index, Polygon.Builder builderForValue) {
			ensurePolygonIsMutable();
			this.polygon_.add(index, builderForValue.build());
		}

		/**
		 * The null check comes before the copy, so a rejected call leaves the list as it was.
		 */
		private void addPolygon(int index, Polygon value) {
			if (value != null) {
				ensurePolygonIsMutable();
				this.polygon_.add(index, value);
				return;
			}
			throw new NullPointerException();
		}

		private void addPolygon(Polygon.Builder builderForValue) {
			ensurePolygonIsMutable();
			this.polygon_.add(builderForValue.build());
		}

		private void addPolygon(Polygon value) {
			if (value != null) {
				ensurePolygonIsMutable();
				this.polygon_.add(value);
				return;
			}
			throw new NullPointerException();
		}

		/**
		 * Swaps in the shared empty list instead of clearing in place, so a list returned earlier
		 * by getPolygonList keeps its elements.
		 */
		private void clearPolygon() {
			this.polygon_ = GeneratedMessageLite.emptyProtobufList();
		}

		/**
		 * Copy on first write: a frozen or shared list, such as the empty default or one frozen by
		 * build(), is replaced by a mutable copy, while an already modifiable list is reused.
		 */
		private void ensurePolygonIsMutable() {
			Internal.ProtobufList<Polygon> tmp = this.polygon_;
			if (!tmp.isModifiable()) {
				this.polygon_ = GeneratedMessageLite.mutableCopy(tmp);
			}
		}

		public static MultiPolygon getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(MultiPolygon prototype) {
			return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
		}

		public static MultiPolygon parseDelimitedFrom(InputStream input) throws IOException {
			return (MultiPolygon) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static MultiPolygon parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (MultiPolygon) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static MultiPolygon parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return (MultiPolygon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static MultiPolygon parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (MultiPolygon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static MultiPolygon parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
			return (MultiPolygon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static MultiPolygon parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (MultiPolygon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static MultiPolygon parseFrom(InputStream input) throws IOException {
			return (MultiPolygon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static MultiPolygon parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (MultiPolygon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static MultiPolygon parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (MultiPolygon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static MultiPolygon parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (MultiPolygon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Parser<MultiPolygon> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Goes through ensurePolygonIsMutable like every other change, since the current list may
		 * be frozen.
		 */
		private void removePolygon(int index) {
			ensurePolygonIsMutable();
			this.polygon_.remove(index);
		}

		private void setPolygon(int index, Polygon.Builder builderForValue) {
			ensurePolygonIsMutable();
			this.polygon_.set(index, builderForValue.build());
		}

		private void setPolygon(int index, Polygon value) {
			if (value != null) {
				ensurePolygonIsMutable();
				this.polygon_.set(index, value);
				return;
			}
			throw new NullPointerException();
		}

		/**
		 * Same case layout as the scalar types; the visiting, reading and freezing cases work on
		 * the one polygon list.
		 */
		@Override
		public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
			// dispatch on the ordinal of the lite runtime's method selector
			switch (method.ordinal()) {
				case 0:
					return DEFAULT_INSTANCE;
				// Visiting hands both lists to the visitor; under a merge, the other's polygons
				// are appended after this message's, so [P1] merged with [P2, P3] gives [P1, P2,
				// P3].
				case 1:
					this.polygon_ = ((GeneratedMessageLite.Visitor) arg0).visitList(this.polygon_,
						((MultiPolygon) arg1).polygon_);
					return this;
				// Each tag 10, which is field 1 as (1 << 3) | 2, appends one polygon, so polygons
				// arrive in wire order; unknown tags are skipped.
				case 2: {
					com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
					ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
					boolean done = false;
					while (!done) {
						try {
							int tag = input.readTag();
							if (tag == 0) {
								done = true;
							} else if (tag == 10) {
								// The list may still be the frozen empty default, so it is copied
								// before the first add.
								if (!this.polygon_.isModifiable()) {
									this.polygon_ = GeneratedMessageLite.mutableCopy(this.polygon_);
								}
								this.polygon_.add(input.readMessage(Polygon.parser(), extensionRegistry));
							} else if (!input.skipField(tag)) {
								done = true;
							}
						} catch (InvalidProtocolBufferException e) {
							throw new RuntimeException(e);
						} catch (IOException e2) {
							throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
						}
					}
					break;
				}
				case 3:
					// Freezing makes the list reject further changes; the runtime runs this case
					// when the message is built, so a built MultiPolygon cannot gain or lose
					// polygons.
					this.polygon_.makeImmutable();
					return null;
				case 4:
					return new MultiPolygon();
				case 5:
					return new Builder();
				case 6:
					break;
				case 7:
					if (PARSER == null) {
						synchronized (MultiPolygon.class) {
							if (PARSER == null) {
								PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							}
						}
					}
					return PARSER;
				default:
					throw new UnsupportedOperationException();
			}
			return DEFAULT_INSTANCE;
		}

		@Override
		public Polygon getPolygon(int index) {
			return (Polygon) this.polygon_.get(index);
		}

		@Override
		public int getPolygonCount() {
			return this.polygon_.size();
		}

		/**
		 * Returns the backing list itself, not a copy; on a built message it is frozen and rejects
		 * changes.
		 */
		@Override
		public List<Polygon> getPolygonList() {
			return this.polygon_;
		}

		/**
		 * Returns the same element as getPolygon, typed as the read interface.
		 */
		public PolygonOrBuilder getPolygonOrBuilder(int index) {
			return (PolygonOrBuilder) this.polygon_.get(index);
		}

		public List<? extends PolygonOrBuilder> getPolygonOrBuilderList() {
			return this.polygon_;
		}

		/**
		 * Each polygon adds 1 tag byte, a varint of its size and its own bytes. Two polygons of 30
		 * and 200 bytes give (1 + 1 + 30) + (1 + 2 + 200) = 235, since 200 needs a two-byte
		 * varint; an empty list gives 0.
		 */
		@Override
		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			int size2 = 0;
			for (int i = 0; i < this.polygon_.size(); i++) {
				size2 += com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.polygon_.get(i));
			}
			this.memoizedSerializedSize = size2;
			return size2;
		}

		/**
		 * Writes polygons in list order, each as its own field-1 record, matching the size sum.
		 */
		@Override
		public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			for (int i = 0; i < this.polygon_.size(); i++) {
				output.writeMessage(1, this.polygon_.get(i));
			}
		}
	}

	/**
	 * Ordered list of LineString messages under field 1, with the same list mechanics as
	 * MultiPolygon: a shared empty list at first, a copy on first write, and frozen on build.
	 */
	public static final class MultiLineString
		extends GeneratedMessageLite<MultiLineString, MultiLineString.Builder> implements MultiLineStringOrBuilder {

		public static final int LINE_STRING_FIELD_NUMBER = 1;
		public static final MultiLineString DEFAULT_INSTANCE;
		public static volatile Parser<MultiLineString> PARSER;
		/**
		 * Begins as the shared empty list and is replaced, never edited, until
		 * ensureLineStringIsMutable has made a private copy.
		 */
		public Internal.ProtobufList<LineString> lineString_ = GeneratedMessageLite.emptyProtobufList();

		/**
		 * Builder for MultiLineString; each change runs copyOnWrite first, then edits the
		 * instance's list by index or at the end.
		 */
		public static final class Builder
			extends GeneratedMessageLite.Builder<MultiLineString, Builder> implements MultiLineStringOrBuilder {

			private Builder() {
				super(MultiLineString.DEFAULT_INSTANCE);
			}

			/**
			 * Appends all of values in iteration order, after any line strings already present.
			 */
			public Builder addAllLineString(Iterable<? extends LineString> values) {
				copyOnWrite();
				((MultiLineString) instance).addAllLineString(values);
				return this;
			}

			/**
			 * Builds the given builder and inserts the result at index; index may equal the count
			 * to append.
			 */
			public Builder addLineString(int index, LineString.Builder builderForValue) {
				copyOnWrite();
				((MultiLineString) instance).addLineString(index, builderForValue);
				return this;
			}

			public Builder addLineString(int index, LineString value) {
				copyOnWrite();
				((MultiLineString) instance).addLineString(index, value);
				return this;
			}

			public Builder addLineString(LineString.Builder builderForValue) {
				copyOnWrite();
				((MultiLineString) instance).addLineString(builderForValue);
				return this;
			}

			public Builder addLineString(LineString value) {
				copyOnWrite();
				((MultiLineString) instance).addLineString(value);
				return this;
			}

			public Builder clearLineString() {
				copyOnWrite();
				((MultiLineString) instance).clearLineString();
				return this;
			}

			@Override
			public LineString getLineString(int index) {
				return ((MultiLineString) instance).getLineString(index);
			}

			@Override
			public int getLineStringCount() {
				return ((MultiLineString) instance).getLineStringCount();
			}

			/**
			 * Read-only view over the list held now; a later clear or first write can swap that
			 * list, so the view may not follow subsequent changes.
			 */
			@Override
			public List<LineString> getLineStringList() {
				return Collections
					.unmodifiableList(((MultiLineString) instance).getLineStringList());
			}

			/**
			 * Removes by position; the indexes of later line strings drop by one.
			 */
			public Builder removeLineString(int index) {
				copyOnWrite();
				((MultiLineString) instance).removeLineString(index);
				return this;
			}

			public Builder setLineString(int index, LineString.Builder builderForValue) {
				copyOnWrite();
				((MultiLineString) instance).setLineString(index, builderForValue);
				return this;
			}

			public Builder setLineString(int index, LineString value) {
				copyOnWrite();
				((MultiLineString) instance).setLineString(index, value);
				return this;
			}
		}

		static {
			// Assign first, then freeze, so Builder construction finds a ready default and the
			// default's empty list rejects changes.
			MultiLineString defaultInstance = new MultiLineString();
			DEFAULT_INSTANCE = defaultInstance;
			defaultInstance.makeImmutable();
		}

		/**
		 * Ensures a private, modifiable list before handing it to AbstractMessageLite.addAll.
		 */
		private void addAllLineString(Iterable<? extends LineString> values) {
			ensureLineStringIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(values, this.lineString_);
		}

		private void addLineString(int index, LineString.Builder builderForValue) {
			ensureLineStringIsMutable();
			this.lineString_.add(index, builderForValue.build());
		}

		/**
		 * Checks for null before touching the list, so a failed insert changes nothing.
		 */
		private void addLineString(int index, LineString value) {
			if (value != null) {
				ensureLineStringIsMutable();
				this.lineString_.add(index, value);
				return;
			}
			throw new NullPointerException();
		}

		private void addLineString(LineString.Builder builderForValue) {
			ensureLineStringIsMutable();
			this.lineString_.add(builderForValue.build());
		}

		private void addLineString(LineString value) {
			if (value != null) {
				ensureLineStringIsMutable();
				this.lineString_.add(value);
				return;
			}
			throw new NullPointerException();
		}

		/**
		 * Points the field at the shared empty list; a list returned earlier keeps its elements.
		 */
		private void clearLineString() {
			this.lineString_ = GeneratedMessageLite.emptyProtobufList();
		}

		/**
		 * Replaces a frozen or shared list by a modifiable copy and reuses one that is already
		 * modifiable.
		 */
		private void ensureLineStringIsMutable() {
			Internal.ProtobufList<LineString> tmp = this.lineString_;
			if (!tmp.isModifiable()) {
				this.lineString_ = GeneratedMessageLite.mutableCopy(tmp);
			}
		}

		public static MultiLineString getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(MultiLineString prototype) {
			return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
		}

		public static MultiLineString parseDelimitedFrom(InputStream input) throws IOException {
			return (MultiLineString) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static MultiLineString parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (MultiLineString) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static MultiLineString parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return (MultiLineString) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static MultiLineString parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
			return (MultiLineString) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static MultiLineString parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
			return (MultiLineString) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static MultiLineString parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (MultiLineString) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static MultiLineString parseFrom(InputStream input) throws IOException {
			return (MultiLineString) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static MultiLineString parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (MultiLineString) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static MultiLineString parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (MultiLineString) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static MultiLineString parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
			return (MultiLineString) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Parser<MultiLineString> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Removal also goes through the mutability check, because the list may still be frozen.
		 */
		private void removeLineString(int index) {
			ensureLineStringIsMutable();
			this.lineString_.remove(index);
		}

		private void setLineString(int index, LineString.Builder builderForValue) {
			ensureLineStringIsMutable();
			this.lineString_.set(index, builderForValue.build());
		}

		private void setLineString(int index, LineString value) {
			if (value != null) {
				ensureLineStringIsMutable();
				this.lineString_.set(index, value);
				return;
			}
			throw new NullPointerException();
		}

		/**
		 * Same case layout as MultiPolygon, over the lineString_ list.
		 */
		@Override
		public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
			// dispatch on the ordinal of the lite runtime's method selector
			switch (method.ordinal()) {
				case 0:
					return DEFAULT_INSTANCE;
				// A merge appends the other's line strings after this message's; merging two empty
				// lists leaves an empty list.
				case 1:
					this.lineString_ = ((GeneratedMessageLite.Visitor) arg0).visitList(this.lineString_,
						((MultiLineString) arg1).lineString_);
					return this;
				// Tag 10 is field 1, length-delimited; each occurrence adds one line string in
				// wire order, and other tags are skipped.
				case 2: {
					com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
					ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
					boolean done = false;
					while (!done) {
						try {
							int tag = input.readTag();
							if (tag == 0) {
								done = true;
							} else if (tag == 10) {
								// The list may still be frozen or shared, so it is copied before
								// the first add of a parse.
								if (!this.lineString_.isModifiable()) {
									this.lineString_ = GeneratedMessageLite.mutableCopy(this.lineString_);
								}
								this.lineString_
									.add(input.readMessage(LineString.parser(), extensionRegistry));
							} else if (!input.skipField(tag)) {
								done = true;
							}
						} catch (InvalidProtocolBufferException e) {
							throw new RuntimeException(e);
						} catch (IOException e2) {
							throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
						}
					}
					break;
				}
				// Freezes the list so the built message rejects further edits.
				case 3:
					this.lineString_.makeImmutable();
					return null;
				case 4:
					return new MultiLineString();
				case 5:
					return new Builder();
				case 6:
					break;
				case 7:
					if (PARSER == null) {
						synchronized (MultiLineString.class) {
							if (PARSER == null) {
								PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							}
						}
					}
					return PARSER;
				default:
					throw new UnsupportedOperationException();
			}
			return DEFAULT_INSTANCE;
		}

		@Override
		public LineString getLineString(int index) {
			return (LineString) this.lineString_.get(index);
		}

		@Override
		public int getLineStringCount() {
			return this.lineString_.size();
		}

		/**
		 * Hands out the backing list, not a copy; after build() it is frozen.
		 */
		@Override
		public List<LineString> getLineStringList() {
			return this.lineString_;
		}

		public LineStringOrBuilder getLineStringOrBuilder(int index) {
			return (LineStringOrBuilder) this.lineString_.get(index);
		}

		public List<? extends LineStringOrBuilder> getLineStringOrBuilderList() {
			return this.lineString_;
		}

		/**
		 * Each line string costs 1 tag byte, a length varint and its bytes: a line of three
		 * 18-byte points is 3 × 20 = 60 bytes, so it adds 1 + 1 + 60 = 62.
		 */
		@Override
		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			int size2 = 0;
			for (int i = 0; i < this.lineString_.size(); i++) {
				size2 += com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.lineString_.get(i));
			}
			this.memoizedSerializedSize = size2;
			return size2;
		}

		/**
		 * Writes line strings in list order under field 1, the order the size loop counted.
		 */
		@Override
		public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			for (int i = 0; i < this.lineString_.size(); i++) {
				output.writeMessage(1, this.lineString_.get(i));
			}
		}
	}

	/**
	 * Ordered set of Point messages under field 1; duplicates and order are kept as given, with
	 * the same list mechanics as the other Multi types.
	 */
	public static final class MultiPoint extends GeneratedMessageLite<MultiPoint, MultiPoint.Builder>
		implements MultiPointOrBuilder {

		public static final MultiPoint DEFAULT_INSTANCE;
		public static volatile Parser<MultiPoint> PARSER;
		public static final int POINT_FIELD_NUMBER = 1;
		/**
		 * The shared empty list until the first change swaps in a private copy.
		 */
		public Internal.ProtobufList<Point> point_ = GeneratedMessageLite.emptyProtobufList();

		/**
		 * Builder for MultiPoint; index rules are those of java.util.List, and each change runs
		 * copyOnWrite first.
		 */
		public static final class Builder
			extends GeneratedMessageLite.Builder<MultiPoint, Builder> implements MultiPointOrBuilder {

			private Builder() {
				super(MultiPoint.DEFAULT_INSTANCE);
			}

			/**
			 * Appends the given points in iteration order.
			 */
			public Builder addAllPoint(Iterable<? extends Point> values) {
				copyOnWrite();
				((MultiPoint) instance).addAllPoint(values);
				return this;
			}

			/**
			 * Builds the given builder and inserts the point at index, shifting later points
			 * right.
			 */
			public Builder addPoint(int index, Point.Builder builderForValue) {
				copyOnWrite();
				((MultiPoint) instance).addPoint(index, builderForValue);
				return this;
			}

			public Builder addPoint(int index, Point value) {
				copyOnWrite();
				((MultiPoint) instance).addPoint(index, value);
				return this;
			}

			public Builder addPoint(Point.Builder builderForValue) {
				copyOnWrite();
				((MultiPoint) instance).addPoint(builderForValue);
				return this;
			}

			public Builder addPoint(Point value) {
				copyOnWrite();
				((MultiPoint) instance).addPoint(value);
				return this;
			}

			public Builder clearPoint() {
				copyOnWrite();
				((MultiPoint) instance).clearPoint();
				return this;
			}

			@Override
			public Point getPoint(int index) {
				return ((MultiPoint) instance).getPoint(index);
			}

			@Override
			public int getPointCount() {
				return ((MultiPoint) instance).getPointCount();
			}

			/**
			 * A read-only view of the current list, which clearPoint or the first copy can
			 * replace; read it again after changes.
			 */
			@Override
			public List<Point> getPointList() {
				return Collections.unmodifiableList(((MultiPoint) instance).getPointList());
			}

			/**
			 * Removes one point by position; later points shift left.
			 */
			public Builder removePoint(int index) {
				copyOnWrite();
				((MultiPoint) instance).removePoint(index);
				return this;
			}

			public Builder setPoint(int index, Point.Builder builderForValue) {
				copyOnWrite();
				((MultiPoint) instance).setPoint(index, builderForValue);
				return this;
			}

			public Builder setPoint(int index, Point value) {
				copyOnWrite();
				((MultiPoint) instance).setPoint(index, value);
				return this;
			}
		}

		static {
			// The default is frozen right after assignment, including its empty point list.
			MultiPoint defaultInstance = new MultiPoint();
			DEFAULT_INSTANCE = defaultInstance;
			defaultInstance.makeImmutable();
		}

		/**
		 * Mutability check first, then appending through AbstractMessageLite.addAll.
		 */
		private void addAllPoint(Iterable<? extends Point> values) {
			ensurePointIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(values, this.point_);
		}

		private void addPoint(int index, Point.Builder builderForValue) {
			ensurePointIsMutable();
			this.point_.add(index, builderForValue.build());
		}

		/**
		 * Null is rejected before the list is copied or changed.
		 */
		private void addPoint(int index, Point value) {
			if (value != null) {
				ensurePointIsMutable();
				this.point_.add(index, value);
				return;
			}
			throw new NullPointerException();
		}

		private void addPoint(Point.Builder builderForValue) {
			ensurePointIsMutable();
			this.point_.add(builderForValue.build());
		}

		private void addPoint(Point value) {
			if (value != null) {
				ensurePointIsMutable();
				this.point_.add(value);
				return;
			}
			throw new NullPointerException();
		}

		/**
		 * Swaps to the shared empty list rather than clearing in place.
		 */
		private void clearPoint() {
			this.point_ = GeneratedMessageLite.emptyProtobufList();
		}

		/**
		 * Copies the list only when it cannot be modified; a private list is reused.
		 */
		private void ensurePointIsMutable() {
			Internal.ProtobufList<Point> tmp = this.point_;
			if (!tmp.isModifiable()) {
				this.point_ = GeneratedMessageLite.mutableCopy(tmp);
			}
		}

		public static MultiPoint getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(MultiPoint prototype) {
			return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
		}

		public static MultiPoint parseDelimitedFrom(InputStream input) throws IOException {
			return (MultiPoint) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static MultiPoint parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (MultiPoint) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static MultiPoint parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return (MultiPoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static MultiPoint parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (MultiPoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static MultiPoint parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
			return (MultiPoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static MultiPoint parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (MultiPoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static MultiPoint parseFrom(InputStream input) throws IOException {
			return (MultiPoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static MultiPoint parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (MultiPoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static MultiPoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (MultiPoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static MultiPoint parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (MultiPoint) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Parser<MultiPoint> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Goes through ensurePointIsMutable, since the list may be frozen.
		 */
		private void removePoint(int index) {
			ensurePointIsMutable();
			this.point_.remove(index);
		}

		private void setPoint(int index, Point.Builder builderForValue) {
			ensurePointIsMutable();
			this.point_.set(index, builderForValue.build());
		}

		private void setPoint(int index, Point value) {
			if (value != null) {
				ensurePointIsMutable();
				this.point_.set(index, value);
				return;
			}
			throw new NullPointerException();
		}

		/**
		 * Same case layout as the other list types, over point_.
		 */
		@Override
		public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
			// dispatch on the ordinal of the lite runtime's method selector
			switch (method.ordinal()) {
				case 0:
					return DEFAULT_INSTANCE;
				// A merge appends the other's points: [A] merged with [B] gives [A, B].
				case 1:
					this.point_ = ((GeneratedMessageLite.Visitor) arg0).visitList(this.point_, ((MultiPoint) arg1).point_);
					return this;
				// Each tag 10 adds one point in wire order; unknown tags are skipped and dropped.
				case 2: {
					com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
					ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
					boolean done = false;
					while (!done) {
						try {
							int tag = input.readTag();
							if (tag == 0) {
								done = true;
							} else if (tag == 10) {
								// Copies a frozen list before the first add of this parse.
								if (!this.point_.isModifiable()) {
									this.point_ = GeneratedMessageLite.mutableCopy(this.point_);
								}
								this.point_.add(input.readMessage(Point.parser(), extensionRegistry));
							} else if (!input.skipField(tag)) {
								done = true;
							}
						} catch (InvalidProtocolBufferException e) {
							throw new RuntimeException(e);
						} catch (IOException e2) {
							throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
						}
					}
					break;
				}
				// Freezes the point list for the built message.
				case 3:
					this.point_.makeImmutable();
					return null;
				case 4:
					return new MultiPoint();
				case 5:
					return new Builder();
				case 6:
					break;
				case 7:
					if (PARSER == null) {
						synchronized (MultiPoint.class) {
							if (PARSER == null) {
								PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							}
						}
					}
					return PARSER;
				default:
					throw new UnsupportedOperationException();
			}
			return DEFAULT_INSTANCE;
		}

		@Override
		public Point getPoint(int index) {
			return (Point) this.point_.get(index);
		}

		@Override
		public int getPointCount() {
			return this.point_.size();
		}

		/**
		 * Returns the backing list, which is frozen on a built message.
		 */
		@Override
		public List<Point> getPointList() {
			return this.point_;
		}

		public PointOrBuilder getPointOrBuilder(int index) {
			return (PointOrBuilder) this.point_.get(index);
		}

		public List<? extends PointOrBuilder> getPointOrBuilderList() {
			return this.point_;
		}

		/**
		 * Three points, each with non-zero latitude and longitude (18 bytes), give 3 × (1 + 1 +
		 * 18) = 60 bytes.
		 */
		@Override
		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			int size2 = 0;
			for (int i = 0; i < this.point_.size(); i++) {
				size2 += com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.point_.get(i));
			}
			this.memoizedSerializedSize = size2;
			return size2;
		}

		/**
		 * Writes the points in list order under field 1, as counted by the size loop.
		 */
		@Override
		public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			for (int i = 0; i < this.point_.size(); i++) {
				output.writeMessage(1, this.point_.get(i));
			}
		}
	}

	/**
	 * Ordered list of Prism messages under field 1, with the same shared-empty,
	 * copy-on-first-write and frozen-on-build list mechanics.
	 */
	public static final class MultiPrism extends GeneratedMessageLite<MultiPrism, MultiPrism.Builder>
		implements MultiPrismOrBuilder {

		public static final MultiPrism DEFAULT_INSTANCE;
		public static volatile Parser<MultiPrism> PARSER;
		public static final int PRISM_FIELD_NUMBER = 1;
		/**
		 * The shared empty list until the first change copies it.
		 */
		public Internal.ProtobufList<Prism> prism_ = GeneratedMessageLite.emptyProtobufList();

		/**
		 * Builder for MultiPrism; changes run copyOnWrite first and use java.util.List index
		 * rules.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<MultiPrism, Builder>
			implements MultiPrismOrBuilder {

			private Builder() {
				super(MultiPrism.DEFAULT_INSTANCE);
			}

			/**
			 * Appends the given prisms in iteration order.
			 */
			public Builder addAllPrism(Iterable<? extends Prism> values) {
				copyOnWrite();
				((MultiPrism) instance).addAllPrism(values);
				return this;
			}

			/**
			 * Builds the given builder and inserts the prism at index.
			 */
			public Builder addPrism(int index, Prism.Builder builderForValue) {
				copyOnWrite();
				((MultiPrism) instance).addPrism(index, builderForValue);
				return this;
			}

			public Builder addPrism(int index, Prism value) {
				copyOnWrite();
				((MultiPrism) instance).addPrism(index, value);
				return this;
			}

			public Builder addPrism(Prism.Builder builderForValue) {
				copyOnWrite();
				((MultiPrism) instance).addPrism(builderForValue);
				return this;
			}

			public Builder addPrism(Prism value) {
				copyOnWrite();
				((MultiPrism) instance).addPrism(value);
				return this;
			}

			public Builder clearPrism() {
				copyOnWrite();
				((MultiPrism) instance).clearPrism();
				return this;
			}

			@Override
			public Prism getPrism(int index) {
				return ((MultiPrism) instance).getPrism(index);
			}

			@Override
			public int getPrismCount() {
				return ((MultiPrism) instance).getPrismCount();
			}

			/**
			 * A read-only view over the list held now; the list can be swapped by later changes.
			 */
			@Override
			public List<Prism> getPrismList() {
				return Collections.unmodifiableList(((MultiPrism) instance).getPrismList());
			}

			/**
			 * Removes one prism by position.
			 */
			public Builder removePrism(int index) {
				copyOnWrite();
				((MultiPrism) instance).removePrism(index);
				return this;
			}

			public Builder setPrism(int index, Prism.Builder builderForValue) {
				copyOnWrite();
				((MultiPrism) instance).setPrism(index, builderForValue);
				return this;
			}

			public Builder setPrism(int index, Prism value) {
				copyOnWrite();
				((MultiPrism) instance).setPrism(index, value);
				return this;
			}
		}

		static {
			// Assign, then freeze, as in every type here.
			MultiPrism defaultInstance = new MultiPrism();
			DEFAULT_INSTANCE = defaultInstance;
			defaultInstance.makeImmutable();
		}

		/**
		 * Ensures a modifiable list, then appends through AbstractMessageLite.addAll.
		 */
		private void addAllPrism(Iterable<? extends Prism> values) {
			ensurePrismIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(values, this.prism_);
		}

		private void addPrism(int index, Prism.Builder builderForValue) {
			ensurePrismIsMutable();
			this.prism_.add(index, builderForValue.build());
		}

		/**
		 * Rejects null before any change.
		 */
		private void addPrism(int index, Prism value) {
			if (value != null) {
				ensurePrismIsMutable();
				this.prism_.add(index, value);
				return;
			}
			throw new NullPointerException();
		}

		private void addPrism(Prism.Builder builderForValue) {
			ensurePrismIsMutable();
			this.prism_.add(builderForValue.build());
		}

		private void addPrism(Prism value) {
			if (value != null) {
				ensurePrismIsMutable();
				this.prism_.add(value);
				return;
			}
			throw new NullPointerException();
		}

		/**
		 * Resets to the shared empty list, leaving any list handed out earlier as it was.
		 */
		private void clearPrism() {
			this.prism_ = GeneratedMessageLite.emptyProtobufList();
		}

		/**
		 * Copies only a list that cannot be modified.
		 */
		private void ensurePrismIsMutable() {
			Internal.ProtobufList<Prism> tmp = this.prism_;
			if (!tmp.isModifiable()) {
				this.prism_ = GeneratedMessageLite.mutableCopy(tmp);
			}
		}

		public static MultiPrism getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(MultiPrism prototype) {
			return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
		}

		public static MultiPrism parseDelimitedFrom(InputStream input) throws IOException {
			return (MultiPrism) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static MultiPrism parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (MultiPrism) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static MultiPrism parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return (MultiPrism) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static MultiPrism parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
			return (MultiPrism) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static MultiPrism parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
			return (MultiPrism) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static MultiPrism parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (MultiPrism) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static MultiPrism parseFrom(InputStream input) throws IOException {
			return (MultiPrism) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static MultiPrism parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (MultiPrism) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static MultiPrism parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (MultiPrism) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static MultiPrism parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
			return (MultiPrism) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Parser<MultiPrism> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Removal goes through the mutability check, since the list may be frozen.
		 */
		private void removePrism(int index) {
			ensurePrismIsMutable();
			this.prism_.remove(index);
		}

		private void setPrism(int index, Prism.Builder builderForValue) {
			ensurePrismIsMutable();
			this.prism_.set(index, builderForValue.build());
		}

		private void setPrism(int index, Prism value) {
			if (value != null) {
				ensurePrismIsMutable();
				this.prism_.set(index, value);
				return;
			}
			throw new NullPointerException();
		}

		/**
		 * Same case layout as the other list types, over prism_.
		 */
		@Override
		public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
			// dispatch on the ordinal of the lite runtime's method selector
			switch (method.ordinal()) {
				case 0:
					return DEFAULT_INSTANCE;
				// A merge appends the other's prisms after this message's.
				case 1:
					this.prism_ = ((GeneratedMessageLite.Visitor) arg0).visitList(this.prism_, ((MultiPrism) arg1).prism_);
					return this;
				// Each tag 10 adds one prism in wire order; other tags are skipped.
				case 2: {
					com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
					ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
					boolean done = false;
					while (!done) {
						try {
							int tag = input.readTag();
							if (tag == 0) {
								done = true;
							} else if (tag == 10) {
								// Copies a frozen list before the first add.
								if (!this.prism_.isModifiable()) {
									this.prism_ = GeneratedMessageLite.mutableCopy(this.prism_);
								}
								this.prism_.add(input.readMessage(Prism.parser(), extensionRegistry));
							} else if (!input.skipField(tag)) {
								done = true;
							}
						} catch (InvalidProtocolBufferException e) {
							throw new RuntimeException(e);
						} catch (IOException e2) {
							throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
						}
					}
					break;
				}
				// Freezes the prism list for the built message.
				case 3:
					this.prism_.makeImmutable();
					return null;
				case 4:
					return new MultiPrism();
				case 5:
					return new Builder();
				case 6:
					break;
				case 7:
					if (PARSER == null) {
						synchronized (MultiPrism.class) {
							if (PARSER == null) {
								PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							}
						}
					}
					return PARSER;
				default:
					throw new UnsupportedOperationException();
			}
			return DEFAULT_INSTANCE;
		}

		@Override
		public Prism getPrism(int index) {
			return (Prism) this.prism_.get(index);
		}

		@Override
		public int getPrismCount() {
			return this.prism_.size();
		}

		/**
		 * Returns the backing list; on a built message it rejects changes.
		 */
		@Override
		public List<Prism> getPrismList() {
			return this.prism_;
		}

		public PrismOrBuilder getPrismOrBuilder(int index) {
			return (PrismOrBuilder) this.prism_.get(index);
		}

		public List<? extends PrismOrBuilder> getPrismOrBuilderList() {
			return this.prism_;
		}

		/**
		 * Each prism adds 1 tag byte, a length varint and its bytes: a 70-byte prism adds 1 + 1 +
		 * 70 = 72.
		 */
		@Override
		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			int size2 = 0;
			for (int i = 0; i < this.prism_.size(); i++) {
				size2 += com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.prism_.get(i));
			}
			this.memoizedSerializedSize = size2;
			return size2;
		}

		/**
		 * Writes prisms in list order under field 1.
		 */
		@Override
		public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			for (int i = 0; i < this.prism_.size(); i++) {
				output.writeMessage(1, this.prism_.get(i));
			}
		}
	}

	/**
	 * Ordered run of Points under field 1. No minimum count or distinctness is enforced, so empty
	 * and single-point lines are stored as given.
	 */
	public static final class LineString extends GeneratedMessageLite<LineString, LineString.Builder>
		implements LineStringOrBuilder {

		public static final LineString DEFAULT_INSTANCE;
		public static volatile Parser<LineString> PARSER;
		public static final int POINT_FIELD_NUMBER = 1;
		/**
		 * The shared empty list until ensurePointIsMutable copies it.
		 */
		public Internal.ProtobufList<Point> point_ = GeneratedMessageLite.emptyProtobufList();

		/**
		 * Builder for LineString; each change runs copyOnWrite first, and index rules follow
		 * java.util.List.
		 */
		public static final class Builder
			extends GeneratedMessageLite.Builder<LineString, Builder> implements LineStringOrBuilder {

			private Builder() {
				super(LineString.DEFAULT_INSTANCE);
			}

			/**
			 * Appends the given points in iteration order, extending the line at its end.
			 */
			public Builder addAllPoint(Iterable<? extends Point> values) {
				copyOnWrite();
				((LineString) instance).addAllPoint(values);
				return this;
			}

			/**
			 * Builds the given builder and inserts the point at index, so it becomes a new vertex
			 * before the one now at that index.
			 */
			public Builder addPoint(int index, Point.Builder builderForValue) {
				copyOnWrite();
				((LineString) instance).addPoint(index, builderForValue);
				return this;
			}

			public Builder addPoint(int index, Point value) {
				copyOnWrite();
				((LineString) instance).addPoint(index, value);
				return this;
			}

			public Builder addPoint(Point.Builder builderForValue) {
				copyOnWrite();
				((LineString) instance).addPoint(builderForValue);
				return this;
			}

			public Builder addPoint(Point value) {
				copyOnWrite();
				((LineString) instance).addPoint(value);
				return this;
			}

			public Builder clearPoint() {
				copyOnWrite();
				((LineString) instance).clearPoint();
				return this;
			}

			@Override
			public Point getPoint(int index) {
				return ((LineString) instance).getPoint(index);
			}

			@Override
			public int getPointCount() {
				return ((LineString) instance).getPointCount();
			}

			/**
			 * Read-only view over the current list; later changes may swap the list behind it.
			 */
			@Override
			public List<Point> getPointList() {
				return Collections.unmodifiableList(((LineString) instance).getPointList());
			}

			/**
			 * Removes the vertex at index; later vertices shift left.
			 */
			public Builder removePoint(int index) {
				copyOnWrite();
				((LineString) instance).removePoint(index);
				return this;
			}

			public Builder setPoint(int index, Point.Builder builderForValue) {
				copyOnWrite();
				((LineString) instance).setPoint(index, builderForValue);
				return this;
			}

			public Builder setPoint(int index, Point value) {
				copyOnWrite();
				((LineString) instance).setPoint(index, value);
				return this;
			}
		}

		static {
			// Assign, then freeze, including the default's empty point list.
			LineString defaultInstance = new LineString();
			DEFAULT_INSTANCE = defaultInstance;
			defaultInstance.makeImmutable();
		}

		/**
		 * Ensures a modifiable list, then appends through AbstractMessageLite.addAll.
		 */
		private void addAllPoint(Iterable<? extends Point> values) {
			ensurePointIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(values, this.point_);
		}

		private void addPoint(int index, Point.Builder builderForValue) {
			ensurePointIsMutable();
			this.point_.add(index, builderForValue.build());
		}

		/**
		 * Null is rejected before the list is touched.
		 */
		private void addPoint(int index, Point value) {
			if (value != null) {
				ensurePointIsMutable();
				this.point_.add(index, value);
				return;
			}
			throw new NullPointerException();
		}

		private void addPoint(Point.Builder builderForValue) {
			ensurePointIsMutable();
			this.point_.add(builderForValue.build());
		}

		private void addPoint(Point value) {
			if (value != null) {
				ensurePointIsMutable();
				this.point_.add(value);
				return;
			}
			throw new NullPointerException();
		}

		/**
		 * Swaps to the shared empty list; a list returned earlier keeps its points.
		 */
		private void clearPoint() {
			this.point_ = GeneratedMessageLite.emptyProtobufList();
		}

		/**
		 * Copies the list only when it cannot be modified.
		 */
		private void ensurePointIsMutable() {
			Internal.ProtobufList<Point> tmp = this.point_;
			if (!tmp.isModifiable()) {
				this.point_ = GeneratedMessageLite.mutableCopy(tmp);
			}
		}

		public static LineString getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(LineString prototype) {
			return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
		}

		public static LineString parseDelimitedFrom(InputStream input) throws IOException {
			return (LineString) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static LineString parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (LineString) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static LineString parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return (LineString) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static LineString parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
			return (LineString) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static LineString parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
			return (LineString) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static LineString parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (LineString) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static LineString parseFrom(InputStream input) throws IOException {
			return (LineString) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static LineString parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (LineString) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static LineString parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (LineString) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static LineString parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
			return (LineString) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Parser<LineString> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Removal goes through the mutability check like every other change.
		 */
		private void removePoint(int index) {
			ensurePointIsMutable();
			this.point_.remove(index);
		}

		private void setPoint(int index, Point.Builder builderForValue) {
			ensurePointIsMutable();
			this.point_.set(index, builderForValue.build());
		}

		private void setPoint(int index, Point value) {
			if (value != null) {
				ensurePointIsMutable();
				this.point_.set(index, value);
				return;
			}
			throw new NullPointerException();
		}

		/**
		 * Same case layout as the other list types, over point_.
		 */
		@Override
		public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
			// dispatch on the ordinal of the lite runtime's method selector
			switch (method.ordinal()) {
				case 0:
					return DEFAULT_INSTANCE;
				// A merge appends the other line's points to this line, joining the two paths end
				// to start: [A, B] merged with [C] gives [A, B, C].
				case 1:
					this.point_ = ((GeneratedMessageLite.Visitor) arg0).visitList(this.point_, ((LineString) arg1).point_);
					return this;
				// Each tag 10 appends one point in wire order; other tags are skipped.
				case 2: {
					com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
					ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
					boolean done = false;
					while (!done) {
						try {
							int tag = input.readTag();
							if (tag == 0) {
								done = true;
							} else if (tag == 10) {
								// Copies a frozen list before the first add.
								if (!this.point_.isModifiable()) {
									this.point_ = GeneratedMessageLite.mutableCopy(this.point_);
								}
								this.point_.add(input.readMessage(Point.parser(), extensionRegistry));
							} else if (!input.skipField(tag)) {
								done = true;
							}
						} catch (InvalidProtocolBufferException e) {
							throw new RuntimeException(e);
						} catch (IOException e2) {
							throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
						}
					}
					break;
				}
				// Freezes the point list for the built message.
				case 3:
					this.point_.makeImmutable();
					return null;
				case 4:
					return new LineString();
				case 5:
					return new Builder();
				case 6:
					break;
				case 7:
					if (PARSER == null) {
						synchronized (LineString.class) {
							if (PARSER == null) {
								PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							}
						}
					}
					return PARSER;
				default:
					throw new UnsupportedOperationException();
			}
			return DEFAULT_INSTANCE;
		}

		@Override
		public Point getPoint(int index) {
			return (Point) this.point_.get(index);
		}

		@Override
		public int getPointCount() {
			return this.point_.size();
		}

		/**
		 * Returns the backing list, frozen on a built message.
		 */
		@Override
		public List<Point> getPointList() {
			return this.point_;
		}

		public PointOrBuilder getPointOrBuilder(int index) {
			return (PointOrBuilder) this.point_.get(index);
		}

		public List<? extends PointOrBuilder> getPointOrBuilderList() {
			return this.point_;
		}

		/**
		 * A line of two points, each 18 bytes, is 2 × (1 + 1 + 18) = 40 bytes.
		 */
		@Override
		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			int size2 = 0;
			for (int i = 0; i < this.point_.size(); i++) {
				size2 += com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.point_.get(i));
			}
			this.memoizedSerializedSize = size2;
			return size2;
		}

		/**
		 * Writes points in list order under field 1.
		 */
		@Override
		public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			for (int i = 0; i < this.point_.size(); i++) {
				output.writeMessage(1, this.point_.get(i));
			}
		}
	}

	/**
	 * Position with latitude (field 1), longitude (2), zLevel (3, sint32) and elevation (4). Each
	 * field is treated as unset when zero, so a point exactly at latitude 0 and longitude 0, with
	 * no level or elevation, encodes to zero bytes.
	 */
	public static final class Point extends GeneratedMessageLite<Point, Point.Builder> implements PointOrBuilder {

		public static final Point DEFAULT_INSTANCE;
		public static final int ELEVATION_FIELD_NUMBER = 4;
		public static final int LATITUDE_FIELD_NUMBER = 1;
		public static final int LONGITUDE_FIELD_NUMBER = 2;
		public static volatile Parser<Point> PARSER;
		public static final int Z_LEVEL_FIELD_NUMBER = 3;
		public double elevation_;
		public double latitude_;
		public double longitude_;
		/**
		 * Encoded as sint32 (ZigZag), so small negative levels stay short on the wire.
		 */
		public int zLevel_;

		/**
		 * Builder for Point; each setter and clear runs copyOnWrite first, and getters read the
		 * current instance.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<Point, Builder> implements PointOrBuilder {

			private Builder() {
				super(Point.DEFAULT_INSTANCE);
			}

			/**
			 * Clearing any field to zero is the same as never setting it.
			 */
			public Builder clearElevation() {
				copyOnWrite();
				((Point) instance).clearElevation();
				return this;
			}

			public Builder clearLatitude() {
				copyOnWrite();
				((Point) instance).clearLatitude();
				return this;
			}

			public Builder clearLongitude() {
				copyOnWrite();
				((Point) instance).clearLongitude();
				return this;
			}

			public Builder clearZLevel() {
				copyOnWrite();
				((Point) instance).clearZLevel();
				return this;
			}

			@Override
			public double getElevation() {
				return ((Point) instance).getElevation();
			}

			@Override
			public double getLatitude() {
				return ((Point) instance).getLatitude();
			}

			@Override
			public double getLongitude() {
				return ((Point) instance).getLongitude();
			}

			@Override
			public int getZLevel() {
				return ((Point) instance).getZLevel();
			}

			/**
			 * No range check: any double, including NaN or latitudes beyond 90, is stored as
			 * given.
			 */
			public Builder setElevation(double value) {
				copyOnWrite();
				((Point) instance).setElevation(value);
				return this;
			}

			public Builder setLatitude(double value) {
				copyOnWrite();
				((Point) instance).setLatitude(value);
				return this;
			}

			public Builder setLongitude(double value) {
				copyOnWrite();
				((Point) instance).setLongitude(value);
				return this;
			}

			/**
			 * Any int is accepted; -1 encodes as ZigZag 1 in one byte, where plain int32 encoding
			 * of -1 would take ten.
			 */
			public Builder setZLevel(int value) {
				copyOnWrite();
				((Point) instance).setZLevel(value);
				return this;
			}
		}

		static {
			// Assign, then freeze; the default point has all four fields at zero.
			Point defaultInstance = new Point();
			DEFAULT_INSTANCE = defaultInstance;
			defaultInstance.makeImmutable();
		}

		/**
		 * Private mutators, reached only through the Builder after its copyOnWrite.
		 */
		private void clearElevation() {
			this.elevation_ = 0.0d;
		}

		private void clearLatitude() {
			this.latitude_ = 0.0d;
		}

		private void clearLongitude() {
			this.longitude_ = 0.0d;
		}

		private void clearZLevel() {
			this.zLevel_ = 0;
		}

		public static Point getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Starts from all-zero values; build() without setters gives a point equal to the default.
		 */
		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Copies prototype by merging it over zero values, which takes every non-zero field.
		 */
		public static Builder newBuilder(Point prototype) {
			return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
		}

		/**
		 * Delimited and whole-input parse forms behave as they do for the other types.
		 */
		public static Point parseDelimitedFrom(InputStream input) throws IOException {
			return (Point) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static Point parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (Point) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Point parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return (Point) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static Point parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (Point) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Point parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
			return (Point) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static Point parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (Point) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Point parseFrom(InputStream input) throws IOException {
			return (Point) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static Point parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (Point) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Point parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (Point) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static Point parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (Point) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Parser<Point> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		private void setElevation(double value) {
			this.elevation_ = value;
		}

		private void setLatitude(double value) {
			this.latitude_ = value;
		}

		private void setLongitude(double value) {
			this.longitude_ = value;
		}

		/**
		 * Stores the level as given; zero makes the field unset.
		 */
		private void setZLevel(int value) {
			this.zLevel_ = value;
		}

		/**
		 * Same case layout as BoundingBox, with four scalar fields.
		 */
		@Override
		public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
			boolean visit;
			// dispatch on the ordinal of the lite runtime's method selector
			switch (method.ordinal()) {
				case 0:
					return DEFAULT_INSTANCE;
				case 1: {
					GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
					Point other = (Point) arg1;
					// Same presence rule as BoundingBox, where non-zero means set: merging a
					// latitude of 48.1 with an other of 0.0 keeps 48.1.
					if (this.latitude_ != 0.0d) {
						visit = true;
					} else {
						visit = false;
					}
					boolean z;
					if (other.latitude_ != 0.0d) {
						z = true;
					} else {
						z = false;
					}
					this.latitude_ = visitor.visitDouble(visit, this.latitude_, z, other.latitude_);
					if (this.longitude_ != 0.0d) {
						visit = true;
					} else {
						visit = false;
					}
					if (other.longitude_ != 0.0d) {
						z = true;
					} else {
						z = false;
					}
					this.longitude_ = visitor.visitDouble(visit, this.longitude_, z, other.longitude_);
					// zLevel uses the int visitor with the same non-zero rule, so a merge cannot
					// reset a non-zero level to 0; clearZLevel does that.
					if (this.zLevel_ != 0) {
						visit = true;
					} else {
						visit = false;
					}
					if (other.zLevel_ != 0) {
						z = true;
					} else {
						z = false;
					}
					this.zLevel_ = visitor.visitInt(visit, this.zLevel_, z, other.zLevel_);
					if (this.elevation_ != 0.0d) {
						visit = true;
					} else {
						visit = false;
					}
					if (other.elevation_ != 0.0d) {
						z = true;
					} else {
						z = false;
					}
					this.elevation_ = visitor.visitDouble(visit, this.elevation_, z, other.elevation_);
					return this;
				}
				case 2: {
					com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
					ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
					boolean done = false;
					while (!done) {
						try {
							int tag = input.readTag();
							if (tag == 0) {
								done = true;
							} else if (tag == 9) {
								// Tag 9 is field 1, 64-bit; the next branch's 17 is field 2.
								this.latitude_ = input.readDouble();
							} else if (tag == 17) {
								this.longitude_ = input.readDouble();
							} else if (tag == 24) {
								// Tag 24 is (3 << 3) | 0, a varint; readSInt32 reverses the ZigZag
								// step, so wire value 1 reads back as -1.
								this.zLevel_ = input.readSInt32();
							} else if (tag == 33) {
								// Tag 33 is field 4, 64-bit: (4 << 3) | 1.
								this.elevation_ = input.readDouble();
							} else if (!input.skipField(tag)) {
								done = true;
							}
						} catch (InvalidProtocolBufferException e) {
							throw new RuntimeException(e);
						} catch (IOException e2) {
							throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
						}
					}
					break;
				}
				// Only scalars, so there is nothing to freeze.
				case 3:
					return null;
				case 4:
					return new Point();
				case 5:
					return new Builder();
				case 6:
					break;
				case 7:
					if (PARSER == null) {
						synchronized (Point.class) {
							if (PARSER == null) {
								PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							}
						}
					}
					return PARSER;
				default:
					throw new UnsupportedOperationException();
			}
			return DEFAULT_INSTANCE;
		}

		@Override
		public double getElevation() {
			return this.elevation_;
		}

		@Override
		public double getLatitude() {
			return this.latitude_;
		}

		@Override
		public double getLongitude() {
			return this.longitude_;
		}

		/**
		 * Doubles cost 9 bytes each; zLevel costs 1 tag byte plus its ZigZag varint. A latitude of
		 * 1.5, a longitude of 2.5 and a zLevel of -1 give 9 + 9 + 2 = 20 bytes.
		 */
		@Override
		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			int size2 = 0;
			if (this.latitude_ != 0.0d) {
				size2 = 0 + com.google.protobuf.CodedOutputStream.computeDoubleSize(1, this.latitude_);
			}
			if (this.longitude_ != 0.0d) {
				size2 += com.google.protobuf.CodedOutputStream.computeDoubleSize(2, this.longitude_);
			}
			// A zLevel of 0 is skipped, just like the zero doubles.
			if (this.zLevel_ != 0) {
				size2 += com.google.protobuf.CodedOutputStream.computeSInt32Size(3, this.zLevel_);
			}
			if (this.elevation_ != 0.0d) {
				size2 += com.google.protobuf.CodedOutputStream.computeDoubleSize(4, this.elevation_);
			}
			this.memoizedSerializedSize = size2;
			return size2;
		}

		@Override
		public int getZLevel() {
			return this.zLevel_;
		}

		/**
		 * Writes fields in field-number order under the same zero tests as getSerializedSize.
		 */
		@Override
		public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			if (this.latitude_ != 0.0d) {
				output.writeDouble(1, this.latitude_);
			}
			if (this.longitude_ != 0.0d) {
				output.writeDouble(2, this.longitude_);
			}
			if (this.zLevel_ != 0) {
				output.writeSInt32(3, this.zLevel_);
			}
			if (this.elevation_ != 0.0d) {
				output.writeDouble(4, this.elevation_);
			}
		}
	}

	/**
	 * One exterior Ring (field 1, a singular message) plus any number of interior Rings (field 2,
	 * repeated). Ring contents are stored as given, with no geometric checks.
	 */
	public static final class Polygon extends GeneratedMessageLite<Polygon, Polygon.Builder>
		implements PolygonOrBuilder {

		public static final int EXTERIOR_RING_FIELD_NUMBER = 1;
		public static final int INTERIOR_RING_FIELD_NUMBER = 2;
		public static final Polygon DEFAULT_INSTANCE;
		public static volatile Parser<Polygon> PARSER;
		public int bitField0_;
		/**
		 * Null means absent; getExteriorRing hides that by returning the empty default, so use
		 * hasExteriorRing to test.
		 */
		public Ring exteriorRing_;
		/**
		 * Interior rings share the list mechanics of the Multi types: a shared empty list, a copy
		 * on first write, and frozen on build.
		 */
		public Internal.ProtobufList<Ring> interiorRing_ = GeneratedMessageLite.emptyProtobufList();

		/**
		 * Builder for Polygon; changes run copyOnWrite first, and interior-ring indexes follow
		 * java.util.List rules.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<Polygon, Builder>
			implements PolygonOrBuilder {

			private Builder() {
				super(Polygon.DEFAULT_INSTANCE);
			}

			public Builder addAllInteriorRing(Iterable<? extends Ring> values) {
				copyOnWrite();
				((Polygon) instance).addAllInteriorRing(values);
				return this;
			}

			public Builder addInteriorRing(int index, Ring.Builder builderForValue) {
				copyOnWrite();
				((Polygon) instance).addInteriorRing(index, builderForValue);
				return this;
			}

			public Builder addInteriorRing(int index, Ring value) {
				copyOnWrite();
				((Polygon) instance).addInteriorRing(index, value);
				return this;
			}

			public Builder addInteriorRing(Ring.Builder builderForValue) {
				copyOnWrite();
				((Polygon) instance).addInteriorRing(builderForValue);
				return this;
			}

			public Builder addInteriorRing(Ring value) {
				copyOnWrite();
				((Polygon) instance).addInteriorRing(value);
				return this;
			}

			/**
			 * Sets the exterior ring back to absent, so hasExteriorRing turns false and field 1 is
			 * no longer written.
			 */
			public Builder clearExteriorRing() {
				copyOnWrite();
				((Polygon) instance).clearExteriorRing();
				return this;
			}

			/**
			 * Empties only the interior rings; the exterior ring stays.
			 */
			public Builder clearInteriorRing() {
				copyOnWrite();
				((Polygon) instance).clearInteriorRing();
				return this;
			}

			/**
			 * Never null: returns the empty default Ring when none is set.
			 */
			@Override
			public Ring getExteriorRing() {
				return ((Polygon) instance).getExteriorRing();
			}

			@Override
			public Ring getInteriorRing(int index) {
				return ((Polygon) instance).getInteriorRing(index);
			}

			@Override
			public int getInteriorRingCount() {
				return ((Polygon) instance).getInteriorRingCount();
			}

			@Override
			public List<Ring> getInteriorRingList() {
				return Collections
					.unmodifiableList(((Polygon) instance).getInteriorRingList());
			}

			/**
			 * True once any ring is set, even one with no points.
			 */
			@Override
			public boolean hasExteriorRing() {
				return ((Polygon) instance).hasExteriorRing();
			}

			/**
			 * Combines with a held ring by appending points; an absent or default ring is
			 * replaced.
			 */
			public Builder mergeExteriorRing(Ring value) {
				copyOnWrite();
				((Polygon) instance).mergeExteriorRing(value);
				return this;
			}

			/**
			 * Removes one interior ring by position.
			 */
			public Builder removeInteriorRing(int index) {
				copyOnWrite();
				((Polygon) instance).removeInteriorRing(index);
				return this;
			}

			/**
			 * Builds the given builder and stores the result as the exterior ring.
			 */
			public Builder setExteriorRing(Ring.Builder builderForValue) {
				copyOnWrite();
				((Polygon) instance).setExteriorRing(builderForValue);
				return this;
			}

			public Builder setExteriorRing(Ring value) {
				copyOnWrite();
				((Polygon) instance).setExteriorRing(value);
				return this;
			}

			public Builder setInteriorRing(int index, Ring.Builder builderForValue) {
				copyOnWrite();
				((Polygon) instance).setInteriorRing(index, builderForValue);
				return this;
			}

			/**
			 * Replaces the interior ring at an existing index; the count stays the same.
			 */
			public Builder setInteriorRing(int index, Ring value) {
				copyOnWrite();
				((Polygon) instance).setInteriorRing(index, value);
				return this;
			}
		}

		/**
		 * Ordered list of Points under field 1, nested in Polygon and used for both exterior and
		 * interior rings. The points are stored as given; no closing point is added or required.
		 */
		public static final class Ring extends GeneratedMessageLite<Ring, Ring.Builder> implements RingOrBuilder {

			public static final Ring DEFAULT_INSTANCE;
			public static volatile Parser<Ring> PARSER;
			public static final int POINT_FIELD_NUMBER = 1;
			/**
			 * The shared empty list until the first change copies it.
			 */
			public Internal.ProtobufList<Point> point_ = GeneratedMessageLite.emptyProtobufList();

			/**
			 * Builder for Ring; each change runs copyOnWrite first, and index rules follow
			 * java.util.List.
			 */
			public static final class Builder
				extends GeneratedMessageLite.Builder<Ring, Builder> implements RingOrBuilder {

				private Builder() {
					super(Ring.DEFAULT_INSTANCE);
				}

				/**
				 * Appends the given points in iteration order.
				 */
				public Builder addAllPoint(Iterable<? extends Point> values) {
					copyOnWrite();
					((Ring) instance).addAllPoint(values);
					return this;
				}

				/**
				 * Builds the given builder and inserts the point at index.
				 */
				public Builder addPoint(int index, Point.Builder builderForValue) {
					copyOnWrite();
					((Ring) instance).addPoint(index, builderForValue);
					return this;
				}

				public Builder addPoint(int index, Point value) {
					copyOnWrite();
					((Ring) instance).addPoint(index, value);
					return this;
				}

				public Builder addPoint(Point.Builder builderForValue) {
					copyOnWrite();
					((Ring) instance).addPoint(builderForValue);
					return this;
				}

				public Builder addPoint(Point value) {
					copyOnWrite();
					((Ring) instance).addPoint(value);
					return this;
				}

				public Builder clearPoint() {
					copyOnWrite();
					((Ring) instance).clearPoint();
					return this;
				}

				@Override
				public Point getPoint(int index) {
					return ((Ring) instance).getPoint(index);
				}

				@Override
				public int getPointCount() {
					return ((Ring) instance).getPointCount();
				}

				/**
				 * Read-only view over the current list; later changes may swap the list behind it.
				 */
				@Override
				public List<Point> getPointList() {
					return Collections.unmodifiableList(((Ring) instance).getPointList());
				}

				/**
				 * Removes the point at index; later points shift left.
				 */
				public Builder removePoint(int index) {
					copyOnWrite();
					((Ring) instance).removePoint(index);
					return this;
				}

				public Builder setPoint(int index, Point.Builder builderForValue) {
					copyOnWrite();
					((Ring) instance).setPoint(index, builderForValue);
					return this;
				}

				public Builder setPoint(int index, Point value) {
					copyOnWrite();
					((Ring) instance).setPoint(index, value);
					return this;
				}
			}

			static {
				// Ring's own default is assigned and frozen here, separately from Polygon's.
				Ring defaultInstance = new Ring();
				DEFAULT_INSTANCE = defaultInstance;
				defaultInstance.makeImmutable();
			}

			/**
			 * Ensures a modifiable list, then appends through AbstractMessageLite.addAll.
			 */
			private void addAllPoint(Iterable<? extends Point> values) {
				ensurePointIsMutable();
				com.google.protobuf.AbstractMessageLite.addAll(values, this.point_);
			}

			private void addPoint(int index, Point.Builder builderForValue) {
				ensurePointIsMutable();
				this.point_.add(index, builderForValue.build());
			}

			/**
			 * Null is rejected before the list changes.
			 */
			private void addPoint(int index, Point value) {
				if (value != null) {
					ensurePointIsMutable();
					this.point_.add(index, value);
					return;
				}
				throw new NullPointerException();
			}

			private void addPoint(Point.Builder builderForValue) {
				ensurePointIsMutable();
				this.point_.add(builderForValue.build());
			}

			private void addPoint(Point value) {
				if (value != null) {
					ensurePointIsMutable();
					this.point_.add(value);
					return;
				}
				throw new NullPointerException();
			}

			/**
			 * Resets to the shared empty list rather than clearing in place.
			 */
			private void clearPoint() {
				this.point_ = GeneratedMessageLite.emptyProtobufList();
			}

			/**
			 * Copies the list only when it cannot be modified.
			 */
			private void ensurePointIsMutable() {
				Internal.ProtobufList<Point> tmp = this.point_;
				if (!tmp.isModifiable()) {
					this.point_ = GeneratedMessageLite.mutableCopy(tmp);
				}
			}

			public static Ring getDefaultInstance() {
				return DEFAULT_INSTANCE;
			}

			public static Builder newBuilder() {
				return (Builder) DEFAULT_INSTANCE.toBuilder();
			}

			public static Builder newBuilder(Ring prototype) {
				return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
			}

			public static Ring parseDelimitedFrom(InputStream input) throws IOException {
				return (Ring) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
			}

			public static Ring parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
				return (Ring) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
			}

			public static Ring parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
				return (Ring) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
			}

			public static Ring parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
				return (Ring) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
			}

			public static Ring parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
				return (Ring) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
			}

			public static Ring parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
				return (Ring) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
			}

			public static Ring parseFrom(InputStream input) throws IOException {
				return (Ring) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
			}

			public static Ring parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
				return (Ring) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
			}

			public static Ring parseFrom(byte[] data) throws InvalidProtocolBufferException {
				return (Ring) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
			}

			public static Ring parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
				return (Ring) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
			}

			public static Parser<Ring> parser() {
				return DEFAULT_INSTANCE.getParserForType();
			}

			/**
			 * Removal goes through the mutability check, since the list may be frozen.
			 */
			private void removePoint(int index) {
				ensurePointIsMutable();
				this.point_.remove(index);
			}

			private void setPoint(int index, Point.Builder builderForValue) {
				ensurePointIsMutable();
				this.point_.set(index, builderForValue.build());
			}

			private void setPoint(int index, Point value) {
				if (value != null) {
					ensurePointIsMutable();
					this.point_.set(index, value);
					return;
				}
				throw new NullPointerException();
			}

			/**
			 * Same case layout as LineString, over this ring's point list.
			 */
			@Override
			public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
				// dispatch on the ordinal of the lite runtime's method selector
				switch (method.ordinal()) {
					case 0:
						return DEFAULT_INSTANCE;
					// A merge appends the other ring's points: [A, B] merged with [C] gives [A, B,
					// C].
					case 1:
						this.point_ = ((GeneratedMessageLite.Visitor) arg0).visitList(this.point_, ((Ring) arg1).point_);
						return this;
					// Each tag 10 adds one point in wire order; other tags are skipped.
					case 2: {
						com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
						ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
						boolean done = false;
						while (!done) {
							try {
								int tag = input.readTag();
								if (tag == 0) {
									done = true;
								} else if (tag == 10) {
									// Copies a frozen list before the first add.
									if (!this.point_.isModifiable()) {
										this.point_ = GeneratedMessageLite.mutableCopy(this.point_);
									}
									this.point_.add(input.readMessage(Point.parser(), extensionRegistry));
								} else if (!input.skipField(tag)) {
									done = true;
								}
							} catch (InvalidProtocolBufferException e) {
								throw new RuntimeException(e);
							} catch (IOException e2) {
								throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
							}
						}
						break;
					}
					// Freezes the point list for the built ring.
					case 3:
						this.point_.makeImmutable();
						return null;
					case 4:
						return new Ring();
					case 5:
						return new Builder();
					case 6:
						break;
					case 7:
						if (PARSER == null) {
							synchronized (Ring.class) {
								if (PARSER == null) {
									PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
								}
							}
						}
						return PARSER;
					default:
						throw new UnsupportedOperationException();
				}
				return DEFAULT_INSTANCE;
			}

			@Override
			public Point getPoint(int index) {
				return (Point) this.point_.get(index);
			}

			@Override
			public int getPointCount() {
				return this.point_.size();
			}

			/**
			 * Returns the backing list, frozen on a built ring.
			 */
			@Override
			public List<Point> getPointList() {
				return this.point_;
			}

			public PointOrBuilder getPointOrBuilder(int index) {
				return (PointOrBuilder) this.point_.get(index);
			}

			public List<? extends PointOrBuilder> getPointOrBuilderList() {
				return this.point_;
			}

			/**
			 * Four points of 18 bytes each give 4 × 20 = 80 bytes.
			 */
			@Override
			public int getSerializedSize() {
				int size = this.memoizedSerializedSize;
				if (size != -1) {
					return size;
				}
				int size2 = 0;
				for (int i = 0; i < this.point_.size(); i++) {
					size2 += com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.point_.get(i));
				}
				this.memoizedSerializedSize = size2;
				return size2;
			}

			/**
			 * Writes points in list order under field 1.
			 */
			@Override
			public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
				for (int i = 0; i < this.point_.size(); i++) {
					output.writeMessage(1, this.point_.get(i));
				}
			}
		}

		/**
		 * Read view shared by Ring and its Builder.
		 */
		public interface RingOrBuilder extends MessageLiteOrBuilder {

			Point getPoint(int index);

			int getPointCount();

			List<Point> getPointList();
		}

		static {
			// Polygon's default is assigned and then frozen, including its empty interior list;
			// its exterior ring stays null.
			Polygon defaultInstance = new Polygon();
			DEFAULT_INSTANCE = defaultInstance;
			defaultInstance.makeImmutable();
		}

		/**
		 * Ensures a modifiable list, then appends through AbstractMessageLite.addAll.
		 */
		private void addAllInteriorRing(Iterable<? extends Ring> values) {
			ensureInteriorRingIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(values, this.interiorRing_);
		}

		private void addInteriorRing(int index, Ring.Builder builderForValue) {
			ensureInteriorRingIsMutable();
			this.interiorRing_.add(index, builderForValue.build());
		}

		/**
		 * Null is rejected before the list changes.
		 */
		private void addInteriorRing(int index, Ring value) {
			if (value != null) {
				ensureInteriorRingIsMutable();
				this.interiorRing_.add(index, value);
				return;
			}
			throw new NullPointerException();
		}

		private void addInteriorRing(Ring.Builder builderForValue) {
			ensureInteriorRingIsMutable();
			this.interiorRing_.add(builderForValue.build());
		}

		private void addInteriorRing(Ring value) {
			if (value != null) {
				ensureInteriorRingIsMutable();
				this.interiorRing_.add(value);
				return;
			}
			throw new NullPointerException();
		}

		/**
		 * Null, not the default Ring, so the field goes back to absent and is no longer written.
		 */
		private void clearExteriorRing() {
			this.exteriorRing_ = null;
		}

		/**
		 * Resets the interior rings to the shared empty list.
		 */
		private void clearInteriorRing() {
			this.interiorRing_ = GeneratedMessageLite.emptyProtobufList();
		}

		/**
		 * Copies the interior list only when it cannot be modified.
		 */
		private void ensureInteriorRingIsMutable() {
			Internal.ProtobufList<Ring> tmp = this.interiorRing_;
			if (!tmp.isModifiable()) {
				this.interiorRing_ = GeneratedMessageLite.mutableCopy(tmp);
			}
		}

		public static Polygon getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * If no ring or the shared empty Ring is held, value replaces it; otherwise the two merge
		 * by appending value's points to the held ring: ring A, B merged with C gives A, B, C.
		 */
		private void mergeExteriorRing(Ring value) {
			if (this.exteriorRing_ == null
				|| this.exteriorRing_ == Ring.getDefaultInstance()) {
				this.exteriorRing_ = value;
			} else {
				this.exteriorRing_ = ((Ring.Builder)
					Ring.newBuilder(this.exteriorRing_).mergeFrom(value)).buildPartial();
			}
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(Polygon prototype) {
			return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
		}

		public static Polygon parseDelimitedFrom(InputStream input) throws IOException {
			return (Polygon) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static Polygon parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (Polygon) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Polygon parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return (Polygon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static Polygon parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
			return (Polygon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Polygon parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
			return (Polygon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static Polygon parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (Polygon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Polygon parseFrom(InputStream input) throws IOException {
			return (Polygon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static Polygon parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (Polygon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Polygon parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (Polygon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static Polygon parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (Polygon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Parser<Polygon> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Goes through the mutability check before removing.
		 */
		private void removeInteriorRing(int index) {
			ensureInteriorRingIsMutable();
			this.interiorRing_.remove(index);
		}

		/**
		 * Builds the given builder. The stored ring makes hasExteriorRing true even with no
		 * points, and it is then written as an empty field-1 record of 2 bytes.
		 */
		private void setExteriorRing(Ring.Builder builderForValue) {
			this.exteriorRing_ = builderForValue.build();
		}

		/**
		 * The explicit null check keeps the current ring when the call fails.
		 */
		private void setExteriorRing(Ring value) {
			if (value != null) {
				this.exteriorRing_ = value;
				return;
			}
			throw new NullPointerException();
		}

		/**
		 * Builds and replaces the interior ring at an existing index.
		 */
		private void setInteriorRing(int index, Ring.Builder builderForValue) {
			ensureInteriorRingIsMutable();
			this.interiorRing_.set(index, builderForValue.build());
		}

		private void setInteriorRing(int index, Ring value) {
			if (value != null) {
				ensureInteriorRingIsMutable();
				this.interiorRing_.set(index, value);
				return;
			}
			throw new NullPointerException();
		}

		/**
		 * Same case layout as the other messages, with one singular message field and one list.
		 */
		@Override
		public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
			// dispatch on the ordinal of the lite runtime's method selector
			switch (method.ordinal()) {
				case 0:
					return DEFAULT_INSTANCE;
				case 1: {
					GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
					Polygon other = (Polygon) arg1;
					// The exterior ring goes through visitMessage, which under a merge combines
					// two present rings or takes whichever one is present; interior rings are
					// appended as in the other lists.
					this.exteriorRing_ = visitor.visitMessage(this.exteriorRing_, other.exteriorRing_);
					this.interiorRing_ = visitor.visitList(this.interiorRing_, other.interiorRing_);
					if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
						this.bitField0_ |= other.bitField0_;
					}
					return this;
				}
				case 2: {
					com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
					ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
					boolean done = false;
					while (!done) {
						try {
							int tag = input.readTag();
							if (tag == 0) {
								done = true;
							} else if (tag != 10) {
								// Tag 18 is (2 << 3) | 2; each occurrence appends an interior ring
								// in wire order.
								if (tag == 18) {
									if (!this.interiorRing_.isModifiable()) {
										this.interiorRing_ = GeneratedMessageLite.mutableCopy(this.interiorRing_);
									}
									this.interiorRing_
										.add(input.readMessage(Ring.parser(), extensionRegistry));
								} else if (!input.skipField(tag)) {
									done = true;
								}
							} else {
								// Tag 10 is the exterior ring: a second occurrence merges into the
								// first, so its points are appended instead of replacing the ring.
								Ring.Builder subBuilder;
								if (this.exteriorRing_ != null) {
									subBuilder = (Ring.Builder) this.exteriorRing_.toBuilder();
								} else {
									subBuilder = null;
								}
								this.exteriorRing_ = input.readMessage(Ring.parser(), extensionRegistry);
								if (subBuilder != null) {
									subBuilder.mergeFrom(this.exteriorRing_);
									this.exteriorRing_ = (Ring) subBuilder.buildPartial();
								}
							}
						} catch (InvalidProtocolBufferException e) {
							throw new RuntimeException(e);
						} catch (IOException e2) {
							throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
						}
					}
					break;
				}
				case 3:
					// Only the interior list needs freezing here; the exterior ring is a separate
					// message.
					this.interiorRing_.makeImmutable();
					return null;
				case 4:
					return new Polygon();
				case 5:
					return new Builder();
				case 6:
					break;
				case 7:
					if (PARSER == null) {
						synchronized (Polygon.class) {
							if (PARSER == null) {
								PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							}
						}
					}
					return PARSER;
				default:
					throw new UnsupportedOperationException();
			}
			return DEFAULT_INSTANCE;
		}

		/**
		 * Returns the empty default Ring when none is set, so callers always get a ring.
		 */
		@Override
		public Ring getExteriorRing() {
			return this.exteriorRing_ == null ? Ring.getDefaultInstance() : this.exteriorRing_;
		}

		@Override
		public Ring getInteriorRing(int index) {
			return (Ring) this.interiorRing_.get(index);
		}

		@Override
		public int getInteriorRingCount() {
			return this.interiorRing_.size();
		}

		@Override
		public List<Ring> getInteriorRingList() {
			return this.interiorRing_;
		}

		public RingOrBuilder getInteriorRingOrBuilder(int index) {
			return (RingOrBuilder) this.interiorRing_.get(index);
		}

		public List<? extends RingOrBuilder> getInteriorRingOrBuilderList() {
			return this.interiorRing_;
		}

		/**
		 * The exterior ring is counted whenever present, even empty, then each interior ring as a
		 * field-2 record. An exterior ring of 40 bytes and one interior ring of 20 bytes give (1 +
		 * 1 + 40) + (1 + 1 + 20) = 64.
		 */
		@Override
		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			int size2 = 0;
			if (this.exteriorRing_ != null) {
				size2 = 0 + com.google.protobuf.CodedOutputStream.computeMessageSize(1, getExteriorRing());
			}
			for (int i = 0; i < this.interiorRing_.size(); i++) {
				size2 += com.google.protobuf.CodedOutputStream.computeMessageSize(2, this.interiorRing_.get(i));
			}
			this.memoizedSerializedSize = size2;
			return size2;
		}

		/**
		 * Tests the field directly, which getExteriorRing cannot, since that getter returns a ring
		 * in both cases.
		 */
		@Override
		public boolean hasExteriorRing() {
			return this.exteriorRing_ != null;
		}

		/**
		 * Exterior ring first under field 1, then interior rings in list order under field 2,
		 * mirroring getSerializedSize.
		 */
		@Override
		public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			if (this.exteriorRing_ != null) {
				output.writeMessage(1, getExteriorRing());
			}
			for (int i = 0; i < this.interiorRing_.size(); i++) {
				output.writeMessage(2, this.interiorRing_.get(i));
			}
		}
	}

	/**
	 * A Polygon (field 1) with two clearance doubles, heightClearence (field 2) and
	 * groundClearence (field 3); the constants below are not declared in field order. The
	 * clearances follow the non-zero presence rule, while the polygon is absent when null.
	 */
	public static final class Prism extends GeneratedMessageLite<Prism, Prism.Builder> implements PrismOrBuilder {

		public static final int GROUND_CLEARENCE_FIELD_NUMBER = 3;
		public static final int HEIGHT_CLEARENCE_FIELD_NUMBER = 2;
		public static final Prism DEFAULT_INSTANCE;
		public static volatile Parser<Prism> PARSER;
		public static final int POLYGON_FIELD_NUMBER = 1;
		public double groundClearence_;
		public double heightClearence_;
		/**
		 * Null means absent; getPolygon returns the empty default instead, and hasPolygon tells
		 * the two apart.
		 */
		public Polygon polygon_;

		/**
		 * Builder for Prism; it reaches the instance as this.instance, the same field the other
		 * builders use unqualified.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<Prism, Builder> implements PrismOrBuilder {

			private Builder() {
				super(Prism.DEFAULT_INSTANCE);
			}

			/**
			 * Clearing a clearance to 0.0 is the same as never setting it.
			 */
			public Builder clearGroundClearence() {
				copyOnWrite();
				((Prism) this.instance).clearGroundClearence();
				return this;
			}

			public Builder clearHeightClearence() {
				copyOnWrite();
				((Prism) this.instance).clearHeightClearence();
				return this;
			}

			/**
			 * Makes the polygon absent again, so hasPolygon turns false.
			 */
			public Builder clearPolygon() {
				copyOnWrite();
				((Prism) this.instance).clearPolygon();
				return this;
			}

			/**
			 * Getters read the builder's current instance.
			 */
			@Override
			public double getGroundClearence() {
				return ((Prism) this.instance).getGroundClearence();
			}

			@Override
			public double getHeightClearence() {
				return ((Prism) this.instance).getHeightClearence();
			}

			@Override
			public Polygon getPolygon() {
				return ((Prism) this.instance).getPolygon();
			}

			/**
			 * True once any polygon is set, even an empty one.
			 */
			@Override
			public boolean hasPolygon() {
				return ((Prism) this.instance).hasPolygon();
			}

			/**
			 * Combines with a held polygon; an absent or default one is replaced.
			 */
			public Builder mergePolygon(Polygon value) {
				copyOnWrite();
				((Prism) this.instance).mergePolygon(value);
				return this;
			}

			/**
			 * No range or sign check: any double is stored as given.
			 */
			public Builder setGroundClearence(double value) {
				copyOnWrite();
				((Prism) this.instance).setGroundClearence(value);
				return this;
			}

			public Builder setHeightClearence(double value) {
				copyOnWrite();
				((Prism) this.instance).setHeightClearence(value);
				return this;
			}

			/**
			 * Builds the given builder and stores the result as the polygon.
			 */
			public Builder setPolygon(Polygon.Builder builderForValue) {
				copyOnWrite();
				((Prism) this.instance).setPolygon(builderForValue);
				return this;
			}

			public Builder setPolygon(Polygon value) {
				copyOnWrite();
				((Prism) this.instance).setPolygon(value);
				return this;
			}
		}

		static {
			// Assign, then freeze; the default has no polygon and zero clearances.
			Prism defaultInstance = new Prism();
			DEFAULT_INSTANCE = defaultInstance;
			defaultInstance.makeImmutable();
		}

		/**
		 * Private mutators, reached only through the Builder after its copyOnWrite.
		 */
		private void clearGroundClearence() {
			this.groundClearence_ = 0.0d;
		}

		private void clearHeightClearence() {
			this.heightClearence_ = 0.0d;
		}

		/**
		 * Null, so hasPolygon turns false and field 1 is no longer written.
		 */
		private void clearPolygon() {
			this.polygon_ = null;
		}

		public static Prism getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Replaces an absent or default polygon; otherwise it merges value into the held polygon,
		 * which merges the exterior rings and appends the interior rings.
		 */
		private void mergePolygon(Polygon value) {
			if (this.polygon_ == null || this.polygon_ == Polygon.getDefaultInstance()) {
				this.polygon_ = value;
			} else {
				this.polygon_ = ((Polygon.Builder)
					Polygon.newBuilder(this.polygon_).mergeFrom(value)).buildPartial();
			}
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(Prism prototype) {
			return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
		}

		public static Prism parseDelimitedFrom(InputStream input) throws IOException {
			return (Prism) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static Prism parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (Prism) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Prism parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return (Prism) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static Prism parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
			return (Prism) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Prism parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
			return (Prism) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static Prism parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (Prism) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Prism parseFrom(InputStream input) throws IOException {
			return (Prism) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static Prism parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
			return (Prism) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Prism parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (Prism) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static Prism parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
			return (Prism) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Parser<Prism> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		private void setGroundClearence(double value) {
			this.groundClearence_ = value;
		}

		private void setHeightClearence(double value) {
			this.heightClearence_ = value;
		}

		/**
		 * Stores the built polygon; later changes to builderForValue do not reach this prism.
		 */
		private void setPolygon(Polygon.Builder builderForValue) {
			this.polygon_ = (Polygon) builderForValue.build();
		}

		/**
		 * The explicit null check keeps the current polygon when the call fails.
		 */
		private void setPolygon(Polygon value) {
			if (value != null) {
				this.polygon_ = value;
				return;
			}
			throw new NullPointerException();
		}

		/**
		 * Same case layout as the other messages, with one singular message field and two doubles.
		 */
		@Override
		public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
			Polygon.Builder subBuilder;
			// dispatch on the ordinal of the lite runtime's method selector
			switch (method.ordinal()) {
				case 0:
					return DEFAULT_INSTANCE;
				case 1: {
					GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
					Prism other = (Prism) arg1;
					// The polygon merges through visitMessage, and each clearance is taken from
					// the other prism only when its value is non-zero: a held height of 3.5 merged
					// with an other height of 0 stays 3.5.
					this.polygon_ = visitor.visitMessage(this.polygon_, other.polygon_);
					this.heightClearence_ = visitor.visitDouble(this.heightClearence_ != 0.0d,
						this.heightClearence_, other.heightClearence_ != 0.0d,
						other.heightClearence_);
					this.groundClearence_ = visitor.visitDouble(this.groundClearence_ != 0.0d,
						this.groundClearence_, other.groundClearence_ != 0.0d,
						other.groundClearence_);
					return this;
				}
				// Parses the polygon (tag 10), heightClearence (tag 17) and groundClearence (tag
				// 25); a repeated polygon merges, while a repeated clearance keeps its last value.
				case 2: {
					com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
					ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
					boolean done = false;
					while (!done) {
						try {
							int tag = input.readTag();
							if (tag == 0) {
								done = true;
							} else if (tag == 10) {
								// An existing polygon is turned into a builder so the incoming one
								// is merged into it, not put in its place.
								if (this.polygon_ != null) {
									subBuilder = (Polygon.Builder) this.polygon_.toBuilder();
								} else {
									subBuilder = null;
								}
								this.polygon_ = input.readMessage(Polygon.parser(), extensionRegistry);
								if (subBuilder != null) {
									subBuilder.mergeFrom(this.polygon_);
									this.polygon_ = (Polygon) subBuilder.buildPartial();
								}
							} else if (tag == 17) {
								// Tag 17 is (2 << 3) | 1, the height clearance.
								this.heightClearence_ = input.readDouble();
							} else if (tag == 25) {
								// Tag 25 is (3 << 3) | 1, the ground clearance.
								this.groundClearence_ = input.readDouble();
							} else if (!input.skipField(tag)) {
								done = true;
							}
						} catch (InvalidProtocolBufferException e) {
							throw new RuntimeException(e);
						} catch (IOException e2) {
							throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
						}
					}
					break;
				}
				// No repeated field here, so there is nothing to freeze.
				case 3:
					return null;
				case 4:
					return new Prism();
				case 5:
					return new Builder();
				case 6:
					break;
				case 7:
					if (PARSER == null) {
						synchronized (Prism.class) {
							if (PARSER == null) {
								PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							}
						}
					}
					return PARSER;
				default:
					throw new UnsupportedOperationException();
			}
			return DEFAULT_INSTANCE;
		}

		@Override
		public double getGroundClearence() {
			return this.groundClearence_;
		}

		@Override
		public double getHeightClearence() {
			return this.heightClearence_;
		}

		/**
		 * Returns the empty default Polygon when none is set.
		 */
		@Override
		public Polygon getPolygon() {
			return this.polygon_ == null ? Polygon.getDefaultInstance() : this.polygon_;
		}

		/**
		 * A present polygon is counted even when empty, and each non-zero clearance adds 9 bytes.
		 * A 50-byte polygon with both clearances set gives (1 + 1 + 50) + 9 + 9 = 70.
		 */
		@Override
		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			int size2 = 0;
			if (this.polygon_ != null) {
				size2 = 0 + com.google.protobuf.CodedOutputStream.computeMessageSize(1, getPolygon());
			}
			if (this.heightClearence_ != 0.0d) {
				size2 += com.google.protobuf.CodedOutputStream.computeDoubleSize(2, this.heightClearence_);
			}
			if (this.groundClearence_ != 0.0d) {
				size2 += com.google.protobuf.CodedOutputStream.computeDoubleSize(3, this.groundClearence_);
			}
			this.memoizedSerializedSize = size2;
			return size2;
		}

		@Override
		public boolean hasPolygon() {
			return this.polygon_ != null;
		}

		/**
		 * Writes the polygon, then the height and ground clearances, in field-number order,
		 * matching getSerializedSize.
		 */
		@Override
		public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			if (this.polygon_ != null) {
				output.writeMessage(1, getPolygon());
			}
			if (this.heightClearence_ != 0.0d) {
				output.writeDouble(2, this.heightClearence_);
			}
			if (this.groundClearence_ != 0.0d) {
				output.writeDouble(3, this.groundClearence_);
			}
		}
	}
}
