/*
 * Holds two boolean payment flags as a lite protobuf message with a fluent builder. A builder
 * starts from the shared immutable default instance, copies it on the first write, and then
 * changes the copy through the message's private setters. The protobuf library drives
 * construction, merging, parsing and freezing through the dynamicMethod dispatch. Serialization
 * writes only the flags that are true, as varint booleans under field numbers 1 and 2, and parsing
 * reads them back by wire tag, so a false flag and an absent flag read the same.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf message holding the offline and online payment flags.
 */
public  final class PaymentFlowSet extends
    GeneratedMessageLite<PaymentFlowSet, PaymentFlowSet.Builder> implements
    PaymentFlowSetOrBuilder {
  /**
   * Field number on the wire, matched by writeTo, getSerializedSize and the tag 8 branch of the
   * parser.
   */
  public static final int OFFLINE_PAYMENT_FIELD_NUMBER = 1;
  public boolean offlinePayment_;
  @Override
  public boolean getOfflinePayment() {
    return offlinePayment_;
  }
  private void setOfflinePayment(boolean value) {
    
    offlinePayment_ = value;
  }
  private void clearOfflinePayment() {
    
    offlinePayment_ = false;
  }

  /**
   * Field number on the wire, matched by the tag 16 branch of the parser.
   */
  public static final int ONLINE_PAYMENT_FIELD_NUMBER = 2;
  public boolean onlinePayment_;
  @Override
  public boolean getOnlinePayment() {
    return onlinePayment_;
  }
  private void setOnlinePayment(boolean value) {
    
    onlinePayment_ = value;
  }
  private void clearOnlinePayment() {
    
    onlinePayment_ = false;
  }

  // Only fields set to true are written.
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
      throws IOException {
    if (offlinePayment_) {
      output.writeBool(1, offlinePayment_);
    }
    if (onlinePayment_) {
      output.writeBool(2, onlinePayment_);
    }
  }

  @Override
  public int getSerializedSize() {
    // The value -1 means the size has not been computed yet; otherwise the cached size is reused,
    // which relies on the message not changing after it is built.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    // Each true flag costs one tag byte plus one value byte, so both flags true gives 2 + 2 = 4
    // bytes, and both false gives 0.
    size = 0;
    if (offlinePayment_) {
      size += com.google.protobuf.CodedOutputStream.computeBoolSize(1, offlinePayment_);
    }
    if (onlinePayment_) {
      size += com.google.protobuf.CodedOutputStream.computeBoolSize(2, onlinePayment_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static PaymentFlowSet parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Each parse helper delegates to the library with DEFAULT_INSTANCE as the prototype, and fails
    // with InvalidProtocolBufferException on malformed bytes.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PaymentFlowSet parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PaymentFlowSet parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PaymentFlowSet parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PaymentFlowSet parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PaymentFlowSet parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * share one stream.
   */
  public static PaymentFlowSet parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PaymentFlowSet parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PaymentFlowSet parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PaymentFlowSet parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // A new builder begins with both flags false.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(PaymentFlowSet prototype) {
    // Starting from the all-false default, the merge copies each true flag of the prototype, so
    // the result matches the prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PaymentFlowSet, Builder> implements
      PaymentFlowSetOrBuilder {
    // Construct using com.here.mobility.demand.v2.common.PaymentFlowSet.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public boolean getOfflinePayment() {
      return instance.getOfflinePayment();
    }
    public Builder setOfflinePayment(boolean value) {
      // Clones the instance before the first change, so messages already built and the shared
      // default are left unchanged.
      copyOnWrite();
      instance.setOfflinePayment(value);
      return this;
    }
    public Builder clearOfflinePayment() {
      copyOnWrite();
      instance.clearOfflinePayment();
      return this;
    }

    @Override
    public boolean getOnlinePayment() {
      return instance.getOnlinePayment();
    }
    public Builder setOnlinePayment(boolean value) {
      copyOnWrite();
      instance.setOnlinePayment(value);
      return this;
    }
    public Builder clearOnlinePayment() {
      copyOnWrite();
      instance.clearOnlinePayment();
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // The protobuf runtime calls this single entry point for each lifecycle operation instead of
    // through separate overridden methods.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PaymentFlowSet();
      }
      case IS_INITIALIZED: {
        // Any non-null result means initialized, and this message has no required fields.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There is nothing to freeze, because both fields are primitives.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        PaymentFlowSet other = (PaymentFlowSet) arg1;
        // The value itself doubles as the presence flag, so a false flag counts as unset when
        // messages are merged or compared.
        offlinePayment_ = visitor.visitBoolean(
            offlinePayment_, offlinePayment_,
            other.offlinePayment_, other.offlinePayment_);
        onlinePayment_ = visitor.visitBoolean(
            onlinePayment_, onlinePayment_,
            other.onlinePayment_, other.onlinePayment_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // readTag returns 0 at the end of the input, which ends the loop.
            int tag = input.readTag();
            // Tag 8 is field 1, tag 16 is field 2; unknown fields are skipped.
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                offlinePayment_ = input.readBool();
                break;
              }
              case 16: {

                onlinePayment_ = input.readBool();
                break;
              }
              default: {
                // skipField returns false on an end-group tag, which also stops reading.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors are wrapped, and plain
            // I/O errors are first turned into InvalidProtocolBufferException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM also reaches this case once its loop ends, because that case has no
      // return of its own.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation; PARSER is volatile, so a thread that sees it non-null sees
        // a fully built parser.
        if (PARSER == null) {    synchronized (PaymentFlowSet.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<PaymentFlowSet>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    default:
      throw new UnsupportedOperationException();
    }
  }


  public static final PaymentFlowSet DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PaymentFlowSet();
    // Freezing the default lets every builder and parse call share it as a prototype.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static PaymentFlowSet getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<PaymentFlowSet> PARSER;

  public static Parser<PaymentFlowSet> parser() {
    // Goes through the GET_PARSER branch, so the same lazily created parser is returned each time.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
