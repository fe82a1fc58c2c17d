/*
 * Defines protobuf-lite messages for a transit response. Activities holds a repeated list of Act
 * entries, and each Act carries an ActIds type number and a duration string. Every message has one
 * shared, frozen DEFAULT_INSTANCE. Its Builder copies the message on write and then forwards each
 * edit to a private mutator of the same name. A dynamicMethod switch handles merging, stream
 * parsing, freezing and parser creation. The static parse helpers and getSerializedSize/writeTo
 * move data in and out, and fields that hold their default values are left out of the encoding.
 */
package com.here.mobility.data.services;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

// Generated Transit messages: the TransitResponse builder, and the Activities, Act and ActIds
// types for the activity data.
public final class Transit {
	/**
	 * Read side of TransitResponse, which its Builder also implements, so callers can query either
	 * one through this type.
	 */
	public interface TransitResponseOrBuilder extends
			MessageLiteOrBuilder {

		boolean hasData();

		TransitResponse.Res getData();
	}

	/**
	 * Holds the response's shared PARSER and DEFAULT_INSTANCE, and encloses the Activities and Act
	 * messages with their read interfaces and a Builder that edits the data field.
	 */
	public static final class TransitResponse extends
			GeneratedMessageLite<TransitResponse, TransitResponse.Builder> implements
			TransitResponseOrBuilder {
		/**
		 * Declared volatile, so a value stored by one thread is seen by readers in other threads
		 * without locking.
		 */
		public static volatile Parser<TransitResponse> PARSER;
		/**
		 * Created once when the class loads and shared by every user; the Builder below starts
		 * from it.
		 */
		public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

		/**
		 * A message whose only content is a repeated Act list. Reads go straight to act_, while
		 * writes are reached only through the Builder, which calls the private mutators.
		 */
		public static final class Activities extends
				GeneratedMessageLite<Activities, Activities.Builder> implements ActivitiesOrBuilder {
			/**
			 * Field 1 pairs with parse tag 10, which is (1 << 3) | 2, the length-delimited wire
			 * type used for nested messages.
			 */
			public static final int ACT_FIELD_NUMBER = 1;
			public static volatile Parser<Activities> PARSER;
			public static final Activities DEFAULT_INSTANCE = new Activities();
			/**
			 * <code>repeated .Act act = 1;</code>
			 */
			public Internal.ProtobufList<Act> act_ = emptyProtobufList();

			static {
				// Freezes the shared default when the class loads, so builders created from it do
				// not change it.
				DEFAULT_INSTANCE.makeImmutable();
			}

			/**
			 * Every private mutator calls this first. act_ may be the shared empty list or a list
			 * frozen by case 3 of dynamicMethod, and edits must not touch a list that other
			 * messages share. In that case mutableCopy swaps in an editable copy; otherwise act_
			 * is reused as is.
			 */
			private void ensureActIsMutable() {
				if (!((AbstractProtobufList<?>) act_).isMutable) {
					act_ = GeneratedMessageLite.mutableCopy(act_);
				}
			}
			/**
			 * <code>repeated .Act act = 1;</code>
			 */
			@Override
			public List<Act> getActList() {
				// Returns the live list, not a copy, so a caller holding it sees later in-place
				// edits; the Builder's getter wraps it read-only instead.
				return act_;
			}
			/**
			 * <code>repeated .Act act = 1;</code>
			 */
			public List<? extends ActOrBuilder>
			getActOrBuilderList() {
				// Returns the same list object as getActList, typed with ActOrBuilder elements.
				return act_;
			}
			/**
			 * <code>repeated .Act act = 1;</code>
			 */
			@Override
			public int getActCount() {
				return act_.size();
			}
			/**
			 * <code>repeated .Act act = 1;</code>
			 */
			@Override
			public Act getAct(int index) {
				// Indexes follow List rules: a negative index, or one at or past getActCount,
				// throws.
				return act_.get(index);
			}
			/**
			 * <code>repeated .Act act = 1;</code>
			 */
			public ActOrBuilder getActOrBuilder(
					int index) {
				return act_.get(index);
			}
			/**
			 * <code>repeated .Act act = 1;</code>
			 */
			private void setAct(
					int index, Act value) {
				// Null is rejected before the list is copied or touched, so act_ never holds a
				// null element.
				if (value == null) {
					throw new NullPointerException();
				}
				ensureActIsMutable();
				// Replaces an existing slot only. On an empty list, set(0, x) throws instead of
				// appending.
				act_.set(index, value);
			}
			/**
			 * <code>repeated .Act act = 1;</code>
			 */
			private void setAct(
					int index, Act.Builder builderForValue) {
				ensureActIsMutable();
				// Stores the message built from the builder, not the builder itself.
				act_.set(index, builderForValue.build());
			}
			/**
			 * <code>repeated .Act act = 1;</code>
			 */
			private void addAct(
					Act value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureActIsMutable();
				// Appends at the end. Duplicates are allowed, so adding the same Act twice gives
				// two entries.
				act_.add(value);
			}
			/**
			 * <code>repeated .Act act = 1;</code>
			 */
			private void addAct(
					int index, Act value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureActIsMutable();
				// Inserts before index and shifts later entries up. An index equal to getActCount
				// appends; a larger one throws.
				act_.add(index, value);
			}
			/**
			 * <code>repeated .Act act = 1;</code>
			 */
			private void addAct(
					Act.Builder builderForValue) {
				ensureActIsMutable();
				act_.add(builderForValue.build());
			}
			/**
			 * <code>repeated .Act act = 1;</code>
			 */
			private void addAct(
					int index, Act.Builder builderForValue) {
				ensureActIsMutable();
				act_.add(index, builderForValue.build());
			}
			/**
			 * <code>repeated .Act act = 1;</code>
			 */
			private void addAllAct(
					Iterable<? extends Act> values) {
				ensureActIsMutable();
				// Copies each element of values onto the end of act_, after the list has been made
				// editable.
				AbstractMessageLite.addAll(values, act_);
			}
			/**
			 * <code>repeated .Act act = 1;</code>
			 */
			private void clearAct() {
				// Swaps in a fresh empty list instead of clearing in place, so a list returned
				// earlier by getActList keeps its elements.
				act_ = emptyProtobufList();
			}
			/**
			 * <code>repeated .Act act = 1;</code>
			 */
			private void removeAct(int index) {
				ensureActIsMutable();
				// Removes by position and shifts later entries down one slot.
				act_.remove(index);
			}
			public static Activities getDefaultInstance() {
				return DEFAULT_INSTANCE;
			}
			/**
			 * Protobuf type {@code Activities}
			 */
			public static final class Builder extends
					GeneratedMessageLite.Builder<Activities, Builder> implements
					ActivitiesOrBuilder {
				/**
				 * Starts from the shared default; the base builder keeps the message being edited
				 * in instance.
				 */
				private Builder() {
					super(DEFAULT_INSTANCE);
				}

				/**
				 * <code>repeated .Act act = 1;</code>
				 */
				@Override
				public List<Act> getActList() {
					// Wrapped read-only, so callers can change the list only through this
					// builder's methods, which copy first.
					return Collections.unmodifiableList(
							instance.getActList());
				}
				/**
				 * <code>repeated .Act act = 1;</code>
				 */
				@Override
				public int getActCount() {
					return instance.getActCount();
				}/**
				 * <code>repeated .Act act = 1;</code>
				 */
				@Override
				public Act getAct(int index) {
					return instance.getAct(index);
				}
				/**
				 * <code>repeated .Act act = 1;</code>
				 */
				public Builder setAct(
						int index, Act value) {
					// Each edit method calls copyOnWrite first, so the change lands on the
					// builder's own copy and not on the default instance or a message already
					// built. It then forwards to the private method of the same name and returns
					// this for chaining.
					copyOnWrite();
					((Activities) instance).setAct(index, value);
					return this;
				}
				/**
				 * <code>repeated .Act act = 1;</code>
				 */
				public Builder setAct(
						int index, Act.Builder builderForValue) {
					copyOnWrite();
					((Activities) instance).setAct(
							index, builderForValue);
					return this;
				}
				/**
				 * <code>repeated .Act act = 1;</code>
				 */
				public Builder addAct(Act value) {
					copyOnWrite();
					((Activities) instance).addAct(value);
					return this;
				}
				/**
				 * <code>repeated .Act act = 1;</code>
				 */
				public Builder addAct(
						int index, Act value) {
					copyOnWrite();
					((Activities) instance).addAct(index, value);
					return this;
				}
				/**
				 * <code>repeated .Act act = 1;</code>
				 */
				public Builder addAct(
						Act.Builder builderForValue) {
					copyOnWrite();
					((Activities) instance).addAct(
							builderForValue);
					return this;
				}
				/**
				 * <code>repeated .Act act = 1;</code>
				 */
				public Builder addAct(
						int index, Act.Builder builderForValue) {
					copyOnWrite();
					((Activities) instance).addAct(
							index, builderForValue);
					return this;
				}
				/**
				 * <code>repeated .Act act = 1;</code>
				 */
				public Builder addAllAct(
						Iterable<? extends Act> values) {
					copyOnWrite();
					((Activities) instance).addAllAct(values);
					return this;
				}
				/**
				 * <code>repeated .Act act = 1;</code>
				 */
				public Builder clearAct() {
					// Forwards to clearAct, which installs a new empty list rather than emptying
					// the old one.
					copyOnWrite();
					((Activities) instance).clearAct();
					return this;
				}
				/**
				 * <code>repeated .Act act = 1;</code>
				 */
				public Builder removeAct(int index) {
					copyOnWrite();
					((Activities) instance).removeAct(index);
					return this;
				}
			}
			/**
			 * Chooses an operation from method.ordinal(). Case 0 returns DEFAULT_INSTANCE; case 1
			 * merges other's list through the visitor; case 2 reads fields from a stream; case 3
			 * freezes act_; cases 4 and 5 create a blank message or builder; case 7 returns the
			 * lazily made parser. Cases 2 and 6 break out and return DEFAULT_INSTANCE, and any
			 * other ordinal throws UnsupportedOperationException.
			 */
			@Override
			public final Object dynamicMethod(
					MethodToInvoke method,
					Object arg0, Object arg1) {
				// Dispatches on the ordinal of the requested operation.
				switch (method.ordinal()) {
					case 0:
						return DEFAULT_INSTANCE;
					case 1: {
						GeneratedMessageLite.Visitor visitor =
								(GeneratedMessageLite.Visitor) arg0;
						Activities other = (Activities) arg1;
						// visitList receives this list and the other one, and its result replaces
						// act_, so the merged list is what this message keeps.
						act_= visitor.visitList(
								act_, other.act_);
						return this;
					}
					case 2: {
						CodedInputStream input =
								(CodedInputStream) arg0;
						ExtensionRegistryLite extensionRegistry =
								(ExtensionRegistryLite) arg1;
						try {
							boolean done = false;
							while (!done) {
								// The value read here is matched as a protobuf tag, (field number
								// << 3) | wire type, and 0 ends the loop.
								int tag = input.p();
								switch (tag) {
									case 0:
										done = true;
										break;
									default: {
										// Tags of other fields are skipped and not stored in this
										// message. When skipField returns false, the loop also
										// stops.
										if (!input.skipField(tag)) {
											done = true;
										}
										break;
									}
									case 10: {
										// The same check as ensureActIsMutable, done inline. The
										// first parsed element replaces the shared empty list with
										// a copy, and later elements reuse that copy.
										if (!((AbstractProtobufList<?>) act_).isMutable) {
											act_ = GeneratedMessageLite.mutableCopy(act_);
										}
										act_.add(
												input.readMessage(Act.parser(), extensionRegistry));
										break;
									}
								}
							}
						} catch (InvalidProtocolBufferException e) {
							// Failures are rethrown unchecked. A plain IOException is first turned
							// into an InvalidProtocolBufferException that keeps its message.
							throw new RuntimeException(e);
						} catch (IOException e) {
							throw new RuntimeException(
									new InvalidProtocolBufferException(e.getMessage()));
						}
						break;
					}
					// Marks the list frozen; from then on the private mutators must copy it
					// through ensureActIsMutable before any edit.
					case 3:
						((AbstractProtobufList<?>) act_).isMutable = false;
						return null;
					case 4:
						return new Activities();
					case 5:
						return new Builder();
					case 6:
						break;
					case 7: {
						// Double-checked locking. The unlocked read serves the common case, and
						// the second read inside the lock stops two threads from each creating a
						// parser.
						Parser<Activities> parser = PARSER;
						if (parser == null) {
							synchronized (Activities.class) {
								parser = PARSER;
								if (parser == null) {
									// Assigns the volatile field and the local in one statement,
									// so the parser returned is the one published.
									PARSER =
											parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
								}
							}
						}
						return parser;
					}
					default:
						throw new UnsupportedOperationException();
				}
				return DEFAULT_INSTANCE;
			}

			@Override
			public int getSerializedSize() {
				// -1 marks a size not yet computed; any other value is the result cached by an
				// earlier call.
				int size = memoizedSerializedSize;
				if (size != -1) return size;

				size = 0;
				// Sums what CodedOutputStream.b returns for field 1 and each element; an empty
				// list gives 0.
				for (int i = 0; i < act_.size(); i++) {
					size += CodedOutputStream
							.b(1, act_.get(i));
				}
				// Stored so that later calls skip the loop.
				memoizedSerializedSize = size;
				return size;
			}

			@Override
			public void writeTo(CodedOutputStream output)
					throws IOException {
				// Writes the elements in list order under field 1; an empty list writes nothing.
				for (int i = 0; i < act_.size(); i++) {
					output.a(1, act_.get(i));
				}
			}

			public static Builder newBuilder() {
				// toBuilder on the default instance gives a builder with an empty act list.
				return (Builder) DEFAULT_INSTANCE.toBuilder();
			}
			public static Builder newBuilder(Activities prototype) {
				// Starts from the empty default and then merges prototype, so the builder begins
				// with prototype's Act entries.
				return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
			}
			public static Activities parseDelimitedFrom(
					InputStream input)
					throws IOException {
				// Each static parse helper passes DEFAULT_INSTANCE to the matching
				// GeneratedMessageLite method as the type to build. The delimited forms expect a
				// length prefix before the message bytes.
				return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
			}
			public static Activities parseDelimitedFrom(
					InputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				return GeneratedMessageLite.parseDelimitedFrom(
						DEFAULT_INSTANCE, input, extensionRegistry);
			}
			public static Activities parseFrom(
					ByteString data)
					throws InvalidProtocolBufferException {
				return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
			}
			public static Activities parseFrom(
					ByteString data,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return GeneratedMessageLite.parseFrom(
						DEFAULT_INSTANCE, data, extensionRegistry);
			}
			public static Activities parseFrom(
					CodedInputStream input)
					throws IOException {
				return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
			}
			public static Activities parseFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				return GeneratedMessageLite.parseFrom(
						DEFAULT_INSTANCE, input, extensionRegistry);
			}
			public static Activities parseFrom(
					InputStream input)
					throws IOException {
				return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
			}
			public static Activities parseFrom(
					InputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				return GeneratedMessageLite.parseFrom(
						DEFAULT_INSTANCE, input, extensionRegistry);
			}
			public static Activities parseFrom(byte[] data)
					throws InvalidProtocolBufferException {
				return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
			}
			public static Activities parseFrom(
					byte[] data,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return GeneratedMessageLite.parseFrom(
						DEFAULT_INSTANCE, data, extensionRegistry);
			}
			public static Parser<Activities> parser() {
				// Asks the default instance for its parser instead of reading PARSER directly,
				// because PARSER may still be null.
				return DEFAULT_INSTANCE.getParserForType();
			}
		}

