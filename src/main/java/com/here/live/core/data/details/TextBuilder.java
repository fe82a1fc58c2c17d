/*
 * Assembles Text objects from a source and an items list, each taken from a stored value or a
 * nested Builder evaluated in build(). The last with* call per field wins. copy() loads an
 * existing Text, and but() returns a shallow fork whose self points at the fork itself.
 */
package com.here.live.core.data.details;

import com.google.common.collect.ImmutableList;
import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class TextBuilder implements Builder<Text>, Cloneable {

  protected TextBuilder self;

  protected Builder<String> builderSource;
  protected String valueSource;
  protected boolean isSetSource;

  protected Builder<ImmutableList<String>> builderItems;
  protected ImmutableList<String> valueItems;
  protected boolean isSetItems;

  public TextBuilder() {
    self = this;
  }

  public TextBuilder withSource(String value) {
    valueSource = value;
    isSetSource = true;
    return self;
  }

  public TextBuilder withSource(Builder<String> builder) {
    builderSource = builder;
    isSetSource = false;
    return self;
  }

  public TextBuilder withItems(ImmutableList<String> value) {
    valueItems = value;
    isSetItems = true;
    return self;
  }

  /**
   * valueItems is kept, so with a null builder build() uses the stored list.
   */
  public TextBuilder withItems(Builder<ImmutableList<String>> builder) {
    builderItems = builder;
    isSetItems = false;
    return self;
  }

  @Override
  public Object clone() {
    try {
      TextBuilder copy = (TextBuilder) super.clone();
      copy.self = copy;
      return copy;
    } catch (CloneNotSupportedException ex) {
      throw new InternalError(ex.getMessage());
    }
  }

  public TextBuilder but() {
    return (TextBuilder) clone();
  }

  /**
   * Sets both flags, so builders assigned earlier are ignored afterwards.
   */
  public TextBuilder copy(Text value) {
    withSource(value.source);
    withItems(value.items);
    return self;
  }

  @Override
  public Text build() {
    try {
      String source;
      if (!isSetSource && (builderSource != null))
        source = builderSource.build();
      else
        source = valueSource;
      ImmutableList<String> items;
      // Example: withItems(b) then withItems(list) yields list, because the value call set
      // isSetItems.
      if (!isSetItems && (builderItems != null))
        items = builderItems.build();
      else
        items = valueItems;
      return new Text(source, items);
    } catch (RuntimeException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new UndeclaredThrowableException(ex);
    }
  }

}
