/*
 * A protobuf-lite message holding two int counts, passengers and suitcases, encoded as varint
 * fields 1 and 2 and left out of the encoding when zero. Callers build instances through the
 * nested Builder, which starts from the frozen DEFAULT_INSTANCE and forwards to the private
 * mutators. The static parseFrom overloads hand DEFAULT_INSTANCE to the library, which calls back
 * into dynamicMethod to create an instance and read fields into it. getSerializedSize and writeTo
 * must apply the same skip-if-zero test, so the cached size matches the bytes written.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class BookingConstraints extends
    GeneratedMessageLite<
        BookingConstraints, BookingConstraints.Builder> implements
    BookingConstraintsOrBuilder {
  public static final int PASSENGERS_NO_FIELD_NUMBER = 1;
  /**
   * Not final: the private setter and the parse and merge branches of dynamicMethod all assign it
   * directly.
   */
  public int passengersNo_;

  @Override
  public int getPassengersNo() {
    return passengersNo_;
  }

  /**
   * Private, so outside code changes the value only through Builder.setPassengersNo, which calls
   * copyOnWrite first.
   */
  private void setPassengersNo(int value) {
    passengersNo_ = value;
  }

  private void clearPassengersNo() {
    passengersNo_ = 0;
  }

  public static final int SUITCASES_NO_FIELD_NUMBER = 2;
  public int suitcasesNo_;

  @Override
  public int getSuitcasesNo() {
    return suitcasesNo_;
  }

  private void setSuitcasesNo(int value) {
    suitcasesNo_ = value;
  }

  private void clearSuitcasesNo() {
    suitcasesNo_ = 0;
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until computed. After that the cached total is returned
    // unchanged, so it reflects the fields as they stood at the first call.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (passengersNo_ != 0) {
      // Example: passengersNo_ = 3 costs one tag byte plus one varint byte, 2 bytes. With
      // suitcasesNo_ = 0 skipped, the total is 2.
      size += com.google.protobuf.CodedOutputStream.computeUInt32Size(1, passengersNo_);
    }
    if (suitcasesNo_ != 0) {
      size += com.google.protobuf.CodedOutputStream.computeUInt32Size(2, suitcasesNo_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
    // Each condition mirrors getSerializedSize. Changing one without the other makes the cached
    // size disagree with the bytes written.
    if (passengersNo_ != 0) {
      output.writeUInt32(1, passengersNo_);
    }
    if (suitcasesNo_ != 0) {
      output.writeUInt32(2, suitcasesNo_);
    }
  }

  public static BookingConstraints parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static BookingConstraints parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BookingConstraints parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static BookingConstraints parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BookingConstraints parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static BookingConstraints parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static BookingConstraints parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static BookingConstraints parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static BookingConstraints parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static BookingConstraints parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the shared immutable default. The builder copies before its first write, so
    // DEFAULT_INSTANCE itself is not modified.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(BookingConstraints prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        BookingConstraints, Builder> implements
      BookingConstraintsOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public int getPassengersNo() {
      return instance.getPassengersNo();
    }

    public Builder setPassengersNo(int value) {
      // copyOnWrite must come before the mutation, so a message already handed out by the builder
      // is not changed by later setter calls.
      copyOnWrite();
      ((BookingConstraints) instance).setPassengersNo(value);
      return this;
    }

    public Builder clearPassengersNo() {
      copyOnWrite();
      ((BookingConstraints) instance).clearPassengersNo();
      return this;
    }

    @Override
    public int getSuitcasesNo() {
      return instance.getSuitcasesNo();
    }

    public Builder setSuitcasesNo(int value) {
      copyOnWrite();
      ((BookingConstraints) instance).setSuitcasesNo(value);
      return this;
    }

    public Builder clearSuitcasesNo() {
      copyOnWrite();
      ((BookingConstraints) instance).clearSuitcasesNo();
      return this;
    }
  }

  // Dispatches on the ordinal of the requested operation.
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    boolean done = false;
    // Ordinal 0 returns the default and 1 merges through a visitor. Ordinal 2 parses a stream into
    // this instance and 3 returns null. Ordinals 4 and 5 create a fresh message and a fresh
    // Builder, 6 does nothing, and 7 returns the shared parser. Any other ordinal throws
    // UnsupportedOperationException.
    switch (method.ordinal()) {
      case 0: {
        return DEFAULT_INSTANCE;
      }
      case 1: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        BookingConstraints other = (BookingConstraints) arg1;
        // The has-flags given to the visitor treat zero as absent, the proto3 rule for scalar
        // fields.
        passengersNo_ = visitor.visitInt(passengersNo_ != 0, passengersNo_,
            other.passengersNo_ != 0, other.passengersNo_);
        suitcasesNo_ = visitor.visitInt(suitcasesNo_ != 0, suitcasesNo_,
            other.suitcasesNo_ != 0, other.suitcasesNo_);
        return this;
      }
      case 2: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        while (!done) {
          try {
            // readTag returns 0 at end of input, which ends the loop. A tag is the field number
            // shifted left 3 bits, OR'd with the wire type. So 8 = (1 << 3) | 0 is field 1 as a
            // varint, and 16 = (2 << 3) | 0 is field 2.
            int tag = input.readTag();
            if (tag != 0) {
              if (tag == 8) {
                passengersNo_ = input.readInt32();
                continue;
              }
              if (tag == 16) {
                suitcasesNo_ = input.readInt32();
                continue;
              }
              // Unknown fields are skipped and kept out of the message. skipField returning false,
              // on an end-group tag, also stops the loop.
              if (input.skipField(tag)) {
                continue;
              }
            }
            done = true;
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors are rethrown wrapped.
            // A plain IOException is first turned into an InvalidProtocolBufferException carrying
            // its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
          }
        }
        // The parsed values are now in this instance, and control falls through to return
        // DEFAULT_INSTANCE after the switch.
        break;
      }
      case 3: {
        return null;
      }
      case 4: {
        return new BookingConstraints();
      }
      case 5: {
        return new Builder();
      }
      case 6: {
        break;
      }
      case 7: {
        // Double-checked locking: the volatile PARSER is read once without the lock and again
        // inside it. At most one parser is created even when threads race.
        Parser<BookingConstraints> parser = PARSER;
        if (parser == null) {
          synchronized (BookingConstraints.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<BookingConstraints>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
    // Reached only by the parse branch and the no-op branch, the two that break out of the switch.
    return DEFAULT_INSTANCE;
  }

  public static final BookingConstraints DEFAULT_INSTANCE;
  static {
    // Created and frozen at class load. Every parse overload and both newBuilder methods start
    // from this instance.
    DEFAULT_INSTANCE = new BookingConstraints();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static BookingConstraints getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<BookingConstraints> PARSER;

  public static Parser<BookingConstraints> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
