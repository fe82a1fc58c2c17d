package com.here.mobility.demand.v2.common;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf message holding the offline and online payment flags.
 */
public  final class PaymentFlowSet extends
    d0<PaymentFlowSet, PaymentFlowSet.Builder> implements
    PaymentFlowSetOrBuilder {
  public static final int OFFLINE_PAYMENT_FIELD_NUMBER = 1;
  public boolean offlinePayment_;
  @Override
  public boolean getOfflinePayment() {
    return offlinePayment_;
  }
  /**
   * Setters and clearers are private, so values change only through Builder.
   */
  private void setOfflinePayment(boolean value) {
    
    offlinePayment_ = value;
  }
  private void clearOfflinePayment() {
    
    offlinePayment_ = false;
  }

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
  public void writeTo(f.g.e.l_2 output)
      throws IOException {
    // False is the default and is never written, so a message with both flags false serializes to
    // zero bytes.
    if (offlinePayment_) {
      output.a(1, offlinePayment_);
    }
    if (onlinePayment_) {
      output.a(2, onlinePayment_);
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed; after the first call the cached value is returned.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    // Under the protobuf wire format each true flag costs one tag byte plus one value byte, so
    // both true gives 4.
    if (offlinePayment_) {
      size += f.g.e.l_2.b(1, offlinePayment_);
    }
    if (onlinePayment_) {
      size += f.g.e.l_2.b(2, onlinePayment_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static PaymentFlowSet parseFrom(
      f.g.e.j_2 data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PaymentFlowSet parseFrom(
      f.g.e.j_2 data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PaymentFlowSet parseFrom(byte[] data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PaymentFlowSet parseFrom(
      byte[] data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PaymentFlowSet parseFrom(InputStream input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PaymentFlowSet parseFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PaymentFlowSet parseDelimitedFrom(InputStream input)
      throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PaymentFlowSet parseDelimitedFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PaymentFlowSet parseFrom(
      f.g.e.k_2 input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PaymentFlowSet parseFrom(
      f.g.e.k_2 input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Builders start from the immutable default; the prototype overload then merges its fields on
    // top.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(PaymentFlowSet prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      d0.b<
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
      // copyOnWrite runs before each change to instance; keep that order in new mutators.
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
      d0.l_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PaymentFlowSet();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        d0.m_2 visitor = (d0.m_2) arg0;
        PaymentFlowSet other = (PaymentFlowSet) arg1;
        offlinePayment_ = visitor.a(
            offlinePayment_, offlinePayment_,
            other.offlinePayment_, other.offlinePayment_);
        onlinePayment_ = visitor.a(
            onlinePayment_, onlinePayment_,
            other.onlinePayment_, other.onlinePayment_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        f.g.e.k_2 input = (f.g.e.k_2) arg0;
        y extensionRegistry = (y) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.p();
            // Tag 8 is field 1, tag 16 is field 2; unknown fields are skipped.
            switch (tag) {
              // Tag 0 means the input is exhausted.
              case 0:
                done = true;
                break;
              case 8: {
                offlinePayment_ = input.b();
                break;
              }
              case 16: {

                onlinePayment_ = input.b();
                break;
              }
              default: {
                // Stop reading when the skip call returns false instead of consuming more input.
                if (!input.f(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (i0 e) {
            // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in
            // RuntimeException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new i0(
                    e.getMessage()));
          }
        }
      }
      // The stream case has no return and falls through here; nothing may be placed between them.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile, so this double-checked lock creates the parser only once across
        // threads.
        if (PARSER == null) {    synchronized (PaymentFlowSet.class) {
            if (PARSER == null) {
              PARSER = new d0.c_2<PaymentFlowSet>(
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
    // The shared default is made immutable here, before parse and newBuilder rely on it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static PaymentFlowSet getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile p0<PaymentFlowSet> PARSER;

  public static p0<PaymentFlowSet> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
