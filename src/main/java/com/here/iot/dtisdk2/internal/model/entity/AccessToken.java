package com.here.iot.dtisdk2.internal.model.entity;

import com.google.errorprone.annotations.Immutable;

/**
 * A token that can be used to authenticate HTTP requests.
 *
 * <p>It is issued for successful authentication and contains a token string, user ID, app ID and
 * app version used in the login process.
 *
 */
@Immutable
public class AccessToken {

  private final String token;
  private final String userId;
  private final String appId;
  private final String appVersion;

  /**
   * Creates a new authentication token with passed parameters.
   *
   */
  public AccessToken(String userId, String token, String appId, String appVersion) {
    this.token = token;
    this.userId = userId;
    this.appId = appId;
    this.appVersion = appVersion;
  }

  public String getToken() {
    return token;
  }

  public String getUserId() {
    return userId;
  }

  public String getAppId() {
    return appId;
  }

  public String getAppVersion() {
    return appVersion;
  }

  /**
   * All four fields must be non-null: equals and hashCode call methods on them directly and the
   * constructor does not check.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    AccessToken accessToken = (AccessToken) o;
    if (!token.equals(accessToken.token)) return false;
    if (!userId.equals(accessToken.userId)) return false;
    if (!appId.equals(accessToken.appId)) return false;
    return appVersion.equals(accessToken.appVersion);
  }

  @Override
  public int hashCode() {
    int result = token.hashCode();
    result = 31 * result + userId.hashCode();
    result = 31 * result + appId.hashCode();
    result = 31 * result + appVersion.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // The text includes token, userId and appVersion but not appId.
    return "AuthToken{"
        + "token='"
        + token
        + '\''
        + ", userId='"
        + userId
        + '\''
        + ", appVersion='"
        + appVersion
        + '\''
        + '}';
  }
}
