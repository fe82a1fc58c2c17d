/*
 * Wraps a single int cause code, and equality and the hash depend only on that code.
 */
package com.here.iot.dtisdk2;

// Written as AutoValue generates it: the value fields, accessors, equals, hashCode and toString.
abstract class $AutoValue_DtiCause_Category extends DtiCause.Category {

  private final int causeCode;

  $AutoValue_DtiCause_Category(
      int causeCode) {
    this.causeCode = causeCode;
  }

  @Override
  public int causeCode() {
    return causeCode;
  }

  @Override
  public String toString() {
    return "Category{"
        + "causeCode=" + causeCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DtiCause.Category) {
      DtiCause.Category that = (DtiCause.Category) o;
      return this.causeCode == that.causeCode();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A causeCode of 5 gives 1000003 ^ 5 = 1000006.
    h$ ^= Integer.hashCode(causeCode);
    return h$;
  }

}
