/*
 * Immutable pair of a source string and a list of text items, compared and hashed on both fields.
 * getDefaultBuilder returns a TextBuilder preloaded with an empty source and an empty list.
 */
package com.here.live.core.data.details;

import com.google.common.collect.ImmutableList;
import com.here.live.core.utils.Preconditions;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Text implements Serializable {

  private static final long serialVersionUID = -1317938924878417702L;

  public final String source;
  public final ImmutableList<String> items;

  public static TextBuilder getDefaultBuilder() {
    return new TextBuilder().copy(new Text());
  }

  /**
   * Both arguments pass through Preconditions.checkNotNull before being stored.
   */
  public Text(String source, ImmutableList<String> items) {
    this.source = Preconditions.checkNotNull(source);
    this.items = Preconditions.checkNotNull(items);
  }

  private Text() {
    this.source = "";
    this.items = ImmutableList.of();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Uses getClass rather than instanceof, so a subclass instance never equals a Text.
    if (o == null || getClass() != o.getClass()) return false;

    Text otherText = (Text) o;

    return new EqualsBuilder()
        .append(source, otherText.source)
        .append(items, otherText.items).isEquals();
  }

  @Override
  public int hashCode() {
    // Covers the same two fields as equals, so equal Texts share a hash code.
    return new HashCodeBuilder(17, 37)
        .append(source)
        .append(items)
        .toHashCode();
  }
}