		/**
		 * Read-only view of the Act list, shared by Activities and its Builder.
		 */
		public interface ActivitiesOrBuilder extends
				MessageLiteOrBuilder {

			/**
			 * <code>repeated .Act act = 1;</code>
			 */
			Act getAct(int index);
			/**
			 * <code>repeated .Act act = 1;</code>
			 */
			int getActCount();
			/**
			 * <code>repeated .Act act = 1;</code>
			 */
			List<Act>
			getActList();
		}

		/**
		 * One activity entry. type_ stores an ActIds number as a plain int and duration_ stores a
		 * string. Each is left out of the encoding when it holds its default value, 0 or empty.
		 */
		public static final class Act extends
				GeneratedMessageLite<Act, Act.Builder> implements ActOrBuilder {
			/**
			 * Field 2 pairs with parse tag 18, which is (2 << 3) | 2, the length-delimited type
			 * used for strings.
			 */
			public static final int DURATION_FIELD_NUMBER = 2;
			public static volatile Parser<Act> PARSER;
			/**
			 * Field 1 pairs with parse tag 8, which is (1 << 3) | 0, a varint.
			 */
			public static final int TYPE_FIELD_NUMBER = 1;
			public static final Act DEFAULT_INSTANCE = new Act();
			/**
			 * Kept as a raw int, so numbers with no ActIds constant survive a parse; getType maps
			 * them to UNRECOGNIZED.
			 */
			public int type_;

			/**
			 * Starts empty, and both duration setters reject null.
			 */
			public String duration_ = "";

			static {
				DEFAULT_INSTANCE.makeImmutable();
			}

			/**
			 * Each setter calls copyOnWrite, forwards to the private mutator of the same name on
			 * instance and returns this. Getters read instance directly.
			 */
			public static final class Builder extends
					GeneratedMessageLite.Builder<Act, Builder> implements ActOrBuilder {
				private Builder() {
					super(DEFAULT_INSTANCE);
				}
				/**
				 * <code>.ActIds type = 1;</code>
				 */
				@Override
				public ActIds getType() {
					return instance.getType();
				}
				/**
				 * <code>.ActIds type = 1;</code>
				 */
				@Override
				public int getTypeValue() {
					return instance.getTypeValue();
				}
				/**
				 * <code>.ActIds type = 1;</code>
				 */
				public Builder setType(ActIds value) {
					copyOnWrite();
					((Act) instance).setType(value);
					return this;
				}
				/**
				 * <code>.ActIds type = 1;</code>
				 */
				public Builder setTypeValue(int value) {
					copyOnWrite();
					((Act) instance).setTypeValue(value);
					return this;
				}
				/**
				 * <code>.ActIds type = 1;</code>
				 */
				public Builder clearType() {
					copyOnWrite();
					((Act) instance).clearType();
					return this;
				}
				/**
				 * <code>string duration = 2;</code>
				 */
				@Override
				public String getDuration() {
					return instance.getDuration();
				}
				/**
				 * <code>string duration = 2;</code>
				 */
				public Builder setDuration(
						String value) {
					copyOnWrite();
					((Act) instance).setDuration(value);
					return this;
				}
				/**
				 * <code>string duration = 2;</code>
				 */
				public Builder clearDuration() {
					copyOnWrite();
					((Act) instance).clearDuration();
					return this;
				}
				/**
				 * <code>string duration = 2;</code>
				 */
				@Override
				public ByteString
				getDurationBytes() {
					return instance.getDurationBytes();
				}
				/**
				 * <code>string duration = 2;</code>
				 */
				public Builder setDurationBytes(
						ByteString value) {
					copyOnWrite();
					((Act) instance).setDurationBytes(value);
					return this;
				}
			}
			@Override
			public final Object dynamicMethod(
					MethodToInvoke method,
					Object arg0, Object arg1) {
				// Dispatches on the ordinal of the requested operation.
				switch (method.ordinal()) {
					case 0:
						return DEFAULT_INSTANCE;
					case 1: {
						GeneratedMessageLite.Visitor visitor =
								(GeneratedMessageLite.Visitor) arg0;
						Act other = (Act) arg1;
						// For each side, the visitor is told whether the field differs from its
						// default (non-zero or non-empty), so it can tell a set value from an
						// unset one.
						type_ = visitor.visitInt(type_ != 0,
								type_, other.type_ != 0, other.type_);
						duration_ = visitor.visitString(
								!duration_.isEmpty(), duration_,
								!other.duration_.isEmpty(), other.duration_);
						return this;
					}
					case 2: {
						CodedInputStream input =
								(CodedInputStream) arg0;
						ExtensionRegistryLite extensionRegistry =
								(ExtensionRegistryLite) arg1;
						try {
							boolean done = false;
							while (!done) {
								int tag = input.p();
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
									// Tag 8 carries the type. The int is stored raw, so an unknown
									// number such as 7 is kept rather than rejected.
									case 8: {

										type_ = input.j();
										break;
									}
									// Tag 18 carries the duration. Each record overwrites the
									// last, so with two duration records the second one wins.
									case 18: {
										String s =
												input.o();

										duration_ = s;
										break;
									}
								}
							}
						} catch (InvalidProtocolBufferException e) {
							throw new RuntimeException(e);
						} catch (IOException e) {
							throw new RuntimeException(
									new InvalidProtocolBufferException(e.getMessage()));
						}
						break;
					}
					// There is nothing to freeze, because Act has no list fields, only an int and
					// a String.
					case 3:
						return null;
					case 4:
						return new Act();
					case 5:
						return new Builder();
					case 6:
						break;
					case 7: {
						Parser<Act> parser = PARSER;
						if (parser == null) {
							synchronized (Act.class) {
								parser = PARSER;
								if (parser == null) {
									PARSER =
											parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
								}
							}
						}
						return parser;
					}
					default:
						throw new UnsupportedOperationException();
				}
				return DEFAULT_INSTANCE;
			}

