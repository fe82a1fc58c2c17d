/*
 * Assembles ThirdPartyId objects from a provider and an id, each taken from a stored string or a
 * nested Builder evaluated only in build(). with* calls chain through self, and the last call per
 * field decides its source. copy() loads an existing ThirdPartyId, and but() forks a shallow copy.
 */
package com.here.live.core.data.details;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class ThirdPartyIdBuilder implements Builder<ThirdPartyId>, Cloneable {

  protected ThirdPartyIdBuilder self;

  protected Builder<String> builderProvider;
  protected String valueProvider;
  /**
   * True after withProvider(String); build() then ignores builderProvider.
   */
  protected boolean isSetProvider;

  protected Builder<String> builderId;
  protected String valueId;
  protected boolean isSetId;

  public ThirdPartyIdBuilder() {
    self = this;
  }

  public ThirdPartyIdBuilder withProvider(String value) {
    valueProvider = value;
    isSetProvider = true;
    return self;
  }

  public ThirdPartyIdBuilder withProvider(Builder<String> builder) {
    builderProvider = builder;
    isSetProvider = false;
    return self;
  }

  public ThirdPartyIdBuilder withId(String value) {
    valueId = value;
    isSetId = true;
    return self;
  }

  public ThirdPartyIdBuilder withId(Builder<String> builder) {
    builderId = builder;
    isSetId = false;
    return self;
  }

  @Override
  public Object clone() {
    try {
      ThirdPartyIdBuilder copy = (ThirdPartyIdBuilder) super.clone();
      // Retargets self so chained calls on the copy act on the copy, not on the original.
      copy.self = copy;
      return copy;
    } catch (CloneNotSupportedException ex) {
      throw new InternalError(ex.getMessage());
    }
  }

  public ThirdPartyIdBuilder but() {
    return (ThirdPartyIdBuilder) clone();
  }

  public ThirdPartyIdBuilder copy(ThirdPartyId value) {
    withProvider(value.provider);
    withId(value.id);
    return self;
  }

  @Override
  public ThirdPartyId build() {
    try {
      String provider;
      // Example: withProvider(b) alone yields b.build(); calling withProvider("x") afterwards
      // yields "x".
      if (!isSetProvider && (builderProvider != null))
        provider = builderProvider.build();
      else
        provider = valueProvider;
      String id;
      if (!isSetId && (builderId != null))
        id = builderId.build();
      else
        id = valueId;
      return new ThirdPartyId(provider, id);
    } catch (RuntimeException ex) {
      // Runtime exceptions pass through as they are; any other exception is wrapped in
      // UndeclaredThrowableException.
      throw ex;
    } catch (Exception ex) {
      throw new UndeclaredThrowableException(ex);
    }
  }

}
