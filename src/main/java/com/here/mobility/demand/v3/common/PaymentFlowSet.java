package com.here.mobility.demand.v3.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * PaymentFlowSet
 *
 * Flags for the payment flows that are supported: offline payment and online payment.
 * </pre>
 */
public  final class PaymentFlowSet extends
    GeneratedMessageLite<PaymentFlowSet, PaymentFlowSet.Builder> implements
    PaymentFlowSetOrBuilder {
  public static final int OFFLINE_PAYMENT_FIELD_NUMBER = 1;
  public boolean offlinePayment_;
  /**
   * <pre>
   * flag to indicate if "offline payment" flow is supported
   * </pre>
   *
   * <code>bool offline_payment = 1;</code>
   */
  @java.lang.Override
  public boolean getOfflinePayment() {
    return offlinePayment_;
  }
  /**
   * <pre>
   * flag to indicate if "offline payment" flow is supported
   * </pre>
   *
   * <code>bool offline_payment = 1;</code>
   */
  private void setOfflinePayment(boolean value) {

    offlinePayment_ = value;
  }
  /**
   * <pre>
   * flag to indicate if "offline payment" flow is supported
   * </pre>
   *
   * <code>bool offline_payment = 1;</code>
   */
  private void clearOfflinePayment() {

    offlinePayment_ = false;
  }

  public static final int ONLINE_PAYMENT_FIELD_NUMBER = 2;
  public boolean onlinePayment_;
  /**
   * <pre>
   * flag to indicate if "online payment" flow is supported
   * </pre>
   *
   * <code>bool online_payment = 2;</code>
   */
  @java.lang.Override
  public boolean getOnlinePayment() {
    return onlinePayment_;
  }
  /**
   * <pre>
   * flag to indicate if "online payment" flow is supported
   * </pre>
   *
   * <code>bool online_payment = 2;</code>
   */
  private void setOnlinePayment(boolean value) {

    onlinePayment_ = value;
  }
  /**
   * <pre>
   * flag to indicate if "online payment" flow is supported
   * </pre>
   *
   * <code>bool online_payment = 2;</code>
   */
  private void clearOnlinePayment() {

    onlinePayment_ = false;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // False is the default value, so a false flag is never written and an all-false message writes
    // zero bytes. Keep these conditions the same as in getSerializedSize.
    if (offlinePayment_) {
      output.writeBool(1, offlinePayment_);
    }
    if (onlinePayment_) {
      output.writeBool(2, onlinePayment_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed. Once computed, the cached value is returned without
    // checking the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Same conditions as writeTo, so the counted size matches what is written; with both flags
    // false the size is 0.
    if (offlinePayment_) {
      size += CodedOutputStream.computeBoolSize(1, offlinePayment_);
    }
    if (onlinePayment_) {
      size += CodedOutputStream.computeBoolSize(2, onlinePayment_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static PaymentFlowSet parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PaymentFlowSet parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PaymentFlowSet parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PaymentFlowSet parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PaymentFlowSet parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PaymentFlowSet parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PaymentFlowSet parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PaymentFlowSet parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PaymentFlowSet parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PaymentFlowSet parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The cast is needed because toBuilder is declared on the base type. Every builder starts from
    // the shared default instance.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(PaymentFlowSet prototype) {
    // Starts from the default and then merges the prototype's values in.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Builder for {@link PaymentFlowSet}.
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PaymentFlowSet, Builder> implements
      PaymentFlowSetOrBuilder {
    // Construct using com.here.mobility.demand.v3.common.PaymentFlowSet.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * flag to indicate if "offline payment" flow is supported
     * </pre>
     *
     * <code>bool offline_payment = 1;</code>
     */
    @java.lang.Override
    public boolean getOfflinePayment() {
      return instance.getOfflinePayment();
    }
    /**
     * <pre>
     * flag to indicate if "offline payment" flow is supported
     * </pre>
     *
     * <code>bool offline_payment = 1;</code>
     */
    public Builder setOfflinePayment(boolean value) {
      // copyOnWrite is called before every change to instance. Keep that order in any new setter.
      copyOnWrite();
      instance.setOfflinePayment(value);
      return this;
    }
    /**
     * <pre>
     * flag to indicate if "offline payment" flow is supported
     * </pre>
     *
     * <code>bool offline_payment = 1;</code>
     */
    public Builder clearOfflinePayment() {
      copyOnWrite();
      instance.clearOfflinePayment();
      return this;
    }

    /**
     * <pre>
     * flag to indicate if "online payment" flow is supported
     * </pre>
     *
     * <code>bool online_payment = 2;</code>
     */
    @java.lang.Override
    public boolean getOnlinePayment() {
      return instance.getOnlinePayment();
    }
    /**
     * <pre>
     * flag to indicate if "online payment" flow is supported
     * </pre>
     *
     * <code>bool online_payment = 2;</code>
     */
    public Builder setOnlinePayment(boolean value) {
      copyOnWrite();
      instance.setOnlinePayment(value);
      return this;
    }
    /**
     * <pre>
     * flag to indicate if "online payment" flow is supported
     * </pre>
     *
     * <code>bool online_payment = 2;</code>
     */
    public Builder clearOnlinePayment() {
      copyOnWrite();
      instance.clearOnlinePayment();
      return this;
    }
  }

  @java.lang.Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PaymentFlowSet();
      }
      case IS_INITIALIZED: {
        // Both fields are plain booleans with no required field, so a non-null value is returned
        // whatever the flags hold.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There are only booleans, with no lists or nested messages, so there is nothing to
        // freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        PaymentFlowSet other = (PaymentFlowSet) arg1;
        offlinePayment_ = visitor.visitBoolean(offlinePayment_, offlinePayment_,
            other.offlinePayment_, other.offlinePayment_);
        onlinePayment_ = visitor.visitBoolean(onlinePayment_, onlinePayment_,
            other.onlinePayment_, other.onlinePayment_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Tag 0 ends the loop; it marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unrecognized tags go to input.g, and a false result stops reading.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag is field number shifted left 3, or-ed with wire type 0 for a bool: 1 << 3 = 8
              // here and 2 << 3 = 16 below. These must match the field numbers.
              case 8: {

                offlinePayment_ = input.readBool();
                break;
              }
              case 16: {

                onlinePayment_ = input.readBool();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Both failure kinds reach the caller as a RuntimeException wrapping M. An IOException
          // is first turned into M using only its message.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()));
        }
      }
      // MERGE_FROM_STREAM has no return, so control falls through to here and also returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: PARSER is volatile so other threads see the finished parser. The
        // second check inside the lock keeps a single instance when threads race.
        if (PARSER == null) {    synchronized (PaymentFlowSet.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any method value not handled above is rejected.
    throw new UnsupportedOperationException();
  }


  public static final PaymentFlowSet DEFAULT_INSTANCE;
  static {
    // Built once when the class loads and made immutable, then shared by every parseFrom,
    // newBuilder and getDefaultInstance call.
    DEFAULT_INSTANCE = new PaymentFlowSet();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static PaymentFlowSet getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<PaymentFlowSet> PARSER;

  public static Parser<PaymentFlowSet> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
