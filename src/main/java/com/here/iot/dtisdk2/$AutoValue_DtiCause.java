/*
 * Pairs an int sub-cause code with a required Category. The constructor throws
 * NullPointerException for a null category, so equals and hashCode call category's methods without
 * a null check. Two causes are equal only when both the code and the category match.
 */
package com.here.iot.dtisdk2;

// Written as AutoValue generates it: the value fields, accessors, equals, hashCode and toString.
abstract class $AutoValue_DtiCause extends DtiCause {

  private final int subCauseCode;
  private final DtiCause.Category category;

  $AutoValue_DtiCause(
      int subCauseCode,
      DtiCause.Category category) {
    this.subCauseCode = subCauseCode;
    if (category == null) {
      throw new NullPointerException("Null category");
    }
    this.category = category;
  }

  @Override
  public int subCauseCode() {
    return subCauseCode;
  }

  @Override
  public DtiCause.Category category() {
    return category;
  }

  @Override
  public String toString() {
    return "DtiCause{"
        + "subCauseCode=" + subCauseCode
        + ", category=" + category
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DtiCause) {
      DtiCause that = (DtiCause) o;
      return this.subCauseCode == that.subCauseCode()
          && this.category.equals(that.category());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Integer.hashCode returns the int itself. A subCauseCode of 2 makes h$ = 1000003 ^ 2 =
    // 1000001.
    h$ ^= Integer.hashCode(subCauseCode);
    h$ *= 1000003;
    h$ ^= category.hashCode();
    return h$;
  }

}
