/*
 * Immutable identifier pairing a provider name with an id, compared and hashed on both fields. The
 * value constructor is package-private, so code outside this package reaches it through
 * getDefaultBuilder and ThirdPartyIdBuilder.
 */
package com.here.live.core.data.details;

import com.here.live.core.utils.Preconditions;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ThirdPartyId implements Serializable {

  public static final String HERE_PROVIDER = "here";

  private static final long serialVersionUID = -5679037151530055292L;

  public final String provider;
  public final String id;

  public static ThirdPartyIdBuilder getDefaultBuilder() {
    return new ThirdPartyIdBuilder().copy(new ThirdPartyId());
  }

  /**
   * Both arguments go through Preconditions.checkNotNull before being stored.
   */
  ThirdPartyId(String provider, String id) {
    this.provider = Preconditions.checkNotNull(provider);
    this.id = Preconditions.checkNotNull(id);
  }

  /**
   * Empty provider and id, used to seed getDefaultBuilder.
   */
  private ThirdPartyId() {
    this.provider = "";
    this.id = "";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass comparison keeps subclass instances unequal to a plain ThirdPartyId.
    if (o == null || getClass() != o.getClass()) return false;
    ThirdPartyId otherId = (ThirdPartyId) o;
    return new EqualsBuilder()
        .append(provider, otherId.provider)
        .append(id, otherId.id)
        .isEquals();
  }

  @Override
  public int hashCode() {
    return new HashCodeBuilder(17, 37)
        .append(provider)
        .append(id)
        .toHashCode();
  }
}
