/*
 * Immutable table made of a label, column headers, rows of cells and a source, with every field
 * non-null. The public constructor rejects any row whose width differs from the header count.
 * getDefaultBuilder seeds a TableBuilder with an empty table, so callers override only the fields
 * they need.
 */
package com.here.live.core.data.details;

import com.google.common.collect.ImmutableList;
import com.here.live.core.utils.Preconditions;

import java.io.Serializable;
import java.util.Locale;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Table implements Serializable {

  private static final long serialVersionUID = -4123289878250841253L;

  public final String label;
  public final ImmutableList<String> columns;
  public final ImmutableList<ImmutableList<String>> rows;
  public final String source;

  public static TableBuilder getDefaultBuilder() {
    return new TableBuilder().copy(new Table());
  }

  public Table(String label, ImmutableList<String> columns, ImmutableList<ImmutableList<String>> rows, String source) {
    this.label = Preconditions.checkNotNull(label);
    this.columns = Preconditions.checkNotNull(columns);
    this.rows = Preconditions.checkNotNull(rows);
    this.source = Preconditions.checkNotNull(source);
    checkValidity();
  }

  /**
   * Serves getDefaultBuilder; empty lists would pass checkValidity anyway, so no check runs here.
   */
  private Table() {
    this.label = "";
    this.columns = ImmutableList.of();
    this.rows = ImmutableList.of();
    this.source = "";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing with getClass means a subclass instance never equals a plain Table.
    if (o == null || getClass() != o.getClass()) return false;
    Table otherTable = (Table) o;
    return new EqualsBuilder()
        .append(label, otherTable.label)
        .append(columns, otherTable.columns)
        .append(rows, otherTable.rows)
        .append(source, otherTable.source)
        .isEquals();
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal tables get equal hash codes.
    return new HashCodeBuilder(17, 37)
        .append(label)
        .append(columns)
        .append(rows)
        .append(source)
        .toHashCode();
  }

  /**
   * Example: columns [a, b] with rows [[1, 2], [3]] fails at row 1 with "Illegal size 1 for row
   * number 1. Expected 2". With no columns every row must be empty, and a table with no rows
   * always passes.
   */
  private void checkValidity() {
    final int ncol = columns.size();
    final int nrow = rows.size();
    for (int iRow = 0; iRow < nrow; iRow++) {
      final int iSize = rows.get(iRow).size();
      if (iSize != ncol) {
        throw new IllegalArgumentException(
            String.format(Locale.US, "Illegal size %d for row number %d. Expected %d", iSize, iRow, ncol));
      }
    }
  }
}
