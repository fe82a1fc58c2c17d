/*
 * Assembles a RequestOptions from ten settings, where each setting is held by three fields: a
 * direct value, a nested Builder, and an isSet flag. The value overload of a with-method sets the
 * flag, and the Builder overload clears it, so whichever was called last wins. build() then
 * resolves every setting at once, calling a nested builder only when its flag is clear and it is
 * non-null. but() and clone() give a shallow copy that can be changed on its own, and copy() loads
 * every setting from an existing RequestOptions.
 */
package com.here.live.core;

import com.here.live.core.data.BoundingBox;
import com.here.live.core.data.Geolocation;
import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.Collection;

public class RequestOptionsBuilder implements Builder<RequestOptions>, Cloneable {
  /**
   * For each setting, the nested builder is kept after a later value call, and the value after a
   * later builder call; the flag alone decides which is used. For example, withLimit(5), then
   * withLimit(b), then withLimit(7) builds with 7 and ignores b.
   */
  protected Builder<LiveCoreAPI.Driver> driverBuilder;
  protected boolean isSetDriver;
  protected LiveCoreAPI.Driver driverValue;
  protected Builder<Collection<String>> excludeBuilder;
  protected boolean isSetExclude;
  protected Collection<String> excludeValue;
  protected Builder<Collection<String>> onlyBuilder;
  protected boolean isSetOnly;
  protected Collection<String> onlyValue;
  protected Builder<Geolocation> centerBuilder;
  protected boolean isSetCenter;
  protected Geolocation centerValue;
  protected Builder<BoundingBox> boundingBoxBuilder;
  protected boolean isSetBoundingBox;
  protected BoundingBox boundingBoxValue;
  protected Builder<Integer> limitBuilder;
  protected boolean isSetLimit;
  protected Integer limitValue;
  protected Builder<Long> timeBuilder;
  protected boolean isSetTime;
  protected Long timeValue;
  protected Builder<Boolean> shareActionBuilder;
  protected boolean isSetShareAction;
  /**
   * These booleans are primitives, so a setting left unset builds as false, whereas unset object
   * settings build as null.
   */
  protected boolean shareActionValue;
  protected Builder<Boolean> addressBuilder;
  protected boolean isSetAddress;
  protected boolean addressValue;
  protected Builder<RequestResultReceiver> resultReceiverBuilder;
  protected boolean isSetResultReceiver;
  protected RequestResultReceiver resultReceiverValue;

  /**
   * The with-methods return this field rather than this, so clone() can point a copy's chained
   * calls at the copy itself.
   */
  protected RequestOptionsBuilder self = this;

  public RequestOptionsBuilder withDriver(LiveCoreAPI.Driver driver) {
    this.driverValue = driver;
    isSetDriver = true;
    return self;
  }

  /**
   * Clearing the flag makes build() prefer this builder over any value set earlier; passing null
   * leaves build() using the stored value.
   */
  public RequestOptionsBuilder withDriver(Builder<LiveCoreAPI.Driver> driverBuilder) {
    this.driverBuilder = driverBuilder;
    isSetDriver = false;
    return self;
  }

  public RequestOptionsBuilder withExclude(Collection<String> exclude) {
    this.excludeValue = exclude;
    isSetExclude = true;
    return self;
  }

  public RequestOptionsBuilder withExclude(Builder<Collection<String>> excludeBuilder) {
    this.excludeBuilder = excludeBuilder;
    isSetExclude = false;
    return self;
  }

  public RequestOptionsBuilder withOnly(Collection<String> only) {
    this.onlyValue = only;
    isSetOnly = true;
    return self;
  }

  public RequestOptionsBuilder withOnly(Builder<Collection<String>> onlyBuilder) {
    this.onlyBuilder = onlyBuilder;
    isSetOnly = false;
    return self;
  }

  public RequestOptionsBuilder withCenter(Geolocation center) {
    this.centerValue = center;
    isSetCenter = true;
    return self;
  }

  public RequestOptionsBuilder withCenter(Builder<Geolocation> centerBuilder) {
    this.centerBuilder = centerBuilder;
    isSetCenter = false;
    return self;
  }

  public RequestOptionsBuilder withBoundingBox(BoundingBox boundingBox) {
    this.boundingBoxValue = boundingBox;
    isSetBoundingBox = true;
    return self;
  }

  public RequestOptionsBuilder withBoundingBox(Builder<BoundingBox> boundingBoxBuilder) {
    this.boundingBoxBuilder = boundingBoxBuilder;
    isSetBoundingBox = false;
    return self;
  }

  public RequestOptionsBuilder withLimit(Integer limit) {
    this.limitValue = limit;
    isSetLimit = true;
    return self;
  }

  public RequestOptionsBuilder withLimit(Builder<Integer> limitBuilder) {
    this.limitBuilder = limitBuilder;
    isSetLimit = false;
    return self;
  }

  public RequestOptionsBuilder withTime(Long time) {
    this.timeValue = time;
    isSetTime = true;
    return self;
  }

