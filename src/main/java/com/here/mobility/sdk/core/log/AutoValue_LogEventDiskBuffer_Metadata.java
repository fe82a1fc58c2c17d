/*
 * Immutable value holding the Android version code and name, the device model and the SDK version
 * code and name. The constructor rejects null for the three strings, and equals and hashCode cover
 * all five fields in one order, so two instances with the same values are interchangeable as map
 * keys.
 */
package com.here.mobility.sdk.core.log;

final class AutoValue_LogEventDiskBuffer_Metadata extends LogEventDiskBuffer.Metadata {

  private final int androidVersionCode;
  private final String androidVersionName;
  private final String deviceModel;
  private final int sdkVersionCode;
  private final String sdkVersionName;

  AutoValue_LogEventDiskBuffer_Metadata(
      int androidVersionCode,
      String androidVersionName,
      String deviceModel,
      int sdkVersionCode,
      String sdkVersionName) {
    this.androidVersionCode = androidVersionCode;
    // Only the String fields are checked, since ints cannot be null; these checks let equals and
    // hashCode call methods on the fields without null guards.
    if (androidVersionName == null) {
      throw new NullPointerException("Null androidVersionName");
    }
    this.androidVersionName = androidVersionName;
    if (deviceModel == null) {
      throw new NullPointerException("Null deviceModel");
    }
    this.deviceModel = deviceModel;
    this.sdkVersionCode = sdkVersionCode;
    if (sdkVersionName == null) {
      throw new NullPointerException("Null sdkVersionName");
    }
    this.sdkVersionName = sdkVersionName;
  }

  @Override
  public int getAndroidVersionCode() {
    return androidVersionCode;
  }

  @Override
  public String getAndroidVersionName() {
    return androidVersionName;
  }

  @Override
  public String getDeviceModel() {
    return deviceModel;
  }

  @Override
  public int getSdkVersionCode() {
    return sdkVersionCode;
  }

  @Override
  public String getSdkVersionName() {
    return sdkVersionName;
  }

  @Override
  public String toString() {
    return "Metadata{"
        + "androidVersionCode=" + androidVersionCode + ", "
        + "androidVersionName=" + androidVersionName + ", "
        + "deviceModel=" + deviceModel + ", "
        + "sdkVersionCode=" + sdkVersionCode + ", "
        + "sdkVersionName=" + sdkVersionName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters of any Metadata, not only this class, so another Metadata
    // implementation with the same five values is equal to this one.
    if (o instanceof LogEventDiskBuffer.Metadata) {
      LogEventDiskBuffer.Metadata that = (LogEventDiskBuffer.Metadata) o;
      return (this.androidVersionCode == that.getAndroidVersionCode())
           && (this.androidVersionName.equals(that.getAndroidVersionName()))
           && (this.deviceModel.equals(that.getDeviceModel()))
           && (this.sdkVersionCode == that.getSdkVersionCode())
           && (this.sdkVersionName.equals(that.getSdkVersionName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in the order equals uses, multiplies by 1000003 and XORs in
    // the field's hash; int fields go in directly and overflow simply wraps. For example, after
    // the first field with androidVersionCode 5 the value is 1000003 ^ 5 = 1000006.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.androidVersionCode;
    h$ *= 1000003;
    h$ ^= this.androidVersionName.hashCode();
    h$ *= 1000003;
    h$ ^= this.deviceModel.hashCode();
    h$ *= 1000003;
    h$ ^= this.sdkVersionCode;
    h$ *= 1000003;
    h$ ^= this.sdkVersionName.hashCode();
    return h$;
  }

}