			/**
			 * <code>.ActIds type = 1;</code>
			 */
			@Override
			public ActIds getType() {
				// forNumber returns null for any number without a constant, such as 5, and getType
				// turns that null into UNRECOGNIZED. getTypeValue still reports the stored 5.
				ActIds result = ActIds.forNumber(type_);
				return result == null ? ActIds.UNRECOGNIZED : result;
			}
			/**
			 * <code>.ActIds type = 1;</code>
			 */
			@Override
			public int getTypeValue() {
				return type_;
			}
			/**
			 * <code>string duration = 2;</code>
			 */
			@Override
			public String getDuration() {
				return duration_;
			}
			/**
			 * <code>string duration = 2;</code>
			 */
			@Override
			public ByteString
			getDurationBytes() {
				// Encodes duration_ as UTF-8 into a new ByteString on every call.
				return ByteString.copyFromUtf8(duration_);
			}

			@Override
			public int getSerializedSize() {
				int size = memoizedSerializedSize;
				if (size != -1) return size;

				size = 0;
				// A type_ equal to WAIT's number, 0, adds nothing, and neither does an empty
				// duration. So an Act with WAIT and no duration has size 0, while PARKING adds
				// what CodedOutputStream.f returns for field 1 and value 2.
				if (type_ != ActIds.WAIT.getNumber()) {
					size += CodedOutputStream
							.f(1, type_);
				}
				// computeStringSize counts the tag, the length prefix and the UTF-8 bytes of field
				// 2.
				if (!duration_.isEmpty()) {
					size += CodedOutputStream
							.computeStringSize(2, getDuration());
				}
				memoizedSerializedSize = size;
				return size;
			}

