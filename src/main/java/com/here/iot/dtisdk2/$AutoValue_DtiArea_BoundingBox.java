/*
 * Holds the four double edges of a rectangle, top, right, bottom and left, in final fields set
 * once by the constructor. No ordering between the edges is checked, so any four values are stored
 * as given. equals and hashCode both work on the exact bit patterns of the doubles, which keeps
 * them consistent with each other.
 */
package com.here.iot.dtisdk2;

// Written as AutoValue generates it: the value fields, accessors, equals, hashCode and toString.
abstract class $AutoValue_DtiArea_BoundingBox extends DtiArea.BoundingBox {

  private final double top;
  private final double right;
  private final double bottom;
  private final double left;

  $AutoValue_DtiArea_BoundingBox(
      double top,
      double right,
      double bottom,
      double left) {
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.left = left;
  }

  @Override
  public double top() {
    return top;
  }

  @Override
  public double right() {
    return right;
  }

  @Override
  public double bottom() {
    return bottom;
  }

  @Override
  public double left() {
    return left;
  }

  @Override
  public String toString() {
    return "BoundingBox{"
        + "top=" + top
        + ", right=" + right
        + ", bottom=" + bottom
        + ", left=" + left
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DtiArea.BoundingBox) {
      DtiArea.BoundingBox that = (DtiArea.BoundingBox) o;
      // Comparing doubleToLongBits instead of using == makes NaN equal to NaN and makes 0.0 differ
      // from -0.0, as Double.equals does.
      return Double.doubleToLongBits(this.top) == Double.doubleToLongBits(that.top())
          && Double.doubleToLongBits(this.right) == Double.doubleToLongBits(that.right())
          && Double.doubleToLongBits(this.bottom) == Double.doubleToLongBits(that.bottom())
          && Double.doubleToLongBits(this.left) == Double.doubleToLongBits(that.left());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each double is reduced to an int the way Double.hashCode does it: the high 32 bits of its
    // bit pattern are XOR-ed with the low 32 bits.
    h$ ^= (int) ((Double.doubleToLongBits(top) >>> 32) ^ Double.doubleToLongBits(top));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(right) >>> 32) ^ Double.doubleToLongBits(right));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(bottom) >>> 32) ^ Double.doubleToLongBits(bottom));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(left) >>> 32) ^ Double.doubleToLongBits(left));
    return h$;
  }

}
