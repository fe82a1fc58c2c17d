package com.here.mobility.sdk.core.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.util.Functions;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Helper for building proto messages with chained setters, where optional values are only set
 * when they are not null.
 *
 * @param <BuilderType> The Builder type used to build the final message.
 * @param <MessageType> The final proto class instance type.
 */
public class ProtoBuilder<
    MessageType extends GeneratedMessageLite<MessageType, BuilderType>,
    BuilderType extends GeneratedMessageLite.Builder<MessageType, BuilderType>> {

  public final BuilderType builder;

  public ProtoBuilder(BuilderType builder) {
    this.builder = builder;
  }

  /**
   * Static factory so the type arguments are inferred from the builder.
   */
  public static <MessageType extends GeneratedMessageLite<MessageType, BuilderType>,
      BuilderType extends GeneratedMessageLite.Builder<MessageType, BuilderType>>
  ProtoBuilder<MessageType, BuilderType> protoBuilder(BuilderType builder) {
    return new ProtoBuilder<>(builder);
  }

  /** Build and get the final message from the builder. */
  public MessageType build() {
    return builder.build();
  }

  /**
   * Set the mandatory field from {@code BuilderType}.
   * @param setter Builder operation, commonly a reference within the built class.
   * @param value The value to set.
   * @param <T> The value type.
   */
  public <T> ProtoBuilder<MessageType, BuilderType> set(
      Functions.BiFunction<BuilderType, T, BuilderType> setter, @NonNull T value) {

    // The setter's returned builder is ignored; this relies on the setter changing builder in
    // place.
    setter.apply(builder, value);
    return this;
  }

  /**
   * Set the optional field from {@code BuilderType}.
   * @param setter Builder operation, commonly a reference within the built class.
   * @param value The value to set; skipped if null.
   * @param <T> The value type.
   */
  public <T> ProtoBuilder<MessageType, BuilderType> setOpt(
      Functions.BiFunction<BuilderType, T, BuilderType> setter, @Nullable T value) {

    // A null value skips the setter, leaving the field unset in the built message.
    if (value != null) {
      setter.apply(builder, value);
    }
    return this;
  }
}