			@Override
			public void writeTo(CodedOutputStream output)
					throws IOException {
				// Uses the same two checks as getSerializedSize, so the fields written are exactly
				// those counted there.
				if (type_ != ActIds.WAIT.getNumber()) {
					output.b(1, type_);
				}
				if (!duration_.isEmpty()) {
					output.writeString(2, getDuration());
				}
			}

			public static Builder newBuilder() {
				// The new builder begins with type 0 and an empty duration.
				return (Builder) DEFAULT_INSTANCE.toBuilder();
			}
			public static Act getDefaultInstance() {
				return DEFAULT_INSTANCE;
			}

			/**
			 * <code>.ActIds type = 1;</code>
			 */
			private void setType(ActIds value) {
				// Null is rejected. Otherwise the constant's number is stored, so setType(PARKING)
				// stores 2 and setType(UNRECOGNIZED) stores -1.
				if (value == null) {
					throw new NullPointerException();
				}
				type_ = value.getNumber();
			}

			private void setTypeValue(int value) {
				// There is no range check: any int is stored, and getType reports unknown ones as
				// UNRECOGNIZED.
				type_ = value;
			}

			/**
			 * <code>.ActIds type = 1;</code>
			 */
			private void clearType() {

				// 0 is WAIT's number, which getSerializedSize and writeTo leave out.
				type_ = 0;
			}

