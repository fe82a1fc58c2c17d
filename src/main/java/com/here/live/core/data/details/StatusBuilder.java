/*
 * Assembles Status objects field by field. Each of the six fields (state, label, stateText, text,
 * source, timestamp) comes either from a fixed value or from a nested Builder that runs only when
 * build() is called. Every with* method records its input and returns self so calls can chain, and
 * the last call for a field decides which source wins. copy() loads all fields from an existing
 * Status, and but() forks an independent builder so variants can grow from a shared base.
 */
package com.here.live.core.data.details;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class StatusBuilder implements Builder<Status>, Cloneable {

  /**
   * Holds the instance that the with* methods return; clone() resets it so a copy never hands back
   * the original.
   */
  protected StatusBuilder self;

  protected Builder<String> builderState;
  protected String valueState;
  /**
   * True when the last call for state was withState(String); build() then ignores builderState
   * even if one was assigned earlier.
   */
  protected boolean isSetState;

  protected Builder<String> builderLabel;
  protected String valueLabel;
  protected boolean isSetLabel;

  protected Builder<String> builderStateText;
  protected String valueStateText;
  protected boolean isSetStateText;

  protected Builder<String> builderText;
  protected String valueText;
  protected boolean isSetText;

  protected Builder<String> builderSource;
  protected String valueSource;
  protected boolean isSetSource;

  protected Builder<Long> builderTimestamp;
  protected long valueTimestamp;
  protected boolean isSetTimestamp;

  public StatusBuilder() {
    self = this;
  }

  public StatusBuilder withState(String value) {
    valueState = value;
    isSetState = true;
    return self;
  }

  /**
   * Leaves valueState in place, so with a null builder build() falls back to the stored value,
   * which is null on a fresh builder.
   */
  public StatusBuilder withState(Builder<String> builder) {
    builderState = builder;
    isSetState = false;
    return self;
  }

  public StatusBuilder withLabel(String value) {
    valueLabel = value;
    isSetLabel = true;
    return self;
  }

  public StatusBuilder withLabel(Builder<String> builder) {
    builderLabel = builder;
    isSetLabel = false;
    return self;
  }

  public StatusBuilder withStateText(String value) {
    valueStateText = value;
    isSetStateText = true;
    return self;
  }

  public StatusBuilder withStateText(Builder<String> builder) {
    builderStateText = builder;
    isSetStateText = false;
    return self;
  }

  public StatusBuilder withText(String value) {
    valueText = value;
    isSetText = true;
    return self;
  }

  public StatusBuilder withText(Builder<String> builder) {
    builderText = builder;
    isSetText = false;
    return self;
  }

  public StatusBuilder withSource(String value) {
    valueSource = value;
    isSetSource = true;
    return self;
  }

  public StatusBuilder withSource(Builder<String> builder) {
    builderSource = builder;
    isSetSource = false;
    return self;
  }

  public StatusBuilder withTimestamp(long value) {
    valueTimestamp = value;
    isSetTimestamp = true;
    return self;
  }

  public StatusBuilder withTimestamp(Builder<Long> builder) {
    builderTimestamp = builder;
    isSetTimestamp = false;
    return self;
  }

  @Override
  public Object clone() {
    try {
      StatusBuilder copy = (StatusBuilder) super.clone();
      copy.self = copy;
      return copy;
    } catch (CloneNotSupportedException ex) {
      throw new InternalError(ex.getMessage());
    }
  }

  public StatusBuilder but() {
    return (StatusBuilder) clone();
  }

  /**
   * Uses the value overloads, so every flag is set and any builders assigned earlier are ignored;
   * copy(s).withText(b) makes only text come from b.
   */
  public StatusBuilder copy(Status value) {
    withState(value.state);
    withLabel(value.label);
    withStateText(value.stateText);
    withText(value.text);
    withSource(value.source);
    withTimestamp(value.timestamp);
    return self;
  }

  @Override
  public Status build() {
    try {
      String state;
      // Example: withState("x") then withState(b) gives b.build(), while the reverse order gives
      // "x".
      if (!isSetState && (builderState != null))
        state = builderState.build();
      else
        state = valueState;
      String label;
      if (!isSetLabel && (builderLabel != null))
        label = builderLabel.build();
      else
        label = valueLabel;
      String stateText;
      if (!isSetStateText && (builderStateText != null))
        stateText = builderStateText.build();
      else
        stateText = valueStateText;
      String text;
      if (!isSetText && (builderText != null))
        text = builderText.build();
      else
        text = valueText;
      String source;
      if (!isSetSource && (builderSource != null))
        source = builderSource.build();
      else
        source = valueSource;
      long timestamp;
      // The Long from builderTimestamp is unboxed, so a null result throws NullPointerException;
      // with neither source set, timestamp is 0.
      if (!isSetTimestamp && (builderTimestamp != null))
        timestamp = builderTimestamp.build();
      else
        timestamp = valueTimestamp;
      return new Status(state, label, stateText, text, source, timestamp);
    } catch (RuntimeException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new UndeclaredThrowableException(ex);
    }
  }
}
