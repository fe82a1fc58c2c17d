/*
 * Defines protobuf-lite message types for a transit response. TransitResponse wraps one optional
 * Res in field 1, and its nested Journey holds a duration string, two optional e0 values and a
 * repeated list of Stop messages in fields 1 to 4. Each message keeps its state in fields on an
 * instance, and its Builder copies that instance before every write and then calls the message's
 * private setters. Parsing, merging, freezing and parser creation all go through dynamicMethod,
 * which GeneratedMessageLite calls with a MethodToInvoke code. writeTo and getSerializedSize emit
 * and measure the wire form using the same field numbers.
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
import f.g.e.e0;
import f.g.e.s0;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state of its own; every message and interface is declared as a static nested type.
 */
public final class Transit {

  /**
   * Read-only view shared by TransitResponse and its Builder, so code that only reads data can
   * accept either one.
   */
  public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {
    TransitResponse.Res getData();
    boolean hasData();
  }
  public static final class TransitResponse extends
      GeneratedMessageLite<
        TransitResponse,
        TransitResponse.Builder> implements
      TransitResponseOrBuilder {

    /**
     * Created lazily in the GET_PARSER case; volatile so the double-checked locking there
     * publishes a fully built parser to other threads.
     */
    public static volatile Parser<TransitResponse> PARSER;
    /**
     * Shared prototype returned for GET_DEFAULT_INSTANCE, passed to each Builder's super
     * constructor and given to the parser as the template for new instances.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Null means the field is absent: hasData tests for null, and getData substitutes
     * Res.DEFAULT_INSTANCE so readers never receive null.
     */
    public Res data_;
    @Override
    public boolean hasData() {
      return data_ != null;
    }
    @Override
    public Res getData() {
      return data_ == null ? Res.DEFAULT_INSTANCE : data_;
    }
    /**
     * Null is rejected, so the only way to make the field absent again is clearData.
     */
    private void setData(Res value) {
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;

    }
    /**
     * The builder is built immediately, so later changes to builderForValue are not seen by this
     * message.
     */
    private void setData(Res.Builder builderForValue) {
      data_ = builderForValue.build();
    }
    /**
     * When a non-default value is already present, the two are combined through a Res builder;
     * otherwise value simply replaces data_, so merging into a message whose data_ is null just
     * stores value.
     */
    private void mergeData(Res value) {
      if (data_ != null &&
          data_ != Res.DEFAULT_INSTANCE) {
        data_ =
          Res.newBuilder(data_).mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }

    }
    /**
     * Setting null makes hasData false and makes writeTo and getSerializedSize skip field 1.
     */
    private void clearData() {  data_ = null;

    }

    /**
     * Single entry point the base class uses for creation, merging, parsing and parser lookup;
     * each case casts arg0 and arg1 to the types that operation supplies.
     */
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TransitResponse();
        }
        // Answers without checking any field, so the result is the same for every instance.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No list field exists here, so there is nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The visitor decides the result for data_; a merging visitor combines the two Res values,
        // and other visitors may compare or copy them.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          TransitResponse other = (TransitResponse) arg1;
          data_ = visitor.visitMessage(data_, other.data_);
          return this;
        }
        // Reads tags until the end of input, handling field 1 and skipping everything else.
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // readTag returns 0 once the input is exhausted, which ends the loop through case 0.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is (1 << 3) | 2, field 1 with length-delimited wire type. If field 1
                // occurs twice, the second copy is merged into the first through subBuilder
                // instead of replacing it.
                case 10: {
                  Res.Builder subBuilder = null;
                  if (data_ != null) {
                    subBuilder = (Res.Builder) data_.toBuilder();
                  }
                  data_ = input.readMessage(Res.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(data_);
                    data_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // Unknown tags are skipped; skipField returns false on an end-group tag, which
                // also stops the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so parse failures leave it wrapped
              // in a RuntimeException.
              throw new RuntimeException(e);
            } catch (IOException e) {
              // Plain I/O errors are first turned into InvalidProtocolBufferException so callers
              // see one failure type as the cause.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()));
            }
          }
        }
        // The MERGE_FROM_STREAM case has no return, so after its loop ends control falls into this
        // case and returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the unsynchronized test avoids locking once PARSER is set, and
          // the second test stops two threads from each creating a parser.
          if (PARSER == null) {
            synchronized (TransitResponse.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                    TransitResponse>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached for any MethodToInvoke value not handled by the cases above.
      throw new UnsupportedOperationException();
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // The field is written only when present, so an absent Res adds no bytes.
      if (data_ != null) {
        output.writeMessage(1, getData());
      }
    }

    @Override
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the first call; afterwards the cached value is
      // returned, and a later change to data_ does not update it.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (data_ != null) {
        // computeMessageSize counts the tag and length prefix as well as the nested message's
        // bytes.
        size += CodedOutputStream
          .computeMessageSize(1, getData());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Read accessors for a Stop: a station, two s0 values and an RT value, each with a has method
     * that reports presence.
     */
    public interface StopOrBuilder extends MessageLiteOrBuilder {
      Stn getStn();
      boolean hasStn();

      s0 getArr();
      boolean hasArr();

      s0 getDep();
      boolean hasDep();

      RT getRt();
      boolean hasRt();
    }

    /**
     * Read accessors shared by Journey and Journey.Builder.
     */
    public interface JourneyOrBuilder extends MessageLiteOrBuilder {
      String getDuration();
      ByteString
          getDurationBytes();

      e0 getIntermediate();
      boolean hasIntermediate();

      e0 getDistance();
      boolean hasDistance();

      List<Stop> 
          getStopList();
      Stop getStop(int index);
      int getStopCount();
    }
    public static final class Journey extends
        GeneratedMessageLite<
          Journey,
          Journey.Builder> implements
        JourneyOrBuilder {
      /**
       * Only touched in the VISIT case, where a merge ORs in the other message's bits.
       */
      public int bitField0_;
      public static final int DURATION_FIELD_NUMBER = 1;
      /**
       * The empty string counts as unset: writeTo and getSerializedSize skip field 1 while it is
       * empty.
       */
      public String duration_ = "";

      @Override
      public String getDuration() {
        return duration_;
      }
      @Override
      public ByteString
          getDurationBytes() {
        // Encodes duration_ as UTF-8 into a new ByteString on every call rather than caching it.
        return ByteString.copyFromUtf8(
            duration_);
      }
      private void setDuration(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        
        duration_ = value;
      }
      private void clearDuration() {
        // Resets to the default instance's value, which is the empty string from the field
        // initializer.
        duration_ = getDefaultInstance().getDuration();
      }
      private void setDurationBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Invalid UTF-8 is rejected before conversion, so duration_ always holds text that decoded
        // cleanly.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        duration_ = value.toStringUtf8();

      }

      public static final int INTERMEDIATE_FIELD_NUMBER = 2;
      /**
       * Null means absent; getIntermediate returns e0.DEFAULT_INSTANCE in that case, and writeTo
       * omits field 2.
       */
      public e0 intermediate_;
      @Override
      public boolean hasIntermediate() {
        return intermediate_ != null;
      }
      @Override
      public e0 getIntermediate() {
        return intermediate_ == null ? e0.DEFAULT_INSTANCE : intermediate_;
      }
      private void setIntermediate(e0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        intermediate_ = value;
        
      }
      private void setIntermediate(e0.Builder builderForValue) {
        intermediate_ = builderForValue.build();
      }
      /**
       * Same rule as mergeData: combine through an e0 builder when a non-default value exists,
       * otherwise store value as is.
       */
      private void mergeIntermediate(e0 value) {
        if (intermediate_ != null &&
            intermediate_ != e0.DEFAULT_INSTANCE) {
          intermediate_ =
            e0.newBuilder(intermediate_).mergeFrom(value).buildPartial();
        } else {
          intermediate_ = value;
        }
        
      }
      private void clearIntermediate() {  intermediate_ = null;
        
      }

      public static final int DISTANCE_FIELD_NUMBER = 3;
      /**
       * Null means absent; getDistance falls back to e0.DEFAULT_INSTANCE, and writeTo omits field
       * 3.
       */
      public e0 distance_;
      @Override
      public boolean hasDistance() {
        return distance_ != null;
      }
      @Override
      public e0 getDistance() {
        return distance_ == null ? e0.DEFAULT_INSTANCE : distance_;
      }
      private void setDistance(e0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        distance_ = value;
        
      }
      private void setDistance(e0.Builder builderForValue) {
        distance_ = builderForValue.build();
      }
      /**
       * Combines with an existing non-default distance_ through an e0 builder; otherwise value
       * replaces it.
       */
      private void mergeDistance(e0 value) {
        if (distance_ != null &&
            distance_ != e0.DEFAULT_INSTANCE) {
          distance_ =
            e0.newBuilder(distance_).mergeFrom(value).buildPartial();
        } else {
          distance_ = value;
        }
        
      }
      private void clearDistance() {  distance_ = null;
        
      }

      public static final int STOP_FIELD_NUMBER = 4;
      /**
       * Starts as the shared empty list, which is not mutable, so the first write must copy it.
       */
      public Internal.ProtobufList<
          Stop> stop_ = emptyProtobufList();
      @Override
      public List<Stop> getStopList() {
        return stop_;
      }
      /**
       * Returns the same list object as getStopList, not a copy.
       */
      public List<? extends StopOrBuilder> 
          getStopOrBuilderList() {
        return stop_;
      }
      @Override
      public int getStopCount() {
        return stop_.size();
      }
      @Override
      public Stop getStop(int index) {
        return stop_.get(index);
      }
      public StopOrBuilder getStopOrBuilder(
          int index) {
        return stop_.get(index);
      }
      /**
       * Copy-on-first-write: a frozen list, such as the initial empty one or one frozen by
       * MAKE_IMMUTABLE, is replaced by a mutable copy before any change.
       */
      private void ensureStopIsMutable() {
        Internal.ProtobufList<
            Stop> tmp = stop_;
        // isMutable is a field of AbstractProtobufList, which is why the cast is needed to read
        // it.
        if (!((AbstractProtobufList) tmp).isMutable) {
          stop_ = GeneratedMessageLite.mutableCopy(tmp);
         }
      }
      /**
       * index must already exist in the list; set replaces the element at that position.
       */
      private void setStop(
          int index, Stop value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStopIsMutable();
        stop_.set(index, value);
      }
      private void setStop(
          int index, Stop.Builder builderForValue) {
        ensureStopIsMutable();
        stop_.set(index, builderForValue.build());
      }
      /**
       * Appends at the end; for example, three calls on an empty list give getStopCount() == 3.
       */
      private void addStop(Stop value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStopIsMutable();
        stop_.add(value);
      }
      private void addStop(
          int index, Stop value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStopIsMutable();
        stop_.add(index, value);
      }
      private void addStop(
          Stop.Builder builderForValue) {
        ensureStopIsMutable();
        stop_.add(builderForValue.build());
      }
      private void addStop(
          int index, Stop.Builder builderForValue) {
        ensureStopIsMutable();
        stop_.add(index, builderForValue.build());
      }
      /**
       * Appends each element of values in iteration order after making the list mutable.
       */
      private void addAllStop(
          Iterable<? extends Stop> values) {
        ensureStopIsMutable();
        AbstractMessageLite.addAll(
            values, stop_);
      }
      /**
       * Swaps in the empty list rather than clearing in place, so a list still referenced by
       * another instance is left unchanged.
       */
      private void clearStop() {
        stop_ = emptyProtobufList();
      }
      /**
       * Later elements shift down by one; for example, removing index 0 from three stops leaves
       * two, at indices 0 and 1.
       */
      private void removeStop(int index) {
        ensureStopIsMutable();
        stop_.remove(index);
      }

      @Override
      public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Journey();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          // Freezes stop_ so that any later setter on this instance must copy the list through
          // ensureStopIsMutable first.
          case MAKE_IMMUTABLE: {
            ((AbstractProtobufList) stop_).isMutable = false;
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
            Journey other = (Journey) arg1;
            // Non-emptiness serves as the presence flag, so with a merging visitor a non-empty
            // duration from other replaces this one and an empty one leaves it alone.
            duration_ = visitor.visitString(
                !duration_.isEmpty(), duration_,
                !other.duration_.isEmpty(), other.duration_);
            intermediate_ = visitor.visitMessage(intermediate_, other.intermediate_);
            distance_ = visitor.visitMessage(distance_, other.distance_);
            // With a merging visitor, other's stops are appended after this instance's stops.
            stop_= visitor.visitList(stop_, other.stop_);
            // Bits are combined only when merging; other visitors leave bitField0_ as it is.
            if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input =
                (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry =
                (ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // The default label is listed before the field cases, but a Java switch matches
                  // by value, so known tags still reach their own cases.
                  default: {
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                  case 10: {
                    // Invalid UTF-8 fails the parse; if field 1 appears more than once, the last
                    // value read wins.
                    String s = input.readStringRequireUtf8();

                    duration_ = s;
                    break;
                  }
                  // Tag 18 is (2 << 3) | 2, field 2 length-delimited; a repeated occurrence is
                  // merged into the earlier intermediate_.
                  case 18: {
                    e0.Builder subBuilder = null;
                    if (intermediate_ != null) {
                      subBuilder = (e0.Builder) intermediate_.toBuilder();
                    }
                    intermediate_ = input.readMessage(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(intermediate_);
                      intermediate_ = subBuilder.buildPartial();
                    }
                    
                    break;
                  }
                  // Tag 26 is (3 << 3) | 2, field 3 length-delimited; a repeated occurrence is
                  // merged into the earlier distance_.
                  case 26: {
                    e0.Builder subBuilder = null;
                    if (distance_ != null) {
                      subBuilder = (e0.Builder) distance_.toBuilder();
                    }
                    distance_ = input.readMessage(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(distance_);
                      distance_ = subBuilder.buildPartial();
                    }
                    
                    break;
                  }
                  // Tag 34 is (4 << 3) | 2; each occurrence appends one Stop, after copying the
                  // list if it is still frozen.
                  case 34: {
                    if (!((AbstractProtobufList) stop_).isMutable) {
                      stop_ = GeneratedMessageLite.mutableCopy(stop_);
                    }
                    stop_.add(
                        input.readMessage(Stop.parser(), extensionRegistry));
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e);
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()));
              }
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            if (PARSER == null) {
              synchronized (Journey.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                      Journey>(
                      DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // Fields are written in number order 1 to 4, with empty or absent singular fields left
        // out.
        if (!duration_.isEmpty()) {
          output.writeString(1, getDuration());
        }
        if (intermediate_ != null) {
          output.writeMessage(2, getIntermediate());
        }
        if (distance_ != null) {
          output.writeMessage(3, getDistance());
        }
        // Each stop is written as its own field 4 entry, so a journey with two stops emits field 4
        // twice.
        for (int i = 0; i < stop_.size(); i++) {
          output.writeMessage(4, stop_.get(i));
        }
      }

      @Override
      public int getSerializedSize() {
        // Reuses the cached size once computed; -1 marks that it has not been computed yet.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!duration_.isEmpty()) {
          size += CodedOutputStream
              .computeStringSize(1, getDuration());
        }
        if (intermediate_ != null) {
          size += CodedOutputStream
            .computeMessageSize(2, getIntermediate());
        }
        if (distance_ != null) {
          size += CodedOutputStream
            .computeMessageSize(3, getDistance());
        }
        // The loop mirrors the one in writeTo, so the size matches the bytes actually written.
        for (int i = 0; i < stop_.size(); i++) {
          size += CodedOutputStream
            .computeMessageSize(4, stop_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Shared empty Journey used as the prototype by the parseFrom methods, by newBuilder and by
       * the Builder constructor.
       */
      public static final Journey DEFAULT_INSTANCE = new Journey();
      static {
        // Freezes the prototype's stop list so that no instance can change the shared empty list
        // in place.
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Journey getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * All parseFrom overloads delegate to GeneratedMessageLite with DEFAULT_INSTANCE as the
       * prototype, which ends up running the MERGE_FROM_STREAM case on a new instance.
       */
      public static Journey parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Journey parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Journey parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Journey parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Journey parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Journey parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Expects a varint length prefix before the message bytes, so several messages can be read
       * one after another from one stream.
       */
      public static Journey parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Journey parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Journey parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Journey parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Starts from an empty Journey.
       */
      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Copies every set field of prototype into a new builder through a merge.
       */
      public static Builder newBuilder(Journey prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Mutable front end for Journey: each setter calls copyOnWrite before changing instance, so
       * messages already built from this builder keep their values.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Journey, Builder> implements
          JourneyOrBuilder {
        
        /**
         * Private, so builders come only from newBuilder or the NEW_BUILDER case.
         */
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public String getDuration() {
          return instance.getDuration();
        }
        @Override
        public ByteString
            getDurationBytes() {
          return instance.getDurationBytes();
        }
        /**
         * Null throws NullPointerException from the message's setter after copyOnWrite has run.
         */
        public Builder setDuration(
            String value) {
          copyOnWrite();
          instance.setDuration(value);
          return this;
          }

        public Builder clearDuration() {
          copyOnWrite();
          instance.clearDuration();
          return this;
        }

        public Builder setDurationBytes(
            ByteString value) {
          copyOnWrite();
          instance.setDurationBytes(value);
          return this;
          }

        @Override
        public boolean hasIntermediate() {
          return instance.hasIntermediate();
        }

        @Override
        public e0 getIntermediate() {
          return instance.getIntermediate();
        }

        public Builder setIntermediate(e0 value) {
          copyOnWrite();
          instance.setIntermediate(value);
          return this;
          }

        public Builder setIntermediate(e0.Builder builderForValue) {
          copyOnWrite();
          instance.setIntermediate(builderForValue);
          return this;
        }

        public Builder mergeIntermediate(e0 value) {
          copyOnWrite();
          instance.mergeIntermediate(value);
          return this;
        }

        public Builder clearIntermediate() { copyOnWrite();
          instance.clearIntermediate();
          return this;
        }

        @Override
        public boolean hasDistance() {
          return instance.hasDistance();
        }

        @Override
        public e0 getDistance() {
          return instance.getDistance();
        }

        public Builder setDistance(e0 value) {
          copyOnWrite();
          instance.setDistance(value);
          return this;
          }

        public Builder setDistance(e0.Builder builderForValue) {
          copyOnWrite();
          instance.setDistance(builderForValue);
          return this;
        }

        public Builder mergeDistance(e0 value) {
          copyOnWrite();
          instance.mergeDistance(value);
          return this;
        }

        public Builder clearDistance() { copyOnWrite();
          instance.clearDistance();
          return this;
        }

        @Override
        public List<Stop> 
            getStopList() {
          // Wrapped as unmodifiable so callers cannot change the list directly and bypass
          // copyOnWrite.
          return Collections.unmodifiableList(instance.getStopList());
        }
        @Override
        public int getStopCount() {
          return instance.getStopCount();
        }
        @Override
        public Stop getStop(int index) {
          return instance.getStop(index);
        }
        public Builder setStop(
            int index, Stop value) {
          copyOnWrite();
          instance.setStop(index, value);
          return this;
        }
        public Builder setStop(
            int index, Stop.Builder builderForValue) {
          copyOnWrite();
          instance.setStop(index, builderForValue);
          return this;
        }
        public Builder addStop(Stop value) {
          copyOnWrite();
          instance.addStop(value);
          return this;
        }
        public Builder addStop(
            int index, Stop value) {
          copyOnWrite();
          instance.addStop(index, value);
          return this;
        }
        public Builder addStop(
            Stop.Builder builderForValue) {
          copyOnWrite();
          instance.addStop(builderForValue);
          return this;
        }
        public Builder addStop(
            int index, Stop.Builder builderForValue) {
          copyOnWrite();
          instance.addStop(index, builderForValue);
          return this;
        }
        public Builder addAllStop(
            Iterable<? extends Stop> values) {
          copyOnWrite();
          instance.addAllStop(values);
          return this;
        }
        public Builder clearStop() {
          copyOnWrite();
          instance.clearStop();
          return this;
        }
        public Builder removeStop(int index) {
          copyOnWrite();
          instance.removeStop(index);
          return this;
        }
      }

      
      /**
       * Filled in on first use by the GET_PARSER case.
       */
      public static volatile Parser<Journey> PARSER;

      /**
       * getParserForType goes through dynamicMethod's GET_PARSER case, which creates the parser on
       * the first call.
       */
      public static Parser<Journey> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Mutable front end for TransitResponse, created only through the NEW_BUILDER case of
     * dynamicMethod.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasData() {
        return instance.hasData();
      }

      @Override
      public Res getData() {
        return instance.getData();
      }

      /**
       * Null throws NullPointerException from TransitResponse.setData.
       */
      public Builder setData(Res value) {
        copyOnWrite();
        instance.setData(value);
        return this;
        }

      public Builder setData(Res.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue);
        return this;
      }

      /**
       * Follows mergeData's rule: combines with an existing non-default Res, otherwise stores
       * value.
       */
      public Builder mergeData(Res value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }

      public Builder clearData() { copyOnWrite();
        instance.clearData();
        return this;
      }
    }
  }

}
