/*
 * Immutable user credentials (user id, expiration in seconds, hash) built through AutoValue, with
 * helpers that save them to, remove them from and rebuild them out of SharedPreferences under
 * three fixed keys.
 */
package com.here.mobility.sdk.core.auth;

import android.content.SharedPreferences;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@AutoValue
public abstract class HereSdkUserAuthInfo implements Parcelable {

  private static final String USER_ID_PREF = "user_id";
  private static final String EXPIRATION_PREF = "expiration";
  private static final String HASH_PREF = "hash";

  /**
   * Creates a new instance.
   */
  @NonNull
  public static HereSdkUserAuthInfo create(
      @NonNull String userId, int expirationSec, @NonNull String hash) {
    return new AutoValue_HereSdkUserAuthInfo(userId, expirationSec, hash);
  }

  /**
   * Returns the user id.
   */
  @NonNull
  public abstract String getUserId();

  /**
   * Returns the expiration in seconds.
   */
  public abstract int getExpirationSec();

  /**
   * Returns the hash of the user information.
   */
  public abstract String getHash();

  public void persist(@NonNull SharedPreferences preferences) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(USER_ID_PREF, getUserId());
    editor.putInt(EXPIRATION_PREF, getExpirationSec());
    editor.putString(HASH_PREF, getHash());
    // apply() updates the in-memory preferences at once and writes to disk in the background.
    editor.apply();
  }

  /**
   * Removes only the three keys that persist writes, leaving other preferences untouched.
   */
  public static void clear(@NonNull SharedPreferences preferences) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.remove(USER_ID_PREF);
    editor.remove(EXPIRATION_PREF);
    editor.remove(HASH_PREF);
    editor.apply();
  }

  @Nullable
  public static HereSdkUserAuthInfo readFromSharedPrefs(@NonNull SharedPreferences preferences) {
    String userId = preferences.getString(USER_ID_PREF, null);
    String userIdHash = preferences.getString(HASH_PREF, null);
    // Returns null unless both user id and hash are stored; a missing expiration reads as 0, so
    // prefs holding only id and hash give an instance with expirationSec 0.
    if (userId != null && userIdHash != null) {
      int expiration = preferences.getInt(EXPIRATION_PREF, 0);
      return HereSdkUserAuthInfo.create(userId, expiration, userIdHash);
    }
    return null;
  }
}
