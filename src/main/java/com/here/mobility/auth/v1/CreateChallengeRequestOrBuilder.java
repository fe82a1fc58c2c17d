/*
 * Read-only view shared by the message and its Builder: the app id, the locale and whichever login
 * string is set, each as a String or as UTF-8 bytes.
 */
package com.here.mobility.auth.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CreateChallengeRequestOrBuilder extends MessageLiteOrBuilder {
   String getAppId();

   ByteString getAppIdBytes();

   String getLocale();

   ByteString getLocaleBytes();

   String getEmail();

   ByteString getEmailBytes();

   String getPhoneNumber();

   ByteString getPhoneNumberBytes();

   CreateChallengeRequest.LoginTypeCase getLoginTypeCase();
}
