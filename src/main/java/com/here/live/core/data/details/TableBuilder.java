/*
 * Assembles Table objects from four fields (label, columns, rows, source). Each field is taken
 * either from a stored value or from a nested Builder run at build() time. with* calls chain
 * through self, and the last call per field picks its source. copy() loads a whole Table, and
 * but() forks a shallow copy for variants. build() passes the result to the Table constructor,
 * which checks row widths.
 */
package com.here.live.core.data.details;

import com.google.common.collect.ImmutableList;
import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class TableBuilder implements Builder<Table>, Cloneable {

  protected TableBuilder self;

  protected Builder<String> builderLabel;
  protected String valueLabel;
  /**
   * Set by the value overload and cleared by the builder overload; build() consults the nested
   * builder only while this is false.
   */
  protected boolean isSetLabel;

  protected Builder<ImmutableList<String>> builderColumns;
  protected ImmutableList<String> valueColumns;
  protected boolean isSetColumns;

  protected Builder<ImmutableList<ImmutableList<String>>> builderRows;
  protected ImmutableList<ImmutableList<String>> valueRows;
  protected boolean isSetRows;

  protected Builder<String> builderSource;
  protected String valueSource;
  protected boolean isSetSource;

  public TableBuilder() {
    self = this;
  }

  public TableBuilder withLabel(String value) {
    valueLabel = value;
    isSetLabel = true;
    return self;
  }

  /**
   * The stored valueLabel survives, so build() falls back to it when the builder passed here is
   * null.
   */
  public TableBuilder withLabel(Builder<String> builder) {
    builderLabel = builder;
    isSetLabel = false;
    return self;
  }

  public TableBuilder withColumns(ImmutableList<String> value) {
    valueColumns = value;
    isSetColumns = true;
    return self;
  }

  public TableBuilder withColumns(Builder<ImmutableList<String>> builder) {
    builderColumns = builder;
    isSetColumns = false;
    return self;
  }

  public TableBuilder withRows(ImmutableList<ImmutableList<String>> value) {
    valueRows = value;
    isSetRows = true;
    return self;
  }

  public TableBuilder withRows(Builder<ImmutableList<ImmutableList<String>>> builder) {
    builderRows = builder;
    isSetRows = false;
    return self;
  }

  public TableBuilder withSource(String value) {
    valueSource = value;
    isSetSource = true;
    return self;
  }

  public TableBuilder withSource(Builder<String> builder) {
    builderSource = builder;
    isSetSource = false;
    return self;
  }

  @Override
  public Object clone() {
    try {
      TableBuilder copy = (TableBuilder) super.clone();
      // Without this, with* calls on the copy would return the original, and any further chained
      // calls would modify the original instead.
      copy.self = copy;
      return copy;
    } catch (CloneNotSupportedException ex) {
      throw new InternalError(ex.getMessage());
    }
  }

  public TableBuilder but() {
    return (TableBuilder) clone();
  }

  /**
   * Sets every flag, so nested builders assigned earlier are ignored until a later with*(Builder)
   * call.
   */
  public TableBuilder copy(Table value) {
    withLabel(value.label);
    withColumns(value.columns);
    withRows(value.rows);
    withSource(value.source);
    return self;
  }

  @Override
  public Table build() {
    try {
      String label;
      if (!isSetLabel && (builderLabel != null))
        label = builderLabel.build();
      else
        label = valueLabel;
      ImmutableList<String> columns;
      // Example: withColumns(list) then withColumns(b) uses b.build(); reversing the two calls
      // uses list.
      if (!isSetColumns && (builderColumns != null))
        columns = builderColumns.build();
      else
        columns = valueColumns;
      ImmutableList<ImmutableList<String>> rows;
      if (!isSetRows && (builderRows != null))
        rows = builderRows.build();
      else
        rows = valueRows;
      String source;
      if (!isSetSource && (builderSource != null))
        source = builderSource.build();
      else
        source = valueSource;
      // A width mismatch between columns and rows surfaces here as IllegalArgumentException, which
      // the RuntimeException branch rethrows unchanged.
      return new Table(label, columns, rows, source);
    } catch (RuntimeException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new UndeclaredThrowableException(ex);
    }
  }

}
