package com.here.mobility.sdk.core;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.configuration.ConfigParam;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;

import static com.here.mobility.sdk.core.CoreConfig.*;

/**
 * Picks the PROD or DEV value of each endpoint parameter using the process-wide endPointsType.
 */
public class EndPointsCore {
  public enum EndPointsType {
    PROD,
    DEV,
  }

  /**
   * Defaults to PROD. Every getter reads it at call time, so a change only affects lookups made
   * after it.
   */
  @NonNull public static EndPointsType endPointsType = EndPointsType.PROD;

  /**
   * A method that allows caller to set SDK end points at runtime. If called after SDK
   * is initialized, it will throw an exception. @see {@link #setEndPointTypeUnsafe} for
   * relaxed behavior
   *
   * @param type desired EndPointsType
   */
  public static void setEndPointsType(@NonNull EndPointsType type) {
    // Throws on any call once the SDK is initialized, even when type equals the current value.
    if (SdkInternal.isInitialized()) {
      throw new RuntimeException("setEndPointsType must be called before initializing the SDK !!");
    }

    EndPointsCore.endPointsType = type;
  }

  /**
   * @return EndPointsType that is being used
   */
  @NonNull
  public static EndPointsType getEndPointsType() {
    return endPointsType;
  }

  /**
   * A method that allows caller to set SDK end points at runtime, also after SDK is already
   * initialized. In general apps should use {@link #setEndPointsType} instead.
   *
   * @param type desired EndPointsType
   */
  public static void setEndPointTypeUnsafe(@NonNull EndPointsType type) {
    // No initialization check. Endpoint strings already returned keep their old values; only later
    // getEndPoint calls see the new type.
    EndPointsCore.endPointsType = type;
  }

  @NonNull public static String getAuth0EndPoint(
      @NonNull ConfigurationManager configurationManager) {
    // With the default configuration this returns a full https URL, while the other getters return
    // bare host names.
    return getEndPoint(configurationManager.getParam(END_POINTS_CORE_AUTH0_PROD_ENDPOINT),
            configurationManager.getParam(END_POINTS_CORE_AUTH0_DEV_ENDPOINT));
  }

  @NonNull public static String getAuthEndPoint(
      @NonNull ConfigurationManager configurationManager) {
    return getEndPoint(configurationManager.getParam(END_POINTS_CORE_AUTH_PROD_HOST),
            configurationManager.getParam(END_POINTS_CORE_AUTH_DEV_HOST));
  }

  @NonNull public static String getDemandEndPoint(@NonNull ConfigurationManager configurationManager) {
    return getEndPoint(configurationManager.getParam(END_POINTS_DEMAND_PROD_HOST),
            configurationManager.getParam(END_POINTS_DEMAND_DEV_HOST));
  }

  @NonNull public static String getMapServicesEndPoint(@NonNull ConfigurationManager configurationManager) {
    return getEndPoint(configurationManager.getParam(END_POINTS_CORE_MAP_SERVICES_PROD_HOST),
            configurationManager.getParam(END_POINTS_CORE_MAP_SERVICES_DEV_HOST));
  }

  @NonNull public static String getMPAuthEndPoint(@NonNull ConfigurationManager configurationManager) {
    return getEndPoint(configurationManager.getParam(END_POINTS_MP_AUTH_PROD_HOST),
            configurationManager.getParam(END_POINTS_MP_AUTH_DEV_HOST));
  }

  @NonNull public static String getOldMapServicesEndPoint(@NonNull ConfigurationManager configurationManager) {
    return getEndPoint(configurationManager.getParam(END_POINTS_CORE_OLD_MAP_SERVICES_PROD_HOST),
            configurationManager.getParam(END_POINTS_CORE_OLD_MAP_SERVICES_DEV_HOST));
  }

  @NonNull public static String getSdkEndPoint(@NonNull ConfigurationManager configurationManager) {
    return getEndPoint(configurationManager.getParam(END_POINTS_CORE_SDK_PROD_HOST),
            configurationManager.getParam(END_POINTS_CORE_SDK_DEV_HOST));
  }

  @NonNull
  public static String getEndPoint(
      @NonNull ConfigParam<String> prodParam, @NonNull ConfigParam<String> devParam) {
    final String endPoint;
    // Only the selected param has get() called; the other is never read.
    switch (endPointsType) {
      case PROD:
        endPoint = prodParam.get();
        break;
      case DEV:
        endPoint = devParam.get();
        break;
      default:
        // Every EndPointsType needs its own case above
        throw new RuntimeException("EndPointsType" + endPointsType.name() + " is not supported");
    }
    return endPoint;
  }
}