  public RequestOptionsBuilder withTime(Builder<Long> timeBuilder) {
    this.timeBuilder = timeBuilder;
    isSetTime = false;
    return self;
  }

  public RequestOptionsBuilder withShareAction(boolean shareAction) {
    this.shareActionValue = shareAction;
    isSetShareAction = true;
    return self;
  }

  public RequestOptionsBuilder withShareAction(Builder<Boolean> shareActionBuilder) {
    this.shareActionBuilder = shareActionBuilder;
    isSetShareAction = false;
    return self;
  }

  public RequestOptionsBuilder withAddress(boolean address) {
    this.addressValue = address;
    isSetAddress = true;
    return self;
  }

  public RequestOptionsBuilder withAddress(Builder<Boolean> addressBuilder) {
    this.addressBuilder = addressBuilder;
    isSetAddress = false;
    return self;
  }

  public RequestOptionsBuilder withResultReceiver(RequestResultReceiver resultReceiver) {
    this.resultReceiverValue = resultReceiver;
    isSetResultReceiver = true;
    return self;
  }

  public RequestOptionsBuilder withResultReceiver(Builder<RequestResultReceiver> resultReceiverBuilder) {
    this.resultReceiverBuilder = resultReceiverBuilder;
    isSetResultReceiver = false;
    return self;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies fields shallowly, so the copy shares nested builders, collections and
      // the receiver with the original.
      RequestOptionsBuilder copy = (RequestOptionsBuilder) super.clone();
      // Without this, the copy's self would still point at the original, and chained calls on the
      // copy would change the original.
      copy.self = copy;
      return copy;
    } catch (CloneNotSupportedException ex) {
      // The class implements Cloneable, so this branch is not expected to run.
      throw new InternalError(ex.getMessage());
    }
  }

  public RequestOptionsBuilder but() {
    return (RequestOptionsBuilder) clone();
  }

  /**
   * Every field goes through a value overload, so all flags end up set and any nested builders
   * attached earlier are ignored by build().
   */
  public RequestOptionsBuilder copy(RequestOptions object) {
    withDriver(object.driver);
    withExclude(object.exclude);
    withOnly(object.only);
    withCenter(object.center);
    withBoundingBox(object.boundingBox);
    withLimit(object.limit);
    withTime(object.time);
    withShareAction(object.shareAction);
    withAddress(object.address);
    withResultReceiver(object.resultReceiver);
    return self;
  }

  @Override
  public RequestOptions build() {
    try {
      // The locals shadow the fields, so build() never changes the builder's state and can be
      // called again for another instance.
      LiveCoreAPI.Driver driverValue;
      if (!isSetDriver && driverBuilder != null) {
        driverValue = driverBuilder.build();
      } else {
        driverValue = this.driverValue;
      }
      Collection<String> excludeValue;
      if (!isSetExclude && excludeBuilder != null) {
        excludeValue = excludeBuilder.build();
      } else {
        excludeValue = this.excludeValue;
      }
      Collection<String> onlyValue;
      if (!isSetOnly && onlyBuilder != null) {
        onlyValue = onlyBuilder.build();
      } else {
        onlyValue = this.onlyValue;
      }
      Geolocation centerValue;
      if (!isSetCenter && centerBuilder != null) {
        centerValue = centerBuilder.build();
      } else {
        centerValue = this.centerValue;
      }
      BoundingBox boundingBoxValue;
      if (!isSetBoundingBox && boundingBoxBuilder != null) {
        boundingBoxValue = boundingBoxBuilder.build();
      } else {
        boundingBoxValue = this.boundingBoxValue;
      }
      Integer limitValue;
      if (!isSetLimit && limitBuilder != null) {
        limitValue = limitBuilder.build();
      } else {
        limitValue = this.limitValue;
      }
      Long timeValue;
      if (!isSetTime && timeBuilder != null) {
        timeValue = timeBuilder.build();
      } else {
        timeValue = this.timeValue;
      }
      boolean shareActionValue;
      if (!isSetShareAction && shareActionBuilder != null) {
        // The builder's Boolean is unboxed here, so a null from it raises NullPointerException.
        shareActionValue = shareActionBuilder.build().booleanValue();
      } else {
        shareActionValue = this.shareActionValue;
      }
      boolean addressValue;
      if (!isSetAddress && addressBuilder != null) {
        addressValue = addressBuilder.build().booleanValue();
      } else {
        addressValue = this.addressValue;
      }
      RequestResultReceiver resultReceiverValue;
      if (!isSetResultReceiver && resultReceiverBuilder != null) {
        resultReceiverValue = resultReceiverBuilder.build();
      } else {
        resultReceiverValue = this.resultReceiverValue;
      }
      return new RequestOptions(driverValue, excludeValue, onlyValue, centerValue, boundingBoxValue, limitValue, timeValue, shareActionValue, addressValue, resultReceiverValue);
    } catch (RuntimeException ex) {
      throw ex;
    } catch (Exception ex) {
      // Checked exceptions are wrapped, so build() needs no throws clause.
      throw new UndeclaredThrowableException(ex);
    }
  }
}