			/**
			 * <code>string duration = 2;</code>
			 */
			private void setDuration(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				duration_ = value;
			}
			/**
			 * <code>string duration = 2;</code>
			 */
			private void clearDuration() {

				// Resets to the value held by the default instance, which starts empty, so the
				// field is again left out when written.
				duration_ = getDefaultInstance().getDuration();
			}
			/**
			 * <code>string duration = 2;</code>
			 */
			private void setDurationBytes(
					ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Throws for bytes that are not valid UTF-8 before anything is stored, so
				// duration_ is unchanged on bad input.
				AbstractMessageLite.checkByteStringIsUtf8(value);

				duration_ = value.toStringUtf8();
			}

			public static Act parseDelimitedFrom(
					InputStream input)
					throws IOException {
				// These helpers match those in Activities, with Act's own default instance as the
				// type to build.
				return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
			}
			public static Act parseDelimitedFrom(
					InputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				return GeneratedMessageLite.parseDelimitedFrom(
						DEFAULT_INSTANCE, input, extensionRegistry);
			}
			public static Act parseFrom(
					ByteString data)
					throws InvalidProtocolBufferException {
				return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
			}
			public static Act parseFrom(
					ByteString data,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return GeneratedMessageLite.parseFrom(
						DEFAULT_INSTANCE, data, extensionRegistry);
			}
			public static Act parseFrom(
					CodedInputStream input)
					throws IOException {
				return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
			}
			public static Act parseFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				return GeneratedMessageLite.parseFrom(
						DEFAULT_INSTANCE, input, extensionRegistry);
			}
			public static Act parseFrom(
					InputStream input)
					throws IOException {
				return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
			}
			public static Act parseFrom(
					InputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				return GeneratedMessageLite.parseFrom(
						DEFAULT_INSTANCE, input, extensionRegistry);
			}
			public static Act parseFrom(byte[] data)
					throws InvalidProtocolBufferException {
				return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
			}
			public static Act parseFrom(
					byte[] data,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return GeneratedMessageLite.parseFrom(
						DEFAULT_INSTANCE, data, extensionRegistry);
			}
			public static Parser<Act> parser() {
				return DEFAULT_INSTANCE.getParserForType();
			}

			public static Builder newBuilder(Act prototype) {
				// Merges prototype's type and duration into a builder that starts from the
				// default.
				return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
			}
			/**
			 * Numbers for Act.type. Each constant keeps its number in value, and UNRECOGNIZED
			 * stands in for any number with no constant.
			 */
			public enum ActIds implements Internal.EnumLite {
				/**
				 * <code>WAIT = 0;</code>
				 */
				WAIT(0),
				/**
				 * <code>SETUP = 1;</code>
				 */
				SETUP(1),
				/**
				 * <code>PARKING = 2;</code>
				 */
				PARKING(2),
				/**
				 * Holds -1, which getNumber returns as is, so storing this constant through
				 * setType gives type_ of -1.
				 */
				UNRECOGNIZED(-1);

				/**
				 * <code>WAIT = 0;</code>
				 */
				public static final int WAIT_VALUE = 0;
				/**
				 * <code>SETUP = 1;</code>
				 */
				public static final int SETUP_VALUE = 1;
				/**
				 * <code>PARKING = 2;</code>
				 */
				public static final int PARKING_VALUE = 2;

				/**
				 * Lookup-table form of forNumber, for code that takes an Internal.EnumLiteMap.
				 */
				public static final Internal.EnumLiteMap<
						ActIds> internalValueMap =
						new Internal.EnumLiteMap<ActIds>() {
							@Override
							public ActIds findValueByNumber(int number) {
								return ActIds.forNumber(number);
							}
						};

				public final int value;

				ActIds(int value) {
					this.value = value;
				}

				@Override
				public final int getNumber() {
					// Returns value as stored; for example PARKING gives 2 and UNRECOGNIZED gives
					// -1.
					return value;
				}

				/**
				 * @deprecated Use {@link #forNumber(int)} instead.
				 */
				@Deprecated
				public static ActIds valueOf(int value) {
					return forNumber(value);
				}

				public static ActIds forNumber(int value) {
					// Only 0, 1 and 2 map to constants. Every other number, -1 included, returns
					// null, which callers such as getType must handle.
					switch (value) {
						case 0: return WAIT;
						case 1: return SETUP;
						case 2: return PARKING;
						default: return null;
					}
				}

				public static Internal.EnumLiteMap<ActIds>
				internalGetValueMap() {
					return internalValueMap;
				}
			}
		}

		/**
		 * Read-only view of Act, implemented by both Act and its Builder.
		 */
		public interface ActOrBuilder extends
				MessageLiteOrBuilder {

			/**
			 * <code>string duration = 2;</code>
			 */
			String getDuration();
			/**
			 * <code>string duration = 2;</code>
			 */
			ByteString
			getDurationBytes();

			/**
			 * <code>.ActIds type = 1;</code>
			 */
			Act.ActIds getType();
			/**
			 * <code>.ActIds type = 1;</code>
			 */
			int getTypeValue();
		}

		/**
		 * Protobuf type {@code TransitResponse}
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<TransitResponse, Builder> implements
				TransitResponseOrBuilder {
			/**
			 * Starts from the shared default response, which the base builder keeps in instance.
			 */
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			@Override
			public boolean hasData() {
				// Reads go to the message currently being edited.
				return instance.hasData();
			}
			@Override
			public Res getData() {
				return instance.getData();
			}
			public Builder setData(Res value) {
				// Each data edit calls copyOnWrite, forwards to the same-named method on instance
				// and returns this for chaining.
				copyOnWrite();
				((TransitResponse) instance).setData(value);
				return this;
			}
			public Builder setData(
					Res.Builder builderForValue) {
				copyOnWrite();
				((TransitResponse) instance).setData(
						builderForValue);
				return this;
			}
			public Builder mergeData(Res value) {
				copyOnWrite();
				((TransitResponse) instance).mergeData(value);
				return this;
			}
			public Builder clearData() {
				copyOnWrite();
				((TransitResponse) instance).clearData();
				return this;
			}
		}
	}
}
