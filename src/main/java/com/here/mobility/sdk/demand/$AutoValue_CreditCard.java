// Missing from the sources: the AutoValue base of CreditCard, written as AutoValue 1.7.5 generates it
// (the processor refuses it, since CreditCard extends the @AutoValue class PayMethod).
package com.here.mobility.sdk.demand;

/**
 * Holds a CreditCard's four values in final fields and derives equality, hashing and a readable
 * string from them. Concrete subclasses pass the values up through the constructor, and the
 * getters return the fields unchanged.
 */
abstract class $AutoValue_CreditCard extends CreditCard {

  private final PayMethod.PayMethodType type;
  private final CreditCard.CreditCardBrand creditCardBrand;
  private final String holderName;
  private final String last4Digits;

  $AutoValue_CreditCard(
      PayMethod.PayMethodType type,
      CreditCard.CreditCardBrand creditCardBrand,
      String holderName,
      String last4Digits) {
    // Each argument is checked before its field is set, so a null fails at once with a
    // NullPointerException that names that argument.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (creditCardBrand == null) {
      throw new NullPointerException("Null creditCardBrand");
    }
    this.creditCardBrand = creditCardBrand;
    if (holderName == null) {
      throw new NullPointerException("Null holderName");
    }
    this.holderName = holderName;
    if (last4Digits == null) {
      throw new NullPointerException("Null last4Digits");
    }
    this.last4Digits = last4Digits;
  }

  @Override
  public PayMethod.PayMethodType getType() {
    return type;
  }

  @Override
  public CreditCard.CreditCardBrand getCreditCardBrand() {
    return creditCardBrand;
  }

  @Override
  public String getHolderName() {
    return holderName;
  }

  @Override
  public String getLast4Digits() {
    return last4Digits;
  }

  @Override
  public String toString() {
    return "CreditCard{"
        + "type=" + type + ", "
        + "creditCardBrand=" + creditCardBrand + ", "
        + "holderName=" + holderName + ", "
        + "last4Digits=" + last4Digits
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CreditCard is accepted, not only this class, and its values are read through the
    // getters. Two cards with the same type, brand, holder name and last four digits are therefore
    // equal whatever their concrete class.
    if (o instanceof CreditCard) {
      CreditCard that = (CreditCard) o;
      return this.type.equals(that.getType())
          && this.creditCardBrand.equals(that.getCreditCardBrand())
          && this.holderName.equals(that.getHolderName())
          && this.last4Digits.equals(that.getLast4Digits());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in with XOR after a multiply by 1000003, so the order of the fields
    // matters. The hash stays consistent with equals because both use the same four fields.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= creditCardBrand.hashCode();
    h$ *= 1000003;
    h$ ^= holderName.hashCode();
    h$ *= 1000003;
    h$ ^= last4Digits.hashCode();
    return h$;
  }
}
